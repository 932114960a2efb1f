/*
 * Lists the current user's inpatients as cards in a RecyclerView, 50 rows per page, optionally
 * filtered by a search code from the arguments or from callers of loadResidents. initView picks
 * the layout from the system font scale, then the first page is requested. Pull-down refresh goes
 * back to page 1 and replaces residentList, which is the list handed to the adapter; load-more
 * moves to the next page and appends. After each reply, updateEmptyState stops the indicators and
 * shows ivBack instead of the list when it is empty. Load-more stays on only while replies return
 * full pages.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.common.util.DensityUtils;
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

/**
 * @describe 在床病人界面-》card
 */
public class InpatientsCardFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {
    @BindView(R.id.ry)
    RecyclerView recyclerView;
    @BindView(R.id.xr)
    XRefreshView refreshView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private BaseActivity activity;
    private InpatientsCommonAdapter adapter;

    private ArrayList<ResidentWorkstationBean> residentList;

    /**
     * 1-based page number sent as "page"; load-more raises it before the request, and the failure
     * callback lowers it again.
     */
    private int page = 1;
    private int pageSize = 50;
    /**
     * The search filter starts empty and is overwritten by the "search" argument and by every
     * loadResidents call.
     */
    private String searchCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inpatients_card;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        //界面初始化
        initView();
        loadResidents(true, searchCode, false);
    }

    private void initView() {
        activity = (BaseActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives null, which loadResidents treats the same as empty through
            // TextUtils.isEmpty.
            searchCode = bundle.getString("search");
        }
        residentList = new ArrayList<>();
        refreshView.setXRefreshViewListener(this);
        //设置大字体卡片显示为一列不留白，其他字体显示为两列留白
        if (activity.getResources().getConfiguration().fontScale > 1.15f) {
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int itemPosition = parent.getChildAdapterPosition(view);
                    // In the two-column grid, even adapter positions are the left column, so only
                    // they get the 6dp right gap between columns.
                    if (itemPosition % 2 == 0) {
                        outRect.right = DensityUtils.dp2px(6);
                    } else {
                        outRect.right = 0;
                    }
                }
            });
        }
        adapter = new InpatientsCommonAdapter(activity, residentList, 1, 2, 1);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onHeaderMove(double movePercent, int offsetY) {

    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Pull-down goes back to page 1 and passes isRefresh true, so the reply replaces the list.
        page = 1;
        loadResidents(true, searchCode, false);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // The page is advanced before the request; if the failure callback reports code 1, it
        // steps back so the next load asks for the same page.
        page++;
        loadResidents(false, searchCode, false);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Runs after every successful reply and after a callback code of 1, so the refresh and
     * load-more indicators always stop.
     */
    private void updateEmptyState() {
        refreshView.stopRefresh();
        refreshView.stopLoadMore();
        if (residentList.size() > 0) {
            ivBack.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    //共有方法
    public void loadResidents(boolean isRefresh, String search, boolean needRefresh) {
        // Public so a host can rerun the search. needRefresh true restarts at page 1, isRefresh
        // true clears the list when the reply arrives, and search replaces the stored filter.
        searchCode = search;
        //判断网络
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            // The network check only warns; the request is still sent.
            ToastUtils.show(activity.getResources().getString(R.string.network_error));
        }
        //请求查询
        Map<String, Object> map = new HashMap<>();
        //获取当前用户工号
        map.put("empJobNo", UserUtils.getEmpJobNo());
        if (!TextUtils.isEmpty(searchCode)) {
            //搜索关键字
            map.put("searchCode", searchCode);
        }
        if (needRefresh) {
            page = 1;
        }
        map.put("page", page);
        map.put("rows", pageSize);
        new ResidentListRequest(activity, 1, map, new Action1() {
            @Override
            public void call(Object code) {
                // Code 1 is the only case handled here: it undoes a load-more page step and
                // updates the indicators. Other codes do nothing in this callback.
                if ((int) code == 1) {
                    if (!isRefresh && page > 1) {
                        page--;
                    }
                    // A reply can arrive after the views are unbound, so a null refreshView ends
                    // the handler.
                    if (refreshView == null) return;
                    updateEmptyState();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> beans) {
                // Refresh replaces the list; load-more appends, so a null or empty page adds
                // nothing.
                if (isRefresh) {
                    residentList.clear();
                }

                if (beans != null && beans.size() > 0) {
                    residentList.addAll(beans);
                }
                adapter.notifyDataSetChanged();
                if (refreshView == null) return;
                updateEmptyState();
                // A page of at least pageSize (50) rows keeps load-more on; a shorter or null page
                // turns it off.
                if (beans != null && beans.size() >= pageSize) {
                    refreshView.setPullLoadEnable(true); //还有更多项，启用上拉加载数据
                } else {
                    refreshView.setPullLoadEnable(false); //无更多项，不启用上拉加载数据
                }
            }
        });
    }

}
