/*
 * Drives NewMessageSearchActivity against local stores and the back end. setUp seeds two
 * employees, one chat message and one group membership; of these, only 王五 lacks the typed text 李四.
 * The tests type into search_et, wait for results in searchResultRcv, and read the second child of
 * each row as its label. One test reaches the screen from the contacts tab after a real login, and
 * another follows a group block's more link through to the group chat.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.GroupRoomListInfo;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.entity.GroupMember;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.GroupChatActivity;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.fragment.PersonFragment;
import com.hr.deanoffice.ui.messagesearch.NewMessageSearchActivity;
import com.hr.deanoffice.ui.messagesearch.adapter.MessageSearchAdapter;
import com.hr.deanoffice.utils.EmployeeDao;
import com.hr.deanoffice.utils.GroupDbManager;
import com.hr.deanoffice.utils.MessageDao;
import com.hr.deanoffice.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Searching finds employees, chat messages and groups by what is typed. */
@RunWith(RobolectricTestRunner.class)
public class MessageSearchTest {

    @Before
    public void setUp() throws Exception {
        MessagingSupport.loginZhangsan();
        // 李四 must be found by the search and 王五, stored next, must not, which tells a real match
        // from a list of everyone.
        EmployeeDao.getInstance().updateEmployee(new M_employee(1, "10002", "10002", "102", "N10002", "10002", "李四", "女", "",
                "", "13800000002", "", 2, 1, 1, 1, "", "", "", "", "", "护士长", 1));
        EmployeeDao.getInstance().updateEmployee(new M_employee(1, "10003", "10003", "103", "A10003", "10003", "王五", "男", "",
                "", "13800000003", "", 3, 1, 1, 1, "", "", "", "", "", "", 1));
        // The text contains 李四 so the message itself is a hit. The conversation key is the sender
        // id followed by the receiver id: 10002 then 10001.
        ChatMessage m = new ChatMessage("10002", "10001", System.currentTimeMillis(), "李四的排班表", "10002", false);
        m.setMsgType("msg_type_text");
        m.setConversationKey("1000210001");
        MessageDao.getInstance().insert(m);
        // User 10001 is made a member of room101, whose name contains 李四, so the room shows up as
        // a group hit.
        GroupMember room = new GroupMember();
        room.setUserId("10001");
        room.setRoomId("room101");
        room.setRoomName("李四值班群");
        GroupDbManager.getInstance().insertGroupMember(room);
    }

    /**
     * Lays out the list first so rows exist, then takes each row's child at index 1 as its text.
     * Each row is cast to LinearLayout with a TextView there, so a different row layout throws
     * ClassCastException.
     */
    private static List<String> shown(RecyclerView list) {
        MessagingSupport.layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) list.getChildAt(i);
            out.add(((TextView) row.getChildAt(1)).getText().toString());
        }
        return out;
    }

    @Test
    public void typedTextFindsEmployeesMessagesAndGroups() throws Exception {
        NewMessageSearchActivity search = Robolectric.buildActivity(NewMessageSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText("李四");
        // Results arrive asynchronously, so the test polls until at least three rows show, one for
        // each kind of hit. Checking the list and adapter for null first avoids reading a screen
        // that is not yet filled.
        Backend.await(() -> {
            RecyclerView list = search.findViewById(R.id.searchResultRcv);
            return list != null && list.getAdapter() != null && shown(list).size() >= 3;
        });
        List<String> rows = shown(search.findViewById(R.id.searchResultRcv));
        assertTrue(rows.toString(), rows.contains("李四"));
        assertTrue(rows.toString(), rows.contains("李四值班群"));
        // A message row may show more than the message text, so it is matched with contains rather
        // than equality.
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("李四的排班表")));
        assertFalse(rows.toString(), rows.contains("王五"));
    }

    /** From the contacts tab's search, a blank typed first and then 李四 lists 李四. */
    @Test
    public void aBlankTypedFirstStillListsTheNextSearch() throws Exception {
        // Starts from a real login so the contacts tab has data; the contacts sync must finish
        // before the tab is used.
        MainActivity main = MessagingSupport.openMain();
        Ui.waitFor(() -> Boolean.TRUE.equals(UserUtils.getContactsSynced()));
        main.findViewById(R.id.radio_button4).performClick();
        PersonFragment contacts = (PersonFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonFragment).findFirst().get();
        MessagingSupport.click(contacts.getView().findViewById(R.id.toolbar_more_sear));
        // Under Robolectric the click only records the intent it started, so the search screen is
        // built from that intent by hand.
        NewMessageSearchActivity search = Robolectric.buildActivity(NewMessageSearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText(" ");
        // A blank search must still leave the result list in place, so that the search typed next
        // can fill it.
        Ui.waitFor(() -> search.findViewById(R.id.searchResultRcv) != null);
        ((EditText) search.findViewById(R.id.search_et)).setText("李四");
        // The wait returns once the row exists, and the list is laid out again before the final
        // check so the row is measured.
        Ui.waitFor(() -> Ui.findText(search.findViewById(R.id.searchResultRcv), "李四") != null);
        assertNotNull(Ui.findText(MessagingSupport.layOut((RecyclerView) search.findViewById(R.id.searchResultRcv)), "李四"));
    }

    /** On the groups block's "more" page, tapping a group opens that group's chat. */
    @Test
    public void aGroupOnItsMorePageOpensItsChat() throws Exception {
        NewMessageSearchActivity search = Robolectric.buildActivity(NewMessageSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText("李四");
        Backend.await(() -> {
            RecyclerView list = search.findViewById(R.id.searchResultRcv);
            return list != null && list.getAdapter() != null && shown(list).contains("李四值班群");
        });
        TextView group = Ui.findText(MessagingSupport.layOut((RecyclerView) search.findViewById(R.id.searchResultRcv)), "李四值班群");
        // The child at index 2 of the group's row is clicked as the block's more link. After the
        // click the list is expected to switch to a MessageSearchAdapter.
        MessagingSupport.click(((LinearLayout) group.getParent()).getChildAt(2));
        Ui.waitFor(() -> ((RecyclerView) search.findViewById(R.id.searchResultRcv)).getAdapter() instanceof MessageSearchAdapter);
        // Tapping the group on the more page must start GroupChatActivity with a GroupRoomListInfo
        // extra named room that holds room101.
        MessagingSupport.click(Ui.findText(MessagingSupport.layOut((RecyclerView) search.findViewById(R.id.searchResultRcv)), "李四值班群"));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("room101", ((GroupRoomListInfo) chat.getSerializableExtra("room")).getRoomId());
    }
}
