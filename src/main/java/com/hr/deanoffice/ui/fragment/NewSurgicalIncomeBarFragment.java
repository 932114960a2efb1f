/*
 * Shows surgical income for a chosen time range as two combined bar-and-line charts: the top one
 * is fed by request code 40010 and labelled year-on-year (同比), the bottom one by 40011 and
 * labelled period-on-period (环比). loadData records the time type and fires both requests, and each
 * successful response is parsed from its "sum" array and handed to updateTopChart or
 * updateBottomChart. Those methods switch between chart and no-data views, compute a percentage
 * change per point into rate lists, then build bars from the raw values and a line from the rates.
 * configureTopChart or configureBottomChart then sizes the right axis from the same rates, so the
 * rates must be filled before either builder or configure method runs.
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
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DateForrmate;
import com.hr.deanoffice.bean.OperationTotalCountInfo;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.date.DateUtils;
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
 * Holds one pair of rate lists per chart; the top and bottom code paths are mirror copies that
 * differ only in which fields, views and chart index (1 or 2) they use.
 */
public class NewSurgicalIncomeBarFragment extends BaseFragment {

    @BindView(R.id.tongnodata)
    RelativeLayout mTongNoData;
    @BindView(R.id.tongnodata1)
    TextView mTongNoData1;
    @BindView(R.id.huan)
    TextView mHuan;
    @BindView(R.id.huanodata)
    RelativeLayout mHuaNodata;

    /**
     * Top chart: bars on the left axis for raw income, a line on the right axis for percentage
     * change.
     */
    @BindView(R.id.combineChart)
    CombinedChart mTopChart;
    @BindView(R.id.bottomCombineChart)
    CombinedChart mBottomChart;

    /**
     * Formats toast values and line labels with grouping and two decimals, e.g. 12345.6 becomes
     * "12,345.60".
     */
    final DecimalFormat numberFormat = new DecimalFormat("###,###,##0.00");
    /**
     * Scratch values for the rate loops; they hold only the last computed rate and are reset on
     * each update.
     */
    float topLastRate = 0;
    float bottomLastRate = 0;
    /**
     * Per-point rates in plotting order; buildLineData reads one entry per data point, so these
     * must hold at least as many entries as the list it is given.
     */
    List<Float> topRates;
    List<Float> bottomRates;


    @BindView(R.id.rl_top)
    LinearLayout rlTop;
    @BindView(R.id.ll_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.tong)
    TextView mTong;

    /**
     * Copies of the latest successful response for each chart; they are refilled on every
     * response, and nothing in this class reads them back.
     */
    private List<OperationTotalCountInfo> topInfos;
    private List<OperationTotalCountInfo> bottomInfos;
    /**
     * Same values as the rate lists, kept for the configure methods, which read the first element
     * and scan all of them to size the right axis.
     */
    private List<Float> bottomChangeList;
    private List<Float> topChangeList;
    /**
     * Time type passed in by loadData: 1, 2 and 3 select the yearly, monthly and daily titles and
     * are passed to the date helper and axis formatter; it defaults to 1 until loadData runs.
     */
    private int instance = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_operation_income_line;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        bottomChangeList = new ArrayList<>();
        bottomChangeList.clear();
        topChangeList = new ArrayList<>();
        topChangeList.clear();
        topInfos = new ArrayList<>();
        bottomInfos = new ArrayList<>();
    }

    /**
     * Redraws the bottom chart from one response; the list must not be null, and every value must
     * parse as a float or parseFloat throws.
     */
    public void updateBottomChart(List<OperationTotalCountInfo> dataBeans) {
        bottomChangeList.clear();
        bottomLastRate = 0;
        bottomRates = new ArrayList<>();
        // The sum decides visibility only, so a non-empty list whose values all total zero shows
        // the no-data view while the chart is still built behind it.
        float countTotal = 0;
        for (OperationTotalCountInfo bean : dataBeans) {
            countTotal = countTotal + Float.parseFloat(bean.getValue());
        }
        if (!(dataBeans.size() > 0 && countTotal != 0)) {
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
        // nothing to plot
        if (dataBeans.isEmpty()) {
            return;
        }
        CombinedData barLineData = new CombinedData();
        List<String> xAxisValues = new ArrayList<>();
        // When the helper reports the first and last names as not descending, points are used in
        // the given order; otherwise they are walked from the end so the x axis still runs oldest
        // to newest.
        if (!DateUtils.isDescending(dataBeans.get(0).getName(), dataBeans.get(dataBeans.size() - 1).getName(), instance)) {
            for (OperationTotalCountInfo s : dataBeans) {
                xAxisValues.add(s.getName());
            }
            for (int i = 0; i < dataBeans.size(); i++) {
                // The first point has no predecessor, so the formula (v - v) / v * 100 yields 0,
                // or NaN when v is 0 (0/0); the configure method treats NaN as 0 when sizing the
                // axis.
                if (i == 0) {
                    bottomLastRate = (Float.parseFloat(dataBeans.get(i).getValue()) - Float.parseFloat(dataBeans.get(i).getValue())) / Float.parseFloat(dataBeans.get(i).getValue()) * 100;
                    bottomRates.add(bottomLastRate);
                    bottomChangeList.add(bottomLastRate);
                } else {
                    // A zero previous value would divide by zero, so the rate is forced to 0.
                    // Example: values 100, 120, 90 give rates 0, 20, -25.
                    if (Float.parseFloat(dataBeans.get(i - 1).getValue()) == 0) {
                        bottomLastRate = 0;
                    } else {
                        bottomLastRate = (Float.parseFloat(dataBeans.get(i).getValue()) - Float.parseFloat(dataBeans.get(i - 1).getValue())) / Float.parseFloat(dataBeans.get(i - 1).getValue()) * 100;
                    }
                    bottomRates.add(bottomLastRate);
                    bottomChangeList.add(bottomLastRate);
                }
            }
        } else {
            // Iterating from the last index backwards emits labels and rates oldest first; each
            // point is compared with index i + 1, the one plotted just before it.
            for (int i = dataBeans.size() - 1; i >= 0; i--) {
                xAxisValues.add(dataBeans.get(i).getName());
                if (i == dataBeans.size() - 1) {
                    bottomLastRate = (Float.parseFloat(dataBeans.get(i).getValue()) - Float.parseFloat(dataBeans.get(i).getValue())) / Float.parseFloat(dataBeans.get(i).getValue()) * 100;
                    bottomRates.add(bottomLastRate);
                    bottomChangeList.add(bottomLastRate);
                } else {
                    if (Float.parseFloat(dataBeans.get(i + 1).getValue()) == 0) {
                        bottomLastRate = 0;
                    } else {
                        bottomLastRate = (Float.parseFloat(dataBeans.get(i).getValue()) - Float.parseFloat(dataBeans.get(i + 1).getValue())) / Float.parseFloat(dataBeans.get(i + 1).getValue()) * 100;
                    }
                    bottomRates.add(bottomLastRate);
                    bottomChangeList.add(bottomLastRate);
                }
            }
            // The list is copied before reversal so the bars line up with the reversed labels and
            // rates while the caller's list keeps its received order.
            dataBeans = new ArrayList<>(dataBeans);
            Collections.reverse(dataBeans);
        }

        // Index 2 selects the bottom chart inside both builders; the bar data must come first so
        // its x-axis maximum is set before setData.
        barLineData.setData(buildBarData(dataBeans, 2));
        barLineData.setData(buildLineData(dataBeans, 2));
        mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(4));
        mBottomChart.getXAxis().setValueFormatter(new DateForrmate(instance, xAxisValues, 2));
        mBottomChart.setData(barLineData);
        mBottomChart.invalidate();
        mBottomChart.animateX(1400);
        // Only bars can be picked because the line disables highlighting, so the toast shows a
        // bar's raw value with the 万 unit suffix.
        mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ToastUtils.show(numberFormat.format(e.getY()) + "万");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Sets the bottom title for the time type; for types 2 and 3 the extra top no-data text is
        // shown as well, while any other value leaves the title unchanged.
        switch (instance) {
            case 1:
                mTongNoData1.setVisibility(View.GONE);
                mHuan.setText("手术收入6年环比(单位:万)");
                break;
            case 2:
                mTongNoData1.setVisibility(View.VISIBLE);
                mHuan.setText("手术收入6月环比(单位:万)");
                break;
            case 3:
                mTongNoData1.setVisibility(View.VISIBLE);
                mHuan.setText("手术收入6日环比(单位:万)");
                break;
        }
        // Runs after setData because it reads bottomChangeList, which the rate loop above has just
        // filled.
        configureBottomChart(mBottomChart);
    }

    /**
     * Redraws the top chart from one response, following the same steps as updateBottomChart but
     * writing topRates and topChangeList and using chart index 1.
     */
    public void updateTopChart(List<OperationTotalCountInfo> dataBeans) {
        topChangeList.clear();
        topRates = new ArrayList<>();
        topLastRate = 0;
        float countTotal = 0;
        for (OperationTotalCountInfo bean : dataBeans) {
            countTotal = countTotal + Float.parseFloat(bean.getValue());
        }
        // No data is shown if the list is empty or all its values sum to zero; a non-empty
        // all-zero list still goes on to be plotted.
        if (!(dataBeans.size() > 0 && countTotal != 0)) {
            rlTop.setVisibility(View.GONE);
            mTopChart.setVisibility(View.GONE);
            mTong.setVisibility(View.GONE);
            mTongNoData.setVisibility(View.VISIBLE);
        } else {
            rlTop.setVisibility(View.VISIBLE);
            mTopChart.setVisibility(View.VISIBLE);
            mTong.setVisibility(View.VISIBLE);
            mTongNoData.setVisibility(View.GONE);
        }
        // nothing to plot
        if (dataBeans.isEmpty()) {
            return;
        }
        CombinedData barLineData = new CombinedData();
        List<String> xAxisValues = new ArrayList<>();
        // Same ordering rule as the bottom chart: ascending input is used as is, descending input
        // is walked backwards and then reversed.
        if (!DateUtils.isDescending(dataBeans.get(0).getName(), dataBeans.get(dataBeans.size() - 1).getName(), instance)) {
            for (OperationTotalCountInfo s : dataBeans) {
                xAxisValues.add(s.getName());
            }
            for (int i = 0; i < dataBeans.size(); i++) {
                if (i == 0) {
                    // For the first point this evaluates to 0, or NaN when its value is 0.
                    topLastRate = (Float.parseFloat(dataBeans.get(i).getValue()) - Float.parseFloat(dataBeans.get(i).getValue())) / Float.parseFloat(dataBeans.get(i).getValue()) * 100;
                    topRates.add(topLastRate);
                    topChangeList.add(topLastRate);
                } else {
                    // Guards division by a zero previous value by forcing the rate to 0.
                    if (Float.parseFloat(dataBeans.get(i - 1).getValue()) == 0) {
                        topLastRate = 0;
                    } else {
                        topLastRate = (Float.parseFloat(dataBeans.get(i).getValue()) - Float.parseFloat(dataBeans.get(i - 1).getValue())) / Float.parseFloat(dataBeans.get(i - 1).getValue()) * 100;
                    }
                    topRates.add(topLastRate);
                    topChangeList.add(topLastRate);
                }
            }
        } else {
            // Walks from the last index back to 0, comparing each value with the one at i + 1 so
            // each rate is taken against the point plotted before it.
            for (int i = dataBeans.size() - 1; i >= 0; i--) {
                xAxisValues.add(dataBeans.get(i).getName());
                if (i == dataBeans.size() - 1) {
                    topLastRate = (Float.parseFloat(dataBeans.get(i).getValue()) - Float.parseFloat(dataBeans.get(i).getValue())) / Float.parseFloat(dataBeans.get(i).getValue()) * 100;
                    topRates.add(topLastRate);
                    topChangeList.add(topLastRate);
                } else {
                    if (Float.parseFloat(dataBeans.get(i + 1).getValue()) == 0) {
                        topLastRate = 0;
                    } else {
                        topLastRate = (Float.parseFloat(dataBeans.get(i).getValue()) - Float.parseFloat(dataBeans.get(i + 1).getValue())) / Float.parseFloat(dataBeans.get(i + 1).getValue()) * 100;
                    }
                    topRates.add(topLastRate);
                    topChangeList.add(topLastRate);
                }
            }
            dataBeans = new ArrayList<>(dataBeans);
            Collections.reverse(dataBeans);
        }

        // Index 1 makes the builders read topRates and set the top chart's x-axis maximum.
        barLineData.setData(buildBarData(dataBeans, 1));
        barLineData.setData(buildLineData(dataBeans, 1));
        mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(4));
        mTopChart.getXAxis().setValueFormatter(new DateForrmate(instance, xAxisValues, 1));
        Logger2.log("" + barLineData.getBarData());
        mTopChart.setData(barLineData);
        mTopChart.invalidate();
        mTopChart.animateX(1400);
        mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ToastUtils.show(numberFormat.format(e.getY()) + "万");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Each time type sets its own title, so a yearly chart never keeps a monthly or daily one.
        switch (instance) {
            case 1:
                mTong.setText("手术收入6年同比(单位:万)");
                break;
            case 2:
                mTong.setText("手术收入6年内月同比(单位:万)");
                break;
            case 3:
                mTong.setText("手术收入6年内日同比(单位:万)");
                break;
        }
        configureTopChart(mTopChart);
    }

    /**
     * Entry point: stores the time type before the requests so that the chart updates triggered by
     * their responses use it, shows the placeholder view, then requests top (40010) and bottom
     * (40011) data.
     */
    public void loadData(String searchTime, int timeType, LoadingDialog mLoadingDialog, EmptyLayout emptyLayout, LinearLayout mIvChart) {
        this.instance = timeType;
        mIvChart.setVisibility(View.VISIBLE);
        requestData(mIvChart, emptyLayout, mLoadingDialog, searchTime, String.valueOf(timeType), 40010);
        requestData(mIvChart, emptyLayout, mLoadingDialog, searchTime, String.valueOf(timeType), 40011);
    }

    /**
     * Sends one request with searchTime and dateSign parameters and sends the parsed list to the
     * top chart for 40010 and to the bottom chart for any other code; a request with code 20023 is
     * skipped while the time type is 1.
     */
    private void requestData(LinearLayout mIvChart, EmptyLayout emptyLayout, LoadingDialog mLoadingDialog, String searchTime, String dateSign, int requestCode) {
        if (!(requestCode == 20023 && instance == 1)) {
            ApiRequest<String> req = new ApiRequest<String>(activity) {
                @Override
                protected RequestConfig createRequest() {
                    return new RequestConfig(requestCode).withContext(activity);
                }

                @Override
                public void onSuccess(String result, String tag) {
                    Logger2.log("jsonresulte", result);
                    JSONObject jsonObj;
                    try {
                        List<OperationTotalCountInfo> resultList;
                        // A body that is not a JSON object, or whose "sum" is not an array, throws
                        // JSONException, which is only printed, so the dialog stays open and the
                        // charts are not updated.
                        jsonObj = new JSONObject(result);
                        jsonObj.has("count");
                        // Responses without a "sum" key, or whose parsed list is null, leave both
                        // the charts and the loading dialog as they were.
                        if (jsonObj.has("sum")) {
                            resultList = (List<OperationTotalCountInfo>) JsonUtils.fromJson(jsonObj.getJSONArray("sum").toString(),
                                    new TypeToken<List<OperationTotalCountInfo>>() {
                                    }.getType());
                            if (resultList != null) {
                                // Both branches dismiss the shared dialog and empty layout, so the
                                // first request to succeed clears them even if the other is still
                                // pending.
                                if (requestCode == 40010) {
                                    topInfos.clear();
                                    topInfos.addAll(resultList);
                                    updateTopChart(resultList);
                                    mIvChart.setVisibility(View.GONE);
                                    mLoadingDialog.dismiss();
                                    emptyLayout.dismiss();
                                } else {
                                    bottomInfos.clear();
                                    bottomInfos.addAll(resultList);
                                    updateBottomChart(resultList);
                                    mIvChart.setVisibility(View.GONE);
                                    mLoadingDialog.dismiss();
                                    emptyLayout.dismiss();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(RequestError e) {
                    // Codes 1 and 2 switch the empty layout to its network-error state and hide
                    // the placeholder; the other codes only toast a message or, for code 4, do
                    // nothing.
                    if (e.getCode() == 1) {
                        ToastUtils.show("网络错误");
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        mIvChart.setVisibility(View.GONE);
                    } else if (e.getCode() == 2) {
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        mIvChart.setVisibility(View.GONE);
                    } else if (e.getCode() == 3) {
                        ToastUtils.show("fastjson错误");
                    } else if (e.getCode() == 4) {
                    } else if (e.getCode() == 5) {
                        ToastUtils.show("运行时异常-包含自定义异常");
                    } else if (e.getCode() == 6) {
                        ToastUtils.show("无法解析该域名");
                    }
                    // Runs for every error code, so a failed request always closes the loading
                    // dialog.
                    mLoadingDialog.dismiss();
                }
            };
            req.addParam("searchTime", searchTime);
            req.addParam("dateSign", dateSign);
            req.execute();
        }
    }

    /**
     * Turns each value into a bar at x index i, so the list order must already match the x-axis
     * labels.
     */
    private BarData buildBarData(List<OperationTotalCountInfo> info, int s) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            entries.add(new BarEntry(i, Float.valueOf(info.get(i).getValue())));
        }
        BarDataSet barDataSet1 = new BarDataSet(entries, s == 1 ? "同比" : "环比");
        barDataSet1.setColors(buildColorList());
        barDataSet1.setDrawIcons(false);
        barDataSet1.setDrawValues(false);
        // This later call replaces the color list set a few lines above, so the bars use the
        // material palette.
        barDataSet1.setColors(ColorTemplate.MATERIAL_COLORS);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);

        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        // A width of 0.5 together with the axis range from -0.5 to n - 1 + 0.5 leaves half an
        // index of margin on each side; for 6 bars the range is -0.5 to 5.5.
        barData.setBarWidth(0.5f);
        if (s == 1) {
            mTopChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);
        } else {
            mBottomChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);
        }
        return barData;
    }

    /**
     * Plots the rates for the chosen chart at the same x indices as the bars; if the rate list is
     * shorter than info, get throws IndexOutOfBoundsException.
     */
    private LineData buildLineData(List<OperationTotalCountInfo> info, int s) {
        LineData lineData = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();
        if (s == 1) {
            for (int i = 0; i < info.size(); i++) {
                entries.add(new Entry(i, topRates.get(i)));
            }
        }
        if (s == 2) {
            for (int i = 0; i < info.size(); i++) {
                entries.add(new Entry(i, bottomRates.get(i)));
            }
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setColor(0xFF68AEAA);
        lineDataSet.setLineWidth(1f);

        lineDataSet.setCircleColor(0xFF68AEAA);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setFillColor(0xFF68AEAA);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setValueTextColor(Color.BLACK);
        // Line labels show the rate with two decimals and a percent sign, e.g. -25 becomes
        // "-25.00%".
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return numberFormat.format(value) + "%";
            }
        });
        // Binding the line to the right axis keeps the percentages on the scale set in the
        // configure methods, separate from the income bars.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // With highlighting off, taps select bars only, so the toast never shows a rate.
        lineDataSet.setHighlightEnabled(false);
        lineData.addDataSet(lineDataSet);
        return lineData;
    }

    /**
     * Collects five library palettes plus holo blue into one list; buildBarData applies it but
     * then overrides it.
     */
    private List<Integer> buildColorList() {
        ArrayList<Integer> colors = new ArrayList<>();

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
     * Styles the bottom chart after its data is set: bars are drawn before the line, zoom and
     * legend are off, and the right axis is scaled to the rates.
     */
    private void configureBottomChart(CombinedChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);
        CombinedChart.DrawOrder[] drawOrders = new CombinedChart.DrawOrder[2];
        drawOrders[0] = CombinedChart.DrawOrder.BAR;
        drawOrders[1] = CombinedChart.DrawOrder.LINE;
        // Putting LINE after BAR draws the rate line on top of the bars.
        chart.setDrawOrder(drawOrders);
        chart.setScaleEnabled(false);
        chart.getLegend().setEnabled(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);

        // y轴显示部分占总数据的百分比（自定义）
        Float min = bottomChangeList.get(0);
        if (Float.isNaN(min)) {
            min = 0f;
        }
        Float max = bottomChangeList.get(0);
        if (Float.isNaN(max)) {
            max = 0f;
        }
        for (int i = 0; i < bottomChangeList.size(); i++) {
            if (Float.isNaN(bottomChangeList.get(i))) {
                if (min > 0) {
                    min = 0f;
                }
                if (max < 0) {
                    max = 0f;
                }
            } else {
                if (min > bottomChangeList.get(i)) {
                    min = bottomChangeList.get(i);
                }
                if (max < bottomChangeList.get(i)) {
                    max = bottomChangeList.get(i);
                }
            }
        }
        // Equal bounds, such as all rates 0, would give an empty range, so -100 to 100 is used;
        // otherwise 20 percentage points of padding are added, e.g. -25 and 20 become -45 and 40.
        if (Objects.equals(min, max)) {
            min = -100f;
            max = 100f;
        } else {
            max += 20f;
            min = min - 20f;
        }
        rightAxis.setAxisMinimum(min);
        rightAxis.setAxisMaximum(max);

        // Appends "%" to the float's default string, so ticks read like "-45.0%".
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // The income axis starts at 0 so the bars rise from the baseline.
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Labels are rotated 35 degrees, and granularity 1 keeps one label per integer index so
        // each maps to one entry from the label list.
        xAxis.setLabelRotationAngle(35);
        xAxis.setGranularity(1f);
        // Pairs with the maximum set in buildBarData to give the first bar half an index of room.
        xAxis.setAxisMinimum(-0.5f);
    }

    /**
     * Same styling as configureBottomChart, but the right-axis bounds come from topChangeList.
     */
    private void configureTopChart(CombinedChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);

        chart.setDrawBarShadow(false);
        CombinedChart.DrawOrder[] drawOrders = new CombinedChart.DrawOrder[2];
        drawOrders[0] = CombinedChart.DrawOrder.BAR;
        drawOrders[1] = CombinedChart.DrawOrder.LINE;
        chart.setDrawOrder(drawOrders);
        chart.setScaleEnabled(false);
        chart.getLegend().setEnabled(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        // y轴显示部分占总数据的百分比（自定义）
        Float min = topChangeList.get(0);
        if (Float.isNaN(min)) {
            min = 0f;
        }
        Float max = topChangeList.get(0);
        if (Float.isNaN(max)) {
            max = 0f;
        }
        for (int i = 0; i < topChangeList.size(); i++) {
            if (Float.isNaN(topChangeList.get(i))) {
                if (min > 0) {
                    min = 
                            0f;
                }
                if (max < 0) {
                    max = 0f;
                }
            } else {
                if (min > topChangeList.get(i)) {
                    min = topChangeList.get(i);
                }
                if (max < topChangeList.get(i)) {
                    max = topChangeList.get(i);
                }
            }

        }

        // Falls back to a range of -100 to 100 when every rate is the same, and otherwise pads
        // both ends by 20.
        if (Objects.equals(min, max)) {
            min = -100f;
            max = 100f;
        } else {
            max += 20f;
            min = min - 20f;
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
        // The left income axis is fixed to start at 0; its upper bound is left to the chart.
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(35);
        xAxis.setGranularity(1f);
        // Together with buildBarData's maximum this centres every bar on its integer index.
        xAxis.setAxisMinimum(-0.5f);
    }
}
