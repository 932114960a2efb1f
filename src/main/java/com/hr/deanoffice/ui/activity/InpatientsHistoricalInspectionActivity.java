/*
 * Shows a list of ResidentWorkstationBean records fetched for one inpatient, inside a
 * pull-to-refresh container. init calls initView, which hides the two resident header rows, sets
 * the title, and reads the inpatientNo intent extra. It then wires the XRefreshView and the
 * RecyclerView to an adapter over workstationList, and starts loadData. loadData's result callback
 * replaces the list contents and calls refreshViews. refreshViews stops the refresh animation and
 * shows either the list or ivBack, depending on whether any rows arrived.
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
import com.hr.deanoffice.ui.adapter.InpatientsHistoricalinspectionAdapter;

import java.util.ArrayList;

import rx.functions.Action1;

public class InpatientsHistoricalInspectionActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {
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
     * Both lists are refilled together on every load; the adapter is built over workstationList.
     */
    private ArrayList<ResidentWorkstationBean> workstationList, allWorkstations;
    private InpatientsHistoricalinspectionAdapter adapter;

    @Override
    protected void init() {
        initView();
    }
    /**
     * With a null or empty inpatientNo it returns before any request, so refreshViews is not
     * called and the refresh state stays as it was.
     */
    private void loadData() {
        //没有住院号
        if (TextUtils.isEmpty(inpatientNo)){
            return;
        }
        new InpatientInspectionRequest(context,2,inpatientNo, new Action1() {
            @Override
            public void call(Object o) {
                // The status callback updates the views only when it receives 1. The xr check
                // skips the update once unbind has nulled the views.
                if ((Integer)o==1){
                    if (xr == null) return;
                    refreshViews();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> listData) {
                // Clearing first means each response replaces the list instead of appending to it.
                // For a null or empty response both lists stay empty, and refreshViews then hides
                // xr and shows ivBack.
                workstationList.clear();
                allWorkstations.clear();
                if (listData != null && listData.size() > 0) {
                    for (ResidentWorkstationBean temp : listData) {
                        // Every row starts as type 0 and collapsed, whatever values the response
                        // carried.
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
        // New list objects are created on every call, and the adapter below is rebuilt around the
        // new workstationList.
        workstationList = new ArrayList<>();
        allWorkstations = new ArrayList<>();
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);
        tvTitle.setText("历史检验");
        inpatientNo = getIntent().getStringExtra("inpatientNo");
        xr.setXRefreshViewListener(this);
        // Only pull-down refresh is active; load-more is switched off.
        xr.setPullLoadEnable(false);
        ry.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        adapter = new InpatientsHistoricalinspectionAdapter(context,workstationList);
        ry.setAdapter(adapter);
        loadData();
    }
    @Override
    public void onRefresh(boolean isPullDown) {
        // A pull-down reruns the whole setup, including reading the intent extra, creating a new
        // adapter and calling loadData.
        initView();
    }

    private void refreshViews() {
        xr.stopRefresh();
        xr.stopLoadMore();
        // For example, three rows keep xr visible and hide ivBack, while zero rows do the reverse.
        if (workstationList.size() > 0) {
            xr.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            xr.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Bound to iv_back_click through ButterKnife; it closes the activity.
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
        return R.layout.activity_inpatients_historical_inspection;
    }

    /**
     * Pull-down is handled by onRefresh(boolean); this callback and the two below do nothing here.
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
