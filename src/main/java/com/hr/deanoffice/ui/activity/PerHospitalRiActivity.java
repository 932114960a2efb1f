/*
 * Shows a bar chart of per-department inpatient days and a hospital-wide day count in days. init
 * wires the back button, configures the chart with setupChart, then calls loadData, which sends
 * request 40005. Its onSuccess fills the text from "qyDays" and, when "deptTop5" parses into a
 * list, hands it to showDeptRiChart. showDeptRiChart gets the bars from buildBarData and sets the
 * axis labels. setupChart has to run first: its x-axis minimum of -0.5 pairs with the maximum that
 * buildBarData sets, so the bars sit inside the axis.
 */
package com.hr.deanoffice.ui.activity;

import android.graphics.Color;
import android.view.View;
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
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DateForrmate;
import com.hr.deanoffice.bean.PerHospitalRiInfo;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.TitleBarView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PerHospitalRiActivity extends BaseActivity {
    /**
     * Filled by PerHospitalRiActivity_ViewBinding from R.id.specialty; it is null again after
     * unbind, which is why onSuccess checks isDestroyed first.
     */
    @BindView(R.id.specialty)
    CombinedChart mCombinedChart;
    @BindView(R.id.textView_num_txt)
    TextView textView_num_txt;
    @BindView(R.id.topTitleBarView)
    TitleBarView titleBarView;

    /**
     * Fires one request per call; the response handling lives entirely in the anonymous callbacks,
     * so nothing is stored on the activity besides what is drawn.
     */
    private void loadData() {
        new ApiRequest<String>(context) {
            @Override
            public void onSuccess(String t, String msg) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                try {
                    // A body that is not a JSON object throws here and lands in the catch, so
                    // neither the text nor the chart is touched.
                    JSONObject jsonObject = new JSONObject(t);
                    // Each key is optional: a reply with only "qyDays" updates the text and leaves
                    // the chart empty, and the reverse also holds.
                    if(jsonObject.has("qyDays")){
                        textView_num_txt.setText("全院人均住院日"+jsonObject.optString("qyDays")+"天");
                    }
                    if(jsonObject.has("deptTop5")){
                        // getJSONArray throws JSONException when "deptTop5" is not an array, which
                        // is caught below; the array is re-serialized so JsonUtils can map it to
                        // PerHospitalRiInfo objects.
                        List<PerHospitalRiInfo> perHospitalRiInfos = (List<PerHospitalRiInfo>) JsonUtils.fromJson(jsonObject.getJSONArray("deptTop5").toString(), new TypeToken<List<PerHospitalRiInfo>>() {
                        }.getType());
                        // A null parse result skips the chart rather than passing null into
                        // showDeptRiChart.
                        if(perHospitalRiInfos!=null){
                            showDeptRiChart(perHospitalRiInfos);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError requestError) {
                // Failures are only logged; the screen shows no message and keeps its empty chart.
                Logger2.log("exception", "ApiException" + requestError);
            }

            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(40005);
            }
        }.execute();
    }

    /**
     * Turns list position into the x value and getPre() into the bar height, so item 0 is the bar
     * at x = 0, item 1 at x = 1, and so on.
     */
    private BarData buildBarData(List<PerHospitalRiInfo> chartListsData, int type) {

        ArrayList<BarEntry> entries3Day = new ArrayList<>();

        for (int i = 0; i < chartListsData.size(); i++) {

            entries3Day.add(new BarEntry(i, chartListsData.get(i).getPre().floatValue()));

        }

        BarDataSet set3 = new BarDataSet(entries3Day, "测试");
        set3.setColors(getChartColors());
        set3.setDrawIcons(false);
        // Bars take their colours from ColorTemplate.MATERIAL_COLORS by bar index.
        set3.setColors(ColorTemplate.MATERIAL_COLORS);

        ArrayList<IBarDataSet> dataSets3 = new ArrayList<>();

        dataSets3.add(set3);

        BarData data3 = new BarData(dataSets3);
        data3.setValueTextSize(10f);
        // Width is in x units, so each bar covers half of its one-unit slot.
        data3.setBarWidth(0.5f);
        // With the -0.5 minimum from setupChart, five departments give an x range of -0.5 to 4.5,
        // leaving half a slot of margin on each side of the outer bars.
        mCombinedChart.getXAxis().setAxisMaximum(entries3Day.size() - 1 + .5f);

        return data3;
    }

    /**
     * Concatenates five ColorTemplate palettes in a fixed order and ends with holo blue, giving
     * one flat list of colour ints.
     */
    private List<Integer> getChartColors() {

        List<Integer> list = new ArrayList<>();
        int[] mColors = ColorTemplate.COLORFUL_COLORS;
        for (int i : mColors) {
            list.add(i);
        }
        mColors = ColorTemplate.PASTEL_COLORS;
        for (int i : mColors) {
            list.add(i);
        }
        mColors = ColorTemplate.VORDIPLOM_COLORS;
        for (int i : mColors) {
            list.add(i);
        }
        mColors = ColorTemplate.JOYFUL_COLORS;
        for (int i : mColors) {
            list.add(i);
        }
        mColors = ColorTemplate.LIBERTY_COLORS;
        for (int i : mColors) {
            list.add(i);
        }
        list.add(ColorTemplate.getHoloBlue());

        return list;
    }

    /**
     * Configures a chart that draws only the left axis and the bottom x-axis, with no legend,
     * description or zoom.
     */
    private void setupChart(CombinedChart combinedChart) {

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
        // Bars start from a zero baseline, so their heights compare directly.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setEnabled(false);

        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole numbers, the same indices buildBarData uses, so
        // each label lines up under one bar.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
    }


    /**
     * Public entry that replaces whatever the chart showed with bar data for the given list.
     */
    public void showDeptRiChart(List<PerHospitalRiInfo> chartListsData) {


        int type = 1;

        CombinedData data = new CombinedData();

        data.setData(buildBarData(chartListsData, type));

        List<String> leftNames = new ArrayList<>();

        // Names are collected in list order, so name i belongs to the bar built from item i.
        for (PerHospitalRiInfo perHospitalRiInfo : chartListsData) {
            leftNames.add(perHospitalRiInfo.getDeptName());
        }

        mCombinedChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                DecimalFormat mFormat = new DecimalFormat("###,###,##0.00");

                // The label is the float's default string plus "天"; for example, 2.5 becomes
                // "2.5天".
                return value + "天";
            }
        });


        // Receives the department names in bar order to label the x-axis indices.
        mCombinedChart.getXAxis().setValueFormatter(new DateForrmate(type, leftNames,1));


        Logger2.log("" + data.getBarData());

        // setData followed by invalidate makes the chart redraw with the new data.
        mCombinedChart.setData(data);
        mCombinedChart.invalidate();

        // The bars grow upward over 2000 ms.
        mCombinedChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);

        mCombinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                e.getX();

            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    @Override
    protected void init() {
        titleBarView.setOnLeftClick(new TitleBarView.OnLeftClickListener() {
            @Override
            public void onClick(View leftImageView) {
                context.finish();
            }
        });

        // Runs before loadData so the axis limits and formatters are in place before any data
        // arrives.
        setupChart(mCombinedChart);

        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_per_hospital_ri;
    }
}
