/*
 * Runs the shop server's confirm answers through the app's beans and checks the delivery lists
 * those beans work out. Each test gets a raw answer from server, can edit the map, and converts it
 * with as into CartConfirmResultBean or DirectBuyResultBean. options flattens getDbenList into one
 * line per shop, listing every option and starring the chosen one, so a single string comparison
 * covers names, fees, order and selection. itemId looks up cart line ids, which the confirm call
 * takes in place of product ids.
 */
package com.bravavan.cart;

import static com.bravavan.cart.Shop.*;
import static org.junit.Assert.assertEquals;

import com.bravavan.jbean.category.DeliveryTypeBean;
import com.bravavan.jbean.order.CartConfirmResultBean;
import com.bravavan.jbean.order.DirectBuyResultBean;
import com.bravavan.jbean.order.ShopDeliveryBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The app's own freight rules (order.CartSummaryBean) on the confirm answers: one delivery list per shop, stable on every read. */
@RunWith(RobolectricTestRunner.class)
public class FreightTest {

    /**
     * Round-trips the map through JSON, so the bean is filled exactly as Gson would fill it from
     * the server's text.
     */
    private static <T> T as(Map<String, Object> answer, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(answer), type);
    }

    /** per shop: "shopId: the options offered, the chosen one marked *" */
    private static String options(List<ShopDeliveryBean> list) {
        // Shops are separated by " | ", and within a shop each option is preceded by a space.
        StringBuilder b = new StringBuilder();
        for (ShopDeliveryBean shop : list) {
            b.append(b.length() == 0 ? "" : " | ").append(shop.getShopId()).append(':');
            for (DeliveryTypeBean d : shop.getChildren()) b.append(' ').append(d.getName()).append(d.isSelected() ? "*" : "");
        }
        return b.toString();
    }

    @Test
    public void eachShopGetsItsOwnOptionsWithTheCheapestChosen() {
        signedIn("1001");
        addToCart("P101", "S1011", "1", 1);   // board freight, 25 kg
        addToCart("P201", "S2011", "2", 3);   // own prices: express 8, EMS 15
        addToCart("P203", "S2031", "2", 5);   // free
        addToCart("P302", "S3021", "3", 1);   // own price: express 6
        addToCart("P303", "S3031", "3", 1);   // board freight, 2 kg
        StringBuilder ids = new StringBuilder();
        // The confirm call takes cart line ids comma-joined, in the order of the products listed
        // here.
        for (String id : new String[]{"P101", "P201", "P203", "P302", "P303"}) ids.append(ids.length() == 0 ? "" : ",").append(itemId(id));
        CartConfirmResultBean confirm = as(server("order/cartConfirm.html", "cartIds", ids.toString()), CartConfirmResultBean.class);
        // Shop 1 offers three board prices with 物流 70.0 cheapest and chosen; shop 2 offers its own
        // prices with express 8.0 chosen over EMS 15.0; shop 3's goods come out as a single
        // combined option.
        String expected = "1: 物流 70.0元* 快递 84.0元 EMS 140.0元 | 2: EMS 15.0元 快递 8.0元* | 3: 总运费 18.0元*";
        assertEquals(expected, options(confirm.getDbenList()));
        // A getter that added to its lists on every call would fail this second, identical read.
        assertEquals("the same on a second read", expected, options(confirm.getDbenList()));
    }

    /** two goods on different boards: a delivery type that one board lacks is not offered at the other's price alone */
    @SuppressWarnings("unchecked")
    @Test
    public void goodsOnDifferentBoardsOfferOnlyTheTypesEveryBoardHas() {
        signedIn("1001");
        addToCart("P101", "S1011", "1", 1);   // board 11, 25 kg: 物流 70, 快递 84, EMS 140
        addToCart("P103", "S1031", "1", 1);   // moved below to a board 12 that has EMS only, 3 kg: EMS 30
        // The test edits the raw answer before it reaches the bean, so the board change exists
        // only in this map and never on the server.
        Map<String, Object> answer = server("order/cartConfirm.html", "cartIds", itemId("P101") + "," + itemId("P103"));
        for (Map<String, Object> sum : (List<Map<String, Object>>) answer.get("summaries"))
            for (Map<String, Object> toc : (List<Map<String, Object>>) sum.get("logostocs"))
                if (new java.math.BigDecimal(String.valueOf(toc.get("prtWeight"))).intValue() == 3)
                    toc.put("freightBoardItems", List.of(Map.of("boardId", "12", "freightType", "1",
                            "firstPrice", "20", "defaultHeight", "1", "addPrice", "5", "addHeight", "1")));
        // EMS is the only type both boards have, and the single option sums the two fees: 140 from
        // board 11 + 30 for the 3 kg line = 170.0.
        assertEquals("1: 总运费 170.0元*", options(as(answer, CartConfirmResultBean.class).getDbenList()));
    }

    @Test
    public void aShopWhoseGoodsShipFreeOffersOneFreeOption() {
        signedIn("1001");
        // The directbuy answer for P203 × 5 runs through the same delivery rules as the cart
        // confirm.
        DirectBuyResultBean buy = as(server("order/directbuy.html", "prtId", "P203", "shopId", "2", "prtSkuId", "S2031", "num", "5"),
                DirectBuyResultBean.class);
        assertEquals("2: 总运费 0.0元*", options(buy.getDbenList()));
    }

    @SuppressWarnings("unchecked")
    private static String itemId(String productId) {
        for (Map<String, Object> sum : (List<Map<String, Object>>) server("cart/findCartList.html").get("summaries"))
            for (Map<String, Object> it : (List<Map<String, Object>>) sum.get("items"))
                if (productId.equals(it.get("productId"))) return (String) it.get("itemId");
        // A product that is not in the cart fails the test, with its id as the message.
        throw new AssertionError(productId);
    }
}
