/*
 * Runs a workgroup chat screen as a fragment. On creation it binds the chat service, registers its
 * broadcast receivers and asks to join the workgroup queue. On the first resume it builds the
 * views and loads the stored conversation. Messages are read from the chat content provider,
 * filtered by the encrypted user JID and the workgroup JID, and paged into the chat adapter 20 at
 * a time with the newest last; pull-to-refresh pages in older ones. Outgoing text goes out as a
 * package-restricted broadcast, not a direct service call. The chat state, the chatActive flag and
 * broadcasts from elsewhere decide whether send is enabled and what the title and status banner
 * show.
 */
package com.bravavan._ui.im;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan._ui._widget.im.MsgListView;
import com.bravavan._ui.im.adapter.ChatAdapter;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.base.SystemInfo;
import com.bravavan.db.ChatProvider;
import com.bravavan.db.IMUserDBHelper;
import com.bravavan.db.IMUserDao;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.services.IConnectionStatusCallback;
import com.bravavan.services.XXService;
import com.bravavan.utils.DESUtil;
import com.bravavan.utils.NetUtil;
import com.bravavan.utils.TT;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.selrelio.ui.emoji.EmojiKeyboard;
import com.selrelio.ui.emoji.EmojiParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class IM extends RootBaseFragment implements View.OnClickListener,
        MsgListView.IXListViewListener, IConnectionStatusCallback {

    /**
     * Extra key built from the class name, so it cannot clash with extras defined by other
     * classes.
     */
    public static final String USERNAME_EXTRA = IM.class.getName() + ".username";
    /**
     * Columns read for each chat row. The same array goes to the query and to the ChatAdapter, so
     * both use the same column order.
     */
    static final String[] MESSAGE_PROJECTION = {
            "_id", "date", "from_me", "jid", "message", "read"};
    EmojiKeyboard emojiKeyboard;
    /**
     * Static, so it is shared by every instance. It is true between onResume and onPause and is
     * read through isChatVisible.
     */
    private static boolean resumed = false;
    /**
     * Message count found by the last queryMessages. appendMessage computes its page start from
     * this value, not from a fresh count.
     */
    int totalCount;
    /**
     * Only the service-arrival broadcast sets this to true. While it is false, setSendEnabled
     * keeps the send button disabled whatever it is asked.
     */
    boolean chatActive;
    XXService service;
    Handler handler;
    MsgListView msgListView;
    WindowManager.LayoutParams windowParams;
    InputMethodManager inputManager;
    Button sendButton;
    ImageButton emojiButton;
    EditText inputEdit;
    ChatAdapter chatAdapter;
    TextView titleView;
    ProgressBar progressBar;
    ImageView statusImage;
    boolean emojiShown = false;
    /**
     * Holds the DES-encrypted JID. That form is what gets matched against the mjid column and
     * passed to the adapter.
     */
    String userJid = null;
    String workgroupJid;
    /**
     * Keeps the bound service so the fragment can register for connection callbacks and clear
     * notifications in onDestroy.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder localBinder) {
            service = ((XXService.XXBinder) localBinder).getService();
            // 在Binder获取后注册回调借口
            service.registerConnectionStatusCallback(IM.this);
        }

        public void onServiceDisconnected(ComponentName className) {
            // Called only when the service connection drops unexpectedly. Clearing service makes
            // onDestroy skip its service calls.
            service.unRegisterConnectionStatusCallback();
            service = null;
        }
    };
    private ContentResolver resolver;
    private boolean initialized;
    private Button endChatButton;
    private ImageButton backButton;
    private IMUserDBHelper.IMUserTableEntity userEntity = null;
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (v.getId()) {
                case R.id.chat_input_edit:
                    msgListView.smoothScrollToPosition(msgListView.getBottom());
                    inputManager.showSoftInput(inputEdit, 0);
                    emojiButton.setImageResource(R.drawable.guake_icon_emotions_bt);
                    emojiKeyboard.setVisibility(View.GONE);
                    emojiShown = false;
                    break;
                case R.id.msgListView:
                    if (emojiShown) {
                        // Moves the list back by the emoji panel's height over 100 ms, because the
                        // panel is being hidden.
                        msgListView.smoothScrollBy(emojiKeyboard.getHeight() * -1, 100);
                        emojiShown = false;
                        emojiKeyboard.setVisibility(View.GONE);
                        emojiButton.setImageResource(R.drawable.guake_icon_emotions_bt);
                    } else {
                        inputManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the touch unconsumed, so the edit box still takes focus and
            // the list still scrolls.
            return false;
        }
    };
    /**
     * Registered only on the first resume and unregistered in onDestroy through
     * unregisterReceivers.
     */
    private ContentObserver chatObserver = new ChatObserver();
    /**
     * Number of newest messages currently paged into the adapter. It grows by up to 20 per
     * pull-to-refresh and by one per appended message.
     */
    private int loadedCount;
    /**
     * Text given to the constructor. It is sent once, ahead of the first typed message, and then
     * cleared.
     */
    private String pendingContent;
    /**
     * Starts at 0, which matches no constant. Until onCreate or the service broadcast sets a
     * state, exitChat sends nothing.
     */
    private int chatState = 0;
    private final int STATE_QUEUE = 1;
    private final int STATE_CHATTING = 2;
    private final int STATE_NONE = -1;
    /**
     * Shows or hides the status banner on connectivity changes. Send is re-enabled only if
     * chatActive allows it.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                int states = NetUtil.getNetworkState(getActivity());
                // A network state of 0 means no network everywhere in this class.
                if (states != 0) {
                    LinearLayout rl = (LinearLayout) getView().findViewById(R.id.status_message_container);
                    rl.setVisibility(View.GONE);
                    if (sendButton != null) {
                        setSendEnabled(true);
                    }
                } else {
                    final LinearLayout rl = (LinearLayout) getView().findViewById(R.id.status_message_container);
                    rl.setVisibility(View.VISIBLE);
                    setSendEnabled(false);
                    onConnectionRestored();
                }
            }
        }
    };
    /**
     * After a login broadcast, reloads the user row and the conversation, since userJid may have
     * changed.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            IM.this.loadUserEntity();
            refreshChat();
        }
    };
    /**
     * On a chat-close broadcast, shows the closed banner and disables sending.
     */
    private BroadcastReceiver chatCloseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showChatClosed();
            setSendEnabled(false);
            onConnectionRestored();
        }
    };
    /**
     * initViews attaches this directly to the back button. A tap dismisses any alert and
     * broadcasts the back action at once.
     */
    View.OnClickListener backConfirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismissAlertDialog();
            IM.this.sendBroadcastAction("im_ui_back_go_b2b");
        }
    };
    View.OnClickListener backClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            dismissAlertDialog();
        }
    };
    /**
     * Registered through LocalBroadcastManager, so only broadcasts sent within this process reach
     * it.
     */
    private BroadcastReceiver conflictReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showLoginConflict();
            setSendEnabled(false);
            onConnectionRestored();
        }
    };
    /**
     * Takes a new workgroup JID, replaces the current one and asks to join its queue. Send stays
     * disabled until the service-arrival broadcast.
     */
    private BroadcastReceiver invitationReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.e("-------------------- ");
            workgroupJid = intent.getStringExtra("workgroup_jid");
            joinQueue(workgroupJid);
            setSendEnabled(false);
            setTitle("邀请会话");
        }
    };
    /**
     * The only place that sets chatActive and STATE_CHATTING. It then reloads messages for the
     * current workgroup.
     */
    private BroadcastReceiver serviceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            setTitle(getWorkgroupName());
            chatActive = true;
            setChatState(STATE_CHATTING);
            setSendEnabled(true);
            queryMessages();
        }
    };

    /**
     * Non-default constructor for passing the pending text and the workgroup. The lint annotation
     * silences the fragment-constructor check.
     */
    @SuppressLint("ValidFragment")
    public IM(String pendingContent, String workgroup) {
        this.pendingContent = pendingContent;
        this.workgroupJid = workgroup;
    }

    /**
     * Used when the framework recreates the fragment. In that case pendingContent and workgroupJid
     * start as null.
     */
    public IM() {

    }

    /**
     * Picks the error title from the current network state: one text when there is no network,
     * another when the network is up.
     */
    private void showConnectError() {
        int states = NetUtil.getNetworkState(getActivity());
        if (states == 0) {
            setTitle("网络连接不可用");
            return;
        }
        setTitle("服务器忙,请稍后重试");
    }

    /**
     * Reloads the user first because userJid can change after login. With no JID there is nothing
     * to filter on, so an error title is shown instead. Synchronized on this, the same monitor
     * that queryMessageCount uses.
     */
    final synchronized void refreshChat() {
        loadUserEntity();
        if (!TextUtils.isEmpty(userJid)) {
            queryMessages();
        } else {
            showConnectError();
        }
    }

    /**
     * Leaving a running chat and leaving the queue are separate broadcasts. Any other state sends
     * nothing.
     */
    final void exitChat() {
        if (chatState == STATE_CHATTING) {
            sendBroadcastAction("im_chat_finish");
        } else if (chatState == STATE_QUEUE) {
            sendBroadcastAction("im_depart_queue");
        }
    }

    private void registerConflictReceiver() {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("im_login_conflit");
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(conflictReceiver, localIntentFilter);
    }

    private void registerInvitationReceiver() {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("im_invitation_received");
        // Only broadcasters holding the app's broadcast permission can deliver invitations.
        getActivity().registerReceiver(invitationReceiver, localIntentFilter, ApplicationGlobal.BROADCAST_PERMISSION, null);
    }

    private void registerServiceReceiver() {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("im_service_come");
        getActivity().registerReceiver(serviceReceiver, localIntentFilter);
    }

    /**
     * For example, "sales@host" gives "sales". A null workgroupJid throws NullPointerException,
     * which is caught so the method returns null.
     */
    final String getWorkgroupName() {
        String result = null;
        Logger.e("mWorkgroupJid >>>>>>>>>>>>>>>>>>" + workgroupJid);
        try {
            result = workgroupJid.split("@")[0];
        } catch (NullPointerException exc) {
            result = null;
        }
        return result;
    }

    private void setChatState(int state) {
        this.chatState = state;
    }

    /**
     * Limiting the intent to this app's package keeps the broadcast inside the app. Every action
     * carries the current workgroupJid under "workGroupJid".
     */
    private void sendBroadcastAction(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(getActivity().getPackageName());
        intent.putExtra("workGroupJid", workgroupJid);
        getActivity().sendBroadcast(intent);
    }

    /**
     * The requested value takes effect only while chatActive is true; otherwise the button is
     * always disabled.
     */
    private void setSendEnabled(boolean enabled) {
        if (chatActive == false) {
            sendButton.setEnabled(false);
        } else {
            sendButton.setEnabled(enabled);
        }
    }

    /**
     * Sends the workgroup under the key "wrokgroupName", not the "workGroupJid" key used by
     * sendBroadcastAction. Receivers must read that exact key.
     */
    private void joinQueue(String workgroupJid) {
        Intent intent = new Intent();
        intent.setAction("im_join_queue");
        intent.setPackage(getActivity().getPackageName());
        intent.putExtra("wrokgroupName", workgroupJid);
        getActivity().sendBroadcast(intent);
    }

    /**
     * Compares a plain user name with the decrypted userJid. A decrypt failure or a null user name
     * throws, and both count as no match.
     */
    final boolean matchesUserJid(String user) {
        boolean match = false;
        try {
            match = user.equals(DESUtil.decrypt(userJid));
        } catch (Exception e) {
            e.printStackTrace();
            match = false;
        }
        return match;
    }

    /**
     * Every title change goes through here. The title view is made visible first, then given the
     * text.
     */
    final void setTitle(String title) {
        Logger.e(">>>>>>>>>>>>>> title :" + title);
        if (titleView.getVisibility() != View.VISIBLE) {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(title);
    }


    public static boolean isChatVisible() {
        return resumed;
    }

    /**
     * Unbinds the chat service; ignores the case where it was not bound.
     */
    private void unbindChatService() {
        try {
            getActivity().getApplicationContext().unbindService(serviceConnection);
            Logger.e("WorkgroupSelectFragment", "[SERVICE] Unbind");
        } catch (IllegalArgumentException e) {
            Logger.e("WorkgroupSelectFragment", "Service wasn't bound!");
        }
    }

    /**
     * Binds to the chat service so that connection status callbacks can be registered.
     */
    private void bindChatService() {
        Logger.e("WorkgroupSelectFragment", "[SERVICE] bind");
        Intent localIntent = new Intent(getActivity().getApplicationContext(), XXService.class);
        // The two flags are distinct bits, so adding them gives the same result as OR.
        // BIND_AUTO_CREATE starts the service if it is not running. Binding through the
        // application context keeps the binding apart from the activity.
        getActivity().getApplicationContext().bindService(localIntent, serviceConnection,
                Context.BIND_AUTO_CREATE + Context.BIND_DEBUG_UNBIND);
    }

    /**
     * Called from onCreate. unregisterReceivers in onDestroy undoes each of these and also removes
     * the content observer.
     */
    private void registerReceivers() {
        registerConnectivityReceiver();
        registerLoginReceiver();
        registerChatCloseReceiver();
        registerConflictReceiver();
        registerInvitationReceiver();
        registerServiceReceiver();
    }

    private void unregisterReceivers() {
        getActivity().unregisterReceiver(loginReceiver);
        getActivity().unregisterReceiver(networkReceiver);
        resolver.unregisterContentObserver(chatObserver);
        getActivity().unregisterReceiver(chatCloseReceiver);
        getActivity().unregisterReceiver(invitationReceiver);
        getActivity().unregisterReceiver(serviceReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(conflictReceiver);
    }

    /**
     * Initialize activity controls.
     */
    private void initViews() {
        titleView = (TextView) getView().findViewById(R.id.title);
        setTitle(getWorkgroupName());
        progressBar = (ProgressBar) getView().findViewById(R.id.title_progress_bar);
        statusImage = (ImageView) getView().findViewById(R.id.status_image);
        backButton = (ImageButton) getView().findViewById(R.id.back_button);
        endChatButton = (Button) getView().findViewById(R.id.end_chat_button);
        endChatButton.setText("结束会话");

        // Without a network, the title is blanked right after being set from the workgroup name.
        if (NetUtil.getNetworkState(getActivity()) == 0) {
            setTitle("");
        }
        progressBar.setVisibility(View.VISIBLE);
        statusImage.setVisibility(View.INVISIBLE);
        backButton.setVisibility(View.VISIBLE);
        endChatButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(backConfirmClickListener);
        // The end-chat button was made visible above and is hidden again here, so it ends up
        // invisible.
        endChatButton.setVisibility(View.INVISIBLE);

        endChatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitChat();
            }
        });

    }

    /**
     * Loads only the newest page. The SQL limit/offset is appended to the sort order because the
     * provider query takes no separate limit argument.
     */
    private void queryMessages() {
        String[] selectionArgs = new String[]{userJid, workgroupJid};
        int msgCount = queryMessageCount();
        String sortOrder = null;
        if (msgCount > 20) {
            // For example, 35 stored messages give "limit 20 offset 15", which is rows 16 to 35,
            // the newest 20. The max keeps a larger page already loaded by pull-to-refresh.
            sortOrder = String.format("_id asc limit %s offset %s", 20, msgCount - 20);
            loadedCount = Math.max(loadedCount, 20);
        } else {
            sortOrder = "_id asc";
            loadedCount = msgCount;
        }
        Logger.e("msgcount = " + msgCount);
        AsyncQueryHandler queryHandler = new AsyncQueryHandler(getActivity().getContentResolver()) {

            @Override
            protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
                totalCount = msgCount;

                int start = totalCount - loadedCount;
                chatAdapter.requeryPage(loadedCount, start);
                Logger.e("start = " + start + "end = " + loadedCount);
                msgListView.setSelection(totalCount);
            }

        };
        // Token 0 and a null cookie are enough because this handler runs only one kind of query.
        queryHandler.startQuery(0, null, ChatProvider.CONTENT_URI, MESSAGE_PROJECTION,
                "mjid=? and workgroup_jid = ? ", selectionArgs, sortOrder);
    }

    private void initUi() {

        // Some views are looked up in the activity, not the fragment view, so the host's layout
        // must contain them.
        LinearLayout linearLayout = (LinearLayout) getActivity().findViewById(R.id.M_layout);
        linearLayout.setOnTouchListener(touchListener);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        windowParams = getActivity().getWindow().getAttributes();

        msgListView = (MsgListView) getView().findViewById(R.id.msgListView);
        msgListView.setOnTouchListener(touchListener);
        msgListView.setPullLoadEnable(false);
        msgListView.setPullRefreshEnable(true);
        msgListView.setXListViewListener(this);
        // The adapter starts with no cursor. queryMessages fills it later.
        chatAdapter = new ChatAdapter(getActivity(), null, MESSAGE_PROJECTION, userJid, workgroupJid);
        msgListView.setAdapter(chatAdapter);

        sendButton = (Button) getActivity().findViewById(R.id.send_button);

        // Send starts disabled until text is typed or the chat becomes active.
        sendButton.setEnabled(false);
        emojiButton = (ImageButton) getActivity().findViewById(R.id.emoji_button);
        inputEdit = (EditText) getActivity().findViewById(R.id.chat_input_edit);
        emojiKeyboard = (EmojiKeyboard) getActivity().findViewById(R.id.emoji_keyboard);
        emojiKeyboard.setEventListener(new EmojiKeyboard.EventListener() {
            @Override
            public void onPressDelBtn() {
                int textLength = inputEdit.getText().toString().length();
                if (textLength == 0) {
                    return;
                }
                int emotionStrLength = 5;
                // With fewer than 5 characters, the whole text is cleared. For example, "abc"
                // becomes empty, not "ab".
                if (textLength < emotionStrLength) {
                    inputEdit.getText().delete(0, textLength);
                    return;
                }
                // Otherwise a synthetic DEL key-down is sent to the edit box, so the box's own key
                // handling decides what one delete removes.
                int keyCode = KeyEvent.KEYCODE_DEL;
                KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
                inputEdit.onKeyDown(keyCode, keyEventDown);
            }

            @Override
            public void onEmojiSelected(CharSequence key) {
                // Replaces the selection with the emoji's text form; min and max handle a
                // selection made backwards. The parser then re-renders from 0 up to the insertion
                // point plus the key length.
                if (key != null && !TextUtils.isEmpty(key)) {
                    int start = inputEdit.getSelectionStart();
                    int end = inputEdit.getSelectionEnd();
                    CharSequence textFiled;
                    try {
                        textFiled = EmojiParser.getInstance(getActivity()).replaceEmojiWithText(key);
                        inputEdit.getText().replace(Math.min(start, end), Math.max(start, end), textFiled, 0,
                                textFiled.length());
                        EmojiParser.getInstance(getActivity()).emojiTextOperate(inputEdit, 0,
                                (key.length() + Math.min(start, end)), true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        inputEdit.setOnTouchListener(touchListener);

        inputEdit.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Enter sends only while the box is exactly one line tall. When the box is
                    // taller, Enter falls through to the default handling.
                    if (inputEdit.getHeight() == inputEdit.getLineHeight()) {
                        sendMessage();
                        return true;
                    }
                }
                return false;
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This enables send from text alone, without the chatActive check that
                // setSendEnabled applies.
                if (inputEdit.getText().toString().length() > 0) {
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        emojiButton.setOnClickListener(IM.this);
        sendButton.setOnClickListener(IM.this);

        LinearLayout sLayout = (LinearLayout) getView().findViewById(R.id.status_message_container);

        int states = NetUtil.getNetworkState(getActivity());
        if (states != 0) {
            sLayout.setVisibility(View.GONE);
        } else {
            // No network at setup: show a toast and the status banner.
            TT.show(getActivity(), "网络连接不可用,请稍后重试", 1);

            sLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the logged-in user's row by encrypted account name, or the first stored user when
     * nobody is logged in. If encryption throws, the plain account name is looked up instead.
     * userJid changes only when a non-empty entity is found; otherwise the earlier value stays.
     */
    final void loadUserEntity() {
        IMUserDao dao = new IMUserDao(getActivity());
        this.userEntity = new IMUserDBHelper.IMUserTableEntity();
        if (isUserLoggedIn()) {
            String username = getUserAccount();
            try {
                username = DESUtil.encrypt(username);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(username)) {
                return;
            }
            try {
                userEntity = dao.findUserByName(username);
            } catch (Resources.NotFoundException e2) {
                e2.printStackTrace();
            }
        } else {
            try {
                userEntity = dao.queryFirstUser();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        if (!userEntity.isEmpty()) {
            try {
                userJid = DESUtil.encrypt(userEntity.getJid());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing without a network or with an empty box. Otherwise the text is broadcast to
     * whichever component handles "sendMessage".
     */
    private void sendMessage() {
        String content = null;

        int states = NetUtil.getNetworkState(getActivity());
        if (states == 0) {
            TT.show(getActivity(), "网络连接不可用,请稍后重试", 0);
            return;
        }
        if (inputEdit.getText().length() > 0) {
            Intent sendIntent = new Intent("sendMessage");
            sendIntent.setPackage(getActivity().getPackageName());
            // Pending constructor text goes first with saveData false, then is cleared so it is
            // sent only once.
            if (!TextUtils.isEmpty(pendingContent)) {
                try {
                    // Encoding with the platform default charset and decoding as UTF-8 leaves the
                    // text unchanged when the default is UTF-8, which is the Android default.
                    content = new String(pendingContent
                            .getBytes(), "UTF-8");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                    content = null;
                }
                sendIntent
                        .putExtra("content", content);
                sendIntent.putExtra("saveData", false);
                sendIntent.putExtra("groupid", workgroupJid);
                getActivity().sendBroadcast(sendIntent);
                pendingContent = null;
            }
            String text = inputEdit.getText().toString();
            try {
                content = new String(text.getBytes(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The same intent is reused. These puts overwrite the pending extras, so the second
            // broadcast carries only the typed text, marked to be saved.
            sendIntent.putExtra("content", content);
            sendIntent.putExtra("saveData", true);
            sendIntent.putExtra("groupid", workgroupJid);
            Logger.e("IM:", "group:" + workgroupJid + " id:" + userJid);
            getActivity().sendBroadcast(sendIntent);
        } else {
            return;
        }
        // Clearing the box also fires the text watcher, which disables send too.
        inputEdit.setText("");
        sendButton.setEnabled(false);
    }

    private boolean isUserLoggedIn() {
        return SystemInfo.getInstance(getActivity()).isLogin();
    }

    private String getUserAccount() {
        return SystemInfo.getInstance(getActivity()).getAccount();
    }

    /**
     * Asks, by package-restricted broadcast, for the "im_withjid_req" action; it carries no
     * extras.
     */
    private void requestWithJid() {
        Intent localIntent = new Intent();
        localIntent.setAction("im_withjid_req");
        localIntent.setPackage(getActivity().getPackageName());
        getActivity().sendBroadcast(localIntent);
    }

    private void registerConnectivityReceiver() {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(networkReceiver, localIntentFilter);
    }

    private void registerLoginReceiver() {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("app_login_sig");
        getActivity().registerReceiver(loginReceiver, localIntentFilter);
    }

    private void registerChatCloseReceiver() {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("im_service_chat_close");
        getActivity().registerReceiver(chatCloseReceiver, localIntentFilter);
    }

    /**
     * Has no body. The receivers call it after disabling send.
     */
    final void onConnectionRestored() {
    }

    /**
     * Shows the closed-chat banner, resets the title to the workgroup name and swaps the status
     * icon.
     */
    final void showChatClosed() {
        LinearLayout sLayout = (LinearLayout) getView().findViewById(R.id.status_message_container);
        sLayout.setVisibility(View.VISIBLE);
        final TextView v = (TextView) sLayout.findViewById(R.id.textView_alert);
        v.setText("本次咨询已经结束,客服已经离开.");
        Logger.e("-------------setChatClos getWorkGroupName ----"
                + getWorkgroupName());
        setTitle(getWorkgroupName());
        statusImage.setImageResource(R.drawable.title_bar_logo);
    }

    /**
     * Shows the conflict banner only; the title and icon are left as they are.
     */
    final void showLoginConflict() {
        LinearLayout sLayout = (LinearLayout) getView().findViewById(R.id.status_message_container);
        sLayout.setVisibility(View.VISIBLE);
        final TextView v = (TextView) sLayout.findViewById(R.id.textView_alert);
        v.setText("账号已在其它设备登录,请重登录");
    }

    private void initHandler() {
        handler = new MHandler();
    }

    /**
     * Counts rows for this user and workgroup with a COUNT aggregate. If there is no activity, the
     * NullPointerException from the null activity is caught and loadedCount is returned instead.
     */
    final synchronized int queryMessageCount() {
        ContentResolver contentResolver;
        try {
            contentResolver = getActivity().getContentResolver();
        } catch (NullPointerException e) {
            return loadedCount;
        }
        Cursor cursor = contentResolver.query(
                ChatProvider.CONTENT_URI,
                new String[]{"_id", "COUNT(_id) as count"},
                "mjid = ? and workgroup_jid = ? ",
                new String[]{userJid, workgroupJid}, null);
        cursor.moveToFirst();
        int result = cursor.getInt(cursor
                .getColumnIndex("count"));
        cursor.close();
        return result;
    }

    /**
     * Pull-to-refresh pages in up to 20 older messages. With 50 stored and 20 loaded: 40 loaded,
     * start 10, selection 21, more remain. With 35 stored and 20 loaded: all 35 loaded, start 0,
     * selection 16, marked as the end. The selection lands just past the newly added rows.
     */
    @Override
    public void onRefresh() {
        int pages = queryMessageCount();
        if (pages > loadedCount) {
            int activityStart = 0;
            if ((pages - loadedCount) > 20) { // 还有20条记录以上未查询
                loadedCount = loadedCount + 20;
                activityStart = 21;
                msgListView.setIsAtEndMsg(false);
            } else {
                activityStart = pages - loadedCount + 1;
                loadedCount = pages;
                msgListView.setIsAtEndMsg(true);
            }
            int start = pages - loadedCount;
            msgListView.stopRefresh();
            chatAdapter.requeryPage(loadedCount, start);
            // Transcript mode is turned off so auto-scroll to the bottom does not override
            // setSelection. The timer restores normal mode 100 ms later.
            msgListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
            msgListView.setSelection(activityStart);
            Timer mTimer = new Timer(true);
            mTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    msgListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
                }
            }, 100);
        } else {
            msgListView.setIsAtEndMsg(true);
            msgListView.stopRefresh();
        }
    }

    /**
     * Called with a key event; the back key leaves the chat or the queue. It returns void, so it
     * cannot mark the event as handled.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitChat();
        }
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Grows the page by one for a newly arrived message. For example, totalCount 35 and
     * loadedCount 20 become loadedCount 21 with start 14; then the list scrolls to the last row.
     */
    public void appendMessage() {
        if (chatAdapter != null) {
            loadedCount = loadedCount + 1;
            int start = totalCount - loadedCount;
            chatAdapter.requeryPage(loadedCount, start);
            msgListView.smoothScrollToPosition(chatAdapter.getCount() - 1);

        }
    }

    /**
     * Each time the service reports CONNECTED, the fragment asks again to join the current
     * workgroup's queue.
     */
    @Override
    public void connectionStatusChanged(int connectedState, String reason) {
        if (connectedState == XXService.CONNECTED) {
            joinQueue(workgroupJid);
        }
    }

    /**
     * After a service login, reloads the conversation and requests the JID by broadcast.
     */
    @Override
    public void im_login_success(String account, String password) {
        Logger.e("IM Login Successful!");
        refreshChat();
        requestWithJid();
    }

    @Override
    public void im_with_jid(String service) {
    }

    @Override
    public void im_work_group_jid_list(List<String> list) {
    }

    /**
     * resolver must be set here, because the first onResume registers the chat observer on it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.e("^on Activity Create");
        super.onActivityCreated(savedInstanceState);
        resolver = getActivity().getContentResolver();
        Logger.e("$on Activity Create");
    }

    @Override
    public void onAttach(Activity activity) {
        Logger.e("^on Attach");
        super.onAttach(activity);

        Logger.e("$on Attach");
    }

    /**
     * The emoji button toggles between the emoji panel and the soft keyboard and swaps its icon to
     * match.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.emoji_button:
                if (!emojiShown) {
                    inputManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                    emojiShown = true;
                    // Jumps to the last message so it stays in view while the panel opens.
                    msgListView.setSelection(msgListView.getCount() - 1);
                    emojiButton.setImageResource(R.drawable.guake_icon_keyboard);
                    Timer mTimer = new Timer(true);
                    mTimer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            // the timer's thread may not touch views: the panel is shown on the main thread
                            emojiKeyboard.post(new Runnable() {
                                public void run() {
                            emojiKeyboard.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }, 50);
                } else {
                    emojiKeyboard.setVisibility(View.GONE);
                    inputManager.showSoftInput(inputEdit, 0);
                    emojiButton.setImageResource(R.drawable.guake_icon_emotions_bt);
                    emojiShown = false;
                }
                break;
            // No break follows, so control falls into default, which does nothing.
            case R.id.send_button:
                sendMessage();

            default:
                break;
        }
    }

    /**
     * Order matters: the service binding and receivers come first, then the user JID, and only
     * then the queue join. Without a network, no queue join is sent and chatState stays 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindChatService();
        Logger.e("^on oncreate ");
        registerReceivers();
        loadUserEntity();
        initHandler();
        if (NetUtil.getNetworkState(getActivity()) != 0) {
            setChatState(STATE_QUEUE);
            joinQueue(workgroupJid);
        }
        Logger.e("$on oncreate ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.e("^on Create view");
        Logger.e("$on Create view");
        return inflater.inflate(R.layout.main, container, false);
    }

    /**
     * Receivers and the observer are removed before the service is released. Unbinding comes last,
     * after super.onDestroy.
     */
    @Override
    public void onDestroy() {
        Logger.e("^on destroy ");

        unregisterReceivers();
        if (service != null) {
            service.cleanNotification();
            service.unRegisterConnectionStatusCallback();
        }
        Logger.e("$on destroy ");
        super.onDestroy();
        unbindChatService();
    }

    @Override
    public void onDestroyView() {
        Logger.e("^on destroyView ");
        super.onDestroyView();
        Logger.e("$on destroyView ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Marks incoming messages read when the screen leaves the foreground, but only once a user JID
     * exists.
     */
    @Override
    public void onPause() {
        Logger.e("^on pause");
        super.onPause();
        resumed = false;

        if (!TextUtils.isEmpty(userJid)) {
            ContentResolver contentResolver = getActivity().getContentResolver();
            ContentValues values = new ContentValues();
            values.put("read", 1);
            // The selection has no user or workgroup filter, so every incoming unread row in the
            // provider is marked read.
            String selection = "from_me=? and read=?";
            String[] selectionArgs = new String[]{String.valueOf(0),
                    String.valueOf(0)};
            contentResolver.update(ChatProvider.CONTENT_URI, values, selection,
                    selectionArgs);
            MobclickAgent.onPageEnd("IM聊天界面");
            Logger.e("$on pause");
        }
    }

    @Override
    public void onResume() {
        Logger.e("^on resume");
        super.onResume();

        int states = NetUtil.getNetworkState(getActivity());
        if (states != 0) {

        }

        // Runs once per instance. The observer, views, adapter and first load are set up here, not
        // on every resume. initUi must run before refreshChat because the query callback uses the
        // adapter and list.
        if (initialized == false) {
            initialized = true;
            resolver.registerContentObserver(ChatProvider.CONTENT_URI, true,
                    chatObserver);
            initUi();
            initViews();
            refreshChat();
        }
        resumed = true;
        MobclickAgent.onPageStart("IM聊天界面");
        Logger.e("$on resume");
    }

    @Override
    public void onStart() {
        Logger.e("^on start");
        super.onStart();
        Logger.e("$on start");
    }

    @Override
    public void onStop() {
        Logger.e("^on Stop");
        super.onStop();
        Logger.e("$on Stop");
    }

    /**
     * Any change under the chat URI, including descendant URIs, reloads the user and the message
     * page.
     */
    private class ChatObserver extends ContentObserver {
        public ChatObserver() {
            // The Handler binds to the thread that builds the fragment, so onChange is delivered
            // on that thread.
            super(new Handler());
        }

        public void onChange(boolean selfChange) {
            refreshChat();
        }
    }

    /**
     * Every message falls to the default branch and is ignored.
     */
    @SuppressLint("HandlerLeak")
    private static class MHandler extends Handler {
        private MHandler() {
        }

        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    }

}
