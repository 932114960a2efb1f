/*
 * Opens the outpatient income screen, waits for two pies in its chart list, then switches to month
 * mode and checks the first and sixth values of the month-on-month bar chart.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.OutpatientIncomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Outpatient income by fee and by campus, then the month-on-month bars. */
@RunWith(RobolectricTestRunner.class)
public class OutpatientIncomeTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void showsTheIncomePiesThenTheSixMonthTrend() throws Exception {
        final OutpatientIncomeActivity screen = Dashboards.open(OutpatientIncomeActivity.class);
        Ui.waitFor(() -> Dashboards.rows(screen.findViewById(R.id.chart_lv)) == 2);
        assertEquals(2, Dashboards.rows(screen.findViewById(R.id.chart_lv)));

        ((RadioButton) screen.findViewById(R.id.month_check)).setChecked(true);
        final CombinedChart huan = screen.findViewById(R.id.bottom_chart);
        // The wait only needs 1,250,000 to be present somewhere. The asserts then pin it to index
        // 5 and 1,160,000 to index 0, so a chart with fewer than six values throws on get(5).
        Ui.waitFor(() -> Dashboards.values(huan).contains(1250000f));
        assertEquals(Float.valueOf(1160000f), Dashboards.values(huan).get(0));
        assertEquals(Float.valueOf(1250000f), Dashboards.values(huan).get(5));
    }
}
