/*
 * Logs in as the staff account, then builds MainActivity from the intent the login started, and
 * exercises the five bottom tabs, the back key and the exit broadcast. The tabs show and hide
 * fragments rather than replace them. That is why the visible tab is taken to be the first
 * fragment that is not hidden, and why revisiting a tab must reuse its fragment. The back key must
 * send the app to the home screen without finishing, and the exit broadcast must finish the screen
 * and start the login screen.
 */
package com.hr.deanoffice.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.hr.deanoffice.R;
import com.hr.deanoffice.main.card.ElectronicCardFragment;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.LoginActivity;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.fragment.HomeListMessagesFragment;
import com.hr.deanoffice.ui.fragment.HomeMyFragment;
import com.hr.deanoffice.ui.fragment.HomeWorkFragment;
import com.hr.deanoffice.ui.fragment.PersonFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen and its background work, and the back key. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Screens.grantPermissions();
        // The main screen is built from the login's own intent, so it receives whatever extras the
        // login put on it.
        Intent intent = Screens.loginAndWait("zhangsan", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
    }

    /**
     * Returns the first fragment that is not hidden, or null if there are none; this assumes only
     * one tab fragment is visible at a time.
     */
    private Fragment shown() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchBetweenTheFiveScreens() {
        assertTrue(shown() instanceof HomeListMessagesFragment);

        main.findViewById(R.id.radio_button2).performClick();
        assertTrue(shown() instanceof HomeWorkFragment);
        main.findViewById(R.id.rb_card).performClick();
        assertTrue(shown() instanceof ElectronicCardFragment);
        main.findViewById(R.id.radio_button3).performClick();
        assertTrue(shown() instanceof HomeMyFragment);
        main.findViewById(R.id.radio_button4).performClick();
        assertTrue(shown() instanceof PersonFragment);

        // Back to a tab made before: the same fragment is shown again, none is added.
        main.findViewById(R.id.radio_button2).performClick();
        assertTrue(shown() instanceof HomeWorkFragment);
        // Five tabs visited plus one revisit must leave five fragments; adding a fragment on every
        // tap would give six.
        assertEquals(5, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backKeySendsTheAppHomeAndKeepsTheMainScreen() {
        // onKeyDown is called directly, and true means the screen consumed the back key instead of
        // finishing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void exitBroadcastClosesTheScreensAndReturnsToLogin() throws Exception {
        // setPackage restricts the exit broadcast to this app's own receivers.
        main.sendBroadcast(new Intent("com.android.broadcast_exit").setPackage(main.getPackageName()));
        // The condition is never true, so this waits a full 200 ms for the broadcast to be
        // delivered and handled before the checks.
        Ui.waitFor(() -> false, 200);

        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
