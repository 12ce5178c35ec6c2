/*
 * Bind-account screen shown after a third-party login. It reads the Sso3PlatForm and a platform
 * type from the intent, greets the user by nickname and shows the platform avatar. It then offers
 * to register (Register, request 2) or to link an existing account (BindOldAccount, request 1).
 * Either child returns result code 5 with a LoginReturnBean under 'ssoMember'. That bean is passed
 * on with result 5 before this screen finishes.
 */
package com.bravavan._ui.p_center;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.bravavan.R;
import com.bravavan.app.MMBApplication;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.p_center.LoginReturnBean;
import com.bravavan.jbean.thridpartlogin.Sso3PlatForm;
import com.bravavan.utils.StringUtil;

/**
 * 授权登录后绑定页面
 */
public class BindAccount extends RootbaseFragmentActivity implements View.OnClickListener {

    /**
     * These fields are package-private so BindAccount$$ViewInjector can assign them, and they stay
     * null until ButterKnife.inject runs.
     */
    Button registerButton;

    TextView loginButton;

    TextView nameText;

    TextView tipsText;

    NetworkImageView headPortrait;

    private Sso3PlatForm platform;
    private int platformType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_center_bind__account);

        // The caller must supply platForm, since the avatar and both buttons read it; a missing
        // platFormType defaults to -1.
        platform = (Sso3PlatForm) getIntent().getSerializableExtra("platForm");
        platformType = getIntent().getIntExtra("platFormType", -1);

        ButterKnife.inject(this);
        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        setHeaderName("绑定帐号", this, true);

        // 0 selects the WeChat greeting and 1 the QQ greeting, each followed by the nickname; any
        // other value, including -1, gets a generic greeting without one.
        if (platformType == 0) {
            nameText.setText(StringUtil.tcGrayB("亲爱的微信用户：", platform.getNickName()));
        } else if (platformType == 1) {
            nameText.setText(StringUtil.tcGrayB("亲爱的QQ用户：", platform.getNickName()));
        } else {
            nameText.setText("亲爱的用户");
        }
        headPortrait.setDefaultImageResId(R.drawable.avatar_def);
        headPortrait.setErrorImageResId(R.drawable.avatar_def);
        headPortrait.setImageUrl(platform.getHeadImgUrl(), MMBApplication.getInstance().getImageLoader());
        tipsText.setText(Html.fromHtml("为了给您更好的服务，请关联一个<font color='#FF0000'>示例商城账号</font>"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mmb_h_back:
                finish();
                break;
            case R.id.bind_account_register:
                Intent intent_register = new Intent(BindAccount.this, Register.class);
                // Both children get only the platform id under platFormId; request codes 2 and 1
                // tell their results apart in onActivityResult.
                intent_register.putExtra("platFormId", platform.getId());
                startActivityForResult(intent_register, 2);
                break;
            case R.id.bind_account_login:
                Intent intent_login = new Intent(BindAccount.this, BindOldAccount.class);
                intent_login.putExtra("platFormId", platform.getId());
                startActivityForResult(intent_login, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //绑定旧账号（登录页面）
        if (requestCode == 1 && resultCode == 5) {
            if (data != null) {
                LoginReturnBean bean = (LoginReturnBean) data.getSerializableExtra("ssoMember");
                Intent intent = new Intent();
                intent.putExtra("ssoMember", bean);
                setResult(5, intent);
                finish();
            }
        }
        //注册页面
        if (requestCode == 2 && resultCode == 5) {
            if (data != null) {
                LoginReturnBean bean = (LoginReturnBean) data.getSerializableExtra("ssoMember");
                Intent intent = new Intent();
                intent.putExtra("ssoMember", bean);
                setResult(5, intent);
                finish();

            }
        }
    }

}
