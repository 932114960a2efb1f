package com.hr.deanoffice.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.main.my.cerManager.ApplyCallback;
import com.hr.deanoffice.main.my.cerManager.CerManager;
import com.hr.deanoffice.main.my.cerManager.MyCerManagerActivity;
import com.hr.deanoffice.testing.Ui;
import com.seldebex.commonpageinfo.page.ActivityServerPage;
import com.seldebex.commonpageinfo.page.ChangePinActivity;
import com.seldebex.commonpageinfo.page.InputPinActivity;
import com.seldebex.commonpageinfo.page.InputVerificationCodeActivity;
import com.seldebex.commonpageinfo.page.ApplyCertActivity;
import com.seldebex.commonpageinfo.page.PreViewPhotoActivity;
import com.seldebex.commonpageinfo.page.SetVerificationCodeActivity;
import com.seldebex.commonpageinfo.page.TakePhotoActivity;
import com.seldebex.hnxacasdk.bean.UserCertInfo;
import com.seldebex.hnxacasdk.interfaces.ClientCertOperateCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The CA SDK's own pages, opened by a "WithPage" call of the app's certificate manager. */
@RunWith(RobolectricTestRunner.class)
public class CaPagesTest {

    private static final int[] KEYS = {R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour, R.id.tvFive,
            R.id.tvSix, R.id.tvSeven, R.id.tvEight, R.id.tvNine, R.id.tvEleven};

    @Before
    public void login() throws Exception {
        DeviceSupport.login("zhangsan", "123456");
        CerManager.getInstance(RuntimeEnvironment.getApplication()).release();
    }

    private static ActivityServerPage server;
    private static ShadowActivity.IntentForResult opened;

    /** Types the digits into the field on the page's shuffled keypad. */
    private static void type(Activity page, int field, String digits) {
        type(page.getWindow().getDecorView(), field, digits);
    }

    private static void type(android.view.View page, int field, String digits) {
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
    public static void close(Activity page) {
        shadowOf(server).receiveResult(opened.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Types the PIN on the SDK's PIN page that a "WithPage" call opened from host. */
    static void enterPin(Activity host, String pin) {
        InputPinActivity page = openPage(host, InputPinActivity.class);
        type(page, R.id.passwordView, pin);
        close(page);
    }

    /** Hands the page's result back to the page that opened it for the request. */
    private static void back(Activity opener, ShadowActivity.IntentForResult request, Activity page) {
        shadowOf(opener).receiveResult(request.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The SDK's photo page that an application from host opened: the display makes its surface, a photo is taken and kept. */
    static void takePhoto(Activity host) {
        TakePhotoActivity photo = openPage(host, TakePhotoActivity.class);
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) photo.findViewById(R.id.preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new java.util.ArrayList<>(surface.getCallbacks())) {
            callback.surfaceCreated(surface);
        }
        surface.emitSurfaceChanged(PixelFormat.RGBA_8888, 1080, 1920);
        DeviceSupport.click(photo.findViewById(R.id.takePhoto));
        ShadowActivity.IntentForResult previewed = shadowOf(photo).getNextStartedActivityForResult();
        PreViewPhotoActivity preview = Robolectric.buildActivity(PreViewPhotoActivity.class, previewed.intent).setup().get();
        DeviceSupport.click(preview.findViewById(R.id.commit));
        assertTrue(preview.isFinishing());
        back(photo, previewed, preview);
        assertTrue(photo.isFinishing());
        close(photo);
    }

    /** Fills the SDK's apply page that follows the photo, and ticks its agreement. */
    public static ApplyCertActivity fillForm(Activity host) {
        ApplyCertActivity form = openPage(host, ApplyCertActivity.class);
        String[][] fields = {{"inputUserName", "张三"}, {"inputCardNum", "410100198001010011"}, {"inputManager", "张三"},
                {"inputCertType", "个人证书"}, {"inputPhoneNum", "13800000001"}, {"inputProv", "河南省"}, {"inputLocal", "郑州市"},
                {"inputAera", "金水区"}};
        for (String[] field : fields) {
            EditText input = form.findViewById(form.getResources().getIdentifier(field[0], "id", form.getPackageName()));
            input.requestFocus();
            // Robolectric keeps the activity's focused view apart from its window: the field typed in has it.
            shadowOf(form).setCurrentFocus(input);
            input.setText(field[1]);
        }
        DeviceSupport.click(form.findViewById(R.id.cbXieyi));
        return form;
    }

    /** Sets the PIN in the apply page's dialog: typed (keyboard), then again on the page's keypad, and confirmed. */
    public static AlertDialog setPin(ApplyCertActivity form, String pin, String again) {
        DeviceSupport.click(form.findViewById(R.id.applycert_commit));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.setPin)).setText(pin);
        type(dialog.findViewById(R.id.confirmPin).getRootView(), R.id.confirmPin, again);
        DeviceSupport.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        return dialog;
    }

    /** Applies from the apply screen through the SDK's pages: photo, form, the PIN set twice. */
    static void applyThroughPages(Activity apply, String pin) {
        DeviceSupport.click(apply.findViewById(R.id.cer_apply_submit));
        takePhoto(apply);
        ApplyCertActivity form = fillForm(apply);
        setPin(form, pin, pin);
        close(form);
    }

    /** From the app's start: My → 我的证书 → 申请证书 → 申请, then the SDK's photo and apply pages. */
    @Test
    public void certificateIsAppliedForThroughTheSdksPages() throws Exception {
        com.hr.deanoffice.ui.activity.MainActivity main = DeviceSupport.main("zhangsan");
        CerManager.getInstance(main).release();
        main.findViewById(R.id.radio_button3).performClick();
        Ui.waitFor(() -> main.findViewById(R.id.tv_home_certificate) != null);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started before
        }
        main.findViewById(R.id.tv_home_certificate).performClick();
        Ui.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        MyCerManagerActivity manager = Robolectric.buildActivity(MyCerManagerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        DeviceSupport.leaveMain();
        DeviceSupport.click(manager.findViewById(R.id.tvApplyCer));
        com.hr.deanoffice.main.my.cerManager.MyCerApplyActivity apply = Robolectric.buildActivity(
                com.hr.deanoffice.main.my.cerManager.MyCerApplyActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        DeviceSupport.click(apply.findViewById(R.id.cer_apply_submit));
        takePhoto(apply);
        ApplyCertActivity form = fillForm(apply);

        // A PIN typed differently the second time is refused: the page stays, nothing is applied.
        setPin(form, "123456", "123465");
        assertFalse(form.isFinishing());
        assertEquals("两次口令输入不一致", ((TextInputLayout) ShadowDialog.getLatestDialog().findViewById(R.id.confirmPinLayout)).getError().toString());

        AlertDialog dialog = setPin(form, "123456", "123456");
        assertFalse(dialog.isShowing());
        assertTrue(form.isFinishing());
        close(form);

        assertEquals("证书申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
        assertTrue(server.isFinishing());
        CerManager manager2 = CerManager.getInstance(apply);
        manager2.checkCert(new ApplyCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail() {
            }
        });
        assertTrue(manager2.hasCert());
    }

    /** The province, city and area typed on the apply page go on with the application. */
    @Test
    public void typedRegionGoesOnWithTheApplication() {
        Activity apply = Robolectric.buildActivity(com.hr.deanoffice.main.my.cerManager.MyCerApplyActivity.class).setup().get();
        DeviceSupport.click(apply.findViewById(R.id.cer_apply_submit));
        takePhoto(apply);
        ApplyCertActivity form = fillForm(apply);
        setPin(form, "123456", "123456");
        UserCertInfo info = (UserCertInfo) shadowOf(form).getResultIntent().getSerializableExtra("USER_CERT_INFO");
        assertEquals("河南省 郑州市 金水区", info.getProvince() + " " + info.getLocal() + " " + info.getRegArea());
    }

    /** The code page hands the six digits typed on its keypad back to the page that opened it. */
    @Test
    public void verificationCodePageHandsBackTheCode() {
        InputVerificationCodeActivity page = Robolectric.buildActivity(InputVerificationCodeActivity.class).setup().get();
        type(page, R.id.passwordView, "123456");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("123456", shadowOf(page).getResultIntent().getStringExtra("VERIFICATION_CODE"));
    }

    /** The set-code page hands the code typed twice back as a completed entry, not as a cancel. */
    @Test
    public void setCodePageHandsBackTheCodeAsCompleted() {
        SetVerificationCodeActivity page = Robolectric.buildActivity(SetVerificationCodeActivity.class).setup().get();
        type(page, R.id.setVerificationCode, "123456");
        type(page, R.id.confirmVerificationCode, "123456");
        page.findViewById(R.id.enter).performClick();
        assertTrue(page.isFinishing());
        assertEquals("123456", shadowOf(page).getResultIntent().getStringExtra("SET_VERIFICATION_CODE"));
        assertFalse(shadowOf(page).getResultIntent().hasExtra("FINISH"));
    }

    private static void changePin(MyCerManagerActivity host, String oldPin, String newPin) {
        DeviceSupport.click(host.findViewById(R.id.tvCaChangePin));
        ChangePinActivity page = openPage(host, ChangePinActivity.class);
        type(page, R.id.oldPin, oldPin);
        type(page, R.id.newPin, newPin);
        type(page, R.id.confirmNewPin, newPin);
        page.findViewById(R.id.enter).performClick();
        close(page);
    }

    @Test
    public void changePinPageChangesThePin() {
        CaTest.apply("123456");
        MyCerManagerActivity host = Robolectric.buildActivity(MyCerManagerActivity.class).setup().get();
        DeviceSupport.click(host.findViewById(R.id.tvCaChangePin));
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
