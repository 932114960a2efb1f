/*
 * Resets CalendarActivity's static selected year and month and logs in before each test. It then
 * exercises schedules through the screens and checks them directly with the back end's
 * scheduleSave and scheduleList requests for user 10001. The form tests build ScheduleActivity for
 * a day in March of next year, using days 11, 13 and 20. This keeps each test's day lookup to its
 * own entry. The calendar tests read the month grid, a schedule spanning two month ends, and the
 * reminder rows a new entry shows.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ScheduleDateInfo;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.activity.CalendarActivity;
import com.hr.deanoffice.ui.activity.ScheduleActivity;
import com.hr.deanoffice.ui.activity.ScheduleTimeActivity;
import com.hr.deanoffice.ui.calendar.CalendarDateView;
import com.hr.deanoffice.ui.calendar.CalendarView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The calendar and schedule (MTTRCAP): an entry is made, read back and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Before
    public void login() throws Exception {
        // A save leaves the calendar on the saved month (static, as the app keeps it until it
        // restarts); each test opens it as a fresh start does.
        CalendarActivity.selectedYear = 0;
        CalendarActivity.selectedMonth = 0;
        OfficeSession.login("zhangsan", "123456");
    }

    /**
     * date is either one day as yyyy-MM-dd or, as the delete test uses it, a bare year to search
     * the whole year.
     */
    private static JSONArray schedules(String date) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("user_id", "10001");
        form.put("date", date);
        return new JSONObject(Backend.post("scheduleList", form)).getJSONArray("data");
    }

    @Test
    public void calendarShowsTheMonthGrid() throws Exception {
        // show creates the screen while holding the BackendServer lock and then idles the main
        // looper for 100 ms before the grid is read.
        CalendarActivity calendar = OfficeSession.show(CalendarActivity.class);
        Backend.await(() -> true);
        CalendarDateView month = calendar.findViewById(R.id.calendarDateView);
        CalendarView page = (CalendarView) month.getChildAt(0);
        // six weeks of seven days, the month's own days among them
        assertEquals(42, page.getData().size());
        // The grid is expected to show the current month, as the reset statics give it. In a
        // 30-day month, for example, 30 of the 42 cells must have mothFlag 0.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH),
                page.getData().stream().filter(d -> d.mothFlag == 0).count());
    }

    /** The form for a new entry on the given day of March. */
    private static ScheduleActivity newEntry(int year, int day) {
        // Month 3 is passed as "currentmouth", the name the screen reads, so the form is for a day
        // in March.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class)
                .putExtra("currentyear", year).putExtra("currentmouth", 3).putExtra("currentday", day);
        return Robolectric.buildActivity(ScheduleActivity.class, add).setup().get();
    }

    @Test
    public void scheduleIsSavedAndDeleted() throws Exception {
        // Next year keeps the March day in the future whatever today's date is.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        ScheduleActivity form = newEntry(year, 11);
        // A new entry starts at the next full hour of the day passed: from 23:00 that is the next
        // day, still before the 13th, where the reminder test saves its entry.
        Calendar start = Calendar.getInstance();
        // Calendar is lenient here. At 14:25 the start becomes 15:00 on the 11th, but at 23:25 the
        // hour 24 rolls over to 00:00 on the 12th. The saved entry is then looked up under the
        // 12th.
        start.set(year, Calendar.MARCH, 11, start.get(Calendar.HOUR_OF_DAY) + 1, 0);
        String day = String.format(java.util.Locale.ROOT, "%d-03-%02d", year, start.get(Calendar.DAY_OF_MONTH));
        OfficeSession.click(form.findViewById(R.id.save_schedule));
        // Saving without a title shows 请填写标题或内容 at once; no request is made, so no wait is needed.
        assertEquals("请填写标题或内容", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.editText_title)).setText("科室季度总结");
        OfficeSession.click(form.findViewById(R.id.save_schedule));
        Backend.await(form::isFinishing);
        assertTrue(form.isFinishing());
        JSONArray saved = schedules(day);
        assertEquals(1, saved.length());
        assertEquals("科室季度总结", saved.getJSONObject(0).getString("schedule_titile"));

        // The saved record is mapped to ScheduleDateInfo with Gson and passed as the "info" extra,
        // so the screen opens that stored entry.
        ScheduleDateInfo info = new Gson().fromJson(saved.getJSONObject(0).toString(), ScheduleDateInfo.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class).putExtra("info", info);
        ScheduleActivity entry = Robolectric.buildActivity(ScheduleActivity.class, open).setup().get();
        assertEquals("科室季度总结", ((EditText) entry.findViewById(R.id.editText_title)).getText().toString());
        ViewGroup titleBar = entry.findViewById(R.id.mTitleBar);
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick(); // the delete button
        Backend.await(entry::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deletion is checked for the day and for the whole year, so no copy of the entry remains
        // anywhere in that year.
        assertEquals(0, schedules(day).length());
        assertFalse(schedules(year + "").toString().contains("科室季度总结"));
    }

    /** 日程安排 → the day's add button: the new entry's five reminder rows show their lead times. */
    @Test
    public void newEntryShowsItsReminderLeadTimes() throws Exception {
        // Follows the user's route: the work tab's 日程安排, then the current pager page's
        // add_schedule button, once the pager has built that page.
        MainActivity main = OfficeSession.start("zhangsan", "123456", R.id.radio_button2);
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, OfficeSession.tapEntry(main, "日程安排")).setup().get();
        androidx.viewpager.widget.ViewPager pages = calendar.findViewById(R.id.view_pager);
        Ui.waitFor(() -> pages.findViewWithTag(pages.getCurrentItem()) != null);
        pages.findViewWithTag(pages.getCurrentItem()).findViewById(R.id.add_schedule).performClick();
        ScheduleActivity form = Robolectric.buildActivity(ScheduleActivity.class,
                Shadows.shadowOf(calendar).getNextStartedActivity()).setup().get();
        int[] rows = {R.id.almrt_text1, R.id.almrt_text2, R.id.almrt_text3, R.id.almrt_text4, R.id.almrt_text5};
        // The five rows must show these lead times in this order on a new entry.
        String[] words = {"准时", "10分钟之前", "30分钟之前", "1小时之前", "1天之前"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(words[i], ((TextView) form.findViewById(rows[i])).getText().toString());
        }
    }

    /** A schedule from the end of last month to the start of next month is listed today, all day. */
    @Test
    public void aScheduleAcrossMonthEndsIsListedOnTheDaysBetween() throws Exception {
        // On 15 June, for example, the start is 1 June minus 3 days, which is 29 May.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.add(Calendar.DAY_OF_MONTH, -3);
        // On 15 June the end is 1 June plus one month plus 2 days, which is 3 July. Today always
        // falls strictly between start and end, so it must be listed with 全天.
        Calendar end = Calendar.getInstance();
        end.set(Calendar.DAY_OF_MONTH, 1);
        end.add(Calendar.MONTH, 1);
        end.add(Calendar.DAY_OF_MONTH, 2);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Map<String, String> form = new HashMap<>();
        form.put("user_id", "10001");
        form.put("schedule_titile", "跨月值班");
        form.put("s_start_time", day.format(start.getTime()) + " 08:00");
        form.put("s_end_time", day.format(end.getTime()) + " 18:00");
        // The entry is posted before the main screen opens, so the calendar's first request
        // already finds it.
        Backend.post("scheduleSave", form);

        MainActivity main = OfficeSession.start("zhangsan", "123456", R.id.radio_button2);
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, OfficeSession.tapEntry(main, "日程安排")).setup().get();
        Ui.waitFor(() -> Ui.findText(calendar, "跨月值班") != null);
        assertNotNull(Ui.findText(calendar, "跨月值班"));
        assertNotNull(Ui.findText(calendar, "全天"));
    }

    /** Moving a new entry's start earlier re-times its reminder, so the save goes through. */
    @Test
    public void reminderFollowsTheStartTimeChosenAfterIt() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        ScheduleActivity form = newEntry(year, 13);
        ((EditText) form.findViewById(R.id.editText_title)).setText("早班交接");

        OfficeSession.click(form.findViewById(R.id.textView_begin));
        Intent pick = Shadows.shadowOf(form).getNextStartedActivity();
        ScheduleTimeActivity time = Robolectric.buildActivity(ScheduleTimeActivity.class, pick).setup().get();
        NumberPicker hour = time.findViewById(R.id.hourPicker);
        int before = hour.getValue();
        hour.setValue(0); // scrolled to 00 (the listener as a scroll calls it)
        // NumberPicker.setValue does not call the value-change listener, so the test calls the
        // registered listener itself with the old and new hours.
        Shadows.shadowOf(hour).getOnValueChangeListener().onValueChange(hour, before, 0);
        OfficeSession.click(time.findViewById(R.id.text_finish));
        // The time screen's result Intent is handed to the form with RESULT_OK, as the form's
        // start of that screen expects.
        Shadows.shadowOf(form).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(time).getResultIntent());
        assertTrue(((TextView) form.findViewById(R.id.textView_begin)).getText().toString().endsWith(" 00:00"));

        OfficeSession.click(form.findViewById(R.id.save_schedule));
        Backend.await(form::isFinishing);
        assertTrue(form.isFinishing());
        JSONArray saved = schedules(year + "-03-13");
        assertEquals(1, saved.length());
        // The saved reminder is ten minutes before the new start. 00:00 on the 13th minus 10
        // minutes gives 23:50 on the 12th, while the entry itself is found under the 13th.
        assertEquals(year + "-03-12 23:50:00", saved.getJSONObject(0).getString("schedule_time"));
    }

    /** An all-day entry with the same-day 09:00 reminder (当天9:00点) is saved, starting at 00:00. */
    @Test
    public void allDayEntryWithTheSameDayReminderIsSaved() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        ScheduleActivity form = newEntry(year, 20);
        ((EditText) form.findViewById(R.id.editText_title)).setText("全院消防演练");
        // The all-day switch is flipped before almrt_text1 is tapped. The saved 09:00 reminder
        // shows the row then stands for the same-day choice, not the 准时 it shows on a timed form.
        form.findViewById(R.id.mSwitch).performClick();
        OfficeSession.click(form.findViewById(R.id.almrt_text1));
        OfficeSession.click(form.findViewById(R.id.save_schedule));
        Backend.await(form::isFinishing);
        // The latest toast text is the assertion message, so a save that does not finish reports
        // what the screen said.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), form.isFinishing());
        JSONArray saved = schedules(year + "-03-20");
        assertEquals(1, saved.length());
        assertEquals(year + "-03-20 00:00:00", saved.getJSONObject(0).getString("schedule_start_time"));
        // The all-day entry starts at 00:00 on the 20th, and its same-day reminder is stored as
        // 09:00 on that day.
        assertEquals(year + "-03-20 09:00:00", saved.getJSONObject(0).getString("schedule_time"));
    }
}
