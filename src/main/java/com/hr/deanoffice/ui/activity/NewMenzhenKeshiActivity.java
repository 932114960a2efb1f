/*
 * Shows outpatient department workload for one selected day, month or year on two ViewPager pages:
 * a DayFragment filled from a network reply, and a MenZhenDeptTHBFragment that loads itself from a
 * date string and type. The fields year, month, day and dateType hold the shared selection. The
 * previous and next buttons, the date pickers and the type menu change that selection and then
 * call refreshData(getDateText()), which zeroes the total, asks the second page to load and sends
 * the request whose reply fills the first page. getDateText formats the selection and also clamps
 * it so it never goes past the time held in the calendar field, and the updateNextButton methods
 * hide the next button once the current period is reached.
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
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.DayFragment;
import com.hr.deanoffice.ui.fragment.MenZhenDeptTHBFragment;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.utils.YearPickerDialog;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//新版本门诊科室工作量界面
public class NewMenzhenKeshiActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Loading view: loadData shows it when a request starts and hides it when the answer
     * arrives. It is bound by NewMenzhenKeshiActivity_ViewBinding and is null after
     * unbind().
     */
    @BindView(R.id.ll)
    LinearLayout ll;

    private ImageView prevButton;
    private ImageView nextButton;

    private TextView typeText;
    private LinearLayout dateLayout;
    private TextView dateText;
    /**
     * Page 0 of the pager; loadData reaches it through adapter.getItem(0) rather than through this
     * field.
     */
    private DayFragment dayFragment;

    private ViewPager viewPager;
    private FragmentTabAdapter adapter;

    /**
     * Error/empty view; loadData's callbacks show or dismiss it, and tapping it reloads the
     * current selection.
     */
    private EmptyLayout emptyLayout;

    // 时间选择相关
    Calendar calendar = Calendar.getInstance();
    /**
     * Selected date; month is 1-based (1..12), unlike Calendar.MONTH, and getDateText may
     * overwrite month and day when it clamps them.
     */
    private int year;
    private int month;
    private int day;

    //按年1 按月2 按日3 默认按日3
    private int dateType = 3;

    /**
     * Sum of getDoctorGzlNum over the rows of the latest reply; refreshData sets it to zero before
     * each request, and loadData only adds to it.
     */
    private int doctorCount;

    /**
     * Page 1 of the pager; refreshData and setupViewPager pass it the date string and dateType
     * directly.
     */
    private MenZhenDeptTHBFragment thbFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_menzhen_keshi;
    }

    @Override
    protected void init() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv = findViewById(R.id.top_title_tv);
        tv.setText("科室工作量");

        typeText = findViewById(R.id.select_type_text);
        typeText.setText("按日");
        typeText.setOnClickListener(this);

        dateText = findViewById(R.id.date_text);
        dateText.setText(DateUtils.formatDate(System.currentTimeMillis()));

        dateLayout = findViewById(R.id.date_layout);
        dateLayout.setOnClickListener(this);

        prevButton = findViewById(R.id.date_pre_button);
        prevButton.setOnClickListener(this);
        nextButton = findViewById(R.id.date_next_button);
        nextButton.setOnClickListener(this);
        // Starts hidden because the first selection is today, and the updateNextButton methods
        // hide it whenever the selection reaches today or later.
        nextButton.setVisibility(View.GONE);

        viewPager = findViewById(R.id.viewpage);
        // Has to run before refreshData below, because refreshData uses thbFragment and loadData
        // uses adapter, and both are created here.
        setupViewPager();

        Calendar calendar = Calendar.getInstance();
        //初始化年月日
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to match the 1-based month field.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        refreshData(getDateText());
        emptyLayout = findViewById(R.id.empty_layout);
        // Tapping the error view sends the same selection again and hides the view.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData(getDateText());
                emptyLayout.dismiss();
            }
        });
    }

    /**
     * The menu codes 3, 2 and 1 are the dateType values themselves, so the selected item's code
     * can be stored in dateType unchanged.
     */
    private void showDateTypeMenu() {
        final DropDownMenu selectDateTypeMenu = new DropDownMenu(context, -1);
        selectDateTypeMenu.clearItems();
        selectDateTypeMenu.addItem(3, "按日", null, dateType == 3);
        selectDateTypeMenu.addItem(2, "按月", null, dateType == 2);
        selectDateTypeMenu.addItem(1, "按年", null, dateType == 1);
        selectDateTypeMenu.build();

        selectDateTypeMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo item) {
                // Picking the type that is already active does nothing; any other type updates the
                // label, reloads and recomputes the next button for the new unit.
                if (dateType != item.getMenuCode()) {
                    dateType = item.getMenuCode();
                    if (dateType == 3) {
                        typeText.setText("按日");
                        dateText.setText(getDateText());
                        refreshData(getDateText());
                        updateNextButtonByDay();
                    } else if (dateType == 2) {
                        typeText.setText("按月");
                        dateText.setText(getDateText());
                        refreshData(getDateText());
                        updateNextButtonByMonth();
                    } else {
                        typeText.setText("按年");
                        dateText.setText(getDateText());
                        refreshData(getDateText());
                        updateNextButtonByYear();
                    }
                }
            }
        });
        selectDateTypeMenu.showAsDropDown(typeText);
    }

    /**
     * 获取数据
     *
     * @param input      查询时间
     * @param dateSign   1：年，2：月，3：日
     * @param methodCode 方法编号
     */
    private void loadData(String input, String dateSign, int methodCode) {
        // Shows the loading view; onSuccess and onError both hide it again.
        ll.setVisibility(View.VISIBLE);
        ApiRequest<String> request = new ApiRequest<String>(context) {
            @Override
            public void onSuccess(String json, String resultDesc) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                Logger2.log("json---->"+json);
                // A TypeToken keeps the generic element type so JsonUtils can build a List of
                // OutpatientDocWorkBean rather than a raw list.
                Type listType = new TypeToken<List<OutpatientDocWorkBean>>() {
                }.getType();
                List<OutpatientDocWorkBean> list = (List<OutpatientDocWorkBean>) JsonUtils.fromJson(json, listType);

                //这里累加工作量总数
                for (OutpatientDocWorkBean bean : list) {
                    // Integer.parseInt throws NumberFormatException if a row's count is not a
                    // plain integer, and that stops the rest of this callback.
                    doctorCount += Integer.parseInt(bean.getDoctorGzlNum());
                }

                if (list.size() != 0) {
                    // A first row whose doctor name is "--" marks an error reply, and the list is
                    // emptied so the page shows no rows.
                    if (list.get(0).getDoctorName().equals("--")) {  //代表报错
                        list.clear();
                    }
                }
                ((DayFragment) adapter.getItem(0)).setData(list, doctorCount, dateType);
                ll.setVisibility(View.GONE);
                emptyLayout.dismiss();
            }

            @Override
            public void onError(RequestError error) {
                if (isDestroyed()) return;
                // On failure the error layout is shown and the loading view is hidden, and the
                // DayFragment keeps whatever it showed before.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ll.setVisibility(View.GONE);
            }

            @Override
            protected RequestConfig createRequest() {
                if (methodCode == 10018)
                    return new RequestConfig(methodCode).withContext(context);
                else
                    return new RequestConfig(methodCode).withContext(context);
            }
        };
        // searchTime is the formatted date, dateSign is dateType as text ("1", "2" or "3"), and
        // topNumber is always "10".
        request.addParam("searchTime", input);
        request.addParam("dateSign", dateSign);
        request.addParam("topNumber", "10");
        request.execute();
    }


    /**
     * Reloads both pages: it zeroes the total, passes a newly computed date string to page 1, and
     * sends request 10014 with input for page 0.
     */
    private void refreshData(String input) {
        doctorCount = 0;

        thbFragment.loadByDateType(getDateText(), dateType);

        loadData(input, String.valueOf(dateType), 10014);
    }

    /**
     * 功能：加减日期
     * day -1 减1   1 加1
     */
    private void shiftDay(int day) {
        // Moves the day by +1 or -1 and rolls the month and year over when the day leaves the
        // month; for example, month 1 day 1 minus one gives day 0, then month 0, which becomes
        // month 12 day 31 of the previous year.
        this.day += day;
        // Day 0 means it went back past the first day, so the month is reduced and day becomes
        // that month's length: 31, 30, or for month 2 either 29 when year % 4 == 0 or 28
        // otherwise.
        if (this.day == 0) {
            month--;
            if (month == 1 || month == 3 || month == 5 || month == 7
                    || month == 8 || month == 10 || month == 12) {
                this.day = 31;
            } else if (month == 2) {
                if (year % 4 == 0) {
                    this.day = 29;
                } else {
                    this.day = 28;
                }
            } else if (month == 0) {
                month = 12;
                year--;
                this.day = 31;
            } else {
                this.day = 30;
            }
        } else if (this.day == 32) {
            if (month == 1 || month == 3 || month == 5 || month == 7
                    || month == 8 || month == 10 || month == 12) {
                month++;
                this.day = 1;
                if (month == 13) {
                    month = 1;
                    year++;
                }
            }
        } else if (this.day == 31) {
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                month++;
                this.day = 1;
            }
        } else if (this.day == 29) {
            if (year % 4 != 0 && month == 2) {
                month++;
                this.day = 1;
            }
        } else if (this.day == 30) {
            if (year % 4 == 0 && month == 2) {
                month++;
                this.day = 1;
            }
        }
    }

    /**
     * 功能：获取月份最大天
     */
    @SuppressWarnings("static-access")
    public static int getDaysInMonth(int year, int month) {
        // month is 1-based. The calendar is set to the first of the month, and rolling
        // DAY_OF_MONTH back by one wraps inside the month to its last day; for example, month 4
        // gives 30.
        Calendar time = Calendar.getInstance();
        time.set(time.YEAR, year);
        time.set(time.MONTH, month - 1);
        time.set(time.DAY_OF_MONTH, 1);
        time.roll(time.DAY_OF_MONTH, -1);
        // 当前月最大天.
        int maxDate = time.get(time.DATE);
        return maxDate;
    }

    /**
     * 获取日期
     */
    private String getDateText() {
        // Builds "yyyy-MM-dd", "yyyy-MM" or "yyyy" depending on dateType, zero-padding month and
        // day. It also writes back clamped month and day values, so later calls see the corrected
        // selection.
        String yearText = "";
        String monthText = "";
        String dayText = "";

        // 年
        yearText = "" + year;
        // 月
        if (year == calendar.get(Calendar.YEAR)) {
            if (month <= calendar.get(Calendar.MONTH) + 1) {
                if (month < 10) {
                    monthText = "0" + month;
                } else {
                    monthText = "" + month;
                }
            } else {
                if (calendar.get(Calendar.MONTH) + 1 < 10) {
                    month = calendar.get(Calendar.MONTH) + 1;
                    monthText = "0" + (calendar.get(Calendar.MONTH) + 1);
                } else {
                    month = calendar.get(Calendar.MONTH) + 1;
                    monthText = "" + (calendar.get(Calendar.MONTH) + 1);
                }
            }
        } else {
            if (month < 10) {
                monthText = "0" + month;
            } else {
                monthText = "" + month;
            }
        }

        // When year and month are both at or after the current ones, a day that is not before
        // today is replaced with today's day.
        if (year >= calendar.get(Calendar.YEAR)) {
            if (month >= calendar.get(Calendar.MONTH) + 1) {
                if (day < 10) {
                    if (day < calendar.get(Calendar.DAY_OF_MONTH)) {
                        dayText = "0" + day;
                    } else {
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                        dayText = "0" + calendar.get(Calendar.DAY_OF_MONTH);
                    }
                } else {
                    if (day < calendar.get(Calendar.DAY_OF_MONTH)) {
                        dayText = "" + day;
                    } else {
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
                            dayText = "0" + calendar.get(Calendar.DAY_OF_MONTH);
                        } else {
                            dayText = ""
                                    + calendar.get(Calendar.DAY_OF_MONTH);
                        }
                    }
                }
            } else {
                // For earlier months, a day past the month's end is cut to the last day; for
                // example, day 31 in month 4 becomes 30, and since the last day is always at least
                // 28 it needs no padding.
                int max = getDaysInMonth(year, month);
                if (day <= max) {
                    if (day < 10) {
                        dayText = "0" + day;
                    } else {
                        dayText = "" + day;
                    }
                } else {
                    day = max;
                    dayText = "" + max;
                }
            }
        } else {
            int max = getDaysInMonth(year, month);
            if (day <= max) {
                if (day < 10) {
                    dayText = "0" + day;
                } else {
                    dayText = "" + day;
                }
            } else {
                day = max;
                dayText = "" + max;
            }
        }
        if (dateType == 3) {
            return String.valueOf(yearText + "-" + monthText + "-" + dayText);
        } else if (dateType == 2) {

            return String.valueOf(yearText + "-" + monthText);
        } else {
            return String.valueOf(yearText);
        }
    }

    /**
     * Builds the two pages in order, DayFragment at index 0 and the department fragment at index
     * 1; the second page gets the activity and the first date before the adapter is set.
     */
    private void setupViewPager() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.clear();
        dayFragment = new DayFragment();

        thbFragment = new MenZhenDeptTHBFragment();
        thbFragment.setBaseActivity(this);
        thbFragment.loadByDateType(getDateText(), dateType);

        fragments.add(dayFragment);
        fragments.add(thbFragment);
        adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moving to either page reloads both pages for the current selection.
                refreshData(getDateText());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Switches the pager back to the first page.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.select_type_text:
                showDateTypeMenu();
                break;
            // Steps back one unit of the current type: a day through shiftDay, a month with month
            // 1 wrapping to month 12 of the previous year, or a year.
            case R.id.date_pre_button:
                if (dateType == 3) {
                    shiftDay(-1);
                    updateNextButtonByDay();
                } else if (dateType == 2) {
                    month--;
                    if (month == 0) {
                        month = 12;
                        year--;
                    }
                    updateNextButtonByMonth();
                } else {
                    year--;
                    updateNextButtonByYear();
                }
                // getDateText is called twice here; the second call sees the values the first one
                // may already have clamped.
                refreshData(getDateText());
                dateText.setText(getDateText());
                break;
            case R.id.date_next_button:
                if (dateType == 3) {
                    shiftDay(1);
                    updateNextButtonByDay();
                } else if (dateType == 2) {
                    month++;
                    if (month == 13) {
                        month = 1;
                        year++;
                    }
                    updateNextButtonByMonth();
                } else {
                    year++;
                    updateNextButtonByYear();
                }
                refreshData(getDateText());
                dateText.setText(getDateText());
                break;
            case R.id.date_layout:
                switch (dateType) {
                    case 3:
                        // The picker takes a 0-based month, so month - 1 is passed in and the
                        // callback adds 1 back.
                        new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                // Lenient SimpleDateFormat parsing accepts unpadded values such as
                                // "y-M-d"; parsing and formatting again splits the chosen date
                                // back into year, month and day.
                                String date = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                                Logger2.log("日" + "------------>" + date);
                                SimpleDateFormat simp = new SimpleDateFormat("yyyy-MM-dd");
                                Date d;
                                try {
                                    d = simp.parse(date);
                                    SimpleDateFormat sdfDay = new SimpleDateFormat(
                                            "dd");
                                    SimpleDateFormat sdfMonth = new SimpleDateFormat(
                                            "MM");
                                    SimpleDateFormat sdfYear = new SimpleDateFormat(
                                            "yyyy");
                                    NewMenzhenKeshiActivity.this.year = Integer
                                            .valueOf(sdfYear.format(d));
                                    NewMenzhenKeshiActivity.this.month = Integer
                                            .valueOf(sdfMonth.format(d));
                                    NewMenzhenKeshiActivity.this.day = Integer
                                            .valueOf(sdfDay.format(d));
                                    NewMenzhenKeshiActivity.this.dateText.setText(getDateText());
                                    refreshData(getDateText());
                                    updateNextButtonByDay();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, year, month - 1, day, true).show();
                        break;
                    case 2:
                        // Only year and month are taken from the picker; the day is kept, and
                        // getDateText later cuts it down if it exceeds the new month's length.
                        new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                String date = String.format("%d-%d", year, month + 1);
                                SimpleDateFormat simp = new SimpleDateFormat("yyyy-MM");
                                Date d;
                                try {
                                    d = simp.parse(date);
                                    SimpleDateFormat sdfMonth = new SimpleDateFormat(
                                            "MM");
                                    SimpleDateFormat sdfYear = new SimpleDateFormat(
                                            "yyyy");
                                    NewMenzhenKeshiActivity.this.year = Integer
                                            .valueOf(sdfYear.format(d));
                                    NewMenzhenKeshiActivity.this.month = Integer
                                            .valueOf(sdfMonth.format(d));
                                    NewMenzhenKeshiActivity.this.dateText.setText(getDateText());
                                    refreshData(getDateText());
                                    updateNextButtonByMonth();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, year, month - 1, calendar.get(Calendar.DAY_OF_MONTH), false).show();
                        break;
                    case 1:
                        // Only the year is taken from the picker; month and day stay as they were.
                        new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {
                            @Override
                            public void onYearSet(DatePicker datePicker, int year, int month, int
                                    dayOfMonth) {
                                String date = String.format("%d", year);
                                NewMenzhenKeshiActivity.this.year = Integer.parseInt(date);
                                NewMenzhenKeshiActivity.this.dateText.setText(getDateText());
                                NewMenzhenKeshiActivity.this.refreshData(getDateText());
                                updateNextButtonByYear();
                            }
                        }, year, calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH), false).show();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Hides the next button when the selected day is today or later. When the year is earlier, or
     * the month is earlier, it compares getDateText with DateUtils.formatDate of the current time
     * instead, and because getDateText may clamp month and day, this call can change them.
     */
    private void updateNextButtonByDay() {
        if (year >= calendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) + 1 <= month) {
                if (calendar.get(Calendar.DAY_OF_MONTH) <= day) {
                    nextButton.setVisibility(View.GONE);
                } else {
                    nextButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (DateUtils.formatDate(System.currentTimeMillis()).equals(getDateText())) {
                    nextButton.setVisibility(View.GONE);
                } else {
                    nextButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (DateUtils.formatDate(System.currentTimeMillis()).equals(getDateText())) {
                nextButton.setVisibility(View.GONE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the next button for any earlier year, or for an earlier month in the current year; a
     * month at or after the current one, or a later year, hides it.
     */
    private void updateNextButtonByMonth() {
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

    /**
     * Only years before the current calendar year keep the next button visible.
     */
    private void updateNextButtonByYear() {
        if (this.year >= calendar.get(Calendar.YEAR)) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }
}
