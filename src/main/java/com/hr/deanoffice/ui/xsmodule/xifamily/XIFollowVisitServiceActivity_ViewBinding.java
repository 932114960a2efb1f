/*
 * Connects the activity's view fields to views in its layout and sends clicks from eight views to
 * onViewClicked. The constructor looks up each required view by id and casts it. A missing or
 * wrongly typed view fails during binding with the field name in the message. Clickable views are
 * kept in fields so unbind can detach their listeners. unbind clears the activity's view fields
 * and those listeners, and a second call throws IllegalStateException.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XIFollowVisitServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private XIFollowVisitServiceActivity target;

    /**
     * Kept only so unbind can remove the click listeners. iv_back and tv_common_language have no
     * activity field, so backView and commonLanguageView are the only references to them.
     */
    private View rlOneView;
    private View rlTwoView;
    private View rlThreeView;
    private View rlFourView;
    private View ivFiveView;
    private View tvSubmitView;
    private View backView;
    private View commonLanguageView;

    public XIFollowVisitServiceActivity_ViewBinding(XIFollowVisitServiceActivity target, View view) {
        this.target = target;

        // Views used only as fields are found and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(view, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvError = Utils.findRequiredViewAsType(view, R.id.tv_error, "field 'tvError'", TextView.class);
        target.tvOne = Utils.findRequiredViewAsType(view, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(view, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.tvFour = Utils.findRequiredViewAsType(view, R.id.tv_four, "field 'tvFour'", TextView.class);

        // A view that is both a field and a click source is found once, then cast. The description
        // names both uses so a lookup error says what needed the view.
        View rlOne = Utils.findRequiredView(view, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
        target.rlOne = Utils.castView(rlOne, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
        rlOneView = rlOne;
        // DebouncingOnClickListener ignores a click that comes before the previous click's
        // re-enable has run, which limits double taps such as a repeated submit.
        rlOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View rlTwo = Utils.findRequiredView(view, R.id.rl_two, "field 'rlTwo' and method 'onViewClicked'");
        target.rlTwo = Utils.castView(rlTwo, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
        rlTwoView = rlTwo;
        rlTwo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View rlThree = Utils.findRequiredView(view, R.id.rl_three, "field 'rlThree' and method 'onViewClicked'");
        target.rlThree = Utils.castView(rlThree, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
        rlThreeView = rlThree;
        rlThree.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View rlFour = Utils.findRequiredView(view, R.id.rl_four, "field 'rlFour' and method 'onViewClicked'");
        target.rlFour = Utils.castView(rlFour, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
        rlFourView = rlFour;
        rlFour.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // llFive and etFive get no click listener; the activity watches etFive's text and focus
        // itself.
        target.llFive = Utils.findRequiredViewAsType(view, R.id.ll_five, "field 'llFive'", LinearLayout.class);
        target.etFive = Utils.findRequiredViewAsType(view, R.id.et_five, "field 'etFive'", EditText.class);

        View ivFive = Utils.findRequiredView(view, R.id.iv_five, "field 'ivFive' and method 'onViewClicked'");
        target.ivFive = Utils.castView(ivFive, R.id.iv_five, "field 'ivFive'", ImageView.class);
        ivFiveView = ivFive;
        ivFive.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tvSubmit = Utils.findRequiredView(view, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(tvSubmit, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = tvSubmit;
        tvSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Bound only for its click; the activity keeps no field for this view.
        View back = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Bound only for its click, which opens the phrase dialog in onViewClicked.
        View tvCommonLanguage = Utils.findRequiredView(view, R.id.tv_common_language, "method 'onViewClicked'");
        commonLanguageView = tvCommonLanguage;
        tvCommonLanguage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        XIFollowVisitServiceActivity target = this.target;
        // A second unbind fails here instead of trying to reset listeners a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding is marked cleared before the activity's fields are reset.
        this.target = null;

        // Nulling the activity's view fields leaves it holding no references to these views after
        // unbinding.
        target.tvTitle = null;
        target.fl = null;
        target.ivEmpty = null;
        target.tvError = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
        target.rlOne = null;
        target.rlTwo = null;
        target.rlThree = null;
        target.rlFour = null;
        target.llFive = null;
        target.etFive = null;
        target.ivFive = null;
        target.tvSubmit = null;

        // Removing each listener drops the anonymous listener that captures the target, so the
        // views no longer reach the activity.
        rlOneView.setOnClickListener(null);
        rlOneView = null;
        rlTwoView.setOnClickListener(null);
        rlTwoView = null;
        rlThreeView.setOnClickListener(null);
        rlThreeView = null;
        rlFourView.setOnClickListener(null);
        rlFourView = null;
        ivFiveView.setOnClickListener(null);
        ivFiveView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        backView.setOnClickListener(null);
        backView = null;
        commonLanguageView.setOnClickListener(null);
        commonLanguageView = null;
    }
}
