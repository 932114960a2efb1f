/*
 * Runs a one-to-one chat screen. It reads the contact from the launching intent, loads stored
 * messages for the conversation key into a RecyclerView, and sends text, voice, photo, image and
 * file messages. Each send stores a ChatMessage through MessageDao, inserts or updates the
 * conversation's MessageRecord through ChatDbManager, and then broadcasts the send time. The
 * activity's own MessageReceiver catches that broadcast and appends the newer rows from storage.
 * The messages list is the adapter's data, so changes to it are followed by a notify or by
 * refreshAndScroll. Input panels are toggled by visibility, and a draft is saved on destroy and
 * restored in init.
 */
package com.hr.deanoffice.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.ChatAdapter;
import com.hr.deanoffice.ui.chat.fragment.HIMChatEmojiFragment;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.ImageCompressor;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.utils.EmojiUtils;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.MessageDao;
import com.hr.deanoffice.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

/**
 * Implements SensorEventListener so that proximity readings can be passed to ChatHelper together
 * with the AudioManager. The listener is registered only between onResume and onPause.
 */
public class ChatActivity extends BaseActivity implements SensorEventListener {
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.message_back_iv)
    ImageView messageBackIv;
    @BindView(R.id.message_toolbar_call_iv)
    ImageView messageToolbarCallIv;
    @BindView(R.id.message_toolbar_o2o_conv_iv)
    ImageView messageToolbarO2oConvIv;
    @BindView(R.id.message_toolbar_group_conv_iv)
    ImageView messageToolbarGroupConvIv;
    @BindView(R.id.bt_rl)
    RelativeLayout btRl;
    @BindView(R.id.message_rv)
    public RecyclerView messageRv;
    @BindView(R.id.btn_rl)
    RelativeLayout btnRl;
    @BindView(R.id.btn_fl)
    FrameLayout btnFl;
    @BindView(R.id.btn_voice_press_iv)
    ImageView btnVoicePressIv;
    @BindView(R.id.btn_message_ll)
    LinearLayout btnMessageLl;
    @BindView(R.id.btn_voice_ll)
    LinearLayout btnVoiceLl;
    @BindView(R.id.btn_edit_ll)
    LinearLayout btnEditLl;
    @BindView(R.id.btn_pressed_et)
    protected EditText btnPressedEt;
    @BindView(R.id.btn_pressed_iv)
    ImageView btnPressedIv;
    @BindView(R.id.btn_add_press_iv)
    ImageView btnAddPressIv;
    @BindView(R.id.recording_container)
    RelativeLayout recordingContainer;
    @BindView(R.id.mic_image)
    ImageView micImage;
    @BindView(R.id.mic_downtime_img)
    ImageView micDowntimeImg;
    @BindView(R.id.recording_container_downtime)
    RelativeLayout recordingContainerDowntime;
    @BindView(R.id.recording_hint_tv)
    TextView recordingHintTv;
    @BindView(R.id.recording_container_speak)
    RelativeLayout recordingContainerSpeak;
    @BindView(R.id.chat_press_ll)
    LinearLayout chatPressLl;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.image_face)
    ImageView image_face;
    @BindView(R.id.chat_bottom_more)
    LinearLayout chatBottomMore;
    @BindView(R.id.chat_delete)
    TextView chat_delete;
    @BindView(R.id.chat_forward)
    TextView chat_forward;
    @BindView(R.id.message_select)
    TextView message_select;
    @BindView(R.id.chat_face_container)
    FrameLayout chat_face_container;
    private AudioManager audioManager;
    private SensorManager sensorManager;
    private Sensor proximitySensor;
    /**
     * Latest proximity reading, replaced on every sensor event and passed straight to ChatHelper.
     */
    private float sensorValue;
    public List<ChatMessage> messages = new ArrayList<>();
    /**
     * Static, so each new ChatActivity replaces it in initMessageList, and it stays reachable from
     * the class after this activity is gone.
     */
    public static ChatAdapter chatAdapter;
    private String toDisplayName;
   public String toUsername;
    private String rosterPhoto;
    /**
     * Holds the current user's id, the same value as currentUser. The conversation key and the
     * MessageRecord lookups are built from it.
     */
    public String sessionId;
    @BindView(R.id.swip)
    SwipeRefreshLayout mSwip;
    private LinearLayoutManager layoutManager;
    /**
     * Set on record press-down. handleRecordTouch subtracts it from the release time to tell a
     * too-short press from a real recording.
     */
    private long pressStartTime;
    private MessageReceiver messageReceiver;
    private AnimationDrawable micAnimation;
    /**
     * When false, onStop skips the "onstop" broadcast. The takePhoto callback clears it, and
     * request 257 in onActivityResult or onDestroy sets it back.
     */
    private boolean sendStopBroadcast = true;
    private String currentUser;
    private String recordedFilePath; // 拍照文件路径
    /**
     * Built in init as the target username followed by the user id. The latest, older and after
     * queries all use it.
     */
    private String conversationKey = null;
    /**
     * Stays true until the keyboard is detected as open. The layout listener uses it so the list
     * scrolls only once per opening, and sets it back to true when the keyboard closes.
     */
    private boolean keyboardVisible = true;
    private HIMChatEmojiFragment emojiFragment;

    /**
     * Drives hold-to-talk on chatPressLl. A press starts recording, dragging above the view's top
     * edge switches the hint to release-to-cancel, and release or cancel hands off to
     * handleRecordTouch. Returning true for the down event keeps the gesture's later events coming
     * to this listener.
     */
    private class RecordTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(final View v, MotionEvent event) {
            PermissionHelper permissionHelper = PermissionHelper.getInstance();
            final ChatHelper chatHelper = ChatHelper.getInstance();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The permission callback does nothing; the check below decides instead. On a
                    // press without permission the request is shown and no recording starts, so
                    // the user must press again after granting.
                    permissionHelper.requestPermission(new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean allow) {
                        }
                    }, ChatActivity.this);

                    if (!permissionHelper.hasPermissions(ChatActivity.this)) {
                        break;
                    }
                    // Any playing voice message is stopped before a new recording begins. The
                    // start time is stored for the length check on release.
                    ChatHelper.getInstance().stopPlayback();
                    pressStartTime = System.currentTimeMillis();
                    try {
                        v.setPressed(true);
                        micImage.setImageResource(R.drawable.mic_animation);
                        micAnimation = (AnimationDrawable) micImage.getDrawable();
                        micAnimation.start();
                        chatHelper.startRecording();
                        recordingContainer.setVisibility(View.VISIBLE);
                        recordingHintTv.setText(getString(R.string.move_up_to_cancel));
                        recordingHintTv.setBackgroundColor(Color.TRANSPARENT);
                    } catch (Exception e) {
                        // If the animation or the recorder fails to start, the button and overlay
                        // are reset and any partial recording is cancelled.
                        v.setPressed(false);
                        chatHelper.cancelRecording();
                        recordingContainer.setVisibility(View.INVISIBLE);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!permissionHelper.hasPermissions(ChatActivity.this)) {
                        break;
                    }
                    // The y value is relative to the pressed view, so a negative value means the
                    // finger has slid above it. The hint text and its background flip on each
                    // move.
                    if (event.getY() < 0) {
                        recordingHintTv.setText(getString(R.string.release_to_cancel));
                        recordingHintTv.setBackgroundResource(R.drawable.recording_text_hint_bg);
                    } else {
                        recordingHintTv.setText(getString(R.string.move_up_to_cancel));
                        recordingHintTv.setBackgroundColor(Color.TRANSPARENT);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    handleRecordTouch(v, event, permissionHelper, chatHelper);
                    break;
                // Cancel is handled like a release, but returning false reports the event as not
                // consumed.
                case MotionEvent.ACTION_CANCEL:
                    handleRecordTouch(v, event, permissionHelper, chatHelper);
                    return false;
                // Any other action clears the pressed state and hides both recording overlays.
                default:
                    v.setPressed(false);
                    recordingContainer.setVisibility(View.GONE);
                    recordingContainerSpeak.setVisibility(View.GONE);
                    break;
            }
            return true;
        }
    }

    /**
     * Listens for the two actions registered in registerMessageReceiver. The text-message action
     * carries a send time in the long extra "type". A non-zero time pulls in rows newer than it,
     * while 0, as sent by clearMessages and saveDraft, is ignored here. The refresh action empties
     * the list and reloads the latest page.
     */
    class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }

            switch (action) {
                case "com.android.hr.textmessage":
                    long messageTime = intent.getLongExtra("type", 0L);
                    if (messageTime != 0L) {
                        loadMessagesAfter(messageTime);
                    }
                    break;
                case "com.hr.deanoffice.refresh.chat.notice": // 刷新聊天窗口
                    // 刷新聊天窗口
                    messages.clear();
                    // Runs here on the main thread. The query runs at once, and the append and
                    // redraw are posted to the main looper.
                    loadLatestMessages(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Order matters here. The conversation key must be built before any query, and the adapter
     * must exist before the posted refresh from loadMessages calls notifyDataSetChanged.
     */
    @Override
    protected void init() {
        // Without a "toUser" extra the name fields stay null, and the key below becomes the text
        // "null" followed by the user id.
        Child chatTarget = (Child) getIntent().getSerializableExtra("toUser");
        if (chatTarget != null) {
            toDisplayName  = chatTarget.getName();
            toUsername   = chatTarget.getUsername();
            rosterPhoto   = chatTarget.getRosterPhoto();
            toolbarTitleTv.setText(toDisplayName);
        }
        sessionId = UserUtils.getUserId();
        currentUser = UserUtils.getUserId();
        // The key is the target username followed by the user's id. The send methods build the
        // same value for each message, so the two must stay in step or loaded queries will not
        // find sent messages.
        conversationKey = toUsername +sessionId;
        initMessageList();
        showEmojiFragment();
        registerMessageReceiver();
        loadMessages();
        initSensors();
        restoreDraft();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initMessageList() {
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        messageRv.setLayoutManager(layoutManager);
        chatAdapter = new ChatAdapter(this, messages, rosterPhoto,toUsername);
        messageRv.setAdapter(chatAdapter);
        // Touching the list closes the more-actions bar, the emoji panel and the keyboard.
        // Returning false lets the list still scroll.
        messageRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                btnMessageLl.setVisibility(View.GONE);
                chat_face_container.setVisibility(View.GONE);
                hideKeyboard();
                return false;
            }
        });
        mSwip.setColorSchemeResources(R.color.chart_title);//设置刷新的颜色
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once because loadOlderMessages reads the older page
                // synchronously.
                mSwip.setRefreshing(false);
                loadOlderMessages();
            }
        });
        chatPressLl.setOnTouchListener(new RecordTouchListener());
        btnPressedEt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                btnPressedEt.getWindowVisibleDisplayFrame(r);
                int screenHeight = btnPressedEt.getRootView().getHeight();
                // Keyboard height is the root view height minus the bottom of the visible frame.
                // For example, a 2000 px root with a visible bottom of 1200 gives 800, which is
                // above the 200 threshold, so the keyboard counts as open.
                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > 200) {
                    if (btnMessageLl.getVisibility() == View.VISIBLE) {
                        btnMessageLl.setVisibility(View.GONE);
                    }
                    // Scrolls to the last message only on the first layout pass after the keyboard
                    // opens.
                    if (keyboardVisible) {
                        refreshAndScroll(2);
                        keyboardVisible = false;
                    }
                } else {
                    keyboardVisible = true;
                }
            }
        });
        // The field is made non-focusable just below, so it takes no focus until touched. The
        // first touch makes it focusable, and returning false lets the touch still place the
        // cursor.
        btnPressedEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!ChatActivity.this.isDestroyed()) {
                    btnPressedEt.setFocusable(true);
                    btnPressedEt.setFocusableInTouchMode(true);
                    btnPressedEt.requestFocus();
                }
                return false;
            }
        });
        btnPressedEt.setFocusable(false);
    }

    /**
     * Adds the emoji fragment into chat_face_container. From then on the container's visibility,
     * not the fragment, decides whether the panel shows.
     */
    private void showEmojiFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                emojiFragment = new HIMChatEmojiFragment();
                transaction.add(R.id.chat_face_container, emojiFragment).commit();
            }
        }
    }

    /**
     * Pulls the page before the oldest loaded message, which is at index 0, and prepends it.
     * Scrolling to olderMessages.size() keeps the previous top in view: with 20 loaded and 15
     * older added, the list holds 35 and position 15 is the old top. The redraw is skipped while
     * the list scrolls or lays out. An empty list falls back to loadLatestMessages(true).
     * Exceptions are swallowed, so a failed query leaves the list unchanged.
     */
    private void loadOlderMessages() {
        try {
            if ( messages != null && messages.size() > 0 ) {
                List<ChatMessage> olderMessages = MessageDao.getInstance().queryBefore( conversationKey, messages.get(0).getSendTime(), true);
                if (olderMessages != null && olderMessages.size() != 0) {
                    if (olderMessages.size() > 0) {
                        messages.addAll(0, olderMessages);
                        if ( messageRv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !messageRv.isComputingLayout()) {
                            chatAdapter.notifyDataSetChanged();
                            if ( messages != null && messages.size() > 0 ) {
                                messageRv.scrollToPosition(olderMessages.size());
                            }
                        }
                    }
                } else {
                    ToastUtils.show(getString(R.string.no_more_messages));
                }
            } else {
                loadLatestMessages(true);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Called from a background thread by loadMessages and from the main thread elsewhere. The
     * query runs on the caller's thread, while the append and redraw are posted to the main
     * looper. With no rows and showToast true, it toasts and returns. With no rows and showToast
     * false, it still posts a redraw.
     */
    private void loadLatestMessages(boolean showToast) {
        try {
            List<ChatMessage> latestMessages = MessageDao.getInstance().queryLatest(conversationKey);
            if (latestMessages == null || latestMessages.size() == 0) {
                if (showToast) {
                    ToastUtils.show(getString(R.string.no_more_messages));
                    return;
                }
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (latestMessages != null && latestMessages.size() > 0) {
                        messages.addAll(latestMessages);
                    }
                    refreshAndScroll(1);
                }
            });
        } catch (Exception ignored) {}
    }


    /**
     * Appends the rows stored after timestamp and redraws. If nothing is loaded yet, it does a
     * full latest-page load instead, so a broadcast into an empty screen still fills it.
     */
    private void loadMessagesAfter(long timestamp) {
        try {
            if ( messages != null && messages.size() > 0 ) {
                int currentMessageCount = messages.size();
                List<ChatMessage> newMessages = MessageDao.getInstance().queryAfter( conversationKey, timestamp);

                if (newMessages != null && newMessages.size() > 0) {
                    messages.addAll(newMessages);
                    refreshAndScroll(1);
                }
            } else {
                loadLatestMessages(false);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Empties the list on the UI thread, then runs the first query on a new single-thread
     * executor. loadLatestMessages posts the result back.
     */
    private void loadMessages() {
        messages.clear();
        Executors.newSingleThreadExecutor().execute(() -> loadLatestMessages(false));
    }

    /**
     * Stores an outgoing media message, then mirrors it into the conversation's MessageRecord.
     * messageType picks the stored type: 126 gives "msg_type_img", 127 gives "msg_type_video", and
     * 128 gives "msg_type_file", with extension kept as file info. Any other value leaves the type
     * and the record summary unset. A null or empty filePath is not stored.
     */
    private void sendMediaMessage(String filePath, int messageType, String fileName, String extension) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setReceived(false);
        chatMessage.setToUser(toUsername);
        if (filePath != null && !filePath.equals("")) {
            chatMessage.setFilePath(filePath);
        }
        chatMessage.setMedia(true);
        if (messageType == 127) {
            chatMessage.setMsgType( "msg_type_video" );
            if (fileName != null)
                chatMessage.setFileName(fileName);
        } else if (messageType == 126) {
            chatMessage.setMsgType( "msg_type_img" );
            if (fileName != null)
                chatMessage.setFileName(fileName);
        } else if (messageType == 128) {
            chatMessage.setMsgType( "msg_type_file" );
            if (fileName != null)
                chatMessage.setFileName(fileName);
            if (extension != null)
                chatMessage.setFileInfo(extension);
        }
        chatMessage.setConversationKey(sessionId);
        chatMessage.setToUser(toUsername);
        chatMessage.setSendTime(System.currentTimeMillis());
        chatMessage.setFromUser(currentUser);
        // This overrides the key set above and equals conversationKey from init, so the receiver's
        // queryAfter can find the row.
        chatMessage.setConversationKey(toUsername+sessionId);
        chatMessage.setFromName(UserUtils.getUserName());
        chatMessage.setDisplayName(toDisplayName);
        // The message is stored with send status "2" and a fresh random UUID as its id;
        // sendTextMessage uses the same values.
        chatMessage.setSendStatus("2");
        chatMessage.setMsgId(java.util.UUID.randomUUID().toString());
        MessageDao.getInstance().insert( chatMessage );

        // Looks up this contact's record for the current user. An existing record has its time,
        // summary and unread count refreshed; otherwise a new record with its own UUID is
        // inserted. The same block appears in sendTextMessage and saveDraft, so field changes
        // belong in all three.
        MessageRecord existingRecord = ChatDbManager.getInstance().findRecord(toUsername, "mag_type_text_message", sessionId);
        if (existingRecord != null) {
            existingRecord.setTargetId(toUsername);
            existingRecord.setTime(System.currentTimeMillis());
            existingRecord.setMsgType("mag_type_text_message");
            existingRecord.setRead(true);
            if (messageType == 127) {
                existingRecord.setContent("[语音]");
            } else if (messageType == 126) {
                existingRecord.setContent("[图片]");
            } else if (messageType == 128) {
                existingRecord.setContent("[文件]");
            }

            existingRecord.setName(toDisplayName);
            existingRecord.setTitle(toDisplayName);
            existingRecord.setSessionId(sessionId);
            existingRecord.setAvatar(rosterPhoto);
            existingRecord.setUnread("0");
            ChatDbManager.getInstance().update(existingRecord);
        } else {
            MessageRecord messageRecord = new MessageRecord();
            messageRecord.setTargetId(toUsername);
            messageRecord.setTime(System.currentTimeMillis());
            messageRecord.setMsgType("mag_type_text_message");
            messageRecord.setRead(true);
            if (messageType == 127) {
                messageRecord.setContent("[语音]");
            } else if (messageType == 126) {
                messageRecord.setContent("[图片]");
            } else if (messageType == 128) {
                messageRecord.setContent("[文件]");
            }
            messageRecord.setName(toDisplayName);
            messageRecord.setTitle(toDisplayName);
            messageRecord.setSessionId(sessionId);
            messageRecord.setAvatar(rosterPhoto);
            messageRecord.setUnread("0");
            messageRecord.setRecordId(java.util.UUID.randomUUID().toString());
            ChatDbManager.getInstance().insert(messageRecord);
        }
        // The broadcast time equals the stored send time, so this activity's receiver loads the
        // new row through loadMessagesAfter.
        broadcastMessageUpdate(chatMessage.getSendTime());
    }


    /**
     * Trims the input and refuses blank text with a toast; for example, three spaces are rejected.
     * Both the stored message and the record summary use the trimmed text.
     */
    private void sendTextMessage() {
        String text = btnPressedEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("输入不能为空");
            return;
        }
        // The send time is read here and again below; the later value is the one stored and
        // broadcast.
        ChatMessage chatMessage = new ChatMessage(sessionId, toUsername, System.currentTimeMillis(),text, toUsername,false);
        chatMessage.setMedia(false);
        chatMessage.setFromUser(currentUser);
        chatMessage.setConversationKey(toUsername+sessionId);
        chatMessage.setFromName(UserUtils.getUserName());
        chatMessage.setDisplayName(toDisplayName);
        chatMessage.setSendStatus("2");
        chatMessage.setMsgType("msg_type_text");
        chatMessage.setSendTime(System.currentTimeMillis());
        chatMessage.setMsgId(java.util.UUID.randomUUID().toString());
        MessageDao.getInstance().insert( chatMessage );

        MessageRecord existingRecord = ChatDbManager.getInstance().findRecord(toUsername, "mag_type_text_message", sessionId);
        if (existingRecord != null) {
            existingRecord.setTargetId(toUsername);
            existingRecord.setTime(System.currentTimeMillis());
            existingRecord.setMsgType("mag_type_text_message");
            existingRecord.setRead(true);
            existingRecord.setContent(text);
            existingRecord.setName(toDisplayName);
            existingRecord.setTitle(toDisplayName);
            existingRecord.setSessionId(sessionId);
            existingRecord.setAvatar(rosterPhoto);
            existingRecord.setUnread("0");
            ChatDbManager.getInstance().update(existingRecord);
        } else {
            MessageRecord messageRecord = new MessageRecord();
            messageRecord.setTargetId(toUsername);
            messageRecord.setTime(System.currentTimeMillis());
            messageRecord.setMsgType("mag_type_text_message");
            messageRecord.setRead(true);
            messageRecord.setContent(text);
            messageRecord.setName(toDisplayName);
            messageRecord.setTitle(toDisplayName);
            messageRecord.setSessionId(sessionId);
            messageRecord.setAvatar(rosterPhoto);
            messageRecord.setUnread("0");
            messageRecord.setRecordId(java.util.UUID.randomUUID().toString());
            ChatDbManager.getInstance().insert(messageRecord);
        }
        broadcastMessageUpdate(chatMessage.getSendTime());
    }


    /**
     * Registered in init and unregistered in onDestroy, so the pair stays balanced over the
     * activity's life.
     */
    private void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.hr.textmessage");
        filter.addAction("com.hr.deanoffice.refresh.chat.notice");
        registerReceiver(messageReceiver, filter);
    }



    /**
     * Ignores any result that is not OK. Request 257 uses the path that the takePhoto callback
     * saved in recordedFilePath, compresses it and sends it as an image. Requests 258 and 259 hand
     * the returned intent to ChatHelper, which reports a path back for an image or a file message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 257:
                sendStopBroadcast = true;
                if (!TextUtils.isEmpty(recordedFilePath) && new File(recordedFilePath).exists()) {
                    // The file name sent is the part after the last slash, so "/a/b/c.jpg" gives
                    // "c.jpg". If compression returns an empty path, nothing is sent.
                    final String compressedPath = ImageCompressor.compress(recordedFilePath, 2);
                    if (!TextUtils.isEmpty(compressedPath)) {
                        sendMediaMessage(compressedPath, 126,
                                compressedPath.substring(compressedPath.lastIndexOf("/") + 1), null);
                    }
                }
                break;
            case 258:
                ChatHelper.getInstance().handleImageResult(context, data, new ResultCallback<String>() {
                    @Override
                    public void onResult(String videoPath) {
                        String fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
                        sendMediaMessage(videoPath, 126, fileName, null);
                    }
                });
                break;
            case 259:
                ChatHelper.getInstance().handleFileResult(context, data, new ResultCallback<String>() {
                    @Override
                    public void onResult(String filePath) {
                        try {
                            File file = new File(filePath);
                            // A missing file is skipped silently. The size text from ChatHelper is
                            // passed as the extension argument, so it is stored as the message's
                            // file info.
                            if (file.exists()) {
                                String absolutePath = file.getAbsolutePath();
                                String fileName = file.getName();
                                String fileSizeInfo = ChatHelper.getInstance().getFileSize(absolutePath);
                                sendMediaMessage(absolutePath, 128, fileName, fileSizeInfo);
                            }
                        } catch (Exception ignored) {}
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * One handler serves every toolbar, input and panel button. Each branch sets by hand the
     * visibility of the bars it conflicts with, so a new panel needs hiding in the branches here.
     */
    @OnClick({R.id.message_back_iv, R.id.message_toolbar_call_iv, R.id.message_toolbar_o2o_conv_iv,
            R.id.message_toolbar_group_conv_iv, R.id.btn_pressed_iv, R.id.btn_voice_press_iv,
            R.id.btn_pressed_et, R.id.btn_add_press_iv, R.id.btn_phone, R.id.btn_file, R.id.btn_image, R.id.btn_video, R.id.btn_send, R.id.image_face
    , R.id.chat_forward, R.id.chat_delete, R.id.message_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                sendAndClearInput();
                break;
            // Switches from voice to text input. If text is already present, the send button
            // replaces the add button, just as onTextChange would do.
            case R.id.btn_pressed_iv:
                btnVoiceLl.setVisibility(View.GONE);
                chat_face_container.setVisibility(View.GONE);
                btnEditLl.setVisibility(View.VISIBLE);
                showKeyboard();
                if (!(btnPressedEt.getText().toString().trim().length() <= 0)) {
                    btnAddPressIv.setVisibility(View.GONE);
                    btnSend.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_voice_press_iv:
                btnVoiceLl.setVisibility(View.VISIBLE);
                btnEditLl.setVisibility(View.GONE);
                chat_face_container.setVisibility(View.GONE);
                btnMessageLl.setVisibility(View.GONE);
                btnAddPressIv.setVisibility(View.VISIBLE);
                btnSend.setVisibility(View.GONE);
                hideKeyboard();
                break;
            case R.id.btn_pressed_et:
                chat_face_container.setVisibility(View.GONE);
                btnMessageLl.setVisibility(View.GONE);
                break;
            // If the emoji panel is showing, it closes and the keyboard opens. Otherwise the
            // keyboard is hidden first, and the panel appears on the UI thread after a 200 ms
            // sleep on a new background thread.
            case R.id.image_face:
                btnMessageLl.setVisibility(View.GONE);
                btnVoiceLl.setVisibility(View.GONE);
                btnEditLl.setVisibility(View.VISIBLE);
                if (chat_face_container.getVisibility() != View.GONE) {
                    chat_face_container.setVisibility(View.GONE);
                    showKeyboard();
                    refreshAndScroll(2);
                } else {
                    KeyboardHelper.getInstance().hideKeyboard(context, btnPressedEt);
                    Executors.newSingleThreadExecutor().execute(() -> {
                        try {
                            Thread.sleep(200);
                            runOnUiThread(() -> {
                                            chat_face_container.setVisibility(View.VISIBLE);
                                            refreshAndScroll(2);
                                        });
                        } catch (Exception e) {
                                e.printStackTrace();
                        }
                    });
                }
                break;
            case R.id.btn_file:
                ChatHelper.getInstance().selectFile(context);
                break;
            case R.id.btn_image:
                // The callback stores the photo path and turns off the onstop broadcast until
                // request 257 comes back.
                ChatHelper.getInstance().takePhoto(context, new ResultCallback<String>() {
                    @Override
                    public void onResult(String filePath) {
                        sendStopBroadcast = false;
                        recordedFilePath = filePath;
                    }
                });
                break;
            case R.id.btn_video:
                ChatHelper.getInstance().selectImages(context, 9);
                break;
            // Works like the emoji branch but for the more-actions bar. The keyboard is hidden and
            // the bar appears 200 ms later, or the bar closes and the keyboard opens.
            case R.id.btn_add_press_iv:
                btnVoiceLl.setVisibility(View.GONE);
                btnEditLl.setVisibility(View.VISIBLE);
                chat_face_container.setVisibility(View.GONE);
                if (btnMessageLl.getVisibility() != View.GONE) {
                    btnMessageLl.setVisibility(View.GONE);
                    showKeyboard();
                    refreshAndScroll(2);
                } else {
                    KeyboardHelper.getInstance().hideKeyboard(context, btnPressedEt);
                    Executors.newSingleThreadExecutor().execute(() -> {
                        //子线程
                        try {
                            Thread.sleep(200);
                            runOnUiThread(() -> {
                                            //操作ui
                                btnMessageLl.setVisibility(View.VISIBLE);
                                            refreshAndScroll(2);
                                        });
                        } catch (Exception e) {
                                e.printStackTrace();
                        }
                    });
                }
                break;
            case R.id.message_back_iv:
                finish();
                break;
            case R.id.message_toolbar_o2o_conv_iv:
                Intent intent = new Intent(this, EmployeeActivity.class);
                intent.putExtra("UserId", toUsername);
                intent.putExtra("isEmp", "is");
                startActivity(intent);
                break;
            // Each batch button leaves select mode first, then passes its action code to the
            // adapter: 2 for delete, 1 for forward and 3 for select.
            case R.id.chat_delete:
                hideSelectMode();
                chatAdapter.onBatchAction(2);
                break;
            case R.id.chat_forward:
                hideSelectMode();
                chatAdapter.onBatchAction(1);
                break;
            case R.id.message_select:
                hideSelectMode();
                chatAdapter.onBatchAction(3);
                break;
            default:
                break;
        }
    }

    /**
     * The receiver is unregistered before saveDraft runs, so the draft broadcast does not reach
     * this activity's own receiver.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(messageReceiver);
        ChatHelper.getInstance().setForeground( false );
        ChatHelper.getInstance().stopPlayback();
        sendStopBroadcast = true;
        saveDraft();
        super.onDestroy();
    }

    /**
     * Proximity updates stop while the activity is paused, and ChatHelper's foreground flag is
     * cleared at the same time.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ChatHelper.getInstance().setForeground( false );
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Registers for proximity updates again and marks the chat as in the foreground in ChatHelper.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ChatHelper.getInstance().setForeground(true);
        if (sensorManager != null) {
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Broadcasts "onstart" every time the activity becomes visible, with no condition.
     */
    @Override
    protected void onStart() {
        super.onStart();
        sendBroadcast(new Intent("onstart"));
    }

    /**
     * Sends "onstop" unless a photo capture has turned sendStopBroadcast off. Voice playback is
     * stopped in both cases.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (sendStopBroadcast) {
            sendBroadcast(new Intent("onstop"));
        }
        ChatHelper.getInstance().stopPlayback();
    }

    /**
     * For a proximity sensor, values[0] is the distance reading. ChatHelper receives it together
     * with the sensor and the AudioManager.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        sensorValue = event.values[0];
        ChatHelper.getInstance().onProximityChanged(sensorValue, proximitySensor, audioManager);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Shows the send button only for non-blank text; "hi" shows send, and "  " shows the add
     * button. Any edit also closes the more-actions bar.
     */
    @OnTextChanged(value = R.id.btn_pressed_et, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChange(CharSequence editable) {
        String inputText = editable.toString().trim();
        btnMessageLl.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(inputText)) {
            btnAddPressIv.setVisibility(View.GONE);
            btnSend.setVisibility(View.VISIBLE);
        } else {
            btnAddPressIv.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.GONE);
        }
    }

    /**
     * Empties only the in-memory list and redraws; stored messages are untouched. It then
     * broadcasts 0, which this activity's receiver ignores, and marks the contact's record read if
     * it was unread.
     */
    public void clearMessages() {
        messages.clear();
        chatAdapter.notifyDataSetChanged();
        broadcastMessageUpdate(0);
        MessageRecord messageRecord = ChatDbManager.getInstance().queryByUser(toUsername, "mag_type_text_message");
        if (messageRecord != null) {
            if (messageRecord.isRead()) {
                return;
            }
            messageRecord.setRead(true);
            ChatDbManager.getInstance().update(messageRecord);
        }
    }


    /**
     * Opens or closes the more-actions bar, hiding the keyboard when the bar opens and showing it
     * when the bar closes. It then scrolls to the bottom without a data refresh.
     */
    public void toggleMore(View view) {
        if (btnMessageLl.getVisibility() == View.GONE) {
            btnMessageLl.setVisibility(View.VISIBLE);
            hideKeyboard();
        } else {
            btnMessageLl.setVisibility(View.GONE);
            showKeyboard();
        }
        refreshAndScroll(2);
    }




    /**
     * The field is cleared even when sendTextMessage rejected blank input.
     */
    private void sendAndClearInput() {
        sendTextMessage();
        btnPressedEt.setText("");
    }

    /**
     * The time travels in the long extra named "type", which MessageReceiver reads; it skips a
     * value of 0.
     */
    private void broadcastMessageUpdate(long latestTime) {
        sendBroadcast(new Intent("com.android.hr.textmessage").putExtra("type", latestTime));
    }

    private void showKeyboard() {
        KeyboardHelper.getInstance().showKeyboard(context,btnPressedEt);
    }

    private void hideKeyboard() {
        KeyboardHelper.getInstance().hideKeyboard(context,btnPressedEt);
    }

    /**
     * A scrollTarget of 1 notifies the adapter and then scrolls; any other value, such as the 2
     * used after panel changes, only scrolls. The scroll is skipped while the list is moving or
     * laying out. It targets the last index, so 35 messages scroll to position 34. Nothing happens
     * once the activity is finishing.
     */
    public void refreshAndScroll(int scrollTarget) {
        if (context == null || context.isFinishing()) {
            return;
        }
        if (scrollTarget == 1) {
            chatAdapter.notifyDataSetChanged();
        }

        if (messageRv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        if (messageRv.isComputingLayout()) {
            return;
        }
        if (messages != null) {
            int lastPosition = messages.size();
            if (lastPosition > 0) {
                messageRv.scrollToPosition(lastPosition - 1);
            }
        }
    }

    /**
     * 进入选择模式
     */
    public void showSelectMode() {
        // Forward and delete start disabled; enableForwardDelete turns them back on. The back
        // button, the contact button and the input bar are hidden while in select mode.
        disableForwardDelete();
        chatBottomMore.setVisibility(View.VISIBLE);
        message_select.setVisibility(View.VISIBLE);
        messageBackIv.setVisibility(View.GONE);
        messageToolbarO2oConvIv.setVisibility(View.GONE);
        btRl.setVisibility(View.GONE);
    }

    /**
     * 隐藏输入框和表情面板
     */
    public void hideInputPanels() {
        btnMessageLl.setVisibility(View.GONE);
        chat_face_container.setVisibility(View.GONE);
        hideKeyboard();
    }

    /**
     * 获取输入框
     */
    public EditText getInputEditText() {
        return btnPressedEt;
    }

    /**
     * 隐藏选择模式
     */
    public void hideSelectMode() {
        // Undoes each visibility change made by showSelectMode, but leaves the enabled state of
        // forward and delete as it was.
        chatBottomMore.setVisibility(View.GONE);
        message_select.setVisibility(View.GONE);
        messageBackIv.setVisibility(View.VISIBLE);
        messageToolbarO2oConvIv.setVisibility(View.VISIBLE);
        btRl.setVisibility(View.VISIBLE);
    }

    /**
     * An empty field is stored as a null draft, which clears any saved draft. The record time
     * moves forward only when a non-empty draft differs from the stored one: with "hi" saved, "hi"
     * keeps the time and "hey" sets it to now. With no record yet, a new one is inserted only if
     * there is a draft. The broadcast of 0 follows in every case.
     */
    private void saveDraft() {
        if (btnPressedEt == null) {
            return;
        }
        String draftText = btnPressedEt.getText().toString();
        if (draftText.length() == 0) {
            draftText = null;
        }
        long timestamp = System.currentTimeMillis();
        MessageRecord existingRecord = ChatDbManager.getInstance().findRecord(toUsername, "mag_type_text_message", sessionId);
        if (existingRecord != null) {
            if (draftText != null && !TextUtils.equals(draftText, existingRecord.getDraftText())) {
                existingRecord.setTime(timestamp);
            }
            existingRecord.setDraftText(draftText);
            existingRecord.setRead(true);
            ChatDbManager.getInstance().update(existingRecord);
        } else {
            MessageRecord messageRecord = new MessageRecord();
            messageRecord.setTargetId(toUsername);
            messageRecord.setTime(timestamp);
            messageRecord.setMsgType("mag_type_text_message");
            messageRecord.setRead(true);
            messageRecord.setName(toDisplayName);
            messageRecord.setTitle(toDisplayName);
            messageRecord.setSessionId(sessionId);
            messageRecord.setAvatar(rosterPhoto);
            messageRecord.setUnread("0");
            messageRecord.setDraftText(draftText);
            if (draftText != null) {
                ChatDbManager.getInstance().insert(messageRecord);
            }
        }
        broadcastMessageUpdate(0);
    }

    /**
     * Puts a saved draft back into the field through EmojiUtils.parseEmoji, places the cursor at
     * the raw draft's length and opens the keyboard. Nothing happens without a record or without a
     * draft.
     */
    private void restoreDraft() {
        MessageRecord record = ChatDbManager.getInstance().findRecord(toUsername, "mag_type_text_message", sessionId);
        if (record != null) {
        String draft = record.getDraftText();
            if (draft != null) {
                btnPressedEt.setText(EmojiUtils.parseEmoji(context, draft));
                btnPressedEt.setSelection(draft.length());  // 将光标放到文本末尾
                showKeyboard();  // 显示键盘
            }
        }
    }

    /**
     * proximitySensor stays null when no SensorManager is returned or the device has no proximity
     * sensor.
     */
    private void initSensors() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    /**
     * Finishes a hold-to-talk gesture. A release above the button cancels the recording. Otherwise
     * a press of 800 ms or less, such as 500 ms, is cancelled and a hint shows for 400 ms. A
     * longer press, such as 1200 ms, stops the recording and sends it as type 127 with
     * ChatHelper's file path and name. Without permission, only the pressed state is cleared.
     */
    private void handleRecordTouch(View v, MotionEvent event, PermissionHelper permissionHelper, ChatHelper chatHelper) {
        v.setPressed(false);
        if (permissionHelper.hasPermissions(this)) {
            final long pressEndTime = System.currentTimeMillis();
            recordingContainer.setVisibility(View.INVISIBLE);
            if (event.getY() < 0) {
                chatHelper.cancelRecording();
            } else {
                micAnimation.stop();
                if (pressEndTime - pressStartTime <= 800) {
                    chatHelper.cancelRecording();
                    recordingContainerSpeak.setVisibility(View.VISIBLE);
                    // The Timer runs on its own thread, so hiding the hint is posted back to the
                    // UI thread.
                    new Timer().schedule(new TimerTask() {
                        public void run() {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    recordingContainerSpeak.setVisibility(View.GONE);
                                }
                            });
                        }
                    }, 400L);
                } else {
                    chatHelper.stopRecording();
                    sendMediaMessage(chatHelper.getRecordFilePath(), 127,
                            chatHelper.getRecordFileName(), null);
                }
            }
        }
    }

    /**
     * Turns the forward and delete actions back on after showSelectMode has disabled them.
     */
    public void enableForwardDelete() {
        chat_forward.setEnabled(true);
        chat_delete.setEnabled(true);
    }

    public void disableForwardDelete() {
        chat_forward.setEnabled(false);
        chat_delete.setEnabled(false);
    }


}
