/*
 * Used as create(), setListener(), then start(): start posts the user's token and account through
 * the app's shared OkHttp client, save streams the response into a side file and reports progress,
 * and post delivers the final outcome. OkHttp's enqueue callbacks run on its worker threads, so
 * every listener call is handed to the main looper. The listener is read only when each posted
 * callback runs, so a null listener simply drops the reports.
 */
package com.hr.deanoffice.utils;

import android.os.Handler;
import android.os.Looper;

import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.http.HttpClientUtil;
import com.hr.deanoffice.parent.base.APPApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the offline contacts database (the hospital's employee and department directory)
 * from the server ({baseUrl}download/contacts.db, with the user's token and account) into the
 * app's database folder as "contacts.db". The file is written beside it first and replaces the
 * old one only when complete. The listener is called on the main thread.
 */
public class DownloadTask {

    public static final String DB_NAME = "contacts.db";

    /** Progress and outcome of a download. */
    public interface DownloadListener {
        /** @param percent 0..100; 0 throughout when the server does not give the size */
        void onProgress(int percent);

        void onError();

        void onSuccess();
    }

    /**
     * Every listener call goes through this main-thread handler, never straight from the network
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DownloadListener listener;

    private DownloadTask() {
    }

    public static DownloadTask create() {
        return new DownloadTask();
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /** Starts the download in the background. */
    public void start() {
        Request request = new Request.Builder()
                .url(ServerConfig.getInstance().getBaseUrl() + "download/" + DB_NAME)
                .post(new FormBody.Builder()
                        .add("user_token", UserUtils.getToken())
                        .add("user_only_account", UserUtils.getAccount())
                        .build())
                .build();
        // enqueue returns at once; a network failure reaches onError with no progress reported.
        HttpClientUtil.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(false, 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Success also reports 100, so the last progress is 100 even when the size was
                    // unknown and every step showed 0.
                    save(response);
                    post(true, 100);
                } catch (IOException e) {
                    post(false, 0);
                } finally {
                    // The response is closed on both success and failure.
                    response.close();
                }
            }
        });
    }

    private void save(Response response) throws IOException {
        // A non-2xx status or a missing body is turned into an IOException, so it ends in onError.
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("HTTP " + response.code());
        }
        File target = APPApplication.getInstance().getDatabasePath(DB_NAME);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Writing to a side file keeps the old database in place if the stream breaks halfway.
        File part = new File(target.getPath() + ".part");
        // contentLength is -1 when the server sends no length, which keeps percent at 0.
        long total = response.body().contentLength();
        long done = 0;
        int shown = -1;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                // For example, with total 200000 and done 8192, 819200 / 200000 gives 4.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // Posting only on a change caps progress callbacks at about 101, not one per
                // buffer.
                if (percent != shown) {
                    shown = percent;
                    final int p = percent;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onProgress(p);
                            }
                        }
                    });
                }
            }
        }
        // This reads as (exists and not deleted) or rename failed. Either case removes the side
        // file and fails the download. The old file is deleted first so the rename has a free
        // name. EmployeeDao reopens the database once the file's time and size change.
        if (target.exists() && !target.delete() || !part.renameTo(target)) {
            part.delete();
            throw new IOException("cannot replace " + target);
        }
    }

    /**
     * On failure only onError is called and percent is ignored.
     */
    private void post(final boolean success, final int percent) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (success) {
                    listener.onProgress(percent);
                    listener.onSuccess();
                } else {
                    listener.onError();
                }
            }
        });
    }
}
