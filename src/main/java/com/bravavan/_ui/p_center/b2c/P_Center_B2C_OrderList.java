/*
 * Lists B2C orders page by page under a status filter, with pull-to-refresh, load-more and a
 * receipt-confirmation step. requestOrders sends the status, page size and page index to the
 * order-list endpoint. Its callback posts the result to the handler as message 33 for a refresh or
 * 32 for an appended page. handleMessage then updates the adapter, the empty view and the
 * load-more footer by comparing loadedCount with totalCount. onResume and filterClick restart at
 * page 1. The adapter gets the handler: message 29 with an order number opens a confirm dialog,
 * and confirmReceipt then posts 30, which reloads page 1.
 */
package com.bravavan._ui.p_center.b2c;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui._widget.Pull2Refresh_LoadMoreListView;
import com.bravavan._ui.p_center.b2c.adapter.P_Center_B2C_OrderListAdapter;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.order.B2C_OrderListResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.TT;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class P_Center_B2C_OrderList extends RootbaseFragmentActivity implements View.OnClickListener {

    Pull2Refresh_LoadMoreListView listView;
    /**
     * Stays null until the first non-empty refresh builds it; message 32 appends only when it
     * exists.
     */
    P_Center_B2C_OrderListAdapter adapter;

    LinearLayout emptyLayout;
    private ImageView tabAllIcon;
    private ImageView tabPayIcon;
    private ImageView tabShipIcon;
    private ImageView tabReceiveIcon;
    private ImageView tabReviewIcon;

    /**
     * Order number from the latest message 29, read by the dialog's confirm button.
     */
    String orderNum;
    private LinearLayout footerLayout;
    private Button actionButton;

    /**
     * 分页加载
     */
    private int pageSize = 10;
    /**
     * One-based page sent to the server; load-more raises it before requesting, and a failed
     * load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Total order count reported by the server for the current filter.
     */
    int totalCount = 0;
    /**
     * Number of orders shown so far; compared with totalCount to decide whether more pages exist.
     */
    int loadedCount = 0;
    /**
     * Empty string means all orders; "1" to "4" select one status and pick the highlighted tab in
     * updateTabs.
     */
    private String statusFilter = "";
    /**
     * Limits the blocking load dialog to the first request after creation or a filter change.
     */
    private boolean firstLoad = true;
    private boolean refreshPending = true;


    /**
     * Must run before updateTabs, which dereferences the tab icons looked up here.
     */
    private void initViews() {
        this.listView = (Pull2Refresh_LoadMoreListView) this.findViewById(R.id.listview);
        this.tabAllIcon = (ImageView) this.findViewById(R.id.tab_all_icon);
        this.tabPayIcon = (ImageView) this.findViewById(R.id.tab_pay_icon);
        this.tabShipIcon = (ImageView) this.findViewById(R.id.tab_ship_icon);
        this.tabReceiveIcon = (ImageView) this.findViewById(R.id.tab_receive_icon);
        this.tabReviewIcon = (ImageView) this.findViewById(R.id.tab_review_icon);
        this.emptyLayout = (LinearLayout) this.findViewById(R.id.empty_listview);
        ((LinearLayout) this.findViewById(R.id.order_tab_layout)).setOnClickListener(this);
        this.footerLayout = (LinearLayout) this.findViewById(R.id.bottom_layout);
        this.actionButton = (Button) this.findViewById(R.id.bottom_button);
        this.actionButton.setOnClickListener(this);
    }

    /**
     * Shows only the icon whose code matches; INVISIBLE keeps the tab widths. A code outside ""
     * and "1" to "4" hides all five.
     */
    private void updateTabs(String filter) {
        this.tabAllIcon.setVisibility(filter.equals("") ? View.VISIBLE : View.INVISIBLE);
        this.tabPayIcon.setVisibility(filter.equals("1") ? View.VISIBLE : View.INVISIBLE);
        this.tabShipIcon.setVisibility(filter.equals("2") ? View.VISIBLE : View.INVISIBLE);
        this.tabReceiveIcon.setVisibility(filter.equals("3") ? View.VISIBLE : View.INVISIBLE);
        this.tabReviewIcon.setVisibility(filter.equals("4") ? View.VISIBLE : View.INVISIBLE);
    }

    private void requestOrders(final int requestType)
    {
        if(this.firstLoad)
        {
            showLoadDialog();
            this.firstLoad = false;
        }

        // The server pages by index and size, so page 3 with size 10 asks for orders 21 to 30.
        Map<String, String> params = new HashMap();
        params.put("status", this.statusFilter);
        params.put("pagesize", pageSize + "");
        params.put("pageindex", pageIndex + "");
        addToRequestQueue(new JsonBeanRequest(InterfaceURL.b2cOrderListUrl, params,
                B2C_OrderListResultBean.class, new Listener<B2C_OrderListResultBean>() {
            @Override
            public void onResponse(B2C_OrderListResultBean result) {
                // "1" marks success; any other result closes the dialog, ends the pending load and
                // leaves the list as it was.
                if ("1".equals(result.getResult())) {
                    totalCount = result.getTotal();

                    Message message = new Message();
                    // A refresh replaces the list, so the count restarts at zero and message 33
                    // adds the new page's size.
                    if (requestType == 0) {
                        loadedCount = 0;
                        message.what = 33;
                    } else {
                        message.what = 32;
                    }

                    message.obj = result;
                    handler.sendMessage(message);

                } else {
                    onRequestFailed(requestType);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Logger.e(volleyError.getMessage());
                onRequestFailed(requestType);
            }
        }));
    }

    /**
     * Dismisses the dialog and stops whichever list spinner the request started.
     */
    private void onRequestFailed(int requestType) {
        dismissLoadDialog();
        if (requestType == 1) {
            // Undoes the increment from refreshOrLoadMore, so the next load-more asks for the same
            // page again.
            pageIndex--;
            listView.loadMoreComplete();
        } else {
            listView.refreshComplete();
        }
    }

    /**
     * 刷新 / 加载更多
     */
    public void refreshOrLoadMore(int loadType)
    {
        // Type 0 reloads from page 1; type 1 fetches the next page; any other value sends nothing.
        if (loadType == 0) {
            this.pageIndex = 1;
            this.requestOrders(0);
        } else if (loadType == 1) {
            this.pageIndex++;
            this.requestOrders(1);
        }

    }

    /**
     * 订单列表筛选, 切换
     */
    public void filterClick(View view)
    {
        // A new filter starts a new list: paging resets and firstLoad brings back the load dialog.
        this.pageIndex = 1;
        this.loadedCount = 0;
        this.totalCount = 0;
        this.firstLoad = true;
        this.refreshPending = true;

        // The view's tag must be a String naming the filter; an unrecognised tag keeps the
        // previous statusFilter.
        String tag = (String)view.getTag();
        if(tag.equals("all")) {
            this.statusFilter = "";
        } else if(tag.equals("daifukuan")) {
            this.statusFilter = "1";
        } else if(tag.equals("daifahuo")) {
            this.statusFilter = "2";
        } else if(tag.equals("daiquerenshouhuo")) {
            this.statusFilter = "3";
        } else if(tag.equals("daipingjia")) {
            this.statusFilter = "4";
        }

        // The request goes out before the tabs are updated, but both use the statusFilter just
        // set.
        this.requestOrders(0);
        this.updateTabs(this.statusFilter);

    }


    @Override
    public void onClick(View v) {
        // Only mmb_h_back is acted on; clicks from any other view id reach the default branch and
        // do nothing.
        switch (v.getId()) {
            case R.id.mmb_h_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Request callbacks post results here as numbered messages, and handleMessage applies them to
     * the list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Runs for every message, including codes with no case, such as 31 from a failed
            // receipt confirmation.
            dismissLoadDialog();

            switch (msg.what) {
                // msg.obj carries the order number; confirming calls confirmReceipt, and
                // cancelling just closes the dialog.
                case 29:
                    orderNum = msg.obj.toString();
                    new SweetAlertDialog(P_Center_B2C_OrderList.this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("确认收货")
                            .setContentText("是否确认收货？")
                            .setConfirmText("确定")
                            .setCancelText("取消")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    confirmReceipt(orderNum);
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                    break;

                // After a confirmed receipt, page 1 is reloaded so the order shows its new status.
                case 30:
                    TT.showShort(P_Center_B2C_OrderList.this, "确认收货成功");
                    pageIndex = 1;
                    requestOrders(0);
                    break;

                case 32:
                    //数据显示

                    final B2C_OrderListResultBean result = (B2C_OrderListResultBean) msg.obj;
                    // An empty page adds nothing, but the spinner is still stopped and the footer
                    // rechecked below.
                    if (adapter != null && result.getItems() != null && result.getItems().size() > 0) {
                        loadedCount += result.getItems().size();
                        adapter.appendOrders(result.getItems());
                        adapter.notifyDataSetChanged();
                    }

                    listView.loadMoreComplete();

                    Logger.e(loadedCount+"--"+totalCount);
                    // With 23 orders and page size 10, loadedCount goes 10, 20, 23; only at 23
                    // does load-more turn off and the footer go away.
                    if (loadedCount >= totalCount) {
                        listView.removeFooter();
                        listView.setCanLoadMore(false);
                    } else {
                        listView.restoreFooter();
                        listView.setCanLoadMore(true);
                    }

                    break;

                // Refresh result: builds a new adapter and sets the refresh and load-more
                // listeners each time.
                case 33:
                    final B2C_OrderListResultBean result2 = (B2C_OrderListResultBean) msg.obj;

                    if (result2.getItems() != null && result2.getItems().size() > 0) {
                        loadedCount += result2.getItems().size();

                        listView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);

                        // The adapter holds the activity through a WeakReference and gets the
                        // handler so it can post message 29.
                        adapter = new P_Center_B2C_OrderListAdapter(new WeakReference<android.content.Context>(P_Center_B2C_OrderList.this), handler);
                        adapter.setOrders(result2.getItems());

                        listView.setAdapter(adapter);

                        listView.refreshComplete();

                        listView.setOnRefreshListener(new Pull2Refresh_LoadMoreListView.OnRefreshListener() {
                            @Override
                            public void onRefresh() {

                                // Pulling down reloads from page 1 through refreshOrLoadMore.
                                refreshOrLoadMore(0);
                            }
                        });
                        listView.setOnLoadListener(new Pull2Refresh_LoadMoreListView.OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                refreshOrLoadMore(1);
                            }
                        });

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        });

                        // The same rule as for message 32: if the first page already holds every
                        // order, load-more is turned off.
                        if (loadedCount >= totalCount) {
                            listView.removeFooter();
                            listView.setCanLoadMore(false);
                        } else {
                            listView.restoreFooter();
                            listView.setCanLoadMore(true);
                        }
                    } else {
                        // No orders for this filter: the list is replaced by the empty-state
                        // layout.
                        listView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }

                    break;
            }


        }
    };

    /**
     * 确认收货
     */
    private void confirmReceipt(String orderNo) {
        Map<String, String> params = new HashMap<>();
        // The confirm endpoint identifies the order only by its number.
        params.put("ordernum", orderNo);

        String url = InterfaceURL.confirmOrderUrl;

        addToRequestQueue(new JsonBeanRequest(url, params, BaseBean.class, new Listener<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean) {
                // Result "1" means success and leads to message 30. Any other result sends 31, for
                // which the handler only dismisses the dialog.
                if (baseBean.getResult().equals("1")) {
                    Message msg = new Message();
                    msg.what = 30;
                    msg.obj = baseBean;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(31);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                System.out.println("fail");
            }
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_center_b2c_order_list);
        this.setHeaderName("我的订单", this, true);


        try {
            // The launching intent passes the starting status code under the "loadType" extra; any
            // exception here is ignored and leaves the filter as it was.
            this.statusFilter = this.getIntent().getStringExtra("loadType");
        } catch (Exception ignored) {
            ;
        }

        this.initViews();
        // The tabs are set here, but the first request is sent from onResume, which always follows
        // onCreate.
        this.updateTabs(this.statusFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases ButterKnife bindings held for this activity.
        ButterKnife.reset((Object) this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page session begun in onResume, under the same page name.
        MobclickAgent.onPageEnd("B2C订单列表");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("B2C订单列表");
        MobclickAgent.onResume(this);
        // Each return to the foreground reloads page 1 so the list reflects changes made
        // elsewhere; after the first load this runs without the dialog.
        pageIndex = 1;
        requestOrders(0);
    }

}
