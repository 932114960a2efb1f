/*
 * Opens the main screen, waits for the chat connection, then has a second account, 10002, send a
 * text message and a friend request to 10001. Each arrival should post a notification and add a
 * row to the message tab. Tapping the text row starts the chat, tapping the request row opens a
 * dialog, and each tap removes one notification. The peer is closed and the connection manager
 * released after every test.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.ChatActivity;
import com.hr.deanoffice.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * From the app's start: 李四's chat message and friend request post their
 * notifications, and opening each one's row on the message tab clears its notification.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatNotificationTest {

    /**
     * Both fields are built anew by setUp for each test.
     */
    private MainActivity main;
    private MessagingSupport.Peer lisi;

    @Before
    public void setUp() throws Exception {
        main = MessagingSupport.openMain();
        // Waits for the app's own connection before the peer is created and sends anything.
        Ui.waitFor(() -> FriendManager.getInstance().isConnected());
        lisi = new MessagingSupport.Peer("10002", "123456");
    }

    @After
    public void tearDown() {
        // The peer is closed before the manager is released.
        lisi.close();
        FriendManager.getInstance().release();
    }

    /** The row of the message tab that shows the text. */
    private View row(String text) {
        // layOut gives the list its children. A row is the first child holding the text anywhere
        // inside it, or null, which the wait below treats as not yet shown.
        RecyclerView tab = MessagingSupport.layOut((RecyclerView) main.findViewById(R.id.message_rl));
        for (int i = 0; i < tab.getChildCount(); i++) {
            if (Ui.findText(tab.getChildAt(i), text) != null) {
                return tab.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void openingARowClearsTheNotificationItsMessagePosted() throws Exception {
        ShadowNotificationManager notices = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        lisi.send("10001", new JSONObject().put("type", "mag_type_text_message").put("from", "10002")
                .put("to", "10001").put("fromname", "李四").put("content", "明天上午查房")
                .put("fileType", "msg_type_text").put("sendTime", System.currentTimeMillis()).toString());
        lisi.send("10001", new JSONObject().put("type", "msg_type_add_friend").put("from", "10002")
                .put("to", "10001").put("fromname", "李四").put("content", "李四添加您为好友")
                .put("sendTime", System.currentTimeMillis()).toString());
        // The request row is matched on different wording from the content that was sent. The wait
        // needs both notifications and both rows before the test counts.
        Ui.waitFor(() -> notices.size() == 2 && row("明天上午查房") != null && row("李四申请添加您为好友") != null);
        assertEquals(2, notices.size());

        // Clicks the view with that id inside the text row. The chat must start, and one of the
        // two notifications must go.
        MessagingSupport.click(row("明天上午查房").findViewById(2131298346));
        assertEquals(ChatActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, notices.size());

        MessagingSupport.click(row("李四申请添加您为好友").findViewById(2131298346));
        // The request row opens a dialog instead of a screen, and the last notification goes.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(0, notices.size());
    }
}
