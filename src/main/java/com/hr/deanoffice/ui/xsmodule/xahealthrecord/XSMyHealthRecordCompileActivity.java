/*
 * Loads one patient's health record using the patientId from the launching intent, and shows each
 * of its thirteen values in its own record row, leaving a row blank when the value is missing.
 * init builds the two marital options and then starts the query. The query's callback fills the
 * rows only when the result code is "0" and a bean came back, and it does nothing once the
 * activity is finishing. llBack is shown while the query runs and hidden after a successful fill.
 * When every value is empty a toast appears, and the back icon closes the screen.
 */
package com.hr.deanoffice.ui.xsmodule.xahealthrecord;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XAHealthRecordQueryRequestBean;
import com.hr.deanoffice.bean.XSAddPatientTyPeBean.MarryBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

public class XSMyHealthRecordCompileActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.marital_status)
    XSMyHealthRecordView maritalStatus;
    @BindView(R.id.fertility_status)
    XSMyHealthRecordView fertilityStatus;
    @BindView(R.id.pursue_occupation)
    XSMyHealthRecordView pursueOccupation;
    @BindView(R.id.diseases_history)
    XSMyHealthRecordView diseasesHistory;
    @BindView(R.id.trauma_history)
    XSMyHealthRecordView traumaHistory;
    @BindView(R.id.infection_history)
    XSMyHealthRecordView infectionHistory;
    @BindView(R.id.family_history)
    XSMyHealthRecordView familyHistory;
    @BindView(R.id.obsterical_history)
    XSMyHealthRecordView obstericalHistory;
    @BindView(R.id.allergy_history)
    XSMyHealthRecordView allergyHistory;
    @BindView(R.id.transfusion_history)
    XSMyHealthRecordView transfusionHistory;
    @BindView(R.id.smoking_history1)
    XSMyHealthRecordView smokingHistory1;
    @BindView(R.id.drinking_history1)
    XSMyHealthRecordView drinkingHistory1;
    @BindView(R.id.contact_history)
    XSMyHealthRecordView contactHistory;

    /**
     * Set in init from getMarryOptions before the query starts.
     */
    private List<MarryBean> marryOptions;

    private void queryHealthRecord(String patientId) {
        // llBack becomes visible before the request and is hidden only on success, so after an
        // error code or a null bean it stays visible.
        llBack.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("patientId", patientId);
        // The request carries only the patientId. Its callback receives the parsed bean and a
        // result code string.
        new HealthRecordQuery(context, map).execute(new Action2<XAHealthRecordQueryRequestBean, String>() {
            @Override
            public void call(XAHealthRecordQueryRequestBean bean, String code) {
                // The result can arrive after the user has left the screen, and returning here
                // avoids touching the views of a finishing activity.
                if (context.isFinishing())
                    return;

                // Only code "0" with a non-null bean counts as success; any other outcome leaves
                // every row as it was laid out.
                if (TextUtils.equals(code, "0") && bean != null) {
                    fillHealthRecord(bean);
                    llBack.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a new list on each call holding two MarryBean entries, with encodes "1" and "2" in
     * that order.
     */
    public List<MarryBean> getMarryOptions() {
        List<MarryBean> marryOptions = new ArrayList<>();
        MarryBean marryBean = new MarryBean();
        marryBean.setEncode("1");
        marryBean.setName("有");
        marryOptions.add(marryBean);
        MarryBean marryBean1 = new MarryBean();
        marryBean1.setEncode("2");
        marryBean1.setName("无");
        marryOptions.add(marryBean1);
        return marryOptions;
    }

    /**
     * Every row is written on each call: a value that is null or "" sets the row to "", so no row
     * keeps text from before.
     */
    public void fillHealthRecord(XAHealthRecordQueryRequestBean bean) {
        if (bean != null && bean.toString() != "") {

            String msg0 = bean.getPatientMarryName();
            if (msg0 != null && !TextUtils.isEmpty(msg0)) {
                maritalStatus.setResult(msg0);
            } else {
                maritalStatus.setResult("");
            }
            String msg1 = bean.getPatientBearName();
            if (msg1 != null && !TextUtils.isEmpty(msg1)) {
                fertilityStatus.setResult(msg1);
            } else {
                fertilityStatus.setResult("");
            }
            String msg = bean.getPatientOccupationName();
            if (msg != null && !TextUtils.isEmpty(msg)) {
                pursueOccupation.setResult(msg);
            } else {
                pursueOccupation.setResult("");
            }
            String msg2 = bean.getDiseaseHistoryName();
            if (msg2 != null && !TextUtils.isEmpty(msg2)) {
                diseasesHistory.setResult(msg2);
            } else {
                diseasesHistory.setResult("");
            }
            String msg3 = bean.getSurgicalHistoryName();
            if (msg3 != null && !TextUtils.isEmpty(msg3)) {
                traumaHistory.setResult(msg3);
            } else {
                traumaHistory.setResult("");
            }
            String msg4 = bean.getInfectionHistoryName();
            if (msg4 != null && !TextUtils.isEmpty(msg4)) {
                infectionHistory.setResult(msg4);
            } else {
                infectionHistory.setResult("");
            }
            String msg5 = bean.getFamilyHistoryName();
            if (msg5 != null && !TextUtils.isEmpty(msg5)) {
                familyHistory.setResult(msg5);
            } else {
                familyHistory.setResult("");
            }
            // From here several rows read getters without the Name suffix, but each one still
            // follows the same null-or-empty rule.
            String msg6 = bean.getObstetricalHistory();
            if (msg6 != null && !TextUtils.isEmpty(msg6)) {
                obstericalHistory.setResult(msg6);
            } else {
                obstericalHistory.setResult("");
            }
            String msg7 = bean.getDrugAllergyHistoryName();
            if (msg7 != null && !TextUtils.isEmpty(msg7)) {
                allergyHistory.setResult(msg7);
            } else {
                allergyHistory.setResult("");
            }

            String msg8 = bean.getMetachysisHistory();
            if (msg8 != null && !TextUtils.isEmpty(msg8)) {
                transfusionHistory.setResult(msg8);
            } else {
                transfusionHistory.setResult("");
            }

            String msg9 = bean.getSmokingHistory();
            if (msg9 != null && !TextUtils.isEmpty(msg9)) {
                smokingHistory1.setResult(msg9);
            } else {
                smokingHistory1.setResult("");
            }
            String msg10 = bean.getDrinkingHistory();
            if (msg10 != null && !TextUtils.isEmpty(msg10)) {
                drinkingHistory1.setResult(msg10);
            } else {
                drinkingHistory1.setResult("");
            }
            // The narcotics value is the one shown in the contactHistory row.
            String msg11 = bean.getNarcoticsHistory();
            if (msg11 != null && !TextUtils.isEmpty(msg11)) {
                contactHistory.setResult(msg11);
            } else {
                contactHistory.setResult("");
            }
            // nothing recorded at all: tell the user there is no health record
            if ((msg0 == null || TextUtils.isEmpty(msg0)) && (msg1 == null || TextUtils.isEmpty(msg1))
                    && (msg == null || TextUtils.isEmpty(msg)) && (msg2 == null || TextUtils.isEmpty(msg2))
                    && (msg3 == null || TextUtils.isEmpty(msg3)) && (msg4 == null || TextUtils.isEmpty(msg4))
                    && (msg5 == null || TextUtils.isEmpty(msg5)) && (msg6 == null || TextUtils.isEmpty(msg6))
                    && (msg7 == null || TextUtils.isEmpty(msg7)) && (msg8 == null || TextUtils.isEmpty(msg8))
                    && (msg9 == null || TextUtils.isEmpty(msg9)) && (msg10 == null || TextUtils.isEmpty(msg10))
                    && (msg11 == null || TextUtils.isEmpty(msg11))) {
                // Shown only when all thirteen values are null or empty. For example, a bean with
                // only a smoking value fills that one row and shows no toast.
                ToastUtils.show("暂无健康档案");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xs_my_health_record_compile;
    }

    @Override
    protected void init() {
        // patientId is null if the launcher did not put it in the intent, and it is passed to the
        // query unchanged.
        Intent intent = context.getIntent();
        String patientId = intent.getStringExtra("patientId");
        marryOptions = getMarryOptions();
        queryHealthRecord(patientId);
    }

    /**
     * Only iv_back is bound to this handler, so the switch acts on that id alone.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
