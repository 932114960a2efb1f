/*
 * Connects MenZhenGHWorkFragment's view fields to the views in its inflated layout, and later
 * disconnects them. The constructor looks up each id under source and assigns the matching field.
 * unbind clears those fields once and drops the target reference.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.hr.deanoffice.R;

/**
 * @Description 门诊挂号
 */
public class MenZhenGHWorkFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the fields can be cleared; null means the bindings are already cleared.
     */
    private MenZhenGHWorkFragment target;

    public MenZhenGHWorkFragment_ViewBinding(MenZhenGHWorkFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from source or the view is not of the
        // given class. The description string names the field in that error.
        target.DeptTypePieChart = Utils.findRequiredViewAsType(source, R.id.DeptTypePieChart, "field 'DeptTypePieChart'", PieChart.class);
        target.LevelPieChart = Utils.findRequiredViewAsType(source, R.id.LevelPieChart, "field 'LevelPieChart'", PieChart.class);
        target.deptChart = Utils.findRequiredViewAsType(source, R.id.deptChart, "field 'deptChart'", CombinedChart.class);
        target.docChart = Utils.findRequiredViewAsType(source, R.id.docChart, "field 'docChart'", CombinedChart.class);
        target.topPieLayout = Utils.findRequiredViewAsType(source, R.id.topPieLayout, "field 'topPieLayout'", LinearLayout.class);
        target.deptTypePieLayout = Utils.findRequiredViewAsType(source, R.id.deptTypePieLayout, "field 'deptTypePieLayout'", LinearLayout.class);
        target.typeTitle = Utils.findRequiredViewAsType(source, R.id.typeTitle, "field 'typeTitle'", TextView.class);
        target.levelTitle = Utils.findRequiredViewAsType(source, R.id.levelTitle, "field 'levelTitle'", TextView.class);
        target.deptGHTitle = Utils.findRequiredViewAsType(source, R.id.deptGHTitle, "field 'deptGHTitle'", TextView.class);
        target.docGHTitle = Utils.findRequiredViewAsType(source, R.id.docGHTitle, "field 'docGHTitle'", TextView.class);
        target.mGHType = Utils.findRequiredViewAsType(source, R.id.mGHType, "field 'mGHType'", TextView.class);
        target.mDocLevel = Utils.findRequiredViewAsType(source, R.id.mDocLevel, "field 'mDocLevel'", TextView.class);
        target.mDeptGH = Utils.findRequiredViewAsType(source, R.id.mDeptGH, "field 'mDeptGH'", TextView.class);
        target.mDocGH = Utils.findRequiredViewAsType(source, R.id.mDocGH, "field 'mDocGH'", TextView.class);
        target.mTopRecy = Utils.findRequiredViewAsType(source, R.id.mTopRecy, "field 'mTopRecy'", RecyclerView.class);
        target.mBottomRecy = Utils.findRequiredViewAsType(source, R.id.mBottomRecy, "field 'mBottomRecy'", RecyclerView.class);
        target.tv_work_total = Utils.findRequiredViewAsType(source, R.id.tv_work_total, "field 'tv_work_total'", TextView.class);
    }

    /**
     * Call at most once per binding: the target is read and nulled first, so a second call finds
     * null and throws.
     */
    @Override
    public void unbind() {
        MenZhenGHWorkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment no longer references these views, so fragment code that reaches
        // them afterwards sees null.
        target.DeptTypePieChart = null;
        target.LevelPieChart = null;
        target.deptChart = null;
        target.docChart = null;
        target.topPieLayout = null;
        target.deptTypePieLayout = null;
        target.typeTitle = null;
        target.levelTitle = null;
        target.deptGHTitle = null;
        target.docGHTitle = null;
        target.mGHType = null;
        target.mDocLevel = null;
        target.mDeptGH = null;
        target.mDocGH = null;
        target.mTopRecy = null;
        target.mBottomRecy = null;
        target.tv_work_total = null;
    }
}
