/*
 * Page-change listener for the image pager that keeps the dot indicators in step. On each selected
 * page it resets every dot to the normal drawable and marks only the dot at the selected position;
 * for position 2 of three images, dots 0 and 1 stay normal. It reads the dot array that
 * bindProductData builds.
 */
package com.bravavan._ui.home.b2c;

import com.bravavan.R;
import android.support.v4.view.ViewPager;

class ProductDetails$1 implements ViewPager.OnPageChangeListener {
    final ProductDetails activity;

    ProductDetails$1(final ProductDetails productDetails) {
        this.activity = productDetails;
    }

    public void onPageScrollStateChanged(final int state) {
    }

    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    public void onPageSelected(final int position) {
        for (int i = 0; i < this.activity.dotImageViews.length; ++i) {
            this.activity.dotImageViews[i].setBackgroundResource(R.drawable.dot_normal);
            if (i == position) {
                this.activity.dotImageViews[i].setBackgroundResource(R.drawable.dot_selected);
            }
        }
    }
}
