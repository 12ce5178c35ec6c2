package com.bravavan._ui.p_center.b2b;

import android.view.View;

import com.bravavan.base.RootbaseFragmentActivity;

/**
 * Click handling is empty, so clicks routed here do nothing.
 */
public class P_Center_B2B_OrderSearch extends RootbaseFragmentActivity implements View.OnClickListener{

    @Override
    public void onClick(View v) {
    }
}
