/*
 * Lists product categories as groups with child entries and turns a tap on a child into a search
 * request. Tapping a child marks it in the adapter and sends a request with CN3 set to that
 * child's value. When the result arrives, it is broadcast with what = "1" and the same CN3.
 * Failures are only logged. Back pops this screen through the shared helper. As in the attribute
 * screen, the views are injected in onCreateView and the list is filled in onActivityCreated.
 */
package com.bravavan._ui.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.product.adapter.ProductList_Filter_CategoryAdapter;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.product.ProductListFilterCatBean;
import com.bravavan.jbean.product.SearchProductResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ProductList_Filter_Category extends RootBaseFragment {
    ExpandableListView listView;
    ProductList_Filter_CategoryAdapter adapter;
    ProductList_Filter_FragmentHelper helper;
    /**
     * The group and child structure of categories; the value of each child is what gets sent as
     * CN3.
     */
    ProductListFilterCatBean catBean;

    public ProductList_Filter_Category() {

    }

    @SuppressLint("ValidFragment")
    public ProductList_Filter_Category(ProductList_Filter_FragmentHelper helper, ProductListFilterCatBean catBean) {
        this.helper = helper;
        this.catBean = catBean;
    }

    private void initList() {
        if (catBean == null) return;
        // The adapter gets the activity through a weak reference and null for its second argument;
        // it reads its groups and children from catBean.
        adapter = new ProductList_Filter_CategoryAdapter(new WeakReference<>(getActivity()), null);
        adapter.setFilterCatBean(catBean);
        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);    //隐藏自带箭头
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The tapped child is marked before the request starts, so the highlight appears
                // while the search is still running.
                adapter.selectPosition(groupPosition, childPosition);
                // Group index, then child index, then the child's value. For example, group 0,
                // child 2 sends the value of the third child in the first group.
                loadAttributes(catBean.getCatgoryList().get(groupPosition).getCatgorysBeans().get(childPosition).getValue());
                // Returning false reports the child click as not handled by this listener.
                return false;
            }
        });
    }

    /**
     * Sends a search for the given category and rebroadcasts the parsed result. Each tap sends its
     * own request, and cn3 is final so the callback can put it in the intent.
     */
    private void loadAttributes(final String cn3) {
        Map<String, String> params = new HashMap<>();
        params.put("CN3", cn3);
        Logger.e("getAttributeByCategory CN3 = " + cn3);
        JsonBeanRequest<SearchProductResultBean> request = new JsonBeanRequest<>(InterfaceURL.searchUrl,
                params,
                SearchProductResultBean.class, new Response.Listener<SearchProductResultBean>() {
            @Override
            public void onResponse(SearchProductResultBean searchProductResultBean) {
                Intent intent = new Intent();
                intent.setAction( "ProductList_Filter_Normal.updateAttribute" );
                // putExtra needs the result bean to be Serializable or Parcelable for it to travel
                // in the intent.
                intent.putExtra( "obj", searchProductResultBean );
                intent.putExtra( "what", "1" );
                intent.putExtra( "CN3", cn3 );
                getActivity().sendBroadcast( intent );
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On error nothing is broadcast, so the listening screen keeps its previous
                // attributes.
                Logger.e(volleyError.getMessage());
            }
        });
        // The request goes to the queue provided by the base fragment, and the callbacks run
        // later.
        addToRequestQueue(request);
    }

    /**
     * Only the back view is wired to this method, so the other ids fall through and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.productlist_filter_category_back:   //返回
                helper.popBack(getFragmentManager());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.productlist_filter_category, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initList();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart( "商品列表过滤-选择分类" );
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd( "商品列表过滤-选择分类" );
    }
}
