/*
 * Shows pages of resident-workstation records in a pull-to-refresh list and loads only when the
 * fragment is visible to the user. initView and setUserVisibleHint both call initAndLoad, which
 * builds the list and adapter once per view and then asks requestData for page 1. Pull-down resets
 * to page 1 and pull-up moves to the next page. requestData sends the type, job number, department
 * code, search code and paging, then replaces or extends the rows and calls refreshEmptyView to
 * stop the spinners and choose between the list and the placeholder image.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.data.request.ResidentWorkstationListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.activity.ResidentWorkstationActivity;
import com.hr.deanoffice.ui.adapter.ResidentCommonAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResidentDepartmentFGFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {
    /**
     * 1-based page number sent with each request. Load-more raises it, and a failed load-more
     * lowers it again.
     */
    private int page = 1;
    /**
     * Rows requested per page. It is also the threshold for enabling load-more.
     */
    private int pageSize = 50;
    private String type;
    private ArrayList<ResidentWorkstationBean> workstationList;
    @BindView(R.id.ry)
    RecyclerView ry;
    private ResidentCommonAdapter adapter;
    @BindView(R.id.xr)
    XRefreshView xr;
    private BaseActivity host;
    private boolean initialized = false;
    private String searchCode = "";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resident_department_fg;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // setUserVisibleHint skips loading while isVisible() is false. So when this page is
        // already the visible one at view creation, loading has to start here.
        if (getUserVisibleHint()) {
            initAndLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions are needed because the hint can arrive before the view exists, while ry
        // and xr are still null.
        if (isVisibleToUser && isVisible()) {
            initAndLoad();
        }
    }

    private void initAndLoad() {
        host = (BaseActivity) getActivity();
        // Setup runs once per view, and onDestroyView clears the flag. Later visits only reset to
        // page 1 and reload.
        if (!initialized) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                type = bundle.getString("type");
            }
            workstationList = new ArrayList<>();
            xr.setXRefreshViewListener(this);
            ry.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.VERTICAL, false));
            adapter = new ResidentCommonAdapter(host, workstationList, 1, 1);
            ry.setAdapter(adapter);
        }
        initialized = true;
        page = 1;
        // The adapter is notified here, so the old rows are cleared from the screen until the
        // response arrives.
        workstationList.clear();
        adapter.notifyDataSetChanged();
        requestData(true, searchCode, false);
    }

    // 下拉刷新
    @Override
    public void onRefresh(boolean isPullDown) {
        page = 1;
        requestData(true, searchCode, false);
    }


    @Override
    public void onHeaderMove(double scroll, int max) {

    }

    @Override
    public void onRefresh() {

    }

    // 上拉加载下一页
    @Override
    public void onLoadMore(boolean b) {
        // Example: after page 1 has loaded, this requests page 2. If that request fails, the error
        // callback sets page back to 1.
        page++;
        requestData(false, searchCode, false);
    }

    /**
     * Only stores the code. The next refresh or load-more uses it, and requestData also overwrites
     * it.
     */
    public void setSearchCode(String searchCode) {
        this.searchCode = searchCode;
    }

    /**
     * isRefresh decides whether the response replaces or extends the list, and resetPage forces
     * page 1 before the parameters are built. The network check only shows a toast, and the
     * request is still attempted.
     */
    public void requestData(boolean isRefresh, String searchCode, boolean resetPage) {
        this.searchCode = searchCode;
        if (!NetworkUtils.isNetworkAvailable(host)) {
            ToastUtils.show(host.getResources().getString(R.string.no_net));
        }
        String deptCode = UserUtils.getNurseCode();
        // With no department code, no request is made. The host, cast to
        // ResidentWorkstationActivity, is asked to load departments, and the spinners are stopped.
        if (TextUtils.isEmpty(deptCode)) {
            ResidentWorkstationActivity house = (ResidentWorkstationActivity) getActivity();
            if (house != null) {
                house.loadDepartments();
            }
            refreshEmptyView();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("empJobNo", UserUtils.getEmpJobNo());
        params.put("nurseCode", deptCode);
        if (!TextUtils.isEmpty(this.searchCode)) {
            params.put("searchCode", this.searchCode);
        }
        if (resetPage) {
            page = 1;
        }
        params.put("page", page); // 页码，默认为第一页
        params.put("rows", pageSize); // 每页行数
        new ResidentWorkstationListRequest(host, params, errorType -> {
            // Undoes the load-more increment so a retry asks for the same page. A refresh stays at
            // page 1.
            if (!isRefresh && page > 1) {
                page--;
            }
            if ((Integer) errorType == 1) {
                refreshEmptyView();
            }
        }).execute(list -> {
            // The response may arrive after the view was destroyed and the bound fields were
            // nulled. In that case it is ignored.
            if (ry == null || xr == null) {
                return;
            }
            if (isRefresh) {
                workstationList.clear();
            }
            if (list != null && list.size() > 0) {
                workstationList.addAll(list);
            }
            adapter.notifyDataSetChanged();
            ry.smoothScrollBy(0, 1);
            ry.smoothScrollBy(0, -1);
            refreshEmptyView();
            // Only a full page enables load-more. For example, 50 rows keep it on, while 37 rows
            // mark the last page and turn it off.
            if (list != null && list.size() >= pageSize) {
                xr.setPullLoadEnable(true);
            } else {
                xr.setPullLoadEnable(false);
            }
        });
    }

    /**
     * ivBack acts as the placeholder: it is shown, with the list hidden, when there are no rows,
     * and hidden otherwise. Each view is null-checked because this can run after the view is gone.
     */
    private void refreshEmptyView() {
        if (xr != null) {
            xr.stopRefresh();
            xr.stopLoadMore();
        }

        if (workstationList.size() > 0) {
            if (ivBack != null) {
                ivBack.setVisibility(View.GONE);
            }
            if (ry != null) {
                ry.setVisibility(View.VISIBLE);
            }
        } else {
            if (ivBack != null) {
                ivBack.setVisibility(View.VISIBLE);
            }
            if (ry != null) {
                ry.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initialized = false;
    }
}
