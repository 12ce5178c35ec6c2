/*
 * Binds CategoryFragment's two list views from the inflated layout and routes clicks on
 * category_name_ed to onCategoryClick. reset clears only the two list-view fields.
 */
package com.bravavan._ui.category;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravavan.R;

public class CategoryFragment$$ViewInjector<T extends CategoryFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.category_lev1_listview, "field 'category_lev1_listview'");
        target.lev1ListView = finder.castView(view, R.id.category_lev1_listview, "field 'category_lev1_listview'");
        view = finder.findRequiredView(source, R.id.category_lev2lev3_listview, "field 'category_lev2lev3_listview'");
        target.lev2Lev3ListView = finder.castView(view, R.id.category_lev2lev3_listview, "field 'category_lev2lev3_listview'");
        // findRequiredView throws if the view is absent. The debounced listener drops repeat
        // clicks that arrive in quick succession before calling onCategoryClick.
        view = finder.findRequiredView(source, R.id.category_name_ed, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCategoryClick(clickedView);
            }
        });
    }

    /**
     * Called from the fragment's onDestroyView so the fields stop pointing at views of a destroyed
     * layout.
     */
    @Override
    public void reset(T target) {
        target.lev1ListView = null;
        target.lev2Lev3ListView = null;
    }
}
