/*
 * Shows outpatient and emergency visit counts for one day, month or year. The fields year, month,
 * day and dateMode hold the shared date state: the arrow buttons, the picker dialogs and the
 * granularity menu each update them, then pass formatDate to both the date text and requestData.
 * The JSON reply is a list of rows keyed by an index label. The row labelled "门急诊人次" fills the
 * grand total, and the "门诊人次" and "急诊人次" rows fill the summary table. The total row is then
 * removed and the remaining rows go to updateChart, which builds the pie data and binds a legend
 * list with matching colors.
 */
package com.hr.deanoffice.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.PercentFormatter;
import com.hr.deanoffice.bean.YeWuMenJiZhenBean;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.utils.LoadingDialog;
import com.hr.deanoffice.utils.YearPickerDialog;
import com.hr.deanoffice.ui.calendar.CalendarUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 门急诊人次总量界面
 */
public class MenJiZhenTotalActivity extends BaseActivity{

    /**
     * The mTotal* fields show the "门急诊人次" row, the mMZ* fields the "门诊人次" row and the mJZ* fields
     * the "急诊人次" row, all filled in loadStatistics.
     */
    @BindView(R.id.mTitleText)
    TextView mTitleText;
    @BindView(R.id.mReturn)
    ImageView mReturn;
    @BindView(R.id.mPieChart)
    PieChart mPieChart;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.mDanwei)
    TextView mDanwei;
    @BindView(R.id.mRightMenu)
    TextView mRightMenu;
    @BindView(R.id.mTitleTotal)
    TextView mTitleTotal;
    @BindView(R.id.mTotalnum)
    TextView mTotalnum;
    @BindView(R.id.mTotalAddMonthNum)
    TextView mTotalAddMonthNum;
    @BindView(R.id.mTotalAddMonthzf)
    TextView mTotalAddMonthzf;
    @BindView(R.id.mTotalAddYearNum)
    TextView mTotalAddYearNum;
    @BindView(R.id.mTotalAddYearzf)
    TextView mTotalAddYearzf;
    @BindView(R.id.mMZnum)
    TextView mMZnum;
    @BindView(R.id.mMZfinish)
    TextView mMZfinish;
    @BindView(R.id.mMZAddMonthNum)
    TextView mMZAddMonthNum;
    @BindView(R.id.mMZAddMonthzf)
    TextView mMZAddMonthzf;
    @BindView(R.id.mMZAddYearNum)
    TextView mMZAddYearNum;
    @BindView(R.id.mMZAddYearzf)
    TextView mMZAddYearzf;
    @BindView(R.id.mJZnum)
    TextView mJZnum;
    @BindView(R.id.mJZfinish)
    TextView mJZfinish;
    @BindView(R.id.mJZAddMonthNum)
    TextView mJZAddMonthNum;
    @BindView(R.id.mJZAddMonthzf)
    TextView mJZAddMonthzf;
    @BindView(R.id.mJZAddYearNum)
    TextView mJZAddYearNum;
    @BindView(R.id.mJZAddYearzf)
    TextView mJZAddYearzf;
    @BindView(R.id.mMZQuShi)
    ImageView mMZQuShi;
    @BindView(R.id.mJZQuShi)
    ImageView mJZQuShi;
    /**
     * After init, this text is always set from formatDate, the same string sent as searchTime.
     */
    @BindView(R.id.mDateText)
    TextView mDateText;
    @BindView(R.id.select_date)
    LinearLayout selectDate;
    /**
     * mNoData is shown exactly when mTitleTotal, form and linChart are hidden, and the reverse;
     * loadStatistics toggles all four together.
     */
    @BindView(R.id.mNoData)
    TextView mNoData;
    @BindView(R.id.form)
    LinearLayout form;
    @BindView(R.id.linChart)
    LinearLayout linChart;

    private int dateMode; //日期类型(1：年；2：月；3：日)
    private String pageTitle;
    /**
     * month is 1..12, unlike Calendar.MONTH. totalPassengers is zeroed by requestData and set from
     * the total row of the latest reply.
     */
    private int pageType,day,year,month,totalPassengers;
    final ArrayList<String> labels = new ArrayList<String>();
    /**
     * sliceColors is refilled in createPieData and read by position in the legend adapter, so
     * legend row i gets the color of slice i.
     */
    private List<Integer> sliceColors;
    private LoadingDialog progressDialog;
    /**
     * Captured at construction; it only seeds the month and day arguments of the year and month
     * picker dialogs.
     */
    Calendar calendar;

    public MenJiZhenTotalActivity(){
        super();
        // The activity starts in day mode, matching the "按日" label set in init.
        dateMode = 3;
        sliceColors= new ArrayList<Integer>();
        calendar = Calendar.getInstance();
    }

    /**
     * 设置饼图数据
     */
    private PieData createPieData(List<YeWuMenJiZhenBean> list,float TotalNum) {
        List<PieEntry> entries = new ArrayList<>();
        // With a zero total, one entry of weight 1 labelled with the first row is added so a full
        // circle is drawn. list.get(0) needs a non-empty list, which loadStatistics checks before
        // calling updateChart.
        if (TotalNum == 0){
            entries.add(new PieEntry(1.0f, list.get(0).getIndex(), true));
        }else {
            // One entry per row in list order. The third argument is true only above a 5% share:
            // 60 of 1000 gives 0.06 and true, 40 of 1000 gives 0.04 and false.
            for (YeWuMenJiZhenBean c : list) {
                entries.add(new PieEntry(c.getPassengers(), c.getIndex(), (c.getPassengers() / TotalNum) > 0.05));
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0);
        dataSet.setSelectionShift(5f);
        // The list is cleared before refilling so it does not grow across reloads.
        sliceColors.clear();
        sliceColors.addAll(getChartColors());
        dataSet.setColors(sliceColors);
        dataSet.setValueLinePart1OffsetPercentage(100.f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        // Because initPieChart calls setUsePercentValues(true), the formatter receives each
        // slice's share of the data set sum, not the raw count.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLACK);
        return pieData;
    }

    /**
     * 显示图例
     * @param list 图例数据集合
     */
    private void bindLegend(final List<YeWuMenJiZhenBean> list, RecyclerView recyclerView, final PieChart chart) {
        // A new layout manager and adapter are set on every update, replacing the previous legend.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        BaseRecyclerAdapter<YeWuMenJiZhenBean> adapter = new BaseRecyclerAdapter<YeWuMenJiZhenBean>(context,list) {

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_jijiuche;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, int position, YeWuMenJiZhenBean item) {
                // Uses the same index as the pie entry built from this row, because updateChart
                // passes the same list to createPieData and here.
                holder.getView(R.id.legend_view).setBackgroundColor(sliceColors.get(position));
                ((TextView) holder.getView(R.id.legend_text)).setText(list.get(position).getIndex());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<YeWuMenJiZhenBean>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, YeWuMenJiZhenBean data, int position) {
                // Tapping a legend row highlights the slice at the same position and replaces the
                // "总人次" centre text with that row's label and count until the next update.
                chart.setSelect(position,data.getPassengers());
                chart.setCenterText(data.getIndex() + "\n" + data.getPassengers());
            }
        });
    }

    private void showDateTypeMenu() {
        // The menu is rebuilt on each open with the current mode checked; its codes 3, 2 and 1 are
        // the dateMode values themselves.
        final DropDownMenu dropDownMenu = new DropDownMenu(context, ViewGroup.LayoutParams.MATCH_PARENT);
        dropDownMenu.clearItems();
        dropDownMenu.addItem(3, "按日", null, dateMode == 3);
        dropDownMenu.addItem(2, "按月", null, dateMode == 2);
        dropDownMenu.addItem(1, "按年", null, dateMode == 1);
        dropDownMenu.build();
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuInfo) {
                // Picking the mode already in use does nothing. Otherwise the label, the date text
                // and a new request follow.
                if (dateMode != menuInfo.getMenuCode()) {
                    dateMode = menuInfo.getMenuCode();
                    if (dateMode == 3){
                        mRightMenu.setText("按日");
                        day = Math.min(day, CalendarUtil.getDayOfMaonth(year, month));
                        // year and month are kept across mode changes and day is limited to the
                        // length of that month; only the format of the request date changes.
                        mDateText.setText(formatDate());
                        requestData(formatDate());
                    }else if (dateMode == 2){
                        mRightMenu.setText("按月");
                        // Month and year modes keep day unchanged; formatDate simply leaves it
                        // out.
                        mDateText.setText(formatDate());
                        requestData(formatDate());
                    }else {
                        mRightMenu.setText("按年");
                        mDateText.setText(formatDate());
                        requestData(formatDate());
                    }
                }

            }
        });
        dropDownMenu.showAsDropDown(mRightMenu);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ye_wu_activity;
    }

    @Override
    protected void init() {
        progressDialog = new LoadingDialog(context);
        pageTitle = getIntent().getStringExtra("title");
        // The "type" extra defaults to -1 when it is absent.
        pageType = getIntent().getIntExtra("type", -1);
        mTitleText.setText(pageTitle);
        mDanwei.setText("单位：人次");
        // The first date text comes from DateUtils rather than formatDate.
        mDateText.setText(DateUtils.formatDate(System.currentTimeMillis()));
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // The +1 converts Calendar's 0-based month into the 1..12 range used by formatDate and
        // shiftDay.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        mRightMenu.setText("按日");
        // The first request is for the current day in day mode.
        requestData(formatDate());
        initPieChart(mPieChart,true);
    }

    public void updateChart(List<YeWuMenJiZhenBean> list, String centerText,float TotalNum) {
        mPieChart.setData(createPieData(list,TotalNum));
        mPieChart.invalidate();
        // The grand total is shown with thousands separators, e.g. 1234567 becomes "1,234,567".
        DecimalFormat df = new java.text.DecimalFormat("###,###,##0");
        mPieChart.setCenterText("总人次" + "\n" + df.format(TotalNum));
        mPieChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        // The legend is rebound to the same list as the chart so positions and colors line up.
        bindLegend(list, mRecy, mPieChart);
    }

    /**
     * The arrow buttons step the date by one unit of the current mode, then request and display
     * the new date; select_date opens a picker matching the mode.
     */
    @OnClick({R.id.mReturn, R.id.mRightMenu,R.id.select_date,R.id.date_decrese,R.id.date_add})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.mReturn:
                    finish();
                    break;
                case R.id.date_decrese:
                    if (dateMode == 3){
                        shiftDay(-1);
                    }else if (dateMode == 2){
                        // Month 1 minus one gives 0, which wraps to month 12 of the previous year;
                        // day is not changed.
                        month = month - 1;
                        if (month == 0){
                            month = 12;
                            year = year - 1;
                        }
                    }else {
                        year = year - 1;
                    }
                    requestData(formatDate());
                    mDateText.setText(formatDate());
                    break;
                case R.id.date_add:
                    if (dateMode == 3){
                        shiftDay(1);
                    }else if (dateMode == 2){
                        // Month 12 plus one gives 13, which wraps to month 1 of the next year.
                        month = month + 1;
                        if (month == 13){
                            month = 1;
                            year = year + 1;
                        }
                    }else {
                        year = year + 1;
                    }
                    requestData(formatDate());
                    mDateText.setText(formatDate());
                    break;
                case R.id.mRightMenu:
                    showDateTypeMenu();
                    break;
                case R.id.select_date:
                    if (dateMode == 1){
                        // The dialog opens on the stored year, and only the year it returns is
                        // kept.
                        YearPickerDialog dialog = new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {
                            @Override
                            public void onYearSet(DatePicker view, int years, int monthOfYear, int dayOfMonth) {
                                // Formatting with %d and parsing back yields the same int as
                                // years.
                                String years1 = String.format("%d", years);
                                year = Integer.parseInt(years1);
                                mDateText.setText(formatDate());
                                requestData(formatDate());
                            }
                        }, year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
                        dialog.show();
                    }else  if (dateMode == 2){
                        // month-1 is passed because the picker's months are 0-based; its listener
                        // adds 1 back.
                        DatePickerDialog  dialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener(){
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                Date date = null;
                                // For monthOfYear 2 this builds "<year>-3". After parsing with
                                // yyyy-MM, the MM pattern yields "03", which Integer.valueOf reads
                                // as 3.
                                String birthday =  String.format("%d-%d", year,monthOfYear+1);
                                try {
                                     date = new SimpleDateFormat("yyyy-MM").parse(birthday);
                                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
                                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy");
                                    MenJiZhenTotalActivity.this.year = Integer.valueOf(sdf3.format(date));
                                    MenJiZhenTotalActivity.this.month = Integer.valueOf(sdf2.format(date));
                                    mDateText.setText(formatDate());
                                    requestData(formatDate());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, year, month-1, calendar.get(Calendar.DAY_OF_MONTH), false);
                        dialog.show();
                    }else if (dateMode == 3){
                        DatePickerDialog  dialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener(){
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                Date date = null;
                                String birthday =  String.format("%d-%d-%d", year,monthOfYear+1,dayOfMonth);
                                Logger2.log("日------------>"+birthday);
                                try {
                                    date = new SimpleDateFormat("yyyy-MM-dd").parse(birthday);
                                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd");
                                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
                                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy");
                                    // All three fields come from the same parsed date, so they
                                    // stay consistent with each other.
                                    MenJiZhenTotalActivity.this.year = Integer.valueOf(sdf3.format(date));
                                    MenJiZhenTotalActivity.this.month = Integer.valueOf(sdf2.format(date));
                                    MenJiZhenTotalActivity.this.day = Integer.valueOf(sdf1.format(date));
                                    mDateText.setText(formatDate());
                                    requestData(formatDate());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, year, month-1, day, true);
                        dialog.show();
                    }
                    break;
            }
    }

    private void requestData(String time) {
        // Zeroing first means a reply with no total row leaves the content hidden. dateSign is
        // dateMode as text: "3", "2" or "1".
        totalPassengers = 0;
        loadStatistics(time,String.valueOf(dateMode),10017);
    }

    /**
     * 计算上下日期
     */
    private void shiftDay(int i) {
        // Handles steps of +1 or -1 only, crossing at most one month or year boundary. Leap years
        // are decided by year % 4 alone.
        day = day + i;
        // Day 0 means stepping back from the 1st, so month drops and day becomes that month's
        // length. For example, the 1st of month 3 in a year divisible by 4 becomes day 29 of month
        // 2.
        if (day == 0){
            month = month - 1;
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    day = 31;
                    break;
                case 2:
                    if (year%4 == 0){
                        day = 29;
                    }else if (year%4 != 0){
                        day = 28;
                    }
                    break;
                // Stepping back from the 1st of month 1 gives month 0, which becomes day 31 of
                // month 12 in the previous year.
                case 0:
                    month = 12;
                    year = year - 1;
                    day = 31;
                    break;
                default:
                    day = 30;
            }
        }
        // Day 32 can only follow day 31 of a 31-day month. For example, day 31 of month 12 plus
        // one becomes day 1 of month 1 in the next year.
        if (day == 32 && (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12)){
            month = month + 1;
            day = 1;
            if (month == 13){
                month = 1;
                year = year + 1;
            }
        }
        // In 30-day months, day 31 rolls to the 1st of the next month; none of these months is 12,
        // so the year never changes here.
        if (day == 31 && (month == 4 || month == 6 || month == 9 || month == 11)){
            month = month + 1;
            day = 1;
        }
        // February ends after day 28 when year % 4 is non-zero and after day 29 otherwise; the
        // next day is the 1st of month 3.
        if (day == 29 && year%4 != 0 && month == 2){
            month = month + 1;
            day = 1;
        }
        if (day == 30 && year%4 == 0 && month == 2){
            month = month + 1;
            day = 1;
        }
    }

    private void loadStatistics(String time,String timeType,final int RequestCode) {
        // The request code passed to RequestConfig selects the request; searchTime and dateSign
        // are added as parameters before execute sends it.
        ApiRequest<String> request = new ApiRequest<String>(context) {
            @Override
            public void onSuccess(String json, String message) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                Logger2.log("json---->"+json);
                // Gson's TypeToken carries the generic list type so each element is parsed into a
                // YeWuMenJiZhenBean.
                List<YeWuMenJiZhenBean> list = JsonUtils.fromJson(json,new TypeToken<List<YeWuMenJiZhenBean>>() {}.getType());
                for (YeWuMenJiZhenBean bean : list) {
                    // The total row fills its own month and year change cells in every mode,
                    // unlike the rows below.
                    if (bean.getIndex().equals("门急诊人次")) {
                        totalPassengers = bean.getPassengers();
                        mTitleTotal.setText("门急诊人次：" + formatNumber(totalPassengers));
                        mTotalnum.setText(formatNumber(bean.getPassengers()));
                        mTotalAddMonthNum.setText(formatNumber(bean.getAddsLastM()));
                        mTotalAddMonthzf.setText(bean.getAddPerLastM());
                        mTotalAddYearNum.setText(formatNumber(bean.getAddsLastY()));
                        mTotalAddYearzf.setText(bean.getAddPerLastY());
                    }

                    // This branch runs for each row with the total seen so far, so the pass for
                    // the last row sets the final visibility.
                    if (totalPassengers > 0){
                        mTitleTotal.setVisibility(View.VISIBLE);
                        form.setVisibility(View.VISIBLE);
                        linChart.setVisibility(View.VISIBLE);
                        mNoData.setVisibility(View.GONE);
                        if (bean.getIndex().equals("门诊人次")) {
                            mMZnum.setText(formatNumber(bean.getPassengers()));
                            mMZfinish.setText(bean.getRatio());
                            mMZAddYearNum.setText(formatNumber(bean.getAddsLastY()));
                            mMZAddYearzf.setText(bean.getAddPerLastY());
                            // In year mode, the month-over-month cells show "--" instead of the
                            // row's values.
                            if (dateMode == 1){
                                mMZAddMonthNum.setText("--");
                                mMZAddMonthzf.setText("--");
                            }else {
                                mMZAddMonthNum.setText(formatNumber(bean.getAddsLastM()));
                                mMZAddMonthzf.setText(bean.getAddPerLastM());
                            }
                        }

                        if (bean.getIndex().equals("急诊人次")) {
                            mJZnum.setText(formatNumber(bean.getPassengers()));
                            mJZfinish.setText(bean.getRatio());
                            mJZAddYearNum.setText(formatNumber(bean.getAddsLastY()));
                            mJZAddYearzf.setText(bean.getAddPerLastY());
                            if (dateMode == 1){
                                mJZAddMonthNum.setText("--");
                                mJZAddMonthzf.setText("--");
                            }else {
                                mJZAddMonthNum.setText(formatNumber(bean.getAddsLastM()));
                                mJZAddMonthzf.setText(bean.getAddPerLastM());
                            }
                        }
                    }else {
                        mTitleTotal.setVisibility(View.GONE);
                        form.setVisibility(View.GONE);
                        linChart.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                    }
                }
                // Removing the total row leaves only the component rows for the pie and the
                // legend.
                for (int i = 0;i < list.size();i++){
                    if (list.get(i).getIndex().equals("门急诊人次")){
                        list.remove(i);
                    }
                }
                // When no rows remain, the chart and legend keep whatever they showed before.
                if (list.size() != 0) {
                    updateChart(list,"",totalPassengers);
                }
            }

            @Override
            public void onError(RequestError error) {
                if (isDestroyed()) return;
                // A failed request hides the table and chart, shows the no-data text and toasts
                // "数据加载失败".
                mTitleTotal.setVisibility(View.GONE);
                form.setVisibility(View.GONE);
                linChart.setVisibility(View.GONE);
                mNoData.setVisibility(View.VISIBLE);
                ToastUtils.show("数据加载失败");
            }

            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(RequestCode)
                        .withContext(context);
            }
        };
        request.addParam("searchTime", time);
        request.addParam("dateSign", timeType);
        request.execute();
    }

    /**
     * The palettes are joined in a fixed order, so slice i gets the same color on every reload.
     */
    private List<Integer> getChartColors() {
        // 饼图颜色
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
     * 数字逗号分隔
     */
    private String formatNumber(int num) {
        // Groups digits in threes with commas; 1234567 becomes "1,234,567" and 0 becomes "0".
        DecimalFormat df = new java.text.DecimalFormat("###,###,##0");
        return df.format(num);
    }

    /**
     * Pads month and day to two digits. Month 3 and day 5 give "<year>-03-05" in day mode and
     * "<year>-03" in month mode; year mode gives just the year.
     */
    private String formatDate() {
        String day1 = day + "";
        String month1 = month + "";
        String date = "";
        if (month < 10) {
            month1 = "0" + month;
        }
        if (day < 10) {
            day1 = "0" + day;
        } else {
            day1 = "" + day;
        }
        if (dateMode == 3){
            date = String.valueOf(year + "-" + month1 + "-" + day1);
        }else if (dateMode == 2){
            date = String.valueOf(year + "-" + month1);
        }else {
            date = String.valueOf(year);
        }
        return date;
    }

    private void initPieChart(final PieChart mPieChart, boolean HoleEnabled) {
        // Labels show percentages, while the value-selected listener below still reads each
        // entry's raw count.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setRotationEnabled(false);
        mPieChart.setExtraOffsets(0, 5, 5, 0);
        mPieChart.setDrawHoleEnabled(HoleEnabled);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The raw entry value is truncated to an int and toasted with the suffix "例".
                int num = (int) e.getY();
                ToastUtils.show(num + "例");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Centre text is drawn only when the hole is enabled, so the total text needs HoleEnabled
        // true, as init passes.
        mPieChart.setDrawCenterText(HoleEnabled);
        mPieChart.setDrawSlicesUnderHole(false);
        mPieChart.setTransparentCircleColor(DensityUtils.getColor(R.color.gray_hui));
        // A zero alpha and a zero radius together keep the transparent ring around the hole from
        // being drawn.
        mPieChart.setTransparentCircleAlpha(0);
        mPieChart.setTransparentCircleRadius(0f);
        Legend l = mPieChart.getLegend();
        // The chart's own legend is turned off because the RecyclerView bound in bindLegend serves
        // as the legend.
        l.setEnabled(false);
        mPieChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        mPieChart.setDrawEntryLabels(true);
    }
}
