/*
 * Opens the daily operating report on today, waits for its first total to fill in, and checks two
 * of its formatted totals.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.EverydaysituationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily operating report, which opens on yesterday (the last complete day). */
@RunWith(RobolectricTestRunner.class)
public class DailyReportTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void fillsTheReportSections() throws Exception {
        final EverydaysituationActivity screen = Dashboards.open(EverydaysituationActivity.class);
        // Waits on the count alone; the exact check below then also covers the 总计 prefix and the
        // (人) unit.
        Ui.waitFor(() -> Dashboards.text(screen, R.id.id_everyday_total_tv).contains("5,787"));
        assertEquals("总计：5,787(人)", Dashboards.text(screen, R.id.id_everyday_total_tv));
        assertEquals("总计：128(人)", Dashboards.text(screen, R.id.id_everyday_total_tv3));
    }
}
