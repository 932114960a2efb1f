/*
 * Exercises the weekly schedule through the template screen, the schedule screen and its newer
 * version, all against the test back end. The first test reads the template list and sends a
 * clashing template slot through InquiryScheduleUpdateTask, expecting code 1. It then applies the
 * template from the schedule screen and checks next week's page on both versions of the screen.
 * The second test shows that a slot saved while the editor is open reaches this week's page once
 * the schedule receives the editor's OK result. The private finders return the first page fragment
 * of a type whose view exists, or null, so waits can poll them while the pages are still being
 * built.
 */
package com.hr.deanoffice.consultation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.net.request.InquiryScheduleUpdateTask;
import com.hr.deanoffice.parent.base.fragment.HSwipRefreshFragment;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.inquiry_schedule.activity.InquiryScheduleActivity;
import com.hr.deanoffice.ui.inquiry_schedule.activity.InquiryScheduleNewActivity;
import com.hr.deanoffice.ui.inquiry_schedule.activity.InquiryScheduleTemplateActivity;
import com.hr.deanoffice.ui.inquiry_schedule.fragment.InquiryScheduleOneFragment;
import com.hr.deanoffice.ui.inquiry_schedule.fragment.InquiryScheduleTwoFragment;
import com.hr.deanoffice.ui.inquiry_schedule.fragment.InquiryScheduleTwoNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/** The weekly template, filling next week from it, and a slot that clashes. */
@RunWith(RobolectricTestRunner.class)
public class InquiryScheduleTest {

    @Test
    public void templateFillsNextWeekAndClashingSlotsAreRefused() throws Exception {
        ConsultationSupport.loginDoctor();
        InquiryScheduleTemplateActivity template = ConsultationSupport.start(InquiryScheduleTemplateActivity.class, null);
        // The template rows live in an HSwipRefreshFragment found through the fragment tree, and
        // its list is laid out once so that it can be counted.
        HSwipRefreshFragment templateList = ConsultationSupport.fragment(template, HSwipRefreshFragment.class);
        RecyclerView rows = ConsultationSupport.list(templateList.getView(), R.id.ry);
        // Seven weekdays, two of them with a slot.
        Backend.await(() -> ConsultationSupport.count(rows) == 9);
        assertEquals(9, ConsultationSupport.count(rows));

        // A template slot overlapping Monday's 08:00-12:00 is refused.
        Map<String, Object> slot = new HashMap<>();
        slot.put("emplCode", "zhangsan");
        slot.put("scheduleWeek", "1");
        slot.put("scheduleType", "1");
        slot.put("scheduleStarttime", "09:00");
        slot.put("scheduleEndtime", "10:00");
        String[] code = new String[1];
        // code starts as null, so the wait ends only when the callback has stored the answer's
        // code; the task's first callback argument is ignored.
        new InquiryScheduleUpdateTask(template, slot, 5).execute((id, c) -> code[0] = c);
        Backend.await(() -> code[0] != null);
        assertEquals("1", code[0]);

        // The schedule is empty until the template fills next week: then it has two periods.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InquiryScheduleActivity.class).putExtra("type2", "在线排班");
        InquiryScheduleActivity schedule = ConsultationSupport.start(InquiryScheduleActivity.class, intent);
        ConsultationSupport.settle();
        // The template is applied through the activity's page callback rather than through a
        // button, and is then confirmed in its dialog.
        schedule.pageCallback.onApplyTemplateClick();
        ConsultationSupport.tapInLatestDialog("确定");
        ConsultationSupport.settle();
        // Once no dialog is showing any more, the data is requested again so that the later page
        // reads the filled week.
        Backend.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)); // the template has filled it
        schedule.pageCallback.getData();
        // find accepts only a later-period page whose view exists; nine rows are seven days and
        // two slots.
        Backend.await(() -> find(schedule) != null && find(schedule).getItems().size() == 9);
        // Next week's page: seven days, Monday and Wednesday with their slot.
        assertEquals(9, find(schedule).getItems().size());

        // The new version of the screen shows the same schedule.
        InquiryScheduleNewActivity newSchedule = ConsultationSupport.start(InquiryScheduleNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InquiryScheduleNewActivity.class).putExtra("type2", "互联网医院排班"));
        // On the newer screen the later-period page is an InquiryScheduleTwoNewFragment, and it
        // must show the same nine rows.
        Backend.await(() -> findNew(newSchedule) != null && findNew(newSchedule).getItems().size() == 9);
        assertEquals(9, findNew(newSchedule).getItems().size());
    }

    /** A slot added from the first page (this week) shows there once the editor returns. */
    @Test
    public void aSlotAddedFromTheFirstPageShowsThere() throws Exception {
        ConsultationSupport.loginDoctor();
        InquiryScheduleActivity schedule = ConsultationSupport.start(InquiryScheduleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InquiryScheduleActivity.class).putExtra("type2", "在线排班"));
        // Seven rows means this week's days with no slots yet.
        Backend.await(() -> first(schedule) != null && first(schedule).getItems().size() == 7);
        first(schedule).getView().findViewById(R.id.tv_add_schedule).performClick();
        // The intent recorded for the result is kept, so that the result below is delivered
        // against the same request.
        Intent add = shadowOf(schedule).getNextStartedActivityForResult().intent;
        // What the editor saves: today, 08:00-10:00.
        Map<String, String> slot = new HashMap<>();
        slot.put("emplCode", "zhangsan");
        slot.put("scheduleDate", LocalDate.now().toString());
        slot.put("scheduleType", "1");
        slot.put("scheduleStarttime", "08:00");
        slot.put("scheduleEndtime", "10:00");
        // The slot is posted straight to the back end, and the editor's return is then delivered
        // as RESULT_OK without the editor running.
        Backend.post("inquiryScheduleAdd", slot);
        shadowOf(schedule).receiveResult(add, Activity.RESULT_OK, null);
        // Eight rows are the seven days plus the new slot, which appears only after the result has
        // been handled.
        Backend.await(() -> first(schedule).getItems().size() == 8);
        assertEquals(8, first(schedule).getItems().size());
    }

    /**
     * first, findNew and find all skip a fragment without a view, so a page that is still being
     * built counts as absent.
     */
    private static InquiryScheduleOneFragment first(InquiryScheduleActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InquiryScheduleOneFragment && f.getView() != null) {
                return (InquiryScheduleOneFragment) f;
            }
        }
        return null;
    }

    private static InquiryScheduleTwoNewFragment findNew(InquiryScheduleNewActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InquiryScheduleTwoNewFragment && f.getView() != null) {
                return (InquiryScheduleTwoNewFragment) f;
            }
        }
        return null;
    }

    /** The shown page of a later period (the pager builds it with its own list). */
    private static InquiryScheduleTwoFragment find(InquiryScheduleActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InquiryScheduleTwoFragment && f.getView() != null) {
                return (InquiryScheduleTwoFragment) f;
            }
        }
        return null;
    }
}
