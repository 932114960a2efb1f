/*
 * Drives the personal QR screen end to end under Robolectric against the test backend. One user
 * logs in twice, the second time with the id the login screen fills in, and the bitmap on his QR
 * screen is decoded back to that id. A separate Smack connection then logs in as him outside the
 * app and collects incoming chat bodies. A second user starts the push service, opens his own code
 * screen and feeds the first user's code through the scan button. The helpers turn screen state
 * into strings and views, and the finally block closes the outside connection and releases the
 * FriendManager singleton.
 */
package com.hr.deanoffice.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hr.deanoffice.R;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.main.global.activity.HScanQRActivity;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.mq.MQService;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.start.Screens;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.LoginActivity;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.activity.PersonalQRActivity;
import com.hr.deanoffice.utils.UserUtils;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** From the login screen: my personal QR code, and scanning a colleague's to ask for friendship. */
@RunWith(RobolectricTestRunner.class)
public class PersonalQrTest {

    /**
     * Copies the pixels row by row into one array, with the stride equal to the width, and runs
     * ZXing's QR reader over a hybrid-binarized luminance source; a bitmap without a readable code
     * makes the reader throw, which fails the test.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /**
     * Returns the first ImageView child of the title bar, which the test treats as its scan
     * button; the search goes by type rather than id, so another ImageView placed earlier in the
     * bar would change which view is clicked.
     */
    private static View rightButton(TitleBarView bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageView) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no right button");
    }

    /** On the main screen the login opened: 我的, then 我的二维码. */
    private static PersonalQRActivity openMyCode(Intent mainScreen) {
        // setup() takes the activity through create, start, resume and visible, so the tab views
        // exist before the clicks; the second click records the start of the QR screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainScreen).setup().get();
        AccountSupport.click(main.findViewById(R.id.radio_button3));
        AccountSupport.click(main.findViewById(R.id.rlHomeQrcode));
        // getNextStartedActivity consumes the recorded intent, and the QR activity is built from
        // it so it sees the same extras a real start would carry.
        return Robolectric.buildActivity(PersonalQRActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** What the screen's code says, once it is drawn. */
    private static String codeOf(PersonalQRActivity qr) throws Exception {
        ImageView code = qr.findViewById(R.id.personal_qr_img);
        // The code image is only set when the view tree is about to draw; dispatching pre-draw by
        // hand triggers that, so the drawable read next is the generated code.
        code.getViewTreeObserver().dispatchOnPreDraw();
        return decode(((BitmapDrawable) code.getDrawable()).getBitmap());
    }

    @Test
    public void aColleagueScansMyCodeAndMyChatAccountGetsTheFriendRequest() throws Exception {
        // The backend and the granted permissions must be in place before the first login screen
        // opens.
        Backend.start();
        Screens.grantPermissions();
        // 王五 logs in; the next login screen offers his employee id, and it logs in too.
        Screens.loginAndWait("wangwu", "123456");
        LoginActivity again = Screens.openLogin();
        String offered = ((EditText) again.findViewById(R.id.user_name)).getText().toString();
        // The login screen fills in the employee id of the previous user, not his account name,
        // and logging in with that id reaches the same account, as the getAccount check below
        // shows.
        assertEquals("10003", offered);
        Screens.login(again, offered, "123456");
        // Login finishes asynchronously; peeking does not consume the started intent, so the next
        // line can still take it.
        Ui.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent wangwuMain = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), wangwuMain.getComponent().getClassName());
        assertEquals("wangwu", UserUtils.getAccount());
        String wangwuCode = codeOf(openMyCode(wangwuMain));
        // The QR payload is the employee id, which is also used below as the chat login name.
        assertEquals("10003", wangwuCode);

        // 王五's chat account, outside the app.
        XMPPTCPConnection wangwu = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(ServerConfig.getInstance().getDomainName())
                .setHostAddress(InetAddress.getByName(System.getProperty("deanoffice.xmppHost", "127.0.0.1")))
                .setPort(Integer.getInteger("deanoffice.xmppPort", 15222))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setUsernameAndPassword(wangwuCode, "123456").setResource("peer").build());
        // Chat bodies arrive on Smack's threads while the test thread reads the list, hence a
        // copy-on-write list.
        List<String> received = new CopyOnWriteArrayList<>();
        wangwu.connect().login();
        ChatManager.getInstanceFor(wangwu).addIncomingListener((from, message, chat) -> received.add(message.getBody()));
        try {
            // 李四 logs in (the push channel connects as the system starts it) and opens his code's screen.
            Intent lisiMain = Screens.loginAndWait("lisi", "123456");
            Intent push = null;
            // Drains every service start recorded so far and keeps the last MQService intent;
            // Robolectric only records such starts, so the service is created and given a start
            // command by hand.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                push = MQService.class.getName().equals(i.getComponent().getClassName()) ? i : push;
            }
            // startCommand(0, 1) passes no flags and start id 1; the friend channel connects
            // asynchronously, hence the wait.
            Robolectric.buildService(MQService.class, push).create().startCommand(0, 1);
            Ui.waitFor(() -> FriendManager.getInstance().isConnected());
            PersonalQRActivity qr = openMyCode(lisiMain);
            // The second user's code decodes to his own employee id, different from the first
            // user's 10003.
            assertEquals("10002", codeOf(qr));

            View scan = rightButton(qr.findViewById(R.id.topTitleBarView));
            assertTrue(scan.isShown());
            AccountSupport.click(scan);
            ShadowActivity shadow = shadowOf(qr);
            // The scan button starts the scanner for a result; keeping this IntentForResult lets
            // receiveResult route the answer back to the same request.
            ShadowActivity.IntentForResult scanning = shadow.getNextStartedActivityForResult();
            assertEquals(HScanQRActivity.class.getName(), scanning.intent.getComponent().getClassName());
            // Nothing scanned: asked to scan again, the screen stays.
            shadow.receiveResult(scanning.intent, Activity.RESULT_CANCELED, null);
            assertEquals("扫码失败，请重新扫码", ShadowToast.getTextOfLatestToast());

            AccountSupport.click(scan);
            scanning = shadow.getNextStartedActivityForResult();
            // A successful scan carries its text in ZXing's standard result extra, here the first
            // user's code.
            shadow.receiveResult(scanning.intent, Activity.RESULT_OK,
                    new Intent().putExtra(com.google.zxing.client.android.Intents.Scan.RESULT, wangwuCode));
            // Both the QR screen finishing and the chat message arriving happen asynchronously, so
            // one wait covers them together.
            Ui.waitFor(() -> qr.isFinishing() && !received.isEmpty());
            assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
            // The body must carry the add-friend type marker and the sender's id 10002; on failure
            // the list of received bodies is printed.
            assertTrue(received.toString(), received.stream().anyMatch(b -> b.contains("msg_type_add_friend") && b.contains("10002")));
        } finally {
            // Runs even when an assertion fails, so neither the outside chat session nor the app's
            // friend connection carries over into later tests.
            wangwu.disconnect();
            FriendManager.getInstance().release();
        }
    }
}
