/*
 * Tests the outpatient department workload screen. The first test checks that the top list reaches
 * six rows. The second swaps the data of one stats row for an empty array, steps back a day and
 * checks that the loading view is gone and the list is empty, then puts the data back.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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

    /** A day the server has no departments for takes the loading view down and empties the page. */
    @Test
    public void aDayWithoutDepartmentsShowsNone() throws Exception {
        final NewMenzhenKeshiActivity screen = Dashboards.open(NewMenzhenKeshiActivity.class);
        final RecyclerView depts = screen.findViewById(R.id.mTopRecy);
        Ui.waitFor(() -> Dashboards.rows(depts) == 6);
        // The six rows are awaited first so the data swap below happens only after the first day's
        // answer has been shown.
        JsonObject yesterday = Dashboards.statsRow("10014", "3", "-1");
        JsonElement sample = yesterday.get("data");
        // JsonObject.add with a name that already exists replaces that member, so "data" becomes
        // an empty array while the old element is kept in sample.
        yesterday.add("data", new JsonArray());
        try {
            screen.findViewById(R.id.date_pre_button).performClick();
            final View loading = screen.findViewById(R.id.ll);
            Ui.waitFor(() -> loading.getVisibility() == View.GONE);
            assertEquals(View.GONE, loading.getVisibility());
            // Zero rows shows the list was cleared, not left holding the six rows of the day shown
            // before.
            assertEquals(0, Dashboards.rows(depts));
        } finally {
            // Restored in finally so the row holds its sample data again even when the wait or an
            // assertion throws.
            yesterday.add("data", sample);
        }
    }
}
