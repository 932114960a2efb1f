/*
 * A started service that downloads an APK with the system DownloadManager into a fixed subfolder
 * of the public Downloads directory and then launches the package installer for it. The
 * download-complete receiver is registered in onCreate, before any download exists, and removed in
 * onDestroy. onStartCommand stores the target path in apkPath, refuses names that escape the
 * folder, deletes an old file and enqueues the request. enqueueDownload keeps the returned id, so
 * the receiver reacts only to that download, and a later request cancels the earlier one.
 * installApk reads apkPath, so it depends on onStartCommand having set it.
 */
package com.hr.deanoffice.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.hr.deanoffice.utils.LogUtil;

import java.io.File;
import java.io.IOException;

public class UpdataService extends Service {

    private String saveDir = "/hrchat/updateFile/";
    public String apkPath;
    public static String URL_EXTRA = "downloadurl";
    public static String FILE_NAME_EXTRA = "fileName";
    private String apkFileName;
    private BroadcastReceiver downloadReceiver;
    private DownloadManager downloadManager;
    /**
     * Stays 0 until the first enqueue; enqueueDownload treats 0 as nothing to cancel.
     */
    protected long downloadId;

    /**
     * 初始化
     */
    private void initDownload(String url) {
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        enqueueDownload(url);
    }

    protected void installApk() {
        File file = new File(apkPath);
        // Files not ending in .apk are ignored without any message.
        if (file.getName().endsWith(".apk")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is needed because the activity is started from a service, which has no
                // task of its own.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri fileUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fileUri = FileProvider.getUriForFile(this, "com.hr.deanoffice.fileprovider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //加入这个flag
                } else {
                    fileUri = Uri.fromFile(file);
                }
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 下载最新版本
     */
    protected void enqueueDownload(String url) {
        LogUtil.log("mId== request init " + downloadId);
        // If an earlier download is still tracked, it is removed from DownloadManager, along with
        // its file, before the new one is enqueued.
        if (downloadId != 0) {
            downloadManager.remove(downloadId);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        request.setTitle(apkFileName);
        request.setDescription("");
        // 禁止漫游操作
        request.setAllowedOverRoaming(false);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, saveDir + apkFileName);
        // The receiver matches incoming broadcasts against the id kept here.
        downloadId = downloadManager.enqueue(request);
        LogUtil.log("mId== request start " + downloadId);
    }

    /****************************************广播*****************************************/
    private void registerDownloadReceiver() {
        downloadReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null)
                    return;
                String action = intent.getAction();
                // These literals equal DownloadManager.ACTION_DOWNLOAD_COMPLETE and
                // DownloadManager.EXTRA_DOWNLOAD_ID.
                if ("android.intent.action.DOWNLOAD_COMPLETE".equals(action)) {
                    long mId = intent.getLongExtra("extra_download_id", -1);
                    LogUtil.log("mId== complete ids== " + mId);
                    // Broadcasts for other downloads, and a missing id that defaults to -1, are
                    // ignored.
                    if (downloadId != mId) {
                        return;
                    }
                    // A null URI means the download failed; then nothing is installed, no message
                    // is shown, and the service keeps running.
                    if (downloadManager.getUriForDownloadedFile(mId) != null) {
                        installApk();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
        registerReceiver(downloadReceiver, filter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerDownloadReceiver();
    }

    @Override
    public void onDestroy() {
        if (downloadReceiver != null)
            unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra(URL_EXTRA);
        apkFileName = intent.getStringExtra(FILE_NAME_EXTRA);
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + saveDir;
        // apkPath is set before validation, so it holds the requested path even when the check
        // below refuses it.
        this.apkPath = dirPath + apkFileName;

        File file = new File(apkPath);
        if (!isInsideDir(new File(dirPath), file)) {
            Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
            return START_NOT_STICKY;
        }
        if (file.exists())
            file.delete();
        try {
            // initDownload fetches the DownloadManager and enqueues the request; any exception
            // there, such as from a malformed URL, ends in the failure toast.
            initDownload(url);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
        }

        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            // The trailing separator keeps a sibling folder whose name starts with the same text
            // from passing, and an IOException while resolving counts as outside.
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }
}
