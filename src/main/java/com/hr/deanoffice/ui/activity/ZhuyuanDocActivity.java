/*
 * Shows workload statistics for the kind of view chosen by the intent's "type" extra (1 or 2), on
 * two ViewPager pages: a pie/bar page and a trend page. The selected period lives in year, month
 * and day plus dateMode, and formatDate turns these into both the displayed text and the request
 * parameter. The prev/next arrows, the date pickers and the mode drop-down change those fields and
 * then call refreshData. refreshData picks request codes from type and the checked tab, and
 * requestData's success callback parses the JSON for that code and pushes lists into pieFragment
 * or trendFragment. The radio group and the pager mirror each other, and needReload lets a page
 * swipe fetch once more after the period changes.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.GongzuoLiangInfo;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.WorkInfo;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.DocGongzuoliangPieFragment;
import com.hr.deanoffice.ui.fragment.GongzuoliangTHFragment;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.utils.LoadingDialog;
import com.hr.deanoffice.utils.YearPickerDialog;
import com.hr.deanoffice.ui.calendar.CalendarUtil;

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
 * Implements the radio-group listener so that checking a tab moves the pager; clicks arrive
 * through the annotated onClick.
 */
public class ZhuyuanDocActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.return_btn)
    ImageView mReturn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.date_text)
    TextView mDateText;
    @BindView(R.id.right_menu)
    TextView mRightMenu;
    @BindView(R.id.pager_rg)
    RadioGroup mPagerRg;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.pie_check)
    RadioButton mPieCheck;
    @BindView(R.id.bar_check)
    RadioButton mBarCheck;
    @BindView(R.id.select_date)
    LinearLayout selectDate;
    @BindView(R.id.next)
    ImageView mNext;

    private LoadingDialog helper;

    private DocGongzuoliangPieFragment pieFragment;
    private GongzuoliangTHFragment trendFragment;
    /**
     * Read from the intent in init; 1 and 2 choose the title, the request parameters and the
     * request codes, and any other value makes refreshData send nothing.
     */
    private int type;
    // 3: yyyy-MM-dd   2: yyyy-MM   1: yyyy
    private int dateMode = 2;

    /**
     * Set true whenever the period or mode changes; onPageSelected refreshes once and clears it,
     * so the page swiped into view after a change is fetched again. It starts true, so the first
     * swipe also fetches.
     */
    private boolean needReload = true;
    /**
     * Month is 1-based (1 to 12), unlike Calendar.MONTH; day is the day of month.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Captured once and only read afterwards; it serves as "now" when deciding whether to hide the
     * next arrow, and supplies default day and month values for the month and year pickers.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_work;
    }

    @Override
    protected void init() {
        type = getIntent().getIntExtra("type", 0);//1:住院医生   //2；手术科室
        if(type == 1){
            mTitleText.setText("住院医生工作量统计");
            mPieCheck.setText("总人次");
        }else if(type == 2){
            mTitleText.setText("手术科室工作量");
            mPieCheck.setText("总人次");
        }
        helper = new LoadingDialog(context);

        // Calendar.MONTH is zero-based, hence the +1 to keep month in 1..12.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // The fragments must exist before the tab is checked and data is requested, because
        // onCheckedChanged moves the pager and the response callbacks call into pieFragment and
        // trendFragment.
        initPager();

        // The listener is attached before check, so checking pie_check goes through
        // onCheckedChanged and selects page 0.
        mPagerRg.setOnCheckedChangeListener(this);
        mPagerRg.check(R.id.pie_check);

        mRightMenu.setText("按月");
        mDateText.setText(formatDate());
        // The period starts at the current one, which is the case in which the prev/next handlers
        // hide this arrow.
        mNext.setVisibility(View.GONE);
        // The pie tab is checked at this point, so type 1 requests code 20041 here and type 2
        // requests 20047.
        refreshData();
    }

    /**
     * The item codes 3, 2 and 1 are the dateMode values, and the current mode is passed as
     * checked. Picking the mode already in use does nothing; any other pick updates the label and
     * date text, marks needReload and fetches again.
     */
    private void showModeMenu() {
        DropDownMenu menu = new DropDownMenu(context, -1);
        menu.clearItems();

        menu.addItem(3, "按日", null, this.dateMode == 3);
        menu.addItem(2, "按月", null, this.dateMode == 2);
        menu.addItem(1, "按年", null, this.dateMode == 1);
        menu.build();
        menu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuItem) {
                if (ZhuyuanDocActivity.this.dateMode != menuItem.getMenuCode()) {
                    ZhuyuanDocActivity.this.dateMode = menuItem.getMenuCode();

                    if (ZhuyuanDocActivity.this.dateMode == 3) {
                        // Keeps day within the length returned for year and month, e.g. a day of
                        // 31 becomes 30 if that call returns 30, so formatDate never shows an
                        // impossible day.
                        day = Math.min(day, CalendarUtil.getDayOfMaonth(year, month));
                        ZhuyuanDocActivity.this.mRightMenu.setText("按日");
                        mDateText.setText(formatDate());
                        needReload = true;
                        refreshData();
                    } else if (ZhuyuanDocActivity.this.dateMode == 2) {
                        ZhuyuanDocActivity.this.mRightMenu.setText("按月");
                        mDateText.setText(formatDate());
                        needReload = true;
                        refreshData();
                    } else {
                        ZhuyuanDocActivity.this.mRightMenu.setText("按年");
                        mDateText.setText(formatDate());
                        needReload = true;
                        refreshData();
                    }
                }
            }
        });
        menu.showAsDropDown(mRightMenu);
    }

    /**
     * The RequestConfig is keyed by requestCode, and the same code selects the parsing branch in
     * onSuccess. onError is empty, so a failed request leaves the charts as they were.
     */
    private void requestData(String date, final int requestCode) {

        ApiRequest<String> request = new ApiRequest<String>(context) {
            @Override
            public void onSuccess(String response, String message) {
                try {
                    // Both "total" and "topDoc" are optional; if they are missing, the charts
                    // receive a total of 0 and an empty list.
                    if (requestCode == 20041) {
                        JSONObject json = new JSONObject(response);
                        final List<GongzuoLiangInfo> pieList = new ArrayList<GongzuoLiangInfo>();
                        float dataTotal = 0;
                        if(json.has("total")){
                            dataTotal = (float) json.getDouble("total");
                        }

                        if (json.has("topDoc")) {
                            // The parsed result is null-checked before use, so a null from
                            // JsonUtils leaves pieList empty.
                            final List<GongzuoLiangInfo> pList = (List<GongzuoLiangInfo>) JsonUtils.fromJson(json.getJSONArray("topDoc").toString(),
                                    new TypeToken<List<GongzuoLiangInfo>>() {
                                    }.getType());
                            if (pList != null) {
                                pieList.addAll(pList);
                            }
                        }

                        pieFragment.showPieChart(pieList, dataTotal);
                        pieFragment.showBarChart(pieList);

                    } else if (requestCode == 20042) {
                        // The "same" array feeds the year-over-year chart, drawn with whatever
                        // dateMode holds when the response arrives.
                        JSONObject json = new JSONObject(response);
                        if (json.has("same")) {
                            final List<WorkInfo> data = (List<WorkInfo>) JsonUtils.fromJson(json.getJSONArray("same").toString(),
                                    new TypeToken<List<WorkInfo>>() {
                                    }.getType());
                            if (data != null) {
                                Logger2.log("同比----------");

                                trendFragment.updateYoyChart(dateMode, data);
                            }
                        }
                    } else if (requestCode == 20043) {
                        // The "sequen" array feeds the ring (period-on-period) chart in the same
                        // way.
                        JSONObject json = new JSONObject(response);
                        if (json.has("sequen")) {
                            final List<WorkInfo> data = (List<WorkInfo>) JsonUtils.fromJson(json.getJSONArray("sequen").toString(),
                                    new TypeToken<List<WorkInfo>>() {
                                    }.getType());
                            if (data != null) {
                                trendFragment.updateRingChart(dateMode, data);
                            }
                        }
                    }else if (requestCode == 20047) {
                        // Type 2 gets a single response that carries both the department list and
                        // the trend figures, so this branch updates both fragments.
                        JSONObject json = new JSONObject(response);
                        final List<GongzuoLiangInfo> pieList = new ArrayList<GongzuoLiangInfo>();
                        final List<WorkInfo> trendListSame = new ArrayList<WorkInfo>();
                        final List<WorkInfo> trendListRing = new ArrayList<WorkInfo>();
                        float dataTotal = 0;

                        if (json.has("opDeptGzlList")) {
                            JSONArray dataArry =  json.getJSONArray("opDeptGzlList");
                            // An empty array clears both charts.
                            if(dataArry.length()>0){
                                for(int i= 0; i<dataArry.length();i++){
                                    GongzuoLiangInfo dept = new GongzuoLiangInfo();
                                    // The department name goes into the doctorCode slot so the
                                    // same GongzuoLiangInfo type can serve departments, and a
                                    // missing name becomes "". getDouble and getInt throw if
                                    // ssGzlCost or ssGzlNum is absent, which abandons the rest of
                                    // the parsing.
                                    dept.setDoctorCode(dataArry.getJSONObject(i).optString("dept_name",""));
                                    dept.setValue((float) dataArry.getJSONObject(i).getDouble("ssGzlCost"));
                                    dept.setNum(dataArry.getJSONObject(i).getInt("ssGzlNum"));
                                    pieList.add(dept);
                                }

                                // The total is the sum of the counts, not of the costs; e.g. nums
                                // 3 and 5 give a dataTotal of 8.
                                for(GongzuoLiangInfo info:pieList){
                                    dataTotal+=info.getNum();
                                }
                            }
                            pieFragment.showPieChart(pieList, dataTotal);
                            pieFragment.showBarChart(pieList);


                        }
                        if (json.has("opDeptTHB")) {
                             // Only the first element is read; an empty opDeptTHB array throws
                             // JSONException and skips both trend charts.
                             JSONObject infoObj= json.getJSONArray("opDeptTHB").getJSONObject(0);
                             // The year-over-year chart is fed only outside day mode. The list
                             // holds exactly two entries, current then comparison, and missing
                             // fields fall back to 0 and "".
                             if(dateMode!=3){
                                 WorkInfo current = new WorkInfo();
                                 current.setWorkDate(infoObj.optString("nowDate",""));
                                 current.setWorkTotal(infoObj.optInt("nowNum",0));
                                 WorkInfo same = new WorkInfo();
                                 same.setWorkTotal(infoObj.optInt("yoyNum",0));
                                 same.setWorkDate(infoObj.optString("yoyDate",""));
                                 trendListSame.add(current);
                                 trendListSame.add(same);
                                 trendFragment.updateYoyChart(dateMode, trendListSame);
                             }
                            // The month-on-month chart is fed in every mode, with current first
                            // and the "mom" figures second.
                            WorkInfo current1 = new WorkInfo();
                            current1.setWorkDate(infoObj.optString("nowDate",""));
                            current1.setWorkTotal(infoObj.optInt("nowNum",0));
                            WorkInfo same1 = new WorkInfo();
                            same1.setWorkTotal(infoObj.optInt("momNum",0));
                            same1.setWorkDate(infoObj.optString("momDate",""));
                            trendListRing.add(current1);
                            trendListRing.add(same1);
                            trendFragment.updateRingChart(dateMode, trendListRing);
                        }
                    }
                } catch (JSONException e) {
                    // The exception is only printed; any charts updated before the failing field
                    // keep their new data.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError error) {

            }

            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(requestCode).withContext(context);
            }
        };
        if (type == 1){
            request.addParam("date", date);
            request.addParam("dateSign", String.valueOf(dateMode));
            request.addParam("topNum", String.valueOf(5));
        }  else if (type == 2){
            request.addParam("searchTime", date);
            request.addParam("dateSign", dateMode==1?"1":dateMode==2?"2":"3");
            request.addParam("topNumber", String.valueOf(5));
        }
        request.execute();
    }

    /**
     * Pads month and day to two digits; e.g. month 3 and day 7 give "03" and "07", so mode 3
     * yields year-03-07, mode 2 yields year-03, and every other mode yields the year alone.
     */
    private String formatDate() {
        String m;
        String d;
        if (month < 10){
            m = "0"+month;
        }else{
            m = month + "";
        }

        if (day < 10){
            d = "0"+day;
        }else {
            d = day + "";
        }

        if (dateMode == 3){
            return String.valueOf(year+"-"+m+"-"+d);
        }else if (dateMode  == 2){
            return String.valueOf(year+"-"+m);
        }else {
            return String.valueOf(year);
        }


    }

    /**
     * For prev and next, the period moves by one unit of the current mode, the next arrow's
     * visibility is updated, and then the data and the text are refreshed. The order of
     * refreshData and setText does not matter, because refreshData computes formatDate itself.
     */
    @OnClick({R.id.return_btn, R.id.next, R.id.prev, R.id.right_menu, R.id.select_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.prev:
                // Day mode delegates rollover to shiftDate. The arrow is hidden when the resulting
                // text equals today's date string from DateUtils.formatDate.
                if (dateMode == 3){
                    shiftDate(-1);
                    if(DateUtils.formatDate(System.currentTimeMillis()).equals(formatDate())){
                        mNext.setVisibility(View.GONE);
                    }else{
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else if (dateMode == 2) {
                    // Stepping back from month 1 wraps to month 12 of the previous year.
                    month--;
                    if (month == 0) {
                        month = 12;
                        year--;
                    }
                    // The comparison is against the Calendar captured when the activity was
                    // created, not against the time of the click.
                    if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                }else{
                    year--;
                    if (calendar.get(Calendar.YEAR) == year) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                }
                // Marks the other page stale so that swiping to it fetches the new period as well.
                needReload = true;
                refreshData();
                mDateText.setText(formatDate());
                break;
            case R.id.next:
                if (dateMode == 3){
                    shiftDate(1);
                    if(DateUtils.formatDate(System.currentTimeMillis()).equals(formatDate())){
                        mNext.setVisibility(View.GONE);
                    }else{
                        mNext.setVisibility(View.VISIBLE);
                    }
                }else if (dateMode == 2) {
                    // Stepping forward from month 12 wraps to month 1 of the following year.
                    month++;
                    if (month == 13) {
                        month = 1;
                        year++;
                    }
                    if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                }else {
                    year++;
                    if (calendar.get(Calendar.YEAR) == year) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                }
                needReload = true;
                refreshData();
                mDateText.setText(formatDate());
                break;
            case R.id.right_menu:
                showModeMenu();
                break;
            case R.id.select_date:
                //点击选择日期
                if (dateMode == 3) {
                    // The dialog is opened with month - 1 and its callback adds 1 back, so the
                    // dialog works with zero-based months while the fields stay 1-based.
                    new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker arg0, int year, int month, int day) {
                            // The string is unpadded (e.g. year-3-7). Parsing it with yyyy-MM-dd
                            // and then formatting it with the dd, MM and yyyy patterns splits it
                            // back into the three int fields.
                            String time = String.format("%d-%d-%d", year, (month+1), day);
                            Logger2.log("日------------>" + time);
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(time);
                                SimpleDateFormat sfDay = new SimpleDateFormat("dd");
                                SimpleDateFormat sfMonth = new SimpleDateFormat("MM");
                                SimpleDateFormat sfYear = new SimpleDateFormat("yyyy");
                                ZhuyuanDocActivity.this.year = Integer.valueOf(sfYear.format(date));
                                ZhuyuanDocActivity.this.month = Integer.valueOf(sfMonth.format(date));
                                ZhuyuanDocActivity.this.day = Integer.valueOf(sfDay.format(date));
                                mDateText.setText(formatDate());
                                // refreshData fetches the visible page now, and needReload makes
                                // the other page fetch when it is swiped to.
                                refreshData();
                                needReload = true;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, year, month - 1, day, true).show();
                } else if (dateMode == 2) {
                    // Month mode takes only year and month from the picker; the stored day is left
                    // unchanged.
                    new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker arg0, int year, int month, int day) {
                            String time = String.format("%d-%d", year, (month+1));
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM").parse(time);
                                SimpleDateFormat sfMonth = new SimpleDateFormat("MM");
                                SimpleDateFormat sfYear = new SimpleDateFormat("yyyy");
                                ZhuyuanDocActivity.this.year = Integer.valueOf(sfYear.format(date));
                                ZhuyuanDocActivity.this.month = Integer.valueOf(sfMonth.format(date));
                                mDateText.setText(formatDate());
                                refreshData();
                                needReload = true;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, year, month - 1, calendar.get(Calendar.DAY_OF_MONTH), false).show();
                } else if (dateMode == 1) {
                    // Year mode copies only the year, passing it through a formatted string.
                    new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {
                        @Override
                        public void onYearSet(DatePicker arg0, int year, int month, int day) {
                            String time = String.format("%d", year);
                            ZhuyuanDocActivity.this.year = Integer.valueOf(time);
                            mDateText.setText(formatDate());
                            refreshData();
                            needReload = true;
                        }
                    }, year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false).show();
                }
                break;
        }
    }

    // Moves the selected day by the given offset, rolling over month and year bounds
    private void shiftDate(int i) {
        day = day + i;
        // Stepping back past the first gives day 0, so month is decremented and day becomes that
        // month's last day; e.g. stepping back from the 1st of month 3 in a year divisible by 4
        // gives 29 in month 2. Month 0 wraps to the 31st of month 12 of the previous year.
        if(day == 0){
            month = month-1;
            if(month ==1 || month ==3 || month==5 || month ==7|| month ==8|| month==10 || month ==12 ){
                day = 31;
            }else if(month==2){
                if ((year % 4) == 0) {
                    day = 29;
                } else {
                    day = 28;
                }
            }else if(month==0){
                month = 12;
                year = year-1;
                day = 31;
            }else{
                day = 30;
            }
        }else if(day ==32){
            if(month ==1 || month ==3 || month==5 || month ==7|| month ==8|| month==10 || month ==12 ){
                month = month+1;
                day = 1;
                if(month==13){
                    month=1;
                    year++;
                }
            }
        }else if(day==31){
            if(month ==4 || month == 6 || month==9 || month == 11){
                month = month+1;
                day = 1;
            }
        }else if(day ==29){
            if ((year % 4) != 0) {
                if(month ==2){
                    month = month+1;
                    day = 1;
                }
            }
        }else if (day ==30){
            if ((year % 4) == 0) {
                if(month ==2){
                    month = month+1;
                    day = 1;
                }
            }
        }
    }

    /**
     * Page 0 is the pie fragment and page 1 is the trend fragment; onCheckedChanged and
     * onPageSelected both rely on this order.
     */
    private void initPager() {
        pieFragment = new DocGongzuoliangPieFragment();
        trendFragment = new GongzuoliangTHFragment();

        List<BaseFragment> fragments = new ArrayList<BaseFragment>();
        fragments.add(pieFragment);
        fragments.add(trendFragment);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(adapter);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the radio group in step with swipes, so the tab that refreshData checks
                // matches the visible page.
                mPagerRg.check((i == 0) ? R.id.pie_check : R.id.bar_check);
                // Consumes the stale flag, so only the first page change after a period change
                // fetches again.
                if (needReload) {
                    refreshData();
                    needReload = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * For type 1, the pie tab requests 20041 only. The trend tab requests 20043 and, outside year
     * mode, 20042 as well. Type 2 always requests 20047 whatever the tab, because that response
     * feeds both pages.
     */
    private void refreshData() {
        if (type == 1) {
            if (mPieCheck.isChecked()) {
                requestData(formatDate(), 20041);
            } else {
                requestData(formatDate(), 20043);
                if (dateMode != 1) {
                    requestData(formatDate(), 20042);
                }
            }
        }else if (type == 2) {
            requestData(formatDate(), 20047);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.pie_check) {
            mPager.setCurrentItem(0);
        } else {
            mPager.setCurrentItem(1);
        }
    }
}
