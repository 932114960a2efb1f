/*
 * Draws hospital income as two bar-plus-line combined charts, a top one and a bottom one, each
 * with one value bar per period and a line of percent change from the previous period. A caller
 * passes a list of name/value points to updateTopChart or updateBottomChart. Each method orders
 * the points by date and fills the ratio lists. It then builds bar and line data through
 * createBarData and createLineData, and sizes the right axis in configureTopChart or
 * configureBottomChart from those same ratios. The ratio fields are shared state, so an update
 * method must fill them before the data builders and axis setup read them. clearCharts empties the
 * charts between loads.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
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
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DateForrmate;
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NewHospitalizationIncomeBarFragment extends BaseFragment {
    /**
     * Change ratios in percent for the bottom chart, one per bar, oldest first;
     * configureBottomChart reads them to choose the right-axis range, and each updateBottomChart
     * refills them.
     */
    private List<Float> bottomPercents;
    /**
     * Change ratios in percent for the top chart, one per bar, oldest first; configureTopChart
     * reads them to choose the right-axis range.
     */
    private List<Float> topPercents;
    /**
     * Two decimals with thousands grouping, e.g. 12345.678 becomes "12,345.68"; used for the line
     * labels and the selection toast.
     */
    final DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Holds the ratio being computed inside the update loops; reset to 0 at the start of each
     * update.
     */
    float topRatio = 0f;
    float bottomRatio = 0f;

    /**
     * Same ratios as the percent lists but as Double; createLineData reads them by bar index, so
     * they must hold at least as many entries as the list it is given.
     */
    List<Double> topRatios;
    List<Double> bottomRatios;




    /**
     * Top chart, filled by updateTopChart; mTong is its title.
     */
    @BindView(R.id.chart_top)
    CombinedChart mTopChart;
    @BindView(R.id.chart_bottom)
    CombinedChart mBottomChart;
    /**
     * Titles above the bottom and top charts; the update methods set their text according to type.
     */
    @BindView(R.id.hospital_income_huan)
    TextView mHuan;
    @BindView(R.id.hospital_income_tong)
    TextView mTong;

    /**
     * No-data panel shown instead of the top chart when its list is empty or all zero.
     */
    @BindView(R.id.rl_tong_nodata)
    RelativeLayout mTongNoData;

    /**
     * Shown for every type except 1 (year).
     */
    @BindView(R.id.tv_tong_nodata1)
    TextView mTongNoData1;
    /**
     * No-data panel shown instead of the bottom chart.
     */
    @BindView(R.id.rl_hun_nodata)
    RelativeLayout mHuaNodata;
    /**
     * Containers that are hidden and shown together with their chart.
     */
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.rl_top)
    LinearLayout rlTop;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Only the percent lists are created here; the ratio lists stay null until the first
        // update call.
        bottomPercents = new ArrayList<>();
        bottomPercents.clear();

        topPercents = new ArrayList<>();
        topPercents.clear();


    }

    /**
     * Empties the charts before new data. With type 1 the top chart is hidden with its title
     * instead of emptied, as updateBottomChart also does for type 1; the bottom chart is always
     * emptied. A chart with no data gets an empty CombinedData, so later getData calls have an
     * object to work on.
     */
    public void clearCharts(int type) {
        if (type != 1) {
            if (mTopChart.getData() != null) {
                int counts = mTopChart.getData().getDataSetCount();
                // Removes data sets from the last index down, so lower indices stay valid while
                // the list shrinks.
                for (int i = counts - 1; i >= 0; i--) {
                    mTopChart.getData().removeDataSet(mTopChart.getData().getDataSetByIndex(i));
                }
                // Recomputes the data bounds, then lets the chart refresh its axes and redraw.
                mTopChart.getData().notifyDataChanged();
                mTopChart.notifyDataSetChanged();
                mTopChart.invalidate();
            } else {
                CombinedData data = new CombinedData();
                mTopChart.setData(data);
                mTopChart.invalidate();
            }
        }else {
            mTong.setVisibility(View.GONE);
            mTopChart.setVisibility(View.GONE);
        }
        if (mBottomChart.getCombinedData() != null) {
            int counts = mBottomChart.getData().getDataSetCount();
            for (int i = counts - 1; i >= 0; i--) {
                mBottomChart.getData().removeDataSet(mBottomChart.getData().getDataSetByIndex(i));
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
     * @param type 1 同比（上图） 2 环比（下图）
     *             柱状图
     */
    private BarData createBarData(List<InComeInfo> list, int type) {
        // One bar per point with x equal to its index, so index i must match the i-th date label
        // and the i-th ratio.
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            InComeInfo info = list.get(i);
            barEntries.add(new BarEntry(i, info.getValue()));
        }
        BarDataSet set1 = new BarDataSet(barEntries, (type == 1) ? "同比" : "环比");
        set1.setColors(getChartColors());
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setColors(ColorTemplate.MATERIAL_COLORS);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10);
        barData.setBarWidth(0.5f);

        // 设置x轴 所占的分段
        if (type == 1) {
            // Together with the x-axis minimum of -0.5 set in the configure methods, this leaves
            // half a unit on each side; e.g. 6 bars span -0.5 to 5.5, each 0.5 wide and centred on
            // its integer.
            mTopChart.getXAxis().setAxisMaximum(barEntries.size() - 1 + 0.5f);
        } else {
            mBottomChart.getXAxis().setAxisMaximum(barEntries.size() - 1 + 0.5f);
        }
        return barData;

    }

    /**
     * 曲线图
     */
    private LineData createLineData(List<InComeInfo> list, int type) {
        // Builds the percent line from topRatios (type 1) or bottomRatios (type 2); any other type
        // gives a line with no points.
        LineData d = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();
        if (type == 1) {
            for (int index = 0; index < list.size(); index++) {
                // Converts the Double through its string form; a NaN ratio from a zero first value
                // stays NaN.
                float parseDouble = Float.parseFloat(topRatios.get(index) + "");
                entries.add(new Entry(index, parseDouble));
            }
        }
        if (type == 2) {
            for (int index = 0; index < list.size(); index++) {
                float parseDouble = Float.parseFloat(bottomRatios.get(index) + "");
                entries.add(new Entry(index, parseDouble));
            }
        }
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(0xff68aeaa); //设置线条颜色
        set.setLineWidth(1f); //设置线段的宽度
        set.setCircleColor(0xff68aeaa); //设置小圆的颜色
        set.setCircleRadius(3f);// 设置小圆的半径
        set.setDrawFilled(false); // 是否绘制渐变色
        set.setFillColor(0xff68aeaa); //只有setDrawFilled--true，这个才会生效
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.BLACK);//数值颜色
        // Labels each point with its ratio, e.g. 25.0 shows as "25.00%".
        set.setValueFormatter(new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return decimalFormat.format(value) + "%";

            }
        });
        // The line uses the right axis, whose range the configure methods derive from the same
        // ratios, while the bars use the left axis starting at 0.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);  //线条坐标值从哪根轴取数据
        //值是否高亮显示
        set.setHighlightEnabled(false);

        d.addDataSet(set);
        return d;
    }

    /**
     * Joins several library palettes plus holo blue into one list of bar colours.
     */
    private List<Integer> getChartColors() {
        ArrayList<Integer> colors = new ArrayList<>();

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
     * Styles the bottom chart and fits its right percent axis to bottomPercents. The list must be
     * non-empty, which holds because updateBottomChart calls this only in its non-empty branch.
     * Bars are drawn before the line, so the line stays on top.
     */
    void configureBottomChart(CombinedChart chart) {
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        chart.setScaleEnabled(false);


        //不显示图例
        Legend legend = chart.getLegend();

        legend.setEnabled(false);
        //右侧y轴 显示百分比
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        // Min and max start at the first ratio, and NaN counts as 0.
        Float minValue = bottomPercents.get(0);
        if (Float.isNaN(minValue)) {
            minValue = 0.0f;
        }
        Float maxValue = bottomPercents.get(0);
        if (Float.isNaN(maxValue)) {
            maxValue = 0.0f;
        }
        for (int i = 0; i < bottomPercents.size(); i++) {
            // A NaN ratio counts as 0, so it can only widen the range to include 0. Example:
            // ratios NaN, 25, -10 give min -10 and max 25.
            if (Float.isNaN(bottomPercents.get(i))) {
                Float value = bottomPercents.get(i);
                if (minValue > 0) {
                    minValue = 0f;
                }
                if (maxValue < 0) {
                    maxValue = 0f;
                }
            } else {
                Float value = bottomPercents.get(i);
                if (minValue > value) {
                    minValue = value;
                }
                if (maxValue < value) {
                    maxValue = value;
                }
            }
        }
        // If all ratios are equal (e.g. a single bar with ratio 0), the range is fixed at -100% to
        // 100%. Otherwise the range is padded by 20 on each side, e.g. -10..25 becomes -30..45.
        if (Objects.equals(minValue, maxValue)) {
            rightAxis.setAxisMinimum(-100f);
            rightAxis.setAxisMaximum(+100f);
        } else {
            rightAxis.setAxisMinimum(minValue - 20);
            rightAxis.setAxisMaximum(maxValue + 20);
        }
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis labels use the plain float text, e.g. 45.0 becomes "45.0%", unlike the
                // two-decimal point labels.
                return value + "%";
            }
        });

        //左侧y轴 最小值为0
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Bars start from 0 on the left axis.
        leftAxis.setAxisMinimum(0f);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(35);//设置X轴文字倾斜角度

        xAxis.setGranularity(1f);// 间隔为1
        // Half a unit before the first bar, matching the maximum set in createBarData.
        xAxis.setAxisMinimum(-0.5f);

    }

    /**
     * Same steps as configureBottomChart but reads topPercents for the right-axis range; it is
     * called only after updateTopChart has filled that list.
     */
    void configureTopChart(CombinedChart chart) {
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        chart.setScaleEnabled(false);


        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        YAxis rightAxis = chart.getAxisRight();
        //显示右侧坐标轴
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        Float minValue = topPercents.get(0);
        if (Float.isNaN(minValue)) {
            minValue = 0.0f;
        }
        Float maxValue = topPercents.get(0);
        if (Float.isNaN(maxValue)) {
            maxValue = 0.0f;
        }
        for (int i = 0; i < topPercents.size(); i++) {
            if (Float.isNaN(topPercents.get(i))) {
                Float value = topPercents.get(i);
                if (minValue > 0) {
                    minValue = 0f;
                }
                if (maxValue < 0) {
                    maxValue = 0f;
                }
            } else {
                Float value = topPercents.get(i);
                if (minValue > value) {
                    minValue = value;
                }
                if (maxValue < value) {
                    maxValue = value;
                }
            }
        }
        if (Objects.equals(minValue, maxValue)) {
            rightAxis.setAxisMinimum(-100f);
            rightAxis.setAxisMaximum(+100f);
        } else {
            rightAxis.setAxisMinimum(minValue - 20);
            rightAxis.setAxisMaximum(maxValue + 20);
        }
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });

        //左侧y轴 最小值为0
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        //x轴 的值
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(35);
        xAxis.setGranularity(1f);// 间隔为1
        xAxis.setAxisMinimum(-0.5f);

    }


    /**
     * @param type 1 年 2 月 3 日
     * @param list name 为日期，value 为数值
     */
    public void updateBottomChart(int type, List<InComeInfo> list) {
        // Resets the shared ratio state first, because createLineData and configureBottomChart
        // read what this call refills.
        bottomPercents.clear();
        if (type == 1) {
            mTongNoData1.setVisibility(View.GONE);
        } else {
            mTongNoData1.setVisibility(View.VISIBLE);
        }
        bottomRatio = 0f;
        bottomRatios = new ArrayList<>();
        // Sums absolute values so positive and negative points can't cancel out; an empty list or
        // all zeros shows the no-data panel instead of the chart.
        float total = 0;
        for (InComeInfo info : list) {
            total += Math.abs(info.getValue());
        }
        if (list.size() < 1 || total == 0) {
            mHuan.setVisibility(View.GONE);
            mBottomChart.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            mHuaNodata.setVisibility(View.VISIBLE);
        } else {
            mHuan.setVisibility(View.VISIBLE);
            mBottomChart.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            mHuaNodata.setVisibility(View.GONE);
            CombinedData data = new CombinedData();
            List<String> sortKey = new ArrayList<>();
            // Compares the first and last names as dates of this type; either way the chart is
            // drawn oldest first.
            boolean aBoolean = DateUtils.isDescending(list.get(0).getName(), list.get(list.size() - 1).getName(), type);
            if (!aBoolean) {
                for (InComeInfo key : list) {
                    sortKey.add(key.getName());
                }


                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        // The first point has no predecessor: (v-v)/v gives 0, or NaN when v is 0,
                        // and configureBottomChart treats NaN as 0.
                        bottomRatio = (((list.get(i).getValue()) - (list.get(i).getValue())) / (list.get(i).getValue())) * 100f;
                        bottomRatios.add((double) bottomRatio);
                        bottomPercents.add(bottomRatio);
                    } else {
                        // A zero previous value would divide by zero, so the ratio is set to 0
                        // instead. Example: 200 then 250 gives (250-200)/200*100 = 25.
                        if (list.get(i - 1).getValue() == 0) {
                            bottomRatio = 0.0f;
                        } else {
                            bottomRatio = (((list.get(i).getValue()) - (list.get(i - 1).getValue())) / (list.get(i - 1).getValue())) * 100f;
                        }
                        bottomRatios.add((double) bottomRatio);
                        bottomPercents.add(bottomRatio);
                    }
                }



            } else {
                // For a descending list, this walks from the end so labels and ratios come out
                // oldest first; the chronological predecessor of i is i+1.
                for (int i = list.size() - 1; i >= 0; i--) {
                    sortKey.add(list.get(i).getName());
                    if (i == list.size() - 1) {
                        bottomRatio = (((list.get(i).getValue()) - (list.get(i).getValue())) / (list.get(i).getValue())) * 100f;
                        bottomRatios.add((double) bottomRatio);
                        bottomPercents.add(bottomRatio);
                    } else {
                        if (list.get(i + 1).getValue() == 0) {
                            bottomRatio = 0.0f;
                        } else {
                            bottomRatio = (((list.get(i).getValue()) - (list.get(i + 1).getValue())) / (list.get(i + 1).getValue())) * 100f;
                        }
                        bottomRatios.add((double) bottomRatio);
                        bottomPercents.add(bottomRatio);
                    }
                }



                // Reverses a copy so that bar i lines up with sortKey entry i and ratio i, leaving
                // the caller's list in its order.
                list = new ArrayList<>(list);
                Collections.reverse(list);
            }
            // The bar and line data must be built after the ratios above, because createLineData
            // reads bottomRatios by index.
            data.setData(createBarData(list, 2));
            data.setData(createLineData(list, 2));
            YAxis axisLeft = mBottomChart.getAxisLeft();
            axisLeft.setValueFormatter(new TongForrmate(1));
            // Labels the x-axis by index from sortKey.
            mBottomChart.getXAxis().setValueFormatter(new DateForrmate(type, sortKey, 2));
            mBottomChart.setData(data);
            mBottomChart.invalidate();
            mBottomChart.animateY(2500);
            mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // Shows the tapped bar in units of ten thousand, e.g. 1234567 shows "123.46万";
                    // the line has highlighting off.
                    ToastUtils.show(decimalFormat.format((e.getY()) / 10000f) + "万");

                }

                @Override
                public void onNothingSelected() {

                }
            });
            // Type 1 (year) also hides the top chart and its title; updateTopChart shows them
            // again when it has data.
            switch (type) {
                case 1:
                    mTopChart.setVisibility(View.GONE);
                    mTong.setVisibility(View.GONE);
                    mHuan.setText("住院总收入6年环比(单位:万)");
                    break;
                case 2:
                    mHuan.setText("住院总收入6月环比(单位:万)");
                    break;
                case 3:
                    mHuan.setText("住院总收入6日环比(单位:万)");
                    break;
                default:
                    break;
            }
            // The axis ranges depend on the bottomPercents filled above.
            configureBottomChart(mBottomChart);
        }


    }

    /**
     * @param type 1 年 2 月 3 日
     */

    public void updateTopChart(int type, List<InComeInfo> list) {

        // Mirrors updateBottomChart for the top chart, storing its ratios in topRatios and
        // topPercents.
        topPercents.clear();

        if (type == 1) {
            mTongNoData1.setVisibility(View.GONE);
        } else {
            mTongNoData1.setVisibility(View.VISIBLE);
        }

        topRatios = new ArrayList<>();
        topRatio = 0f;
        float total = 0;
        for (InComeInfo info : list) {
            total += Math.abs(info.getValue());
        }
        // An empty list or an all-zero list shows the top no-data panel.
        if (list.size() < 1 || total == 0) {
            mTong.setVisibility(View.GONE);
            mTopChart.setVisibility(View.GONE);
            rlTop.setVisibility(View.GONE);
            mTongNoData.setVisibility(View.VISIBLE);
        } else {
            mTong.setVisibility(View.VISIBLE);
            mTopChart.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.VISIBLE);
            mTongNoData.setVisibility(View.GONE);

            CombinedData data = new CombinedData();
            // x 轴坐标
            List<String> sortKey = new ArrayList<>();
            // Decides whether the points need reversing so they are drawn oldest first.
            boolean aBoolean = DateUtils.isDescending(list.get(0).getName(), list.get(list.size() - 1).getName(), type);
            if (!aBoolean) {
                for (InComeInfo timeStr : list) {
                    sortKey.add(timeStr.getName());
                }
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        // The first point gives 0, or NaN when its value is 0.
                        topRatio = (((list.get(i).getValue()) - (list.get(i).getValue())) / (list.get(i).getValue())) * 100f;
                        topRatios.add((double) topRatio);
                        topPercents.add(topRatio);
                    } else {
                        if (list.get(i - 1).getValue() == 0) {
                            topRatio = 0.0f;
                        } else {
                            topRatio = (((list.get(i).getValue()) - (list.get(i - 1).getValue())) / (list.get(i - 1).getValue())) * 100f;
                        }
                        topRatios.add((double) topRatio);
                        topPercents.add(topRatio);
                    }
                }


            } else {
                for (int i = list.size() - 1; i >= 0; i--) {
                    sortKey.add(list.get(i).getName());
                    if (i == list.size() - 1) {
                        topRatio = (((list.get(i).getValue()) - (list.get(i).getValue())) / (list.get(i).getValue())) * 100f;
                        // Adding 0.0 here, and multiplying by 1.0 below, only widens the float to
                        // double for the Double list.
                        topRatios.add(topRatio + 0.0);
                        topPercents.add(topRatio);
                    } else {
                        if (list.get(i + 1).getValue() == 0) {
                            topRatio = 0.0f;

                        } else {
                            topRatio = (((list.get(i).getValue()) - (list.get(i + 1).getValue())) / (list.get(i + 1).getValue())) * 100f;

                        }
                        topRatios.add(topRatio * 1.0);
                        topPercents.add(topRatio);
                    }
                }


                // Reverses a copy so bars, labels and ratios share one index order.
                list = new ArrayList<>(list);
                Collections.reverse(list);
            }
            // Built after the ratios, because createLineData reads topRatios by index.
            data.setData(createBarData(list, 1));
            data.setData(createLineData(list, 1));
            //左边的数值改变
            YAxis axisLeft = mTopChart.getAxisLeft();
            axisLeft.setValueFormatter(new TongForrmate(1));
            mTopChart.getXAxis().setValueFormatter(new DateForrmate(type, sortKey, 1));
            Logger2.log(data.getBarData() + "");
            mTopChart.setData(data);

            //刷新整个图 显示新数据
            mTopChart.invalidate();
            //Y轴动画 2500毫秒
            mTopChart.animateY(2500);
            mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    ToastUtils.show(decimalFormat.format((e.getY()) / 10000f) + "万");

                }

                @Override
                public void onNothingSelected() {

                }
            });

            // Only types 2 and 3 set a title here; for type 1 the title text is left unchanged,
            // and updateBottomChart hides this chart for type 1.
            switch (type) {
                case 2:
                    mTopChart.setVisibility(View.VISIBLE);
                    mTong.setVisibility(View.VISIBLE);
                    mTong.setText("住院总收入6年内月同比(单位:万)");
                    break;
                case 3:
                    mTopChart.setVisibility(View.VISIBLE);
                    mTong.setVisibility(View.VISIBLE);
                    mTong.setText("住院总收入6年内日同比(单位:万)");
                    break;
                default:
                    break;
            }

            // Sizes the right axis from the topPercents just filled.
            configureTopChart(mTopChart);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout holding the two charts, their titles and the no-data panels bound above.
        return R.layout.fragment_hospital_income;
    }
}
