/*
 * Shows search-history entries in a list: the shared base adapter receives the data and row layout
 * id, and each row's tv_history_keyword view gets its entry's keywords.
 */
package com.bravavan._ui.search.adapter;

import android.content.Context;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.search.SearchHistoryBean;

import java.util.List;

public class SearchHistoryAdapter extends CommonAdapter<SearchHistoryBean> {

    private List<SearchHistoryBean> historyList;

    public SearchHistoryAdapter(Context context, List<SearchHistoryBean> data, int layoutId) {
        super(context, data, layoutId);
        this.historyList = data;
    }


    @Override
    public void convert(ViewHolder holder, SearchHistoryBean t) {
        // Only the keyword text is bound, so the row layout must contain this view.
        holder.setText(R.id.tv_history_keyword, t.getKeywords());
    }
}
