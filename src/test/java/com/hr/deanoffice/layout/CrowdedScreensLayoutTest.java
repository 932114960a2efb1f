package com.hr.deanoffice.layout;

import static com.hr.deanoffice.testing.Ui.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.mq.MQService;
import com.hr.deanoffice.start.Screens;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.fragment.PersonFragment;
import com.hr.deanoffice.ui.fragment.ResidentLongMedicalAdviceFragment;
import com.hr.deanoffice.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * On screens that stack many fixed rows above or below their list: on Robolectric's
 * default screen (320x470dp) the list, reached from the app's start, still shows its first rows.
 */
@RunWith(RobolectricTestRunner.class)
public class CrowdedScreensLayoutTest {

    @After
    public void tearDown() {
        FriendManager.getInstance().release();
    }

    private static MainActivity login() throws Exception {
        Backend.start();
        Screens.grantPermissions();
        Intent next = Screens.loginAndWait("zhangsan", "123456");
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(MQService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        return open(next);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        Ui.waitFor(() -> false, 320);
        return screen;
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the view (the nearest clickable holder of it) where it shows. */
    private static void tap(View view) throws InterruptedException {
        assertNotNull(view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Ui.waitFor(() -> false, 160);
    }

    /**
     * "ok" when the list shows its first n rows (or all it has) on the screen, each at least a
     * finger high (or whole) inside the list; else what it shows.
     */
    private static String rowsShown(RecyclerView list, int n) {
        if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
            return "no rows";
        }
        int want = Math.min(n, list.getAdapter().getItemCount());
        int[] at = new int[2];
        list.getLocationInWindow(at);
        int screen = list.getRootView().getHeight();
        int finger = (int) (48 * list.getResources().getDisplayMetrics().density);
        if (!list.isShown() || list.getChildCount() < want) {
            return "shows " + list.getChildCount() + " rows, list " + list.getHeight() + " px high at " + at[1];
        }
        for (int i = 0; i < want; i++) {
            View row = list.getChildAt(i);
            int end = row.getTop() + Math.min(row.getHeight(), finger);
            if (row.getHeight() == 0 || row.getTop() < 0 || end > list.getHeight() || at[1] + end > screen) {
                return "row " + i + " at " + row.getTop() + "-" + row.getBottom() + " in a list " + list.getHeight() + " px high at " + at[1] + " of " + screen;
            }
        }
        return "ok";
    }

    private static void assertRowsShown(String what, RecyclerView list, int n) throws InterruptedException {
        Ui.waitFor(() -> "ok".equals(rowsShown(list, n)));
        assertEquals(what, "ok", rowsShown(list, n));
    }

    /** The fragment of the type, looked for in the manager and the fragments it holds. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            T inner = f.getHost() == null ? null : fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void crowdedScreensShowTheirListsFirstRows() throws Exception {
        MainActivity main = login();
        Ui.waitFor(() -> Boolean.TRUE.equals(UserUtils.getContactsSynced()));
        tap(findText(main, "通讯录"));
        PersonFragment contacts = fragment(main.getSupportFragmentManager(), PersonFragment.class);
        TabLayout tabs = contacts.getView().findViewById(R.id.mTab);
        assertRowsShown("friends", main.findViewById(R.id.mRlv), 2);
        tabs.getTabAt(1).view.performClick();
        Ui.waitFor(() -> findText(main, "心内科工作组") != null);
        assertRowsShown("work groups", main.findViewById(R.id.group_recycler), 2);
        tap(findText(main, "心内科工作组"));
        Activity chat = open(started());
        tap(chat.findViewById(R.id.message_toolbar_group_conv_iv));
        Activity detail = open(started());
        assertRowsShown("group members", detail.findViewById(R.id.mRecyclerView), 3);
        // A new group of two picked colleagues: the create screen lists its members.
        tap(contacts.getView().findViewById(R.id.mMenuImg));
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        Activity pick = open(started());
        Ui.waitFor(() -> findText(pick, "王五") != null);
        tap(findText(pick, "李四"));
        tap(findText(pick, "王五"));
        tap(pick.findViewById(R.id.select_define_tv));
        assertRowsShown("new group members", open(started()).findViewById(R.id.recyclerView), 3);

        tap(findText(main, "工作"));
        Ui.waitFor(() -> findText(main, "事务审批") != null);
        View page = findText(main, "事务与信息");
        while (!(page instanceof RecyclerView && page.canScrollVertically(1))) {
            page = (View) page.getParent();
        }
        // A swipe up the 移动办公 page until 记事本 shows above the tab bar.
        int bar = main.findViewById(R.id.radio_group).getTop();
        for (int i = 0; i < 20 && (findText(main, "记事本") == null || bottom(findText(main, "记事本")) > bar); i++) {
            page.scrollBy(0, 100);
            Ui.waitFor(() -> false, 80);
        }
        tap(findText(main, "记事本"));
        assertRowsShown("notes", open(started()).findViewById(R.id.op_rlv), 2);
        tap(findText(main, "意见箱"));
        assertRowsShown("opinions", open(started()).findViewById(R.id.mRlv), 2);

        tap(findText(main, "临床工作"));
        Ui.waitFor(() -> findText(main, "住院医生工作站") != null);
        tap(findText(main, "住院医生工作站"));
        Activity ward = open(started());
        tap(findText(ward, "请选择科室"));
        // The loading dialog shows first; the ward list replaces it once the wards arrive.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "心内科一病区") != null);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "心内科一病区"));
        RecyclerView patients = ward.findViewById(R.id.ry);
        assertRowsShown("ward patients", patients, 2);
        tap(patients.getChildAt(0));
        Ui.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity patient = open(started());
        // A swipe to the orders page: its list starts on the screen.
        ((ViewPager) patient.findViewById(R.id.viwpager)).setCurrentItem(1, false);
        Ui.waitFor(() -> false, 960);
        ResidentLongMedicalAdviceFragment orders = fragment(((FragmentActivity) patient).getSupportFragmentManager(), ResidentLongMedicalAdviceFragment.class);
        assertRowsShown("orders", orders.getView().findViewById(R.id.ry), 1);
    }

    /**
     * Internet-hospital lists that sat beside their refresh holder under many fixed rows: the record and
     * prescription templates (临床工作) and the staff on-post list (互联网医院) show their first rows.
     */
    @Test
    public void internetHospitalListsShowTheirFirstRows() throws Exception {
        MainActivity main = login();
        tap(findText(main, "工作"));
        Ui.waitFor(() -> findText(main, "临床工作") != null);
        tap(findText(main, "临床工作"));
        assertRowsShown("record templates", open(entry(main, "病历模板")).findViewById(R.id.rv), 2);
        assertRowsShown("prescription templates", open(entry(main, "处方模板")).findViewById(R.id.rv), 2);
        tap(findText(main, "互联网医院"));
        assertRowsShown("staff on post", open(entry(main, "到岗情况")).findViewById(R.id.ry), 2);
    }

    /**
     * 到岗情况 (互联网医院): a tap on 筛选 opens the filter drawer from the right; its tabs and
     * buttons show their words, a finger high, on the screen.
     */
    @Test
    public void dataAnalysisFilterPanelOpens() throws Exception {
        MainActivity main = login();
        tap(findText(main, "工作"));
        Ui.waitFor(() -> findText(main, "互联网医院") != null);
        tap(findText(main, "互联网医院"));
        Activity posts = open(entry(main, "到岗情况"));
        View panel = posts.findViewById(R.id.menu_right);
        assertEquals("closed at the start", null, findText(panel, "确定"));
        DrawerLayout drawer = posts.findViewById(R.id.main_drawer_layout);
        touch(findText(posts, "筛选"));
        // The drawer slides in as it is drawn.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                drawer.getWidth(), drawer.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60 && !drawer.isDrawerOpen(panel); i++) {
            drawer.draw(canvas);
            Ui.waitFor(() -> false, 16);
        }
        assertEquals("filter panel open", true, drawer.isDrawerOpen(panel));
        int finger = (int) (48 * panel.getResources().getDisplayMetrics().density);
        for (String word : new String[] {"院区", "科室", "重置", "确定"}) {
            View control = findText(panel, word);
            assertNotNull(word, control);
            int[] at = new int[2];
            control.getLocationInWindow(at);
            assertEquals(word + " shown " + control.getWidth() + "x" + control.getHeight() + " at " + at[0] + "," + at[1], true,
                    control.getHeight() >= finger && at[0] >= 0 && at[0] + control.getWidth() <= panel.getRootView().getWidth()
                            && at[1] + control.getHeight() <= panel.getRootView().getHeight());
        }
    }

    /** Scrolls the work page until the entry shows above the tab bar, taps it; the screen it starts. */
    private static Intent entry(MainActivity main, String name) throws InterruptedException {
        Ui.waitFor(() -> findText(main, name) != null);
        View page = findText(main, name);
        while (page != null && !(page instanceof RecyclerView && page.canScrollVertically(1))) {
            page = page.getParent() instanceof View ? (View) page.getParent() : null;
        }
        int bar = main.findViewById(R.id.radio_group).getTop();
        for (int i = 0; page != null && i < 20 && bottom(findText(main, name)) > bar; i++) {
            page.scrollBy(0, 100);
            Ui.waitFor(() -> false, 80);
        }
        tap(findText(main, name));
        return started();
    }

    /**
     * The ward patient view (患者管理, 病区患者, a patient): a finger on its 医嘱 tab and then on the
     * orders page's 临时医嘱 tab brings the temporary orders into sight with their first row.
     */
    @Test
    public void inpatientViewTabsSwitchPagesWhereTapped() throws Exception {
        MainActivity main = login();
        tap(findText(main, "工作"));
        Ui.waitFor(() -> findText(main, "临床工作") != null);
        tap(findText(main, "临床工作"));
        Ui.waitFor(() -> findText(main, "患者管理") != null);
        tap(findText(main, "患者管理"));
        Activity hub = open(started());
        tap(findText(hub, "病区患者"));
        Activity ward = open(started());
        Ui.waitFor(() -> findText(ward, "刘洋") != null);
        tap(findText(ward, "刘洋"));
        Ui.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity patient = open(started());
        touch(findText(patient, "医嘱"));
        touch(findText(patient, "临时医嘱"));
        com.hr.deanoffice.ui.fragment.InpatientsDoctorAdviceFragment orders = fragment(((FragmentActivity) patient)
                .getSupportFragmentManager(), com.hr.deanoffice.ui.fragment.InpatientsDoctorAdviceFragment.class);
        assertEquals(1, ((ViewPager) orders.getView().findViewById(R.id.viwpager)).getCurrentItem());
        Fragment temporary = null;
        for (Fragment page : orders.getChildFragmentManager().getFragments()) {
            temporary = "0".equals(page.getArguments().getString("type")) ? page : temporary;
        }
        RecyclerView list = temporary.getView().findViewById(R.id.ry);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        assertEquals("temporary orders in sight", 0, at[0]);
        assertRowsShown("temporary orders", list, 1);
    }

    /**
     * A finger's tap where the view shows in its window, then half a second of frames drawn as a
     * display does (a pager scrolls to the tapped page as it is drawn).
     */
    private static void touch(View view) throws InterruptedException {
        View root = view.getRootView();
        Ui.touch(view);
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            root.draw(new android.graphics.Canvas(frame));
            Ui.waitFor(() -> false, 16);
        }
    }

    private static int bottom(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight();
    }
}
