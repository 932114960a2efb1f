package com.hr.deanoffice.devices;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.start.Screens;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

/** Logs a sample user in against the back-end stand-in and grants the app's permissions. */
final class DeviceSupport {

    private DeviceSupport() {
    }

    static void login(String account, String password) throws Exception {
        Backend.start();
        Map<String, String> form = new LinkedHashMap<>();
        form.put("account", account);
        form.put("passwd", password);
        JSONObject answer = new JSONObject(Backend.post("login", form));
        UserUtils.saveLogin(account, password, answer.getJSONObject("data"));
        UserUtils.setLoggedIn(true);
        grantAll();
    }

    /** Grants every permission the manifest asks for, as the user would on the system dialog. */
    static void grantAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            Shadows.shadowOf(app).grantPermissions(info.requestedPermissions);
        }
    }

    /** Logs in through the login screen, as a user would, and opens the main screen it leads to. */
    static com.hr.deanoffice.ui.activity.MainActivity main(String account) throws Exception {
        Backend.start();
        grantAll();
        return org.robolectric.Robolectric.buildActivity(com.hr.deanoffice.ui.activity.MainActivity.class,
                Screens.loginAndWait(account, "123456")).setup().get();
    }

    /** Starts the push channel that the login asked for, as the system would, and waits until it is online. */
    static org.robolectric.android.controller.ServiceController<com.hr.deanoffice.mq.MQService> startPush() throws Exception {
        android.content.Intent start = null;
        for (android.content.Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            start = com.hr.deanoffice.mq.MQService.class.getName().equals(i.getComponent().getClassName()) ? i : start;
        }
        org.robolectric.android.controller.ServiceController<com.hr.deanoffice.mq.MQService> service =
                org.robolectric.Robolectric.buildService(com.hr.deanoffice.mq.MQService.class, start).create().startCommand(0, 1);
        Ui.waitFor(() -> com.hr.deanoffice.manager.FriendManager.getInstance().isConnected());
        return service;
    }

    /** Sends the JSON to the user 10001 (张三) over the chat server, as the account 10002. */
    static void push(String json) throws Exception {
        org.jivesoftware.smack.tcp.XMPPTCPConnection sender = new org.jivesoftware.smack.tcp.XMPPTCPConnection(
                org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration.builder().setXmppDomain("localhost")
                        .setHostAddress(java.net.InetAddress.getByName("127.0.0.1"))
                        .setPort(Integer.getInteger("deanoffice.xmppPort", 15222))
                        .setSecurityMode(org.jivesoftware.smack.ConnectionConfiguration.SecurityMode.disabled)
                        .setUsernameAndPassword("10002", "123456").build());
        try {
            sender.connect().login();
            sender.sendStanza(sender.getStanzaFactory().buildMessageStanza()
                    .to(org.jxmpp.jid.impl.JidCreate.entityBareFrom("10001@localhost"))
                    .ofType(org.jivesoftware.smack.packet.Message.Type.chat).setBody(json).build());
        } finally {
            sender.disconnect();
        }
    }

    /** Unbinds the main screen of main() from the chat hub, so that a later test's screens open from its own. */
    static void leaveMain() {
        com.hr.deanoffice.ui.chat.util.ChatHelper.getInstance().bindActivity(null);
    }

    static void click(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
