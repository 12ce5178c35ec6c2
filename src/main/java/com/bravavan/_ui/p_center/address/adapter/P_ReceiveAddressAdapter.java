/*
 * Binds member addresses to rows showing the receiver, a phone number passed through
 * StringUtil.hidePhoneNum, the joined address parts and a default marker. Three buttons are then
 * wired to AddressActionListener, each with its own action code. The Handler passed to the
 * constructor receives every tap. setAddresses replaces only this class's list reference.
 */
package com.bravavan._ui.p_center.address.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.order.SsoMemberAddress;
import com.bravavan.utils.FragmentHelper;
import com.bravavan.utils.StringUtil;

import java.util.List;

/**
 * Address rows whose edit, delete and set-default (select) buttons send messages 11, 12 and 13 to the handler,
 * with the row position in obj.
 */
public class P_ReceiveAddressAdapter extends CommonAdapter<SsoMemberAddress> {
    private Context context;
	private List<SsoMemberAddress> addresses;
	/**
	 * Package-private so AddressActionListener can post messages to it.
	 */
	Handler handler;
    private FragmentHelper fragmentHelper;
    private FragmentManager fragmentManager;

	public P_ReceiveAddressAdapter(Context context, List<SsoMemberAddress> datas,
			int itemLayoutId, Handler handler, FragmentHelper fragmentHelper, FragmentManager fragmentManager) {
		super(context, datas, itemLayoutId);

		this.context = context;
		this.addresses = datas;
		this.handler = handler;
        this.fragmentHelper = fragmentHelper;
        this.fragmentManager = fragmentManager;

	}
    private void setActionListener(View view,int pos, int key){
        view.setOnClickListener(new AddressActionListener(P_ReceiveAddressAdapter.this, key, pos));
    }
	@Override
	public void convert(ViewHolder viewHolder, SsoMemberAddress address) {
        String name = address.getReceiver();
        String phone = address.getMobile();
        String mobile = address.getTel();
        // A null part counts as empty, so the text never contains "null"; e.g. province "P", city
        // null and area "A" give "PA", followed by the remaining parts.
        String addr = (address.getProvince() == null ? "" : address.getProvince())
                + (address.getCity() == null ? "" : address.getCity())
                + (address.getArea() == null ? "" : address.getArea())
                + (address.getAddressName() == null ? "" : address.getAddressName())
                + (address.getFullAddress() == null ? "" : address.getFullAddress());
		// A null receiver is shown as six spaces instead.
		viewHolder.setText(R.id.p_address_name, name == null ? "      " :name);
        // Mobile is preferred over tel, so hidePhoneNum is only called with a non-null value; the
        // text is empty when both are null.
        viewHolder.setText(R.id.p_address_phone, phone != null ? StringUtil.hidePhoneNum(phone) :mobile != null ? StringUtil.hidePhoneNum(mobile) : "");
        viewHolder.setText(R.id.adrrss, addr);
        // getIsDefault must not be null or equals throws NullPointerException; the value "1"
        // selects the image and switches the label text.
        viewHolder.setSelected(R.id.choose_address_img, address.getIsDefault().equals("1"));
        viewHolder.setText(R.id.select_default, address.getIsDefault().equals("1") ? "默认地址" : "设为默认");
		// The order here is view, position, key, whereas the listener's constructor takes the key
		// before the position.
		setActionListener(viewHolder.getView(R.id.select_btn), viewHolder.getPosition(), 13);
		setActionListener(viewHolder.getView(R.id.delete_btn), viewHolder.getPosition(), 12);
        setActionListener(viewHolder.getView(R.id.edit_btn), viewHolder.getPosition(),11);
	}

    public void setAddresses(List<SsoMemberAddress> data){
        this.addresses = data;
    }

}
