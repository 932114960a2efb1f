/*
 * Wires the ScheduleActivity layout into the activity with ButterKnife. Fourteen activity fields
 * are filled from the root view. Nine of those views also get a click listener that passes the
 * clicked view to the activity's single onClick(View), which must tell them apart by id. Each
 * clickable view is also held in a private field of this binder so that unbind can remove its
 * listener. Construct it once the content view exists; unbind clears the activity's fields and the
 * listeners and may be called only once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.TitleBarView;

public class ScheduleActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private ScheduleActivity target;

    /**
     * These nine references mirror the clickable views one to one. unbind needs them because it
     * nulls the activity's own fields first, so those fields can no longer reach the views.
     */
    private View addRemindTextView;

    private View textViewBeginView;

    private View textViewEndView;

    private View saveScheduleView;

    private View almrtText1View;

    private View almrtText2View;

    private View almrtText3View;

    private View almrtText4View;

    private View almrtText5View;

    public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming mTitleBar if R.id.mTitleBar is missing from the
        // layout or is not a TitleBarView.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBarView.class);
        // A view that is both a field and a click target is found once with findRequiredView and
        // then cast with castView. The field and the listener therefore share one instance. The
        // description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.add_remind_text, "field 'add_remind_text' and method 'onClick'");
        target.add_remind_text = Utils.castView(view, R.id.add_remind_text, "field 'add_remind_text'", TextView.class);
        addRemindTextView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
        // task, posted to the main thread at the first click, has run. A double tap therefore
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here passes p0, the clicked view, so that onClick can switch on
                // its id.
                target.onClick(p0);
            }
        });
        // alrmt_text, spelled differently from the almrt_text views, is bound as a field only and
        // gets no listener.
        target.alrmt_text = Utils.findRequiredViewAsType(source, R.id.alrmt_text, "field 'alrmt_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textView_begin, "field 'textView_begin' and method 'onClick'");
        target.textView_begin = Utils.castView(view, R.id.textView_begin, "field 'textView_begin'", TextView.class);
        textViewBeginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_end, "field 'textView_end' and method 'onClick'");
        target.textView_end = Utils.castView(view, R.id.textView_end, "field 'textView_end'", TextView.class);
        textViewEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_schedule, "field 'save_schedule' and method 'onClick'");
        target.save_schedule = Utils.castView(view, R.id.save_schedule, "field 'save_schedule'", Button.class);
        saveScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mSwitch and the two EditTexts are bound as fields only, and this binder attaches nothing
        // to them.
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.mSwitch, "field 'mSwitch'", Switch.class);
        target.editText_title = Utils.findRequiredViewAsType(source, R.id.editText_title, "field 'editText_title'", EditText.class);
        target.editText_remark = Utils.findRequiredViewAsType(source, R.id.editText_remark, "field 'editText_remark'", EditText.class);
        // The five almrt_text views repeat the same steps: find, cast, store and add a listener.
        // All of them share the one onClick.
        view = Utils.findRequiredView(source, R.id.almrt_text1, "field 'almrt_text1' and method 'onClick'");
        target.almrt_text1 = Utils.castView(view, R.id.almrt_text1, "field 'almrt_text1'", TextView.class);
        almrtText1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.almrt_text2, "field 'almrt_text2' and method 'onClick'");
        target.almrt_text2 = Utils.castView(view, R.id.almrt_text2, "field 'almrt_text2'", TextView.class);
        almrtText2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.almrt_text3, "field 'almrt_text3' and method 'onClick'");
        target.almrt_text3 = Utils.castView(view, R.id.almrt_text3, "field 'almrt_text3'", TextView.class);
        almrtText3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.almrt_text4, "field 'almrt_text4' and method 'onClick'");
        target.almrt_text4 = Utils.castView(view, R.id.almrt_text4, "field 'almrt_text4'", TextView.class);
        almrtText4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.almrt_text5, "field 'almrt_text5' and method 'onClick'");
        target.almrt_text5 = Utils.castView(view, R.id.almrt_text5, "field 'almrt_text5'", TextView.class);
        almrtText5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScheduleActivity target = this.target;
        // Throws if unbind has already run, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every reference the activity holds to the bound views.
        target.mTitleBar = null;
        target.add_remind_text = null;
        target.alrmt_text = null;
        target.textView_begin = null;
        target.textView_end = null;
        target.save_schedule = null;
        target.mSwitch = null;
        target.editText_title = null;
        target.editText_remark = null;
        target.almrt_text1 = null;
        target.almrt_text2 = null;
        target.almrt_text3 = null;
        target.almrt_text4 = null;
        target.almrt_text5 = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the anonymous listeners that capture the activity.
        addRemindTextView.setOnClickListener(null);
        addRemindTextView = null;
        textViewBeginView.setOnClickListener(null);
        textViewBeginView = null;
        textViewEndView.setOnClickListener(null);
        textViewEndView = null;
        saveScheduleView.setOnClickListener(null);
        saveScheduleView = null;
        almrtText1View.setOnClickListener(null);
        almrtText1View = null;
        almrtText2View.setOnClickListener(null);
        almrtText2View = null;
        almrtText3View.setOnClickListener(null);
        almrtText3View = null;
        almrtText4View.setOnClickListener(null);
        almrtText4View = null;
        almrtText5View.setOnClickListener(null);
        almrtText5View = null;
    }
}
