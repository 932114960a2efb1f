/*
 * Checks where a tap on a work-tab menu icon leads, reading the Intent the host activity started
 * rather than opening the target screens. Native aliases must name their activity, and H5 aliases
 * must open WebActivity with a numeric type extra. A grid test binds two rows of the same alias in
 * different open states and checks that the normal-mode row still opens its screen. The salary
 * entry starts nothing at once and starts the gesture screen only after an answer. A last test
 * opens and closes ten screens quickly, so that their late answers arrive after destroy.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WorkMenuInfoList;
import com.hr.deanoffice.entity.MenuBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.AffairsAvtivity;
import com.hr.deanoffice.ui.activity.CalendarActivity;
import com.hr.deanoffice.ui.activity.ElectronicSignatureActivity;
import com.hr.deanoffice.ui.activity.EmailAddActivity;
import com.hr.deanoffice.ui.activity.InformationManagementActivity;
import com.hr.deanoffice.ui.activity.MeetingApplicationActivity;
import com.hr.deanoffice.ui.activity.MessageManageActivity;
import com.hr.deanoffice.ui.activity.MettIngActivity;
import com.hr.deanoffice.ui.activity.MyAffairsActivity;
import com.hr.deanoffice.ui.activity.MyMeetingActivity;
import com.hr.deanoffice.ui.activity.NotePadActivity;
import com.hr.deanoffice.ui.activity.OpinionBoxActivity;
import com.hr.deanoffice.ui.activity.SalaryGuestureLoginActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.adapter.NewWorkDragGridAdapter1;
import com.hr.deanoffice.testing.WorkGrid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The office entries of the work tab, its H5 pages among them: a tap on
 * the menu icon opens the screen its alias names; the H5 pages open WebActivity with their type
 * (tested up to the Intent: WebActivity is tested elsewhere).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkMenuTest {

    /** Stands for the screen hosting the work tab. */
    public static class Host extends BaseActivity {
        /**
         * BaseActivity requires a layout id; the tests read only what the host starts, not its
         * views.
         */
        @Override
        protected int getLayoutId() {
            return R.layout.item_filter;
        }

        /**
         * Left empty so that setting up the host does nothing on its own.
         */
        @Override
        protected void init() {
        }
    }

    /**
     * Rebuilt before each test, so no started intent from an earlier test is left on its shadow.
     */
    private Host host;

    @Before
    public void login() throws Exception {
        OfficeSession.login("zhangsan", "123456");
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    /** Taps the icon of a menu row with this alias and returns what it started. */
    private Intent tap(String alias) {
        // Both arguments are the alias; the result is null when the tap starts nothing at once,
        // which the salary test relies on.
        return WorkGrid.tap(host, alias, alias);
    }

    @Test
    public void officeAliasesOpenTheirScreens() {
        assertEquals(AffairsAvtivity.class.getName(), tap("MTTYWSP").getComponent().getClassName());
        // MTTYWSQ is tapped twice, each tap starting a fresh Intent: the first is checked for the
        // xinjian type extra, the second for the screen it names.
        assertEquals("xinjian", tap("MTTYWSQ").getStringExtra("type"));
        assertEquals(MyAffairsActivity.class.getName(), tap("MTTYWSQ").getComponent().getClassName());
        assertEquals(NotePadActivity.class.getName(), tap("MTTJSB").getComponent().getClassName());
        assertEquals(ElectronicSignatureActivity.class.getName(), tap("MTTDZQZ").getComponent().getClassName());
    }

    @Test
    public void h5OfficePagesOpenTheWebPageOfTheirType() {
        // Each pair is an alias and the type extra WebActivity must receive; for example MTTPBGL
        // must open WebActivity with type 22.
        String[][] pages = {{"MTTGRPB", "10"}, {"MTTPBGL", "22"}, {"MTTKYGL", "21"}, {"MTTYXGL", "8"}};
        for (String[] page : pages) {
            Intent opened = tap(page[0]);
            assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(page[1], opened.getStringExtra("type"));
        }
    }

    /** A row in normal mode opens its screen, though a row bound after it is in edit mode. */
    @Test
    public void eachRowIsTappedInItsOwnMode() {
        List<WorkMenuInfoList> rows = new ArrayList<>();
        // Builds two identical notepad rows that differ only in open state: state 0 for the first
        // row, state 1 for the second.
        for (int state = 0; state < 2; state++) {
            MenuBean menu = new MenuBean();
            menu.setMENU_ALIAS("MTTJSB");
            menu.setMENU_NAME("记事本");
            menu.setMENU_HAVESON(1);
            menu.setH5_FLG(0);
            WorkMenuInfoList row = new WorkMenuInfoList();
            row.setUserMenusInfo(menu);
            row.setMenuOpenState(state);
            rows.add(row);
        }
        NewWorkDragGridAdapter1 grid = new NewWorkDragGridAdapter1(host, rows);
        List<Integer> actions = new ArrayList<>();
        // Records each action the grid reports; a tap in normal mode must report none and start
        // the screen directly.
        grid.setActionListener((action, alias) -> actions.add(action));
        RecyclerView.ViewHolder first = grid.onCreateViewHolder(new FrameLayout(host), 0);
        grid.onBindViewHolder(first, 0);
        // Binding the second row after the first is the order under test: the click on the first
        // row must still follow its own state, not the one bound last.
        grid.onBindViewHolder(grid.onCreateViewHolder(new FrameLayout(host), 0), 1);
        first.itemView.performClick();
        assertTrue(actions.isEmpty());
        assertEquals(NotePadActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void salaryAsksForTheGestureTheUserHasSet() throws Exception {
        Intent none = tap("MTTGZCX"); // the gesture status is asked for first
        assertEquals(null, none);
        // The gesture status arrives later than the tap, so the test polls until the host has
        // started something.
        Backend.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(SalaryGuestureLoginActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** Answers reaching a screen already closed are let go: its views are unbound by then. */
    @Test
    public void answersAfterTheScreenClosesAreLetGo() throws Exception {
        // Each screen is set up, given 100 ms of main-looper time to send its requests, and then
        // torn down.
        for (Class<? extends Activity> screen : Arrays.asList(AffairsAvtivity.class, MettIngActivity.class,
                MyMeetingActivity.class, MeetingApplicationActivity.class, OpinionBoxActivity.class,
                NotePadActivity.class, CalendarActivity.class, MessageManageActivity.class,
                InformationManagementActivity.class, EmailAddActivity.class)) {
            // Holds the lock on the BackendServer class from set-up through destroy, so any code
            // synchronizing on that class waits until the screen is gone.
            synchronized (BackendServer.class) {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                controller.pause().stop().destroy();
            }
            // Lets the pending back-end work finish, so the answers reach a destroyed screen; the
            // test has no asserts and passes as long as none of this throws.
            Backend.settle();
        }
    }
}
