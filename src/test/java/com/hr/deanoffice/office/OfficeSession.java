package com.hr.deanoffice.office;

import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.start.Screens;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Logs a sample user in against the back-end stand-in, as the login screen stores it. */
final class OfficeSession {

    private OfficeSession() {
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

    /**
     * The app's own route: grants its permissions, logs in on the login screen, opens the main
     * screen the login starts and, with a tab button id, taps that tab.
     */
    static com.hr.deanoffice.ui.activity.MainActivity start(String account, String password, int tab) throws Exception {
        Backend.start();
        Screens.grantPermissions();
        com.hr.deanoffice.ui.activity.MainActivity main = org.robolectric.Robolectric.buildActivity(
                com.hr.deanoffice.ui.activity.MainActivity.class, Screens.loginAndWait(account, password)).setup().get();
        if (tab != 0) {
            main.findViewById(tab).performClick();
        }
        return main;
    }

    /** Scrolls each shown list that can go further down by a part of a screen (returns false). */
    static boolean scroll(android.view.View view) {
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                scroll(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        if (view.isShown() && view.canScrollVertically(1)) {
            view.scrollBy(0, 300);
        }
        return false;
    }

    /**
     * Taps the work tab's entry with this name (its grid row), scrolling the tab down to it as a
     * user would, and returns what it started.
     */
    static android.content.Intent tapEntry(com.hr.deanoffice.ui.activity.MainActivity main, String name)
            throws InterruptedException {
        android.view.View root = main.getWindow().getDecorView();
        Ui.waitFor(() -> Ui.findText(root, name) != null || scroll(root));
        rowOf(Ui.findText(root, name)).performClick();
        return org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** The list row that holds the view. */
    static android.view.View rowOf(android.view.View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (android.view.View) view.getParent();
        }
        return view;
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
