/*
 * Lists medical orders to examine for a department in a pull-to-refresh RecyclerView. A caller
 * supplies the department code and search text through loadOrders, which fetches them via
 * ExamineMedicalOrderRequest and fills the orders list that the adapter displays. Pulling down or
 * tapping the empty image reloads the same department with an empty search. Load-more only stops
 * its indicator, so no paging happens.
 */
package com.hr.deanoffice.ui.workstation;

import android.content.Context;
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
import com.hr.deanoffice.bean.ExamineMedicalOrderBean;
import com.hr.deanoffice.net.request.ExamineMedicalOrderRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.workstation.adapter.ExamineMedicalOrderAdapter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class ExamineMedicalOrderFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {
    private BaseActivity hostActivity;
    @BindView(R.id.work_station_rcv)
    RecyclerView workStationRcv;
    List<ExamineMedicalOrderBean> orders = new ArrayList<>();
    private ExamineMedicalOrderAdapter orderAdapter;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    private String deptCode;
    /**
     * Mirrors the last isCurrentDept passed to loadOrders and is fed back into it on refresh;
     * while it is true, a refresh only stops the indicator. It starts true, so refreshing before
     * any outside load sends no request.
     */
    private boolean reachedEnd = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other context throws ClassCastException here.
        this.hostActivity = (BaseActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_examine_medical_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        workStationRefresh.setXRefreshViewListener(this);
        // The adapter shares the orders list, so changing that list and calling
        // notifyDataSetChanged is how the screen updates.
        orderAdapter = new ExamineMedicalOrderAdapter(hostActivity, orders);

        workStationRcv.setLayoutManager(new LinearLayoutManager(hostActivity));
        workStationRcv.setAdapter(orderAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.divider_medical_order));
        workStationRcv.addItemDecoration(dividerItemDecoration);
    }

    public void loadOrders(BaseActivity hostActivity, String deptCode, boolean isCurrentDept, String search, boolean isRefresh) {
        // With isCurrentDept true, no request is sent; only the matching refresh or load-more
        // indicator is stopped.
        this.reachedEnd = isCurrentDept;
        if (isCurrentDept) {
            if (isRefresh) {
                workStationRefresh.stopRefresh();
            } else {
                workStationRefresh.stopLoadMore();
            }
            return;
        }
        orderAdapter.setLoading(true);
        orderAdapter.notifyDataSetChanged();
        this.deptCode = deptCode;
        // Hashtable rejects null values, so deptCode and search must be non-null here.
        Map<String, Object> param = new Hashtable<>();
        param.put("deptCode", deptCode);
        param.put("search", search);
        ExamineMedicalOrderRequest request = new ExamineMedicalOrderRequest(hostActivity, param);

        request.execute(new Action1<List<ExamineMedicalOrderBean>>() {
            @Override
            public void call(List<ExamineMedicalOrderBean> orderBeans) {
                // A refresh replaces the list, while other calls append the new results to it.
                if (isRefresh) {
                    orders.clear();
                    workStationRefresh.stopRefresh();
                }
                orders.addAll(orderBeans);
                orderAdapter.setLoading(false);
                orderAdapter.notifyDataSetChanged();
                // The empty image shows only when no orders are left after this result.
                if (orders.size() > 0) {
                    noDataIv.setVisibility(View.GONE);
                } else {
                    noDataIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        workStationRefresh.stopLoadMore();
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Reloads the remembered department with an empty search.
        loadOrders(hostActivity, deptCode, reachedEnd, "", true);
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @OnClick(R.id.no_data_iv)
    public void onClick() {
        // Tapping the empty image retries the load as a pull-down refresh.
        onRefresh(true);
    }

    @Override
    public void onRefresh() {

    }

}
