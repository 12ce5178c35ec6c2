/*
 * Robolectric tests that drive the member centre's account-security screens from app start, using
 * Member's helpers. They check toasts, which screens finish, what SystemInfo stores, and whether
 * the server then accepts the new credentials. Each test begins with loggedIn(), which also resets
 * the server's seed data, so the tests do not depend on each other's order.
 */
package com.bravavan.account;

import static com.bravavan.account.Member.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.bravavan.R;
import com.bravavan._ui.p_center.account.P_Center_Account;
import com.bravavan._ui.p_center.account.P_Center_BindPhone_modify;
import com.bravavan._ui.p_center.account.P_Center_ModifyPassword;
import com.bravavan._ui.sysmain.Sysmain;
import com.bravavan.base.SystemInfo;
import com.bravavan.stub.ShopServer;
import com.bravavan.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 账户安全 (from the member page): change the password, bind a phone, change the bound phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    /** the app from its start: member tab → 账户 */
    private static P_Center_Account menu() {
        Sysmain main = Ui.startApp();
        // The fourth child of the tab bar is the member tab. Its account item starts
        // P_Center_Account, which is taken from main with Ui.next.
        tap(((LinearLayout) view(main, R.id.sysmain_tab_bar)).getChildAt(3));
        tap(main, R.id.p_center_account);
        return Ui.next(main, P_Center_Account.class);
    }

    @Test
    public void changesThePasswordAndClosesTheAccountMenu() {
        loggedIn();
        P_Center_Account menu = menu();
        tap(menu, R.id.home_account_item1);
        P_Center_ModifyPassword m = Ui.next(menu, P_Center_ModifyPassword.class);
        type(m, R.id.modify_pwd_old, "123456");
        type(m, R.id.modify_pwd_new, "abcdef");
        // The confirmation differs from the new password in one character, so the first submit
        // fails the local check ("the two new passwords differ"). That toast is read at once with
        // toast(), while server answers below are waited for with toasted().
        type(m, R.id.modify_pwd_confirm, "abcdeg");
        tap(m, R.id.modify_pwd_submit);
        assertEquals("两次输入的新密码不一致", toast());
        // Now the confirmation matches but the old password is wrong, so the server's rejection
        // must leave the screen open.
        type(m, R.id.modify_pwd_old, "111111");
        type(m, R.id.modify_pwd_confirm, "abcdef");
        tap(m, R.id.modify_pwd_submit);
        toasted("原密码错误");
        assertFalse(m.isFinishing());
        // With the seeded old password the change succeeds. This screen and the account menu both
        // finish, SystemInfo holds the new password, and the server accepts it.
        type(m, R.id.modify_pwd_old, "123456");
        tap(m, R.id.modify_pwd_submit);
        toasted("密码修改成功");
        assertTrue(m.isFinishing());
        assertTrue("the account menu closes too", menu.isFinishing());
        assertEquals("abcdef", SystemInfo.getInstance(m).getPassword());
        assertTrue(serverLogin("test", "abcdef"));
    }

    @Test
    public void bindsANewPhoneWithItsCodeAndShowsTheBoundOne() {
        loggedIn();
        ShopServer s = com.bravavan.support.Servers.shop();
        P_Center_Account menu = menu();
        tap(menu, R.id.home_account_item3);
        P_Center_BindPhone_modify m = Ui.next(menu, P_Center_BindPhone_modify.class);
        // The current phone comes from the server, so the test waits for its label to show. The
        // number is shown masked, with the middle digits hidden.
        Ui.waitFor(() -> view(m, R.id.bind_phone_current).getVisibility() == View.VISIBLE);
        assertEquals("当前绑定手机：138****0000", text(m, R.id.bind_phone_current));
        type(m, R.id.bind_phone_phone, "13500000002");
        tap(m, R.id.bind_phone_getCode);
        toasted("验证码已发送");
        // A wrong code must be refused by the server. Only then is a fresh code requested and the
        // real one, read from the server with s.code, submitted.
        type(m, R.id.bind_phone_code, "abc");
        tap(m, R.id.bind_phone_submit);
        toasted("验证码错误");
        tap(m, R.id.bind_phone_getCode);
        type(m, R.id.bind_phone_code, s.code("13500000002"));
        tap(m, R.id.bind_phone_submit);
        toasted("手机绑定成功");
        assertTrue(m.isFinishing());
        // After binding, the stored phone is the new one, and the server accepts it as a login
        // name with the unchanged password.
        assertEquals("13500000002", SystemInfo.getInstance(m).getPhone());
        assertTrue(serverLogin("13500000002", "123456"));
    }
}
