/*
 * Draws two combined bar-and-line charts of DurInfo series, each with a title and a no-data label:
 * the top chart for year-on-year figures and the bottom one for period-over-period figures.
 * initView reads pageType from the arguments written by newInstance and gives both charts the same
 * base setup. showYearOnYearChart and showRingChart then show or hide the views, pick a title from
 * the period type and pageType, and build chart data through buildBarData and buildLineData. In
 * the bar, line and sum code, pageType 1024 reads each item's getValue and any other pageType
 * reads getDouValue. Tapping a point toasts its percentage change against the item before it.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DateForrmate;
import com.hr.deanoffice.bean.DurInfo;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DrugsBarFragment extends BaseFragment {

    /**
     * Set once in initView from the "pageType" argument. It stays 0 when there are no arguments,
     * which matches none of the title cases, so the title text is then left unchanged.
     */
    private int pageType;
    @BindView(R.id.combined_chart)
    CombinedChart mTopChart;
    @BindView(R.id.lc_bottom)
    CombinedChart mBottomChart;
    @BindView(R.id.tv_tong)
    TextView mTong;
    @BindView(R.id.tv_huan)
    TextView mHuan;
    @BindView(R.id.tong_nodata)
    TextView mTongNoData;
    @BindView(R.id.huan_nodata)
    TextView mHuanNoData;

    private int timeType = 1; // 1、年；2、月；3、周

    /**
     * pageType goes into the argument Bundle rather than a field, so initView reads it back and it
     * survives the system recreating the fragment.
     */
    public static DrugsBarFragment newInstance(int pageType) {
        DrugsBarFragment fragment = new DrugsBarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each item becomes a bar at x equal to its list index, so bar i lines up with item i in the X
     * labels and in the tap handlers. Type 1 sizes the top chart's X axis and any other type sizes
     * the bottom chart's.
     */
    private BarData buildBarData(List<DurInfo> lists, int type) {
        List<BarEntry> entries = new ArrayList<>();
        if(pageType == 1024) {
            for (int index = 0; index < lists.size(); index++) {
                entries.add(new BarEntry(index, lists.get(index).getValue()));
            }
        } else {
            for (int index = 0; index < lists.size(); index++) {
                entries.add(new BarEntry(index, lists.get(index).getDouValue()));
            }
        }
        // This label is never drawn because setupChart disables the legend.
        BarDataSet dataSet = new BarDataSet(entries, type == 1 ? "同比" : "环比");
        //UI相关
        dataSet.setColors(buildColors());
        dataSet.setDrawIcons(false);
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        List<IBarDataSet> barDataSets = new ArrayList<IBarDataSet>();
        barDataSets.add(dataSet);

        BarData data = new BarData(barDataSets);
        // Bars carry no value text; the line set from buildLineData draws the values, so each
        // figure appears once.
        data.setDrawValues(false);
        data.setValueTextSize(10);
        // Bars sit one unit apart, so a width of 0.5 leaves a 0.25 gap on each side of every bar.
        data.setBarWidth(0.5f);

        // Together with the axis minimum of -0.5 from setupChart, this gives half a unit of room
        // at both ends. For example, with 6 items the axis runs from -0.5 to 5.5 and bars 0 to 5
        // are fully visible.
        if (type == 1) {
            mTopChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);
        } else {
            mBottomChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);
        }
        return data;
    }

    /**
     * Points use the same x = index positions as the bars, so each point sits over its own bar.
     * The line, not the bars, shows the value labels, formatted by TongForrmate(2) for pageType
     * 1024 and TongForrmate(1) otherwise.
     */
    private LineData buildLineData(List<DurInfo> dataList) {
        LineData d = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();
        if (pageType == 1024){
            for (int index = 0; index < dataList.size(); index++){
                entries.add(new Entry(index, dataList.get(index).getValue()));
            }
        } else {
            for (int index = 0; index < dataList.size(); index++){
                entries.add(new Entry(index, dataList.get(index).getDouValue()));
            }
        }
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(0xff68aeaa);
        set.setLineWidth(1);
        set.setCircleColor(0xff68aeaa);
        set.setCircleRadius(3);
        set.setDrawFilled(false);
        set.setFillColor(0xff68aeaa);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(true);
        set.setValueTextSize(10);
        set.setValueTextColor(Color.BLACK);
        // The left axis is the only one enabled in setupChart, so the line and the bars share one
        // scale.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setValueFormatter(pageType == 1024 ? new TongForrmate(2) : new TongForrmate(1));
        d.addDataSet(set);
        return d;
    }

    /**
     * Joins several library palettes, plus holo blue, into one list in the order they are added.
     */
    private List<Integer> buildColors() {
        List<Integer> colors = new ArrayList<Integer>();
        int[] flags = ColorTemplate.pieColors;

        for (int color : flags) {
            colors.add(color);
        }
        flags = ColorTemplate.PASTEL_COLORS;
        for (int color : flags) {
            colors.add(color);
        }
        flags = ColorTemplate.COLORFUL_COLORS;
        for (int color : flags) {
            colors.add(color);
        }
        flags = ColorTemplate.VORDIPLOM_COLORS;
        for (int color : flags) {
            colors.add(color);
        }
        flags = ColorTemplate.LIBERTY_COLORS;
        for (int color : flags) {
            colors.add(color);
        }
        flags = ColorTemplate.JOYFUL_COLORS;
        for (int color : flags) {
            colors.add(color);
        }
        colors.add(ColorTemplate.getHoloBlue());
        return colors;
    }

    protected RectF chartRect = new RectF();

    /**
     * Applies the fixed look shared by both charts and installs an empty CombinedData, so each
     * chart holds a data object before the first show call.
     */
    private void setupChart(CombinedChart charts) {
        charts.getDescription().setEnabled(false);
        charts.setBackgroundColor(Color.WHITE);
        charts.setDrawGridBackground(false);
        charts.setHighlightFullBarEnabled(false);
        charts.setDrawBarShadow(false);
        // Bars are drawn first and the line over them whatever order the data is added in.
        // showYearOnYearChart adds the line before the bars and still gets this order.
        CombinedChart.DrawOrder orders[] = {CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE};
        charts.setDrawOrder(orders);
        charts.setScaleEnabled(false);
        Legend l = charts.getLegend();
        l.setEnabled(false);

        YAxis leftAxis = charts.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Each show method replaces this zero floor with the lowest value, so negative values are
        // not cut off.
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = charts.getAxisRight();
        rightAxis.setEnabled(false);

        XAxis xAxis = charts.getXAxis();
        xAxis.setLabelRotationAngle(45f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // One label step per index, so each bar gets at most one rotated label.
        xAxis.setGranularity(1f);
        // Pairs with the maximum set in buildBarData to leave half a unit of room before the first
        // bar.
        xAxis.setAxisMinimum(-0.5f);

        CombinedData data = new CombinedData();
        charts.setData(data);
        charts.invalidate();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_drug_bar_collect;
    }

    @Override
    protected void initView(View parentView, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            pageType = arguments.getInt("pageType");
        }
        setupChart(mTopChart);
        setupChart(mBottomChart);
    }

    /**
     * 清空图表
     */
    public void clearCharts(int type){
        // Any type other than 1 empties the top chart. Type 1 instead hides the chart and its
        // title, as showRingChart also does for type 1.
        if (type != 1) {
            if (mTopChart.getData() != null) {
                int dataSetcount = mTopChart.getData().getDataSetCount();
                // Data sets are removed from the last index down, so each removal leaves the
                // indexes still to visit unchanged. Counting up from 0 would shift later sets into
                // slots already passed.
                for (int i = dataSetcount - 1; i >= 0; i--) {
                    IBarLineScatterCandleBubbleDataSet dataSet = mTopChart.getData().getDataSetByIndex(i);
                    mTopChart.getData().removeDataSet(dataSet);
                }
                // notifyDataChanged recomputes the data's value range, notifyDataSetChanged lets
                // the chart read it again, and invalidate redraws the chart in its empty state.
                mTopChart.getData().notifyDataChanged();
                mTopChart.notifyDataSetChanged();
                mTopChart.invalidate();
            } else {
                // A chart with no data gets a fresh empty CombinedData, so later calls find a
                // non-null data object.
                CombinedData data = new CombinedData();
                mTopChart.setData(data);
                mTopChart.invalidate();
            }
        } else {
            mTopChart.setVisibility(View.GONE);
            mTong.setVisibility(View.GONE);
        }

        // The bottom chart is cleared for every type.
        if (mBottomChart.getCombinedData() != null) {
            int dataSetcount = mBottomChart.getData().getDataSetCount();
            for (int i = dataSetcount - 1; i >= 0; i--) {
                IBarLineScatterCandleBubbleDataSet dataSet = mBottomChart.getData().getDataSetByIndex(i);
                mBottomChart.getData().removeDataSet(dataSet);
            }
            mBottomChart.getData().notifyDataChanged();
            mBottomChart.notifyDataSetChanged();
            mBottomChart.invalidate();
        } else {
            CombinedData data = new CombinedData();
            mBottomChart.setData(data);
            mBottomChart.invalidate();
        }
    }

    /**
     * 环比图表显示
     */
    public void showRingChart(int type, List<DurInfo> items) {
        timeType = type;
        // Absolute values are summed so that positive and negative figures cannot cancel out. For
        // example, {3, -3} sums to 6 and still counts as data, while {0, 0} or an empty list sums
        // to 0 and shows the no-data label.
        float sum  = 0;
        for (DurInfo dur : items) {
            sum += pageType == 1024 ? Math.abs(dur.getValue()) : Math.abs(dur.getDouValue());
        }
        // 各类收入暂无数据
        if (items.size() < 1 || sum == 0) {
            mHuanNoData.setVisibility(View.VISIBLE);
            mHuan.setVisibility(View.GONE);
            mBottomChart.setVisibility(View.GONE);
            return;
        } else {
            // Every non-empty call resets all three bottom views, so a chart hidden by an earlier
            // empty result appears again.
            mHuanNoData.setVisibility(View.GONE);
            mHuan.setVisibility(View.VISIBLE);
            mBottomChart.setVisibility(View.VISIBLE);
        }

        // Type 1 also hides the top chart and its title. A pageType outside 1021 to 1024 leaves
        // the previous title text in place.
        switch (type) {
            case 1://按年依次查询
                mTong.setVisibility(View.GONE);
                mTopChart.setVisibility(View.GONE);
                switch (pageType) {
                    case 1021:
                        mHuan.setText("门诊收入六年环比(单位:万)");
                        break;
                    case 1022:
                        mHuan.setText("药品收入六年环比(单位:万)");
                        break;
                    case 1023:
                        mHuan.setText("非药品收入六年环比(单位:万)");
                        break;
                    case 1024:
                        mHuan.setText("手术例数六年环比(单位:万)");
                        break;
                }
                break;
            case 2://按月依次查询
                switch (pageType) {
                    case 1021:
                        mHuan.setText("门诊收入六月环比(单位:万)");
                        break;
                    case 1022:
                        mHuan.setText("药品收入六月环比(单位:万)");
                        break;
                    case 1023:
                        mHuan.setText("非药品收入六月环比(单位:万)");
                        break;
                    case 1024:
                        mHuan.setText("手术例数六月环比(单位:万)");
                        break;
                }
                break;
            case 3://按周依次查询
                switch (pageType) {
                    case 1021:
                        mHuan.setText("门诊收入六日环比(单位:万)");
                        break;
                    case 1022:
                        mHuan.setText("药品收入六日环比(单位:万)");
                        break;
                    case 1023:
                        mHuan.setText("非药品收入六日环比(单位:万)");
                        break;
                    case 1024:
                        mHuan.setText("手术例数六日环比(单位:万)");
                        break;
                }
                break;
        }

        CombinedData dataHuan = new CombinedData();
        // Passing type 2 makes buildBarData set the bottom chart's X axis maximum, not the top
        // chart's.
        dataHuan.setData(buildBarData(items, 2));
        dataHuan.setData(buildLineData(items));
        //设置BarChart里X轴显示的数据
        List<String> names = new ArrayList<>();
        // minHuan starts at 0, so the left axis floor stays 0 unless some douValue is negative.
        // For values {5, -3, 2} the floor becomes -3.
        float minHuan = 0;
        for (DurInfo durInfo : items) {
            names.add(durInfo.getName());
            if (durInfo.getDouValue() < minHuan) minHuan = durInfo.getDouValue();
        }
        mBottomChart.getAxisLeft().setAxisMinimum(minHuan);
        mBottomChart.getAxisLeft().setValueFormatter(pageType == 1024 ? new TongForrmate(2) : new TongForrmate(1));
        // names follows the order of items, which matches the x index of each entry.
        mBottomChart.getXAxis().setValueFormatter(new DateForrmate(type, names, 2));
        // Axis limits and formatters are set before setData so the chart computes its axes with
        // them. animateY then grows the values upward over 2500 ms.
        mBottomChart.setData(dataHuan);
        mBottomChart.invalidate();
        mBottomChart.animateY(2500);
        // 添加图表的选择事件监听器
        mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Bars and line points share x = index, so a tap on either one maps to the same
                // item.
                int position = (int) e.getX();
                // Nothing is shown for the first point, which has no previous item, or for
                // pageType 1024, a zero tapped value, or a zero previous value. Example: previous
                // 200 and tapped 250 give (250 - 200) / 200 * 100 = 25, shown as a 25.00 percent
                // rise; tapped 150 gives -25, shown as a 25.00 percent fall.
                if (position != 0 && pageType != 1024 && e.getY() != 0 && items.get(position-1).getDouValue() != 0) {
                    float ratio =  (e.getY() - items.get(position-1).getDouValue())
                            / (items.get(position-1).getDouValue()) * 100;
                    // "0.00" prints exactly two decimals. Math.abs drops the sign because the
                    // message wording already says rise or fall.
                    DecimalFormat df = new DecimalFormat("0.00");
                    if (ratio >= 0) {
                        ToastUtils.show("同比增长" + df.format(Math.abs(ratio)) + "%");
                    } else {
                        ToastUtils.show("同比下降" + df.format(Math.abs(ratio)) + "%");
                    }
                }
            }

            @Override
            public void onNothingSelected() {}
        });
    }

    /**
     * 同比图表显示
     */
    public void showYearOnYearChart(int type, List<DurInfo> items) {
        timeType = type;
        float sum  = 0;
        for (DurInfo dur : items) {
            sum += pageType == 1024 ? Math.abs(dur.getValue()) : Math.abs(dur.getDouValue());
        }
        // The empty check runs only for types other than 1. For type 1 the method builds the data
        // without changing the visibility of the top chart or its title.
        if (type != 1) {
            if (items.size() < 1 || sum == 0) {
                mTongNoData.setVisibility(View.VISIBLE);
                mTong.setVisibility(View.GONE);
                mTopChart.setVisibility(View.GONE);
                return;
            } else {
                mTongNoData.setVisibility(View.GONE);
                mTong.setVisibility(View.VISIBLE);
                mTopChart.setVisibility(View.VISIBLE);
            }
        }

        // No case handles type 1, so for that type the title text stays as it was.
        switch (type) {
            case 2://按月依次查询
                mTong.setVisibility(View.VISIBLE);
                mTopChart.setVisibility(View.VISIBLE);
                switch (pageType) {
                    case 1021:
                        mTong.setText("门诊收入六月同比(单位:万)");
                        break;
                    case 1022:
                        mTong.setText("药品收入六月同比(单位:万)");
                        break;
                    case 1023:
                        mTong.setText("非药品收入六月同比(单位:万)");
                        break;
                    case 1024:
                        mTong.setText("手术例数六月同比(单位:万)");
                        break;
                }
                break;
            case 3://按周依次查询
                mTongNoData.setVisibility(View.GONE);
                mTong.setVisibility(View.VISIBLE);
                mTopChart.setVisibility(View.VISIBLE);
                switch (pageType) {
                    case 1021:
                        mTong.setText("门诊收入六日同比(单位:万)");
                        break;
                    case 1022:
                        mTong.setText("药品收入六日同比(单位:万)");
                        break;
                    case 1023:
                        mTong.setText("非药品收入六日同比(单位:万)");
                        break;
                    case 1024:
                        mTong.setText("手术例数六日同比(单位:万)");
                        break;
                }
                break;
        }

        CombinedData data = new CombinedData();
        data.setData(buildLineData(items));
        // Type 1 makes buildBarData set the top chart's X axis maximum.
        data.setData(buildBarData(items, 1));
        //设置BarChart里X轴显示的数据
        List<String> names = new ArrayList<>();
        // The floor follows the same rule as in showRingChart: the lowest douValue, or 0 if no
        // value is negative.
        float minTong = 0;
        for (DurInfo durInfo : items) {
            names.add(durInfo.getName());
            if (durInfo.getDouValue() < minTong) minTong = durInfo.getDouValue();
        }
        mTopChart.getAxisLeft().setAxisMinimum(minTong);
        mTopChart.getAxisLeft().setValueFormatter(pageType == 1024 ? new TongForrmate(2) : new TongForrmate(1));
        mTopChart.getXAxis().setValueFormatter(new DateForrmate(type, names, 1));
        mTopChart.setData(data);
        mTopChart.invalidate();
        mTopChart.animateY(2500);
        // 添加图表的选择事件监听器
        mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int position = (int) e.getX();
                if (position != 0 && pageType != 1024 && e.getY() != 0 && items.get(position-1).getDouValue() != 0) {
                    float ratio =  (e.getY() - items.get(position-1).getDouValue())
                            / (items.get(position-1).getDouValue()) * 100;
                    DecimalFormat df = new DecimalFormat("0.00");
                    if (ratio >= 0) {
                        ToastUtils.show("环比增长" + df.format(Math.abs(ratio)) + "%");
                    } else {
                        ToastUtils.show("环比下降" + df.format(Math.abs(ratio)) + "%");
                    }
                }
            }

            @Override
            public void onNothingSelected() {}
        });
    }
}
