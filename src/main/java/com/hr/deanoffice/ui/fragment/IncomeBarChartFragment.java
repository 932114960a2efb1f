/*
 * Shows two income comparison charts, each a combined bar-and-line chart built from one list of
 * values: the top chart is fed by request code 20023 and the bottom chart by 20024. A host calls
 * setRequestCallback and then changeDateType. changeDateType records the date type and sends one
 * or two requests through requestIncomeData. Each reply's "sum" array is parsed into InComeInfo
 * items, reversed when DateUtils.isDescending says so, and passed to renderTopChart or
 * renderBottomChart. Those methods draw bars and a line from the same values, label the x axis
 * with item names, and switch between the chart and a no-data text. Tapping a point shows a toast
 * with the percentage change from the point before it.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同环比
 */
public class IncomeBarChartFragment extends BaseFragment {

    /**
     * The six view fields are filled by IncomeBarChartFragment_ViewBinding and set back to null on
     * unbind, so code running after the screen closes can find them null.
     */
    @BindView(R.id.combined_top_chart)
    CombinedChart mTopChart;
    @BindView(R.id.combined_chart)
    CombinedChart mBottomChart;
    @BindView(R.id.tv_huan)
    TextView mHuan;
    @BindView(R.id.tv_tong)
    TextView mTong;
    @BindView(R.id.tv_tong_noData)
    TextView mTongNoData;
    @BindView(R.id.tv_huan_nodata)
    TextView mHuaNodata;

    /**
     * Each field keeps a copy of the latest parsed reply for one chart; every reply clears its
     * list and refills it before rendering.
     */
    private List<InComeInfo> topList;
    private List<InComeInfo> bottomList;
    /**
     * 日期类型 默认月
     */
    private int dateType = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income_barchart;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        topList = new ArrayList<>();
        bottomList = new ArrayList<>();
        // Both charts get identical styling here; per-data settings such as the x-axis maximum are
        // applied later in createBarData and the render methods.
        setupChart(mTopChart);
        setupChart(mBottomChart);
    }

    /**
     * 设置通用的属性
     *
     * @param chart
     */

    private void setupChart(CombinedChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);

        // Bars are drawn first and the line over them, so the line and its value labels stay
        // visible on top of the bars.
        CombinedChart.DrawOrder[] drawOrders = new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        };
        chart.setDrawOrder(drawOrders);
        // Zooming is off, so the fixed x range set in setupChart and createBarData always shows
        // every point.
        chart.setScaleEnabled(false);
        chart.getLegend().setEnabled(false);//图例

        // Only the left axis is used: createLineData binds the line to it, and the right axis is
        // disabled below.
        YAxis yAxisLeft = chart.getAxisLeft();
        //不显示y轴网格
        yAxisLeft.setDrawGridLines(false);

        //y轴刻度从0开始
        yAxisLeft.setAxisMinimum(0f);
        //y轴右侧隐藏
        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setEnabled(false);

        // The x range runs from -0.5 to the maximum set in createBarData, n - 1 + 0.5. With six
        // items the axis spans -0.5 to 5.5, so the 0.5-wide bars at 0..5 fit fully inside with
        // half a slot of margin.
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //x轴不显示默认网格
        xAxis.setDrawGridLines(false);
        //横坐标 显示的角度
        xAxis.setLabelRotationAngle(35);

        xAxis.setGranularity(1f); // only intervals of 1 eg
        //在x轴最小刻度值小空一格
        xAxis.setAxisMinimum(-0.5f);


    }

    /**
     * 画折线  只有一条 随着柱状图的高度变化
     *
     * @param incomeInfos
     * @return
     */
    private LineData createLineData(List<InComeInfo> incomeInfos) {
        LineData lineData = new LineData();

        ArrayList<Entry> entries = new ArrayList<>();

        // Each point's x is its list index, which matches the bar positions built from the same
        // list in createBarData.
        for (int i = 0; i < incomeInfos.size(); i++) {
            entries.add(new Entry(i, incomeInfos.get(i).getValue()));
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
        set.setValueFormatter(new TongForrmate(1));
        // The line shares the left axis with the bars, so both use one value scale and the line
        // follows the bar tops.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineData.addDataSet(set);
        return lineData;
    }

    /**
     * 绘制柱状图
     *
     * @param incomeInfos
     * @return
     */
    private BarData createBarData(List<InComeInfo> incomeInfos, int type) {
        ArrayList<BarEntry> entries = new ArrayList<>();

        for (int i = 0; i < incomeInfos.size(); i++) {
            entries.add(new BarEntry(i, incomeInfos.get(i).getValue()));
        }

        // A type of 1 stands for the top chart and any other value for the bottom chart; the label
        // itself never shows, because legends are disabled in setupChart.
        BarDataSet barDataSet = new BarDataSet(entries, type == 1 ? "同比" : "环比");
        barDataSet.setColors(getColors());
        barDataSet.setDrawIcons(false);
        barDataSet.setDrawValues(false);
        barDataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        List<IBarDataSet> sets = new ArrayList<>();
        sets.add(barDataSet);
        BarData barData = new BarData(sets);
        barData.setValueTextSize(10f);
        barData.setBarWidth(0.5f);
        // Besides building the data, this sets the x-axis maximum on the chart chosen by type, so
        // it must run before setData on that chart. For example, 6 entries give a maximum of 5.5.
        if (type == 1) {
            mTopChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);
        } else {
            mBottomChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);
        }
        return barData;
    }

    /**
     * Joins five ColorTemplate palettes and holo blue into one list of colors.
     */
    private List<Integer> getColors() {
        List<Integer> colors = new ArrayList<>();
        for (int color : ColorTemplate.COLORFUL_COLORS)
            colors.add(color);
        for (int color : ColorTemplate.PASTEL_COLORS) {
            colors.add(color);
        }
        for (int color : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(color);
        }
        for (int color : ColorTemplate.JOYFUL_COLORS) {
            colors.add(color);
        }
        for (int color : ColorTemplate.LIBERTY_COLORS) {
            colors.add(color);
        }
        colors.add(ColorTemplate.getHoloBlue());
        return colors;
    }


    /**
     * 渲染底部图表   环比
     *
     * @param incomeInfos
     */

    public void renderBottomChart(List<InComeInfo> incomeInfos) {
        // Summing absolute values makes an all-zero list count as no data. For example, [0, 0, 0]
        // has total 0 and shows the no-data text, while [-3, 3] has total 6 and is drawn.
        float total = 0;
        for (InComeInfo incomeInfo : incomeInfos) {
            total += Math.abs(incomeInfo.getValue());
        }
        // The size test runs first, so get(0) below is never reached with an empty list.
        if (incomeInfos.size() >= 1 && total != 0) {
            mHuan.setVisibility(View.VISIBLE);
            mBottomChart.setVisibility(View.VISIBLE);
            mHuaNodata.setVisibility(View.GONE);
            CombinedData data = new CombinedData();

            data.setData(createBarData(incomeInfos, 2));
            data.setData(createLineData(incomeInfos));

            //横坐标显示数值
            List<String> xes = new ArrayList<>();
            // The x labels keep the list order unless DateUtils.isDescending says the names run
            // descending from first to last; in that case the names are added from last to first.
            if (!DateUtils.isDescending(incomeInfos.get(0).getName(), incomeInfos.get(incomeInfos.size() - 1).getName(), dateType)) {
                for (InComeInfo info : incomeInfos) {
                    xes.add(info.getName());
                }
            } else {
                for (int i = (incomeInfos.size() - 1); i >= 0; i--) {
                    xes.add(incomeInfos.get(i).getName());
                }
            }
            mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(1));
            // The label list goes to DateForrmate together with the date type; the trailing 2
            // marks the bottom chart, as 1 does in renderTopChart.
            mBottomChart.getXAxis().setValueFormatter(new DateForrmate(dateType, xes, 2));

            // The data is set and the view redrawn, then the values are animated upward over 2500
            // ms.
            mBottomChart.setData(data);
            mBottomChart.invalidate();
            mBottomChart.animateY(2500);
            mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // Entry x is the list index set when the data was built, so the cast gives the
                    // tapped item's position in incomeInfos.
                    int position = (int) e.getX();
                    // The tapped value is compared with the previous item. The comparison is
                    // skipped for the first point, for a zero value, and for a zero previous
                    // value, which would otherwise divide by zero. For example, previous 100 and
                    // tapped 120 give (120 - 100) / 100 * 100 = 20, shown as "20.00" with the
                    // increase text; a tapped 80 gives -20, shown as "20.00" with the decrease
                    // text.
                    if (position != 0 && e.getY() != 0 && incomeInfos.get(position - 1).getValue() != 0) {
                        float tong = (e.getY() - incomeInfos.get(position - 1).getValue()) / incomeInfos.get(position - 1).getValue() * 100;
                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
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

            // The title depends on dateType: 1, 2 and 3 each have their own text, and any other
            // value leaves the previous text in place.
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
            // Empty or all-zero input hides the chart and its title and shows the no-data text
            // instead.
            mHuan.setVisibility(View.GONE);
            mBottomChart.setVisibility(View.GONE);
            mHuaNodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 渲染上部图表     同比
     *
     * @param incomeInfos
     */

    public void renderTopChart(List<InComeInfo> incomeInfos) {
        float total = 0;
        for (InComeInfo incomeInfo : incomeInfos) {
            total += Math.abs(incomeInfo.getValue());
        }
        // The same no-data rule as renderBottomChart applies: the list needs at least one item and
        // a nonzero sum of absolute values.
        if (incomeInfos.size() >= 1 && total != 0) {
            mTong.setVisibility(View.VISIBLE);
            mTopChart.setVisibility(View.VISIBLE);
            mTongNoData.setVisibility(View.GONE);
            CombinedData data = new CombinedData();

            data.setData(createBarData(incomeInfos, 1));
            data.setData(createLineData(incomeInfos));

            //横坐标显示数值
            List<String> xes = new ArrayList<>();
            if (!DateUtils.isDescending(incomeInfos.get(0).getName(), incomeInfos.get(incomeInfos.size() - 1).getName(), dateType)) {
                for (InComeInfo info : incomeInfos) {
                    xes.add(info.getName());
                }
            } else {
                for (int i = (incomeInfos.size() - 1); i >= 0; i--) {
                    xes.add(incomeInfos.get(i).getName());
                }
            }
            mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(1));
            mTopChart.getXAxis().setValueFormatter(new DateForrmate(dateType, xes, 1));
            // Writes the bar data's string form to the log before it is shown.
            Logger2.log(data.getBarData() + "");
            mTopChart.setData(data);
            mTopChart.invalidate();
            mTopChart.animateY(2500);
            mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    int position = (int) e.getX();
                    // This percentage-change toast works the same way as in renderBottomChart,
                    // using the previous item in this list.
                    if (position != 0 && e.getY() != 0 && incomeInfos.get(position - 1).getValue() != 0) {
                        float tong = (e.getY() - incomeInfos.get(position - 1).getValue()) / incomeInfos.get(position - 1).getValue() * 100;
                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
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

            // The top chart only has titles for 1, 2 and 3. Type 1 never reaches this point through
            // requestIncomeData.
            switch (dateType) {
                case 2:
                    mTong.setText("六年内月同比(单位:万)");
                    break;
                case 1:
                case 3:
                    mTong.setText("六年内日同比(单位:万)");
                    break;
            }

        } else {
            // The top chart and its title are hidden, and the top no-data text is shown.
            mTong.setVisibility(View.GONE);
            mTopChart.setVisibility(View.GONE);
            mTongNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据选中的类型请求同环比
     *
     * @param searchTime
     * @param dateSign
     */

    public void changeDateType(String searchTime, int dateSign) {
        // dateType must be stored before the requests are sent, because requestIncomeData's guard
        // and the reply handler's ordering check both read it.
        this.dateType = dateSign;
        //拿环比数据  不论什么类型都要拿
        requestIncomeData(searchTime, String.valueOf(dateSign), 20024);
        // Date type 1 has no top chart, so the chart and title are hidden and no 20023 request is
        // sent; other types show them again. The null checks cover calls made while the views are
        // unbound.
        if (dateSign != 1) {
            if (mTopChart != null && mTong != null) {
                mTopChart.setVisibility(View.VISIBLE);
                mTong.setVisibility(View.VISIBLE);
            }
            requestIncomeData(searchTime, String.valueOf(dateSign), 20023);
        } else {
            if (mTopChart != null && mTong != null) {
                mTopChart.setVisibility(View.GONE);
                mTong.setVisibility(View.GONE);
            }

        }
    }

    public void setRequestCallback(BaseActivity activity) {
        // ApiRequest is built from it, so it must be set before changeDateType runs.
        this.activity = activity;
    }

    /**
     * 根据图线的不同 选择API的不同
     *
     * @param searchTime
     * @param dateSign
     * @param requestCode 20023是同比 20024是环比
     */

    private void requestIncomeData(final String searchTime, final String dateSign, final int requestCode) {
        // This repeats the rule from changeDateType, so a top-chart request is never sent while
        // dateType is 1.
        if (requestCode == 20023 && dateType == 1) {
            return;
        }
        ApiRequest<String> request = new ApiRequest<String>(BaseFragment.activity) {

            @Override
            public void onSuccess(String result, String msg) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (mTong == null) return;
                try {
                    // The reply must be a JSON object with a "sum" array. A reply without "sum"
                    // changes nothing, and a JSONException is printed and otherwise ignored.
                    JSONObject object = new JSONObject(result);
                    if (object.has("count")) {
                    }
                    if (object.has("sum")) {
                        List<InComeInfo> incomeInfos = (List<InComeInfo>) JsonUtils.fromJson(object.getJSONArray("sum").toString(), new TypeToken<List<InComeInfo>>() {
                        }.getType());
                        // A null result from fromJson returns here without touching the lists or
                        // the views.
                        if (incomeInfos == null) {
                            return;
                        }
                        // The request code chooses the target chart: 20023 goes to the top chart,
                        // and any other code goes to the bottom chart.
                        if (requestCode == 20023) {
                            topList.clear();
                            topList.addAll(incomeInfos);
                            renderTopChart(incomeInfos);
                            //顺序相反时反转后再绘制
                            if (!incomeInfos.isEmpty() && DateUtils.isDescending(incomeInfos.get(0).getName(), incomeInfos.get(incomeInfos.size() - 1).getName(), dateType)) {
                                // When DateUtils.isDescending reports the names as descending, a
                                // reversed copy is drawn; the stored list keeps the reply's own
                                // order.
                                List<InComeInfo> reversal = new ArrayList<>();
                                for (int i = (incomeInfos.size() - 1); i >= 0; i--) {
                                    reversal.add(incomeInfos.get(i));
                                }
                                renderTopChart(reversal);
                            } else {

                                renderTopChart(incomeInfos);
                            }
                        } else {
                            bottomList.clear();
                            bottomList.addAll(incomeInfos);
                            // The bottom chart gets the same treatment: the stored list keeps the
                            // reply order, and a reversed copy is drawn when the names run
                            // descending.
                            if (!incomeInfos.isEmpty() && DateUtils.isDescending(incomeInfos.get(0).getName(), incomeInfos.get(incomeInfos.size() - 1).getName(), dateType)) {
                                List<InComeInfo> reversal = new ArrayList<>();
                                for (int i = (incomeInfos.size() - 1); i >= 0; i--) {
                                    reversal.add(incomeInfos.get(i));
                                }

                                renderBottomChart(reversal);
                            } else {

                                renderBottomChart(incomeInfos);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected RequestConfig createRequest() {

                // The request code given to RequestConfig selects which API is called; the context
                // is the activity supplied through setRequestCallback.
                return new RequestConfig(requestCode).withContext(activity);
            }

            // Failures are ignored, so the charts and stored lists keep whatever they showed
            // before.
            @Override
            public void onError(RequestError error) {

            }
        };
        // Both parameters are sent as strings; dateSign is the date type in text form.
        request.addParam("searchTime", searchTime);
        request.addParam("dateSign", dateSign);
        request.execute();
    }
}
