/*
 * Drives the meeting list screen under Robolectric and answers its scan button with a chosen code
 * instead of running a real scanner. Each test logs in, opens the list and waits for it to fill,
 * then feeds the code back as the scan result. With a valid meeting code, the test reads two
 * meetings' signed status before the scan and reads them again on a freshly opened screen
 * afterwards. With any other code, it expects a refusal toast and the screen to close. named and
 * scan both rely on open having waited for the adapter to fill.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListAdapter;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MettingBean;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.MettIngActivity;
import com.hr.deanoffice.xListView.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Signing in to a meeting by scanning its code (MTTHYQD). */
@RunWith(RobolectricTestRunner.class)
public class MeetingSignInTest {

    @Before
    public void login() throws Exception {
        // Runs before every test: it logs in and then grants the Robolectric application every
        // permission its manifest requests, so permission checks on the scan path pass without a
        // prompt.
        OfficeSession.login("zhangsan", "123456");
        String[] declared = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(declared);
    }

    private static MettIngActivity open() throws Exception {
        // setup() takes the activity through create, start and resume, so anything the screen
        // loads on startup has begun before the wait.
        MettIngActivity activity = Robolectric.buildActivity(MettIngActivity.class).setup().get();
        XListView list = activity.findViewById(R.id.list);
        // named skips the first and last adapter items, so a count of at least five means at least
        // three meeting rows between them.
        Backend.await(() -> list.getAdapter().getCount() >= 5);
        return activity;
    }

    /** The listed meeting of that name. */
    private static MettingBean named(ListAdapter meetings, String name) {
        // Starts at 1 and stops before the last index because the first and last adapter items are
        // not meeting rows. With 5 items, only positions 1, 2 and 3 are checked.
        for (int i = 1; i < meetings.getCount() - 1; i++) {
            if (name.equals(((MettingBean) meetings.getItem(i)).getMeetingName())) {
                return (MettingBean) meetings.getItem(i);
            }
        }
        // An unlisted meeting fails with its name here rather than with a null pointer later.
        throw new AssertionError(name + " not listed");
    }

    private static void scan(MettIngActivity activity, String code) {
        OfficeSession.click(activity.findViewById(R.id.iv_saoyisao));
        // The scan button must have started an activity for result. The recorded request is
        // answered directly, so no scanner activity runs.
        ShadowActivity.IntentForResult scanner = shadowOf(activity).getNextStartedActivityForResult();
        // Replies RESULT_OK with the code in a SCAN_RESULT extra.
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", code));
    }

    @Test
    public void scannedMeetingCodeSignsTheUserIn() throws Exception {
        MettIngActivity activity = open();
        ListAdapter meetings = ((XListView) activity.findViewById(R.id.list)).getAdapter();
        // the approved meetings zhangsan attends; only the past one is signed
        assertEquals("1", named(meetings, "新员工培训").getSignedStatus());
        assertEquals("0", named(meetings, "心内科病例讨论").getSignedStatus());

        scan(activity, "Meeting-2");
        // A successful sign-in is seen as the screen finishing; only then is the toast read.
        Backend.await(activity::isFinishing);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());

        // The first screen has finished, so a new one is opened, and its freshly loaded list must
        // now mark the second meeting as signed.
        MettIngActivity again = open();
        ListAdapter after = ((XListView) again.findViewById(R.id.list)).getAdapter();
        assertEquals("1", named(after, "心内科病例讨论").getSignedStatus());
    }

    @Test
    public void otherCodesAreRejected() throws Exception {
        MettIngActivity activity = open();
        scan(activity, "Patient-2");
        assertEquals("二维码无效", ShadowToast.getTextOfLatestToast());
        // No wait comes before these checks, so the refusal toast and the finish must already have
        // happened by the time the result is delivered.
        assertTrue(activity.isFinishing());
    }
}
