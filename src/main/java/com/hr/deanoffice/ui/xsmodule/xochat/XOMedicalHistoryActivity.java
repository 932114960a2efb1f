/*
 * Shows one medical record for an order by chaining two requests. init takes the order number from
 * the launching intent and calls loadPatientInfo, which sends it with XOPatientInfoRequest. A
 * success result there yields a serial number, which loadMedicalDetail sends with the same order
 * number through XOMedicalDetailRequest, and a success result from that request fills the sixteen
 * text views. Both steps share orderNo and one status area, fl with ivEmpty and tvError, switched
 * by showLoading, hideAllStatus, showEmpty and showError. Tapping tvError restarts the chain from
 * the patient lookup.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOQueryMedicalDetailBean;
import com.hr.deanoffice.bean.XOQueryPatientInfoBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.HashMap;

import rx.functions.Action2;

public class XOMedicalHistoryActivity extends BaseActivity{
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_eight)
    TextView tvEight;
    @BindView(R.id.tv_nine)
    TextView tvNine;
    @BindView(R.id.tv_ten)
    TextView tvTen;
    @BindView(R.id.tv_eleven)
    TextView tvEleven;
    @BindView(R.id.tv_twelve)
    TextView tvTwelve;
    @BindView(R.id.tv_thirteen)
    TextView tvThirteen;
    @BindView(R.id.tv_fourteen)
    TextView tvFourteen;
    @BindView(R.id.tv_fifteen)
    TextView tvFifteen;
    @BindView(R.id.tv_sixteen)
    TextView tvSixteen;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Set from the intent in init before any request map is built; init overwrites this empty
     * default.
     */
    private String orderNo = "";

    /**
     * The four status helpers always set fl, ivEmpty and tvError together. Loading shows fl alone,
     * empty adds ivEmpty, error adds tvError, and hideAllStatus hides all three. The null checks
     * keep them from failing once unbind has cleared these fields.
     */
    private void showLoading(){
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
    }

    private void hideAllStatus(){
        if (fl != null) {
            fl.setVisibility(View.GONE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
    }

    private void showEmpty(){
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.VISIBLE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
    }

    private void showError(){
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Second step of the chain, called from a successful patient lookup. It shows loading again
     * and posts serialNo together with the stored orderNo.
     */
    public void loadMedicalDetail(String serialNo) {
        showLoading();
        final HashMap<String, Object> map = new HashMap<>();
        map.put("serialNo", serialNo);
        map.put("orderNo", orderNo);
        new XOMedicalDetailRequest(context, map).execute(new Action2<XOQueryMedicalDetailBean, String>() {
            @Override
            public void call(XOQueryMedicalDetailBean bean, String state) {
                // 当前页面可用
                if (context.isFinishing()) {
                    return;
                }

                // State "0" means data came back. "1" leads to the empty view, and any other
                // value, including null, leads to the error view.
                if (TextUtils.equals(state, "0")) {
                    if (bean!=null) {
                        // A null type becomes 100, which matches neither 0 nor 1, so tvOne is
                        // cleared below. Every text field falls back to an empty string, so a
                        // missing age shows just its label.
                        Integer type = bean.getType() == null ? 100 : bean.getType();
                        String pName = bean.getpName() == null ? "" : bean.getpName();
                        String pSexName = bean.getpSexName() == null ? "" : bean.getpSexName();
                        String pAge = bean.getpAge() == null ? "" : bean.getpAge();
                        String medicalNo = bean.getMedicalNo() == null ? "" : bean.getMedicalNo();
                        String deptName = bean.getDeptName() == null ? "" : bean.getDeptName();
                        String seeTime = bean.getSeeTime() == null ? "" : bean.getSeeTime();
                        String docName = bean.getDocName() == null ? "" : bean.getDocName();
                        String medicalTime = bean.getMedicalTime() == null ? "" : bean.getMedicalTime();
                        String describe = bean.getDescribe() == null ? "" : bean.getDescribe();
                        String nowmh = bean.getNowmh() == null ? "" : bean.getNowmh();
                        String pastmh = bean.getPastmh() == null ? "" : bean.getPastmh();
                        String allergyRecord = bean.getAllergyRecord() == null ? "" : bean.getAllergyRecord();
                        String auxiliary = bean.getAuxiliary() == null ? "" : bean.getAuxiliary();
                        String diagnosis = bean.getDiagnosis() == null ? "" : bean.getDiagnosis();
                        String handle = bean.getHandle() == null ? "" : bean.getHandle();

                        if (type == 0) {
                            tvOne.setText("初诊");
                        } else if (type == 1) {
                            tvOne.setText("复诊");
                        } else {
                            tvOne.setText("");
                        }
                        tvTwo.setText("姓名 : " + pName);
                        tvThree.setText("性别 : " + pSexName);
                        tvFour.setText("年龄 : " + pAge);
                        tvFive.setText("病历号 : " + medicalNo);
                        tvSix.setText("就诊科室 : " + deptName);
                        tvSeven.setText("就诊时间 : " + seeTime);
                        tvEight.setText("开立医师 : " + docName);
                        tvNine.setText("开立时间 : " + medicalTime);
                        tvTen.setText(describe);
                        tvEleven.setText(nowmh);
                        tvTwelve.setText(pastmh);
                        tvThirteen.setText(allergyRecord);
                        tvFourteen.setText(auxiliary);
                        tvFifteen.setText(diagnosis);
                        tvSixteen.setText(handle);
                        // Only this branch hides the status area; empty and error results leave fl
                        // visible, so tvError stays tappable for a retry.
                        hideAllStatus();
                    }
                } else if (TextUtils.equals(state, "1")) {
                    showEmpty();
                } else {
                    showError();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xo_med_history;
    }

    @Override
    protected void init() {
        orderNo = getIntent().getStringExtra("xo_orderNo");
        loadPatientInfo();
    }

    /**
     * Public entry to the chain, also called by the tvError retry. It shows the loading state
     * first, so an earlier empty or error view is replaced.
     */
    public void loadPatientInfo() {
        showLoading();
        final HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        new XOPatientInfoRequest(context, map).execute(new Action2<XOQueryPatientInfoBean, String>() {
            @Override
            public void call(XOQueryPatientInfoBean bean, String state) {
                // 当前页面可用
                if (context.isFinishing()) {
                    // A callback that arrives after the screen has started finishing is dropped,
                    // so no view of a closing activity is touched.
                    return;
                }
                if (TextUtils.equals(state, "0")) {
                    if (bean!=null) {
                        // A missing serial number is passed on as an empty string rather than
                        // stopping the chain.
                        String serialNo = bean.getSerialNo() == null ? "" : bean.getSerialNo();
                        loadMedicalDetail(serialNo);
                    }
                } else if (TextUtils.equals(state, "1")) {
                    showEmpty();
                } else {
                    showError();
                }
            }
        });
    }

    @OnClick({R.id.fanhui_iv, R.id.tv_error})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_iv:
                finish();
                break;
            case R.id.tv_error:
                loadPatientInfo();
                break;
            default:
        }
    }
}
