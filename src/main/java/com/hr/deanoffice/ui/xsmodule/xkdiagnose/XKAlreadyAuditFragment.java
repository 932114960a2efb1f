/*
 * Lists diagnoses of one approval status page by page, backed by dataList, which the adapter
 * shares. Pull to refresh, the error retry, a search keyword and the "Meeting_Refresh" event all
 * reload page 1. Load more advances page and appends the new rows. loadData sends the request
 * through DiagnoseListLoader, and its callback replaces or extends dataList, then switches between
 * the list, the empty view and the error view. approvalStatus and openItem are protected hooks
 * that fix which status is listed and what a row click opens.
 */
package com.hr.deanoffice.ui.xsmodule.xkdiagnose;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.bean.XKQueryDiagnoseListBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action2;

public class XKAlreadyAuditFragment extends BaseFragment{
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * The same list instance is given to the adapter, so every change here must be followed by a
     * notify call.
     */
    private ArrayList<XKQueryDiagnoseListBean> dataList = new ArrayList<>();
    private XKAlreadyAuditAdapter adapter;
    /**
     * One-based page number: load more advances it before the request, and a failed load more
     * steps it back.
     */
    private int page = 1;
    private int pageSize = 50;
    private String searchKeyword = "";
    private int status = 4;

    /**
     * The null checks let these view switches run after the bound views have been cleared.
     */
    private void showContent() {
        if (fl != null) {
            fl.setVisibility(View.GONE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
        if (ry != null) {
            ry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The empty state shows the frame with its image and hides the list.
     */
    private void showEmpty() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.VISIBLE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
        if (ry != null) {
            ry.setVisibility(View.GONE);
        }
    }

    /**
     * The error state shows the frame with tv_error, which is clickable and reloads page 1.
     */
    private void showError() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
        }
        if (ry != null) {
            ry.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        //刷新加载
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The indicator is finished here, not in the loadData callback.
                refreshLayout.finishLoadMore(1000);
                //加载更多
                page++;
                loadData(activity, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);

                page = 1;

                loadData(activity, true);
            }
        });
        // The adapter gets dataList itself, so the callbacks in loadData update the rows it shows.
        adapter = new XKAlreadyAuditAdapter(activity, dataList);
        ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        ry.setAdapter(adapter);
        adapter.setOnItemClickListener(new XKAlreadyAuditAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Null id or patient account become empty strings before they are passed to
                // openItem.
                String one = dataList.get(position).getId() == null ? "" : dataList.get(position).getId();
                String two = dataList.get(position).getPatientAccount() == null ? "" : dataList.get(position).getPatientAccount();
                openItem(one, two);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    @OnClick(R.id.tv_error)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_error) {
            page = 1;
            loadData(activity, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Delivered on the main thread; loadData with true also resets page to 1.
        if (messageEvent.getMessage().equals("Meeting_Refresh")) {
            loadData(activity, true);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.xk_already_audit_fragment;
    }

    /** The diagnoses this tab lists: "2", audited. */
    protected String approvalStatus() {
        return "2";
    }

    /** Opens a listed diagnosis (its id and the patient's account): here its audited details. */
    protected void openItem(String id, String patientAccount) {
        // The details screen gets the diagnosis id and patient account as the two extras.
        Intent intent = new Intent(activity, XKDiagnoseDetailsActivity.class);
        intent.putExtra("xk_already_audit_one", id);
        intent.putExtra("xk_already_audit_two", patientAccount);
        startActivity(intent);
    }

    /**
     * With isRefresh true it requests page 1 and replaces the rows; with false it requests the
     * current page and appends.
     */
    public void loadData(BaseActivity baseActivity, boolean isRefresh) {

        if (isRefresh) {
            page = 1;
        }

        // The query holds the listed status, business type "1", the current user's code as booking
        // doctor, the page, pageSize rows per page and the keyword.
        HashMap<String, Object> map = new HashMap<>();
        map.put("approvalStatus", approvalStatus());
        map.put("businessType", "1");
        map.put("bookDocCode", UserUtils.getUserCode());
        map.put("page", page);
        map.put("rows", pageSize);
        map.put("searchName", searchKeyword);

        // The callback receives the returned rows and a result code.
        DiagnoseListLoader loader = new DiagnoseListLoader(baseActivity, map);
        loader.execute(new Action2<List<XKQueryDiagnoseListBean>, String>() {
            @Override
            public void call(List<XKQueryDiagnoseListBean> beans, String resultCode) {

                // Results are dropped if the fragment's activity is finishing or the views have
                // been cleared.
                if (activity.isFinishing() || ry == null) {
                    return;
                }

                // "0" means rows came back, "1" shows the empty state, and any other code shows
                // the error view; on load more both keep the shown rows and step the page back.
                if (TextUtils.equals(resultCode, "0")) {
                    if (isRefresh) {//刷新

                        // A refresh with rows replaces the list and clears the no-more-data flag
                        // so load more works again. An empty refresh shows the empty view but
                        // leaves the old rows in dataList.
                        if (beans != null && beans.size() > 0) {
                            dataList.clear();
                            dataList.addAll(beans);
                            smart.setNoMoreData(false);
                            adapter.notifyDataSetChanged();
                            ry.scrollToPosition(0);
                            showContent();
                        } else {
                            showEmpty();
                        }

                    } else {

                        // With 120 matches and 50 rows per page, pages 2 and 3 append 50 and 20
                        // rows. Page 4 returns none, which stops further load more while page
                        // stays at 4.
                        if (beans != null && beans.size() > 0) {
                            dataList.addAll(beans);
                            adapter.notifyDataSetChanged();
                            showContent();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }

                    }

                } else if (!isRefresh) {
                    page--;
                } else if (TextUtils.equals(resultCode, "1")) {
                    showEmpty();
                } else {
                    showError();
                }

            }
        });
    }

    /**
     * A new keyword always reloads from page 1.
     */
    public void setSearchKeyword(String word) {
        searchKeyword = word;
        page = 1;
        loadData(activity, true);
    }

    public void clearSearchKeyword() {
        // Only the keyword is cleared; the next load runs unfiltered.
        searchKeyword = "";
    }
}
