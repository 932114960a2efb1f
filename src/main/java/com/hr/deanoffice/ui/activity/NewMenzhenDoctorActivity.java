/*
 * Shows doctor workload for a chosen day, month or year across two ViewPager pages. The year,
 * month and day fields and periodType (3 day, 2 month, 1 year) are shared state. Arrow taps, the
 * pickers and the period menu change them, then getSelectedDateString clamps them so they do not
 * pass the date held in calendar and formats them for the period. refreshData then has the second
 * page load itself and requests a workload list whose rows and total go to the first page. After
 * each change an updateNextVisibility method hides the next arrow once the selection reaches the
 * present.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.OutpatientDocWorkBean;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.DocWorkFragment;
import com.hr.deanoffice.ui.fragment.MenZhenDocTHBFragment;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.utils.AppInfoUtils;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.YearPickerDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 门急诊医生总工作量
 */
public class NewMenzhenDoctorActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    // 控件
    private ViewPager viewPager;
    private DocWorkFragment docWorkFragment;
    private MenZhenDocTHBFragment menZhenDocFragment;
    private FragmentTabAdapter pagerAdapter;
    private ImageView previousDateImageView;
    private ImageView nextDateImageView;
    private TextView dateTextView;
    private LinearLayout dateLayout;
    private TextView periodTextView;
    private EmptyLayout emptyLayout;
    // 时间
    private int year;
    private int month;
    private int day;
    /**
     * Captured once when the activity is created and used as "today": getSelectedDateString clamps
     * the selection to it and the next-arrow checks compare against it, so a screen left open past
     * midnight keeps the older date.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Loading overlay, filled in by NewMenzhenDoctorActivity_ViewBinding rather than findViewById;
     * shown while a workload request is in flight.
     */
    @BindView(R.id.loading_LinearLayout)
    LinearLayout ll;
    DecimalFormat df = new DecimalFormat("###,###,###");
    // 期间
    private int periodType = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_down_layout;
    }

    @Override
    protected void init() {
        AppInfoUtils.init(APPApplication.instance);
        // 返回
        ((ImageView) findViewById(R.id.goBack)).setOnClickListener(this);
        // 标题
        ((TextView) findViewById(R.id.title)).setText("医生工作量");
        // 期间
        periodTextView = (TextView) findViewById(R.id.period);
        // The label matches the default periodType 3; the period menu keeps the two in step.
        periodTextView.setText("按日");
        periodTextView.setOnClickListener(this);
        // 日期
        dateTextView = (TextView) findViewById(R.id.dateTextView);
        // The screen starts on today's date, which is why the next arrow is hidden just below.
        dateTextView.setText(DateUtils.formatDate(System.currentTimeMillis()));
        dateLayout = (LinearLayout) findViewById(R.id.date);
        dateLayout.setOnClickListener(this);
        // 前一天
        previousDateImageView = (ImageView) findViewById(R.id.previousDate);
        previousDateImageView.setOnClickListener(this);
        // 后一天
        nextDateImageView = (ImageView) findViewById(R.id.nextDate);
        nextDateImageView.setVisibility(View.GONE);
        nextDateImageView.setOnClickListener(this);
        /* 内容部分*/
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Both pages are built here, before year, month and day are read from the clock; the
        // refreshData call below reloads them once the fields hold today's date.
        setupViewPager();
        // 初始化时间
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added; the rest of the class keeps month as 1
        // to 12.
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        refreshData(getSelectedDateString());
        emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
        // Tapping the error view retries the request for the current selection and hides the view.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 刷新数据
                refreshData(getSelectedDateString());
                emptyLayout.dismiss();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any radio change jumps back to the first page.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goBack:
                this.finish();
                break;
            case R.id.period:
                showPeriodMenu();
                break;
            // Steps back one unit of the current period; in month mode January wraps to December
            // of the previous year, e.g. 2024-01 becomes 2023-12.
            case R.id.previousDate:
                if (periodType == 3) {
                    shiftDay(-1);
                    updateNextVisibilityDay();
                } else if (periodType == 2) {
                    month = month - 1;
                    if (month == 0) {
                        month = 12;
                        year = year - 1;
                    }
                    updateNextVisibilityMonth();
                } else {
                    year = year - 1;
                    updateNextVisibilityYear();
                }
                // refreshData and the label both read getSelectedDateString, which may first clamp
                // month and day, so both see the same string; e.g. in month mode, moving into a
                // past February of a leap year with day 31 clamps day to 29.
                refreshData(getSelectedDateString());
                dateTextView.setText(getSelectedDateString());
                break;
            // Mirror of previousDate; the arrow is only visible while the selection is before
            // today, and getSelectedDateString pulls a step past today back to today.
            case R.id.nextDate:
                if (periodType == 3) {
                    shiftDay(1);
                    updateNextVisibilityDay();
                } else if (periodType == 2) {
                    month = month + 1;
                    if (month == 13) {
                        month = 1;
                        year = year + 1;
                    }
                    updateNextVisibilityMonth();
                } else {
                    year = year + 1;
                    updateNextVisibilityYear();
                }
                refreshData(getSelectedDateString());
                dateTextView.setText(getSelectedDateString());
                break;
            case R.id.date:
                // The day picker opens on the current selection; it takes a zero-based month,
                // hence month - 1.
                if (periodType == 3) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(NewMenzhenDoctorActivity.this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // The picked values are formatted, parsed and read back field by
                            // field; if parsing throws, the stack trace is printed and the
                            // selection stays as it was.
                            String format = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                            Logger2.log("日------------>" + format);// 2012-8-10
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date dateFormat;
                            try {
                                dateFormat = sdf.parse(format);
                                SimpleDateFormat eg = new SimpleDateFormat("dd");
                                SimpleDateFormat eg2 = new SimpleDateFormat("MM");
                                SimpleDateFormat eg3 = new SimpleDateFormat("yyyy");
                                NewMenzhenDoctorActivity.this.year = Integer.valueOf(eg3.format(dateFormat));
                                NewMenzhenDoctorActivity.this.month = Integer.valueOf(eg2.format(dateFormat));
                                NewMenzhenDoctorActivity.this.day = Integer.valueOf(eg.format(dateFormat));
                                // Label, data and arrow are updated in that order, each reading
                                // the fields just set.
                                NewMenzhenDoctorActivity.this.dateTextView.setText(getSelectedDateString());
                                // 刷新数据
                                refreshData(getSelectedDateString());
                                updateNextVisibilityDay();
                            } catch (ParseException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }, year, month - 1, day, true);
                    datePickerDialog.show();
                } else if (periodType == 2) {
                    // Month mode reuses the date picker, seeded with today's day of month; only
                    // the picked year and month are kept, and day is left unchanged.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(NewMenzhenDoctorActivity.this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String format = String.format("%d-%d", year, monthOfYear + 1);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                            Date dateFormat;
                            try {
                                dateFormat = sdf.parse(format);
                                SimpleDateFormat eg2 = new SimpleDateFormat("MM");
                                SimpleDateFormat eg3 = new SimpleDateFormat("yyyy");
                                NewMenzhenDoctorActivity.this.year = Integer.valueOf(eg3.format(dateFormat));
                                NewMenzhenDoctorActivity.this.month = Integer.valueOf(eg2.format(dateFormat));
                                NewMenzhenDoctorActivity.this.dateTextView.setText(getSelectedDateString());
                                // 刷新数据
                                refreshData(getSelectedDateString());
                                updateNextVisibilityMonth();
                            } catch (ParseException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }, year, month - 1, calendar.get(Calendar.DAY_OF_MONTH), false);
                    datePickerDialog.show();
                } else if (periodType == 1) {
                    // Year mode keeps only the picked year; month and day stay as they are and are
                    // clamped when the string is built.
                    YearPickerDialog datePickerDialog = new YearPickerDialog(NewMenzhenDoctorActivity.this, 0, new YearPickerDialog.OnYearSetListener() {
                        @Override
                        public void onYearSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String format = String.format("%d", year);
                            NewMenzhenDoctorActivity.this.year = Integer.parseInt(format);
                            NewMenzhenDoctorActivity.this.dateTextView.setText(getSelectedDateString());
                            // 刷新数据
                            refreshData(getSelectedDateString());
                            updateNextVisibilityYear();
                        }
                    }, year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
                    datePickerDialog.show();
                }
                break;
            default:
                break;
        }
    }
    /**
     * 显示下拉的期间菜单
     */
    private void showPeriodMenu() {
        DropDownMenu tvMenu = new DropDownMenu(context, -1);
        tvMenu.clearItems();
        // Menu codes 3, 2 and 1 are the periodType values, and the entry equal to the current type
        // is passed as checked.
        tvMenu.addItem(3, "按日", null, periodType == 3);
        tvMenu.addItem(2, "按月", null, periodType == 2);
        tvMenu.addItem(1, "按年", null, periodType == 1);
        tvMenu.build();
        tvMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo item) {
                // Choosing the period already in force does nothing; otherwise the label, the date
                // text in the new format, the data and the next arrow are updated.
                if (periodType != item.getMenuCode()) {
                    periodType = item.getMenuCode();
                    if (periodType == 3) {
                        // 按日
                        periodTextView.setText("按日");
                        dateTextView.setText(getSelectedDateString());
                        // 刷新数据
                        refreshData(getSelectedDateString());
                        updateNextVisibilityDay();
                    } else if (periodType == 2) {
                        // 按月
                        periodTextView.setText("按月");
                        dateTextView.setText(getSelectedDateString());
                        // 刷新数据
                        refreshData(getSelectedDateString());
                        updateNextVisibilityMonth();
                    } else {
                        // 按年
                        periodTextView.setText("按年");
                        dateTextView.setText(getSelectedDateString());
                        // 刷新数据
                        refreshData(getSelectedDateString());
                        updateNextVisibilityYear();
                    }
                }
            }
        });
        tvMenu.showAsDropDown(periodTextView);
    }

    // Fragment相关代码开始=========================================================================================================
    /**
     * @Description: 刷新数据
     */
    private void refreshData(String date) {
        // The second page is given getSelectedDateString() rather than date; every caller passes
        // that same string, so both requests use one date. 10009 is the request type passed on to
        // RequestConfig.
        menZhenDocFragment.loadDataByType(getSelectedDateString(), periodType);
        // 获取医生工作量数据
        loadWorkload(date, String.valueOf(periodType), 10009);
    }

    /*
     *  获取医生工作量数据
     * @param searchTime
     * @param dateSign
     */
    private void loadWorkload(String searchTime, String dateSign, final int type) {
        // The loading overlay stays visible until a success or error callback hides it.
        ll.setVisibility(View.VISIBLE);
        ApiRequest<String> request = new ApiRequest<String>(context) {
            @Override
            public void onSuccess(String result, String total) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                Logger2.log("json---->" + result);


                // Each row's getDoctorGzlNum is parsed as an int and summed, e.g. rows with 12 and
                // 30 give sum 42; a value that is not an integer makes parseInt throw
                // NumberFormatException.
                List<OutpatientDocWorkBean> list = (List<OutpatientDocWorkBean>) JsonUtils.fromJson(result, new TypeToken<List<OutpatientDocWorkBean>>() {
                }.getType());
                int sum = 0;
                for (OutpatientDocWorkBean bean : list) {
                    sum = sum + Integer.parseInt(bean.getDoctorGzlNum());
                }

                // An empty list skips setData, so the first page keeps whatever it showed before.
                // When the first row's doctor name is "--" the rows are cleared but the computed
                // sum is still passed.
                if (list.size() != 0) {
                    if (list.get(0).getDoctorName().equals("--")) {
                        list.clear();
                    }
                    ((DocWorkFragment) pagerAdapter.getItem(0)).setData(list, sum, periodType);
                }
                ll.setVisibility(View.GONE);
                emptyLayout.dismiss();
            }

            @Override
            public void onError(RequestError e) {
                if (isDestroyed()) return;
                // Shows the network error view, whose tap handler set up in init retries the
                // request.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR); // 请求失败页面
                ll.setVisibility(View.GONE);
            }

            @Override
            protected RequestConfig createRequest() {
                if (type == 10018) {
                    return new RequestConfig(type).withContext(context);
                } else {
                    return new RequestConfig(type).withContext(context);
                }
            }
        };
        // searchTime is the formatted selection, dateSign the period code as text (3, 2 or 1), and
        // topNumber is sent as 10.
        request.addParam("searchTime", searchTime);
        request.addParam("dateSign", dateSign);
        request.addParam("topNumber", "10");
        request.execute();
    }

    /**
     * 点击上一天，下一天，根据天数改变日期
     */
    private void shiftDay(int i) {
        // Only steps of +1 and -1 are handled: the result is then at most one past a month's end
        // or 0, and the branches below roll it into the neighbouring month. Leap years are taken
        // as years divisible by 4.
        day = day + i;
        // Day 0 moves to the last day of the previous month, e.g. 2024-03-01 back gives month 2
        // and 2024 % 4 == 0, so 2024-02-29; from January, month becomes 0, which goes to December
        // 31 of the previous year.
        if (day == 0) {
            month = month - 1;
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                day = 31;
            } else if (month == 2) {
                if (year % 4 == 0) {
                    day = 29;
                } else {
                    day = 28;
                }
            } else if (month == 0) {
                month = 12;
                year = year - 1;
                day = 31;
            } else {
                day = 30;
            }
        } else if (day == 32) {
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                month = month + 1;
                day = 1;
                if (month == 13) {
                    month = 1;
                    year = year + 1;
                }
            }
        } else if (day == 31) {
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                month = month + 1;
                day = 1;
            }
        } else if (day == 29) {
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
     * @param year   年
     * @param month  月
     * @return
     * @Description: 获得某年某月有多少天
     */
    public static int getDaysInMonth(int year, int month) {
        // Sets the 1st of the month and rolls DATE back by one; roll wraps within the same month
        // without changing it, so the day lands on the month's last day, e.g. year 2023, month 2
        // gives 28. month is expected as 1 to 12.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, 1);
        cal.roll(Calendar.DATE, -1);
        int maxDate = cal.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * Builds the selection string for periodType and writes clamped values back into month and
     * day, so callers see them afterwards. A later month in the current year is pulled back to the
     * current month. In or after the current month of a year not before the current one, the day
     * is capped at today's day. Otherwise the day is capped at the month's length. E.g. today
     * 2024-05-15 and selection 2024-06-20: month becomes 5, then day 20 is not below 15, so day
     * becomes 15 and the result is 2024-05-15.
     */
    private String getSelectedDateString() {
        String monthTemp;
        if (year == calendar.get(Calendar.YEAR)) {
            if (month <= (calendar.get(Calendar.MONTH) + 1)) {
                if (month < 10) {
                    monthTemp = "0" + month;
                } else {
                    monthTemp = month + "";
                }
            } else {
                if ((calendar.get(Calendar.MONTH) + 1) < 10) {
                    month = calendar.get(Calendar.MONTH) + 1;
                    monthTemp = "0" + (calendar.get(Calendar.MONTH) + 1);
                } else {
                    month = calendar.get(Calendar.MONTH) + 1;
                    monthTemp = (calendar.get(Calendar.MONTH) + 1) + "";
                }
            }
        } else {
            if (month < 10) {
                monthTemp = "0" + month;
            } else {
                monthTemp = month + "";
            }
        }
        String dayTemp;
        if (year >= calendar.get(Calendar.YEAR)) {
            if (month >= (calendar.get(Calendar.MONTH) + 1)) {
                if (day < 10) {
                    // A day equal to today also takes the else branch, which yields the same
                    // value.
                    if (day < calendar.get(Calendar.DAY_OF_MONTH)) {
                        dayTemp = "0" + day;
                    } else {
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                        dayTemp = "0" + (calendar.get(Calendar.DAY_OF_MONTH));
                    }
                } else {
                    if (day < calendar.get(Calendar.DAY_OF_MONTH)) {
                        dayTemp = day + "";
                    } else {
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                        // Calendar.DATE and DAY_OF_MONTH are the same field, so this tests today's
                        // day.
                        if (calendar.get(Calendar.DATE) < 10) {
                            dayTemp = "0" + (calendar.get(Calendar.DAY_OF_MONTH));
                        } else {
                            dayTemp = (calendar.get(Calendar.DAY_OF_MONTH)) + "";
                        }
                    }
                }
            } else {
                int maxOfDay = getDaysInMonth(year, month);
                if (day <= maxOfDay) {
                    if (day < 10) {
                        dayTemp = "0" + day;
                    } else {
                        dayTemp = day + "";
                    }
                } else {
                    // The cap here is a month length of 28 to 31, so the unpadded value is always
                    // two digits.
                    day = maxOfDay;
                    dayTemp = maxOfDay + "";
                }
            }
        } else {
            int maxOfDay = getDaysInMonth(year, month);
            if (day <= maxOfDay) {
                if (day < 10) {
                    dayTemp = "0" + day;
                } else {
                    dayTemp = day + "";
                }
            } else {
                day = maxOfDay;
                dayTemp = maxOfDay + "";
            }
        }
        // Day mode gives year-MM-dd, month mode year-MM and year mode the year alone; the year is
        // never padded.
        if (periodType == 3) {
            return String.valueOf(year + "-" + monthTemp + "-" + dayTemp);
        } else if (periodType == 2) {
            return String.valueOf(year + "-" + monthTemp);
        } else {
            return String.valueOf(year);
        }
    }

    /**
     * 设定适配器
     */
    private void setupViewPager() {
        List<BaseFragment> fragments = new ArrayList<BaseFragment>();
        fragments.clear();
        // Page 0 shows the workload list handed to it by loadWorkload; page 1 loads its own data
        // through loadDataByType and is given this activity through setBaseCallback.
        docWorkFragment = new DocWorkFragment();
        menZhenDocFragment = new MenZhenDocTHBFragment();
        menZhenDocFragment.setBaseCallback(this);
        menZhenDocFragment.loadDataByType(getSelectedDateString(), periodType);
        fragments.add(docWorkFragment);
        fragments.add(menZhenDocFragment);
        pagerAdapter = new FragmentTabAdapter(this.getSupportFragmentManager(), fragments);
        this.viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Switching pages reloads both pages for the current selection.
            @Override
            public void onPageSelected(int arg0) {
                // 刷新数据
                refreshData(getSelectedDateString());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }
    // Fragment相关代码结束=========================================================================================================

    /*
     *更新[nextDay]显示
     */
    private void updateNextVisibilityDay() {
        // When the selection is in or after today's month of a year not before the current one,
        // the arrow hides once day reaches today's day.
        if (year >= calendar.get(Calendar.YEAR)) {
            if ((calendar.get(Calendar.MONTH) + 1) <= month) {
                if (calendar.get(Calendar.DAY_OF_MONTH) <= day) {
                    nextDateImageView.setVisibility(View.GONE);
                } else {
                    nextDateImageView.setVisibility(View.VISIBLE);
                }
            } else {
                // 截止时间
                long endDate = System.currentTimeMillis();
                // For earlier dates the arrow hides only if the current time as formatted by
                // DateUtils.formatDate equals the selection string; getSelectedDateString may
                // clamp month and day while this runs.
                String endDateString = DateUtils.formatDate(endDate);
                if (endDateString.equals(getSelectedDateString())) {
                    // 选择时间=截止时间，下一天不可用
                    nextDateImageView.setVisibility(View.GONE);
                } else {
                    // 选择时间不=截止时间，下一天可用
                    nextDateImageView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // 截止时间
            long endDate = System.currentTimeMillis();
            String endDateString = DateUtils.formatDate(endDate);
            if (endDateString.equals(getSelectedDateString())) {
                // 选择时间=截止时间，下一天不可用
                nextDateImageView.setVisibility(View.GONE);
            } else {
                // 选择时间不=截止时间，下一天可用
                nextDateImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
     * 更新[nextMonth]显示
     */
    private void updateNextVisibilityMonth() {
        // A past year always allows a next month; in the current year the arrow hides from today's
        // month on, and any later year hides it.
        if (year < calendar.get(Calendar.YEAR)) {
            nextDateImageView.setVisibility(View.VISIBLE);
        } else if (year == calendar.get(Calendar.YEAR)) {
            if ((calendar.get(Calendar.MONTH) + 1) <= month) {
                // 截止时间
                // 选择时间=截止时间，下一天不可用
                nextDateImageView.setVisibility(View.GONE);
            } else {
                // 选择时间不=截止时间，下一天可用
                nextDateImageView.setVisibility(View.VISIBLE);
            }
        } else {
            nextDateImageView.setVisibility(View.GONE);
        }
    }

    /*
     * 更新[nextYear]显示
     */
    private void updateNextVisibilityYear() {
        // Only years before the current one leave the arrow visible.
        if (year >= calendar.get(Calendar.YEAR)) {
            nextDateImageView.setVisibility(View.GONE);
        } else {
            nextDateImageView.setVisibility(View.VISIBLE);
        }
    }
}
