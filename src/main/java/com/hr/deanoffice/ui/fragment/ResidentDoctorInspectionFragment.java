/*
 * Shows one patient's header details and a paged list of inspection results. The header comes from
 * a JSON array supplied through the arguments or setParams, and its first record fills the text
 * views every time a page loads. The list is fetched through InspectionListLoader keyed by
 * medicalrecordId: the first page replaces the contents of checkoutList, later pages append to it,
 * and the shared adapter is notified after each change. initData must run after the views are
 * bound; it is triggered from initView or when the fragment becomes visible, and the loaded flag
 * keeps the lists and adapter created once per view lifetime.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.bean.XSInspectCheckoutListBean;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.InspectionListLoader;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.adapter.ResidentDoctorInspectionAdapter;

import java.util.ArrayList;

import rx.functions.Action1;

public class ResidentDoctorInspectionFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.tv_yz_name)
    TextView tvYzName;
    @BindView(R.id.tv_yz_sex)
    TextView tvYzSex;
    @BindView(R.id.tv_yz_age)
    TextView tvYzAge;
    @BindView(R.id.tv_yz_num)
    TextView tvYzNum;
    @BindView(R.id.tv_yz_tend)
    TextView tvYzTend;
    @BindView(R.id.tv_yz_pactcode)
    TextView tvYzPactcode;
    @BindView(R.id.tv_yz_money_num)
    TextView tvYzMoneyNum;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.ll_history_check)
    LinearLayout llHistoryCheck;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private BaseActivity activity;
    private String inpatientNo;
    /**
     * JSON array of patient records. A value passed through setParams before the view is built
     * wins over the argument, because initData reads the argument only while this is empty.
     */
    private String json;
    /**
     * Key sent to the loader. It is set only from the arguments, so setParams and reload leave it
     * unchanged.
     */
    private String medicalrecordId;
    private ResidentDoctorInspectionAdapter adapter;

    private ArrayList<ResidentWorkstationBean> workstationList;
    /**
     * Handed to the adapter once and then only mutated in place, never reassigned, so the adapter
     * and the load callbacks work on the same list.
     */
    private ArrayList<XSInspectCheckoutListBean> checkoutList;

    /**
     * True once the lists, layout manager and adapter exist for the current view. onDestroyView
     * resets it so a recreated view gets a fresh adapter on its new RecyclerView.
     */
    private boolean loaded = false;

    private void initData() {
        activity = (BaseActivity) getActivity();

        if (!loaded) {
            workstationList = new ArrayList<>();
            checkoutList = new ArrayList<>();

            Bundle arguments = getArguments();
            if (arguments != null) {
                inpatientNo = arguments.getString("inpatientNo");
                medicalrecordId = arguments.getString("medicalrecordId");
                if (TextUtils.isEmpty(json)) {
                    json = arguments.getString("json");
                }
            }
            ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            adapter = new ResidentDoctorInspectionAdapter(activity, checkoutList);
            ry.setAdapter(adapter);
        }
        loaded = true;

        // Runs on every call, including repeated visibility changes, so each time the page becomes
        // visible the list is emptied and the first page is fetched again.
        checkoutList.clear();
        adapter.notifyDataSetChanged();
        loadFirstPage();

        // Set on every call, and each new listener replaces the earlier one. Both handlers close
        // their indicator with a fixed 1000 argument, independent of when the loader answers.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                loadFirstPage();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                loadNextPage();
            }
        });
    }

    /**
     * Parses json on every call and shows only the first record. An empty json leaves the list
     * empty and the views unchanged, and a null first element also returns without touching the
     * views.
     */
    private void showPatientInfo() {
        if (workstationList == null) {
            workstationList = new ArrayList<>();
        }
        workstationList.clear();
        if (!TextUtils.isEmpty(json)) {
            ArrayList<ResidentWorkstationBean> dataList = (ArrayList<ResidentWorkstationBean>) JsonUtils.fromJson(json, new TypeToken<ArrayList<ResidentWorkstationBean>>() {
            }.getType());
            workstationList.addAll(dataList);
        }

        if (workstationList != null && workstationList.size() > 0) {
            ResidentWorkstationBean bean = workstationList.get(0);
            if (bean == null) {
                return;
            }
            //获取到当前病人的基本信息
            String patientName = bean.getPatientName();//病人姓名
            String reportSexName = bean.getReportSexName();//病人性别
            int reportAge = bean.getReportAge();//病人年龄
            String reportAgeunit = bean.getReportAgeunit();//病人年龄单位
            // Example: age 35 with unit "Y" gives "35Y"; with an empty or null unit it gives "35".
            String mAge = TextUtils.isEmpty(reportAgeunit) ? "" + reportAge : reportAge + reportAgeunit;

            String patient_id = bean.getMedicalrecordId();  //病人patientid
            double freeCost = bean.getFreeCost();//预交金金额
            String pactCode = bean.getPactCode();//合同单位
            // A null level becomes " " so the contains checks below never see null.
            String tend = bean.getTend() == null ? " " : bean.getTend();//护理级别

            tvYzNum.setText(patient_id == null ? " " : patient_id);//显示病人ID
            tvYzName.setText(patientName == null ? " " : patientName);//显示姓名
            tvYzSex.setText(reportSexName == null ? " " : reportSexName);//显示性别
            tvYzAge.setText(mAge);//显示年龄

            if (TextUtils.isEmpty(pactCode)) {
                tvYzPactcode.setVisibility(View.GONE);
            } else {
                // Example: "ABCDEFG" is shown as "ABCD"; a code of four characters or fewer is
                // shown whole.
                if (pactCode.length() > 4) {//取前4个字符
                    pactCode = pactCode.substring(0, 4);
                }
                tvYzPactcode.setText(pactCode);//显示合同单位
                tvYzPactcode.setVisibility(View.VISIBLE);
            }

            // String.valueOf keeps Java double formatting, so 1200 shows as "1200.0".
            tvYzMoneyNum.setText(String.valueOf(freeCost));//显示金额
            tvYzTend.setText(tend);//显示护理等级
            // The checks run in this order and the first match sets both the text and background
            // colours. Any other level, including the " " placeholder, falls through to the last
            // colour pair.
            if (tend.contains("一")) {
                tvYzTend.setTextColor(activity.getResources().getColor(R.color.yz_erji_text));
                tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.yz_erji_color));
            } else if (tend.contains("二")) {
                tvYzTend.setTextColor(activity.getResources().getColor(R.color.yz_yiji_text));
                tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.yz_yiji_color));
            } else if (tend.contains("三")) {
                tvYzTend.setTextColor(activity.getResources().getColor(R.color.yz_sanji_text));
                tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.yz_sanji_color));
            } else if (tend.contains("特级")) {
                tvYzTend.setTextColor(activity.getResources().getColor(R.color.yz_teji_text));
                tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.yz_teji_color));
            } else {
                tvYzTend.setTextColor(activity.getResources().getColor(R.color.yz_dengji_text));
                tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.yz_dengji_color));
            }
        }
    }

    /**
     * An empty list hides the RecyclerView and shows ivBack instead. Refresh stays enabled in
     * every branch. Load more is enabled only when the list is non-empty and the loader's static
     * totalCount exceeds 50: 51 allows paging, 50 does not.
     */
    private void updateViewState() {
        if (checkoutList.size() > 0) {
            ry.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
            if (InspectionListLoader.totalCount > 50) {
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            ry.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected int getLayoutId() {
        activity = (BaseActivity) getActivity();

        float fontScale = activity.getResources().getConfiguration().fontScale;
        if (fontScale > 1.15F) {
            return R.layout.fragment_resident_doctor_inspection_big;
        } else {
            return R.layout.fragment_resident_doctor_inspection;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Only a visible page loads when its view is created; a hidden one waits for
        // setUserVisibleHint. The history-check row is hidden only on this path.
        if (getUserVisibleHint()) {
            initData();
            llHistoryCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }

    /**
     * Refreshes the header, then requests the first page. It needs initData to have run, because
     * the callbacks use adapter and the bound views. With no network a toast is shown, but the
     * request is still made.
     */
    public void loadFirstPage() {
        showPatientInfo();

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(activity.getResources().getString(R.string.common_networkerror));
        }
        // The status callback updates the view state only for state 1, and other values are
        // ignored. The data callback clears the list before adding, so a null or empty result
        // leaves it empty.
        new InspectionListLoader(activity, medicalrecordId, "2", "1", new Action1<Object>() {
            @Override
            public void call(Object o) {
                int state = (int) o;
                if (state == 1) {
                    updateViewState();
                }
            }
        }).execute(new Action1<ArrayList<XSInspectCheckoutListBean>>() {
            @Override
            public void call(ArrayList<XSInspectCheckoutListBean> dataList) {
                checkoutList.clear();
                if (dataList != null && dataList.size() > 0) {
                    checkoutList.addAll(dataList);
                }
                adapter.notifyDataSetChanged();
                updateViewState();
            }
        });
    }

    /**
     * Same as loadFirstPage, except the fourth loader argument is "2" and results are appended, so
     * earlier rows stay in place.
     */
    public void loadNextPage() {
        showPatientInfo();

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(activity.getResources().getString(R.string.common_networkerror));
        }
        new InspectionListLoader(activity, medicalrecordId, "2", "2", new Action1<Object>() {
            @Override
            public void call(Object o) {
                int state = (int) o;
                if (state == 1) {
                    updateViewState();
                }
            }
        }).execute(new Action1<ArrayList<XSInspectCheckoutListBean>>() {
            @Override
            public void call(ArrayList<XSInspectCheckoutListBean> dataList) {
                if (dataList != null && dataList.size() > 0) {
                    checkoutList.addAll(dataList);
                }
                adapter.notifyDataSetChanged();
                updateViewState();
            }
        });
    }

    /**
     * Only stores the values; nothing is shown until loadFirstPage or reload runs.
     */
    public void setParams(String inpatientNo, String json) {
        this.inpatientNo = inpatientNo;
        this.json = json;
    }

    /**
     * medicalrecordId is not changed, so the same record is requested again while the header is
     * rebuilt from the new json.
     */
    public void reload(String inpatientNo, String json) {
        setParams(inpatientNo, json);
        loadFirstPage();
    }

    @OnClick({R.id.ll_add, R.id.ll_delete})
    public void onViewClicked(View view) {
        view.getId();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible keeps initData from running before the view exists, when the bound fields
        // would still be null.
        if (isVisibleToUser && isVisible()) {
            initData();
        }
    }
}
