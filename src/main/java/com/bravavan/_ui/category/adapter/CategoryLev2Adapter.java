/*
 * Shows each level-2 category name with a nested grid of its level-3 children. A fresh
 * CategoryLev3Adapter is built on every bind and given the fragment's handler, so level-3 taps
 * reach CategoryFragment.
 */
package com.bravavan._ui.category.adapter;

import android.content.Context;
import android.os.Handler;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.category.bean.Category_Lev2;

import java.util.List;

public class CategoryLev2Adapter extends CommonAdapter<Category_Lev2> {

    private Context context;
    private List<Category_Lev2> lev2List;
    private Handler handler;

    public CategoryLev2Adapter(Context context, List<Category_Lev2> lev2List, int layoutId, Handler handler) {
        super(context, lev2List, layoutId);
        this.context = context;
        this.lev2List = lev2List;
        this.handler = handler;
    }

    @Override
    public void convert(ViewHolder holder, Category_Lev2 lev2Item) {
        holder.setText(R.id.lev2item_name, lev2Item.getLev2_name());
        // The level-2 bean is passed in because it holds the fold flags. A new adapter per bind
        // rereads them, so fold state survives row recycling.
        CategoryLev3Adapter lev3Adapter = new CategoryLev3Adapter(context, lev2Item.getLev3Items(), R.layout.category_lev3_item, lev2Item, handler);
        holder.setAdapter(R.id.lev3list_view, lev3Adapter);
    }
}
