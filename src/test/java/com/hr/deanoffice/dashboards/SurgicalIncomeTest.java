/*
 * Two tests on the surgical income screen. The first waits until its four lists hold 4, 4, 5 and 5
 * rows. The second selects the bar page and waits for the monthly year-on-year title. It then
 * opens the title menu, clicks its year entry and waits for the yearly title, settling the backend
 * after each title.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.NewSurgicalIncomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        // All four counts are awaited in one condition, so each assert after it checks a list
        // already seen at its count.
        Ui.waitFor(() -> Dashboards.rows(screen.findViewById(R.id.ryList1)) == 4
                && Dashboards.rows(screen.findViewById(R.id.ryList2)) == 4
                && Dashboards.rows(screen.findViewById(R.id.ryList3)) == 5
                && Dashboards.rows(screen.findViewById(R.id.ryList4)) == 5);
        assertEquals(4, Dashboards.rows(screen.findViewById(R.id.ryList1)));
        assertEquals(4, Dashboards.rows(screen.findViewById(R.id.ryList2)));
        assertEquals(5, Dashboards.rows(screen.findViewById(R.id.ryList3)));
        assertEquals(5, Dashboards.rows(screen.findViewById(R.id.ryList4)));
    }

    /** The year mode titles its year-on-year chart as yearly, not with the month's title before. */
    @Test
    public void theYearModeTitlesTheYearOnYearChart() throws Exception {
        final NewSurgicalIncomeActivity screen = Dashboards.open(NewSurgicalIncomeActivity.class);
        ((RadioGroup) screen.findViewById(R.id.pager_rg)).check(R.id.bar_radio);
        Ui.waitFor(() -> "手术收入6年内月同比(单位:万)".equals(Dashboards.text(screen, R.id.tong)));
        // Settled before the menu opens so the monthly view's answers land before the mode
        // changes.
        Backend.settle();

        screen.findViewById(R.id.title_menu_tv).performClick();
        // The popup is taken as the latest one shown for the application, so the title tap just
        // before must be the last thing to open a popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The content view is cast to ViewGroup, so a popup whose content is a single view would
        // throw ClassCastException here.
        ViewGroup entries = (ViewGroup) menu.getContentView();
        // Every TextView entry whose text matches the year entry is clicked; the loop does not
        // stop at the first match.
        for (int i = 0; i < entries.getChildCount(); i++) {
            View entry = entries.getChildAt(i);
            if (entry instanceof TextView && "按年".equals(((TextView) entry).getText().toString())) {
                entry.performClick();
            }
        }

        Ui.waitFor(() -> "手术收入6年同比(单位:万)".equals(Dashboards.text(screen, R.id.tong)));
        assertEquals("手术收入6年同比(单位:万)", Dashboards.text(screen, R.id.tong));
        // Settling after the assert gives remaining answers their turn before the After method
        // closes the screen.
        Backend.settle();
    }
}
