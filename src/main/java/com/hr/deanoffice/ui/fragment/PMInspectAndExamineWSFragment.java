/*
 * Shows inspection and examination items for one patient, whose case number is read from the host
 * PMDiagnoseWsActivity in initView. loadInspections requests every item for that number and always
 * replaces inspectList. Pull-down, pull-up and a tap on the no-data image all call it. Tapping an
 * item opens its result page, and two history buttons open history screens for the same patient.
 * The host must be both a BaseActivity and a PMDiagnoseWsActivity.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InspectAndExamineBean;
import com.hr.deanoffice.net.request.InspectAndExamineRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.activity.PMDiagnoseWsActivity;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.workstation.adapter.InspectAndExamineAdapter;
import com.hr.deanoffice.ui.workstation.detailactivity.HistoryExamineActivity;
import com.hr.deanoffice.ui.workstation.detailactivity.HistoryInspectActivity;
import com.hr.deanoffice.ui.workstation.detailactivity.InspectResultActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PMInspectAndExamineWSFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.workstation_rcv)
    RecyclerView workStationRcv;
    @BindView(R.id.workstation_refresh)
    XRefreshView workStationRefresh;

    private InspectAndExamineAdapter adapter;
    private List<InspectAndExamineBean> inspectList = new ArrayList<InspectAndExamineBean>();
    /**
     * Empty until initView reads it from the host; requests and the history buttons send whatever
     * value it holds.
     */
    private String patientNo = "";
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    /**
     * Set in onAttach and used for the adapter, requests and intents.
     */
    private BaseActivity context;

    // items of type 1 have no result page
    private void onItemClick(int position) {
        InspectAndExamineBean inspectAndExamineBean = inspectList.get(position);
        int type = inspectAndExamineBean.getTYPE();
        if (1 != type) {
            Intent intent = new Intent(context, InspectResultActivity.class);
            // Every result page opened from here receives examineType "0" along with the item.
            intent.putExtra("examineType", "0");
            intent.putExtra("diagnoseBean", inspectAndExamineBean);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Pull-down reloads the full list for patientNo. It also turns off pull-up loading.
        workStationRefresh.setPullLoadEnable(false);
        loadInspections(context);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // There is no paging: a pull-up sends the same full request, and the callback replaces the
        // list rather than appending.
        loadInspections(context);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        workStationRefresh.setXRefreshViewListener(this);

        adapter = new InspectAndExamineAdapter(context, inspectList);
        workStationRcv.setLayoutManager(new LinearLayoutManager(context));
        workStationRcv.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_decoration));
        workStationRcv.addItemDecoration(divider);

        // Cast to the host type; throws ClassCastException under any other activity. The number is
        // read once, so a later change in the host is not seen.
        patientNo = ((PMDiagnoseWsActivity) getActivity()).getCaseNumber();
        adapter.setOnItemClickListener(new OnItemClickListener2() {

            @Override
            public void onItemClick(View view, int position) {
                // The qualifier is needed because inside the anonymous class the name onItemClick
                // resolves only to its own two-argument method, which would hide the outer
                // one-argument method.
                PMInspectAndExamineWSFragment.this.onItemClick(position);
            }
        });
    }

    public void loadInspections(BaseActivity context) {
        new InspectAndExamineRequest(context, patientNo).execute(new Action1<List<InspectAndExamineBean>>() {
            @Override
            public void call(List<InspectAndExamineBean> result) {
                // Clearing on every response keeps the list from doubling when pull-up or the
                // no-data tap runs the same request again.
                inspectList.clear();
                workStationRefresh.stopRefresh();
                inspectList.addAll(result);
                adapter.notifyDataSetChanged();
                if (inspectList.size() > 0) {
                    noDataIv.setVisibility(View.GONE);
                } else {
                    noDataIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (BaseActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspect_and_examine_ws;
    }

    @Override
    public void onHeaderMove(double fractionOffset, int scrollState) {

    }

    /**
     * All three ids share one handler, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.history_examine, R.id.history_inspect, R.id.no_data_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.history_examine: {
                Intent intent = new Intent(context, HistoryExamineActivity.class);
                intent.putExtra("patientNo", patientNo);
                startActivity(intent);
                break;
            }
            case R.id.history_inspect: {
                Intent intent = new Intent(context, HistoryInspectActivity.class);
                intent.putExtra("patientNo", patientNo);
                startActivity(intent);
                break;
            }
            case R.id.no_data_iv: {
                // An empty list offers a retry by reloading the patient's items.
                onLoadMore(true);
                break;
            }
            default:
                break;

        }
    }
}
