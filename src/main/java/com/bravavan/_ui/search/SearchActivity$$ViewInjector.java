/*
 * Wires the search screen's back button. inject finds the required view and attaches a listener
 * whose clicks call the activity's click method. reset is empty because no fields are assigned.
 */
package com.bravavan._ui.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravavan.R;

public class SearchActivity$$ViewInjector<T extends SearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.base_search_header_back, "method 'click'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void reset(T target) {
  }

  // Forwards debounced clicks on the back button to the activity
  static class BackClickListener extends DebouncingOnClickListener {
     final  SearchActivity$$ViewInjector injector;
      final  SearchActivity target;

      BackClickListener(SearchActivity$$ViewInjector injector, SearchActivity target)
      {
          super();
          this.injector = injector;
          this.target = target;
      }

      @Override
      public void doClick(View view)
      {
          // DebouncingOnClickListener drops a click that arrives right after another, so rapid
          // repeated taps reach click only once.
          target.click(view);
      }
  }
}
