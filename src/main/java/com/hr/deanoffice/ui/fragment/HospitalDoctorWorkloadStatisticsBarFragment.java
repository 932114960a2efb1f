/*
 * Sets up two combined bar-and-line charts, an upper and a lower one, for the doctor workload
 * view. initView applies the same styling to both: no description, legend, scaling or right axis,
 * a left axis starting at zero, and an X axis with one label per whole step. Each chart then
 * receives an empty CombinedData and is redrawn, so the charts show their empty state until data
 * is set elsewhere.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseFragment;

public class HospitalDoctorWorkloadStatisticsBarFragment extends BaseFragment {
    @BindView(R.id.top_chart)
    CombinedChart mTopChart; // 工作负荷上半部分
    @BindView(R.id.bottom_chart)
    CombinedChart mBottomChart; //工作负荷下部分
    @BindView(R.id.huan)
    TextView mHuan;// 环比
    @BindView(R.id.tong)
    TextView mTong; //同比
    @BindView(R.id.top_no_data)
    RelativeLayout mNodataTop; //显示无数据
    @BindView(R.id.bot_no_data)
    RelativeLayout mNodataBottom; //显示无数据

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hospital_doctor_workload_statistics_bar;
    }

    /**
     * Applies the look shared by both charts and leaves each holding empty data.
     */
    private void styleChart(CombinedChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);
        // draw bars behind lines
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        chart.setScaleEnabled(false);
        chart.getLegend().setEnabled(false);  // 隐藏图例
        //左边Y轴
        AxisBase leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // A zero minimum keeps the value axis starting at 0 however small the values are.
        leftAxis.setAxisMinimum(0f);
        //右边Y轴
        chart.getAxisRight().setEnabled(false); // 去掉右侧Y坐标轴
        //底部X轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 lets X labels appear only at whole numbers, matching one bar per
        // index.
        xAxis.setGranularity(1f);
        // Starting the X axis at -0.5 keeps a bar at x = 0 fully visible: a bar of width up to 1
        // centred there spans at most -0.5 to 0.5.
        xAxis.setAxisMinimum(-0.5f);
        CombinedData combinedData = new CombinedData();
        // Setting an empty CombinedData and calling invalidate makes the chart draw its no-data
        // state right away.
        chart.setData(combinedData);
        chart.invalidate();
    }

    @Override
    protected void initView(View contentView, @Nullable Bundle savedInstanceState) {
        // 设置图表上面的图
        styleChart(mTopChart);
        // 设置图表下面的图
        styleChart(mBottomChart);
    }

}
