/*
 * Opens the "double ten" drug screen and checks that its list ends with two drug groups, the first
 * titled with the expected drug name in its text1 view.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.DrugTwoTenCaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "double ten" drugs of the month, one group per drug, opened by a tap. */
@RunWith(RobolectricTestRunner.class)
public class DrugDoubleTenTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void groupsThePrescriptionsByDrug() throws Exception {
        final DrugTwoTenCaseActivity screen = Dashboards.open(DrugTwoTenCaseActivity.class);
        final RecyclerView drugs = screen.findViewById(R.id.rv_drug_ten_case);
        Ui.waitFor(() -> Dashboards.rows(drugs) == 2);
        assertEquals(2, Dashboards.rows(drugs));
        // The name is read from row 0, so the order of the groups is checked as well as their
        // count.
        assertEquals("阿莫西林胶囊", Dashboards.rowText(drugs, 0, android.R.id.text1));
    }
}
