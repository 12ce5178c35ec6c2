/*
 * Follows a fast enquiry from the home page's web view into the B2B member centre. The link is
 * handed to the WebViewClient directly, the form is submitted past its phone checks, and the
 * server's list confirms the saved fields. The centre's list and detail screen then show the same
 * enquiry. The test relies on signedIn's reset, so the new enquiry is the newest in both lists.
 */
package com.bravavan.orders;

import static com.bravavan.orders.Orders.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bravavan.R;
import com.bravavan._ui.home.Html5;
import com.bravavan._ui.home.b2b.SubOemContent;
import com.bravavan._ui.p_center.b2b.P_Center_B2B_Main;
import com.bravavan._ui.p_center.b2b.P_Center_B2B_Oem_Detail;
import com.bravavan._ui.sysmain.Sysmain;
import com.bravavan.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** A fast enquiry sent from the home page's 快速询价 link lands in the B2B centre. */
@RunWith(RobolectricTestRunner.class)
public class SubOemTest {

    @Test
    public void aFastEnquiryFromTheHomePageLandsInTheCentre() {
        signedIn();
        Sysmain main = Ui.startApp();
        Html5 home = (Html5) main.getSupportFragmentManager().findFragmentById(R.id.load_fragment_id);
        WebView web = home.getView().findViewById(R.id.home_webView);
        // Calling shouldOverrideUrlLoading with the app's own scheme link acts as a tap in the
        // page. The result true means the app handled it and started the form.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mmbao://subOem"));
        SubOemContent form = Ui.next(main, SubOemContent.class);

        ((EditText) view(form, R.id.sub_oem_content)).setText("YJV 3*120 电缆 800 米，需 3 天内到货");
        tap(form, R.id.sub_oem_submit);
        // First an empty phone, then a five-digit number, are each refused with a toast, and the
        // form stays open.
        assertEquals("请输入联系电话", toast());
        ((EditText) view(form, R.id.sub_oem_phone)).setText("12345");
        tap(form, R.id.sub_oem_submit);
        assertEquals("请输入正确的手机号码", toast());
        assertFalse(form.isFinishing());

        ((EditText) view(form, R.id.sub_oem_phone)).setText("13800000000");
        ((EditText) view(form, R.id.sub_oem_linkman)).setText("王工");
        tap(form, R.id.sub_oem_submit);
        assertTrue(form.isFinishing());
        // The newest enquiry heads page 1, so index 0 is the one just sent. status comes back as
        // the string "1".
        Map<String, Object> newest = list("inquiry/oemList.html", "items", "pageindex", "1", "pagesize", "10").get(0);
        assertEquals("YJV 3*120 电缆 800 米，需 3 天内到货", newest.get("content"));
        assertEquals("王工", newest.get("linkman"));
        assertEquals("1", newest.get("status"));

        // it heads the member centre's fast-enquiry list and opens there
        tap(((LinearLayout) main.findViewById(R.id.sysmain_tab_bar)).getChildAt(3));
        tap(main, R.id.p_center_b2b_daiqiuyuanjia);
        P_Center_B2B_Main centre = Ui.next(main, P_Center_B2B_Main.class);
        // Four enquiries are listed. Position 1 is the first after the header row, and its number
        // shows it is the new one.
        ListView oems = rows(centre, R.id.p_center_b2b_fastEnquirylist, 4);
        assertEquals("询价单号：" + newest.get("oemNo"), text(row(oems, 1), R.id.oem_list_oem_no_tv));
        oems.performItemClick(row(oems, 1), 1, 1);
        P_Center_B2B_Oem_Detail detail = Ui.next(centre, P_Center_B2B_Oem_Detail.class);
        // The detail loads after opening, so the test waits until the content text has been
        // filled.
        Ui.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.p_oem_detail_content).endsWith("需 3 天内到货"));
    }
}
