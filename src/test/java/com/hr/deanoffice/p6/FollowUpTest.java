package com.hr.deanoffice.p6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitPlanActivity;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitPlanAdapter;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitRecordActivity;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitRecordAdapter;
import com.hr.deanoffice.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P6 jobs 6 and 7: follow-up visit plans and records. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    /** Job 6: the published plans of the last week; stopping one takes it off the list. */
    @Test
    public void publishedPlansAndStoppingOne() throws Exception {
        final XDFollowVisitPlanActivity screen = P6Screens.show(XDFollowVisitPlanActivity.class);
        P6Screens.await(() -> P6Screens.rows(screen, XDFollowVisitPlanAdapter.class) == 2);
        assertEquals(2, P6Screens.rows(screen, XDFollowVisitPlanAdapter.class));
        assertTrue(P6Screens.shows(screen, "高血压术后随访"));

        assertTrue(P6Screens.shows(screen, "停止"));
        P6Screens.click(Ui.findText(screen.getWindow().getDecorView(), "停止"));
        P6Screens.confirm();
        P6Screens.await(() -> P6Screens.rows(screen, XDFollowVisitPlanAdapter.class) == 1);
        assertEquals(1, P6Screens.rows(screen, XDFollowVisitPlanAdapter.class));
    }

    /** Job 7: the follow-up visits not started yet. */
    @Test
    public void visitsNotStarted() throws Exception {
        final XDFollowVisitRecordActivity screen = P6Screens.show(XDFollowVisitRecordActivity.class);
        P6Screens.await(() -> P6Screens.rows(screen, XDFollowVisitRecordAdapter.class) == 2);

        assertEquals(2, P6Screens.rows(screen, XDFollowVisitRecordAdapter.class));
        assertTrue(P6Screens.shows(screen, "王五"));
    }
}
