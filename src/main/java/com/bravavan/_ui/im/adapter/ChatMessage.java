/*
 * Carries one chat row's fields from getView to bindView. The package-private constructor and
 * getInstance mean callers share one object, so each setter overwrites the previous row's value.
 */
package com.bravavan._ui.im.adapter;

public class ChatMessage {

	private int id;
	private String content;
	private long date;
	private int fromMe;
	
	private String jid;

	private int read;

	ChatMessage() {
	}

	/**
	 * Always returns the same object, held by ChatMessageHolder.
	 */
	public static ChatMessage getInstance() {
		return ChatMessageHolder.instance;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return this.content;
	}

	public void setFromMe(int fromMe) {
		this.fromMe = fromMe;
	}

	 
	public void setJid(String jid) {
		this.jid = jid;
	}
	
	
	public int getFromMe() {
		return this.fromMe;
	}

	public void setRead(int read) {
		this.read = read;
	}

	public String getJid() {
		return this.jid;
	}
}
