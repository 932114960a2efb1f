package com.hr.deanoffice.p7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.main.my.cerManager.ApplyCallback;
import com.hr.deanoffice.main.my.cerManager.CerManager;
import com.hr.deanoffice.main.my.cerManager.MyCerManagerActivity;
import com.seldebex.commonpageinfo.page.ActivityServerPage;
import com.seldebex.commonpageinfo.page.ChangePinActivity;
import com.seldebex.commonpageinfo.page.InputPinActivity;
import com.seldebex.commonpageinfo.page.SetPinActivity;
import com.seldebex.hnxacasdk.bean.UserCertInfo;
import com.seldebex.hnxacasdk.interfaces.ClientCertApplyCallback;
import com.seldebex.hnxacasdk.interfaces.ClientCertOperateCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 4: the CA SDK's own pages, opened by a "WithPage" call of the app's certificate manager. */
@RunWith(RobolectricTestRunner.class)
public class CaPagesTest {

    private static final int[] KEYS = {R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour, R.id.tvFive,
            R.id.tvSix, R.id.tvSeven, R.id.tvEight, R.id.tvNine, R.id.tvEleven};

    @Before
    public void login() throws Exception {
        P7Support.login("zhangsan", "123456");
        CerManager.getInstance(RuntimeEnvironment.getApplication()).release();
    }

    private static ActivityServerPage server;
    private static ShadowActivity.IntentForResult opened;

    /** Types the digits into the field on the page's shuffled keypad. */
    private static void type(Activity page, int field, String digits) {
        EditText input = page.findViewById(field);
        input.setText("");
        input.requestFocus();
        for (char digit : digits.toCharArray()) {
            for (int key : KEYS) {
                TextView view = page.findViewById(key);
                if (view.getText().toString().equals(String.valueOf(digit))) {
                    view.performClick();
                    break;
                }
            }
        }
    }

    /** Opens the page host that a "WithPage" call started from host, and the page it opens. */
    static <T extends Activity> T openPage(Activity host, Class<T> page) {
        server = Robolectric.buildActivity(ActivityServerPage.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        opened = shadowOf(server).getNextStartedActivityForResult();
        return Robolectric.buildActivity(page, opened.intent).setup().get();
    }

    /** Hands the page's result back to the page host. */
    private static void close(Activity page) {
        shadowOf(server).receiveResult(opened.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Types the PIN on the SDK's PIN page that a "WithPage" call opened from host. */
    static void enterPin(Activity host, String pin) {
        InputPinActivity page = openPage(host, InputPinActivity.class);
        type(page, R.id.passwordView, pin);
        close(page);
    }

    @Test
    public void setPinPageAppliesForTheCertificate() {
        MyCerManagerActivity host = Robolectric.buildActivity(MyCerManagerActivity.class).setup().get();
        CerManager manager = CerManager.getInstance(host);
        final String[] answer = new String[2];
        manager.getCertOperator().applyCertWithSetPinPage(new UserCertInfo("张三", "410100198001010011"),
                new ClientCertApplyCallback() {
                    @Override
                    public void onResult(String code, String message, String certNo, String cert) {
                        answer[0] = code;
                        answer[1] = message;
                    }
                });

        SetPinActivity pinPage = openPage(host, SetPinActivity.class);

        // Two different PINs are refused on the page.
        type(pinPage, R.id.setPin, "123456");
        type(pinPage, R.id.confirmPin, "123465");
        pinPage.findViewById(R.id.enter).performClick();
        assertFalse(pinPage.isFinishing());
        assertEquals("两次口令输入不一致", ((TextInputLayout) pinPage.findViewById(R.id.confirmPinLayout)).getError().toString());

        type(pinPage, R.id.confirmPin, "123456");
        pinPage.findViewById(R.id.enter).performClick();
        assertTrue(pinPage.isFinishing());
        close(pinPage);

        assertEquals("0", answer[0]);
        assertEquals("证书申请成功", answer[1]);
        assertTrue(server.isFinishing());
        manager.checkCert(new ApplyCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail() {
            }
        });
        assertTrue(manager.hasCert());
    }

    private static void changePin(MyCerManagerActivity host, String oldPin, String newPin) {
        P7Support.click(host.findViewById(R.id.tvCaChangePin));
        ChangePinActivity page = openPage(host, ChangePinActivity.class);
        type(page, R.id.oldPin, oldPin);
        type(page, R.id.newPin, newPin);
        type(page, R.id.confirmNewPin, newPin);
        page.findViewById(R.id.enter).performClick();
        close(page);
    }

    @Test
    public void changePinPageChangesThePin() {
        CerManager.getInstance(RuntimeEnvironment.getApplication()).applyCert("123456",
                (code, message, certNo, cert) -> assertEquals("0", code));
        MyCerManagerActivity host = Robolectric.buildActivity(MyCerManagerActivity.class).setup().get();
        P7Support.click(host.findViewById(R.id.tvCaChangePin));
        ChangePinActivity cancelled = openPage(host, ChangePinActivity.class);
        cancelled.findViewById(R.id.cancel).performClick();
        close(cancelled);
        assertEquals("主动取消", ShadowToast.getTextOfLatestToast());
        changePin(host, "000000", "654321");
        assertEquals("PIN码错误", ShadowToast.getTextOfLatestToast());
        changePin(host, "123456", "654321");
        assertEquals("PIN码修改成功", ShadowToast.getTextOfLatestToast());
        final String[] signed = new String[1];
        CerManager.getInstance(host).getCertOperator().signDataP7NoPage("654321", "1", "data",
                (ClientCertOperateCallback) (code, message, businessNo, certNo, data) -> signed[0] = code);
        assertEquals("0", signed[0]);
    }
}
