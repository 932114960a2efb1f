/*
 * Shows the ward's patients as a paged pull-to-refresh list of 50 rows per page, filtered by the
 * user's job number and an optional search code. initData and pull-down refresh load page 1 and
 * replace the list; pull-up increments page and appends. A failed load-more moves page back by
 * one. Pull-up is enabled only after a full page arrives, so a short page marks the end.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.request.ResidentListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.InpatientsCommonAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

//病区列表Fragment
public class InpatientsDepartmentFGFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {


    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.xr)
    XRefreshView xr;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private InpatientsCommonAdapter adapter;
    private BaseActivity activity;
    private ArrayList<ResidentWorkstationBean> residents;//病人列表
    /**
     * Last search code used, kept so that refresh and load-more reuse the same filter.
     */
    private String searchCode = "";
    private boolean initialized = false;
    /**
     * Page number sent with the next request, starting at 1; onLoadMore advances it before the
     * request, and the error callback can undo that.
     */
    private int page = 1;
    private int pageSize = 50;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inpatients_department_fg;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        if (getUserVisibleHint()) {
            initData();
        }
    }

    private void initData() {
        activity = (BaseActivity) getActivity();
        if (!initialized) {
            residents = new ArrayList<>();
            xr.setXRefreshViewListener(this);
            ry.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            // The adapter is given residents itself, so all later updates mutate this list and
            // then notify.
            adapter = new InpatientsCommonAdapter(activity, residents, 2, 1, 1);
            ry.setAdapter(adapter);
        }
        initialized = true;
        // Every initData restarts at page 1 with an emptied list before loading.
        page = 1;
        residents.clear();
        adapter.notifyDataSetChanged();
        //病区患者列表
        loadList(true, searchCode, false);
    }

    @Override
    public void onRefresh(boolean isSilence) {
        page = 1;
        //刷新
        loadList(true, searchCode, false);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // page is increased before the request so the next page is asked for; on failure the error
        // callback decreases it again.
        page++;
        //加载更多
        loadList(false, searchCode, false);
    }

    @Override
    public void onHeaderMove(double absoluteX, int isTouching) {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * 加载病区患者数据
     *
     * @param isRefresh 标识如果是刷新，列表先清空
     * @param isReload  标识是否从第一页重新加载
     */
    public void loadList(final boolean isRefresh, String searchCode, boolean isReload) {
        // The code is stored so a later refresh or load-more sends the same filter; an empty code
        // leaves searchCode out of the request.
        this.searchCode = searchCode;
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(activity.getResources().getString(R.string.no_patient_info));
        }
        Map<String, Object> params = new HashMap<>();
        //用户工号，搜索条件
        params.put("empJobNo", UserUtils.getEmpJobNo());
        if (!TextUtils.isEmpty(searchCode)) {
            params.put("searchCode", searchCode);
        }
        // isReload forces page 1 no matter how far paging has gone; for example, after two
        // load-mores page is 3, and a reload sends 1.
        if (isReload) {
            page = 1;
        }
        params.put("page", page);//page
        params.put("rows", pageSize);//rows
        ResidentListRequest request = new ResidentListRequest(activity, 2, params, new Action1() {
            @Override
            public void call(Object o) {
                int errorCode = (int) o;
                // A failed load-more rolls the page back, so if the request for page 3 fails, page
                // returns to 2 and the next pull asks for 3 again. Refresh failures and page 1 are
                // left as they are.
                if (!isRefresh && page > 1) {
                    page--;
                }
                //界面元素变化
                if (errorCode == 1) {
                    updateViewState();
                }
            }
        });
        request.execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> residentBeans) {
                // A refresh replaces the list and a load-more appends to it; an empty page adds
                // nothing.
                if (isRefresh) {
                    residents.clear();
                }
                if (residentBeans != null && residentBeans.size() > 0) {
                    residents.addAll(residentBeans);
                }
                adapter.notifyDataSetChanged();
                updateViewState();
                if (xr == null) return;
                // A full page (50 or more rows) enables pull-up, while 37 rows, or a null result,
                // disables it.
                if (residentBeans != null && residentBeans.size() >= pageSize) {
                    xr.setPullLoadEnable(true);
                } else {
                    xr.setPullLoadEnable(false);
                }

            }
        });
    }

    /**
     * 更新界面元素变化
     */
    private void updateViewState() {
        // Each view is checked for null because this can run from a network callback after unbind
        // has cleared the fields. Here ry is toggled, not xr.
        if (xr != null) {
            xr.stopRefresh();
            xr.stopLoadMore();
        }
        if (residents.size() > 0) {
            if (ivBack != null)
                ivBack.setVisibility(View.GONE);
            if (ry != null)
                ry.setVisibility(View.VISIBLE);
        } else {
            if (ivBack != null)
                ivBack.setVisibility(View.VISIBLE);
            if (ry != null)
                ry.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisible()) {
            initData();
        }
    }


    /**
     * Only stores the code; it is used by the next initData, refresh or load-more.
     */
    public void setSearchCode(String code) {
        this.searchCode = code;
    }

    @Override
    public void onDestroyView() {
        //标识重新初始化数据
        super.onDestroyView();
        initialized = false;
    }
}
