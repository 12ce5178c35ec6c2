/*
 * Binds the category filter fragment's expandable list into its listView field and sends clicks on
 * the back view to target.onClick. reset clears only listView, because the back view is wired as a
 * listener and never stored.
 */
package com.bravavan._ui.product;

import com.bravavan.R;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Binds the fragment's views and click handlers.
public class ProductList_Filter_Category$$ViewInjector<T extends ProductList_Filter_Category>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.listView = ((ExpandableListView)finder.castView((View)finder.findRequiredView(source, R.id.productliste_filter_categoryList, "field 'productliste_filter_categoryList'"), R.id.productliste_filter_categoryList, "field 'productliste_filter_categoryList'"));
    ((View)finder.findRequiredView(source, R.id.productlist_filter_category_back, "method 'click'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void reset(T target)
  {
    target.listView = null;
  }
}
