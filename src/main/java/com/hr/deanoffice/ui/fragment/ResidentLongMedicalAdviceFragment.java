/*
 * Shows the medical-advice records of one inpatient in a pull-to-refresh list, loaded by a single
 * request with no paging. The inpatient number, a state filter and a select mode come from the
 * fragment arguments. initData builds the list and adapter once per view; after that, every call
 * empties the list and reloads through loadData, whose reply replaces the list contents. Loading
 * starts from initView when the page is already visible, or from setUserVisibleHint when it
 * becomes visible. onDestroyView resets the one-time setup for the next view.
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
import com.hr.deanoffice.net.request.InpatientsRequest;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.ResidentLongMedicalAdviceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class ResidentLongMedicalAdviceFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {

    /**
     * Marks that the arguments, adapter and listeners are set up for the current view.
     */
    private boolean dataLoaded = false;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.xr)
    XRefreshView xr;
    private BaseActivity activity;
    private String inpatientNo;
    private String type;
    private ResidentLongMedicalAdviceAdapter adapter;
    private ArrayList<ResidentWorkstationBean> advices;
    /**
     * Passed to InpatientsRequest; defaults to 1 when the "select" argument is absent.
     */
    private int selectMode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resident_long_medical_advice;
    }

    private void initData() {
        // Set on every call, before the guard, so loadData always has the current host activity.
        activity = (BaseActivity) getActivity();
        if (!dataLoaded) {
            advices = new ArrayList<>();
            Bundle arguments = getArguments();
            if (arguments != null) {
                inpatientNo = arguments.getString("inpatientNo");
                type = arguments.getString("type");
                selectMode = arguments.getInt("select", 1);
            }
            ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            adapter = new ResidentLongMedicalAdviceAdapter(activity, advices, 1, null);
            ry.setAdapter(adapter);
            xr.setXRefreshViewListener(this);
            // Load-more stays off because the request carries no page parameters, and onLoadMore
            // is empty.
            xr.setPullLoadEnable(false);
        }

        dataLoaded = true;
        // Emptied and redrawn before the request, so earlier rows are not shown while the new load
        // runs.
        advices.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    private void updateEmptyState() {
        xr.stopRefresh();
        xr.stopLoadMore();
        if (advices != null && advices.size() > 0) {
            ivBack.setVisibility(View.GONE);
            ry.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            ry.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        loadData();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getUserVisibleHint()) {
            initData();
        }
    }

    public void loadData() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(activity.getResources().getString(R.string.string_no_network_equipment));
        }
        Map<String, Object> params = new HashMap<>();
        // Empty values are left out of the request instead of being sent as empty strings. The
        // "type" argument goes out as decmpsState.
        if (!TextUtils.isEmpty(inpatientNo)) {
            params.put("inpatientNo", inpatientNo);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("decmpsState", type);
        }
        new InpatientsRequest(activity, params, selectMode, new Action1() {
            @Override
            public void call(Object o) {
                // Status 1 marks a failure. Only the refresh indicators and the empty state are
                // updated, and the list keeps its current rows.
                if ((int) o == 1) {
                    if (xr == null) return;
                    updateEmptyState();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(final ArrayList<ResidentWorkstationBean> response) {
                // The reply replaces the whole list, so repeated refreshes never duplicate rows.
                advices.clear();
                if (response != null && response.size() > 0) {
                    advices.addAll(response);
                }
                adapter.notifyDataSetChanged();
                if (xr == null) return;
                updateEmptyState();
            }
        });

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    public void onLoadMore(boolean isSilence) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisible()) {
            initData();
        }
    }
}
