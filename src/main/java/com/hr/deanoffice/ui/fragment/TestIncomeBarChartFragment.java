/*
 * Draws two income charts, each with bars of the raw values and a line of point-to-point percent
 * change on top: the top chart shows the reply to request 20023 (labelled 同比) and the bottom chart
 * the reply to request 20024 (labelled 环比). switchDateType stores the date type and fires one or
 * both requests through loadIncomeData. Each reply's "sum" array is copied, reversed when
 * DateUtils.isDescending reports its first and last names as descending, and handed to
 * showTongChart or showHuanChart. Those methods fill tongRates or huanRates before calling
 * buildLineData, which reads them, so the rate lists must be built before the line data. The date
 * type also drives the x-axis label formatter and the chart titles, and type 1 leaves the top
 * chart hidden and unrequested.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DateForrmate;
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TestIncomeBarChartFragment extends BaseFragment {

    /**
     * Bound by TestIncomeBarChartFragment_ViewBinding and set back to null on unbind, which is why
     * the reply handler checks mTong and switchDateType checks mTopChart and mTong before touching
     * views.
     */
    @BindView(R.id.top_chart)
    CombinedChart mTopChart;
    @BindView(R.id.bottom_chart)
    CombinedChart mBottomChart;
    @BindView(R.id.huan)
    TextView mHuan;
    @BindView(R.id.tong)
    TextView mTong;
    @BindView(R.id.tong_nodata)
    TextView mTongNoData;
    @BindView(R.id.huan_nodata)
    TextView mHuaNodata;

    /**
     * Percent change for each x index of the top and bottom charts. Each show call rebuilds its
     * list with exactly as many entries as the list it was given, and buildLineData reads it by
     * index.
     */
    List<Float> tongRates;
    List<Float> huanRates;
    /**
     * Two decimals with thousands grouping, so 12345.678 prints as "12,345.68". Used for the line
     * labels and for the tap toast.
     */
    final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.00");
    /**
     * Copies of the last reply in the order the server sent it, before any reversal. They are
     * cleared and refilled on each reply, so initView must create them first.
     */
    private List<InComeInfo> tongIncomes;
    private List<InComeInfo> huanIncomes;
    /**
     * Selects the title texts, the x-axis date formatting and whether the top chart is requested.
     * It is 2 until switchDateType stores another value.
     */
    private int dateType = 2;
    /**
     * Hold the rate computed for the most recent point; each show call resets its own one to 0
     * before computing.
     */
    float lastTongRate = 0;
    float lastHuanRate = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_income_bar_chart;
    }

    /**
     * Places each entry's value as a bar at x = its index in list, so bar order follows list
     * order. It also widens the x axis of the matching chart: code 1 targets the top chart, and
     * any other code targets the bottom chart.
     */
    private BarData buildBarData(List<InComeInfo> list, int code) {
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();

        for (int i = 0; i < list.size(); i++) {
            float val = list.get(i).getValue();
            values.add(new BarEntry(i, val));
        }

        BarDataSet barDataSet = new BarDataSet(values, code == 1 ? "同比" : "环比");
        barDataSet.setColors(getColorList());
        barDataSet.setDrawIcons(false);
        //设置Bar数据显示
        barDataSet.setDrawValues(false);
        barDataSet.setColors(ColorTemplate.MATERIAL_COLORS);


        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(barDataSet);

        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        // Bars are half a unit wide, which matches the half-unit margin left at each end of the x
        // axis.
        barData.setBarWidth(0.5f);

        if (code == 1) {
            //设置X轴范围宽度
            XAxis xAxis = mTopChart.getXAxis();
            // Together with the -0.5 minimum set in styleChart, six bars give an axis from -0.5 to
            // 5.5, leaving half a unit beside the first and last bar.
            xAxis.setAxisMaximum(values.size() - 1 + 0.5f);
        } else {
            //设置X轴范围宽度
            XAxis xAxis = mBottomChart.getXAxis();
            xAxis.setAxisMaximum(values.size() - 1 + 0.5f);

        }

        return barData;
    }

    /**
     * Plots tongRates for code 1 or huanRates for code 2 at the same x indexes as the bars. list
     * only supplies the count, so the rate list must already hold at least list.size() values or
     * get throws. Any other code yields a line with no points.
     */
    private LineData buildLineData(List<InComeInfo> list, int code) {
        LineData lineData = new LineData();

        ArrayList<Entry> values = new ArrayList<>();
        if (code == 1) {
            for (int j = 0; j < list.size(); j++) {
                values.add(new Entry(j, tongRates.get(j)));
            }
        }
        if (code == 2) {
            for (int j = 0; j < list.size(); j++) {
                values.add(new Entry(j, huanRates.get(j)));
            }
        }
        LineDataSet lineDataSet = new LineDataSet(values, "");
        lineDataSet.setColor(Color.rgb(104, 174, 170));
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleColor(Color.rgb(104, 174, 170));
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setFillColor(Color.rgb(104, 174, 170));
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setValueTextColor(Color.BLACK);
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Rate labels use valueFormat, so a rate of 50 is shown as "50.00".
                return valueFormat.format(value);
            }
        });
        // Rates are percentages, so the line uses the right axis, which styleChart labels with a %
        // sign.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // Line points are not highlighted on tap, which leaves selection, and the value toast, to
        // the bars.
        lineDataSet.setHighlightEnabled(false);

        lineData.addDataSet(lineDataSet);
        return lineData;

    }

    /**
     * Joins five ColorTemplate palettes and then the holo blue into one list, in that order.
     */
    private List<Integer> getColorList() {
        List<Integer> colors = new ArrayList<Integer>();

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
     * 加载数据
     * 20023 同比 20024 环比
     */
    private void loadIncomeData(final String searchTime, final String dateSign, final int requestCode) {
        // Date type 1 never requests the 20023 series; this repeats the check that switchDateType
        // makes before calling.
        if (requestCode == 20023) {
            if (dateType == 1) {
                return;
            }
        }

        // searchTime and dateSign are sent as parameters. requestCode is used both to build the
        // RequestConfig and, in onSuccess, to route the reply to the top or bottom chart.
        ApiRequest<String> request = new ApiRequest<String>(activity) {


            @Override
            public void onSuccess(String s, String apiStatus) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (mTong == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    jsonObject.has("count");

                    // A reply with no "sum" array, or one that parses to null, leaves both charts
                    // and both stored lists unchanged.
                    if (jsonObject.has("sum")) {
                        List<InComeInfo> dataList = JsonUtils.fromJson(jsonObject.getJSONArray("sum").toString(), new TypeToken<List<InComeInfo>>() {

                        }.getType());
                        if (dataList != null) {

                            // Code 20023 feeds the top chart and its list; any other code feeds
                            // the bottom chart.
                            if (requestCode == 20023) {
                                //同比
                                tongIncomes.clear();
                                tongIncomes.addAll(dataList);
                                showTongChart(dataList);

                                // When the first and last names are reported as descending for the
                                // current dateType, a reversed copy is charted instead;
                                // tongIncomes keeps the server order. An empty list skips the
                                // check and reaches showTongChart, which then shows the no-data
                                // text.
                                if (!dataList.isEmpty() && DateUtils.isDescending(dataList.get(0).getName(), dataList.get(dataList.size() - 1).getName(), dateType)) {
                                    List<InComeInfo> objects = new ArrayList<>();
                                    for (int i = dataList.size() - 1; i >= 0; i--) {
                                        objects.add(dataList.get(i));
                                    }
                                    showTongChart(objects);
                                } else {
                                    showTongChart(dataList);
                                }
                            } else {
                                //环比
                                huanIncomes.clear();
                                huanIncomes.addAll(dataList);
                                if (!dataList.isEmpty() && DateUtils.isDescending(dataList.get(0).getName(), dataList.get(dataList.size() - 1).getName(), dateType)) {
                                    List<InComeInfo> objects = new ArrayList<>();
                                    for (int i = dataList.size() - 1; i >= 0; i--) {
                                        objects.add(dataList.get(i));
                                    }
                                    showHuanChart(objects);
                                } else {
                                    showHuanChart(dataList);
                                }
                            }

                        }

                    }

                } catch (JSONException e) {
                    // A malformed reply is only printed; the charts keep whatever they showed
                    // before.
                    e.printStackTrace();
                }
            }

            @Override
            protected com.hr.deanoffice.net.RequestConfig createRequest() {
                //20023 同比 20024 环比
                return new com.hr.deanoffice.net.RequestConfig(requestCode).withContext(activity);
            }

            // Failures are ignored, so the charts keep their previous data or their no-data views.
            @Override
            public void onError(RequestError errorMsg) {
            }
        };
        request.addParam("searchTime", searchTime);
        request.addParam("dateSign", dateSign);
        request.execute();
    }

    /**
     * 设置图表样式
     */
    private void styleChart(CombinedChart chart) {
        // Applies one look to both charts: no description or legend, no zooming, bars drawn before
        // the line so the line stays on top, a percent axis on the right and a value axis from 0
        // on the left.
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        chart.setScaleEnabled(false);//禁止缩放图表

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        //百分比右坐标轴
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        // -100 is the lowest rate the show methods can produce when values are not negative: a
        // drop from a positive value to 0 gives (0 - p) / p * 100 = -100.
        rightAxis.setAxisMinimum(-100f);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // A value of 50 is labelled "50.0%", because the float is joined to the string as
                // is.
                return value + "%";
            }
        });

        //左坐标轴
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0);

        //X轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(35f);
        // One label per whole x value, which is where every bar and line point sits.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // These lists must exist before any reply arrives, because onSuccess clears and refills
        // them.
        tongIncomes = new ArrayList<>();
        huanIncomes = new ArrayList<>();
        styleChart(mTopChart);
        styleChart(mBottomChart);

    }

    /**
     * 设置环比柱状图
     */

    public void showHuanChart(List<InComeInfo> list) {
        //环比
        lastHuanRate = 0;
        // Draws the bottom chart from list. An empty list, or one where every value is 0, hides
        // the chart and its title and shows the no-data text instead; otherwise it fills huanRates
        // and dateStrings, builds the bars and the line, and sets the title for the current
        // dateType.
        huanRates = new ArrayList<>();
        float huanVal = 0;
        // Summing absolute values means the total is 0 only when every value is 0, so positive and
        // negative values cannot cancel out and hide the chart.
        for (InComeInfo hi : list) {
            huanVal += Math.abs(hi.getValue());
        }
        if (list.size() >= 1 && huanVal != 0) {
            mHuan.setVisibility(View.VISIBLE);
            mBottomChart.setVisibility(View.VISIBLE);
            mHuaNodata.setVisibility(View.GONE);

            CombinedData chartData = new CombinedData();//柱状图线图的容器类

            List<String> dateStrings = new ArrayList<>();
            // Each rate is the change from the point before it, in percent: for values 100 then
            // 150, the second rate is (150 - 100) / 100 * 100 = 50, and the first point gets 0.
            if (!DateUtils.isDescending(list.get(0).getName(), list.get(list.size() - 1).getName(), dateType)) {
                for (InComeInfo info : list) {
                    dateStrings.add(info.getName());
                }


                for (int i = 0, length = list.size(); i < length; i++) {
                    //如果上级日期的值为0 当前环比就是为0，否则计算当前环比和值
                    if (i == 0) {
                        lastHuanRate = 0;
                        huanRates.add(lastHuanRate);
                    } else {
                        // A previous value of 0 would make the division infinite or NaN, so such
                        // points get a rate of 0.
                        if (list.get((i - 1)).getValue() == 0) {
                            lastHuanRate = 0;
                        } else {
                            lastHuanRate = (list.get(i).getValue() - list.get((i - 1)).getValue()) / list.get((i - 1)).getValue() * 100;
                        }
                        huanRates.add(lastHuanRate);
                    }
                }
            } else {
                // 逆序遍历
                for (int i = list.size() - 1; i >= 0; i--) {
                    // Labels and rates are built from the last index back to the first, while
                    // buildBarData still places bars in the order list has.
                    dateStrings.add(list.get(i).getName());
                    if (i == list.size() - 1) {
                        lastHuanRate = 0;
                        huanRates.add(lastHuanRate);
                    } else {
                        if (list.get((i + 1)).getValue() == 0) {
                            lastHuanRate = 0;
                        } else {
                            // Here the earlier point is i + 1: list values 150 and 100 at indexes
                            // 0 and 1 give a rate of 0 for index 1 and 50 for index 0.
                            lastHuanRate = (list.get(i).getValue() - list.get((i + 1)).getValue()) / list.get((i + 1)).getValue() * 100;
                        }
                        huanRates.add(lastHuanRate);
                    }
                }
            }


            //柱状图数据
            BarData huanBarData = buildBarData(list, 2);
            //线图数据
            LineData huanLineData = buildLineData(list, 2);
            //左坐标轴格式
            mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(1));
            //X轴日期显示
            mBottomChart.getXAxis().setValueFormatter(new DateForrmate(dateType, dateStrings, 2));

            //添加到图表
            chartData.setData(huanBarData);
            // CombinedData keeps its bar part and its line part separately, so this second setData
            // adds the line and does not replace the bars.
            chartData.setData(huanLineData);

            mBottomChart.setData(chartData);
            mBottomChart.invalidate();
            // Both bars and line rise from zero over 2500 ms each time new data is shown.
            mBottomChart.animateY(2500);
            //点击选中监听数值单位等于万
            mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // The tapped value is shown in units of 万 (10,000): 1234567 becomes "123.46万".
                    ToastUtils.show(valueFormat.format(e.getY() / 10000) + "万");
                }

                @Override
                public void onNothingSelected() {

                }
            });
            // A dateType other than 1, 2 or 3 keeps the previous title text.
            switch (dateType) {
                case 1:
                    mHuan.setText("六年环比(单位:万)");
                    break;
                case 2:
                    mHuan.setText("六月环比(单位:万)");
                    break;
                case 3:
                    mHuan.setText("六日环比(单位:万)");
                    break;
            }

        } else {
            //没有数据隐藏
            mHuan.setVisibility(View.GONE);
            // On the no-data path huanRates stays empty and the bottom chart keeps its old data
            // while hidden.
            mBottomChart.setVisibility(View.GONE);
            mHuaNodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示同比柱状图
     */
    public void showTongChart(List<InComeInfo> list) {
        //同比
        tongRates = new ArrayList<>();
        // Draws the top chart with the same steps and rate rules as showHuanChart; the rates go
        // into tongRates for buildLineData, and the x axis and tap toast work the same way.
        lastTongRate = 0;
        float tongVal = 0;
        for (InComeInfo ti : list) {
            tongVal += Math.abs(ti.getValue());
        }
        if (list.size() >= 1 && tongVal != 0) {
            mTong.setVisibility(View.VISIBLE);
            mTopChart.setVisibility(View.VISIBLE);
            mTongNoData.setVisibility(View.GONE);

            CombinedData chartData = new CombinedData();//柱状图线图的容器类
            List<String> dateStrings = new ArrayList<>();


            if (!DateUtils.isDescending(list.get(0).getName(), list.get(list.size() - 1).getName(), dateType)) {
                for (InComeInfo info : list) {
                    dateStrings.add(info.getName());
                }

                for (int i = 0, length = list.size(); i < length; i++) {
                    //如果上级日期的值为0 当前环比就是为0，否则计算当前环比和值
                    if (i == 0) {
                        lastTongRate = 0;
                        tongRates.add(lastTongRate);
                    } else {
                        if (list.get((i - 1)).getValue() == 0) {
                            lastTongRate = 0;
                        } else {
                            lastTongRate = (list.get(i).getValue() - list.get((i - 1)).getValue()) / list.get((i - 1)).getValue() * 100;
                        }
                        tongRates.add(lastTongRate);
                    }
                }
            } else {
                // 逆序遍历
                for (int i = list.size() - 1; i >= 0; i--) {
                    dateStrings.add(list.get(i).getName());
                    if (i == list.size() - 1) {
                        lastTongRate = 0;
                        tongRates.add(lastTongRate);
                    } else {
                        if (list.get((i + 1)).getValue() == 0) {
                            lastTongRate = 0;
                        } else {
                            lastTongRate = (list.get(i).getValue() - list.get((i + 1)).getValue()) / list.get((i + 1)).getValue() * 100;
                        }
                        tongRates.add(lastTongRate);
                    }
                }
            }

            //柱状图数据
            BarData tongBarData = buildBarData(list, 1);
            //线图数据
            LineData tongLineData = buildLineData(list, 1);
            //左坐标轴格式
            mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(1));
            //X轴日期显示
            mTopChart.getXAxis().setValueFormatter(new DateForrmate(dateType, dateStrings, 1));
            //添加到图表
            chartData.setData(tongBarData);
            chartData.setData(tongLineData);

            Logger2.log("" + chartData.getBarData());
            mTopChart.setData(chartData);
            mTopChart.invalidate();
            mTopChart.animateY(2500);
            //点击选中监听数值单位等于万
            mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    ToastUtils.show(valueFormat.format(e.getY() / 10000) + "万");
                }

                @Override
                public void onNothingSelected() {

                }
            });

            // Types 1, 2 and 3 set a title. Any other type keeps the previous text.
            switch (dateType) {
                case 1:
                case 3:
                    mTong.setText("六年内日同比(单位:万)");
                    break;
                case 2:
                    mTong.setText("六年内月同比(单位:万)");
                    break;
            }
        }
        //没有数据隐藏
        else {
            // An empty or all-zero list hides the top title and chart and shows the top no-data
            // text.
            mTong.setVisibility(View.GONE);
            mTopChart.setVisibility(View.GONE);
            mTongNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换图表DataType类型，并创建图表
     *
     * @param dateType 日期类型
     */

    public void switchDateType(String searchTime, int dateType) {
        // The new type must be stored before loading, because loadIncomeData and both show methods
        // read this field and not the argument. The 20024 request is made for every type; the
        // 20023 request is made only for types other than 1.
        this.dateType = dateType;
        //加载环比数据 20024
        loadIncomeData(searchTime, String.valueOf(dateType), 20024);
        //不同类型的日期调用接口
        if (dateType != 1) {
            // Shows the top chart and title again if type 1 or an empty reply hid them. The views
            // are null once unbound, hence the checks.
            if (mTopChart != null && mTong != null) {
                mTopChart.setVisibility(View.VISIBLE);
                mTong.setVisibility(View.VISIBLE);
            }
            //加载同比数据 20023
            loadIncomeData(searchTime, String.valueOf(dateType), 20023);
        } else {
            // Type 1 hides the top chart and title and sends no 20023 request, so the top chart
            // keeps its earlier data while it is hidden.
            if (mTopChart != null && mTong != null) {
                mTopChart.setVisibility(View.GONE);
                mTong.setVisibility(View.GONE);
            }
        }

    }


    /** The screen whose requests this fragment makes. */
    public void setAppContext(BaseActivity activity) {
        this.activity = activity;
    }

}
