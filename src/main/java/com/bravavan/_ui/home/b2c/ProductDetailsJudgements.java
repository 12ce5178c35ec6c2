/*
 * Lists a product's reviews in a pull-to-refresh list that fetches five at a time. loadJudgements
 * requests the page held in pageIndex for the intent's prtId; its callbacks post a message to
 * handler, which replaces the rows on a first page, appends them on a later one, and turns off
 * loading more once every review is in. The refresh and load-more listeners set pageIndex before
 * each call, and a network error on a later page steps it back.
 */
package com.bravavan._ui.home.b2c;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui._widget.Pull2Refresh_LoadMoreListView;
import com.bravavan._ui.home.b2c.adapter.CommentListAdapter;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.product.productdetails.JudgementListResultBean;
import com.bravavan.jbean.product.productdetails.VPrtJudgementImg;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情-全部评价
 */
public class ProductDetailsJudgements extends RootbaseFragmentActivity
        implements View.OnClickListener {
    Pull2Refresh_LoadMoreListView listView;

    CommentListAdapter adapter;

    /**
     * Rows shown by adapter; a first page clears them and later pages append.
     */
    List<VPrtJudgementImg> judgements = new ArrayList<>();
    private String prtId;
    /**
     * Page sent by the next request; callers must set it before loadJudgements, which reads the
     * field rather than taking it as an argument.
     */
    int pageIndex = 1;
    int loadedCount;
    int totalCount;

    /**
     * Codes: 1 first page, 2 later page, 3 server-side failure, which removes the footer and stops
     * further loading.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            dismissLoadDialog();
            switch (msg.what) {
                case 1:
                    JudgementListResultBean jResult =(JudgementListResultBean)msg.obj;
                    totalCount = jResult.getTotal();
                    loadedCount = jResult.getProductJudgements().size();
                    judgements.clear();
                    judgements.addAll(jResult.getProductJudgements());
                    // Setting the adapter again after the rows are replaced redraws the list from
                    // the new data.
                    listView.setAdapter(adapter);
                    listView.refreshComplete();
                    // With 12 reviews, loadedCount goes 5, 10, 12; the footer stays after the
                    // first two pages and is removed once 12 reaches the total.
                    if (loadedCount>=totalCount) {
                        listView.removeFooter();
                        listView.setCanLoadMore(false);
                    } else {
                        listView.restoreFooter();
                        listView.setCanLoadMore(true);
                    }
                    break;
                case 2:
                    JudgementListResultBean jResult2 =(JudgementListResultBean)msg.obj;
                    List<VPrtJudgementImg> judgementList = jResult2.getProductJudgements();
                    // Adds to the running count instead of resetting it, since these rows are
                    // appended.
                    loadedCount += judgementList.size();
                    judgements.addAll(judgementList);
                    adapter.notifyDataSetChanged();
                    listView.loadMoreComplete();
                    if (loadedCount>=totalCount) {
                        listView.removeFooter();
                        listView.setCanLoadMore(false);
                    } else {
                        listView.restoreFooter();
                        listView.setCanLoadMore(true);
                    }
                    break;
                case 3:
                    listView.removeFooter();
                    listView.setCanLoadMore(false);
                    break;
            }
        };
    };

    /**
     * loadType 0: first page, otherwise next page
     */
    final void loadJudgements(final int loadType){
        String url = InterfaceURL.judgementListUrl;
        Map<String,String> params = new HashMap<>();
        params.put("prtId",prtId);
        // Pages of five; the server's total decides when paging stops.
        params.put("pageSize","5");
        params.put("pageIndex",pageIndex+"");
        JsonBeanRequest<JudgementListResultBean> request = new JsonBeanRequest<JudgementListResultBean>(url,params,
                JudgementListResultBean.class,
                new Response.Listener<JudgementListResultBean>() {
                    @Override
                    public void onResponse(JudgementListResultBean arg0) {
                        // Result "1" counts as success; loadType 0 maps to message 1 and any other
                        // value to 2.
                        if(arg0.getResult().equals("1")){
                            Message msg = new Message();
                            if(loadType == 0){
                                msg.what = 1;
                            }else{
                                msg.what = 2;
                            }

                            msg.obj =arg0;
                            handler.sendMessage(msg);
                        }else{
                            Message msg = new Message();
                            msg.what = 3;
                            msg.obj =arg0.getMsg();
                            handler.sendMessage(msg);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                // Network errors skip the handler, so the dialog and the list's refresh or
                // load-more state are finished here; for a later page pageIndex is stepped back so
                // the next load-more asks for the same page.
                dismissLoadDialog();
                if (loadType == 0) {
                    listView.refreshComplete();
                } else {
                    pageIndex--;
                    listView.loadMoreComplete();
                }
            }
        });
        addToRequestQueue(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_details_judgements);
        setHeaderName("评价详情",this,true);
        ButterKnife.inject(this);

        // The product id arrives as a plain string extra "prtId" and is sent with every page
        // request.
        prtId =getIntent().getStringExtra("prtId");

        adapter = new CommentListAdapter(getApplicationContext(), judgements,R.layout.judgement_item);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new Pull2Refresh_LoadMoreListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to page one, and the reply replaces all rows.
                pageIndex = 1;
                loadJudgements(0);
            }
        });
        listView.setOnLoadListener(new Pull2Refresh_LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request; a failed request undoes it in the error listener.
                pageIndex++;
                loadJudgements(1);
            }
        });
        // The initial load takes the same first-page path as a pull refresh.
        loadJudgements(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page tracking ends under the same name that onResume starts it with, keeping the calls
        // paired.
        MobclickAgent.onPageEnd("商品详情-查看评价");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("商品详情-查看评价");
        MobclickAgent.onResume(this);
    }
}
