/*
 * Lists the examination records for one inpatient and opens a detail screen for a tapped row. init
 * reads the inpatient number from the "follow_up_inpatient_no" extra and attaches a
 * CheckMsgAdapter backed by checkMsgs. It then calls loadCheckMsgs, which fetches the records and
 * replaces the list contents in place. Tapping a row sends that row's bean to
 * FUCheckItemDetailActivity.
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
import com.hr.deanoffice.bean.FUCheckMsgBean;
import com.hr.deanoffice.net.request.CheckMsgRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.followup.adapter.CheckMsgAdapter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class FUCheckMsgActivity extends BaseActivity {
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.check_msg_rcv)
    RecyclerView checkMsgRcv;
    private CheckMsgAdapter checkMsgAdapter;
    /**
     * The adapter holds this same list instance, so the data is replaced with clear and addAll
     * rather than by giving the field a new list.
     */
    private List<FUCheckMsgBean> checkMsgs = new ArrayList<>();

    /**
     * The number is placed in a Hashtable under "inPatientNo". Hashtable rejects null values, so a
     * missing intent extra makes put throw a NullPointerException.
     */
    public void loadCheckMsgs(String inparient_no) {
        Map<String,Object> params=new Hashtable<>();
        params.put("inPatientNo",inparient_no);
        new CheckMsgRequest(this,params).execute(new Action1<List<FUCheckMsgBean>>() {
            @Override
            public void call(List<FUCheckMsgBean> fuCheckMsgBeans) {
                // Each response replaces all rows, and an empty response clears the list.
                checkMsgs.clear();
                checkMsgs.addAll(fuCheckMsgBeans);
                // init creates the adapter before it starts the load, so the adapter is set by the
                // time this callback runs.
                checkMsgAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fu_check_msg;
    }


    @Override
    protected void init() {
        Intent intent = getIntent();
        String inparient_no = intent.getStringExtra("follow_up_inpatient_no");
        commonTitleTv.setText("检查信息");
        checkMsgAdapter = new CheckMsgAdapter(this, checkMsgs);
        checkMsgRcv.setLayoutManager(new LinearLayoutManager(this));
        checkMsgRcv.setAdapter(checkMsgAdapter);
        loadCheckMsgs(inparient_no);
        checkMsgAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {
                // Guards against a click arriving while the list is empty. The position comes from
                // the adapter, which reads the same list.
                if (checkMsgs.size()>0){
                    FUCheckMsgBean checkMsgBean=checkMsgs.get(position);
                    Intent intent=new Intent(FUCheckMsgActivity.this,FUCheckItemDetailActivity.class);
                    // The bean travels as a Serializable extra under the key that
                    // FUCheckItemDetailActivity reads.
                    intent.putExtra("follow_up_fu_check_msg_bean", checkMsgBean);
                    startActivity(intent);
                }
            }
        });
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
