package com.hr.deanoffice.p7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hr.backend.SignalServer;
import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.main.webrtc.CallManager;
import com.hr.deanoffice.main.webrtc.HWebRTCAudioVideoActivity;
import com.hr.deanoffice.main.webrtc.WebRtcCallback;
import com.hr.deanoffice.main.webrtc.WebRtcManager;
import com.hr.deanoffice.testing.Backend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Job 5: a call between two sample users is set up through the signalling stand-in. The doctor's
 * side is the app's call screen; the patient's side is a second WebSocket client.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    private int port;

    @Before
    public void setUp() throws Exception {
        P7Support.login("zhangsan", "123456");
        port = SignalServer.start(0);
        // The ring tone: the media player here plays nothing, it only needs the clip's length.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        System.setProperty("deanoffice.webrtcUrl", "ws://127.0.0.1:" + port + "/webrtc/call");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("deanoffice.webrtcUrl");
        SignalServer.stop();
    }

    /** A user connected to the signalling server, with the messages it receives. */
    private static final class User extends WebSocketListener {
        final BlockingQueue<JSONObject> inbox = new LinkedBlockingQueue<>();
        WebSocket socket;

        User(int port, String id) throws Exception {
            socket = new OkHttpClient().newWebSocket(new Request.Builder()
                    .url("ws://127.0.0.1:" + port + "/webrtc/call").build(), this);
            send(new JSONObject().put("id", "register").put("fromId", id));
            assertEquals("registerResponse", next().getString("id"));
        }

        void send(JSONObject json) {
            socket.send(json.toString());
        }

        JSONObject next() throws InterruptedException {
            JSONObject m = inbox.poll(5, TimeUnit.SECONDS);
            if (m == null) {
                throw new AssertionError("no message");
            }
            return m;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                inbox.add(new JSONObject(text));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void doctorCallsAPatientThroughTheSignallingServer() throws Exception {
        // The app checks the signalling server before it opens the call screen.
        final boolean[] reachable = new boolean[1];
        WebRtcManager.getInstance().startCall(new IMMessageInfo(), new WebRtcCallback() {
            @Override
            public void onSuccess() {
                reachable[0] = true;
            }

            @Override
            public void onFailed() {
            }
        });
        Backend.await(() -> reachable[0]);
        assertTrue(reachable[0]);

        User patient = new User(port, "p001");
        IMMessageInfo call = new IMMessageInfo();
        call.setContentType(6);
        call.setFrom("10001");
        call.setFromId("10001");
        call.setFromName("张三");
        call.setTo("p001");
        call.setToId("p001");
        call.setToName("患者甲");
        call.setOrdersListNo("WZ001");
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                HWebRTCAudioVideoActivity.class).putExtra("chatModel", call);
        org.robolectric.android.controller.ActivityController<HWebRTCAudioVideoActivity> controller =
                org.robolectric.Robolectric.buildActivity(HWebRTCAudioVideoActivity.class, intent).setup();
        CallManager.getInstance().setCalling(true);

        // The app registers, makes its offer and calls the patient.
        JSONObject incoming = patient.next();
        assertEquals("incomingCall", incoming.getString("id"));
        assertEquals("10001", incoming.getString("fromId"));
        assertTrue(incoming.getString("sdpOffer").startsWith("v=0"));

        patient.send(new JSONObject().put("id", "incomingCallResponse").put("fromId", "p001").put("toId", "10001")
                .put("callResponse", "accept").put("sdpAnswer", incoming.getString("sdpOffer")));
        android.widget.TextView duration = controller.get().findViewById(com.hr.deanoffice.R.id.txt_Duration);
        Backend.await(() -> duration.getText().toString().startsWith("通话时长"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("通话时长：00:03", duration.getText().toString());

        // The patient hangs up: the call screen closes and the call is over.
        patient.send(new JSONObject().put("id", "stopCommunication").put("fromId", "p001").put("toId", "10001"));
        Backend.await(() -> controller.get().isFinishing());
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertFalse(CallManager.getInstance().isCalling());
    }

    @Test
    public void anUnreachableSignallingServerFailsTheCall() throws Exception {
        SignalServer.stop();
        final boolean[] failed = new boolean[1];
        WebRtcManager.getInstance().startCall(new IMMessageInfo(), new WebRtcCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed() {
                failed[0] = true;
            }
        });
        Backend.await(() -> failed[0]);
        assertTrue(failed[0]);
    }
}
