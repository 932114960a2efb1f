/*
 * Displays a paged list of ResidentWorkstationBean rows for the logged-in employee's job number
 * and the "type" argument. refresh sets up the list once per view, resets to page 1 and calls
 * loadData. The refresh view's pull-down and pull-up callbacks call loadData for page 1 or for the
 * next page. The success callback replaces or appends rows in the list it shares with the adapter.
 * refreshUi then switches between the list and the empty-state image, and pull-up loading stays on
 * only after a full page.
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
import com.hr.deanoffice.net.request.DataRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.SurgicalPatientsAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Shows a paged patient list filtered by the "type" argument. It implements XRefreshView.XRefreshViewListener, so a
 * pull down calls b and a pull up calls a.
 */
public class SurgicalPatientsFGFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.xr)
    XRefreshView refreshView;
    @BindView(R.id.ry)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    /**
     * Assigned only in refresh, so it is null until refresh first runs; loadData passes it to the
     * network check and to the request.
     */
    private BaseActivity activity;

    /**
     * 1-based page sent as "page"; onLoadMore raises it before requesting, and a failed load-more
     * lowers it again.
     */
    private int page = 1;
    /**
     * Sent as "rows" and also used as the full-page threshold: a response shorter than this turns
     * pull-up loading off.
     */
    private int pageSize = 50;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and never
     * reassigned; each change is followed by notifyDataSetChanged.
     */
    private ArrayList<ResidentWorkstationBean> patients;
    private SurgicalPatientsAdapter adapter;
    private String keyword = "";
    /**
     * Stays 0 when there is no arguments bundle, and becomes 1 when the bundle has no "type" key.
     */
    private int type;
    /**
     * Guards the one-time setup in refresh; onDestroyView clears it so a recreated view gets a new
     * listener, layout manager and adapter.
     */
    private boolean initialized = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_surgical_patients;
    }

    private void refresh() {
        activity = (BaseActivity) getActivity();
        // The adapter receives type here, so it keeps the value read during this first setup.
        if (!initialized) {
            patients = new ArrayList<>();
            Bundle arguments = getArguments();
            if (arguments != null)
                type = arguments.getInt("type", 1);

            refreshView.setXRefreshViewListener(this);
            LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            adapter = new SurgicalPatientsAdapter(activity, patients, type);
            recyclerView.setAdapter(adapter);
        }
        initialized = true;
        // Clearing before the request leaves the list blank until the response arrives, while a
        // pull-down keeps the old rows until its callback clears them.
        page = 1;
        patients.clear();
        adapter.notifyDataSetChanged();
        loadData(true, keyword, false);
    }


    /**
     * The null checks matter because callbacks can arrive after unbind has nulled the bound views;
     * an empty list shows ivBack and hides the list, otherwise the reverse.
     */
    private void refreshUi() {
        if (refreshView != null) {
            refreshView.stopRefresh();
            refreshView.stopLoadMore();
        }
        if (patients.size() > 0) {
            if (ivBack != null)
                ivBack.setVisibility(View.GONE);
            if (recyclerView != null)
                recyclerView.setVisibility(View.VISIBLE);
        } else {
            if (ivBack != null)
                ivBack.setVisibility(View.VISIBLE);
            if (recyclerView != null)
                recyclerView.setVisibility(View.GONE);
        }
    }


    // Pull down: reload the first page
    @Override
    public void onRefresh(boolean isPullDown) {
        page = 1;
        loadData(true, keyword, false);
    }

    // Pull up: load the next page
    @Override
    public void onLoadMore(boolean isSilence) {
        // Raised before the request so that it names the next page; if the load fails, the status
        // callback steps it back.
        page++;
        loadData(false, keyword, false);
    }

    /**
     * Empty overloads of XRefreshViewListener; the boolean versions above do the work.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onHeaderMove(double moveX, int y) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // When the fragment is not yet visible to the user, setUserVisibleHint starts the first
        // load later.
        if (getUserVisibleHint()) {
            refresh();
        }
    }


    /**
     * isRefresh chooses replace or append; kewWord becomes the stored search term and is sent as
     * "search" only when non-empty; the boolean keyword forces page 1.
     */
    public void loadData(boolean isRefresh, String kewWord, boolean keyword) {
        this.keyword = kewWord;
        // Only shows a toast; the request is still built and executed.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(BaseFragment.activity.getResources().getString(R.string.network_error));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("empJobNo", UserUtils.getEmpJobNo());
        map.put("type", type);
        if (!TextUtils.isEmpty(this.keyword)) {
            map.put("search", this.keyword);
        }
        if (keyword) page = 1;
        map.put("page", page);
        map.put("rows", pageSize);
        DataRequest request = new DataRequest(activity, map, 1, new Action1() {
            @Override
            public void call(Object o) {
                // When the object passed to this callback equals 1, the page rollback and
                // refreshUi run; other values do nothing here.
                if ((int) o == 1) {
                    // Only a failed load-more steps back: page 3 failing returns page to 2, so the
                    // next pull-up asks for 3 again, while refresh loads stay at 1.
                    if (!isRefresh && page > 1) {
                        page--;
                    }
                    refreshUi();
                }
            }
        });
        request.execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> list) {
                // For a refresh, the old rows are dropped only now that new data has arrived; a
                // null or empty list leaves patients empty on refresh, or unchanged on load-more.
                if (isRefresh) {
                    patients.clear();
                }
                if (list != null && list.size() > 0) {
                    patients.addAll(list);
                }
                adapter.notifyDataSetChanged();
                refreshUi();
                // refreshView is null once the binding is cleared, so the rest is skipped after
                // the view is gone.
                if (refreshView == null) return;
                // Exactly 50 rows keeps pull-up enabled; 49 rows, zero rows or a null list
                // disables it and marks the last page.
                if (list != null && list.size() >= pageSize) {
                    refreshView.setPullLoadEnable(true);
                } else {
                    refreshView.setPullLoadEnable(false);
                }
            }
        });
    }

    /**
     * Only stores the term; the next refresh, pull-down or pull-up sends it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initialized = false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false before the view exists, so a hint set that early leaves the first
        // load to initView.
        if (isVisibleToUser && isVisible()) {
            refresh();
        }
    }

}
