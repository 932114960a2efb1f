/*
 * Connects the prescription activity's layout to fourteen fields on the activity and to its
 * onClick handler. Eight views get a debouncing listener and are kept in this object's own fields.
 * Five of those eight (mReturn, tv_template, tv_record, tv_add_drug, tv_cg) are bound for clicks
 * only. unbind() may run once: it clears the target, nulls the fourteen fields and detaches all
 * eight listeners.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * XOOpenPrescriptionActivity Activity的ViewBinding类
 */
public class XOOpenPrescriptionActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. A null value here means unbind has already run.
     */
    private XOOpenPrescriptionActivity target;
    // Views with a click listener, kept so unbind() can remove the listeners
    private View view2131298996;
    private View view2131298880;
    private View view2131299365;
    private View view2131297241;
    private View view2131299323;
    private View view2131299201;
    private View view2131298882;
    private View view2131298983;

    /**
     * Each lookup throws IllegalStateException if source lacks the id or, for typed lookups, if
     * the view is of another class. A partly matching layout therefore stops construction, and no
     * binding object is returned.
     */
    public XOOpenPrescriptionActivity_ViewBinding(XOOpenPrescriptionActivity target, View source) {
        this.target = target;

        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        view2131298996 = view;
        // The listener forwards the clicked view to onClick and ignores repeat clicks until the
        // main thread has run again. It captures target, so it has to be cleared in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // tv_one to tv_six, the RecyclerView, tv_money and rl_sum are field-only bindings with no
        // listener, and unbind only nulls them.
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
        target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.rlSum = Utils.findRequiredViewAsType(source, R.id.rl_sum, "field 'rlSum'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        view2131298880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131299365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // From here on each view is click-only. The target gets no field, and the listener field
        // below is the sole reference kept.
        view = Utils.findRequiredView(source, R.id.mReturn, "method 'onClick'");
        view2131297241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_template, "method 'onClick'");
        view2131299323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // tv_record is bound only in this class. The modify binding has the same views except this
        // one.
        view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
        view2131299201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_add_drug, "method 'onClick'");
        view2131298882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cg, "method 'onClick'");
        view2131298983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing the target first means a repeated call throws before any field or listener is
        // touched.
        XOOpenPrescriptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fourteen nulls mirror the fields assigned in the constructor, so the activity keeps
        // no views after teardown.
        target.fl = null;
        target.ivEmpty = null;
        target.tvError = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
        target.tvFive = null;
        target.tvSix = null;
        target.rv = null;
        target.tvMoney = null;
        target.rlSum = null;
        target.tvAdd = null;
        target.tvSubmit = null;

        // All eight listener fields were set by the constructor, so each can be cleared without a
        // null check. Removing the listener breaks the view's reference to the activity.
        view2131298996.setOnClickListener(null);
        view2131298996 = null;
        view2131298880.setOnClickListener(null);
        view2131298880 = null;
        view2131299365.setOnClickListener(null);
        view2131299365 = null;
        view2131297241.setOnClickListener(null);
        view2131297241 = null;
        view2131299323.setOnClickListener(null);
        view2131299323 = null;
        view2131299201.setOnClickListener(null);
        view2131299201 = null;
        view2131298882.setOnClickListener(null);
        view2131298882 = null;
        view2131298983.setOnClickListener(null);
        view2131298983 = null;
    }
}
