/*
 * Searches records of the current department by keyword and lists them with pull-to-refresh and
 * pages of 50 rows. The keyboard search action and the search button both store the keyword and
 * call loadRecords with refresh, which restarts at page 1. Loading more advances page and appends
 * rows. Tapping a row opens a diagnosis screen or a record screen depending on the row's ynsee
 * value.
 */
package com.hr.deanoffice.ui.workstation;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.network.request.WaitingRecordsRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.workstation.adapter.SearchResultAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class WorkStationSearchActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {
    @BindView(R.id.tv_title)
    TextView commonTitleTv;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.bow_search_qr)
    ImageView bowSearchQrIv;
    @BindView(R.id.medical_record_rcv)
    RecyclerView medicalRecordRcv;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;

    private SearchResultAdapter resultAdapter;
    /**
     * Backing list shared with the adapter. It is cleared on refresh and appended to on load more,
     * and the adapter is notified after each change.
     */
    private List<WSWaitingDiagnoseBean> results = new ArrayList<>();
    /**
     * Last submitted keyword. Load more reuses it, so text typed but not submitted has no effect
     * on paging.
     */
    private String keyword = "";
    /**
     * Page number sent with each request, starting at 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.ws_activity_search;
    }

    @Override
    protected void init() {
        // This activity receives the refresh, load-more and header-move callbacks.
        workStationRefresh.setXRefreshViewListener(this);
        commonTitleTv.setText(getString(R.string.ws_query));
        bowSearchCet.setHint(getString(R.string.ws_input_name_or_pad_code));

        resultAdapter = new SearchResultAdapter(this, results);
        medicalRecordRcv.setLayoutManager(new LinearLayoutManager(this));
        medicalRecordRcv.setAdapter(resultAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_decoration_gray));
        medicalRecordRcv.addItemDecoration(decoration);
        resultAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int pos) {
                WSWaitingDiagnoseBean diagnoseBean = results.get(pos);
                String ynsee = diagnoseBean.getYnsee();
                // "0" opens the diagnosis screen with jump type 0, and "1" opens the record
                // screen. Any other value does nothing.
                if ("0".equals(ynsee)) {
                    Intent intent = new Intent(context, DiagnoseWsActivity.class);
                    intent.putExtra("diagnoseBean", diagnoseBean);
                    intent.putExtra("diagnose_ws_jump_type", 0);
                    startActivity(intent);
                } else if ("1".equals(ynsee)) {
                    Intent intent = new Intent(context, DiagnoseRecordActivity.class);
                    intent.putExtra("diagnoseBean", diagnoseBean);
                    startActivity(intent);
                }

            }
        });
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = bowSearchCet.getText().toString().trim();
                    loadRecords(true);
                    return true;
                }
                return false;
            }
        });
    }

    private void loadRecords(final boolean refresh) {
        // A refresh restarts at page 1. For load more, onLoadMore has already advanced page before
        // calling here.
        if (refresh) {
            page = 1;
        }
        // Hashtable rejects null values, so every value put here must be non-null or put throws
        // NullPointerException.
        Map<String, Object> params = new Hashtable<>();
        params.put("empJobNo", UserUtils.getEmpJobNo());
        params.put("deptCode", UserUtils.getDeptCode());
        params.put("search", keyword);
        params.put("page", page);
        // Page size. It must match the 50 checked in the callback.
        params.put("rows", 50);
        new WaitingRecordsRequest(context, params)
                .execute(new Action1<List<WSWaitingDiagnoseBean>>() {
                    @Override
                    public void call(List<WSWaitingDiagnoseBean> records) {
                        // A refresh replaces the list and ends the pull-down state. Load more
                        // keeps the existing rows and ends the footer state.
                        if (refresh) {
                            results.clear();
                            workStationRefresh.stopRefresh();
                        } else {
                            workStationRefresh.stopLoadMore();
                        }
                        // Only a full page enables load more: 50 rows returned enables it, 37
                        // disables it. When the total is an exact multiple of 50, one extra empty
                        // page is fetched before loading stops.
                        workStationRefresh.setPullLoadEnable(records.size() == 50);
                        results.addAll(records);
                        resultAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick({R.id.back, R.id.bow_search_tv, R.id.bow_search_qr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bow_search_tv:
                // Same as the keyboard search action: store the trimmed keyword and reload from
                // page 1.
                keyword = bowSearchCet.getText().toString().trim();
                loadRecords(true);
                break;
            case R.id.bow_search_qr:
                ToastUtils.show(getString(R.string.handle));
                break;
        }
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Pull-down refresh reruns the stored keyword from page 1.
        loadRecords(true);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // page moves ahead first, so loadRecords(false) requests the next page.
        page++;
        loadRecords(false);
    }

    /**
     * Left empty. Refresh is handled by the overload that takes isPullDown.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Left empty. Header movement needs no handling here.
     */
    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }
}
