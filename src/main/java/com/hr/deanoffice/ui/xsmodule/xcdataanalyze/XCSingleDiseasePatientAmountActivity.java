/*
 * Shows patient counts for a date range, grouped by area or by department, with a right-hand
 * drawer for choosing which area or department codes to filter by. loadLeftData pages the drawer
 * list into leftDataList. It keeps two maps keyed by item code: checkedMap holds the live ticks,
 * and savedCheckedMap holds the ticks as of the last confirm. Confirming folds the ticked codes
 * into diseaseFilterCode and copies queryType into lastQueryType. loadPatients then sends these
 * with the dates and disease name, and fills both the vertical section list and the four-column
 * summary grid. The date pickers keep the start date no later than the end date, recount the days
 * and reload.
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
import com.hr.deanoffice.bean.XCSingleDiseasePatientAmountRequestBean;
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
import com.hr.deanoffice.ui.xsmodule.XsGetLeftDataRequest;
import com.hr.deanoffice.ui.xsmodule.XsGetLeftDataAdapter;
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

public class XCSingleDiseasePatientAmountActivity extends BaseActivity {

    @BindView(R.id.main_drawer_layout)
    DrawerLayout main_drawer_layout;
    @BindView(R.id.menu_right)
    RelativeLayout menu_right;
    @BindView(R.id.tv_selectText)
    TextView tvSelectText;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.mReturn)
    ImageView mReturn;
    @BindView(R.id.fl_loading)
    XCLoadingFrameLayout flLoading;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ry_two)
    RecyclerView ryTwo;
    @BindView(R.id.fl_loadingTwo)
    LoadingFrameLayout flLoadingTwo;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.bow_search_cetTwo)
    ClearEditText bowSearchCetTwo;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_crosswiseData)
    RecyclerView rvCrosswiseData;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    /**
     * The vertical list fed by patientAdapter; its adapter positions index areaItems for the
     * sticky header.
     */
    @BindView(R.id.rv_data)// 这里放的是 最终呈现的数据
    RecyclerView rvData;
    @BindView(R.id.tv_area_name_top)
    TextView tvAreaNameTop;

    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    @BindView(R.id.tv_dataOne)
    TextView tvDataOne;
    @BindView(R.id.tv_dataTwo)
    TextView tvDataTwo;
    @BindView(R.id.tv_days)
    TextView tvDays;


    /**
     * Drawer list adapter; it is always handed leftDataList and checkedMap together through
     * updateData.
     */
    private XsGetLeftDataAdapter leftDataAdapter;
    /**
     * Taken from patientAdapter.getItems() after each successful rebuild, so its indices match
     * rvData adapter positions. It stays null until the first successful load.
     */
    private List<XCSingleDiseasePatientAmountRequestBean.ListBean> areaItems;
    /**
     * cType of the section whose row was first visible at the last scroll; tapping the sticky
     * header passes it to toggleSection.
     */
    private int selectedAreaType = 0;
    /**
     * Adapter position recorded together with selectedAreaType; tapping the header scrolls to one
     * past it.
     */
    private int selectedAreaPosition;
    /**
     * Set from the encode of the entry picked in the area dialog; starts as ALL.
     */
    private String selectedAreaCode = "ALL";
    /**
     * Filled by loadAreas, which puts a synthetic ALL entry at index 0; the tv_all dialog opens
     * only once this list is non-empty.
     */
    private List<XCGardenAreaQueryRequestBean> areaBeans = new ArrayList<>();
    /**
     * Backing list of patientAdapter; it is emptied at the start of every loadPatients call.
     */
    private List<XCSingleDiseasePatientAmountRequestBean> patientList = new ArrayList<>();
    /**
     * Receives the same response list as patientList, for the four-column grid.
     */
    private List<XCSingleDiseasePatientAmountRequestBean> summaryList = new ArrayList<>();
    /**
     * Drawer items accumulated page by page; it is replaced when page 1 arrives and appended to
     * for later pages.
     */
    private ArrayList<XsGetLeftDataBean> leftDataList = new ArrayList<>();
    private XCSingleDiseasePatientAmountAdapter crosswiseAdapter;
    private XCSingleDiseasePatientAmountTwoAdapter patientAdapter;

    /**
     * 1-based drawer page. A new search or a tab switch resets it to 1, and load more increments
     * it. A later page answered with status 1 decrements it again, so the next load more asks for
     * the same page.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Maps item code to its tick, with a null code stored under "". Clicks and confirm act only
     * while its size equals leftDataList's size. If two items share a code, both land on one key,
     * the map is smaller than the list, and those actions skip.
     */
    private Map<String, Boolean> checkedMap = new HashMap<>();
    /**
     * Snapshot of checkedMap taken at the last confirm; onDrawerClosed copies it back when the
     * sizes match.
     */
    private Map<String, Boolean> savedCheckedMap = new HashMap<>();
    /**
     * areaList or deptList, set by the two drawer tabs; it drives only the drawer query.
     */
    private String queryType = "areaList";
    /**
     * queryType as of the last confirm or reset. loadPatients reads this one, so switching tabs
     * alone does not change the patient query.
     */
    private String lastQueryType = "areaList";
    /**
     * Either ALL or the ticked codes joined by commas; it is sent as search in loadPatients.
     */
    private String diseaseFilterCode = "ALL";
    /**
     * Drawer search box text, sent as search in loadLeftData.
     */
    private String searchText = "";
    /**
     * Second search box text. It is only read by the next loadPatients, so typing alone does not
     * reload.
     */
    private String diseaseName = "";
    /**
     * True after a confirm and false after a reset; it decides whether onDrawerClosed restores the
     * snapshot or clears every tick.
     */
    private Boolean selectAll = false;
    /**
     * Both dates are yyyy-MM-dd strings, matching the format every parse in this class uses.
     */
    private String startDate = "";
    private String endDate = "";

    Calendar calendar = Calendar.getInstance();
    /**
     * pickerMonth is 1-based, from Calendar.MONTH + 1. Both pickers are given pickerMonth - 1, and
     * buildPickerDate pads it as is.
     */
    private int pickerYear = calendar.get(Calendar.YEAR);
    private int pickerMonth = calendar.get(Calendar.MONTH) + 1;
    private int pickerDay = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Formatted in the default time zone, so it is the device's local date.
     */
    private String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * Five years before the moment init ran; passed to both date pickers.
     */
    private Date minDate;

    /**
     * Holds the last result of countDays; the local variables in the two date handlers shadow it.
     */
    private long dayCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xc_single_disease_patient_amount;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getStringExtra("type2");
            titleText.setText(StringUtils.nullToEmpty(type));
        }
        //所有院区
        tvAll.setVisibility(View.GONE);

        // Both ends start at today, so the first query covers a single day.
        tvDataOne.setText(today);
        startDate = today;
        tvDataTwo.setText(today);
        endDate = today;

        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        instance.add(Calendar.YEAR, -5);
        minDate = instance.getTime();
        patientAdapter = new XCSingleDiseasePatientAmountTwoAdapter(this, patientList);
        rvData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));//纵向
        rvData.setAdapter(patientAdapter);
        rvData.setHasFixedSize(true);

        crosswiseAdapter = new XCSingleDiseasePatientAmountAdapter(this, summaryList);
        GridLayoutManager manager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        rvCrosswiseData.setLayoutManager(manager);
        rvCrosswiseData.setAdapter(crosswiseAdapter);
        // Gives each grid cell an 8dp right inset, whatever its column.
        rvCrosswiseData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) % 4 == 0) {//一整行的第一个位置
                    outRect.right = DensityUtils.dp2px(8);
                } else if ((parent.getChildAdapterPosition(view) - 1) % 4 == 3) {
                    outRect.right = DensityUtils.dp2px(8);
                } else {//中间的
                    outRect.right = DensityUtils.dp2px(8);
                }
            }
        });

        // Retry on the patient error overlay simply reruns the whole patient query.
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPatients();
            }
        });

        swip.setColorSchemeResources(R.color.chart_title);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once; loadPatients reports its outcome through
                // flLoading instead.
                swip.setRefreshing(false);
                loadPatients();
            }
        });

        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // foldTop stays 0 when the list has no children, so an empty list still lets the
                // swipe refresh work.
                int foldTop = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    View foldView = recyclerView.getChildAt(0);
                    foldTop = foldView.getTop();
                }
                // Swipe refresh is enabled only when the first child's top is not above the list
                // and the list cannot scroll up, so pulling mid-list scrolls rather than reloads.
                swip.setEnabled(foldTop >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                    int first = linearLayoutManager.findLastVisibleItemPosition();
                    // lastSection receives the first visible adapter position and is the index
                    // used into areaItems.
                    int lastSection = linearLayoutManager.findFirstVisibleItemPosition();
                    // Any exception here is swallowed and the header keeps its previous state.
                    // Examples are areaItems still being null before a successful load, or a
                    // position past its end.
                    try {
                        // For example, with position 5 first visible, the header shows item 5's
                        // AREA_NAME and records its cType and position 5. At position 0 the header
                        // is hidden.
                        if (lastSection >= 1) {
                            tvAreaNameTop.setVisibility(View.VISIBLE);
                            tvAreaNameTop.setText(areaItems.get(lastSection).getAREA_NAME());
                            selectedAreaType = areaItems.get(lastSection).getcType();
                            selectedAreaPosition = lastSection;
                        } else if (lastSection == 0) {
                            tvAreaNameTop.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        bowSearchCet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every keystroke restarts from page 1 and queries the drawer list again, passing
                // false as the refresh flag.
                searchText = editable.toString();
                pageNo = 1;
                loadLeftData(false);
            }
        });
        bowSearchCetTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only stored; it takes effect on the next confirm or date change.
                diseaseName = editable.toString();
            }
        });
        flLoadingTwo.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drawer retry restarts from page 1 with the refresh flag set.
                if (context.isDestroyed())
                    return;
                pageNo = 1;
                loadLeftData(true);
            }
        });

        ryTwo.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        leftDataAdapter = new XsGetLeftDataAdapter(context, leftDataList);
        leftDataAdapter.setOnItemClickListener(new XsGetLeftDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tick flips only while every listed code has a map entry. The adapter is
                // refreshed either way.
                if (checkedMap != null && checkedMap.size() == leftDataList.size()) {
                    String code = leftDataList.get(position).getCode() == null ? "" : leftDataList.get(position).getCode();
                    if (checkedMap.get(code)) {
                        checkedMap.put(code, false);
                    } else {
                        checkedMap.put(code, true);
                    }
                }
                leftDataAdapter.updateData(leftDataList, checkedMap);
            }
        });
        ryTwo.setAdapter(leftDataAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (context.isDestroyed())
                    return;
                // The indicator is finished before the request is sent, not when its answer
                // arrives.
                refreshLayout.finishRefresh(1000);
                pageNo = 1;
                loadLeftData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (context.isDestroyed())
                    return;
                refreshlayout.finishLoadMore(1000);
                // If this page comes back with status 1, loadLeftData rolls pageNo back.
                pageNo = pageNo + 1;
                loadLeftData(true);
            }
        });
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Does not reset pageNo; it relies on afterTextChanged having already set it to 1
                // for the current text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadLeftData(false);
                    return true;
                }
                return false;
            }
        });

        main_drawer_layout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            // Also runs after a confirm, when the snapshot equals checkedMap, so nothing changes
            // then. After a confirm, ticks changed but not confirmed are undone when the sizes
            // match. Before any confirm, or after a reset, every tick is cleared.
            @Override
            public void onDrawerClosed(View drawerView) {
                if (selectAll) {
                    if (savedCheckedMap != null && savedCheckedMap.size() == checkedMap.size()) {
                        checkedMap.clear();
                        checkedMap.putAll(savedCheckedMap);
                    }
                } else {
                    if (leftDataList != null && leftDataList.size() > 0) {
                        for (int i = 0; i < leftDataList.size(); i++) {
                            String code = leftDataList.get(i).getCode() == null ? "" : leftDataList.get(i).getCode();
                            checkedMap.put(code, false);
                        }
                    }
                }
                leftDataAdapter.updateData(leftDataList, checkedMap);
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The drawer list and the patient data load independently; neither waits for the other.
        loadLeftData(true);
        loadPatients();

    }


    /**
     * Requests the area list with type areaCode. An empty answer only shows a toast. Otherwise it
     * replaces areaBeans and puts a preselected ALL entry first. Because tv_all calls this only
     * while areaBeans is empty, the first tap only fetches and a later tap opens the dialog.
     */
    private void loadAreas() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", "areaCode");
        new GardenAreaQueryRequest(context, hashMap).execute(new Action1<List<XCGardenAreaQueryRequestBean>>() {
            @Override
            public void call(List<XCGardenAreaQueryRequestBean> data) {
                if (data.size() == 0) {
                    ToastUtils.show("暂无院区信息");
                } else if (data.size() > 0) {
                    areaBeans.clear();
                    areaBeans.addAll(data);
                    XCGardenAreaQueryRequestBean bean = new XCGardenAreaQueryRequestBean("ALL", "全部", true);
                    areaBeans.add(0, bean);
                }
            }
        });
    }

    /**
     * Empties the list and hides both overlay and content, then queries with the dates, disease
     * name, diseaseFilterCode and lastQueryType. Status 0 with rows fills the list and grid.
     * Status 0 without rows, or status 1, shows the empty overlay. Any other status shows the
     * error overlay, whose retry calls this again. Answers that arrive while the activity is
     * finishing are dropped.
     */
    public void loadPatients() {
        // Clearing first means the list stays empty while the request is pending.
        patientList.clear();
        patientAdapter.rebuildItems();
        // Content stays hidden until one of the show methods runs in the callback.
        hideLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("startTime", startDate);
        hashMap.put("endTime", endDate);
        hashMap.put("diseaseName", diseaseName);
        hashMap.put("search", diseaseFilterCode);
        hashMap.put("queryType", lastQueryType);
        XCSingleDiseasePatientAmountRequest callbackAdapter = new XCSingleDiseasePatientAmountRequest(context, hashMap);
        callbackAdapter.execute(new Action2<List<XCSingleDiseasePatientAmountRequestBean>, String>() {
            @Override
            public void call(List<XCSingleDiseasePatientAmountRequestBean> data, String status) {
                if (context.isFinishing())
                    return;
                if (TextUtils.equals(status, "0")) {
                    if (data == null || data.size() <= 0) {
                        clearPatientList();
                        showLoadingEmpty(true);
                    } else {
                        patientList.clear();
                        patientList.addAll(data);
                        patientAdapter.rebuildItems();
                        // A new result set always starts from the top, which also hides the sticky
                        // header.
                        rvData.scrollToPosition(0);
                        summaryList.clear();
                        summaryList.addAll(data);
                        crosswiseAdapter.notifyDataSetChanged();
                        // Read after rebuildItems so the sticky-header indices match the rebuilt
                        // rows.
                        areaItems = patientAdapter.getItems();
                        showLoadingEmpty(false);
                    }
                } else if (TextUtils.equals(status, "1")) {
                    clearPatientList();
                    showLoadingEmpty(true);
                } else {
                    clearPatientList();
                    showLoadingNetError(true);
                }
            }
        });

    }


    /**
     * sign chooses the comparison. With 3 it compares yyyy-MM-dd and allows equal days, so the
     * same day gives true. With 2 it compares HH:mm and with 4 yyyy-MM-dd HH:mm, both strictly, so
     * the same minute gives false. Any other sign, or a parse failure, returns false. The handlers
     * here pass only 3.
     */
    private boolean isDateBefore(String dayStart, String dayEnd, int sign) {
        long lcT1 = 0L;
        long lcT2 = 0L;
        SimpleDateFormat dateformat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateformat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (3 == sign) {
            try {
                lcT1 = dateformat2.parse(dayStart).getTime();
                lcT2 = dateformat2.parse(dayEnd).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return (lcT1 <= lcT2) == true;
        } else if (2 == sign) {
            try {
                lcT1 = dateformat.parse(dayStart).getTime();
                lcT2 = dateformat.parse(dayEnd).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return (lcT1 < lcT2) == true;
        } else if (4 == sign) {
            try {
                lcT1 = dateformat3.parse(dayStart).getTime();
                lcT2 = dateformat3.parse(dayEnd).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return (lcT1 < lcT2) == true;
        }
        return false;
    }

    /**
     * Subtracts the two parsed midnights, divides by one day in milliseconds, and adds 1 so both
     * ends count. The same day gives 1, and a start two days before the end gives 3. A parse
     * failure gives 1. The result is also stored in the field dayCount.
     */
    private long countDays(String dayStart, String dayEnd) {
        try {
            Date dateStart = new SimpleDateFormat("yyyy-MM-dd").parse(dayStart);
            Date dateEnd = new SimpleDateFormat("yyyy-MM-dd").parse(dayEnd);
            Calendar cStart = Calendar.getInstance();
            cStart.setTime(dateStart);
            Calendar cEnd = Calendar.getInstance();
            cEnd.setTime(dateEnd);

            long diff = cEnd.getTimeInMillis() - cStart.getTimeInMillis();
            long fromT = diff / (1000 * 60 * 60 * 24);
            dayCount = fromT + 1;
        } catch (Exception e) {
            dayCount = 1;
        }
        return dayCount;
    }

    @OnClick({R.id.mReturn, R.id.tv_all, R.id.tv_area_name_top, R.id.mSelectDept, R.id.tv_area, R.id.tv_person, R.id.tv_confirm_filter, R.id.tv_dataOne, R.id.tv_dataTwo, R.id.tv_reset_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturn://返回
                finish();
                break;

            case R.id.tv_dataOne:
                pickStartDate();
                break;

            case R.id.tv_dataTwo:
                pickEndDate();
                break;

            case R.id.tv_confirm_filter://确认筛选条件
                // The grid is shown only in area mode; the banner text names the mode now in
                // force.
                if (queryType.equals("areaList")) {
                    tvSelectText.setText("当前选择为院区数据，点击切换");
                    rvCrosswiseData.setVisibility(View.VISIBLE);
                } else {
                    tvSelectText.setText("当前选择为科室数据，点击切换");
                    rvCrosswiseData.setVisibility(View.GONE);
                }
                // Reset to ALL before scanning, so no ticks leaves the filter at ALL.
                diseaseFilterCode = "ALL";
                lastQueryType = queryType;
                main_drawer_layout.closeDrawer(menu_right);
                // The snapshot and scan happen only while every listed code has a map entry;
                // otherwise the filter stays ALL.
                if (leftDataList != null && leftDataList.size() > 0 && checkedMap != null && (checkedMap.size() == leftDataList.size())) {
                    savedCheckedMap.clear();
                    savedCheckedMap.putAll(checkedMap);
                    for (int i = 0; i < leftDataList.size(); i++) {
                        String code = leftDataList.get(i).getCode() == null ? "" : leftDataList.get(i).getCode();
                        // Empty codes are never added. For ticked codes A and C, ALL becomes "A,",
                        // then "A,C,", and the trim below gives "A,C".
                        if (checkedMap.get(code) && !code.equals("")) {
                            if (diseaseFilterCode.equals("ALL")) {
                                diseaseFilterCode = code + ",";
                            } else {
                                diseaseFilterCode = diseaseFilterCode + code + ",";
                            }
                        }
                    }
                    if (!diseaseFilterCode.equals("") && !diseaseFilterCode.equals("ALL")) {
                        diseaseFilterCode = diseaseFilterCode.substring(0, diseaseFilterCode.length() - 1);
                    }
                }
                // Marks that a confirm happened, so onDrawerClosed restores from the snapshot just
                // taken.
                selectAll = true;
                loadPatients();
                break;

            case R.id.tv_reset_filter://重置筛选条件
                // Returns to area mode with filter ALL and no disease name, and drops the
                // snapshot. It then reloads the patients and restarts the drawer list at page 1
                // with cleared ticks.
                tvSelectText.setText("当前选择为院区数据，点击切换");
                diseaseFilterCode = "ALL";
                queryType = "areaList";
                diseaseName = "";
                rvCrosswiseData.setVisibility(View.VISIBLE);
                lastQueryType = queryType;
                main_drawer_layout.closeDrawer(menu_right);
                savedCheckedMap.clear();
                selectAll = false;
                loadPatients();
                rlSearch.setVisibility(View.GONE);
                // White marks the active tab and grey the inactive one.
                tvArea.setBackgroundColor(Color.parseColor("#ffffff"));
                tvPerson.setBackgroundColor(Color.parseColor("#efefef"));
                checkedMap.clear();
                pageNo = 1;
                loadLeftData(true);
                break;

            case R.id.mSelectDept://筛查
                main_drawer_layout.openDrawer(menu_right);
                break;

            // Tab switches change only queryType and the drawer list; the patient query keeps
            // lastQueryType until the next confirm.
            case R.id.tv_area://院区
                rlSearch.setVisibility(View.GONE);
                queryType = "areaList";
                tvArea.setBackgroundColor(Color.parseColor("#ffffff"));
                tvPerson.setBackgroundColor(Color.parseColor("#efefef"));
                checkedMap.clear();
                pageNo = 1;
                loadLeftData(true);
                break;

            case R.id.tv_person://科室
                // Only department mode shows the extra search row.
                rlSearch.setVisibility(View.VISIBLE);
                queryType = "deptList";
                tvArea.setBackgroundColor(Color.parseColor("#efefef"));
                tvPerson.setBackgroundColor(Color.parseColor("#ffffff"));
                checkedMap.clear();
                pageNo = 1;
                loadLeftData(true);
                break;

            case R.id.tv_all://所有院区
                // Any entry whose encode equals the chosen one is marked selected, and every other
                // entry is unmarked. The chosen encode and name are stored before the reload.
                if (areaBeans.size() > 0) {
                    new AreaSelectDialog(context, areaBeans, new ResultCallback<XCGardenAreaQueryRequestBean>() {
                        @Override
                        public void onResult(XCGardenAreaQueryRequestBean result) {
                            if (result != null) {
                                for (XCGardenAreaQueryRequestBean bean : areaBeans) {
                                    if (bean != null) {
                                        if (TextUtils.equals(result.getEncode(), bean.getEncode())) {
                                            bean.setSelect(true);
                                        } else {
                                            bean.setSelect(false);
                                        }
                                    }
                                }
                                String name = result.getName();
                                selectedAreaCode = result.getEncode();
                                tvAll.setText(name);
                                loadPatients();
                            }
                        }
                    });
                } else {
                    loadAreas();
                }
                break;

            // Toggles the section recorded by the scroll listener and hides the header. When the
            // position is above 0, it scrolls to the row after that position.
            case R.id.tv_area_name_top:
                patientAdapter.toggleSection(selectedAreaType);
                tvAreaNameTop.setVisibility(View.GONE);
                if (selectedAreaPosition > 0) {
                    rvData.smoothScrollToPosition(selectedAreaPosition + 1);
                }
                break;
        }
    }

    /**
     * Hides the drawer error overlay, then requests queryType, page, rows and search. Status 0 on
     * page 1 replaces the list and resets both maps to all-unticked. Later pages append and add
     * unticked entries for new codes, keeping existing ticks. For example, a second page of 20
     * grows the list to 40 with the first 20 keeping their ticks. Status 0 with null data changes
     * nothing.
     */
    private void loadLeftData(Boolean refresh) {
        if (flLoadingTwo != null) {
            flLoadingTwo.setNetErrorVisible(false);
        }
        LiMap liMap = new LiMap();
        liMap.put("queryType", queryType);
        liMap.put("page", pageNo);
        liMap.put("rows", pageSize);
        liMap.put("search", searchText);
        new XsGetLeftDataRequest(context, refresh, liMap).execute(new Action2<ArrayList<XsGetLeftDataBean>, String>() {
            @Override
            public void call(ArrayList<XsGetLeftDataBean> data, String status) {
                if (context.isFinishing())
                    return;
                if (TextUtils.equals(status, "0")) {
                    if (data == null)
                        return;
                    if (pageNo == 1) {
                        leftDataList.clear();
                    }
                    leftDataList.addAll(data);
                    if (pageNo == 1) {
                        checkedMap.clear();
                        savedCheckedMap.clear();
                        // Both maps start equal on page 1, so the size check in onDrawerClosed
                        // holds until the user ticks.
                        if (leftDataList != null && leftDataList.size() > 0) {
                            for (int i = 0; i < leftDataList.size(); i++) {
                                String code = leftDataList.get(i).getCode() == null ? "" : leftDataList.get(i).getCode();
                                checkedMap.put(code, false);
                                savedCheckedMap.put(code, false);
                            }
                        }
                    } else {
                        // Walks the whole accumulated list for every page; entries already present
                        // keep their value.
                        if (leftDataList != null && leftDataList.size() > 0) {
                            for (int i = 0; i < leftDataList.size(); i++) {
                                String code = leftDataList.get(i).getCode() == null ? "" : leftDataList.get(i).getCode();
                                // Entries already in the snapshot are left alone, so a confirmed
                                // tick survives loading more pages.
                                Boolean isCheck = checkedMap.get(code);
                                if (isCheck == null) {
                                    checkedMap.put(code, false);
                                } else {
                                    checkedMap.put(code, isCheck);
                                }
                                if (savedCheckedMap.get(code) == null) {
                                    savedCheckedMap.put(code, false);
                                }
                            }
                        }
                    }
                    leftDataAdapter.updateData(leftDataList, checkedMap);
                    if (leftDataList.size() > 0) {
                        showListEmpty(false);

                    } else {
                        showListEmpty(true);
                    }
                } else if (TextUtils.equals(status, "1")) {
                    // Status 1 on a later page only rolls the page back and keeps the current
                    // list; on page 1 it shows the empty overlay.
                    if (pageNo > 1) {
                        pageNo--;
                    } else {
                        showListEmpty(true);
                    }
                } else {
                    showListNetError(true);
                }
            }
        });
    }

    /**
     * Hides both the patient overlay and content while a query runs; llRoot is touched only when
     * flLoading is bound.
     */
    private void hideLoading() {
        if (flLoading != null) {
            flLoading.setNetErrorVisible(false);
            flLoading.setVisibility(View.GONE);
            llRoot.setVisibility(View.GONE);
        }
    }

    /**
     * The drawer error overlay and the drawer list are shown in turn, never both together.
     */
    private void showListNetError(boolean visible) {

        if (flLoadingTwo != null) {
            flLoadingTwo.setNetErrorVisible(visible);
            flLoadingTwo.setVisibility(visible ? View.VISIBLE : View.GONE);
            ryTwo.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Shows or hides the patient error overlay, with llRoot always in the opposite state.
     */
    private void showLoadingNetError(boolean visible) {

        if (flLoading != null) {
            flLoading.setNetErrorVisible(visible);
            flLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Same switch as the error overlay, but for the empty-data view.
     */
    private void showLoadingEmpty(boolean visible) {

        if (flLoading != null) {
            flLoading.setDataEmptyVisible(visible);
            flLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The drawer's empty view works the same way, with ryTwo opposite to the overlay.
     */
    private void showListEmpty(boolean visible) {

        if (flLoadingTwo != null) {
            flLoadingTwo.setDataEmptyVisible(visible);
            flLoadingTwo.setVisibility(visible ? View.VISIBLE : View.GONE);
            ryTwo.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Uses notifyDataSetChanged rather than rebuildItems, and leaves summaryList and areaItems as
     * they were.
     */
    private void clearPatientList() {
        patientList.clear();
        patientAdapter.notifyDataSetChanged();
    }

    /**
     * Seeds the picker fields from startDate; if that fails to parse, they keep whatever the last
     * pick left in them. The fields are shared with pickEndDate, so each picker seeds them first.
     * The picker is given a 0-based month.
     */
    private void pickStartDate() {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(startDate);
            SimpleDateFormat sdfSSS2 = new SimpleDateFormat("yyyy");
            SimpleDateFormat sdfSSS3 = new SimpleDateFormat("MM");
            SimpleDateFormat sdfSSS4 = new SimpleDateFormat("dd");
            pickerYear = Integer.valueOf(sdfSSS2.format(date));
            pickerMonth = Integer.valueOf(sdfSSS3.format(date));
            pickerDay = Integer.valueOf((sdfSSS4.format(date)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatePickerHelper datePickerHelper = new DatePickerHelper(context,
                0,
                new DatePickerHelper.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Month and day are unpadded here, for example month index 0 and day 7
                        // give "-1-7". The yyyy-MM-dd parse still reads them, and the reformat
                        // yields 1 and 7.
                        String dateStr = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
                            SimpleDateFormat sdfSSS = new SimpleDateFormat("dd");
                            SimpleDateFormat sdfSSS1 = new SimpleDateFormat("MM");
                            SimpleDateFormat sdfSSS2 = new SimpleDateFormat("yyyy");

                            pickerYear = Integer.valueOf(sdfSSS2.format(date));
                            pickerMonth = Integer.valueOf(sdfSSS1.format(date));
                            pickerDay = Integer.valueOf((sdfSSS.format(date)));
                            // buildPickerDate pads the fields back to yyyy-MM-dd, the form every
                            // other parse here expects.
                            startDate = buildPickerDate();
                            tvDataOne.setText(buildPickerDate());
                            onStartDateChanged();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                },
                pickerYear,
                pickerMonth - 1,
                pickerDay,
                true,
                1,
                minDate
        );

        datePickerHelper.show();
    }

    /**
     * Mirrors pickStartDate for endDate, and ends in onEndDateChanged.
     */
    private void pickEndDate() {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(endDate);
            SimpleDateFormat sdfSSS2 = new SimpleDateFormat("yyyy");
            SimpleDateFormat sdfSSS3 = new SimpleDateFormat("MM");
            SimpleDateFormat sdfSSS4 = new SimpleDateFormat("dd");
            pickerYear = Integer.valueOf(sdfSSS2.format(date));
            pickerMonth = Integer.valueOf(sdfSSS3.format(date));
            pickerDay = Integer.valueOf(sdfSSS4.format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatePickerHelper datePickerHelper = new DatePickerHelper(context,
                0,
                new DatePickerHelper.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String dateStr = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
                            SimpleDateFormat sdfSSS = new SimpleDateFormat("dd");
                            SimpleDateFormat sdfSSS1 = new SimpleDateFormat("MM");
                            SimpleDateFormat sdfSSS2 = new SimpleDateFormat("yyyy");

                            pickerYear = Integer.valueOf(sdfSSS2.format(date));
                            pickerMonth = Integer.valueOf(sdfSSS1.format(date));
                            pickerDay = Integer.valueOf((sdfSSS.format(date)));
                            endDate = buildPickerDate();
                            tvDataTwo.setText(buildPickerDate());
                            onEndDateChanged();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                },
                pickerYear,
                pickerMonth - 1,
                pickerDay,
                true,
                1,
                minDate
        );

        datePickerHelper.show();
    }

    /**
     * Compares with equal days allowed and shows the day count as 共N天, meaning N days in total. If
     * the new start is after the end, the end is moved to the start. Both branches reload.
     */
    private void onStartDateChanged() {
        boolean isOk = isDateBefore(startDate, endDate, 3);
        long dayCount = countDays(startDate, endDate);
        tvDays.setText("共" + dayCount + "天");
        if (isOk) {
            loadPatients();
        } else {
            endDate = startDate;
            tvDataTwo.setText(endDate);
            loadPatients();
        }
    }

    /**
     * Mirror of the start handler: an end before the start pulls the start back to the end, and
     * both branches reload.
     */
    private void onEndDateChanged() {
        boolean isOk = isDateBefore(startDate, endDate, 3);
        long dayCount = countDays(startDate, endDate);
        tvDays.setText("共" + dayCount + "天");
        if (isOk) {
            loadPatients();
        } else {
            startDate = endDate;
            tvDataOne.setText(startDate);
            loadPatients();
        }
    }

    /**
     * Zero-pads month and day to two digits, so month 3 and day 9 give "-03-09".
     */
    private String buildPickerDate() {
        String monthStr = pickerMonth < 10 ? "0" + pickerMonth : "" + pickerMonth;
        String dayStr = pickerDay < 10 ? "0" + pickerDay : "" + pickerDay;
        return String.valueOf(pickerYear + "-" + monthStr + "-" + dayStr);
    }
}
