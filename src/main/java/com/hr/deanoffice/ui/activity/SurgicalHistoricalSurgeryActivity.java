/*
 * Shows a paged, searchable list of past surgery records for one medical record, whose id and type
 * flag arrive in the launching intent. init reads those extras, builds the adapter over the shared
 * residents list and issues the first request. Search, pull-to-refresh and load-more all go
 * through loadData, which posts medicalrecordId, search, page, rows and type through DataRequest.
 * The success callback replaces or appends rows and decides whether more pages may be loaded,
 * while the status callback can undo a load-more page bump. Both callbacks then switch between the
 * list and an empty-state view.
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
import com.hr.deanoffice.net.request.DataRequest;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.SurgicalHistoricalSurgeryListAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class SurgicalHistoricalSurgeryActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.bow_search_qr_iv)
    ImageView bow_search_qr_iv;
    @BindView(R.id.xr)
    XRefreshView xr;
    @BindView(R.id.ry)
    RecyclerView ry;
    private SurgicalHistoricalSurgeryListAdapter adapter;
    private String medicalRecordId;
    /**
     * One-based page number, sent as page. Load-more bumps it before the request, and the status
     * callback may undo that bump.
     */
    private int page = 1;
    /**
     * Sent as rows. A response with at least this many items is taken to mean another page may
     * exist.
     */
    private int pageSize = 50;
    /**
     * Last submitted keyword, reused by refresh and load-more so later pages keep the same filter.
     * When it is empty, no search key is sent.
     */
    private String searchKeyword = "";
    /**
     * The same list instance the adapter renders, so it is cleared and filled in place rather than
     * replaced.
     */
    private ArrayList<ResidentWorkstationBean> residents;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_surgical_historical_surgery;
    }

    @Override
    public void onHeaderMove(double percent, int state) {

    }

    @Override
    public void onRefresh() {

    }


    private void hideKeyboard(View view) {
        InputMethodManager manager = ((InputMethodManager) SurgicalHistoricalSurgeryActivity.this
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        if (manager != null)
            manager.hideSoftInputFromWindow(view
                            .getWindowToken(),
                    0);
    }

    /**
     * b is true for a fresh load that replaces the list and false for an appended page. Without a
     * medicalRecordId nothing is sent and the list stays as it is.
     */
    private void loadData(final boolean b, String searchKeyword) {
        if (TextUtils.isEmpty(medicalRecordId)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("medicalrecordId", medicalRecordId);
        if (!TextUtils.isEmpty(searchKeyword)) {
            map.put("search", searchKeyword);
        }
        map.put("page", page);
        map.put("rows", pageSize);
        map.put("type", type);
        new DataRequest(context, map, 2, new Action1() {
            @Override
            public void call(Object o) {
                int s = (int) o;
                // When the status is 1 during a load-more, page is stepped back so the next pull
                // asks for the same page again. For example, a load-more for page 3 that reports 1
                // leaves page at 2.
                if (s == 1) {
                    if (!b && page > 1)
                        page--;
                    // xr is null once unbind has cleared the bound fields, so a late callback
                    // stops here instead of touching released views.
                    if (xr == null) return;
                    SurgicalHistoricalSurgeryActivity.this.refreshListState();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> beans) {
                //表示刷新
                if (b)
                    residents.clear();

                if (beans != null
                        && beans.size() > 0)
                    residents.addAll(beans);
                adapter.notifyDataSetChanged();

                if (xr == null) return;
                refreshListState();
                // A full page enables pulling for more; with pageSize 50, 50 items enable it,
                // while 30 items or none switch load-more off.
                if (beans != null
                        && beans.size() >= pageSize)
                    xr.setPullLoadEnable(true);
                else {
                    xr.setPullLoadEnable(false);
                }
            }
        });
    }

    @Override
    protected void init() {
        initViews();
    }


    /**
     * residents must exist before the adapter is built on it. medicalRecordId and type must be
     * read before the first loadData, which otherwise returns without a request.
     */
    private void initViews() {
        bow_search_qr_iv.setVisibility(View.VISIBLE);
        residents = new ArrayList<>();
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);
        tvTitle.setText("患者手术记录");
        bowSearchCet.setHint("手术名称");
        medicalRecordId = getIntent().getStringExtra("medicalrecordId");
        // type defaults to 1 when the extra is absent, and it goes both to the adapter and into
        // every request.
        type = getIntent().getIntExtra("type", 1);
        xr.setXRefreshViewListener(this);
        ry.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new SurgicalHistoricalSurgeryListAdapter(context, type, residents);
        ry.setAdapter(adapter);
        loadData(true, searchKeyword);
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    hideKeyboard(bowSearchCet);
                    //进行搜索操作
                    SurgicalHistoricalSurgeryActivity.this.search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Trims the typed text, stores it for later pages and restarts at page 1 with a replacing
     * load, so an empty box clears the filter.
     */
    private void search() {
        String et = bowSearchCet.getText().toString().trim();
        searchKeyword = et;
        page = 1;
        loadData(true, et);
    }

    /**
     * Ends both the refresh and load-more indicators, then shows the list when it has rows;
     * otherwise it hides the list and shows the iv_back view in its place.
     */
    private void refreshListState() {
        xr.stopRefresh();
        xr.stopLoadMore();
        if (residents.size() > 0) {
            xr.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            xr.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(boolean b) {
        page = 1;
        loadData(true, searchKeyword);
    }

    @Override
    public void onLoadMore(boolean b) {
        // Incremented before the request so loadData asks for the next page; a status of 1 rolls
        // it back.
        page++;
        loadData(false, searchKeyword);
    }


    @OnClick({R.id.back_view, R.id.bow_search_view, R.id.bow_search_qr_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.bow_search_view:
                hideKeyboard(bowSearchCet);
                //进行搜索操作
                search();
                break;
            case R.id.bow_search_qr_iv:
                ToastUtils.show(context.getResources().getString(R.string.perfect_later));
                break;
        }
    }
}
