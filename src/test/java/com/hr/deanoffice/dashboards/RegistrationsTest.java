/*
 * Opens the outpatient registrations screen through the work grid of YewuliangListActivity by
 * tapping its MTTMZGHL entry. It then compares the figures of the screen's four charts with a
 * fixed list for today, and with another after stepping back a day.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.charts.Chart;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.DoorRegistrationQuantityActivity;
import com.hr.deanoffice.ui.activity.YewuliangListActivity;
import com.hr.deanoffice.testing.WorkGrid;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The day's outpatient registrations (W:MTTMZGHL) by kind, level, department, doctor. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationsTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    /** The figures of the four charts (the bars: the top 5), filled by the four requests. */
    private static List<Float> figures(DoorRegistrationQuantityActivity screen) {
        // Figures are appended chart by chart in the order of the id array. The result is
        // order-sensitive, so a chart filled late or with other values makes the whole list
        // differ.
        List<Float> out = new ArrayList<>();
        int[] charts = {R.id.DeptTypePieChart, R.id.LevelPieChart, R.id.deptChart, R.id.docChart};
        for (int id : charts) {
            out.addAll(Dashboards.values((Chart<?>) screen.findViewById(id)));
        }
        return out;
    }

    @Test
    public void workTabOpensTheDaysRegistrationsAndTheDayBeforeHasItsOwn() throws Exception {
        YewuliangListActivity host =
                Robolectric.buildActivity(YewuliangListActivity.class).setup().get();
        final DoorRegistrationQuantityActivity screen =
                Dashboards.open(WorkGrid.tap(host, "MTTMZGHL", null));

        // Each step waits for all four answers, so none is on its way when the screen closes.
        final List<Float> today = Arrays.asList(33f, 17f, 9f, 3f, 14f, 18f, 20f, 10f,
                14f, 13f, 11f, 10f, 8f, 3f, 3f, 3f, 2f, 2f);
        // List.equals compares element by element, so the wait holds only once all four charts
        // carry today's figures in this exact order.
        Ui.waitFor(() -> today.equals(figures(screen)));
        assertEquals(today, figures(screen));

        // The day before differs across the charts, e.g. the first figure goes from 33 to 29 and
        // the doctors' bars from 3, 3, 3, 2, 2 to 3, 3, 2, 2, 2, so a chart still on today breaks
        // equality.
        screen.findViewById(R.id.iv_prev).performClick();
        final List<Float> dayBefore = Arrays.asList(29f, 16f, 8f, 3f, 12f, 16f, 18f, 9f,
                13f, 11f, 10f, 9f, 8f, 3f, 3f, 2f, 2f, 2f);
        Ui.waitFor(() -> dayBefore.equals(figures(screen)));
        assertEquals(dayBefore, figures(screen));
    }
}
