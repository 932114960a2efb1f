/*
 * Shows a department's fee totals for a chosen day, month or year as two charts in a ViewPager: a
 * pie page and a bar page comparing periods. The state the steps share is the period granularity,
 * the year, month and day fields, and the list of selected departments. Departments arrive from a
 * side-menu fragment through a Handler message, which replaces the list and triggers a reload.
 * loadData picks a request code from the checked radio button. requestData then sends the
 * formatted date and joined department ids, parses the JSON reply and passes the series to the
 * matching fragment. Arrows, pickers and the period menu all change the date fields and then
 * reload.
 */
package com.hr.deanoffice.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.SlidingDeptInfoBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.DeptIncomeBarFragment;
import com.hr.deanoffice.ui.fragment.DeptIncomePieFragment;
import com.hr.deanoffice.ui.fragment.MenuRightFragment;
import com.hr.deanoffice.ui.slidelibrary.BaseSlidingActivity;
import com.hr.deanoffice.ui.slidelibrary.SlidingMenu;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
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
 * 科室收费合计
 */
public class DeptInComeActivity extends BaseSlidingActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.mTitleText)
    TextView mTitleText;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.stack_bar_check)
    RadioButton mBarCheck;
    @BindView(R.id.line_check)
    RadioButton mPieCheck;
    @BindView(R.id.pager_rg)
    RadioGroup mPagerRg;
    @BindView(R.id.date_text)
    TextView mDateText;
    @BindView(R.id.image_last)
    ImageView mLast;
    @BindView(R.id.next)
    ImageView mNext;
    @BindView(R.id.mReturn)
    ImageView mReturn;
    @BindView(R.id.select_date)
    LinearLayout selectDate;
    @BindView(R.id.mSelectDept)
    TextView mSelectDept;
    @BindView(R.id.right_menu)
    TextView mRightMenu;
    /**
     * Set in turn by the period drop-down menu, and read by formatDate to decide how much of the
     * date is sent and shown.
     */
    private int periodType = 2;//1-按年 2-按月 3-按日
    private FragmentTabAdapter pagerAdapter;
    private String title;
    /**
     * Read from the launching intent with -1 when absent; nothing else in this class reads it.
     */
    private int chartType;
    private int year;//当前年
    private int month;//当前月
    private int day;//当前日
    /**
     * Created once with the activity, so it holds the moment the screen opened and serves as the
     * "today" reference when deciding whether the next arrow may be shown.
     */
    Calendar calendar = Calendar.getInstance();
    private SlidingMenu mSlidingMenu;

    private DeptIncomePieFragment pieFragment;
    private DeptIncomeBarFragment barFragment;

    /**
     * Created in onCreate before init runs, because init calls loadData, which reads this list; it
     * stays empty until the side menu reports a selection.
     */
    private List<SlidingDeptInfoBean> deptList;

    /**
     * Receives the side-menu result: message 0 carries a Bundle whose "menuInfo" entry is the
     * chosen department list. A non-null list replaces the current one and reloads the charts. The
     * menu is closed whether or not a list came with the message.
     */
    private Handler menuInfoHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (msg.obj != null) {
                        Bundle b = (Bundle) msg.obj;
                        ArrayList<SlidingDeptInfoBean> list =
                                (ArrayList<SlidingDeptInfoBean>) b.getSerializable("menuInfo");
                        if (list != null) {
                            // Clearing before adding makes the new selection replace the old one
                            // rather than extend it, so repeated selections never pile up
                            // duplicates.
                            deptList.clear();
                            deptList.addAll(list);
                            loadData();
                        }
                    }
                    mSlidingMenu.showContent();
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before init touches them, and deptList must exist
        // before init reaches loadData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_detail);
        ButterKnife.bind(this);
        deptList = new ArrayList<>();
        init();
        initSlidingMenu();
    }


    /**
     * Sets titles, starts the date fields at today and builds the pager. It selects the pie page
     * and makes a first loadData call, which only prompts for a department because the list is
     * still empty at this point.
     */
    protected void init() {
        mSelectDept.setVisibility(View.VISIBLE);
        title = getIntent().getStringExtra("title");
        chartType = getIntent().getIntExtra("type", -1);

        mTitleText.setText(title);
        mPieCheck.setText(title);
        mBarCheck.setText("同环比");

        Calendar ca = Calendar.getInstance();
        year = ca.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to keep month in the range 1 to 12 that
        // formatDate and the arrow logic expect.
        month = ca.get(Calendar.MONTH) + 1;
        day = ca.get(Calendar.DAY_OF_MONTH);
        mDateText.setText(formatDate());

        initPager();
        mPagerRg.setOnCheckedChangeListener(this);
        // Checking the pie button fires onCheckedChanged, which moves the pager to page 0, keeping
        // the radio group and pager in step from the start.
        mPagerRg.check(R.id.line_check);

        mRightMenu.setText("按月");
        loadData();

        // The starting date is the current period, so there is no later period to step to and the
        // next arrow starts hidden.
        mNext.setVisibility(View.GONE);
    }

    /**
     * Shows a prompt and sends nothing when no department is selected. Otherwise the request code
     * follows the checked tab: 20051 feeds the pie fragment and 20052 feeds the bar fragment,
     * matching the two branches in requestData.
     */
    private void loadData() {
        if (deptList == null || deptList.size() < 1) {
            ToastUtils.show("请选择科室");
            return;
        }
        if (mPieCheck.isChecked()) {
            requestData(20051);
        } else {
            requestData(20052);
        }
    }


    /**
     * Page order is fixed here: index 0 is the pie fragment and index 1 the bar fragment. Both
     * onCheckedChanged and onPageSelected map radio ids to positions on that assumption.
     */
    private void initPager() {
        pieFragment = new DeptIncomePieFragment();
        barFragment = new DeptIncomeBarFragment();

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(pieFragment);
        fragments.add(barFragment);

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(pagerAdapter);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the radio group to match. The radio listener then asks for the
                // page that is already shown, and loadData refreshes data for the page just
                // reached.
                mPagerRg.check(position == 0 ? R.id.line_check : R.id.stack_bar_check);
                loadData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Maps the pie button to page 0 and any other checked id to page 1, so a tap on either button
     * drives the pager and, through onPageSelected, the reload.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.line_check) {
            mPager.setCurrentItem(0);
        } else {
            mPager.setCurrentItem(1);
        }
    }

    @OnClick({R.id.image_last, R.id.next, R.id.mReturn, R.id.right_menu, R.id.select_date, R.id.mSelectDept})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_last:
                // In day mode the date moves back one day through shiftDate. The result is then
                // compared with today's date as formatted by DateUtils to decide whether a later
                // day exists to step to.
                if (periodType == 3) {
                    shiftDate(-1);
                    if (DateUtils.formatDate(System.currentTimeMillis()).equals(formatDate())) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else if (periodType == 2) {
                    // Month wrap-around example: year 2024 month 1 gives month 0, which becomes
                    // month 12 of 2023. The next arrow is hidden only when the result equals the
                    // current calendar month.
                    month--;
                    if (month == 0) {
                        month = 12;
                        year--;
                    }
                    //这里判断是当前月就不让点下一步了
                    if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else {
                    year--;
                    //按年，同理
                    if (calendar.get(Calendar.YEAR) == year) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                }
                // Data is requested before the label is updated; both read the same date fields,
                // so the request and the label show the same period.
                loadData();
                mDateText.setText(formatDate());
                break;
            case R.id.next:
                if (periodType == 3) {
                    shiftDate(1);
                    if (DateUtils.formatDate(System.currentTimeMillis()).equals(formatDate())) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else if (periodType == 2) {
                    // Forward wrap-around example: month 12 of 2023 becomes 13, then month 1 of
                    // 2024. Reaching the current month hides the next arrow so the user cannot
                    // step into the future.
                    month++;
                    if (month == 13) {
                        month = 1;
                        year++;
                    }
                    //这里判断是当前月就不让点下一步了
                    if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else {
                    year++;
                    //按年，同理
                    if (calendar.get(Calendar.YEAR) == year) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                }
                loadData();
                mDateText.setText(formatDate());
                break;
            case R.id.mReturn:
                finish();
                break;
            case R.id.right_menu:
                showPeriodMenu();
                break;
            case R.id.mSelectDept:
                showRightMenu(view);
                break;
            case R.id.select_date:
                //选择时间
                if (periodType == 1) {
                    // The picker is seeded with month - 1 because Android date pickers count
                    // months from zero. Only the year the user picks is used.
                    new YearPickerDialog(DeptInComeActivity.this, 0,
                            new YearPickerDialog.OnYearSetListener() {

                                @Override
                                public void onYearSet(DatePicker view, int y, int m, int d) {
                                    String str = String
                                            .format("%d", y);
                                    // This compares the stored year with the picked one before
                                    // year is overwritten. Picking an earlier year therefore
                                    // reveals the next arrow.
                                    if (year > Integer.valueOf(str)) {
                                        mNext.setVisibility(View.VISIBLE);
                                    }
                                    year = Integer.valueOf(str);
                                    mDateText.setText(formatDate());
                                    loadData();
                                }

                            }, year, month - 1, day, false).show();
                } else if (periodType == 2) {
                    new DatePickerDialog(DeptInComeActivity.this,
                            0,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int y, int m, int d) {
                                    String str = String
                                            .format("%d-%d", y, m + 1);
                                    try {
                                        Date date = new SimpleDateFormat("yyyy-MM").parse(str);
                                        SimpleDateFormat format_month = new SimpleDateFormat("MM");
                                        SimpleDateFormat format_year = new SimpleDateFormat("yyyy");
                                        // This test reads the old month and year before they are
                                        // replaced, so it must stay ahead of the assignments
                                        // below. When it holds, the next arrow is made visible.
                                        if (month > Integer.valueOf(format_month.format
                                                (date)) || year > Integer.valueOf(format_year.format(date))) {
                                            mNext.setVisibility(View.VISIBLE);
                                        }
                                        year = Integer.valueOf(format_year.format(date));
                                        month = Integer.valueOf(format_month.format(date));
                                        mDateText.setText(formatDate());
                                        loadData();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, year, month - 1, day, false).show();
                } else if (periodType == 3) {
                    new DatePickerDialog(DeptInComeActivity.this,
                            0,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int y, int m, int d) {
                                    String str = String
                                            .format("%d-%d-%d", y, m + 1, d);
                                    Logger2.log("日------------>" + str);
                                    try {
                                        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(str);
                                        SimpleDateFormat format_day = new SimpleDateFormat("dd");
                                        SimpleDateFormat format_month = new SimpleDateFormat("MM");
                                        SimpleDateFormat format_year = new SimpleDateFormat("yyyy");
                                        // This uses the previous day, month and year, so it has to
                                        // run before the three fields are overwritten. A true
                                        // result reveals the next arrow.
                                        if (day > Integer.valueOf(format_day.format(date)) ||
                                                month > Integer.valueOf(format_month.format(date)) ||
                                                year > Integer.valueOf(format_year.format(date))) {
                                            mNext.setVisibility(View.VISIBLE);
                                        }
                                        year = Integer.valueOf(format_year.format(date));
                                        month = Integer.valueOf(format_month.format(date));
                                        day = Integer.valueOf(format_day.format(date));
                                        mDateText.setText(formatDate());
                                        loadData();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                }
                            }, year, month - 1, day, true).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择统计周期
     */
    private void showPeriodMenu() {
        // Menu codes 3, 2 and 1 are the same values periodType uses, so the selected item's code
        // can be assigned directly. The last argument marks the currently active period as
        // selected.
        DropDownMenu dropDownMenu = new DropDownMenu(getApplicationContext(), -1);
        dropDownMenu.clearItems();
        dropDownMenu.addItem(3, "按日", null, periodType == 3);
        dropDownMenu.addItem(2, "按月", null, periodType == 2);
        dropDownMenu.addItem(1, "按年", null, periodType == 1);

        dropDownMenu.build();
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuInfo) {
                // Picking the period already in force does nothing. A real change keeps the stored
                // year, month and day and only changes how much of them formatDate emits. The
                // label and chart data are then refreshed at the new precision.
                if (periodType != menuInfo.getMenuCode()) {
                    periodType = menuInfo.getMenuCode();
                    if (periodType == 3) {
                        mRightMenu.setText("按日");
                        mDateText.setText(formatDate());
                        loadData();
                    } else if (periodType == 2) {
                        mRightMenu.setText("按月");
                        mDateText.setText(formatDate());
                        loadData();
                    } else {
                        mRightMenu.setText("按年");
                        mDateText.setText(formatDate());
                        loadData();
                    }
                }
            }
        });
        // The menu is anchored under the period label that opened it.
        dropDownMenu.showAsDropDown(mRightMenu);
    }

    /**
     * 日期加减
     *
     * @param increase 增减的天数
     */
    private void shiftDate(int increase) {
        day = day + increase;
        // Stepping back from day 1. For example, 1 March 2023 gives month 2; 2023 % 4 is not 0, so
        // the day becomes 28. From 1 January, month 0 turns into 31 December of the previous year.
        if (day == 0) {
            month -= 1;
            if (month == 1 || month == 3 || month == 5 || month == 7
                    || month == 8 || month == 10 || month == 12) {
                day = 31;
            } else if (month == 2) {
                if (year % 4 == 0) {
                    day = 29;
                } else {
                    day = 28;
                }
            } else if (month == 0) {
                month = 12;
                year -= 1;
                day = 31;
            } else {
                day = 30;
            }
        } else if (day == 32) {
            if (month == 1 || month == 3 || month == 5 || month == 7
                    || month == 8 || month == 10 || month == 12) {
                month += 1;
                day = 1;
                if (month == 13) {
                    month = 1;
                    year += 1;
                }
            }
        } else if (day == 31) {
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                month += 1;
                day = 1;
            }
        } else if (day == 29) {
            if (year % 4 != 0) {
                if (month == 2) {
                    month += 1;
                    day = 1;
                }
            }
        } else if (day == 30) {
            if (year % 4 == 0) {
                if (month == 2) {
                    month += 1;
                    day = 1;
                }
            }
        }
    }

    /**
     * Builds and runs one request whose code selects the endpoint through RequestConfig. On
     * success the reply is routed by the same code: 20051 to the pie fragment and anything else to
     * the bar fragment. onError is empty, so a failed request leaves the charts as they were.
     */
    private void requestData(final int requestCode) {
        ApiRequest<String> request = new ApiRequest<String>(this) {
            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(requestCode).withContext(context);
            }

            @Override
            public void onSuccess(String result, String msg) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (requestCode == 20051) {
                        // Only feePies and areaPies are checked. A missing totCost makes
                        // getJSONArray throw a JSONException, which the catch below logs.
                        if (object.has("feePies") && object.has("areaPies")) {
                            JSONArray feePiesJa = object.getJSONArray("feePies");
                            JSONArray areaPiesJa = object.getJSONArray("areaPies");
                            JSONArray totCostJa = object.getJSONArray("totCost");

                            // A TypeToken is used so Gson can build a List of InComeInfo rather
                            // than raw maps, since a plain List class loses its element type.
                            List<InComeInfo> feePies = (List<InComeInfo>) JsonUtils.fromJson(feePiesJa.toString(), new TypeToken<List<InComeInfo>>() {
                            }.getType());
                            List<InComeInfo> areaPies = (List<InComeInfo>) JsonUtils.fromJson(areaPiesJa.toString(), new TypeToken<List<InComeInfo>>() {
                            }.getType());
                            List<InComeInfo> totCost = (List<InComeInfo>) JsonUtils.fromJson(totCostJa.toString(), new TypeToken<List<InComeInfo>>() {
                            }.getType());

                            // The first totCost entry's value is passed as the overall total; with
                            // an empty totCost list the pie fragment is not updated at all.
                            if (!totCost.isEmpty()) {
                                pieFragment.updateData(feePies, areaPies, totCost.get(0).getValue(), periodType);
                            }
                        }
                    } else {
                        // resCode defaults to 1, so a reply without it is treated as a failure.
                        // The message shown falls back to a default text when resMsg is absent.
                        int code = object.optInt("resCode", 1);
                        if (code != 0) {
                            ToastUtils.show(object.optString("resMsg", "数据异常"));
                            return;
                        }

                        // Each axis and name list stays empty when its key is missing from the
                        // reply, so the fragment still receives non-null lists.
                        List<String> xAxis1 = new ArrayList<>();
                        //X轴环比
                        if (object.has("xAxisByHuanbi")) {
                            JSONArray jsonArray = object.optJSONArray("xAxisByHuanbi");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                xAxis1.add(jsonArray.getString(i));
                            }
                        }

                        List<String> xAxis2 = new ArrayList<>();
                        //X轴同比
                        if (object.has("xAxisByTongbi")) {
                            JSONArray jsonArray = object.optJSONArray("xAxisByTongbi");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                xAxis2.add(jsonArray.getString(i));
                            }
                        }

                        List<String> secondName = new ArrayList<>();
                        //第二级名称
                        if (object.has("deptsName")) {
                            JSONArray jsonArray = object.optJSONArray("deptsName");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                secondName.add(jsonArray.getString(i));
                            }
                        }

                        // The reply holds one row per entry, each listing values by index. The
                        // loop transposes them into six series, where series i gathers element i
                        // of every row. For example [[a0..a5],[b0..b5]] becomes huanData[0] =
                        // [a0,b0] through huanData[5] = [a5,b5].
                        List<List<Float>> huanData = new ArrayList<>();
                        //环比数据，按下标取6组
                        if (object.has("huanbiBars")) {
                            JSONArray jsonArray = object.optJSONArray("huanbiBars");
                            List<List<Double>> temp = (List<List<Double>>) JsonUtils.fromJson(jsonArray.toString(), new TypeToken<List<List<Double>>>() {
                            }.getType());


                            // Six is the same count sent as the num parameter for this request
                            // code, so each row is expected to hold at least six values. If Gson
                            // returns null, six empty series are still added.
                            for (int i = 0; i < 6; i++) {
                                List<Float> iData = new ArrayList<>();
                                if (temp != null) {
                                    for (List<Double> one : temp) {
                                        iData.add(one.get(i).floatValue());
                                    }
                                }

                                huanData.add(iData);
                            }
                        }


                        // Built the same way as the ring-comparison series above: six series, each
                        // taking one index from every row of tongbiBars.
                        List<List<Float>> tongData = new ArrayList<>();
                        //同比数据，按下标取6组
                        if (object.has("tongbiBars")) {
                            JSONArray jsonArray = object.optJSONArray("tongbiBars");
                            List<List<Double>> temp = (List<List<Double>>) JsonUtils.fromJson(jsonArray.toString(), new TypeToken<List<List<Double>>>() {
                            }.getType());


                            for (int i = 0; i < 6; i++) {
                                List<Float> iData = new ArrayList<>();
                                if (temp != null) {
                                    for (List<Double> one : temp) {
                                        iData.add(one.get(i).floatValue());
                                    }
                                }

                                tongData.add(iData);
                            }
                        }


                        // Both data sets go to the same bar fragment together with the shared
                        // department names and the current period, so the fragment can label its
                        // axes at the right precision.
                        barFragment.setTongData(tongData, xAxis2, secondName, periodType);
                        barFragment.setHuanData(huanData, xAxis1, secondName, periodType);
                    }
                } catch (JSONException e) {
                    Log.e("dfasf", "dddd", e);
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(RequestError error) {

            }

        };
        // The date parameter uses formatDate, so its precision follows periodType: a full day, a
        // year-month, or a year alone.
        request.addParam("date", formatDate());
        String deptIds = "";
        // Department ids are joined with a trailing comma, which is cut off below. For example ids
        // 11 and 12 give "11,12," and then "11,12".
        for (SlidingDeptInfoBean deptInfo : deptList) {
            deptIds += (deptInfo.getDept_id() + ",");
        }
        if (deptIds.length() > 0) {
            request.addParam("deptCodes", deptIds.substring(0, deptIds.length() - 1));
        }else {
            request.addParam("deptCodes", "");
        }

        // Only the bar request asks for a count, and six is the number of series the bar branch of
        // onSuccess reads.
        if(requestCode == 20052){
            request.addParam("num", "6");
        }
        request.execute();
    }

    /**
     * Pads month and day to two digits and keeps as many parts as periodType asks for. With year
     * 2024, month 3 and day 7 it returns "2024-03-07" for days, "2024-03" for months and "2024"
     * for years.
     */
    private String formatDate() {
        String m = "";
        String d = "";
        if (month < 10)
            m = "0" + month;
        else
            m = "" + month;
        if (day < 10)
            d = "0" + day;
        else
            d = "" + day;
        if (periodType == 3) {
            return String.valueOf(year + "-" + m + "-" + d);
        } else if (periodType == 2) {
            return String.valueOf(year + "-" + m);
        } else {
            return String.valueOf(year);
        }
    }


    /**
     * 设置侧滑菜单
     */
    private void initSlidingMenu() {
        // The fragment is given the handler whose message 0 hands back the selected department
        // list.
        MenuRightFragment tagFragment = new MenuRightFragment(this, menuInfoHandler);
        setBehindContentView(R.layout.layout_slidingmenu_right);
        FragmentTransaction mFragementTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment is placed into the frame of the behind layout set just above, so that
        // layout must be in place before the commit.
        mFragementTransaction.replace(R.id.mRightMenuFrame, tagFragment).commit();
        mSlidingMenu = getSlidingMenu();
        // 设置左右滑菜单
        mSlidingMenu.setMode(SlidingMenu.LEFT);

        // 设置要使菜单滑动，触碰屏幕的范围
        mSlidingMenu.setTouchModeAbove(0);

        // Shadow width, behind offset and fade settings only change how the sliding panel looks
        // while it opens and closes.
        mSlidingMenu.setShadowWidthRes(R.dimen.base_ui_margin_m3);// shadowWidth
        mSlidingMenu.setBehindOffsetRes(R.dimen.base_ui_offset_90);
        mSlidingMenu.setFadeEnabled(true);
        mSlidingMenu.setOffsetFadeDegree(0.4f);
    }


    public void showLeftMenu(View v) {
        getSlidingMenu().showMenu();
    }

    /**
     * Reached from the department selector click in onClick; it opens the secondary menu of the
     * sliding layout.
     */
    public void showRightMenu(View v) {
        getSlidingMenu().showSecondaryMenu();
    }


}
