/*
 * Requests, with code 10013, a list of count records for a chosen time and date sign, and draws
 * them in two combined bar-and-line charts: the top one pairs each record's year-over-year count
 * with its current count, the bottom one pairs the month-over-month count with the current count.
 * loadByDateType stores the date type and starts the request; the reply replaces docWorkList and,
 * chart by chart, either binds it or shows a no-data panel. initView must run first, since it
 * creates docWorkList and styles both charts before any reply can reach them.
 */
package com.hr.deanoffice.ui.fragment;

import com.hr.deanoffice.common.util.Logger2;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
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
import com.hr.deanoffice.common.util.http.error.RequestError;

import java.util.ArrayList;
import java.util.List;

public class MenZhenDeptTHBFragment extends BaseFragment {
    @BindView(R.id.top_layout)
    LinearLayout mTopLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.top_no_data)
    TextView mTopNoData;
    @BindView(R.id.bottom_no_data)
    TextView mBottomNoData;
    @BindView(R.id.top_chart)
    CombinedChart mTopChart;
    @BindView(R.id.bottom_chart)
    CombinedChart mBottomChart;
    /**
     * Created in initView and refilled on each handled reply; the bind methods read its first
     * record for the text fields.
     */
    private List<MenZhenDocWorkBean> docWorkList;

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
    @BindView(R.id.top_nodata_relat)
    RelativeLayout top_nodata_relat;
    @BindView(R.id.top_nodata_relattwo)
    RelativeLayout top_nodata_relattwo;


    /**
     * type 1 reads the year-over-year values and fills the top chart; any other value reads the
     * month-over-month values and fills the bottom chart. Each item adds a comparison bar at x = 2i
     * and a current bar at x = 2i + 1. For one item, bars sit at x 0 and 1 and the axis maximum
     * becomes 2 - 1 + 0.5 = 1.5. Together with the minimum of -0.5 set in styleChart, each bar is
     * centred in a slot one unit wide.
     */
    private BarData createBarData(List<MenZhenDocWorkBean> list, int type) {

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        Logger2.log("!!!!!!!!!!!!!!!!!!!");
        for (int i = 0; i < list.size(); i++) {
            if (type == 1) {
                yVals1.add(new BarEntry(2 * i, Float.parseFloat(list.get(i).getYoyNum())));
            } else {
                yVals1.add(new BarEntry(2 * i, Float.parseFloat(list.get(i).getMomNum())));
            }
            yVals1.add(new BarEntry(2 * i + 1, Float.parseFloat(list.get(i).getNowNum())));
        }
        BarDataSet barDataSet = new BarDataSet(yVals1, type == 1 ? "同比" : "环比");

        barDataSet.setColors(getChartColors());
        barDataSet.setDrawIcons(false);
        barDataSet.setColors(ColorTemplate.MATERIAL_COLORS);

        List<IBarDataSet> barDataSets = new ArrayList<IBarDataSet>();
        barDataSets.add(barDataSet);
        BarData mBarData = new BarData(barDataSets);
        mBarData.setValueTextSize(10f);
        // A width of 0.5 leaves half of each one-unit slot empty, so neighbouring bars do not
        // touch.
        mBarData.setBarWidth(0.5f);
        if (type == 1) {
            mTopChart.getXAxis().setAxisMaximum(yVals1.size() - 1 + 0.5f);
        } else {
            mBottomChart.getXAxis().setAxisMaximum(yVals1.size() - 1 + 0.5f);
        }
        return mBarData;

    }

    /**
     * Builds one line data set over the same x positions as createBarData, 2i for the comparison
     * value and 2i + 1 for the current value, so each point falls on the centre of its bar. For
     * two records the points sit at x 0, 1, 2 and 3.
     */
    private LineData createLineData(List<MenZhenDocWorkBean> list, int type) {
        LineData d = new LineData();

        ArrayList<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < list.size(); i++) {
            if (type == 1) {
                // BarEntry extends Entry, so it fits in this list and is drawn as a plain line
                // point.
                yVals.add(new BarEntry(2 * i, Float.parseFloat(list.get(i).getYoyNum())));
            } else {
                yVals.add(new BarEntry(2 * i, Float.parseFloat(list.get(i).getMomNum())));
            }
            yVals.add(new Entry(2 * i + 1, Float.parseFloat(list.get(i).getNowNum())));
        }
        Logger2.log("111111", yVals.size() + "");
        LineDataSet set = new LineDataSet(yVals, "");
        set.setColor(0xff68AEAA);
        set.setLineWidth(1.0f);
        set.setCircleColor(0xff68AEAA);
        set.setCircleRadius(3.0f);
        set.setDrawFilled(false);
        set.setFillColor(0xff68AEAA);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.rgb(240, 238, 70));
        // The line is measured against the left axis, which styleChart starts at zero.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        d.addDataSet(set);

        return d;
    }


    /**
     * Concatenates five ColorTemplate palettes and then holo blue into one list, in that order.
     */
    private List<Integer> getChartColors() {
        List<Integer> colors = new ArrayList<Integer>();
        for (int r : ColorTemplate.COLORFUL_COLORS)
            colors.add(Integer.valueOf(r));

        for (int r : ColorTemplate.PASTEL_COLORS)
            colors.add(Integer.valueOf(r));

        for (int r : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(Integer.valueOf(r));

        for (int r : ColorTemplate.JOYFUL_COLORS)
            colors.add(Integer.valueOf(r));

        for (int r : ColorTemplate.LIBERTY_COLORS)
            colors.add(Integer.valueOf(r));
        colors.add(Integer.valueOf(ColorTemplate.getHoloBlue()));
        return colors;
    }


    /**
     * Set by loadByDateType before each request and read when the reply arrives; 1 hides the top
     * chart, and the value is also passed on to DateForrmate.
     */
    private int dateType = 1;

    /**
     * Builds an ApiRequest whose config comes from requestCode, adds searchTime and dateSign as
     * parameters and runs it. Failures reach the empty onError, so the charts and text keep what
     * they showed before.
     */
    private void loadDocWork(final String searchTime, final String dateSign, final int requestCode) {
        ApiRequest<String> request = new ApiRequest<String>(activity) {
            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(requestCode).withContext(activity);
            }

            // Handles a successful reply; the data string is parsed as a JSON array of
            // MenZhenDocWorkBean.
            @Override
            public void onSuccess(String data, String msg) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (mTopChart == null) return;
                //解析JSON
                List<MenZhenDocWorkBean> yyList = (List<MenZhenDocWorkBean>) JsonUtils.fromJson(data, new TypeToken<List<MenZhenDocWorkBean>>() {
                }.getType());
                // Only request code 10013 is handled, and a reply that does not parse to a list is
                // ignored.
                if (yyList != null && requestCode == 10013) {
                    Logger2.log("同环比------------->" + data);
                    // Clearing before addAll makes docWorkList hold only this reply.
                    docWorkList.clear();
                    docWorkList.addAll(yyList);
                    // With date type 1 the top chart is hidden without looking at the data; only
                    // the bottom chart can appear.
                    if (dateType == 1) {
                        mTopChart.setVisibility(View.GONE);
                        mTopLayout.setVisibility(View.GONE);
                        top_nodata_relat.setVisibility(View.VISIBLE);
                        // Only the first record decides, so the reply must hold at least one. A
                        // record with nowNum "0", momNum "0" and mom "--" hides the bottom chart;
                        // nowNum "12" with the same other values shows it.
                        if (docWorkList.get(0).getNowNum().equals("0") && docWorkList.get(0).getMomNum().equals("0") && docWorkList.get(0).getMom().equals("--")) {
                            mBottomChart.setVisibility(View.GONE);
                            mBottomLayout.setVisibility(View.GONE);
                            top_nodata_relattwo.setVisibility(View.VISIBLE);
                        } else {
                            mBottomChart.setVisibility(View.VISIBLE);
                            mBottomLayout.setVisibility(View.VISIBLE);
                            top_nodata_relattwo.setVisibility(View.GONE);
                            bindBottomChart(docWorkList);
                        }

                    } else {
                        // The same test on the year-over-year fields decides the top chart on its
                        // own, so either chart may show while the other shows its no-data panel.
                        if (docWorkList.get(0).getNowNum().equals("0") && docWorkList.get(0).getYoyNum().equals("0") && docWorkList.get(0).getYoy().equals("--")) {
                            mTopChart.setVisibility(View.GONE);
                            mTopLayout.setVisibility(View.GONE);
                            top_nodata_relat.setVisibility(View.VISIBLE);
                        } else {
                            mTopChart.setVisibility(View.VISIBLE);
                            mTopLayout.setVisibility(View.VISIBLE);
                            top_nodata_relat.setVisibility(View.GONE);
                            bindTopChart(docWorkList);
                        }
                        if (docWorkList.get(0).getNowNum().equals("0") && docWorkList.get(0).getMomNum().equals("0") && docWorkList.get(0).getMom().equals("--")) {
                            mBottomChart.setVisibility(View.GONE);
                            mBottomLayout.setVisibility(View.GONE);
                            top_nodata_relattwo.setVisibility(View.VISIBLE);
                        } else {
                            mBottomChart.setVisibility(View.VISIBLE);
                            mBottomLayout.setVisibility(View.VISIBLE);
                            top_nodata_relattwo.setVisibility(View.GONE);
                            bindBottomChart(docWorkList);
                        }
                    }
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_men_zhen_dept_thb;
    }


    /**
     * Sets up a chart once, before any data: no description, legend, zooming or right axis, and
     * bars drawn under the line.
     */
    private void styleChart(CombinedChart chart) {

        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);
        // Bars first, then the line, so the line and its points stay visible on top of the bars.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        chart.setScaleEnabled(false);
        Legend l = chart.getLegend();
        l.setEnabled(false);
        YAxis rightAxis = chart.getAxisRight();
        AxisBase leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps one x label per bar position; the -0.5 minimum pairs with the
        // maximum set in createBarData.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);


    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        docWorkList = new ArrayList<>();
        styleChart(mTopChart);
        styleChart(mBottomChart);
    }

    /**
     * Fills the bottom text fields from the first record's month-over-month and current values,
     * then builds the chart data with type 2. The x labels alternate momDate and nowDate so that
     * index 2i and 2i + 1 line up with each record's two bars; two records give the labels
     * momDate0, nowDate0, momDate1, nowDate1.
     */
    public void bindBottomChart(List<MenZhenDocWorkBean> list) {
        bottom_doc_now_Date.setText(list.get(0).getNowDate());
        bottom_doc_now_work_total.setText(list.get(0).getNowNum());
        bottom_doc_mom.setText(list.get(0).getMom());
        bottom_doc_mom_date.setText(list.get(0).getMomDate());
        bottom_doc_mom_work_total.setText(list.get(0).getMomNum());
        CombinedData data = new CombinedData();
        data.setData(createBarData(list, 2));
        data.setData(createLineData(list, 2));
        List<String> newList = new ArrayList<>();
        for (MenZhenDocWorkBean bean : list) {
            newList.add(bean.getMomDate());
            newList.add(bean.getNowDate());
        }
        mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(2));
        XAxis xAxis = mBottomChart.getXAxis();
        // The bottom chart passes 2 as the last DateForrmate argument, where bindTopChart passes
        // dateType.
        xAxis.setValueFormatter(new DateForrmate(dateType, newList, 2));
        // createBarData has already set the x axis maximum on this chart, so setData sees the
        // final axis range; animateY then grows the values in over 2000 ms.
        mBottomChart.setData(data);
        mBottomChart.invalidate();
        mBottomChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Mirrors bindBottomChart for the top chart, using the year-over-year count, label and date
     * with type 1.
     */
    public void bindTopChart(List<MenZhenDocWorkBean> list) {
        top_doc_now_Date.setText(list.get(0).getNowDate());
        top_doc_now_work_total.setText(list.get(0).getNowNum());
        top_doc_mom.setText(list.get(0).getYoy());
        top_doc_mom_date.setText(list.get(0).getYoyDate());
        top_doc_mom_work_total.setText(list.get(0).getYoyNum());
        CombinedData data = new CombinedData();
        data.setData(createBarData(list, 1));
        data.setData(createLineData(list, 1));
        List<String> newList = new ArrayList<>();
        for (MenZhenDocWorkBean bean : list) {
            newList.add(bean.getYoyDate());
            newList.add(bean.getNowDate());
        }
        mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(2));

        XAxis xAxis = mTopChart.getXAxis();

        xAxis.setValueFormatter(new DateForrmate(dateType, newList, dateType));

        mTopChart.setData(data);
        mTopChart.invalidate();
        mTopChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * dateType is stored before the request goes out, because the reply callback reads the field
     * rather than a copy. The date type is sent as its decimal string in dateSign.
     */
    public void loadByDateType(String defaultDate, int dateType) {
        Logger2.log("dateType---------------》" + dateType);
        this.dateType = dateType;
        loadDocWork(defaultDate, String.valueOf(dateType), 10013);

    }


    /**
     * Replaces the activity field that loadDocWork uses as context for requests made afterwards.
     */
    public void setBaseActivity(BaseActivity activity) {
        this.activity = activity;
    }
}
