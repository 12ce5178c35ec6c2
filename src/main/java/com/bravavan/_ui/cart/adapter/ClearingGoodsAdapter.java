/*
 * Lists the cart lines chosen for checkout, showing each one's title, price, count, SKU and
 * picture, and sums the order total from the same list.
 */
package com.bravavan._ui.cart.adapter;

import android.content.Context;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.jbean.category.ShoppingCartSummary;

import java.math.BigDecimal;
import java.util.List;

public class ClearingGoodsAdapter extends CommonAdapter<ShoppingCartSummary>
{
    private Context context;
    private List<ShoppingCartSummary> items;

    public ClearingGoodsAdapter(final Context context, final List<ShoppingCartSummary> items, int layoutId)
    {
        super(context, items, layoutId);
        this.context = context;
        this.items = items;
    }

    /**
     * Adds price times num for every item, so 2.50 x 3 plus 1.00 x 2 gives 9.50; an empty list
     * gives zero.
     */
    public BigDecimal getTotalPrice()
    {
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < items.size(); i++)
        {
            ShoppingCartSummary summary = items.get(i);
            total = total.add(summary.getPrice().multiply(summary.getNum()));
        }
        return total;
    }

    @Override
    public void convert(ViewHolder viewHolder, ShoppingCartSummary item)
    {
        viewHolder.setText(R.id.clearing_goods_name, item.getProductItmeTitle());
        viewHolder.setText(R.id.clearing_goods_price, item.getPrice().toString());
        viewHolder.setText(R.id.clearing_goods_num, item.getNum().toString());
        viewHolder.setText(R.id.clearing_goods_color, item.getProductItemSku());
        // The same drawable is set for both the true and false image cases, then the picture loads
        // from the site base plus the item's path.
        viewHolder.setPlaceholderImage(R.id.clearing_goods_img, R.drawable.default_image_b2b, true);
        viewHolder.setPlaceholderImage(R.id.clearing_goods_img, R.drawable.default_image_b2b, false);
        viewHolder.setImageUrl(R.id.clearing_goods_img, ApplicationGlobal.wwwUrl + item.getProductItemPic());
    }
}
