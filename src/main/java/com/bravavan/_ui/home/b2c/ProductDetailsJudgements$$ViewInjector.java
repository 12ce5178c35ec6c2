/*
 * Binds the listView field of ProductDetailsJudgements from R.id.listView on inject, failing with
 * the quoted field name if the view is absent, and nulls it on reset.
 */
package com.bravavan._ui.home.b2c;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife;

import com.bravavan._ui._widget.Pull2Refresh_LoadMoreListView;

public class ProductDetailsJudgements$$ViewInjector<T extends ProductDetailsJudgements> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.listView = (Pull2Refresh_LoadMoreListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"),
                R.id.listView, "field 'listView'");
    }

    @Override
    public void reset(T target) {
        target.listView = null;
    }
}
