/*
 * Opens the consultation chat screen for an order number and counts the rows its list gets from
 * the back end: three for one order, none for an unknown one. Login runs before each test.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.chat.activity.XHIMChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A finished consultation's messages, read from the back end, oldest first. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationHistoryTest {

    @Before
    public void setUp() throws Exception {
        MessagingSupport.loginZhangsan();
    }

    /**
     * The order number goes in the first extra. The second carries p0001 and the other two are
     * empty.
     */
    private static XHIMChatActivity open(String orderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XHIMChatActivity.class)
                .putExtra("h_im_chat_one", orderNo).putExtra("h_im_chat_two", "p0001")
                .putExtra("h_im_chat_three", "").putExtra("h_im_chat_four", "");
        return Robolectric.buildActivity(XHIMChatActivity.class, intent).setup().get();
    }

    @Test
    public void theConsultationsMessagesAreShown() throws Exception {
        XHIMChatActivity history = open("ORD9001");
        RecyclerView list = history.findViewById(R.id.ry);
        // Waits until the back end's reply has filled the adapter with three messages.
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void anUnknownOrderShowsNothing() throws Exception {
        XHIMChatActivity history = open("ORD0000");
        // An empty list gives no count to wait for, so the test calls settle before checking for
        // zero items.
        MessagingSupport.settle();
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.ry)).getAdapter().getItemCount());
    }
}
