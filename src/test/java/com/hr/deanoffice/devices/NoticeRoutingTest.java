/*
 * Checks where pushed notices lead. One test sends a real chat message to the logged-in user and
 * follows the notification it shows. The other tests call the broadcast receivers directly, with
 * the intents a notice would carry, and read the activity each one starts from the application's
 * started-activity queue. next() consumes that queue in order, so each check reads the screen its
 * own onReceive started, and a final null shows that the ignored cases started nothing. The last
 * test hands in a new push token and checks that it is stored and broadcast.
 */
package com.hr.deanoffice.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.broadcast.NoticeBroadCast;
import com.hr.deanoffice.ui.activity.InformationManagementActivity;
import com.hr.deanoffice.ui.activity.MyMeetingActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.chat.util.IMNoticeReceiver;
import com.hr.deanoffice.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Pushed notices open their screens. */
@RunWith(RobolectricTestRunner.class)
public class NoticeRoutingTest {

    /**
     * Set in setUp after login; the shadow holds the queue of started activities and the
     * broadcasts sent.
     */
    private Application app;
    private ShadowApplication shadow;

    @Before
    public void setUp() throws Exception {
        DeviceSupport.login("zhangsan", "123456");
        app = RuntimeEnvironment.getApplication();
        shadow = shadowOf(app);
    }

    /**
     * Removes and returns the oldest started activity not yet read, or null once none remain.
     */
    private Intent next() {
        return shadow.getNextStartedActivity();
    }

    /**
     * A meeting push arrives over the push channel of a user who logged in: it shows its
     * notification, and tapping that opens the user's meetings.
     */
    @Test
    public void meetingPushShowsItsNotificationAndTappingItOpensTheMeetings() throws Exception {
        // Opening the main screen logs in through the login screen, which asks for the push
        // service that startPush then starts.
        DeviceSupport.main("zhangsan");
        org.robolectric.android.controller.ServiceController<com.hr.deanoffice.mq.MQService> service = DeviceSupport.startPush();
        try {
            // The JSON travels as the body of a chat message from another account; its type
            // selects a meeting notice and its content becomes the notification text.
            DeviceSupport.push("{\"type\":\"msg_type_meeting_schedule\",\"content\":\"周五院务会\"}");
            org.robolectric.shadows.ShadowNotificationManager notifications = shadowOf(
                    (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE));
            // Delivery crosses the chat server and the push service on other threads, so the test
            // waits until the notification is posted.
            Ui.waitFor(() -> notifications.getNotification(4358) != null);
            android.app.Notification shown = notifications.getNotification(4358);
            assertEquals("周五院务会", shown.extras.getString(android.app.Notification.EXTRA_TEXT));

            while (next() != null) {
                // what the login and main screen started before
            }
            // Sending the content intent is what a tap does; the activity starts on a later loop,
            // so the test waits, and peek leaves it in the queue for next().
            shown.contentIntent.send();
            Ui.waitFor(() -> shadow.peekNextStartedActivity() != null);
            assertEquals(MyMeetingActivity.class.getName(), next().getComponent().getClassName());
        } finally {
            // Both steps run in finally, so a failed assertion leaves neither a live push
            // connection nor a bound main screen to the next test.
            service.destroy();
            DeviceSupport.leaveMain();
        }
    }

    @Test
    public void mqNoticesOpenTheirScreens() {
        NoticeBroadCast receiver = new NoticeBroadCast();
        // The receiver runs synchronously here, so its activity is already queued when next()
        // reads it.
        receiver.onReceive(app, new Intent("meeting_message_hrydbg"));
        assertEquals(MyMeetingActivity.class.getName(), next().getComponent().getClassName());

        // notice_type is sent as the string "1" and arrives on the information screen as the int
        // extra type 1.
        receiver.onReceive(app, new Intent("broadcast_notice_hrydbg").putExtra("notice_type", "1"));
        Intent notice = next();
        assertEquals(InformationManagementActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(1, notice.getIntExtra("type", 0));

        // Notice type "2" opens a web page with type "4" and passes the url_id on unchanged.
        receiver.onReceive(app, new Intent("broadcast_notice_hrydbg").putExtra("notice_type", "2").putExtra("url_id", "N7"));
        Intent page = next();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("4", page.getStringExtra("type"));
        assertEquals("N7", page.getStringExtra("url_id"));

        // A patient's chat message and a notice without an action open nothing.
        receiver.onReceive(app, new Intent("message_hrydbg").putExtra("isPatient", true));
        receiver.onReceive(app, new Intent());
        assertNull(next());
    }

    /**
     * Wraps the message in a Bundle under "chat_model", and puts that Bundle under the same key in
     * the intent, which is the nesting the receiver reads.
     */
    private static Intent withMessage(String action, IMMessageInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("chat_model", info);
        return new Intent(action).putExtra("chat_model", bundle);
    }

    @Test
    public void hospitalNoticesOpenTheirScreens() {
        IMNoticeReceiver receiver = new IMNoticeReceiver();
        // The referral notice opens the handover screen by class name and repeats the action under
        // "type2".
        receiver.onReceive(app, new Intent("msg_type_int_zztz"));
        Intent referral = next();
        assertEquals("com.hr.deanoffice.ui.xsmodule.xfinternational.XFPatientHandoverManagerActivity",
                referral.getComponent().getClassName());
        assertEquals("msg_type_int_zztz", referral.getStringExtra("type2"));

        IMMessageInfo remind = new IMMessageInfo();
        remind.setMsg_menu_name("问卷调查");
        remind.setMain_title("满意度调查");
        remind.setStr1("http://127.0.0.1:1/wj/1");
        // The reminder opens a web page whose name comes from the menu name and whose path comes
        // from str1.
        receiver.onReceive(app, withMessage("doctor_wj_dc", remind));
        Intent page = next();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("问卷调查", page.getStringExtra("name"));
        assertEquals("http://127.0.0.1:1/wj/1", page.getStringExtra("path"));

        // A notice whose message is missing, and the password-expiry notice, open nothing.
        receiver.onReceive(app, new Intent("doctor_common_msg_remind"));
        receiver.onReceive(app, new Intent("doctor_msg_pwdExpire"));
        assertNull(next());
    }

    @Test
    public void newPushTokenIsHandedToTheMainScreenWhileLoggedIn() {
        // The token is stored in settings and announced with exactly one token_refresh broadcast;
        // counting the broadcasts would also catch a duplicate send.
        new com.hr.deanoffice.ui.chat.util.IMHuaWeiReceiver().onNewToken("hms-token-1");
        assertEquals("hms-token-1", com.hr.deanoffice.common.util.storage.SettingsStore.getInstance().getString("HuaweiToken"));
        assertEquals(1, shadow.getBroadcastIntents().stream()
                .filter(i -> "com.android.token_refresh".equals(i.getAction())).count());
    }
}
