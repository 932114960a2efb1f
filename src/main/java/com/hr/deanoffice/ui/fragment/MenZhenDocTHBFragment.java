/*
 * Shows two combined bar-and-line charts of MenZhenDocWorkBean numbers: the upper one sets each
 * current value against its yoy value, the lower one against its mom value. A caller hands over
 * the activity with setBaseCallback, then calls loadDataByType, which stores dateType and sends
 * one request. The reply is parsed into beans and copied into dataList, and the first item decides
 * for each chart whether it is drawn or replaced by its no-data view. A drawn chart gets its
 * header texts and a CombinedData from buildBarData and buildLineData, which share the x positions
 * 2i and 2i + 1. setupChart fixes the styling of both charts once, in initView.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DateForrmate;
import com.hr.deanoffice.bean.MenZhenDocWorkBean;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.utils.LogUtil;
import com.hr.deanoffice.common.util.http.error.RequestError;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MenZhenDocTHBFragment extends BaseFragment {
   /**
    * Bound by MenZhenDocTHBFragment_ViewBinding from the fragment_bar_chart layout and set back to
    * null on unbind; onSuccess treats a null mTopChart as the sign that these views are gone.
    */
   @BindView(R.id.top_layout)
    LinearLayout  mTopLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout  mBottomLayout;
    @BindView(R.id.top_nodata)
    TextView mTopNoData;
    @BindView(R.id.bottom_nodata)
    TextView mBottomNoData;
    @BindView(R.id.top_bar_chart)
    CombinedChart mTopChart;
    @BindView(R.id.bottom_bar_chart)
    CombinedChart mBottomChart;
    /**
     * Despite the mom in their names, showTopData fills the top_doc_* labels with the yoy text,
     * date and number; only the bottom_doc_* labels receive mom values.
     */
    @BindView(R.id.top_doc_mom)
     TextView top_doc_mom;
    @BindView(R.id.top_doc_mom_date)
    TextView top_doc_mom_date;
    @BindView(R.id.top_doc_mom_work_total)
    TextView top_doc_mom_work_total;
    @BindView(R.id.top_doc_now_Date)
    TextView top_doc_now_Date;
    @BindView(R.id.top_doc_now_work_total)
    TextView top_doc_now_work_total;

    @BindView(R.id.bottom_doc_mom)
    TextView bottom_doc_mom;
    @BindView(R.id.bottom_doc_mom_date)
    TextView bottom_doc_mom_date;
    @BindView(R.id.bottom_doc_mom_work_total)
    TextView bottom_doc_mom_work_total;
    @BindView(R.id.bottom_doc_now_Date)
    TextView bottom_doc_now_Date;
    @BindView(R.id.bottom_doc_now_work_total)
    TextView bottom_doc_now_work_total;
    /**
     * Shown in place of the upper chart whenever that chart is hidden; top_nodata_relattwo plays
     * the same part for the lower chart.
     */
    @BindView(R.id.top_nodata_relat)
    RelativeLayout top_nodata_relat;
    @BindView(R.id.top_nodata_relattwo)
    RelativeLayout top_nodata_relattwo;
    /**
     * Holds the items of the last reply only, because each reply clears it before adding its own
     * items.
     */
    private List<MenZhenDocWorkBean> dataList;

    /**
     * Sent as dateSign and handed to DateForrmate; it keeps the value 1 until loadDataByType sets
     * another.
     */
    private int dateType = 1;

    DecimalFormat decimalFormat=new DecimalFormat("###,###,###.00");

    /**
     * Each item yields two bars, the comparison value at x = 2i and the current value at x = 2i + 1.
     * flag 1 compares with yoy, any other value with mom. The number fields must be numeric
     * strings, because Float.parseFloat throws NumberFormatException on text such as "--".
     */
    private BarData buildBarData(List<MenZhenDocWorkBean> list, int flag) {
        List<BarEntry> barEntries = new ArrayList<>();
        LogUtil.log("!!!!!!!!!!!!!!!!!!!");
        // Example: two items give entries at x 0, 1, 2 and 3, where 0 and 2 carry comparison
        // values and 1 and 3 carry current values.
        for (int i = 0; i < list.size(); i++) {
            if (flag == 1) {
                barEntries.add(new BarEntry(2 * i, Float.parseFloat(list.get(i).getYoyNum())));
            } else {
                barEntries.add(new BarEntry(2 * i, Float.parseFloat(list.get(i).getMomNum())));
            }
            barEntries.add(new BarEntry(2 * i + 1, Float.parseFloat(list.get(i).getNowNum())));
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, flag == 1 ? "同比" : "环比");
        barDataSet.setColors(buildColorList());
        barDataSet.setDrawIcons(false);
        barDataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        List<IBarDataSet> barDataSetList = new ArrayList<>();
        barDataSetList.add(barDataSet);
        BarData barData = new BarData(barDataSetList);
        barData.setValueTextSize(10);
        // With one x step per bar, a width of 0.5 leaves a gap of 0.5 between neighbouring bars.
        barData.setBarWidth(.5f); // 柱的宽度
        // The axis end is set on the chart picked by flag rather than on the returned data, so
        // flag must match the chart that receives this BarData.
        if (flag==1){
            // The last entry sits at size - 1 and half a bar width is added; with the -0.5 minimum
            // from setupChart, four entries give a range of -0.5 to 3.5, so the outer bars of
            // width 0.5 are not clipped.
            mTopChart.getXAxis().setAxisMaximum(barEntries.size() - 1 + 0.5f);
        }else {
            mBottomChart.getXAxis().setAxisMaximum(barEntries.size() - 1 + 0.5f);
        }
        return barData;
    }

    /**
     * Builds one line through the same points as buildBarData, comparison value at 2i and current
     * value at 2i + 1, so the line joins the bar tops in x order; it parses the same strings and
     * fails on the same non-numeric text.
     */
    private LineData buildLineData(List<MenZhenDocWorkBean> list, int flag){
        LineData lineData = new LineData();
        List<Entry> finsEntries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (flag == 1) {
                finsEntries.add(new BarEntry(2 * i, Float.parseFloat(list.get(i).getYoyNum())));
            } else {
                finsEntries.add(new BarEntry(2 * i, Float.parseFloat(list.get(i).getMomNum())));
            }
            finsEntries.add(new Entry(2 * i + 1, Float.parseFloat(list.get(i).getNowNum())));
        }

        LogUtil.logTag("111111",finsEntries.size()+"");
        LineDataSet finishLineDataSet = new LineDataSet(finsEntries, "");

        finishLineDataSet.setColor(0xFF68AEAA);

        finishLineDataSet.setLineWidth(1f);
        finishLineDataSet.setCircleColor(0xFF68AEAA);
        finishLineDataSet.setCircleRadius(3f);
        finishLineDataSet.setDrawFilled(false);
        finishLineDataSet.setFillColor(0xFF68AEAA);
        finishLineDataSet.setMode(LineDataSet.Mode.LINEAR);
        finishLineDataSet.setDrawValues(true);
        finishLineDataSet.setValueTextSize(10f);
        finishLineDataSet.setValueTextColor(Color.rgb(240, 238, 70));
        // The left axis is the only one setupChart leaves enabled, so the line has to use it to
        // share the scale of the bars.
        finishLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineData.addDataSet(finishLineDataSet);
        return lineData;
    }

    /**
     * Concatenates five of the library's palettes in a fixed order and appends holo blue, giving
     * one flat list of colour ints.
     */
    private List<Integer> buildColorList() {
        List<Integer> colors = new ArrayList<>();
        for (int i : ColorTemplate.COLORFUL_COLORS) {
            colors.add(i);
        }
        for (int i : ColorTemplate.PASTEL_COLORS) {
            colors.add(i);
        }
        for (int i : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(i);
        }
        for (int i : ColorTemplate.JOYFUL_COLORS) {
            colors.add(i);
        }
        for (int i : ColorTemplate.LIBERTY_COLORS) {
            colors.add(i);
        }
        colors.add(ColorTemplate.getHoloBlue());
        return colors;
    }

    // 发起同比 环比请求
    private void requestChartData(final String year, String dateSign, final int flag) {
        // flag serves both as the id given to RequestConfig and as the switch case for the reply,
        // so another request type would need its own case below.
        ApiRequest baseRequest = new ApiRequest<String>(activity) {
            @Override
            public void onSuccess(String result, String msg) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (mTopChart == null) return;
                // The TypeToken passes List<MenZhenDocWorkBean> as the target type, so Gson builds
                // a list of beans instead of generic maps.
                List<MenZhenDocWorkBean> list = (List<MenZhenDocWorkBean>) JsonUtils.fromJson(result,
                        new com.google.gson.reflect.TypeToken<List<MenZhenDocWorkBean>>() {
                        }.getType());

                // A reply that parses to null leaves dataList and every view as they were.
                if (list != null) {
                    switch (flag) {
                        case 10013:
                            LogUtil.log("同环比------------->"+result);
                            // The reply must hold at least one item, because each branch below
                            // reads dataList.get(0).
                            dataList.clear();
                            dataList.addAll(list);
                            // dateType 为 1 时不显示同比图表
                            if (dateType==1){
                                mTopChart.setVisibility(View.GONE);
                                mTopLayout.setVisibility(View.GONE);
                                top_nodata_relat.setVisibility(View.VISIBLE);
                                // The test uses string equality, so a chart is hidden only for
                                // exactly "0", "0" and "--"; a value such as "0.00" still counts
                                // as data and is drawn.
                                if (dataList.get(0).getNowNum().equals("0") && dataList.get(0).getMomNum().equals("0") && dataList.get(0).getMom().equals("--")){
                                    mBottomChart.setVisibility(View.GONE);
                                    mBottomLayout.setVisibility(View.GONE);
                                    top_nodata_relattwo.setVisibility(View.VISIBLE);
                                }else {
                                    mBottomChart.setVisibility(View.VISIBLE);
                                    mBottomLayout.setVisibility(View.VISIBLE);
                                    top_nodata_relattwo.setVisibility(View.GONE);
                                    showBottomData(dataList);
                                }
                            }else {
                                // Same test as for the lower chart but on the yoy fields; the two
                                // charts are decided independently, so one can be drawn while the
                                // other shows its no-data view.
                                if (dataList.get(0).getNowNum().equals("0") && dataList.get(0).getYoyNum().equals("0") && dataList.get(0).getYoy().equals("--")){
                                    mTopChart.setVisibility(View.GONE);
                                    mTopLayout.setVisibility(View.GONE);
                                    top_nodata_relat.setVisibility(View.VISIBLE);
                                }else {
                                    mTopChart.setVisibility(View.VISIBLE);
                                    mTopLayout.setVisibility(View.VISIBLE);
                                    top_nodata_relat.setVisibility(View.GONE);
                                    showTopData(dataList);
                                }

                                if (dataList.get(0).getNowNum().equals("0")&& dataList.get(0).getMomNum().equals("0") && dataList.get(0).getMom().equals("--")){
                                    mBottomChart.setVisibility(View.GONE);
                                    mBottomLayout.setVisibility(View.GONE);
                                    top_nodata_relattwo.setVisibility(View.VISIBLE);
                                }else {
                                    mBottomChart.setVisibility(View.VISIBLE);
                                    mBottomLayout.setVisibility(View.VISIBLE);
                                    top_nodata_relattwo.setVisibility(View.GONE);
                                    showBottomData(dataList);
                                }
                            }
                            break;
                    }
                }
            }

            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(flag).withContext(activity);
            }

            @Override
            public void onError(RequestError error) {
            }
        };
        // searchTime carries the year argument unchanged; dateSign is dateType as a decimal
        // string, for example "2".
        baseRequest.addParam("searchTime",year);
        baseRequest.addParam("dateSign",dateSign);
        baseRequest.execute();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bar_chart;
    }

    @Override
    protected void initView(View rootView, Bundle saveInstance) {
        // onSuccess clears and refills this list, so it has to exist before any reply can arrive.
        dataList=new ArrayList<>();
        // Both charts get their fixed styling once here; showTopData and showBottomData later
        // replace only data and formatters.
        setupChart(mTopChart);
        setupChart(mBottomChart);
    }

    /**
     * Fills the lower header from the first item's mom fields, then draws bars and a line with
     * flag 2, which picks momNum for the comparison values.
     */
    public void showBottomData(List<MenZhenDocWorkBean> list) {
        bottom_doc_now_Date.setText(list.get(0).getNowDate());
        bottom_doc_now_work_total.setText(list.get(0).getNowNum());
        bottom_doc_mom.setText(list.get(0).getMom());
        bottom_doc_mom_date.setText(list.get(0).getMomDate());
        bottom_doc_mom_work_total.setText(list.get(0).getMomNum());

        CombinedData combinedData = new CombinedData();
        combinedData.setData(buildBarData(list, 2));
        combinedData.setData(buildLineData(list, 2));

        // Labels follow entry order: position 2i holds the mom date and 2i + 1 the current date,
        // matching the x values of the bars.
        List<String> xList = new ArrayList<>();
        for (MenZhenDocWorkBean bean : list) {
            xList.add(bean.getMomDate());
            xList.add(bean.getNowDate());
        }
        mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(2));
        mBottomChart.getXAxis().setValueFormatter(new DateForrmate(dateType, xList,2));
        // Data is attached after both formatters are set; invalidate then redraws, and animateY
        // grows the values over 2000 ms.
        mBottomChart.setData(combinedData);
        mBottomChart.invalidate();
        mBottomChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Counterpart of showBottomData for the upper chart, reading the yoy fields and using flag 1.
     */
    public void showTopData(List<MenZhenDocWorkBean> list) {
        top_doc_now_Date.setText(list.get(0).getNowDate());
        top_doc_now_work_total.setText(list.get(0).getNowNum());
        top_doc_mom.setText(list.get(0).getYoy());
        top_doc_mom_date.setText(list.get(0).getYoyDate());
        top_doc_mom_work_total.setText(list.get(0).getYoyNum());

        CombinedData combinedData = new CombinedData();
        combinedData.setData(buildBarData(list, 1));
        combinedData.setData(buildLineData(list, 1));

        List<String> xList = new ArrayList<>();
        for (MenZhenDocWorkBean bean : list) {
            xList.add(bean.getYoyDate());
            xList.add(bean.getNowDate());
        }
        mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(2));
        mTopChart.getXAxis().setValueFormatter(new DateForrmate(dateType, xList,dateType));
        mTopChart.setData(combinedData);
        mTopChart.invalidate();
        mTopChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
    }

     // 根据类型加载折线图数据 同比 环比
    public void loadDataByType(String year, int dateType) {
        LogUtil.log("dateType---------------》"+dateType);
        // Stored before the request is sent, so the reply handler, which reads dateType, sees the
        // new value.
        this.dateType = dateType;
        // The result arrives later in onSuccess; this call returns as soon as the request has been
        // started.
        requestChartData(year, dateType + "", 10013);
    }

    private void setupChart(CombinedChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false); // 柱状点击整个柱状
        chart.setDrawBarShadow(false);
        // Bars are drawn first and the line on top, so the line and its values stay visible over
        // the bars.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.LINE,
        });
        // 放缩设置
        chart.setScaleEnabled(false);
        // legend设置
        Legend l = chart.getLegend();
        l.setEnabled(false);
        // 左侧Y轴设置
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true); // 绘制水平方向网格线
        // Starting the left axis at 0 keeps bar heights proportional to their values.
        leftAxis.setAxisMinimum(0f);
        // 右侧Y轴设置
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        // X轴设置
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置x值在底部
        xAxis.setDrawGridLines(false); // 设置x值对应的垂直方向上没有网格显示
        // Granularity 1 puts x labels on whole numbers only, one per bar; the minimum of -0.5
        // pairs with the maximum that buildBarData sets.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
    }

    public void setBaseCallback(BaseActivity activity) {
        // It must run before requestChartData, which builds its request from it.
        this.activity = activity;
    }


}
