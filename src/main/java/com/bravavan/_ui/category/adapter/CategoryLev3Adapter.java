/*
 * Lays out one level-2 category's children as list rows of three cells, with an optional fold. The
 * level-2 bean holds the state: the constructor sets lev3CanDraw when there are more than six
 * children, and drawNow, when true, limits a foldable list to two rows whose last cell is a 展开
 * button. getCount and convert both read these flags. The 展开 listener clears drawNow and the 收起
 * listener sets it, then notifyDataSetChanged re-runs both. Tapping a name posts message 3 with
 * that name to the shared handler.
 */
package com.bravavan._ui.category.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.category.bean.Category_Lev2;
import com.bravavan.jbean.category.bean.Category_Lev3;

import java.util.List;

/**
 * 三级类目适配器，每行显示三项
 */
public class CategoryLev3Adapter extends CommonAdapter<Category_Lev3> {

    /**
     * This is the bean from CategoryLev2Adapter's data, so flag changes made here stay on the bean
     * and are read by the next adapter built for it.
     */
    Category_Lev2 lev2Item;
    Handler handler;
    private List<Category_Lev3> lev3List;

    public CategoryLev3Adapter(Context context, List<Category_Lev3> datas, int layoutId, Category_Lev2 lev2Item, Handler handler) {
        super(context, datas, layoutId);
        this.lev3List = datas;
        this.lev2Item = lev2Item;
        this.handler = handler;

        //判断是否可展开
        if (lev2Item.getLev3Items().size() > 6) {
            // More than six children cannot all fit in two rows, so folding is offered. This is
            // recomputed every time an adapter is built.
            lev2Item.setLev3CanDraw(true);
        } else {
            lev2Item.setLev3CanDraw(false);
        }
    }

    @Override
    public void convert(ViewHolder holder, Category_Lev3 lev3Item) {
        // Only row 1 of a folded list takes this branch. Its cells show children 3 and 4, and the
        // third cell becomes the 展开 button, so with 8 children five names are visible. Row 0 uses
        // the else branch with children 0 to 2.
        if (lev2Item.isLev3CanDraw() && holder.getPosition() == 1 && lev2Item.isDrawNow()) {
            //只显示前几项，第二行第三格为"展开"按钮
            try {
                holder.setText(R.id.item_name, lev2Item.getLev3Items().get(holder.getPosition() * 3).getLev3_name());
                bindItemClickListener(holder.getView(R.id.item_parent), lev2Item.getLev3Items().get(holder.getPosition() * 3).getLev3_name());
                holder.setBackgroundResource(R.id.item_parent, R.drawable.item_bg);
                holder.setVisibility(R.id.item_image, View.INVISIBLE);
            } catch (Exception e) {
            }

            try {
                holder.setText(R.id.item_name2, lev2Item.getLev3Items().get(holder.getPosition() * 3 + 1).getLev3_name());
                bindItemClickListener(holder.getView(R.id.item_parent2), lev2Item.getLev3Items().get(holder.getPosition() * 3 + 1).getLev3_name());
                holder.setBackgroundResource(R.id.item_parent2, R.drawable.item_bg);
                holder.setVisibility(R.id.item_image2, View.INVISIBLE);
            } catch (Exception e) {
            }

            try {
                holder.setText(R.id.item_name3, "展开");
                bindCollapseListener(holder.getView(R.id.item_parent3));
                holder.setImageResource(R.id.item_image3, R.drawable.draw_down_button);
                holder.setBackgroundResource(R.id.item_parent3, R.drawable.item_bg);
                holder.setVisibility(R.id.item_image3, View.VISIBLE);
            } catch (Exception e) {
            }

        } else {
            //显示全部项，可展开时最后一格为"收起"按钮
            boolean drawModel = false;
            try {
                // Row r's cells show children 3r, 3r+1 and 3r+2. A missing index throws from get,
                // and the catch turns that cell into the 收起 button or a blank.
                holder.setText(R.id.item_name, lev2Item.getLev3Items().get(holder.getPosition() * 3).getLev3_name());
                bindItemClickListener(holder.getView(R.id.item_parent), lev2Item.getLev3Items().get(holder.getPosition() * 3).getLev3_name());
                holder.setBackgroundResource(R.id.item_parent, R.drawable.item_bg);
                holder.setVisibility(R.id.item_image, View.INVISIBLE);
            } catch (Exception e) {
                // drawModel records that this row already has a 收起 cell, so later empty cells in
                // the row stay blank. For example, with 9 unfolded children, row 3 has 收起 in cell
                // one and blanks in cells two and three.
                if (lev2Item.isLev3CanDraw()) {
                    drawModel = true;
                    holder.setText(R.id.item_name, "收起");
                    bindExpandListener(holder.getView(R.id.item_parent));
                    holder.setBackgroundResource(R.id.item_parent, R.drawable.item_bg);
                    holder.setImageResource(R.id.item_image, R.drawable.draw_up_button);
                    holder.setVisibility(R.id.item_image, View.VISIBLE);
                } else {
                    drawModel = false;
                    // A blank cell also loses its listener and background, since a recycled row
                    // view may still hold those from another row.
                    holder.setText(R.id.item_name, "");
                    clearClickListener(holder.getView(R.id.item_parent));
                    holder.setBackgroundResource(R.id.item_parent, 0);
                    holder.setVisibility(R.id.item_image, View.INVISIBLE);
                }
            }

            try {
                holder.setText(R.id.item_name2, lev2Item.getLev3Items().get(holder.getPosition() * 3 + 1).getLev3_name());
                bindItemClickListener(holder.getView(R.id.item_parent2), lev2Item.getLev3Items().get(holder.getPosition() * 3 + 1).getLev3_name());
                holder.setBackgroundResource(R.id.item_parent2, R.drawable.item_bg);
                holder.setVisibility(R.id.item_image2, View.INVISIBLE);
            } catch (Exception e) {
                // With 7 unfolded children getCount gives 3 rows. Row 2 shows child 6, cell two
                // becomes 收起, and cell three is blank.
                if (drawModel == false && lev2Item.isLev3CanDraw()) {
                    drawModel = true;
                    holder.setText(R.id.item_name2, "收起");
                    bindExpandListener(holder.getView(R.id.item_parent2));
                    holder.setImageResource(R.id.item_image2, R.drawable.draw_up_button);
                    holder.setBackgroundResource(R.id.item_parent2, R.drawable.item_bg);
                    holder.setVisibility(R.id.item_image2, View.VISIBLE);
                } else {
                    holder.setText(R.id.item_name2, "");
                    clearClickListener(holder.getView(R.id.item_parent2));
                    holder.setBackgroundResource(R.id.item_parent2, 0);
                    holder.setVisibility(R.id.item_image2, View.INVISIBLE);
                }
            }

            try {
                holder.setText(R.id.item_name3, lev2Item.getLev3Items().get(holder.getPosition() * 3 + 2).getLev3_name());
                bindItemClickListener(holder.getView(R.id.item_parent3), lev2Item.getLev3Items().get(holder.getPosition() * 3 + 2).getLev3_name());
                holder.setBackgroundResource(R.id.item_parent3, R.drawable.item_bg);
                holder.setVisibility(R.id.item_image3, View.INVISIBLE);
            } catch (Exception e) {
                // With 8 unfolded children, the third cell of row 2 is the first missing index and
                // becomes 收起.
                if (drawModel == false && lev2Item.isLev3CanDraw()) {
                    holder.setText(R.id.item_name3, "收起");
                    bindExpandListener(holder.getView(R.id.item_parent3));
                    holder.setImageResource(R.id.item_image3, R.drawable.draw_up_button);
                    holder.setBackgroundResource(R.id.item_parent3, R.drawable.item_bg);
                    holder.setVisibility(R.id.item_image3, View.VISIBLE);
                } else {
                    holder.setText(R.id.item_name3, "");
                    clearClickListener(holder.getView(R.id.item_parent3));
                    holder.setBackgroundResource(R.id.item_parent3, 0);
                    holder.setVisibility(R.id.item_image3, View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Row count for n children: 2 when folded with more than six, ceil(n/3) otherwise while
     * drawNow is set, and ceil((n+1)/3) when it is clear, the extra cell holding 收起. For n = 8
     * that is 2 folded and 3 unfolded; for n = 5 with drawNow clear, it is 2.
     */
    @Override
    public int getCount() {
        if (lev2Item.getLev3Items().size() > 6 && lev2Item.isDrawNow()) {
            //size大于6且只显示前几项时固定两行
            return 2;
        } else if (lev2Item.isDrawNow()) {
            //按三项一行计算行数
            if (lev2Item.getLev3Items().size() % 3 == 0) {
                return lev2Item.getLev3Items().size() / 3;
            } else {
                return lev2Item.getLev3Items().size() / 3 + 1;
            }
        } else {
            //多出一格用于"收起"按钮
            if ((lev2Item.getLev3Items().size() + 1) % 3 == 0) {
                return (lev2Item.getLev3Items().size() + 1) / 3;
            } else {
                return (lev2Item.getLev3Items().size() + 1) / 3 + 1;
            }
        }
    }

    /**
     * 点击后显示全部三级类目
     */
    private void bindCollapseListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clearing drawNow unfolds the list, and getCount switches to the ceil((n+1)/3)
                // rows that end with 收起.
                lev2Item.setDrawNow(false);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 点击条目的处理
     */
    private void bindItemClickListener(View view, final String CN3) {
        // The name, not an id, is posted as message 3; CategoryFragment turns it into the CN3
        // query parameter.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 3;
                msg.obj = CN3;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 点击后只显示前几项
     */
    private void bindExpandListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting drawNow folds the list back to two rows when there are more than six
                // children.
                lev2Item.setDrawNow(true);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 清除绑定
     */
    private void clearClickListener(View view) {
        // Removes a listener left on a recycled cell view by an earlier bind.
        view.setOnClickListener(null);
    }

}
