/*
 * Each row holds a nested MeasureListView of goods fed by its own ClearingGoodsAdapter, a
 * subtotal, the delivery label and a remark box. setSummaries must run before rows are shown,
 * because it also sizes remarks to one empty string per shop. Remarks are kept in the adapter, not
 * the views, so typed text survives recycling and the screen reads it back through
 * getRemark(position).
 */
package com.bravavan._ui.cart.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan._ui._widget.MeasureListView;
import com.bravavan._ui.cart.LogisticsDialog;
import com.bravavan.jbean.category.DeliveryTypeBean;
import com.bravavan.jbean.order.CartSummaryBean;
import com.bravavan.jbean.order.ShopDeliveryBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * One row per shop of the order: its goods, the delivery option chosen for it (a tap opens
 * LogisticsDialog, which posts 82 to handler once an option is picked) and the buyer's remark.
 * deliveryList index i belongs to summaries index i; an empty deliveryList means the seller pays
 * the freight of every shop.
 */
public class ClearingAdapter extends BaseAdapter {
    private WeakReference<? extends Context> contextRef;
    private Handler handler;
    private LayoutInflater inflater;
    private List<CartSummaryBean> summaries = new ArrayList<CartSummaryBean>();
    private List<ShopDeliveryBean> deliveryList = new ArrayList<ShopDeliveryBean>();
    /**
     * Holds one remark per summary, at the same indexes. setSummaries replaces the whole list, so
     * earlier remarks are lost.
     */
    private List<String> remarks = new ArrayList<String>();

    public ClearingAdapter(WeakReference<? extends Context> contextRef, Handler handler) {
        this.contextRef = contextRef;
        this.handler = handler;
        // The context must still be reachable when the adapter is built.
        this.inflater = LayoutInflater.from(contextRef.get());
    }

    public void setSummaries(List<CartSummaryBean> summaries) {
        this.summaries = summaries;
        remarks = new ArrayList<String>();
        for (int i = 0; i < summaries.size(); i++) {
            remarks.add("");
        }
    }

    public void setDeliveryList(List<ShopDeliveryBean> deliveryList) {
        this.deliveryList = deliveryList;
    }

    public String getRemark(int position) {
        return remarks.get(position);
    }

    @Override
    public int getCount() {
        return summaries.size();
    }

    @Override
    public Object getItem(int position) {
        return summaries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // A TextWatcher is attached once per inflated row and writes through holder.position,
            // so it follows whichever shop the recycled row now shows.
            convertView = inflater.inflate(R.layout.clearing_shop_item, null);
            holder = new ViewHolder(convertView);
            holder.remarkEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    remarks.set(holder.position, s.toString());
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Must be updated before the remark is set below. setText fires the watcher, which writes
        // to remarks at holder.position, and a stale position would copy this shop's remark over
        // another shop's.
        holder.position = position;
        CartSummaryBean summary = summaries.get(position);
        holder.shopNameText.setText(summary.getShopName());

        // Each bind builds a fresh goods adapter. Its total gives the subtotal, and the count
        // shown is the number of entries in getItems().
        ClearingGoodsAdapter goodsAdapter = new ClearingGoodsAdapter(contextRef.get(), summary.getItems(), R.layout.clearing_goods_item);
        holder.goodsList.setAdapter(goodsAdapter);
        holder.subtotalText.setText("共" + summary.getItems().size() + "件商品  小计: ¥" + goodsAdapter.getTotalPrice());

        // If deliveryList has any entries, it must have one at this position. With an empty list
        // every shop gets null options, the seller-pays label and a tap that does nothing.
        final List<DeliveryTypeBean> options = deliveryList.size() > 0 ? deliveryList.get(position).getChildren() : null;
        DeliveryTypeBean selected = null;
        if (options != null) {
            // The last option flagged as selected wins; if none is flagged, selected stays null
            // and the seller-pays label is shown.
            for (DeliveryTypeBean option : options) {
                selected = option.isSelected() ? option : selected;
            }
        }
        holder.deliveryText.setText(selected == null ? "卖家承担运费" : selected.getName());
        holder.deliveryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options == null || options.isEmpty()) {
                    return;
                }
                // The dialog gets the options list itself and the handler. When it closes, the
                // rows are rebuilt, so the label re-reads the isSelected flags.
                LogisticsDialog dialog = new LogisticsDialog(contextRef.get(), handler, options);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        notifyDataSetChanged();
                    }
                });
                dialog.show();
            }
        });

        // Skipping setText when the text already matches avoids resetting the cursor and firing
        // the watcher again on every rebind while the user types.
        if (!holder.remarkEdit.getText().toString().equals(remarks.get(position))) {
            holder.remarkEdit.setText(remarks.get(position));
        }
        return convertView;
    }

    /**
     * Built once per inflated row and kept as its tag; position is rewritten on every bind.
     */
    static class ViewHolder {
        int position;
        TextView shopNameText;
        MeasureListView goodsList;
        TextView subtotalText;
        LinearLayout deliveryLayout;
        TextView deliveryText;
        EditText remarkEdit;

        ViewHolder(View view) {
            shopNameText = (TextView) view.findViewById(R.id.clearing_shop_name);
            goodsList = (MeasureListView) view.findViewById(R.id.clearing_goods_list);
            subtotalText = (TextView) view.findViewById(R.id.clearing_shop_subtotal);
            deliveryLayout = (LinearLayout) view.findViewById(R.id.clearing_delivery_layout);
            deliveryText = (TextView) view.findViewById(R.id.clearing_delivery_name);
            remarkEdit = (EditText) view.findViewById(R.id.clearing_remark);
        }
    }
}
