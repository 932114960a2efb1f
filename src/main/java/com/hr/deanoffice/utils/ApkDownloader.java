/*
 * The class is one shared instance with one HTTP client and a main-thread Handler. Each download
 * call starts its own thread, which runs a blocking request and streams the body into the file.
 * The thread posts progress after every chunk and then posts one final success or failure, all
 * through the same Handler. Because the Handler keeps the order of posts, onSuccess or onFailure
 * always arrives after the last onProgress.
 */
package com.hr.deanoffice.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file in the background. The target is a file, or a folder (the file then takes the
 * URL's last segment as its name). The listener is called on the main thread.
 */
public class ApkDownloader {

    /** Progress and outcome of a download. */
    public interface DownloadListener {
        /**
         * Called once, after the whole body has been written and the file has been closed.
         */
        void onSuccess();

        /**
         * Called once, on a response that is not successful, on an empty body, or on any
         * exception, including a URL that cannot be parsed.
         */
        void onFailure();

        /** @param progress 0..100; 0 throughout when the server does not give the size */
        void onProgress(int progress);
    }

    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still get one
     * instance.
     */
    private static ApkDownloader instance;

    /**
     * All downloads share this client, and with it OkHttp's connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Posts listener calls to the main thread, where the listener may update views.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized ApkDownloader getInstance() {
        if (instance == null) {
            instance = new ApkDownloader();
        }
        return instance;
    }

    public void download(final String url, final File target, final DownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                // try-with-resources closes the response, and so releases its connection, whether
                // the copy finishes or throws.
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    // A status outside 2xx or a missing body skips the write, and ok stays false.
                    if (response.isSuccessful() && body != null) {
                        // For a directory, the file name is everything after the URL's last '/'. A
                        // URL ending in "/files/app.apk" gives target/app.apk, and a URL with no
                        // '/' uses the whole string, since -1 + 1 = 0.
                        File out = target.isDirectory()
                                ? new File(target, url.substring(url.lastIndexOf('/') + 1)) : target;
                        // mkdirs makes missing parent folders. Its result is not checked; if the
                        // folder still does not exist, the FileOutputStream throws and the
                        // download reports failure.
                        if (out.getParentFile() != null) {
                            out.getParentFile().mkdirs();
                        }
                        // contentLength is -1 when the server sends no length, and progress then
                        // stays 0.
                        long total = body.contentLength();
                        long done = 0;
                        try (InputStream in = body.byteStream(); OutputStream os = new FileOutputStream(out)) {
                            byte[] buf = new byte[8192];
                            int n;
                            // read returns -1 at the end of the stream, which ends the loop.
                            while ((n = in.read(buf)) > 0) {
                                os.write(buf, 0, n);
                                done += n;
                                // The product is worked out in long, so large files do not
                                // overflow. With total 2,000,000 and done 500,000, 500,000 × 100 /
                                // 2,000,000 = 25.
                                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                                // There is one post per chunk of up to 8192 bytes, so the listener
                                // may receive the same percent many times in a row.
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgress(percent);
                                    }
                                });
                            }
                        }
                        // ok is set only after the inner try has closed both streams, so success
                        // means the file is complete on disk.
                        ok = true;
                    }
                } catch (Exception e) {
                    ok = false;
                }
                // The anonymous Runnable needs an effectively final value, so ok is copied into
                // success.
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onSuccess();
                        } else {
                            listener.onFailure();
                        }
                    }
                });
            }
        }).start();
    }
}
