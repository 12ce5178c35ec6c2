/*
 * Shows a paged product search result with sorting, a filter drawer and a search dialog. The
 * search map arrives in the launching intent, and onActivityCreated keeps a copy of it as
 * searchParams. Sort clicks and filter results rewrite params, reset pageNum to 1 and call
 * loadProducts(0). Each response goes to dataHandler as code 33 for a first page or 32 for a
 * further page. The handler fills or extends the adapter and compares loadedCount with totalCount
 * to decide whether more may load. The filter drawer is built only after a first page with
 * products, and it reports back through filterHandler.
 */
package com.bravavan._ui.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui._widget.Pull2Refresh_LoadMoreListView;
import com.bravavan._ui._widget.fab.mFloatingActionButton;
import com.bravavan._ui.home.b2b.SubOemContent;
import com.bravavan._ui.home.b2c.ProductDetails;
import com.bravavan._ui.product.adapter.ProductListAdapter;
import com.bravavan._ui.search.SearchFragment;
import com.bravavan._ui.search.SearchFragmentHelper;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.product.ProductListFilterCatBean;
import com.bravavan.jbean.product.SearchProductResultBean;
import com.bravavan.jbean.product.SolrFacetBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.SerializableMap;
import com.bravavan.utils.StringUtil;
import com.bravavan.utils.TT;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListFragment extends RootBaseFragment {

	DrawerLayout drawerLayout;
	Pull2Refresh_LoadMoreListView listView;
	LinearLayout noValueLayout;
	mFloatingActionButton customMadeButton;
	ImageView defaultSortBar;
	ImageView priceSortBar;
	ImageView sellSortBar;
	ImageView priceSortIcon;
	ImageView sellSortIcon;
	RelativeLayout priceSortLayout;
	RelativeLayout sellSortLayout;

	/**
	 * This is the live request map: sort keys, rows and pageNum are written into it before each
	 * request, and a filter confirm replaces it with a newly built map.
	 */
	Map<String, String> params;
	Map<String, String> searchParams;// 进入页面时的搜索条件，筛选条件叠加其上
	/**
	 * Together with isFilter in filterHandler, this decides whether confirming the filter drawer
	 * must reload the list.
	 */
	boolean filtered = false;// 列表当前是否经过筛选
	ProductListAdapter adapter;
	List<SolrFacetBean> attributesList;// 属性
	ProductListFilterCatBean filterCatBean;// 分类数据
	boolean drawerOpen = false;
	/**
	 * pageNum is 1-based. Every fresh load sets it back to 1, loadPage(1) advances it, and a
	 * failed next-page request steps it back.
	 */
	private int pageSize = 10;
	private int pageNum = 1;
	/**
	 * loadedCount is the running sum of product rows received since the last first-page load. Once
	 * it reaches totalCount, the footer is removed and load-more is switched off.
	 */
	int totalCount = 0;// 数据总条数
	int loadedCount = 0;// 已加载条数
	private String text = "";

	SearchFragmentHelper searchHelper;// 搜索对话框帮助类
	ProductList_Filter_Category filterCategory;// 筛选分类数据
	private SearchFragment searchFragment;// 搜索对话框

	ProductList_Filter_FragmentHelper filterHelper;// 筛选对话框帮助类

	public ProductListFragment() {
	}

	/**
	 * Supplies the helpers that the search dialog and filter drawer use. With the no-argument
	 * constructor, searchHelper and filterHelper stay null.
	 */
	@SuppressLint("ValidFragment")
    public ProductListFragment(SearchFragmentHelper searchHelper, ProductList_Filter_FragmentHelper filterHelper) {
	    this.searchHelper = searchHelper;
	    this.filterHelper = filterHelper;
    }

	// 界面初始化
	private void initViews() {
		try {
			// The keyword arrives URL-encoded, so it is decoded as UTF-8 before it becomes the
			// title. An empty or missing keyword leaves the title as it is in the layout.
			if(!StringUtil.isEmpty(params.get("keywords"))){
				((TextView) getActivity().findViewById(R.id.productlist_searchTitle)).setText(URLDecoder.decode(params.get("keywords"), "UTF-8"));
			}
        } catch (UnsupportedEncodingException e) {
	        e.printStackTrace();
        }
		
		// Locked closed, so a swipe cannot open the drawer. The app can still open it through
		// openDrawer in onTopClick, which happens only once filter data exists.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

			@Override
			public void onDrawerStateChanged(int arg0) {
			}

			@Override
			public void onDrawerSlide(View arg0, float arg1) {
			}

			// 抽屉已打开的时候
			@Override
			public void onDrawerOpened(View arg0) {
				System.out.println("打开");
				// handleBack reads drawerOpen to choose between closing the drawer and finishing
				// the activity.
				drawerOpen = true;
				customMadeButton.hide();
			}

			// 抽屉已关闭的时候
			@Override
			public void onDrawerClosed(View arg0) {
				System.out.println("关闭");
				drawerOpen = false;
				customMadeButton.show();
			}
		});
		//定制按钮点击事件
		customMadeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SubOemContent.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * 获取分页数据
	 * 
	 * @param pageMode
	 *            0代表初始化数据，1代表加载下一页数据
	 */
	private void loadProducts(final int pageMode) {
		// Only a first-page load shows the blocking dialog. Both the success and the error
		// callback dismiss it.
		if (pageMode == 0) {
			showLoadDialog();
		}

		// Both values are written into params on every call, so callers must set pageNum before
		// calling this method.
		params.put("rows", "" + pageSize);
		params.put("pageNum", "" + pageNum);

		System.out.println("参数------------->" + params);

		addToRequestQueue(new JsonBeanRequest<SearchProductResultBean>(InterfaceURL.searchUrl, params, SearchProductResultBean.class, new Response.Listener<SearchProductResultBean>() {

			@Override
			public void onResponse(SearchProductResultBean obj) {

				// attributesList is replaced on every response. The category data is taken from
				// the first response only, because filterCatBean is kept once it is set.
				attributesList = obj.getAttributesList();
				if (filterCatBean == null) {
					filterCatBean = new ProductListFilterCatBean();
					filterCatBean.setCatgoryList(obj.getCatgoryList());
				}
				// The count is turned into text and parsed back into an int. A value that is not
				// whole-number text throws NumberFormatException here.
				totalCount = Integer.parseInt(obj.getTotalCount() + "");
				dismissLoadDialog();

				Message message = new Message();
				if (pageMode == 0) {
					// Resetting loadedCount before the message is handled makes case 33 count from
					// zero. For example, with totalCount 25 and pageSize 10, the count goes 10,
					// 20, 25, and the third page switches load-more off.
					loadedCount = 0;
					message.what = 33;
					message.obj = obj;
					dataHandler.sendMessage(message);

				} else {
					message.what = 32;
					message.obj = obj;
					dataHandler.sendMessage(message);
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Logger.e(error.getMessage());
				dismissLoadDialog();
				if (pageMode == 1) {// 下一页加载失败：页码退回，结束加载状态
					// Stepping back means the next onLoadMore asks for the same page again.
					pageNum--;
					listView.loadMoreComplete();
				} else {
					// A failed first-page load only ends the pull-to-refresh state. The existing
					// adapter and counts are left unchanged.
					listView.refreshComplete();
				}
			}
		}));
	}

	Handler dataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 首次加载数据
			case 33:
				final SearchProductResultBean obj = (SearchProductResultBean) msg.obj;
				// A null or empty product list shows the no-result layout instead, leaving the
				// adapter, the list listeners and the filter drawer untouched.
				if (obj.getPrtList() != null && obj.getPrtList().size() > 0) {
					loadedCount += obj.getPrtList().size();
					listView.setVisibility(View.VISIBLE);
					noValueLayout.setVisibility(View.GONE);
					// Each first page builds a new adapter, which drops rows loaded from earlier
					// pages.
					adapter = new ProductListAdapter(getActivity(), obj.getPrtList(), R.layout.productlist_itemlayout);
					adapter.setItems(obj.getPrtList());
					listView.setAdapter(adapter);
					listView.refreshComplete();
					// 下拉刷新
					listView.setOnRefreshListener(new Pull2Refresh_LoadMoreListView.OnRefreshListener() {
						@Override
						public void onRefresh() {
							// The refresh and load-more listeners exist only after a first page
							// with products. Refresh restarts from page 1 with the current params,
							// so the active sort and filter are kept.
							loadPage(0);
						}
					});
					// 加载下一页
					listView.setOnLoadListener(new Pull2Refresh_LoadMoreListView.OnLoadMoreListener() {
						@Override
						public void onLoadMore() {
							loadPage(1);

						}
					});
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							Intent intent = new Intent(getActivity(), ProductDetails.class);
							Map<String, String> params = new HashMap<String, String>();
							// Positions are shifted by one, so list position 1 maps to index 0 of
							// the product list in obj, the first-page result captured above.
							params.put("prtId", obj.getPrtList().get(position - 1).getId());
							SerializableMap serializableMap = new SerializableMap();
							serializableMap.setMap(params);
							Bundle bundle = new Bundle();
							bundle.putSerializable("paramsMap", serializableMap);
							intent.putExtras(bundle);
							startActivity(intent);
						}
					});

					// This is the same end-of-data check as in case 32. When loadedCount is at or
					// above totalCount, the footer is removed and load-more is disabled.
					if (loadedCount >= totalCount) {
						listView.removeFooter();
						listView.setCanLoadMore(false);
					} else {
						listView.restoreFooter();
						listView.setCanLoadMore(true);
					}
					// 填充筛选数据
					filterHelper.removeFragments(getChildFragmentManager());
					if (filterCategory == null) {
						filterCategory = new ProductList_Filter_Category(filterHelper, filterCatBean);
					}
					filterHelper.replaceNormal(R.id.productlist_filterLeft, new ProductList_Filter_Normal(filterHelper, filterCatBean, attributesList, filterHandler, filterCategory),
							getChildFragmentManager());

				} else {
					listView.setVisibility(View.GONE);
					noValueLayout.setVisibility(View.VISIBLE);
				}
				break;
			// 下一页加载数据
			case 32:
				SearchProductResultBean obj1 = (SearchProductResultBean) msg.obj;
				// A further page is appended only if a first page has already created the adapter.
				// loadMoreComplete runs whether or not any rows arrived.
				if (adapter != null && obj1.getPrtList() != null && obj1.getPrtList().size() > 0) {
					loadedCount += obj1.getPrtList().size();
					adapter.addItems(obj1.getPrtList());
					adapter.notifyDataSetChanged();
				}
				listView.loadMoreComplete();
				Logger.e(loadedCount + "--" + totalCount);
				if (loadedCount >= totalCount) {
					listView.removeFooter();
					listView.setCanLoadMore(false);
				} else {
					listView.restoreFooter();
					listView.setCanLoadMore(true);
				}
				break;
			}
		}
	};

	/**
	 * 筛选处理的信息
	 */
	Handler filterHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				// Code 2 only closes the drawer. Code 1 closes it and may reload.
				drawerLayout.closeDrawers(); // 关闭右边的侧边语
				break;
			case 1:
				drawerLayout.closeDrawers(); // 关闭右边的侧边语
				boolean isFilter = msg.getData().getBoolean("isFilter");// 是否筛选了
				// Suppose a filter was active and the user confirms with none: isFilter is false
				// but filtered is true, so the list still reloads from the plain search. If
				// neither is set, no request is made.
				if (isFilter || filtered) {// 重新加载数据（清空已有筛选后确定也要重新加载）
					filtered = isFilter;
					SerializableMap map = (SerializableMap) msg.getData().get("paramsMap");
					// The filter's map goes on top of the search the screen opened with and the
					// current sort. Paging restarts at 1.
					Map<String, String> filterParams = new HashMap<String, String>(searchParams);
					// The current sort is carried over only if a sort click has written order. cur
					// is copied alongside it.
					if (params.containsKey("order")) {
						filterParams.put("order", params.get("order"));
						filterParams.put("cur", params.get("cur"));
					}
					// The filter map is put last, so any key it shares with the search or the sort
					// overrides them.
					filterParams.putAll(map.getMap());
					params = filterParams;
					System.out.println(params);
					pageNum = 1;
					loadProducts(0);
				}
				break;
			}
		}
	};

	// 右边抽屉显示筛选内容
	public void showFilter() {
		filterHelper.popBack(getChildFragmentManager());
	}

	// 根据当前情况返回上级Activity或上级视图
	public void handleBack() {
		// When the filter helper holds two or more fragments, back first steps back inside the
		// drawer through showFilter. Otherwise it closes an open drawer, and only when no drawer
		// is open does it finish the activity.
		if (filterHelper != null && filterHelper.getFragmentCount() >= 2) {
			// 非分类
			showFilter();
		} else {
			if (drawerOpen) {
				drawerLayout.closeDrawers(); // 关闭右边的侧边语
			} else {
				getActivity().finish();
			}

		}
	}

	/**
	 * 加载数据
	 * 
	 * @param pageMode
	 *            0为第一次加载，1为加载下一页
	 */
	public void loadPage(int pageMode) {
		switch (pageMode) {
		case 0:
			// Mode 0 restarts at page 1. Mode 1 advances pageNum before the request, and the error
			// callback undoes that step. Any other value does nothing.
			pageNum = 1;
			loadProducts(0);
			break;
		case 1:
			pageNum++;
			loadProducts(1);
			break;
		default:
			break;
		}
	}

	// 顶部栏点击事件
	public void onTopClick(View view) {
		switch (view.getId()) {
		case R.id.productlist_filter:// 筛选
			if (filterCategory == null) {// 还没有过商品数据，筛选抽屉未建立
				TT.showShort(getActivity(), "列表中无商品数据，无法筛选");
			} else {
				// This opens the drawer even though it is locked closed, because the lock only
				// blocks user swipes.
				drawerLayout.openDrawer(5);
			}
			break;
		case R.id.productlist_back:// 返回
			getActivity().finish();
			break;
		case R.id.productlist_searchview:// 搜索框
			// The search dialog fragment is created once and reused on later clicks.
			if (searchFragment == null) {
				searchFragment = new SearchFragment(searchHelper, false);
			}
			searchHelper.addFragment(R.id.productlist_searchview_layout, searchFragment, getFragmentManager());
			break;
		}
	}

	// 排序点击事件
	public void onSortClick(View view) {

		switch (view.getId()) {
		// 默认
		case R.id.productlist_sort_default:
			// Empty order and cur give the default sort. The tags are reset so that the next price
			// click sorts ascending and the next sales click sorts descending.
			params.put("order", "");
			params.put("cur", "");
			sellSortLayout.setTag("desc");
			priceSortLayout.setTag("asc");
			priceSortIcon.setVisibility(View.GONE);
			sellSortIcon.setVisibility(View.GONE);
			defaultSortBar.setVisibility(View.VISIBLE);
			priceSortBar.setVisibility(View.INVISIBLE);
			sellSortBar.setVisibility(View.INVISIBLE);
			break;

		// 价格
		case R.id.productlist_sort_price:
			// The layout's tag holds the direction this click applies, then flips it: a tag of
			// desc sorts descending and stores asc for the next click. The tag must be non-null
			// here.
			if (view.getTag().toString().equals("desc")) {
				priceSortIcon.setVisibility(View.VISIBLE);
				sellSortIcon.setVisibility(View.GONE);
				priceSortIcon.setImageResource(R.drawable.ic_bottome_arrows_small);
				params.put("cur", "prtPrice");
				params.put("order", "prtPrice desc");
				view.setTag("asc");
			} else {
				priceSortIcon.setVisibility(View.VISIBLE);
				sellSortIcon.setVisibility(View.GONE);
				priceSortIcon.setImageResource(R.drawable.ic_top_arrows_small);
				params.put("cur", "prtPrice");
				params.put("order", "prtPrice asc");
				view.setTag("desc");
			}
			// Choosing price resets the sales tag, so the next sales click starts descending.
			sellSortLayout.setTag("desc");
			defaultSortBar.setVisibility(View.INVISIBLE);
			priceSortBar.setVisibility(View.VISIBLE);
			sellSortBar.setVisibility(View.INVISIBLE);
			break;

		// 销量
		case R.id.productlist_sort_sell:
			if (view.getTag().toString().equals("desc")) {
				sellSortIcon.setVisibility(View.VISIBLE);
				priceSortIcon.setVisibility(View.GONE);
				sellSortIcon.setImageResource(R.drawable.ic_bottome_arrows_small);
				params.put("cur", "saleCount");
				params.put("order", "saleCount desc");
				view.setTag("asc");
			} else {
				sellSortIcon.setVisibility(View.VISIBLE);
				priceSortIcon.setVisibility(View.GONE);
				sellSortIcon.setImageResource(R.drawable.ic_top_arrows_small);
				params.put("cur", "saleCount");
				params.put("order", "saleCount asc");
				view.setTag("desc");
			}
			// Choosing sales resets the price tag, so the next price click starts descending.
			priceSortLayout.setTag("desc");
			defaultSortBar.setVisibility(View.INVISIBLE);
			priceSortBar.setVisibility(View.INVISIBLE);
			sellSortBar.setVisibility(View.VISIBLE);
			break;

		}
		// Every sort click, including a repeat of the current one, restarts at page 1 and reloads
		// behind the blocking dialog.
		pageNum = 1;
		loadProducts(0);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The launching intent must carry a SerializableMap under paramsMap. searchParams is
		// copied before any sort, paging or filter keys are added, so filters can later be layered
		// on the original search.
		SerializableMap serializableMap = (SerializableMap) getActivity().getIntent().getExtras().get("paramsMap");
		params = serializableMap.getMap();
		searchParams = new HashMap<String, String>(params);
		Logger.e(params.get("CN3"));
		initViews();
		loadProducts(0);
		listView.setButton(customMadeButton);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Views are injected here because onActivityCreated reads the bound fields, and the
		// injector needs this inflated view to find them.
		View view = inflater.inflate(R.layout.productlist_layout, container, false);

		//view绑定
		ButterKnife.inject(this, view);

		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page end here pairs with the page start in onResume, so analytics times this screen
		// only while it is visible.
		MobclickAgent.onPageEnd("商品列表");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("商品列表");
	}

}
