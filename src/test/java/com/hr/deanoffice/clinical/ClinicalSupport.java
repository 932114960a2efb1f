package com.hr.deanoffice.clinical;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.utils.UserUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** Shared set-up of the clinical-workstation tests: the back end and the logged-in doctor. */
final class ClinicalSupport {

    private ClinicalSupport() {
    }

    /** Starts the back-end stand-in and logs in 张三 (job number 10001) of 心内科 (0101). */
    static void loginDoctor() throws Exception {
        Backend.start();
        JSONObject user = new JSONObject()
                .put("userId", "10001").put("empId", "10001").put("emplCode", "D10001")
                .put("jobNo", "10001").put("userName", "张三").put("deptCode", "0101")
                .put("deptName", "心内科").put("hospitalCode", "H001");
        UserUtils.saveLogin("zhangsan", "123456", user);
        // ButterKnife takes one click per main-looper turn and re-enables clicks by a message;
        // a message still queued when an earlier test ended is dropped with that test's looper.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lets answers already sent arrive (half a second of main-looper turns). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /**
     * Starts the activity and lays it out before the back end may answer what its start asked
     * for (the stand-in answers one request at a time under its class lock): on a device the
     * first layout comes long before an answer, and pages built by that layout take the answer.
     */
    static <T extends Activity> T startLaidOut(Class<T> type, Intent intent) {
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
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).create();
        Thread.sleep(300);
        return screen.start().postCreate(null).resume().visible().get();
    }

    /** The number of rows of the list with the id in the view (0 before it has views or rows). */
    static int rows(View root, int id) {
        RecyclerView list = root == null ? null : root.findViewById(id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The first fragment of the type the activity holds. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    /** Searches the fragments of the manager and, below them, their own fragments. */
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The title text of a workstation list row. */
    static String rowTitle(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(com.hr.deanoffice.R.id.ws_item_title)).getText().toString();
    }
}
