/*
 * Shows rows returned for a date range in two views: a grouped vertical list and a four-column
 * grid. A right-hand drawer lets the user switch between area mode ("areaList") and staff mode
 * ("ownList"), page through codes and tick them. init sets both dates to today, wires the adapters
 * and listeners, then loads the drawer list and the main data. The drawer edits queryType and
 * checkedStates. These become requestQueryType, selectedCodes and savedCheckedStates only when the
 * filter is confirmed or reset. Date changes, area choice, confirm, reset and pull-to-refresh each
 * call loadDiagnoseData, which feeds both adapters from one response.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.bean.LiMap;
import com.hr.deanoffice.bean.XCGardenAreaQueryRequestBean;
import com.hr.deanoffice.bean.XCSingleDoctorDiagnoseTimeRequestBean;
import com.hr.deanoffice.bean.XsGetLeftDataBean;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnLoadMoreListener;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshListener;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.hr.deanoffice.ui.view.dialog.AreaSelectDialog;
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
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Action2;

/**
 * 各诊疗用时（单）
 */
public class XCSingleDoctorDiagnoseTimeActivity extends BaseActivity {

    @BindView(R.id.return_s)
    ImageView mReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;

    /**
     * Main state frame; the setMain* helpers swap it with llRoot, so content and the empty or
     * error view are never visible together.
     */
    @BindView(R.id.fl_loading)
    XCLoadingFrameLayout flLoading;

    /**
     * State frame for the drawer list; the setLeft* helpers swap it with ryTwo in the same way.
     */
    @BindView(R.id.fl_loading_two)
    LoadingFrameLayout flLoadingTwo;

    /**
     * Floating header holding the area name of the top visible row; tapping it toggles that row's
     * group.
     */
    @BindView(R.id.tv_areaName_top) TextView tvAreaNameTop;
    @BindView(R.id.rv_data) RecyclerView rvData;
    /**
     * Grid over the same response rows; it is made visible only when area mode is confirmed or
     * reset.
     */
    @BindView(R.id.rv_xRecyclerView) RecyclerView rvCrosswiseData;
    @BindView(R.id.ry_two) RecyclerView ryTwo; // 左侧列表
    @BindView(R.id.swip) SwipeRefreshLayout swip;

    // 存储所有Section化后的数据用于滚动监听
    private List<XCSingleDoctorDiagnoseTimeRequestBean.ListBean> sectionItems;
    /**
     * Groups diagnoseList into the flat item list whose getItems() result becomes sectionItems
     * after each rebuild.
     */
    private XCSingleDoctorDiagnoseTimeTwoAdapter diagnoseAdapter; // 适配器实例
    @BindView(R.id.tv_all) TextView tvAll;
    /**
     * The adapter is built on this list, so any clear or addAll must be followed by rebuildItems
     * or notifyDataSetChanged before the view reflects it.
     */
    private List<XCSingleDoctorDiagnoseTimeRequestBean> diagnoseList = new ArrayList<>();
    @BindView(R.id.tv_selectText) TextView tvSelectText;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

    @BindView(R.id.llRoot) RelativeLayout llRoot;

    private XCSingleDoctorDiagnoseTimeAdapter crosswiseAdapter;
    /**
     * Holds a second copy of the same response rows for the grid adapter.
     */
    private List<XCSingleDoctorDiagnoseTimeRequestBean> crosswiseList = new ArrayList<>();
    /**
     * Area choices for the dialog. loadAreas fills it and puts an "ALL" entry at index 0; it stays
     * empty until that request returns data.
     */
    private List<XCGardenAreaQueryRequestBean> areaBeans = new ArrayList<>();
    // 院区选中编码
    private String selectedAreaCode = "ALL";
    /**
     * cType of the row at the top of the list, recorded by the scroll listener and passed to
     * toggleGroup when the floating header is tapped.
     */
    private int selectedCType = 0;
    private ArrayList<XsGetLeftDataBean> leftDataList = new ArrayList<>(); // 左侧列表数据集合
    private XsGetLeftDataAdapter leftDataAdapter; // 左侧列表适配器

    /**
     * Reset to 1 on tab switch, search edit, refresh, reset and error retry, and raised by
     * load-more; a page-1 response replaces the list, while later pages append.
     */
    private int pageIndex = 1; // 分页页码
    private int pageSize = 20; // 每页大小

    /**
     * Keyed by row code, with a null code stored as "". Holds the unconfirmed ticks that the
     * drawer adapter draws.
     */
    private Map<String, Boolean> checkedStates = new HashMap<>(); // 复选框选中状态映射
    /**
     * Confirmed ticks: copied from checkedStates on confirm and restored into it when the drawer
     * closes after a filter was applied.
     */
    private Map<String, Boolean> savedCheckedStates = new HashMap<>(); // 保存选中状态映射

    private String queryType = "areaList"; // 左侧列表查询类型：areaList 院区 / ownList 员工
    /**
     * Changes only on confirm or reset, so switching tabs in the drawer leaves the main query
     * untouched until the user confirms.
     */
    private String requestQueryType = "areaList"; // 请求时使用的查询类型
    /**
     * "ALL" sends no code filter; otherwise it holds a comma-joined list of ticked codes built on
     * confirm.
     */
    private String selectedCodes = "ALL"; // 选中的编码（院区/员工编码）
    private String searchText = ""; // 搜索文本

    /**
     * Read when the drawer closes to choose between restoring confirmed ticks and clearing all
     * ticks.
     */
    private Boolean filterApplied = false; // 是否已应用筛选

    @BindView(R.id.menu_right) RelativeLayout menu_right; // 右侧筛选菜单
    @BindView(R.id.rl_search) RelativeLayout rlSearch; // 搜索框区域
    @BindView(R.id.main_drawer_layout) DrawerLayout main_drawer_layout; // 抽屉布局
    // 接收日期对应的字符串
    private String startDate = "";
    /**
     * Both dates are yyyy-MM-dd strings set to today in init and sent as startTime and endTime.
     */
    private String endDate = "";
    /**
     * Set in init to five years before the screen opened and passed to both date pickers.
     */
    private Date minDate; // 最小可选择日期
    // 定义对象获取一个日历对象（当前日期）
    Calendar calendar = Calendar.getInstance();
    // 从创建的日历对象中获取当前时间的年/月/日
    private int year = calendar.get(Calendar.YEAR);
    /**
     * Month is 1-based here, unlike Calendar.MONTH. year, month and day are scratch fields that
     * each picker overwrites before formatSelectedDate reads them.
     */
    private int month = calendar.get(Calendar.MONTH) + 1;
    private int day = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Fixed when the activity object is created; init uses it for both starting dates.
     */
    private String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @BindView(R.id.tv_data_one) TextView tvDataOne; // 开始日期显示
    @BindView(R.id.tv_data_two) TextView tvDataTwo; // 结束日期显示
    @BindView(R.id.tv_days) TextView tvDays; // 天数显示

    /**
     * Holds the last value computed by countDays.
     */
    private long dayCount = 0; // 日期天数（时间差）


    /**
     * 比较两个时间：type 2 按时分、4 按日期时间比较是否早于；type 3 按日期比较是否不晚于
     */
    private boolean compareDateRange(String start, String end,int type) {
        //设置日期格式
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat df3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // Each branch parses with its own pattern. A parse failure is printed and falls through to
        // the final false, and so does any type other than 2, 3 or 4.
        if (type==2){
            try {
                long s = df.parse(start).getTime();
                long e = df.parse(end).getTime();
                return s < e;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (type==3){
            try {
                long s = df2.parse(start).getTime();
                long e = df2.parse(end).getTime();
                // Only type 3 accepts equal values, so a one-day range counts as in order and the
                // date callbacks leave it unchanged.
                return s <= e;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (type==4){
            try {
                long s = df3.parse(start).getTime();
                long e = df3.parse(end).getTime();
                return s < e;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 日期按天分割
     * 天数相隔几天
     *
     * @param startDate yyyy-MM-dd格式的开始日期
     * @param endDate   yyyy-MM-dd格式的结束日期
     */
    private long countDays(String startDate, String endDate){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = sdf.parse(startDate);
            Date date2 = sdf.parse(endDate);
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            // The millisecond difference is divided by one day and then 1 is added so both ends
            // count: equal dates give 0 + 1 = 1, and dates three days apart give 3 + 1 = 4.
            dayCount = (cal2.getTimeInMillis() - cal1.getTimeInMillis()) / (24 * 60 * 60 * 1000) + 1;
        } catch (Exception e) {
            // Unparseable input reports a single day instead of throwing.
            dayCount = 1;
        }
        return dayCount;
    }

    /**
     * 加载左侧列表数据，按照 queryType 与搜索条件请求
     * @param isShowDialog 是否显示加载提示
     */
    private void loadLeftData(Boolean isShowDialog) {
        // Hides any earlier error view before the new request starts.
        if (flLoadingTwo != null){
            flLoadingTwo.setNetErrorVisible(false);
        }
        LiMap params = new LiMap();
        // Sends queryType, not requestQueryType, so the drawer list follows the tab chosen in the
        // drawer even before it is confirmed.
        params.put("queryType", queryType);
        params.put("page", pageIndex);
        params.put("rows", pageSize);
        params.put("search", searchText);
        XsGetLeftDataRequest rightChange = new XsGetLeftDataRequest(this.context,isShowDialog,params);
        rightChange.execute(new Action2<ArrayList<XsGetLeftDataBean>, String>() {
            @Override
            public void call(ArrayList<XsGetLeftDataBean> xsGetLeftDataBeans, String code) {
                // Ignores responses that arrive after the activity has started finishing.
                if (context.isFinishing()){
                    return;
                }

                if (TextUtils.equals(code, "0")) {
                    // A null list with code "0" leaves the list and the state views exactly as
                    // they were.
                    if (xsGetLeftDataBeans == null) return;
                    if (pageIndex == 1) {
                        leftDataList.clear();
                    }
                    leftDataList.addAll(xsGetLeftDataBeans);
                    // On page 1 both maps are rebuilt with every code unticked, which drops any
                    // confirmed selection made against the previous list.
                    if (pageIndex == 1) {
                        checkedStates.clear();
                        savedCheckedStates.clear();
                        if (leftDataList != null && leftDataList.size() > 0) {
                            for (int i = 0; i < leftDataList.size(); i++) {
                                String key = leftDataList.get(i).getCode() == null ? "" : leftDataList.get(i).getCode();
                                checkedStates.put(key, false);
                                savedCheckedStates.put(key, false);
                            }
                        }
                    } else {
                        // On later pages existing keys keep their tick and keys seen for the first
                        // time are added as unticked.
                        if (leftDataList != null && leftDataList.size() > 0) {
                            for (int i = 0; i < leftDataList.size(); i++) {
                                String key = leftDataList.get(i).getCode() == null ? "" : leftDataList.get(i).getCode();
                                Boolean checked = checkedStates.get(key);
                                if (checked == null) {
                                    checkedStates.put(key, false);
                                } else {
                                    checkedStates.put(key, checked);
                                }
                                // Later pages keep confirmed states already made and add new rows
                                // as unconfirmed.
                                if (!savedCheckedStates.containsKey(key)) {
                                    savedCheckedStates.put(key, false);
                                }
                            }
                        }
                    }

                    // Redraws the drawer list with the merged states, then picks the empty view or
                    // the list by the total row count.
                    leftDataAdapter.updateData(leftDataList, checkedStates);
                    if (leftDataList.size() > 0) {
                        setLeftLoadingEmpty(false);
                    } else {
                        setLeftLoadingEmpty(true);
                    }
                } else if (TextUtils.equals(code, "1")) {
                    if (pageIndex > 1) {
                        pageIndex--;
                    } else {
                        setLeftLoadingEmpty(true);
                    }
                } else {
                    // Any other code shows the error view, whose retry click reloads page 1.
                    setLeftLoadingError(true);
                }
            }
        });
    }

    /**
     * 加载院区列表
     */
    private void loadAreas(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "areaCode");
        GardenAreaQueryRequest areaQueryCallbackAdapter = new GardenAreaQueryRequest(context, params);
        areaQueryCallbackAdapter
                .execute(new Action1<List<XCGardenAreaQueryRequestBean>>() {
                    @Override
                    public void call(List<XCGardenAreaQueryRequestBean> datas) {
                        // An empty response only shows a toast and leaves areaBeans as it was.
                        if (datas.size() == 0) {
                            ToastUtils.show("暂无院区信息");
                        } else if (datas.size() > 0) {
                            areaBeans.clear();
                            areaBeans.addAll(datas);
                            // Adds a pre-selected "ALL" entry at the top so the dialog always
                            // offers a no-filter choice; its code matches the starting value of
                            // selectedAreaCode.
                            XCGardenAreaQueryRequestBean areaQueryBean = new XCGardenAreaQueryRequestBean("ALL", "全部", true);
                            areaBeans.add(0, areaQueryBean);
                        }
                    }
                });
    }

    /**
     * 格式化当前选中日期为 yyyy-MM-dd
     */
    private String formatSelectedDate() {
        String month1, day2;
        // Pads month and day to two digits: month 3 and day 7 become "03" and "07", giving
        // year-03-07.
        if (month < 10) {
            month1 = "0" + month;
        } else {
            month1 = "" + month;
        }
        if (day < 10) {
            day2 = "0" + day;
        } else {
            day2 = day + "";
        }
        return String.valueOf(year + "-" + month1 + "-" + day2);
    }

    /**
     * 隐藏主加载布局
     */
    private void hideMainLoading() {
        // Hides both the frame and llRoot, so while a request runs neither content nor an empty or
        // error state is shown.
        if (flLoading != null){
            flLoading.setNetErrorVisible(false);
            flLoading.setVisibility(View.GONE);
            llRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 设置主布局为空状态的显示（空/内容 之间切换）
     */
    private void setMainLoadingEmpty(boolean empty) {
        // true shows the frame with its empty message and hides the content; false does the
        // reverse.
        if (flLoading != null){
            flLoading.setDataEmptyVisible(empty);
            flLoading.setVisibility(empty ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 显示主加载失败布局
     */
    private void setMainLoadingError(boolean empty) {
        // Same swap as setMainLoadingEmpty, but shows the network-error view; its retry click
        // calls loadDiagnoseData.
        if (flLoading != null){
            flLoading.setNetErrorVisible(empty);
            flLoading.setVisibility(empty ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 显示左侧加载为空状态
     */
    private void setLeftLoadingEmpty(boolean empty) {
        // Swaps the drawer's state frame and ryTwo; true shows the empty message.
        if (flLoadingTwo != null) {
            flLoadingTwo.setDataEmptyVisible(empty);
            flLoadingTwo.setVisibility(empty ? View.VISIBLE : View.GONE);
            ryTwo.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 显示左侧加载失败状态
     */
    private void setLeftLoadingError(boolean empty) {
        // Same swap for the drawer, showing the network-error view whose click reloads page 1.
        if (flLoadingTwo != null){
            flLoadingTwo.setNetErrorVisible(empty);
            flLoadingTwo.setVisibility(empty ? View.VISIBLE : View.GONE);
            ryTwo.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 清空诊疗列表并刷新适配器
     */
    private void clearDiagnoseList() {
        // Clears only diagnoseList; crosswiseList keeps its rows, while the empty or error view
        // set in the same callbacks hides llRoot.
        diagnoseList.clear();
        diagnoseAdapter.notifyDataSetChanged(); // 记得刷新Adapter
    }

    /**
     * 结束日期变化后的处理
     * 计算天数；若开始日期晚于结束日期，则开始日期改为结束日期；并刷新诊疗数据
     */
    private void onStartDateChanged() {
        // Runs after the end date is picked. Type 3 returns false when start is after end or when
        // a date fails to parse, and in both cases start is moved to end.
        boolean isSame = compareDateRange(startDate,endDate,3);
        long d = countDays(startDate,endDate);
        tvDays.setText("共" + d + "天");
        if (isSame) {
            // Both branches reload the data for the range as it stands after any adjustment.
            loadDiagnoseData();
        } else {
            startDate = endDate;
            tvDataOne.setText(startDate);
            loadDiagnoseData();
        }
    }

    /**
     * 显示开始日期选择器
     */
    private void showStartDatePicker() {
        // Seeds year, month and day from startDate so the picker opens on it; if parsing fails,
        // the values from the last picker stay.
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(startDate);
            year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
            month = Integer.valueOf(new SimpleDateFormat("MM").format(date));
            day = Integer.valueOf(new SimpleDateFormat("dd").format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatePickerHelper datePickerHelper = new DatePickerHelper(context, 0, new DatePickerHelper.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDayOfMonth) {
                // The picker's month is 0-based, hence +1. An unpadded string such as year-3-7
                // still parses with yyyy-MM-dd, and formatSelectedDate pads it again.
                String dateStr = String.format("%d-%d-%d", selectedYear, selectedMonth + 1, selectedDayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = sdf.parse(dateStr);
                    SimpleDateFormat formatDay = new SimpleDateFormat("dd");
                    SimpleDateFormat format = new SimpleDateFormat("MM");
                    SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");
                    year = Integer.valueOf(formatYear.format(date));
                    month = Integer.valueOf(format.format(date));
                    day = Integer.valueOf(formatDay.format(date));
                    // startDate is written before onEndDateChanged runs, so that method compares
                    // against the new start and may move the end date up to it.
                    startDate = formatSelectedDate();
                    tvDataOne.setText(formatSelectedDate());
                    onEndDateChanged();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }, year, month-1, day, true, 1, minDate);

        datePickerHelper.show();
    }

    /**
     * 显示结束日期选择器
     */
    private void showEndDatePicker() {
        // Seeds the scratch fields from endDate, keeping earlier values if parsing fails.
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(endDate);
            year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
            month = Integer.valueOf(new SimpleDateFormat("MM").format(date));
            day = Integer.valueOf(new SimpleDateFormat("dd").format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatePickerHelper datePickerHelper = new DatePickerHelper(context, 0, new DatePickerHelper.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDayOfMonth) {
                // Same 0-based month conversion as the start picker.
                String dateStr = String.format("%d-%d-%d", selectedYear, selectedMonth + 1, selectedDayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = sdf.parse(dateStr);
                    SimpleDateFormat formatDay = new SimpleDateFormat("dd");
                    SimpleDateFormat format = new SimpleDateFormat("MM");
                    SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");
                    year = Integer.valueOf(formatYear.format(date));
                    month = Integer.valueOf(format.format(date));
                    day = Integer.valueOf(formatDay.format(date));
                    // endDate is set first so that onStartDateChanged compares against the new end
                    // and may move the start date back to it.
                    endDate = formatSelectedDate();
                    tvDataTwo.setText(formatSelectedDate());
                    onStartDateChanged();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month-1, day, true, 1, minDate);
        datePickerHelper.show();
    }

    /**
     * 开始日期变化后的处理
     * 计算天数；若开始日期晚于结束日期，则结束日期改为开始日期；并刷新诊疗数据
     */
    private void onEndDateChanged() {
        // Runs after the start date is picked. If start is after end, or either string fails to
        // parse, the end date becomes the start date, leaving a one-day range.
        boolean isSame = compareDateRange(startDate,endDate,3);
        long d = countDays(startDate,endDate);
        tvDays.setText("共" + d + "天");
        if (isSame) {
            loadDiagnoseData();
        } else {
            endDate = startDate;
            tvDataTwo.setText(endDate);
            loadDiagnoseData();
        }
    }

    @OnClick({R.id.return_s, R.id.tv_all, R.id.tv_areaName_top, R.id.mSelectDept, R.id.tv_ok, R.id.tv_area, R.id.tv_person, R.id.tv_data_one, R.id.tv_data_two,R.id.tv_reset})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_s:
                finish();
                break;

            case R.id.tv_areaName_top:
                // Toggles the group recorded by the scroll listener, hides the header, and when
                // that position is above 0 scrolls to the item just after it.
                diagnoseAdapter.toggleGroup(selectedCType);
                tvAreaNameTop.setVisibility(View.GONE);
                if(topSectionPosition>0){
                    rvData.smoothScrollToPosition(topSectionPosition + 1);
                }
                break;

            case R.id.mSelectDept:
                main_drawer_layout.openDrawer(menu_right);
                break;

            case R.id.tv_all:
                // 加载并展示院区列表
                if (areaBeans.size() > 0) {
                    new AreaSelectDialog(context, areaBeans, new ResultCallback<XCGardenAreaQueryRequestBean>() {
                        @Override
                        public void onResult(XCGardenAreaQueryRequestBean areaBean) {
                            if (null != areaBean) {
                                // Marks each entry as selected when its encode matches the choice
                                // and clears the rest, then stores the code, shows the name and
                                // reloads.
                                for (XCGardenAreaQueryRequestBean bean : areaBeans) {
                                    if (null != bean) {
                                        if (TextUtils.equals(areaBean.getEncode(), bean.getEncode())) {
                                            bean.setSelect(true);
                                        } else {
                                            bean.setSelect(false);
                                        }
                                    }
                                }
                                String name = areaBean.getName();
                                selectedAreaCode = areaBean.getEncode();
                                tvAll.setText(name);
                                loadDiagnoseData();
                            }
                        }
                    });
                } else {
                    loadAreas();
                }
                break;

            case R.id.tv_ok: // 确认筛选，关闭抽屉并刷新右侧
                // The label and grid visibility follow the tab being confirmed; the grid is shown
                // only in area mode.
                tvSelectText.setText("当前选择为" + (queryType.equals("areaList") ? "院区数据，点击切换" : "员工数据，点击切换"));
                if (queryType.equals("areaList")) {
                    rvCrosswiseData.setVisibility(View.VISIBLE);
                } else {
                    rvCrosswiseData.setVisibility(View.GONE);
                }
                // Starts from "ALL" so that with no ticked rows, or when the size check below
                // fails, no code filter is sent.
                selectedCodes = "ALL";
                requestQueryType = queryType;
                main_drawer_layout.closeDrawer(menu_right);
                // Codes are collected only when each row has its own map entry; duplicate codes
                // shrink the map below the list size, and then the selection is skipped.
                if (leftDataList != null && leftDataList.size() > 0 && checkedStates != null && checkedStates.size() == leftDataList.size()) {
                    savedCheckedStates.clear();
                    savedCheckedStates.putAll(checkedStates);
                    for (int i = 0; i < leftDataList.size(); i++) {
                        String key = leftDataList.get(i).getCode() == null ? "" : leftDataList.get(i).getCode();
                        // Rows with an empty code are skipped. For rows A, B and C with A and C
                        // ticked, this builds "A," and then "A,C,".
                        if (checkedStates.get(key) && !key.equals("")) {
                            if (selectedCodes.equals("ALL")) {
                                selectedCodes = key + ",";
                            } else {
                                selectedCodes = selectedCodes + key + ",";
                            }
                        }
                    }
                    // Drops the trailing comma, turning "A,C," into "A,C".
                    if (!selectedCodes.equals("") && !selectedCodes.equals("ALL")) {
                        selectedCodes = selectedCodes.substring(0, selectedCodes.length() - 1);
                    }
                }
                // With this set, closing the drawer restores the ticks just confirmed.
                filterApplied = true;
                loadDiagnoseData();
                break;

            case R.id.tv_reset:
                // Returns to area mode with no codes and no confirmed ticks, reloads the main
                // data, then reloads page 1 of the drawer list.
                tvSelectText.setText("当前选择为院区数据，点击切换");
                rvCrosswiseData.setVisibility(View.VISIBLE);
                selectedCodes = "ALL";
                queryType = "areaList";
                requestQueryType = queryType;
                main_drawer_layout.closeDrawer(menu_right);
                savedCheckedStates.clear();
                filterApplied = false;
                loadDiagnoseData();
                rlSearch.setVisibility(View.GONE);
                tvArea.setBackgroundColor(Color.parseColor("#ffffff"));
                tvPerson.setBackgroundColor(Color.parseColor("#efefef"));
                checkedStates.clear();
                pageIndex = 1;
                loadLeftData(true);
                break;

            case R.id.tv_area: // 切换到按院区筛选
                // Switching tabs clears unconfirmed ticks and reloads page 1 with the new
                // queryType; the main data is not reloaded until confirm.
                rlSearch.setVisibility(View.GONE);
                queryType = "areaList";
                tvArea.setBackgroundColor(Color.parseColor("#ffffff"));
                tvPerson.setBackgroundColor(Color.parseColor("#efefef"));
                checkedStates.clear();
                pageIndex = 1;
                loadLeftData(true);
                break;

            case R.id.tv_person: // 切换到按人员筛选
                // Staff mode also shows the search box, whose text is sent as the drawer list's
                // search parameter.
                rlSearch.setVisibility(View.VISIBLE);
                queryType = "ownList";
                tvArea.setBackgroundColor(Color.parseColor("#efefef"));
                tvPerson.setBackgroundColor(Color.parseColor("#ffffff"));
                checkedStates.clear();
                pageIndex = 1;
                loadLeftData(true);
                break;

            case R.id.tv_data_one: // 选择开始日期
                showStartDatePicker();
                break;
            case R.id.tv_data_two: // 选择结束日期
                showEndDatePicker();
                break;
        }
    }

    /**
     * Clears the old rows and hides the content before the request, then fills both adapters or
     * shows the empty or error state from the reply code.
     */
    public void loadDiagnoseData() {
        diagnoseList.clear();
        diagnoseAdapter.rebuildItems();
        hideMainLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("startTime", startDate);
        params.put("endTime", endDate);
        // The comma-joined codes, or "ALL", go in the "search" parameter with the committed query
        // type.
        params.put("search", selectedCodes);
        params.put("queryType", requestQueryType);
        XCSingleDoctorDiagnoseTimeRequest evaluationCostCount = new XCSingleDoctorDiagnoseTimeRequest(context, params);
        evaluationCostCount.execute(new Action2<List<XCSingleDoctorDiagnoseTimeRequestBean>, String>() {
            @Override
            public void call(List<XCSingleDoctorDiagnoseTimeRequestBean> diagnoseTimeBeans, String code) {
                // Drops replies that arrive once the activity is finishing.
                if (context.isFinishing()){
                    return;
                }
                if (TextUtils.equals(code, "0")) { // 有数据
                    if (diagnoseTimeBeans != null && diagnoseTimeBeans.size() > 0) {
                        diagnoseList.clear();
                        diagnoseList.addAll(diagnoseTimeBeans);
                        /* -------- 数据更新后重建列表 ---------*/
                        diagnoseAdapter.rebuildItems(); // 全量刷新展开折叠状态
                        rvData.scrollToPosition(0); // 滚动到顶部
                        sectionItems = diagnoseAdapter.getItems(); // 同步最新数据

                        crosswiseList.clear();
                        // The grid gets the same rows, replacing its previous contents.
                        crosswiseList.addAll(diagnoseTimeBeans);
                        crosswiseAdapter.notifyDataSetChanged();
                        setMainLoadingEmpty(false);
                    } else {
                        clearDiagnoseList();
                        setMainLoadingEmpty(true);
                    }
                } else if (TextUtils.equals(code, "1")) { // 暂无数据
                    clearDiagnoseList();
                    setMainLoadingEmpty(true);
                } else { // 请求失败
                    clearDiagnoseList();
                    setMainLoadingError(true);
                }
            }
        });
    }

    /**
     * Adapter position of the top visible row, set by the scroll listener and used when the
     * floating header is tapped.
     */
    private int topSectionPosition;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_xc_single_doctor_diagnose_time;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // The title comes from the "type2" extra, with null shown as empty text.
            String pageTitle = intent.getStringExtra("type2");
            titleText.setText(StringUtils.nullToEmpty(pageTitle));
        }

        /* --------------- 初始化UI ----------------- */
        tvAll.setVisibility(View.GONE);
        // Both dates start as today, so the first query covers a single day.
        tvDataOne.setText(todayDate);
        startDate = todayDate;
        tvDataTwo.setText(startDate);
        endDate = todayDate;

        // 设置最小可选日期为5年前
        Calendar minCal = Calendar.getInstance();
        minCal.setTime(new Date());
        // Computes minDate as five years before now.
        minCal.add(Calendar.YEAR, -5);
        minDate = minCal.getTime();
        /* --------------- 核心适配器初始化 ----------------- */
        diagnoseAdapter = new XCSingleDoctorDiagnoseTimeTwoAdapter(this, diagnoseList);
        // 为RecyclerView设置垂直LinearLayoutManager，提供列表型分组展示
        rvData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvData.setAdapter(diagnoseAdapter);
        rvData.setHasFixedSize(true);
        /* ---------- 交叉数据Adapter初始化 ---------*/
        crosswiseAdapter = new XCSingleDoctorDiagnoseTimeAdapter(this, crosswiseList);
        // Four cells per row, laid out vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        rvCrosswiseData.setLayoutManager(gridLayoutManager);
        rvCrosswiseData.setAdapter(crosswiseAdapter);
        rvCrosswiseData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // All three branches set the same 8dp right offset, so each cell gets an equal
                // gap.
                if (parent.getChildAdapterPosition(view) % 4 == 0) {
                    outRect.right = DensityUtils.dp2px(8);
                } else if ((parent.getChildAdapterPosition(view) - 1) % 4 == 3) {
                    outRect.right = DensityUtils.dp2px(8);
                } else {
                    outRect.right = DensityUtils.dp2px(8);
                }
            }
        });

        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDiagnoseData(); // 页面全局数据
            }
        });
        swip.setColorSchemeResources(R.color.chart_title);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once; loadDiagnoseData shows its own state views.
                swip.setRefreshing(false);
                loadDiagnoseData(); // 页面全局数据
            }
        });

        /* ------------- RecyclerView滚动监听：动态更新TOP组标题 ---------- */
        rvData.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Pull-to-refresh is enabled only when the first child's top is at or
                        // below the edge and the list cannot scroll further up, so it does not
                        // fire mid-list.
                        int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                        // 仅在列表滚动到顶部时允许下拉刷新
                        swip.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));

                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            final LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                            linearManager.findLastVisibleItemPosition();
                            // 获取顶部可见item的位置（用于TOP悬浮名称显示）
                            int firstVisibleItem = linearManager.findFirstVisibleItemPosition();
                            try {
                                // From position 1 on, the header shows the area name and records
                                // the cType of that row; at position 0 it is hidden. Before the
                                // first successful load sectionItems is unset, and the catch
                                // ignores the exception that causes.
                                if (firstVisibleItem >= 1) {
                                    tvAreaNameTop.setVisibility(View.VISIBLE);
                                    // 显示item对应的区域名字
                                    tvAreaNameTop.setText(sectionItems.get(firstVisibleItem).getAREA_NAME());
                                    selectedCType = sectionItems.get(firstVisibleItem).getcType();
                                    topSectionPosition = firstVisibleItem;
                                } else if (firstVisibleItem == 0) {
                                    tvAreaNameTop.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });
        /* ---- 搜索框输入监听，实时过滤人员 ------ */
        bowSearchCet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit resets to page 1 and reloads the drawer list without a loading dialog.
                searchText = editable.toString();
                pageIndex = 1;
                loadLeftData(false);
            }
        });

        flLoadingTwo.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores retry taps once the activity is destroyed.
                if (context.isDestroyed())return;
                pageIndex = 1;
                loadLeftData(true);
            }
        });

        ryTwo.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        leftDataAdapter = new XsGetLeftDataAdapter(context, leftDataList);
        leftDataAdapter.setOnItemClickListener(new XsGetLeftDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap flips a tick only when the map has one entry per row; otherwise it just
                // redraws.
                if (checkedStates != null && checkedStates.size() == leftDataList.size()){
                    String key = leftDataList.get(position).getCode() == null ? "" : leftDataList.get(position).getCode();
                    if (checkedStates.get(key)) {
                        checkedStates.put(key, false);
                    } else {
                        checkedStates.put(key, true);
                    }
                }
                leftDataAdapter.updateData(leftDataList, checkedStates);
            }
        });
        ryTwo.setAdapter(leftDataAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (context.isDestroyed())return;
                // Refresh reloads page 1; load-more below asks for the next page, which
                // loadLeftData rolls back if the server reports no data.
                refreshLayout.finishRefresh(1000);
                pageIndex = 1;
                loadLeftData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (context.isDestroyed()) return;
                refreshLayout.finishLoadMore(1000);
                pageIndex++;
                loadLeftData(true);
            }
        });
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key reloads with the current searchText and pageIndex and consumes
                // the action; other actions pass through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadLeftData(false);
                    return true;
                } else {
                    return false;
                }
            }
        });
        main_drawer_layout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // After a confirmed filter, closing restores the confirmed ticks when the maps are
                // the same size; otherwise every row is unticked, so unconfirmed ticks never
                // survive closing.
                if (filterApplied) {
                    if (savedCheckedStates != null && savedCheckedStates.size() == checkedStates.size()) {
                        checkedStates.clear();
                        checkedStates.putAll(savedCheckedStates);
                    }
                } else {
                    if (leftDataList != null && leftDataList.size() > 0) {
                        for (int i = 0; i < leftDataList.size(); i++) {
                            String id = leftDataList.get(i).getCode() == null ? "" : leftDataList.get(i).getCode();
                            checkedStates.put(id, false);
                        }
                    }
                }
                leftDataAdapter.updateData(leftDataList, checkedStates);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }
        });
        /* ------------------- 页面首次进入，加载左侧列表及诊疗数据 ------------------- */
        loadLeftData(true); // 加载左侧列表
        loadDiagnoseData(); // 加载诊疗数据
    }
}
