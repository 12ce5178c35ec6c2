/*
 * Holds the single ChatMessage, created when this class is initialised, that
 * ChatMessage.getInstance returns.
 */
package com.bravavan._ui.im.adapter;

class ChatMessageHolder {
	public static final ChatMessage instance = new ChatMessage();
}
