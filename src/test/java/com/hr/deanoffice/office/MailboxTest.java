/*
 * Tests binding and unbinding an outside mailbox after logging in. The bind helper fills a new
 * bind screen's account and password, presses bind and returns the screen, so each case can check
 * its outcome. A malformed address stays on screen with an error toast, the hospital's own domain
 * binds and finishes, and another domain starts the manual settings screen. Unbinding opens the
 * edit screen with a MailAccount extra and waits for it to finish.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MailAccount;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.BindMailboxActivity;
import com.hr.deanoffice.ui.activity.EditEmailActivity;
import com.hr.deanoffice.ui.activity.SetMailboxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Binding, and unbinding, an outside mailbox (screens nothing in the app opens yet). */
@RunWith(RobolectricTestRunner.class)
public class MailboxTest {

    @Before
    public void login() throws Exception {
        OfficeSession.login("lisi", "123456");
    }

    /**
     * Each call builds a fresh screen, so the three cases share no view state; the password is the
     * same for all.
     */
    private static BindMailboxActivity bind(String email) {
        BindMailboxActivity screen = Robolectric.buildActivity(BindMailboxActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_account)).setText(email);
        ((EditText) screen.findViewById(R.id.et_psw)).setText("mail123");
        OfficeSession.click(screen.findViewById(R.id.bt_bind_email));
        return screen;
    }

    @Test
    public void hospitalMailboxIsBoundAndOthersNeedTheirServers() throws Exception {
        // Without an @ the format check fails with its toast right after the click, and the screen
        // stays open.
        BindMailboxActivity wrong = bind("lisi.hospital.local");
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());

        BindMailboxActivity own = bind("lisi@hospital.local");
        Backend.await(own::isFinishing);
        assertEquals("绑定成功。", ShadowToast.getTextOfLatestToast());

        // A domain other than the hospital's leads to SetMailboxActivity, which is started
        // asynchronously, so the test waits for it.
        BindMailboxActivity other = bind("lisi@example.org");
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity on the
        // next line still returns it.
        Backend.await(() -> shadowOf(other).peekNextStartedActivity() != null);
        Intent manual = shadowOf(other).getNextStartedActivity();
        assertEquals(SetMailboxActivity.class.getName(), manual.getComponent().getClassName());
        assertEquals("lisi@example.org", manual.getStringExtra("account"));
    }

    @Test
    public void mailboxIsUnbound() throws Exception {
        // The account's id and address travel as the "email" extra; the unbind click acts on that
        // account.
        MailAccount account = new MailAccount();
        account.setId("1");
        account.setEmail("zhangsan@hospital.local");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditEmailActivity.class).putExtra("email", account);
        EditEmailActivity edit = Robolectric.buildActivity(EditEmailActivity.class, intent).setup().get();
        OfficeSession.click(edit.findViewById(R.id.tv_unbind_email));
        Backend.await(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertEquals("解绑成功。", ShadowToast.getTextOfLatestToast());
    }
}
