/*
 * Sets up two combined bar-and-line charts for the department workload view, each with space for
 * its own data list. initView creates topData and bottomData as empty lists and then styles both
 * charts. Unlike the doctor view, the left axis draws grid lines and no data object is assigned
 * during styling, so each chart is set up but holds no data when initView ends.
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
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InpatientDepartThInfo;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HospitalOfficeWorkloadStatisticsBarFragment extends BaseFragment {
    @BindView(R.id.top_chart)
    CombinedChart mTopChart; // 工作负荷医师人数上半部分
    @BindView(R.id.bottom_chart)
    CombinedChart mBottomChart; //工作负荷医师人数下部分
    @BindView(R.id.huan)
    TextView mHuan;// 环比
    @BindView(R.id.tong)
    TextView mTong; //同比
    @BindView(R.id.textview_huan_no_data_title)
    RelativeLayout textview_huan_no_data_title;//环比没有数据显示
    @BindView(R.id.textview_tong_no_data_title)
    RelativeLayout textview_tong_no_data_title;//同比没有数据显示
    //两组数据集合
    private List<InpatientDepartThInfo> topData;
    private List<InpatientDepartThInfo> bottomData;
    //图表切换模式
    private int chartMode = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hospital_office_workload_statistics_bar;
    }

    /**
     * Applies the same look to both charts; the same settings are repeated for the upper and lower
     * chart.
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
        // Horizontal grid lines are drawn from the left axis, starting at zero.
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        //右边Y轴
        chart.getAxisRight().setEnabled(false); // 去掉右侧Y坐标轴
        //底部X轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // One X step per label, with the axis opening at -0.5 so a bar centred at x = 0 with width
        // up to 1 stays fully inside the chart.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
    }

    @Override
    protected void initView(View contentView, @Nullable Bundle savedInstanceState) {
        // The lists are created before the charts are styled, so they exist as soon as initView
        // finishes.
        topData = new ArrayList<InpatientDepartThInfo>();
        bottomData = new ArrayList<InpatientDepartThInfo>();
        // 设置图表上面的图
        styleChart(mTopChart);
        // 设置图表下面的图
        styleChart(mBottomChart);
    }

}
