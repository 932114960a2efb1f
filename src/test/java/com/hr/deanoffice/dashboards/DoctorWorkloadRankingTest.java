/*
 * Opens the hospital doctor workload statistics screen and checks that its first list,
 * recycler_list1, ends with exactly six ranked doctors.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.HospitalDoctorWorkloadStatisticsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The doctors with the highest workload of the day. */
@RunWith(RobolectricTestRunner.class)
public class DoctorWorkloadRankingTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void ranksTheDoctors() throws Exception {
        final HospitalDoctorWorkloadStatisticsActivity screen = Dashboards.open(HospitalDoctorWorkloadStatisticsActivity.class);
        final RecyclerView doctors = screen.findViewById(R.id.recycler_list1);
        // Any count other than six fails the assert after the wait, so a list cut short or padded
        // is caught either way.
        Ui.waitFor(() -> Dashboards.rows(doctors) == 6);
        assertEquals(6, Dashboards.rows(doctors));
    }
}
