/*
 * Searches inpatients by a typed key and shows the paged results in a pull-to-refresh list. A
 * search starts from the keyboard's search action or the search icon; it resets page to 1 and
 * calls loadData. loadData checks for a network and a non-empty key, then sends a
 * ResidentListRequest with the job number, key, page and page size. Refresh reloads page 1 with
 * the stored key. Load-more advances page first and steps it back when the request cannot run or
 * reports type 1. The "select" extra goes to both the adapter and the request.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.request.ResidentListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.InpatientsCommonAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

/*
 * 患者搜索页面
 * */
public class InpatientsSearchActivity extends BaseActivity
        implements XRefreshView.XRefreshViewListener {
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlResidentSelect)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.xr)
    XRefreshView xr;
    /**
     * Bound to the empty-state image despite its name; updateViewState shows it only when there
     * are no results.
     */
    @BindView(R.id.iv_empty)
    ImageView ivBack;
    private ArrayList<ResidentWorkstationBean> residents;
    /**
     * page is 1-based. pageSize 50 is both the "rows" value sent and the threshold that decides
     * whether load-more stays enabled.
     */
    private int page = 1, pageSize = 50;
    private int selectType;
    private InpatientsCommonAdapter adapter;
    /**
     * Last key given to loadData. Refresh and load-more reuse it, so paging keeps the same query
     * even if the box has been edited since.
     */
    private String searchKey = "";

    private void hideKeyboard(View view) {
        InputMethodManager inputmanger =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputmanger != null) {
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initViews() {
        tvTitle.setText("搜索");
        bowSearchCet.setHint("病历号、床位号、患者姓名");
        rlResidentSelect.setVisibility(View.GONE);
        // Defaults to 1 when the caller passes no "select"; the same value goes to the adapter and
        // to every request.
        selectType = getIntent().getIntExtra("select", 1);
        residents = new ArrayList<>();
        xr.setXRefreshViewListener(this);
        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new InpatientsCommonAdapter(context, residents, selectType, 1, 2);
        ry.setAdapter(adapter);
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a search; returning false for any other action
                // leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        // Opens the keyboard on the search box once, about 500 ms after setup, so the field is
        // ready for typing when the page appears.
        new Timer().schedule(new TimerTask() {

            @Override
            public void run() {
                showKeyboard(bowSearchCet);
            }
        }, 500);
    }

    private void search() {
        hideKeyboard(bowSearchCet);
        // A new search always starts again from page 1, and loadData(true) clears the old results
        // when the response arrives.
        page = 1;
        loadData(true, bowSearchCet.getText().toString().trim());
    }


    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // 显示键盘
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Stops both the refresh and the load-more spinner whichever one ran, then toggles between the
     * list and the empty image by result count.
     */
    private void updateViewState() {
        xr.stopRefresh();
        xr.stopLoadMore();
        if (residents.size() > 0) {
            ivBack.setVisibility(View.GONE);
            ry.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            ry.setVisibility(View.GONE);
        }
    }

    public void loadData(final boolean isRefresh, String SearchKey) {
        // Stored before the checks, so even a rejected key becomes the one that refresh and
        // load-more send next.
        searchKey = SearchKey;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getResources().getString(R.string.no_connected));
            // onLoadMore has already advanced page, so stepping back keeps the next attempt on the
            // same page. For example, page 2 becomes 3 and, with no network, returns to 2.
            if (!isRefresh) page--;
            updateViewState();
            return;
        }
        // A blank key sends no request; search passes trimmed text, so spaces alone count as empty
        // here.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.show(context.getResources().getString(R.string.search_null));
            updateViewState();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("empJobNo", UserUtils.getEmpJobNo());
        map.put("searchCode", searchKey);
        map.put("page", page);
        map.put("rows", pageSize);
        new ResidentListRequest(
                context,
                selectType,
                map,
                new Action1() {
                    @Override
                    public void call(Object o) {
                        // The error callback receives an int. Only 1 is handled: it rolls back
                        // page on load-more and ends the spinners, while other values leave the
                        // view as it is.
                        int type = (int) o;
                        if (type == 1) {
                            if (!isRefresh) page--;
                            // xr is nulled when the views are unbound, so a response arriving
                            // after that stops here instead of touching released views.
                            if (xr == null) return;
                            updateViewState();
                        }
                    }
                })
                .execute(
                        new Action1<ArrayList<ResidentWorkstationBean>>() {
                            @Override
                            public void call(ArrayList<ResidentWorkstationBean> resident) {
                                // A refresh replaces the results and load-more appends to them. A
                                // refresh that returns nothing still empties the list.
                                if (isRefresh) residents.clear();
                                if (resident != null && resident.size() > 0) {
                                    residents.addAll(resident);
                                }
                                // Notified before the xr check, so the adapter sees the new list
                                // even when the rest of the view update is skipped.
                                adapter.notifyDataSetChanged();
                                if (xr == null) return;
                                updateViewState();

                                if (resident != null) {
                                    // A full page suggests more rows may follow. For example, 50
                                    // rows enables load-more, while 12 rows or a null list
                                    // disables it.
                                    if (resident.size() >= pageSize) {
                                        xr.setPullLoadEnable(true);
                                    } else {
                                        xr.setPullLoadEnable(false);
                                    }
                                } else {
                                    xr.setPullLoadEnable(false);
                                }
                            }
                        });
    }

    @Override
    protected void init() {
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inpatients_search;
    }

    @OnClick({R.id.iv_back, R.id.bow_search_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bow_search_iv:
                search();
                break;
        }
    }

    @Override
    public void onRefresh(boolean pullToRefresh) {
        page = 1;
        // Reuses the stored key, not the box's current text.
        loadData(true, searchKey);
    }

    @Override
    public void onLoadMore(boolean pullToRefresh) {
        // Advance first so loadData requests the next page; the failure paths above undo this
        // step.
        page++;
        loadData(false, searchKey);
    }

    /**
     * Required by the listener; header movement needs no handling here.
     */
    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {
    }

    /**
     * The no-argument refresh does nothing; the pull-to-refresh path is the boolean overload
     * above.
     */
    @Override
    public void onRefresh() {
    }
}
