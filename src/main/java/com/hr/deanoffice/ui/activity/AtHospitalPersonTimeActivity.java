/*
 * Shows an in-hospital person-time report for one day, month or year, and lets the user step
 * through or pick that period. The selected period lives in dateType plus currentYear,
 * currentMonth and currentDay. Each change recomputes the visibility of the forward arrow, then
 * sends two requests that share requestData and are told apart by their request code. One response
 * fills the patient list (yard) and the total text; the other fills the nursing-level list
 * (nurse). Both lists are sorted in descending order and drawn by adapters that show each row's
 * share of the total as a percentage ring.
 */
package com.hr.deanoffice.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.AtHospitalBean;
import com.hr.deanoffice.bean.InHospitalPatientBean;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.NursingLevelBean;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.LoadingDialog;
import com.hr.deanoffice.utils.YearPickerDialog;
import com.hr.deanoffice.R;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 在院人次
 */
public class AtHospitalPersonTimeActivity extends BaseActivity {
    /**3-天-2-月-1-年*/
    private int dateType=2;
    /**日期工具*/
    private Calendar calendar;
    /**当前年*/
    private int currentYear;
    /**当前月*/
    private int currentMonth;
    /**当前日*/
    private int currentDay;

    @BindView(R.id.scrollView)ScrollView scrollView;
    @BindView(R.id.yard)RecyclerView yard;
    @BindView(R.id.nurse)RecyclerView nurse;
    @BindView(R.id.top_no_data)TextView mTopNoData;
    @BindView(R.id.bot_no_data)TextView mBotNoData;
    @BindView(R.id.ll)LinearLayout loadingLayout;
    @BindView(R.id.mReturn)ImageView mReturn;
    @BindView(R.id.mTitleText)TextView mTitleText;
    @BindView(R.id.right_menu)TextView mRightMenu;
    @BindView(R.id.select_date) LinearLayout selectDate;
    @BindView(R.id.tou) TextView totalCountText;
    @BindView(R.id.next)ImageView mNext;
    @BindView(R.id.date_text)TextView mDateText;
    private EmptyLayout emptyLayout;
    /**
     * Groups thousands with commas, for example 12345 becomes "12,345"; it is shared by the total
     * text and by both holders.
     */
    DecimalFormat numberFormat = new DecimalFormat("###,###,###");
    @Override
    protected int getLayoutId() {
        return R.layout.activity_at_hospital_person_time;
    }
    /**
     * Sets the default period to today at month granularity, then loads both lists. The calendar
     * captured here stands for "today" in every later comparison and clamp, and it is never
     * refreshed.
     */
    @Override
    protected void init() {
        mTitleText.setText("在院人次");
        mNext.setVisibility(View.GONE);
        new LoadingDialog(context);
        // currentMonth is kept 1-based (1..12), unlike Calendar.MONTH, so every comparison with
        // calendar adds 1.
        calendar = Calendar.getInstance();
        // 当前年日月
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // getDateText may clamp the current fields as well as format them, so it is called before
        // the first request.
        mDateText.setText(getDateText());
        mRightMenu.setText("按月");
        requestPatients();
        requestNursingLevels();

        emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        // Tapping the empty/error layout retries both requests and hides the layout.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPatients();
                requestNursingLevels();
                emptyLayout.dismiss();
            }
        });
    }

    /**
     * Handles back, previous/next period, the period picker and the granularity menu. Each branch
     * moves the current fields first and updates the next-arrow visibility. It then requests data
     * and only then refreshes the label, so the requests and the label both use the same clamped
     * date.
     */
    @OnClick({R.id.image_last,R.id.next,R.id.mReturn,R.id.right_menu,R.id.select_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_last:
                // Day mode delegates month and year rollover to shiftDay; month mode wraps by
                // hand, for example 2024-01 minus one month gives 2023-12.
                if (dateType == 3) {//年月日
                    shiftDay(-1);
                    updateNextForDay();
                    requestPatients();
                    requestNursingLevels();
                } else if (dateType == 2) {//年月
                    // Stepping back from month 1 reaches 0, which is rewritten to December of the
                    // previous year.
                    currentMonth = currentMonth - 1;
                    if (currentMonth == 0) {
                        currentMonth = 12;
                        currentYear = currentYear - 1;
                    }
                    updateNextForMonth();
                    requestPatients();
                    requestNursingLevels();
                } else {
                    currentYear = currentYear - 1;
                    updateNextForYear();
                    requestPatients();
                    requestNursingLevels();
                }
                // Runs after the requests, which already called getDateText, so the label shows
                // any clamp they applied.
                mDateText.setText(getDateText());
                break;
            case R.id.next:
                if (dateType == 3) {
                    shiftDay(1);
                    updateNextForDay();
                    requestPatients();
                    requestNursingLevels();
                } else if (dateType == 2) {//年月
                    // Stepping forward from month 12 reaches 13, which is rewritten to January of
                    // the next year.
                    currentMonth = currentMonth + 1;
                    if (currentMonth == 13) {
                        currentMonth = 1;
                        currentYear = currentYear + 1;
                    }
                    updateNextForMonth();
                    requestPatients();
                    requestNursingLevels();
                } else {
                    currentYear = currentYear + 1;
                    updateNextForYear();
                    requestPatients();
                    requestNursingLevels();
                }
                mDateText.setText(getDateText());
                break;
            case R.id.mReturn:
                finish();
                break;
            case R.id.select_date:
                if (dateType == 3) {
                    // The picker is seeded with currentMonth - 1 because it works with 0-based
                    // months.
                    new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int yearStr, int monthStr, int dayStr) {
                            // The picker's month is 0-based, so 1 is added before the string is
                            // parsed back into a date.
                            String dateStr = String.format("%d-%d-%d", yearStr, monthStr + 1, dayStr);
                            Logger2.log("日------------>" + dateStr);
                            SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date date = dateFm.parse(dateStr);
                                SimpleDateFormat date2 = new SimpleDateFormat("dd");
                                SimpleDateFormat month = new SimpleDateFormat("MM");
                                SimpleDateFormat year = new SimpleDateFormat("yyyy");
                                // The arrow is shown if any single field of the old date is
                                // greater than the picked one. This is a field-by-field test, not
                                // a full date comparison.
                                if (currentDay > Integer.valueOf(date2.format(date)) ||
                                        currentMonth > Integer.valueOf(month.format(date)) ||
                                        currentYear > Integer.valueOf(year.format(date))) {
                                    mNext.setVisibility(View.VISIBLE);
                                }
                                // The fields are read back through SimpleDateFormat, so the stored
                                // values come from the parsed Date rather than straight from the
                                // picker arguments.
                                currentYear = Integer.valueOf(year.format(date));
                                currentMonth = Integer.valueOf(month.format(date));
                                currentDay = Integer.valueOf(date2.format(date));
                                mDateText.setText(getDateText());
                                requestPatients();
                                requestNursingLevels();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, currentYear, currentMonth - 1, currentDay, true).show();
                } else if (dateType == 2) {
                    // Month mode parses only year and month, so currentDay is left unchanged and
                    // getDateText later fits it to the new month.
                    new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int yearStr, int monthStr, int dayStr) {
                            String dateStr = String.format("%d-%d", yearStr, monthStr + 1);
                            SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM");
                            try {
                                Date date = dateFm.parse(dateStr);

                                SimpleDateFormat month = new SimpleDateFormat("MM");
                                SimpleDateFormat year = new SimpleDateFormat("yyyy");
                                // The arrow is shown when either the old month or the old year is
                                // greater than the picked one.
                                if (currentMonth > Integer.valueOf(month.format(date)) ||
                                        currentYear > Integer.valueOf(year.format(date))) {
                                    mNext.setVisibility(View.VISIBLE);
                                }
                                currentYear = Integer.valueOf(year.format(date));
                                currentMonth = Integer.valueOf(month.format(date));
                                mDateText.setText(getDateText());
                                requestPatients();
                                requestNursingLevels();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, currentYear, currentMonth - 1, calendar.get(Calendar.DAY_OF_MONTH), false).show();
                } else if (dateType == 1) {
                    // Year mode uses only the picked year; month and day are passed just to seed
                    // the dialog.
                    new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {
                        @Override
                        public void onYearSet(DatePicker view, int yearStr, int monthStr, int dayStr) {
                            String dateStr = String.format("%d", yearStr);
                            // The arrow is shown only if the picked year is earlier than the one
                            // held before.
                            if (currentYear > Integer.valueOf(dateStr)) {
                                mNext.setVisibility(View.VISIBLE);
                            }
                            currentYear = Integer.valueOf(dateStr);
                            mDateText.setText(getDateText());
                            requestPatients();
                            requestNursingLevels();
                        }
                    }, currentYear, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false).show();
                }
                break;
            case R.id.right_menu:
                showDateTypeMenu();
                break;
        }
    }

    /**
     * 按日/月/年菜单
     */
    private void showDateTypeMenu() {
        // Builds a three-entry menu whose item codes equal the dateType values, with the current
        // mode pre-checked.
        DropDownMenu menu = new DropDownMenu(context, -1);
        menu.clearItems();
        menu.addItem(3, "按日", null,dateType==3);
        menu.addItem(2, "按月", null,dateType==2);
        menu.addItem(1, "按年", null,dateType==1);
        menu.build();
        menu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuInfo) {
                // Picking the mode already in use does nothing, so no requests are repeated. A new
                // mode relabels the menu and label, updates the arrow and reloads both lists.
                if(dateType!=menuInfo.getMenuCode()){
                    dateType = menuInfo.getMenuCode();
                    if(dateType==3){
                        mRightMenu.setText("按日");
                        mDateText.setText(getDateText());
                        updateNextForDay();
                        requestPatients();
                        requestNursingLevels();
                    }else if(dateType==2){
                        mRightMenu.setText("按月");
                        mDateText.setText(getDateText());
                        updateNextForMonth();
                        requestPatients();
                        requestNursingLevels();
                    }else{
                        mRightMenu.setText("按年");
                        mDateText.setText(getDateText());
                        updateNextForYear();
                        requestPatients();
                        requestNursingLevels();
                    }
                }
            }
        });
        // The menu is anchored below the menu text view it relabels.
        menu.showAsDropDown(mRightMenu);
    }

    /**
     * 获取选中的日期文字
     */
    private String getDateText() {
        // Builds the label and request date for the current mode, and clamps the current fields so
        // they never pass today. When year and month are the current ones, the day is capped at
        // today's day. Otherwise it is capped at the month's length, for example day 31 in 2023-02
        // becomes 28. The day and month are always padded to two digits.
        String monthStr;
        // In the current year, a month after today's month is pulled back to today's month, for
        // example month 9 while today is in month 6 becomes 06.
        if(currentYear == calendar.get(Calendar.YEAR)){
            if(currentMonth<=calendar.get(Calendar.MONTH)+1){
                if(currentMonth < 10){
                    monthStr = "0" + currentMonth;
                }else{
                    monthStr = "" + currentMonth;
                }
            }else{
                // This branch writes the clamped month back into currentMonth, so callers see the
                // corrected value.
                if(calendar.get(Calendar.MONTH) + 1<10){
                    currentMonth = calendar.get(Calendar.MONTH) + 1;
                    monthStr = "0" + (calendar.get(Calendar.MONTH) + 1);
                }else{
                    currentMonth = calendar.get(Calendar.MONTH) + 1;
                    monthStr = calendar.get(Calendar.MONTH) + 1 + "";
                }
            }
        }else{
            if(currentMonth < 10){
                monthStr = "0" + currentMonth;
            }else{
                monthStr = "" + currentMonth;
            }
        }
        String dayStr;
        // The day cap to today applies only when year and month are both at or past today's. Every
        // other period falls through to the month-length cap below.
        if (currentYear >= calendar.get(Calendar.YEAR)) {
            // Any currentDay not below today's day is replaced by today's day, including days that
            // would be valid for the month.
            if (currentMonth >= calendar.get(Calendar.MONTH) + 1) {
                if (currentDay < 10) {
                    // Only a day strictly before today's day is kept, so a day equal to today's
                    // day also takes the replacement branch.
                    if (currentDay < calendar.get(Calendar.DAY_OF_MONTH)) {
                        dayStr = "0" + currentDay;
                    } else {
                        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                        dayStr = "0" + calendar.get(Calendar.DAY_OF_MONTH);
                    }
                } else {
                    if (currentDay < calendar.get(Calendar.DAY_OF_MONTH)) {
                        dayStr = "" + currentDay;
                    } else {
                        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
                            dayStr = "0" + calendar.get(Calendar.DAY_OF_MONTH);
                        } else {
                            dayStr = calendar.get(Calendar.DAY_OF_MONTH) + "";
                        }
                    }
                }
            } else {
                // The month is already past, so only its length limits the day. The days value is
                // at least 28, so it is printed without padding.
                int days = getDaysInMonth(currentYear, currentMonth);
                if (currentDay <= days) {
                    if (currentDay < 10) {
                        dayStr = "0" + currentDay;
                    } else {
                        dayStr = "" + currentDay;
                    }
                } else {
                    currentDay = days;
                    dayStr = "" + days;
                }
            }
        } else {
            int days = getDaysInMonth(currentYear, currentMonth);
            if (currentDay <= days) {
                if (currentDay < 10) {
                    dayStr = "0" + currentDay;
                } else {
                    dayStr = "" + currentDay;
                }
            } else {
                currentDay = days;
                dayStr = "" + days;
            }
        }
        // The same clamped fields feed all three formats: yyyy-MM-dd for days, yyyy-MM for months
        // and the bare year for years.
        if(dateType==3){
            return String.valueOf(currentYear + "-" + monthStr + "-" + dayStr);
        }else if(dateType==2){
            return String.valueOf(currentYear + "-" + monthStr);
        }else{
            return String.valueOf(currentYear);
        }
    }
   /**
     * 偏移的天数
     *
     * @param step 间隔
     */
    private void shiftDay(int step) {
        // Moves currentDay by one step and repairs the overflow by hand. Step must be 1 or -1,
        // because only the exact values 0, 29, 30, 31 and 32 are checked.
        currentDay = currentDay + step;
        // Day 0 means the step crossed back into the previous month, whose length is chosen by
        // month number.
        if (currentDay == 0) {
            currentMonth = currentMonth - 1;
            if (currentMonth == 1 || currentMonth == 3 || currentMonth == 5 || currentMonth == 7 || currentMonth == 8 || currentMonth == 10 || currentMonth == 12) {
                currentDay = 31;
            } else if (currentMonth == 2) {
                // February's length here comes only from year % 4, for example 2024 gives 29 and
                // 2023 gives 28.
                if (currentYear % 4 == 0) {
                    currentDay = 29;
                } else {
                    currentDay = 28;
                }
            } else if (currentMonth == 0) {
                // Month 0 means the step crossed back over New Year, so the date becomes December
                // 31 of the previous year.
                currentMonth = 12;
                currentYear = currentYear - 1;
                currentDay = 31;
            } else {
                currentDay = 30;
            }
        } else if (currentDay == 32) {
            // Day 32 can only follow day 31 of a 31-day month, so it rolls to day 1 of the next
            // month, and month 13 wraps to January of the next year.
            if (currentMonth == 1 || currentMonth == 3 || currentMonth == 5 || currentMonth == 7 || currentMonth == 8 || currentMonth == 10 || currentMonth == 12) {
                currentMonth = currentMonth + 1;
                currentDay = 1;
                if (currentMonth == 13) {
                    currentMonth = 1;
                    currentYear = currentYear + 1;
                }
            }
        } else if (currentDay == 31) {
            // Day 31 rolls over only for the 30-day months 4, 6, 9 and 11.
            if (currentMonth == 4 || currentMonth == 6 || currentMonth == 9 || currentMonth == 11) {
                currentMonth = currentMonth + 1;
                currentDay = 1;
            }
        } else if (currentDay == 29) {
            // Day 29 rolls into March 1 only for February in a year not divisible by 4.
            if (currentYear % 4 != 0) {
                if (currentMonth == 2) {
                    currentMonth = currentMonth + 1;
                    currentDay = 1;
                }
            }
        } else if (currentDay == 30) {
            // Day 30 rolls into March 1 for February in a year divisible by 4.
            if (currentYear % 4 == 0) {
                if (currentMonth == 2) {
                    currentMonth = currentMonth + 1;
                    currentDay = 1;
                }
            }
        }
    }

    /**
     * 取得月份天数
     */
    public static int getDaysInMonth(int year, int month) {
        // Returns the number of days in a 1-based month. Roll changes only the date field, so
        // rolling day 1 back by one wraps to the last day of the same month instead of the
        // previous month. For example, year 2024 and month 2 give 29.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.YEAR, year);
        time.set(Calendar.MONTH, month - 1);
        time.set(Calendar.DAY_OF_MONTH, 1);
        // 从1号回滚一天得到本月最后一天
        time.roll(Calendar.DATE, -1);
        int maxDate = time.get(Calendar.DATE);
        return maxDate;
    }
    /**加载护理等级
     * 刷新列表
     */
    private void showNursingLevels(int tag,List<NursingLevelBean> orderBeans,float totalOrderCount){
        // The list is shown only when the total is greater than 1. A total of 0 or 1 shows the
        // no-data text instead, which also keeps the percentage division in the holder from
        // running on a zero total.
        if (totalOrderCount > 1) {
            nurse.setVisibility(View.VISIBLE);
            mBotNoData.setVisibility(View.GONE);
            NursingLevelAdapter adapter = new NursingLevelAdapter(orderBeans,totalOrderCount);
            adapter.setTotal(totalOrderCount);
            adapter.setViewType(tag);
            nurse.setLayoutManager(new LinearLayoutManager(context));
            nurse.setAdapter(adapter);
            scrollView.smoothScrollTo(0,0);
        } else {
            nurse.setVisibility(View.GONE);
            mBotNoData.setVisibility(View.VISIBLE);
            scrollView.smoothScrollTo(0,0);
        }
    }
    /**请求护理等级*/
    private void requestNursingLevels(){
        // Both loaders call getDateText again, so each request uses the clamped date current at
        // send time.
        requestData(getDateText(),10020);
    }
    private void requestPatients(){
        // Request code 10021 is routed to the patient branch in requestData; 10020 goes to the
        // nursing-level branch.
        requestData(getDateText(),10021);
    }

    /**通用请求*/
    private void requestData(String dateStr,final int requestCode){
        // Shows the loading layout and sends the date plus dateType as dateSign. The request code
        // selects both the endpoint configuration and the parsing branch. The two requests share
        // the loading layout, so whichever branch finishes first hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        ApiRequest apiRequest=new ApiRequest<String>(context) {
            @Override
            public void onSuccess(String result, String jsonObject) {
                Logger2.log("re---------"+result);
               // Any parse or number failure in either branch is caught here and only printed. In
               // that case the lists, the loading layout and the empty layout are left as they
               // were.
               try {
                   // For the patient response, the body is a JSON object whose "data" string holds
                   // the total and the rows.
                   if(requestCode == 10021){
                       JSONObject junk = new JSONObject(result);
                       String data = junk.optString("data");
                       // The anonymous TypeToken subclass keeps the generic type available so
                       // JsonUtils can build an AtHospitalBean.
                       Type type = new TypeToken<AtHospitalBean>(){}.getType();
                       AtHospitalBean atHospitalBean = JsonUtils.fromJson(data, type);
                       List<InHospitalPatientBean> beans = atHospitalBean.getRows();
                       int patientCount = atHospitalBean.getTotal();
                       Logger2.log("sssss--->>>"+atHospitalBean.toString());
                       // The rows are sorted in descending order of their total before display.
                       beans = sortPatients(beans);
                       showPatients(dateType, beans, patientCount);
                       loadingLayout.setVisibility(View.GONE);
                       emptyLayout.dismiss();

                   }
                    // The nursing-level response must contain both "total" and "level". If either
                    // is missing, nothing is updated and the loading layout stays visible.
                    if(requestCode == 10020){
                        JSONObject jsonObj = new JSONObject(result);
                        String totalCount = jsonObj.optString("total");
                        String listStr = jsonObj.optString("level");
                        // A null parse of "level" leaves the list empty rather than null, so
                        // sorting and the adapter can still size it.
                        if(jsonObj.has("total")&&jsonObj.has("level")){
                            List<NursingLevelBean> nursingLevelBeans = new ArrayList<>();
                            List<NursingLevelBean> levels = JsonUtils.fromJson(listStr, new TypeToken<List<NursingLevelBean>>() {}.getType());
                            if(levels!=null){
                                nursingLevelBeans.addAll(levels);
                            }
                            // total arrives as a string and is parsed as a float. It becomes the
                            // denominator for each row's percentage.
                            float total = Float.parseFloat(totalCount);
                            nursingLevelBeans = sortNursingLevels(nursingLevelBeans);
                            showNursingLevels(dateType, nursingLevelBeans, total);
                            loadingLayout.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        }
                    }


               } catch (Exception e) {
                   e.printStackTrace();
               }
            }

            @Override
            public void onError(RequestError error) {
                // On a network error the empty layout switches to its error state, and tapping it
                // retries through the listener set in init.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            protected RequestConfig createRequest() {
                // The request code becomes the RequestConfig identity, which ties each callback to
                // its endpoint.
                return new RequestConfig(requestCode).withContext(context);
            }
        };

        // dateSign carries the numeric mode, 3 for day, 2 for month and 1 for year, and its date
        // string matches that mode's format.
        apiRequest.addParam("date", dateStr);
        apiRequest.addParam("dateSign", dateType+"");
        apiRequest.execute();
    }




    /**加载在院人次
     * 刷新列表
     */
    private void showPatients(int tag,List<InHospitalPatientBean> inHospitalPatientBeans,int total){

        // Like the nursing list, this needs a total greater than 1. The total text is updated in
        // both branches, so a total of 0 still prints "0".
        if(total>1){
            yard.setVisibility(View.VISIBLE);
            mTopNoData.setVisibility(View.GONE);
            PatientAdapter adapter = new PatientAdapter(inHospitalPatientBeans,total);
            adapter.setTotal(total);
            adapter.setViewType(tag);
            yard.setLayoutManager(new LinearLayoutManager(context));
            yard.setAdapter(adapter);
            // The tag passed in is the current dateType.
            totalCountText.setText("在院总人次："+numberFormat.format(total));
            scrollView.smoothScrollTo(0,0);
        }else {//没有数据
            yard.setVisibility(View.GONE);
            mTopNoData.setVisibility(View.VISIBLE);
            totalCountText.setText("在院总人次："+numberFormat.format(total));
            scrollView.smoothScrollTo(0,0);
        }
    }
    /**
     * Hides the next arrow once the selected day reaches today. Before the current month it
     * compares the DateUtils text for now with getDateText, which can also clamp the current
     * fields.
     */
    private void updateNextForDay() {
        // When year and month are at or past today's, the arrow hides if currentDay is on or after
        // today's day.
        if (currentYear >= calendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) + 1 <= currentMonth) {
                if(calendar.get(Calendar.DAY_OF_MONTH)<=currentDay){
                    mNext.setVisibility(View.GONE);
                }else{
                    mNext.setVisibility(View.VISIBLE);
                }
            } else {
                // A past month in the current or a later year is checked only by text equality
                // with today's formatted date.
                if(DateUtils.formatDate(System.currentTimeMillis()).equals(getDateText())){
                    mNext.setVisibility(View.GONE);
                }else{
                    mNext.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if(DateUtils.formatDate(System.currentTimeMillis()).equals(getDateText())){
                mNext.setVisibility(View.GONE);
            }else{
                mNext.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * In month mode the arrow shows for earlier years and for earlier months of this year, and
     * hides from this month on or in any later year.
     */
    private void updateNextForMonth() {
        if (currentYear < calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
        } else if(currentYear == calendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) + 1 <= currentMonth) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        }else{
            mNext.setVisibility(View.GONE);
        }
    }
    /**
     * In year mode the arrow hides from the current year onward.
     */
    private void updateNextForYear() {
        if (currentYear >= calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.GONE);
        }else{
            mNext.setVisibility(View.VISIBLE);
        }
    }
    /**排序
     * @param items 数据集合
     */
    private List<InHospitalPatientBean> sortPatients(List<InHospitalPatientBean> items){
        // Runs a bubble sort in place, from largest total to smallest. Lists of zero or one item
        // are returned unchanged.
        if(items.size() > 1){
            for(int i = 0; i < items.size() - 1; i++){
                for(int j = 0; j < items.size()-i-1 ;j++){
                    if(items.get(j).getTotal() < items.get(j + 1).getTotal()){
                        InHospitalPatientBean item = items.get(j);
                        InHospitalPatientBean nextItem = items.get(j + 1);
                        // The two adds and two removes swap the pair. For [a, b] at j, adding b at
                        // j gives [b, a, b] and adding a at j+1 gives [b, a, a, b]. Removing j+1
                        // gives [b, a, b], and removing j+2 gives [b, a].
                        items.add(j,nextItem);
                        items.add(j + 1,item);
                        items.remove(j + 1);
                        items.remove(j + 2);
                    }
                }
            }
        }
        return items;
    }
    /**排序
     * @param items 数据集合
     */
    private List<NursingLevelBean> sortNursingLevels(List<NursingLevelBean> items){
        if(items.size() > 1){
            for(int i = 0; i < items.size() - 1; i++){
                for(int j = 0; j < items.size()-i-1 ;j++){
                    // Values are parsed as ints for comparison, so a non-numeric value throws and
                    // is caught in onSuccess, and the nursing list is then not shown.
                    if(Integer.parseInt(items.get(j).getValue()) < Integer.parseInt(items.get(j + 1).getValue())){
                        NursingLevelBean item = items.get(j);
                        NursingLevelBean nextItem = items.get(j + 1);
                        items.add(j,nextItem);
                        items.add(j + 1,item);
                        items.remove(j + 1);
                        items.remove(j + 2);
                    }
                }
            }
        }
        return items;
    }
    /**
     * Binds patient rows, each showing its count and its share of the response total.
     */
    private class PatientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<InHospitalPatientBean> items;
        private LayoutInflater inflater;
        private int viewType = 3;//3-天-2-月-1-年
        private int total;
        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
        public void setTotal(int total) {
            this.total = total;
        }

        public PatientAdapter(List<InHospitalPatientBean> items,int total) {
            this.items = items;
            this.total = total;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the sorted list, not the response total.
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PatientHolder h = (PatientHolder) holder;
            h.bind(items.get(position),total);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_at_hospital_person_time, parent, false);
            return new PatientHolder(view);
        }
    }

    /**
     * Holds one patient row: name, formatted count and percentage ring, all taken from the shared
     * row layout.
     */
    private class PatientHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView valueText;
        private final DonutProgress progressView;
        private final RelativeLayout container;
        public PatientHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name_text);
            valueText = (TextView) itemView.findViewById(R.id.tv_position);// 人次
            progressView = (DonutProgress) itemView.findViewById(R.id.donut_progress);// 百分比
            container = (RelativeLayout) itemView.findViewById(R.id.ll);
        }
        private String formatPercent(Float value) {
            // US symbols keep the decimal separator as a dot, so Float.parseFloat can read the
            // formatted text back in any device locale.
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            return df.format(value);
    }
        public void bind(InHospitalPatientBean item, int total) {
            container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_nursing_level_item));
            valueText.setText(numberFormat.format(Float.parseFloat(item.getTotal() + "")));
            nameText.setText(item.getName());
            // The percentage is count / total * 100, rounded to two decimals; for example 37 of
            // 120 gives 30.833... and becomes 30.83.
            float percent = Float.parseFloat(formatPercent(Float.parseFloat(item.getTotal() + "")/(float)total*100));
            progressView.setProgress(percent);
            scrollView.smoothScrollTo(0,0);
        }
    }

    /**
     * Binds nursing-level rows with the same item layout as the patient list, using a float total.
     */
    private class NursingLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<NursingLevelBean> items;
        private LayoutInflater inflater;
        private int viewType = 3;
        private float total;
        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
        public void setTotal(float total) {
            this.total = total;
        }
        public NursingLevelAdapter(List<NursingLevelBean> items,float total) {
            this.items = items;
            this.total = total;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NursingLevelHolder h = (NursingLevelHolder) holder;
            h.bind(items.get(position),position, total);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_at_hospital_person_time, parent, false);
            return new NursingLevelHolder(view);
        }
    }
    /**
     * Holds one nursing-level row with the same views and ids as PatientHolder.
     */
    private class NursingLevelHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView valueText;
        private final DonutProgress progressView;
        private final RelativeLayout container;

        public NursingLevelHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name_text);
            valueText = (TextView) itemView.findViewById(R.id.tv_position);// 人次
            progressView = (DonutProgress) itemView.findViewById(R.id.donut_progress);// 百分比
            container = (RelativeLayout) itemView.findViewById(R.id.ll);


        }

        private String formatPercent(Float value) {
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            return df.format(value);
        }

        public void bind(NursingLevelBean item, int position, float total) {
            container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_nursing_level_item));
            valueText.setText(numberFormat.format(Float.parseFloat(item.getValue() + "")));
            nameText.setText(item.getName());
            // The percentage is value / total * 100 rounded to two decimals; for example 5 of 40
            // gives 12.50. Each bind also scrolls the outer ScrollView back to the top.
            float percent = Float.parseFloat(formatPercent((Float.parseFloat(item.getValue()) / total) * 100));
            progressView.setProgress(percent);
            scrollView.smoothScrollTo(0,0);
        }

    }
}
