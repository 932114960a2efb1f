package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.NewSurgicalIncomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Surgical income by item, by level, and the top departments and doctors. */
@RunWith(RobolectricTestRunner.class)
public class SurgicalIncomeTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void fillsTheFourIncomeLists() throws Exception {
        final NewSurgicalIncomeActivity screen = Dashboards.open(NewSurgicalIncomeActivity.class);
        Ui.waitFor(() -> Dashboards.rows(screen.findViewById(R.id.ryList1)) == 4
                && Dashboards.rows(screen.findViewById(R.id.ryList2)) == 4
                && Dashboards.rows(screen.findViewById(R.id.ryList3)) == 5
                && Dashboards.rows(screen.findViewById(R.id.ryList4)) == 5);
        assertEquals(4, Dashboards.rows(screen.findViewById(R.id.ryList1)));
        assertEquals(4, Dashboards.rows(screen.findViewById(R.id.ryList2)));
        assertEquals(5, Dashboards.rows(screen.findViewById(R.id.ryList3)));
        assertEquals(5, Dashboards.rows(screen.findViewById(R.id.ryList4)));
    }
}
