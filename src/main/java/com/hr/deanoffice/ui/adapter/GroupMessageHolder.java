/*
 * Binds one group-chat message row to either the own-message layout or the other-member layout,
 * picking the text, voice, image or file widgets by message type and wiring taps, long presses and
 * selection checkboxes. Own messages in send status 0 are sent once from the bind: text goes
 * straight to the send request, while voice, image and file content is uploaded first and the
 * returned URL is stored before the message JSON is posted. Send results are written back through
 * the message DAO and the session record, then the row is redrawn through the adapter. Long
 * presses open a positioned menu whose delete, forward and multi-select actions lead to a
 * confirmation popup. Selection lives in the adapter's checked-item map, which the check handlers
 * toggle and whose true entries decide whether the activity's selection actions are enabled.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.ClipboardManager;
import android.util.Log;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.entity.GroupMember;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.storage.FileStorage;
import com.hr.deanoffice.ui.activity.EmployeeActivity;
import com.hr.deanoffice.ui.activity.ForwardActivity;
import com.hr.deanoffice.ui.activity.GroupChatActivity;
import com.hr.deanoffice.ui.activity.ImageShowActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.FileIconLoader;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.view.View.PopupLocationUtils;
import com.hr.deanoffice.utils.ApkDownloader;
import com.hr.deanoffice.utils.AvatarLoader;
import com.hr.deanoffice.utils.EmojiUtils;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.ui.chat.util.UploadHelper;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.GroupDbManager;
import com.hr.deanoffice.utils.GroupMessageDao;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GroupMessageHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.mMessageTimeTv)
    TextView mMessageTimeTv;
    @BindView(R.id.mMessageSendFail)
    ImageView mMessageSendFail;

    @BindView(R.id.select_my_item_cb)
    CheckBox select_my_item_cb;
    @BindView(R.id.select_my_item_rl)
    RelativeLayout select_my_item_rl;
    @BindView(R.id.select_other_item_cb)
    CheckBox select_other_item_cb;
    @BindView(R.id.select_other_item_rl)
    RelativeLayout select_other_item_rl;

    @BindView(R.id.mOtherTextMessage)
    TextView mOtherTextMessage;
    @BindView(R.id.mMyTextMessage)
    TextView mMyTextMessage;
    @BindView(R.id.chatOtherTv)
    TextView chatOtherTv;

    @BindView(R.id.mOtherRadioImg)
    ImageView mOtherRadioImg;
    @BindView(R.id.mMyRadioImg)
    ImageView mMyRadioImg;
    @BindView(R.id.mMychatPic)
    ImageView mMychatPic;

    @BindView(R.id.mOtherChatPic)
    ImageView mOtherChatPic;

    @BindView(R.id.mOtherWaitLoadImg)
    FrameLayout mOtherWaitLoadImg;
    @BindView(R.id.mWaitLoadImg)
    FrameLayout mWaitLoadImg;

    @BindView(R.id.mOtherAvterImg)
    CircleImageView mOtherAvterImg;
    @BindView(R.id.mOtherAvterTv)
    TextView mOtherAvterTv;
    @BindView(R.id.mMyAvterTv)
    TextView mMyAvterTv;
    @BindView(R.id.mMyAvterImg)
    CircleImageView mMyAvterImg;

    @BindView(R.id.avterFrame)
    FrameLayout avterFrame;
    @BindView(R.id.myAvterFrame)
    FrameLayout myAvterFrame;

    @BindView(R.id.mWaitSendView)
    View mWaitSendView;
    @BindView(R.id.mMyChatLayout)
    RelativeLayout mMyChatLayout;
    @BindView(R.id.mOtherChatlayout)
    RelativeLayout mOtherChatlayout;

    @BindView(R.id.chat_to_file_broad_rl)
    RelativeLayout chatToFileRl;
    @BindView(R.id.chat_to_file_broad_file_name)
    TextView chatToFileName;
    @BindView(R.id.chat_to_file_broad_file_size)
    TextView chatToFileSize;
    @BindView(R.id.chat_to_file_broad_file_iv)
    ImageView chatToFilePictureIv;

    @BindView(R.id.chat_from_file_broad_rl)
    RelativeLayout chatFromFileRl;
    @BindView(R.id.chat_from_file_broad_file_name)
    TextView chatFromFileName;
    @BindView(R.id.chat_from_file_broad_file_size)
    TextView chatFromFileSize;
    @BindView(R.id.chat_from_file_broad_file_iv)
    ImageView chatFromFilePictureIv;

    @BindView(R.id.mFileImg)
    ImageView mFileImg;

    @BindView(R.id.iv_other_download_file)
    ImageView mOtherFile;
    /**
     * Activity given at construction; the dialog handlers use it for broadcasts, starting
     * activities and running work back on the UI thread.
     */
    private GroupChatActivity chatActivity;


    /**
     * Raw screen coordinates of the latest touch seen by the list's item touch listener;
     * showLongPressPopup places its menu from them.
     */
    private int touchRawX;
    private int touchRawY;
    /**
     * Added to the list only on this holder's first bind, so the coordinates keep updating without
     * a new listener being stacked on each rebind.
     */
    private RecyclerView.OnItemTouchListener touchListener;

    /**
     * UUIDs of own messages whose send was already started from a bind. Row ids are not used, as
     * the database gives a cleared chat's ids out again.
     */
    private static final Set<String> sendingIds = new HashSet<>();

    /**
     * Shared by the delete-confirmation and resend popups, so it refers to whichever of the two
     * was shown last; the delete handlers also set it back to null after dismissing.
     */
    private PopupWindow popupWindow;

    /**
     * ButterKnife fills the bound view fields from itemView here, so those fields are usable only
     * after this call.
     */
    public GroupMessageHolder(GroupChatActivity activity, View itemView) {
        super(itemView);
        this.chatActivity = activity;
        ButterKnife.bind(this, itemView);
    }

    /**
     * 弹出确认对话框
     * <p>
     * type  1 删除单条消息，2 删除所有聊天记录，3 删除选中的消息，4 转发含有语音的选中消息
     */

    private void showOperationPopup(GroupMessageAdapter adapter, GroupMessageInfo message, int postion, ArrayList<GroupMessageInfo> messages, int type) {
        // The full-screen layout acts as a dimmed backdrop, and the dialog box inside it gets its
        // handlers before the window is shown.
        View layout = View.inflate(chatActivity, R.layout.menu_popwindows, null);

        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        setupDeleteDialog(layout, adapter, message, postion, messages, type);
        //点击外部即可消失
        popupWindow.setOutsideTouchable(true);
        //半透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
    }
    /**
     * 选择聊天记录
     */

    private void onMyItemCheckClick(GroupMessageAdapter adapter, CheckBox checkBox, GroupMessageInfo message, boolean selectMode) {
        // Outside select mode a tap does nothing here. In select mode the checkbox and the adapter
        // entry for the message id are flipped together, so the two stay in step.
        if (selectMode) {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                adapter.setItemChecked(message.getId(), false);
            } else {
                checkBox.setChecked(true);
                adapter.setItemChecked(message.getId(), true);
            }
            // The map can hold ids set to false, so a non-empty map is not enough and only true
            // entries count. Example: {5=false, 9=true} enables the actions, while {5=false}
            // disables them.
            HashMap<Long, Boolean> checkedItems = adapter.getCheckedItems();
            if (checkedItems.entrySet().size() > 0) {
                ArrayList<Boolean> list = new ArrayList<>();
                for (Map.Entry<Long, Boolean> entry : checkedItems.entrySet()) {
                    if (entry.getValue()) {
                        list.add(entry.getValue());
                    }
                }
                if (list.size() > 0) {
                    chatActivity.enableSelectionActions();
                } else {
                    chatActivity.disableSelectionActions();
                }
            } else {
                chatActivity.disableSelectionActions();
            }
        }
    }


    /**
     * Same toggle and recount as onMyItemCheckClick, applied to the other-member checkbox.
     */
    private void onOtherItemCheckClick(GroupMessageAdapter adapter, CheckBox checkBox, GroupMessageInfo message, boolean selectMode) {

        if (selectMode) {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                adapter.setItemChecked(message.getId(), false);
            } else {
                checkBox.setChecked(true);
                adapter.setItemChecked(message.getId(), true);
            }
            HashMap<Long, Boolean> checkedItems = adapter.getCheckedItems();
            if (checkedItems.entrySet().size() > 0) {
                ArrayList<Boolean> list = new ArrayList<>();
                for (Map.Entry<Long, Boolean> entry : checkedItems.entrySet()) {
                    if (entry.getValue()) {
                        list.add(entry.getValue());
                    }
                }
                if (list.size() > 0) {
                    chatActivity.enableSelectionActions();
                } else {
                    chatActivity.disableSelectionActions();
                }
            } else {
                chatActivity.disableSelectionActions();
            }
        }

    }

    /**
     * 根据是否有选中的消息，更新多选操作的状态
     */

    private void refreshSelectionState(GroupMessageAdapter adapter) {
        // Counts true entries only; an empty map, or one holding only false values, disables the
        // selection actions.
        HashMap<Long, Boolean> checkedItems = adapter.getCheckedItems();
        if (checkedItems.entrySet().size() > 0) {
            ArrayList<Boolean> list = new ArrayList<>();
            for (Map.Entry<Long, Boolean> entry : checkedItems.entrySet()) {
                if (entry.getValue()) {
                    list.add(entry.getValue());
                }
            }
            if (list.size() > 0) {
                chatActivity.enableSelectionActions();
            } else {
                chatActivity.disableSelectionActions();
            }
        } else {
            chatActivity.disableSelectionActions();
        }
    }


    /**
     * 下载 文件
     */

    private void downloadFile(GroupMessageInfo message) {

        // Nothing happens when the message has no web URL or when no network connection is
        // available.
        if (message.getWebUrl() != null) {

            // 检查是否连接了网络
            if (NetworkUtils.isNetworkAvailable()) {
                // Makes sure the hrchat/file folder exists under external storage before the
                // download starts.
                File dir = Environment.getExternalStorageDirectory().getAbsoluteFile();
                File fileDir = new
                        File(dir, "hrchat" + "/file");
                if (!fileDir.exists()) {// 首先检查是否存在
                    fileDir.mkdirs();
                }
                // The target handed to the thread comes from FileStorage's image directory. On
                // success the callback stores that file's absolute path as the message content.
                File file = new FileStorage().getImageDir();
                new FileDownloadThread(this, message, file).run();
            }
        }

    }

    /**
     * Called on each bind of an incoming voice row. When a web URL is present it downloads into
     * FileStorage's voice directory, and on success it stores that path as the content and
     * persists the message. Failure is only logged.
     */
    private void downloadVoice(GroupMessageInfo message) {
        if (message.getWebUrl() != null) {
            File file = new FileStorage().getVoiceDir();
            ApkDownloader.getInstance().download(message.getWebUrl(), file, new ApkDownloader.DownloadListener() {
                @Override
                public void onSuccess() {
                    message.setContent(file.getAbsolutePath());
                    GroupMessageDao.getInstance().updateMessage(message);
                }

                @Override
                public void onFailure() {
                    Logger2.log("下载语音失败");
                }

                @Override
                public void onProgress(int progress) {
                }
            });

        }
    }

    /**
     * When the image loader reports a load, from cache or not, both placeholder frames of this
     * holder are hidden, whichever side is showing.
     */
    private ImageLoader.ImageLoadCallback createImageLoadCallback(ImageView imageView) {
        return new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoaded(boolean isCache) {
                mWaitLoadImg.setVisibility(View.GONE);
                mOtherWaitLoadImg.setVisibility(View.GONE);
            }
        };
    }


    /**
     * 隐藏软键盘
     */

    private void hideKeyboard(View view) {
        // Closes the soft keyboard for the window that holds the given view, using the
        // application-level input service.
        InputMethodManager imm = (InputMethodManager) APPApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * 为删除的动画层添加点击事件
     */

    private void setupDeleteDialog(View layout, GroupMessageAdapter adapter, GroupMessageInfo message, int postion, ArrayList<GroupMessageInfo> messages, int type) {
        // A type outside 1 to 4 leaves the prompt text as laid out, and pressing confirm then only
        // closes the popup.
        TextView confirm_dialog_define_tv = layout.findViewById(R.id.confirm_dialog_define_tv);
        TextView confirm_dialog_cancel_tv = layout.findViewById(R.id.confirm_dialog_cancel_tv);
        TextView confirm_dialog_content = layout.findViewById(R.id.confirm_dialog_content);

        confirm_dialog_define_tv.setText("确定");

        if (type == 1) { // 单个消息的删除
            confirm_dialog_content.setText("确定删除该消息?");
        } else if (type == 2) {  // 删除所有聊天记录
            confirm_dialog_content.setText("确定删除所有聊天记录?");
        } else if (type == 3) {  // 选择消息删除
            confirm_dialog_content.setText("确定删除选择的消息?");
        } else if (type == 4) {   //选择的消息里面含有语音，不能转发
            confirm_dialog_content.setText("您选择的消息中，语音不能进行转发，是否继续？");
        }

        confirm_dialog_define_tv.setOnClickListener(v -> {
            // A single delete removes the row at postion from the adapter list, so postion must
            // still match the message when confirm is pressed. The session preview is then rebuilt
            // from the newest remaining message.
            if (type == 1) {
                GroupMessageDao.getInstance().deleteMessage(message);
                adapter.getDataList().remove(postion);
                updateSessionRecord(message);
                adapter.notifyDataSetChanged();
                // Sends the refresh action as a broadcast so receivers elsewhere can update after
                // the change.
                chatActivity.sendBroadcast(new Intent().setAction("com.android.hr.message.refresh"));
            } else if (type == 2) {
                // Room deletion runs on a new single-thread executor. The list clear and the
                // notify call are posted back to the UI thread. The broadcast stays on the
                // worker.
                Executors.newSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        //删除数据库
                        GroupMessageDao.getInstance().deleteByRoom(message.getRoomId());
                        // Deletes the room's messages first, then the current user's session entry
                        // for that room.
                        ChatDbManager.getInstance().deleteSession(message.getRoomId(), UserUtils.getUserId());
                        //更新
                        chatActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.getDataList().clear();
                                adapter.notifyDataSetChanged();
                            }
                        });
                        chatActivity.sendBroadcast(new Intent().setAction("com.android.hr.message.refresh"));
                    }
                });
            } else if (type == 3) {
                // Each checked id is read again from the DAO, and ids that no longer resolve are
                // skipped.
                ArrayList<GroupMessageInfo> list = new ArrayList<>();
                HashMap<Long, Boolean> checkedItems = adapter.getCheckedItems();
                for (Map.Entry<Long, Boolean> map : checkedItems.entrySet()) {
                    if (map.getValue()) {
                        GroupMessageInfo info = GroupMessageDao.getInstance().findMessage(map.getKey());
                        if (info != null) {
                            list.add(info);
                        }
                    }
                }
                if (list.size() > 0) {
                    for (GroupMessageInfo info : list) {
                        GroupMessageDao.getInstance().deleteMessage(info);
                        // The adapter list is matched by id rather than by position, because
                        // several rows can be removed in one pass.
                        for (int i = 0; i < adapter.getDataList().size(); i++) {
                            if (adapter.getDataList().get(i).getId().equals(info.getId())) {
                                adapter.getDataList().remove(i);
                            }
                        }
                    }
                    // Only the room id of the message passed in is used to rebuild the session
                    // preview.
                    updateSessionRecord(message);
                    // When the room has no messages left, its session is deleted as well.
                    List<GroupMessageInfo> messagesByRoom = GroupMessageDao.getInstance().queryByRoomId(message.getRoomId());
                    if (messagesByRoom == null || messagesByRoom.size() == 0) {
                        ChatDbManager.getInstance().deleteSession(message.getRoomId(), UserUtils.getUserId());
                    }
                    adapter.notifyDataSetChanged();
                    chatActivity.sendBroadcast(new Intent().setAction("com.android.hr.message.refresh"));
                }
                // The checked map is emptied whether or not anything matched, so the next
                // selection starts fresh.
                checkedItems.clear();
            } else if (type == 4) {
                // For type 4, messages carries the non-voice subset built by
                // handleMultiSelectAction. It is serialized to JSON and handed to the forward
                // screen with type 2.
                String jsonMsg = JsonUtils.toJson(messages);
                Intent intent = new Intent(APPApplication.instance, ForwardActivity.class);
                intent.putExtra("json", jsonMsg);
                intent.putExtra("type", 2);
                chatActivity.startActivity(intent);
                adapter.getCheckedItems().clear();

            }
            // Every confirm path closes the popup and clears the shared field. This includes type
            // 2, whose background work keeps running afterwards.
            popupWindow.dismiss();
            popupWindow = null;
        });
        // Cancelling a selection-based prompt (type 3 or 4) drops the checked items, while
        // cancelling type 1 or 2 keeps them.
        confirm_dialog_cancel_tv.setOnClickListener(v -> {
            if (type == 3) {
                adapter.getCheckedItems().clear();
            } else if (type == 4) {
                adapter.getCheckedItems().clear();
            }
            popupWindow.dismiss();
            popupWindow = null;
        });

        //设置监听器，点击对话框外部时关闭
        layout.setOnTouchListener((v, event) -> {

            // The touch is compared with the dialog box's bounds in the overlay's coordinates, and
            // a release outside the box closes the popup. Example: with a box spanning y 400 to
            // 800, a release at y 900 dismisses it.
            LinearLayout dialog_layout = (LinearLayout) layout.findViewById(R.id.confirm_dialog_ll);
            int height = dialog_layout.getTop();
            int heightTwo = dialog_layout.getBottom();
            int leftOne = dialog_layout.getLeft();
            int rightTwo = dialog_layout.getRight();

            int y = (int) event.getY();
            int x = (int) event.getX();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y > heightTwo || y < height || x < leftOne || x > rightTwo) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
            adapter.getCheckedItems().clear();
            return true;
        });
    }

    /**
     * 聊天菜单内容 复制、转发等操作
     */

    private View setupMessageMenu(PopupWindow popupWindow, View popupLayout, GroupMessageInfo message, GroupChatActivity chatActivity, GroupMessageAdapter groupMessageAdapter, int postion, boolean selectMode) {
        /*
          只有文字可以复制，语音不能复制也不能转发
         */
        View copy_layout = popupLayout.findViewById(R.id.menu_copy_author_tv);
        View transmit_layout = popupLayout.findViewById(R.id.menu_transmit_author_tv);

        // Types are 1 text, 2 voice, 3 image and 4 file. Copy is shown only for text, and forward
        // for every type except voice; any other type keeps the layout's default visibility.
        if (message.getMessageType() == 1) {       //文字
            copy_layout.setVisibility(View.VISIBLE);
            transmit_layout.setVisibility(View.VISIBLE);

        } else if (message.getMessageType() == 2) { // 语音
            copy_layout.setVisibility(View.GONE);
            transmit_layout.setVisibility(View.GONE);

        } else if (message.getMessageType() == 3) { //图片
            copy_layout.setVisibility(View.GONE);
            transmit_layout.setVisibility(View.VISIBLE);

        } else if (message.getMessageType() == 4) { // 文件
            copy_layout.setVisibility(View.GONE);
            transmit_layout.setVisibility(View.VISIBLE);

        }
        //复制
        copy_layout.setOnClickListener(v -> {
            // Copies the stored content string, not the emoji-rendered text shown in the row.
            ClipboardManager cm = (ClipboardManager) chatActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(message.getContent());
            ToastUtils.show("已复制");
            popupWindow.dismiss();
        });
        // 转发
        transmit_layout.setOnClickListener(v -> {

            // The single message is wrapped in a list so the forward screen gets the same JSON
            // array shape as a multi-select forward, plus the source group id.
            ArrayList<GroupMessageInfo> list = new ArrayList<>();
            list.add(message);
            String jsonMsg = JsonUtils.toJson(list);
            Intent intent = new Intent(chatActivity, ForwardActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("json", jsonMsg);
            intent.putExtra("groupId", message.getRoomId());
            this.chatActivity.startActivity(intent);
            popupWindow.dismiss();
        });

        // 单独删除
        View delete_layout = popupLayout.findViewById(R.id.menu_delete_author_tv);
        delete_layout.setOnClickListener(v -> {
            // Opens the type 1 confirmation for this row, passing postion on for the later list
            // removal, then closes the menu.
            showOperationPopup(groupMessageAdapter, message, postion, null, 1);
            popupWindow.dismiss();

        });

        // 删除所有消息
        View delete_all_layout = popupLayout.findViewById(R.id.menu_delete_all_layout);
        delete_all_layout.setOnClickListener(v -> {
            // Clearing the whole room goes through the same confirmation with type 2.
            showOperationPopup(groupMessageAdapter, message, postion, null, 2);
            popupWindow.dismiss();
        });

        // 多选
        View multi_layout = popupLayout.findViewById(R.id.chat_multi_select_tv);
        // Turns on select mode in the adapter and the activity, then pre-checks the pressed
        // message on whichever side it belongs to before recounting the selection.
        multi_layout.setOnClickListener(v -> {
            enableSelectMode(groupMessageAdapter);
            chatActivity.enterSelectionMode();
            if (message.getFrom().equals(UserUtils.getUserId())) {
                select_my_item_cb.setChecked(true);
                groupMessageAdapter.setItemChecked(message.getId(), true);
            } else {
                select_other_item_cb.setChecked(true);
                groupMessageAdapter.setItemChecked(message.getId(), true);
            }
            refreshSelectionState(groupMessageAdapter);
            popupWindow.dismiss();
        });

        // Returns the same layout it was given; the shown caller ignores it.
        return popupLayout;
    }

    /**
     * 长按点击事件
     */

    private void onItemLongPress(GroupMessageInfo message, GroupChatActivity chatActivity, GroupMessageAdapter groupMessageAdapter, int postion, boolean selectMode) {
        // Long presses do nothing in select mode. Otherwise the activity's exitGroupChatPanel is
        // called first, and the menu is anchored to the time label at the last recorded touch.
        if (!selectMode) {
            chatActivity.exitGroupChatPanel();
            showLongPressPopup(mMessageTimeTv, message, chatActivity, groupMessageAdapter, postion, selectMode);
        }
    }


    /**
     * The file opens only when the permission callback reports true, since null or false does
     * nothing. The path is decoded with StringUtils before it is opened.
     */
    private void openFile(String path) {
        PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    ChatHelper.openFile(chatActivity, StringUtils.decode(path));
                }
            }
        }, chatActivity);
    }

    /**
     * 播放语音消息
     */
    private void playVoiceMessage(BaseActivity chatActivity, ImageView imageView, String message, Long voiceId, boolean isMy) {
        // Uses the same permission gate as openFile. The decoded content and the message id go to
        // ChatHelper, which plays the voice and updates the given icon.
        PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    ChatHelper.getInstance().playVoice(chatActivity, imageView, StringUtils.decode(message), voiceId, isMy);
                }
            }
        }, chatActivity);
    }

    /**
     * All listeners are set again on every call because holders are recycled. The lambdas capture
     * this call's message, postion and selectMode, so a change of select mode reaches a row only
     * through a rebind. Rows with a null or empty sender return before any view is touched.
     */
    public void bindMessage(GroupMessageInfo message, GroupChatActivity chatActivity, boolean isTime, GroupMessageAdapter groupMessageAdapter, int postion, RecyclerView recyclerView, boolean selectMode, boolean isCheck) {

        // 没有发送者消息，跳出;
        if (message.getFrom() == null || message.getFrom().length() < 1) {
            return;
        }

        // isTime decides only whether the time label is visible; the formatted time is set either
        // way.
        if (isTime) {
            mMessageTimeTv.setVisibility(View.VISIBLE);
        } else {
            mMessageTimeTv.setVisibility(View.GONE);
        }

        // 多选模式下显示复选框
        if (selectMode) {
            // A sender equal to the current user id selects the own-side checkbox. isCheck sets
            // its state on every bind, so a recycled row does not carry an earlier tick.
            if (message.getFrom().equals(UserUtils.getUserId())) { // 自己
                select_my_item_cb.setVisibility(View.VISIBLE);
                select_other_item_cb.setVisibility(View.GONE);
                select_my_item_cb.setChecked(isCheck);
            } else { // 别人
                select_other_item_cb.setVisibility(View.VISIBLE);
                select_my_item_cb.setVisibility(View.GONE);
                select_other_item_cb.setChecked(isCheck);
            }

        } else {
            select_my_item_cb.setVisibility(View.GONE);
            select_other_item_cb.setVisibility(View.GONE);
        }

        String time = DateUtils.formatTime(message.getTime());
        mMessageTimeTv.setText(time);

        //获取点击的坐标
        if (touchListener == null) {
            touchListener = new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    touchRawX = (int) e.getRawX();
                    touchRawY = (int) e.getRawY();
                    return super.onInterceptTouchEvent(rv, e);
                }
            };
            chatActivity.mMessageRlv.addOnItemTouchListener(touchListener);
        }


        // 收到聊天文本消息
        mOtherTextMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongPress(message, chatActivity, groupMessageAdapter, postion, selectMode);
                return false;
            }
        });

        // 收到的语音
        mOtherRadioImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongPress(message, chatActivity, groupMessageAdapter, postion, selectMode);
                return false;
            }
        });

        // 收到的图片
        mOtherChatPic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongPress(message, chatActivity, groupMessageAdapter, postion, selectMode);
                return false;
            }
        });

        // 发送的消息
        mMyTextMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongPress(message, chatActivity, groupMessageAdapter, postion, selectMode);
                return false;
            }
        });

        // 发送的语音
        mMyRadioImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongPress(message, chatActivity, groupMessageAdapter, postion, selectMode);
                return false;
            }
        });

        // 发送的图片
        mMychatPic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongPress(message, chatActivity, groupMessageAdapter, postion, selectMode);
                return false;
            }
        });

        // 发送的文件
        chatFromFileRl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongPress(message, chatActivity, groupMessageAdapter, postion, selectMode);
                return false;
            }
        });


        // 收到的文件
        chatToFileRl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongPress(message, chatActivity, groupMessageAdapter, postion, selectMode);
                return false;
            }
        });


        // Taps on the whole row or on the checkbox area toggle selection; outside select mode the
        // handlers return without any change.
        mMyChatLayout.setOnClickListener(v -> onMyItemCheckClick(groupMessageAdapter, select_my_item_cb, message, selectMode));

        mOtherChatlayout.setOnClickListener(v -> onOtherItemCheckClick(groupMessageAdapter, select_other_item_cb, message, selectMode));

        select_my_item_rl.setOnClickListener(v -> onMyItemCheckClick(groupMessageAdapter, select_my_item_cb, message, selectMode));

        select_other_item_rl.setOnClickListener(v -> onOtherItemCheckClick(groupMessageAdapter, select_other_item_cb, message, selectMode));

        if (message.getFrom().equals(UserUtils.getUserId())) { //自己
            mMyChatLayout.setVisibility(View.VISIBLE);
            mOtherChatlayout.setVisibility(View.GONE);

            // The avatar text is the last two characters of the sender name. Example: a
            // five-character name shows its fourth and fifth characters, while names of two
            // characters or fewer are shown whole.
            if (message.getFromName().length() <= 2) {
                mMyAvterTv.setText(message.getFromName());
            } else {
                mMyAvterTv.setText(message.getFromName().substring(message.getFromName().length() - 2
                        , message.getFromName().length())); //截取最后两位
            }
            //头像的圆形显示
            File file = new File(AppConstants.avatarDir, message.getFrom() + ".png");
            // A cached file named after the sender id with a .png suffix in the avatar folder
            // replaces the initials; without it, the initials show.
            if (file.exists()) {
                mMyAvterImg.setVisibility(View.VISIBLE);
                mMyAvterTv.setVisibility(View.GONE);
                AvatarLoader.load(chatActivity, file.getAbsolutePath(), mMyAvterImg);
            } else {
                mMyAvterImg.setVisibility(View.GONE);
                mMyAvterTv.setVisibility(View.VISIBLE);
            }


            // Outside select mode the avatar opens the sender's employee page from the application
            // context, which is why FLAG_ACTIVITY_NEW_TASK is added. In select mode the tap
            // toggles the row instead.
            myAvterFrame.setOnClickListener(v -> {
                if (!selectMode) {
                    Intent intent = new Intent(APPApplication.instance, EmployeeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("UserId", message.getFrom());
                    intent.putExtra("isEmp", "is");
                    APPApplication.instance.startActivity(intent);
                } else {
                    onMyItemCheckClick(groupMessageAdapter, select_my_item_cb, message, selectMode);
                }
            });
            // Each case shows the one content view for its type and hides the others, including
            // the wait placeholder when no image load is pending.
            switch (message.getMessageType()) {
                case 1:   //文字
                    chatFromFileRl.setVisibility(View.GONE);

                    mMyTextMessage.setVisibility(View.VISIBLE);
                    mMyRadioImg.setVisibility(View.GONE);
                    mMychatPic.setVisibility(View.GONE);
                    mWaitLoadImg.setVisibility(View.GONE);
                    // Emoji codes in the content are turned into displayable text before it is
                    // set.
                    if (message.getContent() != null) {
                        CharSequence emojiStr = EmojiUtils.parseEmoji(APPApplication.instance, message.getContent());
                        mMyTextMessage.setText(emojiStr);
                    }

                    mMyTextMessage.setOnClickListener(v -> {
                        if (selectMode) {
                            onMyItemCheckClick(groupMessageAdapter, select_my_item_cb, message, selectMode);
                        }
                    });
                    break;

                case 3:  // 图片
                    chatFromFileRl.setVisibility(View.GONE);

                    mMyTextMessage.setVisibility(View.GONE);
                    mMyRadioImg.setVisibility(View.GONE);
                    mMychatPic.setVisibility(View.VISIBLE);
                    // The placeholder stays visible until the image loader's callback hides it.
                    mWaitLoadImg.setVisibility(View.VISIBLE);


                    if (message.getContent() != null) {
                        // A local file at the content path takes priority; otherwise a non-empty
                        // web URL is loaded, and with neither nothing is requested.
                        if (new File(message.getContent()).exists()) {
                            ImageLoader.load(APPApplication.getInstance(), message.getContent(), mMychatPic, createImageLoadCallback(mMychatPic));
                        } else if (message.getWebUrl() != null && !message.getWebUrl().equals("")) {
                            ImageLoader.load(APPApplication.getInstance(), message.getWebUrl(), mMychatPic, createImageLoadCallback(mMychatPic));
                        }
                    }

                    mMychatPic.setOnClickListener(v -> {
                        if (!selectMode) {
                            if (message.getContent() != null) {
                                PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                                    @Override
                                    public void onResult(Boolean isCheck) {
                                        if (isCheck != null && isCheck) {
                                            Intent intent = new Intent(chatActivity, ImageShowActivity.class);
                                            intent.putExtra("relationUser", message.getRoomId());
                                            // The picture name is the message time followed by the
                                            // last path segment of the content. Example: time 42
                                            // and content /x/y/photo.jpg give 42photo.jpg.
                                            String fileName = message.getTime() + message.getContent().substring(message.getContent().lastIndexOf("/") + 1);
                                            intent.putExtra("picName", fileName);
                                            intent.putExtra("type", 2);
                                            chatActivity.startActivity(intent);
                                        }
                                    }
                                }, chatActivity);
                            }
                        } else {
                            onMyItemCheckClick(groupMessageAdapter, select_my_item_cb, message, selectMode);
                        }
                    });
                    break;
                case 2:     //语音
                    chatFromFileRl.setVisibility(View.GONE);
                    mMyTextMessage.setVisibility(View.GONE);
                    mMyRadioImg.setVisibility(View.VISIBLE);
                    mMychatPic.setVisibility(View.GONE);
                    mWaitLoadImg.setVisibility(View.GONE);

                    // The final true marks the icon as the own-side variant.
                    ChatHelper.getInstance().showVoiceIcon(mMyRadioImg, message.getId(),true);

                    mMyRadioImg.setOnClickListener(v -> {
                        if (!selectMode) {
                            // Own voice messages play from the stored content path.
                            playVoiceMessage(chatActivity, mMyRadioImg, message.getContent(), message.getId(), true);
                        } else {
                            onMyItemCheckClick(groupMessageAdapter, select_my_item_cb, message, selectMode);
                        }
                    });
                    break;

                case 4:    //文件
                    mMyTextMessage.setVisibility(View.GONE);
                    mMyRadioImg.setVisibility(View.GONE);
                    mMychatPic.setVisibility(View.GONE);
                    mWaitLoadImg.setVisibility(View.GONE);

                    chatFromFileRl.setVisibility(View.VISIBLE);


                    // FileIconLoader picks the icon from the decoded file name, while the label
                    // shows the name as stored.
                    FileIconLoader.load(chatActivity, StringUtils.decode(message.getFileName()), chatFromFilePictureIv);   // 文件类型图标
                    if (message.getFileName() != null) {
                        chatFromFileName.setText(message.getFileName());
                    }
                    if (message.getFileSize() != null) {
                        chatFromFileSize.setText(message.getFileSize());
                    }
                    chatFromFileRl.setOnClickListener(v -> {

                        if (!selectMode) {
                            // Own files open from the content path; in select mode the tap toggles
                            // the row instead.
                            openFile(message.getContent());

                        } else {
                            onMyItemCheckClick(groupMessageAdapter, select_my_item_cb, message, selectMode);
                        }
                    });
                    break;
            }

            // Status 0 means not yet sent, 1 means sent, and anything else is shown as failed.
            // Binding a row in status 0 starts a send once; later binds while it is pending do
            // not send again.
            if (message.getIsSuccess() == 0) {         //等待发送
                mWaitSendView.setVisibility(View.VISIBLE);
                mMessageSendFail.setVisibility(View.GONE);

                // Set.add returns false when the UUID is already present, and that is what stops a
                // second send of the same message.
                if (!sendingIds.add(message.getMsg_relation_uuid())) {
                    // Already being sent from an earlier bind.
                } else if (message.getMessageType() == 1) {
                    // Text needs no upload, so its own JSON is sent directly.
                    String msgJson = JsonUtils.toJson(message);
                    sendTextMessage(chatActivity, message, msgJson, groupMessageAdapter, postion); //文字消息
                } else if (message.getMessageType() == 2) {  // 发的语音
                    // Voice, image and file rows upload their content first, and uploadAndSend
                    // posts the message only after a URL comes back.
                    uploadAndSend(chatActivity, message, groupMessageAdapter, postion, recyclerView);

                } else if (message.getMessageType() == 3) {  // 发的图片
                    if (message.getIsSuccess() != 5) {
                        uploadAndSend(chatActivity, message, groupMessageAdapter, postion, recyclerView);
                    }
                } else if (message.getMessageType() == 4) {  // 发的文件
                    uploadAndSend(chatActivity, message, groupMessageAdapter, postion, recyclerView);
                }

            } else if (message.getIsSuccess() == 1) {      // 发送成功
                mWaitSendView.setVisibility(View.GONE);
                mMessageSendFail.setVisibility(View.GONE);

            } else {                                // 发送失败
                mWaitSendView.setVisibility(View.GONE);
                mMessageSendFail.setVisibility(View.VISIBLE);
            }

            // Tapping the failure icon shows the waiting indicator straight away and opens the
            // resend prompt. Cancelling that prompt, or tapping outside it, restores the failure
            // icon.
            mMessageSendFail.setOnClickListener(v -> {

                if (!selectMode) {
                    hideKeyboard(mMessageSendFail);
                    mWaitSendView.setVisibility(View.VISIBLE);
                    mMessageSendFail.setVisibility(View.GONE);
                    showResendPopup(message, groupMessageAdapter, postion, recyclerView, chatActivity);
                } else {
                    onMyItemCheckClick(groupMessageAdapter, select_my_item_cb, message, selectMode);
                }

            });

        } else {  // 别人的消息
            mMyChatLayout.setVisibility(View.GONE);
            mOtherChatlayout.setVisibility(View.VISIBLE);

            // Only rows from other members show the sender name above the bubble.
            chatOtherTv.setText(message.getFromName());

            if (message.getFromName().length() <= 2) {
                mOtherAvterTv.setText(message.getFromName());
            } else {
                mOtherAvterTv.setText(message.getFromName().substring(message.getFromName().length() - 2
                        , message.getFromName().length())); //截取最后两位
            }

            //头像的圆形显示
            File file = new File(AppConstants.avatarDir, message.getFrom() + ".png");
            if (file.exists()) {
                mOtherAvterTv.setVisibility(View.GONE);
                mOtherAvterImg.setVisibility(View.VISIBLE);
                AvatarLoader.load(chatActivity, file.getAbsolutePath(), mOtherAvterImg);
            } else {
                mOtherAvterImg.setVisibility(View.GONE);
                mOtherAvterTv.setVisibility(View.VISIBLE);
            }


            avterFrame.setOnClickListener(v -> {
                if (!selectMode) {
                    Intent intent = new Intent(APPApplication.instance, EmployeeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isEmp", "is");
                    intent.putExtra("UserId", message.getFrom());
                    APPApplication.instance.startActivity(intent);
                } else {
                    onOtherItemCheckClick(groupMessageAdapter, select_other_item_cb, message, selectMode);
                }
            });

            switch (message.getMessageType()) {
                case 1:       //文字
                    chatToFileRl.setVisibility(View.GONE);

                    mOtherTextMessage.setVisibility(View.VISIBLE);
                    mOtherRadioImg.setVisibility(View.GONE);
                    mOtherChatPic.setVisibility(View.GONE);
                    mOtherWaitLoadImg.setVisibility(View.GONE);
                    if (message.getContent() != null) {
                        CharSequence emojiStr = EmojiUtils.parseEmoji(APPApplication.instance, message.getContent());
                        mOtherTextMessage.setText(emojiStr);
                    }

                    mOtherTextMessage.setOnClickListener(v -> {
                        if (selectMode) {
                            onOtherItemCheckClick(groupMessageAdapter, select_other_item_cb, message, selectMode);
                        }
                    });
                    break;

                case 3:     //图片
                    chatToFileRl.setVisibility(View.GONE);

                    mOtherTextMessage.setVisibility(View.GONE);
                    mOtherRadioImg.setVisibility(View.GONE);
                    mOtherChatPic.setVisibility(View.VISIBLE);
                    mOtherWaitLoadImg.setVisibility(View.VISIBLE);

                    // Incoming images load only from the web URL. With a null or empty URL nothing
                    // is requested and the placeholder stays visible.
                    if (message.getWebUrl() != null && !message.getWebUrl().equals("")) {
                        ImageLoader.load(chatActivity, message.getWebUrl(), mOtherChatPic, createImageLoadCallback(mOtherChatPic));
                    }

                    mOtherChatPic.setOnClickListener(v -> {
                        if (!selectMode) {
                            if (message.getContent() != null) {
                                PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                                    @Override
                                    public void onResult(Boolean isCheck) {
                                        if (isCheck != null && isCheck) {
                                            Intent intent = new Intent(chatActivity, ImageShowActivity.class);
                                            intent.putExtra("relationUser", message.getRoomId());
                                            String fileName = message.getTime() + message.getContent().substring(message.getContent().lastIndexOf("/") + 1);
                                            intent.putExtra("picName", fileName);
                                            intent.putExtra("type", 2);
                                            chatActivity.startActivity(intent);
                                        }
                                    }
                                }, chatActivity);
                            }
                        } else {
                            onOtherItemCheckClick(groupMessageAdapter, select_other_item_cb, message, selectMode);
                        }
                    });
                    break;

                case 2:  //语音
                    chatToFileRl.setVisibility(View.GONE);

                    mOtherTextMessage.setVisibility(View.GONE);
                    mOtherRadioImg.setVisibility(View.VISIBLE);
                    mOtherChatPic.setVisibility(View.GONE);
                    mOtherWaitLoadImg.setVisibility(View.GONE);

                    // Every bind of an incoming voice row starts a download, while playback below
                    // is given the web URL rather than the downloaded path.
                    downloadVoice(message);
                    ChatHelper.getInstance().showVoiceIcon(mOtherRadioImg, message.getId(),false);

                    mOtherRadioImg.setOnClickListener(v -> {
                        if (!selectMode) {
                            playVoiceMessage(chatActivity, mOtherRadioImg, message.getWebUrl(), message.getId(), false);
                        } else {
                            onOtherItemCheckClick(groupMessageAdapter, select_other_item_cb, message, selectMode);
                        }
                    });
                    break;

                case 4: // 文件

                    chatToFileRl.setVisibility(View.VISIBLE);

                    mOtherTextMessage.setVisibility(View.GONE);
                    mOtherRadioImg.setVisibility(View.GONE);
                    mOtherChatPic.setVisibility(View.GONE);
                    mOtherWaitLoadImg.setVisibility(View.GONE);

                    FileIconLoader.load(chatActivity, StringUtils.decode(message.getFileName()), chatToFilePictureIv);   // 文件类型图标
                    if (message.getFileName() != null) {
                        chatToFileName.setText(message.getFileName());
                    }
                    if (message.getFileSize() != null) {
                        chatToFileSize.setText(message.getFileSize());
                    }

                    // 文件自动下载
                    if (message.getContent() != null) {
                        // The automatic download starts only when the content holds a path that
                        // does not exist yet; null content never triggers it.
                        File file1 = new File(message.getContent());
                        if (!file1.exists()) {
                            downloadFile(message);
                        }
                    }

                    chatToFileRl.setOnClickListener(v -> {
                        if (!selectMode) {
                            if (message.getContent() != null) {
                                // The file is looked up by name in the download directory and
                                // opens only if its canonical path stays inside that directory.
                                // Example: a name of ../x resolves outside and is ignored.
                                File file1 = new File(AppConstants.fileDownloadDir, message.getFileName());
                                if (isInDirectory(new File(AppConstants.fileDownloadDir, "."), file1)) {
                                    openFile(file1.getAbsolutePath());
                                }
                            }
                        } else {
                            onOtherItemCheckClick(groupMessageAdapter, select_other_item_cb, message, selectMode);
                        }


                    });
                    break;
            }

        }
    }


    /**
     * Select mode is switched off first for every action. Action 1 forwards, 2 deletes after
     * confirmation and 3 clears the selection; any other value only leaves select mode.
     */
    public void handleMultiSelectAction(GroupMessageAdapter adapter, int action) {
        adapter.setSelectMode(false);
        if (action == 1) { // 转发
            ArrayList<GroupMessageInfo> content1 = new ArrayList<>();
            ArrayList<GroupMessageInfo> content2 = new ArrayList<>();
            HashMap<Long, Boolean> checkedItems = adapter.getCheckedItems();

            // Checked messages are split by type, voice (2) into content2 and all others into
            // content1. Ids the DAO cannot find are dropped.
            for (Map.Entry<Long, Boolean> entry : checkedItems.entrySet()) {
                if (entry.getValue()) {
                    GroupMessageInfo info = GroupMessageDao.getInstance().findMessage(entry.getKey());
                    if (info != null && info.getMessageType() != 2) {
                        content1.add(info);
                    } else if (info != null && info.getMessageType() == 2) {
                        content2.add(info);
                    }
                }
            }
            // Example: with two texts and one voice checked, the type 4 prompt opens with the two
            // texts. With only voice checked, the toast shows and nothing is forwarded.
            if (content1.size() > 0) {  //获取不是语音的所有聊天记录
                if (content2.size() > 0) {  //选择的消息含有语音
                    showOperationPopup(adapter, null, 0, content1, 4);
                } else { // 没有语音
                    String jsonMsg = JsonUtils.toJson(content1);
                    Intent intent = new Intent(APPApplication.instance, ForwardActivity.class);
                    intent.putExtra("json", jsonMsg);
                    intent.putExtra("type", 2);
                    chatActivity.startActivity(intent);
                    checkedItems.clear();
                }
            } else {
                ToastUtils.show("您选择的消息中，语音不能进行转发。");
                checkedItems.clear();
            }


        } else if (action == 2) { // 删除
            HashMap<Long, Boolean> checkedItems = adapter.getCheckedItems();
            // Opens one confirmation for the first true entry found, then returns. The type 3
            // handler then deletes every checked id, so the message passed here only supplies the
            // room id.
            for (Map.Entry<Long, Boolean> entry : checkedItems.entrySet()) {
                if (entry.getValue()) {
                    GroupMessageInfo info = GroupMessageDao.getInstance().findMessage(entry.getKey());
                    showOperationPopup(adapter, info, 0, null, 3);
                    return;
                }
            }
        } else if (action == 3) {  //取消
            // clearSelection is the adapter's own reset, whereas the forward and delete paths
            // clear the checked map themselves.
            adapter.clearSelection();
        }
    }

    /**
     * 上传语音、图片、文件之后再发送消息
     */

    private void uploadAndSend(GroupChatActivity chatActivity, GroupMessageInfo message, RecyclerView.Adapter adapter, int postion, RecyclerView recyclerView) {

        // 更新数据库
        GroupMessageDao.getInstance().updateMessage(message);


        // 在子线程中上传到服务器
        if (message.getContent() != null) {
            // The content path is uploaded on an IO thread to savePic.action under the server base
            // URL, and the response is handled on the main thread. Null content skips the upload
            // entirely and leaves the row as it is.
            Observable.just(message.getContent())
                    .subscribeOn(Schedulers.io())

                    .map(content -> UploadHelper.uploadFile(ServerConfig.getInstance().getBaseUrl() + "savePic.action", new File(content)))

                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            try {
                                // The session record is fetched first so the failure branches can
                                // reset its unread count.
                                MessageRecord record = ChatDbManager.getInstance()
                                        .findRecord(message.getRoomId(), message.getType(), UserUtils.getUserId());

                                JSONObject jsonObject = new JSONObject(s);

                                //  jsonObject 打印出来
                                Logger2.log("group==" + jsonObject.toString());

                                // Success needs resCode "0" and a data field; data becomes the
                                // message's web URL before the message is sent. A response without
                                // resCode changes nothing.
                                if (jsonObject.has("resCode")) {
                                    if (jsonObject.optString("resCode").equals("0")) {

                                        if (jsonObject.has("data")) {
                                            // 滚动到最后一条
                                            if (recyclerView.getAdapter().getItemCount() > 0) {
                                                // Scrolls to the last row before sending so the
                                                // newest message stays in view.
                                                recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                                            }

                                            // 文件获得服务器的url，保存在数据库中
                                            // 修改数据库消息状态，并且发送给服务器
                                            String data = jsonObject.optString("data");
                                            message.setWebUrl(data);

                                            GroupMessageDao.getInstance().updateMessage(message);

                                            // The JSON is built from a clone, while the original
                                            // instance is passed on so sendTextMessage's status
                                            // updates land on the message this row holds.
                                            GroupMessageInfo messageClone = (GroupMessageInfo) message.clone();
                                            String msgJson = JsonUtils.toJson(messageClone);
                                            sendTextMessage(chatActivity, message, msgJson, adapter, postion);

                                        } else {
                                            // 上传失败
                                            message.setIsSuccess(2);
                                            GroupMessageDao.getInstance().updateMessage(message);

                                            record.setUnread("0");
                                            ChatDbManager.getInstance().update(record);

                                            // Status 2 makes the failure icon show when the row
                                            // rebinds.
                                            adapter.notifyItemChanged(postion);
                                        }
                                    } else {
                                        // 上传失败
                                        message.setIsSuccess(2);
                                        GroupMessageDao.getInstance().updateMessage(message);

                                        record.setUnread("0");
                                        ChatDbManager.getInstance().update(record);

                                        adapter.notifyItemChanged(postion);
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception during the handling marks the message as failed
                                // and redraws the row; the session record is left as it was.
                                e.printStackTrace();

                                message.setIsSuccess(2);
                                GroupMessageDao.getInstance().updateMessage(message);

                                adapter.notifyItemChanged(postion);
                            }
                        }
                    });
        }


    }


    /**
     * 发送消息
     */

    private void sendTextMessage(GroupChatActivity chatActivity, GroupMessageInfo message, String msgJson, RecyclerView.Adapter adapter, int postion) {

        // Posts msgJson as the single parameter of request 20053, bound to the activity.
        ApiRequest<String> request = new ApiRequest<String>(chatActivity) {
            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(20053)
                        .withContext(chatActivity);
            }

            @Override
            public void onSuccess(String response, String msg) {

                // Both the success and failure branches reset the session's unread count to "0";
                // the message status becomes 1 only when resCode reads as 0.
                MessageRecord record = ChatDbManager.getInstance()
                        .findRecord(message.getRoomId(), message.getType(), UserUtils.getUserId());
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("resCode")) {
                        // optInt falls back to 1 for a non-numeric resCode, so only a numeric 0
                        // counts as success. Without any resCode the message keeps its status and
                        // the row is not redrawn.
                        if (jsonObject.optInt("resCode", 1) == 0) {
                            // 成功
                            message.setIsSuccess(1);
                            GroupMessageDao.getInstance().updateMessage(message);

                            record.setUnread("0");
                        } else {
                            //失败
                            message.setIsSuccess(2);
                            GroupMessageDao.getInstance().updateMessage(message);
                            record.setUnread("0");
                        }

                        ChatDbManager.getInstance().update(record);
                        adapter.notifyItemChanged(postion);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    message.setIsSuccess(2);
                    GroupMessageDao.getInstance().updateMessage(message);

                    record.setUnread("0");
                    ChatDbManager.getInstance().update(record);

                    adapter.notifyItemChanged(postion);
                }
            }

            @Override
            public void onError(RequestError error) {
                // Request errors mark the message as failed and redraw the row, and then the
                // session record's unread count is reset.
                Log.e("错误", "失败 " + error.getMessage());

                message.setIsSuccess(2);
                GroupMessageDao.getInstance().updateMessage(message);

                adapter.notifyItemChanged(postion);

                MessageRecord record = ChatDbManager.getInstance()
                        .findRecord(message.getRoomId(), message.getType(), UserUtils.getUserId());
                record.setUnread("0");
                ChatDbManager.getInstance().update(record);
            }
        };

        request.addParam("msgJson", msgJson);
        request.execute();

    }


    /**
     * 更新消息列表界面
     */

    private void updateSessionRecord(GroupMessageInfo message) {

        // Rebuilds the session list entry from the newest message left in the room, or deletes the
        // session when the room has none. A null message does nothing.
        if (message != null) {
            GroupMessageInfo mostRecentMessage = GroupMessageDao.getInstance().getLastMessage(message.getRoomId());
            if (mostRecentMessage != null) {
                // An existing session for this room and the current user is updated in place;
                // otherwise a new one is inserted with the same fields.
                MessageRecord record = ChatDbManager.getInstance().findSession(message.getRoomId(), UserUtils.getUserId());
                GroupMember groupMemeberById = GroupDbManager.getInstance().findGroupMember(UserUtils.getUserId(), mostRecentMessage.getRoomId());
                if (record != null) {
                    record.setTargetId(mostRecentMessage.getRoomId());
                    // The session time is set to the current time, not to the message time.
                    record.setTime(System.currentTimeMillis());
                    record.setMsgType(mostRecentMessage.getType());
                    record.setRead(true);
                    // The preview is the sender name, a colon, and either the text or a bracketed
                    // type label. Example: sender A with text ok gives A:ok; other types leave the
                    // content unset.
                    if (mostRecentMessage.getMessageType() == 1) {  //文字
                        record.setContent(mostRecentMessage.getFromName() + ":" + mostRecentMessage.getContent());
                    } else if (mostRecentMessage.getMessageType() == 2) { //语音
                        record.setContent(mostRecentMessage.getFromName() + ":[语音]");
                    } else if (mostRecentMessage.getMessageType() == 3) { // 图片
                        record.setContent(mostRecentMessage.getFromName() + ":[图片]");
                    } else if (mostRecentMessage.getMessageType() == 4) { // 文件
                        record.setContent(mostRecentMessage.getFromName() + ":[文件]");
                    }
                    record.setFromName(mostRecentMessage.getFromName());
                    record.setGroupName(mostRecentMessage.getGroupName());
                    record.setUserId(UserUtils.getUserId());

                    // The avatar comes from the current user's membership row for this room, and
                    // is blank when there is no such row.
                    if (groupMemeberById != null) {
                        record.setAvatar(groupMemeberById.getRoomPic());
                    } else {
                        record.setAvatar("");
                    }
                    record.setUnread("0");

                    ChatDbManager.getInstance().update(record);

                } else {
                    MessageRecord newRecord = new MessageRecord();
                    newRecord.setTargetId(mostRecentMessage.getRoomId());
                    newRecord.setTime(System.currentTimeMillis());
                    newRecord.setMsgType(mostRecentMessage.getType());
                    newRecord.setRead(true);
                    if (mostRecentMessage.getMessageType() == 1) {
                        newRecord.setContent(mostRecentMessage.getFromName() + ":" + mostRecentMessage.getContent());
                    } else if (mostRecentMessage.getMessageType() == 2) {
                        newRecord.setContent(mostRecentMessage.getFromName() + ":[语音]");
                    } else if (mostRecentMessage.getMessageType() == 3) {
                        newRecord.setContent(mostRecentMessage.getFromName() + ":[图片]");
                    } else if (mostRecentMessage.getMessageType() == 4) {
                        newRecord.setContent(mostRecentMessage.getFromName() + ":[文件]");
                    }
                    newRecord.setFromName(mostRecentMessage.getFromName());
                    newRecord.setGroupName(mostRecentMessage.getGroupName());
                    newRecord.setUserId(UserUtils.getUserId());


                    if (groupMemeberById != null) {
                        newRecord.setAvatar(groupMemeberById.getRoomPic());
                    } else {
                        newRecord.setAvatar("");
                    }
                    newRecord.setUnread("0");
                    ChatDbManager.getInstance().insert(newRecord);
                }
            } else {
                ChatDbManager.getInstance().deleteSession(message.getRoomId(), UserUtils.getUserId());
            }
        }
    }


    /**
     * 展示长按弹窗
     */
    private void showLongPressPopup(View textView_Message, GroupMessageInfo message, GroupChatActivity chatActivity, GroupMessageAdapter groupMessageAdapter, int postion, boolean selectMode) {

        //   加载弹出框的布局
        View popupLayout = View.inflate(chatActivity
                , R.layout.item_long_press_chat, null);

        // Sized to its content and focusable, with a transparent background so touches outside can
        // close it.
        PopupWindow popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // PopupLocationUtils turns the last raw touch into a window offset. Any exception while
        // computing or showing is swallowed, so the menu simply does not appear.
        try {
            int[] location = PopupLocationUtils.calculate(popupLayout, touchRawX, touchRawY, 2);
            popupWindow.showAtLocation(textView_Message, Gravity.START | Gravity.TOP, location[0], location[1]);
        } catch (Exception e) {
        }
        // A release outside the dialog box's bounds dismisses the menu, and every touch on the
        // layout is consumed.
        popupLayout.setOnTouchListener((v, event) -> {

            LinearLayout dialog_layout = (LinearLayout) popupLayout.findViewById(R.id.confirm_dialog_ll);
            int height = dialog_layout.getTop();
            int heightTwo = dialog_layout.getBottom();
            int leftOne = dialog_layout.getLeft();
            int rightTwo = dialog_layout.getRight();

            int y = (int) event.getY();
            int x = (int) event.getX();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y > heightTwo || y < height || x < leftOne || x > rightTwo) {
                    popupWindow.dismiss();
                }
            }
            return true;
        });

        // The menu handlers are attached after the window is shown, and they close this local
        // popup, not the popupWindow field.
        setupMessageMenu(popupWindow, popupLayout, message, chatActivity, groupMessageAdapter, postion, selectMode);
    }


    /**
     * 当消息第一次发送失败时点击会出现重新发送的对话框
     */

    private void showResendPopup(GroupMessageInfo message, GroupMessageAdapter groupMessageAdapter, int postion, RecyclerView recyclerView, GroupChatActivity chatActivity) {

        // Inflated from the application context and kept in the shared popupWindow field, which
        // the resend handlers dismiss.
        View popupLayout = LayoutInflater.from(APPApplication.instance)
                .inflate(R.layout.menu_popwindows, null);

        popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        setupResendMenu(message, popupLayout, groupMessageAdapter, postion, recyclerView, chatActivity);

        //点击外部即可消失
        popupWindow.setOutsideTouchable(true);
        //半透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        // Centred in the window that holds the failure icon.
        popupWindow.showAtLocation(mMessageSendFail, Gravity.CENTER, 0, 0);

    }

    /**
     * 为重新发送的布局添加点击事件
     */

    public void setupResendMenu(GroupMessageInfo message, View layout, GroupMessageAdapter groupMessageAdapter, int postion, RecyclerView recyclerView, GroupChatActivity chatActivity) {
        TextView confirm_dialog_define_tv = layout.findViewById(R.id.confirm_dialog_define_tv);
        TextView confirm_dialog_cancel_tv = layout.findViewById(R.id.confirm_dialog_cancel_tv);

        // Retry chooses the path by type as the first send did: text posts its JSON again, while
        // voice, image and file upload again. The sendingIds set is not checked here.
        confirm_dialog_define_tv.setOnClickListener(v -> {

            if (message.getMessageType() == 1) { // 文字
                String msgJson = JsonUtils.toJson(message);
                sendTextMessage(chatActivity, message, msgJson, groupMessageAdapter, postion);
            } else if (message.getMessageType() == 2) { // 语音
                uploadAndSend(chatActivity, message, groupMessageAdapter, postion, recyclerView);
            } else if (message.getMessageType() == 3) { //图片
                uploadAndSend(chatActivity, message, groupMessageAdapter, postion, recyclerView);
            } else if (message.getMessageType() == 4) {  // 文件
                uploadAndSend(chatActivity, message, groupMessageAdapter, postion, recyclerView);
            }
            popupWindow.dismiss();
        });
        // Cancel brings back the failure icon that the tap had hidden.
        confirm_dialog_cancel_tv.setOnClickListener(v -> {
            mWaitSendView.setVisibility(View.GONE);
            mMessageSendFail.setVisibility(View.VISIBLE);
            popupWindow.dismiss();
        });

        //设置监听器，点击对话框外部时关闭
        layout.setOnTouchListener((v, event) -> {

            // Here height holds the box's bottom and heightTwo its top, the reverse of the delete
            // dialog, but the test below still means outside the box.
            LinearLayout dialog_layout = (LinearLayout) layout.findViewById(R.id.confirm_dialog_ll);
            int height = dialog_layout.getBottom();
            int heightTwo = dialog_layout.getTop();
            int leftOne = dialog_layout.getLeft();
            int rightTwo = dialog_layout.getRight();
            int y = (int) event.getY();
            int x = (int) event.getX();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y > height || y < heightTwo || x < leftOne || x > rightTwo) {
                    mWaitSendView.setVisibility(View.GONE);
                    mMessageSendFail.setVisibility(View.VISIBLE);
                    popupWindow.dismiss();
                }
            }
            return true;
        });

    }


    /**
     * Only sets the adapter's select flag; bound rows keep the selectMode value captured in their
     * listeners until they are bound again.
     */
    public void enableSelectMode(GroupMessageAdapter groupMessageAdapter) {
        groupMessageAdapter.setSelectMode(true);
    }

    /**
     * Compares canonical paths, which resolve . and .. segments. A separator is appended so a
     * sibling such as /data/files2 does not pass as inside /data/files, and a canonicalization
     * error counts as outside.
     */
    private static boolean isInDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

}
