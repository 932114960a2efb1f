/*
 * Shows a list of ResidentWorkstationBean records for one inpatient, using
 * InpatientsHistoricalinspectionDetailsAdapter inside a pull-to-refresh container. init runs
 * initView, which hides the resident header rows, sets the title, and reads inpatientNo from the
 * intent. It then attaches the adapter to workstationList and calls loadData. The request's result
 * callback refills the lists, notifies the adapter, and calls refreshViews. refreshViews ends the
 * refresh animation and shows either the list or ivBack, depending on whether any rows arrived.
 */
package com.hr.deanoffice.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.net.request.InpatientInspectionRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.InpatientsHistoricalinspectionDetailsAdapter;

import java.util.ArrayList;

import rx.functions.Action1;

public class InpatientsHistoricalInspectionDetailsActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;
    @BindView(R.id.xr)
    XRefreshView xr;
    @BindView(R.id.ry)
    RecyclerView ry;
    /**
     * 住院号
     */
    private String inpatientNo;

    /**
     * The two lists receive the same rows on every load; only workstationList is handed to the
     * adapter.
     */
    private ArrayList<ResidentWorkstationBean> workstationList, allWorkstations;
    private InpatientsHistoricalinspectionDetailsAdapter adapter;
    @Override
    protected void init() {
        initView();
    }
    /**
     * A null or empty inpatientNo ends the method before the request, leaving the lists and
     * refresh state untouched.
     */
    private void loadData() {
        //没有住院号
        if (TextUtils.isEmpty(inpatientNo)){
            return;
        }
        // Passes 4 together with the inpatient number; the first callback receives a status and
        // the second receives the row list.
        new InpatientInspectionRequest(context,4,inpatientNo, new Action1() {
            @Override
            public void call(Object o) {
                // Only a status of 1 stops the refresh here. The xr check avoids touching views
                // that unbind has set to null.
                if ((Integer)o==1){
                    if (xr == null) return;
                    refreshViews();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> listData) {
                // Both lists are emptied before any rows are added, so a response replaces earlier
                // data. A null or empty response leaves zero rows.
                workstationList.clear();
                allWorkstations.clear();
                if (listData != null && listData.size() > 0) {
                    for (ResidentWorkstationBean temp : listData) {
                        // Rows are reset to type 0 and not expanded before the adapter sees them.
                        temp.setType(0);
                        temp.setExpand(false);
                    }
                    workstationList.addAll(listData);
                    allWorkstations.addAll(listData);
                }
                adapter.notifyDataSetChanged();
                if (xr == null) return;
                refreshViews();
            }
        });
    }

    private void initView() {
        // Fresh lists and a fresh adapter are made on each call, so a refresh starts from an empty
        // state.
        workstationList = new ArrayList<>();
        allWorkstations = new ArrayList<>();
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);
        tvTitle.setText("历史检查");
        inpatientNo = getIntent().getStringExtra("inpatientNo");
        xr.setXRefreshViewListener(this);
        // Load-more is disabled; only pull-down refresh reaches this listener.
        xr.setPullLoadEnable(false);
        ry.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        adapter = new InpatientsHistoricalinspectionDetailsAdapter(context,workstationList);
        ry.setAdapter(adapter);
        loadData();
    }
    @Override
    public void onRefresh(boolean isPullDown) {
        // A pull-down repeats all of initView, so the intent extra is reread and loadData runs
        // again.
        initView();
    }

    private void refreshViews() {
        xr.stopRefresh();
        xr.stopLoadMore();
        // For example, one row shows xr and hides ivBack, while zero rows hide xr and show ivBack.
        if (workstationList.size() > 0) {
            xr.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            xr.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }
    /**
     * iv_back_click is bound through ButterKnife and simply closes the screen.
     */
    @OnClick(R.id.iv_back_click)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_click:
                finish();
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_inpatients_historical_inspection_details;
    }

    /**
     * These remaining listener callbacks are left empty; pull-down goes through
     * onRefresh(boolean).
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(boolean isSilence) {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }
}
