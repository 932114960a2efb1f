package com.hr.deanoffice.p3;

import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.utils.UserUtils;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Logs a sample user in against the back-end stand-in, as the login screen stores it. */
final class P3Session {

    private P3Session() {
    }

    /**
     * Clicks the view and runs the main looper, so that ButterKnife's click guard (re-armed
     * through the looper) takes the next click.
     */
    static void click(android.view.View view) {
        // ButterKnife takes one click per main-looper turn and re-enables clicks by a message; a
        // message still queued when an earlier test ended is dropped with that test's looper.
        try {
            java.lang.reflect.Field enabled =
                    butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * Starts the screen and shows it while the stand-in holds its answers. Pager screens ask for
     * their first tab's list while being created, before the pager has made the tab's view; on a
     * phone the answer always takes longer than that, here it could come first.
     */
    static <T extends android.app.Activity> T show(Class<T> screen) {
        synchronized (com.hr.backend.BackendServer.class) {
            T activity = org.robolectric.Robolectric.buildActivity(screen).setup().get();
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return activity;
        }
    }

    static void login(String account, String password) throws Exception {
        Backend.start();
        Map<String, String> form = new LinkedHashMap<>();
        form.put("account", account);
        form.put("passwd", password);
        JSONObject answer = new JSONObject(Backend.post("login", form));
        UserUtils.saveLogin(account, password, answer.getJSONObject("data"));
    }
}
