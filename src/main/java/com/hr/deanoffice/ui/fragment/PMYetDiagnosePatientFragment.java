/*
 * Shows a paged, pull-to-refresh list of diagnosed patients for the current user. Taps on a row
 * open a record screen for that patient. initView loads page one with an empty search text.
 * onRefresh and onLoadMore then reload or extend the list using the stored search key.
 * loadPatients shares pageNum and patientList with both listeners. A failed page is rolled back so
 * it is requested again. When the server reports a total of zero, the empty-state frame mFlBack is
 * shown.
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
import com.hr.deanoffice.ui.activity.PMYetDiagnoseRecordActivity;
import com.hr.deanoffice.ui.adapter.ConsultationPatientAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 已诊断患者列表
 */

public class PMYetDiagnosePatientFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.swip)
    XRefreshView swip;
    @BindView(R.id.fl_back)
    FrameLayout mFlBack;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private String userId;
    private ArrayList<PMConsultationPatientBean> patientList;
    private ConsultationPatientAdapter adapter;

    /**
     * Current page, starting at 1. onLoadMore increments it before the request, and onError
     * decrements it again.
     */
    int pageNum=1;
    /**
     * Rows asked per page. A reply shorter than this is taken as the last page.
     */
    int pageSize=50;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_pm_completed_diagonse;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        userId=UserUtils.getUserId();
        patientList=new ArrayList<>();
        // First load, with refresh set so pageNum is reset and the list cleared. The search text
        // is empty.
        loadPatients(true,false,"");
        adapter = new ConsultationPatientAdapter(activity, patientList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ConsultationPatientAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, PMYetDiagnoseRecordActivity.class);
                // Indexes patientList by the adapter position, so the list and the adapter's rows
                // must stay in the same order.
                intent.putExtra("gister", patientList.get(position));
                startActivity(intent);
            }
        });
        swip.setXRefreshViewListener(this);
    }

    /**
     * Requests page pageNum. Refresh resets pageNum to 1, and on success the new rows replace the
     * list instead of being appended. showLoading is not read here. The "2" argument is passed
     * through unchanged.
     */
    public void loadPatients(final boolean refresh, boolean showLoading,String text) {
        if (refresh) {
            pageNum = 1;
        }
        new ConsultationPatientRequest(activity,userId, "2",pageNum, pageSize,text) {
            @Override
            public void onSuccess(String jsonString, String Msg) {
                super.onSuccess(jsonString, Msg);
                try {
                    JSONObject obj = new JSONObject(jsonString);
                    String resCode = obj.optString("resCode");
                    String total=obj.optString("total");
                    // The total field is compared as a string, so only the exact value "0" shows
                    // the empty frame. A missing total gives "" and hides it.
                    if (total.equals("0")){
                        mFlBack.setVisibility(View.VISIBLE);
                    }else {
                        mFlBack.setVisibility(View.GONE);
                    }
                    // Rows are parsed and handed on only when resCode is "success". Otherwise the
                    // list and the refresh indicators are left unchanged.
                    if (resCode.equals("success")) {
                        ArrayList<PMConsultationPatientBean> patients = (ArrayList<PMConsultationPatientBean>) JsonUtils.fromJson(obj.optString("rows"), new TypeToken<ArrayList<PMConsultationPatientBean>>() {
                        }.getType());
                        callback.call(patients);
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
                // Undoes the increment made by onLoadMore. For example, if page 3 fails, pageNum
                // goes back to 2, and the next load-more asks for 3 again. A failed refresh keeps
                // pageNum at 1.
                if (!refresh) {
                    PMYetDiagnosePatientFragment.this.pageNum -= 1;
                }
                mFlBack.setVisibility(View.VISIBLE);
            }
        }.execute(new Action1<ArrayList<PMConsultationPatientBean>>() {
            @Override
            public void call(ArrayList<PMConsultationPatientBean> pmConsultationPatientBeans) {
                swip.stopLoadMore();
                swip.stopRefresh();
                // A refresh discards old rows and re-enables load-more, which an earlier short
                // page may have turned off.
                if (refresh) {
                    patientList.clear();
                    swip.setPullLoadEnable(true);
                }
                // With pageSize 50, a reply of 30 rows disables load-more. A reply of exactly 50
                // leaves it on, and the next page then decides.
                if (pmConsultationPatientBeans.size() < pageSize) {
                    swip.setPullLoadEnable(false);
                }
                patientList.addAll(pmConsultationPatientBeans);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        String text= UserUtils.getSearchKey();
        // Redundant with the reset inside loadPatients(true, …), but harmless.
        pageNum = 1;
        loadPatients(true,false,text);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        String text= UserUtils.getSearchKey();
        // Advances before the request, so loadPatients asks for the next page.
        pageNum += 1;
        loadPatients(false,false,text);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }
}
