/*
 * Lets the user pick one questionnaire from a paged, searchable list and returns its name and code
 * as the activity result. init wires up search, pull-to-refresh, load-more and the adapter, then
 * loads page one. Every reload goes through loadQuestionnaires, which sends the current keyword,
 * column code and page, then replaces or extends questionnaires and checkedMap and passes the map
 * to the adapter with setCheckedMap. Tapping the column bar fetches the columns and opens a popup;
 * picking a column sets the column code and reloads page one.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XIQuestColumnBean;
import com.hr.deanoffice.bean.XIQuestionnaireListBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action2;

/**
 * 类描述:选择问卷
 * 类名称：com.hr.deanoffice.ui.xsmodule.xifamily.XIChoiceQuestActivity
 */
public class XIChoiceQuestActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.empty_container)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    private int popupX, popupY;
    private XIChoiceQuestAdapter adapter;
    private ArrayList<XIQuestionnaireListBean> questionnaires = new ArrayList<>();
    /**
     * Page numbers start at 1 and are sent as "page". Load-more adds one, and any reset sets it
     * back to 1.
     */
    private int pageNo = 1;
    private int pageSize = 50;
    private String searchKeyword = "";
    /**
     * Maps each row position to whether that row is checked. It is rebuilt on each non-empty reset
     * and extended on each append.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    /**
     * Stays true until the first non-empty reset, which is the only load that pre-checks rows by
     * the name passed in the intent.
     */
    private boolean firstLoad = true;
    private String selectedName = "";//选中的上一个页面返回的name
    private String selectedEncode = "";//选中的id
    private String menuCode = "";//栏目代码
    private List<XIQuestColumnBean> columns = new ArrayList<>();
    /**
     * -1 means no column has been chosen yet; the value is passed to the popup as the current
     * pick.
     */
    private int selectedColumnIndex = -1;
    /**
     * A column pick records its index, code and name, shows the name in tvRight, and reloads from
     * page one with the new code.
     */
    ColumnMenuDialog.OnItemClickListener columnSelectListener = new ColumnMenuDialog.OnItemClickListener() {
        @Override
        public void onItemClick(ColumnMenuDialog popupWindow, int index) {
            popupWindow.dismiss();
            selectedColumnIndex = index;
            XIQuestColumnBean item = columns.get(index);
            menuCode = item.getMenuCode() == null ? "" : item.getMenuCode();
            String menuName = item.getMenuName() != null ? item.getMenuName() : "";
            tvRight.setText(menuName);
            pageNo = 1;
            loadQuestionnaires(context, true);
        }
    };

    private void initPopupPosition() {
        //泡泡的位置
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        DensityUtils.init(this);
        int windowW = DensityUtils.dp2px(170.0F);
        int windowJinJu = 50;//窗口和按钮距离
        int statusBar = getStatusBarHeight();
        int titleHeight = DensityUtils.dp2px(45.0F);
        int[] location = new int[2];
        rlTitle.getLocationInWindow(location); //获取在当前窗口内的绝对坐标，含虚拟按键的操作
        // This second call overwrites the array filled just above, so only the on-screen position
        // is used.
        rlTitle.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标，不含虚拟按键的操作

        // windowJinJu is in pixels, not dp. On a 1080px screen where 170dp comes to 510px, popupX
        // = 1080 - 510 - 50 = 520.
        popupX = screenW - windowW - windowJinJu;
        // With the title bar at 72px, 45dp coming to 135px and a 72px status bar, popupY = 72 +
        // 135 - 72 = 135.
        popupY = location[1] + titleHeight - statusBar;
    }

    private void initSearchListeners() {
        // The cursor stays hidden until the field is touched; the touch listener below turns it
        // on.
        etSearch.setCursorVisible(false);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Holds the raw, untrimmed text; doSearch trims it before loading.
                searchKeyword = s + "";
                if (TextUtils.isEmpty(searchKeyword)) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the keyboard's search action and an unspecified action start a search.
                // Returning true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    doSearch();
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    }

                    return true;
                }
                return false;
            }

        });
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        etSearch.setCursorVisible(true);
                        break;
                    default:
                        break;
                }
                // Returning false lets the EditText still handle the touch itself.
                return false;
            }
        });
    }

    private void queryColumns() {
        // No parameters are sent, and the columns are fetched again on every tap of the column
        // bar.
        HashMap<String, Object> params = new HashMap<>();
        new ColumnRequest(context, params).execute(new Action2<List<XIQuestColumnBean>, String>() {
            @Override
            public void call(List<XIQuestColumnBean> data, String msg) {
                // Replies that arrive after the activity has started finishing are dropped, so no
                // views are touched.
                if (context.isFinishing()) return;
                // The popup opens only for a "0" reply with at least one column. Otherwise the tap
                // has no visible effect and columns keeps its previous contents.
                if (TextUtils.equals(msg, "0")) {
                    if (data != null && data.size() > 0) {
                        columns.clear();
                        columns.addAll(data);
                        showColumnPopup();
                    }
                }
            }
        });
    }

    /**
     * The three state helpers show the list, an empty image, or a tappable error text, hiding the
     * others each time. The null checks cover views that unbind has cleared.
     */
    private void showList() {
        if (fl != null) {
            fl.setVisibility(View.GONE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
        if (ry != null) {
            ry.setVisibility(View.VISIBLE);
        }
    }

    private void showEmpty() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.VISIBLE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
        if (ry != null) {
            ry.setVisibility(View.GONE);
        }
    }

    private void showError() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
        }
        if (ry != null) {
            ry.setVisibility(View.GONE);
        }
    }

    private void showColumnPopup() {
        // The position is recomputed before each showing, so it follows the current screen and
        // title bar.
        initPopupPosition();
        ColumnMenuDialog popupWindow = new ColumnMenuDialog(
                this,
                selectedColumnIndex,
                columns,
                columnSelectListener,
                popupX, popupY
        );
        popupWindow.show();
    }

    private void doSearch() {
        // Reads the box directly and trims it, so surrounding spaces never reach the request.
        searchKeyword = etSearch.getText().toString().trim();
        KeyboardHelper.getInstance().hideKeyboard(context, etSearch);
        pageNo = 1;
        loadQuestionnaires(context, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xi_family_choice_quest;
    }

    @Override
    protected void init() {
        tvTitle.setText("选择问卷");
        // Read before the first load so that load can pre-check the matching row. If the extra is
        // absent this is null, and no row matches because null names are mapped to "" first.
        selectedName = getIntent().getStringExtra("xi_follow_visit_service_five");
        initSearchListeners();
        // Each indicator is finished here, before the request is sent, rather than when its reply
        // arrives.
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        refreshlayout.finishRefresh(1000);
                        pageNo = 1;
                        loadQuestionnaires(context, true);

                    }

                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        refreshlayout.finishLoadMore(1000);
                        // The next page is loaded with reset false, so its rows are appended.
                        pageNo++;
                        loadQuestionnaires(context, false);

                    }
                }
        );

        adapter = new XIChoiceQuestAdapter(context, questionnaires);
        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ry.setAdapter(adapter);
        adapter.setOnItemActionListener(new XIChoiceQuestAdapter.ItemActionListener() {
            @Override
            public void onItemSelected(View view, int position) {
                // Every row gets an entry, so exactly one is checked: with three rows and position
                // 1 the map becomes {0: false, 1: true, 2: false}. The picked row's name and code,
                // with null stored as "", become the result values.
                for (int i = 0; i < questionnaires.size(); i++) {
                    if (i == position) {
                        checkedMap.put(i, true);
                        selectedName = questionnaires.get(i).getQuestionName() == null ? "" : questionnaires.get(i).getQuestionName();
                        selectedEncode = questionnaires.get(i).getQuestionEncode() == null ? "" : questionnaires.get(i).getQuestionEncode();
                    } else {
                        checkedMap.put(i, false);
                    }
                }
                adapter.setCheckedMap(checkedMap);
            }

            @Override
            public void onItemDetail(View view, int position) {
                ToastUtils.show("查看文章");
            }
        });
        loadQuestionnaires(context, true);
    }

    /**
     * @return 状态栏的高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status bar dimension by name. If no such resource exists the id
        // is 0, and the method returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 加载问卷列表
     */
    public void loadQuestionnaires(final BaseActivity activity, final boolean reset) {
        // A reset starts again at page one and calls setNoMoreData(false), undoing an earlier
        // finishLoadMoreWithNoMoreData.
        if (reset) {
            pageNo = 1;
            smart.setNoMoreData(false);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("emplCode", UserUtils.getUserCode());
        params.put("deptCode", UserUtils.getDeptCode());
        params.put("hospitalId", "1");
        params.put("menuCode", menuCode);
        params.put("questionName", searchKeyword);
        params.put("page", pageNo);
        params.put("rows", pageSize);
        // The reply's message chooses the outcome: "0" means data came back, "1" shows the empty
        // view, and anything else shows the tappable error.
        new QuestionListRequest(activity, params).execute(new Action2<List<XIQuestionnaireListBean>, String>() {
            @Override
            public void call(List<XIQuestionnaireListBean> data, String message) {
                if (context.isFinishing()) return;
                if (TextUtils.equals(message, "0")) {
                    if (reset) {
                        // An empty reset shows the empty view but leaves the previous
                        // questionnaires and checkedMap in place.
                        if (data != null && data.size() > 0) {
                            questionnaires.clear();
                            checkedMap.clear();
                            questionnaires.addAll(data);
                            // Rows whose name equals selectedName start checked. If names repeat,
                            // every match is checked: names [A, B, A] with A selected give {0:
                            // true, 1: false, 2: true}.
                            if (firstLoad) {
                                for (int i = 0; i < questionnaires.size(); i++) {
                                    String questionName = questionnaires.get(i).getQuestionName() == null ? "" : questionnaires.get(i).getQuestionName();
                                    if (questionName.equals(selectedName)) {
                                        checkedMap.put(i, true);
                                    } else {
                                        checkedMap.put(i, false);
                                    }
                                }
                                // Cleared only after a non-empty reset, so if the first reply is
                                // empty the pre-check waits for the next one.
                                firstLoad = false;
                            } else {
                                // Later resets uncheck every row, but selectedName and
                                // selectedEncode keep the last pick, and confirm still returns it.
                                for (int i = 0; i < questionnaires.size(); i++) {
                                    checkedMap.put(i, false);
                                }
                            }
                            adapter.setCheckedMap(checkedMap);
                            ry.scrollToPosition(0);
                            showList();
                        } else {
                            showEmpty();
                        }
                    } else {
                        if (data != null && data.size() > 0) {
                            // With 50 rows loaded and 20 new ones, start is 50 and positions 50 to
                            // 69 get entries.
                            int start = questionnaires.size();
                            questionnaires.addAll(data);
                            // Only the appended rows start unchecked, so a pick made on an earlier
                            // page stays checked with the selected name and code.
                            for (int i = start; i < questionnaires.size(); i++) {
                                checkedMap.put(i, false);
                            }
                            adapter.setCheckedMap(checkedMap);
                            showList();
                        } else {
                            // pageNo keeps its incremented value here; only a reset calls
                            // setNoMoreData(false) again.
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }

                } else if (TextUtils.equals(message, "1")) {
                    showEmpty();
                } else {
                    showError();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_delete, R.id.ll_column_query, R.id.tv_confirm, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_search://搜索
                doSearch();
                break;
            case R.id.iv_delete://删除文字重新搜搜
                // Clearing the text also fires onTextChanged, which hides the delete icon. The
                // list is not reloaded until the next search.
                searchKeyword = "";
                etSearch.setText("");
                etSearch.setCursorVisible(true);
                KeyboardHelper.getInstance().showKeyboard(context, etSearch);
                break;
            case R.id.ll_column_query://栏目查询
                queryColumns();
                break;
            case R.id.tv_confirm://确定
                // Returns the current pick under two keys. If no row was tapped, the name is the
                // one received in the intent and the code is "".
                Intent intent = new Intent();
                intent.putExtra("xi_choice_quest_one", selectedName);
                intent.putExtra("xi_choice_quest_two", selectedEncode);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_error://点一下查看一下
                // Retries from page one after a failed load.
                pageNo = 1;
                loadQuestionnaires(context, true);
                break;
        }
    }
}
