/*
 * Opens the surgery cases screen and checks that its chart list ends with exactly four pies.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.OperationTimeStatisticsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Surgery cases of the month, one pie per breakdown. */
@RunWith(RobolectricTestRunner.class)
public class SurgeryCasesTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void showsTheCasePies() throws Exception {
        final OperationTimeStatisticsActivity screen = Dashboards.open(OperationTimeStatisticsActivity.class);
        final RecyclerView pies = screen.findViewById(R.id.chart_lv);
        // The wait accepts four or more rows but the assert wants exactly four, so a fifth pie
        // passes the wait and still fails the test.
        Ui.waitFor(() -> Dashboards.rows(pies) >= 4);
        assertEquals(4, Dashboards.rows(pies));
    }
}
