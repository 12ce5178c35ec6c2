package com.bravavan._ui.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import org.jivesoftware.webchat.settings.ConnectionSettings;
import com.bravavan._ui.cart.Cart;
import com.bravavan._ui.home.b2b.SubOemContent;
import com.bravavan._ui.home.b2c.Brand_Main;
import com.bravavan._ui.home.b2c.ProductDetails;
import com.bravavan._ui.im.IMActivity;
import com.bravavan._ui.p_center.Login;
import com.bravavan._ui.p_center.Register;
import com.bravavan._ui.product.ProductListContent;
import com.bravavan._ui.search.SearchActivity;
import com.bravavan.app.MMBApplication;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.base.SystemInfo;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.jbean.BaseBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.AppUtil;
import com.bravavan.utils.SerializableMap;
import com.bravavan.utils.TT;
import com.bravavan.utils.UrlParseUtil;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class Html5 extends RootBaseFragment implements View.OnClickListener {

    /**
     * Injected by ButterKnife.inject in onCreateView and cleared by reset in onDestroyView, so
     * these views are usable only between those two calls.
     */
    @InjectView(R.id.home_webView)
    WebView webView;

    @InjectView(R.id.common_net_exception_layout)
    LinearLayout netErrorLayout;

    @InjectView(R.id.common_net_exception_reLoad)
    Button reloadButton;

    /**
     * Set only by the map constructor; "url" selects the page and "name" labels it for
     * MobclickAgent. The no-argument constructor leaves it null.
     */
    private Map<String, String> params;
    /**
     * These three fields are written by the presell case of handleNativeCall and read by
     * submitPresell, so a reminder always posts the values of the most recent presell call.
     */
    private String prtId;
    private String actId;
    private String salesTitle;

    /**
     * An empty WebChromeClient subclass, so the WebView gets the chrome client's default
     * behaviour.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
    };

    public Html5() {
    }

    public Html5(Map<String, String> params) {
        this.params = params;
    }

    /**
     * Bound to the looper of the thread that builds the fragment. It is handed to
     * ActivityWarnDialog and also gets the Volley results from submitPresell, so both reach the UI
     * through sendMessage. Codes other than 250, 252 and 253 are ignored.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 250://设置提醒
                    submitPresell();
                    break;

                // Sent by submitPresell when the server result is "1".
                case 252:
                    TT.showShort(getActivity(), "已设置提醒");
                    break;

                // Sent by submitPresell for any other result; obj holds the server's message text.
                case 253:
                    TT.showShort(getActivity(), msg.obj.toString());
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Posts the stored presell fields, the device phone from SystemInfo and the channel id, with
     * phoneType fixed at "1". Volley hands the parsed BaseBean to the listener, which converts the
     * outcome into a handler message rather than touching views directly.
     */
    final void submitPresell() {
        String url = InterfaceURL.activityWarnUrl;
        Map<String, String> params = new HashMap<>();
        params.put("prtId", prtId);
        params.put("phone", SystemInfo.getInstance(getActivity()).getPhone());
        params.put("actId", actId);
        params.put("prtTitle", salesTitle);
        params.put("phoneType", "1");
        params.put("channelId", MMBApplication.getInstance().getChannelId());
        JsonBeanRequest jbr = new JsonBeanRequest<BaseBean>(url, params, BaseBean.class, new Response.Listener<BaseBean>() {
            @Override
            public void onResponse(BaseBean bean) {
                if (bean.getResult().equals("1")) {
                    Message msg = new Message();
                    msg.what = 252;//预定成功
                    msg.obj = bean;
                    messageHandler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 253;
                    msg.obj = bean.getMsg();
                    messageHandler.sendMessage(msg);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network or parse error the loading dialog is dismissed and no toast is
                // shown.
                dismissLoadDialog();
            }
        });
        addToRequestQueue(jbr);
    }

    /**
     * Dispatches on type. The params are wrapped in a SerializableMap under "paramsMap" only when
     * the map is non-empty, so an empty map leaves the intent without extras. A type matching no
     * case does nothing.
     */
    final void handleNativeCall(final String type, final Map<String, String> params) {
        System.out.println("交互类型--->" + type);
        for (String key : params.keySet()) {
            String value = params.get(key);
            System.out.println(key + ":" + value);
        }

        Intent intent = new Intent();
        SerializableMap seriableMap = null;
        if (params.size() > 0) {
            seriableMap = new SerializableMap();
            seriableMap.setMap(params);
            Bundle bundle = new Bundle();
            bundle.putSerializable("paramsMap", seriableMap);
            intent.putExtras(bundle);
        }

        // Example: type "cart" with {name=x} starts Cart with a paramsMap holding name=x.
        switch (type) {
            case "product"://商品详情页
                intent.setClass(getActivity(), ProductDetails.class);
                startActivity(intent);
                break;
            case "goBack"://返回上一层html5页面
                // Undoes a skipPage push by popping this fragment manager's back stack.
                this.getFragmentManager().popBackStack();
                break;
            case "shop"://工厂店
                intent.setClass(getActivity(), Brand_Main.class);
                startActivity(intent);
                break;
            case "productList"://进到商品列表,商品分类查询
                intent.setClass(getActivity(), ProductListContent.class);
                startActivity(intent);
                break;
            case "search"://进到搜索页
                intent.setClass(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case "login"://进到登录页
                intent.setClass(getActivity(), Login.class);
                startActivity(intent);
                break;
            case "register"://进到注册页
                intent.setClass(getActivity(), Register.class);
                startActivity(intent);
                break;
            case "subOem":
                intent.setClass(getActivity(), SubOemContent.class);
                startActivity(intent);
                break;
            case "cart"://进到购物车页
                intent.setClass(getActivity(), Cart.class);
                startActivity(intent);
                break;
            case "im"://进到在线客服
                intent.setClass(getActivity(), IMActivity.class);
                // The workgroup address joins a fixed prefix with the server domain from
                // ConnectionSettings.
                intent.putExtra("im_workgroup_jid", "\u7535\u7f06\u4e1a\u52a1@workgroup." + new ConnectionSettings().getServerDomain());
                startActivity(intent);
                break;
            case "call400"://在线拨打电话
                // The call starts only after the user confirms. The number comes from the "tel"
                // param, and ACTION_CALL dials without showing the dialer, which needs the
                // CALL_PHONE permission.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("确认拨打?")
                        .setContentText("将调用系统拨号")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sAlertDialog) {
                                sAlertDialog.dismiss();
                                Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + params.get("tel")));
                                startActivity(call);
                            }
                        })
                        .setConfirmText("　　拨打　　").setCancelText("　　取消　　")
                        .show();
                break;
            case "presell"://预定，设置提醒
                // salesPrtTitle arrives URL-encoded, so it is decoded as UTF-8. If decoding
                // throws, salesTitle keeps its previous value.
                prtId = params.get("prtId");
                actId = params.get("actId");
                try {
                    salesTitle = URLDecoder.decode(params.get("salesPrtTitle"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String price = params.get("price");
                String yPrice = params.get("yPrice");

                ActivityWarnDialog dialog = new ActivityWarnDialog(getActivity(), messageHandler, salesTitle, price, yPrice);
                dialog.show();
                break;
            case "skipPage"://Native跳转
                // Adds a new Html5 over the current one in load_fragment_id with the same map,
                // whose "url" is the native URL built in shouldOverrideUrlLoading. addToBackStack
                // lets goBack and pop remove it again.
                FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
                transaction.add(R.id.load_fragment_id, new Html5(seriableMap.getMap()));
                transaction.addToBackStack(null);
                transaction.commit();
                break;
        }
    }

    /**
     * When storage is not mounted, getSdCardPath returns "", so this yields just "/MMB_Cache".
     */
    private String getCachePath() {
        return getSdCardPath() + "/MMB_Cache";
    }

    private String getSdCardPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir != null ? sdDir.toString() : "";
    }

    /**
     * Checks the network first. With a connection, a "url" of "a/b.html" loads apiUrl +
     * "mmbao/a/b.html" and the error layout is hidden. Without one, only the error layout shows,
     * and its reload button calls this method again.
     */
    private void refreshPage() {
        if (AppUtil.isNetworkAvailable(getActivity())) {
            webView.loadUrl(ApplicationGlobal.apiUrl + "mmbao/" + params.get("url"));
            webView.setVisibility(View.VISIBLE);
            netErrorLayout.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            netErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves as a back action. It returns true at the home page or before any load; otherwise it
     * steps back one page in WebView history and returns false, so callers treat false as handled.
     */
    public boolean isWebViewTopPage() {
        String url = webView.getUrl();
        // the web view holds the full address (apiUrl + "mmbao/" + page), or none before a page loads
        if (url == null || url.endsWith("home/index.html")) {
            return true;
        } else {
            webView.goBack();
            return false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The settings are applied before refreshPage, so the first load already runs with
        // JavaScript and DOM storage enabled.
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(chromeClient);

        refreshPage();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.e("加载失败：" + errorCode);
            }

            // Always returns true, so the WebView never navigates on its own; http and https links
            // are loaded explicitly with loadUrl instead.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.e("原始URL路径：" + url);
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    String nativePage = UrlParseUtil.UrlPage(url);
                    if (nativePage.startsWith("mmbao://")) {
                        String type = nativePage.replace("mmbao://", "");
                        String name = UrlParseUtil.pickSkipPageName(url);
                        Map<String, String> params = new HashMap<>();
                        // For skipPage, the native URL gets imei and channelid appended, and its
                        // prefix decides the bottom bar broadcast: "cyh" hides the bar and
                        // anything else shows it.
                        if (type.equals("skipPage")) {
                            String nativeURL = UrlParseUtil.getNativeUrl(url);
                            nativeURL += "&imei=" + MMBApplication.getInstance().deviceUuid + "&channelid=" + MMBApplication.getInstance().getChannelId();
                            if (nativeURL.startsWith("cyh")) {
                                getActivity().sendBroadcast(new Intent("sysmain_bottom_bar_hide"));//隐藏底部栏目
                            } else {
                                getActivity().sendBroadcast(new Intent("sysmain_bottom_bar_show"));
                            }
                            params.put("url", nativeURL);
                        } else {
                            // Every other type replaces the empty map with the parameters parsed
                            // from the link and always shows the bottom bar.
                            params = UrlParseUtil.URLRequest(url);
                            getActivity().sendBroadcast(new Intent("sysmain_bottom_bar_show"));
                        }
                        // name is added for every type; a skipPage fragment later reads it in
                        // onResume and onPause.
                        params.put("name", name);
                        handleNativeCall(type, params);
                    } else {
                        TT.showShort(getActivity(), "无效的Native交互请求");
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        reloadButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the reload button of the error layout is handled here.
        switch (v.getId()) {
            case R.id.common_net_exception_reLoad:
                refreshPage();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_mmbao_home, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views, so this fragment must not touch webView after its view is
        // destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Ends the page started in onResume, using the same decoded name so the two analytics
            // calls pair up.
            MobclickAgent.onPageEnd(URLDecoder.decode(params.get("name"), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Starts analytics for the page under its URL-decoded "name" entry.
            MobclickAgent.onPageStart(URLDecoder.decode(params.get("name"), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns true when the back stack is empty, so the caller handles back itself; otherwise it
     * pops one entry, such as a skipPage fragment, and returns false.
     */
    public boolean pop() {
        if (this.getFragmentManager().getBackStackEntryCount() == 0) {
            return true;
        } else {
            this.getFragmentManager().popBackStack();
            return false;
        }
    }
}
