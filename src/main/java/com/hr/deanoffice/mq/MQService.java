package com.hr.deanoffice.mq;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.GroupRoomListInfo;
import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.broadcast.NotificationHelper;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The push channel of the logged-in user. It runs over the chat connection that
 * {@link FriendManager} holds: a start logs the user in on the chat server (XMPP name = the
 * user's openFire name, with the login password) unless already logged in, and announces the
 * outcome ("com.android.hr.success_login" / "com.android.hr.failed_login"). Every message that
 * arrives is turned into the app's broadcasts:
 * <ul>
 * <li>internet-hospital messages (JSON with "msg_type", an {@link IMMessageInfo}): an action named
 * by msg_type, carrying the message as Serializable "chat_model" in the Bundle "chat_model";</li>
 * <li>one-to-one chat (text messages, friend requests, withdrawals): handed to
 * {@link ChatHelper#onChatMessage}, which stores them and sends "com.android.hr.textmessage" /
 * "com.android.hr.addfriend";</li>
 * <li>office notices (reminders, meetings, approvals, information notices "msg_type_notice"):
 * "com.android.hr.broadcast_refresh";</li>
 * <li>other messages: "com.android.hr.textmessage" with the long "type" = the message's send
 * time;</li>
 * </ul>
 * the last two with the extras "from" (the sender) and "json" (the message); each is followed by
 * "com.android.hr.update_state_0" (unread messages). Chat messages, friend requests, group
 * messages and office notices also post their system notification ({@link NotificationHelper}),
 * whose tap sends the *_hrydbg broadcast that NoticeBroadCast turns into the screen. The app going to the background
 * ("com.hr.deanoffice.action.app.back") stops the service, which closes the connection; the main
 * screen starts it again when needed.
 */
public class MQService extends Service {

    public static final String ACTION_SUCCESS_LOGIN = "com.android.hr.success_login";
    public static final String ACTION_FAILED_LOGIN = "com.android.hr.failed_login";
    public static final String ACTION_APP_BACK = "com.hr.deanoffice.action.app.back";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final BroadcastReceiver backReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MqLogWriter.getInstance().write("mh-->>mqService--->>app in background, closing the connection");
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(backReceiver, new IntentFilter(ACTION_APP_BACK), Context.RECEIVER_NOT_EXPORTED);
        FriendManager.getInstance().setOnMessageListener(new FriendManager.OnMessageListener() {
            @Override
            public void onMessage(String fromUser, String json) {
                dispatch(fromUser, json);
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                connect();
            }
        });
        return START_STICKY;
    }

    /** Logs in on the chat server unless already logged in, and announces the outcome. */
    private void connect() {
        String user = UserUtils.getOpenFireName();
        if (!UserUtils.isLoggedIn() || TextUtils.isEmpty(user)) {
            MqLogWriter.getInstance().write("mh-->>mqService--->>no user logged in, not connecting");
            return;
        }
        boolean ok = FriendManager.getInstance().login(user, UserUtils.getPassword());
        MqLogWriter.getInstance().write("mh-->>mqService--->>login " + user + (ok ? " ok" : " failed"));
        send(new Intent(ok ? ACTION_SUCCESS_LOGIN : ACTION_FAILED_LOGIN));
    }

    /** Turns one arriving message into the app's broadcasts (see the class comment). */
    void dispatch(String fromUser, String json) {
        MqLogWriter.getInstance().write("mh-->>mqService--->>message from " + fromUser + ": " + json);
        JsonObject message;
        try {
            message = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            MqLogWriter.getInstance().write("mh-->>mqService--->>not a message, dropped");
            return;
        }
        String chatType = message.has("type") ? message.get("type").getAsString() : "";
        if (!message.has("msg_type") && (chatType.equals("mag_type_text_message")
                || chatType.equals("msg_type_add_friend") || chatType.equals("msg_type_withdraw_message"))) {
            // One-to-one chat: stored and announced by the chat hub.
            ChatHelper.getInstance().onChatMessage(fromUser, json);
            send(new Intent("com.android.hr.update_state_0"));
            String peer = text(message, "from", fromUser);
            String name = text(message, "fromname", peer);
            if (chatType.equals("mag_type_text_message")) {
                NotificationHelper.getInstance().notify(peer.hashCode(), name, text(message, "content", ""),
                        new Intent("message_hrydbg").putExtra("toUser", new Child(peer, name, text(message, "rosterPhoto", null))));
            } else if (chatType.equals("msg_type_add_friend")) {
                NotificationHelper.getInstance().notify(("friend" + peer).hashCode(), "好友申请", name,
                        new Intent("message_addfriends_hrydbg"));
            }
            return;
        }
        Intent intent;
        if (message.has("msg_type")) {
            IMMessageInfo info = JsonUtils.fromJson(json, IMMessageInfo.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("chat_model", info);
            intent = new Intent(message.get("msg_type").getAsString()).putExtra("chat_model", bundle);
            if (message.get("msg_type").getAsString().equals("msg_type_group")) {
                NotificationHelper.getInstance().notify(291, text(message, "groupName", ""), text(message, "content", ""),
                        new Intent("groupMessage_hrydbg").putExtra("room", new GroupRoomListInfo(text(message, "roomId", ""),
                                text(message, "groupName", ""), text(message, "groupAvter", null))));
            }
        } else {
            String type = message.has("type") ? message.get("type").getAsString() : "";
            switch (type) {
                case "msg_type_add_friend":
                    intent = new Intent("com.android.hr.addfriend");
                    break;
                case "msg_type_remind_message":
                case "msg_type_reject":
                case "msg_type_meeting_schedule":
                case "msg_type_meeting_approval":
                case "msg_type_activiti_message":
                case "msg_type_activiti_end_message":
                    intent = new Intent("com.android.hr.broadcast_refresh");
                    String[] office = OFFICE.get(type);
                    NotificationHelper.getInstance().notify(Integer.parseInt(office[0]), office[2],
                            text(message, "content", ""), new Intent(office[1]));
                    break;
                case "msg_type_notice":
                    // An information notice: its row's target id (the notice's id) is its notification id.
                    intent = new Intent("com.android.hr.broadcast_refresh");
                    String id = text(message, "url_id", "0");
                    NotificationHelper.getInstance().notify(id.matches("\\d{1,9}") ? Integer.parseInt(id) : id.hashCode(),
                            "通知公告", text(message, "content", ""), new Intent("broadcast_notice_hrydbg")
                                    .putExtra("notice_type", text(message, "notice_type", "1")).putExtra("url_id", id).putExtra("sign", id));
                    break;
                default:
                    long sendTime = message.has("sendTime") ? message.get("sendTime").getAsLong() : System.currentTimeMillis();
                    intent = new Intent("com.android.hr.textmessage").putExtra("type", sendTime);
                    break;
            }
        }
        send(intent.putExtra("from", fromUser).putExtra("json", json));
        send(new Intent("com.android.hr.update_state_0"));
    }

    /**
     * The office pushes: their notification id (the one opening their row clears), the broadcast a
     * tap sends (NoticeBroadCast opens its screen) and the title.
     */
    private static final java.util.Map<String, String[]> OFFICE = new java.util.HashMap<>();

    static {
        OFFICE.put("msg_type_activiti_message", new String[]{"4353", "activiti_message_hrydbg", "待办审批"});
        OFFICE.put("msg_type_remind_message", new String[]{"4354", "remind_message_hrydbg", "催办提醒"});
        OFFICE.put("msg_type_meeting_schedule", new String[]{"4358", "meeting_message_hrydbg", "会议通知"});
        OFFICE.put("msg_type_meeting_approval", new String[]{"4359", "meeting_message_approval_hrydbg", "会议审批"});
        OFFICE.put("msg_type_activiti_end_message", new String[]{"4360", "activiti_end_message_hrydbg", "审批结果"});
        OFFICE.put("msg_type_reject", new String[]{"4361", "msg_type_reject_hrydbg", "审批驳回"});
    }

    private static String text(JsonObject message, String key, String otherwise) {
        return message.has(key) && !message.get(key).isJsonNull() ? message.get(key).getAsString() : otherwise;
    }

    private void send(Intent intent) {
        sendBroadcast(intent.setPackage(getPackageName()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(backReceiver);
        FriendManager.getInstance().setOnMessageListener(null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                FriendManager.getInstance().release();
            }
        });
        executor.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
