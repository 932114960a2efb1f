/*
 * Connects the medical-history activity's layout to the activity's fields and its single click
 * handler. The constructor finds each required view under source and assigns it to the target. For
 * fifteen of those views it also installs a debouncing listener that forwards to target.onClick,
 * and keeps the view in its own field. unbind() undoes this exactly once: it clears the target
 * reference, nulls every view field on the activity, and then detaches each listener, so the views
 * no longer point back at the activity through those listeners.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * XOOpenMedicalHistoryActivity Activity的ViewBinding类
 */
public class XOOpenMedicalHistoryActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, and its null value
     * is the only marker that the bindings were already cleared.
     */
    private XOOpenMedicalHistoryActivity target;
    // Views with a click listener, kept so unbind() can remove the listeners
    private View view2131298996;
    private View view2131299153;
    private View view2131299411;
    private View view2131297389;
    private View view2131297423;
    private View view2131297413;
    private View view2131297358;
    private View view2131297357;
    private View view2131297406;
    private View view2131297404;
    private View view2131298880;
    private View view2131299365;
    private View view2131297241;
    private View view2131299323;
    private View view2131297373;

    /**
     * source is the root that every lookup searches. Each findRequired call throws
     * IllegalStateException when the id is missing, using the quoted field or method description
     * in its message. The AsType and castView forms also throw when the view is not of the
     * declared class. A layout that drops or retypes one of these views therefore fails here, at
     * bind time.
     */
    public XOOpenMedicalHistoryActivity_ViewBinding(XOOpenMedicalHistoryActivity target, View source) {
        this.target = target;

        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        // Reused local: each view that both fills a field and takes clicks is found once, cast for
        // the field, remembered for unbind and given its listener, so all three steps act on the
        // same instance.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        view2131298996 = view;
        // The debouncing listener ignores clicks that come in before the main thread has run again
        // after an accepted click, so a fast double tap reaches onClick once. The anonymous class
        // captures target, which is why unbind has to remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class calls the same onClick and passes the clicked view.
                // That view is the only thing that tells tv_error, tv_submit and the other sources
                // apart.
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
        target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
        view2131299153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onClick'");
        target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
        view2131299411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // tv_three to tv_seven and the seven EditTexts are only assigned and get no listener. They
        // need no listener field, and unbind only nulls them.
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
        target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
        target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
        target.etOne = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'etOne'", EditText.class);
        target.etTwo = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'etTwo'", EditText.class);
        target.etThree = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'etThree'", EditText.class);
        target.etFour = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'etFour'", EditText.class);
        target.etFive = Utils.findRequiredViewAsType(source, R.id.et_five, "field 'etFive'", EditText.class);
        target.etSix = Utils.findRequiredViewAsType(source, R.id.et_six, "field 'etSix'", EditText.class);
        target.etSeven = Utils.findRequiredViewAsType(source, R.id.et_seven, "field 'etSeven'", EditText.class);
        // The seven ImageViews iv_one to iv_seven each get both a target field and a click
        // listener, unlike the TextViews tv_three to tv_seven bound above.
        view = Utils.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onClick'");
        target.ivOne = Utils.castView(view, R.id.iv_one, "field 'ivOne'", ImageView.class);
        view2131297389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onClick'");
        target.ivTwo = Utils.castView(view, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        view2131297423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onClick'");
        target.ivThree = Utils.castView(view, R.id.iv_three, "field 'ivThree'", ImageView.class);
        view2131297413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_four, "field 'ivFour' and method 'onClick'");
        target.ivFour = Utils.castView(view, R.id.iv_four, "field 'ivFour'", ImageView.class);
        view2131297358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_five, "field 'ivFive' and method 'onClick'");
        target.ivFive = Utils.castView(view, R.id.iv_five, "field 'ivFive'", ImageView.class);
        view2131297357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_six, "field 'ivSix' and method 'onClick'");
        target.ivSix = Utils.castView(view, R.id.iv_six, "field 'ivSix'", ImageView.class);
        view2131297406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_seven, "field 'ivSeven' and method 'onClick'");
        target.ivSeven = Utils.castView(view, R.id.iv_seven, "field 'ivSeven'", ImageView.class);
        view2131297404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // tv_add and tv_submit follow the same pattern as tv_error: field plus listener, each kept
        // for unbind.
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

        // mReturn, tv_template and iv_search are bound for clicks only. The description names just
        // the method, the activity gets no field for them, and the only reference kept is the
        // listener field that unbind clears.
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

        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view2131297373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before anything else. A second
        // call then hits the null check and throws instead of touching the views again.
        XOOpenMedicalHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These 26 nulls match, one for one, the fields the constructor filled on the activity.
        // The three click-only views are absent because they never had a target field.
        target.fl = null;
        target.ivEmpty = null;
        target.tvError = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
        target.tvFive = null;
        target.tvSix = null;
        target.tvSeven = null;
        target.etOne = null;
        target.etTwo = null;
        target.etThree = null;
        target.etFour = null;
        target.etFive = null;
        target.etSix = null;
        target.etSeven = null;
        target.ivOne = null;
        target.ivTwo = null;
        target.ivThree = null;
        target.ivFour = null;
        target.ivFive = null;
        target.ivSix = null;
        target.ivSeven = null;
        target.tvAdd = null;
        target.tvSubmit = null;

        // Each listener is removed before its reference is dropped; otherwise the view would still
        // hold the anonymous listener and, through it, the activity. None of these fields can be
        // null here, because the constructor either assigns all fifteen or throws.
        view2131298996.setOnClickListener(null);
        view2131298996 = null;
        view2131299153.setOnClickListener(null);
        view2131299153 = null;
        view2131299411.setOnClickListener(null);
        view2131299411 = null;
        view2131297389.setOnClickListener(null);
        view2131297389 = null;
        view2131297423.setOnClickListener(null);
        view2131297423 = null;
        view2131297413.setOnClickListener(null);
        view2131297413 = null;
        view2131297358.setOnClickListener(null);
        view2131297358 = null;
        view2131297357.setOnClickListener(null);
        view2131297357 = null;
        view2131297406.setOnClickListener(null);
        view2131297406 = null;
        view2131297404.setOnClickListener(null);
        view2131297404 = null;
        view2131298880.setOnClickListener(null);
        view2131298880 = null;
        view2131299365.setOnClickListener(null);
        view2131299365 = null;
        view2131297241.setOnClickListener(null);
        view2131297241 = null;
        view2131299323.setOnClickListener(null);
        view2131299323 = null;
        view2131297373.setOnClickListener(null);
        view2131297373 = null;
    }
}
