/*
 * Lists a patient's treatment records, fetched 50 at a time, in a refreshable list with a search
 * box. init reads the patient bean and jump type from the starting intent, connects the adapter to
 * the shared records list and loads page 1 unfiltered. loadRecords picks the request by jump type.
 * Its callback replaces or appends records, ends the refresh or load-more animation and toggles
 * the no-data image. Tapping a record opens PMDiagnoseWsActivity with the same jump type.
 */
package com.hr.deanoffice.ui.activity;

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
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.request.DiagnoseRecordRequest;
import com.hr.deanoffice.net.request.DiagnosedRecordRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.workstation.adapter.DiagnoseRecordAdapter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class PMDiagnoseRecordActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.left_finish_iv)
    ImageView leftFinishIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.et_id)
    ClearEditText bowSearchCet;
    @BindView(R.id.bt_chaxun)
    TextView bowSearchText;
    @BindView(R.id.rv_container)
    RecyclerView workStationRcv;
    @BindView(R.id.xrr_container)
    XRefreshView workStationRefresh;
    @BindView(R.id.no_data)
    ImageView noDataIv;
    @BindView(R.id.iv_qr)
    ImageView bowSearchQrIv;

    /**
     * Built over records, so changes to that list appear after notifyDataSetChanged.
     */
    private DiagnoseRecordAdapter recordAdapter;

    /**
     * Page number sent with the next request; it is reset to 1 on refresh and raised by
     * onLoadMore.
     */
    private int page = 1;
    private String idCardNo;
    /**
     * Last search that was sent. Pull-to-refresh and load-more reuse it, so they keep the current
     * filter even if the box text has changed since.
     */
    private String searchText = "";

    private WSWaitingDiagnoseBean diagnoseBean;
    /**
     * Shared with the adapter; only the request callbacks change it.
     */
    List<WSWaitingDiagnoseBean> records = new ArrayList<>();

    /**
     * Chooses the request: 2 sends the diagnosed request and 1 the other. It is read from the
     * intent and defaults to 1.
     */
    private int jumpType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pmdiagnose_record;
    }

    /**
     * With isRefresh true it starts over at page 1 and replaces the list; with false it keeps the
     * page number the caller set and appends. The list changes only when the request's callback
     * runs, not on return from this method.
     */
    public void loadRecords(String s, final boolean isRefresh) {
        if (isRefresh) page = 1;
        searchText = s;

        // Hashtable throws on null values, so idCardNo and s must not be null.
        Map<String, Object> params = new Hashtable<>();
        params.put("idCardNo", idCardNo);
        params.put("search", s);
        params.put("page", page);
        // rows is the page size, and the callbacks compare the returned count against the same 50.
        params.put("rows", 50);

        // The jump type picks which record request is sent
        if (2 == jumpType) {

            DiagnosedRecordRequest request = new DiagnosedRecordRequest(this, params);
            request.execute(new Action1<List<WSWaitingDiagnoseBean>>() {
                @Override
                public void call(List<WSWaitingDiagnoseBean> wsWaitingDiagnoseBeans) {
                    if (isRefresh) {
                        // On refresh, old rows are dropped only after the new ones arrive, so the
                        // list is not emptied while the request is pending.
                        records.clear();
                        workStationRefresh.stopRefresh();
                    } else {
                        workStationRefresh.stopLoadMore();
                    }
                    // A full page suggests more may follow, so load-more stays on. For example, 50
                    // returned rows keep it enabled, while 37 rows mark the last page and disable
                    // it.
                    workStationRefresh.setPullLoadEnable(wsWaitingDiagnoseBeans.size() == 50);
                    records.addAll(wsWaitingDiagnoseBeans);
                    recordAdapter.notifyDataSetChanged();
                    // The no-data image depends on the whole list, not just this page, so an empty
                    // later page still leaves earlier rows visible.
                    if (records.size() > 0) {
                        noDataIv.setVisibility(View.GONE);
                    } else {
                        noDataIv.setVisibility(View.VISIBLE);
                    }
                }
            });

        } else if (1 == jumpType) {

            // This branch mirrors the one above. A jump type other than 1 or 2 reaches neither
            // branch, sends nothing and leaves the list as it was.
            DiagnoseRecordRequest request = new DiagnoseRecordRequest(this, params);
            request.execute(new Action1<List<WSWaitingDiagnoseBean>>() {
                @Override
                public void call(List<WSWaitingDiagnoseBean> wsWaitingDiagnoseBeans) {
                    if (isRefresh) {
                        records.clear();
                        workStationRefresh.stopRefresh();
                    } else {
                        workStationRefresh.stopLoadMore();
                    }
                    workStationRefresh.setPullLoadEnable(wsWaitingDiagnoseBeans.size() == 50);
                    records.addAll(wsWaitingDiagnoseBeans);
                    recordAdapter.notifyDataSetChanged();
                    if (records.size() > 0) {
                        noDataIv.setVisibility(View.GONE);
                    } else {
                        noDataIv.setVisibility(View.VISIBLE);
                    }
                }
            });

        }

    }

    @Override
    protected void init() {

        commonTitleTv.setText(getString(R.string.ws_patient_treatment_history));
        bowSearchQrIv.setVisibility(View.VISIBLE);
        bowSearchCet.setHint(getString(R.string.hint_ws_patient_history_search));
        workStationRefresh.setXRefreshViewListener(this);

        // The starting intent must carry a serializable diagnoseBean; without it the next line
        // throws.
        diagnoseBean = (WSWaitingDiagnoseBean) getIntent().getSerializableExtra("diagnoseBean");
        idCardNo = diagnoseBean.getIdCardNo();

        jumpType = getIntent().getIntExtra("diagnose_ws_jump_type", 1);

        recordAdapter = new DiagnoseRecordAdapter(context, records);
        workStationRcv.setLayoutManager(new LinearLayoutManager(context));
        workStationRcv.setAdapter(recordAdapter);

        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider_normal);
        divider.setDrawable(drawable);
        workStationRcv.addItemDecoration(divider);

        // The clicked position indexes records directly, which works because the adapter shows
        // that same list.
        recordAdapter.setOnItemClickListener(new OnItemClickListener2() {

            @Override
            public void onItemClick(View view, int position) {
                WSWaitingDiagnoseBean diagnoseBean = records.get(position);
                Intent intent = new Intent(context, PMDiagnoseWsActivity.class);
                // Passes the jump type on so the next screen runs in the same mode.
                intent.putExtra("diagnose_ws_jump_type", jumpType);
                intent.putExtra("diagnoseBean", diagnoseBean);
                startActivity(intent);
            }

        });

        // The first load is unfiltered; later searches come from the search listener below and the
        // query button.
        loadRecords("", true);

        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH :
                        String search = bowSearchCet.getText().toString().trim();
                        loadRecords(search, true);
                        return true;
                }
                return false;
            }
        });

    }

    /**
     * Header movement needs no handling here.
     */
    @Override
    public void onHeaderMove(double percent, int direction) {
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Pull-down reloads page 1 with the last search.
        loadRecords(searchText, true);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // The page is raised before the call because loadRecords with isRefresh false keeps it.
        // For example, after page 1 this requests page 2 with rows 50.
        page++;
        loadRecords(searchText, false);
    }

    @Override
    public void onRefresh() {
    }

    @OnClick({
            R.id.left_finish_iv,
            R.id.bt_chaxun,
            R.id.no_data,
            R.id.iv_qr
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_finish_iv:
                finish();
                break;
            case R.id.bt_chaxun:
                // Unlike pull-to-refresh, the button reads the box text, so that text becomes the
                // new searchText.
                String s = bowSearchCet.getText().toString().trim();
                loadRecords(s, true);
                break;
            case R.id.no_data:
                // Tapping the no-data image reloads page 1 with the last search.
                onRefresh(true);
                break;
            case R.id.iv_qr:
                ToastUtils.show(getString(R.string.toast_scanning_code));
                break;
        }
    }
}
