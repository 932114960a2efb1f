package com.hr.deanoffice.ui.chat.util;

import android.os.Handler;
import android.os.Looper;

import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.utils.UserUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file to the back end's "savePic.action" as multipart form data: the file part "mFile",
 * its extension "imgType", the kind "isPic" (1 avatar, 2 picture, 3 chat file, 4 document...) and
 * the user's account and token. The answer is {"resCode":"0","data":"<address of the stored file>"}.
 */
public class UploadHelper {

    /** The back end's address (as ServerConfig gives it when this class is first used). */
    public static final String BASE_URL = ServerConfig.getInstance().getBaseUrl();

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UploadHelper() {
    }

    /** Posts file to url; the answer's text, or null when the upload failed. Blocks. */
    public static String uploadFile(String url, File file, int isPic) {
        if (file == null || !file.exists()) {
            return null;
        }
        String name = file.getName();
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mFile", name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .addFormDataPart("imgType", name.substring(name.lastIndexOf('.') + 1))
                .addFormDataPart("isPic", String.valueOf(isPic))
                .addFormDataPart("acount", UserUtils.getAccount())
                .addFormDataPart("user_token", UserUtils.getToken())
                .addFormDataPart("user_only_account", UserUtils.getAccount())
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                return response.body().string();
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    public static String uploadFile(String url, File file) {
        return uploadFile(url, file, 2);
    }

    /**
     * Uploads the file at path in the background; callback gets, on the main thread, the stored
     * file's address, or "0" when the upload failed.
     */
    public static void upload(final String path, final int isPic, final ResultCallback<String> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String answer = uploadFile(ServerConfig.getInstance().getBaseUrl() + "savePic.action",
                        path == null ? null : new File(path), isPic);
                String result = "0";
                try {
                    if (answer != null) {
                        JSONObject json = new JSONObject(answer);
                        if ("0".equals(json.optString("resCode")) && json.optString("data").length() > 0) {
                            result = json.optString("data");
                        }
                    }
                } catch (Exception ignored) {
                }
                final String r = result;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(r);
                    }
                });
            }
        }).start();
    }
}
