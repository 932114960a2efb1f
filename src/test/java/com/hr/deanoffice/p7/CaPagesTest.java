package com.hr.deanoffice.p7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.main.my.cerManager.ApplyCallback;
import com.hr.deanoffice.main.my.cerManager.CerManager;
import com.hr.deanoffice.main.my.cerManager.MyCerManagerActivity;
import com.seldebex.commonpageinfo.page.ActivityServerPage;
import com.seldebex.commonpageinfo.page.SetPinActivity;
import com.seldebex.hnxacasdk.bean.UserCertInfo;
import com.seldebex.hnxacasdk.interfaces.ClientCertApplyCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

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

    /** Types the digits into the field on the page's shuffled keypad. */
    private static void type(SetPinActivity page, int field, String digits) {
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

        ActivityServerPage server = Robolectric.buildActivity(ActivityServerPage.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult opened = shadowOf(server).getNextStartedActivityForResult();
        SetPinActivity pinPage = Robolectric.buildActivity(SetPinActivity.class, opened.intent).setup().get();

        // Two different PINs are refused on the page.
        type(pinPage, R.id.setPin, "123456");
        type(pinPage, R.id.confirmPin, "123465");
        pinPage.findViewById(R.id.enter).performClick();
        assertFalse(pinPage.isFinishing());
        assertEquals("两次口令输入不一致", ((TextInputLayout) pinPage.findViewById(R.id.confirmPinLayout)).getError().toString());

        type(pinPage, R.id.confirmPin, "123456");
        pinPage.findViewById(R.id.enter).performClick();
        assertTrue(pinPage.isFinishing());
        shadowOf(server).receiveResult(opened.intent, shadowOf(pinPage).getResultCode(), shadowOf(pinPage).getResultIntent());
        ShadowLooper.idleMainLooper();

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
}
