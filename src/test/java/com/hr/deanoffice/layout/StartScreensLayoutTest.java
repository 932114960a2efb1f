/*
 * Logs in with a test account, builds whichever screen the login starts, then walks the my, work,
 * message, visitor, contacts and chat screens. word finds a control by its text through
 * Ui.findText and checks it with tappable. tap scrolls the view into sight, waits, touches it
 * through its window and waits again. open builds the activity named in an intent, and started
 * takes the next activity the application was asked to start, so each step checks where a tap
 * leads before building that screen. frames draws the window while advancing the main looper so
 * pager scrolls can finish. tearDown releases FriendManager after every test.
 */
package com.hr.deanoffice.layout;

import static com.hr.deanoffice.testing.Ui.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.main.visitor.VisitorSetActivity;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.mq.MQService;
import com.hr.deanoffice.start.Screens;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.ChatActivity;
import com.hr.deanoffice.ui.activity.EmployeeActivity;
import com.hr.deanoffice.ui.activity.ForwardActivity;
import com.hr.deanoffice.ui.activity.GroupMemberAddActivity;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.activity.MySettingActivity;
import com.hr.deanoffice.ui.activity.PersonalChangePasswdActivity;
import com.hr.deanoffice.ui.activity.PersonalSetGuestureActivity;
import com.hr.deanoffice.ui.fragment.NewContactsFragment;
import com.hr.deanoffice.ui.fragment.PersonFragment;
import com.hr.deanoffice.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start, my tab, settings, messages, work menu, visitor, contacts and chat screens: from
 * the login screen, each control shows its word where a finger can tap it, and a tap there does its job.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreensLayoutTest {

    @After
    public void tearDown() {
        // Runs after every test, whichever account that test logged in with.
        FriendManager.getInstance().release();
    }

    /** Logs in on the login screen and returns the screen the login opens. */
    private static Activity login(String account, boolean chat) throws Exception {
        Backend.start();
        Screens.grantPermissions();
        Intent next = Screens.loginAndWait(account, "123456");
        Application app = RuntimeEnvironment.getApplication();
        // With chat set, the MQService start that the login requested is taken from the
        // application shadow and built and started by hand with flags 0 and start id 1. This reads
        // started services, so the activity intent in next is untouched.
        if (chat) {
            Robolectric.buildService(MQService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        }
        return open(next);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // The class comes from the intent's component name. The cast is unchecked, so a caller
        // assigning the result to the wrong type fails at that assignment.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // The condition is never true, so this waits out 320 while the new screen's first loads
        // run.
        Ui.waitFor(() -> false, 320);
        return screen;
    }

    /**
     * Works like findText but matches a prefix, so a row reading "李四" followed by more text
     * matches "李四". Unlike the search in Ui, EditText is not skipped here. Returns the first shown
     * match depth first, or null.
     */
    private static TextView startsWith(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = startsWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Counts every shown TextView in the tree whose text equals the word exactly, with nothing
     * skipped, and 0 when none.
     */
    private static int count(View view, String text) {
        int n = view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown() ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return n;
    }

    /**
     * Checks that the view shows, laid out at least 40dp high (and wide, for an icon: the test's
     * text measure gives words no real width).
     */
    private static View tappable(View view, String what) {
        assertNotNull(what, view);
        assertTrue(what + " is not shown", view.isShown());
        float dp = view.getResources().getDisplayMetrics().density;
        // A TextView needs only 1px of width, while any other view, such as an icon, needs 40dp of
        // width too. At density 3, for example, every view needs 120px of height and a 96px-wide
        // ImageView fails.
        assertTrue(what + " is " + view.getWidth() + "x" + view.getHeight() + " px",
                view.getHeight() >= 40 * dp && view.getWidth() >= (view instanceof TextView ? 1 : 40 * dp));
        return view;
    }

    /** The control that shows the word, found on the screen and checked to be tappable. */
    private static View word(View root, String word) throws InterruptedException {
        // A height above zero shows the view has been laid out before its size is checked.
        Ui.waitFor(() -> findText(root, word) != null && findText(root, word).getHeight() > 0);
        return tappable(findText(root, word), word);
    }

    /** A finger's tap at the middle of the view (scrolled into sight first), through the window it is in. */
    private static void tap(View view) throws InterruptedException {
        // Passing the view's own bounds asks its scrolling ancestors to bring it on screen, and
        // true asks for an immediate scroll rather than an animated one.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // The pause lets the scroll settle before the touch reads where the view is.
        Ui.waitFor(() -> false, 640);
        Ui.touch(view);
        Ui.waitFor(() -> false, 160);
    }

    /**
     * Half a second of display frames: the screen is drawn every 16 ms as a phone's display does
     * (a pager's scroll to the tapped page moves on as it is drawn).
     */
    private static void frames(Activity activity) {
        // The bitmap matches the decor view's size, so the window must already be laid out,
        // because createBitmap rejects a width or height of zero.
        android.graphics.Bitmap screen = android.graphics.Bitmap.createBitmap(
                decor(activity).getWidth(), decor(activity).getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        // 30 frames of 16 ms come to 480 ms. Each draw is followed by advancing the looper clock,
        // so animation steps posted for that frame run.
        for (int i = 0; i < 30; i++) {
            decor(activity).draw(new android.graphics.Canvas(screen));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Whether the view lies across the middle of the screen's width. */
    private static boolean inSight(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int middle = view.getRootView().getWidth() / 2;
        // at[0] is the view's left edge in the window. For example, with a root width of 1080 the
        // middle is 540: a page at x=0 is in sight, a page at x=1080 is not, and one at x=-1080
        // with width 1080 has its right edge at 0 and is not.
        return at[0] <= middle && at[0] + view.getWidth() > 0 && at[0] < view.getRootView().getWidth();
    }

    private static Intent started() {
        // Reads from the application shadow, so it takes starts from any screen in the order they
        // happened, and each call removes the intent it returns.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void myTabLeadsToEverySettingAndEachRowShowsItsWord() throws Exception {
        MainActivity main = (MainActivity) login("zhangsan", false);
        tap(word(decor(main), "我的"));
        for (String row : new String[]{"下载配置", "我的证书", "退出登录"}) {
            word(decor(main), row);
        }
        // The QR-code icon is only checked for size and is not tapped.
        tappable(main.findViewById(R.id.rlHomeQrcode), "my QR code");
        tap(word(decor(main), "设置"));
        Intent next = started();
        assertEquals(MySettingActivity.class.getName(), next.getComponent().getClassName());

        MySettingActivity settings = open(next);
        for (String row : new String[]{"字体大小", "修改密码", "清除缓存", "检查更新"}) {
            word(decor(settings), row);
        }
        // 退出登录 must appear exactly once on the settings screen, counting every shown label with
        // that text.
        assertEquals(1, count(decor(settings), "退出登录"));
        assertNotNull(findText(decor(settings), "声音提醒：开"));
        tap(word(decor(settings), "设置手势密码"));
        Intent gesture = started();
        assertEquals(PersonalSetGuestureActivity.class.getName(), gesture.getComponent().getClassName());
        // The gesture screen must be opened with the extra "Guesture" set to "1".
        assertEquals("1", gesture.getStringExtra("Guesture"));

        tap(word(decor(settings), "修改密码"));
        PersonalChangePasswdActivity change = open(started());
        // Confirming with every field left empty must raise the toast 密码不能为空.
        tap(tappable(change.findViewById(R.id.change_password_ok), "confirm"));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageTabShowsTheScanButtonAndHidesTheEditBar() throws Exception {
        MainActivity main = (MainActivity) login("zhangsan", false);
        // Switching to the work tab first means the message tab is reached by switching back to
        // it.
        tap(tappable(main.findViewById(R.id.radio_button2), "工作"));
        tap(tappable(main.findViewById(R.id.radio_button1), "消息"));
        Ui.waitFor(() -> findText(main.findViewById(R.id.rlNav), "消息") != null);
        assertNotNull(findText(main.findViewById(R.id.rlNav), "消息"));
        // None of these words may show on the message tab, which includes every word of the edit
        // bar.
        for (String hidden : new String[]{"全选", "取消", "删除", "标题", "登录"}) {
            assertNull(hidden, findText(decor(main), hidden));
        }
        tap(tappable(main.findViewById(R.id.tvScan), "scan"));
        assertEquals("com.hr.deanoffice.main.home.HScanQRCodeToLoginActivity", started().getComponent().getClassName());
    }

    @Test
    public void workTabTabsSwitchPagesAndEditModeShowsAddAndSort() throws Exception {
        MainActivity main = (MainActivity) login("zhangsan", false);
        tap(word(decor(main), "工作"));
        ViewPager pager = main.findViewById(R.id.mPager);
        Ui.waitFor(() -> findText(decor(main), "事务审批") != null);
        assertNull(findText(decor(main), "标题"));
        tap(word(decor(main), "统计分析"));
        // Drawing frames lets the pager's scroll to page 1, the second page, run to its end before
        // the page is checked.
        frames(main);
        assertEquals(1, pager.getCurrentItem());
        Ui.waitFor(() -> findText(decor(main), "收入统计") != null);
        assertTrue("the 统计分析 page is in sight", inSight(findText(decor(main), "收入统计")));
        // 事务与信息, which sits on the first page, must now be off to the side.
        assertFalse(inSight(findText(decor(main), "事务与信息")));
        tap(word(decor(main), "移动办公"));
        frames(main);
        assertTrue(inSight(findText(decor(main), "事务审批")));

        View row = findText(decor(main), "事务审批");
        // Climbs to the direct child of the RecyclerView, which is the whole row, and long-presses
        // it to enter edit mode.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // Edit mode is recognised by work_sort becoming shown, and 完成 must show with it.
        Ui.waitFor(() -> main.findViewById(R.id.work_sort).isShown());
        tappable(main.findViewById(R.id.work_sort), "sort");
        word(decor(main), "完成");
        tap(main.findViewById(R.id.work_sort));
        // The application shadow keeps the latest popup, which is the one the sort tap opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
    }

    @Test
    public void visitorSettingsShowPasswordAndUpdateRows() throws Exception {
        // The guest account lands on a screen that has btn_set, so it is kept as a plain Activity.
        Activity visitor = login("guest", false);
        tap(tappable(visitor.findViewById(R.id.btn_set), "settings"));
        VisitorSetActivity set = open(started());
        word(decor(set), "设置");
        word(decor(set), "检查更新");
        tap(word(decor(set), "修改密码"));
        assertEquals(PersonalChangePasswdActivity.class.getName(), started().getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    @Test
    public void newGroupMemberRowsArePickedWhereTapped() throws Exception {
        MainActivity main = (MainActivity) login("zhangsan", true);
        // Passing true starts MQService, and the test waits until the contacts are marked as
        // synced before using them.
        Ui.waitFor(() -> Boolean.TRUE.equals(UserUtils.getContactsSynced()));
        tap(word(decor(main), "通讯录"));
        PersonFragment contacts = fragment(main.getSupportFragmentManager(), PersonFragment.class);

        // New group: the member rows are whole rows a finger picks.
        tap(tappable(contacts.getView().findViewById(R.id.mMenuImg), "menu"));
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // getView builds a fresh row view for position 0, which is then passed as the clicked view
        // of the menu's first item.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        GroupMemberAddActivity pick = open(started());
        Ui.waitFor(() -> startsWith(decor(pick), "李四") != null);
        View name = startsWith(decor(pick), "李四");
        View row = name;
        // Climbs from the name to the row with id address_rl_item, which is the view that takes
        // the tap.
        while (row.getId() != R.id.address_rl_item) {
            row = (View) row.getParent();
        }
        tap(tappable(row, "member row"));
        Ui.waitFor(() -> false, 160);
        // The row is looked up again after the tap, since the list may have rebound its views, and
        // only then is its checkbox read.
        row = startsWith(decor(pick), "李四");
        while (row.getId() != R.id.address_rl_item) {
            row = (View) row.getParent();
        }
        assertTrue(((android.widget.CheckBox) row.findViewById(R.id.select_item_cb)).isChecked());

    }

    @Test
    public void oneToOneChatShowsMyMessageOnMySideAndItsMenu() throws Exception {
        MainActivity main = (MainActivity) login("zhangsan", true);
        Ui.waitFor(() -> Boolean.TRUE.equals(UserUtils.getContactsSynced()));
        main.findViewById(R.id.radio_button4).performClick();
        PersonFragment contacts = fragment(main.getSupportFragmentManager(), PersonFragment.class);
        // The colleague's card opens the one-to-one chat.
        ((TabLayout) contacts.getView().findViewById(R.id.mTab)).getTabAt(2).view.performClick();
        // Waits until NewContactsFragment is attached in the child manager and its view has been
        // created.
        Ui.waitFor(() -> fragment(contacts.getChildFragmentManager(), NewContactsFragment.class) != null
                && fragment(contacts.getChildFragmentManager(), NewContactsFragment.class).getView() != null);
        View book = fragment(contacts.getChildFragmentManager(), NewContactsFragment.class).getView();
        ListView types = book.findViewById(R.id.parent_menu);
        // Clicks position 1 of the type menu, using a row view newly built by the adapter.
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        ExpandableListView depts = book.findViewById(R.id.rlv);
        // Expands the first department group, then clicks a newly built view of its first child,
        // which runs whatever listener the adapter set on that view.
        depts.performItemClick(depts.getExpandableListAdapter().getGroupView(0, false, null, depts), 0, 0);
        depts.getExpandableListAdapter().getChildView(0, 0, true, null, depts).performClick();
        Ui.waitFor(() -> false, 80);
        EmployeeActivity card = open(started());
        // The card's phone number showing means the card has loaded before 发消息 is tapped.
        Ui.waitFor(() -> findText(decor(card), "13800000002") != null);
        Ui.waitFor(() -> false, 80);
        tap(word(decor(card), "发消息"));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button of this choice dialog is what leads to ChatActivity.
        choice.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        Ui.waitFor(() -> false, 80);
        ChatActivity chat = open(started());

        for (String hidden : new String[]{"删除", "转发", "拍照"}) {
            assertNull(hidden, findText(decor(chat), hidden));
        }
        // The emoji panel must stay hidden until image_face is tapped.
        assertFalse(chat.findViewById(R.id.chat_face_container).isShown());
        tap(tappable(chat.findViewById(R.id.image_face), "emoji"));
        Ui.waitFor(() -> chat.findViewById(R.id.chat_face_container).isShown());
        assertTrue(chat.findViewById(R.id.chat_face_container).isShown());

        ((EditText) chat.findViewById(R.id.btn_pressed_et)).setText("李老师，会诊改到三点");
        tap(word(decor(chat), "发送"));
        Ui.waitFor(() -> findText(decor(chat), "李老师，会诊改到三点") != null);
        TextView mine = findText(decor(chat), "李老师，会诊改到三点");
        int[] at = new int[2];
        mine.getLocationInWindow(at);
        // The centre of my message must lie right of the window's middle. For example, with a
        // width of 1080, a 200px message at x=700 has its centre at 800, which is past 540.
        assertTrue("my message is on the right", at[0] + mine.getWidth() / 2 > decor(chat).getWidth() / 2);

        mine.performLongClick();
        Ui.waitFor(() -> false, 160);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Long-pressing the message opens a popup, and its 转发 item must be tappable and must start
        // ForwardActivity.
        View forward = word(popup.getContentView(), "转发");
        forward.performClick();
        assertEquals(ForwardActivity.class.getName(), started().getComponent().getClassName());
    }
}
