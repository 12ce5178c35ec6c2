/*
 * Shows the member's saved delivery addresses and lets the user pick one to return to the hosting
 * activity, add a new one, or edit one. Each time the activity is created or the fragment is shown
 * again, it sends a Volley request for the list. The response listener turns the reply into a
 * handler message: 64 when the result is "1", otherwise 65. AddressHandler then either rebuilds
 * the adapter or opens the edit fragment. Choosing an address, by row click or by message 1, puts
 * it in an Intent under "address", sets result code 3 and finishes the activity. initViews needs
 * the injected views and addressList to be set before it runs.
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
import com.bravavan._ui.p_center.address.adapter.ReceiveAddressAdapter;
import com.bravavan.base.RootBaseFragment;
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

public class ReceiveAddress_List extends RootBaseFragment implements View.OnClickListener{

    ListView addressListView;
    Button addressListBtnNew;
    LinearLayout addressListHeaderBack;
    
    /**
     * Assigned only by message 64, so it stays null until the first successful load. List view
     * positions and the integers carried by messages 1 and 71 index straight into it.
     */
    List<SsoMemberAddress> addressList;
    
    FragmentHelper fragmentHelper;
    private String selectedId;

    /**
     * With this constructor, fragmentHelper and selectedId stay null.
     */
    public ReceiveAddress_List(){}
    
    @SuppressLint("ValidFragment")
    public ReceiveAddress_List(FragmentHelper fragmentHelper, String selectedId){
        this.fragmentHelper = fragmentHelper;
        // A null id becomes "-1", and that value is what initViews hands to the adapter as the
        // selected address.
        this.selectedId = selectedId==null?"-1":selectedId;
    }

    /**
     * Network callbacks post here. Message codes 1, 64, 65 and 71 are handled in
     * AddressHandler.
     */
    Handler handler = new AddressHandler(this);

    /**
     * Runs on every message 64, so each successful load builds a fresh adapter and sets the click
     * listeners again. The adapter gets the same handler, fragmentHelper and fragment manager that
     * this fragment uses.
     */
    final void initViews(){
        addressListBtnNew.setOnClickListener(this);
        addressListHeaderBack.setOnClickListener(this);
        adapter = new ReceiveAddressAdapter(getActivity(), addressList,
                R.layout.addressitem, handler, fragmentHelper, getFragmentManager());
        adapter.updateAddresses(addressList, selectedId);
        addressListView.setAdapter(adapter);
        addressListView.setOnItemClickListener(new AddressClickListener(this));

    }

    /**
     * The request sends an empty parameter map. Success replies go to AddressListListener and
     * transport failures to AddressListErrorListener.
     */
    private void loadAddressList(){
    	String url = InterfaceURL.memberAddressListUrl;
    	HashMap<String, String> params = new HashMap<String, String>();
		JsonBeanRequest<AddressListResultBean> request = new JsonBeanRequest<AddressListResultBean>(url,
				params, AddressListResultBean.class, new AddressListListener(this),
				new AddressListErrorListener(this));

		// addToRequestQueue comes from RootBaseFragment. The reply arrives later on the listeners
		// and never returns here.
		addToRequestQueue(request);
    }
    
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first load runs here rather than in onCreateView. onActivityCreated follows
		// onCreateView, so the injected views exist before any reply can reach initViews.
		loadAddressList();
	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addressList_btn_new:
                // Opens the editor with a null address and false, the same call that message 65
                // makes.
                fragmentHelper.add(R.id.contentLayout, new ReceiveAddress_Edit(fragmentHelper, null, false), getFragmentManager());
                break;
            case R.id.address_list_header_back:
                fragmentHelper.pop(getFragmentManager());
                break;
        }
    }
    
    private ReceiveAddressAdapter adapter;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null root, so the layout's own root parameters apply unmodified.
		View mView = inflater.inflate(R.layout.address_list_fragment, null);
		ButterKnife.inject(this, mView);
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// When the fragment becomes visible again, the list is fetched anew so changes made while
		// it was hidden show up.
		if(!hidden){
			loadAddressList();
		}
	}

	
	@Override
	public void onPause() {
		super.onPause();
		// The same page name is used in onResume, so the analytics library can pair the start and
		// end of this page.
		MobclickAgent.onPageEnd("收货地址列表"); 
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("收货地址列表"); 
	}

    /**
     * Static and holding the fragment in a field, so the listener carries no hidden outer
     * reference.
     */
    static class AddressClickListener implements AdapterView.OnItemClickListener {
        final ReceiveAddress_List list;

        AddressClickListener(ReceiveAddress_List fragment) {
            list = fragment;
        }

        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {

            Intent intent = new Intent();
            // The clicked position is used directly as an index into addressList. The Intent extra
            // and result code 3 match what message 1 produces.
            intent.putExtra("address", (Serializable) list.addressList.get(position));
            list.getActivity().setResult(3, intent);
            list.getActivity().finish();
        }
    }

    static class AddressListListener implements Response.Listener<AddressListResultBean> {
        final ReceiveAddress_List list;

        AddressListListener(ReceiveAddress_List fragment) {
            list = fragment;
        }

        public void onResponse(AddressListResultBean bean) {
            // Only the exact string "1" counts as success. For example, "0" posts message 65,
            // which opens the new-address editor instead of showing a list.
            if (bean.getResult().equals("1")) {
                Message msg = new Message();
                msg.what = 64;
                msg.obj = bean;
                list.handler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 65;
                msg.obj = bean;
                list.handler.sendMessage(msg);
            }
        }
    }

    static class AddressListErrorListener implements Response.ErrorListener {
        final ReceiveAddress_List list;

        AddressListErrorListener(ReceiveAddress_List fragment) {
            list = fragment;
        }

        public void onErrorResponse(VolleyError error) {
            // A transport failure only shows a short toast. No message is posted to the handler.
            TT.showShort(list.getActivity(), "网络异常");
        }
    }

    /**
     * Runs on the thread whose looper it was created on, so the listeners' messages are handled
     * there in the order they were sent.
     */
    static class AddressHandler extends Handler {
        final ReceiveAddress_List list;

        AddressHandler(ReceiveAddress_List fragment) {
            list = fragment;
        }

        public void handleMessage(Message msg) {
            // Runs before the switch, so the loading dialog is dismissed for every message code,
            // including codes with no case.
            list.dismissLoadDialog();
            switch (msg.what) {
                case 1://返回地址
                    Intent intent = new Intent();
                    // The message object's text form is the row position. For example, "2" returns
                    // addressList.get(2).
                    int i = Integer.parseInt(msg.obj.toString());
                    intent.putExtra("address", (Serializable) list.addressList.get(i));
                    list.getActivity().setResult(3, intent);
                    list.getActivity().finish();
                    return;
                case 64:
                    // Replaces the whole list with the reply's addresses before the adapter is
                    // rebuilt from it.
                    list.addressList = ((AddressListResultBean) msg.obj).getMemberAddressList();
                    list.initViews();
                    return;
                case 65:
                    list.fragmentHelper.add(R.id.contentLayout, new ReceiveAddress_Edit(list.fragmentHelper, null, false), list.getFragmentManager());
                    return;
                case 71://编辑
                    int j = Integer.parseInt(msg.obj.toString());
                    // The third argument is true only when this is the sole saved address. For
                    // example, with a list of size 1, editing position 0 passes true.
                    list.fragmentHelper.add(R.id.contentLayout, new ReceiveAddress_Edit(list.fragmentHelper, (SsoMemberAddress) list.addressList.get(j), list.addressList.size() == 1), list.getFragmentManager());
                    return;
            }
        }
    }
}
