package com.hr.deanoffice.main.webrtc;

import android.os.Handler;
import android.os.Looper;

import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.main.webrtc.model.HWebRTCConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Starts audio/video calls. Before the call screen (HWebRTCAudioVideoActivity) opens, the
 * signalling server ({@link HWebRTCConstant#url()}) must answer: a WebSocket is opened to it and
 * closed again; the callback hears whether that worked. The call itself (register, call, ICE
 * candidates, hang-up) is run by the call screen over its own connection.
 */
public class WebRtcManager {

    private static WebRtcManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized WebRtcManager getInstance() {
        if (instance == null) {
            instance = new WebRtcManager();
        }
        return instance;
    }

    public void startCall(IMMessageInfo message, final WebRtcCallback callback) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS).build();
        Request request;
        try {
            request = new Request.Builder().url(HWebRTCConstant.url()).build();
        } catch (IllegalArgumentException e) {
            main.post(callback::onFailed);
            return;
        }
        client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                webSocket.close(1000, "check");
                main.post(callback::onSuccess);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                main.post(callback::onFailed);
            }
        });
    }
}
