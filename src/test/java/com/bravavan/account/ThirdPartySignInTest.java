/*
 * Tests WeChat and QQ sign-in from a directly built Login. The first sign-in with an identity
 * reaches BindAccount, which greets the user and offers to bind an existing account or to register
 * a new one. Either path passes result code 5 back from screen to screen through returnTo, until
 * Login finishes with 2. A bound identity later signs in without any further screen.
 */
package com.bravavan.account;

import static com.bravavan.account.Member.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravavan.R;
import com.bravavan._ui.p_center.BindAccount;
import com.bravavan._ui.p_center.BindOldAccount;
import com.bravavan._ui.p_center.Login;
import com.bravavan._ui.p_center.Register;
import com.bravavan.base.SystemInfo;
import com.bravavan.stub.ShopServer;
import com.bravavan.support.Ui;
import com.bravavan.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat and QQ sign-in (stand-in SDKs): a new identity is bound to an old or a new account, then signs in directly. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {

    private static Login login() {
        Login login = Robolectric.buildActivity(Login.class, new Intent(Ui.context(), Login.class)).setup().get();
        Ui.settle();
        return login;
    }

    /** taps WeChat; WeChat (stand-in) answers through WXEntryActivity */
    private static Login weChat() {
        // Returns Login rather than WXEntryActivity, because every later step watches Login.
        Login login = login();
        tap(login, R.id.weixin);
        Ui.next(login, WXEntryActivity.class);
        return login;
    }

    private static BindAccount bindScreen(Login login) {
        // The bind screen starts only after the sign-in answer, so the test waits until Login has
        // a started activity pending.
        Ui.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Ui.next(login, BindAccount.class);
    }

    @Test
    public void weChatUserBindsAnOldAccountAndNextTimeSignsInDirectly() {
        fresh();
        Login login = weChat();
        BindAccount bind = bindScreen(login);
        // Spaces are removed before comparing, so the greeting's spacing does not matter. The name
        // comes from the sign-in answer.
        assertEquals("亲爱的微信用户：微信用户user", text(bind, R.id.bind_account_name).replace(" ", ""));
        tap(bind, R.id.bind_account_login);
        BindOldAccount old = Ui.next(bind, BindOldAccount.class);
        type(old, R.id.login_username, "test");
        type(old, R.id.login_password, "000000");
        tap(old, R.id.login_loginBtn);
        // A wrong password is refused by the server, and the old-account screen stays open for
        // another try.
        toasted("您输入的密码和账户名不匹配，请重新输入");
        type(old, R.id.login_password, "123456");
        tap(old, R.id.login_loginBtn);
        // The result goes back in two hops: BindOldAccount finishes with 5 into BindAccount, which
        // then finishes with 5 into Login. returnTo delivers each hop.
        returnTo(bind, old, 5);
        returnTo(login, bind, 5);
        Ui.waitFor(login::isFinishing);
        assertEquals(2, shadowOf(login).getResultCode());
        assertLoggedIn("1001", "test");
        assertEquals("123456", SystemInfo.getInstance(login).getPassword());

        // Clearing only the member id logs the app out while the server keeps the binding. The
        // second WeChat sign-in must then finish Login by itself and start no screen, leaving
        // SystemInfo holding the bound member again.
        SystemInfo.getInstance(login).setMemberid("");
        login = weChat();
        // A new final variable is needed because login was reassigned, so the lambda below cannot
        // capture it.
        Login again = login;
        Ui.waitFor(again::isFinishing);
        assertNull(shadowOf(again).getNextStartedActivity());
        assertLoggedIn("1001", "test");
    }

    @Test
    public void qqUserRegistersANewAccount() {
        ShopServer s = fresh();
        Login login = login();
        tap(login, R.id.qq);
        BindAccount bind = bindScreen(login);
        assertEquals("亲爱的QQ用户：QQ用户qquser", text(bind, R.id.bind_account_name).replace(" ", ""));
        tap(bind, R.id.bind_account_register);
        Register reg = Ui.next(bind, Register.class);
        type(reg, R.id.register_phone, "13600000001");
        tap(reg, R.id.register_getCode);
        toasted("验证码已发送");
        // The code is read from the server after it was requested. The registered account is named
        // mmb_ plus the phone, and the password typed here is the one stored.
        type(reg, R.id.register_code, s.code("13600000001"));
        type(reg, R.id.register_password, "qqpass1");
        tap(reg, R.id.register_submit);
        returnTo(bind, reg, 5);
        returnTo(login, bind, 5);
        Ui.waitFor(login::isFinishing);
        assertEquals("mmb_13600000001", SystemInfo.getInstance(login).getAccount());
        assertEquals("qqpass1", SystemInfo.getInstance(login).getPassword());
        assertFalse(SystemInfo.getInstance(login).getMemberid().isEmpty());
    }
}
