/*
 * Shows a paged list of consultation patients for the signed-in employee's job number, loaded 50
 * rows at a time through ConsultationPatientRequest. initView builds the list and adapter and
 * starts the first load with an empty name filter. Pull-down refresh and pull-up load-more then
 * fetch page 1 or the next page, using the saved search key. pageNo is state shared by these
 * methods: load-more raises it before the request, a failed load-more lowers it again, and a
 * refresh resets it to 1. Tapping a row opens the record screen for that patient.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.PMConsultationPatientBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.ConsultationPatientRequest;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.activity.PMMakeAnAppointmentRecordActivity;
import com.hr.deanoffice.ui.adapter.ConsultationPatientAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import rx.functions.Action1;

public class PMMakeAnAppointmentPatientFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {


    @BindView(R.id.swip)
    XRefreshView swip;
    @BindView(R.id.fl_back)
    FrameLayout mFlBack;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Backing list shared with the adapter; it is cleared on refresh and appended to on load-more,
     * and the adapter is notified after each change.
     */
    private ArrayList<PMConsultationPatientBean> patients;

    private ConsultationPatientAdapter mAdapter;

    private String empNo;

    /**
     * pageSize is sent as the page size and is also the threshold that decides whether more pages
     * may exist.
     */
    int pageNo = 1;
    int pageSize = 50;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pm_makeanappointmentpatient;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        empNo = UserUtils.getEmpJobNo();

        patients = new ArrayList<>();
        // The first load filters by an empty name, unlike later refreshes, which use the saved
        // search key.
        loadPatients(true, false, "");
        mAdapter = new ConsultationPatientAdapter(activity, patients);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ConsultationPatientAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(activity, PMMakeAnAppointmentRecordActivity.class);
                intent.putExtra("gister", patients.get(position));
                startActivity(intent);
            }
        });
        swip.setXRefreshViewListener(this);
    }

    /**
     * With isRefresh the request asks for page 1 and replaces the list; otherwise it asks for the
     * current pageNo and appends the rows.
     */
    public void loadPatients(boolean isRefresh, boolean showProgress, String patientName) {

        if (isRefresh) pageNo = 1;
        new ConsultationPatientRequest(activity, empNo, "1", pageNo, pageSize, patientName) {
            @Override
            public void onSuccess(String value, String time) {
                super.onSuccess(value, time);
                try {
                    JSONObject object = new JSONObject(value);
                    String result = object.optString("resCode");
                    String total = object.optString("total");
                    // total is compared as a string, so only an exact "0" shows mFlBack; optString
                    // returns "" for a missing key, which hides it.
                    if (total.equals("0")) {
                        mFlBack.setVisibility(View.VISIBLE);
                    } else {
                        mFlBack.setVisibility(View.GONE);
                    }
                    // Only a "success" resCode has its rows parsed by Gson and handed to callback.
                    // Any other code, or an exception caught below, leaves the list and the
                    // refresh indicators as they are.
                    if (result.equals("success")) {
                        ArrayList<PMConsultationPatientBean> mPatients = (ArrayList<PMConsultationPatientBean>) JsonUtils.fromJson(object.optString("rows"), new TypeToken<ArrayList<PMConsultationPatientBean>>() {
                        }.getType());
                        callback.call(mPatients);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError error) {
                super.onError(error);
                ToastUtils.show("网络异常，请稍后再试。");
                swip.stopLoadMore();
                swip.stopRefresh();
                // Undoes the increment made in onLoadMore: after a failed request for page 3,
                // pageNo is back to 2, so the next load-more asks for page 3 again.
                if (!isRefresh) pageNo--;
                mFlBack.setVisibility(View.VISIBLE);
            }
        }.execute(new Action1<ArrayList<PMConsultationPatientBean>>() {
            @Override
            public void call(ArrayList<PMConsultationPatientBean> pm_summary_indexBeans) {
                swip.stopLoadMore();
                swip.stopRefresh();
                // A refresh drops the old rows and turns load-more back on, since an earlier short
                // page may have turned it off.
                if (isRefresh) {
                    patients.clear();
                    swip.setPullLoadEnable(true);
                }
                // With pageSize 50, a page of 50 rows keeps load-more on, and a page of 37 is
                // taken as the last page and turns it off.
                if (pm_summary_indexBeans.size() < pageSize) {
                    swip.setPullLoadEnable(false);
                }
                patients.addAll(pm_summary_indexBeans);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onRefresh(boolean isPullDown) {
        String text = UserUtils.getSearchKey();
        pageNo = 1;
        loadPatients(true, false, text);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        String text = UserUtils.getSearchKey();
        // The increment comes before the request so that loadPatients fetches the next page;
        // onError rolls it back if the call fails.
        pageNo++;

        loadPatients(false, false, text);
    }

    @Override
    public void onHeaderMove(double progress, int maxProgress) {

    }
}
