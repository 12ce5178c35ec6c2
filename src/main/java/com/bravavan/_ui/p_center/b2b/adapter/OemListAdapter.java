/*
 * Shows the user's OEM requests, one per row, with number, phone, submit time, content and a
 * status label. The list is held both in oems and in the base's mDatas. setOems replaces both
 * together, and addOems appends to the list held in oems.
 */
package com.bravavan._ui.p_center.b2b.adapter;

import android.content.Context;
import android.os.Handler;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.b2border.CmallOem;
import com.bravavan.utils.DateUtil;
import com.bravavan.utils.StringUtil;

import java.util.List;

public class OemListAdapter extends CommonAdapter<CmallOem> {
    private Handler handler;
    private List<CmallOem> oems;
    public OemListAdapter(Context context, List<CmallOem> oems, int listItemLayoutId, Handler handler) {
        super(context,oems,listItemLayoutId);
        this.oems = oems;
        this.handler = handler;
    }
    @Override
    public void convert(ViewHolder helper, CmallOem oem) {
        helper.setText(R.id.oem_list_oem_no_tv,"询价单号："+oem.getOemNo());
        helper.setSpannedText(R.id.oem_list_phone_tv, StringUtil.tcGrayB("联系电话：",oem.getPhone()));
        // A missing create date shows the label with an empty value instead of formatting null.
        if(oem.getCreateDate()==null){
            helper.setSpannedText(R.id.oem_list_create_date_tv, StringUtil.tcGrayB("提交时间：",""));
        }else{
            helper.setSpannedText(R.id.oem_list_create_date_tv, StringUtil.tcGrayB("提交时间：",DateUtil.formatDatetime(oem.getCreateDate())));
        }
        // Missing content is shown as the placeholder "无".
        helper.setSpannedText(R.id.oem_list_content_tv, StringUtil.tcGrayB("询价需求：",(oem.getContent()==null)?"无":oem.getContent()));
        // The status must be non-null; "1", "2" and "3" each set a label, and any other value
        // leaves the status text unset.
        if(oem.getStatus().equals("1")){
            helper.setSpannedText(R.id.oem_list_status_tv,StringUtil.tcRed("状态：","待审核"));
        }else if(oem.getStatus().equals("2")){
            helper.setSpannedText(R.id.oem_list_status_tv,StringUtil.tcRed("状态：","已审核"));
        }else if(oem.getStatus().equals("3")){
            helper.setSpannedText(R.id.oem_list_status_tv,StringUtil.tcRed("状态：","已关闭"));
        }
    }

    public void setOems(List<CmallOem> oems) {
        this.oems = mDatas = oems;
    }
    /**
     * Appends to the list last given to the constructor or setOems; after setOems this is the same
     * list as mDatas.
     */
    public void addOems(List<CmallOem> newOems) {
        this.oems.addAll(newOems);
    }
}
