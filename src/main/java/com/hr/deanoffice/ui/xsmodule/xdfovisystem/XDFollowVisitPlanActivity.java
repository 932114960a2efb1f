/*
 * Shows a paged list of follow-up visit plans, filtered by a plan status, by the start and end
 * dates held in an embedded date fragment, and by an optional search keyword. Every reload goes
 * through loadPlans. With isDataChange true it fetches page 1 and replaces planList. With false it
 * fetches the current pageNo and appends the rows. The adapter shares planList, so mutating it and
 * calling notifyDataSetChanged redraws the rows. Search mode swaps the list for tags built from
 * SearchHistoryUtils. The title popup changes planStatus, and both then reload from page 1. init
 * must resolve dateFragment before the first load, because every loadPlans call reads its
 * startDate and endDate.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.hr.deanoffice.bean.XCGardenAreaQueryRequestBean;
import com.hr.deanoffice.bean.XDFollowVisitPlanRequestBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.view.FlowLayout;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;
import com.hr.deanoffice.utils.SearchHistoryUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

/**
 * 随访计划
 */
public class XDFollowVisitPlanActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_icon)
    ImageView ivTitleIcon;
    @BindView(R.id.iv_title_search)
    ImageView ivTitleSearch;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.fl_loading)
    XCLoadingFrameLayout flLoading;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    /**
     * True from enterSearchMode until exitSearchMode; onBackPressed reads it to leave search
     * instead of closing the screen.
     */
    private boolean searchMode = false;
    @BindView(R.id.search_title_layout)
    LinearLayout searchTitleLayout;
    @BindView(R.id.common_title_rl)
    RelativeLayout commonTitleRl;
    @BindView(R.id.history_search_clear_rl)
    RelativeLayout historySearchClearRl;
    @BindView(R.id.search_flow_sv)
    ScrollView searchFlowSv;
    @BindView(R.id.search_doctor_history_fl)
    FlowLayout searchDoctorHistoryFl;
    @BindView(R.id.search_patient_et)
    EditText searchPatientEt;
    @BindView(R.id.search_clear_tv)
    ImageView searchClearTv;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Plan-name filter sent as "planName"; an empty string means no filter.
     */
    public String keyword = "";

    private XDFollowVisitPlanAdapter adapter;
    /**
     * One-based page index sent as "page"; reset to 1 for fresh loads and incremented by
     * load-more.
     */
    private int pageNo = 1;
    public String dateType = "day";
    private XDStartEndDateFragment dateFragment;
    /**
     * Encode of the selected status; starts as "1", the option initStatusList marks as selected.
     */
    private String planStatus = "1";
    /**
     * Rows requested per page, sent as "rows".
     */
    private int pageSize = 50;
    /**
     * The same list instance is handed to the adapter, so every change here shows up after
     * notifyDataSetChanged.
     */
    private ArrayList<XDFollowVisitPlanRequestBean> planList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Snapshot taken by the last refreshHistoryTags; the tag click handlers index into it.
     */
    private List<String> searchHistory;
    /**
     * Options for the status popup; the select flag marks the current choice.
     */
    private List<XCGardenAreaQueryRequestBean> statusList = new ArrayList<>();

    /**
     * Clears first so a repeat call from onClick does not duplicate entries. Builds three options
     * in fixed order: "1" published (preselected), "2" stopped, "0" draft.
     */
    private void initStatusList() {
        statusList.clear();
        XCGardenAreaQueryRequestBean requestBean0 = new XCGardenAreaQueryRequestBean("1", "已发布", true);
        statusList.add(0, requestBean0);
        XCGardenAreaQueryRequestBean requestBean1 = new XCGardenAreaQueryRequestBean("2", "已停止", false);
        statusList.add(1, requestBean1);
        XCGardenAreaQueryRequestBean requestBean2 = new XCGardenAreaQueryRequestBean("0", "草稿", false);
        statusList.add(2, requestBean2);
    }

    private void initInflater() {
        inflater = LayoutInflater.from(this);
        // Sets the storage key that later getHistory, addHistory and clearHistory calls use, so it
        // must run before refreshHistoryTags.
        SearchHistoryUtils.init("follow_up_search_history_PLAN");
    }

    /**
     * 设置软键盘搜索
     */
    private void setupEditorAction() {
        searchPatientEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs doSearch and consumes the event; other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 添加搜索框输入监听
     */
    private void addSearchWatcher() {
        searchPatientEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field hides the clear icon and brings the history panel back over
                // the list. keyword itself is left unchanged here.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchClearTv.setVisibility(View.INVISIBLE);
                    showSearchHistory();
                } else {
                    searchClearTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void exitSearchMode() {
        // keyword is reset before the reload at the end, so leaving search shows unfiltered plans
        // again.
        keyword = "";
        searchPatientEt.setText("");
        searchMode = false;
        searchFlowSv.setVisibility(View.GONE);
        historySearchClearRl.setVisibility(View.GONE);
        smart.setVisibility(View.VISIBLE);
        // Slides the normal title bar from -150 px back to 0 over 300 ms, reversing the slide in
        // enterSearchMode.
        ObjectAnimator animator = ObjectAnimator.ofFloat(commonTitleRl, "translationY", -150, 0);
        animator.setDuration(300);
        animator.start();
        KeyboardHelper.getInstance().hideKeyboard(context, searchPatientEt);
        loadPlans(dateFragment.startDate, dateFragment.endDate, keyword, true);
    }

    private void showSearchHistory() {
        searchFlowSv.setVisibility(View.VISIBLE);
        historySearchClearRl.setVisibility(View.VISIBLE);
        smart.setVisibility(View.GONE);
    }

    /**
     * Shows the search title and history panel in place of the list, rebuilds the tags, slides the
     * title bar up 150 px and opens the keyboard.
     */
    private void enterSearchMode() {
        searchMode = true;
        searchTitleLayout.setVisibility(View.VISIBLE);
        searchFlowSv.setVisibility(View.VISIBLE);
        historySearchClearRl.setVisibility(View.VISIBLE);
        smart.setVisibility(View.GONE);
        refreshHistoryTags();
        ObjectAnimator animator = ObjectAnimator.ofFloat(commonTitleRl, "translationY", 0, -150);
        animator.setDuration(300);
        animator.start();
        showKeyboard();
    }

    private void hideSearchHistory() {
        searchFlowSv.setVisibility(View.GONE);
        historySearchClearRl.setVisibility(View.GONE);
        smart.setVisibility(View.VISIBLE);
    }

    /**
     * Drops the old tags before adding one TextView per history entry, so repeated calls do not
     * stack duplicates.
     */
    private void refreshHistoryTags() {
        searchHistory = SearchHistoryUtils.getHistory();
        searchDoctorHistoryFl.removeAllViews();
        for (int i = 0; i < searchHistory.size(); i++) {
            TextView textView = (TextView) inflater.inflate(R.layout.search_doctor_history, searchDoctorHistoryFl, false);
            textView.setText(searchHistory.get(i));
            // A final copy of the loop index for the listener, which reads the entry only when the
            // tag is clicked.
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tag click fills the field, puts the cursor at the end, loads page 1 for
                    // that keyword and shows the list again. It does not add to the history.
                    keyword = searchHistory.get(index);
                    searchPatientEt.setText(keyword);
                    searchPatientEt.setSelection(keyword.length());
                    loadPlans(dateFragment.startDate, dateFragment.endDate, keyword, true);
                    hideSearchHistory();
                }
            });
            searchDoctorHistoryFl.addView(textView);
        }
    }

    private void doSearch() {
        // Surrounding spaces are trimmed, so "  abc " searches for "abc".
        keyword = searchPatientEt.getText().toString().trim();
        // Saved before refreshHistoryTags so the new entry appears among the tags.
        SearchHistoryUtils.addHistory(keyword);
        refreshHistoryTags();
        loadPlans(dateFragment.startDate, dateFragment.endDate, keyword, true);
        hideSearchHistory();
    }

    /**
     * Switches between the loading frame showing its empty state and the llRoot list container.
     * The null check covers calls after unbind has cleared flLoading.
     */
    private void showDataEmpty(boolean isEmpty) {
        if (null != flLoading) {
            flLoading.setDataEmptyVisible(isEmpty);
            flLoading.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Same switch for the network-error state; a later showDataEmpty(false) hides the frame and
     * restores the list.
     */
    private void showNetError(boolean isNetError) {
        if (null != flLoading) {
            flLoading.setNetErrorVisible(isNetError);
            flLoading.setVisibility(isNetError ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(isNetError ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 加载随访计划
     */
    public void loadPlans(String startDate, String endDate, String keyword, final boolean isDataChange) {
        // Load-more passes false so the pageNo it just incremented is kept.
        if (isDataChange) {
            pageNo = 1;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("curAccount", UserUtils.getAccount());
        params.put("planStatus", planStatus);
        params.put("startTime", startDate);
        params.put("endTime", endDate);
        params.put("planName", keyword);
        params.put("page", pageNo);
        params.put("rows", pageSize);
        new FollowVisitPlanLoader(context, params).execute(new Action2<List<XDFollowVisitPlanRequestBean>, String>() {
            @Override
            public void call(List<XDFollowVisitPlanRequestBean> xdFollowVisitPlanRequestBeans, String status) {
                // The result can arrive after the screen has started finishing; the views are then
                // left alone.
                if (context.isFinishing()) {
                    return;
                }
                //加载成功
                if (TextUtils.equals(status, "0")) {
                    if (isDataChange) {
                        // A fresh load with rows replaces the list and re-enables load-more. It
                        // also hands planStatus to the adapter as operateType before redrawing.
                        if (xdFollowVisitPlanRequestBeans != null && xdFollowVisitPlanRequestBeans.size() > 0) {
                            planList.clear();
                            planList.addAll(xdFollowVisitPlanRequestBeans);
                            smart.setNoMoreData(false);
                            adapter.operateType = planStatus;
                            adapter.notifyDataSetChanged();
                            showDataEmpty(false);
                        } else {
                            // A fresh load with no rows shows the empty state over the list but
                            // leaves planList as it was.
                            showDataEmpty(true);
                        }
                    } else {
                        if (xdFollowVisitPlanRequestBeans != null && xdFollowVisitPlanRequestBeans.size() > 0) {
                            planList.addAll(xdFollowVisitPlanRequestBeans);
                            adapter.operateType = planStatus;
                            adapter.notifyDataSetChanged();
                            showDataEmpty(false);
                        } else {
                            // An appended page with no rows marks the end of paging; the rows
                            // already shown stay visible.
                            smart.finishLoadMoreWithNoMoreData();
                            showDataEmpty(false);
                        }
                    }
                } else if (TextUtils.equals(status, "1")) {
                    //数据为空
                    showDataEmpty(true);
                } else {
                    //其他都是网络异常
                    showNetError(true);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xdfollow_visit_plan;
    }

    @Override
    protected void init() {
        // Must come before any loadPlans call, since each one reads this fragment's dates.
        dateFragment = (XDStartEndDateFragment) getSupportFragmentManager().findFragmentById(R.id.startEndDateFragment);
        // Keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        searchPatientEt.setHint("请输入随访计划名称/患者姓名");

        adapter = new XDFollowVisitPlanAdapter(this, planList);
        rvData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvData.setAdapter(adapter);
        rvData.setHasFixedSize(true);
        // When the adapter reports a change, the first page is reloaded with the current status,
        // dates and keyword.
        adapter.setOnDataChangeListener(new XDFollowVisitPlanAdapter.OnDataChangeListener() {
            @Override
            public void onDataChanged() {
                loadPlans(dateFragment.startDate, dateFragment.endDate, keyword, true);
            }
        });
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击重新加载
                loadPlans(dateFragment.startDate, dateFragment.endDate, keyword, true);
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed here, before the request returns, not in the
                // loader callback.
                refreshLayout.finishRefresh(1000);
                pageNo = 1;
                loadPlans(dateFragment.startDate, dateFragment.endDate, keyword, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Example: after page 1 of 50 rows, pulling up requests page 2 and appends its
                // rows.
                pageNo++;
                loadPlans(dateFragment.startDate, dateFragment.endDate, keyword, false);
            }
        });

        //添加搜索框输入监听
        addSearchWatcher();
        // Sets inflater and the history key before enterSearchMode can call refreshHistoryTags.
        initInflater();
        setupEditorAction();
        // Fills statusList before the title popup can be opened.
        initStatusList();

        loadPlans(dateFragment.startDate, dateFragment.endDate, keyword, true);
    }

    @Override
    public void onBackPressed() {
        // In search mode, back leaves search and reloads instead of closing the screen.
        if (searchMode) {
            exitSearchMode();
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_search, R.id.history_clear_tv, R.id.search_confirm, R.id.search_clear_tv, R.id.cancel_search, R.id.ll_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                //返回
                onBackPressed();
                break;
            case R.id.iv_title_search:
                //搜索
                enterSearchMode();
                break;
            case R.id.history_clear_tv:
                SearchHistoryUtils.clearHistory();
                refreshHistoryTags();
                break;
            case R.id.search_confirm:
                //搜索
                doSearch();
                break;
            case R.id.search_clear_tv:
                //清除
                searchPatientEt.setText("");
                // Clearing the text also fires afterTextChanged, which brings the history panel
                // back. Resetting keyword makes later reloads unfiltered.
                keyword = "";
                break;
            case R.id.cancel_search:
                //取消
                onBackPressed();
                break;
            case R.id.ll_title:
                // The popup opens only when options exist; otherwise this click just rebuilds the
                // list.
                if (statusList.size() > 0) {
                    new FollowVisitStatusPopup(context, statusList, ivTitleIcon, new ResultCallback<XCGardenAreaQueryRequestBean>() {
                        @Override
                        public void onResult(XCGardenAreaQueryRequestBean gardenArea) {
                            if (null != gardenArea) {
                                //1.修改所有数据的选中状态
                                for (XCGardenAreaQueryRequestBean area : statusList) {
                                    if (null != area) {
                                        if (TextUtils.equals(gardenArea.getEncode(), area.getEncode())) {
                                            area.setSelect(true);
                                        } else {
                                            area.setSelect(false);
                                        }
                                    }

                                }
                                //2. 拿到区域名
                                String gardenAreaName = gardenArea.getName();
                                //3.拿到区域Encode
                                planStatus = gardenArea.getEncode();
                                tvTitleName.setText(gardenAreaName);
                                //5.加载随访计划
                                loadPlans(dateFragment.startDate, dateFragment.endDate, keyword, true);
                            }
                        }
                    });
                } else {
                    initStatusList();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1 with the current filters.
        loadPlans(dateFragment.startDate, dateFragment.endDate, keyword, true);
    }

    /**
     * Toggles the soft keyboard through the system input service.
     */
    public void showKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
