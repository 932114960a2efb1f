/*
 * Fetches outpatient and inpatient counts for a chosen month and draws them as two combined
 * bar-and-line charts: a year-over-year ("同比") chart on top and a month-over-month ("环比") chart at
 * the bottom. initView sets up both charts and the initial query month, and the month picker or
 * reload() then calls loadData with a "yyyy-MM" query time. The server JSON is turned into lists
 * of InComeInfo, one per point, and passed to showTongChart and showHuanChart. Each of those
 * methods first fills the shared percentage-rate lists and then calls the bar and line builders,
 * which read those lists, so the rates must be computed before any chart data is built. Bars are
 * plotted against the left axis as counts, and the rate lines are plotted against the right axis
 * as percentages.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DateForrmate;
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.bean.XCGardenBarChartBean;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.utils.DatePickerDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各院区门诊量和住院量图表
 */
public class XCGardenBarChartFragment extends BaseFragment {
    // 月环比和月同比视图
    @BindView(R.id.mTopChart)
    CombinedChart mTopChart;
    /**
     * The bottom chart is filled only by showHuanChart; the top chart is filled only by
     * showTongChart; setupChart gives both the same axis and style setup.
     */
    @BindView(R.id.mBottomChart)
    CombinedChart mBottomChart;

    // 月环比和月同比名称
    @BindView(R.id.mTong)
    TextView mTong;
    @BindView(R.id.mHuan)
    TextView mHuan;

    // 日期选择和无数据的提示
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.mTongNoData)
    TextView mTongNoData;
    @BindView(R.id.mHuaNodata)
    TextView mHuaNodata;

    /**
     * Two decimals with thousands grouping, e.g. 1234.5 becomes "1,234.50"; used for rate line
     * values and for toasts on right-axis points.
     */
    final DecimalFormat percentFormat = new DecimalFormat("###,###,##0.00");
    /**
     * Whole numbers with grouping, e.g. 1234 becomes "1,234"; used for the toast shown when a
     * left-axis bar entry is tapped.
     */
    final DecimalFormat countFormat = new DecimalFormat("###,###,##0");

    @BindView(R.id.ll_tong)
    LinearLayout llTong;
    @BindView(R.id.ll_huan)
    LinearLayout llHuan;
    /**
     * Hidden at the start of every loadData and shown again only when the response contains a
     * "data" object.
     */
    @BindView(R.id.ll_data)
    LinearLayout llData;

    private List<InComeInfo> tongInfoList;
    private List<InComeInfo> huanInfoList;
    /**
     * Passed unchanged to DateUtils.isDescending and to DateForrmate in both charts.
     */
    private int monthSpan = 2;
    /**
     * Scratch holders for the rate being computed at one point; the show methods reset them and
     * overwrite them for each point.
     */
    float tongCurrentRate = 0, tongCurrentRateTwo = 0, huanCurrentRate = 0, huanCurrentRateTwo = 0;
    /**
     * Year-over-year rates, one entry per point in the same index order as the info list;
     * showTongChart writes them, and the line builders read them when called with type 1.
     */
    List<Float> tongRateList, tongRateTwoList;
    /**
     * Month-over-month rates with the same index alignment; showHuanChart writes them, and the
     * line builders read them when called with type 2.
     */
    List<Float> huanRateList, huanRateTwoList;
    /**
     * Month sent to the server as "queryTime"; set by initView and by the picker, and reused by
     * reload().
     */
    private String queryTime = "";
    /**
     * Snapshot taken when the fragment is constructed; getQueryTime and the picker's default day
     * compare against this, not against the live clock.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Starts at the current year and 1-based month, even though initView queries the previous
     * month; the picker opens on these values until a date is chosen.
     */
    private int selectedYear = calendar.get(Calendar.YEAR);
    private int selectedMonth = calendar.get(Calendar.MONTH) + 1;
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chart_xc;
    }

    /**
     * Builds two bar sets at x = index, one from getValue and one from getValueTwo, so every month
     * shows a side-by-side pair of bars.
     */
    private BarData buildRedBarData(final List<InComeInfo> incomes, final int type) {
        //红色部分
        ArrayList<BarEntry> y1Vals = new ArrayList<>();
        ArrayList<BarEntry> y2Vals = new ArrayList<>();
        for (int i = 0; i < incomes.size(); i++) {
            final float x = i;
            final float y1 = incomes.get(i).getValue();
            final float y2 = incomes.get(i).getValueTwo();
            y1Vals.add(new BarEntry(x, y1));
            y2Vals.add(new BarEntry(x, y2));
        }

        BarDataSet set1 = new BarDataSet(y1Vals, type == 1 ? "同比" : "环比");
        set1.setColors(new int[]{Color.parseColor("#d65746")});
        set1.setDrawIcons(true);
        set1.setDrawValues(false);
        set1.setValueFormatter(new TongForrmate(1));
        BarDataSet set2 = new BarDataSet(y2Vals, "BarDataSet2");
        set2.setColors(new int[]{Color.parseColor("#73b4ec")});
        set2.setDrawIcons(true);
        set2.setDrawValues(false);
        set2.setValueFormatter(new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return (int) (value / 100) + "";
            }
        });
        // Grouping math: each group is 2 × 0.3 bar width + 0.4 space = 1.0 wide, so starting at
        // -0.5, group i spans i-0.5 to i+0.5 and is centered on index i, where the rate lines put
        // their points.
        BarData bars = new BarData(set1, set2);
        // Type 1 sizes the top chart's x axis and any other type sizes the bottom chart's; e.g. 3
        // months give an axis maximum of 3 - 1 + 0.5 = 2.5, matching the -0.5 minimum set in
        // setupChart.
        if (type == 1) {
            bars.setValueTextSize(10f);
            bars.setBarWidth(0.3f);
            bars.groupBars(-0.5f, 0.4f, 0.0f);
            mTopChart.getXAxis().setAxisMaximum(y1Vals.size() - 1 + 0.5f);
            mTopChart.getXAxis().setAxisMaximum(y2Vals.size() - 1 + 0.5f);
        } else {
            bars.setValueTextSize(10f);
            bars.setBarWidth(0.3f);
            bars.groupBars(-0.5f, 0.4f, 0.0f);
            mBottomChart.getXAxis().setAxisMaximum(y1Vals.size() - 1 + 0.5f);
            mBottomChart.getXAxis().setAxisMaximum(y2Vals.size() - 1 + 0.5f);
        }
        return bars;
    }

    /**
     * Same layout as buildRedBarData with different colours; showTongChart uses it for the top
     * chart.
     */
    private BarData buildGreenBarData(final List<InComeInfo> incomes, final int type) {
        //绿色部分
        ArrayList<BarEntry> y1Vals = new ArrayList<>();
        ArrayList<BarEntry> y2Vals = new ArrayList<>();
        for (int i = 0; i < incomes.size(); i++) {
            final float x = i;
            final float y1 = incomes.get(i).getValue();
            final float y2 = incomes.get(i).getValueTwo();
            y1Vals.add(new BarEntry(x, y1));
            y2Vals.add(new BarEntry(x, y2));
        }

        BarDataSet set1 = new BarDataSet(y1Vals, type == 1 ? "同比" : "环比");
        set1.setColors(new int[]{Color.parseColor("#63c777")});
        set1.setDrawIcons(true);
        set1.setDrawValues(false);
        set1.setValueFormatter(new TongForrmate(1));
        BarDataSet set2 = new BarDataSet(y2Vals, "BarDataSet2");
        set2.setColors(new int[]{Color.parseColor("#e8c445")});
        set2.setDrawIcons(true);
        set2.setDrawValues(false);
        set2.setValueFormatter(new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return (int) (value / 100) + "";
            }
        });

        BarData bars = new BarData(set1, set2);
        if (type == 1) {
            bars.setValueTextSize(10f);
            bars.setBarWidth(0.3f);
            bars.groupBars(-0.5f, 0.4f, 0.0f);
            mTopChart.getXAxis().setAxisMaximum(y1Vals.size() - 1 + 0.5f);
            mTopChart.getXAxis().setAxisMaximum(y2Vals.size() - 1 + 0.5f);
        } else {
            bars.setValueTextSize(10f);
            bars.setBarWidth(0.3f);
            bars.groupBars(-0.5f, 0.4f, 0.0f);
            mBottomChart.getXAxis().setAxisMaximum(y1Vals.size() - 1 + 0.5f);
            mBottomChart.getXAxis().setAxisMaximum(y2Vals.size() - 1 + 0.5f);
        }
        return bars;
    }

    /**
     * Type 1 reads the tong rate lists and type 2 the huan lists; any other type leaves both line
     * sets empty. The chosen lists need at least incomes.size() entries or get(i) throws, so the
     * matching show method must fill them first.
     */
    private LineData buildGreenLineData(final List<InComeInfo> incomes, final int type) {
        LineData lineData = new LineData();
        //绿色部分
        ArrayList<Entry> y1Vals = new ArrayList<>();
        ArrayList<Entry> y2Vals = new ArrayList<>();
        if (type == 1) {
            for (int i = 0; i < incomes.size(); i++) {
                final float x = i;
                final float y1 = tongRateList.get(i);
                final float y2 = tongRateTwoList.get(i);
                y1Vals.add(new Entry(x, y1));
                y2Vals.add(new Entry(x, y2));
            }
        }
        if (type == 2) {
            for (int i = 0; i < incomes.size(); i++) {
                final float x = i;
                final float y1 = huanRateList.get(i);
                final float y2 = huanRateTwoList.get(i);
                y1Vals.add(new Entry(x, y1));
                y2Vals.add(new Entry(x, y2));
            }
        }

        LineDataSet set1 = new LineDataSet(y1Vals, "");
        set1.setColor(Color.parseColor("#63c777"));
        set1.setLineWidth(1f);
        //小圆圈填充颜色
        set1.setCircleColor(0xFF68AEAA);
        //小圆圈半径
        set1.setCircleRadius(3f);
        //不填充折线下方区域
        set1.setDrawFilled(false);
        //填充区域颜色
        set1.setFillColor(0xFF68AEAA);
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setDrawValues(false);
        set1.setValueTextSize(10f);
        set1.setValueTextColor(Color.BLACK);
        set1.setValueFormatter(new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return percentFormat.format(value) + "%";

            }
        });

        // Ties the line to the right axis, which setupChart labels with "%" and floors at -100, so
        // percentages do not share a scale with the counts on the left axis.
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set1.setHighlightEnabled(true);

        LineDataSet set2 = new LineDataSet(y2Vals, "");
        set2.setColor(Color.parseColor("#e8c445"));
        set2.setLineWidth(1f);
        //小圆圈填充颜色
        set2.setCircleColor(0xFF68AEAA);
        //小圆圈半径
        set2.setCircleRadius(3f);
        //不填充折线下方区域
        set2.setDrawFilled(false);
        //填充区域颜色
        set2.setFillColor(0xFF68AEAA);
        set2.setMode(LineDataSet.Mode.LINEAR);
        set2.setDrawValues(false);
        set2.setValueTextSize(10f);
        set2.setValueTextColor(Color.BLACK);
        set2.setValueFormatter(new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return percentFormat.format(value) + "%";

            }
        });
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set2.setHighlightEnabled(true);
        lineData.addDataSet(set1);
        lineData.addDataSet(set2);
        return lineData;
    }

    //红色部分线性图
    private LineData buildRedLineData(List<InComeInfo> tongInfoList, int type) {
        // Only the size of the parameter is used; the y values come from the rate fields chosen by
        // type, as in buildGreenLineData.
        LineData lineData = new LineData();
        ArrayList<Entry> y1Vals = new ArrayList<>();
        ArrayList<Entry> y2Vals = new ArrayList<>();
        if (type == 1) {
            for (int i = 0; i < tongInfoList.size(); i++) {
                final float x = i;
                final float y1 = tongRateList.get(i);
                final float y2 = tongRateTwoList.get(i);
                y1Vals.add(new Entry(x, y1));
                y2Vals.add(new Entry(x, y2));
            }
        }
        if (type == 2) {
            for (int i = 0; i < tongInfoList.size(); i++) {
                final float x = i;
                final float y1 = huanRateList.get(i);
                final float y2 = huanRateTwoList.get(i);
                y1Vals.add(new Entry(x, y1));
                y2Vals.add(new Entry(x, y2));
            }
        }
        LineDataSet set1 = new LineDataSet(y1Vals, "");
        set1.setColor(Color.parseColor("#d65746"));
        set1.setLineWidth(1f);
        //小圆圈填充颜色
        set1.setCircleColor(0xFF68AEAA);
        //小圆圈半径
        set1.setCircleRadius(3f);
        //不填充折线下方区域
        set1.setDrawFilled(false);
        //填充区域颜色
        set1.setFillColor(0xFF68AEAA);
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setDrawValues(false);
        set1.setValueTextSize(10f);
        set1.setValueTextColor(Color.BLACK);
        set1.setValueFormatter(new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return percentFormat.format(value) + "%";

            }
        });

        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set1.setHighlightEnabled(true);

        LineDataSet set2 = new LineDataSet(y2Vals, "");
        set2.setColor(Color.parseColor("#73b4ec"));
        set2.setLineWidth(1f);
        //小圆圈填充颜色
        set2.setCircleColor(0xFF68AEAA);
        //小圆圈半径
        set2.setCircleRadius(3f);
        //不填充折线下方区域
        set2.setDrawFilled(false);
        //填充区域颜色
        set2.setFillColor(0xFF68AEAA);
        set2.setMode(LineDataSet.Mode.LINEAR);
        set2.setDrawValues(false);
        set2.setValueTextSize(10f);
        set2.setValueTextColor(Color.BLACK);
        set2.setValueFormatter(new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return percentFormat.format(value) + "%";

            }
        });
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set2.setHighlightEnabled(true);
        lineData.addDataSet(set1);
        lineData.addDataSet(set2);
        return lineData;
    }


    /**
     * Builds "year-MM" from selectedYear and selectedMonth, padding the month to two digits. In
     * the snapshot's year, a month later than the snapshot month is clamped to it and written back
     * into selectedMonth; e.g. picking month 9 when the snapshot month is 6 yields "-06". Other
     * years are not clamped.
     */
    private String getQueryTime() {

        String monthText = "";
        if (selectedYear == calendar.get(Calendar.YEAR)) {
            if (selectedMonth <= calendar.get(Calendar.MONTH) + 1) {
                if (selectedMonth < 10) {
                    monthText = "0" + selectedMonth;
                } else {
                    monthText = "" + selectedMonth;
                }

            } else {
                if (calendar.get(Calendar.MONTH) + 1 < 10) {
                    selectedMonth = calendar.get(Calendar.MONTH) + 1;
                    monthText = "0" + (calendar.get(Calendar.MONTH) + 1);
                } else {
                    selectedMonth = calendar.get(Calendar.MONTH) + 1;
                    monthText = "" + (calendar.get(Calendar.MONTH) + 1);
                }
            }
        } else {
            if (selectedMonth < 10) {
                monthText = "0" + selectedMonth;
            } else {
                monthText = "" + selectedMonth;
            }
        }
        String queryTime = String.valueOf(selectedYear + "-" + monthText);
        return queryTime;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        // A local calendar shadows the field. Going back one month rolls the year when needed, so
        // January becomes December of the previous year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -1);
        Date date = calendar.getTime();
        // Only the label and queryTime are set here; no request is made until reload() is called
        // or a month is picked.
        tvSelectDate.setText(monthFormat.format(date));
        queryTime = monthFormat.format(date);
        tongInfoList = new ArrayList<>();
        huanInfoList = new ArrayList<>();

        setupChart(mTopChart);
        setupChart(mBottomChart);
    }

    @OnClick({R.id.tv_select_date})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_date:
                // Picker months are zero-based, hence selectedMonth - 1 going in and monthOfYear +
                // 1 coming out.
                DatePickerDialog pickerDialog = new DatePickerDialog(activity, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // The unpadded "year-month" string is parsed with "yyyy-MM" and then split
                        // back into integer year and month through the "yyyy" and "MM" formats.
                        String monthStr = String.format("%d-%d", year, monthOfYear + 1);
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM").parse(monthStr);
                            SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                            int month = selectedMonth > Integer.valueOf(monthFormat.format(date)) ? selectedYear : Integer.valueOf(yearFormat.format(date));
                            // Both fields must be updated before getQueryTime runs, because it
                            // reads them and may clamp selectedMonth.
                            selectedYear = Integer.valueOf(yearFormat.format(date));
                            selectedMonth = Integer.valueOf(monthFormat.format(date));
                            queryTime = getQueryTime();
                            // The titles read selectedMonth after getQueryTime, so they show the
                            // clamped month.
                            mHuan.setText("整体及各院区门诊量和住院量" + selectedMonth + "月环比(单位:人)");
                            mTong.setText("整体及各院区门诊量和住院量" + selectedMonth + "月同比(单位:人)");
                            loadData(queryTime);
                            // Calling getQueryTime again gives the same text, because
                            // selectedMonth is already clamped.
                            tvSelectDate.setText(getQueryTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, selectedYear, selectedMonth - 1, calendar.get(Calendar.DAY_OF_MONTH),
                        false);
                pickerDialog.show();
                break;
        }
    }

    /**
     * 环比图表
     */
    public void showHuanChart(List<InComeInfo> infoList) {
        // Rates and lists are reset on every call so that points from an earlier response never
        // mix into this one.
        huanCurrentRate = 0;
        huanCurrentRateTwo = 0;
        huanRateList = new ArrayList<>();
        huanRateTwoList = new ArrayList<>();

        final List<String> huanXVals = new ArrayList<>();
        // Only getValue is summed. An empty list, or one whose first values are all zero, switches
        // to the no-data view even if getValueTwo values are non-zero.
        float allCount = 0;
        for (InComeInfo info : infoList) {
            allCount += Math.abs(info.getValue());
        }
        if (infoList.size() < 1 || allCount == 0) {
            mHuan.setVisibility(View.GONE);
            llHuan.setVisibility(View.GONE);
            mBottomChart.setVisibility(View.GONE);
            mHuaNodata.setVisibility(View.VISIBLE);
            return;
        }
        mHuan.setVisibility(View.VISIBLE);
        llHuan.setVisibility(View.VISIBLE);
        mBottomChart.setVisibility(View.VISIBLE);
        mHuaNodata.setVisibility(View.GONE);
        //CombinedData:累积 设置数据
        CombinedData combinedData = new CombinedData();
        for (InComeInfo info : infoList) {
            huanXVals.add(info.getName());
        }
        // The branch depends on DateUtils.isDescending for the first and last names. In this
        // branch each point is compared with the one before it, so the rate at index i is the
        // percent change from i-1; e.g. 200 then 400 gives (400-200)/200 × 100 = 100.
        if (!DateUtils.isDescending(infoList.get(0).getName(), infoList.get(infoList.size() - 1).getName(), monthSpan)) {
            for (InComeInfo info : infoList) {
                huanXVals.add(info.getName());
            }
            for (int i = 0; i < infoList.size(); i++) {
                if (i == 0) {
                    // The first point has no earlier month to compare with, so both rates are 0.
                    huanCurrentRate = 0;
                    huanCurrentRateTwo = 0;
                    huanRateList.add(huanCurrentRate);
                    huanRateTwoList.add(huanCurrentRateTwo);
                } else {
                    // When the previous month's first value is 0, both rates are set to 0; a 0
                    // second value sets only the second rate to 0.
                    if (infoList.get(i - 1).getValue() == 0) {
                        huanCurrentRate = 0;
                        huanCurrentRateTwo = 0;
                    } else {
                        huanCurrentRate = ((infoList.get(i).getValue() - infoList.get(i - 1).getValue()) / infoList.get(i - 1).getValue()) * 100;
                        huanCurrentRateTwo = infoList.get(i - 1).getValueTwo() == 0 ? 0 : ((infoList.get(i).getValueTwo() - infoList.get(i - 1).getValueTwo()) / infoList.get(i - 1).getValueTwo()) * 100;
                    }
                    huanRateList.add(huanCurrentRate);
                    huanRateTwoList.add(huanCurrentRateTwo);
                }
            }
        } else {
            // Here the list is walked backwards and each point is compared with the one after it.
            // Inserting at index 0 keeps the rate lists in the same index order as infoList; e.g.
            // values [400, 200] give rates [100, 0].
            for (int i = infoList.size() - 1; i >= 0; i--) {
                huanXVals.add(infoList.get(i).getName());
                if (i == infoList.size() - 1) {
                    huanCurrentRate = 0;
                    huanCurrentRateTwo = 0;
                    huanRateList.add(0, huanCurrentRate);
                    huanRateTwoList.add(0, huanCurrentRateTwo);
                } else {
                    if (infoList.get(i + 1).getValue() == 0) {
                        huanCurrentRate = 0;
                        huanCurrentRateTwo = 0;

                    } else {
                        huanCurrentRate = ((infoList.get(i).getValue() - infoList.get(i + 1).getValue()) / infoList.get(i + 1).getValue()) * 100;
                        huanCurrentRateTwo = infoList.get(i + 1).getValueTwo() == 0 ? 0 : ((infoList.get(i).getValueTwo() - infoList.get(i + 1).getValueTwo()) / infoList.get(i + 1).getValueTwo()) * 100;
                    }
                    huanRateList.add(0, huanCurrentRate);
                    huanRateTwoList.add(0, huanCurrentRateTwo);
                }

            }
        }
        // The left-axis and x-axis label formats are set before the data, so the first draw
        // already uses them.
        mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(5));
        mBottomChart.getXAxis().setValueFormatter(new DateForrmate(monthSpan, huanXVals, 2));
        // The bottom chart pairs red bars with green lines using type 2, so the huan rate lists
        // filled above are the ones read.
        combinedData.setData(buildRedBarData(infoList, 2));
        combinedData.setData(buildGreenLineData(infoList, 2));
        mBottomChart.setData(combinedData);
        mBottomChart.invalidate();
        // invalidate() redraws right away, and animateY then grows the values in over 2.5 seconds.
        mBottomChart.animateY(2500);
        // The listener is replaced on every load. Left-axis entries are bar counts, toasted with
        // "人"; right-axis entries are line rates, toasted with "%".
        mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                YAxis.AxisDependency at = h.getAxis();
                if (at.equals(YAxis.AxisDependency.LEFT)) {
                    ToastUtils.show(countFormat.format(e.getY()) + "人");
                } else if (at.equals(YAxis.AxisDependency.RIGHT)) {
                    ToastUtils.show(percentFormat.format(e.getY()) + "%");
                }

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 同比图表
     */
    public void showTongChart(List<InComeInfo> infoList) {

        // Mirrors showHuanChart for the top chart, filling the tong rate lists that
        // buildRedLineData reads with type 1.
        tongRateList = new ArrayList<>();
        tongRateTwoList = new ArrayList<>();

        tongCurrentRate = 0;
        tongCurrentRateTwo = 0;

        final List<String> tongXVals = new ArrayList<>();

        float allCount = 0;
        for (InComeInfo info : infoList) {
            allCount += Math.abs(info.getValue());
        }
        // The same all-zero and empty test as the bottom chart; it hides only the top chart's
        // title, legend row and chart.
        if (infoList.size() < 1 || allCount == 0) {
            mTong.setVisibility(View.GONE);
            llTong.setVisibility(View.GONE);
            mTopChart.setVisibility(View.GONE);
            mTongNoData.setVisibility(View.VISIBLE);
            return;
        }
        mTong.setVisibility(View.VISIBLE);
        llTong.setVisibility(View.VISIBLE);
        mTopChart.setVisibility(View.VISIBLE);
        mTongNoData.setVisibility(View.GONE);

        CombinedData combinedData = new CombinedData();
        for (InComeInfo info : infoList) {
            tongXVals.add(info.getName());
        }
        // The rate rules are the same as in showHuanChart: the first point in walk order gets 0,
        // and a zero previous value gives 0.
        if (!DateUtils.isDescending(infoList.get(0).getName(), infoList.get(infoList.size() - 1).getName(), monthSpan)) {
            for (InComeInfo info : infoList) {
                tongXVals.add(info.getName());
            }
            for (int i = 0; i < infoList.size(); i++) {
                if (i == 0) {
                    tongCurrentRate = 0;
                    tongCurrentRateTwo = 0;
                    tongRateList.add(tongCurrentRate);
                    tongRateTwoList.add(tongCurrentRateTwo);
                } else {
                    if (infoList.get(i - 1).getValue() == 0) {
                        tongCurrentRate = 0;
                        tongCurrentRateTwo = 0;
                    } else {
                        tongCurrentRate = ((infoList.get(i).getValue() - infoList.get(i - 1).getValue()) / infoList.get(i - 1).getValue()) * 100;
                        tongCurrentRateTwo = infoList.get(i - 1).getValueTwo() == 0 ? 0 : ((infoList.get(i).getValueTwo() - infoList.get(i - 1).getValueTwo()) / infoList.get(i - 1).getValueTwo()) * 100;
                    }
                    tongRateList.add(tongCurrentRate);
                    tongRateTwoList.add(tongCurrentRateTwo);
                }
            }
        } else {
            for (int i = infoList.size() - 1; i >= 0; i--) {
                tongXVals.add(infoList.get(i).getName());
                if (i == infoList.size() - 1) {
                    tongCurrentRate = 0;
                    tongCurrentRateTwo = 0;
                    tongRateList.add(0, tongCurrentRate);
                    tongRateTwoList.add(0, tongCurrentRateTwo);
                } else {
                    if (infoList.get(i + 1).getValue() == 0) {
                        tongCurrentRate = 0;
                        tongCurrentRateTwo = 0;
                    } else {
                        tongCurrentRate = ((infoList.get(i).getValue() - infoList.get(i + 1).getValue()) / infoList.get(i + 1).getValue()) * 100;
                        tongCurrentRateTwo = infoList.get(i + 1).getValueTwo() == 0 ? 0 : ((infoList.get(i).getValueTwo() - infoList.get(i + 1).getValueTwo()) / infoList.get(i + 1).getValueTwo()) * 100;
                    }
                    tongRateList.add(0, tongCurrentRate);
                    tongRateTwoList.add(0, tongCurrentRateTwo);
                }

            }
        }
        // The top chart pairs green bars with red lines using type 1, the opposite colour pairing
        // of the bottom chart.
        combinedData.setData(buildGreenBarData(infoList, 1));
        combinedData.setData(buildRedLineData(infoList, 1));
        mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(5));
        mTopChart.getXAxis().setValueFormatter(new DateForrmate(monthSpan, tongXVals, 2));
        // Logs the bar data object to help debugging; it has no effect on drawing.
        Logger2.log(combinedData.getBarData() + "");
        mTopChart.setData(combinedData);
        mTopChart.invalidate();
        mTopChart.animateY(2500);
        mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                YAxis.AxisDependency at = h.getAxis();
                if (at.equals(YAxis.AxisDependency.LEFT)) {
                    ToastUtils.show(countFormat.format(e.getY()) + "人");
                } else if (at.equals(YAxis.AxisDependency.RIGHT)) {
                    ToastUtils.show(percentFormat.format(e.getY()) + "%");
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Applies the shared look to both charts: no description, legend or scaling, counts on the
     * left axis and percentages on the right.
     */
    private void setupChart(CombinedChart mChart) {
        //关闭描述
        mChart.getDescription().setEnabled(false);
        //设置背景为白色
        mChart.setBackgroundColor(Color.WHITE);
        //设置绘制网格背景
        mChart.setDrawGridBackground(false);
        mChart.setHighlightFullBarEnabled(false);

        mChart.setDrawBarShadow(false);
        // Bars are drawn first, so the rate lines stay visible on top of them.
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        //禁用缩放
        mChart.setScaleEnabled(false);
        // legend 元素是否可见
        mChart.getLegend().setEnabled(false);

        //设置Y轴配置
        YAxis rightAxis = mChart.getAxisRight();
        //y轴是否可用
        rightAxis.setEnabled(true);
        //设置不绘制网格线
        rightAxis.setDrawGridLines(false);
        //设置y轴最小值
        rightAxis.setAxisMinimum(-100);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Counts cannot be negative, so the left axis starts at 0.
        leftAxis.setAxisMinimum(0);
        XAxis xAxis = mChart.getXAxis();
        //设置x坐标轴在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置不显示X轴网格
        xAxis.setDrawGridLines(false);
        //设置x轴显示label之间的角度,当Label太多的时候可以设置倾斜
        xAxis.setLabelRotationAngle(35);
        // Granularity 1 gives at most one label per month index, and the -0.5 minimum lines up
        // with the groupBars start of -0.5.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
    }

    /**
     * 重新加载数据
     */
    public void reload() {
        // Repeats the last query; before any month is picked, this is the previous month set by
        // initView.
        loadData(queryTime);
    }

    public void setActivity(BaseActivity activity) {
        // Assigns the static field on BaseFragment, so every fragment that reads that field sees
        // this activity.
        BaseFragment.activity = activity;
    }

    /**
     * Hides the data area, then requests the month. Each part of the response ("huanbi" and
     * "tongbi") is parsed into parallel arrays and redraws its own chart only if it passes
     * validation.
     */
    private void loadData(String queryTime) {
        llData.setVisibility(View.GONE);
        ApiRequest<String> request = new ApiRequest<String>(activity) {

            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(60094).withContext(activity);
            }

            @Override
            public void onSuccess(String response, String msg) {
                try {
                    JSONObject resObj = new JSONObject(response);

                    if (resObj.has("count")) {// 统计数量
                    }

                    if (resObj.has("data")) {
                        llData.setVisibility(View.VISIBLE);
                        JSONObject dataObj = resObj.getJSONObject("data");
                        if (dataObj.has("huanbi")) {
                            XCGardenBarChartBean chartBean = JsonUtils.fromJson(dataObj.optString("huanbi"), XCGardenBarChartBean.class);
                            if (chartBean != null) {
                                String[] months = chartBean.getMonths();
                                Integer[] mzls = chartBean.getMzls();
                                Integer[] zyls = chartBean.getZyls();

                                // Indexes 0 to months.length-1 are read from all three arrays, so
                                // mzls must match months in length and zyls must be at least as
                                // long. A part that fails this check leaves its chart showing the
                                // previous data.
                                if (months != null && months.length > 0 && mzls != null && mzls.length > 0 && months.length == mzls.length && zyls != null && zyls.length >= months.length) {
                                    List<InComeInfo> list = new ArrayList<>();
                                    for (int i = 0; i < months.length; i++) {
                                        InComeInfo info = new InComeInfo();
                                        String beanName = months[i];
                                        Integer beanValue = mzls[i];
                                        Integer beanValueTwo = zyls[i];
                                        info.setName(beanName);
                                        info.setValue(beanValue);
                                        info.setValueTwo(beanValueTwo);
                                        info.setColor(Color.rgb(235, 239, 242));
                                        list.add(info);
                                    }
                                    showHuanChart(list);
                                }
                            }
                        }
                        // The same conversion as "huanbi", but the result goes to the top chart.
                        if (dataObj.has("tongbi")) {
                            XCGardenBarChartBean chartBean = JsonUtils.fromJson(dataObj.optString("tongbi"), XCGardenBarChartBean.class);
                            if (chartBean != null) {
                                String[] months = chartBean.getMonths();
                                Integer[] mzls = chartBean.getMzls();
                                Integer[] zyls = chartBean.getZyls();

                                if (months != null && months.length > 0 && mzls != null && mzls.length > 0 && months.length == mzls.length && zyls != null && zyls.length >= months.length) {
                                    List<InComeInfo> list = new ArrayList<>();
                                    for (int i = 0; i < months.length; i++) {
                                        InComeInfo info = new InComeInfo();
                                        String beanName = months[i];
                                        Integer beanValue = mzls[i];
                                        Integer beanValueTwo = zyls[i];
                                        info.setName(beanName);
                                        info.setValue(beanValue);
                                        info.setValueTwo(beanValueTwo);
                                        info.setColor(Color.rgb(235, 239, 242));
                                        list.add(info);
                                    }
                                    showTongChart(list);
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    // A malformed body is only printed; llData may already be visible if "data"
                    // was read before the failure.
                    e.printStackTrace();
                }
            }

            // Errors are ignored, so llData stays hidden from the start of loadData and both
            // charts keep whatever they last showed.
            @Override
            public void onError(RequestError error) {

            }
        };
        // The server receives the month in the form produced by monthFormat or getQueryTime, that
        // is year-month with a two-digit month.
        request.addParam("queryTime", queryTime);
        request.execute();
    }
}
