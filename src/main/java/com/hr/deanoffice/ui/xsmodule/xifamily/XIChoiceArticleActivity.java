/*
 * Lets the user pick one article from a paged, searchable list fetched from the server, optionally
 * narrowed to a column chosen in a popup, and hands the pick back to the caller. init wires the
 * search box, the pull-to-refresh and load-more callbacks and the adapter, then starts the first
 * load. Search, column pick, error tap and pull-down all restart at page 1 through loadArticles
 * with isRefresh true, while load more raises pageNumber first and loadArticles lowers it again
 * when the page comes back empty. articleList and checkedMap are shared with
 * XIChoiceArticleAdapter: the adapter holds the same list instance, and it is handed checkedMap
 * after each change. The chosen title and id are kept in selectedTitle and selectedId and are
 * returned through setResult when confirm is tapped.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XIArticleColumnBean;
import com.hr.deanoffice.bean.XIArticleListBean;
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
 * 类的用途：选择文章
 */
public class XIChoiceArticleActivity extends BaseActivity {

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
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Created in init; loadArticles callbacks call setCheckedMap on it, so it must exist before
     * the first request is sent.
     */
    private XIChoiceArticleAdapter adapter;
    /**
     * The same instance is given to the adapter in init, so it is changed in place with clear and
     * addAll and never replaced.
     */
    private ArrayList<XIArticleListBean> articleList = new ArrayList<>();
    /**
     * 1-based page index, sent as "page"; refresh paths reset it to 1 and load more adds 1.
     */
    private int pageNumber = 1;

    /**
     * Written by computePopupPosition and read right after by showColumnPopup.
     */
    private int popupX, popupY;
    /**
     * Rows per page, sent as "rows"; page 3 with 50 rows covers items 101 to 150.
     */
    private int pageSize = 50;
    /**
     * Updated untrimmed on every keystroke by the TextWatcher and trimmed only by doSearch, so a
     * pull-down refresh sends the text exactly as typed.
     */
    private String query = "";//搜索字段
    /**
     * Keys are row indexes into articleList, with true for a checked row. It is rebuilt on every
     * non-empty refresh and only extended on load more.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    /**
     * Cleared after the first non-empty refresh, so only that load checks rows against the title
     * passed in by the caller.
     */
    private boolean firstLoad = true;//表示第一次进入界面
    /**
     * Starts from the intent extra read in init, is replaced by onItemSelected, and is returned on
     * confirm.
     */
    private String selectedTitle = "";//选中的文章标题
    /**
     * Only onItemSelected sets it, so confirming without tapping a row returns an empty id.
     */
    private String selectedId = "";//选中的文章id
    /**
     * Sent as "menuCode"; it stays empty until a column is picked, and a null code from the server
     * is stored as empty.
     */
    private String menuCode = "";//栏目编码
    /**
     * Filled by loadColumns and indexed by the popup position in columnSelectListener.
     */
    private List<XIArticleColumnBean> columnList = new ArrayList<>();
    /**
     * -1 means no column has been chosen yet. It is passed to ColumnMenuDialog as the current
     * selection.
     */
    private int selectedColumnIndex = -1;

    /**
     * 栏目popUp的坐标
     */
    private void computePopupPosition() {
        // popupX puts a 170dp-wide popup 50 px in from the right edge of the screen. For example,
        // a 1080 px screen at density 3 gives 170dp = 510 px, so popupX = 1080 - 510 - 50 = 520.
        WindowManager wm = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // DensityUtils is set up with this activity before the dp2px calls below.
        DensityUtils.init(this);

        int popupWidth = DensityUtils.dp2px(170.0F);
        int statusBarHeight = getStatusBarHeight();
        int navigationBarHeight = DensityUtils.dp2px(45.0F);


        int[] location = new int[2];
        rlTitle.getLocationInWindow(location);
        // getLocationOnScreen overwrites the array, so location[1] is the title bar's top in
        // screen pixels.
        rlTitle.getLocationOnScreen(location);

        popupX = screenWidth - popupWidth - 50;
        // For example, with the title bar top at 75 px, 45dp = 135 px and a 75 px status bar,
        // popupY = 75 + 135 - 75 = 135.
        popupY = location[1] + navigationBarHeight - statusBarHeight;
    }

    /**
     * 设置搜索框
     */
    private void setupSearchBox() {
        // The cursor stays hidden until the first touch; the touch listener below makes it
        // visible.
        etSearch.setCursorVisible(false);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Runs on every change, including the clear done by the delete icon, so the icon
                // hides as soon as the box is empty.
                query = sequence + "";
                if (TextUtils.isEmpty(query)) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED is accepted too, so Enter on keyboards that report no
                // specific action also searches; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    doSearch();
                    if (!TextUtils.isEmpty(query)) {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {//触摸有光标，方便输入
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: //当手指按下
                        etSearch.setCursorVisible(true);
                        break;
                }
                // Returning false leaves focus and cursor placement to the EditText itself.
                return false;
            }
        });
    }


    /**
     * 选择条件之栏目
     */
    private void loadColumns() {
        // Each tap on ll_right fetches the columns again; the popup opens only when the code is
        // "0" and the list is non-empty, otherwise nothing happens.
        Map<String,Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("hospitalId", "1");
        new ArticleColumnRequest(context,parameterMap).execute(new Action2<List<XIArticleColumnBean>, String>() {
            @Override
            public void call(List<XIArticleColumnBean> columnList, String resultCode) {
                // The callback can arrive after the activity has started finishing, so it stops
                // before touching views or fields.
                if (context.isFinishing()) {//加载	Activity不存在
                    return;
                }
                if (TextUtils.equals(resultCode, "0")) {
                    if (columnList != null && columnList.size() > 0) { //加载数据成功
                        // The callback parameter shadows the field, so the field is reached
                        // through the outer this.
                        XIChoiceArticleActivity.this.columnList.clear();
                        XIChoiceArticleActivity.this.columnList.addAll(columnList);
                        showColumnPopup();
                    }
                }
            }
        });
    }

    /**
     * 显示列表
     */
    private void showList() {
        // showList, showEmpty and showError each set one of three states: the list, the empty
        // image, or the error text. fl holds both of the last two, and the null checks allow views
        // that are not bound.
        if (fl != null) fl.setVisibility(View.GONE);
        if (ivEmpty != null) ivEmpty.setVisibility(View.GONE);
        if (tvError != null) tvError.setVisibility(View.GONE);
        if (ry != null) ry.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空
     */
    private void showEmpty() {
        if (fl != null) fl.setVisibility(View.VISIBLE);
        if (ivEmpty != null) ivEmpty.setVisibility(View.VISIBLE);
        if (tvError != null) tvError.setVisibility(View.GONE);
        if (ry != null) ry.setVisibility(View.GONE);
    }

    /**
     * 显示没网
     */
    private void showError() {
        if (fl != null) fl.setVisibility(View.VISIBLE);
        if (ivEmpty != null) ivEmpty.setVisibility(View.GONE);
        // tvError is wired to onViewClicked, so tapping the error text reloads from page 1.
        if (tvError != null) tvError.setVisibility(View.VISIBLE);
        if (ry != null) ry.setVisibility(View.GONE);
    }


    /**
     * Stores the chosen index so the next popup opens with it marked, sets menuCode and the
     * tvRight label, and reloads the articles from page 1.
     */
    ColumnMenuDialog.OnItemClickListener columnSelectListener = new ColumnMenuDialog.OnItemClickListener() {

        @Override
        public void onItemClick(ColumnMenuDialog popup, int position) {
            popup.dismiss();
            selectedColumnIndex = position;
            XIArticleColumnBean currentSelectedColumn = columnList.get(position);
            menuCode = currentSelectedColumn.getMenuCode() == null ? "" : currentSelectedColumn.getMenuCode();
            String menuName = currentSelectedColumn.getMenuName() != null ? currentSelectedColumn.getMenuName() : "";
            tvRight.setText(menuName);
            pageNumber = 1;
            loadArticles(context, true);
        }
    };
    /**
     * 显示栏目选择框
     */
    private void showColumnPopup() {
        // The position is worked out again before each show.
        computePopupPosition();
        new ColumnMenuDialog(this, selectedColumnIndex, columnList, columnSelectListener, popupX, popupY).show();
    }


    /**
     * 获取状态栏的高度
     */
    public int getStatusBarHeight() {
        // Reads the system "status_bar_height" dimension and returns 0 when that resource is not
        // found.
        int result = 0;
        // 获得状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 拿到文章列表
     */
    public void loadArticles(BaseActivity baseActivity, boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        }

        Map<String, Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("hospitalId", "1");
        parameterMap.put("menuCode", menuCode);
        parameterMap.put("query", query);
        parameterMap.put("emplCode", UserUtils.getUserCode());
        parameterMap.put("deptCode", UserUtils.getDeptCode());
        // For example, after two load-mores from a fresh refresh, pageNumber is 3.
        parameterMap.put("page", pageNumber);
        parameterMap.put("rows", pageSize);
        new XIArticleListRequest(baseActivity, parameterMap).execute(new Action2<List<XIArticleListBean>, String>() {
            @Override
            public void call(List<XIArticleListBean> artileList, String resultCode) {
                if (context.isFinishing()) {//加载	Activity不存在
                    return;
                }
                // "0" means data came back, "1" means empty (on load more it only ends the list),
                // and any other code swaps the list for the error view.
                if (TextUtils.equals(resultCode, "0")) {
                    if (isRefresh) {//刷新
                        if (artileList != null && artileList.size() > 0) { //加载数据成功
                            articleList.clear();
                            checkedMap.clear();
                            articleList.addAll(artileList);

                            // For example, with selectedTitle "A" and titles [A, B, A], checkedMap
                            // becomes {0:true, 1:false, 2:true}, so every match is checked. Later
                            // refreshes leave every row unchecked, while selectedTitle and
                            // selectedId keep their values.
                            if (firstLoad) {
                                for (int i = 0; i < articleList.size(); i++) {
                                    String infoTitle = articleList.get(i).getInfoTitle() == null ? "" : articleList.get(i).getInfoTitle();
                                    if (selectedTitle.equals(infoTitle)) {
                                        checkedMap.put(i, true);
                                    } else {
                                        checkedMap.put(i, false);
                                    }
                                }

                                firstLoad = false;
                            } else {
                                for (int i = 0; i < articleList.size(); i++) {
                                    checkedMap.put(i, false);
                                }
                            }

                            adapter.setCheckedMap(checkedMap);
                            // The list was replaced, so the view returns to its top.
                            ry.scrollToPosition(0);
                            showList();
                        } else {//加载空
                            // articleList keeps its old rows here; they are only hidden behind the
                            // empty view.
                            showEmpty();
                        }
                    } else {
                        if (artileList != null && artileList.size() > 0) { //加载数据成功
                            int start = articleList.size();
                            articleList.addAll(artileList);
                            // Only the appended rows get a false flag, so the check of a row
                            // already shown stays with selectedTitle and selectedId.
                            for (int i = start; i < articleList.size(); i++) {
                                checkedMap.put(i, false);
                            }
                            adapter.setCheckedMap(checkedMap);
                            showList();
                        } else {//加载空
                            // Undoes the increment from onLoadMore, so the next load more asks for
                            // the same page. For example, pageNumber 2 becomes 3, an empty result
                            // comes back, and it returns to 2.
                            pageNumber--;
                        }
                    }

                } else if (TextUtils.equals(resultCode, "1")) {//加载空
                    if (isRefresh) {
                        showEmpty();
                    } else {
                        pageNumber--;
                    }
                } else {//加载数据失败
                    // Applies to refresh and load more alike: the list is hidden behind the error
                    // text.
                    showError();
                }
            }
        });
    }


    /**************************************搜索框*************************************************/

    private void doSearch() {
        // Trims the text before sending it, hides the keyboard, and restarts from page 1.
        query = etSearch.getText().toString().trim();
        KeyboardHelper.getInstance().hideKeyboard(context, etSearch);//收起键盘
        pageNumber = 1;
        loadArticles(context, true);
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_delete, R.id.ll_right, R.id.tv_confirm, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                doSearch();
                break;
            case R.id.iv_delete://删除
                // Clearing the box sends no request, so the list keeps the last results until the
                // next search.
                query = "";
                etSearch.setText("");
                etSearch.setCursorVisible(true);
                KeyboardHelper.getInstance().showKeyboard(context, etSearch);//弹起键盘
                break;
            case R.id.ll_right:
                loadColumns();
                break;
            case R.id.tv_confirm:
                // Returns the current title and id under these two keys with RESULT_OK, then
                // closes.
                Intent intent = new Intent();
                intent.putExtra("xi_choice_article_one", selectedTitle);
                intent.putExtra("xi_choice_article_two", selectedId);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_error:
                pageNumber = 1;
                loadArticles(context, true);
                break;
            default:
                break;
        }
    }
    /**************************************列表刷新*************************************************/

    @Override
    protected void init() {
        tvTitle.setText("选择文章");
        // The caller's current article title, matched against row titles on the first non-empty
        // load.
        selectedTitle = getIntent().getStringExtra("xi_follow_visit_service_three");

        setupSearchBox();

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//刷新
                // The spinner is closed after 1000 ms whether or not the request has finished.
                refreshLayout.finishRefresh(1000);
                pageNumber = 1;
                loadArticles(context, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载更多
                refreshLayout.finishLoadMore(1000);
                // Raised before the request; loadArticles lowers it again when the page is empty.
                pageNumber++;
                loadArticles(context, false);
            }
        });

        adapter = new XIChoiceArticleAdapter(context, articleList);
        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayout.VERTICAL, false));
        ry.setAdapter(adapter);
        adapter.setItemClickListener(new XIChoiceArticleAdapter.ItemClickListener() {
            @Override
            public void onItemSelected(View view, int position) {
                // Single selection: only the tapped row is set to true and every other row is set
                // to false, then the adapter rebinds all rows.
                for (int i = 0; i < articleList.size(); i++) {
                    if (i == position) {
                        checkedMap.put(i, true);
                        selectedTitle = articleList.get(i).getInfoTitle() == null ? "" : articleList.get(i).getInfoTitle();
                        selectedId = articleList.get(i).getInfoId() == null ? "" : articleList.get(i).getInfoId();
                    } else {
                        checkedMap.put(i, false);
                    }
                }
                adapter.setCheckedMap(checkedMap);
            }

            @Override
            public void onViewArticle(View view, int position) {
                // Only shows a toast; no article is opened.
                ToastUtils.show("查看文章");
            }
        });

        // First load, run after the adapter exists because the callback calls setCheckedMap on it.
        loadArticles(context, true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xi_choice_article;
    }
}
