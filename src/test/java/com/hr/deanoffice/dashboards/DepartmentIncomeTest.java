/*
 * Robolectric test for the department income screen. It waits for the drawer list to hold four
 * departments, confirms with none chosen and checks the toast, then picks the first two and waits
 * for their combined total in the total field.
 */
package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.NewOfficeInComeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Department income. The drawer lists the departments; confirming without one asks for a
 * department, confirming two shows their income together.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentIncomeTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void showsTheIncomeOfTheChosenDepartments() throws Exception {
        final NewOfficeInComeActivity screen = Dashboards.open(NewOfficeInComeActivity.class);
        final ListView depts = screen.findViewById(R.id.slide_listview);
        Ui.waitFor(() -> Dashboards.rows(depts) == 4);
        assertEquals(4, Dashboards.rows(depts));

        screen.findViewById(R.id.select_ok).performClick();
        // getTextOfLatestToast stays null until some toast has been shown, so the wait ends once
        // the confirm raises one; the expected text is the prompt to choose a department.
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请选择科室", ShadowToast.getTextOfLatestToast());

        // getView builds a fresh row from the adapter with no recycled view, so the click reaches
        // only listeners the adapter set on that row, not the ListView's item-click listener.
        depts.getAdapter().getView(0, null, depts).performClick();
        depts.getAdapter().getView(1, null, depts).performClick();
        screen.findViewById(R.id.select_ok).performClick();
        // The total is compared as formatted text, with thousands commas and two decimals, so a
        // change of format fails this even when the sum is right.
        Ui.waitFor(() -> "616,500.00".equals(Dashboards.text(screen, R.id.totalText)));
        assertEquals("616,500.00", Dashboards.text(screen, R.id.totalText));
    }
}
