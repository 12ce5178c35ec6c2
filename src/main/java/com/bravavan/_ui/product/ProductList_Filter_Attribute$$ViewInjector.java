/*
 * Binds the views and click handlers that the attribute filter fragment declares, in the Butter
 * Knife injector form. inject looks up the list, the label and the confirm view by id inside
 * source and stores them on the target's fields. It attaches a click listener to the confirm view
 * and the back view, and both forward to target.onClick, which tells them apart by view id. reset
 * clears the three fields once the fragment's view is gone.
 */
package com.bravavan._ui.product;

import com.bravavan.R;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Binds the fragment's views and click handlers.
public class ProductList_Filter_Attribute$$ViewInjector<T extends ProductList_Filter_Attribute>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.listView = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.productliste_filter_attributeList, "field 'productliste_filter_attributeList'"), R.id.productliste_filter_attributeList, "field 'productliste_filter_attributeList'"));
    target.label = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.productliste_filter_attribute_label, "field 'productliste_filter_attribute_label'"), R.id.productliste_filter_attribute_label, "field 'productliste_filter_attribute_label'"));
    // The confirm view is looked up once and then used both for the confirmView field and for its
    // listener.
    View view = (View)finder.findRequiredView(source, R.id.productliste_filter_attribute_confirm, "field 'productliste_filter_attribute_confirm' and method 'click'");
    target.confirmView = ((TextView)finder.castView(view, R.id.productliste_filter_attribute_confirm, "field 'productliste_filter_attribute_confirm'"));
    // The debouncing listener filters out repeated clicks that arrive together, so a double tap
    // does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.productlist_filter_attribute_back, "method 'click'")).setOnClickListener(new DebouncingOnClickListener()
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
    // The back view gets no field, so only these three need clearing.
    target.listView = null;
    target.label = null;
    target.confirmView = null;
  }
}
