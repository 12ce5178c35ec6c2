/*
 * Shows a paged list of enquiries fetched ten at a time, with pull-to-refresh and load-more.
 * requestEnquiries(0) fetches page one and any other mode fetches the next page; the Volley
 * callbacks only turn the outcome into a message code, and the handler applies it: 155 replaces
 * the list through showEnquiries, 154 appends through appendEnquiries, 156 shows the empty panel,
 * and 255 either rolls back a failed page or shows the network-error panel. pageIndex, loadedCount
 * and totalCount are shared by these steps and decide whether more pages can be loaded.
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui._widget.Pull2Refresh_LoadMoreListView;
import com.bravavan._ui.p_center.b2b.adapter.EnquiryListAdapter;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.b2border.InquiryListJsonBean;
import com.bravavan.jbean.b2border.InquiryListResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P_Center_B2B_EnquiryList extends RootBaseFragment implements View.OnClickListener {

    Pull2Refresh_LoadMoreListView enquiryListView;
    LinearLayout noValueLayout;

    LinearLayout netExceptionLayout;

    /**
     * Items received since the last page-one load; compared with totalCount to decide whether the
     * load-more footer stays.
     */
    int loadedCount;
    int totalCount;
    /**
     * One-based page of the latest request; raised before a next-page request and lowered again if
     * that request fails.
     */
    private int pageIndex = 1;

    private EnquiryListAdapter adapter;

    /**
     * A Handler built without a Looper uses the constructing thread's Looper, so view changes from
     * network callbacks run there; each message first dismisses the dialog requestEnquiries
     * showed.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            dismissLoadDialog();
            switch (msg.what) {
                case 255:
                    if (adapter != null && enquiryListView.getVisibility() == View.VISIBLE) {
                        // Keep the shown items and end whichever loading state was started.
                        if (pageIndex > 1) {
                            // A failed next-page load arrives with pageIndex above 1, and undoing
                            // the increment makes the retry ask for the same page: page 3 fails,
                            // pageIndex returns to 2, and the next load-more requests 3 again.
                            pageIndex--;
                            enquiryListView.loadMoreComplete();
                        } else {
                            enquiryListView.refreshComplete();
                        }
                        break;
                    }
                    // Reached when nothing is shown yet, such as a failed first load, so the
                    // network-error panel replaces the list.
                    enquiryListView.setVisibility(View.GONE);
                    netExceptionLayout.setVisibility(View.VISIBLE);
                    noValueLayout.setVisibility(View.GONE);
                    break;
                case 155:
                    InquiryListResultBean returnBean = (InquiryListResultBean) msg.obj;
                    // Page one resets both counts, e.g. a total of 23 with 10 items gives
                    // loadedCount 10, so load-more stays enabled.
                    totalCount = returnBean.getTotal();
                    loadedCount = returnBean.getCtems().size();
                    showEnquiries(returnBean.getCtems());
                    break;
                case 154:
                    InquiryListResultBean moreData = (InquiryListResultBean) msg.obj;
                    List<InquiryListJsonBean> moreList = moreData.getCtems();
                    // Counts accumulate: after pages of 10, 10 and 3, loadedCount reaches 23 and
                    // appendEnquiries removes the footer.
                    loadedCount += moreList.size();
                    appendEnquiries(moreList);
                    break;
                case 156:
                    enquiryListView.setVisibility(View.GONE);
                    // Any result other than "1" hides the list, even when it came from a next-page
                    // request.
                    noValueLayout.setVisibility(View.VISIBLE);
                    netExceptionLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    private void requestEnquiries(final int mode) {
        // Mode 0 restarts from page one, for the first load or a refresh; every other mode
        // advances one page, sent with a fixed page size of 10.
        if (mode == 0) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        showLoadDialog();
        Map<String, String> inquiryMap = new HashMap<String, String>();
        inquiryMap.put("pagesize", "10");
        inquiryMap.put("pageindex", "" + pageIndex);
        String inquiryUrl = InterfaceURL.inquiryListUrl;
        addToRequestQueue(new JsonBeanRequest<InquiryListResultBean>(inquiryUrl, inquiryMap, InquiryListResultBean.class, new Response.Listener<InquiryListResultBean>() {
            @Override
            public void onResponse(InquiryListResultBean arg0) {
                // Only a result of "1" counts as success; the mode then picks whether the handler
                // replaces or appends.
                if (arg0.getResult().equals("1")) {
                    Message msg = new Message();
                    if (mode == 0) {
                        msg.what = 155;
                    } else {
                        msg.what = 154;
                    }
                    msg.obj = arg0;
                    handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 156;
                    msg.obj = arg0;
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
        }));
    }

    private void showEnquiries(final List<InquiryListJsonBean> list) {
        if (list != null && list.size() > 0) {
            enquiryListView.setVisibility(View.VISIBLE);
            noValueLayout.setVisibility(View.GONE);
            netExceptionLayout.setVisibility(View.GONE);
            // The refresh, load-more and item-click listeners are set again on every non-empty
            // page-one result.
            enquiryListView.setOnRefreshListener(new Pull2Refresh_LoadMoreListView.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    requestEnquiries(0);
                }
            });
            enquiryListView.setOnLoadListener(new Pull2Refresh_LoadMoreListView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    requestEnquiries(1);
                }
            });
            enquiryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), P_Center_B2B_Enquiry_Detail.class);
                    // Click positions run one ahead of indices in list, so position minus one
                    // picks the clicked enquiry; the list read is the one passed to this
                    // showEnquiries call.
                    intent.putExtra("inquiryid", list.get(position - 1).getInquiryid());
                    getActivity().startActivity(intent);
                }
            });
            // The adapter is built once and reused, so a refresh only swaps its data and notifies
            // the list.
            if (adapter == null) {
                adapter = new EnquiryListAdapter(getActivity(), list, R.layout.item_b2b_enquiry_list);
                adapter.setInquiries(list);
                enquiryListView.setAdapter(adapter);
            } else {
                adapter.setInquiries(list);
                adapter.notifyDataSetChanged();
            }
            enquiryListView.refreshComplete();
            // Once loadedCount reaches totalCount the footer is removed and load-more disabled;
            // otherwise both are restored, e.g. 10 of 23 keeps them.
            if (loadedCount >= totalCount) {
                enquiryListView.removeFooter();
                enquiryListView.setCanLoadMore(false);//不可上拉
            } else {
                enquiryListView.restoreFooter();
                enquiryListView.setCanLoadMore(true);//可上拉
            }
        } else {
            // A null or empty page one shows the empty panel instead of the list.
            enquiryListView.setVisibility(View.GONE);
            noValueLayout.setVisibility(View.VISIBLE);
            netExceptionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a further page to the existing adapter; without an adapter the items are dropped,
     * but the load-more state is still ended and the footer rule applied.
     */
    final void appendEnquiries(List<InquiryListJsonBean> list) {
        if (adapter != null) {
            adapter.addInquiries(list);
            adapter.notifyDataSetChanged();
        }
        enquiryListView.loadMoreComplete();
        if (loadedCount >= totalCount) {
            enquiryListView.removeFooter();
            enquiryListView.setCanLoadMore(false);//不可上拉
        } else {
            enquiryListView.restoreFooter();
            enquiryListView.setCanLoadMore(true);//可上拉
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load runs once the host activity exists; the views it touches were already bound
        // in onCreateView.
        requestEnquiries(0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_header_back:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.p_center_b2b_enquiry_list, null);
        // Fields are bound here, before onActivityCreated starts the first request, so the handler
        // finds them set when messages arrive.
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page analytics end here and start in onResume under the same page name, pairing each
        // visit.
        MobclickAgent.onPageEnd("询价单列表"); //统计页面
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("询价单列表"); //统计页面
    }

}
