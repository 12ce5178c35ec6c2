/*
 * Shows one shop's products in a paged grid with a header row, plus a right-hand drawer of
 * two-level categories that filters the grid. loadProducts sends the intent's parameter map with
 * category, page and sort keys; its callbacks post a message to handler, which on the UI thread
 * replaces the product list, appends a page, or shows the server's error text. The first
 * successful reply also titles the screen with the shop name and builds the category tree.
 * Scrolling to the grid's end fetches the next page, and picking a category restarts at page one.
 */
package com.bravavan._ui.home.b2c;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui._widget.GridViewWithHeaderAndFooter;
import com.bravavan._ui.home.b2c.adapter.BrandExpandListAdapter;
import com.bravavan._ui.home.b2c.adapter.BrandGridViewAdapter;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.product.PrtEntitySearchExtBean;
import com.bravavan.jbean.product.ShopFrontCatgoyr;
import com.bravavan.jbean.product.ShopProductListResultBean;
import com.bravavan.jbean.product.ShopSupplier;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.SerializableMap;
import com.bravavan.utils.TT;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商铺首页
 */
public class Brand_Main extends RootbaseFragmentActivity implements View.OnClickListener {
    GridViewWithHeaderAndFooter gridView;
    ExpandableListView categoryList;
    DrawerLayout drawerLayout;
    TextView brandCategory;

    BrandGridViewAdapter gridAdapter;
    BrandExpandListAdapter expandAdapter;

    /**
     * Read from the intent extra "cat" (default 0); a value of 1 opens the category drawer as soon
     * as the categories are first shown.
     */
    private int initialCategory;
    private View headerView;

    /**
     * Backing rows for the grid: the products fetched so far, followed by one null placeholder
     * whenever more pages remain on the server.
     */
    List<PrtEntitySearchExtBean> products = new ArrayList<>();
    /**
     * The parameter map passed in the intent; loadProducts writes CI, pageindex, pagesize and
     * order into it on every call, overwriting the previous request's values.
     */
    private Map<String, String> params;

    List<ShopFrontCatgoyr> categories;
    ShopSupplier shop;

    /**
     * Cleared by the first successful first-page reply, so the shop title and the category tree
     * are built once even though later category picks also produce first-page replies.
     */
    boolean firstLoad = true;
    /**
     * Set once loadedCount reaches totalCount; while it is true the scroll listener stops asking
     * for pages.
     */
    boolean allLoaded = false;

    /**
     * Number of products fetched so far under the current category, compared against the server's
     * total.
     */
    int loadedCount;
    int totalCount;
    int pageIndex = 1;
    /**
     * Footer status saved just before it is switched to loading, so a failed next-page request can
     * put it back.
     */
    private int footerStatusBeforeLoad;

    /**
     * -1 in both means no child category is picked, and selectedCatId is then empty.
     */
    int selectedGroup = -1;
    int selectedChild = -1;
    String selectedCatId = "";

    /**
     * Receives the results posted by loadProducts' callbacks on the looper of the thread that
     * created the activity, and closes the load dialog for every message. 147 is a first page, 146
     * a further page, 149 a server-side failure.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            dismissLoadDialog();
            switch (msg.what) {
                case 147:
                    ShopProductListResultBean result = (ShopProductListResultBean) msg.obj;
                    List<PrtEntitySearchExtBean> productList = result.getPrtList();
                    totalCount = result.getTotal();
                    if (firstLoad) {
                        firstLoad = false;
                        shop = result.getShop();
                        setHeaderName(shop.getsShopName(), Brand_Main.this, true);
                        categories = result.getCategory();
                        if (categories != null) {
                            // Level-1 categories become the drawer's groups; level-2 categories
                            // are attached below the group whose id matches their pId, and any
                            // other level is dropped.
                            List<ShopFrontCatgoyr> groups = new ArrayList<>();
                            for (ShopFrontCatgoyr category : categories) {
                                if (category.getCatLevel() == 1) {
                                    groups.add(category);
                                }
                            }

                            //所有2级分类
                            for (int i = 0; i < groups.size(); i++) {
                                List<ShopFrontCatgoyr> childs = new ArrayList<>();
                                for (ShopFrontCatgoyr category : categories) {
                                    // The full list is scanned once per group, so a level-2
                                    // category whose pId matches no group never appears.
                                    if (category.getpId().equals(groups.get(i).getId()) && category.getCatLevel() == 2) {
                                        childs.add(category);
                                    }
                                }
                                groups.get(i).setChildCat(childs);
                            }
                            showCategories(groups);
                        }
                    }
                    // A first-page reply resets the count to this page's size instead of adding to
                    // it.
                    loadedCount = productList.size();
                    // The whole list is replaced because this reply starts either the first load
                    // or a new category.
                    products.clear();
                    products.addAll(productList);
                    // With a total of 25 and pages of 10, the count goes 10, 20, 25; the first two
                    // leave a null placeholder row and keep load-more on, the third sets
                    // allLoaded.
                    if (loadedCount >= totalCount) {
                        allLoaded = true;
                        gridAdapter.setLoadMore(false);
                    } else {
                        allLoaded = false;
                        products.add(null);
                        gridAdapter.setLoadMore(true);
                    }
                    // Scrolls back to the top since the rows have just been replaced.
                    gridView.smoothScrollToPosition(0);
                    gridAdapter.notifyDataSetChanged();
                    gridView.setVisibility(View.VISIBLE);
                    break;
                case 146:
                    List<PrtEntitySearchExtBean> pResult = ((ShopProductListResultBean) msg.obj).getPrtList();
                    // Drops the trailing null placeholder left by the previous reply before the
                    // new page is appended; a new placeholder is added below if pages still
                    // remain.
                    products.remove(products.size() - 1);
                    loadedCount += pResult.size();
                    products.addAll(pResult);
                    if (loadedCount >= totalCount) {
                        allLoaded = true;
                        gridAdapter.setLoadMore(false);
                    } else {
                        products.add(null);
                        gridAdapter.setLoadMore(true);
                    }
                    gridAdapter.notifyDataSetChanged();
                    gridView.setVisibility(View.VISIBLE);
                    break;
                // Shows the server's message and hides the grid; the product list itself is left
                // as it was.
                case 149:
                    TT.showShort(Brand_Main.this, msg.obj.toString());
                    gridView.setVisibility(View.GONE);
                    break;
            }
        }

        ;
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand_main);
        // The intent must carry a SerializableMap under "paramsMap"; its map becomes params for
        // every product request.
        SerializableMap map = (SerializableMap) getIntent().getExtras().get("paramsMap");
        params = map.getMap();
        initialCategory = getIntent().getIntExtra("cat", 0);
        // Must run before any bound view is touched, since gridView, categoryList, drawerLayout
        // and brandCategory stay null until then.
        ButterKnife.inject(this);
        setHeaderName("商铺首页", this, true);
        brandCategory.setOnClickListener(this);

        headerView = LayoutInflater.from(this).inflate(R.layout.brand_header, null);
        gridView.addHeaderView(headerView);

        gridAdapter = new BrandGridViewAdapter(this, products, R.layout.brand_grid_item);
        gridView.setAdapter(gridAdapter);

        // Loads page one with no category picked; the reply to this call is the one that builds
        // the title and the categories.
        loadProducts(selectedCatId, pageIndex, 1);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Taps at positions 0 and 1 are ignored, and position minus two indexes products,
                // so tapping position 5 opens products.get(3). The product id is passed to
                // ProductDetails as prtId inside a SerializableMap.
                if (position >= 2) {
                    Intent intent = new Intent(Brand_Main.this, ProductDetails.class);
                    Map<String, String> params = new HashMap<>();
                    params.put("prtId", products.get(position - 2).getId());
                    SerializableMap map = new SerializableMap();
                    map.setMap(params);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("paramsMap", map);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling stops with the last row in view and pages remain.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == (view.getCount() - 1) && !allLoaded) {
                        // footer status 2: loading
                        if (gridAdapter.getFooter().getStatus() != 2) {
                            // Checking for status 2 keeps a second request from starting while one
                            // is in flight; the old status is stored first so a failure can
                            // restore it.
                            footerStatusBeforeLoad = gridAdapter.getFooter().getStatus();
                            gridAdapter.setFooterStatus(2);
                            // The field is advanced before the request and the error listener
                            // steps it back, so a failed page is asked for again on the next
                            // scroll to the end.
                            pageIndex++;
                            loadProducts(selectedCatId, pageIndex, 2);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Fills the drawer from the group list built on the first load; the child listener keeps the
     * same list to turn a picked child into its category id.
     */
    final void showCategories(final List<ShopFrontCatgoyr> list) {
        expandAdapter = new BrandExpandListAdapter(this, list);
        categoryList.setAdapter(expandAdapter);
        categoryList
                .setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
        categoryList
                .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent,
                                                View v, int groupPosition, long id) {
                        // Refreshes the rows, then returns false so the list still expands or
                        // collapses the group itself.
                        expandAdapter.notifyDataSetChanged();
                        return false;
                    }
                });
        categoryList
                .setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent,
                                                View v, int groupPosition, int childPosition,
                                                long id) {
                        // clicking the selected child again clears the selection
                        if (childPosition != selectedChild || groupPosition != selectedGroup) {
                            selectedChild = childPosition;
                            selectedGroup = groupPosition;
                            // A different child, even in another group, replaces the selection,
                            // and its id stays the filter for later pages too.
                            selectedCatId = list.get(groupPosition).getChildCat().get(childPosition).getId();
                        } else {
                            selectedChild = -1;
                            selectedGroup = -1;
                            selectedCatId = "";
                        }
                        expandAdapter.setSelected(selectedGroup, selectedChild);
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                        // Restarts at page one with the new filter; the reply arrives as a first
                        // page and replaces the grid.
                        pageIndex = 1;
                        loadProducts(selectedCatId, pageIndex, 1);
                        expandAdapter.notifyDataSetChanged();
                        return false;
                    }
                });
        // Runs only once categories exist, so the drawer opens after the first successful load
        // rather than in onCreate.
        if (initialCategory == 1) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * loadType 1: first page, 2: next page
     */
    public void loadProducts(String catId, final int pageIndex, final int loadType) {
        // Only first-page loads show the blocking dialog; next-page loads rely on the footer
        // status set by the scroll listener instead.
        if (loadType == 1) {
            showLoadDialog();
        }
        String url = InterfaceURL.shopProductListUrl;
        params.put("CI", catId);
        // The pageIndex parameter shadows the field, and every caller in this class passes the
        // field's current value.
        params.put("pageindex", "" + pageIndex);
        params.put("pagesize", "10");
        params.put("order", "saleCount asc");
        JsonBeanRequest<ShopProductListResultBean> request = new JsonBeanRequest<ShopProductListResultBean>(url, params,
                ShopProductListResultBean.class,
                new com.android.volley.Response.Listener<ShopProductListResultBean>() {
                    @Override
                    public void onResponse(ShopProductListResultBean arg0) {
                        // A result of "1" counts as success and the load type picks the message
                        // code; any other result sends 149 with the server's msg.
                        if (arg0.getResult().equals("1")) {
                            Message msg = new Message();
                            if (loadType == 1) {
                                msg.what = 147;
                            } else if (loadType == 2) {
                                msg.what = 146;
                            }
                            msg.obj = arg0;
                            handler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 149;
                            msg.obj = arg0.getMsg();
                            handler.sendMessage(msg);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                // Network errors close the dialog here, since no message reaches the handler. For
                // a next page the field pageIndex is stepped back and the footer returns to its
                // saved status; a failed first page leaves the grid unchanged.
                dismissLoadDialog();
                if (loadType == 2) {
                    Brand_Main.this.pageIndex--;
                    gridAdapter.setFooterStatus(footerStatusBeforeLoad);
                }
            }
        });
        addToRequestQueue(request);
    }

    @Override
    public void onClick(View v) {
        // header_back closes the screen; brand_category opens the right-hand drawer or closes it
        // if open.
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.brand_category:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the injected views once the activity is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page tracking ends under the same name that onResume starts it with, keeping the two
        // calls paired.
        MobclickAgent.onPageEnd("商铺首页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("商铺首页");
        MobclickAgent.onResume(this);
    }
}
