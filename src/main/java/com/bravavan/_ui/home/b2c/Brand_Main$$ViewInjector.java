package com.bravavan._ui.home.b2c;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravavan._ui._widget.GridViewWithHeaderAndFooter;

/**
 * Binds Brand_Main's four view fields from the given source by resource id.
 */
public class Brand_Main$$ViewInjector<T extends Brand_Main> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.gridView = (GridViewWithHeaderAndFooter) finder.castView((View) finder.findRequiredView(source, 2131624438, "field 'gridView'"),
                2131624438, "field 'gridView'");
        target.categoryList = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, 2131624440, "field 'useList'"),
                2131624440, "field 'useList'");
        target.drawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, 2131624437, "field 'home_brand_main_layout'"),
                2131624437, "field 'home_brand_main_layout'");
        target.brandCategory = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624436, "field 'brand_category'"),
                2131624436, "field 'brand_category'");
    }

    @Override
    public void reset(T target) {
        target.gridView = null;
        target.categoryList = null;
        target.drawerLayout = null;
        target.brandCategory = null;
    }
}
