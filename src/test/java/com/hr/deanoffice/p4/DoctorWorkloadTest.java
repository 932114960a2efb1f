package com.hr.deanoffice.p4;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.NewMenzhenDoctorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the outpatient doctors' workload of the day. */
@RunWith(RobolectricTestRunner.class)
public class DoctorWorkloadTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void listsTheDoctors() throws Exception {
        final NewMenzhenDoctorActivity screen = Dashboards.open(NewMenzhenDoctorActivity.class);
        final RecyclerView doctors = screen.findViewById(R.id.mTopRecy);
        Ui.waitFor(() -> Dashboards.rows(doctors) == 6);
        assertEquals(6, Dashboards.rows(doctors));
    }
}
