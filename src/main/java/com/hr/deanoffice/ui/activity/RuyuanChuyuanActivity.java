/*
 * Shows admission or discharge counts for a chosen day, month or year, and lets the user step
 * between periods or pick one from a dialog. The state lives in year, month (1-based), day and
 * dateMode. Each change calls buildDateString, which clamps month and day so that within the
 * current year they do not pass the moment held in calendar. reload then sends that string to the
 * server with an IN or OUT stat. The reply's "mom" series is drawn in the fragment's bottom chart
 * and, outside year mode, its "yoy" series in the top chart.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.fragment.RuYuanChuyuanFragment;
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
 * 功能：入院/出院人次
 */
public class RuyuanChuyuanActivity extends BaseActivity {

    @BindView(R.id.return_img)
    ImageView mReturn;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_left_txt)
    TextView mDateText;
    @BindView(R.id.tv_right_txt)
    TextView mRightMenu;
    @BindView(R.id.ll_date)
    LinearLayout selectDate;
    /**
     * Arrow that moves to the next period; the click and menu handlers hide it when the shown
     * period matches the current one.
     */
    @BindView(R.id.img_right)
    ImageView mNext;
    /**
     * Loading row, made visible when a request starts and hidden when it succeeds or fails.
     */
    @BindView(R.id.ll_loading)
    LinearLayout ll;

    /**
     * Error view looked up in init; tapping it retries the request. Both response handlers
     * dereference it, so it must be set before any reply is handled.
     */
    private EmptyLayout emptyLayout;

    /**
     * Created once in initFragment and fed by loadData's success handler.
     */
    private RuYuanChuyuanFragment chartFragment;

    private boolean needReload = true;
    private LoadingDialog loadingDialog;
    /**
     * Period granularity: 1 by year, 2 by month, 3 by day. The screen opens in month mode.
     */
    private int dateMode = 2;
    private int type;   // 1 入院，否则出院
    /**
     * Selected period. month is 1-based (1 to 12), unlike Calendar.MONTH. buildDateString may
     * rewrite month and day when it clamps them.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Taken once when the activity is created and never reset in this class; every "current
     * year/month/day" test here compares against it.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Each date change updates year/month/day and sets the next arrow's visibility. It then calls
     * reload and puts buildDateString into the label. Both read the same fields, so the label and
     * the request show the same period.
     */
    @OnClick({R.id.ll_date_left, R.id.img_right, R.id.return_img, R.id.tv_right_txt, R.id.ll_date})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right_txt:
                showDateMenu();
                break;
            case R.id.ll_date:
                if (dateMode == 1) {
                    // Year mode: the dialog starts at the selected year, and only the year it
                    // returns is used.
                    YearPickerDialog yearPickerDialog = new YearPickerDialog(RuyuanChuyuanActivity.this
                            , 0, new YearPickerDialog.OnYearSetListener() {
                        @Override
                        public void onYearSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // The next arrow is shown when the picked year is earlier than the
                            // current year, and hidden otherwise.
                            String data = String.format("%d", year);
                            if (calendar.get(Calendar.YEAR) > Integer.valueOf(data)) {
                                mNext.setVisibility(View.VISIBLE);
                            } else {
                                mNext.setVisibility(View.GONE);
                            }

                            RuyuanChuyuanActivity.this.year = Integer.valueOf(data);

                            mDateText.setText(buildDateString());
                            reload();
                            needReload = true;
                        }
                    },
                            year,
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH),
                            false);
                    yearPickerDialog.show();

                } else if (dateMode == 2) {//选择月
                    // Month mode: the dialog takes a 0-based month, hence month - 1.
                    DatePickerDialog monthPickerDialog = new DatePickerDialog(RuyuanChuyuanActivity.this, 0,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // monthOfYear is 0-based, hence +1. The string is parsed with
                                    // "yyyy-MM" and formatted back to give plain year and month
                                    // numbers.
                                    String data = String.format("%d-%d", year, monthOfYear + 1);
                                    try {
                                        Date date = new SimpleDateFormat("yyyy-MM").parse(data);
                                        SimpleDateFormat sMonth = new SimpleDateFormat("MM");
                                        SimpleDateFormat sYear = new SimpleDateFormat("yyyy");

                                        // Shows the next arrow when the previous selection had a
                                        // later month or a later year than the pick.
                                        if (RuyuanChuyuanActivity.this.month > Integer.valueOf(sMonth.format(date))
                                                || RuyuanChuyuanActivity.this.year > Integer.valueOf(sYear.format(date))) {
                                            mNext.setVisibility(View.VISIBLE);
                                        }

                                        RuyuanChuyuanActivity.this.year = Integer.valueOf(sYear.format(date));
                                        RuyuanChuyuanActivity.this.month = Integer.valueOf(sMonth.format(date));

                                        mDateText.setText(buildDateString());
                                        reload();
                                        needReload = true;

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, year, month - 1,
                            calendar.get(Calendar.DAY_OF_MONTH),
                            false
                    );
                    monthPickerDialog.show();

                } else if (dateMode == 3) {
                    // Day mode: the dialog opens on the selected year, month and day.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(RuyuanChuyuanActivity.this, 0,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    String data = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                                    Logger2.log("日------------>" + data);
                                    try {
                                        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(data);
                                        SimpleDateFormat sDay = new SimpleDateFormat("dd");
                                        SimpleDateFormat sMonth = new SimpleDateFormat("MM");
                                        SimpleDateFormat sYear = new SimpleDateFormat("yyyy");

                                        // Here day and month are the activity fields, not this
                                        // callback's parameters, which are named dayOfMonth and
                                        // monthOfYear.
                                        if (day > Integer.valueOf(sDay.format(date))
                                                || month > Integer.valueOf(sMonth.format(date))
                                                || RuyuanChuyuanActivity.this.year > Integer.valueOf(sYear.format(date))) {
                                            mNext.setVisibility(View.VISIBLE);
                                        }

                                        RuyuanChuyuanActivity.this.year = Integer.valueOf(sYear.format(date));
                                        RuyuanChuyuanActivity.this.month = Integer.valueOf(sMonth.format(date));
                                        RuyuanChuyuanActivity.this.day = Integer.valueOf(sDay.format(date));

                                        mDateText.setText(buildDateString());
                                        reload();
                                        needReload = true;
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, year, month - 1, day, true
                    );
                    datePickerDialog.show();
                }
                break;
            case R.id.img_right:
                if (dateMode == 3) {
                    // Moves one day forward, rolling into the next month or year when the day
                    // leaves the month.
                    shiftDay(1);

                    // buildDateString here also clamps the fields before the test. The arrow hides
                    // when the result equals today's string from DateUtils.formatDate.
                    if (DateUtils.formatDate(System.currentTimeMillis()).equals(buildDateString())) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }

                } else if (dateMode == 2) {//按月
                    // Month 12 plus one wraps to month 1 of the next year.
                    month += 1;
                    if (month == 13) {
                        month = 1;
                        year += 1;
                    }

                    // Calendar.MONTH is 0-based, so 1 is added before it is compared with month.
                    if (calendar.get(Calendar.MONTH) + 1 == month && calendar.get(Calendar.YEAR) == year) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }

                } else {
                    year += 1;
                    if (calendar.get(Calendar.YEAR) == year) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                }
                needReload = true;
                reload();

                mDateText.setText(buildDateString());

                break;
            case R.id.ll_date_left:
                if (dateMode == 3) {

                    // One day back; day 1 becomes the last day of the previous month.
                    shiftDay(-1);

                    if (DateUtils.formatDate(System.currentTimeMillis()).equals(buildDateString())) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }

                } else if (dateMode == 2) {//按月
                    // Month 1 minus one wraps to month 12 of the previous year.
                    month -= 1;
                    if (month == 0) {
                        month = 12;
                        year -= 1;
                    }

                    if (calendar.get(Calendar.MONTH) + 1 == month && calendar.get(Calendar.YEAR) == year) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }

                } else {
                    year -= 1;
                    if (calendar.get(Calendar.YEAR) == year) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                }
                needReload = true;
                reload();
                mDateText.setText(buildDateString());
                break;

            case R.id.return_img:
                finish();
                break;
        }
    }

    /**
     * Puts the chart fragment, built with the IN/OUT type, into lay_content. It must exist before
     * the first reply arrives.
     */
    private void initFragment() {
        chartFragment = new RuYuanChuyuanFragment(type);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.lay_content, chartFragment);
        fragmentTransaction.commit();
    }

    private void showDateMenu() {
        // Menu items carry the dateMode codes 3, 2 and 1, and the item for the current mode is
        // marked.
        final DropDownMenu mRightView = new DropDownMenu(context, -1);
        mRightView.clearItems();

        mRightView.addItem(3, "按日", null,
                dateMode == 3);
        mRightView.addItem(2, "按月", null,
                dateMode == 2);
        mRightView.addItem(1, "按年", null,
                dateMode == 1);
        mRightView.build();
        mRightView.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuInfo) {
                // Choosing the mode already in use does nothing.
                if (dateMode != menuInfo.getMenuCode()) {
                    dateMode = menuInfo.getMenuCode();
                    if (dateMode == 3) {
                        mRightMenu.setText("按日");

                        mDateText.setText(buildDateString());

                        needReload = true;
                        reload();

                    } else if (dateMode == 2) {
                        mRightMenu.setText("按月");

                        mDateText.setText(buildDateString());

                        needReload = true;
                        reload();
                    } else {
                        mRightMenu.setText("按年");

                        mDateText.setText(buildDateString());
                        needReload = true;
                        reload();
                    }
                    // Tested after buildDateString has clamped the fields. The arrow hides when
                    // the year matches, the month also matches (except in year mode) and the day
                    // also matches (in day mode only).
                    boolean latest = year == calendar.get(Calendar.YEAR)
                            && (dateMode == 1 || month == calendar.get(Calendar.MONTH) + 1)
                            && (dateMode != 3 || day == calendar.get(Calendar.DAY_OF_MONTH));
                    mNext.setVisibility(latest ? View.GONE : View.VISIBLE);
                }
            }
        });
        mRightView.showAsDropDown(mRightMenu);
    }

    /**
     * Sends the selected period and IN/OUT stat. A reply with resCode 0 is parsed into two lists
     * of date/value points; any other resCode shows resMsg.
     */
    private void loadData() {
        ll.setVisibility(View.VISIBLE);

        ApiRequest<String> request = new ApiRequest<String>(context) {

            @Override
            public void onSuccess(String response, String errorMsg) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("resCode")) {
                        int result_code = jsonObject.optInt("resCode");
                        if (result_code == 0) {

                            // list_top collects the "mom" series and list_bottom the "yoy" series.
                            // list_top is drawn in the bottom chart and list_bottom in the top
                            // chart.
                            List<InComeInfo> list_top = new ArrayList<>();
                            List<InComeInfo> list_bottom = new ArrayList<>();

                            if (jsonObject.has("mom")) {


                                JSONArray array_bottom = jsonObject.optJSONArray("mom");

                                if (array_bottom != null && array_bottom.length() > 0) {
                                    for (int i = 0; i < array_bottom.length(); ++i) {
                                        // Each entry needs a "date" string and a numeric "num". A
                                        // missing key throws JSONException, which is caught below,
                                        // and the charts are not updated for this reply.
                                        String date = array_bottom.getJSONObject(i).getString("date");
                                        // num is read as a double and narrowed to float for the
                                        // chart.
                                        float data = (float) array_bottom.getJSONObject(i).getDouble("num");

                                        InComeInfo incomeInfo = new InComeInfo();
                                        incomeInfo.setValue(data);
                                        incomeInfo.setName(date);
                                        list_top.add(incomeInfo);
                                    }
                                }
                            }

                            // Year mode ignores any "yoy" series, so list_bottom stays empty.
                            if (dateMode != 1) {
                                JSONArray array_top = jsonObject.optJSONArray("yoy");
                                if (jsonObject.has("yoy")) {
                                    if (array_top != null && array_top.length() > 0) {
                                        for (int i = 0; i < array_top.length(); ++i) {
                                            String date = array_top.getJSONObject(i).getString("date");
                                            float data = (float) array_top.getJSONObject(i).getDouble("num");

                                            InComeInfo incomeInfo2 = new InComeInfo();
                                            incomeInfo2.setValue(data);
                                            incomeInfo2.setName(date);
                                            list_bottom.add(incomeInfo2);
                                        }
                                    }
                                }
                            }

                            //布局调整
                            if (list_bottom.size() == 0) {
                                // With an empty "yoy" list, updateTopChart is not called; only the
                                // bottom chart is redrawn.
                                chartFragment.updateBottomChart(dateMode, list_top);
                                ll.setVisibility(View.GONE);
                                emptyLayout.dismiss();
                            } else {
                                chartFragment.updateBottomChart(dateMode, list_top);
                                ll.setVisibility(View.GONE);
                                emptyLayout.dismiss();

                                chartFragment.updateTopChart(dateMode, list_bottom);
                                ll.setVisibility(View.GONE);
                                emptyLayout.dismiss();
                            }

                        } else {
                            // A non-zero resCode shows resMsg and hides the loading row.
                            ToastUtils.show(jsonObject.optString("resMsg"));
                            ll.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(RequestError error) {
                if (isDestroyed()) return;
                // A failed request switches the empty layout to its network-error view; tapping it
                // calls reload again.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ll.setVisibility(View.GONE);
            }

            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(20050).withContext(context);
            }
        };

        // date is "yyyy", "yyyy-MM" or "yyyy-MM-dd", depending on dateMode.
        request.addParam("date", buildDateString());

        request.addParam("stat", type == 1 ? "IN" : "OUT");
        request.execute();
    }

    /**
     * Builds the request and label string for dateMode and also clamps month and day. In the
     * current year, a month after the current one becomes the current month. A day past the
     * month's length becomes that length: day 31 moved into a 30-day month of a past year becomes
     * 30. In the current year at or after the current month, a day on or after today becomes
     * today's day. Numbers below 10 are zero-padded.
     */
    private String buildDateString() {
        String date = "";
        String monthStr;
        if (year == calendar.get(Calendar.YEAR)) {
            if (month <= calendar.get(Calendar.MONTH) + 1) {
                if (month < 10) {
                    monthStr = "0" + month;
                } else {
                    monthStr = "" + month;
                }
            } else {
                if (calendar.get(Calendar.MONTH) + 1 < 10) {
                    month = calendar.get(Calendar.MONTH) + 1;
                    monthStr = "0" + (calendar.get(Calendar.MONTH) + 1);
                } else {
                    month = calendar.get(Calendar.MONTH) + 1;
                    monthStr = "" + (calendar.get(Calendar.MONTH) + 1);
                }
            }
        } else {
            if (month < 10) {
                monthStr = "0" + month;
            } else {
                monthStr = "" + month;
            }
        }
        String dayStr;
        // Past years and earlier months of the current year only need the day kept inside the
        // month; otherwise the day is also capped at today.
        if (year < calendar.get(Calendar.YEAR)) {
            int daysInMonth = daysInMonth(year, month);
            if (day <= daysInMonth) {//已选天日小于本月的最大日期
                if (day < 10) {
                    dayStr = "0" + day;
                } else {
                    dayStr = "" + day;
                }
            } else { //>月份最大的日期
                daysInMonth = daysInMonth(year, month);
                day = daysInMonth;
                dayStr = "" + daysInMonth;
            }

        } else {
            if (month < calendar.get(Calendar.MONTH) + 1) {

                int daysInMonth = daysInMonth(year, month);
                if (day <= daysInMonth) {//已选天日小于本月的最大日期
                    if (day < 10) {
                        dayStr = "0" + day;
                    } else {
                        dayStr = "" + day;
                    }
                } else { //>月份最大的日期
                    daysInMonth = daysInMonth(year, month);
                    day = daysInMonth;
                    dayStr = "" + daysInMonth;
                }

            } else {
                if (day < 10) {
                    // A day below 10 that is not before today means today is also below 10, so the
                    // "0" prefix still fits.
                    if (day < calendar.get(Calendar.DAY_OF_MONTH)) {
                        dayStr = "0" + day;
                    } else {
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                        dayStr = "0" + calendar.get(Calendar.DAY_OF_MONTH);
                    }
                } else {
                    if (day < calendar.get(Calendar.DAY_OF_MONTH)) {
                        dayStr = "" + day;
                    } else {
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
                            dayStr = "0" + calendar.get(Calendar.DAY_OF_MONTH);
                        } else {
                            dayStr = "" + calendar.get(Calendar.DAY_OF_MONTH);
                        }
                    }
                }
            }
        }

        if (dateMode == 3) {
            date = String.valueOf(year + "-" + monthStr + "-" + dayStr);
        } else if (dateMode == 2) {//选择月
            date = String.valueOf(year + "-" + monthStr);
        } else {
            date = String.valueOf(year);
        }

        return date;
    }

    //day偏移
    private void shiftDay(int day) {
        // The parameter day is the step (+1 or -1) and this.day is the field. A day is rolled over
        // only when it leaves the month, and a leap year here is any year divisible by 4.
        this.day = this.day + day;
        // Day 0 goes to the previous month's last day: 31, 30, or 29 or 28 for February. Month 0
        // means month 12 of the previous year.
        if (this.day == 0) {//月份递减
            month -= 1;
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
                year -= 1;
                this.day = 31;
            } else {
                this.day = 30;
            }
        } else if (this.day == 32) {//月份递增
            if (month == 1 || month == 3 || month == 5 || month == 7
                    || month == 8 || month == 10 || month == 12) {
                month += 1;
                this.day = 1;
                if (month == 13) {
                    month = 1;
                    year += 1;
                }
            }
        } else if (this.day == 31) {
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                month += 1;
                this.day = 1;
            }
        } else if (this.day == 29) {
            if (year % 4 != 0) {
                if (month == 2) {
                    month += 1;
                    this.day = 1;
                }
            }
        } else if (this.day == 30) {
            if (year % 4 == 0) {
                if (month == 2) {
                    month += 1;
                    this.day = 1;
                }
            }
        }
    }

    /**
     * Returns the length of a 1-based month. The calendar is set to day 1 of that month, and
     * rolling DAY_OF_MONTH back by one wraps to the last day without changing month or year, so
     * month 4 gives 30.
     */
    public static int daysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        int daysInMonth = cal.get(Calendar.DAY_OF_MONTH);
        return daysInMonth;
    }

    /**
     * The single entry point used by every date change, the mode menu and the error-view retry.
     */
    private void reload() {
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ruyuan;
    }

    @Override
    protected void init() {
        // type comes from the launching intent's "type" extra and defaults to 1.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1){
            mTitleText.setText("入院人次");
        }else{
            mTitleText.setText("出院人次");
        }

        loadingDialog = new LoadingDialog(context);

        // The screen starts on today in month mode, which is why the next arrow is hidden after
        // the first load.
        year = calendar.get(Calendar.YEAR);

        //月份初始化
        month = calendar.get(Calendar.MONTH) + 1;

        //天初始化
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // The fragment must exist before reload, because the reply handler draws into it.
        initFragment();

        mRightMenu.setText("按月");
        mDateText.setText(buildDateString());
        reload();
        mNext.setVisibility(View.GONE);

        // The retry tap reloads and dismisses the error view at once; the loading row is shown
        // while the new request runs.
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload();
                emptyLayout.dismiss();
            }
        });
    }
}
