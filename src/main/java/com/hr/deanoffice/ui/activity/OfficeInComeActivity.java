/*
 * Shows income charts for the departments picked in a sliding side menu, for a day, month or year
 * that the user changes with arrows, a picker or a period drop-down. A two-page ViewPager holds a
 * pie fragment and a bar fragment, and a radio group stays paired with it; the checked radio
 * decides which request requestData sends. The shared state is the year, month and day fields,
 * dateType and selectedDepts: date changes update the fields, then call requestData, and
 * getDateString caps the month and day against today's before formatting them by dateType.
 * Responses are parsed here and pushed into the fragments, while the loading dialog, loading
 * layout and empty layout show progress and failure.
 */
package com.hr.deanoffice.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.SlidingDeptInfoBean;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.DeptIncomeBarFragment;
import com.hr.deanoffice.ui.fragment.MenuRightFragment;
import com.hr.deanoffice.ui.fragment.OfficeIncomePieFragment;
import com.hr.deanoffice.ui.slidelibrary.BaseSlidingActivity;
import com.hr.deanoffice.ui.slidelibrary.SlidingMenu;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.YearPickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own radio-group listener, so the two radio buttons can move the pager. The
 * sliding menu comes from BaseSlidingActivity, whose getSlidingMenu and setBehindContentView are
 * used below.
 */
public class OfficeInComeActivity extends BaseSlidingActivity
        implements RadioGroup.OnCheckedChangeListener {
    /**
     * The three STAT_ values are both dateType states and the item codes of the period drop-down,
     * so the code of the picked item can be stored straight into dateType.
     */
    private static final int STAT_DAY = 3;
    private static final int STAT_MONTH = 2;
    private static final int STAT_YEAR = 1;
    /**
     * Passed to RequestConfig as the request type and compared in onSuccess to choose how the
     * reply is parsed; only the bar request also sends num=6.
     */
    private static final int DEPT_INCOME_PIE = 20051;
    private static final int DEPT_INCOME_BAR = 20052;

    /**
     * Made visible at the start of requestIncome and hidden, together with the loading dialog, on
     * each outcome the callbacks handle.
     */
    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;
    private LoadingDialog loadingDialog;
    @BindView(R.id.empty_return_home)
    ImageView mReturn;
    @BindView(R.id.empty_back_title)
    TextView mTitleText;
    /**
     * Department selector; its click opens the sliding menu that supplies selectedDepts.
     */
    @BindView(R.id.rlPoc)
    LinearLayout mSelectDept;
    @BindView(R.id.tv_empty_back_right)
    TextView mRightMenu;
    @BindView(R.id.tvDate)
    TextView mDateText;
    @BindView(R.id.mHeadMomLast)
    ImageView mLast;
    @BindView(R.id.tvTime)
    LinearLayout selectDate;
    /**
     * Next-period arrow, hidden by the updateNextVisibility methods once the selected period
     * reaches the current one, so it cannot step past today.
     */
    @BindView(R.id.mHeadNextNext)
    ImageView mNext;
    @BindView(R.id.viewPager)
    ViewPager mPager;
    @BindView(R.id.radioGroup)
    RadioGroup mPagerRg;
    /**
     * rbConven stands for page 0 (pie) and rbWestern for page 1 (bar).
     */
    @BindView(R.id.rbConven)
    RadioButton mPieCheck;
    @BindView(R.id.rbWestern)
    RadioButton mBarCheck;
    private FragmentTabAdapter pagerAdapter;
    private OfficeIncomePieFragment pieFragment;
    private DeptIncomeBarFragment barFragment;
    private SlidingMenu slidingMenu;
    /**
     * Departments chosen in the side menu. The list is created empty in onCreate and its contents
     * are replaced by menuHandler; requestData sends nothing while it is empty, and requestIncome
     * joins its ids into deptCodes.
     */
    private List<SlidingDeptInfoBean> selectedDepts;
    /**
     * Starts in month mode, matching the 按月 label and the yyyy-MM text that init writes.
     */
    private int dateType = STAT_MONTH;

    /**
     * Sets the labels, seeds the date fields from the current calendar, wires the pager and radio
     * group, then issues the first request. selectedDepts is still empty at this point, so that
     * first requestData only shows the 请选择科室 toast; real data first loads after the side menu
     * delivers a selection.
     */
    protected void init() {
        mSelectDept.setVisibility(View.VISIBLE);
        mTitleText.setText("科室收入");
        mPieCheck.setText("科室收入");
        mBarCheck.setText("同环比");
        // 默认当前时间
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        // month is stored 1-based (Calendar.MONTH is 0-based); every later comparison with
        // calendar.get(Calendar.MONTH) + 1 relies on this.
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        // getPreviousDateString also moves the month field back by one, so the screen opens on the
        // previous month rather than the current one.
        mDateText.setText(getPreviousDateString());
        setupPager();
        mPagerRg.setOnCheckedChangeListener(this);
        // Makes the pie radio the starting choice, so requestData picks the pie request.
        mPagerRg.check(R.id.rbConven);
        mRightMenu.setText("按月");
        // Must exist before requestData, which calls show() on it first.
        loadingDialog = new LoadingDialog(this);
        requestData();
        // Made visible because the opening period is one month before the current one, so stepping
        // forward is allowed.
        mNext.setVisibility(View.VISIBLE);

        // 空页面
        emptyLayout = findViewById(R.id.empty_layout);
        // Tapping the empty or error layout retries the current request and hides the layout.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
                emptyLayout.dismiss();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The pie radio maps to page 0 and any other id to page 1; the pager's onPageSelected then
        // checks the matching radio and reloads.
        if (checkedId == R.id.rbConven)
            mPager.setCurrentItem(0);
        else
            mPager.setCurrentItem(1);
    }

    @OnClick({
            R.id.mHeadMomLast,
            R.id.mHeadNextNext,
            R.id.empty_return_home,
            R.id.tv_empty_back_right,
            R.id.tvTime,
            R.id.rlPoc})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_empty_back_right: {
                showPeriodMenu();
                break;
            }
            case R.id.tvTime: {
                // Day mode uses the full date picker, month mode uses the same dialog with a
                // different last argument, and year mode uses the year picker.
                switch (dateType) {
                    case STAT_DAY: {
                        // The listener adds 1 to the month it receives, so the stored 1-based
                        // month is passed in as month - 1.
                        new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // The picked values go through yyyy-MM-dd parsing and dd, MM and
                                // yyyy formatting to get plain integers back; a ParseException
                                // leaves the state and the display unchanged.
                                String cTime = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                                Logger2.log("日------------>" + cTime);
                                try {
                                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(cTime);
                                    SimpleDateFormat formatter = new SimpleDateFormat("dd");
                                    SimpleDateFormat formatter2 = new SimpleDateFormat("MM");
                                    SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy");
                                    // Shows the next arrow if the day, month or year is lower than
                                    // before. Nothing here hides the arrow, even when the new date
                                    // is today.
                                    if (OfficeInComeActivity.this.day > Integer.valueOf(formatter.format(date))
                                            || OfficeInComeActivity.this.month > Integer.valueOf(formatter2.format(date))
                                            || OfficeInComeActivity.this.year > Integer.valueOf(formatter3.format(date))) {
                                        mNext.setVisibility(View.VISIBLE);
                                    }
                                    OfficeInComeActivity.this.year = Integer.valueOf(formatter3.format(date));
                                    OfficeInComeActivity.this.month = Integer.valueOf(formatter2.format(date));
                                    OfficeInComeActivity.this.day = Integer.valueOf(formatter.format(date));
                                    // getDateString may pull the picked month or day back to
                                    // today's before it is shown and sent.
                                    mDateText.setText(getDateString());
                                    requestData();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, year, month - 1, day, true).show();
                        break;
                    }
                    case STAT_MONTH: {
                        new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // Month mode keeps the existing day; only year and month come from
                                // the picker.
                                String cTime = String.format("%d-%d", year, month + 1);
                                try {
                                    Date date = new SimpleDateFormat("yyyy-MM").parse(cTime);
                                    SimpleDateFormat formatter2 = new SimpleDateFormat("MM");
                                    SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy");
                                    // Shows the next arrow if the month or year is lower than
                                    // before.
                                    if (OfficeInComeActivity.this.month > Integer.valueOf(formatter2.format(date))
                                            || OfficeInComeActivity.this.year > Integer.valueOf(formatter3.format(date))) {
                                        mNext.setVisibility(View.VISIBLE);
                                    }
                                    OfficeInComeActivity.this.year = Integer.valueOf(formatter3.format(date));
                                    OfficeInComeActivity.this.month = Integer.valueOf(formatter2.format(date));
                                    mDateText.setText(getDateString());
                                    requestData();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, year, month - 1, day, false).show();
                        break;
                    }
                    case STAT_YEAR: {
                        new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {

                            @Override
                            public void onYearSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // Only the year argument is used; month and day keep their values.
                                String cTime = String.format("%d", year);
                                if (OfficeInComeActivity.this.year > Integer.valueOf(cTime)) {
                                    mNext.setVisibility(View.VISIBLE);
                                }
                                OfficeInComeActivity.this.year = Integer.valueOf(cTime);
                                mDateText.setText(getDateString());
                                requestData();
                            }
                        }, year, month - 1, day, false).show();
                        break;
                    }
                }
                break;
            }
            case R.id.rlPoc:
                showRightMenu(v);
                break;
            case R.id.mHeadMomLast: {
                switch (dateType) {
                    case STAT_DAY:
                        // Steps back one day. On reaching day 0 the month is decremented and the
                        // day is set to the length of that earlier month. For example, month 3 day
                        // 1 becomes month 2 with day 29 when year % 4 == 0 and day 28 otherwise,
                        // while month 1 day 1 reaches month 0, which wraps to month 12 day 31 of
                        // the previous year.
                        day--;
                        if (day == 0) {
                            month--;
                            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
                                    || month == 10 || month == 12)
                                day = 31;
                            else if (month == 2) {
                                if (year % 4 == 0)
                                    day = 29;
                                else
                                    day = 28;
                            } else {
                                if (month == 0) {
                                    month = 12;
                                    year--;
                                    day = 31;
                                } else {
                                    day = 30;
                                }
                            }
                        }
                        updateNextVisibilityDay();
                        break;
                    case STAT_MONTH:
                        // Month 1 wraps to month 12 of the previous year.
                        month--;
                        if (month == 0) {
                            month = 12;
                            year--;
                        }
                        updateNextVisibilityMonth();
                        break;
                    case STAT_YEAR:
                        year--;
                        updateNextVisibilityYear();
                        break;
                }
                // requestData runs first, and requestIncome's call to getDateString already
                // applies any capping, so the text set afterwards shows the same values that were
                // sent.
                requestData();
                mDateText.setText(getDateString());
                break;
            }
            case R.id.mHeadNextNext: {
                switch (dateType) {
                    case STAT_DAY:
                        // Steps forward one day and rolls the month over only when the new day is
                        // one past the month's length: 32 for 31-day months, 31 for 30-day months,
                        // and for month 2, 29 when year % 4 != 0 or 30 when it is 0. For example,
                        // month 4 day 30 becomes day 31 and rolls to month 5 day 1; month 12 day
                        // 31 becomes day 32 and rolls to month 1 day 1 of the next year.
                        day++;
                        if (day == 32) {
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
                            if (year % 4 != 0 && month == 2) {
                                month++;
                                day = 1;
                            }
                        } else if (day == 30) {
                            if (year % 4 == 0 && month == 2) {
                                month++;
                                day = 1;
                            }
                        }
                        updateNextVisibilityDay();
                        break;
                    case STAT_MONTH:
                        // Month 12 wraps to month 1 of the next year.
                        month++;
                        if (month == 13) {
                            month = 1;
                            year++;
                        }
                        updateNextVisibilityMonth();
                        break;
                    case STAT_YEAR:
                        year++;
                        updateNextVisibilityYear();
                        break;
                }
                requestData();
                mDateText.setText(getDateString());
                break;
            }
            // The back icon in the header closes the screen.
            case R.id.empty_return_home:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 右边slidingmenu显示科室列表
     */
    public void showRightMenu(View view) {
        // Opens the secondary menu of the sliding menu; it is reached through the rlPoc department
        // selector.
        getSlidingMenu().showSecondaryMenu();
    }

    public void showLeftMenu(View view) {
        getSlidingMenu().showMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order of steps matters. Views are bound before init uses them, and selectedDepts
        // exists before init's requestData reads it. setupSlidingMenu runs last, so slidingMenu is
        // still null during the first request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_income);
        setSlidingActionBarEnabled(false);
        ButterKnife.bind(this);
        selectedDepts = new ArrayList<>();
        init();
        setupSlidingMenu();
    }

    /**
     * Receives department selections from MenuRightFragment, which setupSlidingMenu gives this
     * handler. A message with what 0 may carry a Bundle in obj whose menuInfo entry is the
     * selected list. A non-null list replaces the selection and reloads, and the menu closes for
     * every what-0 message, whether or not it carries a list.
     */
    private Handler menuHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (msg.obj != null) {
                    Bundle bundle = (Bundle) msg.obj;
                    List<SlidingDeptInfoBean> l = (ArrayList<SlidingDeptInfoBean>) bundle.getSerializable("menuInfo");
                    if (l != null) {
                        selectedDepts.clear();
                        // The contents are copied into the existing list, so the list that
                        // requestData reads is still the one created in onCreate.
                        selectedDepts.addAll(l);
                        requestData();
                    }
                }
                slidingMenu.showContent();
            }
        }
    };

    /**
     * All reloads go through here. It shows a non-cancelable loading dialog, then either stops
     * with a toast when no department is selected or sends the pie or bar request, depending on
     * which radio is checked.
     */
    private void requestData() {
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        // With an empty selection the dialog is dismissed at once and nothing is sent.
        if (selectedDepts == null || selectedDepts.size() < 1) {
            selectedDepts.clear();
            ToastUtils.show("请选择科室");
            loadingDialog.dismiss();
            return;
        } else {
            if (mPieCheck.isChecked())
                requestIncome(DEPT_INCOME_PIE);
            else
                requestIncome(DEPT_INCOME_BAR);
        }


    }

    /**
     * The selected period, with month 1-based. day is kept in month and year modes too, so
     * switching back to day mode restores it, subject to getDateString's cap.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Reference point for today. It is captured once when the activity object is created and never
     * refreshed, so the next-arrow checks and the capping compare against that moment.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * 判断当前日期是否超过当天,如果超过就设置为当天日期
     */
    private String getDateString() {
        String show_month = "";
        String show_dateString = "";

        // The month is capped only in the current year; other years format the month as it is.
        if (year == calendar.get(Calendar.YEAR)) {
            if (month <= (calendar.get(Calendar.MONTH) + 1)) {
                if (month < 10) {
                    show_month = "0" + month;
                } else {
                    show_month = month + "";
                }
            } else {
                if ((calendar.get(Calendar.MONTH) + 1) < 10) {
                    this.month = calendar.get(Calendar.MONTH) + 1;
                    String dateson = "0" + (calendar.get(Calendar.MONTH) + 1);
                    show_month = dateson;
                } else {
                    this.month = calendar.get(Calendar.MONTH) + 1;
                    String dateson = "" + (calendar.get(Calendar.MONTH) + 1);
                    show_month = dateson;
                }

            }
        } else {
            if (month < 10) {
                show_month = "0" + month;
            } else {
                show_month = month + "";
            }
        }
        // The day is capped when the year and month are at or after today's. Because the test is
        // day < today, a day equal to today is also reassigned, to the same value.
        if (year >= calendar.get(Calendar.YEAR)) {
            if (month >= calendar.get(Calendar.MONTH) + 1) {
                if (day < 10) {
                    if (day < calendar.get(Calendar.DAY_OF_MONTH)) {
                        show_dateString = "0" + day;
                    } else {
                        this.day = calendar.get(Calendar.DAY_OF_MONTH);
                        int ricalendar = calendar.get(Calendar.DAY_OF_MONTH);
                        show_dateString = "0" + ricalendar;
                    }
                } else {
                    if (day < calendar.get(Calendar.DAY_OF_MONTH)) {
                        show_dateString = "" + day;
                    } else {
                        this.day = calendar.get(Calendar.DAY_OF_MONTH);
                        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
                            show_dateString = "0" + (calendar.get(Calendar.DAY_OF_MONTH));
                        } else {
                            show_dateString = "" + (calendar.get(Calendar.DAY_OF_MONTH));
                        }

                    }
                }
            } else {
                if (day < 10) {
                    show_dateString = "0" + day;
                } else {
                    show_dateString = "" + day;
                }
            }
        } else {
            if (day < 10) {
                show_dateString = "0" + day;
            } else {
                show_dateString = "" + day;
            }
        }
        // The result is yyyy-MM-dd, yyyy-MM or yyyy depending on dateType, so the date parameter
        // sent by requestIncome has a different shape in each mode.
        if (dateType == STAT_DAY) {
            return String.valueOf(year + "-" + show_month + "-" + show_dateString);
        } else {
            if (dateType == STAT_MONTH) {
                return String.valueOf(year + "-" + show_month);
            } else {
                return String.valueOf(year);
            }
        }
    }

    /**
     * Called once, from init. It moves the seeded date back one month and formats it like
     * getDateString, but without any capping. Example: seeded month 1 becomes 0, which wraps to
     * month 12 of the previous year and gives year-12 in the default month mode.
     */
    private String getPreviousDateString() {
        String end_month = "";
        month -= 1;
        if (month < 10) {
            if (month == 0) {
                month = 12;
                year -= 1;
                end_month = month + "";
            } else {
                end_month = "0" + month;
            }
        } else {
            end_month = month + "";
        }
        String end_date = "";
        if (day < 10) {
            end_date = "0" + day;
        } else {
            end_date = "" + day;
        }
        if (dateType == STAT_DAY) {
            return String.valueOf(year + "-" + end_month + "-" + end_date);
        } else {
            if (dateType == STAT_MONTH) {
                return String.valueOf(year + "-" + end_month);
            } else {
                return String.valueOf(year);
            }
        }
    }

    /**
     * Sends one request of the given type with the date string, the comma-joined department ids
     * and, for the bar type, num=6. The anonymous ApiRequest's callbacks parse the reply and
     * update the matching fragment.
     */
    private void requestIncome(final int requestType) {
        loadingLayout.setVisibility(View.VISIBLE);
        ApiRequest<String> request = new ApiRequest<String>(this) {
            @Override
            public void onSuccess(String jsonDat, String msg) {
                try {
                    JSONObject obj = new JSONObject(jsonDat);
                    if (requestType == DEPT_INCOME_PIE) {
                        // A pie reply must have feePies and areaPies. totCost is also read with
                        // getJSONArray, so a missing totCost throws JSONException and ends in the
                        // catch below. If either of the first two keys is absent, the loaders are
                        // hidden and the charts keep their old data.
                        if (obj.has("feePies") && obj.has("areaPies")) {
                            JSONArray feePiesOption = obj.getJSONArray("feePies");
                            JSONArray areaPiesOption = obj.getJSONArray("areaPies");
                            JSONArray xesChart = obj.getJSONArray("totCost");
                            List<InComeInfo> feePiesOptionList = (List<InComeInfo>) JsonUtils.fromJson(feePiesOption.toString(), new TypeToken<List<InComeInfo>>() {}.getType());
                            List<InComeInfo> areaPiesOptionList = (List<InComeInfo>) JsonUtils.fromJson(areaPiesOption.toString(), new TypeToken<List<InComeInfo>>() {}.getType());
                            List<InComeInfo> xesChartList = (List<InComeInfo>) JsonUtils.fromJson(xesChart.toString(), new TypeToken<List<InComeInfo>>() {}.getType());
                            // Area slices are reordered largest first. The total passed to the
                            // fragment is the value of the first totCost entry, so that array
                            // needs at least one element.
                            areaPiesOptionList = sortByValueDesc(areaPiesOptionList);
                            pieFragment.updateCharts(feePiesOptionList, areaPiesOptionList, xesChartList.get(0).getValue(), dateType);
                        } else {
                            loadingDialog.dismiss();
                            loadingLayout.setVisibility(View.GONE);
                            return;
                        }
                        loadingDialog.dismiss();
                        loadingLayout.setVisibility(View.GONE);
                        emptyLayout.dismiss();
                    } else {
                        // A missing resCode defaults to 1, so a bar reply without it counts as
                        // failed, and its resMsg (or 数据异常) is shown as a toast.
                        int resCode = obj.optInt("resCode", 1); // 0:成功 1：失败
                        if (resCode != 0) {
                            ToastUtils.show(obj.optString("resMsg",
                                    "数据异常"));
                            loadingDialog.dismiss();
                            loadingLayout.setVisibility(View.GONE);
                            return;
                        }
                        // The axis and name arrays are optional; an absent key leaves its list
                        // empty.
                        List<String> xAxisByHuanbi = new ArrayList<String>();
                        if (obj.has("xAxisByHuanbi")) {
                            JSONArray axisName = obj.optJSONArray("xAxisByHuanbi");
                            for (int i = 0; i < axisName.length(); i++) {
                                xAxisByHuanbi.add(axisName.getString(i));
                            }
                        }
                        List<String> xAxisByTongbi = new ArrayList<>();
                        if (obj.has("xAxisByTongbi")) {
                            JSONArray axisName = obj.optJSONArray("xAxisByTongbi");
                            for (int i = 0; i < axisName.length(); i++) {
                                xAxisByTongbi.add(axisName.getString(i));
                            }

                        }
                        List<String> deptNames = new ArrayList<>();
                        if (obj.has("deptsName")) {
                            JSONArray deptsName = obj.optJSONArray("deptsName");
                            for (int i = 0; i < deptsName.length(); i++) {
                                deptNames.add(deptsName.getString(i));
                            }
                        }
                        // Drops repeated department names but keeps the order in which names first
                        // appear, because Set.add returns false for a repeat. Names A, B, A give
                        // A, B.
                        Set set = new HashSet();
                        List newList = new ArrayList();
                        for (String cd : deptNames) {
                            if (set.add(cd)) {
                                newList.add(cd);
                            }
                        }
                        List<List<Float>> tongbiBars = new ArrayList<>();
                        // The array under the huanbiBars key is turned column-wise into
                        // tongbiBars. Each inner row must hold at least six numbers, matching
                        // num=6, and list i collects element i of every row. Rows 1 to 6 and 7 to
                        // 12 give six lists: [1, 7], [2, 8] and so on.
                        if (obj.has("huanbiBars")) {
                            JSONArray huanbiBars = obj.optJSONArray("huanbiBars");
                            List<List<Double>> temp = (List<List<Double>>) JsonUtils.fromJson(huanbiBars.toString(),
                                    new TypeToken<List<List<Double>>>() {
                                    }.getType());

                            for (int i = 0; i < 6; i++) {
                                List<Float> subArrayList = new ArrayList<>();
                                // If the array deserialises to null, six empty lists are still
                                // added.
                                if (temp != null) {
                                    for (List<Double> objInt : temp) {
                                        subArrayList.add(objInt.get(i).floatValue());
                                    }
                                }
                                tongbiBars.add(subArrayList);
                            }
                        }

                        List<List<Float>> huanbiBars = new ArrayList<>();
                        // The same transposition fills huanbiBars from the tongbiBars key. These
                        // lists go to setHuanData with the xAxisByTongbi labels, while tongbiBars
                        // goes to setTongData with the xAxisByHuanbi labels.
                        if (obj.has("tongbiBars")) {
                            JSONArray tongbiBarsJson = obj.optJSONArray("tongbiBars");
                            List<List<Double>> temp = (List<List<Double>>) JsonUtils.fromJson(tongbiBarsJson.toString(),
                                    new TypeToken<List<List<Double>>>() {
                                    }.getType());

                            for (int i = 0; i < 6; i++) {
                                List<Float> subArrayList = new ArrayList<>();
                                if (temp != null) {
                                    for (List<Double> objInt : temp) {
                                        subArrayList.add(objInt.get(i).floatValue());
                                    }
                                }
                                huanbiBars.add(subArrayList);
                            }
                        }
                        barFragment.setHuanData(huanbiBars, xAxisByTongbi, newList, dateType);
                        loadingDialog.dismiss();
                        loadingLayout.setVisibility(View.GONE);
                        emptyLayout.dismiss();
                        barFragment.setTongData(tongbiBars, xAxisByHuanbi, newList, dateType);
                        loadingDialog.dismiss();
                        loadingLayout.setVisibility(View.GONE);
                        emptyLayout.dismiss();
                    }
                } catch (JSONException e) {
                    // Logs the exception, closes the loading indicators and shows the empty
                    // layout, whose click handler retries.
                    Log.e("dfasf", "dddd", e);
                    e.printStackTrace();
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    loadingLayout.setVisibility(View.GONE);
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(RequestError error) {
                // A failed request switches the empty layout to its network-error state; tapping
                // it retries through the listener set in init.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                loadingLayout.setVisibility(View.GONE);
                loadingDialog.dismiss();
            }


            @Override
            protected RequestConfig createRequest() {
                // The type constant is all that tells the pie and bar configurations apart here.
                return new RequestConfig(requestType).withContext(context);
            }
        };
        request.addParam("date", getDateString());
        // Builds a comma-joined id list and cuts the trailing comma: ids 7 and 9 give 7,9, with a
        // final comma, which is trimmed to 7,9.
        String deptCodes = "";
        for (SlidingDeptInfoBean cDeptInfo : selectedDepts) {
            deptCodes += cDeptInfo.getDept_id() + ",";
        }
        if (deptCodes.length() > 0) {
            request.addParam("deptCodes", deptCodes.substring(0, deptCodes.length() - 1));
        } else {
            request.addParam("deptCodes", "");
        }
        if (requestType == DEPT_INCOME_BAR) {
            request.addParam("num", "6");
        }
        request.execute();
    }

    /**
     * Page 0 is the pie fragment and page 1 the bar fragment, matching onCheckedChanged.
     * onPageSelected checks the radio before calling requestData, because requestData reads
     * mPieCheck to pick the request type; with the two lines swapped, the request would match the
     * radio that was checked before the swipe.
     */
    private void setupPager() {
        pieFragment = new OfficeIncomePieFragment();
        barFragment = new DeptIncomeBarFragment();
        List<BaseFragment> tabs = new ArrayList<>();
        tabs.add(pieFragment);
        tabs.add(barFragment);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), tabs);
        mPager.setAdapter(pagerAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPagerRg.check(position == 0 ? R.id.rbConven : R.id.rbWestern);
                requestData();
            }
        });
    }

    /**
     * Puts MenuRightFragment, which holds menuHandler, into right_menu_frame of the behind view
     * and sets up the sliding menu's look. slidingMenu is stored here for menuHandler's
     * showContent call.
     */
    private void setupSlidingMenu() {
        MenuRightFragment fragment = new MenuRightFragment(this, menuHandler);
        setBehindContentView(R.layout.frame_menu);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.right_menu_frame, fragment).commit();

        slidingMenu = getSlidingMenu();
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setTouchModeAbove(0);
        slidingMenu.setShadowWidthRes(R.dimen.sliding_shadow_with);
        slidingMenu.setBehindOffsetRes(R.dimen.sliding_right_padding);
        slidingMenu.setFadeEnabled(true);
        slidingMenu.setOffsetFadeDegree(0.4f);
    }

    /**
     * Hides the next arrow when the selected day is today or later, comparing year, then month,
     * then day. When the year or the month is earlier, it compares DateUtils.formatDate of the
     * current time with getDateString() instead, and that call can also cap the fields.
     */
    private void updateNextVisibilityDay() {
        if (year >= calendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) + 1 <= month) {
                if (calendar.get(Calendar.DAY_OF_MONTH) <= day) {
                    mNext.setVisibility(View.GONE);
                } else {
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
     * Shows the arrow for an earlier year and hides it for a later one. In the current year it
     * hides the arrow once the month reaches today's month.
     */
    private void updateNextVisibilityMonth() {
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
     * The arrow is shown only while the year is before the current one.
     */
    private void updateNextVisibilityYear() {
        if (year >= calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.GONE);
        } else {
            mNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 从大到小排序
     */

    private List<InComeInfo> sortByValueDesc(List<InComeInfo> list) {
        if (list.size() > 1) {
            for (int i = 0; i < list.size() - 1; i++) {
                for (int j = 0; j < list.size() - i - 1; j++) {
                    if (list.get(j).getValue() < list.get(j + 1).getValue()) {
                        InComeInfo info = list.get(j);
                        list.add(j, list.get(j + 1));
                        list.add(j + 1, info);
                        list.remove(j + 1);
                        list.remove(j + 2);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 显示菜单对话框
     */

    private void showPeriodMenu() {
        DropDownMenu menu = new DropDownMenu(getApplicationContext(), -1);
        menu.clearItems();
        menu.addItem(STAT_DAY, "按日", null, dateType == STAT_DAY);
        menu.addItem(STAT_MONTH, "按月", null, dateType == STAT_MONTH);
        menu.addItem(STAT_YEAR, "按年", null, dateType == STAT_YEAR);
        menu.build();
        menu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {

            @Override
            public void onMenuItemSelected(MenuInfo info) {
                if (dateType != info.getMenuCode()) {
                    dateType = info.getMenuCode();
                    if (dateType == STAT_DAY) {
                        mRightMenu.setText("按日");
                        mDateText.setText(getDateString());
                        updateNextVisibilityDay();
                        requestData();
                    } else if (dateType == STAT_MONTH) {
                        mRightMenu.setText("按月");
                        mDateText.setText(getDateString());
                        updateNextVisibilityMonth();
                        requestData();
                    } else {
                        mRightMenu.setText("按年");
                        mDateText.setText(getDateString());
                        updateNextVisibilityYear();
                        requestData();
                    }
                }
            }
        });
        menu.showAsDropDown(mRightMenu);
    }

    /**
     * 空页面
     */
    private EmptyLayout emptyLayout;
}
