/*
 * Fetches two dated series of counts in one request and draws each one as a combined chart. Each
 * chart shows bars for the counts and a line for the percentage change from the previous bar,
 * plotted on the right axis. loadByDateType stores the date granularity and starts the request.
 * onSuccess then passes the "tongbiBars" array to the top chart and the "huanbiBars" array to the
 * bottom chart, in that order. Each update method first fills rate fields that createLineData and
 * the matching configure method read later, so those fields are shared state that has to be
 * refilled before a chart is built. A series that is empty or all zeros replaces its chart with a
 * no-data layout.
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
import com.hr.deanoffice.bean.DoorInfo;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.utils.EmptyLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request is built with the inherited activity field, which setActivity can assign.
 */
public class DoorRegistrationQuantityBarFragment extends BaseFragment {
    /**
     * These fields are filled by the generated binding class. Its unbind sets all of them to null,
     * and onSuccess checks mTopChart for exactly that case.
     */
    @BindView(R.id.mTopChart)
    CombinedChart mTopChart;
    @BindView(R.id.mBottomChart)
    CombinedChart mBottomChart;
    @BindView(R.id.mHuan)
    TextView mHuan;
    @BindView(R.id.mTong)
    TextView mTong;
    @BindView(R.id.mTongNoData)
    RelativeLayout mTongNoData;
    @BindView(R.id.mTongNoData1)
    TextView mTongNoData1;
    @BindView(R.id.mHuaNodata)
    RelativeLayout mHuaNodata;
    @BindView(R.id.rlBottom)
    LinearLayout rlBottom;
    @BindView(R.id.rlTop)
    LinearLayout rlTop;
    /**
     * Formats the line-point labels with grouping and exactly two decimals. For example, 1234.5
     * becomes 1,234.50 before "%" is added.
     */
    final DecimalFormat numberFormat = new DecimalFormat("###,###,##0.00");
    /**
     * Holds the last rate computed by updateTopChart or updateBottomChart. Each update resets its
     * own value to 0 before it starts.
     */
    float tongRate = 0;
    float huanRate = 0;
    /**
     * The configure methods read these rates to size the right axis. They hold the same numbers as
     * the matching *Entries list, which createLineData turns into line points.
     */
    private List<Float> huanRateValues;
    private List<Float> tongRateValues;
    /**
     * A new list is created on every update, so createLineData sees only the current series. Its
     * size equals the bar count.
     */
    List<Float> tongRateEntries;
    List<Float> huanRateEntries;
    /**
     * Date granularity (the switches handle 1, 2 and 3). It is used for order checks and axis
     * labels, and loadByDateType replaces it before each request.
     */
    private int dateType = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_door_registration_quantity;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        huanRateValues = new ArrayList<>();
        huanRateValues.clear();
        tongRateValues = new ArrayList<>();
        tongRateValues.clear();
    }

    /**
     * 构建柱形图数据
     */
    private BarData createBarData(List<DoorInfo> list, int type) {
        // The list must be non-empty, since index 0 and size-1 are read; the update methods return
        // early on empty input. When isDescending reports the names in descending order, bar i
        // takes element size-1-i. That matches the reversed order of the labels and rates built in
        // the update methods.
        ArrayList<BarEntry> descriptionApoints = new ArrayList<BarEntry>();
        boolean descending = DateUtils.isDescending(list.get(0).getName(), list.get(list.size() - 1).getName(), dateType);
        for (int i = 0; i < list.size(); i++) {
            int k = descending ? list.size() - 1 - i : i;
            descriptionApoints.add(new BarEntry(i, list.get(k).getValue()));
        }
        BarDataSet barDataSet1 = new BarDataSet(descriptionApoints, type == 1 ? "同比" : "环比");
        barDataSet1.setColors(buildColorList());
        barDataSet1.setDrawIcons(false);
        barDataSet1.setDrawValues(false);
        barDataSet1.setColors(ColorTemplate.MATERIAL_COLORS);
        List<IBarDataSet> dataSetList = new ArrayList<>();
        dataSetList.add(barDataSet1);
        BarData data = new BarData(dataSetList);
        data.setValueTextSize(10f);
        data.setBarWidth(0.5f);
        // Bars are 0.5 wide and centred on integer x. With the x minimum of -0.5 from the
        // configure methods, a six-bar series spans -0.5 to 5.5, so neither end bar is clipped.
        // Type 1 targets the top chart and any other type the bottom one.
        if (type == 1) {
            mTopChart.getXAxis().setAxisMaximum(descriptionApoints.size() - 1 + 0.5f);
        } else {
            mBottomChart.getXAxis().setAxisMaximum(descriptionApoints.size() - 1 + 0.5f);
        }
        return data;
    }

    /**
     * Point index lines up with bar index. Type 1 reads tongRateEntries and type 2 reads
     * huanRateEntries; the matching update method must fill these first with one rate per element
     * of list. Any other type produces an empty line.
     */
    private LineData createLineData(List<DoorInfo> list, int type) {
        LineData lineData = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();
        if (type == 1) {
            for (int index = 0; index < list.size(); index++) {
                entries.add(new Entry(index, tongRateEntries.get(index)));
            }
        }
        if (type == 2) {
            for (int index = 0; index < list.size(); index++) {
                entries.add(new Entry(index, huanRateEntries.get(index)));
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
        set.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return numberFormat.format(value) + "%";
            }
        });
        // The line uses the right axis, whose percentage range the configure methods set. The bars
        // use the left count axis, which starts at 0.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set.setHighlightEnabled(false);
        lineData.addDataSet(set);
        return lineData;
    }

    /**
     * Concatenates several of the library's template palettes, then adds holo blue, into a single
     * list.
     */
    private List<Integer> buildColorList() {
        List<Integer> colors = new ArrayList<>();
        for (int c :
                ColorTemplate.pieColors) {
            colors.add(c);
        }
        for (int c :
                ColorTemplate.PASTEL_COLORS) {
            colors.add(c);
        }
        for (int c :
                ColorTemplate.COLORFUL_COLORS) {
            colors.add(c);
        }
        for (int c :
                ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c);
        }
        for (int c :
                ColorTemplate.LIBERTY_COLORS) {
            colors.add(c);
        }
        for (int c :
                ColorTemplate.JOYFUL_COLORS) {
            colors.add(c);
        }
        colors.add(ColorTemplate.getHoloBlue());
        return colors;
    }

    /**
     * type is passed to RequestConfig as the request identifier; loadByDateType passes 10015.
     * searchTime and searchTitle are sent as the searchTime and dateSign parameters. The loader
     * view is shown at once and hidden again by either callback.
     */
    private void requestRates(final LoadingDialog progressDialog, final EmptyLayout mErrorLayout, final LinearLayout mLoadView, String searchTime, String searchTitle, final int type) {
        mLoadView.setVisibility(View.VISIBLE);
        ApiRequest request = new ApiRequest<String>(activity) {
            @Override
            protected com.hr.deanoffice.net.RequestConfig createRequest() {
                com.hr.deanoffice.net.RequestConfig request = new com.hr.deanoffice.net.RequestConfig(type).withContext(activity);
                // The config's own loading display is turned off, so progress appears only through
                // mLoadView and progressDialog here.
                request.setShowLoading(false);
                return request;
            }

            @Override
            public void onSuccess(String response, String successInfo) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (mTopChart == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing array is treated as an empty series, which makes the update method
                    // show its no-data layout. The top update runs before the bottom one, so for
                    // date type 1 the bottom update can then hide the top chart.
                    if (jsonObject.has("tongbiBars")) {
                        List<DoorInfo> list = (List<DoorInfo>) JsonUtils.fromJson(jsonObject.getJSONArray("tongbiBars").toString(),
                                new TypeToken<List<DoorInfo>>() {
                                }.getType());
                        updateTopChart(dateType, list);
                    } else {
                        List<DoorInfo> list = new ArrayList<>();
                        updateTopChart(dateType, list);
                    }
                    if (jsonObject.has("huanbiBars")) {
                        List<DoorInfo> list = (List<DoorInfo>) JsonUtils.fromJson(jsonObject.getJSONArray("huanbiBars").toString(),
                                new TypeToken<List<DoorInfo>>() {
                                }.getType());
                        updateBottomChart(dateType, list);
                    } else {
                        List<DoorInfo> list = new ArrayList<>();
                        updateBottomChart(dateType, list);
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged. Execution still reaches the dismiss calls
                    // below, so the loader does not stay on screen.
                    e.printStackTrace();
                }
                progressDialog.dismiss();
                mLoadView.setVisibility(View.GONE);
                mErrorLayout.dismiss();
            }

            @Override
            public void onError(RequestError error) {
                // A failure only hides the progress indicators. The charts keep what they showed
                // before, and mErrorLayout is left as it is.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (mLoadView != null) {
                    mLoadView.setVisibility(View.GONE);
                }
            }
        };
        request.addParam("searchTime", searchTime);
        request.addParam("dateSign", searchTitle);
        request.execute();
    }

    private void configureBottomChart(CombinedChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        chart.setScaleEnabled(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        Float ahuanRateMin = 0f;
        Float ahuanRateMax = 0f;
        // huanRateValues must be non-empty here; updateBottomChart calls this method only after
        // its early return for empty data. The range is seeded from the first rate, and NaN is
        // counted as 0.
        ahuanRateMin = huanRateValues.get(0);
        if (Float.isNaN(ahuanRateMin)) {
            ahuanRateMin = 0f;
        }
        ahuanRateMax = huanRateValues.get(0);
        if (Float.isNaN(ahuanRateMax)) {
            ahuanRateMax = 0f;
        }
        for (int i = 0; i < huanRateValues.size(); i++) {
            // A NaN rate cannot be compared, because every comparison with NaN is false. Instead
            // it stretches the range so that it includes 0.
            if (Float.isNaN(huanRateValues.get(i))) {
                if (ahuanRateMin > 0) {
                    ahuanRateMin = 0f;
                }
                if (ahuanRateMax < 0) {
                    ahuanRateMax = 0f;
                }
            } else {
                ahuanRateMin = huanRateValues.get(i) < ahuanRateMin ? huanRateValues.get(i) : ahuanRateMin;
                ahuanRateMax = huanRateValues.get(i) > ahuanRateMax ? huanRateValues.get(i) : ahuanRateMax;
            }
        }
        // Pads the range by 20 points on each side. For example, rates 0, 15 and -8 give an axis
        // from -28 to 35.
        Float huanRateMax = ahuanRateMax + 20;
        Float huanRateMin = ahuanRateMin - 20;
        // Objects.equals compares the boxed Floats by value. When min equals max, for example when
        // every rate is 0, a fixed range of -100 to 100 is used instead.
        if (Objects.equals(ahuanRateMin, ahuanRateMax)) {
            huanRateMax = 100f;
            huanRateMin = -100f;
        }
        rightAxis.setAxisMinimum(huanRateMin);
        rightAxis.setAxisMaximum(huanRateMax);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);

        final XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(35);
        // Granularity 1 keeps labels on integer x, so there is one label per bar index.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
    }

    private void configureTopChart(CombinedChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        chart.setScaleEnabled(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        Float tongRateMin = 0f;
        Float tongRateMax = 0f;
        // Uses the same range logic as configureBottomChart, applied to tongRateValues. The padded
        // bounds below reuse the huanRate names but come from the top series.
        tongRateMin = tongRateValues.get(0);
        if (Float.isNaN(tongRateMin)) {
            tongRateMin = 0f;
        }
        tongRateMax = tongRateValues.get(0);
        if (Float.isNaN(tongRateMax)) {
            tongRateMax = 0f;
        }
        for (int i = 0; i < tongRateValues.size(); i++) {
            if (Float.isNaN(tongRateValues.get(i))) {
                if (tongRateMin > 0) {
                    tongRateMin = 0f;
                }
                if (tongRateMax < 0) {
                    tongRateMax = 0f;
                }
            } else {
                tongRateMin = tongRateValues.get(i) < tongRateMin ? tongRateValues.get(i) : tongRateMin;
                tongRateMax = tongRateValues.get(i) > tongRateMax ? tongRateValues.get(i) : tongRateMax;
            }
        }
        Float huanRateMax = tongRateMax + 20;
        Float huanRateMin = tongRateMin - 20;
        if (Objects.equals(tongRateMin, tongRateMax)) {
            huanRateMax = 100f;
            huanRateMin = -100f;
        }
        rightAxis.setAxisMinimum(huanRateMin);
        rightAxis.setAxisMaximum(huanRateMax);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);

        final XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(35);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
    }

    /**
     * Computes the percentage change of each bar over the bar before it in display order. It then
     * builds the bars, the line, the title and the right-axis range. State is reset first so that
     * no rates from a previous response remain.
     */
    private void updateBottomChart(int type, List<DoorInfo> docBars) {
        huanRateValues.clear();
        huanRate = 0;
        huanRateEntries = new ArrayList<>();
        Float count = 0f;
        for (DoorInfo doorInfo : docBars) {
            // Absolute values are summed so that a series of zeros counts as empty even when the
            // list itself is non-empty.
            count += Math.abs(doorInfo.getValue());
        }
        // Returning here also guarantees that createBarData and configureBottomChart only ever see
        // a non-empty list.
        if (docBars.size() < 1 || count == 0) {
            mHuan.setVisibility(View.GONE);
            mBottomChart.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            mHuaNodata.setVisibility(View.VISIBLE);
            return;
        }
        mHuan.setVisibility(View.VISIBLE);
        mBottomChart.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        mHuaNodata.setVisibility(View.GONE);
        CombinedData data = new CombinedData();
        List<String> xValues = new ArrayList<>();
        // When names run in descending order, the list is walked from its end. Labels and rates
        // then come out in the same reversed order that createBarData uses for the bars.
        if (DateUtils.isDescending(docBars.get(0).getName(), docBars.get(docBars.size() - 1).getName(), type)) {
            // 降序 更新折线图
            for (int i = docBars.size() - 1; i >= 0; i--) {
                xValues.add(docBars.get(i).getName());
                if (i == docBars.size() - 1) {
                    // The first displayed bar has no predecessor. This expression is 0 for any
                    // nonzero count and NaN when the count is 0; configureBottomChart treats NaN
                    // as 0.
                    huanRate = (docBars.get(i).getValue() - docBars.get(i).getValue()) / docBars.get(i).getValue() * 100;
                    huanRateEntries.add(huanRate);
                    huanRateValues.add(huanRate);
                } else {
                    // A predecessor of 0 would mean dividing by zero, so the rate is set to 0.
                    // Otherwise, for example, 100 followed by 120 gives (120-100)/100*100 = 20.
                    if (docBars.get(i + 1).getValue() == 0.0f) {
                        huanRate = (0f);
                    } else {
                        huanRate = ((docBars.get(i).getValue() - docBars.get(i + 1).getValue()) / docBars.get(i + 1).getValue() * 100);
                    }
                    huanRateEntries.add(huanRate);
                    huanRateValues.add(huanRate);
                }
            }
        } else {
            // 升序 更新折线图
            for (DoorInfo docBar : docBars) {
                xValues.add(docBar.getName());
            }
            for (int j = 0; j < docBars.size(); j++) {
                if (j == 0) {
                    huanRate = (docBars.get(j).getValue() - docBars.get(j).getValue()) / docBars.get(j).getValue() * 100;
                    huanRateEntries.add(huanRate);
                    huanRateValues.add(huanRate);
                } else {
                    if (docBars.get(j - 1).getValue() == 0.0f) {
                        huanRate = (0f);
                    } else {
                        huanRate = ((docBars.get(j).getValue() - docBars.get(j - 1).getValue()) / docBars.get(j - 1).getValue() * 100);
                    }
                    huanRateEntries.add(huanRate);
                    huanRateValues.add(huanRate);
                }
            }
        }

        // Both create calls read state set above. The line uses huanRateEntries, and the bar call
        // also sets the bottom chart's x-axis maximum.
        data.setData(createBarData(docBars, 2));
        data.setData(createLineData(docBars, 2));
        mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(4));
        mBottomChart.getXAxis().setValueFormatter(new DateForrmate(type, xValues, 2));
        mBottomChart.setData(data);
        // 刷新
        mBottomChart.invalidate();
        mBottomChart.animateY(2500);
        // Tapping a point shows its y value as a toast, with no decimals and a unit suffix. Line
        // points cannot be highlighted, so this reports a bar count.
        mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                DecimalFormat df = new DecimalFormat("###,###,###");
                ToastUtils.show(df.format(e.getY()) + "例");
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // Types 1 to 3 choose the title. Type 1 also hides the top chart and its title, overriding
        // what updateTopChart showed just before. Any other type leaves the title unchanged.
        switch (type) {
            case 1:
                mTongNoData1.setVisibility(View.GONE);
                mTong.setVisibility(View.GONE);
                mTopChart.setVisibility(View.GONE);
                mHuan.setText("门诊挂号量6年环比(单位:例)");
                break;
            case 2:
                mTongNoData1.setVisibility(View.VISIBLE);
                mHuan.setText("门诊挂号量6月环比(单位:例)");
                break;
            case 3:
                mTongNoData1.setVisibility(View.VISIBLE);
                mHuan.setText("门诊挂号量6日环比(单位:例)");
                break;
        }
        // The right-axis range is configured only after the rate list above is complete.
        configureBottomChart(mBottomChart);
    }

    /**
     * Builds the top chart the same way updateBottomChart builds the bottom one, using the tong
     * fields and type 1 in the create methods.
     */
    private void updateTopChart(int type, List<DoorInfo> docBars) {
        tongRateValues.clear();
        tongRateEntries = new ArrayList<>();
        tongRate = 0;
        Float count = 0f;
        for (DoorInfo doorInfo : docBars) {
            count += Math.abs(doorInfo.getValue());
        }
        if (docBars.size() < 1 || count == 0) {
            // Type 1 hides mTongNoData1 together with the chart; other types show it.
            if (type == 1) {
                mTong.setVisibility(View.GONE);
                mTopChart.setVisibility(View.GONE);
                rlTop.setVisibility(View.GONE);
                mTongNoData.setVisibility(View.VISIBLE);
                mTongNoData1.setVisibility(View.GONE);
            } else {
                mTong.setVisibility(View.GONE);
                mTopChart.setVisibility(View.GONE);
                rlTop.setVisibility(View.GONE);
                mTongNoData.setVisibility(View.VISIBLE);
                mTongNoData1.setVisibility(View.VISIBLE);
            }
            return;
        }
        mTong.setVisibility(View.VISIBLE);
        mTopChart.setVisibility(View.VISIBLE);
        rlTop.setVisibility(View.VISIBLE);
        mTongNoData.setVisibility(View.GONE);
        CombinedData data = new CombinedData();
        List<String> xValues = new ArrayList<>();
        if (DateUtils.isDescending(docBars.get(0).getName(), docBars.get(docBars.size() - 1).getName(), type)) {
            // 降序 更新折线图
            for (int i = docBars.size() - 1; i >= 0; i--) {
                xValues.add(docBars.get(i).getName());
                if (i == docBars.size() - 1) {
                    tongRate = (docBars.get(i).getValue() - docBars.get(i).getValue()) / docBars.get(i).getValue() * 100;
                    tongRateEntries.add(tongRate);
                    tongRateValues.add(tongRate);
                } else {
                    if (docBars.get(i + 1).getValue() == 0.0f) {
                        tongRate = (0f);
                    } else {
                        tongRate = ((docBars.get(i).getValue() - docBars.get(i + 1).getValue()) / docBars.get(i + 1).getValue() * 100);
                    }
                    tongRateEntries.add(tongRate);
                    tongRateValues.add(tongRate);
                }
            }
        } else {
            // 升序 更新折线图
            for (DoorInfo docBar : docBars) {
                xValues.add(docBar.getName());
            }
            for (int j = 0; j < docBars.size(); j++) {
                if (j == 0) {
                    tongRate = (docBars.get(j).getValue() - docBars.get(j).getValue()) / docBars.get(j).getValue() * 100;
                    tongRateEntries.add(tongRate);
                    tongRateValues.add(tongRate);
                } else {
                    if (docBars.get(j - 1).getValue() == 0.0f) {
                        tongRate = (0f);
                    } else {
                        tongRate = ((docBars.get(j).getValue() - docBars.get(j - 1).getValue()) / docBars.get(j - 1).getValue() * 100);
                    }
                    tongRateEntries.add(tongRate);
                    tongRateValues.add(tongRate);
                }
            }
        }


        data.setData(createBarData(docBars, 1));
        data.setData(createLineData(docBars, 1));
        mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(4));
        mTopChart.getXAxis().setValueFormatter(new DateForrmate(type, xValues, 1));
        Logger2.log(data.getBarData() + "");
        mTopChart.setData(data);
        // 刷新
        mTopChart.invalidate();
        mTopChart.animateY(2500);
        mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                DecimalFormat df = new DecimalFormat("###,###,###");
                ToastUtils.show(df.format(e.getY()) + "例");
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // Only types 2 and 3 set the title and force the chart visible. For type 1 no title text
        // is set here.
        switch (type) {
            case 2:
                mTopChart.setVisibility(View.VISIBLE);
                mTong.setVisibility(View.VISIBLE);
                mTong.setText("门诊挂号量6年内月同比(单位:例)");
                break;
            case 3:
                mTopChart.setVisibility(View.VISIBLE);
                mTong.setVisibility(View.VISIBLE);
                mTong.setText("门诊挂号量6年内日同比(单位:例)");
                break;
        }
        configureTopChart(mTopChart);
    }

    /**
     * dateType is stored before the request so that onSuccess orders and labels the bars with it.
     * It is also sent as the dateSign parameter.
     */
    public void loadByDateType(LoadingDialog progressDialog, EmptyLayout mErrorLayout, LinearLayout mLoadView, String startTime, int dateType) {
        Logger2.log("dateType---------------》" + dateType);
        this.dateType = dateType;
        requestRates(progressDialog, mErrorLayout, mLoadView, startTime, String.valueOf(dateType), 10015);
    }

    /**
     * requestRates builds both the ApiRequest and the RequestConfig with this activity.
     */
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }
}
