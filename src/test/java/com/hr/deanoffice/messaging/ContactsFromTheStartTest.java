/*
 * Starts from the main screen after login, waits until the contacts download is marked done, then
 * opens the tab holding the contacts fragment. Each test walks on from there: through the address
 * book to an employee card, through the card's chat to a message the second account receives,
 * through the people search, and through picking two colleagues for a new group that the back end
 * stores. Pages of the contacts screen are child fragments, found by class after their tab is
 * tapped. The chat connection is released after each test.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.ChatActivity;
import com.hr.deanoffice.ui.activity.CreateGroupRoomActivity;
import com.hr.deanoffice.ui.activity.EmployeeActivity;
import com.hr.deanoffice.ui.activity.GroupMemberAddActivity;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.fragment.NewContactsFragment;
import com.hr.deanoffice.ui.fragment.PersonFragment;
import com.hr.deanoffice.ui.fragment.PublicContactsFragment;
import com.hr.deanoffice.ui.messagesearch.NewMessageSearchActivity;
import com.hr.deanoffice.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the app's start (张三 logs in; the contacts database is downloaded): both
 * address books, the employee card's chat, people search and a new group's members.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsFromTheStartTest {

    /**
     * Both fields are set by setUp for every test. contacts is the fragment shown by the fourth
     * tab button.
     */
    private MainActivity main;
    private PersonFragment contacts;

    @Before
    public void setUp() throws Exception {
        main = MessagingSupport.openMain();
        // Boolean.TRUE.equals treats a null sync flag as not yet synced.
        Ui.waitFor(() -> Boolean.TRUE.equals(UserUtils.getContactsSynced()));
        main.findViewById(R.id.radio_button4).performClick();
        // The tap shows the fragment, which is then found among the main screen's fragments by its
        // class.
        contacts = fragment(main.getSupportFragmentManager(), PersonFragment.class);
    }

    @After
    public void tearDown() {
        FriendManager.getInstance().release();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // Returns the first fragment of the manager that is an instance of the class, or null when
        // there is none. The waits in page rely on that null.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** Taps a tab of the contacts screen and returns its page once it has its views. */
    private <T extends Fragment> View page(int tab, Class<T> type) throws Exception {
        ((TabLayout) contacts.getView().findViewById(R.id.mTab)).getTabAt(tab).view.performClick();
        // Waits until the page's fragment is both added and has a view, since it may not exist
        // right after the tap.
        Ui.waitFor(() -> fragment(contacts.getChildFragmentManager(), type) != null
                && fragment(contacts.getChildFragmentManager(), type).getView() != null);
        return fragment(contacts.getChildFragmentManager(), type).getView();
    }

    private static Intent started() {
        // Each call takes the next recorded start, so every started activity is read once and in
        // order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** 通讯录 → 职能科室 → 护理部 → 李四: the card it opens. */
    private Intent openLisisCard() throws Exception {
        // Tab 2 is the address book. Type index 1 and department group 0 lead to the first
        // employee of that department, expected to be 10002.
        View book = page(2, NewContactsFragment.class);
        ListView types = book.findViewById(R.id.parent_menu);
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        ExpandableListView depts = book.findViewById(R.id.rlv);
        depts.performItemClick(depts.getExpandableListAdapter().getGroupView(0, false, null, depts), 0, 0);
        View lisi = depts.getExpandableListAdapter().getChildView(0, 0, true, null, depts);
        assertEquals("李四", ((TextView) lisi).getText().toString());
        lisi.performClick();
        return started();
    }

    @Test
    public void bothAddressBooksListDepartmentsAndPeople() throws Exception {
        View book = page(2, NewContactsFragment.class);
        ListView types = book.findViewById(R.id.parent_menu);
        assertEquals(2, types.getAdapter().getCount());
        ExpandableListView depts = book.findViewById(R.id.rlv);
        // With the downloaded data the first type has three departments, where AddressBookTest's
        // hand-filled database has one.
        assertEquals(3, depts.getExpandableListAdapter().getGroupCount());
        assertTrue(((TextView) depts.getExpandableListAdapter().getGroupView(0, false, null, depts)).getText().toString().startsWith("心内科"));
        Intent card = openLisisCard();
        assertEquals(EmployeeActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("10002", card.getStringExtra("UserId"));

        // Tab 3 holds the room list. The wait on the adapter count comes before layOut, so there
        // is a first child to read.
        View rooms = page(3, PublicContactsFragment.class);
        Ui.waitFor(() -> ((RecyclerView) rooms.findViewById(R.id.ry_right)).getAdapter().getItemCount() > 0);
        RecyclerView list = MessagingSupport.layOut((RecyclerView) rooms.findViewById(R.id.ry_right));
        assertEquals("心内科门诊", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theCardsChatReachesTheColleague() throws Exception {
        // The card is built from the intent that the address book walk started.
        EmployeeActivity card = Robolectric.buildActivity(EmployeeActivity.class, openLisisCard()).setup().get();
        // The card knows the colleague's chat account once his numbers have arrived.
        Ui.waitFor(() -> Ui.findText(card.getWindow().getDecorView(), "13800000002") != null);
        MessagingSupport.click(card.findViewById(R.id.lin_send_message));
        // The click shows a dialog with two list options, and the chat choice sits on its negative
        // button.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = choice.getListView();
        assertEquals("呼叫", options.getAdapter().getItem(0));
        assertEquals("内部邮件", options.getAdapter().getItem(1));
        assertEquals("发消息", choice.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Pressing that button starts the chat screen, and its intent is built into a ChatActivity
        // below.
        MessagingSupport.click(choice.getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent opened = started();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());

        // The peer logs in as 10002 and is closed when the block ends, even on failure.
        try (MessagingSupport.Peer lisi = new MessagingSupport.Peer("10002", "123456")) {
            // The app's connection must be up before the message is sent.
            Ui.waitFor(() -> FriendManager.getInstance().isConnected());
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
            ((EditText) chat.findViewById(R.id.btn_pressed_et)).setText("李老师，会诊改到三点");
            MessagingSupport.click(chat.findViewById(R.id.btn_send));
            // The wait passes once any body the peer received contains the sent text. If it never
            // does, the assertion message lists all the bodies.
            Ui.waitFor(() -> lisi.received.stream().anyMatch(b -> b.contains("会诊改到三点")));
            assertTrue(lisi.received.toString(), lisi.received.stream().anyMatch(b -> b.contains("会诊改到三点")));
        }
    }

    @Test
    public void searchingAColleaguesNameListsThem() throws Exception {
        // The search button starts the search screen, which is built from the recorded intent.
        MessagingSupport.click(contacts.getView().findViewById(R.id.toolbar_more_sear));
        Activity search = Robolectric.buildActivity(NewMessageSearchActivity.class, started()).setup().get();
        // Typed as a user types: each change searches again while the last results are shown.
        ((EditText) search.findViewById(R.id.search_et)).setText("李");
        ((EditText) search.findViewById(R.id.search_et)).setText("李四");
        // Waits for a result holding the name, then lays the list out to find it among its
        // children.
        Ui.waitFor(() -> Ui.findText(search.findViewById(R.id.searchResultRcv), "李四") != null);
        assertNotNull(Ui.findText(MessagingSupport.layOut((RecyclerView) search.findViewById(R.id.searchResultRcv)), "李四"));
    }

    @Test
    public void aRoomCreatedWithTwoPickedColleaguesHasThemAsMembers() throws Exception {
        // The menu button opens a dialog list, and item 0 starts the member picker.
        MessagingSupport.click(contacts.getView().findViewById(R.id.mMenuImg));
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        Activity pick = Robolectric.buildActivity(GroupMemberAddActivity.class, started()).setup().get();
        // Waits until the list with that numeric id shows the later of the two names to pick.
        Ui.waitFor(() -> Ui.findText(MessagingSupport.layOut((RecyclerView) pick.findViewById(2131298454)), "王五") != null);
        for (String name : new String[]{"李四", "王五"}) {
            View row = Ui.findText(MessagingSupport.layOut((RecyclerView) pick.findViewById(2131298454)), name);
            // The text found lies inside the row, so the walk climbs parents up to the view with
            // id address_rl_item and clicks that.
            while (row.getId() != R.id.address_rl_item) {
                row = (View) row.getParent();
            }
            row.performClick();
        }
        // A click on the view with this numeric id starts the screen that creates the room. Its
        // intent is read from the picker's own shadow.
        pick.findViewById(2131298583).performClick();
        Activity create = Robolectric.buildActivity(CreateGroupRoomActivity.class, shadowOf(pick).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.edit_groupName)).setText("会诊协作群");
        MessagingSupport.click(create.findViewById(R.id.btn_fin_create));
        // Waits for both the back end's workGroups record with the room name and the creation
        // screen finishing.
        Ui.waitFor(() -> BackendServer.find(BackendServer.table("workGroups"), "roomName", "会诊协作群") != null && create.isFinishing());
        JsonObject room = BackendServer.find(BackendServer.table("workGroups"), "roomName", "会诊协作群");
        // The stored members are 10001, 10002 and 10003, joined by commas in that order.
        assertEquals("10001,10002,10003", BackendServer.str(room, "members"));
    }
}
