/*
 * Sets up a screen of two CombinedCharts, top and bottom, with four TextViews bound by id.
 * initView runs once the views are bound. It creates the empty top and bottom lists and then
 * passes both charts through styleChart, so they share matching axes, no legend, no zooming and
 * bars drawn beneath lines.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DeptIncomeBarChartFragment extends BaseFragment {

    @BindView(R.id.mTopChart)
    CombinedChart mTopChart;
    @BindView(R.id.mBottomChart)
    CombinedChart mBottomChart;


    @BindView(R.id.mHuan)
    TextView mHuan;
    @BindView(R.id.mTong)
    TextView mTong;
    @BindView(R.id.mTongNoData)
    TextView mTongNoData;
    @BindView(R.id.mHuaNodata)
    TextView mHuaNodata;

    private int selectedIndex = 2;
    private List<InComeInfo> topList;
    private List<InComeInfo> bottomList;

    @Override
    protected int getLayoutId() {
        return R.layout.chartfragment_deptincome_bar;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        topList = new ArrayList<>();
        bottomList = new ArrayList<>();
        styleChart(mTopChart);
        styleChart(mBottomChart);

    }


    /**
     * Sets appearance only; data has to be assigned to the chart separately.
     */
    private void styleChart(CombinedChart combinedChart) {
        Description desc = combinedChart.getDescription();
        desc.setEnabled(false);
        combinedChart.setBackgroundColor(Color.WHITE);

        combinedChart.setDrawGridBackground(false);
        // When bars are stacked, a tap highlights a single segment rather than the whole bar.
        combinedChart.setHighlightFullBarEnabled(false);

        //是否显示柱形图阴影，当为true时：所有绘制的条形后面都会有一个阴影
        combinedChart.setDrawBarShadow(false);
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });//先画bar，然后才是line
        // Disables zooming on both axes, so the charts stay at the layout's scale.
        combinedChart.setScaleEnabled(false);

        Legend l = combinedChart.getLegend();
        l.setEnabled(false);

        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // The left axis starts at zero, so bars are measured from a zero baseline; the right axis
        // is hidden above.
        leftAxis.setAxisMinimum(0f);
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // The 35-degree rotation keeps long labels from overlapping. Granularity 1 keeps labels at
        // whole indices. The minimum of -0.5 leaves half a slot before the bar centred at x = 0,
        // so it is not cut off at the left edge.
        xAxis.setLabelRotationAngle(35f);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
    }
}
