/*
 * Shows a two-page workload detail screen whose content is chosen by the integer "type" extra:
 * page 0 holds a summary chart fragment and page 1 a comparison fragment, and a radio group is
 * kept in step with the ViewPager. The selected date lives in year, month and day plus a
 * granularity, dateType. Arrow buttons, a drop-down menu and picker dialogs change it, and each
 * change calls refreshData with the string from formatCurrentDate. refreshData resets the shared
 * running total, bumps refreshCount, asks the comparison fragment to reload and sends requests
 * whose replies are parsed in loadData or loadInpatientData and pushed into the page-0 fragment,
 * dropping replies from an older refresh. init must run initPages before refreshData, because
 * refreshData calls the fragments that initPages creates.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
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
import com.hr.deanoffice.bean.InpatientDepartInfo;
import com.hr.deanoffice.bean.MenZhenOperationDocWorkBean;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.OutpatientDocWorkBean;
import com.hr.deanoffice.bean.OutpatientGHtypeBean;
import com.hr.deanoffice.bean.OutpatientWorkBean;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.InpatientDepartmentFragment;
import com.hr.deanoffice.ui.fragment.InpatientDepartmentTongFragment;
import com.hr.deanoffice.ui.fragment.MenZhenDeptTHBFragment;
import com.hr.deanoffice.ui.fragment.MenZhenDeptWorkFragment;
import com.hr.deanoffice.ui.fragment.MenZhenDocTHBFragment;
import com.hr.deanoffice.ui.fragment.MenZhenDocWorkFragment;
import com.hr.deanoffice.ui.fragment.MenZhenGHTHBFragment;
import com.hr.deanoffice.ui.fragment.MenZhenGHWorkFragment;
import com.hr.deanoffice.ui.fragment.MenZhenOperationDocTHBFragment;
import com.hr.deanoffice.ui.fragment.MenZhenOperationDocWorkFragment;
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
 * 工作量明细
 */
public class WorkDetailActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.iv_message)
    ImageView mReturn;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_date)
    TextView mDateText;
    @BindView(R.id.pie_check)
    RadioButton mPieCheck;
    @BindView(R.id.bar_check)
    RadioButton mBarCheck;
    @BindView(R.id.pagerRg)
    RadioGroup mPagerRg;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.tv_right_menu)
    TextView mRightMenu;
    @BindView(R.id.select_date)
    LinearLayout selectDate;

    /**
     * The "title" intent extra; it labels the pie radio button and is the first line of the chart
     * centre text, built as title + "\n" + total.
     */
    private String title;
    /**
     * The "type" intent extra, defaulting to -1. Values 0 to 4 pick the fragment pair and request
     * codes; any other value leaves the pager with no pages and makes refreshData send nothing.
     */
    private int type;
    /**
     * Loading dialog created in init; no other code in this class uses it.
     */
    private LoadingDialog prefs;
    // 3 按日，2 按月，1 按年
    private int dateType = 3;
    /**
     * Only the pair matching type is created in initPages and the rest stay null, so code touching
     * these fields must stay inside the branch for that type.
     */
    private InpatientDepartmentFragment inpatientFragment;
    private InpatientDepartmentTongFragment inpatientTongFragment;
    private MenZhenDocWorkFragment docWorkFragment;
    private MenZhenOperationDocWorkFragment operationDocWorkFragment;
    private MenZhenDocTHBFragment docTHBFragment;
    private MenZhenDeptWorkFragment deptWorkFragment;
    private MenZhenGHWorkFragment ghWorkFragment;
    private MenZhenDeptTHBFragment deptTHBFragment;
    private MenZhenGHTHBFragment ghTHBFragment;
    private MenZhenOperationDocTHBFragment operationDocTHBFragment;
    /**
     * Holds the summary fragment at index 0 and the comparison fragment at index 1; loadData reads
     * page 0 back through getItem(0).
     */
    private FragmentTabAdapter pagerAdapter;

    /**
     * Selected date with a 1-based month (1 to 12), unlike Calendar.MONTH. day is kept in month
     * and year view, so returning to day view restores it.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Running sum shown under the title in the page-0 chart. refreshData sets it to 0 and each
     * reply of the round adds its rows to it; for type 2 the 10010 reply assigns it instead.
     */
    private int total;

    /**
     * Counts refreshes, so replies from an earlier refresh can be told apart.
     */
    private int refreshCount;

    /**
     * Created with the activity and never reassigned here; the picker dialogs read its month and
     * day as starting values.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Builds a new drop-down on every call with the three granularities, checks the entry equal to
     * dateType, and anchors it under the right-hand menu text.
     */
    private void showDateTypeMenu() {
        DropDownMenu dropDownMenu = new DropDownMenu(context, -1);
        dropDownMenu.clearItems();
        dropDownMenu.addItem(3, "按日", null, dateType == 3);
        dropDownMenu.addItem(2, "按月", null, dateType == 2);
        dropDownMenu.addItem(1, "按年", null, dateType == 1);
        dropDownMenu.build();
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuInfo) {
                // Menu codes equal the dateType values, and choosing the current granularity again
                // does nothing. year, month and day are kept, so switching granularity keeps the
                // same date and only changes the string format; the day is limited to the
                // month's length when returning to day view.
                if (dateType != menuInfo.getMenuCode()) {
                    dateType = menuInfo.getMenuCode();

                    if (dateType == 3) {
                        // For example, a day of 31 carried from January into a month view of a
                        // shorter month is pulled down here to the last day that CalendarUtil
                        // reports for the new year and month.
                        day = Math.min(day, CalendarUtil.getDayOfMaonth(year, month));
                        mRightMenu.setText("按日");
                        // The label and the request use the same formatted string, so what is
                        // shown always matches what was asked for.
                        mDateText.setText(formatCurrentDate());
                        refreshData(formatCurrentDate());
                    } else if (dateType == 2) {
                        mRightMenu.setText("按月");
                        mDateText.setText(formatCurrentDate());
                        refreshData(formatCurrentDate());
                    } else {
                        mRightMenu.setText("按年");
                        mDateText.setText(formatCurrentDate());
                        refreshData(formatCurrentDate());
                    }
                }
            }
        });
        dropDownMenu.showAsDropDown(mRightMenu);
    }


    /**
     * Sends one request with the date string, the dateType as dateSign and a topNumber of 5;
     * requestCode selects the server call. refreshCount is captured at send time for the
     * stale-reply check.
     */
    private void loadData(String date, final String dateSign, final int requestCode) {
        final int requestRefresh = refreshCount;
        ApiRequest<String> apiRequest = new ApiRequest<String>(context) {
            @Override
            public void onSuccess(String result, String extraData) {
                // Any refreshData call after this request was sent increments refreshCount, so a
                // late reply for an old date or granularity is dropped instead of being added to
                // the new total.
                if (requestRefresh != refreshCount) {
                    return;
                }
                Logger2.log("json---->" + result);
                // Replies are parsed by type, and only type 2 also looks at the request code. Type
                // 3 never reaches this handler, because it uses loadInpatientData.
                switch (type) {
                    case 0:
                        List<OutpatientDocWorkBean> docWorkBeans = JsonUtils.fromJson(result, new TypeToken<List<OutpatientDocWorkBean>>() {
                        }.getType());
                        // Each row's doctorGzlNum string is parsed as an int and added to the
                        // shared total. Example: rows "12" and "30" after a refresh give total 42
                        // and centre text title + "\n42".
                        for (OutpatientDocWorkBean workBean : docWorkBeans) {
                            total += Integer.parseInt(workBean.getDoctorGzlNum());
                        }
                        // An empty list, or the comparison page being selected, leaves the charts
                        // as they were, although total has already been summed.
                        if (docWorkBeans.size() != 0 && mPieCheck.isChecked()) {
                            // The fragment is read back from the adapter into a local variable
                            // that shadows the field of the same name.
                            MenZhenDocWorkFragment docWorkFragment = (MenZhenDocWorkFragment) pagerAdapter.getItem(0);
                            docWorkFragment.setTopData(docWorkBeans, title + "\n" + total, total);
                            docWorkFragment.setBottomData(docWorkBeans);
                        }
                        break;
                    case 1:
                        // Same flow as type 0, with the department fragment's update methods
                        // taking the same arguments.
                        List<OutpatientDocWorkBean> deptWorkBeans = JsonUtils.fromJson(result, new TypeToken<List<OutpatientDocWorkBean>>() {
                        }.getType());
                        for (OutpatientDocWorkBean workBean : deptWorkBeans) {
                            total += Integer.parseInt(workBean.getDoctorGzlNum());
                        }
                        if (deptWorkBeans.size() != 0 && mPieCheck.isChecked()) {
                            MenZhenDeptWorkFragment deptWorkFragment = (MenZhenDeptWorkFragment) pagerAdapter.getItem(0);
                            deptWorkFragment.updateTopChart(deptWorkBeans, title + "\n" + total, total);
                            deptWorkFragment.updateBottomChart(deptWorkBeans);
                        }
                        break;
                    case 2:
                        // Looked up before branching because all four replies of type 2 go to this
                        // one fragment.
                        MenZhenGHWorkFragment ghWorkFragment = (MenZhenGHWorkFragment) pagerAdapter.getItem(0);
                        // Registration sends four requests. The 10010 reply sets total from the
                        // server's "total" field, while the level reply shows the sum of its own
                        // rows.
                        if (requestCode == 10010) {
                            // 查询总挂号量
                            try {
                                // The 10010 reply is an object with a "total" string and an "each"
                                // array; optString returns "" for a missing key, and "each" is
                                // parsed as a list of OutpatientGHtypeBean.
                                JSONObject jsonObject = new JSONObject(result);
                                String totalNum = jsonObject.optString("total");
                                String each = jsonObject.optString("each");
                                List<OutpatientGHtypeBean> typeBeans = JsonUtils.fromJson(each, new TypeToken<List<OutpatientGHtypeBean>>() {
                                }.getType());
                                Logger2.log("门诊挂号类型----------->" + typeBeans.size());
                                // Assignment, not addition: in type 2 only this reply writes
                                // total, while the other three sum into a local.
                                total = Integer.parseInt(totalNum);
                                ghWorkFragment.setDeptTypeData(typeBeans, title + "\n" + total,total);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Replies 10011, 10012 and 10016 share one row shape, a list of
                            // OutpatientWorkBean, and differ only in which chart receives them.
                            List<OutpatientWorkBean> workBeans = JsonUtils.fromJson(result, new TypeToken<List<OutpatientWorkBean>>() {
                            }.getType());
                            int sum = 0;
                            for (OutpatientWorkBean workBean : workBeans) {
                                sum += Integer.parseInt(workBean.getDoctorGzlNum());
                            }
                            // Each request code feeds a different chart of the same registration
                            // fragment. Replies 10012 and 10016 don't display the sum.
                            switch (requestCode) {
                                case 10011:
                                    ghWorkFragment.setLevelData(workBeans, title + "\n" + sum, sum);
                                    break;
                                case 10012:
                                    ghWorkFragment.setDeptWorkData(workBeans);
                                    break;
                                case 10016:
                                    ghWorkFragment.setDocWorkData(workBeans);
                                    break;
                            }
                        }
                        break;
                    // The single 10018 reply carries both pages: "opDocGzlList" for the summary
                    // and "opDocTHB" for the comparison fragment. The comparison fragment is fed
                    // here whichever page is selected, since refreshData has no separate
                    // comparison load for type 4.
                    case 4:
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String opDocGzlList = jsonObject.optString("opDocGzlList");
                            String opDocTHB = jsonObject.optString("opDocTHB");
                            // The activity is set as callback before setData on every reply;
                            // initPages does not wire this fragment.
                            operationDocTHBFragment.setCallback(WorkDetailActivity.this);
                            operationDocTHBFragment.setData(formatCurrentDate(), dateType, opDocTHB);
                            if (mPieCheck.isChecked()) {
                                // An empty list arrives as the literal text "[]"; in that case the
                                // content is hidden with showContent(false) and nothing is parsed.
                                if (!"[]".equals(opDocGzlList)) {
                                    operationDocWorkFragment.showContent(true);
                                    List<MenZhenOperationDocWorkBean> operationDocWorkBeans = JsonUtils.fromJson(opDocGzlList, new TypeToken<List<MenZhenOperationDocWorkBean>>() {
                                    }.getType());
                                    for (MenZhenOperationDocWorkBean bean : operationDocWorkBeans) {
                                        // ysGzlNum is numeric already, so no string parsing is
                                        // needed here, unlike the rows of types 0 and 1.
                                        total += bean.getYsGzlNum();
                                    }
                                    if (operationDocWorkBeans.size() != 0) {
                                        // The field itself is reassigned from adapter page 0
                                        // before the charts are set.
                                        operationDocWorkFragment = (MenZhenOperationDocWorkFragment) pagerAdapter.getItem(0);
                                        operationDocWorkFragment.setTopData(operationDocWorkBeans, title + "\n" + (total), total);
                                        operationDocWorkFragment.setBottomData(operationDocWorkBeans);
                                    }
                                } else {
                                    operationDocWorkFragment.showContent(false);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                }

            }

            // Failures are ignored: no message is shown and the charts keep what they showed
            // before.
            @Override
            public void onError(RequestError failure) {
            }

            // The request code alone selects the server call, and the same code reaches onSuccess
            // as requestCode.
            @Override
            protected RequestConfig createRequest() {
                if (requestCode == 10018) {
                    return new RequestConfig(requestCode).withContext(context);
                }
                return new RequestConfig(requestCode).withContext(context);
            }
        };
        // Parameter names differ from loadInpatientData, which sends "date" and "topNum" instead.
        apiRequest.addParam("searchTime", date);
        apiRequest.addParam("dateSign", dateSign);
        apiRequest.addParam("topNumber", "5");
        apiRequest.execute();
    }

    /**
     * Resets total and bumps refreshCount before any request is sent, so every reply of this round
     * adds onto 0 and replies of earlier rounds are dropped. Every call site passes
     * formatCurrentDate(), so date and the string given to the comparison fragments are the same.
     */
    private void refreshData(String date) {
        total = 0;

        total=0;
        refreshCount++;

        switch (type) {
            case 0:
                // The comparison fragments for types 0, 1 and 2 load their own data from the
                // formatted date and dateType.
                docTHBFragment.loadDataByType(formatCurrentDate(), dateType);
                // 加载医生工作量
                loadData(date, String.valueOf(dateType), 10009);
                break;
            case 1:
                deptTHBFragment.loadByDateType(formatCurrentDate(), dateType);
                loadData(date, String.valueOf(dateType), 10014);
                break;
            case 2:
                ghTHBFragment.loadByDateType(formatCurrentDate(), dateType);

                // Four requests go out together and may return in any order; each feeds its own
                // chart, and only 10010 writes total, so their order does not change the result.
                loadData(date, String.valueOf(dateType), 10010);
                loadData(date, String.valueOf(dateType), 10011);
                loadData(date, String.valueOf(dateType), 10012);
                loadData(date, String.valueOf(dateType), 10016);

                break;
            case 4:
                // One request serves both pages of type 4, so there is no comparison-fragment call
                // here.
                loadData(date, String.valueOf(dateType), 10018);
                break;
            case 3:
                // The activity is handed to the comparison fragment on every refresh before its
                // charts reload; initPages does not do this for type 3.
                inpatientTongFragment.setBaseActivity(this);
                inpatientTongFragment.refreshCharts(formatCurrentDate(), dateType);
                loadInpatientData(date, String.valueOf(dateType), 40012);
                break;
        }
    }

    /**
     * 日加减。
     *
     * @param amount 正数后移一天，负数前移一天
     */
    private void shiftDay(int amount) {
        // Callers pass only +1 or -1. The rollover checks below test exact day values (0, 29, 30,
        // 31 and 32), which assume a one-day step.
        this.day += amount;
        // Stepping back from the 1st: month is decremented first and day set to that month's last
        // day. Example: day 1 of month 3 in a year divisible by 4 gives month 2, day 29.
        if (this.day == 0) {
            this.month--;
            if (month == 1 ||
                    month == 3 ||
                    month == 5 ||
                    month == 7 ||
                    month == 8 ||
                    month == 10 ||
                    month == 12) {
                this.day = 31;
            } else if (month == 2) {
                // A year counts as a leap year here when it is divisible by 4.
                if (year % 4 == 0) {
                    this.day = 29;
                } else {
                    this.day = 28;
                }
            } else if (month == 0) {
                this.month = 12;
                this.year--;
                this.day = 31;
            } else {
                this.day = 30;
            }
        } else if (this.day == 32) {
            if (month == 1 ||
                    month == 3 ||
                    month == 5 ||
                    month == 7 ||
                    month == 8 ||
                    month == 10 ||
                    month == 12) {
                this.month++;
                this.day = 1;
                if (month == 13) {
                    month = 1;
                    year++;
                }
            }
        } else if (this.day == 31) {
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                this.month++;
                this.day = 1;
            }
        } else if (this.day == 29) {
            if (year % 4 != 0 && month == 2) {
                this.month++;
                this.day = 1;
            }
        } else if (this.day == 30) {
            if (year % 4 == 0 && month == 2) {
                this.month++;
                this.day = 1;
            }
        }
    }


    /**
     * 加载住院部工作量统计明细
     */

    private void loadInpatientData(String type, String dateSign, final int requestType) {
        // The parameter named type carries the date string and is sent as "date"; requestType is
        // the request code, 40012 from refreshData. refreshCount is captured as in loadData, so
        // replies from older refreshes are dropped.
        final int requestRefresh = refreshCount;
        ApiRequest<String> apiRequest = new ApiRequest<String>(context) {

            @Override
            public void onSuccess(String result, String extraData) {
                if (requestRefresh != refreshCount) {
                    return;
                }
                List<InpatientDepartInfo> topDepts = null;
                try {
                    Logger2.log("InpatientDepartInfos", "InpatientDepartInfos" + result);
                    JSONObject jsonObject = new JSONObject(result);
                    // Only a "topDept" array is read. If it is absent or the text is not a JSON
                    // object, topDepts stays null and the method returns before touching total or
                    // the charts.
                    if (jsonObject.has("topDept")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("topDept");
                        topDepts = JsonUtils.fromJson(jsonArray.toString(), new TypeToken<List<InpatientDepartInfo>>() {
                        }.getType());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (topDepts == null) {
                    return;
                }
                // Each department's value is added to the shared total. Both page-0 charts are
                // then updated whichever page is selected, unlike types 0, 1 and 4.
                for (InpatientDepartInfo workBean : topDepts) {
                    total += workBean.getValue();
                }
                inpatientFragment.setTopData(topDepts, title + "\n" + total, total);
                inpatientFragment.setBottomData(topDepts);
            }

            @Override
            public void onError(RequestError failure) {
            }

            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(requestType).withContext(context);
            }

        };
        apiRequest.addParam("date", type);
        apiRequest.addParam("dateSign", dateSign);
        apiRequest.addParam("topNum", "5");
        apiRequest.execute();
    }

    /**
     * Zero-pads month and day to two digits and cuts the result to the granularity: with month 3
     * and day 7, day view gives year-03-07, month view year-03, and any dateType other than 3 or 2
     * gives just the year.
     */
    private String formatCurrentDate() {
        String month1 = "";
        if (month < 10) {
            month1 = "0" + month;
        } else {
            month1 = month + "";
        }
        String day1 = "";
        if (day < 10) {
            day1 = "0" + day;
        } else {
            day1 = day + "";
        }
        if (dateType == 3) {
            return String.valueOf(year + "-" + month1 + "-" + day1);
        } else if (dateType == 2) {
            return String.valueOf(year + "-" + month1);
        } else {
            return String.valueOf(year);
        }
    }

    @Override
    protected int getLayoutId() {
        // One layout serves every type; the pages differ only by the fragments built in initPages.
        return R.layout.activity_menzhen_doc_work;
    }

    @Override
    protected void init() {
        // Reads the title and type extras, sets the date to today, builds the pages, selects page
        // 0 and runs the first refresh in day view, since dateType starts at 3.
        prefs = new LoadingDialog(context);
        // 获取传递过来的标题
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        type = intent.getIntExtra("type", -1);
        mTitleText.setText(title);
        mPieCheck.setText(title);
        mBarCheck.setText("同环比");
        // The first label comes from DateUtils; later changes replace it with formatCurrentDate,
        // which also feeds the requests.
        mDateText.setText(DateUtils.formatDate(System.currentTimeMillis()));
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added; all date code here works with months 1 to 12.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);

        // Must run before refreshData, which calls methods on the fragments created here. The
        // radio listener is registered before the check, so the pager follows the selection.
        initPages();
        mPagerRg.setOnCheckedChangeListener(this);
        mPagerRg.check(R.id.pie_check);
        mRightMenu.setText("按日");
        refreshData(formatCurrentDate());
    }


    /**
     * For each supported type, adds the summary fragment before the comparison fragment: loadData
     * reads index 0 as the summary, and the radio buttons map pie to 0 and bar to 1. Types 0, 1
     * and 2 also wire the activity into the comparison fragment and start its first load here.
     */
    private void initPages() {
        List<BaseFragment> baseFragments = new ArrayList<>();
        switch (type) {
            case 0:
                baseFragments.clear();
                mTitleText.setText("门诊医生工作量统计");
                mPieCheck.setText("总人次");
                // 门诊医生工作量
                docWorkFragment = new MenZhenDocWorkFragment();
                docTHBFragment = new MenZhenDocTHBFragment();
                docTHBFragment.setBaseCallback(this);
                docTHBFragment.loadDataByType(formatCurrentDate(), dateType);
                baseFragments.add(docWorkFragment);
                baseFragments.add(docTHBFragment);
                break;
            case 1:
                baseFragments.clear();
                mTitleText.setText("门诊科室工作量统计");
                mPieCheck.setText("总人次");
                // 门诊科室工作量
                deptWorkFragment = new MenZhenDeptWorkFragment();
                deptTHBFragment = new MenZhenDeptTHBFragment();
                deptTHBFragment.setBaseActivity(this);
                deptTHBFragment.loadByDateType(formatCurrentDate(), dateType);
                baseFragments.add(deptWorkFragment);
                baseFragments.add(deptTHBFragment);
                break;
            case 2:
                baseFragments.clear();
                // 门诊挂号
                ghWorkFragment = new MenZhenGHWorkFragment();
                ghTHBFragment = new MenZhenGHTHBFragment();
                ghTHBFragment.setCallback(this);
                ghTHBFragment.loadByDateType(formatCurrentDate(), dateType);
                baseFragments.add(ghWorkFragment);
                baseFragments.add(ghTHBFragment);
                break;
            case 4:
                baseFragments.clear();
                operationDocWorkFragment = new MenZhenOperationDocWorkFragment();
                operationDocTHBFragment = new MenZhenOperationDocTHBFragment();
                baseFragments.add(operationDocWorkFragment);
                baseFragments.add(operationDocTHBFragment);
                break;
            case 3:
                inpatientFragment = new InpatientDepartmentFragment();
                inpatientTongFragment = new InpatientDepartmentTongFragment();
                baseFragments.add(inpatientFragment);
                baseFragments.add(inpatientTongFragment);
                break;
        }
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), baseFragments);
        mPager.setAdapter(pagerAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every page change syncs the radio group and starts a new refresh. While the
                // comparison page is shown, summary replies for types 0, 1 and 4 skip their charts
                // because the pie button is not checked.
                mPagerRg.check(i == 0 ? R.id.pie_check : R.id.bar_check);
                refreshData(formatCurrentDate());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than pie_check maps to page 1.
        if (checkedId == R.id.pie_check) {
            mPager.setCurrentItem(0);
        } else {
            mPager.setCurrentItem(1);
        }
    }

    @OnClick({R.id.left_time, R.id.next, R.id.tv_right_menu, R.id.iv_message, R.id.select_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_time: {
                if (dateType == 3) {
                    shiftDay(-1);
                } else if (dateType == 2) {
                    month--;
                    // Example: stepping back from month 1 gives 0, which wraps to month 12 of the
                    // previous year; going forward from 12 wraps 13 to month 1 of the next year.
                    if (month == 0) {
                        month = 12;
                        year--;
                    }
                } else {
                    year--;
                }
                refreshData(formatCurrentDate());
                mDateText.setText(formatCurrentDate());
                break;
            }
            case R.id.next: {
                if (dateType == 3) {
                    shiftDay(1);
                } else if (dateType == 2) {
                    month++;
                    if (month == 13) {
                        month = 1;
                        year++;
                    }
                } else {
                    year++;
                }
                refreshData(formatCurrentDate());
                mDateText.setText(formatCurrentDate());
                break;
            }
            case R.id.tv_right_menu: {
                showDateTypeMenu();
                break;
            }
            case R.id.iv_message: {
                finish();
                break;
            }
            case R.id.select_date: {

                // Only the picked year is used, and month and day keep their values. The picker
                // opens on the selected year, with month and day taken from the calendar field.
                if (dateType == 1) {
                    new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {

                        @Override
                        public void onYearSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            // The year is formatted with "%d" and parsed straight back, so the
                            // stored value is the picked int.
                            String date = String.format("%d", year);
                            WorkDetailActivity.this.year = Integer.parseInt(date);
                            mDateText.setText(formatCurrentDate());
                            refreshData(formatCurrentDate());
                        }
                    }, year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false).show();

                } else if (dateType == 2) {

                    new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                   int dayOfMonth) {


                            // The picker month is 0-based, so 1 is added before formatting.
                            // Example: monthOfYear 2 gives text ending "-3", parsed with "yyyy-MM"
                            // and split again with "MM" into month 3; day is left as it was.
                            String date = String.format("%d-%d", year, monthOfYear + 1);


                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                            Date time = null;
                            try {
                                time = sdf.parse(date);

                                SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
                                SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy");
                                WorkDetailActivity.this.year = Integer.valueOf(sdf3.format(time));
                                WorkDetailActivity.this.month = Integer.valueOf(sdf2.format(time));
                                mDateText.setText(formatCurrentDate());
                                refreshData(formatCurrentDate());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                        }
                    }, year, month - 1, calendar.get(Calendar.DAY_OF_MONTH), false).show();

                } else if (dateType == 3) {
                    // The day picker opens on the selected year, month and day. month - 1 converts
                    // back to the picker's 0-based month.
                    new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                   int dayOfMonth) {
                            // Same round trip as month view with "dd" added: the text is parsed as
                            // "yyyy-MM-dd" and split into year, a 1-based month and day, before
                            // the label and data are refreshed.
                            String date = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                            Logger2.log("日------------>" + date);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date time = null;
                            try {
                                time = sdf.parse(date);

                                SimpleDateFormat sdf1 = new SimpleDateFormat("dd");
                                SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
                                SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy");
                                WorkDetailActivity.this.year = Integer.valueOf(sdf3.format(time));
                                WorkDetailActivity.this.month = Integer.valueOf(sdf2.format(time));
                                WorkDetailActivity.this.day = Integer.valueOf(sdf1.format(time));
                                mDateText.setText(formatCurrentDate());
                                refreshData(formatCurrentDate());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }, year, month - 1, day, true).show();

                }
                break;

            }
        }
    }

}
