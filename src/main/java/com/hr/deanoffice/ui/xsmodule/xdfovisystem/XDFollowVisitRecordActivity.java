/*
 * Shows the logged-in employee's follow-up visit records in a paged list, filtered by follow-up
 * state, the date range of an embedded date fragment and an optional keyword. Every list reload
 * goes through loadRecords, which builds its request from shared fields (followUpState, pageNo,
 * searchKeyword, pageSize) and then either replaces or appends to visitRecords, the list the
 * adapter draws. Search mode slides the title bar up, shows saved keywords as tappable tags, and
 * is undone by back. Selection mode is driven by adapter callbacks that swap the title controls,
 * and lets the user end the checked follow-ups on the server.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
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
import com.hr.deanoffice.bean.XDFollowVisitRecordRequestBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.view.FlowLayout;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;
import com.hr.deanoffice.utils.SearchHistoryUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action2;

//随访系统记录
public class XDFollowVisitRecordActivity extends BaseActivity {
    //使用flowlayout实现搜索历史记录
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.fl_loading)
    XCLoadingFrameLayout flLoading;
    @BindView(R.id.iv_title_search)
    ImageView ivTitleSearch;
    @BindView(R.id.rl_common_title)
    RelativeLayout commonTitleRl;
    @BindView(R.id.search_title_layout)
    LinearLayout searchTitleLayout;
    @BindView(R.id.search_patient_et)
    EditText searchPatientEt;
    @BindView(R.id.search_clear_tv)
    ImageView searchClearTv;
    @BindView(R.id.search_doctor_history_fl)
    FlowLayout searchDoctorHistoryFl;
    @BindView(R.id.search_flow_sv)
    ScrollView searchFlowSv;
    @BindView(R.id.history_search_clear_rl)
    RelativeLayout historySearchClearRl;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_icon)
    ImageView ivTitleIcon;
    @BindView(R.id.read)
    LinearLayout readed;
    @BindView(R.id.select_all)
    TextView selectAll;
    @BindView(R.id.select_cancel)
    TextView selectCancel;
    @BindView(R.id.collection_delete_hint)
    TextView collectionDeleteHint;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Set by enterSearchMode and cleared by exitSearchMode; onBackPressed reads it to choose
     * between leaving search and leaving the screen.
     */
    private boolean searchMode = false;
    /**
     * Snapshot of the stored history, reloaded by showSearchHistory; each tag's click listener
     * reads it by position, so it must match the tags currently shown.
     */
    private List<String> searchHistory;
    private LayoutInflater inflater;
    /**
     * Sent as queryName on every load; reset to an empty string on exit from search and by the
     * clear icon.
     */
    public String searchKeyword = "";
    /**
     * 1-based page number. Every refresh load resets it to 1, load more increments it, and an
     * empty load-more page steps it back. For example, if page 3 comes back empty, pageNo returns
     * to 2, so the next pull asks for page 3 again.
     */
    private int pageNo = 1;
    public String timeUnit="day";
    /**
     * String flag that is "yes" normally and "no" while the adapter is in selection mode; the
     * title click opens the status popup only when it is "yes".
     */
    private String normalMode = "yes";
    /**
     * Sent with every request, copied into adapter.queryType on each successful non-empty load,
     * and used to restore the title when selection ends.
     */
    private String followUpState="0";//随访状态（0:未开始，1：随访中，2：已结束）
    private String refreshState="0";
    /**
     * Each time the hint is shown, one is taken from this count, so the hint appears at most three
     * times. It also gates the updates to the two counters below.
     */
    private int hintRemaining = 3;//删除提示框剩余出现次数
    /**
     * A successful non-empty refresh of a non-ended state shows the hint once for each of these
     * two counters that is above 1. notStartedLeft starts at 2 and triggers; after "未开始" is picked
     * once it drops to 1 and stops triggering.
     */
    private int notStartedLeft = 2; //未开始类型删除提示
    /**
     * Starts at 1, so it does not trigger the hint until picking "随访中" raises it to 2.
     */
    private int followingLeft = 1;//随访中类型删除提示
    private XDFollowVisitRecordAdapter adapter;
    /**
     * Sent as the rows parameter.
     */
    private int pageSize = 50;//每页加载50条
    /**
     * Handed to the adapter at construction and only cleared or added to in place, so the adapter
     * always sees the current contents after notifyDataSetChanged.
     */
    private ArrayList<XDFollowVisitRecordRequestBean> visitRecords = new ArrayList<>();
    /**
     * Raw data from the last successful response; onCheckedCountChanged compares the checked count
     * against its size.
     */
    private List<XDFollowVisitRecordRequestBean> records;
    /**
     * Filled by initStatusOptions; the popup callback keeps exactly one option's select flag true,
     * the one matching the chosen encode.
     */
    private List<XCGardenAreaQueryRequestBean> statusOptions = new ArrayList<>();
    /**
     * Its startDate and endDate are read afresh at every loadRecords call, so the current date
     * range always applies.
     */
    private XDStartEndDateFragment dateFragment;

    /**
     * 显示历史记录标签
     */
    private void showSearchHistory() {
        // The tags are rebuilt on every call; removing the old views first keeps repeated calls
        // from stacking duplicate tags.
        searchHistory = SearchHistoryUtils.getHistory();
        searchDoctorHistoryFl.removeAllViews();
        //使用for循环创建标签
        for (int i = 0; i < searchHistory.size(); i++) {
            //通过LayoutInflater的inflate创建一个标签实例
            TextView tv = (TextView) inflater.inflate(
                    R.layout.history_flow_item, searchDoctorHistoryFl, false);
            tv.setText(searchHistory.get(i));
            // Copied into a final local so the click listener can read the history entry at this
            // position.
            final int index = i;
            //标签添加点击事件
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tag click reuses the stored text as the keyword without re-adding it to
                    // history, moves the cursor to the end, and reloads from page 1.
                    String text = searchHistory.get(index);
                    searchKeyword = text;
                    //将搜索栏内容设置为标签内容
                    searchPatientEt.setText(text);
                    //切换时光标移到文字最后
                    searchPatientEt.setSelection(text.length());
                    loadRecords(dateFragment.startDate, dateFragment.endDate, searchKeyword, true);
                    hideSearchHistoryPanel();
                }
            });
            searchDoctorHistoryFl.addView(tv);//标签加入FlowLayout中
        }
    }

    /**
     * 执行搜索操作
     */
    private void performSearch() {
        // The trimmed text is stored in history before the tags are rebuilt, so the new entry
        // shows at once; an empty input is still passed on as an empty queryName.
        searchKeyword = searchPatientEt.getText().toString().trim();
        SearchHistoryUtils.addHistory(searchKeyword);
        showSearchHistory();
        loadRecords(dateFragment.startDate, dateFragment.endDate, searchKeyword, true);//查询方式（请求后台数据）
        hideSearchHistoryPanel();
    }

    /**
     * 显示数据为空时的情况
     */
    private void showEmptyState(boolean flag) {
        //数据为空
        if (flLoading != null) {
            // The loading frame and the content root are mutually exclusive: true shows the frame
            // with its empty view and hides llRoot, false does the reverse.
            flLoading.setDataEmptyVisible(flag);
            flLoading.setVisibility(flag ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(flag ? View.GONE : View.VISIBLE);
        }
    }
    /**
     * 显示网络异常时的情况
     */
    private void showNetError(boolean flag) {
        //网络异常
        if (flLoading != null) {
            // Same swap as showEmptyState but with the network-error view; the retry listener set
            // in init reloads page 1.
            flLoading.setNetErrorVisible(flag);
            flLoading.setVisibility(flag ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(flag ? View.GONE : View.VISIBLE);
        }
    }
    /**
     * 刷新（删除）图标下方提示框
     */
    private void flashDeleteHint() {
        // Once the count reaches 0, calls do nothing. Calls within the same 3 s each post their
        // own hide; the first hide to run removes the hint.
        if (hintRemaining > 0) {
            hintRemaining--;
            collectionDeleteHint.setVisibility(View.VISIBLE);
            // 3秒后自动消失
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The hide runs only if the view still exists and is still visible, since it
                    // may fire after other state changes.
                    if (collectionDeleteHint != null && collectionDeleteHint.getVisibility() == View.VISIBLE) {
                        collectionDeleteHint.setVisibility(View.GONE);
                    }
                }
            }, 3000);
        }
    }
    /**
     * 初始化标题上Popup选项（随访状态：未开始、随访中、已结束）
     */
    private void initStatusOptions() {
        // Cleared first so calling again, as the title click does when the list is empty, does not
        // duplicate options. The encodes "0"/"1"/"2" match followUpState values, and only "未开始"
        // starts selected, matching the default state "0".
        statusOptions.clear();
        XCGardenAreaQueryRequestBean item1 = new XCGardenAreaQueryRequestBean("0","未开始", true);
        statusOptions.add(0, item1);
        XCGardenAreaQueryRequestBean item2 = new XCGardenAreaQueryRequestBean("1","随访中", false);
        statusOptions.add(1, item2);
        XCGardenAreaQueryRequestBean item3 = new XCGardenAreaQueryRequestBean("2","已结束", false);
        statusOptions.add(2, item3);
    }
    /**
     * 初始化历史搜索记录
     */
    private void initHistoryInflater() {
        // showSearchHistory needs this inflater; init sets it up before search mode can be
        // entered. The key keeps this screen's history separate from other search histories.
        inflater = LayoutInflater.from(this);
        //设置搜索历史的存储键
        SearchHistoryUtils.init("follow_up_search_history_RECORD");
    }
    /**
     * 初始化搜索按钮的键盘点击事件
     */
    private void setupSearchAction() {
        //输入法界面编辑器
        searchPatientEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //动作为搜索时执行搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * 监听文字改变时的状态
     */
    private void setupSearchWatcher() {
        searchPatientEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断是不是文字为空
                if (TextUtils.isEmpty(s.toString())) {
                    searchClearTv.setVisibility(View.INVISIBLE);//设置删除图标隐藏
                    showSearchHistoryPanel();//判断为空后显示搜索历史
                } else {
                    searchClearTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * 退出搜索页面
     */
    private void exitSearchMode() {
        searchKeyword = "";
        // setText("") fires the text watcher, which shows the history panel; the lines after it
        // hide that panel again, so this order must be kept.
        searchPatientEt.setText("");
        searchMode = false;
        searchFlowSv.setVisibility(View.GONE);
        historySearchClearRl.setVisibility(View.GONE);
        smart.setVisibility(View.VISIBLE);//设置下拉刷新控件显示
        // Moves the title back from -150 px to its resting place, undoing the shift made in
        // enterSearchMode.
        ObjectAnimator animator =ObjectAnimator.ofFloat(commonTitleRl,"translationY",-150,0);//从-150到0
        animator.setDuration(300);//动画时长
        animator.start();
        // keyword is now empty, so the reload restores the unfiltered list for the current state
        // and dates.
        KeyboardHelper.getInstance().hideKeyboard(context, searchPatientEt);
        //刷新
        loadRecords(dateFragment.startDate, dateFragment.endDate, searchKeyword, true);
    }

    /**
     * 显示搜索历史的记录
     */
    private void showSearchHistoryPanel() {
        searchFlowSv.setVisibility(View.VISIBLE);
        historySearchClearRl.setVisibility(View.VISIBLE);
        smart.setVisibility(View.GONE);
    }

    /**
     * 进入搜索操作
     */
    private void enterSearchMode() {
        searchMode = true;//设置界面状态为搜索界面
        searchTitleLayout.setVisibility(View.VISIBLE);
        searchFlowSv.setVisibility(View.VISIBLE);
        historySearchClearRl.setVisibility(View.VISIBLE);//显示清除历史栏
        smart.setVisibility(View.GONE);//隐藏刷新控件
        // Tags are rebuilt on entry so history saved elsewhere is shown.
        showSearchHistory();
        // translationY is in pixels; the 300 ms slide hides the normal title above the search bar.
        ObjectAnimator animator =ObjectAnimator.ofFloat(commonTitleRl,"translationY",0,-150);//沿y轴上移150
        animator.setDuration(300);
        animator.start();
        // A toggle rather than an explicit show: if the keyboard is already up, this call hides
        // it.
        toggleKeyboard();
    }
    /**
     * 隐藏历史搜索记录
     */
    private void hideSearchHistoryPanel() {
        searchFlowSv.setVisibility(View.GONE);//隐藏历史标签区域
        historySearchClearRl.setVisibility(View.GONE);//隐藏清除历史栏
        smart.setVisibility(View.VISIBLE);//显示刷新界面
    }
    /**
     * 切换软键盘的显示状态
     */
    public void toggleKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS lets a later hide request close a keyboard that this toggle opened.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    @Override
    protected void init() {
        // Must be found before the first loadRecords call, because every load reads this
        // fragment's dates.
        dateFragment = (XDStartEndDateFragment) getSupportFragmentManager().findFragmentById(R.id.activity_x_d_fl_date);
        // Keeps the keyboard closed when the screen opens, even though it has an EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        searchPatientEt.setHint("请输入随访计划名称/患者姓名");//设置输入框默认文字
        // The adapter shares visitRecords, which loadRecords fills later.
        adapter = new XDFollowVisitRecordAdapter(this, visitRecords);
        rvData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));//纵向列表
        rvData.setAdapter(adapter);//设置adapter
        rvData.setHasFixedSize(true);//性能提升
        adapter.setSelectionListener(new XDFollowVisitRecordAdapter.SelectionListener() {
            @Override
            public void onSelectModeExited() {
                normalMode = "yes";
                readed.setVisibility(View.GONE);
                selectAll.setVisibility(View.GONE);
                selectCancel.setVisibility(View.GONE);
                ivTitleBack.setVisibility(View.VISIBLE);
                ivTitleSearch.setVisibility(View.VISIBLE);
                ivTitleIcon.setVisibility(View.VISIBLE);//退出选择后为可选状态
                //根据不同选择来显示标题
                if (followUpState.equals("0")) {
                    tvTitleName.setText("未开始");
                } else if (followUpState.equals("1")) {
                    tvTitleName.setText("随访中");
                } else if (followUpState.equals("2")) {
                    tvTitleName.setText("已结束");
                } else {
                    tvTitleName.setText("随访记录");
                }
                smart.setEnabled(true);//可以刷新
            }

            @Override
            public void onSelectModeEntered() {
                normalMode = "no";
                readed.setVisibility(View.VISIBLE);
                selectAll.setVisibility(View.VISIBLE);
                selectCancel.setVisibility(View.VISIBLE);
                ivTitleBack.setVisibility(View.GONE);
                ivTitleSearch.setVisibility(View.GONE);
                tvTitleName.setText("已选择0项");
                ivTitleIcon.setVisibility(View.GONE);//进入选择后不可选状态
                // Pull-to-refresh is disabled during selection, so a reload cannot replace the
                // list while items are checked.
                smart.setEnabled(false);//禁用下拉刷新
            }

            @Override
            public void onCheckedCountChanged(int checkedCount) {
                //当子项有被选择时，显示已选择项目数
                tvTitleName.setText(String.format("已选择%s项", checkedCount));
                // When every item of the last response is checked, the button offers to uncheck
                // all; otherwise it offers to check all.
                if (checkedCount == records.size()) {
                    selectAll.setText("全不选");
                } else {
                    selectAll.setText("全选");
                }
            }

            @Override
            public void onFollowStarted() {
                // Reloads page 1 with the current filters once the adapter reports that a
                // follow-up has started.
                loadRecords(dateFragment.startDate, dateFragment.endDate, searchKeyword, true);
            }
        });
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击后刷新数据
                loadRecords(dateFragment.startDate, dateFragment.endDate, searchKeyword, true);
            }
        });
        //下拉刷新、上拉加载
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshState = "1";
                // The spinner is closed after 1000 ms whatever the response; pageNo is reset here
                // and again inside loadRecords.
                refreshLayout.finishRefresh(1000);//完成刷新
                pageNo = 1;
                loadRecords(dateFragment.startDate, dateFragment.endDate, searchKeyword, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);//完成加载
                // The page is incremented before the request; loadRecords steps it back if the
                // page comes back empty.
                pageNo++;
                loadRecords(dateFragment.startDate, dateFragment.endDate, searchKeyword, false);//追加下一页
            }
        });
        // The listeners and history store are set up before the first load; the status options are
        // built so the title popup has entries.
        setupSearchWatcher();//监听文字改变的状态
        initHistoryInflater();
        setupSearchAction();
        initStatusOptions();//初始化筛选条件
        loadRecords(dateFragment.startDate, dateFragment.endDate, searchKeyword, true);
    }

    //搜索模式下返回键退出搜索
    @Override
    public void onBackPressed() {
        // In search mode, back only leaves search and reloads the list; otherwise the screen
        // closes.
        if (searchMode) {
            exitSearchMode();//退出搜索
        } else {
            super.onBackPressed();//默认的回退功能
        }
    }

    @OnClick({R.id.read, R.id.select_all, R.id.select_cancel, R.id.iv_title_back, R.id.iv_title_search, R.id.history_search_clear_tv, R.id.search_tv, R.id.search_clear_tv, R.id.search_back, R.id.ll_title})
    public void onClick(View v) {
        switch (v.getId()) {
            //结束所选随访
            case R.id.read:
                // Nothing is sent until the user confirms in the dialog.
                ConfirmDialog confirmDialog = new ConfirmDialog(context, 1);
                confirmDialog.setTitle("提示").setMessage("确定结束随访").onConfirm(new Action0() {
                    @Override
                    public void call() {
                        readed.setVisibility(View.GONE);
                        // More than one checked record gives each id followed by a comma, for
                        // example ids 7 and 9 give "7,9,". One record gives just "7", and none
                        // leaves the string empty.
                        ArrayList<XDFollowVisitRecordRequestBean> list = adapter.getCheckedRecords();
                        StringBuilder sb = new StringBuilder();
                        //选择多项时以逗号拼接id
                        if (list != null && list.size() > 1) {
                            for (XDFollowVisitRecordRequestBean record : list) {
                                sb.append(record.getId());
                                sb.append(",");
                            }
                        } else if (list != null && list.size() == 1) {
                            XDFollowVisitRecordRequestBean record = list.get(0);
                            sb.append(record.getId());
                        }
                        // Selection mode ends before the request, so the title controls reset
                        // while the request runs.
                        adapter.exitSelectMode();//结束选择
                        String ids = sb.toString();
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("ids", ids);
                        // The request is sent with the type code "4" and the joined ids.
                        DataRequestTask task = new DataRequestTask(context, "4",params);
                        task.request(new Action2<String, String>() {
                            @Override
                            public void call(String data, String baseModelJson) {
                                // A null result or an empty message does nothing. Otherwise the
                                // message is toasted and page 1 is reloaded, so ended items leave
                                // the current list.
                                if (data == null || baseModelJson.equals("")) {
                                    return;
                                }
                                ToastUtils.show(baseModelJson);
                                loadRecords(dateFragment.startDate, dateFragment.endDate, searchKeyword, true);
                            }
                        });
                    }
                });
                break;
            //结束选择项目的操作
            case R.id.select_cancel:
                adapter.exitSelectMode();
                break;
            case R.id.select_all:
                // The button's own label records which action is next, so the label and the action
                // flip together.
                if (selectAll.getText().equals("全选")) {
                    adapter.checkAll();
                    selectAll.setText("全不选");
                } else {
                    adapter.uncheckAll();
                    selectAll.setText("全选");
                }
                break;
            case R.id.ll_title:
                // The popup opens only in normal mode; if the options list is empty, this click
                // rebuilds it and the next click opens the popup.
                if (normalMode.equals("yes")) {
                    if (statusOptions.size() > 0) {
                        //弹出随访状态选择框
                        new FollowVisitStatusPopup(context, statusOptions, ivTitleIcon, new ResultCallback<XCGardenAreaQueryRequestBean>() {
                            @Override
                            public void onResult(XCGardenAreaQueryRequestBean result) {
                                if (result == null) {
                                    return;
                                }

                                // Entries are matched by encode rather than by reference, so the
                                // chosen option ends up as the only one selected.
                                for (XCGardenAreaQueryRequestBean option : statusOptions) {
                                    if (option == null) {
                                        continue;
                                    }
                                    if (TextUtils.equals(result.getEncode(), option.getEncode())) {
                                        option.setSelect(true);
                                    } else {
                                        option.setSelect(false);
                                    }
                                }
                                String timeBeginType = result.getName();
                                // The chosen encode becomes the filter for every later request,
                                // and the list reloads from page 1.
                                followUpState = result.getEncode();
                                tvTitleName.setText(timeBeginType);
                                //更新删除提示计数
                                if (hintRemaining > 0) {
                                    if (followUpState.equals("0")) {
                                        notStartedLeft--;
                                    } else if(followUpState.equals("1")){
                                        followingLeft++;
                                    }
                                }
                                loadRecords(dateFragment.startDate, dateFragment.endDate, searchKeyword, true);
                            }
                        });
                    } else {
                        initStatusOptions();
                    }
                }
                break;
            case R.id.search_tv:
                performSearch();
                break;
            case R.id.iv_title_search:
                enterSearchMode();
                break;
            case R.id.search_clear_tv:
                // Emptying the box fires the watcher, which hides the clear icon and shows the
                // history panel again.
                searchPatientEt.setText("");
                searchKeyword = "";
                break;
            case R.id.history_search_clear_tv:
                // After clearing, the tags are rebuilt from the now-empty history, leaving the
                // panel empty.
                SearchHistoryUtils.clearHistory();//清除搜索历史记录
                showSearchHistory();//重新进行标签赋值
                break;
            case R.id.iv_title_back:
                // Both back buttons go through onBackPressed, so in search mode they leave search
                // instead of the screen.
                onBackPressed();
                break;
            case R.id.search_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x_d_follow_visit_record;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1 with the current filters, so changes made
        // on other screens show up here.
        loadRecords(dateFragment.startDate, dateFragment.endDate, searchKeyword, true);
    }
    /**
     * 请求访问后台得到列表数据
     */
    public void loadRecords(String startDate,String endDate,final String searchKey, final boolean isRefresh) {
        // A refresh always starts from page 1, whatever pageNo was before.
        if (isRefresh) {
            pageNo = 1;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The request uses the logged-in user's employee code; the dates and keyword come from the
        // arguments, and state, page and rows come from fields.
        params.put("emplCode", UserUtils.getUserCode());//工号
        params.put("followUpState", followUpState);//随访状态（0:未开始，1：随访中，2：已结束）
        params.put("beginTime", startDate);//随访开始时间
        params.put("endTime", endDate);//随访结束时间
        params.put("queryName", searchKey);//查询名称（随访计划名称、患者姓名）
        params.put("page", pageNo);//当前页数
        params.put("rows",pageSize);//页面行数（默认为50）
        //访问接口返回随访记录列表
        FollowVisitRecordRequest callbackAdapter = new FollowVisitRecordRequest(context, params);
        //状态码用于判断数据是否请求成功
        callbackAdapter.execute(new Action2<List<XDFollowVisitRecordRequestBean>, String>() {
             @Override
             public void call(List<XDFollowVisitRecordRequestBean> data, String statusCode) {
                 // A response that arrives while the activity is finishing is dropped before it
                 // touches any views.
                 if (context.isFinishing()) {//判断activity是否正在被销毁
                     return;
                 }

                 // "0" means success, "1" shows the empty view, and any other code shows the
                 // network-error view.
                 if (TextUtils.equals(statusCode, "0")) {
                     //请求成功
                     records = data;
                     if (isRefresh) {
                         // A refresh with data replaces the whole list. A refresh without data
                         // shows the empty view and leaves the old items in visitRecords.
                         if (data != null && data.size() > 0) {
                             visitRecords.clear();
                             visitRecords.addAll(data);
                             adapter.queryType = followUpState;
                             adapter.notifyDataSetChanged();
                             // Hints are flashed only for a non-ended state; each counter above 1
                             // takes one show from hintRemaining.
                             if (visitRecords.size() > 0 && !followUpState.equals("2")) {
                                 if (followingLeft > 1) {
                                     flashDeleteHint();
                                 }
                                 if (notStartedLeft > 1) {
                                     flashDeleteHint();
                                 }
                             }
                             showEmptyState(false);
                         } else {
                             showEmptyState(true);
                         }
                     } else {
                         // Load more appends. An empty page steps pageNo back and keeps the items
                         // already shown, so reaching the end never shows the empty view.
                         if (data != null && data.size() > 0) {
                             visitRecords.addAll(data);
                             adapter.queryType = followUpState;
                             adapter.notifyDataSetChanged();
                             showEmptyState(false);
                         } else {
                             pageNo--;
                             showEmptyState(false);
                         }
                     }
                 } else if (TextUtils.equals(statusCode, "1")) {
                     showEmptyState(true);
                 } else {
                     showNetError(true);
                 }
             }
         });

    }
}
