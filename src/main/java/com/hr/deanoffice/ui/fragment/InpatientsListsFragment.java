/*
 * Lists inpatients in a pull-to-refresh RecyclerView, fetching them page by page through
 * ResidentListRequest with an optional search code. initView builds the list and adapter and loads
 * page 1. A pull-down refresh reloads page 1 and replaces the rows; load-more requests the page
 * after the last one that arrived and appends its rows. pageNo holds the page to request next, and
 * loadedPageNo the last page whose reply came back. Load-more stays enabled only while each reply
 * brings a full page of rows.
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

/*
 * 住院病人列表
 * */
public class InpatientsListsFragment extends BaseFragment implements
        XRefreshView.XRefreshViewListener {
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.xr)
    XRefreshView xr;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private InpatientsCommonAdapter adapter;
    /**
     * The adapter shares this list and is notified after each change, so the list is changed in
     * place and never replaced.
     */
    private ArrayList<ResidentWorkstationBean> residentBeans;
    private BaseActivity activity;
    private int pageNo = 1;
    private int loadedPageNo = 0;
    /**
     * Rows per request. A reply with at least this many rows enables load-more.
     */
    private int pageSize = 50;
    private String searchKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.inpatients_list_fragment;
    }

    private void initViews() {
        activity = (BaseActivity) getActivity();
        Bundle extras = getArguments();
        if (extras != null) {
            // The argument may be null; loadData treats null and "" alike and then sends no search
            // code.
            searchKey = extras.getString("search");
        }
        residentBeans = new ArrayList<>();
        xr.setXRefreshViewListener(this);
        ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager
                .VERTICAL, false));
        adapter = new InpatientsCommonAdapter(activity, residentBeans, 1, 1, 1);
        ry.setAdapter(adapter);
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Requests the page after the last one loaded. Because refresh is false, the new rows are
        // appended.
        pageNo = loadedPageNo + 1;
        loadData(false, searchKey, false);
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Goes back to page 1; refresh=true makes the reply replace the current rows.
        pageNo = 1;
        loadData(true, searchKey, false);
    }

    /**
     * @Description:更新列表状态
     */
    private void updateListState() {
        xr.stopRefresh();
        xr.stopLoadMore();
        int size = residentBeans.size();
        if (size > 0) {
            ivBack.setVisibility(View.GONE);
            ry.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            ry.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initViews();

        loadData(true, searchKey, false);
    }

    public void loadData(final boolean refresh, String key, boolean reset) {
        searchKey = key;
        // Without a network only a toast is shown; the request is still made.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(activity.getResources().getString(R.string.network_low_signal));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("empJobNo", UserUtils.getEmpJobNo());
        // searchCode is sent only for a non-empty key, so an empty key sends just the job number
        // and paging values.
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("searchCode", searchKey);
        }
        // reset=true forces page 1 whatever paging state came before.
        if (reset) {
            pageNo = 1;
        }
        map.put("page", pageNo);
        map.put("rows", pageSize);
        // Captured so the reply records the page it answered, even if pageNo changes before the
        // reply arrives.
        final int requestPage = pageNo;

        new ResidentListRequest(activity, 1, map, new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // A status of 1 stops the indicators and updates the empty state. xr is null once
                // the binding is cleared, so late callbacks return early.
                if (integer == 1) {
                    if (xr == null) return;
                    updateListState();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> residentWorkstationBeans) {
                // Example: after page 2 arrives loadedPageNo is 2, and the next load-more asks for
                // page 3.
                loadedPageNo = requestPage;
                if (refresh) {
                    residentBeans.clear();
                }
                if (residentWorkstationBeans != null && residentWorkstationBeans.size() > 0) {
                    residentBeans.addAll(residentWorkstationBeans);
                }
                adapter.notifyDataSetChanged();
                if (xr == null) return;
                // 更新数据显示状态
                updateListState();
                //数据总条数超过1页时，可加载更多
                if (null != residentWorkstationBeans && residentWorkstationBeans.size() >= pageSize) {
                    xr.setPullLoadEnable(true);
                } else {
                    xr.setPullLoadEnable(false);
                }
            }
        });
    }
}
