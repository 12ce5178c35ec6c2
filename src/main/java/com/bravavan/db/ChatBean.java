/*
 * Holds one chat message as plain mutable properties with no behavior of its own: every setter
 * stores its argument unchanged and every getter returns it, so nothing here checks, copies or
 * converts values. Two groups of fields sit side by side. One describes a message by sender,
 * receiver, title, content and timestamp. The other describes it by account, peer jid, packet id,
 * message type and workgroup, and callers choose which fields to fill.
 */
package com.bravavan.db;

/**
 * Final, with only the implicit no-argument constructor, so a new bean has null strings and zero
 * numbers until its setters are called.
 */
public final class ChatBean {

	/**
	 *  发送者
	 */
	private String sender;
	
	/**
	 *  接收者
	 */
	private String receiver;
	
	/**
	 *  标题
	 */
    private String title;

    /**
     *  消息
     */
    private String content;

    /**
     *  消息标签的类型
     */
    private int type;
  
    /**
     * 消息是否已查看
     */
    private int status;
    
    /**
     *  当前时间戳  
     */
    private long  timestamp;

	/**
	 * 头像
	 */
    private String avatar;

	/**
	 * 名字
	 */
    private String nickname;


	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title 
	 * 			the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type
	 * 			the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @param content
	 * 			the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}
	
	/**
	 * @return the timestamp
	 */
	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * @param timestamp 
	 * 			the timestamp to set
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * @return the sender
	 */
	public String getSender() {
		return sender;
	}

	/**
	 * @param sender 
	 * 			the sender to set
	 */
	public void setSender(String sender) {
		this.sender = sender;
	}

	/**
	 * @return the receiver
	 */
	public String getReceiver() {
		return receiver;
	}

	/**
	 * @param receiver 
	 * 			the receiver to set
	 */
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param status 
	 * 			the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Avatar and nickname are kept as given; nothing here ties them to the sender or the receiver.
	 */
	public void setAvatar(String avatar) {
		this.avatar = avatar;
    }

	public String getAvatar() {
		return avatar;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * 帐号 (消息所属的用户)
	 */
	private String mjid;

	/**
	 * 是否是自己发的
	 */
	private int fromMe;

	/**
	 * 对方jid
	 */
	private String jid;

	/**
	 * 消息内容
	 */
	private String message;

	/**
	 * 消息是否已读
	 */
	private int read;

	/**
	 * 消息时间
	 */
	private long date;

	/**
	 * 消息包id
	 */
	private String pid;

	/**
	 * 消息类型
	 */
	private String messageType;

	/**
	 * 所属工作组
	 */
	private String workgroupJid;

	/**
	 * These fields are independent of the earlier ones: message does not mirror content, read does
	 * not mirror status and date does not mirror timestamp, so setting one leaves its counterpart
	 * untouched.
	 */
	public String getMjid() {
		return mjid;
	}

	public void setMjid(String mjid) {
		this.mjid = mjid;
	}

	/**
	 * Kept as an int rather than a boolean, and any int value is accepted.
	 */
	public int getFromMe() {
		return fromMe;
	}

	public void setFromMe(int fromMe) {
		this.fromMe = fromMe;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}

	/**
	 * Stored as a raw long with no unit conversion, the same as timestamp.
	 */
	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getWorkgroupJid() {
		return workgroupJid;
	}

	public void setWorkgroupJid(String workgroupJid) {
		this.workgroupJid = workgroupJid;
	}
}
