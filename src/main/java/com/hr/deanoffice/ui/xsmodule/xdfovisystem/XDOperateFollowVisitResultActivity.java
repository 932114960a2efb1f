/*
 * Adds a new follow-up visit result, or shows a saved one, depending on the "type" and "beanType"
 * intent extras read in init. In add mode ("0") init loads the live-state and treatment-state
 * choice lists and binds watchers that copy each field into a String mirror. The submit click
 * reads those mirrors, range-checks and length-checks them, asks for confirmation, and sends a map
 * to a save request. In any other mode the fields are locked and loadDetail fetches the saved
 * result, while the loading overlay and the form take turns being visible. The two status rows
 * open a popup list whose picked item's encode is stored for submission.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XDFollowVisitItemRequestBean;
import com.hr.deanoffice.bean.XDFollowVisitRecordRequestBean;
import com.hr.deanoffice.bean.XDFollowVisitResultDetailRequestBean;
import com.hr.deanoffice.bean.XDFollowVisitResultRequestBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

public class XDOperateFollowVisitResultActivity extends BaseActivity {
    /**
     * Holds the popup from the latest showSelectorPopup call. The close button, outside taps and
     * the item listeners in setupSelector all dismiss through this field, so it must be assigned
     * before setupSelector attaches those listeners.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.xd_patient_name)
    XDFollowVisitItemLayout xdPatientName;
    @BindView(R.id.xd_mode)
    XDFollowVisitItemLayout xdMode;
    @BindView(R.id.xd_time)
    XDFollowVisitItemLayout xdTime;
    @BindView(R.id.ll_line_one)
    LinearLayout llLineOne;
    @BindView(R.id.et_medicine)
    EditText etMedicine;
    @BindView(R.id.iv_medicine)
    ImageView ivMedicine;
    @BindView(R.id.xd_subsistence)
    XDFollowVisitItemLayout xdSubsistence;
    @BindView(R.id.xd_disease)
    XDFollowVisitItemLayout xdDisease;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.iv_height)
    ImageView ivHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.iv_weight)
    ImageView ivWeight;
    @BindView(R.id.et_temperature)
    EditText etTemperature;
    @BindView(R.id.iv_temperature)
    ImageView ivTemperature;
    @BindView(R.id.et_blood_pressure)
    EditText etBloodPressure;
    @BindView(R.id.et_heart_rate)
    EditText etHeartRate;
    @BindView(R.id.iv_heart_rate)
    ImageView ivHeartRate;
    @BindView(R.id.iv_blood_pressure)
    ImageView ivBloodPressure;
    @BindView(R.id.ll_line_two)
    LinearLayout llLineTwo;
    @BindView(R.id.et_other_describe)
    EditText etOtherDescribe;
    @BindView(R.id.iv_other_describe)
    ImageView ivOtherDescribe;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_remark)
    ImageView ivRemark;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Overlay for the empty and network-error states. setEmptyState, setErrorState and
     * resetLoadingView switch it opposite to llRoot.
     */
    @BindView(R.id.fl_loading)
    XCLoadingFrameLayout flLoading;
    /**
     * Main form container. It is hidden while a detail request is pending and whenever the overlay
     * shows.
     */
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * init sets at most one of resultBean and recordBean, chosen by the beanType extra. The submit
     * path reads ids and names only from recordBean.
     */
    private XDFollowVisitResultRequestBean resultBean;
    private XDFollowVisitRecordRequestBean recordBean;
    /**
     * init overwrites this default with the intent extra. onClick checks it again, so the status
     * rows ignore taps outside add mode.
     */
    private String type = "1";//0：新增 其他：查看
    /**
     * Set from the chosen item's encode in setupSelector and sent as patientLive only when
     * non-empty, so an unpicked status is left out of the request.
     */
    private String liveCode = "";//生存状态编码
    private String diseaseCode = "";//疾病状况编码
    /**
     * Choice lists that loadItems refills in place. The selector adapters are built on these same
     * list objects, and an empty list makes a row tap fetch the list instead of opening the popup.
     */
    private ArrayList<XDFollowVisitItemRequestBean> liveItems = new ArrayList<>();
    private ArrayList<XDFollowVisitItemRequestBean> diseaseItems = new ArrayList<>();
    /**
     * Mirrors of the other-description and remark fields, kept current by the watchers and by the
     * clear icons. Submit reads these, not the EditTexts.
     */
    private String physiqueText = "";
    private String remarkText = "";
    /**
     * Parsed vital values, where null means the field was empty at submit. Submit resets each one
     * to null before parsing, so a value from an earlier attempt does not reach the request.
     */
    private Integer height;//身高
    private Double temperature;//体温
    private Integer bloodPressure;//血压
    private Integer heartRate;//心率
    private Double weight;//体重

    /**
     * Raw text of each field as last reported by its watcher. Submit parses the numeric ones from
     * here.
     */
    private String heightText = "";//身高
    private String temperatureText = "";//体温
    private String bloodPressureText = "";//血压
    private String heartRateText = "";//心率
    private String weightText = "";//体重
    private String medicineText = "";//用药情况

    /**
     * Overwritten in init by the "beanType" extra. A value other than "record" or "result" leaves
     * both beans null.
     */
    private String beanType = "result";//出入参类型 record:XDFollowVisitRecordRequestBean result:XDFollowVisitResultRequestBean

    /**
     * Handles every bound click. The status rows react only in add mode, and each clear icon wipes
     * both the field and its mirror and then puts the cursor back. Submit validates first and asks
     * for confirmation before sending anything.
     */
    @OnClick({R.id.iv_title_back, R.id.xd_subsistence, R.id.xd_disease, R.id.iv_other_describe, R.id.iv_remark, R.id.tv_submit, R.id.iv_medicine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.xd_subsistence:
                // If the list has arrived it is shown; otherwise it is requested again and the
                // user has to tap once more, because loadItems only stores the list and does not
                // open the popup.
                if (type.equals("0")) {
                    if (liveItems.size() > 0) {
                        showSelectorPopup(5);
                    } else {
                        loadItems(5);
                    }
                }

                break;
            case R.id.xd_disease:
                if (type.equals("0")) {
                    if (diseaseItems.size() > 0) {
                        showSelectorPopup(6);
                    } else {
                        loadItems(6);
                    }
                }

                break;
            case R.id.iv_medicine:
                // Both the mirror String and the field are cleared. With watchers bound,
                // setText("") also reports an empty string, so the two stay in step.
                medicineText = "";
                etMedicine.setText("");
                focusAndShowKeyboard(etMedicine);
                break;
            case R.id.iv_other_describe:
                physiqueText = "";
                etOtherDescribe.setText("");
                focusAndShowKeyboard(etOtherDescribe);
                break;
            case R.id.iv_remark:
                remarkText = "";
                etRemark.setText("");
                focusAndShowKeyboard(etRemark);
                break;
            // Each numeric check resets its value to null, parses the mirror text and stops the
            // whole submit with a toast at the first out-of-range value. For example, "36.5" for
            // temperature parses to 36.5, which lies inside 30 to 50 and passes, while "29" shows
            // the temperature message and returns before the dialog.
            case R.id.tv_submit:
                height = null;
                if (!TextUtils.isEmpty(heightText)) {
                    // Height is parsed as a whole number, and the accepted range is 0 to 300
                    // inclusive. For example, "170" passes.
                    height = Integer.parseInt(heightText);
                    if (height < 0 || height > 300) {
                        ToastUtils.show("身高输入应该在0cm到300cm之间");
                        return;
                    }
                }

                temperature = null;
                if (!TextUtils.isEmpty(temperatureText)) {
                    temperature = Double.parseDouble(temperatureText);
                    if (temperature < 30 || temperature > 50) {
                        ToastUtils.show("体温输入应该在30℃到50℃之间");
                        return;
                    }
                }

                bloodPressure = null;
                if (!TextUtils.isEmpty(bloodPressureText)) {
                    // Blood pressure is a single whole number here, accepted from 0 to 200
                    // inclusive.
                    bloodPressure = Integer.parseInt(bloodPressureText);
                    if (bloodPressure < 0 || bloodPressure > 200) {
                        ToastUtils.show("血压输入应该在0mmHg到200mmHg之间");
                        return;
                    }
                }

                heartRate = null;
                if (!TextUtils.isEmpty(heartRateText)) {
                    heartRate = Integer.parseInt(heartRateText);
                    // The accepted heart rate is 60 to 100 inclusive, so 59 or 101 blocks
                    // submission.
                    if (heartRate < 60 || heartRate > 100) {
                        ToastUtils.show("心率输入应该在60次/分钟到100次/分钟之间");
                        return;
                    }
                }

                weight = null;
                if (!TextUtils.isEmpty(weightText)) {
                    // Weight is parsed as a double, so "70.5" is accepted, with a range of 0 to
                    // 999.
                    weight = Double.parseDouble(weightText);
                    if (weight < 0 || weight > 999) {
                        ToastUtils.show("体重输入应该在0kg到999kg之间");
                        return;
                    }
                }

                // Length limits are enforced only here. The watchers toast past the limit but keep
                // the text, so a 251-character description reaches this check and stops the
                // submit.
                if (!TextUtils.isEmpty(physiqueText)) {
                    if (physiqueText.length() > 250) {
                        ToastUtils.show("其他描述限制250字内");
                        return;
                    }
                }

                if (!TextUtils.isEmpty(medicineText)) {
                    if (medicineText.length() > 25) {
                        ToastUtils.show("用药情况限制25字内");
                        return;
                    }
                }

                if (!TextUtils.isEmpty(remarkText)) {
                    if (remarkText.length() > 25) {
                        ToastUtils.show("备注限制25字内");
                        return;
                    }
                }

                // The request map is built only after the user confirms, from the values validated
                // above.
                new ConfirmDialog(context, 1).setTitle("提示").setMessage("确定提交随访结果").onConfirm(new Action0() {
                    @Override
                    public void call() {
                        HashMap<String, Object> map = new HashMap<>();
                        // Apart from the account, each key is added only when it carries a value.
                        map.put("account", UserUtils.getAccount());
                        // Record id, patient and hospital data come from recordBean, which init
                        // sets only when beanType is "record".
                        if (recordBean.getId() != null && !TextUtils.isEmpty(recordBean.getId())) {
                            map.put("recordId", recordBean.getId());
                        }

                        if (!TextUtils.isEmpty(liveCode)) {
                            map.put("patientLive", liveCode);
                        }

                        if (!TextUtils.isEmpty(diseaseCode)) {
                            map.put("diseaseStatus", diseaseCode);
                        }

                        if (recordBean.getPatientId() != null && !TextUtils.isEmpty(recordBean.getPatientId())) {
                            map.put("patientId", recordBean.getPatientId());
                        }

                        if (recordBean.getPatientName() != null && !TextUtils.isEmpty(recordBean.getPatientName())) {
                            map.put("patientName", recordBean.getPatientName());
                        }

                        // Zero counts as not entered. A height of "0" passes the 0 to 300 check
                        // above but is left out of the map, and the same holds for weight,
                        // temperature, blood pressure and heart rate.
                        if (height != null && height != 0) {
                            map.put("patientHeight", height);
                        }

                        if (weight != null && weight != 0) {
                            map.put("patientWeight", weight);
                        }

                        if (temperature != null && temperature != 0) {
                            map.put("temperature", temperature);
                        }

                        if (bloodPressure != null && bloodPressure != 0) {
                            map.put("bloodPressure", bloodPressure);
                        }

                        if (heartRate != null && heartRate != 0) {
                            map.put("heartRate", heartRate);
                        }

                        if (!TextUtils.isEmpty(medicineText)) {
                            map.put("drugUsed", medicineText);
                        }

                        if (!TextUtils.isEmpty(physiqueText)) {
                            map.put("physique", physiqueText);
                        }

                        if (!TextUtils.isEmpty(remarkText)) {
                            map.put("mark", remarkText);
                        }

                        if (recordBean.getHospitalId() != null && !TextUtils.isEmpty(recordBean.getHospitalId())) {
                            map.put("hospitalId", recordBean.getHospitalId());
                        }

                        // The callback shows the message and closes the screen only when a code is
                        // returned and the message is non-empty. Otherwise the user stays on the
                        // form.
                        VisitResultSaveRequest request = new VisitResultSaveRequest(context, map);
                        request.execute(new Action2<String, String>() {
                            @Override
                            public void call(String code, String message) {
                                if (code != null) {
                                    if (!message.equals("")) {
                                        ToastUtils.show(message);
                                        finish();
                                    }
                                }
                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    protected void init() {
        // Mode and bean source come from the intent. The header rows are filled from the passed
        // bean first, and in view mode loadDetail later overwrites them with server values.
        type = getIntent().getStringExtra("type");
        beanType = getIntent().getStringExtra("beanType");
        if (beanType.equals("record")) {
            recordBean = (XDFollowVisitRecordRequestBean) getIntent().getSerializableExtra("bean");
            xdPatientName.setMessage(recordBean.getPatientName() == null ? "" : recordBean.getPatientName());
            xdMode.setMessage(recordBean.getPlanTypeName() == null ? "" : recordBean.getPlanTypeName());
            // A record bean has no follow-up time to show, so the time row is hidden.
            xdTime.setVisibility(View.GONE);
        } else if (beanType.equals("result")) {
            resultBean = (XDFollowVisitResultRequestBean) getIntent().getSerializableExtra("bean");
            xdTime.setVisibility(View.VISIBLE);
            xdPatientName.setMessage(resultBean.getPatientName() == null ? "" : resultBean.getPatientName());
            xdMode.setMessage(resultBean.getPlanTypeName() == null ? "" : resultBean.getPlanTypeName());
            xdTime.setMessage(resultBean.getFollowUpTime() == null ? "" : resultBean.getFollowUpTime());
        }

        // In add mode both choice lists are requested up front, so the status rows can usually
        // open at once. Watchers are bound only here, so the mirror Strings are not updated by
        // typing in view mode.
        if (type.equals("0")) {
            //初始化选取数据
            loadItems(5);
            loadItems(6);
            //填写信息初始化
            bindInputWatchers();
            llLineOne.setVisibility(View.VISIBLE);
            llLineTwo.setVisibility(View.VISIBLE);
            xdSubsistence.setArrowVisible(View.VISIBLE);
            xdDisease.setArrowVisible(View.VISIBLE);
            tvTitleName.setText("添加随访结果");
            tvSubmit.setVisibility(View.VISIBLE);
            // The time row is hidden in add mode whatever the beanType, overriding the result
            // branch above.
            xdTime.setVisibility(View.GONE);
            enableInput();
        } else {
            // Both branches for a type other than "0" build the same read-only view: input lines,
            // arrows and submit hidden, fields not focusable, and the saved result fetched.
            if (type.equals("1")) {
                llLineOne.setVisibility(View.GONE);
                llLineTwo.setVisibility(View.GONE);
                xdSubsistence.setArrowVisible(View.GONE);
                xdDisease.setArrowVisible(View.GONE);
                tvTitleName.setText("查看随访结果");
                tvSubmit.setVisibility(View.GONE);
                xdTime.setVisibility(View.VISIBLE);
                xdTime.setArrowVisible(View.GONE);
                disableInput();
                //初始化填写数据
                loadDetail();
            } else {
                llLineOne.setVisibility(View.GONE);
                llLineTwo.setVisibility(View.GONE);
                xdSubsistence.setArrowVisible(View.GONE);
                xdDisease.setArrowVisible(View.GONE);
                tvTitleName.setText("查看随访结果");
                tvSubmit.setVisibility(View.GONE);
                xdTime.setVisibility(View.VISIBLE);
                xdTime.setArrowVisible(View.GONE);
                disableInput();
                //初始化填写数据
                loadDetail();
            }
        }

        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The patient and mode rows have no click handling here, so their arrows are hidden in
        // every mode.
        xdPatientName.setArrowVisible(View.GONE);
        xdMode.setArrowVisible(View.GONE);
    }

    private void clearState() {

    }

    /**
     * 加载详细信息
     */
    private void loadDetail() {
        // Hides the form and the overlay before the request so no stale state shows while it runs.
        // The id comes from the record's resultId or the result's id, falling back to an empty
        // string.
        resetLoadingView();
        HashMap<String, Object> map  = new HashMap<>();
        if (beanType.equals("record")) {
            map.put("id", recordBean.getResultId() != null ? recordBean.getResultId() : "");
        } else if (beanType.equals("result")) {
            map.put("id", resultBean.getId() != null ? resultBean.getId() : "");
        }
        VisitResultDetailRequest detailRequest = new VisitResultDetailRequest(context, map);
        detailRequest.execute(new Action2<XDFollowVisitResultDetailRequestBean, String>() {
            @Override
            public void call(XDFollowVisitResultDetailRequestBean bean, String code) {
                // Responses arriving while the screen is finishing are dropped, so the views of a
                // closing activity are not touched.
                if (context.isFinishing()) {
                    return;
                }

                // Code "0" with a bean fills the form. Code "0" with no bean, or code "1", shows
                // the empty overlay, and any other code shows the network-error overlay.
                if (TextUtils.equals(code, "0")) {
                    if (bean == null) {
                        setEmptyState(true);
                    } else {
                        fillDetail(bean);
                        setEmptyState(false);
                    }
                } else if (TextUtils.equals(code, "1")) {
                    setEmptyState(true);
                } else {
                    setErrorState(true);
                }
            }
        });
    }

    /**
     * 填充详细信息
     */
    private void fillDetail(XDFollowVisitResultDetailRequestBean bean) {
        // Missing values are shown as a single space rather than left blank. Numbers are turned
        // into text by string concatenation, so a height of 170 becomes "170".
        xdPatientName.setMessage(bean.getPatientName() == null ? " " : bean.getPatientName());
        xdMode.setMessage(bean.getPlanTypeName() == null ? " " : bean.getPlanTypeName());
        xdTime.setMessage(bean.getFollowUpTime() == null ? " " : bean.getFollowUpTime());
        etMedicine.setText(bean.getDrugUsed() == null ? " " : bean.getDrugUsed());
        xdSubsistence.setMessage(bean.getPatientLiveName() == null ? " " : bean.getPatientLiveName());
        xdDisease.setMessage(bean.getDiseaseStatusName() == null ? " " : bean.getDiseaseStatusName());
        etHeight.setText(bean.getPatientHeight() == null ? " " : bean.getPatientHeight() + "");
        etWeight.setText(bean.getPatientWeight() == null ? " " : bean.getPatientWeight() + "");
        etTemperature.setText(bean.getTemperature() == null ? " " : bean.getTemperature() + "");
        etBloodPressure.setText(bean.getBloodPressure() == null ? " " : bean.getBloodPressure() + "");
        etHeartRate.setText(bean.getHeartRate() == null ? " " : bean.getHeartRate() + "");
        etOtherDescribe.setText(bean.getPhysique() == null ? " " : bean.getPhysique());
        etRemark.setText(bean.getMark() == null ? " " : bean.getMark());
    }

    /**
     * For true, shows the overlay with its empty message and hides the form; for false, does the
     * reverse. Nothing happens if flLoading is null.
     */
    private void setEmptyState(boolean empty) {
        if (flLoading != null) {
            flLoading.setDataEmptyVisible(empty);
            flLoading.setVisibility(empty ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(empty ?  View.GONE :  View.VISIBLE);
        }
    }

    /**
     * Same switching as setEmptyState, but using the network-error message of the overlay.
     */
    private void setErrorState(boolean error) {
        if (flLoading != null) {
            flLoading.setNetErrorVisible(error);
            flLoading.setVisibility(error ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(error ? View.GONE :  View.VISIBLE);
        }
    }

    /**
     * Both the overlay and the form are hidden here. The screen stays blank until loadDetail's
     * callback calls setEmptyState or setErrorState.
     */
    private void resetLoadingView() {
        if (flLoading != null) {
            flLoading.setNetErrorVisible(false);
            flLoading.setVisibility(View.GONE);
            llRoot.setVisibility(View.GONE);
        }
        clearState();
    }

    /**
     * 加载列表数据
     */
    private void loadItems(int type) {
        // The parameter shadows the type field. 5 asks for liveState items and 6 for
        // treatmentState items, and the same number goes to the request and decides which list the
        // callback fills.
        HashMap<String, Object> map = new HashMap<>();
        if (type == 5) {
            map.put("types", "liveState");
        } else if (type == 6) {
            map.put("types", "treatmentState");
        }
        VisitItemListRequest request = new VisitItemListRequest(context, map, type);
        request.execute(new Action1<List<XDFollowVisitItemRequestBean>>() {
            @Override
            public void call(List<XDFollowVisitItemRequestBean> list) {
                if (type == 5) {
                    // The list is cleared and refilled rather than replaced, so an adapter built
                    // on liveItems sees the new contents.
                    liveItems.clear();
                    liveItems.addAll(list);
                } else if (type == 6) {
                    diseaseItems.clear();
                    diseaseItems.addAll(list);
                }
            }
        });
    }

    /**
     * 绑定输入框监听器
     */
    private void bindInputWatchers() {
        // Each watcher copies the field text into its mirror String. The three free-text watchers
        // also toast once the length passes the submit limit, and show the clear icon only while
        // there is text.
        etMedicine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                medicineText = charSequence + "";
                if (charSequence.length() > 25) {
                    ToastUtils.show("用药情况限制25字内");
                }
                if (TextUtils.isEmpty(medicineText)) {
                    ivMedicine.setVisibility(View.GONE);
                } else {
                    ivMedicine.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // On focus the clear icon follows whether there is text, and it is hidden whenever the
        // field loses focus.
        etMedicine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (TextUtils.isEmpty(medicineText)) {
                        ivMedicine.setVisibility(View.GONE);
                    } else {
                        ivMedicine.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivMedicine.setVisibility(View.GONE);
                }
            }
        });

        etOtherDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                physiqueText = charSequence + "";
                if (charSequence.length() > 250) {
                    ToastUtils.show("其他描述限制250字内");
                }
                if (TextUtils.isEmpty(physiqueText)) {
                    ivOtherDescribe.setVisibility(View.GONE);
                } else {
                    ivOtherDescribe.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etOtherDescribe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (TextUtils.isEmpty(physiqueText)) {
                        ivOtherDescribe.setVisibility(View.GONE);
                    } else {
                        ivOtherDescribe.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivOtherDescribe.setVisibility(View.GONE);
                }
            }
        });

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                remarkText = charSequence + "";
                if (charSequence.length() > 25) {
                    ToastUtils.show("备注限制25字内");
                }
                if (TextUtils.isEmpty(remarkText)) {
                    ivRemark.setVisibility(View.GONE);
                } else {
                    ivRemark.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (TextUtils.isEmpty(remarkText)) {
                        ivRemark.setVisibility(View.GONE);
                    } else {
                        ivRemark.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivRemark.setVisibility(View.GONE);
                }
            }
        });

        // For the numeric fields the icon is set to GONE in both branches, so these watchers and
        // focus listeners only ever hide it.
        etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                heightText = charSequence + "";
                if (TextUtils.isEmpty(heightText)) {
                    ivHeight.setVisibility(View.GONE);
                } else {
                    ivHeight.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Gaining focus with text present wipes it, so in add mode re-entering a numeric field
        // starts from empty. Losing focus parses the text and toasts if it is out of range,
        // without blocking anything.
        etHeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (TextUtils.isEmpty(heightText)) {
                        ivHeight.setVisibility(View.GONE);
                    } else {
                        // setText("") also fires the watcher, which sets heightText to "" again.
                        heightText = "";
                        etHeight.setText("");
                        ivHeight.setVisibility(View.GONE);
                    }
                } else {
                    ivHeight.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(heightText)) {
                        // The parsed value stays in height; submit parses heightText again, or
                        // clears height when the field is empty.
                        height = Integer.parseInt(heightText);
                        if (height < 0 || height > 300) {
                            ToastUtils.show("身高输入应该在0cm到300cm之间");
                        }
                    }
                }
            }
        });

        etTemperature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temperatureText = charSequence + "";
                if (TextUtils.isEmpty(temperatureText)) {
                    ivTemperature.setVisibility(View.GONE);
                } else {
                    ivTemperature.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same focus rule as height, using the 30 to 50 range. Leaving the field with "52" toasts
        // but keeps the text until submit rejects it.
        etTemperature.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (TextUtils.isEmpty(temperatureText)) {
                        ivTemperature.setVisibility(View.GONE);
                    } else {
                        temperatureText = "";
                        etTemperature.setText("");
                        ivTemperature.setVisibility(View.GONE);
                    }
                } else {
                    ivTemperature.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(temperatureText)) {
                        temperature = Double.parseDouble(temperatureText);
                        if (temperature < 30 || temperature > 50) {
                            ToastUtils.show("体温输入应该在30℃到50℃之间");
                        }
                    }
                }
            }
        });

        etBloodPressure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                bloodPressureText = charSequence + "";
                if (TextUtils.isEmpty(bloodPressureText)) {
                    ivBloodPressure.setVisibility(View.GONE);
                } else {
                    ivBloodPressure.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same focus rule, using the 0 to 200 range that submit also applies.
        etBloodPressure.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (TextUtils.isEmpty(bloodPressureText)) {
                        ivBloodPressure.setVisibility(View.GONE);
                    } else {
                        bloodPressureText = "";
                        etBloodPressure.setText("");
                        ivBloodPressure.setVisibility(View.GONE);
                    }
                } else {
                    ivBloodPressure.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(bloodPressureText)) {
                        bloodPressure = Integer.parseInt(bloodPressureText);
                        if (bloodPressure < 0 || bloodPressure > 200) {
                            ToastUtils.show("血压输入应该在0mmHg到200mmHg之间");
                        }
                    }
                }
            }
        });

        etHeartRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                heartRateText = charSequence + "";
                if (TextUtils.isEmpty(heartRateText)) {
                    ivHeartRate.setVisibility(View.GONE);
                } else {
                    ivHeartRate.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same focus rule, using the 60 to 100 range that submit also applies.
        etHeartRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (TextUtils.isEmpty(heartRateText)) {
                        ivHeartRate.setVisibility(View.GONE);
                    } else {
                        heartRateText = "";
                        etHeartRate.setText("");
                        ivHeartRate.setVisibility(View.GONE);
                    }
                } else {
                    ivHeartRate.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(heartRateText)) {
                        heartRate = Integer.parseInt(heartRateText);
                        if (heartRate < 60 || heartRate >100) {
                            ToastUtils.show("心率输入应该在60次/分钟到100次/分钟之间");
                        }
                    }
                }
            }
        });

        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                weightText = charSequence + "";
                if (TextUtils.isEmpty(weightText)) {
                    ivWeight.setVisibility(View.GONE);
                } else {
                    ivWeight.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same focus rule, using the 0 to 999 range. Parsing as a double accepts values such as
        // "70.5".
        etWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (TextUtils.isEmpty(weightText)) {
                        ivWeight.setVisibility(View.GONE);
                    } else {
                        weightText = "";
                        etWeight.setText("");
                        ivWeight.setVisibility(View.GONE);
                    }
                } else {
                    ivWeight.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(weightText)) {
                        weight = Double.parseDouble(weightText);
                        if (weight < 0 || weight > 999) {
                            ToastUtils.show("体重输入应该在0kg到999kg之间");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xd_operate_follow_visit_result;
    }

    /**
     * 不可输入
     */
    private void disableInput() {
        // Turning off both focus flags keeps the fields from taking the cursor or keyboard, which
        // makes the filled detail read-only in view mode.
        etHeight.setFocusable(false);
        etHeight.setFocusableInTouchMode(false);

        etWeight.setFocusable(false);
        etWeight.setFocusableInTouchMode(false);

        etTemperature.setFocusable(false);
        etTemperature.setFocusableInTouchMode(false);

        etBloodPressure.setFocusable(false);
        etBloodPressure.setFocusableInTouchMode(false);

        etHeartRate.setFocusable(false);
        etHeartRate.setFocusableInTouchMode(false);

        etOtherDescribe.setFocusable(false);
        etOtherDescribe.setFocusableInTouchMode(false);

        etRemark.setFocusable(false);
        etRemark.setFocusableInTouchMode(false);

        etMedicine.setFocusable(false);
        etMedicine.setFocusableInTouchMode(false);
    }

    /**
     * 可输入
     */
    private void enableInput() {
        // Counterpart of disableInput for add mode, covering the same eight fields.
        etHeight.setFocusable(true);
        etHeight.setFocusableInTouchMode(true);

        etWeight.setFocusable(true);
        etWeight.setFocusableInTouchMode(true);

        etTemperature.setFocusable(true);
        etTemperature.setFocusableInTouchMode(true);

        etBloodPressure.setFocusable(true);
        etBloodPressure.setFocusableInTouchMode(true);

        etHeartRate.setFocusable(true);
        etHeartRate.setFocusableInTouchMode(true);

        etOtherDescribe.setFocusable(true);
        etOtherDescribe.setFocusableInTouchMode(true);

        etRemark.setFocusable(true);
        etRemark.setFocusableInTouchMode(true);

        etMedicine.setFocusable(true);
        etMedicine.setFocusableInTouchMode(true);
    }

    /**
     * 主体编辑框获得焦点并弹出软键盘
     */
    private void focusAndShowKeyboard(EditText editText) {
        // Focus flags are restored first because requestFocus does nothing on a non-focusable
        // view. The soft-input mode and showSoftInput then bring up the keyboard.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * 显示选择弹窗
     */
    private void showSelectorPopup(int type) {
        // A new full-screen, focusable popup is built on every call and stored in popupWindow
        // before setupSelector runs, because the item listeners dismiss through that field.
        final View contentView = LayoutInflater.from(APPApplication.instance).inflate(R.layout.popup_layout_xd_follow_visit_item_selector, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        TextView tvTitle = (TextView) contentView.findViewById(R.id.title);
        contentView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭弹窗
                popupWindow.dismiss();
            }
        });

        setupSelector(recyclerView, tvTitle, type);

        // Every touch on the popup root is consumed. An ACTION_UP outside the bounds of ll_content
        // closes the popup, for example a tap whose y is above the list's top. The local named
        // height holds the bottom edge.
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                LinearLayout llContent = (LinearLayout) contentView.findViewById(R.id.ll_content);
                int height = llContent.getBottom();
                int top = llContent.getTop();
                int left = llContent.getLeft();
                int right = llContent.getRight();
                int y = (int) motionEvent.getY();
                int x = (int) motionEvent.getX();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height || y < top || x < left || x > right) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        // A semi-transparent background dims the screen behind the list. The popup is centred in
        // the window that holds the disease row.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        popupWindow.showAtLocation(xdDisease, Gravity.CENTER, 0, 0);
    }

    /**
     * 列表适配器
     */
    private void setupSelector(RecyclerView recyclerView, TextView titleView, int type) {
        // Type 5 binds the live-status list and type 6 the disease list; any other number leaves
        // the title and the list empty. Both adapters use one item layout and show only each
        // item's name.
        if (type == 5) {
            titleView.setText("请选择生存状态");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter<XDFollowVisitItemRequestBean> adapter = new BaseRecyclerAdapter<XDFollowVisitItemRequestBean>(context, liveItems) {
                @Override
                protected void convert(RecyclerViewHolder holder, int position, XDFollowVisitItemRequestBean bean) {
                    TextView textView = (TextView) holder.getView(R.id.text);
                    textView.setText(bean.getName());
                }

                @Override
                protected int getItemLayoutId() {
                    return R.layout.adapter_layout_xd_follow_visit_item_selector;
                }
            };
            recyclerView.setAdapter(adapter);


            adapter.setOnItemClickListener(new OnItemClickListener<XDFollowVisitItemRequestBean>() {
                @Override
                public void onItemClick(RecyclerViewHolder holder, XDFollowVisitItemRequestBean bean, int position) {
                    // The name goes to the row for display and the encode to liveCode, which
                    // submit sends as patientLive.
                    xdSubsistence.setMessage(bean.getName());
                    liveCode = bean.getEncode();
                    popupWindow.dismiss();//关闭弹窗
                }
            });
        } else if (type == 6) {
            titleView.setText("请选择疾病情况");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter<XDFollowVisitItemRequestBean> adapter = new BaseRecyclerAdapter<XDFollowVisitItemRequestBean>(context, diseaseItems) {
                @Override
                protected void convert(RecyclerViewHolder holder, int position, XDFollowVisitItemRequestBean bean) {
                    TextView textView = (TextView) holder.getView(R.id.text);
                    textView.setText(bean.getName());
                }

                @Override
                protected int getItemLayoutId() {
                    return R.layout.adapter_layout_xd_follow_visit_item_selector;
                }
            };
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener<XDFollowVisitItemRequestBean>() {
                @Override
                public void onItemClick(RecyclerViewHolder holder, XDFollowVisitItemRequestBean bean, int position) {
                    // The name goes to the row for display and the encode to diseaseCode, which
                    // submit sends as diseaseStatus.
                    xdDisease.setMessage(bean.getName());
                    diseaseCode = bean.getEncode();
                    popupWindow.dismiss();//关闭弹窗
                }
            });
        }

    }
}
