/*
 * Renders top-level category names and marks one row as selected with red text and a highlighted
 * background. The first row uses its own selected drawable.
 */
package com.bravavan._ui.category.adapter;

import android.content.Context;
import android.graphics.Color;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.category.bean.PrtCatgory;

import java.util.List;

/**
 * 一级类目适配器
 */

public class CategoryLev1Adapter extends CommonAdapter<PrtCatgory> {

    /**
     * -1 matches no row, so nothing is highlighted until the fragment calls setSelectedPosition
     * after a level-2 load.
     */
    private int selectedPosition = -1;
    private List<PrtCatgory> categories;

    public CategoryLev1Adapter(Context context, List<PrtCatgory> datas, int layoutId) {
        super(context, datas, layoutId);
        this.categories = datas;
    }

    /**
     * notifyDataSetChanged re-runs convert for visible rows, so the old row reverts and the new
     * one is highlighted.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, PrtCatgory lev) {
        holder.setText(R.id.text_category_name, lev.getCatgoryName());

        if (selectedPosition == holder.getPosition()) {

            //如果选中第一行
            if (holder.getPosition() == 0) {
                holder.setBackground(R.id.category_item_layout, R.drawable.category_first_item_left_selected);
            } else {
                holder.setBackground(R.id.category_item_layout, R.drawable.category_item_left_selected);
            }

            holder.setTextColor(R.id.text_category_name, Color.parseColor("#F15353"));
        } else {
            // Every unselected row resets its background and colour, since a recycled row view may
            // still carry the highlight.
            holder.setBackground(R.id.category_item_layout, R.drawable.category_item_left_normal);
            holder.setTextColor(R.id.text_category_name, Color.parseColor("#000000"));
        }
    }

}
