/*
 * Shows case-count statistics for a chosen day, month or year, either as a pie page or a bar page
 * in a two-page pager, and loads each page's data from the server. The year, month, day and
 * dateType fields hold the chosen period. The previous and next arrows, the date pickers and the
 * type drop-down change those fields and then call four helpers: getDateString to clamp and format
 * the period, an updateNextButton method to hide the next arrow once the period reaches today, and
 * refreshData to request data. refreshData picks the request by the checked radio button.
 * loadStatistics parses the JSON reply into DurInfo lists for the pie or bar fragment. needRefresh
 * makes the next page switch after a change reload the page that is swiped to.
 */
package com.hr.deanoffice.ui.activity;

import com.hr.deanoffice.common.util.Logger2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DurInfo;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.OperationTimeStatisticsBarFragment;
import com.hr.deanoffice.ui.fragment.OperationTimeStatisticsPieFragment;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.LoadingDialog;
import com.hr.deanoffice.utils.YearPickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手术例数统计
 */
public class OperationTimeStatisticsActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.iv_return)
    ImageView mReturn;
    @BindView(R.id.tv_title_txt)
    TextView mTitleText;
    /**
     * Handles taps on return, previous, next, the type menu and the date area. Each branch that
     * changes the period updates the fields, recomputes the next arrow, reloads and relabels the
     * date.
     */
    @OnClick({R.id.iv_return, R.id.image_last,
            R.id.iv_next, R.id.tv_right_menu, R.id.ll_select_date})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.image_last: {
                //前一日/月/年
                if (dateType == 3) {
                    // Day mode: stepping back from the 1st lands on the last day of the previous
                    // month. For example, 2024-03-01 gives month 2 and, because 2024 % 4 == 0, day
                    // 29.
                    day--;
                    if (day == 0) {
                        month--;
                        if (month == 1 || month == 3 || month == 5 ||
                                month == 7 || month == 8 || month == 10 || month == 12) {
                            day = 31;
                        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
                            day = 30;
                        } else if (month == 2) {
                            if (year % 4 == 0) {
                                day = 29;
                            } else {
                                day = 28;
                            }
                        } else if (month == 0) {
                            // Stepping back from January 1st leaves month at 0, so the date wraps
                            // to December 31 of the previous year.
                            month = 12;
                            year--;
                            day = 31;
                        }
                    }
                    //须在日期变化后更新下一日按钮状态
                    updateNextButtonForDay();

                } else if (dateType == 2) {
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
                // The checked page reloads at once; the flag makes the other page reload for this
                // period when it is next selected.
                needRefresh = true;
                refreshData();
                //须在日期变化后更新当前日期的文本
                mDateText.setText(getDateString());
            }
            break;
            case R.id.iv_next: {
                //后一日/月/年
                if (dateType == 3) {
                    // Day mode forward: the day is incremented first, and a day past the month's
                    // length rolls to the 1st of the next month. For example, April 30 becomes 31,
                    // and because April is in the 30-day group it moves to May 1.
                    day++;
                    if (day == 32) {
                        if (month == 1 || month == 3 || month == 5 ||
                                month == 7 || month == 8 || month == 10 || month == 12) {
                            month++;
                            day = 1;
                        }
                        // December 31 plus one reaches month 13, which wraps to January of the
                        // next year.
                        if (month == 13) {
                            month = 1;
                            year++;
                        }
                    } else if (day == 31) {
                        if (month == 4 || month == 6 || month == 9 || month == 11) {
                            month++;
                            day = 1;
                        }
                    } else if (day == 29) {
                        // Day 29 in February of a year not divisible by 4 rolls over to March 1.
                        if (year % 4 != 0) {
                            if (month == 2) {
                                month++;
                                day = 1;
                            }
                        }
                    } else if (day == 30) {
                        // Day 30 in February of a year divisible by 4 rolls over to March 1.
                        if (year % 4 == 0) {
                            if (month == 2) {
                                month++;
                                day = 1;
                            }
                        }
                    }
                    // The arrow is recomputed after the move, so stepping onto today hides it.
                    updateNextButtonForDay();

                } else if (dateType == 2) {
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
                needRefresh = true;
                refreshData();
                mDateText.setText(getDateString());
            }
            break;
            case R.id.tv_right_menu: {
                //选择日期类型
                showTypeMenu();
            }
            break;
            case R.id.ll_select_date: {
                //选择年月日
                if (dateType == 3) {
                    // The picker takes a zero-based month, so month - 1 is passed. Its callback
                    // also reports the month zero-based, hence the month + 1 when the string is
                    // built.
                    DatePickerDialog dialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            // Picking 5 March 2024 builds "2024-3-5". The yyyy-MM-dd parser
                            // accepts this, and the dd, MM and yyyy formatters turn it back into
                            // 5, 3 and 2024.
                            String date = String.format("%d-%d-%d", year, month + 1, day);
                            Logger2.log("日------------>" + date);
                            try {
                                //yyyy年的4个y必须小写
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                                SimpleDateFormat sdf2 = new SimpleDateFormat("dd");
                                SimpleDateFormat sdf3 = new SimpleDateFormat("MM");
                                SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy");
                                Date realDate = sdf1.parse(date);
                                // The old fields are compared with the picked date before they are
                                // overwritten. The arrow is shown when any stored part is larger;
                                // this branch only ever shows it and never hides it.
                                if ((OperationTimeStatisticsActivity.this.day > Integer.valueOf(sdf2.format(realDate)) ||
                                        OperationTimeStatisticsActivity.this.month > Integer.valueOf(sdf3.format(realDate))) ||
                                        OperationTimeStatisticsActivity.this.year > Integer.valueOf(sdf4.format(realDate))) {
                                    mNext.setVisibility(View.VISIBLE);
                                }
                                OperationTimeStatisticsActivity.this.year = Integer.valueOf(sdf4.format(realDate));
                                OperationTimeStatisticsActivity.this.month = Integer.valueOf(sdf3.format(realDate));
                                OperationTimeStatisticsActivity.this.day = Integer.valueOf(sdf2.format(realDate));
                                mDateText.setText(getDateString());
                                refreshData();
                                needRefresh = true;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }, year, month - 1, day, true);
                    dialog.show();
                } else if (dateType == 2) {
                    // Month mode keeps only the picked year and month. The stored day is left as
                    // it is, and getDateString clamps it later if needed.
                    DatePickerDialog dialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            // For example, March 2024 becomes "2024-3", which the yyyy-MM parser
                            // reads as year 2024, month 3.
                            String date = String.format("%d-%d", year, month + 1);
                            try {
                                //yyyy年的4个y必须小写
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
                                SimpleDateFormat sdf3 = new SimpleDateFormat("MM");
                                SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy");
                                Date realDate = sdf1.parse(date);
                                if ((OperationTimeStatisticsActivity.this.month > Integer.valueOf(sdf3.format(realDate))) ||
                                        OperationTimeStatisticsActivity.this.year > Integer.valueOf(sdf4.format(realDate))) {
                                    mNext.setVisibility(View.VISIBLE);
                                }
                                OperationTimeStatisticsActivity.this.year = Integer.valueOf(sdf4.format(realDate));
                                OperationTimeStatisticsActivity.this.month = Integer.valueOf(sdf3.format(realDate));
                                mDateText.setText(getDateString());
                                refreshData();
                                needRefresh = true;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }, year, month - 1, calendar.get(Calendar.DAY_OF_MONTH), false);
                    dialog.show();
                } else {
                    // Year mode uses only the year from the callback; the month and day passed to
                    // it are ignored.
                    YearPickerDialog dialog = new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {
                        @Override
                        public void onYearSet(DatePicker datePicker, int year, int month, int day) {
                            String date = String.format("%d", year);
                            // The next button is shown for a year before the current one and
                            // hidden otherwise.
                            OperationTimeStatisticsActivity.this.year = Integer.valueOf(date);
                            updateNextButtonForYear();
                            mDateText.setText(getDateString());
                            refreshData();
                            needRefresh = true;
                        }

                    }, year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
                    dialog.show();

                }
            }
            break;
            default:
                break;
        }
    }

    //日期类型，1：年，2：月，3：日
    private int dateType = 2;
    /**
     * Holds today's date and is only set in init. Every comparison with "now" in getDateString and
     * the next-arrow methods uses this one instance.
     */
    private Calendar calendar;
    /**
     * Builds a drop-down whose item codes 3, 2 and 1 are the dateType values, with the current one
     * marked. Picking a different code switches the mode, relabels the menu button and the date,
     * recomputes the next arrow and reloads. Picking the current code does nothing.
     */
    private void showTypeMenu() {
        DropDownMenu typeMenu = new DropDownMenu(context, ViewGroup.LayoutParams.MATCH_PARENT);
        typeMenu.clearItems();
        typeMenu.addItem(3, "按日",
                null, dateType == 3);
        typeMenu.addItem(2, "按月",
                null, dateType == 2);
        typeMenu.addItem(1, "按年",
                null, dateType == 1);

        typeMenu.build();
        typeMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuInfo) {
                if (dateType != menuInfo.getMenuCode()) {
                    dateType = menuInfo.getMenuCode();
                    if (dateType == 3){
                        mRightMenu.setText("按日");
                        // getDateString runs before the arrow update because it can pull month and
                        // day back to today or to the month's length, and the arrow methods read
                        // those fields.
                        mDateText.setText(getDateString());
                        updateNextButtonForDay();
                        needRefresh = true;
                        refreshData();
                    }else if (dateType == 2) {
                        mRightMenu.setText("按月");
                        mDateText.setText(getDateString());
                        updateNextButtonForMonth();
                        needRefresh = true;
                        refreshData();
                    } else {
                        mRightMenu.setText("按年");
                        mDateText.setText(getDateString());
                        updateNextButtonForYear();
                        needRefresh = true;
                        refreshData();
                    }
                }
            }
        });
        typeMenu.showAsDropDown(mRightMenu);
    }
    @BindView(R.id.tv_right_menu)
    TextView mRightMenu;
    @BindView(R.id.iv_next)
    ImageView mNext;
    /**
     * Both fragments are created in setupPager; loadStatistics hands them the parsed reply lists.
     */
    private OperationTimeStatisticsPieFragment pieFragment;
    private OperationTimeStatisticsBarFragment barFragment;
    /**
     * Set on every period or mode change and cleared by onPageSelected, so a page swiped to
     * reloads once. It starts true, so the first page switch after opening loads that page.
     */
    private boolean needRefresh = true;
    /**
     * Together with month and day, this is the chosen period. month is 1-based (1 to 12), and
     * getDateString may write smaller month and day values back here.
     */
    private int year;
    private int month;
    private int day;
    @BindView(R.id.tv_date)
    TextView mDateText;
    @BindView(R.id.ll_select_date)
    LinearLayout selectDate;
    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.chart_menu_rg)
    RadioGroup mPagerRg;
    @BindView(R.id.ll_load)
    LinearLayout loadingLayout;
    @BindView(R.id.rb_bar)
    RadioButton mBarCheck;
    @BindView(R.id.rb_pie)
    RadioButton mPieCheck;
    /**
     * Looked up in init instead of bound. It shows the network error on a failed request, and
     * tapping it retries.
     */
    private EmptyLayout emptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation_time_statistics;
    }

    /**
     * The period starts at today in month mode with the next arrow hidden. setupPager runs before
     * the radio group is checked so that the check can drive the pager.
     */
    @Override
    protected void init() {
        mTitleText.setText("手术例数");
        mPieCheck.setText("总例数");
        mNext.setVisibility(View.GONE);
        new LoadingDialog(context);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1; //月份初始值获取到的是0~11,所以实际使用时要加一
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mDateText.setText(getDateString());
        setupPager();
        mPagerRg.setOnCheckedChangeListener(this);
        // Checking the pie button before refreshData makes the first request the pie request,
        // because refreshData chooses by mPieCheck.
        mPagerRg.check(R.id.rb_pie);
        mRightMenu.setText("按月");
        refreshData();
        emptyLayout = findViewById(R.id.el_layout);
        // A tap on the empty or error layout retries the load for the current period and hides the
        // layout.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
                emptyLayout.dismiss();
            }
        });
    }

    /**
     * The pie button maps to page 0 and the other button to page 1, matching the fragment order in
     * setupPager. The pager listener checks the matching button back, so the two stay in step.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (id == R.id.rb_pie){
            mPager.setCurrentItem(0);
        }else{
            mPager.setCurrentItem(1);
        }
    }

    /**
     * Formats the period as yyyy, yyyy-MM or yyyy-MM-dd by dateType and clamps it on the way. In
     * the current year, a month after today's month becomes today's month. The day becomes today's
     * day when it is not earlier, or the month's length when it overruns. The clamped values are
     * written back to month and day, so every caller also repairs the fields. For example, with
     * today 2024-05-20, the state 2024-07-31 becomes month 5 and then day 20, giving "2024-05-20"
     * in day mode.
     */
    private String getDateString() {
        String date = "";
        String realMonth = "";
        if (year == calendar.get(Calendar.YEAR)){
            //当前年
            if (month <= calendar.get(Calendar.MONTH) + 1){
                //不大于当前月
                if (month < 10){
                    realMonth = "0" + month;
                }else{
                    realMonth = "" + month;
                }
            }else{
                //大于当前月
                if (calendar.get(Calendar.MONTH) + 1 < 10){
                    month = calendar.get(Calendar.MONTH) + 1;
                    realMonth = "0" + (calendar.get(Calendar.MONTH) + 1);
                }else{
                    month = calendar.get(Calendar.MONTH) + 1;
                    realMonth = ""+ (calendar.get(Calendar.MONTH) + 1);
                }
            }
        }else{
            // In other years the month is not clamped, only zero-padded to two digits.
            if (month < 10){
                realMonth = "0" + month;
            }else{
                realMonth = "" + month;
            }
        }

        String realDay = "";
        if (year >= calendar.get(Calendar.YEAR)){
            //当前年或大于当前年
            if (month >= calendar.get(Calendar.MONTH) + 1){
                //当前月或大于当前月，用当前日进行比较
                if (day < 10){
                    // In the current month or later, days before today keep their value; today or
                    // later is pulled back to today.
                    if (day < calendar.get(Calendar.DAY_OF_MONTH)){
                        realDay = "0" + day;
                    }else{
                        // Here day < 10 and day is not before today, so today's day is also below
                        // 10 and a single "0" pad is right.
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                        realDay = "0" + calendar.get(Calendar.DAY_OF_MONTH);
                    }
                }else{
                    if (day < calendar.get(Calendar.DAY_OF_MONTH)){
                        realDay = "" + day;
                    }else{
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                        if ((calendar.get(Calendar.DAY_OF_MONTH)) < 10){
                            realDay = "0" + (calendar.get(Calendar.DAY_OF_MONTH));
                        }else{
                            realDay = "" + (calendar.get(Calendar.DAY_OF_MONTH));
                        }
                    }
                }
            }else {
                //小于当前月(用当月天数进行比较)
                int days = getDaysInMonth(year, month);
                // In an earlier month, only a day past the month's length is cut back. No month
                // has fewer than 28 days, so the cut value needs no padding.
                if (day <= days){
                    if (day < 10){
                        realDay = "0" + day;
                    }else{
                        realDay = "" + day;
                    }
                }else{
                    day = days;
                    realDay = "" + (days);
                }
            }
        }else{
            //小于当前年(用当月天数进行比较)
            int days = getDaysInMonth(year, month);
            // For example, 2023-02-30 gives getDaysInMonth(2023, 2) = 28, so day becomes 28 and
            // the text is "28".
            if (day <= days){
                if (day < 10){
                    realDay = "0" + day;
                }else{
                    realDay = "" + day;
                }
            }else{
                day = days;
                realDay = ""+(days);
            }
        }

        // The clamping above runs in every mode, so a month or year switch can still change the
        // stored day.
        if (dateType == 3) {
            date = year + "-" + realMonth + "-" + realDay;
        } else if (dateType == 2) {
            date = year + "-" + realMonth;
        } else {
            date = String.valueOf(year);
        }

        return date;
    }

    /**
     * Returns the number of days in a month given 1-based. It moves a calendar to the 1st of that
     * month and rolls DATE back by one, which wraps within the same month to its last day. Setting
     * DATE to 1 first keeps today's day-of-month from pushing the date into another month. For
     * example, (2024, 2) goes from Feb 1 to Feb 29 and returns 29.
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * Page 0 holds the pie fragment and page 1 the bar fragment; onCheckedChanged and
     * onPageSelected rely on this order.
     */
    private void setupPager() {
        pieFragment = new OperationTimeStatisticsPieFragment();
        barFragment = new OperationTimeStatisticsBarFragment();

        List<BaseFragment> mFragments = new ArrayList<>();
        mFragments.add(pieFragment);
        mFragments.add(barFragment);

        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), mFragments);
        mPager.setAdapter(tabAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                // The button is checked before any reload, so refreshData, which reads mPieCheck,
                // fetches data for the page now shown.
                mPagerRg.check(index == 0 ? R.id.rb_pie : R.id.rb_bar);
                if (needRefresh) {
                    refreshData();
                    needRefresh = false;
                }
            }

            @Override
            public void onPageScrolled(int index, float offset, int twoIndex) {
            }

            @Override
            public void onPageScrollStateChanged(int index) {
            }
        });
    }

    /**
     * Sends the pie request when the pie button is checked. Otherwise it clears the bar fragment's
     * charts for the current dateType and sends the bar request. Both use getDateString, which may
     * clamp the stored fields first.
     */
    private void refreshData(){
        if (mPieCheck.isChecked()){
            loadStatistics(getDateString(), 20039);
        }else{
            barFragment.clearCharts(dateType);
            loadStatistics(getDateString(), 20040);
        }
    }

    /**
     * Hides the next arrow when the chosen day is today or later. For the current year and a month
     * not before today's, it compares day with today's day. Otherwise it compares today's
     * formatted date with getDateString and hides the arrow only on an exact match. For example,
     * with today 2024-05-20 and 2024-05-19 chosen, 20 <= 19 is false, so the arrow shows.
     */
    private void updateNextButtonForDay() {
        if (year >= calendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) + 1 <= month) {
                if (calendar.get(Calendar.DAY_OF_MONTH) <= day){
                    mNext.setVisibility(View.GONE);
                }else{
                    mNext.setVisibility(View.VISIBLE);
                }
            } else {
                if (DateUtils.formatDate(System.currentTimeMillis()).equals(getDateString())) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (DateUtils.formatDate(System.currentTimeMillis()).equals(getDateString())) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Earlier years always show the arrow and later years always hide it. In the current year it
     * hides from today's month onward.
     */
    private void updateNextButtonForMonth() {
        if (year < calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
        } else if (year == calendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) + 1 <= month) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        } else {
            mNext.setVisibility(View.GONE);
        }
    }
    /**
     * The arrow shows only for years before the current one.
     */
    private void updateNextButtonForYear() {
        if (year >= calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.GONE);
        } else {
            mNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the loading layout and sends a request configured by requestType, with the period text
     * and the mode as parameters. On success the reply is parsed by type; on error the empty
     * layout shows a network error. dateSign is read when the request is built, while onSuccess
     * passes dateType as it stands when the reply arrives.
     */
    private void loadStatistics(final String searchTime, final int requestType) {
        loadingLayout.setVisibility(View.VISIBLE);
        ApiRequest request = new ApiRequest<String>(context) {

            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(requestType).withContext(context);
            }

            @Override
            public void onSuccess(String data, String otherdata) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                try {
                    // Pie reply: "count" is the total. The "sum", "dept", "doc" and "opType"
                    // arrays are each parsed through JsonUtils with a TypeToken into a DurInfo
                    // list. A missing key leaves its list empty, and a null parse result is
                    // skipped.
                    if (requestType == 20039) {
                        //手术统计占比
                        List<DurInfo> firstlist = new ArrayList<>();
                        List<DurInfo> secondlist = new ArrayList<>();
                        List<DurInfo> thirdlist = new ArrayList<>();
                        List<DurInfo> fourthlist = new ArrayList<>();
                        List<DurInfo> fifthlist = new ArrayList<>();
                        float count = 0;
                        JSONObject json = new JSONObject(data);
                        if (json.has("count")) {   //总手术数(总例数)
                            count = (float) json.getDouble("count");
                        }
                        if (json.has("sum")) {
                            JSONArray sum = json.getJSONArray("sum");
                            List<DurInfo> list = JsonUtils.fromJson(sum.toString(),
                                    new TypeToken<List<DurInfo>>() {
                                    }.getType());
                            if (list != null) {
                                firstlist.addAll(list);
                            }
                        }

                        if (json.has("dept")) {   //科室
                            JSONArray dept = json.getJSONArray("dept");
                            List<DurInfo> deptList = JsonUtils.fromJson(dept.toString(),
                                    new TypeToken<List<DurInfo>>() {
                                    }.getType());
                            if (deptList != null) {
                                secondlist.addAll(deptList);
                            }
                        }
                        if (json.has("doc")) {   //医生
                            JSONArray doc = json.getJSONArray("doc");
                            List<DurInfo> docList = JsonUtils.fromJson(doc.toString(),
                                    new TypeToken<List<DurInfo>>() {
                                    }.getType());
                            if (docList != null) {
                                thirdlist.addAll(docList);
                            }
                        }
                        if (json.has("opType")) {   //手术方式
                            JSONArray type = json.optJSONArray("opType");
                            List<DurInfo> typeList = JsonUtils.fromJson(type.toString(),
                                    new TypeToken<List<DurInfo>>() {
                                    }.getType());
                            if (typeList != null) {
                                fourthlist.addAll(typeList);
                            }
                        }
                        // "SFWC" entries are built by hand from finalType and sumNums. When the
                        // key is present, the fifth list and true are passed; without it, null and
                        // false are passed. Both paths hide the loading layout and dismiss the
                        // empty layout.
                        if (json.has("SFWC")) {   //完成状态
                            JSONArray sfwc = json.optJSONArray("SFWC");
                            if (sfwc != null) {
                                String sfwcName = null;
                                float sfwcValue = 0;
                                for (int i = 0; i < sfwc.length(); i++) {
                                    sfwcName = sfwc.getJSONObject(i).optString("finalType");
                                    // optDouble yields NaN when sumNums is absent, and the cast
                                    // keeps NaN.
                                    sfwcValue = (float) sfwc.getJSONObject(i).optDouble("sumNums");
                                    DurInfo bean = new DurInfo();
                                    bean.setName(sfwcName);
                                    bean.setValue(sfwcValue);
                                    fifthlist.add(bean);
                                }
                            }
                            pieFragment.showData(dateType, firstlist, secondlist,
                                    thirdlist, count, fourthlist, fifthlist,true);
                            loadingLayout.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        }else{
                            pieFragment.showData(dateType, firstlist, secondlist,
                                    thirdlist, count, fourthlist, null,false);
                            loadingLayout.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        }
                    } else if (requestType == 20040) {
                        //手术统计柱状图
                        List<DurInfo> tongbilist = new ArrayList<>();
                        List<DurInfo> huanbilist = new ArrayList<>();
                        JSONObject json = new JSONObject(data);
                        if (json.has("huanbi")) {   //环比
                            JSONArray sum = json.getJSONArray("huanbi");
                            List<DurInfo> list = JsonUtils.fromJson(sum.toString(),
                                    new TypeToken<List<DurInfo>>() {
                                    }.getType());
                            if (list != null) {
                                huanbilist.addAll(list);
                            }
                            if (huanbilist.size() > 1){//至少要有两个数据才判断
                                // When DateUtils.isDescending returns true for the first and last
                                // names, a reversed copy is rendered. For example, entries A, B, C
                                // reach the chart as C, B, A.
                                if (DateUtils.isDescending(huanbilist.get(0).getName(),
                                        huanbilist.get(huanbilist.size() - 1).getName(), dateType)){
                                    //服务端反序了，所以要重新排列。应该是正序
                                    List<DurInfo> result = new ArrayList<>();
                                    for (int i = huanbilist.size() - 1; i >= 0; i--) {
                                        result.add(huanbilist.get(i));
                                    }
                                    barFragment.renderBottomChart(dateType, result);
                                    loadingLayout.setVisibility(View.GONE);
                                    emptyLayout.dismiss();
                                }else{
                                    barFragment.renderBottomChart(dateType, huanbilist);
                                    loadingLayout.setVisibility(View.GONE);
                                    emptyLayout.dismiss();
                                }
                            }
                        }
                        // In year mode "tongbi" is ignored even when present.
                        if (dateType != 1) {    //按年时没有同比
                            if (json.has("tongbi")) {   //同比
                                JSONArray dept = json.getJSONArray("tongbi");
                                List<DurInfo> deptList = JsonUtils.fromJson(dept.toString(),
                                        new TypeToken<List<DurInfo>>() {
                                        }.getType());
                                if (deptList != null) {
                                    tongbilist.addAll(deptList);
                                }
                                if (tongbilist.size() > 1){//至少要有两个数据才判断
                                    if (DateUtils.isDescending(tongbilist.get(0).getName(),
                                            tongbilist.get(tongbilist.size() - 1).getName(), dateType)){
                                        //服务端反序了，所以要重新排列。应该是正序
                                        List<DurInfo> result = new ArrayList<>();
                                        for (int i = tongbilist.size() - 1; i >= 0; i--) {
                                            result.add(tongbilist.get(i));
                                        }
                                        barFragment.renderTopChart(dateType, result);
                                        loadingLayout.setVisibility(View.GONE);
                                        emptyLayout.dismiss();
                                    }else{
                                        barFragment.renderTopChart(dateType, tongbilist);
                                        loadingLayout.setVisibility(View.GONE);
                                        emptyLayout.dismiss();
                                    }
                                }
                            }
                        }
                        // Every bar reply that parses without error ends with the loading layout
                        // hidden, even when no chart was drawn.
                        loadingLayout.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // A JSONException is only printed; no view is changed after the step that
                    // failed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError error) {
                // A failure after the screen is closed is ignored, as in onSuccess.
                if (isDestroyed()) return;
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                loadingLayout.setVisibility(View.GONE);
            }
        };
        // searchTime is the text from getDateString, so its format follows dateType: "2024",
        // "2024-05" or "2024-05-20".
        request.addParam("searchTime", searchTime);
        request.addParam("dateSign", dateType + "");
        request.execute();
    }

}
