package com.bravavan._ui.p_center.address;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bravavan.R;
import com.bravavan._ui.p_center.address.adapter.ReceiveAddressAdapter;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.order.SsoMemberAddress;
import com.bravavan.jbean.p_center.AddressListResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.FragmentHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * Lists the member's saved receiving addresses. Tapping one returns it to the hosting activity
 * with result code 3 and the extra "address".
 */
public class ReceiveAddress_List extends RootBaseFragment implements View.OnClickListener{

    ListView addressListView;
    Button addressListBtnNew;
    LinearLayout addressListHeaderBack;
    
    List<SsoMemberAddress> addressList;
    
    FragmentHelper fragmentHelper;
    private String selectedId;

    /**
     * This constructor leaves fragmentHelper null. Clicks and handler messages that use it need
     * the two-argument constructor.
     */
    public ReceiveAddress_List(){}
    
    @SuppressLint("ValidFragment")
    public ReceiveAddress_List(FragmentHelper fragmentHelper, String selectedId){
        this.fragmentHelper = fragmentHelper;
        // A null selectedId is stored as "-1", so the adapter always receives a non-null id.
        this.selectedId = selectedId==null?"-1":selectedId;
    }

    /**
     * Network callbacks post here. Message codes 1, 64, 65 and 71 are handled in
     * ReceiveAddress_List$4.
     */
    Handler handler = new ReceiveAddress_List$4(this);

    /**
     * Runs only after a successful load (code 64), so addressList is already set. The adapter is
     * rebuilt on every load.
     */
    final void initViews(){
        addressListBtnNew.setOnClickListener(this);
        addressListHeaderBack.setOnClickListener(this);
        adapter = new ReceiveAddressAdapter(getActivity(), addressList,
                R.layout.addressitem, handler, fragmentHelper, getFragmentManager());
        adapter.updateAddresses(addressList, selectedId);
        addressListView.setAdapter(adapter);
        addressListView.setOnItemClickListener(new ReceiveAddress_List$1(this));

    }

    /**
     * The request sends an empty parameter map. Success replies go to $2 and transport failures to
     * $3.
     */
    private void loadAddressList(){
    	String url = InterfaceURL.memberAddressListUrl;
    	HashMap<String, String> params = new HashMap<String, String>();
		JsonBeanRequest<AddressListResultBean> request = new JsonBeanRequest<AddressListResultBean>(url,
				params, AddressListResultBean.class, new ReceiveAddress_List$2(this),
				new ReceiveAddress_List$3(this));

		addToRequestQueue(request);
    }
    
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the injected views exist before any response can reach
		// initViews.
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
		View mView = inflater.inflate(R.layout.address_list_fragment, null);
		ButterKnife.inject(this, mView);
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the injected view fields along with the destroyed view.
		ButterKnife.reset(this);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads each time the fragment is shown again, so the list reflects changes made while
		// it was hidden.
		if(!hidden){
			loadAddressList();
		}
	}

	
	@Override
	public void onPause() {
		super.onPause();
		// The page name must match the one passed to onPageStart.
		MobclickAgent.onPageEnd("收货地址列表"); 
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("收货地址列表"); 
	}

}
