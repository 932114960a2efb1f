/*
 * Records a conclusion on a consultation record passed in as a ConsultationModel under the "type1"
 * extra. init fills the read-only name, sex and age rows from that model; submit checks the three
 * text fields in order, asks for confirmation, and only then sends the record id, the current
 * user's name and the three texts through SubmitRecordOpinionTask. A result code of "0" closes the
 * screen without setting a result.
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
import com.hr.deanoffice.bean.ConsultationModel;
import com.hr.deanoffice.bean.LiMap;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.network.request.consultation.SubmitRecordOpinionTask;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.view.View.Custom1LinearLayout;
import com.hr.deanoffice.ui.view.View.Custom2LinearLayout;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;

import rx.functions.Action0;
import rx.functions.Action2;

public class ConsultationAddRecordOpinionActivity extends BaseActivity {
    /**
     * This layout uses camelCase ids, so they differ from the ids of the add-opinion screen even
     * where the rows look alike.
     */
    @BindView(R.id.ivBackIv)
    ImageView ivBackIv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSelectDept)
    TextView tvSelectDept;
    @BindView(R.id.rlResidentSelect)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.ivResidentQr)
    ImageView ivResidentQr;
    @BindView(R.id.ivResidentSearch)
    ImageView ivResidentSearch;
    @BindView(R.id.rlResidentSearch)
    RelativeLayout rlResidentSearch;
    @BindView(R.id.root_ll)
    RelativeLayout rootLl;
    @BindView(R.id.tvName)
    Custom1LinearLayout tvName;
    @BindView(R.id.tvSex)
    Custom1LinearLayout tvSex;
    @BindView(R.id.tvAge)
    Custom1LinearLayout tvAge;
    @BindView(R.id.tvDiseaseSummary1)
    Custom2LinearLayout tvDiseaseSummary1;
    @BindView(R.id.tvDiseaseSummary2)
    Custom2LinearLayout tvDiseaseSummary2;
    @BindView(R.id.tvDiseaseSummary3)
    Custom2LinearLayout tvDiseaseSummary3;
    @BindView(R.id.tvBt)
    TextView tvBt;

    /**
     * May be null when the extra is absent; both init and the submit callback check for that.
     */
    private ConsultationModel consultation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation_add_record_opinion;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.consultation_record_opinion);
        rlResidentSelect.setVisibility(View.GONE);
        tvBt.setText(R.string.consultation_submit);
        Intent intent = getIntent();
        if (intent != null) {
            // With no parcel under "type1", this is null and the name, sex and age rows keep their
            // layout defaults.
            consultation = intent.getParcelableExtra("type1");
            if (consultation != null) {
                tvName.setCenterText(StringUtils.nullToEmpty(consultation.getName()));
                // The sex code is shown as received, with no mapping to a label.
                tvSex.setCenterText(StringUtils.nullToEmpty(consultation.getSexCode()));
                String ageStr = StringUtils.nullToEmpty(consultation.getAge());
                // For age "45" the row shows age_format filled with "45"; a null or empty age
                // leaves the row blank instead of showing the format's surrounding text.
                String age = "";
                if (!TextUtils.isEmpty(ageStr)) {
                    age = getString(R.string.age_format, ageStr);
                }
                tvAge.setCenterText(StringUtils.nullToEmpty(age));
            }
        }
    }

    /**
     * Back hides the keyboard and closes the screen; the submit button starts validation.
     */
    @OnClick({R.id.ivBackIv, R.id.tvBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBackIv:
                KeyboardHelper.getInstance().hideKeyboard(context, tvDiseaseSummary1);
                finish();
                break;
            case R.id.tvBt:
                submitRecordOpinion();
                break;
        }
    }

    /**
     * The three texts are captured once here, so edits made while the dialog is open are not sent.
     */
    private void submitRecordOpinion() {
        final String mainDiagnostic = tvDiseaseSummary1.getCenterText();
        final String secondaryDiagnostic = tvDiseaseSummary2.getCenterText();
        final String treatmentScheme = tvDiseaseSummary3.getCenterText();
        // Parallel to emptyMessageId and checked in order: with the first field filled and the
        // second empty, only the secondary-diagnostic prompt is shown and nothing is sent.
        String[] messages = {mainDiagnostic, secondaryDiagnostic, treatmentScheme};
        int[] emptyMessageId = {
                R.string.record_input_main_diagnostic,
                R.string.record_input_secondary_diagnostic,
                R.string.record_input_treatment,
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
                .setTitle(context.getString(R.string.record_submit_title))
                .setMessage(context.getString(R.string.record_submit_message))
                .onConfirm(new Action0() {
                    @Override
                    public void call() {
                        LiMap map = new LiMap();
                        // Sends an empty id when the model or its id is missing.
                        map.put("id", consultation == null ? "" : StringUtils.nullToEmpty(consultation.getId()));
                        // The current user's name goes out as applyDocName.
                        map.put("applyDocName", UserUtils.getUserName());
                        map.put("mainDiagnostic", mainDiagnostic);
                        map.put("secondaryDiagnostic", secondaryDiagnostic);
                        map.put("treatmentScheme", treatmentScheme);
                        new SubmitRecordOpinionTask(context, map).execute(new Action2<String, String>() {
                            @Override
                            public void call(String message, String resultCode) {
                                // The result can arrive after the screen has begun closing; then
                                // nothing more is done.
                                if (context.isFinishing()) {
                                    return;
                                }
                                // Unlike the add-opinion screen, no result is set, so the caller
                                // sees the default RESULT_CANCELED even on success; any other code
                                // keeps the form open with its input.
                                if (TextUtils.equals(resultCode, "0")) {
                                    finish();
                                } else if (TextUtils.equals(message, "1")) {
                                }
                            }
                        });
                    }
                });
    }
}
