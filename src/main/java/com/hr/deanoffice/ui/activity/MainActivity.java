/*
 * Main screen that switches between five tab fragments from a radio group and keeps background
 * message connectivity going through broadcasts and shared state in GlobalCache. init registers
 * three receivers, starts push registration and the first data sync. One receiver reacts to
 * screen, "onstart"/"onstop" and app actions by setting the "record" and "resume" flags and
 * starting or cancelling the "onlineTimer" and "timer" entries. While in the foreground the online
 * timer starts MQService every ten minutes. Leaving the app or turning the screen off cancels that
 * timer, and unlocking after more than two minutes polls the server for offline messages, whose
 * reply either starts MQService or sends the app-back broadcast. onDestroy unregisters the
 * receivers and clears the shared entries.
 */
package com.hr.deanoffice.ui.activity;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.GroupRoomListInfo;
import com.hr.deanoffice.bean.MyFriendInfo;
import com.hr.deanoffice.broadcast.NoticeBroadCast;
import com.hr.deanoffice.common.util.ActivityManager2;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.http.HttpClientUtil;
import com.hr.deanoffice.global.GlobalCache;
import com.hr.deanoffice.main.card.ElectronicCardFragment;
import com.hr.deanoffice.main.my.cerManager.CerManager;
import com.hr.deanoffice.db.SaveMenusInfo;
import com.hr.deanoffice.mq.AppStateUtils;
import com.hr.deanoffice.mq.MQService;
import com.hr.deanoffice.mq.MqLogWriter;
import com.hr.deanoffice.net.request.FriendListRequest;
import com.hr.deanoffice.net.request.GroupListTask;
import com.hr.deanoffice.net.request.ResetMenuRequest;
import com.hr.deanoffice.net.request.UploadDeviceCodeRequest;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.IMNoticeReceiver;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.fragment.HomeListMessagesFragment;
import com.hr.deanoffice.ui.fragment.HomeMyFragment;
import com.hr.deanoffice.ui.fragment.HomeWorkFragment;
import com.hr.deanoffice.ui.fragment.PersonFragment;
import com.hr.deanoffice.utils.AppInfoUtils;
import com.hr.deanoffice.utils.ContactSyncManager;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.SessionManager;
import com.huawei.hms.aaid.HmsInstanceId;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.functions.Action1;
import rx.functions.Action2;

/**
 * Implements OnCheckedChangeListener so that each radio group check, whether from a tap or from
 * selectTab, goes through onCheckedChanged, which does the fragment switch.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    /**
     * init calls setOnCheckedChangeListener and selectTab on this view, so it must already be
     * bound when init runs.
     */
    @BindView(R.id.radio_group)
    RadioGroup rg;

    /**
     * Tag of the visible fragment, one of "fragment1" to "fragment5", or null before the first
     * switch. It is saved in onSaveInstanceState and fed back to selectTab on restore.
     */
    private String currentTag = null;

    /**
     * Created and registered in registerStateReceiver, and unregistered in onDestroy.
     */
    private BroadcastReceiver stateReceiver;

    private IMNoticeReceiver imNoticeReceiver;

    private NoticeBroadCast noticeReceiver;

    /**
     * Set in init. The state receiver reads it to confirm the real screen state when screen and
     * "onstop" broadcasts arrive.
     */
    private PowerManager powerManager;
    /**
     * Made visible on "update_state_0" and hidden on "update_state_1", but only while the activity
     * is not finishing.
     */
    @BindView(R.id.update_state_view)
    View update_state_view;
    /**
     * Handed to AppInfoUtils.showUpdateState each time showUpgradeState runs.
     */
    @BindView(R.id.update_statetwo_view)
    View update_statetwo_view;


    /**
     * Used only to timestamp the log lines written when the online timer is created.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /**
     * Minimum gap in milliseconds between two offline polls triggered by unlocking. The
     * USER_PRESENT branch compares it with now minus UserUtils.getLastOfflineTime().
     */
    private Long screenUnlockThreshold = 120000L; // 2分钟
    /**
     * Arrival time of the last "broadcast_init_menu". Starting at 0 lets the first broadcast
     * through, because now minus 0 is far above 4000.
     */
    private long lastMenuInitTime = 0;

    /**
     * NoticeBroadCast receives the ten app actions below. RECEIVER_NOT_EXPORTED keeps broadcasts
     * from other apps out. It is unregistered in onDestroy.
     */
    private void registerNoticeReceiver() {
        noticeReceiver = new NoticeBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_hrydbg");
        intentFilter.addAction("broadcast_notice_hrydbg");
        intentFilter.addAction("groupMessage_hrydbg");
        intentFilter.addAction("remind_message_hrydbg");
        intentFilter.addAction("msg_type_reject_hrydbg");
        intentFilter.addAction("meeting_message_hrydbg");
        intentFilter.addAction("activiti_message_hrydbg");
        intentFilter.addAction("message_addfriends_hrydbg");
        intentFilter.addAction("activiti_end_message_hrydbg");
        intentFilter.addAction("meeting_message_approval_hrydbg");
        registerReceiver(noticeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void registerStateReceiver() {
        // Dispatches on the action string. Every branch runs on the main thread, because the
        // receiver is registered without a handler.
        stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    // Polls only when the screen is really on and the app is not in the
                    // foreground. Example: with the last poll at 1,000,000 ms, an unlock at
                    // 1,100,000 (gap 100,000) does nothing, while one at 1,130,000 (gap 130,000 >
                    // 120,000) polls.
                    case Intent.ACTION_USER_PRESENT:
                        if (powerManager.isScreenOn() && !AppStateUtils.isForeground(APPApplication.getInstance())) {
                            Long lastOfflineTime = UserUtils.getLastOfflineTime();
                            long nowTime = System.currentTimeMillis();
                            if (lastOfflineTime == 0) { // 第一次初始化
                                Logger2.log("mh-->>mqService>>WebRtcMainActivity--->>屏幕解锁(初始化)  从接口获取离线消息  ");
                                MqLogWriter.getInstance().write("mh-->>mqService>>WebRtcMainActivity--->>屏幕解锁(初始化)  从接口获取离线消息  ");
                                // The poll reply acts only while "record" is not false, so this
                                // flag must be set before the request goes out.
                                GlobalCache.flagMap.put("record", true);
                                // The time is stored before the request, so a second unlock within
                                // two minutes is ignored even if this poll fails.
                                UserUtils.setLastOfflineTime(nowTime);
                                getOfflineMessage(1);
                            } else if (nowTime - lastOfflineTime > screenUnlockThreshold) { // 距上次主动获取离线时间 > 2min
                                Logger2.log("mh-->>mqService>>WebRtcMainActivity--->>屏幕解锁(距上次主动获取离线时间 > 2min) 从接口获取离线消息  ");
                                MqLogWriter.getInstance().write("mh-->>mqService>>WebRtcMainActivity--->>屏幕解锁(距上次主动获取离线时间 > 2min) 从接口获取离线消息 ");
                                GlobalCache.flagMap.put("record", true);
                                UserUtils.setLastOfflineTime(nowTime);
                                getOfflineMessage(1);
                            } else {
                                Logger2.log("mh-->>mqService>>WebRtcMainActivity--->>屏幕解锁(距上次主动获取离线时间 < 2min) 不进行操作  ");
                                MqLogWriter.getInstance().write("mh-->>mqService>>WebRtcMainActivity--->>屏幕解锁(距上次主动获取离线时间 < 2min) 不进行操作 ");
                            }
                        }
                        break;
                    case Intent.ACTION_SCREEN_OFF:
                        // Clearing "record" stops any poll reply still in flight from starting
                        // MQService or sending the app-back broadcast.
                        if (!powerManager.isScreenOn()) {
                            Logger2.log("mh-->>mqService>>WebRtcMainActivity--->>锁屏 定时都取消 断开连接");
                            MqLogWriter.getInstance().write("mh-->>mqService>>WebRtcMainActivity--->>锁屏 定时都取消 断开连接");
                            GlobalCache.flagMap.put("record", false);
                            final Timer onlineTimer = GlobalCache.timerMap.get("onlineTimer");
                            if (onlineTimer != null) {
                                onlineTimer.cancel();
                                // A cancelled Timer cannot be scheduled again. Nulling the entry
                                // lets startOnlineTimer create a new one, because it creates one
                                // only when the entry is null.
                                GlobalCache.timerMap.put("onlineTimer", null);
                            }
                            final Timer timer = GlobalCache.timerMap.get("timer");
                            if (timer != null) {
                                timer.cancel();
                                GlobalCache.timerMap.put("timer", null);
                            }
                            // Sends the same app-back broadcast that onAppBackground sends when
                            // the app is minimised.
                            sendBroadcast(new Intent("com.hr.deanoffice.action.app.back"));
                        }
                        break;
                    // Logout path: release friend data, clear the stored settings for the package
                    // key, finish every tracked activity, then open LoginActivity and finish this
                    // one.
                    case "com.android.broadcast_exit": // 退出系统
                        FriendManager.getInstance().release();
                        SettingsStore.getInstance().clear("com.hr.deanoffice");
                        ActivityManager2.getInstance().finishAll();
                        MainActivity.this.context.startActivity(new Intent(MainActivity.this.context, LoginActivity.class));
                        ToastUtils.show("请重新登陆");
                        finish();
                        break;
                    // Runs initDatabase again. It restarts only the syncs that are not yet marked
                    // as done.
                    case "com.android.broadcast_init_db": // 加载数据
                        initDatabase();
                        break;
                    case "com.android.broadcast_init_menu":
                        long now = System.currentTimeMillis();
                        // Debounce: any broadcast within 4000 ms of the previous one is dropped,
                        // and it still moves the window forward. Example: broadcasts at 10,000,
                        // 12,000 and 15,000 ms; the first passes, the second (gap 2000) is dropped
                        // and sets last to 12,000, and the third (gap 3000) is dropped too.
                        if (now - lastMenuInitTime <= 4000) {
                            lastMenuInitTime = now;
                            return;
                        }
                        lastMenuInitTime = now;
                        // menuMap "resetMenu" is set to true only after the reset request's send
                        // returns on its worker thread. onDestroy clears it, so later broadcasts
                        // skip the reset until then.
                        if (GlobalCache.menuMap.get("resetMenu") == null) {
                            resetMenu();
                        }
                        break;
                    case "com.android.broadcast_add":
                        // Checking the radio button fires onCheckedChanged, which shows or adds
                        // the messages fragment.
                        if (!TextUtils.equals(currentTag, "fragment1")) {
                            selectTab("fragment1");
                        }
                        break;
                    case "com.android.hr.update_state_0":
                        if (!isFinishing()) {
                            update_state_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "com.android.hr.update_state_1":
                        if (!isFinishing()) {
                            update_state_view.setVisibility(View.GONE);
                        }
                        break;
                    case "com.android.token_refresh":
                        // A refreshed push token is sent to the server again through
                        // uploadDeviceCode.
                        uploadDeviceCode();
                        break;

                    case "onstart":
                        // isLoggedIn returns a Boolean, and null counts as not logged in.
                        Boolean isLogin = UserUtils.isLoggedIn();
                        if (null != isLogin && isLogin) {
                            if (AppStateUtils.isForeground(APPApplication.getInstance())) {
                                Logger2.log("mh-->>mqService>>WebRtcMainActivity--SYSTEM_ONSTART->>进入APP 开启连接服务的定时，关闭获取离线的定时");
                                GlobalCache.flagMap.put("resume", true);
                                GlobalCache.flagMap.put("record", true);
                                // Does nothing if an online timer already exists, so repeated
                                // "onstart" broadcasts never stack timers.
                                startOnlineTimer();
                                // The "timer" entry is cancelled and nulled here, on screen off
                                // and in onDestroy. Entering the app stops it.
                                Timer timer = GlobalCache.timerMap.get("timer");
                                if (timer != null) {
                                    timer.cancel();
                                    GlobalCache.timerMap.put("timer", null);
                                }
                            }
                        }
                        break;
                    case "onstop":
                        Boolean isLogin2 = UserUtils.isLoggedIn();
                        // Acts only when the app has really left the foreground. The screen-on
                        // check leaves the screen-off case to the ACTION_SCREEN_OFF branch.
                        if (null != isLogin2 && isLogin2 && !AppStateUtils.isForeground(APPApplication.getInstance())) {
                            GlobalCache.flagMap.put("resume", false);
                            if (powerManager != null && powerManager.isScreenOn()) {
                                onAppBackground();
                            }
                        }
                        break;
                    case "com.android.forced.upgrade":
                        if (MainActivity.this.context.isFinishing()) {
                            return;
                        }
                        // A missing "type" extra defaults to 4, the same value onResume passes to
                        // showUpgradeState.
                        int type = intent.getIntExtra("type", 4);
                        showUpgradeState(type);
                        break;
                }
            }
        };
        // "onstart" and "onstop" are bare action strings, so only broadcasts sent with exactly
        // these names match them.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.hr.update_state_0");
        filter.addAction("com.android.hr.update_state_1");
        filter.addAction("com.android.token_refresh");
        filter.addAction("com.android.broadcast_exit");
        filter.addAction("com.android.broadcast_add");
        filter.addAction("com.android.broadcast_init_menu");
        filter.addAction("com.android.broadcast_init_db");
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction("onstart");
        filter.addAction("onstop");
        filter.addAction("com.android.forced.upgrade");
        context.registerReceiver(stateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    /**
     * Only MiPush is set up here. HMS registration is started separately in init, and only for the
     * "huawei" phone type.
     */
    private void initPush() {
        initMiPush();
    }

    /**
     * Must not run on the main thread, so it is called only from initHuaweiPushIfNeeded's
     * executor. Any exception is swallowed and no token is set. onResume tries again whenever the
     * stored "HuaweiToken" is empty.
     */
    private void registerHuaweiToken() {
        try {
            String token = HmsInstanceId.getInstance(context).getToken("YOUR_HMS_APP_ID", "HCM");
            ChatHelper.getInstance().setHuaweiToken(token);
        } catch (Exception e) {
        }
    }


    /**
     * Skipped entirely without a network connection. The upload itself runs on a fresh
     * single-thread executor.
     */
    private void uploadDeviceCode() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // 上传设备码
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {

                    // Uploads when at least one of the three stored tokens is non-empty.
                    if (!TextUtils.isEmpty(SettingsStore.getInstance().getString("xiaomitoken")) || !TextUtils.isEmpty(SettingsStore.getInstance().getString("HuaweiToken")) || !TextUtils.isEmpty(SettingsStore.getInstance().getString("deviceToken"))) {
                        Map<String, String> params = new HashMap<>();
                        String phone_type = SettingsStore.getInstance().getString("phone_type");
                        // Always three comma-joined slots in fixed order: MiPush, HMS, then device
                        // token. Example: "a", "b", "c" give "a,b,c", so the server can tell each
                        // slot by its position.
                        params.put("deviceCode", SettingsStore.getInstance().getString("xiaomitoken") + "," + SettingsStore.getInstance().getString("HuaweiToken") + "," + SettingsStore.getInstance().getString("deviceToken"));
                        params.put("phone_type", phone_type);
                        params.put("userAccount", SettingsStore.getInstance().getString("account"));
                        params.put("apk_version_name", AppInfoUtils.getVersionName(context));
                        UploadDeviceCodeRequest request = new UploadDeviceCodeRequest(context, params);
                        // The reply is only logged. A failed upload is not retried here, only on
                        // the next "token_refresh" broadcast.
                        request.execute(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                Logger2.log("------main 上传设备码 s = " + s);
                            }
                        });
                    }


                }
            });
        }
    }

    /**
     * 判断是否是主进程
     */
    private boolean isMainProcess() {
        // True only when an entry with this pid also has a process name equal to the package name,
        // so a process with a suffixed name gets false.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        String mainProcessName = getPackageName();
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (appProcess.pid == pid && mainProcessName.equals(appProcess.processName)) {
                return true;
            }
        }
        return false;
    }

    private void showUpgradeState(int type) {
        AppInfoUtils.showUpdateState(context, type, update_statetwo_view);
    }

    /**
     * 开启连接服务
     */
    private void startMqService() {
        // Called from the timer thread and from the HTTP callback thread, possibly after the
        // activity is gone. The destroyed check prevents starting the service through a dead
        // context.
        if (null != context && !context.isDestroyed()) {
            context.startService(new Intent(context, MQService.class));
        }
    }

    /**
     * 开启连接服务的定时（每10分钟）
     */
    private void startOnlineTimer() {
        // Idempotent through GlobalCache.timerMap: a new Timer is made and scheduled only when no
        // "onlineTimer" is stored.
        Timer onlineTimer = GlobalCache.timerMap.get("onlineTimer");
        if (null == onlineTimer) {
            onlineTimer = new Timer();
            GlobalCache.timerMap.put("onlineTimer", onlineTimer);

            Logger2.log("mh-->>mqService>>WebRtcMainActivity--startTimer--" + dateFormat.format(new Date()) + "--进入APP--开启连接的定时,关闭获取离线的定时");
            MqLogWriter.getInstance().write("mh-->>mqService>>WebRtcMainActivity--startTimer--" + dateFormat.format(new Date()) + "--进入APP--开启连接的定时");

            // 100000 * 6 = 600000 ms, which is 10 minutes. The delay of 0 means the first run
            // happens at once.
            int time = 100000 * 6;
            onlineTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, and only starts the service while the app is
                    // in the foreground.
                    if (AppStateUtils.isForeground(APPApplication.getInstance())) {
                        startMqService();
                    }
                }
            }, 0, time);
        }
    }


    /**
     * Maps a tag to its radio button, and the numbering is not one to one: "fragment3" checks
     * radio_button4 and "fragment4" checks radio_button3. Unknown tags do nothing.
     */
    private void selectTab(String tag) {
        switch (tag) {
            case "fragment1":
                rg.check(R.id.radio_button1);
                break;
            case "fragment2":
                rg.check(R.id.radio_button2);
                break;
            case "fragment3":
                rg.check(R.id.radio_button4);
                break;
            case "fragment4":
                rg.check(R.id.radio_button3);
                break;
            case "fragment5":
                rg.check(R.id.rb_card);
                break;
        }
    }

    private void initMiPush() {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Registration happens only in the main process, but the SDK logger below is
                // installed on every call.
                if (isMainProcess()) {
                    MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                    Logger2.log("------初始化小米 main", "initMipush");
                }
                LoggerInterface newLogger = new LoggerInterface() {
                    @Override
                    public void setTag(String tag) {
                        // ignore
                    }

                    @Override
                    public void log(String content, Throwable t) {
                        Logger2.log("----- xiaomi11", content + t.getMessage());
                    }

                    @Override
                    public void log(String content) {
                        Logger2.log("----- xiaomi22", content);
                    }
                };
                Logger.setLogger(context, newLogger);
            }
        });
    }

    /**
     * Blocks the calling thread, here an OkHttp callback thread, for 300000 ms (5 minutes), then
     * polls again. That poll can fail and land here again, so retries repeat every five minutes
     * until a reply parses or the network is down when the poll starts.
     */
    private void retryOfflineMessage() {
        try {

            Thread.sleep(60 * 5 * 1000);
            getOfflineMessage(1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the screen-off branch, this sets "record" to true and cancels only the online timer,
     * leaving "timer" alone.
     */
    private void onAppBackground() {
        // 取消 连接服务的 定时
        Logger2.log("mh-->>mqService>>WebRtcMainActivity--SYSTEM_ONSTOP->>最小化APP 关闭连接服务的定时 10min后去主动获取离线消息");
        MqLogWriter.getInstance().write("mh-->>mqService>>WebRtcMainActivity--backTimmer>>最小化APP 关闭连接服务的定时");
        GlobalCache.flagMap.put("record", true);
        Timer onlineTimer = GlobalCache.timerMap.get("onlineTimer");
        if (onlineTimer != null) {
            onlineTimer.cancel();
            GlobalCache.timerMap.put("onlineTimer", null);
        }
        sendBroadcast(new Intent("com.hr.deanoffice.action.app.back"));
    }

    /**
     * A result of "0" marks friends as synced. Any other value marks them unsynced, so the next
     * initDatabase tries again.
     */
    private void syncFriends() {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                FriendListRequest task = new FriendListRequest(context, UserUtils.getUserId());
                task.execute(new Action2<List<MyFriendInfo>, String>() {
                    @Override
                    public void call(List<MyFriendInfo> myFriendInfos, String result) {
                        if (result.equals("0")) {
                            UserUtils.setFriendsSynced(true);
                        } else {
                            UserUtils.setFriendsSynced(false);
                        }
                    }
                });
            }
        });

    }


    /**
     * 获取离线消息
     *
     * @param type 为 1 时：无网络不请求，失败后重试
     */
    private void getOfflineMessage(int type) {
        // Type 1 gives up quietly when offline. Other types send the request anyway. Every call in
        // this class passes 1.
        if (!NetworkUtils.isNetworkAvailable(context) && type == 1) {
            return;
        }

        // Each poll builds its own client with 1-minute connect, read and write timeouts, then
        // HttpClientUtil.configure adds its settings.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES);
        HttpClientUtil.configure(builder);
        // The account value is sent under two field names.
        FormBody body = new FormBody.Builder()
                .add("account", UserUtils.getAccount())
                .add("user_token", UserUtils.getToken())
                .add("user_only_account", UserUtils.getAccount())
                .build();

        Request request = new Request.Builder()
                .post(body)
                .url(ServerConfig.getInstance().getBaseUrl() + "myCenterAction/getIfHaveOfofflineMsg.action").build();

        // enqueue runs both callbacks on an OkHttp worker thread, so the broadcasts and service
        // start below happen off the main thread.
        builder.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only type 1 retries. A failure then blocks this callback thread for five minutes
                // in retryOfflineMessage.
                if (type == 1) {
                    Logger2.log("mh-->>mqService>>WebRtcMainActivity--getOffMessage--接口调用失败 再次连接");
                    MqLogWriter.getInstance().write("mh-->>mqService>>WebRtcMainActivity--getOffMessage--接口调用失败 再次连接");
                    retryOfflineMessage();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    try {
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        // A reply without "resCode" is ignored and not retried. Per the log text,
                        // "0" means offline messages are waiting.
                        if (jsonObject.has("resCode")) {
                            String ifHaveOfficeOffLinePersonMsg = jsonObject.optString("resCode");
                            Logger2.log("mh-->>mqService>>WebRtcMainActivity--getOffMessage--" +
                                    " 接口调用成功 1没有离线消息 0有离线消息 s==" + ifHaveOfficeOffLinePersonMsg);
                            MqLogWriter.getInstance().write("mh-->>mqService>>WebRtcMainActivity--getOffMessage--" +
                                    " 接口调用成功 1没有离线消息 0有离线消息 s==" + ifHaveOfficeOffLinePersonMsg);
                            if (!TextUtils.equals("0", ifHaveOfficeOffLinePersonMsg)) {
                                // Acts only if "resume" is not true and "record" is not false,
                                // with a missing flag allowed in both cases. Example: after screen
                                // off sets "record" to false, the reply does nothing; after an
                                // unlock sets "record" to true with "resume" false, it acts.
                                if ((GlobalCache.flagMap.get("resume") == null || !GlobalCache.flagMap.get("resume")) &&
                                        (GlobalCache.flagMap.get("record") == null || GlobalCache.flagMap.get("record"))) {
                                    sendBroadcast(new Intent("com.hr.deanoffice.action.app.back"));
                                }
                            } else {
                                // With messages waiting, the "timer" entry is cancelled and
                                // nulled, and MQService is started under the same flag rule.
                                Timer offlineTimer = GlobalCache.timerMap.get("timer");
                                if (offlineTimer != null) {
                                    offlineTimer.cancel();
                                    GlobalCache.timerMap.put("timer", null);
                                }
                                if ((GlobalCache.flagMap.get("resume") == null || !GlobalCache.flagMap.get("resume")) &&
                                        (GlobalCache.flagMap.get("record") == null || GlobalCache.flagMap.get("record"))) {
                                    startMqService();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Errors reading the body or parsing the JSON also lead to the five-minute
                        // retry for type 1.
                        if (type == 1) {
                            Logger2.log("mh-->>mqService>>WebRtcMainActivity--" +
                                    "接口调用报错 再次连接 Exception==" + e.getMessage());
                            MqLogWriter.getInstance().write("mh-->>mqService>>WebRtcMainActivity--getOffMessage--" +
                                    "接口调用报错 再次连接 Exception==" + e.getMessage());
                            retryOfflineMessage();
                        }
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * synchronized guards only the handoff to the executor. The request and the "resetMenu" flag
     * run later on the worker thread.
     */
    private synchronized void resetMenu() {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ResetMenuRequest resetMenu = new ResetMenuRequest(context);
                resetMenu.send();
                GlobalCache.menuMap.put("resetMenu", true);
            }
        });
    }

    /**
     * Same pattern as syncFriends: "0" marks the group list as synced, and anything else leaves it
     * to be fetched again.
     */
    private void syncGroupRooms() {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                //请求小组列表
                GroupListTask task = new GroupListTask(context, UserUtils.getUserId());
                task.execute(new Action2<ArrayList<GroupRoomListInfo>, String>() {
                    @Override
                    public void call(ArrayList<GroupRoomListInfo> groupRoomListInfo, String result) {
                        if (result.equals("0")) {
                            UserUtils.setGroupsSynced(true);
                        } else {
                            UserUtils.setGroupsSynced(false);
                        }
                    }
                });
            }
        });

    }

    /**
     * Each sync runs only when its flag is null or false. Called from init and from the
     * "broadcast_init_db" broadcast.
     */
    private void initDatabase() {
        if (UserUtils.getFriendsSynced() == null || !UserUtils.getFriendsSynced()) {
            syncFriends();
        }

        if (UserUtils.getGroupsSynced() == null || !UserUtils.getGroupsSynced()) {
            syncGroupRooms();
        }

        if (UserUtils.getContactsSynced() == null || !UserUtils.getContactsSynced()) {
            // Without the required permissions the contact sync is skipped, and its flag stays
            // unsynced for the next call.
            if (PermissionHelper.getInstance().hasPermissions(context)) {
                ContactSyncManager.getInstance().sync();
            }
        }

        // Menus are checked only with a network connection.
        if (NetworkUtils.isNetworkAvailable(context)) {
            SessionManager sessionManager = SessionManager.getInstance();
            SaveMenusInfo menusInfo = sessionManager.getMenusInfo();
            // With no stored menus record, a fresh one for the current account is saved before the
            // reset is requested. An existing record triggers a reset only while isSaved() is
            // false.
            if (menusInfo == null) {
                menusInfo = new SaveMenusInfo(UserUtils.getAccount(), false, false);
                sessionManager.saveMenusInfo(menusInfo);
                resetMenu();
            } else if (!menusInfo.isSaved()) {
                resetMenu();
            }
        }
    }

    // 注册华为推送 token
    private void initHuaweiPushIfNeeded() {
        // The token request needs a logged-in chat session, and it is sent to a worker thread.
        if (ChatHelper.getInstance().isLoggedIn()) {
            Executors.newSingleThreadExecutor().execute(() -> registerHuaweiToken()
            );
        }
    }

    /**
     * IMNoticeReceiver receives the chat and notification actions below, not exported, and is
     * unregistered in onDestroy.
     */
    private void registerImReceiver() {
        imNoticeReceiver = new IMNoticeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mag_type_text_message_inquiry");
        intentFilter.addAction("mag_type_text_message_medical_examination");
        intentFilter.addAction("mag_type_text_message_follow_up_consultation");
        intentFilter.addAction("msg_type_innerMail");
        intentFilter.addAction("msg_type_int_dzqr");
        intentFilter.addAction("msg_type_int_dzsq_jj");
        intentFilter.addAction("msg_type_int_dzsq_ty");
        intentFilter.addAction("msg_type_int_hz_dqr");
        intentFilter.addAction("msg_type_int_hz_yqr");
        intentFilter.addAction("msg_type_int_zztz");
        intentFilter.addAction("msg_type_int_jzzb");
        intentFilter.addAction("doctor_wj_dc");
        intentFilter.addAction("doctor_customer_service");
        intentFilter.addAction("doctor_common_msg_remind");
        intentFilter.addAction("doctor_msg_pwdExpire");
        intentFilter.addAction("msg_type_text_message_family_doctor");


        intentFilter.addAction("patient_to_doctor_international_yymz");
        intentFilter.addAction("patient_to_doctor_international_bgjd");
        intentFilter.addAction("patient_to_doctor_international_lyb");
        intentFilter.addAction("doctor_sf_toEmp");
        registerReceiver(imNoticeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void init() {
        // Publishes this instance through APPApplication.mainActivity for code outside the
        // activity.
        APPApplication.mainActivity = this;
        rg.setOnCheckedChangeListener(this);
        // The listener is set first, so this check triggers onCheckedChanged and adds the messages
        // fragment.
        selectTab("fragment1");
        String phone_type = SettingsStore.getInstance().getString("phone_type");
        // HMS registration is attempted only when the stored phone type is exactly "huawei".
        if (phone_type.equals("huawei")) {
            initHuaweiPushIfNeeded();
        }
        initPush();
        // The state receiver is registered before powerManager is assigned two lines below.
        registerStateReceiver();
        initDatabase();
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        registerImReceiver();
        registerNoticeReceiver();
        // Loads the native library by name. If the library cannot be loaded, loadLibrary throws
        // UnsatisfiedLinkError.
        System.loadLibrary("jingle_peerconnection_so");
        //布局延伸到状态栏下
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //设置窗口透明状态栏(实现沉侵式状态栏)(API 21 +才有此功能)
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each existing fragment is found by its tag, so the tags used in add must match these
        // lookups and selectTab.
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment1 = fragmentManager.findFragmentByTag("fragment1");
            Fragment fragment2 = fragmentManager.findFragmentByTag("fragment2");
            Fragment fragment3 = fragmentManager.findFragmentByTag("fragment3");
            Fragment fragment4 = fragmentManager.findFragmentByTag("fragment4");
            Fragment fragment5 = fragmentManager.findFragmentByTag("fragment5");
            // Every existing fragment is hidden before the chosen one is shown or
            // added. The order matters when a new tab is added after others already exist.
            if (fragment1 != null) {
                transaction.hide(fragment1);
            }
            if (fragment2 != null) {
                transaction.hide(fragment2);
            }
            if (fragment3 != null) {
                transaction.hide(fragment3);
            }
            if (fragment4 != null) {
                transaction.hide(fragment4);
            }
            if (fragment5 != null) {
                transaction.hide(fragment5);
            }
            // Each case adds its fragment on first use and only shows it afterwards, so a
            // fragment's state survives tab switches.
            switch (checkedId) {
                case R.id.radio_button1:
                    if (fragment1 == null) {
                        transaction.add(R.id.frament_container, new HomeListMessagesFragment(), "fragment1");
                    } else {
                        transaction.show(fragment1);
                    }
                    currentTag = "fragment1";
                    break;
                case R.id.radio_button2:
                    if (fragment2 == null) {
                        transaction.add(R.id.frament_container, new HomeWorkFragment(), "fragment2");
                    } else {
                        transaction.show(fragment2);
                    }
                    currentTag = "fragment2";
                    break;
                case R.id.rb_card:
                    if (fragment5 == null) {
                        transaction.add(R.id.frament_container, new ElectronicCardFragment(), "fragment5");
                    } else {
                        transaction.show(fragment5);
                    }
                    currentTag = "fragment5";
                    break;
                case R.id.radio_button3:
                    if (fragment4 == null) {
                        transaction.add(R.id.frament_container, new HomeMyFragment(), "fragment4");
                    } else {
                        transaction.show(fragment4);
                    }
                    currentTag = "fragment4";
                    break;
                case R.id.radio_button4:
                    if (fragment3 == null) {
                        transaction.add(R.id.frament_container, new PersonFragment(), "fragment3");
                    } else {
                        transaction.show(fragment3);
                    }
                    currentTag = "fragment3";
                    break;

            }
            // Commits at once, so the next lookup by tag finds a fragment added here. State loss
            // is allowed, so a switch after onSaveInstanceState does not throw. The catch swallows
            // any error, and the previous tab then stays visible.
            transaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Teardown for this screen: unregisters the three receivers, resets the chat session state,
     * cancels and nulls both timers, and clears the shared flags. Nulling menuMap "resetMenu" lets
     * a new MainActivity request a menu reset again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (stateReceiver != null) {
            unregisterReceiver(stateReceiver);
        }
        UserUtils.setCurrentSession("");
        UserUtils.setSessionState(1);
        Timer timer = GlobalCache.timerMap.get("timer");
        if (timer != null) {
            timer.cancel();
            GlobalCache.timerMap.put("timer", null);
        }
        final Timer onlineTimer = GlobalCache.timerMap.get("onlineTimer");
        if (onlineTimer != null) {
            onlineTimer.cancel();
            GlobalCache.timerMap.put("onlineTimer", null);
        }
        GlobalCache.flagMap.put("upload", null);
        GlobalCache.downloadMap.put("downdb", null);
        GlobalCache.menuMap.put("resetMenu", null);
        if (imNoticeReceiver != null) {
            unregisterReceiver(imNoticeReceiver);
        }
        if (noticeReceiver != null) {
            unregisterReceiver(noticeReceiver);
        }
        CerManager.getInstance(context).release();
    }

    /**
     * Back opens the home screen instead of finishing, so the activity stays alive and onDestroy
     * cleanup does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            // Returning true consumes the key, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads the tag saved in onSaveInstanceState. selectTab ignores tags it does not know.
            String tag = savedInstanceState.getString("current_tag");
            if (!TextUtils.isEmpty(tag)) {
                selectTab(tag);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clears pushed notifications, both from MiPush and from the system notification manager,
        // whenever the screen comes back.
        MiPushClient.clearNotification(this);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        // Retries MiPush registration while no token is stored and the network is available.
        if (TextUtils.isEmpty(SettingsStore.getInstance().getString("xiaomitoken"))) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                initMiPush();// 尝试注册小米
                Logger2.log("------main onResume initMipush ");
            }
        }

        String phone_type = SettingsStore.getInstance().getString("phone_type");
        if (phone_type.equals("huawei")){
            if (TextUtils.isEmpty(SettingsStore.getInstance().getString("HuaweiToken"))) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    initHuaweiPushIfNeeded();// 尝试注册华为
                    Logger2.log("------main onResume initHuaWeiPush ");
                }
            }
        }

        // Refreshes the upgrade banner with type 4, the same default the forced-upgrade broadcast
        // uses.
        if (AppStateUtils.isForeground(APPApplication.getInstance())) {
            showUpgradeState(4);
        }

        // Binds ChatHelper to this activity again on every resume.
        ChatHelper.getInstance().bindActivity(context);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only after a tab has been shown, so restoring never passes null to selectTab.
        if (currentTag != null) {
            //保存当前Fragment标签
            outState.putString("current_tag", currentTag);
        }
    }
}
