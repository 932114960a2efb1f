/*
 * Shows a paged list of follow-up visit results for the current user over the date range held by
 * an embedded date fragment, with a search mode that filters by keyword and shows past searches as
 * tags. init wires the adapter, pull-to-refresh and load-more, then makes the first load. Every
 * load goes through loadVisitResults, which builds the request from the shared fields pageIndex,
 * pageSize and keyword and merges the returned rows into visitList, the list the adapter was
 * given. Search mode switches between the history panel and the refresh layout by visibility, and
 * back leaves search mode before falling through to the default behaviour.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.animation.ObjectAnimator;
import android.content.Intent;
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
import com.hr.deanoffice.bean.XDFollowVisitResultRequestBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.view.FlowLayout;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;
import com.hr.deanoffice.utils.SearchHistoryUtils;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

public class XDFollowVisitResultActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_search)
    ImageView ivTitleSearch;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.search_title_layout)
    LinearLayout searchTitleLayout;
    @BindView(R.id.fl_loading)
    XCLoadingFrameLayout flLoading;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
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

    private LayoutInflater inflater;
    private List<String> historyList;

    private XDFollowVisitResultAdapter adapter;
    private XDStartEndDateFragment dateFragment;
    /**
     * Decides what back does: while true, onBackPressed calls exitSearch instead of leaving the
     * screen.
     */
    private boolean inSearchMode = false;
    /**
     * One-based page sent as "page"; load-more raises it before the request and the callback
     * lowers it again when that page comes back empty.
     */
    private int pageIndex = 1;
    private int pageSize = 50;
    public String timeType = "day";
    private String statType = "2";
    /**
     * Handed to the adapter in init and only cleared or appended to here, never reassigned, so
     * adapter.notifyDataSetChanged reflects these changes.
     */
    private ArrayList<XDFollowVisitResultRequestBean> visitList = new ArrayList<>();
    private List<XCGardenAreaQueryRequestBean> gardenAreaList = new ArrayList<>();
    /**
     * Sent as "queryName"; it is the empty string whenever search mode is left or the clear icon
     * is pressed.
     */
    public String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.xd_activity_follow_visit_result;
    }

    /**
     * Also selects this screen's history store; it must run before refreshHistoryTags reads
     * history, and init calls it before any search can start.
     */
    private void initInflater() {
        inflater = LayoutInflater.from(this);
        SearchHistoryUtils.init("follow_up_search_history_RESULT");
    }

    private void bindSearchAction() {
        searchPatientEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so the
                // default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void bindSearchWatcher() {
        searchPatientEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field, whether typed empty or set by setText(""), hides the clear icon
                // and brings the history panel back over the results.
                if (TextUtils.isEmpty(s.toString())) {
                    searchClearTv.setVisibility(View.INVISIBLE);
                    showSearchPanel();
                } else {
                    searchClearTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void exitSearch() {
        keyword = "";
        // This setText("") fires the watcher, which shows the history panel; the visibility lines
        // below run after it and hide the panel again, so their order matters.
        searchPatientEt.setText("");
        inSearchMode = false;
        searchFlowSv.setVisibility(View.GONE);
        historySearchClearRl.setVisibility(View.GONE);
        smart.setVisibility(View.VISIBLE);

        // Slides the title bar back from -150 px to 0, undoing the shift made in enterSearch.
        ObjectAnimator btnAnim = ObjectAnimator.ofFloat(commonTitleRl, "translationY", -150f, 0f);
        btnAnim.setDuration(300);
        btnAnim.start();
        KeyboardHelper.getInstance().hideKeyboard(context, searchPatientEt);

        // keyword is now empty, so this reloads the unfiltered first page.
        loadVisitResults(dateFragment.startDate, dateFragment.endDate, keyword, true);
    }

    private void showSearchPanel() {
        searchFlowSv.setVisibility(View.VISIBLE);
        historySearchClearRl.setVisibility(View.VISIBLE);
        smart.setVisibility(View.GONE);
    }

    private void enterSearch() {
        inSearchMode = true;
        searchTitleLayout.setVisibility(View.VISIBLE);

        searchFlowSv.setVisibility(View.VISIBLE);
        historySearchClearRl.setVisibility(View.VISIBLE);
        smart.setVisibility(View.GONE);

        refreshHistoryTags();
        // Moves the title bar up 150 px over 300 ms to make room for the search bar.
        ObjectAnimator btnAnim = ObjectAnimator.ofFloat(commonTitleRl, "translationY", 0, -150);
        btnAnim.setDuration(300);
        btnAnim.start();
        showKeyboard();
    }

    private void hideSearchPanel() {
        searchFlowSv.setVisibility(View.GONE);
        historySearchClearRl.setVisibility(View.GONE);
        smart.setVisibility(View.VISIBLE);
    }

    private void refreshHistoryTags() {
        historyList = SearchHistoryUtils.getHistory();
        // Removing the old tags first keeps repeated calls from stacking duplicate tags.
        searchDoctorHistoryFl.removeAllViews();
        for (int i = 0; i < historyList.size(); i++) {
            // The loop index is copied into a final local so each tag's listener keeps its own
            // position.
            final int index = i;
            TextView tvTag = (TextView) inflater.inflate(R.layout.item_search_history, searchDoctorHistoryFl, false);
            tvTag.setText(historyList.get(i));
            tvTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = historyList.get(index);
                    keyword = content;
                    searchPatientEt.setText(content);
                    searchPatientEt.setSelection(content.length());
                    // A tag click searches with that text but does not add it to history again,
                    // unlike doSearch.
                    loadVisitResults(dateFragment.startDate, dateFragment.endDate, keyword, true);
                    hideSearchPanel();
                }
            });
            searchDoctorHistoryFl.addView(tvTag);
        }
    }

    private void doSearch() {
        // Surrounding spaces are dropped, so "  Li " is stored and sent as "Li".
        keyword = searchPatientEt.getText().toString().trim();
        SearchHistoryUtils.addHistory(keyword);
        // The tags are rebuilt before the panel hides, so reopening search shows the new entry.
        refreshHistoryTags();
        loadVisitResults(dateFragment.startDate, dateFragment.endDate, keyword, true);
        hideSearchPanel();
    }

    private void setEmptyVisible(boolean show) {
        // flLoading is set to null by the binding's unbind; the check skips the update if a
        // response arrives after that.
        if (flLoading != null) {
            flLoading.setDataEmptyVisible(show);
            flLoading.setVisibility(show ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    private void setNetErrorVisible(boolean show) {
        if (flLoading != null) {
            flLoading.setNetErrorVisible(show);
            flLoading.setVisibility(show ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Refresh loads (isRefresh true) restart at page 1 and replace the list; load-more loads keep
     * pageIndex and append.
     */
    public void loadVisitResults(String startDate, String endDate, String keyword, boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        HashMap<String, Object> requestBean = new HashMap<>();
        requestBean.put("emplCode", UserUtils.getUserCode());
        requestBean.put("beginTime", startDate);
        requestBean.put("endTime", endDate);
        requestBean.put("queryName", keyword);
        requestBean.put("page", pageIndex);
        requestBean.put("rows", pageSize);

        new XDFollowVisitResultTask(context, requestBean).execute(new Action2<List<XDFollowVisitResultRequestBean>, String>() {
            @Override
            public void call(List<XDFollowVisitResultRequestBean> visitList, final String errCode) {
                // Results that arrive after the activity has started finishing are dropped, so no
                // views are touched.
                if (context.isFinishing()) return;
                if (TextUtils.equals(errCode, "0")) {
                    if (isRefresh) {
                        if (visitList != null && visitList.size() > 0) {
                            // The callback parameter shadows the field, so the field is reached
                            // through the outer instance.
                            XDFollowVisitResultActivity.this.visitList.clear();
                            XDFollowVisitResultActivity.this.visitList.addAll(visitList);
                            adapter.notifyDataSetChanged();
                            setEmptyVisible(false);
                        } else {
                            setEmptyVisible(true);
                        }
                    } else {
                        if (visitList != null && visitList.size() > 0) {
                            XDFollowVisitResultActivity.this.visitList.addAll(visitList);
                            adapter.notifyDataSetChanged();
                            setEmptyVisible(false);
                        } else {
                            //第二次刷新数据为null
                            pageIndex--;
                            setEmptyVisible(false);
                        }
                    }
                } else if (TextUtils.equals(errCode, "1")) {
                    setEmptyVisible(true);
                } else {
                    setNetErrorVisible(true);
                }
            }
        });
    }

    @Override
    protected void init() {
        // The date fragment comes from the layout, and its startDate and endDate are read again on
        // every load, so a date change applies from the next load.
        dateFragment = (XDStartEndDateFragment) getSupportFragmentManager().findFragmentById(R.id.date_fragment);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        searchPatientEt.setHint("请输入随访计划名称/患者姓名");

        Intent intent = getIntent();
        // The title comes from the "type2" extra.
        if (intent != null) {
            String type2 = intent.getStringExtra("type2");
            tvTitleName.setText(StringUtils.nullToEmpty(type2));
        }

        adapter = new XDFollowVisitResultAdapter(this, visitList);
        rvData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvData.setAdapter(adapter);
        rvData.setHasFixedSize(true);

        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVisitResults(dateFragment.startDate, dateFragment.endDate, keyword, true);
            }
        });

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //结束刷新，传入加载时长
                refreshLayout.finishRefresh(1000);
                pageIndex = 1;
                loadVisitResults(dateFragment.startDate, dateFragment.endDate, keyword, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //结束刷新，传入加载时长
                refreshLayout.finishLoadMore(1000);
                // Raised before the request; the callback lowers it back if the page is empty.
                pageIndex++;
                loadVisitResults(dateFragment.startDate, dateFragment.endDate, keyword, false);
            }
        });

        bindSearchWatcher();
        initInflater();
        bindSearchAction();

        // First load: page 1 with an empty keyword.
        loadVisitResults(dateFragment.startDate, dateFragment.endDate, keyword, true);
    }

    @Override
    public void onBackPressed() {
        if (inSearchMode) {
            exitSearch();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_search, R.id.history_search_clear, R.id.search_button, R.id.search_clear_tv, R.id.search_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_clear_tv:
                // Clearing the text brings back the history panel through the watcher, but the
                // list is not reloaded until a search or exitSearch.
                searchPatientEt.setText("");
                keyword = "";
                break;
            case R.id.search_back:
                onBackPressed();
                break;
            case R.id.history_search_clear:
                // The tags are rebuilt right away so the panel reflects the emptied history.
                SearchHistoryUtils.clearHistory();
                refreshHistoryTags();
                break;
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.iv_title_search:
                enterSearch();
                break;
            case R.id.search_button:
                doSearch();
                break;
        }
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED toggles the soft keyboard on when search opens.
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

}
