/*
 * Shows one patient's inspection history as a read-only list with pull-to-refresh and an
 * empty-state image. init reads the patient number from the launching intent, attaches an adapter
 * built on historyList to the RecyclerView with a divider, and then loads. loadInspectList passes
 * the patient number to InspectHistoryLoader. Its callback replaces the list contents, ends the
 * refresh animation and shows the no-data image when nothing came back. Rows have no click
 * handling, so nothing expands.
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
import com.hr.deanoffice.bean.HistoryInspectBean;
import com.hr.deanoffice.net.request.InspectHistoryLoader;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.workstation.adapter.InspectHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HistoryInspectActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.medical_record_rcv)
    RecyclerView medicalRecordRcv;
    @BindView(R.id.dean_common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.ws_no_data_iv)
    ImageView noDataIv;

    /**
     * Each load refills this list in place. The same object was given to the adapter, so it must
     * not be reassigned.
     */
    private List<HistoryInspectBean> historyList = new ArrayList<>();
    private String patientNo;
    private InspectHistoryAdapter adapter;
    private int page = 1;
    private String searchKey = "";

    public void loadInspectList() {
        // Only the patient number is passed, with no page or search value, so each result replaces
        // the list instead of being appended to it.
        new InspectHistoryLoader(HistoryInspectActivity.this, patientNo).execute(new Action1<List<HistoryInspectBean>>() {
            @Override
            public void call(List<HistoryInspectBean> historyMedicalRecordBeans) {
                // Clearing before adding means rows from an earlier load never stay on screen
                // after a refresh.
                historyList.clear();

                workStationRefresh.stopRefresh();

                historyList.addAll(historyMedicalRecordBeans);
                adapter.notifyDataSetChanged();

                // The no-data image doubles as a retry button through onClick.
                if (historyList.size() > 0) {
                    noDataIv.setVisibility(View.GONE);
                } else {
                    noDataIv.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.work_station_list_activity;
    }

    // Load more: nothing further to load, just end the load-more state
    @Override
    public void onLoadMore(boolean pullToBoot) {
        workStationRefresh.stopLoadMore();
    }

    // Pull-down refresh
    @Override
    public void onRefresh(boolean pullToRefresh) {
        loadInspectList();
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void init() {
        commonTitleTv.setText(getString(R.string.history_inspect_title));
        // This must be read before loadInspectList runs at the end of init, because the loader is
        // constructed with it.
        patientNo = getIntent().getStringExtra("patientNo");
        workStationRefresh.setXRefreshViewListener(this);
        adapter = new InspectHistoryAdapter(HistoryInspectActivity.this, historyList);
        medicalRecordRcv.setLayoutManager(new LinearLayoutManager(this));
        medicalRecordRcv.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_shape));
        medicalRecordRcv.addItemDecoration(itemDecoration);
        // The first load comes after the adapter is attached, because its callback notifies the
        // adapter.
        loadInspectList();
    }

    @OnClick({R.id.dean_common_back_layout, R.id.ws_no_data_iv})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.dean_common_back_layout:
                finish();
                break;
            case R.id.ws_no_data_iv:
                // This reuses the pull-down refresh path to reload the list.
                onRefresh(true);
                break;
        }
    }

}
