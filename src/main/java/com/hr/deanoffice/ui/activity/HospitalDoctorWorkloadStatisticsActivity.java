/*
 * Shows the ten doctors with the highest workload for a selected day, month or year, fetched from
 * the server and listed with a shared total. The selection is held in year, month and day together
 * with dateType (3 by day, 2 by month, 1 by year). The arrows, the pickers and the type menu
 * change these fields, then call getDateString, which caps the date at today and formats it, and
 * then loadWorkloadByDate, which resets totalNum and sends the request. The reply is summed,
 * sorted largest first and passed to showWorkloadList. The updateNextButton methods hide the next
 * arrow once the selection reaches the current period. init runs initViews first, because the
 * adapter, dataList and emptyLayout it creates are used by every load.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.GongzuoLiangInfo;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.HospitalDoctorWorkloadStatisticsRecyclerViewAdapter;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.YearPickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HospitalDoctorWorkloadStatisticsActivity extends BaseActivity {
    /**
     * Created in initViews over dataList. showWorkloadList refills that same list in place rather
     * than swapping the adapter.
     */
    private HospitalDoctorWorkloadStatisticsRecyclerViewAdapter adapter;
    private ArrayList<GongzuoLiangInfo> dataList;
    /**
     * day, month and year make up the selected date, with month running 1 to 12. getDateString may
     * write lower month and day values back into these fields so the date never passes today.
     */
    private int day;
    /**
     * Shows the network error state. Tapping it retries the current selection.
     */
    private EmptyLayout emptyLayout;
    private int month;

    @BindView(R.id.loadingLayout)
    LinearLayout ll;

    @BindView(R.id.ll_noData)
    LinearLayout llNoData;

    @BindView(R.id.date_tv)
    TextView mDateText;

    @BindView(R.id.next_iv)
    ImageView mNext;

    @BindView(R.id.return_iv)
    ImageView mReturn;

    @BindView(R.id.right_menu)
    TextView mRightMenu;

    @BindView(R.id.text)
    TextView mTitleText;
    /**
     * Sum of num over the last reply. loadWorkloadByDate resets it to 0 before each request, so
     * totals don't carry over between loads.
     */
    private int totalNum;

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.recycler_list1)
    RecyclerView ryList1;

    @BindView(R.id.select_date)
    LinearLayout selectDate;

    @BindView(R.id.space)
    Space space;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private int year;
    /**
     * 3 means day, 2 means month, 1 means year. These values match the item codes in
     * showDateTypeMenu and are sent to the server as dateSign.
     */
    private int dateType = 3;
    /**
     * Captured once when the activity is created and used as "today" by every cap and every arrow
     * check. It is not refreshed while the screen stays open.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_doctor_workload_statistics;
    }

    private void initViews() {
        this.mTitleText.setText("医生工作量");
        this.mRightMenu.setText("按日");
        this.mDateText.setText(DateUtils.formatDate(System.currentTimeMillis()));
        // The start date is today, so there is no later date and the next arrow starts GONE.
        this.mNext.setVisibility(View.GONE);
        // The selection starts at the current day. MONTH is converted to 1-based as it is stored.
        Calendar instance = Calendar.getInstance();
        // MONTH is 0-based.
        this.year = instance.get(Calendar.YEAR);
        this.month = instance.get(Calendar.MONTH) + 1;
        this.day = instance.get(Calendar.DAY_OF_MONTH);
        this.dataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        this.ryList1.setLayoutManager(linearLayoutManager);
        HospitalDoctorWorkloadStatisticsRecyclerViewAdapter hospitalDoctorWorkloadStatisticsRecyclerViewAdapter = new HospitalDoctorWorkloadStatisticsRecyclerViewAdapter(this.context, this.dataList);
        this.adapter = hospitalDoctorWorkloadStatisticsRecyclerViewAdapter;
        this.ryList1.setAdapter(hospitalDoctorWorkloadStatisticsRecyclerViewAdapter);
        this.ryList1.setNestedScrollingEnabled(false);
        EmptyLayout emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        this.emptyLayout = emptyLayout;
        // Tapping the error view requests the current selection again, then hides the error.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HospitalDoctorWorkloadStatisticsActivity.this.loadWorkloadByDate(HospitalDoctorWorkloadStatisticsActivity.this.getDateString());
                HospitalDoctorWorkloadStatisticsActivity.this.emptyLayout.dismiss();
            }
        });
    }

    @Override
    protected void init() {
        // initViews must come first: the load below reads dataList, adapter and emptyLayout, which
        // it creates.
        initViews();
        loadWorkloadByDate(getDateString());
    }

    /**
     * Shows the loading layout and sends date, dateSign (taken from this.dateType) and topNum
     * under requestCode. The reply goes to showWorkloadList through the callbacks below.
     */
    private void loadWorkloadData(String date, String dateSign, final int requestCode) {
        this.ll.setVisibility(View.VISIBLE);
        ApiRequest<String> apiRequest = new ApiRequest<String>(this.context) {
            @Override
            protected RequestConfig createRequest() {
                return requestCode == 20041 ? new RequestConfig(requestCode).withContext(context) : new RequestConfig(requestCode).withContext(context);
            }

            @Override
            public void onError(RequestError requestError) {
                // A failure after the screen is destroyed is ignored. Otherwise the error state is
                // shown and the loading layout is hidden.
                if (isDestroyed()) return;
                HospitalDoctorWorkloadStatisticsActivity.this.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                HospitalDoctorWorkloadStatisticsActivity.this.ll.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String json, String msg) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                Logger2.log("json---->" + json);
                try {
                    // The doctor list is read from the topDoc field of the reply as a JSON array
                    // of GongzuoLiangInfo.
                    ArrayList arrayList = (ArrayList) JsonUtils.fromJson(new JSONObject(json).optString("topDoc"), new TypeToken<List<GongzuoLiangInfo>>() {
                    }.getType());
                    // A null or empty list shows the no-data state with a total of 0.
                    if (arrayList == null || arrayList.size() <= 0) {
                        HospitalDoctorWorkloadStatisticsActivity.this.showWorkloadList(arrayList, 0.0);
                        HospitalDoctorWorkloadStatisticsActivity.this.ll.setVisibility(View.GONE);
                        HospitalDoctorWorkloadStatisticsActivity.this.emptyLayout.dismiss();
                        return;
                    }
                    // Example: nums 4, 7 and 1 give totalNum 12, and the list is shown as 7, 4, 1.
                    for (GongzuoLiangInfo info : (ArrayList<GongzuoLiangInfo>) arrayList) {
                        HospitalDoctorWorkloadStatisticsActivity.this.totalNum += info.getNum();
                    }
                    HospitalDoctorWorkloadStatisticsActivity.this.showWorkloadList(HospitalDoctorWorkloadStatisticsActivity.this.sortByNumDesc(arrayList), HospitalDoctorWorkloadStatisticsActivity.this.totalNum);
                    HospitalDoctorWorkloadStatisticsActivity.this.ll.setVisibility(View.GONE);
                    HospitalDoctorWorkloadStatisticsActivity.this.emptyLayout.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        apiRequest.addParam("date", date);
        apiRequest.addParam("dateSign", String.valueOf(this.dateType));
        // Asks for at most ten doctors. showWorkloadList shows tvNoData when fewer than ten come
        // back.
        apiRequest.addParam("topNum", String.valueOf(10));
        apiRequest.execute();
    }

    private void loadWorkloadByDate(String date) {
        // The reset has to happen here, because onSuccess adds every item's num onto totalNum.
        this.totalNum = 0;
        loadWorkloadData(date, String.valueOf(this.dateType), 20041);
    }

    // Moves the selected day by the given offset, rolling over month and year boundaries.
    private void shiftDay(int offset) {
        // Callers pass only +1 or -1. The checks below look only at day values 0, 29, 30, 31 and
        // 32, so larger steps are not normalised.
        this.day += offset;
        // Stepping back past day 1 lands on the last day of the previous month. From month 3 it
        // goes to February with 28 or 29 days. From month 1, month becomes 0, which wraps to
        // December 31 of the previous year.
        if (this.day == 0) {
            this.month--;
            if (this.month == 1 || this.month == 3 || this.month == 5 || this.month == 7 || this.month == 8 || this.month == 10 || this.month == 12) {
                this.day = 31;
                return;
            } else if (this.month == 2) {
                // Here February has 29 days whenever year % 4 == 0.
                if (this.year % 4 == 0) {
                    this.day = 29;
                    return;
                } else {
                    this.day = 28;
                    return;
                }
            } else if (this.month == 0) {
                this.month = 12;
                this.year--;
                this.day = 31;
                return;
            } else {
                this.day = 30;
                return;
            }
        } else if (this.day == 32) {
            if (this.month == 1 || this.month == 3 || this.month == 5 || this.month == 7 || this.month == 8 || this.month == 10 || this.month == 12) {
                this.month++;
                this.day = 1;
                if (this.month == 13) {
                    this.month = 1;
                    this.year++;
                    return;
                }
                return;
            }
            return;
        } else if (this.day == 31) {
            if (this.month != 4 && this.month != 6 && this.month != 9) {
                if (this.month == 11) {
                    this.month++;
                    this.day = 1;
                    return;
                }
                return;
            }
            this.month++;
            this.day = 1;
        } else if (this.day == 29) {
            if (this.year % 4 != 0 && this.month == 2) {
                this.month = 3;
                this.day = 1;
            }
        } else if (this.day == 30 && this.year % 4 == 0 && this.month == 2) {
            this.month = 3;
            this.day = 1;
        }
    }

    /**
     * Returns the length of the given month (1 to 12) in the given year. For example, month 4 gives 30.
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // roll changes only DAY_OF_MONTH and wraps within the month, so rolling back one from day
        // 1 lands on the last day without touching MONTH or YEAR. Example: month 2 of a leap year
        // gives 29.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    // Keeps the selected date from passing today and formats it for the current date type.
    private String getDateString() {
        String monthText;
        String dayText;
        // Caps the month: in the current year, a month after the current one is set back to the
        // current month and saved in this.month. Single-digit months are padded, so 3 becomes
        // "03".
        if (this.year == this.calendar.get(Calendar.YEAR)) {
            if (this.month <= this.calendar.get(Calendar.MONTH) + 1) {
                if (this.month < 10) {
                    monthText = "0" + this.month;
                } else {
                    monthText = this.month + "";
                }
            } else if (this.calendar.get(Calendar.MONTH) + 1 < 10) {
                this.month = this.calendar.get(Calendar.MONTH) + 1;
                monthText = "0" + this.month;
            } else {
                this.month = this.calendar.get(Calendar.MONTH) + 1;
                monthText = this.month + "";
            }
        } else {
            if (this.month < 10) {
                monthText = "0" + this.month;
            } else {
                monthText = this.month + "";
            }
        }
        // Caps the day: when year and month are at or past the current ones, a day at or past
        // today becomes today's day. Example: with today the 15th, day 20 becomes 15, while day 7
        // stays "07".
        if (this.year >= this.calendar.get(Calendar.YEAR)) {
            if (this.month >= this.calendar.get(Calendar.MONTH) + 1) {
                if (this.day < 10) {
                    if (this.day < this.calendar.get(Calendar.DAY_OF_MONTH)) {
                        dayText = "0" + this.day;
                    } else {
                        this.day = this.calendar.get(Calendar.DAY_OF_MONTH);
                        dayText = "0" + this.calendar.get(Calendar.DAY_OF_MONTH);
                    }
                } else if (this.day < this.calendar.get(Calendar.DAY_OF_MONTH)) {
                    dayText = this.day + "";
                } else {
                    this.day = this.calendar.get(Calendar.DAY_OF_MONTH);
                    if (this.calendar.get(Calendar.DAY_OF_MONTH) < 10) {
                        dayText = "0" + this.calendar.get(Calendar.DAY_OF_MONTH);
                    } else {
                        dayText = this.calendar.get(Calendar.DAY_OF_MONTH) + "";
                    }
                }
            } else {
                // An earlier month of this year: the day is capped to the month's length, so day
                // 31 in month 4 becomes 30.
                int daysInMonth = getDaysInMonth(this.year, this.month);
                if (this.day <= daysInMonth) {
                    if (this.day < 10) {
                        dayText = "0" + this.day;
                    } else {
                        dayText = this.day + "";
                    }
                } else {
                    this.day = daysInMonth;
                    dayText = daysInMonth + "";
                }
            }
        } else {
            // Earlier years get only the month-length cap.
            int daysInMonth2 = getDaysInMonth(this.year, this.month);
            if (this.day <= daysInMonth2) {
                if (this.day < 10) {
                    dayText = "0" + this.day;
                } else {
                    dayText = this.day + "";
                }
            } else {
                this.day = daysInMonth2;
                dayText = daysInMonth2 + "";
            }
        }
        // Because the caps are written back into the fields, calling this twice in a row returns
        // the same string.
        if (this.dateType == 3) {
            return String.valueOf(this.year + "-" + monthText + "-" + dayText);
        } else if (this.dateType == 2) {
            return String.valueOf(this.year + "-" + monthText);
        } else {
            return String.valueOf(this.year);
        }
    }

    /**
     * All five views share this handler. The switch picks the action by view id.
     */
    @OnClick({R.id.date_reduce, R.id.next_iv, R.id.return_iv, R.id.right_menu, R.id.select_date})
    public void onClick(View view) {
        switch (view.getId()) {
            // Steps back one unit of the current dateType. Month mode wraps 0 to 12 of the
            // previous year, and year mode just decrements.
            case R.id.date_reduce:
                if (this.dateType == 3) {
                    shiftDay(-1);
                    updateNextButtonForDay();
                } else if (this.dateType == 2) {
                    this.month--;
                    if (this.month == 0) {
                        this.month = 12;
                        this.year--;
                    }
                    updateNextButtonForMonth();
                } else {
                    this.year--;
                    updateNextButtonForYear();
                }
                // The first getDateString call saves the caps, so the text set below matches the
                // date that was requested.
                loadWorkloadByDate(getDateString());
                this.mDateText.setText(getDateString());
                return;
            // Steps forward one unit. Any step that passes today is capped back by getDateString.
            case R.id.next_iv:
                if (this.dateType == 3) {
                    shiftDay(1);
                    updateNextButtonForDay();
                } else if (this.dateType == 2) {
                    this.month++;
                    if (this.month == 13) {
                        this.month = 1;
                        this.year++;
                    }
                    updateNextButtonForMonth();
                } else {
                    this.year++;
                    updateNextButtonForYear();
                }
                loadWorkloadByDate(getDateString());
                this.mDateText.setText(getDateString());
                return;
            case R.id.return_iv:
                finish();
                return;
            case R.id.right_menu:
                showDateTypeMenu();
                return;
            case R.id.select_date:
                // Opens the picker for the current type: 3 gets the day picker, 2 the month
                // picker, and 1 the year picker at the end.
                if (this.dateType != 1) {
                    if (this.dateType != 2) {
                        if (this.dateType == 3) {
                            // The day picker opens on the selected date. Its month is 0-based,
                            // hence month - 1 here and month + 1 in the callback.
                            new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                    // The picked values are formatted, parsed, then read back
                                    // through separate dd, MM and yyyy formats. Example: picker
                                    // month index 2 and day 5 give the text "…-3-5", which is read
                                    // back as month 3, day 5.
                                    String dateText = String.format("%d-%d-%d", Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth));
                                    Logger2.log("日------------>" + dateText);
                                    try {
                                        Date pickedDate = new SimpleDateFormat("yyyy-MM-dd").parse(dateText);
                                        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
                                        SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                                        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                                        HospitalDoctorWorkloadStatisticsActivity.this.year = Integer.valueOf(yearFormat.format(pickedDate)).intValue();
                                        HospitalDoctorWorkloadStatisticsActivity.this.month = Integer.valueOf(monthFormat.format(pickedDate)).intValue();
                                        HospitalDoctorWorkloadStatisticsActivity.this.day = Integer.valueOf(dayFormat.format(pickedDate)).intValue();
                                        // The arrow check runs before the date text is set. In
                                        // some branches it calls getDateString itself, which caps
                                        // a future pick.
                                        HospitalDoctorWorkloadStatisticsActivity.this.updateNextButtonForDay();
                                        HospitalDoctorWorkloadStatisticsActivity.this.mDateText.setText(HospitalDoctorWorkloadStatisticsActivity.this.getDateString());
                                        HospitalDoctorWorkloadStatisticsActivity.this.loadWorkloadByDate(HospitalDoctorWorkloadStatisticsActivity.this.getDateString());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, this.year, this.month - 1, this.day, true).show();
                            return;
                        }
                        return;
                    }
                    new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            // Only year and month are read, so day keeps its old value.
                            // getDateString then caps it, for example day 31 becomes 30 after
                            // picking month 4.
                            String dateText = String.format("%d-%d", Integer.valueOf(year), Integer.valueOf(month + 1));
                            try {
                                Date pickedDate = new SimpleDateFormat("yyyy-MM").parse(dateText);
                                SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                                HospitalDoctorWorkloadStatisticsActivity.this.year = Integer.valueOf(yearFormat.format(pickedDate)).intValue();
                                HospitalDoctorWorkloadStatisticsActivity.this.month = Integer.valueOf(monthFormat.format(pickedDate)).intValue();
                                // getDateString runs before updateNextButtonForMonth, so the arrow
                                // check sees the capped month.
                                HospitalDoctorWorkloadStatisticsActivity.this.mDateText.setText(HospitalDoctorWorkloadStatisticsActivity.this.getDateString());
                                HospitalDoctorWorkloadStatisticsActivity.this.updateNextButtonForMonth();
                                HospitalDoctorWorkloadStatisticsActivity.this.loadWorkloadByDate(HospitalDoctorWorkloadStatisticsActivity.this.getDateString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, this.year, this.month - 1, this.calendar.get(Calendar.DAY_OF_MONTH), false).show();
                    return;
                }
                // The year picker reads back only the year.
                YearPickerDialog yearPickerDialog = new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {
                    @Override
                    public void onYearSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        String yearText = String.format("%d", Integer.valueOf(year));
                        // month and day keep their earlier values. getDateString caps them if the
                        // chosen year is the current one.
                        HospitalDoctorWorkloadStatisticsActivity.this.year = Integer.parseInt(yearText);
                        HospitalDoctorWorkloadStatisticsActivity.this.updateNextButtonForYear();
                        HospitalDoctorWorkloadStatisticsActivity.this.mDateText.setText(HospitalDoctorWorkloadStatisticsActivity.this.getDateString());
                        HospitalDoctorWorkloadStatisticsActivity.this.loadWorkloadByDate(HospitalDoctorWorkloadStatisticsActivity.this.getDateString());
                    }
                }, this.year, this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH), false);
                yearPickerDialog.show();
                return;
            default:
                return;
        }
    }

    private void showDateTypeMenu() {
        DropDownMenu dropDownMenu = new DropDownMenu(this.context, -1);
        dropDownMenu.clearItems();
        // Item codes equal the dateType values. The last argument marks the current type as
        // checked.
        dropDownMenu.addItem(3, "按日", null, this.dateType == 3);
        dropDownMenu.addItem(2, "按月", null, this.dateType == 2);
        dropDownMenu.addItem(1, "按年", null, this.dateType == 1);
        dropDownMenu.build();
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuInfo) {
                // Picking the current type does nothing. Otherwise each branch sets the label,
                // date text and arrow, then reloads, in the same order.
                if (HospitalDoctorWorkloadStatisticsActivity.this.dateType != menuInfo.getMenuCode()) {
                    HospitalDoctorWorkloadStatisticsActivity.this.dateType = menuInfo.getMenuCode();
                    if (HospitalDoctorWorkloadStatisticsActivity.this.dateType == 3) {
                        HospitalDoctorWorkloadStatisticsActivity.this.mRightMenu.setText("按日");
                        HospitalDoctorWorkloadStatisticsActivity.this.mDateText.setText(HospitalDoctorWorkloadStatisticsActivity.this.getDateString());
                        HospitalDoctorWorkloadStatisticsActivity.this.updateNextButtonForDay();
                        HospitalDoctorWorkloadStatisticsActivity.this.loadWorkloadByDate(HospitalDoctorWorkloadStatisticsActivity.this.getDateString());
                    } else if (HospitalDoctorWorkloadStatisticsActivity.this.dateType == 2) {
                        HospitalDoctorWorkloadStatisticsActivity.this.mRightMenu.setText("按月");
                        HospitalDoctorWorkloadStatisticsActivity.this.mDateText.setText(HospitalDoctorWorkloadStatisticsActivity.this.getDateString());
                        HospitalDoctorWorkloadStatisticsActivity.this.updateNextButtonForMonth();
                        HospitalDoctorWorkloadStatisticsActivity.this.loadWorkloadByDate(HospitalDoctorWorkloadStatisticsActivity.this.getDateString());
                    } else {
                        HospitalDoctorWorkloadStatisticsActivity.this.mRightMenu.setText("按年");
                        HospitalDoctorWorkloadStatisticsActivity.this.mDateText.setText(HospitalDoctorWorkloadStatisticsActivity.this.getDateString());
                        HospitalDoctorWorkloadStatisticsActivity.this.updateNextButtonForYear();
                        HospitalDoctorWorkloadStatisticsActivity.this.loadWorkloadByDate(HospitalDoctorWorkloadStatisticsActivity.this.getDateString());
                    }
                }
            }
        });
        dropDownMenu.showAsDropDown(this.mRightMenu);
    }

    private void updateNextButtonForDay() {
        // When year and month are at or past the current ones, only days are compared. With today
        // the 15th, day 15 hides the arrow and day 14 shows it.
        if (this.year >= this.calendar.get(Calendar.YEAR)) {
            if (this.calendar.get(Calendar.MONTH) + 1 <= this.month) {
                if (this.calendar.get(Calendar.DAY_OF_MONTH) <= this.day) {
                    this.mNext.setVisibility(View.GONE);
                    return;
                } else {
                    this.mNext.setVisibility(View.VISIBLE);
                    return;
                }
            } else if (DateUtils.formatDate(System.currentTimeMillis()).equals(getDateString())) {
                this.mNext.setVisibility(View.GONE);
                return;
            } else {
                this.mNext.setVisibility(View.VISIBLE);
                return;
            }
        }
        if (DateUtils.formatDate(System.currentTimeMillis()).equals(getDateString())) {
            this.mNext.setVisibility(View.GONE);
        } else {
            this.mNext.setVisibility(View.VISIBLE);
        }
    }

    private void updateNextButtonForMonth() {
        // The arrow is shown for any earlier year. In the current year it is hidden from the
        // current month on, and it is always hidden for later years.
        if (this.year < this.calendar.get(Calendar.YEAR)) {
            this.mNext.setVisibility(View.VISIBLE);
        } else if (this.year == this.calendar.get(Calendar.YEAR)) {
            if (this.calendar.get(Calendar.MONTH) + 1 <= this.month) {
                this.mNext.setVisibility(View.GONE);
            } else {
                this.mNext.setVisibility(View.VISIBLE);
            }
        } else {
            this.mNext.setVisibility(View.GONE);
        }
    }

    private void updateNextButtonForYear() {
        // The arrow is shown only for years before the current one.
        if (this.year >= this.calendar.get(Calendar.YEAR)) {
            this.mNext.setVisibility(View.GONE);
        } else {
            this.mNext.setVisibility(View.VISIBLE);
        }
    }

    // Bubble sort by num, largest first; each swap inserts both items and removes the old copies.
    private ArrayList<GongzuoLiangInfo> sortByNumDesc(ArrayList<GongzuoLiangInfo> arrayList) {
        // Sorts in place and returns the same list. Lists of zero or one item come back unchanged,
        // and the strict < keeps equal nums in their order.
        if (arrayList.size() > 1) {
            for (int i = 0; i < arrayList.size() - 1; i++) {
                int next;
                for (int j = 0; j < (arrayList.size() - i) - 1; j = next) {
                    GongzuoLiangInfo info = arrayList.get(j);
                    next = j + 1;
                    GongzuoLiangInfo nextInfo = arrayList.get(next);
                    if (info.getNum() < nextInfo.getNum()) {
                        // The swap adds both items and then removes the old copies. Example:
                        // [A(1), B(5)] becomes [B, A, B], then [B, A, A, B], then [B, A, B], and
                        // finally [B, A].
                        arrayList.add(j, nextInfo);
                        arrayList.add(next, info);
                        arrayList.remove(next);
                        arrayList.remove(next + 1);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * total is handed to the adapter. dataList is the list the adapter was built with, so
     * it is refilled in place before notifyDataSetChanged.
     */
    public void showWorkloadList(ArrayList<GongzuoLiangInfo> arrayList, double total) {
        // tvNoData starts hidden and is shown again only for a non-empty list shorter than ten.
        this.tvNoData.setVisibility(View.GONE);
        if (arrayList != null && arrayList.size() > 0) {
            this.llNoData.setVisibility(View.VISIBLE);
            this.ryList1.setVisibility(View.VISIBLE);
            this.space.setVisibility(View.VISIBLE);
            this.rlTitle.setVisibility(View.VISIBLE);
            this.rlNoData.setVisibility(View.GONE);
            // The total is set before the rows change, so the refreshed rows are drawn against the
            // new total.
            this.adapter.setTotal(total);
            this.dataList.clear();
            this.dataList.addAll(arrayList);
            if (arrayList.size() < 10) {
                this.tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty or null reply hides the list, header and spacer, and shows rlNoData.
            this.llNoData.setVisibility(View.GONE);
            this.ryList1.setVisibility(View.GONE);
            this.space.setVisibility(View.GONE);
            this.rlTitle.setVisibility(View.GONE);
            this.rlNoData.setVisibility(View.VISIBLE);
            this.dataList.clear();
        }
        // Runs on both paths, so clearing the list also refreshes the RecyclerView.
        this.adapter.notifyDataSetChanged();
    }
}
