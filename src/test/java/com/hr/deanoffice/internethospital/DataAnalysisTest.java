/*
 * Checks the two data-analysis screens. Each screen is started with show, which logs in first. The
 * test then waits until the list whose adapter belongs to that screen reaches the expected count,
 * and only then asserts on rows and text.
 */
package com.hr.deanoffice.internethospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCGardenOutpatientHospitalAmountActivity;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCGardenOutpatientHospitalAmountAdapter;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCHospitalOverallStatisticsChartActivity;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCHospitalOverallStatisticsChartAdapter;
import com.hr.deanoffice.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data-analysis screens against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataAnalysisTest {

    /**
     * JUnit runs this after every test, including failed ones, so Backend.settle always runs.
     */
    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    /** Today's outpatient and inpatient person-times, per campus and in total. */
    @Test
    public void outpatientAndInpatientAmountsPerCampus() throws Exception {
        // type2 is the only extra; show copies it into the intent that starts the screen.
        Intent extras = new Intent().putExtra("type2", "院区门诊住院量");
        final XCGardenOutpatientHospitalAmountActivity screen =
                InternetHospitalScreens.show(XCGardenOutpatientHospitalAmountActivity.class, extras);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XCGardenOutpatientHospitalAmountAdapter.class) == 2);

        assertEquals(2, InternetHospitalScreens.rows(screen, XCGardenOutpatientHospitalAmountAdapter.class));
        // shows first lays the window out at 1080×1920, so text inside list rows is found as well
        // as text in the header.
        assertTrue(InternetHospitalScreens.shows(screen, "2000"));
        assertTrue(InternetHospitalScreens.shows(screen, "东院区"));
    }

    /** The hospital's indicator overview, one row per indicator. */
    @Test
    public void indicatorOverview() throws Exception {
        final XCHospitalOverallStatisticsChartActivity screen = InternetHospitalScreens.show(XCHospitalOverallStatisticsChartActivity.class);
        // The assert repeats the wait's condition, so a wait that gave up still fails with the
        // actual count.
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XCHospitalOverallStatisticsChartAdapter.class) == 3);

        assertEquals(3, InternetHospitalScreens.rows(screen, XCHospitalOverallStatisticsChartAdapter.class));
    }
}
