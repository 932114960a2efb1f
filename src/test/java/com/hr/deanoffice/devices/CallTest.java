package com.hr.deanoffice.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.hr.backend.SignalServer;
import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.main.webrtc.CallManager;
import com.hr.deanoffice.main.webrtc.HWebRTCAudioVideoActivity;
import com.hr.deanoffice.main.webrtc.WebRtcCallback;
import com.hr.deanoffice.main.webrtc.WebRtcManager;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * A call from the doctor to a patient is set up through the call relay (stubs'
 * SignalServer), which the back-end stand-in starts. The doctor's side is the app; the patient's
 * side is a second WebSocket client.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    @Before
    public void setUp() {
        // The ring tone: the media player here plays nothing, it only needs the clip's length.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        // The phone's front camera, for the video call.
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, front);
    }

    /** The call relay's port, which the back-end stand-in started with it. */
    private static int relayPort() {
        String url = System.getProperty("deanoffice.webrtcUrl");
        return Integer.parseInt(url.substring(url.lastIndexOf(':') + 1, url.indexOf('/', url.lastIndexOf(':'))));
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

        /** The next message, while the app's main thread runs (the call screen answers on it). */
        JSONObject next() throws InterruptedException {
            JSONObject m = null;
            for (int i = 0; i < 250 && m == null; i++) {
                m = inbox.poll(20, TimeUnit.MILLISECONDS);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            }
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

    private static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> type) throws Exception {
        Ui.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null
                && type.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * From the app's start: a patient writes in a video inquiry; the doctor opens the conversation
     * from the message the main screen shows, taps the video call, and the call goes through the
     * relay to the patient (offer, answer, the patient's candidate, hang-up).
     */
    @Test
    public void doctorVideoCallsThePatientOfAnInquiryThroughTheRelay() throws Exception {
        org.robolectric.android.controller.ActivityController<HWebRTCAudioVideoActivity> screen =
                Robolectric.buildActivity(HWebRTCAudioVideoActivity.class, tapVideoCall("im-9009-1")).setup();
        HWebRTCAudioVideoActivity call = screen.get();

        // The app registers, makes its video offer and calls the patient of the chat.
        JSONObject incoming = patient.next();
        assertEquals("incomingCall", incoming.getString("id"));
        assertEquals("10001", incoming.getString("fromId"));
        assertEquals("2", incoming.getString("chatType"));
        assertTrue(incoming.getString("sdpOffer").startsWith("v=0"));
        patient.send(new JSONObject().put("id", "incomingCallResponse").put("fromId", "p0009").put("toId", "10001")
                .put("callResponse", "accept").put("sdpAnswer", incoming.getString("sdpOffer")));
        patient.send(new JSONObject().put("id", "onIceCandidate").put("fromId", "p0009").put("toId", "10001")
                .put("candidate", new JSONObject().put("candidate", "candidate:1 1 udp 2122260223 127.0.0.1 40000 typ host")
                        .put("sdpMid", "video").put("sdpMLineIndex", 0)));
        android.widget.TextView duration = call.findViewById(com.hr.deanoffice.R.id.txt_Duration);
        Ui.waitFor(() -> duration.getText().toString().startsWith("通话时长"));
        assertTrue(duration.getText().toString().startsWith("通话时长"));

        // The patient hangs up: the call screen closes and the call is over.
        patient.send(new JSONObject().put("id", "stopCommunication").put("fromId", "p0009").put("toId", "10001"));
        Ui.waitFor(call::isFinishing);
        assertTrue(call.isFinishing());
        screen.pause().stop().destroy();
        assertFalse(CallManager.getInstance().isCalling());
    }

    /** The patient and the push channel of tapVideoCall, which the case's end stops. */
    private User patient;
    private org.robolectric.android.controller.ServiceController<com.hr.deanoffice.mq.MQService> push;

    @After
    public void stopPush() {
        if (push != null) {
            push.destroy();
        }
    }

    /**
     * The patient p0009 writes in a video inquiry (its message id given), the doctor opens its chat
     * from the main screen and taps the video call; the call screen's intent.
     */
    private android.content.Intent tapVideoCall(String msgId) throws Exception {
        com.hr.deanoffice.ui.activity.MainActivity main = DeviceSupport.main("zhangsan");
        push = DeviceSupport.startPush();
        patient = new User(relayPort(), "p0009");
        DeviceSupport.push(new JSONObject().put("msg_type", "mag_type_text_message_inquiry").put("type", "mag_type_text_message_inquiry")
                .put("msgId", msgId).put("from", "p0009").put("fromId", "p0009").put("fromName", "赵小燕")
                .put("to", "10001").put("toId", "10001").put("toName", "张三").put("ordersListNo", "ORD9009")
                .put("chatType", 9).put("contentType", 1).put("content", "医生，我想视频问诊")
                .put("sendTime", System.currentTimeMillis()).toString());
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看") != null);
        Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看").performClick();
        DeviceSupport.leaveMain();
        com.hr.deanoffice.ui.chat.activity.HIMInquiryChatListActivity list =
                open(main, com.hr.deanoffice.ui.chat.activity.HIMInquiryChatListActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(com.hr.deanoffice.R.id.ry);
        Ui.waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        com.hr.deanoffice.ui.chat.activity.HIMChatActivity chat = open(list, com.hr.deanoffice.ui.chat.activity.HIMChatActivity.class);
        android.view.View video = chat.findViewById(com.hr.deanoffice.R.id.ll_features_webrtc_video);
        Ui.waitFor(() -> video.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, video.getVisibility());
        chat.findViewById(2131299432).performClick();
        Ui.waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        return shadowOf(chat).getNextStartedActivity();
    }

    /** A phone without a camera still makes the video call: the patient is called and, answering, talks. */
    @Test
    public void aPhoneWithoutACameraStillMakesTheVideoCall() throws Exception {
        org.robolectric.shadows.ShadowCamera.clearCameraInfo();
        org.robolectric.android.controller.ActivityController<HWebRTCAudioVideoActivity> screen =
                Robolectric.buildActivity(HWebRTCAudioVideoActivity.class, tapVideoCall("im-9009-2")).setup();
        try {
            JSONObject incoming = patient.next();
            assertEquals("incomingCall", incoming.getString("id"));
            patient.send(new JSONObject().put("id", "incomingCallResponse").put("fromId", "p0009").put("toId", "10001")
                    .put("callResponse", "accept").put("sdpAnswer", incoming.getString("sdpOffer")));
            android.widget.TextView duration = screen.get().findViewById(com.hr.deanoffice.R.id.txt_Duration);
            Ui.waitFor(() -> duration.getText().toString().startsWith("通话时长"));
            assertTrue(duration.getText().toString().startsWith("通话时长"));
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /** The relay is down as the call screen opens and the doctor leaves it: once the relay is back, the left screen stays off it. */
    @Test
    public void aLeftCallScreenStopsReconnectingToTheRelay() throws Exception {
        android.content.Intent call = tapVideoCall("im-9009-3");
        SignalServer.stop();
        org.robolectric.android.controller.ActivityController<HWebRTCAudioVideoActivity> screen =
                Robolectric.buildActivity(HWebRTCAudioVideoActivity.class, call).setup();
        Ui.waitFor(() -> false, 300);
        screen.pause().stop().destroy();
        Thread.sleep(300);
        SignalServer.start(relayPort());
        Ui.waitFor(() -> SignalServer.isRegistered("10001"), 2000);
        assertFalse(SignalServer.isRegistered("10001"));
    }

    @Test
    public void anUnreachableSignallingServerFailsTheCall() throws Exception {
        DeviceSupport.login("zhangsan", "123456");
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
