/*
 * Shows two combined bar-and-line charts of visit counts for one place, fetched from the server
 * for the date, place level and place name passed in the launching intent. init reads the intent
 * and calls loadData, which picks a request code from the category and calls requestData. On
 * success, the response's huanbi bars feed showBottomChart and its tongbi bars feed showTopChart.
 * Each show method orders the bars oldest-first, computes a period-over-period percentage for each
 * bar, builds bar and line data, and then calls its style method to set the right-axis range from
 * those percentages. The year, month and day fields plus viewMode drive the date-stepping
 * handlers.
 */
package com.hr.deanoffice.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.CombinedChart.DrawOrder;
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
import com.hr.deanoffice.bean.DoorClinicPersonTimeTongBean;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class PatientRVItemBarActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView mReturn;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.index)
    TextView mRightMenu;
    @BindView(R.id.select_date)
    LinearLayout selectDate;
    @BindView(R.id.next)
    ImageView mNext;
    @BindView(R.id.last)
    ImageView mLast;
    @BindView(R.id.date)
    TextView mDateText;

    /**
     * Selects how buildDateString formats the date and how the next/last handlers step it. It
     * starts in month mode.
     */
    private int viewMode = VIEW_MOED_MONTH;// 可改为VIEW_MOED_YEAR

    /**
     * Current date shown by the stepping handlers; month is 1-based (1 to 12), unlike
     * Calendar.MONTH.
     */
    private int year, month, day;

    private boolean needsReload = true;
    /**
     * Snapshot of the time init ran, used by the next-button checks as "now".
     */
    private Calendar calendar;

    /**
     * Mode constants compared against viewMode; only their identity matters, not their values.
     */
    private static final int VIEW_MOED_YEAR = 1, VIEW_MOED_MONTH = 2,
            VIEW_MOED_DAY = 3;

    @BindView(R.id.top_chart)
    CombinedChart mTopChart;
    @BindView(R.id.bottom_chart)
    CombinedChart mBottomChart;
    @BindView(R.id.huan_nodata)
    TextView mHuan;
    @BindView(R.id.tong_nodata)
    TextView mTong;
    @BindView(R.id.tong_nodata_title)
    RelativeLayout mTongNoData;
    @BindView(R.id.tong_nodata_title1)
    RelativeLayout tong_nodata_title1;
    @BindView(R.id.huan_nodata_title)
    RelativeLayout mHuaNodata;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.rl_top)
    LinearLayout rlTop;


    /**
     * Created empty in init; not read elsewhere in this class.
     */
    private List<DoorClinicPersonTimeTongBean.TongbiBarsBean> tongbiBeans;
    private List<DoorClinicPersonTimeTongBean.TongbiBarsBean> huanbiBeans;
    private String category;
    /**
     * Read from the "type" extra; it selects the date ordering check, the axis label formatter and
     * the chart titles.
     */
    private int chartType;
    private String marker;
    private String placeName;


    /**
     * Builds a bar set with one bar per bean at x = index, so callers must pass the beans already
     * in display order. type 1 labels the set 同比 and sizes the top chart's x axis; any other type
     * labels it 环比 and sizes the bottom chart.
     */
    private BarData createBarData(List<DoorClinicPersonTimeTongBean.TongbiBarsBean> entries, int type) {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            float val = (float) entries.get(i).getValue();
            values.add(new BarEntry(i, val));
        }
        BarDataSet set1;
        if (type == 1) {
            set1 = new BarDataSet(values, "同比");
        } else {
            set1 = new BarDataSet(values, "环比");
        }
        set1.setColors(getChartColors());
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setColors(ColorTemplate.MATERIAL_COLORS);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);

        data.setValueTextSize(10);
        // Half-width bars combined with an axis running from -0.5 (set in the style methods) to
        // size - 0.5 leave half a slot of padding at each end; for 6 bars the x axis spans -0.5 to
        // 5.5.
        data.setBarWidth(0.5f);
        if (type == 1) {
            mTopChart.getXAxis().setAxisMaximum(values.size() - 1 + 0.5f);
        } else {
            mBottomChart.getXAxis().setAxisMaximum(values.size() - 1 + 0.5f);
        }
        return data;
    }


    /**
     * Percentages for the top chart, used only to derive its right-axis range in styleTopChart.
     */
    private List<Float> topRates;//上折线本期返回的比例
    private List<Float> bottomRates;//下折线上期返回的比例

    /**
     * Same percentages as topRates, kept separately as the y values of the top chart's line.
     */
    List<Float> topLineValues;
    List<Float> bottomLineValues;

    /**
     * Builds the percentage line for one chart. The entries list supplies only the point count; y
     * values come from topLineValues (type 1) or bottomLineValues (type 2), which the show methods
     * have already put in oldest-first order. Those lists must hold at least entries.size() items.
     */
    private LineData createLineData(List<DoorClinicPersonTimeTongBean.TongbiBarsBean> entries, int type) {
        LineData lineData = new LineData();
        ArrayList<Entry> entryArrayList = new ArrayList<>();
        if (type == 1) {
            for (int i = 0; i < entries.size(); i++) {
                entryArrayList.add(new Entry(i, topLineValues.get(i)));
            }
        }
        if (type == 2) {
            for (int i = 0; i < entries.size(); i++) {
                entryArrayList.add(new Entry(i, bottomLineValues.get(i)));
            }
        }
        LineDataSet lineDataSet = new LineDataSet(entryArrayList, "");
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
        // Labels each line point with decimalFormat plus a percent sign, for example 25 becomes
        // "25.00%".
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return decimalFormat.format(value) + "%";
            }
        });
        // Plots the line against the right axis so percentages get their own scale, separate from
        // the visit counts on the left axis.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // With highlighting off on the line, only bars can trigger the selection toast.
        lineDataSet.setHighlightEnabled(false);
        lineData.addDataSet(lineDataSet);
        return lineData;
    }

    /**
     * Concatenates several library palettes and HOLO blue into one list, in that fixed order.
     */
    private List<Integer> getChartColors() {
        List<Integer> colors = new ArrayList<>();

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


    @Override
    protected int getLayoutId() {
        return R.layout.activity_patientpage_local_bar;
    }

    /**
     * Sends one request identified by request with date, placeLevel, placeName and num parameters.
     * A success response for code 50030 or 50031 is parsed into DoorClinicPersonTimeTongBean and
     * drawn; both codes are handled the same way.
     */
    private void requestData(String dateString, String placeLevel, String placeName, Integer param, int request) {
        ApiRequest<String> apiRequest = new ApiRequest<String>(context) {
            @Override
            protected RequestConfig createRequest() {
                RequestConfig apiRequest1 = new RequestConfig(request).withContext(context);
                return apiRequest1;
            }

            @Override
            public void onError(RequestError error) {

            }

            @Override
            public void onSuccess(String result, String message) {
                try {
                    if (request == 50030) {
                        // Constructing a JSONObject throws if the result is not a JSON object,
                        // which skips the parse and charting and lands in the catch below.
                        new JSONObject(result);
                        DoorClinicPersonTimeTongBean bean = null;
                        bean = (DoorClinicPersonTimeTongBean) JsonUtils.fromJson(result, new TypeToken<DoorClinicPersonTimeTongBean>() {
                        }.getType());
                        List<DoorClinicPersonTimeTongBean.TongbiBarsBean> tongbiBars = bean.getTongbiBars();
                        List<DoorClinicPersonTimeTongBean.TongbiBarsBean> huanbiBars = bean.getHuanbiBars();
                        //底部图表
                        showBottomChart(chartType, huanbiBars);
                        //顶部图表
                        showTopChart(chartType, tongbiBars);
                    }

                    if (request == 50031) {
                        new JSONObject(result);
                        DoorClinicPersonTimeTongBean bean = null;
                        bean = (DoorClinicPersonTimeTongBean) JsonUtils.fromJson(result, new TypeToken<DoorClinicPersonTimeTongBean>() {
                        }.getType());
                        List<DoorClinicPersonTimeTongBean.TongbiBarsBean> tongbiBars = bean.getTongbiBars();
                        List<DoorClinicPersonTimeTongBean.TongbiBarsBean> huanbiBars = bean.getHuanbiBars();

                        //底部图表
                        showBottomChart(chartType, huanbiBars);
                        //顶部图表
                        showTopChart(chartType, tongbiBars);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        apiRequest.addParam("date", dateString);
        apiRequest.addParam("placeLevel", placeLevel);
        apiRequest.addParam("placeName", placeName);
        apiRequest.addParam("num", String.valueOf(param));
        apiRequest.execute();

    }


    /**
     * Zero-pads month and day to two digits. Day mode gives year-MM-dd, month mode gives year-MM,
     * and year mode gives the year alone; for example month 3, day 7 in day mode yields
     * "<year>-03-07".
     */
    private String buildDateString() {
        String monthString = month < 10 ? ("0" + month) : ("" + month);
        String dayString = day < 10 ? ("0" + day) : ("" + day);
        if (viewMode == VIEW_MOED_DAY) {
            return String.valueOf(year + "-" + monthString + "-" + dayString);
        } else if (viewMode == VIEW_MOED_MONTH) {
            return String.valueOf(year + "-" + monthString);
        }
        return String.valueOf(year);
    }

    /**
     * Moves the day by amount, which must be 1 or -1, because rollover only checks the exact
     * boundary values 0, 29, 30, 31 and 32. A year divisible by 4 counts as a leap year.
     */
    private void shiftDate(int amount) {
        day += amount;
        // Stepping back past day 1: month is decremented first, so the branches below choose the
        // length of the month being entered. For example, March 1 going back gives February 29 in
        // a year divisible by 4, and 28 otherwise.
        if (day == 0) {
            month--;
            if (month == 1 || month == 3 || month == 5 || month == 7
                    || month == 8 || month == 10 || month == 12)
                day = 31;
            else if (month == 2) {
                if (year % 4 == 0)
                    day = 29;
                else
                    day = 28;
            } else if (month == 0) {
                month = 12;
                year--;
                day = 31;
            } else
                day = 30;
        } else if (day == 32 && (month == 1 || month == 3 || month == 5
                || month == 7 || month == 8 || month == 10 || month == 12)) {
            month++;
            day = 1;
            if (month == 13) {
                month = 1;
                year++;
            }
        } else if (day == 31 && (month == 4 || month == 6 || month == 9
                || month == 11)) {
            month++;
            day = 1;
        } else if (day == 29 && year % 4 != 0 && month == 2) {
            month++;
            day = 1;
        } else if (day == 30 && year % 4 == 0 && month == 2) {
            month++;
            day = 1;
        }
    }


    /**
     * Styles the bottom chart after its data is set, and fits the right axis to bottomRates. The
     * list must be non-empty because element 0 seeds the range.
     */
    private void styleBottomChart(CombinedChart classSerieChart) {
        classSerieChart.getDescription().setEnabled(false);
        classSerieChart.setBackgroundColor(Color.WHITE);
        classSerieChart.setDrawGridBackground(false);
        classSerieChart.setHighlightFullBarEnabled(false);
        classSerieChart.setDrawBarShadow(false);
        // Bars are drawn first so the percentage line sits on top of them.
        classSerieChart.setDrawOrder(new DrawOrder[]{
                DrawOrder.BAR, DrawOrder.LINE
        });

        classSerieChart.setScaleEnabled(false);

        Legend l = classSerieChart.getLegend();
        l.setEnabled(false);


        YAxis rightAxis = classSerieChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);

        // A NaN first rate (0/0 from a zero-valued first bar) is treated as 0 so the range stays
        // finite.
        Float minY = bottomRates.get(0);
        if (Float.isNaN(minY)) {
            minY = 0f;
        }
        Float maxY = bottomRates.get(0);
        if (Float.isNaN(maxY)) {
            maxY = 0f;
        }
        for (int i = 0; i < bottomRates.size(); i++) {
            // A NaN rate does not become a bound itself; it only forces the range to include 0.
            if (Float.isNaN(bottomRates.get(i))) {
                Float rate = bottomRates.get(i);
                if (minY > 0) {
                    minY = 0f;
                }
                if (maxY < 0) {
                    maxY = 0f;
                }
            } else {
                Float rate = bottomRates.get(i);
                if (minY > rate) {
                    minY = rate;
                }
                if (maxY < rate) {
                    maxY = rate;
                }
            }
        }
        // When all rates are equal (for example all zero), the range falls back to a fixed -100 to
        // 100. Otherwise it is padded by 20 percentage points each way: rates of -10, 0 and 25
        // give an axis from -30 to 45.
        if (Objects.equals(minY, maxY)) {
            minY = -100f;
            maxY = 100f;
        } else {
            maxY = maxY + 20f;
            minY = minY - 20f;
        }
        rightAxis.setAxisMinimum(minY);
        rightAxis.setAxisMaximum(maxY);
        // Labels show the raw float with a percent sign, so 45 is drawn as "45.0%".
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });

        YAxis leftAxis = classSerieChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Visit counts start at zero on the left axis.
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = classSerieChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        xAxis.setLabelRotationAngle(35f);
        xAxis.setGranularity(1f);
        // Pairs with the maximum of count - 0.5 set in createBarData to center the bars in the
        // axis.
        xAxis.setAxisMinimum(-0.5f);
    }

    /**
     * Same styling as styleBottomChart, but the right-axis range comes from topRates. The list
     * must be non-empty because element 0 seeds the range.
     */
    private void styleTopChart(CombinedChart classSerieChart) {
        classSerieChart.getDescription().setEnabled(false);
        classSerieChart.setBackgroundColor(Color.WHITE);
        classSerieChart.setDrawGridBackground(false);
        classSerieChart.setHighlightFullBarEnabled(false);
        classSerieChart.setDrawBarShadow(false);
        classSerieChart.setDrawOrder(new DrawOrder[]{
                DrawOrder.BAR, DrawOrder.LINE
        });

        classSerieChart.setScaleEnabled(false);

        Legend l = classSerieChart.getLegend();
        l.setEnabled(false);


        YAxis rightAxis = classSerieChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);

        // NaN first rate is treated as 0, as in the bottom chart.
        Float minY = topRates.get(0);
        if (Float.isNaN(minY)) {
            minY = 0f;
        }
        Float maxY = topRates.get(0);
        if (Float.isNaN(maxY)) {
            maxY = 0f;
        }
        for (int i = 0; i < topRates.size(); i++) {
            if (Float.isNaN(topRates.get(i))) {
                Float rate = topRates.get(i);
                if (minY > 0) {
                    minY = 0f;
                }
                if (maxY < 0) {
                    maxY = 0f;
                }
            } else {
                Float rate = topRates.get(i);
                if (minY > rate) {
                    minY = rate;
                }
                if (maxY < rate) {
                    maxY = rate;
                }
            }
        }
        // All-equal rates get a fixed -100 to 100 range; otherwise the range is padded by 20
        // percentage points on each side.
        if (Objects.equals(minY, maxY)) {
            minY = -100f;
            maxY = 100f;
        } else {
            maxY = maxY + 20f;
            minY = minY - 20f;
        }
        rightAxis.setAxisMinimum(minY);
        rightAxis.setAxisMaximum(maxY);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });

        YAxis leftAxis = classSerieChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = classSerieChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        xAxis.setLabelRotationAngle(35f);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
    }


    /**
     * Maps category "door" to request 50030 and "in" to 50031. Any other non-null value also uses
     * 50030.
     */
    private void loadData(String dateString, String placeLevel, String placeName, Integer param) {
        if (category.equals("door")) {
            requestData(dateString, placeLevel, placeName, param, 50030);
        } else if (category.equals("in")) {
            requestData(dateString, placeLevel, placeName, param, 50031);
        } else {
            requestData(dateString, placeLevel, placeName, param, 50030);
        }

    }

    @Override
    protected void init() {
        // Extras read here: biaoji becomes part of chart titles, fenlei picks the request, and
        // type picks the date format. If "type" is absent, the field keeps its default of 0.
        marker = getIntent().getStringExtra("biaoji");
        category = getIntent().getStringExtra("fenlei");
        chartType = getIntent().getIntExtra("type", chartType);
        String dateString = getIntent().getStringExtra("date");

        String placeLevel = getIntent().getStringExtra("placeLevel");
        placeName = getIntent().getStringExtra("placeName");
        mTitleText.setText("患者地域分布");
        // The next/last arrows start hidden; the date stepping in onClick only changes them
        // through the updateNextButton methods.
        mNext.setVisibility(View.GONE);
        mLast.setVisibility(View.GONE);
        LoadingDialog loadingDialog = new LoadingDialog(context);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to keep month in the 1 to 12 range that
        // shiftDate and buildDateString expect.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mDateText.setText(dateString);
        // Sent as the num parameter; the chart titles also speak of six periods.
        Integer parm = 6;

        //请求数据

        loadData(dateString, placeLevel, placeName, parm);

        tongbiBeans = new ArrayList<>();
        huanbiBeans = new ArrayList<>();
        // showBottomChart and showTopChart call clear() on these lists, so they must exist before
        // any response is handled.
        bottomRates = new ArrayList<>();
        bottomRates.clear();
        topRates = new ArrayList<>();
        topRates.clear();

    }

    /**
     * Grouping with two fixed decimals: 1234.5 formats as "1,234.50".
     */
    final DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");


    /**
     * 底部上期对比
     */

    float lastTopRate = 0f;
    /**
     * Holds only the latest computed rate while a show method loops; it is reset to 0 on each
     * call.
     */
    float lastBottomRate = 0f;

    /**
     * Draws the bottom chart from the huanbi beans. An empty list shows the no-data header and
     * returns. Otherwise rates and axis labels are built oldest-first, the bars are reordered to
     * match, the chart data is set, and styleBottomChart runs last so it sees the new bottomRates.
     */
    public void showBottomChart(int type, List<DoorClinicPersonTimeTongBean.TongbiBarsBean> l) {

        // Clearing first keeps rates from a previous response from widening this chart's axis
        // range.
        bottomRates.clear();
        lastBottomRate = 0f;
        bottomLineValues = new ArrayList<>();

        //最大值最小值
        double maxX = Double.MIN_VALUE;
        double minX = Double.MAX_VALUE;
        for (DoorClinicPersonTimeTongBean.TongbiBarsBean bean : l) {
            minX = Math.min(minX, Math.abs(bean.getValue()));
            maxX = Math.max(maxX, Math.abs(bean.getValue()));
        }

        // A non-empty list shows the chart and its title and hides the no-data header; an empty
        // list does the reverse.
        if (l.size() > 0) {
            mHuan.setVisibility(View.VISIBLE);
            mBottomChart.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            mHuaNodata.setVisibility(View.GONE);
        } else {
            mHuan.setVisibility(View.GONE);
            mBottomChart.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            mHuaNodata.setVisibility(View.VISIBLE);
            return;
        }
        CombinedData data = new CombinedData();
        List<String> times = new ArrayList<>();
        // Compares the first and last bean names under the date type to decide whether the server
        // sent newest-first. The loops below then walk from whichever end is oldest.
        boolean isDesc = DateUtils.isDescending(l.get(0).getName(), l.get(l.size() - 1).getName(), type);
        if (!isDesc) {
            for (DoorClinicPersonTimeTongBean.TongbiBarsBean bean : l) {
                times.add(bean.getName());
            }
            for (int i = 0; i < l.size(); i++) {
                // The first point has no earlier period, so its rate is (v - v) / v * 100. That is
                // 0 for a non-zero value and NaN (0/0) when the value is 0.
                if (i == 0) {//第一个值
                    lastBottomRate = (float) (((l.get(i).getValue()) - (l.get(i).getValue()))
                            / (l.get(i).getValue()) * 100);
                    bottomLineValues.add(lastBottomRate);
                    bottomRates.add(lastBottomRate);
                } else {//非首个值
                    DoorClinicPersonTimeTongBean.TongbiBarsBean b = l.get(i - 1);
                    // A zero previous value would divide by zero, so the rate is set to 0 instead
                    // of infinity.
                    if (b.getValue() == 0) {
                        lastBottomRate = 0;
                    } else {
                        // Percentage change from the previous period: going from 80 to 100 gives
                        // (100 - 80) / 80 * 100 = 25.
                        lastBottomRate = (float) ((l.get(i).getValue() - l.get(i - 1).getValue())
                                / (l.get(i - 1).getValue()) * 100);
                    }
                    //设置折线的值
                    bottomLineValues.add(lastBottomRate);
                    bottomRates.add(lastBottomRate);
                }
            }
        } else {
            // Newest-first input is walked from the end, so times, the line values and the rates
            // all come out oldest-first. The previous period is at index i + 1.
            for (int i = l.size() - 1; i >= 0; i--) {
                times.add(l.get(i).getName());
                if (i == l.size() - 1) {//第一个值
                    lastBottomRate = (float) (((l.get(i).getValue()) -
                            (l.get(i).getValue())) / (l.get(i).getValue()) * 100);
                    bottomLineValues.add(lastBottomRate);
                    bottomRates.add(lastBottomRate);
                } else {//非首个值
                    DoorClinicPersonTimeTongBean.TongbiBarsBean b = l.get(i + 1);
                    if (b.getValue() == 0) {
                        lastBottomRate = 0;
                    } else {
                        lastBottomRate = (float) (((l.get(i).getValue()) - (l.get(i + 1).getValue())) / (l.get(i + 1).getValue()) * 100);
                    }
                    bottomLineValues.add(lastBottomRate);
                    bottomRates.add(lastBottomRate);
                }
            }
        }
        // Copies the list before reversing so the server's list is left as received while the bars
        // line up with the oldest-first labels and line points.
        List<DoorClinicPersonTimeTongBean.TongbiBarsBean> bottomBars = new ArrayList<>(l);
        if (isDesc) {
            Collections.reverse(bottomBars);
        }
        data.setData(createBarData(bottomBars, 2));
        // Passing l here is fine in either order because createLineData takes only its size; the y
        // values already come from the ordered bottomLineValues.
        data.setData(createLineData(l, 2));

        TongForrmate tongLeftForrmate = new TongForrmate(4);
        mBottomChart.getAxisLeft().setValueFormatter(tongLeftForrmate);


        DateForrmate dateForrmate = new DateForrmate(type, times, 2);
        mBottomChart.getXAxis().setValueFormatter(dateForrmate);
        mBottomChart.setData(data);
        mBottomChart.invalidate();
        mBottomChart.animateY(2500);

        // Tapping a bar toasts its count, rounded to a whole number with thousands grouping,
        // followed by 人次.
        mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                DecimalFormat df = new DecimalFormat("###,###,###");
                ToastUtils.show(df.format(e.getY()) + "人次");
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Picks the title by date type. Type 1 also swaps the top section's no-data header for
        // tong_nodata_title1, since showTopChart's switch has no case 1.
        switch (type) {
            case 2:
                mHuan.setText(placeName + marker + "人次6月环比(单位:人次)");
                break;
            case 3:
                mHuan.setText(placeName + marker + "人次6日环比(单位:人次)");
                break;
            case 1:
                mTongNoData.setVisibility(View.GONE);
                tong_nodata_title1.setVisibility(View.VISIBLE);
                mHuan.setText(placeName + marker + "人次6年环比(单位:人次)");
                break;
        }
        styleBottomChart(mBottomChart);
    }


    /**
     * 顶部当期同比
     */
    public void showTopChart(int type, List<DoorClinicPersonTimeTongBean.TongbiBarsBean> l) {


        // Mirrors showBottomChart for the tongbi beans and the top chart, using topRates and
        // topLineValues. On an empty list it shows the no-data header but does not return, so it
        // reads element 0 next.
        topRates.clear();
        int size = l.size();
        topLineValues = new ArrayList<>();
        //设置上期比例
        lastTopRate = 0f;


        double maxX = 0;
        double minX = 0;
        // Both bounds start at 0; minX and maxX are not read after this loop.
        for (DoorClinicPersonTimeTongBean.TongbiBarsBean bean : l) {
            minX = Math.min(minX, Math.abs(bean.getValue()));
            maxX = Math.max(maxX, Math.abs(bean.getValue()));
        }
        if (l.size() > 0) {
            mTong.setVisibility(View.VISIBLE);
            mTopChart.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.VISIBLE);
            mTongNoData.setVisibility(View.GONE);
        } else {
            mTong.setVisibility(View.GONE);
            mTopChart.setVisibility(View.GONE);
            rlTop.setVisibility(View.GONE);
            mTongNoData.setVisibility(View.VISIBLE);
        }
        CombinedData data = new CombinedData();
        List<String> times = new ArrayList<>();
        boolean isDesc = DateUtils.isDescending(l.get(0).getName(), l.get(l.size() - 1).getName(), type);
        if (!isDesc) {
            for (DoorClinicPersonTimeTongBean.TongbiBarsBean bean : l) {
                times.add(bean.getName());
            }
            for (int i = 0; i < l.size(); i++) {

                // First point rate is 0, or NaN when its value is 0, the same as in the bottom
                // chart.
                if (i == 0) {
                    lastTopRate = (float) (((l.get(i).getValue()) - (l.get(i).getValue()))
                            / (l.get(i).getValue()) * 100);

                    topLineValues.add(lastTopRate);
                    topRates.add(lastTopRate);
                } else {
                    DoorClinicPersonTimeTongBean.TongbiBarsBean b = l.get(i - 1);
                    // A zero previous value gives a rate of 0 rather than dividing by zero.
                    if (b.getValue() == 0) {
                        lastTopRate = 0;
                    } else {
                        lastTopRate = (float) ((l.get(i).getValue() - l.get(i - 1).getValue()) / (l.get(i - 1).getValue()) * 100);
                    }

                    topLineValues.add(lastTopRate);
                    topRates.add(lastTopRate);

                }
            }

        } else {
            // Newest-first input is walked backwards so labels and rates run oldest-first,
            // comparing each value with the one at i + 1.
            for (int i = l.size() - 1; i >= 0; i--) {
                times.add(l.get(i).getName());
                if (i == l.size() - 1) {
                    lastTopRate = (float) (((l.get(i).getValue()) - (l.get(i).getValue())) / (l.get(i).getValue()) * 100);
                    topLineValues.add(lastTopRate);
                    topRates.add(lastTopRate);
                } else {
                    DoorClinicPersonTimeTongBean.TongbiBarsBean b = l.get(i + 1);
                    if (b.getValue() == 0) {
                        lastTopRate = 0;
                    } else {
                        lastTopRate = (float) ((l.get(i).getValue() - (l.get(i + 1).getValue())) / (l.get(i + 1).getValue()) * 100);
                    }
                    topLineValues.add(lastTopRate);
                    topRates.add(lastTopRate);

                }
            }
        }
        // Bars are copied and reversed when needed so they share the oldest-first order of times
        // and topLineValues.
        List<DoorClinicPersonTimeTongBean.TongbiBarsBean> topBars = new ArrayList<>(l);
        if (isDesc) {
            Collections.reverse(topBars);
        }
        data.setData(createBarData(topBars, 1));
        data.setData(createLineData(l, 1));

        TongForrmate tongLeftForrmate = new TongForrmate(4);
        mTopChart.getAxisLeft().setValueFormatter(tongLeftForrmate);


        DateForrmate dateForrmate = new DateForrmate(type, times, 1);

        mTopChart.getXAxis().setValueFormatter(dateForrmate);
        Logger2.log("" + data.getBarData());
        mTopChart.setData(data);
        mTopChart.invalidate();
        mTopChart.animateY(2500);

        mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                DecimalFormat df = new DecimalFormat("###,###,###");
                ToastUtils.show(df.format(e.getY()) + "人次");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Only types 2 and 3 set a title here; for other types the title keeps its layout text.
        switch (type) {
            case 2:
                mTong.setText(placeName + marker + "人次6年内月同比(单位:人次)");
                break;
            case 3:
                mTong.setText(placeName + marker + "人次6年内日同比(单位:人次)");
                break;
        }

        // Styling runs after setData so the right axis is fitted to the topRates just computed.
        styleTopChart(mTopChart);

    }

    /**
     * select_date is bound to this handler, but its id has no case, so tapping it does nothing;
     * index also has an empty case.
     */
    @OnClick({R.id.next, R.id.last, R.id.back, R.id.index, R.id.select_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                // Next moves one day, one month (December wraps to January of the next year) or
                // one year, depending on viewMode, then updates whether next stays visible.
                if (viewMode == VIEW_MOED_DAY) {
                    shiftDate(1);
                    updateNextButtonForDay();
                } else if (viewMode == VIEW_MOED_MONTH) {
                    month++;
                    if (month == 13) {
                        month = 1;
                        year++;
                    }
                    updateNextButtonForMonth();
                } else {
                    year++;
                    updateNextButtonForYear();
                }
                // Set on every step but not read anywhere in this class.
                needsReload = true;
                break;
            case R.id.last:
                // Last moves back by the same unit, wrapping January to December of the previous
                // year in month mode.
                if (viewMode == VIEW_MOED_DAY) {
                    shiftDate(-1);
                    updateNextButtonForDay();
                } else if (viewMode == VIEW_MOED_MONTH) {
                    month--;
                    if (month == 0) {
                        month = 12;
                        year--;
                    }
                    updateNextButtonForMonth();
                } else {
                    year--;
                    updateNextButtonForYear();
                }
                needsReload = true;
                break;
            case R.id.back:
                finish();
                break;
            case R.id.index:

                break;


        }
    }

    /**
     * Hides next when the built date string equals DateUtils' formatting of the current time; the
     * two formats must match for this check to work.
     */
    private void updateNextButtonForDay() {
        String todayDate = DateUtils.formatDate(System.currentTimeMillis());
        String nowDate = buildDateString();
        if (todayDate.equals(nowDate)) {
            mNext.setVisibility(View.GONE);
        } else {
            mNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides next once the shown month reaches or passes the month in calendar, and also for any
     * later year; earlier months keep it visible.
     */
    private void updateNextButtonForMonth() {
        if (year < calendar.get(Calendar.YEAR))
            mNext.setVisibility(View.VISIBLE);
        else if (year == calendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) + 1 <= month)
                mNext.setVisibility(View.GONE);
            else
                mNext.setVisibility(View.VISIBLE);
        } else
            mNext.setVisibility(View.GONE);
    }

    /**
     * Next is visible only while the shown year is before the year in calendar.
     */
    private void updateNextButtonForYear() {
        if (year >= calendar.get(Calendar.YEAR))
            mNext.setVisibility(View.GONE);
        else
            mNext.setVisibility(View.VISIBLE);
    }
}
