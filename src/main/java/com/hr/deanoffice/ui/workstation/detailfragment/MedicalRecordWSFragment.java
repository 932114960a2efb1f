/*
 * Shows one clinic visit's medical record in editable fields. initView takes the clinic number
 * from the hosting DiagnoseWsActivity and calls loadRecord. Its response callback copies the
 * record into the text fields, stores the diagnosis type and date in UserUtils, and asks the
 * activity to refresh its diagnosis info. The ll layout is made visible when a request starts and
 * is hidden when it ends, while a network or parse failure switches mErrorLayout to its
 * network-error page, whose click re-enables field focus and repeats the load. host is set in
 * onAttach and is needed by the request and by openHistory.
 */
package com.hr.deanoffice.ui.workstation.detailfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.request.DiagnoseInfoRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.view.SmartScrollView;
import com.hr.deanoffice.ui.workstation.DiagnoseWsActivity;
import com.hr.deanoffice.ui.workstation.detailactivity.HistoryRecordActivity;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.UserUtils;

import java.text.DecimalFormat;

import org.json.JSONObject;

import rx.functions.Action1;

public class MedicalRecordWSFragment extends BaseFragment {

    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.et4)
    EditText et4;
    @BindView(R.id.et5_1)
    EditText et5_1;
    @BindView(R.id.et5_2)
    EditText et5_2;
    @BindView(R.id.et5_3)
    EditText et5_3;
    @BindView(R.id.et5_4)
    EditText et5_4;
    @BindView(R.id.et6)
    EditText et6;
    @BindView(R.id.et7)
    EditText et7;
    @BindView(R.id.et8)
    EditText et8;
    @BindView(R.id.et9)
    EditText et9;
    @BindView(R.id.et10)
    EditText et10;
    @BindView(R.id.tv1)
    TextView tv1;

    /**
     * Clinic number read from the host activity in initView; kept so the retry from the error page
     * reloads the same record.
     */
    private String diagnoseId;
    @BindView(R.id.scroll)
    SmartScrollView scroll;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.mErrorLayout)
    EmptyLayout mErrorLayout;

    /**
     * Set in onAttach by casting the context, so attaching to an activity that is not a
     * BaseActivity throws ClassCastException.
     */
    private BaseActivity host;
    /**
     * Pattern "0" prints numbers with no fraction digits, so a pulse of 72.6 is shown as "73".
     */
    private DecimalFormat decimalFormat;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_medical_record;
    }


    /**
     * Makes all thirteen record fields focusable by keyboard and by touch; called before each
     * retry from the error page.
     */
    private void enableFocus(){
        et1.setFocusable(true);
        et1.setFocusableInTouchMode(true);
        et2.setFocusable(true);
        et2.setFocusableInTouchMode(true);
        et3.setFocusable(true);
        et3.setFocusableInTouchMode(true);
        et4.setFocusable(true);
        et4.setFocusableInTouchMode(true);
        et5_1.setFocusable(true);
        et5_1.setFocusableInTouchMode(true);
        et5_2.setFocusable(true);
        et5_2.setFocusableInTouchMode(true);
        et5_3.setFocusable(true);
        et5_3.setFocusableInTouchMode(true);
        et5_4.setFocusable(true);
        et5_4.setFocusableInTouchMode(true);
        et10.setFocusable(true);
        et10.setFocusableInTouchMode(true);
        et6.setFocusable(true);
        et6.setFocusableInTouchMode(true);
        et7.setFocusable(true);
        et7.setFocusableInTouchMode(true);
        et8.setFocusable(true);
        et8.setFocusableInTouchMode(true);
        et9.setFocusable(true);
        et9.setFocusableInTouchMode(true);
    }



    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        decimalFormat = new DecimalFormat("0");
        // The activity is cast without a check, so this fragment only works inside
        // DiagnoseWsActivity.
        diagnoseId = ((DiagnoseWsActivity) getActivity()).getClinicNo();
        loadRecord(diagnoseId);

        // 点击错误页重新加载
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableFocus();

                loadRecord(diagnoseId);
                // Dismissed right after the reload starts; if the retry fails, onError or the
                // catch block shows the error page again.
                mErrorLayout.dismiss();
            }
        });
    }

    /**
     * Fetches the record and fills the fields. Every outcome hides ll again. A parse
     * exception shows the error page.
     */
    public void loadRecord(String diagnoseId) {
        // ll becomes visible here and stays visible until one of the callbacks below hides it.
        ll.setVisibility(View.VISIBLE);

        new DiagnoseInfoRequest(host,diagnoseId) {
            @Override
            public void onError(RequestError error) {
                // 请求失败，显示错误页
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ll.setVisibility(View.GONE);
            }
        }.execute(new Action1<String>() {
            @Override
            public void call(String r) {
                try {
                    JSONObject jsonObject = new JSONObject(r.toString());
                    // Any resCode other than the exact string success, including a missing one,
                    // goes to the else branch. That branch only toasts resMsg and does not touch
                    // the fields or refresh the activity.
                    if(jsonObject.optString("resCode").equals("success")){
                        JSONObject jsonObjectRow = jsonObject.optJSONObject("rows");
                        if(jsonObjectRow!=null){
                            String type = jsonObjectRow.optString("diagnoseType");
                            String pNo = jsonObjectRow.optString("patientNo");
                            // A missing or non-numeric diagnoseType gives "" or text, and parseInt
                            // throws NumberFormatException. The catch below then skips every later
                            // field and shows the error page.
                            UserUtils.setDiagnoseType(Integer.parseInt(type));
                            UserUtils.setDiagnoseDate(DateUtils.formatDate(jsonObjectRow.optString("diagnoseDate")));

                            String mainDesc = jsonObjectRow.optString("mainDesc");
                            et1.setText(mainDesc);
                            String allergicHistory = jsonObjectRow.optString("allergicHistory");
                            et2.setText(allergicHistory);
                            String heredityHis = jsonObjectRow.optString("heredityHis");
                            et3.setText(heredityHis);
                            String presentIllness = jsonObjectRow.optString("presentIllness");
                            et4.setText(presentIllness);

                            //体格检查
                            String temperature = jsonObjectRow.optString("temperature");
                            et5_1.setText(temperature);
                            // optDouble returns NaN when pulse is missing or not numeric, so the
                            // field is blanked rather than showing NaN.
                            double pulse = jsonObjectRow.optDouble("pulse");
                            boolean isNaN = Double.isNaN(pulse);
                            if(isNaN){
                                et5_2.setText("");
                            }else {
                                String s = decimalFormat.format(pulse);
                                et5_2.setText(""+ s);
                            }
                            // Same NaN check and whole-number formatting as pulse.
                            double breathing = jsonObjectRow.optDouble("breathing");
                            boolean isNaN1 = Double.isNaN(breathing);
                            if(isNaN1){
                                et5_3.setText("");
                            }else {
                                String s1 = decimalFormat.format(breathing);
                                et5_3.setText(""+ s1);
                            }

                            String bloodPressure = jsonObjectRow.optString("bloodPressure");
                            et5_4.setText(bloodPressure);

                            String checkResult = jsonObjectRow.optString("checkResult");
                            et6.setText(checkResult);

                            String diagnose1 = jsonObjectRow.optString("diagnose1");
                            et7.setText(diagnose1);
                            String advice = jsonObjectRow.optString("advice");
                            et8.setText(advice);
                            String historySpecil = jsonObjectRow.optString("historySpecil");
                            et9.setText(historySpecil);
                            String physicalExamination = jsonObjectRow.optString("physicalExamination");
                            et10.setText(physicalExamination);

                            // Reached only after every field has been set from the row.
                            ll.setVisibility(View.GONE);
                            mErrorLayout.dismiss();
                        }else{
                            // With no rows object, diagnose type -1 is stored and the fields keep
                            // whatever text they already had.
                            UserUtils.setDiagnoseType(-1);
                            ll.setVisibility(View.GONE);
                            mErrorLayout.dismiss();
                        }

                        //刷新诊断信息
                        ((DiagnoseWsActivity) getActivity()).refreshDiagnoseInfo();

                    }else {
                        ToastUtils.show(jsonObject.optString("resMsg"));
                        ll.setVisibility(View.GONE);
                        mErrorLayout.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while parsing or filling lands here, including one from a null
                    // response string; fields set before the failure keep their new text.
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    ll.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * Passes the host activity's diagnose bean to HistoryRecordActivity under the extra key
     * diagnoseBean.
     */
    public void openHistory() {
        Intent intent = new Intent(host, HistoryRecordActivity.class);
        intent.putExtra("diagnoseBean",((DiagnoseWsActivity)getActivity()).getDiagnoseBean());
        startActivity(intent);

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (BaseActivity) context;
    }

    /**
     * tv1 opens the history screen; tv2 only shows the no_complete_function message.
     */
    @OnClick({R.id.tv1,R.id.tv2})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.tv1:
                openHistory();
                break;
            case R.id.tv2:
                ToastUtils.show(getString(R.string.no_complete_function));
                break;
        }
    }
}
