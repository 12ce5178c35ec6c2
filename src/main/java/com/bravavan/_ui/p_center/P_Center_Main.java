/*
 * Shows the logged-in personal-center page: account name, an optional phone, four B2C order badges
 * and three B2B counters, plus rows that open order lists, settings, address and account screens.
 * Views are bound in onCreateView and released in onDestroyView, and bindListeners wires clicks
 * once the activity exists. Each onResume refreshes the header from SystemInfo and, for a member,
 * requests order counts. The Volley callback passes a successful result to the handler as message
 * 1, which updates the badges and counters.
 */
package com.bravavan._ui.p_center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui._widget.NLPullRefreshView;
import com.bravavan._ui.p_center.account.P_Center_Account;
import com.bravavan._ui.p_center.address.P_ReceiveAddress;
import com.bravavan._ui.p_center.b2b.P_Center_B2B_Main;
import com.bravavan._ui.p_center.b2c.P_Center_B2C_OrderList;
import com.bravavan._ui.p_center.settings.More;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.base.SystemInfo;
import com.bravavan.jbean.p_center.PCenterOrderNumResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.TT;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

public class P_Center_Main extends RootBaseFragment implements View.OnClickListener, NLPullRefreshView.RefreshListener {

	// Views bound by P_Center_Main$$ViewInjector
	TextView userName;
	TextView phone;
	RelativeLayout b2cPendingPayment;
	RelativeLayout b2cPendingShip;
	RelativeLayout b2cPendingReceipt;
	RelativeLayout b2cPendingReview;
	TextView b2bOemNum;
	TextView b2bEnquiryNum;
	TextView b2bOrderNum;
	RelativeLayout settings;
	LinearLayout address;
	LinearLayout account;
	
	private ImageView avatar;
	/**
	 * Handles only what == 1, carrying a PCenterOrderNumResultBean; other message codes are
	 * ignored.
	 */
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch(msg.what){
			case 1:
				PCenterOrderNumResultBean data = (PCenterOrderNumResultBean) msg.obj;
				String[] orderNums = data.getOrderNum();
				// Expects exactly seven count strings. Indexes 0-3 are the pending payment,
				// shipping, receipt and review badges, and 4-6 are the B2B counters. Any other
				// length leaves the views untouched. Badge entries go through Integer.parseInt, so
				// a non-numeric value throws.
				if(orderNums.length == 7){
					// Badge rule, repeated for indexes 0-3: 0 hides the row, above 99 shows "99+",
					// and otherwise the raw string is shown. For example, "150" shows "99+" and
					// "7" shows "7". The count label is the row's second child, which must stay a
					// TextView for the cast to hold.
					if(Integer.parseInt(orderNums[0]) == 0){
						b2cPendingPayment.setVisibility(View.GONE);
					} else {
						if(Integer.parseInt(orderNums[0]) > 99){
							b2cPendingPayment.setVisibility(View.VISIBLE);
							((TextView) b2cPendingPayment.getChildAt(1)).setText("99+");
						} else {
							b2cPendingPayment.setVisibility(View.VISIBLE);
							((TextView) b2cPendingPayment.getChildAt(1)).setText(orderNums[0]);
						}
					}
					if(Integer.parseInt(orderNums[1]) == 0){
						b2cPendingShip.setVisibility(View.GONE);
					} else {
						if(Integer.parseInt(orderNums[1]) > 99){
							b2cPendingShip.setVisibility(View.VISIBLE);
							((TextView) b2cPendingShip.getChildAt(1)).setText("99+");
						} else {
							b2cPendingShip.setVisibility(View.VISIBLE);
							((TextView) b2cPendingShip.getChildAt(1)).setText(orderNums[1]);	
						}
					}
					if(Integer.parseInt(orderNums[2]) == 0){
						b2cPendingReceipt.setVisibility(View.GONE);
					} else {
						if(Integer.parseInt(orderNums[2]) > 99){
							b2cPendingReceipt.setVisibility(View.VISIBLE);
							((TextView) b2cPendingReceipt.getChildAt(1)).setText("99+");
						} else {
							b2cPendingReceipt.setVisibility(View.VISIBLE);
							((TextView) b2cPendingReceipt.getChildAt(1)).setText(orderNums[2]);
						}
					}
					if(Integer.parseInt(orderNums[3]) == 0){
						b2cPendingReview.setVisibility(View.GONE);
					} else {
						if(Integer.parseInt(orderNums[3]) > 99){
							b2cPendingReview.setVisibility(View.VISIBLE);
							((TextView) b2cPendingReview.getChildAt(1)).setText("99+");
						} else {
							b2cPendingReview.setVisibility(View.VISIBLE);
							((TextView) b2cPendingReview.getChildAt(1)).setText(orderNums[3]);
						}
					}
					// B2B counters are shown as received, with no parsing or capping.
					b2bOemNum.setText(orderNums[4]);
					b2bEnquiryNum.setText(orderNums[5]);
					b2bOrderNum.setText(orderNums[6]);
				}
				break;
			}
		};
	}; 
	
	/**
	 * Posts the order-count request with a null second argument. A result of "1" goes to the
	 * handler, any other result shows the server's msg as a short toast, and request errors are
	 * only logged.
	 */
	private void loadOrderNum(){
		
		addToRequestQueue(
			
			new JsonBeanRequest<PCenterOrderNumResultBean>(
				InterfaceURL.pCenterOrderNumUrl, 
				null, 
				PCenterOrderNumResultBean.class, 
				new Response.Listener<PCenterOrderNumResultBean>() {
					@Override
					public void onResponse(PCenterOrderNumResultBean response) {
						if("1".equals(response.getResult())){
							// Hands the bean to the handler so the view updates run on the
							// handler's thread, the one that constructed the fragment.
							Message msg = new Message();
							msg.what = 1;
							msg.obj = response;
							handler.sendMessage(msg);
						} else {
							TT.showShort(getActivity(), response.getMsg());
						}
					}
				}, 
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Logger.e(error.getMessage());
					}
				}
			)
		);
		
	}
	
	/**
	 * Several rows are looked up through the activity rather than the fragment view, so they must
	 * already be in the activity's hierarchy, which holds by onActivityCreated. Every wired view
	 * routes to onClick.
	 */
	private void bindListeners(){
		userName.setOnClickListener(this);
		((LinearLayout)getActivity().findViewById(R.id.p_center_b2b_daiqiuyuanjia)).setOnClickListener(this);
		((LinearLayout)getActivity().findViewById(R.id.p_center_b2b_daipingjiabaojia)).setOnClickListener(this);
		((LinearLayout)getActivity().findViewById(R.id.p_center_b2b_dairenzhengpifa)).setOnClickListener(this);
		((RelativeLayout)getActivity().findViewById(R.id.p_center_b2c_daifukuan)).setOnClickListener(this);
		((RelativeLayout)getActivity().findViewById(R.id.p_center_b2c_daifahuo)).setOnClickListener(this);
		((RelativeLayout)getActivity().findViewById(R.id.p_center_b2c_daiquerenshouhuo)).setOnClickListener(this);
		((RelativeLayout)getActivity().findViewById(R.id.p_center_b2c_daipingjia)).setOnClickListener(this);
		((LinearLayout)getActivity().findViewById(R.id.p_center_all_order)).setOnClickListener(this);
		settings.setOnClickListener(this);
		// The avatar is not an injected field, so it is found and kept here.
		avatar = (ImageView) getActivity().findViewById(R.id.p_user_icon);
		avatar.setOnClickListener(this);
		address.setOnClickListener(this);
		account.setOnClickListener(this);
	}
	
	@Override
	public void onRefresh(NLPullRefreshView view) {
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		bindListeners();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// Without a member id, every click opens Login, whichever view was tapped.
		if(SystemInfo.getInstance(getActivity()).getMemberid().equals("")){
			getActivity().startActivity(new Intent(getActivity(), Login.class));
		}else{
			// loadType is passed to the opened screen: "1"-"3" for the B2B rows, "1"-"4" for the
			// B2C stages and "" for all orders. Ids with no case, such as the user name and
			// avatar, leave intent null, so nothing opens.
			switch (v.getId()) {
			case R.id.p_center_b2b_daiqiuyuanjia://待求原价
				intent = new Intent();
				intent.setClass(getActivity(), P_Center_B2B_Main.class);
				intent.putExtra("loadType", "1");
				break;
			case R.id.p_center_b2b_daipingjiabaojia://待评价报价
				intent = new Intent();
				intent.setClass(getActivity(), P_Center_B2B_Main.class);
				intent.putExtra("loadType", "2");
				break;
			case R.id.p_center_b2b_dairenzhengpifa://待认证批发
				intent = new Intent();
				intent.setClass(getActivity(), P_Center_B2B_Main.class);
				intent.putExtra("loadType", "3");
				break;
			case R.id.p_center_b2c_daifukuan://待付款
				intent = new Intent();
				intent.setClass(getActivity(), P_Center_B2C_OrderList.class);
				intent.putExtra("loadType", "1");
				break;
			case R.id.p_center_b2c_daifahuo://待发货
				intent = new Intent();
				intent.setClass(getActivity(), P_Center_B2C_OrderList.class);
				intent.putExtra("loadType", "2");
				break;
			case R.id.p_center_b2c_daiquerenshouhuo://待确认收货
				intent = new Intent();
				intent.setClass(getActivity(), P_Center_B2C_OrderList.class);
				intent.putExtra("loadType", "3");
				break;
			case R.id.p_center_b2c_daipingjia://待评价
				intent = new Intent();
				intent.setClass(getActivity(), P_Center_B2C_OrderList.class);
				intent.putExtra("loadType", "4");
				break;
			case R.id.p_center_all_order://全部订单
				intent = new Intent();
				intent.setClass(getActivity(), P_Center_B2C_OrderList.class);
				intent.putExtra("loadType", "");
				break;
			case R.id.p_center_settings:// 设置
				intent = new Intent();
				intent.setClass(getActivity(), More.class);
				break;
			case R.id.p_center_address:// 收货地址
				intent = new Intent();
				intent.setClass(getActivity(), P_ReceiveAddress.class);
				break;
			case R.id.p_center_account:// 账户
				intent = new Intent();
				intent.setClass(getActivity(), P_Center_Account.class);
				break;
			}
			if (null != intent) {
				startActivity(intent);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.p_center_main, null);
		
		// Runs P_Center_Main$$ViewInjector to fill the view fields from v; this must precede
		// bindListeners, which dereferences them.
		ButterKnife.inject(this, v);
		
		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		// Clears the injected fields through the injector's reset, matching the inject in
		// onCreateView.
		ButterKnife.reset(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我");
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Logged out: puts a login prompt in the name field, hides the phone and all four badges,
		// blanks the B2B counters and sends no request.
		if(SystemInfo.getInstance(getActivity()).getMemberid().equals("")){
			userName.setText("登录/注册");
			phone.setVisibility(View.GONE);
			b2cPendingPayment.setVisibility(View.GONE);
			b2cPendingShip.setVisibility(View.GONE);
			b2cPendingReceipt.setVisibility(View.GONE);
			b2cPendingReview.setVisibility(View.GONE);
			b2bOemNum.setText("");
			b2bEnquiryNum.setText("");
			b2bOrderNum.setText("");
		} else {
			userName.setText(SystemInfo.getInstance(getActivity()).getAccount());
			String phoneNum = SystemInfo.getInstance(getActivity()).getPhone();
			// The phone is shown only for accounts starting with "mmb_" that have a non-empty
			// phone. For example, account "mmb_42" with phone "123" shows "(123)", while any other
			// account hides it.
			if(SystemInfo.getInstance(getActivity()).getAccount().startsWith("mmb_") && phoneNum != null && !phoneNum.equals("")){
				phone.setVisibility(View.VISIBLE);
				phone.setText("("+phoneNum+")");
			} else {
				phone.setVisibility(View.GONE);
			}
			// Counts reload on every resume while logged in, so returning from an order screen
			// refreshes the badges.
			loadOrderNum();
		}
		
		// Paired with onPageEnd in onPause, bracketing the visible span for analytics.
		MobclickAgent.onPageStart("我");
	}

}
