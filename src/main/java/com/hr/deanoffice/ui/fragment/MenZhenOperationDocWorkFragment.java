/*
 * Shows each department's workload twice: as a pie chart with a tappable legend list, and as a
 * grouped bar chart that pairs each workload count with a cost. initView sets up both charts once.
 * Callers then push data through setTopData and setBottomData, and switch between the charts and
 * the empty-state panels with showContent. setTopData must build the pie before it binds the list,
 * because createPieData refills the shared colors list that the rows read for their backgrounds.
 * setBottomData refills labels before it draws, so the x-axis formatter can name each bar group.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.hr.deanoffice.bean.MenZhenOperationDocWorkBean;
import com.hr.deanoffice.bean.PercentFormatter;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MenZhenOperationDocWorkFragment extends BaseFragment {

    @BindView(R.id.Top_Chart)
    PieChart mTopChart;
    @BindView(R.id.Bottom_Chart)
    CombinedChart mBottomChart;
    @BindView(R.id.Top_Recy)
    RecyclerView mTopRecy;
    @BindView(R.id.work_type)
    TextView workType;
    @BindView(R.id.dept_sign_layout)
    LinearLayout mDeptSignLayout;
    @BindView(R.id.LayoutPie)
    LinearLayout LayoutPie;
    @BindView(R.id.top_nodata_relat)
    RelativeLayout top_nodata_relat;
    @BindView(R.id.top_nodata_relattwo)
    RelativeLayout top_nodata_relattwo;
    /**
     * X-axis label source, read by bar x position in setXAxisLabels; setBottomData refills it
     * with department names.
     */
    final ArrayList<String> labels = new ArrayList<>();
    /**
     * Palette shared by the pie slices and the legend rows. createPieData clears and refills it on
     * every call, so the rows always read the palette of the latest pie.
     */
    private List<Integer> colors = new ArrayList<>();

    /**
     * Builds one slice per department, valued by its workload count. percent is the total
     * workload, the same number setTopData shows in the centre. Each entry carries a flag as its
     * data object, true when the department holds more than 5% of that total.
     */
    private PieData createPieData(List<MenZhenOperationDocWorkBean> list, float percent) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // A single department with a zero total gets a fixed value of 1, so the pie still draws
        // one full slice, and the division by percent below is skipped.
        if (list.size() == 1 && percent == 0f) {
            PieEntry pieEntry = new PieEntry(1f, list.get(0).getDept_name(), true);
            entries.add(pieEntry);
        } else {
            for (MenZhenOperationDocWorkBean data : list) {
                // Worked example: with a total of 200, a department with 12 gives 0.06 and its
                // flag is true; one with 8 gives 0.04 and its flag is false.
                PieEntry pieEntry = new PieEntry(data.getYsGzlNum(), data.getDept_name(), (data.getYsGzlNum() / percent) > 0.05);
                entries.add(pieEntry);
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        //定制饼图颜色
        colors.clear();
        // The whole concatenated palette goes to the dataset, and slices past its end reuse colors
        // from the start.
        colors.addAll(getChartColors());
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(100f);//折线占比 %
        // Values are drawn inside the slices. Since initPieChart turns on percent values, they
        // show as shares of the whole, formatted by PercentFormatter.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLACK);
        return pieData;
    }

    /**
     * Shows one row per department in the same order as the pie entries, so a row's position
     * equals its slice index. A new layout manager and adapter are set on every call, replacing
     * the previous ones.
     */
    private void bindTopRecycler(final List<MenZhenOperationDocWorkBean> list, final RecyclerView recyclerView, final PieChart pieChart) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        BaseRecyclerAdapter<MenZhenOperationDocWorkBean> adapter = new BaseRecyclerAdapter<MenZhenOperationDocWorkBean>(activity, list) {

            @Override
            protected void convert(RecyclerViewHolder holder, int position, MenZhenOperationDocWorkBean mBanner) {
                View viewById = holder.getView(R.id.item_view);
                // Needs createPieData to have filled colors first. Rows past the palette wrap
                // around like the slices do.
                viewById.setBackgroundColor(colors.get(position % colors.size()));
                TextView deptName = (TextView) holder.getView(R.id.dept_name);
                deptName.setText(list.get(position).getDept_name());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.utilly_recyclershow_dept_item;
            }
        };
        recyclerView.setAdapter(adapter);
        //item点击事件
        adapter.setOnItemClickListener(new OnItemClickListener<MenZhenOperationDocWorkBean>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, MenZhenOperationDocWorkBean data, int position) {
                // Uses the row position as the slice index. It then replaces the centre total
                // written by setTopData with this department's name and count.
                pieChart.setSelect(position, data.getYsGzlNum());
                pieChart.setCenterText(data.getDept_name() + "\n" + data.getYsGzlNum());
            }
        });
    }

    /**
     * Builds two bar sets over the same x positions, workload counts in one and costs in the
     * other, then groups them so each department gets a pair of side-by-side bars.
     */
    private BarData createBarData(List<MenZhenOperationDocWorkBean> list) {
        ArrayList<BarEntry> leftEntries = new ArrayList<>();
        ArrayList<BarEntry> rightEntries = new ArrayList<>();
        final DecimalFormat df = new DecimalFormat("###,###,##0.00");
        final DecimalFormat df2 = new DecimalFormat("###,###,##0");
        for (int i = 0; i < list.size(); i++) {
            // Costs above 10000 are divided by 100, and every cost is plotted as an absolute
            // value. For example, 25000 plots as 250 and -300 plots as 300. Counts are plotted
            // unchanged.
            Float ysCost = list.get(i).getYsGzlCost() > 10000 ? Math.abs(list.get(i).getYsGzlCost() / 100) : Math.abs(list.get(i).getYsGzlCost());
            leftEntries.add(new BarEntry(i, list.get(i).getYsGzlNum()));
            rightEntries.add(new BarEntry(i, ysCost));
        }
        BarDataSet set1 = new BarDataSet(leftEntries, "BarDataSet1");
        set1.setColors(getChartColors());
        set1.setDrawIcons(true);
        // Every count bar is drawn in the same light blue.
        set1.setColor(Color.rgb(121, 194, 245));
        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Counts print as whole numbers with grouping separators, so 1234.0 shows as
                // 1,234. Costs below use two decimals, so 250 shows as 250.00.
                return df2.format(value);
            }
        });
        BarDataSet set2 = new BarDataSet(rightEntries, "BarDataSet2");
        set2.setColors(getChartColors());
        set2.setDrawIcons(true);
        set2.setColors(new int[]{Color.rgb(255, 184, 60)});
        set2.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return df.format(value);
            }
        });
        // Ends the x axis half a slot past the last index so the last group is not clipped. With 5
        // departments the axis runs from -0.5, set in initBottomChart, to 4.5.
        mBottomChart.getXAxis().setAxisMaximum(leftEntries.size() - 1 + .5f);
        mBottomChart.getXAxis().setAxisMaximum(rightEntries.size() - 1 + .5f);
        BarData barData = new BarData(set1, set2);
        barData.setValueTextSize(10f);
        barData.setBarWidth(0.3f);
        //设置多个bar放一组
        barData.groupBars(-.5f, 0.4f, 0f);
        return barData;
    }

    /**
     * 获取图表颜色
     */
    private List<Integer> getChartColors() {
        // Concatenates five library palettes plus holo blue into a new list on each call, so one
        // caller clearing its copy does not affect another's.
        List<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.COLORFUL_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.PASTEL_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.JOYFUL_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.LIBERTY_COLORS) {
            colors.add(c);
        }
        colors.add(ColorTemplate.getHoloBlue());
        return colors;
    }

    //初始化底部柱状图
    private void initBottomChart(CombinedChart mBottomChart) {
        //关闭图表描述
        mBottomChart.getDescription().setEnabled(false);
        mBottomChart.setBackgroundColor(Color.WHITE);
        mBottomChart.setDrawGridBackground(false);
        mBottomChart.setHighlightFullBarEnabled(false);
        mBottomChart.setDrawBarShadow(false);
        mBottomChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        // With scaling off, the range set in createBarData stays the visible range.
        mBottomChart.setScaleEnabled(false);
        Legend l = mBottomChart.getLegend();
        l.setEnabled(false);
        YAxis leftAxis = mBottomChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        // Bars grow from zero.
        leftAxis.setAxisMinimum(0f);
        //关闭右侧刻度和网格
        YAxis rightAxis = mBottomChart.getAxisRight();
        rightAxis.setEnabled(false);
        XAxis xAxis = mBottomChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Pairs with the -0.5 start passed to groupBars in createBarData, so the first group is
        // centred on x 0.
        xAxis.setAxisMinimum(-0.5f);
        // A granularity of 1 keeps labels at whole positions, so the label formatter receives
        // integer indexes.
        xAxis.setGranularity(1f);
    }

    /**
     * centerClear turns the hole and the centre text on or off together. initView passes true, so
     * the total and the text from a tapped row show inside the ring.
     */
    private void initPieChart(PieChart mTopChart, boolean centerClear) {

        mTopChart.setUsePercentValues(true);
        mTopChart.getDescription().setEnabled(false);
        mTopChart.setRotationEnabled(false);
        mTopChart.setExtraOffsets(0, 5, 5, 0);
        mTopChart.setDrawHoleEnabled(centerClear);//false为内部实心
        mTopChart.setHoleColor(Color.WHITE);
        mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // Shows the entry's raw y value truncated to an int, not its percentage. For
                // example, 12.0 shows as 12.
                ToastUtils.show((int) entry.getY() + "例");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        mTopChart.setDrawCenterText(centerClear);
        mTopChart.setDrawSlicesUnderHole(false);
        mTopChart.setTransparentCircleColor(DensityUtils.getColor(R.color.white));
        // Alpha 0 and radius 0 hide the translucent ring around the hole.
        mTopChart.setTransparentCircleAlpha(0);
        mTopChart.setTransparentCircleRadius(0f);

        //去除默认图例
        Legend l = mTopChart.getLegend();
        l.setEnabled(false);
        // This animation runs before any data exists; setTopData animates again once data is set.
        mTopChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        mTopChart.setDrawEntryLabels(true);

    }

    /**
     * 设置X轴图例值
     *
     * @param labels
     */
    private void setXAxisLabels(CombinedChart combinedChart, final ArrayList<String> labels) {
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if ((int) value < labels.size()) {
                    return labels.get((int) value);
                } else {
                    return "";
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menzhenoperationdocwork;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // This title is hidden again by showContent(false).
        workType.setText("门诊科室工作量TOP5");
        initPieChart(mTopChart, true);
        initBottomChart(mBottomChart);
    }

    /**
     * true shows the title, the legend list, the pie container and the bar chart, and hides both
     * empty-state panels; false does the reverse. Only visibility changes; chart data is left as
     * it was.
     */
    public void showContent(boolean mShow) {
        if (mShow) {
            top_nodata_relattwo.setVisibility(View.GONE);
            top_nodata_relat.setVisibility(View.GONE);
            workType.setVisibility(View.VISIBLE);
            mDeptSignLayout.setVisibility(View.VISIBLE);
            LayoutPie.setVisibility(View.VISIBLE);
            mBottomChart.setVisibility(View.VISIBLE);
        } else {
            top_nodata_relattwo.setVisibility(View.VISIBLE);
            top_nodata_relat.setVisibility(View.VISIBLE);
            LayoutPie.setVisibility(View.GONE);
            mBottomChart.setVisibility(View.GONE);
            workType.setVisibility(View.GONE);
            mDeptSignLayout.setVisibility(View.GONE);

        }

    }

    public void setBottomData(List<MenZhenOperationDocWorkBean> bean) {
        CombinedData combinedData = new CombinedData();
        combinedData.setData(createBarData(bean));
        mBottomChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                DecimalFormat df = new DecimalFormat("###,###,##0.00");
                return df.format(value);
            }
        });
        // Refilled in list order, so label i names the department of bar group i built by
        // createBarData.
        labels.clear();
        for (MenZhenOperationDocWorkBean data : bean) {
            labels.add(data.getDept_name());
        }
        setXAxisLabels(mBottomChart, labels);
        mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(2));
        // setData and invalidate redraw the chart, then animateY replays the bars rising from zero
        // over 2 seconds.
        mBottomChart.setData(combinedData);
        mBottomChart.invalidate();
        mBottomChart.animateY(2000, Easing.EasingOption.EaseInSine);
    }

    /**
     * percent is the total workload. The centre shows it as a rounded whole number with grouping,
     * so 12345.6 shows as 12,346.
     */
    public void setTopData(List<MenZhenOperationDocWorkBean> bean, String date, float percent) {
        mTopChart.setData(createPieData(bean, percent));
        mTopChart.invalidate();
        final DecimalFormat df2 = new DecimalFormat("###,###,##0");
        mTopChart.setCenterText("总工作量" + "\n" + df2.format(percent));
        mTopChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        // Must come after createPieData, because the rows read the colors list it has just
        // refilled.
        bindTopRecycler(bean, mTopRecy, mTopChart);

    }


}
