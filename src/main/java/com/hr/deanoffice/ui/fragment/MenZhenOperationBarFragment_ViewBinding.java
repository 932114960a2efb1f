/*
 * Looks up six views by id in the source view and assigns them to the fragment's fields. unbind
 * sets those fields and the stored target to null, so a second unbind throws
 * IllegalStateException. onSuccess checks mTong for null to skip replies that arrive after
 * unbinding.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.deanoffice.R;

public class MenZhenOperationBarFragment_ViewBinding implements Unbinder {
    private MenZhenOperationBarFragment target;

    public MenZhenOperationBarFragment_ViewBinding(MenZhenOperationBarFragment target, View source) {
        this.target = target;
        // The description string names the field and is used in the error raised when a required
        // view is missing.
        target.mTopChart = Utils.findRequiredViewAsType(source, R.id.TongCombinedChart, "field 'mTopChart'", CombinedChart.class);
        target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.HuanCombinedChart, "field 'mBottomChart'", CombinedChart.class);
        target.mHuan = Utils.findRequiredViewAsType(source, R.id.text_view_huan, "field 'mHuan'", TextView.class);
        target.mTong = Utils.findRequiredViewAsType(source, R.id.text_view_tong, "field 'mTong'", TextView.class);
        target.TextView_huan_title = Utils.findRequiredViewAsType(source, R.id.TextView_huan_title, "field 'TextView_huan_title'", TextView.class);
        target.textView_tong_title = Utils.findRequiredViewAsType(source, R.id.textView_tong_title, "field 'textView_tong_title'", TextView.class);
    }

    @Override
    public void unbind() {
        MenZhenOperationBarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so that any later call to unbind fails the null check above.
        this.target = null;

        target.mTopChart = null;
        target.mBottomChart = null;
        target.mHuan = null;
        target.mTong = null;
        target.TextView_huan_title = null;
        target.textView_tong_title = null;

    }
}
