/*
 * Eagerly created singleton that holds the shared XMPP connection and a map of chat sessions keyed
 * by chat id. Map access goes through synchronized methods, and callers iterate over a copy of the
 * sessions.
 */
package org.jivesoftware.webchat;

import org.jivesoftware.smack.XMPPConnection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The customer-service chats of this client, by chat id, and the connection they run on.
 */
public class ChatManager {

    private static final ChatManager instance = new ChatManager();
    private final Map<String, ChatSession> sessions = new HashMap<String, ChatSession>();
    /**
     * Shared by all sessions; null until setGlobalConnection is called.
     */
    private XMPPConnection globalConnection;

    public static ChatManager getInstance() {
        return instance;
    }

    public XMPPConnection getGlobalConnection() {
        return globalConnection;
    }

    public void setGlobalConnection(XMPPConnection connection) {
        globalConnection = connection;
    }

    public synchronized ChatSession getChatSession(String chatId) {
        return sessions.get(chatId);
    }

    public synchronized void addChatSession(String chatId, ChatSession session) {
        // A second session under the same id replaces the first.
        sessions.put(chatId, session);
    }

    synchronized Collection<ChatSession> getChatSessions() {
        // Returns a copy, so callers can iterate while other threads add sessions.
        return new ArrayList<ChatSession>(sessions.values());
    }
}
