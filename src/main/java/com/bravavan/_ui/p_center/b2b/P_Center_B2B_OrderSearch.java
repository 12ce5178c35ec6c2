package com.bravavan._ui.p_center.b2b;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;

/**
 * Opened from the search bar of the B2B order list. The search button shows the orders whose number or
 * lines hold the keyword, in a P_Center_B2B_OrderList given that "keyword" argument.
 */
public class P_Center_B2B_OrderSearch extends RootbaseFragmentActivity implements View.OnClickListener{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_center_b2b_order_search);
        setHeaderName("订单搜索", this, true);
        findViewById(R.id.p_center_b2b_order_search_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.mmb_h_back:
            finish();
            break;
        case R.id.p_center_b2b_order_search_btn:
            Bundle args = new Bundle();
            args.putString("keyword", ((EditText) findViewById(R.id.p_center_b2b_order_search_et)).getText().toString().trim());
            Fragment fragment = new P_Center_B2B_OrderList();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.p_center_b2b_order_search_container, fragment).commit();
            break;
        }
    }
}
