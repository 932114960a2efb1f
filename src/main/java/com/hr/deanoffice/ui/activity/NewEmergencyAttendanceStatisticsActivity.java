/*
 * Shows patient-visit statistics for a chosen day, month or year: a headline total, outpatient and
 * emergency rows, and a breakdown list. The choice is kept in the year, month and day fields plus
 * periodType. The previous/next arrows, the date pickers and the period drop-down all change it
 * and then call getDateText, which keeps the choice from passing today and builds the search
 * string. refreshStatistics resets totalCount and sends that string with periodType to the server.
 * The success callback fills the summary views and passes every non-total entry to showStatistics.
 * After each change the next arrow is shown or hidden again, so the user cannot step past today.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.EmergencyAttendanceStatisticsBean;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.YeWuMenJiZhenBean;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.NewEmergencyAttendanceStatisticsAdapter;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.YearPickerDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * getLayoutId and init override BaseActivity hooks; init hands off to initViews, which selects
 * today and starts the first load.
 */
public class NewEmergencyAttendanceStatisticsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_menu)
    TextView mRightMenu;
    @BindView(R.id.date_text)
    TextView mDateText;
    @BindView(R.id.next)
    ImageView mNext;

    /**
     * Made visible when a request starts and hidden on success or error, so it serves as the
     * in-progress view for loadStatistics.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.recycler_list1)
    RecyclerView ryList1;
    @BindView(R.id.tv_income_total)
    TextView tvIncomeTotal;
    /**
     * showStatistics shows this instead of the list when the response has no entries other than
     * the total.
     */
    @BindView(R.id.tv_no_data1)
    RelativeLayout tvNoData1;
    /**
     * Holds the outpatient and emergency rows; it becomes visible only after a positive total has
     * been read, and is hidden when the total is zero or the response is empty.
     */
    @BindView(R.id.form)
    LinearLayout form;
    //门急诊
    @BindView(R.id.mTotalnum)
    TextView mTotalnum;
    @BindView(R.id.mTotalAddMonthzf)
    TextView mTotalAddMonthzf;
    @BindView(R.id.mTotalAddMonthNum)
    TextView mTotalAddMonthNum;
    @BindView(R.id.mTotalAddYearNum)
    TextView mTotalAddYearNum;
    @BindView(R.id.mTotalAddYearzf)
    TextView mTotalAddYearzf;
    //门诊
    @BindView(R.id.mMZnum)
    TextView mMZnum;
    @BindView(R.id.mMZfinish)
    TextView mMZfinish;
    @BindView(R.id.mMZAddMonthNum)
    TextView mMZAddMonthNum;
    @BindView(R.id.mMZAddYearNum)
    TextView mMZAddYearNum;
    @BindView(R.id.mMZAddMonthzf)
    TextView mMZAddMonthzf;
    @BindView(R.id.mMZAddYearzf)
    TextView mMZAddYearzf;
    //急诊

    @BindView(R.id.mJZnum)
    TextView mJZnum;
    @BindView(R.id.mJZfinish)
    TextView mJZfinish;
    @BindView(R.id.mJZAddMonthNum)
    TextView mJZAddMonthNum;
    @BindView(R.id.mJZAddYearNum)
    TextView mJZAddYearNum;
    @BindView(R.id.mJZAddMonthzf)
    TextView mJZAddMonthzf;
    @BindView(R.id.mJZAddYearzf)
    TextView mJZAddYearzf;

    @BindView(R.id.mMZQuShi)
    ImageView mMZQuShi;
    @BindView(R.id.mJZQuShi)
    ImageView mJZQuShi;
    /**
     * Not bound by annotation; initViews looks it up after the first request has started and gives
     * it a tap-to-reload listener. onError puts it into the network error state.
     */
    private EmptyLayout emptyLayout;
    /**
     * The period menu handler hides these four containers in year mode and shows them again for
     * day or month mode.
     */
    @BindView(R.id.ll_year_gone)
    LinearLayout ll_year_gone;
    @BindView(R.id.ll_gone1)
    LinearLayout ll_gone1;
    @BindView(R.id.ll_gone2)
    LinearLayout ll_gone2;
    @BindView(R.id.ll_gone3)
    LinearLayout ll_gone3;

    /**
     * 3: by day
     * 2: by month
     * 1: by year
     */
    private int periodType = 3;
    /**
     * Headline total taken from the entry whose index is 门急诊人次 in the latest response.
     * refreshStatistics resets it to 0 before each request. The success handler uses it to decide
     * whether to fill the outpatient and emergency rows, and passes it to the list adapter as the
     * maximum.
     */
    private int totalCount;

    private ArrayList<EmergencyAttendanceStatisticsBean> dataList;
    private NewEmergencyAttendanceStatisticsAdapter adapter;

    /**
     * Currently selected date
     */
    private int year;
    /**
     * month is 1-based (1-12), unlike Calendar.MONTH, so every comparison with today adds 1 to the
     * Calendar value.
     */
    private int month;
    private int day;

    // Current date
    Calendar today = Calendar.getInstance();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_emergency_attendance_statistics;
    }

    @Override
    protected void init() {
        initViews();
    }

    /**
     * Builds a new three-item drop-down under the right-hand menu label each time it opens, with
     * the current period checked. The menu codes equal the periodType values, so the chosen item's
     * code is stored directly.
     */
    private void showPeriodMenu() {
        DropDownMenu dropDown = new DropDownMenu(context, ViewGroup.LayoutParams.MATCH_PARENT);
        dropDown.clearItems();
        dropDown.addItem(3, "按日", null, periodType == 3);
        dropDown.addItem(2, "按月", null, periodType == 2);
        dropDown.addItem(1, "按年", null, periodType == 1);
        dropDown.build();

        // 选择菜单监听
        dropDown.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo info) {
                // Choosing the period already in force returns early, so no reload is sent.
                if (periodType == info.getMenuCode())
                    return;

                periodType = info.getMenuCode();
                // Each branch relabels the menu and rebuilds the header with getDateText, which
                // may clamp month or day to today. It then applies that period's next-arrow rule
                // and reloads. Only year mode hides the month-related rows.
                if (periodType == 3) {
                    mRightMenu.setText("按日");
                    mDateText.setText(getDateText());
                    updateNextButtonForDay();
                    //日
                    ll_year_gone.setVisibility(View.VISIBLE);
                    ll_gone1.setVisibility(View.VISIBLE);
                    ll_gone2.setVisibility(View.VISIBLE);
                    ll_gone3.setVisibility(View.VISIBLE);
                    refreshStatistics(getDateText());
                } else if (periodType == 2) {
                    mRightMenu.setText("按月");
                    mDateText.setText(getDateText());
                    updateNextButtonForMonth();

                    //月
                    ll_year_gone.setVisibility(View.VISIBLE);
                    ll_gone1.setVisibility(View.VISIBLE);
                    ll_gone2.setVisibility(View.VISIBLE);
                    ll_gone3.setVisibility(View.VISIBLE);
                    refreshStatistics(getDateText());
                } else {
                    mRightMenu.setText("按年");
                    mDateText.setText(getDateText());
                    updateNextButtonForYear();
                    //年
                    ll_year_gone.setVisibility(View.GONE);
                    ll_gone1.setVisibility(View.GONE);
                    ll_gone2.setVisibility(View.GONE);
                    ll_gone3.setVisibility(View.GONE);
                    refreshStatistics(getDateText());
                }
            }
        });

        dropDown.showAsDropDown(mRightMenu);
    }

    /**
     * Sends one request with the given search string and period flag, then renders the reply.
     * requestCode is handed to RequestConfig. The reply is parsed as a list of YeWuMenJiZhenBean,
     * each with an index name, a passenger count, month and year deltas, and percentages.
     */
    private void loadStatistics(String searchTime, String flag, final int requestCode) {
        ll.setVisibility(View.VISIBLE);
        final ApiRequest<String> request = new ApiRequest<String>(context) {
            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(requestCode).withContext(context);
            }

            @Override
            public void onSuccess(String result, String msg) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                // A null or empty parse result goes to the else branch, which hides the form and
                // the progress view.
                List<YeWuMenJiZhenBean> generalIndexs = (List<YeWuMenJiZhenBean>) JsonUtils.fromJson(result, new TypeToken<List<YeWuMenJiZhenBean>>() {
                }.getType());
                if (generalIndexs != null && generalIndexs.size() > 0) {
                    for (YeWuMenJiZhenBean generalIndex : generalIndexs) {
                        // The total entry has to be matched before the other rows can be filled.
                        // totalCount starts at 0 for each request, so outpatient or emergency
                        // entries that come before it in the list take the else branch and hide
                        // the form instead.
                        if (generalIndex.getIndex().equals("门急诊人次")) {
                            totalCount = generalIndex.getPassengers();
                            mTotalnum.setText(formatCount(generalIndex.getPassengers()));

                            mTotalAddMonthNum.setText(formatCount(generalIndex.getAddsLastM())); // 增加趋势（较1月前
                            mTotalAddMonthzf.setText(generalIndex.getAddPerLastM());//1月前增长率

                            mTotalAddYearNum.setText(formatCount(generalIndex.getAddsLastY())); // 增加趋势（较去年同期
                            mTotalAddYearzf.setText(generalIndex.getAddPerLastY());//去年同期增长率
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        }

                        // Runs for every entry, the total entry included. Once the total is
                        // positive, the form stays visible for all remaining entries.
                        if (totalCount > 0) {
                            form.setVisibility(View.VISIBLE);

                            if (generalIndex.getIndex().equals("门诊人次")) {
                                mMZnum.setText(formatCount(generalIndex.getPassengers()));
                                mMZfinish.setText(generalIndex.getRatio());
                                mMZAddYearNum.setText(formatCount(generalIndex.getAddsLastY())); // 增加趋势（较去年同期
                                mMZAddYearzf.setText(generalIndex.getAddPerLastY());//去年同期增长率
                                // In year mode the month columns show "--" instead of the server's
                                // month values. The emergency row below follows the same rule.
                                if (periodType == 1) {
                                    mMZAddMonthNum.setText("--"); // 增加趋势（较1月前
                                    mMZAddMonthzf.setText("--");
                                } else {
                                    mMZAddMonthNum.setText(formatCount(generalIndex.getAddsLastM())); // 增加趋势（较1月前
                                    mMZAddMonthzf.setText(generalIndex.getAddPerLastM());
                                }
                                ll.setVisibility(View.GONE);
                                emptyLayout.dismiss();
                            }

                            if (generalIndex.getIndex().equals("急诊人次")) {
                                mJZnum.setText(formatCount(generalIndex.getPassengers()));
                                mJZfinish.setText(generalIndex.getRatio());
                                mJZAddYearNum.setText(formatCount(generalIndex.getAddsLastY()));// 增加趋势（较去年同期
                                mJZAddYearzf.setText(generalIndex.getAddPerLastY());//去年同期增长率
                                if (periodType == 1) {
                                    mJZAddMonthNum.setText("--"); // 增加趋势（较1月前
                                    mJZAddMonthzf.setText("--");
                                } else {
                                    mJZAddMonthNum.setText(formatCount(generalIndex.getAddsLastM()));// 增加趋势（较1月前
                                    mJZAddMonthzf.setText(generalIndex.getAddPerLastM());//1月前增长率
                                }
                                ll.setVisibility(View.GONE);
                                emptyLayout.dismiss();
                            }
                        } else {
                            form.setVisibility(View.GONE);
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        }

                    }

                } else {
                    form.setVisibility(View.GONE);
                    ll.setVisibility(View.GONE);
                    emptyLayout.dismiss();
                }

                // The breakdown list takes every entry except the total, in response order,
                // keeping only the count and the index name. With an empty or null reply the list
                // stays empty, and showStatistics switches to the no-data view.
                ArrayList<EmergencyAttendanceStatisticsBean> emergencyAttendanceStatisticsBeans = new ArrayList<>();
                if (generalIndexs != null && generalIndexs.size() > 0) {
                    for (int i = 0; i < generalIndexs.size(); i++) {
                        YeWuMenJiZhenBean generalIndex = generalIndexs.get(i);
                        if (!generalIndex.getIndex().equals("门急诊人次")) {
                            emergencyAttendanceStatisticsBeans.add(new EmergencyAttendanceStatisticsBean(generalIndex.getPassengers(), generalIndex.getIndex()));
                        }
                    }
                }
                showStatistics(emergencyAttendanceStatisticsBeans, totalCount);
                ll.setVisibility(View.GONE);
                emptyLayout.dismiss();

            }

            // Shows the network error placeholder; tapping it calls refreshStatistics again
            // through the listener set in initViews.
            @Override
            public void onError(RequestError error) {
                if (isDestroyed()) return;
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ll.setVisibility(View.GONE);
            }


        };

        // searchTime is the string from getDateText, shaped as yyyy-MM-dd, yyyy-MM or yyyy.
        // dateSign is periodType as text: "3", "2" or "1".
        request.addParam("searchTime", searchTime);
        request.addParam("dateSign", flag);
        request.execute();
    }

    /**
     * totalCount is reset first so that a total from the previous response cannot turn on the rows
     * for the next one.
     */
    private void refreshStatistics(String searchTime) {
        totalCount = 0;
        loadStatistics(searchTime, String.valueOf(periodType), 10017);
    }

    /**
     * Moves the selected day by step, which callers pass as 1 or -1, and rolls over month and year
     * ends. It checks only the boundary values one step can reach: 0 after going back, and 32, 31,
     * 30 or 29 after going forward, where the month length decides whether to wrap. Leap years are
     * taken to be the years divisible by 4.
     */
    private void shiftDay(int step) {
        day += step;
        // Going back from day 1, the month is decremented first and the day is set to that month's
        // last day. Example: month 3 day 1 becomes month 2 day 29 when year % 4 == 0, otherwise
        // day 28. Month 1 day 1 reaches month 0, which wraps to month 12 of the previous year, day
        // 31.
        if (day == 0) {
            month--;
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                day = 31;
            } else if (month == 2) {
                if ((year % 4 == 0)) {
                    day = 29;
                } else {
                    day = 28;
                }
            } else if (month == 0) {
                month = 12;
                year--;
                day = 31;
            } else {
                day = 30;
            }
        } else if (day == 32) {
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                month++;
                day = 1;
                if (month == 13) {
                    month = 1;
                    year++;
                }
            }
        } else if (day == 31) {
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                month++;
                day = 1;
            }
        } else if (day == 29) {
            if (year % 4 != 0) {
                if (month == 2) {
                    month++;
                    day = 1;
                }
            }
        } else if (day == 30) {
            if ((year % 4 == 0)) {
                if (month == 2) {
                    month++;
                    day = 1;
                }
            }
        }
    }

    /**
     * Get the number of days in the specified year and month
     *
     * @param year  Year
     * @param month Month (1-12)
     * @return the number of days in the month
     */
    public static int getDaysInMonth(int year, int month) {
        // Calendar months are 0-based, hence month - 1. Setting the date to 1 and rolling DATE
        // back by one wraps within the same month to its last day, without changing month or year.
        // Example: month 4 gives 30; month 2 gives 28 or 29 by the Gregorian calendar.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, 1);
        cal.roll(Calendar.DATE, -1);
        int maxDate = cal.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * Formats a count with thousands separators
     *
     * @return formatted count
     */
    private String formatCount(int generalIndex) {
        // Groups digits in threes and always prints at least one digit, so 1234567 becomes
        // "1,234,567" and 0 becomes "0".
        return new DecimalFormat("###,###,##0").format(generalIndex);
    }

    /**
     * Builds the date string for the selected period, clamping the selection to today
     *
     * @return the date string used for the search and the header
     */
    private String getDateText() {
        // Besides building the text, this writes month and day back when they pass today or the
        // month's length. A second call right after the first therefore gets the same string.
        String month_s = null;
        String day_s = null;

        // Selected year is the current year
        if (year == today.get(Calendar.YEAR)) {
            // Month does not exceed this month
            if (month <= today.get(Calendar.MONTH) + 1) {
                // If the selected month is less than 10, a 0 is required in front
                if (month < 10) {
                    month_s = "0" + month;
                } else {
                    month_s = "" + month;
                }
            } else {
                // Otherwise, the month is clamped to this month
                if (today.get(Calendar.MONTH) + 1 < 10) {
                    month = today.get(Calendar.MONTH) + 1;
                    month_s = "0" + (today.get(Calendar.MONTH) + 1);
                } else {
                    month = today.get(Calendar.MONTH) + 1;
                    month_s = "" + (today.get(Calendar.MONTH) + 1);
                }
            }
        } else {
            // If the selected month is less than 10, a 0 is required in front
            if (month < 10) {
                month_s = "0" + month;
            } else {
                month_s = "" + month;
            }
        }


        // The day is clamped to today whenever the year is current or later and the month is
        // current or later. Example: if today is day 15 of month 5, a choice of month 5 day 20
        // becomes day 15, while day 3 stays as it is and is padded to "03".
        if (year >= today.get(Calendar.YEAR)) {
            // Selected month is the current month or later
            if (month >= today.get(Calendar.MONTH) + 1) {
                if (day < 10) {
                    if (day < today.get(Calendar.DAY_OF_MONTH)) {
                        // Selected day is before today
                        day_s = "0" + day;
                    } else {
                        // Selected day is not before today: use today
                        day = today.get(Calendar.DAY_OF_MONTH);
                        day_s = "0" + today.get(Calendar.DAY_OF_MONTH);
                    }
                } else {
                        if (day < today.get(Calendar.DAY_OF_MONTH)) {
                            // Selected day is before today
                            day_s = "" + day;
                        } else {
                            // Selected day is not before today: use today
                            day = today.get(Calendar.DAY_OF_MONTH);
                            // If the current day is single digit, pad it
                            if (today.get(Calendar.DAY_OF_MONTH) < 10) {
                                day_s = "0" + (today.get(Calendar.DAY_OF_MONTH));
                            } else {
                                day_s = "" + (today.get(Calendar.DAY_OF_MONTH));
                            }
                        }
                    }
            } else {
                // For an earlier month, the day is cut to the month's length, so day 31 in month 4
                // becomes 30. A cut value is at least 28 and needs no padding.
                int days = getDaysInMonth(year, month);
                if (day <= days) {
                    if (day < 10) {
                        day_s = "0" + day;
                    } else {
                        day_s = "" + day;
                    }
                } else {
                    day = days;
                    day_s = "" + days;
                }
            }
        } else {
            // Earlier year: clamp the day to the length of the selected month
            int days = getDaysInMonth(year, month);
            if (day <= days) {
                if (day < 10) {
                    day_s = "0" + day;
                } else {
                    day_s = "" + day;
                }
            } else {
                day = days;
                day_s = "" + days;
            }
        }

        // The clamping above runs in every mode so the stored day and month stay in range. Only
        // day mode puts the day in the string, and year mode returns the bare year.
        if (periodType == 3) {
            return String.valueOf(year + "-" + month_s + "-" + day_s);
        }else if (periodType == 2) {
            return String.valueOf(year + "-" + month_s);
        } else {
            return String.valueOf(year);
        }
    }

    /**
     * The arrow cases update the selection and the next-arrow state, then call getDateText twice:
     * once for the request and once for the header. The first call's clamping makes both strings
     * match.
     */
    @OnClick({R.id.image_last, R.id.next, R.id.mReturn, R.id.right_menu, R.id.select_date})
    public void onClick(View v) {
        switch (v.getId()) {
            // Month mode steps month directly and wraps 0 to month 12 of the previous year; year
            // mode just decrements year. getDateText then brings any out-of-range day or month
            // back into range.
            case R.id.image_last: {
                if (periodType == 3) {
                    shiftDay(-1);
                    updateNextButtonForDay();
                } else if (periodType == 2) {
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
                refreshStatistics(getDateText());
                mDateText.setText(getDateText());
                break;
            }
            // Forward steps can only be taken while the next arrow is visible. Month 13 wraps to
            // month 1 of the following year.
            case R.id.next: {
                if (periodType == 3) {
                    shiftDay(1);
                    updateNextButtonForDay();
                } else if (periodType == 2) {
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
                refreshStatistics(getDateText());
                mDateText.setText(getDateText());
                break;
            }
            case R.id.right_menu: {
                showPeriodMenu();
                break;
            }

            case R.id.select_date: {
                switch (periodType) {
                    case 1: // By year
                        // The listener's own year, month and day parameters shadow the fields, so
                        // the field is written through the outer-class reference. The dialog opens
                        // on the selected year with today's month and day.
                        new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {
                            @Override
                            public void onYearSet(DatePicker view,int year, int month, int day) {
                                String yearStr=String.format("%d",year);

                                NewEmergencyAttendanceStatisticsActivity.this.year = Integer.parseInt(yearStr);
                                mDateText.setText(getDateText());
                                updateNextButtonForYear();
                                refreshStatistics(getDateText());
                            }
                        },year,today.get(Calendar.MONTH),today.get(Calendar.DAY_OF_MONTH),false).show();
                        break;
                    case 2: // By month
                        // Month picker
                        new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                // Format date
                                String date = String.format("%d-%d", year, month + 1);

                                try {
                                    // Convert to date object
                                    Date dateStr = new SimpleDateFormat("yyyy-MM").parse(date);

                                    SimpleDateFormat simpleDateformMonth = new SimpleDateFormat("MM");
                                    SimpleDateFormat simpleDateformYear = new SimpleDateFormat("yyyy");
                                    NewEmergencyAttendanceStatisticsActivity.this.year = Integer.valueOf(simpleDateformYear.format(dateStr));
                                    NewEmergencyAttendanceStatisticsActivity.this.month = Integer.valueOf(simpleDateformMonth.format(dateStr));

                                    updateNextButtonForMonth();
                                    mDateText.setText(getDateText());
                                    refreshStatistics(getDateText());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }}, year, month - 1, today.get(Calendar.DATE), false).show();
                        break;
                    case 3: // By day
                        // Day picker
                        new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int
                                    month, int day) {

                                // Format date
                                String date = String.format("%d-%d-%d", year, month + 1, day);

                                try {
                                    // Convert to date object
                                    Date dateStr = new SimpleDateFormat("yyyy-MM-dd").parse(date);

                                    SimpleDateFormat simpleDateformDay = new SimpleDateFormat("dd");
                                    SimpleDateFormat simpleDateformMonth = new SimpleDateFormat("MM");
                                    SimpleDateFormat simpleDateformYear = new SimpleDateFormat("yyyy");
                                    NewEmergencyAttendanceStatisticsActivity.this.year = Integer.valueOf(simpleDateformYear.format(dateStr));
                                    NewEmergencyAttendanceStatisticsActivity.this.month = Integer.valueOf(simpleDateformMonth.format(dateStr));
                                    NewEmergencyAttendanceStatisticsActivity.this.day = Integer.valueOf(simpleDateformDay.format(dateStr));

                                    updateNextButtonForDay();
                                    mDateText.setText(getDateText());
                                    refreshStatistics(getDateText());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, year, month - 1, day, true).show();
                        break;
                }
                break;
            }
            case R.id.mReturn: {
                finish();
                break;
            }
        }
    }

    /**
     * Interface Initialization and Data Processing
     */
    private void initViews() {
        // dataList is the list given to the adapter below; showStatistics refills it in place and
        // notifies the adapter.
        dataList = new ArrayList<>();

        // The header first shows today's date from DateUtils. The period starts in day mode
        // (periodType 3), with the selection set to today.
        mDateText.setText(DateUtils.formatDate(System.currentTimeMillis()));
        title.setText("人次统计");
        // Date initialization
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        mRightMenu.setText("按日");

        LinearLayoutManager manager = new LinearLayoutManager(context);
        ryList1.setLayoutManager(manager);
        adapter = new NewEmergencyAttendanceStatisticsAdapter(context, dataList);
        ryList1.setAdapter(adapter);

        // The first load asks for today. The next arrow starts hidden because today is the latest
        // day that can be chosen.
        refreshStatistics(getDateText());
        mNext.setVisibility(View.GONE);

        // Placeholder shown on load errors; tapping it reloads
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        // Tapping the error placeholder repeats the request for the current selection and hides
        // the placeholder.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshStatistics(getDateText());
                emptyLayout.dismiss();
            }
        });
    }


    /**
     * The arrow is hidden when the selection is today or later. In the current or a later month of
     * the current or a later year, days are compared directly. Otherwise getDateText, which also
     * applies the clamping, is compared with what DateUtils.formatDate gives for now.
     */
    private void updateNextButtonForDay() {
        // Selected year is the current year or later
        if (year >= today.get(Calendar.YEAR)) {
            // Selected month is the current month or later
            if (today.get(Calendar.MONTH) + 1 <= month) {
                // Selected day is today or later
                if (today.get(Calendar.DAY_OF_MONTH) <= day) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            } else {
                if (DateUtils.formatDate(System.currentTimeMillis()).equals(getDateText())) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (DateUtils.formatDate(System.currentTimeMillis()).equals(getDateText())) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hidden for the current month and any later one; shown for every earlier month, including all
     * months of earlier years.
     */
    private void updateNextButtonForMonth() {
        // Shows the next button when less than the current year
        if (year < today.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
        } else if (year == today.get(Calendar.YEAR)) {
            // Selected month is the current month or later
            if (today.get(Calendar.MONTH) + 1 <= month) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        } else {
            mNext.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only for years before the current one.
     */
    private void updateNextButtonForYear() {
        // Shows the next button when less than the current year
        if (year < today.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
        } else {
            mNext.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the breakdown list, or the empty view if there is no data
     */
    public void showStatistics(ArrayList<EmergencyAttendanceStatisticsBean> children, int total) {
        if (children != null && children.size() > 0) {
            ryList1.setVisibility(View.VISIBLE);
            tvNoData1.setVisibility(View.GONE);
            DecimalFormat decimalFormat = new DecimalFormat(",###");
            tvIncomeTotal.setText(decimalFormat.format(total));
            adapter.setMaxValue(total);
            dataList.clear();
            dataList.addAll(children);
        } else {
            ryList1.setVisibility(View.GONE);
            tvNoData1.setVisibility(View.VISIBLE);
            tvIncomeTotal.setText("0");
            dataList.clear();
        }
        adapter.notifyDataSetChanged();

    }


}
