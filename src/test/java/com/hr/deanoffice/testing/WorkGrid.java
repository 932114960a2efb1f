package com.hr.deanoffice.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WorkMenuInfoList;
import com.hr.deanoffice.entity.MenuBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.adapter.NewWorkDragGridAdapter1;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The work tab's menu grid, as its rows are tapped. */
public final class WorkGrid {

    private WorkGrid() {
    }

    /**
     * Taps the row of a menu entry with this alias and name in a grid on the host screen (any
     * screen of the app can host it) and returns the Intent the tap started.
     */
    public static Intent tap(BaseActivity host, String alias, String name) {
        MenuBean menu = new MenuBean();
        menu.setMENU_ALIAS(alias);
        menu.setMENU_NAME(name);
        menu.setMENU_HAVESON(1);
        menu.setH5_FLG(0);
        WorkMenuInfoList row = new WorkMenuInfoList();
        row.setUserMenusInfo(menu);
        NewWorkDragGridAdapter1 grid = new NewWorkDragGridAdapter1(host, Collections.singletonList(row));
        RecyclerView.ViewHolder holder = grid.onCreateViewHolder(new FrameLayout(host), 0);
        grid.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Taps the main screen's work tab, its page (2 临床工作, 3 互联网医院) and the entry named,
     * scrolling the page down to it as a user would; the tap goes to the row or box holding it.
     */
    public static void tapEntry(MainActivity main, int page, String name) throws Exception {
        View root = main.getWindow().getDecorView();
        main.findViewById(R.id.radio_button2).performClick();
        Ui.waitFor(() -> Ui.findText(root, "互联网医院") != null);
        ((TabLayout) main.findViewById(R.id.mTab)).getTabAt(page).view.performClick();
        for (RecyclerView list : collect(root, RecyclerView.class, new ArrayList<>())) {
            list.scrollToPosition(0);
        }
        Ui.waitFor(() -> Ui.findText(root, name) != null, 2000);
        for (int i = 0; i < 10 && Ui.findText(root, name) == null; i++) {
            for (RecyclerView list : collect(root, RecyclerView.class, new ArrayList<>())) {
                if (list.isShown() && list.canScrollVertically(1)) {
                    list.scrollBy(0, 600); // entries further down the page are made as it scrolls
                }
            }
            Ui.waitFor(() -> Ui.findText(root, name) != null, 200);
        }
        View entry = Ui.findText(root, name);
        if (entry == null) {
            StringBuilder texts = new StringBuilder();
            for (TextView text : collect(root, TextView.class, new ArrayList<>())) {
                texts.append(text.getText()).append(text.isShown() ? "|" : "(h)|");
            }
            throw new AssertionError(texts);
        }
        while (!entry.isClickable() && entry.getParent() instanceof View && !(entry.getParent() instanceof RecyclerView)) {
            entry = (View) entry.getParent();
        }
        // ButterKnife lets one click through per main-loop turn; a test that ended before its
        // re-arming task ran leaves the flag down, so it is raised first.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        entry.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static <T extends View> List<T> collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, out);
        }
        return out;
    }
}
