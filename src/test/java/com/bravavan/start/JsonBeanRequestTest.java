package com.bravavan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan._ui.p_center.Login;
import com.bravavan.app.MMBApplication;
import com.bravavan.base.SystemInfo;
import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.category.Category_Level1_jsonBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.support.Servers;
import com.bravavan.support.Ui;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * The request every screen uses: a parsed bean from the stand-in server, and the two special answers
 * "500" (session timed out: logged out, Login opens) and "noToken" (a new token is fetched).
 */
@RunWith(RobolectricTestRunner.class)
public class JsonBeanRequestTest {

    private HttpServer fixed;
    private Object answer;
    private boolean failed;

    @After
    public void stop() {
        if (fixed != null) fixed.stop(0);
    }

    /** a server that answers every path with the given JSON */
    private String answering(final String json) throws Exception {
        fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixed.createContext("/", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        fixed.start();
        return "http://127.0.0.1:" + fixed.getAddress().getPort() + "/any.html";
    }

    private <T> void send(String url, Class<T> type) {
        MMBApplication.getInstance().addToRequestQueue(new JsonBeanRequest<T>(url, null, type,
                new Response.Listener<T>() {
                    public void onResponse(T bean) {
                        answer = bean;
                    }
                }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        failed = true;
                    }
                }), "test");
        Ui.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return answer != null || failed;
            }
        });
    }

    @Test
    public void parsesTheServersAnswerIntoTheBean() {
        Servers.shop();
        send(InterfaceURL.firstGradeCategoryUrl, Category_Level1_jsonBean.class);
        Category_Level1_jsonBean bean = (Category_Level1_jsonBean) answer;
        assertEquals("1", bean.getResult());
        assertFalse(bean.getItems().isEmpty());
    }

    @Test
    public void timedOutSessionLogsOutAndOpensLogin() throws Exception {
        SystemInfo.getInstance(Ui.context()).setMemberid("42");
        send(answering("{\"result\":\"500\",\"msg\":\"timeout\"}"), BaseBean.class);
        Ui.settle();
        assertTrue("the caller sees an error", failed);
        assertEquals("", SystemInfo.getInstance(Ui.context()).getMemberid());
        Intent login = shadowOf(MMBApplication.getInstance()).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void missingTokenFetchesANewOne() throws Exception {
        Servers.shop();
        SystemInfo.getInstance(Ui.context()).setToken("");
        send(answering("{\"result\":\"noToken\",\"msg\":\"\"}"), BaseBean.class);
        assertTrue(failed);
        Ui.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return SystemInfo.getInstance(Ui.context()).getToken().length() > 0;
            }
        });
    }
}
