/*
 * Shows the list of inpatient orders for one patient, fetched through InpatientsRequest, inside a
 * pull-to-refresh container, with an image shown in place of an empty list. Setup is lazy: both
 * initView(View, Bundle) and setUserVisibleHint call the private initView only when the page is
 * visible. That method builds the adapter and listeners once per view lifecycle, then clears and
 * reloads the list on every call. loadData sends inpatientNo and type from the arguments, and both
 * of its callbacks end in updateViewState, which stops the refresh animations and switches between
 * the list and the empty image.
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
import com.hr.deanoffice.net.request.InpatientsRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.InpatientsLongMedicalAdviceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * 住院医嘱
 */

public class InpatientsLongMedicalAdviceFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.ry)
    RecyclerView recyclerView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.xr)
    XRefreshView refreshView;
    /**
     * Reassigned on each initView call; loadData uses it for the network check, the toast and the
     * request, so initView must run before loadData.
     */
    private BaseActivity activity;
    /**
     * Read from the fragment arguments; empty or absent values are left out of the request map,
     * and type is sent under the key decmpsState.
     */
    private String inpatientNo,type;
    private ArrayList<ResidentWorkstationBean> residents;
    /**
     * True once the one-time setup has run for the current view; onDestroyView clears it so the
     * adapter and listeners are attached again to the next view.
     */
    private boolean initialized = false;
    private InpatientsLongMedicalAdviceAdapter adapter;
    /**
     * Mode passed to InpatientsRequest, read from the "select" argument and 1 when that key is
     * absent.
     */
    private int selectType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inpatients_medical_advice;
    }



    private void initView() {
        activity = (BaseActivity) getActivity();
        // Only the first call for a view creates the list, adapter and listeners; later calls go
        // straight to the reset below.
        if (!initialized) {
            residents = new ArrayList<>();
            Bundle arguments = getArguments();
            if (null != arguments) {
                inpatientNo = arguments.getString("inpatientNo");
                type = arguments.getString("type");
                selectType = arguments.getInt("select", 1);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // Adapter mode 1 with a null callback, so this list reports no selection changes; the
            // adapter holds the same residents list, so every change to it must be followed by
            // notifyDataSetChanged.
            adapter = new InpatientsLongMedicalAdviceAdapter(activity, residents, 1, null);
            recyclerView.setAdapter(adapter);
            refreshView.setXRefreshViewListener(this);
            // Only pull-down refresh is used; load-more is switched off.
            refreshView.setPullLoadEnable(false);
        }
        initialized = true;
        // Each call empties the list before fetching, so old rows are not shown while the new
        // request runs.
        residents.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    private void updateViewState() {
        refreshView.stopRefresh();
        refreshView.stopLoadMore();
        // A null or empty list shows the ivBack image and hides the recycler.
        if (null != residents && residents.size() > 0) {
            ivBack.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            //无数据
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(boolean flag) {

    }

    @Override
    public void onRefresh(boolean flag) {
        // Pull-down refresh repeats the request with the same parameters.
        loadData();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // On view creation, setup runs only if the page is already visible; otherwise
        // setUserVisibleHint triggers it later.
        if (getUserVisibleHint()) {
            initView();
        }
    }

    public void loadData() {
        // The toast only warns; the request is still sent.
        if (!NetworkUtils.isNetworkAvailable(activity))
            ToastUtils.show(activity.getResources().getString(R.string.network_connect_fail));
        Map<String,Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(inpatientNo))map.put("inpatientNo", inpatientNo);
        if (!TextUtils.isEmpty(type))map.put("decmpsState", type);
        new InpatientsRequest(activity, map, selectType, new Action1() {
            @Override
            public void call(Object integer) {
                // The status callback acts only when it passes 1, and then stops the refresh and
                // resets visibility without touching the list. refreshView is null once the
                // bindings are cleared, so a late callback returns early.
                if((int)integer==1){
                    if (refreshView == null) return;
                    updateViewState();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> residentBeans) {
                // The result replaces the list in place; a null or empty result leaves it empty,
                // which then shows the empty image.
                residents.clear();
                if (null != residentBeans && residentBeans.size() > 0) {
                    residents.addAll(residentBeans);
                }
                adapter.notifyDataSetChanged();
                if (refreshView == null) return;
                updateViewState();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initialized = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view exists, so this path only covers showing a page
        // whose view is already created.
        if (isVisibleToUser && isVisible()) {
            initView();
        }
    }
    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

}
