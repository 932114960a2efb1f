package com.hr.deanoffice.consultation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.utils.UserUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;

/** Shared set-up of the consultation, operation, examination, follow-up and schedule tests. */
final class ConsultationSupport {

    private ConsultationSupport() {
    }

    /** Starts the back-end stand-in and logs in 张三 (user and job number 10001, code D10001). */
    static void loginDoctor() throws Exception {
        Backend.start();
        JSONObject user = new JSONObject()
                .put("userId", "10001").put("empId", "10001").put("emplCode", "D10001")
                .put("jobNo", "10001").put("userName", "张三").put("deptId", "101").put("deptCode", "0101")
                .put("deptName", "心内科").put("regLevelCode", "01").put("regLevelName", "主任医师");
        UserUtils.saveLogin("zhangsan", "123456", user);
        // ButterKnife re-enables clicks by a message that a finished test's looper may have dropped.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Starts the activity and lays it out before the back end answers what its start asked for. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        synchronized (BackendServer.class) {
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return activity;
        }
    }

    /**
     * Starts the screen the intent names as the app does, the stand-in answering as fast as it
     * does: what the screen's creation asked for may be answered before its first layout.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(type, intent).create();
        Thread.sleep(300);
        return screen.start().postCreate(null).resume().visible().get();
    }

    /** Taps the button with the text in the dialog shown last (e.g. a confirm dialog's "确定"). */
    static void tapInLatestDialog(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View button = Ui.findText(dialog.getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        button.performClick();
    }

    /** Lets answers already sent arrive (half a second of main-looper turns). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /** The first fragment of the type the activity holds (or one of its fragments holds). */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The list with the id inside the view, laid out so its rows exist. */
    static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        layout(list);
        return list;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    /** The number of rows the list's adapter holds (0 without an adapter). */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
