/*
 * Shows a list of workload rows for one selected day, month or year, with at most ten rows
 * requested. The user can step backwards and forwards through dates, pick a date from a dialog, or
 * switch the period unit. The selected date lives in year, month and day, and the unit lives in
 * dateMode. Every change goes through formatSelectedDate, which clamps those fields to no later
 * than the day the screen was opened and turns them into the searchTime string handed to
 * reloadData. loadWorkload numbers each request, drops stale replies, sums the workload of the
 * rows it gets and passes list and sum to showWorkloadList, which refills the adapter's list in
 * place, while the next-arrow methods hide forward stepping once the selection reaches today.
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
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.ZhuYuanDoctorInfo;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.OperationOfficeWorkloadRecyclerViewAdapter;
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

public class OperationOfficeWorkloadActivity extends BaseActivity {

    @BindView(R.id.return_btn)
    ImageView mReturn;
    @BindView(R.id.title_text_name)
    TextView mTitleText;
    @BindView(R.id.date_text)
    TextView mDateText;
    @BindView(R.id.right_menu)
    TextView mRightMenu;
    @BindView(R.id.next)
    ImageView mNext;
    // 3：按日，2：按月，1：按年
    private int dateMode = 3;
    @BindView(R.id.ry_list1)
    RecyclerView ryList1;
    private ArrayList<ZhuYuanDoctorInfo> dataList;
    private OperationOfficeWorkloadRecyclerViewAdapter adapter;
    /**
     * Sum of getSsGzlNum over the rows of the latest reply. onSuccess adds onto it, so reloadData
     * sets it to 0 before each request.
     */
    private int total;
    /**
     * Number of the latest workload request. Responses to earlier requests are ignored.
     */
    private int requestSeq;


    private boolean dateChanged = true;
    /**
     * Error and retry overlay. It is looked up in init and used by loadWorkload's callbacks.
     */
    private EmptyLayout emptyLayout;


    @BindView(R.id.space)
    Space space;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.select_date)
    LinearLayout selectDate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll)
    LinearLayout ll;


    /**
     * Moment the activity was created, used as "today" by formatSelectedDate and the next-arrow
     * methods. It is not refreshed later, so a screen left open across midnight keeps the old day.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Selected date. month is 1-based (1 to 12), unlike Calendar.MONTH. formatSelectedDate may
     * lower month and day when they lie past today or past the month's length.
     */
    private int year;
    private int month;
    private int day;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhiyuan_fang;
    }


    /**
     * Builds a three-item menu, marking the current unit through the last addItem argument.
     * Picking the unit already in use does nothing.
     */
    private void showDateModeMenu() {
        DropDownMenu menu = new DropDownMenu(context, -1);
        menu.clearItems();
        menu.addItem(3, "按日", null, dateMode == 3);
        menu.addItem(2, "按月", null, dateMode == 2);
        menu.addItem(1, "按年", null, dateMode == 1);
        menu.build();
        menu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuInfo) {
                if (dateMode != menuInfo.getMenuCode()) {
                    // dateMode is set first because formatSelectedDate chooses its output format
                    // from it, and the request sends it as dateSign.
                    dateMode = menuInfo.getMenuCode();
                    // Each branch keeps the existing year, month and day and only reformats them
                    // for the new unit, so switching from day to month stays in the same month.
                    if (dateMode == 3) {
                        mRightMenu.setText("按日");

                        mDateText.setText(formatSelectedDate());
                        updateNextVisibilityDay();
                        dateChanged = true;
                        reloadData(formatSelectedDate());
                    } else if (dateMode == 2) {
                        mRightMenu.setText("按月");
                        mDateText.setText(formatSelectedDate());
                        updateNextVisibilityMonth();
                        dateChanged = true;
                        reloadData(formatSelectedDate());
                    } else {
                        mRightMenu.setText("按年");
                        mDateText.setText(formatSelectedDate());
                        updateNextVisibilityYear();
                        dateChanged = true;
                        reloadData(formatSelectedDate());
                    }
                }
            }
        });
        menu.showAsDropDown(mRightMenu);
    }

    /**
     * 加载数据
     */

    private void loadWorkload(String date, String dateSign, int type) {
        // The request keeps its own number in seq; the callbacks compare it with the field to see
        // whether a newer request was sent since.
        final int seq = ++requestSeq;
        // ll is shown while a request is open and hidden by whichever callback handles the current
        // reply.
        ll.setVisibility(View.VISIBLE);
        ApiRequest<String> request = new ApiRequest<String>(context) {
            @Override
            protected RequestConfig createRequest() {
                if (type == 20047) {
                    return new RequestConfig(type).withContext(context);
                } else {
                    return new RequestConfig(type).withContext(context);
                }
            }

            @Override
            public void onError(RequestError error) {
                // This is checked before any view is touched: once the activity is destroyed or a
                // newer request has gone out, this error must not overwrite the screen.
                if (isDestroyed() || seq != requestSeq) {
                    return;
                }
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ll.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String json, String msg) {
                Logger2.log("json---->" + json);
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed() || seq != requestSeq) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    // The rows arrive under opDeptGzlList and are parsed with a TypeToken for
                    // List<ZhuYuanDoctorInfo>. A null result goes to the else branch below.
                    ArrayList<ZhuYuanDoctorInfo> doctorList = (ArrayList<ZhuYuanDoctorInfo>) JsonUtils.fromJson(jsonObject.optString("opDeptGzlList"), new TypeToken<List<ZhuYuanDoctorInfo>>() {
                    }.getType());
                    if (doctorList != null && doctorList.size() > 0) {
                        for (ZhuYuanDoctorInfo doctorInfo : doctorList) {

                            // Because reloadData zeroed total and stale replies returned early,
                            // the field holds only this reply's sum; for example, rows of 3, 5 and
                            // 2 give 10.
                            total += doctorInfo.getSsGzlNum();
                        }
                        showWorkloadList(doctorList, total);
                        ll.setVisibility(View.GONE);
                        emptyLayout.dismiss();

                    } else {
                        // doctorList may be null here. showWorkloadList treats null like an empty
                        // list and does not use the 0 total.
                        showWorkloadList(doctorList, 0);
                        ll.setVisibility(View.GONE);
                        emptyLayout.dismiss();

                    }


                } catch (JSONException e) {
                    // On malformed JSON only the stack trace is printed, and the views keep their
                    // prior state.
                    e.printStackTrace();
                }


            }
        };
        // searchTime is the string from formatSelectedDate: yyyy-MM-dd, yyyy-MM or yyyy, depending
        // on dateMode.
        request.addParam("searchTime", date);
        // dateSign is read from the field dateMode when the request is built, with the same 3/2/1
        // codes.
        request.addParam("dateSign", String.valueOf(dateMode));
        // topNumber is 10, and showWorkloadList tests for fewer than 10 rows.
        request.addParam("topNumber", String.valueOf(10));
        request.execute();
    }

    /**
     * Every load goes through here, so total starts from 0. 20047 is the type code passed to
     * RequestConfig.
     */
    private void reloadData(String date) {
        total = 0;
        loadWorkload(date, String.valueOf(dateMode), 20047);
    }

    /**
     * Callers pass only 1 or -1, because the roll-over checks test for the exact values 0, 29, 30,
     * 31 and 32.
     */
    private void shiftDay(int count) {
        day = day + count;
        // Stepping back from the 1st gives the last day of the previous month. For example, 1
        // March 2024 becomes 29 February because 2024 % 4 == 0, and 1 January 2024 becomes 31
        // December 2023 through the month == 0 branch.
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
            if (!(year % 4 == 0)) {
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
     * Returns the length of a month given as 1-based. Setting day 1 and rolling DATE back by one
     * wraps within the month to its last day without changing month or year, so (2023, 2) gives
     * 28.
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.YEAR, year);
        time.set(Calendar.MONTH, month - 1);
        time.set(Calendar.DAY_OF_MONTH, 1);
        time.roll(Calendar.DATE, -1);
        int maxDate = time.get(Calendar.DATE);
        return maxDate;
    }


    /**
     * Returns the selected date as zero-padded text for dateMode: yyyy-MM-dd, yyyy-MM or yyyy. As
     * a side effect it lowers month and day to today's when they lie later, and lowers day to the
     * month's length otherwise. After one call the fields are settled, so repeated calls return
     * the same string.
     */
    private String formatSelectedDate() {
        String mMonth = "";
        String mDay = "";
        // With today as 15 May 2024, a selection of July 2024 is lowered to May here. A month in
        // another year is only padded.
        if (year == calendar.get(Calendar.YEAR)) {
            if (month <= calendar.get(Calendar.MONTH) + 1) {
                if (month < 10) {
                    mMonth = "0" + month;
                } else {
                    mMonth = month + "";
                }
            } else {
                if (calendar.get(Calendar.MONTH) + 1 < 10) {
                    mMonth = "0" + (calendar.get(Calendar.MONTH) + 1);
                    month = calendar.get(Calendar.MONTH) + 1;
                } else {
                    mMonth = calendar.get(Calendar.MONTH) + 1 + "";
                    month = calendar.get(Calendar.MONTH) + 1;
                }
            }
        } else {
            if (month < 10) {
                mMonth = "0" + month;
            } else {
                mMonth = month + "";
            }
        }
        // When year and month are both at or after today's, day is capped at today's date: 20 May
        // becomes 15 May when today is 15 May. Otherwise it is capped at the month's length: day
        // 31 in February 2023 becomes 28.
        if (year >= calendar.get(Calendar.YEAR)) {
            if (month >= calendar.get(Calendar.MONTH) + 1) {
                if (day < 10) {
                    if (day < calendar.get(Calendar.DATE)) {
                        mDay = "0" + day;
                    } else {
                        mDay = "0" + calendar.get(Calendar.DATE);
                        day = calendar.get(Calendar.DATE);
                    }

                } else {
                    if (day < calendar.get(Calendar.DATE)) {
                        mDay = day + "";
                    } else {
                        if (calendar.get(Calendar.DATE) < 10) {
                            mDay = "0" + calendar.get(Calendar.DATE);
                        } else {
                            mDay = calendar.get(Calendar.DATE) + "";
                        }
                        day = calendar.get(Calendar.DATE);
                    }

                }
            } else {
                int count = getDaysInMonth(year, month);
                if (day <= count) {
                    if (day < 10) {
                        mDay = "0" + day;
                    } else {
                        mDay = day + "";
                    }
                } else {
                    // count is at least 28, so it needs no padding.
                    mDay = count + "";
                    day = count;
                }
            }
        } else {
            int count = getDaysInMonth(year, month);
            if (day <= count) {
                if (day < 10) {
                    mDay = "0" + day;
                } else {
                    mDay = day + "";
                }
            } else {
                mDay = count + "";
                day = count;

            }
        }
        if (dateMode == 3) {
            return String.valueOf(year + "-" + mMonth + "-" + mDay);
        } else if (dateMode == 2) {

            return String.valueOf(year + "-" + mMonth);
        } else {
            return String.valueOf(year);
        }
    }

    @Override
    protected void init() {
        // setupViews must run first. It sets the year, month and day that formatSelectedDate
        // reads, and creates dataList and the adapter that showWorkloadList uses.
        setupViews();
        reloadData(formatSelectedDate());


        // The request callbacks use emptyLayout, so it has to be assigned before any reply is
        // handled.
        emptyLayout = (EmptyLayout) findViewById(R.id.rl_workloadData);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the error overlay retries with the current selection.
                reloadData(formatSelectedDate());
                emptyLayout.dismiss();
            }
        });
    }

    /**
     * 刷新数据
     */
    public void showWorkloadList(ArrayList<ZhuYuanDoctorInfo> doctorList, double num) {
        // Shows either the list parts or the empty panel rlNoData. num reaches the adapter as the
        // total only for a non-empty list.
        tvNoData.setVisibility(View.GONE);
        if (doctorList == null || doctorList.size() <= 0) {
            llNoData.setVisibility(View.GONE);
            ryList1.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            rlTitle.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
            // dataList is the same object passed to the adapter's constructor in setupViews. Both
            // branches therefore change it in place and end with notifyDataSetChanged.
            dataList.clear();
        } else {
            llNoData.setVisibility(View.VISIBLE);
            ryList1.setVisibility(View.VISIBLE);
            space.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            adapter.setTotal(num);
            dataList.clear();
            dataList.addAll(doctorList);

            // tvNoData is shown only when fewer rows came back than the topNumber of 10 that
            // loadWorkload sends.
            if (doctorList.size() < 10) {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.date_type, R.id.next, R.id.return_btn, R.id.right_menu, R.id.select_date})
    public void onClick(View view) {
        // One handler covers all five bound ids. date_type steps to the previous period and next
        // steps to the following one.
        switch (view.getId()) {


            case R.id.return_btn:
                this.finish();
                break;

            case R.id.date_type:
                // Each step changes only the fields for the current unit and then refreshes the
                // next arrow.
                if (dateMode == 3) {
                    shiftDay(-1);
                    updateNextVisibilityDay();

                } else if (dateMode == 2) {
                    month = month - 1;
                    // Month 0 means a step back from January, so January 2024 becomes December
                    // 2023.
                    if (month == 0) {
                        month = 12;
                        year = year - 1;
                    }
                    updateNextVisibilityMonth();
                } else {
                    year = year - 1;
                    updateNextVisibilityYear();
                }
                dateChanged = true;
                // The first formatSelectedDate call applies the clamping, so the string sent and
                // the string shown are the same.
                reloadData(formatSelectedDate());
                mDateText.setText(formatSelectedDate());
                break;
            case R.id.next:
                if (dateMode == 3) {
                    shiftDay(1);
                    updateNextVisibilityDay();

                } else if (dateMode == 2) {
                    month = month + 1;
                    // Month 13 rolls over to January of the next year.
                    if (month == 13) {
                        month = 1;
                        year = year + 1;
                    }
                    updateNextVisibilityMonth();
                } else {
                    year = year + 1;
                    updateNextVisibilityYear();
                }
                dateChanged = true;
                reloadData(formatSelectedDate());
                mDateText.setText(formatSelectedDate());
                break;

            case R.id.right_menu:
                showDateModeMenu();
                break;
            case R.id.select_date:
                // Opens a picker for the current unit, starting at the selected year, plus month
                // and day where the unit uses them. The chosen values replace the fields, and then
                // the next arrow, date text and list are refreshed.
                switch (dateMode) {
                    //按年
                    case 1:
                        new YearPickerDialog(this,
                                0,
                                new YearPickerDialog.OnYearSetListener() {
                                    @Override
                                    public void onYearSet(
                                            DatePicker view,
                                            int year,
                                            int month,
                                            int dayOfMonth) {

                                        // Formatting and parsing back yields the picked year as an
                                        // int.
                                        String date = String.format("%d", year);
                                        OperationOfficeWorkloadActivity.this.year = Integer.parseInt(date);
                                        updateNextVisibilityYear();
                                        mDateText.setText(formatSelectedDate());
                                        reloadData(formatSelectedDate());
                                        dateChanged = true;
                                    }
                                },
                                year,
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH),
                                false)
                                .show();
                        break;
                    //按月
                    case 2:
                        new DatePickerDialog(this,
                                0,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(
                                            DatePicker view,
                                            int year,
                                            int month,
                                            int dayOfMonth) {
                                        // The picker's month is treated as 0-based: month - 1 is
                                        // passed when the dialog is built, and 1 is added back
                                        // here. For example, year 2023 with month 0 gives
                                        // "2023-1", which yyyy-MM parses to January 2023, so year
                                        // 2023 and month 1 are stored.
                                        String date = String.format("%d-%d", year, month + 1);

                                        try {
                                            SimpleDateFormat format_month = new SimpleDateFormat("yyyy-MM");
                                            SimpleDateFormat format_month2 = new SimpleDateFormat("MM");
                                            SimpleDateFormat format_month3 = new SimpleDateFormat("yyyy");

                                            Date month_date = format_month.parse(date);
                                            OperationOfficeWorkloadActivity.this.year = Integer.valueOf(format_month3.format(month_date));
                                            OperationOfficeWorkloadActivity.this.month = Integer.valueOf(format_month2.format(month_date));
                                            updateNextVisibilityMonth();
                                            mDateText.setText(formatSelectedDate());
                                            reloadData(formatSelectedDate());
                                            dateChanged = true;


                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }


                                    }
                                },
                                year,
                                month - 1,
                                calendar.get(Calendar.DAY_OF_MONTH),
                                false)
                                .show();
                        break;
                    //按日
                    case 3:
                        new DatePickerDialog(this,
                                0,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(
                                            DatePicker view,
                                            int year,
                                            int month,
                                            int dayOfMonth) {
                                        // The same round trip is done for a full date: 2024, 4, 9
                                        // gives "2024-5-9" and stores year 2024, month 5, day 9.
                                        String date = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                                        Logger2.log("日------------>" + date);
                                        try {
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                            Date st_time = format.parse(date);
                                            SimpleDateFormat format_day = new SimpleDateFormat("dd");
                                            SimpleDateFormat format_month2 = new SimpleDateFormat("MM");
                                            SimpleDateFormat format_month3 = new SimpleDateFormat("yyyy");
                                            OperationOfficeWorkloadActivity.this.year = Integer.valueOf(format_month3.format(st_time));
                                            OperationOfficeWorkloadActivity.this.month = Integer.valueOf(format_month2.format(st_time));
                                            day = Integer.valueOf(format_day.format(st_time));

                                            updateNextVisibilityDay();
                                            mDateText.setText(formatSelectedDate());
                                            reloadData(formatSelectedDate());
                                            dateChanged = true;
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                },
                                year,
                                month - 1,
                                day,
                                true)
                                .show();
                        break;
                }
                break;

        }
    }

    /**
     * Initial state: the unit is day, the selection is today, and the next arrow is hidden because
     * no later date may be chosen.
     */
    private void setupViews() {
        mTitleText.setText("手术室工作量");
        mRightMenu.setText("按日");
        mDateText.setText(DateUtils.formatDate(System.currentTimeMillis()));
        mNext.setVisibility(View.GONE);


        // This local Calendar hides the field of the same name, and both read the current time.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);


        // dataList is created once and handed to the adapter. Later loads change only its
        // contents.
        dataList = new ArrayList<>();
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(context);
        ryList1.setLayoutManager(mLayoutManager1);

        adapter = new OperationOfficeWorkloadRecyclerViewAdapter(context, dataList);
        ryList1.setAdapter(adapter);
        ryList1.setNestedScrollingEnabled(false);


    }


    /**
     * Hides the next arrow when the selected day is today or later, and shows it otherwise. The
     * else branches compare DateUtils.formatDate for now with formatSelectedDate, which also
     * applies its clamping to month and day.
     */
    private void updateNextVisibilityDay() {
        if (year >= calendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) + 1 <= month) {
                // For example, with today as 15 May 2024, a selection of 15 May hides the arrow
                // and 14 May shows it.
                if (calendar.get(Calendar.DATE) <= day) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            } else {
                if (DateUtils.formatDate(System.currentTimeMillis()).equals(formatSelectedDate())) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }

            }
        } else {
            if (DateUtils.formatDate(System.currentTimeMillis()).equals(formatSelectedDate())) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Next stays available only for earlier months of the current year or for any earlier year.
     * With today in May 2024, April 2024 shows it and May 2024 hides it.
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
     * Next is shown only for years before the current one.
     */
    private void updateNextVisibilityYear() {
        if (year >= calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.GONE);
        } else {
            mNext.setVisibility(View.VISIBLE);
        }
    }

}
