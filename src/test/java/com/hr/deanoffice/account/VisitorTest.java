/*
 * Checks the electronic badge screen for three kinds of login (a visitor, auxiliary staff and an
 * account without a badge) and then the visitor settings screen. Each badge test waits until the
 * backend's answer has filled the title, then reads the other labels and visibilities. The badge
 * screen opens dialogs of its own, such as the test notice and the update offer, so shownText
 * searches every dialog still showing rather than only the latest one.
 */
package com.hr.deanoffice.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.main.visitor.VisitorActivity;
import com.hr.deanoffice.main.visitor.VisitorSetActivity;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.PersonalChangePasswdActivity;
import com.hr.deanoffice.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The visitor's badge and the visitor settings. */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {

    /** blankj's utilities are initialised by their library's provider on a device. */
    @Before
    public void initUtilities() {
        // Runs before each test, ahead of building any activity.
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private static String text(VisitorActivity visitor, int id) {
        return ((TextView) visitor.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first view with this text in any dialog still showing, or null; dismissed
     * dialogs stay in getShownDialogs, and the isShowing check skips them.
     */
    private static View shownText(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View hit = Ui.findText(dialog.getWindow().getDecorView(), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    @Test
    public void visitorBadgeShowsTheCodeTheTestAndTheVaccination() throws Exception {
        AccountSupport.login("guest", "123456");
        VisitorActivity visitor = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        // The title is set only when the badge answer arrives, so waiting for it covers every
        // field read after it.
        Backend.await(() -> "访客证".equals(text(visitor, R.id.tv_title)));
        assertEquals("访客", text(visitor, R.id.tv_name));
        assertEquals("被访人员：张三", text(visitor, R.id.tv_sub_title1));
        assertEquals("访问科室：心内科", text(visitor, R.id.tv_sub_title2));
        assertEquals("黄码", text(visitor, R.id.tv_qr_state));
        assertEquals("已接种2剂", text(visitor, R.id.tv_vaccination));
        assertEquals(View.VISIBLE, visitor.findViewById(R.id.img_qrcode).getVisibility());
        // A yellow code opens its notice.
        assertNotNull(shownText("您的核酸检测已超过24小时，请及时复检"));
        // The newer published version is offered.
        Backend.await(() -> shownText("发现新版本 V1.1") != null);
        assertNotNull(shownText("发现新版本 V1.1"));
    }

    @Test
    public void auxiliaryStaffBadgeWithAGreenCode() throws Exception {
        AccountSupport.login("visitor2", "123456");
        VisitorActivity visitor = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        // Staff get a different title and a managing-department line in place of the visitor's
        // host and department, and the rl_qr_hud overlay is gone.
        Backend.await(() -> "医辅人员".equals(text(visitor, R.id.tv_title)));
        assertEquals("陈工", text(visitor, R.id.tv_name));
        assertEquals("主管科室：后勤保障部", text(visitor, R.id.tv_sub_title1));
        assertEquals("绿码", text(visitor, R.id.tv_qr_state));
        assertEquals("已接种3剂", text(visitor, R.id.tv_vaccination));
        assertEquals(View.GONE, visitor.findViewById(R.id.rl_qr_hud).getVisibility());
    }

    @Test
    public void accountWithoutABadgeIsToldSoAndShowsItsName() throws Exception {
        AccountSupport.login("wangli", "123456");
        VisitorActivity visitor = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        // Without a badge only a toast explains it; the name shown is still the account's own, and
        // the QR image stays hidden.
        Backend.await(() -> "暂无电子胸卡信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("王丽", text(visitor, R.id.tv_name));
        assertEquals(View.GONE, visitor.findViewById(R.id.img_qrcode).getVisibility());
    }

    @Test
    public void visitorSettingsUpdateChangePasswordAndExit() throws Exception {
        AccountSupport.login("guest", "123456");
        VisitorActivity visitor = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        AccountSupport.click(visitor.findViewById(R.id.btn_set));
        assertEquals(VisitorSetActivity.class.getName(), shadowOf(visitor).getNextStartedActivity().getComponent().getClassName());

        // The version label shows "1.0", older than the V1.1 the backend offers.
        VisitorSetActivity set = Robolectric.buildActivity(VisitorSetActivity.class).setup().get();
        assertEquals("1.0", ((TextView) set.findViewById(R.id.appcode_name)).getText().toString());
        AccountSupport.click(set.findViewById(R.id.change_passwd_relayout));
        assertEquals(PersonalChangePasswdActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());

        AccountSupport.click(set.findViewById(R.id.updata_app_text));
        // The update check sets the new-version flag once the backend answers.
        Backend.await(UserUtils::hasNewVersion);
        assertTrue(UserUtils.hasNewVersion());

        AccountSupport.click(set.findViewById(R.id.tv_exit));
        AccountSupport.click(shownText("确定")); // a late answer of the visitor screen may show its dialog last
        // Confirming logout finishes the settings screen and clears the login.
        assertTrue(set.isFinishing());
        assertFalse(UserUtils.isLoggedIn());
    }
}
