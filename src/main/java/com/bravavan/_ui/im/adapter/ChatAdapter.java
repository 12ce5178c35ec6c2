/*
 * Feeds a chat list from a cursor of chat rows. requeryPage loads one page of messages for the
 * member and workgroup fixed at construction. getView reads each row, decrypts its text and
 * sender, picks a sent or received layout, and binds it through a ChatViewHolder. Every row passes
 * through the one shared ChatMessage, so each row is bound before the next is read.
 */
package com.bravavan._ui.im.adapter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan.app.MMBApplication;
import com.bravavan.db.ChatProvider;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.utils.DESUtil;
import com.bravavan.utils.PicUtil;
import com.bravavan.utils.TimeUtil;
import com.bravavan.utils.image.ImageFileCache;
import com.orhanobut.logger.Logger;

public class ChatAdapter extends SimpleCursorAdapter {

	private LayoutInflater inflater;
	private ContentResolver contentResolver;

	private long lastDate = 0;
	private Activity activity;
	private String memberJid = null;
	private String workgroupJid = null;
	/**
	 * These are the columns requeryPage requests, and getView reads all six by name; if one is
	 * removed, getColumnIndex returns -1 for it.
	 */
	private static final String[] PROJECTION = new String[] { // 只用到这些列
		"_id", // 该行在表中的id
			"date", // 消息发出时间
			"from_me", // 是否是自己发的
			"jid", // 消息来自jid
			"message", // 消息内容
			"read", // 消息是否已读, 1 => OK
	};

	public ChatAdapter(Activity activity, Cursor cursor, String[] from, String jidMember, String jidWorkgroup) {
		// Layout 0 and a null 'to' array are enough because getView is overridden and never calls
		// the base version, so SimpleCursorAdapter's own inflating and binding are not used.
		super(activity, 0, cursor, from, null);
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);

		this.contentResolver = this.activity.getContentResolver();

		memberJid = jidMember;
		workgroupJid = jidWorkgroup;
	}

	private ChatViewHolder createViewHolder(View view) {
		ChatViewHolder cvh = new ChatViewHolder();

		cvh.contentText = (TextView) view.findViewById(R.id.chatting_content_itv);
		cvh.timeText = (TextView) view.findViewById(R.id.chatting_time_tv);
		cvh.avatar = (ImageView) view.findViewById(R.id.chatting_avatar_iv);
		cvh.nameText = (TextView) view.findViewById(R.id.chatting_op_tv);
		return cvh;
	}



	void markAsRead(int id) {
		Uri rowUri = Uri.parse("content://com.cablex.provider.Chats/chats/" + id);
		Logger.i("markAsRead: " + rowUri, new Object[0]);
		ContentValues values = new ContentValues();
		values.put("read", 1);
		activity.getContentResolver().update(rowUri, values, null, null);
	}

	private void bindView(ChatViewHolder chatViewHolder, ChatMessage chatMessage, String time) {
		boolean noFromMe = (chatMessage.getFromMe() == 1 ? true : false);
		if (noFromMe) {
			chatViewHolder.avatar.setBackgroundResource(R.drawable.head);
			String defUrl = MMBApplication.defaultTag;

			if (defUrl.equals("")) {
				chatViewHolder.avatar.setBackgroundResource(R.drawable.head);
			} else {

				try {
					ImageFileCache fbc = ImageFileCache.getInstance();
					chatViewHolder.avatar.setImageBitmap(PicUtil.toRoundBitmap(fbc.getImage(ApplicationGlobal.baseUrl + MMBApplication.defaultTag)));
				} catch (NullPointerException e) {
					e.printStackTrace();
					chatViewHolder.avatar.setBackgroundResource(R.drawable.head);
				}
			}

		} else {
			chatViewHolder.avatar.setBackgroundResource(R.drawable.service);

		}

		chatViewHolder.contentText.setText(chatMessage.getContent());
		chatViewHolder.nameText.setText(chatMessage.getJid());
		// Recycled rows keep their old visibility, so both branches set it: GONE hides the header
		// for a null or empty time, and VISIBLE restores it.
		if (TextUtils.isEmpty(time)) {
			chatViewHolder.timeText.setVisibility(View.GONE);
		} else {
			chatViewHolder.timeText.setText(time);
			chatViewHolder.timeText.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Swaps in one page of the conversation ordered by _id. LIMIT and OFFSET ride inside the
	 * sort-order string, so limit 20 and offset 40 give '_id asc limit 20 offset 40', which is
	 * rows 41 to 60.
	 */
	public void requeryPage(int limit, int offset) {
		String where = "mjid =? and workgroup_jid = ? ";
		String[] whereArgs = { memberJid, workgroupJid };
		String sortOrder = String.format("_id asc limit %s offset %s", limit, offset);

		Cursor cursor = contentResolver.query(ChatProvider.CONTENT_URI, PROJECTION, where, whereArgs, sortOrder);

		// The old cursor is captured before changeCursor replaces it, so it can still be handed to
		// stopManagingCursor afterwards.
		Cursor cs = getCursor();

		changeCursor(cursor);
		activity.stopManagingCursor(cs);
		Logger.e("$requery in adapter");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ChatViewHolder chatViewHolder = null;
		Cursor cursor = getCursor();

		// The previous row is read first because there is only one cursor position; the cursor is
		// moved back to this row before any of its columns are read.
		if (position > 0) {
			cursor.moveToPosition(position - 1);
			lastDate = cursor.getLong(cursor.getColumnIndex("date"));
		} else {
			lastDate = 0;
		}

		cursor.moveToPosition(position);
		long date = cursor.getLong(cursor.getColumnIndex("date"));
		// 与上一条消息间隔超过3分钟才显示时间
		String time = ((date - lastDate > 180000) ? TimeUtil.getChatTime(date) : null);

		// The shared instance is overwritten with this row's values, and bindView reads them
		// straight away.
		ChatMessage msg = ChatMessage.getInstance();

		int id_row = cursor.getInt(cursor.getColumnIndex("_id"));
		String chat_content = cursor.getString(cursor.getColumnIndex("message"));
		int fromMe = cursor.getInt(cursor.getColumnIndex("from_me"));
		String from_jid = cursor.getString(cursor.getColumnIndex("jid"));
		int read = cursor.getInt(cursor.getColumnIndex("read"));

		msg.setId(id_row);

		try {
			msg.setContent(DESUtil.decrypt(chat_content));
			msg.setJid(DESUtil.decrypt(from_jid));
		} catch (Exception e) {
			e.printStackTrace();
		}
		msg.setFromMe(fromMe);
		msg.setRead(read);
		msg.setDate(date);

		// A new row is inflated when there is no recycled view or it has nothing under the key
		// R.drawable.chat_from_other + fromMe; the key differs for fromMe 0 and 1, keeping the two
		// layouts apart.
		if (view == null || view.getTag(R.drawable.chat_from_other + fromMe) == null) {
			view = (fromMe == 1) ? inflater.inflate(R.layout.chatting_item_msg_from, parent, false) : inflater.inflate(R.layout.chatting_item_msg_to, null);
			chatViewHolder = createViewHolder(view);
			view.setTag(R.string.chat_tag_holder, R.drawable.chat_from_other + fromMe);
		} else {
			chatViewHolder = (ChatViewHolder) view.getTag(R.drawable.chat_from_other + fromMe);
		}

		bindView(chatViewHolder, msg, time);

		return view;
	}
}
