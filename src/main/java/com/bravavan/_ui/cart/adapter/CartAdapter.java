/*
 * Shows a shopping cart as an expandable list, with one group per shop summary in cartData and one
 * child per line item under it, each with its own checkbox and quantity controls. Selection lives
 * in two lists, groupChecked and childChecked, built by the constructor to mirror the summaries
 * and their items. Every checkbox or quantity change updates those maps or the item, then calls
 * updateTotal. updateTotal reports the count and sum of checked lines and whether all are checked
 * to eventHandler, and quantity changes also send the item id and new count there. Quantities
 * picked in Cart_Number_Dialog come back through quantityHandler.
 */
package com.bravavan._ui.cart.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.NetworkImageView;
import com.bravavan.R;
import com.bravavan._ui.cart.Cart_Number_Dialog;
import com.bravavan._ui.home.b2c.Brand_Main;
import com.bravavan._ui.home.b2c.ProductDetails;
import com.bravavan.app.MMBApplication;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.jbean.category.CartListResultBean;
import com.bravavan.jbean.order.CartSummaryBean;
import com.bravavan.jbean.category.ShoppingCartSummary;
import com.bravavan.utils.SerializableMap;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartAdapter extends BaseExpandableListAdapter {
    WeakReference<Context> contextRef;
    private LayoutInflater inflater;

    /**
     * Data source for every index used here; the selection lists are sized from it only once, in
     * the constructor.
     */
    private CartListResultBean cartData;
    /**
     * One map per group, keyed "G_CB", holding that shop's checkbox state.
     */
    List<Map<String, Boolean>> groupChecked;
    /**
     * For each group, one map per item keyed "C_CB"; outer and inner sizes match the summaries and
     * items counted at construction.
     */
    List<List<Map<String, Boolean>>> childChecked;

    Handler eventHandler;

    public CartAdapter(WeakReference<Context> contextRef, Handler h, CartListResultBean cartData) {
        this.contextRef = contextRef;
        this.inflater = LayoutInflater.from(contextRef.get());
        this.eventHandler = h;

        this.cartData = cartData;
        groupChecked = new ArrayList<Map<String, Boolean>>();
        childChecked = new ArrayList<List<Map<String, Boolean>>>();

        Map<String, Boolean> gmap;
        List<Map<String, Boolean>> cmap;
        // With null cartData both counts are 0, so both lists stay empty and every later loop does
        // nothing.
        for (int i = 0; i < getGroupCount(); i++) {
            gmap = new HashMap<String, Boolean>();
            gmap.put("G_CB", false);
            groupChecked.add(gmap);

            cmap = new ArrayList<Map<String, Boolean>>();
            for (int j = 0; j < getChildrenCount(i); j++) {
                Map<String, Boolean> cgmap = new HashMap<String, Boolean>();
                cgmap.put("C_CB", false);
                cmap.add(cgmap);
            }
            childChecked.add(cmap);
        }
    }

    /**
     * Sets every item in group gpos to b; the group's own flag is left to the caller.
     */
    private void setChildrenChecked(int gpos, Boolean b) {
        for (int i = 0; i < childChecked.get(gpos).size(); i++) {
            childChecked.get(gpos).get(i).put("C_CB", b);
        }
    }

    private void bindShopClick(View view, final CartSummaryBean bean) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A shop id of "0" opens nothing; any other id starts Brand_Main with the id in a
                // serializable "paramsMap" extra.
                if (!bean.getShopId().equals("0")) {
                    Intent intent = new Intent(contextRef.get(), Brand_Main.class);
                    Map<String, String> paramsMap = new HashMap<String, String>();
                    paramsMap.put("shopId", bean.getShopId());
                    SerializableMap tmpMap = new SerializableMap();
                    tmpMap.setMap(paramsMap);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("paramsMap", tmpMap);
                    intent.putExtras(bundle);
                    contextRef.get().startActivity(intent);
                }
            }
        });
    }

    private void bindNumberClick(View view, final ShoppingCartSummary summary, final int groupPosition, final int childPosition) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog gets a lower bound of salesVol, or 1 without it, an upper bound of
                // prtAmount and the current num, plus the positions it needs to send back to
                // quantityHandler.
                int min = 1;
                if (summary.getSalesVol() != null)
                    min = summary.getSalesVol().intValue();
                numberDialog = new Cart_Number_Dialog(contextRef.get(), quantityHandler, groupPosition, childPosition,
                        min, summary.getPrtAmount().intValue(), summary.getNum().intValue());
                numberDialog.show();
            }
        });
    }

    private void bindProductClick(View view, final String productId) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(contextRef.get(), ProductDetails.class);
                Map<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("prtId", productId);
                SerializableMap tmpMap = new SerializableMap();
                tmpMap.setMap(paramsMap);
                Bundle bundle = new Bundle();
                bundle.putSerializable("paramsMap", tmpMap);
                intent.putExtras(bundle);
                contextRef.get().startActivity(intent);
            }
        });
    }

    /**
     * Sums price times num over checked items only, so two checked lines of 2.50 x 3 and 1.00 x 2
     * give total 9.50 and count 2; count is lines, not units.
     */
    final void updateTotal() {
        BigDecimal total = new BigDecimal(0);
        int count = 0;
        for (int i = 0; i < groupChecked.size(); i++) {
            for (int j = 0; j < childChecked.get(i).size(); j++) {
                if (childChecked.get(i).get(j).get("C_CB")) {
                    ShoppingCartSummary item = cartData.getSummaries().get(i).getItems().get(j);
                    count += 1;
                    total = total.add(item.getPrice().multiply(item.getNum()));
                }
            }
        }
        updateSelectAllState();
        Logger.e("total = " + total);
        // what 0 carries the line count in arg1 and the total as a string in obj.
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = count;
        msg.obj = total.toString();
        eventHandler.sendMessage(msg);
    }

    /**
     * Reports true only when every item in every group is checked; a cart with no items reports
     * true.
     */
    private void updateSelectAllState() {
        boolean result = true;
        for (int i = 0; i < groupChecked.size(); i++) {
            for (int j = 0; j < childChecked.get(i).size(); j++) {
                if (!childChecked.get(i).get(j).get("C_CB")) {
                    result = false;
                    break;
                }
            }
        }
        // what 1 carries the select-all state as a Boolean in obj.
        Message msg2 = new Message();
        msg2.what = 1;
        msg2.obj = result;
        eventHandler.sendMessage(msg2);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    public CartSummaryBean getSummary(int groupPosition) {
        return cartData.getSummaries().get(groupPosition);
    }

    public ShoppingCartSummary getChildItem(int groupPosition, int childPosition) {
        return cartData.getSummaries().get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        final ViewHolderChild holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cart_list_child, null);
            holder = new ViewHolderChild(convertView);

            // Tags the count view "itemId,group,child", such as "57,0,2"; it is set again when a
            // view is recycled so the tag follows the row now shown.
            holder.goodsNumText.setTag(getChildItem(groupPosition, childPosition).getItemId() + "," + groupPosition
                    + "," + childPosition);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
            holder.goodsNumText.setTag(getChildItem(groupPosition, childPosition).getItemId() + "," + groupPosition
                    + "," + childPosition);
        }

        final ShoppingCartSummary summary = getChildItem(groupPosition, childPosition);
        holder.goodsNameText.setText(summary.getProductItmeTitle());
        holder.goodsNumText.setText(summary.getNum().toString());
        holder.goodsPriceText.setText(summary.getPrice().toString());
        holder.goodsColorText.setText(summary.getProductItemSku());

        // Recycled rows take their checkbox state from childChecked, not from the view.
        holder.checkBox.setChecked(childChecked.get(groupPosition).get(childPosition).get("C_CB"));

        bindProductClick(holder.childLayout, summary.getProductId());

        // Only the last item of a shop shows the end decoration; the others show the start one.
        if (childPosition == (getChildrenCount(groupPosition) - 1)) {
            convertView.findViewById(R.id.cart_child_start).setVisibility(View.GONE);
            convertView.findViewById(R.id.cart_child_end).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.cart_child_start).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.cart_child_end).setVisibility(View.GONE);
        }

        // Add is disabled once the count reaches prtAmount.
        if (summary.getNum().equals(summary.getPrtAmount())) {
            holder.addButton.setEnabled(false);
        } else {
            holder.addButton.setEnabled(true);
        }

        if (summary.getNum().equals(1)) {
            holder.subButton.setEnabled(false);
        } else {
            holder.subButton.setEnabled(true);
        }

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox childCheckBox = (CheckBox) v.findViewById(R.id.cart_child_checkbox);
                childCheckBox.toggle();

                // Unchecking an item clears its shop's flag; the loop marks the other items as
                // checked so they stay selected.
                if (childChecked.get(groupPosition).get(childPosition).get("C_CB")) {
                    childChecked.get(groupPosition).get(childPosition).put("C_CB", false);
                    if (groupChecked.get(groupPosition).get("G_CB")) {
                        groupChecked.get(groupPosition).put("G_CB", false);
                        for (int i = 0; i < childChecked.get(groupPosition).size(); i++) {
                            if (childPosition != i) {

                                childChecked.get(groupPosition).get(i).put("C_CB", true);
                            }
                        }
                    }
                } else {
                    // Checking an item sets the shop flag when this makes every item in that shop
                    // checked, as in 3 of 3.
                    childChecked.get(groupPosition).get(childPosition).put("C_CB", true);
                    int count = 0;
                    for (int i = 0; i < childChecked.get(groupPosition).size(); i++) {
                        if (childChecked.get(groupPosition).get(i).get("C_CB"))
                            count++;
                    }
                    if (count == childChecked.get(groupPosition).size()) {
                        groupChecked.get(groupPosition).put("G_CB", true);
                    }
                }
                // Total
                updateTotal();
                // Rebinds all rows from the maps so the shown checkboxes match the stored state.
                CartAdapter.this.notifyDataSetChanged();
            }
        });

        // A line without salesVol may go down to 1, as in bindNumberClick.
        final BigDecimal minNum = summary.getSalesVol() == null ? BigDecimal.ONE : summary.getSalesVol();
        // Takes one off only while num is above minNum: with minNum 5 and num 6 the count becomes
        // 5 and minus is disabled.
        holder.subButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (summary.getNum().compareTo(minNum) > 0) {
                    summary.setNum(summary.getNum().subtract(BigDecimal.ONE));
                    holder.goodsNumText.setText("" + summary.getNum());
                    if (summary.getNum().equals(summary.getPrtAmount())) {
                        holder.addButton.setEnabled(false);
                    } else {
                        holder.addButton.setEnabled(true);
                    }
                    if (summary.getNum().compareTo(minNum) == 0) {
                        holder.subButton.setEnabled(false);
                    } else {
                        holder.subButton.setEnabled(true);
                    }

                    // what 3 sends the item id in obj and the new count in arg1, before the totals
                    // are recomputed.
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = summary.getItemId();
                    msg.arg1 = summary.getNum().intValue();
                    eventHandler.sendMessage(msg);
                    updateTotal();
                }
            }
        });

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds one only while num is below prtAmount: with prtAmount 10 and num 9 the
                // count becomes 10 and plus is disabled.
                if (summary.getNum().compareTo(new BigDecimal(summary.getPrtAmount().longValue())) < 0) {
                    summary.setNum(summary.getNum().add(BigDecimal.ONE));
                    holder.goodsNumText.setText("" + summary.getNum());
                    if (summary.getNum().equals(summary.getPrtAmount())) {
                        holder.addButton.setEnabled(false);
                    } else {
                        holder.addButton.setEnabled(true);
                    }
                    if (summary.getNum().compareTo(minNum) == 0) {
                        holder.subButton.setEnabled(false);
                    } else {
                        holder.subButton.setEnabled(true);
                    }

                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = summary.getItemId();
                    msg.arg1 = summary.getNum().intValue();
                    eventHandler.sendMessage(msg);
                    updateTotal();
                }
            }
        });

        bindNumberClick(holder.goodsNumText, getChildItem(groupPosition, childPosition), groupPosition, childPosition);

        // The same drawable is used while the image loads and when it fails; the URL is the site
        // base plus the item's picture path.
        holder.goodsImage.setDefaultImageResId(R.drawable.default_image_b2b);
        holder.goodsImage.setErrorImageResId(R.drawable.default_image_b2b);
        holder.goodsImage.setImageUrl(ApplicationGlobal.wwwUrl + summary.getProductItemPic(),
                MMBApplication.getInstance().getImageLoader());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Items of one summary; the position must exist in the summaries list.
        return (cartData == null) ? 0 : cartData.getSummaries().get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getSummary(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return (cartData == null) ? 0 : cartData.getSummaries().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, in line with hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cart_list_group, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CartSummaryBean bean = getSummary(groupPosition);
        holder.shopNameText.setText(bean.getShopName());
        // The group box is restored from groupChecked each time the view is bound.
        holder.parentCheckBox.setChecked(groupChecked.get(groupPosition).get("G_CB"));

        holder.parentCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox groupCheckBox = (CheckBox) v.findViewById(R.id.cart_parent_checkbox);
                // Reads the box after the click has toggled it and copies that state to the shop
                // and all its items.
                Boolean origin = groupCheckBox.isChecked();
                groupChecked.get(groupPosition).put("G_CB", origin);
                setChildrenChecked(groupPosition, origin);

                updateTotal();
                CartAdapter.this.notifyDataSetChanged();
            }
        });

        // Tapping the shop row opens the shop page unless its id is "0".
        bindShopClick(holder.parentLayout, bean);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Checks every shop and item, then reports totals and rebinds the list.
     */
    public void selectAll() {
        // Selection state.
        for (int i = 0; i < getGroupCount(); i++) {
            groupChecked.get(i).put("G_CB", true);
            setChildrenChecked(i, true);
        }

        updateTotal();
        CartAdapter.this.notifyDataSetChanged();
    }

    /**
     * Clears every shop and item, then reports a zero total and rebinds the list.
     */
    public void deselectAll() {
        // Selection state.
        for (int i = 0; i < getGroupCount(); i++) {
            groupChecked.get(i).put("G_CB", false);
            setChildrenChecked(i, false);
        }

        updateTotal();
        CartAdapter.this.notifyDataSetChanged();
    }

    /**
     * Joins the ids of checked items with commas and trims the last one, so ids 12 and 40 give
     * "12,40", and nothing checked gives "".
     */
    public String getSelectedItemIds() {
        String result = "";
        for (int i = 0; i < getGroupCount(); i++) {
            for (int j = 0; j < getChildrenCount(i); j++) {
                if (childChecked.get(i).get(j).get("C_CB")) {
                    result += getChildItem(i, j).getItemId().toString() + ",";
                }
            }
        }
        if (result.length() > 0)
            result = result.substring(0, result.length() - 1);

        return result;
    }

    Cart_Number_Dialog numberDialog;
    /**
     * Built with no Looper argument, so it runs on the thread that creates the adapter, which is
     * also where eventHandler messages are sent from.
     */
    Handler quantityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    // For what 1 it expects the quantity as text in obj, the group in arg1 and the
                    // child in arg2.
                    int quantity = Integer.parseInt(msg.obj.toString());
                    int gPos = msg.arg1;
                    int cPos = msg.arg2;

                    // A quantity equal to the current count changes nothing and sends no message.
                    if (getChildItem(gPos, cPos).getNum().compareTo(new BigDecimal(quantity)) != 0) {
                        getChildItem(gPos, cPos).setNum(new BigDecimal(quantity));
                        CartAdapter.this.notifyDataSetChanged();

                        Message msg2 = new Message();
                        msg2.what = 3;
                        msg2.obj = getChildItem(gPos, cPos).getItemId();
                        msg2.arg1 = getChildItem(gPos, cPos).getNum().intValue();
                        eventHandler.sendMessage(msg2);
                        updateTotal();
                    }

                    break;
            }
        }
    };

    /**
     * Child row views bound by id through ButterKnife and kept in the row's tag for reuse.
     */
    static class ViewHolderChild {
        @InjectView(R.id.cart_goods_name)
        TextView goodsNameText;

        @InjectView(R.id.cart_goods_img)
        NetworkImageView goodsImage;

        @InjectView(R.id.cart_goods_price)
        TextView goodsPriceText;

        @InjectView(R.id.cart_goods_color)
        TextView goodsColorText;

        @InjectView(R.id.cart_goods_num)
        TextView goodsNumText;

        @InjectView(R.id.cart_num_sub)
        Button subButton;

        @InjectView(R.id.cart_num_add)
        Button addButton;

        @InjectView(R.id.cart_child_layout)
        LinearLayout childLayout;

        @InjectView(R.id.cart_child_checkbox)
        CheckBox checkBox;

        public ViewHolderChild(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Shop header views bound by id through ButterKnife and kept in the header's tag for reuse.
     */
    static class ViewHolder {
        @InjectView(R.id.cart_parent_checkbox)
        CheckBox parentCheckBox;

        @InjectView(R.id.cart_parent_layout)
        LinearLayout parentLayout;

        @InjectView(R.id.cart_shop_name)
        TextView shopNameText;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
