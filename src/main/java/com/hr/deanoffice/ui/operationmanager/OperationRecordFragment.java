/*
 * Shows a paged list of operation records for one department and opens OperationDetailActivity
 * when a row is tapped. Fetches go through loadData, which sends a 50-row page request with type 2
 * to OperationRecordListRequest. The reply either replaces or extends the list the adapter reads.
 * Pulls and taps on the empty image reuse the department and flag stored by the last host call.
 * Nothing is fetched until the host has called loadData with false.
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
import com.hr.deanoffice.net.request.OperationRecordListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.operationmanager.adapter.OperationRecordAdapter;
import com.hr.deanoffice.ui.workstation.detailactivity.OperationDetailActivity;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class OperationRecordFragment extends BaseFragment implements XRefreshView.XRefreshViewListener{
    private BaseActivity activity;
    @BindView(R.id.work_station_rcv)
    RecyclerView workStationRcv;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    private OperationRecordAdapter adapter;
    /**
     * Page number for the next request. It is reset to 1 on refresh and incremented before each
     * load-more.
     */
    private int page = 1;
    /**
     * The adapter reads this exact list; row click positions index into it.
     */
    List<OperationMangerBean> items = new ArrayList<>();
    /**
     * While true, pull-triggered loadData calls only stop the spinner. The host's call with false
     * flips it.
     */
    private boolean loadFinished = true;
    /**
     * Department from the last host call, reused when the user pulls.
     */
    private String deptCode;

    @Override
    public void onLoadMore(boolean isSilence) {
        // Increments before loading, so after a refresh the first load-more requests page 2. The
        // search key is empty here.
        page++;
        loadData(activity, deptCode, loadFinished, "", false);
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Reloads page 1 with the stored department; rows are replaced on reply.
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
        // The adapter shares items, so loadData's changes reach it after notifyDataSetChanged.
        adapter = new OperationRecordAdapter(activity, items);
        workStationRcv.setLayoutManager(new LinearLayoutManager(activity));
        workStationRcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                OperationMangerBean operationBean= items.get(position);
                Intent intent=new Intent(activity, OperationDetailActivity.class);
                // The operation id comes from getId, unlike the apply list, which uses
                // getOperationId.
                intent.putExtra("operation_id",operationBean.getId());
                // The key here is clinicNo. It prefers getCliniCode and falls back to
                // getClinicCode when that is empty, the reverse order of the apply list.
                intent.putExtra("clinicNo", (TextUtils.isEmpty(operationBean.getCliniCode()))?operationBean.getClinicCode():operationBean.getCliniCode());
                intent.putExtra("pasource",operationBean.getPasource());
                startActivity(intent);
            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration
                .VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.patient_cure_case_list_divider));
        workStationRcv.addItemDecoration(divider);
    }

    /**
     * True in isVisibleToUser means stop the active indicator and send nothing. False sends the
     * request. refresh resets the page to 1 and makes the reply replace the rows; otherwise the
     * reply is appended.
     */
    public void loadData(final BaseActivity activity, String deptCode, boolean isVisibleToUser, String searchKey, final boolean refresh) {
        loadFinished = isVisibleToUser;
        if(isVisibleToUser){
            if (refresh) {
                workStationRefresh.stopRefresh();
            } else {
                workStationRefresh.stopLoadMore();
            }
        }else{

            if (refresh) {
                page = 1;
            }
            this.deptCode=deptCode;
            Map<String, Object> map = new Hashtable<>();
            map.put("docCode", UserUtils.getUserCode());
            map.put("deptCode", deptCode);
            map.put("search", searchKey);
            map.put("page",page);
            map.put("rows",50);
            // Extra request field sent only by this list; the apply list omits it.
            map.put("type", 2);
            new OperationRecordListRequest(activity,map).execute(new Action1<List<OperationMangerBean>>() {
                @Override
                public void call(List<OperationMangerBean> operationListBeen) {
                    if (refresh) {
                        items.clear();
                        workStationRefresh.stopRefresh();
                    } else {
                        workStationRefresh.stopLoadMore();
                    }
                    // Load-more stays enabled only after a full page of 50. A short page, such as
                    // 12 rows, marks the end.
                    workStationRefresh.setPullLoadEnable(operationListBeen.size() == 50);
                    items.addAll(operationListBeen);
                    adapter.notifyDataSetChanged();
                    // The empty image appears only when the merged list is empty.
                    if(items.size()>0){
                        noDataIv.setVisibility(View.GONE);
                    }else{
                        noDataIv.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires a BaseActivity host and throws otherwise; later requests and intents
        // use this field.
        activity= (BaseActivity) context;
    }

    @OnClick(R.id.no_data_iv)
    public void onClick() {
        // Shares the pull-down refresh path and the loadFinished gate.
        onRefresh(true);
    }
}
