/*
 * Shows the waiting-patient list for a department and keeps counts in the tab titles of the shared
 * TabPagerAdapter. loadWaitingList fetches waiting rows into dataList, which the adapter reads
 * directly, then toggles the empty image and writes this page's count. loadTodayCount separately
 * fetches today's diagnosed rows only to put their count on the title of every
 * HaveDiagnoseFragment page. Pull-to-refresh and the empty-state image reload with the last stored
 * department, and load-more does nothing here.
 */
package com.hr.deanoffice.ui.workstation;

import android.content.Context;
import android.content.Intent;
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
import com.hr.deanoffice.net.request.DiagnoseListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.workstation.adapter.TabPagerAdapter;
import com.hr.deanoffice.ui.workstation.adapter.WaitingDiagnoseAdapter2;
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
 * 待诊列表
 */
public class MyWaitingDiagnoseFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.work_station_rcv)
    RecyclerView workStationRcv;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    private BaseActivity activity;
    private WaitingDiagnoseAdapter2 waitingAdapter;

    /**
     * Shared with WaitingDiagnoseAdapter2, so clearing or appending here and calling
     * notifyDataSetChanged is how the rows change.
     */
    List<WSWaitingDiagnoseBean> dataList = new ArrayList<>();

    /**
     * Starts true, so pull refreshes only stop the spinner until a caller passes false.
     */
    private boolean refreshOnly = true;

    private String deptCode;

    //加载数据
    public void loadWaitingList(BaseActivity activity, String deptCode, boolean refreshOnly, String search, boolean refresh) {
        this.refreshOnly = refreshOnly;
        // Refresh-only mode just ends the pending indicator and skips the request.
        if (refreshOnly) {
            if (refresh)
                workStationRefresh.stopRefresh();
            else
                workStationRefresh.stopLoadMore();
            return;
        }
        this.deptCode = deptCode;
        Map<String, Object> map = new Hashtable<>();
        map.put("empJobNo", UserUtils.getEmpJobNo());
        map.put("deptCode", deptCode);
        map.put("search", search);
        // Sends ynsee 0 with no searchTime, while the diagnosed list sends 1 and a date.
        map.put("ynsee", 0);
        new DiagnoseListRequest(activity, map).execute(new Action1<List<WSWaitingDiagnoseBean>>() {
            @Override
            public void call(List<WSWaitingDiagnoseBean> bean) {
                // A refresh replaces the rows; otherwise the response is appended to what is
                // already held.
                if (refresh) {
                    dataList.clear();
                    workStationRefresh.stopRefresh();
                } else
                    workStationRefresh.stopLoadMore();

                // Enabled only for exactly 50 rows, though onLoadMore here issues no request.
                workStationRefresh.setPullLoadEnable(bean.size() == 50);

                dataList.addAll(bean);
                waitingAdapter.notifyDataSetChanged();
                int size = dataList.size();
                if (size > 0)
                    noDataIv.setVisibility(View.GONE);
                else
                    noDataIv.setVisibility(View.VISIBLE);
                updateTitleCount(size);
            }
        });
    }

    /**
     * Ignores its refreshOnly and refresh parameters and always sends the request; the rows are
     * only counted, never shown.
     */
    public void loadTodayCount(BaseActivity activity, String deptCode, boolean refreshOnly, String search, boolean refresh) {
        this.deptCode = deptCode;
        Map<String, Object> map = new Hashtable<>();
        map.put("empJobNo", UserUtils.getEmpJobNo());
        map.put("deptCode", deptCode);
        // Uses the same yyyy-MM-dd form that the diagnosed fragment uses for its first date tab.
        map.put("searchTime", todayDate());
        map.put("search", search);
        map.put("ynsee", 1);
        new DiagnoseListRequest(activity, map).execute(new Action1<List<WSWaitingDiagnoseBean>>() {
            @Override
            public void call(List<WSWaitingDiagnoseBean> bean) {
               int size = bean.size();
                // Example: 8 rows come back, so each diagnosed page's title becomes its base name
                // followed by "(8)".
                updateHaveTitleCount(size);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_waiting_diagnose;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity.
        activity = (BaseActivity) context;
    }

    private TabPagerAdapter pagerAdapter;

    public void setPagerAdapter(TabPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    private void updateTitleCount(int size) {
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                // Matches by identity, so only this fragment's own page is renamed.
                if (pagerAdapter.getItem(i) == this) {
                    String title = pagerAdapter.getPageTitle(i).toString();
                    // Drops an earlier "(n)" suffix so counts do not pile up; a title starting
                    // with "(" keeps its text because index 0 fails the check.
                    int index = title.indexOf("(");
                    if (index > 0)
                        title = title.substring(0, index);
                    pagerAdapter.setPageTitle(i, String.format(Locale.CHINESE, "%s(%d)", title, size));
                }
            }
        }
    }

    private void updateHaveTitleCount(int size) {
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                // Matches by type, so every HaveDiagnoseFragment page in the adapter gets the same
                // count.
                if (pagerAdapter.getItem(i) instanceof HaveDiagnoseFragment) {
                    String title = pagerAdapter.getPageTitle(i).toString();
                    int index = title.indexOf("(");
                    if (index > 0)
                        title = title.substring(0, index);
                    pagerAdapter.setPageTitle(i, String.format(Locale.CHINESE, "%s(%d)", title, size));
                }
            }
        }
    }

    /**
     * Today's local date as yyyy-MM-dd, formatted with the default locale.
     */
    private String todayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        workStationRefresh.setXRefreshViewListener(this);
        waitingAdapter = new WaitingDiagnoseAdapter2(activity, dataList, true);
        workStationRcv.setLayoutManager(new LinearLayoutManager(activity));
        workStationRcv.setAdapter(waitingAdapter);
        waitingAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                WSWaitingDiagnoseBean bean = dataList.get(position);
                Intent intent = new Intent(activity, DiagnoseWsActivity.class);
                intent.putExtra("diagnoseBean", bean);
                // Opens the diagnosis screen with the tapped row and jump type 0.
                intent.putExtra("diagnose_ws_jump_type", 0);
                startActivity(intent);
            }
        });
        //给定义的rcv添加分隔线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);

        // The divider uses the app's own drawable in place of the default list divider.
        itemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.recyclerview_item_diver));
        workStationRcv.addItemDecoration(itemDecoration);
    }

    @Override
    public void onRefresh(boolean pullRefresh) {
        // Always a full refresh with an empty search, using the department from the last load.
        loadWaitingList(activity, deptCode, refreshOnly, "", true);
    }

    @Override
    public void onLoadMore(boolean pullRefresh) {

    }

    @OnClick(R.id.no_data_iv)
    public void onClick() {
        // Tapping the empty-state image reloads just like a pull refresh.
        onRefresh(true);
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }
}
