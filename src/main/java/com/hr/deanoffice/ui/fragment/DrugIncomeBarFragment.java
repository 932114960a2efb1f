/*
 * Draws two combined bar-and-line charts of drug income. Each update method takes a list of
 * DurInfo values and works out each point's percent change against its neighbouring point. The raw
 * values become bars on the left axis and the percentages become a line on the right axis.
 * updateTopChart fills topChangeList and topPercentList and drives mTopChart, while
 * updateBottomChart does the same with the bottom lists and mBottomChart. Each update method fills
 * its lists before buildLineData and its style method read them, and it switches between chart and
 * no-data views by whether any value is non-zero.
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
import com.hr.deanoffice.bean.DurInfo;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DrugIncomeBarFragment extends BaseFragment {


    @BindView(R.id.top_chart)
    CombinedChart mTopChart;
    @BindView(R.id.bottom_chart)
    CombinedChart mBottomChart;
    @BindView(R.id.huan)
    TextView mHuan;
    @BindView(R.id.tong)
    TextView mTong;
    @BindView(R.id.tong_nodata)
    RelativeLayout mTongNoData;
    @BindView(R.id.tong_nodata1)
    TextView mTongNoData1;
    @BindView(R.id.hua_nodata)
    RelativeLayout mHuaNodata;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.rl_top)
    LinearLayout rlTop;
    /**
     * Percent changes of the bottom series, read by styleBottomChart to fit the right axis range;
     * cleared and refilled by each updateBottomChart call.
     */
    private List<Float> bottomChangeList;
    /**
     * Percent changes of the top series, read by styleTopChart to fit the right axis range;
     * cleared and refilled by each updateTopChart call.
     */
    private List<Float> topChangeList;
    /**
     * Shared by line labels and tap toasts; the pattern gives thousands grouping and two decimals,
     * e.g. 1234567.891 formats as 1,234,567.89.
     */
    final DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");
    /**
     * Percent values drawn as the line on the top chart, one per DurInfo, rebuilt by each
     * updateTopChart call and read by buildLineData with type 1.
     */
    List<Float> topPercentList;
    /**
     * Percent values drawn as the line on the bottom chart, rebuilt by each updateBottomChart call
     * and read by buildLineData with type 2.
     */
    List<Float> bottomPercentList;
    /**
     * Scratch value holding the ratio last computed in updateTopChart; reset to 0 at the start of
     * each call.
     */
    float topRatio = 0;
    /**
     * Scratch value holding the ratio last computed in updateBottomChart; reset to 0 at the start
     * of each call.
     */
    float bottomRatio = 0;
    private int chartType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drug_income_bar;
    }

    @Override
    protected void initView(View inflate, Bundle savedInstanceState) {
        // The update methods call clear() on these lists rather than creating them, so the lists
        // must exist before either update method runs.
        bottomChangeList = new ArrayList<>();
        bottomChangeList.clear();
        topChangeList = new ArrayList<>();
        topChangeList.clear();

    }


    /**
     * Builds the right-axis line from the percent list chosen by type (1 for top, 2 for bottom),
     * one Entry per index of data so the x positions match the bars. That list must hold at least
     * data.size() values, and any other type gives an empty line.
     */
    private LineData buildLineData(List<DurInfo> data, int type) {
        LineData d = new LineData();
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        if (type == 1) {
            for (int i = 0; i < data.size(); i++) {
                yVals.add(new Entry(i, topPercentList.get(i)));
            }
        }
        if (type == 2) {
            for (int i = 0; i < data.size(); i++) {
                yVals.add(new Entry(i, bottomPercentList.get(i)));
            }
        }

        LineDataSet set = new LineDataSet(yVals, "");
        set.setColor(0xFF68AEAA);
        set.setLineWidth(1f);
        set.setCircleColor(0xFF68AEAA);
        set.setCircleRadius(3f);
        set.setDrawFilled(false);
        set.setFillColor(0xFF68AEAA);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(0xff000000);
        // Point labels show two decimals plus a percent sign, e.g. 20 shows as 20.00%.
        set.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return decimalFormat.format(value) + "%";
            }
        });
        // Ties the line to the right axis, whose range the style methods fit to the percentages,
        // while the bars stay on the left axis.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // With highlighting off for the line, taps select bar entries, so the value-selected
        // listeners see bar values rather than percentages.
        set.setHighlightEnabled(false);
        d.addDataSet(set);

        return d;
    }

    /**
     * Builds one bar per DurInfo at x = index with its getDouValue. It also sets the matching
     * chart's x-axis maximum to half a slot past the last bar: with 6 entries the axis ends at
     * 5.5, pairing with the -0.5 minimum set by the style methods.
     */
    private BarData buildBarData(List<DurInfo> data, int type) {
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        for (int index = 0; index < data.size(); index++)
            entries.add(new BarEntry(index, data.get(index).getDouValue()));

        // The label string depends on whether type is 1; the legend is disabled in the style
        // methods, so it is not drawn.
        BarDataSet set = new BarDataSet(entries, type == 1 ? "同比" : "环比");
        set.setColors(getColorList());
        set.setDrawIcons(false);
        set.setDrawValues(false);
        set.setColors(ColorTemplate.MATERIAL_COLORS);
        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set);
        BarData d = new BarData(dataSets);
        d.setValueTextSize(10f);
        d.setBarWidth(0.5f);
        if (type == 1) {
            mTopChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);
        } else {
            mBottomChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);
        }
        return d;
    }

    /**
     * Collects the library's palettes in this order and ends with holo blue, giving one flat color
     * list.
     */
    private List<Integer> getColorList() {
        List<Integer> colors = new ArrayList<Integer>();
        for (int color : ColorTemplate.pieColors) {
            colors.add(color);
        }
        for (int c : ColorTemplate.PASTEL_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.COLORFUL_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.LIBERTY_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.JOYFUL_COLORS) {
            colors.add(c);
        }

        colors.add(ColorTemplate.getHoloBlue());
        return colors;
    }

    /**
     * Styles the bottom chart and fits its right axis to bottomChangeList. It reads get(0), so it
     * must run after updateBottomChart has put at least one value in that list.
     */
    private void styleBottomChart(CombinedChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);
        // Bars are drawn first and the percent line on top of them.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        chart.setScaleEnabled(false);//设置禁止放大缩小


        Legend l = chart.getLegend();
        l.setEnabled(false);


        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        // The range starts at the first percent; NaN, which a zero first value produces, is
        // replaced by 0.
        Float lowRight = bottomChangeList.get(0);
        Float topRight = bottomChangeList.get(0);
        if (Float.isNaN(lowRight)) {
            lowRight = 0F;
        }
        if (Float.isNaN(topRight)) {
            topRight = 0F;
        }
        // Widens low and high to cover every percent, while a NaN entry only pulls the range to
        // include 0. Example: percents 0, 20, -10 give low -10 and high 20.
        for (int i = 0; i < bottomChangeList.size(); i++) {
            if (Float.isNaN(bottomChangeList.get(i))) {
                if (lowRight > 0) {
                    lowRight = 0F;
                }
                if (topRight < 0) {
                    topRight = 0F;
                }
            } else {
                if (lowRight > ((bottomChangeList.get(i)))) {
                    lowRight = (bottomChangeList.get(i));
                }
                if (topRight < ((bottomChangeList.get(i)))) {
                    topRight = (bottomChangeList.get(i));
                }
            }
        }
        // A flat series (all equal, e.g. all 0) gets a fixed -100 to 100 range; otherwise 20
        // points of padding go on each side, so -10 to 20 becomes -30 to 40.
        if (Objects.equals(lowRight, topRight)) {
            topRight = 100F;
            lowRight = -100F;
        } else {
            topRight = topRight + 20F;
            lowRight = lowRight - 20F;
        }
        rightAxis.setAxisMinimum(lowRight);
        rightAxis.setAxisMaximum(topRight);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Tick labels are the raw float text plus a percent sign, e.g. 40.0%.
                return value + "%";
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // The left axis carries the bar values and starts at zero.
        leftAxis.setAxisMinimum(0f);


        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(35);
        // Granularity 1 keeps one label per bar index; the -0.5 minimum leaves half a slot before
        // the first bar.
        xAxis.setGranularity(1.0f);
        xAxis.setAxisMinimum(-0.5f);


    }

    /**
     * Same styling as styleBottomChart, but fits the right axis to topChangeList, so it must run
     * after updateTopChart has filled that list.
     */
    private void styleTopChart(CombinedChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        chart.setScaleEnabled(false);//设置禁止放大缩小

        Legend l = chart.getLegend();
        l.setEnabled(false);

        YAxis rightAxis = chart.getAxisRight();

        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        // Same NaN and padding rules as the bottom chart: e.g. percents 0 and 50 give a -20 to 70
        // range.
        Float lowRight = topChangeList.get(0);
        Float topRight = topChangeList.get(0);
        if (Float.isNaN(lowRight)) {
            lowRight = 0F;
        }
        if (Float.isNaN(topRight)) {
            topRight = 0F;
        }
        for (int i = 0; i < topChangeList.size(); i++) {
            if (Float.isNaN(topChangeList.get(i))) {
                if (lowRight > 0) {
                    lowRight = 0F;
                }
                if (topRight < 0) {
                    topRight = 0F;
                }
            } else {
                if (lowRight > ((topChangeList.get(i)))) {
                    lowRight = (topChangeList.get(i));
                }
                if (topRight < ((topChangeList.get(i)))) {
                    topRight = (topChangeList.get(i));
                }
            }
        }
        if (Objects.equals(lowRight, topRight)) {
            topRight = 100F;
            lowRight = -100F;
        } else {
            topRight = topRight + 20F;
            lowRight = lowRight - 20F;
        }
        rightAxis.setAxisMinimum(lowRight);
        rightAxis.setAxisMaximum(topRight);

        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);


        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(35);
        xAxis.setGranularity(1.0f);
        xAxis.setAxisMinimum(-0.5f);


    }

    /**
     * Refreshes the bottom chart. It resets state, sets visibility and computes each point's
     * percent change against its neighbour. Then it builds bar and line data, attaches formatters
     * and a tap listener, and sets the title by type (1, 2 or 3). It styles the chart last because
     * that step needs the filled lists.
     */
    public void updateBottomChart(int type, List<DurInfo> durInfos) {
        bottomChangeList.clear();
        bottomRatio = 0;
        bottomPercentList = new ArrayList<>();
        // Sum of absolute values; 0 means every value is zero, which shows the no-data layout
        // instead of the chart.
        float ttt = 0;
        for (DurInfo d : durInfos) {
            ttt = ttt + Math.abs(d.getDouValue());
        }
        if (durInfos.size() <= 0 || ttt == 0) {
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
        List<String> xValues = new ArrayList<>();
        // When DateUtils.isDescending returns false the list is used in its own order; otherwise x
        // labels and percents are produced from last to first.
        if (!DateUtils.isDescending(durInfos.get(0).getName(), durInfos.get(durInfos.size() - 1).getName(), type)) {
            for (DurInfo d : durInfos) {
                xValues.add(d.getName());
            }
            for (int i = 0; i < durInfos.size(); i++) {
                if (i == 0) {
                    // The first point has nothing before it, so its change is (v - v) / v * 100: 0
                    // for a non-zero value, NaN when the value is 0.
                    bottomRatio = ((durInfos.get(i).getDouValue() - durInfos.get(i).getDouValue()) / durInfos.get(i).getDouValue()) * 100;
                    bottomPercentList.add(bottomRatio);
                    bottomChangeList.add(bottomRatio);
                } else {
                    // A zero previous value would divide by zero, so the change is set to 0;
                    // otherwise e.g. 100 then 120 gives (120 - 100) / 100 * 100 = 20.
                    if (durInfos.get(i - 1).getDouValue() == 0) {
                        bottomRatio = 0;
                    } else {
                        bottomRatio = ((durInfos.get(i).getDouValue() - durInfos.get(i - 1).getDouValue()) / durInfos.get(i - 1).getDouValue()) * 100;
                    }
                    bottomPercentList.add(bottomRatio);
                    bottomChangeList.add(bottomRatio);
                }
            }
        } else {
            // Walks the list backwards, so each point is compared with the one after it in list
            // order, e.g. index 3 against index 4.
            for (int i = durInfos.size() - 1; i >= 0; i--) {
                // 数据反序
                xValues.add(durInfos.get(i).getName());
                if (i == (durInfos.size() - 1)) {
                    // The last list element starts this walk, so it gets the same (v - v) / v *
                    // 100 as the first point in the other branch.
                    bottomRatio = ((durInfos.get(i).getDouValue() - durInfos.get(i).getDouValue()) / durInfos.get(i).getDouValue()) * 100;
                    bottomPercentList.add(bottomRatio);
                    bottomChangeList.add(bottomRatio);
                } else {
                    if (durInfos.get(i + 1).getDouValue() == 0) {
                        bottomRatio = 0;
                    } else {
                        bottomRatio = ((durInfos.get(i).getDouValue() - durInfos.get(i + 1).getDouValue()) / durInfos.get(i + 1).getDouValue()) * 100;
                    }
                    bottomPercentList.add(bottomRatio);
                    bottomChangeList.add(bottomRatio);
                }
            }
        }
        // Both layers use type 2, so buildLineData reads bottomPercentList and the bottom chart's
        // x-axis gets its maximum.
        data.setData(buildBarData(durInfos, 2));
        data.setData(buildLineData(durInfos, 2));
        // Left-axis labels come from TongForrmate(1); x labels are given the names collected in
        // xValues.
        mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(1));
        mBottomChart.getXAxis().setValueFormatter(new DateForrmate(type, xValues, 2));

        mBottomChart.setData(data);
        // invalidate redraws with the new data, then animateY plays the series rising over 2.5
        // seconds.
        mBottomChart.invalidate();
        mBottomChart.animateY(2500);
        mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Shows the tapped value in units of ten thousand with the matching suffix, e.g.
                // 123456 shows as 12.35 followed by the suffix.
                ToastUtils.show(decimalFormat.format(e.getY() / 10000) + "万");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Type 1 hides the top chart, its title and its extra no-data text; types 2 and 3 show
        // that text. Each type sets its own bottom title.
        switch (type) {
            case 1:
                mTongNoData1.setVisibility(View.GONE);
                mTong.setVisibility(View.GONE);
                mTopChart.setVisibility(View.GONE);
                mHuan.setText("药品收入6年环比(单位:万)");
                break;
            case 2:
                mTongNoData1.setVisibility(View.VISIBLE);
                mHuan.setText("药品收入6月环比(单位:万)");
                break;
            case 3:
                mTongNoData1.setVisibility(View.VISIBLE);
                mHuan.setText("药品收入6日环比(单位:万)");
                break;
        }
        // Runs last because the axis range depends on bottomChangeList, which is filled above.
        styleBottomChart(mBottomChart);
    }

    /**
     * Top-chart counterpart of updateBottomChart, using the top lists and views and type 1 in the
     * builders; the percents follow the same rules, so 100 then 120 also gives 20.
     */
    public void updateTopChart(int type, List<DurInfo> durInfos) {
        topChangeList.clear();
        topPercentList = new ArrayList<>();
        topRatio = 0;
        float ttt = 0;
        for (DurInfo d : durInfos) {
            ttt = ttt + Math.abs(d.getDouValue());
        }
        if (durInfos.size() <= 0 || ttt == 0) {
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
        List<String> xValues = new ArrayList<>();
        if (!DateUtils.isDescending(durInfos.get(0).getName(), durInfos.get(durInfos.size() - 1).getName(), type)) {
            for (DurInfo d : durInfos) {
                xValues.add(d.getName());
            }
            for (int i = 0; i < durInfos.size(); i++) {
                if (i == 0) {
                    topRatio = ((durInfos.get(i).getDouValue() - durInfos.get(i).getDouValue()) / durInfos.get(i).getDouValue()) * 100;
                    topPercentList.add(topRatio);
                    topChangeList.add(topRatio);
                } else {
                    if (durInfos.get(i - 1).getDouValue() == 0) {
                        topRatio = 0;
                    } else {
                        topRatio = ((durInfos.get(i).getDouValue() - durInfos.get(i - 1).getDouValue()) / durInfos.get(i - 1).getDouValue()) * 100;
                    }
                    topPercentList.add(topRatio);
                    topChangeList.add(topRatio);
                }
            }
        } else {
            for (int i = durInfos.size() - 1; i >= 0; i--) {
                // 数据反序
                xValues.add(durInfos.get(i).getName());
                if (i == (durInfos.size() - 1)) {
                    topRatio = ((durInfos.get(i).getDouValue() - durInfos.get(i).getDouValue()) / durInfos.get(i).getDouValue()) * 100;
                    topPercentList.add(topRatio);
                    topChangeList.add(topRatio);
                } else {
                    if (durInfos.get(i + 1).getDouValue() == 0) {
                        topRatio = 0;
                    } else {
                        topRatio = ((durInfos.get(i).getDouValue() - durInfos.get(i + 1).getDouValue()) / durInfos.get(i + 1).getDouValue()) * 100;
                    }
                    topPercentList.add(topRatio);
                    topChangeList.add(topRatio);
                }
            }
        }

        // Type 1 makes buildLineData read topPercentList and sets the top chart's x-axis maximum.
        data.setData(buildBarData(durInfos, 1));
        data.setData(buildLineData(durInfos, 1));
        mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(1));
        mTopChart.getXAxis().setValueFormatter(new DateForrmate(type, xValues, 1));
        // Logs the bar data for inspection.
        Logger2.log("" + data.getBarData());

        mTopChart.setData(data);
        mTopChart.invalidate();
        mTopChart.animateY(2500);
        mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ToastUtils.show(decimalFormat.format(e.getY() / 10000) + "万");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Type 1 leaves the title unchanged; updateBottomChart hides this chart's views for that
        // type.
        switch (type) {
            case 1:
                break;
            case 2:
                mTong.setText("药品收入6年内月同比(单位:万)");
                break;
            case 3:
                mTong.setText("药品收入6年内日同比(单位:万)");
                break;
        }


        // Runs last because the axis fit reads topChangeList, which is filled above.
        styleTopChart(mTopChart);

    }


}
