package com.hr.deanoffice.main.hrkit.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.hr.deanoffice.http.HttpClientUtil;
import com.hr.deanoffice.ui.view.dialog.ProgressDialog;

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
 * Downloads the new version's APK while showing its progress, then hands it to the system
 * installer. The file goes to the app's "update" folder, named after the address's last part. The
 * dialog cannot be closed while the download runs; a failed download says so and closes it.
 */
public class AppUpdateProgressDialog extends ProgressDialog {

    private final Activity activity;
    private final String url;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AppUpdateProgressDialog(Activity activity, String url) {
        super(activity, 16);
        this.activity = activity;
        this.url = url;
        setMessage("正在下载新版本");
    }

    /** Shows the dialog and starts the download. */
    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        showDialog();
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            fail();
            return;
        }
        HttpClientUtil.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final File apk = save(response);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                            install(apk);
                        }
                    });
                } catch (IOException e) {
                    fail();
                } finally {
                    response.close();
                }
            }
        });
    }

    private File save(Response response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("HTTP " + response.code());
        }
        File dir = activity.getExternalFilesDir("update") != null ? activity.getExternalFilesDir("update")
                : new File(activity.getFilesDir(), "update");
        dir.mkdirs();
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || !name.endsWith(".apk")) {
            name = "update.apk";
        }
        File apk = new File(dir, name);
        long total = response.body().contentLength();
        long done = 0;
        int shown = -1;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != shown) {
                    shown = percent;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            setProgress(percent);
                        }
                    });
                }
            }
        }
        return apk;
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "无法打开安装程序", Toast.LENGTH_SHORT).show();
        }
    }

    private void fail() {
        main.post(new Runnable() {
            @Override
            public void run() {
                dismiss();
                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
