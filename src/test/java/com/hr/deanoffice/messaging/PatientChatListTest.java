/*
 * Fills the tip store through MessageTipManager with conversations of doctor 10001, then opens
 * HIMInquiryChatListActivity on them. setUp stores two kind 9 tips a minute apart and one kind 11
 * tip. The list must show only the kind 9 tips, newest first. A row click must start
 * HIMChatActivity with an IMMessageInfo whose order number matches the row. A second test adds a
 * tip with no age and checks that it still opens.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.dbmodel.DBMsgTipDoInfo;
import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.ui.chat.activity.HIMInquiryChatListActivity;
import com.hr.deanoffice.utils.MessageTipManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The consult-to-visit conversations of the doctor (kind 9, other kinds not), newest
 * first; a row opens the chat with that patient.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientChatListTest {

    /**
     * Age defaults to "45" for tips where the age plays no part.
     */
    private static DBMsgTipDoInfo tip(String patient, String name, String text, int kind, long time) {
        return tip(patient, name, text, kind, time, "45");
    }

    /**
     * Builds and stores one tip. The order number ORD-<patient> goes into the uuid, content8 and
     * the chat relation key (doctor id, patient and order). Kind is set both as view type and as
     * tip type. Example: patient p0002 gives order ORD-p0002 and key 10001p0002ORD-p0002.
     */
    private static DBMsgTipDoInfo tip(String patient, String name, String text, int kind, long time, String age) {
        DBMsgTipDoInfo t = new DBMsgTipDoInfo();
        t.setMsgtip_relation_account("10001");
        t.setMsgtip_chat_relation_account("10001" + patient + "ORD-" + patient);
        t.setMsgtip_relation_uuid("ORD-" + patient);
        t.setMsgtip_chat_view_type(kind);
        t.setMsgtip_to(patient);
        t.setMsgtip_to_name(name);
        t.setMsgtip_content(text);
        t.setMsgtip_type(kind);
        t.setMsgtip_content4(name);
        t.setMsgtip_content5("女");
        t.setMsgtip_content6(age);
        t.setMsgtip_content8("ORD-" + patient);
        t.setMsgtip_create_time(time);
        t.setMsgtip_is_read(false);
        t.setMsgtip_is_top(0);
        MessageTipManager.getInstance().insertTip(t);
        return t;
    }

    @Before
    public void setUp() throws Exception {
        MessagingSupport.loginZhangsan();
        long now = System.currentTimeMillis();
        // p0001 is a minute older than p0002, so p0002 is expected first. p0003 has kind 11 and
        // must be left out, although it is as new as p0002.
        tip("p0001", "王小明", "医生您好，我最近胸闷。", 9, now - 60000);
        tip("p0002", "陈小红", "复查结果出来了", 9, now);
        tip("p0003", "刘大爷", "随访问卷已填", 11, now);
    }

    @Test
    public void theInquiryListShowsItsConversationsAndOpensTheChat() {
        HIMInquiryChatListActivity list = Robolectric.buildActivity(HIMInquiryChatListActivity.class).setup().get();
        RecyclerView rows = MessagingSupport.layOut((RecyclerView) list.findViewById(R.id.ry));
        // Two rows, because the kind 11 tip is not counted.
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        assertEquals("陈小红", ((TextView) first.findViewById(R.id.nameTv)).getText().toString());
        assertEquals("复查结果出来了", ((TextView) first.findViewById(R.id.messageTv)).getText().toString());

        // The click only records the started intent; the order number in its chat_model extra
        // identifies which conversation was opened.
        first.performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.hr.deanoffice.ui.chat.activity.HIMChatActivity", chat.getComponent().getClassName());
        IMMessageInfo opened = (IMMessageInfo) chat.getSerializableExtra("chat_model");
        assertEquals("ORD-p0002", opened.getOrdersListNo());
    }

    /** A conversation whose patient has no age stored opens its chat too. */
    @Test
    public void aConversationWithoutAnAgeOpensTheChat() {
        // Dating the tip a minute ahead puts it above the setUp tips, so it is row 0. A null age
        // covers a patient with no age stored.
        tip("p0004", "赵阿姨", "药吃完了", 9, System.currentTimeMillis() + 60000, null);
        HIMInquiryChatListActivity list = Robolectric.buildActivity(HIMInquiryChatListActivity.class).setup().get();
        RecyclerView rows = MessagingSupport.layOut((RecyclerView) list.findViewById(R.id.ry));
        View first = rows.getChildAt(0);
        assertEquals("赵阿姨", ((TextView) first.findViewById(R.id.nameTv)).getText().toString());

        first.performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.hr.deanoffice.ui.chat.activity.HIMChatActivity", chat.getComponent().getClassName());
        assertEquals("ORD-p0004", ((IMMessageInfo) chat.getSerializableExtra("chat_model")).getOrdersListNo());
    }
}
