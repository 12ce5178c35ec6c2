/*
 * ButterKnife injector for the Q&A list screen: inject looks up R.id.listView in the source,
 * failing if it is absent, and stores it in the target's listView field; reset sets that field
 * back to null.
 */
package com.bravavan._ui.home.b2c;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.bravavan.R;
import com.bravavan._ui._widget.Pull2Refresh_LoadMoreListView;

public class ProductDetailsQA$$ViewInjector<T extends ProductDetailsQA> implements Injector<T>
{
  @Override public void inject(final Finder finder, final T target, Object source)
  {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.listView = (Pull2Refresh_LoadMoreListView) view;
  }

  @Override public void reset(T target)
  {
    target.listView = null;
  }
}
