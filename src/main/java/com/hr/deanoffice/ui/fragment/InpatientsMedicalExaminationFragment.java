/*
 * Shows the inpatient examination list for one patient with a select-all control, loading rows
 * through InpatientsRequest in mode 2. The lifecycle follows the order list: the private initView
 * runs when the page is visible, sets up the adapter and listeners once per view, then resets the
 * selection and reloads. Checked state lives on each ResidentWorkstationBean. loadData clears it
 * on arrival, the adapter callback recomputes allSelected from it, and the select-all row writes
 * it to every row. allSelected, the selectAllCb checkbox and the text label are set together at
 * each of these points.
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
 * 住院检验
 */

public class InpatientsMedicalExaminationFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.ry)
    RecyclerView recyclerView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.xr)
    XRefreshView refreshView;
    @BindView(R.id.selectAllCb)
    CheckBox selectAllCb;
    @BindView(R.id.selectAllRl)
    LinearLayout selectAllRl;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.llBt)
    LinearLayout bottomLayout;
    /**
     * Divider view; its name is shadowed by the View parameters of initView(View, Bundle) and
     * onViewClicked.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.text)
    TextView text;
    private BaseActivity activity;
    private String inpatientNo, type;
    private boolean initialized = false;
    /**
     * True when every loaded row is checked; it decides the checkbox state and which label text is
     * shown.
     */
    private boolean allSelected = false;
    private ArrayList<ResidentWorkstationBean> residents;
    private InpatientsLongMedicalAdviceAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inpatients_medical_examination;
    }

    private void initView() {
        activity = (BaseActivity) getActivity();
        if (!initialized) {
            residents = new ArrayList<>();
            Bundle arguments = getArguments();
            if (null != arguments) {
                inpatientNo = arguments.getString("inpatientNo");
                type = arguments.getString("type");
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // Mode 2 adapter; when its callback passes 1, the unchecked rows are counted to
            // rebuild the select-all state.
            adapter = new InpatientsLongMedicalAdviceAdapter(activity, residents, 2, new Action1() {
                @Override
                public void call(Object integer) {
                    if ((int) integer == 1) {
                        if (null != residents && residents.size() > 0) {
                            int size = 0;//记录未选中的数量
                            for (ResidentWorkstationBean residentWorkstationBean : residents) {
                                if (!residentWorkstationBean.isCheck()) {
                                    size = size + 1;
                                }
                            }
                            // For example, three rows with one unchecked give size 1, so
                            // allSelected is false and the label reads 全选. With none unchecked,
                            // allSelected becomes true and the label reads 取消全选. An empty list
                            // leaves the state unchanged.
                            if (size != 0) {
                                allSelected = false;
                                text.setText("全选");
                            } else {
                                allSelected = true;
                                text.setText("取消全选");
                            }
                            selectAllCb.setChecked(allSelected);
                        }
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            refreshView.setXRefreshViewListener(this);
            refreshView.setPullLoadEnable(false);
            // Tapping anywhere on the select-all row toggles the selection, not just the checkbox.
            selectAllRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox is set to the new value before the flag flips, so both end
                    // equal. Every row then takes that value and the list redraws; with no rows,
                    // only the checkbox and label change.
                    selectAllCb.setChecked(!allSelected);
                    allSelected = !allSelected;
                    if (allSelected) {
                        text.setText("取消全选");
                    } else {
                        text.setText("全选");
                    }
                    if (null != residents && residents.size() > 0) {
                        for (ResidentWorkstationBean residentWorkstationBean : residents) {
                            if (allSelected) {
                                residentWorkstationBean.setCheck(true);
                            } else {
                                residentWorkstationBean.setCheck(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
        initialized = true;
        // Every setup or revisit starts with nothing selected, matching the unchecked rows that
        // loadData delivers.
        allSelected = false;
        selectAllCb.setChecked(false);
        text.setText("全选");
        residents.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    private void updateViewState() {
        refreshView.stopRefresh();
        refreshView.stopLoadMore();
        // The empty state hides the refresh container as well, together with the select-all row,
        // spacer, bottom bar and divider, leaving only ivBack.
        if (null != residents && residents.size() > 0) {
            ivBack.setVisibility(View.GONE);
            selectAllRl.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.VISIBLE);
            space.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            selectAllRl.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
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
        // Selection is reset here too, since the reload marks every row unchecked.
        allSelected = false;
        selectAllCb.setChecked(false);
        text.setText("全选");
        loadData();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getUserVisibleHint()) {
            initView();
        }
    }

    public void loadData() {
        if (!NetworkUtils.isNetworkAvailable(activity))
            ToastUtils.show(activity.getResources().getString(R.string.network_connect_fail));
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(inpatientNo)) map.put("inpatientNo", inpatientNo);
        if (!TextUtils.isEmpty(type)) map.put("decmpsState", type);
        // Mode is fixed at 2 here, whereas the order list reads it from the arguments.
        new InpatientsRequest(activity, map, 2, new Action1() {
            @Override
            public void call(Object integer) {
                if ((int) integer == 1) {
                    if (refreshView == null) return;
                    updateViewState();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> residentBeans) {
                residents.clear();
                if (null != residentBeans && residentBeans.size() > 0) {
                    // Rows always arrive unchecked, whatever the response carried, so they agree
                    // with the reset select-all state.
                    for (ResidentWorkstationBean residentWorkstationBean : residentBeans) {
                        residentWorkstationBean.setCheck(false);
                    }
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
        if (isVisibleToUser && isVisible()) {
            initView();
        }
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @OnClick({R.id.submit, R.id.back})
    public void onViewClicked(View view) {
        // view here is the clicked parameter, not the bound field of the same name, so the switch
        // reads the id of submit or back.
        switch (view.getId()) {
            case R.id.back:

                break;
            case R.id.submit:

                break;
        }
    }
}
