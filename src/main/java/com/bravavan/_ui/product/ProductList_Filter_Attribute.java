/*
 * Shows the values of one search facet as a list the user can tick, and hands the result back
 * through that same facet object. The helper and facet arrive through the constructor.
 * onCreateView binds the views, and onActivityCreated then fills the list. Each tap flips the
 * facet's selection flag at that row. Confirm joins the ticked values into the facet's selected
 * name, broadcasts an update action, and pops this screen off the helper's stack.
 */
package com.bravavan._ui.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravavan.R;
import com.bravavan._ui.product.adapter.ProductListFilterAttributeDetailsAdapter;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.product.SolrFacetBean;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProductList_Filter_Attribute extends RootBaseFragment {
    ListView listView;
    TextView label;
    TextView confirmView;
    ProductListFilterAttributeDetailsAdapter adapter;
    /**
     * Shared navigation stack, also used by the category fragment and by whoever created this
     * screen.
     */
    ProductList_Filter_FragmentHelper helper;
    /**
     * Holds the names, values and per-row selection flags, and is changed in place by taps and by
     * confirm.
     */
    SolrFacetBean facet;

    /**
     * A fragment built with this constructor has no facet or helper, and initList then returns
     * before touching the list.
     */
    public ProductList_Filter_Attribute() {

    }

    /**
     * helper and facet are kept only in fields, not in fragment arguments.
     */
    @SuppressLint("ValidFragment")
    public ProductList_Filter_Attribute(ProductList_Filter_FragmentHelper helper, SolrFacetBean facet) {
        this.helper = helper;
        this.facet = facet;
    }

    /**
     * Keeps only the non-empty facet values and stores the shorter array back on the facet, so
     * list rows and confirm read the same indices. Example: {"a","","b"} becomes {"a","b"}. Only a
     * shortened array is stored, because storing resets the values already ticked.
     */
    private void initList() {
        if (facet == null) return;
        label.setText(facet.getFacetCName());
        List<String> temp = new ArrayList<>();
        for (int i=0; i<facet.getFacetValue().length; i++) {
            if (!facet.getFacetValue()[i].equals("")){
                temp.add(facet.getFacetValue()[i]);
            }
        }
        String[] arr = new String[temp.size()];
        for (int j=0; j<temp.size(); j++) {
            arr[j] = temp.get(j);
        }
        if (arr.length != facet.getFacetValue().length) facet.setFacetValue(arr);
        // The adapter gets the activity through a weak reference and reads its rows from the same
        // facet, so row positions match value indices.
        adapter = new ProductListFilterAttributeDetailsAdapter(new WeakReference<>(getActivity()));
        adapter.setFacet(facet);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap flips the flag at that row; for example, row 1 at false becomes true.
                // notifyDataSetChanged then redraws the ticks.
                Logger.e("" + facet.getIsSelected().get(position));
                if (facet.getIsSelected().get(position)){
                    facet.getIsSelected().put(position, false);
                }else {
                    facet.getIsSelected().put(position, true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.productlist_filter_attribute_back:   //返回
                helper.popBack(getFragmentManager());
                break;
            case R.id.productliste_filter_attribute_confirm:
                // The name is cleared first so the loop rebuilds it from scratch. For example, if
                // "a" and "b" are ticked it becomes "a||b", and if nothing is ticked it stays "".
                facet.setSelectedFacetName("");
                for (int i=0; i<facet.getFacetValue().length; i++) {
                    if (facet.getIsSelected().get(i)){
                        facet.setSelectedFacetName(facet.getSelectedFacetName().equals("")?facet.getFacetValue()[i]:facet.getSelectedFacetName()+"||"+facet.getFacetValue()[i]);
                    }
                }
                // The intent carries only what = "2", so the chosen values travel on the facet
                // object rather than in the intent.
                Intent intent = new Intent();
                intent.setAction( "ProductList_Filter_Normal.updateAttribute" );
                intent.putExtra( "what", "2" );
                getActivity().sendBroadcast( intent );
                // The broadcast is sent before the pop, while getActivity() is still attached.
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
        View view = inflater.inflate(R.layout.productlist_filter_attribute, container, false);
        // The views must be injected here, because onActivityCreated runs next and initList uses
        // listView, label and the adapter.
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
        // Clears the view fields bound in onCreateView, so the fragment does not keep the old
        // views.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end use the same name string, so the analytics session for this page is
        // paired.
        MobclickAgent.onPageStart( "商品列表过滤-选择属性" );
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd( "商品列表过滤-选择属性" );
    }
}
