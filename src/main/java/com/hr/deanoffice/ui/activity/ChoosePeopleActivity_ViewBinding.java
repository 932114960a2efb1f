/*
 * Connects ChoosePeopleActivity to its inflated layout, and unbind undoes the connection. The
 * constructor finds each view by id and stores it in the activity's fields. It also attaches a
 * DebouncingOnClickListener to four views, each forwarding to the activity's onClick. The view2131
 * fields keep those four views only so that unbind can detach their listeners. unbind may run at
 * most once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.flowlayout.TagFlowLayout;

public class ChoosePeopleActivity_ViewBinding implements Unbinder {
    /**
     * Held only for unbind; setting it to null marks the bindings as cleared.
     */
    private ChoosePeopleActivity target;

    private View view2131298952;
    private View view2131299329;
    private View view2131299332;
    private View view2131297326;

    public ChoosePeopleActivity_ViewBinding(final ChoosePeopleActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, so a layout missing this id fails
        // with a readable message. castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        view2131298952 = view;
        // Debouncing drops rapid repeat clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view2131299329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTitle has no click handler, so lookup and cast happen in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
        view2131299332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.meetingSearchEdit = Utils.findRequiredViewAsType(source, R.id.meeting_search_edit, "field 'meetingSearchEdit'", EditText.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.ryInternal = Utils.findRequiredViewAsType(source, R.id.ry_internal, "field 'ryInternal'", TagFlowLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
        // back has no field, only a click handler, so its view is kept just in view2131297326.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131297326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChoosePeopleActivity target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvComplete = null;
        target.tvSearch = null;
        target.tvTitle = null;
        target.tvSelect = null;
        target.meetingSearchEdit = null;
        target.ry = null;
        target.ryInternal = null;
        target.scroll = null;

        // Detaching the listeners stops these views from calling onClick on the activity after
        // unbind.
        view2131298952.setOnClickListener(null);
        view2131298952 = null;
        view2131299329.setOnClickListener(null);
        view2131299329 = null;
        view2131299332.setOnClickListener(null);
        view2131299332 = null;
        view2131297326.setOnClickListener(null);
        view2131297326 = null;
    }
}
