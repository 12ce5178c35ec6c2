/*
 * Shows a category browser: top-level categories in a left list, and for the chosen one a right
 * list of level-2 groups, each with a grid of level-3 names. Volley responses are posted to the
 * handler, which builds the adapters. Message 1 fills the left list and loads the first entry's
 * children, message 2 fills the right list and highlights the matching left row, and message 3,
 * from a level-3 tap, opens the product list. A loading dialog is shown as each request starts and
 * is dismissed on failure or once the right list is set.
 */
package com.bravavan._ui.category;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.category.adapter.CategoryLev1Adapter;
import com.bravavan._ui.category.adapter.CategoryLev2Adapter;
import com.bravavan._ui.product.ProductListContent;
import com.bravavan._ui.search.SearchFragment;
import com.bravavan._ui.search.SearchFragmentHelper;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.category.Category_Lev2_Lev3_jsonBean;
import com.bravavan.jbean.category.Category_Level1_jsonBean;
import com.bravavan.jbean.category.bean.PrtCatgory;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.SerializableMap;
import com.bravavan.utils.TT;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类主页面
 */

public class CategoryFragment extends RootBaseFragment {

    /**
     * Set only through the one-argument constructor, and used by onCategoryClick to add the search
     * fragment.
     */
    SearchFragmentHelper searchHelper;

    ListView lev1ListView;
    ListView lev2Lev3ListView;

    private SearchFragment searchFragment;

    CategoryLev1Adapter lev1Adapter;
    CategoryLev2Adapter lev2Adapter;

    /**
     * 处理网络请求UI动作
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        // msg.what selects the action. Messages 1 and 2 are posted by the load methods below, and
        // message 3 by CategoryLev3Adapter's item listeners.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    final Category_Level1_jsonBean lev1Result = (Category_Level1_jsonBean) msg.obj;
                    lev1Adapter = new CategoryLev1Adapter(getActivity(), lev1Result.getItems(), R.layout.category_lev1_item);
                    lev1ListView.setAdapter(lev1Adapter);
                    lev1ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            // A row tap only starts the level-2 load. The row is highlighted after
                            // that load succeeds, through msg.arg1 in case 2.
                            PrtCatgory lev = (PrtCatgory) lev1Adapter.getItem(position);
                            loadLevel2Categories(lev.getId(), position);
                        }
                    });

                    //默认选中第一个
                    if(lev1Result != null && lev1Result.getItems() != null && lev1Result.getItems().size() > 0)
                        loadLevel2Categories(lev1Result.getItems().get(0).getId(), 0);
                    break;
                case 2:
                    Category_Lev2_Lev3_jsonBean lev2_lev3_Result = (Category_Lev2_Lev3_jsonBean) msg.obj;
                    // The handler is passed down so level-3 cells can post message 3 back here.
                    lev2Adapter = new CategoryLev2Adapter(getActivity(), lev2_lev3_Result.getItems(), R.layout.category_lev2_lev3_item, handler);
                    lev2Lev3ListView.setAdapter(lev2Adapter);
                    // arg1 is the left-list position that started this load. For example, tapping
                    // row 2 loads its children and then highlights row 2 in the same message.
                    lev1Adapter.setSelectedPosition(msg.arg1);
                    // The loading dialog closes only after the right list has its adapter.
                    dismissLoadDialog();
                    break;
                case 3:
                    // msg.obj is the tapped level-3 name. It is sent as the CN3 parameter, wrapped
                    // in a SerializableMap under the bundle key paramsMap, for ProductListContent.
                    String CN3 = (String) msg.obj;
                    Map<String, String> params = new HashMap<>();
                    params.put("CN3", CN3);
                    SerializableMap tmpmap = new SerializableMap();
                    tmpmap.setMap(params);

                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ProductListContent.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("paramsMap", tmpmap);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Requests the top-level categories with no parameters. A result field of "1" counts as
     * success; anything else shows the server's msg as a toast.
     */
    private void loadLevel1Categories() {
        showLoadDialog();
        JsonBeanRequest<Category_Level1_jsonBean> job =
                new JsonBeanRequest<Category_Level1_jsonBean>(InterfaceURL.firstGradeCategoryUrl, null, Category_Level1_jsonBean.class,
                        new Response.Listener<Category_Level1_jsonBean>() {

                            @Override
                            public void onResponse(Category_Level1_jsonBean result) {

                                // Calling equals on the literal keeps a null result field from
                                // throwing.
                                if("1".equals(result.getResult())) {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                } else {
                                    TT.showShort(getActivity(), result.getMsg());
                                    dismissLoadDialog();
                                }
                            }
                        },
                        new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network or parse failures are only logged; the list stays empty
                                // and the dialog is closed.
                                Logger.e(error.getMessage());
                                dismissLoadDialog();
                            }
                        });
        addToRequestQueue(job);
    }

    /**
     * Loads level-2 and level-3 categories for one top-level id, sent as lev1Id. position rides
     * along in msg.arg1, so the highlight and the right list are set by the same message.
     */
    final void loadLevel2Categories(final String lev1Id, final int position) {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("lev1Id", lev1Id);
        JsonBeanRequest<Category_Lev2_Lev3_jsonBean> job =
                new JsonBeanRequest<Category_Lev2_Lev3_jsonBean>(InterfaceURL.secThirdGradeCategoryUrl, params, Category_Lev2_Lev3_jsonBean.class,
                        new Response.Listener<Category_Lev2_Lev3_jsonBean>() {

                            @Override
                            public void onResponse(Category_Lev2_Lev3_jsonBean result) {
                                if("1".equals(result.getResult())) {
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = result;
                                    msg.arg1 = position;
                                    handler.sendMessage(msg);
                                } else {
                                    TT.showShort(getActivity(), result.getMsg());
                                    dismissLoadDialog();
                                }
                            }
                        },
                        new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Logger.e(error.getMessage());
                                dismissLoadDialog();
                            }
                        });
        addToRequestQueue(job);

    }

    private void initViews(){


    }

    /**
     * Lint's ValidFragment check is suppressed because this constructor takes an argument. A
     * fragment the system recreates goes through the no-arg constructor and gets no searchHelper.
     */
    @SuppressLint("ValidFragment")
    public CategoryFragment(SearchFragmentHelper searchHelper) {
        super();
        this.searchHelper = searchHelper;
    }

    public CategoryFragment(){
        super();
    }

    /**
     * Handles the debounced click bound by the view injector; only the search field id does
     * anything.
     */
    public void onCategoryClick(View view){
        switch (view.getId()){
            case R.id.category_name_ed:
                if(searchFragment == null) {
                    searchFragment = new SearchFragment(searchHelper, false);
                }
                // The same SearchFragment instance, created on the first tap, is added into
                // temp_content on every tap.
                searchHelper.addFragment(R.id.temp_content, searchFragment, getFragmentManager());
                break;
        }
    }

    /**
     * onCreateView has already run, so the injected list views exist before any load result
     * reaches the handler.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        loadLevel1Categories();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.category_main, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the list-view fields so the fragment does not keep the destroyed view tree.
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
