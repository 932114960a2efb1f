/*
 * Shows a patient's inspection and checkout items in a RecyclerView with pull-to-refresh and
 * load-more, and shows a no-data image instead when there are no items. onAttach captures the host
 * activity, which then serves as the context for the layout manager, the adapter and the loaders.
 * initView builds the adapter and the refresh listeners. The load methods use that adapter and the
 * bound views in their callbacks, so they are meant to run after initView. Whether load-more is
 * offered depends on the static InspectionListLoader.totalCount, which this class reads but never
 * sets.
 */
package com.hr.deanoffice.ui.workstation.detailfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InspectAndExamineBean;
import com.hr.deanoffice.bean.XSInspectCheckoutListBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.request.InspectionListLoader;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.adapter.ResidentDoctorInspectionAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Lists inspection and examination items for patientNo. loadInspections replaces the list and
 * loadMoreInspections appends to it;
 * both then call refreshEmptyState.
 */
public class InspectAndExamineWSFragment extends BaseFragment {

    @BindView(R.id.work_station_rcv)
    RecyclerView workStationRcv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BaseActivity activity;
    private List<InspectAndExamineBean> inspectList = new ArrayList<>();
    private ResidentDoctorInspectionAdapter adapter;
    /**
     * Its size alone decides, in refreshEmptyState, whether the list or the no-data image is
     * shown.
     */
    private ArrayList<XSInspectCheckoutListBean> checkoutList = new ArrayList<>();
    /**
     * Only loadInspections sets this. If the user pulls to refresh before the first
     * loadInspections call, the empty string is sent as the patient number.
     */
    private String patientNo = "";

    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    @BindView(R.id.history_inspect_examine)
    LinearLayout historyInspectExamine;

    /**
     * false means the next toggleHistoryView call will show historyInspectExamine.
     */
    boolean historyExpanded = false;

    /**
     * Refresh stays enabled in every branch, and load-more is enabled only when checkoutList is
     * non-empty and totalCount is over 50. For example, a totalCount of 50 leaves load-more off,
     * while 51 turns it on. When the list is empty, load-more is off whatever the count.
     */
    private void refreshEmptyState(){
        if(checkoutList.size()>0){
            //显示清单view
            workStationRcv.setVisibility(View.VISIBLE);
            noDataIv.setVisibility(View.GONE);
            if (InspectionListLoader.totalCount>50){
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
            }
            else {
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(false);
            }
        }else {
            //显示no data
            workStationRcv.setVisibility(View.GONE);
            noDataIv.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspect_and_examine_ws;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        workStationRcv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The adapter is given checkoutList itself, so loadInspections and loadMoreInspections
        // change that list in place and notify rather than replacing it.
        adapter = new ResidentDoctorInspectionAdapter(activity, checkoutList);
        workStationRcv.setAdapter(adapter);
        // d reloads from scratch through loadInspections, and e appends through
        // loadMoreInspections. Both pass the current patientNo field.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The finish is requested before the request starts, so the indicator's end does
                // not depend on when or whether the response arrives.
                refreshLayout.finishRefresh(1000);
                loadInspections(activity, patientNo);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                loadMoreInspections(activity, patientNo);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BaseActivity. onAttach runs before the fragment's
        // view is created, so activity is already set when initView passes it to the layout
        // manager and the adapter.
        activity = (BaseActivity) context;
    }

    @OnClick({R.id.history_inspect_examine_flex, R.id.history_inspect_examine_desc, R.id.no_data_iv})
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 获取检查检验清单
     * @param activity
     * @param patientNo
     */
    public void loadInspections(final BaseActivity activity, String patientNo){
        // The value is stored so that later refresh and load-more gestures reuse the same patient.
        this.patientNo = patientNo;
        // When offline, this only shows a toast. The loader is still built and executed.
        if(!NetworkUtils.isNetworkAvailable(activity)){
            ToastUtils.show(activity.getResources().getString(R.string.no_net));
        }
        // The constructor callback gets the state unboxed as an int. Only state 1 re-checks the
        // empty state, and any other value is ignored.
        InspectionListLoader inspectionListLoader = new InspectionListLoader(activity, patientNo, "1","1",  new Action1() {
            @Override
            public void call(Object o) {
                int state = (int) o;
                if(state==1){
                    refreshEmptyState();
                }
            }
        });
        // This callback delivers the fetched page that replaces the current list contents.
        inspectionListLoader.execute(new Action1<ArrayList<XSInspectCheckoutListBean>>() {
            @Override
            public void call(ArrayList<XSInspectCheckoutListBean> xsInspectCheckoutListBeans) {
                // Clearing first makes loadInspections a full replace. A null or empty result leaves the list
                // empty, so the no-data image shows.
                checkoutList.clear();
                if(xsInspectCheckoutListBeans!=null && xsInspectCheckoutListBeans.size() > 0){
                    checkoutList.addAll(xsInspectCheckoutListBeans);
                }
                adapter.notifyDataSetChanged();
                refreshEmptyState();
            }
        });
    }

    /**
     * 加载更多检查检验清单
     * @param activity
     * @param patientNo
     */
    public void loadMoreInspections(final BaseActivity activity, String patientNo){
        // Unlike loadInspections, this method does not store its patientNo argument.
        if(!NetworkUtils.isNetworkAvailable(activity)){
            ToastUtils.show(activity.getResources().getString(R.string.no_net));
        }
        // Same as loadInspections except "2" is passed in place of "1".
        InspectionListLoader inspectionListLoader = new InspectionListLoader(activity, patientNo, "1","2",  new Action1() {
            @Override
            public void call(Object o) {
                int state = (int) o;
                if(state==1){
                    refreshEmptyState();
                }
            }
        });
        inspectionListLoader.execute(new Action1<ArrayList<XSInspectCheckoutListBean>>() {
            @Override
            public void call(ArrayList<XSInspectCheckoutListBean> xsInspectCheckoutListBeans) {
                // Nothing is cleared here. A null or empty page appends nothing, but the adapter
                // is still notified and the empty state is still re-evaluated.
                if(xsInspectCheckoutListBeans!=null && xsInspectCheckoutListBeans.size() > 0){
                    checkoutList.addAll(xsInspectCheckoutListBeans);
                }
                adapter.notifyDataSetChanged();
                refreshEmptyState();
            }
        });
    }

    /**
     * Flips historyInspectExamine between GONE and VISIBLE based on the flag, then inverts the
     * flag so that the next call does the opposite.
     */
    public void toggleHistoryView(){
        if(historyExpanded){
            historyInspectExamine.setVisibility(View.GONE);

        }else {
            historyInspectExamine.setVisibility(View.VISIBLE);
        }
        historyExpanded = !historyExpanded;
    }
}
