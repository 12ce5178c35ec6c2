/*
 * Runs one shared XMPP TCP connection for an Android chat service and keeps chat rows in a content
 * provider. The connection sits in a static field, so every instance uses the same one. The
 * constructor copies server settings into static fields. login() then opens the connection, sets
 * up service discovery and receipts, authenticates, sends presence, and installs the roster,
 * message, send and pong listeners before flushing unsent rows. Workgroup chats go through a
 * webchat ChatSession stored under mChatID, which startSession sets and sendMessage, the close
 * methods and joniQueue read. A fifteen-minute alarm sends pings, and a 33-second timeout alarm
 * reports a failure to the service unless the matching pong cancels it first.
 */
package com.bravavan.smack;

import com.bravavan.R;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bravavan.db.ChatBean;
import com.bravavan.db.ChatProvider;
import com.bravavan.exception.XXException;
import com.bravavan.services.XXService;
import com.bravavan.utils.DESUtil;
import com.bravavan.utils.DateUtil;
import com.bravavan.utils.IDGenarator;
import com.bravavan.utils.PreferenceConstants;
import com.bravavan.utils.PreferenceUtils;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Random;

import lombok.SneakyThrows;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.RosterListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.carbons.CarbonManager;
import org.jivesoftware.smackx.carbons.provider.CarbonManagerProvider;
import org.jivesoftware.smackx.delay.packet.DelayInfo;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.jivesoftware.smackx.delay.provider.DelayInfoProvider;
import org.jivesoftware.smackx.disco.ServiceDiscoveryManager;
import org.jivesoftware.smackx.disco.packet.DiscoverInfo;
import org.jivesoftware.smackx.disco.packet.DiscoverItems;
import org.jivesoftware.smackx.disco.provider.DiscoverInfoProvider;
import org.jivesoftware.smackx.disco.provider.DiscoverItemsProvider;
import org.jivesoftware.smackx.forward.provider.ForwardedProvider;
import org.jivesoftware.smackx.muc.packet.GroupChatInvitation;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.ping.packet.Ping;
import org.jivesoftware.smackx.ping.provider.PingProvider;
import org.jivesoftware.smackx.receipts.DeliveryReceipt;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.jivesoftware.smackx.receipts.DeliveryReceiptRequest;
import org.jivesoftware.smackx.receipts.ReceiptReceivedListener;
import org.jivesoftware.smackx.workgroup.packet.AgentWorkgroups;
import org.jivesoftware.smackx.workgroup.packet.MetaDataProvider;
import org.jivesoftware.smackx.workgroup.packet.OfferRequestProvider;
import org.jivesoftware.smackx.workgroup.packet.OfferRevokeProvider;
import org.jivesoftware.smackx.workgroup.packet.QueueDetails;
import org.jivesoftware.smackx.workgroup.packet.QueueOverview;
import org.jivesoftware.smackx.workgroup.packet.QueueUpdate;
import org.jivesoftware.smackx.workgroup.packet.RoomInvitation;
import org.jivesoftware.smackx.workgroup.packet.SessionID;
import org.jivesoftware.smackx.workgroup.packet.TranscriptProvider;
import org.jivesoftware.smackx.workgroup.packet.TranscriptsProvider;
import org.jivesoftware.smackx.workgroup.packet.WorkgroupInformation;
import org.jivesoftware.webchat.ChatManager;
import org.jivesoftware.webchat.ChatSession;
import org.jivesoftware.webchat.ChatUtils;
import org.jivesoftware.webchat.settings.ConnectionSettings;

/**
 * Implements the Smack interface on a static XMPPTCPConnection, so any instance built later
 * overwrites the server settings and the connection that earlier instances also use.
 */
public class SmackImpl implements Smack {

    private static final String TAG = "SmackImpl";
    /**
     * Server domain, connect host, port and TLS mode are static and mutable. The constructor
     * overwrites them, and the static openConnection reads them.
     */
    private static String SERVER_NAME = "imserver.example";
    private static String CUSTOM_SERVER_IP = "127.0.0.1";
    private static int SERVER_PORT = 5222;
    private static ConnectionConfiguration.SecurityMode SECURITY_MODE = ConnectionConfiguration.SecurityMode.required;
    private static final String CUSTOM_SERVER_DOMAIN = "";
    /**
     * The identity name is the default XMPP resource at login and, with the type, the client
     * identity set for service discovery.
     */
    public static final String XMPP_IDENTITY_NAME = "Android_demo";
    public static final String XMPP_IDENTITY_TYPE = "mobile_phone";

    public static final String IM_COMMING = "im_comming";
    public static final String IM_SERVERNAME = "im_servername";
    public static final String IM_REGISTER_SUC = "im_register_suc";
    public static final String IM_LOGIN_SUC = "im_login_suc";
    public static final String IM_LOGIN_CONFLIT = "im_login_conflit";
    public static final String IM_CHAT_RECEIVED = "im_chat_received";
    public static final String IM_WITHJID = "im_withjid";
    public static final String IM_CHAT_FINISH = "im_chat_finish";
    public static final String IM_WITHJID_REQ = "im_withjid_req";
    public static final String IM_WITHJID_CHANGE = "im_withjid_change";
    public static final String IM_SERVICE_COME = "im_service_come";
    public static final String IM_NO_SERVICE_ONLINE = "im_no_service_online";
    public static final String IM_SERVICE_CHAT_CLOSE = "im_service_chat_close";
    public static final String IM_JOIN_QUEUE = "im_join_queue";
    public static final String IM_JOINED_QUEUE = "im_joinedQueue";
    public static final String IM_QUEUE_POSITION_UPDATE = "im_queue_position_update";
    public static final String IM_QUEUE_WAIT_TIME_UPDATE = "im_queueWaitTimeUpdated";
    public static final String IM_DEPART_QUEUE = "im_depart_queue";
    public static final String IM_INVITATION_RECEIVED = "im_invitation_received";

    /**
     * Outgoing messages addressed to exactly this JID are skipped by the send listener and never
     * reach notifyClient.
     */
    private static final String OPSERVERNAME = "share_group";
    /**
     * Each action string serves both as the broadcast intent action and as the IntentFilter for
     * the matching receiver, so the two must stay equal.
     */
    private static final String PING_ALARM = "com.mmb.PING_ALARM";
    private static final String PONG_TIMEOUT_ALARM =
            "com.mmb.PONG_TIMEOUT_ALARM";
    /**
     * Milliseconds. sendServerPing adds 3000 to it, so the pong timeout alarm fires 33 seconds
     * after a ping is sent.
     */
    private final static int PACKET_TIMEOUT = 30000;
    /**
     * Outgoing rows with read = 0 count as not yet sent. saveAsOfflineMessage writes such rows,
     * and sendOfflineMessages picks them up.
     */
    private static final String SEND_OFFLINE_SELECTION = "from_me = 1 AND read = 0";
    /**
     * These columns are looked up by name in sendOfflineMessages, so renaming one here means
     * changing that lookup too.
     */
    private static final String[] SEND_OFFLINE_PROJECTION =
            new String[] { "_id", "jid", "message", "date", "pid" };

    /**
     * Shared by all instances and the static helpers. closeConnection sets it to null, and
     * getConnection or openConnection rebuilds it on demand.
     */
    static XMPPTCPConnection connection = null;
    XXService mService;
    private final ContentResolver mContentResolver;
    private RosterListener mRosterListener;
    Roster mRoster;

    private PacketListener mMessagePacketListener;
    private PacketListener mSendFailureListener;
    private PacketListener mPongListener;
    /**
     * The action-only intents behind the ping and pong-timeout PendingIntents created in
     * registerPongListener.
     */
    private Intent mPingAlarmIntent = new Intent(PING_ALARM);
    private Intent mPongTimeoutAlarmIntent = new Intent(PONG_TIMEOUT_ALARM);
    private PendingIntent mPingAlarmPendIntent;
    PendingIntent mPongTimeoutAlarmPendIntent;
    /**
     * Both receivers are registered with the service in registerPongListener and unregistered in
     * logout. Each one holds this instance so it can reach mPingID and sendServerPing.
     */
    private  SmackImpl.PongTimeoutAlarmReceiver mPongTimeoutAlarmReceiver = new SmackImpl.PongTimeoutAlarmReceiver(this);
    private BroadcastReceiver mPingAlarmReceiver = new SmackImpl.PingAlarmReceiver(this);
    /**
     * mPingID is non-null only while a ping waits for its reply. sendServerPing does nothing while
     * it is set, and the pong listener clears it when the reply arrives.
     */
    private long mPingTimestamp;
    String mPingID;
    /**
     * Set by login and reused by joniQueue when it starts a session. Both are static, so they are
     * shared across instances.
     */
    public static String mImUser = null;
    private static String mImPassword = null;
    /**
     * The full sender addresses from presence updates. maintainJidList changes the list and
     * getWithJID reads it, both while holding mSyncObject4LidList.
     */
    private List<String>  mWithJidList;
    private Object mSyncObject4LidList;
    /**
     * The webchat session ID. startSession creates it, and sendMessage, joniQueue,
     * sessionGroupChatClose and departQueue use it to find the ChatSession. It stays null until
     * startSession runs.
     */
    private String mChatID;
    private DeliveryReceiptManager mDeliveryReceiptManager;
    //存储最近发送的指定数目的消息ID
    Queue<String> mSendMessageIDs ;

    /**
     * Reads the settings before any connection is opened, so they must be saved before the service
     * creates this object. The port falls back to PreferenceConstants.DEFAULT_PORT_INT, not to the
     * current SERVER_PORT.
     */
    public SmackImpl(XXService service) {
        mService = service;
        mContentResolver = mService.getContentResolver();
        mWithJidList = new LinkedList<String>();
        mSyncObject4LidList = new Object();
        mSendMessageIDs = new LinkedList<String>();
        // the chat server (domain, host, port, TLS) comes from the settings, as the service starts
        SERVER_NAME = PreferenceUtils.getPrefString(service, PreferenceConstants.Server, SERVER_NAME);
        CUSTOM_SERVER_IP = PreferenceUtils.getPrefString(service, PreferenceConstants.CUSTOM_SERVER, CUSTOM_SERVER_IP);
        SERVER_PORT = PreferenceUtils.getPrefInt(service, PreferenceConstants.PORT, PreferenceConstants.DEFAULT_PORT_INT);
        // A stored TLS flag of true, or no stored flag at all, makes TLS required. False turns TLS
        // off completely; there is no optional mode.
        SECURITY_MODE = PreferenceUtils.getPrefBoolean(service, PreferenceConstants.REQUIRE_TLS, true)
                ? ConnectionConfiguration.SecurityMode.required : ConnectionConfiguration.SecurityMode.disabled;
    }

    private void addRosterEntryToDB(RosterEntry entry) {
    }

    /**
     * Writes one chat row. mjid, jid and message are DES-encrypted, and every other column is
     * stored as given.
     */
    final void addChatMessageToDB(ChatBean bean) {
        Logger.e("^"+ "addChatMessageToDB in SmackImpl");
    	ContentValues values = new ContentValues();
    	Logger.e("bean.getMjid = "+bean.getMjid());
    	Logger.e("bean.getMjid = "+bean.getMjid());
        values.put("from_me", bean.getFromMe());
        // All three encryptions share one try block. If, say, the jid encryption throws, mjid is
        // already in the row, jid and message are left out, and the insert still goes ahead.
        try {
            values.put("mjid", DESUtil.encrypt(bean.getMjid()));
            values.put("jid", DESUtil.encrypt(bean.getJid()));
            values.put("message", DESUtil.encrypt(bean.getMessage()));
        }catch (Exception e){
            e.printStackTrace();
        }
        values.put("workgroup_jid", bean.getWorkgroupJid());
        values.put("read", bean.getRead());
        values.put("date", bean.getDate());
        values.put("pid", bean.getPid());
        values.put("message_type", bean.getMessageType());

        mContentResolver.insert(ChatProvider.CONTENT_URI, values);
        Logger.e("$"+ "addChatMessageToDB in SmackImpl grp:"+bean.getWorkgroupJid()+" id:"+bean.getJid()+"||"+bean.getMjid());
    }

    /**
     * Disconnects only a live connection, but always clears the static reference, so the next
     * getConnection builds a fresh one.
     */
    public static void closeConnection() {
        try {
            if (connection != null && connection.isConnected()) {
                connection.disconnect();
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        connection = null;
    }

    final void deleteRosterEntryFromDB(final String JID) {
    }

    /**
     * Calls openConnection when the connection is null or disconnected. openConnection prints
     * connect errors instead of throwing, so the returned connection can still be unconnected and
     * callers must check it.
     */
    public static XMPPConnection getConnection() {
        if (connection == null || !connection.isConnected()) {
            openConnection();
        }
        return connection;
    }

    /**
     * Drops the resource and lowercases with Locale.CHINA. For example, "Alice@host/phone" becomes
     * "alice@host".
     */
    final String getJabberID(String jid) {
        final String[] res = jid.split("/");
        return res[0].toLowerCase(Locale.CHINA);
    }
    /**
     * Keeps only the part before the first '@', lowercased. For example, "Alice@host/phone"
     * becomes "alice".
     */
    final String getJabberIdNormal(String jid) {
        final String[] res = jid.split("@");
        return res[0].toLowerCase(Locale.CHINA);
    }
    /**
     * Returns only the segment between the first and second '/'. "a@h/r1/r2" gives "r1", and a JID
     * with no '/' gives null.
     */
    final String getJidResource(String jid) {
        String[] temp = jid.split("/");
        if (temp.length <= 1) return null;
        return temp[1];
    }

    /**
     * Static form of the local-part extraction, used to compare a sender's account with the app's
     * own account in the listeners.
     */
    public static String getUserAccount(String jid) {
        final String[] res = jid.split("@");
        return res[0].toLowerCase(Locale.CHINA);
    }

    /**
     * Finds the newest incoming row for this jid that has a workgroup. The sort argument carries
     * "LIMIT 1", so at most one row comes back, and null is returned when there is none.
     */
    final String getWorkgroupJidFromDb(String from) {
        String[] columns = new String[] {"workgroup_jid"};
        String[] selectionArgs =
                new String[] {
                        from
                };
        Cursor cursor = mContentResolver.query(ChatProvider.CONTENT_URI, columns,
                "from_me=0 AND jid = ? AND workgroup_jid IS NOT NULL",
                selectionArgs, "_id DESC LIMIT 1");
        if (cursor.getCount() == 0) {
            Logger.e("msg count == 0");
            cursor.close();
            return null;
        }
        cursor.moveToFirst();
        // Index 0 is valid because the projection asks for only the workgroup_jid column.
        int jid_workgroup_column_idx = 0;
        String workgroupJid = cursor.getString(jid_workgroup_column_idx);
        cursor.close();
        return workgroupJid;
    }

    /**
     * Advertises disco#info and receipts, sets the ping interval, and attaches two receipt
     * listeners to the per-connection DeliveryReceiptManager. login calls this before
     * authenticating.
     */
    private void initServiceDiscovery() {
        // register connection features
        ServiceDiscoveryManager sdm =
                ServiceDiscoveryManager.getInstanceFor(connection);
        if (sdm == null){
            return;
        }
        sdm.addFeature("http://jabber.org/protocol/disco#info");
        sdm.addFeature("urn:xmpp:receipts");
        PingManager pingManager = PingManager.getInstanceFor(connection);
        pingManager.setPingInterval(10000);
        DeliveryReceiptManager deliveryReceiptManager = DeliveryReceiptManager.getInstanceFor(connection);
        deliveryReceiptManager.enableAutoReceipts();
        deliveryReceiptManager.setAutoReceiptsEnabled(true);
        // This first listener only logs the receipt ID. It does not stop the second listener below
        // from handling the same receipt.
        deliveryReceiptManager.addReceiptReceivedListener(new ReceiptReceivedListener() {
            @Override
            public void onReceiptReceived(String fromJid, String toJid, String receiptId) {
                String msg = "true!!! got receipt:" + receiptId;
                System.out.println(msg);
                Logger.json(msg);
            }
        });
        mDeliveryReceiptManager = DeliveryReceiptManager.getInstanceFor(connection);
        mDeliveryReceiptManager.setAutoReceiptsEnabled(true);
        // Handles each receipt that is not among the recent outgoing IDs. It stores a read,
        // from-me row with no message text, tagged with the service's current workgroup. poll then
        // removes the oldest queued ID, which may not be the one just received.
        mDeliveryReceiptManager.addReceiptReceivedListener(new ReceiptReceivedListener() {
            @Override
            public void onReceiptReceived(String fromJid, String toJid, String receiptId) {
                //如果消息ID存在，不保存消息
                if (mSendMessageIDs.contains(receiptId)){
                    Logger.i("^got receipt:" + receiptId,"Had Saved In SentDB");
                    return;
                }else{
                    Logger.i("^got receipt:" + receiptId,"Save it into SentDB");
                }
                Logger.e("^"+ "onReceiptReceived() in SmackImpl");
                ChatBean bean = new ChatBean();
                bean.setMjid(fromJid);
                bean.setFromMe(1);
                bean.setJid(toJid);
                bean.setRead(1);
                bean.setDate(System.currentTimeMillis());
                bean.setPid(receiptId);
                bean.setMessageType("chat");
                bean.setWorkgroupJid(mService.getmCurrentWorkGroupJid());
                addChatMessageToDB(bean);
                //移除已经保存的消息ID
                mSendMessageIDs.poll();
                Logger.e("$"+ "onReceiptReceived() in SmackImpl");
            }
        });
    }

    /**
     * Ignores presence from the app's own account. Otherwise it adds the sender while it is
     * available, away or has a status text, and removes it when none of these hold. It then looks
     * up the roster entry and notifies the service.
     */
    final synchronized void maintainJidList(Presence presence) {
        Logger.i("^maintainJidList");
        String barejabberID = presence.getFrom();
        if (getUserAccount(presence.getFrom()).equalsIgnoreCase(mService.getAppJid())){
            return;
        }
        // The raw "from" value, resource included, is what the list stores and compares, so two
        // resources of one account count as two entries.
        if ((presence.getStatus() != null) || presence.isAvailable() || presence.isAway()) {
            if (!mWithJidList.contains(barejabberID)){
                // The method is already synchronized on this instance. The extra lock is needed
                // because getWithJID locks only mSyncObject4LidList.
                synchronized (mSyncObject4LidList) {
                    mWithJidList.add(barejabberID);
                }
            }
        }
        else if (mWithJidList.contains(barejabberID)){
            synchronized (mSyncObject4LidList) {
                mWithJidList.remove(barejabberID);
            }
        }
        Logger.json("presenceChanged(" + presence.getFrom() + "): " + presence);
        final String jabberID = getJabberID(presence.getFrom());
        final RosterEntry rosterEntry = mRoster.getEntry(jabberID);
        updateRosterEntryInDB(rosterEntry);
        mService.rosterChanged();
    }

    /**
     * Builds a new connection whenever the current one is null or not authenticated, so a
     * connected but unauthenticated connection is replaced. Connect failures are printed, and the
     * parsers are registered again on every call.
     */
    private static void openConnection() {
        try {
            if (connection == null || !connection.isAuthenticated()) {
                ConnectionConfiguration xmppConfig = new ConnectionConfiguration(CUSTOM_SERVER_IP,
                        SERVER_PORT, SERVER_NAME);
                // Automatic reconnection is on, presence is sent on login, and compression is off.
                // The security mode comes from the stored TLS flag.
                xmppConfig.setReconnectionAllowed(true);
                xmppConfig.setSendPresence(true);
                xmppConfig.setCompressionEnabled(false);
                xmppConfig.setSecurityMode(SECURITY_MODE);

                connection = new XMPPTCPConnection(xmppConfig);
                try {
                    connection.connect();
                } catch (SmackException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                registerSmackProviders();
            }
        } catch (XMPPException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only on an authenticated connection. It first installs the message, send and pong
     * listeners and the ping alarms, so replies to the offline flush are handled, and then sends
     * the stored unsent rows.
     */
    private void registerAllListener() {
        if (SmackImpl.this.isAuthenticated()) {
            Logger.e("消息监听------------------------------");
            registerMessageListener();
            registerMessageSendingListener();
            registerPongListener();
            sendOfflineMessages();
            // If the service has been cleared, the connection is dropped instead of telling the
            // service that the roster changed.
            if (mService == null){
                try {
                    SmackImpl.this.connection.disconnect();
                } catch (SmackException.NotConnectedException e) {
                    e.printStackTrace();
                }
            }else {
                mService.rosterChanged();
            }
        }
    }

    /**
     * Removes the previous listener first, so each re-registration from login or startSession
     * leaves exactly one message listener.
     */
    private void registerMessageListener() {
        // do not register multiple packet listeners
        if (mMessagePacketListener != null)
            connection.removePacketListener(mMessagePacketListener);

        PacketTypeFilter filter = new PacketTypeFilter(Message.class);

        mMessagePacketListener = new PacketListener() {
            @Override
            public void processPacket(Packet packet) {
                try {
                    Logger.i("PacketListener :", packet == null ? null : packet.toXML());
                    if (packet instanceof Message) {
                        Message msg = (Message) packet;
                        String chatMessage = msg.getBody();

                        // Messages that ChatUtils recognises and handles stop here, before receipt
                        // handling and before the client is notified.
                        if (ChatUtils.handleInStoreMessage(mService, msg)){
                            return;
                        }
                        // A receipt whose packet ID is not among the recent outgoing IDs is stored
                        // as a read, from-me row, with the sender as workgroup. Every receipt
                        // returns here and is never shown as chat text.
                        if(msg.getExtension(DeliveryReceipt.NAMESPACE) != null){
                            if (!mSendMessageIDs.contains(msg.getPacketID())){
                                ChatBean bean = new ChatBean();
                                bean.setMjid(msg.getFrom());
                                bean.setFromMe(1);
                                bean.setJid(msg.getTo());
                                bean.setRead(1);
                                bean.setDate(System.currentTimeMillis());
                                bean.setPid(msg.getPacketID());
                                bean.setMessageType("chat");
                                bean.setWorkgroupJid(msg.getFrom());
                                addChatMessageToDB(bean);
                                //移除已经保存的消息ID
                                mSendMessageIDs.poll();
                                Logger.i("^got receipt:" + msg.getPacketID(),"Save it into SentDB");
                            }else{
                                Logger.i("^got receipt:" + msg.getPacketID(),"Had Saved In SentDB");
                            }
                            return;
                        }
                        Logger.i("^chatMessageReceived", "Server chatMessageReceived, chatMessage", chatMessage);
                        // The last argument picks the workgroup. If the sender's account equals
                        // the app's account, the service's current workgroup is used. Otherwise
                        // the sender's own account is used; from "bob@host/r" that gives "bob".
                        mService.notifyClient(msg.getFrom(), chatMessage, false, getUserAccount(msg.getFrom()).equalsIgnoreCase(getUserAccount(mService.getAppJid()))? mService.getmCurrentWorkGroupJid() : getUserAccount(msg.getFrom()));
                        Logger.i("$");
                    }
                } catch (Exception e) {
                    // Any exception from one packet is caught and logged here rather than leaving
                    // processPacket.
                    Logger.i("failed to process packet:");
                    e.printStackTrace();
                }
            }
        };

        connection.addPacketListener(mMessagePacketListener, filter);

    }

    /**
     * Installs a packet sending listener, which Smack calls for each outgoing Message. Any
     * previous one is removed, so only one is active.
     */
    private void registerMessageSendingListener() {

        if (mSendFailureListener != null)
            connection.removePacketSendingListener(mSendFailureListener);

        PacketTypeFilter filter = new PacketTypeFilter(Message.class);

        mSendFailureListener = new PacketListener() {
            @Override
            public void processPacket(Packet packet) {
                try {
                    Logger.e("PacketListener send failed:");
                    if (packet instanceof Message) {
                        Message msg = (Message) packet;
                        String chatMessage = msg.getBody();
                        // Unless the message is addressed to OPSERVERNAME, it is reported to the
                        // client with the recipient as the peer, after ChatUtils gets a chance to
                        // handle it first.
                        if(!packet.getTo().equalsIgnoreCase(OPSERVERNAME)){
                            if (ChatUtils.handleInStoreMessage(mService, msg))
                                return;
                            mService.notifyClient(msg.getTo(), chatMessage, false,
                                    getUserAccount(msg.getFrom()).equalsIgnoreCase(getUserAccount(mService.getAppJid()))? mService.getmCurrentWorkGroupJid() : getUserAccount(msg.getFrom()));
                        }
                    }
                } catch (Exception e) {
                    Logger.e("failed to process packet:");
                    e.printStackTrace();
                }
            }
        };

        connection.addPacketSendingListener(mSendFailureListener, filter);

    }

    /**
     * Clears any outstanding ping and replaces the IQ listener. It then creates both
     * PendingIntents, registers both receivers, and starts the repeating ping alarm.
     */
    private void registerPongListener() {
        // reset ping expectation on new connection
        mPingID = null;

        if (mPongListener != null)
            connection.removePacketListener(mPongListener);

        mPongListener = new PacketListener() {
            @Override
            public void processPacket(Packet packet) {
                if (packet == null) return;
                // The IQ type filter guarantees the cast. GET requests are pings from the server,
                // not replies to ours.
                if (((IQ)packet).getType() == IQ.Type.GET) {
                    return;   // ping from the server
                }

                // Only the reply whose ID matches the outstanding ping counts. It logs the
                // round-trip time from mPingTimestamp, clears mPingID so a new ping can be sent,
                // and cancels the timeout alarm.
                if (packet.getPacketID().equals(mPingID)) {
                    Logger.i("Ping: server latency " + (System
                            .currentTimeMillis() - mPingTimestamp) + "ms");
                    mPingID = null;
                    ((AlarmManager) mService.getSystemService(Context.ALARM_SERVICE))
                            .cancel(mPongTimeoutAlarmPendIntent);
                }
            }
        };

        connection.addPacketListener(mPongListener, new PacketTypeFilter(IQ.class));

        // Both PendingIntents use request code 0. They stay distinct only because their intents
        // carry different actions.
        mPingAlarmPendIntent = PendingIntent.getBroadcast(
            mService.getApplicationContext(), 0, mPingAlarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT);
        mPongTimeoutAlarmPendIntent = PendingIntent.getBroadcast(
            mService.getApplicationContext(), 0, mPongTimeoutAlarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT);
        // The receivers are registered on every call. logout unregisters them, and it relies on
        // this having run.
        mService.registerReceiver(mPingAlarmReceiver, new IntentFilter(
            PING_ALARM));
        mService.registerReceiver(mPongTimeoutAlarmReceiver,
            new IntentFilter(PONG_TIMEOUT_ALARM));
        AlarmManager alarmMgr = (AlarmManager) mService
            .getSystemService(Context.ALARM_SERVICE);

// schedule an inexact repeating ping, some leniency is allowed
        alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, System
            .currentTimeMillis()
        + AlarmManager.INTERVAL_FIFTEEN_MINUTES, AlarmManager.INTERVAL_FIFTEEN_MINUTES,
            mPingAlarmPendIntent);
    }

    /**
     * Takes the roster from the current connection and sends presence changes to maintainJidList.
     * The added, updated and deleted callbacks lead only to empty methods.
     */
    private void registerRosterListener() {
        mRoster = connection.getRoster();
        mRosterListener = new RosterListener() {
            @Override
            public void entriesAdded(Collection<String> addresses) {
                tryToMoveRosterEntryToGroup(null, null);
            }

            @Override
            public void entriesDeleted(Collection<String> addresses) {
            }

            @Override
            public void entriesUpdated(Collection<String> addresses) {
                tryToMoveRosterEntryToGroup(null, null);
            }

            @Override
            public void presenceChanged(final Presence presence) {
                try {
                    // Exceptions from maintainJidList are caught and logged so they do not leave
                    // presenceChanged.
                    maintainJidList(presence);
                } catch (Exception e) {
                    // catch and ignore all exceptions here
                    Logger.e("exception in presenceChanged() handler");
                    e.printStackTrace();
                }
            }
        };
        mRoster.addRosterListener(mRosterListener);
    }

    /**
     * ProviderManager is static and global, so these parsers apply to every connection, including
     * the temporary anonymous one.
     */
    private static void registerSmackProviders() {
        // add IQ handling
        ProviderManager.addIQProvider("query", "http://jabber.org/protocol/disco#info",
                new DiscoverInfoProvider());
        ProviderManager.addIQProvider("query", "http://jabber.org/protocol/disco#items",
                new DiscoverItemsProvider());
        // add delayed delivery notifications
        ProviderManager.addExtensionProvider("delay", "urn:xmpp:delay",
                new DelayInfoProvider());
        ProviderManager.addExtensionProvider("x", "jabber:x:delay", new DelayInfoProvider());
        // add carbons and forwarding
        ProviderManager.addExtensionProvider("forwarded", "urn:xmpp:forward:0",
                new ForwardedProvider());
        ProviderManager.addExtensionProvider("sent", "urn:xmpp:carbons:2",
                new CarbonManagerProvider());
        ProviderManager.addExtensionProvider("received", "urn:xmpp:carbons:2",
                new CarbonManagerProvider());
        // Receipt responses and requests. The message listener detects receipts by checking for
        // the DeliveryReceipt extension namespace.
        ProviderManager.addExtensionProvider("received", "urn:xmpp:receipts",
                new DeliveryReceipt.Provider());
        ProviderManager.addExtensionProvider("request","urn:xmpp:receipts", new DeliveryReceiptRequest.Provider());
        ProviderManager.addIQProvider("ping", "urn:xmpp:ping", new PingProvider());

        // The client identity announced in disco#info replies, built from the name and type
        // constants.
        ServiceDiscoveryManager.setDefaultIdentity(new DiscoverInfo.Identity(
                "client", XMPP_IDENTITY_NAME, XMPP_IDENTITY_TYPE));

        // Workgroup and webchat extensions and IQs that the queue and session flow in startSession
        // needs.
        ProviderManager.addExtensionProvider("queue-status",
                "http://jabber.org/protocol/workgroup",
                new QueueUpdate.Provider());

        ProviderManager.addExtensionProvider("queue-status",
                "http://jabber.org/protocol/workgroup",
                new QueueUpdate.Provider());
        ProviderManager.addExtensionProvider("workgroup",
                "http://jabber.org/protocol/workgroup",
                new WorkgroupInformation.Provider());
        ProviderManager.addIQProvider("workgroups",
                "http://jabber.org/protocol/workgroup",
                new AgentWorkgroups.Provider());
        ProviderManager.addExtensionProvider("notify-queue-details",
                "http://jabber.org/protocol/workgroup",
                new QueueDetails.Provider());
        ProviderManager.addExtensionProvider(QueueOverview.ELEMENT_NAME,
                QueueOverview.NAMESPACE,
                new QueueOverview.Provider());
        ProviderManager.addExtensionProvider("workgroup",
                "http://jabber.org/protocol/workgroup",
                new GroupChatInvitation.Provider());
        ProviderManager.addExtensionProvider("session",
                "http://jivesoftware.com/protocol/workgroup",
                new SessionID.Provider());
        ProviderManager.addExtensionProvider("metadata",
                "http://jivesoftware.com/protocol/workgroup",
                new MetaDataProvider());
        ProviderManager.addExtensionProvider("invite",
                "http://jabber.org/protocol/workgroup",
                new RoomInvitation.Provider());
        ProviderManager.addIQProvider("offer",
                "http://jabber.org/protocol/workgroup",
                new OfferRequestProvider());
        ProviderManager.addIQProvider("offer-revoke",
                "http://jabber.org/protocol/workgroup",
                new OfferRevokeProvider());
        ProviderManager.addIQProvider("transcript",
                "http://jivesoftware.com/protocol/workgroup",
                new TranscriptProvider());
        ProviderManager.addIQProvider("transcripts",
                "http://jivesoftware.com/protocol/workgroup",
                new TranscriptsProvider());
        ProviderManager.addIQProvider("workgroups",
                "http://jabber.org/protocol/workgroup",
                new AgentWorkgroups.Provider());
    }

    private void removeRosterEntry(final String jabberID) {
    }

    /**
     * Writes an outgoing row with read = 0 and no pid, storing jid and message as given with no
     * DES encryption. sendOfflineMessages later sends it and fills in the pid.
     */
    public static void saveAsOfflineMessage(ContentResolver cr, String jid, String message) {
        ContentValues values = new ContentValues();

        values.put("from_me", 1);
        values.put("jid", jid);
        values.put("message", message);

        // packet_id is empty so that packet id is set in sendOfflineMessages()

        values.put("read", 0);
        values.put("date", System.currentTimeMillis());
        cr.insert(ChatProvider.CONTENT_URI, values);
    }

    private void tryToMoveRosterEntryToGroup(final String jabberID, final String groupName) {
    }

    final void updateRosterEntryInDB(final RosterEntry entry) {
    }

    @Override
    public void addRosterGroup(String group) {
        // Fetches the roster again from the current connection before creating the group, because
        // mRoster may still belong to an older connection.
        mRoster = connection.getRoster();
        mRoster.createGroup(group);
    }

    @Override
    public void addRosterItem(String user, String alias, String group) {
    }

    /**
     * Sets read to new_status on the outgoing rows with this packet ID. It updates through a fixed
     * content URI string rather than ChatProvider.CONTENT_URI.
     */
    public void changeMessageDeliveryStatus(String packetID, int new_status) {
        Logger.e("^"+ "changeMessageDeliveryStatus");
        ContentValues cv = new ContentValues();
        cv.put("read", new_status);
        final Uri rowuri = Uri.parse("content://com.cablex.provider.Chats/chats");
        mContentResolver.update(rowuri, cv,
                "pid = ? AND from_me = 1",
                new String[] {
                        packetID
                });
        Logger.e("$"+ "changeMessageDeliveryStatus");
    }

    @Override
    public String getNameForJID(String jid) {
        // Returns the roster nickname only when the entry exists and its name is non-empty.
        // Otherwise it returns the JID unchanged.
        if (null != mRoster.getEntry(jid)
                && null != mRoster.getEntry(jid).getName()
                && mRoster.getEntry(jid).getName().length() > 0) {
            return mRoster.getEntry(jid).getName();
        } else {
            return jid;
        }
    }

    /**
     * Picks a random entry from the presence list while holding its lock, using a Random seeded
     * with the current time. It returns null when the list is empty.
     */
    public String getWithJID() {
        Random random = new Random(System.currentTimeMillis());
        String random_jid_string = null;
        synchronized (mSyncObject4LidList) {
            if (mWithJidList.size() > 0){
                int index = random.nextInt(mWithJidList.size());
                random_jid_string = mWithJidList.get(index);
            }
        }
        if(TextUtils.isEmpty(random_jid_string)){
        }
        return random_jid_string;
    }

    @Override
    public boolean isAuthenticated() {
        // Requires all three conditions, so a null connection, a dropped socket or a missing login
        // each give false.
        if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the credentials, then connects if needed. It returns at once if already
     * authenticated; otherwise it adds the error listener, sets up discovery and receipts, logs
     * in, sends presence and installs the listeners. Any failure becomes an XXException.
     */
    @Override
    public boolean login(String account, String password) throws XXException {
        try {
            mImUser = account;
            mImPassword = password;
            getConnection();
            if (connection.isAuthenticated()) {
                Logger.e(TAG+": Alreay logged in ...");
                return connection.isAuthenticated();
            }
            connection.addConnectionListener(new ConnectionListener() {
                @Override
                public void connected(XMPPConnection connection) {
                }
                @Override
                public void authenticated(XMPPConnection connection) {
                }
                @Override
                public void reconnectionSuccessful() {
                }
                @Override
                public void reconnectionFailed(Exception e) {
                }
                @Override
                public void reconnectingIn(int seconds) {
                }
                @Override
                public void connectionClosedOnError(Exception e) {
                    // A stream closed on error is passed to the service as the exception's string
                    // form. The other callbacks do nothing.
                    if (mService != null) mService.postConnectionFailed(String.valueOf(e));// e.g. a "conflict" stream error
                }
                @Override
                public void connectionClosed() {
                }
            });
            initServiceDiscovery();
                // The resource comes from the "account_resource" setting and defaults to the
                // identity name.
                String ressource = PreferenceUtils.getPrefString(mService,
                        "account_resource", XMPP_IDENTITY_NAME);
                Logger.e(TAG+": Login ... account:"+account+" resource:"+ressource);
                connection.login(account, password, ressource);
                Logger.e(TAG+": Login over ...");
                // Presence and carbons are sent first. The roster listener comes next and the
                // packet listeners last, because registerAllListener checks authentication before
                // installing them.
                setStatusFromConfig();
                registerRosterListener();
            registerAllListener();
            return connection.isAuthenticated();
        } catch (XMPPException e) {
            throw new XXException(e.getLocalizedMessage());
        } catch (IOException e) {
            throw new XXException(e.getLocalizedMessage());
        } catch (SmackException e) {
            e.printStackTrace();
            // Unlike the XMPP and IO branches, this wraps the Smack exception's cause, not the
            // exception itself.
            throw new XXException(e.getLocalizedMessage(), e.getCause());
        }catch (Exception ex){
            throw new XXException(ex.getLocalizedMessage(), ex.getCause());
        }
    }

    /**
     * Removes listeners, alarms and receivers before disconnecting. If any step throws, it returns
     * false, and the connection and service reference are left as they were.
     */
    @Override
    public boolean logout() {
        // remove callbacks _before_ tossing old connection
        try {
            connection.getRoster().removeRosterListener(mRosterListener);
            connection.removePacketListener(mMessagePacketListener);
            connection.removePacketSendingListener(mSendFailureListener);
            connection.removePacketListener(mPongListener);
            ((AlarmManager) mService.getSystemService(Context.ALARM_SERVICE)).cancel(mPingAlarmPendIntent);
            ((AlarmManager) mService.getSystemService(Context.ALARM_SERVICE)).cancel(mPongTimeoutAlarmPendIntent);
            mService.unregisterReceiver(mPingAlarmReceiver);
            mService.unregisterReceiver(mPongTimeoutAlarmReceiver);
        } catch (Exception e) {
            return false;
        }
        // The disconnect runs on its own thread, so logout returns without waiting for it.
        if (connection.isConnected()) { // disconnect in its own thread
            new Thread() {
                public void run() {
                    try {
                        connection.disconnect();
                        Logger.e(TAG+": connection disconnected");
                    } catch (Exception e) {
                        Logger.e(TAG+": connection disconnection failed");
                        e.printStackTrace();
                    }
                }
            }.start();
        }
        // After a successful logout the service reference is null. Methods that call mService,
        // such as sendMessage or sendServerPing, then fail on this instance.
        mService = null;
        return true;
    }

    @Override
    public void moveRosterItemToGroup(String user, String group) {
        tryToMoveRosterEntryToGroup(user, group);
    }

    @Override
    public void removeRosterItem(String user) {
        Logger.i("removeRosterItem(" + user + ")");
        removeRosterEntry(user);
        mService.rosterChanged();
    }

    @Override
    public void renameRosterGroup(String group, String newGroup) {
    }

    @Override
    public void renameRosterItem(String user, String newItemName) {
    }

    @Override
    public void requestAuthorizationForRosterItem(String address) {
        // Sends a subscribe presence to the address. A not-connected error is only printed, so the
        // caller gets no failure signal.
        Presence response = new Presence(Presence.Type.subscribe);
        response.setTo(address);
        try {
            connection.sendPacket(response);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendMessage(String from, String jabberID, String message, boolean isSaveDB, String workgroup) {
    	// Creates a groupchat message, whose constructor assigns a packet ID. That ID is queued so
    	// the receipt handlers can recognise echoes of messages this client sent.
    	Message newMessage = new Message(jabberID, Message.Type.groupchat);
        mSendMessageIDs.offer(newMessage.getPacketID());
        //最多存储10条消息ID
        if (mSendMessageIDs.size() > 10){
            mSendMessageIDs.poll();
        }
        // Every "\r" becomes a space, and then one trailing "\n" is removed. For example,
        // "hi\r\nthere\n" becomes "hi \nthere".
        String new_message = message.replaceAll("\r"," ");
        if (new_message.endsWith("\n")){
            new_message = new_message.substring(0, new_message.length()-1);
        }
        newMessage.setBody(new_message);
        // The saved row has read = 1, so sendOfflineMessages never resends it. The from argument
        // is used only for this row's mjid.
        if(isSaveDB){
            ChatBean bean = new ChatBean();
            bean.setMjid(from);
            bean.setFromMe(1);
            bean.setJid(jabberID);
            bean.setMessage(new_message);
            bean.setRead(1);
            bean.setDate(System.currentTimeMillis());
            bean.setPid(newMessage.getPacketID());
            bean.setMessageType(newMessage.getType().toString());
            bean.setWorkgroupJid(mService.getmCurrentWorkGroupJid());
            addChatMessageToDB(bean);
        }

        // The message goes through the webchat session stored under mChatID, not directly over the
        // connection, so startSession must have run first.
        ChatUtils.sendMessage(mChatID, newMessage);

    }

    /**
     * Sends each unsent outgoing row as a chat message. The row's stored time is attached as delay
     * information, and a delivery receipt is requested.
     */
    public void sendOfflineMessages() {
        final Cursor cursor = mContentResolver.query(ChatProvider.CONTENT_URI,
                SEND_OFFLINE_PROJECTION, SEND_OFFLINE_SELECTION, null, null);
        final int         _ID_COL = cursor.getColumnIndexOrThrow("_id");
        final int         JID_COL = cursor.getColumnIndexOrThrow("jid");
        final int     MSG_COL = cursor.getColumnIndexOrThrow("message");
        final int  DATE_COL        = cursor.getColumnIndexOrThrow("date");
        final int PACKET_ID_COL = cursor.getColumnIndexOrThrow("pid");

        final ContentValues mark_sent = new ContentValues();
        mark_sent.put("read", 0);
        cursor.getCount();
        int i = 0;
        while (cursor.moveToNext()) {
            ++i;
            final int    rowId = cursor.getInt(_ID_COL);
            final String  jid = cursor.getString(JID_COL);
            final String  msg = cursor.getString(MSG_COL);
            final String  packet_id = cursor.getString(PACKET_ID_COL);
            final long ts  = cursor.getLong(DATE_COL);

            final Message newMessage = new Message(jid, Message.Type.chat);
            newMessage.setBody(msg);
            // Both the current and the legacy delay extensions carry the row's original timestamp,
            // so a receiver that reads either form sees when the message was written.
            final DelayInformation delay = new DelayInformation(new Date(ts));
            newMessage.addExtension(delay);
            newMessage.addExtension(new DelayInfo(delay));

            // make it explicit we want delivery reports for offline
            // messages
            newMessage.addExtension(new DeliveryReceiptRequest());

            // A stored pid is reused, so a resend keeps its ID. Otherwise the generated ID is
            // written to the row before sending, so a later receipt can match it.
            if (packet_id != null && packet_id.length() > 0) {
                newMessage.setPacketID(packet_id);
            } else {
                mark_sent.put("pid", newMessage.getPacketID());
            }
            // The update addresses the single row by appending its _id to the content URI path.
            final Uri rowuri = Uri.parse("content://com.cablex.provider.Chats/chats/" + rowId);
            mContentResolver.update(rowuri, mark_sent, null, null);

            try {
                // A not-connected error is only printed, and the loop moves on to the next row.
                connection.sendPacket(newMessage);
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
        }
        cursor.close();
    }

    /**
     * Sends a ping only when none is outstanding. It records the ID and timestamp before sending
     * so the pong listener can match the reply, then sets a one-shot timeout alarm.
     */
    @Override
    public void sendServerPing() {
        if (mPingID == null) {
            Ping ping = new Ping();
            ping.setType(IQ.Type.GET);
            // The ping goes to the connect host setting, not to the XMPP domain.
            ping.setTo(CUSTOM_SERVER_IP);
            mPingID = ping.getPacketID();
            mPingTimestamp = System.currentTimeMillis();
            Logger.i("Ping: sending ping " + mPingID);
            try {
                connection.sendPacket(ping);
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
            // register ping timeout handler: PACKET_TIMEOUT(30s) + 3s
            ((AlarmManager) mService.getSystemService(Context.ALARM_SERVICE))
                .set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + PACKET_TIMEOUT + 3000,
                        mPongTimeoutAlarmPendIntent);
        }
    }

    /**
     * Reads the carbons flag (default true), presence mode (default available), status text
     * (default from the string resources) and priority (default 0) from the settings, then sends
     * presence.
     */
    @Override
    public void setStatusFromConfig() {
        boolean sendActive = PreferenceUtils.getPrefBoolean(mService,
                "carbons", true);
        String statusMode = PreferenceUtils.getPrefString(mService,
                "status_mode", org.jivesoftware.smack.packet.Presence.Mode.available.name());
        // default status message resource
        String statusMessage = PreferenceUtils.getPrefString(mService,
                "status_message", mService.getString(R.string.status_default));
        int priority = PreferenceUtils.getPrefInt(mService,
                "account_prio", 0);

        // sync carbons with server
        if(sendActive) {
            try {
                CarbonManager.getInstanceFor(connection).sendCarbonsEnabled(true);
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
        }

        Presence presence = new Presence(Presence.Type.available);
        // The stored mode must exactly match a Presence.Mode constant name, or valueOf throws
        // IllegalArgumentException.
        Presence.Mode presenceMode = org.jivesoftware.smack.packet.Presence.Mode
                .valueOf(statusMode);
        presence.setMode(presenceMode);
        presence.setStatus(statusMessage);
        presence.setPriority(priority);

        try {
            connection.sendPacket(presence);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses its own temporary anonymous connection, not the shared static one, to list the
     * workgroups. It returns null when connecting, logging in or discovery fails.
     */
    public List<String> getWorkGroupListByLoginAnobymously() {
        ConnectionConfiguration xmppConfig = new ConnectionConfiguration(CUSTOM_SERVER_IP,
                SERVER_PORT, SERVER_NAME);
        xmppConfig.setSendPresence(true);
        xmppConfig.setCompressionEnabled(false);
        xmppConfig.setSecurityMode(SECURITY_MODE);
        XMPPTCPConnection connection = new XMPPTCPConnection(xmppConfig);
        try {
            connection.connect();
            connection.loginAnonymously();
            List<String> jids = discoverServiceWrokGroupJIDS(connection);
            connection.disconnect();
            return jids;
        } catch (SmackException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (XMPPException e) {
            e.printStackTrace();
        }catch (Exception ex){

        }
        return null;
    }

    @SneakyThrows
    public List<String> discoverServiceWrokGroupJIDS(final XMPPConnection connection) {
        List<String> jidList = new ArrayList<String>();
        DiscoverItems items;
        final ServiceDiscoveryManager mgr = ServiceDiscoveryManager
                .getInstanceFor(connection);
        try {
            items = mgr.discoverItems("workgroup." + SERVER_NAME);
        } catch (XMPPException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
        Iterator<DiscoverItems.Item> iterator = items.getItems().iterator();

        while (iterator.hasNext()){
            jidList.add(iterator.next().getName() + "@workgroup." + SERVER_NAME);
        }
        return jidList;
    }

    @SneakyThrows
    public List<String> discoverServiceWrokGroupJIDS() {
        List<String> jidList = new ArrayList<String>();
        DiscoverItems items;
        final ServiceDiscoveryManager mgr = ServiceDiscoveryManager
                .getInstanceFor(connection);
        try {
            items = mgr.discoverItems("workgroup." + SERVER_NAME);
        } catch (XMPPException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
        Iterator<DiscoverItems.Item> iterator = items.getItems().iterator();

        while (iterator.hasNext()){
            jidList.add(iterator.next().getName() + "@workgroup." + SERVER_NAME);
        }
        return jidList;
    }

    /**
     * Stores a new random session ID first. If a session already exists under it, that session is
     * only closed. Otherwise a ChatSession is created and registered, joins the workgroup queue
     * with the metadata map, and the message listener is installed again.
     */
    public void startSession(String jid, String loginName, String loginPwd, Context context)
            throws XMPPException.XMPPErrorException {
        String sessionID = IDGenarator.getRandomID();
        mChatID = sessionID;
        // Key-value metadata sent with the queue join, including the queue-entry time.
        Map<String, String> controlInfo = new HashMap<String,String>();
        Logger.e("username : " + loginName);

        controlInfo.put("username", loginName);

        controlInfo.put("name", "\u6f14\u793aAndroid\u7528\u6237");

        controlInfo.put("User Agent", "DEMO_Android_Agent");
        controlInfo.put("Referer", "http://www.demo.example");
        controlInfo.put("IP Address", "127.0.0.1");
        controlInfo.put("Location", "unknown");
        controlInfo.put("question", "\u5728\u7ebf\u54a8\u8be2");
        controlInfo.put("Product", "DEMO");
        controlInfo.put("Time Entered Queue",  DateUtil.currentDatetime());
        controlInfo.put("email", "android_app_user@demo.example");
        controlInfo.put("la_userid", "la_userid");
        ChatManager chatManager = ChatManager.getInstance();
        chatManager.setGlobalConnection(connection);
        ChatSession chatSession = chatManager.getChatSession(sessionID);
        if (chatSession != null) {
            // Close existing session
            chatSession.close();
            Log.e("Close Existing Session!", "Close Existing Session!");
        } else {
            try {
                ConnectionSettings settings = new ConnectionSettings();
                String serverDomain = settings.getServerDomain();
                boolean sslEnabled = settings.isSSLEnabled();
                int plainPort = settings.getPort();
                // The SSL port is used only when the webchat settings enable SSL; otherwise the
                // plain port is used.
                int port = sslEnabled ? settings.getSSLPort() : plainPort;
                chatSession = new ChatSession(serverDomain, port,
                        sslEnabled, loginName, "my_nick_name","agent@demo.example", sessionID, context, connection);
                // After this the global connection is the session's own connection, replacing the
                // shared one set just above.
                chatManager.setGlobalConnection(chatSession.getConnection());
                chatManager.addChatSession(sessionID, chatSession);
                chatSession.joinQueue(jid, controlInfo);

            } catch (XMPPException e) {
                // Join failures are logged and rethrown. joniQueue then only prints them.
                Log.e("Could not join queue - ", e.getMessage());
                throw e;
            }

            connection.addConnectionListener(new ConnectionListener() {
                @Override
                public void connected(XMPPConnection connection) {
                }

                @Override
                public void authenticated(XMPPConnection connection) {
                }

                @Override
                public void reconnectionSuccessful() {
                }

                @Override
                public void reconnectionFailed(Exception e) {

                }

                @Override
                public void reconnectingIn(int seconds) {
                }

                @Override
                public void connectionClosedOnError(Exception e) {
                }

                @Override
                public void connectionClosed() {
                }
            });
            // Installing the listener again replaces the one from login, so only one stays active.
            registerMessageListener();
        }
    }

    /**
     * Joins the queue of {@code workgroupJid} as the logged-in user, off the caller's thread; once its
     * agent's invitation has come, takes that instead (into the agent's room).
     */
    public void joniQueue(final String workgroupJid) {
        // The existing session is looked up on the calling thread, before the worker starts. If
        // accept returns false, a new session is started with the credentials saved at login.
        final ChatSession invited = ChatManager.getInstance().getChatSession(mChatID);
        new Thread() {
            @Override
            public void run() {
                try {
                    if (invited != null && invited.accept(workgroupJid)) {
                        return;
                    }
                    startSession(workgroupJid, mImUser, mImPassword, mService);
                } catch (XMPPException.XMPPErrorException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Closes the session stored under mChatID. With no such session the NullPointerException is
     * caught and printed, and mChatID is not cleared.
     */
    public void sessionGroupChatClose(){
        ChatManager chatManager = ChatManager.getInstance();
        ChatSession chatSession = chatManager.getChatSession(mChatID);
        try {
            chatSession.close();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Has the same effect as sessionGroupChatClose: it closes the session under mChatID, a missing
     * session only prints the NullPointerException, and the ID is kept.
     */
    public void departQueue(){
        ChatManager chatManager = ChatManager.getInstance();
        ChatSession chatSession = chatManager.getChatSession(mChatID);
        try {
            chatSession.close();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the timeout alarm set by sendServerPing. It fires only if no matching pong
     * cancelled the alarm within 33 seconds.
     */
    private class PongTimeoutAlarmReceiver extends BroadcastReceiver {
        private SmackImpl mSmack;

        public PongTimeoutAlarmReceiver(SmackImpl smack) {
            mSmack = smack;
        }

        @Override
        public void onReceive(Context ctx, Intent i) {
            Logger.i("Ping: timeout for " + mSmack.mPingID);
            // Reports through the outer instance's mService, not through mSmack. After logout that
            // field is null, but the receiver is unregistered by then.
            mService.postConnectionFailed("ping timeout");
        }
    }

    /**
     * Receives the repeating fifteen-minute alarm. Each broadcast asks the held instance to send a
     * ping, which it skips while an earlier ping is still unanswered.
     */
    private class PingAlarmReceiver extends BroadcastReceiver {
        private SmackImpl mSmack;

        public PingAlarmReceiver(SmackImpl smack) {
            mSmack = smack;
        }

        @Override
        public void onReceive(Context ctx, Intent i) {
            mSmack.sendServerPing();
        }
    }

}
