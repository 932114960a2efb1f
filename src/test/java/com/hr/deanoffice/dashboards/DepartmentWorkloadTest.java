package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.NewMenzhenKeshiActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The outpatient departments' workload of the day. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentWorkloadTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void listsTheDepartments() throws Exception {
        final NewMenzhenKeshiActivity screen = Dashboards.open(NewMenzhenKeshiActivity.class);
        final RecyclerView depts = screen.findViewById(R.id.mTopRecy);
        Ui.waitFor(() -> Dashboards.rows(depts) == 6);
        assertEquals(6, Dashboards.rows(depts));
    }
}
