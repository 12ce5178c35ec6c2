/*
 * Registers the app id with a freshly created WeChat API whenever this receiver gets any
 * broadcast.
 */
package com.bravavan._ui.pay.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister
  extends BroadcastReceiver
{
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    WXAPIFactory.createWXAPI(paramContext, null).registerApp("YOUR_WECHAT_APP_ID");
  }
}
