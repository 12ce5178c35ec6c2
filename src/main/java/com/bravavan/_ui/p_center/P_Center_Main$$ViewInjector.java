/*
 * Generated ButterKnife binder for P_Center_Main: inject looks up twelve views by id in the source
 * and stores them in the fragment's fields, and reset clears them again. P_Center_Main reaches
 * these methods through ButterKnife.inject in onCreateView and ButterKnife.reset in onDestroyView.
 */
package com.bravavan._ui.p_center;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class P_Center_Main$$ViewInjector<T extends P_Center_Main> implements Injector<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from the
   * inflated layout, and castView converts the found view to the field's declared type. A layout
   * change that drops or retypes one of these views therefore surfaces here, at bind time.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    // Scratch variable holding one looked-up view at a time, between find and cast.
    View view;
    view = finder.findRequiredView(source, R.id.p_user_name, "field 'p_user_name'");
    target.userName = finder.castView(view, R.id.p_user_name, "field 'p_user_name'");
    view = finder.findRequiredView(source, R.id.p_center_phone, "field 'p_center_phone'");
    target.phone = finder.castView(view, R.id.p_center_phone, "field 'p_center_phone'");
    view = finder.findRequiredView(source, R.id.p_center_b2c_daifukuan, "field 'p_center_b2c_daifukuan'");
    target.b2cPendingPayment = finder.castView(view, R.id.p_center_b2c_daifukuan, "field 'p_center_b2c_daifukuan'");
    view = finder.findRequiredView(source, R.id.p_center_b2c_daifahuo, "field 'p_center_b2c_daifahuo'");
    target.b2cPendingShip = finder.castView(view, R.id.p_center_b2c_daifahuo, "field 'p_center_b2c_daifahuo'");
    view = finder.findRequiredView(source, R.id.p_center_b2c_daiquerenshouhuo, "field 'p_center_b2c_daiquerenshouhuo'");
    target.b2cPendingReceipt = finder.castView(view, R.id.p_center_b2c_daiquerenshouhuo, "field 'p_center_b2c_daiquerenshouhuo'");
    view = finder.findRequiredView(source, R.id.p_center_b2c_daipingjia, "field 'p_center_b2c_daipingjia'");
    target.b2cPendingReview = finder.castView(view, R.id.p_center_b2c_daipingjia, "field 'p_center_b2c_daipingjia'");
    view = finder.findRequiredView(source, R.id.p_center_b2b_oemNum, "field 'p_center_b2b_oemNum'");
    target.b2bOemNum = finder.castView(view, R.id.p_center_b2b_oemNum, "field 'p_center_b2b_oemNum'");
    view = finder.findRequiredView(source, R.id.p_center_b2b_enquiryNum, "field 'p_center_b2b_enquiryNum'");
    target.b2bEnquiryNum = finder.castView(view, R.id.p_center_b2b_enquiryNum, "field 'p_center_b2b_enquiryNum'");
    view = finder.findRequiredView(source, R.id.p_center_b2b_orderNum, "field 'p_center_b2b_orderNum'");
    target.b2bOrderNum = finder.castView(view, R.id.p_center_b2b_orderNum, "field 'p_center_b2b_orderNum'");
    view = finder.findRequiredView(source, R.id.p_center_settings, "field 'p_center_settings'");
    target.settings = finder.castView(view, R.id.p_center_settings, "field 'p_center_settings'");
    view = finder.findRequiredView(source, R.id.p_center_address, "field 'p_center_address'");
    target.address = finder.castView(view, R.id.p_center_address, "field 'p_center_address'");
    view = finder.findRequiredView(source, R.id.p_center_account, "field 'p_center_account'");
    target.account = finder.castView(view, R.id.p_center_account, "field 'p_center_account'");
  }

  /**
   * Nulls all twelve fields so the fragment keeps no views after its view is destroyed; code
   * reading them afterwards sees null.
   */
  @Override public void reset(T target) {
    target.userName = null;
    target.phone = null;
    target.b2cPendingPayment = null;
    target.b2cPendingShip = null;
    target.b2cPendingReceipt = null;
    target.b2cPendingReview = null;
    target.b2bOemNum = null;
    target.b2bEnquiryNum = null;
    target.b2bOrderNum = null;
    target.settings = null;
    target.address = null;
    target.account = null;
  }
}
