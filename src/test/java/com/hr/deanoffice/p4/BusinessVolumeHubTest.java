package com.hr.deanoffice.p4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.BedUsedSituationActivity;
import com.hr.deanoffice.ui.activity.YewuliangListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the business-volume hub opens a report; the bed report shows wards and occupancy. */
@RunWith(RobolectricTestRunner.class)
public class BusinessVolumeHubTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void opensTheBedReportFromTheHub() throws Exception {
        YewuliangListActivity hub = Dashboards.open(YewuliangListActivity.class);
        ListView reports = hub.findViewById(R.id.incon_item_lv);

        shadowOf(reports).performItemClick(5);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(BedUsedSituationActivity.class.getName(), next.getComponent().getClassName());

        final BedUsedSituationActivity report = Dashboards.open(BedUsedSituationActivity.class, next.getExtras());
        final RecyclerView wards = report.findViewById(R.id.top_recy);
        final RecyclerView occupancy = report.findViewById(R.id.bottom_recy);
        Ui.waitFor(() -> Dashboards.rows(wards) == 4 && Dashboards.rows(occupancy) == 3);
        assertEquals(4, Dashboards.rows(wards));
        assertEquals(3, Dashboards.rows(occupancy));
    }
}
