/*
 * Process-wide statics; JsonBeanRequest captures sessionCookie and sends both values as headers.
 */
package com.bravavan.network;

/**
 * 系统cookie容器
 */
public class Cookies {
    	// 用户会话cookie
    public static String sessionCookie = null;
    public static String userAgent = "7c0bWaVhwLY=";
}
