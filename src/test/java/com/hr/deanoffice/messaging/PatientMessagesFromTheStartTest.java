/*
 * Drives the doctor's side of patient chat from app start under Robolectric. Each test opens the
 * main screen, waits for the friend connection, and then connects a second chat client as the
 * patient. Patient messages go through that client to the doctor's account and show as a
 * "name:content" line on the message tab. From there the test follows them into the inquiry
 * patient list and then the chat screen, whose send button carries a reply back to the patient
 * client. setUp and tearDown must pair: tearDown closes the peer and releases the FriendManager
 * singleton, so the next test connects again.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.chat.activity.HIMChatActivity;
import com.hr.deanoffice.ui.chat.activity.HIMInquiryChatListActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the app's start: a patient (王小明, on the chat server as 20001) writes to the
 * doctor 张三; the messages reach the message tab, the patient list and the chat, and the
 * doctor's reply reaches the patient. A follow-up notice arrives too.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientMessagesFromTheStartTest {

    /**
     * The main screen opened in setUp; onMessageTab searches its message tab list.
     */
    private MainActivity main;
    /**
     * The patient's own connection: send pushes a body to another account, and received is where
     * the test looks for the doctor's reply.
     */
    private MessagingSupport.Peer patient;

    @Before
    public void setUp() throws Exception {
        main = MessagingSupport.openMain();
        // Waits for the doctor's side to connect, so messages are only written once it is
        // connected.
        Ui.waitFor(() -> FriendManager.getInstance().isConnected());
        patient = new MessagingSupport.Peer("20001", "123456");
    }

    @After
    public void tearDown() {
        // Closes the patient first, then releases the shared manager, so the next test's wait on
        // isConnected starts from a released manager.
        patient.close();
        FriendManager.getInstance().release();
    }

    /**
     * Builds one message body as the patient's client sends it and addresses it to account 10001.
     * The msgId is "m" plus the time, so messages written at different times get different ids:
     * time 5000 gives "m5000". The tests pair msg_type with chatType: the inquiry type with 9, the
     * follow-up type with 11.
     */
    private void write(String msgType, int chatType, String order, String text, long time) throws Exception {
        patient.send("10001", new JSONObject().put("msg_type", msgType).put("chatType", chatType)
                .put("msgId", "m" + time).put("sendTime", time).put("ordersListNo", order)
                .put("from", "20001").put("fromId", "p0001").put("fromName", "王小明")
                .put("to", "10001").put("toId", "10001").put("toName", "张三")
                .put("name", "王小明").put("sex", "男").put("age", 35)
                .put("contentType", 1).put("content", text).toString());
    }

    /**
     * Lays out the message tab's list and returns the view showing the text, or null while no row
     * shows it, so callers can poll it.
     */
    private TextView onMessageTab(String text) {
        return Ui.findText(MessagingSupport.layOut((RecyclerView) main.findViewById(R.id.message_rl)), text);
    }

    /**
     * Takes the next activity intent started anywhere in the application, so each call consumes
     * one start.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aPatientsMessagesReachTheDoctorAndTheReplyReachesThePatient() throws Exception {
        // The two messages are one second apart with the later one written last, so the tab line
        // should show the second text.
        long now = System.currentTimeMillis();
        write("mag_type_text_message_inquiry", 9, "ORD9001", "医生您好，我最近胸闷。", now - 1000);
        write("mag_type_text_message_inquiry", 9, "ORD9001", "晚上更明显", now);
        // The tab line shows only the newest message of the order.
        Ui.waitFor(() -> onMessageTab("王小明:晚上更明显") != null);
        assertNotNull(onMessageTab("王小明:晚上更明显"));
        RecyclerView tab = main.findViewById(R.id.message_rl);
        // Clicks the view inside the row showing the newest message; that click must start the
        // inquiry patient list.
        for (int i = 0; i < tab.getChildCount(); i++) {
            if (Ui.findText(tab.getChildAt(i), "王小明:晚上更明显") != null) {
                tab.getChildAt(i).findViewById(2131298346).performClick();
            }
        }
        Intent list = started();
        assertEquals(HIMInquiryChatListActivity.class.getName(), list.getComponent().getClassName());

        Activity patients = Robolectric.buildActivity(HIMInquiryChatListActivity.class, list).setup().get();
        RecyclerView rows = MessagingSupport.layOut((RecyclerView) patients.findViewById(R.id.ry));
        // Both messages share order ORD9001, so the list holds a single patient row.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("王小明", ((TextView) rows.getChildAt(0).findViewById(R.id.nameTv)).getText().toString());
        rows.getChildAt(0).performClick();

        HIMChatActivity chat = Robolectric.buildActivity(HIMChatActivity.class, started()).setup().get();
        // The chat lays out its own list with room for the messages (a phone-sized screen).
        Ui.waitFor(() -> Ui.findText(chat.findViewById(R.id.ry), "晚上更明显") != null);
        assertNotNull(Ui.findText(chat.findViewById(R.id.ry), "晚上更明显"));
        // Waits again after the test itself lays out the chat list, before reading the older
        // message too.
        Ui.waitFor(() -> Ui.findText(MessagingSupport.layOut((RecyclerView) chat.findViewById(R.id.ry)), "晚上更明显") != null);
        assertNotNull(Ui.findText(chat.findViewById(R.id.ry), "医生您好，我最近胸闷。"));
        assertNotNull(Ui.findText(chat.findViewById(R.id.ry), "晚上更明显"));

        ((EditText) chat.findViewById(R.id.et_edit_pressed)).setText("请明天来门诊复查心电图");
        // The reply goes out through the send button, and the test then polls the patient's
        // received bodies until one contains the reply text.
        MessagingSupport.click(chat.findViewById(R.id.tv_send));
        Ui.waitFor(() -> patient.received.stream().anyMatch(b -> b.contains("请明天来门诊复查心电图")));
        assertTrue(patient.received.toString(), patient.received.stream().anyMatch(b -> b.contains("请明天来门诊复查心电图")));
    }

    @Test
    public void aFollowUpNoticeArrives() throws Exception {
        // A follow-up notice, with its own type and order, reaches the message tab the same way
        // without any screen being opened.
        write("mag_type_text_message_follow_up_consultation", 11, "FU9003", "复查结果已上传", System.currentTimeMillis());
        Ui.waitFor(() -> onMessageTab("王小明:复查结果已上传") != null);
        assertNotNull(onMessageTab("王小明:复查结果已上传"));
    }
}
