/*
 * Application subclass that sets up process-wide state once per app process. A static initializer
 * registers global pull-to-refresh header and footer factories and initialises the server config.
 * onCreate then runs the app init helper, records a device-brand tag, starts crash reporting,
 * captures a main-thread Handler and thread id, optionally loads SQLCipher libraries, counts
 * started activities, replaces the VM policy and registers for push. The static getters return
 * null or zero until onCreate has run.
 */
package com.hr.deanoffice.parent.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;

import com.hr.deanoffice.R;
import com.hr.deanoffice.data.local.db.config.DebugConfig;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.api.RefreshFooter;
import com.hr.deanoffice.parent.view.refresh.api.RefreshFooterCreator;
import com.hr.deanoffice.parent.view.refresh.api.RefreshHeader;
import com.hr.deanoffice.parent.view.refresh.api.RefreshHeaderCreator;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.footer.ClassicsFooter;
import com.hr.deanoffice.parent.view.refresh.header.ClassicsHeader;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.utils.AppInit;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.concurrent.Executors;

import net.sqlcipher.database.SQLiteDatabase;

public class APPApplication extends Application {

    /**
     * Assigned in onCreate, so it is null for any code that runs before the application is
     * created, including the static initializer below.
     */
    public static APPApplication      instance;
    private static Handler            handler;
    private static int                mainThreadId;
    /**
     * Incremented on every activity start and decremented on every stop, so it holds the number of
     * currently started activities; zero means none are visible.
     */
    private        int                activityCount      = 0;
    private static final String[]     applicationClasses = {"com.hr.webrtc.WebRtcApplication"};
    public static  MainActivity       mainActivity;
    private        String             umengAppKey        = "YOUR_UMENG_APP_KEY";
    private        String             umengMessageSecret = "YOUR_UMENG_MESSAGE_SECRET";
    private        String             umengChannel       = "Umeng";
    private        String             buglyAppId         = "YOUR_BUGLY_APP_ID";


    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new RefreshHeaderCreator() {
            @Override
            public RefreshHeader createHeader(Context context, RefreshLayout layout) {
                // Runs each time a refresh layout builds its default header, so every such layout
                // gets this primary colour.
                layout.setPrimaryColorId(R.color.top_bg);//全局设置主题颜色
                return new ClassicsHeader(context); //指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new RefreshFooterCreator() {
            @Override
            public RefreshFooter createFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
        // Runs once when the class is loaded, which happens before onCreate.
        ServerConfig.getInstance().init();
    }

    public static APPApplication getInstance() {
        return instance;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    private void initUmengPush() {
        UMConfigure.init(this, umengAppKey, umengChannel, UMConfigure.DEVICE_TYPE_PHONE, umengMessageSecret);
        final PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // Each successful registration overwrites the stored token, then broadcasts so
                // that listeners can pick up the new value.
                SettingsStore.getInstance().put("deviceToken", deviceToken);
                Log.e("pushUmeng", "注册成功：deviceToken：-------->  " + deviceToken);
                sendBroadcast(new Intent("com.android.token_refresh"));
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext because it runs before onCreate, so classes from secondary dex
        // files can load during onCreate.
        androidx.multidex.MultiDex.install(base);
    }

    public int getActivityCount() {
        return activityCount;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppInit.init(this);
        // Brands are lower-cased; "huawei" and "honor" are both stored as "huawei", and any other
        // brand is stored as given, e.g. "Xiaomi" becomes "xiaomi".
        if (Build.BRAND != null) {
            String product = Build.BRAND.toLowerCase();
            if (!product.equals("huawei") && !product.equals("honor")) {
                if (product.equals("xiaomi")) {
                    SettingsStore.getInstance().put("phone_type", "xiaomi");

                } else {
                    SettingsStore.getInstance().put("phone_type", product);
                }
            } else {
                SettingsStore.getInstance().put("phone_type", "huawei");
            }
        }
        //bugly 初始化
        CrashReport.initCrashReport(getApplicationContext(), buglyAppId, true);
        // Created on the main thread inside onCreate, so the handler posts work to the main
        // looper.
        handler = new Handler();
        // Stored in the static field declared at the end of the class.
        mainThread = Thread.currentThread();
        mainThreadId = android.os.Process.myTid();
        if (DebugConfig.debug) {
            // The native library load runs on a background thread only when DebugConfig.debug is
            // set, so it does not block startup.
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    SQLiteDatabase.loadLibs(APPApplication.this);
                }
            });
        }

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Stop is paired with start, so the count returns to zero when every activity has
                // stopped.
                activityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        //友盟推送
        initUmengPush();

    }

    private static Thread mainThread;
}
