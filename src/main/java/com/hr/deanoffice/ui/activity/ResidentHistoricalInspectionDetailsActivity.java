/*
 * Shows a patient's historical examination list, using the same flow as the inspection screen but
 * with its own layout, title and adapter. The request is an InpatientInspectionRequest built with
 * 4 and the inpatient number taken from the intent. Every response clears and refills the row
 * list, marks each row type 0 and collapsed, and then updateListVisibility chooses between the
 * list and the no-data image. A pull-down refresh calls initData again, recreating the lists and
 * adapter before reloading.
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
import com.hr.deanoffice.ui.adapter.ResidentHistoricalinspectionDetailsAdapter;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 历史检查
 */
public class ResidentHistoricalInspectionDetailsActivity extends BaseActivity
    implements XRefreshView.XRefreshViewListener {
    @BindView(R.id.tvTitle)                   //标题
        TextView tvTitle;
    @BindView(R.id.rlResidentSelect)          //选择界面
        RelativeLayout rlResidentSelect;
    @BindView(R.id.rlResidentSearch)          //搜索界面
        RelativeLayout rlResidentSearch;
    @BindView(R.id.xr)                        //刷新控件
        XRefreshView xr;
    @BindView(R.id.ry)                        //recyclerview
        RecyclerView ry;
    @BindView(R.id.iv_back)                   //无数据显示
        ImageView ivBack;

    /**
     * Passed to the adapter at creation; responses clear and refill this same instance so the
     * adapter sees the change.
     */
    private ArrayList<ResidentWorkstationBean> beanList;
    private ArrayList<ResidentWorkstationBean> backupBeanList;
    private ResidentHistoricalinspectionDetailsAdapter adapter;
    private String inpatientNo;

    @Override
    protected void init() {
        initData();
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Reruns the full setup, so each refresh also rebuilds the adapter and rebinds it to the
        // RecyclerView.
        initData();
    }

    private void loadData() {
        // No inpatient number means no request and no change to the views.
        if (TextUtils.isEmpty(inpatientNo)) {
            return;
        }
        // On a status of 1 from the first callback, only the refresh indicators and visibility are
        // updated; the rows stay as they were.
        new InpatientInspectionRequest(context, 4, inpatientNo, new Action1() {
                @Override
                public void call(Object o) {
                    if ((int) o == 1) {
                        // The bindings null xr when cleared, so late callbacks stop here.
                        if (xr == null) return;
                        updateListVisibility();
                    }
                }
            })
            .execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
                @Override
                public void call(ArrayList<ResidentWorkstationBean> data) {
                    // Old rows are dropped before new ones are added. For example, 5 rows followed
                    // by an empty response leaves 0 rows and the no-data image.
                    beanList.clear();
                    backupBeanList.clear();
                    if (data != null && data.size() > 0) {
                        for (ResidentWorkstationBean bean : data) {
                            bean.setType(0);
                            bean.setExpand(false);
                        }
                        beanList.addAll(data);
                        backupBeanList.addAll(data);
                    }
                    adapter.notifyDataSetChanged();
                    if (xr == null) return;
                    //显示暂无数据
                    updateListVisibility();
                }
            });
    }

    private void initData() {
        beanList = new ArrayList<>();
        backupBeanList = new ArrayList<>();
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);
        tvTitle.setText("历史检查");
        inpatientNo = getIntent().getStringExtra("inpatientNo");
        xr.setXRefreshViewListener(this);
        // Paging is off; each request returns the full list, which replaces the current one.
        xr.setPullLoadEnable(false);
        //adapter
        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new ResidentHistoricalinspectionDetailsAdapter(context, beanList);
        ry.setAdapter(adapter);
        loadData();
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    public void onLoadMore(boolean isSilence) {

    }

    @Override
    public void onRefresh() {

    }

    //设置布局文件
    @Override
    protected int getLayoutId() {
        return R.layout.activity_resident_room_patient_details;
    }

    //判断列表是否显示
    private void updateListVisibility() {
        xr.stopRefresh();
        xr.stopLoadMore();
        // The row count alone decides: more than zero shows xr and hides ivBack, zero does the
        // reverse.
        if (beanList.size() > 0) {
            xr.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            xr.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }
}
