/*
 * Holds the server endpoint addresses as string constants, each built by appending a path under a
 * module directory (pcenter, order, cart, product, inquiry, search, category, shop, token) to
 * ApplicationGlobal.apiBaseUrl. The class only concatenates, so apiBaseUrl must already end with
 * whatever separator the paths need. Each constant is computed once, when this class is
 * initialized, and does not follow later changes to the base. JsonBeanRequest sends every request
 * as a POST, so any of these addresses passed to it is posted with form parameters.
 */
package com.bravavan.network;

import com.bravavan.global.ApplicationGlobal;

/**
 * 接口地址定义
 */
public class InterfaceURL {

    /**
     * Unlike the rest, this page sits directly under the base with no module directory.
     */
    public static final String agreementUrl = ApplicationGlobal.apiBaseUrl + "agreement.html";//协议
    /**
     * Token endpoint; JsonBeanRequest calls MMBApplication.requestToken when a reply's result is
     * "noToken", and later requests then send the token read from SystemInfo as a header.
     */
    public static final String tokenUrl = ApplicationGlobal.apiBaseUrl+"token/getToken.html";//token
    public static final String appVersionUrl = ApplicationGlobal.apiBaseUrl+"pcenter/appVersion.html";//检查新版本
    /**
     * Three sign-in routes share the pcenter directory: password login, third-party login (whose
     * reply fits ThirdPlatformResultBean) and binding an existing account.
     */
    public static final String loginUrl = ApplicationGlobal.apiBaseUrl+"pcenter/login.html";//登录
    public static final String thirdPlatformLoginUrl = ApplicationGlobal.apiBaseUrl+"pcenter/thirdPlatformLogin.html";//第三方登陆
    public static final String bindOldAccountUrl = ApplicationGlobal.apiBaseUrl+"pcenter/bindOldAccount.html";//绑定老账号
    public static final String registerUrl = ApplicationGlobal.apiBaseUrl+"pcenter/register.html";//注册接口
    /**
     * Categories come from two calls: the first level on its own, then the second and third levels
     * together.
     */
    public static final String firstGradeCategoryUrl = ApplicationGlobal.apiBaseUrl+"category/findFirstGradeCategory.html";//一级分类列表
    public static final String secThirdGradeCategoryUrl = ApplicationGlobal.apiBaseUrl+"category/findSecThirdGradeCategory.html";//二三级分类列表
    public static final String searchUrl = ApplicationGlobal.apiBaseUrl+"search/search.html";//搜索接口
    /**
     * Cart endpoints are spread through this list (list, delete, add, count, quantity update), all
     * under cart/.
     */
    public static final String cartListUrl = ApplicationGlobal.apiBaseUrl+"cart/findCartList.html";//购物车列表
    public static final String delCartUrl = ApplicationGlobal.apiBaseUrl+"cart/delCart.html";//删除购物车商品
    public static final String hotWordsUrl = ApplicationGlobal.apiBaseUrl+"search/hotWords.html";//热门词汇
    /**
     * The product detail group continues through changeSku, getInventory, judgementList and
     * qaList, all under product/.
     */
    public static final String productDetailsUrl = ApplicationGlobal.apiBaseUrl+"product/productDetailsWithActivity.html";//商品详情-带活动
    public static final String addAttentionUrl = ApplicationGlobal.apiBaseUrl+"product/addAttention.html";//商品详情-（添加/取消）关注商品
    public static final String activityWarnUrl = ApplicationGlobal.apiBaseUrl+"product/activityWarn.html";//商品详情-预约活动
    public static final String changeSkuUrl = ApplicationGlobal.apiBaseUrl+"product/changeSku.html";//商品详情-sku更改
    public static final String inventoryUrl= ApplicationGlobal.apiBaseUrl+"product/getInventory.html";//商品详情-获取库存信息
    /**
     * Two confirmation pages exist: cartConfirm for checkout from the cart and orderconfirm for
     * the direct-buy path, both under order/.
     */
    public static final String cartConfirmUrl = ApplicationGlobal.apiBaseUrl+"order/cartConfirm.html";//购物车确认单
    public static final String reCalcDeliveryUrl = ApplicationGlobal.apiBaseUrl+"order/reCalcDelivery.html";//物流（重新计算物流费用）
    public static final String addToCartUrl = ApplicationGlobal.apiBaseUrl+"cart/addToCart.html";//添加商品到购物车
    /**
     * The path segment is all lower case ("directbuy"), unlike most paths here; it is requested
     * exactly as written.
     */
    public static final String directBuyUrl= ApplicationGlobal.apiBaseUrl+"order/directbuy.html";//直接购买
    public static final String cartCountUrl = ApplicationGlobal.apiBaseUrl+"cart/cartCount.html";//购物车统计
    public static final String updateCartNumUrl = ApplicationGlobal.apiBaseUrl+"cart/updateCartNum.html";//更新购物车数量
    public static final String judgementListUrl = ApplicationGlobal.apiBaseUrl+"product/judgementList.html";//商品详情-评论
    public static final String qaListUrl = ApplicationGlobal.apiBaseUrl+"product/qaList.html";//商品详情-咨询
    /**
     * Reached after an order is confirmed, to settle payment.
     */
    public static final String payConfirmUrl = ApplicationGlobal.apiBaseUrl+"order/payconfirm.html";//订单提交支付确定
    /**
     * Address management: add, update, delete, set default and list, all under pcenter/.
     */
    public static final String addMemberAddressUrl = ApplicationGlobal.apiBaseUrl+"pcenter/addMemberAddress.html";//添加用户收货地址
    public static final String orderConfirmUrl = ApplicationGlobal.apiBaseUrl+"order/orderconfirm.html";//直接购买 订单确认
    public static final String updateMemberAddressUrl = ApplicationGlobal.apiBaseUrl+"pcenter/updateMemberAddress.html";//更新收货地址
    public static final String  deleteMemberAddressUrl = ApplicationGlobal.apiBaseUrl+"pcenter/deleteMemberAddress.html";//删除用户收货地址
    public static final String setDefaultMemberAddressUrl = ApplicationGlobal.apiBaseUrl+"pcenter/setDefaultMemberAddress.html";//设置默认地址
    public static final String memberAddressListUrl = ApplicationGlobal.apiBaseUrl+"pcenter/memberAddressList.html";//用户收货地址列表
    /**
     * Retail (B2C) invoice addresses live under pcenter/; the inquiry-order invoices further down
     * use separate inquiry/ paths with a _b2b suffix.
     */
    public static final String memberB2CInvoiceListUrl = ApplicationGlobal.apiBaseUrl+"pcenter/memberB2CInvoiceList.html";//用户发票列表
    public static final String addB2CInvoiceAddressUrl = ApplicationGlobal.apiBaseUrl+"pcenter/addB2CInvoiceAddress.html";//用户添加发票
    public static final String updateB2CInvoiceAddressUrl = ApplicationGlobal.apiBaseUrl+"pcenter/updateB2CInvoiceAddress.html";//用户更新发票
    public static final String deleteB2CInvoiceAddressUrl = ApplicationGlobal.apiBaseUrl+"pcenter/deleteB2CInvoiceAddress.html";//用户删除发票
    public static final String pCenterOrderNumUrl = ApplicationGlobal.apiBaseUrl+"pcenter/pCenterOrderNum.html";//订单中心各种状态订单数量
    /**
     * Buyer order management under order/ (list, detail, review, receipt, after-sale, cancel);
     * several path segments are spelled differently from their constant names and are sent exactly
     * as written.
     */
    public static final String b2cOrderListUrl = ApplicationGlobal.apiBaseUrl+"order/getB2COrderList.html";//获取买家订单列表
    public static final String b2cOrderDetailUrl = ApplicationGlobal.apiBaseUrl+"order/showB2COrderDetal.html";//获取订单详情
    public static final String addJudgementUrl = ApplicationGlobal.apiBaseUrl+"order/addJudgement.html";//订单项评论
    public static final String confirmOrderUrl = ApplicationGlobal.apiBaseUrl+"order/confrimOrder.html";//确认收货
    public static final String afterSaleInfoUrl = ApplicationGlobal.apiBaseUrl+"order/getAfterSaleInfo.html";//获取订单售后信息
    public static final String cancelOrderUrl = ApplicationGlobal.apiBaseUrl+"order/canncelOrder.html";//取消订单
    public static final String cancelOrderPayUrl = ApplicationGlobal.apiBaseUrl+"order/canncelOrderPay.html";//取消订单支付
    /**
     * This code request is for registration; password recovery has its own code request,
     * findPasswordSendCodeUrl.
     */
    public static final String sendVerificationCodeUrl = ApplicationGlobal.apiBaseUrl+"pcenter/sendVerificationCode.html";//获取注册验证码
    public static final String phoneRegisterUrl = ApplicationGlobal.apiBaseUrl+"pcenter/phoneRegister.html";//手机注册
    public static final String shopProductListUrl = ApplicationGlobal.apiBaseUrl+"shop/findShopProductList.html";//店铺商品列表
    /**
     * Inquiry endpoints keep protocol (OEM) orders and price-inquiry orders apart for list and
     * detail, and also offer combined list and detail calls that cover both kinds.
     */
    public static final String subOemUrl = ApplicationGlobal.apiBaseUrl+"inquiry/subOem.html";//提交询盘订单
    public static final String feedBackUrl = ApplicationGlobal.apiBaseUrl+"pcenter/feedBack.html";//意见反馈
    public static final String oemListUrl = ApplicationGlobal.apiBaseUrl+"inquiry/oemList.html";//获取协议订单列表
    public static final String inquiryListUrl = ApplicationGlobal.apiBaseUrl+"inquiry/inquiryList.html";//获取询价订单列表
    public static final String inquiryOrderListUrl = ApplicationGlobal.apiBaseUrl+"inquiry/orderList.html";//获取协议订单及询价订单
    public static final String oemDetailUrl = ApplicationGlobal.apiBaseUrl+"inquiry/oemDetail.html";//获取协议订单详情
    public static final String inquiryDetailUrl = ApplicationGlobal.apiBaseUrl+"inquiry/inquiryDetail.html";//获取询价订单详情
    public static final String inquiryOrderDetailUrl =ApplicationGlobal.apiBaseUrl+"inquiry/orderDetail.html";//获取协议订单及询价订单详情
    /**
     * Changing a password here is separate from the recovery pair findPasswordSendCodeUrl and
     * resetPasswordUrl.
     */
    public static final String changePasswordUrl =ApplicationGlobal.apiBaseUrl+"pcenter/changePassword.html";//修改密码
    public static final String findMemberInfoUrl =ApplicationGlobal.apiBaseUrl+"pcenter/findMemberInfo.html";//获取会员信息
    public static final String findPasswordSendCodeUrl =ApplicationGlobal.apiBaseUrl+"pcenter/findPassword_sendvCode.html";//找回密码--发送验证码
    public static final String resetPasswordUrl =ApplicationGlobal.apiBaseUrl+"pcenter/resetPassword.html";//重置密码
    /**
     * Receipt confirmation for inquiry and protocol orders; retail orders use confirmOrderUrl
     * under order/ instead.
     */
    public static final String confirmReceiveUrl =ApplicationGlobal.apiBaseUrl+"inquiry/ConfirmReceive.html";//确认收货 询价 协议订单
    public static final String inquiryConfirmOrderUrl =ApplicationGlobal.apiBaseUrl+"inquiry/confirmOrder.html";//确认单
    public static final String invoiceListB2bUrl =ApplicationGlobal.apiBaseUrl+"inquiry/invoiceList_b2b.html";//获取询价协议发票列表
    public static final String addInvoiceB2bUrl =ApplicationGlobal.apiBaseUrl+"inquiry/addInvoice_b2b.html";//提交询价发票信息
    public static final String editInvoiceB2bUrl =ApplicationGlobal.apiBaseUrl+"inquiry/editInvoice_b2b.html";//修改询价发票信息
    public static final String delInvoiceB2bUrl =ApplicationGlobal.apiBaseUrl+"inquiry/delInvoice_b2b.html";//删除询价发票信息
    /**
     * Sends the push channel ID and user ID to the server; JsonBeanRequest also sends the channel
     * ID as a header on every request.
     */
    public static final String bindBaiduPushUrl =ApplicationGlobal.apiBaseUrl+"pcenter/bindBaiduPush.html";//绑定百度云推送 channelID 与用户ID
    public static final String offlinePayUrl =ApplicationGlobal.apiBaseUrl+"order/offlinePay.html";//获取线下支付资料
}
