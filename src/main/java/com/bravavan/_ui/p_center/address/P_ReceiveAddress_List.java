/*
 * Shows the member's saved delivery addresses and lets the user edit, add, delete or set one as
 * the default. Each network call shows the loading dialog and posts a numbered message to
 * messageHandler, which dismisses the dialog and then updates or reloads the list. Successful
 * deletes and default changes both end in loadAddressList. addressList is replaced on every
 * successful load, and row positions from messages and item clicks index into it, so they are
 * valid only against the latest list.
 */
package com.bravavan._ui.p_center.address;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.p_center.address.adapter.P_ReceiveAddressAdapter;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.order.SsoMemberAddress;
import com.bravavan.jbean.p_center.AddressListResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.FragmentHelper;
import com.bravavan.utils.TT;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Fragment 个人中心 收货地址列表
 */
public class P_ReceiveAddress_List extends RootBaseFragment implements
		android.view.View.OnClickListener {
	ListView addressListView;
	Button newAddressButton;
	LinearLayout headerBackLayout;

	private P_ReceiveAddressAdapter adapter;
	FragmentHelper fragmentHelper;
	List<SsoMemberAddress> addressList;

	/**
	 * Every message first dismisses the loading dialog, so a request that ends without posting
	 * here has to dismiss it itself, as the error listeners do.
	 */
	Handler messageHandler = new Handler() {
		public void handleMessage(Message msg) {
			dismissLoadDialog();
			switch (msg.what) {
			case 11:// 编辑
				// msg.obj holds the row index as text: with obj "2" the editor opens on
				// addressList.get(2), so the index must lie inside the current list.
				int editIndex = Integer.parseInt(msg.obj.toString());
				fragmentHelper.add(
						R.id.my_address_fl_content,
						new P_ReceiveAddress_Edit(fragmentHelper, addressList
								.get(editIndex)), getFragmentManager());
				break;
			case 12:// 删除
				// Final so the confirm listener can still read it when the user confirms, after
				// this case has returned.
				final int removeIndex = Integer.parseInt(msg.obj.toString());

				new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
						.setTitleText("删除")
						.setContentText("是否确定删除这条地址")
						.setConfirmText("确定")
						.setCancelText("取消")
						.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(
									SweetAlertDialog sweetAlertDialog) {
								// The delete request is sent only from the confirm button, and the
								// id is read from addressList at that moment.
								deleteAddress(addressList.get(removeIndex)
										.getAddressId().toString());
								sweetAlertDialog.dismiss();
							}
						})
						.show();

				break;
			case 13:// 设为默认
				int setDefaultIndex = Integer.parseInt(msg.obj.toString());
				setDefaultAddress(addressList.get(setDefaultIndex)
						.getAddressId().toString());
				break;

			case 64:// 加载列表
				// The whole list is swapped for the server's copy and a new adapter is built
				// around it.
				AddressListResultBean addressListResultBean = (AddressListResultBean) msg.obj;
				addressList = addressListResultBean.getMemberAddressList();
				initAdapter();
				break;
			case 65:// 无数据
				// A non-"1" load result empties the view but leaves addressList unchanged.
				addressListView.setAdapter(null);
				break;

			case 68:
				// Posted after the default address changes, so the list is fetched again to show
				// the new default.
				loadAddressList();
				break;
			case 69:// 设置默认收货地址失败
				// msg.obj is the server's message text from setDefaultAddress.
				TT.showShort(getActivity(), msg.obj.toString());
				break;
			case 72:
				TT.showShort(getActivity(), "收货地址删除成功");
				// The list is reloaded instead of removing the row locally, so the view matches
				// the server.
				loadAddressList();
				break;
			case 73:
				TT.showShort(getActivity(), "收货地址删除失败");
				break;
			}
		}
	};

	public P_ReceiveAddress_List() {
		super();
	}

	/**
	 * The helper is what onClick and the edit case use to push and pop fragments; the no-argument
	 * constructor leaves it null.
	 */
	@SuppressLint("ValidFragment")
	public P_ReceiveAddress_List(FragmentHelper fragmentHelper) {
		this.fragmentHelper = fragmentHelper;
	}

	/**
	 * 初始化列表适配器
	 */
	final void initAdapter() {
		// A new adapter is created on every load rather than refreshing the old one, and it
		// receives messageHandler, the helper and the fragment manager.
		adapter = new P_ReceiveAddressAdapter(getActivity(), addressList,
				R.layout.cebleex_m_my_receive_address_item, messageHandler,
				fragmentHelper, getFragmentManager());
		adapter.setAddresses(addressList);
		addressListView.setAdapter(adapter);
		addressListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Tapping a row hands that address back to the host activity as the
						// Serializable "address" extra, with result code 3, and closes the
						// activity.
						Intent i = new Intent();
						i.putExtra("address", (Serializable) addressList
								.get(position));
						getActivity().setResult(3, i);
						getActivity().finish();
					}
				});
	}

	/**
	 * 删除地址
	 */
	final void deleteAddress(final String addressId) {
		showLoadDialog();
		String url = InterfaceURL.deleteMemberAddressUrl;

		Map<String, String> params = new HashMap<String, String>();
		params.put("addressId", addressId);

		JsonBeanRequest<BaseBean> beanRequest = new JsonBeanRequest<BaseBean>(
				url, params, BaseBean.class,
				new Response.Listener<BaseBean>() {
					@Override
					public void onResponse(BaseBean t) {
						// Only the string "1" counts as success (72); any other result posts 73.
						// Both paths go through the handler, so the dialog is dismissed there.
						if (t.getResult().equals("1")) {
							messageHandler.sendEmptyMessage(72);
						} else {
							messageHandler.sendEmptyMessage(73);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						System.out.println("fail");
						// A network error posts no message, so the dialog is dismissed directly
						// here.
						dismissLoadDialog();
					}
				});

		addToRequestQueue(beanRequest);
	}

	/**
	 * 加载地址列表
	 */
	final void loadAddressList() {
		showLoadDialog();
		String url = InterfaceURL.memberAddressListUrl;

		HashMap<String, String> params = new HashMap<String, String>();

		JsonBeanRequest<AddressListResultBean> beanRequest = new JsonBeanRequest<AddressListResultBean>(
				url, params, AddressListResultBean.class,
				new Response.Listener<AddressListResultBean>() {
					@Override
					public void onResponse(AddressListResultBean result) {
						// Both outcomes put the bean in msg.obj, though only code 64 reads it.
						if (result.getResult().equals("1")) {
							Message msg = new Message();
							msg.what = 64;
							msg.obj = result;
							messageHandler.sendMessage(msg);
						} else {
							Message msg = new Message();
							msg.what = 65;
							msg.obj = result;
							messageHandler.sendMessage(msg);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						TT.showShort(getActivity(), "网络异常");
						dismissLoadDialog();
					}
				});
		addToRequestQueue(beanRequest);

	}

	/**
	 * 设置默认地址
	 */
	final void setDefaultAddress(final String addressId) {
		showLoadDialog();
		String url = InterfaceURL.setDefaultMemberAddressUrl;

		Map<String, String> params = new HashMap<String, String>();
		params.put("addressId", addressId);

		JsonBeanRequest<BaseBean> beanRequest = new JsonBeanRequest<BaseBean>(
				url, params, BaseBean.class,
				new Response.Listener<BaseBean>() {// 设置默认
					@Override
					public void onResponse(BaseBean t) {
						if (t.getResult().equals("1")) {
							// Success needs no local change, because code 68 reloads the list.
							messageHandler.sendEmptyMessage(68);// 刷新列表
						} else {
							Message msg = new Message();
							msg.what = 69;
							msg.obj = t.getMsg();
							messageHandler.sendMessage(msg);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						System.out.println("fail");
						dismissLoadDialog();
					}
				});

		addToRequestQueue(beanRequest);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The views were bound in onCreateView, which runs before this callback, so the listeners
		// can be attached here.
		newAddressButton.setOnClickListener(this);
		headerBackLayout.setOnClickListener(this);

		// This is the first load. Later reloads come from onHiddenChanged and the handler.
		loadAddressList();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.address_list_header_back:
			fragmentHelper.pop(getFragmentManager());
			break;
		case R.id.addressList_btn_new:// 新增收货地址
			fragmentHelper.add(
					R.id.my_address_fl_content,
					new P_ReceiveAddress_Edit(fragmentHelper, null),
					getFragmentManager());
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.cebleex_p_setting_address_list,
				null);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the injected views once the view hierarchy is gone.
		ButterKnife.reset(this);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads each time the fragment becomes visible again, so the list reflects the server's
		// current state.
		if (!hidden) {
			// 重新显示到最前端中
			loadAddressList();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page that onResume starts under the same name.
		MobclickAgent.onPageEnd("收货地址列表"); // 统计页面
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("收货地址列表"); // 统计页面
	}

}
