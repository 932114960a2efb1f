/*
 * Shows person records for a chosen date range as collapsible groups, one per day, newest day
 * first, plus a right-hand drawer listing areas or staff that narrow the query. init wires every
 * listener and fires the first drawer load and the first main load. The pickers, the drawer's
 * confirm and reset buttons and the refresh gestures all end in loadPersonData or loadLeftData.
 * loadPersonData rebuilds dateList, fetches only the end date and fills that group; other days
 * stay empty until their header is tapped, which calls loadPersonDataForDate for that single day.
 * Main requests read selectedCodes and lastQueryType, which change only on confirm or reset, so
 * ticking rows, searching or switching tabs in the drawer does not change what the main request
 * asks for.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.bean.LiMap;
import com.hr.deanoffice.bean.XCGardenAreaQueryRequestBean;
import com.hr.deanoffice.bean.XCPersonGoPostBean;
import com.hr.deanoffice.bean.XsGetLeftDataBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnLoadMoreListener;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshListener;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.hr.deanoffice.ui.xsmodule.XsGetLeftDataAdapter;
import com.hr.deanoffice.ui.xsmodule.XsGetLeftDataRequest;
import com.hr.deanoffice.utils.DatePickerHelper;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import rx.functions.Action2;

/**
 * 按日期倒序展示人员数据,默认为当天数据
 */
public class XCPersonGoPostConditionActivity extends BaseActivity {
    /**
     * Label written by the confirm and reset buttons to say whether area or staff data is active.
     */
    @BindView(R.id.tv_selectText)
    TextView tvSelectText;
    @BindView(R.id.mReturn)
    ImageView mReturn;
    @BindView(R.id.titleText)
    TextView titleText;
    /**
     * Main pull-to-refresh; the scroll listener in init enables it only while the list sits at its
     * very top, so pulling down mid-list scrolls instead of reloading.
     */
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.ry)
    RecyclerView ry;           //主要数据列表
    @BindView(R.id.tv_all)
    TextView tvAll;
    /**
     * Shows startDate; tapping it opens showEndDatePicker, which is the picker that edits
     * startDate.
     */
    @BindView(R.id.tv_data_one)
    TextView tvDataOne;
    /**
     * Shows endDate; tapping it opens showStartDatePicker, which is the picker that edits endDate.
     */
    @BindView(R.id.tv_data_two)
    TextView tvDataTwo;
    /**
     * Shows the "共N天" text that the date-change handlers build from computeDayCount.
     */
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.flLoading)
    XCLoadingFrameLayout flLoading;        //主体数据框架加载
    @BindView(R.id.menu_right)
    RelativeLayout menu_right;             //右侧抽屉部分
    @BindView(R.id.tv_area)
    TextView tvArea;                       //选择院区按钮
    @BindView(R.id.tv_person)
    TextView tvPerson;                     //选择人员按钮
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;               //搜索栏
    @BindView(R.id.bow_searchCET)
    ClearEditText bowSearchCet;            //抽屉搜索框
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;      //抽屉刷新框架
    @BindView(R.id.ry_two)
    RecyclerView ryTwo;                    //抽屉列表
    @BindView(R.id.flLoading_two)
    LoadingFrameLayout flLoadingTwo;       //抽屉加载框架
    @BindView(R.id.main_drawer_layout)
    DrawerLayout main_drawer_layout;       //右侧弹出菜单栏
    @BindView(R.id.ll_Root)
    RelativeLayout llRoot;                 //数据加载后显示的主体
    /**
     * Page 1 replaces the contents and later pages append; this same list object is handed to
     * leftAdapter in init and again on every updateData call.
     */
    private List<XsGetLeftDataBean> leftDataList = new ArrayList<>();      //抽屉数据
    private XsGetLeftDataAdapter leftAdapter;                  //抽屉适配器
    /**
     * Raised by load-more before its request and lowered again when that page answers retCode "1",
     * so it points at the last page that returned rows; text changes, tab switches, drawer
     * refresh, error retry and reset set it back to 1.
     */
    private int pageIndex = 1;                                 //抽屉当前页数
    private int pageSize = 20;                                 //加载多少条
    /**
     * Keyed by code, with a null code stored under "". Entries are rebuilt as unticked on page 1
     * and kept on later pages. Two rows with the same code share one entry, which leaves the map
     * smaller than leftDataList, and the size checks in the item click and confirm handlers then
     * skip their work.
     */
    private Map<String, Boolean> checkedStates = new HashMap<>();          //标记选中的数据
    /**
     * Snapshot of checkedStates taken on confirm; when the drawer closes after a confirm it is
     * copied back over checkedStates, so ticks changed without confirming are dropped.
     */
    private Map<String, Boolean> savedCheckedStates = new HashMap<>();     //标记选中右侧抽屉时的数据源
    /**
     * Set by the area and person tabs and sent as queryType with every drawer request.
     */
    private String queryType = "areaList";                     //区分是人员还是院区数据
    /**
     * Copied from queryType only on confirm or reset, and sent as queryType with every main
     * request.
     */
    private String lastQueryType = "areaList";                 //按下确定的时候当前数据类型
    /**
     * Either "ALL" or the ticked codes joined by commas, for example "A1,B2"; sent as the search
     * parameter of both main requests.
     */
    private String selectedCodes = "ALL";                      //选中值(院区或者人员编号)
    private String searchKeyword = "";                         //搜索的关键字
    /**
     * True after confirm and false after reset; onDrawerClosed uses it to choose between restoring
     * the snapshot and unticking every row.
     */
    private Boolean filterApplied = false;                     //是否筛选过,主要应用于右侧抽屉点击返回时的判定
    /**
     * Both dates are "yyyy-MM-dd" strings that start at today; the date-change handlers pull one
     * onto the other whenever startDate would fall after endDate.
     */
    private String startDate = "";                             //开始时间
    private String endDate = "";                               //结束时间
    /**
     * Field initializers run top to bottom, so ca is assigned inside year's initializer before
     * month and day read it.
     */
    Calendar ca;
    /**
     * year, month and day start at today and are then overwritten by both pickers as their working
     * values; month is 1-based here, unlike Calendar.MONTH.
     */
    private int year = (ca = Calendar.getInstance()).get(Calendar.YEAR);          //获取年
    private int month = ca.get(Calendar.MONTH) + 1;                                //获取月
    private int day = ca.get(Calendar.DAY_OF_MONTH);                               //获取日
    private String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());  //当前日期
    /**
     * Set in init to five years before now and handed to both date pickers.
     */
    private Date minDate;                                      //最小可选时间
    /**
     * Written by computeDayCount and read by buildDateList, so computeDayCount must run for the
     * current range before buildDateList; the date-change handlers do this, while the one-day
     * default in init relies on the starting value 1.
     */
    private long dayCount = 1;                                 //天数
    private List<XCPersonGoPostBean> personList;               //主要数据源
    private XCPersonGoPostAdapter adapter;                     //主要数据适配器
    /**
     * Keyed by group position in dateList, not by date; rebuilt on every full load and flipped by
     * header taps.
     */
    private HashMap<Integer,Boolean> expandedStates = new HashMap<>();                 //各日期是否展开
    /**
     * Same positions as expandedStates; true once a group's rows are present or have been
     * requested, so a later expand shows them without another request.
     */
    private HashMap<Integer,Boolean> loadedStates = new HashMap<>();                   //各日期是否已加载数据
    private List<XCPersonGoPostBean> cachedPersons = new ArrayList<>();                    //保存数据源
    /**
     * Group dates, end date first and then one day earlier per entry; buildDateList clears and
     * refills this very object and returns it, so the list given to the adapter in init stays the
     * one being refilled.
     */
    private List<String> dateList = new ArrayList<>();
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());        //日期格式化器
    /**
     * Rows per "yyyy-MM-dd" date string; dates not yet loaded all point at one shared empty list
     * until loadPersonDataForDate replaces their entry.
     */
    private HashMap<String,List<XCPersonGoPostBean>> dataByDate = new HashMap<>();    //分组数据
    private List<XCGardenAreaQueryRequestBean> gardenAreaList;                                  //院区请求数据

    /**
     * 比较两个时间的先后
     */
    private boolean isEarlier(String datetime0, String datetime, int type) {
        // type selects the pattern: 2 compares "HH:mm" and 4 compares "yyyy-MM-dd HH:mm", both
        // strictly earlier, while 3 compares "yyyy-MM-dd" and also accepts equal days. Any other
        // type, or any text that fails to parse, yields false.
        SimpleDateFormat formatter_1 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat formatter_2 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter_3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        boolean flag = false;
        if (type == 2) {
            try {
                long time0 = formatter_1.parse(datetime0).getTime();
                long time = formatter_1.parse(datetime).getTime();
                flag = time0 < time;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return flag;
        } else if (type == 3) {
            try {
                long time0 = formatter_2.parse(datetime0).getTime();
                long time = formatter_2.parse(datetime).getTime();
                // Equal days count as in order, so a one-day range passes the date-change checks
                // unchanged.
                flag = time0 <= time;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return flag;
        } else if (type == 4) {
            try {
                long time0 = formatter_3.parse(datetime0).getTime();
                long time = formatter_3.parse(datetime).getTime();
                flag = time0 < time;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return flag;
        }

        return false;
    }

    /**
     * 动态生成日期列表,第一项为结束日期,后面为向前推移的日期
     */
    private List<String> buildDateList(String startDate1, String endDate1) {
        // Works on the dateList field itself, so the returned list and the field are the same
        // object; if parsing fails the exception is swallowed and the list is left empty.
        dateList.clear();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = sdf.parse(startDate1);
            Date date
                    = sdf.parse(endDate1);

            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(date1);

            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(date);

            long start = startCalendar.getTimeInMillis();
            long end = endCalendar.getTimeInMillis();

            // The end date always comes first, formatted through dayFormat so it matches the keys
            // used in dataByDate.
            String endDateStr = dayFormat.format(date);
            dateList.add(endDateStr);

            // Relies on dayCount from the last computeDayCount. Example: an end two days after the
            // start gives dayCount 3; the loop adds end minus one day and end minus two days, and
            // its third pass finds end equal to start and adds nothing, so three dates come out.
            // With dayCount at 1 or less only the end date is listed.
            if (dayCount > 1) {
                for (int i = 0; i < dayCount; i++) {
                    if (end > start) {
                        // Steps back by a fixed 86,400,000 ms; the end > start test stops it at
                        // the start date even if dayCount allows more passes.
                        end = end - 24 * 60 * 60 * 1000;
                        Date date2 = new Date(end);
                        String dateStr = dayFormat.format(date2);
                        dateList.add(dateStr);
                    }
                }
            }
        } catch (Exception e) {
        }
        return dateList;
    }

    /**
     * 计算选中时间的天数
     */
    private long computeDayCount(String startDate1, String endDate1) {
        // Counts both ends inclusively and also stores the result in the dayCount field for
        // buildDateList. Example: the same day gives 0 / 86,400,000 + 1 = 1, and an end three days
        // after the start gives 4. An end before the start gives 0 or less, and a parse failure
        // resets it to 1.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = sdf.parse(startDate1);
            Date date
                    = sdf.parse(endDate1);

            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(date1);

            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(date);

            long start = startCalendar.getTimeInMillis();
            long end = endCalendar.getTimeInMillis();

            dayCount = (end - start) / (24 * 60 * 60 * 1000) + 1;

        } catch (Exception e) {
            dayCount = 1;
        }
        return dayCount;
    }

    /**
     * 加载抽屉数据
     */
    private void loadLeftData(Boolean isShowDialog) {
        // Clears any earlier drawer error before asking; page and rows come from pageIndex and
        // pageSize, and search from searchKeyword.
        if (flLoadingTwo != null) {
            flLoadingTwo.setNetErrorVisible(false);
        }
        LiMap params = new LiMap();
        params.put("queryType", queryType);
        params.put("page", pageIndex);
        params.put("rows", pageSize);
        params.put("search", searchKeyword);
        new XsGetLeftDataRequest(context, isShowDialog, params).execute(new Action2<ArrayList<XsGetLeftDataBean>, String>() {
            @Override
            public void call(ArrayList<XsGetLeftDataBean> treeNodes, String retCode) {
                // Drops the answer once the activity is finishing, since the views it would touch
                // are going away.
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(retCode, "0")) {  //数据获取成功
                    // A null list on success leaves the drawer exactly as it was.
                    if (treeNodes == null) {
                        return;
                    }
                    // Page 1 replaces the list; any other page appends to it.
                    if (pageIndex == 1) {
                        leftDataList.clear();
                    }
                    leftDataList.addAll(treeNodes);
                    // A new first page starts with every row unticked in both maps, so ticks from
                    // a previous tab or search do not carry over.
                    if (pageIndex == 1) {   //默认
                        checkedStates.clear();
                        savedCheckedStates.clear();
                        if (leftDataList != null && leftDataList.size() > 0) {
                            for (int i = 0; i < leftDataList.size(); i++) {
                                String code;
                                if (leftDataList.get(i).getCode() == null) {
                                    code = "";
                                } else {
                                    code = leftDataList.get(i).getCode();
                                }
                                checkedStates.put(code, false);
                                savedCheckedStates.put(code, false);
                            }
                        }
                    } else {               //针对下滑加载,保留已有的选中状态
                        // Load-more keeps ticks already made; only codes seen for the first time
                        // get false, and savedCheckedStates gains the same new keys so its size
                        // keeps matching checkedStates for the restore in onDrawerClosed.
                        if (leftDataList != null && leftDataList.size() > 0) {
                            for (int i = 0; i < leftDataList.size(); i++) {
                                String code;
                                if (leftDataList.get(i).getCode() == null) {
                                    code = "";
                                } else {
                                    code = leftDataList.get(i).getCode();
                                }
                                Boolean b = checkedStates.get(code);
                                if (b == null) {
                                    checkedStates.put(code, false);
                                } else {
                                    checkedStates.put(code, b);
                                }
                                if (!savedCheckedStates.containsKey(code)) {
                                    savedCheckedStates.put(code, false);
                                }
                            }
                        }
                    }
                    // The adapter always gets the whole accumulated list and map, not just the new
                    // page.
                    leftAdapter.updateData(leftDataList, checkedStates);
                    if (leftDataList.size() > 0) {
                        showLeftEmptyState(false);
                    } else {
                        showLeftEmptyState(true);
                    }
                } else if (TextUtils.equals(retCode, "1")) {       //无数据显示无数据的图片
                    // On a later page this undoes the pageIndex++ from load-more, so the next pull
                    // asks for the same page again; on page 1 it shows the empty view.
                    if (pageIndex > 1) {
                        pageIndex--;
                    } else {
                        showLeftEmptyState(true);
                    }
                } else {
                    // Any other code switches the drawer to its network-error view, whose click
                    // handler reloads page 1.
                    showLeftNetError(true); //显示网络错误
                }
            }
        });
    }


    /**
     * 格式化日期
     */
    private String formatSelectedDate() {
        // Zero-pads month and day so the result matches "yyyy-MM-dd"; for example month 3 and day
        // 7 give "-03-07" after the year. The result is compared with dayFormat strings via
        // equals, so the padding matters.
        String m = month < 10 ? "0" + month : "" + month;
        String d = day < 10 ? "0" + day : "" + day;
        return String.valueOf(year + "-" + m + "-" + d);
    }

    /**
     * 请求前隐藏加载框架和主体
     */
    private void hideLoading() {
        // Hides both the error frame and the main body while a request runs; the response then
        // shows one of them again through showMainEmptyState or showMainNetError. With flLoading
        // null nothing is hidden.
        if (flLoading != null) {
            flLoading.setNetErrorVisible(false);
            flLoading.setVisibility(View.GONE);
            llRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 选择结束时间
     */
    private void showStartDatePicker() {
        // Edits endDate: year, month and day are seeded from endDate so the picker opens on the
        // current end date, and the previous values stay if endDate doesn't parse.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d0 = sdf.parse(endDate);
            SimpleDateFormat s_year = new SimpleDateFormat("yyyy");
            SimpleDateFormat s_month = new SimpleDateFormat("MM");
            SimpleDateFormat s_date = new SimpleDateFormat("dd");
            year = Integer.valueOf(s_year.format(d0));                       //获取年
            month = Integer.valueOf(s_month.format(d0));                     //获取月
            day = Integer.valueOf(s_date.format(d0));                        //获取日
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passes month - 1 to match the callback, which adds 1 to the month it receives.
        new DatePickerHelper(context, 0, new DatePickerHelper.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int myYear1, int monthOfYaer1, int dayOfMonth1) {
                // Builds an unpadded "y-m-d" string and parses it back with "yyyy-MM-dd", which
                // accepts single-digit month and day, then reads the fields out again.
                String mDate = String.format("%d-%d-%d", myYear1, monthOfYaer1 + 1, dayOfMonth1);
                try {
                    Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(mDate);
                    SimpleDateFormat s_date = new SimpleDateFormat("dd");
                    SimpleDateFormat s_month = new SimpleDateFormat("MM");
                    SimpleDateFormat s_year = new SimpleDateFormat("yyyy");
                    year = Integer.valueOf(s_year.format(date1));
                    month = Integer.valueOf(s_month.format(date1));
                    day = Integer.valueOf(s_date.format(date1));
                    // The padded string becomes endDate, then onEndDateChanged checks the order
                    // and reloads.
                    endDate = formatSelectedDate();                  //格式化日期
                    tvDataTwo.setText(formatSelectedDate());
                    onEndDateChanged();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month - 1, day, true, 1, minDate).show();
    }

    /**
     * 选择开始时间
     */
    private void showEndDatePicker() {
        // Edits startDate, mirroring showStartDatePicker: seeded from startDate, result written to
        // startDate and tvDataOne, then onStartDateChanged runs.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d0 = sdf.parse(startDate);
            SimpleDateFormat s_year = new SimpleDateFormat("yyyy");
            SimpleDateFormat s_month = new SimpleDateFormat("MM");
            SimpleDateFormat s_date = new SimpleDateFormat("dd");
            year = Integer.valueOf(s_year.format(d0));                       //获取年
            month = Integer.valueOf(s_month.format(d0));                     //获取月
            day = Integer.valueOf(s_date.format(d0));                        //获取日
        } catch (Exception e) {
            e.printStackTrace();
        }
        new DatePickerHelper(context, 0, new DatePickerHelper.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int myYear1, int monthOfYaer1, int dayOfMonth1) {
                String mDate = String.format("%d-%d-%d", myYear1, monthOfYaer1 + 1, dayOfMonth1);
                try {
                    Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(mDate);
                    SimpleDateFormat s_date = new SimpleDateFormat("dd");
                    SimpleDateFormat s_month = new SimpleDateFormat("MM");
                    SimpleDateFormat s_year = new SimpleDateFormat("yyyy");
                    year = Integer.valueOf(s_year.format(date1));
                    month = Integer.valueOf(s_month.format(date1));
                    day = Integer.valueOf(s_date.format(date1));
                    startDate = formatSelectedDate();                 //格式化日期
                    tvDataOne.setText(formatSelectedDate());
                    onStartDateChanged();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month - 1, day, true, 1, minDate).show();
    }

    /**
     * 清空展示数据
     */
    private void clearPersonList() {
        // Empties personList and redraws the main adapter; called just before the empty or error
        // view is shown.
        personList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 展示主体空视图
     */
    private void showMainEmptyState(boolean isEmpty) {
        // Shows the frame and body as opposites: true shows the frame with its empty picture and
        // hides llRoot, false does the reverse; with flLoading null nothing changes.
        if (flLoading != null) {
            flLoading.setDataEmptyVisible(isEmpty);
            flLoading.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 展示抽屉空视图
     */
    private void showLeftEmptyState(boolean isEmpty) {
        // The same swap for the drawer, between its frame and ryTwo.
        if (flLoadingTwo != null) {
            flLoadingTwo.setDataEmptyVisible(isEmpty);
            flLoadingTwo.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            ryTwo.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 结束时间改变
     */
    private void onEndDateChanged() {
        // If the new end is on or after startDate the range is kept; otherwise startDate moves to
        // the end date so the range becomes that single day. Either way the main list reloads.
        boolean b = isEarlier(startDate, endDate, 3);
        long day = computeDayCount(startDate, endDate);
        tvDays.setText("共" + day + "天");
        if (b) {
            loadPersonData();
        } else {
            startDate = endDate;
            tvDataOne.setText(startDate);
            loadPersonData();
        }
    }

    /**
     * 展示网络错误界面
     */
    private void showMainNetError(boolean isError) {
        // Like showMainEmptyState but with the network-error picture, whose click handler from
        // init calls loadPersonData again.
        if (flLoading != null) {
            flLoading.setNetErrorVisible(isError);
            flLoading.setVisibility(isError ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(isError ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 展示抽屉网络错误界面
     */
    private void showLeftNetError(boolean isError) {
        // The same error swap for the drawer, between its frame and ryTwo.
        if (flLoadingTwo != null) {
            flLoadingTwo.setNetErrorVisible(isError);
            flLoadingTwo.setVisibility(isError ? View.VISIBLE : View.GONE);
            ryTwo.setVisibility(isError ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 开始时间改变
     */
    private void onStartDateChanged() {
        // Mirror of onEndDateChanged: a start past endDate drags endDate forward onto it before
        // the reload.
        boolean b = isEarlier(startDate, endDate, 3);
        long day = computeDayCount(startDate, endDate);
        tvDays.setText("共" + day + "天");
        if (b) {
            loadPersonData();
        } else {
            endDate = startDate;
            tvDataTwo.setText(endDate);
            loadPersonData();
        }
    }

    /**
     * 加载展示数据
     */
    public void loadPersonData() {
        // Full reload of the main list from selectedCodes, lastQueryType and the date range.
        hideLoading();                 //隐藏加载框架
        HashMap<String, Object> params = new HashMap<>();
        params.put("search", selectedCodes);
        params.put("queryType", lastQueryType);
        // For a multi-day range only endDate is requested, since only that group opens by itself;
        // earlier days are fetched one at a time when their header is tapped. Both branches
        // rebuild dateList from dayCount.
        if (startDate.equals(endDate)) {
            //开始与结束日期相同
            params.put("startTime",startDate);
            params.put("endTime",endDate);
            dateList = buildDateList(startDate, endDate);
        } else {
            params.put("startTime", endDate);
            params.put("endTime", endDate);
            dateList = buildDateList(startDate, endDate);
        }
        new XCPersonGoPostRequest(context, params).execute(new Action2<List<XCPersonGoPostBean>, String>() {
            @Override
            public void call(List<XCPersonGoPostBean> personList1, String retCode) {
                // Drops the answer once the activity is finishing.
                if (context.isFinishing()) {
                    return;
                }
                // && binds tighter than ||, so this reads as "0", or "1" with a multi-day range.
                // In the second case the groups are still built, with whatever list came back or
                // an empty one for the end date, so earlier days stay reachable; a one-day "1"
                // falls to the empty view below.
                if (TextUtils.equals(retCode, "0") || TextUtils.equals(retCode, "1") && !startDate.equals(endDate)) {
                    // For a one-day range, an empty success is treated the same as retCode "1".
                    if ((personList1 == null || personList1.size() <= 0) && startDate.equals(endDate)) {
                        clearPersonList();
                        showMainEmptyState(true);
                        return;
                    }
                    // All three maps are rebuilt from the new dateList, so states from a previous
                    // range never carry into it.
                    expandedStates.clear();
                    dataByDate.clear();
                    loadedStates.clear();
                    // This local list shadows the cachedPersons field; one instance is shared by
                    // every date not yet loaded.
                    List<XCPersonGoPostBean> cachedPersons = new ArrayList<>();  //保存数据源
                    if (dateList != null && dateList.size() > 0) {
                        for (int i = 0; i < dateList.size(); i++) {
                            String dateStr;
                            if (dateList.get(i) == null) {
                                dateStr = "";
                            } else {
                                dateStr = dateList.get(i);
                            }
                            // Matches on the endDate string; because dateList starts with the end
                            // date this is normally position 0, the only group opened and marked
                            // loaded.
                            if (dateStr.equals(endDate)) {
                                expandedStates.put(i, true);       //endDate日期默认展开
                                dataByDate.put(dateStr, personList1 != null ? personList1 : cachedPersons);  //填充endDate日期的数据
                                loadedStates.put(i, true);         //endDate日期已加载数据
                            } else {
                                expandedStates.put(i, false);      //其他日期不自动展开
                                dataByDate.put(dateStr, cachedPersons);
                                loadedStates.put(i, false);
                            }
                        }
                    }
                    // The adapter gets the position-keyed expand and loaded maps and the
                    // date-keyed rows; loadedStates goes in through setCheckStates.
                    adapter.setExpandStates(expandedStates);
                    adapter.setGroupData(dataByDate);
                    adapter.setCheckStates(loadedStates);
                    adapter.notifyDataSetChanged();
                    showMainEmptyState(false);
                } else if (TextUtils.equals(retCode, "1")) {
                    clearPersonList();
                    showMainEmptyState(true);
                } else {
                    clearPersonList();
                    showMainNetError(true);
                }
            }
        });
    }

    /**
     * 加载指定日期的数据
     */
    public void loadPersonDataForDate(String date) {
        // Fetches one day for a group the user just expanded; the click handler has already set
        // that group's expandedStates and loadedStates entries. hideLoading hides the whole main
        // body until the answer arrives.
        hideLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("search", selectedCodes);
        params.put("queryType", lastQueryType);
        params.put("startTime", date);
        params.put("endTime", date);
        new XCPersonGoPostRequest(context, params).execute(new Action2<List<XCPersonGoPostBean>, String>() {
            @Override
            public void call(List<XCPersonGoPostBean> personList, String retCode) {
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(retCode, "0") || TextUtils.equals(retCode, "1")) {
                    // An empty answer for one date leaves that date's group empty. A failed answer
                    // clears personList and switches the whole main area to the error view.
                    if (personList == null || personList.size() <= 0) {
                        personList = new ArrayList<>();
                    }
                    // Replaces the date's entry instead of filling the shared empty list, so other
                    // unloaded dates stay empty.
                    dataByDate.put(date, personList);
                    adapter.setExpandStates(expandedStates);
                    adapter.setGroupData(dataByDate);    //重新设置数据
                    adapter.notifyDataSetChanged();
                    showMainEmptyState(false);
                } else {
                    clearPersonList();
                    showMainNetError(true);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xcperson_analyze;
    }

    @Override
    protected void init() {
        // The title comes from the "type2" extra and is blank when it is absent.
        Intent intent = getIntent();
        if (intent != null) {
            String type2 = intent.getStringExtra("type2");
            titleText.setText(StringUtils.nullToEmpty(type2));
        }
        tvAll.setVisibility(View.GONE);
        // Both dates default to today, so the first load covers one day and dayCount keeps its
        // starting 1.
        tvDataOne.setText(today);                    //默认展示当天日期
        startDate = today;
        tvDataTwo.setText(startDate);
        endDate = today;
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());       //设置时间为当前时间
        // minDate ends up five years before now; both pickers receive it.
        instance.add(Calendar.YEAR, -5);  //年份减5
        minDate = instance.getTime();
        personList = new ArrayList<>();
        gardenAreaList = new ArrayList<>();
        //主要数据列表
        ry.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The adapter is built over dateList, which buildDateList later refills in place.
        adapter = new XCPersonGoPostAdapter(context, dateList);
        ry.setAdapter(adapter);
        ry.setHasFixedSize(true);
        ry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstVisibleItemposition = 0;
                // Pull-to-refresh is allowed only when the first child's top is not above the list
                // edge and the list cannot scroll further up.
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    firstVisibleItemposition = recyclerView.getChildAt(0).getTop();
                }
                swip.setEnabled(firstVisibleItemposition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    linearManager.findLastVisibleItemPosition();
                    linearManager.findFirstVisibleItemPosition();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter.setOnItemClickListener(new XCPersonGoPostAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击工具条的展开或者收起
                if (dateList != null && dateList.size() > position && expandedStates != null && expandedStates.size() > position) {
                    Boolean isExpanded = expandedStates.get(position);
                    Boolean isLoaded = loadedStates.get(position);
                    // Three cases: an open group collapses, a closed group with rows expands from
                    // dataByDate, and a closed group never requested is marked loaded and fetched.
                    if (isExpanded) {   //原已展开则收起
                        expandedStates.put(position, false);
                        adapter.setExpandStates(expandedStates);
                        adapter.setGroupData(dataByDate);
                        adapter.notifyDataSetChanged();
                    } else if (isLoaded) { //展开并且不重新加载
                        expandedStates.put(position, true);
                        adapter.setExpandStates(expandedStates);
                        adapter.setGroupData(dataByDate);
                        adapter.notifyDataSetChanged();
                    } else {  //展开并加载该日期数据
                        expandedStates.put(position, true);
                        String dateStr;
                        if (dateList.get(position) == null) {
                            dateStr = "";
                        } else {
                            dateStr = dateList.get(position);
                        }
                        // An empty date string is not requested.
                        if (dateStr.equals("")) {
                            return;
                        } else {
                            loadedStates.put(position, true);
                            loadPersonDataForDate(dateStr);
                        }
                    }
                }
            }
        });
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  //网络错误或者无数据的时候点击刷新数据
                // Tapping the error or empty view reruns the full load.
                loadPersonData();
            }
        });
        /**刷新框架*/
        swip.setColorSchemeResources(R.color.chart_title);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The indicator stops straight away instead of waiting for the reply.
                swip.setRefreshing(false);  //结束刷新
                loadPersonData();
            }
        });
        //抽屉搜索框
        bowSearchCet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts the drawer at page 1 without a dialog, so typing sends one
                // request per change.
                searchKeyword = s.toString();
                pageIndex = 1;
                loadLeftData(false);
            }
        });
        /**加载框架*/
        flLoadingTwo.setNetErrorOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Skips the reload once the activity is destroyed.
                if (context.isDestroyed()) {
                    return;
                }
                pageIndex = 1;        //回归第一页
                loadLeftData(true);
            }
        });
        //抽屉列表
        ryTwo.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        leftAdapter = new XsGetLeftDataAdapter(context, leftDataList);
        leftAdapter.setOnItemClickListener(new XsGetLeftDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggles only while every listed row has its own map entry; the adapter is
                // redrawn either way.
                if (checkedStates != null && checkedStates.size() == leftDataList.size()) {
                    String code;
                    if (leftDataList.get(position).getCode() == null) {
                        code = "";
                    } else {
                        code = leftDataList.get(position).getCode();
                    }
                    if (checkedStates.get(code)) {
                        checkedStates.put(code, false);
                    } else {   //不处于选中状态选中
                        checkedStates.put(code, true);
                    }
                }
                leftAdapter.updateData(leftDataList, checkedStates);
            }
        });
        ryTwo.setAdapter(leftAdapter);
        /**下拉刷新和上拉加载*/
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (context.isDestroyed()) {
                    return;
                }
                // Ends the refresh animation on a delay rather than waiting for the reply, then
                // reloads page 1.
                refreshlayout.finishRefresh(1000);
                pageIndex = 1;                     //回归第一页
                loadLeftData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {   //加载更多操作
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (context.isDestroyed()) {
                    return;
                }
                refreshLayout.finishLoadMore(1000);
                // Advances before the request; loadLeftData steps back if that page returns
                // retCode "1".
                pageIndex++;
                loadLeftData(true);
            }
        });
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action re-requests with the current searchKeyword and
                // pageIndex, which the text watcher has normally already sent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {  //搜索按钮
                    loadLeftData(false);
                    return true;
                }
                return false;
            }
        });
        /**抽屉监听,恢复或清空选中状态*/
        main_drawer_layout.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(@NotNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerClosed(@NotNull View drawerView) {
                // After a confirm the confirmed ticks are restored, dropping unconfirmed changes,
                // but only while both maps have the same number of keys. Without a confirm every
                // listed row is unticked.
                if (filterApplied) {
                    if (savedCheckedStates != null && savedCheckedStates.size() == checkedStates.size()) {
                        checkedStates.clear();
                        checkedStates.putAll(savedCheckedStates);
                    }
                } else {
                    if (leftDataList != null && leftDataList.size() > 0) {
                        for (int i = 0; i < leftDataList.size(); i++) {
                            String code;
                            if (leftDataList.get(i).getCode() == null) {
                                code = "";
                            } else {
                                code = leftDataList.get(i).getCode();
                            }
                            checkedStates.put(code, false);
                        }
                    }
                }
                leftAdapter.updateData(leftDataList, checkedStates);
            }

            @Override
            public void onDrawerOpened(@NotNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // Initial loads: drawer page 1 with a dialog, then the main list for today.
        loadLeftData(true);
        loadPersonData();
    }

    @OnClick({R.id.mReturn, R.id.mSelectDept, R.id.tv_area, R.id.tv_person, R.id.tv_data_two, R.id.tv_data_one, R.id.tv_confirm_filter, R.id.tv_reset_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturn:
                finish();
                break;
            case R.id.mSelectDept:
                main_drawer_layout.openDrawer(menu_right);//打开右侧抽屉
                break;
            // Switching tabs changes only the drawer's queryType and reloads page 1 with cleared
            // ticks; the main request keeps lastQueryType until confirm, although the main
            // adapter's list type is set here.
            case R.id.tv_person:   //选择人员
                rlSearch.setVisibility(View.VISIBLE);  //显示搜索栏
                queryType = "ownList";
                adapter.setListType("ownList");
                tvArea.setBackgroundColor(Color.parseColor("#efefef"));
                tvPerson.setBackgroundColor(Color.parseColor("#ffffff"));
                checkedStates.clear();
                pageIndex = 1;
                loadLeftData(true);
                break;
            // Area tab: the same as the person tab, but it hides the search bar.
            case R.id.tv_area:   //选择院区
                rlSearch.setVisibility(View.GONE);  //隐藏搜索栏
                queryType = "areaList";
                adapter.setListType("areaList");
                tvArea.setBackgroundColor(Color.parseColor("#ffffff"));
                tvPerson.setBackgroundColor(Color.parseColor("#efefef"));
                checkedStates.clear();
                pageIndex = 1;
                loadLeftData(true);
                break;
            case R.id.tv_confirm_filter:    //右侧抽屉的确定事件
                if (queryType.equals("areaList")) {
                    tvSelectText.setText("当前选择为院区数据，点击切换");
                } else {
                    tvSelectText.setText("当前选择为员工数据，点击切换");
                }
                // Starts from "ALL", so confirming with nothing ticked, or with mismatched map
                // sizes, queries everything.
                selectedCodes = "ALL";
                lastQueryType = queryType;
                adapter.setListType(lastQueryType);
                // closeDrawer animates, and onDrawerClosed fires only once the drawer settles
                // after this handler returns, so it sees the snapshot taken below and
                // filterApplied set to true.
                main_drawer_layout.closeDrawer(menu_right);
                // The snapshot and code list are built only when every listed row has its own tick
                // entry.
                if (leftDataList != null && leftDataList.size() > 0 && checkedStates != null && checkedStates.size() == leftDataList.size()) {
                    savedCheckedStates.clear();
                    savedCheckedStates.putAll(checkedStates);
                    for (int i = 0; i < leftDataList.size(); i++) {
                        String code;
                        if (leftDataList.get(i).getCode() == null) {
                            code = "";
                        } else {
                            code = leftDataList.get(i).getCode();
                        }
                        // Empty codes are never sent. Example: ticks on A1 and B2 give "A1," and
                        // then "A1,B2,", and the trailing comma is cut below to leave "A1,B2".
                        if (checkedStates.get(code) && !code.equals("")) {
                            if (selectedCodes.equals("ALL")) {
                                selectedCodes = code + ",";        //第一个数
                            } else {
                                selectedCodes = selectedCodes + code + ",";      //后面累加
                            }
                        }
                    }
                    // Only a built list ends in a comma, so only that case is trimmed.
                    if (!selectedCodes.equals("") && !selectedCodes.equals("ALL")) {
                        selectedCodes = selectedCodes.substring(0, selectedCodes.length() - 1);
                    }
                }
                filterApplied = true;
                loadPersonData();
                break;
            // tv_data_one shows startDate and showEndDatePicker edits startDate; tv_data_two and
            // showStartDatePicker handle endDate.
            case R.id.tv_data_one:
                showEndDatePicker();
                break;
            case R.id.tv_data_two:
                showStartDatePicker();
                break;
            // Reset returns to all areas. The main reload uses "ALL" and "areaList" at once,
            // filterApplied false makes the closing drawer untick everything, and the drawer then
            // reloads page 1 of areas.
            case R.id.tv_reset_filter:    //重置为院区全部数据
                tvSelectText.setText("当前选择为院区数据，点击切换");
                selectedCodes = "ALL";
                queryType = "areaList";
                adapter.setListType("areaList");
                lastQueryType = queryType;
                main_drawer_layout.closeDrawer(menu_right);
                savedCheckedStates.clear();
                filterApplied = false;
                loadPersonData();
                rlSearch.setVisibility(View.GONE);  //隐藏搜索栏
                tvArea.setBackgroundColor(Color.parseColor("#ffffff"));
                tvPerson.setBackgroundColor(Color.parseColor("#efefef"));
                //清空选中状态
                checkedStates.clear();
                pageIndex = 1;
                loadLeftData(true);
                break;
            default:
                break;
        }
    }
}
