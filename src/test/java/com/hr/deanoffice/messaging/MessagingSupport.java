package com.hr.deanoffice.messaging;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.mq.MQService;
import com.hr.deanoffice.start.Screens;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.utils.UserUtils;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Shared set-up of the contacts and chat tests: the back end, a logged-in sample user, a second chat user. */
final class MessagingSupport {

    private MessagingSupport() {
    }

    /** Starts the back end and logs in 张三 (10001, chat name 10001) (each test has fresh local stores). */
    static void loginZhangsan() throws Exception {
        Backend.start();
        JSONObject user = new JSONObject()
                .put("userId", "10001").put("empId", "10001").put("emplCode", "D10001").put("jobNo", "10001")
                .put("userName", "张三").put("openFireName", "10001").put("deptCode", "0101").put("deptName", "心内科")
                .put("hospitalCode", "H001");
        UserUtils.saveLogin("zhangsan", "123456", user);
    }

    /**
     * The app from its start: 张三 logs in on the login screen, the push channel the login starts
     * connects to the chat server, and the main screen opens.
     */
    static MainActivity openMain() throws Exception {
        Backend.start();
        Screens.grantPermissions();
        Intent main = Screens.loginAndWait("zhangsan", "123456");
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(MQService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Lets answers already sent arrive (half a second of main-looper turns). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /**
     * Clicks a view whose click ButterKnife bound, then lets the main looper run: ButterKnife takes
     * one click per looper turn and re-enables clicks from a posted runnable, which a test must
     * let run before it ends.
     */
    static void click(View view) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The list laid out so that its rows exist. */
    static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** A second sample user on the chat server (outside the app), keeping the bodies it receives. */
    static final class Peer implements AutoCloseable {
        final XMPPTCPConnection connection;
        final List<String> received = new CopyOnWriteArrayList<>();

        Peer(String user, String password) throws Exception {
            String domain = com.hr.deanoffice.data.config.ServerConfig.getInstance().getDomainName();
            connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                    .setXmppDomain(domain)
                    .setHostAddress(InetAddress.getByName(System.getProperty("deanoffice.xmppHost", "127.0.0.1")))
                    .setPort(Integer.getInteger("deanoffice.xmppPort", 15222))
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                    .setUsernameAndPassword(user, password)
                    .setResource("peer")
                    .build());
            connection.connect().login();
            ChatManager.getInstanceFor(connection).addIncomingListener((from, message, chat) -> received.add(message.getBody()));
        }

        void send(String toUser, String body) throws Exception {
            String domain = connection.getXMPPServiceDomain().toString();
            ChatManager.getInstanceFor(connection).chatWith(JidCreate.entityBareFrom(toUser + "@" + domain)).send(body);
        }

        @Override
        public void close() {
            connection.disconnect();
        }
    }
}
