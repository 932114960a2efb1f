/*
 * Holds two pie charts and two combined bar charts, along with section titles, two lists and
 * empty-state labels, and sets up their appearance when the view is created. initView applies one
 * shared pie setup to both pies and one shared bar setup to both combined charts, then writes the
 * four section titles.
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
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MenZhenOperationPieFragment extends BaseFragment {

    @BindView(R.id.DeptType_PieChart)
    PieChart DeptTypePieChart;
    @BindView(R.id.Level_PieChart)
    PieChart LevelPieChart;
    @BindView(R.id.dept_Chart)
    CombinedChart deptChart;
    @BindView(R.id.doc_Chart)
    CombinedChart docChart;
    @BindView(R.id.Top_Recy)
    RecyclerView mTopRecy;
    @BindView(R.id.bottom_recy)
    RecyclerView mBottomRecy;
    @BindView(R.id.tv_work_total)
    TextView tv_work_total;
    @BindView(R.id.textView_tit1)
    TextView textView_tit1;
    @BindView(R.id.textView_tit2)
    TextView textView_tit2;
    @BindView(R.id.textView_tit3)
    TextView textView_tit3;
    @BindView(R.id.textView_tit4)
    TextView textView_tit4;
    //第一张饼图展示
    @BindView(R.id.first_pie_lin1)
    LinearLayout first_pie_lin1;
    //第一张饼图数据为空提示数据
    @BindView(R.id.top_first_pie_nodata_title)
    TextView top_first_pie_nodata_title;
    //第二张饼图展示
    @BindView(R.id.first_pie_lin2)
    LinearLayout first_pie_lin2;
    //第二张饼图数据为空提示数据
    @BindView(R.id.top_two_pie_nodata_title)
    TextView top_two_pie_nodata_title;
    //第一张柱状图数据为空提示数据
    @BindView(R.id.bottom_first_nodata_title)
    TextView bottom_first_nodata_title;
    //第二张柱状图数据为空提示数据
    @BindView(R.id.bottom_two_nodata_title)
    TextView bottom_two_nodata_title;
    private List<Integer> deptColors = new ArrayList<>();
    private List<Integer> levelColors = new ArrayList<>();


    /**
     * Uses the same settings as the bar chart in MenZhenOperationDocWorkFragment. There is no
     * description, legend or right axis, and y starts at zero. Labels sit at the bottom on whole
     * positions, and the axis starts at -0.5 so bars centred on integers do not touch the left
     * edge.
     */
    private void initCombinedChart(CombinedChart combinedChart) {
        //关闭图表描述
        combinedChart.getDescription().setEnabled(false);
        //设置表格背景
        combinedChart.setBackgroundColor(Color.WHITE);

        combinedChart.setDrawGridBackground(false);
        combinedChart.setHighlightFullBarEnabled(false);
        combinedChart.setDrawBarShadow(false);
        // Bars are drawn first, so any line layer paints on top of them.
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        combinedChart.setScaleEnabled(false);
        Legend l = combinedChart.getLegend();

        l.setEnabled(false);
        YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setEnabled(false);
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
    }

    /**
     * Same setup as the work fragment's pie, except for the toast text and a 1400 ms animation.
     * centerClear turns the hole and the centre text on or off together.
     */
    private void initPieChart(PieChart pieChart, boolean centerClear) {

        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        //图标是否可旋转
        pieChart.setRotationEnabled(false);
        pieChart.setExtraOffsets(0, 5, 5, 0);
        pieChart.setDrawHoleEnabled(centerClear);//false为内部实心
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // Shows the raw float y value with a fixed suffix, not truncated. For example, 3.5
                // stays 3.5.
                ToastUtils.show(entry.getY() + "万");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        pieChart.setDrawCenterText(centerClear);
        pieChart.setDrawSlicesUnderHole(false);
        pieChart.setTransparentCircleColor(DensityUtils.getColor(R.color.white));
        // Alpha 0 and radius 0 hide the translucent ring around the hole.
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setTransparentCircleRadius(0f);

        //去除默认图例
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        pieChart.setDrawEntryLabels(true);

    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_menzhenoperationpie;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Both pies are drawn as rings with centre text.
        initPieChart(DeptTypePieChart,true);
        initPieChart(LevelPieChart,true);
        initCombinedChart(deptChart);
        initCombinedChart(docChart);
        textView_tit1.setText(" 就诊类型");
        textView_tit2.setText("手术类别");
        textView_tit3.setText("科室收入");
        textView_tit4.setText("医生收入");
    }

}
