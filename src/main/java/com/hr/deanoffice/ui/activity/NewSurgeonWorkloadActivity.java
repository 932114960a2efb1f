/*
 * Shows a list of surgeon workload figures for one chosen day, month or year, and lets the user
 * step through or pick that period. The selected period lives in the year, month, day and dateType
 * fields. Each navigation path (pre and next buttons, the mode drop-down, the pickers) changes
 * those fields and refreshes the next button. It then calls formatDate to clamp the fields and
 * build the search string, and resetAndLoad to zero the total and send request 10018. loadWorkload
 * parses the reply, sums each entry's getYsGzlNum into totalWorkload and hands both to showData,
 * which refills the list the adapter shares.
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
import com.hr.deanoffice.bean.SurgeonWork;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.NewSurgeonWorkloadAdapter;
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

/**
 * 手术医生工作量
 */

public class NewSurgeonWorkloadActivity extends BaseActivity {
    /**
     * Filled by the generated binding class when the layout is bound, and set back to null by its
     * unbind.
     */
    @BindView(R.id.return_btn)
    ImageView mReturn;
    @BindView(R.id.title_text)
    TextView mTitleText; // 主标题

    @BindView(R.id.date_text)
    TextView mDateText;//年月日
    @BindView(R.id.right_menu)
    TextView mRightMenu;// 按日/月/年切换
    @BindView(R.id.select_date)
    LinearLayout selectDate;//日期选择
    @BindView(R.id.next)
    ImageView mNext;//向后切换按钮

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;//无数据提示
    @BindView(R.id.ry_list1)
    RecyclerView ryList1;//list列表
    @BindView(R.id.tv_no_data)
    TextView tvNoData;//无数据说明
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll)
    LinearLayout ll;


    private int dateType = 3;//1：按年，2：按月，3：按日
    /**
     * Selected period with a 1-based month; formatDate may lower month and day so the period never
     * passes today.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Captured once when the activity is created; every "not after today" check reads it, so it
     * does not move on at midnight while the screen stays open.
     */
    Calendar today = Calendar.getInstance();

    private NewSurgeonWorkloadAdapter workloadAdapter;
    /**
     * Backing list handed to the adapter in initViews; showData clears and refills it in place, so
     * the adapter keeps seeing the same object.
     */
    private ArrayList<SurgeonWork> workloadList;

    /**
     * Error overlay looked up in init; onError switches it to NETWORK_ERROR, and a tap on it
     * reloads the same period.
     */
    private EmptyLayout loadingLayout;

    /**
     * Running sum of the current result's workload numbers. It only ever grows in onSuccess, so
     * resetAndLoad must zero it before each request or totals from earlier loads would add up.
     * Example: entries 5, 3 and 2 give 10.
     */
    private int totalWorkload;

    //手术医生工作量
    private void loadWorkload(String beginTime, String dateType, int requestCode) {
        // Shows the loading container; onSuccess hides it again after showData, and onError hides
        // it too.
        ll.setVisibility(View.VISIBLE);

        ApiRequest<String> request = new ApiRequest<String>(context) {
            @Override
            protected RequestConfig createRequest() {
                // Both branches build the same config from the request code and the activity
                // context.
                if (requestCode == 10018) {
                    return new RequestConfig(requestCode).withContext(context);
                } else {
                    return new RequestConfig(requestCode).withContext(context);
                }
            }

            @Override
            public void onSuccess(String json, String textName) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                Logger2.log("json---->" + json);
                try {
                    JSONObject newjson = new JSONObject(json);
                    ArrayList<SurgeonWork> workloadList;
                    // The reply is an object whose opDocGzlList field holds the array, read with
                    // optString and converted to SurgeonWork objects through Gson type
                    // information.
                    workloadList = (ArrayList<SurgeonWork>) JsonUtils.fromJson(newjson.optString("opDocGzlList"), new TypeToken<List<SurgeonWork>>() {
                    }.getType());
                    // For a non-empty result the summed total is passed to showData as the
                    // adapter's max value; an empty or null list goes through with 0 and shows the
                    // no-data view.
                    if (workloadList != null && workloadList.size() > 0) {
                        for (SurgeonWork sw : workloadList) {
                            totalWorkload += sw.getYsGzlNum();
                        }
                        showData(workloadList, totalWorkload);
                        ll.setVisibility(View.GONE);
                        loadingLayout.dismiss();
                    } else {
                        //无数据的情况
                        showData(workloadList, 0);
                        ll.setVisibility(View.GONE);
                        loadingLayout.dismiss();
                    }

                } catch (JSONException e) {
                    // A reply that is not a JSON object is only logged; the loading container
                    // stays visible and the list keeps its old rows.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError error) {
                if (isDestroyed()) return;
                // Leaves the old list in place and shows the network-error overlay, whose click
                // listener retries.
                loadingLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ll.setVisibility(View.GONE);
            }
        };
        // searchTime is the formatDate string (year, year-MM or year-MM-dd), and dateSign is
        // dateType as text (1 year, 2 month, 3 day). topNumber is fixed at 10, the same number
        // showData checks against for its note.
        request.addParam("searchTime", beginTime);
        request.addParam("dateSign", dateType);
        request.addParam("topNumber", "10");
        request.execute();

    }

    private void showDateTypeMenu() {
        // A fresh menu is built on every click, with the current mode shown as checked.
        final DropDownMenu menu = new DropDownMenu(context, -1);
        menu.clearItems();

        menu.addItem(3, "按日", null, dateType == 3);
        menu.addItem(2, "按月", null, dateType == 2);
        menu.addItem(1, "按年", null, dateType == 1);

        menu.build();
        menu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {

            @Override
            public void onMenuItemSelected(MenuInfo menuItem) {
                // Picking the mode that is already active returns early, so nothing reloads.
                if (dateType == menuItem.getMenuCode()) {
                    return;
                }
                // 1：按年，2：按月，3：按日
                dateType = menuItem.getMenuCode();

                // Each branch relabels the switch and runs formatDate for the new mode, which also
                // clamps the fields, before reloading.
                if (dateType == 3) {
                    mRightMenu.setText("按日");
                    mDateText.setText(formatDate());
                    resetAndLoad(formatDate());
                } else if (dateType == 2) {
                    mRightMenu.setText("按月");
                    mDateText.setText(formatDate());
                    resetAndLoad(formatDate());
                } else {
                    mRightMenu.setText("按年");
                    mDateText.setText(formatDate());
                    resetAndLoad(formatDate());
                }

            }
        });

        menu.showAsDropDown(mRightMenu);
    }

    /**
     * 切换后 重新加载
     */
    private void resetAndLoad(String searchTime) {
        // The total must start at 0 before every load. 10018 is the request code that every load
        // in this screen uses.
        totalWorkload = 0;
        loadWorkload(searchTime, String.valueOf(dateType), 10018);
    }

    /**
     * Moves the selected day by i, which callers pass as +1 or -1, handling month and year
     * boundaries by hand rather than through Calendar; leap years are taken as years divisible by
     * 4. Example: back from day 1 of month 3 in such a year gives day 29 of month 2, and forward
     * from day 30 of month 4 gives day 1 of month 5.
     */
    private void shiftDay(int i) {

        day += i;
        // Day 0 means stepping back past the first, so the month drops by one and the day becomes
        // that month's last day; month 0 wraps to month 12 of the year before.
        if (day == 0) {
            month -= 1;
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                day = 31;
            } else if (month == 2) {        //计算二月是28天还是29天
                if (year % 4 == 0) {
                    day = 29;
                } else {
                    day = 28;
                }
            } else if (month == 0) {
                month = 12;
                year -= 1;
                day = 31;
            } else {
                day = 30;
            }
        } else if (day == 32) {
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                day = 1;
                month += 1;
                if (month == 13) {
                    month = 1;
                    year += 1;
                }
            }
        } else if (day == 31) {
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                day = 1;
                month += 1;
            }
        } else if (day == 29) {
            if (year % 4 != 0) {
                if (month == 2) {
                    day = 1;
                    month += 1;
                }
            }
        } else if (day == 30) {
            if (year % 4 == 0)
                if (month == 2) {
                    day = 1;
                    month += 1;
                }
        }
    }

    //根据年月获取天数
    public static int getDaysInMonth(int year, int month) {
        // Sets the calendar to day 1 of the month (Calendar months are 0-based, hence month - 1)
        // and rolls the date back by one. Roll wraps within the month without changing it, so it
        // lands on the last day. Example: month 4 gives 30, and month 2 of a Gregorian leap year
        // gives 29.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, 1);
        cal.roll(Calendar.DATE, -1);
        int maxDate = cal.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * Builds the search and label string for the current mode. As a side effect it clamps month
     * and day so the selection never passes today: a later month of the current year becomes
     * today's month, and a day at or past today in the current month becomes today. Months and
     * days are padded to two digits.
     */
    private String formatDate() {
        String monthnew = "";
        String daynew = "";
        // The month is clamped only in the current year; other years keep their month and only pad
        // it.
        if (year == today.get(Calendar.YEAR)) {
            if (month <= today.get(Calendar.MONTH) + 1) {
                if (month < 10) {
                    monthnew = "0" + month;
                } else {
                    monthnew = "" + month;
                }
            } else {
                if (((today.get(Calendar.MONTH) + 1) < 10)) {
                    month = today.get(Calendar.MONTH) + 1;
                    monthnew = "0" + (today.get(Calendar.MONTH) + 1);

                } else {
                    month = today.get(Calendar.MONTH) + 1;
                    monthnew = "" + (today.get(Calendar.MONTH) + 1);
                }
            }
        } else {
            if (month < 10) {
                monthnew = "0" + month;
            } else {
                monthnew = "" + month;
            }
        }
        // In the current year and month or later, a day at or past today's date becomes today.
        // Example: if today is the 15th, day 20 gives 15 and day 7 gives 07.
        if (year >= today.get(Calendar.YEAR)) {
            if (month >= today.get(Calendar.MONTH) + 1) {
                if (day < 10) {
                    if (day < today.get(Calendar.DATE)) {
                        daynew = "0" + day;
                    } else {
                        day = today.get(Calendar.DATE);
                        daynew = "0" + today.get(Calendar.DATE);
                    }
                } else {
                    if (day < today.get(Calendar.DATE)) {
                        daynew = "" + day;
                    } else {
                        day = today.get(Calendar.DATE);
                        if (today.get(Calendar.DATE) < 10) {
                            daynew = "0" + today.get(Calendar.DATE);
                        } else {
                            daynew = "" + today.get(Calendar.DATE);
                        }
                    }
                }
            } else {
                // For earlier months, a day past the month's length drops to its last day, so day
                // 31 in month 4 becomes 30; no padding is needed because month lengths are 28 to
                // 31.
                int dayNum = getDaysInMonth(year, month);
                if (day <= dayNum) {
                    if (day < 10) {
                        daynew = "0" + day;
                    } else {
                        daynew = "" + day;
                    }
                } else {
                    day = dayNum;
                    daynew = "" + dayNum;
                }
            }
        } else {
            int dayNum = getDaysInMonth(year, month);
            if (day <= dayNum) {
                if (day < 10) {
                    daynew = "0" + day;
                } else {
                    daynew = "" + day;
                }
            } else {
                day = dayNum;
                daynew = "" + dayNum;
            }
        }
        String datenew = "";
        // Returns only the parts the mode needs: year-MM-dd by day, year-MM by month, and the year
        // alone by year.
        if (dateType == 3) {
            datenew = String.valueOf(year + "-" + monthnew + "-" + daynew);
        } else if (dateType == 2) {
            datenew = String.valueOf(year + "-" + monthnew);
        } else {
            datenew = String.valueOf(year);
        }
        return datenew;
    }

    /**
     * Starts in day mode at today with the next button hidden, because the current day is the
     * latest selectable one.
     */
    private void initViews() {
        mTitleText.setText("手术医生工作量");
        mRightMenu.setText("按日");
        mDateText.setText(DateUtils.formatDate(System.currentTimeMillis()));
        mNext.setVisibility(View.GONE);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);

        workloadList = new ArrayList<>();
        LinearLayoutManager vLayout = new LinearLayoutManager(context);
        ryList1.setLayoutManager(vLayout);
        workloadAdapter = new NewSurgeonWorkloadAdapter(context, workloadList);
        ryList1.setAdapter(workloadAdapter);

        ryList1.setNestedScrollingEnabled(false);
    }

    /**
     * 更新下一个按钮的可见状态按日
     */
    private void updateNextButtonForDay() {
        // In the current year and month or later, next is hidden once the day reaches today's
        // date. In earlier periods it is hidden only when DateUtils' formatting of now equals
        // formatDate(), which may clamp the fields as it runs.
        if (year >= today.get(Calendar.YEAR)) {
            if (today.get(Calendar.MONTH) + 1 <= month) {
                if (today.get(Calendar.DATE) <= day) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            } else {
                // 选择的时间 小于 当前时间
                if (DateUtils.formatDate(System.currentTimeMillis()).equals(formatDate())) {
                    mNext.setVisibility(View.GONE);

                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            }
        } else {

            // 选择的时间 小于 当前时间
            if (DateUtils.formatDate(System.currentTimeMillis()).equals(formatDate())) {
                mNext.setVisibility(View.GONE);

            } else {

                mNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新下一个按钮的可见状态按月
     */
    private void updateNextButtonForMonth() {
        // Next stays visible for past years; in the current year it is hidden once the month
        // reaches today's month, and it is always hidden for later years.
        if (year < today.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
        } else if (year == today.get(Calendar.YEAR)) {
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
     * 更新下一个按钮的可见状态按年
     */
    private void updateNextButtonForYear() {
        // By year, next is shown only for years before the current one.
        if (year >= today.get(Calendar.YEAR)) {
            mNext.setVisibility(View.GONE);
        } else {
            mNext.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_surgeon_workload;
    }

    /**
     * Sets up the views, sends the first load for today's date, then wires the error overlay so a
     * tap reloads the current period and hides the overlay.
     */
    @Override
    protected void init() {
        initViews();
        resetAndLoad(formatDate());
        loadingLayout = (EmptyLayout) findViewById(R.id.error_layout);
        loadingLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetAndLoad(formatDate());
                loadingLayout.dismiss();
            }
        });

    }

    /**
     * Switches between the list views and the no-data view and refills the shared list in place,
     * giving the adapter maxValue before the refresh. tvNoData shows only when there are 1 to 9
     * rows, fewer than the 10 set as topNumber.
     */
    public void showData(ArrayList<SurgeonWork> workloadList, double maxValue) {
        tvNoData.setVisibility(View.GONE);

        if (workloadList != null && workloadList.size() > 0) {
            llNoData.setVisibility(View.VISIBLE);
            ryList1.setVisibility(View.VISIBLE);
            space.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);

            workloadAdapter.setMaxValue(maxValue);
            this.workloadList.clear();
            this.workloadList.addAll(workloadList);
            if (workloadList.size() < 10) {
                tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            llNoData.setVisibility(View.GONE);
            ryList1.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            rlTitle.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
            this.workloadList.clear();
        }
        workloadAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the five clicks that the binding class forwards.
     */
    @OnClick({R.id.next, R.id.return_btn, R.id.right_menu, R.id.select_date, R.id.pre})
    public void onClick(View v) {
        switch (v.getId()) {
            // Steps back one unit of the current mode and updates the next button, then reloads
            // and relabels. formatDate runs twice here, and any clamping happens on the first
            // call.
            case R.id.pre:
                if (dateType == 3) {
                    shiftDay(-1);
                    updateNextButtonForDay();

                } else if (dateType == 2) {
                    --month;
                    if (month == 0) {
                        month = 12;
                        year -= 1;
                    }
                    updateNextButtonForMonth();
                } else {
                    year -= 1;
                    updateNextButtonForYear();
                }
                resetAndLoad(formatDate());
                mDateText.setText(formatDate());
                break;
            // Mirror of pre, stepping forward; in month mode month 13 wraps to month 1 of the next
            // year.
            case R.id.next:

                if (dateType == 3) {
                    shiftDay(1);
                    updateNextButtonForDay();

                } else if (dateType == 2) {
                    ++month;
                    if (month == 13) {
                        month = 1;
                        year += 1;
                    }
                    updateNextButtonForMonth();
                } else {
                    year += 1;
                    updateNextButtonForYear();
                }

                resetAndLoad(formatDate());
                mDateText.setText(formatDate());
                break;

            case R.id.return_btn:
                finish();
                break;


            case R.id.right_menu:
                showDateTypeMenu();
                break;

            // Opens a picker that matches the mode and is seeded with the current selection; the
            // chosen value goes into the fields, then the button, label and data are refreshed.
            case R.id.select_date:
                switch (dateType) {
                    case 3://按日
                        new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                                // The picker month is 0-based, hence + 1. The string is parsed and
                                // then split again with the yyyy, MM and dd patterns to get the
                                // int fields back.
                                String date = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                                Logger2.log("日------------>" + date);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date date1 = sdf.parse(date);
                                    SimpleDateFormat sdf01 = new SimpleDateFormat("dd");
                                    SimpleDateFormat sdf02 = new SimpleDateFormat("MM");
                                    SimpleDateFormat sdf03 = new SimpleDateFormat("yyyy");

                                    // Qualified with the class name because the callback
                                    // parameters shadow the fields.
                                    NewSurgeonWorkloadActivity.this.year = Integer.valueOf(sdf03.format(date1));
                                    NewSurgeonWorkloadActivity.this.month = Integer.valueOf(sdf02.format(date1));
                                    NewSurgeonWorkloadActivity.this.day = Integer.valueOf(sdf01.format(date1));

                                    updateNextButtonForDay();
                                    mDateText.setText(formatDate());
                                    resetAndLoad(formatDate());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, year, month - 1, day, true).show();
                        break;
                    case 2://按月
                        // Month picker: only year and month are read back, and today's date only
                        // seeds the dialog.
                        new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                String date = String.format("%d-%d", year, month + 1);

                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                try {
                                    Date date1 = sdf.parse(date);

                                    SimpleDateFormat sdf02 = new SimpleDateFormat("MM");
                                    SimpleDateFormat sdf03 = new SimpleDateFormat("yyyy");

                                    NewSurgeonWorkloadActivity.this.year = Integer.valueOf(sdf03.format(date1));
                                    NewSurgeonWorkloadActivity.this.month = Integer.valueOf(sdf02.format(date1));

                                    updateNextButtonForMonth();

                                    mDateText.setText(formatDate());
                                    resetAndLoad(formatDate());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, year, month - 1, today.get(Calendar.DATE), false).show();
                        break;
                    case 1://按年
                        // The year picker sets only year; month and day keep their values, and
                        // formatDate clamps them if the new year is the current one.
                        YearPickerDialog yearPickerDialog = new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {
                            @Override
                            public void onYearSet(DatePicker view, int year, int month, int day) {
                                String date = String.format("%d", year);
                                NewSurgeonWorkloadActivity.this.year = Integer.parseInt(date);

                                updateNextButtonForYear();
                                mDateText.setText(formatDate());
                                resetAndLoad(formatDate());
                            }
                        }, year, today.get(Calendar.MONTH), today.get(Calendar.DATE), false);
                        yearPickerDialog.show();
                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
