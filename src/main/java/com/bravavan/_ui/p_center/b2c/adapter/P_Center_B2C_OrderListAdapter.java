/*
 * Lists orders in a ListView, drawing each one with one of seven row layouts chosen from its
 * status. getItemViewType maps the status, and juderstatus when the status is 6, to a type, and
 * getView inflates or recycles the matching row. getView then fills the row through that type's
 * ButterKnife holder, nests a goods ListView sized to its items, and binds fresh click listeners
 * that capture the row's order. Clicks either start an activity through the weak context or post
 * to the caller's messageHandler, and detailHandler turns a goods-list position back into an
 * order. setOrders has to run before anything reads orders.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import com.bravavan.R;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bravavan.jbean.order.BuyOrderListJsonBean;
import com.bravavan.jbean.order.XmallOrderItem;
import com.bravavan.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class P_Center_B2C_OrderListAdapter extends BaseAdapter {
	/**
	 * Held weakly so the adapter does not keep the screen's context alive; the listeners and goods
	 * adapters read it through get() only when they need it.
	 */
	WeakReference<Context> contextRef;
	/**
	 * The list the rows are drawn from; package-private so DetailHandler can index it; null until
	 * setOrders runs, and getCount reports 0 until then.
	 */
	List<BuyOrderListJsonBean> orders;
	private LayoutInflater inflater;
	/**
	 * Overwritten by each getView call and used only within that call.
	 */
	private int viewType;
	/**
	 * Returned by getViewTypeCount; it has to stay above every value getItemViewType returns (0 to
	 * 6 here), or the ListView cannot keep recycled rows apart by type.
	 */
	private final int viewTypeCount = 9;
	/**
	 * Also the fallback type for any status and juderstatus pair that the checks in
	 * getItemViewType do not match.
	 */
	private final int typePendingPayment = 0;// 待付款
	private final int typeShipped = 1;// 买家已付款
	private final int typeAwaitingReceipt = 2;// 待确认收货
	private final int typeCompleted = 3;// 交易成功
	private final int typeAwaitingReview = 4;// 待评价
	private final int typeCancelled = 5;// 取消订单
	private final int typeCancelRequested = 6;// 申请取消

	/**
	 * Set together with orders in setOrders and never changed apart from it, so both names refer
	 * to the same list.
	 */
	private List<BuyOrderListJsonBean> allOrders;
	/**
	 * Keeps the caller's list by reference, not a copy, so later changes to it appear on the next
	 * redraw; the adapter does not call notifyDataSetChanged itself.
	 */
	public void setOrders(List<BuyOrderListJsonBean> orders) {
		this.allOrders = orders;
		this.orders = allOrders;
	}
	/**
	 * Adds to the very list that was passed to setOrders, so that caller's list grows too; this
	 * throws if setOrders has not run, and it does not notify the ListView.
	 */
	public void appendOrders(List<BuyOrderListJsonBean> newOrders) {
		orders.addAll(newOrders);
	}
	/**
	 * Supplied by the screen; MessageClickListener is the only code here that posts to it.
	 */
	Handler messageHandler;
	public P_Center_B2C_OrderListAdapter(WeakReference<Context> contextRef,
			Handler messageHandler) {
		this.contextRef = contextRef;
		this.messageHandler = messageHandler;
		// The inflater is taken once from the context, which has to still be reachable at
		// construction.
		inflater = LayoutInflater.from(contextRef.get());
	}
	@Override
	public int getCount() {
		// The only method that guards against the null list before setOrders; getItem,
		// getItemViewType and getView read orders directly.
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int i) {
		return orders.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids shift whenever setOrders or appendOrders changes
		// the list.
		return i;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Status 6 is split on juderstatus: 1 gives typeAwaitingReview and 2 gives typeCompleted.
		// For example, status 6 with juderstatus 3 matches neither, falls out of the if, and
		// returns typePendingPayment (0), as does an unlisted status such as 4.
		BuyOrderListJsonBean order = orders.get(position);	              
        // getStatus() returns an object (CancelClickListener calls toString on it), so comparing
        // it with int literals unboxes it, and a null status throws here.
        if(order.getStatus() ==  6)
        {
            if(order.getJuderstatus() ==  1)return typeAwaitingReview;//待评价
            else if(order.getJuderstatus() ==  2)return typeCompleted;//交易成功
            
        }else if(order.getStatus() == 5){
        	
        	// Status 5 maps to typeCancelRequested without looking at juderstatus.
        	return typeCancelRequested;
        }else{
            if(order.getStatus() ==  1)return typePendingPayment;//待付款
            else if(order.getStatus() ==  2)return typeShipped;//已付款
            else if(order.getStatus() ==  3)return typeAwaitingReceipt;//待收货
            else if(order.getStatus() ==  7)return typeCancelled;//取消订单
       }
		// Reached by every unmatched combination, so such orders get the typePendingPayment layout
		// along with its pay and cancel buttons.
		return typePendingPayment;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		P_Center_B2C_OrderListAdapter$ViewHolder_daifukuan holder_daifukuan;
		P_Center_B2C_OrderListAdapter$ViewHolder_daiquerenshouhuo holder_daiquerenshouhuo;
		P_Center_B2C_OrderListAdapter$ViewHolder_jiaoyichenggong holder_jiaoyichenggong;
		P_Center_B2C_OrderListAdapter$ViewHolder_shengqingquxiao holder_shengqingquxiao;
		P_Center_B2C_OrderListAdapter$ViewHolder_quxiaodingdan holder_quxiaodingdan;
		P_Center_B2C_OrderListAdapter$ViewHolder_daipingjia holder_daipingjia;
		P_Center_B2C_OrderListAdapter$ViewHolder_yifukuan holder_yifukuan;
		// Worked out first because the ListView passes back only a convertView it got for the same
		// type, so the tag of a recycled view is the holder class the chosen branch casts to.
		viewType = getItemViewType(position);
		if (viewType == typePendingPayment) {// 待付款
			/***************** 待付款 *****************/
			if (convertView == null) {
				// A new row is inflated without a parent; its holder is built once here and kept
				// as the view's tag.
				convertView = inflater.inflate(R.layout.b2c_order_item_daifukuan, null);
				holder_daifukuan = new P_Center_B2C_OrderListAdapter$ViewHolder_daifukuan(convertView);
				convertView.setTag(holder_daifukuan);
			} else {
				// Recycled row: the holder is reused, and every field below is written again,
				// since the row still shows the previous order.
				holder_daifukuan = (P_Center_B2C_OrderListAdapter$ViewHolder_daifukuan) convertView.getTag();
			}
			holder_daifukuan.orderNum.setText(StringUtil.tcGray("订单编号:",orders.get(position).getOrderNum()));			
			// getSubDate() is read with toString() directly, so an order without a submit date
			// throws here.
			holder_daifukuan.time.setText(orders.get(position).getSubDate().toString());
			// This row builds the total with GrayRed and the freight with tcBlack, while the other
			// six row types use tcRed and plain concatenation.
			holder_daifukuan.orderTotal.setText(StringUtil.GrayRed("实付：", "¥"+ orders.get(position).getOrderTotal()));
			holder_daifukuan.brand.setText(orders.get(position).getShopName());
			holder_daifukuan.freight.setText(StringUtil.tcBlack("运费：¥", orders.get(position).getLogisticsPrice()));
			
			List<XmallOrderItem> orderItems = orders.get(position).getItems();
			// A new goods adapter on every bind, given this row's position and detailHandler,
			// which opens the order at whatever position it receives in Message.what.
			holder_daifukuan.goodsList.setAdapter(new P_OrderDetail_ListAdapter(contextRef.get(), orderItems, R.layout.b2c_order_goods_item, position, detailHandler));
			// Has to follow setAdapter, because it measures the items of the adapter just set and
			// makes the nested list tall enough to show every goods row.
			fitListViewHeight(holder_daifukuan.goodsList);
			// Listeners are bound again on every call, since the ones from an earlier bind
			// captured the order this view showed before it was recycled.
			bindPayClick(holder_daifukuan.payBtn, orders.get(position));
			bindCancelClick(holder_daifukuan.quxiaodingdanBtn, orders.get(position));
			bindDetailClick(holder_daifukuan.orderDetail, orders.get(position));
			holder_daifukuan.orderState.setText(StringUtil.tcRed("", "待付款"));
		} else if (viewType == typeAwaitingReceipt) {// 待确认收货
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.b2c_order_item_daiquerenshouhuo,
						null);
				holder_daiquerenshouhuo = new P_Center_B2C_OrderListAdapter$ViewHolder_daiquerenshouhuo(convertView);
				convertView.setTag(holder_daiquerenshouhuo);
			} else {
				holder_daiquerenshouhuo = (P_Center_B2C_OrderListAdapter$ViewHolder_daiquerenshouhuo) convertView
						.getTag();
			}
			holder_daiquerenshouhuo.orderNum.setText(StringUtil.tcGray("订单编号:" , this.orders.get(position).getOrderNum()));
			holder_daiquerenshouhuo.time.setText(this.orders.get(position).getSubDate().toString());
			holder_daiquerenshouhuo.orderTotal.setText(StringUtil.tcRed("实付：", "¥"+orders.get(position).getOrderTotal()));
			holder_daiquerenshouhuo.brand.setText(this.orders.get(position).getShopName());
			holder_daiquerenshouhuo.freight.setText("运费：¥"+orders.get(position).getLogisticsPrice());
			
			List<XmallOrderItem> orderItems = orders.get(position).getItems();
			holder_daiquerenshouhuo.goodsList.setAdapter(new P_OrderDetail_ListAdapter(contextRef.get(), orderItems, R.layout.b2c_order_goods_item, position, detailHandler));
			fitListViewHeight(holder_daiquerenshouhuo.goodsList);
			bindLogisticsClick(holder_daiquerenshouhuo.logisticsBtn, orders.get(position));
			// payBtn on this row posts a message with what 29 to messageHandler instead of opening
			// Pay.
			bindMessageClick(holder_daiquerenshouhuo.payBtn,orders.get(position));
			bindAfterSaleClick(holder_daiquerenshouhuo.shouhou,orders.get(position));
			bindDetailClick(holder_daiquerenshouhuo.orderDetails,orders.get(position));
			 // The after-sale button shows only for after-sale status 2 or 3 (a Short, compared as
			 // text). Both visibilities are set because a recycled row keeps the last one.
			 if(String.valueOf(orders.get(position).getAfterStatus()).equals("2") ||  String.valueOf(orders.get(position).getAfterStatus()).equals("3")){
				 holder_daiquerenshouhuo.shouhou.setVisibility(View.VISIBLE);
	             }else{
	            	 holder_daiquerenshouhuo.shouhou.setVisibility(View.GONE);	
	             }
			
			holder_daiquerenshouhuo.orderState.setText(StringUtil.tcRed("", "待确认收货"));
			
			
		} else if (viewType == typeAwaitingReview) {// 待评价
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.b2c_order_item_daipingjia, null);
				holder_daipingjia = new P_Center_B2C_OrderListAdapter$ViewHolder_daipingjia(convertView);
				convertView.setTag(holder_daipingjia);
			} else {
				holder_daipingjia = (P_Center_B2C_OrderListAdapter$ViewHolder_daipingjia) convertView
						.getTag();
			}
			holder_daipingjia.orderNum.setText(StringUtil.tcGray("订单编号:",this.orders.get(position).getOrderNum()));
			holder_daipingjia.time.setText(this.orders.get(position).getSubDate().toString());
			holder_daipingjia.orderTotal.setText(StringUtil.tcRed("实付：","¥"+orders.get(position).getOrderTotal()));
			holder_daipingjia.brand.setText(this.orders.get(position).getShopName());
			holder_daipingjia.freight.setText("运费：¥"+orders.get(position).getLogisticsPrice());
			
			List<XmallOrderItem> orderItems = orders.get(position).getItems();
			holder_daipingjia.goodsList.setAdapter(new P_OrderDetail_ListAdapter(contextRef.get(), orderItems, R.layout.b2c_order_goods_item,position, detailHandler));
			fitListViewHeight(holder_daipingjia.goodsList);
			
			// payBtn on this row opens the comment screen with the whole order bean.
			bindCommentClick(holder_daipingjia.payBtn,orders.get(position));
			bindDetailClick(holder_daipingjia.orderDetails,orders.get(position));
			bindLogisticsClick(holder_daipingjia.logisticsBtn,orders.get(position));
			bindAfterSaleClick(holder_daipingjia.chakanshouhouBtn,orders.get(position));
			     // Same after-sale test as the typeAwaitingReceipt row: afterStatus 2 or 3 shows
			     // the button, while 1 hides it, and so does a null status, whose String.valueOf
			     // text is "null".
			     if(String.valueOf(orders.get(position).getAfterStatus()).equals("2") ||  String.valueOf(orders.get(position).getAfterStatus()).equals("3")){
            	 holder_daipingjia.chakanshouhouBtn.setVisibility(View.VISIBLE);
            	 
             }else{
            	 holder_daipingjia.chakanshouhouBtn.setVisibility(View.GONE);
             }
			
			// This row shows the same state text as the typeCompleted row, although it comes from
			// juderstatus 1 rather than 2.
			holder_daipingjia.orderState.setText(StringUtil.tcRed("", "交易成功"));	
		} else if (viewType == typeCompleted) {// 交易成功
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.b2c_order_item_jiaoyichenggong,
						null);
				holder_jiaoyichenggong = new P_Center_B2C_OrderListAdapter$ViewHolder_jiaoyichenggong(convertView);
				convertView.setTag(holder_jiaoyichenggong);
			} else {
				holder_jiaoyichenggong = (P_Center_B2C_OrderListAdapter$ViewHolder_jiaoyichenggong) convertView
						.getTag();
			}
			holder_jiaoyichenggong.orderNum.setText(StringUtil.tcGray("订单编号:", this.orders.get(position).getOrderNum()));
			holder_jiaoyichenggong.time.setText(this.orders.get(position).getSubDate().toString());
			holder_jiaoyichenggong.orderTotal.setText(StringUtil.tcRed("实付：", "¥"+orders.get(position).getOrderTotal()));	
			holder_jiaoyichenggong.brand.setText(this.orders.get(position).getShopName());
			holder_jiaoyichenggong.freight.setText("运费：¥"+orders.get(position).getLogisticsPrice());
			
			List<XmallOrderItem> orderItems = orders.get(position).getItems();
			holder_jiaoyichenggong.goodsList.setAdapter(new P_OrderDetail_ListAdapter(contextRef.get(), orderItems, R.layout.b2c_order_goods_item, position, detailHandler));
			fitListViewHeight(holder_jiaoyichenggong.goodsList);
			bindLogisticsClick(holder_jiaoyichenggong.logisticsBtn,orders.get(position));
			bindDetailClick(holder_jiaoyichenggong.orderDetails,orders.get(position));
			bindAfterSaleClick(holder_jiaoyichenggong.chakanshouhouBtn,orders.get(position));
			 // This row has no comment button, so the after-sale button is the only view whose
			 // visibility depends on the order.
			 if(String.valueOf(orders.get(position).getAfterStatus()).equals("2") ||  String.valueOf(orders.get(position).getAfterStatus()).equals("3")){
            	 holder_jiaoyichenggong.chakanshouhouBtn.setVisibility(View.VISIBLE);	
             }else{
            	 holder_jiaoyichenggong.chakanshouhouBtn.setVisibility(View.GONE);	  
             }
			 holder_jiaoyichenggong.orderState.setText(StringUtil.tcRed("", "交易成功"));	
		} else if (viewType == typeShipped) {// 买家已付款
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.b2c_order_item_yifukuan, null);
				holder_yifukuan = new P_Center_B2C_OrderListAdapter$ViewHolder_yifukuan(convertView);
				convertView.setTag(holder_yifukuan);
			} else {
				holder_yifukuan = (P_Center_B2C_OrderListAdapter$ViewHolder_yifukuan) convertView.getTag();
			}
			holder_yifukuan.orderNum.setText(StringUtil.tcGray("订单编号:",this.orders.get(position).getOrderNum()));
			holder_yifukuan.time.setText(this.orders.get(position).getSubDate().toString());
			holder_yifukuan.orderTotal.setText(StringUtil.tcRed("实付：", "¥"+orders.get(position).getOrderTotal()));
			holder_yifukuan.brand.setText(this.orders.get(position).getShopName());
			holder_yifukuan.freight.setText("运费：¥"+orders.get(position).getLogisticsPrice());	
			
			List<XmallOrderItem> orderItems = orders.get(position).getItems();
			holder_yifukuan.goodsList.setAdapter(new P_OrderDetail_ListAdapter(contextRef.get(), orderItems, R.layout.b2c_order_goods_item, position, detailHandler));
			fitListViewHeight(holder_yifukuan.goodsList);
			// payBtn on the typeShipped row is bound to the cancel listener, which sends the order
			// number and status to P_CancelOrder.
			bindCancelClick(holder_yifukuan.payBtn,orders.get(position));
			bindDetailClick(holder_yifukuan.orderDetails, orders.get(position));
			holder_yifukuan.orderState.setText(StringUtil.tcRed("", "买家已付款"));	
			
			} else if (viewType == typeCancelRequested) {// 申请取消
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.b2c_order_item_shenqingquxiao,
						null);
				holder_shengqingquxiao = new P_Center_B2C_OrderListAdapter$ViewHolder_shengqingquxiao(convertView);
				convertView.setTag(holder_shengqingquxiao);
			} else {
				holder_shengqingquxiao = (P_Center_B2C_OrderListAdapter$ViewHolder_shengqingquxiao) convertView
						.getTag();
			}
			holder_shengqingquxiao.orderNum.setText(StringUtil.tcGray("订单编号:",this.orders.get(position).getOrderNum()));
			holder_shengqingquxiao.time.setText(this.orders.get(position).getSubDate().toString());
			holder_shengqingquxiao.orderTotal.setText(StringUtil.tcRed("实付：","¥"+orders.get(position).getOrderTotal()));
			holder_shengqingquxiao.brand.setText(this.orders.get(position).getShopName());
			holder_shengqingquxiao.freight.setText("运费：¥"+orders.get(position).getLogisticsPrice());	
		
			List<XmallOrderItem> orderItems = orders.get(position).getItems();
			holder_shengqingquxiao.goodsList.setAdapter(new P_OrderDetail_ListAdapter(contextRef.get(), orderItems, R.layout.b2c_order_goods_item, position, detailHandler));
			fitListViewHeight(holder_shengqingquxiao.goodsList);
			// On typeCancelRequested rows only the detail area is clickable.
			bindDetailClick(holder_shengqingquxiao.orderDetails,orders.get(position));
			holder_shengqingquxiao.orderState.setText(StringUtil.tcRed("", "申请取消"));
			} else if (viewType == typeCancelled) {// 取消订单
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.b2c_order_item_quxiaodingdan,null);
				holder_quxiaodingdan = new P_Center_B2C_OrderListAdapter$ViewHolder_quxiaodingdan(convertView);
				convertView.setTag(holder_quxiaodingdan);
			} else {
				holder_quxiaodingdan = (P_Center_B2C_OrderListAdapter$ViewHolder_quxiaodingdan) convertView
						.getTag();
			}
			holder_quxiaodingdan.orderNum.setText(StringUtil.tcGray(
					"订单编号:",
					this.orders.get(position).getOrderNum()));
			holder_quxiaodingdan.time.setText(this.orders.get(position)
					.getSubDate().toString());
			holder_quxiaodingdan.orderTotal.setText(StringUtil.tcRed("实付：",
					"¥" + orders.get(position).getOrderTotal()));
			holder_quxiaodingdan.brand.setText(this.orders.get(position)
					.getShopName());
			holder_quxiaodingdan.freight.setText("运费：¥"
					+ orders.get(position).getLogisticsPrice());

			List<XmallOrderItem> orderItems = orders.get(position).getItems();
			holder_quxiaodingdan.goodsList.setAdapter(new P_OrderDetail_ListAdapter(contextRef.get(), orderItems,
					R.layout.b2c_order_goods_item, position, detailHandler));
			fitListViewHeight(holder_quxiaodingdan.goodsList);
			// typeCancelled rows likewise bind only the detail click.
			bindDetailClick(holder_quxiaodingdan.orderDetails,orders.get(position));
			holder_quxiaodingdan.orderState.setText(StringUtil.tcRed("", "取消订单"));
		}
		// Every value getItemViewType can return has a branch above, so convertView is either the
		// recycled view or one just inflated, and never null here.
		return convertView;
	}
	
	@Override
	public int getViewTypeCount() {
		// Tells the ListView how many recycle pools to keep; each value from getItemViewType has
		// to be below this count.
		return viewTypeCount;
	}

	/********** Listener **********/
    private void bindPayClick(View payBtn, BuyOrderListJsonBean order) {
        // Each bind helper installs a new listener object holding this adapter and the order,
        // replacing whatever listener the view had before.
        payBtn.setOnClickListener(new P_Center_B2C_OrderListAdapter$PayClickListener(this, order));
    }

    private void bindLogisticsClick(View logisticsBtn, BuyOrderListJsonBean order) {
    	logisticsBtn.setOnClickListener(new P_Center_B2C_OrderListAdapter$LogisticsClickListener(this, order));
    }
    
    private void bindCommentClick(View commentBtn, BuyOrderListJsonBean order) {
    	commentBtn.setOnClickListener(new P_Center_B2C_OrderListAdapter$CommentClickListener(this, order));
    }
    
    private void bindDetailClick(View detailBtn, BuyOrderListJsonBean order) {
    	detailBtn.setOnClickListener(new P_Center_B2C_OrderListAdapter$DetailClickListener(this, order));
    }

    private void bindCancelClick(View cancelBtn, BuyOrderListJsonBean order) {
    	cancelBtn.setOnClickListener(new P_Center_B2C_OrderListAdapter$CancelClickListener(this, order));
    }

    private void bindMessageClick(View messageBtn, BuyOrderListJsonBean order) {
        // The only listener that does not start an activity itself; it hands the order number to
        // the screen through messageHandler.
        messageBtn.setOnClickListener(new P_Center_B2C_OrderListAdapter$MessageClickListener(this, order));
    }

    private void bindAfterSaleClick(View shouhouBtn, BuyOrderListJsonBean order) {
    	shouhouBtn.setOnClickListener(new P_Center_B2C_OrderListAdapter$AfterSaleClickListener(this, order));
    }
    
    // Opens the order detail for the position carried in Message.what
    Handler detailHandler = new P_Center_B2C_OrderListAdapter$DetailHandler(this);

	/**
	 * Sets the nested list's height to the sum of its items' measured heights plus the dividers
	 * between them. Example: three items of 80 px with a 2 px divider give 240 + 2 × 2 = 244 px.
	 */
	private static void fitListViewHeight(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			// With no adapter there is nothing to measure, so the list keeps whatever height it
			// had.
			return;
		}
		int totalHeight = 0;
		// Each item view is built fresh (convertView null) only to be measured and then dropped;
		// measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height.
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			// listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			// 计算子项View的宽高
			listItem.measure(0, 0);
			// 统计所有子项的总高度
			totalHeight += listItem.getMeasuredHeight();
		}
		// Writes the height into the list's existing layout params and sets them again so that the
		// next layout pass uses the new height.
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// count items have count − 1 dividers between them, so one divider height is counted for
		// each gap.
		params.height = totalHeight + listView.getDividerHeight()
				* (listAdapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

}
