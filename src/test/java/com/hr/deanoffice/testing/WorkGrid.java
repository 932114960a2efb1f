package com.hr.deanoffice.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.bean.WorkMenuInfoList;
import com.hr.deanoffice.entity.MenuBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.NewWorkDragGridAdapter1;

import java.util.Collections;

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
}
