/*
 * Contract between the chat service and its XMPP connection. login returns whether it succeeded
 * and may throw XXException, logout and isAuthenticated return booleans, and the roster, message,
 * ping and presence calls return nothing.
 */
package com.bravavan.smack;

import com.bravavan.exception.XXException;

/**
 * What the chat service asks of its XMPP connection: login, roster, messages, presence and ping.
 */
public interface Smack {

    /**
     * XXException is unchecked, so declaring it here documents the failure without forcing callers
     * to catch it.
     */
    boolean login(String account, String password) throws XXException;

    boolean logout();

    boolean isAuthenticated();

    void addRosterGroup(String group);

    void addRosterItem(String user, String alias, String group);

    void moveRosterItemToGroup(String user, String group);

    void removeRosterItem(String user);

    void renameRosterGroup(String group, String newGroup);

    void renameRosterItem(String user, String newItemName);

    void requestAuthorizationForRosterItem(String address);

    String getNameForJID(String jid);

    void sendMessage(String from, String jabberID, String message, boolean isSaveDB, String workgroup);

    void sendServerPing();

    void setStatusFromConfig();
}
