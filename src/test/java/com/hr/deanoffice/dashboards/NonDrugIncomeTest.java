/*
 * Opens the non-drug income screen and checks that its chart list ends with three pies.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.NoDrugIncomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Non-drug income pies, one per breakdown. */
@RunWith(RobolectricTestRunner.class)
public class NonDrugIncomeTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void showsOnePiePerBreakdown() throws Exception {
        final NoDrugIncomeActivity screen = Dashboards.open(NoDrugIncomeActivity.class);
        // The list is looked up afresh on each check rather than held in a variable, so each check
        // sees whichever view carries chart_lv at that moment.
        Ui.waitFor(() -> Dashboards.rows(screen.findViewById(R.id.chart_lv)) == 3);
        assertEquals(3, Dashboards.rows(screen.findViewById(R.id.chart_lv)));
    }
}
