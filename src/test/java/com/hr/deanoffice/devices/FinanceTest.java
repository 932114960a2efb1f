/*
 * Drives the finance page's JavaScript bridge from the native side. pageCalls hands a JSON message
 * to the object registered on the web view as "HrJsBridge", as the page's script would. The tests
 * then check that a "scanCode" request starts the scanner for a result. The scanner's answer must
 * come back to the page as evaluated JavaScript that carries the callback id, and a cancelled scan
 * must evaluate nothing new.
 */
package com.hr.deanoffice.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hr.deanoffice.R;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.ui.activity.Certifica;
import com.hr.deanoffice.utils.jsbridge.BridgeWebView;
import com.zxing.client.view.MipcaActivityCapture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/** The finance reimbursement page asks the app to scan a code through its "scanCode" handler. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    /**
     * Each test starts from a logged-in account with every requested permission granted.
     */
    @Before
    public void login() throws Exception {
        DeviceSupport.login("zhangsan", "123456");
    }

    /** What the page's bridge script posts to the app. */
    private static void pageCalls(BridgeWebView web, String json) throws Exception {
        // The bridge object is looked up by the name it was registered under.
        Object pageSide = shadowOf(web).getJavascriptInterface("HrJsBridge");
        // send is found and called by reflection, and setAccessible lets the call through even if
        // the object's class is not public.
        Method send = pageSide.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(pageSide, json);
        // Idling the main looper runs whatever the bridge posted back to the UI thread before the
        // test checks the result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void scannedInvoiceCodeGoesBackToThePage() throws Exception {
        Certifica screen = Robolectric.buildActivity(Certifica.class).setup().get();
        BridgeWebView web = screen.findViewById(R.id.demo_bridge_webview);
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals(ServerConfig.getInstance().getBaseUrl() + "list/testUpload.action", shadowWeb.getLastLoadedUrl());
        // Robolectric's WebView loads no page, so the client is told by hand that the page
        // finished, as a real load would tell it.
        shadowWeb.getWebViewClient().onPageFinished(web, shadowWeb.getLastLoadedUrl());

        // The message names the handler, an empty data payload and the callback id that the answer
        // must carry back as responseId.
        pageCalls(web, "{\"handlerName\":\"scanCode\",\"data\":\"\",\"callbackId\":\"js_cb_1\"}");
        Intent scanner = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MipcaActivityCapture.class.getName(), scanner.getComponent().getClassName());

        // The scanner's answer carries the decoded text under "result".
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result", "INV-2026-0042"));
        ShadowLooper.idleMainLooper();
        String js = shadowWeb.getLastEvaluatedJavascript();
        assertTrue(js, js.contains("\"responseId\":\"js_cb_1\"") && js.contains("INV-2026-0042"));
    }

    @Test
    public void cancelledScanAnswersNothing() throws Exception {
        Certifica screen = Robolectric.buildActivity(Certifica.class).setup().get();
        BridgeWebView web = screen.findViewById(R.id.demo_bridge_webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, "x");
        pageCalls(web, "{\"handlerName\":\"scanCode\",\"callbackId\":\"js_cb_2\"}");
        Intent scanner = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The last evaluated script is recorded before the cancelled result, so the assertion
        // shows the cancel evaluated nothing new.
        String before = shadowOf(web).getLastEvaluatedJavascript();
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_CANCELED, new Intent().putExtra("FINISH", "1"));
        ShadowLooper.idleMainLooper();
        assertEquals(before, shadowOf(web).getLastEvaluatedJavascript());
    }
}
