package com.hr.deanoffice.dashboards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonObject;
import org.robolectric.RuntimeEnvironment;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.testing.Backend;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Opens the statistics screens against the back-end stand-in and reads what they show. */
final class Dashboards {

    private Dashboards() {
    }

    /**
     * Starts the back end and opens the screen on today: the screens share the selected date in
     * DateUtils, which an earlier test may have moved.
     */
    static <T extends Activity> T open(Class<T> screen, Bundle extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return open(intent);
    }

    /** Opens the screen the intent names (as another screen started it). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        Backend.start();
        today();
        // On a device the screen is laid out long before the server answers. Here the stand-in
        // answers at once, so it is held (it answers under this lock) until the first frames,
        // which lay out the pages of the screen's pager, have run.
        synchronized (BackendServer.class) {
            ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
            OPEN.add(controller);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return controller.get();
        }
    }

    /**
     * Starts the screen the intent names as the app does, without holding the stand-in back: what
     * the screen's creation asked for may be answered before its first layout.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
        OPEN.add(controller);
        Thread.sleep(300);
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** The screens share the selected date in DateUtils, which an earlier test may have moved. */
    static void today() {
        Calendar today = Calendar.getInstance();
        DateUtils.calendar = today;
        DateUtils.year = today.get(Calendar.YEAR);
        DateUtils.month = today.get(Calendar.MONTH) + 1;
        DateUtils.day = today.get(Calendar.DAY_OF_MONTH);
    }

    /** The stand-in's dashboardStats row for a statistic code, date mode (null: any) and offset. */
    static JsonObject statsRow(String code, String mode, String offset) {
        JsonObject found = null;
        for (JsonObject row : BackendServer.table("dashboardStats")) {
            if (code.equals(BackendServer.str(row, "code")) && (mode == null || mode.equals(BackendServer.str(row, "mode")))
                    && offset.equals(BackendServer.str(row, "offset"))) {
                found = row;
            }
        }
        return found;
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /**
     * Closes the screens a test opened, with the dialogs and menus still showing on them. A test
     * first waits for every answer its screens asked for: one that comes later meets views that
     * are gone.
     */
    static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
        ShadowLooper.idleMainLooper();
    }

    static <T extends Activity> T open(Class<T> screen) throws Exception {
        return open(screen, null);
    }

    /** The number of rows a list shows (0 while it has no adapter). */
    static int rows(View list) {
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        ListAdapter adapter = ((ListView) list).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The y values of every data set a chart shows, set after set. */
    static List<Float> values(Chart<?> chart) {
        List<Float> out = new ArrayList<>();
        ChartData<?> data = chart.getData();
        if (data == null) {
            return out;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet<?> set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                out.add(set.getEntryForIndex(j).getY());
            }
        }
        return out;
    }

    static int dataSets(Chart<?> chart) {
        return chart.getData() == null ? 0 : chart.getData().getDataSetCount();
    }

    /** The text a row of a list shows in one of its views (the row is made and filled). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return text(holder.itemView, id);
    }
}
