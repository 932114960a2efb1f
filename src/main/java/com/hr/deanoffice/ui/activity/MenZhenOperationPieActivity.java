/*
 * Shows surgery statistics for a chosen day, month or year on two pages, a pie page and a bar
 * page, switched by a radio group or by swiping. The date is kept in year, month and day, and
 * dateType holds the mode (3 day, 2 month, 1 year). The arrow clicks, the picker dialogs and the
 * mode menu change these fields, reset the label through formatDateText and call refreshData.
 * refreshData loads only the page whose radio button is checked: the pie page through four
 * requests that each fill one part of the pie fragment, or the bar page by handing it the date.
 * needReload records that the date changed, so the other page reloads once when it is next
 * selected.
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
import com.hr.deanoffice.bean.OperationTotalCountInfo;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.MenZhenOperationBarFragment;
import com.hr.deanoffice.ui.fragment.NewMenZhenOperationPieFragment;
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

public class MenZhenOperationPieActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private LoadingDialog helper;
    @BindView(R.id.mReturn)
    ImageView mReturn;
    @BindView(R.id.mTitleText)
    TextView mTitleText;
    @BindView(R.id.mRightMenu)
    TextView mRightMenu;
    @BindView(R.id.selectDate)
    LinearLayout selectDate;
    @BindView(R.id.mDateText)
    TextView mDateText;
    @BindView(R.id.mPager)
    ViewPager mPager;
    @BindView(R.id.mPagerRg)
    RadioGroup mPagerRg;
    @BindView(R.id.mPieCheck)
    RadioButton mPieCheck;
    @BindView(R.id.mBarCheck)
    RadioButton mBarCheck;

    private NewMenZhenOperationPieFragment pieFragment;
    private MenZhenOperationBarFragment barFragment;
    /**
     * The selected date. month runs from 1 to 12, unlike Calendar.MONTH, so the month and day
     * pickers are given month - 1.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Captured once when the activity is created. init reads today's date from it, and the year
     * and month pickers take their starting month or day from it rather than from the selected
     * date.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Starts as true, so the bar page loads the first time it is shown even though init only loads
     * the pie page.
     */
    private boolean needReload = true;
    /**
     * Mode of the date: 3 day, 2 month, 1 year. It starts in day mode and is sent as dateSign with
     * every pie request.
     */
    private int dateType = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_men_zhen_operation_pie;
    }

    @Override
    protected void init() {
        helper = new LoadingDialog(context);
        mDateText.setText(DateUtils.formatDate(System.currentTimeMillis()));

        year = calendar.get(Calendar.YEAR);
        // Adding 1 turns Calendar's 0-based month into the 1 to 12 range used everywhere else
        // here.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        initPager();
        // The listener is attached before check, so the first check already goes through
        // onCheckedChanged. After that, refreshData sees mPieCheck checked and loads the pie page.
        mPagerRg.setOnCheckedChangeListener(this);
        mPagerRg.check(R.id.mPieCheck);
        mRightMenu.setText("按日");
        refreshData();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than mPieCheck selects page 1, the bar page.
        if (checkedId == R.id.mPieCheck) {
            mPager.setCurrentItem(0);
        } else {
            mPager.setCurrentItem(1);
        }
    }

    /**
     * clickViewOne and clickViewTwo move the date back or forward by one unit of the current mode.
     * The other ids close the screen, open the mode menu or open the picker that fits the mode.
     */
    @OnClick({R.id.clickViewOne, R.id.clickViewTwo, R.id.mReturn, R.id.mRightMenu, R.id.selectDate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clickViewOne:
                if (dateType == 3) {
                    shiftDay(-1);
                } else if (dateType == 2) {
                    // In month mode, stepping back from January wraps to December of the year
                    // before, e.g. 2024-01 becomes 2023-12.
                    month--;
                    if (month == 0) {
                        month = 12;
                        year--;
                    }
                } else {
                    year--;
                }
                // refreshData loads the visible page at once. needReload makes the other page load
                // once when it is next selected.
                needReload = true;
                refreshData();
                mDateText.setText(formatDateText());
                break;
            case R.id.clickViewTwo:
                if (dateType == 3) {
                    shiftDay(1);
                } else if (dateType == 2) {
                    // Stepping forward past December wraps to January of the next year, e.g.
                    // 2023-12 becomes 2024-01.
                    month++;
                    if (month == 13) {
                        month = 1;
                        year++;
                    }
                } else {
                    year++;
                }
                needReload = true;
                refreshData();
                mDateText.setText(formatDateText());
                break;
            case R.id.mReturn:
                finish();
                break;
            case R.id.mRightMenu:
                showDateTypeMenu();
                break;
            case R.id.selectDate:
                // In year mode only the year the picker returns is used. Its month and day
                // arguments come from today.
                if (dateType == 1) {
                    new YearPickerDialog(MenZhenOperationPieActivity.this, 0,
                            new YearPickerDialog.OnYearSetListener() {
                                @Override
                                public void onYearSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    String strDate = String.format("%d",
                                            year);
                                    if (MenZhenOperationPieActivity.this.year <= Integer.valueOf(strDate).intValue()) {

                                    }
                                    // The picked year goes through String.format and back to an
                                    // int. month and day are left as they were.
                                    MenZhenOperationPieActivity.this.year = Integer.valueOf(strDate);
                                    mDateText.setText(formatDateText());
                                    refreshData();
                                    needReload = true;
                                }
                            }, year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false).show();
                    return;
                } else if (dateType == 2) {
                    new DatePickerDialog(MenZhenOperationPieActivity.this, 0,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // monthOfYear is 0-based, so 1 is added. The text, e.g. 2024-3
                                    // for March, is parsed and formatted back with MM and yyyy to
                                    // give the numbers 3 and 2024.
                                    String strDate = String.format("%d-%d",
                                            year, monthOfYear + 1);
                                    try {
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                        Date date1 = sdf.parse(strDate);
                                        SimpleDateFormat simpleDateFormatM = new SimpleDateFormat("MM");
                                        SimpleDateFormat simpleDateFormatY = new SimpleDateFormat("yyyy");
                                        if (MenZhenOperationPieActivity.this.month <= Integer.valueOf(simpleDateFormatM.format(date1)).intValue() && MenZhenOperationPieActivity.this.year <= Integer.valueOf(simpleDateFormatY.format(date1)).intValue()) {

                                        }
                                        MenZhenOperationPieActivity.this.year = Integer.valueOf(simpleDateFormatY.format(date1));
                                        MenZhenOperationPieActivity.this.month = Integer.valueOf(simpleDateFormatM.format(date1));
                                        mDateText.setText(formatDateText());
                                        refreshData();
                                        needReload = true;
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, year, month - 1, calendar.get(Calendar.DAY_OF_MONTH), false).show();
                    return;
                } else if (dateType == 3) {
                    new DatePickerDialog(MenZhenOperationPieActivity.this, 0,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // Same pattern as month mode, with the day added. For example,
                                    // picking 5 March 2024 yields "2024-3-5", which reads back as
                                    // year 2024, month 3, day 5.
                                    String strDate = String.format("%d-%d-%d",
                                            year, monthOfYear + 1, dayOfMonth);
                                    Logger2.log("日------------>" + strDate);
                                    try {
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        Date date1 = sdf.parse(strDate);
                                        SimpleDateFormat simpleDateFormatD = new SimpleDateFormat("dd");
                                        SimpleDateFormat simpleDateFormatM = new SimpleDateFormat("MM");
                                        SimpleDateFormat simpleDateFormatY = new SimpleDateFormat("yyyy");
                                        if (MenZhenOperationPieActivity.this.day <= Integer.valueOf(simpleDateFormatD.format(date1)).intValue()
                                                && MenZhenOperationPieActivity.this.month <= Integer.valueOf(simpleDateFormatM.format(date1)).intValue()
                                                && MenZhenOperationPieActivity.this.year <= Integer.valueOf(simpleDateFormatY.format(date1)).intValue()) {
                                        }
                                        MenZhenOperationPieActivity.this.year = Integer.valueOf(simpleDateFormatY.format(date1));
                                        MenZhenOperationPieActivity.this.month = Integer.valueOf(simpleDateFormatM.format(date1));
                                        MenZhenOperationPieActivity.this.day = Integer.valueOf(simpleDateFormatD.format(date1));
                                        mDateText.setText(formatDateText());
                                        refreshData();
                                        needReload = true;
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, year, month - 1, day, true).show();

                    return;
                }
                break;
        }
    }

    private void showDateTypeMenu() {
        // The menu codes 3, 2 and 1 become dateType directly. year and month are kept as they
        // are, and day mode limits day to the length of that month.
        DropDownMenu menu = new DropDownMenu(context, -1);
        menu.clearItems();
        menu.addItem(3, "按日", null, false);
        menu.addItem(2, "按月", null, false);
        menu.addItem(1, "按年", null, false);
        menu.build();
        menu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menu) {

                dateType = menu.getMenuCode();
                if (dateType == 3) {
                    //切换为日
                    day = Math.min(day, CalendarUtil.getDayOfMaonth(year, month));
                    mRightMenu.setText("按日");
                    mDateText.setText(formatDateText());
                    needReload = true;
                    refreshData();
                } else if (dateType == 2) {
                    mRightMenu.setText("按月");
                    mDateText.setText(formatDateText());
                    needReload = true;
                    refreshData();
                } else {
                    //切换为年
                    mRightMenu.setText("按年");
                    mDateText.setText(formatDateText());
                    needReload = true;
                    refreshData();
                }
            }
        });
        // The menu opens below mRightMenu, whose text shows the current mode.
        menu.showAsDropDown(mRightMenu);
    }

    // Moves the selected day by the given offset, rolling over month and year boundaries.
    private void shiftDay(int i) {
        // Callers pass only 1 or -1. The checks below look for the single day just past either end
        // of a month.
        day += i;
        // Stepping back from day 1 decrements month first and then sets day to the last day of
        // that month. For example, 2024-03-01 becomes 2024-02-29 because 2024 % 4 == 0.
        if (day == 0) {
            month--;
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
                month++;
                day = 1;
                if (month == 13) {
                    month = 1;
                    year++;
                }
            }
        } else if (day == 31) {
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                month++;
                day = 1;
            }
        } else if (day == 29) {
            if (year % 4 != 0 && month == 2) {
                month++;
                day = 1;
            }

        } else if (day == 30) {
            if (year % 4 == 0 && month == 2) {
                month++;
                day = 1;
            }
        }
    }

    /**
     * Builds both the label and the searchTime value, padding month and day to two digits. For
     * year 2024, month 3 and day 5 it gives 2024-03-05 in day mode, 2024-03 in month mode and 2024
     * in year mode.
     */
    private String formatDateText() {
        String monthStr = month < 10 ? "0" + month : "" + month;
        String dayStr = day < 10 ? "0" + day : "" + day;
        if (dateType == 3) {
            return String.valueOf(year + "-" + monthStr + "-" + dayStr);
        } else if (dateType == 2) {
            return String.valueOf(year + "-" + monthStr);
        } else {
            return String.valueOf(year);
        }

    }

    private void initPager() {
        pieFragment = new NewMenZhenOperationPieFragment();
        barFragment = new MenZhenOperationBarFragment();
        // Page order is fixed: index 0 is the pie fragment and 1 is the bar fragment.
        // onCheckedChanged and onPageSelected depend on this order.
        List<BaseFragment> fragmentList = new ArrayList<BaseFragment>() {
            {
                add(pieFragment);
                add(barFragment);
            }
        };
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList);
        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The radio group is checked before refreshData runs, because refreshData reads
                // mPieCheck to decide which page to load.
                mPagerRg.check(position == 0 ? R.id.mPieCheck : R.id.mBarCheck);
                if (needReload) {
                    refreshData();
                    needReload = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void refreshData() {
        // The checked radio button, not the pager position, decides which page is loaded.
        if (mPieCheck.isChecked()) {

            // All four requests use the same date. Codes 40006 to 40009 are paired with types 0 to
            // 3, and the type picks the fragment method in onSuccess.
            loadOperationStats(formatDateText(), 40006, 0);
            loadOperationStats(formatDateText(), 40007, 1);
            loadOperationStats(formatDateText(), 40008, 2);
            loadOperationStats(formatDateText(), 40009, 3);
        } else {
            // The bar fragment gets the date and dateType directly and does its own loading.
            barFragment.loadData(formatDateText(), dateType);

        }
    }
    /**
     * Loads one statistic for the pie page. apiCode picks the endpoint through RequestConfig, and
     * type picks which pie fragment method gets the parsed list.
     */
    private void loadOperationStats(String date , int apiCode , int type) {

        ApiRequest<String> request = new ApiRequest<String>(context) {

            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(apiCode)
                        .withContext(context);

            }

            @Override
            public void onSuccess(String response, String message) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                // Each case parses the reply as an object and turns its sum array into
                // OperationTotalCountInfo items through JsonUtils with a Gson TypeToken. It does
                // nothing when sum is missing.
                switch (type){
                    case 0:
                        try {
                            Logger2.log("jsonobject0","json"+ response);
                            JSONObject jsonObject = new JSONObject(response);
                            jsonObject.has("count");
                            if(jsonObject.has("sum"))  {
                                JSONArray array = jsonObject.getJSONArray("sum");
                                List<OperationTotalCountInfo> countInfos = (List<OperationTotalCountInfo>) JsonUtils.fromJson(array.toString(), new TypeToken<List<OperationTotalCountInfo>>(){}.getType());
                                // Cases 0 and 1 also read count with optString and parse it with
                                // Float.parseFloat, which gives the pie its total.
                                pieFragment.showOperationPie(countInfos,Float.parseFloat(jsonObject.optString("count")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        try {
                            Logger2.log("jsonobject1","json"+ response);
                            JSONObject jsonObject = new JSONObject(response);
                            if(jsonObject.has("sum"))  {
                                JSONArray array = jsonObject.getJSONArray("sum");
                                List<OperationTotalCountInfo> countInfos = (List<OperationTotalCountInfo>) JsonUtils.fromJson(array.toString(), new TypeToken<List<OperationTotalCountInfo>>(){}.getType());
                                pieFragment.showCategoryPie(countInfos,Float.parseFloat(jsonObject.optString("count")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            Logger2.log("jsonobject2","json"+ response);
                            JSONObject jsonObject = new JSONObject(response);
                            if(jsonObject.has("sum"))  {
                                JSONArray array = jsonObject.getJSONArray("sum");
                                List<OperationTotalCountInfo> countInfos = (List<OperationTotalCountInfo>) JsonUtils.fromJson(array.toString(), new TypeToken<List<OperationTotalCountInfo>>(){}.getType());
                                // Cases 2 and 3 pass only the list, which the rank views use.
                                pieFragment.showCategoryRank(countInfos);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            Logger2.log("jsonobject3","json"+ response);
                            JSONObject jsonObject = new JSONObject(response);
                            if(jsonObject.has("sum"))  {
                                JSONArray array = jsonObject.getJSONArray("sum");
                                List<OperationTotalCountInfo> countInfos = (List<OperationTotalCountInfo>) JsonUtils.fromJson(array.toString(), new TypeToken<List<OperationTotalCountInfo>>(){}.getType());
                                pieFragment.showOperationRank(countInfos);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                }
            }

            @Override
            public void onError(RequestError requestError) {

            }
        };
        // dateSign is the current dateType field and searchTime is the date text, e.g. 3 and
        // 2024-03-05 for a day query.
        request.addParam("dateSign", dateType+"");
        request.addParam("searchTime", date);
        request.execute();

    }


}
