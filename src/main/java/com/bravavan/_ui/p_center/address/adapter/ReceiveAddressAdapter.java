/*
 * Binds member addresses for selection: the joined address, with a red HTML marker in front when
 * the address is the default, plus the receiver and the phone. A checkbox is checked on the row
 * whose address id equals selectedId. The edit and default views get listeners that post messages
 * 71 and 1 with the row position. updateAddresses sets the selectedId that convert reads.
 */
package com.bravavan._ui.p_center.address.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.View;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.order.SsoMemberAddress;
import com.bravavan.utils.FragmentHelper;

import java.util.List;

public class ReceiveAddressAdapter extends CommonAdapter<SsoMemberAddress> {
    private Context context;
	private List<SsoMemberAddress> addresses;
	/**
	 * Package-private so ReceiveEditListener and ReceiveDefaultListener can post messages to it.
	 */
	Handler handler;
    private FragmentHelper fragmentHelper;
    private FragmentManager fragmentManager;
	private String selectedId;

	public ReceiveAddressAdapter(Context context, List<SsoMemberAddress> datas,
			int itemLayoutId, Handler handler, FragmentHelper fragmentHelper, FragmentManager fragmentManager) {
		super(context, datas, itemLayoutId);

		this.context = context;
		this.addresses = datas;
		this.handler = handler;
        this.fragmentHelper = fragmentHelper;
        this.fragmentManager = fragmentManager;

	}
    private void setEditListener(View view, final int i){
        view.setOnClickListener(new ReceiveEditListener(ReceiveAddressAdapter.this,i));

    }
    private void setDefaultListener(View view, final int i){
        view.setOnClickListener(new ReceiveDefaultListener(ReceiveAddressAdapter.this,i));

    }

	@Override
	public void convert(ViewHolder viewHolder, SsoMemberAddress address) {
        String province = address.getProvince() == null?"":address.getProvince();
        String city = address.getCity()==null?"":address.getCity();
        String area = address.getArea() == null?"":address.getArea();
        String addressName = address.getAddressName() == null?"":address.getAddressName();
        String fullAddress = address.getFullAddress() == null?"":address.getFullAddress();
        String receiver = address.getReceiver() == null?"":address.getReceiver();
        // Mobile comes first, then tel, then an empty string; e.g. mobile null and tel "123" shows
        // "123".
        String phone = address.getMobile() != null ? address.getMobile() :address.getTel() != null ? address.getTel() : "";
        String addr = province +city +area +addressName + fullAddress;
        // getIsDefault must not be null; only "1" takes the Html.fromHtml branch, whose styled
        // result goes through setSpannedText rather than setText.
        if (address.getIsDefault().equals("1")){
            viewHolder.setSpannedText(R.id.address, Html.fromHtml("<font color='#ff0000'>默认</font>"+ "  " + addr));

        }else{
            viewHolder.setText(R.id.address, addr);
        }

        // A null selectedId leaves every checkbox unchecked, because equals returns false.
        viewHolder.setChecked(R.id.cb_default,address.getAddressId().toString().equals(selectedId));
        viewHolder.setText(R.id.address_receiver,receiver);
        viewHolder.setText(R.id.address_phone,phone);
		setEditListener(viewHolder.getView(R.id.address_edit), viewHolder.getPosition());
		// The listener is set on the ll_default view, so a tap on it sends message 1 with this
		// row's position.
		setDefaultListener(viewHolder.getView(R.id.ll_default), viewHolder.getPosition());

	}

    /**
     * The new selectedId shows only on rows bound after this call.
     */
    public void updateAddresses(List<SsoMemberAddress> data,String selectedId){
        this.addresses = data;
        this.selectedId = selectedId;
    }

}
