/*
 * Tests the outpatient doctor workload screen. The first test checks that the top list reaches six
 * rows. The second taps the previous-date button twice in a row and lets the backend and main
 * looper finish. It then finds the pie on the first DocWorkFragment page and compares the sum of
 * its slice values with the number in its centre text.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.NewMenzhenDoctorActivity;
import com.hr.deanoffice.ui.fragment.DocWorkFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The outpatient doctors' workload of the day. */
@RunWith(RobolectricTestRunner.class)
public class DoctorWorkloadTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void listsTheDoctors() throws Exception {
        final NewMenzhenDoctorActivity screen = Dashboards.open(NewMenzhenDoctorActivity.class);
        final RecyclerView doctors = screen.findViewById(R.id.mTopRecy);
        Ui.waitFor(() -> Dashboards.rows(doctors) == 6);
        assertEquals(6, Dashboards.rows(doctors));
    }

    /** The doctors' pie of the first page. */
    private static PieChart doctorsPie(NewMenzhenDoctorActivity screen) {
        // Only fragments whose view exists are searched, since one without a created view has no
        // chart to find; the first match wins.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DocWorkFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.pieChart);
            }
        }
        throw new AssertionError("no doctors' page");
    }

    /** Two days back with two quick taps: the pie's total is that of the doctors it shows. */
    @Test
    public void quickStepsBackShowTheTotalOfTheDoctorsShown() throws Exception {
        final NewMenzhenDoctorActivity screen = Dashboards.open(NewMenzhenDoctorActivity.class);
        final RecyclerView doctors = screen.findViewById(R.id.mTopRecy);
        Ui.waitFor(() -> Dashboards.rows(doctors) == 6);
        // Settling the backend and idling the main looper before the taps lets the first day's
        // answers land first, so they can't be taken for the answers to the steps back.
        Backend.settle();
        ShadowLooper.idleMainLooper();

        // The two taps run with no settling between them, so the requests for both days can be
        // pending at once.
        screen.findViewById(R.id.previousDate).performClick();
        screen.findViewById(R.id.previousDate).performClick();
        Backend.settle();
        ShadowLooper.idleMainLooper();

        PieChart pie = doctorsPie(screen);
        float shown = 0;
        for (float v : Dashboards.values(pie)) {
            shown += v;
        }
        String center = pie.getCenterText().toString();
        // The centre number is whatever follows the first line break, with commas removed:
        // "…\n1,234" gives 1234, which must equal the rounded slice sum, e.g. 600.4 + 633.7 =
        // 1234.1, rounded to 1234. With no line break, indexOf gives -1 and the whole text is
        // parsed.
        assertEquals(Math.round(shown), Integer.parseInt(center.substring(center.indexOf('\n') + 1).replace(",", "")));
    }
}
