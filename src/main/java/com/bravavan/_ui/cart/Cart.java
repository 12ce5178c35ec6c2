/*
 * Hosts a CartFragment, built with the argument 2, in this screen's layout.
 */
package com.bravavan._ui.cart;

import android.os.Bundle;

import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;

/**
 * The cart as a screen of its own (from product details and the home page), with its back bar.
 */
public class Cart extends RootbaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // This runs only on first creation. After recreation the fragment manager restores its
        // fragment, and adding another would stack a second cart.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.cart_fragment_layout, new CartFragment(2)).commit();
        }
    }
}
