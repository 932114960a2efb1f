/*
 * Lists the consultation history for the case number held by the host PMDiagnoseWsActivity, fifty
 * records per page, and opens ConsultationDetailActivity for a tapped row. Pull-to-refresh and
 * load-more come from an XRefreshView. onAttach keeps the host as activity, and initView reads the
 * case number, wires the adapter to the records list and starts the first load. Every load goes
 * through loadData, whose callback either replaces or extends records. The adapter, the row click
 * handler and that callback all share this one list, and onAttach must run before initView because
 * activity is used there.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WSCheckHistoryConsultationBean;
import com.hr.deanoffice.net.request.CheckHistoryRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.activity.PMDiagnoseWsActivity;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.workstation.adapter.ConsultationHistoryAdapter;
import com.hr.deanoffice.ui.workstation.detailactivity.ConsultationDetailActivity;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class PMApplyConsultationWSFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {
    @BindView(R.id.medical_record_rcv)
    RecyclerView medicalRecordRcv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.workStationRefresh)
    XRefreshView workStationRefresh;

    private ConsultationHistoryAdapter adapter;
    private List<WSCheckHistoryConsultationBean> records = new ArrayList<>();
    /**
     * One-based page number sent with each request. It is reset to 1 on refresh and raised by one
     * before each load-more.
     */
    private int page = 1;
    /**
     * Never changed here, so every request sends an empty search.
     */
    private String searchKey = "";
    private String caseNo;

    private BaseActivity activity;

    /**
     * The whole bean goes in as one extra, so it must be storable in an Intent. canInput is always
     * sent as the string 1.
     */
    private void openDetail(WSCheckHistoryConsultationBean consultation) {
        Intent i = new Intent(activity, ConsultationDetailActivity.class);
        i.putExtra("HistoryConsultation", consultation);
        i.putExtra("canInput", "1");
        startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_p_m_in_hospital_consultation_ws;
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // The page advances before the request, so after the first fifty rows the next call asks
        // for page 2.
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        loadData(true);
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    protected void initView(View mRoot, Bundle savedInstanceState) {
        // The host activity must be a PMDiagnoseWsActivity, or this cast throws
        // ClassCastException.
        caseNo = ((PMDiagnoseWsActivity) getActivity()).getCaseNumber();
        workStationRefresh.setXRefreshViewListener(this);
        adapter = new ConsultationHistoryAdapter(activity, records);
        medicalRecordRcv.setLayoutManager(new LinearLayoutManager(activity));
        medicalRecordRcv.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_recycler_divider));
        medicalRecordRcv.addItemDecoration(dividerItemDecoration);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes records directly, the list the adapter was built with.
                openDetail(records.get(position));
            }
        });
        loadData(true);
    }

    /**
     * Requests one page of history for caseNo. When isRef is true it starts again from page 1 and
     * replaces the list; when false it appends the page currently held in page.
     */
    public void loadData(final boolean isRef) {
        if (isRef) {
            page = 1;
        }
        Map<String, Object> map = new Hashtable<>();
        // Hashtable rejects null values, so a missing case number is sent as an empty string.
        if (caseNo != null) {
            map.put("caseNo", caseNo);
        } else {
            map.put("caseNo", "");
        }
        map.put("search", searchKey);
        map.put("page", page);
        map.put("rows", 50);
        new CheckHistoryRequest(activity, map).execute(new Action1<List<WSCheckHistoryConsultationBean>>() {
            @Override
            public void call(List<WSCheckHistoryConsultationBean> wsCheckHistoryConsultationBeanList) {
                // A refresh clears the old rows before the new page is added, while load-more only
                // appends.
                if (isRef) {
                    records.clear();
                    workStationRefresh.stopRefresh();
                } else {
                    workStationRefresh.stopLoadMore();
                }
                // Only a full page of 50 keeps load-more on; a page of 37 turns it off. A last
                // page of exactly 50 costs one more request before load-more is turned off.
                workStationRefresh.setPullLoadEnable(wsCheckHistoryConsultationBeanList.size() == 50);
                records.addAll(wsCheckHistoryConsultationBeanList);
                adapter.notifyDataSetChanged();
                // The empty image shows only when no records are held, including after a refresh
                // that returned zero rows.
                if (records.size() > 0) {
                    noDataIv.setVisibility(View.GONE);
                } else {
                    noDataIv.setVisibility(View.VISIBLE);

                }
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;

    }

    /**
     * Empty, because pull-down refresh arrives through onRefresh(boolean).
     */
    @Override
    public void onRefresh() {

    }


    /**
     * Tapping the empty image retries from page 1.
     */
    @OnClick(R.id.no_data_iv)
    public void onClick() {
        loadData(true);

    }
}
