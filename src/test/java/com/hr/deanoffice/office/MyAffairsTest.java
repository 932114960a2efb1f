/*
 * Opens the my-applications screen in two modes, chosen by the type extra, and checks where taps
 * lead. In the new-application mode, a process list sits beside a category filter, and the chosen
 * process hands its type and form action to the web screen. In the finished mode, a row opens the
 * detail screen, which is rebuilt from the recorded intent to count its approval steps.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.MyAffairsActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.activity.XiangqingActivity;
import com.hr.deanoffice.xListView.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My applications (MTTYWSQ): start a new one, and follow a finished one. */
@RunWith(RobolectricTestRunner.class)
public class MyAffairsTest {

    @Before
    public void login() throws Exception {
        OfficeSession.login("zhangsan", "123456");
    }

    private static MyAffairsActivity open(String type) {
        // The type extra selects the mode; select is passed as 1 in both tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAffairsActivity.class)
                .putExtra("type", type).putExtra("select", 1);
        return Robolectric.buildActivity(MyAffairsActivity.class, intent).setup().get();
    }

    @Test
    public void newApplicationIsPickedByCategoryAndOpensItsForm() throws Exception {
        MyAffairsActivity activity = open("xinjian");
        XListView processes = activity.findViewById(R.id.lv_new_affair);
        ListView filter = activity.findViewById(R.id.lv_dept);
        // Waits for both lists, since the filter may still have no adapter when the processes have
        // arrived.
        Backend.await(() -> processes.getAdapter().getCount() == 6 && filter.getAdapter() != null);
        // header + 4 processes + footer; the filter lists "全部" and 3 categories
        assertEquals(6, processes.getAdapter().getCount());
        assertEquals(4, filter.getAdapter().getCount());

        // After filtering, the list holds the header, one matching process and the footer, giving
        // 3 where it held 6 before.
        filter.performItemClick(null, 2, 2); // 采购类
        Backend.await(() -> processes.getAdapter().getCount() == 3);
        assertEquals(3, processes.getAdapter().getCount());

        // Position 1 is the first process after the header.
        processes.performItemClick(null, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("6", opened.getStringExtra("type"));
        assertEquals("oa/flow/purchaseForm.action", opened.getStringExtra("action"));
    }

    @Test
    public void finishedApplicationShowsItsApprovalSteps() throws Exception {
        MyAffairsActivity activity = open("yibanbi");
        XListView done = activity.findViewById(R.id.lv_listview);
        Backend.await(() -> done.getAdapter().getCount() == 3);
        // Renders the row at position 1 through the adapter and clicks that view directly.
        done.getAdapter().getView(1, null, done).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(XiangqingActivity.class.getName(), opened.getComponent().getClassName());
        // Replays the recorded intent into a real detail screen so its step list loads.
        XiangqingActivity detail = Robolectric.buildActivity(XiangqingActivity.class, opened).setup().get();
        ListView steps = detail.findViewById(R.id.affairs_xiangqing_listview);
        Backend.await(() -> steps.getAdapter() != null);
        assertEquals(3, steps.getAdapter().getCount());
    }
}
