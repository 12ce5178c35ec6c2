/*
 * Shows a caller-built list of GridView pages in a ViewPager. instantiateItem adds the page at a
 * position to the container and returns the view itself as the page key, which is why
 * isViewFromObject can compare by identity. destroyItem removes that same view.
 */
package com.selrelio.emoji.util;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

public class EmojiViewPageAdapter extends PagerAdapter {
    private List<GridView> pages;

    public EmojiViewPageAdapter(List<GridView> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
