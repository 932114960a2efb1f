package com.hr.deanoffice.testing;

import com.hr.backend.BackendServer;
import com.hr.backend.SignalServer;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.manager.FriendManager;

import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the back-end stand-in on a free port and points ServerConfig at it, and the call relay
 * (SignalServer) with the "deanoffice.webrtcUrl" setting. Each test class gets
 * the sample records afresh, and no chat session that an earlier class left open: what an earlier
 * class saved or was sent is gone.
 */
public final class Backend {

    private static int port = -1;
    private static String testClass;

    private Backend() {
    }

    public static synchronized int start() throws Exception {
        // Robolectric never destroys an earlier test's screens, so they would stay subscribed to
        // the app's EventBus (one per process) and answer this test's events: each test starts
        // with a fresh bus, as a phone's destroyed screens have unregistered.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        String caller = callingTestClass();
        if (port >= 0 && !caller.isEmpty() && !caller.equals(testClass)) {
            FriendManager.getInstance().release();
            BackendServer.stop();
            port = BackendServer.start(port);
        }
        if (!caller.isEmpty()) {
            testClass = caller;
        }
        if (port < 0) {
            port = BackendServer.start(0);
        }
        System.setProperty("deanoffice.baseUrl", "http://127.0.0.1:" + port + "/mobile-interface/");
        // The call relay (stubs' SignalServer, for the hospital's WebRTC signalling) comes up with it.
        System.setProperty("deanoffice.webrtcUrl", "ws://127.0.0.1:" + SignalServer.start(0) + "/webrtc/call");
        ServerConfig.getInstance().init();
        return port;
    }

    private static String callingTestClass() {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            if (e.getClassName().endsWith("Test")) {
                return e.getClassName();
            }
        }
        return "";
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper until the stand-in has had no request for a while, so that no answer of
     * a test's screens arrives while the next test starts.
     */
    public static void settle() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 4 && i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            quiet = BackendServer.busy() == 0 ? quiet + 1 : 0;
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Posts the form parameters to the stand-in's api/{key} directly (not through the app) and
     * returns the whole answer, e.g. to read back what the app saved.
     */
    public static String post(String key, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + start()
                + "/mobile-interface/api/" + key).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
            return new String(body.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
