package com.bravavan._ui.search;

import android.view.View;

import butterknife.ButterKnife;

import com.bravavan.R;

public class SearchActivity$$ViewInjector<T extends SearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button must exist in this activity's layout, since its listener is set directly.
    view = (View) finder.findRequiredView(source, R.id.base_search_header_back, "method 'click'");
    view.setOnClickListener(new SearchActivity$$ViewInjector$1(this, target));
  }

  /**
   * Nothing to clear, because no fields are bound.
   */
  @Override public void reset(T target) {
  }
}
