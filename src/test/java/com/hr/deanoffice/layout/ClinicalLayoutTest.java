/*
 * Checks that the clinical screens under the work tab show their titles and that every control a
 * user taps is at least 47dp in both directions. setUp logs in, opens the work tab and moves its
 * pager to the clinical page, leaving main ready for each test. The helper open climbs from a
 * shown view to its clickable holder, checks its size, taps it, then builds the activity the tap
 * started and runs 100 ms of main-looper work while holding the BackendServer class lock. Each
 * test walks from an entry on main through list rows to a detail or form screen and checks its
 * text, positions and back button. tapTarget and assertFingerSized are used by every test.
 */
package com.hr.deanoffice.layout;

import static com.hr.deanoffice.testing.Ui.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.start.Screens;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.InpatientsWorkstationActivity;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.activity.PMConsultationPatientActivity;
import com.hr.deanoffice.ui.activity.PMOutpatientPatientActivity;
import com.hr.deanoffice.ui.activity.PatientManageRegisterAppointmentActivity;
import com.hr.deanoffice.ui.activity.SearchApplyConsultationActivity;
import com.hr.deanoffice.ui.activity.SurgicalPatientsActivity;
import com.hr.deanoffice.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * On the clinical screens: from the login screen through the work tab's 临床工作 page, each
 * control a user taps shows its word or picture at a finger's size, and screens show their titles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a common phone screen (1080 x 1920 at 3x)
public class ClinicalLayoutTest {

    /**
     * Built fresh in setUp for each test; the tests start every screen from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // ButterKnife's debouncing listener keeps a static enabled flag that is cleared on each
        // click and set again later by a posted message. Setting it here means this test's first
        // tap is not dropped because the flag was left cleared.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Screens.grantPermissions();
        main = Robolectric.buildActivity(MainActivity.class, Screens.loginAndWait("zhangsan", "123456")).setup().get();
        // radio_button2 opens the work tab; its 事务审批 entry showing is the sign that the tab has
        // loaded.
        main.findViewById(R.id.radio_button2).performClick();
        Ui.waitFor(() -> findText(main, "事务审批") != null);
        // A swipe to the 临床工作 page.
        ((ViewPager) main.findViewById(2131297944)).setCurrentItem(2);
        Ui.waitFor(() -> findText(main, "患者管理") != null);
    }

    @After
    public void tearDown() throws Exception {
        Backend.settle();
    }

    @Test
    public void patientManageHubShowsItsFiveEntriesAndEachOpensItsList() throws Exception {
        Activity hub = open(main, findText(main, "患者管理"));
        // Searching for the text 标题 must find nothing, so no screen is left showing that generic
        // word in place of its title.
        assertNull(findText(hub, "标题"));
        String[] words = {"挂号预约", "门诊患者", "病区患者", "手术患者", "会诊患者"};
        Class<?>[] screens = {PatientManageRegisterAppointmentActivity.class, PMOutpatientPatientActivity.class,
                InpatientsWorkstationActivity.class, SurgicalPatientsActivity.class, PMConsultationPatientActivity.class};
        for (int i = 0; i < words.length; i++) {
            View entry = tapTarget(findText(hub, words[i]));
            assertFingerSized(entry);
            entry.performClick();
            // Waits without consuming the start; getNextStartedActivity below removes it, so the
            // next pass waits for its own start and not this one.
            Ui.waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
            // ButterKnife takes the next click once its re-enabling message has run.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void appointmentDetailShowsItsTitleAndItsBackButton() throws Exception {
        Activity hub = open(main, findText(main, "患者管理"));
        Activity appointments = open(hub, findText(hub, "挂号预约"));
        RecyclerView list = appointments.findViewById(R.id.consultingRoomRecyclerView);
        Ui.waitFor(() -> list.getChildCount() > 0);
        // Row 0 is opened once the list has at least one child; the detail screen is whatever that
        // tap started.
        Activity detail = open(appointments, list.getChildAt(0));
        assertNotNull(findText(detail, "预约详情"));
        assertNotNull(findText(detail, "姓名"));
        assertNull(findText(detail, "标题"));
        ImageView back = detail.findViewById(R.id.img_return);
        assertFingerSized(back);
        assertNotNull(back.getDrawable());
        back.performClick();
        // The back image finishes the screen itself, with no further screen started.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void consultationApplicationDetailShowsItsTitle() throws Exception {
        // The department the doctor picked on an earlier visit (the screen keeps it in UserUtils).
        UserUtils.setDepartmentName("心内科");
        UserUtils.setDepartmentValue("0101");
        Activity manage = open(main, findText(main, "会诊管理"));
        RecyclerView list = manage.findViewById(R.id.ry_consultations);
        Ui.waitFor(() -> list.getChildCount() > 0);
        Activity detail = open(manage, list.getChildAt(0));
        assertNotNull(findText(detail, "会诊申请详情"));
        assertNotNull(findText(detail, "患者姓名"));
        assertNull(findText(detail, "标题"));
        View back = detail.findViewById(R.id.img_return);
        assertFingerSized(back);
        back.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void surgeryDetailShowsItsTitleAndNoPlaceholder() throws Exception {
        Activity operations = open(main, findText(main, "手术管理"));
        View scan = operations.findViewById(R.id.bow_search_qr_iv);
        assertFingerSized(scan);
        assertNotNull(((ImageView) scan).getDrawable());
        RecyclerView list = operations.findViewById(R.id.work_station_rcv);
        Ui.waitFor(() -> list.getChildCount() > 0);
        Activity detail = open(operations, list.getChildAt(0));
        // The title is compared with the app's own string resource, so this check does not depend
        // on one language's text.
        assertNotNull(findText(detail, detail.getString(R.string.operation_detail)));
        assertNull(findText(detail, "标题"));
        // Each value shows on its own line, right of its field name, within the screen's width.
        ViewGroup rows = detail.findViewById(R.id.operation_detail_ll);
        // 申请日期 is the last name in the loop below; waiting for it means every row has been filled
        // before positions are read.
        Ui.waitFor(() -> findText(rows, "申请日期") != null);
        int width = detail.getWindow().getDecorView().getWidth();
        for (String name : new String[] {"患者姓名", "手术室", "手术规模", "麻醉类型", "预约时间", "手术医生", "申请日期"}) {
            // Each name's parent is its row, and the value is that row's message_text child.
            ViewGroup row = (ViewGroup) findText(rows, name).getParent();
            TextView value = row.findViewById(R.id.message_text);
            int[] at = new int[2];
            int[] valueAt = new int[2];
            row.findViewById(R.id.item_type_text).getLocationOnScreen(at);
            value.getLocationOnScreen(valueAt);
            assertTrue(name + ": " + value.getText(), value.length() > 0 && value.isShown());
            // Name and value must share the same top. The value must start right of the name and
            // end within the window width: for example, a name at x=48, a value at x=300 that is
            // 500 px wide, and a width of 1080 pass because 800 ≤ 1080.
            assertEquals(name, at[1], valueAt[1]);
            assertTrue(name, valueAt[0] > at[0] && valueAt[0] + value.getWidth() <= width);
        }
    }

    @Test
    public void consultationApplicationFormNamesEachTapFieldAndOpensItsPicker() throws Exception {
        Activity ward = open(main, findText(main, "住院医生工作站"));
        tapTarget(findText(ward, "请选择科室")).performClick();
        // The loading dialog shows first; the ward list replaces it once the wards arrive.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "心内科一病区") != null);
        tapTarget(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "心内科一病区")).performClick();
        // The patient list fills only after a ward has been picked from the dialog.
        RecyclerView patients = ward.findViewById(R.id.ry);
        Ui.waitFor(() -> patients.getChildCount() > 0);
        Activity patient = open(ward, patients.getChildAt(0));
        tapTarget(findText(patient, "会诊申请")).performClick();
        Ui.waitFor(() -> findText(patient, "紧急程度") != null);
        // Each field shows its name on its line and, scrolled to, a finger-high place to tap.
        ScrollView form = patient.findViewById(R.id.scroll);
        int[] formAt = new int[2];
        // The form's window position and height bound the visible area that each field must fall
        // inside.
        form.getLocationInWindow(formAt);
        for (String name : new String[] {"紧急程度", "会诊类型", "申请医生", "申请医院", "申请时间", "开始时间", "结束时间",
                "会诊时间", "会诊科室", "会诊医生"}) {
            TextView word = findText(patient, name);
            assertNotNull(name, word);
            // Child 1 of the name's row is the control that is tapped, and later the one whose
            // chosen value is read.
            View field = ((ViewGroup) word.getParent()).getChildAt(1);
            // Scrolls so that the row's top sits at the top of the form, which brings rows near
            // the end into view.
            form.scrollTo(0, ((View) word.getParent()).getTop());
            // A condition that never holds makes the wait last its whole 16 ms, giving the scroll
            // a frame to lay out before locations are read.
            Ui.waitFor(() -> false, 16);
            int[] at = new int[2];
            int[] fieldAt = new int[2];
            word.getLocationInWindow(at);
            field.getLocationInWindow(fieldAt);
            // The field must be clickable, level with its name and to the right of it.
            assertTrue(name, field.isClickable() && at[1] == fieldAt[1] && fieldAt[0] > at[0]);
            // The whole field must lie inside the scroll view's visible rectangle, not clipped
            // above or below.
            assertTrue(name, fieldAt[1] >= formAt[1] && fieldAt[1] + field.getHeight() <= formAt[1] + form.getHeight());
            assertFingerSized(field);
        }
        // The urgency opens its choice; the chosen value shows beside the name.
        View urgency = ((ViewGroup) findText(patient, "紧急程度").getParent()).getChildAt(1);
        urgency.performClick();
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "紧急会诊") != null);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "紧急会诊").performClick();
        // The chosen text is waited for in the field itself, because the dialog closes before the
        // field updates.
        Ui.waitFor(() -> "紧急会诊".contentEquals(((TextView) urgency).getText()));
        assertEquals("紧急会诊", ((TextView) urgency).getText().toString());
        assertNotNull(findText(patient, "紧急程度"));
        // The department opens its picker, titled by its layout when the form passes no title.
        Activity picker = open(patient, ((ViewGroup) findText(patient, "会诊科室").getParent()).getChildAt(1));
        assertTrue(picker instanceof SearchApplyConsultationActivity);
        assertNotNull(findText(picker, "选择科室"));
    }

    /** Taps where the view shows and starts the screen the tap opens, as the app does. */
    private static Activity open(Activity from, View shown) throws Exception {
        // A missing view fails here with a clear assertion, rather than a null pointer inside
        // tapTarget.
        assertNotNull(shown);
        View target = tapTarget(shown);
        assertFingerSized(target);
        target.performClick();
        Ui.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Consumes the started intent, so a later open from the same screen sees only its own
        // start.
        Intent next = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // On a device the first layout comes long before an answer: the stand-in (one request at a
        // time under its class lock) answers once the screen is laid out.
        Activity screen;
        // The build, setup and 100 ms of looper time all happen inside the lock, so the screen's
        // first layout runs before any request it sends is answered.
        synchronized (BackendServer.class) {
            screen = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return screen;
    }

    /** The view a finger on this one reaches: the view itself or the nearest clickable holder. */
    private static View tapTarget(View view) {
        View target = view;
        // The climb ends at the root, whose parent is not a View, so an unclickable tree returns
        // the root and the size check then tests it.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        return target;
    }

    private static void assertFingerSized(View view) {
        // The bound is 47dp converted to pixels: at a density of 3.0 it is 141 px, so a 140 px
        // high view fails.
        float min = 47 * view.getResources().getDisplayMetrics().density;
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " is " + view.getWidth() + "x" + view.getHeight(), view.getHeight() >= min && view.getWidth() >= min);
    }
}
