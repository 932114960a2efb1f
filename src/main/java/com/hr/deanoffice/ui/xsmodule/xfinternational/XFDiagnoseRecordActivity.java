/*
 * Shows a paged list of records for the signed-in employee, limited to the start and end dates
 * held in an embedded date fragment. init connects the list, the retry button and the refresh and
 * load-more gestures. Each of these calls loadRecords with the fragment's current dates.
 * loadRecords builds the request from pageNo and pageSize. Its callback replaces or extends the
 * shared records list, then switches between the list container and the loading frame's empty or
 * error view.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XFDiagnoseRecordRequestBean;
import com.hr.deanoffice.bean.XFDiagnoseRecordRequestBean.Bean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDStartEndDateFragment;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

public class XFDiagnoseRecordActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.fl_loading)
    LoadingFrameLayout flLoading;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private XFDiagnoseRecordAdapter adapter;
    /**
     * 1-based page number sent as "page". onLoadMore raises it before requesting, and loadRecords
     * lowers it again when that page comes back empty.
     */
    private int pageNo = 1;
    private int pageSize = 50;
    /**
     * This is the same list instance the adapter reads. Rows are changed here in place and then
     * announced with notifyDataSetChanged, rather than giving the adapter a new list.
     */
    private ArrayList<Bean> records = new ArrayList<>();

    /**
     * Found in init from the layout. Its startDate and endDate are read at every call, so each
     * load uses the range the fragment holds at that moment.
     */
    private XDStartEndDateFragment dateFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xf_diagnose_record;
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * true shows the empty view and hides llRoot, and false does the reverse. Load-more is off
     * while the empty view is up. Passing false also turns load-more back on after
     * showNetErrorState(true).
     */
    private void showEmptyState(boolean showEmpty) {
        if (showEmpty) {
            smart.setEnableLoadMore(false);
        } else {
            smart.setEnableLoadMore(true);
        }
        if (flLoading != null) {
            flLoading.setDataEmptyVisible(showEmpty);
            flLoading.setVisibility((showEmpty) ? View.VISIBLE : View.GONE);    // 显示搜索结果为空
            llRoot.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
        }
    }

    private void showNetErrorState(boolean showNetError) {
        if (showNetError) {
            smart.setEnableLoadMore(false);
        } else {
            smart.setEnableLoadMore(true);
        }
        if (flLoading != null) {
            flLoading.setNetErrorVisible(showNetError);
            flLoading.setVisibility((showNetError) ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(showNetError ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * With isRefresh true, page 1 is fetched and replaces the list. With false, the page in pageNo
     * is fetched and appended.
     */
    public void loadRecords(String startDate,String endDate,boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("jobNo", UserUtils.getEmpJobNo());
        param.put("startTime", startDate);
        param.put("endTime", endDate);
        param.put("page", pageNo);
        param.put("rows", pageSize);
        new XFDiagnoseRecordRequest(context, param).execute(new Action2<XFDiagnoseRecordRequestBean, String>() {
            @Override
            public void call(XFDiagnoseRecordRequestBean responseBody, String msg) {
                // The response can arrive after the screen has started closing. Returning here
                // keeps it from touching views or the adapter.
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(msg, "0")) {
                    if (isRefresh) {
                        if (responseBody != null) {
                            List<Bean> rows = responseBody.getRows();
                            // A refresh that returns rows clears the old list first. One that
                            // returns none leaves the old rows in records but puts the empty view
                            // over them.
                            if (rows.size() > 0) {
                                records.clear();
                                records.addAll(rows);
                                adapter.notifyDataSetChanged();
                                showEmptyState(false);
                            } else {
                                showEmptyState(true);
                            }
                        } else {
                            showEmptyState(true);
                        }
                    } else {
                        if (responseBody != null) {
                            List<Bean> rows = responseBody.getRows();
                            if (rows.size() > 0) {
                                records.addAll(rows);
                                adapter.notifyDataSetChanged();
                                showEmptyState(false);
                            } else {
                                // An empty further page undoes the caller's increment. Example
                                // with pageSize 50: 120 records are shown and load-more moves
                                // pageNo from 3 to 4. Page 4 returns no rows, so pageNo drops back
                                // to 3, the list stays visible and the next pull asks for page 4
                                // again.
                                pageNo--;
                                showEmptyState(false);
                            }
                        } else {
                            pageNo--;
                            showEmptyState(false);
                        }
                    }
                } else if (TextUtils.equals(msg, "1")) {
                    showEmptyState(true);
                } else {
                    showNetErrorState(true);
                }
            }
        });
    }

    @Override
    protected void init() {
        dateFragment = (XDStartEndDateFragment) getSupportFragmentManager().findFragmentById(R.id.xf_date_fragment);

        adapter = new XFDiagnoseRecordAdapter(this, records);
        rvData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvData.setAdapter(adapter);


        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRecords(dateFragment.startDate,dateFragment.endDate,true);
            }
        });

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // No branch of the loadRecords callback finishes the refresh or load-more
                // indicator, so these timed finish calls are the only ones that close it.
                refreshLayout.finishRefresh(1000);
                pageNo = 1;
                loadRecords(dateFragment.startDate,dateFragment.endDate,true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                pageNo++;
                loadRecords(dateFragment.startDate,dateFragment.endDate,false);
            }
        });


        // First load of page 1 for the fragment's dates, made after the adapter and listeners are
        // in place.
        loadRecords(dateFragment.startDate,dateFragment.endDate,true);
    }

}
