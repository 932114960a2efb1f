/*
 * Covers screens that start the shared scanner for a result and then act on the text it returns. A
 * bed-call code opens a device web page, and a cancelled scan closes the screen with a toast. A CA
 * code naming the logged-in account opens the authorisation, while one naming another account is
 * refused. scan() checks that the scanner was started, answers it, and drops any scanner restarts,
 * so the next activity a test reads is the screen's own reaction.
 */
package com.hr.deanoffice.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.client.android.Intents;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.main.global.activity.HScanQRActivity;
import com.hr.deanoffice.main.global.web.HWebActivity;
import com.hr.deanoffice.main.my.cerManager.MyCerAuthorizationActivity;
import com.hr.deanoffice.main.work.ca.CAScanQRCodeActivity;
import com.hr.deanoffice.main.work.call.BedCallScanActivity;
import com.hr.deanoffice.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The shared scanner screen hands its text back to the screen that asked; the
 * camera is a device, so the test hands in the text as the scanner's result would.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * The codes and page addresses use the account, so each test logs in first.
     */
    @Before
    public void login() throws Exception {
        DeviceSupport.login("zhangsan", "123456");
    }

    /** The scanner the screen started, and its answer with the given text. */
    private static void scan(Activity screen, String text) {
        ShadowActivity shadow = shadowOf(screen);
        Intent scanner = shadow.getNextStartedActivityForResult().intent;
        assertEquals(HScanQRActivity.class.getName(), scanner.getComponent().getClassName());
        Intent result = new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, text);
        // With null text the scanner answers RESULT_CANCELED, otherwise RESULT_OK; the action and
        // text extra follow the zxing scanner's result format.
        shadow.receiveResult(scanner, text == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        // Any scanner starts queued after the result are dropped, so the next activity read is the
        // screen's reaction.
        while (shadow.peekNextStartedActivity() != null
                && HScanQRActivity.class.getName().equals(shadow.peekNextStartedActivity().getComponent().getClassName())) {
            shadow.getNextStartedActivity();
        }
    }

    @Test
    public void bedCallCodeOpensTheDevicePage() {
        BedCallScanActivity screen = Robolectric.buildActivity(BedCallScanActivity.class).setup().get();
        scan(screen, "BED-0301");
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(HWebActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("HWEBACTIVITY_KEY");
        // The page address carries the code as id and the account as userAccount; startsWith lets
        // more parameters follow.
        assertTrue(url, url.startsWith(ServerConfig.getInstance().getBaseUrl() + "machineAction/machinePage.action?id=BED-0301&userAccount=zhangsan"));
        assertEquals("设备信息", page.getStringExtra("HWEBACTIVITY_TITLE_KEY"));
        // After handing the code on, the screen closes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelledScanClosesTheScreen() {
        BedCallScanActivity screen = Robolectric.buildActivity(BedCallScanActivity.class).setup().get();
        scan(screen, null);
        assertEquals("扫码失败，请重新扫码", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void caCodeOfTheUserIsReportedAndOpensTheAuthorisation() throws Exception {
        CAScanQRCodeActivity screen = Robolectric.buildActivity(CAScanQRCodeActivity.class).setup().get();
        // The code begins with the logged-in account; the screen reports it to the server first,
        // so Backend.await waits until the authorisation screen starts.
        scan(screen, "zhangsan|1000|8f2c");
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyCerAuthorizationActivity.class.getName(), next.getComponent().getClassName());
        // The whole scanned text is passed on unchanged as qrData.
        assertEquals("zhangsan|1000|8f2c", next.getStringExtra("qrData"));
    }

    @Test
    public void caCodeOfAnotherUserIsRefused() {
        CAScanQRCodeActivity screen = Robolectric.buildActivity(CAScanQRCodeActivity.class).setup().get();
        // The same code naming another account is refused with a toast, and the screen closes.
        scan(screen, "lisi|1000|8f2c");
        assertEquals("当前二维码非本人授权业务", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
