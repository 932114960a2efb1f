/*
 * Shows a paged, searchable list of past surgical operations for the case number in the intent's
 * "patientNo" extra, and opens OperationDetailActivity for a tapped row. loadOperations reads the
 * shared fields page and searchText, and its callback replaces or appends rows in operationList,
 * which the adapter renders. Pull-to-refresh, load more, the search key, the search text and the
 * empty-state image all lead to loadOperations. init wires these listeners and starts the first
 * load.
 */
package com.hr.deanoffice.ui.workstation.detailactivity;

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
import com.hr.deanoffice.bean.HistoryOperationBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.request.OperationHistoryQuery;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.workstation.adapter.OperationAdapter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 手术历史列表
 */

public class HistorySurgicalOperationActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.medical_record_rcv)
    RecyclerView medicalRecordRcv;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.bow_search_qr_iv)
    ImageView bowSearchQrIv;
    private OperationAdapter adapter;
    /**
     * The adapter is built on this same list, so rows are added or cleared here and then the
     * adapter is notified.
     */
    private List<HistoryOperationBean> operationList = new ArrayList<>();

    /**
     * From the intent; null when the extra is missing, in which case an empty case number is sent.
     */
    private String patientNo;
    private int page = 1;
    /**
     * Last submitted search; every load uses it, load more included.
     */
    private String searchText = "";

    /**
     * Unlike the record list, the search comes from the searchText field, not a parameter.
     */
    private void loadOperations(boolean refresh) {
        if (refresh) page = 1;
        final Map<String, Object> map = new Hashtable<>();
        // Hashtable throws on null values, so a missing patientNo is sent as an empty string.
        if (patientNo != null) {
            map.put("caseNo", patientNo);
        } else {
            map.put("caseNo", "");
        }
        map.put("search", searchText);
        map.put("type", 0);
        map.put("page", page);
        map.put("rows", 50);
        new OperationHistoryQuery(context, map).execute(new Action1<List<HistoryOperationBean>>() {
            @Override
            public void call(List<HistoryOperationBean> operationBeans) {
                // Rows are cleared only when the response arrives; the matching pull indicator is
                // stopped in either branch.
                if (refresh) {
                    operationList.clear();
                    workStationRefresh.stopRefresh();
                } else {
                    workStationRefresh.stopLoadMore();
                }
                // 50 rows keeps pull-up loading on; any shorter page, such as 20, turns it off.
                workStationRefresh.setPullLoadEnable(operationBeans.size() == 50);
                operationList.addAll(operationBeans);
                adapter.notifyDataSetChanged();
                if (operationList.size() > 0) {
                    noDataIv.setVisibility(View.GONE);
                } else {
                    noDataIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Passes the operation id, clinic code and pasource to the detail screen under the keys
     * operation_id, clinicNo and pasource.
     */
    private void openOperationDetail(HistoryOperationBean operationBean) {
        Intent intent = new Intent(this, OperationDetailActivity.class);
        intent.putExtra("operation_id", operationBean.getId());
        intent.putExtra("clinicNo",operationBean.getCliniCode());
        intent.putExtra("pasource",operationBean.getPasource());
        startActivity(intent);
    }

    /**
     * Refreshing is handled by onRefresh(boolean) below; this overload does nothing.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onHeaderMove(double v, int i) {

    }

    @Override
    public void onLoadMore(boolean b) {
        // The page is raised before the request so the query asks for the next block of rows.
        page++;
        loadOperations(false);
    }

    @Override
    public void onRefresh(boolean b) {
        loadOperations(true);
    }

    @Override
    protected void init() {
        this.bowSearchQrIv.setVisibility(View.VISIBLE);
        this.patientNo = getIntent().getStringExtra("patientNo");
        this.commonTitleTv.setText(getString(R.string.choose_workstation_wsediagnose_surgical_operation));
        this.workStationRefresh.setXRefreshViewListener(this);
        this.bowSearchCet.setHint(getString(R.string.choose_workstation_wsediagnose_surgical_operation_search));
        this.adapter = new OperationAdapter(this, operationList);
        this.medicalRecordRcv.setLayoutManager(new LinearLayoutManager(this));
        this.medicalRecordRcv.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.gray_divider));
        medicalRecordRcv.addItemDecoration(dividerItemDecoration);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes operationList directly, since the adapter shows this same
                // list.
                openOperationDetail(operationList.get(position));
            }
        });
        loadOperations(true);
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed and stored so that load more and retry repeat this search.
                    searchText = bowSearchCet.getText().toString().trim();
                    loadOperations(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_surgical_operation;
    }

    @OnClick({R.id.left_finish, R.id.bow_search_text, R.id.no_data_iv, R.id.bow_search_qr_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_finish:
                finish();
                break;
            case R.id.bow_search_text:
                searchText = bowSearchCet.getText().toString().trim();
                loadOperations(true);
                break;
            case R.id.no_data_iv:
                // Same as a pull refresh: page 1 with the last search.
                onRefresh(true);
                break;
            case R.id.bow_search_qr_iv:
                ToastUtils.show(getString(R.string.feature_in_progress));
                break;
        }
    }
}
