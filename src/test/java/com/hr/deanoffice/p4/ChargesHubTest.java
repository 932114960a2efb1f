package com.hr.deanoffice.p4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.activity.DrugsIncomeActivity;
import com.hr.deanoffice.ui.activity.InComeListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the charges hub opens a report; its drug-income report shows one pie per breakdown. */
@RunWith(RobolectricTestRunner.class)
public class ChargesHubTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void opensTheDrugIncomeReportFromTheHub() throws Exception {
        Bundle hubType = new Bundle();
        hubType.putInt("type", 1);
        InComeListActivity hub = Dashboards.open(InComeListActivity.class, hubType);
        ListView reports = hub.findViewById(R.id.incon_item_lv);
        assertEquals(9, Dashboards.rows(reports));

        shadowOf(reports).performItemClick(5);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(DrugsIncomeActivity.class.getName(), next.getComponent().getClassName());

        final DrugsIncomeActivity report = Dashboards.open(DrugsIncomeActivity.class, next.getExtras());
        final RecyclerView pies = report.findViewById(R.id.table_list);
        Dashboards.await(() -> Dashboards.rows(pies) == 3);
        assertEquals(3, Dashboards.rows(pies));
    }
}
