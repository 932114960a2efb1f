/*
 * Checks the consultation desk's list of waiting inquiries. The activity is started with the 问诊
 * type, and its InquiryAdvisoryFragment is found through the fragment tree. The list is polled
 * until the back end's two waiting inquiries show. Taking the first one goes through a confirm
 * dialog and ends in a started chat activity. A second attempt on the same inquiry through
 * ChatHelper is then refused with a toast.
 */
package com.hr.deanoffice.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.inquiryadvisory.activity.InquiryAdvisoryActivity;
import com.hr.deanoffice.ui.inquiryadvisory.fragment.InquiryAdvisoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The consultation desk's waiting inquiries; taking one opens the chat, once only. */
@RunWith(RobolectricTestRunner.class)
public class InquiryAdvisoryTest {

    @Test
    public void aWaitingInquiryIsTakenAndOpensTheChat() throws Exception {
        ConsultationSupport.loginDoctor();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InquiryAdvisoryActivity.class).putExtra("type2", "问诊");
        InquiryAdvisoryActivity activity = ConsultationSupport.start(InquiryAdvisoryActivity.class, intent);
        InquiryAdvisoryFragment waiting = ConsultationSupport.fragment(activity, InquiryAdvisoryFragment.class);
        // The fragment's view may not exist yet when the screen starts, so it is checked for null
        // before its list is laid out and counted.
        Backend.await(() -> waiting.getView() != null && ConsultationSupport.count(ConsultationSupport.list(waiting.getView(), R.id.ry)) == 2);
        RecyclerView list = ConsultationSupport.list(waiting.getView(), R.id.ry);
        assertEquals(2, ConsultationSupport.count(list));

        // The button in the first row is looked up by a raw resource id; the row exists only
        // because list() laid the RecyclerView out.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(2131298916).performClick();
        ConsultationSupport.tapInLatestDialog("确定");
        // Taking the inquiry is answered asynchronously, so the test waits until the shadow has
        // recorded a started activity.
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.hr.deanoffice.ui.chat.activity.HIMChatActivity", chat.getComponent().getClassName());

        // The same inquiry cannot be taken twice.
        boolean[] taken = {true};
        // taken starts as true, so the wait below ends only after the callback has reported false
        // for inquiry Q5001.
        ChatHelper.getInstance().endInquiry(activity, "Q5001", result -> taken[0] = result);
        Backend.await(() -> !taken[0]);
        assertFalse(taken[0]);
        assertEquals("该问诊已被接诊", ShadowToast.getTextOfLatestToast());
    }
}
