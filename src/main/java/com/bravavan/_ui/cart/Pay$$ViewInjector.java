/*
 * Binds Pay's two payment checkboxes, the offline-payment text and the pay button by id. reset
 * clears those fields again, and Pay calls it in onDestroy. The amount and order-number views are
 * not bound here; Pay looks them up itself in initViews.
 */
package com.bravavan._ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravavan.R;

public class Pay$$ViewInjector<T extends Pay> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the source, and the quoted field text
        // names it in that failure. castView then checks the declared view type.
        view = (View) finder.findRequiredView(source, R.id.pay_kuaijiezhifu_checkbox, "field 'pay_kuaijiezhifu_checkbox'");
        target.quickPayCheckBox = (CheckBox) finder.castView(view, R.id.pay_kuaijiezhifu_checkbox, "field 'pay_kuaijiezhifu_checkbox'");
        view = (View) finder.findRequiredView(source, R.id.pay_weixin_checkbox, "field 'pay_weixin_checkbox'");
        target.weixinCheckBox = (CheckBox) finder.castView(view, R.id.pay_weixin_checkbox, "field 'pay_weixin_checkbox'");
        view = (View) finder.findRequiredView(source, R.id.pay_xianxia, "field 'pay_xianxia'");
        target.offlinePayView = (TextView) finder.castView(view, R.id.pay_xianxia, "field 'pay_xianxia'");
        view = (View) finder.findRequiredView(source, R.id.pay_dopay, "field 'pay_dopay'");
        target.payButton = (Button) finder.castView(view, R.id.pay_dopay, "field 'pay_dopay'");
    }

    @Override public void reset(T target) {
        target.quickPayCheckBox = null;
        target.weixinCheckBox = null;
        target.offlinePayView = null;
        target.payButton = null;
    }
}
