/*
 * Fragment screen that creates a new receiving address, or edits or deletes an existing one,
 * through Volley requests to the server. The constructor picks the mode: a null address means a
 * new, non-default entry; otherwise the given bean is edited in place. Views are injected in
 * onCreateView, then filled and wired to clicks in onActivityCreated. onClick routes to
 * submitAddress, deleteAddress, going back, or opening the region picker. Network callbacks post
 * numbered messages to handler, which closes the loading dialog and then finishes the activity
 * with result code 3, pops the fragment, or shows a failure toast.
 */
package com.bravavan._ui.p_center.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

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

public class ReceiveAddress_Edit extends RootBaseFragment implements View.OnClickListener {

    // Views are bound by ReceiveAddress_Edit$$ViewInjector
    TextView addressText;//选择地址

    EditText receiverInput;//收件人
    EditText mobileInput;//手机号码
    EditText telInput;//固定电话
    EditText detailInput;//详细地址
    EditText zipInput;//邮编


    ToggleButton defaultToggle;//是否是默认地址？
    /**
     * Row holding the default toggle; it is made visible for a new address and otherwise left as
     * the layout defines it.
     */
    RelativeLayout defaultLayout;
    TextView deleteButton;//删除地址
    LinearLayout backLayout;

    FragmentHelper fragmentHelper;//fragment helper
    /**
     * The bean being edited: submitAddress writes the form values into it before sending, and
     * message 70 copies the chosen province, city, area and street into it.
     */
    SsoMemberAddress address;//地址bean
    private boolean isNewAddress;//is new address?
    private String defaultFlag;//is default ?
    /**
     * Only set from the constructor argument when an existing address is given, so it stays false
     * for a new one. It is read after a successful delete to choose between finishing the activity
     * and popping the fragment.
     */
    boolean finishOnBack;//finish activity after delete?

    /**
     * For a new address an empty SsoMemberAddress is created and filled from the form. For an
     * existing one the caller's object itself receives every setter call made later.
     */
    @SuppressLint("ValidFragment") public ReceiveAddress_Edit(FragmentHelper fragmentHelper, SsoMemberAddress address,boolean finishOnBack) {
        this.fragmentHelper = fragmentHelper;
        if(address == null){//new
            isNewAddress= true;
            this.address = new SsoMemberAddress();//创建一个新的对象
            defaultFlag = "0";
        }else{
            isNewAddress = false;
            this.address = address;//得到收货地址 id flag string city address tel mobile sub name arear,zip receiver,
            defaultFlag = address.getIsDefault();
            this.finishOnBack = finishOnBack;

        }
    }

    /**
     * Leaves fragmentHelper and address null and isNewAddress false.
     */
    public ReceiveAddress_Edit(){}

    /**
     * Validates the form in a fixed order and shows a toast for the first failure only: receiver,
     * chosen region, at least one phone number, mobile format, landline format, then detail
     * address. Format checks run only on non-empty numbers. For example, an empty mobile with a
     * valid landline passes, while both empty stops at the third check. Only when every check
     * passes are the values copied into address and one request queued.
     */
    private void submitAddress() {
        String receive = receiverInput.getText().toString().trim();
        if(receive.equals("")){
            TT.showShort(getActivity(),"收货人必填");
        }else if(address.getCity() == null || address.getCity().equals("")){
            TT.showShort(getActivity(),"请选择地址");

        }else{
            String mobile = mobileInput.getText().toString();
            String tel = telInput.getText().toString();
            if(mobile.equals("") && tel.equals("")){
                TT.showShort(getActivity(),"手机号和固定电话必须选填一项");
            }else if(!mobile.equals("") && !ValidationUtil.isMobileNum(mobile)){
                TT.showShort(getActivity(),"手机号码格式不正确");
            }else if(!tel.equals("") && !ValidationUtil.isTelNum(tel)){
                TT.showShort(getActivity(),"固定电话格式不正确");
            }else {
                String detailAddress = detailInput.getText().toString().trim();
                if(detailAddress.equals("")){
                    TT.showShort(getActivity(),"请填写详细收货地址，否则您将无法收到您的商品");
                }else {
                    String zip= zipInput.getText().toString().trim();
                    // The bean is updated before the request so the update path can return it as
                    // is in message 5. isDefault is stored as the string 1 or 0 from the toggle.
                    address.setReceiver(receive);
                    address.setZip(zip == null?"":zip);
                    address.setMobile(mobile== null?"":mobile);
                    address.setTel(tel == null?"":tel);
                    address.setFullAddress(detailAddress);//返回给调用者的地址也要带上新的详细地址
                    address.setIsDefault(defaultToggle.isChecked() ? "1" : "0");

                    //submit
                    showLoadDialog();
                    // Form fields posted to the server. Region parts missing from the bean are
                    // sent as empty strings, and street comes from the bean's address name.
                    Map<String, String> map = new HashMap<>();
                    //POST PARAMS
                    map.put("receiver",receive);
                    map.put("province",address.getProvince() == null?"":address.getProvince());
                    map.put("city",address.getCity()==null?"":address.getCity());
                    map.put("area",address.getArea()==null?"":address.getArea());
                    map.put("street",address.getAddressName()==null?"":address.getAddressName());
                    map.put("detailsAddress",detailAddress);
                    map.put("zip",zip);
                    map.put("mobile",mobile);
                    map.put("tel",tel);
                    map.put("isDefault",defaultToggle.isChecked()?"1":"0");
                    // A new address posts to the add endpoint and receives the saved address back;
                    // an existing one also sends its addressId and posts to the update endpoint.
                    if(isNewAddress){//新增
                        String url = InterfaceURL.addMemberAddressUrl;
                        addToRequestQueue(new JsonBeanRequest<AddMemberAddressResultBean>(url, map, AddMemberAddressResultBean.class,
                                new Response.Listener<AddMemberAddressResultBean>() {
                                    @Override
                                    public void onResponse(AddMemberAddressResultBean bean) {
                                        // A result of 1 means success, and the bean travels in
                                        // msg.obj so case 66 can return the server's copy. Any
                                        // other result, or a network error, only closes the
                                        // loading dialog, with no message to the user.
                                        if(bean.getResult().equals("1")){
                                            Message msg = new Message();
                                            msg.what = 66;
                                            msg.obj = bean;
                                            handler.sendMessage(msg);
                                        }else{
                                            dismissLoadDialog();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                System.out.println("fail");
                                dismissLoadDialog();
                            }
                        }));


                    }else{//update
                        String url = InterfaceURL.updateMemberAddressUrl;
                        // addressId must be non-null here, since toString is called on it; it
                        // tells the server which stored address to overwrite.
                        map.put("addressId",address.getAddressId().toString());
                        addToRequestQueue(new JsonBeanRequest<BaseBean>(url, map, BaseBean.class,
                                new Response.Listener<BaseBean>() {
                                    @Override
                                    public void onResponse(BaseBean bean) {
                                        // On success only the code 5 is sent, because case 5
                                        // returns the local bean already updated above.
                                        if(bean.getResult().equals("1")){
                                            handler.sendEmptyMessage(5);
                                        }else{
                                            dismissLoadDialog();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                System.out.println("fail");
                                dismissLoadDialog();
                            }
                        }));

                    }

                }
            }
        }
    }

    //删除地址
    final void deleteAddress(String addressId){
        // Posts the id to the delete endpoint. Result 1 sends message 72 and any other result
        // sends 73; both close the loading dialog in handler, while a network error closes it
        // directly.
        showLoadDialog();
        String url = InterfaceURL.deleteMemberAddressUrl;
        Map<String,String > map = new HashMap<>();
        map.put("addressId",addressId);
        addToRequestQueue(new JsonBeanRequest<BaseBean>(url, map, BaseBean.class,
                new Response.Listener<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean bean) {
                        if(bean.getResult().equals("1")){
                            handler.sendEmptyMessage(72);
                        }else{
                            handler.sendEmptyMessage(73);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                System.out.println("fail");
                dismissLoadDialog();
            }
        }));


    }

    /**
     * Runs after onCreateView has injected the views. For a new address the delete button is
     * hidden and the toggle starts off. For an existing one the form is filled from the bean, and
     * delete is hidden when it is the default address. The submit button and region row are found
     * through the activity rather than injected, so they must already exist in its view hierarchy.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        deleteButton.setOnClickListener(this);
        if(isNewAddress){
            deleteButton.setVisibility(View.GONE);
            defaultToggle.setChecked(false);
            defaultLayout.setVisibility(View.VISIBLE);
        }else{

            if(address.getIsDefault().equals("1")){
                deleteButton.setVisibility(View.GONE);
            }else{
                deleteButton.setVisibility(View.VISIBLE);
            }
            // Region text is the plain concatenation of province, city, area and street with no
            // separator, the same form that message 70 writes.
            addressText.setText(address.getProvince()+address.getCity()+address.getArea()+address.getAddressName());
            detailInput.setText(address.getFullAddress());
            receiverInput.setText(address.getReceiver());
            mobileInput.setText(address.getMobile());
            telInput.setText(address.getTel());
            zipInput.setText(address.getZip());
            defaultToggle.setChecked(address.getIsDefault().equals("1"));
        }
        ((Button) getActivity().findViewById(R.id.address_edit_submit)).setOnClickListener(this);
        ((RelativeLayout) getActivity().findViewById(R.id.common_editAddress_address_layout)).setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    /**
     * Dispatches clicks by view id. Delete asks for confirmation first, and only the confirm
     * button starts the request. The region row opens ReceiveAddress_New in mainContainer and
     * hands it handler, so the chosen region comes back as message 70.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            //回退
            case R.id.address_edit_header_back:
                // Back pops this fragment without sending anything entered.
                fragmentHelper.pop(getFragmentManager());
                break;
            //删除
            case R.id.address_edit_delete:
                new SweetAlertDialog(getActivity(),SweetAlertDialog.WARNING_TYPE).setTitleText("删除").setContentText("是否确定删除这条地址")
                        .setConfirmText("确定").setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener(){

                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                deleteAddress(address.getAddressId().toString());
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .show();
                break;
            //提交
            case R.id.address_edit_submit:
                submitAddress();
                break;

            //地址
            case R.id.common_editAddress_address_layout:
                fragmentHelper.add(R.id.mainContainer,new ReceiveAddress_New(fragmentHelper,handler),getFragmentManager());
                break;

        }
    }


    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment. Every message first closes the loading dialog.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            dismissLoadDialog();
            switch(msg.what){
                //修改收货信息成功
                case 5:
                    // Result code 3 returns the locally updated bean under the key address.
                    Intent intent = new Intent();
                    intent.putExtra("address",address);
                    getActivity().setResult(3, intent);
                    getActivity().finish();
                    break;
                //地址传递
                case 70:
                    // msg.obj must be an SsoMemberAddress. Only the four region parts are copied,
                    // leaving receiver, phones and detail address as typed.
                    SsoMemberAddress address1 = (SsoMemberAddress) msg.obj;
                    address.setProvince(address1.getProvince());
                    address.setCity(address1.getCity());
                    address.setArea(address1.getArea());
                    address.setAddressName(address1.getAddressName());
                    addressText.setText(address.getProvince()+address.getCity()+address.getArea()+address.getAddressName());
                    break;
                //添加地址
                case 66:
                    // The returned intent carries the address the server sent back, not the local
                    // bean.
                    AddMemberAddressResultBean bean = (AddMemberAddressResultBean) msg.obj;
                    Intent intent1 = new Intent();
                    intent1.putExtra("address",bean.getMemberAddress());
                    getActivity().setResult(3, intent1);
                    getActivity().finish();
                    break;
                //删除成功
                case 72:
                    // With finishOnBack set, the activity closes with result code 3 and no data;
                    // otherwise only this fragment is popped.
                    if (finishOnBack) {
                        getActivity().setResult(3, null);
                        getActivity().finish();
                    }else {
                        fragmentHelper.pop(getFragmentManager());
                    }
                    break;
                //删除地址失败
                case 73:
                    TT.showShort(getActivity(),"收货地址删除失败");
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. Injection must happen here because onActivityCreated reads
        // the injected fields.
        View contentView = inflater.inflate(R.layout.activity_common_address_edit_v0, null);
        ButterKnife.inject(this, contentView);
        setHeaderName("收货地址管理",this,true);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this.getActivity());//回收管家
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the onPageStart call in onResume under the same page name, so time on this
        // screen is tracked per visit.
        MobclickAgent.onPageEnd("修改收货地址");

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("修改收货地址");
    }
}
