/*
 * Shows the user's B2B orders as a list fetched 10 at a time, with pull-to-refresh, load-more, a
 * detail screen on tap, and receipt confirmation. loadOrderPage and confirmReceipt send Volley
 * requests whose listeners turn each outcome into a Message code. The single handler applies that
 * code to orderList, the adapter, the footer, and the choice of visible layout: list, empty, or
 * network error. pageIndex, totalCount and loadedCount are shared paging state: a first-page
 * result resets them and later pages add to them. With a "keyword" argument the request is
 * filtered by that keyword and the search bar is hidden.
 */
package com.bravavan._ui.p_center.b2b;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui._widget.Pull2Refresh_LoadMoreListView;
import com.bravavan._ui.p_center.b2b.adapter.P_Center_B2B_OrderListAdapter;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.b2border.B2BOrderListResultBean;
import com.bravavan.jbean.b2border.OrderListJsonBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P_Center_B2B_OrderList extends RootBaseFragment implements View.OnClickListener {

    /**
     * Set by the generated view injector in onCreateView; null before that.
     */
    Pull2Refresh_LoadMoreListView listView;
    LinearLayout netExceptionLayout;
    LinearLayout noValueLayout;

    P_Center_B2B_OrderListAdapter adapter;

    /**
     * totalCount is the server's total from the last first-page result; loadedCount is the number
     * of items received since then. Comparing the two decides whether load-more stays enabled.
     */
    int totalCount;
    int loadedCount;
    /**
     * One-based page number of the last request sent; advanced before the request goes out.
     */
    private int pageIndex = 1;

    List<OrderListJsonBean> orderList = new ArrayList<OrderListJsonBean>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.p_center_b2b_orderlist, null);
        ButterKnife.inject(this, v);
        // P_Center_B2B_OrderSearch shows its results in this list, given a "keyword" argument; there the search bar hides.
        v.findViewById(R.id.p_center_b2b_orderlist_search).setVisibility(getArguments() == null ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.p_center_b2b_orderlist_search).setOnClickListener(this);
        return v;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter receives the handler and orderList, so rows can post messages such as the
        // confirm-receipt click back into this fragment.
        adapter = new P_Center_B2B_OrderListAdapter(getActivity(), handler, orderList);
        listView.setAdapter(adapter);
        // Load-more stays off until a first-page result compares loadedCount with totalCount.
        listView.setCanLoadMore(false);
        loadOrderPage(0);
        listView.setOnRefreshListener(new Pull2Refresh_LoadMoreListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrderPage(0);
            }
        });
        listView.setOnLoadListener(new Pull2Refresh_LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadOrderPage(1);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), P_Center_B2B_Order_Detail.class);
                // List positions are taken as one ahead of orderList indices, so the tapped row's
                // order is at postion - 1.
                intent.putExtra("orderNum", orderList.get(postion - 1).getOrderserial());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        //UI 用页面名称
        MobclickAgent.onPageEnd("定制订单列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        //UI 用页面名称
        MobclickAgent.onPageStart("定制订单列表");
        // The first page is fetched again every time the fragment resumes, for example after
        // returning from the detail or search screen.
        loadOrderPage(0);
    }

    @Override
    public void onClick(View v) {
        // The search bar is only visible when the fragment has no arguments, so this opens the
        // search screen from the unfiltered list only.
        if (v.getId() == R.id.p_center_b2b_orderlist_search)
            startActivity(new Intent(getActivity(), P_Center_B2B_OrderSearch.class));
    }

    // isOrLoadMore: 0 reloads the first page, anything else loads the next page
    private void loadOrderPage(final int isOrLoadMore) {
        // Reload starts again at page 1. Load-more moves one page past the last one requested,
        // e.g. 1, then 2, then 3.
        if (isOrLoadMore == 0) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("pagesize", "10");
        params.put("pageindex",pageIndex+"");
        params.put("status","");
        // Present only when the fragment was created by the search screen, which sets this
        // argument.
        if (getArguments() != null) params.put("keyword", getArguments().getString("keyword"));
        JsonBeanRequest<B2BOrderListResultBean> jbr = new JsonBeanRequest<>(InterfaceURL.inquiryOrderListUrl, params, B2BOrderListResultBean.class, new Response.Listener<B2BOrderListResultBean>() {
            @Override
            public void onResponse(B2BOrderListResultBean response) {
                // A result of "1" counts as success. For a list request, any other result is sent
                // as 188 and shows the empty layout.
                if (response.getResult().equals("1")) {
                    Message msg = new Message();
                    if (isOrLoadMore == 0) {
                        msg.what = 187;
                    } else {
                        msg.what = 186;
                    }
                    msg.obj = response;
                    handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 188;
                    msg.obj = response;
                    handler.sendMessage(msg);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message msg = new Message();
                msg.what = 255;
                msg.obj = error.getMessage();
                handler.sendMessage(msg);
            }
        });
        // The request is sent asynchronously; all view changes happen later in handleMessage, not
        // here.
        addToRequestQueue(jbr);
    }

    /**
     * Shows the loading dialog, which handleMessage dismisses when any reply or error message
     * arrives.
     */
    private void confirmReceipt(String orderNum){
        showLoadDialog();

        Map<String, String> params = new HashMap<String, String>();
        params.put("orderid",orderNum);
        JsonBeanRequest<BaseBean> jbr = new JsonBeanRequest<>(InterfaceURL.confirmReceiveUrl, params, BaseBean.class, new Response.Listener<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                // Success (238) reloads page 1. A refused confirmation (239) has no case in the
                // handler, so it only dismisses the loading dialog.
                if (response.getResult().equals("1")) {
                    Message msg = new Message();
                    msg.what = 238;
                    msg.obj = response;
                    handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 239;
                    msg.obj = response;
                    handler.sendMessage(msg);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message msg = new Message();
                msg.what = 255;
                msg.obj = error.getMessage();
                handler.sendMessage(msg);
            }
        });
        addToRequestQueue(jbr);
    }

    /**
     * The Handler is created with no Looper argument, so it handles messages on the looper of the
     * thread that constructs the fragment. It is the only place where request outcomes and adapter
     * clicks change this screen.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Runs for every message, including list loads that never showed the dialog.
            dismissLoadDialog();
            switch (msg.what) {
                case 187: // first page loaded
                    B2BOrderListResultBean listResult = (B2BOrderListResultBean) msg.obj;
                    totalCount = listResult.getTotal();
                    loadedCount = listResult.getItems().size();

                    // A first page replaces the whole list rather than appending, so refreshing
                    // never duplicates rows.
                    orderList.clear();
                    orderList.addAll(listResult.getItems());
                    adapter.notifyDataSetChanged();
                    listView.refreshComplete();

                    // Example with a total of 25: page 1 gives 10 (10 < 25, footer kept); page 2
                    // gives 20; page 3 gives 25 (25 >= 25), so the footer is removed and load-more
                    // is turned off.
                    if (loadedCount >= totalCount) {
                        listView.removeFooter();
                        listView.setCanLoadMore(false);
                    } else {
                        listView.restoreFooter();
                        listView.setCanLoadMore(true);
                    }
                    listView.setVisibility(View.VISIBLE);
                    noValueLayout.setVisibility(View.GONE);
                    netExceptionLayout.setVisibility(View.GONE);
                    break;
                case 186: // next page loaded
                    B2BOrderListResultBean listResult2 = (B2BOrderListResultBean) msg.obj;
                    // Adds to the count from the first page. totalCount is not updated here, so it
                    // keeps the first page's total.
                    loadedCount += listResult2.getItems().size();

                    orderList.addAll(listResult2.getItems());
                    adapter.notifyDataSetChanged();

                    listView.loadMoreComplete();

                    if (loadedCount >= totalCount) {
                        listView.removeFooter();
                        listView.setCanLoadMore(false);
                    } else {
                        listView.restoreFooter();
                        listView.setCanLoadMore(true);
                    }
                    break;
                case 188: // list request returned no result

                    listView.setVisibility(View.GONE);
                    noValueLayout.setVisibility(View.VISIBLE);
                    netExceptionLayout.setVisibility(View.GONE);
                    break;
                case 255: // network error
                    // Both pending states are cleared because the failed request may have been a
                    // refresh or a load-more.
                    listView.refreshComplete();
                    listView.loadMoreComplete();
                    listView.setVisibility(View.GONE);
                    netExceptionLayout.setVisibility(View.VISIBLE);
                    noValueLayout.setVisibility(View.GONE);
                    break;
                case 238: // receipt confirmed, reload the list
                    loadOrderPage(0);
                    break;
                case 29: // confirm-receipt button clicked in the adapter
                    // The adapter puts the order number in msg.obj. It is captured as final so the
                    // dialog's confirm listener can use it later.
                    final String orderNum = msg.obj.toString();
                    SweetAlertDialog s = new SweetAlertDialog(getActivity(), 0).setTitleText("确认收货").setContentText("是否确认收货?").setCancelText("　　取消　　").setConfirmText("　　确认　　");
                    // Only the confirm listener sends the confirmation. The cancel listener just
                    // closes the dialog.
                    s.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // The dialog is closed before the request starts, so the loading
                            // dialog from confirmReceipt is what stays on screen.
                            sweetAlertDialog.dismiss();
                            confirmReceipt(orderNum);
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }).show();
                    break;
                default:
                    break;
            }
        }
    };
}
