/*
 * Shows a product's purchase Q&A list, paged in five entries at a time. onCreate reads the product
 * id from the "prtId" extra and requests page 1. loadQaPage sends a Volley request whose
 * successful reply reaches the handler, which fills or extends the adapter and decides whether
 * more can load. pageIndex, loadedCount and totalCount are shared by the load-more listener, the
 * error callback and the handler.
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
import com.bravavan._ui.home.b2c.adapter.QAListAdapter;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.product.productdetails.PrtQa;
import com.bravavan.jbean.product.productdetails.QaListResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.TT;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品购买咨询列表
 */
public class ProductDetailsQA extends RootbaseFragmentActivity implements
		View.OnClickListener {

	Pull2Refresh_LoadMoreListView listView;
	
	List<PrtQa> qaList = null;
	QAListAdapter adapter;
	
	/**
	 * Page last requested, starting at 1; the load-more listener increments it, and a network
	 * error on any page after the first decrements it.
	 */
	int pageIndex = 1;
	
	int totalCount ;
	int loadedCount;
	 
	private String productId;
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		ButterKnife.reset(this);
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
		setContentView(R.layout.b2c_product_details_qalist);
		setHeaderName("购买咨询",this,true);
		ButterKnife.inject(this);
		//设置成自动加载更多
		productId = getIntent().getStringExtra("prtId");
		listView.setAutoLoadMore(true);
		listView.setCanLoadMore(true);
		// productId has to be set before this first request, which sends it as prtId.
		loadQaPage(1);
	}
	 
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("商品详情-查看QA");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("商品详情-查看QA");
		MobclickAgent.onResume(this);
	}
	
	/**
	 * 分页加载咨询列表
	 * @param _pageIndex
	 */
	final void loadQaPage(int _pageIndex){

		// Shown here, then dismissed by the handler on any server reply or by the error listener
		// on a network failure.
		showLoadDialog();
		
		String listUrl =InterfaceURL.qaListUrl;
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("prtId", productId);
		params.put("pageSize", 5+"");
		params.put("pageIndex", _pageIndex+"");
	
		JsonBeanRequest<QaListResultBean> listRequest = new JsonBeanRequest<QaListResultBean>(listUrl, params,  QaListResultBean.class,new Response.Listener<QaListResultBean>() {

			@Override
			public void onResponse(QaListResultBean arg0) {
				// A result of "1" sends the whole bean as what=1. Any other result sends the
				// server message as what=2, which the handler answers only by dismissing the
				// dialog.
				if (arg0.getResult().equals("1")) {
					// 成功
					Message msg = new Message();
					msg.what = 1;
					msg.obj = arg0;
					handler.sendMessage(msg);
					
				} else {
					// 失败
					Message msgerror = new Message();
					msgerror.what = 2;
					msgerror.obj = arg0.getMsg();
					handler.sendMessage(msgerror);
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				dismissLoadDialog();
				// Undoes the increment made by the load-more listener, so the same page is asked
				// for on the next trigger; page 1 is never stepped below 1.
				if (pageIndex > 1) {
					pageIndex--;
				}
				listView.loadMoreComplete();
				TT.showShort(ProductDetailsQA.this, "加载失败");
			}
		});
		this.addToRequestQueue(listRequest);

	};
	
	/**
	 * 消息
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			dismissLoadDialog();
			switch (msg.what) {
			case 1:
				// 加载成功，拿totalCount
				QaListResultBean result = (QaListResultBean) msg.obj;
				if(pageIndex == 1){
				qaList = result.getPrtQas();
				adapter = new  QAListAdapter(getApplicationContext(), qaList, R.layout.b2c_product_details_buyqa_item);
				listView.setAdapter(adapter);
				}
				
				totalCount = result.getTotal();
				
				// Page 1 builds the adapter on its items and later pages append to them. This relies
				// on pageIndex matching the page just received.
				if(pageIndex == 1){
					adapter.setItems(result.getPrtQas());
				}else
					adapter.addItems(result.getPrtQas());
				
				adapter.notifyDataSetChanged();
				loadedCount += result.getPrtQas().size();
								
				// The load-more listener is registered again after every successful page; each
				// trigger increments pageIndex before requesting that page.
				listView.loadMoreComplete();
				// 加载更多
				listView.setOnLoadListener(new Pull2Refresh_LoadMoreListView.OnLoadMoreListener() {
					@Override
					public void onLoadMore() {
						pageIndex ++;
						loadQaPage(pageIndex);
					}
				});
				
				// With pages of 5 and a total of 12, loadedCount goes 5, 10, 12. The footer
				// therefore stays after pages 1 and 2, and after page 3 it is removed and loading
				// is disabled.
				if (loadedCount < totalCount) {
					listView.restoreFooter(); // 显示出来
					listView.setCanLoadMore(true);
				} else {
					//所有的数据都已经加载完毕
					listView.removeFooter(); //隐藏掉
					listView.setCanLoadMore(false);
				}
				
				break;
			default:
				break;
			}
		}
	};
	
	
}
