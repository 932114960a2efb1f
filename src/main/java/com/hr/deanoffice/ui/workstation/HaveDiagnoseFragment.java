/*
 * Shows already-diagnosed patients filtered by one of eight date tabs. Entries 0–6 run from today
 * back to six days ago, and entry 7 has no date and loads in pages. Callers supply the department
 * and mode through loadDiagnoses, and pull-to-refresh, tab taps and the empty-state image reuse
 * the last stored values. Each response replaces or extends dataList, which the list adapter reads
 * directly, then toggles the empty image and rewrites this page's title in the shared
 * TabPagerAdapter. initView must build searchDates before the date adapter is created from them.
 */
package com.hr.deanoffice.ui.workstation;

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
import com.hr.deanoffice.net.request.DiagnoseListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.workstation.adapter.DiagnoseDateAdapter;
import com.hr.deanoffice.ui.workstation.adapter.DiagnoseListAdapter;
import com.hr.deanoffice.ui.workstation.adapter.TabPagerAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.functions.Action1;

/**
 * 已诊列表
 */
public class HaveDiagnoseFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {


    @BindView(R.id.work_station_rcv)
    RecyclerView workStationRcv;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    private BaseActivity activity;
    private DiagnoseListAdapter diagnoseAdapter;
    @BindView(R.id.have_diagnose_navigation_bar_rcv)
    RecyclerView haveDiagnoseNavigationBarRcv;
    /**
     * Sent only for tab 7; reset to 1 on each refresh and raised by onLoadMore.
     */
    private int page = 1;

    /**
     * The same list instance is handed to DiagnoseListAdapter, so changing it and calling
     * notifyDataSetChanged is how the rows update.
     */
    List<WSWaitingDiagnoseBean> dataList = new ArrayList<>();

    /**
     * Starts true, so until a caller passes false, refreshes and tab taps only stop the spinner
     * and send no request.
     */
    private boolean refreshOnly = true;

    private DiagnoseDateAdapter tabAdapter;
    private String deptCode;

    /**
     * Index into searchDates and the date tab bar; 7 selects the paged entry that has no date.
     */
    private int tabIndex = 0;
    //加载数据
    public void loadDiagnoses(BaseActivity activity, String deptCode, boolean refreshOnly, String search, boolean refresh) {
        this.refreshOnly = refreshOnly;
        // In refresh-only mode the pending indicator is stopped and nothing is fetched; page,
        // deptCode and the list stay as they were.
        if (refreshOnly) {
            if (refresh)
                workStationRefresh.stopRefresh();
            else
                workStationRefresh.stopLoadMore();
            return;
        }
        if (refresh) page = 1;
        this.deptCode = deptCode;
        Map<String, Object> map = new Hashtable<>();
        map.put("empJobNo", UserUtils.getEmpJobNo());
        map.put("deptCode", deptCode);
        // Any exception while reading the date leaves searchTime out of the request rather than
        // aborting the load.
        try {
            if (searchDates != null && searchDates.size() > 0)
                map.put("searchTime", searchDates.get(tabIndex));
        } catch (Exception ignored) {
        }
        map.put("search", search);
        map.put("ynsee", 1);
        // Only the last tab pages, 50 rows at a time; the dated tabs send no page or rows.
        if (tabIndex == 7) {
            map.put("page", page);
            map.put("rows", 50);
        }
        new DiagnoseListRequest(activity, map).execute(new Action1<List<WSWaitingDiagnoseBean>>() {
            @Override
            public void call(List<WSWaitingDiagnoseBean> bean) {
                if (refresh) {
                    dataList.clear();
                    workStationRefresh.stopRefresh();
                } else
                    workStationRefresh.stopLoadMore();

                // Load-more stays on only when a full page came back: 50 rows enables it, 37 turns
                // it off.
                workStationRefresh.setPullLoadEnable(bean.size() == 50);

                dataList.addAll(bean);
                diagnoseAdapter.notifyDataSetChanged();
                int size = dataList.size();
                if (size > 0)
                    noDataIv.setVisibility(View.GONE);
                else
                    noDataIv.setVisibility(View.VISIBLE);
                // Passes the size of the whole held list, not just this response.
                updateTabTitle(size);
            }
        });
    }

    private void updateTabTitle(int size) {
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                // Matches by identity, so only the page holding this fragment is renamed.
                if (pagerAdapter.getItem(i) == this) {
                    String title = pagerAdapter.getPageTitle(i).toString();
                    // Strips an earlier count before adding the new one: "X(12)" has "(" at 1,
                    // becomes "X" then "X(30)". A title that starts with "(" is left whole because
                    // index 0 fails the check.
                    int index = title.indexOf("(");
                    if (index > 0)
                        title = title.substring(0, index);
                    if (tabIndex != 7)
                        pagerAdapter.setPageTitle(i, String.format(Locale.CHINESE, "%s(%d)", title, size));
                    else
                        pagerAdapter.setPageTitle(i, title);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_have_diagnose;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        activity = (BaseActivity) context;
    }

    private TabPagerAdapter pagerAdapter;

    public void setPagerAdapter(TabPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    /**
     * 重置列表页面为默认状态
     */
    public void resetList() {
        // Clears rows and re-marks the current date tab; tabIndex, page and deptCode are kept for
        // the next load.
        dataList.clear();
        diagnoseAdapter.notifyDataSetChanged();
        tabAdapter.setSelectedPosition(tabIndex);

    }

    private ArrayList<String> searchDates;

    /**
     * Builds eight entries. Index 0 is today as yyyy-MM-dd, each following index is one day
     * earlier through index 6, and an empty entry is added last for tab 7.
     */
    private void initSearchDates() {
        searchDates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        for (int i = 0; i < 7; i++) {
            Date date = calendar.getTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            searchDates.add(format.format(date));
            calendar.add(Calendar.DATE, -1);//日期减一
        }
        searchDates.add("");
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        workStationRefresh.setXRefreshViewListener(this);
        diagnoseAdapter = new DiagnoseListAdapter(activity, dataList);
        workStationRcv.setLayoutManager(new LinearLayoutManager(activity));
        workStationRcv.setAdapter(diagnoseAdapter);
        diagnoseAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                WSWaitingDiagnoseBean bean = dataList.get(position);
                Intent intent = new Intent(activity, DiagnoseRecordActivity.class);
                intent.putExtra("diagnoseBean", bean);
                startActivity(intent);
            }
        });

        initSearchDates();
        tabAdapter = new DiagnoseDateAdapter(activity, searchDates);
        haveDiagnoseNavigationBarRcv.setLayoutManager(new LinearLayoutManager(activity));
        haveDiagnoseNavigationBarRcv.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int i) {
                // Re-tapping the selected tab does nothing.
                if (tabIndex == i) return;
                // Old rows are cleared before the request so the previous date's list is not shown
                // while loading.
                dataList.clear();
                diagnoseAdapter.notifyDataSetChanged();
                tabIndex = i;
                tabAdapter.setSelectedPosition(i);
                loadDiagnoses(activity, HaveDiagnoseFragment.this.deptCode, HaveDiagnoseFragment.this.refreshOnly, "", true);
            }
        });

    }

    /**
     * Tapping the empty-state image triggers the same reload as a pull refresh.
     */
    @OnClick(R.id.no_data_iv)
    public void onClick() {
        onRefresh(true);
    }

    @Override
    public void onRefresh(boolean pullRefresh) {
        loadDiagnoses(activity, deptCode, refreshOnly, "", true);
    }

    @Override
    public void onLoadMore(boolean pullRefresh) {
        // Only tab 7 pages; page rises before the call so the request asks for the next page, and
        // the response is appended.
        if (tabIndex == 7) {
            page++;
            loadDiagnoses(activity, deptCode, refreshOnly, "", false);
        }
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }
}
