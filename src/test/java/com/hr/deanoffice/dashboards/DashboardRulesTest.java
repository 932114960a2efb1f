/*
 * Checks behaviour shared by several dashboards: month stepping across a year boundary, the year
 * mode, refusal of a future day, clearing a trend chart before it reloads, and late answers after
 * a screen closes. Tests set the static DateUtils fields directly to place a screen on a chosen
 * month. Some tests hold the BackendServer class lock so the server's answers wait until a chosen
 * point.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.BedUsedSituationActivity;
import com.hr.deanoffice.ui.activity.DoorRegistrationQuantityActivity;
import com.hr.deanoffice.ui.activity.DrugsIncomeActivity;
import com.hr.deanoffice.ui.activity.EverydaysituationActivity;
import com.hr.deanoffice.ui.activity.HospitalDoctorWorkloadStatisticsActivity;
import com.hr.deanoffice.ui.activity.HospitalOfficeWorkloadStatisticsActivity;
import com.hr.deanoffice.ui.activity.InpatiebtIncomeActivity;
import com.hr.deanoffice.ui.activity.MenJiZhenTotalActivity;
import com.hr.deanoffice.ui.activity.MenZhenOperationPieActivity;
import com.hr.deanoffice.ui.activity.NewEmergencyAttendanceStatisticsActivity;
import com.hr.deanoffice.ui.activity.NewHospitalizationIncomeActivity;
import com.hr.deanoffice.ui.activity.NewMenzhenDoctorActivity;
import com.hr.deanoffice.ui.activity.NewMenzhenKeshiActivity;
import com.hr.deanoffice.ui.activity.NewSurgeonWorkloadActivity;
import com.hr.deanoffice.ui.activity.NewTotalHospitalIncomeActivity;
import com.hr.deanoffice.ui.activity.OperationOfficeWorkloadActivity;
import com.hr.deanoffice.ui.activity.OperationTimeStatisticsActivity;
import com.hr.deanoffice.ui.activity.OutpatientIncomeActivity;
import com.hr.deanoffice.ui.activity.RuyuanChuyuanActivity;
import com.hr.deanoffice.ui.activity.TestActivity;
import com.hr.deanoffice.ui.activity.ZaiyuanTotalActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Calendar;

/** The rules the dashboards share: date stepping, period modes, refused dates, chart reloads. */
@RunWith(RobolectricTestRunner.class)
public class DashboardRulesTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void steppingBackFromJanuaryGoesToDecemberAndForwardStopsAtToday() throws Exception {
        NewTotalHospitalIncomeActivity screen = Dashboards.open(NewTotalHospitalIncomeActivity.class);
        Calendar today = Calendar.getInstance();
        // DateUtils.month is 1-based here (today() stores MONTH + 1), so 1 is January and one step
        // back must give December of the previous year.
        DateUtils.month = 1;
        DateUtils.year = today.get(Calendar.YEAR);

        screen.findViewById(R.id.tv_last).performClick();
        assertEquals((today.get(Calendar.YEAR) - 1) + "-12", Dashboards.text(screen, R.id.tv_date_text));
        // The shown month is before today, so stepping forward stays offered.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_next).getVisibility());

        DateUtils.year = today.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so this sets the month before the current one; in May, MONTH
        // is 4, DateUtils.month becomes 4 (April), and one step forward reaches May.
        DateUtils.month = today.get(Calendar.MONTH);
        ShadowLooper.idleMainLooper(); // a click right after another is ignored until then
        screen.findViewById(R.id.tv_next).performClick();
        assertEquals(DateUtils.getDateText(2), Dashboards.text(screen, R.id.tv_date_text));
        // At the current month the forward button is hidden, so the date cannot move past today.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_next).getVisibility());
    }

    @Test
    public void theYearModeShowsTheYearsFigures() throws Exception {
        final NewTotalHospitalIncomeActivity screen = Dashboards.open(NewTotalHospitalIncomeActivity.class);
        // Waiting for the month total first ensures the later figure comes from the year reload
        // and not from the first answer.
        Ui.waitFor(() -> "5,520,000.00".equals(Dashboards.text(screen, R.id.tv_fragment_total_hospital_income_info)));

        screen.findViewById(R.id.tv_right_menu).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickEntry((ViewGroup) menu.getContentView(), "按年");

        // 66,240,000 is twelve times the month figure 5,520,000 in the server's data.
        Ui.waitFor(() -> "66,240,000.00".equals(Dashboards.text(screen, R.id.tv_fragment_total_hospital_income_info)));
        assertEquals("按年", Dashboards.text(screen, R.id.tv_right_menu));
        // In year mode the date text holds only the year.
        assertEquals(String.valueOf(DateUtils.year), Dashboards.text(screen, R.id.tv_date_text));
        assertEquals("66,240,000.00", Dashboards.text(screen, R.id.tv_fragment_total_hospital_income_info));
    }

    @Test
    public void aDayAfterTodayIsRefusedAndTheReportOffersARetry() throws Exception {
        EverydaysituationActivity screen = Dashboards.open(EverydaysituationActivity.class);
        // The first figures must arrive before the refused pick, so the final check can show they
        // were kept.
        Ui.waitFor(() -> Dashboards.text(screen, R.id.id_everyday_total_tv).contains("5,787"));

        screen.findViewById(R.id.id_everyday_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        // Adding one day rolls the month and year when today is the last day of either.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.getDatePicker().updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH),
                tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        final View retry = screen.findViewById(R.id.activity_everyday_empty_layout);
        Ui.waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The refused day leaves the earlier total on screen beside the retry layout.
        assertEquals("总计：5,787(人)", Dashboards.text(screen, R.id.id_everyday_total_tv));
    }

    @Test
    public void steppingToAnotherMonthClearsTheTrendBeforeItReloads() throws Exception {
        OutpatientIncomeActivity screen = Dashboards.open(OutpatientIncomeActivity.class);
        ((RadioButton) screen.findViewById(R.id.month_check)).setChecked(true);
        final CombinedChart trend = screen.findViewById(R.id.bottom_chart);
        // Two data sets mean the trend has loaded its data before the step.
        Ui.waitFor(() -> Dashboards.dataSets(trend) == 2);
        assertEquals(2, Dashboards.dataSets(trend));

        // The stand-in answers under this lock, so the reload's answers wait until it is released.
        synchronized (BackendServer.class) {
            // Clicked while the lock is held, so the answers to the reload stay blocked.
            screen.findViewById(R.id.left).performClick();
            // Runs the click's posted work; with no answer able to arrive yet, an empty chart here
            // shows it was cleared before any reload.
            ShadowLooper.idleMainLooper();
            assertEquals(0, Dashboards.dataSets(trend));
        }
        // Once the lock is released, the reload's answers arrive; values() flattens the data sets,
        // so index 5 is the sixth value counted across them.
        Ui.waitFor(() -> Dashboards.values(trend).contains(1125000f));
        assertEquals(Float.valueOf(1125000f), Dashboards.values(trend).get(5));
    }

    /**
     * Searches only the direct children of the menu's content view, so a TextView nested deeper is
     * not found.
     */
    private static void clickEntry(ViewGroup entries, String text) {
        for (int i = 0; i < entries.getChildCount(); i++) {
            View entry = entries.getChildAt(i);
            if (entry instanceof TextView && text.equals(((TextView) entry).getText().toString())) {
                entry.performClick();
                return;
            }
        }
        // A missing entry fails the test here instead of leaving the mode unchanged without
        // notice.
        throw new AssertionError("no menu entry " + text);
    }

    /** Answers reaching a dashboard already closed are let go: its views are unbound by then. */
    @Test
    public void answersAfterTheScreenClosesAreLetGo() throws Exception {
        // Nineteen screens, each opened and closed on its own.
        for (Class<? extends Activity> screen : Arrays.asList(BedUsedSituationActivity.class,
                DoorRegistrationQuantityActivity.class, DrugsIncomeActivity.class, EverydaysituationActivity.class,
                HospitalDoctorWorkloadStatisticsActivity.class, HospitalOfficeWorkloadStatisticsActivity.class,
                InpatiebtIncomeActivity.class, MenJiZhenTotalActivity.class, MenZhenOperationPieActivity.class,
                NewEmergencyAttendanceStatisticsActivity.class, NewHospitalizationIncomeActivity.class,
                NewMenzhenDoctorActivity.class, NewMenzhenKeshiActivity.class, NewSurgeonWorkloadActivity.class,
                OperationOfficeWorkloadActivity.class, OperationTimeStatisticsActivity.class,
                RuyuanChuyuanActivity.class, TestActivity.class, ZaiyuanTotalActivity.class)) {
            // open() takes the same lock again, which Java allows for the same thread; holding it
            // across open and close means no answer can arrive until the screen is destroyed.
            synchronized (BackendServer.class) {
                Dashboards.open(screen);
                Dashboards.closeAll();
            }
            // Releases the held answers onto the destroyed screen; the test passes only if none of
            // them throws.
            Backend.settle();
        }
    }
}
