/*
 * Builds one drug entry and returns it to the calling screen. The user picks a pharmacy, then a
 * drug from a paged, searchable list, then usage and frequency, and enters a per-dose amount, a
 * day count and a total. Each pick is fetched through a request object and chosen in a
 * PopupDialog. Three TextWatchers rewrite the number fields as the user types, keeping the dose to
 * two decimals and the total to one, and they set validity flags that recolour the add button.
 * Picking a pharmacy clears every later field, and confirming a drug fills in defaults and resets
 * days and total; the add button checks the picks and sends an XOAddDrugBean back with RESULT_OK.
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
import com.hr.deanoffice.bean.XOAddDrugBean;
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

import rx.functions.Action0;
import rx.functions.Action2;

/**
 * 添加药品
 */

public class XOAddDrugActivity extends BaseActivity {

    /**
     * ButterKnife binds these views from activity_xo_add_drug. The dose, day and total rows share
     * one pattern: a minus icon, an EditText, a plus icon and a unit label.
     */
    @BindView(R.id.iv_dept)
    ImageView ivDept;
    @BindView(R.id.tv_pharmacy)
    TextView tvPharmacy;
    @BindView(R.id.tv_drug)
    TextView tvDrug;
    @BindView(R.id.tv_usage)
    TextView tvUsage;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    /**
     * Per-dose amount field. Its watcher in initInputWatchers owns its text and shows an empty
     * value as a single space.
     */
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Unit label beside the dose field. It is filled with the drug's dose unit when a drug is
     * confirmed and hidden when the pharmacy changes.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_frequency)
    TextView tvFrequency;
    @BindView(R.id.iv_minus_day)
    ImageView ivMinusDay;
    /**
     * Day-count field. It takes whole numbers only and uses the same single-space placeholder when
     * empty.
     */
    @BindView(R.id.et_num_day)
    EditText etNumDay;
    @BindView(R.id.iv_add_day)
    ImageView ivAddDay;
    @BindView(R.id.tv_num_day)
    TextView tvNumDay;
    @BindView(R.id.iv_minus_all)
    ImageView ivMinusAll;
    /**
     * Total-amount field. Its watcher limits it to one decimal place, and setTotalInput clamps it
     * to 999.9.
     */
    @BindView(R.id.et_num_all)
    EditText etNumAll;
    @BindView(R.id.iv_add_all)
    ImageView ivAddAll;
    @BindView(R.id.tv_num_all)
    TextView tvNumAll;
    /**
     * Add button. updateSubmitButton only changes its background; the checks in onClick decide
     * whether it actually submits.
     */
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Clear icon for the remark. It is visible only while the remark has focus and holds text.
     */
    @BindView(R.id.iv_remark)
    ImageView ivRemark;

    /**
     * Each picker dialog is rebuilt around a new view every time its show method runs. These
     * fields keep the latest one so item clicks and cancel can dismiss it.
     */
    private PopupDialog pharmacyDialog;
    /**
     * Pull-to-refresh container of the drug picker, assigned in showDrugPicker.
     */
    private SmartRefreshLayout refreshLayout;
    private PopupDialog drugDialog;
    private PopupDialog usageDialog;
    private PopupDialog frequencyDialog;

    /**
     * Drug rows shown in the picker. A refresh replaces them and a load-more page appends to them;
     * the drug adapter is built on this same list.
     */
    private List<XOQueryDrugListBean> drugs = new ArrayList<>();
    /**
     * Full pharmacy list from the last successful load. Search matches go into sPharmacies, so the
     * full list stays intact for the next search. usages/sUsages and frequencies/sFrequencies are
     * split the same way.
     */
    private List<XOQueryPharmacyListBean> pharmacies = new ArrayList<>();
    private List<XOQueryPharmacyListBean> sPharmacies = new ArrayList<>();
    private List<XOQueryUsageListBean> usages = new ArrayList<>();
    private List<XOQueryUsageListBean> sUsages = new ArrayList<>();
    private List<XOQueryFrequencyListBean> frequencies = new ArrayList<>();
    private List<XOQueryFrequencyListBean> sFrequencies = new ArrayList<>();

    /**
     * Expanded or collapsed state of the department switch; only the arrow icon reads it.
     */
    private boolean isSpread = false;

    //药品弹窗
    private String drugSearch = "";
    /**
     * Page number of the drug list, starting at 1. onLoadMore raises it before the request, and
     * loadDrugs lowers it again when the page comes back empty.
     */
    private int page = 1;
    /**
     * Number of drug rows requested per page.
     */
    private int rows = 50;
    /**
     * Views of the drug picker, assigned each time showDrugPicker inflates it. loadDrugs touches
     * them after a response, so they must exist before any reload that does not open the popup.
     */
    private RecyclerView drugDialogList;
    private FrameLayout drugEmptyView;
    private ImageView drugEmptyIcon;
    private TextView drugEmptyText;
    private XODrugListAdapter drugAdapter;

    private XOPharmacyListAdapter pharmacyAdapter;
    private RecyclerView pharmacyDialogList;
    private FrameLayout pharmacyEmptyView;
    private ImageView pharmacyEmptyIcon;
    private TextView pharmacyEmptyText;

    private XOUsageListAdapter usageAdapter;
    private RecyclerView usageDialogList;
    private FrameLayout usageEmptyView;
    private ImageView usageEmptyIcon;
    private TextView usageEmptyText;
    /**
     * Text typed into the usage picker's search box; the search button filters usages by it.
     */
    private String usageSearch = "";

    private RecyclerView frequencyDialogList;
    private FrameLayout frequencyEmptyView;
    private ImageView frequencyEmptyIcon;
    private TextView frequencyEmptyText;
    private XOFrequencyListAdapter frequencyAdapter;

    /**
     * Integer part and two-digit decimal part built by applyDoseValue before they are joined into
     * the dose text.
     */
    private String doseInt = "";
    private String doseDecimal = "";
    /**
     * Re-entry guards. Each watcher sets its flag before calling setText on its own field, so the
     * nested onTextChanged that setText fires returns at once instead of recursing.
     */
    private boolean doseEditStatus = false;
    private boolean totalEditStatus = false;
    private boolean dayEditStatus = false;
    /**
     * Cursor position used after a watcher or stepper rewrites the dose or total text. The
     * watchers compute it from the start and count of the edit.
     */
    private Integer doseCursor = 0;
    private Integer totalCursor = 0;

    //药品选中值
    private String drug_type = "";
    /**
     * Drug details copied from the confirmed drug in loadDrugDetail and passed unchanged into the
     * result bean.
     */
    private String drug_quality = "";
    private String pef_dose_unit_lv = "";
    private String drug_code = "";
    private String drug_name = "";
    private String drug_specs = "";
    private String dose_unit = "";
    private String total_unit = "";
    /**
     * Price taken from the drug detail; 0.0 when the detail has none.
     */
    private Double drug_money = 0.0;
    /**
     * Parsed dose and total amounts. The watchers, the steppers, setDoseInput and setTotalInput
     * all write them, and the submit check rejects 0.0.
     */
    private Double doseValue = 0.0;
    private Double totalValue = 0.0;
    /**
     * Day count; 0 means none has been entered.
     */
    private Integer days = 0;

    //药房选中值
    private String code_pharmacy = "";
    /**
     * Selected pharmacy name. A non-empty code_pharmacy is what unlocks the drug, usage, frequency
     * and stepper actions in onClick.
     */
    private String name_pharmacy = "";
    /**
     * Search text of the pharmacy picker, read when its search button is pressed.
     */
    private String search_pharmacy = "";

    //用法选中值
    private String code_usage = "";
    private String name_usage = "";

    //频次选中值
    private String code_frequency = "";
    private String name_frequency = "";
    /**
     * Search text of the frequency picker, read when its search button is pressed.
     */
    private String search_frequency = "";

    //备注
    private String remarks = "";

    //输入校验
    private boolean pharmacyStatus = false;
    /**
     * Validity flags. updateSubmitButton paints the add button active only when all seven are
     * true.
     */
    private boolean drugStatus = false;
    private boolean usageStatus = false;
    private boolean doseStatus = false;
    /**
     * Starts true, unlike the other flags. Confirming a drug or switching pharmacy sets it false
     * until a positive total is typed.
     */
    private boolean totalStatus = true;
    private boolean frequencyStatus = false;
    private boolean dayStatus = false;

    /**
     * Click gates. Each is cleared when its load or dialog starts, and set again on cancel, on
     * selection, or after a failed or empty load, so repeated taps do not stack requests or
     * dialogs.
     */
    private boolean loadable_pharmacy = true;
    private boolean loadable_drug = true;
    private boolean loadable_usage = true;
    private boolean loadable_frequency = true;

    /**
     * Layout resource for this screen, returned to BaseActivity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_xo_add_drug;
    }

    /**
     * Locks the three number fields so nothing can be typed before a drug is chosen, then wires
     * the watchers. Confirming a drug unlocks them again through applyDoseText or unlockDoseInput,
     * resetTotalInput and resetDayInput.
     */
    @Override
    protected void init() {

        lockDoseInput();
        lockTotalInput();
        lockDayInput();

        initInputWatchers();

    }
    /**
     * Attaches the dose, day, total and remark watchers and the remark focus listener. The dose
     * and total watchers have the same shape. Each reads the trimmed text and rejects bad layouts:
     * a leading dot, a second dot, a leading zero not followed by a dot, or too many decimals. It
     * then writes back corrected text, stores the parsed value and refreshes its validity flag.
     */
    private void initInputWatchers() {
        /*
         * 每次量输入监听
         */
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // All the work happens here. It reads the field's current trimmed text rather than s
            // alone, because the field may hold the single-space placeholder ahead of the typed
            // character.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (doseEditStatus) {
                    return;
                }

                // Set before any setText below, so the rewrites this watcher makes to its own
                // field stop at the guard above. It is cleared at the end.
                doseEditStatus = true;
                String value = etNum.getText().toString().trim();
                // Number of dots in the trimmed text, used to detect a second decimal point.
                int num = countOccurrences(value, ".");
                try {
                    // Nothing but spaces is left. The watcher stores 0, puts back the single-space
                    // placeholder with the cursor after it, and shows the minus icon as disabled.
                    if (value.equals("")) {

                        doseValue = 0.00;
                        etNum.setText(" ");
                        etNum.setSelection(1);

                        ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                        ivAdd.setImageResource(R.drawable.ic_add_enabled);

                    } else {
                        if (value.length() == 1) {
                            // A lone dot is rejected like empty text, with a toast saying the
                            // first character cannot be a decimal point.
                            if (value.equals(".")) {

                                doseValue = 0.00;
                                etNum.setText(" ");
                                etNum.setSelection(1);

                                ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                                ivAdd.setImageResource(R.drawable.ic_add_enabled);
                                ToastUtils.show("输入有误，第1位不能为小数点");
                            } else {
                                // Typing after the placeholder leaves s as a space plus the digit,
                                // so the cursor is pulled back by one. With s = " 5", start 1 and
                                // count 1, the cursor lands at 1, the end of the rewritten text
                                // "5".
                                if (s.toString().contains(" ")) {
                                    doseCursor = start + count - 1;
                                } else {
                                    doseCursor = start + count;
                                }
                                doseValue = Double.parseDouble(value);

                                setDoseInput(doseValue, value, false);
                            }

                        } else {
                            // For longer text the cursor goes to the end of the inserted range.
                            // When setText replaces the whole field, start is 0 and count is its
                            // length, so the cursor ends at the end of the text.
                            doseCursor = start + count;

                            /*
                             * 限制小数点
                             */
                            if (value.contains(".")) {

                                // Second dot: the text is rebuilt from the last accepted doseValue
                                // rather than the typed text. The cursor then moves back one
                                // place, to where it was before the extra character.
                                if (num > 1) {//有2个及以上的“.”
                                    String last = value.substring(value.length() - 1, value.length());
                                    String secondLast = value.substring(value.length() - 2, value.length() - 1);

                                    String doseStr = "" + String.valueOf(doseValue);
                                    String[] split = doseStr.split("\\.");
                                    // A doseValue ending in .0 means the earlier text had no real
                                    // fraction, so the trailing characters decide what to keep.
                                    // With doseValue 12.0 and typed "12..", the text becomes
                                    // "12.". Otherwise the text is reset to the value: doseValue
                                    // 1.2 with "1.2." typed gives "1.2".
                                    if (split[1].equals("0")) {//此时的小数点是后加的

                                        //输入新内容处理后
                                        if (last.equals("0") && secondLast.equals("0")) {
                                            etNum.setText(split[0] + ".00");
                                        } else if (last.equals("0") && secondLast.equals(".")) {
                                            etNum.setText(split[0] + ".0");
                                        } else if (last.equals(".")) {
                                            etNum.setText(split[0] + ".");
                                        }
                                        etNum.setSelection(doseCursor - 1);

                                    } else {

                                        etNum.setText("" + String.valueOf(doseValue));
                                        etNum.setSelection(doseCursor - 1);

                                    }

                                    ToastUtils.show("输入有误，只能有1位小数点");

                                } else {//完成删除整数部分处理进行

                                    // Exactly one dot from here on; the first two characters
                                    // decide which rule applies.
                                    String firstStr = value.substring(0, 1);
                                    String secondStr = value.substring(1, 2);
                                    // Leading dot left after deleting the integer part, e.g. ".5".
                                    // The dot is dropped, the value becomes 5 with the cursor at
                                    // 0, and setDoseInput writes "5".
                                    if (firstStr.equals(".")) {

                                        String substring = value.substring(1, value.length());

                                        doseValue = Double.parseDouble(substring);
                                        doseCursor = 0;
                                        ToastUtils.show("输入有误，第1位不能为小数点");

                                        setDoseInput(doseValue, substring, false);

                                    } else {

                                        // A leading zero is allowed only as "0." followed by
                                        // decimals.
                                        if (firstStr.equals("0")) {
                                            if (secondStr.equals(".")) {

                                                String[] split = value.split("\\.");
                                                // "0." splits into one piece because String.split
                                                // drops trailing empty strings. It is kept as typed,
                                                // with value 0.
                                                if (split.length == 1) {

                                                    doseValue = Double.parseDouble(value);
                                                    setDoseInput(doseValue, value, false);

                                                } else {

                                                    // More than two decimals are cut to two, so "0.125"
                                                    // becomes "0.12". The text is written directly, with
                                                    // the cursor at its end.
                                                    if (split[1].length() > 2) {//小数点后有3位及以上的小数

                                                        String decimal = split[1].substring(0, 2);
                                                        String substring = split[0] + "." + decimal;

                                                        doseValue = Double.parseDouble(substring);

                                                        etNum.setText(substring);
                                                        etNum.setSelection(substring.length());

                                                        ToastUtils.show("小数点后最多有2位小数");
                                                    } else {

                                                        doseValue = Double.parseDouble(value);
                                                        setDoseInput(doseValue, value, false);

                                                    }
                                                }

                                            } else {

                                                // A zero followed by a digit, with a dot later in
                                                // the text, e.g. after typing a 0 in front of "5.5".
                                                // The rewrite depends on whether the last accepted
                                                // value had a fraction.
                                                String lastStr = value.substring(value.length() - 1, value.length());//用于判断最后一位是否为“0”
                                                String substring = value.substring(1, value.length());

                                                String doseStr = "" + String.valueOf(doseValue);

                                                String[] split = doseStr.split("\\.");
                                                // With previous doseValue 5.0 and text "05.", the
                                                // last character is a dot, so the leading zero is
                                                // dropped and the text becomes "5.". With previous
                                                // doseValue 5.5 and text "05.5", the else branch
                                                // writes "5.5".
                                                if (split[1].equals("0")) {//此时的整数部分是后加的,等待处理整数部分后进行

                                                    if (lastStr.equals("0") || lastStr.equals(".")) {
                                                        //输入新内容处理后
                                                        etNum.setText(substring);
                                                    } else {
                                                        //输入新内容处理后
                                                        etNum.setText(split[0]);
                                                    }

                                                } else {
                                                    //输入新内容处理后
                                                    etNum.setText("" + String.valueOf(doseValue));
                                                }

                                                // The cursor goes to the start, where the rejected
                                                // zero was typed.
                                                etNum.setSelection(0);
                                                ToastUtils.show("输入有误，第1位是0，后面只能是小数点");
                                            }
                                        } else {

                                            // Non-zero first digit with one dot: at most two
                                            // decimals are kept. For example, "12.345" becomes
                                            // 12.34 with the cursor at 5, the length of "12.34".
                                            String[] split = value.split("\\.");
                                            if (split.length == 1) {

                                                doseValue = Double.parseDouble(value);
                                                setDoseInput(doseValue, value, false);

                                            } else {

                                                if (split[1].length() > 2) {//小数点后有3位及以上的小数

                                                    String decimal = split[1].substring(0, 2);
                                                    String substring = split[0] + "." + decimal;

                                                    doseValue = Double.parseDouble(substring);
                                                    doseCursor = substring.length();
                                                    ToastUtils.show("小数点后最多有2位小数");
                                                    setDoseInput(doseValue, substring, false);
                                                } else {
                                                    doseValue = Double.parseDouble(value);
                                                    setDoseInput(doseValue, value, false);
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {
                                /*
                                 * 整数部分处理
                                 */
                                String firstStr = value.substring(0, 1);
                                // Whole-number text of two or more digits.
                                String secondStr = value.substring(1, 2);
                                if (firstStr.equals("0")) {
                                    if (secondStr.equals(".")) {

                                        doseValue = Double.parseDouble(value);
                                        setDoseInput(doseValue, value, false);

                                    } else {

                                        // Leading zero before another digit, e.g. "05" typed over
                                        // "0". The text falls back to the integer part of the
                                        // previous doseValue, here "0", and a toast is shown.
                                        String s1 = "" + String.valueOf(doseValue);

                                        String[] split = s1.split("\\.");
                                        //输入新内容处理后
                                        etNum.setText(split[0]);
                                        etNum.setSelection(doseCursor - 1);
                                        ToastUtils.show("输入有误，第1位是0，后面只能是小数点");
                                    }
                                } else {

                                    // Ordinary whole number. setDoseInput applies the range rules,
                                    // so "1234567" is clamped to 999999.99.
                                    doseValue = Double.parseDouble(value);
                                    setDoseInput(doseValue, value, false);

                                }
                            }
                        }
                    }

                    // Validity is recomputed after every edit path, including the rejected ones,
                    // from whatever doseValue now holds.
                    if (doseValue > 0.00) {//输入校验
                        doseStatus = true;

                    } else {
                        doseStatus = false;

                    }
                    updateSubmitButton();

                } catch (Exception e) {
                }

                // The catch above swallows exceptions, so execution always reaches here and the
                // guard is released even after a parse failure.
                doseEditStatus = false;

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Days accept only whole numbers. Empty text or "0" reverts to the placeholder; anything
        // else is parsed and the parsed value is written back.
        etNumDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (dayEditStatus) {
                    return;
                }

                dayEditStatus = true;
                String value = etNumDay.getText().toString().trim();

                if (value.equals("")) {

                    days = 0;
                    etNumDay.setText(" ");
                    etNumDay.setSelection(1);

                    ivMinusDay.setImageResource(R.drawable.ic_minus_disabled);
                    ivAddDay.setImageResource(R.drawable.ic_add_enabled);

                } else {
                    // A lone zero is refused with a toast, leaving days at 0.
                    if (value.equals("0")) {

                        days = 0;
                        etNumDay.setText(" ");
                        etNumDay.setSelection(1);

                        ivMinusDay.setImageResource(R.drawable.ic_minus_disabled);
                        ivAddDay.setImageResource(R.drawable.ic_add_enabled);
                        ToastUtils.show("输入有误，第1位不能为0");

                    } else {
                        try {
                            // Integer.parseInt rejects dots and letters. The empty catch then
                            // leaves days at its earlier value.
                            days = Integer.parseInt(value);
                            etNumDay.setText("" + String.valueOf(days));
                            etNumDay.setSelection(value.length());

                            // The icons mark the ends of the 1 to 99 range used by the day
                            // steppers.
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
                }

                // days > 0 is the only day check. The flag feeds the add button colour.
                if (days > 0) {
                    dayStatus = true;

                } else {
                    dayStatus = false;

                }
                updateSubmitButton();

                dayEditStatus = false;

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirrors the dose watcher, but allows one decimal place instead of two and clamps to
        // 999.9 through setTotalInput.
        etNumAll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (totalEditStatus) {
                    return;
                }

                totalEditStatus = true;
                String value = etNumAll.getText().toString().trim();
                int num = countOccurrences(value, ".");
                try {
                    if (value.equals("")) {

                        totalValue = 0.00;
                        etNumAll.setText(" ");
                        etNumAll.setSelection(1);

                        ivMinusAll.setImageResource(R.drawable.ic_minus_disabled);
                        ivAddAll.setImageResource(R.drawable.ic_add_enabled);

                    } else {
                        if (value.length() == 1) {
                            if (value.equals(".")) {

                                totalValue = 0.00;
                                etNumAll.setText(" ");
                                etNumAll.setSelection(1);

                                ivMinusAll.setImageResource(R.drawable.ic_minus_disabled);
                                ivAddAll.setImageResource(R.drawable.ic_add_enabled);
                                ToastUtils.show("输入有误，第1位不能为小数点");
                            } else {
                                // Same placeholder correction as the dose field: " 7" with start 1
                                // and count 1 leaves the cursor at 1.
                                if (s.toString().contains(" ")) {
                                    totalCursor = start + count - 1;
                                } else {
                                    totalCursor = start + count;
                                }
                                totalValue = Double.parseDouble(value);

                                setTotalInput(totalValue, value, false);
                            }

                        } else {
                            totalCursor = start + count;

                            /*
                             * 限制小数点
                             */
                            if (value.contains(".")) {

                                // Second dot: as in the dose watcher, the text is rebuilt from the
                                // last accepted totalValue. For example, totalValue 3.0 with "3.."
                                // typed gives "3.".
                                if (num > 1) {//有2个及以上的“.”
                                    String last = value.substring(value.length() - 1, value.length());
                                    String secondLast = value.substring(value.length() - 2, value.length() - 1);

                                    String totalStr = "" + String.valueOf(totalValue);
                                    String[] split = totalStr.split("\\.");
                                    if (split[1].equals("0")) {//此时的小数点是后加的

                                        //输入新内容处理后
                                        if (last.equals("0") && secondLast.equals("0")) {
                                            etNumAll.setText(split[0] + ".00");
                                        } else if (last.equals("0") && secondLast.equals(".")) {
                                            etNumAll.setText(split[0] + ".0");
                                        } else if (last.equals(".")) {
                                            etNumAll.setText(split[0] + ".");
                                        }
                                        etNumAll.setSelection(totalCursor - 1);

                                    } else {

                                        etNumAll.setText("" + String.valueOf(totalValue));
                                        etNumAll.setSelection(totalCursor - 1);

                                    }

                                    ToastUtils.show("输入有误，只能有1位小数点");

                                } else {//完成删除整数部分处理进行

                                    // One dot from here on. A leading dot is dropped, so ".5"
                                    // becomes 5.
                                    String firstStr = value.substring(0, 1);
                                    String secondStr = value.substring(1, 2);
                                    if (firstStr.equals(".")) {

                                        String substring = value.substring(1, value.length());

                                        totalValue = Double.parseDouble(substring);
                                        totalCursor = 0;
                                        ToastUtils.show("输入有误，第1位不能为小数点");

                                        setTotalInput(totalValue, substring, false);

                                    } else {

                                        if (firstStr.equals("0")) {
                                            if (secondStr.equals(".")) {
                                                String[] split = value.split("\\.");
                                                if (split.length == 1) {

                                                    totalValue = Double.parseDouble(value);
                                                    setTotalInput(totalValue, value, false);

                                                } else {

                                                    // After "0." only one decimal is kept, so "0.25"
                                                    // becomes "0.2".
                                                    if (split[1].length() > 1) {//小数点后有2位及以上的小数

                                                        String decimal = split[1].substring(0, 1);
                                                        String substring = split[0] + "." + decimal;

                                                        totalValue = Double.parseDouble(substring);

                                                        etNumAll.setText(substring);
                                                        etNumAll.setSelection(substring.length());

                                                        ToastUtils.show("小数点后最多有1位小数");
                                                    } else {

                                                        totalValue = Double.parseDouble(value);
                                                        setTotalInput(totalValue, value, false);

                                                    }
                                                }

                                            } else {

                                                // A leading zero with a later dot, e.g. "03." after
                                                // a previous total of 3.0, becomes "3.". The cursor
                                                // returns to the start.
                                                String lastStr = value.substring(value.length() - 1, value.length());//用于判断最后一位是否为“0”
                                                String substring = value.substring(1, value.length());

                                                String totalStr = "" + String.valueOf(totalValue);

                                                String[] split = totalStr.split("\\.");
                                                if (split[1].equals("0")) {//此时的整数部分是后加的,等待处理整数部分后进行

                                                    if (lastStr.equals("0") || lastStr.equals(".")) {
                                                        //输入新内容处理后
                                                        etNumAll.setText(substring);
                                                    } else {
                                                        //输入新内容处理后
                                                        etNumAll.setText(split[0]);
                                                    }

                                                } else {
                                                    //输入新内容处理后
                                                    etNumAll.setText("" + String.valueOf(totalValue));
                                                }

                                                etNumAll.setSelection(0);
                                                ToastUtils.show("输入有误，第1位是0，后面只能是小数点");
                                            }
                                        } else {

                                            String[] split = value.split("\\.");
                                            if (split.length == 1) {

                                                totalValue = Double.parseDouble(value);
                                                setTotalInput(totalValue, value, false);

                                            } else {

                                                // At most one decimal is kept: "12.34" becomes 12.3
                                                // with the cursor at 4.
                                                if (split[1].length() > 1) {//小数点后有2位及以上的小数

                                                    String decimal = split[1].substring(0, 1);
                                                    String substring = split[0] + "." + decimal;

                                                    totalValue = Double.parseDouble(substring);
                                                    totalCursor = substring.length();
                                                    ToastUtils.show("小数点后最多有1位小数");
                                                    setTotalInput(totalValue, substring, false);
                                                } else {
                                                    totalValue = Double.parseDouble(value);
                                                    setTotalInput(totalValue, value, false);
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {
                                /*
                                 * 整数部分处理
                                 */
                                String firstStr = value.substring(0, 1);
                                // Whole number of two or more digits. A leading zero such as "07"
                                // falls back to the integer part of the previous total.
                                String secondStr = value.substring(1, 2);
                                if (firstStr.equals("0")) {
                                    if (secondStr.equals(".")) {

                                        totalValue = Double.parseDouble(value);
                                        setTotalInput(totalValue, value, false);

                                    } else {

                                        String s1 = "" + String.valueOf(totalValue);

                                        String[] split = s1.split("\\.");
                                        //输入新内容处理后
                                        etNumAll.setText(split[0]);
                                        etNumAll.setSelection(totalCursor - 1);
                                        ToastUtils.show("输入有误，第1位是0，后面只能是小数点");
                                    }
                                } else {

                                    totalValue = Double.parseDouble(value);
                                    setTotalInput(totalValue, value, false);

                                }
                            }
                        }
                    }

                    // A total of 0, including the placeholder, clears totalStatus.
                    if (totalValue > 0.00) {//输入校验
                        totalStatus = true;

                    } else {
                        totalStatus = false;

                    }
                    updateSubmitButton();

                } catch (Exception e) {
                }

                // Released after the swallowed catch, the same way as the dose guard.
                totalEditStatus = false;

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Keeps remarks in step with the remark field and toggles its clear icon. At 150
        // characters or more it only shows a toast; the text itself is not cut.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                remarks = "" + s;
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

        // The clear icon is shown only while the field has focus and is non-empty, and it is
        // hidden whenever focus is lost.
        etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    if (TextUtils.isEmpty(remarks)) {
                        ivRemark.setVisibility(View.GONE);
                    } else {
                        ivRemark.setVisibility(View.VISIBLE);
                    }

                } else {
                    ivRemark.setVisibility(View.GONE);
                    // 此处为失去焦点时的处理内容
                }
            }
        });

    }

    /**
     * Counts non-overlapping occurrences of needle. It finds the needle, counts it, and cuts the
     * string just past it, repeating until no match remains; "1.2." with "." counts 2. The needle
     * must be non-empty, otherwise indexOf keeps returning 0 and the string never shrinks.
     */
    public int countOccurrences(String haystack, String needle) {

        // Early exit for the case of no match at all.
        int start = haystack.indexOf(needle);
        if (start == -1) {
            return 0;
        }

        int counter = 0;
        while (true) {
            start = haystack.indexOf(needle);
            if (start != -1) {
                counter++;
            } else {
                return counter;
            }

            haystack = haystack.substring(start + needle.length());
        }
    }

    /**
     * Writes prompt into the total field and sets the stepper icons by range. Minus is disabled at
     * or below 1, plus is disabled from 999 upward, and anything above 999.9 is replaced by 999.9.
     * flag asks for a range toast, and the clamp forces one. totalCursor must already be a valid
     * position within prompt.
     */
    private void setTotalInput(Double value, String prompt, boolean flag) {

        if (value == 0.00) {

            etNumAll.setText(prompt);
            etNumAll.setSelection(totalCursor);

            ivMinusAll.setImageResource(R.drawable.ic_minus_disabled);
            ivAddAll.setImageResource(R.drawable.ic_add_enabled);
            if (flag) {
                ToastUtils.show("总量限制为1~999.9");
            }

        } else if (value > 0.00 && value < 1.00) {

            // Values between 0 and 1 are kept, but minus stays disabled. This matches onClick,
            // which only steps the total down from above 1.
            etNumAll.setText(prompt);
            etNumAll.setSelection(totalCursor);

            ivMinusAll.setImageResource(R.drawable.ic_minus_disabled);
            ivAddAll.setImageResource(R.drawable.ic_add_enabled);
            if (flag) {
                ToastUtils.show("总量限制为1~999.9");
            }

        } else if (value == 1.00) {

            etNumAll.setText(prompt);
            etNumAll.setSelection(totalCursor);

            ivMinusAll.setImageResource(R.drawable.ic_minus_disabled);
            ivAddAll.setImageResource(R.drawable.ic_add_enabled);
            if (flag) {
                ToastUtils.show("总量限制为1~999.9");
            }

        } else if (value > 1.00 && value < 999.00) {

            // Inside the open range both steppers are active.
            etNumAll.setText(prompt);
            etNumAll.setSelection(totalCursor);

            ivMinusAll.setImageResource(R.drawable.ic_minus_enabled);
            ivAddAll.setImageResource(R.drawable.ic_add_enabled);
            if (flag) {
                ToastUtils.show("");
            }

        } else if (value == 999.00) {

            // Exactly 999 disables plus, matching the onClick check that only steps up from below
            // 999.
            etNumAll.setText(prompt);
            etNumAll.setSelection(totalCursor);

            ivMinusAll.setImageResource(R.drawable.ic_minus_enabled);
            ivAddAll.setImageResource(R.drawable.ic_add_disabled);
            if (flag) {
                ToastUtils.show("总量限制为1~999.9");
            }

        } else if (value > 999.00) {

            // Above 999.9 the value itself is clamped. 1234 becomes 999.9, written as "999.9" with
            // the cursor at 5, and the toast is forced.
            if (value > 999.90) {

                totalValue = 999.90;

                etNumAll.setText("999.9");
                etNumAll.setSelection(5);

                flag = true;
            } else {
                etNumAll.setText(prompt);
                etNumAll.setSelection(totalCursor);
            }

            ivMinusAll.setImageResource(R.drawable.ic_minus_enabled);
            ivAddAll.setImageResource(R.drawable.ic_add_disabled);
            if (flag) {
                ToastUtils.show("总量限制为1~999.9");
            }

        } else {
            // Only negative or NaN values get here, since every non-negative number matched a
            // branch above. The field is emptied to the placeholder and both steppers are
            // disabled.
            etNumAll.setText(" ");
            etNumAll.setSelection(1);

            ivMinusAll.setImageResource(R.drawable.ic_minus_disabled);
            ivAddAll.setImageResource(R.drawable.ic_add_disabled);
            if (flag) {
                ToastUtils.show("总量限制为1~999.9");
            }

        }

    }

    /**
     * Dose counterpart of setTotalInput. The icons change at 1 and 999999, and the clamp is at
     * 999999.99; for example, 1234567 becomes "999999.99" with the cursor at 9.
     */
    private void setDoseInput(Double value, String prompt, boolean flag) {

        if (value == 0.00) {

            etNum.setText(prompt);
            etNum.setSelection(doseCursor);

            ivMinus.setImageResource(R.drawable.ic_minus_disabled);
            ivAdd.setImageResource(R.drawable.ic_add_enabled);
            if (flag) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }

        } else if (value > 0.00 && value < 1.00) {

            etNum.setText(prompt);
            etNum.setSelection(doseCursor);

            ivMinus.setImageResource(R.drawable.ic_minus_disabled);
            ivAdd.setImageResource(R.drawable.ic_add_enabled);
            if (flag) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }

        } else if (value == 1.00) {

            etNum.setText(prompt);
            etNum.setSelection(doseCursor);

            ivMinus.setImageResource(R.drawable.ic_minus_disabled);
            ivAdd.setImageResource(R.drawable.ic_add_enabled);
            if (flag) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }

        } else if (value > 1.00 && value < 999999.00) {

            etNum.setText(prompt);
            etNum.setSelection(doseCursor);

            ivMinus.setImageResource(R.drawable.ic_minus_enabled);
            ivAdd.setImageResource(R.drawable.ic_add_enabled);
            if (flag) {
                ToastUtils.show("");
            }

        } else if (value == 999999.00) {

            etNum.setText(prompt);
            etNum.setSelection(doseCursor);

            ivMinus.setImageResource(R.drawable.ic_minus_enabled);
            ivAdd.setImageResource(R.drawable.ic_add_disabled);
            if (flag) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }

        } else if (value > 999999.00) {

            if (value > 999999.99) {

                doseValue = 999999.99;

                etNum.setText("999999.99");
                etNum.setSelection(9);

                flag = true;
            } else {
                etNum.setText(prompt);
                etNum.setSelection(doseCursor);
            }

            ivMinus.setImageResource(R.drawable.ic_minus_enabled);
            ivAdd.setImageResource(R.drawable.ic_add_disabled);
            if (flag) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }

        } else {

            // Only negative or NaN values get here: placeholder text, and both steppers disabled.
            etNum.setText(" ");
            etNum.setSelection(1);

            ivMinus.setImageResource(R.drawable.ic_minus_disabled);
            ivAdd.setImageResource(R.drawable.ic_add_disabled);
            if (flag) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }

        }
    }

    /**
     * Only a visual cue: the active colour when all seven flags hold, grey otherwise. It does not
     * enable or disable the button.
     */
    private void updateSubmitButton() {

        if (drugStatus && pharmacyStatus && usageStatus && doseStatus && totalStatus && frequencyStatus && dayStatus) {
            tvAdd.setBackgroundColor(Color.parseColor("#017571"));
        } else {
            tvAdd.setBackgroundColor(Color.parseColor("#a5a5a5"));
        }

    }

    /**
     * Single ButterKnife click handler for the return button, department switch, pickers, remark
     * clear icon, add button and the six stepper icons.
     */
    @OnClick({R.id.mReturn, R.id.ll_dept_switch, R.id.rl_drug, R.id.rl_pharmacy, R.id.rl_usage, R.id.rl_frequency, R.id.iv_remark, R.id.tv_add,
            R.id.iv_minus, R.id.iv_add, R.id.iv_minus_all, R.id.iv_add_all, R.id.iv_minus_day, R.id.iv_add_day})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mReturn:
                finish();
                break;
            // The icon is chosen from the state before toggling, so the first tap shows the
            // collapsed icon and sets isSpread to true.
            case R.id.ll_dept_switch:
                if (isSpread){
                    ivDept.setImageResource(R.drawable.ic_dept_expanded);
                }else {
                    ivDept.setImageResource(R.drawable.ic_dept_collapsed);
                }
                isSpread = !isSpread;
                break;
            // The pharmacy list is fetched fresh on every open. loadPharmacies shows the picker on
            // success and reopens the gate otherwise.
            case R.id.rl_pharmacy:
                if (loadable_pharmacy){
                    loadable_pharmacy = false;
                    loadPharmacies();
                }
                break;
            // Drugs depend on the pharmacy code, so the picker opens only after a pharmacy is
            // chosen. loadDrugs(true, true) resets to page 1 and builds the dialog.
            case R.id.rl_drug:
                if (code_pharmacy != null && !code_pharmacy.equals("")) {
                    if (loadable_drug) {
                        loadable_drug = false;
                        loadDrugs(true, true);
                    }
                } else {
                    ToastUtils.show("请先选择药房");
                }
                break;
            // Usage needs both a pharmacy and a drug. A cached list opens the picker directly;
            // otherwise loadUsages fetches the list and opens the picker itself.
            case R.id.rl_usage:
                if (code_pharmacy != null && !code_pharmacy.equals("")) {
                    if (drug_code != null && !drug_code.equals("")) {
                        if (usages != null && usages.size() > 0) {
                            if (loadable_usage){
                                loadable_usage = false;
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
            // Dose minus: steps the integer part down by one, keeps the fraction, and rewrites the
            // text in the shape the user had ("3.", "3.5", "3.50" or "3").
            case R.id.iv_minus:
                if (code_pharmacy != null && !code_pharmacy.equals("")) {
                    if (drug_code != null && !drug_code.equals("")) {
                        // Only steps down from above 1, so the result stays positive; at 1 or
                        // below it shows the range toast.
                        if (doseValue > 1) {

                            // The step works on the string form of the Double. 3.5 gives "3.5",
                            // which splits into "3" and "5" and is rebuilt as "2.5"; likewise 3.25
                            // becomes 2.25.
                            String doseStr = "" + doseValue;
                            String[] split = doseStr.split("\\.");
                            doseValue = Double.parseDouble(Integer.parseInt(split[0]) - 1 + "." + split[1]);

                            // The displayed text decides the format of the new text, because
                            // doseValue alone cannot tell "3.5" from "3.50".
                            String value = etNum.getText().toString().trim();
                            try {
                                if (value.contains(".")) {
                                    String[] split1 = value.split("\\.");
                                    // Text ending in a dot, such as "3.", splits into one piece,
                                    // so the new text is "2.".
                                    if (split1.length == 1) {
                                        int i = Integer.parseInt(split1[0]) - 1;
                                        setDoseInput(doseValue, i + ".", false);
                                    } else {
                                        // Two decimals ending in 0, such as "3.50": doseValue
                                        // prints as "2.5", so a "0" is appended to keep "2.50".
                                        // Text such as "3.25" prints as "2.25" unchanged.
                                        if (split1[1].length() == 2){
                                            if (split1[1].substring(1,2).equals("0")){
                                                setDoseInput(doseValue, doseValue + "0", false);
                                            }else {
                                                setDoseInput(doseValue, "" + doseValue, false);
                                            }
                                        }else {
                                            setDoseInput(doseValue, "" + doseValue, false);
                                        }
                                    }
                                } else {
                                    // Whole-number text such as "3" becomes "2". The setText
                                    // inside setDoseInput fires the dose watcher, which refreshes
                                    // doseStatus and the button colour.
                                    int i = Integer.parseInt(value) - 1;
                                    setDoseInput(doseValue, "" + i, false);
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
            // Dose plus, the mirror of minus. It is allowed while doseValue is below 999999 and
            // formats the result by the same rules.
            case R.id.iv_add:
                if (code_pharmacy != null && !code_pharmacy.equals("")) {
                    if (drug_code != null && !drug_code.equals("")) {
                        if (doseValue < 999999) {

                            String doseStr = "" + doseValue;
                            String[] split = doseStr.split("\\.");
                            doseValue = Double.parseDouble(Integer.parseInt(split[0]) + 1 + "." + split[1]);

                            String value = etNum.getText().toString().trim();
                            try {
                                if (value.contains(".")) {

                                    String[] split1 = value.split("\\.");
                                    if (split1.length == 1) {
                                        int i = Integer.parseInt(split1[0]) + 1;
                                        setDoseInput(doseValue, i + ".", false);
                                    } else {

                                        if (split1[1].length() == 2){
                                            if (split1[1].substring(1,2).equals("0")){
                                                setDoseInput(doseValue, doseValue + "0", false);
                                            }else {
                                                setDoseInput(doseValue, "" + doseValue, false);
                                            }
                                        }else {
                                            setDoseInput(doseValue, "" + doseValue, false);
                                        }

                                    }
                                } else {

                                    // The field holds only the placeholder, so doseValue was 0.0.
                                    // After the step it prints as "1.0", and the appended 0 gives
                                    // "1.00".
                                    if (value.equals("")){
                                        setDoseInput(doseValue, doseValue + "0", false);
                                    }else {
                                        int i = Integer.parseInt(value) + 1;
                                        setDoseInput(doseValue, "" + i, false);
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
            // Day minus steps down while days is above 1. The setText fires the day watcher, which
            // re-parses the text and refreshes dayStatus.
            case R.id.iv_minus_day:
                if (code_pharmacy != null && !code_pharmacy.equals("")) {
                    if (drug_code != null && !drug_code.equals("")) {
                        if (days > 1) {
                            days--;
                            etNumDay.setText("" + String.valueOf(days));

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
            // Day plus is capped at 99; from 0 the first tap gives 1 and shows minus as disabled.
            case R.id.iv_add_day:
                if (code_pharmacy != null && !code_pharmacy.equals("")) {
                    if (drug_code != null && !drug_code.equals("")) {
                        if (days < 99) {
                            days++;
                            etNumDay.setText("" + String.valueOf(days));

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
            // Total minus uses the same string-based step as the dose minus and is allowed only
            // above 1.
            case R.id.iv_minus_all:
                if (code_pharmacy != null && !code_pharmacy.equals("")) {
                    if (drug_code != null && !drug_code.equals("")) {
                        if (totalValue > 1) {

                            String doseStr = "" + totalValue;
                            String[] split = doseStr.split("\\.");
                            // For example, totalValue 12.5 prints as "12.5" and becomes 11.5.
                            totalValue = Double.parseDouble(Integer.parseInt(split[0]) - 1 + "." + split[1]);

                            String value = etNumAll.getText().toString().trim();
                            try {
                                if (value.contains(".")) {

                                    String[] split1 = value.split("\\.");
                                    if (split1.length == 1) {
                                        int i = Integer.parseInt(split1[0]) - 1;
                                        setTotalInput(totalValue, i + ".", false);
                                    } else {

                                        if (split1[1].length() == 2){
                                            if (split1[1].substring(1,2).equals("0")){
                                                setTotalInput(totalValue, totalValue + "0", false);
                                            }else {
                                                setTotalInput(totalValue, "" + totalValue, false);
                                            }
                                        }else {
                                            setTotalInput(totalValue, "" + totalValue, false);
                                        }

                                    }
                                } else {
                                    int i = Integer.parseInt(value) - 1;
                                    setTotalInput(totalValue, "" + i, false);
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
            // Total plus steps up while below 999. With only the placeholder showing, totalValue
            // 0.0 prints as "1.0" after the step, and that text is written as it is.
            case R.id.iv_add_all:
                if (code_pharmacy != null && !code_pharmacy.equals("")) {
                    if (drug_code != null && !drug_code.equals("")) {
                        if (totalValue < 999) {

                            String doseStr = "" + totalValue;
                            String[] split = doseStr.split("\\.");
                            totalValue = Double.parseDouble(Integer.parseInt(split[0]) + 1 + "." + split[1]);

                            String value = etNumAll.getText().toString().trim();
                            try {
                                if (value.contains(".")) {

                                    String[] split1 = value.split("\\.");
                                    if (split1.length == 1) {
                                        int i = Integer.parseInt(split1[0]) + 1;
                                        setTotalInput(totalValue, i + ".", false);
                                    } else {

                                        if (split1[1].length() == 2){
                                            if (split1[1].substring(1,2).equals("0")){
                                                setTotalInput(totalValue, "" + totalValue, false);
                                            }else {
                                                setTotalInput(totalValue, "" + totalValue, false);
                                            }
                                        }else {
                                            setTotalInput(totalValue, "" + totalValue, false);
                                        }

                                    }
                                } else {
                                    if (value.equals("")){
                                        setTotalInput(totalValue, "" + totalValue, false);
                                    }else {
                                        int i = Integer.parseInt(value) + 1;
                                        setTotalInput(totalValue, "" + i, false);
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
            // Frequency follows the same cached-or-load pattern as usage, through
            // loadFrequencies(true).
            case R.id.rl_frequency:
                if (code_pharmacy != null && !code_pharmacy.equals("")) {
                    if (drug_code != null && !drug_code.equals("")) {
                        if (frequencies != null && frequencies.size() > 0) {
                            if (loadable_frequency){
                                loadable_frequency = false;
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
            // Clears the remark; the remark watcher then hides the clear icon.
            case R.id.iv_remark:
                etRemark.setText("");
                remarks = "";
                break;
            // Final checks run in a fixed order and stop at the first failure with a toast:
            // pharmacy, drug, usage, dose, days, total, frequency. They test the stored values
            // directly, not the status flags.
            case R.id.tv_add:
                if (code_pharmacy.equals("") || name_pharmacy.equals("")  ) {
                    ToastUtils.show("请选择药房");
                    return;
                }
                if (drug_code.equals("") || drug_name.equals("")) {
                    ToastUtils.show("请选择药品");
                    return;
                }
                if (code_usage.equals("") || name_usage.equals("")) {
                    ToastUtils.show("请选择用法");
                    return;
                }
                // Only 0 is refused here; the range limits were applied while typing.
                if (doseValue == 0.00) {
                    ToastUtils.show("每次量必须大于0小于或等于999999");
                    return;
                }
                if (days == 0) {
                    ToastUtils.show("天数限制为1~99");
                    return;
                }
                if (totalValue == 0.00) {
                    ToastUtils.show("总量限制为1~999");
                    return;
                }
                if (code_frequency.equals("") || name_frequency.equals("")) {
                    ToastUtils.show("请选择频次");
                    return;
                }

                // Copies every selection into the result bean: drug details, usage, frequency,
                // dose with its unit, total with its package unit, days, pharmacy and remark.
                XOAddDrugBean addDrugBean = new XOAddDrugBean();
                addDrugBean.setDrugType(drug_type);
                addDrugBean.setDrugQuality(drug_quality);
                addDrugBean.setPefDoseUnitLv(pef_dose_unit_lv);
                addDrugBean.setDrugCode(drug_code);
                addDrugBean.setDrugName(drug_name);
                addDrugBean.setDrugSpecs(drug_specs);
                addDrugBean.setDrugMoney(drug_money);
                addDrugBean.setUseCode(code_usage);
                addDrugBean.setUseName(name_usage);
                addDrugBean.setFreCode(code_frequency);
                addDrugBean.setFreName(name_frequency);
                addDrugBean.setDoseVal(doseValue);
                addDrugBean.setDoseName(dose_unit);
                addDrugBean.setTotalVal(totalValue);
                addDrugBean.setDays(days);
                addDrugBean.setTotalName(total_unit);
                addDrugBean.setdStoreCode(code_pharmacy);
                addDrugBean.setdStoreName(name_pharmacy);
                addDrugBean.setRemarks(remarks);

                Intent intent = new Intent();
                // The bean travels under the key "xo_add_drug_bean", so the caller must read that
                // key when it receives RESULT_OK.
                intent.putExtra("xo_add_drug_bean", addDrugBean);
                setResult(RESULT_OK, intent);
                finish();

                break;

        }
    }

    //显示用法弹窗
    private void showUsagePicker() {
        // Builds a new usage dialog from popup_xo_add_drug_usage_picker each time it opens, with a
        // search box, a result list and an empty view. The search filters the cached usages
        // locally, and an item click stores the chosen code and name.
        View filterView = View.inflate(context, R.layout.popup_xo_add_drug_usage_picker, null);

        usageDialogList = (RecyclerView) filterView.findViewById(R.id.ry_2);
        usageEmptyView = (FrameLayout) filterView.findViewById(R.id.his_record_container);
        usageEmptyIcon = (ImageView) filterView.findViewById(R.id.usage_empty_icon);
        usageEmptyText = (TextView) filterView.findViewById(R.id.tv_error);
        TextView tvCancel = (TextView) filterView.findViewById(R.id.tv_cancel_2);
        EditText etDrug = (EditText) filterView.findViewById(R.id.et_drug);
        ImageView ivClear = (ImageView) filterView.findViewById(R.id.iv_clear);
        TextView tvConfirm = (TextView) filterView.findViewById(R.id.tv_search);

        etDrug.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only records the search text and toggles the clear icon; filtering waits for the
                // search button.
                usageSearch = s + "";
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

        etDrug.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    if (TextUtils.isEmpty(usageSearch)) {
                        ivClear.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 此处为失去焦点时的处理内容
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usageSearch = "";
                etDrug.setText("");
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                sUsages.clear();
                // Matches by substring on name or code, with nulls read as empty, so a blank
                // search keeps every usage.
                if (usages != null && usages.size() > 0) {
                    for (int i = 0; i < usages.size(); i++) {
                        XOQueryUsageListBean bean = usages.get(i);
                        if (bean != null) {
                            String name = bean.getName() == null ? "" : bean.getName();
                            String code = bean.getCode() == null ? "" : bean.getCode();
                            if (name.contains(usageSearch) || code.contains(usageSearch)) {
                                sUsages.add(bean);
                            }
                        }
                    }
                }

                // The adapter receives the filtered list. When nothing matches, the list is hidden
                // and the empty view shown.
                if (sUsages != null && sUsages.size() > 0) {
                    usageAdapter.setUsageList(sUsages);
                    //显示
                    usageDialogList.setVisibility(View.VISIBLE);
                    usageEmptyView.setVisibility(View.GONE);
                    usageEmptyIcon.setVisibility(View.GONE);
                    usageEmptyText.setVisibility(View.GONE);
                } else {
                    //隐藏
                    usageDialogList.setVisibility(View.GONE);
                    usageEmptyView.setVisibility(View.VISIBLE);
                    usageEmptyIcon.setVisibility(View.VISIBLE);
                    usageEmptyText.setVisibility(View.GONE);
                }
            }
        });



        // The adapter starts on the full usages list. The item listener receives a list from the
        // adapter and reads the clicked position from that list.
        usageAdapter = new XOUsageListAdapter(context, usages);
        usageDialogList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        usageDialogList.setAdapter(usageAdapter);
        usageAdapter.setOnItemClickListener(new XOUsageListAdapter.UsageItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<XOQueryUsageListBean> usageBeans) {
                code_usage = usageBeans.get(position).getCode() == null ? "" : usageBeans.get(position).getCode();
                name_usage = usageBeans.get(position).getName() == null ? "" : usageBeans.get(position).getName();

                // A usage without a code or a name is refused, and the dialog stays open.
                if (!code_usage.equals("") && !name_usage.equals("")) {
                    tvUsage.setText(name_usage);
                    tvUsage.setTextColor(Color.parseColor("#333333"));
                    usageStatus = true;
                    updateSubmitButton();

                    // The gate is reopened before dismissing, as cancel also does.
                    loadable_usage = true;
                    usageDialog.dismiss();
                } else {
                    ToastUtils.show("提示：该用法失效，请选择其他用法");
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadable_usage = true;
                usageDialog.dismiss();

            }
        });

        // A new PopupDialog wraps the freshly inflated view each time, replacing the previous
        // reference.
        usageDialog = new PopupDialog(context, filterView);
        usageDialog.show();
    }

    //显示药房弹窗
    private void showPharmacyPicker() {
        // Pharmacy picker, built like the usage picker over pharmacies, matching on pName and
        // pCode.
        View filterView = View.inflate(context, R.layout.popup_xo_add_drug_pharmacy_picker, null);

        pharmacyDialogList = (RecyclerView) filterView.findViewById(R.id.ry_2);
        pharmacyEmptyView = (FrameLayout) filterView.findViewById(R.id.his_record_container);
        pharmacyEmptyIcon = (ImageView) filterView.findViewById(R.id.usage_empty_icon);
        pharmacyEmptyText = (TextView) filterView.findViewById(R.id.tv_error);
        TextView tvCancel = (TextView) filterView.findViewById(R.id.tv_cancel_2);
        EditText etDrug = (EditText) filterView.findViewById(R.id.et_drug);
        ImageView ivClear = (ImageView) filterView.findViewById(R.id.iv_clear);
        TextView tvConfirm = (TextView) filterView.findViewById(R.id.tv_search);

        etDrug.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search_pharmacy = s + "";
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }
                if (TextUtils.isEmpty(search_pharmacy)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etDrug.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    if (TextUtils.isEmpty(search_pharmacy)) {
                        ivClear.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 此处为失去焦点时的处理内容
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_pharmacy = "";
                etDrug.setText("");
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                sPharmacies.clear();
                if (pharmacies != null && pharmacies.size() > 0) {
                    for (int i = 0; i < pharmacies.size(); i++) {
                        XOQueryPharmacyListBean bean = pharmacies.get(i);
                        if (bean != null) {
                            String name = bean.getpName() == null ? "" : bean.getpName();
                            String code = bean.getpCode() == null ? "" : bean.getpCode();
                            if (name.contains(search_pharmacy) || code.contains(search_pharmacy)) {
                                sPharmacies.add(bean);
                            }
                        }
                    }
                }

                if (sPharmacies != null && sPharmacies.size() > 0) {
                    pharmacyAdapter.setData(sPharmacies);
                    //显示
                    pharmacyDialogList.setVisibility(View.VISIBLE);
                    pharmacyEmptyView.setVisibility(View.GONE);
                    pharmacyEmptyIcon.setVisibility(View.GONE);
                    pharmacyEmptyText.setVisibility(View.GONE);
                } else {
                    //隐藏
                    pharmacyDialogList.setVisibility(View.GONE);
                    pharmacyEmptyView.setVisibility(View.VISIBLE);
                    pharmacyEmptyIcon.setVisibility(View.VISIBLE);
                    pharmacyEmptyText.setVisibility(View.GONE);
                }

            }
        });

        pharmacyAdapter = new XOPharmacyListAdapter(context, pharmacies);
        pharmacyDialogList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        pharmacyDialogList.setAdapter(pharmacyAdapter);
        pharmacyAdapter.setOnItemClickListener(new XOPharmacyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<XOQueryPharmacyListBean> pharmacyBeans) {
                // Picking a pharmacy invalidates everything chosen under the previous one.
                code_pharmacy = pharmacyBeans.get(position).getpCode() == null ? "" : pharmacyBeans.get(position).getpCode();
                name_pharmacy = pharmacyBeans.get(position).getpName() == null ? "" : pharmacyBeans.get(position).getpName();

                if (!code_pharmacy.equals("") && !name_pharmacy.equals("")) {
                    tvPharmacy.setText(name_pharmacy);
                    tvPharmacy.setTextColor(Color.parseColor("#333333"));
                    pharmacyStatus = true;

                    // Reopens the gate, then resets drug, usage, dose, days, total and frequency
                    // with their flags and hides the stepper icons, so nothing chosen under
                    // another pharmacy stays selected.
                    loadable_pharmacy = true;
                    //切换药房时，置空并隐藏：药品、用法、量、频次、天数、总量
                    drug_code = "";
                    drug_name = "";
                    tvDrug.setText("请选择药品");
                    tvDrug.setTextColor(Color.parseColor("#bdbdbd"));
                    drugStatus = false;

                    code_usage = "";
                    name_usage = "";
                    tvUsage.setText("请选择用法");
                    tvUsage.setTextColor(Color.parseColor("#bdbdbd"));
                    usageStatus = false;

                    ivMinus.setVisibility(View.INVISIBLE);
                    ivAdd.setVisibility(View.INVISIBLE);
                    doseValue = 0.0;
                    etNum.setText(" ");
                    etNum.setCursorVisible(false);
                    tvNum.setVisibility(View.GONE);
                    doseStatus = false;

                    ivMinusDay.setVisibility(View.INVISIBLE);
                    ivAddDay.setVisibility(View.INVISIBLE);
                    days = 0;
                    etNumDay.setText(" ");
                    etNumDay.setCursorVisible(false);
                    tvNumDay.setVisibility(View.GONE);
                    dayStatus = false;

                    ivMinusAll.setVisibility(View.INVISIBLE);
                    ivAddAll.setVisibility(View.INVISIBLE);
                    totalValue = 0.0;
                    etNumAll.setText(" ");
                    etNumAll.setCursorVisible(false);
                    tvNumAll.setVisibility(View.GONE);
                    totalStatus = false;

                    code_frequency = "";
                    name_frequency = "";
                    tvFrequency.setText("请选择频次");
                    tvFrequency.setTextColor(Color.parseColor("#bdbdbd"));
                    frequencyStatus = false;

                    updateSubmitButton();


                    pharmacyDialog.dismiss();
                } else {
                    ToastUtils.show("提示：该药房失效，请选择其他药房");
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadable_pharmacy = true;
                pharmacyDialog.dismiss();

            }
        });

        pharmacyDialog = new PopupDialog(context, filterView);
        pharmacyDialog.show();
    }

    //显示频次弹窗
    private void showFrequencyPicker() {
        // Frequency picker, with the same structure as the usage picker, over frequencies.
        View filterView = View.inflate(context, R.layout.popup_xo_add_drug_frequency_picker, null);

        frequencyDialogList = (RecyclerView) filterView.findViewById(R.id.ry_2);
        frequencyEmptyView = (FrameLayout) filterView.findViewById(R.id.his_record_container);
        frequencyEmptyIcon = (ImageView) filterView.findViewById(R.id.usage_empty_icon);
        frequencyEmptyText = (TextView) filterView.findViewById(R.id.tv_error);
        TextView tvCancel = (TextView) filterView.findViewById(R.id.tv_cancel_2);
        EditText etDrug = (EditText) filterView.findViewById(R.id.et_drug);
        ImageView ivClear = (ImageView) filterView.findViewById(R.id.iv_clear);
        TextView tvConfirm = (TextView) filterView.findViewById(R.id.tv_search);

        etDrug.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search_frequency = s + "";
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }
                if (TextUtils.isEmpty(search_frequency)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etDrug.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    if (TextUtils.isEmpty(search_frequency)) {
                        ivClear.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 此处为失去焦点时的处理内容
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_frequency = "";
                etDrug.setText("");
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                sFrequencies.clear();
                if (frequencies != null && frequencies.size() > 0) {
                    for (int i = 0; i < frequencies.size(); i++) {
                        XOQueryFrequencyListBean bean = frequencies.get(i);
                        if (bean != null) {
                            String name = bean.getName() == null ? "" : bean.getName();
                            String code = bean.getCode() == null ? "" : bean.getCode();
                            if (name.contains(search_frequency) || code.contains(search_frequency)) {
                                sFrequencies.add(bean);
                            }
                        }
                    }
                }

                if (sFrequencies != null && sFrequencies.size() > 0) {
                    frequencyAdapter.updateData(sFrequencies);
                    //显示
                    frequencyDialogList.setVisibility(View.VISIBLE);
                    frequencyEmptyView.setVisibility(View.GONE);
                    frequencyEmptyIcon.setVisibility(View.GONE);
                    frequencyEmptyText.setVisibility(View.GONE);
                } else {
                    //隐藏
                    frequencyDialogList.setVisibility(View.GONE);
                    frequencyEmptyView.setVisibility(View.VISIBLE);
                    frequencyEmptyIcon.setVisibility(View.VISIBLE);
                    frequencyEmptyText.setVisibility(View.GONE);
                }

            }
        });

        frequencyAdapter = new XOFrequencyListAdapter(context, frequencies);
        frequencyDialogList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        frequencyDialogList.setAdapter(frequencyAdapter);
        frequencyAdapter.setOnItemClickListener(new XOFrequencyListAdapter.OnFrequencyItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<XOQueryFrequencyListBean> frequencyBeans) {
                code_frequency = frequencyBeans.get(position).getCode() == null ? "" : frequencyBeans.get(position).getCode();
                name_frequency = frequencyBeans.get(position).getName() == null ? "" : frequencyBeans.get(position).getName();

                if (!code_frequency.equals("") && !name_frequency.equals("")) {
                    tvFrequency.setText(name_frequency);
                    tvFrequency.setTextColor(Color.parseColor("#333333"));
                    frequencyStatus = true;
                    updateSubmitButton();

                    // The gate is reopened before the dialog closes.
                    loadable_frequency = true;
                    frequencyDialog.dismiss();
                } else {
                    ToastUtils.show("提示：该频次失效，请选择其他频次");
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadable_frequency = true;
                frequencyDialog.dismiss();

            }
        });

        frequencyDialog = new PopupDialog(context, filterView);
        frequencyDialog.show();
    }

    /**
     * Fetches the pharmacies for the current user and opens the picker when at least one comes
     * back. Any other outcome reopens the click gate so the user can try again.
     */
    public void loadPharmacies() {
        HashMap<String, Object> par = new HashMap<String, Object>();
        // Fixed department code sent with every pharmacy request.
        par.put("deptCode", "0317");
        par.put("docCode", UserUtils.getUserCode());
        PharmacyListRequest pharmacyListRequest = new PharmacyListRequest(context, par);
        pharmacyListRequest.execute(new Action2<List<XOQueryPharmacyListBean>, String>() {
            @Override
            public void call(List<XOQueryPharmacyListBean> pharmacyBeans, String status) {
                // A callback may arrive after the activity has started finishing; returning then
                // avoids building a dialog on a closing screen.
                if (context.isFinishing()) {
                    return;
                }

                // Status "0" means success here; "1" and every other value are handled alike.
                if (TextUtils.equals(status, "0")) {
                    if (pharmacyBeans != null && pharmacyBeans.size() > 0) {
                        pharmacies.clear();
                        pharmacies.addAll(pharmacyBeans);
                        showPharmacyPicker();
                    } else {
                        // An empty list is treated as a failure for the gate: it is reopened and a
                        // toast shown.
                        loadable_pharmacy = true;
                        ToastUtils.show("暂无药房");
                    }
                } else if (TextUtils.equals(status, "1")) {
                    loadable_pharmacy = true;
                    ToastUtils.show("网络请求错误");
                } else {
                    loadable_pharmacy = true;
                    ToastUtils.show("网络请求错误");
                }
            }
        });
    }

    //点击选择药品的选项
    public void loadDrugs(boolean refresh, boolean popupShow) {
        // Loads one page of drugs for the chosen pharmacy and search text. With refresh, paging
        // restarts at page 1 and the list is replaced; otherwise the page is appended. popupShow
        // builds the picker on the first open, while reloads from inside the picker reuse its
        // adapter.
        if (refresh) {
            page = 1;
        }
        HashMap<String, Object> par = new HashMap<String, Object>();
        par.put("search", drugSearch);
        par.put("pCode", code_pharmacy);
        par.put("page", page);
        par.put("rows", rows);
        DrugListRequest drugListRequest = new DrugListRequest(context, par);
        drugListRequest.execute(new Action2<List<XOQueryDrugListBean>, String>() {
            @Override
            public void call(List<XOQueryDrugListBean> drugBeans, String status) {
                if (context.isFinishing()) {
                    return;
                }

                if (TextUtils.equals(status, "0")) {
                    if (refresh){
                        if (drugBeans != null && drugBeans.size() > 0) {
                            drugs.clear();
                            drugs.addAll(drugBeans);
                            // showDrugPicker must run before the lines below, because it assigns
                            // drugDialogList and the empty views they use.
                            if (popupShow){
                                showDrugPicker();
                            }else {
                                loadable_drug = true;
                                drugAdapter.notifyDataSetChanged();
                            }
                            // Scrolls back to the top after the rows are replaced.
                            drugDialogList.scrollToPosition(0);
                            drugDialogList.setVisibility(View.VISIBLE);
                            drugEmptyView.setVisibility(View.GONE);
                            drugEmptyIcon.setVisibility(View.GONE);
                            drugEmptyText.setVisibility(View.GONE);

                        } else {
                            // An empty first load still opens the picker, which then shows its
                            // empty view.
                            if (popupShow) {
                                showDrugPicker();
                            } else {
                                loadable_drug = true;
                            }
                            drugDialogList.setVisibility(View.GONE);
                            drugEmptyView.setVisibility(View.VISIBLE);
                            drugEmptyIcon.setVisibility(View.VISIBLE);
                            drugEmptyText.setVisibility(View.GONE);
                        }
                    }else {
                        // Load-more result: rows are appended. An empty page undoes the page++
                        // made in onLoadMore, so the next attempt asks for the same page again.
                        loadable_drug = true;
                        if (drugBeans != null && drugBeans.size() > 0) {
                            drugs.addAll(drugBeans);
                            drugAdapter.notifyDataSetChanged();
                        } else {
                            page--;
                        }
                    }
                } else if (TextUtils.equals(status, "1")) {
                    loadable_drug = true;
                    ToastUtils.show("网络请求错误");
                } else {
                    loadable_drug = true;
                    ToastUtils.show("网络请求错误");
                }
            }
        });
    }

    //显示药品弹窗
    private void showDrugPicker() {
        // Builds the drug picker. Unlike the other pickers, its search goes to the server through
        // loadDrugs, and it supports pull-to-refresh and load-more.
        View drugView = View.inflate(context, R.layout.popup_xo_add_drug_drug_picker, null);

        refreshLayout = (SmartRefreshLayout) drugView.findViewById(R.id.smart);
        drugDialogList = (RecyclerView) drugView.findViewById(R.id.ry_2);
        drugEmptyView = (FrameLayout) drugView.findViewById(R.id.his_record_container);
        drugEmptyIcon = (ImageView) drugView.findViewById(R.id.usage_empty_icon);
        drugEmptyText = (TextView) drugView.findViewById(R.id.tv_error);
        TextView tvCancel = (TextView) drugView.findViewById(R.id.tv_cancel_2);
        EditText etDrug = (EditText) drugView.findViewById(R.id.et_drug);
        ImageView ivClear = (ImageView) drugView.findViewById(R.id.iv_clear);
        TextView tvConfirm = (TextView) drugView.findViewById(R.id.tv_search);

        // Tapping the error text in the empty view reloads the first page.
        drugEmptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDrugs(true, false);
            }
        });

        etDrug.addTextChangedListener(new TextWatcher() {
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

        etDrug.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    if (TextUtils.isEmpty(drugSearch)) {
                        ivClear.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 此处为失去焦点时的处理内容
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drugSearch = "";
                etDrug.setText("");
            }
        });

        //搜索
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDrugs(true, false);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                // Pull-to-refresh reloads page 1 with the current search text.
                page = 1;
                loadDrugs(true, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // The page is advanced before the request; loadDrugs steps it back if that page is
                // empty.
                page++;
                loadDrugs(false, false);
            }
        });

        //药品
        drugAdapter = new XODrugListAdapter(context, drugs);
        drugDialogList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        drugDialogList.setAdapter(drugAdapter);
        drugAdapter.setOnItemClickListener(new XODrugListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // These locals shadow the fields. They only decide whether to fetch details; the
                // fields change only after the user confirms.
                String drug_code = drugs.get(position).getCode() == null ? "" : drugs.get(position).getCode();
                String drug_name = drugs.get(position).getName() == null ? "" : drugs.get(position).getName();
                if (!drug_code.equals("") && !drug_name.equals("")) {
                    loadDrugDetail(drug_code);
                } else {
                    ToastUtils.show("提示：该药品失效，请选择其他药品");
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reopens the gate so the drug row can open the picker again.
                loadable_drug = true;
                drugDialog.dismiss();

            }
        });

        drugDialog = new PopupDialog(context, drugView);
        drugDialog.show();

    }

    //点击弹窗药品事件
    public void loadDrugDetail(String drugCode){
        // Fetches the detail of a drug at the chosen pharmacy. A drug with no stock value is
        // refused; otherwise a DrugConfirmDialog is given the detail and a confirm action that
        // copies it into the form.
        HashMap<String, Object> par = new HashMap<String, Object>();
        par.put("code", drugCode);
        par.put("pCode", code_pharmacy);
        par.put("pName", name_pharmacy);
        DrugDetailRequest drugDetailRequest = new DrugDetailRequest(context, par);
        drugDetailRequest.execute(new Action2<XOQueryDrugDetailBean, String>() {
            @Override
            public void call(XOQueryDrugDetailBean drugDetailBeans, String status) {
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(status, "0")) {
                    if (drugDetailBeans != null) {
                        // Stock field of the detail. A null or empty value is refused with a
                        // toast.
                        String drugRepertory = drugDetailBeans.getRepertory() == null ? "" : drugDetailBeans.getRepertory();//库存量
                        if (drugRepertory.equals("") ){
                            ToastUtils.show("提示：该药品库存数量不足，请选择其他药品");
                        }else {
                            DrugConfirmDialog drugConfirmDialog = new DrugConfirmDialog(context);
                            drugConfirmDialog.setDrugDetail(drugDetailBeans)
                                    .setOnConfirmListener(new Action0() {
                                        @Override
                                        public void call() {
                                            // Everything below runs only when the user confirms.
                                            String paramCode = drugDetailBeans.getDrugCode() == null ? "" : drugDetailBeans.getDrugCode();
                                            String paramName = drugDetailBeans.getDrugName() == null ? "" : drugDetailBeans.getDrugName();

                                            // Detail fields are copied with nulls turned into
                                            // empty strings or 0.0, so the equals checks below
                                            // never see null.
                                            drug_type = drugDetailBeans.getDrugType() == null ? "" : drugDetailBeans.getDrugType();
                                            drug_quality = drugDetailBeans.getDrugQuality() == null ? "" : drugDetailBeans.getDrugQuality();
                                            pef_dose_unit_lv = drugDetailBeans.getPefDoseUnitLv() == null ? "" : drugDetailBeans.getPefDoseUnitLv();
                                            drug_specs = drugDetailBeans.getDrugSpecs() == null ? "" : drugDetailBeans.getDrugSpecs();
                                            drug_money = drugDetailBeans.getDrugMoney() == null ? 0.0 : drugDetailBeans.getDrugMoney().doubleValue();
                                            dose_unit = drugDetailBeans.getDoseUnit() == null ? "" : drugDetailBeans.getDoseUnit();
                                            // The package unit becomes the unit of the total.
                                            total_unit = drugDetailBeans.getPackUnit() == null ? "" : drugDetailBeans.getPackUnit();
                                            // Default usage and frequency from the detail; each is
                                            // applied below only when both its code and its name
                                            // are present.
                                            String useCode = drugDetailBeans.getDrugUsage() == null ? "" : drugDetailBeans.getDrugUsage();
                                            String useName = drugDetailBeans.getDefUsageName() == null ? "" : drugDetailBeans.getDefUsageName();
                                            String freCode = drugDetailBeans.getDrugFre() == null ? "" : drugDetailBeans.getDrugFre();
                                            String freName = drugDetailBeans.getDrugFreName() == null ? "" : drugDetailBeans.getDrugFreName();
                                            String drugDose = drugDetailBeans.getDrugDose() == null ? "" : drugDetailBeans.getDrugDose();

                                            //药品
                                            if (!paramCode.equals("") && !paramName.equals("")) {
                                                // If the confirmed detail has no code or no name,
                                                // the drug selection is cleared instead.
                                                drug_code = paramCode;
                                                drug_name = paramName;
                                                tvDrug.setText(drug_name);
                                                tvDrug.setTextColor(Color.parseColor("#333333"));
                                                drugStatus = true;
                                            } else {
                                                drug_code = "";
                                                drug_name = "";
                                                tvDrug.setText("请选择药品");
                                                tvDrug.setTextColor(Color.parseColor("#bdbdbd"));
                                                drugStatus = false;
                                            }
                                            //频次
                                            if (!freCode.equals("") && !freName.equals("")) {
                                                // A default frequency fills the picker's value;
                                                // without one the frequency is cleared and must be
                                                // chosen.
                                                code_frequency = freCode;
                                                name_frequency = freName;
                                                tvFrequency.setText(name_frequency);
                                                tvFrequency.setTextColor(Color.parseColor("#333333"));
                                                frequencyStatus = true;
                                            } else {
                                                code_frequency = "";
                                                name_frequency = "";
                                                tvFrequency.setText("请选择频次");
                                                tvFrequency.setTextColor(Color.parseColor("#bdbdbd"));
                                                frequencyStatus = false;
                                            }
                                            //用法
                                            if (!useCode.equals("") && !useName.equals("")) {
                                                code_usage = useCode;
                                                name_usage = useName;
                                                tvUsage.setText(useName);
                                                tvUsage.setTextColor(Color.parseColor("#333333"));
                                                usageStatus = true;
                                            } else {
                                                code_usage = "";
                                                name_usage = "";
                                                tvUsage.setText("请选择用法");
                                                tvUsage.setTextColor(Color.parseColor("#bdbdbd"));
                                                usageStatus = false;
                                            }
                                            //量
                                            if (!dose_unit.equals("")) {
                                                tvNum.setVisibility(View.VISIBLE);
                                                tvNum.setText(dose_unit);
                                            } else {
                                                tvNum.setVisibility(View.GONE);
                                            }
                                            //天数
                                            tvNumDay.setVisibility(View.VISIBLE);
                                            // The day unit label is always shown once a drug is
                                            // confirmed.
                                            tvNumDay.setText("天");
                                            //总量
                                            if (!total_unit.equals("")) {
                                                tvNumAll.setVisibility(View.VISIBLE);
                                                tvNumAll.setText(total_unit);
                                            } else {
                                                tvNumAll.setVisibility(View.GONE);
                                            }
                                            //每次量
                                            if (!drugDose.equals("")) {
                                                // With a default dose, doseStatus is set true up
                                                // front and applyDoseText fills the field. Total and
                                                // days are reset and totalStatus cleared, so both
                                                // must be entered again for each drug.
                                                doseStatus = true;
                                                totalStatus = false;
                                                applyDoseText(drugDose);//每次量（每选择药品后，直接放量）
                                                resetTotalInput();
                                                resetDayInput();
                                            } else {
                                                // Without a default dose, the dose field is unlocked
                                                // empty and must be typed.
                                                unlockDoseInput();
                                                ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                                                ivAdd.setImageResource(R.drawable.ic_add_enabled);
                                                doseValue = 0.00;
                                                etNum.setText(" ");
                                                doseStatus = false;

                                                totalStatus = false;
                                                resetTotalInput();
                                                resetDayInput();
                                            }
                                            //备注
                                            remarks = "";
                                            // The remark is cleared for each new drug.
                                            etRemark.setText("");

                                            //加减号
                                            ivMinus.setVisibility(View.VISIBLE);
                                            // Shows the stepper icons that a pharmacy switch hid.
                                            ivAdd.setVisibility(View.VISIBLE);
                                            ivMinusDay.setVisibility(View.VISIBLE);
                                            ivAddDay.setVisibility(View.VISIBLE);
                                            ivMinusAll.setVisibility(View.VISIBLE);
                                            ivAddAll.setVisibility(View.VISIBLE);

                                            updateSubmitButton();

                                            loadable_drug = true;
                                            drugDialog.dismiss();
                                        }
                                    });
                        }
                    }
                }else if (TextUtils.equals(status, "1")) {
                    // A failed detail request only shows a toast and leaves the drug dialog open.
                    ToastUtils.show("数据异常，请稍后重试");
                } else {
                    ToastUtils.show("数据异常，请稍后重试");
                }
            }
        });
    }

    /**
     * Unlocks and fills the dose field from the drug's default dose, setting the stepper icons by
     * range: minus disabled up to 1, plus disabled from 999999. Negative or NaN values lock and
     * blank the field. Text that is not a number lands in the catch and leaves the field as it
     * was.
     */
    private void applyDoseText(String value) {
        try {
            Double a = Double.parseDouble(value);
            if (a >= 0.0 && a <= 1.00) {
                unlockDoseInput();

                ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                ivAdd.setImageResource(R.drawable.ic_add_enabled);

                applyDoseValue(a);

            }else if (a > 1.00 && a < 999999){
                unlockDoseInput();

                ivMinus.setImageResource(R.drawable.ic_minus_enabled);
                ivAdd.setImageResource(R.drawable.ic_add_enabled);

                applyDoseValue(a);

            }else if (a >= 999999){
                unlockDoseInput();
                ivMinus.setImageResource(R.drawable.ic_minus_enabled);
                ivAdd.setImageResource(R.drawable.ic_add_disabled);

                applyDoseValue(a);

            } else {
                lockDoseInput();

                doseValue = 0.00;

                ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                ivAdd.setImageResource(R.drawable.ic_add_disabled);

                etNum.setText(" ");
                etNum.setSelection(1);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Makes the total field unreachable by touch or focus and hides its cursor; unlockTotalInput
     * reverses each of these settings.
     */
    private void lockTotalInput() {
        etNumAll.setClickable(false);
        etNumAll.setCursorVisible(false);
        etNumAll.setFocusable(false);
        etNumAll.setFocusableInTouchMode(false);
    }

    private void lockDoseInput() {
        etNum.setClickable(false);
        etNum.setCursorVisible(false);
        etNum.setFocusable(false);
        etNum.setFocusableInTouchMode(false);
    }

    private void lockDayInput() {
        etNumDay.setClickable(false);
        etNumDay.setCursorVisible(false);
        etNumDay.setFocusable(false);
        etNumDay.setFocusableInTouchMode(false);
    }

    /**
     * Formats a dose to exactly two decimals by cutting, not rounding, on its string form: 1.5
     * gives "1.50", 2.0 gives "2.00", 0.125 gives "0.12". doseValue becomes the cut value, and the
     * text is written with the cursor at its end.
     */
    private void applyDoseValue(Double a) {

        doseInt = "";
        doseDecimal = "";

        String b = String.valueOf(a);
        if (b.contains(".")) {
            String[] split = b.split("\\.");
            doseInt = split[0];
            //判断小数
            if (split[1].length() == 0) {

                doseDecimal = ".00";

            } else if (split[1].length() == 1) {

                doseDecimal = "." + split[1] + "0";

            } else if (split[1].length() >= 2) {

                doseDecimal = "." + split[1].substring(0, 2);

            }
        }
        try {
            // doseValue holds the cut value, so 0.125 is stored as 0.12, matching the text.
            doseValue = Double.parseDouble(doseInt + doseDecimal);
        } catch (Exception e) {
        }

        // This setText fires the dose watcher while doseEditStatus is false, so the default also
        // passes through the typing rules and sets doseStatus.
        etNum.setText(doseInt + doseDecimal);
        etNum.setSelection((doseInt + doseDecimal).length());
    }

    /**
     * Unlocks the total field and empties it to the placeholder with value 0. Its setText also
     * runs the total watcher, which sees empty text and clears totalStatus.
     */
    private void resetTotalInput() {
        unlockTotalInput();

        totalValue = 0.00;

        ivMinusAll.setImageResource(R.drawable.ic_minus_disabled);
        ivAddAll.setImageResource(R.drawable.ic_add_enabled);

        etNumAll.setText(" ");
    }

    private void unlockTotalInput() {
        etNumAll.setClickable(true);
        etNumAll.setCursorVisible(true);
        etNumAll.setFocusable(true);
        etNumAll.setFocusableInTouchMode(true);
    }

    private void unlockDoseInput() {
        etNum.setClickable(true);
        etNum.setCursorVisible(true);
        etNum.setFocusable(true);
        etNum.setFocusableInTouchMode(true);
    }

    private void unlockDayInput() {
        etNumDay.setClickable(true);
        etNumDay.setCursorVisible(true);
        etNumDay.setFocusable(true);
        etNumDay.setFocusableInTouchMode(true);
    }

    /**
     * Does the same for days: unlocks the field and sets 0 and the placeholder. The day watcher
     * then clears dayStatus.
     */
    private void resetDayInput() {
        unlockDayInput();

        days = 0;

        ivMinusDay.setImageResource(R.drawable.ic_minus_disabled);
        ivAddDay.setImageResource(R.drawable.ic_add_enabled);

        etNumDay.setText(" ");
    }

    //获取用法
    public void loadUsages() {
        // Fetches all usages with no parameters and opens the picker when any come back. On
        // failure or an empty list it only shows a toast.
        HashMap<String, Object> par = new HashMap<String, Object>();
        UsageListRequest usageListRequest = new UsageListRequest(context, par);
        usageListRequest.execute(new Action2<List<XOQueryUsageListBean>, String>() {
            @Override
            public void call(List<XOQueryUsageListBean> usageBeans, String status) {
                if (context.isFinishing()) {
                    return;
                }

                if (TextUtils.equals(status, "0")) {
                    if (usageBeans != null && usageBeans.size() > 0) {
                        usages.clear();
                        usages.addAll(usageBeans);
                        showUsagePicker();

                    } else {
                        ToastUtils.show("暂无用法");
                    }
                } else if (TextUtils.equals(status, "1")) {
                    ToastUtils.show("网络请求错误");
                } else {
                    ToastUtils.show("网络请求错误");
                }
            }
        });
    }

    //获取频次
    public void loadFrequencies(boolean popupShow) {

        // Fetches all frequencies and replaces the cache. With popupShow the picker opens; without
        // it, the list is only used to look up the display name of the frequency code already
        // stored.
        HashMap<String, Object> par = new HashMap<String, Object>();
        FrequencyListRequest frequencyListRequest = new FrequencyListRequest(context, par);
        frequencyListRequest.execute(new Action2<List<XOQueryFrequencyListBean>, String>() {
            @Override
            public void call(List<XOQueryFrequencyListBean> frequencyBeans, String status) {
                if (context.isFinishing()) {
                    return;
                }

                if (TextUtils.equals(status, "0")) {
                    if (frequencyBeans != null && frequencyBeans.size() > 0) {
                        frequencies.clear();
                        frequencies.addAll(frequencyBeans);
                        if (popupShow){
                            showFrequencyPicker();
                        }else {
                            if (!code_frequency.equals("")){
                                for (int i = 0; i < frequencies.size(); i++) {
                                    String frequency_code = frequencies.get(i).getCode() == null ? "" : frequencies.get(i).getCode();
                                    String frequency_name = frequencies.get(i).getName() == null ? "" : frequencies.get(i).getName();
                                    // Each frequency whose code matches updates name_frequency;
                                    // the label changes only when that name is non-empty.
                                    if (code_frequency.equals(frequency_code)){
                                        name_frequency = frequency_name;

                                        if (!name_frequency.equals("")) {
                                            tvFrequency.setText(name_frequency);
                                            tvFrequency.setTextColor(Color.parseColor("#333333"));
                                            frequencyStatus = true;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtils.show("暂无频次");
                    }
                } else if (TextUtils.equals(status, "1")) {
                    ToastUtils.show("网络请求错误");
                } else {
                    ToastUtils.show("网络请求错误");
                }
            }
        });
    }


}
