/*
 * Lists fast-enquiry entries from oemListUrl ten at a time. loadPage sends a Volley request, and
 * its callbacks post coded messages to handler. The handler routes each result to showItems for a
 * first page, to appendItems for a later one, or to the empty or network-error layout. The handler
 * sets totalCount and loadedCount, and comparing them decides whether the list keeps its load-more
 * footer. The first load starts in onActivityCreated, and pull-to-refresh and load-more then call
 * loadPage again.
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
import com.bravavan._ui.p_center.b2b.adapter.OemListAdapter;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.b2border.CmallOem;
import com.bravavan.jbean.b2border.OemListResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P_Center_B2B_OemList extends RootBaseFragment implements View.OnClickListener {

	Pull2Refresh_LoadMoreListView listView;
	LinearLayout netExceptionLayout;
	LinearLayout noValueLayout;
	private OemListAdapter adapter;
	/**
	 * The 1-based index of the last page requested.
	 */
	private int pageIndex = 1;
	/**
	 * totalCount is taken only from a first-page response. loadedCount is the number of rows
	 * received since then.
	 */
	int totalCount;
	int loadedCount;
	/**
	 * Runs on the looper of the thread that constructs the fragment. The load dialog is dismissed
	 * for every message code.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoadDialog();
			switch (msg.what) {
			case 170: { // next page loaded
				OemListResultBean oemListResultBean = (OemListResultBean) msg.obj;
				List<CmallOem> list = oemListResultBean.getItems();
				// The count is raised before appendItems, so its footer check sees the new total.
				loadedCount = loadedCount + list.size();
				appendItems(list);
				break;
			}
			case 171: { // first page loaded
				OemListResultBean oemListResultBean = (OemListResultBean) msg.obj;
				totalCount = oemListResultBean.getTotal();
				List<CmallOem> list = oemListResultBean.getItems();
				// A first page resets the running count, which also covers pull-to-refresh.
				loadedCount = list.size();
				showItems((List<CmallOem>) oemListResultBean.getItems());
				break;
			}
			case 172: { // request answered with a failure result
				listView.setVisibility(View.GONE);
				noValueLayout.setVisibility(View.VISIBLE);
				netExceptionLayout.setVisibility(View.GONE);
				break;
			}
			case 255: { // network error
				listView.refreshComplete();
				listView.loadMoreComplete();
				listView.setVisibility(View.GONE);
				netExceptionLayout.setVisibility(View.VISIBLE);
				noValueLayout.setVisibility(View.GONE);
				break;
			}
			}
		}
	};
	

	/**
	 * requestType 0 restarts at page 1, and any other value moves one page on. For example, after
	 * the first page a load-more sends pagesize 10 with pageindex 2.
	 */
	private void loadPage(final int requestType) {
		if (requestType == 0)
			pageIndex = 1;
		else
			pageIndex = pageIndex + 1;
		Map<String, String> m = new HashMap();
		m.put("pagesize", "10");
		m.put("pageindex", "" + pageIndex);
		String url = InterfaceURL.oemListUrl;
		addToRequestQueue(new JsonBeanRequest(url, m, OemListResultBean.class, new Response.Listener<OemListResultBean>(){

			@Override
			public void onResponse(OemListResultBean oemListResultBean) {
				// A result of "1" counts as success. requestType then picks message 171 for a
				// first page or 170 for a later one.
				if (oemListResultBean.getResult().equals("1")) {
					Message localMessage = new Message();
					if (requestType == 0)
						localMessage.what = 171;
					else {
						localMessage.what = 170;
					}
					localMessage.obj = oemListResultBean;
					handler.sendMessage(localMessage);
				} else {
					Message localMessage = new Message();
					localMessage.what = 172;
					localMessage.obj = oemListResultBean;
					handler.sendMessage(localMessage);
				}
			}
		}, new Response.ErrorListener(){

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				Message localMessage = new Message();
				localMessage.what = 255;
				// The error text travels as obj, but the 255 branch does not read it.
				localMessage.obj = volleyError.getMessage();
				handler.sendMessage(localMessage);
			}
		}));
	}
	
	/**
	 * A null or empty list shows the no-value layout. Otherwise the refresh, load-more and
	 * item-click listeners are set again on every first page.
	 */
	private void showItems(final List<CmallOem> items) {
		if ((items != null) && (items.size() > 0)) {
			listView.setVisibility(View.VISIBLE);
			noValueLayout.setVisibility(View.GONE);
			netExceptionLayout.setVisibility(View.GONE);
			listView.setOnRefreshListener(new Pull2Refresh_LoadMoreListView.OnRefreshListener() {
				@Override
				public void onRefresh() {
					loadPage(0);
				}
			});
			listView.setOnLoadListener(new Pull2Refresh_LoadMoreListView.OnLoadMoreListener(){

				@Override
				public void onLoadMore() {
					loadPage(1);
				}
			});
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> adapterView,View view, int position, long id) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), P_Center_B2B_Oem_Detail.class);
					// The entry's id goes to the detail screen as "oemid". It is taken from the
					// list captured here, one row back from the clicked position.
					intent.putExtra("oemid", ((CmallOem) items.get(position-1)).getOemId().toString());
					getActivity().startActivity(intent);
				}
			});
			// The adapter is built once, and later refreshes only swap its contents.
			if (adapter == null) {
				adapter = new OemListAdapter(getActivity(), items, R.layout.p_center_b2b_fast_enquiry_item,handler);
				adapter.setOems(items);
				listView.setAdapter(adapter);
			} else {
				adapter.setOems(items);
				adapter.notifyDataSetChanged();
			}
			listView.refreshComplete();
			// For example, with totalCount 25, a first page of 10 keeps load-more on. After two
			// more pages loadedCount reaches 25, and the footer is removed.
			if (loadedCount >= totalCount) {
				listView.removeFooter();
				listView.setCanLoadMore(false);
			} else {
				listView.restoreFooter();
				listView.setCanLoadMore(true);
			}
		} else {
			listView.setVisibility(View.GONE);
			noValueLayout.setVisibility(View.VISIBLE);
			netExceptionLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Without an adapter the rows are dropped, but the load-more indicator is still ended and the
	 * footer is re-evaluated.
	 */
	final void appendItems(final List<CmallOem> items) {
		if (adapter != null) {
			adapter.addOems(items);
			adapter.notifyDataSetChanged();
		}
		listView.loadMoreComplete();
		if (loadedCount >= totalCount) {
			listView.removeFooter();
			listView.setCanLoadMore(false);
		} else {
			listView.restoreFooter();
			listView.setCanLoadMore(true);
		}
	}

	@Override
	public void onActivityCreated(Bundle paramBundle) {
		super.onActivityCreated(paramBundle);
		loadPage(0);
	}

	@Override
	public void onAttach(Activity paramActivity) {
		super.onAttach(paramActivity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup paramViewGroup, Bundle savedInstanceState) {
		// Inflated without a parent. ButterKnife then binds the fields to this view.
		View localView = layoutInflater.inflate(R.layout.p_center_b2b_fast_enquiry,null);
		ButterKnife.inject(this,localView);
		return localView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the Umeng page timing under the same name that onResume starts.
		MobclickAgent.onPageEnd("快速询价单列表");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("快速询价单列表");
	}
	

}
