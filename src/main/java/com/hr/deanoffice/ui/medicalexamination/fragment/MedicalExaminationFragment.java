/*
 * Shows a paged, pull-to-refresh list of medical examinations for the host
 * MedicalExaminationActivity. Nothing loads until loadData receives a non-zero deptCode. That code
 * and the area code are kept in fields, so refresh, load-more and retry repeat the same query, and
 * initView repeats it if the code arrived before the views were built. The query filters by area
 * code for department 70131 and by the current user's code for any other department. Every call
 * that sends a request also asks the activity to reload its counts.
 */
package com.hr.deanoffice.ui.medicalexamination.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MedicalExaminationModel;
import com.hr.deanoffice.net.request.medical.MedicalExaminationRequest;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.medicalexamination.activity.MedicalExaminationActivity;
import com.hr.deanoffice.ui.medicalexamination.adapter.MedicalExaminationAdapter;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

public class MedicalExaminationFragment extends BaseFragment {
    @BindView(R.id.fl_loading)
    LoadingFrameLayout flLoading;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent as "page". It is set to 1 on refresh and on error, and raised before each load-more.
     */
    private int page = 1;
    /**
     * Sent as "rows". Only a page of exactly this size keeps load-more enabled.
     */
    private int pageSize = 50;
    private ArrayList<MedicalExaminationModel> dataList;
    private MedicalExaminationAdapter adapter;
    private MedicalExaminationActivity activity;
    /**
     * The "type1" argument, 1 by default, passed to the adapter.
     */
    private int examType;
    /**
     * 0 means no department has been given yet; loadData sends nothing while the code is 0.
     */
    private int deptCode = 0;
    /**
     * The "type2" argument, 1 by default; it is replaced by each loadData call with a non-zero
     * department.
     */
    private int areaCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medical_examination;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        activity = (MedicalExaminationActivity) getActivity();
        dataList = new ArrayList<>();
        Bundle args = getArguments();
        if (args != null) {
            examType = args.getInt("type1", 1);
            areaCode = args.getInt("type2", 1);
        }
        ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new MedicalExaminationAdapter(activity, dataList, examType);
        ry.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                page = 1;
                loadData(activity, deptCode, areaCode, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Raised before the request is sent.
                page++;
                loadData(activity, deptCode, areaCode, false);
            }
        });
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error view and reloads from page 1 with the stored codes.
                showNetError(false);
                loadData(activity, deptCode, areaCode, true);
            }
        });
        // A load asked for before the list was made (its answer is dropped) is asked for again.
        if (deptCode != 0) {
            loadData(activity, deptCode, areaCode, true);
        }
    }

    public void loadData(MedicalExaminationActivity activity, int deptCode, int areaCode, boolean isRefresh) {
        // A finishing or missing activity, or department 0, returns before any state changes.
        if (activity == null || activity.isFinishing()) return;
        if (deptCode == 0) {
            return;
        }
        if (ry != null) {
            // The list stays hidden until the callback chooses between the list, the empty state
            // and the error view.
            ry.setVisibility(View.GONE);
        }
        if (isRefresh) {
            page = 1;
        }
        // Stored only after the checks, so a call with 0 never replaces a code that was set
        // earlier.
        this.deptCode = deptCode;
        this.areaCode = areaCode;
        HashMap<String, Object> map = new HashMap<>();
        map.put("hospitalId", "1");
        // Department 70131 sends areaCode. Any other department sends the current user's code as
        // execDoctCode, or an empty string if there is none.
        if (deptCode == 70131) {
            map.put("areaCode", areaCode);
        } else {
            map.put("execDoctCode", StringUtils.nullToEmpty(UserUtils.getUserCode()));
        }
        map.put("page", page);
        map.put("rows", pageSize);

        MedicalExaminationRequest request = new MedicalExaminationRequest(activity, map, deptCode);
        request.execute(new Action2<List<MedicalExaminationModel>, String>() {
            @Override
            public void call(List<MedicalExaminationModel> data, String msg) {
                // An answer that comes before the list is made is dropped; initView asks again.
                if (adapter == null) {
                    return;
                }
                if (TextUtils.equals(msg, "0")) {
                    if (isRefresh) {
                        dataList.clear();
                    }
                    dataList.addAll(data);
                    adapter.notifyDataSetChanged();
                    if (dataList.size() > 0) {
                        showDataEmpty(false);
                    } else {
                        showDataEmpty(true);
                    }
                    // The list and the empty state are already updated when this returns; only the
                    // load-more toggle depends on refreshLayout.
                    if (refreshLayout == null) return;
                    if (data != null && data.size() == pageSize) {
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else if (TextUtils.equals(msg, "1")) {
                    // Shows the empty state on both refresh and load-more, and leaves dataList and
                    // page unchanged.
                    showDataEmpty(true);
                } else {
                    page = 1;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    showNetError(true);
                }
            }
        });
        // Runs right after the request is sent, without waiting for its answer.
        activity.loadCounts();
    }

    /**
     * Swaps the empty state in flLoading with the RecyclerView itself.
     */
    private void showDataEmpty(boolean isShow) {
        if (flLoading != null) {
            flLoading.setDataEmptyVisible(isShow);
            flLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
            ry.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Same swap for the network-error state, toggling the RecyclerView.
     */
    private void showNetError(boolean isShow) {
        if (flLoading != null) {
            flLoading.setNetErrorVisible(isShow);
            flLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
            ry.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
    }
}
