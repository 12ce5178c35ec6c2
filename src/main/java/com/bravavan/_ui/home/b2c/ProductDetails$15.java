/*
 * Applies the product load, add-to-cart and follow replies that the request listeners post. Every
 * message first closes the loading dialog. Code 129 carries the loaded bean, which is stored
 * before bindProductData builds the page from it. Codes 128 and 255 hide the main scroll view and
 * show the no-product or the network-exception overlay; the other codes only show toasts or
 * refresh the cart.
 */
package com.bravavan._ui.home.b2c;

import android.view.View;
import com.bravavan.R;
import android.os.Handler;
import android.os.Message;

import com.bravavan.jbean.product.productdetails.ProductDetailsResultBean;
import com.bravavan.utils.TT;

class ProductDetails$15 extends Handler {
    final ProductDetails activity;

    ProductDetails$15(final ProductDetails productDetails) {
        this.activity = productDetails;
    }

    public void handleMessage(final Message message) {
        this.activity.dismissLoadDialog();
        switch (message.what) {
            case 128: {
                this.activity.findViewById(R.id.goods_details_main).setVisibility(View.GONE);
                this.activity.noProductLayout.setVisibility(View.VISIBLE);
                // A null obj, as when the error listener passes a VolleyError without a message,
                // falls back to a generic toast while the overlay stays visible.
                if (message.obj != null) {
                    this.activity.noProductMsg.setText(message.obj.toString());
                    break;
                }
                TT.showShort(this.activity, "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5");
                break;
            }
            case 255: {
                this.activity.findViewById(R.id.goods_details_main).setVisibility(View.GONE);
                this.activity.netExceptionLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 132: {
                TT.showShort(this.activity, "\u5df2\u52a0\u5173\u6ce8");
                break;
            }
            case 133: {
                TT.showShort(this.activity, message.obj.toString());
                break;
            }
            case 135: {
                TT.showLong(this.activity, message.obj.toString());
                break;
            }
            case 130: {
                // After a successful add to cart, the sku choice is cleared and the badge is
                // refreshed from the server.
                this.activity.resetSelection();
                this.activity.loadCartCount();
                TT.showShort(this.activity, "\u5546\u54c1\u5df2\u52a0\u5165\u8d2d\u7269\u8f66");
                break;
            }
            case 131: {
                TT.showShort(this.activity, "\u8bf7\u6c42\u5931\u8d25\uff01");
                break;
            }
            case 129: {
                this.activity.productDetails = (ProductDetailsResultBean)message.obj;
                this.activity.bindProductData();
                break;
            }
            default:
                break;
        }
    }
}
