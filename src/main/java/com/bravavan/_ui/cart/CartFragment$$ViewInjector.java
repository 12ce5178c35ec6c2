/*
 * When ButterKnife.inject runs, binds the required view R.id.cart_clearing into
 * CartFragment.cartClearing as a Button; reset clears that field again.
 */
package com.bravavan._ui.cart;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.bravavan.R;

public class CartFragment$$ViewInjector<T extends CartFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.cartClearing=(Button)finder.castView((View)finder.findRequiredView(source, R.id.cart_clearing, "field 'cart_clearing'"), R.id.cart_clearing, "field 'cart_clearing'");
  }

  @Override public void reset(T target) {
    target.cartClearing = null;
  }
}
