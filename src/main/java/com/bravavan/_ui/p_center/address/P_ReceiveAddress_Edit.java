/*
 * Form fragment that adds a new receive address or edits an existing one, depending on whether the
 * constructor gets a null address. onCreateView inflates and injects the fields. onActivityCreated
 * fills them from the address and attaches the click listeners. submitAddress validates the input
 * and posts it to the add or update URL. Network callbacks and the region picker report back
 * through the handler: 66 pops the fragment, 67 shows a toast, and 70 copies a picked province,
 * city, area and street into the address.
 */
package com.bravavan._ui.p_center.address;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.order.AddMemberAddressResultBean;
import com.bravavan.jbean.order.SsoMemberAddress;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.FragmentHelper;
import com.bravavan.utils.TT;
import com.bravavan.utils.ValidationUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 收货地址管理 ==》用户修改收货地址
 */
public class P_ReceiveAddress_Edit extends RootBaseFragment implements View.OnClickListener {

	LinearLayout backLayout;

	TextView addressText;
	EditText receiverEdit;
	EditText mobileEdit;
	EditText telEdit;
	EditText detailAddressEdit;
	EditText zipEdit;

	private boolean isNewAddress;//为true时，就是新增地址，否则为编辑地址
	SsoMemberAddress address;//要编辑或者增加的地址信息
	FragmentHelper fragmentHelper;
	
	/**
	 * Leaves fragmentHelper and address null; the fragment is only usable when built with the
	 * two-argument constructor.
	 */
	public P_ReceiveAddress_Edit(){
	}

	@SuppressLint("ValidFragment")
	public P_ReceiveAddress_Edit(FragmentHelper fragmentHelper,SsoMemberAddress address){
		this.fragmentHelper = fragmentHelper;
		// A null address means add mode, with an empty SsoMemberAddress that the picker and form
		// fill in. Otherwise the given object is edited in place.
		if(null == address){
			isNewAddress = true;
			this.address = new SsoMemberAddress();
		}else{
			isNewAddress = false;
			this.address = address;
		}
	}

	/**提交新增或修改的地址到服务器*/
	private void submitAddress() {
		// Checks run in a fixed order and stop at the first failure with a toast: receiver, picked
		// city, at least one phone, the format of each phone given, then detail address. For
		// example, receiver "A" with a city set and both phones empty stops at the phone check,
		// before any format test.
		String receiver = receiverEdit.getText().toString().trim();//收货人

		if(receiver.equals("")){
			TT.showShort(getActivity(), "收货人必填");
		} else if (address.getCity() == null || address.getCity().equals("")) {// 选择地址
			TT.showShort(getActivity(), "请选择地址");
		} else {
			// Unlike the receiver, detail address and zip, the phone numbers are not trimmed
			// before validation or sending.
			String mobile = mobileEdit.getText().toString();//手机号
			String tel = telEdit.getText().toString();// 固定电话

			if(mobile.equals("") && tel.equals("")){
				TT.showShort(getActivity(), "手机号和固定电话必须选填一项");
			}else if(!mobile.equals("") && !ValidationUtil.isMobileNum(mobile)){
				TT.showShort(getActivity(), "手机号码格式不正确");
			}else if(!tel.equals("") && !ValidationUtil.isTelNum(tel)){
				TT.showShort(getActivity(), "固定电话格式不正确");
			}else{
				String detailAddress = detailAddressEdit.getText().toString().trim();// 详细收货地址
				if(detailAddress.equals("")){
					TT.showShort(getActivity(), "请填写详细收货地址，否则您将无法收到您的商品");
				}else{

					String zip = zipEdit.getText().toString().trim();// 邮编

					address.setReceiver(receiver);
					address.setZip(zip == null ? "" : zip);
					address.setMobile(mobile == null ? "" : mobile);
					address.setTel(tel == null ? "" : tel);
					// New addresses are sent as non-default "0"; edits keep the flag they already
					// had.
					address.setIsDefault(isNewAddress ? "0" : address.getIsDefault());

					// 添加地址到后台
					showLoadDialog();
					
					Map<String, String> map = new HashMap<String, String>();
					map.put("receiver", receiver);
					map.put("province", address.getProvince() == null ? "" : address.getProvince());
					map.put("city", address.getCity() == null ? "" : address.getCity());
					map.put("area", address.getArea() == null ? "" : address.getArea());
					// The server's "street" parameter takes addressName, the same field that the
					// picker's case 70 sets.
					map.put("street", address.getAddressName() == null ? "" : address.getAddressName());
					map.put("detailsAddress", detailAddress);
					map.put("zip", zip);
					map.put("mobile", mobile);
					map.put("tel", tel);
					map.put("isDefault", address.getIsDefault());
				
					if(isNewAddress){
						String url = InterfaceURL.addMemberAddressUrl;
						addToRequestQueue(new JsonBeanRequest<AddMemberAddressResultBean>(url, map, AddMemberAddressResultBean.class, new Response.Listener<AddMemberAddressResultBean>() {

							@Override
							public void onResponse(AddMemberAddressResultBean arg0) {
								// Only result "1" counts as success; any other result sends its
								// message as a 67 toast.
								if(arg0.getResult().equals("1")){
									// Results go through the handler instead of touching views
									// here, so the UI work runs on the handler's thread.
									Message msg = new Message();
									msg.what = 66;
									msg.obj = arg0;
									handler.sendMessage(msg);
								}else{
									Message msg = new Message();
									msg.what = 67;
									msg.obj = arg0.getMsg();
									handler.sendMessage(msg);
								}
							}
						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError arg0) {
								Message msg = new Message();
								msg.what = 67;
								msg.obj = arg0.getMessage();
								handler.sendMessage(msg);
							}
						}));
					}else{
						String url = InterfaceURL.updateMemberAddressUrl;
						// Updates add addressId to the same map, so an edited address must carry a
						// non-null id.
						map.put("addressId", address.getAddressId().toString());
						addToRequestQueue(new JsonBeanRequest<BaseBean>(url, map, BaseBean.class, new Response.Listener<BaseBean>() {

							@Override
							public void onResponse(BaseBean arg0) {
								if(arg0.getResult().equals("1")){
									Message msg = new Message();
									msg.what = 66;
									msg.obj = arg0;
									handler.sendMessage(msg);
								}else{
									Message msg = new Message();
									msg.what = 67;
									msg.obj = arg0.getMsg();
									handler.sendMessage(msg);
								}
							}
						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError arg0) {
								Message msg = new Message();
								msg.what = 67;
								msg.obj = arg0.getMessage();
								handler.sendMessage(msg);
							}
						}));
					}
				}
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(isNewAddress == false){
			// In add mode the region label keeps its layout text until a region is picked.
			addressText.setText(address.getProvince() + address.getCity() + address.getArea() + address.getAddressName());
		}
		// The detail field is filled from getFullAddress, and submit sends its contents back as
		// detailsAddress.
		detailAddressEdit.setText(address.getFullAddress());
		receiverEdit.setText(address.getReceiver());
		mobileEdit.setText(address.getMobile());
		telEdit.setText(address.getTel());
		zipEdit.setText(address.getZip());

		// The confirm button and the region row are found through the activity, not the fragment's
		// own view.
		getActivity().findViewById(R.id.common_editAddress_confirm).setOnClickListener(this);
		getActivity().findViewById(R.id.common_addressList_reAddress_layout).setOnClickListener(this);
		backLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_editAddress_confirm://保存地址信息
			submitAddress();
			break;
		case R.id.common_addressList_reAddress_layout://重新选择地址
			// The picker is added on top of this fragment rather than replacing it, so the form
			// keeps its entries. The picker receives this handler so it can send the chosen region
			// back as message 70.
			fragmentHelper.add(R.id.home_receiveAddress_fragmentLayout, new ReceiveAddress_New(fragmentHelper,handler), getFragmentManager());
			break;
		case R.id.address_edit_header_back://返回
			fragmentHelper.pop(getFragmentManager());
			break;
		}
	}

	/**
	 * Built with no Looper argument, so it runs on the thread that constructs the fragment.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs for every message, including 70 from the picker, when no dialog was shown.
			dismissLoadDialog();
			switch (msg.what) {
			case 66://退出当前编辑地址界面
				fragmentHelper.pop(getFragmentManager());
				break;
			case 67://提示
				TT.showShort(getActivity(), msg.obj == null ? "请求失败" : msg.obj.toString());//显示提示的信息
				break;
			case 70:{//更新地址栏界面信息
				SsoMemberAddress addr = (SsoMemberAddress)msg.obj;
				address.setProvince(addr.getProvince());
				address.setCity(addr.getCity());
				address.setArea(addr.getArea());
				address.setAddressName(addr.getAddressName());
				// The four parts are joined with no separator, the same way onActivityCreated
				// builds the label.
				addressText.setText(address.getProvince()+address.getCity()+address.getArea()+address.getAddressName());
				break;
			}
			}
		}
	};

	// 统计时长
	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume under the same page name, so the time spent on this
		// page can be measured.
		MobclickAgent.onPageEnd("修改收货地址");
	}
	// 统计时长
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("修改收货地址"); // 统计页面
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_receiveaddress_edit, null);
		ButterKnife.inject(this, view);

		setHeaderName("收货地址管理", P_ReceiveAddress_Edit.this, true);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset((Object) getActivity());
	}
}
