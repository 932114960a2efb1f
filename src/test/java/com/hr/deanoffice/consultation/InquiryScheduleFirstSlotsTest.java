/*
 * Covers the doctor's online schedule screens reached from the work grid. The first test opens
 * both schedule entries, adds two slots for today through the add screen's dialogs, and reopens
 * the schedule to find those slots among the first page's rows. The second test posts slots for
 * another user straight to the back end and logs that user in through the main screen. It then
 * checks the height and the effect of the delete button on this week's page and the edit button on
 * next week's page. The private helpers walk view trees, find the first-page fragment and the list
 * in the latest dialog, and tap views one looper turn apart.
 */
package com.hr.deanoffice.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InquiryScheduleModel;
import com.hr.deanoffice.start.Screens;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.testing.WorkGrid;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.activity.PatientManageActivity;
import com.hr.deanoffice.ui.inquiry_schedule.activity.InquiryScheduleActivity;
import com.hr.deanoffice.ui.inquiry_schedule.activity.InquiryScheduleAddActivity;
import com.hr.deanoffice.ui.inquiry_schedule.fragment.InquiryScheduleOneFragment;
import com.hr.deanoffice.ui.inquiry_schedule.fragment.InquiryScheduleTwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A doctor with no slots yet adds the first two (W:MTTZXPB, W:MTTIHDOCSCHE). */
@RunWith(RobolectricTestRunner.class)
public class InquiryScheduleFirstSlotsTest {

    @Test
    public void aDoctorWithNoSlotsAddsTwoAndSeesThem() throws Exception {
        ConsultationSupport.loginDoctor();
        // The host is started without an intent only so that WorkGrid can tap its entries, each
        // tap returning the intent of the screen that entry opens.
        PatientManageActivity host = ConsultationSupport.start(PatientManageActivity.class, null);
        // Both versions of the screen show this week's seven days with the add and template controls.
        for (String alias : new String[]{"MTTIHDOCSCHE", "MTTZXPB"}) {
            // start(Intent) resolves the activity class from the intent's component, so one call
            // serves both aliases.
            FragmentActivity screen = ConsultationSupport.start(WorkGrid.tap(host, alias, "排班"));
            // Seven rows means the first page shows one row per day of this week and no slots yet.
            Ui.waitFor(() -> days(screen) == 7);
            assertEquals(7, days(screen));
            assertTrue(firstPage(screen).getView().findViewById(R.id.tv_use_template).isShown());
        }
        InquiryScheduleActivity schedule = (InquiryScheduleActivity) ConsultationSupport.start(WorkGrid.tap(host, "MTTZXPB", "排班"));
        Ui.waitFor(() -> days(schedule) == 7);
        click(firstPage(schedule).getView().findViewById(R.id.tv_add_schedule));
        // The add screen is built from the intent the add button recorded as started for a result.
        InquiryScheduleAddActivity add = ConsultationSupport.start(shadowOf(schedule).getNextStartedActivityForResult().intent);

        // Today, 图文问诊, 08:00-10:00; then today, 图文问诊, 14:00-16:00.
        int[][] hours = {{8, 10}, {14, 16}};
        // Each pass fills the three fields, saves, and waits for the form to clear, so the second
        // pass starts from an empty form.
        for (int[] slot : hours) {
            click(add.findViewById(R.id.tv_left_1));
            Ui.waitFor(() -> dialogItems() > 0);
            // The first TextView of the first dialog row is tapped, not the row itself.
            firstText(dialogList().getChildAt(0)).performClick();
            ConsultationSupport.tapInLatestDialog("确定");
            click(add.findViewById(R.id.tv_left_2));
            // The type dialog is ready once its list holds three entries; the first entry is the
            // one chosen.
            Ui.waitFor(() -> dialogItems() == 3);
            dialogList().getChildAt(0).performClick();
            ConsultationSupport.tapInLatestDialog("确定");
            click(add.findViewById(R.id.tv_left_3));
            List<NumberPicker> wheels = new ArrayList<>();
            // The time dialog's NumberPickers are collected in tree order: the first sets the
            // start hour and the second the end hour, for example 8 and 10 on the first pass.
            collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, wheels);
            wheels.get(0).setValue(slot[0]);
            wheels.get(1).setValue(slot[1]);
            ConsultationSupport.tapInLatestDialog("确定");
            click(add.findViewById(R.id.tv_save));
            ConsultationSupport.tapInLatestDialog("确定");
            TextView date = add.findViewById(R.id.tv_center_1);
            // An empty date field shows that the save went through and the form was reset for the
            // next slot.
            Ui.waitFor(() -> date.getText().length() == 0);
            assertEquals("", date.getText().toString());
        }
        // The add screen is left before the schedule is opened again from the host.
        click(add.findViewById(R.id.iv_back));

        // Opened again from the work tab: today holds the two slots.
        InquiryScheduleActivity again = (InquiryScheduleActivity) ConsultationSupport.start(WorkGrid.tap(host, "MTTZXPB", "排班"));
        // Nine rows are this week's seven day rows plus the two new slots.
        Ui.waitFor(() -> days(again) == 9);
        assertEquals(9, days(again));
        List<String> times = new ArrayList<>();
        // Rows of view type 1 are slots and the others are days, so only slot rows contribute a
        // time range.
        for (com.hr.deanoffice.bean.InquiryScheduleModel row : firstPage(again).getItems()) {
            if (row.getItemViewType() == 1) {
                times.add(row.getScheduleStarttime() + "-" + row.getScheduleEndtime());
            }
        }
        assertEquals(2, times.size());
        assertTrue(times.toString(), times.contains("08:00-10:00") && times.contains("14:00-16:00"));
    }

    /**
     * 在线排班 from the work tab (李四, whose slots the other test does not see).
     * This week's slot shows 删除 (it asks to delete it) under its day's 删除当天, next week's 编辑 (it
     * opens the slot), each a finger high.
     */
    @Test
    public void slotButtonsShowTheirWords() throws Exception {
        Backend.start();
        // One slot is set for today and one for next week's Monday, so each of the two pages holds
        // exactly one slot.
        for (LocalDate day : new LocalDate[]{LocalDate.now(), LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(1)}) {
            Map<String, String> slot = new HashMap<>();
            slot.put("emplCode", "lisi");
            slot.put("scheduleDate", day.toString());
            slot.put("scheduleType", "1");
            slot.put("scheduleStarttime", "08:00");
            slot.put("scheduleEndtime", "10:00");
            // The slots go straight to the back end under the other user's code, before that user
            // logs in.
            Backend.post("inquiryScheduleAdd", slot);
        }
        Screens.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.loginAndWait("lisi", "123456")).setup().get();
        WorkGrid.tapEntry(main, 2, "在线排班");
        InquiryScheduleActivity schedule = (InquiryScheduleActivity) ConsultationSupport.start(shadowOf(main).getNextStartedActivity());
        // Eight rows are the seven days plus the one slot posted for today.
        Ui.waitFor(() -> days(schedule) == 8);
        TextView delete = slotButton(firstPage(schedule).getView(), firstPage(schedule).getItems(), "删除");
        // The button must be at least 48 dp high, which is 48 times the display density in pixels;
        // at density 2 that is 96 px.
        assertTrue(delete.getHeight() >= 48 * delete.getResources().getDisplayMetrics().density);
        assertTrue(Ui.findText(firstPage(schedule).getView(), "删除当天") != null);
        delete.performClick();
        // The delete tap must open a dialog containing 删除排班; it is dismissed without confirming.
        assertTrue(Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除排班") != null);
        ShadowDialog.getLatestDialog().dismiss();

        List<TabLayout> tabs = new ArrayList<>();
        collect(schedule.getWindow().getDecorView(), TabLayout.class, tabs);
        // Tapping the second tab brings up next week's page, which is then looked up among the
        // activity's fragments.
        tabs.get(0).getTabAt(1).view.performClick();
        InquiryScheduleTwoFragment next = (InquiryScheduleTwoFragment) schedule.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof InquiryScheduleTwoFragment).findFirst().get();
        // Next week's page also holds eight rows: seven days and the Monday slot.
        Ui.waitFor(() -> next.getItems().size() == 8);
        TextView edit = slotButton(next.getView(), next.getItems(), "编辑");
        assertTrue(edit.getHeight() >= 48 * edit.getResources().getDisplayMetrics().density);
        edit.performClick();
        // The edit tap must start the add screen for a result, the same screen that creates slots.
        assertEquals(InquiryScheduleAddActivity.class.getName(),
                shadowOf(schedule).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** The page's list scrolled to its first slot, as a user scrolls; the slot's button with the word. */
    private static TextView slotButton(View page, List<InquiryScheduleModel> rows, String word) throws InterruptedException {
        // Scrolls the list to the first row of view type 1 so that its button is bound and can be
        // found by its word; if rows holds no slot, the loop runs past the end and get throws.
        List<RecyclerView> lists = new ArrayList<>();
        collect(page, RecyclerView.class, lists);
        int slot = 0;
        while (rows.get(slot).getItemViewType() != 1) {
            slot++;
        }
        lists.get(0).scrollToPosition(slot);
        // Scrolling binds the row only on a later layout pass, so the lookup is polled before its
        // result is returned.
        Ui.waitFor(() -> Ui.findText(lists.get(0), word) != null);
        return Ui.findText(lists.get(0), word);
    }

    /** The rows of the screen's first page (its days and their slots), 0 before it shows. */
    private static int days(FragmentActivity screen) {
        // The count is taken only once the page's view exists, so a wait on days() is never
        // answered by a fragment that is still being created.
        InquiryScheduleOneFragment page = firstPage(screen);
        return page == null || page.getView() == null ? 0 : page.getItems().size();
    }

    private static InquiryScheduleOneFragment firstPage(FragmentActivity screen) {
        // Only the activity's own fragments are searched, not child fragments; the first
        // InquiryScheduleOneFragment wins.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof InquiryScheduleOneFragment) {
                return (InquiryScheduleOneFragment) f;
            }
        }
        return null;
    }

    /** The list of the dialog shown last, laid out so its rows exist. */
    private static RecyclerView dialogList() {
        // Returns null while no dialog is showing or the shown dialog holds no RecyclerView, so
        // dialogItems can poll it before a dialog opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<RecyclerView> lists = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), RecyclerView.class, lists);
        }
        if (lists.isEmpty()) {
            return null;
        }
        // The list is laid out on every call so that its rows exist when getChildAt is used.
        ConsultationSupport.layout(lists.get(0));
        return lists.get(0);
    }

    private static int dialogItems() {
        RecyclerView list = dialogList();
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * A depth-first walk that adds each view of the type in tree order, parent before children;
     * callers depend on this order to take the first list, text or picker.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /**
     * Takes the first TextView in tree order, which may be the row itself if the row is a
     * TextView; it throws if the row holds none.
     */
    private static TextView firstText(View row) {
        List<TextView> texts = new ArrayList<>();
        collect(row, TextView.class, texts);
        return texts.get(0);
    }

    /** Taps a view; ButterKnife takes one click per main-looper turn. */
    private static void click(View view) {
        // Running the queued main-looper work first lets ButterKnife re-enable clicks after the
        // previous tap.
        ShadowLooper.idleMainLooper();
        view.performClick();
    }
}
