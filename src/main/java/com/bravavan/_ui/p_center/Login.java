/*
 * Signs a user in with a password, WeChat or QQ, then stores the member in SystemInfo and
 * IMUserDao before closing with result 2. A password login posts the DES-encrypted password.
 * WeChat swaps an authorization code, received by broadcast, for a token, then for a profile.
 * WeChat and QQ profiles both end in loginWithThirdParty. Network callbacks post to loginHandler,
 * which commits a known member through saveAccount. An unlinked third-party account is sent to
 * BindAccount, and its reply comes back through onActivityResult. onCreate registers the broadcast
 * receiver and onDestroy unregisters it.
 */
package com.bravavan._ui.p_center;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.p_center.account.FindPassword;
import com.bravavan._ui.pay.Base64;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.base.SystemInfo;
import com.bravavan.db.IMUserDao;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.jbean.QqLoginBean;
import com.bravavan.jbean.p_center.LoginReturnBean;
import com.bravavan.jbean.p_center.SsoMember;
import com.bravavan.jbean.thridpartlogin.Sso3PlatForm;
import com.bravavan.jbean.thridpartlogin.ThirdPlatformResultBean;
import com.bravavan.jbean.thridpartlogin.WeChatAccess;
import com.bravavan.jbean.thridpartlogin.WeChatUserInfo;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.platformlogin.QQ;
import com.bravavan.utils.DESUtil;
import com.bravavan.utils.StringUtil;
import com.bravavan.utils.TT;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class Login extends RootbaseFragmentActivity implements
        View.OnClickListener {

    /**
     * Set by Login$$ViewInjector in onCreate; null before injection and again after
     * ButterKnife.reset in onDestroy.
     */
    TextView usernameView;
    TextView passwordView;
    Button loginButton;
    TextView registerView;

    private IWXAPI wxApi;
    /**
     * Taken from the launching intent's "account" extra; when present, initViews prefills the
     * username field with it.
     */
    private String account;
    /**
     * Holds the password decoded from third-party platform info; starts as "" and is passed to
     * IMUserDao and saveAccount after a WeChat or QQ login.
     */
    String password = "";
    /**
     * Created in onCreate before initViews. saveUser is called only for login names that hasUser
     * does not already know.
     */
    IMUserDao userDao;


    /**
     * Needs the injected views and the account field, which is why onCreate calls it last;
     * forget_pwd is looked up here because the injector does not bind it.
     */
    private void initViews() {
        usernameView.setHint("用户名/手机号码");
        passwordView.setHint("");
        if (account != null)
            usernameView.setText(account);
        loginButton.setOnClickListener(this);
        registerView.setOnClickListener(this);
        findViewById(R.id.forget_pwd).setOnClickListener(this);
    }

    /**
     * First step of the WeChat chain: it exchanges the code delivered by thirdPartyReceiver for an
     * access token and openid, then asks for the profile. On failure it shows a toast and closes
     * the load dialog that click opened.
     */
    final void requestWeChatToken(String code) {
        Map map = new HashMap<String, String>();
        map.put("appid", "");
        map.put("secret", "");
        map.put("code", code);
        map.put("grant_type", "authorization_code");
        addToRequestQueue(new JsonBeanRequest<WeChatAccess>(
                ApplicationGlobal.weChatAccessTokenUrl, map,
                WeChatAccess.class, new Response.Listener<WeChatAccess>() {

            @Override
            public void onResponse(WeChatAccess response) {
                Logger.e("openid---->"+response.getOpenid());
                requestWeChatUserInfo(response.getAccess_token(), response.getOpenid());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TT.showShort(Login.this, "");
                dismissLoadDialog();
            }
        }));
    }

    /**
     * 获取用户信息
     *
     * @param access_token 授权后获取的访问令牌
     * @param openId       用户的唯一标识
     */
    final void requestWeChatUserInfo(String access_token, String openId) {
        // Second WeChat step, run only after the token request succeeds; its response feeds
        // loginWithThirdParty.
        Map map = new HashMap<String, String>();
        map.put("access_token", access_token);
        map.put("openid", openId);

        addToRequestQueue(new JsonBeanRequest<WeChatUserInfo>(
                ApplicationGlobal.weChatUserInfoUrl, map,
                WeChatUserInfo.class, new Response.Listener<WeChatUserInfo>() {
            @Override
            public void onResponse(WeChatUserInfo response) {
                // Platform type "0" marks WeChat, where qqHandler passes "1"; the string is later
                // parsed into msg.arg1 and forwarded to BindAccount.
                loginWithThirdParty(response.getOpenid(), "0", response.getNickname(), response.getSex() == 2 ? "" : "", response.getProvince(),
                        response.getCity(), response.getHeadimgurl());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TT.showShort(Login.this, "");
                dismissLoadDialog();
            }
        }));

    }

    /**
     * Final step shared by WeChat and QQ: it posts the profile to the app's third-party login
     * endpoint. platFormType must be a numeric string, because it is parsed with Integer.parseInt
     * on success, for example "1" becomes arg1 = 1.
     */
    final void loginWithThirdParty(final String openId, final String platFormType, String nickName, String sex, String province, String city, String head_img) {
        Map map = new HashMap<String, String>();
        map.put("openId", openId);
        map.put("platForm", platFormType);
        map.put("nickName", nickName);
        map.put("", sex);
        map.put("province", province);
        map.put("city", city);
        map.put("headImg", head_img);
        map.put("phoneType", "3");
        map.put("userid", "");
        map.put("channelid", "");
        map.put("devicetype", "");
        addToRequestQueue(new JsonBeanRequest<ThirdPlatformResultBean>(
                InterfaceURL.thirdPlatformLoginUrl, map,
                ThirdPlatformResultBean.class, new Response.Listener<ThirdPlatformResultBean>() {
            @Override
            public void onResponse(ThirdPlatformResultBean response) {
                Log.e("TAG", response.getMsg());
                // Only result "1" counts as success and moves on to loginHandler as message 3; any
                // other result shows the server's message and closes the dialog.
                if (response.getResult().equals("1")) {
                    Message message = new Message();
                    message.what = 3;
                    message.obj = response;
                    // arg1 carries the platform type so that loginHandler can hand it to
                    // BindAccount when no member is linked yet.
                    message.arg1 = Integer.parseInt(platFormType);
                    loginHandler.sendMessage(message);
                } else {
                    TT.showShort(Login.this, response.getMsg());
                    dismissLoadDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TT.showShort(Login.this, "");
                dismissLoadDialog();
            }
        }));
    }

    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            unregisterReceiver(this);
            ((Activity) context).finish();
        }
    };

    /**
     * 登录事件通知
     */
    private BroadcastReceiver thirdPartyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only type 1, a WeChat authorization code, is handled; an empty code starts no
            // request, and other types are ignored.
            int type = intent.getExtras().getInt("type");
            switch (type) {
                case 1:
                    String code = intent.getExtras().getString("code");
                    if (!StringUtil.isEmpty(code)) {
                        requestWeChatToken(code);
                    }
                    break;
            }
        }
    };

    /**
     * Created while the Activity is built, so it runs on the main thread. It closes the load
     * dialog for every message. what 1 is a password login success, 2 is a rejected password and 3
     * is a third-party success.
     */
    Handler loginHandler = new Handler() {

        public void handleMessage(Message msg) {
            dismissLoadDialog();
            switch (msg.what) {
                case 1:
                    LoginReturnBean result = (LoginReturnBean) msg.obj;
                    SystemInfo.getInstance(Login.this).setMemberid(
                            result.getMember().getMemberId().toString());
                    SystemInfo.getInstance(Login.this).setAccount(
                            result.getMember().getLoginName());
                    SystemInfo.getInstance(Login.this).setEmail(
                            result.getMember().getEmail());
                    SystemInfo.getInstance(Login.this).setPhone(
                            result.getMember().getPhone());
                    // The row is written only for a new login name, so an existing row keeps its
                    // stored password; the password saved is the plain text typed into the field.
                    if (!userDao.hasUser(result.getMember().getLoginName()))
                        userDao.saveUser(result.getMember().getLoginName(),
                                passwordView.getText().toString(), 1);
                    saveAccount(result.getMember().getLoginName(),
                            passwordView.getText().toString());
                    // Result code 2 tells the caller that login succeeded; every successful path
                    // in this class sets the same code before finishing.
                    setResult(2);
                    finish();
                    break;
                case 2:
                    TT.showShort(Login.this,
                            "您输入的密码和账户名不匹配，请重新输入");
                    break;
                case 3:
                    ThirdPlatformResultBean result3 = (ThirdPlatformResultBean) msg.obj;
                    dismissLoadDialog();
                    // A non-null SsoMember means the platform account already maps to a member.
                    // Otherwise BindAccount starts with request code 3, and its result code 5 is
                    // handled in onActivityResult.
                    if (result3.getSsoMember() != null) {// 账号登录
                        SsoMember ssoMember = result3.getSsoMember();
                        SystemInfo.getInstance(Login.this).setMemberid(
                                ssoMember.getMemberId().toString());
                        SystemInfo.getInstance(Login.this).setAccount(
                                ssoMember.getLoginName());
                        SystemInfo.getInstance(Login.this).setEmail(
                                ssoMember.getEmail());
                        SystemInfo.getInstance(Login.this).setPhone(
                                ssoMember.getPhone());
                        Sso3PlatForm ssoInfo = result3.getPlatFormInfo();
                        // If decoding throws, password keeps its earlier value, "" on first use,
                        // and the login still completes with it.
                        try {
                            password = new String(Base64.decode(ssoInfo.getPassword()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!userDao.hasUser(ssoMember.getLoginName()))
                            userDao.saveUser(ssoMember.getLoginName(),
                                    password, 1);
                        saveAccount(ssoMember.getLoginName(), password);
                        setResult(2);
                        finish();
                    } else {
                        Intent intent = new Intent(Login.this,
                                BindAccount.class);
                        intent.putExtra("platForm", result3.getPlatFormInfo());
                        intent.putExtra("platFormType", msg.arg1);
                        startActivityForResult(intent, 3);
                    }
                    break;
            }
        }

        ;
    };

    /**
     * account and pwd must be non-null, because only empty strings are checked. The checked
     * exceptions come from DESUtil.encrypt, and callers catch and print them. A server result of
     * "1" posts message 1 with the response, and any other result posts message 2.
     */
    private void login(String account, String pwd)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        // The load dialog is shown only after validation passes, so empty input leaves no dialog
        // open.
        if (account.equals("") || pwd.equals("")) {
            TT.showShort(this, "帐号或密码不能为空");

        } else {
            // Opened here and closed either by loginHandler, which dismisses on every message, or
            // by the error listener below.
            showLoadDialog();
            Map<String, String> params = new HashMap<String, String>();
            params.put("username", account);
            params.put("password", DESUtil.encrypt(pwd));
            params.put("userid", "");
            params.put("channelid", "");
            params.put("devicetype", "");

            String url = InterfaceURL.loginUrl;
            addToRequestQueue(new JsonBeanRequest<LoginReturnBean>(url, params,
                    LoginReturnBean.class,
                    new Response.Listener<LoginReturnBean>() {

                        @Override
                        public void onResponse(LoginReturnBean result) {
                            Log.e("TAG", result.getMsg());
                            Message message = new Message();
                            if (result.getResult().equals("1")) {
                                message.what = 1;
                                message.obj = result;
                                loginHandler.sendMessage(message);
                            } else {
                                message.what = 2;
                                message.obj = result;
                                loginHandler.sendMessage(message);
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            TT.showShort(Login.this, "");
                            dismissLoadDialog();
                        }
                    }));

        }
    }

    // 保存账号信息
    public void saveAccount(String account, String pwd) {
        // Stores the account and the plain password in SystemInfo. The broadcast with action
        // "app_login_sig" and flag "login" lets other components react, and every successful login
        // path calls this method.
        SystemInfo.getInstance(Login.this).setAccount(account);
        SystemInfo.getInstance(Login.this).setPassword(pwd);
        Logger.e(""+SystemInfo.getInstance(Login.this).getAccount());
        Intent intent1 = new Intent();
        intent1.setAction("app_login_sig");
        intent1.putExtra("flag", "login");
        sendBroadcast(intent1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is Register: when it returns result 3 with credentials, they are shown in the
        // fields and a password login starts at once.
        if (requestCode == 1 && resultCode == 3 && data != null) {
            String account = data.getExtras().getString("username");
            String pwd = data.getExtras().getString("password");
            usernameView.setText(account);
            passwordView.setText(pwd);
            try {
                login(account, pwd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Request 3 is BindAccount: result 5 carries a LoginReturnBean under "ssoMember", which is
        // committed the same way as loginHandler case 3.
        if (requestCode == 3 && resultCode == 5 && data != null) {
            LoginReturnBean result = (LoginReturnBean) data
                    .getSerializableExtra("ssoMember");
            SsoMember ssoMember = result.getMember();
            SystemInfo.getInstance(Login.this).setMemberid(
                    ssoMember.getMemberId().toString());
            SystemInfo.getInstance(Login.this).setAccount(
                    ssoMember.getLoginName());
            SystemInfo.getInstance(Login.this)
                    .setEmail(ssoMember.getEmail());
            SystemInfo.getInstance(Login.this).setPhone(ssoMember.getPhone());
            Sso3PlatForm ssoInfo = result.getPlatForm();
            password = new String(Base64.decode(ssoInfo.getPassword()));
            if (!userDao.hasUser(ssoMember.getLoginName()))
                userDao.saveUser(ssoMember.getLoginName(), password, 1);
            saveAccount(ssoMember.getLoginName(), password);
            setResult(2);
            finish();
        }
    }

    public void click(View v) {
        // The dialog opens before either flow starts. Error paths, loginHandler or onResume close
        // it, onResume covering a return from the other app with no callback.
        showLoadDialog();
        switch (v.getId()) {
            case R.id.weixin:
                // The authorization reply does not come back here: the WeChat code arrives later
                // through the "com.bravavan.thirdParty" broadcast handled by thirdPartyReceiver.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";// 应用授权作用域
                req.state = "wechat_sdk_demo_test";
                wxApi.sendReq(req);
                break;
            case R.id.qq:
                // The Activity is passed through a WeakReference, and the QQ helper reports back
                // through qqHandler.
                new QQ(new WeakReference<Context>(Login.this), qqHandler).login();
                break;
        }
    }

    /**
     * QQ登录回调
     */
    Handler qqHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 carries a QqLoginBean and continues with platform type "1". what 1 only shows
            // a toast. what 99 is a failure and closes the dialog; other values are ignored.
            if (msg.what == 0) {
                QqLoginBean bean = (QqLoginBean) msg.obj;
                loginWithThirdParty(bean.getOpenId(), "1", bean.getNickname(), bean.getSex().equals("") ? "" : "", bean.getProvince(),
                        bean.getCity(), bean.getHeadImg());
            } else if (msg.what == 1) {
                TT.showShort(Login.this, "头像获取成功");
            } else if (msg.what == 99) {
                TT.showShort(Login.this, "");
                dismissLoadDialog();
            }
        };
    };

    @Override
    public void onClick(View v) {
        // Registration uses request code 1 so that onActivityResult can log in with the new
        // credentials; password recovery expects no result.
        switch (v.getId()) {
            case R.id.mmb_h_back:
                finish();
                break;
            case R.id.login_loginBtn:
                // Exceptions from encrypting the password are printed and otherwise swallowed, so
                // a failed encryption sends no request.
                try {
                    login(usernameView.getText().toString(), passwordView
                            .getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.login_registerBtn:
                startActivityForResult(new Intent(this, Register.class), 1);
                break;
            case R.id.forget_pwd:
                startActivity(new Intent(this, FindPassword.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, the views must be injected and account
        // read before initViews, and userDao must exist before any login response arrives.
        setContentView(R.layout.login);
        setHeaderName("", this, true);
        ButterKnife.inject(this);
        if (getIntent() != null)
            account = getIntent().getStringExtra("account");
        // The WeChat API is created and registered here because click calls sendReq on it.
        wxApi = WXAPIFactory.createWXAPI(this, "", true);
        wxApi.registerApp("");
        // Registered for the Activity's lifetime and unregistered in onDestroy, so a WeChat code
        // can be received while this screen exists.
        IntentFilter filter = new IntentFilter("com.bravavan.thirdParty");
        registerReceiver(thirdPartyReceiver, filter);

        userDao = new IMUserDao(Login.this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the injected view fields, so they are unusable after this point.
        ButterKnife.reset(this);
        unregisterReceiver(thirdPartyReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end and pause are reported to Umeng analytics, paired with the start and resume
        // calls in onResume.
        MobclickAgent.onPageEnd("");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any load dialog left open, for example after returning from WeChat or QQ without
        // a result.
        dismissLoadDialog();
        MobclickAgent.onPageStart("");
        MobclickAgent.onResume(this);
    }
}
