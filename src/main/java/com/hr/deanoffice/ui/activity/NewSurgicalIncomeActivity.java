/*
 * Shows surgical income for a chosen year, month or day as pie or bar charts in a two-page
 * ViewPager whose page is kept in step with a RadioGroup. The selected period lives in the static
 * fields of DateUtils. The picker dialogs, the previous and next arrows and the period-type menu
 * all change it, then call loadData and refresh the title date and the next arrow's visibility.
 * loadData runs on a worker thread: on the pie page it sends four requests whose parsed,
 * value-sorted lists feed the pie fragment, and otherwise it hands the load to the bar fragment.
 * needReload makes a page switch reload once after each period change.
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
import com.hr.deanoffice.bean.IncomBean;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.NewSurgicalIncomeBarFragment;
import com.hr.deanoffice.ui.fragment.NewSurgicalIncomePieFragment;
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
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 手术收入
 */
public class NewSurgicalIncomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.return_iv)
    ImageView mReturn;
    @BindView(R.id.title_message_text)
    TextView mTitleText;
    @BindView(R.id.title_date_text)
    TextView mDateText;
    @BindView(R.id.title_menu_tv)
    TextView mRightMenu;
    @BindView(R.id.pager_rg)
    RadioGroup mPagerRg;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.pie_radio)
    RadioButton mPieCheck;
    @BindView(R.id.bar_radio)
    RadioButton mBarCheck;
    @BindView(R.id.select_data)
    LinearLayout selectDate;
    @BindView(R.id.title_date_next)
    ImageView mNext;
    @BindView(R.id.loading_ll)
    LinearLayout loadingLayout;
    /**
     * Created in init before the first loadData, which calls show on it. Dismissed when a pie
     * request succeeds with a "sum" array or fails, and also passed to the bar fragment.
     */
    private LoadingDialog progressDialog;
    /**
     * Looked up in init; its click listener retries the load for the current period type.
     */
    private EmptyLayout emptyLayout;
    /**
     * Page 0 holds the pie fragment and page 1 the bar fragment; initPagers adds them in that
     * order, and onCheckedChanged and onPageSelected rely on it.
     */
    private NewSurgicalIncomePieFragment pieFragment;
    private NewSurgicalIncomeBarFragment barFragment;
    /**
     * Set true whenever the period or its type changes; onPageSelected then reloads for the page
     * just shown and clears it, so after a change only the first page switch reloads.
     */
    private boolean needReload = true;
    //日期类型，1按年，2按月 3按日
    private int dateType = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.surgicalincome_activity;
    }

    @Override
    protected void init() {
        mTitleText.setText("手术收入");
        // The adapter must be set before the RadioGroup check below switches pages through
        // onCheckedChanged.
        initPagers();
        mPagerRg.setOnCheckedChangeListener(this);
        // Checks the pie button before the first load, so that load's worker thread sees mPieCheck
        // checked and takes the four-request pie branch.
        mPagerRg.check(R.id.pie_radio);
        mRightMenu.setText("按月");
        mNext.setVisibility(View.VISIBLE);
        progressDialog = new LoadingDialog(context);
        // The first load uses the period already held in DateUtils; the title text is set from the
        // same period right after.
        loadData(dateType);
        mDateText.setText(DateUtils.getDateText(dateType));
        emptyLayout = findViewById(R.id.emptylayout);
        // Retry: reload the current period type and hide the error layout.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData(dateType);
                emptyLayout.dismiss();
            }
        });
    }

    /**
     * One handler for all title-bar clicks. Each period change updates DateUtils, recomputes the
     * next arrow, reloads, sets needReload and refreshes the date text.
     */
    @OnClick({R.id.title_date_previous, R.id.title_date_next, R.id.return_iv, R.id.title_menu_tv, R.id.select_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_data:              //选择日期
                switch (dateType) {
                    case 1://按年
                        // Year picker: only the year argument is used; the month and day passed in
                        // just seed the dialog.
                        new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {
                            @Override
                            public void onYearSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                String date = String.format("%d", year);
                                DateUtils.year = Integer.valueOf(date);
                                updateNextButtonForYear();
                                mDateText.setText(DateUtils.getDateText(dateType));
                                loadData(1);
                                needReload = true;
                            }
                        }, DateUtils.year, DateUtils.calendar.get(Calendar.MONTH), DateUtils.calendar.get(Calendar.DAY_OF_MONTH), false).show();
                        break;
                    case 2://按月
                        // Month picker: the callback month is zero-based, matching the
                        // DateUtils.month - 1 given as its start value, hence month + 1 below.
                        new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                // For example, month index 2 builds a string with month 3; it is
                                // parsed with yyyy-MM, and the yyyy and MM formats read the year
                                // and month 3 back as ints.
                                String date = String.format("%d-%d", year, month + 1);
                                try {
                                    Date dateOfTrans = new SimpleDateFormat("yyyy-MM").parse(date);
                                    SimpleDateFormat sdfmonth = new SimpleDateFormat("MM");
                                    SimpleDateFormat sdfyear = new SimpleDateFormat("yyyy");
                                    DateUtils.year = Integer.valueOf(sdfyear.format(dateOfTrans));
                                    DateUtils.month = Integer.valueOf(sdfmonth.format(dateOfTrans));
                                    updateNextButtonForMonth();
                                    mDateText.setText(DateUtils.getDateText(dateType));
                                    loadData(2);
                                    needReload = true;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, DateUtils.year, DateUtils.month - 1, DateUtils.calendar.get(Calendar.DAY_OF_MONTH), false).show();
                        break;
                    case 3://按日
                        // Day picker: the month is zero-based here too, and the year, month and
                        // day are all read back from the parsed date before being stored.
                        new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                String date = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                                Logger2.log("日------------>" + date);
                                try {
                                    Date dateOfTrans = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                                    SimpleDateFormat sdfday = new SimpleDateFormat("dd");
                                    SimpleDateFormat sdfmonth = new SimpleDateFormat("MM");
                                    SimpleDateFormat sdfyear = new SimpleDateFormat("yyyy");
                                    DateUtils.year = Integer.valueOf(sdfyear.format(dateOfTrans));
                                    DateUtils.month = Integer.valueOf(sdfmonth.format(dateOfTrans));
                                    DateUtils.day = Integer.valueOf(sdfday.format(dateOfTrans));
                                    updateNextButtonForDay();
                                    mDateText.setText(DateUtils.getDateText(dateType));
                                    loadData(3);
                                    needReload = true;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, DateUtils.year, DateUtils.month - 1, DateUtils.day, true).show();
                        break;
                }
                break;
            case R.id.return_iv: // 返回
                finish();
                break;
            // Previous period: day mode delegates to DateUtils.addDays. Month mode steps the month
            // and borrows a year when it reaches 0, so month 1 becomes month 12 of the year
            // before. Year mode just decrements.
            case R.id.title_date_previous: // 上一时期
                if (dateType == 3) {
                    DateUtils.addDays(-1);
                    updateNextButtonForDay();
                    loadData(3);
                } else if (dateType == 2) {
                    DateUtils.month--;
                    if (DateUtils.month == 0) {
                        DateUtils.month = 12;
                        DateUtils.year--;
                    }
                    updateNextButtonForMonth();
                    loadData(2);
                } else {
                    DateUtils.year--;
                    updateNextButtonForYear();
                    loadData(1);
                }
                needReload = true; // 需要重新加载数据
                mDateText.setText(DateUtils.getDateText(dateType));
                break;
            // Next period mirrors the previous branch: month 12 steps to 13, which wraps to month
            // 1 of the next year.
            case R.id.title_date_next: // 下一时期
                if (dateType == 3) {
                    DateUtils.addDays(1);
                    updateNextButtonForDay();
                    loadData(3);
                } else if (dateType == 2) {
                    DateUtils.month++;
                    if (DateUtils.month == 13) {
                        DateUtils.month = 1;
                        DateUtils.year++;
                    }
                    updateNextButtonForMonth();
                    loadData(2);
                } else {
                    DateUtils.year++;
                    updateNextButtonForYear();
                    loadData(1);
                }
                needReload = true; // 需要重新加载数据
                mDateText.setText(DateUtils.getDateText(dateType));
                break;
            case R.id.title_menu_tv:
                showDateTypeMenu();
                break;
        }
    }

    /**
     * Builds a menu with codes 3, 2 and 1 for day, month and year, checking the item equal to
     * dateType; the codes are the same values dateType stores.
     */
    private void showDateTypeMenu() {
        DropDownMenu dropDownMenu = new DropDownMenu(context, -1);
        dropDownMenu.clearItems();
        dropDownMenu.addItem(3, "按日", null, dateType == 3 ? true : false);
        dropDownMenu.addItem(2, "按月", null, dateType == 2 ? true : false);
        dropDownMenu.addItem(1, "按年", null, dateType == 1 ? true : false);
        dropDownMenu.build();
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuInfo) {
                // Picking the type already in use does nothing. Otherwise the label, date text and
                // next arrow are updated for the new type before reloading.
                if (dateType != menuInfo.getMenuCode()) {
                    dateType = menuInfo.getMenuCode();
                    if (dateType == 3) {
                        mRightMenu.setText("按日");
                        mDateText.setText(DateUtils.getDateText(dateType));
                        updateNextButtonForDay();
                        needReload = true;
                        loadData(3);
                    } else if (dateType == 2) {
                        mRightMenu.setText("按月");
                        mDateText.setText(DateUtils.getDateText(dateType));
                        updateNextButtonForMonth();
                        needReload = true;
                        loadData(2);
                    } else {
                        mRightMenu.setText("按年");
                        mDateText.setText(DateUtils.getDateText(dateType));
                        updateNextButtonForYear();
                        needReload = true;
                        loadData(1);
                    }
                }
            }
        });
        dropDownMenu.showAsDropDown(mRightMenu);
    }

    /**
     * Builds the two-page adapter and a page listener; the listener keeps the RadioGroup in step
     * and performs the pending reload.
     */
    private void initPagers() {
        pieFragment = new NewSurgicalIncomePieFragment();
        barFragment = new NewSurgicalIncomeBarFragment();
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(pieFragment);
        fragments.add(barFragment);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping checks the matching radio button, which calls onCheckedChanged and so
                // setCurrentItem on the page already shown.
                mPagerRg.check(position == 0 ? R.id.pie_radio : R.id.bar_radio);
                // The pending reload runs here, and loadData then picks its branch from whichever
                // radio button is now checked.
                if (needReload) {
                    if (dateType == 3) {
                        loadData(3);
                    } else if (dateType == 2) {
                        loadData(2);
                    } else {
                        loadData(1);
                    }
                    needReload = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio button to page: the pie button selects page 0 and any other id selects page 1.
        if (checkedId == R.id.pie_radio) {
            mPager.setCurrentItem(0);
        } else {
            mPager.setCurrentItem(1);
        }
    }

    /**
     * The parameter shadows the field: it is only forwarded as the type handed to updateList3 and
     * updateList4, while the search time is always built from the field. Every caller passes the
     * field's current value.
     */
    private void loadData(int dateType) {
        // Shows both the inline loading layout and a non-cancelable dialog; the pie request
        // callbacks or the bar fragment hide them.
        loadingLayout.setVisibility(View.VISIBLE);
        progressDialog.show();
        progressDialog.setCancelable(false);
        // A new single-thread executor per call runs the requests off the main thread; the pie or
        // bar choice is read there from mPieCheck at run time.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Four requests, codes 40006 to 40009, are tagged 0 to 3, so each response goes to
                // updateList1 to updateList4 of the pie fragment.
                if (mPieCheck.isChecked()) {
                    requestIncomeData(DateUtils.getDateText(NewSurgicalIncomeActivity.this.dateType),
                            40006, 0, dateType);
                    requestIncomeData(DateUtils.getDateText(NewSurgicalIncomeActivity.this.dateType),
                            40007, 1, dateType);
                    requestIncomeData(DateUtils.getDateText(NewSurgicalIncomeActivity.this.dateType),
                            40008, 2, dateType);
                    requestIncomeData(DateUtils.getDateText(NewSurgicalIncomeActivity.this.dateType),
                            40009, 3, dateType);
                } else {
                    // Bar page: the bar fragment loads its own data and gets the dialog and both
                    // layouts so it can hide them.
                    barFragment.loadData(DateUtils.getDateText(NewSurgicalIncomeActivity.this.dateType),
                            NewSurgicalIncomeActivity.this.dateType, progressDialog, emptyLayout, loadingLayout);
                }
            }
        });
    }

    /**
     * Sends one request for requestCode with dateSign and searchTime params. index picks which pie
     * list the parsed response updates, and dateTypes is passed only to the third and fourth
     * lists.
     */
    private void requestIncomeData(final String searchTime, final int requestCode, final int index,
                                   final int dateTypes) {
        ApiRequest<String> request = new ApiRequest<String>(context) {
            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(requestCode).withContext(context);
            }

            @Override
            public void onError(RequestError req) {
                // Error codes 1 to 6 all show the network-error layout and hide the loading
                // layout; any other code only closes the dialog.
                if (req.getCode() == 1) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    loadingLayout.setVisibility(View.GONE);
                } else if (req.getCode() == 2) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    loadingLayout.setVisibility(View.GONE);
                } else if (req.getCode() == 3) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    loadingLayout.setVisibility(View.GONE);
                } else if (req.getCode() == 4) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    loadingLayout.setVisibility(View.GONE);
                } else if (req.getCode() == 5) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    loadingLayout.setVisibility(View.GONE);
                } else if (req.getCode() == 6) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    loadingLayout.setVisibility(View.GONE);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(String result, String otherMsg) {
                // Each case parses the JSON object and, only when it has a "sum" array, converts
                // it to IncomBean items and sorts them by descending value. The sorted list and
                // the "count" string go to this index's pie list, and then the loading views and
                // error layout are hidden. A missing "sum" leaves the UI unchanged, and any parse
                // or number error is caught and printed.
                switch (index) {
                    case 0:
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.has("sum")) {
                                ArrayList<IncomBean> list = (ArrayList<IncomBean>) JsonUtils.fromJson(object.getJSONArray("sum")
                                        .toString(), new TypeToken<List<IncomBean>>() {
                                }.getType());
                                ArrayList<IncomBean> sortList = sortByValueDesc(list);
                                pieFragment.updateList1(sortList, object.optString("count"));
                                loadingLayout.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                emptyLayout.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.has("sum")) {
                                ArrayList<IncomBean> list = (ArrayList<IncomBean>) JsonUtils.fromJson(object.getJSONArray("sum")
                                        .toString(), new TypeToken<List<IncomBean>>() {
                                }.getType());
                                ArrayList<IncomBean> sortList = sortByValueDesc(list);
                                pieFragment.updateList2(sortList, object.optString("count"));
                                loadingLayout.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                emptyLayout.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.has("sum")) {
                                ArrayList<IncomBean> list = (ArrayList<IncomBean>) JsonUtils.fromJson(object.getJSONArray("sum")
                                        .toString(), new TypeToken<List<IncomBean>>() {}.getType());
                                ArrayList<IncomBean> sortList = sortByValueDesc(list);
                                pieFragment.updateList3(sortList, object.optString("count"), dateTypes);
                                loadingLayout.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                emptyLayout.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.has("sum")) {
                                ArrayList<IncomBean> list = (ArrayList<IncomBean>) JsonUtils.fromJson(object.getJSONArray("sum")
                                        .toString(), new TypeToken<List<IncomBean>>() {}.getType());
                                ArrayList<IncomBean> sortList = sortByValueDesc(list);
                                pieFragment.updateList4(sortList, object.optString("count"), dateTypes);
                                loadingLayout.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                emptyLayout.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        // dateSign comes from the field dateType, not from dateTypes; the two hold the same value
        // for the current callers.
        request.addParam("dateSign", "" + dateType);
        request.addParam("searchTime", searchTime);
        request.execute();
    }

    /**
     * 更新“下一组”按钮的状态
     */
    private void updateNextButtonForDay() {
        // Hides the next arrow when the selected day is not before the reference in
        // DateUtils.calendar. When year and month are equal or later, it compares days: with
        // reference day 10, a selected day of 10 hides the arrow and 9 shows it. When the month is
        // earlier, it hides only if today's formatted date equals the day-mode date text.
        if (DateUtils.year >= DateUtils.calendar.get(Calendar.YEAR)) {
            if (DateUtils.calendar.get(Calendar.MONTH) + 1 <= DateUtils.month) {
                if (DateUtils.calendar.get(Calendar.DAY_OF_MONTH) <= DateUtils.day) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            } else if (DateUtils.formatDate(System.currentTimeMillis()).equals(DateUtils.getDateText(dateType))) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        } else if (DateUtils.formatDate(System.currentTimeMillis()).equals(DateUtils.getDateText(dateType))) {
            mNext.setVisibility(View.GONE);
        } else {
            mNext.setVisibility(View.VISIBLE);
        }
    }

    private void updateNextButtonForMonth() {
        // An earlier year always shows the arrow and a later year hides it. In the same year the
        // arrow hides once the selected month reaches the reference month; Calendar.MONTH is
        // zero-based, so a reference index of 4 means month 5, and month 5 or later hides it.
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

    private void updateNextButtonForYear() {
        // Hidden for the reference year or later, shown for earlier years.
        if (DateUtils.year >= DateUtils.calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.GONE);
        } else {
            mNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bubble sort, in place, into descending order of getValue parsed as a float; the same list is
     * returned. A value that isn't a number makes parseFloat throw, which the onSuccess catch
     * absorbs.
     */
    private ArrayList<IncomBean> sortByValueDesc(ArrayList<IncomBean> list) {
        IncomBean temp;
        if (list.size() > 1) {
            for (int i = 0; i < list.size() - 1; i++) {
                for (int j = 0; j < list.size() - i - 1; j++) {
                    if (Float.parseFloat(list.get(j).getValue()) < Float.parseFloat(list.get(j + 1).getValue())) {
                        // Swap without set: for [a, b] with a < b at j = 0, temp is b. Adding a at
                        // 1 gives [a, a, b], adding b at 0 gives [b, a, a, b], removing index 1
                        // gives [b, a, b], and removing index 2 gives [b, a]. The size is
                        // unchanged after each swap.
                        temp = list.get(j + 1);
                        list.add(j + 1, list.get(j));
                        list.add(j, temp);
                        list.remove(j + 1);
                        list.remove(j + 2);
                    }
                }
            }
        }
        return list;
    }
}
