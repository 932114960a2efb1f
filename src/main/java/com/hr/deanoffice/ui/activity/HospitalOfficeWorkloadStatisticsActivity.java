/*
 * Shows department workload figures for a chosen day, month or year, with the date mode in
 * dateMode (3 day, 2 month, 1 year) and the chosen date in the year, month and day fields. Every
 * date change goes through the same cycle: adjust the fields (previous/next buttons, the mode
 * menu, the pickers, or shiftDay), clamp and format them with formatDate, show or hide the next
 * button, then call requestStatistics. loadStatistics asks for the top 10 departments, sums their
 * counts, sorts them in descending order and passes them to showList, which fills the shared
 * departList behind the adapter. A sequence counter drops replies from superseded requests.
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
import com.hr.deanoffice.bean.InpatientDepartInfo;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.HospitalOfficeWorkloadStatisticsRecyclerViewAdapter;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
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

public class HospitalOfficeWorkloadStatisticsActivity extends BaseActivity {

    @BindView(R.id.return_)
    ImageView mReturn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.dateText)
    TextView mDateText;
    @BindView(R.id.next)
    ImageView mNext;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.ryList1)
    RecyclerView ryList1;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.right_menu)
    TextView mRightMenu;
    @BindView(R.id.ll)
    LinearLayout ll;

    //日期：3：日,2：月，1：年
    private int dateMode = 3;
    /**
     * Captured once when the activity is created and used as "today" for every clamp and
     * next-button check, so it does not move forward if the screen stays open past midnight.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * month is 1-based (January is 1), unlike Calendar.MONTH; formatDate may lower month and day
     * to keep the date from passing today.
     */
    private int year, month, day;
    @BindView(R.id.selectDate)
    LinearLayout selectDate;
    /**
     * The adapter shares departList, so showList updates the list in place and then notifies the
     * adapter instead of replacing it.
     */
    private HospitalOfficeWorkloadStatisticsRecyclerViewAdapter adapter;
    private ArrayList<InpatientDepartInfo> departList;

    private EmptyLayout emptyLayout;
    /**
     * Incremented for each load. Only the response of the latest load is applied.
     */
    private int requestSeq;





    /**
     * The layout whose views the BindView fields are bound to.
     */
    @Override
    protected int getLayoutId() {


        return R.layout.activity_hospital_oofice_workload_statistics;
    }


    //显示日期时间筛选列表
    private void showModeMenu() {

        // Item codes match the dateMode values, so the chosen MenuInfo code can be stored in
        // dateMode directly.
        DropDownMenu menu = new DropDownMenu(context, -1);
        menu.clearItems();
        menu.addItem(3, "按日", null, dateMode==3);
        menu.addItem(2, "按月", null, dateMode==2);
        menu.addItem(1, "按年", null, dateMode==1);
        menu.build();
        menu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {

            @Override
            public void onMenuItemSelected(MenuInfo mi) {
                // Choosing the mode already in use does nothing, so no repeat request is sent.
                if(dateMode!=mi.getMenuCode()){
                    dateMode = mi.getMenuCode();
                    if (dateMode==3){
                        mRightMenu.setText("按日");
                        // formatDate runs before the next-button check so the button reflects the
                        // clamped date; for example, a day of 31 kept from an earlier choice
                        // becomes 30 when the month has 30 days.
                        mDateText.setText(formatDate());
                        updateNextByDay();
                        requestStatistics(formatDate());
                    }else if (dateMode==2){
                        mRightMenu.setText("按月");
                        mDateText.setText(formatDate());
                        updateNextByMonth();
                        requestStatistics(formatDate());
                    }else {
                        mRightMenu.setText("按年");
                        mDateText.setText(formatDate());
                        updateNextByYear();
                        requestStatistics(formatDate());
                    }
                }
            }
        });
        menu.showAsDropDown(mRightMenu);
    }
   /**
    * Shows the loading layout, sends date, dateSign and topNum, and hands the parsed department
    * list to showList; the dateSign sent is always the current dateMode.
    */
   private void loadStatistics(String date, String dateSign, int type) {

       ll.setVisibility(View.VISIBLE);
       // Each call takes a new number; both callbacks compare it with requestSeq so that, after a
       // quick next-next-next, only the reply to the last request updates the views.
       final int seq = ++requestSeq;
       ApiRequest<String> request = new ApiRequest<String>(context) {

           @Override
           public void onSuccess(String result, String msg) {
               // A reply after the screen is closed finds the views unbound and leaves them alone.
               if (isDestroyed() || seq != requestSeq) {
                   return;
               }
               // Logs the full raw reply.
               Logger2.log("json---->" + result);
               JSONObject jsonObject = null;
               try {
                   jsonObject = new JSONObject(result);
                   // The departments arrive as a JSON array under the "topDept" key; JsonUtils
                   // turns it into InpatientDepartInfo objects.
                   ArrayList<InpatientDepartInfo> list = (ArrayList<InpatientDepartInfo>) JsonUtils.fromJson(jsonObject.optString("topDept"), new TypeToken<List<InpatientDepartInfo>>() {
                   }.getType());

                   // An empty or missing list goes to showList with a total of 0, which then shows
                   // the no-data layout.
                   if (list!=null&&list.size()>0){
                       int sum = 0;
                       for (InpatientDepartInfo info : list) {
                           // Sums this response only.
                           sum += info.getNum();

                       }
                       // Sorted by count before display, highest first.
                       list = sortByNum(list);
                       showList(list,sum);

                       ll.setVisibility(View.GONE);
                       emptyLayout.dismiss();

                   }else {
                       showList(list,0);

                       ll.setVisibility(View.GONE);
                       emptyLayout.dismiss();
                   }

               } catch (JSONException e) {
                   // On malformed JSON the exception is only printed; the views keep their earlier
                   // content.
                   e.printStackTrace();
               }

           }

           @Override
           public void onError(RequestError error) {
               // Uses the same stale and destroyed check as onSuccess, so a late failure cannot
               // overwrite a newer result with the error view.
               if (isDestroyed() || seq != requestSeq) {
                   return;
               }
               // Switches the empty layout to its network-error state; tapping it retries through
               // the listener set in initViews.
               emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
               ll.setVisibility(View.GONE);

           }

           @Override
           protected RequestConfig createRequest() {
               // Both branches build the same config from the type code.
               if (type == 40012){
                   return new RequestConfig(type).withContext(context);
               }

               return new RequestConfig(type).withContext(context);
           }

       };
       // date is the string from formatDate: "yyyy-MM-dd", "yyyy-MM" or "yyyy", depending on
       // dateMode.
       request.addParam("date",date);
       if (dateMode == 3) {
           request.addParam("dateSign", String.valueOf(dateMode));
       }else if (dateMode == 2){
           request.addParam("dateSign", String.valueOf(dateMode));

       }else {
           request.addParam("dateSign", String.valueOf(dateMode));

       }

       // Asks for at most 10 departments; showList uses the same number to decide when to show its
       // under-ten notice.
       request.addParam("topNum", String.valueOf(10));
       request.execute();

   }

    /**
     * Every reload goes through here with request type 40012 and the current dateMode.
     */
    private void requestStatistics(String date) {
        loadStatistics(date, String.valueOf(dateMode), 40012);
    }

    //切换时间
    private void shiftDay( int delta) {
        // Moves the day by one step and rolls month and year across boundaries; delta must be +1
        // or -1, because the checks only catch day 0 or one past the month's end. For example, day
        // 1 of month 3 minus one gives day 0, so the month becomes 2 and the day becomes 29 when
        // year % 4 is 0, otherwise 28.
        day += delta;
        // Going back from the 1st: the day becomes the last day of the previous month.
        if ((day == 0)) {
            month -= 1;
            if ((month == 1) || (month == 3) || (month == 5) || (month == 7) || (month == 8) || (month == 10) || (month == 12)) {
                day = 31;
            } else if (month == 2) {
                if (year % 4 == 0) {
                    day = 29;
                } else {
                    day = 28;
                }
            } else if (month == 0) {
                // Month 0 means January stepped back: the date becomes day 31 of month 12 in the
                // year before.
                month = 12;
                year -= 1;
                day = 31;
            } else {
                day = 30;
            }
        } else if ((day == 32) && ((month == 1) || (month == 3) || (month == 5) || (month == 7) || (month == 8) || (month == 10) || (month == 12))) {
            month += 1;
            day = 1;
            if (month == 13) {
                month = 1;
                year += 1;

            }
        } else if (day == 31 && ((month == 4) || (month == 6) || (month == 9) || (month == 11))) {
            month += 1;
            day = 1;
        } else if (day == 29 && (year % 4 != 0) && (month == 2)) {
            month += 1;
            day = 1;
        } else if (day == 30 && (year % 4 == 0) && (month == 2)) {
            month += 1;
            day = 1;
        }
    }

    /**
     * Returns how many days the given 1-based month has in the given year. Setting the day to 1
     * and rolling it back by one wraps within the same month to its last day, without changing the
     * month; for month 4 this gives 30.
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.YEAR, year);
        time.set(Calendar.MONTH, month - 1);
        time.set(Calendar.DAY_OF_MONTH, 1);
        time.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDate = time.get(Calendar.DAY_OF_MONTH);

        return maxDate;
    }

    //格式化时间
    private String formatDate() {
        // Clamps month and day so the date does not pass today, writes the clamped values back to
        // the fields, and builds the string for the current mode. Because the fields are updated,
        // a second call returns the same string, which the paired setText and request calls rely
        // on.
        String monthStr;
        String dayStr;
        // In the current year, a month later than today's month is pulled back to today's month;
        // other years keep their month.
        if (year == calendar.get(Calendar.YEAR)) {
            if (month <= (calendar.get(Calendar.MONTH) + 1)) {
                if (month < 10) {
                    monthStr = "0" + month;
                } else {
                    monthStr = month + "";
                }

            } else {
                // Both branches set month to today's 1-based month; they differ only in the zero
                // padding of monthStr.
                if ((calendar.get(Calendar.MONTH) + 1) < 10) {
                    monthStr = "0" + (calendar.get(Calendar.MONTH) + 1);
                    month = (calendar.get(Calendar.MONTH) + 1);
                } else {
                    monthStr = (calendar.get(Calendar.MONTH) + 1) + "";
                    month = (calendar.get(Calendar.MONTH) + 1);
                }

            }
        } else {
            if (month < 10) {
                monthStr = "0" + month;
            } else {
                monthStr = month + "";
            }
        }

        // In an earlier year, a day past the month's end is lowered to the month's last day; for
        // example, day 31 in month 6 becomes 30.
        if (year<calendar.get(Calendar.YEAR)){
            if (day <= getDaysInMonth(year, month)) {
                if (day < 10) {
                    dayStr = "0" + this.day;
                } else {
                    dayStr = this.day + "";
                }
            } else {
                day = getDaysInMonth(year, month);
                dayStr = day + "";
            }
        }else {
            // Current or later month: a day on or after today's day is replaced by today's day.
            // For example, with today's day at 15, a day of 20 becomes 15, while 9 stays and is
            // printed as "09".
            if (month>=(calendar.get(Calendar.MONTH)+1)){
                if (day < 10) {
                    if (day<calendar.get(Calendar.DAY_OF_MONTH)){
                        dayStr = "0"  + this.day;
                    }else {
                        dayStr = "0" + calendar.get(Calendar.DAY_OF_MONTH);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                    }
                } else {
                    if (day<calendar.get(Calendar.DAY_OF_MONTH)){
                        dayStr = this.day + "";
                    }else {
                        if (calendar.get(Calendar.DAY_OF_MONTH)<10){
                            dayStr = "0" + calendar.get(Calendar.DAY_OF_MONTH);
                        }else {
                            dayStr = calendar.get(Calendar.DAY_OF_MONTH) + "";
                        }

                        day = calendar.get(Calendar.DAY_OF_MONTH);
                    }
                }
            }else {
                // Earlier month of the current year: only the month length limits the day.
                if (day <= getDaysInMonth(year, month)) {
                    if (day < 10) {
                        dayStr = "0" + this.day;
                    } else {
                        dayStr = this.day + "";
                    }
                } else {
                    day = getDaysInMonth(year, month);
                    dayStr = day + "";
                }
            }
        }

        String date;
        // Day mode sends the full date, month mode leaves out the day, and year mode sends only
        // the year; the day and month fields are still clamped in every mode.
        if (dateMode == 3) {
            date = String.valueOf(year + "-" + monthStr + "-" + dayStr);
        } else if (dateMode == 2) {
            date = String.valueOf(year + "-" + monthStr);

        } else {
            date = String.valueOf(year);
        }
        return date;
    }

    /**
     * The first load uses today's date in day mode, set up by initViews.
     */
    @Override
    protected void init() {
        initViews();
        requestStatistics(formatDate());


    }

    /**
     * Starts on today in day mode; the next button stays hidden because no later day can be
     * chosen.
     */
    private void initViews() {

        mTitleText.setText("科室工作量");
        mRightMenu.setText("按日");
        mDateText.setText(DateUtils.formatDate(System.currentTimeMillis()));
        mNext.setVisibility(View.GONE);


        // month is stored 1-based to match the rest of the class.
        final Calendar nowDate = Calendar.getInstance();
        year = nowDate.get(Calendar.YEAR);
        month = nowDate.get(Calendar.MONTH) + 1;
        day = nowDate.get(Calendar.DAY_OF_MONTH);

        departList = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(context);
        ryList1.setLayoutManager(llm);

        adapter = new HospitalOfficeWorkloadStatisticsRecyclerViewAdapter(context, departList);
        ryList1.setAdapter(adapter);
        // Nested scrolling is turned off on the list.
        ryList1.setNestedScrollingEnabled(false);
        // emptyLayout is looked up directly, not through a BindView field.
        emptyLayout = findViewById(R.id.data_error_layout);
        // Tapping the error or empty view retries with the current date and then hides that view.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStatistics(formatDate());
                emptyLayout.dismiss();
            }
        });
    }


    /**
     * Hides the next button when the selected day is today or later, and shows it when a later day
     * can still be chosen. Outside the current month and year, it compares the formatted date with
     * DateUtils' formatting of the current time; formatDate may clamp the fields here.
     */
    private void updateNextByDay() {

        if (year >= calendar.get(Calendar.YEAR)) {
            if ((calendar.get(Calendar.MONTH) + 1) <= month) {
                if (calendar.get(Calendar.DAY_OF_MONTH) <= day){
                    mNext.setVisibility(View.GONE);

                }else {
                    mNext.setVisibility(View.VISIBLE);

                }

            } else {
                // Reached in the current or a later year when the chosen month is before today's
                // month.
                if (DateUtils.formatDate(System.currentTimeMillis()).equals(formatDate())) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            }

        } else {
            if (DateUtils.formatDate(System.currentTimeMillis()).equals(formatDate())) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * In month mode the next button shows only when the chosen month is before today's month; for
     * example, in the current year a month one before today's month shows it, and today's month
     * hides it.
     */
    private void updateNextByMonth() {

        if (year < calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
        } else if (year == calendar.get(Calendar.YEAR)) {
            if ((calendar.get(Calendar.MONTH) + 1) <= month) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        } else {
            mNext.setVisibility(View.GONE);

        }

    }

    /**
     * In year mode the next button shows only for years before the current one.
     */
    private void updateNextByYear() {

        if (year >= calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.GONE);
        } else {
            mNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for every clickable view, told apart by view id; R.id.btn steps the date back
     * and R.id.next steps it forward.
     */
    @OnClick({R.id.btn, R.id.next,R.id.return_,R.id.right_menu,R.id.selectDate})
    public void onClick(View v) {
        switch (v.getId()) {
            // Steps back by one unit of the current mode; for example, month 1 in month mode
            // becomes month 12 of the year before.
            case R.id.btn:
                if (dateMode == 3) {
                    shiftDay( -1);
                    updateNextByDay();
                } else if (dateMode == 2) {
                    // Month mode keeps the day field as it is; formatDate clamps it when day mode
                    // is used again.
                    month -= 1;
                    if (month == 0) {
                        month = 12;
                        year -= 1;
                    }
                    updateNextByMonth();
                } else {
                    year -= 1;
                    updateNextByYear();
                }

                // The request is sent before the label is updated; both calls format the same
                // clamped values.
                requestStatistics(formatDate());
                mDateText.setText(formatDate());
                break;
            // Steps forward by one unit; the button is hidden when the next unit would pass today,
            // and formatDate clamps any overshoot back to today.
            case R.id.next:
                if (dateMode == 3) {

                    shiftDay(+ 1);
                    updateNextByDay();

                } else if (dateMode == 2) {
                    month += 1;
                    if (month == 13) {
                        month = 1;
                        year += 1;
                    }
                    updateNextByMonth();
                } else {
                    year += 1;
                    updateNextByYear();
                }
                requestStatistics(formatDate());
                mDateText.setText(formatDate());


                break;
                case R.id.return_:
                finish();
                break;
                case R.id.right_menu:
                showModeMenu();
                break;
                // Opens a picker that matches the mode; each picker starts at the current
                // selection, with month - 1 because the picker counts months from 0.
                case R.id.selectDate:
                switch (dateMode){
                    case 3:
                        // Day picker: the chosen date is built into a string and read back through
                        // SimpleDateFormat before its parts are stored in the fields.
                        new com.hr.deanoffice.utils.DatePickerDialog(this, 0, new com.hr.deanoffice.utils.DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // month + 1 turns the picker's 0-based month into a 1-based one;
                                // the string is built without padding and parsed with the
                                // yyyy-MM-dd pattern.
                                String today = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                                Logger2.log("日------------>" + today);

                                try {
                                    // A ParseException is caught below; in that case the fields
                                    // and the view stay unchanged.
                                    Date d = new SimpleDateFormat("yyyy-MM-dd").parse(today);
                                    SimpleDateFormat dfDay = new SimpleDateFormat("dd");
                                    SimpleDateFormat dfMonth = new SimpleDateFormat("MM");

                                    SimpleDateFormat dfYear = new SimpleDateFormat("yyyy");

                                    String years = dfYear.format(d);
                                    String months = dfMonth.format(d);
                                    String days = dfDay.format(d);
                                    HospitalOfficeWorkloadStatisticsActivity.this.year = Integer.valueOf(years);
                                    HospitalOfficeWorkloadStatisticsActivity.this.month = Integer.valueOf(months);
                                    HospitalOfficeWorkloadStatisticsActivity.this.day = Integer.valueOf(days);
                                    updateNextByDay();
                                    mDateText.setText(formatDate());


                                    requestStatistics(formatDate());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, year, month - 1, day, true).show();

                        break;

                    case 2:
                        // Month picker: only year and month are taken from it; the day field stays
                        // as it was, and formatDate clamps it later.
                        new com.hr.deanoffice.utils.DatePickerDialog(this, 0, new com.hr.deanoffice.utils.DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // The day of the picked date is left out, so parsing with yyyy-MM
                                // gives the first day of that month.
                                String today = String.format("%d-%d", year, month + 1);
                                try {
                                    Date d = new SimpleDateFormat("yyyy-MM").parse(today);
                                    SimpleDateFormat dfMonth = new SimpleDateFormat("MM");
                                    SimpleDateFormat dfYear = new SimpleDateFormat("yyyy");

                                    String years = dfYear.format(d);
                                    String months = dfMonth.format(d);
                                    HospitalOfficeWorkloadStatisticsActivity.this.year = Integer.valueOf(years);
                                    HospitalOfficeWorkloadStatisticsActivity.this.month = Integer.valueOf(months);
                                    updateNextByMonth();
                                    mDateText.setText(formatDate());
                                    requestStatistics(formatDate());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }


                            }
                        }, year, month - 1, calendar.get(Calendar.DAY_OF_MONTH), false).show();


                        break;

                    case 1:
                        // Year picker: only the year is stored; the month and day passed in are
                        // today's.
                        new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {
                            @Override
                            public void onYearSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // The year is formatted and parsed back into an int, so the stored
                                // value equals the picked year.
                                String today = String.format("%d", year);
                                HospitalOfficeWorkloadStatisticsActivity.this.year = Integer.parseInt(today);
                                updateNextByYear();
                                mDateText.setText(formatDate());

                                requestStatistics(formatDate());

                            }

                        }, year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false).show();

                        break;
                }

                break;

        }
    }

    /**
     * Shows the list views and copies the rows into the adapter's list when there is data, and
     * shows only the no-data layout otherwise; totalNum goes to the adapter only when there are
     * rows. The adapter is notified in both cases, so an empty reply also clears the earlier rows.
     */
    public void showList(ArrayList<InpatientDepartInfo> departList,double totalNum) {
        tvNoData.setVisibility(View.GONE);
        if (departList != null && departList.size() > 0) {
            llNoData.setVisibility(View.VISIBLE);
            ryList1.setVisibility(View.VISIBLE);
            space.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            adapter.setTotal(totalNum);
            this.departList.clear();
            this.departList.addAll(departList);
            // Fewer than the 10 rows requested makes tvNoData visible below the list.
            if (departList.size() < 10) {

                tvNoData.setVisibility(View.VISIBLE);

            }
        } else {
            llNoData.setVisibility(View.GONE);
            ryList1.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            rlTitle.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);


            this.departList.clear();

        }

        adapter.notifyDataSetChanged();

    }

    /**
     * Bubble-sorts the list in place by getNum, highest first, and returns the same list. A swap
     * of positions j and j+1 is done by inserting next at j and info at j+1, then removing the old
     * copies; for a list [a, b] with a < b, this goes [b, a, b], then [b, a, a, b], then [b, a,
     * b], then [b, a].
     */
    private ArrayList<InpatientDepartInfo> sortByNum(ArrayList<InpatientDepartInfo> list) {


        if (list.size() > 1) {
            for (int i = 0; i < list.size() - 1; i++) {
                for (int j = 0; j < list.size() - i - 1; j++) {
                    InpatientDepartInfo info = list.get(j);
                    InpatientDepartInfo next = list.get(j + 1);
                    if (info.getNum() < next.getNum()) {
                        // The size goes up by two and then back down, so the loop bounds, which
                        // read list.size() on each pass, hold steady from one comparison to the
                        // next.
                        list.add(j, next);
                        list.add(j + 1, info);
                        list.remove(j + 1);
                        list.remove(j + 2);
                    }
                }
            }
        }

        return list;
    }

}
