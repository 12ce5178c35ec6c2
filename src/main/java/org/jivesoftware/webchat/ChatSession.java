/*
 * Runs one customer-service chat in two phases over one XMPP connection. joinQueue creates the
 * Workgroup, registers this object as its queue and invitation listener and joins, and the queue
 * callbacks that follow are relayed as app-local broadcasts. invitationReceived holds the
 * invitation until the app calls accept, which joins the invited room on a new thread and sets
 * room. sendMessage, and ChatUtils' routing, both depend on room, so nothing reaches the agent
 * before accept's thread has set it. close departs the queue and leaves the room, whichever of the
 * two exist.
 */
package org.jivesoftware.webchat;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.workgroup.WorkgroupInvitation;
import org.jivesoftware.smackx.workgroup.WorkgroupInvitationListener;
import org.jivesoftware.smackx.workgroup.user.QueueListener;
import org.jivesoftware.smackx.workgroup.user.Workgroup;

import java.util.HashMap;
import java.util.Map;

/**
 * One customer-service chat: waits in a workgroup's queue, and when an agent takes it, talks in
 * the room the workgroup invites to. Each step is told to the app by a broadcast: im_joinedQueue,
 * im_queue_position_update {queuePosition}, im_queueWaitTimeUpdated {queueWaitTime}, im_invitation_received,
 * im_withjid_change {withJid: the room}, im_service_come {state, withNickName} when the agent is in
 * the room, im_service_chat_close when the agent has left it, im_no_service_online when the workgroup
 * refuses the queue (no agent online) or the queue cannot be joined.
 */
public class ChatSession implements QueueListener, WorkgroupInvitationListener {

    private static final String TAG = "ChatSession";

    private final String username;
    private final String nickname;
    private final String chatId;
    private final Context context;
    private final XMPPConnection connection;
    /**
     * Set by joinQueue. Before that it is null, so getWorkgroupJid returns null and accept refuses
     * every call.
     */
    private Workgroup workgroup;
    /**
     * Written on accept's thread before the join and reset to null if the join throws. While it is
     * null, sendMessage drops messages and ChatUtils skips the room checks for this session.
     */
    private MultiUserChat room;
    /**
     * Volatile because invitationReceived writes it on the listener's thread while accept reads
     * and clears it on the app's thread. It holds at most one pending invitation.
     */
    private volatile WorkgroupInvitation invitation;

    /**
     * The chat runs on {@code connection}, which the caller opened to the service that
     * {@code serverDomain}, {@code port} and {@code ssl} name (ConnectionSettings).
     */
    public ChatSession(String serverDomain, int port, boolean ssl, String username, String nickname,
                       String email, String chatId, Context context, XMPPConnection connection) {
        // The username is the user id sent with the queue join. The nickname is the one taken in
        // the room, and the participant listener ignores presences from it as the user's own.
        this.username = username;
        this.nickname = nickname;
        this.chatId = chatId;
        this.context = context;
        this.connection = connection;
    }

    public XMPPConnection getConnection() {
        return connection;
    }

    /** Joins the queue of {@code workgroupJid}, sending {@code metadata} as the join form. */
    public void joinQueue(String workgroupJid, Map<String, String> metadata) throws XMPPException.XMPPErrorException {
        // Each call makes a new Workgroup, replacing any earlier one. The listeners are added
        // before joinQueue so that callbacks the join triggers are not missed.
        workgroup = new Workgroup(workgroupJid, connection);
        workgroup.addQueueListener(this);
        workgroup.addInvitationListener(this);
        try {
            // The metadata is copied because the join takes a Map<String, Object>, which a
            // Map<String, String> is not.
            workgroup.joinQueue(new HashMap<String, Object>(metadata), username);
        } catch (XMPPException.XMPPErrorException e) {
            broadcast(new Intent("im_no_service_online"));// the workgroup refuses: no agent to take the chat
            // Rethrown so the caller also sees the refusal. The two catches below only log and
            // broadcast, so for them joinQueue returns normally. This catch must stay ahead of the
            // XMPPException catch, its superclass's.
            throw e;
        } catch (XMPPException e) {
            Log.w(TAG, "join queue " + workgroupJid, e);
            broadcast(new Intent("im_no_service_online"));
        } catch (SmackException e) {
            Log.w(TAG, "join queue " + workgroupJid, e);
            broadcast(new Intent("im_no_service_online"));
        }
    }

    /** Leaves the queue and the room. */
    public void close() {
        try {
            // Each step checks its own state, so close can be called before joinQueue, while
            // queued or after a room was joined. An exception from the first step skips the second
            // and is only logged.
            if (workgroup != null && workgroup.isInQueue()) {
                workgroup.departQueue();
            }
            if (room != null && room.isJoined()) {
                room.leave();
            }
        } catch (Exception e) {
            Log.w(TAG, "close " + chatId, e);
        }
    }

    /**
     * ChatUtils compares message senders against this value.
     */
    String getWorkgroupJid() {
        return workgroup == null ? null : workgroup.getWorkgroupJID();
    }

    /**
     * Null until accept's thread sets the room, and null again after a failed join.
     */
    String getRoomJid() {
        return room == null ? null : room.getRoom();
    }

    String getNickname() {
        return nickname;
    }

    /**
     * Messages sent before the agent's room exists are logged and dropped, not queued. Send
     * failures are only logged, so callers never see an exception.
     */
    void sendMessage(Message message) {
        if (room == null) {
            Log.w(TAG, "no agent yet, message not sent: " + chatId);
            return;
        }
        try {
            room.sendMessage(message);
        } catch (Exception e) {
            Log.w(TAG, "send " + chatId, e);
        }
    }

    @Override
    public void joinedQueue() {
        broadcast(new Intent("im_joinedQueue"));
    }

    @Override
    public void departedQueue() {
    }

    @Override
    public void queuePositionUpdated(int position) {
        broadcast(new Intent("im_queue_position_update").putExtra("queuePosition", position));
    }

    @Override
    public void queueWaitTimeUpdated(int seconds) {
        broadcast(new Intent("im_queueWaitTimeUpdated").putExtra("queueWaitTime", seconds));
    }

    /** An agent took the chat: the app is told (im_invitation_received {workgroup_jid}); its chat screen accepts. */
    @Override
    public void invitationReceived(WorkgroupInvitation invitation) {
        // A later invitation replaces an earlier one that was not yet accepted.
        this.invitation = invitation;
        broadcast(new Intent("im_invitation_received").putExtra("workgroup_jid", getWorkgroupJid()));
    }

    /** Joins the room of the agent's invitation from {@code workgroupJid} (off the caller's thread); false if none came. */
    public boolean accept(String workgroupJid) {
        // Read once into a local so the check, the clearing and the thread all use the same
        // invitation, even if invitationReceived replaces the field meanwhile.
        final WorkgroupInvitation invitation = this.invitation;
        // Returns false when no invitation is pending, or when workgroupJid is not this session's
        // current workgroup, e.g. the jid from an older im_invitation_received after joinQueue ran
        // again.
        if (invitation == null || !workgroupJid.equals(getWorkgroupJid())) {
            return false;
        }
        // Cleared before the thread starts, so a later accept call returns false instead of
        // joining the room again.
        this.invitation = null;
        new Thread() {
            @Override
            public void run() {
                // Runs on a new thread because join waits on the network. accept has already
                // returned true before the room is joined.
                MultiUserChat chat = new MultiUserChat(connection, invitation.getGroupChatName());
                chat.addParticipantListener(new PacketListener() {
                    @Override
                    public void processPacket(Packet packet) {
                        // The resource part of an occupant's address is its room nickname. The
                        // user's own presence is skipped, so only the other occupants, the agent,
                        // cause broadcasts.
                        String nick = StringUtils.parseResource(packet.getFrom());
                        if (nick.equals(nickname)) {
                            return;
                        }
                        // An available presence means the agent has entered. Any other presence,
                        // such as leaving, ends the chat for the app.
                        if (((Presence) packet).isAvailable()) {
                            broadcast(new Intent("im_service_come").putExtra("state", "available")
                                    .putExtra("withNickName", nick));
                        } else {
                            broadcast(new Intent("im_service_chat_close"));
                        }
                    }
                });
                // The listener is attached before join so that presences arriving during the join
                // are heard. room is set and im_withjid_change sent before the join, so the app
                // learns the room address even if the join then fails.
                room = chat;
                broadcast(new Intent("im_withjid_change").putExtra("withJid", chat.getRoom()));
                try {
                    chat.join(nickname);
                } catch (Exception e) {
                    // Clearing room makes sendMessage drop messages again, as it did before the
                    // invitation was accepted.
                    room = null;
                    Log.w(TAG, "join room " + chat.getRoom(), e);
                }
            }
        }.start();
        return true;
    }

    private void broadcast(Intent intent) {
        // With the package set, only receivers in this app get the broadcast.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
