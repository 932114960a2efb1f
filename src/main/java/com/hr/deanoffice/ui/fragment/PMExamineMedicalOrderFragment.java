/*
 * Shows examination orders for one department in a RecyclerView inside an XRefreshView. loadOrders
 * records the department, puts the adapter into its loading state, sends deptCode and keyword as
 * request parameters, and in the callback rebuilds the orders list and shows or hides the no-data
 * image. onLoadMore and a tap on the no-data image reuse the stored department with an empty
 * keyword. initView must run before loadOrders, because loadOrders uses the adapter that initView
 * creates.
 */
package com.hr.deanoffice.ui.fragment;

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

/**
 * Lists examination orders for one department. Pull-up loading reruns the last department query
 * and replaces the list. Pull-down makes no request and only stops the refresh and load-more indicators.
 */
public class PMExamineMedicalOrderFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.workstation_rcv)
    RecyclerView workStationRcv;
    @BindView(R.id.workstation_refresh)
    XRefreshView workStationRefresh;

    private ExamineMedicalOrderAdapter adapter;
    /**
     * Passed to the adapter when it is built; the request callback changes this list in place and
     * then calls notifyDataSetChanged.
     */
    List<ExamineMedicalOrderBean> orders = new ArrayList<>();
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    /**
     * Last department passed to loadOrders and null before the first call. Hashtable rejects null
     * values, so loadOrders must have run with a non-null code before onLoadMore or a no-data tap.
     */
    private String deptCode;

    @Override
    public void onRefresh(boolean isPullDown) {
        workStationRefresh.stopRefresh();
        workStationRefresh.stopLoadMore();
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // refresh is true, so the callback clears the list before adding the new rows.
        loadOrders(activity, deptCode, "", true);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        workStationRefresh.setXRefreshViewListener(this);

        adapter = new ExamineMedicalOrderAdapter(activity, orders);
        workStationRcv.setLayoutManager(new LinearLayoutManager(activity));
        workStationRcv.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.shape_decoration));
        workStationRcv.addItemDecoration(divider);
    }

    public void loadOrders(BaseActivity context, final String deptCode, final String keyword, final boolean refresh) {
        // show the loading state until the request returns
        adapter.setLoading(true);
        adapter.notifyDataSetChanged();
        // Stored before the request is sent, so a later pull-up repeats this department even if
        // this request has not returned yet.
        this.deptCode = deptCode;
        // Hashtable throws NullPointerException on a null value, so deptCode and keyword must both
        // be non-null.
        Map<String, Object> map = new Hashtable<>();
        map.put("deptCode", deptCode);
        map.put("search", keyword);
        new ExamineMedicalOrderRequest(context, map).execute(new Action1<List<ExamineMedicalOrderBean>>() {
            @Override
            public void call(List<ExamineMedicalOrderBean> result) {
                // With refresh false, the new rows are appended to the current ones and the
                // indicators keep running.
                if (refresh) {
                    orders.clear();
                    workStationRefresh.stopRefresh();
                    workStationRefresh.stopLoadMore();
                }
                orders.addAll(result);
                adapter.setLoading(false);
                adapter.notifyDataSetChanged();
                // The image checks the merged list, not just this response, and doubles as a retry
                // button through onClick.
                if (orders.size() > 0) {
                    noDataIv.setVisibility(View.GONE);
                } else {
                    noDataIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pmexamine_medical_order;
    }

    @Override
    public void onHeaderMove(double fractionOffset, int scrollState) {

    }

    @OnClick(R.id.no_data_iv)
    public void onClick() {
        // Passes true as the silent flag; onLoadMore ignores it and reruns the stored department
        // query.
        onLoadMore(true);
    }
}
