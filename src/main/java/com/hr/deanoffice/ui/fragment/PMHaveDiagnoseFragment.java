/*
 * Lists the logged-in employee's diagnosis records, filtered by a column of date tabs. initView
 * builds eight tabs and two adapters; tapping another tab clears the list, records selectedTab and
 * reloads from page 1. loadDiagnoses sends the employee job number, the search text, the selected
 * tab's date and ynsee 1, plus page and rows only on the all-dates tab. The callback replaces or
 * appends rows and enables pull-up only when a full page of 50 arrives. Tapping a record opens
 * PMDiagnoseRecordActivity with that record.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;
import com.hr.deanoffice.net.request.WaitingDiagnoseRequest2;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.activity.PMDiagnoseRecordActivity;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.workstation.adapter.DiagnoseListAdapter;
import com.hr.deanoffice.ui.workstation.adapter.DiagnoseDateAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class PMHaveDiagnoseFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.workstation_rcv)
    RecyclerView workStationRcv;
    @BindView(R.id.workstation_refresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.have_diagnose_navigation_bar_rcv)
    RecyclerView haveDiagnoseNavigationBarRcv;

    private DiagnoseListAdapter adapter;
    private DiagnoseDateAdapter dateAdapter;
    List<WSWaitingDiagnoseBean> diagnoseList = new ArrayList<>();
    /**
     * Set in onAttach; the adapters and requests use it, so onAttach must run before initView.
     */
    private BaseActivity context;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    private ArrayList<String> dateTabs;
    /**
     * Index into dateTabs, from 0 to 7; index 7 is the empty all-dates entry.
     */
    private int selectedTab = 0;
    /**
     * One-based page number; reset to 1 on each refresh and raised by onLoadMore on the all-dates
     * tab.
     */
    private int page = 1;

    // the last seven days, newest first, followed by an empty entry for all dates
    private void initDateTabs() {
        dateTabs = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        for (int i = 0; i < 7; i++) {
            Date date = calendar.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = simpleDateFormat.format(date);
            dateTabs.add(formattedDate);
            // Each pass goes back one calendar day, so index 0 is today and index 6 is six days
            // ago.
            calendar.add(Calendar.DATE, -1);
        }
        // Index 7 sends an empty searchTime; onLoadMore and loadDiagnoses test selectedTab against
        // 7 to detect this entry.
        dateTabs.add("");
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Pull-down reloads from page 1 and replaces the list.
        loadDiagnoses(context, "", true);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // On the all-dates tab a pull-up advances the page and appends to the list (refresh
        // false). On the date tabs it makes no request.
        if (selectedTab == 7) {
            page++;
            loadDiagnoses(context, "", false);
        } else {
            workStationRefresh.stopLoadMore();
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        workStationRefresh.setXRefreshViewListener(this);
        adapter = new DiagnoseListAdapter(context, diagnoseList);
        workStationRcv.setLayoutManager(new LinearLayoutManager(context));
        workStationRcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {

            @Override
            public void onItemClick(View view, int position) {
                // position indexes diagnoseList directly, so it must match the adapter's rows.
                WSWaitingDiagnoseBean bean = diagnoseList.get(position);

                Intent intent = new Intent(context, PMDiagnoseRecordActivity.class);
                intent.putExtra("diagnoseBean", bean);
                intent.putExtra("diagnose_ws_jump_type", 1);
                startActivity(intent);
            }
        });

        initDateTabs();
        dateAdapter = new DiagnoseDateAdapter(context, dateTabs);
        haveDiagnoseNavigationBarRcv.setLayoutManager(new LinearLayoutManager(context));
        haveDiagnoseNavigationBarRcv.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the tab that is already selected does nothing. A new tab clears the rows
                // at once, so the previous date's records are not shown while the request runs.
                if (selectedTab != position) {
                    diagnoseList.clear();
                    adapter.notifyDataSetChanged();
                    selectedTab = position;
                    dateAdapter.setSelectedPosition(selectedTab);
                    loadDiagnoses(context, "", true);
                }
            }
        });
    }

    public void loadDiagnoses(BaseActivity context, String hospitalNumber, final boolean refresh) {
        // With refresh false, page keeps the value that onLoadMore just incremented.
        if (refresh) {
            page = 1;
        }

        // Hashtable rejects null values, so the job number and hospitalNumber must be non-null.
        // dateTabs must already exist, which initView ensures.
        Map map = new Hashtable();
        map.put("empJobNo", UserUtils.getEmpJobNo());
        map.put("search", hospitalNumber);
        map.put("searchTime", dateTabs.get(selectedTab));
        map.put("search", hospitalNumber);
        map.put("ynsee", 1);

        // only the "all dates" tab is paged
        if (selectedTab == 7) {
            map.put("page", page);
            // Page size 50 matches the 50 that the callback tests for a full page.
            map.put("rows", 50);
        }

        new WaitingDiagnoseRequest2(context, map).execute(new Action1<List<WSWaitingDiagnoseBean>>() {
            @Override
            public void call(List<WSWaitingDiagnoseBean> result) {
                if (refresh) {
                    diagnoseList.clear();
                    workStationRefresh.stopRefresh();
                } else {
                    workStationRefresh.stopLoadMore();
                }
                // Exactly 50 rows means another page may follow. For example, 50 rows turns
                // pull-up on and 37 turns it off. On a date tab pull-up can be on, but onLoadMore
                // there only stops the indicator.
                if (result.size() == 50) {
                    workStationRefresh.setPullLoadEnable(true);
                } else {
                    workStationRefresh.setPullLoadEnable(false);
                }
                // When refresh is false, page 2's rows are added after page 1's, giving up to 100
                // rows.
                diagnoseList.addAll(result);
                adapter.notifyDataSetChanged();
                if (diagnoseList.size() > 0) {
                    noDataIv.setVisibility(View.GONE);
                } else {
                    noDataIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Selects today's tab and empties the list but sends no request, so the list stays empty until
     * loadDiagnoses is called. page is reset only by that later refresh call.
     */
    public void resetToToday() {
        selectedTab = 0;
        diagnoseList.clear();
        adapter.notifyDataSetChanged();
        dateAdapter.setSelectedPosition(selectedTab);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        this.context = (BaseActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pmhave_diagnose;
    }

    @Override
    public void onHeaderMove(double fractionOffset, int scrollState) {

    }

    @OnClick(R.id.no_data_iv)
    public void onClick() {
        // Tapping the no-data image behaves like a pull-down and reloads page 1 of the current
        // tab.
        onRefresh(true);
    }
}
