/*
 * Drives the app under Robolectric from a logged-in main screen into the internet-hospital page
 * and the certificate pages, checking that titles and controls are shown and at least 40dp high.
 * Before each test, setUp starts the test backend, releases the certificate manager, grants
 * permissions and builds MainActivity from the intent the login started. findText walks the view
 * tree for a shown, non-editable label, and tappable climbs from that label to its clickable
 * holder and checks its size. open takes the next activity the previous screen started, checks its
 * class, builds it and lets frames pass. Screens are reached only through taps, so each test
 * follows the order a user would take.
 */
package com.hr.deanoffice.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.main.my.cerManager.CerManager;
import com.hr.deanoffice.main.my.cerManager.MyCerApplyActivity;
import com.hr.deanoffice.main.my.cerManager.MyCerCheckActivity;
import com.hr.deanoffice.main.my.cerManager.MyCerManagerActivity;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitPlanActivity;
import com.seldebex.commonpageinfo.page.ActivityServerPage;
import com.seldebex.commonpageinfo.page.ApplyCertActivity;
import com.seldebex.commonpageinfo.page.PreViewPhotoActivity;
import com.seldebex.commonpageinfo.page.TakePhotoActivity;
import com.hr.deanoffice.devices.CaPagesTest;
import com.hr.deanoffice.start.Screens;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIFamilyDoctorActivity;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIFollowVisitServiceActivity;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIPushInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;

/** Internet hospital and CA certificates: titles and controls show, with a word, where a finger can tap. */
@RunWith(RobolectricTestRunner.class)
public class InternetHospitalLayoutTest {

    /**
     * Each test starts its taps from this main screen, which setUp builds fresh.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // The certificate manager is released before the login runs, ahead of any screen in this
        // test.
        CerManager.getInstance(RuntimeEnvironment.getApplication()).release();
        Screens.grantPermissions();
        // loginAndWait returns the intent the login screen started, and setup() takes the built
        // activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class, Screens.loginAndWait("zhangsan", "123456")).setup().get();
    }

    @After
    public void settle() throws Exception {
        // JUnit runs this after every test, including a test that fails.
        Backend.settle();
    }

    /** Lets a few frames pass. */
    private static void settleScreens() throws InterruptedException {
        // The condition is never true, so waitFor spends its whole limit of 320 while pending work
        // runs.
        Ui.waitFor(() -> false, 320);
    }

    /**
     * Searches depth first, children in index order, and returns the first match or null. EditText
     * is skipped so that typed input never counts as a label, while buttons still match because
     * they extend TextView.
     */
    private static TextView findText(View view, String text) {
        // contentEquals compares characters, so styled text still matches. isShown requires the
        // view and every ancestor to be visible.
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The decor view is only the activity's window, so dialogs are searched through their own
     * decor views.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view is shown and laid out at least 40dp high, ready to tap. */
    private static View tappable(View view, String what) {
        assertNotNull(what, view);
        assertTrue(what + " is not shown", view.isShown());
        // For example, at density 2.0 any view under 80px high fails, and the message reports the
        // actual height.
        float density = view.getResources().getDisplayMetrics().density;
        assertTrue(what + " is " + view.getHeight() + "px high", view.getHeight() >= 40 * density);
        return view;
    }

    /** The shown control with this word (or the row or box that holds it), ready to tap. */
    private static View tappable(Activity activity, String word) throws InterruptedException {
        // Waits until the word is found and no layout is pending on it, so the height read later
        // comes from a finished layout pass.
        Ui.waitFor(() -> findText(root(activity), word) != null && !findText(root(activity), word).isLayoutRequested());
        View view = findText(root(activity), word);
        assertNotNull(word, view);
        // Climbs from the label to its first clickable ancestor, so text inside a clickable row
        // yields the row. The climb stops below a RecyclerView so the list itself is never
        // returned. With no clickable ancestor it ends at the window's root.
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        // The size check applies to the view the climb ended on, not to the label.
        return tappable(view, word);
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) throws InterruptedException {
        // peek leaves the intent queued, and get then removes it, so the next open sees the
        // following start.
        Ui.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // A different screen fails here, before anything is built from the intent.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        settleScreens();
        return activity;
    }

    /** The internet-hospital page of the work tab, reached by tapping its page tab. */
    private void internetHospitalPage() throws InterruptedException {
        // radio_button2 selects the work tab, and the wait for 互联网医院 shows the tab's page has
        // loaded.
        main.findViewById(R.id.radio_button2).performClick();
        Ui.waitFor(() -> findText(root(main), "互联网医院") != null);
        TabLayout tabs = main.findViewById(R.id.mTab);
        // Index 3 is the fourth tab. The wait for 随访计划 confirms its page is filled.
        tabs.getTabAt(3).view.performClick();
        Ui.waitFor(() -> findText(root(main), "随访计划") != null);
    }

    @Test
    public void followUpPlanShowsItsTitleAndItsSearchBarOnlyWhenSearching() throws Exception {
        internetHospitalPage();
        tappable(main, "随访计划").performClick();
        XDFollowVisitPlanActivity plan = open(main, XDFollowVisitPlanActivity.class);

        // The bare word 标题 must not be shown, while the page's own title 随访计划 must be.
        assertNull(findText(root(plan), "标题"));
        tappable(plan, "随访计划");
        tappable(plan.findViewById(R.id.iv_title_back), "back");
        // With no 取消 shown, the search bar starts hidden.
        assertNull(findText(root(plan), "取消"));

        // Opening search shows 取消, and tapping it must hide the bar again, which is checked by 清空
        // being gone.
        tappable(plan.findViewById(R.id.iv_title_search), "search").performClick();
        settleScreens();
        tappable(plan, "取消").performClick();
        settleScreens();
        assertNull(findText(root(plan), "清空"));
    }

    @Test
    public void familyDoctorsPushFormAndPushInfoShowNoRetryUntilAnErrorComes() throws Exception {
        internetHospitalPage();
        // The page's group list: the outermost list that holds the entries; its last groups lie below the screen.
        RecyclerView grid = null;
        // Climbs from the entry up to the root and overwrites grid at each RecyclerView, so the
        // last one kept is the outermost.
        for (View v = findText(root(main), "随访计划"); v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v instanceof RecyclerView) {
                grid = (RecyclerView) v;
            }
        }
        // Scrolling to the last adapter position lays out the lower groups, so 家庭医生 becomes shown
        // and findable.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        settleScreens();
        tappable(main, "家庭医生").performClick();
        XIFamilyDoctorActivity doctor = open(main, XIFamilyDoctorActivity.class);
        tappable(doctor, "随访服务").performClick();

        XIFollowVisitServiceActivity form = open(doctor, XIFollowVisitServiceActivity.class);
        assertNull(findText(root(form), "点击重试"));
        assertNull(findText(root(form), "标题"));
        assertNull(findText(root(form), "常用语"));
        // Waits until no dialog shown so far is still up, so the latest dialog afterwards is the
        // one 服务方式 opens.
        Ui.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        tappable(form, "服务方式").performClick();
        // The mode chooser has its own window, so it is searched through its dialog's decor view.
        View modes = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Ui.waitFor(() -> findText(modes, "文字") != null);
        ((View) findText(modes, "文字").getParent()).performClick();
        settleScreens();
        ((EditText) form.findViewById(R.id.et_five)).setText("请按时服药");
        // 常用语 was absent when the form opened and must be tappable once the text mode is chosen.
        tappable(form, "常用语");
        tappable(form, "提交").performClick();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming submits the form, which then starts XIFamilyDoctorActivity again; open reads
        // that start from the form.
        findText(confirm, "确定").performClick();

        XIFamilyDoctorActivity again = open(form, XIFamilyDoctorActivity.class);
        TabLayout tabs = again.findViewById(R.id.mTab);
        // Index 2 is the third tab, the one listing records such as 血压随访问卷.
        tabs.getTabAt(2).view.performClick();
        Ui.waitFor(() -> findText(root(again), "血压随访问卷") != null);
        RecyclerView records = null;
        // Climbs until the nearest RecyclerView ancestor of that entry is reached.
        for (View v = findText(root(again), "血压随访问卷"); records == null; v = (View) v.getParent()) {
            records = v instanceof RecyclerView ? (RecyclerView) v : null;
        }
        // Scrolls one position at a time until the submitted 请按时服药 shows or the positions run out.
        // If it never shows, tappable fails below.
        for (int i = 0; i < records.getAdapter().getItemCount() && findText(root(again), "请按时服药") == null; i++) {
            records.scrollToPosition(i);
            settleScreens();
        }
        tappable(again, "请按时服药").performClick();
        XIPushInfoActivity info = open(again, XIPushInfoActivity.class);
        assertNull(findText(root(info), "点击重试"));
        assertNotNull(findText(root(info), "推送消息"));
        tappable(info, "返回").performClick();
        // Tapping 返回 must finish the push-info screen.
        assertTrue(info.isFinishing());
    }

    @Test
    public void certificateManagerAndCheckShowTheirTitlesAndControls() throws Exception {
        // This test does not go through internetHospitalPage and starts from the 我的 tab instead.
        tappable(main, "我的").performClick();
        tappable(main, "我的证书").performClick();
        MyCerManagerActivity manager = open(main, MyCerManagerActivity.class);
        assertNull(findText(root(manager), "标题"));
        // These two controls are only checked for size and are not tapped.
        tappable(manager, "修改PIN码");
        tappable(manager, "冻结证书");
        tappable(manager, "申请证书").performClick();
        MyCerApplyActivity apply = open(manager, MyCerApplyActivity.class);
        tappable(apply, "申请").performClick();
        // The SDK's page host opens its photo page (拍照 under the camera's picture), then its
        // preview (确定); then the apply form, whose PIN dialog has the page's keypad.
        ActivityServerPage host = open(apply, ActivityServerPage.class);
        // The host starts the photo page for a result. Robolectric records that start without
        // running it, so the test builds the page from the recorded intent.
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        TakePhotoActivity photo = Robolectric.buildActivity(TakePhotoActivity.class, opened.intent).setup().get();
        // Robolectric's SurfaceView has only a fake holder, so its callbacks are called by hand.
        // The list is copied first so that a callback which changes the list cannot break the
        // loop.
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) photo.findViewById(R.id.preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(surface.getCallbacks())) {
            callback.surfaceCreated(surface);
        }
        // Reports a 1080x1920 RGBA_8888 surface to the callbacks, as a real preview surface would.
        surface.emitSurfaceChanged(PixelFormat.RGBA_8888, 1080, 1920);
        tappable(photo, "拍照").performClick();
        settleScreens();
        ShadowActivity.IntentForResult previewed = shadowOf(photo).getNextStartedActivityForResult();
        PreViewPhotoActivity preview = Robolectric.buildActivity(PreViewPhotoActivity.class, previewed.intent).setup().get();
        tappable(preview, "确定").performClick();
        settleScreens();
        // Results go back innermost first: the preview's result to the photo page, then the photo
        // page's result to the host. The reverse order would hand the host a result set before the
        // preview had answered.
        shadowOf(photo).receiveResult(previewed.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        shadowOf(host).receiveResult(opened.intent, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        settleScreens();
        // fillForm returns the ApplyCertActivity it filled, and later steps act on that form.
        ApplyCertActivity form = CaPagesTest.fillForm(apply);
        tappable(form, "提交").performClick();
        // The PIN dialog: a touch on its field shows the page's keypad.
        Dialog pin = ShadowDialog.getLatestDialog();
        View again = pin.findViewById(R.id.confirmPin);
        // MotionEvent.obtain gets down and event times 0, x and y 1 and meta state 0, which is a
        // point just inside the field's corner. DOWN then UP makes a full touch.
        again.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        again.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        settleScreens();
        // Only the keypad's keys are checked for size; the PIN itself is set through CaPagesTest
        // below.
        tappable(pin.findViewById(R.id.tvOne), "a key");
        tappable(pin.findViewById(R.id.tvEleven), "a key");
        CaPagesTest.setPin(form, "111111", "111111");
        CaPagesTest.close(form);
        settleScreens();

        // manager is the screen built earlier, and its next recorded start must be the check
        // screen.
        tappable(manager, "查看证书").performClick();
        MyCerCheckActivity check = open(manager, MyCerCheckActivity.class);
        assertNull(findText(root(check), "标题"));
        tappable(check, "查看证书");
        // Tapping the back control must finish the check screen.
        tappable(check.findViewById(R.id.titlebar_back), "back").performClick();
        assertTrue(check.isFinishing());
    }
}
