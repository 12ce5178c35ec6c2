/*
 * Binds five view fields of the enquiry detail activity from its content view: the item list, the
 * network-error panel and its reload button, the check-order button and the layout holding it.
 * Each id is a required lookup followed by a cast, so a missing or mistyped view fails during
 * inject, and reset nulls all five.
 */
package com.bravavan._ui.p_center.b2b;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.bravavan.R;

public class P_Center_B2B_Enquiry_Detail$$ViewInjector<T extends P_Center_B2B_Enquiry_Detail> implements ButterKnife.Injector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        View view;
        // The name in the message string follows the layout id, not the Java field it fills.
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.inquiryListView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.common_net_exception_layout, "field 'common_net_exception_layout'");
        target.netExceptionLayout = (LinearLayout) finder.castView(view, R.id.common_net_exception_layout, "field 'common_net_exception_layout'");
        view = (View) finder.findRequiredView(source, R.id.common_net_exception_reLoad, "field 'common_net_exception_reLoad'");
        target.netExceptionReloadButton = (Button) finder.castView(view, R.id.common_net_exception_reLoad, "field 'common_net_exception_reLoad'");
        view = (View) finder.findRequiredView(source, R.id.btn_checkOrder, "field 'btn_checkOrder'");
        target.checkOrderButton = (Button) finder.castView(view, R.id.btn_checkOrder, "field 'btn_checkOrder'");
        view = (View) finder.findRequiredView(source, R.id.layout_btn, "field 'layout_btn'");
        target.buttonLayout = (LinearLayout) finder.castView(view, R.id.layout_btn, "field 'layout_btn'");
    }

    /**
     * Reached from the activity's onDestroy, after which these fields hold null and must not be
     * used.
     */
    @Override
    public void reset(T target) {
        target.inquiryListView = null;
        target.netExceptionLayout = null;
        target.netExceptionReloadButton = null;
        target.checkOrderButton = null;
        target.buttonLayout = null;
    }
}
