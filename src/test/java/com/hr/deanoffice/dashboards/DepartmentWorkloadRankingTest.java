/*
 * Opens the hospital department workload statistics screen and checks that its first list,
 * ryList1, ends with exactly six ranked rows.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.HospitalOfficeWorkloadStatisticsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The departments with the highest workload of the day. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentWorkloadRankingTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void ranksTheDepartments() throws Exception {
        final HospitalOfficeWorkloadStatisticsActivity screen = Dashboards.open(HospitalOfficeWorkloadStatisticsActivity.class);
        final RecyclerView depts = screen.findViewById(R.id.ryList1);
        // The count must be exactly six: a list cut short or padded fails the assert that follows
        // the wait.
        Ui.waitFor(() -> Dashboards.rows(depts) == 6);
        assertEquals(6, Dashboards.rows(depts));
    }
}
