/*
 * Screen dimensions through ScreenTool, dp-to-pixel conversion, and sizing a ListView to the total
 * height of its rows so it can sit inside a ScrollView.
 */
package com.bravavan.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Screen size and list height helpers.
 */
public class ViewUtil {

    public static int getScreenWidth(Activity activity) {
        // Each call reads the display metrics afresh.
        return ScreenTool.getScreenPix(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return ScreenTool.getScreenPix(activity).heightPixels;
    }

    /** dp to pixels on this screen. */
    public static float dip2px(android.content.Context context, int dp) {
        // Adds 0.5 so that an int cast rounds: 10 dp at density 1.5 gives 15.5, cast to 15.
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    /** Makes a ListView inside a ScrollView as tall as all its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for every position.
            View item = adapter.getView(i, null, listView);
            // Zero specs are UNSPECIFIED in both directions, so each row reports its natural
            // height.
            item.measure(0, 0);
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit between rows: three rows of 100 px with a 2 px divider give 304.
        params.height = total + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
