/*
 * Opens the in-hospital patients screen and checks for six ward rows and four nursing-level rows.
 * It does this once under the default locale and once with the JVM default set to Germany, where
 * decimals take a comma. Both lists are looked up by numeric ids as they stand.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.AtHospitalPersonTimeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The patients in hospital by department and by nursing level. */
@RunWith(RobolectricTestRunner.class)
public class InHospitalPersonTimeTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void listsWardsAndNursingLevels() throws Exception {
        final AtHospitalPersonTimeActivity screen = Dashboards.open(AtHospitalPersonTimeActivity.class);
        final RecyclerView wards = screen.findViewById(2131299749);
        final RecyclerView levels = screen.findViewById(2131297880);
        // Both counts are awaited in one condition, so neither assert runs before both lists are
        // filled.
        Ui.waitFor(() -> Dashboards.rows(wards) == 6 && Dashboards.rows(levels) == 4);
        assertEquals(6, Dashboards.rows(wards));
        assertEquals(4, Dashboards.rows(levels));
    }

    /** On a phone set to a language that writes decimals with a comma the lists still show. */
    @Test
    public void listsWardsAndNursingLevelsUnderACommaLocale() throws Exception {
        // The default locale is JVM-wide, so the old one is kept and put back in finally for tests
        // that run later.
        Locale before = Locale.getDefault();
        // Set before the screen opens, so any number formatting or parsing the screen does follows
        // German rules, e.g. one and a half written as 1,5.
        Locale.setDefault(Locale.GERMANY);
        try {
            final AtHospitalPersonTimeActivity screen = Dashboards.open(AtHospitalPersonTimeActivity.class);
            final RecyclerView wards = screen.findViewById(2131299749);
            final RecyclerView levels = screen.findViewById(2131297880);
            Ui.waitFor(() -> Dashboards.rows(wards) == 6 && Dashboards.rows(levels) == 4);
            assertEquals(6, Dashboards.rows(wards));
            assertEquals(4, Dashboards.rows(levels));
        } finally {
            Locale.setDefault(before);
        }
    }
}
