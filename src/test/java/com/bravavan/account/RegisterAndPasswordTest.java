/*
 * Tests registration and password recovery, opening Login directly with Robolectric rather than
 * through the tab bar. Each form is walked through its local checks, then its server rejections,
 * then a success that uses the verification code read from the shop server with s.code. Success is
 * confirmed both in SystemInfo and by logging in to the server with the new credentials.
 */
package com.bravavan.account;

import static com.bravavan.account.Member.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravavan.R;
import com.bravavan._ui.p_center.Agreement;
import com.bravavan._ui.p_center.Login;
import com.bravavan._ui.p_center.Register;
import com.bravavan._ui.p_center.account.FindPassword;
import com.bravavan.base.SystemInfo;
import com.bravavan.network.InterfaceURL;
import com.bravavan.stub.ShopServer;
import com.bravavan.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the login screen: register a phone with the code the server sends, then find a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndPasswordTest {

    private static Login login() {
        // setup() takes the activity all the way to resumed, so the test can tap its buttons
        // straight away.
        Login login = Robolectric.buildActivity(Login.class, new Intent(Ui.context(), Login.class)).setup().get();
        Ui.settle();
        return login;
    }

    @Test
    public void registersWithTheServersCodeAndIsLoggedIn() {
        ShopServer s = fresh();
        Login login = login();
        tap(login, R.id.login_registerBtn);
        Register reg = Ui.next(login, Register.class);
        tap(reg, R.id.register_agreement);
        // The agreement screen must load InterfaceURL.agreementUrl in its WebView; the shadow
        // reports the last URL loaded.
        assertEquals(InterfaceURL.agreementUrl, shadowOf(((android.webkit.WebView) view(Ui.next(reg, Agreement.class),
                R.id.agreement_weview))).getLastLoadedUrl());

        // A seven-digit number fails the local phone check. The seeded member's number gets the
        // server's "already registered" answer, and only a new number gets a code.
        type(reg, R.id.register_phone, "1390000");
        tap(reg, R.id.register_getCode);
        assertEquals("请输入正确的手机号码", toast());
        type(reg, R.id.register_phone, "13800000000");
        tap(reg, R.id.register_getCode);
        toasted("该手机号已注册");
        type(reg, R.id.register_phone, "13912345678");
        tap(reg, R.id.register_getCode);
        toasted("验证码已发送");
        type(reg, R.id.register_password, "abc123");
        tap(reg, R.id.register_submit);
        // Submitting without a code is stopped locally.
        assertEquals("请输入验证码", toast());
        // Picks a code certain to differ from the server's: "111111" if the server's code happens
        // to be "000000", otherwise "000000".
        type(reg, R.id.register_code, "000000".equals(s.code("13912345678")) ? "111111" : "000000");
        tap(reg, R.id.register_submit);
        toasted("验证码错误");
        assertFalse(reg.isFinishing());

        // A new code is requested and read back, so the submit uses whatever code the server holds
        // now.
        tap(reg, R.id.register_getCode);
        type(reg, R.id.register_code, s.code("13912345678"));
        tap(reg, R.id.register_submit);
        // Register finishes with result code 3 into Login, which then finishes with 2 as after a
        // normal login. The new account name is the phone number with an mmb_ prefix.
        returnTo(login, reg, 3);
        Ui.waitFor(login::isFinishing);
        assertEquals(2, shadowOf(login).getResultCode());
        assertFalse(SystemInfo.getInstance(login).getMemberid().isEmpty());
        assertEquals("mmb_13912345678", SystemInfo.getInstance(login).getAccount());
        assertTrue(serverLogin("13912345678", "abc123"));
    }

    @Test
    public void resetsAForgottenPasswordWithTheCodeSentToTheBoundPhone() {
        ShopServer s = fresh();
        Login login = login();
        tap(login, R.id.forget_pwd);
        FindPassword find = Ui.next(login, FindPassword.class);
        type(find, R.id.find_pwd_phone, "13700000000");
        tap(find, R.id.find_pwd_getCode);
        // A phone that no account has bound is refused. The seeded member's phone gets a code and
        // a confirmation showing the number masked.
        toasted("该账号不存在或未绑定手机");
        type(find, R.id.find_pwd_phone, "13800000000");
        tap(find, R.id.find_pwd_getCode);
        toasted("验证码已发送至138****0000");
        type(find, R.id.find_pwd_code, s.code("13800000000"));
        type(find, R.id.find_pwd_password, "newpass1");
        tap(find, R.id.find_pwd_submit);
        toasted("密码已重置");
        assertTrue(find.isFinishing());
        // The reset must replace the old password on the server, not add a second one: the old
        // password fails and the new one works.
        assertFalse(serverLogin("test", "123456"));
        assertTrue(serverLogin("test", "newpass1"));
    }
}
