/*
 * Drives the push channel end to end against the local back end and its XMPP stub. setUp starts
 * the back end, grants permissions and logs in as zhangsan, then builds MQService from the service
 * Intent that the login queued and runs its create and start command. One test has a second XMPP
 * client, 10002, send a chat stanza to 10001 and checks the broadcasts the service turns it into.
 * The other sends the app-back broadcast and expects the service to stop itself. The service
 * controller and the colleague connection are shared with tearDown, which releases both.
 */
package com.hr.deanoffice.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.mq.MQService;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jxmpp.jid.impl.JidCreate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.InetAddress;

/**
 * The push channel: after a staff login the MQ service logs the user in on the XMPP server
 * (stubs/xmpp) and turns what arrives into the app's broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class PushChannelTest {

    /**
     * Built in setUp from the Intent the login started; tearDown destroys it after every test.
     */
    private ServiceController<MQService> service;
    /**
     * Set only by the chat test, so it stays null in the background test.
     */
    private XMPPTCPConnection colleague;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Screens.grantPermissions();
        Screens.loginAndWait("zhangsan", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records services started during the login without running them, so the
        // queued Intent is taken here and the service is built by hand.
        Intent start = shadowOf(app).getNextStartedService();
        // Flags 0 and start id 1, as a first start of the service.
        service = Robolectric.buildService(MQService.class, start).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        // The background test never opens a second connection.
        if (colleague != null) {
            colleague.disconnect();
        }
        service.destroy();
    }

    /**
     * Scans every broadcast recorded in the application so far. It is true if any broadcast has
     * the action, whatever their order or count.
     */
    private static boolean sent(String action) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void chatMessageFromAColleagueBecomesTheAppsBroadcasts() throws Exception {
        // The login broadcast is awaited first, so that isConnected is checked only after the
        // service has logged in.
        Ui.waitFor(() -> sent("com.android.hr.success_login"));
        assertTrue(FriendManager.getInstance().isConnected());

        // 李四 (XMPP name 10002) writes to 张三 (10001).
        colleague = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost")
                .setHostAddress(InetAddress.getByName("127.0.0.1"))
                .setPort(Integer.getInteger("deanoffice.xmppPort", 15222))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setUsernameAndPassword("10002", "123456")
                .build());
        // Both calls block until the stub answers, so the stanza below goes out on a logged-in
        // session.
        colleague.connect().login();
        // The body is the app's JSON message format, with sendTime 1700000000000 ms.
        colleague.sendStanza(colleague.getStanzaFactory().buildMessageStanza()
                .to(JidCreate.entityBareFrom("10001@localhost"))
                .ofType(Message.Type.chat)
                .setBody("{\"from\":\"10002\",\"to\":\"10001\",\"type\":\"mag_type_text_message\","
                        + "\"content\":\"你好\",\"sendTime\":1700000000000}")
                .build());

        // Both actions come from the one incoming stanza; waiting for both avoids asserting
        // between the two broadcasts.
        Ui.waitFor(() -> sent("com.android.hr.textmessage") && sent("com.android.hr.update_state_0"));
        Intent text = null;
        // If the action appears more than once, the last matching broadcast is the one kept.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.android.hr.textmessage".equals(intent.getAction())) {
                text = intent;
            }
        }
        // The body's sendTime comes back as the long extra under the key "type"; a missing extra
        // would read as the default 0 and fail.
        assertEquals(1700000000000L, text.getLongExtra("type", 0));
        assertTrue(sent("com.android.hr.update_state_0"));
    }

    @Test
    public void appGoingToTheBackgroundClosesTheChannel() throws Exception {
        Ui.waitFor(() -> FriendManager.getInstance().isConnected());

        // The package is set so the broadcast is delivered to the app's own receivers.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(MQService.ACTION_APP_BACK).setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // isStoppedBySelf turns true once the service calls stopSelf in answer to the broadcast.
        Ui.waitFor(() -> shadowOf(service.get()).isStoppedBySelf());

        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
