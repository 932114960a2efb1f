package com.hr.deanoffice.account;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.net.request.LoginRequest;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.utils.UserUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

/** Logs a sample user in against the back-end stand-in, grants permissions, taps and draws. */
final class AccountSupport {

    private AccountSupport() {
    }

    /** Logs in through the app's LoginRequest (what the login screen sends). */
    static void login(String account, String password) throws Exception {
        Backend.start();
        Map<String, String> form = new LinkedHashMap<>();
        form.put("account", account);
        form.put("passwd", password);
        final String[] result = new String[1];
        new LoginRequest(RuntimeEnvironment.getApplication(), form).execute(r -> result[0] = r);
        Backend.await(() -> result[0] != null);
        if (!"success".equals(result[0])) {
            throw new AssertionError("login refused: " + account);
        }
        UserUtils.setLoggedIn(true);
        grantAll();
    }

    /** Grants every permission the manifest asks for, as the user would on the system dialog. */
    static void grantAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            Shadows.shadowOf(app).grantPermissions(info.requestedPermissions);
        }
    }

    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Draws a gesture over the lock's points (1-9, rows of three) with the finger, as the user
     * does: down on the first, through the others, up on the last. drawl is the lock's drawing layer.
     */
    static void draw(View drawl, int... points) {
        int cell = (DensityUtils.getScreenSize(drawl.getContext())[0] - 100) / 3;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int k = points[i] - 1;
            float x = (k % 3) * cell + cell / 2f;
            float y = (k / 3) * cell + cell / 2f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            drawl.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y, 0));
            if (i == points.length - 1) {
                drawl.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10 + 5, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
