/*
 * Opens the emergency attendance screen and checks that its breakdown list shows two kinds and its
 * total text reads 204. Both views are looked up by numeric ids as they stand.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.NewEmergencyAttendanceStatisticsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Outpatient and emergency person-times of the day, with the breakdown. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyAttendanceTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void showsTheTotalAndTheBreakdown() throws Exception {
        final NewEmergencyAttendanceStatisticsActivity screen = Dashboards.open(NewEmergencyAttendanceStatisticsActivity.class);
        final RecyclerView kinds = screen.findViewById(2131298459);
        Ui.waitFor(() -> Dashboards.rows(kinds) == 2);
        // The total is read straight after the rows are awaited, with no wait of its own, so it
        // must be set no later than the breakdown list.
        assertEquals("204", Dashboards.text(screen, 2131298833));
        assertEquals(2, Dashboards.rows(kinds));
    }
}
