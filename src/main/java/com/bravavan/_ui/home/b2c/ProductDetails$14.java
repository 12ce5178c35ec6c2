/*
 * Runs the purchase and activity actions arriving on the activity's actionHandler, which is handed
 * to the button and attribute fragments, along with the reminder replies from ProductDetails$7.
 * Each message first closes the loading dialog, then runs the one action chosen by its code.
 * Checkout and consultation need a logged-in member, detected by an empty member id. Checkout and
 * add-to-cart also need a chosen sku; without one they open the sku selector with a request code
 * that onActivityResult uses to resume the same action.
 */
package com.bravavan._ui.home.b2c;

import android.view.View;
import com.bravavan.R;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bravavan._ui.im.IMActivity;
import com.bravavan.base.SystemInfo;
import com.bravavan.global.ApplicationGlobal;
import org.jivesoftware.webchat.settings.ConnectionSettings;
import com.bravavan.utils.TT;

class ProductDetails$14 extends Handler {
    final ProductDetails activity;

    ProductDetails$14(final ProductDetails productDetails) {
        this.activity = productDetails;
    }

    public void handleMessage(final Message message) {
        super.handleMessage(message);
        this.activity.dismissLoadDialog();
        switch (message.what) {
            // 立即结算
            case 235: {
                System.out.println("SystemInfo--->" + SystemInfo.getInstance(this.activity).getMemberid());
                // An empty member id means nobody is logged in. The prompt's confirm action
                // resumes checkout through request code 201.
                if (SystemInfo.getInstance(this.activity).getMemberid().equals("")) {
                    new SweetAlertDialog(this.activity, 3).setTitleText("\u53cb\u60c5\u63d0\u793a").setContentText("\u8bf7\u767b\u5f55\u540e\u518d\u8fdb\u884c\u7ed3\u7b97\uff0c\u662f\u5426\u73b0\u5728\u767b\u5f55\uff1f").setConfirmText("\u767b\u5f55").setCancelText("\u53d6\u6d88").setConfirmClickListener(new ProductDetails$14$2(this)).show();
                    break;
                }
                // Without a chosen sku the selector opens with code 201, and its result 301 leads
                // onActivityResult to call goToClearing.
                if (this.activity.skuInventory == null) {
                    this.activity.openSkuSelect(201);
                    break;
                }
                this.activity.goToClearing();
                break;
            }
            // 加入购物车
            case 241: {
                // Same pattern with code 202, which onActivityResult turns into addToCart once a
                // sku is picked.
                if (this.activity.skuInventory == null) {
                    this.activity.openSkuSelect(202);
                    break;
                }
                this.activity.addToCart();
                break;
            }
            // 活动进入抢购阶段
            case 242: {
                // Switches the existing VIP button fragment to state 3, the value bindProductData
                // uses when the server time lies inside the activity window. It relies on
                // bindProductData having taken the activity branch, so the fragment is set.
                this.activity.buttonVipFragment.setStatus(3);
                break;
            }
            // 活动结束
            case 243: {
                // Hides the attribute area and replaces the bottom buttons with the ended-activity
                // fragment, using the helper from the latest bindProductData.
                this.activity.findViewById(R.id.prt_button_layout).setVisibility(View.INVISIBLE);
                this.activity.fragmentHelper.replace(R.id.goods_detail_btn_layout, new PrtFragmentAct_End(this.activity.fragmentHelper, this.activity.actionHandler), this.activity.getSupportFragmentManager());
                break;
            }
            // 活动开始提醒
            case 250: {
                this.activity.applyActivity();
                break;
            }
            // 重新加载商品详情
            case 252: {
                // Reached when ProductDetails$7 reports that the start reminder succeeded, so the
                // whole product is fetched and rebound.
                this.activity.loadProductDetails();
                break;
            }
            // 活动有关提示
            case 253: {
                // Shows the failure message that ProductDetails$7 attached to the message.
                TT.showShort(this.activity, message.obj.toString());
                break;
            }
            // 在线咨询
            case 254: {
                if (SystemInfo.getInstance(this.activity).getMemberid().equals("")) {
                    new SweetAlertDialog(this.activity, 3).setTitleText("\u53cb\u60c5\u63d0\u793a").setContentText("\u8bf7\u767b\u5f55\u540e\u518d\u8fdb\u884c\u54a8\u8be2\uff0c\u662f\u5426\u73b0\u5728\u767b\u5f55\uff1f").setConfirmText("\u767b\u5f55").setCancelText("\u53d6\u6d88").setConfirmClickListener(new ProductDetails$14$1(this)).show();
                    break;
                }
                // The IM screen receives a text that links the product page, built from
                // ApplicationGlobal.tradeUrl plus the product url, and a workgroup id on the chat
                // server's domain. Result code 103 from request 101 later opens SubOemContent.
                final Intent intent = new Intent(this.activity, IMActivity.class);
                intent.putExtra("im_from_link", "[\u5546\u57ceAndroid\u63d0\u793a:\u4fe1\u606f\u6765\u81ea - \u5546\u54c1\u8be6\u60c5]\n" + ApplicationGlobal.tradeUrl + this.activity.productDetails.getProductUrl());
                intent.putExtra("im_workgroup_jid", "\u7535\u7f06\u4e1a\u52a1@workgroup." + new ConnectionSettings().getServerDomain());
                this.activity.startActivityForResult(intent, 101);
                this.activity.overridePendingTransition(R.anim.push_right_in, android.R.anim.fade_out);
                break;
            }
            // 打开Sku选择器
            case 255: {
                // Opens the selector with code 203, for which onActivityResult only refreshes the
                // displayed price and selection.
                this.activity.openSkuSelect(203);
                break;
            }
            default:
                break;
        }
    }
}
