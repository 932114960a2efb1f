/*
 * Shows outpatient income statistics for a period chosen by day, month or year, on two ViewPager
 * pages backed by OutpatientIncomePieFragment and OutpatientIncomeBarFragment. The selected period
 * lives in the static DateUtils fields year, month and day, and dateType decides which of them
 * count. The picker dialogs, the previous/next buttons and the type menu all write those fields.
 * Each change then updates the date label and the next button and calls refreshData. refreshData
 * sends requests only for the page whose radio button is checked, and needReload makes the other
 * page load once when it is next shown. loadStatistics parses each response by its request type
 * and passes DurInfo lists to the matching fragment.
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
import com.hr.deanoffice.ui.fragment.OutpatientIncomeBarFragment;
import com.hr.deanoffice.ui.fragment.OutpatientIncomePieFragment;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.LoadingDialog;
import com.hr.deanoffice.utils.YearPickerDialog;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OutpatientIncomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.return_main)
    ImageView mReturn;
    @BindView(R.id.title)
    TextView mTitleText;
    @BindView(R.id.date)
    TextView mDateText;
    @BindView(R.id.right_menu)
    TextView mRightMenu;
    @BindView(R.id.pager_rg)
    RadioGroup mPagerRg;
    @BindView(R.id.pager)
    ViewPager mPager;
    /**
     * Bound to day_check; refreshData reads its checked state to choose between the pie request
     * and the two bar requests.
     */
    @BindView(R.id.day_check)
    RadioButton mPieCheck;
    @BindView(R.id.month_check)
    RadioButton mBarCheck;
    @BindView(R.id.select_date)
    LinearLayout selectDate;
    @BindView(R.id.next)
    ImageView mNext;
    /**
     * Made visible at the start of every request and hidden again by the success branches and by
     * onError.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * 当前时间类型，1（年），2（月），3（日）
     */
    private int dateType = 2;
    /**
     * Looked up by id in init rather than bound; the request callbacks use it, and its click
     * listener retries the load.
     */
    private EmptyLayout emptyLayout;

    /**
     * Created once in initPager and kept, so responses update the same fragment instances that the
     * pager shows.
     */
    private OutpatientIncomePieFragment pieFragment;
    private OutpatientIncomeBarFragment barFragment;
    /**
     * 切换fragment时是否需要请求网络刷新数据
     */
    private boolean needReload = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_outpatient_income;
    }

    /**
     * The pager and its fragments must exist before the radio group is checked and refreshData
     * runs, because refreshData reads mPieCheck and can call barFragment.
     */
    @Override
    protected void init() {
        mTitleText.setText("门诊收入");
        mNext.setVisibility(View.VISIBLE);
        new LoadingDialog(context);
        // The label starts from the period DateUtils already holds, formatted for month mode
        // (dateType 2).
        mDateText.setText(DateUtils.getDateText(dateType));
        initPager();

        mPagerRg.setOnCheckedChangeListener(this);
        // Checking the first button before refreshData makes the first load the 20034 request.
        mPagerRg.check(R.id.day_check);
        mRightMenu.setText("按月");
        refreshData();
        emptyLayout = findViewById(R.id.emptyLayout);
        // Tapping the error view retries the requests for the page that is currently checked.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
                emptyLayout.dismiss();
            }
        });
    }


    /**
     * The list order fixes the page indexes: pie fragment at 0, bar fragment at 1. onPageSelected
     * and onCheckedChanged both depend on that mapping.
     */
    private void initPager() {
        pieFragment = new OutpatientIncomePieFragment();
        barFragment = new OutpatientIncomeBarFragment();
        List<BaseFragment> list = new ArrayList<>();
        list.add(pieFragment);
        list.add(barFragment);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), list);
        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mPagerRg.check(i == 0 ? R.id.day_check : R.id.month_check);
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
     * Requests only what the checked page shows. The bar charts are cleared with the current
     * dateType before their new requests go out.
     */
    private void refreshData() {
        if (mPieCheck.isChecked()) {
            // 20034: pie chart data
            loadStatistics(DateUtils.getSearchTime(), 20034);
        } else {
            barFragment.clearCharts(dateType);
            // 20038 and 20037: the two bar charts
            loadStatistics(DateUtils.getSearchTime(), 20038);
            // In year mode (dateType 1) only 20038 is requested, so the chart fed by 20037 stays
            // cleared.
            if (dateType != 1) {
                loadStatistics(DateUtils.getSearchTime(), 20037);
            }
        }
    }

    /**
     * Tapping a radio button moves the pager; any id other than day_check selects page 1.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.day_check) {
            mPager.setCurrentItem(0);
        } else {
            mPager.setCurrentItem(1);
        }
    }

    /**
     * One handler for every bound click, dispatched by view id; the generated binding forwards
     * each listener to this method.
     */
    @OnClick({R.id.left, R.id.next, R.id.return_main, R.id.right_menu, R.id.select_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_main:
                finish();
                break;
            case R.id.right_menu:
                showDateTypeMenu();
                break;
            case R.id.select_date:
                // The dialog depends on dateType: full date for 3, year and month for 2, year only
                // for 1.
                switch (dateType) {
                    case 3:
                        // The picker opens on the stored date; month - 1 is passed because
                        // DatePicker counts months from 0.
                        new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // month + 1 turns the zero-based month back into 1 to 12; for
                                // example, month 0 and day 7 give the text "<year>-1-7", which is
                                // parsed and then split into numbers by the single-field
                                // formatters.
                                String string = String.format("%d-%d-%d", new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)});
                                Logger2.log("日------------>" + string);
                                try {
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date = simpleDateFormat.parse(string);
                                    SimpleDateFormat dd = new SimpleDateFormat("dd");
                                    SimpleDateFormat mm = new SimpleDateFormat("MM");
                                    SimpleDateFormat yy = new SimpleDateFormat("yyyy");

                                    // Next is made visible when the picked day, month or year is
                                    // smaller than the stored one; this callback only shows it and
                                    // never hides it.
                                    if (DateUtils.day > Integer.valueOf(dd.format(date)) ||
                                            DateUtils.month > Integer.valueOf(mm.format(date)) ||
                                            DateUtils.year > Integer.valueOf(yy.format(date))) {
                                        mNext.setVisibility(View.VISIBLE);
                                    }
                                    // The shared DateUtils fields are written before the label and
                                    // refreshData, because both read them.
                                    DateUtils.year = Integer.valueOf(yy.format(date));
                                    DateUtils.month = Integer.valueOf(mm.format(date));
                                    DateUtils.day = Integer.valueOf(dd.format(date));
                                    mDateText.setText(DateUtils.getDateText(dateType));
                                    refreshData();
                                    // Marks the other page as stale so it reloads once when it is
                                    // selected.
                                    needReload = true;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, DateUtils.year, DateUtils.month - 1, DateUtils.day, true).show();
                        break;
                    case 2:
                        new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                // Month mode reads only year and month; the picker's day value is
                                // not used.
                                String string = String.format("%d-%d", new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1)});
                                try {
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                                    Date date = simpleDateFormat.parse(string);
                                    SimpleDateFormat mm = new SimpleDateFormat("MM");
                                    SimpleDateFormat yy = new SimpleDateFormat("yyyy");
                                    if (DateUtils.month > Integer.valueOf(mm.format(date)) ||
                                            DateUtils.year > Integer.valueOf(yy.format(date))) {
                                        mNext.setVisibility(View.VISIBLE);
                                    }
                                    DateUtils.year = Integer.valueOf(yy.format(date));
                                    DateUtils.month = Integer.valueOf(mm.format(date));
                                    mDateText.setText(DateUtils.getDateText(dateType));
                                    refreshData();
                                    needReload = true;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, DateUtils.year, DateUtils.month - 1, DateUtils.calendar.get(Calendar.DAY_OF_MONTH), false).show();
                        break;
                    case 1:
                        // Only the year is read back; month and day come from DateUtils.calendar
                        // just to fill the picker.
                        YearPickerDialog yearPickerDialog = new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {
                            @Override
                            public void onYearSet(DatePicker view, int year, int month, int day) {
                                // Formatting and then parsing only carries the picked year over as
                                // an Integer.
                                String string = String.format("%d", new Object[]{Integer.valueOf(year)});
                                if (DateUtils.year > Integer.valueOf(string)) {
                                    mNext.setVisibility(View.VISIBLE);
                                }
                                DateUtils.year = Integer.valueOf(string);
                                mDateText.setText(DateUtils.getDateText(dateType));
                                refreshData();
                                needReload = true;
                            }
                        }, DateUtils.year, DateUtils.calendar.get(Calendar.MONTH), DateUtils.calendar.get(Calendar.DAY_OF_MONTH), false);
                        yearPickerDialog.show();
                        break;
                }
                break;
            // Moves the period forward by one unit of dateType, then works out whether next stays
            // visible for the new value.
            case R.id.next:
                switch (dateType) {
                    case 3:
                        DateUtils.addDays(+1);
                        updateNextButtonForDay();
                        break;
                    case 2:
                        // Month rolls over: month 12 becomes 13, is reset to 1, and the year goes
                        // up by one.
                        if ((++DateUtils.month) == 13) {
                            DateUtils.month = 1;
                            DateUtils.year++;
                        }
                        updateNextButtonForMonth();
                        break;
                    default:
                        DateUtils.year++;
                        updateNextButtonForYear();
                        break;
                }
                // needReload is set before the reload so the page that is not shown reloads when
                // reached. The label is updated after the request has been started.
                needReload = true;
                refreshData();
                mDateText.setText(DateUtils.getDateText(dateType));
                break;
            // Moves the period back by one unit; month 1 becomes 0, is reset to 12, and the year
            // goes down by one. No lower limit is enforced.
            case R.id.left:
                switch (dateType) {
                    case 3:
                        DateUtils.addDays(-1);
                        updateNextButtonForDay();
                        break;
                    case 2:
                        if ((--DateUtils.month) == 0) {
                            DateUtils.month = 12;
                            DateUtils.year--;
                        }
                        updateNextButtonForMonth();
                        break;
                    default:
                        DateUtils.year--;
                        updateNextButtonForYear();
                        break;
                }
                needReload = true;
                refreshData();
                mDateText.setText(DateUtils.getDateText(dateType));
                break;
        }
    }

    /**
     * Hides next once the selected day is today or later, so stepping forward stops at today. The
     * string branches need DateUtils.formatDate and DateUtils.getDateText(3) to produce the same
     * text for the same day; otherwise next stays visible on today.
     */
    private void updateNextButtonForDay() {
        // On the numeric path, next is hidden only when year, month and day are each at least the
        // calendar's; calendar MONTH is zero-based, hence the + 1. For example, with the calendar
        // on day 10 of month 3, a selection of day 9 of month 3 in the same year fails the day
        // test and leaves next visible.
        if (DateUtils.year >= DateUtils.calendar.get(Calendar.YEAR)) {
            if (DateUtils.calendar.get(Calendar.MONTH) + 1 <= DateUtils.month) {
                if (DateUtils.calendar.get(Calendar.DAY_OF_MONTH) <= DateUtils.day) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            } else {
                // Reached when the selected month is before the calendar's month, so the decision
                // falls back to comparing text.
                if (DateUtils.formatDate(System.currentTimeMillis()).equals(DateUtils.getDateText(dateType))) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (DateUtils.formatDate(System.currentTimeMillis()).equals(DateUtils.getDateText(dateType))) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An earlier year keeps next visible and a later year hides it. In the same year, next hides
     * once the month reaches the calendar's; with calendar MONTH index 3 (month 4), a selected
     * month of 4 hides it and 3 shows it.
     */
    private void updateNextButtonForMonth() {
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

    /**
     * Next hides once the selected year reaches the calendar's year.
     */
    private void updateNextButtonForYear() {
        if (DateUtils.year < DateUtils.calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
        } else {
            mNext.setVisibility(View.GONE);
        }
    }

    /**
     * A new menu is built on each tap with the current type's item marked; the item codes 3, 2 and
     * 1 are written straight into dateType.
     */
    private void showDateTypeMenu() {
        DropDownMenu dateTypeMenu = new DropDownMenu(context, -1);
        dateTypeMenu.clearItems();
        dateTypeMenu.addItem(3, "按日", null, dateType == 3);
        dateTypeMenu.addItem(2, "按月", null, dateType == 2);
        dateTypeMenu.addItem(1, "按年", null, dateType == 1);
        dateTypeMenu.build();
        dateTypeMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo item) {
                // Choosing the type that is already active does nothing. Otherwise each branch
                // sets the label, reformats the date, works out next visibility for the new unit
                // and reloads.
                if (dateType != item.getMenuCode()) {
                    dateType = item.getMenuCode();
                    if (dateType == 3) {
                        mRightMenu.setText("按日");
                        mDateText.setText(DateUtils.getDateText(dateType));
                        updateNextButtonForDay();
                        needReload = true;
                        refreshData();
                    } else if (dateType == 2) {
                        mRightMenu.setText("按月");
                        mDateText.setText(DateUtils.getDateText(dateType));
                        updateNextButtonForMonth();
                        needReload = true;
                        refreshData();
                    } else {
                        mRightMenu.setText("按年");
                        mDateText.setText(DateUtils.getDateText(dateType));
                        updateNextButtonForYear();
                        needReload = true;
                        refreshData();
                    }
                }
            }
        });
        dateTypeMenu.showAsDropDown(mRightMenu);
    }

    /**
     * 门诊收入
     */
    private void loadStatistics(String time, final int requestType) {
        ll.setVisibility(View.VISIBLE);
        ApiRequest<String> request = new ApiRequest<String>(context) {
            @Override
            protected RequestConfig createRequest() {
                // The config is built from requestType, so this one callback class serves all
                // three request types.
                return new RequestConfig(requestType).withContext(context);
            }

            @Override
            public void onSuccess(String response, String msg) {
                try {
                    // Nothing is updated unless listFB, DeptTopF and DocterTopF are all present.
                    // aeraList is read with getJSONObject, so a missing key throws and ends in the
                    // catch below.
                    if (requestType == 20034) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (!jsonObject.has("listFB") || !jsonObject.has("DeptTopF") || !jsonObject.has("DocterTopF")) {
                            return;
                        }

                        List<DurInfo> deptList = new ArrayList<>();
                        String listFb = jsonObject.getString("listFB");
                        // org.json's getString gives the text "null" for a JSON null value, so
                        // parsing is skipped in that case.
                        if (!"null".equals(listFb)) {
                            Type deptType = new TypeToken<List<DurInfo>>() {
                            }.getType();
                            List<DurInfo> deptData = (List<DurInfo>) JsonUtils.fromJson(jsonObject.optJSONArray("listFB").toString(), deptType);
                            if (deptData != null) {
                                deptList.addAll(deptData);
                            }
                        }
                        // The total adds absolute values, so negative entries also increase it:
                        // values 5 and -3 give 8.
                        double deptTotalF = 0;
                        for (DurInfo dur : deptList) {
                            deptTotalF += Math.abs(dur.getValue());
                        }

                        JSONObject aeraList = jsonObject.getJSONObject("aeraList");

                        List<DurInfo> areaList = new ArrayList<>();
                        Type areaType = new TypeToken<List<DurInfo>>() {
                        }.getType();
                        if (aeraList.has("data")) {
                            List<DurInfo> areaData = (List<DurInfo>) JsonUtils.fromJson(aeraList.getJSONArray("data").toString(), areaType);
                            if (areaData != null) {
                                areaList.addAll(areaData);
                            }
                        }

                        // Both lists are sorted in place, highest value first, before they are
                        // charted.
                        List<DurInfo> deptPrivate = sortByValueDesc(deptList);
                        List<DurInfo> deptArea = sortByValueDesc(areaList);
                        pieFragment.updateChart(dateType, deptPrivate, deptArea, deptTotalF);
                        ll.setVisibility(View.GONE);
                        emptyLayout.dismiss();
                    } else if (requestType == 20037) {
                        JSONObject jsonObject = new JSONObject(response);
                        List<DurInfo> durInfoList = new ArrayList<>();
                        // value and name are parallel arrays matched by index. The loop follows
                        // value's length, so a shorter name array throws inside the loop and the
                        // catch drops the whole response.
                        if (jsonObject.has("value") && jsonObject.has("name")) {
                            JSONArray values = jsonObject.getJSONArray("value");
                            JSONArray names = jsonObject.getJSONArray("name");
                            for (int i = 0; i < values.length(); i++) {
                                DurInfo durInfo = new DurInfo();
                                durInfo.setName(names.getString(i));
                                durInfo.setDouValue((float) values.getDouble(i));
                                durInfoList.add(durInfo);
                            }
                        }

                        // With two or more points, DateUtils.isDescending checks the first and
                        // last names for dateType. When it returns true, a reversed copy is
                        // charted so the fragment receives the opposite order. One point or none
                        // gives the chart an empty list.
                        if (durInfoList.size() > 1) {
                            if (DateUtils.isDescending(durInfoList.get(0).getName(), durInfoList.get(durInfoList.size() - 1).getName(), dateType)) {
                                List<DurInfo> durInfoList1 = new ArrayList<>();
                                for (int i = durInfoList.size() - 1; i >= 0; i--) {
                                    durInfoList1.add(durInfoList.get(i));
                                }
                                barFragment.updateTongChart(dateType, durInfoList1);
                                ll.setVisibility(View.GONE);
                                emptyLayout.dismiss();
                            } else {
                                barFragment.updateTongChart(dateType, durInfoList);
                                ll.setVisibility(View.GONE);
                                emptyLayout.dismiss();
                            }
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        } else {
                            durInfoList = new ArrayList<>();
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                            barFragment.updateTongChart(dateType, durInfoList);
                        }
                        ll.setVisibility(View.GONE);
                        emptyLayout.dismiss();
                    } else if (requestType == 20038) {
                        JSONObject jsonObject = new JSONObject(response);
                        List<DurInfo> durInfoList = new ArrayList<>();
                        if (jsonObject.has("value") && jsonObject.has("name")) {
                            JSONArray values = jsonObject.getJSONArray("value");
                            JSONArray names = jsonObject.getJSONArray("name");
                            for (int i = 0; i < values.length(); i++) {
                                DurInfo durInfo = new DurInfo();
                                durInfo.setName(names.getString(i));
                                durInfo.setDouValue((float) values.getDouble(i));
                                durInfoList.add(durInfo);
                            }
                        }

                        if (durInfoList.size() > 1) {
                            if (DateUtils.isDescending(durInfoList.get(0).getName(), durInfoList.get(durInfoList.size() - 1).getName(), dateType)) {
                                List<DurInfo> durInfoList1 = new ArrayList<>();
                                for (int i = durInfoList.size() - 1; i >= 0; i--) {
                                    durInfoList1.add(durInfoList.get(i));
                                }
                                barFragment.updateHuanChart(dateType, durInfoList1);
                                ll.setVisibility(View.GONE);
                                emptyLayout.dismiss();
                            } else {
                                barFragment.updateHuanChart(dateType, durInfoList);
                                ll.setVisibility(View.GONE);
                                emptyLayout.dismiss();
                            }
                        } else {
                            durInfoList = new ArrayList<>();
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                            barFragment.updateHuanChart(dateType, durInfoList);
                        }
                        ll.setVisibility(View.GONE);
                        emptyLayout.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError error) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ll.setVisibility(View.GONE);
            }
        };
        // searchTime is the caller's time string and dateSign is dateType as text, for example "2"
        // in month mode.
        request.addParam("searchTime", time);
        request.addParam("dateSign", dateType + "");
        request.execute();
    }

    /**
     * Bubble sort by getValue, highest first, done in place on the given list, which is also the
     * one returned. Equal values are not swapped, so they keep their order. Example: [1, 3, 2]
     * becomes [3, 1, 2] and then [3, 2, 1] on the first pass, and the second pass changes nothing.
     */
    private List<DurInfo> sortByValueDesc(List<DurInfo> list) {
        if (list.size() > 1) {
            for (int i = 0; i < list.size() - 1; i++) {
                for (int j = 0; j < list.size() - i - 1; j++) {
                    DurInfo durInfo = list.get(j);
                    DurInfo durInfo1 = list.get(j + 1);
                    if (durInfo.getValue() < durInfo1.getValue()) {
                        // swap the two neighbours by inserting them in reverse order and removing the originals
                        list.add(j, durInfo1);
                        list.add(j + 1, durInfo);
                        // After both adds, positions j to j+3 hold durInfo1, durInfo, durInfo,
                        // durInfo1; removing j+1 and then j+2 leaves durInfo1, durInfo.
                        list.remove(j + 1);
                        list.remove(j + 2);
                    }
                }
            }
        }
        return list;
    }
}
