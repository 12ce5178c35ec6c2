/*
 * Binds the detail screen's ten view fields to views found by id in a layout source, and clears
 * them again. inject runs each lookup through the Finder, which takes the view from the source (an
 * activity or a view). reset sets each of the same fields back to null so the target stops holding
 * those views.
 */
package com.bravavan._ui.p_center.b2b;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravavan.R;

/**
 * 快速询价单详情
 * description:P_Center_B2B_Oem_Detail详情页面的注入类
 *
 */
public class P_Center_B2B_Oem_Detail$$ViewInjector<T extends P_Center_B2B_Oem_Detail> implements ButterKnife.Injector<T> {
    /**
     * Each line asks findRequiredView for the id, which fails with the quoted field description
     * when the layout lacks that view. castView then checks the view against the field's declared
     * type and reports the same description on a mismatch. The target fields are package-private
     * so this class can assign them directly.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.btnAgain = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_again, "field 'btn_again'"), R.id.btn_again, "field 'btn_again'");
        target.btnCheck = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_check, "field 'btn_check'"), R.id.btn_check, "field 'btn_check'");
        target.textSubDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.p_oem_detail_subdate, "field 'p_oem_detail_subdate'"), R.id.p_oem_detail_subdate, "field 'p_oem_detail_subdate'");
        target.textPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.p_oem_detail_phone, "field 'p_oem_detail_phone'"), R.id.p_oem_detail_phone, "field 'p_oem_detail_phone'");
        target.textContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.p_oem_detail_content, "field 'p_oem_detail_content'"), R.id.p_oem_detail_content, "field 'p_oem_detail_content'");
        target.textReply = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.p_oem_detail_reply, "field 'p_oem_detail_reply'"), R.id.p_oem_detail_reply, "field 'p_oem_detail_reply'");
        target.imageGrid = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.imageGrid, "field 'imageGrid'"), R.id.imageGrid, "field 'imageGrid'");
        target.layoutMain = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.p_oem_detail_layout_main, "field 'p_oem_detail_layout_main'"), R.id.p_oem_detail_layout_main, "field 'p_oem_detail_layout_main'");
        target.netExceptionLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.common_net_exception_layout, "field 'common_net_exception_layout'"), R.id.common_net_exception_layout, "field 'common_net_exception_layout'");
        target.reloadButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.common_net_exception_reLoad, "field 'common_net_exception_reLoad'"), R.id.common_net_exception_reLoad, "field 'common_net_exception_reLoad'");
    }

    /**
     * Nulls exactly the ten fields that inject sets, so views of a discarded layout are no longer
     * referenced from the target. Any field added to inject needs a matching line here.
     */
    @Override
    public void reset(T target) {
        target.btnAgain = null;
        target.btnCheck = null;
        target.textSubDate = null;
        target.textPhone = null;
        target.textContent = null;
        target.textReply = null;
        target.imageGrid = null;
        target.layoutMain = null;
        target.netExceptionLayout = null;
        target.reloadButton = null;
    }
}
