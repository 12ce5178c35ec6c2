/*
 * Runs the prepay request off the main thread for one WechatPay. onPreExecute shows a progress
 * dialog on the payment's context. doInBackground posts the generated order XML to the
 * unified-order URL and parses the reply into a map. onPostExecute dismisses the dialog, then
 * either reports the error through the payment's handler or builds the payment request. The task
 * reads and writes WechatPay's package-private fields, so startPrepay must set handler before the
 * task runs.
 */
package com.bravavan._ui.pay.wechat;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.bravavan.global.ApplicationGlobal;

import java.util.Map;

class WechatPay$GetPrepayIdTask
  extends AsyncTask<Void, Void, Map<String, String>>
{
  private ProgressDialog progressDialog;
  final WechatPay wechatPay;
  
  WechatPay$GetPrepayIdTask(WechatPay paramWechatPay)
  {
    this.wechatPay = paramWechatPay;
  }
  
  protected Map<String, String> fetchPrepayMap(Void... paramVarArgs)
  {
    String url = String.format(ApplicationGlobal.wxUnifiedOrderUrl, new Object[0]);
    String args = this.wechatPay.genProductArgs();
    Log.e("777", args);
    byte[] arrayOfByte = Util.httpPost(url, args);
    String answer = new String(arrayOfByte);
    Log.e("111", answer);
    Map<String, String> localMap = this.wechatPay.parseXml(answer);
    System.out.println("xmlMap--->" + localMap);
    return localMap;
  }
  
  /**
   * Runs on the UI thread. A reply containing err_code is posted as message what=123 carrying
   * err_code_des. Any other reply goes on to buildPayReq, which reads the prepay_id stored here.
   */
  protected void handleResult(Map<String, String> paramMap)
  {
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
    }
    this.wechatPay.prepayResult = paramMap;
    if (this.wechatPay.prepayResult.get("err_code") != null)
    {
      Message localMessage = new Message();
      localMessage.what = 123;
      localMessage.obj = this.wechatPay.prepayResult.get("err_code_des");
      this.wechatPay.handler.sendMessage(localMessage);
      return;
    }
    this.wechatPay.buildPayReq();
  }
  
  protected Map<String, String> doInBackground(Void... paramVarArgs)
  {
    return fetchPrepayMap(paramVarArgs);
  }
  
  protected void onCancelled()
  {
    super.onCancelled();
  }
  
  protected void onPostExecute(Map<String, String> paramMap)
  {
    handleResult(paramMap);
  }
  
  protected void onPreExecute()
  {
    this.progressDialog = ProgressDialog.show((Context)this.wechatPay.contextRef.get(), "提示", "正在获取预支付订单...");
  }
}
