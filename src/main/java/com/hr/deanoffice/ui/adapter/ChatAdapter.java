/*
 * Binds a chat conversation's list of ChatMessage objects into RecyclerView rows, showing each
 * message on the own side when its from-user equals the logged-in user id and on the peer side
 * otherwise, with text, image, voice or file content. Binding also drives sending: a row whose
 * send status is "2" starts an upload or a text send once per message id, guarded by sendingIds,
 * and the asynchronous result writes status "0" or "1" back through MessageDao and rebinds that
 * row. Long-press and confirm popups carry the copy, forward, delete, clear, multi-select and
 * withdraw actions, which edit MessageDao and the ChatDbManager conversation summary records and
 * then broadcast a refresh. Selection state lives in selectedMap, filled by taps in select mode
 * and consumed by onBatchAction, which the hosting activity calls.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.bean.MessageInfo;
import com.hr.deanoffice.broadcast.PendingSend;
import com.hr.deanoffice.broadcast.PendingSendStore;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.common.tools.image.PictureLoader;
import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.http.HttpClientUtil;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.ui.activity.ChatActivity;
import com.hr.deanoffice.ui.activity.EmployeeActivity;
import com.hr.deanoffice.ui.activity.ForwardActivity;
import com.hr.deanoffice.ui.activity.ImageShowActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.FileIconHelper;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.view.View.PopupLocationUtils;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.utils.EmojiUtils;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.MessageDao;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every row uses the same layout with both an own-message half and a peer-message half, so each
 * bind must set the visibility of every indicator and content view it cares about; otherwise a
 * recycled holder keeps whatever the previous message left visible.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Hosting screen, used as the Context for inflation, system services and intents, and as the
     * callback target for selection buttons, select-mode display, clearing the list, hiding input
     * panels and reaching messageRv.
     */
    ChatActivity activity;
    /**
     * Written as the userId of every conversation summary record this adapter inserts or updates.
     */
    private String userAccount;
    /**
     * Handed to ForwardActivity under the "toUserid" extra whenever messages are forwarded.
     */
    private String toUserId;
    /**
     * While true, taps on bubbles and avatars toggle the row's checkbox instead of opening content
     * or profiles, and long presses show no menu.
     */
    private boolean selectMode = false;
    /**
     * Shared with the caller; positions passed around this class index into it, and the delete
     * paths remove entries from it in place before notifying.
     */
    private List<ChatMessage> messages;
    /**
     * Maps message id to its checked state; a value of false means the message was unchecked, not
     * removed. Insertion order is kept, so batch actions read ids in the order they were first
     * toggled.
     */
    private HashMap<Long, Boolean> selectedMap;
    /**
     * Full-screen confirm or resend popup; null means none is showing. The show methods build a
     * new popup only when this is null, so every path that dismisses it must also reset it to
     * null.
     */
    private PopupWindow actionPopup;
    /**
     * Menu popup shown on long press; like actionPopup it is rebuilt only after being reset to
     * null.
     */
    private PopupWindow longPressPopup;
    /**
     * Position of the message whose long-press menu was built most recently; onBatchAction also
     * passes it to showConfirmPopup.
     */
    int position = 0;
    /**
     * Message currently being bound; set at the start of onBindViewHolder and read by
     * bindWithdrawState for the sender's identity.
     */
    private ChatMessage currentMessage;
    /**
     * Ids of messages whose upload or send is in progress.
     */
    private final Set<Long> sendingIds = new HashSet<>();
    /**
     * Keeps the caller's list reference rather than a copy, so removals done here are seen by
     * whoever else holds that list.
     */
    public ChatAdapter(ChatActivity act, List<ChatMessage> messages, String userAccount, String toUserId) {
        this.activity = act;
        this.messages = messages;
        this.userAccount = userAccount;
        this.toUserId = toUserId;
        // A LinkedHashMap keeps selection order stable for the forward JSON and the batch delete
        // loop.
        selectedMap = new LinkedHashMap<>();
    }

    /**
     * Flips the checkbox and stores the new state under the message id, then refreshes the
     * activity's forward and delete buttons. Outside select mode it does nothing, which is why the
     * row click listeners can call it unconditionally.
     */
    private void toggleCheck(CheckBox cb, ChatMessage msg) {
        if (selectMode) {
            if (cb.isChecked()) {
                cb.setChecked(false);
                selectedMap.put(msg.getId(), false);
            } else {
                selectedMap.put(msg.getId(), true);
                cb.setChecked(true);
            }
            updateSelectionButtons();
        }
    }

    /**
     * Own-message rows carry their checkbox on the "from" half.
     */
    private void toggleFromSelect(ViewHolder vh, ChatMessage msg) {
        toggleCheck(vh.select_from_item_cb, msg);
    }

    /**
     * Peer-message rows carry their checkbox on the "to" half.
     */
    private void toggleToSelect(ViewHolder vh, ChatMessage msg) {
        toggleCheck(vh.select_to_item_cb, msg);
    }

    /**
     * Enables forward and delete when at least one entry is true and disables them otherwise. For
     * example, {5: true, 7: false} enables them, while {7: false} or an empty map disables them.
     */
    private void updateSelectionButtons() {
        if (selectedMap.entrySet().size() > 0) {
            ArrayList<Boolean> field = new ArrayList<>();
            for (Map.Entry<Long, Boolean> entry : selectedMap.entrySet()) {
                if (entry.getValue()) {
                    field.add(entry.getValue());
                }
            }
            if (field.size()>0) {
                activity.enableForwardDelete();
            }else {
                activity.disableForwardDelete();
            }
        }else{
            activity.disableForwardDelete();
        }
    }

    /**
     * Deletes one message and keeps the conversation summary consistent: if the deleted row is the
     * last of several, the summary is rewritten from the row before it; if it is the only row, the
     * summary is removed. The database delete then runs on a new background thread and the list
     * removal, refresh and broadcast run back on the UI thread.
     */
    private void deleteMessageAt(int position) {
        if (messages.get(position) != null) {

            // Only deleting the newest row changes the summary, because the summary mirrors the
            // latest message; deleting an earlier row leaves it alone.
            if (messages.size() > 1) {
                if (position == messages.size() - 1) {
                    // With three messages and position 2 deleted, the message at index 1 becomes
                    // the newest and feeds the summary.
                    ChatMessage lastMessage = messages.get(position - 1);
                    String fromUser = lastMessage.getFromUser();
                    String toUser = lastMessage.getToUser();

                    // If the previous message was not addressed to the current user, the current
                    // user sent it, so the peer is its toUser and the summary is looked up with
                    // toUser first and fromUser last; the else branch reverses the two ids.
                    if (!TextUtils.equals(toUser, UserUtils.getUserId())) {
                        MessageRecord lastRecord = ChatDbManager.getInstance().findRecord(toUser, "mag_type_text_message", fromUser);
                        if (lastRecord != null) {
                            lastRecord.setTargetId(toUser);
                            lastRecord.setTime(System.currentTimeMillis());
                            lastRecord.setMsgType("mag_type_text_message");
                            lastRecord.setRead(true);
                            // Media messages get a fixed bracketed label per type and text
                            // messages copy their content; any other type leaves the existing
                            // content unchanged here and leaves it unset in the new-record branch.
                            if (TextUtils.equals(lastMessage.getMsgType(), "msg_type_video")){
                                lastRecord.setContent("[语音]");
                            }else if (TextUtils.equals(lastMessage.getMsgType(), "msg_type_img")){
                                lastRecord.setContent("[图片]");
                            }else if (TextUtils.equals(lastMessage.getMsgType(), "msg_type_file")){
                                lastRecord.setContent("[文件]");
                            }else if (TextUtils.equals(lastMessage.getMsgType(), "msg_type_text")){
                                lastRecord.setContent(lastMessage.getContent());
                            }
                            // For a message the current user sent, both name fields come from
                            // getDisplayName and toUser is set to the sender's own id.
                            lastRecord.setName(lastMessage.getDisplayName());
                            lastRecord.setFromName(lastMessage.getDisplayName());
                            lastRecord.setToUser(lastMessage.getFromUser());
                            lastRecord.setUserId(userAccount);
                            lastRecord.setSendStatus(lastMessage.getSendStatus());
                            ChatDbManager.getInstance().update(lastRecord);
                        } else {
                            // No summary exists yet for this pair, so a new one is built with the
                            // same fields and inserted.
                            MessageRecord messageRecord = new MessageRecord();
                            messageRecord.setTargetId(lastMessage.getToUser());
                            messageRecord.setTime(System.currentTimeMillis());
                            messageRecord.setMsgType("mag_type_text_message");
                            messageRecord.setRead(true);
                            if (TextUtils.equals(lastMessage.getMsgType(), "msg_type_video")){
                                messageRecord.setContent("[语音]");
                            }else if (TextUtils.equals(lastMessage.getMsgType(), "msg_type_img")){
                                messageRecord.setContent("[图片]");
                            }else if (TextUtils.equals(lastMessage.getMsgType(), "msg_type_file")){
                                messageRecord.setContent("[文件]");
                            }else if (TextUtils.equals(lastMessage.getMsgType(), "msg_type_text")){
                                messageRecord.setContent(lastMessage.getContent());
                            }
                            messageRecord.setName(lastMessage.getDisplayName());
                            messageRecord.setFromName(lastMessage.getDisplayName());
                            messageRecord.setToUser(lastMessage.getFromUser());
                            messageRecord.setUserId(userAccount);
                            messageRecord.setSendStatus(lastMessage.getSendStatus());
                            ChatDbManager.getInstance().insert(messageRecord);
                        }
                    } else {
                        // For a message the current user received, the peer is fromUser; the names
                        // come from getFromName and toUser keeps the message's own toUser.
                        MessageRecord lastRecord = ChatDbManager.getInstance().findRecord(fromUser, "mag_type_text_message", toUser);
                        if (lastRecord != null) {
                            lastRecord.setTargetId(fromUser);
                            lastRecord.setTime(System.currentTimeMillis());
                            lastRecord.setMsgType("mag_type_text_message");
                            lastRecord.setRead(true);
                            if (TextUtils.equals(lastMessage.getMsgType(), "msg_type_video")){
                                lastRecord.setContent("[语音]");
                            }else if (TextUtils.equals(lastMessage.getMsgType(), "msg_type_img")){
                                lastRecord.setContent("[图片]");
                            }else if (TextUtils.equals(lastMessage.getMsgType(), "msg_type_file")){
                                lastRecord.setContent("[文件]");
                            }else if (TextUtils.equals(lastMessage.getMsgType(), "msg_type_text")){
                                lastRecord.setContent(lastMessage.getContent());
                            }
                            lastRecord.setName(lastMessage.getFromName());
                            lastRecord.setFromName(lastMessage.getFromName());
                            lastRecord.setToUser(lastMessage.getToUser());
                            lastRecord.setUserId(userAccount);
                            lastRecord.setSendStatus(lastMessage.getSendStatus());
                            ChatDbManager.getInstance().update(lastRecord);
                        } else {
                            MessageRecord messageRecord = new MessageRecord();
                            messageRecord.setTargetId(lastMessage.getToUser());
                            messageRecord.setTime(System.currentTimeMillis());
                            messageRecord.setMsgType("mag_type_text_message");
                            messageRecord.setRead(true);
                            if (TextUtils.equals(lastMessage.getMsgType(), "msg_type_video")){
                                messageRecord.setContent("[语音]");
                            }else if (TextUtils.equals(lastMessage.getMsgType(), "msg_type_img")){
                                messageRecord.setContent("[图片]");
                            }else if (TextUtils.equals(lastMessage.getMsgType(), "msg_type_file")){
                                messageRecord.setContent("[文件]");
                            }else if (TextUtils.equals(lastMessage.getMsgType(), "msg_type_text")){
                                messageRecord.setContent(lastMessage.getContent());
                            }
                            messageRecord.setName(lastMessage.getFromName());
                            messageRecord.setFromName(lastMessage.getFromName());
                            messageRecord.setToUser(lastMessage.getToUser());
                            messageRecord.setUserId(userAccount);
                            messageRecord.setSendStatus(lastMessage.getSendStatus());
                            ChatDbManager.getInstance().insert(messageRecord);
                        }
                    }
                }
            } else if (messages.size() == 1) {
                ChatMessage message = messages.get(position);
                String fromUser = message.getFromUser();
                String toUser = message.getToUser();
                if (!TextUtils.equals(toUser, UserUtils.getUserId())) {
                    MessageRecord messageRecord = ChatDbManager.getInstance().findRecord(toUser, "mag_type_text_message", fromUser);
                    if (messageRecord != null){
                        ChatDbManager.getInstance().delete(messageRecord);
                    }
                } else {
                    MessageRecord messageRecord = ChatDbManager.getInstance().findRecord(fromUser, "mag_type_text_message", toUser);
                    ChatDbManager.getInstance().delete(messageRecord);
                }
            }

            // The database delete runs off the main thread; the list change must happen on the UI
            // thread because RecyclerView reads the list while laying out.
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // The message is read at this position before the UI-thread removal below
                    // runs, so the same entry is deleted from the database and from the list.
                    MessageDao.getInstance().delete(messages.get(position));
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            messages.remove(position);
                            notifyDataSetChanged();
                            // This broadcast action tells other screens listening for it to reload
                            // their conversation data.
                            activity.sendBroadcast(new Intent().setAction("com.android.hr.message.refresh"));
                        }
                    });
                }
            });
        }
    }

    /**
     * Uses the given view only for its window token to close the soft keyboard.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Wires the shared confirm layout for five actions chosen by type: 1 deletes one message, 2
     * clears the whole conversation, 3 deletes the checked messages, 4 forwards the given fields
     * after voice messages were excluded, and 5 withdraws a sent message. The title is picked from
     * string resources by the same type, and confirm, cancel and background touches all end by
     * dismissing and nulling actionPopup.
     */
    private void initConfirmPopup(View view, int position, int type, ArrayList<ChatMessage> fields) {
        TextView confirm = (TextView) view.findViewById(R.id.tvSearchSetting);
        TextView cancel = (TextView) view.findViewById(R.id.tvSearchCancel);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        // The confirm label is set in code, so this layout's default text is overridden for every
        // type.
        confirm.setText("确定");
        if (type == 1) {
            title.setText(R.string.context_menu_single_delete);
        } else if (type == 2) {
            title.setText(R.string.context_menu_single_clear);
        }else if (type == 3) {
            title.setText(R.string.context_menu_batch_delete);
        }else if (type == 4) {
            title.setText(R.string.new_forward);
        }else if (type == 5) {
            title.setText(R.string.confirm_withdraw_message);
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The type and position captured when the popup was built decide the action, not
                // the current state of the list.
                if (type == 1) {
                    deleteMessageAt(position);
                } else if (type == 2) {
                    // Clearing runs on a background thread: every message sharing this message's
                    // relation key is deleted, then the conversation summary is removed using the
                    // same peer-direction check as single delete, and only then is the activity
                    // asked to clear its list on the UI thread.
                    Executors.newSingleThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            ChatMessage message = messages.get(position);
                            MessageDao.getInstance().deleteByRelation(message.getRelationUser());
                            String fromUser = message.getFromUser();
                            String toUser = message.getToUser();
                            // deleteRecord receives the peer id first and the other id second,
                            // matching the order used by findRecord in the delete paths.
                            if (!TextUtils.equals(toUser, UserUtils.getUserId())) {
                                ChatDbManager.getInstance().deleteRecord(toUser, fromUser);
                            } else {
                                ChatDbManager.getInstance().deleteRecord(fromUser, toUser);
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                activity.clearMessages();
                                }
                            });
                        }
                    });
                } else if (type == 3) {
                    // Checked ids are re-read from MessageDao, so ids whose messages are no longer
                    // stored are skipped rather than failing.
                    ArrayList<ChatMessage> msgList = new ArrayList<>();
                    for (Map.Entry<Long, Boolean> entry : selectedMap.entrySet()) {
                        if (entry.getValue()) {
                            ChatMessage msg = MessageDao.getInstance().findById(entry.getKey());
                            if (msg != null) {
                                msgList.add(msg);
                            }
                        }
                    }

                    if (msgList.size() > 0) {
                        for (ChatMessage v : msgList) {
                            MessageDao.getInstance().delete(v);
                            // Matching uses equals on the ids, so entries are compared by value
                            // rather than by object identity.
                            for (int i = 0; i < messages.size(); i++) {

                                if (messages.get(i).getId().equals(v.getId())) {
                                    messages.remove(i);
                                }
                            }
                        }
                        // msgList is known to be non-empty here, which
                        // updateConversationAfterDelete needs because it reads the first element.
                        updateConversationAfterDelete(msgList);
                        notifyDataSetChanged();
                        activity.sendBroadcast(new Intent().setAction("com.android.hr.message.refresh"));
                    }
                    // Selection is cleared whether or not anything was deleted, so the next select
                    // mode starts empty.
                    selectedMap.clear();
                } else if (type == 4) {
                    // fields holds the non-voice messages collected by onBatchAction; they travel
                    // to ForwardActivity as one JSON array with type 1.
                    String res = JsonUtils.toJson(fields);
                    Intent intent = new Intent(activity, ForwardActivity.class);
                    intent.putExtra("json", res);
                    intent.putExtra("toUserid", toUserId);
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                    selectedMap.clear();
                } else if (type == 5) {
                    // Withdrawal needs a live connection; when disconnected the confirm button
                    // only dismisses the popup and nothing is sent or changed.
                    if (FriendManager.getInstance().connection.isConnected()) {
                        ChatMessage msg = messages.get(position);
                        long sendTime = msg.getSendTime();
                        String fromUser = msg.getFromUser();
                        String toUser = msg.getToUser();
                        String fromname = msg.getFromName();
                        // The withdraw notice carries the original send time, both user ids and
                        // the sender name, serialized to JSON and sent to the recipient.
                        MessageInfo info = new MessageInfo();
                        info.setType("msg_type_withdraw_message");
                        info.setSendTime(sendTime);
                        info.setFrom(fromUser);
                        info.setTo(toUser);
                        info.setFromname(fromname);
                        String json = JsonUtils.toJson(info);
                        FriendManager.getInstance().sendMessage(json, toUser);
                        // Marking the message withdrawn and persisting it is what makes
                        // bindWithdrawState replace the bubble with the withdrawn notice on the
                        // next bind.
                        msg.setWithdrawn(true);
                        MessageDao.getInstance().update(msg);

                        // The conversation summary text becomes the withdrawn notice; a newly
                        // created summary takes the original send time rather than the current
                        // time.
                        MessageRecord record = ChatDbManager.getInstance().findRecord(msg.getToUser(), "mag_type_text_message", msg.getFromUser());
                        if (record != null) {
                            String string = "你" + activity.getResources().getString(R.string.error_withdraw_message);
                            record.setContent(string);
                            record.setSendStatus(msg.getSendStatus());
                            ChatDbManager.getInstance().update(record);
                        }else {
                            MessageRecord messageRecord = new MessageRecord();
                            messageRecord.setTargetId(msg.getToUser());
                            messageRecord.setTime(sendTime);
                            messageRecord.setMsgType("mag_type_text_message");
                            messageRecord.setRead(true);
                            String string = "你" + activity.getResources().getString(R.string.error_withdraw_message);
                            messageRecord.setContent(string);
                            messageRecord.setName(msg.getDisplayName());
                            messageRecord.setFromName(msg.getDisplayName());
                            messageRecord.setToUser(msg.getFromUser());
                            messageRecord.setUserId(userAccount);
                            messageRecord.setSendStatus(msg.getSendStatus());
                            ChatDbManager.getInstance().insert(messageRecord);
                        }
                        notifyDataSetChanged();
                        activity.sendBroadcast(new Intent().setAction("com.android.hr.message.refresh"));
                    }
                }
                // Resetting to null lets the next showConfirmPopup or showResendPopup build a
                // fresh popup.
                actionPopup.dismiss();
                actionPopup = null;
            }
        });
        // Canceling a batch delete or batch forward drops the selection; other types only close
        // the popup.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 3) {
                    selectedMap.clear();
                } else if (type == 4) {
                    selectedMap.clear();
                }
                actionPopup.dismiss();
                actionPopup = null;
            }
        });
        // The popup fills the screen, so touches land on this root view; an ACTION_UP outside the
        // inner layout_vertical bounds dismisses it. For example, with that layout spanning y 300
        // to 700, a release at y 750 closes the popup while a release at y 500 does not.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LinearLayout popupLayout = (LinearLayout) view.findViewById(R.id.layout_vertical);
                int popupTop = popupLayout.getTop();
                int popupBottom = popupLayout.getBottom();
                int popupLeft = popupLayout.getLeft();
                int popupRight = popupLayout.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > popupBottom || y < popupTop || x < popupLeft || x > popupRight) {
                        actionPopup.dismiss();
                        actionPopup = null;
                    }
                }
                selectedMap.clear();
                return true;
            }
        });
    }

    /**
     * Builds the long-press menu for one row, records the position in the field, and decides which
     * items are visible: copy only for text, forward for everything except "msg_type_video", and
     * withdraw only under the conditions checked below. Each item's listener then acts on the
     * captured position and dismisses the menu.
     */
    private View createLongPressMenu(ViewHolder holder, int position) {
        this.position = position;
        final View view = View.inflate(activity, R.layout.layout_item_long_menu, null);

        ChatMessage message  = messages.get(this.position);
        // A null message hides copy and shows forward, so the menu still inflates without a
        // message to inspect.
        if (message != null) {
            if (TextUtils.equals(message.getMsgType(), "msg_type_text")) {
                view.findViewById(R.id.copy).setVisibility(View.VISIBLE);
            }else{
                view.findViewById(R.id.copy).setVisibility(View.GONE);
            }
        }else{
            view.findViewById(R.id.copy).setVisibility(View.GONE);
        }

        if (message != null) {
            if (TextUtils.equals(message.getMsgType(), "msg_type_video")) {
                view.findViewById(R.id.forward).setVisibility(View.GONE);
            }else{
                view.findViewById(R.id.forward).setVisibility(View.VISIBLE);
            }
        }else{
            view.findViewById(R.id.forward).setVisibility(View.VISIBLE);
        }

        // Withdraw appears only when all of these hold: a user is logged in, the message exists,
        // the current user sent it, its send status is "0", it was sent under two minutes ago, and
        // the connection is up.
        if (UserUtils.isLoggedIn()) {
            if (message != null) {
                if (message.getFromUser().equals(UserUtils.getUserId())) {
                    String sendStatus = message.getSendStatus();
                    // Status "0" is the sent state set after a successful send; pending ("2") and
                    // failed ("1") messages cannot be withdrawn.
                    if (TextUtils.equals("0", sendStatus)) {
                        long sendTime = message.getSendTime();
                        long elapsed = System.currentTimeMillis() - sendTime;
                        // The window is 2 * 60 * 1000 = 120000 ms, e.g. sent at t, offered until t
                        // + 119999 ms. A send time in the future gives elapsed <= 0 and hides withdraw.
                        if (elapsed > 0 && elapsed < 2 * 60 * 1000) {
                            // The connection is checked when the menu is built, and the withdraw
                            // confirm checks it again before sending.
                            if (FriendManager.getInstance().connection.isConnected()) {
                                view.findViewById(R.id.withdraw).setVisibility(View.VISIBLE);
                            }else{
                                view.findViewById(R.id.withdraw).setVisibility(View.GONE);
                            }
                        }else{
                            view.findViewById(R.id.withdraw).setVisibility(View.GONE);
                        }
                    }else{
                        view.findViewById(R.id.withdraw).setVisibility(View.GONE);
                    }
                }else{
                    view.findViewById(R.id.withdraw).setVisibility(View.GONE);
                }
            }else{
                view.findViewById(R.id.withdraw).setVisibility(View.GONE);
            }
        }else{
            view.findViewById(R.id.withdraw).setVisibility(View.GONE);
        }
        // Copies the trimmed text to the clipboard through the android.text ClipboardManager, then
        // confirms with a toast.
        view.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (message != null && TextUtils.equals(message.getMsgType(), "msg_type_text")){
                    ClipboardManager cmb = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(message.getContent().trim());
                    ToastUtils.show(activity.getString(R.string.copied_to_clipboard));
                }
                longPressPopup.dismiss();
                longPressPopup = null;
            }
        });
        // Forwards the single message by wrapping it in a one-element list, the same JSON shape
        // the batch forward uses.
        view.findViewById(R.id.forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatMessage msg = messages.get(position);
                ArrayList<ChatMessage> list = new ArrayList<>();
                list.add(msg);
                String json = JsonUtils.toJson(list);
                Intent intent = new Intent(activity, ForwardActivity.class);
                intent.putExtra("json",json);
                intent.putExtra("toUserid", toUserId);
                intent.putExtra("type",1);
                activity.startActivity(intent);
                longPressPopup.dismiss();
                longPressPopup = null;
            }
        });
        // The confirm popup is shown before this menu is dismissed; both popups are separate
        // windows, so the confirm survives the menu closing.
        view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmPopup(position, 1, null);
                longPressPopup.dismiss();
                longPressPopup = null;
            }
        });
        // Opens the clear-conversation confirmation for this row's conversation.
        view.findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmPopup(position, 2, null);
                longPressPopup.dismiss();
                longPressPopup = null;
            }
        });
        // Enters select mode and marks the long-pressed message as the first selection. The
        // checkbox is forced off before toggling so the message always ends up checked, even if a
        // recycled checkbox still showed checked; the toggle then stores true for its id.
        view.findViewById(R.id.select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterSelectMode();
                activity.showSelectMode();
                if (messages.get(position).getFromUser().equals(UserUtils.getUserId())) {
                    holder.select_from_item_cb.setChecked(false);
                    toggleFromSelect(holder, messages.get(position));
                } else {
                    holder.select_to_item_cb.setChecked(false);
                    toggleToSelect(holder, messages.get(position));
                }
                longPressPopup.dismiss();
                longPressPopup = null;
            }
        });
        // Opens the withdraw confirmation; the actual withdraw runs only from that popup's confirm
        // button.
        view.findViewById(R.id.withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmPopup(position, 5, null);
                longPressPopup.dismiss();
                longPressPopup = null;
            }
        });
        return view;
    }

    /**
     * Raw screen coordinates of the latest touch on the list, recorded by the item touch listener
     * and used to place the long-press menu near the finger.
     */
    private int touchX;
    private int touchY;
    /**
     * Ensures the touch-recording listener is registered on messageRv only once, even though it is
     * added from inside onBindViewHolder.
     */
    private boolean touchListenerAdded = false;
    /**
     * Holds both halves of a row: the chatFrom views show messages the current user sent, and the
     * chatTo views show messages received from the peer.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chatRoot)
        LinearLayout chatRoot;


        @BindView(R.id.chatTimeTv)
        TextView chatTimeTv;


        @BindView(R.id.chatRl)
        RelativeLayout chatRl;

        @BindView(R.id.withdraw_message_tv)
        TextView withdraw_message_tv;

        @BindView(R.id.chatToLl)
        LinearLayout chatToLl;


        @BindView(R.id.select_to_item_rl)
        RelativeLayout select_to_item_rl;

        @BindView(R.id.select_to_item_cb)
        CheckBox select_to_item_cb;

        @BindView(R.id.chatToIcon)
        TextView chatToIcon;

        @BindView(R.id.chatToName)
        TextView chatToName;

        @BindView(R.id.chatToIconCircle)
        CircularImage chatToIconCircle;


        @BindView(R.id.chatToNameTv)
        TextView chatToNameTv;

        @BindView(R.id.chatToTextLl)
        LinearLayout chatToTextLl;

        @BindView(R.id.chatToContentTv)
        TextView chatToContentTv;

        @BindView(R.id.chatToRecordVoiceIv)
        ImageView chatToRecordVoiceIv;

        @BindView(R.id.chatToPictureIv)
        ImageView chatToPictureIv;

        @BindView(R.id.chatToPictureFl)
        FrameLayout chatToPictureFl;

        @BindView(R.id.chatToFileRl)
        RelativeLayout chatToFileRl;

        @BindView(R.id.chatToFileName)
        TextView chatToFileName;

        @BindView(R.id.chatToFileSize)
        TextView chatToFileSize;

        @BindView(R.id.chatToFilePictureIv)
        ImageView chatToFilePictureIv;

        @BindView(R.id.select_from_item_rl)
        RelativeLayout select_from_item_rl;

        @BindView(R.id.select_from_item_cb)
        CheckBox select_from_item_cb;


        @BindView(R.id.chatFromRl)
        RelativeLayout chatFromRl;

        @BindView(R.id.chatFromReadTv)
        TextView chatFromReadTv;

        @BindView(R.id.chatFromIconCircle)
        CircularImage chatFromIconCircle;

        @BindView(R.id.chatFromIcon)
        TextView chatFromIcon;

        @BindView(R.id.chatFromSendFailure)
        ImageView chatFromSendFailure;

        @BindView(R.id.chatFromProgressBar)
        ProgressBar chatFromProgressBar;

        @BindView(R.id.chatFromContentTv)
        TextView chatFromContentTv;

        @BindView(R.id.chatFromRecordVoiceIv)
        ImageView chatFromRecordVoiceIv;

        @BindView(R.id.chatFromPicProgressBar)
        ProgressBar chatFromPicProgressBar;

        @BindView(R.id.chatFromSendPicFailure)
        ImageView chatFromSendPicFailure;

        @BindView(R.id.chatFromPictureIv)
        ImageView chatFromPictureIv;

        @BindView(R.id.chatFromPictureFl)
        FrameLayout chatFromPictureFl;

        @BindView(R.id.chatFromFileRl)
        RelativeLayout chatFromFileRl;

        @BindView(R.id.chatFromFileName)
        TextView chatFromFileName;

        @BindView(R.id.chatFromFilePictureIv)
        ImageView chatFromFilePictureIv;

        @BindView(R.id.chatFromFileSize)
        TextView chatFromFileSize;

        @BindView(R.id.chatFromFileProgressbar)
        ProgressBar chatFromFileProgressbar;

        @BindView(R.id.chatFromSendFileFailure)
        ImageView chatFromSendFileFailure;

        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Sets only the read or unread label text; the caller decides whether the label is visible at
     * all.
     */
    private void bindReadStatus(ViewHolder holder, ChatMessage msg) {
        if (msg.isRead()) {
            holder.chatFromReadTv.setText("已读");
        } else {
            holder.chatFromReadTv.setText("未读");
        }
    }

    /**
     * A null withdrawn flag counts as not withdrawn. When withdrawn, the bubble area is hidden and
     * a notice is shown, using a fixed prefix for the user's own messages and the sender's quoted
     * name for others.
     */
    private void bindWithdrawState(ViewHolder holder, ChatMessage msg) {
        Boolean withdrawn = msg.getWithdrawn();
        if (withdrawn != null && withdrawn) {
            holder.chatRl.setVisibility(View.GONE);
            holder.withdraw_message_tv.setVisibility(View.VISIBLE);
            if (currentMessage.getFromUser().equals(UserUtils.getUserId())) {
                String string = "你" + activity.getResources().getString(R.string.error_withdraw_message);
                holder.withdraw_message_tv.setText(string);
            } else {
                String fromName = currentMessage.getFromName();
                // For a sender named "ab" this yields the quoted name "ab", then a space, then the
                // withdrawn-message resource text.
                String string = "\"" + fromName + "\" " + activity.getResources().getString(R.string.error_withdraw_message);
                holder.withdraw_message_tv.setText(string);
            }
        } else {
            holder.chatRl.setVisibility(View.VISIBLE);
            holder.withdraw_message_tv.setVisibility(View.GONE);
        }
    }

    /**
     * The menu view is rebuilt on every call so the position field is refreshed, but a popup is
     * created and shown only when none is currently open.
     */
    private void showLongPressPopup(ViewHolder holder, final int position, View view) {

        View inflate = createLongPressMenu(holder, position);

        activity.hideInputPanels();
        if (longPressPopup == null) {
            longPressPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            longPressPopup.setOutsideTouchable(true);
            // A non-null background lets the PopupWindow react to touches outside it and be
            // dismissed by them.
            longPressPopup.setBackgroundDrawable(new ColorDrawable());
            try {
                // PopupLocationUtils turns the stored raw touch point into a window offset; any
                // exception from placing or showing the popup is ignored.
                int[] location = PopupLocationUtils.calculate(inflate, touchX, touchY, 1);
                longPressPopup.showAtLocation(view, Gravity.TOP | Gravity.START, location[0],
                        location[1]);
            } catch (Exception ignored) {

            }

            // Returning true consumes every touch inside the menu window; an ACTION_UP outside the
            // visible menu layout closes it.
            inflate.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    LinearLayout popupLayout = (LinearLayout) inflate.findViewById(R.id.layout_vertical);
                    int popupTop = popupLayout.getTop();
                    int popupBottom = popupLayout.getBottom();
                    int popupLeft = popupLayout.getLeft();
                    int popupRight = popupLayout.getRight();
                    int y = (int) event.getY();
                    int x = (int) event.getX();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y > popupBottom || y < popupTop
                                || x < popupLeft || x > popupRight) {
                            longPressPopup.dismiss();
                            longPressPopup = null;
                        }
                    }
                    return true;
                }
            });

            // Resets the field whenever the popup goes away by any route, such as an outside touch
            // or the back key, so the next long press can build a new one.
            longPressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    longPressPopup.dismiss();
                    longPressPopup = null;
                }
            });
        }
    }

    /**
     * Builds the resend confirmation only when no action popup is open, then shows it centered
     * with a dimmed backdrop; the failure icon serves only to supply the window token.
     */
    private void showResendPopup(ViewHolder holder, ChatMessage message, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_popup_menu, null);
        if (actionPopup == null) {
            actionPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            initResendPopup(holder, view, message, position);
        }
        actionPopup.setOutsideTouchable(true);
        // ARGB 0x80000000 is black at half alpha, dimming the conversation behind the popup.
        actionPopup.setBackgroundDrawable(new ColorDrawable(0x80000000));
        actionPopup.showAtLocation(holder.chatFromSendFailure, Gravity.CENTER, 0, 0);
    }

    /**
     * A popup is built and wired only when none exists; otherwise the newly inflated view goes
     * unused and the existing popup is shown again with the action it was built for.
     */
    private void showConfirmPopup(int position, int type, ArrayList<ChatMessage> fields) {
        View view = View.inflate(activity, R.layout.item_popup_menu, null);
        if (actionPopup == null) {
            actionPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            initConfirmPopup(view, position, type, fields);
        }
        actionPopup.setOutsideTouchable(true);
        actionPopup.setBackgroundDrawable(new ColorDrawable(0x80000000));
        actionPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Entry point for the activity's batch buttons: 1 forwards the checked messages, 2 asks to
     * delete them, 3 cancels. Select mode ends at once and all rows are refreshed, so checkboxes
     * hide even while a confirmation is pending.
     */
    public void onBatchAction(int type) {
        selectMode = false;
        notifyDataSetChanged();
        if (type == 1) {
            // Checked messages are split into voice messages ("msg_type_video") and the rest. For
            // example, two text messages and one voice message checked lead to a confirmation that
            // forwards only the two texts, while two texts alone are forwarded at once.
            ArrayList<ChatMessage> video = new ArrayList<>();
            ArrayList<ChatMessage> newlist = new ArrayList<>();
            for (Map.Entry<Long, Boolean> entry : selectedMap.entrySet()) {
                if (entry.getValue()) {
                    ChatMessage msg = MessageDao.getInstance().findById(entry.getKey());
                    if (msg != null && !msg.getMsgType().equals("msg_type_video")) {
                        newlist.add(msg);
                    }else if (msg != null && msg.getMsgType().equals("msg_type_video")){
                        video.add(msg);
                    }
                }
            }
            if (newlist.size() > 0) {
                if (video.size()>0){
                    showConfirmPopup(position, 4, newlist);
                }else {
                    String res = JsonUtils.toJson(newlist);
                    Intent intent = new Intent(activity, ForwardActivity.class);
                    intent.putExtra("json", res);
                    intent.putExtra("toUserid", toUserId);
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                    selectedMap.clear();
                }
            }else{
                // This branch also runs when nothing is checked, since newlist is empty in that
                // case as well.
                ToastUtils.show(activity.getString(R.string.forward_video_files_prohibited));
                selectedMap.clear();
            }
        } else if (type == 2) {
            // Selection is kept so the type 3 confirm can read it; cancel or confirm clears it
            // afterwards.
            showConfirmPopup(position, 3, null);
        } else if (type == 3) {
            selectedMap.clear();
        }
    }

    /**
     * Confirm marks the message pending ("2"), saves it and rebinds the row; that bind sees status
     * "2" and starts the send again, as long as the id is not still held in sendingIds. Cancel or
     * an outside release puts the failure icon back for the message's type, undoing the progress
     * state the failure icon's click handler switched on.
     */
    public void initResendPopup(ViewHolder holder, View view, ChatMessage message, int position) {
        TextView confirm = (TextView) view.findViewById(R.id.tvSearchSetting);
        TextView cancel = (TextView) view.findViewById(R.id.tvSearchCancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message.setSendStatus("2");
                MessageDao.getInstance().update(message);
                notifyItemChanged(position);
                actionPopup.dismiss();
                actionPopup = null;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Voice and text messages share the same progress bar and failure icon; images and
                // files each have their own pair.
                if (message.getMsgType().equals("msg_type_video")) {
                    holder.chatFromProgressBar.setVisibility(View.GONE);
                    holder.chatFromSendFailure.setVisibility(View.VISIBLE);
                } else if (message.getMsgType().equals("msg_type_img")) {
                    holder.chatFromPicProgressBar.setVisibility(View.GONE);
                    holder.chatFromSendPicFailure.setVisibility(View.VISIBLE);
                } else if (message.getMsgType().equals("msg_type_file")) {
                    holder.chatFromFileProgressbar.setVisibility(View.GONE);
                    holder.chatFromSendFileFailure.setVisibility(View.VISIBLE);
                } else if (message.getMsgType().equals("msg_type_text")) {
                    holder.chatFromProgressBar.setVisibility(View.GONE);
                    holder.chatFromSendFailure.setVisibility(View.VISIBLE);
                }

                actionPopup.dismiss();
                actionPopup = null;
            }
        });
        // An ACTION_UP outside the visible popup layout acts like cancel, restoring the failure
        // icon before dismissing.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LinearLayout popupLayout = (LinearLayout) view.findViewById(R.id.layout_vertical);
                int popupBottom = popupLayout.getBottom();
                int popupTop = popupLayout.getTop();
                int popupLeft = popupLayout.getLeft();
                int popupRight = popupLayout.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > popupBottom || y < popupTop
                            || x < popupLeft || x > popupRight) {
                        if (message.getMsgType().equals("msg_type_video")) {
                            holder.chatFromProgressBar.setVisibility(View.GONE);
                            holder.chatFromSendFailure.setVisibility(View.VISIBLE);
                        } else if (message.getMsgType().equals("msg_type_img")) {
                            holder.chatFromPicProgressBar.setVisibility(View.GONE);
                            holder.chatFromSendPicFailure.setVisibility(View.VISIBLE);
                        } else if (message.getMsgType().equals("msg_type_file")) {
                            holder.chatFromFileProgressbar.setVisibility(View.GONE);
                            holder.chatFromSendFileFailure.setVisibility(View.VISIBLE);
                        } else if (message.getMsgType().equals("msg_type_text")) {
                            holder.chatFromProgressBar.setVisibility(View.GONE);
                            holder.chatFromSendFailure.setVisibility(View.VISIBLE);
                        }

                        actionPopup.dismiss();
                        actionPopup = null;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Switching the flag and refreshing every row makes both checkbox containers visible in the
     * next bind pass.
     */
    public void enterSelectMode() {
        selectMode = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder myHolder = (ViewHolder) holder;
        currentMessage = messages.get(position);
        // The time header shows for the first row and wherever the gap to the previous message is
        // at least three minutes (180000 ms). For example, messages 179000 ms apart hide the
        // second header, while 180000 ms apart show it.
        if (position == 0) {
            myHolder.chatTimeTv.setVisibility(View.VISIBLE);
        } else {
            if (messages.get(position)!=null && messages.get(position - 1)!=null) {
                long time1 = messages.get(position).getSendTime();
                long time2 = messages.get(position - 1).getSendTime();
                if (Math.abs(time1 - time2) < 3 * 60 * 1000) {
                    myHolder.chatTimeTv.setVisibility(View.GONE);
                } else {
                    myHolder.chatTimeTv.setVisibility(View.VISIBLE);
                }
            }else{
                myHolder.chatTimeTv.setVisibility(View.VISIBLE);
            }
        }
        // Read labels appear only for the user's own messages and only when read receipts are
        // enabled. A fresh copy from MessageDao is preferred so a read flag saved elsewhere shows
        // without the in-memory list being updated.
        if (UserUtils.isReadReceiptEnabled()) {
            if (currentMessage.getFromUser().equals(UserUtils.getUserId())) {
                myHolder.chatFromReadTv.setVisibility(View.VISIBLE);
                ChatMessage msg = MessageDao.getInstance().findById(currentMessage.getId());
                if (msg != null) {
                    bindReadStatus(myHolder, msg);
                } else {
                    bindReadStatus(myHolder, currentMessage);
                }
            } else {
                myHolder.chatFromReadTv.setVisibility(View.GONE);
            }
        }else{
            myHolder.chatFromReadTv.setVisibility(View.GONE);
        }

        // The withdrawn flag is also read from the stored copy when one exists, falling back to
        // the in-memory message.
        ChatMessage msg = MessageDao.getInstance().findById(currentMessage.getId());
        if (msg != null) {
            bindWithdrawState(myHolder, msg);
        } else {
            bindWithdrawState(myHolder, currentMessage);
        }

        // A missing map entry counts as unchecked; only the checkbox on the side that shows this
        // message is set.
        if (selectMode) {
            myHolder.select_from_item_rl.setVisibility(View.VISIBLE);
            myHolder.select_to_item_rl.setVisibility(View.VISIBLE);
            boolean checked;
            if (selectedMap.get(currentMessage.getId()) == null) {
                checked = false;
            }else {
                checked = selectedMap.get(currentMessage.getId());
            }
            if (currentMessage.getFromUser().equals(UserUtils.getUserId())) {
                myHolder.select_from_item_cb.setChecked(checked);
            } else {
                myHolder.select_to_item_cb.setChecked(checked);
            }
        } else {
            myHolder.select_from_item_rl.setVisibility(View.GONE);
            myHolder.select_to_item_rl.setVisibility(View.GONE);
        }
        // The formatted time is set on every bind even when the header is hidden, so a later
        // rebind can simply show it.
        long sendTime = currentMessage.getSendTime();
        myHolder.chatTimeTv.setText(DateUtils.formatTime(sendTime));

        // The listener records each touch's raw point before items handle it and returns the
        // default result, so it never takes touches away from the rows.
        if (!touchListenerAdded) {
            touchListenerAdded = true;
            activity.messageRv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // remembers the last touch point, used to position the long-press menu
                    touchX = (int) e.getRawX();
                    touchY = (int) e.getRawY();
                    return super.onInterceptTouchEvent(rv, e);
                }
            });
        }

        // Each long-press listener opens the menu only outside select mode. Returning false leaves
        // the long press unconsumed, so the view's click listener can still run on release.
        myHolder.chatFromContentTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (!selectMode) {
                    hideKeyboard(myHolder.chatFromContentTv);
                    showLongPressPopup(myHolder, position, myHolder.chatFromContentTv);
                }
                return false;
            }
        });
        myHolder.chatFromPictureIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (!selectMode){
                    hideKeyboard(myHolder.chatFromPictureIv);
                    showLongPressPopup(myHolder, position, myHolder.chatFromPictureIv);
                }
                return false;
            }
        });
        myHolder.chatFromRecordVoiceIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (!selectMode){
                    hideKeyboard(myHolder.chatFromRecordVoiceIv);
                    showLongPressPopup(myHolder, position, myHolder.chatFromRecordVoiceIv);
                }
                return false;
            }
        });
        myHolder.chatFromFileRl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (!selectMode){
                    hideKeyboard(myHolder.chatFromFileRl);
                    showLongPressPopup(myHolder, position, myHolder.chatFromFileRl);
                }
                return false;
            }
        });
        myHolder.chatToContentTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (!selectMode){
                    hideKeyboard(myHolder.chatToContentTv);
                    showLongPressPopup(myHolder, position, myHolder.chatToContentTv);
                }
                return false;
            }
        });
        myHolder.chatToPictureIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (!selectMode){
                    hideKeyboard(myHolder.chatToPictureIv);
                    showLongPressPopup(myHolder, position, myHolder.chatToPictureIv);
                }
                return false;
            }
        });
        myHolder.chatToRecordVoiceIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (!selectMode){
                    hideKeyboard(myHolder.chatToRecordVoiceIv);
                    showLongPressPopup(myHolder, position, myHolder.chatToRecordVoiceIv);
                }
                return false;
            }
        });
        myHolder.chatToFileRl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (!selectMode){
                    hideKeyboard(myHolder.chatToFileRl);
                    showLongPressPopup(myHolder, position, myHolder.chatToFileRl);
                }
                return false;
            }
        });


        // Tapping the row container toggles selection; toggleCheck ignores it outside select mode.
        myHolder.chatFromRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFromSelect(myHolder, messages.get(position));
            }
        });
        myHolder.chatToLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleToSelect(myHolder, messages.get(position));
            }
        });
        // Own-message half: avatar, profile link, failure and retry handling, then content by
        // type.
        if (currentMessage.getFromUser().equals(UserUtils.getUserId())) {
            // The avatar text shows the last two characters of the name, so "abcd" shows "cd", a
            // name of two or fewer characters is shown whole, and a null name leaves the previous
            // text in place.
            String userName = UserUtils.getUserName();
            if (userName != null) {
                int length = userName.length();
                if (length > 2) {
                    myHolder.chatFromIcon.setText(userName.substring(length - 2, length));
                } else {
                    myHolder.chatFromIcon.setText(userName);
                }
            }
            // A cached avatar file named after the user id replaces the text initials when it
            // exists.
            File file = new File(AppConstants.avatarDir, UserUtils.getUserId() + ".png");
            if (file.exists()) {
                myHolder.chatFromIconCircle.setVisibility(View.VISIBLE);
                myHolder.chatFromIcon.setVisibility(View.GONE);
                ImageLoader.load(activity, file.getAbsolutePath(), myHolder.chatFromIconCircle);
            } else {
                myHolder.chatFromIconCircle.setVisibility(View.GONE);
                myHolder.chatFromIcon.setVisibility(View.VISIBLE);
            }
            myHolder.chatToLl.setVisibility(View.GONE);
            myHolder.chatFromRl.setVisibility(View.VISIBLE);
            // Outside select mode the own avatar opens the user's own profile; in select mode it
            // toggles the row instead.
            myHolder.chatFromIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!selectMode) {

                        Intent intent = new Intent(activity, EmployeeActivity.class);
                        intent.putExtra("UserId",UserUtils.getUserId());
                        intent.putExtra("isEmp","is");
                        activity.startActivity(intent);
                    }else {
                        toggleFromSelect(myHolder, messages.get(position));
                    }
                }
            });
            myHolder.chatFromIconCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!selectMode){

                        Intent intent = new Intent(activity, EmployeeActivity.class);
                        intent.putExtra("UserId",UserUtils.getUserId());
                        intent.putExtra("isEmp","is");
                        activity.startActivity(intent);
                    }else{
                        toggleFromSelect(myHolder, messages.get(position));
                    }
                }
            });
            // Tapping the image failure icon switches to the image progress bar, hides every other
            // indicator and opens the resend prompt; in select mode it toggles selection instead.
            myHolder.chatFromSendPicFailure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selectMode){
                        // Any attached view in the row yields the same window token, so hiding the
                        // keyboard works no matter which view is passed.
                        hideKeyboard(myHolder.chatToFileRl);
                        myHolder.chatFromPicProgressBar.setVisibility(View.VISIBLE);
                        myHolder.chatFromSendPicFailure.setVisibility(View.GONE);
                        myHolder.chatFromSendFailure.setVisibility(View.GONE);
                        myHolder.chatFromProgressBar.setVisibility(View.GONE);
                        myHolder.chatFromFileProgressbar.setVisibility(View.GONE);
                        myHolder.chatFromSendFileFailure.setVisibility(View.GONE);
                        showResendPopup(myHolder, messages.get(position), position);
                    }else{
                        toggleFromSelect(myHolder, messages.get(position));
                    }
                }
            });
            // The text and voice failure icon only responds outside select mode; in select mode
            // the tap does nothing.
            myHolder.chatFromSendFailure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selectMode){
                        hideKeyboard(myHolder.chatToFileRl);
                        myHolder.chatFromProgressBar.setVisibility(View.VISIBLE);
                        myHolder.chatFromSendFailure.setVisibility(View.GONE);
                        myHolder.chatFromSendPicFailure.setVisibility(View.GONE);
                        myHolder.chatFromPicProgressBar.setVisibility(View.GONE);
                        myHolder.chatFromFileProgressbar.setVisibility(View.GONE);
                        myHolder.chatFromSendFileFailure.setVisibility(View.GONE);
                        showResendPopup(myHolder, messages.get(position), position);
                    }
                }
            });
            myHolder.chatFromSendFileFailure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selectMode){
                        hideKeyboard(myHolder.chatToFileRl);
                        myHolder.chatFromFileProgressbar.setVisibility(View.VISIBLE);
                        myHolder.chatFromSendFileFailure.setVisibility(View.GONE);
                        myHolder.chatFromProgressBar.setVisibility(View.GONE);
                        myHolder.chatFromSendFailure.setVisibility(View.GONE);
                        myHolder.chatFromSendPicFailure.setVisibility(View.GONE);
                        myHolder.chatFromPicProgressBar.setVisibility(View.GONE);
                        showResendPopup(myHolder, messages.get(position), position);
                    }
                }
            });
            // Media rows choose image, voice or file by message type; each branch hides the other
            // types' indicators and views so a recycled holder shows none of them.
            if (currentMessage.isMedia()) {
                myHolder.chatFromContentTv.setVisibility(View.GONE);
                if (currentMessage.getMsgType().equals("msg_type_img")) {
                    String status = messages.get(position).getSendStatus();
                    // Status "2" means pending: the progress bar shows, and sendingIds.add returns
                    // true only the first time an id is added, so rebinding while an upload is in
                    // flight starts no second upload. Images upload with isPic "1", while voice
                    // and file uploads pass "0".
                    if (TextUtils.equals("2", status)) {
                        myHolder.chatFromSendPicFailure.setVisibility(View.GONE);
                        myHolder.chatFromPicProgressBar.setVisibility(View.VISIBLE);
                        if (sendingIds.add(messages.get(position).getId())) {
                            uploadAndSend(messages.get(position), position, "1");
                        }
                    } else if (TextUtils.equals("1", status)) {
                        myHolder.chatFromPicProgressBar.setVisibility(View.GONE);
                        myHolder.chatFromSendPicFailure.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals("0", status)) {
                        myHolder.chatFromPicProgressBar.setVisibility(View.GONE);
                        myHolder.chatFromSendPicFailure.setVisibility(View.GONE);
                    }
                    myHolder.chatFromFileProgressbar.setVisibility(View.GONE);
                    myHolder.chatFromSendFileFailure.setVisibility(View.GONE);
                    myHolder.chatFromProgressBar.setVisibility(View.GONE);
                    myHolder.chatFromSendFailure.setVisibility(View.GONE);
                    myHolder.chatFromRecordVoiceIv.setVisibility(View.GONE);
                    myHolder.chatFromFileRl.setVisibility(View.GONE);

                    myHolder.chatFromPictureIv.setVisibility(View.VISIBLE);
                    myHolder.chatFromPictureFl.setVisibility(View.VISIBLE);
                    // The image is loaded only for a non-empty file path, with display options
                    // built around the picture frame.
                    if (messages.get(position).getFilePath() != null && !messages.get(position).getFilePath().equals("")) {
                        PictureLoader.load(activity, messages.get(position).getFilePath(), myHolder.chatFromPictureIv, ChatHelper.getInstance().buildDisplayOptions(myHolder.chatFromPictureFl));
                    }
                    myHolder.chatFromPictureIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!selectMode){
                                // Opening the full-size image waits for the permission result. The
                                // picName extra joins the send time and the file name, so send
                                // time 123 with file "a.jpg" gives "123a.jpg".
                                PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                                    @Override
                                    public void onResult(Boolean result) {
                                        if (result != null && result) {
                                            Intent intent = new Intent(activity, ImageShowActivity.class);
                                            intent.putExtra("picName",messages.get(position).getSendTime() + messages.get(position).getFileName());
                                            intent.putExtra("relationUser",messages.get(position).getRelationUser());
                                            activity.startActivity(intent);
                                        }
                                    }
                                }, activity);
                            }else {
                                toggleFromSelect(myHolder, messages.get(position));
                            }
                        }
                    });
                }
                if (currentMessage.getMsgType().equals("msg_type_video")) {
                    String status = messages.get(position).getSendStatus();
                    if (TextUtils.equals("2", status)) {
                        myHolder.chatFromSendFailure.setVisibility(View.GONE);
                        myHolder.chatFromProgressBar.setVisibility(View.VISIBLE);
                        if (sendingIds.add(messages.get(position).getId())) {
                            uploadAndSend(messages.get(position), position, "0");
                        }
                    } else if (TextUtils.equals("1", status)) {
                        myHolder.chatFromProgressBar.setVisibility(View.GONE);
                        myHolder.chatFromSendFailure.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals("0", status)) {
                        myHolder.chatFromProgressBar.setVisibility(View.GONE);
                        myHolder.chatFromSendFailure.setVisibility(View.GONE);
                    }
                    myHolder.chatFromFileProgressbar.setVisibility(View.GONE);
                    myHolder.chatFromSendFileFailure.setVisibility(View.GONE);
                    myHolder.chatFromPicProgressBar.setVisibility(View.GONE);
                    myHolder.chatFromSendPicFailure.setVisibility(View.GONE);

                    myHolder.chatFromPictureIv.setVisibility(View.GONE);
                    myHolder.chatFromPictureFl.setVisibility(View.GONE);
                    myHolder.chatFromFileRl.setVisibility(View.GONE);
                    myHolder.chatFromRecordVoiceIv.setVisibility(View.VISIBLE);
                    // The voice icon state is looked up by message id; true marks it as the user's
                    // own message.
                    ChatHelper.getInstance().showVoiceIcon(myHolder.chatFromRecordVoiceIv, messages.get(position).getId(), true);

                    myHolder.chatFromRecordVoiceIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!selectMode){
                                // Playback goes through the permission request and decodes the
                                // stored path first.
                                playVoice(activity, myHolder.chatFromRecordVoiceIv, messages.get(position).getFilePath(), messages.get(position).getId(), true);
                            }else {
                                toggleFromSelect(myHolder, messages.get(position));
                            }
                        }
                    });
                }
                if (currentMessage.getMsgType().equals("msg_type_file")) {
                    String status = messages.get(position).getSendStatus();
                    if (TextUtils.equals("2", status)) {
                        myHolder.chatFromSendFileFailure.setVisibility(View.GONE);
                        myHolder.chatFromFileProgressbar.setVisibility(View.VISIBLE);
                        if (sendingIds.add(messages.get(position).getId())) {
                            uploadAndSend(messages.get(position), position, "0");
                        }
                    } else if (TextUtils.equals("1", status)) {
                        myHolder.chatFromFileProgressbar.setVisibility(View.GONE);
                        myHolder.chatFromSendFileFailure.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals("0", status)) {
                        myHolder.chatFromFileProgressbar.setVisibility(View.GONE);
                        myHolder.chatFromSendFileFailure.setVisibility(View.GONE);
                    }
                    myHolder.chatFromPicProgressBar.setVisibility(View.GONE);
                    myHolder.chatFromSendPicFailure.setVisibility(View.GONE);
                    myHolder.chatFromProgressBar.setVisibility(View.GONE);
                    myHolder.chatFromSendFailure.setVisibility(View.GONE);

                    myHolder.chatFromPictureIv.setVisibility(View.GONE);
                    myHolder.chatFromPictureFl.setVisibility(View.GONE);
                    myHolder.chatFromRecordVoiceIv.setVisibility(View.GONE);
                    myHolder.chatFromFileRl.setVisibility(View.VISIBLE);
                    // The stored file name is decoded before being shown and used to pick the
                    // file-type icon; the size text is set only when a size is stored.
                    myHolder.chatFromFileName.setText(StringUtils.decode(currentMessage.getFileName()));
                    FileIconHelper.showFileIcon(activity, StringUtils.decode(currentMessage.getFileName()), myHolder.chatFromFilePictureIv);
                    if (currentMessage.getFileSize() != null) {
                        myHolder.chatFromFileSize.setText(currentMessage.getFileSize());
                    }
                    myHolder.chatFromFileRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!selectMode){
                                openFile(messages.get(position).getFilePath());
                            }else {
                                toggleFromSelect(myHolder, messages.get(position));
                            }
                        }
                    });
                }
            } else {
                // Text rows follow the same status codes, starting sendTextMessage for "2" at most
                // once per id.
                String status = messages.get(position).getSendStatus();
                if (TextUtils.equals("2", status)) {
                    myHolder.chatFromSendFailure.setVisibility(View.GONE);
                    myHolder.chatFromProgressBar.setVisibility(View.VISIBLE);
                    if (sendingIds.add(messages.get(position).getId())) {
                        sendTextMessage(messages.get(position), position);
                    }
                } else if (TextUtils.equals("1", status)) {
                    myHolder.chatFromProgressBar.setVisibility(View.GONE);
                    myHolder.chatFromSendFailure.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals("0", status)) {
                    myHolder.chatFromProgressBar.setVisibility(View.GONE);
                    myHolder.chatFromSendFailure.setVisibility(View.GONE);
                }
                myHolder.chatFromFileProgressbar.setVisibility(View.GONE);
                myHolder.chatFromSendFileFailure.setVisibility(View.GONE);
                myHolder.chatFromPicProgressBar.setVisibility(View.GONE);
                myHolder.chatFromSendPicFailure.setVisibility(View.GONE);

                myHolder.chatFromRecordVoiceIv.setVisibility(View.GONE);
                myHolder.chatFromPictureIv.setVisibility(View.GONE);
                myHolder.chatFromPictureFl.setVisibility(View.GONE);
                myHolder.chatFromFileRl.setVisibility(View.GONE);
                myHolder.chatFromContentTv.setVisibility(View.VISIBLE);
                // Emoji codes in the text are turned into displayable content; a null content
                // leaves the previous text in place.
                if (currentMessage.getContent() != null) {
                    myHolder.chatFromContentTv.setText(EmojiUtils.parseEmoji(activity, currentMessage.getContent()));
                }
                // Text bubbles have no action outside select mode; inside it, a tap toggles
                // selection.
                myHolder.chatFromContentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectMode) {
                            toggleFromSelect(myHolder, messages.get(position));
                        }
                    }
                });
            }
        } else {
            // Peer half: initials follow the same last-two-characters rule, and the full sender
            // name goes to chatToName.
            String userName = currentMessage.getFromName();
            if (userName != null) {
                int length = userName.length();
                if (length > 2) {
                    myHolder.chatToIcon.setText(userName.substring(length - 2, length));
                } else {
                    myHolder.chatToIcon.setText(userName);
                }
            }
            myHolder.chatToName.setText(userName);
            File file = new File(AppConstants.avatarDir, currentMessage.getFromUser() + ".png");
            if (file.exists()) {
                myHolder.chatToIconCircle.setVisibility(View.VISIBLE);
                myHolder.chatToIcon.setVisibility(View.GONE);
                ImageLoader.load(activity, file.getAbsolutePath(), myHolder.chatToIconCircle);
            } else {
                myHolder.chatToIconCircle.setVisibility(View.GONE);
                myHolder.chatToIcon.setVisibility(View.VISIBLE);
            }
            myHolder.chatFromRl.setVisibility(View.GONE);

            myHolder.chatToLl.setVisibility(View.VISIBLE);
            // Opens the other party's profile: if the message's sender is the current user the
            // recipient id is used, otherwise the sender id.
            myHolder.chatToIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!selectMode){

                        Intent intent = new Intent(activity, EmployeeActivity.class);
                        intent.putExtra("isEmp","is");
                        if(TextUtils.equals(UserUtils.getUserId(),messages.get(position).getFromUser())){
                            intent.putExtra("UserId",messages.get(position).getToUser());
                        }else{
                            intent.putExtra("UserId",messages.get(position).getFromUser());
                        }

                        activity.startActivity(intent);
                    }else {
                        toggleToSelect(myHolder, messages.get(position));
                    }
                }
            });

            myHolder.chatToIconCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!selectMode){
                        Intent intent = new Intent(activity, EmployeeActivity.class);
                        intent.putExtra("isEmp","is");
                        if(TextUtils.equals(UserUtils.getUserId(),messages.get(position).getFromUser())){
                            intent.putExtra("UserId",messages.get(position).getToUser());
                        }else{
                            intent.putExtra("UserId",messages.get(position).getFromUser());
                        }
                        activity.startActivity(intent);
                    }else {
                        toggleToSelect(myHolder, messages.get(position));
                    }
                }
            });
            // Received media rows carry no send-status indicators, so only content views are
            // switched here.
            if (currentMessage.isMedia()) {
                myHolder.chatToTextLl.setVisibility(View.GONE);
                if (currentMessage.getMsgType().equals("msg_type_img")) {
                    myHolder.chatToRecordVoiceIv.setVisibility(View.GONE);
                    myHolder.chatToFileRl.setVisibility(View.GONE);
                    myHolder.chatToPictureIv.setVisibility(View.VISIBLE);
                    myHolder.chatToPictureFl.setVisibility(View.VISIBLE);
                    if (messages.get(position).getFilePath() != null && !messages.get(position).getFilePath().equals("")) {
                        PictureLoader.load(activity, messages.get(position).getFilePath(), myHolder.chatToPictureIv, ChatHelper.getInstance().buildDisplayOptions(myHolder.chatToPictureFl));
                    }
                    myHolder.chatToPictureIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!selectMode){
                                PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                                    @Override
                                    public void onResult(Boolean result) {
                                        if (result != null && result) {
                                            Intent intent = new Intent(activity, ImageShowActivity.class);
                                            intent.putExtra("picName",messages.get(position).getSendTime() + messages.get(position).getFileName());
                                            intent.putExtra("relationUser",messages.get(position).getRelationUser());
                                            activity.startActivity(intent);
                                        }
                                    }
                                }, activity);
                            }else {
                                toggleToSelect(myHolder, messages.get(position));
                            }
                        }
                    });
                }
                if (currentMessage.getMsgType().equals("msg_type_video")) {
                    myHolder.chatToRecordVoiceIv.setVisibility(View.VISIBLE);
                    myHolder.chatToPictureIv.setVisibility(View.GONE);
                    myHolder.chatToPictureFl.setVisibility(View.GONE);
                    myHolder.chatToFileRl.setVisibility(View.GONE);
                    ChatHelper.getInstance().showVoiceIcon(myHolder.chatToRecordVoiceIv, messages.get(position).getId(), false);
                    myHolder.chatToRecordVoiceIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!selectMode){
                                playVoice(activity, myHolder.chatToRecordVoiceIv, messages.get(position).getFilePath(), messages.get(position).getId(), false);
                            }else {
                                toggleToSelect(myHolder, messages.get(position));
                            }
                        }
                    });
                }
                if (currentMessage.getMsgType().equals("msg_type_file")) {
                    myHolder.chatToRecordVoiceIv.setVisibility(View.GONE);
                    myHolder.chatToPictureIv.setVisibility(View.GONE);
                    myHolder.chatToPictureFl.setVisibility(View.GONE);
                    myHolder.chatToFileRl.setVisibility(View.VISIBLE);
                    myHolder.chatToFileName.setText(StringUtils.decode(currentMessage.getFileName()));
                    FileIconHelper.showFileIcon(activity, StringUtils.decode(currentMessage.getFileName()), myHolder.chatToFilePictureIv);
                    if (currentMessage.getFileSize() != null) {
                        myHolder.chatToFileSize.setText(currentMessage.getFileSize());
                    }
                    myHolder.chatToFileRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!selectMode){
                                openFile(messages.get(position).getFilePath());
                            }else {
                                toggleToSelect(myHolder, messages.get(position));
                            }
                        }
                    });
                }
            } else {
                myHolder.chatToTextLl.setVisibility(View.VISIBLE);
                myHolder.chatToRecordVoiceIv.setVisibility(View.GONE);
                myHolder.chatToPictureIv.setVisibility(View.GONE);
                myHolder.chatToPictureFl.setVisibility(View.GONE);
                myHolder.chatToFileRl.setVisibility(View.GONE);
                // The name line on a peer text bubble shows the sender's user id, not the display
                // name.
                myHolder.chatToNameTv.setText(currentMessage.getFromUser());
                if (currentMessage.getContent() != null) {
                    myHolder.chatToContentTv.setText(EmojiUtils.parseEmoji(activity, currentMessage.getContent()));
                }
                myHolder.chatToContentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectMode) {
                            toggleToSelect(myHolder, messages.get(position));
                        }
                    }
                });
            }
        }


    }

    /**
     * The file opens only after the permission request reports true; the stored path is decoded
     * first.
     */
    private void openFile(final String path) {
        PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result != null && result) {
                    ChatHelper.openFile(activity, StringUtils.decode(path));
                }
            }
        }, activity);
    }

    /**
     * Wraps ChatHelper playback in the same permission gate used for images and files.
     */
    private void playVoice(final ChatActivity activity, final ImageView imageView, final String path, final long id, final boolean isSelf) {
        PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result != null && result) {
                    ChatHelper.getInstance().playVoice(activity, imageView, StringUtils.decode(path), id, isSelf);
                }
            }
        }, activity);
    }

    /**
     * After a batch delete, refreshes the conversation summary from whatever message
     * MessageDao.findByKey returns for the first deleted message's relation key. If one is found,
     * the summary is updated or created with the same per-direction fields as single delete; if
     * none remains, the summary keyed by the owner account and the current account is removed.
     */
    private void updateConversationAfterDelete(ArrayList<ChatMessage> msgList) {
        ChatMessage message = MessageDao.getInstance().findByKey(msgList.get(0).getRelationUser());
        if (message != null) {
            String fromUser = message.getFromUser();
            String toUser = message.getToUser();
            if (!TextUtils.equals(toUser, UserUtils.getUserId())) {
                MessageRecord lastRecord = ChatDbManager.getInstance().findRecord(toUser, "mag_type_text_message", fromUser);
                if (lastRecord != null) {
                    lastRecord.setTargetId(toUser);
                    lastRecord.setTime(System.currentTimeMillis());
                    lastRecord.setMsgType("mag_type_text_message");
                    lastRecord.setRead(true);
                    if (TextUtils.equals(message.getMsgType(), "msg_type_video")){
                        lastRecord.setContent("[语音]");
                    }else if (TextUtils.equals(message.getMsgType(), "msg_type_img")){
                        lastRecord.setContent("[图片]");
                    }else if (TextUtils.equals(message.getMsgType(), "msg_type_file")){
                        lastRecord.setContent("[文件]");
                    }else if (TextUtils.equals(message.getMsgType(), "msg_type_text")){
                        lastRecord.setContent(message.getContent());
                    }
                    lastRecord.setName(message.getDisplayName());
                    lastRecord.setFromName(message.getDisplayName());
                    lastRecord.setToUser(message.getFromUser());
                    lastRecord.setUserId(userAccount);
                    lastRecord.setSendStatus(message.getSendStatus());
                    ChatDbManager.getInstance().update(lastRecord);
                } else {
                    MessageRecord messageRecord = new MessageRecord();
                    messageRecord.setTargetId(message.getToUser());
                    messageRecord.setTime(System.currentTimeMillis());
                    messageRecord.setMsgType("mag_type_text_message");
                    messageRecord.setRead(true);
                    if (TextUtils.equals(message.getMsgType(), "msg_type_video")){
                        messageRecord.setContent("[语音]");
                    }else if (TextUtils.equals(message.getMsgType(), "msg_type_img")){
                        messageRecord.setContent("[图片]");
                    }else if (TextUtils.equals(message.getMsgType(), "msg_type_file")){
                        messageRecord.setContent("[文件]");
                    }else if (TextUtils.equals(message.getMsgType(), "msg_type_text")){
                        messageRecord.setContent(message.getContent());
                    }
                    messageRecord.setName(message.getDisplayName());
                    messageRecord.setFromName(message.getDisplayName());
                    messageRecord.setToUser(message.getFromUser());
                    messageRecord.setUserId(userAccount);
                    messageRecord.setSendStatus(message.getSendStatus());
                    ChatDbManager.getInstance().insert(messageRecord);
                }
            } else {
                MessageRecord lastRecord = ChatDbManager.getInstance().findRecord(fromUser, "mag_type_text_message", toUser);
                if (lastRecord != null) {
                    lastRecord.setTargetId(fromUser);
                    lastRecord.setTime(System.currentTimeMillis());
                    lastRecord.setMsgType("mag_type_text_message");
                    lastRecord.setRead(true);
                    if (TextUtils.equals(message.getMsgType(), "msg_type_video")){
                        lastRecord.setContent("[语音]");
                    }else if (TextUtils.equals(message.getMsgType(), "msg_type_img")){
                        lastRecord.setContent("[图片]");
                    }else if (TextUtils.equals(message.getMsgType(), "msg_type_file")){
                        lastRecord.setContent("[文件]");
                    }else if (TextUtils.equals(message.getMsgType(), "msg_type_text")){
                        lastRecord.setContent(message.getContent());
                    }
                    lastRecord.setName(message.getFromName());
                    lastRecord.setFromName(message.getFromName());
                    lastRecord.setToUser(message.getToUser());
                    lastRecord.setUserId(userAccount);
                    lastRecord.setSendStatus(message.getSendStatus());
                    ChatDbManager.getInstance().update(lastRecord);
                } else {
                    MessageRecord messageRecord = new MessageRecord();
                    messageRecord.setTargetId(message.getToUser());
                    messageRecord.setTime(System.currentTimeMillis());
                    messageRecord.setMsgType("mag_type_text_message");
                    messageRecord.setRead(true);
                    if (TextUtils.equals(message.getMsgType(), "msg_type_video")){
                        messageRecord.setContent("[语音]");
                    }else if (TextUtils.equals(message.getMsgType(), "msg_type_img")){
                        messageRecord.setContent("[图片]");
                    }else if (TextUtils.equals(message.getMsgType(), "msg_type_file")){
                        messageRecord.setContent("[文件]");
                    }else if (TextUtils.equals(message.getMsgType(), "msg_type_text")){
                        messageRecord.setContent(message.getContent());
                    }
                    messageRecord.setName(message.getFromName());
                    messageRecord.setFromName(message.getFromName());
                    messageRecord.setToUser(message.getToUser());
                    messageRecord.setUserId(userAccount);
                    messageRecord.setSendStatus(message.getSendStatus());
                    ChatDbManager.getInstance().insert(messageRecord);
                }
            }
        } else {
            // No message is left for this relation, so the summary record is deleted rather than
            // rewritten.
            MessageRecord record = ChatDbManager.getInstance().findRecord(msgList.get(0).getOwnerAccount(), "mag_type_text_message", UserUtils.getAccount());
            if (record != null) {
                ChatDbManager.getInstance().delete(record);
            }
        }
    }

    /**
     * Uploads the message's file on an io thread and handles the server reply on the main thread.
     * A reply with resCode "0" and non-empty data goes on to sendMediaMessage; otherwise the id is
     * released from sendingIds. Any exception, including one from a null upload result reaching
     * the JSON parser, marks the message failed ("1"), saves it and rebinds the row.
     */
    private void uploadAndSend(ChatMessage message, int position, String isPic) {
        Observable.just(message.getFilePath())
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String resPath) {
                        // The upload endpoint is built from the configured base URL plus a fixed
                        // action path.
                        String url = ServerConfig.getInstance().getBaseUrl() + "savePic.action";
                        return uploadFile(url, new File(message.getFilePath()), isPic);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        try {
                            String content = null;
                            JSONObject json = new JSONObject(data);
                            // Releasing the id when the reply is not accepted lets a later bind of
                            // a still-pending row try the upload again.
                            if (!TextUtils.equals("0", json.optString("resCode")) || TextUtils.isEmpty(json.optString("data"))) {
                                sendingIds.remove(message.getId());
                            }
                            if (json.has("resCode")) {
                                String resCode = json.optString("resCode");
                                if (resCode.equals("0")) {
                                    if (json.has("data")) {
                                        String success = json.optString("data");
                                        // compressPicPath and pathToReview are optional in the
                                        // reply; whichever are present are passed on, and absent
                                        // ones become null.
                                        if (json.has("compressPicPath")) {
                                            String compressPicPath = json.optString("compressPicPath");
                                            if (json.has("pathToReview")) {
                                                String pathToReview = json.optString("pathToReview");
                                                sendMediaMessage(success, compressPicPath, message, pathToReview, position);
                                            } else {
                                                sendMediaMessage(success, compressPicPath, message, null, position);
                                            }
                                        }else {
                                            // content is still null at this point, so no
                                            // compressed path is passed when the reply lacks one.
                                            sendMediaMessage(success, content, message, null, position);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            message.setSendStatus("1");
                            MessageDao.getInstance().update(message);
                            sendingIds.remove(message.getId());
                            notifyItemChanged(position);
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends a chat message that points at the uploaded file: the upload's data string becomes the
     * content, and type-specific fields are added for voice, image and file. The send runs through
     * ChatAdapter$SendMessageFunc on an io thread, and its Boolean result sets status "0" or "1"
     * on the main thread before the message is saved, released from sendingIds and rebound. Empty
     * or null data sends nothing.
     */
    private void sendMediaMessage(String data, String path, ChatMessage message, String pathToReview, int position) {
        if (data != null && data.length() > 0) {

            // This time stamps the outgoing message and becomes the message's send time only when
            // the send succeeds.
            long time = System.currentTimeMillis();
            final MessageInfo info = new MessageInfo(message.getFromUser(), message.getToUser(), "mag_type_text_message", data, time, message.getFromName());

            if (message.getMsgType().equals("msg_type_video")) {
                info.setFileType("msg_type_video");
                if (message.getFileName() != null) {
                    info.setFileName(message.getFileName());
                }
            } else if (message.getMsgType().equals("msg_type_img")) {
                info.setFileType("msg_type_img");
                if (path != null) {
                    info.setFileCompressPath(path);
                }
                if (message.getFileName() != null) {
                    info.setFileName(message.getFileName());
                }
            } else if (message.getMsgType().equals("msg_type_file")) {
                info.setFileType("msg_type_file");
                if (message.getFileName() != null) {
                    info.setFileName(message.getFileName());
                }
                if (message.getFileSize() != null) {
                    info.setFileSize(message.getFileSize());
                }
                if (pathToReview != null) {
                    info.setFilePath(pathToReview);
                }
            }
            info.setFile(true);
            info.setRosterPhoto(UserUtils.getUserPhoto());
            info.setToName(message.getDisplayName());
            // The message's stored id is decoded and sent as the message uuid.
            info.setMsg_uuid(StringUtils.decode(message.getMsgId()));

            Observable.just(JsonUtils.toJson(info))
                    .subscribeOn(Schedulers.io())
                    .map(new ChatAdapter$SendMessageFunc(this,message,position))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean response) {
                            // The local message takes the uploaded reference as its content, plus
                            // the compressed path for images or the review path for files, whether
                            // or not the send succeeded.
                            message.setContent(info.getContent());
                            if (info.getFileType().equals("msg_type_img")) {
                                if (info.getFileCompressPath() != null) {
                                    message.setCompressPath(info.getFileCompressPath());
                                }
                            } else if (info.getFileType().equals("msg_type_file")) {
                                if (info.getFilePath()!=null) {
                                    message.setFilePath(info.getFilePath());
                                }
                            }
                            if (response) {
                                message.setSendStatus("0");
                                message.setSendTime(time);
                            } else {
                                message.setSendStatus("1");
                            }
                            MessageDao.getInstance().update(message);
                            sendingIds.remove(message.getId());
                            notifyItemChanged(position);
                        }
                    });
        }
    }

    //发送聊天
    private void sendTextMessage(ChatMessage message, int position) {
        // Sends a text message through ChatAdapter$SendMessageCheckFunc on an io thread and
        // applies its Boolean result on the main thread: true sets the send time and status "0",
        // false sets "1". Either way the message is saved, its id released from sendingIds and its
        // row rebound.
        long time = System.currentTimeMillis();
        final MessageInfo info = new MessageInfo(message.getFromUser(), message.getToUser(), "mag_type_text_message", message.getContent(), time, message.getFromName());
        info.setFileType("msg_type_text");
        info.setFile(false);
        info.setRosterPhoto(UserUtils.getUserPhoto());
        info.setToName(message.getDisplayName());
        info.setMsg_uuid(StringUtils.decode(message.getMsgId()));
        // A PendingSend holding the send time, the message and its row position is added to the
        // shared PendingSendStore list before the send starts.
        PendingSendStore.pending.add(new PendingSend(info.getSendTime(), message, position));
        Observable.just(JsonUtils.toJson(info))
                .subscribeOn(Schedulers.io())
                .map(new ChatAdapter$SendMessageCheckFunc(this,message,position))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean response) {
                        if (response) {
                            message.setSendTime(time);
                            message.setSendStatus("0");
                        } else {
                            message.setSendStatus("1");
                        }
                        MessageDao.getInstance().update(message);
                        sendingIds.remove(message.getId());
                        notifyItemChanged(position);
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.fragment_chat_item, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Performs a blocking multipart POST and returns the response body as text, or null when the
     * status is not successful or an IOException occurs; it must run off the main thread, as
     * uploadAndSend does. A new client is built for each call and configured by HttpClientUtil.
     */
    private String uploadFile(String urlStr, File file, String isPic) {
        final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpClientUtil.configure(builder);

        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_OCTET_STREAM, file);
        // The file goes in a part named "mFile" with the fixed filename "file", so the server
        // learns the real extension only from the imgType field.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition",
                        "form-data; name=\"mFile\"; " +
                                "filename=\"file\""), fileBody);
        String imgType = file.getName();
        // The extension is the text after the last dot, so "a.b.jpg" gives "jpg"; a name with no
        // dot gives lastIndexOf -1, plus one is 0, so the whole name is sent.
        multipartBuilder.addFormDataPart("imgType",imgType.substring(imgType.lastIndexOf(".")+1));
        multipartBuilder.addFormDataPart("isPic",isPic);
        // The account value is sent under two field names, alongside the session token.
        multipartBuilder.addFormDataPart("acount",UserUtils.getAccount());
        multipartBuilder.addFormDataPart("user_token",UserUtils.getToken());
        multipartBuilder.addFormDataPart("user_only_account",UserUtils.getAccount());

        Request request = new Request.Builder()
                .url(urlStr)
                .post(multipartBuilder.build())
                .build();

        Response res = null;
        try {
            res = builder.build().newCall(request).execute();
            if (res.isSuccessful()) {
                // Reading the body as a string consumes it; the finally block still closes the
                // body on every path where a response exists.
                return res.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (res!=null && res.body()!=null) {
                res.body().close();
            }
        }
        return null;
    }
}
