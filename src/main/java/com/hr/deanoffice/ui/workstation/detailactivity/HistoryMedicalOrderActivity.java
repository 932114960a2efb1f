/*
 * Lists a patient's historical medical orders in pages of 50, with pull-down refresh, pull-up load
 * more and an empty-state image. One order at a time can be expanded to show its detail lines.
 * loadOrderList builds the request map from patientNo, page and a fixed row count, then either
 * replaces or extends orderList. loadOrderDetail fills orderDetailList for the tapped order using
 * hospitalCode. Both lists were handed to the same adapter, which is told the selected position. A
 * refresh clears the selection and resets page to 1, while load more raises page before
 * requesting.
 */
package com.hr.deanoffice.ui.workstation.detailactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.VerifyMedicalOrderDetailBean;
import com.hr.deanoffice.bean.WSCheckHistoryMedicalOrderBean;
import com.hr.deanoffice.net.request.MedicalOrderHistoryLoader;
import com.hr.deanoffice.net.request.MedicalOrderDetailRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.workstation.adapter.MedicalOrderAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class HistoryMedicalOrderActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.medical_record_rcv)
    RecyclerView medicalRecordRcv;
    @BindView(R.id.dean_common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.ws_no_data_iv)
    ImageView noDataIv;

    /**
     * This list grows across pages on load more and is cleared only by a refresh result.
     */
    private List<WSCheckHistoryMedicalOrderBean> orderList = new ArrayList<>();
    /**
     * Holds the detail lines of the one expanded order. Each detail load replaces its contents.
     */
    ArrayList<VerifyMedicalOrderDetailBean> orderDetailList = new ArrayList<>();
    private MedicalOrderAdapter adapter;
    private int page = 1;
    private String patientNo;
    private String hospitalCode;

    private void loadOrderList(final boolean isRefresh) {
        // Example: after two load-mores page is 3, and a refresh sets it back to 1 before the map
        // is built.
        if (isRefresh)
            page = 1;
        Map<String, Object> map = new Hashtable<>();
        // Hashtable throws NullPointerException on a null value, so a missing patient number from
        // the intent is sent as an empty string.
        if (patientNo != null)
            map.put("patientNo", patientNo);
        else
            map.put("patientNo", "");
        map.put("search", "");
        map.put("page", page);
        map.put("rows", 50);
        new MedicalOrderHistoryLoader(context, map).execute(new Action1<List<WSCheckHistoryMedicalOrderBean>>() {
            @Override
            public void call(List<WSCheckHistoryMedicalOrderBean> list) {
                // Only a refresh clears old rows, while a load-more result is appended after them.
                // Each branch ends its own animation.
                if (isRefresh) {
                    orderList.clear();
                    workStationRefresh.stopRefresh();
                } else {
                    workStationRefresh.stopLoadMore();
                }
                // A full page means there may be more to load
                workStationRefresh.setPullLoadEnable(list.size() == 50);
                if (list.size() > 0) {
                    orderList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                // Visibility follows the whole list, not just this page, so an empty later page
                // keeps earlier rows visible.
                if (orderList.size() > 0) {
                    noDataIv.setVisibility(View.GONE);
                } else {
                    noDataIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadOrderDetail(String cliniCode) {
        // Detail lines are fetched per order by its cliniCode together with the hospital code
        // stored in init.
        new MedicalOrderDetailRequest(context, cliniCode, hospitalCode).execute(new Action1<List<VerifyMedicalOrderDetailBean>>() {
            @Override
            public void call(List<VerifyMedicalOrderDetailBean> verifyMedicalRecordDetailBeans) {
                orderDetailList.clear();
                orderDetailList.addAll(verifyMedicalRecordDetailBeans);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.history_medical_order_activity;
    }

    // Load more
    @Override
    public void onLoadMore(boolean pullToBoot) {
        // Example: with page at 1, a pull-up asks for page 2 with 50 rows.
        page++;
        loadOrderList(false);
    }

    // Pull-down refresh
    @Override
    public void onRefresh(boolean pullToRefresh) {
        // The selection is cleared first so that no expanded row points at an index whose order
        // may change after the reload.
        selectedPosition = -1;
        adapter.setSelectedPosition(selectedPosition);
        loadOrderList(true);
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void init() {
        commonTitleTv.setText(getString(R.string.history_medical_order_title));
        workStationRefresh.setXRefreshViewListener(this);
        adapter = new MedicalOrderAdapter(HistoryMedicalOrderActivity.this, orderList, orderDetailList);
        medicalRecordRcv.setLayoutManager(new LinearLayoutManager(this));
        medicalRecordRcv.setAdapter(adapter);
        // This is stored before any item can be tapped, since loadOrderDetail sends it.
        hospitalCode = UserUtils.getHospitalCode();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_shape));
        medicalRecordRcv.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicking the expanded order again collapses it, otherwise its details are loaded
                if (selectedPosition == position) {
                    selectedPosition = -1;
                    adapter.setSelectedPosition(selectedPosition);
                    adapter.notifyDataSetChanged();
                } else {
                    // Example: with order 2 expanded, tapping order 4 moves the selection to 4 and
                    // requests order 4's details, which replace those of order 2.
                    selectedPosition = position;
                    loadOrderDetail(orderList.get(position).getCliniCode());
                    adapter.setSelectedPosition(selectedPosition);
                }

            }
        });
        // This is read just before the first load because loadOrderList puts it in the request
        // map.
        patientNo = getIntent().getStringExtra("patientNo");
        loadOrderList(true);
    }

    // -1 means no item is expanded
    private int selectedPosition = -1;


    @OnClick({R.id.dean_common_back_layout, R.id.ws_no_data_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dean_common_back_layout:
                finish();
                break;
            case R.id.ws_no_data_iv:
                // This goes through the full refresh path, which also clears the selection.
                onRefresh(true);
                break;
        }
    }

}
