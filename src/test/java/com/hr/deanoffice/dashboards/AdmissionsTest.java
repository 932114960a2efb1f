package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.RuyuanChuyuanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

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

    /** Admissions without month-on-month figures show the no-data panel in place of that chart. */
    @Test
    public void admissionsWithoutFiguresShowNoData() throws Exception {
        Backend.start();
        List<JsonObject> answers = new ArrayList<>();
        List<JsonElement> samples = new ArrayList<>();
        for (JsonObject row : BackendServer.table("dashboardStats")) {
            if ("20050".equals(BackendServer.str(row, "code"))) {
                answers.add(row.getAsJsonObject("data"));
                samples.add(row.getAsJsonObject("data").get("mom"));
                row.getAsJsonObject("data").add("mom", new JsonArray());
            }
        }
        try {
            final RuyuanChuyuanActivity screen = Dashboards.open(RuyuanChuyuanActivity.class);
            final View noData = screen.findViewById(R.id.huanNodata);
            Ui.waitFor(() -> noData.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, noData.getVisibility());
            Backend.settle();
        } finally {
            for (int i = 0; i < answers.size(); i++) {
                answers.get(i).add("mom", samples.get(i));
            }
        }
    }
}
