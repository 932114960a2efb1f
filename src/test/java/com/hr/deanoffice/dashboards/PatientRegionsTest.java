/*
 * Opens the patient territory distribution screen and checks that the in-province city list,
 * ry_door_within, ends with exactly four rows.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.PatientTerritoryDistributionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Where the month's outpatients come from, by city of the province. */
@RunWith(RobolectricTestRunner.class)
public class PatientRegionsTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void listsTheCities() throws Exception {
        final PatientTerritoryDistributionActivity screen = Dashboards.open(PatientTerritoryDistributionActivity.class);
        final RecyclerView cities = screen.findViewById(R.id.ry_door_within);
        // The count is exact, so an extra city or a missing one fails the assert after the wait.
        Ui.waitFor(() -> Dashboards.rows(cities) == 4);
        assertEquals(4, Dashboards.rows(cities));
    }
}
