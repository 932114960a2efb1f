package com.hr.deanoffice.p4;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.activity.DoorRegistrationQuantityActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: outpatient registrations of the day by kind and by doctor level. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationsTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void showsTheRegistrationsByKindAndLevel() throws Exception {
        final DoorRegistrationQuantityActivity screen = Dashboards.open(DoorRegistrationQuantityActivity.class);
        final RecyclerView kinds = screen.findViewById(R.id.mTopRecy);
        final RecyclerView levels = screen.findViewById(R.id.mBottomRecy);
        Dashboards.await(() -> Dashboards.rows(kinds) == 4 && Dashboards.rows(levels) == 4);
        assertEquals(4, Dashboards.rows(kinds));
        assertEquals(4, Dashboards.rows(levels));
    }
}
