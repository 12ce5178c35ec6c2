/*
 * Binds the three tab indicator images of the B2B main screen to the activity's fields by view id,
 * and clears those fields again on reset.
 */
package com.bravavan._ui.p_center.b2b;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class P_Center_B2B_Main$$ViewInjector<T extends P_Center_B2B_Main> implements Injector<T> {
  /**
   * Each lookup uses findRequiredView, so if the layout lacks any of these ids, binding fails
   * instead of leaving a null field. The quoted string names the field in that failure message.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.p_center_b2b_myenquiry_tab_enquiry, "field 'p_center_b2b_myenquiry_tab_enquiry'");
    target.enquiryTab = finder.castView(view, R.id.p_center_b2b_myenquiry_tab_enquiry, "field 'p_center_b2b_myenquiry_tab_enquiry'");
    
    view = finder.findRequiredView(source, R.id.p_center_b2b_myenquiry_tab_fastEnquiry, "field 'p_center_b2b_myenquiry_tab_fastEnquiry'");
    target.fastEnquiryTab = finder.castView(view, R.id.p_center_b2b_myenquiry_tab_fastEnquiry, "field 'p_center_b2b_myenquiry_tab_fastEnquiry'");
    
    view = finder.findRequiredView(source, R.id.p_center_b2b_myenquiry_tab_myCustomization, "field 'p_center_b2b_myenquiry_tab_myCustomization'");
    target.customizationTab = finder.castView(view, R.id.p_center_b2b_myenquiry_tab_myCustomization, "field 'p_center_b2b_myenquiry_tab_myCustomization'");
  }

  /**
   * Drops the references to the bound views. P_Center_B2B_Main.onDestroy calls this through
   * ButterKnife.reset.
   */
  @Override public void reset(T target) {
    target.enquiryTab = null;
    target.fastEnquiryTab = null;
    target.customizationTab = null;
  }
}
