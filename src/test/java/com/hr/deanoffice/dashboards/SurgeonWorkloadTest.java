/*
 * Opens the surgeon workload screen and checks for six rows in ry_list1, with the first row's name
 * and operation count matching the expected leading surgeon.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.NewSurgeonWorkloadActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The surgeons' workload of the day, most operations first. */
@RunWith(RobolectricTestRunner.class)
public class SurgeonWorkloadTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void listsTheSurgeonsWithTheirOperations() throws Exception {
        final NewSurgeonWorkloadActivity screen = Dashboards.open(NewSurgeonWorkloadActivity.class);
        final RecyclerView surgeons = screen.findViewById(R.id.ry_list1);
        Ui.waitFor(() -> Dashboards.rows(surgeons) == 6);
        assertEquals(6, Dashboards.rows(surgeons));
        assertEquals("张伟", Dashboards.rowText(surgeons, 0, R.id.tv_name));
        // The count is compared as the text "2" in tv_value, so a differently formatted value such
        // as "2.0" would not match.
        assertEquals("2", Dashboards.rowText(surgeons, 0, R.id.tv_value));
    }
}
