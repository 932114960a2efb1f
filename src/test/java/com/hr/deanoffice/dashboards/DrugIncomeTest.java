/*
 * Opens the drug income screen, waits for three pies in its chart list, then switches to bar mode
 * and checks the values of the year-on-year chart.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.DrugIncomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drug income pies (by disease, department, doctor), then the year-on-year bars. */
@RunWith(RobolectricTestRunner.class)
public class DrugIncomeTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void showsThePiesThenTheYearOnYearTrend() throws Exception {
        final DrugIncomeActivity screen = Dashboards.open(DrugIncomeActivity.class);
        Ui.waitFor(() -> Dashboards.rows(screen.findViewById(R.id.chart_lv)) == 3);
        assertEquals(3, Dashboards.rows(screen.findViewById(R.id.chart_lv)));

        ((RadioButton) screen.findViewById(R.id.bar_check)).setChecked(true);
        final CombinedChart tong = screen.findViewById(R.id.top_chart);
        // The wait only needs 860000 to be present somewhere, while the assert pins 640000 to
        // index 0; Float.valueOf keeps the comparison on the Object overload, which uses
        // Float.equals.
        Ui.waitFor(() -> Dashboards.values(tong).contains(860000f));
        assertEquals(Float.valueOf(640000f), Dashboards.values(tong).get(0));
    }
}
