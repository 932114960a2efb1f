/*
 * Shows hospital total income for one selected year, month or day, on two pages held in a
 * ViewPager: a pie page fed from a request made here, and a comparison chart page that loads its
 * own data through loadIncome. The selected date lives in the static fields of DateUtils. The
 * previous and next arrows, the date pickers and the mode menu all change that date before calling
 * refreshData, and dateMode decides how the date is formatted and stepped. refreshData sends the
 * work to the page whose radio button is checked, and the radio group and the pager keep each
 * other in step. After each date change the next arrow is hidden once the selection reaches the
 * date held in DateUtils.calendar.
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
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.TotalHospitalInComeInfo;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.NewTotalHospitalIncomeChartFragment;
import com.hr.deanoffice.ui.fragment.NewTotalHospitalIncomePieFragment;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.SessionStore;
import com.hr.deanoffice.utils.YearPickerDialog;
import com.hr.deanoffice.common.util.date.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 医院总收入
 */
public class NewTotalHospitalIncomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_return)
    ImageView mReturn;
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_date_text)
    TextView mDateText;
    @BindView(R.id.tv_right_menu)
    TextView mRightMenu;

    @BindView(R.id.pager_rg)
    RadioGroup mPagerRg;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.pie_check)
    RadioButton mPieCheck;
    @BindView(R.id.bar_check)
    RadioButton mBarCheck;
    @BindView(R.id.now_date)
    LinearLayout selectDate;


    @BindView(R.id.tv_last)
    ImageView mLast;
    @BindView(R.id.tv_next)
    ImageView mNext;
    @BindView(R.id.ll)
    LinearLayout ll;

    private FragmentTabAdapter pagerAdapter;
    /**
     * Both pages are created once in initPagers; refreshData and the page listener call them
     * directly, so they must exist before any refresh runs.
     */
    private NewTotalHospitalIncomePieFragment pieFragment;
    private NewTotalHospitalIncomeChartFragment chartFragment;
    private SessionStore sessionStore;
    /**
     * Shown by refreshData and dismissed on each exit of the pie request, whether it ends in data,
     * an empty pie or an error.
     */
    private LoadingDialog loadingDialog;
    @BindView(R.id.empty)
    EmptyLayout mErrorLayout;

    //时间模式，1:按年；2：按月；3：按日
    private int dateMode = 2;
    private String title;
    private int type;
    /**
     * Total taken from the server's "count"; refreshData zeroes it before each pie request, so an
     * answer without "count" gives the pie a total of 0.
     */
    private double totalCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_total_hospital_income;
    }

    @Override
    protected void init() {
        sessionStore = new SessionStore(context);

        title = "医院总收入";
        // Falls back to -1 when the starting intent carries no "type" extra.
        type = getIntent().getIntExtra("type", -1);
        mTitleText.setText(title);
        mPieCheck.setText(title);
        mBarCheck.setText("同环比");
        mDateText.setText(DateUtils.getDateText(dateMode));
        initPagers();
        // The listener is attached before the check call, so checking the pie button also moves
        // the pager to page 0 through onCheckedChanged.
        mPagerRg.setOnCheckedChangeListener(this);
        mPagerRg.check(R.id.pie_check);
        mRightMenu.setText("按月");
        // Must be built before the refreshData call below, which shows the dialog at once.
        loadingDialog =new LoadingDialog(context);
        refreshData(DateUtils.getDateText(dateMode));
        // The arrow starts visible; only later date changes run the update methods that may hide
        // it.
        mNext.setVisibility(View.VISIBLE);
        // Tapping the error layout retries with the current date and mode, then hides the layout.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData(DateUtils.getDateText(dateMode));
                mErrorLayout.dismiss();
            }
        });
    }


    /**
     * Requests pie data for searchTime, with dateSign carrying the mode as text, and shows ll as a
     * loading cover until a result arrives; requestCode is handed to RequestConfig in
     * createRequest.
     */
    private void loadData(String searchTime, final String dateSign, final int requestCode) {
        ll.setVisibility(View.VISIBLE);

        ApiRequest<String> request =
                new ApiRequest<String>(context) {

                    @Override
                    public void onSuccess(String result, String responseUri) {

                        try {
                            // The pie is filled only when both "count" and "sum" are present; any
                            // other shape shows an empty pie, which keeps the parsed count when
                            // only "sum" is missing.
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("count")) {
                                totalCount = jsonObject.getDouble("count");
                                if (jsonObject.has("sum")) {
                                    // The text of "sum" is parsed into the income list, which is
                                    // then sorted largest first so the pie receives its entries in
                                    // descending order.
                                    ArrayList<TotalHospitalInComeInfo> revenueList =
                                            (ArrayList<TotalHospitalInComeInfo>) JsonUtils.fromJson(jsonObject.optString("sum"), new TypeToken<List<TotalHospitalInComeInfo>>() {
                                            }.getType());
                                    ArrayList<TotalHospitalInComeInfo> temp = sortByValueDesc(revenueList);
                                    pieFragment.showIncomeData(temp, totalCount);
                                    // ll is the loading cover shown in loadData; hiding it and the
                                    // error layout reveals the pie.
                                    loadingDialog.dismiss();
                                    ll.setVisibility(View.GONE);
                                    mErrorLayout.dismiss();
                                } else {
                                    showEmptyPie();
                                }
                            } else {
                                showEmptyPie();
                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                            // Any failure in parsing or sorting lands here; the destroyed check
                            // stops it from touching the views of a finished activity.
                            if (isDestroyed()) {
                                return;
                            }
                            // A parse failure is shown as the network error type, and both loading
                            // indicators are removed.
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            loadingDialog.dismiss();
                            ll.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(RequestError error) {
                        // A failed request shows the network error layout and removes both loading
                        // indicators.
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        loadingDialog.dismiss();
                        ll.setVisibility(View.GONE);
                    }

                    @Override
                    protected RequestConfig createRequest() {
                        return new RequestConfig(requestCode).withContext(context);
                    }
                };
        // Both values go as request parameters; dateSign is dateMode as text, for example "2" in
        // month mode.
        request.addParam("searchTime", searchTime);
        request.addParam("dateSign", dateSign);
        request.execute();
    }

    /**
     * Routes a reload to the page whose radio button is checked: the pie page is fetched here,
     * while the chart page receives the dialog, error layout and cover so that loadIncome can
     * manage them itself.
     */
    private void refreshData(String dateStr) {
        loadingDialog.show();
        // Not cancelable, so the user cannot dismiss it before the pie request ends.
        loadingDialog.setCancelable(false);
        if (mPieCheck.isChecked()) {
            totalCount = 0;
            loadData(dateStr, String.valueOf(dateMode), 20021);
        } else {
            chartFragment.loadIncome(loadingDialog, mErrorLayout, ll, DateUtils.getDateText(dateMode), dateMode, DateUtils.year);
            // The dialog is dismissed as soon as loadIncome returns, so any waiting indicator for
            // the chart depends on what loadIncome does with the objects it was given.
            loadingDialog.dismiss();
        }

    }

    /**
     * Gives the pie an empty list with the current totalCount, then removes the loading
     * indicators; unlike the success path, it leaves the error layout as it is.
     */
    private void showEmptyPie() {
        ArrayList<TotalHospitalInComeInfo> temp = new ArrayList<>();

        pieFragment.showIncomeData(temp, totalCount);
        loadingDialog.dismiss();
        ll.setVisibility(View.GONE);
    }

    /**
     * Builds both pages once, in the order pie then chart, so page index 0 is the pie and index 1
     * the chart, which onPageSelected and onCheckedChanged rely on.
     */
    private void initPagers() {
        pieFragment = new NewTotalHospitalIncomePieFragment();

        chartFragment = new NewTotalHospitalIncomeChartFragment();
        chartFragment.setBaseCallback(this);
        List<BaseFragment> pagers = new ArrayList<>();
        pagers.add(pieFragment);
        pagers.add(chartFragment);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), pagers);
        mPager.setAdapter(pagerAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Checking the matching button triggers onCheckedChanged, which asks the pager for
                // the page it is already on.
                mPagerRg.check(arg0 == 0 ? R.id.pie_check : R.id.bar_check);
                // Page 0 reloads through refreshData with the loading dialog; page 1 calls the
                // chart directly without showing it.
                if (arg0 == 0) {
                    refreshData(DateUtils.getDateText(dateMode));
                } else {
                    chartFragment.loadIncome(loadingDialog, mErrorLayout, ll, DateUtils.getDateText(dateMode), dateMode, DateUtils.year);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.pie_check) {
            mPager.setCurrentItem(0);
        } else {
            mPager.setCurrentItem(1);
        }
    }

    /**
     * One handler for the five bound views; each arrow steps the shared DateUtils date by one unit
     * of dateMode, updates the next arrow, reloads and relabels.
     */
    @OnClick({R.id.tv_last, R.id.tv_next, R.id.tv_return, R.id.tv_right_menu, R.id.now_date})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_last:
                // Day mode steps through DateUtils.addDays; month mode wraps by hand, so month 1
                // becomes 0, then 12, and the year drops by one.
                if (dateMode == 3) {
                    DateUtils.addDays(-1);
                    updateNextButtonForDay();
                } else if (dateMode == 2) {
                    DateUtils.month--;
                    if (DateUtils.month == 0) {
                        DateUtils.month = 12;
                        DateUtils.year--;
                    }
                    updateNextButtonForMonth();
                } else {
                    DateUtils.year--;
                    updateNextButtonForYear();
                }

                // refreshData runs before the label changes, but both read the same DateUtils
                // date, so they agree.
                refreshData(DateUtils.getDateText(dateMode));
                mDateText.setText(DateUtils.getDateText(dateMode));
                break;
            case R.id.tv_next:
                if (dateMode == 3) {
                    DateUtils.addDays(1);
                    updateNextButtonForDay();
                } else if (dateMode == 2) {
                    // Month 12 becomes 13, then 1 of the following year.
                    DateUtils.month++;
                    if (DateUtils.month == 13) {
                        DateUtils.month = 1;
                        DateUtils.year++;
                    }
                    updateNextButtonForMonth();

                } else {
                    DateUtils.year++;
                    updateNextButtonForYear();
                }

                refreshData(DateUtils.getDateText(dateMode));
                mDateText.setText(DateUtils.getDateText(dateMode));
                break;
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_right_menu:
                showDateModeMenu();
                break;
            case R.id.now_date:

                // Each mode opens a picker seeded with the current DateUtils date; the pickers
                // count months from 0, hence DateUtils.month - 1 as the seed and monthOf + 1 in
                // the listeners.
                switch (dateMode) {
                    case 1:
                        new YearPickerDialog(NewTotalHospitalIncomeActivity.this, 0,
                                new YearPickerDialog.OnYearSetListener() {

                                    @Override
                                    public void onYearSet(DatePicker view, int year, int month, int day) {
                                        // 设置TextView显示最新的时间
                                        DateUtils.year = Integer.valueOf(String.format("%d", year));

                                        // Only the year is taken from the picker; the month and
                                        // day stay as they were.
                                        updateNextButtonForYear();
                                        mDateText.setText(DateUtils.getDateText(dateMode));

                                        refreshData(DateUtils.getDateText(dateMode));
                                    }
                                }, DateUtils.year, DateUtils.month - 1, DateUtils.day, false).show();
                        break;
                    case 2:
                        new DatePickerDialog(NewTotalHospitalIncomeActivity.this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOf, int dayOfMonth) {
                                // 设置TextView显示最新的时间
                                String date = String.format("%d-%d", year, monthOf + 1);
                                // The picked year and month are written as text without zero
                                // padding, parsed with yyyy-MM and formatted back to get the
                                // integer year and month; a parse failure is only logged and
                                // leaves the date unchanged.
                                try {
                                    Date dt = new SimpleDateFormat("yyyy-MM").parse(date);
                                    SimpleDateFormat day = new SimpleDateFormat("MM");
                                    DateUtils.year = Integer.valueOf(new SimpleDateFormat("yyyy").format(dt));
                                    DateUtils.month = Integer.valueOf(day.format(dt));
                                    updateNextButtonForMonth();
                                    mDateText.setText(DateUtils.getDateText(dateMode));

                                    refreshData(DateUtils.getDateText(dateMode));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, DateUtils.year, DateUtils.month - 1, DateUtils.day, false).show();
                        break;
                    case 3:
                        new DatePickerDialog(NewTotalHospitalIncomeActivity.this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int monthOf, int dayOfMonth) {
                                String date = String.format("%d-%d-%d", year, monthOf + 1, dayOfMonth);
                                Logger2.log("日" + "------------>" + date);

                                // Same round trip as the month picker with the day added, so each
                                // of the three fields is re-read from the parsed Date.
                                try {
                                    Date dt = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                                    SimpleDateFormat day = new SimpleDateFormat("dd");
                                    SimpleDateFormat month = new SimpleDateFormat("MM");
                                    DateUtils.year = Integer.valueOf(new SimpleDateFormat("yyyy").format(dt));
                                    DateUtils.month = Integer.valueOf(month.format(dt));
                                    DateUtils.day = Integer.valueOf(day.format(dt));
                                    updateNextButtonForDay();

                                    mDateText.setText(DateUtils.getDateText(dateMode));

                                    refreshData(DateUtils.getDateText(dateMode));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, DateUtils.year, DateUtils.month - 1, DateUtils.day, true).show();

                }

                break;
        }
    }

    /**
     * Builds the mode menu with codes 3, 2 and 1, matching the dateMode values, and marks the
     * current one; picking the mode already in use does nothing.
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
                    dateMode = menuInfo.getMenuCode();


                    // Each branch relabels the menu button and the date, applies the arrow rule
                    // for the new mode, then reloads; the stored DateUtils date is kept, and only
                    // its format and step change.
                    if (dateMode == 3) {
                        mRightMenu.setText("按日");
                        mDateText.setText(DateUtils.getDateText(dateMode));
                        updateNextButtonForDay();

                        refreshData(DateUtils.getDateText(dateMode));
                    } else if (dateMode == 2) {
                        mRightMenu.setText("按月");
                        mDateText.setText(DateUtils.getDateText(dateMode));
                        updateNextButtonForMonth();

                        refreshData(DateUtils.getDateText(dateMode));
                    } else {
                        mRightMenu.setText("按年");
                        mDateText.setText(DateUtils.getDateText(dateMode));
                        updateNextButtonForYear();

                        refreshData(DateUtils.getDateText(dateMode));
                    }

                }
            }
        });
        menu.showAsDropDown(mRightMenu);
    }

    //根据时间设置下一页的隐藏
    private void updateNextButtonForDay() {
        if (DateUtils.year >= DateUtils.calendar.get(Calendar.YEAR)) {
            if ((DateUtils.calendar.get(Calendar.MONTH) + 1) <= DateUtils.month) {
                // For example, with calendar month 5 and day 10 and a selected month of 5, day 10
                // hides the arrow and day 9 shows it.
                if (DateUtils.calendar.get(Calendar.DATE) <= DateUtils.day) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            } else if (DateUtils.formatDate(System.currentTimeMillis()).equals(DateUtils.getDateText(dateMode))) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        } else if (DateUtils.formatDate(System.currentTimeMillis()).equals(DateUtils.getDateText(dateMode))) {
            mNext.setVisibility(View.GONE);
        } else {
            mNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the arrow for any earlier year and hides it for any later year; in the calendar year
     * it shows the arrow only while the selected month is before the calendar month, so with
     * calendar month 5, month 4 shows it and month 5 hides it.
     */
    private void updateNextButtonForMonth() {
        if (DateUtils.year < DateUtils.calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
        } else if (DateUtils.year == DateUtils.calendar.get(Calendar.YEAR)) {
            if ((DateUtils.calendar.get(Calendar.MONTH) + 1) > DateUtils.month) {
                mNext.setVisibility(View.VISIBLE);
            } else {
                mNext.setVisibility(View.GONE);
            }
        } else {
            mNext.setVisibility(View.GONE);
        }
    }

    /**
     * The arrow is shown only while the selected year is before the calendar year.
     */
    private void updateNextButtonForYear() {
        if (DateUtils.year < DateUtils.calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
        } else {
            mNext.setVisibility(View.GONE);
        }
    }

    /**
     * 把收入额从高到低排序
     */
    private ArrayList<TotalHospitalInComeInfo> sortByValueDesc(ArrayList<TotalHospitalInComeInfo> incomes) {
        // Bubble sort in place on getValue, largest first; lists of size 0 or 1 come back
        // untouched, and the returned list is the same object that was passed in.
        if (incomes.size() > 1) {
            for (int i = 0; i < incomes.size() - 1; i++) {
                int j = 0;
                // Each pass moves the smallest remaining value to the end, so pass i stops i
                // places short of it.
                while (j < incomes.size() - i - 1) {
                    TotalHospitalInComeInfo temp1 = incomes.get(j);
                    TotalHospitalInComeInfo temp2 = incomes.get(j + 1);
                    // The strict comparison leaves equal values in their original order.
                    if (temp1.getValue() < temp2.getValue()) {
                        // Swaps by insert and remove: with values [1, 3] at j, the list goes [3,
                        // 1, 3], then [3, 1, 1, 3], then [3, 1, 3], then [3, 1].
                        incomes.add(j, temp2);
                        incomes.add(j + 1, temp1);
                        incomes.remove(j + 1);
                        incomes.remove(j + 2);
                    }
                    j = j + 1;
                }
            }
        }
        return incomes;
    }
}
