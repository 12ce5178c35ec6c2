/*
 * Gathers string and int constants in one class so that every place using them shares identical
 * spellings. Most values are lowercase words or underscore-joined names. DEFAULT_PORT_INT and
 * DEFAULT_PORT hold the same port, once as an int and once as a string, and GMAIL_SERVER holds a
 * host name.
 */
package com.bravavan.utils;

public class PreferenceConstants {

	public static final String CONN_STARTUP = "connstartup";
	public static final String AUTO_START = "auto_start";
	public static final String SHOW_OFFLINE = "showOffline";
	public static final String RESSOURCE = "account_resource";

	public static final String JID = "account_jabberID";
	
	public static final String PASSWORD = "password";
	public static final String Server = "server";

	public static final String PORT = "account_port";
	public static final String PRIORITY = "account_prio";

	public static final String CUSTOM_SERVER = "account_customserver";

	/**
	 * Keep this equal to DEFAULT_PORT; the two hold the same port as an int and as a string, and
	 * nothing in the code ties them together.
	 */
	public static final int DEFAULT_PORT_INT = 5222;
	public static final String APP_VERSION = "app_version";

	// Status

	public static final String STATUS_MODE = "status_mode";
	public static final String STATUS_MESSAGE = "status_message";

	/**
	 * These six are single lowercase words rather than underscore-joined names; any code that
	 * compares against them depends on these exact spellings.
	 */
	public static final String DND = "dnd";
	public static final String AWAY = "away";
	public static final String XA = "xa";
	public static final String CHAT = "chat";
	public static final String AVAILABLE = "available";
	public static final String OFFLINE = "offline";
	// 客户端提示音
	public static final String SCLIENTNOTIFY = "ringtone";
	// 是否震动
	public static final String VIBRATIONNOTIFY = "vibration_list";
	// 是否闪灯
	public static final String LEDNOTIFY = "led";

	public static final String REQUIRE_TLS = "require_tls";

	public static final String TICKER = "ticker";
	public static final String FOREGROUND = "foregroundService";

	public static final String ACCOUNT = "account";
	public static final String MESSAGE_CARBONS = "carbons";
	public static final String REPORT_CRASH = "reportcrash";
	public static final String AUTO_RECONNECT = "reconnect";

	public static final String GMAIL_SERVER = "talk.google.com";
	public static final String DEFAULT_PORT = "5222";

	public static final String SHOW_MY_HEAD = "show_my_head";

    public static final String ISNEEDLOG = "isneedlog";

	public static final String SMACKDEBUG = "smackdebug";

}
