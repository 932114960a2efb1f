/*
 * Lists earlier diagnosis records for one patient, read from the diagnoseBean intent extra and
 * limited to the signed-in user's department and an optional search keyword. Records come through
 * DiagnoseRecordRequest in a pull-to-refresh list, 50 rows per page. init wires the views, makes
 * the first request and hooks the keyboard search action. The search button, the empty-state
 * image, pull-to-refresh and load-more all call loadRecords with the stored keyword. Tapping a
 * record opens DiagnoseWsActivity with jump type 1.
 */
package com.hr.deanoffice.ui.workstation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.hr.deanoffice.net.request.DiagnoseRecordRequest;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.workstation.adapter.DiagnoseRecordAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class DiagnoseRecordActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.left_finish_iv)
    ImageView leftFinishIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.bow_search_text)
    TextView bowSearchText;
    @BindView(R.id.work_station_rcv)
    RecyclerView workStationRcv;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.bow_search_qr_iv)
    ImageView bowSearchQrIv;
    /**
     * Patient ID card number from the launching intent; sent with every request and copied onto a
     * record before it is opened.
     */
    private String idCardNo;
    /**
     * One-based page number; reset to 1 by refreshes and raised by one for each load-more.
     */
    private int page = 1;
    /**
     * Shared with the adapter and changed in place by the request callback, which then notifies
     * the adapter.
     */
    List<WSWaitingDiagnoseBean> records = new ArrayList<>();
    private DiagnoseRecordAdapter adapter;
    private String deptCode;
    /**
     * Keyword of the last search; refresh, load-more and the empty-state image reuse it so paging
     * stays within the same search.
     */
    private String searchKeyword = "";
    private WSWaitingDiagnoseBean diagnoseBean;

    @Override
    protected int getLayoutId() {
        return R.layout.diagnose_record_activity;
    }

    /**
     * Builds the query from the patient, keyword, department and current page. On the response it
     * either replaces the rows (refresh) or appends them (load more).
     */
    public void loadRecords(String key, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> params = new Hashtable<>();
        params.put("idCardNo", idCardNo);
        params.put("search", key);
        params.put("deptCode", deptCode);
        params.put("page", page);
        params.put("rows", 50);
        DiagnoseRecordRequest request = new DiagnoseRecordRequest(this, params);
        request.execute(new Action1<List<WSWaitingDiagnoseBean>>() {
            @Override
            public void call(List<WSWaitingDiagnoseBean> wsWaitingDiagnoseBeans) {
                // Old rows are cleared only when the refresh response arrives, not when the
                // request starts.
                if (isRefresh) {
                    records.clear();
                    workStationRefresh.stopRefresh();
                } else {

                    workStationRefresh.stopLoadMore();
                }

                // Load-more stays enabled only after a full page: 50 rows enable it and 12 rows
                // disable it.
                workStationRefresh.setPullLoadEnable(wsWaitingDiagnoseBeans.size() == 50);
                records.addAll(wsWaitingDiagnoseBeans);

                adapter.notifyDataSetChanged();
                if (records.size() > 0) {
                    noDataIv.setVisibility(View.GONE);
                } else {
                    noDataIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        loadRecords(searchKeyword, true);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Advances the page before requesting, for example from page 2 to page 3, which covers
        // rows 101 to 150.
        page++;
        loadRecords(searchKeyword, false);
    }


    @Override
    public void onHeaderMove(double direction, int moveHeight) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void init() {
        commonTitleTv.setText(getString(R.string.diagnose_record));

        bowSearchQrIv.setVisibility(View.VISIBLE);

        bowSearchCet.setHint(getString(R.string.patient_name_case_no_inpatient_no));
        workStationRefresh.setXRefreshViewListener(this);
        // The launching intent must carry a diagnoseBean extra; without it the next line throws
        // NullPointerException.
        diagnoseBean = (WSWaitingDiagnoseBean) getIntent().getSerializableExtra("diagnoseBean");
        idCardNo = diagnoseBean.getIdCardNo();
        deptCode = UserUtils.getDeptCode();
        // The adapter is set up before the first loadRecords call, since the response callback
        // notifies it.
        adapter = new DiagnoseRecordAdapter(context, records);
        workStationRcv.setLayoutManager(new LinearLayoutManager(context));
        workStationRcv.setAdapter(adapter);

        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divide_bg);
        divider.setDrawable(drawable);
        workStationRcv.addItemDecoration(divider);

        // The tapped record gets the patient's ID card number set before it is passed on, so
        // DiagnoseWsActivity receives it with the record.
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                WSWaitingDiagnoseBean cArrearsBean = records.get(position);
                cArrearsBean.setIdCardNo(idCardNo);
                Intent intent = new Intent(context, DiagnoseWsActivity.class);
                intent.putExtra("diagnose_ws_jump_type", 1);
                intent.putExtra("diagnoseBean", cArrearsBean);
                startActivity(intent);
            }
        });
        loadRecords("", true);

        // Only the keyboard's search action runs a search. Returning true consumes it; other
        // actions return false and get the default handling.
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword = bowSearchCet.getText().toString().trim();
                    loadRecords(searchKeyword, true);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * All four clickable views share this handler and are told apart by view id.
     */
    @OnClick({R.id.left_finish_iv, R.id.bow_search_text, R.id.no_data_iv, R.id.bow_search_qr_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_finish_iv:
                finish();
                break;
            case R.id.bow_search_text:
                // The trimmed keyword is saved before loading so later paging uses it; an empty
                // box searches with an empty keyword.
                searchKeyword = bowSearchCet.getText().toString().trim();
                loadRecords(searchKeyword, true);
                break;
            case R.id.bow_search_qr_iv:
                // The QR icon only shows a toast message here.
                ToastUtils.show(getString(R.string.description));
                break;
            case R.id.no_data_iv:
                // The empty-state image retries the last search from page 1.
                loadRecords(searchKeyword, true);
                break;
        }
    }
}
