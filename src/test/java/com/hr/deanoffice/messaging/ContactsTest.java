/*
 * Checks the contacts screens against the test back end: the friends list and the work-group list
 * refill when their broadcasts arrive, a group row opens the group chat, and the employee card
 * reads a stored employee and dials that number. setUp logs in and starts the bare host activity.
 * Each test either fills that activity with a fragment or starts EmployeeActivity directly.
 * Results that come from background work are awaited with Backend.await polling a condition, and
 * only then asserted.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.EmployeeActivity;
import com.hr.deanoffice.ui.activity.GroupChatActivity;
import com.hr.deanoffice.ui.fragment.MyFriendsFragment;
import com.hr.deanoffice.ui.fragment.WorkGroupFragment;
import com.hr.deanoffice.utils.EmployeeDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts tab's friends and work groups, synced from the back end,
 * and the employee card with the employee's numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * A fresh host is built in each setUp; the friends test swaps the container's fragment with
     * replace, so only one list is attached at a time.
     */
    private MessagingHostActivity host;

    @Before
    public void setUp() throws Exception {
        MessagingSupport.loginZhangsan();
        host = Robolectric.buildActivity(MessagingHostActivity.class).setup().get();
    }

    /**
     * Collects the text of the TextView with the given id in each laid-out child and skips
     * children that lack it. Only rows currently laid out are covered, not every adapter item.
     */
    private static List<String> texts(RecyclerView list, int id) {
        MessagingSupport.layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(id);
            if (tv != null) {
                out.add(tv.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void friendsAndGroupsComeFromTheServerAndOpen() throws Exception {
        host.getSupportFragmentManager().beginTransaction()
                .add(MessagingHostActivity.CONTAINER, new MyFriendsFragment()).commitNow();
        RecyclerView friends = host.findViewById(R.id.mRlv);
        // The list starts with zero items, so the two rows awaited below can only come from the
        // refresh that the broadcast triggers.
        assertEquals(0, friends.getAdapter().getItemCount());
        // A new friend makes the list ask the server again.
        host.sendBroadcast(new Intent("com.android.hr.broadcast_add_friend"));
        // await polls until two rows are laid out; texts lays the list out again on each poll, so
        // rows bound late are still seen.
        Backend.await(() -> texts(friends, R.id.item_contact_name).size() == 2);
        assertTrue(texts(friends, R.id.item_contact_name).contains("李四"));
        assertTrue(texts(friends, R.id.item_contact_name).contains("王五"));

        host.getSupportFragmentManager().beginTransaction()
                .replace(MessagingHostActivity.CONTAINER, new WorkGroupFragment()).commitNow();
        RecyclerView groups = host.findViewById(R.id.group_recycler);
        // The group list refreshes on its own broadcast action, not on the friends one.
        host.sendBroadcast(new Intent("com.android.broadcast_join_group_list"));
        Backend.await(() -> texts(groups, R.id.tvName).size() == 2);
        assertTrue(texts(groups, R.id.tvName).contains("心内科工作组"));
        // Clicking the first laid-out row is enough whichever group it is, since only the started
        // activity's class is checked.
        groups.getChildAt(0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theEmployeeCardShowsTheNumbersAndDials() throws Exception {
        // Employee 10002 is written to the local database first, so the card opened for UserId
        // 10002 has a mobile number to show.
        EmployeeDao.getInstance().updateEmployee(new M_employee(1, "10002", "10002", "102", "N10002", "10002", "李四", "女", "",
                "0371-60000002", "13800000002", "lisi@hospital.local", 2, 1, 1, 1, "", "", "", "", "", "护士长", 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmployeeActivity.class)
                .putExtra("UserId", "10002").putExtra("isEmp", "is");
        EmployeeActivity card = Robolectric.buildActivity(EmployeeActivity.class, intent).setup().get();
        TextView phone = card.findViewById(R.id.txt_phone_number);
        // The number field is filled in after the activity is set up, so the test waits for it
        // before reading any field.
        Backend.await(() -> "13800000002".contentEquals(phone.getText()));
        assertEquals("李四", ((TextView) card.findViewById(R.id.txt_employee_name)).getText().toString());
        assertEquals("13800000002", phone.getText().toString());

        // The call row must start ACTION_DIAL with a tel: URI built from the mobile number, which
        // opens the dialer without placing the call.
        MessagingSupport.click(card.findViewById(R.id.rel_call_phone));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
    }

    @Test
    public void anUnknownEmployeeShowsNoNumber() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmployeeActivity.class)
                .putExtra("UserId", "99999").putExtra("isEmp", "is");
        EmployeeActivity card = Robolectric.buildActivity(EmployeeActivity.class, intent).setup().get();
        // With no matching employee there is nothing to await, so settle drains pending work
        // before the test checks that the number stays empty.
        MessagingSupport.settle();
        assertEquals("", ((TextView) card.findViewById(R.id.txt_phone_number)).getText().toString());
        // With an empty number the call row starts nothing, and the card's root view stays
        // visible.
        MessagingSupport.click(card.findViewById(R.id.rel_call_phone));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(View.VISIBLE, card.findViewById(R.id.root_ll).getVisibility());
    }
}
