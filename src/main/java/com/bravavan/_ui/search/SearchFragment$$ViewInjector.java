/*
 * Binds the search screen's views from a layout root to fields of a SearchFragment and routes
 * their clicks to it. inject looks up each required view by id in source, casts it to the field's
 * type and stores it. It then attaches debouncing click listeners to four views: clear history,
 * back, search and speech. All four call the fragment's single click(View) method, which tells
 * them apart by id. reset nulls every bound view field, so the fragment must not use those fields
 * again until inject runs.
 */
package com.bravavan._ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.bravavan.R;
import com.bravavan._ui._widget.HorizontalListView;

public class SearchFragment$$ViewInjector<T extends com.bravavan._ui.search.SearchFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text if the id is missing from the source
    // layout, and castView fails if the view is not of the field's type. A layout change that
    // drops or retypes any of these views therefore breaks injection for the whole fragment.
    view = (View) finder.findRequiredView(source, R.id.hotWordsLayout_y, "field 'hotWordsLayout_y'");
    // The view with id hotWordsLayout_y is stored in the field named fragment, which the fragment
    // shows as the hot-words layout when history exists.
    target.fragment = (LinearLayout) finder.castView(view, R.id.hotWordsLayout_y, "field 'hotWordsLayout_y'");
    view = (View) finder.findRequiredView(source, R.id.hotWordsLayout_n, "field 'hotWordsLayout_n'");
    target.hotWordsLayout_n = (LinearLayout) finder.castView(view, R.id.hotWordsLayout_n, "field 'hotWordsLayout_n'");
    view = (View) finder.findRequiredView(source, R.id.historyWordsLayout, "field 'historyWordsLayout'");
    target.historyWordsLayout = (LinearLayout) finder.castView(view, R.id.historyWordsLayout, "field 'historyWordsLayout'");
    view = (View) finder.findRequiredView(source, R.id.search_clearHistory, "field 'search_clearHistory' and method 'click'");
    target.search_clearHistory = (Button) finder.castView(view, R.id.search_clearHistory, "field 'search_clearHistory'");
    // The clear-history button is both stored in a field and given a listener; the debouncing
    // listener drops repeat taps that come in quick succession, so one tap yields one click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search_historyListView, "field 'search_historyListView'");
    target.search_historyListView = (ListView) finder.castView(view, R.id.search_historyListView, "field 'search_historyListView'");
    view = (View) finder.findRequiredView(source, R.id.hotWordsListView_horizontal, "field 'hotWordsListView_horizontal'");
    target.hotWordsListView_horizontal = (HorizontalListView) finder.castView(view, R.id.hotWordsListView_horizontal, "field 'hotWordsListView_horizontal'");
    view = (View) finder.findRequiredView(source, R.id.hotWordsListView_vertical, "field 'hotWordsListView_vertical'");
    target.hotWordsListView_vertical = (ListView) finder.castView(view, R.id.hotWordsListView_vertical, "field 'hotWordsListView_vertical'");
    view = (View) finder.findRequiredView(source, R.id.search_inputText, "field 'search_inputText'");
    target.search_inputText = (EditText) finder.castView(view, R.id.search_inputText, "field 'search_inputText'");
    // The back, search and speech views only get listeners and are not stored in fields, so reset
    // has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.back_btn, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search_btn, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search_speech, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.click(v);
      }
    });
  }

  @Override public void reset(T target) {
    target.fragment = null;
    target.hotWordsLayout_n = null;
    target.historyWordsLayout = null;
    target.search_clearHistory = null;
    target.search_historyListView = null;
    target.hotWordsListView_horizontal = null;
    target.hotWordsListView_vertical = null;
    target.search_inputText = null;
  }
}
