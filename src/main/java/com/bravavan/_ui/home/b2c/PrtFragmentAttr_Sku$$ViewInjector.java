/*
 * ButterKnife injector for the attribute-selection fragment: inject binds goods_detail_btn_color
 * to colorButton and goods_details_tv_color to colorText, failing if either id is absent from the
 * source view. reset nulls both fields so the fragment keeps no view references.
 */
package com.bravavan._ui.home.b2c;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.bravavan.R;

public class PrtFragmentAttr_Sku$$ViewInjector<T extends PrtFragmentAttr_Sku> implements Injector<T>
{
  @Override public void inject(final Finder finder, final T target, Object source)
  {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.goods_detail_btn_color, "field 'goods_detail_btn_color'"), R.id.goods_detail_btn_color, "field 'goods_detail_btn_color'");
    target.colorButton = (RelativeLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.goods_details_tv_color, "field 'goods_details_tv_color'"), R.id.goods_details_tv_color, "field 'goods_details_tv_color'");
    target.colorText = (TextView) view;
  }

  @Override public void reset(T target)
  {
    target.colorButton = null;
    target.colorText = null;
  }
}
