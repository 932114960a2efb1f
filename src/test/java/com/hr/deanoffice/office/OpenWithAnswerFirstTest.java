/*
 * Opens 会议申请 and 日程安排 from the work tab using a controller moved one step at a time. The steps are
 * create, start, postCreate and resume; then Backend.settle runs; only then does visible() attach
 * the window. This order lets the list's answer arrive before the screen's first layout. Both
 * tests then wait for their list to fill and require exactly one row.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.CalendarActivity;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.activity.MeetingApplicationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 会议申请 and 日程安排 open from the work tab even when the stand-in's answer
 * could arrive before the screen's first layout: the screen is let run, unshown, until the
 * stand-in is quiet, and then shown.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenWithAnswerFirstTest {

    /**
     * setup() would call visible() straight away. Stopping after resume leaves the screen unshown
     * while its first requests are answered.
     */
    private static <T extends android.app.Activity> T openUnhurried(Class<T> screen, MainActivity main, String entry)
            throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(screen, OfficeSession.tapEntry(main, entry))
                .create().start().postCreate(null).resume();
        // settle lets the requests made during create and resume finish, so their answers reach
        // the screen before any view is laid out.
        Backend.settle();
        return controller.visible().get();
    }

    @Test
    public void meetingApplicationsListTheWaitingOnes() throws Exception {
        MainActivity main = OfficeSession.start("zhangsan", "123456", R.id.radio_button2);
        MeetingApplicationActivity screen = openUnhurried(MeetingApplicationActivity.class, main, "会议申请");
        // The first fragment registered with the screen holds the rlv list that is checked.
        Fragment waiting = screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = waiting.getView().findViewById(R.id.rlv);
        Ui.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount()); // 护理质量分析会, applied by zhangsan
    }

    @Test
    public void calendarListsTodaysSchedule() throws Exception {
        // A schedule from 08:00 to 09:00 today is saved for user 10001, so the calendar's current
        // page must list it. Exactly one row is expected.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Map<String, String> form = new HashMap<>();
        form.put("user_id", "10001");
        form.put("schedule_titile", "科室晨会");
        form.put("s_start_time", today + " 08:00");
        form.put("s_end_time", today + " 09:00");
        MainActivity main = OfficeSession.start("zhangsan", "123456", R.id.radio_button2);
        Backend.post("scheduleSave", form);
        CalendarActivity.selectedYear = 0; // as a fresh start has it (an earlier test's entry sets it)
        CalendarActivity.selectedMonth = 0;
        CalendarActivity screen = openUnhurried(CalendarActivity.class, main, "日程安排");
        View pages = screen.findViewById(R.id.view_pager);
        // The current page is found by its position tag, which is not there until the pager has
        // built that page, so schedules() can return null during the wait.
        Ui.waitFor(() -> schedules(pages) != null && schedules(pages).getAdapter() != null
                && schedules(pages).getAdapter().getItemCount() > 0);
        assertEquals(1, schedules(pages).getAdapter().getItemCount());
    }

    /** The schedule list of the calendar's current page. */
    private static RecyclerView schedules(View pages) {
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) pages;
        // Each page is looked up by a tag equal to its position. Before the current page is built
        // this finds nothing and the method returns null.
        View page = pager.findViewWithTag(pager.getCurrentItem());
        return page == null ? null : page.findViewById(R.id.schedule_list);
    }
}
