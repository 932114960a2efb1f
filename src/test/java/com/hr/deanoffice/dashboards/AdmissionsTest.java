package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.RuyuanChuyuanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Admissions (type 1) and discharges (type 2) of the last six months. */
@RunWith(RobolectricTestRunner.class)
public class AdmissionsTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void dischargesShowTheirOwnFigures() throws Exception {
        Bundle discharges = new Bundle();
        discharges.putInt("type", 2);
        final RuyuanChuyuanActivity screen = Dashboards.open(RuyuanChuyuanActivity.class, discharges);
        final CombinedChart trend = screen.findViewById(R.id.bottom_chart);
        Ui.waitFor(() -> !Dashboards.values(trend).isEmpty());

        assertTrue(Dashboards.values(trend).contains(370f));
        assertEquals(false, Dashboards.values(trend).contains(400f));
    }
}
