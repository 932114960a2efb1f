/*
 * Shows hospital income for a chosen day, month or year, either as pie charts or as bar charts, in
 * two fragments paged by a ViewPager and switched by a radio group. The selected period lives in
 * shared static fields of DateUtils (year, month, day, calendar). The previous and next buttons,
 * the period menu and the picker dialogs change those fields, then call refreshIncome.
 * refreshIncome picks the request from the checked radio button, and loadIncomeData sends it,
 * parses the JSON reply and passes the lists to the matching fragment. needRefresh marks the other
 * page as stale, so selecting that page reloads it once after a period change.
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
import com.hr.deanoffice.bean.HospitalizationIncomBean;
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.utils.LogUtil;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.NewHospitalizationIncomeBarFragment;
import com.hr.deanoffice.ui.fragment.NewHospitalizationIncomePieFragment;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.utils.EmptyLayout;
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
 * The radio group and the pager drive each other: onCheckedChanged moves the pager, and
 * onPageSelected checks the radio button that matches the page.
 */
public class NewHospitalizationIncomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private NewHospitalizationIncomeBarFragment barFragment;

    private NewHospitalizationIncomePieFragment pieFragment;

    /**
     * Set true on every period change. onPageSelected reloads the newly shown page only while it
     * is true and then clears it, so swiping back and forth without a period change sends no
     * request. It starts true, so the first switch to the bar page loads its data.
     */
    private boolean needRefresh = true;

    /**
     * Period granularity and menu code: 3 by day, 2 by month, 1 by year. It starts at 2, matching
     * the label that init sets, and it is passed to DateUtils.getDateText and to the bar fragment.
     */
    private int dateType = 2;

    /**
     * Made visible at the start of every load and hidden when a reply or an error arrives, so it
     * shows while a request is pending.
     */
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Looked up by id in init rather than bound. Its click listener always reloads the pie request
     * with position 2, whatever the current dateType.
     */
    private EmptyLayout emptyLayout;

    /**
     * The three menu codes equal the dateType values, and the active one is marked as checked.
     * Picking the active item does nothing. Picking another updates the label, the date text and
     * the next button, reloads the visible page, and sets needRefresh so the other page reloads
     * when it is shown.
     */
    private void showTimeTypeMenu() {
        DropDownMenu menu = new DropDownMenu(context, -1);
        menu.clearItems();
        menu.addItem(3, "按日", null, dateType == 3);
        menu.addItem(2, "按月", null, dateType == 2);
        menu.addItem(1, "按年", null, dateType == 1);
        menu.build();
        menu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuItem) {
                if (dateType != menuItem.getMenuCode()) {
                    dateType = menuItem.getMenuCode();
                    if (dateType == 3) {//按日
                        mRightMenu.setText("按日");
                        mDateText.setText(DateUtils.getDateText(dateType));
                        updateNextButtonByDay();
                        needRefresh = true;
                        // The argument equals the new dateType and reaches loadIncomeData as
                        // position.
                        refreshIncome(3);
                    } else if (dateType == 2) {//按月
                        mRightMenu.setText("按月");
                        mDateText.setText(DateUtils.getDateText(dateType));
                        updateNextButtonByMonth();
                        needRefresh = true;
                        refreshIncome(2);
                    } else {//按年
                        mRightMenu.setText("按年");
                        mDateText.setText(DateUtils.getDateText(dateType));
                        updateNextButtonByYear();
                        needRefresh = true;
                        refreshIncome(1);
                    }
                }
            }
        });
        menu.showAsDropDown(mRightMenu);
    }

    /**
     * 加载收入表数据
     *
     * @param date would be used to query the result.
     */
    private void loadIncomeData(String date, final int requestType, final int position) {
        ll.setVisibility(View.VISIBLE);
        ApiRequest<String> request = new ApiRequest<String>(context) {
            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(requestType).withContext(context);
            }

            @Override
            public void onSuccess(String data, String msg) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                try {
                    JSONObject obj = new JSONObject(data);
                    // The pie branch needs both feePies and deptPies. totCost is read without a
                    // has check, so a reply missing it throws a JSONException, which is caught
                    // below, and no fragment is updated.
                    if (requestType == 20025) {
                        if (obj.has("feePies") && obj.has("deptPies")) {
                            JSONArray feePies = obj.getJSONArray("feePies");
                            JSONArray deptPies = obj.getJSONArray("deptPies");
                            JSONArray totCosts = obj.getJSONArray("totCost");
                            ArrayList<HospitalizationIncomBean> feePieData = (ArrayList<HospitalizationIncomBean>) JsonUtils.fromJson(feePies.toString(), new TypeToken<List<HospitalizationIncomBean>>() {
                            }.getType());
                            ArrayList<HospitalizationIncomBean> deptPieData = (ArrayList<HospitalizationIncomBean>) JsonUtils.fromJson(deptPies.toString(), new TypeToken<List<HospitalizationIncomBean>>() {
                            }.getType());
                            List<HospitalizationIncomBean> totData = (List<HospitalizationIncomBean>) JsonUtils.fromJson(totCosts.toString(), new TypeToken<List<HospitalizationIncomBean>>() {
                            }.getType());
                            // The total is the value of the first element of the totCost array, or
                            // 0 when that array parses to null or empty. For example,
                            // [{value:1200.5}] gives 1200.5.
                            double totCost = 0;
                            if (totData != null && totData.size() > 0) {
                                totCost = totData.get(0).getValue();
                            }
                            pieFragment.updateIncomeList(feePieData, totCost);
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                            pieFragment.updateTopIncome(deptPieData, totCost, position);
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        } else {
                            // When either key is missing, the pie fragment gets empty lists and a
                            // total of 0, so it clears instead of keeping the previous period's
                            // charts.
                            ArrayList<HospitalizationIncomBean> emptyData = new ArrayList<>();
                            pieFragment.updateIncomeList(emptyData, 0.0);
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                            pieFragment.updateTopIncome(emptyData, 0.0, position);
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        }
                    } else {
                        // The two bar keys are handled independently. A reply with only tongbiBars
                        // fills the top chart and clears the bottom one with an empty list.
                        if (obj.has("tongbiBars")) {
                            JSONArray tongbis = obj.getJSONArray("tongbiBars");
                            List<InComeInfo> tongbiData = (List<InComeInfo>) JsonUtils.fromJson(tongbis.toString(), new TypeToken<List<InComeInfo>>() {
                            }.getType());
                            barFragment.updateTopChart(dateType, tongbiData);
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        } else {
                            ArrayList<InComeInfo> tongbiData = new ArrayList<>();
                            barFragment.updateTopChart(dateType, tongbiData);
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        }
                        if (obj.has("huanbiBars")) {
                            JSONArray huanbis = obj.getJSONArray("huanbiBars");
                            List<InComeInfo> huanbiData = (List<InComeInfo>) JsonUtils.fromJson(huanbis.toString(), new TypeToken<List<InComeInfo>>() {
                            }.getType());
                            barFragment.updateBottomChart(dateType, huanbiData);
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        } else {
                            ArrayList<InComeInfo> huanbiData = new ArrayList<>();
                            barFragment.updateBottomChart(dateType, huanbiData);
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        }
                    }
                } catch (JSONException e) {
                    // On malformed JSON the error is only printed: no fragment is updated and ll
                    // is not hidden.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError error) {
                if (isDestroyed()) return;
                // Switches emptyLayout to its network-error state; clicking it then retries
                // through the listener set in init.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ll.setVisibility(View.GONE);
            }
        };

        // Only the two known request types get parameters, and each sends the same date text.
        if (requestType == 20025) {
            request.addParam("type", "topTen");
            request.addParam("date", date);
        }

        if (requestType == 20026) {
            request.addParam("type", "momYoy");
            request.addParam("date", date);
        }
        request.execute();
    }

    /**
     * The pie fragment is page 0 and the bar fragment page 1. onPageSelected maps index 0 to
     * mPieCheck and any other index to mBarCheck, so this order must match the radio buttons.
     */
    private void initFragments() {
        pieFragment = new NewHospitalizationIncomePieFragment();
        barFragment = new NewHospitalizationIncomeBarFragment();
        List<BaseFragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(pieFragment);
        mFragmentList.add(barFragment);
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), mFragmentList);
        mPager.setAdapter(tabAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // The radio button must be checked before refreshing, because refreshIncome reads
                // mPieCheck to decide which request to send.
                mPagerRg.check(arg0 == 0 ? R.id.mPieCheck : R.id.mBarCheck);
                // The reload uses the current dateType as position, and needRefresh is cleared so
                // that later page switches skip the request until the period changes again.
                if (needRefresh) {
                    if (dateType == 3) {
                        refreshIncome(3);
                    } else if (dateType == 2) {
                        refreshIncome(2);
                    } else {
                        refreshIncome(1);
                    }
                    needRefresh = false;
                }
            }
        });
    }

    @BindView(R.id.mReturn)
    ImageView mReturn;

    @BindView(R.id.mTitleText)
    TextView mTitleText;

    @BindView(R.id.mDateText)
    TextView mDateText;

    @BindView(R.id.mRightMenu)
    TextView mRightMenu;

    @BindView(R.id.mPagerRg)
    RadioGroup mPagerRg;

    @BindView(R.id.mPager)
    ViewPager mPager;

    @BindView(R.id.mPieCheck)
    RadioButton mPieCheck;

    @BindView(R.id.mBarCheck)
    RadioButton mBarCheck;

    @BindView(R.id.selectDate)
    LinearLayout selectDate;

    @BindView(R.id.mNext)
    ImageView mNext;

    /**
     * The parameter is passed on as position, and callers pass the dateType code. A checked pie
     * button sends 20025. Otherwise the bar charts are cleared first, so the old bars are not
     * shown during the load, and 20026 is sent.
     */
    private void refreshIncome(int requestType) {
        if (mPieCheck.isChecked()) {
            loadIncomeData(DateUtils.getDateText(dateType), 20025, requestType);
        } else {
            barFragment.clearCharts(dateType);
            loadIncomeData(DateUtils.getDateText(dateType), 20026, requestType);
        }
    }

    /**
     * Hides the next button when the selected day is not before the date held in
     * DateUtils.calendar. If the year is not earlier and the month and day are both at or past the
     * calendar's, the button is hidden. For example, with the same month and a calendar day of 10,
     * a selected day of 10 hides it and a selected day of 9 shows it. In the other cases the
     * button is hidden only when today's formatted date equals the selected date text.
     */
    private void updateNextButtonByDay() {
        if (DateUtils.year >= DateUtils.calendar.get(Calendar.YEAR)) {
            if (DateUtils.calendar.get(Calendar.MONTH) + 1 <= DateUtils.month) {
                if (DateUtils.calendar.get(Calendar.DAY_OF_MONTH) <= DateUtils.day) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            } else {
                String name = DateUtils.formatDate(System.currentTimeMillis());
                if (name.equals(DateUtils.getDateText(dateType))) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            }
        } else {
            String name = DateUtils.formatDate(System.currentTimeMillis());
            if (name.equals(DateUtils.getDateText(dateType))) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Calendar.MONTH is 0-based, hence the +1. In the same year, with a calendar month index of 4
     * (month 5), a selected month of 4 shows next and a selected month of 5 hides it. A later
     * selected year always hides it.
     */
    private void updateNextButtonByMonth() {
        if (DateUtils.year < DateUtils.calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
        } else if (DateUtils.year == DateUtils.calendar.get(Calendar.YEAR)) {
            if (DateUtils.calendar.get(Calendar.MONTH) + 1 > DateUtils.month) {
                mNext.setVisibility(View.VISIBLE);
            } else {
                mNext.setVisibility(View.GONE);
            }
        } else {
            mNext.setVisibility(View.GONE);
        }
    }

    /**
     * Next is shown only while the selected year is before the calendar's year.
     */
    private void updateNextButtonByYear() {
        if (DateUtils.year < DateUtils.calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
        } else {
            mNext.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_hospitalization_income;
    }

    /**
     * The checked-change listener is set before mPieCheck is checked, so the check moves the pager
     * to page 0. The first load is the pie request with position 2, matching the starting
     * dateType. Next starts visible, and emptyLayout is looked up only after that first load has
     * been started.
     */
    @Override
    protected void init() {
        mTitleText.setText("住院收入");
        initFragments();
        mPagerRg.setOnCheckedChangeListener(this);
        mPagerRg.check(R.id.mPieCheck);
        mRightMenu.setText("按月");
        mDateText.setText(DateUtils.getDateText(dateType));
        loadIncomeData(DateUtils.getDateText(dateType), 20025, 2);
        mNext.setVisibility(View.VISIBLE);

        emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadIncomeData(DateUtils.getDateText(dateType), 20025, 2);
                emptyLayout.dismiss();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than mPieCheck selects the bar page.
        if (checkedId == R.id.mPieCheck) {
            mPager.setCurrentItem(0);
        } else {
            mPager.setCurrentItem(1);
        }
    }

    @OnClick({R.id.mPrev, R.id.mNext, R.id.mReturn, R.id.mRightMenu, R.id.selectDate})
    public void onClick(View view) {
        // The previous and next buttons move the shared DateUtils period by one unit.
        // refreshIncome reads DateUtils directly, not mDateText, so updating the text after the
        // refresh does not change what is requested.
        switch (view.getId()) {
            case R.id.mPrev:
                if (dateType == 3) {
                    //后退到前一天
                    DateUtils.addDays(-1);
                    updateNextButtonByDay();
                    refreshIncome(3);
                } else if (dateType == 2) {
                    // Month wraps backward: month 1 minus one gives 0, which becomes 12 of the
                    // previous year.
                    DateUtils.month--;
                    if (DateUtils.month == 0) {
                        DateUtils.month = 12;
                        DateUtils.year--;
                    }
                    updateNextButtonByMonth();
                    refreshIncome(2);
                } else {
                    DateUtils.year--;
                    updateNextButtonByYear();
                    refreshIncome(1);
                }
                needRefresh = true;
                mDateText.setText(DateUtils.getDateText(dateType));
                break;
            case R.id.mNext:
                if (dateType == 3) {
                    //前进到后一天
                    DateUtils.addDays(1);
                    updateNextButtonByDay();
                    refreshIncome(3);
                } else if (dateType == 2) {
                    // Month wraps forward: month 12 plus one gives 13, which becomes 1 of the next
                    // year.
                    DateUtils.month++;
                    if (DateUtils.month == 13) {
                        DateUtils.month = 1;
                        DateUtils.year++;
                    }
                    updateNextButtonByMonth();
                    refreshIncome(2);
                } else {
                    DateUtils.year++;
                    updateNextButtonByYear();
                    refreshIncome(1);
                }
                needRefresh = true;
                mDateText.setText(DateUtils.getDateText(dateType));
                break;
            case R.id.mRightMenu:
                showTimeTypeMenu();
                break;
            case R.id.mReturn:
                finish();
                break;
            case R.id.selectDate:
                // Each granularity opens its own picker, seeded from the current DateUtils values.
                if (dateType == 1) {
                    new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {
                        @Override
                        public void onYearSet(DatePicker view, int year, int month, int day) {
                            // This stores the picked year unchanged as an int.
                            DateUtils.year = Integer.valueOf(String.format("%d", year));
                            updateNextButtonByYear();
                            mDateText.setText(DateUtils.getDateText(dateType));
                            refreshIncome(1);
                            needRefresh = true;
                        }
                    }, DateUtils.year, DateUtils.calendar.get(Calendar.MONTH), DateUtils.calendar.get(Calendar.DAY_OF_MONTH), false).show();
                } else if (dateType == 2) {
                    new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // The picker month is 0-based, hence the +1. The string is parsed and
                            // reformatted, so picker month 0 becomes "1", is formatted as "01" and
                            // is stored as 1.
                            String timeStr = String.format("%d-%d", year, month + 1);
                            try {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                                Date optTime = formatter.parse(timeStr);
                                formatter = new SimpleDateFormat("MM");
                                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
                                DateUtils.year = Integer.valueOf(formatter1.format(optTime));
                                DateUtils.month = Integer.valueOf(formatter.format(optTime));
                                updateNextButtonByMonth();
                                mDateText.setText(DateUtils.getDateText(dateType));
                                refreshIncome(2);
                                needRefresh = true;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, DateUtils.year, DateUtils.month - 1, DateUtils.calendar.get(Calendar.DAY_OF_MONTH), false).show();
                } else if (dateType == 3) {
                    new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // The year, month and day are pulled out of the parsed date one field
                            // at a time with separate formatters, so a single-digit day such as 5
                            // is stored as the int 5.
                            String timeStr = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                            LogUtil.log("日------------>" + timeStr);
                            try {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                Date optTime = formatter.parse(timeStr);
                                formatter = new SimpleDateFormat("dd");
                                SimpleDateFormat formatter2 = new SimpleDateFormat("MM");
                                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
                                DateUtils.year = Integer.valueOf(formatter1.format(optTime));
                                DateUtils.month = Integer.valueOf(formatter2.format(optTime));
                                DateUtils.day = Integer.valueOf(formatter.format(optTime));
                                updateNextButtonByDay();
                                mDateText.setText(DateUtils.getDateText(dateType));
                                refreshIncome(3);
                                needRefresh = true;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, DateUtils.year, DateUtils.month - 1, DateUtils.day, true).show();
                }
                break;
        }
    }
}
