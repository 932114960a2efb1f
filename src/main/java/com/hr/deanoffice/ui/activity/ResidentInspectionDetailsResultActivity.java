/*
 * Shows the result rows of one inspection. It reads the inspection id, state, time and order name
 * from the launching intent, fills the header from them, and then requests the rows for that id.
 * The rows land in workstationList, which the adapter shares, so the request callback only has to
 * refill that list and notify the adapter. refreshVisibility is the single place that decides
 * whether the list shows, and it runs either after the rows arrive or when the request's status
 * callback reports 1.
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
import com.hr.deanoffice.ui.adapter.ResidentlinspectionDetailsResultAdapter;

import java.util.ArrayList;

import rx.functions.Action1;

public class ResidentInspectionDetailsResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_resoden_inspection_state)
    TextView tvResodentInspectionState;
    @BindView(R.id.tv_resoden_inspection_content)
    TextView tvResodentInspectionContent;
    @BindView(R.id.tv_resoden_inspection_time)
    TextView tvResodentInspectionTime;

    /**
     * Null or empty means no request is made and the list stays empty.
     */
    private String inspectionId;
    private ArrayList<ResidentWorkstationBean> workstationList;//检查结果数据集合
    private ResidentlinspectionDetailsResultAdapter adapter;//检查结果适配器


    @Override
    protected int getLayoutId() {
        return R.layout.activity_resident_inspection_details_result;
    }

    @Override
    protected void init() {
        initViews();
    }

    private void initViews() {
        // Created before the adapter so that the adapter and the request callback work on the same
        // list instance; replacing it later would leave the adapter showing the old one.
        workstationList = new ArrayList<>();
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);
        tvTitle.setText("检验结果");
        inspectionId=getIntent().getStringExtra("inspection_id");
        // A missing extra counts as 1. States 1 and 2 pick different colour pairs, and any other
        // value keeps whatever text and background colours the layout gives.
        int states=getIntent().getIntExtra("states",1);
        String checkTime=getIntent().getStringExtra("check_time");
        String testOrderName=getIntent().getStringExtra("test_order_name");
        if (states==1){
            tvResodentInspectionState.setTextColor(context.getResources().getColor(R.color.tend_2_text));
            tvResodentInspectionState.setBackgroundColor(context.getResources().getColor(R.color.tend_2_bg));
        }else if (states==2){
            tvResodentInspectionState.setTextColor(context.getResources().getColor(R.color.tend_3_text));
            tvResodentInspectionState.setBackgroundColor(context.getResources().getColor(R.color.tend_3_bg));
        }
        // Null extras are shown as a single space.
        tvResodentInspectionContent.setText(testOrderName==null?" ":testOrderName);
        tvResodentInspectionTime.setText(checkTime==null?" ":checkTime);
        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter=new ResidentlinspectionDetailsResultAdapter(context,workstationList);
        ry.setAdapter(adapter);
        loadResults();
    }

    /*
     * 加载检查结果
     * */
    private void loadResults() {
        if (TextUtils.isEmpty(inspectionId)){
            return;
        }
        // The constant 3 and the id go to the request. The first callback receives an int status,
        // and a status of 1 updates visibility without touching the list.
        new InpatientInspectionRequest(context,3, inspectionId, new Action1() {
                    @Override
                    public void call(Object o) {
                        int result = (int) o;
                        if (result == 1) {
                            refreshVisibility();
                        }
                    }
                })
                .execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
                    @Override
                    public void call(ArrayList<ResidentWorkstationBean> list) {
                        // Cleared first so a repeated load replaces the rows instead of appending.
                        // A null or empty reply leaves the list empty, which hides the list in
                        // refreshVisibility.
                        workstationList.clear();
                        if (list != null && list.size() > 0) {
                            workstationList.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        refreshVisibility();
                    }
                });
    }
    private void refreshVisibility() {
        // Visibility depends only on the list size. With no results the list is hidden; ivBack
        // stays shown.
        ry.setVisibility(workstationList.size() > 0 ? View.VISIBLE : View.GONE);
        ivBack.setVisibility(View.VISIBLE);
    }
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
