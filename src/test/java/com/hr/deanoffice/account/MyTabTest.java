/*
 * Tests the My tab fragment hosted in a ReLoginActivity, after logging the sample user in before
 * each test. The profile test fires the refresh listener through reflection, and the avatar test
 * feeds activity results to the fragment by hand to pass through the gallery pick and then the
 * crop. Each test checks the outcome on the screen against the back-end tables or the broadcasts
 * that were sent.
 */
package com.hr.deanoffice.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.ReLoginActivity;
import com.hr.deanoffice.ui.fragment.HomeMyFragment;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.utils.EmployeeDao;
import com.hr.deanoffice.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** The My tab's profile and avatar, the offline contacts download, its logout button. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * The activity only serves as a host that has a support fragment manager.
     */
    private ReLoginActivity host;
    private HomeMyFragment my;

    @Before
    public void openMyTab() throws Exception {
        AccountSupport.login("zhangsan", "123456");
        host = Robolectric.buildActivity(ReLoginActivity.class).setup().get();
        my = new HomeMyFragment();
        // commitNow attaches the fragment at once, so its view exists before any test reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
    }

    private String text(int id) {
        return ((TextView) my.getView().findViewById(id)).getText().toString();
    }

    /**
     * Taps the confirm button of the dialog shown last; a dialog must already be showing.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AccountSupport.click(Ui.findText(dialog.getWindow().getDecorView(), "确定"));
    }

    @Test
    public void pullToRefreshShowsTheProfileFromTheServer() throws Exception {
        // These values come from the login, before any refresh.
        assertEquals("张三", text(R.id.tv_name));
        assertEquals("zhangsan", text(R.id.tv_home_account));

        SwipeRefreshLayout swip = my.getView().findViewById(R.id.swip);
        // SwipeRefreshLayout keeps its listener in a private field, so reflection is the only way
        // to fire a refresh here without a swipe gesture; renaming that field breaks this test.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swip)).onRefresh();
        // The telephone field is empty until the server's profile arrives, so text in it marks the
        // refresh as done.
        Backend.await(() -> text(R.id.tv_home_tel).length() > 0);

        assertEquals("心内科", text(R.id.tv_home_departement));
        assertEquals("主任医师", text(R.id.tv_home_job_title));
        assertEquals("138-0000-0001", text(R.id.tv_home_tel));
        assertEquals("0371-60000001", text(R.id.tv_home_num));
        assertEquals("zhangsan@hospital.local", text(R.id.tv_home_email));
    }

    @Test
    public void avatarPickedFromTheGalleryIsCroppedAndUploaded() throws Exception {
        AccountSupport.click(my.getView().findViewById(R.id.iv_my_avatar));
        AccountSupport.click(Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        ShadowActivity shadow = shadowOf(host);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // The mask keeps the low 16 bits, which leave 258 unchanged; the result carries an image
        // URI, as a gallery pick would.
        my.onActivityResult(258 & 0xffff, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/external/images/1")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());

        // A cancelled crop uploads nothing.
        String before = UserUtils.getUserPhoto();
        // A cancelled crop with no data must leave the stored photo unchanged.
        my.onActivityResult(260, Activity.RESULT_CANCELED, null);
        assertEquals(before, UserUtils.getUserPhoto());

        Bitmap cropped = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.BLUE);
        Bundle extras = new Bundle();
        // The cropped image is handed back as a bitmap in the data extra.
        extras.putParcelable("data", cropped);
        my.onActivityResult(260, Activity.RESULT_OK, new Intent().putExtras(extras));
        // The stored photo becomes a URL once the upload is answered.
        Backend.await(() -> UserUtils.getUserPhoto().startsWith("http"));

        String url = UserUtils.getUserPhoto();
        // The URL must match a row in the back end's uploads table.
        assertEquals(url, BackendServer.str(BackendServer.find(BackendServer.table("uploads"), "url", url), "url"));
    }

    @Test
    public void offlineContactsDatabaseIsDownloaded() throws Exception {
        // The database is deleted first, so the rows counted below come only from this download.
        RuntimeEnvironment.getApplication().getDatabasePath("contacts.db").delete();
        AccountSupport.click(my.getView().findViewById(R.id.tv_home_download));
        confirm();
        Backend.await(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        List<?> employees = EmployeeDao.getInstance().queryAllEmployees();
        assertEquals(BackendServer.table("employees").size(), employees.size());
        // More than one row, so matching counts cannot come from a table that is empty or holds a
        // single row.
        assertTrue(BackendServer.table("employees").size() > 1);
    }

    @Test
    public void logoutButtonOnlyReloadsTheMenuAndSaysSo() {
        AccountSupport.click(my.getView().findViewById(R.id.tv_home_logout));
        confirm();
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertNotNull(sent);
        // Only the last broadcast sent is checked.
        assertEquals("com.android.broadcast_init_menu", sent.get(sent.size() - 1).getAction());
        // It does not log out.
        assertTrue(UserUtils.isLoggedIn());
    }
}
