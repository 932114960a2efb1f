/*
 * Clicking position 5 of the business-volume hub's list queues the bed-usage report, which is
 * opened with that intent's data. The first test expects 4 ward rows at the top and 3 occupancy
 * rows at the bottom. The second grows the ward array in the report's stats row to 27 entries, one
 * more than the 26 chart colours, and checks that the last ward still gets a row. It copies the
 * original data first and puts it back in a finally block.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.BedUsedSituationActivity;
import com.hr.deanoffice.ui.activity.YewuliangListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The business-volume hub opens a report; the bed report shows wards and occupancy. */
@RunWith(RobolectricTestRunner.class)
public class BusinessVolumeHubTest {

    @After
    public void closeScreens() {
        // Runs after each test so the hub and the report screens are closed before the next one.
        Dashboards.closeAll();
    }

    @Test
    public void opensTheBedReportFromTheHub() throws Exception {
        YewuliangListActivity hub = Dashboards.open(YewuliangListActivity.class);
        ListView reports = hub.findViewById(R.id.incon_item_lv);

        // Position 5 of the hub list is the entry that must start the bed report.
        shadowOf(reports).performItemClick(5);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(BedUsedSituationActivity.class.getName(), next.getComponent().getClassName());

        // Only the queued intent's extras are passed on, so the report gets the same arguments the
        // hub gave it.
        final BedUsedSituationActivity report = Dashboards.open(BedUsedSituationActivity.class, next.getExtras());
        final RecyclerView wards = report.findViewById(R.id.top_recy);
        final RecyclerView occupancy = report.findViewById(R.id.bottom_recy);
        // The two lists load separately, so the wait needs both counts at once.
        Ui.waitFor(() -> Dashboards.rows(wards) == 4 && Dashboards.rows(occupancy) == 3);
        assertEquals(4, Dashboards.rows(wards));
        assertEquals(3, Dashboards.rows(occupancy));
    }

    @Test
    public void aBedReportWithMoreWardsThanColoursShowsEveryWard() throws Exception {
        Backend.start();
        // The bed report sends no date, so the stand-in answers with the ward row of offset 0.
        JsonObject wardRow = Dashboards.statsRow("40015", null, "0");
        // The copy is taken before the wards are added; restoring a plain reference would keep the
        // added entries.
        JsonElement sample = wardRow.get("data").deepCopy();
        JsonArray wards = wardRow.getAsJsonObject("data").getAsJsonArray("war");
        // One ward more than the 26 chart colours.
        while (wards.size() < 27) {
            JsonObject ward = new JsonObject();
            ward.addProperty("name", "病区" + wards.size());
            ward.addProperty("value", 10.0);
            wards.add(ward);
        }
        try {
            YewuliangListActivity hub = Dashboards.open(YewuliangListActivity.class);
            shadowOf((ListView) hub.findViewById(R.id.incon_item_lv)).performItemClick(5);
            final BedUsedSituationActivity report = Dashboards.open(shadowOf(hub).getNextStartedActivity());
            final RecyclerView list = report.findViewById(R.id.top_recy);
            Ui.waitFor(() -> Dashboards.rows(list) == 27);
            // Position 26 is the 27th row, the ward with no colour of its own.
            assertEquals("病区26", Dashboards.rowText(list, 26, R.id.rv_item_title));
        } finally {
            // Puts back the copied data, so later tests see the row's original wards.
            wardRow.add("data", sample);
        }
    }
}
