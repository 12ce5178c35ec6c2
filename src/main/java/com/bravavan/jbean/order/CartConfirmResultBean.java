package com.bravavan.jbean.order;

import com.bravavan.jbean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CartConfirmResultBean extends BaseBean {
    private List<SsoMemberAddress> addressList;
    private String[] cartItems;
    private List<SsoInvoice> invoices;
    private String memberId;
    private List<CartSummaryBean> summaries;

    public List<SsoMemberAddress> getAddressList() {
        return addressList;
    }

    public String[] getCartItems() {
        return cartItems;
    }

    /**
     * Builds a new list on every call: one entry per summary (shop), holding that summary's shop
     * id and its whole delivery type list, so index i belongs to shop i. Null summaries throws
     * NullPointerException; no summaries gives an empty list.
     */
    public List<ShopDeliveryBean> getDbenList() {
        List<ShopDeliveryBean> list = new ArrayList<ShopDeliveryBean>();
        for (int i=0; i < summaries.size(); i++) {
                ShopDeliveryBean sdb = new ShopDeliveryBean();
                sdb.setShopId(summaries.get(i).getShopId());
                sdb.setChildren(summaries.get(i).getDeliveryTypeList());
                list.add(sdb);
        }
        return list;
    }

    public List<SsoInvoice> getInvoices() {
        return invoices;
    }

    public String getMemberId() {
        return memberId;
    }

    public List<CartSummaryBean> getSummaries() {
        return summaries;
    }

    public void setAddressList(List<SsoMemberAddress> addressList) {
        this.addressList = addressList;
    }

    public void setCartItems(String[] cartItems) {
        this.cartItems = cartItems;
    }

    public void setInvoices(List<SsoInvoice> invoices) {
        this.invoices = invoices;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setSummaries(List<CartSummaryBean> summaries) {
        this.summaries = summaries;
    }
}
