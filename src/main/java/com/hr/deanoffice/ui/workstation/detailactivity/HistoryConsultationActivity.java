/*
 * Lists past consultations page by page, optionally for one patient number, and opens a tapped one
 * in ConsultationDetailActivity. init() wires the list, the pull-to-refresh view and the search
 * box, then loads page one. loadConsultations sends the search text, page counter and patientNo,
 * all kept in fields, as request parameters. Its callback replaces or extends the consultations
 * list and toggles the empty-state image. Refresh, search and a tap on the empty-state image
 * restart from page one, while load-more moves to the next page.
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
import com.hr.deanoffice.bean.WSCheckHistoryConsultationBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.request.CheckHistoryRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.workstation.adapter.ConsultationHistoryAdapter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class HistoryConsultationActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {
    @BindView(R.id.medical_record_rcv)
    RecyclerView medicalRecordRcv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.bow_search_qr_iv)
    ImageView bowSearchQrIv;
    /**
     * The list that item positions index into; it is passed to the adapter and refilled in place
     * by each request callback.
     */
    private List<WSCheckHistoryConsultationBean> consultations = new ArrayList<>();
    private ConsultationHistoryAdapter adapter;
    /**
     * A 1-based page number sent as "page". A refresh resets it to 1, and onLoadMore raises it
     * before each request.
     */
    private int pageNo = 1;
    /**
     * Trimmed search text. It starts empty and changes only when a search is submitted, so later
     * pages reuse the last submitted keyword rather than whatever is typed now.
     */
    private String searchKeyword = "";
    /**
     * Null when the intent carries no patientNo extra, in which case an empty caseNo is sent.
     */
    private String patientNo;

    @Override
    protected int getLayoutId() {
        return R.layout.drawable_activity_history_consultaion;
    }

    @Override
    protected void init() {
        bowSearchQrIv.setVisibility(View.VISIBLE);
        patientNo = getIntent().getStringExtra("patientNo");
        commonTitleTv.setText(getString(R.string.history_consultation));
        workStationRefresh.setXRefreshViewListener(this);
        bowSearchCet.setHint(getString(R.string.bow_search_hint_consultation));
        adapter = new ConsultationHistoryAdapter(this, consultations);
        medicalRecordRcv.setLayoutManager(new LinearLayoutManager(this));
        medicalRecordRcv.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.common_shape_list_against_divider));
        medicalRecordRcv.addItemDecoration(divider);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                openConsultationDetail(consultations.get(position));
            }
        });
        loadConsultations(true);

        // The keyboard's search action does the same as the submit button; other actions return
        // false so the default handling still runs.
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword = bowSearchCet.getText().toString().trim();
                    loadConsultations(true);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * no_data_iv doubles as a retry button: tapping it reloads page one through onRefresh(true).
     */
    @OnClick({R.id.common_left_container, R.id.bow_search_submit, R.id.no_data_iv, R.id.bow_search_qr_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_left_container:
                finish();
                break;
            case R.id.no_data_iv:
                onRefresh(true);
                break;
            case R.id.bow_search_submit:
                searchKeyword = bowSearchCet.getText().toString().trim();
                loadConsultations(true);
                break;
            case R.id.bow_search_qr_iv:
                ToastUtils.show(getString(R.string.wait_dev));
                break;
        }
    }

    private void loadConsultations(final boolean refresh) {
        if (refresh) {
            pageNo = 1;
        }
        // Hashtable rejects null values, which is why an empty string stands in when patientNo is
        // null.
        Map<String, Object> params = new Hashtable<>();
        if (patientNo != null) {
            params.put("caseNo", patientNo);
        } else {
            params.put("caseNo", "");
        }

        params.put("search", searchKeyword);
        params.put("page", pageNo);
        params.put("rows", 50);
        new CheckHistoryRequest(context, params).execute(new Action1<List<WSCheckHistoryConsultationBean>>() {
            @Override
            public void call(List<WSCheckHistoryConsultationBean> WSCheckMedlRecords) {
                // Old items are cleared only once the first page arrives, so the list keeps its
                // previous content until then; a load-more result is appended instead.
                if (refresh) {
                    consultations.clear();
                    workStationRefresh.stopRefresh();
                } else {
                    workStationRefresh.stopLoadMore();
                }
                // Load-more stays enabled only after a full page of 50. Example: 120 matches come
                // back as pages of 50, 50 and 20, and the third result turns loading off.
                workStationRefresh.setPullLoadEnable(WSCheckMedlRecords.size() == 50);
                consultations.addAll(WSCheckMedlRecords);
                adapter.notifyDataSetChanged();
                // The empty image follows the whole list, not the last page, so a short later page
                // never shows it.
                if (consultations.size() > 0) {
                    noDataIv.setVisibility(View.GONE);
                } else {
                    noDataIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * No canInput extra is added, so the detail screen picks its section from the record fields
     * alone.
     */
    private void openConsultationDetail(WSCheckHistoryConsultationBean consultation) {
        Intent intent = new Intent(this, ConsultationDetailActivity.class);
        intent.putExtra("HistoryConsultation", consultation);
        startActivity(intent);
    }

    @Override
    public void onHeaderMove(double v, int i) {

    }

    // Loads the next page.
    @Override
    public void onLoadMore(boolean b) {
        pageNo++;
        loadConsultations(false);
    }

    // Reloads from the first page.
    @Override
    public void onRefresh(boolean b) {
        loadConsultations(true);
    }

    /**
     * The no-argument callback does nothing; refresh handling lives in onRefresh(boolean).
     */
    @Override
    public void onRefresh() {
    }
}
