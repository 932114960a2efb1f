/*
 * A started service that downloads one file with the system DownloadManager into a fixed subfolder
 * of the public Downloads directory, then opens it. onStartCommand reads the URL and file name
 * from the intent and refuses names whose canonical path leaves that folder. It then deletes any
 * existing file of that name and enqueues the request. A receiver registered at enqueue time
 * handles the download-complete broadcast by opening the file through ChatHelper on success or
 * showing a failure toast, then stops the service. onDestroy unregisters that receiver.
 */
package com.hr.deanoffice.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.hr.deanoffice.ui.chat.util.ChatHelper;

import java.io.File;
import java.io.IOException;

/**
 * Description :    下载文件
 */
public class DownFileService extends Service {
    public static String URL_EXTRA = "downloadurl";
    public static String FILE_NAME_EXTRA = "fileName";
    private String url;
    private DownloadManager downloadManager;
    /**
     * Relative to the public Downloads directory; it starts and ends with a separator so the file
     * name can be appended directly.
     */
    private String saveDir = "/hrchat/updateFile/";
    private String fileName;
    private DownloadCompleteReceiver downloadReceiver;


    private void startDownload() {
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        // The destination is the same path onStartCommand checked and cleared, and the receiver
        // looks for the finished file there.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, saveDir + fileName);
        request.setTitle(fileName);

        downloadManager.enqueue(request);
        downloadReceiver = new DownloadCompleteReceiver();
        // Registered only after enqueue returns, so if startDownload throws earlier, the null
        // check in onDestroy skips unregistering.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }


    @Override
    public void onDestroy() {
        if (downloadReceiver != null)
            unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        url = intent.getStringExtra(URL_EXTRA);
        fileName = intent.getStringExtra(FILE_NAME_EXTRA);
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + saveDir;
        // This local shadows the field and holds the full target path, not just the file name.
        String fileName = dirPath + this.fileName;
        File file = new File(fileName);
        // A name containing segments such as ../ resolves outside dirPath and is refused before
        // any file is deleted or downloaded.
        if (!isInsideDir(new File(dirPath), file)) {
            Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
            stopSelf();
            return START_NOT_STICKY;
        }
        if (file.exists())
            file.delete();
        try {
            startDownload();
        } catch (Exception e) {
            e.printStackTrace();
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
            // Appending the separator makes a sibling folder whose name merely starts with the
            // same text, such as updateFile2, fail the prefix test; an IOException counts as
            // outside.
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 广播接受者
     */
    public class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (TextUtils.equals(intent.getAction(), DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // The id from the broadcast is used as-is; getUriForDownloadedFile returns null
                // for a download that did not complete successfully.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Uri downFile = downloadManager.getUriForDownloadedFile(id);
                if (downFile != null) { //成功
                    // The file is found from the service's saved directory and name rather than
                    // from the returned URI.
                    File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + saveDir + fileName);
                    if (f.exists()) {
                        ChatHelper.openFile(context,f.getAbsolutePath());
                    }
                } else { // 失败
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                }
                // The service stops after either outcome, which runs onDestroy and unregisters
                // this receiver.
                DownFileService.this.stopSelf();
            }
        }
    }
}
