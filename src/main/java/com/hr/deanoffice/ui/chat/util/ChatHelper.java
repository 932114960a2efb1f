package com.hr.deanoffice.ui.chat.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hr.deanoffice.bean.ConsultationModel;
import com.hr.deanoffice.bean.MessageInfo;
import com.hr.deanoffice.bean.dbmodel.DBMsgTextDoInfo;
import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.broadcast.NotificationHelper;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.MessageDao;
import com.hr.deanoffice.utils.UserUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatHelper {

    private static ChatHelper instance;

    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    // ---- session state, push token, current screen --------------------------------------------

    private android.app.Activity boundActivity;

    /** Whether a user is logged in on this device. */
    public boolean isLoggedIn() {
        return com.hr.deanoffice.utils.UserUtils.isLoggedIn();
    }

    /**
     * Keeps the Huawei push token and asks the main screen to register it with the server
     * (broadcast "com.android.token_refresh").
     */
    public void setHuaweiToken(String token) {
        if (token == null || token.isEmpty()) {
            return;
        }
        com.hr.deanoffice.common.util.storage.SettingsStore.getInstance().put("HuaweiToken", token);
        android.content.Context app = com.hr.deanoffice.parent.base.APPApplication.getInstance();
        app.sendBroadcast(new android.content.Intent("com.android.token_refresh").setPackage(app.getPackageName()));
    }

    /** The screen in front, from which chat screens are opened. */
    public void bindActivity(android.app.Activity activity) {
        boundActivity = activity;
    }

    /** The screen last bound with {@link #bindActivity}; null before. */
    public android.app.Activity getBoundActivity() {
        return boundActivity;
    }

    // ---- my tab: profile ------------------------------------------------------------------------

    /** Keeps url as the user's avatar: the My tab and the chat screens show it from then on. */
    public void setAvatarUrl(String url) {
        UserUtils.setUserPhoto(url);
    }

    // ---- contacts & instant messaging: identity -------------------------------------------------

    /** Request codes the chat screens' onActivityResult switch on. */
    public static final int REQUEST_CAMERA = 257;
    public static final int REQUEST_IMAGES = 258;
    public static final int REQUEST_FILE = 259;

    /** The user's name on the chat server (the openFire name; the user id when there is none). */
    public String getCurrentAccount() {
        String name = UserUtils.getOpenFireName();
        return TextUtils.isEmpty(name) ? UserUtils.getUserId() : name;
    }

    public String getUserId() {
        return getCurrentAccount();
    }

    public String getUserName() {
        return UserUtils.getUserName();
    }

    /** The chat server's domain. */
    public String getDomainName() {
        return ServerConfig.getInstance().getDomainName();
    }

    // ---- receiving one-to-one messages ------------------------------------------------------------

    /**
     * Stores an incoming one-to-one message (the JSON of a {@link MessageInfo}, handed on by
     * MQService from the chat connection) and tells the screens: a chat
     * message goes into the conversation with its sender and onto the message list (broadcast
     * "com.android.hr.textmessage" with the message time); a friend request becomes a
     * "msg_type_add_friend" row (broadcast "com.android.hr.addfriend"); a withdraw notice marks
     * the withdrawn message (broadcast "com.hr.deanoffice.refresh.chat.notice").
     */
    public void onChatMessage(String fromUser, String json) {
        MessageInfo info;
        try {
            info = JsonUtils.fromJson(json, MessageInfo.class);
        } catch (Exception e) {
            return;
        }
        if (info == null || info.getType() == null) {
            return;
        }
        String peer = TextUtils.isEmpty(info.getFrom()) ? fromUser : info.getFrom();
        String me = UserUtils.getUserId();
        Context app = APPApplication.getInstance();
        switch (info.getType()) {
            case "mag_type_text_message": {
                long time = info.getSendTime() > 0 ? info.getSendTime() : System.currentTimeMillis();
                ChatMessage message = new ChatMessage(peer, me, time, info.getContent(), peer, false);
                message.setConversationKey(peer + me);
                message.setFromName(info.getFromname());
                message.setDisplayName(UserUtils.getUserName());
                message.setFromPic(info.getRosterPhoto());
                String fileType = TextUtils.isEmpty(info.getFileType()) ? "msg_type_text" : info.getFileType();
                message.setMsgType(fileType);
                message.setMedia(info.isFile());
                message.setFileName(info.getFileName());
                message.setFileSize(info.getFileSize());
                message.setFilePath(info.getFilePath());
                message.setCompressPath(info.getFileCompressPath());
                message.setMsgId(info.getMsg_uuid());
                message.setOwnerAccount(peer);
                message.setSendStatus("0");
                message.setReceived(true);
                MessageDao.getInstance().insert(message);

                MessageRecord record = ChatDbManager.getInstance().findRecord(peer, "mag_type_text_message", UserUtils.getUserId());
                boolean isNew = record == null;
                if (isNew) {
                    record = new MessageRecord();
                    record.setTargetId(peer);
                    record.setMsgType("mag_type_text_message");
                }
                record.setTime(time);
                // After the separator, the id MQService posts this chat's notification under, which
                // opening the row clears.
                record.setContent(previewOf(fileType, info.getContent()) + "<@@deanoffice@@>" + peer.hashCode());
                if (!TextUtils.isEmpty(info.getFromname())) {
                    record.setName(info.getFromname());
                    record.setTitle(info.getFromname());
                }
                if (!TextUtils.isEmpty(info.getRosterPhoto())) {
                    record.setAvatar(info.getRosterPhoto());
                }
                record.setRead(peer.equals(UserUtils.getSessionId()));
                record.setUnread(String.valueOf(parseInt(record.getUnread()) + 1));
                if (isNew) {
                    ChatDbManager.getInstance().insert(record);
                } else {
                    ChatDbManager.getInstance().update(record);
                }
                app.sendBroadcast(new Intent("com.android.hr.textmessage").putExtra("type", time)
                        .putExtra("fromcode", "from").setPackage(app.getPackageName()));
                break;
            }
            case "msg_type_add_friend": {
                MessageRecord record = ChatDbManager.getInstance().findRecord(peer, "msg_type_add_friend", UserUtils.getUserId());
                boolean isNew = record == null;
                if (isNew) {
                    record = new MessageRecord();
                    record.setTargetId(peer);
                    record.setMsgType("msg_type_add_friend");
                }
                record.setTime(info.getSendTime() > 0 ? info.getSendTime() : System.currentTimeMillis());
                record.setName(info.getFromname());
                // After the separator, the id of the request's notification (MQService), cleared
                // when the row is opened.
                record.setContent(info.getContent() + "<@@deanoffice@@>" + ("friend" + peer).hashCode());
                record.setAvatar(info.getRosterPhoto());
                record.setRead(false);
                if (isNew) {
                    ChatDbManager.getInstance().insert(record);
                } else {
                    ChatDbManager.getInstance().update(record);
                }
                app.sendBroadcast(new Intent("com.android.hr.addfriend").setPackage(app.getPackageName()));
                break;
            }
            case "msg_type_withdraw_message": {
                for (ChatMessage m : MessageDao.getInstance().queryChatHistory(peer + me, info.getSendTime())) {
                    if (m.getSendTime() == info.getSendTime() && peer.equals(m.getFromUser())) {
                        m.setWithdrawn(true);
                        MessageDao.getInstance().update(m);
                    }
                }
                app.sendBroadcast(new Intent("com.hr.deanoffice.refresh.chat.notice").setPackage(app.getPackageName()));
                break;
            }
            default:
                break;
        }
    }

    private static String previewOf(String fileType, String content) {
        switch (fileType) {
            case "msg_type_video":
                return "[语音]";
            case "msg_type_img":
                return "[图片]";
            case "msg_type_file":
                return "[文件]";
            default:
                return content;
        }
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    // ---- conversation list --------------------------------------------------------------------------

    /** Asks the message tab to reload its list. */
    public void refreshMessages() {
        Context app = APPApplication.getInstance();
        app.sendBroadcast(new Intent("com.android.hr.broadcast_refresh").setPackage(app.getPackageName()));
    }

    /** Asks the main screen to recount the unread marks (and the message tab to reload). */
    public void refreshUnreadCount() {
        refreshMessages();
    }

    /**
     * A friend request row was opened: asks whether to accept the request. Accepting broadcasts
     * "com.android.hr.add_true_friend" with the requester (the message tab adds the friend on the
     * chat server and in the friend list).
     */
    public void openNewFriend(final Activity activity, final MessageRecord record) {
        if (activity == null || record == null) {
            return;
        }
        String name = TextUtils.isEmpty(record.getName()) ? record.getTargetId() : record.getName();
        if (record.getContent() != null && record.getContent().contains("<@@deanoffice@@>")) {
            NotificationHelper.getInstance().cancel(Integer.parseInt(record.getContent().split("<@@deanoffice@@>")[1]));
        }
        new AlertDialog.Builder(activity)
                .setTitle("新的好友")
                .setMessage(name + "申请添加您为好友")
                .setNegativeButton("忽略", null)
                .setPositiveButton("接受", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.sendBroadcast(new Intent("com.android.hr.add_true_friend")
                                .putExtra("user", record.getTargetId())
                                .putExtra("userName", record.getName())
                                .putExtra("userPhoto", record.getAvatar())
                                .setPackage(activity.getPackageName()));
                        ChatDbManager.getInstance().delete(record);
                    }
                })
                .show();
    }

    /**
     * Removes userId from the friend list: the chat server's roster entry, the local friend row
     * and the conversation; the screens are told with "com.android.hr.broadcast_add_friend".
     */
    public void deleteFriend(final Activity activity, final String userId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FriendManager.getInstance().removeFriend(userId);
                com.hr.deanoffice.entity.ChatMessage2 friend =
                        com.hr.deanoffice.utils.ChatMessageDao.getInstance().find(UserUtils.getAccount(), userId);
                if (friend != null) {
                    com.hr.deanoffice.utils.ChatMessageDao.getInstance().delete(friend);
                }
                ChatDbManager.getInstance().deleteRecord(userId, UserUtils.getUserId());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.sendBroadcast(new Intent("com.android.hr.broadcast_add_friend").setPackage(activity.getPackageName()));
                        activity.sendBroadcast(new Intent("com.android.hr.message.refresh").setPackage(activity.getPackageName()));
                        activity.finish();
                    }
                });
            }
        }).start();
    }

    // ---- time -------------------------------------------------------------------------------------------

    /** "HH:mm" for today, "昨天 HH:mm" for yesterday, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". */
    public String formatTime(Long time) {
        if (time == null || time <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR) == 1) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** Shows the time label above a message only when it is 5 minutes or more after the previous one. */
    public void showTime(int position, ArrayList<DBMsgTextDoInfo> messages, TextView timeView) {
        boolean show = position == 0;
        if (!show && messages != null && position < messages.size()) {
            Long cur = messages.get(position).getMsgtext_create_time();
            Long prev = messages.get(position - 1).getMsgtext_create_time();
            show = cur == null || prev == null || cur - prev >= 5 * 60 * 1000L;
        }
        timeView.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    // ---- files, pictures, camera --------------------------------------------------------------------

    /** A file's size as text ("512B", "12.3KB", "4.5MB"); "" when it does not exist. */
    public String getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }
        long size = file.length();
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
    }

    /** The text after the last "/". */
    public String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static File chatDir(Context context, String sub) {
        File dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), sub);
        dir.mkdirs();
        return dir;
    }

    /**
     * Opens the camera with a new file in the chat folder; callback gets that file's path before
     * the camera starts. The result comes back with {@link #REQUEST_CAMERA}.
     */
    public void takePhoto(Activity activity, ResultCallback<String> callback) {
        File file = new File(chatDir(activity, "photo"), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        try {
            uri = androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (callback != null) {
            callback.onResult(file.getAbsolutePath());
        }
        try {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Lets the user pick up to max pictures; the result comes back with {@link #REQUEST_IMAGES}. */
    public void selectImages(Activity activity, int max) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        try {
            activity.startActivityForResult(intent, REQUEST_IMAGES);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Lets the user pick a file; the result comes back with {@link #REQUEST_FILE}. */
    public void selectFile(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(intent, REQUEST_FILE);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** The picked items of a picker result, copied into the chat folder; their paths. */
    public ArrayList<String> getPickedImages(Activity activity, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = copyToChatFolder(activity, uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    /** Each picked picture's path goes to callback. */
    public void handleImageResult(Activity activity, Intent data, ResultCallback<String> callback) {
        for (String path : getPickedImages(activity, data)) {
            callback.onResult(path);
        }
    }

    /** The picked file's path goes to callback. */
    public void handleFileResult(Activity activity, Intent data, ResultCallback<String> callback) {
        List<String> paths = getPickedImages(activity, data);
        if (!paths.isEmpty()) {
            callback.onResult(paths.get(0));
        }
    }

    private static String copyToChatFolder(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int i = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (i >= 0) {
                    name = c.getString(i);
                }
            }
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(name)) {
            name = System.currentTimeMillis() + "_" + uri.getLastPathSegment();
        }
        File out = new File(chatDir(context, "received"), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Opens a received file with an app that shows its type. */
    public static void openFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase(Locale.US));
        Uri uri;
        try {
            uri = androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** The size a chat picture's frame gives it (its layout width/height). */
    public int[] buildDisplayOptions(FrameLayout frame) {
        ViewGroup.LayoutParams lp = frame.getLayoutParams();
        return lp == null ? new int[]{0, 0} : new int[]{lp.width, lp.height};
    }

    // ---- phone ----------------------------------------------------------------------------------------

    /** Opens the dialer with number. */
    public void callPhone(Activity activity, String number) {
        if (TextUtils.isEmpty(number)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    // ---- voice messages -----------------------------------------------------------------------------

    private MediaRecorder recorder;
    private File recordFile;
    private long recordStart;
    private long recordDuration;
    private MediaPlayer player;
    private Long playingId;
    private boolean foreground;

    /** Starts recording a voice message into a new file of the chat folder. */
    public void startRecording() {
        if (recorder != null) {
            cancelRecording();
        }
        Context app = APPApplication.getInstance();
        recordFile = new File(chatDir(app, "voice"), System.currentTimeMillis() + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            releaseRecorder();
        }
        recordStart = System.currentTimeMillis();
        recordDuration = 0;
    }

    /** Ends the recording; the file and its length stay available through the getters. */
    public void stopRecording() {
        recordDuration = recordStart == 0 ? 0 : System.currentTimeMillis() - recordStart;
        recordStart = 0;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception ignored) {
            }
        }
        releaseRecorder();
    }

    /** Ends the recording and throws the file away. */
    public void cancelRecording() {
        stopRecording();
        if (recordFile != null) {
            recordFile.delete();
            recordFile = null;
        }
        recordDuration = 0;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public String getRecordFilePath() {
        return recordFile == null ? null : recordFile.getAbsolutePath();
    }

    public String getRecordFileName() {
        return recordFile == null ? null : recordFile.getName();
    }

    public String getRecordSize() {
        return getFileSize(getRecordFilePath());
    }

    /** The last recording's length in milliseconds. */
    public long getRecordDuration() {
        return recordDuration;
    }

    /** Milliseconds as whole seconds, at least 1. */
    public static int durationToSeconds(long millis) {
        return (int) Math.max(1, Math.round(millis / 1000.0));
    }

    /** A voice bubble's width in pixels for a recording of seconds (grows with the length, capped at 60 s). */
    public static int getRecordWidth(int seconds) {
        float density = APPApplication.getInstance().getResources().getDisplayMetrics().density;
        int s = Math.max(1, Math.min(60, seconds));
        return (int) ((60 + s * 2.5f) * density);
    }

    /**
     * Plays the voice file of message id, or stops it when it is the one playing. The icon shows
     * the playing state through {@link #showVoiceIcon}.
     */
    public void playVoice(Activity activity, final ImageView icon, String path, long id, final boolean isSelf) {
        boolean same = playingId != null && playingId == id;
        stopPlayback();
        if (same || TextUtils.isEmpty(path)) {
            showVoiceIcon(icon, id, isSelf);
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Long done = playingId;
                    stopPlayback();
                    showVoiceIcon(icon, done, isSelf);
                }
            });
            player.prepare();
            player.start();
            playingId = id;
        } catch (Exception e) {
            stopPlayback();
        }
        showVoiceIcon(icon, id, isSelf);
    }

    public void playRecord(Activity activity, ImageView icon, String path, Long id, boolean isSelf) {
        playVoice(activity, icon, path, id == null ? -1 : id, isSelf);
    }

    /** Stops the voice message that is playing, if any. */
    public void stopPlayback() {
        if (player != null) {
            try {
                player.stop();
            } catch (Exception ignored) {
            }
            player.release();
            player = null;
        }
        playingId = null;
    }

    /** Shows the voice icon of message id as playing (selected) or idle. */
    public void showVoiceIcon(ImageView icon, Long id, boolean isSelf) {
        if (icon != null) {
            icon.setSelected(id != null && id.equals(playingId));
        }
    }

    /** Near the ear (proximity below the sensor's range) plays through the earpiece, else the speaker. */
    public void onProximityChanged(float value, Sensor sensor, AudioManager audioManager) {
        if (audioManager == null) {
            return;
        }
        boolean near = sensor != null && value < sensor.getMaximumRange();
        if (player == null && near) {
            return;
        }
        audioManager.setSpeakerphoneOn(!near);
        audioManager.setMode(near ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
    }

    /** Whether a chat screen is in front (incoming messages are then shown as read). */
    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    // ---- routing: patient chat lists and other screens ----------------------------------------------

    private static void start(Context context, Intent intent) {
        if (context == null) {
            context = APPApplication.getInstance();
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * An Intent for a screen named by its class, so that the hub does not tie its callers to
     * every screen it opens.
     */
    private static Intent screen(Context context, String className) {
        if (context == null) {
            context = APPApplication.getInstance();
        }
        return new Intent().setClassName(context.getPackageName(), className);
    }

    private Context front() {
        return boundActivity != null ? boundActivity : APPApplication.getInstance();
    }

    /** Opens the chat with a patient (HIMChatActivity reads the message from "chat_model"). */
    public void openChat(Activity activity, IMMessageInfo message) {
        start(activity, screen(activity, "com.hr.deanoffice.ui.chat.activity.HIMChatActivity").putExtra("chat_model", message));
    }

    /** Consult-to-visit (inquiry) conversations. */
    public void openInquiry(Activity activity) {
        start(activity, screen(activity, "com.hr.deanoffice.ui.chat.activity.HIMInquiryChatListActivity"));
    }

    public void openInquiryCount(Activity activity, String title) {
        start(activity, screen(activity, "com.hr.deanoffice.ui.chat.activity.HIMInquiryChatListActivity").putExtra("title", title));
    }

    /** The doctor's consultation conversations (work menu MTTDOCWZ). */
    public void openDocWz(Activity activity, String menuName) {
        start(activity, screen(activity, "com.hr.deanoffice.ui.chat.activity.HIMInquiryChatListActivity").putExtra("title", menuName));
    }

    /** Shared-medical-record (examination) conversations. */
    public void openMedicalExamination(Activity activity) {
        start(activity, screen(activity, "com.hr.deanoffice.ui.chat.activity.HIMMedicalChatListActivity"));
    }

    /** Follow-up conversations. */
    public void openFollowUpConsultation(Activity activity) {
        start(activity, screen(activity, "com.hr.deanoffice.ui.chat.activity.HIMFollowUpChatListActivity"));
    }

    /** Family-doctor conversations. */
    public void openFamilyDoctor(Activity activity) {
        start(activity, screen(activity, "com.hr.deanoffice.ui.chat.activity.XIFamilyDoctorChatListActivity"));
    }

    /**
     * A patient-customer-service page (work menu MTTPATIENTCUSTOMER): the H5 page at path, its
     * address carrying the user, the (URL-encoded) menu name, the content and the type.
     */
    public void sendPatientMessage(String name, String content, String path, int type) {
        Context context = front();
        String url = ServerConfig.getInstance().getBaseUrl() + path + "?userAcc=" + UserUtils.getAccount()
                + "&name=" + nz(name) + "&content=" + android.net.Uri.encode(nz(content)) + "&type=" + type;
        start(context, screen(context, "com.hr.deanoffice.ui.activity.WebActivity").putExtra("type", "27")
                .putExtra("name", android.net.Uri.decode(name)).putExtra("path", url));
    }

    /** A link message row: its page (content) titled with the row's text. */
    public void openLinkMessage(String title, String url, String linkId, int type) {
        Context context = front();
        start(context, screen(context, "com.hr.deanoffice.ui.activity.WebActivity").putExtra("type", "27")
                .putExtra("name", title).putExtra("path", url).putExtra("url_id", linkId));
    }

    /** A patient's shared medical record. */
    public void openMedicalInfo(Activity activity, String ordersNo) {
        start(activity, screen(activity, "com.hr.deanoffice.ui.medicalexamination.activity.MedicalPersonInfoActivity")
                .putExtra("ordersListNo", ordersNo));
    }

    /** The examination order's details. */
    public void openOrder(Activity activity, String ordersNo) {
        start(activity, screen(activity, "com.hr.deanoffice.ui.medicalexamination.activity.MedicalExaminationDetailsActivity")
                .putExtra("ordersListNo", ordersNo));
    }

    /** The patient's health record. */
    public void openPatientProfile(Activity activity, String patientId, String ordersNo) {
        start(activity, screen(activity, "com.hr.deanoffice.ui.xsmodule.xahealthrecord.XSMyHealthRecordCompileActivity")
                .putExtra("patientId", patientId));
    }

    /** The description of the patient's disease for this order. */
    public void openPatientDetails(Activity activity, String patientId, String ordersCode) {
        start(activity, screen(activity, "com.hr.deanoffice.ui.activity.XBDiseaseCaseDescribeActivity")
                .putExtra("patientId", patientId).putExtra("ordersCode", ordersCode)
                .putExtra("doctorCode", UserUtils.getUserCode()));
    }

    /** The order's case record, written and submitted there. */
    public void openCaseRecord(Activity activity, String patientId, String ordersNo) {
        start(activity, screen(activity, "com.hr.deanoffice.ui.xsmodule.xochat.XOOpenMedicalHistoryActivity")
                .putExtra("xo_orderNo", ordersNo));
    }

    /** A work-group member's or friend's card. */
    public void openEmployee(Activity activity, String userId) {
        start(activity, screen(activity, "com.hr.deanoffice.ui.activity.EmployeeActivity").putExtra("UserId", userId));
    }

    // ---- routing: message-tab rows of the international department, consultations, mail ----
    // (Targets inferred from the row types: int = international department; dzqr/dzsq = visit
    // confirmation/application, hz = consultation pending/confirmed, zztz = referral notice,
    // jzzb = reception preparation, yymz/bgjd/lyb = appointment, report reading, message board.)

    private static final String XF = "com.hr.deanoffice.ui.xsmodule.xfinternational.";

    /** Inner mail: its page (str1) under its menu name. */
    public void openInnerMail(IMMessageInfo info) {
        Context context = front();
        start(context, screen(context, "com.hr.deanoffice.ui.activity.WebActivity").putExtra("type", "110")
                .putExtra("name", info.getMsg_menu_name()).putExtra("path", info.getStr1()));
    }

    /** A visit waiting for confirmation. */
    public void openDzqr(String msgType) {
        Context context = front();
        start(context, screen(context, XF + "XFAppointmentConfirmActivity").putExtra("type2", msgType));
    }

    /** An answered visit application (agreed or declined). */
    public void openDzsq(String msgType) {
        Context context = front();
        start(context, screen(context, XF + "XFDiagnoseRecordActivity").putExtra("type2", msgType));
    }

    /**
     * Consultations waiting for confirmation: the notice carries no consultation id (its callers pass
     * only the type), so this opens the consultation list on its "会诊确认" tab (type3 1, as the
     * business-agent screen does), where a pending one opens ConsultationNotConfirmActivity with its id.
     */
    public void openHzDqr(String msgType) {
        Context context = front();
        start(context, screen(context, "com.hr.deanoffice.ui.consultation.activity.ConsultationActivity")
                .putExtra("type2", msgType).putExtra("type3", 1));
    }

    /** A confirmed consultation (linkId). */
    public void openHzYqr(String msgType, String linkId) {
        Context context = front();
        start(context, screen(context, "com.hr.deanoffice.ui.consultation.activity.ConsultationConfirmActivity")
                .putExtra("type2", msgType).putExtra("type1", new ConsultationModel(linkId)));
    }

    /** A referral (handover) notice. */
    public void openZztz(String msgType) {
        Context context = front();
        start(context, screen(context, XF + "XFPatientHandoverManagerActivity").putExtra("type2", msgType));
    }

    /** Reception preparation of a handed-over patient. */
    public void openJzzb(String msgType) {
        openZztz(msgType);
    }

    /** International department: appointments. */
    public void openInternationalYymz(String msgType, Activity activity) {
        start(activity, screen(activity, XF + "XFAppointmentConfirmActivity").putExtra("type2", msgType));
    }

    /** International department: report reading. */
    public void openInternationalBgjd(String msgType, Activity activity) {
        start(activity, screen(activity, XF + "XFDiagnoseRecordActivity").putExtra("type2", msgType));
    }

    /** International department: the message board. */
    public void openInternationalLyb(String msgType, Activity activity) {
        start(activity, screen(activity, "com.hr.deanoffice.ui.xsmodule.xlleaveword.XLLeaveWordListActivity")
                .putExtra("type2", msgType));
    }

    /** A follow-up reminder: the follow-up records (title: the row's text). */
    public void openFollowUpReminder(String msgType, String title, String flag) {
        Context context = front();
        start(context, screen(context, "com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitRecordActivity")
                .putExtra("type2", title));
    }

    // ---- consultations, examinations, inquiry desk: members those screens call -----------------

    /**
     * The doctor picks one of his departments (the examination centre's and the consultation
     * desk's "选择"); the choice is kept as the user's department (UserUtils department value,
     * name and type) for the lists that filter by it.
     */
    public void showDeptSelect(final com.hr.deanoffice.parent.base.BaseActivity activity) {
        new com.hr.deanoffice.net.presenter.DepartmentPresenter(activity, UserUtils.getUserId()).requestDepartments(
                new rx.functions.Action1<List<com.hr.deanoffice.bean.WorkStationDepartmentsBean>>() {
                    @Override
                    public void call(final List<com.hr.deanoffice.bean.WorkStationDepartmentsBean> depts) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        int selected = -1;
                        for (int i = 0; i < depts.size(); i++) {
                            if (TextUtils.equals(depts.get(i).getValue(), UserUtils.getDepartmentValue())) {
                                selected = i;
                            }
                        }
                        new com.hr.deanoffice.ui.view.dialog.DepartmentPickDialog(activity, selected, depts,
                                new com.hr.deanoffice.ui.view.dialog.DepartmentPickDialog.DepartmentSelectListener() {
                                    @Override
                                    public void onDepartmentSelected(com.hr.deanoffice.ui.view.dialog.DepartmentPickDialog dialog, int position) {
                                        dialog.dismiss();
                                        com.hr.deanoffice.bean.WorkStationDepartmentsBean dept = depts.get(position);
                                        UserUtils.setDepartmentValue(dept.getValue());
                                        UserUtils.setDepartmentName(dept.getText());
                                        UserUtils.setDepartmentType(dept.getType());
                                    }
                                }, 0, 0).show();
                    }
                });
    }

    /**
     * Before chatting about a booked examination order: asks the server whether the doctor may take
     * it up (endpoint "examOrderCheck": ordersListNo, execDoctCode); the callback gets true only
     * when the server says so, and a refusal's reason is shown.
     */
    public void checkOrderForChat(Activity activity, String ordersListNo, ResultCallback<Boolean> callback) {
        askServer(activity, "examOrderCheck", ordersListNo, callback);
    }

    /**
     * Takes up a waiting inquiry before the chat opens (endpoint "endInquiry": ordersListNo,
     * execDoctCode; the inquiry stops waiting and becomes the doctor's); the callback gets true when
     * done, and a refusal's reason is shown.
     */
    public void endInquiry(Activity activity, String ordersListNo, ResultCallback<Boolean> callback) {
        askServer(activity, "endInquiry", ordersListNo, callback);
    }

    private static void askServer(final Activity activity, String endpoint, String ordersListNo,
                                  final ResultCallback<Boolean> callback) {
        java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
        params.put("ordersListNo", ordersListNo == null ? "" : ordersListNo);
        params.put("hospitalId", "1");
        params.put("execDoctCode", UserUtils.getUserCode() == null ? "" : UserUtils.getUserCode());
        params.put("execDoctName", UserUtils.getUserName() == null ? "" : UserUtils.getUserName());
        com.hr.deanoffice.net.request.ServerCall.post("api/" + endpoint, params, activity, true,
                new com.hr.deanoffice.net.request.ServerCall.Listener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        callback.onResult("true".equals(data));
                    }

                    @Override
                    public void onError(com.hr.deanoffice.common.util.http.error.RequestError error) {
                        if (activity != null && error.getMessage() != null) {
                            android.widget.Toast.makeText(activity, error.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
                        }
                        callback.onResult(false);
                    }
                });
    }

    /**
     * An examination order's questionnaire (issueCode) as filled in for the visit (registerId),
     * the H5 page "list/startVisitBackPage.action" titled with the button's text.
     */
    public void handleIssueAction(Activity activity, String issueCode, String registerId, String title) {
        start(activity, screen(activity, "com.hr.deanoffice.ui.activity.WebActivity").putExtra("type", "27")
                .putExtra("path", ServerConfig.getInstance().getBaseUrl() + "list/startVisitBackPage.action?registerId="
                        + registerId + "&issueCode=" + issueCode)
                .putExtra("name", title));
    }

    /**
     * The third button of an examination order: "提交" confirms the order for the doctor (through
     * the examination centre's confirmOrder); any other action (取消提交, 床旁体检) opens the order's
     * details, where its items are changed and submitted.
     */
    public void handleOrderAction(Activity activity, String ordersListNo, String action) {
        if ("提交".equals(action)
                && activity instanceof com.hr.deanoffice.ui.medicalexamination.activity.MedicalExaminationActivity) {
            ((com.hr.deanoffice.ui.medicalexamination.activity.MedicalExaminationActivity) activity).confirmOrder(ordersListNo);
        } else {
            openOrder(activity, ordersListNo);
        }
    }

    /** The examination conversations, where the patients' reads of their reports show. */
    public void handleReadStatus() {
        Context context = front();
        start(context, screen(context, "com.hr.deanoffice.ui.chat.activity.HIMMedicalChatListActivity"));
    }

    /**
     * The age in whole years from a resident ID number (birth date yyyyMMdd at 7-14 of 18 digits,
     * yyMMdd of the 1900s at 7-12 of 15 digits); "" when the number does not hold a date.
     */
    public String getAgeFromIdNo(String idNo) {
        if (idNo == null) {
            return "";
        }
        String birth;
        if (idNo.length() == 18) {
            birth = idNo.substring(6, 14);
        } else if (idNo.length() == 15) {
            birth = "19" + idNo.substring(6, 12);
        } else {
            return "";
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            format.setLenient(false);
            Calendar born = Calendar.getInstance();
            born.setTime(format.parse(birth));
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }
            return age < 0 ? "" : String.valueOf(age);
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    /** A date picker starting today; the picked day goes to the callback as "yyyy-MM-dd". */
    public void showDatePicker(Activity activity, final ResultCallback<String> callback) {
        Calendar today = Calendar.getInstance();
        new android.app.DatePickerDialog(activity, new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
                callback.onResult(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    // ---- internet-hospital screens (follow-up records, family doctor) ----

    /** The chat with a follow-up visit's patient: the record's account, name, sex and age. */
    public void openChat(Activity activity, com.hr.deanoffice.bean.XDFollowVisitRecordRequestBean record) {
        IMMessageInfo message = new IMMessageInfo();
        message.setFrom(UserUtils.getAccount());
        message.setTo(record.getAccount());
        message.setToId(record.getPatientId());
        message.setToName(record.getPatientName());
        message.setName(record.getPatientName());
        message.setSex(record.getPatientSexName());
        message.setAge(record.getAge() == null ? 0 : record.getAge());
        openChat(activity, message);
    }

    // ---- patient-chat bubbles ----------------------------------------------------------------------

    /** Whether the chats show read/unread under the user's own messages. */
    public boolean isShowReadState() {
        return UserUtils.isReadReceiptEnabled();
    }

    /** The long-press menu of an own patient-chat message: copy its text. */
    public void showLongClickMenu(final Activity activity, android.view.View anchor, int x, int y, final DBMsgTextDoInfo info) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"复制"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        android.content.ClipboardManager cm = (android.content.ClipboardManager)
                                activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cm != null) {
                            cm.setPrimaryClip(ClipData.newPlainText("message",
                                    info.getMsgtext_content() == null ? "" : info.getMsgtext_content()));
                        }
                    }
                })
                .show();
    }

    // ---- patient chat (HIMChatActivity) -------------------------------------------------------------

    private int unreadState;

    /** The hospital the doctor works for. */
    public String getHospitalId() {
        return UserUtils.getHospitalCode();
    }

    /** The unread state of the patient chats (2: just read); the message tab recounts. */
    public void setUnreadState(int state) {
        unreadState = state;
        refreshUnreadCount();
    }

    public int getUnreadState() {
        return unreadState;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /**
     * The key a patient conversation is stored under: the doctor's id, the patient's id (the other
     * side) and the order number, for a message the doctor sends (sender id first).
     */
    public static String relationKey(IMMessageInfo m) {
        return relationKey(m, false);
    }

    /** The same key for a message the patient sent (incoming): its receiver is the doctor. */
    private static String relationKey(IMMessageInfo m, boolean incoming) {
        return incoming ? nz(m.getToId()) + nz(m.getFromId()) + nz(m.getOrdersListNo())
                : nz(m.getFromId()) + nz(m.getToId()) + nz(m.getOrdersListNo());
    }

    private static String preview(IMMessageInfo m) {
        switch (m.getContentType()) {
            case 2:
                return "[图片]";
            case 3:
                return "[语音]";
            case 4:
                return "[文件]";
            default:
                return nz(m.getContent());
        }
    }

    /**
     * Puts a patient message on its conversation's tip (the patient lists' row): last message,
     * time, draft (content11; null: none) and unread mark. A conversation without a tip gets one,
     * its "from" the doctor and its "to" the patient (of an incoming message: its receiver and sender).
     */
    private void updateTip(IMMessageInfo m, String draft, boolean read, boolean incoming) {
        String account = getCurrentAccount();
        String key = relationKey(m, incoming);
        com.hr.deanoffice.bean.dbmodel.DBMsgTipDoInfo tip =
                com.hr.deanoffice.utils.MessageTipManager.getInstance().findTip(account, key, m.getOrdersListNo());
        boolean isNew = tip == null;
        if (isNew) {
            tip = new com.hr.deanoffice.bean.dbmodel.DBMsgTipDoInfo();
            tip.setMsgtip_relation_account(account);
            tip.setMsgtip_chat_relation_account(key);
            tip.setMsgtip_relation_uuid(m.getOrdersListNo());
            tip.setMsgtip_chat_view_type(m.getChatType());
            tip.setMsgtip_from(incoming ? m.getTo() : m.getFrom());
            tip.setMsgtip_from_patientid(incoming ? m.getToId() : m.getFromId());
            tip.setMsgtip_from_name(incoming ? m.getToName() : m.getFromName());
            tip.setMsgtip_from_roster_photo(incoming ? m.getToPhoto() : m.getFromPhoto());
            tip.setMsgtip_from_domain_name(incoming ? m.getToDomainName() : m.getFromDomainName());
            tip.setMsgtip_to(incoming ? m.getFrom() : m.getTo());
            tip.setMsgtip_to_patientid(incoming ? m.getFromId() : m.getToId());
            tip.setMsgtip_to_name(incoming ? m.getFromName() : m.getToName());
            tip.setMsgtip_to_roster_photo(incoming ? m.getFromPhoto() : m.getToPhoto());
            tip.setMsgtip_to_domain_name(incoming ? m.getFromDomainName() : m.getToDomainName());
            tip.setMsgtip_type(m.getChatType());
            tip.setMsgtip_content4(m.getName());
            tip.setMsgtip_content5(m.getSex());
            tip.setMsgtip_content6(String.valueOf(m.getAge()));
            tip.setMsgtip_content8(m.getOrdersListNo());
            tip.setMsgtip_content9(m.getIssueCode());
            tip.setMsgtip_content10(m.getRegisterId());
            tip.setMsgtip_is_top(0);
        }
        tip.setMsgtip_msg_id(m.getMsgId());
        tip.setMsgtip_content(preview(m));
        tip.setMsgtip_create_time(m.getSendTime() > 0 ? m.getSendTime() : System.currentTimeMillis());
        tip.setMsgtip_content11(draft);
        tip.setMsgtip_is_read(read);
        if (isNew) {
            com.hr.deanoffice.utils.MessageTipManager.getInstance().insertTip(tip);
        } else {
            com.hr.deanoffice.utils.MessageTipManager.getInstance().updateTip(tip);
        }
    }

    /**
     * A patient message the doctor just sent: its conversation's row shows it (or the draft still
     * in the input), read.
     */
    public void sendIMMessage(IMMessageInfo message, int type, boolean received, int appendFlag, String draft) {
        updateTip(message, draft, !received, received);
        refreshMessages();
    }

    /** Keeps a patient message (a call's record, flag 0) in its conversation and on its row. */
    public void saveLocalMessage(IMMessageInfo m, int flag) {
        keepMessage(m, flag, false);
        updateTip(m, null, true, false);
        Context app = APPApplication.getInstance();
        app.sendBroadcast(new Intent("com.hr.deanoffice.action.msg.text.refresh").setPackage(app.getPackageName()));
    }

    /** Keeps a patient message in its conversation (read unless it is incoming). */
    private void keepMessage(IMMessageInfo m, int flag, boolean incoming) {
        DBMsgTextDoInfo info = new DBMsgTextDoInfo();
        info.setMsgtext_chat_type(m.getChatType());
        info.setMsgtext_relation_account(relationKey(m, incoming));
        info.setMsgtext_relation_uuid(m.getMsgId() != null ? m.getMsgId() : java.util.UUID.randomUUID().toString());
        info.setMsgtext_current_account(getCurrentAccount());
        info.setMsgtext_relation_orderno(m.getOrdersListNo());
        info.setMsgtext_create_time(m.getSendTime() > 0 ? m.getSendTime() : System.currentTimeMillis());
        info.setMsgtext_from(m.getFrom());
        info.setMsgtext_from_patientid(m.getFromId());
        info.setMsgtext_to_patientid(m.getToId());
        info.setMsgtext_from_name(m.getFromName());
        info.setMsgtext_from_roster_photo(m.getFromPhoto());
        info.setMsgtext_from_domain_name(m.getFromDomainName());
        info.setMsgtext_to(m.getTo());
        info.setMsgtext_to_name(m.getToName());
        info.setMsgtext_to_roster_photo(m.getToPhoto());
        info.setMsgtext_to_domain_name(m.getToDomainName());
        info.setMsgtext_content_type(m.getContentType());
        info.setMsgtext_content(m.getContent());
        info.setMsgtext_audio_time(m.getAudioTime());
        info.setMsgtext_is_succeed(flag);
        info.setMsgtext_is_read(!incoming);
        info.setMsgtext_withdraw_message(false);
        com.hr.deanoffice.utils.MessageTextManager.getInstance().insertMessage(info);
    }

    /** The conversation was opened: its row is read and its draft gone. */
    public void clearMsgTip(String relationKey, String type, int chatType) {
        com.hr.deanoffice.bean.dbmodel.DBMsgTipDoInfo tip =
                com.hr.deanoffice.utils.MessageTipManager.getInstance().findTip(getCurrentAccount(), relationKey, type);
        if (tip != null) {
            tip.setMsgtip_is_read(true);
            com.hr.deanoffice.utils.MessageTipManager.getInstance().updateTip(tip);
        }
        refreshMessages();
    }

    /** A back-end call on an order whose answer is only "done" or a refusal. */
    private static final class OrderCall extends com.hr.deanoffice.net.request.TypedRequest<String> {
        OrderCall(Context context, String endpoint, java.util.Map<String, ?> params) {
            super(context, endpoint, String.class);
            params(params);
        }
    }

    private static void orderCall(Activity activity, String endpoint, java.util.Map<String, ?> params,
                                  final ResultCallback<Boolean> callback) {
        new OrderCall(activity, endpoint, params).execute(new rx.functions.Action2<String, String>() {
            @Override
            public void call(String data, String code) {
                callback.onResult("0".equals(code));
            }
        });
    }

    private static java.util.Map<String, Object> orderParams(String key, String ordersNo) {
        java.util.Map<String, Object> p = new java.util.HashMap<>();
        p.put(key, ordersNo);
        p.put("hospitalId", UserUtils.getHospitalCode());
        p.put("doctorCode", UserUtils.getUserCode());
        return p;
    }

    /** Cancels an accepted consult-to-visit inquiry (endpoint "inquiryCancel"). */
    public void cancelInquiry(Activity activity, String ordersNo, ResultCallback<Boolean> callback) {
        orderCall(activity, "inquiryCancel", orderParams("ordersCode", ordersNo), callback);
    }

    /** Declines an inquiry that is still waiting (endpoint "inquiryCancelWaiting"). */
    public void cancelWaitingInquiry(Activity activity, String ordersNo, ResultCallback<Boolean> callback) {
        orderCall(activity, "inquiryCancelWaiting", orderParams("ordersCode", ordersNo), callback);
    }

    /** Ends a follow-up order (endpoint "followUpCancel"). */
    public void cancelExamOrder(Activity activity, IMMessageInfo message, ResultCallback<Boolean> callback) {
        orderCall(activity, "followUpCancel", orderParams("id", message == null ? "" : message.getOrdersListNo()), callback);
    }

    /** Confirms an examination order for the doctor (endpoint "examConfirmOrder", type "0"). */
    public void requestMedicalConfirm(Activity activity, String ordersNo, final ResultCallback<Boolean> callback) {
        java.util.Map<String, Object> p = orderParams("ordersListNo", ordersNo);
        p.put("execDoctCode", UserUtils.getUserCode());
        p.put("execDoctName", UserUtils.getUserName());
        p.put("type", "0");
        new com.hr.deanoffice.net.request.medical.ConfirmOrderTask(activity, p).execute(new rx.functions.Action2<Boolean, String>() {
            @Override
            public void call(Boolean done, String code) {
                callback.onResult(done != null && done);
            }
        });
    }

    /** The examination order's screen, to edit its orders. */
    public void editMedicalOrders(Activity activity, String ordersNo, String current) {
        openOrder(activity, ordersNo);
    }

    /** The examination order's screen, to edit its result. */
    public void editMedicalResult(Activity activity, String issueCode, String registerId, String current) {
        start(activity, screen(activity, "com.hr.deanoffice.ui.medicalexamination.activity.MedicalExaminationDetailsActivity")
                .putExtra("ordersListNo", registerId).putExtra("title", current));
    }

    /** The patient's identity card number, shown. */
    public void openIdCard(Activity activity, String idCard) {
        new AlertDialog.Builder(activity).setTitle("身份证信息").setMessage(nz(idCard))
                .setPositiveButton("确定", null).show();
    }

    /** The patient's health record, by the identity card. */
    public void openCaseDetail(Activity activity, String idCard) {
        openPatientProfile(activity, idCard, null);
    }

    /** The patient's details as text, to copy into a message. */
    public void sendPatientInfo(final Activity activity, String idCard, String name, String sex, String age, String idCardCode) {
        final String text = "姓名：" + nz(name) + "\n性别：" + nz(sex) + "\n年龄：" + nz(age) + "\n身份证：" + nz(idCard);
        new AlertDialog.Builder(activity).setTitle("患者信息").setMessage(text)
                .setNegativeButton("取消", null)
                .setPositiveButton("复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        android.content.ClipboardManager cm = (android.content.ClipboardManager)
                                activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cm != null) {
                            cm.setPrimaryClip(ClipData.newPlainText("patient", text));
                        }
                    }
                }).show();
    }

    // ---- patient-message notices (IMNoticeReceiver), reminders, call records --------------------

    /**
     * A patient message that arrived as a notice: kept in its conversation (keyed by the patient),
     * put on the conversation's row and on the message tab's row of its kind (msg_type), unread,
     * and the lists and an open chat refreshed. A message without a sender is dropped (null).
     */
    public IMMessageInfo processMessage(IMMessageInfo message) {
        if (message == null || TextUtils.isEmpty(message.getFrom())) {
            return null;
        }
        keepMessage(message, 0, true);
        updateTip(message, null, false, true);
        MessageRecord record = ChatDbManager.getInstance().findByMessageType(message.getMsg_type());
        boolean isNew = record == null;
        if (isNew) {
            record = new MessageRecord();
            record.setTargetId(message.getMsg_type());
            record.setMsgType(message.getMsg_type());
        }
        record.setName(nz(message.getFromName()) + ":");
        record.setContent(preview(message));
        record.setTime(message.getSendTime() > 0 ? message.getSendTime() : System.currentTimeMillis());
        record.setRead(false);
        record.setUnread(String.valueOf(parseInt(record.getUnread()) + 1));
        if (isNew) {
            ChatDbManager.getInstance().insert(record);
        } else {
            ChatDbManager.getInstance().update(record);
        }
        refreshMessages();
        Context app = APPApplication.getInstance();
        app.sendBroadcast(new Intent("com.hr.deanoffice.action.msg.text.refresh").setPackage(app.getPackageName()));
        return message;
    }

    /**
     * Tells the doctor on the screen in front about a patient message; "查看" opens the
     * conversation list of its kind (inquiry, examination, follow-up, family doctor).
     */
    public void showMessage(final com.hr.deanoffice.parent.base.BaseActivity activity, final IMMessageInfo message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle("新消息")
                .setMessage(nz(message.getFromName()) + "：" + preview(message))
                .setNegativeButton("忽略", null)
                .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openMessageList(activity, message.getMsg_type());
                    }
                }).show();
    }

    /** The conversation list for a patient-message type. */
    public void openMessageList(Activity activity, String msgType) {
        if ("mag_type_text_message_medical_examination".equals(msgType)) {
            openMedicalExamination(activity);
        } else if ("mag_type_text_message_follow_up_consultation".equals(msgType)) {
            openFollowUpConsultation(activity);
        } else if ("msg_type_text_message_family_doctor".equals(msgType)) {
            openFamilyDoctor(activity);
        } else {
            openInquiry(activity);
        }
    }

    /**
     * A reminder with a link (general reminder and questionnaire: kind 1; customer service: kind
     * 2): its page, titled with the menu name (or the subject when there is none).
     */
    public void showRemind(String menuName, String title, String link, int kind) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Context context = front();
        start(context, screen(context, "com.hr.deanoffice.ui.activity.WebActivity").putExtra("type", "27")
                .putExtra("name", TextUtils.isEmpty(menuName) ? title : menuName).putExtra("path", link));
    }

    /**
     * The record of an ended call in its conversation: its length ("通话时长 mm:ss"), or
     * "已取消" when it never connected.
     */
    public void updateCallMessage(IMMessageInfo message, int seconds) {
        if (message == null) {
            return;
        }
        message.setContent(seconds > 0
                ? String.format(Locale.getDefault(), "通话时长 %02d:%02d", seconds / 60, seconds % 60) : "已取消");
        message.setAudioTime(seconds);
        saveLocalMessage(message, 0);
    }

    /**
     * The family doctor's chat with a patient about an advisory (consultation): the patient's
     * account, name, sex and age, and the order (str1).
     */
    public void openAdvisoryChat(Activity activity, com.hr.deanoffice.bean.XIAdvisoryListBean advisory) {
        IMMessageInfo message = new IMMessageInfo();
        message.setFrom(UserUtils.getAccount());
        message.setTo(advisory.getAccount());
        message.setToId(advisory.getPatientId());
        message.setToName(advisory.getPatientName());
        message.setName(advisory.getPatientName());
        message.setSex(advisory.getPatientSex());
        try {
            message.setAge(Integer.parseInt(advisory.getAge() == null ? "0" : advisory.getAge().trim()));
        } catch (NumberFormatException e) {
            message.setAge(0);
        }
        message.setStr1(advisory.getOrdersCode());
        message.setOrdersListNo(advisory.getOrdersCode());
        openChat(activity, message);
    }
}
