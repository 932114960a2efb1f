/*
 * Draws two combined bar-and-line charts of hospital total income: the top one for the same-period
 * comparison and the bottom one for the period-over-period comparison. loadIncome stores the date
 * granularity and starts one or two network requests with codes 20024 and 20023. Each reply is
 * parsed in onSuccess and routed by request code to showTongChart or showRingChart. Those methods
 * derive percentage rates into per-chart fields, build bar and line data, and finally call the
 * style method, which reads the same fields to size the right axis. So the rate lists must be
 * filled before styling runs.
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
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DateForrmate;
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.utils.EmptyLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医院总收入同比与环比
 */
public class NewTotalHospitalIncomeChartFragment extends BaseFragment {
    /**
     * Top chart for the same-period data; filled only by showTongChart and styled by
     * styleTopChart.
     */
    @BindView(R.id.chart_fragment_total_hospital_income_summary_top)
    CombinedChart mTopChart;
    /**
     * Bottom chart for the period-over-period data; filled only by showRingChart and styled by
     * styleBottomChart.
     */
    @BindView(R.id.chart_fragment_total_hospital_income_summary_bottom)
    CombinedChart mBottomChart;
    @BindView(R.id.tv_fragment_total_hospital_income_summary_TONG)
    TextView mTong;
    @BindView(R.id.tv_fragment_total_hospital_income_summary_HUAN)
    TextView mHuan;
    /**
     * Placeholder shown instead of the top chart when its data is empty or sums to zero in
     * absolute value.
     */
    @BindView(R.id.rl_fragment_total_hospital_income_summary_TONG)
    RelativeLayout mTongNoData;
    @BindView(R.id.rl_fragment_total_hospital_income_summary_HUAN)
    RelativeLayout mHuaNodata;
    @BindView(R.id.ll_fragment_total_hospital_income_top)
    LinearLayout rlTop;
    @BindView(R.id.rl_fragment_total_hospital_income_bottom)
    LinearLayout rlBottom;
    /**
     * Shown for month and day granularity and hidden for year (case 1 in showRingChart).
     */
    @BindView(R.id.tv_fragment_total_hospital_income_summary_TONG_nodata)
    TextView mTongNoData1;
    /**
     * Two decimals with grouping separators, used for bar tooltips and line value labels, e.g.
     * 123456.789 becomes "123,456.79".
     */
    final DecimalFormat percentFormat = new DecimalFormat("###,###,##0.00");
    private List<InComeInfo> tongIncomes;
    private List<InComeInfo> huanIncomes;
    /**
     * Granularity code: 1 year, 2 month, 3 day. It is passed to DateUtils.isDescending and
     * DateForrmate, and loadIncome overwrites it before any request goes out.
     */
    private int dateType = 2;   //默认月
    /**
     * Per-point rates read by buildLineData, one entry per bar index; rebuilt on each
     * showTongChart/showRingChart call.
     */
    List<Float> tongRates;
    List<Float> huanRates;
    /**
     * Same rates as huanRates, kept separately for styleBottomChart to compute the right-axis
     * range; a NaN in it is treated as 0 there.
     */
    private List<Float> huanChartValues;
    private List<Float> tongChartValues;
    /**
     * Scratch value for the rate being computed in the loops; its final value is just the last
     * rate computed.
     */
    float tongCurrentRate = 0;
    float huanCurrentRate = 0;

    /**
     * <pre>
     *      初始化数据
     * </pre>
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Creates the lists the show and style methods clear and read, so initView must run before
        // any request reply arrives.
        huanChartValues = new ArrayList<>();
        huanChartValues.clear();
        tongChartValues = new ArrayList<>();
        tongChartValues.clear();
        //同比
        tongIncomes = new ArrayList<>();
        //环比
        huanIncomes = new ArrayList<>();
    }


    /**
     * Shows period-over-period data: it toggles chart versus placeholder, puts points into
     * ascending time order, computes each point's percent change from its predecessor, and hands
     * the rates to the bar/line builders and styleBottomChart.
     */
    public void showRingChart(List<InComeInfo> list) {
        huanChartValues.clear();
        huanCurrentRate = 0;
        huanRates = new ArrayList<>();
        // The absolute-value sum treats negative values as data, so a list of only zeros counts as
        // "no data" while a list with any non-zero value counts as data.
        float sum = 0f;
        for (InComeInfo info : list) {
            sum += Math.abs(info.getValue());
        }
        if (list.size() <= 0 || sum == 0f){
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
        CombinedData linebarData = new CombinedData();
        List<String> xLabels = new ArrayList<>();
        // An empty list has already switched to the placeholder above; returning here avoids
        // get(0) below and in styleBottomChart.
        if (list.isEmpty()) {
            return;
        }
        // When the names already run oldest to newest, the list is used as is and each rate
        // compares point i with point i-1.
        if(!DateUtils.isDescending(list.get(0).getName(),list.get(list.size()-1).getName(),dateType)){
            for (InComeInfo info : list) {
                xLabels.add(info.getName());
            }
            for (int i=0;i<list.size();i++){
                if(i == 0){
                    // The first point has no predecessor, so its rate is (v - v) / v * 100: 0 for
                    // any non-zero v and NaN (0/0) when v is 0.
                    huanCurrentRate = (list.get(i).getValue() - list.get(i).getValue()) / list.get(i).getValue() * 100;
                    huanRates.add(huanCurrentRate);
                    huanChartValues.add(huanCurrentRate);
                } else {
                    // A zero predecessor would make the division infinite or NaN, so the rate is
                    // forced to 0 instead.
                    if(list.get(i-1).getValue() == 0){
                        huanCurrentRate = 0;
                    } else {
                        // Example: previous 100, current 120 gives (120 - 100) / 100 * 100 = 20,
                        // shown as 20.00%.
                        huanCurrentRate = (list.get(i).getValue() - list.get(i-1).getValue()) / list.get(i-1).getValue() * 100;
                    }

                    huanRates.add(huanCurrentRate);
                    huanChartValues.add(huanCurrentRate);
                }
            }
        } else {
            // Descending input is walked from the last index down so labels and rates come out
            // oldest first, comparing index i with i+1, the older neighbour.
            for (int i=list.size()-1;i>=0;i--) {
                xLabels.add(list.get(i).getName());
                if(i== list.size()-1){
                    huanCurrentRate = (list.get(i).getValue() - list.get(i).getValue()) / list.get(i).getValue() * 100;
                } else {

                    if(list.get(i+1).getValue() == 0){
                        huanCurrentRate = 0;
                    } else {
                        huanCurrentRate = (list.get(i).getValue() - list.get(i+1).getValue()) / list.get(i+1).getValue() * 100;
                    }
                    huanRates.add(huanCurrentRate);
                    huanChartValues.add(huanCurrentRate);
                }
            }
            // Reverses a copy so the bar values line up with the already reversed labels and
            // rates; the caller's list keeps its order.
            list = new ArrayList<>(list);
            Collections.reverse(list);
        }
        // Bars come from the raw values and the line from huanRates, both indexed from 0 in the
        // same order as xLabels.
        linebarData.setData(buildBarData(list, 2));
        linebarData.setData(buildLineData(list, 2));

        // Left axis carries the bar amounts; the right axis (set in styleBottomChart) carries the
        // percentages.
        mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(1));
        // The x formatter maps index positions to the collected names, formatted according to
        // dateType.
        mBottomChart.getXAxis().setValueFormatter(new DateForrmate(dateType, xLabels, 2));
        mBottomChart.setData(linebarData);

        mBottomChart.invalidate();
        mBottomChart.animateY(2500);
        mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Shows the tapped bar in units of ten thousand, e.g. 1234567 becomes "123.46万";
                // line points cannot be selected because buildLineData disables their highlight.
                ToastUtils.show(percentFormat.format(e.getY() / 10000f)+"万");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // The title follows the granularity; a value outside 1–3 leaves the previous title in
        // place.
        switch (dateType){
            case 1:
                mTongNoData1.setVisibility(View.GONE);
                mHuan.setText("医院总收入6年环比(单位:万)");
                break;
            case 2:
                mHuan.setText("医院总收入6月环比(单位:万)");
                mTongNoData1.setVisibility(View.VISIBLE);
                break;
            case 3:
                mHuan.setText("医院总收入6日环比(单位:万)");
                mTongNoData1.setVisibility(View.VISIBLE);
                break;
        }

        // Must run after the rate loop because it reads huanChartValues.get(0) to size the right
        // axis.
        styleBottomChart(mBottomChart);
    }

    /**
     * Same flow as showRingChart for the top chart, reading and writing the tong fields and using
     * index 1 for the bar/line builders.
     */
    public void showTongChart(List<InComeInfo> list) {
        tongChartValues.clear();
        tongRates = new ArrayList<>();
        tongCurrentRate = 0;
        float sum = 0f;
        for (InComeInfo info : list) {
            sum += Math.abs(info.getValue());
        }
        if (list.size() <= 0 || sum == 0f){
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
        // Returns before building anything so an empty list never reaches get(0) here or in
        // styleTopChart.
        if (list.isEmpty()) {
            return;
        }
        CombinedData linebarData = new CombinedData();
        List<String> xLabels = new ArrayList<>();
        if(!DateUtils.isDescending(list.get(0).getName(),list.get(list.size()-1).getName(),dateType)){
            for (InComeInfo info : list) {
                xLabels.add(info.getName());
            }
            for (int i=0;i<list.size();i++){
                if(i == 0){
                    tongCurrentRate = (list.get(i).getValue() - list.get(i).getValue()) / list.get(i).getValue() * 100;
                    tongRates.add(tongCurrentRate);
                    tongChartValues.add(tongCurrentRate);
                } else {
                    if(list.get(i-1).getValue() == 0){
                        tongCurrentRate = 0;
                    } else {
                        tongCurrentRate = (list.get(i).getValue() - list.get(i-1).getValue()) / list.get(i-1).getValue() * 100;
                    }
                    tongRates.add(tongCurrentRate);
                    tongChartValues.add(tongCurrentRate);
                }
            }
        } else {
            for (int i=list.size()-1;i>=0;i--) {
                xLabels.add(list.get(i).getName());
                // Here the newest-indexed point is the oldest in time, so it gets the 0-or-NaN
                // starting rate.
                if(i== list.size()-1){
                    tongCurrentRate = (list.get(i).getValue() - list.get(i).getValue()) / list.get(i).getValue() * 100;
                    tongRates.add(tongCurrentRate);
                    tongChartValues.add(tongCurrentRate);
                } else {
                    if(list.get(i+1).getValue() == 0){
                        tongCurrentRate = 0;
                    } else {
                        tongCurrentRate = (list.get(i).getValue() - list.get(i+1).getValue()) / list.get(i+1).getValue() * 100;
                    }
                    tongRates.add(tongCurrentRate);
                    tongChartValues.add(tongCurrentRate);
                }

            }
            // Reverses a copy so bars match the oldest-first labels built in the loop.
            list = new ArrayList<>(list);
            Collections.reverse(list);
        }

        linebarData.setData(buildBarData(list, 1));
        linebarData.setData(buildLineData(list, 1));

        mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(1));
        mTopChart.getXAxis().setValueFormatter(new DateForrmate(dateType, xLabels, 1));
        // Logs the bar data for debugging before it is attached to the chart.
        Logger2.log(""+linebarData.getBarData());
        mTopChart.setData(linebarData);
        mTopChart.invalidate();
        mTopChart.animateY(2500);
        mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ToastUtils.show(percentFormat.format(e.getY() / 10000f)+"万");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // No year case: loadIncome never requests same-period data for dateType 1, so this chart
        // only sees month or day data.
        switch (dateType){
            case 2:
                mTong.setText("医院总收入6年内月同比(单位:万)");
                break;
            case 3:
                mTong.setText("医院总收入6年内日同比(单位:万)");
                break;
        }

        styleTopChart(mTopChart);
    }

    /**
     * <pre>
     *      本地折线数据
     * </pre>
     */
    private LineData buildLineData(List<InComeInfo> list, int type) {
        // Turns the precomputed rate list of the chosen chart (type 1 top, 2 bottom) into line
        // points at x = 0..n-1, so the list must hold at least list.size() rates.
        LineData d = new LineData();
        ArrayList<Entry> lineContents = new ArrayList<>();
        if (type == 1) {
            for (int i = 0; i < list.size(); i++) {
                lineContents.add(new Entry(i, tongRates.get(i)));
            }
        }
        if (type == 2) {
            for (int i = 0; i < list.size(); i++) {
                lineContents.add(new Entry(i, huanRates.get(i)));
            }
        }
        LineDataSet set = new LineDataSet(lineContents, "");
        set.setColor(Color.rgb(0x68, 0xae, 0xaa));
        set.setLineWidth(1f);
        set.setCircleColor(Color.rgb(0x68, 0xae, 0xaa));
        set.setCircleRadius(3f);
        set.setDrawFilled(false);
        set.setFillColor(Color.rgb(0x68, 0xae, 0xaa));
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.BLACK);
        set.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Line labels show the rate with two decimals and a percent sign, e.g. 20 becomes
                // "20.00%".
                return percentFormat.format(value) + "%";
            }
        });
        // Plots against the right axis so percentages are not squeezed onto the amount scale of
        // the left axis.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set.setHighlightEnabled(false);
        d.addDataSet(set);
        return d;
    }

    /**
     * Builds one bar per item at x = index with the raw value, and also sets the x-axis maximum of
     * the chart matching type.
     */
    private BarData buildBarData(List<InComeInfo> list, int type) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new BarEntry(i, list.get(i).getValue()));
        }
        // The label is not drawn, since the style methods disable the legend.
        BarDataSet set = new BarDataSet(entries, type == 1 ? "同比" : "环比");
        set.setColors(getChartColors());
        set.setDrawIcons(false);
        set.setDrawValues(false);
        set.setColors(ColorTemplate.MATERIAL_COLORS);

        ArrayList<IBarDataSet> sets = new ArrayList<>();
        sets.add(set);

        BarData bar = new BarData(sets);
        bar.setValueTextSize(10f);
        // With width 0.5 and six bars the axis maximum is 5 + 0.5 = 5.5; together with the -0.5
        // minimum from the style methods, the first and last bars get a margin on each side.
        float barWidth = 0.5f;
        bar.setBarWidth(barWidth);
        
        if (type == 1) {
            mTopChart.getXAxis().setAxisMaximum(entries.size() - 1 + barWidth);
        } else {
            mBottomChart.getXAxis().setAxisMaximum(entries.size() - 1 + barWidth);
        }

        return bar;
    }

    /**
     * Concatenates several MPAndroidChart palettes plus holo blue into one list, in that order.
     */
    private List<Integer> getChartColors() {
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

    /**
     * Applies fixed appearance settings to the top chart and sizes its percent axis from
     * tongChartValues, which must hold at least one value.
     */
    private void styleTopChart(CombinedChart chart) {
        // 隐藏描述
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);
        // 画表之前的顺序
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        //禁止缩放
        chart.setScaleEnabled(false);
        // 隐藏图例
        Legend l = chart.getLegend();
        l.setEnabled(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);

        // Seeds the range from the first rate, or from 0 when that rate is NaN (the 0/0 case for a
        // zero first value).
        float min;
        float max;
        if (Float.isNaN(tongChartValues.get(0))) {
            min = 0f;
        } else {
            min = tongChartValues.get(0);
        }
        if (Float.isNaN(tongChartValues.get(0))) {
            max = 0f;
        } else {
            max = tongChartValues.get(0);
        }

        // A NaN rate widens the range to include 0; other rates widen it to include themselves.
        for (int i = 0; i < tongChartValues.size(); i++) {
            // 判断NAN值
            if(Float.isNaN(tongChartValues.get(i))){
                // 最小值与0比较
                if (min > 0) {
                    min = 0f;
                }
                // 最大值与0比较
                if (max < 0) {
                    max = 0f;
                }
            } else {
                // 比较最小值
                if (min > tongChartValues.get(i)) {
                    min = tongChartValues.get(i);
                }
                // 比较最大值
                if (max < tongChartValues.get(i)) {
                    max = tongChartValues.get(i);
                }
            }
        }
        // Equal bounds, e.g. a single point or all rates at 0, would give a zero-height axis, so a
        // fixed -100..100 span is used.
        if (Objects.equals(min, max)) {
            min = -100;
            max = 100;
        } else {
            // Otherwise pads 20 percentage points on each side, e.g. rates -10..20 give an axis of
            // -30..40.
            max += 20;
            min += -20;
        }

        rightAxis.setAxisMinimum(min);
        rightAxis.setAxisMaximum(max);
        // Axis labels append "%" to the raw float, e.g. 40.0 shows as "40.0%".
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Bar amounts start at zero on the left axis.
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(35f);
        // Granularity 1 keeps one label per integer index, matching the label list used by
        // DateForrmate.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
    }

    /**
     * Same settings as styleTopChart, applied to the bottom chart with huanChartValues.
     */
    private void styleBottomChart(CombinedChart chart) {
        // 隐藏描述
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);
        // 画表之前的顺序
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        //禁止缩放
        chart.setScaleEnabled(false);
        // 隐藏图例
        Legend l = chart.getLegend();
        l.setEnabled(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);

        float min;
        float max;
        // Safe to read index 0 only because showRingChart returns early on an empty list.
        if (Float.isNaN(huanChartValues.get(0))) {
            min = 0f;
        } else {
            min = huanChartValues.get(0);
        }
        if (Float.isNaN(huanChartValues.get(0))) {
            max = 0f;
        } else {
            max = huanChartValues.get(0);
        }

        // Same NaN handling as the top chart: NaN pulls the range to include 0.
        for (int i = 0; i < huanChartValues.size(); i++) {
            if(Float.isNaN(huanChartValues.get(i))){
                if (min > 0) {
                    min = 0f;
                }
                if (max < 0) {
                    max = 0f;
                }
            } else {
                if (min > huanChartValues.get(i)) {
                    min = huanChartValues.get(i);
                }
                if (max < huanChartValues.get(i)) {
                    max = huanChartValues.get(i);
                }
            }

        }
        // A flat rate series gets the fixed -100..100 span; otherwise 20 points of padding are
        // added on each side.
        if (Objects.equals(min, max)) {
            min = -100;
            max = 100;
        } else {
            max += 20;
            min += -20;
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

    /**
     * <pre>
     *      请求收入
     *      //dateSign (1:年,2:月,3:日)
     * </pre>
     */
    private void requestIncome(final LoadingDialog loadingDialog, final EmptyLayout mErrorLayout, final LinearLayout linearLayout, String searchTime, String dateSign, final int requestCode, final int finshRequestCodeFlag) {
        // Shows the loading layout for this request; both success and error paths hide it again.
        linearLayout.setVisibility(View.VISIBLE);
        // The request is built on activity, which setBaseCallback must have assigned.
        ApiRequest<String> request = new ApiRequest<String>(activity) {
            @Override
            public void onSuccess(String t, String msg) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (mTong == null) return;
                try {
                    // The reply is a JSON object whose "sum" array holds the income items.
                    JSONObject jsonObject = new JSONObject(t);
                    jsonObject.has("count");

                    // If "sum" is absent, no chart is touched, but the loading views are still
                    // dismissed below.
                    if (jsonObject.has("sum")) {
                        List<InComeInfo> infoList = JsonUtils.fromJson(jsonObject.getJSONArray("sum").toString(), new TypeToken<List<InComeInfo>>() {
                        }.getType());
                        if (infoList != null) {

                            // 20023 is the same-period request and fills the top chart; any other
                            // code fills the bottom chart.
                            if (requestCode == 20023) {
                                // 同比
                                tongIncomes.clear();
                                tongIncomes.addAll(infoList);
                                showTongChart(infoList);
                                // For descending data a reversed copy is shown; the show method
                                // also checks the order itself.
                                boolean bl = !infoList.isEmpty() && DateUtils.isDescending(infoList.get(0).getName(), infoList.get(infoList.size() - 1).getName(), dateType);
                                if(bl){
                                    List<InComeInfo> incomeInfos = new ArrayList<>();
                                    for(int i=infoList.size()-1;i>=0;i--){
                                        incomeInfos.add(infoList.get(i));
                                    }
                                    showTongChart(incomeInfos);
                                } else {
                                    showTongChart(infoList);
                                }
                            } else {
                                // 环比
                                huanIncomes.clear();
                                huanIncomes.addAll(infoList);
                                // Reverses descending data before showRingChart; infoList itself
                                // stays as received in huanIncomes.
                                boolean bl = !infoList.isEmpty() && DateUtils.isDescending(infoList.get(0).getName(), infoList.get(infoList.size() - 1).getName(), dateType);
                                if(bl){
                                    List<InComeInfo> incomeInfos = new ArrayList<>();
                                    for(int i=infoList.size()-1;i>=0;i--){
                                        incomeInfos.add(infoList.get(i));
                                    }
                                    showRingChart(incomeInfos);
                                } else {
                                    showRingChart(infoList);
                                }
                            }
                        }

                    }
                    // Dismissal happens only when parsing succeeds; a JSONException skips these
                    // three calls.
                    linearLayout.setVisibility(View.GONE);
                    loadingDialog.dismiss();
                    mErrorLayout.dismiss();
                } catch (JSONException e) {
                    // Parsing failures are only printed; the charts keep their previous contents.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError response) {
                // Any request failure switches the shared error layout to its network-error state
                // and hides the loading views.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                linearLayout.setVisibility(View.GONE);
                loadingDialog.dismiss();
            }

            @Override
            protected RequestConfig createRequest() {
                // The request code selects the endpoint configuration and is the same code
                // onSuccess uses for routing.
                return new RequestConfig(requestCode).withContext(activity);
            }
        };
        // searchTime and dateSign (1 year, 2 month, 3 day) are sent as request parameters.
        request.addParam("searchTime", searchTime);
        request.addParam("dateSign", dateSign);
        request.execute();
    }

    /**
     * Entry point for callers: stores the granularity, then requests period-over-period data and,
     * unless the granularity is year, same-period data.
     */
    public void loadIncome(LoadingDialog loadingDialog, EmptyLayout mErrorLayout, LinearLayout linearLayout, String searchTime, int dateType, int finshRequestCodeFlag) {
        // Must be set before the requests because the show methods use dateType when the replies
        // arrive.
        this.dateType = dateType;
        // 环比
        requestIncome(loadingDialog, mErrorLayout, linearLayout, searchTime, String.valueOf(dateType), 20024, finshRequestCodeFlag);
        // 同比
        if (dateType == 1) {
            // The null checks cover views that are not bound yet; for year data the top area shows
            // only its placeholder.
            if (mTopChart != null && mTong != null) {
                mTopChart.setVisibility(View.GONE);
                mTong.setVisibility(View.GONE);
                rlTop.setVisibility(View.GONE);
                mTongNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (mTopChart != null && mTong != null) {
                mTopChart.setVisibility(View.VISIBLE);
                mTong.setVisibility(View.VISIBLE);
            }
            // Both requests share the same loading dialog and error layout, so whichever reply
            // finishes first dismisses them.
            requestIncome(loadingDialog, mErrorLayout, linearLayout, searchTime, String.valueOf(dateType), 20023, finshRequestCodeFlag);
        }

    }

    public void setBaseCallback(BaseActivity baseCallback){
        // Requests here use it as their callback, so it must be set before loadIncome.
        this.activity = baseCallback;
    }

    @Override
    protected int getLayoutId() {
        // Layout holding both charts, their titles and the no-data panels bound above.
        return R.layout.layout_new_tong_hospital_income;
    }
}
