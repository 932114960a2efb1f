/*
 * Runs the app as a returning user meets it. Each test logs in through Screens and builds the main
 * screen from the Intent the login started. The settings helper reaches MySettingActivity from the
 * my tab. The first test picks a text size on the slider, then fakes a restart by resetting the
 * system font scale and FontScaleHelper's statics and rerunning Application.onCreate. It expects
 * the login screen at scale 1.3. The second broadcasts a family-doctor message and expects a
 * dialog over the main screen. The third logs out through the confirm dialog and logs in as lisi,
 * then checks that the local database holds lisi's friends and groups.
 */
package com.hr.deanoffice.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.core.base.FontScaleHelper;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.LoginActivity;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.activity.MySettingActivity;
import com.hr.deanoffice.ui.activity.SetTextSizeActivity;
import com.hr.deanoffice.ui.view.SetTextSizeView;
import com.hr.deanoffice.utils.ChatMessageDao;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.utils.GroupDbManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start and the my tab as a returning user meets them: the text size chosen before a restart,
 * a patient's notice while the main screen is up, and a second staff member on the same phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturningUserTest {

    @Before
    public void setUp() throws Exception {
        // Called before every test; each test class gets fresh sample records and a fresh event
        // bus.
        Backend.start();
        Screens.grantPermissions();
    }

    private static MainActivity main(String account) throws Exception {
        // setup() runs create, start and resume, so the returned screen is shown and has begun its
        // requests.
        return Robolectric.buildActivity(MainActivity.class, Screens.loginAndWait(account, "123456")).setup().get();
    }

    /** My tab → the row that leads to the settings screen. */
    private static MySettingActivity settings(MainActivity main) {
        // Switches to the my tab, then taps the row that opens settings.
        main.findViewById(R.id.radio_button3).performClick();
        main.findViewById(R.id.rlHomeNext).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // Checks where the row led before building that screen from the same Intent.
        assertEquals(MySettingActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(MySettingActivity.class, open).setup().get();
    }

    @Test
    public void textSizeChosenBeforeARestartOpensTheScreensAtThatSize() throws Exception {
        MySettingActivity settings = settings(main("zhangsan"));
        settings.findViewById(R.id.setTextSize).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        SetTextSizeActivity size = Robolectric.buildActivity(SetTextSizeActivity.class, open).setup().get();
        SetTextSizeView slider = size.findViewById(R.id.set_text_size);
        // Lays the slider out 630 px wide and 120 px high, so the touch coordinates below fall
        // inside it.
        slider.layout(0, 0, 630, 120);
        int radius = DensityUtils.dp2px(15);
        // Integer division runs before the float conversion. For example, if dp2px(15) gave 30,
        // then (630 - 60) / 4 = 142, times 3 is 426, and x = 456, three quarters of the way from
        // the first stop's centre.
        float x = radius + (630 - 2 * radius) / 4 * 3;
        long t = SystemClock.uptimeMillis();
        // A down and an up 20 ms apart at the same point make a tap, not a drag.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 60, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 60, 0));

        // The restart: a new process has the system's scale and none of the old one's statics,
        // and runs the application's onCreate before its first screen.
        Application app = RuntimeEnvironment.getApplication();
        Resources resources = app.getResources();
        Configuration system = new Configuration(resources.getConfiguration());
        // The system scale is forced back to 1, so a 1.3 seen later can only come from the saved
        // choice.
        system.fontScale = 1f;
        resources.updateConfiguration(system, resources.getDisplayMetrics());
        // Reflection clears FontScaleHelper's cached scale and its other static, as a new process
        // would start without them.
        ReflectionHelpers.setStaticField(FontScaleHelper.class, "fontScale", 0f);
        ReflectionHelpers.setStaticField(FontScaleHelper.class, "following", null);
        app.onCreate();

        LoginActivity login = Screens.openLogin();
        // The 0.001 tolerance absorbs float rounding of the stored scale.
        assertEquals(1.3f, login.getResources().getConfiguration().fontScale, 0.001f);
    }

    @Test
    public void familyDoctorNoticeShowsOnTheMainScreen() throws Exception {
        MainActivity main = main("zhangsan");
        IMMessageInfo message = new IMMessageInfo();
        message.setMsg_type("msg_type_text_message_family_doctor");
        message.setFrom("p9001");
        message.setFromName("赵患者");
        message.setTo("10001");
        message.setContent("医生您好，血压有点高");
        Bundle bundle = new Bundle();
        // The Intent's "chat_model" extra is a Bundle that itself holds the message under
        // "chat_model".
        bundle.putSerializable("chat_model", message);
        // As the push channel (MQService) hands it on.
        main.sendBroadcast(new Intent("msg_type_text_message_family_doctor").putExtra("chat_model", bundle)
                .setPackage(main.getPackageName()));
        // The dialog's text is the sender's name, a full-width colon, then the content.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "赵患者：医生您好，血压有点高") != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Ui.findText(dialog.getWindow().getDecorView(), "赵患者：医生您好，血压有点高") != null);
        // Showing the notice leaves the main screen open.
        assertFalse(main.isFinishing());
    }

    @Test
    public void secondUserAfterLogoutGetsTheirOwnFriendsAndGroups() throws Exception {
        MainActivity first = main("zhangsan");
        // Friends are looked up by login account, groups by XMPP name; 10001 is zhangsan's.
        Ui.waitFor(() -> !ChatMessageDao.getInstance().queryFriends("zhangsan").isEmpty()
                && !GroupDbManager.getInstance().queryByUser("10001").isEmpty());
        MySettingActivity settings = settings(first);
        settings.findViewById(R.id.tv_exit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // "确定" is the confirm button of the logout dialog.
        Ui.findText(confirm.getWindow().getDecorView(), "确定").performClick();
        // Logging out finishes the main screen; the next login runs in the same process and
        // database.
        Ui.waitFor(() -> first.isFinishing());

        main("lisi");
        Ui.waitFor(() -> !ChatMessageDao.getInstance().queryFriends("lisi").isEmpty()
                && !GroupDbManager.getInstance().queryByUser("10002").isEmpty());
        // lisi's first friend is zhangsan, and room101 is the first group for 10002. Neither is
        // zhangsan's leftover data.
        assertEquals("张三", ChatMessageDao.getInstance().queryFriends("lisi").get(0).getName());
        assertEquals("room101", GroupDbManager.getInstance().queryByUser("10002").get(0).getRoomId());
    }
}
