package com.hr.deanoffice.p7;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.utils.UserUtils;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

/** Logs a sample user in against the back-end stand-in and grants the app's permissions. */
final class P7Support {

    private P7Support() {
    }

    static void login(String account, String password) throws Exception {
        Backend.start();
        Map<String, String> form = new LinkedHashMap<>();
        form.put("account", account);
        form.put("passwd", password);
        JSONObject answer = new JSONObject(Backend.post("login", form));
        UserUtils.saveLogin(account, password, answer.getJSONObject("data"));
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

    static void click(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
