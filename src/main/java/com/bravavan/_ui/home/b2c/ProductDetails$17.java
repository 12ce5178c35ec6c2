/*
 * Updates the header cart badge from cart-count replies. Code 108 stores the count in the activity
 * and shows it; code 109 shows the server message as a toast.
 */
package com.bravavan._ui.home.b2c;

import android.view.View;
import android.os.Handler;
import android.os.Message;

import com.bravavan.jbean.cart.CartCountResultBean;
import com.bravavan.utils.TT;

class ProductDetails$17 extends Handler {
    final ProductDetails activity;

    ProductDetails$17(final ProductDetails productDetails) {
        this.activity = productDetails;
    }

    public void handleMessage(final Message message) {
        CartCountResultBean cartCountResultBean = null;
        switch (message.what) {
            case 108: {
                cartCountResultBean = (CartCountResultBean)message.obj;
                this.activity.cartCount = cartCountResultBean.getCartCount();
                // For example, 0 hides the badge, 7 shows "7" and 150 shows "99+". INVISIBLE keeps
                // the badge's space in the header.
                if (this.activity.cartCount <= 0) {
                    this.activity.cartCountLayout.setVisibility(View.INVISIBLE);
                    break;
                }
                this.activity.cartCountLayout.setVisibility(View.VISIBLE);
                if (this.activity.cartCount > 99) {
                    this.activity.cartCountText.setText("99+");
                    break;
                }
                this.activity.cartCountText.setText("" + this.activity.cartCount);
                break;
            }
            case 109: {
                TT.showShort(this.activity, message.obj.toString());
                break;
            }
            default:
                break;
        }
    }
}
