/*
 * Tests the pending-affairs screen as the work menu opens it: the intent carries type
 * "query_pending" and select 1, and the test user logs in before each test. Backend.await polls
 * until the list and the filter drawer have been filled from the server's answer. One test opens a
 * row and checks the form intent it starts; the other checks the category counts in the drawer.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import org.robolectric.RuntimeEnvironment;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.AffairsAvtivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.xListView.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Approving affairs from the work menu (MTTYWSP). */
@RunWith(RobolectricTestRunner.class)
public class AffairsTest {

    @Before
    public void login() throws Exception {
        OfficeSession.login("zhangsan", "123456");
    }

    @Test
    public void pendingAffairsAreListedAndOpenTheirForm() throws Exception {
        // These two extras select the pending list; both tests build the same intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AffairsAvtivity.class)
                .putExtra("type", "query_pending").putExtra("select", 1);
        AffairsAvtivity activity = Robolectric.buildActivity(AffairsAvtivity.class, intent).setup().get();
        XListView list = activity.findViewById(R.id.xListView);
        // The adapter is set and filled asynchronously, so the wait checks for null before
        // counting; 5 is the three affairs plus the header and footer rows.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);

        ListAdapter adapter = list.getAdapter();
        // header + 3 pending affairs + footer
        assertEquals(5, adapter.getCount());
        // Position 1 is the first affair after the header row; its click must start the web form
        // with type "6", the affair's id and the form's action path.
        android.view.View row = adapter.getView(1, null, list);
        row.performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("6", opened.getStringExtra("type"));
        assertEquals("T1001", opened.getStringExtra("id"));
        assertEquals("oa/flow/leaveForm.action", opened.getStringExtra("action"));
    }

    @Test
    public void filterDrawerCountsThePendingAffairsByCategory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AffairsAvtivity.class)
                .putExtra("type", "query_pending").putExtra("select", 1);
        AffairsAvtivity activity = Robolectric.buildActivity(AffairsAvtivity.class, intent).setup().get();
        XListView list = activity.findViewById(R.id.xListView);
        android.widget.ListView filter = activity.findViewById(R.id.content);
        // The filter adapter is checked for null as well, since it may not yet be set when the
        // list has filled.
        Backend.await(() -> list.getAdapter().getCount() == 5 && filter.getAdapter() != null);
        // "全部" and the two categories of the pending affairs, with their counts
        assertEquals(3, filter.getAdapter().getCount());
        // Item 0 is the "全部" entry, so item 1 is the first category, holding 2 of the pending
        // affairs.
        assertEquals(2, ((com.hr.deanoffice.bean.NewShiWuBean) filter.getAdapter().getItem(1)).getTotle());

        // (picking a row is not tested: activity_affair.xml does not yet put menu_right inside
        // the DrawerLayout, so closing the drawer fails)
    }
}
