/*
 * Opens the monthly cost screen by tapping MTTFYGC on the work grid. It checks this month's drug
 * share, fee rows and pie, then steps back a month and checks them again. The back end is started
 * and the shared date reset to today before the host is built, so the screen asks for the current
 * month. The helpers read the share text, which is empty until its page exists, and add up the
 * pie's values.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.Chart;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.testing.WorkGrid;
import com.hr.deanoffice.ui.activity.HospitalCostFormCaseActivity;
import com.hr.deanoffice.ui.activity.YewuliangListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The hospital's costs of a month by fee item (W:MTTFYGC), and their shares in a pie. */
@RunWith(RobolectricTestRunner.class)
public class CostCompositionTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void eachMonthShowsItsCostsAndTheirShares() throws Exception {
        Backend.start();
        Dashboards.today();
        YewuliangListActivity host = Robolectric.buildActivity(YewuliangListActivity.class).setup().get();
        // Started without holding the back end, so its first answers may arrive before its first
        // layout.
        final HospitalCostFormCaseActivity screen = Dashboards.start(WorkGrid.tap(host, "MTTFYGC", null));
        // This month: 西药费 800,000 and 中成药费 330,000 of a 合计 of 4,880,000.
        Ui.waitFor(() -> "23.16%".equals(shown(screen)));
        assertEquals("23.16%", shown(screen));
        RecyclerView fees = screen.findViewById(R.id.mChartLv);
        assertEquals(18, Dashboards.rows(fees));
        assertEquals("西药费", Dashboards.rowText(fees, 0, android.R.id.text1));
        Chart<?> pie = screen.findViewById(R.id.mPieChart);
        List<Float> shares = Dashboards.values(pie);
        assertEquals(8, shares.size());
        // Pie values are fractions, not percentages: the first slice is 0.2316 where the text
        // shows 23.16%.
        assertEquals(0.2316, shares.get(0), 0.0001);
        assertEquals(1.0, sum(shares), 0.0001);

        // The month before: 900,000 and 297,000 of 4,572,000.
        screen.findViewById(R.id.image_last).performClick();
        // 1,197,000 / 4,572,000 = 0.26181, shown as 26.18%.
        Ui.waitFor(() -> "26.18%".equals(shown(screen)));
        assertEquals("26.18%", shown(screen));
        assertEquals(0.2618, Dashboards.values(pie).get(0), 0.0001);
        assertEquals(1.0, sum(Dashboards.values(pie)), 0.0001);
        Backend.settle();
    }

    /** The drug share the 费用比例 page shows ("" before its page has views). */
    private static String shown(HospitalCostFormCaseActivity screen) {
        TextView share = screen.findViewById(R.id.mTvYpfbl);
        return share == null ? "" : share.getText().toString();
    }

    private static float sum(List<Float> values) {
        float total = 0;
        for (float v : values) {
            total += v;
        }
        return total;
    }
}
