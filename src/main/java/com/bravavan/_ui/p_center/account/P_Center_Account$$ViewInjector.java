/*
 * Binds the three menu rows of P_Center_Account to its fields by view id, and clears them again in
 * reset. The inject step must run before setListeners, because that method dereferences all three
 * fields.
 */
package com.bravavan._ui.p_center.account;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bravavan.R;

public class P_Center_Account$$ViewInjector<T extends P_Center_Account> implements ButterKnife.Injector<T>{

	/**
	 * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails here
	 * instead of leaving a null field. The quoted field names only label that failure.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		/*修改登录密码*/
		target.changePasswordLayout = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.home_account_item1, "field 'changepassword'"),
				R.id.home_account_item1, "field 'changepassword'");
		/*绑定手机*/
		target.newBindPhoneLayout = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.home_account_item2, "field 'new_bindphone'"),
				R.id.home_account_item2, "field 'new_bindphone'");
		/*修改绑定手机*/
		target.modifyBindPhoneLayout = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.home_account_item3, "field 'modify_bindphone'"),
				R.id.home_account_item3, "field 'modify_bindphone'");
	}


	@Override
	public void reset(T target) {
		// After reset the three fields are null again, so the views are no longer referenced from
		// the activity.
		target.changePasswordLayout = null;
		target.newBindPhoneLayout = null;
		target.modifyBindPhoneLayout = null;
	}

}
