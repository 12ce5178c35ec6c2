/*
 * Keeps an instant-messaging connection alive in the background through one static SmackImpl, and
 * relays chat events between that connection and the app's screens. onCreate builds the SmackImpl,
 * loads the stored IM user for the logged-in app account, adds the service to the
 * XXBroadcastReceiver and BaseActivity listener lists, and registers twelve broadcast receivers.
 * Logins start from onStartCommand, from monitorStatus, from the alarm and network receivers and
 * from timerTriggerLoginAgain, and each goes through InitIM, which runs one LoginThread at a time.
 * The post* methods move progress reports onto the main Handler, where mConnectedState changes and
 * the single registered IConnectionStatusCallback is told. Failures schedule a wake-up alarm with
 * a doubling delay, and queue join, depart and close broadcasts map onto SmackImpl calls while
 * mSessionClosed tracks whether a queue session is open.
 */
package com.bravavan.services;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.bravavan.app.XXBroadcastReceiver;
import com.bravavan.base.BaseActivity;
import com.bravavan.base.IMServiceInfo;
import com.bravavan.base.SystemInfo;
import com.bravavan.db.IMUserDBHelper.IMUserTableEntity;
import com.bravavan.db.IMUserDao;
import com.bravavan.exception.XXException;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.smack.SmackImpl;
import com.bravavan.utils.DESUtil;
import com.bravavan.utils.NetUtil;
import com.bravavan.utils.PreferenceUtils;
import com.bravavan.utils.StringUtil;
import com.bravavan.utils.TT;
import com.orhanobut.logger.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class XXService extends BaseService implements XXBroadcastReceiver.EventHandler, BaseActivity.BackPressHandler {

    /**
     * Action of the broadcast that the reconnect alarm fires and of the filter mAlarmReceiver
     * listens on, so both uses must stay identical.
     */
    private static final String RECONNECT_ALARM = "com.selrelio.xx.RECONNECT_ALARM";
    /**
     * Delays in seconds: the first retry waits 5 s, each failure doubles the wait, and it is
     * capped at 10 * 60 = 600 s.
     */
    private static final int RECONNECT_AFTER = 5;
    private static final int RECONNECT_MAXIMUM = 10 * 60;
    private static final int LOGIN_IM_SUC = 2;
    private static final int REG_IM_SUC = 1;
    /**
     * Reason strings passed to connectionFailed; LOGOUT selects its own branch there, while the
     * others fall into the retry path.
     */
    public static final String PONG_TIMEOUT = "pong timeout";
    public static final String LOGOUT = "logout";
    public static final String NETWORK_ERROR = "network error";
    public static final String DISCONNECTED_WITHOUT_WARNING = "disconnected without warning";
    public static final String LOGIN_FAILED = "login failed";

    /**
     * Values held in mConnectedState and reported through connectionStatusChanged.
     */
    public static final int DISCONNECTED = -1;
    public static final int CONNECTED = 0;
    public static final int CONNECTING = 1;

    /**
     * Only one listener is kept; registering another replaces it, and every notification is
     * skipped while it is null.
     */
    IConnectionStatusCallback mConnectionStatusCallback;
    /**
     * Built with the looper of the thread that creates the service, which is the main thread, so
     * every Runnable posted here runs on the main thread.
     */
    Handler mMainHandler = new Handler();
    int mConnectedState = DISCONNECTED;
    /**
     * Current retry delay in seconds; connectionFailed doubles it and connectionScuessed resets it
     * to RECONNECT_AFTER.
     */
    private int mReconnectTimeout = RECONNECT_AFTER;
    private Intent mAlarmIntent = new Intent(RECONNECT_ALARM);
    /**
     * Created in registerReconnectAlarm, so it stays null until onCreate has registered the
     * receivers; set and cancel both use this same object.
     */
    private PendingIntent mPAlarmIntent;

    /**
     * Static so that the static isAuthenticated can read it; onCreate assigns a new instance each
     * time the service is created.
     */
    static SmackImpl mSmackable;
    /**
     * True means no queue session is open, so departQueueAndCloseSession has nothing to leave.
     */
    static boolean mSessionClosed = true;
    private static boolean mIsRunning = false;
    private ActivityManager mActivityManager;
    IMServiceInfo mImServiceInfo;
    private IBinder mBinder = new XXBinder(this);
    private WithJidReqReceiver mWithJidReqReceiver;

    /**
     * Data strings of the intents currently bound; being a set, a repeated bind with the same
     * string is held once and one unbind removes it.
     */
    private HashSet<String> mIsBoundTo = new HashSet<String>();
    String mAppJabberID = null;
    /**
     * Current chat peer; when empty, mIMCommintReceiver forwards every incoming message, otherwise
     * only those from this JID.
     */
    String mWithJabberID = null;
    Object mSyncObject;
    Thread mConnectingThread;
    String mCurrentWorkGroupJid; // service work group id
    List<String> _serviceWorkGroupsList = null;
    private boolean mIsUsedAppUserLoginIM = false;
    /**
     * Supplies the account and password for most InitIM calls; initData replaces it only while the
     * app user is logged in.
     */
    IMUserTableEntity mIMUserTableEntity = new IMUserTableEntity();
    private IMUserDao _imUserDao = new IMUserDao(this);
    /**
     * Set false on every bind and rebind; while true, connectionFailed returns right after
     * notifying the callback and schedules no retry.
     */
    private boolean mIsFirstLoginAction;

    // 服务重启后，开启线程，重新请求IM连接
    Runnable monitorStatus = new Runnable() {
        @Override
        public void run() {
            // A network state of 0 means offline, as InitIM treats it too. The last argument is
            // false when no IM user record exists and true when one does, and InitIM ignores the
            // call while a login thread is still alive.
            if (NetUtil.getNetworkState(getBaseContext()) != 0) {
                if (!isImUserExist()) {
                    InitIM(mIMUserTableEntity.getAccount(), mIMUserTableEntity.getPassword(), false);
                } else {
                    InitIM(mIMUserTableEntity.getAccount(), mIMUserTableEntity.getPassword(), true);
                }
            }
        }
    };

    private BroadcastReceiver mNetStateChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Same handling as the network callback that XXBroadcastReceiver.EventHandler delivers
            // to this service.
            onNetChange();
        }

    };

    private BroadcastReceiver mWithJidChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra sets the peer to null, which makes mIMCommintReceiver forward all
            // messages again.
            String withJid = intent.getExtras().getString("withJid");
            mWithJabberID = withJid;
        }
    };

    private BroadcastReceiver mAppLoginReceiver = new AppLoginReceiver(this);
    private BroadcastReceiver mSendMessageReceiver = new SendMessageReceiver(this);

    private BroadcastReceiver mAlarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fired by the alarm that connectionFailed sets; it tries again only while the app
            // user is logged in and the connection is not yet authenticated.
            if (isLoginApp()) {
                mAppJabberID = getAppUser();
                if (!isAuthenticated()) {
                    InitIM(mIMUserTableEntity.getAccount(), mIMUserTableEntity.getPassword(), true);
                }
            }
        }
    };

    private BroadcastReceiver mJoinQueueReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Senders must use this exact extra key. When not connected, the call starts a login
            // instead, and this request's work group is not joined by it.
            String workGroupJid = intent.getExtras().getString("wrokgroupName");
            if (workGroupJid != null && !TextUtils.isEmpty(workGroupJid)) {
                if (mSmackable != null && isAuthenticated()) {
                    mSessionClosed = false;
                    mSmackable.joniQueue(workGroupJid);
                } else {
                    mAppJabberID = getAppUser();
                    InitIM(mIMUserTableEntity.getAccount(), mIMUserTableEntity.getPassword(), true);
                }
            }
        }
    };

    private BroadcastReceiver mDepartQueueReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String workGroupJid = intent.getExtras().getString("workGroupJid");
            if (workGroupJid != null && !TextUtils.isEmpty(workGroupJid)) {
                if (mSmackable != null) {
                    // Marked closed before departing, so a later departQueueAndCloseSession does
                    // not depart a second time.
                    mSessionClosed = true;
                    mSmackable.departQueue();
                }
            }
        }
    };

    private BroadcastReceiver mChatFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String workGroupJid = intent.getExtras().getString("workGroupJid");
            if (workGroupJid != null && !TextUtils.isEmpty(workGroupJid)) {
                // not leave room
                if (mSmackable != null) {
                    // Marks the session closed even though the queue and room are kept, so
                    // onDestroy will not depart the queue afterwards.
                    mSessionClosed = true;
                    // 仅仅只是关闭Service聊天，并没有离开队列和房间
                    mSmackable.sessionGroupChatClose();
                }
            }
        }
    };

    private BroadcastReceiver mIMCommintReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String from = intent.getExtras().getString("from");
            // 只转发当前聊天对象的消息，没有聊天对象时全部转发
            if (TextUtils.isEmpty(mWithJabberID) || TextUtils.equals(from, mWithJabberID)) {
                // The copy keeps all extras of the incoming broadcast but gets the action
                // "getSmack" and is limited to this app's package.
                Intent notifyIntent = new Intent(intent);
                notifyIntent.setAction("getSmack");
                notifyIntent.setPackage(getPackageName());
                getBaseContext().sendBroadcast(notifyIntent);
            }
        }
    };

    private BroadcastReceiver mIMServiceChatClosedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 客服端已关闭聊天
            mSessionClosed = true;
        }
    };

    private BroadcastReceiver mWithJidComeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only an "available" state with a non-empty nickname reaches the callback; other
            // states are dropped.
            String state = intent.getExtras().getString("state");
            if (state != null && state.equals("available")) {
                String withNickName = intent.getExtras()
                        .getString("withNickName");
                if (withNickName != null
                        && !TextUtils.isEmpty(withNickName)) {
                    sendWithJIDToActivity(withNickName);
                }
            }
        }
    };

    @Override
    public void onCreate() {
        // Order matters: SmackImpl must exist before initData writes its mImUser, and receivers
        // are registered last so that none can fire before this state is ready.
        super.onCreate();
        mImServiceInfo = new IMServiceInfo();
        mSyncObject = new Object();
        mSmackable = new SmackImpl(XXService.this);
        initData();
        XXBroadcastReceiver.eventHandlers.add(this);
        BaseActivity.mListeners.add(this);
        registerAllReceiver();
    }

    /**
     * 初始化数据
     */
    final void initData() {
        // When DES encryption throws, the lookup and mImUser fall back to the plain account name.
        // When no stored record matches, a new type-1 entity is built from the plain account with
        // a fixed password.
        if (isLoginApp()) {
            mAppJabberID = getAppUser();
            String encryUserName = getAppUser();
            try {
                encryUserName = DESUtil.encrypt(encryUserName);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                mIMUserTableEntity = _imUserDao.findUserByName(encryUserName);
                mIMUserTableEntity.setType(1);
            } catch (Resources.NotFoundException e) {
                mIMUserTableEntity = new IMUserTableEntity(getAppUser(), "DEFAULT_IM_PASSWORD", 1);
                e.printStackTrace();
            }
            mIsUsedAppUserLoginIM = true;
            mSmackable.mImUser = encryUserName;
        } else {
            mIsUsedAppUserLoginIM = false;
        }
    }

    /**
     * 注册广播接收器
     */
    private void registerAllReceiver() {
        registerSendMsgReceiver();
        registerReconnectAlarm();
        registerWithJidReq();
        netStateChangeReceiver();
        withJidChangeReceiver();
        appLoginReceiver();
        imCommingReceiver();
        joniQueueReceiver();
        departQueueReceiver();
        imChatFinishReceiver();
        serviceChatClosedReceiver();
        withJidComeReceiver();
    }

    private String getAppUser() {
        // The account comes from the SystemInfo singleton, the same source isLoginApp reads.
        return SystemInfo.getInstance(getBaseContext()).getAccount();
    }

    /**
     * 绑定服务
     */
    @Override
    public IBinder onBind(Intent intent) {
        // The intent's data string identifies the binder; intents without data are not tracked.
        String host = intent.getDataString();
        if (host != null)
            mIsBoundTo.add(host);
        mIsFirstLoginAction = false;
        return mBinder;
    }


    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        String host = intent.getDataString();
        if (host != null)
            mIsBoundTo.add(host);
        String action = intent.getAction();
        mIsFirstLoginAction = false;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        String host = intent.getDataString();
        if (host != null)
            mIsBoundTo.remove(host);
        // Returning true asks the system to call onRebind instead of onBind when clients bind
        // again.
        return true;
    }

    /**
     * 启动服务
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first keeps at most one delayed monitorStatus pending from here. The immediate
        // InitIM below usually makes that later run hit the alive-thread guard in InitIM, and
        // START_STICKY has the system restart the service after it is killed.
        mMainHandler.removeCallbacks(monitorStatus);
        mMainHandler.postDelayed(monitorStatus, 1 * 1000);
        mIsRunning = true;
        if (NetUtil.getNetworkState(getBaseContext()) != 0)
            if (!isImUserExist()) {
                InitIM(mIMUserTableEntity.getAccount(), mIMUserTableEntity.getPassword(), false);
            } else {
                InitIM(mIMUserTableEntity.getAccount(), mIMUserTableEntity.getPassword(), true);
            }
        return START_STICKY;
    }

    /**
     * 销毁服务
     */
    @Override
    public void onDestroy() {
        // Receivers are unregistered first so that no broadcast can start a new login during
        // teardown. The queue is departed while the connection still exists, logout then cancels
        // the alarm again through connectionFailed, and the static connection is closed last.
        super.onDestroy();
        unRegisterAllReceiver();
        XXBroadcastReceiver.eventHandlers.remove(this);
        BaseActivity.mListeners.remove(this);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE))
                .cancel(mPAlarmIntent);

        departQueueAndCloseSession();
        logout();
        SmackImpl.closeConnection();
        mIsRunning = false;
    }

    public void registerConnectionStatusCallback(
            IConnectionStatusCallback callBack) {
        mConnectionStatusCallback = callBack;
    }

    public void unRegisterConnectionStatusCallback() {
        mConnectionStatusCallback = null;
    }

    // 开启线程，调取smack登录方法连接IM
    public void InitIM(final String account, final String password, final boolean isLogin) {
        // Offline calls go straight to the NETWORK_ERROR path, which may cancel or schedule the
        // reconnect alarm.
        if (NetUtil.getNetworkState(this) == 0) {
            connectionFailed(NETWORK_ERROR);
            return;
        }
        // Only one LoginThread runs at a time; extra calls are dropped rather than queued, so
        // their credentials are lost.
        if (mConnectingThread != null && mConnectingThread.isAlive()) {
            Logger.json("a connection is still goign on!");
            return;
        }
        // The JID is recorded before the thread starts, so sendMessage uses this account even
        // while login is still running.
        mAppJabberID = account;
        mConnectingThread = new LoginThread(this, isLogin, password, account);
        mConnectingThread.start();
    }

    /**
     * Runs on the main thread when reached through postConnectionFailed. reason must not be null,
     * since a non-LOGOUT reason is searched for "conflict".
     */
    final void connectionFailed(String reason) {
        mConnectedState = DISCONNECTED;

        // A logout only cancels the pending alarm and does not notify the callback, so no retry
        // follows a deliberate logout.
        if (TextUtils.equals(reason, LOGOUT)) {
            ((AlarmManager) getSystemService(Context.ALARM_SERVICE))
                    .cancel(mPAlarmIntent);
        } else if (reason.contains("conflict")) {
            // A reason containing "conflict" raises a local in-app broadcast and closes the
            // session without scheduling a retry.
            sendUserLoginAnotherPlace();
            mSessionClosed = true;
        } else {
            if (mConnectionStatusCallback != null) {
                mConnectionStatusCallback.connectionStatusChanged(
                        mConnectedState, reason);
                if (mIsFirstLoginAction == true)
                    return;
            }
            // Offline means no alarm, because onNetChange starts a login again when the network
            // returns.
            if (NetUtil.getNetworkState(this) == 0) {
                ((AlarmManager) getSystemService(Context.ALARM_SERVICE))
                        .cancel(mPAlarmIntent);
            } else
            {
                // Retries need the credentials that postConnectionScuessed saved; if either is
                // empty, no alarm is set and any earlier alarm stays as it was.
                String account = PreferenceUtils.getPrefString(XXService.this,
                        "account", "");
                String password = PreferenceUtils.getPrefString(XXService.this,
                        "password", "");
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password))
                    return;
                // The "reconnect" preference defaults to true, so retries happen unless it is
                // turned off.
                boolean autoReconnect = PreferenceUtils.getPrefBoolean(this,
                        "reconnect", true);
                if (autoReconnect) {
                    ((AlarmManager) getSystemService(Context.ALARM_SERVICE))
                            .set(AlarmManager.RTC_WAKEUP, System
                                    .currentTimeMillis()
                                            + mReconnectTimeout * 1000, mPAlarmIntent);
                    mReconnectTimeout = mReconnectTimeout * 2;
                    if (mReconnectTimeout > RECONNECT_MAXIMUM) {
                        mReconnectTimeout = RECONNECT_MAXIMUM;
                    }
                } else {
                    ((AlarmManager) getSystemService(Context.ALARM_SERVICE))
                            .cancel(mPAlarmIntent);
                }
            }
        }
    }

    final void connecting() {
        // Intended for the main thread; other threads go through postConnecting.
        mConnectedState = CONNECTING;
        if (mConnectionStatusCallback != null) {
            mConnectionStatusCallback.connectionStatusChanged(mConnectedState,
                    "");
        }
    }

    final void connectionScuessed() {
        mConnectedState = CONNECTED;
        // A successful login resets the backoff, so the next failure waits 5 s again.
        mReconnectTimeout = RECONNECT_AFTER;
        if (mConnectionStatusCallback != null) {
            mConnectionStatusCallback.connectionStatusChanged(mConnectedState,
                    "");
        }
    }

    public void postConnectionFailed(final String reason) {
        // Safe to call from the login thread, because connectionFailed runs later on the main
        // thread in posting order.
        mMainHandler.post(new Runnable() {
            public void run() {
                connectionFailed(reason);
            }
        });
    }

    // 通知聊天已接收
    public void sendChatReceiced(String from) {
        // Sent as a global broadcast with the sender's JID under "im_withjid" and no package
        // restriction.
        Intent intent = new Intent();
        intent.putExtra("im_withjid", from);
        intent.setAction("im_chat_received");
        getBaseContext().sendBroadcast(intent);
    }

    public boolean isLoginApp() {
        return SystemInfo.getInstance(getBaseContext()).isLogin();
    }

    final void postConnecting() {
        // Moves the CONNECTING report onto the main thread, where the callback is invoked.
        mMainHandler.post(new Runnable() {
            public void run() {
                connecting();
            }
        });
    }


    public void newMessage(final String from, final String message) {
        mMainHandler.post(new Runnable() {
            // The toast is shown on the main thread because the call may come from a background
            // thread.
            public void run() {
                TT.showShort(XXService.this, message);
            }
        });
    }

    final void postConnectionScuessed(final int istype, final String account, final String password) {
        mMainHandler.post(new Runnable() {
            public void run() {
                // The credentials are saved even when the app user is not logged in, but the state
                // becomes CONNECTED only when the app user is logged in.
                PreferenceUtils.setPrefString(XXService.this, "account", account);
                PreferenceUtils.setPrefString(XXService.this, "password", password);
                if (isLoginApp()) {
                    mAppJabberID = getAppUser();
                    connectionScuessed();
                }
            }
        });
    }

    // 注册AppLogin广播
    private void appLoginReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("app_login_sig");
        // No permission is given here, so any sender can reach this receiver.
        registerReceiver(mAppLoginReceiver, filter);
    }

    // 注册朋友到来广播
    private void withJidComeReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("im_service_come");
        registerReceiver(mWithJidComeReceiver, filter);
    }

    // 注册聊天对象请求广播
    private void registerWithJidReq() {
        IntentFilter mFilter = new IntentFilter("im_withjid_req");
        mWithJidReqReceiver = new WithJidReqReceiver(this);
        registerReceiver(mWithJidReqReceiver, mFilter);
    }

    // 注册网络改变广播
    private void netStateChangeReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetStateChangeReceiver, filter);
    }

    // 注册发送消息广播
    private void registerSendMsgReceiver() {
        final IntentFilter filter = new IntentFilter("sendMessage");
        // Only senders holding ApplicationGlobal.BROADCAST_PERMISSION reach this receiver; join
        // and depart queue use the same rule.
        registerReceiver(mSendMessageReceiver, filter, ApplicationGlobal.BROADCAST_PERMISSION, null);
    }

    final void sendWithJIDToActivity(String withJid) {
        // Nothing happens when no callback is registered; the nickname is not stored for later
        // delivery.
        if (mConnectionStatusCallback != null) {
            mConnectionStatusCallback.im_with_jid(withJid);
        }
    }

    // 注册朋友更换广播
    private void withJidChangeReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("im_withjid_change");
        registerReceiver(mWithJidChangeReceiver, filter);
    }

    // 注册闹钟广播
    private void registerReconnectAlarm() {
        // isAppOnForeground depends on this ActivityManager, so it only works after onCreate has
        // registered the receivers.
        mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT returns one shared PendingIntent, which lets a
        // later set or cancel act on the same alarm.
        mPAlarmIntent = PendingIntent.getBroadcast(this, 0, mAlarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // The alarm's broadcast is received through this dynamic registration, so it only arrives
        // while the service is alive.
        registerReceiver(mAlarmReceiver, new IntentFilter(RECONNECT_ALARM));
    }

    /**
     * A record exists when the DAO lookup does not throw NotFoundException. When the app user is
     * logged in, the lookup uses the DES-encrypted account, and an empty account or a failed
     * encryption returns false. Otherwise any first stored user counts.
     */
    final boolean isImUserExist() {
        if (isLoginApp()) {
            String encryUserName = getAppUser();
            if (StringUtil.isEmpty(encryUserName))
                return false;
            try {
                encryUserName = DESUtil.encrypt(encryUserName);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            try {
                _imUserDao.findUserByName(encryUserName);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            try {
                _imUserDao.queryFirstUser();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    // 注册排队广播
    private void joniQueueReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("im_join_queue");
        registerReceiver(mJoinQueueReceiver, filter, ApplicationGlobal.BROADCAST_PERMISSION, null);
    }

    // 注册离开排队广播
    private void departQueueReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("im_depart_queue");
        registerReceiver(mDepartQueueReceiver, filter, ApplicationGlobal.BROADCAST_PERMISSION, null);
    }

    // 关闭Service聊天广播
    private void imChatFinishReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("im_chat_finish");
        registerReceiver(mChatFinishReceiver, filter);
    }

    // comming消息广播
    private void imCommingReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("im_comming");
        registerReceiver(mIMCommintReceiver, filter);
    }

    @SuppressWarnings("deprecation")
    public boolean isAppOnForeground() {
        // Looks only at the single top task; an empty list counts as background.
        List<ActivityManager.RunningTaskInfo> appTask = mActivityManager.getRunningTasks(1);
        if (appTask.size() <= 0)
            return false;
        return TextUtils.equals(this.getPackageName().toString(),
                appTask.get(0).topActivity.getPackageName());

    }

    private void serviceChatClosedReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("im_service_chat_close");
        registerReceiver(mIMServiceChatClosedReceiver, filter);
    }

    private void sendUserLoginAnotherPlace() {
        Intent intent = new Intent();
        intent.setAction("im_login_conflit");
        // A local broadcast stays inside this process.
        LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
    }

    // 注销所有广播
    private void unRegisterAllReceiver() {
        // Must mirror registerAllReceiver one for one, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        unregisterReceiver(mSendMessageReceiver);
        unregisterReceiver(mAlarmReceiver);
        unregisterReceiver(mWithJidReqReceiver);
        unregisterReceiver(mNetStateChangeReceiver);
        unregisterReceiver(mWithJidChangeReceiver);
        unregisterReceiver(mAppLoginReceiver);
        unregisterReceiver(mIMCommintReceiver);
        unregisterReceiver(mJoinQueueReceiver);
        unregisterReceiver(mDepartQueueReceiver);
        unregisterReceiver(mChatFinishReceiver);
        unregisterReceiver(mIMServiceChatClosedReceiver);
        unregisterReceiver(mWithJidComeReceiver);
    }

    final void closeSession() {
        // Closes only the service chat; the queue is not departed.
        mSmackable.sessionGroupChatClose();
        mSessionClosed = true;
    }

    final void departQueueAndCloseSession() {
        // The flag makes repeated calls no-ops once the session is closed.
        if (!mSessionClosed) {
            mSmackable.departQueue();
            mSessionClosed = true;
        }
    }

    final void timerTriggerLoginAgain(final String account, final String password) {
        // A daemon timer, so it does not keep the process alive. Each call creates its own timer
        // thread, and InitIM's alive-thread guard drops overlapping attempts.
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InitIM(account, password, true);
            }
        }, 5 * 1000);
    }

    public String getmCurrentWorkGroupJid() {
        return mCurrentWorkGroupJid;
    }

    public static boolean isAuthenticated() {
        // Returns false when no SmackImpl exists yet.
        return mSmackable != null ? mSmackable.isAuthenticated() : false;
    }

    @Override
    public void onNetChange() {
        // Offline goes through connectionFailed. Online but unauthenticated logs in with the saved
        // credentials, only if both are present and auto-reconnect is on.
        if (NetUtil.getNetworkState(this) == 0) {
            connectionFailed(NETWORK_ERROR);
        } else if (!isAuthenticated()) {
            String account = PreferenceUtils.getPrefString(this, "account", "");
            String password = PreferenceUtils.getPrefString(this, "password", "");
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)
                    && PreferenceUtils.getPrefBoolean(this, "reconnect", true)) {
                InitIM(account, password, true);
            }
        }
    }

    @Override
    public void activityOnPause() {
        // Each pause adds one more delayed run; no earlier one is removed first.
        mMainHandler.postDelayed(monitorStatus, 1000);
    }

    @Override
    public void activityOnResume() {
        // On resume monitorStatus runs at once, checking the network and starting a login if the
        // guard allows.
        mMainHandler.post(monitorStatus);
    }

    public void addRosterGroup(String group) {
        mSmackable.addRosterGroup(group);
    }

    public void addRosterItem(String user, String alias, String group) {
        // Roster failures raised as XXException are shown as a toast and logged, so callers never
        // see the exception.
        try {
            mSmackable.addRosterItem(user, alias, group);
        } catch (XXException e) {
            TT.showShort(this, e.getMessage());
            Logger.e("exception in addRosterItem(): " + e.getMessage());
        }
    }

    public void cleanNotification() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    public void clearNotifications(String jid) {
        clearNotification(jid);
    }

    public String getAppJid() {
        return mAppJabberID;
    }

    public String getWithJid() {
        return mWithJabberID;
    }

    public void setWithJid(String withJid) {
        mWithJabberID = withJid;
    }

    public boolean logout() {
        if (mConnectingThread != null) {
            // Locks the thread object, interrupts it, waits at most 50 ms and then drops the
            // reference whether or not it stopped, so a new InitIM can start another thread.
            synchronized (mConnectingThread) {
                try {
                    mConnectingThread.interrupt();
                    mConnectingThread.join(50);
                } catch (InterruptedException e) {
                    Logger.e("doDisconnect: failed catching connecting thread");
                } finally {
                    mConnectingThread = null;
                }
            }
        }
        boolean isLoggedOut = false;
        // Returns false when no SmackImpl exists; connectionFailed(LOGOUT) always follows, setting
        // DISCONNECTED and cancelling the alarm.
        if (mSmackable != null) {
            isLoggedOut = mSmackable.logout();
        }
        connectionFailed(LOGOUT);
        return isLoggedOut;
    }

    public void moveRosterItemToGroup(String user, String group) {
        try {
            // As with the other roster edits, an XXException becomes a toast only.
            mSmackable.moveRosterItemToGroup(user, group);
        } catch (XXException e) {
            TT.showShort(this, e.getMessage());
        }
    }

    public void removeRosterItem(String user) {
        try {
            mSmackable.removeRosterItem(user);
        } catch (XXException e) {
            TT.showShort(this, e.getMessage());
        }
    }

    public void renameRosterGroup(String group, String newGroup) {
        mSmackable.renameRosterGroup(group, newGroup);
    }

    public void renameRosterItem(String user, String newName) {
        try {
            mSmackable.renameRosterItem(user, newName);
        } catch (XXException e) {
            TT.showShort(this, e.getMessage());
        }
    }

    public void requestAuthorizationForRosterItem(String user) {
        mSmackable.requestAuthorizationForRosterItem(user);
    }

    public void rosterChanged() {
        // A roster change seen while not authenticated is treated as a silent drop and sent down
        // the normal retry path.
        if (mSmackable != null && !mSmackable.isAuthenticated()) {
            Logger.json("rosterChanged(): disconnected without warning");
            connectionFailed(DISCONNECTED_WITHOUT_WARNING);
        }
    }

    public void sendMessage(String user, String message, boolean saveData) {
        // With a SmackImpl present the message goes out with the app JID and current work group;
        // otherwise it is stored through SmackImpl as an offline message.
        if (mSmackable != null) {
            Logger.e("send msg mapp jid = " + mAppJabberID);
            mSmackable.sendMessage(mAppJabberID, user, message, saveData, mCurrentWorkGroupJid);
        } else {
            Logger.e("Save Offline msg mapp jid = " + mAppJabberID);
            SmackImpl.saveAsOfflineMessage(getContentResolver(), user, message);
        }
    }

    public void setStatusFromConfig() {
        mSmackable.setStatusFromConfig();
    }

    /**
     * Returned by onBind so that bound clients can call the service's public methods directly on
     * this instance.
     */
    public static class XXBinder extends Binder {
        private final XXService service;

        public XXBinder(XXService service) {
            this.service = service;
        }

        public XXService getService() {
            return service;
        }
    }
}
