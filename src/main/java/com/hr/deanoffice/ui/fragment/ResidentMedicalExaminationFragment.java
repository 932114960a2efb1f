/*
 * Shows a checkable list of ResidentWorkstationBean rows for one inpatient, loaded through
 * InpatientsRequest whenever the fragment becomes visible to the user. initData builds the list,
 * adapter and select-all handler once per view, and on every call resets the selection, empties
 * the list and calls loadData. Pull-down refresh also reruns loadData. The shared workstations
 * list is filled by the request callback and read by the adapter. The adapter callback and the
 * select-all row both keep allChecked, the checkbox and the label in step, and updateVisibility
 * shows either the list controls or ivBack alone, depending on whether any rows arrived.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class ResidentMedicalExaminationFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.xr)
    XRefreshView xr;
    @BindView(R.id.select_all_cb)
    CheckBox selectAllCb;
    @BindView(R.id.select_all_rl)
    LinearLayout selectAllRl;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.ll_bt)
    LinearLayout llBt;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.text)
    TextView text;
    /**
     * Set in initData and used by loadData, so initData must run before any load.
     */
    private BaseActivity activity;
    private ArrayList<ResidentWorkstationBean> workstations;
    private ResidentLongMedicalAdviceAdapter adapter;
    /**
     * Guards the one-time setup in initData; onDestroyView clears it, so a recreated view gets a
     * new layout manager, adapter and listeners on its fresh views.
     */
    private boolean initialized = false;

    private String inpatientNo;
    /**
     * Read from the "type" argument and sent to the server under the key "decmpsState".
     */
    private String decompensateState;
    /**
     * Mirrors selectAllCb and is true only when every row is checked.
     */
    private boolean allChecked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resident_examination;
    }

    /**
     * Runs each time the fragment is shown. The block inside !initialized runs once per view,
     * while the reset after it runs every time, so returning to this page clears the selection and
     * reloads from the server.
     */
    private void initData() {
        activity = (BaseActivity) getActivity();
        if (!initialized) {
            workstations = new ArrayList<>();
            Bundle arguments = getArguments();
            if (arguments != null) {
                inpatientNo = arguments.getString("inpatientNo");
                decompensateState = arguments.getString("type");
            }
            ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            // The adapter holds the same workstations list, so clearing or filling it and then
            // notifying redraws the rows. The callback recounts only when the adapter reports 1;
            // for example, 3 rows with 1 unchecked give falseCount 1, so allChecked becomes false
            // and the default label is shown.
            adapter = new ResidentLongMedicalAdviceAdapter(activity, workstations, 2, new Action1<Integer>() {
                @Override
                public void call(Integer count) {
                    if (count == 1) {
                        // With an empty list the recount is skipped and the checkbox and label
                        // keep their current state.
                        if (workstations != null && workstations.size() > 0) {
                            int falseCount = 0;
                            for (ResidentWorkstationBean bean : workstations) {
                                if (!bean.isCheck()) {
                                    falseCount++;
                                }
                            }
                            if (falseCount == 0) {
                                allChecked = true;
                                text.setText("取消全选");
                            } else {
                                allChecked = false;
                                text.setText("全选");
                            }
                            selectAllCb.setChecked(allChecked);
                        }
                    }
                }
            });
            ry.setAdapter(adapter);
            xr.setXRefreshViewListener(this);
            // Only pull-down refresh is used here; load-more stays off, which is why onLoadMore is
            // empty.
            xr.setPullLoadEnable(false);
            selectAllRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox is set from the old value negated before allChecked flips, so
                    // both end at the same new value.
                    selectAllCb.setChecked(!allChecked);
                    allChecked = !allChecked;
                    if (allChecked) {
                        text.setText("取消全选");
                    } else {
                        text.setText("全选");
                    }
                    // Every row takes the new state and one full notify redraws them; with no rows
                    // only the checkbox and label change.
                    if (workstations != null && workstations.size() > 0) {
                        for (ResidentWorkstationBean bean : workstations) {
                            if (allChecked) {
                                bean.setCheck(true);
                            } else {
                                bean.setCheck(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
        // This reset runs on every visit, so a select-all left from an earlier visit does not
        // carry over to the reloaded rows.
        initialized = true;
        allChecked = false;
        selectAllCb.setChecked(allChecked);
        text.setText("全选");

        // Clearing and notifying first empties the screen at once instead of showing old rows
        // until the response arrives.
        workstations.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    /**
     * Ends any running refresh or load animation. It then shows the list, select-all row and
     * buttons when at least one row exists, or hides them all and shows ivBack when there are
     * none.
     */
    private void updateVisibility() {
        xr.stopRefresh();
        xr.stopLoadMore();
        if (workstations != null && workstations.size() > 0) {
            ivBack.setVisibility(View.GONE);
            selectAllRl.setVisibility(View.VISIBLE);
            xr.setVisibility(View.VISIBLE);
            space.setVisibility(View.VISIBLE);
            llBt.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            selectAllRl.setVisibility(View.GONE);
            xr.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            llBt.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Builds only if the page is already visible; otherwise setUserVisibleHint starts it
        // later.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the fragment is added and its view is attached, so this skips
        // the call before initView has bound the views.
        if (isVisibleToUser && isVisible()) {
            initData();
        }
    }

    /**
     * Parameters are added only when non-empty, so missing arguments simply send fewer keys.
     */
    public void loadData() {
        // The toast is shown when offline, and the request below is sent either way.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(activity.getResources().getString(R.string.network_broken));
        }
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(inpatientNo)) {
            params.put("inpatientNo", inpatientNo);
        }
        if (!TextUtils.isEmpty(decompensateState)) {
            params.put("decmpsState", decompensateState);
        }
        // The first callback ends the refresh and updates visibility when it receives 1. The xr
        // null check returns early when the view was unbound before the response came back.
        new InpatientsRequest(activity, params, 2, new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == 1) {
                    if (xr == null) return;
                    updateVisibility();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> workstationBeans) {
                // Replaces the rows rather than appending to them. Each new row starts unchecked,
                // matching the select-all state that initData or onRefresh has already cleared.
                workstations.clear();
                if (workstationBeans != null && workstationBeans.size() > 0) {
                    for (ResidentWorkstationBean workstationBean : workstationBeans) {
                        workstationBean.setCheck(false);
                    }
                    workstations.addAll(workstationBeans);
                }
                adapter.notifyDataSetChanged();
                if (xr == null) return;
                updateVisibility();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Forces the full setup with the new views the next time initData runs.
        initialized = false;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Clears the select-all state before reloading; the success callback then marks every
        // returned row unchecked.
        allChecked = false;
        selectAllCb.setChecked(allChecked);
        text.setText("全选");

        loadData();
    }

    @Override
    public void onLoadMore(boolean enabled) {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }


    /**
     * Both buttons only show the menu-not-enabled toast.
     */
    @OnClick({R.id.button2, R.id.button1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button1:
                ToastUtils.show(BaseFragment.activity.getResources().getString(R.string.menu_not_enabled));
                break;
            case R.id.button2:
                ToastUtils.show(BaseFragment.activity.getResources().getString(R.string.menu_not_enabled));
                break;
        }
    }
}
