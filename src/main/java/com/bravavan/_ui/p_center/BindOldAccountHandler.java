/*
 * Turns response messages into UI steps for BindOldAccount, after first dismissing the loading
 * dialog. what 1 carries a member id and starts bindAccount; 2 carries error text for a toast. 5
 * carries the bound LoginReturnBean, which is returned with result code 5 before the activity
 * finishes.
 */
package com.bravavan._ui.p_center;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.bravavan.jbean.p_center.LoginReturnBean;
import com.bravavan.utils.TT;

class BindOldAccountHandler extends Handler {
    final BindOldAccount activity;

    BindOldAccountHandler(BindOldAccount activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.dismissLoadDialog();
        switch (msg.what) {
            case 1:
                //登录成功后，用会员号绑定账号
                String memberid1 = msg.obj.toString();
                activity.bindAccount(activity.platformId, memberid1, activity.passwordView.getText().toString());
                break;
            case 2:
                //请求失败
                TT.showShort(activity, msg.obj.toString());
                break;
            case 5:
                LoginReturnBean bean = (LoginReturnBean) msg.obj;
                TT.showShort(activity, bean.getMsg());
                Intent intent2 = new Intent();
                intent2.putExtra("ssoMember", bean);
                activity.setResult(5, intent2);
                activity.finish();
                break;
            default:
                break;
        }
    }
}
