/*
 * Drives the seeded B2C order SHIPPED through its detail screen under Robolectric. The first test
 * opens the order from the to-receive list, confirms receipt through a dialog, posts a review, and
 * checks the server's fields and review list afterwards. Each test starts from signedIn(), which
 * resets the server seed, so the receipt and review steps depend on that fresh state. The other
 * tests check that a goods row starts ProductDetails with its product id, and that the review
 * photo picker keeps only five of six pictures.
 */
package com.bravavan.orders;

import static com.bravavan.orders.Orders.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.bravavan.R;
import com.bravavan._ui.home.b2c.ProductDetails;
import com.bravavan._ui.p_center.b2c.Comment_Pic_Choose;
import com.bravavan._ui.p_center.b2c.P_Center_B2C_OrderDetail;
import com.bravavan._ui.p_center.b2c.P_Center_B2C_OrderList;
import com.bravavan._ui.p_center.b2c.P_Center_Comment;
import com.bravavan.support.Ui;
import com.bravavan.utils.SerializableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One B2C order in detail: its state panel, receipt, review, its goods. */
@RunWith(RobolectricTestRunner.class)
public class B2cOrderDetailTest {

    private static final String SHIPPED = "B2C202405150001";

    /**
     * True only when the view and all of its ancestors are visible, so it tells which of the
     * detail's state panels is the one showing.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    @Test
    public void receiveThenReviewFromTheOrderDetail() {
        signedIn();
        // loadType "3" opens the list on the to-receive tab, which holds one order after the
        // reset. row() counts header rows, so position 1 is that order.
        P_Center_B2C_OrderList list = open(P_Center_B2C_OrderList.class, "loadType", "3");
        tap(row(rows(list, R.id.listview, 1), 1).findViewById(R.id.p_center_b2c_orderlist_item_daiquerenshouhuo_orderDetails));
        P_Center_B2C_OrderDetail detail = Ui.next(list, P_Center_B2C_OrderDetail.class);
        // The detail loads asynchronously. Waiting for panel order_status_3 makes sure the header
        // fields are filled before they are read.
        Ui.waitFor(() -> shown(detail, R.id.order_status_3));
        assertEquals("状态: 待确认收货", text(detail.getWindow().getDecorView(), R.id.txtOrderStatusValue));
        assertEquals("2024-05-15", text(detail.getWindow().getDecorView(), R.id.txtOrderDateValue));

        // Receipt is confirmed through a dialog. After the server accepts it, the screen switches
        // to panel order_status_6 and hides order_status_3.
        tap(detail, R.id.order_item_confirm_button_8);
        confirm();
        Ui.waitFor(() -> shown(detail, R.id.order_status_6));
        assertEquals("确认收货成功!", toast());
        assertFalse(shown(detail, R.id.order_status_3));

        tap(detail, R.id.order_item_evaluate_button_7);
        P_Center_Comment comment = Ui.next(detail, P_Center_Comment.class);
        ((RatingBar) view(comment, R.id.comment_rating)).setRating(4);
        tap(comment, R.id.comment_submit);// no words yet: refused
        assertEquals("请填写评价内容", toast());
        // A refused submit must leave the screen open; otherwise the second submit below would act
        // on a finishing activity.
        assertFalse(comment.isFinishing());
        ((EditText) view(comment, R.id.comment_content)).setText("线材很好，发货快");

        tap(comment, R.id.comment_submit);
        // The screen finishes only after the server answers the review post, so the test waits for
        // it instead of checking at once.
        Ui.waitFor(comment::isFinishing);
        assertEquals("评价成功", toast());
        // Gson reads JSON numbers as Double, so juderstatus comes back as 2.0, not 2.
        assertEquals(2.0, b2c(SHIPPED, "juderstatus"));
        // The newest review of P103, the goods of SHIPPED, heads page 1. productQuality holds the
        // rating 4 as a string.
        Map<String, Object> review = list("product/judgementList.html", "productJudgements", "prtId", "P103", "pageIndex", "1", "pageSize", "10").get(0);
        assertEquals("线材很好，发货快", review.get("judgementContent"));
        assertEquals("4", review.get("productQuality"));

        // A fresh screen for the same orderNum shows panel order_status_9, so the reviewed state
        // is read back from the server.
        P_Center_B2C_OrderDetail again = open(P_Center_B2C_OrderDetail.class, "orderNum", SHIPPED);
        Ui.waitFor(() -> shown(again, R.id.order_status_9));
    }

    @Test
    public void aGoodsRowOfTheDetailOpensItsProduct() {
        signedIn();
        P_Center_B2C_OrderDetail detail = open(P_Center_B2C_OrderDetail.class, "orderNum", SHIPPED);
        // This goods list is read with no header offset, so position 0 is its only row.
        // performItemClick fires the item listener as a tap would.
        ListView goods = rows(detail, R.id.order_item_list, 1);
        goods.performItemClick(row(goods, 0), 0, 0);
        // Robolectric records the started intent instead of launching it, so its target class and
        // extras can be checked directly.
        Intent product = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductDetails.class.getName(), product.getComponent().getClassName());
        assertEquals("P103", ((SerializableMap) product.getSerializableExtra("paramsMap")).getMap().get("prtId"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void choosePhotosForAReviewAtMostFive() {
        // Six pictures are listed through MediaStore, one more than the picker allows.
        List<String> photos = phonePictures(6);
        Intent intent = new Intent(Ui.context(), Comment_Pic_Choose.class)
                .putExtra("selectedImage", new ArrayList<String>()).putExtra("comment", "好");
        Comment_Pic_Choose choose = Robolectric.buildActivity(Comment_Pic_Choose.class, intent).setup().get();
        GridView grid = view(choose, R.id.common_comment_photo_list);
        Ui.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 6);
        // Measuring and laying the grid out in a tall frame creates a child view for every cell,
        // so getChildAt can reach all six.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 4000);
        // All six pictures are tapped in order. The result still holds only five, with the first
        // picture among them.
        for (int i = 0; i < 6; i++) tap(grid.getChildAt(i - grid.getFirstVisiblePosition()).findViewById(R.id.id_item_comment_pic_select_pic_item_iv));
        tap(choose, R.id.common_comment_photo_done);
        Intent result = shadowOf(choose).getResultIntent();
        List<String> picked = (List<String>) result.getSerializableExtra("selectedImage");
        assertEquals(5, picked.size());
        assertTrue(picked.contains(photos.get(0)));
        assertEquals("好", result.getStringExtra("commentStr"));
    }
}
