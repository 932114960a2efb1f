/*
 * Wires the ScheduleTimeActivity layout into the activity with ButterKnife. Eleven fields are
 * filled from the root view. Five of those views also get a click listener that passes the clicked
 * view to the activity's onClick(View), which dispatches by id. This binder keeps its own
 * reference to each of those five views so that unbind can remove the listeners after nulling the
 * activity's fields. unbind works once; a second call throws.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.ui.calendar.CalendarDateView;

public class ScheduleTimeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null here marks the bindings as already removed.
     */
    private ScheduleTimeActivity target;

    private View btnLeftView;

    private View btnRightView;

    private View textKaishiView;

    private View textJieshuView;

    private View textFinishView;

    public ScheduleTimeActivity_ViewBinding(final ScheduleTimeActivity target, View source) {
        this.target = target;

        View view;
        // The title bar is looked up by R.id.title_bar, though the field is named mTitleBar. A
        // missing or wrongly typed view throws IllegalStateException quoting the description.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.calendarDateView = Utils.findRequiredViewAsType(source, R.id.calendarDateView, "field 'calendarDateView'", CalendarDateView.class);
        // The view is found once and then cast, so the field and the click listener refer to the
        // same ImageView.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'onClick'");
        target.btn_left = Utils.castView(view, R.id.btn_left, "field 'btn_left'", ImageView.class);
        btnLeftView = view;
        // The debounce ignores clicks on any debounced view until a re-enable task, posted to the
        // main thread at the first click, has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClick'");
        target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", ImageView.class);
        btnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.date_tilte = Utils.findRequiredViewAsType(source, R.id.date_tilte, "field 'date_tilte'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_kaishi, "field 'text_kaishi' and method 'onClick'");
        target.text_kaishi = Utils.castView(view, R.id.text_kaishi, "field 'text_kaishi'", TextView.class);
        textKaishiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_jieshu, "field 'text_jieshu' and method 'onClick'");
        target.text_jieshu = Utils.castView(view, R.id.text_jieshu, "field 'text_jieshu'", TextView.class);
        textJieshuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_finish, "field 'text_finish' and method 'onClick'");
        target.text_finish = Utils.castView(view, R.id.text_finish, "field 'text_finish'", Button.class);
        textFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pickers and picker_lin are bound as fields only. The activity attaches its own
        // listeners to the pickers in init.
        target.hourPicker = Utils.findRequiredViewAsType(source, R.id.hourPicker, "field 'hourPicker'", NumberPicker.class);
        target.minutePicker = Utils.findRequiredViewAsType(source, R.id.minutePicker, "field 'minutePicker'", NumberPicker.class);
        target.picker_lin = Utils.findRequiredViewAsType(source, R.id.picker_lin, "field 'picker_lin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ScheduleTimeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.calendarDateView = null;
        target.btn_left = null;
        target.btn_right = null;
        target.date_tilte = null;
        target.text_kaishi = null;
        target.text_jieshu = null;
        target.text_finish = null;
        target.hourPicker = null;
        target.minutePicker = null;
        target.picker_lin = null;

        // Listeners are removed through the binder's own references, because the activity's fields
        // were nulled just above.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        btnRightView.setOnClickListener(null);
        btnRightView = null;
        textKaishiView.setOnClickListener(null);
        textKaishiView = null;
        textJieshuView.setOnClickListener(null);
        textJieshuView = null;
        textFinishView.setOnClickListener(null);
        textFinishView = null;
    }
}
