/*
 * Fills the small attribute grids inside enquiry item rows and B2B order item rows. Each parent
 * builds the strings and passes its own row index and Handler, so a tap here reaches the same
 * handler as a tap on the parent row.
 */
package com.bravavan._ui.p_center.b2b.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;

import java.util.List;

/**
 * Shows one "label,value" attribute. A tap posts a Message with what and arg1 = messageArg (the
 * enquiry list reads what, the order list arg1).
 */
public class P_Center_B2B_Enquiry_AttrAdapter extends CommonAdapter<String> {
    private Context context;
    private List<String> attrs;
    Handler handler;
    int messageArg;
    public P_Center_B2B_Enquiry_AttrAdapter(Context context, List<String> attrs,
                                            int listItemLayoutId, int mesArg, Handler handler){
        super(context,attrs,listItemLayoutId);
        this.context = context;
        this.handler = handler;
        this.attrs = attrs;
        this.messageArg = mesArg;
    }
    @Override
    public void convert(ViewHolder helper, String item) {

        // Text before the first comma is the label. Because of the -1 limit, "电压：," still gives an
        // empty value instead of a missing index. A string with no comma throws, and a value that
        // holds a comma is cut at that comma.
        helper.setText(R.id.enquiry_item_attr_name_tv, item.split(",")[0]);
        helper.setText(R.id.enquiry_item_attr_value_tv, item.split(",", -1)[1]);
        LinearLayout ll = (LinearLayout) helper.getView(R.id.enquiry_attr_linearLayout);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message m = new Message();
                m.what = messageArg;
                m.arg1 = messageArg;
                handler.sendMessage(m);
            }
        });
    }
}
