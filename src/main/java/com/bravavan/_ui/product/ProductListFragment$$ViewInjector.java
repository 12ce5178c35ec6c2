/*
 * Binds the product list screen's views to the fragment's fields and wires their clicks, following
 * ButterKnife's Injector contract: inject runs against the inflated layout and reset clears the
 * bindings. Each view is looked up by id with findRequiredView, then cast to the declared field
 * type. The quoted text only labels the binding in the error raised when a view is missing. Sort
 * and top-bar views send their clicks through DebouncingOnClickListener to onSortClick or
 * onTopClick, which tell the views apart by id.
 */
package com.bravavan._ui.product;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.bravavan.R;
import com.bravavan._ui._widget.Pull2Refresh_LoadMoreListView;
import com.bravavan._ui._widget.fab.mFloatingActionButton;

public class ProductListFragment$$ViewInjector<T extends ProductListFragment> implements Injector<T> {
  /**
   * Every id looked up below must exist under source, because findRequiredView fails on a missing
   * view instead of leaving the field null.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productlist_drawerLayout, "field 'productlist_drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.productlist_drawerLayout, "field 'productlist_drawerLayout'");
    view = finder.findRequiredView(source, R.id.productliste_listView, "field 'productliste_listView'");
    target.listView = finder.castView(view, R.id.productliste_listView, "field 'productliste_listView'");
    view = finder.findRequiredView(source, R.id.productliste_listView_noValue, "field 'productliste_listView_noValue'");
    target.noValueLayout = finder.castView(view, R.id.productliste_listView_noValue, "field 'productliste_listView_noValue'");
    view = finder.findRequiredView(source, R.id.productlist_customMadeBtn, "field 'productlist_customMadeBtn'");
    target.customMadeButton = finder.castView(view, R.id.productlist_customMadeBtn, "field 'productlist_customMadeBtn'");
    view = finder.findRequiredView(source, R.id.productlist_sort_default_bar, "field 'productlist_sort_default_bar'");
    target.defaultSortBar = finder.castView(view, R.id.productlist_sort_default_bar, "field 'productlist_sort_default_bar'");
    view = finder.findRequiredView(source, R.id.productlist_sort_price_bar, "field 'productlist_sort_price_bar'");
    target.priceSortBar = finder.castView(view, R.id.productlist_sort_price_bar, "field 'productlist_sort_price_bar'");
    view = finder.findRequiredView(source, R.id.productlist_sort_sell_bar, "field 'productlist_sort_sell_bar'");
    target.sellSortBar = finder.castView(view, R.id.productlist_sort_sell_bar, "field 'productlist_sort_sell_bar'");
    view = finder.findRequiredView(source, R.id.productliste_sort_price_icon, "field 'productliste_sort_price_icon'");
    target.priceSortIcon = finder.castView(view, R.id.productliste_sort_price_icon, "field 'productliste_sort_price_icon'");
    view = finder.findRequiredView(source, R.id.productliste_sort_sell_icon, "field 'productliste_sort_sell_icon'");
    target.sellSortIcon = finder.castView(view, R.id.productliste_sort_sell_icon, "field 'productliste_sort_sell_icon'");
    // The price and sales sort layouts are kept as fields and also get click handlers, because
    // onSortClick reads and rewrites their tags to toggle the sort direction.
    view = finder.findRequiredView(source, R.id.productlist_sort_price, "field 'productlist_sort_price' and method 'sortClick'");
    target.priceSortLayout = finder.castView(view, R.id.productlist_sort_price, "field 'productlist_sort_price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSortClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.productlist_sort_sell, "field 'productlist_sort_sell' and method 'sortClick'");
    target.sellSortLayout = finder.castView(view, R.id.productlist_sort_sell, "field 'productlist_sort_sell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSortClick(p0);
      }
    });
    // The filter, back and search views are not stored. Only their clicks matter, and all three go
    // to onTopClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.productlist_filter, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTopClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.productlist_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTopClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.productlist_searchview, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTopClick(p0);
      }
    });
    // The default sort view has no field either. Its click goes to onSortClick, which resets the
    // tags of the other two sort layouts.
    view = finder.findRequiredView(source, R.id.productlist_sort_default, "method 'sortClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSortClick(p0);
      }
    });
  }

  /**
   * Only the eleven stored fields are nulled. The click listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.drawerLayout = null;
    target.listView = null;
    target.noValueLayout = null;
    target.customMadeButton = null;
    target.defaultSortBar = null;
    target.priceSortBar = null;
    target.sellSortBar = null;
    target.priceSortIcon = null;
    target.sellSortIcon = null;
    target.priceSortLayout = null;
    target.sellSortLayout = null;
  }
}
