/*
 * Shows one inspection or lab result. init reads the order's name, check time, status and id from
 * an Intent extra, paints a status badge, and wires a RecyclerView to a list that the adapter
 * shares with this activity. loadInspectDetails then fetches the result rows for that id and
 * appends them to the shared list. It also toggles a no-data image that doubles as a reload
 * button. The header must be filled before the first load, because the request uses the
 * inspectionId that init assigns.
 */
package com.hr.deanoffice.ui.workstation.detailactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.HistoryExamineBean;
import com.hr.deanoffice.bean.InspectAndExamineBean;
import com.hr.deanoffice.bean.InspectDetailBean;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.net.request.InspectDetailRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.workstation.adapter.InspectDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * @EThis：检查结果界面
 */

public class InspectResultActivity extends BaseActivity {
    @BindView(R.id.inspect_or_examine)
    TextView inspectOrExamine;//类型：检查或者检验
    @BindView(R.id.examine_is_have_result)
    TextView examineIsHaveResult;//是否有结果
    @BindView(R.id.inspect_and_examine_name)
    TextView inspectAndExamineName;//检查检验名称
    @BindView(R.id.inspect_and_examine_time)
    TextView inspectAndExamineTime;//执行时间
    @BindView(R.id.inspect_detail_rcv)
    RecyclerView inspectDetailRcv;//检查详情的列表
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;//标题
    @BindView(R.id.inspect_and_examine_rl)
    RelativeLayout inspectAndExamineRl;//检查检验名称与执行时间的相对布局
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;//无数据提示，点击重新加载
    private InspectDetailAdapter adapter;
    private String inspectionId;//检查序号
    /**
     * Passed by reference to the adapter in init, so adding rows to this instance is what the list
     * displays; the field is never replaced.
     */
    private ArrayList<InspectDetailBean> inspectDetails = new ArrayList<>();//检查结果

    @OnClick({R.id.common_back, R.id.no_data_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            // Made visible when a load leaves the list empty, so tapping it retries the same
            // request with the same inspectionId.
            case R.id.no_data_iv:
                loadInspectDetails();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_detail;
    }

    @Override
    protected void init() {
        commonTitleTv.setText(getString(R.string.inspect_detail_title));
        Intent intent = getIntent();
        String examineType = intent.getStringExtra("examineType");
        // Stays 0 when examineType is neither value, which paints the no-result badge and leaves
        // inspectionId null for the request.
        int states = 0;
        // Type "0" reads its bean from the "diagnoseBean" extra and type "1" reads from
        // "examineDetail". Both assign inspectionId.
        if ("0".equals(examineType)) {//检查化验
            InspectAndExamineBean extra = (InspectAndExamineBean) intent.getSerializableExtra("diagnoseBean");
            states = extra.getSTATES();
            inspectAndExamineName.setText(extra.getTEST_ORDER_NAME());
            inspectAndExamineTime.setText(DateUtils.formatDate(extra.getCHECK_TIME()));
            inspectionId = extra.getINSPECTION_ID();
        } else if ("1".equals(examineType)) {//历史化验
            HistoryExamineBean.ListBean extra = (HistoryExamineBean.ListBean) intent.getSerializableExtra("examineDetail");
            states = extra.getSTATES();
            inspectAndExamineName.setText(extra.getTEST_ORDER_NAME());
            inspectAndExamineTime.setText(DateUtils.formatDate(extra.getCHECK_TIME()));
            inspectionId = extra.getINSPECTION_ID();
        }
        inspectOrExamine.setText(getString(R.string.result_detail));
        // Only STATES 1 counts as having a result, shown as green text on light green; every other
        // value, including the default 0, gets the red no-result style.
        if (1 == states) {
            examineIsHaveResult.setText(getString(R.string.inspect_detail_have_detail));
            examineIsHaveResult.setTextColor(getResources().getColor(R.color.c_3BAE37));
            examineIsHaveResult.setBackgroundColor(getResources().getColor(R.color.c_E7F5E5));
        } else {
            examineIsHaveResult.setText(getString(R.string.inspect_detail_not_result));
            examineIsHaveResult.setTextColor(getResources().getColor(R.color.pop_red));
            examineIsHaveResult.setBackgroundColor(getResources().getColor(R.color.c_FEEAF2));
        }
        adapter = new InspectDetailAdapter(this, inspectDetails);
        inspectDetailRcv.setLayoutManager(new LinearLayoutManager(this));
        inspectDetailRcv.setAdapter(adapter);
        // Draws the custom divider drawable between rows of the vertical list.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.recyclerviewitemdecoration));
        inspectDetailRcv.addItemDecoration(itemDecoration);
        // The first load runs after the adapter is attached, so notifyDataSetChanged has a list to
        // refresh.
        loadInspectDetails();
    }

    private void loadInspectDetails() {
        InspectDetailRequest request = new InspectDetailRequest(InspectResultActivity.this, inspectionId);
        request.execute(new Action1<List<InspectDetailBean>>() {
            @Override
            public void call(List<InspectDetailBean> list) {
                // Rows are appended rather than replacing earlier ones; the badge set in init is
                // not updated from what the request returns.
                inspectDetails.addAll(list);
                adapter.notifyDataSetChanged();
                // With zero rows returned and nothing loaded before, the image stays visible so
                // the user can retry.
                if (inspectDetails.size() > 0) {
                    noDataIv.setVisibility(View.GONE);
                } else {
                    noDataIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
