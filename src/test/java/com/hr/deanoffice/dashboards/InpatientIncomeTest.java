/*
 * Opens the inpatient income screen and checks for five fee-kind rows in its first list and six
 * department rows in its second.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.NewHospitalizationIncomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inpatient income by fee kind and by department. */
@RunWith(RobolectricTestRunner.class)
public class InpatientIncomeTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void listsTheFeesAndDepartmentsOfTheMonth() throws Exception {
        final NewHospitalizationIncomeActivity screen = Dashboards.open(NewHospitalizationIncomeActivity.class);
        Ui.waitFor(() -> Dashboards.rows(screen.findViewById(R.id.ry_list_new1)) == 5);
        assertEquals(5, Dashboards.rows(screen.findViewById(R.id.ry_list_new1)));
        // Only the first list is awaited; the second is read at once, so its six rows must arrive
        // no later than the first list's five.
        assertEquals(6, Dashboards.rows(screen.findViewById(R.id.ry_list_new2)));
    }
}
