package com.hr.deanoffice.p4;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.activity.HospitalCostFormCaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 18: the hospital's costs of the month by fee item. */
@RunWith(RobolectricTestRunner.class)
public class CostCompositionTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void listsTheCostsByFee() throws Exception {
        final HospitalCostFormCaseActivity screen = Dashboards.open(HospitalCostFormCaseActivity.class);
        final RecyclerView fees = screen.findViewById(R.id.mChartLv);
        Dashboards.await(() -> Dashboards.rows(fees) == 4);
        assertEquals(4, Dashboards.rows(fees));
        assertEquals("药品费", Dashboards.rowText(fees, 0, android.R.id.text1));
    }
}
