/*
 * Edits one drug entry of a prescription template and hands it back to the caller. init fills the
 * form from the serialized entry in the launching Intent, and the tv_add branch of onClick returns
 * an edited copy with RESULT_OK. Pharmacy, drug, usage and frequency are picked from popups filled
 * by the load methods; a picked drug also passes through loadDrugDetail and a confirm dialog
 * before its defaults fill the form. Dose, days and total are kept in step with their text boxes
 * by text watchers and minus/plus buttons. The is*Choosed and is*Input flags track which parts are
 * complete, and refreshSubmitState recolors the submit button from them.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOQueryCFTemplateDetailBean;
import com.hr.deanoffice.bean.XOQueryDrugDetailBean;
import com.hr.deanoffice.bean.XOQueryDrugListBean;
import com.hr.deanoffice.bean.XOQueryFrequencyListBean;
import com.hr.deanoffice.bean.XOQueryPharmacyListBean;
import com.hr.deanoffice.bean.XOQueryUsageListBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.functions.Action0;
import rx.functions.Action2;

public class XOModifyDrugTwoActivity extends BaseActivity {

    /**
     * Bound views of the form. The three amount boxes (etNum, etNumDay, etNumAll) each pair with a
     * unit label and a minus/plus icon whose enabled or disabled image follows the current value.
     * A single space in a box is how this class writes "no value": every watcher trims the text
     * before parsing, so the space reads as empty.
     */
    @BindView(R.id.iv_dept)
    ImageView ivDept;
    @BindView(R.id.tv_pharmacy)
    TextView tvPharmacy;
    @BindView(R.id.tv_drug)
    TextView tvDrug;
    @BindView(R.id.tv_usage)
    TextView tvUsage;
    /**
     * Dose per use. Its watcher keeps doseVal in step with the text, allows one dot and at most
     * two decimals, and applyDoseText caps the value at 999999.99.
     */
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_frequency)
    TextView tvFrequency;
    /**
     * Number of days. Only whole numbers are parsed, and the minus/plus buttons move the value
     * between 1 and 99.
     */
    @BindView(R.id.et_num_day)
    EditText etNumDay;
    @BindView(R.id.tv_num_day)
    TextView tvNumDay;
    @BindView(R.id.iv_minus_day)
    ImageView ivMinusDay;
    @BindView(R.id.iv_add_day)
    ImageView ivAddDay;
    /**
     * Total quantity. It follows the same rules as the dose box but allows at most one decimal,
     * and applyTotalText caps it at 999.9.
     */
    @BindView(R.id.et_num_all)
    EditText etNumAll;
    @BindView(R.id.tv_num_all)
    TextView tvNumAll;
    @BindView(R.id.iv_minus_all)
    ImageView ivMinusAll;
    @BindView(R.id.iv_add_all)
    ImageView ivAddAll;
    /**
     * Free-text remark. Its watcher copies every change into remarks, and tv_add writes that field
     * into the result.
     */
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_remark)
    ImageView ivRemark;
    /**
     * Submit control. Its background is only a visual cue set by refreshSubmitState. The tv_add
     * branch of onClick checks each field itself, so a tap in the grey state still runs and
     * answers with a toast naming the first missing item.
     */
    @BindView(R.id.tv_add)
    TextView tvAdd;

    // 弹出框组件
    private TextView drugRetry;
    /**
     * Views inside the picker popups. Each one is null until its picker is first built, and it is
     * reassigned every time that picker is rebuilt, so it refers to the most recently inflated
     * popup. loadDrugs touches the drug views, which is why it calls showDrugPicker before using
     * them on a first load.
     */
    private TextView usageRetry;
    private TextView frequencyRetry;
    private TextView pharmacyRetry;
    private FrameLayout drugEmptyLayout;
    private ImageView drugEmptyImage;
    private FrameLayout usageEmptyLayout;
    private ImageView usageEmptyImage;
    private FrameLayout frequencyEmptyLayout;
    private ImageView frequencyEmptyImage;
    private FrameLayout pharmacyEmptyLayout;
    private ImageView pharmacyEmptyImage;
    private RecyclerView usageRecycler;
    private RecyclerView frequencyRecycler;
    private RecyclerView pharmacyRecycler;
    private SmartRefreshLayout refreshLayout;
    private XODrugListAdapter drugAdapter;
    private RecyclerView drugRecycler;
    /**
     * Dialogs for the four pickers. A new PopupDialog is created on each show, and the selection
     * and cancel handlers dismiss the one stored here.
     */
    private PopupDialog drugDialog;
    private PopupDialog pharmacyDialog;
    private PopupDialog usageDialog;
    private PopupDialog frequencyDialog;
    private XOPharmacyListAdapter pharmacyAdapter;
    private XOUsageListAdapter usageAdapter;
    private XOFrequencyListAdapter frequencyAdapter;
    /**
     * Drug rows for the picker. A refresh clears and refills this list, a load-more appends to it,
     * and the drug item click reads its entries by position.
     */
    private List<XOQueryDrugListBean> drugList = new ArrayList<>();
    /**
     * Full option lists from the server. The usage and frequency rows reuse their list when it is
     * non-empty and skip the request. The pharmacy row fetches again on every tap.
     */
    private List<XOQueryUsageListBean> usageList = new ArrayList<>();
    private List<XOQueryPharmacyListBean> pharmacyList = new ArrayList<>();
    private List<XOQueryFrequencyListBean> frequencyList = new ArrayList<>();
    /**
     * Search results for the usage, frequency and pharmacy pickers. Each search-button press
     * clears and refills the matching list by substring match on name or code, then hands it to
     * the adapter.
     */
    private List<XOQueryPharmacyListBean> filteredPharmacyList = new ArrayList<>();
    private List<XOQueryUsageListBean> filteredUsageList = new ArrayList<>();
    private List<XOQueryFrequencyListBean> filteredFrequencyList = new ArrayList<>();
    /**
     * Toggled by the ll_dept_switch row; the only thing that depends on it is the header icon.
     */
    private boolean isDeptSwitch = false;
    /**
     * Re-entry guards for the picker rows. A tap clears the flag before it loads or shows the
     * picker. The flag is set back to true when the picker is cancelled, a valid item is accepted,
     * or a load fails, so further taps while a popup or request is pending do nothing. For usage
     * and frequency, the flag is cleared only when the cached list is shown directly.
     */
    private boolean drugLoadable = true;
    private boolean pharmacyLoadable = true;
    private boolean frequencyLoadable = true;
    private boolean usageLoadable = true;
    /**
     * Current text of each picker's search box, updated on every keystroke. loadDrugs sends the
     * drug search to the server; the other three are matched locally against the cached lists.
     */
    private String drugSearch = "";
    private String usageSearch = "";
    private String frequencySearch = "";
    private String pharmacySearch = "";
    /**
     * Remark copied into the result bean. It is emptied when a new drug is confirmed or the clear
     * icon is tapped.
     */
    private String remarks = "";
    /**
     * Paging state for loadDrugs. page is set back to 1 on every refresh and raised by load-more;
     * pageRows is sent as the number of rows per request.
     */
    private int page = 1;
    private int pageRows = 50;

    /**
     * Scratch parts that setDoseValue uses to build a two-decimal dose string; for example, 2.5
     * becomes "2" and ".50".
     */
    private String integerStr = "";
    private String decimalStr = "";
    /**
     * Set while the matching watcher runs. The watchers call setText on their own box, which fires
     * onTextChanged again. The nested call sees the flag and returns, so the rewritten text is not
     * validated a second time. One, Two and Three belong to the dose, days and total boxes.
     */
    private boolean startInputOne = false;
    private boolean startInputTwo = false;
    private boolean startInputThree = false;
    /**
     * Cursor target. The dose and total watchers set it before calling applyDoseText or
     * applyTotalText, which place the selection there after rewriting the text.
     */
    private Integer cursorPositionOne = 0;
    private Integer cursorPositionTwo = 0;

    /**
     * Working copy of the drug entry. init fills it from the Intent, the pickers and
     * loadDrugDetail change it, and tv_add copies every field into a new bean for the result.
     * Strings hold empty instead of null, so the equals("") checks in onClick can run on them
     * directly.
     */
    private String drugType = "";
    private String drugQuality = "";
    private String pefDoseUnitLv = "";
    private String drugCode = "";
    private String drugName = "";
    private String drugSpecs = "";
    /**
     * The amounts are boxed Double and Integer values. Comparisons such as doseVal == 0.0 unbox
     * them, and init replaces any null from the bean with zero before any comparison runs.
     */
    private Double drugMoney = 0.0;
    private Double doseVal = 0.0;
    private Double totalVal = 0.0;
    /**
     * List position of the entry being edited. It is read from the Intent, with -1 when absent,
     * and sent back unchanged under the same extra name.
     */
    private Integer drugPosition = -1;
    private String doseUnit = "";
    private Integer days = 0;
    private String packUnit = "";
    private String pharmacyCode = "";
    private String pharmacyName = "";
    private String usageCode = "";
    private String usageName = "";
    private String frequencyCode = "";
    private String frequencyName = "";

    /**
     * Completeness flags read by refreshSubmitState. A picker sets its flag on a valid selection,
     * and the amount watchers set the input flags from value > 0. Choosing a pharmacy clears every
     * flag except its own.
     */
    private boolean isDrugChoosed = false;
    private boolean isPharmacyChoosed = false;
    private boolean isUsageChoosed = false;
    private boolean isFrequencyChoosed = false;
    private boolean isDoseInput = false;
    private boolean isDayInput = false;
    /**
     * Starts true, while the other input flags start false. init and loadDrugDetail set it
     * explicitly, and the total watcher recomputes it on each edit.
     */
    private boolean isTotalInput = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xo_modify_drug_two;
    }

    @Override
    protected void init() {
        // Reads the entry to edit and its position. When no entry is passed, the form keeps the
        // layout's initial texts and only the input watchers are attached.
        drugPosition = getIntent().getIntExtra("xo_modify_drug_position", -1);
        XOQueryCFTemplateDetailBean.DrugListBean drugBean = (XOQueryCFTemplateDetailBean.DrugListBean) getIntent().getSerializableExtra("xo_modify_drug");
        if (drugBean != null) {
            // Every getter result is checked for null and replaced with an empty string or zero,
            // so the later equals checks and numeric comparisons work on non-null values.
            drugType = drugBean.getDrugType() == null ? "" : drugBean.getDrugType();
            drugQuality = drugBean.getDrugQuality() == null ? "" : drugBean.getDrugQuality();
            pefDoseUnitLv = drugBean.getPefDoseUnitLv() == null ? "" : drugBean.getPefDoseUnitLv();
            drugCode = drugBean.getDrugCode() == null ? "" : drugBean.getDrugCode();
            drugName = drugBean.getDrugName() == null ? "" : drugBean.getDrugName();
            drugSpecs = drugBean.getDrugSpecs() == null ? "" : drugBean.getDrugSpecs();
            drugMoney = drugBean.getDrugMoney() == null ? 0.0 : drugBean.getDrugMoney();
            usageCode = drugBean.getUseCode() == null ? "" : drugBean.getUseCode();
            usageName = drugBean.getUseName() == null ? "" : drugBean.getUseName();
            frequencyCode = drugBean.getFreCode() == null ? "" : drugBean.getFreCode();
            frequencyName = drugBean.getFreName() == null ? "" : drugBean.getFreName();
            doseVal = drugBean.getDoseVal() == null ? 0.0 : drugBean.getDoseVal();
            doseUnit = drugBean.getDoseName() == null ? "" : drugBean.getDoseName();
            days = drugBean.getDays() == null ? 0 : drugBean.getDays();
            totalVal = drugBean.getTotalVal() == null ? 0.0 : drugBean.getTotalVal();
            packUnit = drugBean.getTotalName() == null ? "" : drugBean.getTotalName();
            pharmacyCode = drugBean.getdStoreCode() == null ? "" : drugBean.getdStoreCode();
            pharmacyName = drugBean.getdStoreName() == null ? "" : drugBean.getdStoreName();
            remarks = drugBean.getRemarks() == null ? "" : drugBean.getRemarks();
            // These setText calls run before bindInputWatchers, so neither this remark nor the
            // amount texts below pass through the watchers.
            etRemark.setText(remarks);

            // A picker value counts as chosen only when both its code and its name are non-empty.
            // In that case the label shows the name in the text color used for every chosen value,
            // and the flag is set. The same rule is applied to drug, frequency and usage below.
            if (!pharmacyCode.equals("") && !pharmacyName.equals("")) {
                tvPharmacy.setText(pharmacyName);
                tvPharmacy.setTextColor(Color.parseColor("#333333"));
                isPharmacyChoosed = true;
            }

            if (!drugCode.equals("") && !drugName.equals("")) {
                tvDrug.setText(drugName);
                tvDrug.setTextColor(Color.parseColor("#333333"));
                isDrugChoosed = true;
            }

            if (!frequencyCode.equals("") && !frequencyName.equals("")) {
                tvFrequency.setText(frequencyName);
                tvFrequency.setTextColor(Color.parseColor("#333333"));
                isFrequencyChoosed = true;
            }

            if (!usageCode.equals("") && !usageName.equals("")) {
                tvUsage.setText(usageName);
                tvUsage.setTextColor(Color.parseColor("#333333"));
                isUsageChoosed = true;
            }

            // The unit label is hidden, not left blank, when the entry has no dose unit. The pack
            // unit for the total is handled the same way below.
            if (!doseUnit.equals("")) {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(doseUnit);
            } else {
                tvNum.setVisibility(View.GONE);
            }

            // The days label is shown with a fixed day suffix, while the dose and pack unit labels
            // take their text from the drug.
            tvNumDay.setVisibility(View.VISIBLE);
            tvNumDay.setText("天");

            if (!packUnit.equals("")) {
                tvNumAll.setVisibility(View.VISIBLE);
                tvNumAll.setText(packUnit);
            } else {
                tvNumAll.setVisibility(View.GONE);
            }

            // A positive dose is shown with two decimals, so 2.5 becomes "2.50". Locale.CHINESE
            // gives a dot as the decimal separator, which the watchers split on. Otherwise the
            // dose counts as empty: zero is stored, the placeholder is written and the minus icon
            // is disabled.
            if (doseVal > 0) {
                isDoseInput = true;
                ivMinus.setImageResource(R.drawable.ic_minus_enabled);
                ivAdd.setImageResource(R.drawable.ic_add_enabled);
                etNum.setText(String.format(Locale.CHINESE, "%.2f", doseVal));
            } else {
                doseVal = 0.0;
                isDoseInput = false;
                ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                ivAdd.setImageResource(R.drawable.ic_add_enabled);
                etNum.setText(" ");
            }

            // Days are written as a plain integer; zero or a negative value counts as empty.
            if (days > 0) {
                isDayInput = true;
                ivMinusDay.setImageResource(R.drawable.ic_minus_enabled);
                ivAddDay.setImageResource(R.drawable.ic_add_enabled);
                etNumDay.setText(days + "");
            } else {
                days = 0;
                isDayInput = false;
                ivMinusDay.setImageResource(R.drawable.ic_minus_disabled);
                ivAddDay.setImageResource(R.drawable.ic_add_enabled);
                etNumDay.setText(" ");
            }

            // The total uses Double's own string form, so 3.0 becomes "3.0" and 12.5 stays "12.5".
            if (totalVal > 0) {
                isTotalInput = true;
                ivMinusAll.setImageResource(R.drawable.ic_minus_enabled);
                ivAddAll.setImageResource(R.drawable.ic_add_enabled);
                etNumAll.setText(totalVal + "");
            } else {
                totalVal = 0.0;
                isTotalInput = false;
                ivMinusAll.setImageResource(R.drawable.ic_minus_disabled);
                ivAddAll.setImageResource(R.drawable.ic_add_enabled);
                etNumAll.setText(" ");
            }

            // All six step buttons start visible here. Choosing a pharmacy hides them later, and
            // confirming a drug shows them again.
            ivMinus.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.VISIBLE);
            ivMinusDay.setVisibility(View.VISIBLE);
            ivAddDay.setVisibility(View.VISIBLE);
            ivMinusAll.setVisibility(View.VISIBLE);
            ivAddAll.setVisibility(View.VISIBLE);
            refreshSubmitState();
        }

        // Attached after all initial setText calls, so filling the form from the entry never runs
        // the typing validation.
        bindInputWatchers();
    }

    /**
     * Attaches the behavior of the four text boxes. The dose and total watchers share one scheme.
     * They trim the text and handle empty and single-character input. Then they reject a second
     * dot, a leading dot, a leading zero not followed by a dot, and too many decimals, each time
     * rewriting the box and showing a toast. Accepted text goes through applyDoseText or
     * applyTotalText.
     */
    private void bindInputWatchers() {
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-entry check. The flag is reset at the end of this method, after the try
                // block, so a swallowed parse exception does not lock the box.
                if (startInputOne) {
                    return;
                }
                startInputOne = true;
                // Trimming turns the " " placeholder into an empty string, so a box that holds
                // only the placeholder takes the empty branch.
                String inputStr = etNum.getText().toString().trim();

                // Number of dots, used to detect a second decimal point; for example, "12.." gives
                // 2.
                int num = countOccurrences(inputStr, ".");

                try {
                    // Empty input resets the value to zero and writes the placeholder back with
                    // the cursor after it, at position 1.
                    if (inputStr.equals("")) {
                        doseVal = 0.0;
                        etNum.setText(" ");
                        etNum.setSelection(1);
                        ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                        ivAdd.setImageResource(R.drawable.ic_add_enabled);
                    } else if (inputStr.length() == 1) {
                        if (inputStr.equals(".")) {
                            doseVal = 0.0;
                            etNum.setText(" ");
                            etNum.setSelection(1);
                            ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                            ivAdd.setImageResource(R.drawable.ic_add_enabled);
                            ToastUtils.show("输入有误，第1位不能为小数点");
                        } else {
                            // While the text still holds the placeholder, the typed character sits
                            // one position further right than it will after trimming. For example,
                            // typing 5 into " " gives s = " 5" with start 1 and count 1, so the
                            // cursor goes to 1 + 1 - 1 = 1, the end of "5".
                            if (s.toString().contains(" ")) {
                                cursorPositionOne = start + count - 1;
                            } else {
                                cursorPositionOne = start + count;
                            }
                            doseVal = Double.parseDouble(inputStr);
                            applyDoseText(doseVal, inputStr, false);
                        }
                    } else {
                        // For longer input, the cursor target is the end of the inserted text,
                        // start + count.
                        cursorPositionOne = start + count;
                        if (inputStr.contains(".")) {
                            // With more than one dot, the text is rebuilt from the previous
                            // doseVal, which this branch leaves unchanged. For example, with
                            // doseVal 12.0 and input "12..", the last character is a dot, so the
                            // box becomes "12." and the cursor moves back one place, to 3.
                            if (num > 1) {
                                String lastStr = inputStr.substring(inputStr.length() - 1, inputStr.length());
                                String prevStr = inputStr.substring(inputStr.length() - 2, inputStr.length() - 1);
                                String[] fenStrArr = (doseVal + "").split("\\.");

                                // fenStrArr[1] equal to "0" means the old value had no fraction,
                                // so only the typed tail (".00", ".0" or ".") is kept after the
                                // integer part. Otherwise the old value's own string replaces the
                                // text.
                                if (fenStrArr[1].equals("0")) {
                                    if (lastStr.equals("0") && prevStr.equals("0")) {
                                        etNum.setText(fenStrArr[0] + ".00");
                                    } else if (lastStr.equals("0") && prevStr.equals(".")) {
                                        etNum.setText(fenStrArr[0] + ".0");
                                    } else if (lastStr.equals(".")) {
                                        etNum.setText(fenStrArr[0] + ".");
                                    }
                                    etNum.setSelection(cursorPositionOne - 1);
                                } else {
                                    etNum.setText(doseVal + "");
                                    etNum.setSelection(cursorPositionOne - 1);
                                }
                                ToastUtils.show("输入有误，只能有1位小数点");
                            } else {
                                String firstStr = inputStr.substring(0, 1);
                                String secondStr = inputStr.substring(1, 2);
                                // A leading dot is dropped and the rest is parsed; for example,
                                // ".5" becomes 5 with the cursor at the start.
                                if (firstStr.equals(".")) {
                                    String restStr = inputStr.substring(1, inputStr.length());
                                    doseVal = Double.parseDouble(restStr);
                                    cursorPositionOne = 0;
                                    ToastUtils.show("输入有误，第1位不能为小数点");
                                    applyDoseText(doseVal, restStr, false);
                                } else if (firstStr.equals("0")) {
                                    if (!secondStr.equals(".")) {
                                        String lastStr = inputStr.substring(inputStr.length() - 1, inputStr.length());
                                        String restStr = inputStr.substring(1, inputStr.length());
                                        String[] fenStrArr = (doseVal + "").split("\\.");
                                        if (fenStrArr[1].equals("0")) {
                                            if (!lastStr.equals("0") && !lastStr.equals(".")) {
                                                etNum.setText(fenStrArr[0]);
                                            } else {
                                                etNum.setText(restStr);
                                            }
                                        } else {
                                            etNum.setText(doseVal + "");
                                        }
                                        etNum.setSelection(0);
                                        ToastUtils.show("输入有误，第1位是0，后面只能是小数点");
                                    } else {
                                        // "0." splits into one part because split drops the
                                        // trailing empty string; it parses to 0.0 and is kept as
                                        // typed. "0.125" has three decimals and is cut to "0.12".
                                        String[] inStrArr = inputStr.split("\\.");
                                        if (inStrArr.length == 1) {
                                            doseVal = Double.parseDouble(inputStr);
                                            applyDoseText(doseVal, inputStr, false);
                                        } else if (inStrArr[1].length() > 2) {
                                            String decimalPart = inStrArr[1].substring(0, 2);
                                            String trimmedStr = inStrArr[0] + "." + decimalPart;
                                            doseVal = Double.parseDouble(trimmedStr);
                                            etNum.setText(trimmedStr);
                                            etNum.setSelection(trimmedStr.length());
                                            ToastUtils.show("小数点后最多有2位小数");
                                        } else {
                                            doseVal = Double.parseDouble(inputStr);
                                            applyDoseText(doseVal, inputStr, false);
                                        }
                                    }
                                } else {
                                    // With a non-zero first digit and one dot, decimals beyond two
                                    // are cut. For example, "12.345" becomes "12.34" with the
                                    // cursor at 5, its end.
                                    String[] inStrArr = inputStr.split("\\.");
                                    if (inStrArr.length == 1) {
                                        doseVal = Double.parseDouble(inputStr);
                                        applyDoseText(doseVal, inputStr, false);
                                    } else if (inStrArr[1].length() > 2) {
                                        String decimalPart = inStrArr[1].substring(0, 2);
                                        String trimmedStr = inStrArr[0] + "." + decimalPart;
                                        doseVal = Double.parseDouble(trimmedStr);
                                        cursorPositionOne = trimmedStr.length();
                                        ToastUtils.show("小数点后最多有2位小数");
                                        applyDoseText(doseVal, trimmedStr, false);
                                    } else {
                                        doseVal = Double.parseDouble(inputStr);
                                        applyDoseText(doseVal, inputStr, false);
                                    }
                                }
                            }
                        } else {
                            // No dot and at least two characters. A leading zero followed by a
                            // digit, such as "05", is replaced by the integer part of the previous
                            // doseVal, and the cursor steps back one place. Other input is parsed
                            // as a whole number.
                            String firstStr = inputStr.substring(0, 1);
                            String secondStr = inputStr.substring(1, 2);
                            if (firstStr.equals("0")) {
                                if (!secondStr.equals(".")) {
                                    String[] fenStrArr = (doseVal + "").split("\\.");
                                    etNum.setText(fenStrArr[0]);
                                    etNum.setSelection(cursorPositionOne - 1);
                                    ToastUtils.show("输入有误，第1位是0，后面只能是小数点");
                                } else {
                                    doseVal = Double.parseDouble(inputStr);
                                    applyDoseText(doseVal, inputStr, false);
                                }
                            } else {
                                doseVal = Double.parseDouble(inputStr);
                                applyDoseText(doseVal, inputStr, false);
                            }
                        }
                    }

                    // The dose counts as entered only when it is positive, so "0." or "0.00" leave
                    // the submit button grey.
                    if (doseVal > 0) {
                        isDoseInput = true;
                    } else {
                        isDoseInput = false;
                    }
                    refreshSubmitState();

                } catch (Exception e) {
                }

                startInputOne = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Days take whole numbers only; there is no decimal handling. After parsing, the watcher
        // writes the number back and sets the step icons: minus disabled at 1, plus disabled at
        // 99, both enabled otherwise.
        etNumDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (startInputTwo) {
                    return;
                }
                startInputTwo = true;
                String inputStr = etNumDay.getText().toString().trim();
                if (inputStr.equals("")) {
                    days = 0;
                    etNumDay.setText(" ");
                    etNumDay.setSelection(1);
                    ivMinusDay.setImageResource(R.drawable.ic_minus_disabled);
                    ivAddDay.setImageResource(R.drawable.ic_add_enabled);
                } else if (inputStr.equals("0")) {
                    days = 0;
                    etNumDay.setText(" ");
                    etNumDay.setSelection(1);
                    ivMinusDay.setImageResource(R.drawable.ic_minus_disabled);
                    ivAddDay.setImageResource(R.drawable.ic_add_enabled);
                    ToastUtils.show("输入有误，第1位不能为0");
                } else {
                    try {
                        // A parse failure, such as text with non-digits, is swallowed and leaves
                        // days at its previous value. The flag and button color below still
                        // update, because they sit outside the try block.
                        days = Integer.parseInt(inputStr);
                        etNumDay.setText(days + "");
                        etNumDay.setSelection(inputStr.length());
                        if (days == 1) {
                            ivMinusDay.setImageResource(R.drawable.ic_minus_disabled);
                            ivAddDay.setImageResource(R.drawable.ic_add_enabled);
                        } else if (days == 99) {
                            ivMinusDay.setImageResource(R.drawable.ic_minus_enabled);
                            ivAddDay.setImageResource(R.drawable.ic_add_disabled);
                        } else {
                            ivMinusDay.setImageResource(R.drawable.ic_minus_enabled);
                            ivAddDay.setImageResource(R.drawable.ic_add_enabled);
                        }
                    } catch (Exception e) {
                    }
                }

                if (days > 0) {
                    isDayInput = true;
                } else {
                    isDayInput = false;
                }
                refreshSubmitState();
                startInputTwo = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Total quantity follows the dose watcher's structure with its own state (totalVal,
        // cursorPositionTwo, startInputThree). It allows one decimal instead of two.
        etNumAll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (startInputThree) {
                    return;
                }
                startInputThree = true;
                String inputStr = etNumAll.getText().toString().trim();
                int num = countOccurrences(inputStr, ".");
                try {
                    if (inputStr.equals("")) {
                        totalVal = 0.0;
                        etNumAll.setText(" ");
                        etNumAll.setSelection(1);
                        ivMinusAll.setImageResource(R.drawable.ic_minus_disabled);
                        ivAddAll.setImageResource(R.drawable.ic_add_enabled);
                    } else if (inputStr.length() == 1) {
                        if (inputStr.equals(".")) {
                            totalVal = 0.0;
                            etNumAll.setText(" ");
                            etNumAll.setSelection(1);
                            ivMinusAll.setImageResource(R.drawable.ic_minus_disabled);
                            ivAddAll.setImageResource(R.drawable.ic_add_enabled);
                            ToastUtils.show("输入有误，第1位不能为小数点");
                        } else {
                            if (s.toString().contains(" ")) {
                                cursorPositionTwo = start + count - 1;
                            } else {
                                cursorPositionTwo = start + count;
                            }
                            totalVal = Double.parseDouble(inputStr);
                            applyTotalText(totalVal, inputStr, false);
                        }
                    } else {
                        cursorPositionTwo = start + count;
                        if (inputStr.contains(".")) {
                            // A second dot restores the text from the previous totalVal; for
                            // example, with totalVal 5.0 the input "5.." becomes "5.".
                            if (num > 1) {
                                String lastStr = inputStr.substring(inputStr.length() - 1, inputStr.length());
                                String prevStr = inputStr.substring(inputStr.length() - 2, inputStr.length() - 1);
                                String[] fenStrArr = (totalVal + "").split("\\.");

                                if (fenStrArr[1].equals("0")) {
                                    if (lastStr.equals("0") && prevStr.equals("0")) {
                                        etNumAll.setText(fenStrArr[0] + ".00");
                                    } else if (lastStr.equals("0") && prevStr.equals(".")) {
                                        etNumAll.setText(fenStrArr[0] + ".0");
                                    } else if (lastStr.equals(".")) {
                                        etNumAll.setText(fenStrArr[0] + ".");
                                    }
                                    etNumAll.setSelection(cursorPositionTwo - 1);
                                } else {
                                    etNumAll.setText(totalVal + "");
                                    etNumAll.setSelection(cursorPositionTwo - 1);
                                }
                                ToastUtils.show("输入有误，只能有1位小数点");
                            } else {
                                String firstStr = inputStr.substring(0, 1);
                                String secondStr = inputStr.substring(1, 2);
                                if (firstStr.equals(".")) {
                                    String restStr = inputStr.substring(1, inputStr.length());
                                    totalVal = Double.parseDouble(restStr);
                                    cursorPositionTwo = 0;
                                    ToastUtils.show("输入有误，第1位不能为小数点");
                                    applyTotalText(totalVal, restStr, false);
                                } else if (firstStr.equals("0")) {
                                    if (!secondStr.equals(".")) {
                                        String lastStr = inputStr.substring(inputStr.length() - 1, inputStr.length());
                                        String restStr = inputStr.substring(1, inputStr.length());
                                        String[] fenStrArr = (totalVal + "").split("\\.");
                                        if (fenStrArr[1].equals("0")) {
                                            if (!lastStr.equals("0") && !lastStr.equals(".")) {
                                                etNumAll.setText(fenStrArr[0]);
                                            } else {
                                                etNumAll.setText(restStr);
                                            }
                                        } else {
                                            etNumAll.setText(totalVal + "");
                                        }
                                        etNumAll.setSelection(0);
                                        ToastUtils.show("输入有误，第1位是0，后面只能是小数点");
                                    } else {
                                        // "0.25" has two decimals and is cut to "0.2". "0." is
                                        // kept as typed, with the value 0.0.
                                        String[] inStrArr = inputStr.split("\\.");
                                        if (inStrArr.length == 1) {
                                            totalVal = Double.parseDouble(inputStr);
                                            applyTotalText(totalVal, inputStr, false);
                                        } else if (inStrArr[1].length() > 1) {
                                            String decimalPart = inStrArr[1].substring(0, 1);
                                            String trimmedStr = inStrArr[0] + "." + decimalPart;
                                            totalVal = Double.parseDouble(trimmedStr);
                                            etNumAll.setText(trimmedStr);
                                            etNumAll.setSelection(trimmedStr.length());
                                            ToastUtils.show("小数点后最多有1位小数");
                                        } else {
                                            totalVal = Double.parseDouble(inputStr);
                                            applyTotalText(totalVal, inputStr, false);
                                        }
                                    }
                                } else {
                                    // For example, "12.34" is cut to "12.3" with the cursor at 4.
                                    String[] inStrArr = inputStr.split("\\.");
                                    if (inStrArr.length == 1) {
                                        totalVal = Double.parseDouble(inputStr);
                                        applyTotalText(totalVal, inputStr, false);
                                    } else if (inStrArr[1].length() > 1) {
                                        String decimalPart = inStrArr[1].substring(0, 1);
                                        String trimmedStr = inStrArr[0] + "." + decimalPart;
                                        totalVal = Double.parseDouble(trimmedStr);
                                        cursorPositionTwo = trimmedStr.length();
                                        ToastUtils.show("小数点后最多有1位小数");
                                        applyTotalText(totalVal, trimmedStr, false);
                                    } else {
                                        totalVal = Double.parseDouble(inputStr);
                                        applyTotalText(totalVal, inputStr, false);
                                    }
                                }
                            }
                        } else {
                            String firstStr = inputStr.substring(0, 1);
                            String secondStr = inputStr.substring(1, 2);
                            if (firstStr.equals("0")) {
                                if (!secondStr.equals(".")) {
                                    String[] fenStrArr = (totalVal + "").split("\\.");
                                    etNumAll.setText(fenStrArr[0]);
                                    etNumAll.setSelection(cursorPositionTwo - 1);
                                    ToastUtils.show("输入有误，第1位是0，后面只能是小数点");
                                } else {
                                    totalVal = Double.parseDouble(inputStr);
                                    applyTotalText(totalVal, inputStr, false);
                                }
                            } else {
                                totalVal = Double.parseDouble(inputStr);
                                applyTotalText(totalVal, inputStr, false);
                            }
                        }
                    }

                    // The total counts as entered only when it is positive.
                    if (totalVal > 0) {
                        isTotalInput = true;
                    } else {
                        isTotalInput = false;
                    }
                    refreshSubmitState();
                } catch (Exception e) {
                }

                startInputThree = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tracks the remark text and shows the clear icon only while the text is non-empty.
        // Reaching 150 characters shows a toast; this watcher does not shorten the text.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                remarks = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("备注限制150字内");
                }
                if (TextUtils.isEmpty(remarks)) {
                    ivRemark.setVisibility(View.GONE);
                } else {
                    ivRemark.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The clear icon is hidden whenever the remark box loses focus. On focus it reappears only
        // if text is present.
        etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(remarks)) {
                        ivRemark.setVisibility(View.GONE);
                    } else {
                        ivRemark.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivRemark.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets the submit color only. The active color needs all seven flags (drug, pharmacy, usage,
     * frequency, dose, days, total); if any is missing the button is grey. The control itself is
     * never enabled or disabled here.
     */
    private void refreshSubmitState() {
        if (isDrugChoosed && isPharmacyChoosed && isUsageChoosed && isDoseInput && isTotalInput && isFrequencyChoosed && isDayInput) {
            tvAdd.setBackgroundColor(Color.parseColor("#017571"));
        } else {
            tvAdd.setBackgroundColor(Color.parseColor("#a5a5a5"));
        }
    }

    /**
     * Counts non-overlapping matches by cutting the string just past each one; for example,
     * "1.2.3" with "." gives 2. This class calls it with "." only.
     */
    public int countOccurrences(String str, String target) {
        int firstIndex = str.indexOf(target);
        int count = 0;
        if (firstIndex == -1) {
            return 0;
        } else {
            while (str.indexOf(target) != -1) {
                count++;
                str = str.substring(str.indexOf(target) + target.length());
            }
            return count;
        }
    }

    /**
     * One click handler for the form's rows and buttons. The drug row needs a chosen pharmacy. The
     * usage and frequency rows and all six step buttons need both a pharmacy and a drug, and
     * answer with a toast when either is missing.
     */
    @OnClick({R.id.mReturn, R.id.ll_dept_switch, R.id.rl_drug, R.id.rl_pharmacy, R.id.rl_usage, R.id.rl_frequency, R.id.iv_remark, R.id.tv_add, R.id.iv_minus, R.id.iv_add, R.id.iv_minus_all, R.id.iv_add_all, R.id.iv_minus_day, R.id.iv_add_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturn:
                finish();
                break;
            // Only flips the header icon and isDeptSwitch.
            case R.id.ll_dept_switch:
                if (isDeptSwitch) {
                    ivDept.setImageResource(R.drawable.ic_dept_expanded);
                } else {
                    ivDept.setImageResource(R.drawable.ic_dept_collapsed);
                }
                isDeptSwitch = !isDeptSwitch;
                break;
            // Pharmacies are fetched on every tap. The cleared flag blocks further taps until the
            // picker closes or the request fails.
            case R.id.rl_pharmacy:
                if (pharmacyLoadable) {
                    pharmacyLoadable = false;
                    loadPharmacies();
                }
                break;
            // The drug request uses the pharmacy code as a parameter. loadDrugs(true, true) starts
            // again at page 1 and builds the picker once the response arrives.
            case R.id.rl_drug:
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugLoadable) {
                        drugLoadable = false;
                        loadDrugs(true, true);
                    }
                } else {
                    ToastUtils.show("请先选择药房");
                }
                break;
            // The usage request sends no pharmacy or drug, but the row still requires both. A
            // cached list opens the picker at once. Otherwise loadUsages fetches the list and
            // opens the picker on success, without touching usageLoadable.
            case R.id.rl_usage:
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugCode != null && !drugCode.equals("")) {
                        if (usageList != null && usageList.size() > 0) {
                            if (usageLoadable) {
                                usageLoadable = false;
                                showUsagePicker();
                            }
                        } else {
                            loadUsages();
                        }
                    } else {
                        ToastUtils.show("请先选择药品");
                    }
                } else {
                    ToastUtils.show("请先选择药房");
                }
                break;
            // Checks run in this order: pharmacy, drug, usage, then non-zero dose, days and total,
            // then frequency. The first failure shows its toast and returns. On success a new bean
            // is filled from the working fields and returned as xo_modify_drug_bean, together with
            // the position read in init.
            case R.id.tv_add:
                if (!pharmacyCode.equals("") && !pharmacyName.equals("")) {
                    if (!drugCode.equals("") && !drugName.equals("")) {
                        if (!usageCode.equals("") && !usageName.equals("")) {
                            // Zero marks an empty or cleared box; the watchers and apply methods
                            // store 0 in those cases.
                            if (doseVal == 0.0) {
                                ToastUtils.show("每次量必须大于0小于或等于999999");
                                return;
                            }
                            if (days == 0) {
                                ToastUtils.show("天数限制为1~99");
                                return;
                            }
                            if (totalVal == 0.0) {
                                ToastUtils.show("总量限制为1~999");
                                return;
                            }
                            if (!frequencyCode.equals("") && !frequencyName.equals("")) {
                                XOQueryCFTemplateDetailBean.DrugListBean singleBean = new XOQueryCFTemplateDetailBean.DrugListBean();
                                singleBean.setDrugType(drugType);
                                singleBean.setDrugQuality(drugQuality);
                                singleBean.setPefDoseUnitLv(pefDoseUnitLv);
                                singleBean.setDrugCode(drugCode);
                                singleBean.setDrugName(drugName);
                                singleBean.setDrugSpecs(drugSpecs);
                                singleBean.setDrugMoney(drugMoney);
                                singleBean.setUseCode(usageCode);
                                singleBean.setUseName(usageName);
                                singleBean.setFreCode(frequencyCode);
                                singleBean.setFreName(frequencyName);
                                singleBean.setDoseVal(doseVal);
                                singleBean.setDoseName(doseUnit);
                                singleBean.setTotalVal(totalVal);
                                singleBean.setDays(days);
                                singleBean.setTotalName(packUnit);
                                singleBean.setdStoreCode(pharmacyCode);
                                singleBean.setdStoreName(pharmacyName);
                                singleBean.setRemarks(remarks);

                                Intent intent = new Intent();
                                intent.putExtra("xo_modify_drug_bean", singleBean);
                                intent.putExtra("xo_modify_drug_position", drugPosition);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtils.show("请选择频次");
                                return;
                            }
                        } else {
                            ToastUtils.show("请选择用法");
                            return;
                        }
                    } else {
                        ToastUtils.show("请选择药品");
                        return;
                    }
                } else {
                    ToastUtils.show("请选择药房");
                    return;
                }
                break;
            case R.id.rl_frequency:
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugCode != null && !drugCode.equals("")) {
                        if (frequencyList != null && frequencyList.size() > 0) {
                            if (frequencyLoadable) {
                                frequencyLoadable = false;
                                showFrequencyPicker();
                            }
                        } else {
                            loadFrequencies(true);
                        }
                    } else {
                        ToastUtils.show("请先选择药品");
                    }
                } else {
                    ToastUtils.show("请先选择药房");
                }
                break;
            // Minus on the dose subtracts 1 from the integer part and keeps the fraction digits,
            // so 3.5 becomes "2.5". It acts only while doseVal is above 1, so 1.5 cannot go lower.
            case R.id.iv_minus:
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugCode != null && !drugCode.equals("")) {
                        if (doseVal > 1) {
                            String[] fenStrArr = (doseVal + "").split("\\.");
                            String s = Integer.valueOf(Integer.parseInt(fenStrArr[0]) - 1) + "." + fenStrArr[1];
                            doseVal = Double.parseDouble(s);

                            // The new text is built from what the box shows, keeping its decimal
                            // style: "3." becomes "2.", "3.50" becomes doseVal + "0" = "2.50", and
                            // "3" becomes "2". The setText in applyDoseText fires the dose
                            // watcher, which parses the text again and updates isDoseInput and the
                            // submit color.
                            String inputStr = etNum.getText().toString().trim();
                            try {
                                if (inputStr.contains(".")) {
                                    String[] inputStrArr = inputStr.split("\\.");
                                    if (inputStrArr.length == 1) {
                                        int result = Integer.parseInt(inputStrArr[0]) - 1;
                                        inputStr = result + ".";
                                        applyDoseText(doseVal, inputStr, false);
                                    } else if (inputStrArr[1].length() == 2) {
                                        String lastDigit = inputStrArr[1].substring(1, 2);
                                        if (lastDigit.equals("0")) {
                                            inputStr = doseVal + "0";
                                            applyDoseText(doseVal, inputStr, false);
                                        } else {
                                            inputStr = doseVal + "";
                                            applyDoseText(doseVal, inputStr, false);
                                        }
                                    } else {
                                        inputStr = doseVal + "";
                                        applyDoseText(doseVal, inputStr, false);
                                    }
                                } else {
                                    int result = Integer.parseInt(inputStr) - 1;
                                    inputStr = result + "";
                                    applyDoseText(doseVal, inputStr, false);
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            ToastUtils.show("每次量必须大于0小于或等于999999");
                        }
                    } else {
                        ToastUtils.show("请先选择药品");
                    }
                } else {
                    ToastUtils.show("请先选择药房");
                }
                break;
            // Plus adds 1 to the integer part in the same way, while doseVal is below 999999. From
            // an empty box, doseVal 0.0 becomes 1.0 and the text becomes "1.0" + "0" = "1.00".
            case R.id.iv_add:
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugCode != null && !drugCode.equals("")) {
                        if (doseVal < 999999) {
                            String[] fenStrArr = (doseVal + "").split("\\.");
                            String s = Integer.valueOf(Integer.parseInt(fenStrArr[0]) + 1) + "." + fenStrArr[1];
                            doseVal = Double.parseDouble(s);

                            String inputStr = etNum.getText().toString().trim();
                            try {
                                if (inputStr.contains(".")) {
                                    String[] inputStrArr = inputStr.split("\\.");
                                    if (inputStrArr.length == 1) {
                                        int result = Integer.parseInt(inputStrArr[0]) + 1;
                                        inputStr = result + ".";
                                        applyDoseText(doseVal, inputStr, false);
                                    } else if (inputStrArr[1].length() == 2) {
                                        String lastDigit = inputStrArr[1].substring(1, 2);
                                        if (lastDigit.equals("0")) {
                                            inputStr = doseVal + "0";
                                            applyDoseText(doseVal, inputStr, false);
                                        } else {
                                            inputStr = doseVal + "";
                                            applyDoseText(doseVal, inputStr, false);
                                        }
                                    } else {
                                        inputStr = doseVal + "";
                                        applyDoseText(doseVal, inputStr, false);
                                    }
                                } else {
                                    if (inputStr.equals("")) {
                                        inputStr = doseVal + "0";
                                        applyDoseText(doseVal, inputStr, false);
                                    } else {
                                        int result = Integer.parseInt(inputStr) + 1;
                                        inputStr = result + "";
                                        applyDoseText(doseVal, inputStr, false);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            ToastUtils.show("每次量必须大于0小于或等于999999.99");
                        }
                    } else {
                        ToastUtils.show("请先选择药品");
                    }
                } else {
                    ToastUtils.show("请先选择药房");
                }
                break;
            // Minus on the total works like the dose minus and acts only above 1; for example,
            // totalVal 4.5 becomes 3.5.
            case R.id.iv_minus_all:
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugCode != null && !drugCode.equals("")) {
                        if (totalVal > 1) {
                            String[] fenStrArr = (totalVal + "").split("\\.");
                            String s = Integer.valueOf(Integer.parseInt(fenStrArr[0]) - 1) + "." + fenStrArr[1];
                            totalVal = Double.parseDouble(s);

                            String inputStr = etNumAll.getText().toString().trim();
                            try {
                                if (inputStr.contains(".")) {
                                    String[] inputStrArr = inputStr.split("\\.");
                                    if (inputStrArr.length == 1) {
                                        int result = Integer.parseInt(inputStrArr[0]) - 1;
                                        inputStr = result + ".";
                                        applyTotalText(totalVal, inputStr, false);
                                    } else if (inputStrArr[1].length() == 2) {
                                        String lastDigit = inputStrArr[1].substring(1, 2);
                                        if (lastDigit.equals("0")) {
                                            inputStr = totalVal + "0";
                                            applyTotalText(totalVal, inputStr, false);
                                        } else {
                                            inputStr = totalVal + "";
                                            applyTotalText(totalVal, inputStr, false);
                                        }
                                    } else {
                                        inputStr = totalVal + "";
                                        applyTotalText(totalVal, inputStr, false);
                                    }
                                } else {
                                    int result = Integer.parseInt(inputStr) - 1;
                                    inputStr = result + "";
                                    applyTotalText(totalVal, inputStr, false);
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            ToastUtils.show("总量限制为1~999.9");
                        }
                    } else {
                        ToastUtils.show("请先选择药品");
                    }
                } else {
                    ToastUtils.show("请先选择药房");
                }
                break;
            // Plus on the total runs while totalVal is below 999. From an empty box, 0.0 becomes
            // 1.0 with the text "1.0"; unlike the dose plus, no extra zero is appended.
            case R.id.iv_add_all:
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugCode != null && !drugCode.equals("")) {
                        if (totalVal < 999) {
                            String[] fenStrArr = (totalVal + "").split("\\.");
                            String s = Integer.valueOf(Integer.parseInt(fenStrArr[0]) + 1) + "." + fenStrArr[1];
                            totalVal = Double.parseDouble(s);

                            String inputStr = etNumAll.getText().toString().trim();
                            try {
                                if (inputStr.contains(".")) {
                                    String[] inputStrArr = inputStr.split("\\.");
                                    if (inputStrArr.length == 1) {
                                        int result = Integer.parseInt(inputStrArr[0]) + 1;
                                        inputStr = result + ".";
                                        applyTotalText(totalVal, inputStr, false);
                                    } else if (inputStrArr[1].length() == 2) {
                                        String lastDigit = inputStrArr[1].substring(1, 2);
                                        if (lastDigit.equals("0")) {
                                            inputStr = totalVal + "";
                                            applyTotalText(totalVal, inputStr, false);
                                        } else {
                                            inputStr = totalVal + "";
                                            applyTotalText(totalVal, inputStr, false);
                                        }
                                    } else {
                                        inputStr = totalVal + "";
                                        applyTotalText(totalVal, inputStr, false);
                                    }
                                } else {
                                    if (inputStr.equals("")) {
                                        inputStr = totalVal + "";
                                        applyTotalText(totalVal, inputStr, false);
                                    } else {
                                        int result = Integer.parseInt(inputStr) + 1;
                                        inputStr = result + "";
                                        applyTotalText(totalVal, inputStr, false);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            ToastUtils.show("总量限制为1~999.9");
                        }
                    } else {
                        ToastUtils.show("请先选择药品");
                    }
                } else {
                    ToastUtils.show("请先选择药房");
                }
                break;
            // Days step down only from 2 or more, so the value stays at least 1. The new text
            // fires the days watcher, which also sets isDayInput and the submit color.
            case R.id.iv_minus_day:
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugCode != null && !drugCode.equals("")) {
                        if (days > 1) {
                            days = days - 1;
                            etNumDay.setText(days + "");
                            if (days <= 1) {
                                ivMinusDay.setImageResource(R.drawable.ic_minus_disabled);
                                ivAddDay.setImageResource(R.drawable.ic_add_enabled);
                            } else {
                                ivMinusDay.setImageResource(R.drawable.ic_minus_enabled);
                                ivAddDay.setImageResource(R.drawable.ic_add_enabled);
                            }
                        } else {
                            ToastUtils.show("天数限制为1~99");
                        }
                    } else {
                        ToastUtils.show("请先选择药品");
                    }
                } else {
                    ToastUtils.show("请先选择药房");
                }
                break;
            // Days step up to at most 99; from an empty box, days goes from 0 to 1.
            case R.id.iv_add_day:
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugCode != null && !drugCode.equals("")) {
                        if (days < 99) {
                            days = days + 1;
                            etNumDay.setText(days + "");
                            if (days == 1) {
                                ivMinusDay.setImageResource(R.drawable.ic_minus_disabled);
                                ivAddDay.setImageResource(R.drawable.ic_add_enabled);
                            } else if (days == 99) {
                                ivMinusDay.setImageResource(R.drawable.ic_minus_enabled);
                                ivAddDay.setImageResource(R.drawable.ic_add_disabled);
                            } else {
                                ivMinusDay.setImageResource(R.drawable.ic_minus_enabled);
                                ivAddDay.setImageResource(R.drawable.ic_add_enabled);
                            }
                        } else {
                            ToastUtils.show("天数限制为1~99");
                        }
                    } else {
                        ToastUtils.show("请先选择药品");
                    }
                } else {
                    ToastUtils.show("请先选择药房");
                }
                break;
            // Clearing through setText also runs the remark watcher, which hides this icon again.
            case R.id.iv_remark:
                remarks = "";
                etRemark.setText("");
                break;
        }
    }

    /**
     * Writes accepted dose text and chooses step icons by range. Up to 1, minus is disabled;
     * between 1 and 999999, both are enabled; from 999999, plus is disabled. Anything else, such
     * as a negative value or NaN, blanks the box and disables both. The doseVal parameter hides
     * the field, so the cap assigns this.doseVal. Every call in this class passes false for
     * needToast, so a toast appears only when the value is capped.
     */
    private void applyDoseText(Double doseVal, String inputStr, boolean needToast) {
        if (doseVal == 0.0) {
            etNum.setText(inputStr);
            etNum.setSelection(cursorPositionOne);
            ivMinus.setImageResource(R.drawable.ic_minus_disabled);
            ivAdd.setImageResource(R.drawable.ic_add_enabled);
            if (needToast) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        } else if (doseVal > 0 && doseVal < 1) {
            etNum.setText(inputStr);
            etNum.setSelection(cursorPositionOne);
            ivMinus.setImageResource(R.drawable.ic_minus_disabled);
            ivAdd.setImageResource(R.drawable.ic_add_enabled);
            if (needToast) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        } else if (doseVal == 1) {
            etNum.setText(inputStr);
            etNum.setSelection(cursorPositionOne);
            ivMinus.setImageResource(R.drawable.ic_minus_disabled);
            ivAdd.setImageResource(R.drawable.ic_add_enabled);
            if (needToast) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        } else if (doseVal > 1 && doseVal < 999999) {
            etNum.setText(inputStr);
            etNum.setSelection(cursorPositionOne);
            ivMinus.setImageResource(R.drawable.ic_minus_enabled);
            ivAdd.setImageResource(R.drawable.ic_add_enabled);
            if (needToast) {
                ToastUtils.show("");
            }
        } else if (doseVal == 999999) {
            etNum.setText(inputStr);
            etNum.setSelection(cursorPositionOne);
            ivMinus.setImageResource(R.drawable.ic_minus_enabled);
            ivAdd.setImageResource(R.drawable.ic_add_disabled);
            if (needToast) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        } else if (doseVal > 999999) {
            // Values above 999999.99 are replaced by that maximum, with the cursor at 9, its
            // length; for example, typing "1234567" stores 999999.99. Between 999999 and 999999.99
            // the typed text stays.
            if (doseVal > 999999.99) {
                this.doseVal = 999999.99;
                etNum.setText("999999.99");
                etNum.setSelection(9);
                needToast = true;
            } else {
                etNum.setText(inputStr);
                etNum.setSelection(cursorPositionOne);
            }
            ivMinus.setImageResource(R.drawable.ic_minus_enabled);
            ivAdd.setImageResource(R.drawable.ic_add_disabled);
            if (needToast) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        } else {
            etNum.setText(" ");
            etNum.setSelection(1);
            ivMinus.setImageResource(R.drawable.ic_minus_disabled);
            ivAdd.setImageResource(R.drawable.ic_add_disabled);
            if (needToast) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        }
    }

    /**
     * Same range logic as applyDoseText, with limits 999 and 999.9. The totalVal parameter hides
     * the field, so the cap assigns this.totalVal.
     */
    private void applyTotalText(Double totalVal, String inputStr, boolean needToast) {
        if (totalVal == 0.0) {
            etNumAll.setText(inputStr);
            etNumAll.setSelection(cursorPositionTwo);
            ivMinusAll.setImageResource(R.drawable.ic_minus_disabled);
            ivAddAll.setImageResource(R.drawable.ic_add_enabled);
            if (needToast) {
                ToastUtils.show("总量限制为1~999.9");
            }
        } else if (totalVal > 0 && totalVal < 1) {
            etNumAll.setText(inputStr);
            etNumAll.setSelection(cursorPositionTwo);
            ivMinusAll.setImageResource(R.drawable.ic_minus_disabled);
            ivAddAll.setImageResource(R.drawable.ic_add_enabled);
            if (needToast) {
                ToastUtils.show("总量限制为1~999.9");
            }
        } else if (totalVal == 1) {
            etNumAll.setText(inputStr);
            etNumAll.setSelection(cursorPositionTwo);
            ivMinusAll.setImageResource(R.drawable.ic_minus_disabled);
            ivAddAll.setImageResource(R.drawable.ic_add_enabled);
            if (needToast) {
                ToastUtils.show("总量限制为1~999.9");
            }
        } else if (totalVal > 1 && totalVal < 999) {
            etNumAll.setText(inputStr);
            etNumAll.setSelection(cursorPositionTwo);
            ivMinusAll.setImageResource(R.drawable.ic_minus_enabled);
            ivAddAll.setImageResource(R.drawable.ic_add_enabled);
            if (needToast) {
                ToastUtils.show("");
            }
        } else if (totalVal == 999) {
            etNumAll.setText(inputStr);
            etNumAll.setSelection(cursorPositionTwo);
            ivMinusAll.setImageResource(R.drawable.ic_minus_enabled);
            ivAddAll.setImageResource(R.drawable.ic_add_disabled);
            if (needToast) {
                ToastUtils.show("总量限制为1~999.9");
            }
        } else if (totalVal > 999) {
            // For example, "1000" is replaced by "999.9" with the cursor at 5.
            if (totalVal > 999.9) {
                this.totalVal = 999.9;
                etNumAll.setText("999.9");
                etNumAll.setSelection(5);
                needToast = true;
            } else {
                etNumAll.setText(inputStr);
                etNumAll.setSelection(cursorPositionTwo);
            }
            ivMinusAll.setImageResource(R.drawable.ic_minus_enabled);
            ivAddAll.setImageResource(R.drawable.ic_add_disabled);
            if (needToast) {
                ToastUtils.show("总量限制为1~999.9");
            }
        } else {
            etNumAll.setText(" ");
            etNumAll.setSelection(1);
            ivMinusAll.setImageResource(R.drawable.ic_minus_disabled);
            ivAddAll.setImageResource(R.drawable.ic_add_disabled);
            if (needToast) {
                ToastUtils.show("总量限制为1~999.9");
            }
        }
    }

    /**
     * Builds a new usage popup over usageList on every call. Searching filters locally into
     * filteredUsageList by substring of name or code. An empty query matches every entry, because
     * contains("") is true. A valid pick or a cancel sets usageLoadable back to true and dismisses
     * the dialog.
     */
    private void showUsagePicker() {
        View view = View.inflate(context, R.layout.popup_xo_add_drug_usage_picker, null);
        usageRecycler = view.findViewById(R.id.ry_2);
        usageEmptyLayout = view.findViewById(R.id.his_record_container);
        usageEmptyImage = view.findViewById(R.id.usage_empty_icon);
        usageRetry = view.findViewById(R.id.tv_error);
        TextView cancel = view.findViewById(R.id.tv_cancel_2);
        EditText etSearch = view.findViewById(R.id.et_drug);
        ImageView ivClear = view.findViewById(R.id.iv_clear);
        TextView tvSearch = view.findViewById(R.id.tv_search);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                usageSearch = s + "";
                // The 20-character limit is only announced here; this watcher does not cut the
                // text.
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }
                if (TextUtils.isEmpty(usageSearch)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(usageSearch)) {
                        ivClear.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usageSearch = "";
                etSearch.setText("");
            }
        });

        // The search runs only when the search button is pressed; typing just records usageSearch.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filteredUsageList.clear();
                if (usageList != null && usageList.size() > 0) {
                    for (int i = 0; i < usageList.size(); i++) {
                        XOQueryUsageListBean bean = usageList.get(i);
                        if (bean != null) {
                            String name = bean.getName() == null ? "" : bean.getName();
                            String code = bean.getCode() == null ? "" : bean.getCode();
                            if (name.contains(usageSearch) || code.contains(usageSearch)) {
                                filteredUsageList.add(bean);
                            }
                        }
                    }
                }

                // A non-empty result goes to the adapter and the list is shown; otherwise the
                // empty image is shown. The retry text stays hidden in both cases.
                if (filteredUsageList != null && filteredUsageList.size() > 0) {
                    usageAdapter.setUsageList(filteredUsageList);
                    usageRecycler.setVisibility(View.VISIBLE);
                    usageEmptyLayout.setVisibility(View.GONE);
                    usageEmptyImage.setVisibility(View.GONE);
                    usageRetry.setVisibility(View.GONE);
                } else {
                    usageRecycler.setVisibility(View.GONE);
                    usageEmptyLayout.setVisibility(View.VISIBLE);
                    usageEmptyImage.setVisibility(View.VISIBLE);
                    usageRetry.setVisibility(View.GONE);
                }
            }
        });

        // The adapter starts on the full usageList, and a search swaps in the filtered list.
        usageAdapter = new XOUsageListAdapter(context, usageList);
        usageRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        usageRecycler.setAdapter(usageAdapter);
        usageAdapter.setOnItemClickListener(new XOUsageListAdapter.UsageItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<XOQueryUsageListBean> list) {
                // Code and name are read at the given position from the list passed by the
                // adapter. An entry with an empty code or name is refused with a toast, and the
                // popup stays open.
                usageCode = list.get(position).getCode() == null ? "" : list.get(position).getCode();
                usageName = list.get(position).getName() == null ? "" : list.get(position).getName();
                if (!usageCode.equals("") && !usageName.equals("")) {
                    tvUsage.setText(usageName);
                    tvUsage.setTextColor(Color.parseColor("#333333"));
                    isUsageChoosed = true;
                    refreshSubmitState();

                    usageLoadable = true;
                    usageDialog.dismiss();
                } else {
                    ToastUtils.show("提示：该用法失效，请选择其他用法");
                }
            }
        });

        // Cancelling leaves the current usage choice unchanged.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usageLoadable = true;
                usageDialog.dismiss();
            }
        });

        usageDialog = new PopupDialog(context, view);
        usageDialog.show();
    }

    /**
     * Frequency popup, built and behaving like the usage popup, over frequencyList and
     * filteredFrequencyList.
     */
    private void showFrequencyPicker() {
        View view = View.inflate(context, R.layout.popup_xo_add_drug_frequency_picker, null);
        frequencyRecycler = view.findViewById(R.id.ry_2);
        frequencyEmptyLayout = view.findViewById(R.id.his_record_container);
        frequencyEmptyImage = view.findViewById(R.id.usage_empty_icon);
        frequencyRetry = view.findViewById(R.id.tv_error);
        TextView cancel = view.findViewById(R.id.tv_cancel_2);
        EditText etSearch = view.findViewById(R.id.et_drug);
        ImageView ivClear = view.findViewById(R.id.iv_clear);
        TextView tvSearch = view.findViewById(R.id.tv_search);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                frequencySearch = s + "";
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }
                if (TextUtils.isEmpty(frequencySearch)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(frequencySearch)) {
                        ivClear.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frequencySearch = "";
                etSearch.setText("");
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filteredFrequencyList.clear();
                if (frequencyList != null && frequencyList.size() > 0) {
                    for (int i = 0; i < frequencyList.size(); i++) {
                        XOQueryFrequencyListBean bean = frequencyList.get(i);
                        if (bean != null) {
                            String name = bean.getName() == null ? "" : bean.getName();
                            String code = bean.getCode() == null ? "" : bean.getCode();
                            if (name.contains(frequencySearch) || code.contains(frequencySearch)) {
                                filteredFrequencyList.add(bean);
                            }
                        }
                    }
                }

                if (filteredFrequencyList != null && filteredFrequencyList.size() > 0) {
                    frequencyAdapter.updateData(filteredFrequencyList);
                    frequencyRecycler.setVisibility(View.VISIBLE);
                    frequencyEmptyLayout.setVisibility(View.GONE);
                    frequencyEmptyImage.setVisibility(View.GONE);
                    frequencyRetry.setVisibility(View.GONE);
                } else {
                    frequencyRecycler.setVisibility(View.GONE);
                    frequencyEmptyLayout.setVisibility(View.VISIBLE);
                    frequencyEmptyImage.setVisibility(View.VISIBLE);
                    frequencyRetry.setVisibility(View.GONE);
                }
            }
        });

        frequencyAdapter = new XOFrequencyListAdapter(context, frequencyList);
        frequencyRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        frequencyRecycler.setAdapter(frequencyAdapter);
        frequencyAdapter.setOnItemClickListener(new XOFrequencyListAdapter.OnFrequencyItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<XOQueryFrequencyListBean> list) {
                // As with usage, an entry missing its code or name is refused and the popup stays
                // open.
                frequencyCode = list.get(position).getCode() == null ? "" : list.get(position).getCode();
                frequencyName = list.get(position).getName() == null ? "" : list.get(position).getName();

                if (!frequencyCode.equals("") && !frequencyName.equals("")) {
                    tvFrequency.setText(frequencyName);
                    tvFrequency.setTextColor(Color.parseColor("#333333"));
                    isFrequencyChoosed = true;
                    refreshSubmitState();

                    frequencyLoadable = true;
                    frequencyDialog.dismiss();
                } else {
                    ToastUtils.show("提示：该频次失效，请选择其他频次");
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frequencyLoadable = true;
                frequencyDialog.dismiss();
            }
        });

        frequencyDialog = new PopupDialog(context, view);
        frequencyDialog.show();
    }

    /**
     * Pharmacy popup, following the usage popup's pattern but matching on pName and pCode.
     */
    private void showPharmacyPicker() {
        final View view = View.inflate(context, R.layout.popup_xo_add_drug_pharmacy_picker, null);
        pharmacyRecycler = view.findViewById(R.id.ry_2);
        pharmacyEmptyLayout = view.findViewById(R.id.his_record_container);
        pharmacyEmptyImage = view.findViewById(R.id.usage_empty_icon);
        pharmacyRetry = view.findViewById(R.id.tv_error);
        TextView cancel = view.findViewById(R.id.tv_cancel_2);
        EditText etSearch = view.findViewById(R.id.et_drug);
        ImageView ivClear = view.findViewById(R.id.iv_clear);
        TextView tvSearch = view.findViewById(R.id.tv_search);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pharmacySearch = s + "";
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }
                if (TextUtils.isEmpty(pharmacySearch)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(pharmacySearch)) {
                        ivClear.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pharmacySearch = "";
                etSearch.setText("");
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filteredPharmacyList.clear();
                if (pharmacyList != null && pharmacyList.size() > 0) {
                    for (int i = 0; i < pharmacyList.size(); i++) {
                        XOQueryPharmacyListBean bean = pharmacyList.get(i);
                        if (bean != null) {
                            String name = bean.getpName() == null ? "" : bean.getpName();
                            String code = bean.getpCode() == null ? "" : bean.getpCode();
                            if (name.contains(pharmacySearch) || code.contains(pharmacySearch)) {
                                filteredPharmacyList.add(bean);
                            }
                        }
                    }
                }

                if (filteredPharmacyList != null && filteredPharmacyList.size() > 0) {
                    pharmacyAdapter.setData(filteredPharmacyList);
                    pharmacyRecycler.setVisibility(View.VISIBLE);
                    pharmacyEmptyLayout.setVisibility(View.GONE);
                    pharmacyEmptyImage.setVisibility(View.GONE);
                    pharmacyRetry.setVisibility(View.GONE);
                } else {
                    pharmacyRecycler.setVisibility(View.GONE);
                    pharmacyEmptyLayout.setVisibility(View.VISIBLE);
                    pharmacyEmptyImage.setVisibility(View.VISIBLE);
                    pharmacyRetry.setVisibility(View.GONE);
                }
            }
        });

        pharmacyAdapter = new XOPharmacyListAdapter(context, pharmacyList);
        pharmacyRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        pharmacyRecycler.setAdapter(pharmacyAdapter);
        pharmacyAdapter.setOnItemClickListener(new XOPharmacyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<XOQueryPharmacyListBean> list) {
                // Drugs are requested per pharmacy code. A valid pharmacy here therefore clears
                // the drug, usage, frequency, dose, days and total. The step buttons are hidden
                // with INVISIBLE, which keeps their layout space, and the amount boxes lose their
                // cursor. The remark is kept.
                pharmacyCode = list.get(position).getpCode() == null ? "" : list.get(position).getpCode();
                pharmacyName = list.get(position).getpName() == null ? "" : list.get(position).getpName();
                if (!pharmacyCode.equals("") && !pharmacyName.equals("")) {
                    // 药房
                    tvPharmacy.setText(pharmacyName);
                    tvPharmacy.setTextColor(Color.parseColor("#333333"));
                    isPharmacyChoosed = true;
                    // pharmacyLoadable is released only for a valid selection. After an invalid
                    // one, the popup stays open and the flag stays false until cancel.
                    pharmacyLoadable = true;

                    // 药品
                    drugCode = "";
                    drugName = "";
                    tvDrug.setText("请选择药品");
                    tvDrug.setTextColor(Color.parseColor("#bdbdbd"));
                    isDrugChoosed = false;

                    // 用法
                    usageCode = "";
                    usageName = "";
                    tvUsage.setText("请选择用法");
                    tvUsage.setTextColor(Color.parseColor("#bdbdbd"));
                    isUsageChoosed = false;

                    // 每次量
                    ivMinus.setVisibility(View.INVISIBLE);
                    ivAdd.setVisibility(View.INVISIBLE);
                    doseVal = 0.0;
                    // Writing the placeholder fires the dose watcher, which takes its empty
                    // branch. The flag below is set to false after that in any case; days and
                    // total behave the same way.
                    etNum.setText(" ");
                    etNum.setCursorVisible(false);
                    tvNum.setVisibility(View.GONE);
                    isDoseInput = false;

                    // 天数
                    ivMinusDay.setVisibility(View.INVISIBLE);
                    ivAddDay.setVisibility(View.INVISIBLE);
                    days = 0;
                    etNumDay.setText(" ");
                    etNumDay.setCursorVisible(false);
                    tvNumDay.setVisibility(View.GONE);
                    isDayInput = false;

                    // 总量
                    ivMinusAll.setVisibility(View.INVISIBLE);
                    ivAddAll.setVisibility(View.INVISIBLE);
                    totalVal = 0.0;
                    etNumAll.setText(" ");
                    etNumAll.setCursorVisible(false);
                    tvNumAll.setVisibility(View.GONE);
                    isTotalInput = false;

                    // 频次
                    frequencyCode = "";
                    frequencyName = "";
                    tvFrequency.setText("请选择频次");
                    tvFrequency.setTextColor(Color.parseColor("#bdbdbd"));
                    isFrequencyChoosed = false;
                    refreshSubmitState();

                    pharmacyDialog.dismiss();
                } else {
                    ToastUtils.show("提示：该药房失效，请选择其他药房");
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pharmacyLoadable = true;
                pharmacyDialog.dismiss();
            }
        });

        pharmacyDialog = new PopupDialog(context, view);
        pharmacyDialog.show();
    }

    /**
     * Fetches usage options with no parameters. Code "0" with a non-empty list replaces usageList
     * and opens the picker. An empty list or any other code shows a toast only.
     */
    public void loadUsages() {
        HashMap<String, Object> map = new HashMap<>();
        UsageListRequest request = new UsageListRequest(context, map);
        request.execute(new Action2<List<XOQueryUsageListBean>, String>() {
            @Override
            public void call(List<XOQueryUsageListBean> list, String code) {
                // A response that arrives once the activity is finishing is dropped, so no popup
                // or toast appears on a closing screen.
                if (context.isFinishing()) return;
                if (TextUtils.equals(code, "0")) {
                    if (list != null && list.size() > 0) {
                        usageList.clear();
                        usageList.addAll(list);
                        showUsagePicker();
                    } else {
                        ToastUtils.show("暂无用法");
                    }
                } else if (TextUtils.equals(code, "1")) {
                    ToastUtils.show("网络请求错误");
                } else {
                    ToastUtils.show("网络请求错误");
                }
            }
        });
    }

    /**
     * Like loadUsages, for frequencies. With showDialog false, no popup opens. Instead the stored
     * frequencyCode is looked up in the new list, and when a matching entry has a name,
     * frequencyName and the label are refreshed from it.
     */
    public void loadFrequencies(final boolean showDialog) {
        HashMap<String, Object> map = new HashMap<>();
        FrequencyListRequest request = new FrequencyListRequest(context, map);
        request.execute(new Action2<List<XOQueryFrequencyListBean>, String>() {
            @Override
            public void call(List<XOQueryFrequencyListBean> list, String code) {
                if (context.isFinishing()) return;
                if (TextUtils.equals(code, "0")) {
                    if (list != null && list.size() > 0) {
                        frequencyList.clear();
                        frequencyList.addAll(list);
                        if (showDialog) {
                            showFrequencyPicker();
                        } else {
                            if (!frequencyCode.equals("")) {
                                for (int i = 0; i < frequencyList.size(); i++) {
                                    String code1 = frequencyList.get(i).getCode() == null ? "" : frequencyList.get(i).getCode();
                                    String name = frequencyList.get(i).getName() == null ? "" : frequencyList.get(i).getName();
                                    if (frequencyCode.equals(code1)) {
                                        frequencyName = name;
                                        if (!frequencyName.equals("")) {
                                            tvFrequency.setText(frequencyName);
                                            tvFrequency.setTextColor(Color.parseColor("#333333"));
                                            isFrequencyChoosed = true;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtils.show("暂无频次");
                    }
                } else if (TextUtils.equals(code, "1")) {
                    ToastUtils.show("网络请求错误");
                } else {
                    ToastUtils.show("网络请求错误");
                }
            }
        });
    }

    /**
     * Requests the pharmacy list using a fixed dept code and the code from
     * UserUtils.getUserCode(). Every path that does not open the picker sets pharmacyLoadable back
     * to true, so the row can be tapped again.
     */
    public void loadPharmacies() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("deptCode", "0317");
        map.put("docCode", UserUtils.getUserCode());
        PharmacyListRequest request = new PharmacyListRequest(context, map);
        request.execute(new Action2<List<XOQueryPharmacyListBean>, String>() {
            @Override
            public void call(List<XOQueryPharmacyListBean> list, String code) {
                if (context.isFinishing()) return;
                if (TextUtils.equals(code, "0")) {
                    if (list != null && list.size() > 0) {
                        pharmacyList.clear();
                        pharmacyList.addAll(list);
                        showPharmacyPicker();
                    } else {
                        pharmacyLoadable = true;
                        ToastUtils.show("暂无药房");
                    }
                } else if (TextUtils.equals(code, "1")) {
                    pharmacyLoadable = true;
                    ToastUtils.show("网络请求错误");
                } else {
                    pharmacyLoadable = true;
                    ToastUtils.show("网络请求错误");
                }
            }
        });
    }

    /**
     * Loads a page of drugs for the current pharmacy and search text. When isRefresh is true,
     * paging starts again at 1 and the results replace drugList; otherwise they are appended. When
     * isAll is true the picker popup is built; when it is false the popup already on screen is
     * updated.
     */
    public void loadDrugs(boolean isRefresh, final boolean isAll) {
        if (isRefresh) {
            page = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("search", drugSearch);
        map.put("pCode", pharmacyCode);
        map.put("page", page);
        map.put("rows", pageRows);
        DrugListRequest request = new DrugListRequest(context, map);
        request.execute(new Action2<List<XOQueryDrugListBean>, String>() {
            @Override
            public void call(List<XOQueryDrugListBean> list, String code) {
                if (context.isFinishing()) return;
                if (TextUtils.equals(code, "0")) {
                    // On a refresh with isAll, showDrugPicker must run first, because it assigns
                    // drugRecycler and the empty-state views used just below. With isAll false,
                    // those views come from the popup that is already open.
                    if (isRefresh) {
                        if (list != null && list.size() > 0) {
                            drugList.clear();
                            drugList.addAll(list);
                            if (isAll) {
                                showDrugPicker();
                            } else {
                                drugLoadable = true;
                                drugAdapter.notifyDataSetChanged();
                            }
                            drugRecycler.scrollToPosition(0);
                            drugRecycler.setVisibility(View.VISIBLE);
                            drugEmptyLayout.setVisibility(View.GONE);
                            drugEmptyImage.setVisibility(View.GONE);
                            drugRetry.setVisibility(View.GONE);
                        } else {
                            // An empty first page still opens the picker, which then shows its
                            // empty view.
                            if (isAll) {
                                showDrugPicker();
                            } else {
                                drugLoadable = true;
                            }
                            drugRecycler.setVisibility(View.GONE);
                            drugEmptyLayout.setVisibility(View.VISIBLE);
                            drugEmptyImage.setVisibility(View.VISIBLE);
                            drugRetry.setVisibility(View.GONE);
                        }
                    } else {
                        // Load-more appends the results. An empty page undoes the page++ from
                        // onLoadMore, for example taking 3 back to 2, so the next attempt requests
                        // the same page again.
                        drugLoadable = true;
                        if (list != null && list.size() > 0) {
                            drugList.addAll(list);
                            drugAdapter.notifyDataSetChanged();
                        } else {
                            page--;
                        }
                    }
                } else if (TextUtils.equals(code, "1")) {
                    // Any failure releases drugLoadable so the row or a search can try again.
                    drugLoadable = true;
                    ToastUtils.show("网络请求错误");
                } else {
                    drugLoadable = true;
                    ToastUtils.show("网络请求错误");
                }
            }
        });
    }

    /**
     * Builds the drug popup. Unlike the other pickers, searching and the retry text start a new
     * server query through loadDrugs(true, false) with drugSearch. Pull-to-refresh reloads page 1,
     * and pulling up requests the next page. finishRefresh and finishLoadMore are called with 1000
     * before each request starts.
     */
    private void showDrugPicker() {
        View view = View.inflate(this.context, R.layout.popup_xo_add_drug_drug_picker, null);
        refreshLayout = view.findViewById(R.id.smart);
        drugRecycler = view.findViewById(R.id.ry_2);
        drugEmptyLayout = view.findViewById(R.id.his_record_container);
        drugEmptyImage = view.findViewById(R.id.usage_empty_icon);
        drugRetry = view.findViewById(R.id.tv_error);
        TextView cancel = view.findViewById(R.id.tv_cancel_2);
        EditText etSearch = view.findViewById(R.id.et_drug);
        ImageView ivClear = view.findViewById(R.id.iv_clear);
        TextView tvSearch = view.findViewById(R.id.tv_search);

        drugRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDrugs(true, false);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                drugSearch = s + "";
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }
                if (TextUtils.isEmpty(drugSearch)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(drugSearch)) {
                        ivClear.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drugSearch = "";
                etSearch.setText("");
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDrugs(true, false);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                page = 1;
                loadDrugs(true, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; loadDrugs lowers it again when the page comes
                // back empty.
                refreshLayout.finishLoadMore(1000);
                page++;
                loadDrugs(false, false);
            }
        });

        drugAdapter = new XODrugListAdapter(context, drugList);
        drugRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        drugRecycler.setAdapter(drugAdapter);
        // Reads the tapped entry from drugList. Only entries with both a code and a name continue
        // to loadDrugDetail, which fetches stock and defaults before anything in the form changes.
        drugAdapter.setOnItemClickListener(new XODrugListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String codeS = drugList.get(position).getCode() == null ? "" : drugList.get(position).getCode();
                String nameS = drugList.get(position).getName() == null ? "" : drugList.get(position).getName();
                if (!codeS.equals("") && !nameS.equals("")) {
                    loadDrugDetail(codeS);
                } else {
                    ToastUtils.show("提示：该药品失效，请选择其他药品");
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drugLoadable = true;
                drugDialog.dismiss();
            }
        });

        drugDialog = new PopupDialog(this.context, view);
        drugDialog.show();
    }

    /**
     * Fetches details for one drug at the chosen pharmacy. An empty repertory counts as out of
     * stock and only shows a toast, and the drug popup stays open. Otherwise DrugConfirmDialog
     * shows the detail. On confirm, the drug's defaults replace the form's drug, usage, frequency,
     * units and dose; days, total and the remark are cleared, and the popup is dismissed.
     */
    public void loadDrugDetail(String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("pCode", pharmacyCode);
        map.put("pName", pharmacyName);
        DrugDetailRequest request = new DrugDetailRequest(context, map);
        request.execute(new Action2<XOQueryDrugDetailBean, String>() {
            @Override
            public void call(final XOQueryDrugDetailBean detail, String code) {
                if (context.isFinishing()) return;
                if (TextUtils.equals(code, "0")) {

                    if (detail != null) {
                        String repertory = detail.getRepertory() == null ? "" : detail.getRepertory();
                        if (repertory.equals("")) {
                            ToastUtils.show("提示：该药品库存数量不足，请选择其他药品");
                        } else {
                            // Nothing in the form changes until the confirm action runs.
                            new DrugConfirmDialog(context).setDrugDetail(detail).setOnConfirmListener(new Action0() {
                                @Override
                                public void call() {
                                    String codeS = detail.getDrugCode() == null ? "" : detail.getDrugCode();
                                    String nameS = detail.getDrugName() == null ? "" : detail.getDrugName();
                                    drugType = detail.getDrugType() == null ? "" : detail.getDrugType();
                                    drugQuality = detail.getDrugQuality() == null ? "" : detail.getDrugQuality();
                                    pefDoseUnitLv = detail.getPefDoseUnitLv() == null ? "" : detail.getPefDoseUnitLv();
                                    drugSpecs = detail.getDrugSpecs() == null ? "" : detail.getDrugSpecs();
                                    drugMoney = detail.getDrugMoney() == null ? 0.0 : detail.getDrugMoney();

                                    doseUnit = detail.getDoseUnit() == null ? "" : detail.getDoseUnit();
                                    packUnit = detail.getPackUnit() == null ? "" : detail.getPackUnit();

                                    String usageCodeS = detail.getDrugUsage() == null ? "" : detail.getDrugUsage();
                                    String usageNameS = detail.getDefUsageName() == null ? "" : detail.getDefUsageName();
                                    String frequencyCodeS = detail.getDrugFre() == null ? "" : detail.getDrugFre();
                                    String fequencyNameS = detail.getDrugFreName() == null ? "" : detail.getDrugFreName();
                                    String doseS = detail.getDrugDose() == null ? "" : detail.getDrugDose();

                                    if (!codeS.equals("") && !nameS.equals("")) {
                                        drugCode = codeS;
                                        drugName = nameS;
                                        tvDrug.setText(drugName);
                                        tvDrug.setTextColor(Color.parseColor("#333333"));
                                        isDrugChoosed = true;
                                    } else {
                                        drugCode = "";
                                        drugName = "";
                                        tvDrug.setText("请选择药品");
                                        tvDrug.setTextColor(Color.parseColor("#bdbdbd"));
                                        isDrugChoosed = false;
                                    }

                                    // The drug's default frequency and usage override earlier
                                    // choices. An empty default clears the choice instead of
                                    // keeping the old one.
                                    if (!frequencyCodeS.equals("") && !fequencyNameS.equals("")) {
                                        frequencyCode = frequencyCodeS;
                                        frequencyName = fequencyNameS;
                                        tvFrequency.setText(frequencyName);
                                        tvFrequency.setTextColor(Color.parseColor("#333333"));
                                        isFrequencyChoosed = true;
                                    } else {
                                        frequencyCode = "";
                                        frequencyName = "";
                                        tvFrequency.setText("请选择频次");
                                        tvFrequency.setTextColor(Color.parseColor("#bdbdbd"));
                                        isFrequencyChoosed = false;
                                    }

                                    if (!usageCodeS.equals("") && !usageNameS.equals("")) {
                                        usageCode = usageCodeS;
                                        usageName = usageNameS;
                                        tvUsage.setText(usageName);
                                        tvUsage.setTextColor(Color.parseColor("#333333"));
                                        isUsageChoosed = true;
                                    } else {
                                        usageCode = "";
                                        usageName = "";
                                        tvUsage.setText("请选择用法");
                                        tvUsage.setTextColor(Color.parseColor("#bdbdbd"));
                                        isUsageChoosed = false;
                                    }

                                    if (!doseUnit.equals("")) {
                                        tvNum.setVisibility(View.VISIBLE);
                                        tvNum.setText(doseUnit);
                                    } else {
                                        tvNum.setVisibility(View.GONE);
                                    }

                                    tvNumDay.setVisibility(View.VISIBLE);
                                    tvNumDay.setText("天");

                                    if (!packUnit.equals("")) {
                                        tvNumAll.setVisibility(View.VISIBLE);
                                        tvNumAll.setText(packUnit);
                                    } else {
                                        tvNumAll.setVisibility(View.GONE);
                                    }

                                    // A default dose from the drug fills the dose box through
                                    // setDoseFromText. In both branches, total and days are reset
                                    // to empty, so they must be entered again for the new drug.
                                    // The setText calls in these helpers run the input watchers,
                                    // which recompute the input flags from the written values.
                                    if (!doseS.equals("")) {
                                        isDoseInput = true;
                                        isTotalInput = false;
                                        setDoseFromText(doseS);
                                        resetTotalInput();
                                        resetDayInput();
                                    } else {
                                        enableDoseInput();
                                        ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                                        ivAdd.setImageResource(R.drawable.ic_add_enabled);
                                        doseVal = 0.0;
                                        etNum.setText(" ");
                                        isDoseInput = false;
                                        isTotalInput = false;
                                        resetTotalInput();
                                        resetDayInput();
                                    }

                                    // Clearing the remark through setText also runs its watcher,
                                    // which hides the clear icon.
                                    remarks = "";
                                    etRemark.setText("");
                                    ivMinus.setVisibility(View.VISIBLE);
                                    ivAdd.setVisibility(View.VISIBLE);
                                    ivMinusDay.setVisibility(View.VISIBLE);
                                    ivAddDay.setVisibility(View.VISIBLE);
                                    ivMinusAll.setVisibility(View.VISIBLE);
                                    ivAddAll.setVisibility(View.VISIBLE);
                                    refreshSubmitState();

                                    drugLoadable = true;
                                    // The flag is released and the drug popup closed only after a
                                    // confirmed selection.
                                    drugDialog.dismiss();
                                }
                            });
                        }
                    }
                } else if (TextUtils.equals(code, "1")) {
                    ToastUtils.show("数据异常，请稍后重试");
                } else {
                    ToastUtils.show("数据异常，请稍后重试");
                }
            }
        });
    }

    /**
     * Parses the drug's default dose and sets the step icons by range, as applyDoseText does:
     * minus disabled up to 1, both enabled above 1, plus disabled from 999999. A negative value
     * locks the dose box through disableDoseInput. Text that cannot be parsed is ignored.
     */
    private void setDoseFromText(String result) {
        try {
            Double rest = Double.parseDouble(result);
            if (rest >= 0 && rest <= 1) {
                enableDoseInput();
                ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                ivAdd.setImageResource(R.drawable.ic_add_enabled);
                setDoseValue(rest);
            } else if (rest > 1 && rest < 999999) {
                enableDoseInput();
                ivMinus.setImageResource(R.drawable.ic_minus_enabled);
                ivAdd.setImageResource(R.drawable.ic_add_enabled);
                setDoseValue(rest);
            } else if (rest >= 999999) {
                enableDoseInput();
                ivMinus.setImageResource(R.drawable.ic_minus_enabled);
                ivAdd.setImageResource(R.drawable.ic_add_disabled);
                setDoseValue(rest);
            } else {
                disableDoseInput();
                doseVal = 0.0;
                ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                ivAdd.setImageResource(R.drawable.ic_add_disabled);
                etNum.setText(" ");
                etNum.setSelection(1);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Makes the dose box non-interactive; enableDoseInput restores all four properties.
     */
    private void disableDoseInput() {
        etNum.setClickable(false);// 是否可点击
        etNum.setCursorVisible(false);
        etNum.setFocusable(false);
        etNum.setFocusableInTouchMode(false);// 是否可编辑
    }

    /**
     * Writes a dose with exactly two decimals by cutting, not rounding: 2.5 gives "2.50", 3.0
     * gives "3.00" and 1.256 gives "1.25". doseVal is then parsed back from the written string, so
     * the field and the text agree.
     */
    private void setDoseValue(Double rest) {
        integerStr = "";
        decimalStr = "";
        String format = String.valueOf(rest);
        if (format.contains(".")) {
            String[] split2 = format.split("\\.");
            integerStr = split2[0];
            if (split2[1].length() == 0) {
                decimalStr = ".00";
            } else if (split2[1].length() == 1) {
                decimalStr = "." + split2[1] + "0";
            } else if (split2[1].length() >= 2) {
                decimalStr = "." + split2[1].substring(0, 2);
            }
        }

        try {
            doseVal = Double.parseDouble(integerStr + decimalStr);
        } catch (Exception e) {

        }
        etNum.setText(integerStr + decimalStr);
        etNum.setSelection((integerStr + decimalStr).length());
    }

    /**
     * Empties the total box and makes it editable again. The placeholder fires the total watcher,
     * which sets isTotalInput to false.
     */
    private void resetTotalInput() {
        enableTotalInput();
        ivMinusAll.setImageResource(R.drawable.ic_minus_disabled);
        ivAddAll.setImageResource(R.drawable.ic_add_enabled);
        totalVal = 0.0;
        etNumAll.setText(" ");
    }

    /**
     * Empties the days box and makes it editable again. The placeholder fires the days watcher,
     * which sets isDayInput to false.
     */
    private void resetDayInput() {
        enableDayInput();
        ivMinusDay.setImageResource(R.drawable.ic_minus_disabled);
        ivAddDay.setImageResource(R.drawable.ic_add_enabled);
        days = 0;
        etNumDay.setText(" ");
    }

    /**
     * Counterpart of disableDoseInput for the total box; enableDoseInput and enableDayInput below
     * follow the same pattern.
     */
    private void enableTotalInput() {
        etNumAll.setClickable(true);// 是否可点击
        etNumAll.setCursorVisible(true);
        etNumAll.setFocusable(true);
        etNumAll.setFocusableInTouchMode(true);// 是否可编辑
    }

    private void enableDoseInput() {
        etNum.setClickable(true);// 是否可点击
        etNum.setCursorVisible(true);
        etNum.setFocusable(true);
        etNum.setFocusableInTouchMode(true);// 是否可编辑
    }

    private void enableDayInput() {
        etNumDay.setClickable(true);// 是否可点击
        etNumDay.setCursorVisible(true);
        etNumDay.setFocusable(true);
        etNumDay.setFocusableInTouchMode(true);// 是否可编辑
    }
}
