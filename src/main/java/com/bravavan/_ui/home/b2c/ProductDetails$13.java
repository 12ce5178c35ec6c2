/*
 * Pager adapter that serves the image views held in the activity's pageViews list. instantiateItem
 * adds the view at a position to the container and returns that same view as the page key, which
 * is why isViewFromObject compares by identity; destroyItem removes the view again. The count is
 * read from the list on each call, so pageViews must be filled before the adapter is set.
 */
package com.bravavan._ui.home.b2c;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ProductDetails$13 extends PagerAdapter {
    final ProductDetails activity;

    ProductDetails$13(final ProductDetails productDetails) {
        this.activity = productDetails;
    }

    public void destroyItem(final ViewGroup viewGroup, final int position, final Object object) {
        viewGroup.removeView((View)this.activity.pageViews.get(position));
    }

    public int getCount() {
        return this.activity.pageViews.size();
    }

    public int getItemPosition(final Object object) {
        return super.getItemPosition(object);
    }

    public Object instantiateItem(final ViewGroup viewGroup, final int position) {
        viewGroup.addView((View)this.activity.pageViews.get(position));
        return this.activity.pageViews.get(position);
    }

    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }
}
