/*
 * Shows a single examination record that the caller passes in. init reads a FUCheckMsgBean from
 * the intent extra "follow_up_fu_check_msg_bean", which FUCheckMsgActivity puts there. It then
 * copies the bean's fields into the bound text views, and the back button finishes the screen.
 */
package com.hr.deanoffice.ui.followup;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.FUCheckMsgBean;
import com.hr.deanoffice.parent.base.BaseActivity;

public class FUCheckItemDetailActivity extends BaseActivity {
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.check_item_name)
    TextView checkItemName;
    @BindView(R.id.check_dept)
    TextView checkDept;
    @BindView(R.id.check_date)
    TextView checkDate;
    @BindView(R.id.check_see)
    TextView checkSee;
    @BindView(R.id.check_diagnose)
    TextView checkDiagnose;
    @BindView(R.id.check_result)
    TextView checkResult;


    @Override
    protected int getLayoutId() {
        return R.layout.fu_check_item_detail;
    }


    @Override
    protected void init() {
        commonTitleTv.setText("检查详情");
        Intent intent=getIntent();
        // Precondition: whoever starts this screen must supply this Serializable extra, because
        // init dereferences it with no null check.
        FUCheckMsgBean checkMsgBean= (FUCheckMsgBean) intent.getSerializableExtra("follow_up_fu_check_msg_bean");
        // Name, department and date get a Chinese label in front. The view, diagnosis and result
        // text below are shown exactly as the bean returns them.
        checkItemName.setText("检查项目名称: "+checkMsgBean.getCHECK_NAME());
        checkDept.setText("检查科室: "+checkMsgBean.getDEPT_NAME());
        checkDate.setText("检查日期: "+checkMsgBean.getCHECK_DATE());
        checkSee.setText(checkMsgBean.getCHECK_VIEW());
        checkDiagnose.setText(checkMsgBean.getCHECK_DIAG());
        checkResult.setText(checkMsgBean.getCHECK_RESULT());
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

}
