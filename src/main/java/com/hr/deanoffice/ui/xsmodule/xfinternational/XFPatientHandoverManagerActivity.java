/*
 * Lists handover records for the signed-in employee's account, 50 per page, with pull-to-refresh,
 * load-more and a retry button. init connects the adapter to the shared records list, sets the
 * gesture listeners, then requests page 1. onResume requests page 1 again each time the screen
 * comes to the front. Every request goes through loadHandovers. Its callback replaces or extends
 * the rows, then switches between the list container and the loading frame's empty or error view.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XFPatientHandoverManagerRequestBean;
import com.hr.deanoffice.bean.XFPatientHandoverManagerRequestBean.Bean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

public class XFPatientHandoverManagerActivity extends BaseActivity {

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.fl_loading)
    LoadingFrameLayout flLoading;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private XFPatientHandoverManagerAdapter adapter;
    /**
     * 1-based page sent as "page". onLoadMore increments it before requesting, and an empty
     * appended page decrements it back.
     */
    private int pageNo = 1;
    private int pageSize = 50;
    /**
     * The adapter was built over this same list, so it is changed in place and the adapter is then
     * notified.
     */
    private ArrayList<Bean> records = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xf_patient_handover_manager;

    }

    /**
     * true puts the empty view over the list and turns load-more off. false does the reverse,
     * which also turns load-more back on after a network error.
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
     * The request carries only the account number and paging, with no date range. With isRefresh,
     * page 1 replaces the list; otherwise the page in pageNo is appended.
     */
    public void loadHandovers(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("account", UserUtils.getEmpJobNo());
        param.put("page", pageNo);
        param.put("rows", pageSize);
        new PatientHandoverRequest(context, param).execute(new Action2<XFPatientHandoverManagerRequestBean, String>() {
            @Override
            public void call(XFPatientHandoverManagerRequestBean responseBody, String msg) {
                // Drops the response once the activity is finishing, so a closing screen's views
                // are not updated.
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(msg, "0")) {
                    if (isRefresh) {
                        if (responseBody != null) {
                            List<Bean> rows = responseBody.getRows();
                            // An empty first page shows the empty view but leaves the previous
                            // rows in records.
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
                                // Example: 100 records are shown and load-more asks for page 3. If
                                // page 3 returns no rows, pageNo goes back to 2, the list stays
                                // visible and load-more stays on for another try.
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
        adapter = new XFPatientHandoverManagerAdapter(this, records);
        rvData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvData.setAdapter(adapter);

        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHandovers(true);
            }
        });

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Nothing in the loadHandovers callback finishes the refresh or load-more
                // indicator, so these timed calls are what close it.
                refreshLayout.finishRefresh(1000);
                pageNo = 1;
                loadHandovers(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                pageNo++;
                loadHandovers(false);
            }
        });

        adapter.setListener(new XFPatientHandoverManagerAdapter.OnItemListener() {
        });

        loadHandovers(true);
    }

    /**
     * Reloading here resets pageNo to 1, so after each return to the screen the list starts again
     * from freshly fetched first-page rows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadHandovers(true);
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }
}
