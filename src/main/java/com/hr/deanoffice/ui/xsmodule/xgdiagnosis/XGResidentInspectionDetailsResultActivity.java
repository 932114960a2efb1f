/*
 * Shows the result rows of one inspection record: the screen reads the record id, status, order
 * name and time from the launching Intent, fills the header with them, then asks
 * ResidentInspectionLoader for the rows by id. The rows land in resultList, which the activity
 * shares by reference with XGResidentlinspectionDetailsResultAdapter, so the loader callback
 * refills that list in place and then tells the adapter to redraw. initViews must run before
 * loadInspectionResult, because the callback writes to the list, adapter and RecyclerView that
 * initViews creates. The back-share button closes the screen.
 */
package com.hr.deanoffice.ui.xsmodule.xgdiagnosis;

import android.content.Intent;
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
import com.hr.deanoffice.bean.XGCheckoutParticularsBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

/**
 * 住院检验检查
 */
public class XGResidentInspectionDetailsResultActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.tv_resodent_inspection_state)
    TextView tvResodentInspectionState;
    @BindView(R.id.tv_resodent_inspection_content)
    TextView tvResodentInspectionContent;
    @BindView(R.id.tv_resodent_inspection_time)
    TextView tvResodentInspectionTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Same list object the adapter reads; it is assigned once and only refilled in place, so the
     * adapter always sees the latest rows.
     */
    private List<XGCheckoutParticularsBean> resultList;

    /**
     * Sent to the loader as the "id" parameter; it is null when the Intent has no "inspection_id"
     * extra.
     */
    private String inspectionId;
    private XGResidentlinspectionDetailsResultAdapter adapter;

    @Override
    protected void init() {
        initViews();
    }


    private void initViews() {
        resultList = new ArrayList<>();
        // The select and search bars in this layout are not used on this screen, so they are
        // hidden.
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);
        tvTitle.setText("检验结果");
        Intent intent = getIntent();
        inspectionId = intent.getStringExtra("inspection_id");
        // Status defaults to 1 when the extra is missing, which gives the clValidation colours;
        // any value other than 1 or 2, for example 3, leaves the colours the layout already has.
        int state = intent.getIntExtra("states", 1);
        String time = intent.getStringExtra("check_time");
        String test_order_name = intent.getStringExtra("test_order_name");
        if (state == 1) {
            tvResodentInspectionState.setTextColor(context.getResources().getColor(R.color.clValidation));
            tvResodentInspectionState.setBackgroundColor(context.getResources().getColor(R.color.clValidationBg));
        } else if (state == 2) {
            tvResodentInspectionState.setTextColor(context.getResources().getColor(R.color.clInvalidation));
            tvResodentInspectionState.setBackgroundColor(context.getResources().getColor(R.color.clInvalidationBg));
        }
        tvResodentInspectionContent.setText(test_order_name == null ? " " : test_order_name);
        tvResodentInspectionTime.setText(time == null ? " " : time);
        ry.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,
                false));
        adapter = new XGResidentlinspectionDetailsResultAdapter(context, resultList);
        ry.setAdapter(adapter);
        // Loading starts only after the adapter is attached, because the callback notifies it.
        loadInspectionResult();
    }

    /**
     * 获取检验结果详情
     */
    public void loadInspectionResult() {
        // The request carries only the inspection id; a null id is still put into the map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", inspectionId);
        ResidentInspectionLoader residentInspectionLoader = new ResidentInspectionLoader(context, map);
        residentInspectionLoader
                .execute(new Action2<List<XGCheckoutParticularsBean>, String>() {
                    @Override
                    public void call(List<XGCheckoutParticularsBean> beanList, String empty) {
                        // The result can arrive after the user has left, so a finishing activity's
                        // views are not touched.
                        if (context.isFinishing()) return;
                        // Status "0" with rows replaces the list, scrolls to the top, shows the
                        // list and hides ivBack. Status "0" with a null or empty list changes
                        // nothing, so whatever was visible before stays. Any other status, for
                        // example "1" or null, hides the list and shows ivBack.
                        if (TextUtils.equals(empty, "0")) {
                            if (beanList != null && beanList.size() > 0) {
                                resultList.clear();
                                resultList.addAll(beanList);
                                adapter.notifyDataSetChanged();
                                // The adapter shows the column header only in the first row, so
                                // scrolling to position 0 brings the header into view.
                                ry.scrollToPosition(0);
                                ry.setVisibility(View.VISIBLE);
                                ivBack.setVisibility(View.GONE);
                            }
                        } else if (TextUtils.equals(empty, "1")) {
                            ry.setVisibility(View.GONE);
                            ivBack.setVisibility(View.VISIBLE);
                        } else {
                            ry.setVisibility(View.GONE);
                            ivBack.setVisibility(View.VISIBLE);
                        }
                    }


                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xg_residentinspection_details;
    }


    /**
     * Only iv_back_share is routed here, and it ends the activity.
     */
    @OnClick(R.id.iv_back_share)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_share:
                finish();
                break;
        }

    }
}
