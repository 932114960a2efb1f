/*
 * Shows a paged list of operation applications for one department and opens a detail screen when a
 * row is tapped. The host activity starts each fetch through loadData, which requests 50-row pages
 * from ApplyOperationListRequest and adds them to the items list the adapter reads.
 * Pull-to-refresh, load-more and a tap on the empty-state image all call loadData again with the
 * stored department and the stored flag. Pulls therefore fetch nothing until the host has called
 * loadData with false.
 */
package com.hr.deanoffice.ui.operationmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.OperationMangerBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.operationmanager.adapter.ApplyOperationAdapter;
import com.hr.deanoffice.ui.operationmanager.detailactivity.ApplyOperationDetailActivity;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.net.request.ApplyOperationListRequest;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class ApplyOperationFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {
    private BaseActivity activity;
    @BindView(R.id.work_station_rcv)
    RecyclerView workStationRcv;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    private ApplyOperationAdapter adapter;
    /**
     * One-based page number sent with each request. Refresh resets it to 1 and load-more
     * increments it before fetching, so the first load-more after a refresh asks for page 2.
     */
    private int page = 1;
    /**
     * This is the same list instance the adapter holds, so rows change by clearing or appending
     * here and then notifying the adapter. Click positions index into it.
     */
    List<OperationMangerBean> items = new ArrayList<>();
    /**
     * Pulls pass this back into loadData. While it is true, loadData only stops the spinner and
     * sends no request. It starts true and becomes false once the host calls loadData with false.
     */
    private boolean loadFinished = true;
    /**
     * Department of the last host-driven load; pull-triggered loads reuse it.
     */
    private String deptCode;

    @Override
    public void onLoadMore(boolean isSilence) {
        // The page advances before the call so the request asks for the next page. Pull loads
        // always send an empty search key.
        page++;
        loadData(activity, deptCode, loadFinished, "", false);
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Reloads page 1 for the stored department; the response replaces the current rows.
        loadData(activity, deptCode, loadFinished, "", true);
    }

    @Override
    public void onHeaderMove(double direction, int status) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.work_station_fragment;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        workStationRefresh.setXRefreshViewListener(this);
        // The adapter gets the shared items list, not a copy of its contents.
        adapter = new ApplyOperationAdapter(activity, items);
        workStationRcv.setLayoutManager(new LinearLayoutManager(activity));
        workStationRcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                OperationMangerBean operationBean = items.get(position);
                Intent intent = new Intent(activity, ApplyOperationDetailActivity.class);
                intent.putExtra("operation_id", operationBean.getOperationId());
                // The clinicCode extra comes from getClinicCode, falling back to getCliniCode when
                // the first is null or empty.
                intent.putExtra("clinicCode", (TextUtils.isEmpty(operationBean.getClinicCode())) ? operationBean.getCliniCode() : operationBean.getClinicCode());
                intent.putExtra("pasource", operationBean.getPasource());
                startActivity(intent);
            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration
                .VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.patient_cure_case_list_divider));
        workStationRcv.addItemDecoration(divider);
    }

    /**
     * The isVisibleToUser flag chooses the branch. True only ends the running refresh or load-more
     * animation. False builds and sends the request. With refresh true the page resets to 1 and
     * the response replaces the rows; otherwise it is appended. The flag is also stored in
     * loadFinished for later pulls.
     */
    public void loadData(final BaseActivity activity, String deptCode, boolean isVisibleToUser, String searchKey, final boolean refresh) {
        loadFinished = isVisibleToUser;
        if (isVisibleToUser) {
            if (refresh) {
                workStationRefresh.stopRefresh();
            } else {
                workStationRefresh.stopLoadMore();
            }
        } else {

            if (refresh) {
                page = 1;
            }
            this.deptCode = deptCode;
            Map<String, Object> map = new Hashtable<>();
            map.put("docCode", UserUtils.getUserCode());
            map.put("deptCode", deptCode);
            map.put("search", searchKey);
            map.put("page", page);
            // Page size of 50; the callback compares the reply size against this same number.
            map.put("rows", 50);
            new ApplyOperationListRequest(activity, map).execute(new Action1<List<OperationMangerBean>>() {
                @Override
                public void call(List<OperationMangerBean> operationListBeen) {
                    if (refresh) {
                        items.clear();
                        workStationRefresh.stopRefresh();
                    } else {
                        workStationRefresh.stopLoadMore();
                    }
                    // A full page suggests more rows may follow, so load-more stays enabled. For
                    // example, a reply of 50 rows keeps it on, while 37 turns it off.
                    workStationRefresh.setPullLoadEnable(operationListBeen.size() == 50);
                    items.addAll(operationListBeen);
                    adapter.notifyDataSetChanged();
                    // The empty-state image shows only when no rows remain after the merge.
                    // Tapping it retries through onClick.
                    if (items.size() > 0) {
                        noDataIv.setVisibility(View.GONE);
                    } else {
                        noDataIv.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity; the adapter, the detail
        // intent and pull loads all use this field.
        activity = (BaseActivity) context;
    }

    @OnClick(R.id.no_data_iv)
    public void onClick() {
        // Takes the same path as a pull-down refresh, so it fetches only after the host has called
        // loadData with false.
        onRefresh(true);
    }
}
