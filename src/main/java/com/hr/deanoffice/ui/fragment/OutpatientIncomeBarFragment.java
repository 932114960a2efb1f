/*
 * Draws two combined bar-and-line charts of outpatient income: the top one for the 同比 series and
 * the bottom one for the 环比 series. In each chart, bars show amounts on the left axis and a line
 * shows the percentage change from the previous point on the right axis. clearCharts empties both
 * charts, and with staffType 1 it hides the top chart and its title. Each update method first
 * computes its rates into fields, because buildLineData and the configure methods read them from
 * there. It also switches no-data views on or off based on the list's contents.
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
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DateForrmate;
import com.hr.deanoffice.bean.DurInfo;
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

public class OutpatientIncomeBarFragment extends BaseFragment {


    private List<DurInfo> huanList;
    private List<DurInfo> tongList;
    /**
     * Rate copies used only to size the right axis in the configure methods; the update methods
     * clear and refill them, so initView must run before any update.
     */
    private List<Float> huanValues;
    private List<Float> tongValues;
    /**
     * Two decimals with comma grouping, used for toast amounts and line-point labels; 12.3456
     * becomes 12.35 and 1234567.8 becomes 1,234,567.80.
     */
    final DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");

    @BindView(R.id.tong)
    TextView mTong;

    @BindView(R.id.top_chart)
    CombinedChart mTopChart;


    @BindView(R.id.bottom_chart)
    CombinedChart mBottomChart;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.rl_top)
    LinearLayout rlTop;

    @BindView(R.id.tong_no_data)
    RelativeLayout mTongNoData;
    @BindView(R.id.tong_no_data1)
    TextView mTongNoData1;
    @BindView(R.id.hua_nodata)
    RelativeLayout mHuaNodata;
    @BindView(R.id.huan)
    TextView mHuan;
    /**
     * Rates drawn as line points by buildLineData, one per list entry in display order; each
     * update call replaces its list with a fresh one.
     */
    List<Float> tongRates;
    List<Float> huanRates;
    /**
     * Scratch values holding the rate most recently computed in the update loops.
     */
    float tongRate = 0;
    float huanRate = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_outpatient_income_bar;

    }

    /**
     * Creates the lists once; the update methods clear huanValues and tongValues on entry instead
     * of reallocating them.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        huanValues = new ArrayList<>();
        huanValues.clear();
        tongValues = new ArrayList<>();
        tongValues.clear();
        huanList = new ArrayList<>();
        tongList = new ArrayList<>();


    }

    /**
     * For any staffType other than 1, the top chart keeps its CombinedData and has every data set
     * removed, or it gets an empty CombinedData if it had none. For staffType 1 the top chart and
     * its title are hidden instead. The bottom chart is always emptied the same way.
     */
    public void clearCharts(int staffType) {
        if (staffType != 1) {
            if (mTopChart.getData() != null) {
                int countTop = mTopChart.getData().getDataSetCount();
                // Removing from the last index down leaves lower indices unchanged; counting
                // upward with the fixed count would skip sets and run past the end.
                for (int i = countTop - 1; i >= 0; i--) {
                    mTopChart.getData().removeDataSet((IBarLineScatterCandleBubbleDataSet) mTopChart.getData().getDataSetByIndex(i));
                }
                // Both data and chart are notified before invalidate, so bounds are recomputed
                // from the now empty data.
                mTopChart.getData().notifyDataChanged();
                mTopChart.notifyDataSetChanged();
                mTopChart.invalidate();
            } else {
                CombinedData data = new CombinedData();
                mTopChart.setData(data);
                mTopChart.invalidate();
            }

        } else {
            mTopChart.setVisibility(View.GONE);
            mTong.setVisibility(View.GONE);

        }
        // clear bottomChart

        if (mBottomChart.getCombinedData() != null) {
            int countBottom = mBottomChart.getData().getDataSetCount();
            for (int i = countBottom - 1; i >= 0; i--) {
                mBottomChart.getData().removeDataSet((IBarLineScatterCandleBubbleDataSet) mBottomChart.getData().getDataSetByIndex(i));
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
     * Fills the bottom chart: bars show each entry's amount and the line shows its percentage
     * change from the entry before it in display order. huanList must hold at least one entry,
     * because get(0) is read below whichever visibility branch was taken.
     */
    public void updateHuanChart(int staffType, List<DurInfo> huanList) {
        huanValues.clear();

        // mTongNoData1 is hidden only for staffType 1, the same case in which clearCharts hides
        // the top chart.
        if (staffType == 1) {
            mTongNoData1.setVisibility(View.GONE);

        } else {
            mTongNoData1.setVisibility(View.VISIBLE);

        }
        huanRate = 0;
        huanRates = new ArrayList<>();
        float sum = 0;
        // Absolute values are summed, so positive and negative amounts cannot cancel out, and a
        // list whose entries are all zero shows the no-data view.
        for (DurInfo info : huanList) {
            sum += Math.abs(info.getDouValue());
        }
        if (huanList.size() > 0 && sum != 0) {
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
        CombinedData hData = new CombinedData();
        List<String> bateList = new ArrayList<>();
        // When isDescending returns true for the first and last names, the loop walks from the end
        // to the start, so labels, rates, bars and line points all follow that reversed order.
        if (DateUtils.isDescending(huanList.get(0).getName(), huanList.get(huanList.size() - 1).getName(), staffType)) {
            for (int i = huanList.size() - 1; i >= 0; i--) {
                bateList.add(huanList.get(i).getName());
                if (i == huanList.size() - 1) {
                    // The first displayed point has no predecessor: (v - v) / v is 0 for a
                    // non-zero v and NaN for v = 0, which configureBottomChart treats as 0 when
                    // sizing the axis.
                    huanRate = ((huanList.get(i).getDouValue() -
                            huanList.get(i).getDouValue()) / huanList.get(i).getDouValue()) * 100;
                    huanRates.add(huanRate);
                    huanValues.add(huanRate);
                } else {
                    // A zero predecessor gives 0 instead of a division by zero; otherwise, for 200
                    // followed by 250, the rate is (250 - 200) / 200 * 100 = 25.
                    if (huanList.get(i + 1).getDouValue() == 0) {
                        huanRate = 0;

                    } else {
                        huanRate = ((huanList.get(i).getDouValue() -
                                huanList.get(i + 1).getDouValue()) / huanList.get(i + 1).getDouValue()) * 100;

                    }
                    huanRates.add(huanRate);

                    huanValues.add(huanRate);

                }

            }
            // The list is copied before reversing, so the caller's list keeps its order while bars
            // and line use the flipped copy.
            huanList = new ArrayList<>(huanList);
            Collections.reverse(huanList);
        } else {
            // Otherwise entries are taken in list order and each one is compared with the entry at
            // i - 1.
            for (int i = 0; i < huanList.size(); i++) {
                bateList.add(huanList.get(i).getName());
                if (i == 0) {
                    huanRate = ((huanList.get(i).getDouValue() -
                            huanList.get(i).getDouValue()) / huanList.get(i).getDouValue()) * 100;
                    huanRates.add(huanRate);
                    huanValues.add(huanRate);


                } else {
                    if (huanList.get(i - 1).getDouValue() == 0) {
                        huanRate = 0;

                    } else {
                        huanRate = ((huanList.get(i).getDouValue() -
                                huanList.get(i - 1).getDouValue()) / huanList.get(i - 1).getDouValue()) * 100;

                    }
                    huanRates.add(huanRate);
                    huanValues.add(huanRate);


                }

            }
        }
        // buildLineData reads the huanRates filled above, and buildBarData also sets the bottom
        // chart's x-axis maximum; CombinedData keeps one bar set and one line set.
        hData.setData(buildBarData(huanList, 2));
        hData.setData(buildLineData(huanList, 2));
        mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(1));
        // X labels come from bateList, which holds the names in the same order as the bar indices.
        mBottomChart.getXAxis().setValueFormatter(new DateForrmate(staffType, bateList, 2
        ));

        mBottomChart.setData(hData);
        mBottomChart.invalidate();
        mBottomChart.animateY(2500);
        // The tapped value is divided by 10000 and 万 is appended, so 123456 shows as 12.35万.
        mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ToastUtils.show(decimalFormat.format(e.getY() / 10000) + "万");

            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Titles exist only for staffType 1, 2 and 3; any other value keeps the previous text.
        switch (staffType) {
            case 1:
                mHuan.setText("门诊收入6年环比(单位:万)");
                break;
            case 2:
                mHuan.setText("门诊收入6月环比(单位:万)");
                break;
            case 3:
                mHuan.setText("门诊收入6日环比(单位:万)");
                break;
        }
        // Runs after huanValues is filled, because it seeds the right-axis range from
        // huanValues.get(0).
        configureBottomChart(mBottomChart);
    }

    /**
     * Same procedure as updateHuanChart, applied to the top chart with tongList, tongRates,
     * tongValues and chart type 1; tongList must likewise hold at least one entry.
     */
    public void updateTongChart(int staffType, List<DurInfo> tongList) {
        tongValues.clear();

        if (staffType == 1) {
            mTongNoData1.setVisibility(View.GONE);

        } else {
            mTongNoData1.setVisibility(View.VISIBLE);

        }
        tongRates = new ArrayList<>();

        tongRate = 0;
        float sum = 0;
        for (DurInfo info : tongList) {
            sum += Math.abs(info.getDouValue());
        }
        if (tongList.size() > 0 && sum != 0) {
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
        CombinedData data1 = new CombinedData();
        List<String> bateList = new ArrayList<>();
        // Same ordering rule as the 环比 chart: a true result walks backward and a reversed copy
        // replaces tongList afterwards.
        if (DateUtils.isDescending(tongList.get(0).getName(), tongList.get(tongList.size() - 1).getName(), staffType)) {
            for (int i = tongList.size() - 1; i >= 0; i--) {
                bateList.add(tongList.get(i).getName());
                if (i == tongList.size() - 1) {
                    // The first displayed rate is 0, or NaN when its amount is 0.
                    tongRate = ((tongList.get(i).getDouValue() - tongList.get(i).getDouValue()) / tongList.get(i).getDouValue()) * 100;
                    tongRates.add(tongRate);
                    tongValues.add(tongRate);

                } else {
                    // A zero predecessor gives 0; otherwise, for 80 followed by 60, the rate is
                    // (60 - 80) / 80 * 100 = -25.
                    if (tongList.get(i + 1).getDouValue() == 0) {
                        tongRate = 0;
                    } else {
                        tongRate = ((tongList.get(i).getDouValue() - tongList.get(i + 1).getDouValue()) / tongList.get(i + 1).getDouValue()) * 100;

                    }

                    tongRates.add(tongRate);
                    tongValues.add(tongRate);


                }

            }
            tongList = new ArrayList<>(tongList);
            Collections.reverse(tongList);
        } else {
            for (int i = 0; i < tongList.size(); i++) {
                bateList.add(tongList.get(i).getName());
                if (i == 0) {
                    tongRate = ((tongList.get(i).getDouValue() - tongList.get(i).getDouValue()) / tongList.get(i).getDouValue()) * 100;
                    tongRates.add(tongRate);
                    tongValues.add(tongRate);

                } else {
                    if (tongList.get(i - 1).getDouValue() == 0) {
                        tongRate = 0;

                    } else {
                        tongRate = ((tongList.get(i).getDouValue() - tongList.get(i - 1).getDouValue()) / tongList.get(i - 1).getDouValue()) * 100;

                    }

                    tongRates.add(tongRate);
                    tongValues.add(tongRate);

                }
            }

        }

        data1.setData(buildBarData(tongList, 1));
        data1.setData(buildLineData(tongList, 1));

        mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(1));
        mTopChart.getXAxis().setValueFormatter(new DateForrmate(staffType, bateList, 1));
        Logger2.log(data1.getBarData() + "");
        mTopChart.setData(data1);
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
        // No title is set for staffType 1, the case in which clearCharts hides the top chart.
        switch (staffType) {
            case 2:
                mTong.setText("门诊收入6年内月同比(单位:万)");
                break;
            case 3:
                mTong.setText("门诊收入6年内日同比(单位:万)");
                break;
        }
        configureTopChart(mTopChart);
    }


    /**
     * Places each amount as a bar at x = index, matching the label order in bateList. Type 1
     * targets the top chart and any other type targets the bottom chart. The x maximum is set to
     * count - 1 + 0.5, so six entries end the axis at 5.5; with the -0.5 minimum set later, that
     * leaves half a slot around the 0.5-wide bars.
     */
    private BarData buildBarData(List<DurInfo> workInfo, int type) {
        List<BarEntry> values1 = new ArrayList<>();
        for (int index = 0; index < workInfo.size(); index++) {
            float val1 = workInfo.get(index).getDouValue();
            values1.add(new BarEntry(index, val1));
        }
        BarDataSet set1 = new BarDataSet(values1, type == 1 ? "同比" : "环比");
        set1.setColors(getColors());
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setColors(ColorTemplate.MATERIAL_COLORS);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData barData = new BarData(dataSets);

        barData.setValueTextSize(10f);
        barData.setBarWidth(0.50f);

        if (type == 1) {
            mTopChart.getXAxis().setAxisMaximum(values1.size() - 1 + 0.5f);
        } else {
            mBottomChart.getXAxis().setAxisMaximum(values1.size() - 1 + 0.5f);
        }
        return barData;
    }

    /**
     * Builds the line from tongRates for type 1 or huanRates for type 2, one point per entry, so
     * the chosen rate list needs at least workInfo.size() items; any other type gives an empty
     * line set.
     */
    private LineData buildLineData(List<DurInfo> workInfo, int type) {
        LineData d = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();

        if (type == 1) {
            for (int index = 0; index < workInfo.size(); index++) {
                entries.add(new Entry(index, tongRates.get(index)));
            }

        }
        if (type == 2) {
            for (int index = 0; index < workInfo.size(); index++) {
                entries.add(new Entry(index, huanRates.get(index)));
            }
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
        // Point labels show the rate with two decimals and a percent sign, so 25 becomes 25.00%.
        set.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {


                return decimalFormat.format(value) + "%";
            }
        });

        // The line is measured on the right axis, whose range comes from the rates, while the bars
        // use the left axis.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // With line highlighting off, taps select only bars, so the selection toasts report
        // amounts rather than rates.
        set.setHighlightEnabled(false);
        d.addDataSet(set);

        return d;
    }

    /**
     * Concatenates five ColorTemplate palettes and holo blue into one list, in that order.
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
     * Styles the bottom chart and fixes its right-axis range from huanValues, which must be
     * non-empty because its first element seeds min and max.
     */
    private void configureBottomChart(CombinedChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);

        // draw bars behind lines
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});

        Legend lg = chart.getLegend();
        chart.setScaleEnabled(false);
        lg.setEnabled(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        // A NaN rate counts as 0: it pulls min down to at most 0 and max up to at least 0, so NaN
        // never becomes an axis bound.
        Float min = huanValues.get(0);
        if (Float.isNaN(min))
            min = 0.0f;
        Float max = huanValues.get(0);
        if (Float.isNaN(max))
            max = 0.0f;
        for (int index = 0; index < huanValues.size(); index++) {
            if (Float.isNaN(huanValues.get(index))) {
                if (min > 0.0f)
                    min = 0.0f;
                if (max < 0.0f)
                    max = 0.0f;
            } else {
                if (min > huanValues.get(index))
                    min = huanValues.get(index);
                if (max < huanValues.get(index))
                    max = huanValues.get(index);
            }
        }
        // Equal bounds, such as a single rate of 0, get a fixed range of -100 to 100; otherwise 20
        // points go on each side, so rates from -10 to 25 give an axis of -30 to 45.
        if (Objects.equals(min, max)) {
            min = -100.0f;
            max = 100.0f;
        } else {
            max = max + 20;
            min = min - 20;
        }
        rightAxis.setAxisMinimum(min);
        rightAxis.setAxisMaximum(max);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels use the float's default text, so 45 shows as 45.0%.
                return value + "%";
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Bars start from zero on the left axis, which keeps the TongForrmate set by the update
        // method.
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        xAxis.setLabelRotationAngle(35f);
        xAxis.setGranularity(1f);
        // Granularity 1 gives one label per bar, and the -0.5 minimum leaves half a slot before
        // the first bar.
        xAxis.setAxisMinimum(-0.5f);

    }

    /**
     * Same styling and range rules as configureBottomChart, applied to the top chart with
     * tongValues, which must likewise be non-empty.
     */
    private void configureTopChart(CombinedChart chart) {

        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);
        // draw bars behind lines
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE

        });
        Legend lg = chart.getLegend();
        chart.setScaleEnabled(false);
        lg.setEnabled(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);

        Float min = tongValues.get(0);
        if (Float.isNaN(min))
            min = 0.0f;
        Float max = tongValues.get(0);
        if (Float.isNaN(max))
            max = 0.0f;
        for (int index = 0; index < tongValues.size(); index++) {
            if (Float.isNaN(tongValues.get(index))) {
                if (min > 0.0f)
                    min = 0.0f;
                if (max < 0.0f)
                    max = 0.0f;
            } else {
                if (min > tongValues.get(index))
                    min = tongValues.get(index);
                if (max < tongValues.get(index))
                    max = tongValues.get(index);
            }
        }
        // Equal bounds fall back to -100 to 100; otherwise 20 points are added on each side, so
        // rates from 0 to 50 give -20 to 70.
        if (Objects.equals(min, max)) {
            min = -100.0f;
            max = 100.0f;
        } else {
            max = max + 20;
            min = min - 20;
        }

        rightAxis.setAxisMinimum(min);
        rightAxis.setAxisMaximum(max);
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
        xAxis.setLabelRotationAngle(35f);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);

    }
}
