/*
 * Shows income figures for a chosen day, month or year on two pager pages: page 0 holds the pie
 * fragment and page 1 the bar fragment. The fields year, month, day and dateType hold the selected
 * period. The prev/next buttons, the picker dialogs and the granularity menu change that period,
 * redraw mDateText through formatDate() and call refreshData(). refreshData() requests data only
 * for the page whose radio button is checked, and needRefresh makes the next page switch reload
 * the page just shown. The success handler in requestData parses the JSON reply and hands the
 * lists to the pie or the bar fragment.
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
import com.hr.deanoffice.ui.fragment.InpatieBarFragment;
import com.hr.deanoffice.ui.fragment.InpatiePieFragment;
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
 * Acts as the radio group's listener, so the pie/bar radio buttons drive the pager; the pager's
 * own listener in setupPager checks the matching button back.
 */
public class InpatiebtIncomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.return1)
    ImageView mReturn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.date_text)
    TextView mDateText;
    @BindView(R.id.right_menu)
    TextView mRightMenu;
    @BindView(R.id.pager_rg)
    RadioGroup mPagerRg;
    @BindView(R.id.second_pager)
    ViewPager mPager;
    @BindView(R.id.pie_check)
    RadioButton mPieCheck;
    @BindView(R.id.bar_check)
    RadioButton mBarCheck;
    @BindView(R.id.next)
    ImageView mNext;


    @BindView(R.id.select_date)
    LinearLayout selectDate;
    private LoadingDialog loadingHelper;

    private InpatiePieFragment pieFragment;
    private InpatieBarFragment barFragment;
    /**
     * month is 1-based, because init adds 1 to Calendar.MONTH; day only appears in requests and
     * display in day mode (dateType 3).
     */
    private int year, month, day;
    /**
     * Set true after every change of date or granularity and cleared in onPageSelected once it has
     * reloaded the newly shown page, so each page fetches at most once per change.
     */
    private boolean needRefresh = true;//切换日期选择时间后无论如何dijipie上面切换都应该加载一次barView的数据
    /**
     * The default 2 matches the "按月" label that init puts on mRightMenu.
     */
    private int dateType = 2;   //日期选择方式标识: 3按日, 2按月, 1按年
    /**
     * Read once when the activity is built and never advanced, so its year and month stand for
     * "now" when deciding whether to hide the next button.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_income;
    }

    @Override
    protected void init(){
        loadingHelper=new LoadingDialog(context);
        // Starts on today's date; the +1 converts Calendar's 0-based month to the 1-based value
        // used everywhere else.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // The pager gets its adapter before the check call below, because that call goes through
        // onCheckedChanged to mPager.
        setupPager();
        mPagerRg.setOnCheckedChangeListener(this);
        mPagerRg.check(R.id.pie_check);

        mRightMenu.setText("按月");
        mDateText.setText(formatDate());
        // The pie tab is checked, so the first load is the pie request; needRefresh is still true,
        // so the first swipe to the bar page loads bar data.
        requestData(formatDate(), 20025);
        // The opening period is the current month, so there is nothing later to step to.
        mNext.setVisibility(View.GONE);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.pie_check) {
            mPager.setCurrentItem(0);
        } else {
            mPager.setCurrentItem(1);
        }
    }

    @OnClick({R.id.bt_prev, R.id.next, R.id.return1, R.id.right_menu, R.id.select_date})
    public void onClick(View view) {
        switch (view.getId()) {
            // Steps back one unit of the current granularity and then decides whether next should
            // show.
            case R.id.bt_prev:
                if (dateType == 3) {
                    shiftDay(-1);
                    // In day mode, next is hidden only when the shown date string equals
                    // DateUtils' formatting of the current time.
                    if (DateUtils.formatDate(System.currentTimeMillis()).equals(formatDate())) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else if (dateType == 2) {
                    // Month wrap, e.g. January 2024: month becomes 0, so the date turns into
                    // December 2023.
                    month -= 1;
                    if (month == 0) {
                        year -= 1;
                        month = 12;
                    }
                    // Next is hidden when the new period is the month held in calendar.
                    if (calendar.get(Calendar.YEAR) == year && (calendar.get(Calendar.MONTH) + 1) == month) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else {
                    year -= 1;
                    if (calendar.get(Calendar.YEAR) == year) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                }
                // The page not shown now must reload when the user switches to it.
                needRefresh = true;
                refreshData();
                mDateText.setText(formatDate());
                break;

            // Mirrors bt_prev forward, e.g. December 2023 becomes month 13 and wraps to January
            // 2024.
            case R.id.next:
                if (dateType == 3) {
                    shiftDay(1);
                    if (DateUtils.formatDate(System.currentTimeMillis()).equals(formatDate())) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else if (dateType == 2) {
                    month += 1;
                    if (month == 13) {
                        year += 1;
                        month = 1;
                    }
                    if (calendar.get(Calendar.YEAR) == year && (calendar.get(Calendar.MONTH) + 1) == month) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else {
                    year += 1;
                    if (calendar.get(Calendar.YEAR) == year) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                }
                needRefresh = true;
                refreshData();
                mDateText.setText(formatDate());
                break;

            case R.id.return1:
                finish();
                break;
            case R.id.right_menu:
                showTypeMenu();
                break;
            case R.id.select_date:
                // Opens a picker matching the granularity; each listener writes the picked fields
                // back and reloads.
                switch (dateType) {
                    case 3:
                        // The picker starts at the current selection; month - 1 converts back to
                        // the picker's 0-based month.
                        DatePickerDialog dialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int pickedYear, int pickedMonth, int pickedDay) {

                                // Builds an unpadded string such as 2024-3-5, which is parsed to a
                                // Date so the dd, MM and yyyy formats can read the fields back as
                                // numbers.
                                String dataFormat = String.format("%d-%d-%d", pickedYear, pickedMonth + 1, pickedDay);
                                Logger2.log("日------------>" + dataFormat);
                                mDateText.setText(dataFormat);
                                try {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    Date d2;
                                    d2 = sdf.parse(dataFormat);
                                    //使用SimpleDateFormat的format方法格式化日期
                                    SimpleDateFormat disDayFormat = new SimpleDateFormat("dd");
                                    SimpleDateFormat disMonthFormat = new SimpleDateFormat("MM");
                                    SimpleDateFormat disYearFormat = new SimpleDateFormat("yyyy");
                                    int dspDay = Integer.valueOf(disDayFormat.format(d2));//选中的日
                                    int dspMon = Integer.valueOf(disMonthFormat.format(d2));//选中的月

                                    int dspYear = Integer.valueOf(disYearFormat.format(d2));//选中的年

                                    // The fields are compared one by one with the previous
                                    // selection, and next becomes visible if any of them is
                                    // larger; nothing in this listener hides it.
                                    if (day > dspDay
                                            || month > dspMon
                                            || year > dspYear)
                                        mNext.setVisibility(View.VISIBLE);

                                    int showDay = Integer.valueOf(disDayFormat.format(d2));//显示的日
                                    int showMon = Integer.valueOf(disMonthFormat.format(d2));//显示的月
                                    int showYear = Integer.valueOf(disYearFormat.format(d2));//显示的年
                                    // The fields are assigned only after the comparison above,
                                    // which needs the old values.
                                    year = showYear;
                                    month = showMon;
                                    day = showDay;
                                    refreshData();
                                    needRefresh = true;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, year, month - 1, day, true);
                        dialog.show();
                        break;
                    case 2:
                        DatePickerDialog dialog1 = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int pickedYear, int pickedMonth, int pickedDay) {

                                // Month mode ignores the picked day; the string such as 2024-3 is
                                // parsed with the yyyy-MM pattern.
                                String dataFormat = String.format("%d-%d", pickedYear, pickedMonth + 1);
                                try {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                    Date d2 = sdf.parse(dataFormat);
                                    //使用SimpleDateFormat的format方法格式化日期
                                    SimpleDateFormat disMonthFormat = new SimpleDateFormat("MM");
                                    SimpleDateFormat disYearFormat = new SimpleDateFormat("yyyy");
                                    int dspMon = Integer.valueOf(disMonthFormat.format(d2));//选中的月

                                    int dspYear = Integer.valueOf(disYearFormat.format(d2));//选中的年

                                    // Same rule as in day mode, limited to month and year.
                                    if (month > dspMon || year > dspYear)
                                        mNext.setVisibility(View.VISIBLE);

                                    int showMon = Integer.valueOf(disMonthFormat.format(d2));//显示的月
                                    int showYear = Integer.valueOf(disYearFormat.format(d2));//显示的年
                                    year = showYear;
                                    month = showMon;
                                    mDateText.setText(formatDate());
                                    refreshData();
                                    needRefresh = true;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, year, month - 1, calendar.get(Calendar.DATE), false);//设置默认进去时显示的年月日
                        dialog1.show();
                        break;
                    case 1:
                        // The listener's parameters shadow the fields, so the activity's year is
                        // reached through InpatiebtIncomeActivity.this.
                        YearPickerDialog dialog2 = new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {
                            @Override
                            public void onYearSet(DatePicker view, int year, int month, int dayOfMonth) {

                                String dataFormat = String.format("%d", year);

                                int dspYear = Integer.valueOf(dataFormat);//选中的年


                                // Picking an earlier year than the current selection makes next
                                // visible.
                                if (InpatiebtIncomeActivity.this.year > dspYear)
                                    mNext.setVisibility(View.VISIBLE);

                                int showYear = Integer.valueOf(dataFormat);//显示的年
                                InpatiebtIncomeActivity.this.year = showYear;
                                mDateText.setText(formatDate());
                                InpatiebtIncomeActivity.this.refreshData();
                                needRefresh = true;
                            }
                        }, year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), false);//设置默认进去时显示的年月日
                        dialog2.show();
                        break;
                }
                break;

        }
    }

    /**
     * Moves day by offset, which callers pass as +1 or -1, and rolls month and year over by
     * checking the boundary values 0, 29, 30, 31 and 32 after the step.
     */
    private void shiftDay(int offset) {
        day += offset;
        // Stepping back from the 1st: month is decremented first and day becomes that month's last
        // day, e.g. 1 March 2024 gives month 2, year % 4 == 0, so 29 February.
        if (day == 0) {
            month = month - 1;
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
                year -= 1;
                day = 31;
            } else {
                day = 30;
            }
        } else if (day == 32) {
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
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
            if (year % 4 == 0) {

            } else {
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
     * 模拟右上角点击菜单 弹出收入方式日月年
     */
    private void showTypeMenu() {
        // Item codes 3, 2 and 1 equal the dateType values, so getMenuCode() is stored directly;
        // the last addItem argument marks the current granularity.
        DropDownMenu mMenu = new DropDownMenu(context, -1);
        mMenu.clearItems();
        mMenu.addItem(3, "按日", null, dateType == 3);
        mMenu.addItem(2, "按月", null, dateType == 2);
        mMenu.addItem(1, "按年", null, dateType == 1);
        mMenu.build();
        mMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuItem) {

                // Choosing the current granularity again does nothing. A switch keeps year, month
                // and day (day mode limits day to that month's length), then reloads the visible
                // page in the new format.
                if (dateType != menuItem.getMenuCode()) {
                    dateType = menuItem.getMenuCode();

                    if (dateType == 3) {
                        day = Math.min(day, CalendarUtil.getDayOfMaonth(year, month));
                        mRightMenu.setText("按日");
                        mDateText.setText(formatDate());
                        needRefresh = true;
                        refreshData();
                    } else if (dateType == 2) {
                        mRightMenu.setText("按月");
                        mDateText.setText(formatDate());
                        needRefresh = true;
                        refreshData();
                    } else {
                        mRightMenu.setText("按年");
                        mDateText.setText(formatDate());
                        needRefresh = true;
                        refreshData();
                    }
                }
            }
        });
        // The menu opens anchored under the granularity label.
        mMenu.showAsDropDown(mRightMenu);
    }

    /**
     * @param date 请求的日期
     * @param type 对应饼图柱状图的请求标示
     *             20025饼图
     *             其余柱状图
     */
    private void requestData(final String date, final int type) {
        // type is captured as final so the callbacks below can choose how to parse the reply.
        ApiRequest<String> apiRequest = new ApiRequest<String>(context) {

            @Override
            protected RequestConfig createRequest() {
                // The request code passed in selects the request configuration.
                return new RequestConfig(type).withContext(context);
            }

            @Override
            public void onSuccess(String data, String errorMessage) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A pie reply must contain both feePies and deptPies; totCost is read without
                    // a has() check, so its absence throws a JSONException caught below.
                    if (type == 20025) {
                        if (jsonObject.has("feePies") && jsonObject.has("deptPies")) {
                            List<InComeInfo> inZylist = new ArrayList<InComeInfo>();
                            List<InComeInfo> inKslist = new ArrayList<InComeInfo>();
                            List<InComeInfo> inZjlist = new ArrayList<InComeInfo>();

                            JSONArray jsonFee = jsonObject.getJSONArray("feePies");
                            JSONArray jsonArrayDept = jsonObject.getJSONArray("deptPies");
                            JSONArray jsonArrayTot = jsonObject.getJSONArray("totCost");

                            inZylist = JsonUtils.fromJson(jsonFee.toString(), new TypeToken<List<InComeInfo>>() {
                            }.getType());
                            inKslist = JsonUtils.fromJson(jsonArrayDept.toString(), new TypeToken<List<InComeInfo>>() {
                            }.getType());
                            inZjlist = JsonUtils.fromJson(jsonArrayTot.toString(), new TypeToken<List<InComeInfo>>() {
                            }.getType());
                            // The pie fragment receives fee entries, dept entries, the value of
                            // the first totCost entry as the total, and the granularity.
                            pieFragment.updateData(inZylist, inKslist, inZjlist.get(0).getValue(), dateType);
                        }
                    } else {
                        // tongbiBars and huanbiBars are each optional and handed to the bar
                        // fragment independently, so a reply can fill one series alone.
                        if (jsonObject.has("tongbiBars")) {
                            JSONArray jsonArray1 = jsonObject.getJSONArray("tongbiBars");
                            List<InComeInfo> tbBarlist = JsonUtils.fromJson(jsonArray1.toString(), new TypeToken<List<InComeInfo>>() {
                            }.getType());
                            barFragment.showTongData(dateType, tbBarlist);
                        }
                        if (jsonObject.has("huanbiBars")) {
                            JSONArray jsonArray2 = jsonObject.getJSONArray("huanbiBars");
                            List<InComeInfo> hbBarlist = JsonUtils.fromJson(jsonArray2.toString(), new TypeToken<List<InComeInfo>>() {
                            }.getType());
                            barFragment.showHuanData(dateType, hbBarlist);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError requestError) {}

        };
        // date is the formatDate() string, so its shape follows the current granularity.
        apiRequest.addParam("date", date);
        // Only the bar request, code 20026, sends num=6.
        if (type == 20026) {
            apiRequest.addParam("num", "6");
        }
        apiRequest.execute();
    }

    /**
     * 格式化日期部分的显示
     *
     * @return 按日为yyyy-MM-dd, 按月为yyyy-MM, 按年为yyyy
     */
    private String formatDate() {
        // Pads month and day to two digits, e.g. 2024, 3, 7 gives 2024-03-07 by day, 2024-03 by
        // month and 2024 by year.
        String fMon = null;
        String fDay = null;
        if (month < 10) {
            fMon = "0" + month;
        } else {
            fMon = "" + month;
        }
        if (day < 10) {
            fDay = "0" + day;
        } else {
            fDay = "" + day;
        }
        String ret = "";
        if (dateType == 3) {
            ret = year + "-" + fMon + "-" + fDay;
            return String.valueOf(ret);
        } else if (dateType == 2) {
            ret = year + "-" + fMon;
            return String.valueOf(ret);
        } else return String.valueOf(ret + year);

    }

    /**
     * 初始化页面的viewPager,绑定Fragment
     */
    private void setupPager() {
        // The fragments are built once, and their order in the list fixes page 0 as pie and page 1
        // as bar, matching onCheckedChanged.
        pieFragment = new InpatiePieFragment();
        barFragment = new InpatieBarFragment();
        List<BaseFragment> mFragmentArrays = new ArrayList<BaseFragment>();
        mFragmentArrays.add(pieFragment);
        mFragmentArrays.add(barFragment);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), mFragmentArrays);
        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the radio group in step on swipes; the check fires onCheckedChanged, which
                // asks for the page already shown.
                mPagerRg.check(position == 0 ? R.id.pie_check : R.id.bar_check);
                // refreshData reads mPieCheck, which the line above has just updated, so the
                // reload targets the page now shown.
                if (needRefresh) {
                    refreshData();
                    needRefresh = false;
                }
            }

            @Override
            public void onPageScrolled(int p1, float p2, int p3) {
            }

            @Override
            public void onPageScrollStateChanged(int p1) {
            }
        });
    }

    /**
     * 根据日期选择框里的日期刷新数据
     */
    private void refreshData() {
        // One request per call, for the visible page only; the other page waits for needRefresh.
        if (mPieCheck.isChecked()) {
            // The old chart is cleared before the request so it is not shown for the new period
            // while the reply is pending.
            pieFragment.clear();
            requestData(formatDate(), 20025);
        } else {
            barFragment.clearChartData(dateType);
            requestData(formatDate(), 20026);
        }
    }
}
