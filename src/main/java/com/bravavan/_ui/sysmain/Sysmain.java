/*
 * Hosts four tab fragments behind Sysmain_FragmentTabAdapter, which swaps them in
 * R.id.sysmain_content from the tab bar's children. Other screens steer it by broadcast:
 * barReceiver, registered in onCreate and removed in onDestroy, refreshes the cart badge, switches
 * to the home tab, or hides and shows the bar. refreshCartCount fills the badge from the server at
 * start and on each cart-count broadcast. The back key goes to the home fragment first when that
 * tab is current.
 */
package com.bravavan._ui.sysmain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.cart.CartFragment;
import com.bravavan._ui.category.CategoryContent;
import com.bravavan._ui.home.Home;
import com.bravavan._ui.p_center.P_Center_Content;
import com.bravavan.base.RootbaseFragmentActivity_Sysmain;
import com.bravavan.jbean.cart.CartCountResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: home, category, cart and member tabs over Sysmain_FragmentTabAdapter. It answers the
 * tabs' "sysmain_bottom_bar_*" broadcasts (cart badge, back to home, hide and show the tab bar).
 */
public class Sysmain extends RootbaseFragmentActivity_Sysmain {

    private Sysmain_FragmentTabAdapter tabAdapter;
    private LinearLayout tabBar;
    private TextView cartBadge;
    private Home home;

    /**
     * Registered with registerReceiver, this receiver runs on the main thread, so it may touch
     * tabAdapter and tabBar directly.
     */
    private final BroadcastReceiver barReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("sysmain_bottom_bar_cart_count".equals(action)) {
                refreshCartCount();
            } else if ("sysmain_bottom_bar_to_home".equals(action)) {
                // Clicking child 0 through the adapter switches tabs exactly as a tap on the home
                // button would.
                tabAdapter.onClick(tabBar.getChildAt(0));
            } else if ("sysmain_bottom_bar_hide".equals(action)) {
                tabBar.setVisibility(View.GONE);
            } else if ("sysmain_bottom_bar_show".equals(action)) {
                tabBar.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sysmain);
        tabBar = (LinearLayout) findViewById(R.id.sysmain_tab_bar);
        cartBadge = (TextView) findViewById(R.id.sysmain_cart_badge);
        home = new Home();
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(home);
        fragments.add(new CategoryContent());
        // The list order is the tab order: barReceiver treats child 0 as home, and CartTest opens
        // the cart through child 2.
        fragments.add(new CartFragment(1));
        fragments.add(new P_Center_Content());
        tabAdapter = new Sysmain_FragmentTabAdapter(this, fragments, R.id.sysmain_content, tabBar);
        IntentFilter filter = new IntentFilter();
        filter.addAction("sysmain_bottom_bar_cart_count");
        filter.addAction("sysmain_bottom_bar_to_home");
        filter.addAction("sysmain_bottom_bar_hide");
        filter.addAction("sysmain_bottom_bar_show");
        // Registered only after tabAdapter and tabBar exist, because every broadcast but the cart
        // count uses one of them.
        registerReceiver(barReceiver, filter);
        refreshCartCount();
    }

    /**
     * Left empty, so super is not called: the tabs are built anew in onCreate, not restored beside them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(barReceiver);
        // Releases the service connection held by the base class before super.onDestroy runs.
        unbindService(mServiceConnection);
        super.onDestroy();
    }

    /** the cart badge: the number of goods in the member's cart */
    private void refreshCartCount() {
        addToRequestQueue(new JsonBeanRequest<CartCountResultBean>(InterfaceURL.cartCountUrl, null,
                CartCountResultBean.class, new Response.Listener<CartCountResultBean>() {
            @Override
            public void onResponse(CartCountResultBean result) {
                // Only a result of "1" counts; any other reply sets the badge to 0 and hides it.
                // For example, result "1" with cartCount 3 shows "3".
                int count = "1".equals(result.getResult()) ? result.getCartCount() : 0;
                cartBadge.setText(String.valueOf(count));
                cartBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    /**
     * With the home tab current, a false from home.pop() consumes the key. A true from pop,
     * another tab or another key goes on to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back on the home tab first goes back inside it
        if (keyCode == KeyEvent.KEYCODE_BACK && tabAdapter.getCurrentFragment() == home && !home.pop()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The service callbacks and messageRefresh do nothing on this screen.
     */
    @Override
    public void onServiceConnected() {
    }

    @Override
    public void onServiceDisconnected() {
    }

    @Override
    public void messageRefresh() {
    }
}
