/*
 * Shows follow-up patients filtered by departments picked in a side drawer, with a name search
 * backed by a tag list of past searches. Departments load in pages of 50 from FUDepartmentListApi
 * and have their own search box. Picks are kept in selectedDepts, which collectSelectedDepts turns
 * into either an exclusion list or an inclusion list, depending on selectAll. Patients load from
 * FUPatientListApi in two modes that share one adapter-backed list: normal pages are mirrored into
 * allPatients and search pages into historyPatients. The isRefresh and isLoadMore flags tell each
 * response handler whether to replace the list or append to it, and isSearchMode decides which
 * loader pull-to-refresh and load-more use.
 */
package com.hr.deanoffice.ui.followup;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.FUDepartmentBean;
import com.hr.deanoffice.bean.FUPatientMsgBean;
import com.hr.deanoffice.net.request.FUDepartmentListApi;
import com.hr.deanoffice.net.request.FUPatientListApi;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.followup.adapter.FUDepartmentAdapter;
import com.hr.deanoffice.ui.followup.adapter.FUPatientAdapter;
import com.hr.deanoffice.ui.view.DrawerHorizontalScrollView;
import com.hr.deanoffice.ui.view.FlowLayout;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.SearchHistoryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Built on BaseActivity: getLayoutId supplies the layout and init wires the lists, search boxes
 * and drawer, then starts the first loads.
 */
public class FUPatientManagerActivity extends BaseActivity {

    @BindView(R.id.common_title_rl)
    RelativeLayout commonTitleRl;

    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    @BindView(R.id.fu_pm_smart_rl_dept)
    SmartRefreshLayout smartRLDept;

    @BindView(R.id.fu_pm_smart_rl_patient)
    SmartRefreshLayout smartRLPatient;

    @BindView(R.id.drawer_right_ll)
    LinearLayout rightLl;

    @BindView(R.id.dept_rcv)
    RecyclerView rcvDept;

    @BindView(R.id.fu_pm_patients_rcv)
    RecyclerView rcvPatient;

    @BindView(R.id.fu_pm_select_all_tv)
    TextView tvSelectAll;
    private FUDepartmentAdapter deptAdapter;

    /**
     * Department id to checked flag. With selectAll on, a true entry marks a department to leave
     * out. With selectAll off, it marks one to include. Ids never clicked have no entry and count
     * as unchecked.
     */
    private Map<String, Boolean> selectedDepts = new HashMap<>();

    /**
     * Starts true, so the first patient load asks for all departments with nothing excluded.
     */
    private boolean selectAll = true;

    private boolean hasMoreDepts = true;

    /**
     * Each page counter holds the next page to request. The two patient counters are kept apart so
     * normal and search paging do not disturb each other.
     */
    private int deptPage = 1, patientPage = 1, historyPatientPage = 1;

    /**
     * "all" asks for every department. Otherwise the value is a comma-ended list of ids.
     * notSelectCodes is only filled in select-all mode.
     */
    private String deptCode = "all", notSelectCodes = "";

    /**
     * 搜索框 输入的文字
     */
    private String queryName = "";

    /**
     * Empty until setDateRange is called; both are sent as they are with every patient request.
     */
    private String beginTime = "", endTime = "";

    private List<FUDepartmentBean> deptList = new ArrayList<>();

    private List<FUPatientMsgBean> patientList = new ArrayList<>();

    /**
     * Copy of the normal (non-search) list, so exitSearchMode can restore it without a new
     * request.
     */
    private List<FUPatientMsgBean> allPatients = new ArrayList<>();

    private List<FUPatientMsgBean> historyPatients = new ArrayList<>();

    /**
     * Text of the department search box, sent as queryName with department requests.
     */
    private String deptQueryName = "";

    @BindView(R.id.fu_pm_search_patient_et)
    EditText searchPatientEt;

    @BindView(R.id.fu_pm_delete_search_record_iv)
    ImageView searchDeleteIv;

    @BindView(R.id.fu_pm_search_edit_text)
    EditText searchDepartmentEt;

    private FUPatientAdapter patientAdapter;

    /**
     * isRefresh starts true, so the response to the first loadPatients in init is handled as a
     * full replace. The flags are cleared by the apply methods once a response is used.
     */
    private boolean isLoadMore = false, isRefresh = true, hasMorePatients = true;

    /**
     * How much the normal list can still page. hasMorePatients is shared by both modes, so this
     * value is copied back into it when search mode ends.
     */
    private boolean hasMoreAllPatients = true;

    @BindView(R.id.fu_pm_search_title_layout)
    LinearLayout searchTitleLayout;

    @BindView(R.id.fu_pm_search_flow_sv)
    ScrollView searchFlowSv;
    @BindView(R.id.fu_pm_search_history_flow_layout)
    FlowLayout searchDoctorHistoryFl;
    private LayoutInflater inflater;
    private List<String> searchHistoryTags;
    @BindView(R.id.fu_pm_search_clear_history_rl)
    RelativeLayout historySearchClearRl;

    @BindView(R.id.fu_pm_patient_msg_title_ll)
    LinearLayout patientMsgTitleLl;

    @BindView(R.id.fu_pm_search_clear_iv)
    ImageView searchClearTv;

    private boolean isSearchMode = false;

    /**
     * Rebuilds deptCode and notSelectCodes from selectedDepts and returns true when there is
     * nothing to query. Example with selectAll off and {A:true, B:false, C:true}: deptCode becomes
     * "A,C," (order follows HashMap iteration) and the method returns false. With no true entries,
     * deptCode stays "" and it returns true.
     */
    private boolean collectSelectedDepts() {
        // In select-all mode deptCode is always "all", so the method can only return true when
        // selectAll is off.
        if (selectAll) {
            deptCode = "all";
            notSelectCodes = "";
            Iterator<Map.Entry<String, Boolean>> iterator = selectedDepts.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Boolean> next = iterator.next();
                if (next.getValue()) {
                    notSelectCodes += next.getKey() + ",";
                }
            }
        } else {
            deptCode = "";
            notSelectCodes = "";
            Iterator<Map.Entry<String, Boolean>> iterator = selectedDepts.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Boolean> next = iterator.next();
                if (next.getValue()) {
                    deptCode += next.getKey() + ",";
                }
            }
        }
        // Both loaders return early on true, so no request is sent when no department is checked.
        if (TextUtils.isEmpty(deptCode)) {
            return true;
        }
        return false;
    }

    private void initDeptList() {
        rcvDept.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed the same selectedDepts map and list, so changes made here show
        // after notify calls.
        deptAdapter = new FUDepartmentAdapter(this, deptList, selectedDepts, selectAll);
        rcvDept.setAdapter(deptAdapter);

        deptAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < deptList.size()) {
                    FUDepartmentBean bean = deptList.get(position);
                    String deptCode = bean.getId();
                    // A missing entry counts as unchecked, so the first tap on a department checks
                    // it.
                    if (selectedDepts.get(deptCode) != null && selectedDepts.get(deptCode)) {
                        selectedDepts.put(deptCode, false);
                    } else {
                        selectedDepts.put(deptCode, true);
                    }

                    deptAdapter.notifyItemChanged(position);
                    // In select-all mode, checked entries are exclusions, so the button shows no
                    // count. Otherwise it counts the true entries: two checked departments give
                    // "确定(2)".
                    if (selectAll) {
                        confirmSelectDept.setText("确定");
                    } else {
                        Iterator<Map.Entry<String, Boolean>> iterator = selectedDepts.entrySet().iterator();
                        int count = 0;
                        while (iterator.hasNext()) {
                            Map.Entry<String, Boolean> next = iterator.next();
                            if (next.getValue()) {
                                count++;
                            }
                        }

                        if (count == 0) {
                            confirmSelectDept.setText("确定");
                        } else {
                            confirmSelectDept.setText("确定" + "(" + count + ")");
                        }

                    }
                }

                // Hides the keyboard for both search boxes so a tap in the list ends typing.
                KeyboardHelper.getInstance().hideKeyboard(context, searchPatientEt);
                KeyboardHelper.getInstance().hideKeyboard(context, searchDepartmentEt);
            }
        });

        smartRLDept.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh on departments does not reload; it only ends the refresh
                // animation.
                smartRLDept.finishRefresh(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // hasMoreDepts is set from the size of the last department page in
                // loadDepartments.
                if (hasMoreDepts) {
                    loadDepartments();
                } else {
                    smartRLDept.finishLoadMore(0);
                    smartRLDept.setEnableAutoLoadMore(false);
                    ToastUtils.show("没有更多数据了");
                }
            }
        });
    }

    private void initPatientList() {
        patientAdapter = new FUPatientAdapter(this, patientList);
        rcvPatient.setLayoutManager(new LinearLayoutManager(this));
        rcvPatient.setAdapter(patientAdapter);

        patientAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against a tap arriving while the list has been cleared, for example by
                // showPatientList before results arrive.
                if (patientList.size() == 0) {
                    return;
                }
                FUPatientMsgBean patientMsgBean = patientList.get(position);
                Intent intent = new Intent(FUPatientManagerActivity.this, FUPatientMsgDetailActivity.class);
                // Passes the whole bean to the detail screen, so FUPatientMsgBean must stay an
                // Intent-extra type.
                intent.putExtra("fu_patient_msg_bean", patientMsgBean);
                startActivity(intent);
            }
        });

        smartRLPatient.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the page of the current mode only; the other mode's counter is left for
                // when it is used again.
                isRefresh = true;
                if (isSearchMode) {
                    historyPatientPage = 1;
                    loadHistoryPatients();
                } else {
                    patientPage = 1;
                    loadPatients();
                }

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // hasMorePatients is shared by both modes; it is set by whichever apply method ran
                // last, or restored in exitSearchMode.
                if (hasMorePatients) {
                    isLoadMore = true;
                    if (isSearchMode) {
                        loadHistoryPatients();
                    } else {
                        loadPatients();
                    }
                } else {
                    smartRLPatient.finishLoadMore(0);
                    smartRLPatient.setEnableAutoLoadMore(false);
                    ToastUtils.show("没有更多数据了");
                }
            }
        });
    }

    private void initDeptSearch() {
        searchDepartmentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads departments from page 1 with the new text, with no delay
                // between keystrokes.
                deptQueryName = s.toString();
                if (TextUtils.isEmpty(deptQueryName)) {
                    searchDeleteIv.setVisibility(View.INVISIBLE);
                } else {
                    searchDeleteIv.setVisibility(View.VISIBLE);
                }

                // Typing in the department search always leaves select-all mode. toggleSelectAll
                // also clears selectedDepts, so earlier picks are dropped.
                if (selectAll) {
                    toggleSelectAll();
                }
                deptPage = 1;
                loadDepartments();
            }
        });
    }

    private void initSearchHistory() {
        inflater = LayoutInflater.from(this);
        // Sets the storage key SearchHistoryUtils uses before refreshHistoryTags reads or changes
        // the history.
        SearchHistoryUtils.init("follow_up_search_history");
    }

    private void initPatientSearchAction() {
        searchPatientEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; other editor actions fall
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doPatientSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void initPatientSearchWatcher() {
        searchPatientEt.setHint("请输入姓名");
        searchPatientEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the patient box brings back the history panel and hides the list,
                // without leaving search mode.
                if (TextUtils.isEmpty(s.toString())) {
                    searchClearTv.setVisibility(View.INVISIBLE);
                    showSearchPanel();
                } else {
                    searchClearTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isSearchMode) {
            //在搜索模式中点击返回，回到病人列表模式
            exitSearchMode();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 推出搜索模式
     */
    private void exitSearchMode() {
        isSearchMode = false;
        searchFlowSv.setVisibility(View.GONE);
        historySearchClearRl.setVisibility(View.GONE);
        patientMsgTitleLl.setVisibility(View.VISIBLE);
        smartRLPatient.setVisibility(View.VISIBLE);
        drawerHorLayout.openDrawer();
        patientList.clear();
        patientList.addAll(allPatients);
        patientAdapter.refresh();
        hasMorePatients = hasMoreAllPatients;
        // A single space is not empty to TextUtils.isEmpty, so the watcher shows the clear icon
        // and does not reopen the history panel.
        searchPatientEt.setText(" ");
        queryName = "";
        // Moves the title from -150 px back to its resting place, the reverse of the animation in
        // enterSearchMode.
        ObjectAnimator animator = ObjectAnimator.ofFloat(commonTitleRl, "translationY",
                -150, 0);
        animator.setDuration(300);
        animator.start();
        KeyboardHelper.getInstance().hideKeyboard(context, searchPatientEt);
        KeyboardHelper.getInstance().hideKeyboard(context, searchDepartmentEt);
    }

    /**
     * 显示历史搜索记录列表
     */
    private void showSearchPanel() {
        //没有内容就显示标签
        searchFlowSv.setVisibility(View.VISIBLE);
        // Only changes what is visible; isSearchMode and the list data are left as they are.
        historySearchClearRl.setVisibility(View.VISIBLE);

        //病人列表对应的标题
        patientMsgTitleLl.setVisibility(View.GONE);
        //病人列表
        smartRLPatient.setVisibility(View.GONE);
    }

    /**
     * 进入搜索模式
     */
    private void enterSearchMode() {
        // Set first so pull-to-refresh and load-more switch to the search loader straight away.
        isSearchMode = true;
        //历史搜索记录标签列表
        searchFlowSv.setVisibility(View.VISIBLE);
        //历史搜索记录标题和清除
        historySearchClearRl.setVisibility(View.VISIBLE);
        //病人列表对应的标题
        patientMsgTitleLl.setVisibility(View.GONE);
        //病人列表
        smartRLPatient.setVisibility(View.GONE);

        // Rebuilds the tags from stored history each time search mode opens, so recent searches
        // show up.
        refreshHistoryTags();

        drawerHorLayout.openDrawer();

        //activity 顶部的标题框 执行上移动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(commonTitleRl, "translationY",
                0, -150);
        animator.setDuration(300);
        animator.start();

        searchPatientEt.setCursorVisible(true);
        searchPatientEt.requestFocus();
        searchPatientEt.setFocusable(true);
        searchPatientEt.setFocusableInTouchMode(true);

        // Called after focus is requested so the keyboard opens for the patient search box.
        showKeyboard();
    }

    /**
     * 显示病人列表
     */
    private void showPatientList() {
        //历史搜索记录标签列表
        searchFlowSv.setVisibility(View.GONE);
        //历史搜索记录标题和清除
        historySearchClearRl.setVisibility(View.GONE);
        //病人列表对应的标题
        patientMsgTitleLl.setVisibility(View.VISIBLE);
        //病人列表
        smartRLPatient.setVisibility(View.VISIBLE);

        // Empties the shown list while a search request is pending. The response refills it
        // through applyHistoryPatientsPage.
        patientList.clear();
        patientAdapter.refresh();
    }

    /**
     * 刷新历史搜索记录
     */
    private void refreshHistoryTags() {
        // Removes the old tag views first so tags are not doubled on each rebuild.
        searchHistoryTags = SearchHistoryUtils.getHistory();
        searchDoctorHistoryFl.removeAllViews();
        TextView historyTv;
        for (int i = 0; i < searchHistoryTags.size(); i++) {
            historyTv = (TextView) inflater.inflate(R.layout.adapter_search_history, searchDoctorHistoryFl, false);
            historyTv.setText(searchHistoryTags.get(i));
            // index is a copy of the loop counter that each click listener keeps as its own tag
            // position.
            int index = i;
            historyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runs the same search as doPatientSearch, but does not add the tag to history
                    // again.
                    String tag = searchHistoryTags.get(index);
                    queryName = tag;
                    // Sets the text before loading. The watcher then sees non-empty text and shows
                    // the clear icon.
                    searchPatientEt.setText(tag);
                    searchPatientEt.setSelection(tag.length());

                    isRefresh = true;
                    historyPatientPage = 1;
                    loadHistoryPatients();
                    showPatientList();
                }
            });
            searchDoctorHistoryFl.addView(historyTv);
        }
    }

    /**
     * One handler for all clickable views; the switch sends each id to its action.
     */
    @OnClick({R.id.title_back, R.id.fu_pm_search_patient_ll, R.id.fu_pm_select_all_tv, R.id.fu_pm_history_search_cancel_iv
            , R.id.fu_pm_search_clear_iv, R.id.fu_pm_delete_search_record_iv, R.id.fu_pm_search_patient_delete_iv, R.id.common_confirm_tv,
            R.id.fu_pm_click_to_select_dept_tv, R.id.fu_pm_search_clear_history_tv, R.id.common_title_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.fu_pm_history_search_cancel_iv:
                onBackPressed();
                break;
            case R.id.fu_pm_search_patient_ll:
                //进入搜索模式
                enterSearchMode();
                break;
            case R.id.fu_pm_search_clear_history_tv:
                //删除全部
                SearchHistoryUtils.clearHistory();
                refreshHistoryTags();
                break;
            case R.id.fu_pm_search_clear_iv:
                // Emptying the text fires the watcher, which hides the clear icon and shows the
                // history panel.
                searchPatientEt.setText("");
                searchPatientEt.setCursorVisible(true);
                break;
            case R.id.fu_pm_delete_search_record_iv:
                searchDepartmentEt.setText("");
                break;
            case R.id.fu_pm_search_patient_delete_iv:
                // This id runs the same search as the keyboard's search action.
                doPatientSearch();
                break;
            case R.id.fu_pm_select_all_tv:
                toggleSelectAll();
                break;
            case R.id.common_confirm_tv:
                // loadPatients runs collectSelectedDepts first, so the deptCode check below reads
                // the value just rebuilt from the current picks. When it is empty, no request goes
                // out and the drawer stays as it is.
                isRefresh = true;
                patientPage = 1;
                loadPatients();
                if (TextUtils.isEmpty(deptCode)) {
                    ToastUtils.show("请选择科室");
                    return;
                }

                drawerHorLayout.openDrawer();
                break;
            case R.id.fu_pm_click_to_select_dept_tv:
                drawerHorLayout.closeDrawer();
                break;
        }
    }

    private void doPatientSearch() {
        // Trims spaces so "  Li " is searched and stored as "Li".
        queryName = searchPatientEt.getText().toString().trim();
        searchPatientEt.setCursorVisible(false);
        // History is saved and the tags rebuilt before the request, so the new term shows at once.
        SearchHistoryUtils.addHistory(queryName);
        refreshHistoryTags();

        isRefresh = true;
        historyPatientPage = 1;
        loadHistoryPatients();

        // Runs after the request starts. The list is cleared now and filled when the response
        // comes back.
        showPatientList();
    }


    @BindView(R.id.drawer_hor_layout)
    DrawerHorizontalScrollView drawerHorLayout;

    @BindView(R.id.fu_pm_click_to_select_dept_tv)
    TextView clickToSelectDept;

    @BindView(R.id.common_confirm_tv)
    TextView confirmSelectDept;

    /**
     * Flips the mode and empties selectedDepts, because the meaning of a checked entry changes
     * between the modes (exclusions or inclusions). The confirm label loses its count for the same
     * reason.
     */
    private void toggleSelectAll() {
        confirmSelectDept.setText("确定");
        selectAll = !selectAll;
        deptAdapter.setSelectAll(selectAll);
        selectedDepts.clear();

        if (selectAll) {
            tvSelectAll.setText("取消全选");
            tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_yes, 0, 0, 0);
        } else {
            tvSelectAll.setText("全选");
            tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_no, 0, 0, 0);
        }

        deptAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_f_u_patient_manager;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // Optional title text; when it is missing or empty, the title from the layout stays.
            String type2 = intent.getStringExtra("type2");

            if (!TextUtils.isEmpty(type2)) {
                commonTitleTv.setText(StringUtils.nullToEmpty(type2));
            }
        }

        // Adapters and listeners are set up before the first loads, so the responses can update
        // them. initSearchHistory must run before any search, because the tag rebuild needs its
        // inflater.
        initDeptList();
        initDeptSearch();
        initPatientSearchWatcher();
        initPatientList();
        initDrawer();
        loadPatients();
        loadDepartments();
        initSearchHistory();
        initPatientSearchAction();
    }

    private void initDrawer() {
        drawerHorLayout.setStateListener(new DrawerHorizontalScrollView.OnDrawerStateListener() {
            @Override
            public void onOpened() {

            }

            @Override
            public void isOpen() {

            }
        });
    }

    /**
     * Stores the range, then reloads from the first page in the current mode. In search mode this
     * reruns doPatientSearch, which also saves the current query to history again.
     */
    public void setDateRange(String beginTime, String endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        if (isSearchMode) {
            doPatientSearch();
        } else {
            isRefresh = true;
            patientPage = 1;
            loadPatients();
        }
    }

    public void loadDepartments() {
        Map<String, Object> map = new Hashtable<>();
        map.put("account", UserUtils.getAccount());
        // Fixed menu alias sent with each department request.
        map.put("menuAlias", "MTTSFGLTOHZ");
        map.put("rows", 50);
        map.put("page", deptPage);
        map.put("queryName", deptQueryName);

        new FUDepartmentListApi(this, map).execute(new Action1<List<FUDepartmentBean>>() {
            @Override
            public void call(List<FUDepartmentBean> fuDepartmentBeans) {
                // Incremented before the check below, so deptPage == 2 means the response was for
                // page 1. That is the case where the old list is replaced, for example after a new
                // department search resets deptPage to 1.
                deptPage++;
                {
                    smartRLDept.finishLoadMore(0);
                }

                if (deptPage == 2) {
                    deptList.clear();
                }

                deptList.addAll(fuDepartmentBeans);
                deptAdapter.notifyDataSetChanged();

                // A full page of 50 means there may be more. For example, a last page of 30 sets
                // hasMoreDepts false and ends load-more.
                if (fuDepartmentBeans.size() >= 50) {
                    hasMoreDepts = true;
                } else {
                    hasMoreDepts = false;
                }
            }
        });
    }

    public void loadPatients() {
        // No request is made when no department is checked. Any refresh or load-more animation
        // already under way is left running, because only the apply methods finish it.
        if (collectSelectedDepts()) {
            return;
        }

        Map<String, Object> map = new Hashtable<>();
        map.put("deptCode", deptCode);
        map.put("page", patientPage);
        map.put("rows", 50);
        // queryName is sent here too, so a normal reload after a search uses whatever name is
        // stored at that moment.
        map.put("queryName", queryName);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("notSelect", notSelectCodes);

        new FUPatientListApi(this, map).execute(new Action1<List<FUPatientMsgBean>>() {
            @Override
            public void call(List<FUPatientMsgBean> list) {
                applyPatientsPage(list);
            }
        });
    }


    /**
     * Same request as loadPatients, but pages with historyPatientPage and sends its results to the
     * search-mode handler.
     */
    public void loadHistoryPatients() {
        if (collectSelectedDepts()) {
            return;
        }

        Map<String, Object> map = new Hashtable<>();
        map.put("deptCode", deptCode);
        map.put("page", historyPatientPage);
        map.put("rows", 50);
        map.put("queryName", queryName);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("notSelect", notSelectCodes);

        new FUPatientListApi(this, map).execute(new Action1<List<FUPatientMsgBean>>() {
            @Override
            public void call(List<FUPatientMsgBean> list) {
                applyHistoryPatientsPage(list);
            }
        });
    }


    private void applyPatientsPage(List<FUPatientMsgBean> listValues) {
        // Refresh wins when both flags are set. When neither is set, the response is dropped and
        // only auto load-more is turned off.
        if (isRefresh) {//刷新病患列表
            // Page 1 was just loaded, so the next load-more asks for page 2. With 50, 50 and 20
            // results, the pages go 2, 3, 4, and the last one sets hasMorePatients false.
            patientPage = 2;
            hasMorePatients = true;
            isRefresh = false;
            smartRLPatient.finishRefresh(0);
            // allPatients is kept the same as patientList in normal mode, so it can be restored
            // after a search.
            allPatients.clear();
            allPatients.addAll(listValues);
            hasMoreAllPatients = listValues.size() >= 50;

            patientList.clear();
            patientList.addAll(listValues);
            patientAdapter.refresh();
            rcvPatient.scrollToPosition(0);

            if (listValues.size() >= 50) {
                hasMorePatients = true;
            } else {
                hasMorePatients = false;
            }
        } else if (isLoadMore) {
            // Appends a page and moves the counter on. Only pages that arrive are counted, so a
            // failed request leaves the page to be asked for again.
            patientPage++;
            isLoadMore = false;
            smartRLPatient.finishLoadMore(0);
            allPatients.addAll(listValues);
            hasMoreAllPatients = listValues.size() >= 50;
            patientList.addAll(listValues);
            patientAdapter.refresh();
            if (listValues.size() >= 50) {
                hasMorePatients = true;
            } else {
                hasMorePatients = false;
            }
        }

        // Runs after every response, so further pages load only on an explicit load-more gesture.
        smartRLPatient.setEnableAutoLoadMore(false);
    }

    private void applyHistoryPatientsPage(List<FUPatientMsgBean> listValues) {
        if (isRefresh) {//刷新病患列表
            // Mirrors applyPatientsPage for search results. It fills historyPatients instead and
            // leaves allPatients and hasMoreAllPatients alone, so the normal list survives a
            // search.
            historyPatientPage = 2;
            hasMorePatients = true;
            isRefresh = false;
            smartRLPatient.finishRefresh(0);
            historyPatients.clear();
            historyPatients.addAll(listValues);

            patientList.clear();
            patientList.addAll(listValues);
            patientAdapter.refresh();
            rcvPatient.scrollToPosition(0);

            if (listValues.size() >= 50) {
                hasMorePatients = true;
            } else {
                hasMorePatients = false;
            }
        } else if (isLoadMore) {
            historyPatientPage++;
            isLoadMore = false;
            smartRLPatient.finishLoadMore(0);
            historyPatients.addAll(listValues);
            patientList.addAll(listValues);
            patientAdapter.refresh();
            if (listValues.size() >= 50) {
                hasMorePatients = true;
            } else {
                hasMorePatients = false;
            }
        }

        smartRLPatient.setEnableAutoLoadMore(false);
    }

    /**
     * 打开软键盘
     */
    public void showKeyboard() {
        // toggleSoftInput flips the current keyboard state rather than forcing it open.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
