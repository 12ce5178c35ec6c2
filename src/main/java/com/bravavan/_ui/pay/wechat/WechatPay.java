/*
 * Drives a WeChat app payment for one RechargeBean in two stages. startPrepay stores the result
 * handler and launches GetPrepayIdTask. That task calls genProductArgs to build a signed
 * unified-order XML body and parseXml to turn the reply into a map. The task stores the map in
 * prepayResult; buildPayReq then signs a PayReq from its prepay_id and hands it to the WeChat API.
 * The package-private fields contextRef, handler and prepayResult carry state between this class
 * and the task.
 */
package com.bravavan._ui.pay.wechat;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.Xml;

import com.bravavan._ui.pay.RechargeBean;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

public class WechatPay
{
  private IWXAPI api;
  /**
   * Held weakly and read by the task to anchor its progress dialog.
   */
  WeakReference<Context> contextRef;
  Handler handler;
  Map<String, String> prepayResult;
  private PayReq payReq;
  private RechargeBean rechargeBean;
  
  public WechatPay(WeakReference<Context> paramWeakReference, RechargeBean paramRechargeBean)
  {
    this.contextRef = paramWeakReference;
    // The API is created from the referenced context and registered before any request can be sent
    // through it.
    this.api = WXAPIFactory.createWXAPI(paramWeakReference.get(), null);
    this.payReq = new PayReq();
    this.api.registerApp("YOUR_WECHAT_APP_ID");
    this.rechargeBean = paramRechargeBean;
  }
  
  private long genTimeStamp()
  {
    // Seconds since the epoch, e.g. 1500 ms gives 1; both PayReq.timeStamp and its signature use
    // this value.
    return System.currentTimeMillis() / 1000L;
  }
  
  private void sendPayReq()
  {
    this.api.registerApp("YOUR_WECHAT_APP_ID");
    this.api.sendReq(this.payReq);
  }
  
  private String toXml(List<NameValuePair> paramList)
  {
    // Wraps each pair as <name>value</name> in list order inside one <xml> root, e.g. [(a,1)]
    // gives <xml><a>1</a></xml>.
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("<xml>");
    for (int i = 0; i < paramList.size(); i++)
    {
      localStringBuilder.append("<" + ((NameValuePair)paramList.get(i)).getName() + ">");
      localStringBuilder.append(((NameValuePair)paramList.get(i)).getValue());
      localStringBuilder.append("</" + ((NameValuePair)paramList.get(i)).getName() + ">");
    }
    localStringBuilder.append("</xml>");
    Log.e("444", localStringBuilder.toString());
    return localStringBuilder.toString();
  }
  
  /**
   * Called only from the task, after prepayResult holds a reply without err_code; a reply lacking
   * prepay_id leaves prepayId null.
   */
  final void buildPayReq()
  {
    this.payReq.appId = "YOUR_WECHAT_APP_ID";
    this.payReq.partnerId = "YOUR_MCH_ID";
    this.payReq.prepayId = ((String)this.prepayResult.get("prepay_id"));
    this.payReq.packageValue = "Sign=WXPay";
    this.payReq.nonceStr = createNonceStr();
    this.payReq.timeStamp = String.valueOf(genTimeStamp());
    // Names are added in ascending order because createPaySign joins them exactly in list order
    // and does no sorting.
    List<NameValuePair> signParams = new LinkedList<NameValuePair>();
    signParams.add(new BasicNameValuePair("appid", this.payReq.appId));
    signParams.add(new BasicNameValuePair("noncestr", this.payReq.nonceStr));
    signParams.add(new BasicNameValuePair("package", this.payReq.packageValue));
    signParams.add(new BasicNameValuePair("partnerid", this.payReq.partnerId));
    signParams.add(new BasicNameValuePair("prepayid", this.payReq.prepayId));
    signParams.add(new BasicNameValuePair("timestamp", this.payReq.timeStamp));
    this.payReq.sign = createPaySign(signParams);
    Log.e("555", signParams.toString());
    sendPayReq();
  }
  
  private String createNonceStr()
  {
    // Hashes a random integer from 0 to 9999 into MD5 hex text.
    return MD5.hexDigest(String.valueOf(new Random().nextInt(10000)).getBytes());
  }
  
  /**
   * Joins the pairs as name=value& in list order, appends key= and the API key, and uppercases the
   * MD5 hex; e.g. [(a,1),(b,2)] hashes a=1&b=2&key= followed by the key.
   */
  private String createPaySign(List<NameValuePair> paramList)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    int i = 0;
    while (i < paramList.size())
    {
      localStringBuilder.append(((NameValuePair)paramList.get(i)).getName());
      localStringBuilder.append('=');
      localStringBuilder.append(((NameValuePair)paramList.get(i)).getValue());
      localStringBuilder.append('&');
      i += 1;
    }
    localStringBuilder.append("key=");
    localStringBuilder.append("YOUR_WECHAT_API_KEY");
    String str = MD5.hexDigest(localStringBuilder.toString().getBytes()).toUpperCase();
    Log.e("666", str);
    return str;
  }
  
  /**
   * Same algorithm as createPaySign, used for the unified-order body; only the log tag differs.
   */
  private String createSign(List<NameValuePair> paramList)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    int i = 0;
    while (i < paramList.size())
    {
      localStringBuilder.append(((NameValuePair)paramList.get(i)).getName());
      localStringBuilder.append('=');
      localStringBuilder.append(((NameValuePair)paramList.get(i)).getValue());
      localStringBuilder.append('&');
      i += 1;
    }
    localStringBuilder.append("key=");
    localStringBuilder.append("YOUR_WECHAT_API_KEY");
    String str = MD5.hexDigest(localStringBuilder.toString().getBytes()).toUpperCase();
    Log.e("333", str);
    return str;
  }
  
  final String genProductArgs()
  {
    StringBuffer localStringBuffer = new StringBuffer();
    String xml;
    try
    {
      String nonceStr = createNonceStr();
      localStringBuffer.append("</xml>");
      // Entries stay in ascending name order since createSign concatenates without sorting.
      LinkedList localLinkedList = new LinkedList();
      localLinkedList.add(new BasicNameValuePair("appid", "YOUR_WECHAT_APP_ID"));
      localLinkedList.add(new BasicNameValuePair("body", this.rechargeBean.getBody()));
      localLinkedList.add(new BasicNameValuePair("mch_id", "YOUR_MCH_ID"));
      localLinkedList.add(new BasicNameValuePair("nonce_str", nonceStr));
      localLinkedList.add(new BasicNameValuePair("notify_url", this.rechargeBean.getNotifyUrl()));
      localLinkedList.add(new BasicNameValuePair("out_trade_no", this.rechargeBean.getOrderNo()));
      localLinkedList.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
      // The amount text is scaled by 100 and rounded to a whole number, e.g. "12.34" gives 1234;
      // unparseable text throws and the method returns null.
      localLinkedList.add(new BasicNameValuePair("total_fee", "" + Math.round(Double.parseDouble(this.rechargeBean.getAmount()) * 100.0D)));
      localLinkedList.add(new BasicNameValuePair("trade_type", "APP"));
      String sign = createSign(localLinkedList);
      // sign is appended after it is computed, so the signature never covers itself.
      localLinkedList.add(new BasicNameValuePair("sign", sign));
      xml = toXml(localLinkedList);
      xml = new String(xml.getBytes(), "ISO8859-1");
    }
    catch (Exception localException)
    {
      Log.e("WechatPay", "genProductArgs fail, ex = " + localException.getMessage());
      xml = null;
    }
    return xml;
  }
  
  /**
   * Flattens the reply into tag-name to text pairs and skips the xml root. A repeated tag keeps
   * its last value, and any parse error returns null instead of a map.
   */
  public Map<String, String> parseXml(String paramString)
  {
    HashMap<String, String> localHashMap;
    try
    {
      localHashMap = new HashMap<String, String>();
      XmlPullParser localXmlPullParser = Xml.newPullParser();
      localXmlPullParser.setInput(new StringReader(paramString));
      int i = localXmlPullParser.getEventType();
      // 1 = END_DOCUMENT, 2 = START_TAG
      while (i != 1)
      {
        String str = localXmlPullParser.getName();
        switch (i)
        {
        default: 
          break;
        case 2: 
          if (!"xml".equals(str)) {
            // nextText reads the element's text and stops on its end tag, so the loop's next()
            // continues after that element.
            localHashMap.put(str, localXmlPullParser.nextText());
          }
          break;
        }
        i = localXmlPullParser.next();
      }
    }
    catch (Exception localException)
    {
      Log.e("222", localException.toString());
      localHashMap = null;
    }
    return localHashMap;
  }
  
  public void startPrepay(Handler paramHandler)
  {
    // The handler must be set before the task starts, since handleResult posts errors to it.
    this.handler = paramHandler;
    new WechatPay$GetPrepayIdTask(this).execute(new Void[0]);
  }
}
