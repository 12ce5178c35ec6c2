/*
 * ButterKnife injector for the VIP button bar: inject binds the warning, waiting and rush layouts,
 * the contact layout and the rush button, failing on any id missing from the source view. reset
 * nulls all five fields.
 */
package com.bravavan._ui.home.b2c;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.bravavan.R;

public class PrtFragmentButton_VIP$$ViewInjector<T extends PrtFragmentButton_VIP> implements Injector<T>
{
  @Override public void inject(final Finder finder, final T target, Object source)
  {
    View view;
    // The three status layouts are bound first; the fragment toggles their visibility from its
    // status value, so all three must exist in the layout.
    view = finder.castView((View) finder.findRequiredView(source, R.id.layout_warn, "field 'layout_warn'"), R.id.layout_warn, "field 'layout_warn'");
    target.warnLayout = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.layout_wait, "field 'layout_wait'"), R.id.layout_wait, "field 'layout_wait'");
    target.waitLayout = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.layout_rush, "field 'layout_rush'"), R.id.layout_rush, "field 'layout_rush'");
    target.rushLayout = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.goods_detail_contact, "field 'goods_detail_contact'"), R.id.goods_detail_contact, "field 'goods_detail_contact'");
    target.contactLayout = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.b2c_goods_detail_btn_rush, "field 'b2c_goods_detail_btn_rush'"), R.id.b2c_goods_detail_btn_rush, "field 'b2c_goods_detail_btn_rush'");
    target.rushButton = (Button) view;
  }

  /**
   * After reset, calling setStatus on the fragment would dereference these nulled layouts.
   */
  @Override public void reset(T target)
  {
    target.warnLayout = null;
    target.waitLayout = null;
    target.rushLayout = null;
    target.contactLayout = null;
    target.rushButton = null;
  }
}
