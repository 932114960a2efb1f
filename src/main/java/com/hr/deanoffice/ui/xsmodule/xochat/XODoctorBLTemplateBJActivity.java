/*
 * Edits one medical-record template that arrives in the intent, then either saves it back or
 * deletes it through background tasks whose success callbacks finish the activity. init copies the
 * bean into the form and only then attaches the watchers. From then on the watchers mirror each
 * edit into backing fields and toggle the matching clear icons. Two popup pickers, one for a visit
 * card number and one for a clinical diagnosis, share a paged loading scheme: init preloads page 1
 * into a list, and a tap opens a picker only once its list holds rows. Save checks the required
 * fields, the template type, the card and the 1 to 999 sort range, then sends the request after a
 * confirmation dialog.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOClinicDiagnoseListBean;
import com.hr.deanoffice.bean.XODeleteBLTemplateBean;
import com.hr.deanoffice.bean.XOQueryBLTemplateListBean;
import com.hr.deanoffice.bean.XOQueryDiagnoseListBean;
import com.hr.deanoffice.bean.XOSaveBLTemplateBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action2;

/**
 * Keeps the form state in fields. The text mirrors only decide clear-icon visibility, because save
 * reads the trimmed EditText text directly. The ids, types, state, card number and diagnosis code
 * held in fields are what save actually sends.
 */
public class XODoctorBLTemplateBJActivity extends BaseActivity {


    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.et_name)
    EditText etName;//模板名称
    /**
     * etOne to etSeven hold, in order, the main complaint, present illness, past history, allergy
     * history, auxiliary examination, clinical diagnosis and handling opinion, as the watchers and
     * the save payload map them.
     */
    @BindView(R.id.et_one)
    EditText etOne;
    @BindView(R.id.et_two)
    EditText etTwo;
    @BindView(R.id.et_three)
    EditText etThree;
    @BindView(R.id.et_four)
    EditText etFour;
    @BindView(R.id.et_five)
    EditText etFive;
    @BindView(R.id.et_six)
    EditText etSix;
    @BindView(R.id.et_seven)
    EditText etSeven;
    @BindView(R.id.tv_card)
    TextView tvCard;//就诊卡号
    /**
     * Paired buttons for visit type "0" and "1". The chosen one gets shape_dept_btn_selected and
     * colour #017572, and the other gets the unselected shape and #a0a0a0.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.et_num)
    EditText etNum;//模板排序

    @BindView(R.id.iv_name)
    ImageView ivName;//清除名称
    /**
     * Each clear icon becomes visible when its field's watcher sees text, and it is hidden when
     * focus leaves that field or the text becomes empty.
     */
    @BindView(R.id.iv_one)
    ImageView ivOne;//清除
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.iv_five)
    ImageView ivFive;
    @BindView(R.id.iv_six)
    ImageView ivSix;
    @BindView(R.id.iv_seven)
    ImageView ivSeven;
    @BindView(R.id.iv_status)
    ImageView ivStatus;//模板状态
    @BindView(R.id.iv_add)
    ImageView ivAdd;//排序加
    @BindView(R.id.iv_minus)
    ImageView ivMinus;//排序减
    /**
     * Shows the label for the current status next to ivStatus, which switches between kjt_open_xo
     * and kjt_close_xo.
     */
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Template type buttons for "0" and "1". Choosing "0" also shows rlNumber, the card number
     * row.
     */
    @BindView(R.id.tv_one_tem)
    TextView tvOneTem;
    @BindView(R.id.tv_two_tem)
    TextView tvTwoTem;

    /**
     * Card number row, visible only for template type "0". That is the only type for which save
     * requires cardNo and sends it.
     */
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;


    /**
     * The watchers rewrite these mirrors on every keystroke. Save does not read them and sends the
     * trimmed EditText text instead.
     */
    private String mainComplaint = "";//主诉
    private String presentIllness = "";//现病史
    private String pastHistory = "";//既往史
    private String allergyHistory = "";//过敏史
    private String auxiliaryExam = "";//辅助检查
    private String clinicDiagnosis = "";//临床诊断
    private String handlingOpinion = "";//处理意见
    private String templateName = "";//模板名称
    /**
     * While a skip flag is true, a tap on the matching button leaves the selection unchanged. A
     * tap on the opposite button clears the flag; for example, a tv_two tap resets typeOneSkip to
     * false.
     */
    private boolean typeOneSkip = false;
    private boolean typeTwoSkip = false;
    /**
     * Kept in step with templateState by init and by the iv_status toggle: true pairs with "0" and
     * false pairs with "1".
     */
    private boolean statusEnabled = true;//模板状态（启用true，停用false）
    private boolean templateOneSkip = false;
    private boolean templateTwoSkip = false;
    /**
     * Sort value shared by the etNum watcher and the plus and minus buttons. It is 0 while the
     * field is empty. Typed values are not clamped here, so it can exceed 999 until save rejects
     * it.
     */
    private Integer orderNumber = 1;//排序数字
    private String cardNo = "";//就诊卡号
    /**
     * Both stay empty until the loaded bean or a button tap sets them. Save stops with a toast
     * while either one is empty.
     */
    private String visitType = "";//病历类型
    private String templateType = "";//模板类型
    private String templateState = "0";//模板状态（0启用，1停用）
    /**
     * Stays empty when the bean has no id. In that case the delete tap does nothing, and saving an
     * existing template stops with a toast.
     */
    private String templateId = "";//模板id
    /**
     * Stays false in this class, so save treats the form as an existing template and needs
     * templateId.
     */
    private boolean isNewTemplate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_bl_template_xo;
    }

    /**
     * Template passed in under "xo_doctor_bl_template_bean". When it is null, every form field
     * keeps its default.
     */
    private XOQueryBLTemplateListBean templateBean;

    /**
     * Fills the form from templateBean, then attaches the watchers and starts both picker
     * preloads. The order matters: values written before bindEditTextWatchers fire no watcher, so
     * each backing field is assigned by hand next to its setText.
     */
    @Override
    protected void init() {
        templateBean = (XOQueryBLTemplateListBean) getIntent().getSerializableExtra("xo_doctor_bl_template_bean");
        if (templateBean != null) {
            // A missing card number leaves tvCard with its layout text and colour. A present one
            // is shown in #333333.
            cardNo = templateBean.getCardNo() == null ? "" : templateBean.getCardNo();
            if (!cardNo.equals("")) {
                tvCard.setText(cardNo);
                tvCard.setTextColor(Color.parseColor("#333333"));
            }
            templateId = templateBean.getId() == null ? "" : templateBean.getId();
            String templateNm = templateBean.getName() == null ? "" : templateBean.getName();//模板名称
            // A null value becomes -1, which matches none of the branches below. The related
            // buttons then stay unselected, templateType and visitType stay empty, and a -1 state
            // keeps templateState "0" with statusEnabled true.
            Integer modelType = templateBean.getModelType() == null ? -1 : templateBean.getModelType();//模板类型
            Integer type = templateBean.getType() == null ? -1 : templateBean.getType();//病历类型
            Integer sort = templateBean.getSort() == null ? -1 : templateBean.getSort();//模板排序
            Integer state = templateBean.getState() == null ? -1 : templateBean.getState();//模板状态

            String mainComplaintTp = templateBean.getDescribe() == null ? "" : templateBean.getDescribe();//主诉
            String currentMedicalHistoryTp = templateBean.getNowmh() == null ? "" : templateBean.getNowmh();//现病史
            String pastMedicalHistoryTp = templateBean.getPastmh() == null ? "" : templateBean.getPastmh();//既往史
            String personalMedicalHistoryTp = templateBean.getAllergyRecord() == null ? "" : templateBean.getAllergyRecord();//过敏史
            String auxiliaryExamTp = templateBean.getAuxiliary() == null ? "" : templateBean.getAuxiliary();//辅助检查
            String clinicDiagnosisTp = templateBean.getDiagnosis() == null ? "" : templateBean.getDiagnosis();//临床诊断
            String handlingOpinionTp = templateBean.getHandle() == null ? "" : templateBean.getHandle();//处理意见
            if (!templateNm.equals("")) {
                templateName = templateNm;
                etName.setText(templateNm);
            }
            // modelType 0 selects the first template button and shows the card row. modelType 1
            // selects the second and hides the row. This matches what the tv_one_tem and
            // tv_two_tem taps do.
            if (modelType == 0) {
                tvOneTem.setBackgroundResource(R.drawable.shape_dept_btn_selected);
                tvOneTem.setTextColor(Color.parseColor("#017572"));
                tvTwoTem.setBackgroundResource(R.drawable.shape_dept_btn_unselected);
                tvTwoTem.setTextColor(Color.parseColor("#a0a0a0"));
                templateType = "0";
                rlNumber.setVisibility(View.VISIBLE);
            } else if (modelType == 1) {
                tvOneTem.setBackgroundResource(R.drawable.shape_dept_btn_unselected);
                tvOneTem.setTextColor(Color.parseColor("#a0a0a0"));
                tvTwoTem.setBackgroundResource(R.drawable.shape_dept_btn_selected);
                tvTwoTem.setTextColor(Color.parseColor("#017572"));
                templateType = "1";
                rlNumber.setVisibility(View.GONE);
            }
            if (type == 0) {
                tvOne.setBackgroundResource(R.drawable.shape_dept_btn_selected);
                tvOne.setTextColor(Color.parseColor("#017572"));
                tvTwo.setBackgroundResource(R.drawable.shape_dept_btn_unselected);
                tvTwo.setTextColor(Color.parseColor("#a0a0a0"));
                visitType = "0";
            } else if (type == 1) {
                tvOne.setBackgroundResource(R.drawable.shape_dept_btn_unselected);
                tvOne.setTextColor(Color.parseColor("#a0a0a0"));
                tvTwo.setBackgroundResource(R.drawable.shape_dept_btn_selected);
                tvTwo.setTextColor(Color.parseColor("#017572"));
                visitType = "1";
            }
            // Only values above 1 are copied. A stored sort of 1 or less leaves orderNumber at 1
            // and etNum with its layout text. The minus and add icons are not updated here,
            // because the etNum watcher is not attached yet.
            if (sort > 1) {
                orderNumber = sort;
                etNum.setText(orderNumber + "");
                etNum.setSelection((orderNumber + "").length());//指定光标结束位置
            }
            // State 0 shows kjt_open_xo and state 1 shows kjt_close_xo. Both branches set
            // templateState and statusEnabled together, so the first iv_status tap flips from the
            // correct side.
            if (state == 0) {
                ivStatus.setImageResource(R.drawable.kjt_open_xo);
                tvStatus.setText("启用");
                templateState = "0";
                statusEnabled = true;
            } else if (state == 1) {
                ivStatus.setImageResource(R.drawable.kjt_close_xo);
                tvStatus.setText("停用");
                templateState = "1";
                statusEnabled = false;
            }

            // Each history field is copied only when it is non-empty. An empty value keeps the
            // layout's text in the EditText and "" in the mirror.
            if (!mainComplaintTp.equals("")) {
                mainComplaint = mainComplaintTp;
                etOne.setText(mainComplaintTp);
            }
            if (!currentMedicalHistoryTp.equals("")) {
                presentIllness = currentMedicalHistoryTp;
                etTwo.setText(currentMedicalHistoryTp);
            }
            if (!pastMedicalHistoryTp.equals("")) {
                pastHistory = pastMedicalHistoryTp;
                etThree.setText(pastMedicalHistoryTp);
            }
            if (!personalMedicalHistoryTp.equals("")) {
                allergyHistory = personalMedicalHistoryTp;
                etFour.setText(personalMedicalHistoryTp);
            }
            if (!auxiliaryExamTp.equals("")) {
                auxiliaryExam = auxiliaryExamTp;
                etFive.setText(auxiliaryExamTp);
            }

            // The diagnosis code is taken from the bean only when diagnosis text exists. ivSix is
            // shown by hand because the etSix watcher that would show it is not attached yet.
            if (!clinicDiagnosisTp.equals("")) {
                clinicDiagnosis = clinicDiagnosisTp;
                diagnosisCode = templateBean.getDiagnosisCode() == null ? "" : templateBean.getDiagnosisCode();
                etSix.setText(clinicDiagnosisTp);
                ivSix.setVisibility(View.VISIBLE);
            }
            if (!handlingOpinionTp.equals("")) {
                handlingOpinion = handlingOpinionTp;
                etSeven.setText(handlingOpinionTp);
            }
        }

        // Preloads page 1 of both pickers before any popup exists. The callbacks then find a null
        // adapter and only fill the lists, so the first tap on a picker can open it straight away.
        bindEditTextWatchers();
        loadQueryDiagnoseList(true);
        loadClinicDiagnoseList(true);

        // etSix cannot be typed into. Its text comes only from the loaded template or from a row
        // picked in the diagnosis popup, and the iv_six tap clears it.
        etSix.setClickable(false);
        etSix.setCursorVisible(false);
        etSix.setFocusable(false);
        etSix.setFocusableInTouchMode(false);
    }

    /**
     * Re-entry guard. The etNum watcher calls setText on etNum, which calls the watcher again;
     * while this flag is true, that nested call returns at once.
     */
    private boolean isUpdatingNumber = false;
    /**
     * Cursor position to restore after the watcher rewrites etNum.
     */
    private Integer numberCursor = 0;

    /**
     * Attaches a text watcher and, for every field except etNum, a focus listener. Each text
     * watcher copies the text into its mirror, warns with a toast at the length limit without
     * cutting the text, and shows the clear icon while text exists. Each focus listener hides the
     * icon when focus leaves.
     */
    private void bindEditTextWatchers() {
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isUpdatingNumber) {
                    return;
                }
                isUpdatingNumber = true;
                // text is the trimmed content of etNum. s is the untrimmed text, used only to
                // detect the placeholder space.
                String text = etNum.getText().toString().trim();
                // The empty-field branch below leaves a single space, and trimming removes it.
                // Example: etNum holds " " and 5 is typed after it, so s is " 5", start 1, count
                // 1, and numberCursor is 1; "5" is written back with the cursor after it. Typing 3
                // at the end of "12" gives start 2, count 1 and cursor 3.
                if (s.toString().contains(" ")) {
                    numberCursor = start + count - 1; // 含占位空格时光标位置减一
                } else {
                    numberCursor = start + count; // 光标正常移动
                }
                if (!text.equals("")) {
                    try {
                        // A value too large for int makes parseInt throw before orderNumber
                        // changes. The empty catch then leaves the field text and the icons as
                        // they were.
                        orderNumber = Integer.parseInt(text);
                        // The icons follow the same three bands as the plus and minus buttons: 1
                        // or less, 2 to 998, and 999 or more. Example: typing 1500 stores 1500 and
                        // shows both kjt_*_2_xo images. After that, iv_add only shows a toast and
                        // save rejects the value.
                        if (orderNumber <= 1) {
                            ivMinus.setImageResource(R.drawable.kjt_minus_xo);
                            ivAdd.setImageResource(R.drawable.kjt_add_xo);
                        } else if (orderNumber > 1 && orderNumber < 999) {
                            ivMinus.setImageResource(R.drawable.kjt_minus_2_xo);
                            ivAdd.setImageResource(R.drawable.kjt_add_xo);
                        } else if (orderNumber >= 999) {
                            ivMinus.setImageResource(R.drawable.kjt_minus_2_xo);
                            ivAdd.setImageResource(R.drawable.kjt_add_2_xo);
                        }
                        // Writes back the trimmed text, which drops the placeholder space. The
                        // guard flag stops this setText from running the watcher again.
                        etNum.setText(text);//设置值
                        etNum.setSelection(numberCursor);//指定光标结束位置
                    } catch (Exception e) {
                    }
                } else {
                    // Clearing the field sets orderNumber to 0 and puts in a single space with the
                    // cursor after it. Save trims that space to "" and asks for a sort. From 0,
                    // iv_add goes to 1 and iv_minus refuses.
                    orderNumber = 0;
                    etNum.setText(" ");
                    etNum.setSelection(1);//指定光标结束位置
                    ivMinus.setImageResource(R.drawable.kjt_minus_xo);
                    ivAdd.setImageResource(R.drawable.kjt_add_xo);
                    ToastUtils.show("模版排序限制为1~999");
                }
                // Reset only after all rewrites. An exception inside the try is caught, so this
                // line is still reached and later edits are not blocked.
                isUpdatingNumber = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // templateName follows every edit. At 30 or more characters a toast warns, but the
                // text is kept as it is.
                templateName = s + "";
                if (s.length() >= 30) {
                    ToastUtils.show("模板名称限制30字内");
                }
                if (!TextUtils.isEmpty(templateName)) {
                    ivName.setVisibility(View.VISIBLE);
                } else {
                    ivName.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The clear icon shows only while etName has focus and text. Losing focus hides it even
        // when text remains.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (!TextUtils.isEmpty(templateName)) {
                        ivName.setVisibility(View.VISIBLE);
                    } else {
                        ivName.setVisibility(View.GONE);
                    }
                } else {
                    ivName.setVisibility(View.GONE);
                }
            }
        });


        // The six watchers below follow the same pattern as the name watcher, with a warning at
        // 150 characters. Their mirrors are read only for clear-icon visibility.
        etOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mainComplaint = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("主诉限制150字内");
                }

                if (!TextUtils.isEmpty(mainComplaint)) {
                    ivOne.setVisibility(View.VISIBLE);
                } else {
                    ivOne.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etOne.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (!TextUtils.isEmpty(mainComplaint)) {
                        ivOne.setVisibility(View.VISIBLE);
                    } else {
                        ivOne.setVisibility(View.GONE);
                    }
                } else {
                    ivOne.setVisibility(View.GONE);
                }
            }
        });

        etTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presentIllness = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("现病史限制150字内");
                }

                if (!TextUtils.isEmpty(presentIllness)) {
                    ivTwo.setVisibility(View.VISIBLE);
                } else {
                    ivTwo.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etTwo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (!TextUtils.isEmpty(presentIllness)) {
                        ivTwo.setVisibility(View.VISIBLE);
                    } else {
                        ivTwo.setVisibility(View.GONE);
                    }
                } else {
                    ivTwo.setVisibility(View.GONE);
                }
            }
        });

        etThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pastHistory = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("既往史限制150字内");
                }

                if (!TextUtils.isEmpty(pastHistory)) {
                    ivThree.setVisibility(View.VISIBLE);
                } else {
                    ivThree.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etThree.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (!TextUtils.isEmpty(pastHistory)) {
                        ivThree.setVisibility(View.VISIBLE);
                    } else {
                        ivThree.setVisibility(View.GONE);
                    }
                } else {
                    ivThree.setVisibility(View.GONE);
                }
            }
        });


        etFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                allergyHistory = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("过敏史限制150字内");
                }
                if (!TextUtils.isEmpty(allergyHistory)) {
                    ivFour.setVisibility(View.VISIBLE);
                } else {
                    ivFour.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etFour.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (!TextUtils.isEmpty(allergyHistory)) {
                        ivFour.setVisibility(View.VISIBLE);
                    } else {
                        ivFour.setVisibility(View.GONE);
                    }
                } else {
                    ivFour.setVisibility(View.GONE);
                }
            }
        });

        etFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                auxiliaryExam = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("辅助检查限制150字内");
                }

                if (!TextUtils.isEmpty(auxiliaryExam)) {
                    ivFive.setVisibility(View.VISIBLE);
                } else {
                    ivFive.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etFive.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (!TextUtils.isEmpty(auxiliaryExam)) {
                        ivFive.setVisibility(View.VISIBLE);
                    } else {
                        ivFive.setVisibility(View.GONE);
                    }
                } else {
                    ivFive.setVisibility(View.GONE);
                }
            }
        });

        // This watcher also runs for the diagnosis popup's setText and for the iv_six clear. That
        // keeps clinicDiagnosis and ivSix in step with etSix.
        etSix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clinicDiagnosis = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("临床诊断限制150字内");
                }

                if (!TextUtils.isEmpty(clinicDiagnosis)) {
                    ivSix.setVisibility(View.VISIBLE);
                } else {
                    ivSix.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // etSix is made non-focusable at the end of init, so ivSix visibility comes from the
        // watcher and from the explicit calls in init, the popup and the iv_six tap.
        etSix.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (!TextUtils.isEmpty(clinicDiagnosis)) {
                        ivSix.setVisibility(View.VISIBLE);
                    } else {
                        ivSix.setVisibility(View.GONE);
                    }
                } else {
                    ivSix.setVisibility(View.GONE);
                }
            }
        });

        etSeven.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handlingOpinion = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("处理意见限制150字内");
                }

                if (!TextUtils.isEmpty(handlingOpinion)) {
                    ivSeven.setVisibility(View.VISIBLE);
                } else {
                    ivSeven.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSeven.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (!TextUtils.isEmpty(handlingOpinion)) {
                        ivSeven.setVisibility(View.VISIBLE);
                    } else {
                        ivSeven.setVisibility(View.GONE);
                    }
                } else {
                    ivSeven.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One handler for all bound clickable views, dispatched on the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_error, R.id.iv_delete, R.id.tv_save, R.id.tv_one, R.id.tv_two, R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.iv_five, R.id.iv_six, R.id.iv_seven,
            R.id.tv_one_tem, R.id.tv_two_tem, R.id.iv_name, R.id.iv_minus, R.id.iv_add, R.id.iv_status, R.id.rl_number, R.id.iv_add91})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Steps up to at most 999. Example: 998 becomes 999 and both icons switch to the
            // kjt_*_2_xo images. At 999, or at any larger typed value, the tap only shows the
            // 1~999 toast. The setText also runs the etNum watcher, which sets the same icons
            // again.
            case R.id.iv_add://排序加
                if (orderNumber < 999) {
                    orderNumber++;
                    if (orderNumber == 999) {
                        ivMinus.setImageResource(R.drawable.kjt_minus_2_xo);
                        ivAdd.setImageResource(R.drawable.kjt_add_2_xo);
                    } else {
                        ivMinus.setImageResource(R.drawable.kjt_minus_2_xo);
                        ivAdd.setImageResource(R.drawable.kjt_add_xo);
                    }
                    etNum.setText(orderNumber + "");//设置值
                    etNum.setSelection((orderNumber + "").length());//指定光标结束位置
                } else {
                    ToastUtils.show("模版排序限制为1~999");
                }
                break;

            // Steps down to no less than 1. From 2 it lands on 1 and restores the plain icons. A 0
            // left by clearing the field also refuses here, because 0 is not above 1.
            case R.id.iv_minus://排序减
                if (orderNumber > 1) {
                    orderNumber--;
                    if (orderNumber == 1) {
                        ivMinus.setImageResource(R.drawable.kjt_minus_xo);
                        ivAdd.setImageResource(R.drawable.kjt_add_xo);
                    } else {
                        ivMinus.setImageResource(R.drawable.kjt_minus_2_xo);
                        ivAdd.setImageResource(R.drawable.kjt_add_xo);
                    }
                    etNum.setText(orderNumber + "");//设置值
                    etNum.setSelection((orderNumber + "").length());//指定光标结束位置
                } else {
                    ToastUtils.show("模版排序限制为1~999");
                }
                break;

            // Setting "" runs the etName watcher, which hides ivName. templateName is cleared both
            // here and there.
            case R.id.iv_name:
                templateName = "";
                etName.setText("");
                break;

            // Selects visit type "0" unless typeOneSkip is set. It also clears typeTwoSkip so that
            // the next tv_two tap takes effect.
            case R.id.tv_one:
                if (!typeOneSkip) {
                    tvOne.setBackgroundResource(R.drawable.shape_dept_btn_selected);
                    tvOne.setTextColor(Color.parseColor("#017572"));
                    tvTwo.setBackgroundResource(R.drawable.shape_dept_btn_unselected);
                    tvTwo.setTextColor(Color.parseColor("#a0a0a0"));
                    visitType = "0";
                }
                typeTwoSkip = false;
                break;

            // Each clear works through setText, which runs the field's watcher; the watcher
            // empties the mirror and hides the clear icon.
            case R.id.iv_one:
                mainComplaint = "";
                etOne.setText("");
                break;

            case R.id.iv_two:
                presentIllness = "";
                etTwo.setText("");
                break;

            case R.id.iv_three:
                pastHistory = "";
                etThree.setText("");
                break;

            case R.id.iv_four:
                allergyHistory = "";
                etFour.setText("");
                break;

            case R.id.iv_five:
                auxiliaryExam = "";
                etFive.setText("");
                break;

            // Also resets diagnosisCode, so a cleared diagnosis is not saved with the old code.
            // ivSix is hidden here as well as by the watcher.
            case R.id.iv_six:
                clinicDiagnosis = "";
                diagnosisCode = "";
                etSix.setText("");
                ivSix.setVisibility(View.GONE);
                break;

            case R.id.iv_seven:
                handlingOpinion = "";
                etSeven.setText("");
                break;

            // Template type "0" needs a card number, so the card row is shown even when
            // templateOneSkip blocks the re-selection.
            case R.id.tv_one_tem:
                if (!templateOneSkip) {
                    tvOneTem.setBackgroundResource(R.drawable.shape_dept_btn_selected);
                    tvOneTem.setTextColor(Color.parseColor("#017572"));
                    tvTwoTem.setBackgroundResource(R.drawable.shape_dept_btn_unselected);
                    tvTwoTem.setTextColor(Color.parseColor("#a0a0a0"));
                    templateType = "0";
                }
                templateTwoSkip = false;
                rlNumber.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_two:
                if (!typeTwoSkip) {
                    tvOne.setBackgroundResource(R.drawable.shape_dept_btn_unselected);
                    tvOne.setTextColor(Color.parseColor("#a0a0a0"));
                    tvTwo.setBackgroundResource(R.drawable.shape_dept_btn_selected);
                    tvTwo.setTextColor(Color.parseColor("#017572"));
                    visitType = "1";
                }
                typeOneSkip = false;
                break;

            // Type "1" hides the card row. cardNo is kept, but save neither checks it nor sends it
            // for this type.
            case R.id.tv_two_tem:
                if (!templateTwoSkip) {
                    tvOneTem.setBackgroundResource(R.drawable.shape_dept_btn_unselected);
                    tvOneTem.setTextColor(Color.parseColor("#a0a0a0"));
                    tvTwoTem.setBackgroundResource(R.drawable.shape_dept_btn_selected);
                    tvTwoTem.setTextColor(Color.parseColor("#017572"));
                    templateType = "1";
                }
                templateOneSkip = false;
                rlNumber.setVisibility(View.GONE);
                break;

            // Opens the card picker when the preloaded list has rows. Otherwise it starts a
            // refresh load; if the popup has never been built, that callback only fills the list,
            // and a later tap opens the popup.
            case R.id.rl_number://选择就诊卡号
                if (queryDiagnoseList != null && queryDiagnoseList.size() > 0) {
                    showCardQueryPopup();
                } else {
                    loadQueryDiagnoseList(true);
                }
                break;

            // Same as the card row, for the clinical diagnosis picker and its list.
            case R.id.iv_add91://临床诊断辅助录入
                if (clinicDiagnoseList != null && clinicDiagnoseList.size() > 0) {
                    showClinicDiagnosePopup();
                } else {
                    loadClinicDiagnoseList(true);
                }
                break;

            // Flips the icon, the label, templateState and statusEnabled together. The new state
            // reaches the server only when the template is saved.
            case R.id.iv_status://模板状态
                if (statusEnabled) {
                    ivStatus.setImageResource(R.drawable.kjt_close_xo);
                    tvStatus.setText("停用");
                    templateState = "1";
                } else {
                    ivStatus.setImageResource(R.drawable.kjt_open_xo);
                    tvStatus.setText("启用");
                    templateState = "0";
                }
                statusEnabled = !statusEnabled;
                break;

            // Without a templateId the tap does nothing. Otherwise deletion waits for the confirm
            // action of the dialog.
            case R.id.iv_delete://删除
                if (!templateId.equals("")) {
                    new ConfirmDialog(context, 1).setTitle("提示")
                            .setMessage("确认删除病历模板？").onConfirm(new Action0() {
                                                     @Override
                                                     public void call() {
                                                         deleteTemplate();
                                                     }
                                                 }
                            );
                }
                break;

            // Checks run in this order and stop at the first failure with a toast: visit type,
            // main complaint, present illness, past history, template name, template type, card
            // number (type "0" only) and sort. Allergy history, auxiliary examination, diagnosis
            // and handling opinion may be empty.
            case R.id.tv_save:
                if (visitType.equals("")) {
                    ToastUtils.show("请选择病历类型");
                    return;
                }
                // Values are read trimmed from the EditTexts, so text made only of spaces counts
                // as empty.
                String mainComplaintTp = etOne.getText().toString().trim();
                String currentMedicalHistoryTp = etTwo.getText().toString().trim();
                String pastMedicalHistoryTp = etThree.getText().toString().trim();
                String allergyHistoryTp = etFour.getText().toString().trim();
                String auxiliaryExamTp = etFive.getText().toString().trim();
                String diagnosisTp = etSix.getText().toString().trim();
                String handlingOpinionTp = etSeven.getText().toString().trim();
                if (mainComplaintTp.equals("")) {
                    ToastUtils.show("请输入主诉");
                    return;
                }
                if (currentMedicalHistoryTp.equals("")) {
                    ToastUtils.show("请输入现病史");
                    return;
                }
                if (pastMedicalHistoryTp.equals("")) {
                    ToastUtils.show("请输入既往史");
                    return;
                }
                final String templateNm = etName.getText().toString().trim();
                if (templateNm.equals("")) {
                    ToastUtils.show("请输入模板名称");
                    return;
                }
                if (templateType.equals("")) {
                    ToastUtils.show("请选择模板类型");
                    return;
                }
                // Templates of type "1" skip this check, and saveTemplate leaves cardNo out of
                // their request.
                if (templateType.equals("0") && (cardNo == null || cardNo.equals(""))) {
                    ToastUtils.show("请选择就诊卡号");
                    return;
                }

                // An etNum holding only the placeholder space trims to "" and stops here.
                final String numTp = etNum.getText().toString().trim();
                if (numTp.equals("")) {
                    ToastUtils.show("请输入排序");
                    return;
                }

                // The sort must parse and lie between 1 and 999. For example, "0" and "1000" both
                // get the range toast. A parse failure, such as an over-long number, is caught
                // without any toast.
                try {
                    int num = Integer.parseInt(numTp);
                    if (num > 0 && num < 1000) {
                        final String sort = numTp;

                        // For an existing template the id must be present. The request then goes
                        // out only after the confirm action of the dialog, carrying the trimmed
                        // values read above.
                        if (!isNewTemplate) {
                            if (templateId.equals("")) {
                                ToastUtils.show("模板id不能为空");
                                return;
                            }
                            new ConfirmDialog(context, 1).setTitle("提示")
                                    .setMessage("确认保存病历模板？")
                                    .onConfirm(new Action0() {
                                           @Override
                                           public void call() {
                                               saveTemplate(templateNm, sort, mainComplaintTp, currentMedicalHistoryTp, pastMedicalHistoryTp, allergyHistoryTp, auxiliaryExamTp, diagnosisTp, handlingOpinionTp);
                                           }
                                       }
                                    );
                        }
                    } else {
                        ToastUtils.show("模版排序限制为1~999");
                        return;
                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * State of the card picker: the search text, the page and the loaded rows. The view fields are
     * reassigned each time the popup is built, so load callbacks update the most recently built
     * popup.
     */
    private String querySearch = "";//搜索内容
    private int queryPage = 1;//页码
    /**
     * Rows per page, used by both pickers.
     */
    private int pageSize = 50;//每页条数
    /**
     * Filled by loadQueryDiagnoseList and handed to the adapter when the popup is built. Item
     * clicks look up rows in this list by position.
     */
    private List<XOQueryDiagnoseListBean> queryDiagnoseList = new ArrayList<>();
    private XODiagnoseListAdapter queryAdapter;
    private PopupDialog queryPopup;
    private SmartRefreshLayout queryRefreshLayout;
    private RecyclerView queryRecycler;
    private ImageView queryEmptyImage;
    private FrameLayout queryEmptyLayout;
    private TextView queryErrorText;

    /**
     * 弹出式搜索
     */
    private void showCardQueryPopup() {
        // Builds a new popup view on each call and wires search, paging and row selection to the
        // card list. The list is not reloaded here, so the popup opens with the rows already
        // loaded.
        View make_collectionfkQueryPar = View.inflate(context, R.layout.xo_doctor_diagnose_list_popup_window, null);

        queryRefreshLayout = (SmartRefreshLayout) make_collectionfkQueryPar.findViewById(R.id.refreshLayout);
        queryRecycler = (RecyclerView) make_collectionfkQueryPar.findViewById(R.id.recycler);
        queryEmptyLayout = (FrameLayout) make_collectionfkQueryPar.findViewById(R.id.fl);
        queryEmptyImage = (ImageView) make_collectionfkQueryPar.findViewById(R.id.iv_empty);
        queryErrorText = (TextView) make_collectionfkQueryPar.findViewById(R.id.tv_error);

        TextView queryCancel = (TextView) make_collectionfkQueryPar.findViewById(R.id.tv_cancel);
        EditText querySearchEt = (EditText) make_collectionfkQueryPar.findViewById(R.id.et_search);
        ImageView queryIvClose = (ImageView) make_collectionfkQueryPar.findViewById(R.id.iv_close);
        TextView querySearchTv = (TextView) make_collectionfkQueryPar.findViewById(R.id.tv_search);

        // The error text retries with a page 1 load.
        queryErrorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQueryDiagnoseList(true);
            }
        });
        querySearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // querySearch changes on every keystroke but is sent only with the next load. That
                // load is started by the search button, the error text or a refresh.
                querySearch = s + "";
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }
                if (TextUtils.isEmpty(querySearch)) {
                    queryIvClose.setVisibility(View.GONE);
                } else {
                    queryIvClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        querySearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (TextUtils.isEmpty(querySearch)) {
                        queryIvClose.setVisibility(View.GONE);
                    } else {
                        queryIvClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    queryIvClose.setVisibility(View.GONE);
                }
            }
        });

        // Clearing the search box does not reload. The old results stay until the next search or
        // refresh.
        queryIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                querySearch = "";
                querySearchEt.setText("");
            }
        });

        querySearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQueryDiagnoseList(true);
            }
        });

        // A refresh restarts at page 1 and replaces the list, while load more advances the page
        // and appends. The indicator is finished here, before the request answers.
        queryRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                queryPage = 1;
                loadQueryDiagnoseList(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                queryPage++;
                loadQueryDiagnoseList(false);
            }
        });


        // The adapter is created over the current list. Loads that ran before this point could
        // therefore fill the list and return early.
        queryAdapter = new XODiagnoseListAdapter(context, queryDiagnoseList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        queryRecycler.setLayoutManager(linearLayoutManager);
        queryRecycler.setAdapter(queryAdapter);
        //  条目点击事件的处理
        queryAdapter.setOnItemClickListener(new XODiagnoseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Takes the row's getIdCard value as cardNo. A row without one leaves the popup
                // open and cardNo unchanged.
                String card = queryDiagnoseList.get(position).getIdCard() == null ? "" : queryDiagnoseList.get(position).getIdCard();//就诊卡号
                if (!card.equals("")) {
                    cardNo = card;
                    tvCard.setText(card);
                    tvCard.setTextColor(Color.parseColor("#333333"));
                    queryPopup.dismiss();
                }
            }
        });
        queryCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPopup.dismiss();
            }
        });
        // queryPopup is assigned before show(), and the click listeners read the field when
        // clicked, so they dismiss this popup.
        queryPopup = new PopupDialog(context, make_collectionfkQueryPar);
        queryPopup.show();
    }

    /**
     * Same scheme as the card picker, with its own search text and page. pageSize is shared with
     * the card picker.
     */
    private String clinicSearch = "";//搜索内容
    private int clinicPage = 1;//页码
    private List<XOClinicDiagnoseListBean> clinicDiagnoseList = new ArrayList<>();
    private XOClinicDiagnoseListAdapter clinicDiagnoseAdapter;
    private PopupDialog clinicPopup;
    private SmartRefreshLayout clinicRefreshLayout;
    private RecyclerView clinicRecycler;
    private ImageView clinicEmptyImage;
    private FrameLayout clinicEmptyLayout;
    private TextView clinicErrorText;
    /**
     * Set from the loaded template, replaced by a click on a popup row, and cleared by the iv_six
     * tap. Save sends it as diagnosisCode.
     */
    private String diagnosisCode = "";//诊断code


    /**
     * 临床诊断弹出式搜索
     */
    private void showClinicDiagnosePopup() {
        // Builds the diagnosis picker the same way as the card picker. Choosing a row writes its
        // name into etSix and its code into diagnosisCode.
        View make_collectionfkClinicPar = View.inflate(context, R.layout.xo_doctor_clinic_diagnose_list_popup_window, null);

        clinicRefreshLayout = (SmartRefreshLayout) make_collectionfkClinicPar.findViewById(R.id.refreshLayout);
        clinicRecycler = (RecyclerView) make_collectionfkClinicPar.findViewById(R.id.recycler);
        clinicEmptyLayout = (FrameLayout) make_collectionfkClinicPar.findViewById(R.id.fl);
        clinicEmptyImage = (ImageView) make_collectionfkClinicPar.findViewById(R.id.iv_empty);
        clinicErrorText = (TextView) make_collectionfkClinicPar.findViewById(R.id.tv_error);

        TextView clinicCancel = (TextView) make_collectionfkClinicPar.findViewById(R.id.tv_cancel);
        EditText clinicSearchEt = (EditText) make_collectionfkClinicPar.findViewById(R.id.et_search);
        ImageView clinicIvClose = (ImageView) make_collectionfkClinicPar.findViewById(R.id.iv_close);
        TextView clinicSearchTv = (TextView) make_collectionfkClinicPar.findViewById(R.id.tv_search);

        // The error text retries with a page 1 load.
        clinicErrorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadClinicDiagnoseList(true);
            }
        });
        clinicSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // clinicSearch is sent only with the next load, which the search button, the error
                // text or a refresh starts.
                clinicSearch = s + "";
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }
                if (TextUtils.isEmpty(clinicSearch)) {
                    clinicIvClose.setVisibility(View.GONE);
                } else {
                    clinicIvClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clinicSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (TextUtils.isEmpty(clinicSearch)) {
                        clinicIvClose.setVisibility(View.GONE);
                    } else {
                        clinicIvClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    clinicIvClose.setVisibility(View.GONE);
                }
            }
        });

        clinicIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clinicSearch = "";
                clinicSearchEt.setText("");
            }
        });

        clinicSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadClinicDiagnoseList(true);
            }
        });

        // Same paging as the card picker: a refresh replaces the list from page 1, and load more
        // appends the next page.
        clinicRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                clinicPage = 1;
                loadClinicDiagnoseList(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                clinicPage++;
                loadClinicDiagnoseList(false);
            }
        });

        clinicDiagnoseAdapter = new XOClinicDiagnoseListAdapter(context, clinicDiagnoseList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        clinicRecycler.setLayoutManager(linearLayoutManager);
        clinicRecycler.setAdapter(clinicDiagnoseAdapter);
        //  条目点击事件的处理
        clinicDiagnoseAdapter.setOnItemClickListener(new XOClinicDiagnoseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // diagnosisCode is taken before the name check. A row with an empty name still
                // replaces the code, while etSix and the popup stay as they were.
                String name = clinicDiagnoseList.get(position).getName() == null ? "" : clinicDiagnoseList.get(position).getName();//诊断名称
                diagnosisCode = clinicDiagnoseList.get(position).getCode() == null ? "" : clinicDiagnoseList.get(position).getCode();//诊断code
                if (!name.equals("")) {
                    // This setText runs the etSix watcher, which stores the name in
                    // clinicDiagnosis.
                    etSix.setText(name);
                    etSix.setTextColor(Color.parseColor("#333333"));
                    ivSix.setVisibility(View.VISIBLE);
                    clinicPopup.dismiss();
                }
            }
        });
        clinicCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clinicPopup.dismiss();
            }
        });
        // clinicPopup is assigned before show(), so the row and cancel listeners dismiss this
        // popup.
        clinicPopup = new PopupDialog(context, make_collectionfkClinicPar);
        clinicPopup.show();
    }


    /**
     * 查询就诊卡
     */
    public void loadQueryDiagnoseList(boolean isRefresh) {
        // With isRefresh the page resets to 1 and the result replaces the list; otherwise the
        // result for the current queryPage is appended. Responses are dropped once context is
        // finishing, and any code other than "0" leaves the list and the views unchanged.
        if (isRefresh) {
            queryPage = 1;
        }
        HashMap<String, Object> queryMap = new HashMap<>();
        // Sends the doctor code from UserUtils together with the search text, the page and the
        // page size.
        queryMap.put("docCode", UserUtils.getUserCode());//医生工号
        queryMap.put("search", querySearch);//搜索内容
        queryMap.put("page", queryPage);//页码
        queryMap.put("rows", pageSize);//每页条数
        new QueryDiagnoseListTask(context, queryMap).execute(new Action2<List<XOQueryDiagnoseListBean>, String>() {
            @Override
            public void call(List<XOQueryDiagnoseListBean> queryDiagnoseListBeans, String code) {
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(code, "0")) {
                    if (isRefresh) {
                        // An empty refresh hides the recycler and shows the empty image. Earlier
                        // rows stay in queryDiagnoseList, so a later rl_number tap still finds a
                        // non-empty list.
                        if (queryDiagnoseListBeans != null && queryDiagnoseListBeans.size() > 0) {
                            queryDiagnoseList.clear();
                            queryDiagnoseList.addAll(queryDiagnoseListBeans);
                            // 弹窗尚未创建时只缓存数据
                            if (queryAdapter == null) {
                                return;
                            }
                            // scrollToPosition(0) shows the new first page from the top.
                            queryAdapter.notifyDataSetChanged();
                            queryRecycler.scrollToPosition(0);

                            queryRecycler.setVisibility(View.VISIBLE);
                            queryEmptyLayout.setVisibility(View.GONE);
                            queryEmptyImage.setVisibility(View.GONE);
                            queryErrorText.setVisibility(View.GONE);
                        } else {
                            // queryRecycler stays null until the popup is first built.
                            if (queryRecycler == null) {
                                return;
                            }
                            queryRecycler.setVisibility(View.GONE);
                            queryEmptyLayout.setVisibility(View.VISIBLE);
                            queryEmptyImage.setVisibility(View.VISIBLE);
                            queryErrorText.setVisibility(View.GONE);
                        }
                    } else {
                        // Load more is triggered only from the popup, so queryAdapter already
                        // exists here.
                        if (queryDiagnoseListBeans != null && queryDiagnoseListBeans.size() > 0) {
                            queryDiagnoseList.addAll(queryDiagnoseListBeans);
                            queryAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page steps queryPage back, so the next load more asks for
                            // the same page again. For example, page 3 returns empty, the page
                            // goes back to 2, and the next pull requests 3 again.
                            queryPage--;
                        }
                    }
                } else if (TextUtils.equals(code, "1")) {
                }
            }
        });
    }


    /**
     * 获取诊断列表
     */
    public void loadClinicDiagnoseList(boolean isRefresh) {
        // Same paging as the card loader, but the request carries no doctor code.
        if (isRefresh) {
            clinicPage = 1;
        }
        HashMap<String, Object> diagnoseListMap = new HashMap<>();
        diagnoseListMap.put("search", clinicSearch);//搜索内容
        diagnoseListMap.put("page", clinicPage);//页码
        diagnoseListMap.put("rows", pageSize);//每页条数
        new ClinicDiagnoseListRequest(context, diagnoseListMap).execute(new Action2<List<XOClinicDiagnoseListBean>, String>() {
            @Override
            public void call(List<XOClinicDiagnoseListBean> clinicDiagnoseListBeans, String resultCode) {
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(resultCode, "0")) {
                    if (isRefresh) {
                        if (clinicDiagnoseListBeans != null && clinicDiagnoseListBeans.size() > 0) {
                            // Replaces the cached rows only when the refresh returns some. Before
                            // the popup exists the existing comment's early return keeps just the
                            // data.
                            clinicDiagnoseList.clear();
                            clinicDiagnoseList.addAll(clinicDiagnoseListBeans);
                            // 弹窗尚未创建时只缓存数据
                            if (clinicDiagnoseAdapter == null) {
                                return;
                            }
                            clinicDiagnoseAdapter.notifyDataSetChanged();
                            clinicRecycler.scrollToPosition(0);

                            clinicRecycler.setVisibility(View.VISIBLE);
                            clinicEmptyLayout.setVisibility(View.GONE);
                            clinicEmptyImage.setVisibility(View.GONE);
                            clinicErrorText.setVisibility(View.GONE);
                        } else {
                            if (clinicRecycler == null) {
                                return;
                            }
                            clinicRecycler.setVisibility(View.GONE);
                            clinicEmptyLayout.setVisibility(View.VISIBLE);
                            clinicEmptyImage.setVisibility(View.VISIBLE);
                            clinicErrorText.setVisibility(View.GONE);
                        }
                    } else {
                        if (clinicDiagnoseListBeans != null && clinicDiagnoseListBeans.size() > 0) {
                            clinicDiagnoseList.addAll(clinicDiagnoseListBeans);
                            clinicDiagnoseAdapter.notifyDataSetChanged();
                        } else {
                            // Rolls clinicPage back after an empty page, as the card loader does.
                            clinicPage--;
                        }
                    }
                } else if (TextUtils.equals(resultCode, "1")) {
                }
            }
        });
    }

    /**
     * 保存病历模板
     */
    public void saveTemplate(String name, String sort, String describe, String nowmh, String pastmh, String allergyRecord, String auxiliary, String diagnosis, String handle) {
        // Sends every field. cardNo goes only with template type "0" and the id only for an
        // existing template. diagnosisCode is the existing template's until a row in the diagnosis
        // popup is clicked, and clearing the diagnosis resets it to "".
        HashMap<String, Object> testQueryMap = new HashMap<>();
        // visitType, templateType and templateState are "0" or "1", set by init or by the buttons.
        // Save has already refused an empty visitType or templateType.
        testQueryMap.put("type", visitType);//病历类型
        testQueryMap.put("describe", describe);//主诉
        testQueryMap.put("nowmh", nowmh);//现病史
        testQueryMap.put("pastmh", pastmh);//既往史
        testQueryMap.put("allergyRecord", allergyRecord);//过敏史
        testQueryMap.put("auxiliary", auxiliary);//辅助检查
        testQueryMap.put("diagnosis", diagnosis);//临床诊断
        testQueryMap.put("handle", handle);//处理意见
        testQueryMap.put("name", name);//模板名称
        testQueryMap.put("modelType", templateType);//模板类型
        if (templateType.equals("0")) { //模板类型为0时才传就诊卡号
            testQueryMap.put("cardNo", cardNo);
        }
        testQueryMap.put("sort", sort);//模板排序
        testQueryMap.put("docCode", UserUtils.getUserCode());//医生工号
        if (!isNewTemplate) {
            testQueryMap.put("id", templateId);//非新建时传入模板id
        }
        testQueryMap.put("state", templateState);//模板状态
        testQueryMap.put("diagnosisCode", diagnosisCode);//诊断code
        // On code "0" with a response bean, the server message is shown in a toast and the
        // activity finishes. A null bean or any other code keeps the form open for another try.
        new SaveBLTemplateTask(context, testQueryMap).execute(new Action2<XOSaveBLTemplateBean, String>() {
            @Override
            public void call(XOSaveBLTemplateBean testQueryBeans, String code) {

                // Skips UI work when the response arrives after the activity has begun finishing.
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(code, "0")) {
                    if (testQueryBeans != null) {
                        ToastUtils.show(testQueryBeans.getResMsg() == null ? "" : testQueryBeans.getResMsg());
                        XODoctorBLTemplateBJActivity.this.finish();
                    }
                } else if (TextUtils.equals(code, "1")) {

                }
            }
        });
    }

    /**
     * 删除病历模板
     */
    public void deleteTemplate() {
        // Sends only templateId, under modelId. This is reached only through the confirmed dialog
        // and only with a non-empty id.
        HashMap<String, Object> testQueryMap = new HashMap<>();
        testQueryMap.put("modelId", templateId);//模板id
        new DeleteBLTemplateTask(context, testQueryMap).execute(new Action2<XODeleteBLTemplateBean, String>() {
            @Override
            public void call(XODeleteBLTemplateBean deleteTestBean, String code) {
                if (context.isFinishing()) {
                    return;
                }
                // On success with a bean, the server message is shown and the activity finishes.
                // Otherwise the screen stays as it is.
                if (TextUtils.equals(code, "0")) {
                    if (deleteTestBean != null) {
                        ToastUtils.show(deleteTestBean.getResMsg() == null ? "" : deleteTestBean.getResMsg());
                        XODoctorBLTemplateBJActivity.this.finish();
                    }
                } else if (TextUtils.equals(code, "1")) {

                }
            }
        });
    }
}
