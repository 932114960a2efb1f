/*
 * Resolves the address and the target file on the calling thread, then lets the shared HTTP client
 * fetch in the background. The body is streamed into a ".part" file beside the target and renamed
 * into place only once it is complete. Every callback is posted through one main-looper handler.
 * Failures while preparing, in the request or while writing all end in onFailed.
 */
package com.hr.deanoffice.utils;

import android.content.Context;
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
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an attachment (a report's file or picture) in the background into the app's
 * "download" folder under its file name, telling the callback on the main thread how far it got,
 * then the saved file's path or the failure. A URL without a scheme is taken as a path on the
 * server.
 */
public class FileDownloader2 {

    /** Told on the main thread. */
    public interface DownloadCallback {
        void onSuccess(String path);

        void onFailed();

        /** @param progress 0..100; ignored unless overridden */
        default void onProgress(int progress) {
        }
    }

    /**
     * Shared by all instances; posting to it moves each callback off OkHttp's worker thread onto
     * the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void download(String url, String fileName, final DownloadCallback callback) {
        final File file;
        final Request request;
        try {
            // A path such as "/files/a.pdf" becomes the base URL followed by "files/a.pdf"; the
            // leading slash is dropped so that it is not doubled.
            String full = url.startsWith("http://") || url.startsWith("https://") ? url
                    : ServerConfig.getInstance().getBaseUrl() + (url.startsWith("/") ? url.substring(1) : url);
            request = new Request.Builder().url(full).build();
            Context context = APPApplication.getInstance();
            // getExternalFilesDir returns null when shared storage is unavailable; the internal
            // files folder is used instead.
            File dir = context.getExternalFilesDir("download");
            if (dir == null) {
                dir = new File(context.getFilesDir(), "download");
            }
            dir.mkdirs();
            // Without a name, the last path segment is used, so ".../docs/report.pdf" saves as
            // report.pdf; a '/' in the name becomes '_' so the file stays inside dir.
            String name = fileName == null || fileName.trim().isEmpty()
                    ? full.substring(full.lastIndexOf('/') + 1) : fileName.trim();
            file = new File(dir, name.replace('/', '_'));
        } catch (RuntimeException e) {
            MAIN.post(callback::onFailed);
            return;
        }
        HttpClientUtil.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(callback::onFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File part = new File(file.getPath() + ".part");
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // This is -1 when the server sends no length, and progress then stays 0 until
                    // onSuccess.
                    long total = response.body().contentLength();
                    long done = 0;
                    int shown = -1;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                            done += n;
                            // For example, 4096 of 16384 bytes gives 25. Only a change in the
                            // percentage is posted, not every 8 KB buffer.
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != shown) {
                                shown = progress;
                                MAIN.post(() -> callback.onProgress(progress));
                            }
                        }
                    }
                    // Only a complete download reaches the target name, so that name never holds a
                    // partial file.
                    if (!part.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                    final String path = file.getAbsolutePath();
                    MAIN.post(() -> callback.onSuccess(path));
                } catch (IOException e) {
                    // Removes the partial file left by a failed read, write or rename.
                    part.delete();
                    MAIN.post(callback::onFailed);
                } finally {
                    // Closing the response releases the connection on success and failure alike.
                    response.close();
                }
            }
        });
    }
}
