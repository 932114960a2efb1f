/*
 * Lets a specialist add an opinion to a consultation whose id arrives in the "type1" extra. The
 * four text fields are checked in order for emptiness, a confirmation dialog follows, and only on
 * confirm are the texts sent with the current user's code, name, registration level and department
 * through SubmitOpinionTask. A result code of "0" sets RESULT_OK and closes the screen, so the
 * screen that opened it can react to the new opinion.
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.LiMap;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.network.request.consultation.SubmitOpinionTask;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.view.View.Custom1LinearLayout;
import com.hr.deanoffice.ui.view.View.Custom2LinearLayout;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.UserUtils;

import rx.functions.Action0;
import rx.functions.Action2;

public class ConsultationAddOpinionActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBackIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_dept)
    TextView tvSelectDept;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.iv_resident_qr)
    ImageView ivResidentQr;
    @BindView(R.id.iv_resident_search)
    ImageView ivResidentSearch;
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;
    @BindView(R.id.root_ll)
    RelativeLayout rootLl;
    @BindView(R.id.tv_doctor)
    Custom1LinearLayout tvDoctor;
    @BindView(R.id.tv_disease_summary1)
    Custom2LinearLayout tvDiseaseSummary1;
    @BindView(R.id.tv_disease_summary2)
    Custom2LinearLayout tvDiseaseSummary2;
    @BindView(R.id.tv_disease_summary3)
    Custom2LinearLayout tvDiseaseSummary3;
    @BindView(R.id.tv_disease_summary4)
    Custom2LinearLayout tvDiseaseSummary4;
    @BindView(R.id.tv_bt)
    TextView tvBt;
    /**
     * Read from the "type1" extra and sent unchanged; it stays null when the extra is absent.
     */
    private String consultationId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation_add_opinion;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.consultation_add_opinion);
        rlResidentSelect.setVisibility(View.GONE);
        tvBt.setText(R.string.consultation_submit);
        Intent intent = getIntent();
        if (intent != null) {
            consultationId = intent.getStringExtra("type1");
        }
        // The doctor row shows the signed-in user's name, the same value later sent as
        // specialistsName.
        tvDoctor.setCenterText(UserUtils.getUserName());
    }


    @OnClick({R.id.iv_back, R.id.tv_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The keyboard is hidden before leaving so it doesn't stay over the previous
                // screen.
                KeyboardHelper.getInstance().hideKeyboard(context, tvDiseaseSummary1);
                finish();
                break;
            case R.id.tv_bt:
                submitOpinion();
                break;
        }
    }

    private void submitOpinion() {
        // The texts are read once here and captured as finals, so edits made while the
        // confirmation dialog is open are not sent.
        final String mainCondition = tvDiseaseSummary1.getCenterText();
        final String checkResult = tvDiseaseSummary2.getCenterText();
        final String diagnosis = tvDiseaseSummary3.getCenterText();
        final String dispose = tvDiseaseSummary4.getCenterText();
        // messages and emptyMessageId are parallel and checked in this order; if the first field
        // is filled and the second empty, the check-result prompt is shown and nothing is sent.
        String[] messages = {mainCondition, checkResult, diagnosis, dispose};
        int[] emptyMessageId = {
                R.string.opinion_input_main_condition,
                R.string.opinion_input_check_result,
                R.string.opinion_input_diagnosis,
                R.string.opinion_input_dispose,
        };
        for (int i = 0; i < messages.length; i++) {
            if (TextUtils.isEmpty(messages[i])) {
                ToastUtils.show(getString(emptyMessageId[i]));
                return;
            }
        }
        KeyboardHelper.getInstance().hideKeyboard(context, tvDiseaseSummary1);
        // The request is built only inside the confirm callback, so dismissing the dialog sends
        // nothing.
        new ConfirmDialog(context, 1)
                .setTitle(context.getString(R.string.opinion_submit_title))
                .setMessage(context.getString(R.string.opinion_submit_message))
                .onConfirm(new Action0() {
                    @Override
                    public void call() {
                        // The user fields come from UserUtils at confirm time, the four texts from
                        // the values captured above.
                        LiMap map = new LiMap();
                        map.put("consultationId", consultationId);
                        map.put("specialistsCode", UserUtils.getUserCode());
                        map.put("specialistsName", UserUtils.getUserName());
                        map.put("docReglevlCode", UserUtils.getRegLevelCode());
                        map.put("docReglevlName", UserUtils.getRegLevelName());
                        map.put("deptCode", UserUtils.getDeptCode());
                        map.put("deptName", UserUtils.getDeptName());
                        map.put("mainCondition", mainCondition);
                        map.put("checkResult", checkResult);
                        map.put("diagnosis", diagnosis);
                        map.put("dispose", dispose);
                        new SubmitOpinionTask(context, map).execute(new Action2<String, String>() {
                            @Override
                            public void call(String message, String resultCode) {
                                // The result can arrive after the screen has begun closing; then
                                // nothing more is done.
                                if (context.isFinishing()) {
                                    return;
                                }
                                // Setting the result before finish lets the caller receive
                                // RESULT_OK; any other code leaves the form open with its input
                                // kept.
                                if (TextUtils.equals(resultCode, "0")) {
                                    setResult(RESULT_OK);
                                    finish();
                                } else if (TextUtils.equals(message, "1")) {
                                }
                            }
                        });
                    }
                });
    }
}
