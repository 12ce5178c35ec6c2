/*
 * Lays out hot words in rows of four cells, tv_word1 to tv_word4. Row r shows hotWords indices 4r
 * to 4r+3; convert fills each cell on its own and hides any cell whose index runs past the list.
 * Tapping a visible cell posts a message with what 3 and its word to the constructor's Handler,
 * the same code the horizontal strip uses.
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

public class SearchHotWordsVerticalAdapter extends CommonAdapter<SearchHotWords> {

    private Handler handler;
    private List<SearchHotWords> hotWords;

    public SearchHotWordsVerticalAdapter(Context context, List<SearchHotWords> data, int layoutId, Handler handler) {
        super(context, data, layoutId);
        this.hotWords = data;
        this.handler = handler;
    }


    // 每行4个热词，行数向上取整
    @Override
    public int getCount() {
        // The +3 rounds up: 9 words give (9+3)/4 = 3 rows, 8 give 2, and an empty list gives 0.
        return (hotWords.size() + 3) / 4;
    }

    private void clearClickListener(View view) {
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


    // 每行显示4个热词，越界时隐藏对应的位置
    @Override
    public void convert(ViewHolder holder, SearchHotWords t) {

        try {
            // For row 2 of a 9-word list, index 8 is shown here, while indices 9, 10 and 11 in the
            // next blocks fall outside the list and end in their catch branches.
            holder.setText(R.id.tv_word1, hotWords.get(holder.getPosition() * 4).getHotWords());
            holder.setVisibility(R.id.tv_word1, View.VISIBLE);
            bindClickListener(holder.getView(R.id.tv_word1), hotWords.get(holder.getPosition() * 4).getHotWords());
        } catch (Exception e) {
            // Hiding the cell and clearing its listener keeps a view that was bound earlier with a
            // word from showing or sending it.
            holder.setVisibility(R.id.tv_word1, View.GONE);
            clearClickListener(holder.getView(R.id.tv_word1));
        }

        // A separate try per cell means an out-of-range index hides just that cell and leaves the
        // ones before it shown.
        try {
            holder.setText(R.id.tv_word2, hotWords.get(holder.getPosition() * 4 + 1).getHotWords());
            holder.setVisibility(R.id.tv_word2, View.VISIBLE);
            bindClickListener(holder.getView(R.id.tv_word2), hotWords.get(holder.getPosition() * 4 + 1).getHotWords());
        } catch (Exception e) {
            holder.setVisibility(R.id.tv_word2, View.GONE);
            clearClickListener(holder.getView(R.id.tv_word2));
        }

        try {
            holder.setText(R.id.tv_word3, hotWords.get(holder.getPosition() * 4 + 2).getHotWords());
            holder.setVisibility(R.id.tv_word3, View.VISIBLE);
            bindClickListener(holder.getView(R.id.tv_word3), hotWords.get(holder.getPosition() * 4 + 2).getHotWords());
        } catch (Exception e) {
            holder.setVisibility(R.id.tv_word3, View.GONE);
            clearClickListener(holder.getView(R.id.tv_word3));
        }

        try {
            holder.setText(R.id.tv_word4, hotWords.get(holder.getPosition() * 4 + 3).getHotWords());
            holder.setVisibility(R.id.tv_word4, View.VISIBLE);
            bindClickListener(holder.getView(R.id.tv_word4), hotWords.get(holder.getPosition() * 4 + 3).getHotWords());
        } catch (Exception e) {
            holder.setVisibility(R.id.tv_word4, View.GONE);
            clearClickListener(holder.getView(R.id.tv_word4));
        }

    }
}
