/*
 * Cart screen: loads the cart into an expandable list, tracks the selection, deletes chosen items
 * and starts checkout. Volley replies become listHandler messages: 112 for a loaded list, 115 for
 * an empty or failed load, 114 after a deletion. CartAdapter reports totals, select-all state and
 * quantity edits through selectionHandler. cartClearing is bound by ButterKnife in onCreateView,
 * and the other views are looked up through the activity in onActivityCreated, so that order
 * matters. onResume resets the totals and reloads the list, and its reply selects every item.
 */
package com.bravavan._ui.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.cart.adapter.CartAdapter;
import com.bravavan._ui.p_center.Login;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.base.SystemInfo;
import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.category.CartListResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.ExitUtils;
import com.bravavan.utils.TT;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CartFragment extends RootBaseFragment
    implements View.OnClickListener{

    ExpandableListView cartListView;
    CheckBox selectAllBox;
    TextView totalText;
    Button cartClearing;
    LinearLayout contentLayout;
    LinearLayout emptyLayout;
    /**
     * Total text as last reported by the adapter; it is passed to checkout unchanged and stays
     * null until the first report arrives.
     */
    String totalAmount;
    private LinearLayout backLayout;
    /**
     * Set only by the one-argument constructor: 1 hides the back bar while keeping its space, 2
     * shows it, and any other value leaves the layout's setting.
     */
    private int mode;
    private LinearLayout loginTipLayout;
    /**
     * Selected item count from the adapter's last total report (arg1 of message 0).
     */
    int selectedCount = 0;
    /**
     * Replaced by each successful list load; null until the first one arrives.
     */
    CartAdapter adapter;

    Handler listHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Every list message closes the load dialog, whether or not one was shown.
            dismissLoadDialog();
            switch (msg.what){
                case 112:
                    CartListResultBean data = (CartListResultBean)msg.obj;
                    // Each load builds a fresh adapter, so an earlier list's selection is not
                    // carried over; the adapter reports back through selectionHandler.
                    adapter = new CartAdapter(new WeakReference<>(getActivity()), selectionHandler, data);
                    cartListView.setAdapter(adapter);
                    // Expands every group, one per summary in the reply, so all items show at
                    // once.
                    for(int i = 0; i < data.getSummaries().size(); i++){ //展开
                        cartListView.expandGroup(i);
                    }
                    adapter.selectAll(); //全选
                    contentLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    break;
                case 115:
                    contentLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    break;
                case 114:
                    // After a deletion, asks the bottom bar to refresh its cart count.
                    Intent intent = new Intent("sysmain_bottom_bar_cart_count");
                    getActivity().sendBroadcast(intent);
                    selectAllBox.setChecked(false);
                    loadCartList();
                    // This deselects the adapter still on screen. The reload started just above
                    // replies later with a new adapter, whose items are then all selected.
                    adapter.deselectAll();
                    break;
            }
        }
    };

    Handler selectionHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // Message 0 carries the total text in obj and the selected count in arg1.
                    totalAmount = msg.obj.toString();
                    totalText.setText(totalAmount);
                    selectedCount = msg.arg1;
                    cartClearing.setText("去结算(" + selectedCount + ")");
                    break;
                case 1: //全选按钮状态更改
                    boolean state = (Boolean)msg.obj;
                    selectAllBox.setChecked(state);
                    break;
                case 2:
                    onCartIdsChanged(msg.obj.toString());
                    break;
                case 3: //更新购物车数量
                    // obj is the cart id and arg1 the new quantity; both go to the server without
                    // a load dialog.
                    updateCartNum(msg.obj.toString(), msg.arg1);
                    break;
            }
        }
    };

    View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivityForResult(new Intent(getActivity(), Login.class), 1);
            dismissAlertDialog();
        }
    };

    View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissAlertDialog();
        }
    };

    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissAlertDialog();
        }
    };

    Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public CartFragment(int mode){
        this.mode = mode;
    }

    /** for the framework, which rebuilds the Cart screen's fragment with mode 0: the back bar stays shown */
    public CartFragment(){
    }

    private void initViews(){
        // Views are found through the activity, so this works only once the fragment's view is
        // attached, which is why it runs from onActivityCreated.
        cartListView = (ExpandableListView)getActivity().findViewById(R.id.cart_list);
        cartListView.setGroupIndicator(null);

        selectAllBox = (CheckBox)getActivity().findViewById(R.id.cart_checkbox_all);
        selectAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox)v;
                if(checkBox.isChecked()){
                    // The checkbox has already toggled when the click arrives, so checked means
                    // the user asked to select all.
                    adapter.selectAll();
                }else{
                    adapter.deselectAll();
                }
            }
        });
        totalText = (TextView)getActivity().findViewById(R.id.cart_total);
        LinearLayout deleteItemLayout = (LinearLayout)getActivity().findViewById(R.id.cart_delete_item);
        deleteItemLayout.setOnClickListener(this);
        // cartClearing comes from ButterKnife in onCreateView; it is the only view here not looked
        // up through the activity.
        cartClearing.setOnClickListener(this);
        contentLayout = (LinearLayout)getActivity().findViewById(R.id.cart_content);
        emptyLayout = (LinearLayout)getActivity().findViewById(R.id.cart_empty);
        Button registerButton = (Button)getActivity().findViewById(R.id.cart_register);
        registerButton.setOnClickListener(this);
        Button letsGoButton = (Button)getActivity().findViewById(R.id.cart_lets_go);
        letsGoButton.setOnClickListener(this);
        loginTipLayout = (LinearLayout)getActivity().findViewById(R.id.cart_login_tip);
    }

    /**
     * ids is sent unchanged as "cartIds". Only a result of "1" posts 114; any other result or
     * error closes the load dialog, says why and leaves the list as it is.
     */
    final void deleteCarts(String ids){
        // listHandler closes this dialog on success (message 114); the failure branches below
        // close it directly.
        showLoadDialog();

        Map<String, String> params = new HashMap<String, String>();
        String url = InterfaceURL.delCartUrl;
        params.put("cartIds", ids);

        JsonBeanRequest<BaseBean> jsonRequest = new JsonBeanRequest<BaseBean>(
                url, params, BaseBean.class, new Response.Listener<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                if(response.getResult().equals("1")){
                    listHandler.sendEmptyMessage(114);
                }else{
                    dismissLoadDialog();
                    TT.showShort(getActivity(), response.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoadDialog();
                TT.showShort(getActivity(), "网络异常，请稍后再试");
                System.out.println("fail");
            }
        });
        addToRequestQueue(jsonRequest);
    }

    final void updateCartNum(String cartId, int num){
        Map<String, String> params = new HashMap<String, String>();
        String url = InterfaceURL.updateCartNumUrl;
        params.put("cartId", cartId);
        // The quantity is sent as a decimal string, e.g. 3 becomes "3".
        params.put("num", "" + num);
        JsonBeanRequest<BaseBean> jsonRequest = new JsonBeanRequest<BaseBean>(
                url, params, BaseBean.class, new Response.Listener<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                if(response.getResult().equals("1")){
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("fail");
            }
        });
        addToRequestQueue(jsonRequest);
    }

    final void loadCartList(){
        // An empty parameter map: the request carries no cart-specific field.
        HashMap<String, String> params = new HashMap<String, String>();
        String url = InterfaceURL.cartListUrl;
        JsonBeanRequest<CartListResultBean> jsonRequest = new JsonBeanRequest<CartListResultBean>(
                url, params, CartListResultBean.class, new Response.Listener<CartListResultBean>() {
            @Override
            public void onResponse(CartListResultBean response) {
                // Only a result of "1" counts as a list; any other result, like a network error,
                // shows the empty view through 115.
                if(response.getResult().equals("1")){
                    Message message = new Message();
                    message.what = 112;
                    message.obj = response;
                    listHandler.sendMessage(message);
                }else{
                    listHandler.sendEmptyMessage(115);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listHandler.sendEmptyMessage(115);
                System.out.println("fail");
            }
        });

        addToRequestQueue(jsonRequest);
    }

    final void onCartIdsChanged(String ids){
    }

    private void goToClearing(){
        // Selected ids come back as one string; an empty string means nothing is selected, so
        // checkout is not started.
        String selectedItemIds = adapter.getSelectedItemIds();
        if(!selectedItemIds.equals("")){
            Intent intent = new Intent(getActivity(), Clearing.class);
            intent.putExtra("cartIds", selectedItemIds);
            intent.putExtra("total", totalAmount);
            startActivity(intent);
        }else{
            TT.showShort(getActivity(), "请选择商品");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        backLayout = (LinearLayout) getActivity().findViewById(R.id.bar_back);
        if(mode == 1){
            backLayout.setVisibility(View.INVISIBLE);
        }else if(mode == 2){
            backLayout.setVisibility(View.VISIBLE);
        }
        backLayout.setOnClickListener(this);
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the login started from checkout, and result code 2 from Login continues
        // straight to checkout. The register button uses request 2, so returning from it does not.
        if(requestCode == 1 && resultCode == 2){
            goToClearing();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bar_back:
                getActivity().finish();
                break;
            case R.id.cart_delete_item:
                // Deletion needs a loaded list; before the first successful load the click does
                // nothing.
                if(adapter != null){
                    // The ids are read when delete is pressed, so the confirm dialog deletes
                    // exactly what was selected then.
                    final String selectedItemIds = adapter.getSelectedItemIds();
                    if(!selectedItemIds.equals("")) {
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("删除商品")
                                .setContentText("是否删除已选中的商品？")
                                .setConfirmText("删除")
                                .setCancelText("取消")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        deleteCarts(selectedItemIds);
                                    }
                                })
                                .show();
                    }else{
                        TT.showShort(getActivity(), "请选择商品");
                    }
                }
                break;
            case R.id.cart_clearing:
                // An empty member id is treated as logged out. The user is offered login first,
                // and checkout resumes through onActivityResult.
                if(SystemInfo.getInstance(getActivity()).getMemberid().equals("")) {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("友情提示")
                            .setContentText("请登录后再进行结算，是否现在登录？")
                            .setConfirmText("登录")
                            .setCancelText("取消")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    startActivityForResult(new Intent(getActivity(), Login.class), 1);
                                }
                            })
                            .show();
                }else{
                    goToClearing();
                }

                break;
            case R.id.cart_register:
                Intent intent = new Intent();
                intent.setClass(getActivity(), Login.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.cart_lets_go:
                Intent intent2 = new Intent("sysmain_bottom_bar_to_home");
                getActivity().sendBroadcast(intent2);
                // Broadcasts a switch of the bottom bar to home, then calls ExitUtils to finish
                // all activities.
                ExitUtils.getInstance().finishAllActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then binds cartClearing into this fragment.
        View view = inflater.inflate(R.layout.fragment_cart, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife binding so cartClearing no longer holds the destroyed view.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        // A reply already handed to listHandler is dropped with the screen, as its request is.
        listHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume, under the same page name.
        MobclickAgent.onPageEnd("购物车");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen refreshes the bottom-bar cart count and reloads the list.
        Intent intent = new Intent("sysmain_bottom_bar_cart_count");
        getActivity().sendBroadcast(intent);
        // 初始化listview 数据
        loadCartList();
        if(SystemInfo.getInstance(getActivity()).getMemberid().equals("")){
            loginTipLayout.setVisibility(View.VISIBLE);
        }else{
            loginTipLayout.setVisibility(View.GONE);
        }
        // The selection display resets to zero here. The list reply then selects all items, and
        // the adapter reports the real total and count through selectionHandler.
        selectAllBox.setChecked(false);
        cartClearing.setText("去结算");
        totalText.setText("0.00");
        MobclickAgent.onPageStart("购物车");
    }
}
