/*
 * Renders a list of B2B orders as rows, choosing one of seven row layouts from each order's status
 * string. getItemViewType maps the status to a layout index, and getView inflates or reuses the
 * matching layout, fills its view holder and binds click handlers. Every row opens the order
 * detail screen when tapped. Only the awaiting-confirmation layout gets a button that opens the
 * confirm screen, and only the shipped layout gets a button that posts message 29 to the caller's
 * handler. Each row's nested item list receives detailHandler so that item taps can also open
 * order details.
 */
package com.bravavan._ui.p_center.b2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan._ui.p_center.b2b.P_Center_B2B_Order_Confirm;
import com.bravavan._ui.p_center.b2b.P_Center_B2B_Order_Detail;
import com.bravavan.jbean.b2border.CmallOrderItem;
import com.bravavan.jbean.b2border.OrderListJsonBean;
import com.bravavan.utils.DateUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

public class P_Center_B2B_OrderListAdapter extends BaseAdapter {

	/**
	 * Each holder caches the views of one status layout, so findViewById runs only when a row is
	 * first inflated and a recycled row just reads its tag.
	 */
	static class ViewHolder_yiguanbi {// 已关闭
		TextView serialText;// 序列号
		TextView totalText;// 总价
		TextView dateText;// 日期
		TextView statusText;// 状态
		ListView itemList;
	}

	static class ViewHolder_yiwancheng {// 已完成
		TextView serialText;// 序列号
		TextView totalText;// 总价
		TextView dateText;// 日期
		TextView statusText;// 状态
		ListView itemList;
	}

	/**
	 * Same fields as the other holders, plus the button whose visibility getView decides from the
	 * shipped counts.
	 */
	static class ViewHolder_yifahuo {// 已发货
		TextView serialText;// 序列号
		TextView totalText;// 总价
		TextView dateText;// 日期
		TextView statusText;// 状态
		ListView itemList;
		TextView sendButton;// 发货按钮
	}

	static class ViewHolder_daifahuo {// 待发货
		TextView serialText;// 序列号
		TextView totalText;// 总价
		TextView dateText;// 日期
		TextView statusText;// 状态
		ListView itemList;
	}

	static class ViewHolder_yifukuan {// 已付款
		TextView serialText;// 序列号
		TextView totalText;// 总价
		TextView dateText;// 日期
		TextView statusText;// 状态
		ListView itemList;
	}

	static class ViewHolder_daifukuan {// 待付款
		TextView serialText;// 序列号
		TextView totalText;// 总价
		TextView dateText;// 日期
		TextView statusText;// 状态
		ListView itemList;
	}

	/**
	 * Same fields as the other holders, plus the button that opens the confirm screen.
	 */
	static class ViewHolder_daiqueren {// 待确认
		TextView serialText;// 序列号
		TextView totalText;// 总价
		TextView dateText;// 日期
		TextView statusText;// 状态
		ListView itemList;
		TextView confirmButton;// 确认按钮
	}

	private LayoutInflater inflater;
	/**
	 * Stored as given, not copied, so the adapter reads whatever the list holds on each call.
	 */
	List<OrderListJsonBean> orders;
	/**
	 * Receives message 29 with the order serial when a shipped row's button is tapped.
	 */
	Handler callbackHandler;
	Context context;

	public P_Center_B2B_OrderListAdapter(Context context, Handler handler, List<OrderListJsonBean> orders) {
		this.context = context;
		this.callbackHandler = handler;
		inflater = LayoutInflater.from(context);
		this.orders = orders;
	}

	/**
	 * These constants double as view-type ids, so they must stay distinct and within 0 to
	 * viewTypeCount - 1, or ListView recycling would mix layouts.
	 */
	private final int statusCodeDaiqueren = 0;
	private final int statusCodeDaifukuan = 1;
	private final int statusCodeYifukuan = 2;
	private final int statusCodeDaifahuo = 3;
	private final int statusCodeYifahuo = 4;
	private final int statusCodeYiwancheng = 5;
	private final int statusCodeYiguanbi = 6;

	/**
	 * The listener is replaced on every bind, so a recycled button always carries the serial of
	 * the order now shown, not the one it was inflated for.
	 */
	private void bindSendClick(View view, final OrderListJsonBean bean) {
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// 确认发货
				Message message = new Message();
				message.what = 29;
				message.obj = bean.getOrderserial();
				callbackHandler.sendMessage(message);
			}
		});
	}

	// 绑定确认按钮点击事件, 引导去确认页面
	private void bindConfirmClick(View view, final OrderListJsonBean bean) {
		// Rebinding on each getView keeps the captured bean in step with the row's current
		// position.
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// 引导去确认页面
				Intent intent = new Intent(context, P_Center_B2B_Order_Confirm.class);
				intent.putExtra("orderNum", bean.getOrderserial());
				context.startActivity(intent);
			}
		});
	}

	// 转到订单详情页
	private void bindDetailClick(View view, final OrderListJsonBean bean) {
		// Bound on the whole row view, so a tap anywhere outside a child that handles clicks
		// itself opens the detail screen.
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// 转到订单详情页
				Intent intent = new Intent();
				intent.setClass(context, P_Center_B2B_Order_Detail.class);
				intent.putExtra("orderNum", bean.getOrderserial());
				context.startActivity(intent);
			}
		});
	}

	@Override
	public int getCount() {
		// A null list shows an empty ListView instead of failing, but getItem and getView still
		// expect a non-null list.
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions and are not stable if the list is reordered.
		return position;
	}

	/**
	 * Must equal the number of distinct values getItemViewType can return, here 0 to 6.
	 */
	private final int viewTypeCount = 7; // view布局种类
	/**
	 * Scratch value overwritten at the start of every getView call and only read within that call.
	 */
	private int viewType;

	// 订单状态码映射到布局类型, 未列出的状态都按已关闭处理
	@Override
	public int getItemViewType(int position) {
		// Status "1" has no case of its own. For example, "0" gives type 0, "2" gives type 1, and
		// "6" gives type 5, while "1", "7" or any other string falls through to type 6 and gets
		// the closed layout.
		return orders.get(position).getStatus().equals("0") ? statusCodeDaiqueren
				: orders.get(position).getStatus().equals("2") ? statusCodeDaifukuan
						: orders.get(position).getStatus().equals("3") ? statusCodeYifukuan
								: orders.get(position).getStatus().equals("4") ? statusCodeDaifahuo
										: orders.get(position).getStatus().equals("5") ? statusCodeYifahuo
												: orders.get(position).getStatus().equals("6") ? statusCodeYiwancheng
														: statusCodeYiguanbi;
	}

	/**
	 * Indexed by the numeric status itself, not by the view type. Status "2" uses label index 2
	 * but layout type 1, so the array has eight slots to cover status values 0 through 7.
	 */
	private String statusLabels[] = { "\u5f85\u786e\u8ba4", "", "\u5f85\u4ed8\u6b3e", "\u5df2\u4ed8\u6b3e",
			"\u5f85\u53d1\u8d27", "\u5df2\u53d1\u8d27", "\u5df2\u5b8c\u6210", "\u5df2\u5173\u95ed" };

	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}

	@SuppressWarnings("static-access")
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Every branch follows the same steps: inflate and fill a holder when there is no recycled
		// view, otherwise take the holder from the tag, then bind the text fields, the nested item
		// list and the click handlers for the current order.
		viewType = getItemViewType(position);
		Logger.e("position = " + position + " type = " + viewType + " ser = " + orders.get(position).getOrderserial());
		if (viewType == statusCodeDaiqueren) { // 0.待确认

			com.bravavan._ui.p_center.b2b.adapter.P_Center_B2B_OrderListAdapter.ViewHolder_daiqueren holder;

			if (view == null) {
				// A null convertView means a fresh row. A non-null one is safe to cast because
				// ListView only recycles views of the same type.
				view = inflater.inflate(R.layout.view_order_list_daiqueren, null);
				holder = new ViewHolder_daiqueren();
				holder.serialText = (TextView) view.findViewById(R.id.view_order_list_daiqueren_text);
				holder.totalText = (TextView) view.findViewById(R.id.view_order_list_daiqueren_total);
				holder.dateText = (TextView) view.findViewById(R.id.view_order_list_daiqueren_date);
				holder.statusText = (TextView) view.findViewById(R.id.view_order_list_daiqueren_status);
				holder.itemList = (ListView) view.findViewById(R.id.view_order_list_daiqueren_list);
				holder.confirmButton = (TextView) view.findViewById(R.id.view_order_list_daiqueren_only_button);

				view.setTag(holder);
			} else {
				// The tag was set when this view was inflated for the same view type, so the cast
				// matches.
				holder = (ViewHolder_daiqueren) view.getTag();
			}

			holder.serialText.setText(orders.get(position).getOrderserial());
			holder.totalText.setText(orders.get(position).getOrdertotal());
			holder.dateText.setText(DateUtil.simpleFormatDatetime(orders.get(position).getCreatedate()));
			// The status string is parsed and used directly as the label index, as in the array
			// example.
			holder.statusText.setText(statusLabels[Integer.parseInt(orders.get(position).getStatus())]);
			// A new item adapter is built on each bind and receives the row position together with
			// detailHandler, which resolves order indexes through arg1.
			holder.itemList.setAdapter(new P_Center_B2B_OrderItemsListAdapter(context, orders.get(position).getItems(),
					R.layout.view_order_list_item_text, position, detailHandler));
			// Only awaiting-confirmation rows wire a button to the confirm screen, passing the
			// serial as "orderNum".
			bindConfirmClick(holder.confirmButton, orders.get(position));
			bindDetailClick(view, orders.get(position));

		} else if (viewType == statusCodeDaifukuan) { // 1.待付款

			com.bravavan._ui.p_center.b2b.adapter.P_Center_B2B_OrderListAdapter.ViewHolder_daifukuan holder;

			if (view == null) {
				view = inflater.inflate(R.layout.view_order_list_daifukuan, null);
				holder = new ViewHolder_daifukuan();
				holder.serialText = (TextView) view.findViewById(R.id.view_order_list_daifukuan_text);
				holder.totalText = (TextView) view.findViewById(R.id.view_order_list_daifukuan_total);
				holder.dateText = (TextView) view.findViewById(R.id.view_order_list_daifukuan_date);
				holder.statusText = (TextView) view.findViewById(R.id.view_order_list_daifukuan_status);
				holder.itemList = (ListView) view.findViewById(R.id.view_order_list_daifukuan_list);

				view.setTag(holder);
			} else {
				holder = (ViewHolder_daifukuan) view.getTag();
			}

			holder.serialText.setText(orders.get(position).getOrderserial());
			holder.totalText.setText(orders.get(position).getOrdertotal());
			holder.dateText.setText(DateUtil.simpleFormatDatetime(orders.get(position).getCreatedate()));
			holder.statusText.setText(statusLabels[Integer.parseInt(orders.get(position).getStatus())]);

			holder.itemList.setAdapter(new P_Center_B2B_OrderItemsListAdapter(context, orders.get(position).getItems(),
					R.layout.view_order_list_item_text, position, detailHandler)
				);
			bindDetailClick(view, orders.get(position));

		} else if (viewType == statusCodeYifukuan) { // 2.已付款

			com.bravavan._ui.p_center.b2b.adapter.P_Center_B2B_OrderListAdapter.ViewHolder_yifukuan holder;

			if (view == null) {
				view = inflater.inflate(R.layout.view_order_list_yifukuan, null);
				holder = new ViewHolder_yifukuan();
				holder.serialText = (TextView) view.findViewById(R.id.view_order_list_yifukuan_text);
				holder.totalText = (TextView) view.findViewById(R.id.view_order_list_yifukuan_total);
				holder.dateText = (TextView) view.findViewById(R.id.view_order_list_yifukuan_date);
				holder.statusText = (TextView) view.findViewById(R.id.view_order_list_yifukuan_status);
				holder.itemList = (ListView) view.findViewById(R.id.view_order_list_yifukuan_list);

				view.setTag(holder);
			} else {
				holder = (ViewHolder_yifukuan) view.getTag();
			}

			holder.serialText.setText(orders.get(position).getOrderserial());
			holder.totalText.setText(orders.get(position).getOrdertotal());
			holder.dateText.setText(DateUtil.simpleFormatDatetime(orders.get(position).getCreatedate()));
			holder.statusText.setText(statusLabels[Integer.parseInt(orders.get(position).getStatus())]);
			holder.itemList.setAdapter(new P_Center_B2B_OrderItemsListAdapter(context, orders.get(position).getItems(),
					R.layout.view_order_list_item_text, position, detailHandler));
			bindDetailClick(view, orders.get(position));

		} else if (viewType == statusCodeDaifahuo) { // 3.待发货

			com.bravavan._ui.p_center.b2b.adapter.P_Center_B2B_OrderListAdapter.ViewHolder_daifahuo holder;

			if (view == null) {
				view = inflater.inflate(R.layout.view_order_list_daifahuo, null);
				holder = new ViewHolder_daifahuo();
				holder.serialText = (TextView) view.findViewById(R.id.view_order_list_daifahuo_text);
				holder.totalText = (TextView) view.findViewById(R.id.view_order_list_daifahuo_total);
				holder.dateText = (TextView) view.findViewById(R.id.view_order_list_daifahuo_date);
				holder.statusText = (TextView) view.findViewById(R.id.view_order_list_daifahuo_status);
				holder.itemList = (ListView) view.findViewById(R.id.view_order_list_daifahuo_list);

				view.setTag(holder);
			} else {
				holder = (ViewHolder_daifahuo) view.getTag();
			}

			holder.serialText.setText(orders.get(position).getOrderserial());
			holder.totalText.setText(orders.get(position).getOrdertotal());
			holder.dateText.setText(DateUtil.simpleFormatDatetime(orders.get(position).getCreatedate()));
			holder.statusText.setText(statusLabels[Integer.parseInt(orders.get(position).getStatus())]);
			holder.itemList.setAdapter(new P_Center_B2B_OrderItemsListAdapter(context, orders.get(position).getItems(),
					R.layout.view_order_list_item_text, position, detailHandler));
			bindDetailClick(view, orders.get(position));

		} else if (viewType == statusCodeYifahuo) { // 4.已发货

			com.bravavan._ui.p_center.b2b.adapter.P_Center_B2B_OrderListAdapter.ViewHolder_yifahuo holder;

			if (view == null) {
				view = inflater.inflate(R.layout.view_order_list_yifahuo, null);
				holder = new ViewHolder_yifahuo();
				holder.serialText = (TextView) view.findViewById(R.id.view_order_list_yifahuo_text);
				holder.totalText = (TextView) view.findViewById(R.id.view_order_list_yifahuo_total);
				holder.dateText = (TextView) view.findViewById(R.id.view_order_list_yifahuo_date);
				holder.statusText = (TextView) view.findViewById(R.id.view_order_list_yifahuo_status);
				holder.itemList = (ListView) view.findViewById(R.id.view_order_list_yifahuo_list);
				holder.sendButton = (TextView) view.findViewById(R.id.view_order_list_yifahuo_only_button);
				view.setTag(holder);
			} else {
				holder = (ViewHolder_yifahuo) view.getTag();
			}

			// 发货详情数量等于总数量的判断
			List<CmallOrderItem> items = orders.get(position).getItems();
			holder.serialText.setText(orders.get(position).getOrderserial());
			holder.totalText.setText(orders.get(position).getOrdertotal());
			holder.dateText.setText(DateUtil.simpleFormatDatetime(orders.get(position).getCreatedate()));
			holder.statusText.setText(statusLabels[Integer.parseInt(orders.get(position).getStatus())]);
			holder.itemList.setAdapter(new P_Center_B2B_OrderItemsListAdapter(context, items,
					R.layout.view_order_list_item_text, position, detailHandler));

			// The button shows only when every item's num equals its shipped count by equals().
			// For example, items with num/shipped of "3"/"3" and "2"/"1" stop at the second item
			// and hide the button. An empty item list leaves canSend true.
			boolean canSend = true;
			for (int i = 0; i < items.size(); i++) {
				if (!items.get(i).getNum().equals(items.get(i).getShippedHasNum())) {
					canSend = false;
					break;
				}
			}

			// INVISIBLE rather than GONE keeps the button's space, so rows of this layout keep the
			// same size.
			if (canSend) {
				holder.sendButton.setVisibility(View.VISIBLE);
			} else {
				/* 不可发货 */
				holder.sendButton.setVisibility(View.INVISIBLE);
			}

			// The listener is bound whether or not the button is shown, so it still tracks the
			// current order.
			bindSendClick(holder.sendButton, orders.get(position));
			bindDetailClick(view, orders.get(position));

		} else if (viewType == statusCodeYiwancheng) { // 5.已完成

			com.bravavan._ui.p_center.b2b.adapter.P_Center_B2B_OrderListAdapter.ViewHolder_yiwancheng holder;

			if (view == null) {
				view = inflater.inflate(R.layout.view_order_list_yiwancheng, null);
				holder = new ViewHolder_yiwancheng();
				holder.serialText = (TextView) view.findViewById(R.id.view_order_list_yiwancheng_text);
				holder.totalText = (TextView) view.findViewById(R.id.view_order_list_yiwancheng_total);
				holder.dateText = (TextView) view.findViewById(R.id.view_order_list_yiwancheng_date);
				holder.statusText = (TextView) view.findViewById(R.id.view_order_list_yiwancheng_status);
				holder.itemList = (ListView) view.findViewById(R.id.view_order_list_yiwancheng_list);

				view.setTag(holder);
			} else {
				holder = (ViewHolder_yiwancheng) view.getTag();
			}

			holder.serialText.setText(orders.get(position).getOrderserial());
			holder.totalText.setText(orders.get(position).getOrdertotal());
			holder.dateText.setText(DateUtil.simpleFormatDatetime(orders.get(position).getCreatedate()));
			holder.statusText.setText(statusLabels[Integer.parseInt(orders.get(position).getStatus())]);
			holder.itemList.setAdapter(new P_Center_B2B_OrderItemsListAdapter(context, orders.get(position).getItems(),
					R.layout.view_order_list_item_text, position, detailHandler));
			bindDetailClick(view, orders.get(position));

		} else { // 6.已关闭

			// Also catches status "1" and any unlisted status. It uses the closed layout, while
			// the label still comes from statusLabels at the parsed status index.
			com.bravavan._ui.p_center.b2b.adapter.P_Center_B2B_OrderListAdapter.ViewHolder_yiguanbi holder;

			if (view == null) {
				view = inflater.inflate(R.layout.view_order_list_yiguanbi, null);
				holder = new ViewHolder_yiguanbi();
				holder.serialText = (TextView) view.findViewById(R.id.view_order_list_yiguanbi_text);
				holder.totalText = (TextView) view.findViewById(R.id.view_order_list_yiguanbi_total);
				holder.dateText = (TextView) view.findViewById(R.id.view_order_list_yiguanbi_date);
				holder.statusText = (TextView) view.findViewById(R.id.view_order_list_yiguanbi_status);
				holder.itemList = (ListView) view.findViewById(R.id.view_order_list_yiguanbi_list);

				view.setTag(holder);
			} else {
				holder = (ViewHolder_yiguanbi) view.getTag();
			}

			holder.serialText.setText(orders.get(position).getOrderserial());
			holder.totalText.setText(orders.get(position).getOrdertotal());
			holder.dateText.setText(DateUtil.simpleFormatDatetime(orders.get(position).getCreatedate()));
			holder.statusText.setText(statusLabels[Integer.parseInt(orders.get(position).getStatus())]);
			holder.itemList.setAdapter(new P_Center_B2B_OrderItemsListAdapter(context, orders.get(position).getItems(),
					R.layout.view_order_list_item_text, position, detailHandler));
			bindDetailClick(view, orders.get(position));
		}
		// Returns the inflated or recycled view, now bound to the order at this position.
		return view;
	}

	/**
	 * Receives messages from the nested item adapters and opens the detail screen for the order
	 * whose index is in arg1.
	 */
	private Handler detailHandler = new Handler() {

		@Override
		public void handleMessage(Message message) {
			// 转到订单详情页
			Intent intent = new Intent();
			intent.setClass(context, P_Center_B2B_Order_Detail.class);
			// arg1 must be a valid index into orders at the moment the message is handled, so
			// senders have to put the row position there.
			intent.putExtra("orderNum", orders.get(message.arg1).getOrderserial());
			context.startActivity(intent);
		}
	};

}
