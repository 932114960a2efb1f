/*
 * Opens the antibacterial-drug screen and waits until its list shows three drugs. It then checks
 * that the first row's text has a 1-based number in front of the drug name.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.AntisepsisDrugCaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The antibacterial drugs used in the month. */
@RunWith(RobolectricTestRunner.class)
public class AntibacterialDrugTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void listsTheDrugs() throws Exception {
        final AntisepsisDrugCaseActivity screen = Dashboards.open(AntisepsisDrugCaseActivity.class);
        final RecyclerView drugs = screen.findViewById(2131296609);
        // The rows arrive asynchronously, so the wait is for the full count of three before
        // reading any text.
        Ui.waitFor(() -> Dashboards.rows(drugs) == 3);
        assertEquals(3, Dashboards.rows(drugs));
        // Row position 0 is shown with the prefix "1. ", so the numbering on screen starts at one.
        assertEquals("1. 头孢呋辛钠", Dashboards.rowText(drugs, 0, android.R.id.text1));
    }
}
