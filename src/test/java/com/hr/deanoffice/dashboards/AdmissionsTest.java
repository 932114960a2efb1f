/*
 * Opens RuyuanChuyuanActivity through the Dashboards helpers, choosing discharges with the type 2
 * extra, and reads the values its CombinedChart plots. One test empties the month-on-month arrays
 * of every stats row with code 20050 and restores them in a finally block. It expects the screen's
 * no-data panel. Another builds the activity with its own controller, recreates it as a rotation
 * would, and collects chart values from every chart page that has a view. Screens opened through
 * Dashboards are closed after each test.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Admissions (type 1) and discharges (type 2) of the last six months. */
@RunWith(RobolectricTestRunner.class)
public class AdmissionsTest {

    @After
    public void closeScreens() {
        // Runs after every test, so screens one test opens do not stay alive into the next.
        Dashboards.closeAll();
    }

    @Test
    public void dischargesShowTheirOwnFigures() throws Exception {
        Bundle discharges = new Bundle();
        discharges.putInt("type", 2);
        final RuyuanChuyuanActivity screen = Dashboards.open(RuyuanChuyuanActivity.class, discharges);
        final CombinedChart trend = screen.findViewById(R.id.bottom_chart);
        // The chart is filled asynchronously, so the wait is for any values before the assertions.
        Ui.waitFor(() -> !Dashboards.values(trend).isEmpty());

        assertTrue(Dashboards.values(trend).contains(370f));
        // 370 must be plotted and 400 must not, so the chart shows the discharge figures and not a
        // different series.
        assertEquals(false, Dashboards.values(trend).contains(400f));
    }

    /** Admissions without month-on-month figures show the no-data panel in place of that chart. */
    @Test
    public void admissionsWithoutFiguresShowNoData() throws Exception {
        Backend.start();
        List<JsonObject> answers = new ArrayList<>();
        List<JsonElement> samples = new ArrayList<>();
        // Every row with code 20050 has its data object and original "mom" saved, as parallel
        // lists, before "mom" is replaced by an empty array.
        for (JsonObject row : BackendServer.table("dashboardStats")) {
            if ("20050".equals(BackendServer.str(row, "code"))) {
                answers.add(row.getAsJsonObject("data"));
                samples.add(row.getAsJsonObject("data").get("mom"));
                row.getAsJsonObject("data").add("mom", new JsonArray());
            }
        }
        // The shared table is restored in finally, so later tests see the original figures even
        // when an assertion fails.
        try {
            // No bundle is passed, so the screen opens with its default type, which this test
            // treats as admissions.
            final RuyuanChuyuanActivity screen = Dashboards.open(RuyuanChuyuanActivity.class);
            final View noData = screen.findViewById(R.id.huanNodata);
            Ui.waitFor(() -> noData.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, noData.getVisibility());
            Backend.settle();
        } finally {
            // Index i pairs each saved data object with its own original array, putting every
            // "mom" back on the row it came from.
            for (int i = 0; i < answers.size(); i++) {
                answers.get(i).add("mom", samples.get(i));
            }
        }
    }

    /** A rotation recreates the screen, which shows the discharges again. */
    @Test
    public void dischargesShowAgainAfterARotation() throws Exception {
        Backend.start();
        Dashboards.today();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RuyuanChuyuanActivity.class).putExtra("type", 2);
        // setup takes the activity through create, start and resume before anything is checked.
        ActivityController<RuyuanChuyuanActivity> screen = Robolectric.buildActivity(RuyuanChuyuanActivity.class, intent).setup();
        Backend.settle();

        // recreate replaces the activity and its fragments, so trends is given screen.get() again
        // on every call rather than a saved instance.
        screen.recreate();
        Ui.waitFor(() -> trends(screen.get()).contains(370f));
        assertTrue(trends(screen.get()).contains(370f));
        Backend.settle();
        // This controller was not opened through Dashboards, so the test takes it to destroyed
        // itself.
        screen.pause().stop().destroy();
    }

    /** The figures the month-on-month charts of the screen's chart pages show. */
    private static List<Float> trends(RuyuanChuyuanActivity screen) {
        // Pages without a view are skipped; the bottom_chart values of all the others are joined
        // into one list.
        List<Float> out = new ArrayList<>();
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page.getView() != null) {
                out.addAll(Dashboards.values((CombinedChart) page.getView().findViewById(R.id.bottom_chart)));
            }
        }
        return out;
    }
}
