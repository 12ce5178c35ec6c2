/*
 * Follows the member tab through one session from app start. It covers the logged-out page, the
 * login screen's empty-field and wrong-password checks, and a login that finishes with result code
 * 2 and broadcasts app_login_sig. It then compares the member page's name and order counts with
 * the server's own answer. Finally it logs out through More, which brings back the logged-out page
 * with the last account filled in.
 */
package com.bravavan.account;

import static com.bravavan.account.Member.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan._ui.p_center.Login;
import com.bravavan._ui.p_center.P_Center_Main;
import com.bravavan._ui.p_center.P_Center_NoLogin;
import com.bravavan._ui.p_center.settings.More;
import com.bravavan._ui.sysmain.Sysmain;
import com.bravavan.base.SystemInfo;
import com.bravavan.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The member tab from the app's start: not logged in → Login → the member page with its counts → logout. */
@RunWith(RobolectricTestRunner.class)
public class MemberTabTest {

    @Test
    public void logsInFromTheMemberTabShowsTheMemberPageAndLogsOut() {
        fresh();
        Sysmain main = Ui.startApp();
        tap(((LinearLayout) view(main, R.id.sysmain_tab_bar)).getChildAt(3));
        // With nobody logged in, the member tab's container shows P_Center_NoLogin.
        assertTrue(shown(main, R.id.p_center_content_container) instanceof P_Center_NoLogin);

        tap(main, R.id.p_center_nologin_login);
        Login login = Ui.next(main, Login.class);
        tap(login, R.id.login_loginBtn);
        // The empty-field check is local, so its toast is read at once. The wrong-password answer
        // comes from the server and is waited for.
        assertEquals("帐号或密码不能为空", toast());
        type(login, R.id.login_username, "test");
        type(login, R.id.login_password, "654321");
        tap(login, R.id.login_loginBtn);
        toasted("您输入的密码和账户名不匹配，请重新输入");
        type(login, R.id.login_password, "123456");
        tap(login, R.id.login_loginBtn);
        Ui.waitFor(login::isFinishing);
        // Login finishes with result code 2 for its caller. The password stored is the one typed.
        assertEquals(2, shadowOf(login).getResultCode());
        assertLoggedIn("1001", "test");
        assertEquals("123456", SystemInfo.getInstance(main).getPassword());
        // getBroadcastIntents lists every broadcast the application sent, so this checks only that
        // a login broadcast went out at some point.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertTrue(sent.stream().anyMatch(i -> "app_login_sig".equals(i.getAction())));

        // the login broadcast puts the member page in the tab: name and the server's order counts
        Ui.settle();
        assertTrue(shown(main, R.id.p_center_content_container) instanceof P_Center_Main);
        assertEquals("test", text(main, R.id.p_user_name));
        @SuppressWarnings("unchecked")
        List<String> counts = (List<String>) server("pcenter/pCenterOrderNum.html").get("orderNum");
        // Waiting on the oem count gives the page's own request time to answer. The other counts
        // are then read directly, on the assumption that one answer fills them all.
        Ui.waitFor(() -> counts.get(4).equals(text(main, R.id.p_center_b2b_oemNum)));
        int[] badges = {R.id.p_center_b2c_daifukuan, R.id.p_center_b2c_daifahuo, R.id.p_center_b2c_daiquerenshouhuo,
                R.id.p_center_b2c_daipingjia};
        for (int i = 0; i < 4; i++) {
            RelativeLayout cell = view(main, badges[i]);
            // A badge cell is visible only for a nonzero count, and its second child then shows
            // the number. For example, a count of "0" must leave the cell hidden, and its text
            // goes unchecked.
            assertEquals(!counts.get(i).equals("0"), cell.getVisibility() == View.VISIBLE);
            if (!counts.get(i).equals("0")) assertEquals(counts.get(i), ((TextView) cell.getChildAt(1)).getText().toString());
        }
        assertEquals(counts.get(5), text(main, R.id.p_center_b2b_enquiryNum));
        assertEquals(counts.get(6), text(main, R.id.p_center_b2b_orderNum));

        // 设置 → More → 退出登录: the tab shows the logged-out page; the login screen offers the last account
        tap(main, R.id.p_center_settings);
        More more = Ui.next(main, More.class);
        tap(more, R.id.more_logout);
        assertTrue(more.isFinishing());
        // Logout finishes More at once and clears the stored member id.
        assertEquals("", SystemInfo.getInstance(main).getMemberid());
        assertTrue(shown(main, R.id.p_center_content_container) instanceof P_Center_NoLogin);
        tap(main, R.id.p_center_nologin_login);
        assertEquals("test", text(Ui.next(main, Login.class), R.id.login_username));
    }
}
