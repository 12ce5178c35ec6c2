package com.bravavan._ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Forwards debounced clicks on the back button to the activity
class SearchActivity$$ViewInjector$1 extends DebouncingOnClickListener {
   final  SearchActivity$$ViewInjector injector;
    final  SearchActivity target;

    SearchActivity$$ViewInjector$1(SearchActivity$$ViewInjector injector, SearchActivity target)
    {
        super();
        this.injector = injector;
        this.target = target;
    }

    /**
     * Reached through the debouncing base class, so rapid repeated taps do not each call click.
     */
    @Override
    public void doClick(View view)
    {
        target.click(view);
    }
}
