/*
 * Three tests on the hospital total income screen. The first waits for five income kinds and the
 * month's total, then steps back one month and waits for that month's total. The second switches
 * to bar mode, steps back twice and expects the month-on-month no-data view to show. The third
 * switches mode and closes every screen while holding the BackendServer class lock, then settles
 * the backend. It has no assertion and passes as long as nothing throws.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.NewTotalHospitalIncomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hospital's total income for the month, by kind, and for the month before. */
@RunWith(RobolectricTestRunner.class)
public class HospitalIncomeTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void showsTheMonthsIncomeByKindAndStepsBack() throws Exception {
        final NewTotalHospitalIncomeActivity screen = Dashboards.open(NewTotalHospitalIncomeActivity.class);
        final RecyclerView kinds = screen.findViewById(R.id.tv_fragment_total_hospital_income_list);
        Ui.waitFor(() -> Dashboards.rows(kinds) == 5);

        assertEquals(5, Dashboards.rows(kinds));
        // Totals are compared as formatted text, with thousands commas and two decimals.
        assertEquals("5,520,000.00", Dashboards.text(screen, R.id.tv_fragment_total_hospital_income_info));

        screen.findViewById(R.id.tv_last).performClick();
        // 4,968,000.00 is 90% of 5,520,000.00, the total of the month shown first.
        Ui.waitFor(() -> "4,968,000.00".equals(Dashboards.text(screen, R.id.tv_fragment_total_hospital_income_info)));
        assertEquals("4,968,000.00", Dashboards.text(screen, R.id.tv_fragment_total_hospital_income_info));
    }

    @Test
    public void aMonthWithoutIncomeShowsNoTrend() throws Exception {
        final NewTotalHospitalIncomeActivity screen = Dashboards.open(NewTotalHospitalIncomeActivity.class);
        ((RadioButton) screen.findViewById(R.id.bar_check)).setChecked(true);
        final CombinedChart huan = screen.findViewById(R.id.chart_fragment_total_hospital_income_summary_bottom);
        // Waiting for any value first makes sure the bar chart's first answer has landed before
        // the month changes.
        Ui.waitFor(() -> !Dashboards.values(huan).isEmpty());

        // The stand-in has no month-on-month income two months back.
        screen.findViewById(R.id.tv_last).performClick();
        // The one-step-back chart is awaited by its value, the same 4,968,000 the total text shows
        // for that month, before the second step is taken.
        Ui.waitFor(() -> Dashboards.values(huan).contains(4968000f));
        screen.findViewById(R.id.tv_last).performClick();
        final View noData = screen.findViewById(R.id.rl_fragment_total_hospital_income_summary_HUAN);
        // Only the visibility of the no-data layout is checked after the second step; the chart's
        // values are not inspected.
        Ui.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noData.getVisibility());
    }

    /** The charts' answers reaching a screen already closed are let go. */
    @Test
    public void chartAnswersAfterTheScreenClosesAreLetGo() throws Exception {
        final NewTotalHospitalIncomeActivity screen = Dashboards.open(NewTotalHospitalIncomeActivity.class);
        // The BackendServer class monitor is held across the mode switch and closeAll, so code
        // synchronized on that class can't run until both have finished.
        synchronized (BackendServer.class) {
            ((RadioButton) screen.findViewById(R.id.bar_check)).setChecked(true);
            Dashboards.closeAll();
        }
        // Settling after the lock is released lets the pending chart answers reach the closed
        // screen; any exception on the way fails the test.
        Backend.settle();
    }
}
