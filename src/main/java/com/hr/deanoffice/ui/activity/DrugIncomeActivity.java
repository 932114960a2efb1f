/*
 * Shows drug income for one selected period on two ViewPager pages: a pie page and a bar page with
 * a top chart and a bottom chart. The selected year, month and day are static fields of DateUtils,
 * and DateUtils.calendar is the reference the next arrow is checked against. The arrows, the date
 * pickers and the day/month/year menu change these fields or dateType. Each then updates the next
 * arrow and calls refreshData, which loads data only for the page whose radio button is checked.
 * The radio group and the pager drive each other, and needRefresh makes the other page reload once
 * when it is shown after a change.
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
import com.hr.deanoffice.bean.DurInfo;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.DrugIncomeBarFragment;
import com.hr.deanoffice.ui.fragment.DrugIncomePieFragment;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.common.util.date.DateUtils;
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
import org.json.JSONObject;

/**
 * Acts as the RadioGroup listener, so checking a button moves the pager to the matching page.
 */
public class DrugIncomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.return_click)
    ImageView mReturn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.date_text)
    TextView mDateText;
    @BindView(R.id.type_text)
    TextView mRightMenu;
    @BindView(R.id.pager_rg)
    RadioGroup mPagerRg;
    @BindView(R.id.container)
    ViewPager mPager;
    @BindView(R.id.pie_check)
    RadioButton mPieCheck;
    @BindView(R.id.bar_check)
    RadioButton mBarCheck;
    @BindView(R.id.select_date)
    LinearLayout selectDate;
    @BindView(R.id.right_img)
    ImageView mNext;
    @BindView(R.id.ll)
    LinearLayout ll;

    private EmptyLayout emptyLayout;
    /**
     * Granularity code: 3 is by day, 2 by month and 1 by year, as mapped in the drop-down menu. It
     * is also sent to the server as dateSign. It starts at 2 to match the "按月" label set in init.
     */
    private int dateType = 2;

    private DrugIncomePieFragment pieFragment;
    private DrugIncomeBarFragment barFragment;

    /**
     * Set to true by every date or granularity change and cleared by onPageSelected after it
     * reloads. It is needed because refreshData only fetches for the checked page, so the other
     * page holds old data until it is shown.
     */
    private boolean needRefresh = true;//日期改变后,切换页面时重新加载数据

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drug_income;
    }

    private void showDateTypeMenu() {
        // A new menu is built on each tap, and the entry for the current dateType is passed as
        // selected.
        DropDownMenu dropDownMenu = new DropDownMenu(context, -1);
        dropDownMenu.clearItems();
        dropDownMenu.addItem(3, "按日", null, dateType == 3);
        dropDownMenu.addItem(2, "按月", null, dateType == 2);
        dropDownMenu.addItem(1, "按年", null, dateType == 1);
        dropDownMenu.build();
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuInfo) {
                // Choosing the type that is already active does nothing. Any other type resets the
                // date label for the new granularity, recomputes the next arrow with the matching
                // update method and reloads the current page.
                if (dateType != menuInfo.getMenuCode()) {
                    dateType = menuInfo.getMenuCode();
                    if (dateType == 3) {
                        mRightMenu.setText("按日");
                        mDateText.setText(DateUtils.getDateText(dateType));
                        updateDayNext();
                        needRefresh = true;
                        refreshData();
                    } else if (dateType == 2) {
                        mRightMenu.setText("按月");
                        mDateText.setText(DateUtils.getDateText(dateType));
                        updateMonthNext();
                        needRefresh = true;
                        refreshData();
                    } else {
                        mRightMenu.setText("按年");
                        mDateText.setText(DateUtils.getDateText(dateType));
                        updateYearNext();
                        needRefresh = true;
                        refreshData();
                    }
                }
            }
        });
        dropDownMenu.showAsDropDown(mRightMenu);
    }

    /**
     * Sends one request. requestCode selects both the endpoint and how the response is parsed:
     * 20027 is pie data, 20029 is primary bar data and 20028 is secondary bar data. ll is the
     * loading overlay. It is hidden once a response has been drawn, on failure, or when a bar
     * response has nothing to draw.
     */
    private void fetchData(final String date, final int requestCode) {
        // Shows the loading overlay before the request is sent. Each success branch below hides it
        // again once its chart is drawn.
        ll.setVisibility(View.VISIBLE);
        ApiRequest apiRequest = new ApiRequest<String>(context) {

            @Override
            public void onSuccess(String data, String msg) {
                try {
                    ll.setVisibility(View.VISIBLE);
                    if (requestCode == 20027) {
                        JSONObject jsonObject = new JSONObject(data);
                        // The pie is drawn only when all three arrays are present. Otherwise
                        // nothing is drawn and the overlay and the empty layout are left as they
                        // are. A missing "total" makes getDouble throw, which lands in the catch
                        // below.
                        if (jsonObject.has("bing") && jsonObject.has("deptFive") && jsonObject.has("docFive")) {
                            JSONArray pierArray = jsonObject.getJSONArray("bing");
                            JSONArray pierArray1 = jsonObject.getJSONArray("deptFive");
                            JSONArray pierArray2 = jsonObject.getJSONArray("docFive");
                            List<DurInfo> pierList = (List<DurInfo>) JsonUtils.fromJson(pierArray.toString(), new TypeToken<List<DurInfo>>() {
                            }.getType());
                            List<DurInfo> pierList1 = (List<DurInfo>) JsonUtils.fromJson(pierArray1.toString(), new TypeToken<List<DurInfo>>() {
                            }.getType());
                            List<DurInfo> pierList2 = (List<DurInfo>) JsonUtils.fromJson(pierArray2.toString(), new TypeToken<List<DurInfo>>() {
                            }.getType());
                            double total = jsonObject.getDouble("total");
                            // The arrays go to showPieData in response order "bing", "deptFive",
                            // "docFive", followed by the total and the current dateType.
                            pieFragment.showPieData(dateType, pierList, pierList1, pierList2, total);
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        }
                    } else if (requestCode == 20028) {
                        ll.setVisibility(View.VISIBLE);
                        List<DurInfo> barList = (List<DurInfo>) JsonUtils.fromJson(data, new TypeToken<List<DurInfo>>() {
                        }.getType());
                        // A list with fewer than two entries is not drawn, so the bottom chart
                        // keeps whatever it showed before. Two entries are also needed because the
                        // order check compares the first and last names.
                        if (barList == null || barList.size() <= 1) {
                            ll.setVisibility(View.GONE);
                            return;
                        }
                        // DateUtils.isDescending compares the first and last entry names under the
                        // current dateType. When it returns true, the entries are copied in
                        // reverse. For example, entries A, B, C whose ends compare as descending
                        // reach the chart as C, B, A.
                        boolean needReverse = DateUtils.isDescending(barList.get(0).getName(), barList.get(barList.size() - 1).getName(), dateType);
                        if (needReverse) {
                            List<DurInfo> reverseBarList = new ArrayList<>();
                            for (int i = barList.size() - 1; i >= 0; i--) {
                                reverseBarList.add(barList.get(i));
                            }
                            barFragment.updateBottomChart(dateType, reverseBarList);
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        } else {
                            barFragment.updateBottomChart(dateType, barList);
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        }

                    } else if (requestCode == 20029) {
                        ll.setVisibility(View.VISIBLE);
                        List<DurInfo> barList = (List<DurInfo>) JsonUtils.fromJson(data, new TypeToken<List<DurInfo>>() {
                        }.getType());
                        if (barList == null || barList.size() <= 1) {
                            ll.setVisibility(View.GONE);
                            return;
                        }
                        boolean needReverse = DateUtils.isDescending(barList.get(0).getName(), barList.get(barList.size() - 1).getName(), dateType);
                        if (needReverse) {
                            List<DurInfo> reverseBarList = new ArrayList<>();
                            for (int i = barList.size() - 1; i >= 0; i--) {
                                reverseBarList.add(barList.get(i));
                            }
                            barFragment.updateTopChart(dateType, reverseBarList);
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        } else {
                            barFragment.updateTopChart(dateType, barList);
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError requestError) {
                // Shows the network-error state of the empty layout. Tapping that layout, as wired
                // in init, calls refreshData again.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ll.setVisibility(View.GONE);
            }

            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(requestCode).withContext(context);
            }
        };
        // Both parameters are read when the request is built. date is the label text for the
        // current dateType, and dateSign is that type as a string, for example "2" in month mode.
        apiRequest.addParam("date", date);
        apiRequest.addParam("dateSign", dateType + "");
        apiRequest.execute();
    }

    private void setupPager() {
        // The pie page must stay at index 0 and the bar page at index 1. onCheckedChanged and
        // onPageSelected both map positions to radio buttons by this order.
        pieFragment = new DrugIncomePieFragment();
        barFragment = new DrugIncomeBarFragment();
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(pieFragment);
        fragments.add(barFragment);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio group in step with swipes. check fires onCheckedChanged, which
                // sets the pager to the page it is already on.
                mPagerRg.check(position == 0 ? R.id.pie_check : R.id.bar_check);
                // The reload runs after check, so refreshData sees the radio button of the page
                // just selected.
                if (needRefresh) {
                    refreshData();
                    needRefresh = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * On the pie page this sends one request (20027). On the bar page it sends 20029 for the top
     * chart and, except in year mode, 20028 for the bottom chart. In year mode the bottom chart is
     * not refetched.
     */
    private void refreshData() {
        if (mPieCheck.isChecked()) {
            fetchData(DateUtils.getDateText(dateType), 20027);
        } else {
            fetchData(DateUtils.getDateText(dateType), 20029);
            if (dateType != 1) {
                fetchData(DateUtils.getDateText(dateType), 20028);
            }
        }
    }

    /**
     * Hides the next arrow when the selected year, month and day are each at least those of
     * DateUtils.calendar. Calendar.MONTH is zero-based, hence the +1. For example, with the
     * calendar month at index 4 and day 10, a selection of month 5, day 12 in that year hides the
     * arrow.
     */
    private void updateDayNext() {
        if (DateUtils.year >= DateUtils.calendar.get(Calendar.YEAR)) {
            if (DateUtils.calendar.get(Calendar.MONTH) + 1 <= DateUtils.month) {
                if (DateUtils.calendar.get(Calendar.DAY_OF_MONTH) <= DateUtils.day) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            } else {
                // When the month check fails, the code falls back to comparing the formatted
                // current time with the date label. The arrow is hidden only when they match
                // exactly.
                String current = DateUtils.formatDate(System.currentTimeMillis());
                if (current.equals(DateUtils.getDateText(dateType))) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            }
        } else {
            String current = DateUtils.formatDate(System.currentTimeMillis());
            if (current.equals(DateUtils.getDateText(dateType))) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The next arrow is visible for any earlier year and hidden for any later year. Within the
     * same year it is hidden once the selected month reaches the calendar month. For example, with
     * Calendar.MONTH at 4, month 5 hides the arrow and month 4 shows it.
     */
    private void updateMonthNext() {
        if (DateUtils.year < DateUtils.calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
        } else if (DateUtils.year == DateUtils.calendar.get(Calendar.YEAR)) {
            if (DateUtils.calendar.get(Calendar.MONTH) + 1 <= DateUtils.month) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        } else {
            mNext.setVisibility(View.GONE);
        }
    }

    private void updateYearNext() {
        // In year mode the arrow is hidden once the selected year is at least the calendar year.
        if (DateUtils.year >= DateUtils.calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.GONE);
        } else {
            mNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void init() {
        mTitleText.setText("药品收入");
        mNext.setVisibility(View.VISIBLE);
        new LoadingDialog(context);
        mDateText.setText(DateUtils.getDateText(dateType));
        // The pager and its fragments must exist before the radio group is checked, because
        // checking moves the pager.
        setupPager();
        mPagerRg.setOnCheckedChangeListener(this);
        mPagerRg.check(R.id.pie_check);
        mRightMenu.setText("按月");
        // Loads the pie data directly for the initial month view, since the pie page is the one
        // checked.
        fetchData(DateUtils.getDateText(dateType), 20027);
        emptyLayout = findViewById(R.id.empty_layout);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the request for whichever page is checked and hides the empty layout.
                refreshData();
                emptyLayout.dismiss();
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

    @OnClick({R.id.pre_img, R.id.right_img, R.id.return_click, R.id.type_text, R.id.select_date})
    public void onClick(View view) {
        // Dispatches every click bound through the binding class.
        switch (view.getId()) {
            case R.id.return_click:
                finish();
                break;
            case R.id.pre_img:
                // Steps back one day, one month or one year, depending on dateType. The arrow is
                // updated before the reload.
                if (dateType == 3) {
                    DateUtils.addDays(-1);
                    updateDayNext();
                    refreshData();
                } else if (dateType == 2) {
                    // Month wraps backwards: month 1 decrements to 0, which becomes 12 of the
                    // previous year.
                    if (--DateUtils.month == 0) {
                        DateUtils.month = 12;
                        DateUtils.year--;
                    }
                    updateMonthNext();
                    refreshData();
                } else {
                    DateUtils.year--;
                    updateYearNext();
                    refreshData();
                }
                // Set after the reload, so the page that was not fetched reloads when it is next
                // shown.
                needRefresh = true;
                mDateText.setText(DateUtils.getDateText(dateType));
                break;
            case R.id.right_img:
                if (dateType == 3) {
                    DateUtils.addDays(1);
                    updateDayNext();
                    refreshData();
                } else if (dateType == 2) {
                    // Month wraps forwards: month 12 increments to 13, which becomes 1 of the next
                    // year.
                    if (++DateUtils.month == 13) {
                        DateUtils.month = 1;
                        DateUtils.year++;
                    }
                    updateMonthNext();
                    refreshData();
                } else {
                    DateUtils.year++;
                    updateYearNext();
                    refreshData();
                }
                needRefresh = true;
                mDateText.setText(DateUtils.getDateText(dateType));
                break;
            case R.id.type_text:
                showDateTypeMenu();
                break;
            case R.id.select_date:
                // Opens a picker that matches the granularity. Each picker writes the picked
                // values into the DateUtils fields, relabels, reloads and sets needRefresh.
                switch (dateType) {
                    case 3:
                        // The picker's month is zero-based. That is why DateUtils.month - 1 is
                        // passed in and month + 1 is formatted out.
                        DatePickerDialog m_dialog = new DatePickerDialog(this,
                                0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view,
                                               int year, int month, int day) {
                                String date = String.format("%d-%d-%d", year, month + 1, day);
                                Logger2.log("日------------>" + date);
                                // Round-trips the picked values through "yyyy-MM-dd" and then
                                // reads day, month and year back out with separate formats.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date date1 = sdf.parse(date);
                                    SimpleDateFormat sdf1_1 = new SimpleDateFormat("dd");
                                    SimpleDateFormat sdf1_2 = new SimpleDateFormat("MM");
                                    SimpleDateFormat sdf1_3 = new SimpleDateFormat("yyyy");
                                    // The next arrow is made visible when any stored field is
                                    // greater than its picked counterpart. This callback never
                                    // hides the arrow.
                                    if (DateUtils.day > Integer.valueOf(sdf1_1.format(date1)) || DateUtils.month > Integer.valueOf(sdf1_2.format(date1)) ||
                                            DateUtils.year > Integer.valueOf(sdf1_3.format(date1))) {
                                        mNext.setVisibility(View.VISIBLE);
                                    }
                                    DateUtils.year = Integer.valueOf(sdf1_3.format(date1));
                                    DateUtils.month = Integer.valueOf(sdf1_2.format(date1));
                                    DateUtils.day = Integer.valueOf(sdf1_1.format(date1));

                                    mDateText.setText(DateUtils.getDateText(dateType));
                                    refreshData();
                                    needRefresh = true;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, DateUtils.year, (DateUtils.month - 1), DateUtils.day, true);
                        m_dialog.show();
                        break;
                    case 2:
                        DatePickerDialog m_dialog1 = new DatePickerDialog(this,
                                0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view,
                                               int year, int month, int day) {
                                // Month mode uses only the year and month. DateUtils.day is left
                                // unchanged.
                                String date = String.format("%d-%d", year, month + 1);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                try {
                                    Date date1 = sdf.parse(date);
                                    SimpleDateFormat sdf1_1 = new SimpleDateFormat("MM");
                                    SimpleDateFormat sdf1_2 = new SimpleDateFormat("yyyy");
                                    // Shows the next arrow when the stored month or year is
                                    // greater than the picked one. As with the day picker, the
                                    // arrow is never hidden here.
                                    if (DateUtils.month > Integer.valueOf(sdf1_1.format(date1)) || DateUtils.year > Integer.valueOf(sdf1_2.format(date1))) {
                                        mNext.setVisibility(View.VISIBLE);
                                    }
                                    DateUtils.year = Integer.valueOf(sdf1_2.format(date1));
                                    DateUtils.month = Integer.valueOf(sdf1_1.format(date1));

                                    mDateText.setText(DateUtils.getDateText(dateType));
                                    refreshData();
                                    needRefresh = true;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, DateUtils.year, DateUtils.month - 1, DateUtils.calendar.get(Calendar.DATE), false);
                        m_dialog1.show();
                        break;
                    case 1:
                        YearPickerDialog m_dialog2 = new YearPickerDialog(this,
                                0, new YearPickerDialog.OnYearSetListener() {
                            @Override
                            public void onYearSet(DatePicker view,
                                               int year, int month, int day) {

                                // Only the year from the picker is used. The month and day
                                // arguments are ignored.
                                String date = String.format("%d", year);

                                if (DateUtils.year > Integer.valueOf(date)) {
                                    mNext.setVisibility(View.VISIBLE);
                                }
                                DateUtils.year = Integer.valueOf(date);
                                mDateText.setText(DateUtils.getDateText(dateType));
                                refreshData();
                                needRefresh = true;
                            }
                        }, DateUtils.year, DateUtils.calendar.get(Calendar.MONTH), DateUtils.calendar.get(Calendar.DATE), false);
                        m_dialog2.show();
                        break;
                }
                break;
        }
    }
}
