/*
 * Shows inpatient department workload as two charts: a pie with a tappable legend list on top, and
 * a grouped bar chart below. initView styles both charts once; callers then push data through
 * setTopData and setBottomData. Each of these builds the chart data, switches between the chart
 * and its no-data text depending on whether the total is zero, and animates the redraw. The pie
 * path refills sliceColors before the legend list is bound, and the list indexes that same palette
 * so each row's dot matches its slice. On the bar side, each list item becomes one x position
 * holding two bars, and the x-axis labels are looked up by that same index.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InpatientDepartInfo;
import com.hr.deanoffice.bean.PercentFormatter;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class InpatientDepartmentFragment extends BaseFragment {

    @BindView(R.id.top_pie_lin)
    LinearLayout top_pie_lin;
    @BindView(R.id.mTopChart)
    PieChart mTopChart;//饼状图
    @BindView(R.id.icon_company)
    LinearLayout icon_company;
    @BindView(R.id.mBottomChart)
    CombinedChart mBottomChart;//柱状图+折现图
    @BindView(R.id.mTopRecy)
    androidx.recyclerview.widget.RecyclerView mTopRecy;
    @BindView(R.id.work_type)
    TextView workType;
    @BindView(R.id.top_nodata_title)
    TextView top_nodata_title;
    @BindView(R.id.bottom_nodata_title)
    TextView bottom_nodata_title;

    /**
     * Palette shared by the pie slices and the legend rows. It stays empty until buildPieData
     * fills it, so rows must not be bound before that.
     */
    private List<Integer> sliceColors = new ArrayList<>();
    private List<Integer> barColors = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.myfragment_inpatient_department;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        workType.setText("住院科室工作量TOP5");
        stylePieChart(mTopChart, true);
        styleBottomChart(mBottomChart);
    }

    /**
     * Builds the pie data and also switches the top section between chart and no-data text. A
     * total of exactly zero hides the chart, its legend container and the icon row, and shows the
     * empty message instead.
     */
    private PieData buildPieData(List<InpatientDepartInfo> pieEntries, float total1) {
        List<PieEntry> list = new ArrayList<>();
        if (total1 == 0) {
            top_pie_lin.setVisibility(View.GONE);
            mTopChart.setVisibility(View.GONE);
            icon_company.setVisibility(View.GONE);
            top_nodata_title.setVisibility(View.VISIBLE);
        } else {
            top_pie_lin.setVisibility(View.VISIBLE);
            mTopChart.setVisibility(View.VISIBLE);
            icon_company.setVisibility(View.VISIBLE);
            top_nodata_title.setVisibility(View.GONE);
        }
        list.clear();
        // A lone zero-valued item is given the placeholder value 1 so the pie still has one slice
        // to draw. With percent values on, that slice fills the whole ring.
        if (pieEntries.size() == 1 && pieEntries.get(0).getValue() == 0) {
            list.add(new PieEntry(1, pieEntries.get(0).getDeptcode(), true));
        } else {
            for (InpatientDepartInfo entry : pieEntries) {
                // The third argument is stored as the entry's data and is true only when the
                // item's share of total1 is above 6%. For example, 5 of 100 gives 0.05 and false,
                // while 7 of 100 gives 0.07 and true.
                list.add(new PieEntry(entry.getValue(), entry.getDeptcode(), entry.getValue() / total1 > 0.06 ? true : false));
            }
        }
        PieDataSet pieDataSet = new PieDataSet(list, "");
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setSelectionShift(5f);
        // Refilled on every build from getColors, which returns the same order each time, so slice
        // i and legend row i get the same color.
        sliceColors.clear();
        sliceColors.addAll(getColors());
        pieDataSet.setColors(sliceColors);
        pieDataSet.setValueLinePart1OffsetPercentage(100f);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        PieData data = new PieData(pieDataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        return data;
    }


    /**
     * Binds the legend list for the pie, creating a new layout manager and adapter on each call so
     * the list shows the latest items. Tapping a row passes its position and value to the chart.
     * It also puts that department's code and value in the pie's center, replacing the total text
     * set by setTopData.
     */
    private void setupTopRecycler(List<InpatientDepartInfo> items, RecyclerView recyclerView, PieChart pieChart) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        BaseRecyclerAdapter<InpatientDepartInfo> mRankRecyclerAdapter = new BaseRecyclerAdapter<InpatientDepartInfo>(activity, items) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, InpatientDepartInfo item) {
                // Rows past the palette wrap around like the slices do.
                holder.getView(R.id.color_point).setBackgroundColor(sliceColors.get(position % sliceColors.size()));
                TextView textView = (TextView) holder.getView(R.id.pie_work_name);
                textView.setText(items.get(position).getDeptcode());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_pie_text;
            }
        };
        recyclerView.setAdapter(mRankRecyclerAdapter);

        mRankRecyclerAdapter.setOnItemClickListener(new OnItemClickListener<InpatientDepartInfo>() {
            @Override
            public void onItemClick(RecyclerViewHolder viewHolder, InpatientDepartInfo data, int position) {
                //选择 项 的具体操作,传入 项 position
                //选中某一项，饼图对应切片位移，中间文字替换
                pieChart.setSelect(position, data.getValue());
                pieChart.setCenterText(data.getDeptcode() + "\n" + data.getValue());
            }
        });
    }

    /**
     * Turns each item into two bars at x = its index: the first shows getNum and the second shows
     * getValue. Only the sum of getValue decides whether the bottom section is shown, so items
     * with counts but all-zero values still show the no-data text.
     */
    private BarData buildBarData(List<InpatientDepartInfo> list) {
        List<BarEntry> yVals1 = new ArrayList<>();
        List<BarEntry> yVals2 = new ArrayList<>();
        // Formats the value bars' labels with grouping and two decimals, e.g. 1234.5 becomes
        // 1,234.50.
        DecimalFormat df = new DecimalFormat("###,###,##0.00");
        float SumValue = 0;
        for (int i = 0; i < list.size(); i++) {
            //每一项对应一个x轴
            int x = i;
            SumValue += list.get(i).getValue();
            yVals1.add(new BarEntry(x, list.get(i).getNum()));
            yVals2.add(new BarEntry(x, list.get(i).getValue()));
        }
        //没有数据时隐藏柱状图
        if (SumValue == 0) {
            workType.setVisibility(View.GONE);
            bottom_nodata_title.setVisibility(View.VISIBLE);
            mBottomChart.setVisibility(View.GONE);
        } else {
            workType.setVisibility(View.VISIBLE);
            bottom_nodata_title.setVisibility(View.GONE);
            mBottomChart.setVisibility(View.VISIBLE);
        }
        BarDataSet set1 = new BarDataSet(yVals1, "BarDataSet1");
        set1.setColors(getColors());
        set1.setDrawIcons(true);
        // setColor replaces the palette set just above, so every count bar is drawn in this one
        // blue. In the same way, set2 ends up with only the single orange from the array.
        set1.setColor(Color.rgb(121, 194, 245));
        BarDataSet set2 = new BarDataSet(yVals2, "BarDataSet2");
        set2.setColors(getColors());
        set2.setDrawIcons(true);
        set2.setColors(new int[]{Color.rgb(255, 184, 60)});
        set2.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return df.format(value);
            }
        });

        float barSpace = 0f;
        float groupSpace = 0.4f;
        float barWidth = 0.3f;

        // Both lists hold one entry per item, so either call sets the x maximum to size minus 0.5,
        // e.g. 5 items give 4.5.
        mBottomChart.getXAxis().setAxisMaximum(yVals1.size() - 1 + 0.5f);
        mBottomChart.getXAxis().setAxisMaximum(yVals2.size() - 1 + 0.5f);
        BarData data = new BarData(set1, set2);
        data.setValueTextSize(10f);
        data.setBarWidth(barWidth);
        // With two bars of width 0.3, no bar space and a group space of 0.4, each group is 2 × 0.3
        // + 0.4 = 1.0 wide. Starting at -0.5 therefore puts group i on i - 0.5 to i + 0.5,
        // centered on the index the x labels use.
        data.groupBars(-0.5f, groupSpace, barSpace);
        return data;
    }

    /**
     * Joins the library's five preset palettes plus holo blue into one list in a fixed order. The
     * legend rows wrap around this list by modulo.
     */
    private List<Integer> getColors() {

        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        return colors;
    }

    /**
     * 直方图
     */
    private void styleBottomChart(CombinedChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        // draw bars behind lines
        chart.setDrawBarShadow(false);
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        // Zooming is off, so the one-unit-per-item x layout built by groupBars stays as drawn.
        chart.setScaleEnabled(false);

        Legend l = chart.getLegend();
        l.setEnabled(false);

        // The chart's left axis shows grid lines and starts at zero; the right axis is hidden.
        YAxis rightAxis = chart.getAxisLeft();
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0f);

        YAxis leftAxis = chart.getAxisRight();
        leftAxis.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setLabelRotationAngle(25f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.2f);
        // Granularity 1 keeps x labels on whole indexes, which the label formatter in
        // setBottomData maps to department codes.
        xAxis.setGranularity(1f);

    }


    private void stylePieChart(PieChart chart, boolean hasHole) {
        // Slices are sized from the raw values, but the drawn value labels become percentages of
        // the total.
        chart.setUsePercentValues(true);
        //是否显示右下角标注
        chart.getDescription().setEnabled(false);
        chart.setRotationEnabled(false); //不可以旋转
        //饼状图距离上下左右的偏移量
        chart.setExtraOffsets(0f, 5, 5f, 0);
        //是否显示饼状图中间的空心圆
        chart.setDrawHoleEnabled(hasHole);
        //饼状图中间小圆的颜色
        chart.setHoleColor(Color.WHITE);
        //饼图选中时 的 回调
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Shows the raw value truncated to an int, followed by the count unit, e.g. 12.7
                // gives 12例.
                ToastUtils.show((int) e.getY() + "" + "例");
            }

            @Override
            public void onNothingSelected() {
            }
        });
        //是否显示饼状图中间文字
        chart.setDrawCenterText(hasHole);

        //切片不绘制在中间空心圆下方
        chart.setDrawSlicesUnderHole(false);

        //设置饼状图中圆和中间小圆的背景色，改变他的透明度
        chart.setTransparentCircleColor(DensityUtils.getColor(R.color.color_ff));

        // An alpha and radius of zero keep the translucent ring around the hole from showing.
        chart.setTransparentCircleAlpha(0);

        chart.setTransparentCircleRadius(0);
        //隐藏Legend
        chart.getLegend().setEnabled(false);
        //沿 Y 轴方向动画，时间2000ms
        chart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        //显示切片标签
        chart.setDrawEntryLabels(true);
    }


    /**
     * 设置 饼图中心 数据 ,饼图数据对于加入中部数据说明
     */
    public void setTopData(List<InpatientDepartInfo> list, String title, float total1) {
        // buildPieData must run before setupTopRecycler below because it fills sliceColors, which
        // the rows index by modulo. An empty palette would make that modulo divide by zero.
        mTopChart.setData(buildPieData(list, total1));
        //刷新数据显示
        mTopChart.invalidate();
        // Whole-number format with grouping, e.g. a total of 1234.6 shows as 1,235.
        DecimalFormat df = new DecimalFormat("###,###,##0");
        if (total1 != 0) {
            mTopChart.setCenterText("总工作量" + "\n" + df.format(total1));
        } else {
            mTopChart.setCenterText("无统计数据");
        }
        // Replays the pie animation for each new data set, on top of the one started in
        // stylePieChart.
        mTopChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        this.setupTopRecycler(list, mTopRecy, mTopChart);
    }

    /**
     * 设置 柱状图 数据
     */
    public void setBottomData(final List<InpatientDepartInfo> list) {

        //设置 组合图的 柱状图 数据 ，加入到 组合图中
        CombinedData data = new CombinedData();
        // Only bar data is added, so the LINE entry in the draw order set in styleBottomChart has
        // nothing to draw.
        data.setData(buildBarData(list));
        //设置 YAxis Y轴 数据 label 值
        mBottomChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                DecimalFormat format1 = new DecimalFormat("###,###,##0.00");
                return format1.format(value);
            }
        });
        // Labels are collected in the same order as buildBarData's x indexes, so label i names bar
        // group i.
        final List<String> labels = new ArrayList<String>();
        for (InpatientDepartInfo info : list) {
            labels.add(info.getDeptcode());
        }
        //设置 XAxis X轴 数据 label 值,对应的是 柱状图 数据 的 x 值
        mBottomChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (labels == null || labels.size() == 0) {
                    return "";
                }
                // The cast truncates toward zero, e.g. 2.0 gives index 2 and -0.5 gives 0. An
                // index of -1, or one past the end, gets an empty label.
                int index = (int) value;
                if (index >= labels.size() || index == -1) {
                    return "";
                }
                return labels.get(index) + "";
            }

        });
        mBottomChart.setData(data);
        mBottomChart.invalidate();
        mBottomChart.animateY(2000, Easing.EasingOption.EaseInSine);

    }


}
