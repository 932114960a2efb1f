/*
 * Runs one group conversation. It reads the room from the "room" intent extra, loads that room's
 * messages from GroupMessageDao into an in-memory list shown by GroupMessageAdapter, and writes
 * each outgoing text, voice, image or file message locally before updating the conversation
 * summary record through ChatDbManager. Every save broadcasts its timestamp, and this activity's
 * own receiver turns that broadcast into a loadNewerMessages call, so sent and incoming messages
 * reach the list by the same path. The other methods rely on the room, messages list, adapter and
 * receiver that init creates. On destroy the input text is stored as a draft, which init restores
 * next time.
 */
package com.hr.deanoffice.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.bean.GroupRoomListInfo;
import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.GroupMessageAdapter;
import com.hr.deanoffice.ui.chat.fragment.HIMChatEmojiFragment;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.ImageCompressor;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.utils.EmojiUtils;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.GroupMessageDao;
import com.hr.deanoffice.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Implements SensorEventListener so that proximity readings, registered in onResume and dropped in
 * onPause, arrive at onSensorChanged.
 */
public class GroupChatActivity extends BaseActivity implements SensorEventListener {

    @BindView(R.id.chat_bottom_more)
    LinearLayout chatBottomMore;
    @BindView(R.id.chat_delete)
    TextView chat_delete;
    @BindView(R.id.chat_face_container)
    FrameLayout chat_face_container;
    @BindView(R.id.chat_forward)
    TextView chat_forward;
    @BindView(R.id.image_face)
    ImageView image_face;
    @BindView(R.id.bt_rl)
    RelativeLayout btRl;
    @BindView(R.id.message_select)
    TextView message_select;
    @BindView(R.id.swip)
    SwipeRefreshLayout mSwip;
    @BindView(R.id.message_toolbar_group_conv_iv)
    ImageView messageToolbarGroupConvIv;
    @BindView(R.id.message_back_iv)
    ImageView messageBackIv;
    @BindView(R.id.bottom_input_radio_layout)
    LinearLayout mBottomInputRadioLayout;
    @BindView(R.id.bottom_input_text_layout)
    LinearLayout mBottomInputTextLayout;
    /**
     * Stays null when there is no SensorManager or the device has no proximity sensor.
     */
    private Sensor proximitySensor;
    private SensorManager sensorManager;
    private AudioManager audioManager;
    /**
     * Holds the first value of the latest proximity event, which is passed on to ChatHelper.
     */
    private float lastSensorValue;
    /**
     * Set on ACTION_DOWN of the voice button; handleVoiceRelease subtracts it from the release
     * time to reject recordings of 800 ms or less.
     */
    private long lastPressTime;
    /**
     * Assigned and started on ACTION_DOWN; handleVoiceRelease stops it on a normal release.
     */
    private AnimationDrawable micAnimation;
    /**
     * Cleared while the camera is open so that onStop does not send "onstop". It is set back on
     * the camera result (request 257) and in onDestroy.
     */
    private boolean stopBroadcastEnabled = true;
    @BindView(R.id.chat_input_tv)
    protected EditText mChatInputTv;
    @BindView(R.id.message_send)
    TextView mMessageSend;
    @BindView(R.id.more_img)
    ImageView mMoreImg;
    @BindView(R.id.mic_img)
    ImageView micImage;
    @BindView(R.id.recording_container)
    RelativeLayout recordingContainer;
    @BindView(R.id.recording_container_speak)
    RelativeLayout recordingContainerSpeak;
    @BindView(R.id.recording_hint_tv)
    TextView recordingHintTv;
    @BindView(R.id.bottom_more_layout)
    LinearLayout mBottomMoreLayout;
    @BindView(R.id.radio_layout)
    LinearLayout mRadioLayout;
    @BindView(R.id.message_rlv)
    public RecyclerView mMessageRlv;
    @BindView(R.id.text_room_name)
    TextView mRoomName;
    private GroupMessageAdapter groupMessageAdapter;
    /**
     * The room id with null normalised by StringUtils.nullToEmpty; every DAO query here uses it
     * except scrollToMessage, which reads the id from room directly.
     */
    private String conversationKey; // 会话key
    private BroadcastReceiver messageReceiver;
    private GroupRoomListInfo room;
    /**
     * The adapter holds this same list, so each change must be followed by a notify call and
     * should happen on the main thread.
     */
    private ArrayList<GroupMessageInfo> messages;
    private HIMChatEmojiFragment emojiFragment;
    /**
     * Filled by the takePhoto callback and read back when request 257 returns.
     */
    private String pictureFilePath;
    private String roomId;
    /**
     * Edge flag, so the global layout listener scrolls once each time the keyboard opens and not
     * on every later layout pass.
     */
    private boolean isKeyboardHidden = true;

    @OnClick({  R.id.message_toolbar_group_conv_iv,
            R.id.message_back_iv,
            R.id.bottom_input_radio_text_img,
            R.id.bottom_input_text_radio_img,
            R.id.more_img, R.id.message_send, R.id.chat_input_tv,
            R.id.take_photo_layout, R.id.take_picture_layout,
            R.id.takeFile_layout, R.id.image_face, R.id.chat_forward, R.id.chat_delete, R.id.message_select})
    public void onClick(View v) {
        // Each panel button hides the other bottom panels first, so at most one of the keyboard,
        // emoji panel and more panel is meant to be showing at a time.
        switch (v.getId()) {



            // The send button is only visible while the input is non-empty (see onTextChange).
            case R.id.message_send:
                // 发送点击
                handleSendText();
                break;

            case R.id.bottom_input_radio_text_img:
                // 录音（切换到文本输入）
                mBottomInputRadioLayout.setVisibility(View.GONE);
                mBottomInputTextLayout.setVisibility(View.VISIBLE);
                chat_face_container.setVisibility(View.GONE);
                mBottomMoreLayout.setVisibility(View.GONE);
                KeyboardHelper.getInstance().showKeyboard(context, mChatInputTv);
                // Type 2 only scrolls; the list data has not changed.
                scrollToBottom(2);
                break;

            case R.id.bottom_input_text_radio_img:
                // 文本键盘点击（切换到录音）
                mBottomInputRadioLayout.setVisibility(View.VISIBLE);
                mBottomInputTextLayout.setVisibility(View.GONE);
                mBottomMoreLayout.setVisibility(View.GONE);
                chat_face_container.setVisibility(View.GONE);
                hideSoftInput(mChatInputTv);
                break;

            case R.id.more_img:
                // 更多点击
                mBottomInputRadioLayout.setVisibility(View.GONE);
                mBottomInputTextLayout.setVisibility(View.VISIBLE);
                chat_face_container.setVisibility(View.GONE);

                // When the panel is opening, the keyboard is closed first and the panel is shown
                // after a 200 ms pause on a worker thread, so the keyboard can close before the
                // panel takes its place. When the panel is closing, the keyboard comes back at
                // once.
                if (mBottomMoreLayout.getVisibility() == View.GONE) {
                    hideSoftInput(mChatInputTv);
                    Executors.newSingleThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(200);
                                // The view change is posted back to the UI thread because the
                                // sleep ran on the executor thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBottomMoreLayout.setVisibility(View.VISIBLE);
                                        scrollToBottom(2);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    mBottomMoreLayout.setVisibility(View.GONE);
                    KeyboardHelper.getInstance().showKeyboard(context, mChatInputTv);
                    scrollToBottom(2);
                }
                break;
            case R.id.chat_input_tv:
                // 输入框点击：滚动到最后一条并收起面板
                if (groupMessageAdapter.getItemCount() > 0) {
                    // Scrolls to the last adapter position; the guard skips an empty list, where
                    // the position would be -1.
                    mMessageRlv.smoothScrollToPosition(groupMessageAdapter.getItemCount() - 1);
                }
                chat_face_container.setVisibility(View.GONE);
                mBottomMoreLayout.setVisibility(View.GONE);
                break;
            case R.id.take_photo_layout:
                // 拍照
                ChatHelper.getInstance().takePhoto(context, new ResultCallback<String>() {
                    @Override
                    public void onResult(String path) {
                        // The path arrives before the camera screen covers this one, so the onstop
                        // broadcast is held back and the path is kept for onActivityResult.
                        stopBroadcastEnabled = false;
                        pictureFilePath = path;
                    }
                });
                break;
            case R.id.take_picture_layout:
                ChatHelper.getInstance().selectImages(context, 9);
                break;
            case R.id.takeFile_layout:
                // 选文件
                ChatHelper.getInstance().selectFile(context);
                break;

            case R.id.image_face:
                mBottomInputRadioLayout.setVisibility(View.GONE);
                mBottomInputTextLayout.setVisibility(View.VISIBLE);
                mBottomMoreLayout.setVisibility(View.GONE);

                // Same toggle as the more panel: close the keyboard, wait 200 ms off the UI
                // thread, then show the emoji container, or hide it and reopen the keyboard.
                if (chat_face_container.getVisibility() == View.GONE) {
                    hideSoftInput(mChatInputTv);
                    Executors.newSingleThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(200);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        chat_face_container.setVisibility(View.VISIBLE);
                                        scrollToBottom(2);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    chat_face_container.setVisibility(View.GONE);
                    KeyboardHelper.getInstance().showKeyboard(context, mChatInputTv);
                    scrollToBottom(2);
                }
                break;

            case R.id.chat_forward:
                // Each of these three actions leaves selection mode first, which restores the
                // toolbar icons and the input bar, and then hands the adapter a mode number; what
                // each mode does is decided inside GroupMessageAdapter.
                exitSelectionMode();
                groupMessageAdapter.setMode(1);
                break;

            case R.id.chat_delete:
                exitSelectionMode();
                groupMessageAdapter.setMode(2);
                break;
            case R.id.message_select:
                exitSelectionMode();
                groupMessageAdapter.setMode(3);
                break;

            case R.id.message_toolbar_group_conv_iv:
                // 群聊会话详情点击
                Intent intent = new Intent(GroupChatActivity.this, GroupDetailActivity.class);
                // The room object goes to the detail screen as the same "room" extra that init
                // reads.
                intent.putExtra("room", room);
                startActivity(intent);
                break;

            case R.id.message_back_iv:
                // 返回
                finish();
                break;
        }
    }

    private void handleSendText() {
        // Sends the input as type 1. Clearing the input afterwards fires onTextChange, which swaps
        // the send button back for the more button.
        sendMessage(1, mChatInputTv.getText().toString(), null, null);
        mChatInputTv.setText("");
    }

    /**
     * Forward and delete stay disabled until enableSelectionActions is called.
     */
    public void disableSelectionActions() {
        chat_forward.setEnabled(false);
        chat_delete.setEnabled(false);
    }

    /**
     * Shows the selection bar and select label, and hides the back button, the group-detail icon
     * and the input bar (btRl); exitSelectionMode reverses exactly these views.
     */
    public void enterSelectionMode() {
        disableSelectionActions();
        chatBottomMore.setVisibility(View.VISIBLE);
        message_select.setVisibility(View.VISIBLE);
        messageBackIv.setVisibility(View.GONE);
        messageToolbarGroupConvIv.setVisibility(View.GONE);
        btRl.setVisibility(View.GONE);
    }

    /**
     * messageType follows the labels in saveMessage: 1 text, 2 voice, 3 image, 4 file. text holds
     * the text or a file path. In the file case the parameter named path receives the file's name
     * and imageFileSize its size. The message is not added to messages here; it appears through
     * the broadcast that saveMessage sends.
     */
    private void sendMessage(int messageType, String text, String path, String imageFileSize) {
        GroupMessageInfo bean = new GroupMessageInfo();
        bean.setIsSuccess(0);
        bean.setContent(text);
        bean.setFrom(UserUtils.getUserId());
        bean.setFromName(UserUtils.getUserName());
        bean.setFromPic(UserUtils.getUserPhoto());
        // room must be non-null here; init leaves it null when the intent has no "room" extra.
        bean.setRoomId(room.getRoomId());
        bean.setGroupName(room.getRoomName());
        bean.setGroupAvter(room.getRoomPic());
        bean.setIsRead(false);
        bean.setMessageType(messageType);
        bean.setTime(System.currentTimeMillis());
        bean.setType("msg_type_group");
        bean.setMsg_type("msg_type_group");
        if (path != null) {
            bean.setFileName(path);
        }
        if (imageFileSize != null) {
            bean.setFileSize(imageFileSize);
        }
        // 添加 UUID
        bean.setMsg_relation_uuid(UUID.randomUUID().toString());
        // 本地化
        GroupMessageDao.getInstance().insert(bean);
        // The local insert comes first, so the row already exists when the broadcast from
        // saveMessage makes the receiver query for newer messages.
        saveMessage(bean);
    }

    private void sendTextBroadcast(long value) {
        // The receiver here ignores a value of 0, so saveDraft's call with 0 only reaches other
        // listeners of this action.
        Intent intent = new Intent("com.android.hr.textmessage").putExtra("type", value);
        sendBroadcast(intent);
    }

    /**
     * Shared by ACTION_UP and ACTION_CANCEL. A negative y means the finger ended above the
     * button's top edge, which cancels, matching the hint shown during ACTION_MOVE. Otherwise the
     * press length decides: a press at t=1000 released at t=1500 lasts 500 ms, which is not over
     * 800, so the recording is cancelled and the too-short view flashes for 400 ms. A 1200 ms
     * press is stopped and sent as a type 2 message whose content is the recording path.
     */
    private void handleVoiceRelease(View v, MotionEvent event, PermissionHelper permissionHelper, ChatHelper chatHelper) {
        v.setPressed(false);
        if (permissionHelper.hasPermissions(this)) {
            long currentTime = System.currentTimeMillis();
            recordingContainer.setVisibility(View.INVISIBLE);
            float ey = event.getY();
            if (ey < 0) {
                chatHelper.cancelRecording();
            } else {
                micAnimation.stop();
                long time = currentTime - lastPressTime;
                if (time > 800) {
                    chatHelper.stopRecording();
                    sendMessage(2, chatHelper.getRecordFilePath(), null, null);
                } else {
                    chatHelper.cancelRecording();
                    recordingContainerSpeak.setVisibility(View.VISIBLE);
                    // The Timer fires on its own thread, so hiding the view is posted back to the
                    // UI thread.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    recordingContainerSpeak.setVisibility(View.GONE);
                                }
                            });
                        }
                    }, 400);
                }
            }
        }
    }

    /**
     * 消息保存/更新逻辑
     */
    private void saveMessage(GroupMessageInfo v) {
        // 获取当前会话
        MessageRecord messageRecord = ChatDbManager.getInstance().findRecord(v.getRoomId(), v.getType(), UserUtils.getUserId());
        // Marks only the in-memory object as successful, after the DAO insert in sendMessage.
        v.setIsSuccess(1);
        if (messageRecord != null) {
            // 更新会话最新消息内容、时间
            if (v.getMessageType() == 1) {
                messageRecord.setContent(v.getFromName() + ":" + v.getContent());
            } else if (v.getMessageType() == 2) {
                messageRecord.setContent(v.getFromName() + ":[语音]");
            } else if (v.getMessageType() == 3) {
                messageRecord.setContent(v.getFromName() + ":[图片]");
            } else if (v.getMessageType() == 4) {
                messageRecord.setContent(v.getFromName() + ":[文件]");
            }
            messageRecord.setTargetId(v.getRoomId());
            messageRecord.setTime(v.getTime());
            messageRecord.setMsgType(v.getType());
            messageRecord.setVisible(true);
            messageRecord.setFromName(v.getFromName());
            messageRecord.setGroupName(v.getGroupName());
            messageRecord.setUserId(UserUtils.getUserId());
            messageRecord.setAvatar(room.getRoomPic());
            // The user's own message resets the unread count of the conversation to "0".
            messageRecord.setUnread("0");
            ChatDbManager.getInstance().update(messageRecord);
        } else {
            // 创建新会话
            messageRecord = new MessageRecord();
            messageRecord.setVisible(true);
            if (v.getMessageType() == 1) {
                messageRecord.setContent(v.getFromName() + ":" + v.getContent());
            } else if (v.getMessageType() == 2) {
                messageRecord.setContent(v.getFromName() + ":[语音]");
            } else if (v.getMessageType() == 3) {
                messageRecord.setContent(v.getFromName() + ":[图片]");
            } else if (v.getMessageType() == 4) {
                messageRecord.setContent(v.getFromName() + ":[文件]");
            }
            messageRecord.setTargetId(v.getRoomId());
            messageRecord.setTime(v.getTime());
            messageRecord.setMsgType(v.getType());
            messageRecord.setFromName(v.getFromName());
            messageRecord.setGroupName(v.getGroupName());
            messageRecord.setUserId(UserUtils.getUserId());
            messageRecord.setAvatar(room.getRoomPic());
            messageRecord.setUnread("0");
            // 初始化 UUID
            messageRecord.setRecordId(UUID.randomUUID().toString());
            ChatDbManager.getInstance().insert(messageRecord);
        }
        // 通知列表刷新
        sendTextBroadcast(v.getTime());
    }

    private void saveDraft() {
        // 本地数据存储逻辑
        if (mChatInputTv == null) return;
        String roomId = room.getRoomId();
        String draft = mChatInputTv.getText().toString();
        // An empty input is stored as a null draft, which clears a draft saved earlier.
        draft = draft.length() == 0 ? null : draft;
        long currentTime = System.currentTimeMillis();
        String name = UserUtils.getUserName();
        String roomName = room.getRoomName();
        String contentText = room.getRoomPic();
        MessageRecord messageRecord = ChatDbManager.getInstance().findRecord(roomId, "msg_type_group", UserUtils.getUserId());
        if (messageRecord != null) {
            // The record time is bumped only when there is a new draft that differs from the
            // stored one, so leaving without edits, or clearing a draft, keeps the conversation's
            // position.
            if (draft != null && !TextUtils.equals(draft, messageRecord.getDraftText())) {
                messageRecord.setTime(currentTime);
            }
            messageRecord.setDraftText(draft);
            messageRecord.setVisible(true);
            // 更新会话草稿
            ChatDbManager.getInstance().update(messageRecord);
        } else {
            // 创建新会话
            messageRecord = new MessageRecord();
            messageRecord.setVisible(true);
            messageRecord.setTargetId(roomId);
            messageRecord.setTime(currentTime);
            messageRecord.setMsgType("msg_type_group");
            messageRecord.setFromName(name);
            messageRecord.setGroupName(roomName);
            messageRecord.setUserId(UserUtils.getUserId());
            messageRecord.setAvatar(contentText);
            messageRecord.setUnread("0");
            messageRecord.setDraftText(draft);
            // With no draft and no existing record nothing is inserted, so opening and leaving an
            // empty room creates no record.
            if (draft != null) {
                ChatDbManager.getInstance().insert(messageRecord);
            }
        }
        // Uses 0, which this activity's receiver skips, so no reload is triggered here.
        sendTextBroadcast(0);
    }

    private void hideSoftInput(View view) {
        KeyboardHelper.getInstance().hideKeyboard(context, view);
    }

    /*
     * 初始化 RecyclerView + 触摸、键盘逻辑
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupMessageList() {
        // Touching the list closes both panels and the keyboard. Returning false leaves the event
        // to the RecyclerView, so scrolling still works.
        mMessageRlv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mBottomMoreLayout.setVisibility(View.GONE);
                chat_face_container.setVisibility(View.GONE);
                hideSoftInput(mChatInputTv);
                return false;
            }
        });
        mChatInputTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The isDestroyed check stops focus requests from reaching views of a destroyed
                // activity.
                if (!isDestroyed()) {
                    mChatInputTv.setFocusable(true);
                    mChatInputTv.setFocusableInTouchMode(true);
                    mChatInputTv.requestFocus();
                }
                return false;
            }
        });
        // The adapter is given the messages list itself, which is why init must create messages
        // before this call.
        groupMessageAdapter = new GroupMessageAdapter(this, messages, mMessageRlv);
        final LinearLayoutManager myLayoutManager = new LinearLayoutManager(this);
        mMessageRlv.setLayoutManager(myLayoutManager);
        mMessageRlv.setAdapter(groupMessageAdapter);
        mSwip.setColorSchemeResources(R.color.chart_title);
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once because loadOlderMessages reads the database
                // synchronously on this thread.
                mSwip.setRefreshing(false);
                loadOlderMessages();
            }
        });
        mChatInputTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mChatInputTv.getWindowVisibleDisplayFrame(r);
                // The part of the root view below the visible frame is taken as the keyboard
                // height. For example, a root of 2000 px with a visible bottom of 1200 px gives
                // 800 px, which is over the 200 px threshold, so the keyboard counts as open.
                int heightDiff = mChatInputTv.getRootView().getHeight() - (r.bottom);

                // When the keyboard opens, the more panel is hidden, because both would share the
                // space at the bottom.
                if (heightDiff > 200) {
                    // 键盘弹出：隐藏更多面板（键盘占用了空间）
                    if (mBottomMoreLayout.getVisibility() == View.VISIBLE) {
                        mBottomMoreLayout.setVisibility(View.GONE);
                    }
                    if (isKeyboardHidden) {
                        // 键盘从隐藏状态变为显示状态
                        scrollToBottom(2);
                        isKeyboardHidden = false;
                    }
                } else {
                    // 键盘收起：重置标志
                    isKeyboardHidden = true;
                }
            }
        });
    }

    private void loadInitialMessages() {
        // The list is cleared on the UI thread; the query then runs on a new worker thread, and
        // loadMessages posts the results back.
        messages.clear();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                loadMessages(false);
            }
        });
    }

    /**
     * Reads the stored draft for this room and user, shows it with emoji parsed, places the cursor
     * at the draft's length and opens the keyboard. Setting the text also fires onTextChange, so
     * the send button appears.
     */
    private void restoreDraft() {
        String roomId = room.getRoomId();
        MessageRecord messageRecord = ChatDbManager.getInstance().findRecord(roomId, "msg_type_group",
                UserUtils.getUserId());
        if (messageRecord != null) {
            String draft = messageRecord.getDraftText();
            if (draft != null) {
                mChatInputTv.setText(EmojiUtils.parseEmoji(context, draft));
                mChatInputTv.setSelection(draft.length());
                KeyboardHelper.getInstance().showKeyboard(context, mChatInputTv);
            }
        }
    }

    private void initSensors() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    /**
     * Adds one emoji fragment into chat_face_container when init runs; the emoji button only
     * toggles the container's visibility.
     */
    private void initEmojiFragment() {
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
     * 从数据库加载聊天记录并刷新列表
     *
     * @param notifyIfEmpty true: 无数据时提示并直接返回; false: 无数据时仍刷新列表
     */
    private void loadMessages(Boolean notifyIfEmpty) {
        // A full reload: the posted task replaces the whole list. Any exception is swallowed,
        // which leaves the list as it was.
        try {
            final List<GroupMessageInfo> allFromDb = GroupMessageDao.getInstance().queryMessages(conversationKey);

            if (allFromDb == null || allFromDb.size() == 0) {
                // With notifyIfEmpty false, an empty result still goes on and posts the clear, so
                // the list ends up empty instead of stale.
                if (notifyIfEmpty) {
                    ToastUtils.show(getString(R.string.message_no_data));
                    return;
                }
            }
            // The list update and refresh are posted to the main looper because this method also
            // runs on the background thread started by loadInitialMessages.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    messages.clear();
                    if (allFromDb != null) {
                        messages.addAll(allFromDb);
                    }
                    // Type 1 calls notifyDataSetChanged before scrolling to the last item.
                    scrollToBottom(1);
                }
            });
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Runs from the receiver on the main thread. It appends rows newer than timeStamp and then
     * notifies and scrolls. An empty in-memory list falls back to a full load, and an empty query
     * result leaves everything unchanged.
     */
    private void loadNewerMessages(long timeStamp) {
        try {
            if (messages != null && messages.size() > 0) {
                int currentCount = messages.size();
                List<GroupMessageInfo> dbList = GroupMessageDao.getInstance().queryNewerMessages(conversationKey, timeStamp);
                if (dbList == null || dbList.size() <= 0) {
                    return;
                } else {
                    messages.addAll(dbList);
                    scrollToBottom(1);
                }
            } else {
                loadMessages(false);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 加载更早的聊天记录
     */
    private void loadOlderMessages() {
        try {
            if (messages != null && messages.size() > 0) {
                GroupMessageInfo oldestMessage = messages.get(0);
                List<GroupMessageInfo> dbList = GroupMessageDao.getInstance().queryOlderMessages(conversationKey, oldestMessage.getTime(), true);
                if (dbList == null || dbList.size() == 0) {
                    ToastUtils.show(getString(R.string.message_no_data));
                    return;
                }
                if (dbList.size() > 0) {
                    messages.addAll(0, dbList);
                    if (mMessageRlv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mMessageRlv.isComputingLayout()) {
                        groupMessageAdapter.notifyDataSetChanged();
                        if (messages != null && messages.size() > 0) {
                            mMessageRlv.scrollToPosition(dbList.size());
                        }
                    }
                }
            } else {
                // With nothing loaded yet this does a full load, and shows the no-data toast if it
                // is still empty.
                loadMessages(true);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupVoiceButton() {
        mRadioLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                PermissionHelper permissionHelper = PermissionHelper.getInstance();
                final ChatHelper chatHelper = ChatHelper.getInstance();
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // The permission request has an empty callback and the check right after
                        // it is synchronous, so a press records only if permission was already
                        // granted before the press.
                        permissionHelper.requestPermission(new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean granted) {
                            }
                        }, GroupChatActivity.this);
                        if (permissionHelper.hasPermissions(GroupChatActivity.this)) {
                            // Any playing voice message is stopped before recording starts.
                            ChatHelper.getInstance().stopPlayback();
                            lastPressTime = System.currentTimeMillis();
                            try {
                                v.setPressed(true);
                                micImage.setImageResource(R.drawable.voice_animation);
                                micAnimation = (AnimationDrawable) micImage.getDrawable();
                                micAnimation.start();
                                chatHelper.startRecording();
                                recordingContainer.setVisibility(View.VISIBLE);
                                recordingHintTv.setText(getString(R.string.chat_move_up_to_cancel));
                                recordingHintTv.setBackgroundColor(Color.TRANSPARENT);
                            } catch (Exception e) {
                                v.setPressed(false);
                                chatHelper.cancelRecording();
                                recordingContainer.setVisibility(View.INVISIBLE);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (permissionHelper.hasPermissions(GroupChatActivity.this)) {
                            // A y value above the button's top edge switches the hint to
                            // release-to-cancel, the same test handleVoiceRelease uses to decide
                            // whether to cancel.
                            if (event.getY() < 0) {
                                recordingHintTv.setText(getString(R.string.chat_release_to_cancel));
                                recordingHintTv.setBackgroundResource(R.drawable.recording_text_hint_bg);
                            } else {
                                recordingHintTv.setText(getString(R.string.chat_move_up_to_cancel));
                                recordingHintTv.setBackgroundColor(Color.TRANSPARENT);
                            }
                        }
                        break;
                    // CANCEL returns false at once, while UP falls through to return true; both go
                    // through the same release handling.
                    case MotionEvent.ACTION_CANCEL:
                        handleVoiceRelease(v, event, permissionHelper, chatHelper);
                        return false;
                    case MotionEvent.ACTION_UP:
                        handleVoiceRelease(v, event, permissionHelper, chatHelper);
                        break;
                    // Any other action, such as a second pointer, resets the pressed state and
                    // hides both recording overlays without touching the recorder.
                    default:
                        v.setPressed(false);
                        recordingContainer.setVisibility(View.GONE);
                        recordingContainerSpeak.setVisibility(View.GONE);
                        break;
                }
                // Consuming the event keeps the later MOVE and UP events coming to this listener.
                return true;
            }
        });
    }

    /**
     * Reloads the whole room by room.getRoomId() and then smooth-scrolls to each position whose id
     * matches; with several matches the last scroll request wins. If the query returns null, the
     * current list is searched instead.
     */
    private void scrollToMessage(long id) {
        List<GroupMessageInfo> messageInfoList = GroupMessageDao.getInstance().queryByRoomId(room.getRoomId());
        if (messageInfoList != null) {
            messages.clear();
            messages.addAll(messageInfoList);
        }
        groupMessageAdapter.notifyDataSetChanged();
        for (int i = 0; i < messages.size(); i++) {
            long id1 = messages.get(i).getId();
            if (id1 == id && groupMessageAdapter.getItemCount() > 0) {
                mMessageRlv.smoothScrollToPosition(i);
            }
        }
    }

    private void registerMessageReceiver() {
        messageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Incoming intents with no action are dropped before the switch on the action
                // string.
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                switch (action) {
                    case "ceshi": {
                        // Requested by the "ceshi" broadcast with the GroupMessId extra; a missing
                        // extra gives 0.
                        long aLong = intent.getLongExtra("GroupMessId", 0);
                        scrollToMessage(aLong);
                    }
                    break;
                    case "com.android.hr.textmessage":
                        long aLong = intent.getLongExtra("type", 0);
                        // A timestamp of 0, which is what saveDraft sends, is skipped so that
                        // drafts do not trigger reloads.
                        if (aLong != 0) {
                            loadNewerMessages(aLong);
                        }
                        break;
                    case "com.android.modify.group.name":
                        String roomName = intent.getStringExtra("roomName");
                        String roomId = intent.getStringExtra("roomId");
                        // Only a rename for this room updates the title, and the adapter is
                        // refreshed because its rows may show the room name.
                        if (TextUtils.equals(roomId, room.getRoomId())) {
                            room.setRoomName(roomName);
                            mRoomName.setText(room.getRoomName());
                            groupMessageAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ceshi");
        intentFilter.addAction("com.android.hr.textmessage");
        intentFilter.addAction("com.android.modify.group.name");
        // Registered for the life of the activity and unregistered in onDestroy.
        registerReceiver(messageReceiver, intentFilter);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void init() {
        /** 表情面板 */
        initEmojiFragment();
        room = (GroupRoomListInfo) getIntent().getSerializableExtra("room");
        if (room != null) {
            roomId = room.getRoomId();
            mRoomName.setText(room.getRoomName());
        }
        // 标准化会话 key
        conversationKey = StringUtils.nullToEmpty(roomId);
        // 初始化消息列表
        messages = new ArrayList<>();

        /** 初始化 Proximity Sensor */
        initSensors();

        /** 消息列表初始化 */
        setupMessageList();

        /** 注册消息接收器 */
        registerMessageReceiver();

        /** 初始加载 */
        loadInitialMessages();

        /** 麦克风按钮 */
        setupVoiceButton();

        /** 恢复草稿（放在 UI 已初始化之后） */
        restoreDraft();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat;
    }

    /**
     * 滚动到底部
     *
     * @param type 1: 列表更新(notifyDataSetChanged) + 滚动; 2: 仅滚动
     */
    public void scrollToBottom(int type) {
        if (context != null && !context.isFinishing()) {
            if (type == 1) {
                groupMessageAdapter.notifyDataSetChanged();
            }
            if (mMessageRlv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mMessageRlv.isComputingLayout()) {
                if (messages != null) {
                    int size = messages.size();
                    if (size > 0) {
                        mMessageRlv.scrollToPosition(size - 1);
                    }
                }
            }
        }
    }

    /**
     * Reverses enterSelectionMode, view by view.
     */
    public void exitSelectionMode() {
        chatBottomMore.setVisibility(View.GONE);
        message_select.setVisibility(View.GONE);
        messageBackIv.setVisibility(View.VISIBLE);
        messageToolbarGroupConvIv.setVisibility(View.VISIBLE);
        btRl.setVisibility(View.VISIBLE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 257:
                // 拍照请求返回（Activity.RESULT_OK）
                stopBroadcastEnabled = true;
                // The photo is sent only if the path from takePhoto names a file that exists and
                // compression returns a non-empty path; the compressed copy is what gets sent.
                if (!TextUtils.isEmpty(pictureFilePath) && new File(pictureFilePath).exists()) {
                    String newImagePath = ImageCompressor.compress(pictureFilePath, 2);
                    if (!TextUtils.isEmpty(newImagePath)) {
                        sendMessage(3, newImagePath, null, null);
                    }
                }
                break;
            case 258:
                // 图库选图返回（Activity.RESULT_OK）
                ChatHelper.getInstance().handleImageResult(context, data, new ResultCallback<String>() {
                    @Override
                    public void onResult(String newImagePath) {
                        // Each path the helper delivers is sent as its own image message.
                        sendMessage(3, newImagePath, null, null);
                    }
                });
                break;
            case 259:
                // 文件选择请求返回（Activity.RESULT_OK）

                ChatHelper.getInstance().handleFileResult(context, data, new ResultCallback<String>() {
                    @Override
                    public void onResult(String path) {
                        try {
                            // Sends the absolute path as content, the file name in the fileName
                            // slot and the size from ChatHelper. A missing file or any exception
                            // sends nothing.
                            File file = new File(path);
                            if (file.exists()) {
                                String absolutePath = file.getAbsolutePath();
                                String name = file.getName();
                                String fileSize = ChatHelper.getInstance().getFileSize(absolutePath);
                                sendMessage(4, absolutePath, name, fileSize);
                            }
                        } catch (Exception e) {
                        }
                    }

                });
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @OnTextChanged(R.id.chat_input_tv)
    public void onTextChange(CharSequence s) {
        if (s.length() > 0) {
            mMoreImg.setVisibility(View.GONE);
            mMessageSend.setVisibility(View.VISIBLE);
        } else {
            mMoreImg.setVisibility(View.VISIBLE);
            mMessageSend.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // 注销接收器
        unregisterReceiver(messageReceiver);

        // 停止播放
        ChatHelper.getInstance().setForeground(false);
        ChatHelper.getInstance().stopPlayback();
        stopBroadcastEnabled = true;

        // 保存草稿
        saveDraft();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChatHelper.getInstance().setForeground(false);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatHelper.getInstance().setForeground(true);

        // 重新注册传感器
        if (sensorManager != null) {
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For a proximity sensor, values[0] is the measured distance; ChatHelper receives it
        // together with the sensor and audio manager.
        lastSensorValue = event.values[0];
        ChatHelper.getInstance().onProximityChanged(lastSensorValue, proximitySensor, audioManager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent on every start, while onStop's matching "onstop" is held back while the camera is
        // open.
        sendBroadcast(new Intent("onstart"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (stopBroadcastEnabled) {
            sendBroadcast(new Intent("onstop"));
        }
        // Voice playback stops whenever the activity is no longer visible.
        ChatHelper.getInstance().stopPlayback();
    }

    /**
     * Replaces the list with the history query for contactId and lastTime and smooth-scrolls to
     * the top. A null result keeps the current list, though the scroll still runs.
     */
    public void loadHistory(String contactId, long lastTime) {
        List<GroupMessageInfo> data = GroupMessageDao.getInstance().queryHistory(contactId, lastTime);
        if (data != null) {
            messages.clear();
            messages.addAll(data);
            groupMessageAdapter.notifyDataSetChanged();
        }
        if (groupMessageAdapter.getItemCount() > 0) {
            mMessageRlv.smoothScrollToPosition(0);
        }
    }

    /**
     * Counterpart of disableSelectionActions.
     */
    public void enableSelectionActions() {
        chat_forward.setEnabled(true);
        chat_delete.setEnabled(true);
    }

    /**
     * Closes both bottom panels and the keyboard; the bottom layout view is passed only to reach
     * the window for hiding the keyboard.
     */
    public void exitGroupChatPanel() {
        mBottomMoreLayout.setVisibility(View.GONE);
        chat_face_container.setVisibility(View.GONE);
        hideSoftInput(mBottomMoreLayout);
    }

    /**
     * Returns the same input view that the draft and send logic read.
     */
    public EditText getChatInput() {
        return mChatInputTv;
    }
}
