/*
 * Binds the list view, the network-error layout and the empty-result layout of the fast-enquiry
 * list fragment by view id, and clears them on reset.
 */
package com.bravavan._ui.p_center.b2b;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class P_Center_B2B_OemList$$ViewInjector<T extends P_Center_B2B_OemList> implements Injector<T> {
  /**
   * Any missing id makes binding fail. The quoted string names the field in the error.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.p_center_b2b_fastEnquirylist, "field 'p_center_b2b_fastEnquirylist'");
    target.listView = finder.castView(view, R.id.p_center_b2b_fastEnquirylist, "field 'p_center_b2b_fastEnquirylist'");
    
    view = finder.findRequiredView(source, R.id.common_net_exception_layout, "field 'common_net_exception_layout'");
    target.netExceptionLayout = finder.castView(view, R.id.common_net_exception_layout, "field 'common_net_exception_layout'");
    
    view = finder.findRequiredView(source, R.id.p_center_b2b_fastEnquirylist_noValue, "field 'p_center_b2b_fastEnquirylist_noValue'");
    target.noValueLayout = finder.castView(view, R.id.p_center_b2b_fastEnquirylist_noValue, "field 'p_center_b2b_fastEnquirylist_noValue'");
  }

  /**
   * Drops the three view references so the fragment no longer holds the views.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.netExceptionLayout = null;
    target.noValueLayout = null;
  }
}
