/*
 * Shows income figures for a chosen day, month or year on two ViewPager pages: a TestFragment page
 * and a TestIncomeBarChartFragment page. The fields year, month, day and dateMode hold the shown
 * period. Every control that changes them (the back and forward arrows, the pickers, the mode
 * menu) rewrites the date label through getDateText and then calls refreshChart. refreshChart
 * either fetches figures through loadStatistics, whose reply goes to the first page, or hands the
 * new date and mode to the bar fragment. init must set the date fields before setupPager and
 * before the first refresh, because both read getDateText.
 */
package com.hr.deanoffice.ui.activity;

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
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.TestFragment;
import com.hr.deanoffice.ui.fragment.TestIncomeBarChartFragment;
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
 * The activity is itself the RadioGroup listener, so tab changes arrive in onCheckedChanged.
 */
public class TestActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.return_iv)
    ImageView mReturn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.tv_date_text)
    TextView mDateText;
    @BindView(R.id.tv_rightmenu)
    TextView mRightMenu;

    @BindView(R.id.rd_rg)
    RadioGroup mPagerRg;
    @BindView(R.id.vp_container)
    ViewPager mPager;
    @BindView(R.id.pie_jg)
    RadioButton mPieCheck;
    @BindView(R.id.bar_jg)
    RadioButton mBarCheck;
    /**
     * Set once in init and shown both as the screen title and as the first tab's label.
     */
    private String title;

    @BindView(R.id.select_date)
    LinearLayout selectDate;
    @BindView(R.id.last_day)
    ImageView mLast;
    @BindView(R.id.next_day)
    ImageView mNext;

    /**
     * Created in setupPager, whose list order makes pieFragment page 0 and barFragment page 1.
     */
    private TestFragment pieFragment;
    private TestIncomeBarChartFragment barFragment;
    /**
     * Used by loadStatistics to reach the first page when a reply arrives.
     */
    private FragmentTabAdapter adapter;
    private int entryType;
    // 3：按日，2：按月，1：按年
    private int dateMode = 2;
    /**
     * Captured when the activity is created and not updated later, so the month and year arrow
     * checks compare against that moment.
     */
    Calendar today = Calendar.getInstance();
    /**
     * The shown period. month runs 1 to 12, unlike Calendar.MONTH. day is kept in month and year
     * mode too, so switching back to day mode reuses it.
     */
    private int year;
    private int month;
    private int day;


    private LoadingDialog dialogHelper;
    /**
     * The last "count" received. It is kept when a reply lacks that key and is passed to the first
     * page along with the rows.
     */
    private float total;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    /**
     * Switching mode keeps year, month and day. Only the text granularity changes, so month mode
     * to day mode shows the last picked day of that month, limited to the month's length.
     */
    private void showModeMenu() {
        // A new menu is built on each tap, and the last argument of addItem is true only for the
        // entry that matches the current dateMode.
        DropDownMenu dropDownMenu = new DropDownMenu(context, -1);
        dropDownMenu.clearItems();
        dropDownMenu.addItem(3, "按日", null, dateMode == 3);
        dropDownMenu.addItem(2, "按月", null, dateMode == 2);
        dropDownMenu.addItem(1, "按年", null, dateMode == 1);
        dropDownMenu.build();
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuInfo) {
                // Picking the mode already in use does nothing, so no request is repeated.
                if (dateMode != menuInfo.getMenuCode()) {
                    dateMode = menuInfo.getMenuCode();
                    if (dateMode == 3) {
                        day = Math.min(day, CalendarUtil.getDayOfMaonth(year, month));
                        mRightMenu.setText("按日");
                        mDateText.setText(getDateText());//重新设置上面的代理选择日期
                        refreshChart(getDateText());
                    } else if (dateMode == 2) {
                        mRightMenu.setText("按月");
                        mDateText.setText(getDateText());//重新设置上面的代理选择日期
                        refreshChart(getDateText());
                    } else {
                        mRightMenu.setText("按年");
                        mDateText.setText(getDateText());//重新设置上面的代理选择日期
                        refreshChart(getDateText());
                    }
                }
            }
        });
        dropDownMenu.showAsDropDown(mRightMenu);
    }

    /**
     * Sends searchTime (the date label) and dateSign (the mode digit as text). On success it reads
     * a JSON object: "count" gives the total and the "sum" array becomes InComeInfo rows for the
     * first page. net is passed unchanged to RequestConfig, and refreshChart always supplies the
     * same value.
     */
    private void loadStatistics(String date, String type, int net) {
        ApiRequest<String> request = new ApiRequest<String>(context) {

            @Override
            public void onSuccess(String result, String code) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                Log.e("123123123123", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // "count" is optional. Without it, the previous total is reused.
                    if (jsonObject.has("count")) {
                        total = (float) jsonObject.getDouble("count");
                    }
                    if (jsonObject.has("sum")) {
                        JSONArray sums = jsonObject.getJSONArray("sum");
                        // The array is turned back into text and parsed with a Gson TypeToken, so
                        // it comes back as a typed list of InComeInfo.
                        List<InComeInfo> inComeInfos = (List<InComeInfo>) JsonUtils.fromJson(sums.toString(), new TypeToken<List<InComeInfo>>() {}.getType());
                        if (inComeInfos != null) {
                            // Rows are shown only while the first tab is checked, so a reply that
                            // lands after a switch to the bar tab is dropped. The list in
                            // setupPager puts the pie fragment first, hence index 0.
                            if (mPieCheck.isChecked()) {
                                ((TestFragment) adapter.getItem(0)).showIncome(inComeInfos,total);
                            }
                        }
                    }

                } catch (JSONException e) {
                    // Malformed JSON is only printed, and the page keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }

            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(net).withContext(context);
            }

            @Override
            public void onError(RequestError error) {

            }
        };
        // The server receives the same text the label shows, plus the mode code 3, 2 or 1.
        request.addParam("searchTime", date);
        request.addParam("dateSign", type);
        request.execute();

    }


    @Override
    protected void init() {
        dialogHelper = new LoadingDialog(context);
        title = "医院总收入";
        entryType = getIntent().getIntExtra("type", -1);
        mTitleText.setText(title);
        mPieCheck.setText(title);
        mBarCheck.setText("同环比");
        // The first period shown is the current one, in month mode because that is dateMode's
        // starting value.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Adding 1 converts Calendar's zero-based month to the 1 to 12 range used throughout.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        mDateText.setText(getDateText());

        // The pager must have its adapter before the radio check below, because checking calls
        // onCheckedChanged, which moves mPager.
        setupPager();
        mPagerRg.setOnCheckedChangeListener(this);
        // Checking the first tab before refreshing makes refreshChart take its network branch.
        mPagerRg.check(R.id.pie_jg);
        mRightMenu.setText("按月");
        refreshChart(getDateText());
        // At start the shown period is the current one, so the forward arrow is hidden.
        mNext.setVisibility(View.GONE);

    }


    /**
     * Any id other than the first tab selects page 1. The page listener in setupPager keeps the
     * radio buttons in step when the user swipes instead.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.pie_jg) {
            mPager.setCurrentItem(0);
        } else {
            mPager.setCurrentItem(1);
        }
    }

    /**
     * All five clickable views arrive here and are told apart by id. The binding class attaches
     * this method to each of them.
     */
    @OnClick({R.id.last_day, R.id.next_day, R.id.return_iv, R.id.tv_rightmenu,R.id.select_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_date:
                // The picker matches the granularity: a full date in day mode, year and month in
                // month mode, the year alone in year mode. Each opens on the stored date, with
                // month-1 because the callback month is zero-based and has 1 added back.
                switch (dateMode) {
                    case 3:
                        new DatePickerDialog(TestActivity.this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                //处理选择后的结果在页面中,比如让文本框显示

                                String date = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                                Logger2.log("日------------>" + date);

                                try {
                                    // Formatting and re-parsing splits the picked values into
                                    // fields. For example, month index 2 and day 5 become "Y-3-5",
                                    // which parses back to month 3 and day 5.
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                    Date newDate = format.parse(date);

                                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd");
                                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
                                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy");

                                    // This comparison must run before the fields are overwritten
                                    // below; afterwards both sides would be equal.
                                    if (day>Integer.valueOf(sdf1.format(newDate))||TestActivity.this.month>Integer.valueOf(sdf2.format(newDate))||TestActivity.this.year>Integer.valueOf(sdf3.format(newDate))){
                                        mNext.setVisibility(View.VISIBLE);
                                    }

                                    // The picked values replace the stored date before the label
                                    // and the data are refreshed.
                                    TestActivity.this.year=Integer.valueOf(sdf3.format(newDate));
                                    TestActivity.this.month=Integer.valueOf(sdf2.format(newDate));
                                    TestActivity.this.day=Integer.valueOf(sdf1.format(newDate));

                                    mDateText.setText(getDateText());
                                    refreshChart(getDateText());

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }



                            }
                        }, year, month-1, day, true).show();
                        break;
                    case 2:

                        new DatePickerDialog(TestActivity.this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                //处理选择后的结果在页面中,比如让文本框显示

                                String date = String.format("%d-%d", year, month + 1);

                                try {
                                    // Month mode leaves day untouched, so a later switch to day
                                    // mode reuses the old day, clamped in showModeMenu.
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                                    Date newDate = format.parse(date);

                                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
                                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy");

                                    if (TestActivity.this.month>Integer.valueOf(sdf2.format(newDate))||TestActivity.this.year>Integer.valueOf(sdf3.format(newDate))){
                                        mNext.setVisibility(View.VISIBLE);
                                    }
                                    TestActivity.this.year=Integer.valueOf(sdf3.format(newDate));
                                    TestActivity.this.month=Integer.valueOf(sdf2.format(newDate));

                                    mDateText.setText(getDateText());
                                    refreshChart(getDateText());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }


                            }
                        }, year, month-1, day, false).show();
                        break;
                    case 1:
                        new YearPickerDialog(TestActivity.this, 0, new YearPickerDialog.OnYearSetListener() {

                            @Override
                            public void onYearSet(DatePicker view, int year, int month, int dayOfMonth) {
                                //处理选择后的结果在页面中,比如让文本框显示

                                String date = String.format("%d", year);

                                // Only the year is used; the month and day passed back are
                                // ignored.
                                if (TestActivity.this.year>Integer.valueOf(date)){
                                    mNext.setVisibility(View.VISIBLE);
                                }
                                TestActivity.this.year=Integer.valueOf(date);

                                mDateText.setText(getDateText());
                                refreshChart(getDateText());

                            }
                        }, year, month - 1, day, false).show();
                        break;

                }
                break;
            case R.id.last_day:
                // Day mode steps one day through shiftDay. The forward arrow is hidden when the
                // label equals DateUtils.formatDate of the current time.
                if (dateMode == 3) {
                    shiftDay(-1);
                    if (DateUtils.formatDate(System.currentTimeMillis()).equals(getDateText())) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else if (dateMode == 2) {
                    // Stepping back from month 1 gives 0, which becomes 12 of the previous year.
                    --month;
                    if (month==0){
                        month=12;
                        year--;
                    }
                    // The arrow is hidden only when the new month equals the one held in today.
                    if (today.get(Calendar.YEAR)==year && (today.get(Calendar.MONTH)+1)==month){
                        mNext.setVisibility(View.GONE);
                    }else {
                        mNext.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Year mode hides the arrow only when the year reaches the one held in today.
                    year--;
                    if (today.get(Calendar.YEAR)==year){
                        mNext.setVisibility(View.GONE);
                    }else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                }
                refreshChart(getDateText());
                mDateText.setText(getDateText());
                break;
            case R.id.next_day:
                if (dateMode == 3) {
                    shiftDay(1);
                    if (DateUtils.formatDate(System.currentTimeMillis()).equals(getDateText())) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else if (dateMode == 2) {
                    // Month 12 plus one gives 13, which wraps to 1 of the next year.
                    ++month;
                    if (month==13){
                        month=1;
                        year++;
                    }
                    // The arrow is hidden only when both the year and the month match today.
                    if (today.get(Calendar.YEAR)==year){
                        if ((today.get(Calendar.MONTH)+1)==month){
                            mNext.setVisibility(View.GONE);
                        }else {
                            mNext.setVisibility(View.VISIBLE);
                        }
                    }else {
                        mNext.setVisibility(View.VISIBLE);
                    }

                } else {
                    year++;
                    if (today.get(Calendar.YEAR)==year){
                        mNext.setVisibility(View.GONE);
                    }else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                }
                refreshChart(getDateText());
                mDateText.setText(getDateText());
                break;
            case R.id.return_iv:
                finish();
                break;
            case R.id.tv_rightmenu:
                showModeMenu();
                break;
        }
    }

    /**
     * The branch is chosen by the checked radio button, not by the pager position. The first tab
     * requests data with the mode code as dateSign. Otherwise the bar fragment is handed the
     * current date text and mode.
     */
    private void refreshChart(String dateText) {
        if (mPieCheck.isChecked()) {
            loadStatistics(dateText, String.valueOf(dateMode), 20021);
        } else {
            barFragment.switchDateType(getDateText(), dateMode);
        }
    }

    /**
     * 移动日期
     * @param i 偏移的天数
     */
    private void shiftDay(int i) {
        // Callers pass only 1 or -1. The roll-over checks below cover just the values such a step
        // can reach at a month edge: 0, 29, 30, 31 and 32.
        day += i;
        // Stepping back from day 1 lowers month first and then sets the last day of that month.
        // For example, day 1 of month 3 becomes day 29 of month 2 when year % 4 == 0, and day 28
        // otherwise.
        if (day == 0) {
            --month;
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
                year--;
                day = 31;
            } else {
                day = 30;
            }
        } else if (day == 32) {
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                ++month;
                day = 1;
                if (month == 13) {
                    ++year;
                    month = 1;
                }
            }
        } else if (day == 31) {
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                ++month;
                day = 1;
            }
        } else if (day == 29) {
            // Day 29 moves to day 1 of month 3 only in month 2 of a year not divisible by 4.
            if (year % 4 != 0) {
                if (month == 2) {
                    ++month;
                    day = 1;
                }
            }
        } else if (day == 30) {
            // Day 30 moves to day 1 of month 3 in month 2 when year % 4 == 0.
            if (year % 4 == 0) {
                if (month == 2) {
                    ++month;
                    day = 1;
                }
            }
        }
    }

    /**
     * Pads month and day to two digits, with month1 holding the padded day. For example, month 3
     * and day 5 give "Y-03-05" in day mode, "Y-03" in month mode and the year alone in year mode.
     * The same text serves as the label and as searchTime.
     */
    private String getDateText() {
        String monthd;
        String month1;
        if (month < 10) {
            monthd = "0" + month;
        } else {
            monthd = "" + month;
        }
        if (day < 10) {
            month1 = "0" + day;
        } else {
            month1 = "" + day;
        }
        if (dateMode == 3) {
            return String.valueOf(year + "-" + monthd + "-" + month1);
        } else if (dateMode == 2) {
            return String.valueOf(year + "-" + monthd);
        }

        // Any mode other than 3 or 2 falls through to year-only text.
        return String.valueOf(year);
    }

    private void setupPager() {
        pieFragment = new TestFragment();
        barFragment = new TestIncomeBarChartFragment();
        // The bar fragment receives the activity before switchDateType is called on it below.
        barFragment.setAppContext(TestActivity.this);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(pieFragment);
        fragments.add(barFragment);

        adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);

        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The radio button is updated before refreshChart, because refreshChart picks its
                // branch from mPieCheck.
                mPagerRg.check(i == 0 ? R.id.pie_jg : R.id.bar_jg);
                refreshChart(getDateText());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Primes the bar page with the starting date and mode, which init sets before calling
        // setupPager.
        barFragment.switchDateType(getDateText(), dateMode);
    }

}
