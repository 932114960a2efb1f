package com.hr.deanoffice.utils;

import android.text.TextUtils;

import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.ui.chat.util.UploadHelper;

import org.json.JSONObject;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets a work group's picture: uploads the picture file (savePic.action), then tells the server
 * the room's new picture address (endpoint "groupPic": "roomId", "roomPic"). Blocks; run it off
 * the main thread.
 */
public class GroupPicUploader {

    private static GroupPicUploader instance;

    private final OkHttpClient client = new OkHttpClient();

    public static synchronized GroupPicUploader getInstance() {
        if (instance == null) {
            instance = new GroupPicUploader();
        }
        return instance;
    }

    /** @return whether the server took the picture */
    public boolean upload(String path, String roomId, int isPic) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(roomId)) {
            return false;
        }
        String base = ServerConfig.getInstance().getBaseUrl();
        try {
            String answer = UploadHelper.uploadFile(base + "savePic.action", new File(path), isPic);
            if (answer == null) {
                return false;
            }
            JSONObject json = new JSONObject(answer);
            if (!"0".equals(json.optString("resCode"))) {
                return false;
            }
            Request request = new Request.Builder().url(base + "api/groupPic")
                    .post(new FormBody.Builder().add("roomId", roomId).add("roomPic", json.optString("data")).build())
                    .build();
            try (Response response = client.newCall(request).execute()) {
                return response.isSuccessful();
            }
        } catch (Exception e) {
            return false;
        }
    }
}
