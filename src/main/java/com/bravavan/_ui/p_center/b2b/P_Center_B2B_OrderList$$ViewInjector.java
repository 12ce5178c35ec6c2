/*
 * Binds the list view and the two state layouts of P_Center_B2B_OrderList to its fields once its
 * layout is inflated, and nulls them again on reset.
 */
package com.bravavan._ui.p_center.b2b;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife;

public class P_Center_B2B_OrderList$$ViewInjector<T extends P_Center_B2B_OrderList> implements ButterKnife.Injector<T> {

  /**
   * Each id is looked up in source and cast to the field's type; the quoted text names the field
   * in the error thrown when the id is missing from the layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.p_center_b2b_orderlist, "field 'p_center_b2b_orderlist'");
    target.listView = finder.castView(view, R.id.p_center_b2b_orderlist, "field 'p_center_b2b_orderlist'");
    view = finder.findRequiredView(source, R.id.common_net_exception_layout, "field 'common_net_exception_layout'");
    target.netExceptionLayout = finder.castView(view, R.id.common_net_exception_layout, "field 'common_net_exception_layout'");
    view = finder.findRequiredView(source, R.id.p_center_b2b_orderlist_noValue, "field 'p_center_b2b_orderlist_noValue'");
    target.noValueLayout = finder.castView(view, R.id.p_center_b2b_orderlist_noValue, "field 'p_center_b2b_orderlist_noValue'");
  }

  /**
   * Nulling the fields drops the fragment's references to the inflated views.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.netExceptionLayout = null;
    target.noValueLayout = null;
  }
}
