/*
 * Sends a JsonBeanRequest through the app's request queue and blocks until either listener fires;
 * the result is left in the answer and failed fields. The first test checks that a server answer
 * is parsed into its bean. The second registers a member and fetches a token, then resets the
 * server to act as a restart. After the reset, the first update check gets a new token while the
 * member stays logged in, and the second clears the member and opens Login.
 */
package com.bravavan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.p_center.Login;
import com.bravavan._ui.p_center.settings.More;
import com.bravavan.app.MMBApplication;
import com.bravavan.base.SystemInfo;
import com.bravavan.jbean.category.Category_Level1_jsonBean;
import com.bravavan.jbean.p_center.LoginReturnBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.stub.ShopServer;
import com.bravavan.support.Servers;
import com.bravavan.support.Ui;
import com.bravavan.utils.DESUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The request every screen uses: a parsed bean from the stand-in server, and the two special answers that a
 * restarted server gives a session from before: "noToken" (a new token is fetched), then "500" (the login
 * timed out: logged out, Login opens).
 */
@RunWith(RobolectricTestRunner.class)
public class JsonBeanRequestTest {

    /**
     * Written by the listeners and read by send's wait and the tests; both are reset at each send
     * so an earlier answer cannot end the next wait.
     */
    private Object answer;
    private boolean failed;

    private <T> void send(String url, Map<String, String> params, Class<T> type) {
        answer = null;
        failed = false;
        MMBApplication.getInstance().addToRequestQueue(new JsonBeanRequest<T>(url, params, type,
                new Response.Listener<T>() {
                    public void onResponse(T bean) {
                        answer = bean;
                    }
                }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        failed = true;
                    }
                }), "test");
        // Either outcome ends the wait, so a failed request returns with failed set and answer
        // null.
        Ui.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return answer != null || failed;
            }
        });
    }

    @Test
    public void parsesTheServersAnswerIntoTheBean() {
        Servers.shop();
        send(InterfaceURL.firstGradeCategoryUrl, null, Category_Level1_jsonBean.class);
        Category_Level1_jsonBean bean = (Category_Level1_jsonBean) answer;
        // "1" is the success value the server puts in result.
        assertEquals("1", bean.getResult());
        assertFalse(bean.getItems().isEmpty());
    }

    /** logged in as a member made at run time, with a token from the app's own request; then 设置 → 检查更新 after a restart */
    @Test
    public void aRestartedServerGetsANewTokenThenANewLogin() throws Exception {
        ShopServer shop = Servers.shop();
        // Reset first so registering "session1" starts from the server's initial state.
        shop.reset();
        Map<String, String> account = new HashMap<String, String>();
        account.put("username", "session1");
        // The password is sent DES-encrypted with DESUtil, in the form the server expects.
        account.put("password", DESUtil.encrypt("123456"));
        send(InterfaceURL.registerUrl, account, LoginReturnBean.class);
        final SystemInfo si = SystemInfo.getInstance(Ui.context());
        // The member id from the registration answer is stored in SystemInfo, so the app's
        // requests go out as this member.
        String memberId = ((LoginReturnBean) answer).getMember().getMemberId().toString();
        si.setMemberid(memberId);
        // The token arrives asynchronously into SystemInfo; an empty token means it is not there
        // yet.
        MMBApplication.getInstance().requestToken();
        Ui.waitFor(() -> si.getToken().length() > 0);
        // Kept so the new token after the reset can be told apart from this one.
        final String token = si.getToken();
        More more = Robolectric.buildActivity(More.class, new Intent(Ui.context(), More.class)).setup().get();

        shop.reset();// as a restart: the tokens it handed out and the member made since are gone
        more.findViewById(R.id.more_upgrade).performClick();
        // The first check after the reset gets the "noToken" answer: a server-error toast, then a
        // different token, with the member id unchanged.
        Ui.waitFor(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));
        Ui.waitFor(() -> si.getToken().length() > 0 && !si.getToken().equals(token));
        assertEquals("still logged in", memberId, si.getMemberid());

        more.findViewById(R.id.more_upgrade).performClick();
        // The second check gets the login timeout: the member id is cleared.
        Ui.waitFor(() -> si.getMemberid().isEmpty());
        // Login is started from the application, so the intent is read from the application's
        // shadow, not from More's.
        Intent login = shadowOf(MMBApplication.getInstance()).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
    }
}
