/*
 * Shows two bar charts for inpatient figures: the top one is filled from request code 40013 and
 * the bottom one from any other code (40014 from refreshCharts). refreshCharts records the date
 * granularity, then sends both requests. Each reply's "same" and "sequen" arrays are parsed into
 * InpatientDepartThInfo lists, copied into yearOnYearData or monthOnMonthData, and drawn by
 * fillTopChart or fillBottomChart. Those methods build bars through buildBarData, which swaps a
 * chart for no-data text when the values sum to zero. They also attach a tap listener that reads
 * the same stored list and toasts the percent change against the next bar.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DateForrmate;
import com.hr.deanoffice.bean.InpatientDepartThInfo;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同比、环比柱状图
 */

public class InpatientDepartmentTongFragment extends BaseFragment {
    @BindView(R.id.top_chart)
    CombinedChart mTopChart;
    @BindView(R.id.bottom_chart)
    CombinedChart mBottomChart;
    @BindView(R.id.textview_huan_no_data_title)
    TextView textview_huan_no_data_title; //环比无数据
    @BindView(R.id.textview_tong_no_data_title)
    TextView textview_tong_no_data_title; //同比无数据
    @BindView(R.id.huan)
    TextView mHuan;
    @BindView(R.id.tong)
    TextView mTong;

    /**
     * Date granularity, sent as the dateSign parameter. The fill methods pass it to DateForrmate
     * for the x labels and switch on it for the label text. It stays 1 until refreshCharts
     * overwrites it.
     */
    private int dateType = 1;
    /**
     * These hold the last list drawn in each chart and are created in initView. The tap listeners
     * look rows up by bar x, so each list must hold the same rows, in the same order, as its
     * chart's entries.
     */
    private List<InpatientDepartThInfo> yearOnYearData, monthOnMonthData;


    /**
     * Makes one bar per row at x = 0, 1, 2… with the row value as height. It also changes
     * visibility on one chart: type 1 acts on the top chart and type 2 on the bottom one.
     * Visibility depends only on the sum, so an empty list, all zeros, or positive and negative
     * values that cancel all hide the chart and show the no-data text.
     */
    private BarData buildBarData(List<InpatientDepartThInfo> firstData,
                                 int type) {
        List<BarEntry> entries1 = new ArrayList<>();
        entries1.clear();
        float allSum = 0;
        for (int i = 0; i < firstData.size(); i++) {
            entries1.add(new BarEntry(i, firstData.get(i).getValue()));
            allSum += firstData.get(i).getValue();
        }
        if (type == 1) {
            if (allSum == 0) {
                mTopChart.setVisibility(View.GONE);
                mHuan.setVisibility(View.GONE);
                textview_tong_no_data_title.setVisibility(View.VISIBLE);
            } else {
                mTopChart.setVisibility(View.VISIBLE);
                mHuan.setVisibility(View.VISIBLE);
                textview_tong_no_data_title.setVisibility(View.GONE);
            }
        } else {
            if (allSum == 0) {
                mBottomChart.setVisibility(View.GONE);
                mTong.setVisibility(View.GONE);
                textview_huan_no_data_title.setVisibility(View.VISIBLE);
            } else {
                mBottomChart.setVisibility(View.VISIBLE);
                mTong.setVisibility(View.VISIBLE);
                textview_huan_no_data_title.setVisibility(View.GONE);
            }
        }
        // The label is 同比 for type 1 and 环比 otherwise; styleChart disables the legend, so the
        // label is not drawn.
        BarDataSet ds1 = new BarDataSet(entries1, type == 1 ? "同比" : "环比");
        ds1.setColors(buildColorList());
        ds1.setDrawIcons(false);
        ds1.setColors(ColorTemplate.MATERIAL_COLORS);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(ds1);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        // Bars are half a unit wide at unit spacing, so with the x minimum of -0.5 from styleChart
        // each bar sits centred on its index; for example, 4 rows give an x axis from -0.5 to 3.5.
        barData.setBarWidth(0.5f);
        if (type == 1) {
            Logger2.log("entries1", "entries1" + entries1.size());
            // This maximum follows the number of bars, so every bar falls inside the visible
            // range.
            mTopChart.getXAxis().setAxisMaximum(entries1.size() - 1 + 0.5f);
        } else {
            mBottomChart.getXAxis().setAxisMaximum(entries1.size() - 1 + 0.5f);
        }
        return barData;
    }


    /**
     * Joins the library's five preset palettes in that order, then adds holo blue at the end.
     */
    private List<Integer> buildColorList() {
        List<Integer> colorList = new ArrayList<>();
        for (int color : ColorTemplate.COLORFUL_COLORS)
            colorList.add(color);
        for (int color : ColorTemplate.PASTEL_COLORS)
            colorList.add(color);
        for (int color : ColorTemplate.VORDIPLOM_COLORS)
            colorList.add(color);
        for (int color : ColorTemplate.JOYFUL_COLORS)
            colorList.add(color);
        for (int color : ColorTemplate.LIBERTY_COLORS)
            colorList.add(color);
        colorList.add(ColorTemplate.getHoloBlue());
        return colorList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inpatient_department_tong;
    }

    /**
     * Runs before any data arrives: it creates the two lists that the request callbacks fill and
     * the tap listeners read, and applies the shared styling to both charts.
     */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        yearOnYearData = new ArrayList<>();
        monthOnMonthData = new ArrayList<>();
        styleChart(mTopChart);
        styleChart(mBottomChart);
    }

    /**
     * Sends one request whose code picks both the endpoint and the chart that the reply fills.
     * onSuccess handles each of the "same" and "sequen" arrays that is present; when both are
     * present, "sequen" comes second, so its rows replace the first set in the stored list and the
     * chart.
     */
    private void loadData(String date, String dateSign, int requestCode) {
        ApiRequest<String> request =
                new ApiRequest<String>(activity) {
                    @Override
                    public void onSuccess(String data, String message) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.has("same")) {
                                List<InpatientDepartThInfo> list1 =
                                        (List<InpatientDepartThInfo>) JsonUtils.fromJson(jsonObject.getJSONArray("same").toString(),
                                                new TypeToken<List<InpatientDepartThInfo>>() {
                                                }.getType());
                                // A null parse result leaves the stored list and the chart as they
                                // were.
                                if (null != list1) {
                                    // 40013 为同比请求，其余为环比
                                    if (requestCode == 40013) {
                                        yearOnYearData.clear();
                                        yearOnYearData.addAll(list1);
                                        fillTopChart(list1);
                                    } else {
                                        monthOnMonthData.clear();
                                        monthOnMonthData.addAll(list1);
                                        fillBottomChart(list1);
                                    }
                                }
                            }
                            if (jsonObject.has("sequen")) {
                                List<InpatientDepartThInfo> list2 =
                                        (List<InpatientDepartThInfo>) JsonUtils.fromJson(jsonObject.getJSONArray("sequen").toString(),
                                                new TypeToken<List<InpatientDepartThInfo>>() {
                                                }.getType());
                                if (null != list2) {
                                    if (requestCode == 40013) {
                                        yearOnYearData.clear();
                                        yearOnYearData.addAll(list2);
                                        fillTopChart(list2);
                                    } else {
                                        monthOnMonthData.clear();
                                        monthOnMonthData.addAll(list2);
                                        fillBottomChart(list2);
                                    }
                                }
                            }
                        } catch (JSONException e1) {
                            // A malformed field ends onSuccess here; anything already drawn from
                            // the "same" array stays on screen.
                            e1.printStackTrace();
                        }
                    }

                    // Nothing is done on failure, so the charts keep whatever they last showed.
                    @Override
                    public void onError(RequestError error) {
                    }

                    @Override
                    protected RequestConfig createRequest() {
                        // The request code given to loadData also becomes the config's code, and
                        // the activity set through setBaseActivity supplies the context.
                        return new RequestConfig(requestCode).withContext(activity);
                    }
                };
        // refreshCharts passes dateType as its decimal string for dateSign.
        request.addParam("date", date);
        request.addParam("dateSign", dateSign);
        request.execute();
    }

    /**
     * Applies the fixed look both charts share: no description, legend, right axis or zoom, and a
     * left axis that starts at zero. The x minimum of -0.5 set here pairs with the maximum that
     * buildBarData sets on each load.
     */
    private void styleChart(CombinedChart combinedChart) {
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setBackgroundColor(Color.WHITE);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setHighlightFullBarEnabled(false);
        combinedChart.setDrawBarShadow(false);
        // draw bars behind lines
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        combinedChart.setScaleEnabled(false);
        Legend l = combinedChart.getLegend();
        l.setEnabled(false);

        YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setEnabled(false);
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 stops the axis from labelling fractional positions between bars.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
    }

    /**
     * Draws the rows in the bottom chart. It builds the bars, gives DateForrmate the row dates in
     * row order for the x labels, and formats the y axis with TongForrmate. It then redraws and
     * animates the bars rising over two seconds. Each call replaces the chart's tap listener.
     */
    public void fillBottomChart(List<InpatientDepartThInfo> firstData) {
        CombinedData data1 = new CombinedData();
        data1.setData(buildBarData(firstData, 2));
        List<String> xList = new ArrayList<>();
        for (InpatientDepartThInfo s : firstData) {
            xList.add(s.getWorkDate());
        }
        YAxis leftAxis = mBottomChart.getAxisLeft();
        leftAxis.setValueFormatter(new TongForrmate(1));
        mBottomChart.getXAxis().setValueFormatter(new DateForrmate(dateType, xList, 2));
        mBottomChart.setData(data1);
        mBottomChart.invalidate();
        mBottomChart.animateY(2000, Easing.EasingOption.EaseInSine);
        mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Bar x equals the row index, so index + 1 is the row after the tapped bar; the
                // last bar has no successor, and the guard shows nothing for it. Example: a tapped
                // value of 120 with 100 next gives (120-100)/100*100 = 20, shown as 增长20.00%. A
                // tapped 80 gives -20, shown as 下降20.00%, because Math.abs drops the sign.
                int index = (int) e.getX();
                if (index < (monthOnMonthData.size() - 1) && monthOnMonthData.size() != 0) {
                    float huan = (e.getY() - monthOnMonthData.get(index + 1).getValue()) / monthOnMonthData.get(index + 1).getValue() * 100;
                    DecimalFormat df = new DecimalFormat("0.00");
                    if (huan >= 0) {
                        ToastUtils.show("同比增长" + df.format(Math.abs(huan)) + "%");
                    } else {
                        ToastUtils.show("同比下降" + df.format(Math.abs(huan)) + "%");
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Cases 1 to 3 all set the same label; any other dateType leaves the text unchanged.
        switch (dateType) {
            case 1:
                mHuan.setText("环比");
                break;
            case 2:
                mHuan.setText("环比");
                break;
            case 3:
                mHuan.setText("环比");
                break;
        }

    }

    /**
     * Top-chart counterpart of fillBottomChart: it reads yearOnYearData in its tap listener and
     * passes 1 instead of 2 as DateForrmate's last argument.
     */
    public void fillTopChart(List<InpatientDepartThInfo> firstData) {
        CombinedData data1 = new CombinedData();
        data1.setData(buildBarData(firstData, 1));
        Logger2.log("initTopChart", firstData.size() + "");
        List<String> xList = new ArrayList<>();
        for (InpatientDepartThInfo s : firstData) {
            xList.add(s.getWorkDate());
        }
        YAxis leftAxis = mTopChart.getAxisLeft();
        leftAxis.setValueFormatter(new TongForrmate(1));
        mTopChart.getXAxis().setValueFormatter(new DateForrmate(dateType, xList, 1));
        Logger2.log(data1.getBarData() + "");
        mTopChart.setData(data1);
        mTopChart.invalidate();
        mTopChart.animateY(2000, Easing.EasingOption.EaseInSine);
        mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int index = (int) e.getX();
                // Uses the same index + 1 comparison as the bottom chart, worked against
                // yearOnYearData.
                if (index < (yearOnYearData.size() - 1) && yearOnYearData.size() != 0) {
                    float tong = (e.getY() - yearOnYearData.get(index + 1).getValue()) / yearOnYearData.get(index + 1).getValue() * 100;
                    DecimalFormat df = new DecimalFormat("0.00");
                    if (tong >= 0) {
                        ToastUtils.show("同比增长" + df.format(Math.abs(tong)) + "%");
                    } else {
                        ToastUtils.show("同比下降" + df.format(Math.abs(tong)) + "%");
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });


        // As in the bottom chart, only dateType 1 to 3 set the label, and all three set the same
        // text.
        switch (dateType) {
            case 1:
                mTong.setText("同比");
                break;
            case 2:
                mTong.setText("同比");
                break;
            case 3:
                mTong.setText("同比");
                break;
        }
    }

    /**
     * dateType is stored before the requests go out because the fill methods read the field when
     * the replies arrive. Nothing here orders the two replies, so either chart may be filled
     * first.
     */
    public void refreshCharts(String searchDate, int dateType) {
        this.dateType = dateType;
        loadData(searchDate, String.valueOf(dateType), 40013);
        loadData(searchDate, String.valueOf(dateType), 40014);
    }

    /**
     * loadData hands this activity to ApiRequest, so it needs to be set before refreshCharts.
     */
    public void setBaseActivity(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
