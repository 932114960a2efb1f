/*
 * Opens the operating-room workload screen and checks that its first department list, ry_list1,
 * ends with exactly six rows.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.OperationOfficeWorkloadActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The operating-room workload of the departments. */
@RunWith(RobolectricTestRunner.class)
public class OperatingRoomWorkloadTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void listsTheDepartments() throws Exception {
        final OperationOfficeWorkloadActivity screen = Dashboards.open(OperationOfficeWorkloadActivity.class);
        final RecyclerView depts = screen.findViewById(R.id.ry_list1);
        // Any count other than six fails the assert that follows the wait.
        Ui.waitFor(() -> Dashboards.rows(depts) == 6);
        assertEquals(6, Dashboards.rows(depts));
    }
}
