/*
 * Builds and submits a medical-record template form. Watchers on the inputs copy their text into
 * string fields and set "filled" flags, and each change calls updateSubmitButton to recolor the
 * submit button. Two popups show paged, searchable lists fetched by loadDiagnoses and
 * loadClinicDiagnoses. Picking a row fills either the card number or the clinical diagnosis text
 * and its diagnosisCode. On submit, onClick checks the required inputs in a fixed order and, after
 * a confirm dialog, calls saveTemplate, which posts the form and closes the screen when the server
 * reports success.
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
import com.hr.deanoffice.bean.XOQueryDiagnoseListBean;
import com.hr.deanoffice.bean.XOQueryPatientInfoBean;
import com.hr.deanoffice.bean.XOSaveBLTemplateBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

/**
 * The fields fall into three groups: the bound views, the string values that end up in the save
 * request, and boolean flags that only decide the submit button's color.
 */
public class XONewAddBLTemplateActivity extends BaseActivity {
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_one_tem)
    TextView tvOneTem;
    @BindView(R.id.tv_two_tem)
    TextView tvTwoTem;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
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
    TextView tvCard;
    @BindView(R.id.empty_frame)
    FrameLayout emptyFrame;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.iv_one)
    ImageView ivOne;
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
    /**
     * Each of these strings holds the current text of its EditText and is written by the matching
     * watcher in bindTextWatchers. The focus listeners read them to decide whether the clear icon
     * shows, while onClick reads the views directly when submitting.
     */
    private String mainComplaint = "";//主诉
    private String presentIllness = "";//现病史
    private String pastHistory = "";//既往史
    private String allergyHistory = "";//过敏史
    private String auxiliaryCheck = "";//辅助检查
    private String clinicalDiagnosis = "";//临床诊断
    private String treatmentOpinion = "";//处理意见
    /**
     * Read by the name field's focus listener; writing it here does not change etName.
     */
    private String templateName = "";//模板名称
    /**
     * Starts true to match the initial state "0". Each iv_status tap checks it before flipping it,
     * and that check picks the icon, the label and the new state.
     */
    private boolean statusEnabled = true;  // 当前状态为启用
    /**
     * Shared by the etNum watcher and the minus and add buttons. The buttons only step it inside
     * 1..999, and the watcher sets it to 0 when the field is emptied, which makes sortValid false.
     */
    private Integer sortNumber = 1;//模板排序
    /**
     * Trimmed text of etNum as last read by its watcher; a placeholder space trims to empty.
     */
    private String numberText = "";

    /**
     * Filled from the intent's patient info in init or from a row picked in the diagnose popup.
     * saveTemplate sends it only when modelType is "0".
     */
    private String cardNo = "";//就诊卡号
    /**
     * "0" or "1" from the tv_one and tv_two tabs. It stays empty until one is tapped, and submit
     * is refused while it is empty.
     */
    private String historyType = "";//病历类型

    /**
     * Empty until a template tab is tapped. "0" shows the card row and makes a card number
     * required; "1" hides the row.
     */
    private String modelType = "";//模板类型
    /**
     * Sent unchanged as "state" in saveTemplate; only the iv_status toggle changes it.
     */
    private String state = "0";//0：启用 1：停用
    /**
     * Added to the save request only when isNewTemplate is false.
     */
    private String templateId = "";//模板id
    /**
     * Decides whether submit goes through the confirm dialog and whether saveTemplate adds "id".
     */
    private boolean isNewTemplate = true;//true：新建模板 false:修改模板
    private XOQueryPatientInfoBean patientInfo;//患者信息
    /**
     * The diagnose popup views are reassigned each time showDiagnosePopup inflates a new layout.
     * They are null until the first popup, which is why loadDiagnoses checks them before touching
     * the UI.
     */
    private SmartRefreshLayout diagnoseRefresh;//诊断refreshview
    private RecyclerView diagnoseRecycler;//诊断recyc
    private XODiagnoseListAdapter diagnoseAdapter;//诊断list数据适配器
    /**
     * Filled by loadDiagnoses and shown by the adapter, which wraps this same list. A refresh
     * clears it only when rows come back, so an empty refresh keeps the old rows.
     */
    private List<XOQueryDiagnoseListBean> diagnoseList = new ArrayList<>();//诊断数据列表
    /**
     * 1-based page sent with the request. Load-more increments it before the request and
     * decrements it when the page comes back empty, so the next load-more asks for the same page
     * again.
     */
    private int diagnosePage = 1;//开始页面
    /**
     * Rows per page for both list requests.
     */
    private int pageSize = 50;//每页显示数量
    /**
     * Sent as "search" on each diagnose load; it holds whatever was last typed in that popup's
     * search box.
     */
    private String diagnoseSearch = "";//搜索字段
    private PopupDialog diagnosePopup;//诊断popup
    private FrameLayout diagnoseEmptyLayout;//诊断空数据布局
    private ImageView diagnoseEmptyImage;//诊断空数据展示图片
    private TextView diagnoseRetry;//诊断重试

    /**
     * Each flag records whether its input has content, and updateSubmitButton combines them with
     * AND. Allergy history, auxiliary check, clinical diagnosis and treatment opinion have no
     * flag, so they never affect the button color.
     */
    private boolean nameFilled = false;         // 模板名称
    private boolean modelTypeSelected = false;  // 模板类型
    private boolean cardFilled = false;         // 就诊卡号
    private boolean historyTypeSelected = false;// 病历类型
    /**
     * Starts true because sortNumber starts at 1.
     */
    private boolean sortValid = true;           // 模板排序
    private boolean mainComplaintFilled = false; // 主诉
    private boolean presentIllnessFilled = false; // 现病史
    private boolean pastHistoryFilled = false;  // 既往史
    //模板排序监听使用变量
    private boolean isTextChanging = false;
    /**
     * Caret index that the etNum watcher restores after it rewrites the field's text.
     */
    private Integer cursorPosition = 0;
    /**
     * Counterpart of diagnoseList for the clinical diagnosis popup, with the same refresh and
     * load-more rules in loadClinicDiagnoses.
     */
    private List<XOClinicDiagnoseListBean> clinicList = new ArrayList<>();//临床诊断数据列表
    private XOClinicDiagnoseListAdapter clinicAdapter;//临床诊断list数据适配器
    private SmartRefreshLayout clinicRefresh;//临床诊断refreshview
    private RecyclerView clinicRecycler;//临床诊断recyc
    private PopupDialog clinicPopup;//临床诊断popup
    private String clinicSearch = "";//搜索字段
    /**
     * Follows the same page rules as diagnosePage, applied to the clinic list.
     */
    private int clinicPage = 1;//开始页面
    private FrameLayout clinicEmptyLayout;//诊断空数据布局
    private ImageView clinicEmptyImage;//诊断空数据展示图片
    private TextView clinicRetry;//诊断重试
    /**
     * Written when a clinic popup row is tapped and sent as "diagnosisCode" in saveTemplate.
     */
    private String diagnosisCode = "";//选中的诊断code
    /**
     * Attaches a text watcher and a focus listener to each input. Every watcher copies the text
     * into its string field, shows a length toast at 150 characters (30 for the name), and sets
     * the clear icon's visibility. Only the required fields also set a flag and call
     * updateSubmitButton. Every focus listener hides the icon when the field loses focus and, when
     * it gains focus, shows the icon only if the stored string is non-empty.
     */
    private void bindTextWatchers() {
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher calls setText on etNum, which fires the watcher again.
                // isTextChanging makes that nested call return at once, so the field is not
                // rewritten in a loop.
                if (isTextChanging) {
                    return;
                }
                isTextChanging = true;
                // Reads the field itself and trims it, so a lone placeholder space counts as
                // empty.
                numberText = etNum.getText().toString().trim();
                //记录光标位置
                if (s.toString().contains(" ")) {
                    // When the text still contains the placeholder space, the caret is pulled back
                    // by one because trimming removes that character. Example: the field shows " "
                    // and the user types 5 after it, so s is " 5", start 1, count 1, and the
                    // cursor is 1; the rewritten text is "5" (length 1), so selection 1 is valid.
                    // Without the minus one it would be 2, past the end.
                    cursorPosition = (start + count) - 1;
                } else {
                    cursorPosition = start + count;
                }
                // Picks the button icons for the parsed value. Example: 1 gives minus disabled,
                // 500 gives both enabled, 999 gives add disabled.
                if (!numberText.equals("")) {
                    try {
                        // Text that fails to parse lands in the empty catch. sortNumber then keeps
                        // its previous value and the text is not rewritten.
                        sortNumber = Integer.parseInt(numberText);
                        if (sortNumber<= 1) {
                            ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                            ivAdd.setImageResource(R.drawable.ic_add_enabled);
                        }else if (sortNumber>1&&sortNumber<999){
                            ivMinus.setImageResource(R.drawable.ic_minus_enabled);
                            ivAdd.setImageResource(R.drawable.ic_add_enabled);
                        }else if(sortNumber>=999){
                            ivMinus.setImageResource(R.drawable.ic_minus_enabled);
                            ivAdd.setImageResource(R.drawable.ic_add_disabled);
                        }
                        //重设文本并恢复光标位置
                        etNum.setText(numberText);
                        // setSelection requires an index within the new text's length; the
                        // adjustment in the cursor step keeps it in range when a space was
                        // trimmed.
                        etNum.setSelection(cursorPosition);
                    } catch (Exception e) {

                    }
                } else {
                    // A value of 0 makes sortValid false below. The minus button's check of
                    // greater than 1 then refuses, and the add button steps from 0 to 1.
                    sortNumber = 0;
                    // 如果为空就将当前光标移动到正确的位置
                    etNum.setText(" ");
                    etNum.setSelection(1);
                    ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                    ivAdd.setImageResource(R.drawable.ic_add_enabled);
                    ToastUtils.show("模版排序限制为1~999");
                }
                // Cleared only after both nested setText calls have run, so later user edits are
                // handled again.
                isTextChanging = false;
                // Example: an emptied field gives sortNumber 0, which makes sortValid false and
                // the button turns grey.
                if (sortNumber >= 1) {
                    sortValid = true;
                } else {
                    sortValid = false;
                }
                updateSubmitButton();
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
                // Only stores the text. Input of 30 or more characters is not cut here; the toast
                // just warns.
                templateName = s + "";
                if (s.length() >= 30) {
                    ToastUtils.show("模板名称限制30字内");
                }
                // Keeps nameFilled in step with whether the name is empty, so clearing by keyboard
                // or by iv_name has the same effect on the button.
                if (TextUtils.isEmpty(templateName)) {  // 使用 TextUtils 检查字符串是否为空
                    ivName.setVisibility(View.GONE);  // 清空编辑框时清空删除图标显示
                    nameFilled = false;
                } else {
                    ivName.setVisibility(View.VISIBLE);  // 编辑框有文字时显示删除图标
                    nameFilled = true;
                }
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 设置编辑框的焦点变化监听器，用于清空后再次显示删除图标
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the icon depends on the stored name; on blur it is hidden even when
                // text remains.
                if (hasFocus) {
                    if (TextUtils.isEmpty(templateName)) {
                        ivName.setVisibility(View.GONE);
                    } else {
                        ivName.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivName.setVisibility(View.GONE);
                }
            }
        });


        etOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The main complaint is required, so this watcher, like the ones for present and
                // past history, updates a flag and recolors the button.
                mainComplaint = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("主诉限制150字内");
                }
                if (TextUtils.isEmpty(mainComplaint)) {  // 使用 TextUtils 检查字符串是否为空
                    ivOne.setVisibility(View.GONE);  // 清空编辑框时清空删除图标显示
                    mainComplaintFilled = false;
                } else {
                    ivOne.setVisibility(View.VISIBLE);  // 编辑框有文字时显示删除图标
                    mainComplaintFilled = true;
                }
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etOne.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(mainComplaint)) {
                        ivOne.setVisibility(View.GONE);
                    } else {
                        ivOne.setVisibility(View.VISIBLE);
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
                // Required field: presentIllnessFilled gates the button color.
                presentIllness = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("现病史限制150字内");
                }
                if (TextUtils.isEmpty(presentIllness)) {  // 使用 TextUtils 检查字符串是否为空
                    ivTwo.setVisibility(View.GONE);  // 清空编辑框时清空删除图标显示
                    presentIllnessFilled = false;
                } else {
                    ivTwo.setVisibility(View.VISIBLE);  // 编辑框有文字时显示删除图标
                    presentIllnessFilled = true;
                }
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etTwo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(presentIllness)) {
                        ivTwo.setVisibility(View.GONE);
                    } else {
                        ivTwo.setVisibility(View.VISIBLE);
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
                // Required field: pastHistoryFilled gates the button color.
                pastHistory = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("既往史限制150字内");
                }
                if (TextUtils.isEmpty(pastHistory)) {  // 使用 TextUtils 检查字符串是否为空
                    ivThree.setVisibility(View.GONE);  // 清空编辑框时清空删除图标显示
                    pastHistoryFilled = false;
                } else {
                    ivThree.setVisibility(View.VISIBLE);  // 编辑框有文字时显示删除图标
                    pastHistoryFilled = true;
                }
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etThree.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(pastHistory)) {
                        ivThree.setVisibility(View.GONE);
                    } else {
                        ivThree.setVisibility(View.VISIBLE);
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
                // Optional field: there is no flag and no updateSubmitButton call, so this text
                // never changes the button color.
                allergyHistory = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("过敏史限制150字内");
                }
                if (TextUtils.isEmpty(allergyHistory)) {  // 使用 TextUtils 检查字符串是否为空
                    ivFour.setVisibility(View.GONE);  // 清空编辑框时清空删除图标显示
                } else {
                    ivFour.setVisibility(View.VISIBLE);  // 编辑框有文字时显示删除图标
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etFour.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(allergyHistory)) {
                        ivFour.setVisibility(View.GONE);
                    } else {
                        ivFour.setVisibility(View.VISIBLE);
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
                // Optional field: this watcher only stores the text and sets the icon.
                auxiliaryCheck = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("辅助检查限制150字内");
                }
                if (TextUtils.isEmpty(auxiliaryCheck)) {  // 使用 TextUtils 检查字符串是否为空
                    ivFive.setVisibility(View.GONE);  // 清空编辑框时清空删除图标显示
                } else {
                    ivFive.setVisibility(View.VISIBLE);  // 编辑框有文字时显示删除图标
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etFive.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(auxiliaryCheck)) {
                        ivFive.setVisibility(View.GONE);
                    } else {
                        ivFive.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivFive.setVisibility(View.GONE);
                }
            }
        });
        etSix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // init makes etSix non-editable, so this watcher mainly fires when the clinic
                // popup or the iv_six clear button sets the text, keeping clinicalDiagnosis in
                // step.
                clinicalDiagnosis = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("临床诊断限制150字内");
                }
                if (TextUtils.isEmpty(clinicalDiagnosis)) {  // 使用 TextUtils 检查字符串是否为空
                    ivSix.setVisibility(View.GONE);  // 清空编辑框时清空删除图标显示
                } else {
                    ivSix.setVisibility(View.VISIBLE);  // 编辑框有文字时显示删除图标
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etSix.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(clinicalDiagnosis)) {
                        ivSix.setVisibility(View.GONE);
                    } else {
                        ivSix.setVisibility(View.VISIBLE);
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
                // Optional field: this watcher only stores the text and sets the icon.
                treatmentOpinion = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("处理意见限制150字内");
                }
                if (TextUtils.isEmpty(treatmentOpinion)) {
                    ivSeven.setVisibility(View.GONE);
                } else {
                    ivSeven.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etSeven.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(treatmentOpinion)) {
                        ivSeven.setVisibility(View.GONE);
                    } else {
                        ivSeven.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivSeven.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Changes only the background color; the checks in onClick run on submit whatever the color.
     * Template type "0" also needs cardFilled. Any other value, including the empty initial one,
     * uses the second set, where modelTypeSelected is false until a tab is tapped, so the button
     * stays grey.
     */
    private void updateSubmitButton() {
        if (modelType.equals("0")) {
            if (nameFilled &&
                    modelTypeSelected &&
                    cardFilled &&
                    historyTypeSelected &&
                    sortValid &&
                    mainComplaintFilled &&
                    presentIllnessFilled &&
                    pastHistoryFilled) {
                // All required inputs are present.
                tvAdd.setBackgroundColor(Color.parseColor("#017571"));
            } else {
                tvAdd.setBackgroundColor(Color.parseColor("#a5a5a5"));
            }
        } else {
            if (nameFilled &&
                    modelTypeSelected &&
                    historyTypeSelected &&
                    sortValid &&
                    mainComplaintFilled &&
                    presentIllnessFilled &&
                    pastHistoryFilled) {
                tvAdd.setBackgroundColor(Color.parseColor("#017571"));
            } else {
                tvAdd.setBackgroundColor(Color.parseColor("#a5a5a5"));
            }
        }
    }

    /**
     * Inflates a new popup on every call and reassigns the clinic view fields, so later
     * loadClinicDiagnoses results update the most recently shown popup. The new adapter wraps
     * clinicList itself, so rows loaded earlier appear at once.
     */
    private void showClinicDiagnosePopup() {
        View view = View.inflate(context, R.layout.popup_xo_new_add_bl_template_clinic_diagnose, null);
        clinicRefresh = view.findViewById(R.id.refresh);
        clinicRecycler = view.findViewById(R.id.recycler_view);
        clinicEmptyLayout = view.findViewById(R.id.empty_frame);
        clinicEmptyImage = view.findViewById(R.id.iv_empty);
        clinicRetry = view.findViewById(R.id.tv_error);
        TextView closePopupText = view.findViewById(R.id.tv_close_popup);
        EditText et_diagnose_search = view.findViewById(R.id.et_diagnose_search);
        ImageView iv_search_delete = view.findViewById(R.id.iv_search_delete);
        TextView tv_diagnose_search = view.findViewById(R.id.tv_diagnose_search);
        // Retry reloads from page 1 using the current clinicSearch.
        clinicRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadClinicDiagnoses(true);
            }
        });

        //监听搜索栏的输出状态
        et_diagnose_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only stores the search text; a request is sent by the search button, retry or
            // pull-to-refresh.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clinicSearch = s + "";
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }
                if (TextUtils.isEmpty(clinicSearch)) {  // 使用 TextUtils 检查字符串是否为空
                    iv_search_delete.setVisibility(View.GONE);  // 清空编辑框时清空删除图标显示
                } else {
                    iv_search_delete.setVisibility(View.VISIBLE);  // 编辑框有文字时显示删除图标
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same clear-icon rule as the form fields: it shows only while the box has focus and holds
        // text.
        et_diagnose_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(clinicSearch)) {
                        iv_search_delete.setVisibility(View.GONE);
                    } else {
                        iv_search_delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_search_delete.setVisibility(View.GONE);
                }
            }
        });
        // setText("") also fires the watcher above, which sets clinicSearch to empty and hides the
        // icon. The list is not reloaded until the next search.
        iv_search_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clinicSearch = "";
                et_diagnose_search.setText("");
            }
        });
        // A search always starts again at page 1.
        tv_diagnose_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadClinicDiagnoses(true);
            }
        });
        // The indicator is closed after a fixed 1000 ms delay, not when the response arrives.
        clinicRefresh.setOnRefreshLoadMoreListener(new com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener() {
            //下拉刷新
            @Override
            public void onRefresh(com.hr.deanoffice.parent.view.refresh.control.RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                // loadClinicDiagnoses(true) also resets the page, so this assignment matches what
                // that call does.
                clinicPage = 1;
                loadClinicDiagnoses(true);
            }

            //上拉加载
            @Override
            public void onLoadMore(com.hr.deanoffice.parent.view.refresh.control.RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Advances before requesting. If the page comes back empty, loadClinicDiagnoses
                // steps it back.
                clinicPage += 1;
                loadClinicDiagnoses(false);
            }
        });
        clinicAdapter = new XOClinicDiagnoseListAdapter(context, clinicList);
        clinicRecycler.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        clinicRecycler.setAdapter(clinicAdapter);
        clinicAdapter.setOnItemClickListener(new XOClinicDiagnoseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null name or code becomes an empty string. diagnosisCode is assigned before
                // the name check, so it takes the row's code even when the name is empty and the
                // popup stays open.
                String clinicName = clinicList.get(position).getName() == null ? "" : clinicList.get(position).getName();
                diagnosisCode = clinicList.get(position).getCode() == null ? "" : clinicList.get(position).getCode();
                if (!clinicName.equals("")) {
                    // Setting the text fires etSix's watcher, which stores it in
                    // clinicalDiagnosis.
                    etSix.setText(clinicName);
                    etSix.setTextColor(Color.parseColor("#333333"));
                    ivSix.setVisibility(View.VISIBLE);
                    clinicPopup.dismiss();
                }
            }
        });
        // 设置关闭按钮
        closePopupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clinicPopup.dismiss();
            }
        });
        // clinicPopup is assigned here before show, and both the row click and the close button
        // dismiss through this field, so they act on the popup just opened.
        clinicPopup = new PopupDialog(context, view);
        clinicPopup.show();
    }

    /**
     * Same structure as showClinicDiagnosePopup, but for the doctor's diagnose list. A picked row
     * supplies the card number.
     */
    private void showDiagnosePopup() {
        View view = View.inflate(context, R.layout.xo_chat_query_diagnose_list_item, null);
        diagnoseRefresh = view.findViewById(R.id.refresh);
        diagnoseRecycler = view.findViewById(R.id.recycler_view);
        diagnoseEmptyLayout = view.findViewById(R.id.empty_frame);
        diagnoseEmptyImage = view.findViewById(R.id.iv_empty);
        diagnoseRetry = view.findViewById(R.id.tv_error);
        TextView closePopupText = view.findViewById(R.id.tv_close_popup);
        EditText et_diagnose_search = view.findViewById(R.id.et_diagnose_search);
        ImageView iv_search_delete = view.findViewById(R.id.iv_search_delete);
        TextView tv_diagnose_search = view.findViewById(R.id.tv_diagnose_search);
        // Retry reloads the first page with the current diagnoseSearch.
        diagnoseRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDiagnoses(true);
            }
        });

        //监听搜索栏的输出状态
        et_diagnose_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only stores the search text; tapping the search button sends it.
                diagnoseSearch = s + "";
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }
                if (TextUtils.isEmpty(diagnoseSearch)) {  // 使用 TextUtils 检查字符串是否为空
                    iv_search_delete.setVisibility(View.GONE);  // 清空编辑框时清空删除图标显示
                } else {
                    iv_search_delete.setVisibility(View.VISIBLE);  // 编辑框有文字时显示删除图标
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_diagnose_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(diagnoseSearch)) {
                        iv_search_delete.setVisibility(View.GONE);
                    } else {
                        iv_search_delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_search_delete.setVisibility(View.GONE);
                }
            }
        });
        // Clearing the box through the watcher also empties diagnoseSearch; no request is sent.
        iv_search_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diagnoseSearch = "";
                et_diagnose_search.setText("");
            }
        });
        tv_diagnose_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDiagnoses(true);
            }
        });
        // Pull-to-refresh goes back to page 1; load-more asks for the next page.
        diagnoseRefresh.setOnRefreshLoadMoreListener(new com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener() {
            //下拉刷新
            @Override
            public void onRefresh(com.hr.deanoffice.parent.view.refresh.control.RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                diagnosePage = 1;
                loadDiagnoses(true);
            }

            //上拉加载
            @Override
            public void onLoadMore(com.hr.deanoffice.parent.view.refresh.control.RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                diagnosePage += 1;
                loadDiagnoses(false);
            }
        });
        diagnoseAdapter = new XODiagnoseListAdapter(context, diagnoseList);
        diagnoseRecycler.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        diagnoseRecycler.setAdapter(diagnoseAdapter);
        diagnoseAdapter.setOnItemClickListener(new XODiagnoseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only rows with a non-empty id card are accepted. A row whose getIdCard is null
                // or empty leaves the popup open and changes nothing.
                String idCard = diagnoseList.get(position).getIdCard() == null ? "" : diagnoseList.get(position).getIdCard();
                if (!idCard.equals("")) {
                    cardNo = idCard;
                    tvCard.setText(idCard);
                    tvCard.setTextColor(Color.parseColor("#333333"));
                    // Setting cardFilled here matters only when modelType is "0", the only branch
                    // of updateSubmitButton that checks it.
                    cardFilled = true;
                    updateSubmitButton();
                    diagnosePopup.dismiss();
                }
            }
        });
        // 设置关闭按钮
        closePopupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diagnosePopup.dismiss();
            }
        });
        diagnosePopup = new PopupDialog(context, view);
        diagnosePopup.show();
    }


    /**
     * Loads one page of clinical diagnoses into clinicList. A refresh resets to page 1; when it
     * gets rows it replaces the list and, if a popup has been shown, refreshes it and scrolls to
     * the top. A refresh with no rows keeps the old list and shows the empty layout. Load-more
     * appends rows or, on an empty page, rolls the page number back, e.g. page 3 empty sets
     * clinicPage back to 2. Error codes other than "0" change nothing.
     */
    public void loadClinicDiagnoses(boolean isRefresh) {
        if (isRefresh) {
            clinicPage = 1;
        }
        //请求request
        HashMap<String, Object> params = new HashMap<>();
        params.put("search", clinicSearch);
        params.put("page", clinicPage);
        params.put("rows", pageSize);
        ClinicDiagnoseListRequest clinicDiagnoseListRequest = new ClinicDiagnoseListRequest(context, params);
        clinicDiagnoseListRequest.execute(new Action2<List<XOClinicDiagnoseListBean>, String>() {
            @Override
            public void call(List<XOClinicDiagnoseListBean> bean, String errCode) {
                // Stops when the hosting screen is finishing, so views that are going away are not
                // updated.
                if (context.isFinishing())
                    return;
                if (TextUtils.equals(errCode, "0")) {//成功
                    if (isRefresh) {
                        if (bean != null && bean.size() > 0) {
                            // Clearing happens only when new rows arrived.
                            clinicList.clear();
                            clinicList.addAll(bean);
                            if (clinicAdapter == null) return; // no popup yet: it lists them when shown
                            clinicAdapter.notifyDataSetChanged();
                            clinicRecycler.scrollToPosition(0);//回到顶部
                            clinicRecycler.setVisibility(View.VISIBLE);
                            clinicEmptyLayout.setVisibility(View.GONE);
                            clinicEmptyImage.setVisibility(View.GONE);
                            clinicRetry.setVisibility(View.GONE);
                        } else if (clinicRecycler != null) {
                            clinicRecycler.setVisibility(View.GONE);
                            clinicEmptyLayout.setVisibility(View.VISIBLE);
                            clinicEmptyImage.setVisibility(View.VISIBLE);
                            clinicRetry.setVisibility(View.GONE);
                        }
                    } else {
                        // Load-more path: new rows go after the existing ones, keeping the scroll
                        // position.
                        if (bean != null && bean.size() > 0) {
                            clinicList.addAll(bean);
                            clinicAdapter.notifyDataSetChanged();
                        } else {
                            clinicPage -= 1;
                        }
                    }
                } else if (TextUtils.equals(errCode, "1")) {
                }
            }
        });
    }

    /**
     * Same paging and display rules as loadClinicDiagnoses, applied to diagnoseList and the
     * diagnose popup. The request also carries the current user's code as "docCode", so the list
     * is scoped to that doctor.
     */
    public void loadDiagnoses(boolean isRefresh) {
        if (isRefresh) {
            diagnosePage = 1;//刷新就设置为第一页开始
        }
        //请求request
        HashMap<String, Object> params = new HashMap<>();
        params.put("docCode", UserUtils.getUserCode());
        params.put("search", diagnoseSearch);
        params.put("page", diagnosePage);
        params.put("rows", pageSize);
        QueryDiagnoseListTask queryDiagnoseListTask = new QueryDiagnoseListTask(context, params);
        queryDiagnoseListTask.execute(new Action2<List<XOQueryDiagnoseListBean>, String>() {
            @Override
            public void call(List<XOQueryDiagnoseListBean> bean, String errCode) {
                // Skips the callback once the screen is finishing.
                if (context.isFinishing())
                    return;
                if (TextUtils.equals(errCode, "0")) {//成功
                    if (isRefresh) {
                        if (bean != null && bean.size() > 0) {
                            diagnoseList.clear();
                            diagnoseList.addAll(bean);
                            // When no popup has been shown yet, the list is still filled, so the
                            // next rl_number tap opens the popup with these rows.
                            if (diagnoseAdapter == null) return; // no popup yet: it lists them when shown
                            diagnoseAdapter.notifyDataSetChanged();
                            diagnoseRecycler.scrollToPosition(0);//回到顶部
                            diagnoseRecycler.setVisibility(View.VISIBLE);
                            diagnoseEmptyLayout.setVisibility(View.GONE);
                            diagnoseEmptyImage.setVisibility(View.GONE);
                            diagnoseRetry.setVisibility(View.GONE);
                        } else if (diagnoseRecycler != null) {
                            diagnoseRecycler.setVisibility(View.GONE);
                            diagnoseEmptyLayout.setVisibility(View.VISIBLE);
                            diagnoseEmptyImage.setVisibility(View.VISIBLE);
                            diagnoseRetry.setVisibility(View.GONE);
                        }
                    } else {
                        if (bean != null && bean.size() > 0) {
                            diagnoseList.addAll(bean);
                            diagnoseAdapter.notifyDataSetChanged();
                        } else {
                            // Undoes the increment from onLoadMore so the next load-more asks for
                            // the same page again.
                            diagnosePage -= 1;
                        }
                    }
                } else if (TextUtils.equals(errCode, "1")) {
                }
            }

        });
    }

    /**
     * Combines the text values passed in from onClick with historyType, modelType, cardNo, state,
     * templateId and diagnosisCode from the fields. The sort value is sent as the trimmed text the
     * user typed. On error code "0" with a non-null bean, it shows the server message and closes
     * the screen; other results leave the form open for another try.
     */
    public void saveTemplate(String templateName, String sortNumber, String mainComplaint,
                             String presentIll, String pastMedicalHistory, String allergyHistory,
                             String auxiliaryExamination, String clinicalDiagnosis, String treatmentOpinion) {
        //请求request
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", historyType);//病历类型
        params.put("describe", mainComplaint);//主诉
        params.put("nowmh", presentIll);//现病史
        params.put("pastmh", pastMedicalHistory);//既往史
        params.put("allergyRecord", allergyHistory);//过敏史
        params.put("auxiliary", auxiliaryExamination);//辅助检查
        params.put("diagnosis", clinicalDiagnosis);//临床诊断
        params.put("handle", treatmentOpinion);//处理意见
        params.put("name", templateName);//	模板名称
        params.put("modelType", modelType);//模板类型
        // cardNo is sent only for template type "0", matching onClick, which requires a card only
        // for that type.
        if (modelType.equals("0")) {
            params.put("cardNo", cardNo);
        }
        params.put("sort", sortNumber);//模板排序
        params.put("docCode", UserUtils.getUserCode());

        // An existing template is identified by its id; new templates are sent without one.
        if (!isNewTemplate) {
            params.put("id", templateId);  //模板id
        }
        params.put("state", state);  //模板状态(0：启用 1：停用）
        params.put("diagnosisCode", diagnosisCode);//选中的临床诊断code
        SaveBLTemplateTask saveBLTemplateTask = new SaveBLTemplateTask(context, params);
        saveBLTemplateTask.execute(new Action2<XOSaveBLTemplateBean, String>() {
            @Override
            public void call(XOSaveBLTemplateBean bean, String errCode) {
                // Skips the result once the screen is finishing.
                if (context.isFinishing())
                    return;
                if (TextUtils.equals(errCode, "0")) {//成功
                    // A null bean on success leaves the screen open with no message.
                    if (bean != null) {
                        ToastUtils.show(bean.getResMsg() == null ? "" : bean.getResMsg());
                        finish();
                    }
                } else if (TextUtils.equals(errCode, "1")) {
                }
            }
        });
    }

    /**
     * Runs the setup steps in order: prefill the card from the intent, attach watchers, preload
     * both popup lists so they can open at once, then lock etSix. The text inputs start empty, so
     * every required flag except sortValid, and cardFilled when a card was passed in, starts
     * false.
     */
    @Override
    protected void init() {
        XOQueryPatientInfoBean xoQueryPatientInfoBean = (XOQueryPatientInfoBean) getIntent().getSerializableExtra("xo_patient_info_bean");
        if (xoQueryPatientInfoBean != null) {
            patientInfo = xoQueryPatientInfoBean;
            // A missing patient card becomes an empty string.
            String cardNoStr = patientInfo.getCardNo() == null ? "" : patientInfo.getCardNo();
            cardNo = cardNoStr;
            // With no card, cardFilled stays false and a type "0" template needs one picked from
            // the diagnose popup.
            if (!cardNo.equals("")) {
                tvCard.setText(cardNo);
                tvCard.setTextColor(Color.parseColor("#333333"));
                cardFilled = true;
            }
        }
        bindTextWatchers();
        loadDiagnoses(true);//加载诊断数据
        loadClinicDiagnoses(true);//加载临床诊断数据
        // These four calls stop etSix from gaining focus or opening the keyboard, so its text can
        // only come from the clinic popup opened through iv_search.
        etSix.setClickable(false);
        etSix.setCursorVisible(false);
        etSix.setFocusable(false);
        etSix.setFocusableInTouchMode(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xo_chat_new_add_bl_template_layout_new;
    }

    /**
     * One handler for every bound button, chosen by view id; unlisted ids do nothing.
     */
    @OnClick({R.id.mReturn, R.id.tv_error, R.id.tv_add, R.id.tv_one, R.id.tv_two, R.id.iv_one,
            R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.iv_five, R.id.iv_six, R.id.iv_seven,
            R.id.tv_one_tem, R.id.tv_two_tem, R.id.iv_name, R.id.iv_minus, R.id.iv_add,
            R.id.iv_status, R.id.rl_number, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturn:
                finish();
                break;
            case R.id.tv_error:
                break;
            // Checks run in this order and the first failure shows its toast and returns: name,
            // template type, card for type "0", record type, sort text, main complaint, present
            // illness, past history. Values are trimmed, so text made only of spaces counts as
            // empty. Allergy, auxiliary check, diagnosis and treatment may be empty.
            case R.id.tv_add:
                String nameString = etName.getText().toString().trim();
                if (nameString.equals("")) {
                    ToastUtils.show("请输入模板名称");
                    return;
                }
                if (modelType.equals("")) {
                    ToastUtils.show("请选择模板类型");
                    return;
                }
                if (modelType.equals("0")) {
                    // Checks the card view's text rather than cardFilled, so a card shown from the
                    // intent counts.
                    if (tvCard.getText().toString().trim().equals("")){
                        ToastUtils.show("请选择就诊卡号");
                        return;
                    }
                }
                if (historyType.equals("")) {
                    ToastUtils.show("请选择病历类型");
                    return;
                }
                // Example: "0" shows the 1~999 toast and stops. Text that fails to parse skips
                // this range check and goes on.
                String numberString = etNum.getText().toString().trim();
                if (numberString.equals("")) {
                    ToastUtils.show("请输入排序");
                    return;
                }
                try {
                    if(Integer.parseInt(numberString)<1){
                        ToastUtils.show("模版排序限制为1~999");
                        return;
                    }
                }catch (Exception e){

                }
                String etOneString = etOne.getText().toString().trim();
                String etTwoString = etTwo.getText().toString().trim();
                String etThreeString = etThree.getText().toString().trim();
                String etFourString = etFour.getText().toString().trim();
                String etFiveString = etFive.getText().toString().trim();
                String etSixString = etSix.getText().toString().trim();
                String etSevenString = etSeven.getText().toString().trim();
                if (etOneString.equals("")) {
                    ToastUtils.show("请输入主诉");
                    return;
                }
                if (etTwoString.equals("")) {
                    ToastUtils.show("请输入现病史");
                    return;
                }
                if (etThreeString.equals("")) {
                    ToastUtils.show("请输入既往史");
                    return;
                }
                // For a new template the save request is sent only from the dialog's confirm
                // callback, using the trimmed strings captured above.
                if (isNewTemplate) {
                    new ConfirmDialog(context, 1)
                            .setTitle("提示")
                            .setMessage("确认保存病历模板？")
                            .onConfirm(() -> {
                                //保存请求
                                saveTemplate(nameString, numberString, etOneString, etTwoString,
                                        etThreeString, etFourString, etFiveString, etSixString,
                                        etSevenString);
                            });
                } else {
                    if (templateId.equals("")) {
                        ToastUtils.show("模板id不能为空");
                    }
                }
                break;
            // The record-type tabs behave like a radio pair: one gets the selected style, the
            // other the unselected one.
            case R.id.tv_one:
                tvOne.setBackgroundResource(R.drawable.bg_tab_selected);
                tvOne.setTextColor(Color.parseColor("#017572"));
                tvTwo.setBackgroundResource(R.drawable.bg_tab_unselected);
                tvTwo.setTextColor(Color.parseColor("#a0a0a0"));
                historyType = "0";
                historyTypeSelected = true;
                updateSubmitButton();
                break;
            case R.id.tv_two:
                tvOne.setBackgroundResource(R.drawable.bg_tab_unselected);
                tvOne.setTextColor(Color.parseColor("#a0a0a0"));
                tvTwo.setBackgroundResource(R.drawable.bg_tab_selected);
                tvTwo.setTextColor(Color.parseColor("#017572"));
                historyType = "1";
                historyTypeSelected = true;
                updateSubmitButton();
                break;
            // setText("") also fires etOne's watcher, which repeats these resets and hides the
            // clear icon.
            case R.id.iv_one:
                mainComplaint = "";
                etOne.setText("");
                mainComplaintFilled = false;
                updateSubmitButton();
                break;
            case R.id.iv_two:
                presentIllness = "";
                etTwo.setText("");
                presentIllnessFilled = false;
                updateSubmitButton();
                break;
            case R.id.iv_three:
                pastHistory = "";
                etThree.setText("");
                pastHistoryFilled = false;
                updateSubmitButton();
                break;
            // Optional field, so no flag or button update follows.
            case R.id.iv_four:
                allergyHistory = "";
                etFour.setText("");
                break;
            case R.id.iv_five:
                auxiliaryCheck = "";
                etFive.setText("");
                break;
            case R.id.iv_six:
                // Clears the text together with the picked diagnosisCode.
                clinicalDiagnosis = "";
                // Clearing the code together with the text keeps saveTemplate from sending a code
                // that no longer matches the shown diagnosis.
                diagnosisCode = "";
                etSix.setText("");
                ivSix.setVisibility(View.GONE);
                break;
            case R.id.iv_seven:
                treatmentOpinion = "";
                etSeven.setText("");
                break;
            // Type "0" shows rlNumber, the card row whose tap opens the diagnose popup, and makes
            // the card required. Type "1" hides the row and drops that requirement, but cardNo
            // keeps its value.
            case R.id.tv_one_tem:
                tvOneTem.setBackgroundResource(R.drawable.bg_tab_selected);
                tvOneTem.setTextColor(Color.parseColor("#017572"));
                tvTwoTem.setBackgroundResource(R.drawable.bg_tab_unselected);
                tvTwoTem.setTextColor(Color.parseColor("#a0a0a0"));
                modelType = "0";
                modelTypeSelected = true;
                rlNumber.setVisibility(View.VISIBLE);
                updateSubmitButton();
                break;
            case R.id.tv_two_tem:
                tvOneTem.setBackgroundResource(R.drawable.bg_tab_unselected);
                tvOneTem.setTextColor(Color.parseColor("#a0a0a0"));
                tvTwoTem.setBackgroundResource(R.drawable.bg_tab_selected);
                tvTwoTem.setTextColor(Color.parseColor("#017572"));
                modelType = "1";
                modelTypeSelected = true;
                rlNumber.setVisibility(View.GONE);
                updateSubmitButton();
                break;
            case R.id.iv_name:
                templateName = "";
                etName.setText("");
                nameFilled = false;
                updateSubmitButton();
                break;
            // Steps down only from values above 1. Example: 2 becomes 1, which disables minus. The
            // setText fires the etNum watcher, which parses 1 again, resets the icons, sets
            // sortValid and recolors the button.
            case R.id.iv_minus:
                if (sortNumber>1) {
                    sortNumber--;
                    if (sortNumber==1){
                        ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                        ivAdd.setImageResource(R.drawable.ic_add_enabled);
                    }else {
                        ivMinus.setImageResource(R.drawable.ic_minus_enabled);
                        ivAdd.setImageResource(R.drawable.ic_add_enabled);
                    }
                    etNum.setText(sortNumber + "");
                    // Puts the caret after the last digit; the string length is used because the
                    // new value can have fewer digits, as in 10 to 9.
                    etNum.setSelection((sortNumber + "").length());
                } else {
                    ToastUtils.show("模版排序限制为1~999");
                }
                break;
            // Steps up only below 999. Example: 998 becomes 999, which disables add; from an
            // emptied field (0) the first tap gives 1 and makes sortValid true again through the
            // watcher.
            case R.id.iv_add:
                if (sortNumber < 999) {
                    sortNumber++;
                    if (sortNumber==999){
                        ivMinus.setImageResource(R.drawable.ic_minus_enabled);
                        ivAdd.setImageResource(R.drawable.ic_add_disabled);
                    }else {
                        ivMinus.setImageResource(R.drawable.ic_minus_enabled);
                        ivAdd.setImageResource(R.drawable.ic_add_enabled);
                    }
                    etNum.setText(sortNumber + "");
                    etNum.setSelection((sortNumber + "").length());
                } else {
                    ToastUtils.show("模版排序限制为1~999");
                }
                break;
            // Example: the first tap sees statusEnabled true, sets state to "1" with the stop
            // label, then flips the flag to false; the next tap sets state back to "0".
            case R.id.iv_status:
                if (statusEnabled) {
                    ivStatus.setImageResource(R.drawable.ic_switch_on);
                    tvStatus.setText("停用");
                    state="1";
                } else {
                    ivStatus.setImageResource(R.drawable.ic_switch_off);
                    tvStatus.setText("启用");
                    state="0";
                }
                // 切换状态
                statusEnabled = !statusEnabled;
                break;
            // If no rows are loaded yet, this tap only starts a refresh. The popup is not opened
            // by the result, so a second tap shows it once rows have arrived.
            case R.id.rl_number:
                if (diagnoseList != null && diagnoseList.size() > 0) {
                    showDiagnosePopup();  // 调用显示弹窗的方法
                } else {
                    loadDiagnoses(true); // 调用加载数据的方法
                }
                break;
            // Same rule as rl_number, for the clinical diagnosis popup that fills etSix.
            case R.id.iv_search:
                if (clinicList != null && clinicList.size() > 0) {
                    showClinicDiagnosePopup();  // 显示临床诊断弹窗
                } else {
                    loadClinicDiagnoses(true); // 加载临床诊断数据
                }
                break;
        }
    }
}
