package com.bravavan.global;

/**
 * Addresses of the servers the app talks to. They point at this machine (the stand-in servers in stubs/):
 * the port comes from the system property {@code bravavan.port} (default 18090), so a test that picks another
 * port sets that property, or these fields, before {@link com.bravavan.network.InterfaceURL} is first loaded.
 */
public class ApplicationGlobal {

    public static String baseHost = "http://127.0.0.1:" + Integer.getInteger("bravavan.port", 18090) + "/";

    /** prefix of every InterfaceURL path; ends with "/" */
    public static String apiBaseUrl = baseHost;
    /** web pages (apiUrl + "mmbao/" + page) and files named by the server */
    public static String apiUrl = baseHost;
    /** image paths */
    public static String wwwUrl = baseHost + "www/";
    /** payment notify addresses */
    public static String ifsUrl = baseHost + "ifs/";
    /** WeChat pay's unified order (prepay) service */
    public static String wxUnifiedOrderUrl = baseHost + "weixin/pay/unifiedorder";
    /** product links sent in the chat */
    public static String tradeUrl = baseHost + "trade";
    /** avatars */
    public static String baseUrl = baseHost + "avatar/";
    /** WeChat sign-in: code → access_token + openid, then the user's profile (the stand-in server answers both) */
    public static String weChatAccessTokenUrl = baseHost + "weixin/sns/oauth2/access_token";
    public static String weChatUserInfoUrl = baseHost + "weixin/sns/userinfo";
    /** shipment lookup page that LogisticsInfo posts to (form rand, id = carrier, fromWeb, postid = tracking number) */
    public static String logisticsQueryUrl = baseHost + "kuaidi/wap_result.jsp";
    /** folder under external storage for downloads */
    public static String cacheName = "MMB_v2.0";
    /** held only by apps signed with this app's key (AndroidManifest.xml): who may send the pay result and chat actions */
    public static final String BROADCAST_PERMISSION = "com.bravavan.permission.BROADCAST";
}
