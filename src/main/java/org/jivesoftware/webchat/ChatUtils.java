/*
 * Connects the customer-service chats to the rest of the messaging service. handleInStoreMessage
 * walks ChatManager's sessions to claim packets that belong to a workgroup or a chat room, passing
 * agents' messages to the service's notifyClient. sendMessage finds a session by chat id and posts
 * into its room.
 */
package org.jivesoftware.webchat;

import com.bravavan.services.XXService;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.StringUtils;

/**
 * Routes the messages of the customer-service chats: what goes out goes to the chat's room, and
 * what comes from a chat's workgroup or room is handled here rather than as a contact's message.
 */
public class ChatUtils {

    /**
     * True when {@code message} belongs to a customer-service chat and so needs no other handling:
     * the workgroup's own messages (queue status, invitations), the user's messages to the room
     * and their echo from it (stored when sent), and the agent's messages, which are stored under
     * the chat's workgroup.
     */
    public static boolean handleInStoreMessage(XXService service, Message message) {
        // Missing addresses become empty strings, so the parse and compare calls below never get
        // null.
        String from = message.getFrom() == null ? "" : message.getFrom();
        String to = message.getTo() == null ? "" : message.getTo();
        for (ChatSession session : ChatManager.getInstance().getChatSessions()) {
            String room = session.getRoomJid();
            // Checked before the room test so that a session still waiting in the queue, with no
            // room yet, claims its workgroup's messages. equalsIgnoreCase returns false when the
            // session has no workgroup yet.
            if (StringUtils.parseBareAddress(from).equalsIgnoreCase(session.getWorkgroupJid())) {
                return true;
            }
            if (room == null) {
                continue;
            }
            // A message addressed to the room is the user's own outgoing one.
            if (StringUtils.parseBareAddress(to).equalsIgnoreCase(room)) {
                return true;
            }
            if (StringUtils.parseBareAddress(from).equalsIgnoreCase(room)) {
                String nick = StringUtils.parseResource(from);
                // The resource of a room message is the sender's nickname. Messages from the room
                // itself have an empty resource, and messages under the user's own nickname are
                // echoes. Both are claimed without a notification; only another occupant's message
                // reaches notifyClient, filed under the workgroup jid.
                if (nick.length() > 0 && !nick.equals(session.getNickname())) {
                    service.notifyClient(from, message.getBody(), false, session.getWorkgroupJid());
                }
                return true;
            }
        }
        return false;
    }

    /** Sends {@code message} into the room of chat {@code chatId}, once the chat has one. */
    public static void sendMessage(String chatId, Message message) {
        // An unknown chat id is ignored without error.
        ChatSession session = ChatManager.getInstance().getChatSession(chatId);
        if (session != null) {
            session.sendMessage(message);
        }
    }
}
