/*
 * Shows two combined bar-and-line charts built from lists of named numeric values. loadData stores
 * the time type and sends two requests: type 40010 feeds tongList and the top chart, and 40011
 * feeds huanList and the bottom chart. Each reply's "sum" array is parsed into
 * OperationTotalCountInfo items, copied into the matching list and passed to updateTongChart or
 * updateHuanChart. Those methods either hide the chart when the values total zero, or build bars,
 * a line, axis labels, a caption and a tap listener. initView must run before any reply arrives,
 * because it creates both lists that onSuccess clears.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DateForrmate;
import com.hr.deanoffice.bean.OperationTotalCountInfo;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The generated binding class fills the bound views. The two lists hold the last parsed reply for
 * each chart and are read by the tap listeners.
 */
public class MenZhenOperationBarFragment extends BaseFragment {

    @BindView(R.id.TongCombinedChart)
    CombinedChart mTopChart;
    @BindView(R.id.HuanCombinedChart)
    CombinedChart mBottomChart;
    @BindView(R.id.text_view_huan)
    TextView mHuan;
    @BindView(R.id.text_view_tong)
    TextView mTong;
    /**
     * Set by loadData. It picks the caption text and is passed to DateForrmate for x-axis labels.
     * It stays 1 until loadData first runs.
     */
    private int timeType = 1;
    /**
     * Replaced in place on each reply to request 40010, so the top chart's tap listener always
     * reads the latest items.
     */
    private List<OperationTotalCountInfo> tongList;
    private List<OperationTotalCountInfo> huanList;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menzhen_operation_bar;

    }


    /**
     * 初始化柱形图数据
     *
     * @param type 1:同比 2:环比
     */
    private BarData createBarData(List<OperationTotalCountInfo> list, int type) {
        // Each bar's x is its list index, so bar i lines up with item i's name in the DateForrmate
        // label list. A value that is not a number makes Float.valueOf throw, and onSuccess does
        // not catch that.
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new BarEntry(i, Float.valueOf(list.get(i).getValue())));
        }
        BarDataSet barDataSet = new BarDataSet(entries, type == 1 ? "同比" : "环比");
        barDataSet.setColors(buildColorList());
        barDataSet.setDrawIcons(false);
        barDataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10);
        barData.setBarWidth(0.5f);
        // Type 1 sizes the top chart's axis and any other type sizes the bottom chart's. With 6
        // items and the -0.5 minimum from styleChart, the axis spans -0.5 to 5.5, leaving half a
        // slot beside each 0.5-wide end bar.
        if (type == 1) {
            mTopChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);
        } else {
            mBottomChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);
        }
        return barData;
    }

    /**
     * 折线数据
     */
    private LineData createLineData(List<OperationTotalCountInfo> list) {
        LineData d = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();
        // Plots at most the first six items; items after the sixth get no line point.
        for (int i = 0; i < Math.min(6, list.size()); i++) {
            entries.add(new Entry(i, Float.valueOf(list.get(i).getValue())));
        }
        // The label stays empty because styleChart turns the legend off.
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(0xff68aeaa);
        set.setLineWidth(1f);
        set.setCircleColor(0xff68aeaa);
        set.setCircleRadius(3f);
        set.setDrawFilled(false);
        set.setFillColor(0xff68aeaa);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.rgb(240, 238, 70));

        // The left axis is the only one enabled, so the line and the bars share one scale starting
        // at 0.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.addDataSet(set);
        return d;
    }


    /**
     * 动态填充颜色
     */
    private List<Integer> buildColorList() {
        ArrayList<Integer> colors = new ArrayList<>();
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
     * Sends one request whose id is the type and routes the reply: 40010 updates tongList and the
     * top chart, and any other type updates huanList and the bottom chart. A reply without "sum",
     * a null parse result or a JSONException leaves the lists and charts as they were. Errors are
     * ignored.
     */
    private void requestData(String searchTime, String dateSign, final int type) {
        if (type == 20023 && timeType == 1) {
            return;
        }
        ApiRequest request = new ApiRequest<String>(activity) {
            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(type).withContext(activity);
            }

            @Override
            public void onSuccess(String data, String msg) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (mTong == null) return;
                Logger2.log("jsonresulte", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    jsonObject.has("count");
                    if (jsonObject.has("sum")) {
                        String s = jsonObject.getJSONArray("sum").toString();
                        // Only the "sum" array is read, as a JSON string converted into a typed
                        // list.
                        List<OperationTotalCountInfo> dataList = (List<OperationTotalCountInfo>) JsonUtils.fromJson(s, new TypeToken<List<OperationTotalCountInfo>>() {
                        }.getType());
                        if (dataList != null) {
                            if (type == 40010) {
                                // clear then addAll keeps the same list object, so a listener set
                                // earlier still sees the new items through the field.
                                tongList.clear();
                                tongList.addAll(dataList);
                                updateTongChart(dataList);
                            } else {
                                huanList.clear();
                                huanList.addAll(dataList);
                                updateHuanChart(dataList);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError error) {

            }
        };
        request.addParam("searchTime", searchTime);
        request.addParam("dateSign", dateSign);
        request.execute();
    }

    /**
     * Shared setup for both charts, run once from initView before any data is set. Axis limits
     * here work together with the maximum that createBarData sets.
     */
    private void styleChart(CombinedChart chartView) {

        chartView.getDescription().setEnabled(false);
        chartView.setBackgroundColor(Color.WHITE);
        chartView.setDrawGridBackground(false);
        chartView.setHighlightFullBarEnabled(false);
        chartView.setDrawBarShadow(false);
        // Bars are drawn first so the line and its values stay on top.
        chartView.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
//设置不可缩放
        chartView.setScaleEnabled(false);

        Legend l = chartView.getLegend();
        l.setEnabled(false);
        YAxis leftAxis = chartView.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        // A zero minimum makes bars rise from the baseline even when every value is large.
        leftAxis.setAxisMinimum(0f);


        YAxis rightAxis = chartView.getAxisRight();
        rightAxis.setEnabled(false);

        XAxis rightX = chartView.getXAxis();
        rightX.setPosition(XAxis.XAxisPosition.BOTTOM);
        rightX.setLabelRotationAngle(45f);
        rightX.setDrawGridLines(false);
        // A granularity of 1 gives one label per integer x, matching one bar per item. The -0.5
        // minimum gives the first bar half a slot of room.
        rightX.setGranularity(1f);
        rightX.setAxisMinimum(0 - 0.5f);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The lists are created before styling and before any request, so onSuccess never clears a
        // null list.
        tongList = new ArrayList<>();
        huanList = new ArrayList<>();
        styleChart(mTopChart);
        styleChart(mBottomChart);

    }

    /**
     * Shown in place of the matching chart and caption when that chart's values total zero.
     */
    @BindView(R.id.TextView_huan_title)
    TextView TextView_huan_title;
    @BindView(R.id.textView_tong_title)
    TextView textView_tong_title;

    /**
     * 构建环比数据
     *
     * @param huanList 环比数据列表
     */
    public void updateHuanChart(List<OperationTotalCountInfo> huanList) {
        float sum = 0;
        for (OperationTotalCountInfo item : huanList) {
            sum += Float.parseFloat(item.getValue());
        }
        if (sum == 0) {
            mHuan.setVisibility(View.GONE);
            mBottomChart.setVisibility(View.GONE);
            TextView_huan_title.setVisibility(View.VISIBLE);

        } else {
            mHuan.setVisibility(View.VISIBLE);
            mBottomChart.setVisibility(View.VISIBLE);
            TextView_huan_title.setVisibility(View.GONE);
            CombinedData combinedData = new CombinedData();
            combinedData.setData(createBarData(huanList, 2));
            // Bars cover every item, while the line covers at most the first six.
            combinedData.setData(createLineData(huanList));
            List<String> dateList = new ArrayList<>();
            for (OperationTotalCountInfo item : huanList) {
                dateList.add(item.getName());
            }
            YAxis leftAxis = mBottomChart.getAxisLeft();
            leftAxis.setValueFormatter(new TongForrmate(1));
            XAxis xAxis = mBottomChart.getXAxis();
            // DateForrmate gets the names in list order, so x = i is labelled with item i's name.
            xAxis.setValueFormatter(new DateForrmate(timeType, dateList, 2));
            mBottomChart.setData(combinedData);
            //绘制图表
            mBottomChart.invalidate();
            //设置动画效果
            mBottomChart.animateX(1400);
            //设置点击事件
            mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight highlight) {
                    List<OperationTotalCountInfo> huanList = MenZhenOperationBarFragment.this.huanList;
                    int index = (int) e.getX();
                    //上月与当月的差值
                    float upandnow = 0;
                    //环比值
                    float chainpercent = 0;
                    //当月的百分比值
                    float nowpercent = 0;
                    // A toast appears only for an index strictly between the first and last item
                    // with a nonzero y. With 6 items, indices 1 to 4 qualify. The inner check
                    // skips the case where the previous value is 0, which would otherwise be a
                    // division by zero.
                    if (index > 0 && index < huanList.size() - 1 && huanList.size() != 0 && e.getY() != 0) {
                        if (Float.parseFloat(huanList.get(index - 1).getValue()) != 0) {
                            //上个月的值
                            float upnum = Float.parseFloat(huanList.get(index - 1).getValue());
                            //当月的值
                            float nownum = e.getY();
                            //相减求得差值
                            upandnow = nownum - upnum;
                            //求环比
                            chainpercent = upandnow / upnum;
                            //转成百分比值
                            nowpercent = chainpercent * 100;
                            // Example: a previous value of 100 and a tapped y of 120 give (120 -
                            // 100) / 100 * 100 = 20, which is shown as 20.00% with the growth
                            // text.
                            DecimalFormat df = new DecimalFormat("0.00");
                            if (nowpercent >= 0) {
                                ToastUtils.show("同比增长" + df.format(Math.abs(nowpercent)) + "%");
                            } else {
                                ToastUtils.show("同比下降" + df.format(Math.abs(nowpercent)) + "%");
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });
            // Any timeType other than 1, 2 or 3 leaves the caption text as it was.
            switch (timeType) {
                case 1:
                    mHuan.setText("六年环比");

                    break;
                case 2:
                    mHuan.setText("六月环比");

                    break;
                case 3:
                    mHuan.setText("六日环比");

                    break;
            }

        }
    }

    /**
     * 构建同比数据
     **/
    public void updateTongChart(List<OperationTotalCountInfo> tongList) {
        float sum = 0;
        for (OperationTotalCountInfo item : tongList) {
            sum += Float.parseFloat(item.getValue());
        }
        if (sum == 0) {
            mTong.setVisibility(View.GONE);
            mTopChart.setVisibility(View.GONE);
            textView_tong_title.setVisibility(View.VISIBLE);
        } else {
            mTong.setVisibility(View.VISIBLE);
            mTopChart.setVisibility(View.VISIBLE);
            textView_tong_title.setVisibility(View.GONE);
            CombinedData combinedData = new CombinedData();
            combinedData.setData(createBarData(tongList, 1));
            Logger2.log("initTopChart", "" + tongList.size());
            combinedData.setData(createLineData(tongList));
            List<String> dateList = new ArrayList<>();
            for (OperationTotalCountInfo item : tongList) {
                dateList.add(item.getName());
            }
            YAxis leftAxis = mTopChart.getAxisLeft();
            leftAxis.setValueFormatter(new TongForrmate(1));
            XAxis xAxis = mTopChart.getXAxis();
            xAxis.setValueFormatter(new DateForrmate(timeType, dateList, 1));
            Logger2.log("" + combinedData.getBarData());
            mTopChart.setData(combinedData);
            //绘制图表
            mTopChart.invalidate();
            //设置动画效果
            mTopChart.animateX(1400);
            //设置点击事件
            mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight highlight) {
                    List<OperationTotalCountInfo> tongList = MenZhenOperationBarFragment.this.tongList;
                    int index = (int) e.getX();
                    //上月与当月的差值
                    float upandnow = 0;
                    //环比值
                    float chainpercent = 0;
                    //当月的百分比值
                    float nowpercent = 0;
                    // Uses the same index and zero guards as the bottom chart's listener, applied
                    // to tongList.
                    if (index > 0 && index < tongList.size() - 1 && tongList.size() != 0 && e.getY() != 0) {
                        if (Float.parseFloat(tongList.get(index - 1).getValue()) != 0) {
                            //上个月的值
                            float upnum = Float.parseFloat(tongList.get(index - 1).getValue());
                            //当月的值
                            float nownum = e.getY();
                            //相减求得差值
                            upandnow = nownum - upnum;
                            //求环比
                            chainpercent = upandnow / upnum;
                            //转成百分比值
                            nowpercent = chainpercent * 100;
                            DecimalFormat df = new DecimalFormat("0.00");
                            if (nowpercent >= 0) {
                                // For example, y = 80 and a previous value of 100 give -20, so the
                                // toast says 同比下降20.00%.
                                ToastUtils.show("同比增长" + df.format(Math.abs(nowpercent)) + "%");
                            } else {
                                ToastUtils.show("同比下降" + df.format(Math.abs(nowpercent)) + "%");
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });
            // Only types 1 and 2 set a caption here. Type 3 leaves the previous text.
            switch (timeType) {
                case 1:
                    mTong.setText("六年内日同比");

                    break;
                case 2:
                    mTong.setText("六年内月同比");

                    break;
            }
        }
    }

    /**
     * 加载数据
     *
     * @param searchTime 搜索时间
     * @param type       时间类型
     */
    public void loadData(String searchTime, int type) {
        timeType = type;
        requestData(searchTime, String.valueOf(type), 40010);
        requestData(searchTime, String.valueOf(type), 40011);

    }
}
