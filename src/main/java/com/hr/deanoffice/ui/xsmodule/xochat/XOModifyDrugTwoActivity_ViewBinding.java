/*
 * Binds XOModifyDrugTwoActivity to its layout: twenty views are looked up by id and assigned to
 * the activity's fields, and fourteen of them get a debounced listener that calls the activity's
 * single onClick. The binding keeps its own references to those fourteen views so that unbind can
 * take the listeners off again. The layout differs from the other modify screen in the click-only
 * ids: mReturn, ll_dept_switch and the rl_ rows. unbind is allowed once; after it the activity's
 * view fields are null and no listener remains on the stored views.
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

public class XOModifyDrugTwoActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; set to null by unbind, and that null is the only record that
     * unbinding has happened.
     */
    private XOModifyDrugTwoActivity target;

    /**
     * Holds a clickable view only so unbind can call setOnClickListener(null) on it; which id each
     * field holds is decided in the constructor, for example viewTvSecond holds rl_pharmacy.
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
     * source must already contain every id used below, 26 in all; a missing id or a view of the
     * wrong class raises IllegalStateException whose message includes the quoted description
     * naming the field or method.
     */
    public XOModifyDrugTwoActivity_ViewBinding(XOModifyDrugTwoActivity target, View source) {
        this.target = target;

        // One local is reused for each id that needs a listener, so the untyped view can be kept
        // here and cast into the activity's field without a second lookup.
        View view;
        target.ivDept = Utils.findRequiredViewAsType(source, R.id.iv_dept, "field 'ivDept'", ImageView.class);
        target.tvDrug = Utils.findRequiredViewAsType(source, R.id.tv_drug, "field 'tvDrug'", TextView.class);
        target.tvPharmacy = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy, "field 'tvPharmacy'", TextView.class);
        target.tvUsage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tvUsage'", TextView.class);
        target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // Two steps instead of findRequiredViewAsType because the untyped View is also needed for
        // viewIvRemark.
        view = Utils.findRequiredView(source, R.id.iv_remark, "field 'ivRemark' and method 'onClick'");
        target.ivRemark = Utils.castView(view, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
        viewIvRemark = view;
        // The debouncing listener ignores a click that comes before it re-enables clicks on the
        // main thread after the previous one; it refers to the constructor parameter target, so it
        // outlives the clearing of the field and must be removed in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fourteen listeners forward to the same onClick, so which control was tapped
                // is known only from v.
                target.onClick(v);
            }
        });
        // etNum and etNumAll are fields without listeners; nothing in unbind besides the null
        // assignment touches them.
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
        // mReturn and the five views after it are click targets only: they get no field on the
        // activity, and the binding's field is the sole reference to them.
        view = Utils.findRequiredView(source, R.id.mReturn, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_dept_switch is held in viewLayoutNumDay; after it rl_drug goes to viewTvRp,
        // rl_pharmacy to viewTvSecond, rl_usage to viewTvStatus and rl_frequency to viewTvRemark.
        view = Utils.findRequiredView(source, R.id.ll_dept_switch, "method 'onClick'");
        viewLayoutNumDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_drug, "method 'onClick'");
        viewTvRp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pharmacy, "method 'onClick'");
        viewTvSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_usage, "method 'onClick'");
        viewTvStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_frequency, "method 'onClick'");
        viewTvRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Undoes everything the constructor set up; callable exactly once per binding.
     */
    @Override
    public void unbind() {
        XOModifyDrugTwoActivity target = this.target;
        // A null target means unbind has already run, which is reported as IllegalStateException;
        // it is checked before anything is cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these twenty fields drops the activity's references to the views; each of them
        // reads as null afterwards.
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

        // Detaching each listener breaks the link from the view back to the activity that the
        // captured constructor parameter keeps; nulling the field then lets this binding drop the
        // view too.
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
