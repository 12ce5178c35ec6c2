/*
 * Sets up process-wide services when the app starts and exposes them through a static instance.
 * onCreate builds an image request queue and loader, reads a device id, opens the IM user
 * database, starts Fresco and configures logging; in non-debug builds it also installs a handler
 * that schedules a restart and kills the process on an uncaught exception. Network calls go
 * through a separate, lazily built Volley queue via addToRequestQueue, used by requestToken and
 * registerChannel, while logoutOnTimeout resets the session state held by SystemInfo.
 */
package com.bravavan.app;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.bravavan._ui.p_center.Login;
import com.bravavan.base.SystemInfo;
import com.bravavan.db.DatabaseHelperForSearch;
import com.bravavan.db.IMUserDBHelper;
import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.Token;
import com.bravavan.jbean.p_center.AppVersionRelease;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.AppInfoUtil;
import com.bravavan.utils.DeviceUuidFactory;
import com.bravavan.utils.ExitUtils;
import com.bravavan.utils.MemoryCache;
import com.bravavan.utils.SharedPrenfenceUtil;
import com.bravavan.utils.StringUtil;
import com.bravavan.utils.TT;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.iflytek.cloud.SpeechUtility;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MMBApplication extends Application {
    /**
     * Disk-cached queue with 3 network threads, built and started in onCreate; here it only backs
     * imageLoader.
     */
    private RequestQueue requestQueue;
    /**
     * Created on first use by getRequestQueue; addToRequestQueue and cancelRequests work on this
     * queue, not on requestQueue.
     */
    private RequestQueue volleyQueue; //请求队列
    final public String logTag = "MMBApplication";
    private MyUncaughtExceptionHandler crashHandler;
    private ImageLoader imageLoader;
    PendingIntent restartIntent;
    private String packageName;
    public static String defaultTag = "";


    static class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
        final MMBApplication app;

        MyUncaughtExceptionHandler(MMBApplication app) {
            this.app = app;
        }

        /**
         * Schedules restartIntent 500 ms ahead on the wall clock, then finishes the tracked
         * activities and kills the process, so the alarm relaunches the activity restartIntent
         * targets.
         */
        public void uncaughtException(Thread thread, Throwable ex) {
            AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, app.restartIntent);
            app.finishAllActivities();
            app.killProcess();
        }
    }


    private void initContext(Context context) {
    }


    public String versionName = "1.0";
    public int screenWidth;
    public int screenHeight;
    public float screenDensity;
    public boolean enabled = true;
    public AppVersionRelease versionRelease;

    /**
     * Assigned in onCreate; getInstance returns null before that runs.
     */
    private static MMBApplication instance;

    public static MMBApplication getInstance() {
        return instance;
    }

    private void clearSavedAccount() {
        SharedPrenfenceUtil sharedPrenfenceUtil = new SharedPrenfenceUtil();
        sharedPrenfenceUtil.putStringValue("mmb_account", "");
        sharedPrenfenceUtil.putStringValue("mmb_password", "");
        sharedPrenfenceUtil.commit();
    }


    /**
     * Needs an Activity for its window manager and package manager; if the package lookup fails,
     * versionName keeps its previous value, initially 1.0.
     */
    public void loadDisplayMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;

        try {
            String packageName = activity.getPackageName();
            PackageInfo pi = activity.getPackageManager().getPackageInfo(packageName, 0);
            versionName = pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public String deviceUuid;

    /**
     * Opens and at once closes the mmb_db search database so its helper's open-time setup happens
     * now; a non-null handler then receives message 0 about 2000 ms later.
     */
    public void warmUpDatabase(Activity activity, Handler handler) {
        loadDisplayMetrics(activity);
        initContext(activity);
        DatabaseHelperForSearch dbh = new DatabaseHelperForSearch(this, "mmb_db");
        dbh.getReadableDatabase().close();
        dbh.close();
        if (handler != null) handler.sendEmptyMessageDelayed(0, 2000);
    }


    /**
     * A null or empty tag becomes logTag, so cancelRequests(logTag) reaches those requests.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(StringUtil.isEmpty(tag) ? logTag : tag);
        // A 15000 ms timeout, 0 retries and a backoff multiplier of 1, so a timed-out request
        // fails once and is not resent.
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        getRequestQueue().add(req);
    }

    public void cancelRequests(Object object) {
        // Does nothing until getRequestQueue has created volleyQueue; requests on the image queue
        // are untouched.
        if (volleyQueue != null) volleyQueue.cancelAll(object);
    }

    private String userId = "";

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    private String channelId = "";

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * 结束所有activity
     */
    public void finishAllActivities() {
        ExitUtils.getInstance().finishAllActivity();
    }

    public void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 获取token
     */
    public void requestToken() {
        // The tracked activities are closed before the request is sent; on success the token is
        // stored through SystemInfo, and errors are ignored.
        finishAllActivities();

        Logger.e("开始获取token");
        addToRequestQueue(new JsonBeanRequest(InterfaceURL.tokenUrl, null, Token.class, new Response.Listener<Token>() {

            @Override
            public void onResponse(Token token) {
                Log.e("TAG", "token received");
                try {
                    SystemInfo.getInstance(getApplicationContext()).setToken(token.getToken());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        }), "");
    }

    /**
     * 超时情境下的登录注销，注销登录状态
     */
    public void logoutOnTimeout() {
        finishAllActivities();
        // The member id is blanked and the saved account and password emptied before the login
        // screen opens.
        SystemInfo.getInstance(this.getApplicationContext()).setMemberid("");
        clearSavedAccount();
        TT.showShort(getApplicationContext(), "登录超时，重新登录");
        //重新登录
        Intent intent = new Intent();
        intent.setClass(this.getApplicationContext(), Login.class);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }

    /**
     * 向后台注册当前channel_id 与 user_id
     */
    public void registerChannel() {
        // Sends nothing unless member id, userId and channelId are all non-empty, so setUserId and
        // setChannelId must have been called first.
        if (StringUtil.isEmpty(SystemInfo.getInstance(this).getMemberid())) return;
        if (StringUtil.isEmpty(this.userId)) return;
        if (StringUtil.isEmpty(this.channelId)) return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", this.userId);
        params.put("channelId", this.channelId);
        params.put("deviceType", "3");
        addToRequestQueue(new JsonBeanRequest(InterfaceURL.bindBaiduPushUrl, params, BaseBean.class, new Response.Listener<BaseBean>() {

            @Override
            public void onResponse(BaseBean baseBean) {
                Logger.e(baseBean.getMsg());
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                Logger.e("TAG", arg0.getMessage());
            }
        }), "");
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * 请求队列初始化
     */
    public RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return volleyQueue;
    }

    /**
     * 日志输出
     */
    private void initLogger() {
        // Only the exact string yes enables full logging with two method lines per entry; anything
        // else turns logging off and installs the crash handler.
        if ("yes".equals(AppInfoUtil.isDebug())) {
            Logger.init("MMB2.0_And").hideThreadInfo().setMethodCount(2).setLogLevel(LogLevel.FULL);
        } else {
            Logger.init("MMB2.0_And").hideThreadInfo().setMethodCount(0).setLogLevel(LogLevel.NONE);
            this.setupCrashHandler();
        }
    }

    /**
     * 捕捉异常，重启app
     */
    private void setupCrashHandler() {
        final Intent restartIntent = new Intent();
        // packageName must already be set, which onCreate does before initLogger runs.
        restartIntent.setClassName(this.packageName, this.packageName + "._ui.WelcomeActivity");
        this.restartIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, restartIntent, 0);
        crashHandler = new MyUncaughtExceptionHandler(this);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    /**
     * 应用启动时初始化
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because setupCrashHandler, reached through initLogger below, builds the
        // restart intent from it.
        this.packageName = this.getPackageName();
        File cacheDirectory = new File(getCacheDir(), "MMB_v2.0");
        requestQueue = new RequestQueue(new DiskBasedCache(cacheDirectory),
                new BasicNetwork(new HurlStack()), 3);

        MemoryCache memoryCache = new MemoryCache();
        imageLoader = new ImageLoader(requestQueue, memoryCache);
        requestQueue.start();
        // 初始化设备
        deviceUuid = DeviceUuidFactory.getUUID(getApplicationContext());
        System.out.println("IMEI = " + deviceUuid);
        // From here on getInstance returns this object; Fresco below is initialized with it.
        instance = this;
        IMUserDBHelper userDBHelper = new IMUserDBHelper(this);
        // Opening the writable database once at startup, then closing the helper, runs its
        // open-time setup early.
        userDBHelper.getWritableDatabase();
        userDBHelper.close();
        Fresco.initialize(instance);


        // 日志开启
        initLogger();
        //初始化语音服务
        SpeechUtility.createUtility(MMBApplication.this, "appid=YOUR_APP_ID");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.e("#############");
    }
}
