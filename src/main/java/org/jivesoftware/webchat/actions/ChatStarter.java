package org.jivesoftware.webchat.actions;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.XMPPException.XMPPErrorException;
import org.jivesoftware.webchat.ChatManager;
import org.jivesoftware.webchat.ChatSession;
import org.jivesoftware.webchat.settings.ConnectionSettings;

public class ChatStarter {

	/**
	 * The <code>startSession</code> method creates a chat session on the
	 * given connection and joins the queue.
	 * <p>
	 * The chat service is determined by the <code>ConnectionSettings</code>
	 * class in the <b>settings</b> package.
	 * 
	 * @param queueName the name of the queue.
	 * @param chatId the chat identification.
	 * @param attributes of the chat session.
	 * @param activity that the connection will be associated with.
	 * @param connection the XMPP connection used by the session.
	 * 
	 * @throws XMPPErrorException when an error occurs joining the queue.
	 */
	public void startSession (String queueName,
			String chatId,
			Map<String, String> attributes,
			Context activity,XMPPConnection connection) throws XMPPErrorException {
		ChatManager manager = ChatManager.getInstance();
		// A chatId that already has a session is left as it is: no new session is built and no
		// queue is joined.
		if(manager.getChatSession(chatId) !=null){
			Log.e("","111111111111111111111");
		}else{
		try {
			ConnectionSettings settings = new ConnectionSettings();
			String server = settings.getServerDomain();
			boolean ssl = settings.isSSLEnabled();

			int port = settings.getPort();

			// When SSL is enabled, the SSL port replaces the plain port.
			if (ssl) {
				port = settings.getSSLPort();
			}
			if (connection.isConnected()) {
				Log.e("","ooooooooooooooooooooooooooo connected");
			}else{
				Log.e("","ooooooooooooooooooooooooooo dis connected");
			}
			ChatSession session = new ChatSession(server,
					  port,
					  ssl,
					  attributes.get("username"),
					  "my_nick_name",
					  "visitor@mail.example",
					  chatId,
					  activity,connection);
			if(manager.getGlobalConnection().isConnected()){
				Log.e("","333333333333333333333 global connection connected");
			}else{
				Log.e("","4444444444444444444 global connection dis connected");
			}
			// The session is registered and joins the queue only if its connection is up.
			// Otherwise nothing is stored, so a later call with the same chatId can try again.
			if (!session.getConnection().isConnected()) {
				Log.e("","222222222222222222222222");
			//	initialize error
			}else  {
				Log.e("","3333333333333333333333333");
				// The global connection and the session are stored before joining, so they stay in
				// place even if joinQueue throws.
				manager.setGlobalConnection(session.getConnection());
				manager.addChatSession(chatId, session);

				session.joinQueue(queueName, attributes);
			}
		} catch (XMPPException e) {
			Log.e("Could not join queue - ", e.getMessage());

			throw e;

		}
		}
	}

}
