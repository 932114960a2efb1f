/*
 * Lets the user pick a day, month or year and shows outpatient registration statistics for it on
 * two ViewPager pages. The selected period lives in the year, month, day and timeType fields. The
 * previous/next arrows, the picker dialogs and the type menu all change those fields, then call
 * refreshData, which reloads the trend page and sends four queryStatistics requests. Each reply is
 * parsed in onSuccess and sent, by its request number, to a pie method of the page-0 fragment. The
 * radio group and the pager keep each other in step, and the next arrow is hidden once the period
 * reaches the current one.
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

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.OutpatientGHtypeBean;
import com.hr.deanoffice.bean.OutpatientWorkBean;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.MenZhenGHTHBFragment;
import com.hr.deanoffice.ui.fragment.RegisterCountFragment;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.utils.YearPickerDialog;
import com.hr.deanoffice.ui.calendar.CalendarUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门诊挂号量统计
 */

public class NewMenzhenGuahaoLiangActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {


    private ViewPager viewPager;
    private RadioGroup radioGroup;
    private RadioButton registrationRadioButton;
    private RadioButton yearOnYearRadioButton;
    private FragmentTabAdapter pagerAdapter;
    /**
     * Page 0; onSuccess reaches it through pagerAdapter.getItem(0), not through this field.
     */
    private RegisterCountFragment listFragment;
    /**
     * Page 1; refreshData tells it to reload directly, so it must exist before the first
     * refreshData call.
     */
    private MenZhenGHTHBFragment trendFragment;
    private TextView timeTypeText;
    private ImageView previousButton, nextButton;
    private TextView dateText;
    /**
     * Captured once when the activity is created and never moved, so the month and year limits for
     * the next arrow use that moment.
     */
    Calendar calendar = Calendar.getInstance();
    // 3 = by day, 2 = by month, 1 = by year
    private int timeType = 3;
    /**
     * month is 1-based (1 to 12), unlike Calendar.MONTH; each picker gets month - 1 and adds 1
     * back.
     */
    private int year, month, day;
    private LinearLayout dateLayout;
    /**
     * Passed with the type pie; refreshData resets it to 0 before each round of requests.
     */
    private int totalCount;



    @Override
    protected int getLayoutId() {
        return R.layout.new_menzhen_guahao_liang_statistics_layout;
    }

    @Override
    protected void init() {

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("挂号量统计");

        timeTypeText = (TextView) findViewById(R.id.timeTypeText);
        timeTypeText.setText("按日");
        timeTypeText.setOnClickListener(this);

        dateText = (TextView) findViewById(R.id.tv_date);
        dateText.setText(DateUtils.formatDate(System.currentTimeMillis()));

        dateLayout = (LinearLayout) findViewById(R.id.dateLayout);
        dateLayout.setOnClickListener(this);

        previousButton = (ImageView) findViewById(R.id.previousButton);
        previousButton.setOnClickListener(this);

        nextButton = (ImageView) findViewById(R.id.nextButton);
        nextButton.setOnClickListener(this);
        // The first period shown is today, so there is nothing later to step to yet.
        nextButton.setVisibility(View.GONE);

        radioGroup = (RadioGroup) findViewById(R.id.rg);
        registrationRadioButton = (RadioButton) findViewById(R.id.registrationRadioButton);
        registrationRadioButton.setText("门诊挂号量");
        yearOnYearRadioButton = (RadioButton) findViewById(R.id.yearOnYearRadioButton);
        yearOnYearRadioButton.setText("同环比");

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Must run before refreshData below, which calls into trendFragment.
        setupViewPager();

        radioGroup.setOnCheckedChangeListener(this);
        // Selecting the first button moves the pager to page 0 through onCheckedChanged.
        radioGroup.check(R.id.registrationRadioButton);

        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based; adding 1 matches the 1 to 12 range that getDateString pads.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Year, month and day are set just above, so the first load uses today's date string.
        refreshData(getDateString());
    }






    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the registration button selects page 1.
        if (checkedId == R.id.registrationRadioButton) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.previousButton:
                // Steps back one unit of the current granularity: a day through shiftDay, a month,
                // or a year.
                if (timeType == 3) {
                    shiftDay(-1);
                    updateNextButtonForDay();
                } else if (timeType == 2) {
                    month--;
                    // Going back from month 1 gives month 12 of the previous year; day is left as
                    // it was.
                    if (month == 0) {
                        month = 12;
                        year--;
                    }
                    updateNextButtonForMonth();
                } else {
                    year--;
                    updateNextButtonForYear();
                }
                // getDateString is read after the fields change, so the request and the label both
                // show the new period.
                refreshData(getDateString());
                dateText.setText(getDateString());
                break;

            case R.id.nextButton:
                // Mirrors the previous arrow; this arrow is only visible while the period is
                // earlier than the current one.
                if (timeType == 3) {
                    shiftDay(1);
                    updateNextButtonForDay();
                } else if (timeType == 2) {
                    month++;
                    // Going forward from month 12 gives month 1 of the next year.
                    if (month == 13) {
                        month = 1;
                        year++;
                    }
                    updateNextButtonForMonth();
                } else {
                    year++;
                    updateNextButtonForYear();
                }
                refreshData(getDateString());
                dateText.setText(getDateString());
                break;

            case R.id.timeTypeText:
                showTimeTypeMenu();
                break;

            case R.id.dateLayout:
                switch (timeType) {
                    case 3:
                        DatePickerDialog datePickerDialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                                // The picker's month is 0-based, so selectedMonth 0 and
                                // selectedDay 5 build "Y-1-5", which parses back into month 1 and
                                // day 5.
                                String date = String.format("%d-%d-%d",
                                        selectedYear, selectedMonth + 1, selectedDay);
                                Logger2.log("日------------>" + date);
                                try {
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date1 = format.parse(date);
                                    SimpleDateFormat day = new SimpleDateFormat("dd");
                                    SimpleDateFormat month = new SimpleDateFormat("MM");
                                    SimpleDateFormat year = new SimpleDateFormat("yyyy");

                                    // The local formatters named year, month and day hide the
                                    // fields, so the fields are reached through the outer
                                    // instance.
                                    NewMenzhenGuahaoLiangActivity.this.year = Integer.valueOf(year.format(date1));
                                    NewMenzhenGuahaoLiangActivity.this.month = Integer.valueOf(month.format(date1));
                                    NewMenzhenGuahaoLiangActivity.this.day = Integer.valueOf(day.format(date1));
                                    dateText.setText(getDateString());
                                    refreshData(getDateString());
                                    updateNextButtonForDay();
                                } catch (ParseException ex) {
                                    ex.printStackTrace();
                                }

                            }
                        }, year, month - 1, day, true);
                        datePickerDialog.show();
                        break;

                    case 2:
                        // In month mode only year and month are taken from the picker; day stays
                        // as it was.
                        DatePickerDialog monthPickerDialog = new DatePickerDialog(this, 0,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                                        String date = String.format("%d-%d",
                                                selectedYear, selectedMonth + 1);
                                        try {
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                                            Date date1 = format.parse(date);
                                            SimpleDateFormat month = new SimpleDateFormat("MM");
                                            SimpleDateFormat year = new SimpleDateFormat("yyyy");
                                            NewMenzhenGuahaoLiangActivity.this.year = Integer.valueOf(year.format(date1));
                                            NewMenzhenGuahaoLiangActivity.this.month = Integer.valueOf(month.format(date1));
                                            dateText.setText(getDateString());
                                            refreshData(getDateString());
                                            updateNextButtonForMonth();
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, year, month - 1, calendar.get(Calendar.DAY_OF_MONTH),
                                false);
                        monthPickerDialog.show();
                        break;
                    case 1:
                        // Only the year is read back; the month and day passed in come from the
                        // calendar captured at creation.
                        YearPickerDialog dialog = new YearPickerDialog(this, 0,
                                new YearPickerDialog.OnYearSetListener() {
                                    @Override
                                    public void onYearSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                                        String mYear = String.format("%d", selectedYear);

                                        NewMenzhenGuahaoLiangActivity.this.year = Integer.parseInt(mYear);
                                        dateText.setText(getDateString());
                                        refreshData(getDateString());
                                        updateNextButtonForYear();
                                    }
                                }, year, calendar.get(calendar.MONTH), calendar.get(calendar.DAY_OF_MONTH),
                                false);
                        dialog.show();
                        break;
                    default:
                        break;
                }


            default:
                break;
        }
    }

    private void showTimeTypeMenu() {
        DropDownMenu typeMenu = new DropDownMenu(context, -1);
        typeMenu.clearItems();

        // Menu codes are the timeType values; the entry for the current type is passed true.
        typeMenu.addItem(3, "按日", null,
                timeType == 3);
        typeMenu.addItem(2, "按月", null,
                timeType == 2);
        typeMenu.addItem(1, "按年", null,
                timeType == 1);
        typeMenu.build();
        typeMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo item) {
                // Picking the type already in use does nothing, so no extra requests go out.
                if (timeType != item.getMenuCode()) {
                    timeType = item.getMenuCode();
                    if (timeType == 3) {
                        // Month mode can leave a day that is larger than the month now selected.
                        // This caps day at the value CalendarUtil.getDayOfMaonth gives for year
                        // and month before the date string is built.
                        day = Math.min(day, CalendarUtil.getDayOfMaonth(year, month));
                        timeTypeText.setText("按日");
                        dateText.setText(getDateString());
                        refreshData(getDateString());
                        updateNextButtonForDay();
                    } else if (timeType == 2) {
                        timeTypeText.setText("按月");
                        dateText.setText(getDateString());
                        refreshData(getDateString());
                        updateNextButtonForMonth();
                    } else {
                        timeTypeText.setText("按年");
                        dateText.setText(getDateString());
                        refreshData(getDateString());
                        updateNextButtonForYear();
                    }
                }
            }
        });
        typeMenu.showAsDropDown(timeTypeText);
    }

    /**
     * requestNumber both picks the RequestConfig and decides how onSuccess parses and routes the
     * reply. dateSign is timeType as a string, and topNumber is always "5".
     */
    private void queryStatistics(String searchTime, String dateSign, final int requestNumber) {

        ApiRequest<String> request = new ApiRequest<String>(context) {
            @Override
            public void onSuccess(String json, String msg) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                Logger2.log("json---->" + json);

                // Every reply, whatever its request number, is shown on the page-0 fragment held
                // by the adapter.
                RegisterCountFragment fragment = (RegisterCountFragment) pagerAdapter.getItem(0);
                if (requestNumber == 10010) {
                    try {
                        // A literal "{}" body draws an empty type pie with the current totalCount,
                        // which refreshData has reset to 0.
                        if (json.equals("{}")) {
                            fragment.showRegisterTypePie(new ArrayList<OutpatientGHtypeBean>(), totalCount);
                        } else {
                            JSONObject object = new JSONObject(json);
                            // The body is an object: "total" must parse as an int, and "each"
                            // holds the list for the pie.
                            String total = object.optString("total");
                            String each = object.optString("each");
                            List<OutpatientGHtypeBean> list = JsonUtils.fromJson(each, new TypeToken<List<OutpatientGHtypeBean>>() {
                            }.getType());
                            Logger2.log("门诊挂号类型----------->" + list.size());
                            // totalCount is only assigned by this branch; the list responses
                            // below count their own totals.
                            totalCount = Integer.parseInt(total);
                            fragment.showRegisterTypePie(list, totalCount);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Every other request number gets a bare JSON array of OutpatientWorkBean.
                    List<OutpatientWorkBean> list = JsonUtils.fromJson(json, new TypeToken<List<OutpatientWorkBean>>() {
                    }.getType());
                    OutpatientWorkBean bean;
                    // Each list response sums its own doctorGzlNum values.
                    int listCount = 0;
                    for (int i = 0; i < list.size(); i++) {
                        bean = list.get(i);
                        // Each doctorGzlNum must be an integer string, since Integer.parseInt
                        // throws otherwise. For example, "3" and "4" give listCount 7.
                        listCount += Integer.parseInt(bean.getDoctorGzlNum());
                    }
                    // A request number with no case here is parsed and summed but not shown.
                    switch (requestNumber) {
                        case 10011:
                            fragment.showDoctorPie(list, listCount);
                            break;
                        case 10012:
                            fragment.showDoctorClassPie(list, listCount);
                            break;
                        case 10016:
                            fragment.showTicketTypePie(list, listCount);
                            break;
                    }
                }
            }


            // A failed request changes nothing, so the pie keeps whatever it last showed.
            @Override
            public void onError(RequestError error) {

            }

            @Override
            protected RequestConfig createRequest() {
                if (requestNumber == 10018) {
                    return new RequestConfig(requestNumber).withContext(context);
                } else {
                    return new RequestConfig(requestNumber).withContext(context);
                }

            }

        };
        request.addParam("searchTime", searchTime);
        request.addParam("dateSign", dateSign);
        request.addParam("topNumber", "5");
        request.execute();
    }

    /**
     * totalCount is zeroed before the four requests go out, so an empty type response shows zero.
     * The trend page is reloaded too, so both pages show the same period and timeType.
     */
    private void refreshData(String searchTime) {
        totalCount = 0;
        trendFragment.loadByDateType(getDateString(), timeType);
        // Each request number has its own branch in onSuccess, so every reply fills a different
        // pie.
        queryStatistics(searchTime, String.valueOf(timeType), 10010);
        queryStatistics(searchTime, String.valueOf(timeType), 10011);
        queryStatistics(searchTime, String.valueOf(timeType), 10012);
        queryStatistics(searchTime, String.valueOf(timeType), 10016);
    }

    // Moves the selected day by offset, rolling over into the previous or next month and year
    private void shiftDay(int offset) {
        day += offset;
        // A day of 0 means the step went back from the 1st. Month is decreased first, then day
        // becomes that month's length. For example, going back from March 1 in a year divisible by
        // 4 gives month 2, day 29.
        if (day == 0) {
            month--;
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
                    || month == 10 || month == 12) {
                day = 31;
            } else if (month == 2) {
                // The leap test here is only year % 4 == 0.
                if (year % 4 == 0) {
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
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
                    || month == 10 || month == 12) {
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
            if (year % 4 == 0) {
                return;
            } else {
                if (month == 2) {
                    month++;
                    day = 1;
                }
            }
        } else if (day == 30) {
            if (year % 4 == 0) {
                if (month == 2) {
                    month++;
                    day = 1;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Builds the period string used for both the label and the requests: "Y-MM-DD" by day, "Y-MM"
     * by month, or just the year. For example, month 3 and day 7 give "Y-03-07".
     */
    private String getDateString() {
        String finalYear, finalMonth, finalDay, newDate = "";
        // Month and day are zero-padded to two digits; the year is written as is.
        if (month < 10) {
            finalMonth = "0" + month;
        } else {
            finalMonth = "" + month;
        }
        if (day < 10) {
            finalDay = "0" + day;
        } else {
            finalDay = "" + day;
        }

        if (timeType == 3) {
            newDate = year + "-" + finalMonth + "-" + finalDay;
        } else if (timeType == 2) {
            newDate = year + "-" + finalMonth;
        } else {
            newDate = year + "";
        }
        return newDate;
    }

    /**
     * Page 0 is the count fragment and page 1 the trend fragment; the radio buttons and
     * onCheckedChanged assume this order.
     */
    private void setupViewPager() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.clear();
        listFragment = new RegisterCountFragment();
        trendFragment = new MenZhenGHTHBFragment();
        // The trend fragment gets this activity through setCallback.
        trendFragment.setCallback(this);
        trendFragment.loadByDateType(getDateString(), timeType);
        fragments.add(listFragment);
        fragments.add(trendFragment);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio group matching a swiped page, then reloads both pages for the
                // current period.
                radioGroup.check(position == 0 ? R.id.registrationRadioButton : R.id.yearOnYearRadioButton);
                refreshData(getDateString());
            }
        });
    }

    /**
     * Hides next only when the selected day's string equals the string DateUtils.formatDate gives
     * for now. The two formats must match, or the arrow stays visible on today.
     */
    private void updateNextButtonForDay() {
        String date = DateUtils.formatDate(System.currentTimeMillis());
        if (date.equals(getDateString())) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    private void updateNextButtonForMonth() {
        // Compared with the creation-time calendar: an earlier year always shows next. In the same
        // year, next is hidden once month reaches the current month.
        if (year < calendar.get(Calendar.YEAR)) {
            nextButton.setVisibility(View.VISIBLE);
        } else if (year == calendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) + 1 <= month) {
                nextButton.setVisibility(View.GONE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
            }

        } else {
            nextButton.setVisibility(View.GONE);
        }
    }

    private void updateNextButtonForYear() {
        // Next is shown only for years before the creation-time year.
        if (year >= calendar.get(Calendar.YEAR)) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }
}
