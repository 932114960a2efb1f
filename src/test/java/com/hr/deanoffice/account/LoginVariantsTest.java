/*
 * Drives the login paths other than the plain form through real activities under Robolectric: a
 * saved gesture, the three-step password reset, a scanned web-login code and re-login. Each test
 * waits on the back end's answer with Backend.await before asserting on toasts, dialogs, started
 * intents or back-end tables. The reset test changes a user's password in the shared users table
 * and puts it back with restorePassword, because later tests in the same JVM log in with the old
 * one.
 */
package com.hr.deanoffice.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.main.home.HScanQRCodeToLoginActivity;
import com.hr.deanoffice.start.Screens;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.ForgetActivity;
import com.hr.deanoffice.ui.activity.ForgetActivity1;
import com.hr.deanoffice.ui.activity.ForgetActivity2;
import com.hr.deanoffice.ui.activity.GuestureLockActivity;
import com.hr.deanoffice.ui.activity.LoginActivity;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.activity.ReLoginActivity;
import com.hr.deanoffice.ui.view.View.Drawl;
import com.hr.deanoffice.ui.view.dialog.NoticeDialog;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.utils.UserUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Gesture login, forgotten password, web QR login, re-login. */
@RunWith(RobolectricTestRunner.class)
public class LoginVariantsTest {

    /**
     * Finds the gesture lock's drawing layer among the direct children of the given frame, and
     * fails the test if it has none.
     */
    private static Drawl drawl(android.app.Activity activity, int frameId) {
        ViewGroup frame = activity.findViewById(frameId);
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof Drawl) {
                return (Drawl) frame.getChildAt(i);
            }
        }
        throw new AssertionError("no gesture lock on screen");
    }

    @Test
    public void savedGestureLogsInAndOpensTheMainScreen() throws Exception {
        // The test logs in first, so the user and the granted permissions are in place before the
        // lock screen opens.
        AccountSupport.login("zhangsan", "123456");
        // The locally saved gesture is the point order 1, 2, 3, 5, 7, 8, 9, written as one digit
        // string.
        SettingsStore.getInstance().put("Guesture", "1235789");
        // A known token lets the last assertion prove that the gesture login stored a new one.
        UserUtils.setToken("old");
        GuestureLockActivity lock = Robolectric.buildActivity(GuestureLockActivity.class).setup().get();

        // A gesture other than the one saved on this device is refused there.
        AccountSupport.draw(drawl(lock, R.id.guestureFrameLayout), 1, 2, 3);
        // Checked without waiting on the back end, so the mismatch is caught on the device before
        // anything is sent.
        assertEquals("手势密码不正确", ShadowToast.getTextOfLatestToast());

        // These points match the saved string exactly, so the gesture passes locally and is sent
        // to the server.
        AccountSupport.draw(drawl(lock, R.id.guestureFrameLayout), 1, 2, 3, 5, 7, 8, 9);
        Backend.await(lock::isFinishing);
        assertTrue(lock.isFinishing());
        // The next started activity must be the main screen, and the lock finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserUtils.isLoggedIn());
        assertFalse("old".equals(UserUtils.getToken()));
    }

    @Test
    public void gestureTheServerDoesNotKnowShowsTheNotice() throws Exception {
        AccountSupport.login("zhangsan", "123456");
        // Saved and drawn gestures agree (1, 4, 7, 8, 9), so the local check passes and only the
        // server refuses it.
        SettingsStore.getInstance().put("Guesture", "14789");
        GuestureLockActivity lock = Robolectric.buildActivity(GuestureLockActivity.class).setup().get();
        AccountSupport.draw(drawl(lock, R.id.guestureFrameLayout), 1, 4, 7, 8, 9);
        // The refusal arrives as a notice dialog rather than a toast.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof NoticeDialog);
        assertNotNull(Ui.findText(notice.getWindow().getDecorView(), "账号或密码错误，请重新输入"));
        // The lock stays open after a refusal, so the user can try again.
        assertFalse(lock.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        Backend.start();
        // This test does not log in through AccountSupport, so it grants permissions and opens the
        // login screen through Screens itself.
        Screens.grantPermissions();
        LoginActivity start = Screens.openLogin();
        AccountSupport.click(Ui.findText(start, "忘记密码"));
        // Step 1: an unknown account is told so on the screen.
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        ((EditText) forget.findViewById(R.id.et_account)).setText("nobody");
        AccountSupport.click(forget.findViewById(R.id.tv_next));
        TextView notice = forget.findViewById(R.id.tv_notice);
        // The notice text starts empty, so any text at all means the answer has arrived.
        Backend.await(() -> notice.getText().length() > 0);
        assertEquals("账号不存在", notice.getText().toString());

        ((EditText) forget.findViewById(R.id.et_account)).setText("wangli");
        AccountSupport.click(forget.findViewById(R.id.tv_next));
        Backend.await(forget::isFinishing);
        Intent step2 = shadowOf(forget).getNextStartedActivity();
        assertEquals(ForgetActivity1.class.getName(), step2.getComponent().getClassName());
        // The full mobile number travels as one extra, and a masked copy keeping the first three
        // and last four digits travels as another, for display.
        assertEquals("13900000101", step2.getStringExtra("mobileToHide"));
        assertEquals("139****0101", step2.getStringExtra("mobileToShow"));

        // Step 2: the code sent by SMS, a wrong one first.
        ForgetActivity1 code = Robolectric.buildActivity(ForgetActivity1.class, step2).setup().get();
        AccountSupport.click(Ui.findText(code, "获取验证码"));
        TextView codeNotice = code.findViewById(R.id.tv_notice);
        Backend.await(() -> codeNotice.getText().toString().startsWith("验证码已发送"));
        assertEquals("验证码已发送至139****0101", codeNotice.getText().toString());
        // The code is read from the back end's smsCodes table, where it was stored when the code
        // was sent.
        String sms = BackendServer.str(BackendServer.find(BackendServer.table("smsCodes"), "account", "wangli"), "msgcode");
        ((EditText) code.findViewById(R.id.et_code)).setText("000000".equals(sms) ? "111111" : "000000");
        AccountSupport.click(code.findViewById(R.id.tv_next));
        Backend.await(() -> "验证码错误".contentEquals(codeNotice.getText()));
        assertEquals("验证码错误", codeNotice.getText().toString());
        ((EditText) code.findViewById(R.id.et_code)).setText(sms);
        AccountSupport.click(code.findViewById(R.id.tv_next));
        Backend.await(code::isFinishing);
        Intent step3 = shadowOf(code).getNextStartedActivity();
        assertEquals(ForgetActivity2.class.getName(), step3.getComponent().getClassName());

        // Step 3: the new password, typed twice.
        ForgetActivity2 reset = Robolectric.buildActivity(ForgetActivity2.class, step3).setup().get();
        ((EditText) reset.findViewById(R.id.et_psw)).setText("abc123");
        ((EditText) reset.findViewById(R.id.et_again_psw)).setText("abc124");
        AccountSupport.click(reset.findViewById(R.id.tv_next));
        // A mismatch between the two typed passwords is refused on the device with a toast, with
        // no waiting.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.et_again_psw)).setText("abc123");
        AccountSupport.click(reset.findViewById(R.id.tv_next));
        Backend.await(reset::isFinishing);
        assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        // A direct post to the back end confirms that the new password is accepted; resCode 0 is
        // read as success.
        assertEquals("0", login("wangli", "abc123").getString("resCode"));
        // The old password is put back so that later tests can still log in.
        restorePassword("wangli", "123456");
    }

    @Test
    public void scannedWebLoginCodeLogsThePortalIn() throws Exception {
        AccountSupport.login("zhangsan", "123456");
        HScanQRCodeToLoginActivity scan = Robolectric.buildActivity(HScanQRCodeToLoginActivity.class).setup().get();
        // The row count is taken first, so the new row can be found at that index afterwards.
        int before = BackendServer.table("webLogins").size();
        // A code that is not the portal's is not sent.
        scan.onScanQRCodeSuccess("https://example.com/other");
        assertEquals("扫码失败,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(before, BackendServer.table("webLogins").size());

        // The nanoTime suffix makes the code different on each run.
        scan.onScanQRCodeSuccess("zdyfyhias:login:" + System.nanoTime());
        Backend.await(scan::isFinishing);
        assertTrue(scan.isFinishing());
        assertEquals("网页登录成功", ShadowToast.getTextOfLatestToast());
        JsonObject row = BackendServer.table("webLogins").get(before);
        assertEquals("zhangsan", BackendServer.str(row, "account"));
    }

    @Test
    public void reLoginClosesEverythingAndOpensTheLoginScreen() throws Exception {
        AccountSupport.login("zhangsan", "123456");
        ReLoginActivity relogin = Robolectric.buildActivity(ReLoginActivity.class).setup().get();
        // A single tap both logs out and hands over to the login screen, as the next three
        // assertions check.
        AccountSupport.click(relogin.findViewById(R.id.bt_relogin));
        assertFalse(UserUtils.isLoggedIn());
        assertTrue(relogin.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(relogin).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Posts the login form straight to the back end, without any activity, and parses the reply as
     * JSON.
     */
    static JSONObject login(String account, String password) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("account", account);
        form.put("passwd", password);
        return new JSONObject(Backend.post("login", form));
    }

    /** Puts a sample user's password back, for the tests that follow in this JVM. */
    static void restorePassword(String account, String password) {
        // Changes the row in the shared users table in place.
        BackendServer.find(BackendServer.table("users"), "account", account).addProperty("password", password);
        RuntimeEnvironment.getApplication();
    }
}
