/*
 * Shows one of four statistics screens, chosen by the "drugType" intent extra, as a pie page and a
 * bar page in a ViewPager. The user picks a granularity of day, month or year and moves the
 * selected date with the arrows, the date field or the drop-down menu. Every change updates the
 * shared year, month, day and dateMode fields and then calls refreshCharts. refreshCharts chooses
 * request codes from drugType and from the page whose radio button is checked. requestData sends
 * the date and the mode, parses the JSON reply by request code, puts time series in ascending
 * order and hands the lists to the pie or bar fragment. refreshPending makes the page not yet
 * reloaded fetch again when it is next selected.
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
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.DrugsBarFragment;
import com.hr.deanoffice.ui.fragment.DrugsPieFragment;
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
 * Registered on its own radio group in init, so checking "pie" or "bar" moves the pager to page 0
 * or 1.
 */
public class DrugsIncomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Starts true so the bar page loads on its first visit, because the first load in init fetches
     * only the pie data. Each date or mode change sets it again, and onPageSelected clears it
     * after reloading the newly shown page.
     */
    private boolean refreshPending = true;

    @BindView(R.id.img_next)
    ImageView mNext;
    @BindView(R.id.sales_viewpager)
    ViewPager mPager;
    @BindView(R.id.rb_pie)
    RadioButton mPieCheck;
    @BindView(R.id.rb_bar)
    RadioButton mBarCheck;
    @BindView(R.id.rg_pager)
    RadioGroup mPagerRg;
    @BindView(R.id.s_return)
    ImageView mReturn;
    @BindView(R.id.tv_right_menu)
    TextView mRightMenu;
    @BindView(R.id.ll_date)
    LinearLayout selectDate;
    @BindView(R.id.tv_title)
    TextView mTitleText;

    /**
     * The selected date. month is one-based (1 to 12), unlike Calendar.MONTH. day matters only in
     * day mode and in formatDay.
     */
    private int year, month, day;
    @BindView(R.id.tv_date)
    TextView mDateText;
    /**
     * Created in setupPager from drugType. Every parsed reply is delivered to one of these two
     * fragments.
     */
    private DrugsPieFragment pieFragment;
    private DrugsBarFragment barFragment;
    private LoadingDialog dialogHelper;

    //1：药品收入；2：非药品收入;3：门诊收入;4:手术例数统计
    private int drugType;

    /**
     * 当前日期
     */
    Calendar calendar = Calendar.getInstance();
    //3:按日，2:按月,1:按年
    private int dateMode = 2;

    /**
     * 日期选择菜单
     */
    private void showDateMenu() {
        // Builds a fresh menu on each tap with the three granularities and marks the entry equal
        // to the current dateMode as selected.
        DropDownMenu dropDownMenu = new DropDownMenu(context, -1);
        dropDownMenu.clearItems();
        dropDownMenu.addItem(3, "按日", null, 3 == dateMode);
        dropDownMenu.addItem(2, "按月", null, 2 == dateMode);
        dropDownMenu.addItem(1, "按年", null, 1 == dateMode);
        dropDownMenu.build();
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuInfo) {
                // Picking the mode already in use does nothing, so no request is sent again.
                if (dateMode != menuInfo.getMenuCode()) {
                    dateMode = menuInfo.getMenuCode();
                    if (dateMode == 3) {
                        // Month stepping never touches day, so a day of 31 can survive a step into
                        // a 30-day month. This trims it to the value CalendarUtil.getDayOfMaonth
                        // gives for the current year and month before a full day string is built.
                        day = Math.min(day, CalendarUtil.getDayOfMaonth(year, month));
                        mRightMenu.setText("按日");
                        mDateText.setText(formatSelectedDate());
                        // The current page reloads right away. The flag makes the other page
                        // reload on its next selection, since it still holds data for the old
                        // mode.
                        refreshPending = true;
                        refreshCharts();
                    } else if (dateMode == 2) {
                        mRightMenu.setText("按月");
                        mDateText.setText(formatSelectedDate());
                        refreshPending = true;
                        refreshCharts();
                    } else {
                        mRightMenu.setText("按年");
                        mDateText.setText(formatSelectedDate());
                        refreshPending = true;
                        refreshCharts();
                    }

                }
            }
        });
        dropDownMenu.showAsDropDown(mRightMenu);
    }

    /**
     * Sends one request for the given code and fills the fragment that matches that code. date is
     * already formatted by the caller, and dateMode goes along as "dateSign". If a reply lacks the
     * keys a branch expects, that branch skips the update and the chart keeps its earlier content.
     */
    private void requestData(final String date, final int type) {

        ApiRequest<String> request = new ApiRequest<String>(context) {

            @Override
            protected RequestConfig createRequest() {
                // The numeric code selects the server endpoint, and the same code picks the
                // parsing branch in onSuccess below.
                return new RequestConfig(type).withContext(context);
            }

            @Override
            public void onSuccess(String data, String message) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                try {
                    // Pie data for drug and non-drug income: three ranked arrays plus a "total".
                    if (type == 20027 || type == 20030) {
                        JSONObject jsonObject = new JSONObject(data);
                        // All three arrays must be present, otherwise the pie is not updated. A
                        // missing "total" throws JSONException from getDouble, which lands in the
                        // catch at the end.
                        if (jsonObject.has("bing") && jsonObject.has("deptFive") && jsonObject.has("docFive")) {
                            JSONArray jsonArrayBin = jsonObject.getJSONArray("bing");//病种
                            JSONArray jsonArrayDept = jsonObject.getJSONArray("deptFive");//科室
                            JSONArray jsonArrayDoc = jsonObject.getJSONArray("docFive");//医生
                            List<DurInfo> listBin = JsonUtils.fromJson(jsonArrayBin.toString(), new TypeToken<List<DurInfo>>() {
                            }.getType());
                            List<DurInfo> listDept = JsonUtils.fromJson(jsonArrayDept.toString(), new TypeToken<List<DurInfo>>() {
                            }.getType());
                            List<DurInfo> listDoc = JsonUtils.fromJson(jsonArrayDoc.toString(), new TypeToken<List<DurInfo>>() {
                            }.getType());
                            float total = (float) jsonObject.getDouble("total");
                            pieFragment.updateThreeSeries(dateMode, listBin, listDept, listDoc, total);
                        }

                    } else if (type == 20028 || type == 20031) {
                        //柱状图，同比
                        List<DurInfo> list = JsonUtils.fromJson(data, new TypeToken<List<DurInfo>>() {
                        }.getType());
                        // With fewer than two points there is nothing to order or compare, so the
                        // bar fragment is not called. After clearCharts that chart stays empty.
                        if (list != null && list.size() > 1) {
                            // Only the first and last names are compared. If
                            // DateUtils.isDescending finds them newest-first, a reversed copy is
                            // charted, so the bars always run oldest to newest. For example, names
                            // for months 6, 5, 4 are charted as 4, 5, 6.
                            if (DateUtils.isDescending(list.get(0).getName(), list.get(list.size() - 1).getName(), dateMode)) {
                                List<DurInfo> list1 = new ArrayList<>();
                                for (int i = list.size() - 1; i >= 0; i--) {
                                    list1.add(list.get(i));
                                }
                                barFragment.showYearOnYearChart(dateMode, list1);
                            } else {
                                barFragment.showYearOnYearChart(dateMode, list);
                            }
                        }
                    } else if (type == 20029 || type == 20032) {
                        //柱状图，环比
                        List<DurInfo> list = JsonUtils.fromJson(data, new TypeToken<List<DurInfo>>() {
                        }.getType());
                        if (list != null && list.size() > 1) {
                            if (DateUtils.isDescending(list.get(0).getName(), list.get(list.size() - 1).getName(), dateMode)) {
                                List<DurInfo> list1 = new ArrayList<>();
                                for (int i = list.size() - 1; i >= 0; i--) {
                                    list1.add(list.get(i));
                                }
                                barFragment.showRingChart(dateMode, list1);
                            } else {
                                barFragment.showRingChart(dateMode, list);
                            }
                        }
                    } else if (type == 20039) {
                        //手术例数统计
                        List<DurInfo> listYear = new ArrayList<>();
                        List<DurInfo> listBin = new ArrayList<>();
                        List<DurInfo> listDept = new ArrayList<>();
                        List<DurInfo> listType = new ArrayList<>();
                        List<DurInfo> listSFWC = new ArrayList<>();
                        // The surgery-count reply has every section optional. A missing key leaves
                        // its list empty, and a missing "count" leaves the total at 0.
                        JSONObject jsonObject = new JSONObject(data);
                        float allCount = 0f;
                        if (jsonObject.has("count")) {
                            allCount = (float) jsonObject.getDouble("count");
                        }
                        if (jsonObject.has("sum")) {
                            List<DurInfo> listY = JsonUtils.fromJson(jsonObject.getJSONArray("sum").toString(), new TypeToken<List<DurInfo>>() {
                            }.getType());
                            if (listY != null) {
                                listYear.addAll(listY);
                            }
                        }
                        // Lists go to updateFourSeries by position: the "dept" array fills the
                        // second list argument and the "doc" array the third.
                        if (jsonObject.has("dept")) {
                            List<DurInfo> listD = JsonUtils.fromJson(jsonObject.getJSONArray("dept").toString(), new TypeToken<List<DurInfo>>() {
                            }.getType());
                            if (listD != null) {
                                listBin.addAll(listD);
                            }
                        }
                        if (jsonObject.has("doc")) {
                            List<DurInfo> listD = JsonUtils.fromJson(jsonObject.getJSONArray("doc").toString(), new TypeToken<List<DurInfo>>() {
                            }.getType());
                            if (listD != null) {
                                listDept.addAll(listD);
                            }
                        }
                        if (jsonObject.has("opType")) {
                            // optJSONArray returns null when the value is not an array, and
                            // calling toString on that null throws NullPointerException, which the
                            // JSONException catch does not handle.
                            List<DurInfo> listD = JsonUtils.fromJson(jsonObject.optJSONArray("opType").toString(), new TypeToken<List<DurInfo>>() {
                            }.getType());
                            if (listD != null) {
                                listType.addAll(listD);
                            }
                        }
                        // The "SFWC" entries do not use DurInfo's JSON field names, so each one is
                        // built by hand from its "finalType" and "sumNums" fields.
                        if (jsonObject.has("SFWC")) {
                            JSONArray jsonArray = jsonObject.optJSONArray("SFWC");
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String name = jsonArray.getJSONObject(i).optString("finalType");
                                    // optDouble yields NaN when "sumNums" is missing or not
                                    // numeric, and that NaN is stored as the slice value.
                                    float value = (float) jsonArray.getJSONObject(i).optDouble("sumNums");
                                    DurInfo incomeRatio = new DurInfo();
                                    incomeRatio.setName(name);
                                    incomeRatio.setValue(value);
                                    listSFWC.add(incomeRatio);

                                }
                            }
                            // The final flag tells the fragment whether the fourth series exists.
                            // Without "SFWC" it gets null and false instead of an empty list.
                            pieFragment.updateFourSeries(dateMode, listYear, listBin, listDept, allCount, listType, listSFWC, true);
                        } else {
                            pieFragment.updateFourSeries(dateMode, listYear, listBin, listDept, allCount, listType, null, false);
                        }
                    } else if (type == 20040) {
                        //手术例数统计柱状图
                        List<DurInfo> listYear = new ArrayList<>();
                        List<DurInfo> listHuan = new ArrayList<>();
                        JSONObject jsonObject = new JSONObject(data);

                        // The surgery bar reply holds both series in one object, so one request
                        // fills both charts. "huanbi" goes to the ring chart.
                        if (jsonObject.has("huanbi")) {
                            List<DurInfo> list = JsonUtils.fromJson(jsonObject.getJSONArray("huanbi").toString(), new TypeToken<List<DurInfo>>() {
                            }.getType());
                            if (list != null) {
                                listHuan.addAll(list);
                            }
                            if (listHuan.size() > 1) {
                                if (DateUtils.isDescending(listHuan.get(0).getName(), listHuan.get(listHuan.size() - 1).getName(), dateMode)) {
                                    List<DurInfo> list1 = new ArrayList<>();
                                    for (int i = listHuan.size() - 1; i >= 0; i--) {
                                        list1.add(listHuan.get(i));
                                    }
                                    barFragment.showRingChart(dateMode, list1);
                                } else {
                                    barFragment.showRingChart(dateMode, listHuan);
                                }
                            }
                        }
                        // Year mode has no year-on-year chart, which matches refreshCharts
                        // skipping that request for the other types. Here the "tongbi" array is
                        // simply ignored.
                        if (dateMode != 1) {
                            if (jsonObject.has("tongbi")) {
                                List<DurInfo> list = JsonUtils.fromJson(jsonObject.getJSONArray("tongbi").toString(), new TypeToken<List<DurInfo>>() {
                                }.getType());
                                if (list != null) {
                                    listYear.addAll(list);
                                }
                                if (listYear.size() > 1) {
                                    if (DateUtils.isDescending(listYear.get(0).getName(), listYear.get(listYear.size() - 1).getName(), dateMode)) {
                                        List<DurInfo> list1 = new ArrayList<>();
                                        for (int i = listYear.size() - 1; i >= 0; i--) {
                                            list1.add(listYear.get(i));
                                        }
                                        barFragment.showYearOnYearChart(dateMode, list1);
                                    } else {
                                        barFragment.showYearOnYearChart(dateMode, listYear);
                                    }
                                }
                            }
                        }

                    } else if (type == 20034) {
                        //门诊收入统计
                        JSONObject jsonObject = new JSONObject(data);
                        List<DurInfo> listFB = new ArrayList<>();
                        // Outpatient income needs all three keys present, although only "listFB"
                        // and "aeraList" are read below.
                        if (jsonObject.has("listFB") && jsonObject.has("DeptTopF") && jsonObject.has("DocterTopF")) {
                            // getString turns a JSON null into the text "null", so this check
                            // tells an explicit null apart from an array and leaves listFB empty.
                            if (!"null".equals(jsonObject.getString("listFB"))) {
                                List<DurInfo> listFBLev = JsonUtils.fromJson(jsonObject.optJSONArray("listFB").toString(),
                                        new TypeToken<List<DurInfo>>() {
                                        }.getType());
                                if (listFBLev != null) {
                                    listFB.addAll(listFBLev);
                                }
                            }

                            // getJSONObject throws when "aeraList" is absent or not an object,
                            // which ends the branch in the catch before the pie is updated.
                            JSONObject json = jsonObject.getJSONObject("aeraList");
                            float allCount = 0f;
                            // The pie total is the sum of absolute values, so negative entries
                            // still count toward it. Values 5 and -3 give a total of 8.
                            for (DurInfo dur : listFB) {
                                allCount = allCount + Math.abs(dur.getValue());
                            }
                            List<DurInfo> list = new ArrayList<>();
                            if (json.has("data")) {
                                List<DurInfo> dur = JsonUtils.fromJson(json.getJSONArray("data").toString(),
                                        new TypeToken<List<DurInfo>>() {
                                        }.getType());
                                if (dur != null) {
                                    list.addAll(dur);
                                }
                            }
                            pieFragment.updateTwoSeries(dateMode, listFB, list, allCount);
                        }
                    } else if (type == 20037) {
                        JSONObject jsonObject = new JSONObject(data);
                        List<DurInfo> list = new ArrayList<>();
                        // This reply sends names and values as two parallel arrays. Pairing runs
                        // over the length of "value". If "name" is shorter, getString throws
                        // JSONException and nothing is charted.
                        if (jsonObject.has("value") && jsonObject.has("name")) {
                            JSONArray jsonArrayValue = jsonObject.getJSONArray("value");
                            JSONArray jsonArrayName = jsonObject.getJSONArray("name");
                            for (int i = 0; i < jsonArrayValue.length(); i++) {
                                DurInfo durInfo = new DurInfo();
                                durInfo.setName(jsonArrayName.getString(i));
                                // These entries fill DurInfo through setDouValue, whereas the
                                // other branches fill the value that Gson or setValue sets.
                                durInfo.setDouValue((float) jsonArrayValue.getDouble(i));
                                list.add(durInfo);
                            }
                        }
                        // Same ordering rule as above: charted only with at least two points,
                        // reversed when the first name is newer than the last.
                        if (list.size() > 1) {
                            if (DateUtils.isDescending(list.get(0).getName(), list.get(list.size() - 1).getName(), dateMode)) {
                                List<DurInfo> list1 = new ArrayList<>();
                                for (int i = list.size() - 1; i >= 0; i--) {
                                    list1.add(list.get(i));
                                }
                                barFragment.showYearOnYearChart(dateMode, list1);
                            } else {
                                barFragment.showYearOnYearChart(dateMode, list);
                            }
                        }
                    } else if (type == 20038) {
                        JSONObject jsonObject = new JSONObject(data);
                        List<DurInfo> list = new ArrayList<>();
                        if (jsonObject.has("value") && jsonObject.has("name")) {
                            JSONArray jsonArrayValue = jsonObject.getJSONArray("value");
                            JSONArray jsonArrayName = jsonObject.getJSONArray("name");
                            for (int i = 0; i < jsonArrayValue.length(); i++) {
                                DurInfo durInfo = new DurInfo();
                                durInfo.setName(jsonArrayName.getString(i));
                                durInfo.setDouValue((float) jsonArrayValue.getDouble(i));
                                list.add(durInfo);
                            }
                        }
                        if (list.size() > 1) {
                            if (DateUtils.isDescending(list.get(0).getName(), list.get(list.size() - 1).getName(), dateMode)) {
                                List<DurInfo> list1 = new ArrayList<>();
                                for (int i = list.size() - 1; i >= 0; i--) {
                                    list1.add(list.get(i));
                                }
                                barFragment.showRingChart(dateMode, list1);
                            } else {
                                barFragment.showRingChart(dateMode, list);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed. The fragments keep whatever they showed
                    // before, and the bar page stays cleared.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError error) {

            }
        };
        // 门诊收入和手术例数统计用 searchTime 传日期
        if (drugType != 3 && drugType != 4) {
            // The date string still follows the caller's choice of formatter, so outpatient income
            // always sends a full day string here.
            request.addParam("date", date);
        } else {
            request.addParam("searchTime", date);
        }
        // The server gets the granularity as a digit: 3 for day, 2 for month, 1 for year.
        request.addParam("dateSign", dateMode + "");
        request.execute();
    }

    /**
     * 按当前模式格式化选择的时间
     */
    private String formatSelectedDate() {
        // Pads month and day to two digits and keeps only the parts the mode needs. With month 4
        // and day 7, day mode gives "YYYY-04-07", month mode "YYYY-04" and year mode just the
        // year.
        String monthStr;
        String dayStr;
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = month + "";
        }
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = day + "";
        }

        // The plain else makes any mode other than 3 or 2 format as a year.
        if (dateMode == 3) {
            return String.valueOf(year + "-" + monthStr + "-" + dayStr);
        } else if (dateMode == 2) {
            return String.valueOf(year + "-" + monthStr);
        } else {
            return String.valueOf(year);
        }
    }

    /**
     * Moves the day by exactly one in either direction, rolling month and year over by hand. It
     * tests exact overflow values (0, 29, 30, 31, 32), so a larger move would skip these checks.
     */
    private void shiftDay(int move) {
        day += move;
        // Stepping back from the 1st gives day 0, replaced by the last day of the previous month.
        // From the 1st of March in a year divisible by 4, month becomes 2 and day 29.
        if (day == 0) {
            month--;
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                day = 31;
            } else if (month == 2) {
                // Leap years are decided by divisibility by 4 alone.
                if (year % 4 == 0) {
                    day = 29;
                } else {
                    day = 28;
                }
            } else if (month == 0) {
                // Stepping back from the 1st of January makes month 0, which wraps to the 31st of
                // December of the previous year.
                month = 12;
                year--;
                day = 31;
            } else {
                day = 30;
            }

        }

        // Only 31-day months can reach 32. From the 31st of December, month becomes 13 and wraps
        // to the 1st of January of the next year.
        if (day == 32) {
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                month++;
                day = 1;
                if (month == 13) {
                    month = 1;
                    year++;
                }
            }
        }

        // In a 30-day month, 31 is one past the end, so it rolls to the 1st of the next month.
        // None of these months is December, so the year never changes here.
        if (day == 31) {
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                month++;
                day = 1;
            }
        }

        // February of a year not divisible by 4 ends at 28, so day 29 rolls to the 1st of March.
        if (day == 29) {
            if (year % 4 != 0) {
                if (month == 2) {
                    month++;
                    day = 1;
                }

            }
        }

        // February of a year divisible by 4 ends at 29, so day 30 rolls to the 1st of March.
        if (day == 30) {
            if (year % 4 == 0) {
                if (month == 2) {
                    month++;
                    day = 1;
                }
            }
        }
    }

    /**
     * 按日选择的时间
     */
    private String formatDay() {
        // Same padding as formatSelectedDate but always yields the full year-month-day string
        // whatever dateMode is. Outpatient income requests use it so the server always gets a full
        // date and reads the granularity from "dateSign".
        String monthStr;
        String dayStr;
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = month + "";
        }
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = day + "";
        }

        return String.valueOf(year + "-" + monthStr + "-" + dayStr);
    }

    /**
     * Each drugType pairs its own pie and bar fragment codes. The fragments are built before the
     * adapter, which takes them in list order.
     */
    private void setupPager() {
        if (drugType == 1) {
            pieFragment = DrugsPieFragment.newInstance(100);
            barFragment = DrugsBarFragment.newInstance(1022);
        } else if (drugType == 2) {
            pieFragment = DrugsPieFragment.newInstance(101);
            barFragment = DrugsBarFragment.newInstance(1023);
        } else if (drugType == 3) {
            pieFragment = DrugsPieFragment.newInstance(102);
            barFragment = DrugsBarFragment.newInstance(1021);
        } else if (drugType == 4) {
            pieFragment = DrugsPieFragment.newInstance(103);
            barFragment = DrugsBarFragment.newInstance(1024);
        }

        // Page order is fixed: index 0 is the pie and index 1 the bar, which onCheckedChanged and
        // onPageSelected both rely on.
        List<BaseFragment> list = new ArrayList<>();
        list.add(pieFragment);
        list.add(barFragment);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), list);
        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons in step with swipes. This matters because refreshCharts
                // decides which data to load from mPieCheck.isChecked().
                mPagerRg.check(position == 0 ? R.id.rb_pie : R.id.rb_bar);
                // The flag is cleared after the reload, so flipping back and forth reloads only
                // once per date or mode change.
                if (refreshPending) {
                    refreshCharts();
                    refreshPending = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    /**
     * Loads only the page whose radio button is checked: one request for the pie, or a cleared bar
     * page followed by its requests. The bar page asks for the ring comparison and, except in year
     * mode, the year-on-year comparison. Surgery counts get both from one request.
     */
    private void refreshCharts() {
        if (mPieCheck.isChecked()) {
            if (drugType == 4) {
                requestData(formatSelectedDate(), 20039);
            } else if (drugType == 3) {
                // Outpatient income passes the full day string whatever the mode, as explained at
                // formatDay.
                requestData(formatDay(), 20034);
            } else {
                requestData(formatSelectedDate(), drugType == 1 ? 20027 : 20030);
            }
        } else {
            // Clearing first makes a reply with fewer than two points, or a failed one, leave an
            // empty chart rather than data from the previous date.
            barFragment.clearCharts(dateMode);
            if (drugType == 4) {
                requestData(formatSelectedDate(), 20040);
            } else if (drugType == 3) {
                requestData(formatDay(), 20038);
                // Year mode sends no year-on-year request, so that bar chart stays cleared.
                if (dateMode != 1) {
                    requestData(formatDay(), 20037);
                }

            } else {
                requestData(formatSelectedDate(), drugType == 1 ? 20029 : 20032);
                if (dateMode != 1) {
                    requestData(formatSelectedDate(), drugType == 1 ? 20028 : 20031);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drugs_income;
    }

    @Override
    protected void init() {
        // A missing extra falls back to drug income.
        drugType = getIntent().getIntExtra("drugType", 1);
        if (drugType == 1) {
            mTitleText.setText("药品收入");
        } else if (drugType == 2) {
            mTitleText.setText("非药品收入");
        } else if (drugType == 3) {
            mTitleText.setText("门诊收入");
        } else if (drugType == 4) {
            mTitleText.setText("手术例数统计");
            // For surgery counts the pie tab is relabelled to match what it shows.
            mPieCheck.setText("总例数");
        }
        // The screen opens on today, and the next arrow is hidden while the selection equals the
        // current period.
        mNext.setVisibility(View.GONE);
        dialogHelper = new LoadingDialog(context);

        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 to match the one-based month field.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        mDateText.setText(formatSelectedDate());

        // The pager and its listener must exist before the radio group is checked, because
        // checking it calls onCheckedChanged, which moves the pager.
        setupPager();
        mPagerRg.setOnCheckedChangeListener(this);
        // Selects the pie page first. This is the page the first load below fills.
        mPagerRg.check(R.id.rb_pie);
        mRightMenu.setText("按月");
        // Posted to the pager, so it runs once the pager's first layout has made the pages' views.
        mPager.post(() -> {
            // Outpatient income and surgery counts go through refreshCharts, which for the checked
            // pie sends the same pie request. The other types call requestData with their pie code
            // directly.
            if (drugType == 3) {
                refreshCharts();
            } else if (drugType == 4) {
                refreshCharts();
            } else {
                // Same request as the pie branch of refreshCharts for drug and non-drug income.
                requestData(formatSelectedDate(), drugType == 1 ? 20027 : 20030);
            }
        });
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the pie button selects the bar page.
        if (checkedId == R.id.rb_pie) {
            mPager.setCurrentItem(0);
        } else {
            mPager.setCurrentItem(1);
        }
    }


    @OnClick({R.id.img_last, R.id.img_next, R.id.s_return, R.id.tv_right_menu, R.id.ll_date})
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the picker that matches the granularity. Each callback stores the picked
            // parts, reloads the current page and marks the other page for reload.
            case R.id.ll_date:
                if (dateMode == 3) {
                    //按日
                    new com.hr.deanoffice.utils.DatePickerDialog(this, 0,
                            new com.hr.deanoffice.utils.DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month,
                                              int dayOfMonth) {

                                    // The string is built without zero padding for the text field,
                                    // then parsed below to split it back into numbers.
                                    String dateStr = String.format("%d-%d-%d", year, month + 1,
                                            dayOfMonth);

                                    Logger2.log("日------------>" + dateStr);
                                    mDateText.setText(dateStr);

                                    try {
                                        // SimpleDateFormat's default lenient parsing accepts the
                                        // unpadded digits, and formatting with "dd", "MM" and
                                        // "yyyy" reads the parts back out.
                                        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
                                        Date dateFormate = formate.parse(dateStr);
                                        SimpleDateFormat formateDay = new SimpleDateFormat("dd");
                                        SimpleDateFormat formateMonth = new SimpleDateFormat("MM");
                                        SimpleDateFormat formateYear = new SimpleDateFormat("yyyy");
                                        // The next arrow is shown when any field of the current
                                        // selection is larger than the picked one. This callback
                                        // never hides it.
                                        if (day > Integer.valueOf(formateDay.format(dateFormate)) || DrugsIncomeActivity.this.month > Integer.valueOf(formateMonth.format(dateFormate)) || DrugsIncomeActivity.this.year > Integer.valueOf(formateYear.format(dateFormate))) {
                                            mNext.setVisibility(View.VISIBLE);
                                        }
                                        // The outer fields are qualified with the activity name
                                        // because the callback's parameters year and month hide
                                        // them.
                                        DrugsIncomeActivity.this.year = Integer.valueOf(formateYear.format(dateFormate));
                                        DrugsIncomeActivity.this.month = Integer.valueOf(formateMonth.format(dateFormate));
                                        day = Integer.valueOf(formateDay.format(dateFormate));
                                        refreshCharts();
                                        // refreshCharts does not read the flag, so setting it
                                        // after the reload works the same as setting it before.
                                        refreshPending = true;
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, year, month - 1, day, true).show();
                } else if (dateMode == 2) {
                    // The picker is opened one month back from the stored month because it counts
                    // months from zero. The day shown is today's, since month mode ignores day.
                    new com.hr.deanoffice.utils.DatePickerDialog(this, 0,
                            new com.hr.deanoffice.utils.DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month,
                                              int dayOfMonth) {

                                    // Only year and month are kept. The stored day stays as it
                                    // was, which is why showDateMenu trims it when switching back
                                    // to day mode.
                                    String dateStr = String.format("%d-%d", year, month + 1);

                                    try {
                                        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM");
                                        Date dateFormate = formate.parse(dateStr);

                                        SimpleDateFormat formateMonth = new SimpleDateFormat("MM");
                                        SimpleDateFormat formateYear = new SimpleDateFormat("yyyy");
                                        // Shows the next arrow when the stored month or year is
                                        // larger than the picked one.
                                        if (DrugsIncomeActivity.this.month > Integer.valueOf(formateMonth.format(dateFormate)) || DrugsIncomeActivity.this.year > Integer.valueOf(formateYear.format(dateFormate))) {
                                            mNext.setVisibility(View.VISIBLE);
                                        }
                                        DrugsIncomeActivity.this.year = Integer.valueOf(formateYear.format(dateFormate));
                                        DrugsIncomeActivity.this.month = Integer.valueOf(formateMonth.format(dateFormate));
                                        mDateText.setText(formatSelectedDate());
                                        refreshCharts();
                                        refreshPending = true;
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, year,
                            month - 1, calendar.get(Calendar.DAY_OF_MONTH), false).show();
                } else if (dateMode == 1) {
                    // Only the picked year is used. The month and day passed in are only the
                    // picker's starting values.
                    new YearPickerDialog(this, 0,
                            new YearPickerDialog.OnYearSetListener() {
                                @Override
                                public void onYearSet(DatePicker view, int year, int month,
                                              int dayOfMonth) {
                                    String dateStr = String.format("%d", year);
                                    // Picking an earlier year than the one stored shows the next
                                    // arrow.
                                    if (DrugsIncomeActivity.this.year > Integer.valueOf(dateStr)) {
                                        mNext.setVisibility(View.VISIBLE);
                                    }
                                    DrugsIncomeActivity.this.year = Integer.valueOf(dateStr);
                                    mDateText.setText(formatSelectedDate());
                                    refreshCharts();
                                    refreshPending = true;
                                }
                            }, year,
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH), false).show();
                }
                break;
            case R.id.img_last:
                if (dateMode == 3) {
                    // Steps back one day. The next arrow is then hidden only when the new
                    // selection equals DateUtils.formatDate of the current time.
                    shiftDay(-1);
                    //按日
                    if (DateUtils.formatDate(System.currentTimeMillis()).equals(formatSelectedDate())) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else if (dateMode == 2) {
                    //按月
                    month--;
                    // Month 0 wraps to December of the previous year.
                    if (month == 0) {
                        month = 12;
                        year = year - 1;
                    }
                    // calendar is read when the activity is created, so "current month" means the
                    // month at that moment.
                    if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else {
                    //按年
                    year = year - 1;
                    if (calendar.get(Calendar.YEAR) == year) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                }
                // Every step marks the other page for reload and reloads the page in view with the
                // new date.
                refreshPending = true;
                refreshCharts();
                mDateText.setText(formatSelectedDate());
                break;

            case R.id.img_next:
                if (dateMode == 3) {
                    // Steps forward one day, and the arrow is hidden again when the selection
                    // reaches today's date string.
                    shiftDay(1);
                    //按日
                    if (DateUtils.formatDate(System.currentTimeMillis()).equals(formatSelectedDate())) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else if (dateMode == 2) {
                    month++;
                    // Month 13 wraps to January of the next year. The next arrow hides once year
                    // and month equal the creation-time month.
                    if (month == 13) {
                        month = 1;
                        year = year + 1;
                    }
                    if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The next arrow hides once the year reaches the year in calendar.
                    year = year + 1;
                    if (calendar.get(Calendar.YEAR) == year) {
                        mNext.setVisibility(View.GONE);
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                }

                refreshPending = true;
                refreshCharts();
                mDateText.setText(formatSelectedDate());
                break;

            case R.id.s_return:
                // Closes the screen. A request still in flight finds the activity destroyed in
                // onSuccess and returns without touching the views.
                finish();
                break;

            case R.id.tv_right_menu:
                showDateMenu();
                break;
        }
    }
}
