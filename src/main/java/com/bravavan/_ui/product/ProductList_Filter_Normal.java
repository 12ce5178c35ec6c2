/*
 * Shows a product list's normal filter panel: a chosen category label and a list of attribute
 * facets, where tapping a row opens a detail fragment for that facet. Selections live in the
 * shared extendCatBean and facet beans, which this panel and other fragments change in place.
 * Broadcasts on "ProductList_Filter_Normal.updateAttribute" make the panel reload facets after a
 * category pick or redraw after an attribute change. Results leave only through the handler: what
 * 2 closes the panel, and what 1 carries the filter parameters.
 */
package com.bravavan._ui.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravavan.R;
import com.bravavan._ui.product.adapter.ProductListFilterAttributeAdapter;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.product.ProductListFilterCatBean;
import com.bravavan.jbean.product.SearchProductResultBean;
import com.bravavan.jbean.product.SolrFacetBean;
import com.bravavan.utils.SerializableMap;
import com.bravavan.utils.StringUtil;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductList_Filter_Normal extends RootBaseFragment
{


	ProductList_Filter_FragmentHelper fragmentHelper;
	ProductListFilterCatBean extendCatBean;
	/**
	 * Replaced when a category choice arrives and changed in place by the clear action; the row
	 * click handler always reads the current field.
	 */
	List<SolrFacetBean> facets;
	/**
	 * The same category fragment instance is pushed every time the category row is tapped.
	 */
	private ProductList_Filter_Category category;
	private Handler handler;
	ProductListFilterAttributeAdapter attributeAdapter;

	ListView attributeList;
	RelativeLayout allCategory;
	TextView chooseCategory;

	/**
	 * Collaborators arrive through this constructor rather than arguments; a fragment recreated
	 * through the no-argument constructor has all of them null.
	 */
	@SuppressLint("ValidFragment")
	public ProductList_Filter_Normal(
			ProductList_Filter_FragmentHelper fragmentHelper,
			ProductListFilterCatBean extendCatBean, List<SolrFacetBean> result,
			Handler handler, ProductList_Filter_Category category)
	{
		this.fragmentHelper = fragmentHelper;
		this.extendCatBean = extendCatBean;
		this.facets = result;
		this.handler = handler;
		this.category = category;
	}

	/**
	 * 接收类目选择结果（刷新属性列表）和属性选择变化（刷新显示）
	 */
	BroadcastReceiver receiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (!isResumed()) return;// 只处理当前显示的列表页（后台的列表页也会收到此广播）
			// A value of "1" carries a SearchProductResultBean under "obj" and the category name
			// under "CN3", while "2" only redraws. The extra must be present, because switching on
			// a null string throws.
			String what = intent.getStringExtra("what");
			SearchProductResultBean catc;
			switch (what)
			{
				case "1":
					// The category fragment is popped first, so this panel is on top again before
					// its list is rebuilt from the new category's facets.
					fragmentHelper.popBack(getFragmentManager());
					catc = (SearchProductResultBean) intent.getSerializableExtra("obj");
					extendCatBean.setChooseCN3(intent.getStringExtra("CN3"));
					chooseCategory.setText(extendCatBean.getChooseCN3());
					facets = catc.getAttributesList();
					setupAttributeList();
					break;
				case "2":
					attributeAdapter.notifyDataSetChanged();
					break;
			}
		}
	};

	public ProductList_Filter_Normal()
	{
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Injection must follow inflation, since the receiver and setupAttributeList both use the
		// injected views.
		View mView = inflater.inflate(R.layout.productlist_filter_normal, container, false);
		ButterKnife.inject(this, mView);
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// 注册广播接收器
		IntentFilter intentFilter = new IntentFilter("ProductList_Filter_Normal.updateAttribute");
		// Registering here and unregistering in onDestroyView limits broadcasts to the time this
		// panel's views exist.
		getActivity().registerReceiver(receiver, intentFilter);
		// 设置属性列表
		setupAttributeList();

	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("商品列表过滤");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("商品列表过滤");
	}

	void setupAttributeList()
	{
		// Without a category bean the list keeps no adapter, and clicks on it do nothing.
		if (extendCatBean == null) return;
		// An empty choice leaves the label's previous text in place; clearing it is done by the
		// empty action.
		if(!StringUtil.isEmpty(extendCatBean.getChooseCN3())){
			  chooseCategory.setText(extendCatBean.getChooseCN3());
			}
		attributeAdapter = new ProductListFilterAttributeAdapter(getActivity(), facets, R.layout.productlist_filter_attribute_item);
		attributeAdapter.setFacets(facets);
		attributeList.setAdapter(attributeAdapter);
		attributeList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The position indexes the facets field as it stands at click time, which matches
				// the adapter built from that list.
				ProductList_Filter_Attribute filterAttribute = new ProductList_Filter_Attribute(fragmentHelper, facets
						.get(position));

				fragmentHelper.addFragment(R.id.productListView_container, filterAttribute, getFragmentManager());
			}
		});

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		ButterKnife.reset(this);
		getActivity().unregisterReceiver(receiver);
	}

	public void click(View v)
	{
		switch (v.getId())
		{
			case R.id.productlist_filter_normal_allCategory:// 选择类目
				fragmentHelper.addFragment(R.id.productListView_container, category, getFragmentManager());
				break;
			case R.id.productlist_filter_normal_empty:// 清空
				// Clearing sets the category name to "", both positions to -1, each facet's
				// selected name to "", and every isSelected entry to false while keeping its keys.
				extendCatBean.setChooseCN3("");
				extendCatBean.setSelectedChildPosition(-1);
				extendCatBean.setSelectedGroupPosition(-1);
				chooseCategory.setText("");
				for (int i = 0; i < facets.size(); i++)
				{
					facets.get(i).setSelectedFacetName("");
					for (Map.Entry<Integer, Boolean> itemo : facets.get(i).getIsSelected().entrySet())
					{
						facets.get(i).getIsSelected().put(itemo.getKey(), false);
					}
				}
				// A redraw is needed because only the beans changed, not the adapter's list.
				attributeAdapter.notifyDataSetChanged();
				break;
			case R.id.productlist_filter_normal_close:// 关闭
                // Message 2 carries no data; the handler's owner decides how to close the panel.
                handler.sendEmptyMessage(2);
				break;
			case R.id.productlist_filter_normal_done:// 开始筛选
				Logger.e("开始筛选");
				// Example: category "Shoes" and facet "color" set to "red" give {CN3=Shoes,
				// color=red} and isFilter true. With nothing chosen, the map is empty and isFilter
				// is false, but the message is still sent. Keys use getFacetName, not the display
				// name.
				Map<String, String> map = new HashMap<String, String>();
				boolean isFilter = false;
				if (!StringUtil.isEmpty(extendCatBean.getChooseCN3()))
				{
					isFilter = true;
					map.put("CN3", extendCatBean.getChooseCN3());
				}

				for (SolrFacetBean facet : facets)
				{
					if (!StringUtil.isEmpty(facet.getSelectedFacetName()))
					{
						isFilter = true;
						map.put(facet.getFacetName(), facet.getSelectedFacetName());
					}
				}

				SerializableMap serializableMap = new SerializableMap();
				serializableMap.setMap(map);
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putSerializable("paramsMap", serializableMap);
				bundle.putBoolean("isFilter", isFilter);
				message.setData(bundle);
				message.what = 1;
				handler.sendMessage(message);
				break;
		}
	}

}
