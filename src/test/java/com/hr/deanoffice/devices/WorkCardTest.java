/*
 * Checks the electronic card tab of the main screen against card records the local server holds
 * for several accounts. It covers a green card, a yellow card with its tip and days left, and an
 * account without a card that falls back to the locally stored user. show() logs in through the
 * main screen, selects the tab, and finds the card fragment among the attached fragments. It then
 * waits until either the card has answered or a toast has appeared. One test pulls the card down
 * to reload it after editing the server's record.
 */
package com.hr.deanoffice.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.main.card.ElectronicCardFragment;
import com.hr.deanoffice.main.hrkit.custom.HRWebContentView;
import com.hr.deanoffice.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The electronic work card tab. */
@RunWith(RobolectricTestRunner.class)
public class WorkCardTest {

    /**
     * Set by show() so tests can press back and switch tabs on the same screen.
     */
    private com.hr.deanoffice.ui.activity.MainActivity main;

    /** Logs in, taps the card tab of the main screen and waits for the card's answer. */
    private View show(String account) throws Exception {
        main = DeviceSupport.main(account);
        main.findViewById(R.id.rb_card).performClick();
        ElectronicCardFragment card = null;
        // Picks the card fragment out of every fragment attached to the main screen.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ElectronicCardFragment) {
                card = (ElectronicCardFragment) f;
            }
        }
        View root = card.getView();
        // A toast, when there is no card, or non-empty QR state text marks that the answer
        // arrived.
        Ui.waitFor(() -> ShadowToast.getLatestToast() != null || text(root, R.id.tv_qr_state).length() > 0);
        // A few frames more: the QR view is sized once, and the screen then asks for no more layouts.
        Ui.waitFor(() -> false, 160);
        return root;
    }

    @org.junit.After
    public void leave() {
        // Runs after every test, also after a failed one, so the next test's main screen is not
        // confused with this one.
        DeviceSupport.leaveMain();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void greenCardShowsTheEmployeeCodeAndWorkCardPage() throws Exception {
        View root = show("zhangsan");
        assertEquals("张三", text(root, R.id.tv_name));
        assertEquals("科室：心内科", text(root, R.id.tv_dept_name));
        assertEquals("工号：10001", text(root, R.id.tv_user_id));
        assertEquals("绿码", text(root, R.id.tv_qr_state));
        assertEquals(View.GONE, root.findViewById(R.id.rl_qr_hud).getVisibility());
        assertEquals("30", text(root, R.id.tv_time_check_left));
        assertEquals("已接种3剂", text(root, R.id.tv_Vaccination));
        HRWebContentView web = root.findViewById(R.id.web_view);
        // The card's web page is the base URL plus the account of the shown user.
        assertEquals(ServerConfig.getInstance().getBaseUrl() + "list/workCard.action?user_only_account=zhangsan",
                shadowOf(web.getWebView()).getLastLoadedUrl());
        android.widget.ImageView qr = root.findViewById(R.id.img_qrcode);
        // The QR image must be drawn and sized within 355 to 600 wide.
        assertTrue(qr.getDrawable() != null && qr.getLayoutParams().width >= 355 && qr.getLayoutParams().width <= 600);
        // The tab lays itself out once and then rests; the other tabs still answer.
        assertFalse(main.getWindow().getDecorView().isLayoutRequested());
        main.findViewById(R.id.radio_button2).performClick();
        // One frame's worth of idling (16 ms) applies the tab switch, after which the card is no
        // longer shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        assertFalse(root.isShown());
    }

    @Test
    public void pullingTheCardDownReloadsIt() throws Exception {
        View root = show("zhangsan");
        // Edits the in-memory record the server answers from, so a reload shows the new title;
        // finally restores it for the other tests.
        JsonObject employee = BackendServer.find(BackendServer.table("electronicCards"), "account", "zhangsan")
                .getAsJsonObject("employee");
        employee.addProperty("employee_title", "副院长");
        try {
            // The finger goes down on the card and pulls it well past the spinner's distance.
            SwipeRefreshLayout swipe = root.findViewById(R.id.swipe_refresh_layout);
            long t = SystemClock.uptimeMillis();
            // The drag goes down at y=20, moves in 20-pixel steps to 420 and lifts there, a
            // 400-pixel pull with times rising in step.
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
            for (int y = 40; y <= 420; y += 20) {
                swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 440, MotionEvent.ACTION_UP, 100, 420, 0));
            assertTrue(swipe.isRefreshing());
            // The spinner settles; Robolectric draws no frame, so its view is told the animation
            // ended as a drawn frame tells it (which starts the refresh).
            View spinner = swipe.getChildAt(0) instanceof android.widget.ImageView ? swipe.getChildAt(0) : swipe.getChildAt(1);
            Ui.waitFor(() -> spinner.getAnimation() == null || spinner.getAnimation().hasEnded(), 1000);
            // View.onAnimationEnd is protected, so it is called by reflection.
            java.lang.reflect.Method ended = View.class.getDeclaredMethod("onAnimationEnd");
            ended.setAccessible(true);
            ended.invoke(spinner);
            // The reload runs on other threads, so the test waits for the new title to appear.
            Ui.waitFor(() -> "职称：副院长".equals(text(root, R.id.tv_post)));
            assertEquals("职称：副院长", text(root, R.id.tv_post));
            Ui.waitFor(() -> !swipe.isRefreshing());
            assertFalse(swipe.isRefreshing());
        } finally {
            employee.addProperty("employee_title", "主任医师");
        }
    }

    @Test
    public void backStopsTheSpinnerFirstAndThenLeaves() throws Exception {
        View root = show("zhangsan");
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipe_refresh_layout);
        // The spinner is started without a pull; the first back press must only stop it, and the
        // second one finishes the screen.
        swipe.setRefreshing(true);
        main.onBackPressed();
        assertFalse(swipe.isRefreshing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void yellowCardShowsItsTipAndDaysLeft() throws Exception {
        View root = show("lisi");
        assertEquals("黄码", text(root, R.id.tv_qr_state));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_qr_hud).getVisibility());
        assertEquals("核酸检测已超过72小时，请尽快检测", text(root, R.id.tv_qr_hud));
        // 100 hours: more than 72, shown as 100/24 + 1 days.
        assertEquals("5", text(root, R.id.tv_time_check_left));
        assertEquals("天内", text(root, R.id.tv_time_left_hud));
        assertEquals("未接种疫苗", text(root, R.id.tv_Vaccination));
    }

    @Test
    public void withoutACardTheLocalUserIsShown() throws Exception {
        View root = show("wangwu");
        assertEquals("暂无电子胸卡信息", ShadowToast.getTextOfLatestToast());
        // With no card, the post line falls back to the job title stored for the logged-in user.
        assertEquals("职称：" + com.hr.deanoffice.utils.UserUtils.getJobTitle(), text(root, R.id.tv_post));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_no_data).getVisibility());
        // The no-data view is shown and the QR image is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.img_qrcode).getVisibility());
    }
}
