/*
 * Shows picture paths as rows with a check icon and lets the user toggle up to five of them into a
 * selection list. The selection list comes from the caller and is changed in place by clicks, and
 * getSelectedPics returns that same list. Each bind resets the row and then reapplies the selected
 * look from the list, because rows are reused for other pictures.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;

import java.util.List;

public class Comment_Pic_Choose_Adapter extends CommonAdapter<String> {


    /**
     * Held by reference and changed directly on click; it may already hold paths when the adapter
     * is built.
     */
    List<String> selectedPics;

    public Comment_Pic_Choose_Adapter(Context context, List<String> pics, int layoutId, List<String> selectedPics) {
        super(context, pics, layoutId);

        this.selectedPics = selectedPics;
    }

    public List<String> getSelectedPics() {
        return selectedPics;
    }

    @Override
    public void convert(ViewHolder viewHolder, final String pic) {


        // Placeholder and unchecked icon go in first so a reused row keeps nothing from the
        // picture it showed before.
        viewHolder.setImageResource(R.id.id_item_comment_pic_select_pic_item_iv, R.drawable.ic_pic_default);
        viewHolder.setImageResource(R.id.id_item_comment_pic_check_iv, R.drawable.ic_no_selected);

        viewHolder.setImageByPath(R.id.id_item_comment_pic_select_pic_item_iv, pic);

        final ImageView picView = (ImageView) viewHolder.getView(R.id.id_item_comment_pic_select_pic_item_iv);
        final ImageView checkView = (ImageView) viewHolder.getView(R.id.id_item_comment_pic_check_iv);

        checkView.setImageResource(R.drawable.ic_no_selected);
        // Clears the tint left behind when this row last showed a selected picture.
        picView.setColorFilter(null);

        // contains compares by string equality, so two rows with the same path share one selected
        // state.
        if (selectedPics.contains(pic)) {
            checkView.setImageResource(R.drawable.ic_selected);
            picView.setColorFilter(Color.parseColor("#77000000"));

        }

        // A new listener is set on each bind, so it always captures the picture and views of the
        // current bind.
        picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPics.contains(pic)) {
                    selectedPics.remove(pic);
                    checkView.setImageResource(R.drawable.ic_no_selected);
                    picView.setColorFilter(null);
                } else {
                    // Only additions are capped; with five already chosen a tap on an unchosen
                    // picture changes nothing, while removal always works.
                    if(selectedPics.size() < 5){
                        selectedPics.add(pic);
                        checkView.setImageResource(R.drawable.ic_selected);
                        picView.setColorFilter(Color.parseColor("#77000000"));
                    }
                }
            }
        });

    }
}
