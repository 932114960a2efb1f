/*
 * Shows non-drug income as two combined bar-and-line charts: the top one for the year-over-year
 * series and the bottom one for the period-over-period series, each with raw values as bars on the
 * left axis and percentage change as a line on the right axis. The caller feeds each chart through
 * updateTopChart or updateBottomChart. Each of these switches between the chart and its no-data
 * view, orders points oldest first, and computes each point's change against the one before. It
 * then builds the bar and line data, styles the chart and fits its percentage axis. The rate lists
 * are kept in fields so that buildLineData and the init methods read what the update just
 * computed. clearCharts empties both charts between loads.
 */
package com.hr.deanoffice.ui.fragment;

import com.hr.deanoffice.common.util.Logger2;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.CombinedChart.DrawOrder;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DateForrmate;
import com.hr.deanoffice.bean.DurInfo;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.date.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 非药品收入
 */
public class NoDrugIncomeBarFragment extends BaseFragment {

    @BindView(R.id.mTopChart)
    CombinedChart mTopChart;

    @BindView(R.id.mBottomChart)
    CombinedChart mBottomChart;

    @BindView(R.id.mHuan)TextView mHuan;

    @BindView(R.id.mTong)
    TextView mTong;

    /**
     * Shown in place of the top chart when updateTopChart gets an empty list or only zeros;
     * mHuaNodata plays the same role for the bottom chart.
     */
    @BindView(R.id.mTongNoData)
    RelativeLayout  mTongNoData;
    /**
     * updateBottomChart shows this for dateType 2 and 3 and hides it for 1.
     */
    @BindView(R.id.mTongNoData1)
    TextView  mTongNoData1;
    @BindView(R.id.mHuaNodata)
    RelativeLayout mHuaNodata;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.rl_top)LinearLayout rlTop;

    /**
     * Groups digits and keeps two decimals, e.g. 1234.5 becomes "1,234.50"; shared by the
     * selection toasts and the line point labels.
     */
    final DecimalFormat numberFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Per-point percentage changes for each chart, rebuilt on every update and read by index in
     * buildLineData, so they must hold one entry per item of the list just charted.
     */
    List<Float> bottomRates;
    List<Float> topRates;
    /**
     * Scratch value for the rate being computed in each update loop.
     */
    float topRatio = 0f;
    float bottomRatio = 0f;

    /**
     * The same rates again, kept for the init methods that fit the right axis range to them.
     */
    private List<Float> bottomAxisRates;
    private List<Float> topAxisRates;

    @Override
    protected int getLayoutId() {

        return R.layout.layout_no_drug_income_bar;
    }

    /**
     * Creates the axis rate lists once; both update methods clear and refill them, so neither may
     * run before this.
     */
    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {

        /**
         * 环比轴设置
         */
        bottomAxisRates = new ArrayList<>();
        bottomAxisRates.clear();

        /**
         * 同比轴设置
         */
        topAxisRates = new ArrayList<>();
        topAxisRates.clear();
    }

    /**
     * 清除所有的数据
     */
    public void clearCharts(int dateType) {
        // For dateType 1 the top chart and its title are only hidden, not emptied.
        if (dateType == 1) {
            mTopChart.setVisibility(View.GONE);
            mTong.setVisibility(View.GONE);
        } else {
            if (mTopChart.getData() != null) {
                int dataSetCount = mTopChart.getData().getDataSetCount();
                // Removes from the last index down so each removal leaves the indices still to
                // visit unchanged.
                for (int i = dataSetCount - 1; i >= 0; i--) {
                    CombinedData data = mTopChart.getData();
                    data.removeDataSet((IBarLineScatterCandleBubbleDataSet) mTopChart.getData().getDataSetByIndex(i));
                }
                // Both the data and the chart are notified before the redraw so the chart
                // recalculates from the now empty data.
                mTopChart.getData().notifyDataChanged();
                mTopChart.notifyDataSetChanged();
                mTopChart.invalidate();
            } else {
                // With no data yet, an empty CombinedData is set so the chart holds empty data
                // rather than none.
                CombinedData combinedData = new CombinedData();
                mTopChart.setData(combinedData);
                mTopChart.invalidate();
            }
        }

        // Same clearing for the bottom chart, done for every dateType.
        if (mBottomChart.getCombinedData() != null) {
            int dataSetCount = mBottomChart.getData().getDataSetCount();
            for (int i = dataSetCount - 1; i >= 0; i--) {
                CombinedData data = mBottomChart.getData();
                data.removeDataSet((IBarLineScatterCandleBubbleDataSet) mBottomChart.getData().getDataSetByIndex(i));
            }
            mBottomChart.getData().notifyDataChanged();
            mBottomChart.notifyDataSetChanged();
            mBottomChart.invalidate();
        } else {
            CombinedData combinedData = new CombinedData();
            mBottomChart.setData(combinedData);
            mBottomChart.invalidate();
        }
    }

    /**
     * 更新底部
     *
     * @param dateType
     * @param dataList
     */
    public void updateBottomChart(int dateType, List<DurInfo> dataList) {

        // Resets the axis rates and the scratch ratio; bottomRates is replaced with a fresh list
        // rather than cleared.
        bottomAxisRates.clear();
        bottomRatio = 0f;

        bottomRates = new ArrayList<>();
        // Sums absolute values so positive and negative amounts cannot cancel out: the chart is
        // shown only when at least one value is nonzero.
        float count = 0;
        for (DurInfo bean : dataList) {
            count += Math.abs(bean.getDouValue());
        }
        if(dataList.size() > 0 && count != 0){
            mHuan.setVisibility(View.VISIBLE);
            mBottomChart.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            mHuaNodata.setVisibility(View.GONE);
        }else {
            mHuan.setVisibility(View.GONE);
            mBottomChart.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            mHuaNodata.setVisibility(View.VISIBLE);
        }
        // A list of only zeros gets past here and is still built into the hidden chart; only an
        // empty list stops.
        if (dataList.isEmpty()) {
            return;
        }


        CombinedData combinedData = new CombinedData();

        List<String> datePointList = new ArrayList<>();
        // dataList holds at least one item here, since an empty list returns above: its first and
        // last names are read here even when the no-data views were just shown.
        if (!DateUtils.isDescending(dataList.get(0).getName(), dataList.get(dataList.size() - 1).getName(), dateType)) {
            //按列表顺序
            for (DurInfo info : dataList) {
                datePointList.add(info.getName());
            }
            // Ascending order: each rate is the percent change from the previous point, e.g. 200
            // then 250 gives (250-200)/200*100 = 25; a zero previous value gives 0 instead of
            // dividing by zero.
            for (int i = 0; i < dataList.size(); i++) {
                if (i == 0) {
                    // The first point has no predecessor; its value minus itself over itself gives
                    // 0 for a nonzero value, and the axis fitting in initBottomChart treats NaN
                    // rates separately.
                    bottomRatio = ((dataList.get(i).getDouValue() - dataList.get(i).getDouValue())) / dataList.get(i).getDouValue() * 100;
                    bottomRates.add(bottomRatio);
                    bottomAxisRates.add(bottomRatio);
                } else {
                    if (dataList.get(i - 1).getDouValue() == 0) {
                        bottomRatio = 0f;
                    } else {
                        bottomRatio = (dataList.get(i).getDouValue() - dataList.get(i - 1).getDouValue()) / dataList.get(i - 1).getDouValue() * 100;
                    }
                    bottomRates.add(bottomRatio);
                    bottomAxisRates.add(bottomRatio);
                }
            }
        } else {
            //按列表倒序
            for (int i = dataList.size() - 1; i >= 0; i--) {
                // Descending input is walked from the end so labels and rates come out oldest
                // first; each rate compares against the item at i + 1, the earlier point.
                DurInfo info = dataList.get(i);
                datePointList.add(info.getName());

                if (i == dataList.size() - 1) {
                    bottomRatio = ((dataList.get(i).getDouValue() - dataList.get(i).getDouValue())) / dataList.get(i).getDouValue() * 100;
                    bottomRates.add(bottomRatio);
                    bottomAxisRates.add(bottomRatio);
                } else {
                    if (dataList.get(i + 1).getDouValue() == 0) {
                        bottomRatio = 0f;
                    } else {
                        bottomRatio = ((dataList.get(i).getDouValue() - dataList.get(i + 1).getDouValue())) / dataList.get(i + 1).getDouValue() * 100;
                    }
                    bottomRates.add(bottomRatio);
                    bottomAxisRates.add(bottomRatio);
                }
            }
            // Reverses a copy so the bars also run oldest first, matching the rate and label
            // indices, without reordering the caller's list.
            dataList = new ArrayList<>(dataList);
            Collections.reverse(dataList);
        }

        // Bars and line both use index i as x, so bar i, rate i and label i describe the same
        // period; buildBarData also sets this chart's x-axis maximum.
        combinedData.setData(buildBarData(dataList, 2));
        combinedData.setData(buildLineData(dataList, 2));
        mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(1)); //左边轴 值格式
        // Labels come from datePointList, which is in the same order as the entries.
        mBottomChart.getXAxis().setValueFormatter(new DateForrmate(dateType, datePointList, 2)); //x轴描述格式
        mBottomChart.setData(combinedData);
        mBottomChart.invalidate();
        mBottomChart.animateY(2500);

        // Only bars can be selected, because the line set disables highlighting; the toast shows
        // the value in units of ten thousand, e.g. 1234567 gives "123.46万".
        mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ToastUtils.show(numberFormat.format(e.getY() / 10000) + "万");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // dateType 1, 2 and 3 choose the 6-year, 6-month and 6-day titles; 1 also hides the top
        // chart, its title and mTongNoData1. Any other value leaves the title as it was.
        switch (dateType) {
            case 1:
                mTong.setVisibility(View.GONE);
                mTopChart.setVisibility(View.GONE);
                mHuan.setText("非药品收入6年环比(单位:万元)");
                mTongNoData1.setVisibility(View.GONE);
                break;
            case 2:
                mHuan.setText("非药品收入6月环比(单位:万)");
                mTongNoData1.setVisibility(View.VISIBLE);
                break;
            case 3:
                mHuan.setText("非药品收入6日环比(单位:万)");
                mTongNoData1.setVisibility(View.VISIBLE);
                break;
        }
        // Styling runs after the data is set because the right axis range is taken from
        // bottomAxisRates, which was just filled.
        initBottomChart(mBottomChart);
    }

    /**
     * Styles the bottom chart with bars drawn under the line and no zoom or legend, and fits the
     * right percentage axis to bottomAxisRates. That list must be non-empty, which
     * updateBottomChart ensures by returning early on an empty list.
     */
    private void initBottomChart(CombinedChart mChart) {

        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawOrder(new DrawOrder[]{
                DrawOrder.BAR, DrawOrder.LINE
        });
        mChart.setScaleEnabled(false); //图表是否可以在X轴和Y轴两个方向上缩放
        mChart.getLegend().setEnabled(false);

        YAxis axisRight = mChart.getAxisRight(); //百分比轴
        axisRight.setEnabled(true);
        axisRight.setDrawGridLines(false);

        /**
         * 右边百分比轴 最大最小值设置
         */
        Float min = bottomAxisRates.get(0);
        // A NaN first rate starts both bounds at 0.
        if (Float.isNaN(min)) {
            min = 0f;
        }
        Float max = bottomAxisRates.get(0);
        if (Float.isNaN(max)) {
            max = 0f;
        }
        for (int i = 0; i < bottomAxisRates.size(); i++) {
            // A NaN rate only stretches the range to include 0; every other rate widens min and
            // max directly.
            if (Float.isNaN(bottomAxisRates.get(i))) {
                min = min > 0 ? 0f : min;
                max = max < 0 ? 0f : max;
            } else {
                min = min <= bottomAxisRates.get(i) ? min : bottomAxisRates.get(i);
                max = max >= bottomAxisRates.get(i) ? max : bottomAxisRates.get(i);
            }
        }
        // Equal bounds, as with one point or all-equal rates, get a fixed range of -100 to 100;
        // otherwise 20 points of padding are added on each side. Example: rates 0, 25 and -10 give
        // an axis from -30 to 45.
        if (Objects.equals(min, max)) {
            min = -100f;
            max = 100f;
        } else {
            min = min - 20;
            max = max + 20;
        }
        axisRight.setAxisMinimum(min);
        axisRight.setAxisMaximum(max);
        axisRight.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });

        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        // Bars on the left axis start from 0.
        axisLeft.setAxisMinimum(0);// 设为 0

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //x轴 display position
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(35.0f);
        xAxis.setGranularity(1f); //x 轴间隔
        // Together with buildBarData's maximum of count - 1 + 0.5, points 0 to n-1 get half a unit
        // of margin on each side, e.g. six points span -0.5 to 5.5; granularity 1 keeps one label
        // per index.
        xAxis.setAxisMinimum(-0.5f);
    }

    /**
     * 上面
     *
     * @param dateType
     * @param dataList
     */
    public void updateTopChart(int dateType,List<DurInfo> dataList) {

        // Mirror of updateBottomChart for the top chart, using topRates and topAxisRates; the
        // differences are noted below.
        topAxisRates.clear();
        topRates = new ArrayList<>();
        topRatio = 0f;

        float count = 0;
        for (DurInfo bean : dataList) {
            count += Math.abs(bean.getDouValue());
        }
        // Same rule as the bottom chart: the chart is shown only when some value is nonzero, and
        // mTongNoData appears otherwise.
        if(dataList.size() > 0 && count != 0){
            mTong.setVisibility(View.VISIBLE);
            mTopChart.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.VISIBLE);
            mTongNoData.setVisibility(View.GONE);
        }else {
            mTong.setVisibility(View.GONE);
            mTopChart.setVisibility(View.GONE);
            rlTop.setVisibility(View.GONE);
            mTongNoData.setVisibility(View.VISIBLE);
        }
        if (dataList.isEmpty()) {
            return;
        }

        CombinedData combinedData = new CombinedData();

        List<String> dateList = new ArrayList<>();
        // Same oldest-first ordering and rate formula as the bottom chart, including 0 for a zero
        // previous value.
        if (!DateUtils.isDescending(dataList.get(0).getName(), dataList.get(dataList.size() - 1).getName(), dateType)) {
            //按列表顺序
            for (DurInfo info : dataList) {
                dateList.add(info.getName());
            }
            for (int i = 0; i < dataList.size(); i++) {
                if (i == 0) {
                    topRatio = ((dataList.get(i).getDouValue() - dataList.get(i).getDouValue())) / dataList.get(i).getDouValue() * 100;
                    topRates.add(topRatio);
                    topAxisRates.add(topRatio);
                } else {
                    if (dataList.get(i - 1).getDouValue() == 0) {
                        topRatio = 0f;
                    } else {
                        topRatio = (dataList.get(i).getDouValue() - dataList.get(i - 1).getDouValue()) / dataList.get(i - 1).getDouValue() * 100;
                    }
                    topRates.add(topRatio);
                    topAxisRates.add(topRatio);
                }
            }
        } else {
            //按列表倒序
            for (int i = dataList.size() - 1; i >= 0; i--) {
                DurInfo info = dataList.get(i);
                dateList.add(info.getName());

                if (i == dataList.size() - 1) {
                    topRatio = ((dataList.get(i).getDouValue() - dataList.get(i).getDouValue())) / dataList.get(i).getDouValue() * 100;
                    topRates.add(topRatio);
                    topAxisRates.add(topRatio);
                } else {
                    if (dataList.get(i + 1).getDouValue() == 0) {
                        topRatio = 0f;
                    } else {
                        topRatio = (dataList.get(i).getDouValue() - dataList.get(i + 1).getDouValue()) / dataList.get(i + 1).getDouValue() * 100;
                    }
                    topRates.add(topRatio);
                    topAxisRates.add(topRatio);
                }
            }
            // Reversed copy so the bars line up with the rates and labels, oldest first.
            dataList = new ArrayList<>(dataList);
            Collections.reverse(dataList);
        }

        // Type 1 makes both builders read topRates and set the top chart's x maximum.
        combinedData.setData(buildBarData(dataList, 1)); //条形 数据
        combinedData.setData(buildLineData(dataList, 1)); //折线 数据

        mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(1)); //左边轴 值格式
        mTopChart.getXAxis().setValueFormatter(new DateForrmate(dateType, dateList, 1)); //x轴描述格式

        // Logs the bar data's string form before it is shown.
        Logger2.log(combinedData.getBarData() + "");
        mTopChart.setData(combinedData); //设置  数据
        mTopChart.invalidate();
        mTopChart.animateY(2500);
        mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ToastUtils.show(numberFormat.format(e.getY() / 10000) + "万");
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Only dateType 2 and 3 set a title here; for 1 the text is left unchanged, and
        // updateBottomChart hides this chart for 1.
        switch (dateType) {
            case 2:
                mTong.setText("非药品收入6年内月同比(单位:万)");
                break;
            case 3:
                mTong.setText("非药品收入6年内日同比(单位:万)");
                break;
        }
        initTopChart(mTopChart);

    }

    /**
     * Same styling and right-axis fitting as initBottomChart, driven by topAxisRates, which
     * updateTopChart fills before calling this.
     */
    private void initTopChart(CombinedChart mChart) {

        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawOrder(new DrawOrder[]{
                DrawOrder.BAR, DrawOrder.LINE
        });
        mChart.setScaleEnabled(false); //图表是否可以在X轴和Y轴两个方向上缩放
        mChart.getLegend().setEnabled(false);

        YAxis axisRight = mChart.getAxisRight(); //同比轴
        axisRight.setEnabled(true);
        axisRight.setDrawGridLines(false);

        /**
         * 右边同比轴 最大最小值设置
         */
        Float min = topAxisRates.get(0);
        if (Float.isNaN(min)) {
            min = 0f;
        }
        Float max = topAxisRates.get(0);
        if (Float.isNaN(max)) {
            max = 0f;
        }
        for (int i = 0; i < topAxisRates.size(); i++) {
            if (Float.isNaN(topAxisRates.get(i))) {
                min = min > 0 ? 0f : min;
                max = max < 0 ? 0f : max;
            } else {
                min = min <= topAxisRates.get(i) ? min : topAxisRates.get(i);
                max = max >= topAxisRates.get(i) ? max : topAxisRates.get(i);
            }
        }
        // Same -100 to 100 fallback, or 20-point padding, as the bottom axis.
        if (Objects.equals(min, max)) {
            min = -100f;
            max = 100f;
        } else {
            min = min - 20;
            max = max + 20;
        }
        axisRight.setAxisMinimum(min);
        axisRight.setAxisMaximum(max);
        axisRight.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });

        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisMinimum(0);// 设为 0

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //x轴 display position
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(35.0f);
        xAxis.setGranularity(1f); //x 轴间隔
        xAxis.setAxisMinimum(-0.5f);
    }

    /**
     * Concatenates several library palettes in a fixed order and ends with holo blue.
     */
    private List<Integer> getChartColors() {
        List<Integer> colors = new ArrayList<>();
        //添加图表的颜色
        for (int c : ColorTemplate.pieColors)
            colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        return colors;
    }

    /**
     * bar 数据
     *
     * @param dataList
     * @param type
     * @return
     */
    private BarData buildBarData(List<DurInfo> dataList, int type) {
        // One bar per item, with its index in the already ordered list as x.
        ArrayList<BarEntry> entries = new ArrayList<>(); //柱形条 数据源
        for (int i = 0; i < dataList.size(); i++) {
            entries.add(new BarEntry(i, dataList.get(i).getDouValue()));
        }
        // Type 1 labels the set for the top chart; any other value labels it for the bottom chart.
        BarDataSet set = new BarDataSet(entries, type == 1 ? "同比" : "环比");
        set.setColors(getChartColors());
        set.setDrawIcons(false);
        set.setDrawValues(false); //是否显示柱状图的值
        set.setColors(ColorTemplate.MATERIAL_COLORS);

        List<IBarDataSet> datasets = new ArrayList<>(); //柱状集合
        datasets.add(set);

        BarData barData = new BarData(datasets);
        barData.setValueTextSize(10f); //值 字体大小
        barData.setBarWidth(0.5f); //柱状宽度
        // Side effect: sets the x maximum on the chart that type names, so that chart must be the
        // one receiving this data; six items give 5.5.
        if (type == 1) {  //同比
            mTopChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f); //x轴最大值
        } else {//环比
            mBottomChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f); //x轴最大值
        }
        return barData;
    }


    /**
     * 折线 数据
     *
     * @param dataList
     * @param type
     * @return
     */
    private LineData buildLineData(List<DurInfo> dataList, int type) {
        LineData lineData = new LineData();

        // Rates are read by index up to dataList.size(), so the rate list for the type must hold
        // at least that many entries; the update methods add one per item. A type other than 1 or
        // 2 yields a line with no points.
        ArrayList<Entry> entries = new ArrayList<>();
        if (type == 1) {
            for (int i = 0; i < dataList.size(); i++) {
                entries.add(new Entry(i, topRates.get(i)));
            }
        }
        if (type == 2) {
            for (int i = 0; i < dataList.size(); i++) {
                entries.add(new Entry(i, bottomRates.get(i)));
            }
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setColor(0xff68aeaa); //线的颜色
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleColor(0xff68aeaa);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setFillColor(0xff68aeaa);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR); //线 情况
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setValueTextColor(Color.BLACK);
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Labels each point as a percent with two decimals, e.g. 25 becomes "25.00%".
                return numberFormat.format(value) + "%";
            }
        });
        // Plots against the right percentage axis, whose range the init methods fit to these same
        // rates.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setHighlightEnabled(false); // 不允许高亮线
        lineData.addDataSet(lineDataSet);
        return lineData;
    }


}
