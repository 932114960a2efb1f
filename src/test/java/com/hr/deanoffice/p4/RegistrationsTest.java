package com.hr.deanoffice.p4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.Chart;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WorkMenuInfoList;
import com.hr.deanoffice.entity.MenuBean;
import com.hr.deanoffice.ui.activity.DoorRegistrationQuantityActivity;
import com.hr.deanoffice.ui.activity.YewuliangListActivity;
import com.hr.deanoffice.ui.adapter.NewWorkDragGridAdapter1;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Job 10 (W:MTTMZGHL): the day's outpatient registrations by kind, level, department, doctor. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationsTest {

    @After
    public void closeScreens() {
        Dashboards.closeAll();
    }

    /** The figures of the four charts (the bars: the top 5), filled by the four requests. */
    private static List<Float> figures(DoorRegistrationQuantityActivity screen) {
        List<Float> out = new ArrayList<>();
        int[] charts = {R.id.DeptTypePieChart, R.id.LevelPieChart, R.id.deptChart, R.id.docChart};
        for (int id : charts) {
            out.addAll(Dashboards.values((Chart<?>) screen.findViewById(id)));
        }
        return out;
    }

    @Test
    public void workTabOpensTheDaysRegistrationsAndTheDayBeforeHasItsOwn() throws Exception {
        MenuBean menu = new MenuBean();
        menu.setMENU_ALIAS("MTTMZGHL");
        menu.setMENU_HAVESON(1);
        menu.setH5_FLG(0);
        WorkMenuInfoList row = new WorkMenuInfoList();
        row.setUserMenusInfo(menu);
        // Any screen of the app can host the work grid.
        YewuliangListActivity host =
                Robolectric.buildActivity(YewuliangListActivity.class).setup().get();
        NewWorkDragGridAdapter1 grid =
                new NewWorkDragGridAdapter1(host, Collections.singletonList(row));
        RecyclerView.ViewHolder holder = grid.onCreateViewHolder(new FrameLayout(host), 0);
        grid.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        final DoorRegistrationQuantityActivity screen =
                Dashboards.open(shadowOf(host).getNextStartedActivity());

        // Each step waits for all four answers, so none is on its way when the screen closes.
        final List<Float> today = Arrays.asList(33f, 17f, 9f, 3f, 14f, 18f, 20f, 10f,
                14f, 13f, 11f, 10f, 8f, 3f, 3f, 3f, 2f, 2f);
        Dashboards.await(() -> today.equals(figures(screen)));
        assertEquals(today, figures(screen));

        screen.findViewById(R.id.iv_prev).performClick();
        final List<Float> dayBefore = Arrays.asList(29f, 16f, 8f, 3f, 12f, 16f, 18f, 9f,
                13f, 11f, 10f, 9f, 8f, 3f, 3f, 2f, 2f, 2f);
        Dashboards.await(() -> dayBefore.equals(figures(screen)));
        assertEquals(dayBefore, figures(screen));
    }
}
