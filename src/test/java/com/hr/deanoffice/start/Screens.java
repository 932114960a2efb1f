package com.hr.deanoffice.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.LoginActivity;

import org.robolectric.Robolectric;

/** What the tests share at the app's start: the login screen. */
public final class Screens {

    private Screens() {
    }

    /** Grants the app's permissions, so that the login and main screens do not have to ask. */
    public static void grantPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    public static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the account and password and taps "登录". */
    public static void login(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.user_name)).setText(account);
        ((EditText) login.findViewById(R.id.user_password)).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    /** Logs in through the login screen and returns the screen it opens. */
    public static Intent loginAndWait(String account, String password) throws Exception {
        LoginActivity login = openLogin();
        login(login, account, password);
        // A login closes the login screen once it has started the next one (an earlier start may be unread).
        Ui.waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }
}
