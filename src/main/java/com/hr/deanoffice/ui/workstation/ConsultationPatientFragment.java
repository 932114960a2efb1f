/*
 * Shows a consultation patient list for one department in a pull-to-refresh RecyclerView and opens
 * DiagnoseWsActivity for a tapped patient. Rows are fetched through WaitingDiagnoseRequest in
 * pages of 50. The loading flag gates every request. It starts true, and pull-to-refresh and
 * load-more reuse its last value, so no request is sent until a caller invokes loadPatients with
 * loading false. Each response either replaces the list (refresh) or appends to it (load more),
 * then toggles the empty-state image.
 */
package com.hr.deanoffice.ui.workstation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;
import com.hr.deanoffice.net.request.WaitingDiagnoseRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.workstation.adapter.WaitingDiagnoseAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

//会诊患者
public class ConsultationPatientFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {


    @BindView(R.id.work_station_rcv)
    RecyclerView workStationRcv;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;


    /**
     * Host activity set in onAttach; used as the Context for the adapter, the divider, intents and
     * requests.
     */
    private BaseActivity activity;
    /**
     * One-based page number sent to the server; reset to 1 on refresh and raised by one for each
     * load-more.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter. The request callback changes it in place and then
     * notifies the adapter, so it must not be replaced with a new list.
     */
    List<WSWaitingDiagnoseBean> patients = new ArrayList<>();
    private WaitingDiagnoseAdapter adapter;
    /**
     * Department of the last request that got past the loading check; refresh and load-more reuse
     * it.
     */
    private String deptCode;

    @Override
    public void onRefresh(boolean b) {
        // Refresh always searches with an empty key, so a key passed by an earlier loadPatients
        // call is not kept.
        loadPatients(activity, deptCode, loading, "", true);
    }

    @Override
    public void onLoadMore(boolean b) {
        // The page is advanced before the call, so the request asks for the next block of 50 rows.
        page++;
        loadPatients(activity, deptCode, loading, "", false);
    }

    @Override
    public void onHeaderMove(double v, int i) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.con_pat_fragment;
    }

    /**
     * Starts true, so refresh and load-more only stop their indicators until some caller runs
     * loadPatients with false; after that both reuse the stored value.
     */
    private boolean loading = true;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        workStationRefresh.setXRefreshViewListener(this);

        adapter = new WaitingDiagnoseAdapter(activity, patients);
        workStationRcv.setLayoutManager(new LinearLayoutManager(activity));
        workStationRcv.setAdapter(adapter);
        // Tapping a row opens DiagnoseWsActivity with jump type 2 and the tapped patient bean;
        // position indexes patients directly because it is the adapter's own list.
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                WSWaitingDiagnoseBean cArrearsBean = patients.get(position);
                Intent intent = new Intent(activity, DiagnoseWsActivity.class);
                intent.putExtra("diagnose_ws_jump_type", 2);
                intent.putExtra("diagnoseBean", cArrearsBean);
                startActivity(intent);
            }
        });

        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.divide_bg);
        divider.setDrawable(drawable);
        workStationRcv.addItemDecoration(divider);
    }

    /**
     * Stores the loading flag for later refreshes and requests nothing while it is true. Otherwise
     * it resets page on refresh, records deptCode and requests up to 50 rows for the current
     * employee, department, search key and page.
     */
    public void loadPatients(BaseActivity activity, String deptCode, final boolean loading, String key, final boolean isRefresh) {
        this.loading = loading;
        // While flagged as loading, only finish the running refresh/load-more and skip the request
        if (loading) {
            if (isRefresh) {

                workStationRefresh.stopRefresh();
            } else {
                workStationRefresh.stopLoadMore();

            }
            return;
        }

        if (isRefresh) {
            page = 1;
        }
        this.deptCode = deptCode;
        Map<String, Object> params = new Hashtable<>();
        params.put("empJobNo", UserUtils.getEmpJobNo());
        params.put("deptCode", deptCode);
        params.put("search", key);
        params.put("page", page);
        params.put("rows", 50);

        WaitingDiagnoseRequest request = new WaitingDiagnoseRequest(activity, params);
        request.execute(new Action1<List<WSWaitingDiagnoseBean>>() {
            @Override
            public void call(List<WSWaitingDiagnoseBean> cPatInfoBeans) {
                // A refresh clears the old rows only once the response arrives, so the previous
                // list stays visible while the request runs.
                if (isRefresh) {
                    patients.clear();
                    workStationRefresh.stopRefresh();
                } else {

                    workStationRefresh.stopLoadMore();
                }

                // A full page suggests more rows. 50 results enable load-more and 37 disable it;
                // an exact final page of 50 keeps it on until the next call returns none.
                workStationRefresh.setPullLoadEnable(cPatInfoBeans.size() == 50);
                patients.addAll(cPatInfoBeans);

                adapter.notifyDataSetChanged();
                // The empty-state image shows only when no rows remain after the merge; tapping it
                // triggers a refresh through onClick.
                if (patients.size() > 0) {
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
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here.
        activity = (BaseActivity) context;
    }

    @OnClick(R.id.no_data_iv)
    public void onClick() {
        onRefresh(true);
    }
}
