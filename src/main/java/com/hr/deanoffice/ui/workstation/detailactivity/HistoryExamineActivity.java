/*
 * Shows one patient's examination history as a list with pull-to-refresh and an empty-state image.
 * init reads the patient number from the launching intent, attaches an adapter built on
 * historyList, and runs the first load. Later loads come from a pull-down refresh or a tap on the
 * empty-state image. loadExamineList passes the patient number to ExamineHistoryLoader. Its
 * callback replaces the list contents, stops the refresh animation and chooses between the list
 * and the empty image. Item taps toggle a single expanded row through selectedPosition.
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
import com.hr.deanoffice.bean.HistoryExamineBean;
import com.hr.deanoffice.net.request.ExamineHistoryLoader;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.workstation.adapter.ExamineHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HistoryExamineActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.medical_record_rcv)
    RecyclerView medicalRecordRcv;
    @BindView(R.id.dean_common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.ws_no_data_iv)
    ImageView noDataIv;

    /**
     * Each load refills this list in place. This same object is handed to the adapter in init, so
     * it is never reassigned.
     */
    private List<HistoryExamineBean> historyList = new ArrayList<>();
    private String patientNo;
    private ExamineHistoryAdapter adapter;
    private int page = 1;
    private String searchKey = "";

    public void loadExamineList() {
        // Only the patient number is passed, with no page or search value, so each result replaces
        // the list rather than extending it.
        new ExamineHistoryLoader(HistoryExamineActivity.this, patientNo).execute(new Action1<List<HistoryExamineBean>>() {
            @Override
            public void call(List<HistoryExamineBean> historyExamineBeans) {
                // Clearing first means a refresh shows exactly the latest result, with no rows
                // left over from an earlier load.
                historyList.clear();
                workStationRefresh.stopRefresh();
                historyList.addAll(historyExamineBeans);
                adapter.notifyDataSetChanged();
                // An empty result reveals the no-data image, which onClick turns into a retry
                // button.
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

    // Load more: the whole list comes in one request, so paging is switched off
    @Override
    public void onLoadMore(boolean pullToBoot) {
        workStationRefresh.setPullLoadEnable(false);
    }

    // Pull-down refresh
    @Override
    public void onRefresh(boolean pullToRefresh) {
        loadExamineList();
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void init() {
        commonTitleTv.setText(getString(R.string.history_examine_title));
        // This is read before loadExamineList runs at the end of init, since the loader is built
        // with this value.
        patientNo = getIntent().getStringExtra("patientNo");
        workStationRefresh.setXRefreshViewListener(this);
        adapter = new ExamineHistoryAdapter(HistoryExamineActivity.this, historyList);
        medicalRecordRcv.setLayoutManager(new LinearLayoutManager(this));
        medicalRecordRcv.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_shape));
        medicalRecordRcv.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {

                // Clicking the expanded item again collapses it
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }

                // Example: tapping row 3 sets 3, tapping row 3 again sets -1, then tapping row 5
                // sets 5.
                adapter.setSelectedPosition(selectedPosition);
            }
        });
        // This runs after the adapter exists, because the load callback calls
        // adapter.notifyDataSetChanged.
        loadExamineList();
    }

    // -1 means no item is expanded
    private int selectedPosition = -1;

    @OnClick({R.id.dean_common_back_layout, R.id.ws_no_data_iv})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.dean_common_back_layout:
                finish();
                break;
            case R.id.ws_no_data_iv:
                // This takes the same path as a pull-down refresh and reloads the whole list.
                onRefresh(true);
                break;
        }
    }

}
