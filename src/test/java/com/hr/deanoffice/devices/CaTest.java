package com.hr.deanoffice.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.main.my.cerManager.CerManager;
import com.hr.deanoffice.main.my.cerManager.MyCerApplyActivity;
import com.hr.deanoffice.main.my.cerManager.MyCerAuthorizationActivity;
import com.hr.deanoffice.main.my.cerManager.MyCerCheckActivity;
import com.hr.deanoffice.main.my.cerManager.MyCerManagerActivity;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.seldebex.hnxacasdk.interfaces.ClientCertOperateCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A certificate applied for is shown, and used to sign a scanned authorisation. */
@RunWith(RobolectricTestRunner.class)
public class CaTest {

    @Before
    public void login() throws Exception {
        DeviceSupport.login("zhangsan", "123456");
        CerManager.getInstance(RuntimeEnvironment.getApplication()).release();
    }

    /** Applies on the apply screen, through the SDK's photo and apply pages. */
    static void apply(String pin) {
        // The apply screen is built on its own, without going through the main screen; the same
        // PIN is typed for both entries, so the application is accepted.
        CaPagesTest.applyThroughPages(Robolectric.buildActivity(MyCerApplyActivity.class).setup().get(), pin);
    }

    @Test
    public void withoutACertificateTheManagerOffersToApply() {
        MyCerManagerActivity manager = Robolectric.buildActivity(MyCerManagerActivity.class).setup().get();
        DeviceSupport.click(manager.findViewById(R.id.tvCheckCer));
        // The prompt is a dialog with its own window, so its text is searched in the dialog's
        // decor view and not in the manager's.
        Dialog prompt = ShadowDialog.getLatestDialog();
        View root = prompt.getWindow().getDecorView();
        assertTrue(Ui.findText(root, "当前没有证书，立即申请") != null);
        DeviceSupport.click(Ui.findText(root, "确定"));
        // Only the intent that confirming started is checked; the apply screen itself is never
        // built here.
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(MyCerApplyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void appliedCertificateIsShownAndSignsTheScannedAuthorisation() throws Exception {
        apply("123456");
        assertEquals("证书申请成功", ShadowToast.getTextOfLatestToast());

        MyCerCheckActivity check = Robolectric.buildActivity(MyCerCheckActivity.class).setup().get();
        // Both lines come from the certificate issued for the form that fillForm filled in; the ID
        // number is the one typed there.
        assertEquals("证书颁发者组织名：示例CA中心", ((TextView) check.findViewById(R.id.tvName)).getText().toString());
        assertEquals("身份证号：410100198001010011", ((TextView) check.findViewById(R.id.tvIdentify)).getText().toString());

        // The same QR string is the key later used to find this authorisation's row in the back
        // end's "certStatus" table.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCerAuthorizationActivity.class)
                .putExtra("qrData", "zhangsan|1000|ab12");
        MyCerAuthorizationActivity auth = Robolectric.buildActivity(MyCerAuthorizationActivity.class, intent).setup().get();
        // A wrong PIN signs nothing.
        DeviceSupport.click(auth.findViewById(R.id.tvSureAuth));
        // A wrong PIN is typed on the SDK's keypad page; the toast reports it and the
        // authorisation screen stays open for another try.
        CaPagesTest.enterPin(auth, "000000");
        assertEquals("PIN码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isFinishing());

        // The count is taken before the correct attempt, so a difference of exactly one shows that
        // a single signature was stored.
        int signed = BackendServer.table("signatures").size();
        DeviceSupport.click(auth.findViewById(R.id.tvSureAuth));
        CaPagesTest.enterPin(auth, "123456");
        Backend.await(auth::isFinishing);
        assertTrue(auth.isFinishing());
        assertEquals(signed + 1, BackendServer.table("signatures").size());
        // The signature carries its certificate and data: the same signature over other data is refused.
        com.google.gson.JsonObject p7 = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getDecoder().decode(
                BackendServer.str(BackendServer.table("signatures").get(signed).getAsJsonObject(), "signData")), "UTF-8")).getAsJsonObject();
        // Only the signed data inside the decoded P7 JSON is swapped for the Base64 of "other",
        // and it is then encoded again; the back end must answer with 验签失败.
        p7.addProperty("data", java.util.Base64.getEncoder().encodeToString("other".getBytes("UTF-8")));
        assertTrue(Backend.post("signData", java.util.Collections.singletonMap("signData",
                java.util.Base64.getEncoder().encodeToString(p7.toString().getBytes("UTF-8")))).contains("验签失败"));
        // So is a value that is not a P7 signature at all, and neither is kept.
        assertTrue(Backend.post("signData", java.util.Collections.singletonMap("signData",
                java.util.Base64.getEncoder().encodeToString("not a signature".getBytes("UTF-8")))).contains("验签失败"));
        // The table still holds signed + 1 rows, so neither refused post added a row.
        assertEquals(signed + 1, BackendServer.table("signatures").size());
        assertEquals("2", BackendServer.str(BackendServer.find(BackendServer.table("certStatus"), "qv", "zhangsan|1000|ab12"), "status"));
    }

    @Test
    public void frozenCertificateCanNoLongerBeUsed() {
        apply("123456");
        CerManager manager = CerManager.getInstance(RuntimeEnvironment.getApplication());
        // Freezing certificate "1000" must report code "0"; otherwise the assertion inside the
        // callback fails.
        manager.getCertOperator().frozenInAllCertKey("1000", null, (ClientCertOperateCallback) (code, message, businessNo, certNo, data) ->
                assertEquals("0", code));
        // checkCert runs before hasCert is read; its callbacks are left empty because only hasCert
        // is checked afterwards.
        manager.checkCert(new com.hr.deanoffice.main.my.cerManager.ApplyCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail() {
            }
        });
        assertFalse(manager.hasCert());
        // Signing with the right PIN is refused, with the message 证书已冻结.
        manager.getCertOperator().signDataP7NoPage("123456", "1", "data", (ClientCertOperateCallback) (code, message, businessNo, certNo, data) ->
                assertEquals("证书已冻结", message));
    }
}
