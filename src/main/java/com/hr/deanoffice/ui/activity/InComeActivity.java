/*
 * Shows income for one year, month or day on two swipeable pages: a pie-and-table page filled by
 * two requests made here, and a same-period comparison bar page that loads its own data once it is
 * given the date. The selected year, month and day plus dateType are shared state, and formatDate
 * turns them into the text shown in the header and sent as searchTime. Each change of date or
 * mode, and each page swipe, ends in refreshData. That method either requests pie data or hands
 * the date to the bar page, depending on which tab is checked. The next arrow is hidden when the
 * arrows land on the current period.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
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
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.InComePieChartFragment;
import com.hr.deanoffice.ui.fragment.IncomeBarChartFragment;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.utils.LoadingDialog;
import com.hr.deanoffice.utils.YearPickerDialog;
import com.hr.deanoffice.ui.calendar.CalendarUtil;

import java.lang.reflect.Type;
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
 * 收入板块
 */
public class InComeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.topbar_return)
    ImageView mReturn;
    @BindView(R.id.topbar_title_text)
    TextView mTitleText;
    @BindView(R.id.date_text)
    TextView mDateText;
    @BindView(R.id.right_menu)
    TextView mRightMenu;
    @BindView(R.id.rg_viewpager_tab)
    RadioGroup mPagerRg;

    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.radio_pie)
    RadioButton mPieCheck;
    @BindView(R.id.radio_same_term)
    RadioButton mBarCheck;
    private FragmentTabAdapter pagerAdapter;
    private InComePieChartFragment pieChartFragment;

    private LoadingDialog progressHelper;
    @BindView(R.id.select_date)
    LinearLayout selectDate;
    @BindView(R.id.previous)
    ImageView mLast;
    /**
     * Next arrow. init and the previous/next handlers hide it when the shown period is the current
     * one, so the arrows alone never step past the present year, month or day.
     */
    @BindView(R.id.next)
    ImageView mNext;

    /**
     * Selected date shown and requested; month is 1-based (1..12), unlike Calendar.MONTH. All
     * three parts are kept in every mode, so switching to day mode reuses the last day, limited
     * to the length of that month.
     */
    private int year;
    private int month;
    private int day;
    private String title;
    private int activityType;
    /**
     * Last "count" value received. Both pie and table labels use it, shown as the title, a line
     * break and this number.
     */
    private float totalCount;
    /**
     * Period mode: 1 by year, 2 by month, 3 by day. These match the menu codes in showTypeMenu and
     * are sent as dateSign. It starts at 2 to match the "按月" label set in init.
     */
    private int dateType = 2;

    /**
     * Taken once when the activity is created and used as "now" by the month and year arrow
     * checks. Day mode compares with the live clock through DateUtils instead.
     */
    Calendar calendar = Calendar.getInstance();

    private IncomeBarChartFragment barChartFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_come;
    }

    /**
     * Starts at today's date in month mode and loads the first data. The date fields must be set
     * before the first formatDate call. Next starts hidden because the starting month is the
     * current one.
     */
    @Override
    protected void init() {
        progressHelper = new LoadingDialog(context);
        title = getIntent().getStringExtra("title");
        activityType = getIntent().getIntExtra("type", -1);
        mTitleText.setText(title);
        mPieCheck.setText(title);
        mBarCheck.setText("同环比");
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        mDateText.setText(formatDate());
        initFragments();
        mPagerRg.setOnCheckedChangeListener(this);
        // Must come after initFragments, since the listener turns this check into a page change on
        // the adapter-backed pager. It must also come before refreshData, which loads pie data
        // only when the pie tab is checked.
        mPagerRg.check(R.id.radio_pie);
        mRightMenu.setText("按月");
        refreshData(formatDate());
        mNext.setVisibility(View.GONE);
    }

    /**
     * Keeps the pager in step with the tabs: page 0 is the pie fragment and page 1 the bar
     * fragment, as added in initFragments. The pager listener checks the tab back, and RadioGroup
     * returns early when that button is already checked, so the two listeners don't loop.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_pie) {
            mPager.setCurrentItem(0);
        } else {
            mPager.setCurrentItem(1);
        }
    }

    /**
     * Handles the five bound views. Previous and next step the period by one unit of the current
     * mode, then reload and relabel. The date area opens a picker that suits the mode.
     */
    @OnClick({R.id.previous, R.id.next, R.id.topbar_return, R.id.right_menu, R.id.select_date})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.topbar_return:
                finish();
                break;
            case R.id.right_menu:
                showTypeMenu();
                break;
            // 上一页
            case R.id.previous:
                // Day mode: step back one day, then show next unless the new date text equals
                // today's formatted date.
                if (dateType == 3) {
                    shiftDate(-1);
                    if (DateUtils.formatDate(System.currentTimeMillis()).equals(formatDate())) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else if (dateType == 2) {
                    // Month mode: month 1 of year Y steps back to month 12 of year Y-1.
                    month--;
                    if (month == 0) {
                        month = 12;
                        year--;
                    }
                    // This compares both the year and the month number with calendar's.
                    if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Year mode: next is shown unless the new year is the current year.
                    year--;
                    if (calendar.get(Calendar.YEAR) == year) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                }
                // Both the reload and the label read the fields just changed, so they run after
                // the step.
                refreshData(formatDate());
                mDateText.setText(formatDate());
                break;
            // 下一页
            case R.id.next:
                if (dateType == 3) {
                    shiftDate(1);
                    if (DateUtils.formatDate(System.currentTimeMillis()).equals(formatDate())) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else if (dateType == 2) {
                    // Month 12 of year Y steps forward to month 1 of Y+1. Landing on the current
                    // month hides next again.
                    month++;
                    if (month == 13) {
                        month = 1;
                        year++;
                    }
                    if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else {
                    year++;
                    if (calendar.get(Calendar.YEAR) == year) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                }
                refreshData(formatDate());
                mDateText.setText(formatDate());
                break;
            case R.id.select_date:
                if (dateType == 1) {
                    // Picker months are 0-based, hence month - 1. Next is made visible when the
                    // picked year is earlier than the one shown; this callback never hides it.
                    new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {
                        @Override
                        public void onYearSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // The parameter year shadows the field, so the field is reached
                            // through InComeActivity.this. The picked year goes to text and back
                            // to an int before it is stored.
                            String dateMsg = String.format("%d", year);
                            if (InComeActivity.this.year > Integer.valueOf(dateMsg)) {
                                mNext.setVisibility(View.VISIBLE);
                            }
                            InComeActivity.this.year = Integer.valueOf(dateMsg);
                            mDateText.setText(formatDate());
                            refreshData(formatDate());
                        }
                    }, year, month - 1, day, false).show();
                } else if (dateType == 2) {
                    new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // Builds "year-month" with an unpadded month; for example, year Y and
                            // picker month 2 give "Y-3". Parsing and reformatting then pull out
                            // the year and the 1-based month as ints. The picked day is not used
                            // in month mode.
                            String dateMsg = String.format("%d-%d", year, (monthOfYear + 1));
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM").parse(dateMsg);
                                SimpleDateFormat smd3 = new SimpleDateFormat("MM");
                                SimpleDateFormat smd2 = new SimpleDateFormat("yyyy");
                                // Shows next if the picked month number or year is smaller than
                                // the one shown; it is not hidden here.
                                if (InComeActivity.this.month > Integer.valueOf(smd3.format(date)) || InComeActivity.this.year > Integer.valueOf(smd2.format(date))) {
                                    mNext.setVisibility(View.VISIBLE);
                                }
                                InComeActivity.this.year = Integer.valueOf(smd2.format(date));
                                InComeActivity.this.month = Integer.valueOf(smd3.format(date));
                                mDateText.setText(formatDate());
                                refreshData(formatDate());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }, year, month - 1, day, false).show();
                } else if (dateType == 3) {
                    new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // DatePicker 的月份从0开始，需加1
                            String dateMsg = String.format("%d-%d-%d", year, (monthOfYear + 1), dayOfMonth);
                            try {
                                // Parsing and reformatting split the picked date into year, month
                                // and day ints. All three fields are replaced before the label and
                                // the data refresh.
                                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dateMsg);
                                SimpleDateFormat smd1 = new SimpleDateFormat("dd");
                                SimpleDateFormat smd3 = new SimpleDateFormat("MM");
                                SimpleDateFormat smd2 = new SimpleDateFormat("yyyy");
                                // Next is shown if any single part of the picked date is smaller
                                // than the matching part shown. The parts are compared one by one,
                                // not as a whole date.
                                if (InComeActivity.this.day > Integer.valueOf(smd1.format(date)) || InComeActivity.this.month > Integer.valueOf(smd3.format(date)) || InComeActivity.this.year > Integer.valueOf(smd2.format(date))) {
                                    mNext.setVisibility(View.VISIBLE);
                                }
                                InComeActivity.this.year = Integer.valueOf(smd2.format(date));
                                InComeActivity.this.month = Integer.valueOf(smd3.format(date));
                                InComeActivity.this.day = Integer.valueOf(smd1.format(date));
                                mDateText.setText(formatDate());
                                refreshData(formatDate());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, year, month - 1, day, true).show();
                }
                break;
        }
    }

    // 更换上次 下次按钮时间时调用的方法
    private void refreshData(String date) {
        // On the pie tab, sends two requests for the same period: code 20022 feeds the table and
        // 20021 the pie chart. Otherwise the bar fragment gets formatDate() and the mode directly,
        // so the date argument matters only on the pie tab. Every caller passes formatDate()
        // anyway.
        if (mPieCheck.isChecked()) {
            loadIncomeData(date, String.valueOf(dateType), 20022);
            loadIncomeData(date, String.valueOf(dateType), 20021);
        } else {
            barChartFragment.changeDateType(formatDate(), dateType);
        }
    }

    /**
     * Sends searchTime and dateSign under the given request code and draws the reply on the pie
     * page. onError is empty, so a failed request leaves the page showing its previous data.
     */
    private void loadIncomeData(String searchTime, String dateSign, final int requestCode) {
        ApiRequest<String> request = new ApiRequest<String>(context) {
            @Override
            public void onSuccess(String response, String msg) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                try {
                    JSONObject json = new JSONObject(response);
                    // totalCount is updated before the labels are built. Each label uses the count
                    // from its own reply when that reply has one, otherwise the last count
                    // received.
                    if (json.has("count")) {
                        totalCount = (float) json.getDouble("count");
                    }
                    if (json.has("sum")) {
                        JSONArray jsonArray = json.getJSONArray("sum");
                        // The TypeToken keeps the List<InComeInfo> element type for JsonUtils,
                        // which a plain List.class would lose.
                        Type type = new TypeToken<List<InComeInfo>>() {}.getType();
                        List<InComeInfo> data = (List<InComeInfo>) JsonUtils.fromJson(jsonArray.toString(), type);
                        if (null != data) {
                            // A reply that arrives after the user has moved to the bar tab is
                            // dropped.
                            if (mPieCheck.isChecked()) {
                                InComePieChartFragment fragment = (InComePieChartFragment) pagerAdapter.getItem(0);
                                // Code 20021 draws the pie with the total; any other code, here
                                // 20022, fills the table. Both labels are the title, a line break
                                // and the float total, e.g. the title then "1500.0".
                                if (requestCode == 20021) {
                                    fragment.showPieData(data, title + "\n" + totalCount, totalCount);
                                } else {
                                    fragment.showTableData(data, title + "\n" + totalCount);
                                }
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

            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(requestCode).withContext(context);
            }
        };
        // dateSign is the mode number as text, e.g. "2" in month mode.
        request.addParam("searchTime", searchTime);
        request.addParam("dateSign", dateSign);
        request.execute();
    }

    /**
     * Moves the selected day by distance and rolls over month and year ends. Only the exact values
     * 0, 29, 30, 31 and 32 are tested, so it handles one-day steps. Example: stepping back from
     * day 1 of month 3 gives month 2, day 29 when year % 4 == 0 and day 28 otherwise. Stepping
     * back from day 1 of month 1 gives day 31 of month 12 in the year before.
     */
    private void shiftDate(int distance) {
        day = day + distance;
        if (day == 0) {
            month = month - 1;
            // After the decrement, month 0 matches none of the 31-day months and is not 2. It
            // therefore reaches the else branch below and wraps to month 12.
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                day = 31;
            } else if (month == 2) {
                if (year % 4 == 0)
                    day = 29;
                else
                    day = 28;
            } else {
                if (month == 0) {
                    month = 12;
                    year = year - 1;
                    day = 31;
                } else
                    day = 30;
            }
        } else if (day == 32) {
            // Day 32 only follows day 31 of a 31-day month. Month 13 wraps to month 1 of the next
            // year, e.g. day 31 of month 12 becomes day 1 of month 1, year + 1.
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                month = month + 1;
                day = 1;
                if (month == 13) {
                    month = 1;
                    year++;
                }
            }
        } else if (day == 31) {
            // Day 31 in a 30-day month rolls to the 1st of the next month. None of these months is
            // 12, so no year wrap is needed.
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                month = month + 1;
                day = 1;
            }
        } else if (day == 29) {
            // February rolls over after day 28 when year % 4 != 0. When year % 4 == 0 it rolls
            // over after day 29, in the day == 30 branch.
            if (year % 4 != 0) {
                if (month == 2) {
                    month = month + 1;
                    day = 1;
                }
            }
        } else if (day == 30) {
            if (year % 4 == 0) {
                if (month == 2) {
                    month = month + 1;
                    day = 1;
                }
            }
        }
    }

    /**
     * Zero-pads month and day and keeps only the parts the current mode uses. Year Y, month 3 and
     * day 7 give "Y-03-07" by day, "Y-03" by month and "Y" by year. The same string is the header
     * text and the searchTime sent.
     */
    private String formatDate() {
        String monthS;
        String dayS;
        if (month < 10) {
            monthS = "0" + month;
        } else {
            monthS = "" + month;
        }
        if (day < 10) {
            dayS = "0" + day;
        } else {
            dayS = "" + day;
        }
        if (dateType == 3) {
            return String.valueOf(year + "-" + monthS + "-" + dayS);
        } else if (dateType == 2) {
            return String.valueOf(year + "-" + monthS);
        } else {
            return String.valueOf(year);
        }
    }

    /**
     * Opens a menu of the three modes with the current one marked. Choosing a different mode
     * relabels the menu button and the header and reloads; choosing the same one does nothing.
     * Next visibility is left as it was.
     */
    private void showTypeMenu() {
        DropDownMenu dropDownMenu = new DropDownMenu(context, -1);
        dropDownMenu.clearItems();
        dropDownMenu.addItem(3, "按日", null, dateType == 3);
        dropDownMenu.addItem(2, "按月", null, dateType == 2);
        dropDownMenu.addItem(1, "按年", null, dateType == 1);
        dropDownMenu.build();
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuInfo) {
                if (dateType != menuInfo.getMenuCode()) {
                    dateType = menuInfo.getMenuCode();
                    if (dateType == 3) {
                        // A day kept from a longer month is cut down, e.g. day 31 carried into a
                        // 30-day month becomes 30.
                        day = Math.min(day, CalendarUtil.getDayOfMaonth(year, month));
                        mRightMenu.setText("按日");
                        mDateText.setText(formatDate());
                        refreshData(formatDate());
                    } else if (dateType == 2) {
                        mRightMenu.setText("按月");
                        mDateText.setText(formatDate());
                        refreshData(formatDate());
                    } else {
                        mRightMenu.setText("按年");
                        mDateText.setText(formatDate());
                        refreshData(formatDate());
                    }
                }
            }
        });
        dropDownMenu.showAsDropDown(mRightMenu);
    }

    /**
     * Builds the two pages in a fixed order, pie at 0 and bar at 1, which onCheckedChanged and
     * loadIncomeData rely on. The bar fragment gets this activity as its request callback. It is
     * given the current date and mode right away.
     */
    private void initFragments() {
        pieChartFragment = new InComePieChartFragment();
        barChartFragment = new IncomeBarChartFragment();
        barChartFragment.setRequestCallback(this);

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(pieChartFragment);
        fragments.add(barChartFragment);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(pagerAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe syncs the tab and reloads data for the current period, so a page
                // refreshes on each visit.
                mPagerRg.check(position == 0 ? R.id.radio_pie : R.id.radio_same_term);
                refreshData(formatDate());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        barChartFragment.changeDateType(formatDate(), dateType);
    }


}
