/*
 * Exercises the settings screen and the screens it opens. Each test logs in through
 * AccountSupport, acts on the views and then checks up to three places: the views, the local
 * SettingsStore and, where a change reaches the server, the in-process BackendServer tables. Tests
 * that change shared backend rows (email visibility, wangli's password and gesture, the removed
 * app version) set them back at the end, so other tests see the seeded data. Backend answers are
 * awaited with Backend.await before asserting.
 */
package com.hr.deanoffice.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.JsonObject;
import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.MySettingActivity;
import com.hr.deanoffice.ui.activity.PersonalChangePasswdActivity;
import com.hr.deanoffice.ui.activity.PersonalSetGuestureActivity;
import com.hr.deanoffice.ui.activity.ReLoginActivity;
import com.hr.deanoffice.ui.activity.SetTextSizeActivity;
import com.hr.deanoffice.ui.view.SetTextSizeView;
import com.hr.deanoffice.ui.view.View.Drawl;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Builds the activity without an intent, so no isUpdateSize extra is present and it opens as
     * it would from the main screen.
     */
    private static MySettingActivity settings() {
        return Robolectric.buildActivity(MySettingActivity.class).setup().get();
    }

    private static void confirm() {
        // Only the most recently shown dialog is searched, so a dialog opened later by another
        // answer would hide this one's 确定 button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AccountSupport.click(Ui.findText(dialog.getWindow().getDecorView(), "确定"));
    }

    /**
     * Looks for the gesture view among the direct children of the gesturelock frame only; if none
     * is found the test fails with an assertion.
     */
    private static Drawl drawl(android.app.Activity activity) {
        android.view.ViewGroup frame = activity.findViewById(R.id.gesturelock);
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof Drawl) {
                return (Drawl) frame.getChildAt(i);
            }
        }
        throw new AssertionError("no gesture lock on screen");
    }

    @Test
    public void textSizeChosenOnTheSliderScalesTheScreensOpenedAfter() throws Exception {
        AccountSupport.login("zhangsan", "123456");
        MySettingActivity settings = settings();
        AccountSupport.click(settings.findViewById(R.id.setTextSize));
        assertEquals(SetTextSizeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        SetTextSizeActivity size = Robolectric.buildActivity(SetTextSizeActivity.class).setup().get();
        SetTextSizeView slider = size.findViewById(R.id.set_text_size);
        // The slider is laid out by hand at 630 by 120 pixels, because Robolectric performs no
        // real layout, so the touch position below maps to a known step.
        slider.layout(0, 0, 630, 120);
        int radius = DensityUtils.dp2px(15);
        // The track runs from one thumb radius to the width minus one radius and is split into
        // four parts; with a radius of r pixels, x = r + ((630 − 2r) / 4) × 3, the division
        // truncated, which is the mark for step 3.
        float x = radius + (630 - 2 * radius) / 4 * 3;
        // Down and up at the same point 20 ms apart make a tap, not a drag.
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 60, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 60, 0));

        // Step 3 is stored as the string "3" and its scale as "1.3"; both are already saved when
        // the touch ends, before the screen is left.
        assertEquals("3", SettingsStore.getInstance().getString("currentProgress"));
        assertEquals("1.3", SettingsStore.getInstance().getString("setTextSizeNew"));
        // Going back from the size screen restarts settings with isUpdateSize set instead of
        // simply finishing.
        size.onBackPressed();
        Intent restarted = shadowOf(size).getNextStartedActivity();
        assertEquals(MySettingActivity.class.getName(), restarted.getComponent().getClassName());
        assertTrue(restarted.getBooleanExtra("isUpdateSize", false));

        MySettingActivity again = Robolectric.buildActivity(MySettingActivity.class, restarted).setup().get();
        // The rebuilt screen applies the stored 1.3 to its configuration's fontScale; the delta
        // absorbs float rounding.
        assertEquals(1.3f, again.getResources().getConfiguration().fontScale, 0.001f);
        // Back from the rebuilt settings restarts the main screen.
        again.onBackPressed();
        assertEquals("com.hr.deanoffice.ui.activity.MainActivity",
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void soundVibrationAndCacheSettings() throws Exception {
        AccountSupport.login("zhangsan", "123456");
        Context app = RuntimeEnvironment.getApplication();
        // A 2048-byte file in the cache directory makes the size shown below come out as 2048 /
        // 1024 = 2.00KB.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "old.jpg"))) {
            out.write(new byte[2048]);
        }
        MySettingActivity settings = settings();
        ToggleButton sound = settings.findViewById(R.id.setting_notification_msg_sound);
        // Sound starts switched on after login; one click turns it off and stores isSound as
        // false.
        assertTrue(sound.isChecked());
        AccountSupport.click(sound);
        assertFalse(SettingsStore.getInstance().getBoolean("isSound"));
        AccountSupport.click(settings.findViewById(R.id.setting_notification_msg_zhendong));
        // Switching vibration on stores isVibrator and vibrates once, and the shadow records that
        // pulse as 200 ms.
        assertTrue(SettingsStore.getInstance().getBoolean("isVibrator"));
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(200, shadowOf(vibrator).getMilliseconds());

        TextView cache = settings.findViewById(R.id.cachenum);
        assertEquals("2.00KB", cache.getText().toString());
        AccountSupport.click(settings.findViewById(R.id.clear));
        confirm();
        // After confirmation the label reads "0K" and the file has been deleted from disk.
        assertEquals("0K", cache.getText().toString());
        assertFalse(new File(app.getCacheDir(), "old.jpg").exists());

        // The switches are read back as saved.
        MySettingActivity reopened = settings();
        assertFalse(((ToggleButton) reopened.findViewById(R.id.setting_notification_msg_sound)).isChecked());
        assertTrue(((ToggleButton) reopened.findViewById(R.id.setting_notification_msg_zhendong)).isChecked());
    }

    @Test
    public void contactDetailsAreHiddenFromColleagues() throws Exception {
        AccountSupport.login("zhangsan", "123456");
        MySettingActivity settings = settings();
        // Each click flips one visibility flag and sends it to the server; the local value changes
        // only after the answer, hence the await.
        AccountSupport.click(settings.findViewById(R.id.personal_cellphone));
        Backend.await(() -> "0".equals(SettingsStore.getInstance().getString("mobile_visible")));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        AccountSupport.click(settings.findViewById(R.id.personal_email));
        Backend.await(() -> "0".equals(SettingsStore.getInstance().getString("email_visible")));
        // The same change lands on the server's employee row for 10001, in the m_mobile_visible
        // and m_email_visible fields.
        JsonObject employee = BackendServer.find(BackendServer.table("employees"), "employee_id", "10001");
        assertEquals("0", BackendServer.str(employee, "m_mobile_visible"));
        assertEquals("0", BackendServer.str(employee, "m_email_visible"));
        // Shown again.
        AccountSupport.click(settings.findViewById(R.id.personal_cellphone));
        Backend.await(() -> "1".equals(SettingsStore.getInstance().getString("mobile_visible")));
        assertEquals("1", BackendServer.str(employee, "m_mobile_visible"));
        // Email visibility is set back to 1 directly on the row so later tests see the seeded
        // value.
        employee.addProperty("m_email_visible", 1);
    }

    @Test
    public void switchOfAUserWithoutEmployeeRecordIsRefusedAndKept() throws Exception {
        // wangli has a login but no employees row, so the server refuses the switch.
        AccountSupport.login("wangli", "123456");
        MySettingActivity settings = settings();
        AccountSupport.click(settings.findViewById(R.id.personal_cellphone));
        Backend.await(() -> "员工不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("员工不存在", ShadowToast.getTextOfLatestToast());
        // A refused switch leaves mobile_visible unset, which reads back as the empty string.
        assertEquals("", SettingsStore.getInstance().getString("mobile_visible"));
    }

    @Test
    public void passwordIsChangedAfterTheOldOneIsChecked() throws Exception {
        AccountSupport.login("wangli", "123456");
        PersonalChangePasswdActivity change = Robolectric.buildActivity(PersonalChangePasswdActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.change_password_old)).setText("999999");
        ((EditText) change.findViewById(R.id.change_password_new)).setText("654321");
        ((EditText) change.findViewById(R.id.change_password_resume_new)).setText("654321");
        // The wrong old password is rejected by the server, and only a toast reports it.
        AccountSupport.click(change.findViewById(R.id.change_password_ok));
        Backend.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.change_password_old)).setText("123456");
        AccountSupport.click(change.findViewById(R.id.change_password_ok));
        Backend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful change sends the user to the re-login screen, and the users row for id
        // 10101 now holds the new password.
        assertEquals(ReLoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertEquals("654321", BackendServer.str(BackendServer.find(BackendServer.table("users"), "userId", "10101"), "password"));
        // Puts the seeded password back for other tests.
        LoginVariantsTest.restorePassword("wangli", "123456");
    }

    @Test
    public void loginGestureIsSetAfterTwoEqualDrawingsAndCanBeReset() throws Exception {
        AccountSupport.login("wangli", "123456");
        MySettingActivity settings = settings();
        AccountSupport.click(settings.findViewById(R.id.setGuesture));
        Intent open = shadowOf(settings).getNextStartedActivity();
        // From settings the gesture screen opens in set mode, Guesture "1"; the reset intent below
        // passes "0" and gets its own title.
        assertEquals("1", open.getStringExtra("Guesture"));

        PersonalSetGuestureActivity set = Robolectric.buildActivity(PersonalSetGuestureActivity.class, open).setup().get();
        // The first drawing is held until a second one is drawn; a mismatch such as 1,2,3,6
        // against 1,2,3,5 discards both, and the next two drawings start over.
        AccountSupport.draw(drawl(set), 1, 2, 3, 6);
        assertEquals("请再次输入您的手势密码", ShadowToast.getTextOfLatestToast());
        AccountSupport.draw(drawl(set), 1, 2, 3, 5);
        assertEquals("两次输入的密码不一致，请重新设置", ShadowToast.getTextOfLatestToast());
        AccountSupport.draw(drawl(set), 2, 5, 8, 9);
        AccountSupport.draw(drawl(set), 2, 5, 8, 9);
        // The screen finishes only after the server accepts the gesture, so finishing is the
        // signal to check both stores; the cells drawn in order give the string 2,5,8,9 → "2589".
        Backend.await(set::isFinishing);
        assertEquals("绘制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2589", SettingsStore.getInstance().getString("Guesture"));
        assertEquals("2589", BackendServer.str(BackendServer.find(BackendServer.table("users"), "account", "wangli"), "gesture_psw"));

        Intent resetIntent = new Intent(RuntimeEnvironment.getApplication(), PersonalSetGuestureActivity.class).putExtra("Guesture", "0");
        PersonalSetGuestureActivity reset = Robolectric.buildActivity(PersonalSetGuestureActivity.class, resetIntent).setup().get();
        assertEquals("重置手势密码", ((TextView) reset.findViewById(R.id.tv_title_content)).getText().toString());
        AccountSupport.draw(drawl(reset), 7, 8, 9, 6, 3);
        AccountSupport.draw(drawl(reset), 7, 8, 9, 6, 3);
        Backend.await(reset::isFinishing);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("78963", BackendServer.str(BackendServer.find(BackendServer.table("users"), "account", "wangli"), "gesture_psw"));
        // Restores the seeded gesture on the server row.
        BackendServer.find(BackendServer.table("users"), "account", "wangli").addProperty("gesture_psw", "14789");
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        AccountSupport.login("zhangsan", "123456");
        MySettingActivity settings = settings();
        AccountSupport.click(settings.findViewById(R.id.check_update));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null
                && Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新") != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(Ui.findText(offer.getWindow().getDecorView(), "发现新版本 V1.1"));
        assertTrue(UserUtils.hasNewVersion());

        // Pressing update starts the download service; this test checks only that the service was
        // started.
        AccountSupport.click(Ui.findText(offer.getWindow().getDecorView(), "立即更新"));
        // The download itself is UpdataService's (DownloadTest).
        assertEquals("com.hr.deanoffice.service.UpdataService", shadowOf(settings).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void installedNewestVersionIsSaidToBeCurrent() throws Exception {
        AccountSupport.login("zhangsan", "123456");
        // Removing the row with id 2 leaves only versions the app treats as current; the finally
        // block puts the row back even when an assertion fails.
        List<JsonObject> versions = BackendServer.table("appVersions");
        JsonObject newest = BackendServer.find(versions, "id", "2");
        versions.remove(newest);
        try {
            MySettingActivity settings = settings();
            AccountSupport.click(settings.findViewById(R.id.check_update));
            Backend.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
            assertFalse(UserUtils.hasNewVersion());
        } finally {
            versions.add(newest);
        }
    }

    @Test
    public void logoutForgetsTheUserAndAsksTheMainScreenToReturnToLogin() throws Exception {
        AccountSupport.login("zhangsan", "123456");
        MySettingActivity settings = settings();
        // Logout asks for confirmation; after 确定 the screen finishes, the user is forgotten, and
        // the exit broadcast is the last one sent.
        AccountSupport.click(settings.findViewById(R.id.tv_exit));
        confirm();
        assertTrue(settings.isFinishing());
        assertFalse(UserUtils.isLoggedIn());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.android.broadcast_exit", sent.get(sent.size() - 1).getAction());
    }
}
