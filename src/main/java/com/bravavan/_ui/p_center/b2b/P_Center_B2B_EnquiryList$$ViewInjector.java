/*
 * Binds the enquiry list fragment's three view fields from its inflated layout when inject runs.
 * Each id is looked up as a required view and then cast to its field's type, so a missing id or a
 * wrong widget type fails inside the finder instead of leaving a null field; reset nulls the same
 * three fields.
 */
package com.bravavan._ui.p_center.b2b;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.bravavan.R;
import com.bravavan._ui._widget.Pull2Refresh_LoadMoreListView;

public class P_Center_B2B_EnquiryList$$ViewInjector<T extends P_Center_B2B_EnquiryList> implements ButterKnife.Injector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.p_center_b2b_enquirylist, "field 'p_center_b2b_enquirylist'");
        target.enquiryListView = (Pull2Refresh_LoadMoreListView) finder.castView(view, R.id.p_center_b2b_enquirylist, "field 'p_center_b2b_enquirylist'");
        view = (View) finder.findRequiredView(source, R.id.p_center_b2b_enquirylist_noValue, "field 'p_center_b2b_enquirylist_noValue'");
        target.noValueLayout = (LinearLayout) finder.castView(view, R.id.p_center_b2b_enquirylist_noValue, "field 'p_center_b2b_enquirylist_noValue'");
        view = (View) finder.findRequiredView(source, R.id.common_net_exception_layout, "field 'common_net_exception_layout'");
        target.netExceptionLayout = (LinearLayout) finder.castView(view, R.id.common_net_exception_layout, "field 'common_net_exception_layout'");
    }

    /**
     * Clears exactly the fields inject assigned, so no view reference outlives the layout it came
     * from.
     */
    @Override
    public void reset(T target) {
        target.enquiryListView = null;
        target.noValueLayout = null;
        target.netExceptionLayout = null;
    }
}
