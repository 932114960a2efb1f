/*
 * Connects XOModifyDrugActivity to the views of an inflated layout. The constructor looks up each
 * required id in source, stores twenty views in the activity's fields, and gives fourteen views a
 * debounced click listener that forwards to the activity's onClick. Those fourteen clickable views
 * are also kept in this object's own fields, because unbind needs them to detach the listeners.
 * unbind nulls the activity's view fields, removes the listeners, and may run only once per
 * binding. The activity's view fields stay null until the constructor has run.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XOModifyDrugActivity_ViewBinding implements Unbinder {

    /**
     * Kept only so unbind can reach the activity's fields; unbind sets it to null, which is how a
     * second unbind call is detected.
     */
    private XOModifyDrugActivity target;

    /**
     * Each View field here holds one view that got a click listener, so unbind can detach it; the
     * pairing is set in the constructor, for example viewIvBack holds iv_cancel and viewTvRp holds
     * ll_drug.
     */
    private View viewIvRemark;

    private View viewIvMinus;

    private View viewIvAdd;

    private View viewIvMinusAll;

    private View viewIvAddAll;

    private View viewTvAdd;

    private View viewIvMinusDay;

    private View viewIvAddDay;

    private View viewIvBack;

    private View viewLayoutNumDay;

    private View viewTvRp;

    private View viewTvSecond;

    private View viewTvStatus;

    private View viewTvRemark;

    /**
     * Each lookup throws IllegalStateException, with the quoted description in the message, if the
     * id is absent from source or its view is not the requested class, so source must contain all
     * 26 ids used here.
     */
    public XOModifyDrugActivity_ViewBinding(XOModifyDrugActivity target, View source) {
        this.target = target;

        // Reused for every clickable id: the view is first found untyped so that the same instance
        // can be cast into the activity's field and also kept here for unbind.
        View view;
        target.ivDept = Utils.findRequiredViewAsType(source, R.id.iv_dept, "field 'ivDept'", ImageView.class);
        target.tvDrug = Utils.findRequiredViewAsType(source, R.id.tv_drug, "field 'tvDrug'", TextView.class);
        target.tvPharmacy = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy, "field 'tvPharmacy'", TextView.class);
        target.tvUsage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tvUsage'", TextView.class);
        target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // For an id that is both a field and a click target, findRequiredView plus castView yields
        // one View stored twice, typed on the activity and untyped in viewIvRemark.
        view = Utils.findRequiredView(source, R.id.iv_remark, "field 'ivRemark' and method 'onClick'");
        target.ivRemark = Utils.castView(view, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
        viewIvRemark = view;
        // DebouncingOnClickListener drops a click that arrives before it re-enables clicks on the
        // main thread after the previous one, so a fast double tap reaches onClick once. The
        // listener captures the constructor's target parameter, not the field, so it keeps calling
        // the activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same target.onClick(v), so the activity has to tell the
                // sources apart from v itself, for example by its id.
                target.onClick(v);
            }
        });
        // etNum and etNumAll get no listener, so unbind only nulls them on the activity.
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        target.etNumAll = Utils.findRequiredViewAsType(source, R.id.et_num_all, "field 'etNumAll'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onClick'");
        target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
        viewIvMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        viewIvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_minus_all, "field 'ivMinusAll' and method 'onClick'");
        target.ivMinusAll = Utils.castView(view, R.id.iv_minus_all, "field 'ivMinusAll'", ImageView.class);
        viewIvMinusAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_all, "field 'ivAddAll' and method 'onClick'");
        target.ivAddAll = Utils.castView(view, R.id.iv_add_all, "field 'ivAddAll'", ImageView.class);
        viewIvAddAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvNumAll = Utils.findRequiredViewAsType(source, R.id.tv_num_all, "field 'tvNumAll'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etNumDay = Utils.findRequiredViewAsType(source, R.id.et_num_day, "field 'etNumDay'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_minus_day, "field 'ivMinusDay' and method 'onClick'");
        target.ivMinusDay = Utils.castView(view, R.id.iv_minus_day, "field 'ivMinusDay'", ImageView.class);
        viewIvMinusDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_day, "field 'ivAddDay' and method 'onClick'");
        target.ivAddDay = Utils.castView(view, R.id.iv_add_day, "field 'ivAddDay'", ImageView.class);
        viewIvAddDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNumDay = Utils.findRequiredViewAsType(source, R.id.tv_num_day, "field 'tvNumDay'", TextView.class);
        // From here on the views are bound for clicks only: the activity gets no field for them,
        // and only this object keeps a reference, iv_cancel in viewIvBack.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_dept goes to viewLayoutNumDay; the following ones pair ll_drug with viewTvRp,
        // ll_pharmacy with viewTvSecond, ll_usage with viewTvStatus and ll_frequency with
        // viewTvRemark.
        view = Utils.findRequiredView(source, R.id.ll_dept, "method 'onClick'");
        viewLayoutNumDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_drug, "method 'onClick'");
        viewTvRp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pharmacy, "method 'onClick'");
        viewTvSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_usage, "method 'onClick'");
        viewTvStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_frequency, "method 'onClick'");
        viewTvRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor for this one activity; afterwards the object is spent, and any
     * further call fails.
     */
    @Override
    public void unbind() {
        XOModifyDrugActivity target = this.target;
        // this.target is cleared on the first call, so a second call is reported with
        // IllegalStateException instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the twenty fields the constructor assigned so the activity stops holding the
        // views; code in the activity that reads them after unbind sees null.
        target.ivDept = null;
        target.tvDrug = null;
        target.tvPharmacy = null;
        target.tvUsage = null;
        target.tvFrequency = null;
        target.etRemark = null;
        target.ivRemark = null;
        target.etNum = null;
        target.etNumAll = null;
        target.ivMinus = null;
        target.ivAdd = null;
        target.ivMinusAll = null;
        target.ivAddAll = null;
        target.tvNum = null;
        target.tvNumAll = null;
        target.tvAdd = null;
        target.etNumDay = null;
        target.ivMinusDay = null;
        target.ivAddDay = null;
        target.tvNumDay = null;

        // Removing the listeners matters because each one still holds the activity through the
        // captured constructor parameter; clearing this.target alone would leave these views able
        // to call onClick.
        viewIvRemark.setOnClickListener(null);
        viewIvRemark = null;
        viewIvMinus.setOnClickListener(null);
        viewIvMinus = null;
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
        viewIvMinusAll.setOnClickListener(null);
        viewIvMinusAll = null;
        viewIvAddAll.setOnClickListener(null);
        viewIvAddAll = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
        viewIvMinusDay.setOnClickListener(null);
        viewIvMinusDay = null;
        viewIvAddDay.setOnClickListener(null);
        viewIvAddDay = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLayoutNumDay.setOnClickListener(null);
        viewLayoutNumDay = null;
        viewTvRp.setOnClickListener(null);
        viewTvRp = null;
        viewTvSecond.setOnClickListener(null);
        viewTvSecond = null;
        viewTvStatus.setOnClickListener(null);
        viewTvStatus = null;
        viewTvRemark.setOnClickListener(null);
        viewTvRemark = null;
    }
}
