/*
 * Sets up a pie chart when the fragment's view is initialised. setupPieChart shows values as
 * percentages, allows rotation, hides the description and legend, and animates the slices in. Its
 * boolean flag turns the centre hole and the centre text on or off together. initView applies it
 * to the top chart with the flag set.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TestInComePieChartFragment extends BaseFragment {

    @BindView(R.id.mTopPieChart)
    PieChart mTopPieChart;
    @BindView(R.id.mGridRecy)
    RecyclerView mGridRecy;
    @BindView(R.id.mNodataText)
    TextView mNodataText;

    @BindView(R.id.mTableTitle)
    LinearLayout mTableTitle;
    @BindView(R.id.header_bottom_line)
    View headerBottomLine;
    @BindView(R.id.header_top_line)
    View headerTopLine;

    @BindView(R.id.mTopRecy)
    RecyclerView mTopRecy;
    @BindView(R.id.mTopLin)
    LinearLayout mTopLin;
    private List<Integer> colors = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.chart_expense_structure;
    }

    /**
     * A false isInCome draws a full pie with no centre label; true draws a white hole, and slices
     * are not painted beneath it.
     */
    private void setupPieChart(PieChart mChat, boolean isInCome) {
        // 设置属性
        mChat.setUsePercentValues(true);
        mChat.getDescription().setEnabled(false);

        mChat.setRotationEnabled(true);
        mChat.setExtraOffsets(0, 5, 5, 0);
        //是否显示圆孔
        mChat.setDrawHoleEnabled(isInCome);
        mChat.setNoDataText(DensityUtils.getString(R.string.nodata_text));
        mChat.setNoDataTextColor(DensityUtils.getColor(R.color.chart_title));

        //修改中间园的颜色
        mChat.setHoleColor(Color.WHITE);
        mChat.setDrawCenterText(isInCome);

        mChat.setDrawSlicesUnderHole(false);
        mChat.setTransparentCircleColor(DensityUtils.getColor(R.color.transparent01));
        // Alpha 0 and radius 0 together remove the translucent ring around the hole, so the colour
        // set just above has no visible effect.
        mChat.setTransparentCircleAlpha(0);
        mChat.setTransparentCircleRadius(0f);
        Legend mLegend = mChat.getLegend();
        mLegend.setEnabled(false); //是否显示Legend（图示）
        // Slices grow along the Y axis over 1400 ms with ease-in-out timing.
        mChat.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mChat.setDrawEntryLabels(true);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Passing true gives the top chart its white centre hole and centre text.
        setupPieChart(mTopPieChart, true);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    private List<InComeInfo> incomeInfos = new ArrayList<>();


}
