/*
 * Abstract service that, on creation, gets the notification manager and, on Android 8 and later,
 * registers the channel that every chat notification is posted to. notifyClient is the one path
 * for a message: it writes an encrypted row through ChatProvider, broadcasts im_comming inside
 * this app, then notifies unless the message is the client's own or the chat screen is showing.
 * Subclasses supply getAppJid, the account that owns the stored rows. onCreate has to run before
 * notifyClient or clearNotification, since both use the manager it sets.
 */
package com.bravavan.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.bravavan.R;
import com.bravavan._ui.im.IM;
import com.bravavan.db.ChatProvider;
import com.bravavan.utils.DESUtil;
import com.orhanobut.logger.Logger;

/**
 * Base of the chat service: stores each chat message that reaches the client, tells the app of
 * it (im_comming) and, while the chat screen is not showing, puts it in a notification per sender.
 */
public abstract class BaseService extends Service {

    private static final String CHANNEL_ID = "im_messages";
    private NotificationManager mNotificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel again with the same id updates it
        // rather than adding a second one, so this is harmless on every start.
        if (Build.VERSION.SDK_INT >= 26) {
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.im_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /** The plain account this client is logged in with (the owner of the stored rows). */
    public abstract String getAppJid();

    /**
     * A message from {@code from} in the chat with {@code workgroupOrUser}: stored as a chat row
     * (encrypted like the rows the client sends), announced, and notified when the chat is hidden.
     */
    public void notifyClient(String from, String message, boolean fromMe, String workgroupOrUser) {
        // Null and empty messages are dropped before anything is stored, broadcast or notified.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("from_me", fromMe ? 1 : 0);
        // If any of the three encryptions throws, the method returns without inserting,
        // broadcasting or notifying, so a message is never stored partly encrypted.
        try {
            values.put("mjid", DESUtil.encrypt(getAppJid()));
            values.put("jid", DESUtil.encrypt(from));
            values.put("message", DESUtil.encrypt(message));
        } catch (Exception e) {
            Logger.e(e, "notifyClient");
            return;
        }
        // workgroup_jid stays plain, unlike mjid and jid, and read starts at 0.
        values.put("workgroup_jid", workgroupOrUser);
        values.put("read", 0);
        values.put("date", System.currentTimeMillis());
        // Every row is typed groupchat, whatever workgroupOrUser holds.
        values.put("message_type", "groupchat");
        getContentResolver().insert(ChatProvider.CONTENT_URI, values);

        // The broadcast carries the plain sender and text; setPackage limits delivery to receivers
        // inside this app.
        Intent intent = new Intent("im_comming");
        intent.setPackage(getPackageName());
        intent.putExtra("from", from);
        intent.putExtra("message", message);
        sendBroadcast(intent);

        // The client's own messages, and any message that arrives while IM.isChatVisible() is
        // true, make no notification.
        if (!fromMe && !IM.isChatVisible()) {
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(getString(R.string.im_notification_title))
                    .setContentText(message)
                    .setAutoCancel(true)
                    .build();
            // The id is the sender's hashCode, so a new message from the same sender replaces the
            // earlier notification, and clearNotification(from) cancels it. Two senders with equal
            // hash codes share one notification, and a null from throws NullPointerException.
            mNotificationManager.notify(from.hashCode(), notification);
        }
    }

    /** Removes the notification of the messages from {@code jid}. */
    public void clearNotification(String jid) {
        // Needs the same string that was passed to notifyClient as from; a null jid throws
        // NullPointerException.
        mNotificationManager.cancel(jid.hashCode());
    }
}
