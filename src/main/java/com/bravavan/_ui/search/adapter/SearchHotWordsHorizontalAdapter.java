/*
 * Lays out a horizontal strip whose first cell is a fixed 热搜 label and whose other cells each hold
 * one hot word. getCount and getItem shift hot-word indices by one to make room for the label, and
 * convert picks label or word from the holder's position. Tapping a word cell posts a message with
 * what 3 and the word to the constructor's Handler.
 */
package com.bravavan._ui.search.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.search.SearchHotWords;

import java.util.List;

public class SearchHotWordsHorizontalAdapter extends CommonAdapter<SearchHotWords> {
    private Handler handler;
    private List<SearchHotWords> hotWords;

    public SearchHotWordsHorizontalAdapter(Context context, List<SearchHotWords> data, int layoutId, Handler handler) {
        super(context, data, layoutId);
        this.hotWords = data;
        this.handler = handler;
    }


    // 第一项为"热搜"标签，热词排在其后，所以比热词多一项
    @Override
    public int getCount() {
        // With 5 hot words this reports 6 cells; an empty list still gives 1 cell, the label
        // alone.
        return hotWords.size() + 1;
    }

    @Override
    public SearchHotWords getItem(int position) {
        // Position 0 is the label and has no bean, so null is returned; position 3 maps to
        // hotWords index 2.
        return position == 0 ? null : hotWords.get(position - 1);
    }

    private void clearClickListener(View view) {
        // Clearing matters when a view that earlier showed a hot word is bound as the label, so
        // that it stops sending that word.
        view.setOnClickListener(null);
    }

    private void bindClickListener(View view, final String word) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 3;
                msg.obj = word;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, SearchHotWords t) {
        // 第一项为"热搜"标签，其后依次为热词
        if (holder.getPosition() == 0) {
            holder.setText(R.id.hot_word, "热搜");
            holder.setSelected(R.id.hot_word, true);
            // Resource id 0 leaves the label with no background, unlike the white word cells.
            holder.setBackgroundRes(R.id.hot_word, 0);
            clearClickListener(holder.getView(R.id.hot_word));
        }else {
            holder.setText(R.id.hot_word, hotWords.get(holder.getPosition() - 1).getHotWords());
            holder.setSelected(R.id.hot_word, false);
            holder.setBackgroundRes(R.id.hot_word, R.drawable.bg_word_white);
            bindClickListener(holder.getView(R.id.hot_word), hotWords.get(holder.getPosition() - 1).getHotWords());
        }

    }



}
