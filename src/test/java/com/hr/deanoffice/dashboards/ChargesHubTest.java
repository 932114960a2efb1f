package com.hr.deanoffice.dashboards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.Chart;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.testing.WorkGrid;
import com.hr.deanoffice.ui.fragment.DrugsPieFragment;
import com.hr.deanoffice.ui.activity.YewuliangListActivity;
import com.hr.deanoffice.ui.activity.DeptInComeActivity;
import com.hr.deanoffice.ui.activity.DrugsIncomeActivity;
import com.hr.deanoffice.ui.activity.InComeListActivity;
import com.hr.deanoffice.ui.activity.MenZhenOperationPieActivity;
import com.hr.deanoffice.ui.activity.TestActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The charges hub (W:MTTSZTJ) opens a report; its drug-income report shows one pie per
 * breakdown, its outpatient-income report the figures of the month it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargesHubTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    @Test
    public void opensTheDrugIncomeReportFromTheHub() throws Exception {
        Bundle hubType = new Bundle();
        hubType.putInt("type", 1);
        InComeListActivity hub = Dashboards.open(InComeListActivity.class, hubType);
        ListView reports = hub.findViewById(R.id.incon_item_lv);
        assertEquals(9, Dashboards.rows(reports));

        shadowOf(reports).performItemClick(5);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(DrugsIncomeActivity.class.getName(), next.getComponent().getClassName());

        final DrugsIncomeActivity report = Dashboards.open(DrugsIncomeActivity.class, next.getExtras());
        final RecyclerView pies = report.findViewById(R.id.table_list);
        Ui.waitFor(() -> Dashboards.rows(pies) == 3);
        assertEquals(3, Dashboards.rows(pies));
    }

    @Test
    public void departmentIncomeKeepsItsDepartmentsAfterARotation() throws Exception {
        Bundle hubType = new Bundle();
        hubType.putInt("type", 1);
        InComeListActivity hub = Dashboards.open(InComeListActivity.class, hubType);
        shadowOf((ListView) hub.findViewById(R.id.incon_item_lv)).performItemClick(3);
        ActivityController<DeptInComeActivity> report =
                Robolectric.buildActivity(DeptInComeActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        Backend.settle();

        report.recreate();
        final ListView depts = report.get().findViewById(R.id.listview);
        Ui.waitFor(() -> Dashboards.rows(depts) == 4);
        assertEquals(4, Dashboards.rows(depts));
        Backend.settle();
        report.pause().stop().destroy();
    }

    /** The first pie's figures (the outpatient income by fee), or none before it shows. */
    private static List<Float> byFee(DrugsIncomeActivity report) {
        for (Fragment f : report.getSupportFragmentManager().getFragments()) {
            RecyclerView pies = f instanceof DrugsPieFragment && f.getView() != null
                    ? f.getView().findViewById(R.id.table_list) : null;
            if (pies != null && Dashboards.rows(pies) > 0) {
                pies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                pies.layout(0, 0, 1080, 4000);
                return Dashboards.values((Chart<?>) pies.getChildAt(0));
            }
        }
        return Collections.emptyList();
    }

    @Test
    public void outpatientIncomeShowsTheChosenMonth() throws Exception {
        Backend.start();
        YewuliangListActivity host = Robolectric.buildActivity(YewuliangListActivity.class).setup().get();
        InComeListActivity hub = Dashboards.start(WorkGrid.tap(host, "MTTSZTJ", null));
        shadowOf((ListView) hub.findViewById(R.id.incon_item_lv)).performItemClick(1);
        final DrugsIncomeActivity report = Dashboards.start(shadowOf(hub).getNextStartedActivity());
        assertEquals("按月", ((TextView) report.findViewById(R.id.tv_right_menu)).getText().toString());

        // This month's outpatient income by fee, then the month before's.
        final List<Float> thisMonth = Arrays.asList(52000f, 188000f, 310000f, 245000f, 455000f);
        Ui.waitFor(() -> thisMonth.equals(byFee(report)));
        assertEquals(thisMonth, byFee(report));
        report.findViewById(R.id.img_last).performClick();
        final List<Float> monthBefore = Arrays.asList(46800f, 169200f, 279000f, 220500f, 409500f);
        Ui.waitFor(() -> monthBefore.equals(byFee(report)));
        assertEquals(monthBefore, byFee(report));
        Backend.settle();
    }

    /** A month the server has no figures for clears the pies of the month shown before. */
    @Test
    public void outpatientIncomeClearsThePiesForAMonthWithoutFigures() throws Exception {
        Backend.start();
        Dashboards.today();
        JsonObject monthBefore = Dashboards.statsRow("20034", "2", "-1");
        JsonElement sample = monthBefore.get("data").deepCopy();
        monthBefore.getAsJsonObject("data").add("listFB", new JsonArray());
        monthBefore.getAsJsonObject("data").getAsJsonObject("aeraList").add("data", new JsonArray());
        try {
            YewuliangListActivity host = Robolectric.buildActivity(YewuliangListActivity.class).setup().get();
            InComeListActivity hub = Dashboards.start(WorkGrid.tap(host, "MTTSZTJ", null));
            shadowOf((ListView) hub.findViewById(R.id.incon_item_lv)).performItemClick(1);
            final DrugsIncomeActivity report = Dashboards.start(shadowOf(hub).getNextStartedActivity());
            Ui.waitFor(() -> !byFee(report).isEmpty());
            report.findViewById(R.id.img_last).performClick();
            Ui.waitFor(() -> byFee(report).isEmpty());
            assertEquals(Collections.emptyList(), byFee(report));
            Backend.settle();
        } finally {
            monthBefore.add("data", sample);
        }
    }

    /**
     * By month the report keeps the day last picked: from the 31st it asks for the month before
     * this one as, say, 2026-11-31, and shows that month's figures.
     */
    @Test
    public void outpatientIncomeShowsAMonthWhateverTheDayKept() throws Exception {
        Backend.start();
        YewuliangListActivity host = Robolectric.buildActivity(YewuliangListActivity.class).setup().get();
        InComeListActivity hub = Dashboards.start(WorkGrid.tap(host, "MTTSZTJ", null));
        shadowOf((ListView) hub.findViewById(R.id.incon_item_lv)).performItemClick(1);
        final DrugsIncomeActivity report = Dashboards.start(shadowOf(hub).getNextStartedActivity());
        Ui.waitFor(() -> !byFee(report).isEmpty());

        // By day, the last 31st before this month; then by month, stepped on to the month before this one.
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, -1);
        Calendar picked = (Calendar) month.clone();
        while (picked.getActualMaximum(Calendar.DAY_OF_MONTH) < 31) {
            picked.add(Calendar.MONTH, -1);
        }
        mode(report, "按日");
        tap(report.findViewById(R.id.ll_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        mode(report, "按月");
        for (; picked.before(month); picked.add(Calendar.MONTH, 1)) {
            Backend.settle();
            tap(report.findViewById(R.id.img_next));
        }
        final List<Float> monthBefore = Arrays.asList(46800f, 169200f, 279000f, 220500f, 409500f);
        Ui.waitFor(() -> monthBefore.equals(byFee(report)));
        assertEquals(monthBefore, byFee(report));
        Backend.settle();
    }

    /**
     * Surgical income: the 31st picked by day, then by month the month before, which is shorter;
     * back by day the report shows that month's last day.
     */
    @Test
    public void surgicalIncomeByDayShowsADayOfTheMonthStepped() throws Exception {
        Backend.start();
        YewuliangListActivity host = Robolectric.buildActivity(YewuliangListActivity.class).setup().get();
        InComeListActivity hub = Dashboards.start(WorkGrid.tap(host, "MTTSZTJ", null));
        shadowOf((ListView) hub.findViewById(R.id.incon_item_lv)).performItemClick(4);
        // Opened as the first frames have run: started at once, its pie page crashes on an answer
        // that comes before its views.
        final MenZhenOperationPieActivity report = Dashboards.open(shadowOf(hub).getNextStartedActivity());
        Backend.settle();

        // The last month of 31 days, before this one, that follows a shorter month.
        Calendar picked = Calendar.getInstance();
        picked.set(Calendar.DAY_OF_MONTH, 1);
        picked.add(Calendar.MONTH, -1);
        Calendar shorter = (Calendar) picked.clone();
        shorter.add(Calendar.MONTH, -1);
        while (picked.getActualMaximum(Calendar.DAY_OF_MONTH) < 31
                || shorter.getActualMaximum(Calendar.DAY_OF_MONTH) == 31) {
            picked.add(Calendar.MONTH, -1);
            shorter.add(Calendar.MONTH, -1);
        }
        tap(report.findViewById(R.id.selectDate));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        pick(report.findViewById(R.id.mRightMenu), "按月");
        Backend.settle();
        tap(report.findViewById(R.id.clickViewOne));
        Backend.settle();
        pick(report.findViewById(R.id.mRightMenu), "按日");
        Backend.settle();

        assertEquals(String.format("%d-%02d-%02d", shorter.get(Calendar.YEAR), shorter.get(Calendar.MONTH) + 1,
                        shorter.getActualMaximum(Calendar.DAY_OF_MONTH)),
                ((TextView) report.findViewById(R.id.mDateText)).getText().toString());
    }

    /**
     * The hospital income report, picked on a 31st by day, stepped by month into a shorter month
     * and back by day, shows that month's last day.
     */
    @Test
    public void hospitalIncomeBackByDayStaysInsideTheMonth() throws Exception {
        Backend.start();
        YewuliangListActivity host = Robolectric.buildActivity(YewuliangListActivity.class).setup().get();
        InComeListActivity hub = Dashboards.start(WorkGrid.tap(host, "MTTSZTJ", null));
        shadowOf((ListView) hub.findViewById(R.id.incon_item_lv)).performItemClick(0);
        final TestActivity report = Dashboards.open(shadowOf(hub).getNextStartedActivity());

        // A month of 31 days before a shorter one, both before this month.
        Calendar picked = Calendar.getInstance();
        picked.set(Calendar.DAY_OF_MONTH, 1);
        picked.add(Calendar.MONTH, -2);
        Calendar shorter = (Calendar) picked.clone();
        shorter.add(Calendar.MONTH, 1);
        while (picked.getActualMaximum(Calendar.DAY_OF_MONTH) < 31 || shorter.getActualMaximum(Calendar.DAY_OF_MONTH) == 31) {
            picked.add(Calendar.MONTH, -1);
            shorter.add(Calendar.MONTH, -1);
        }
        pick(report.findViewById(R.id.tv_rightmenu), "按日");
        tap(report.findViewById(R.id.select_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pick(report.findViewById(R.id.tv_rightmenu), "按月");
        tap(report.findViewById(R.id.next_day));
        pick(report.findViewById(R.id.tv_rightmenu), "按日");

        assertEquals(String.format(Locale.US, "%d-%02d-%02d", shorter.get(Calendar.YEAR),
                        shorter.get(Calendar.MONTH) + 1, shorter.getActualMaximum(Calendar.DAY_OF_MONTH)),
                ((TextView) report.findViewById(R.id.tv_date_text)).getText().toString());
        Backend.settle();
    }

    /**
     * The surgical-income report's bars by day: tapping the day in the middle of the six tells its
     * change from the day before it (18,666.67 after 19,333.33: down 3.45%).
     */
    @Test
    public void surgicalIncomeBarTellsTheChangeFromTheDayBefore() throws Exception {
        Backend.start();
        YewuliangListActivity host = Robolectric.buildActivity(YewuliangListActivity.class).setup().get();
        InComeListActivity hub = Dashboards.start(WorkGrid.tap(host, "MTTSZTJ", null));
        shadowOf((ListView) hub.findViewById(R.id.incon_item_lv)).performItemClick(4);
        final MenZhenOperationPieActivity report = Dashboards.open(shadowOf(hub).getNextStartedActivity());
        tap(report.findViewById(R.id.mBarCheck));
        final Chart<?> bars = report.findViewById(R.id.HuanCombinedChart);
        Ui.waitFor(() -> Dashboards.values(bars).size() == 12);
        assertEquals(18666.67f, Dashboards.values(bars).get(2), 0.01f);

        // Laid out and drawn at a phone's size, then the third of six bars tapped: its slot is
        // centred at about 2.5 / 6 of the chart's width.
        bars.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        bars.layout(0, 0, 1080, 800);
        bars.draw(new Canvas(Bitmap.createBitmap(1080, 800, Bitmap.Config.ARGB_8888)));
        float x = bars.getWidth() * 2.5f / 6f;
        float y = bars.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bars.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("同比下降3.45%", ShadowToast.getTextOfLatestToast());
        Backend.settle();
    }

    /** Picks an entry of the menu this view opens. */
    private static void pick(View menuButton, String name) {
        tap(menuButton);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.findText(menu.getContentView(), name).performClick();
    }

    /** Picks the period mode (按日, 按月, 按年) from the report's top-right menu. */
    private static void mode(DrugsIncomeActivity report, String name) {
        pick(report.findViewById(R.id.tv_right_menu), name);
    }

    /** Taps a view; ButterKnife takes one click per main-looper turn. */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }
}
