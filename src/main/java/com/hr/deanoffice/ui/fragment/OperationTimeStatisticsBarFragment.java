/*
 * Draws two period-comparison charts of case counts, each combining bars for the raw values with a
 * line of period-over-period percentage change. The top chart is driven by renderTopChart and the
 * bottom chart by renderBottomChart. Each render method first turns the incoming DurInfo list into
 * a label list and a matching list of percentages, reversing the order when the dates run newest
 * first. It then builds bar and line data from those lists and finally styles the chart's right
 * axis from the same percentages, so that order of steps must be kept. clearCharts empties or
 * hides the charts between loads.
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
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class OperationTimeStatisticsBarFragment extends BaseFragment {

    /**
     * Formats line-point percentages with grouping and exactly two decimals, so 1234.5 is shown as
     * "1,234.50" before the "%" is appended.
     */
    final DecimalFormat numberFormat = new DecimalFormat("###,###,##0.00");
    @BindView(R.id.top_chart)
    CombinedChart mTopChart;
    @BindView(R.id.bottom_chart)
    CombinedChart mBottomChart;
    @BindView(R.id.huan)
    TextView mHuan;
    @BindView(R.id.tong)
    TextView mTong;
    @BindView(R.id.rl_tong_shadow)
    RelativeLayout mTongNoData;
    @BindView(R.id.huan_tong_none)
    TextView mTongNoData1;
    @BindView(R.id.iv_huan_shadow)
    RelativeLayout mHuaNodata;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.rl_top)
    LinearLayout rlTop;
    /**
     * Scratch value reused inside the loops of renderTopChart; it only ever holds the ratio for
     * the index being processed.
     */
    float topCurrentRatio = 0;
    float bottomCurrentRatio = 0;
    /**
     * Percent change per point in time order, read by createLineData in mode 1; its size must
     * equal the DurInfo list passed to createBarData and createLineData.
     */
    List<Float> topRatios;
    /**
     * Same values as bottomRatios, but cleared rather than reallocated on each render;
     * styleBottomChart reads it to size the right axis.
     */
    private List<Float> bottomPercents;
    private List<Float> topPercents;
    List<Float> bottomRatios;
    private int mode = 1;

    /**
     * Builds one bar per DurInfo at x = index and, per mode, stretches the top (1) or bottom
     * (other) chart's x-axis to index size - 1 + 0.5. Together with the -0.5 minimum set in the
     * style methods, this gives each bar half a unit of margin; six entries span -0.5 to 5.5.
     */
    private BarData createBarData(List<DurInfo> infos, int mode) {
        ArrayList<BarEntry> entries = new ArrayList<>();

        for (int index = 0; index < infos.size(); index++) {
            entries.add(new BarEntry((float) index, infos.get(index).getValue()));
        }

        BarDataSet set = new BarDataSet(entries,
                mode == 1 ? "同比" : "环比");
        set.setColors(getChartColors());
        set.setDrawIcons(false);
        set.setDrawValues(false);


        // This call comes after the earlier setColors, so the bars end up with the MATERIAL_COLORS
        // palette.
        set.setColors(ColorTemplate.MATERIAL_COLORS);


        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10.0f);
        data.setBarWidth(0.5f);
        // Only the chart matching mode has its axis resized, so the caller must pass 1 for the top
        // chart and 2 for the bottom.
        if (mode == 1)
            mTopChart.getXAxis().setAxisMaximum(0f + entries.size() - 1 + 0.5f);
        else {
            mBottomChart.getXAxis().setAxisMaximum(0f + entries.size() - 1 + 0.5f);
        }
        return data;
    }

    /**
     * Reads the ratio list for the given mode by index, so renderTopChart or renderBottomChart
     * must have filled topRatios or bottomRatios with at least infos.size() values first. The
     * points are plotted against the right axis, which the style methods scale to the same
     * percentages.
     */
    private LineData createLineData(List<DurInfo> infos, int mode) {


        LineData d = new LineData();

        ArrayList<Entry> entries = new ArrayList<>();

        // Any mode other than 1 or 2 adds no entries and yields an empty line.
        if (mode == 1) {
            for (int index = 0; index < infos.size(); index++)
                entries.add(new Entry(index, topRatios.get(index)));
        }
        if (mode == 2) {
            for (int index = 0; index < infos.size(); index++)
                entries.add(new Entry(index, bottomRatios.get(index)));
        }

        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(0xFF68AEAA);
        set.setLineWidth(1f);
        set.setCircleColor(0xFF68AEAA);
        set.setCircleRadius(3f);
        set.setDrawFilled(false);
        set.setFillColor(0xFF68AEAA);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.BLACK);
        set.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return numberFormat.format(value) + "%";
            }
        });
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // Highlighting is off for the line, so taps select bars, and the chart's selection
        // listener toasts the bar's count.
        set.setHighlightEnabled(false);
        d.addDataSet(set);

        return d;
    }

    /**
     * Concatenates several ColorTemplate palettes plus holo blue into one list, which BarDataSet
     * cycles through by entry index.
     */
    private List<Integer> getChartColors() {
        List<Integer> result = new ArrayList<>();

        for (int c : ColorTemplate.pieColors)
            result.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            result.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS)
            result.add(c);
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            result.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            result.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS)
            result.add(c);

        result.add(ColorTemplate.getHoloBlue());

        return result;
    }

    /**
     * Sets the bottom chart's look and scales its right (percent) axis from bottomPercents.
     * bottomPercents must be non-empty, because its first element is read unguarded;
     * renderBottomChart fills it before calling here.
     */
    private void styleBottomChart(CombinedChart mChart) {
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setDrawBarShadow(false);


        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{

                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        mChart.setScaleEnabled(false);
        mChart.getLegend().setEnabled(false);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);

        Float minimum = 0.0f; //最小值
        Float maximun = 0.0f; //最大值
        // The range is seeded from the first value, and NaN is seeded as 0.
        if (Float.isNaN(bottomPercents.get(0))) {
            minimum = 0.0f;
        } else {
            minimum = bottomPercents.get(0);
        }
        if (Float.isNaN(bottomPercents.get(0))) {
            maximun = 0.0f;
        } else {
            maximun = bottomPercents.get(0);
        }

        // A NaN ratio, which comes from 0/0 on the first point, does not widen the range by
        // itself. It only forces 0 to lie inside the range.
        for (int i = 0; i < bottomPercents.size(); i++) {
            if (Float.isNaN(bottomPercents.get(i))) {
                Float b = (float) 0;
                b = bottomPercents.get(i);
                if (minimum > 0)
                    minimum = 0.0f;
                if (maximun < 0)
                    maximun = 0.0f;
            } else {

                Float b = (float) 0;
                b = bottomPercents.get(i);

                if (minimum > b) {

                    minimum = b;
                }
                if (maximun < b) {

                    maximun = b;
                }
            }
        }
        Float min;
        Float max;
        // If every value is the same, for example a single point of 0, the axis is fixed at
        // -100..100. Otherwise 20 points of padding are added on each side, so ratios [0, 50, -25]
        // give an axis of -45..70.
        if (Objects.equals(minimum, maximun)) {
            max = 100f;
            min = -100f;
        } else {
            max = maximun + 20f;
            min = minimum - 20f;
        }
        rightAxis.setAxisMinimum(min);
        rightAxis.setAxisMaximum(max);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.setDrawGridLines(false);
        // The left axis carries the bar counts, which start at zero.
        leftAxis.setAxisMinimum(0f);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(35f);

        xAxis.setGranularity(1f);
        // Pairs with the maximum set in createBarData, so the first bar is centred half a unit
        // from the edge.
        xAxis.setAxisMinimum(0f - 0.5f);


    }

    /**
     * Same styling and right-axis scaling as styleBottomChart, but driven by topPercents.
     * topPercents must be filled by renderTopChart before this runs.
     */
    private void styleTopChart(CombinedChart mChart) {
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setDrawBarShadow(false);


        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{

                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        mChart.setScaleEnabled(false);
        mChart.getLegend().setEnabled(false);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);

        Float minimum = 0.0f; //最小值
        Float maximun = 0.0f; //最大值
        if (Float.isNaN(topPercents.get(0))) {
            minimum = 0.0f;
        } else {
            minimum = topPercents.get(0);
        }
        if (Float.isNaN(topPercents.get(0))) {
            maximun = 0.0f;
        } else {
            maximun = topPercents.get(0);
        }

        for (int i = 0; i < topPercents.size(); i++) {
            if (Float.isNaN(topPercents.get(i))) {
                Float b = (float) 0;
                b = topPercents.get(i);
                if (minimum > 0)
                    minimum = 0.0f;
                if (maximun < 0)
                    maximun = 0.0f;
            } else {

                Float b = (float) 0;
                b = topPercents.get(i);

                if (minimum > b) {

                    minimum = b;
                }
                if (maximun < b) {

                    maximun = b;
                }
            }
        }
        Float min;
        Float max;
        if (Objects.equals(minimum, maximun)) {
            max = 100f;
            min = -100f;
        } else {
            max = maximun + 20f;
            min = minimum - 20f;
        }
        rightAxis.setAxisMinimum(min);
        rightAxis.setAxisMaximum(max);

        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(35f);

        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0f - 0.5f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_combined_chart;
    }

    /**
     * Both percent lists are created here because the render methods only clear them. A render
     * call before initView would fail on a null list.
     */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        bottomPercents = new ArrayList<>();
        bottomPercents.clear();
        topPercents = new ArrayList<>();
        topPercents.clear();
    }

    /**
     * Type 1 hides the top chart and its title. Any other type removes every data set from the top
     * chart, or gives it an empty CombinedData if it has none. The bottom chart is emptied in both
     * cases.
     */
    public void clearCharts(int type) {
        if (type == 1) {
            mTopChart.setVisibility(View.GONE);
            mTong.setVisibility(View.GONE);
        } else {
            if (mTopChart.getData() != null) {
                int dataSetCount = mTopChart.getData().getDataSetCount();
                // Removal runs from the last index down, so removing a set never shifts the
                // indices still to be visited.
                for (int i = dataSetCount - 1; i >= 0; i--) {
                    IBarLineScatterCandleBubbleDataSet iLineDataSet = (IBarLineScatterCandleBubbleDataSet) mTopChart.getData().getDataSetByIndex(i);
                    mTopChart.getData().removeDataSet(iLineDataSet);
                }
                mTopChart.getData().notifyDataChanged();
                mTopChart.notifyDataSetChanged();
                mTopChart.invalidate();

            } else {
                CombinedData mLineData = new CombinedData();
                mTopChart.setData(mLineData);
                mTopChart.invalidate();
            }
        }


        // Unlike the top branch, this checks getCombinedData but then works on getData.
        if (mBottomChart.getCombinedData() != null) {
            int dataSetCount = mBottomChart.getData().getDataSetCount();
            for (int i = dataSetCount - 1; i >= 0; i--) {
                IBarLineScatterCandleBubbleDataSet iLineDataSet = (IBarLineScatterCandleBubbleDataSet) mBottomChart.getData().getDataSetByIndex(i);
                mBottomChart.getData().removeDataSet(iLineDataSet);
            }
            mBottomChart.getData().notifyDataChanged();
            mBottomChart.notifyDataSetChanged();
            mBottomChart.invalidate();
        } else {
            CombinedData mLineData = new CombinedData();
            mBottomChart.setData(mLineData);
            mBottomChart.invalidate();
        }

    }

    // 底部图表
    public void renderBottomChart(int d, List<DurInfo> durInfo) {

        bottomPercents.clear();
        bottomCurrentRatio = 0;
        // A fresh list is used here because createLineData reads bottomRatios, while
        // bottomPercents is cleared in place.
        bottomRatios = new ArrayList<>();
        //设置折线和直方图
        float total = 0;
        for (DurInfo info : durInfo) {
            total += Math.abs(info.getValue());
        }
        // When the list is empty or every value is 0, the chart and its heading are hidden and the
        // no-data view is shown. The data is still built afterwards.
        if (durInfo.size() > 0 && total != 0) {
            mHuan.setVisibility(View.VISIBLE);
            mBottomChart.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            mHuaNodata.setVisibility(View.GONE);
        } else {
            mHuan.setVisibility(View.GONE);
            mBottomChart.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            mHuaNodata.setVisibility(View.VISIBLE);
        }


        CombinedData mLineData = new CombinedData();
        List<String> strings = new ArrayList<>();

        // When names run newest first, the loop walks from the end so labels and ratios come out
        // in time order. Each value is compared with the next element, which is the previous
        // period.
        boolean newS = DateUtils.isDescending(durInfo.get(0).getName(), durInfo.get(durInfo.size() - 1).getName(), d);
        if (newS) {
            for (int i = durInfo.size() - 1; i >= 0; i--) {
                strings.add(durInfo.get(i).getName());
                if (i == durInfo.size() - 1) {
                    // The oldest point has no predecessor, so its ratio is (v - v) / v * 100. That
                    // is 0, or NaN when v is 0, and the style method treats NaN as 0.
                    bottomCurrentRatio = (durInfo.get(i).getValue() - durInfo.get(i).getValue()) / durInfo.get(i).getValue() * 100;
                    bottomRatios.add(bottomCurrentRatio);
                    bottomPercents.add(bottomCurrentRatio);
                } else {
                    // A zero predecessor would divide by zero, so the ratio is set to 0 instead.
                    // For values 10, 15, 12 in time order, the ratios are 0, 50, -20.
                    if (durInfo.get(i + 1).getValue() == 0) {
                        bottomCurrentRatio = 0;
                    } else {
                        bottomCurrentRatio = (durInfo.get(i).getValue() - durInfo.get(i + 1).getValue()) / durInfo.get(i + 1).getValue() * 100;
                    }
                    bottomRatios.add(bottomCurrentRatio);
                    bottomPercents.add(bottomCurrentRatio);
                }
            }
            // The list is copied before reversing, so the caller's list is left untouched while
            // the bars line up with the time-ordered labels and ratios.
            durInfo = new ArrayList<>(durInfo);
            Collections.reverse(durInfo);
        } else {
            for (DurInfo c : durInfo) {
                strings.add(c.getName());
            }
            for (int i = 0; i < durInfo.size(); i++) {
                if (i == 0) {
                    bottomCurrentRatio = (durInfo.get(i).getValue() - durInfo.get(i).getValue()) / durInfo.get(i).getValue() * 100;
                    bottomRatios.add(bottomCurrentRatio);
                    bottomPercents.add(bottomCurrentRatio);
                } else {
                    if (durInfo.get(i - 1).getValue() == 0) {
                        bottomCurrentRatio = 0;
                    } else {
                        bottomCurrentRatio = (durInfo.get(i).getValue() - durInfo.get(i - 1).getValue()) / durInfo.get(i - 1).getValue() * 100;
                    }
                    bottomRatios.add(bottomCurrentRatio);
                    bottomPercents.add(bottomCurrentRatio);
                }
            }
        }
        // Bar data must be built before line data only because both read the same reordered
        // durInfo. The ratios were already filled above.
        mLineData.setData(createBarData(durInfo, 2));
        mLineData.setData(createLineData(durInfo, 2));
        mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(5));
        mBottomChart.getXAxis().setValueFormatter(new DateForrmate(d, strings, 2));
        mBottomChart.setData(mLineData);
        mBottomChart.invalidate();
        // 动画图表,动画时间2.5秒
        mBottomChart.animateY(2500);
        // Tapping a bar toasts its Y value as a grouped whole number followed by the unit "例".
        mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                DecimalFormat decimalFormat = new DecimalFormat("###,###,###");
                ToastUtils.show(decimalFormat.format(e.getY()) + "例");
            }

            @Override
            public void onNothingSelected() {
            }
        });


        // With d == 1, the top chart and its heading are hidden along with mTongNoData1. With 2 or
        // 3, mTongNoData1 is shown and only the bottom heading text changes. Other values leave
        // the views as they are.
        switch (d) {
            case 1:
                mTongNoData1.setVisibility(View.GONE);
                mTong.setVisibility(View.GONE);
                mTopChart.setVisibility(View.GONE);
                mHuan.setText("手术例数6年环比(单位:例)");
                break;
            case 2:
                mTongNoData1.setVisibility(View.VISIBLE);
                mHuan.setText("手术例数6月环比(单位:例)");
                break;
            case 3:
                mTongNoData1.setVisibility(View.VISIBLE);
                mHuan.setText("手术例数6日环比(单位:例)");
                break;
        }

        // Styling runs last because it reads bottomPercents, which is filled above.
        styleBottomChart(mBottomChart);
    }

    // 上面的图表
    public void renderTopChart(int d, List<DurInfo> durInfo) {
        topPercents.clear();
        topRatios = new ArrayList<>();
        topCurrentRatio = 0;

        float total1 = 0;
        for (DurInfo info1 : durInfo) {
            total1 += Math.abs(info1.getValue());
        }
        if (durInfo.size() > 0 && total1 != 0) {
            mTong.setVisibility(View.VISIBLE);
            mTopChart.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.VISIBLE);
            mTongNoData.setVisibility(View.GONE);
        } else {
            mTong.setVisibility(View.GONE);
            mTopChart.setVisibility(View.GONE);
            rlTop.setVisibility(View.GONE);
            mTongNoData.setVisibility(View.VISIBLE);
        }
        CombinedData mLineData = new CombinedData();
        List<String> strings = new ArrayList<>();
        boolean newS = DateUtils.isDescending(durInfo.get(0).getName(), durInfo.get(durInfo.size() - 1).getName(), d);
        if (!newS) {
            for (int i = 0; i < durInfo.size(); i++) {
                strings.add(durInfo.get(i).getName());
                if (i == 0) {
                    topCurrentRatio = (durInfo.get(i).getValue() - durInfo.get(i).getValue()) / durInfo.get(i).getValue() * 100;
                    topRatios.add(topCurrentRatio);
                    topPercents.add(topCurrentRatio);
                } else {
                    if (durInfo.get(i - 1).getValue() == 0) {
                        topCurrentRatio = 0;
                    } else {
                        topCurrentRatio = (durInfo.get(i).getValue() - durInfo.get(i - 1).getValue()) / durInfo.get(i - 1).getValue() * 100;
                    }
                    topRatios.add(topCurrentRatio);
                    topPercents.add(topCurrentRatio);
                }
            }
        } else {
            for (int i = durInfo.size() - 1; i >= 0; i--) {
                strings.add(durInfo.get(i).getName());
                if (i == durInfo.size() - 1) {
                    topCurrentRatio = (durInfo.get(i).getValue() - durInfo.get(i).getValue()) / durInfo.get(i).getValue() * 100;
                    topRatios.add(topCurrentRatio);
                    topPercents.add(topCurrentRatio);
                } else {
                    if (durInfo.get(i + 1).getValue() == 0) {
                        topCurrentRatio = 0;
                    } else {
                        topCurrentRatio = (durInfo.get(i).getValue() - durInfo.get(i + 1).getValue()) / durInfo.get(i + 1).getValue() * 100;
                    }
                    topRatios.add(topCurrentRatio);
                    topPercents.add(topCurrentRatio);
                }
            }
            // The copy keeps the caller's list unreversed while the bars follow the time-ordered
            // labels.
            durInfo = new ArrayList<>(durInfo);
            Collections.reverse(durInfo);
        }
        mLineData.setData(createBarData(durInfo, 1));
        mLineData.setData(createLineData(durInfo, 1));
        mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(5));
        mTopChart.getXAxis().setValueFormatter(new DateForrmate(d, strings, 1));
        Logger2.log("" + mLineData.getBarData());
        mTopChart.setData(mLineData);
        mTopChart.invalidate();
        // 动画图表,动画时间2.5秒
        mTopChart.animateY(2500);
        mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                DecimalFormat decimalFormat = new DecimalFormat("###,###,###");
                ToastUtils.show(decimalFormat.format(e.getY()) + "例");
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // With d == 1 the top heading text is left unchanged.
        switch (d) {
            case 1:

                break;
            case 2:

                mTong.setText("手术例数6年内月同比(单位:例)");
                break;
            case 3:
                mTong.setText("手术例数6年内日同比(单位:例)");
                break;
        }

        // This must follow the ratio loop, because styleTopChart reads topPercents to scale the
        // right axis.
        styleTopChart(mTopChart);
    }


}
