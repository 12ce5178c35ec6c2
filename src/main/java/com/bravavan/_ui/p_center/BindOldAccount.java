/*
 * Links an existing account to the platform id given in the intent, in two network steps. login
 * checks both fields, shows the loading dialog and posts the username, the DESUtil-encrypted
 * password and the platform id. On success, LoginResponseListener sends the member id to handler
 * as message 1, and the handler calls bindAccount with it and the password text.
 * BindResponseListener then reports success as message 5, which returns the LoginReturnBean to the
 * caller with result 5. Failures arrive as message 2 or through the error listeners, which dismiss
 * the dialog.
 */
package com.bravavan._ui.p_center;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.p_center.LoginReturnBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.DESUtil;
import com.bravavan.utils.TT;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class BindOldAccount extends RootbaseFragmentActivity implements View.OnClickListener {
    TextView usernameView;

    TextView passwordView;

    Button loginButton;

    String platformId;
    /**
     * Created along with the activity on the main thread, so the response listeners' messages are
     * handled there; the listeners reach it through this field.
     */
    Handler handler = new BindOldAccountHandler(this);

    /**
     * Login.
     *
     * @throws UnsupportedEncodingException the unsupported encoding exception
     * @throws InvalidKeyException          the invalid key exception
     * @throws NoSuchAlgorithmException     the no such algorithm exception
     * @throws InvalidKeySpecException       the invalid key spec exception
     * @throws BadPaddingException          the bad padding exception
     * @throws IllegalBlockSizeException    the illegal block size exception
     * @throws NoSuchPaddingException       the no such padding exception
     */
    private void login(String username, String password) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // An empty username or password stops here with a toast, before any dialog is shown or
        // request is sent.
        if (username.equals("") || password.equals("")) {
            TT.showShort(BindOldAccount.this, "帐号或密码不能为空");
        } else {
            // The dialog stays up until the handler or an error listener dismisses it.
            showLoadDialog();
            Map<String, String> params = new HashMap<String, String>();
            params.put("username", username);
            params.put("password", DESUtil.encrypt(password));
            params.put("userid", "");
            params.put("channelid", "");
            params.put("devicetype", "");
            params.put("platformid", platformId);
            String loginUrl = InterfaceURL.loginUrl;

            JsonBeanRequest<LoginReturnBean> jsObjRequest = new JsonBeanRequest<LoginReturnBean>(
                    loginUrl, params, LoginReturnBean.class,
                    new LoginResponseListener(BindOldAccount.this), new LoginErrorListener(
                    BindOldAccount.this));
            addToRequestQueue(jsObjRequest);
        }
    }

    /**
     * 绑定旧账号
     *
     * @param platformid 平台id
     * @param memberid   member Id
     * @param password   密码
     */
    final void bindAccount(String platformid, String memberid, String password) {
        // Called from BindOldAccountHandler after a successful login; its response goes to
        // BindResponseListener, which reports back through handler.
        Map<String, String> params = new HashMap<String, String>();
        params.put("platformid", platformid);
        params.put("memberid", memberid);
        params.put("password", password);
        String loginUrl = InterfaceURL.bindOldAccountUrl;
        JsonBeanRequest<LoginReturnBean> jsObjRequest = new JsonBeanRequest<>(
                loginUrl, params, LoginReturnBean.class,
                new BindResponseListener(BindOldAccount.this), new BindErrorListener(BindOldAccount.this));
        addToRequestQueue(jsObjRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_center_login_layout);
        setHeaderName("关联帐号", this, true);
        platformId = getIntent().getStringExtra("platFormId");
        ButterKnife.inject(this);
        loginButton.setOnClickListener(this);
        findViewById(R.id.login_back_registe_btn).setOnClickListener(this);//注册

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mmb_h_back:// 返回btn
                finish();
                break;
            case R.id.login_loginBtn:
                // Exceptions declared by login, such as those from encrypting the password, are
                // caught and printed here.
                try {
                    login(usernameView.getText().toString(), passwordView.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);

    }
}
