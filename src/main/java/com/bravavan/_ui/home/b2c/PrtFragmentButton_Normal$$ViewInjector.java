/*
 * ButterKnife injector for the normal-product button bar: inject binds the contact layout, the
 * cart button and the buy button by id and casts them to LinearLayout and Button, each lookup
 * failing if its view is missing from the source. reset nulls all three fields so the fragment
 * holds no views after onDestroyView.
 */
package com.bravavan._ui.home.b2c;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.bravavan.R;

public class PrtFragmentButton_Normal$$ViewInjector<T extends PrtFragmentButton_Normal> implements Injector<T>
{
  @Override public void inject(final Finder finder, final T target, Object source)
  {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.goods_detail_contact, "field 'goods_detail_contact'"), R.id.goods_detail_contact, "field 'goods_detail_contact'");
    target.contactLayout = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.b2c_goods_detail_btn_cart, "field 'b2c_goods_detail_btn_cart'"), R.id.b2c_goods_detail_btn_cart, "field 'b2c_goods_detail_btn_cart'");
    target.cartButton = (Button) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.b2c_goods_detail_btn_buy, "field 'b2c_goods_detail_btn_buy'"), R.id.b2c_goods_detail_btn_buy, "field 'b2c_goods_detail_btn_buy'");
    target.buyButton = (Button) view;
  }

  @Override public void reset(T target)
  {
    target.contactLayout = null;
    target.cartButton = null;
    target.buyButton = null;
  }
}
