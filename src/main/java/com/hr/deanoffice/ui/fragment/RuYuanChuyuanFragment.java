/*
 * Shows admission or discharge counts as two combined bar-and-line charts, the top one for the 同比
 * series and the bottom one for the 环比 series. A caller passes a list of InComeInfo to
 * updateTopChart or updateBottomChart. Each method toggles its chart against its no-data view and
 * puts the points in oldest-first order. It then computes each point's percent change from its
 * predecessor into a pair of ratio lists and builds the bars with createBarData and the line with
 * createLineData. The matching style method then reads the Float ratio list to bound the right
 * percent axis, so ratios must be computed before both line creation and styling. initView must
 * run before either update, since it creates the Float lists that the updates clear.
 */
package com.hr.deanoffice.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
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
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The system recreates the fragment through the public no-argument constructor; such a copy keeps
 * direction 1 and is never updated, as the activity adds a fresh fragment with its type on every
 * creation. This annotation silences the lint check against the one-argument constructor below,
 * the only place direction is set.
 */
@SuppressLint("ValidFragment")
public class RuYuanChuyuanFragment extends BaseFragment {
    /**
     * The generated RuYuanChuyuanFragment_ViewBinding fills these fields and sets them to null on
     * unbind, so the update methods must only run while the view is bound.
     */
    @BindView(R.id.top_chart)
    CombinedChart mTopChart;
    @BindView(R.id.bottom_chart)
    CombinedChart mBottomChart;
    @BindView(R.id.huan)
    TextView mHuan;
    @BindView(R.id.tong)
    TextView mTong;
    @BindView(R.id.tongNoData)
    RelativeLayout mTongNoData;
    @BindView(R.id.tongNoData1)
    TextView mTongNoData1;
    @BindView(R.id.huanNodata)
    RelativeLayout mHuaNodata;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.rl_top)
    LinearLayout rlTop;
    /**
     * Percent-change values of the top and bottom series, rebuilt on each update and read by index
     * in createLineData; they hold the same numbers as topRatioValues and bottomRatioValues, only
     * as Double instead of Float.
     */
    List<Double> topRatios;
    List<Double> bottomRatios;
    /**
     * Whole-number pattern with thousands grouping, used for the line labels and the tap toasts;
     * for example 1234.6 prints as 1,235.
     */
    final DecimalFormat countFormat = new DecimalFormat("###,###,##0");

    /**
     * Working holders for the ratio being computed; only the update loops write and read them.
     */
    float topRate = 0.0f;
    float bottomRate = 0.0f;

    /**
     * Float copies of the ratios that the style methods scan to pick the right-axis bounds;
     * created in initView and cleared at the start of each update.
     */
    private List<Float> bottomRatioValues;
    private List<Float> topRatioValues;
    private int direction = 1; //等于1为入院，否则为出院

    public RuYuanChuyuanFragment() {
    }

    public RuYuanChuyuanFragment(int direction) {
        this.direction = direction;
    }

    /**
     * Turns each InComeInfo value into a bar at x equal to its list index, so the list must
     * already be in display order. Besides building the data, it sets the X-axis maximum of the
     * chosen chart: whichChart 1 means the top chart and any other value the bottom one.
     */
    private BarData createBarData(List<InComeInfo> chartEntityList, int whichChart) {
        List<BarEntry> entries = new ArrayList<>();
        for (int j = 0; j < chartEntityList.size(); j++) {
            BarEntry entry = new BarEntry(j, chartEntityList.get(j).getValue());
            entries.add(entry);
        }
        // The label never appears on screen, because the style methods disable the legend.
        BarDataSet set = new BarDataSet(entries, whichChart == 1 ? "同比" : "环比");
        set.setColors(getChartColors());
        set.setDrawIcons(false);
        set.setDrawValues(false);
        set.setColors(ColorTemplate.MATERIAL_COLORS);
        List<IBarDataSet> sets = new ArrayList<>();
        sets.add(set);

        BarData d = new BarData(sets);
        d.setValueTextSize(10);
        // Bars are half a unit wide, so the bar at index i spans i - 0.25 to i + 0.25 and
        // neighbours keep a gap.
        d.setBarWidth(0.5f);
        if (whichChart == 1) {
            // Last index plus half a unit, paired with the -0.5 minimum set in the style method,
            // leaves equal margins on both ends: with 6 entries the axis runs from -0.5 to 5.5.
            mTopChart.getXAxis().setAxisMaximum(0 + entries.size() - 1 + 0.5f);


        } else {
            mBottomChart.getXAxis().setAxisMaximum(0 + entries.size() - 1 + 0.5f);

        }
        return d;
    }

    /**
     * Builds the percent-change line from the ratio list of the chosen chart (1 top, 2 bottom),
     * reading one ratio per list entry. That list must already hold a ratio for every entry, or
     * the index lookup runs past its end; any other whichChart yields an empty line.
     */
    private LineData createLineData(List<InComeInfo> chartEntityList, int whichChart) {
        LineData d = new LineData();

        List<Entry> entries = new ArrayList<Entry>();
        if (whichChart == 1) {
            for (int index = 0; index < chartEntityList.size(); index++) {
                // Goes through the Double's string form to get the float that Entry needs.
                float a = Float.parseFloat(topRatios.get(index) + "");
                entries.add(new Entry(index, a));
            }
        }
        if (whichChart == 2) {
            for (int index = 0; index < chartEntityList.size(); index++) {
                float a = Float.parseFloat(bottomRatios.get(index) + "");
                entries.add(new Entry(index, a));
            }
        }
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(0xff68AEAA);
        set.setLineWidth(1f);
        set.setCircleColor(0xff68AEAA);
        set.setCircleRadius(3f);
        set.setDrawFilled(false);
        set.setFillColor(0xff68AEAA);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.BLACK);

        // Labels each line point with its ratio rounded to a whole number plus a percent sign, so
        // -25.0 shows as -25%.
        set.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return countFormat.format(value) + "%";
            }
        });
        // Plots the line against the right axis, whose percent range the style methods set, while
        // the bars use the left count axis.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // With line highlighting off, only bar taps reach the chart's selection listener, so the
        // toast always reports a count rather than a ratio.
        set.setHighlightEnabled(false);
        d.addDataSet(set);


        return d;
    }

    /**
     * Concatenates several ColorTemplate palettes, then the holo blue color, into one list in that
     * order.
     */
    private List<Integer> getChartColors() {
        List<Integer> colors = new ArrayList<>();

        // 类型1
        for (int c : ColorTemplate.pieColors) colors.add(c);
        // 类型2
        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);
        // 类型3
        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);
        // 类型4
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        // 类型5
        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        // 类型6
        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());


        return colors;
    }

    /**
     * 设置视图的基本样式函数
     *
     * @param mViewChart
     */
    private void styleBottomChart(CombinedChart mViewChart) {
        // Requires a non-empty bottomRatioValues, since the bound search starts from element 0;
        // updateBottomChart only calls this for a non-empty list.
        mViewChart.getDescription().setEnabled(false);
        mViewChart.setBackgroundColor(Color.WHITE);
        mViewChart.setDrawGridBackground(false);
        mViewChart.setHighlightFullBarEnabled(false);
        // draw bars behind lines 设置连线在数据指示条上面
        mViewChart.setDrawBarShadow(false);
        mViewChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        //是否可以缩放
        mViewChart.setScaleEnabled(false);
        Legend l = mViewChart.getLegend();
        //图例
        l.setEnabled(false);
        YAxis rightAxis = mViewChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);


        // Seeds both bounds with the first ratio, treating NaN as 0.
        Float minimun = bottomRatioValues.get(0);
        if (Float.isNaN(minimun)) {
            minimun = 0.0f;
        }
        Float maximun = bottomRatioValues.get(0);
        if (Float.isNaN(maximun)) {
            maximun = 0.0f;
        }
        for (int index = 0; index < bottomRatioValues.size(); index++) {

            // A NaN ratio counts as 0: it can only widen the range so that it includes zero.
            if (Float.isNaN(bottomRatioValues.get(index))) {
                Float value = bottomRatioValues.get(index);
                if (minimun > 0) {
                    minimun = 0.0f;
                }
                if (maximun < 0) {
                    maximun = 0.0f;
                }
            } else {
                Float value = bottomRatioValues.get(index);
                if (minimun > value) {
                    minimun = value;
                }
                if (maximun < value) {
                    maximun = value;
                }
            }

        }
        Float rightMaximum, rightMinimum;
        // Equal bounds, as when every ratio is 0 or there is a single point, would give an empty
        // axis, so a fixed -100 to 100 range is used. Otherwise 20 points of padding go on each
        // side: for ratios 0, 20 and -25 the axis runs from -45 to 40.
        if (Objects.equals(minimun, maximun)) {
            rightMinimum = -100F;

            rightMaximum = 100F;
        } else {
            rightMaximum = maximun + 20;
            rightMinimum = minimun - 20;
        }

        rightAxis.setAxisMinimum(rightMinimum);
        rightAxis.setAxisMaximum(rightMaximum);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Appends % to the float's default text, so 40 prints as 40.0%.
                return value + "%";
            }
        });
        YAxis leftAxis = mViewChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);


        // The count axis starts at zero so bar heights stay proportional to the counts.
        leftAxis.setAxisMinimum(0f);


        XAxis xAxis = mViewChart.getXAxis();


        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        xAxis.setLabelRotationAngle(35f);//斜体显示
        // With granularity 1 the labels fall only on whole indexes, one per bar.
        xAxis.setGranularity(1f); // only intervals of 1


        // Half a unit of margin before the first bar at x = 0; createBarData sets the matching
        // maximum.
        xAxis.setAxisMinimum(0 - 0.5f);


    }

    /**
     * Styles the top chart the same way styleBottomChart styles the bottom one, but takes the
     * right-axis bounds from topRatioValues, which must likewise be non-empty.
     */
    private void styleTopChart(CombinedChart mViewChart) {
        mViewChart.getDescription().setEnabled(false);
        mViewChart.setBackgroundColor(Color.WHITE);
        mViewChart.setDrawGridBackground(false);
        mViewChart.setHighlightFullBarEnabled(false);
        // draw bars behind lines 设置连线在数据指示条上面
        mViewChart.setDrawBarShadow(false);
        mViewChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        //是否可以缩放
        mViewChart.setScaleEnabled(false);
        Legend l = mViewChart.getLegend();
        //图例
        l.setEnabled(false);
        YAxis rightAxis = mViewChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);

        Float minimun = topRatioValues.get(0);
        if (Float.isNaN(minimun)) {
            minimun = 0.0f;
        }
        Float maximun = topRatioValues.get(0);
        if (Float.isNaN(maximun)) {
            maximun = 0.0f;
        }
        for (int index = 0; index < topRatioValues.size(); index++) {

            if (Float.isNaN(topRatioValues.get(index))) {
                Float value = topRatioValues.get(index);
                if (minimun > 0) {
                    minimun = 0.0f;
                }
                if (maximun < 0) {
                    maximun = 0.0f;
                }
            } else {
                Float value = topRatioValues.get(index);
                if (minimun > value) {
                    minimun = value;
                }
                if (maximun < value) {
                    maximun = value;
                }
            }

        }
        Float rightMaximum, rightMinimum;
        // Same bounds rule as the bottom chart: equal bounds give -100 to 100, otherwise each side
        // is padded by 20.
        if (Objects.equals(minimun, maximun)) {
            rightMinimum = -100F;

            rightMaximum = 100F;
        } else {
            rightMaximum = maximun + 20;
            rightMinimum = minimun - 20;
        }

        rightAxis.setAxisMinimum(rightMinimum);
        rightAxis.setAxisMaximum(rightMaximum);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });

        YAxis leftAxis = mViewChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);


        leftAxis.setAxisMinimum(0f);


        XAxis xAxis = mViewChart.getXAxis();


        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        xAxis.setLabelRotationAngle(35f);//斜体显示
        xAxis.setGranularity(1f); // only intervals of 1


        xAxis.setAxisMinimum(0 - 0.5f);


    }


    @Override
    protected int getLayoutId() {
        // Layout holding both charts, their titles, containers and no-data views bound above.
        return R.layout.fragment_ruyuan_chuyuan;
    }

    @Override
    protected void initView(View mRootView, Bundle savedInstanceState) {
        // Creates the Float ratio lists; the update methods clear them and the style methods read
        // them, so this must run before any update.
        bottomRatioValues = new ArrayList<>();
        bottomRatioValues.clear();
        topRatioValues = new ArrayList<>();
        topRatioValues.clear();

    }

    /**
     * Fills the bottom (环比) chart. Bars show the raw counts, and the line shows each point's
     * percent change from the previous point. whichChart 1, 2 or 3 picks the title.
     */
    public void updateBottomChart(int whichChart, List<InComeInfo> chartEntityList) {
        // A sum of absolute values is zero only when every value is zero, so negatives cannot
        // cancel: values 5 and -5 give 10 and the chart is shown.
        float sum1 = 0;
        bottomRatioValues.clear();
        bottomRate = 0.0f;
        bottomRatios = new ArrayList<>();

        for (InComeInfo info : chartEntityList) {
            sum1 += Math.abs(info.getValue());
        }
        // Only visibility depends on this check; the data below is still built and set in both
        // cases.
        if (chartEntityList.size() == 0 || sum1 == 0) {
            mHuan.setVisibility(View.GONE);
            mBottomChart.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            mHuaNodata.setVisibility(View.VISIBLE);

        } else {
            mHuan.setVisibility(View.VISIBLE);
            mBottomChart.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            mHuaNodata.setVisibility(View.GONE);

        }

        CombinedData data = new CombinedData();
        List<String> names = new ArrayList<>();
        // When DateUtils.isDescending reports the first and last names as descending for this
        // granularity, the list is walked from its end so that names and ratios come out oldest
        // first. Each ratio then compares an entry with the one after it in the list, which is the
        // previous period. For values [90, 120, 100] given newest first, the ratios are 0, 20 and
        // -25.
        if (chartEntityList.size() != 0 && DateUtils.isDescending(chartEntityList.get(0).getName(), chartEntityList.get(chartEntityList.size() - 1).getName(), whichChart)) {
            for (int index = chartEntityList.size() - 1; index >= 0; index--) {
                names.add(chartEntityList.get(index).getName());
                if (index == chartEntityList.size() - 1) {
                    // The oldest point compares its value with itself, giving 0 for any non-zero
                    // value.
                    bottomRate = (chartEntityList.get(index).getValue() - chartEntityList.get(index).getValue()) / chartEntityList.get(index).getValue() * 100;
                    bottomRatios.add((double) bottomRate);
                    bottomRatioValues.add(bottomRate);

                } else {
                    // A zero predecessor would mean dividing by zero, so the change is recorded as
                    // 0 instead.
                    if (chartEntityList.get(index + 1).getValue() == 0.0) {
                        bottomRate = 0.0f;
                    } else {
                        bottomRate = (chartEntityList.get(index).getValue() - chartEntityList.get(index + 1).getValue()) / chartEntityList.get(index + 1).getValue() * 100;


                    }
                    bottomRatios.add((double) bottomRate);
                    bottomRatioValues.add(bottomRate);
                }


            }

            // Reverses a copy, so the caller's list keeps its order while the bars, now oldest
            // first, line up with names and ratios by index.
            chartEntityList = new ArrayList<>(chartEntityList);
            Collections.reverse(chartEntityList);
        } else {
            // The list is already oldest first: names and ratios follow list order, and each ratio
            // compares an entry with the one before it.
            for (InComeInfo info : chartEntityList) {
                names.add(info.getName());
            }

            for (int index = 0; index < chartEntityList.size(); index++) {
                if (index == 0) {
                    bottomRate = (chartEntityList.get(index).getValue() - chartEntityList.get(index).getValue()) / chartEntityList.get(index).getValue() * 100;
                    bottomRatios.add((double) bottomRate);
                    bottomRatioValues.add(bottomRate);

                } else {
                    if (chartEntityList.get(index - 1).getValue() == 0.0) {
                        bottomRate = 0.0f;
                    } else {
                        bottomRate = (chartEntityList.get(index).getValue() - chartEntityList.get(index - 1).getValue()) / chartEntityList.get(index - 1).getValue() * 100;


                    }
                    bottomRatios.add((double) bottomRate);
                    bottomRatioValues.add(bottomRate);
                }


            }

        }


        // The bars must come from the reordered list, and the line must be built after the ratios
        // exist; the CombinedData keeps one bar set and one line set.
        data.setData(createBarData(chartEntityList, 2));
        data.setData(createLineData(chartEntityList, 2));
        //同比环比的单位设置
        mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(0));


        // The formatter gets the names in the same oldest-first order as the bars, so each x index
        // has its own label.
        mBottomChart.getXAxis().setValueFormatter(new DateForrmate(whichChart, names, 2));

        //设置图标的viewChart使用CombinedData来作为图表的数据源
        mBottomChart.setData(data);
        //invalidate()方法会强制ViewChart使用onDraw方法重绘.modifying chart.if you modify data
        mBottomChart.invalidate();

        // Bars and line grow from the baseline over 2500 ms.
        mBottomChart.animateY(2500);
        mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // Shows the tapped bar's count with grouping and the 人次 unit.
                ToastUtils.show(countFormat.format(e.getY()) + "人次");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Sets the title by granularity, with 1 for years, 2 for months and 3 for days, and
        // direction choosing the admission or discharge wording. Any other value leaves the title
        // unchanged.
        switch (whichChart) {
            // The year view has no top chart, so that chart, its title and mTongNoData1 are hidden
            // here. updateTopChart shows mTopChart again when its list has data, so whichever
            // update runs last decides what is visible.
            case 1:
                mTongNoData1.setVisibility(View.GONE);
                mTopChart.setVisibility(View.GONE);
                mTong.setVisibility(View.GONE);

                if (direction == 1) {
                    mHuan.setText("入院人次6年环比(单位:人次)");

                } else {
                    mHuan.setText("出院人次6年环比(单位:人次)");
                }
                break;
            case 2:
                mTongNoData1.setVisibility(View.VISIBLE);

                if (direction == 1) {
                    mHuan.setText("入院人次6月环比(单位:人次)");
                } else {
                    mHuan.setText("出院人次6月环比(单位:人次)");
                }
                break;
            case 3:
                mTongNoData1.setVisibility(View.VISIBLE);
                if (direction == 1) {
                    mHuan.setText("入院人次6日环比(单位:人次)");
                } else {
                    mHuan.setText("出院人次6日环比(单位:人次)");
                }
                break;
        }
        // Styling comes last because it reads the bottomRatioValues filled above; an empty list
        // fills none, and its hidden chart is left unstyled.
        if (chartEntityList.size() != 0) {
            styleBottomChart(mBottomChart);
        }


    }

    /**
     * Fills the top (同比) chart the same way updateBottomChart fills the bottom one: bars for the
     * counts, a line for each point's percent change from the previous point in the ordered list,
     * and a title chosen by whichChart.
     */
    public void updateTopChart(int whichChart, List<InComeInfo> chartEntityList) {
        topRatioValues.clear();


        topRatios = new ArrayList<>();

        topRate = 0.0f;
        float sum1 = 0;
        for (InComeInfo info : chartEntityList) {
            sum1 += Math.abs(info.getValue());
        }
        // Hides the chart, its title and container and shows mTongNoData when the list is empty or
        // every value is zero.
        if (chartEntityList.size() == 0 || sum1 == 0) {
            mTong.setVisibility(View.GONE);
            mTopChart.setVisibility(View.GONE);
            rlTop.setVisibility(View.GONE);
            mTongNoData.setVisibility(View.VISIBLE);

        } else {
            mTong.setVisibility(View.VISIBLE);
            mTopChart.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.VISIBLE);
            mTongNoData.setVisibility(View.GONE);

        }

        CombinedData data = new CombinedData();
        List<String> names = new ArrayList<>();

        // Same ordering as the bottom chart: a descending list is read from its end and later
        // reversed, so names, ratios and bars all run oldest first.
        if (chartEntityList.size() != 0 && DateUtils.isDescending(chartEntityList.get(0).getName(), chartEntityList.get(chartEntityList.size() - 1).getName(), whichChart)) {
            for (int index = chartEntityList.size() - 1; index >= 0; index--) {
                names.add(chartEntityList.get(index).getName());

                if (index == chartEntityList.size() - 1) {
                    topRate = (chartEntityList.get(index).getValue() - chartEntityList.get(index).getValue()) / chartEntityList.get(index).getValue() * 100;
                    topRatios.add((double) topRate);
                    topRatioValues.add(topRate);
                } else {
                    // A zero predecessor gives a change of 0 instead of a division by zero.
                    if (chartEntityList.get(index + 1).getValue() == 0) {
                        topRate = 0.0f;
                    } else {
                        topRate = (chartEntityList.get(index).getValue() - chartEntityList.get(index + 1).getValue()) / chartEntityList.get(index + 1).getValue() * 100;

                    }
                    topRatios.add((double) topRate);
                    topRatioValues.add(topRate);
                }

            }

            chartEntityList = new ArrayList<>(chartEntityList);
            Collections.reverse(chartEntityList);
        } else {
            for (InComeInfo info : chartEntityList) {
                names.add(info.getName());
            }
            for (int index = 0; index < chartEntityList.size(); index++) {
                if (index == 0) {
                    topRate = (chartEntityList.get(index).getValue() - chartEntityList.get(index).getValue()) / chartEntityList.get(index).getValue() * 100;
                    topRatios.add((double) topRate);
                    topRatioValues.add(topRate);
                } else {
                    if (chartEntityList.get(index - 1).getValue() == 0) {
                        topRate = 0.0f;
                    } else {
                        topRate = (chartEntityList.get(index).getValue() - chartEntityList.get(index - 1).getValue()) / chartEntityList.get(index - 1).getValue() * 100;

                    }
                    topRatios.add((double) topRate);
                    topRatioValues.add(topRate);
                }

            }

        }


        data.setData(createBarData(chartEntityList, 1));
        data.setData(createLineData(chartEntityList, 1));
        //同比环比的单位设置
        mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(0));

        mTopChart.getXAxis().setValueFormatter(new DateForrmate(whichChart, names, 1));
        // Logs the text form of the bar data.
        Logger2.log(data.getBarData() + "");
        //设置图标的viewChart使用CombinedData来作为图表的数据源
        mTopChart.setData(data);
        //invalidate()方法会强制ViewChart使用onDraw方法重绘.modifying chart.if you modify data
        mTopChart.invalidate();
        mTopChart.animateY(2500);
        mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ToastUtils.show(countFormat.format(e.getY()) + "人次");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Only months (2) and days (3) set a top title, and both also make the chart and its title
        // visible; the year view (1) sets neither.
        switch (whichChart) {
            case 2:
                mTopChart.setVisibility(View.VISIBLE);
                mTong.setVisibility(View.VISIBLE);

                if (direction == 1) {
                    mTong.setText("入院人次6年内月同比(单位:人次)");
                } else {
                    mTong.setText("出院人次6年内月同比(单位:人次)");

                }
                break;
            case 3:
                mTopChart.setVisibility(View.VISIBLE);
                mTong.setVisibility(View.VISIBLE);
                if (direction == 1) {
                    mTong.setText("入院人次6年内日同比(单位:人次)");
                } else {
                    mTong.setText("出院人次6年内日同比(单位:人次)");
                }
                break;
        }
        // As in updateBottomChart, an empty list fills no ratios, and its hidden chart is left
        // unstyled.
        if (chartEntityList.size() != 0) {
            styleTopChart(mTopChart);
        }

    }


}
