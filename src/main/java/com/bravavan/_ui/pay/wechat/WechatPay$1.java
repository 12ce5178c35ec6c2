/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.bravavan._ui.pay.wechat;

class WechatPay$1 {}
