/*
 * Lists the lab test records for one inpatient and opens a detail screen for a tapped row. init
 * fills in the column titles and reads the inpatient number from "follow_up_inpatient_no". It then
 * starts loadExamineMsgs and attaches an ExamineMsgAdapter backed by examineMsgs. The request
 * callback replaces the list contents and refreshes the adapter. Tapping a row sends that row's
 * bean to FuExamineItemDetailActivity under "follow_up_fu_examine_msg_bean".
 */
package com.hr.deanoffice.ui.followup;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.FUExamineMsgBean;
import com.hr.deanoffice.net.request.ExamineMsgRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.followup.adapter.ExamineMsgAdapter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class FUExamineMsgActivity extends BaseActivity {
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    /**
     * The three header text views are given their column titles in code by init, not by the
     * layout.
     */
    @BindView(R.id.pu_examine_name)
    TextView puExamineName;
    @BindView(R.id.pu_examine_time)
    TextView puExamineTime;
    @BindView(R.id.pu_examine_dept)
    TextView puExamineDept;
    @BindView(R.id.examine_msg_rcv)
    RecyclerView examineMsgRcv;
    private ExamineMsgAdapter examineMsgAdapter;
    /**
     * This list is shared with the adapter, so the load callback changes its contents rather than
     * replacing the reference.
     */
    private List<FUExamineMsgBean> examineMsgs = new ArrayList<>();

    /**
     * The number goes into a Hashtable under "inPatientNo". Hashtable rejects null values, so a
     * missing extra makes put throw a NullPointerException.
     */
    public void loadExamineMsgs(String inparient_no) {
        Map<String,Object> params=new Hashtable<>();
        params.put("inPatientNo",inparient_no);
        new ExamineMsgRequest(FUExamineMsgActivity.this,params).execute(new Action1<List<FUExamineMsgBean>>() {
            @Override
            public void call(List<FUExamineMsgBean> fuExamineMsgBeans) {
                // Each response replaces every row, and an empty response leaves the list empty.
                examineMsgs.clear();
                examineMsgs.addAll(fuExamineMsgBeans);
                examineMsgAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fu_examine_msg;
    }

    @Override
    protected void init() {
        commonTitleTv.setText("检验信息");
        puExamineName.setText("项目名称");
        puExamineTime.setText("检验时间");
        puExamineDept.setText("科室");
        Intent intent = getIntent();
        String inparient_no = intent.getStringExtra("follow_up_inpatient_no");
        loadExamineMsgs(inparient_no);
        // The adapter gets the same examineMsgs instance that loadExamineMsgs fills.
        examineMsgAdapter = new ExamineMsgAdapter(this, examineMsgs);
        examineMsgRcv.setLayoutManager(new LinearLayoutManager(this));
        examineMsgRcv.setAdapter(examineMsgAdapter);
        examineMsgAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {
                // Returns early on an empty list, so get is never called on an empty list.
                if (examineMsgs.size() == 0) return;
                FUExamineMsgBean examineMsgBean = examineMsgs.get(position);
                Intent intent1 = new Intent(FUExamineMsgActivity.this, FuExamineItemDetailActivity.class);
                // The bean is passed as an extra under the key that the detail screen is expected
                // to read.
                intent1.putExtra("follow_up_fu_examine_msg_bean", examineMsgBean);
                startActivity(intent1);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

}
