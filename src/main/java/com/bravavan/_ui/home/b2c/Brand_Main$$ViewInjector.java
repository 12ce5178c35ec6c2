/*
 * Binds the four views Brand_Main uses from its layout into the activity's fields by resource id,
 * and clears them again on reset. findRequiredView fails with the quoted field name if an id is
 * absent, and castView converts each view to its field's type.
 */
package com.bravavan._ui.home.b2c;

import com.bravavan.R;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravavan._ui._widget.GridViewWithHeaderAndFooter;

public class Brand_Main$$ViewInjector<T extends Brand_Main> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.gridView = (GridViewWithHeaderAndFooter) finder.castView((View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'"),
                R.id.gridView, "field 'gridView'");
        // The R.id.useList view goes into categoryList, so the name in the message follows the id,
        // not the field.
        target.categoryList = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.useList, "field 'useList'"),
                R.id.useList, "field 'useList'");
        target.drawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_brand_main_layout, "field 'home_brand_main_layout'"),
                R.id.home_brand_main_layout, "field 'home_brand_main_layout'");
        target.brandCategory = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.brand_category, "field 'brand_category'"),
                R.id.brand_category, "field 'brand_category'");
    }

    @Override
    public void reset(T target) {
        // Nulls every bound view; Brand_Main reaches this through ButterKnife.reset in onDestroy.
        target.gridView = null;
        target.categoryList = null;
        target.drawerLayout = null;
        target.brandCategory = null;
    }
}
