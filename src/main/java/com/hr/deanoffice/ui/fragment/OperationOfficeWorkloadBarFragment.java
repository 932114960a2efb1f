/*
 * Sets up two combined bar-and-line charts with the same look: white background, no description,
 * legend, grid lines, right axis or zooming, a left axis starting at 0, and an x axis at the
 * bottom with one-unit steps. initView prepares both charts and gives each an empty data set. The
 * no-data layouts and the two text views are bound, but this class does not set them.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseFragment;

/**
 * 描述： 手术工作量
 */
public class OperationOfficeWorkloadBarFragment extends BaseFragment {
    @BindView(R.id.mTopChart)
    CombinedChart mTopChart;
    @BindView(R.id.mBottomChart)
    CombinedChart mBottomChart;
    @BindView(R.id.mHuan)
    TextView mHuan;
    @BindView(R.id.mTong)
    TextView mTong;
    @BindView(R.id.mNodataTop)
    RelativeLayout mNodataTop;
    @BindView(R.id.mBotNoData)
    RelativeLayout mNodataBottom;

    private void setupChart(CombinedChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);
        // Bars are drawn first, so lines appear on top of them.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        chart.setScaleEnabled(false);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        AxisBase yLeft = chart.getAxisLeft();
        yLeft.setDrawGridLines(false);
        yLeft.setAxisMinimum(0f);

        YAxis yRight = chart.getAxisRight();
        yRight.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // Starting the x axis at -0.5 leaves half a slot before index 0, so a bar centred on x = 0
        // is not cut off at the left edge.
        xAxis.setAxisMinimum(-.5f);

        CombinedData combinedData = new CombinedData();
        // An empty CombinedData gives the chart a data object before any entries exist; invalidate
        // then redraws it.
        chart.setData(combinedData);
        chart.invalidate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_operation_office_workload_bar;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        setupChart(mTopChart);
        setupChart(mBottomChart);
    }
}
