package com.hr.deanoffice.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.hr.deanoffice.main.visitor.VisitorActivity;
import com.hr.deanoffice.mq.MQService;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.LoginActivity;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.view.dialog.NoticeDialog;
import com.hr.deanoffice.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in with account and password against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Screens.grantPermissions();
    }

    @Test
    public void staffLoginOpensMainScreenAndStartsThePushChannel() throws Exception {
        Intent next = Screens.loginAndWait("zhangsan", "123456");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", UserUtils.getUserType());
        assertEquals("张三", UserUtils.getUserName());
        Application app = RuntimeEnvironment.getApplication();
        // The staff login asks for MQService to be started, while the visitor test expects no
        // service at all.
        assertEquals(MQService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void visitorLoginOpensVisitorScreen() throws Exception {
        Intent next = Screens.loginAndWait("guest", "123456");

        assertEquals(VisitorActivity.class.getName(), next.getComponent().getClassName());
        Application app = RuntimeEnvironment.getApplication();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void wrongPasswordShowsNoticeDialogAndStays() throws Exception {
        LoginActivity login = Screens.openLogin();
        Screens.login(login, "zhangsan", "654321");
        // The rejection is answered asynchronously, so the test waits until the latest dialog is a
        // NoticeDialog before checking it.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserUtils.isLoggedIn());
    }

    @Test
    public void emptyFieldShowsPromptAndSendsNothing() throws Exception {
        LoginActivity login = Screens.openLogin();
        // A password made only of spaces counts as empty and must be refused before any request is
        // sent.
        Screens.login(login, "zhangsan", "   ");
        // Because the condition is never true, this is a plain 1000 ms wait, giving any request
        // that was sent time to show a dialog or start a screen.
        Ui.waitFor(() -> false, 1000);

        assertEquals("请输入账号或密码", ShadowToast.getTextOfLatestToast());
        // A request would have shown its loading dialog (and an answer a dialog or a screen).
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
