/*
 * Edits one prescribed drug entry passed in through the intent and hands the edited entry back,
 * with its list position, as the activity result. init copies the incoming XOAddDrugBean into
 * fields and views before setupInputListeners attaches the text watchers, so the starting values
 * are shown as given rather than re-normalised. The user picks a pharmacy first; that unlocks a
 * paged, server-searched drug list whose confirmed detail fills default usage, frequency and dose,
 * while usage and frequency can be changed from locally filtered lists, and choosing a new
 * pharmacy clears everything downstream. Three numeric fields (dose per time, days, total) are
 * kept in range by text watchers and plus/minus buttons that write both the field text and the
 * matching numeric field. Seven boolean ...Legal flags feed changeAddButtonState, which colours
 * the confirm button, while the confirm click itself re-validates the values before building the
 * result.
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
import java.util.Locale;

import rx.functions.Action0;
import rx.functions.Action2;

/**
 * XO - 编辑药品页面
 */

public class XOModifyDrugActivity extends BaseActivity {

    /**
     * Switch icon flipped by the ll_dept click; its state lives in isDeptOpen.
     */
    @BindView(R.id.iv_dept)
    ImageView ivDept;

    @BindView(R.id.tv_pharmacy)
    TextView tvPharmacy;

    @BindView(R.id.tv_usage)
    TextView tvUsage;

    @BindView(R.id.tv_frequency)
    TextView tvFrequency;

    @BindView(R.id.tv_drug)
    TextView tvDrug;

    /**
     * Clear button for the remark field; the remark watcher and focus listener show it only while
     * the field is focused and holds text, and clicking it empties remarks.
     */
    @BindView(R.id.iv_remark)
    ImageView ivRemark;

    @BindView(R.id.iv_minus)
    ImageView ivMinus;

    /**
     * Dose-per-time input; its watcher keeps at most two decimals, rejects extra or leading dots
     * and leading zeros, and mirrors the parsed value into doseVal.
     */
    @BindView(R.id.et_num)
    EditText etNum;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * Dose unit label beside etNum, hidden when the drug has no dose unit.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.iv_minus_day)
    ImageView ivMinusDay;

    /**
     * Days input; its watcher accepts whole numbers only and mirrors them into days.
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
     * Total amount input; same rules as etNum but with one decimal and an upper bound of 999.9,
     * mirrored into totalVal.
     */
    @BindView(R.id.et_num_all)
    EditText etNumAll;

    @BindView(R.id.iv_add_all)
    ImageView ivAddAll;

    @BindView(R.id.tv_num_all)
    TextView tvNumAll;

    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Confirm button; changeAddButtonState recolours it, and its click builds the result bean
     * after its own checks.
     */
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Views of the drug picker dialog; they are looked up again each time showDrugDialog inflates
     * a fresh layout, so they refer to the most recently opened dialog.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView drugRecyclerView;
    private FrameLayout drugEmptyLayout;
    private ImageView drugEmptyImage;
    private TextView drugRetryText;

    /**
     * Pharmacy picker views, re-bound each time showPharmacyDialog runs; the search click toggles
     * them between the list and the empty image.
     */
    private RecyclerView pharmacyRecyclerView;
    private FrameLayout pharmacyEmptyLayout;
    private ImageView pharmacyEmptyImage;
    private TextView pharmacyEmptyText;

    /**
     * Usage picker views, re-bound each time showUsageDialog runs.
     */
    private RecyclerView usageRecyclerView;
    private FrameLayout usageEmptyLayout;
    private ImageView usageEmptyImage;
    private TextView usageEmptyText;

    /**
     * Frequency picker views, re-bound each time showFrequencyDialog runs.
     */
    private RecyclerView frequencyRecyclerView;
    private FrameLayout frequencyEmptyLayout;
    private ImageView frequencyEmptyImage;
    private TextView frequencyEmptyText;

    /**
     * Each show...Dialog call replaces these with a new dialog and adapter, and the item and
     * cancel handlers dismiss whichever dialog is stored here.
     */
    private PopupDialog drugDialog;
    private PopupDialog pharmacyDialog;
    private PopupDialog usageDialog;
    private XODrugListAdapter drugAdapter;
    private XOPharmacyListAdapter pharmacyAdapter;
    private XOUsageListAdapter usageAdapter;
    private PopupDialog frequencyDialog;
    private XOFrequencyListAdapter frequencyAdapter;

    /**
     * Drug rows shown in the drug dialog; loadDrugList replaces them on a first-page load and
     * appends to them on load-more, and the drug item click reads from this list by position.
     */
    private List<XOQueryDrugListBean> drugList = new ArrayList<>();
    /**
     * Full pharmacy list from the last successful load; pharmacyListUse holds the subset matching
     * the search box after a search click.
     */
    private List<XOQueryPharmacyListBean> pharmacyList = new ArrayList<>();
    private List<XOQueryPharmacyListBean> pharmacyListUse = new ArrayList<>();
    /**
     * Full usage list, loaded once and reused; usageList2 receives the filtered subset on search.
     */
    private List<XOQueryUsageListBean> usageList = new ArrayList<>();
    private List<XOQueryUsageListBean> usageList2 = new ArrayList<>();
    /**
     * Full frequency list, loaded once and reused; frequencyList2 receives the filtered subset on
     * search.
     */
    private List<XOQueryFrequencyListBean> frequencyList = new ArrayList<>();
    private List<XOQueryFrequencyListBean> frequencyList2 = new ArrayList<>();

    /**
     * Toggled by the ll_dept click together with the ivDept icon.
     */
    private boolean isDeptOpen = false;
    /**
     * Current search-box texts of the four dialogs; drugName2 is sent to the server as "search",
     * the other three filter the cached lists by substring.
     */
    private String drugName2 = "";
    private String pharmacyListName2 = "";
    private String usageName2 = "";
    private String frequencyName2 = "";
    /**
     * Page number for the drug list request; reset to 1 on every first-page load and raised by
     * load-more, then lowered again when a load-more returns nothing.
     */
    private int page = 1;
    /**
     * Page size sent with each drug list request.
     */
    private int rows = 50;

    /**
     * Scratch parts used by formatDoseText: the integer digits and the two-decimal fraction with
     * its dot.
     */
    private String inputNum = "";
    private String inputNumPoint = "";
    /**
     * Re-entry guards for the three numeric watchers: each watcher rewrites its own field, which
     * fires onTextChanged again, and the flag makes that nested call return at once.
     */
    private boolean isNumChanging = false;
    private boolean isNumDayChanging = false;
    private boolean isAllNumChanging = false;
    /**
     * Caret positions that setDoseText and setPayText restore after rewriting the dose and total
     * fields; the watchers and plus/minus handlers set them before calling those methods.
     */
    private Integer cursorLocation = 0;
    private Integer cursorLocationAll = 0;

    /**
     * Carried unchanged from the incoming bean or the confirmed drug detail into the result bean;
     * nothing here reads them otherwise.
     */
    private String drugType = "";
    private String drugQuality = "";
    private String pefDoseUnitLv = "";

    private String drugCode = "";//药品代码
    private String drugName = "";//药品名称
    private String drugSpecs = "";//药品规格
    private String doseUnit = "";//剂量单位
    private String packUnit = "";//包装单位
    private Double drugMoney = 0.0;//药品金额
    /**
     * Parsed dose per time, the value placed in the result; kept in step with etNum by its
     * watcher, the plus/minus buttons, setDoseText's clamp and formatDoseText.
     */
    private Double doseVal = 0.0;//每次用量
    /**
     * Parsed total, kept in step with etNumAll; setPayText clamps it to 999.9.
     */
    private Double totalVal = 0.0;//总量
    /**
     * Whole number of days, kept in step with etNumDay; 0 means not set.
     */
    private Integer days = 0;//天数
    /**
     * List index of the entry being edited, read from the intent (default -1) and returned
     * unchanged in the result so the caller knows which entry to replace.
     */
    private Integer position = -1;
    private String pharmacyCode = "";//代码
    private String pharmacyName = "";//名称

    private String usageCode = "";//用法代码
    private String usageName = "";//用法名称
    private String frequencyCode = "";//频次代码
    private String frequencyName = "";//频次名称

    private String remarks = "";//备注

    /**
     * Per-input validity flags read by changeAddButtonState; each is set where its value is chosen
     * or parsed.
     */
    private boolean drugLegal = false;
    private boolean pharmacyLegal = false;
    private boolean usageLegal = false;
    private boolean numLegal = false;
    /**
     * Starts true, unlike the others, so with no incoming bean a missing total does not by itself
     * grey the button; init and the total watcher overwrite it once a value is known.
     */
    private boolean numLegalAll = true;
    private boolean frequencyLegal = false;
    private boolean numDayLegal = false;

    /**
     * Open guards for the four pickers: a click clears the flag before loading or showing, and
     * cancel, a successful pick or a failed load sets it back so the picker can be opened again.
     */
    private boolean isDrugLoad = true;
    private boolean isPharmacyLoad = true;
    private boolean isUsageLoad = true;
    private boolean isFrequencyLoad = true;

    @Override
    protected int getLayoutId() {
        // Layout whose ids must match every @BindView and @OnClick id in this class.
        return R.layout.activity_xo_modify_drug;
    }

    @Override
    protected void init() {
        // Index of the edited entry; it is only echoed back in the result.
        position = getIntent().getIntExtra("xo_modify_drug_position", -1);
        // The entry to edit; when it is absent nothing below runs except attaching listeners, so
        // every field keeps its initial empty value.
        XOAddDrugBean xoAddDrugBean = (XOAddDrugBean) getIntent().getSerializableExtra("xo_modify_drug");
        if (xoAddDrugBean != null) {
            // Every getter is null-coalesced to "" or 0 so later equals and comparisons never meet
            // null.
            drugType = xoAddDrugBean.getDrugType() == null ? "" : xoAddDrugBean.getDrugType();
            drugQuality = xoAddDrugBean.getDrugQuality() == null ? "" : xoAddDrugBean.getDrugQuality();
            pefDoseUnitLv = xoAddDrugBean.getPefDoseUnitLv() == null ? "" : xoAddDrugBean.getPefDoseUnitLv();

            drugCode = xoAddDrugBean.getDrugCode() == null ? "" : xoAddDrugBean.getDrugCode();
            drugName = xoAddDrugBean.getDrugName() == null ? "" : xoAddDrugBean.getDrugName();
            drugSpecs = xoAddDrugBean.getDrugSpecs() == null ? "" : xoAddDrugBean.getDrugSpecs();
            drugMoney = xoAddDrugBean.getDrugMoney() == null ? 0 : xoAddDrugBean.getDrugMoney();
            usageCode = xoAddDrugBean.getUseCode() == null ? "" : xoAddDrugBean.getUseCode();
            usageName = xoAddDrugBean.getUseName() == null ? "" : xoAddDrugBean.getUseName();

            frequencyCode = xoAddDrugBean.getFreCode() == null ? "" : xoAddDrugBean.getFreCode();
            frequencyName = xoAddDrugBean.getFreName() == null ? "" : xoAddDrugBean.getFreName();
            doseVal = xoAddDrugBean.getDoseVal() == null ? 0 : xoAddDrugBean.getDoseVal();
            doseUnit = xoAddDrugBean.getDoseName() == null ? "" : xoAddDrugBean.getDoseName();
            days = xoAddDrugBean.getDays() == null ? 0 : xoAddDrugBean.getDays();
            totalVal = xoAddDrugBean.getTotalVal() == null ? 0 : xoAddDrugBean.getTotalVal();
            packUnit = xoAddDrugBean.getTotalName() == null ? "" : xoAddDrugBean.getTotalName();

            pharmacyCode = xoAddDrugBean.getdStoreCode() == null ? "" : xoAddDrugBean.getdStoreCode();
            pharmacyName = xoAddDrugBean.getdStoreName() == null ? "" : xoAddDrugBean.getdStoreName();
            remarks = xoAddDrugBean.getRemarks() == null ? "" : xoAddDrugBean.getRemarks();
            // Set before setupInputListeners runs, so this text does not pass through the remark
            // watcher; remarks already holds the same value.
            etRemark.setText(remarks);

            // A selection counts only when both code and name are present; otherwise the label
            // keeps its placeholder and the flag stays false.
            if (!pharmacyCode.equals("") && !pharmacyName.equals("")) {
                tvPharmacy.setText(pharmacyName);
                tvPharmacy.setTextColor(Color.parseColor("#333333"));
                pharmacyLegal = true;
            }

            if (!drugCode.equals("") && !drugName.equals("")) {
                tvDrug.setText(drugName);
                tvDrug.setTextColor(Color.parseColor("#333333"));
                drugLegal = true;
            }

            if (!frequencyCode.equals("") && !frequencyName.equals("")) {
                tvFrequency.setText(frequencyName);
                tvFrequency.setTextColor(Color.parseColor("#333333"));
                frequencyLegal = true;
            }

            if (!usageCode.equals("") && !usageName.equals("")) {
                tvUsage.setText(usageName);
                tvUsage.setTextColor(Color.parseColor("#333333"));
                usageLegal = true;
            }

            // Unit labels follow the stored units; the days label is always shown with its fixed
            // text.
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

            // Dose is shown with two decimals, for example 2.5 becomes "2.50"; Locale.CHINESE
            // fixes the formatting locale for the decimal separator.
            if (doseVal > 0) {
                numLegal = true;
                ivMinus.setImageResource(R.mipmap.btn_minus_n);
                ivAdd.setImageResource(R.mipmap.btn_add_n);
                etNum.setText(String.format(Locale.CHINESE, "%.2f", doseVal));
            } else {
                // Zero or negative values are normalised to 0 and shown as a single space, the
                // same placeholder the watchers use for an empty field; minus is greyed because
                // there is nothing to subtract.
                doseVal = 0.0;
                numLegal = false;
                ivMinus.setImageResource(R.mipmap.btn_minus_false);
                ivAdd.setImageResource(R.mipmap.btn_add_n);
                etNum.setText(" ");
            }

            if (days > 0) {
                numDayLegal = true;// 天数设置
                ivMinusDay.setImageResource(R.mipmap.btn_minus_n);
                ivAddDay.setImageResource(R.mipmap.btn_add_n);
                // Days are shown as a plain integer, for example 7 becomes "7".
                etNumDay.setText("" + days);
            } else {
                days = 0;
                numDayLegal = false;// 天数设置
                ivMinusDay.setImageResource(R.mipmap.btn_minus_false);
                ivAddDay.setImageResource(R.mipmap.btn_add_n);
                etNumDay.setText(" ");
            }

            if (totalVal > 0) {
                numLegalAll = true;
                ivMinusAll.setImageResource(R.mipmap.btn_minus_n);
                ivAddAll.setImageResource(R.mipmap.btn_add_n);
                // Total is shown via string concatenation, so 3.0 appears as "3.0", matching the
                // one-decimal format the total watcher allows.
                etNumAll.setText("" + totalVal);
            } else {
                totalVal = 0.0;
                numLegalAll = false;
                ivMinusAll.setImageResource(R.mipmap.btn_minus_false);
                ivAddAll.setImageResource(R.mipmap.btn_add_n);
                etNumAll.setText(" ");
            }

            // All plus/minus buttons are made visible; a pharmacy change later hides them until a
            // new drug is confirmed.
            ivMinus.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.VISIBLE);

            // 天数设置
            ivMinusDay.setVisibility(View.VISIBLE);
            ivAddDay.setVisibility(View.VISIBLE);

            ivMinusAll.setVisibility(View.VISIBLE);
            ivAddAll.setVisibility(View.VISIBLE);

            // Recolours the confirm button from the flags just set, since no watcher has run yet.
            changeAddButtonState();
        }
        // Attached last so the initial setText calls above are not re-parsed or reformatted by the
        // watchers.
        setupInputListeners();
    }

    /**
     * Attaches the watchers for the three numeric fields and the remark field, plus the remark
     * focus listener; each numeric watcher parses, corrects and rewrites its own field and then
     * updates its validity flag and the confirm button.
     */
    private void setupInputListeners() {
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The setText calls below fire this callback again; the guard turns that nested
                // call into a no-op.
                if (isNumChanging) {
                    return;
                }
                isNumChanging = true;

                // The field is read directly and trimmed, so the space placeholder counts as
                // empty.
                String input = etNum.getText().toString().trim();
                int pointCount = countOccurrences(input, ".");
                try {
                    // An emptied field gets the space placeholder with the caret after it, doseVal
                    // 0 and a greyed minus.
                    if (input.equals("")) {
                        doseVal = 0.0;
                        etNum.setText(" ");
                        etNum.setSelection(1);
                        ivMinus.setImageResource(R.mipmap.btn_minus_false);
                        ivAdd.setImageResource(R.mipmap.btn_add_n);
                    } else {
                        // One character: a lone dot is rejected, any other single character is
                        // parsed as the new dose.
                        if (input.length() == 1) {
                            if (input.equals(".")) {
                                doseVal = 0.0;
                                etNum.setText(" ");
                                etNum.setSelection(1);
                                ivMinus.setImageResource(R.mipmap.btn_minus_false);
                                ivAdd.setImageResource(R.mipmap.btn_add_n);
                                ToastUtils.show("输入有误，第1位不能为小数点");
                            } else {
                                // A leading space placeholder is still in the text, so the caret
                                // index is shifted back one to match the text after the space is
                                // dropped. Example: with " " and the caret after it, typing 5
                                // gives s " 5", start 1, count 1, so cursorLocation 1, and
                                // setDoseText shows "5" with the caret at its end.
                                if (s.toString().contains(" ")) {
                                    cursorLocation = start + count - 1;
                                } else {
                                    cursorLocation = start + count;
                                }
                                doseVal = Double.parseDouble(input);
                                setDoseText(doseVal, input, false);
                            }
                        } else if (input.length() > 1) {
                            // start + count is the caret position just after the inserted
                            // characters.
                            cursorLocation = start + count;
                            if (input.contains(".")) {
                                // More than one dot: doseVal has not been updated yet, so it still
                                // holds the last accepted value and the field is rewritten from
                                // it. Example: "3." plus another dot gives "3..", start 2, count
                                // 1, cursorLocation 3; doseVal 3.0 splits to "3" and "0", the text
                                // ends in a dot, so "3." is restored with the caret at 2.
                                if (pointCount > 1) {
                                    String end = input.substring(input.length() - 1, input.length());
                                    String end2 = input.substring(input.length() - 2, input.length() - 1);
                                    // 存在两个小数点以上
                                    String[] splitParts = (doseVal + "").split("\\.");
                                    // When the stored value has a zero fraction, the typed tail
                                    // decides how much of "3", "3.0" or "3.00" to show so trailing
                                    // zeros the user typed survive.
                                    if (splitParts[1].equals("0")) {
                                        if (end.equals("0") && end2.equals("0")) {
                                            etNum.setText(splitParts[0] + ".00");
                                        } else if (end.equals("0") && end2.equals(".")) {
                                            etNum.setText(splitParts[0] + ".0");
                                        } else if (end.equals(".")) {
                                            etNum.setText(splitParts[0] + ".");
                                        }
                                        // One character, the extra dot, was removed, so the caret
                                        // moves back one.
                                        etNum.setSelection(cursorLocation - 1);
                                    } else {
                                        etNum.setText(doseVal + "");
                                        etNum.setSelection(cursorLocation - 1);
                                    }
                                    ToastUtils.show("输入有误，只能有1位小数点");
                                } else {
                                    // Exactly one dot from here on; the first two characters pick
                                    // the case.
                                    String start0 = input.substring(0, 1);
                                    String start1 = input.substring(1, 2);
                                    // A leading dot is dropped and the rest parsed. Example: ".5"
                                    // becomes "5" with doseVal 5 and the caret at 0.
                                    if (start0.equals(".")) {
                                        // 第1位是小数点
                                        String substring = input.substring(1, input.length());
                                        doseVal = Double.parseDouble(substring);
                                        cursorLocation = 0;
                                        ToastUtils.show("输入有误，第1位不能为小数点");
                                        setDoseText(doseVal, substring, false);
                                    } else if (start0.equals("0")) {
                                        // 第1位是0 并且第2位为小数点
                                        if (start1.equals(".")) {
                                            // 第1位是0 并且第2位为小数点 过滤出两位字符串
                                            String[] price = input.split("\\.");
                                            // "0." splits into just "0", because split drops a
                                            // trailing empty part, so it is parsed as 0 and kept
                                            // on screen as "0." with doseVal 0.
                                            if (price.length == 1) {
                                                doseVal = Double.parseDouble(input);
                                                setDoseText(doseVal, input, false);
                                            } else {
                                                // More than two decimals are cut, not rounded.
                                                // Example: "0.123" becomes "0.12", doseVal 0.12,
                                                // caret at the end.
                                                if (price[1].length() > 2) {
                                                    String substring1 = price[1].substring(0, 2);
                                                    String substring = price[0] + "." + substring1;
                                                    doseVal = Double.parseDouble(substring);
                                                    etNum.setText(substring);
                                                    etNum.setSelection(substring.length());
                                                    ToastUtils.show("小数点后最多有2位小数");
                                                } else {
                                                    doseVal = Double.parseDouble(input);
                                                    setDoseText(doseVal, input, false);
                                                }
                                            }
                                        } else {
                                            // A zero followed by a digit before the dot is
                                            // rejected and the previous value restored with the
                                            // caret at the start. Example: doseVal 1.5 and a 0
                                            // typed in front gives "01.5", which is replaced by
                                            // "1.5".
                                            String end = input.substring(input.length() - 1, input.length());
                                            // 第1位是0 并且第2位不为小数点
                                            String substring = input.substring(1, input.length());
                                            String[] splitParts = (doseVal + "").split("\\.");
                                            if (splitParts[1].equals("0")) {
                                                if (!end.equals("0") && !end.equals(".")) {
                                                    etNum.setText(splitParts[0]);
                                                } else {
                                                    etNum.setText(substring);
                                                }
                                            } else {
                                                etNum.setText(doseVal + "");
                                            }
                                            // 第1位是0 并且第2位不为小数点
                                            etNum.setSelection(0);
                                            ToastUtils.show("输入有误，第1位是0，后面只能是小数点");
                                        }
                                    } else {
                                        // 第1位不是小数点 并且第1位不是0
                                        // 字符串转成浮点型
                                        String[] prices = input.split("\\.");
                                        // Ordinary number with one dot; "12." splits to one part
                                        // and is parsed as 12 while the dot stays visible.
                                        if (prices.length == 1) {
                                            doseVal = Double.parseDouble(input);
                                            setDoseText(doseVal, input, false);
                                        } else {
                                            // Extra decimals are truncated. Example: "12.345"
                                            // becomes "12.34", and the caret goes to length 5, the
                                            // end of the shortened text.
                                            if (prices[1].length() > 2) {
                                                String substring1 = prices[1].substring(0, 2);
                                                String substring = prices[0] + "." + substring1;
                                                doseVal = Double.parseDouble(substring);
                                                cursorLocation = substring.length();
                                                ToastUtils.show("小数点后最多有2位小数");
                                                setDoseText(doseVal, substring, false);
                                            } else {
                                                doseVal = Double.parseDouble(input);
                                                setDoseText(doseVal, input, false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // No dot and at least two characters: a leading zero is rejected,
                                // anything else parsed whole.
                                String start0 = input.substring(0, 1);
                                String start1 = input.substring(1, 2);
                                if (start0.equals("0")) {
                                    // 第1位是0 并且第2位为小数点
                                    if (start1.equals(".")) {
                                        // 字符串转成浮点型
                                        doseVal = Double.parseDouble(input);
                                        setDoseText(doseVal, input, false);
                                    } else {
                                        // Rejects a digit after a leading 0. Example: after "0"
                                        // was accepted (doseVal 0.0), typing 5 gives "05", start
                                        // 1, count 1, cursorLocation 2; "0.0" splits to "0", so
                                        // "0" is restored with the caret at 1.
                                        String[] prices = (doseVal + "").split("\\.");
                                        etNum.setText(prices[0]);
                                        // 第1位是0 并且第2位不为小数点
                                        etNum.setSelection(cursorLocation - 1);
                                        ToastUtils.show("输入有误，第1位是0，后面只能是小数点");
                                    }
                                } else {
                                    // 第1位不是0
                                    // 字符串转成浮点型
                                    doseVal = Double.parseDouble(input);
                                    // Plain integer entry, for example "25" sets doseVal 25 and
                                    // setDoseText applies the range and button images.
                                    setDoseText(doseVal, input, false);
                                }
                            }
                        }
                    }
                    // Validity follows the final doseVal, so a restored earlier value keeps its
                    // previous validity, and 0 from an empty field or "0." marks the dose invalid.
                    if (doseVal > 0) {
                        numLegal = true;
                    } else {
                        numLegal = false;
                    }
                    changeAddButtonState();
                } catch (Exception e) {
                }
                // Cleared outside the try, so an exception swallowed above still re-enables the
                // watcher for the next edit.
                isNumChanging = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Days watcher: whole numbers only, guarded against its own setText like the dose watcher.
        etNumDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isNumDayChanging) {
                    return;
                }
                isNumDayChanging = true;

                String input = etNumDay.getText().toString().trim();
                // Empty and a lone "0" both become the space placeholder with days 0; only the
                // lone zero shows a toast.
                if (input.equals("")) {
                    days = 0;
                    etNumDay.setText(" ");
                    etNumDay.setSelection(1);
                    ivMinusDay.setImageResource(R.mipmap.btn_minus_false);
                    ivAddDay.setImageResource(R.mipmap.btn_add_n);
                } else if (input.equals("0")) {
                    days = 0;
                    etNumDay.setText(" ");
                    etNumDay.setSelection(1);
                    ivMinusDay.setImageResource(R.mipmap.btn_minus_false);
                    ivAddDay.setImageResource(R.mipmap.btn_add_n);
                    ToastUtils.show("输入有误，第1位不能为0");
                } else {
                    try {
                        // The parsed number is written back so the field shows its integer form,
                        // for example "12" stays "12" and days becomes 12; a parse failure leaves
                        // days at its previous value.
                        days = Integer.parseInt(input);
                        etNumDay.setText(days + "");
                        etNumDay.setSelection(input.length());
                        // Minus is greyed at 1 and plus at 99, the ends of the range that the day
                        // buttons step within.
                        if (days == 1) {
                            ivMinusDay.setImageResource(R.mipmap.btn_minus_false);
                            ivAddDay.setImageResource(R.mipmap.btn_add_n);
                        } else if (days == 99) {
                            ivMinusDay.setImageResource(R.mipmap.btn_minus_n);
                            ivAddDay.setImageResource(R.mipmap.btn_add_false);
                        } else {
                            ivMinusDay.setImageResource(R.mipmap.btn_minus_n);
                            ivAddDay.setImageResource(R.mipmap.btn_add_n);
                        }
                    } catch (Exception e) {

                    }
                }

                // Any positive day count marks days valid; the flag is recomputed even when
                // parsing failed above, from whatever days now holds.
                if (days > 0) {
                    numDayLegal = true;
                } else {
                    numDayLegal = false;
                }
                changeAddButtonState();
                isNumDayChanging = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Total watcher: the same flow as the dose watcher, except only one decimal is allowed and
        // setPayText applies the 999.9 ceiling.
        etNumAll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isAllNumChanging) {
                    return;
                }
                isAllNumChanging = true;

                // Trimmed so the space placeholder reads as empty, which resets totalVal to 0.
                String input = etNumAll.getText().toString().trim();
                int pointCount = countOccurrences(input, ".");
                try {
                    if (input.equals("")) {
                        totalVal = 0.0;
                        etNumAll.setText(" ");
                        etNumAll.setSelection(1);
                        ivMinusAll.setImageResource(R.mipmap.btn_minus_false);
                        ivAddAll.setImageResource(R.mipmap.btn_add_n);
                    } else {
                        if (input.length() == 1) {
                            if (input.equals(".")) {
                                totalVal = 0.0;
                                etNumAll.setText(" ");
                                etNumAll.setSelection(1);
                                ivMinusAll.setImageResource(R.mipmap.btn_minus_false);
                                ivAddAll.setImageResource(R.mipmap.btn_add_n);
                                ToastUtils.show("输入有误，第1位不能为小数点");
                            } else {
                                // Same placeholder caret shift as the dose field: typing 3 after "
                                // " gives cursorLocationAll 1 and the text "3".
                                if (s.toString().contains(" ")) {
                                    cursorLocationAll = start + count - 1;
                                } else {
                                    cursorLocationAll = start + count;
                                }
                                totalVal = Double.parseDouble(input);
                                setPayText(totalVal, input, false);
                            }
                        } else if (input.length() > 1) {
                            cursorLocationAll = start + count;
                            if (input.contains(".")) {
                                // Multiple dots: the field is rebuilt from the last accepted
                                // totalVal, which is not yet updated, and the caret steps back
                                // over the removed dot.
                                if (pointCount > 1) {
                                    String end = input.substring(input.length() - 1, input.length());
                                    String end2 = input.substring(input.length() - 2, input.length() - 1);
                                    // 存在两个小数点以上
                                    String[] splitParts = (totalVal + "").split("\\.");
                                    if (splitParts[1].equals("0")) {
                                        if (end.equals("0") && end2.equals("0")) {
                                            etNumAll.setText(splitParts[0] + ".00");
                                        } else if (end.equals("0") && end2.equals(".")) {
                                            etNumAll.setText(splitParts[0] + ".0");
                                        } else if (end.equals(".")) {
                                            etNumAll.setText(splitParts[0] + ".");
                                        }
                                        etNumAll.setSelection(cursorLocationAll - 1);
                                    } else {
                                        etNumAll.setText(totalVal + "");
                                        etNumAll.setSelection(cursorLocationAll - 1);
                                    }
                                    ToastUtils.show("输入有误，只能有1位小数点");
                                } else {
                                    String start0 = input.substring(0, 1);
                                    String start1 = input.substring(1, 2);
                                    // A leading dot is dropped; ".5" becomes "5" with totalVal 5
                                    // and the caret at 0.
                                    if (start0.equals(".")) {
                                        // 第1位是小数点
                                        String substring = input.substring(1, input.length());
                                        totalVal = Double.parseDouble(substring);
                                        cursorLocationAll = 0;
                                        ToastUtils.show("输入有误，第1位不能为小数点");
                                        setPayText(totalVal, substring, false);
                                    } else if (start0.equals("0")) {
                                        // 第1位是0 并且第2位为小数点
                                        if (start1.equals(".")) {
                                            // 第1位是0 并且第2位为小数点 过滤出一位字符串
                                            String[] prices = input.split("\\.");
                                            // "0." parses as 0 and stays on screen; more than one
                                            // decimal is truncated, for example "0.25" becomes
                                            // "0.2".
                                            if (prices.length == 1) {
                                                totalVal = Double.parseDouble(input);
                                                setPayText(totalVal, input, false);
                                            } else {
                                                if (prices[1].length() > 1) {
                                                    String substring1 = prices[1].substring(0, 1);
                                                    String substring = prices[0] + "." + substring1;
                                                    totalVal = Double.parseDouble(substring);
                                                    etNumAll.setText(substring);
                                                    etNumAll.setSelection(substring.length());
                                                    ToastUtils.show("小数点后最多有1位小数");
                                                } else {
                                                    totalVal = Double.parseDouble(input);
                                                    setPayText(totalVal, input, false);
                                                }
                                            }
                                        } else {
                                            // A digit after a leading 0 is rejected and the field
                                            // restored from totalVal with the caret at the start,
                                            // for example "01.5" back to "1.5".
                                            String end = input.substring(input.length() - 1, input.length());
                                            // 第1位是0 并且第2位不为小数点
                                            String substring = input.substring(1, input.length());
                                            String[] splitParts = (totalVal + "").split("\\.");
                                            if (splitParts[1].equals("0")) {
                                                if (!end.equals("0") && !end.equals(".")) {
                                                    etNumAll.setText(splitParts[0]);
                                                } else {
                                                    etNumAll.setText(substring);
                                                }
                                            } else {
                                                etNumAll.setText(totalVal + "");
                                            }
                                            // 第1位是0 并且第2位不为小数点
                                            etNumAll.setSelection(0);
                                            ToastUtils.show("输入有误，第1位是0，后面只能是小数点");
                                        }
                                    } else {
                                        // 第1位不是小数点 并且第1位不是0
                                        // 字符串转成浮点型
                                        String[] prices = input.split("\\.");
                                        if (prices.length == 1) {
                                            totalVal = Double.parseDouble(input);
                                            setPayText(totalVal, input, false);
                                        } else {
                                            // One decimal at most, truncated: "12.34" becomes
                                            // "12.3", totalVal 12.3, caret at 4.
                                            if (prices[1].length() > 1) {
                                                String substring1 = prices[1].substring(0, 1);
                                                String substring = prices[0] + "." + substring1;
                                                totalVal = Double.parseDouble(substring);
                                                cursorLocationAll = substring.length();
                                                ToastUtils.show("小数点后最多有1位小数");
                                                setPayText(totalVal, substring, false);
                                            } else {
                                                totalVal = Double.parseDouble(input);
                                                setPayText(totalVal, input, false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // No dot: a leading zero restores the previous integer part, any
                                // other input is parsed whole, for example "25" gives totalVal 25.
                                String start0 = input.substring(0, 1);
                                String start1 = input.substring(1, 2);
                                if (start0.equals("0")) {
                                    // 第1位是0 并且第2位为小数点
                                    if (start1.equals(".")) {
                                        // 字符串转成浮点型
                                        totalVal = Double.parseDouble(input);
                                        setPayText(totalVal, input, false);
                                    } else {
                                        String[] prices = (totalVal + "").split("\\.");
                                        etNumAll.setText(prices[0]);
                                        // 第1位是0 并且第2位不为小数点
                                        etNumAll.setSelection(cursorLocationAll - 1);
                                        ToastUtils.show("输入有误，第1位是0，后面只能是小数点");
                                    }
                                } else {
                                    // 第1位不是0
                                    // 字符串转成浮点型
                                    totalVal = Double.parseDouble(input);
                                    setPayText(totalVal, input, false);
                                }
                            }
                        }
                    }
                    // totalVal above 0 marks the total valid; the flag feeds the confirm button
                    // colour.
                    if (totalVal > 0) {
                        numLegalAll = true;
                    } else {
                        numLegalAll = false;
                    }
                    changeAddButtonState();
                } catch (Exception e) {
                }
                isAllNumChanging = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirrors the remark text into remarks and shows the clear icon while there is text.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                remarks = "" + s;
                // Only warns at 150 characters or more; the text is not cut here.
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

        // The clear icon is hidden whenever the remark field loses focus and comes back on focus
        // only if there is text.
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

    //设置剂量文字并且设置光标位置
    private void setDoseText(Double num2, String numStr, boolean isLess) {
        // Rewrites the dose field with numStr, restores the caret to cursorLocation and sets
        // plus/minus images by range: minus greyed up to 1, plus greyed from 999999. isLess only
        // controls the range toast. Called from inside the dose watcher (its guard is set, so this
        // setText is not re-parsed) and from the plus/minus clicks (guard clear, so the watcher
        // re-parses the new text and updates numLegal).
        if (num2 == 0) {
            etNum.setText(numStr);
            etNum.setSelection(cursorLocation);
            ivMinus.setImageResource(R.mipmap.btn_minus_false);
            ivAdd.setImageResource(R.mipmap.btn_add_n);
            if (isLess) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        } else if (num2 > 0 && num2 < 1) {
            etNum.setText(numStr);
            etNum.setSelection(cursorLocation);
            ivMinus.setImageResource(R.mipmap.btn_minus_false);
            ivAdd.setImageResource(R.mipmap.btn_add_n);
            if (isLess) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        } else if (num2 == 1) {
            etNum.setText(numStr);
            etNum.setSelection(cursorLocation);
            ivMinus.setImageResource(R.mipmap.btn_minus_false);
            ivAdd.setImageResource(R.mipmap.btn_add_n);
            if (isLess) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        } else if (num2 > 1 && num2 < 999999) {
            etNum.setText(numStr);
            etNum.setSelection(cursorLocation);
            ivMinus.setImageResource(R.mipmap.btn_minus_n);
            ivAdd.setImageResource(R.mipmap.btn_add_n);
            if (isLess) {
                ToastUtils.show("");
            }
        } else if (num2 == 999999) {
            etNum.setText(numStr);
            etNum.setSelection(cursorLocation);
            ivMinus.setImageResource(R.mipmap.btn_minus_n);
            ivAdd.setImageResource(R.mipmap.btn_add_false);
            if (isLess) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        } else if (num2 > 999999) {
            // Above 999999.99 the value is clamped: doseVal and the text become 999999.99, the
            // caret goes to the end and the toast is forced on. Example: typing 1234567 leaves
            // "999999.99".
            if (num2 > 999999.99) {
                doseVal = 999999.99;
                etNum.setText("999999.99");
                etNum.setSelection("999999.99".length());
                isLess = true;
            } else {
                etNum.setText(numStr);
                etNum.setSelection(cursorLocation);
            }
            ivMinus.setImageResource(R.mipmap.btn_minus_n);
            ivAdd.setImageResource(R.mipmap.btn_add_false);
            if (isLess) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        } else {
            // Remaining values, negative or NaN, blank the field and grey both buttons; doseVal is
            // not changed here.
            etNum.setText(" ");
            etNum.setSelection(1);
            ivMinus.setImageResource(R.mipmap.btn_minus_false);
            ivAdd.setImageResource(R.mipmap.btn_add_false);
            if (isLess) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        }
    }

    //设置总量文字并且设置光标位置
    private void setPayText(Double num2, String numStr, boolean isLess) {
        // Total counterpart of setDoseText with bounds 1 and 999 for the button images and a clamp
        // at 999.9; it uses cursorLocationAll for the caret.
        if (num2 == 0) {
            etNumAll.setText(numStr);
            etNumAll.setSelection(cursorLocationAll);
            ivMinusAll.setImageResource(R.mipmap.btn_minus_false);
            ivAddAll.setImageResource(R.mipmap.btn_add_n);
            if (isLess) {
                ToastUtils.show("总量限制为1~999.9");
            }
        } else if (num2 > 0 && num2 < 1) {
            etNumAll.setText(numStr);
            etNumAll.setSelection(cursorLocationAll);
            ivMinusAll.setImageResource(R.mipmap.btn_minus_false);
            ivAddAll.setImageResource(R.mipmap.btn_add_n);
            if (isLess) {
                ToastUtils.show("总量限制为1~999.9");
            }
        } else if (num2 == 1) {
            etNumAll.setText(numStr);
            etNumAll.setSelection(cursorLocationAll);
            ivMinusAll.setImageResource(R.mipmap.btn_minus_false);
            ivAddAll.setImageResource(R.mipmap.btn_add_n);
            if (isLess) {
                ToastUtils.show("总量限制为1~999.9");
            }
        } else if (num2 > 1 && num2 < 999) {
            etNumAll.setText(numStr);
            etNumAll.setSelection(cursorLocationAll);
            ivMinusAll.setImageResource(R.mipmap.btn_minus_n);
            ivAddAll.setImageResource(R.mipmap.btn_add_n);
            if (isLess) {
                ToastUtils.show("");
            }
        } else if (num2 == 999) {
            etNumAll.setText(numStr);
            etNumAll.setSelection(cursorLocationAll);
            ivMinusAll.setImageResource(R.mipmap.btn_minus_n);
            ivAddAll.setImageResource(R.mipmap.btn_add_false);
            if (isLess) {
                ToastUtils.show("总量限制为1~999.9");
            }
        } else if (num2 > 999) {
            // Above 999.9 totalVal and the text are forced to 999.9, for example 1500 becomes
            // "999.9", and the range toast is shown.
            if (num2 > 999.9) {
                totalVal = 999.9;
                etNumAll.setText("999.9");
                etNumAll.setSelection("999.9".length());
                isLess = true;
            } else {
                etNumAll.setText(numStr);
                etNumAll.setSelection(cursorLocationAll);
            }
            ivMinusAll.setImageResource(R.mipmap.btn_minus_n);
            ivAddAll.setImageResource(R.mipmap.btn_add_false);
            if (isLess) {
                ToastUtils.show("总量限制为1~999.9");
            }
        } else {
            // Negative or NaN totals blank the field and grey both buttons, leaving totalVal
            // unchanged.
            etNumAll.setText(" ");
            etNumAll.setSelection(1);
            ivMinusAll.setImageResource(R.mipmap.btn_minus_false);
            ivAddAll.setImageResource(R.mipmap.btn_add_false);
            if (isLess) {
                ToastUtils.show("总量限制为1~999.9");
            }
        }
    }

    // 统计 target 在 str 中不重叠出现的次数
    public int countOccurrences(String str, String target) {
        // Counts non-overlapping matches by cutting the string after each hit. Example: "1.2.3"
        // with "." gives 2. The watchers use it to detect more than one decimal point.
        int ret = 0;
        int index = str.indexOf(target);
        if (index == -1) {
            return 0;
        } else {
            // Each pass removes everything up to and including the match, so the loop ends once no
            // match remains.
            while (str.indexOf(target) != -1) {
                ret++;

                // 截掉已匹配的部分后继续查找
                int bz = str.indexOf(target);
                str = str.substring(bz + target.length());
            }
            return ret;
        }
    }

    /**
     * The button is active-coloured only when all seven flags are true and grey otherwise; it only
     * changes colour, and the confirm click re-checks the values itself.
     */
    private void changeAddButtonState() {
        if (drugLegal && pharmacyLegal && usageLegal && numLegal && numLegalAll && frequencyLegal && numDayLegal) {
            tvAdd.setBackgroundColor(Color.parseColor("#017571"));
        } else {
            tvAdd.setBackgroundColor(Color.parseColor("#a5a5a5"));
        }
    }

    /**
     * Builds a fresh frequency picker over the cached frequencyList, wiring local search, clear
     * and cancel, then shows it. ll_frequency calls it directly once the list is cached, and
     * loadFrequencyList(true) calls it after the first successful load.
     */
    private void showFrequencyDialog() {
        View inflate = View.inflate(context, R.layout.dialog_xo_frequency, null);
        frequencyRecyclerView = inflate.findViewById(R.id.recycler_view);
        frequencyEmptyLayout = inflate.findViewById(R.id.empty_layout);
        frequencyEmptyImage = inflate.findViewById(R.id.empty_image);
        frequencyEmptyText = inflate.findViewById(R.id.empty_text);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        EditText etSearch = inflate.findViewById(R.id.et_search);
        ImageView ivClear = inflate.findViewById(R.id.iv_clear);
        TextView tvSearch = inflate.findViewById(R.id.tv_search);

        // 搜索栏内容
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the search term on every keystroke; the list is only filtered when the
                // search button is pressed.
                frequencyName2 = "" + s;
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }

                if (TextUtils.isEmpty(frequencyName2)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The clear icon shows only while the box is focused and non-empty, the same rule as the
        // remark field.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(frequencyName2)) {
                        ivClear.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        // 清除搜索内容
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the term but not the list; the next search with the empty term
                // matches every entry.
                frequencyName2 = "";
                etSearch.setText("");
            }
        });

        // 搜索框事件
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filters locally by substring of name or code into frequencyList2.
                // String.contains("") is true, so an empty term copies every non-null entry.
                frequencyList2.clear();
                if (frequencyList != null && frequencyList.size() > 0) {
                    for (int i = 0; i < frequencyList.size(); i++) {
                        XOQueryFrequencyListBean orderListBean = frequencyList.get(i);
                        if (orderListBean != null) {
                            String name = orderListBean.getName() == null ? "" : orderListBean.getName();
                            String code = orderListBean.getCode() == null ? "" : orderListBean.getCode();
                            if (name.contains(frequencyName2) || code.contains(frequencyName2)) {
                                frequencyList2.add(orderListBean);
                            }
                        }
                    }
                }

                // With matches the adapter gets the filtered list; with none the empty image
                // replaces the list and the empty text stays hidden.
                if (frequencyList2 != null && frequencyList2.size() > 0) {
                    frequencyAdapter.updateData(frequencyList2);
                    frequencyRecyclerView.setVisibility(View.VISIBLE);
                    frequencyEmptyLayout.setVisibility(View.GONE);
                    frequencyEmptyImage.setVisibility(View.GONE);
                    frequencyEmptyText.setVisibility(View.GONE);
                } else {
                    frequencyRecyclerView.setVisibility(View.GONE);
                    frequencyEmptyLayout.setVisibility(View.VISIBLE);
                    frequencyEmptyImage.setVisibility(View.VISIBLE);
                    frequencyEmptyText.setVisibility(View.GONE);
                }
            }
        });

        // The adapter starts on the full cached list; a search swaps in frequencyList2 through
        // updateData.
        frequencyAdapter = new XOFrequencyListAdapter(context, frequencyList);
        frequencyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        frequencyRecyclerView.setAdapter(frequencyAdapter);

        frequencyAdapter.setOnItemClickListener(new XOFrequencyListAdapter.OnFrequencyItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<XOQueryFrequencyListBean> task) {
                // The entry is read by position from the list passed to the callback; an entry
                // missing code or name keeps the dialog open with a toast.
                frequencyCode = task.get(position).getCode() == null ? "" : task.get(position).getCode();
                frequencyName = task.get(position).getName() == null ? "" : task.get(position).getName();

                if (!frequencyCode.equals("") && !frequencyName.equals("")) {
                    tvFrequency.setText(frequencyName);
                    tvFrequency.setTextColor(Color.parseColor("#333333"));
                    frequencyLegal = true;
                    changeAddButtonState();
                    // Re-arms the picker before dismissing, so the next tap on ll_frequency can
                    // open it again.
                    isFrequencyLoad = true;
                    frequencyDialog.dismiss();
                } else {
                    ToastUtils.show("提示：该频次失效，请选择其他频次");
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only re-arms and dismisses; the current frequency choice is kept.
                isFrequencyLoad = true;
                frequencyDialog.dismiss();
            }
        });

        // A new dialog each time; the field keeps the latest so the handlers above dismiss this
        // one.
        frequencyDialog = new PopupDialog(context, inflate);
        frequencyDialog.show();
    }

    /**
     * Usage picker built the same way as the frequency picker, over the cached usageList; opened
     * from ll_usage directly or from loadUsageList after its first load.
     */
    private void showUsageDialog() {
        View inflate = View.inflate(context, R.layout.dialog_xo_usage, null);
        usageRecyclerView = inflate.findViewById(R.id.recycler_view);
        usageEmptyLayout = inflate.findViewById(R.id.empty_layout);
        usageEmptyImage = inflate.findViewById(R.id.empty_image);
        usageEmptyText = inflate.findViewById(R.id.empty_text);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        EditText etSearch = inflate.findViewById(R.id.et_search);
        ImageView ivClear = inflate.findViewById(R.id.iv_clear);
        TextView tvSearch = inflate.findViewById(R.id.tv_search);

        // 搜索栏内容
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                usageName2 = "" + s;
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }

                if (TextUtils.isEmpty(usageName2)) {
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
                    if (TextUtils.isEmpty(usageName2)) {
                        ivClear.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        // 清除搜索内容
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usageName2 = "";
                etSearch.setText("");
            }
        });

        // 搜索框事件
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local substring filter on name or code into usageList2; an empty term matches
                // every non-null entry.
                usageList2.clear();
                if (usageList != null && usageList.size() > 0) {
                    for (int i = 0; i < usageList.size(); i++) {
                        XOQueryUsageListBean usageListBean = usageList.get(i);
                        if (usageListBean != null) {
                            String name = usageListBean.getName() == null ? "" : usageListBean.getName();
                            String code = usageListBean.getCode() == null ? "" : usageListBean.getCode();
                            if (name.contains(usageName2) || code.contains(usageName2)) {
                                usageList2.add(usageListBean);
                            }
                        }
                    }
                }

                if (usageList2 != null && usageList2.size() > 0) {
                    // The adapter receives the filtered list through setUsageList; with no matches
                    // the empty image is shown instead.
                    usageAdapter.setUsageList(usageList2);
                    usageRecyclerView.setVisibility(View.VISIBLE);
                    usageEmptyLayout.setVisibility(View.GONE);
                    usageEmptyImage.setVisibility(View.GONE);
                    usageEmptyText.setVisibility(View.GONE);
                } else {
                    usageRecyclerView.setVisibility(View.GONE);
                    usageEmptyLayout.setVisibility(View.VISIBLE);
                    usageEmptyImage.setVisibility(View.VISIBLE);
                    usageEmptyText.setVisibility(View.GONE);
                }
            }
        });

        // The adapter starts on the full usage list each time the dialog is built.
        usageAdapter = new XOUsageListAdapter(context, usageList);
        usageRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        usageRecyclerView.setAdapter(usageAdapter);

        usageAdapter.setOnItemClickListener(new XOUsageListAdapter.UsageItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<XOQueryUsageListBean> task) {
                // Code and name come from the list passed to the callback; both must be present
                // for the choice to be accepted and the flag set.
                usageCode = task.get(position).getCode() == null ? "" : task.get(position).getCode();//用法代码
                usageName = task.get(position).getName() == null ? "" : task.get(position).getName();//用法名称

                if (!usageCode.equals("") && !usageName.equals("")) {
                    tvUsage.setText(usageName);
                    tvUsage.setTextColor(Color.parseColor("#333333"));
                    usageLegal = true;
                    changeAddButtonState();

                    isUsageLoad = true;
                    usageDialog.dismiss();
                } else {
                    ToastUtils.show("提示：该用法失效，请选择其他用法");
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-arms the usage picker guard so ll_usage can show it again.
                isUsageLoad = true;
                usageDialog.dismiss();
            }
        });

        usageDialog = new PopupDialog(context, inflate);
        usageDialog.show();
    }

    /**
     * Pharmacy picker over pharmacyList, refreshed by loadPharmacyList before every opening;
     * picking a pharmacy resets every field chosen after it.
     */
    private void showPharmacyDialog() {
        View inflate = View.inflate(context, R.layout.dialog_xo_pharmacy, null);
        pharmacyRecyclerView = inflate.findViewById(R.id.recycler_view);
        pharmacyEmptyLayout = inflate.findViewById(R.id.empty_layout);
        pharmacyEmptyImage = inflate.findViewById(R.id.empty_image);
        pharmacyEmptyText = inflate.findViewById(R.id.empty_text);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        EditText etSearch = inflate.findViewById(R.id.et_search);
        ImageView ivClear = inflate.findViewById(R.id.iv_clear);
        TextView tvSearch = inflate.findViewById(R.id.tv_search);

        // 搜索栏内容
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pharmacyListName2 = "" + s;
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }

                if (TextUtils.isEmpty(pharmacyListName2)) {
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
                    if (TextUtils.isEmpty(pharmacyListName2)) {
                        ivClear.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        // 清除搜索内容
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pharmacyListName2 = "";
                etSearch.setText("");
            }
        });

        // 搜索框事件
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filters into pharmacyListUse by substring of pName or pCode; an empty term
                // matches every non-null entry.
                pharmacyListUse.clear();
                if (pharmacyList != null && pharmacyList.size() > 0) {
                    for (int i = 0; i < pharmacyList.size(); i++) {
                        XOQueryPharmacyListBean orderListBean = pharmacyList.get(i);
                        if (orderListBean != null) {
                            String name = orderListBean.getpName() == null ? "" : orderListBean.getpName();
                            String code = orderListBean.getpCode() == null ? "" : orderListBean.getpCode();
                            if (name.contains(pharmacyListName2) || code.contains(pharmacyListName2)) {
                                pharmacyListUse.add(orderListBean);
                            }
                        }
                    }
                }

                if (pharmacyListUse != null && pharmacyListUse.size() > 0) {
                    pharmacyAdapter.setData(pharmacyListUse);
                    pharmacyRecyclerView.setVisibility(View.VISIBLE);
                    pharmacyEmptyLayout.setVisibility(View.GONE);
                    pharmacyEmptyImage.setVisibility(View.GONE);
                    pharmacyEmptyText.setVisibility(View.GONE);
                } else {
                    pharmacyRecyclerView.setVisibility(View.GONE);
                    pharmacyEmptyLayout.setVisibility(View.VISIBLE);
                    pharmacyEmptyImage.setVisibility(View.VISIBLE);
                    pharmacyEmptyText.setVisibility(View.GONE);
                }
            }
        });

        // Built on the full pharmacy list; a search replaces the shown data through setData.
        pharmacyAdapter = new XOPharmacyListAdapter(context, pharmacyList);
        pharmacyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        pharmacyRecyclerView.setAdapter(pharmacyAdapter);

        pharmacyAdapter.setOnItemClickListener(new XOPharmacyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<XOQueryPharmacyListBean> task) {
                // A row without both code and name is refused with a toast and the dialog stays
                // open.
                pharmacyCode = task.get(position).getpCode() == null ? "" : task.get(position).getpCode();
                pharmacyName = task.get(position).getpName() == null ? "" : task.get(position).getpName();
                if (!pharmacyCode.equals("") && !pharmacyName.equals("")) {
                    tvPharmacy.setText(pharmacyName);
                    tvPharmacy.setTextColor(Color.parseColor("#333333"));
                    pharmacyLegal = true;
                    isPharmacyLoad = true;

                    // The drug list and drug detail requests are sent with pharmacyCode, so the
                    // drug, usage, dose, days, total and frequency chosen under the previous
                    // pharmacy are all cleared.
                    drugCode = "";
                    drugName = "";
                    tvDrug.setText("请选择药品");
                    tvDrug.setTextColor(Color.parseColor("#bdbdbd"));
                    drugLegal = false;

                    usageCode = "";
                    usageName = "";
                    tvUsage.setText("请选择用法");
                    tvUsage.setTextColor(Color.parseColor("#bdbdbd"));
                    usageLegal = false;

                    // The numeric fields get the space placeholder (their watchers then zero the
                    // values), hide their carets and steppers, and lose their unit labels until a
                    // drug is confirmed again.
                    ivMinus.setVisibility(View.INVISIBLE);
                    ivAdd.setVisibility(View.INVISIBLE);
                    doseVal = 0.0;
                    etNum.setText(" ");
                    etNum.setCursorVisible(false);
                    tvNum.setVisibility(View.GONE);
                    numLegal = false;

                    ivMinusDay.setVisibility(View.INVISIBLE);
                    ivAddDay.setVisibility(View.INVISIBLE);
                    days = 0;
                    etNumDay.setText(" ");
                    etNumDay.setCursorVisible(false);
                    tvNumDay.setVisibility(View.GONE);
                    numDayLegal = false;

                    ivMinusAll.setVisibility(View.INVISIBLE);
                    ivAddAll.setVisibility(View.INVISIBLE);
                    totalVal = 0.0;
                    etNumAll.setText(" ");
                    etNumAll.setCursorVisible(false);
                    tvNumAll.setVisibility(View.GONE);
                    numLegalAll = false;

                    frequencyCode = "";
                    frequencyName = "";
                    tvFrequency.setText("请选择频次");
                    tvFrequency.setTextColor(Color.parseColor("#bdbdbd"));
                    frequencyLegal = false;

                    // All downstream flags are now false, so the confirm button goes grey.
                    changeAddButtonState();
                    pharmacyDialog.dismiss();
                } else {
                    ToastUtils.show("提示：该药房失效，请选择其他药房");
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPharmacyLoad = true;
                pharmacyDialog.dismiss();
            }
        });

        pharmacyDialog = new PopupDialog(context, inflate);
        pharmacyDialog.show();
    }

    /**
     * Drug picker: unlike the other pickers its search runs on the server through loadDrugList,
     * with pull-to-refresh and load-more paging. It is shown from loadDrugList(true, true) after
     * the first page arrives.
     */
    private void showDrugDialog() {
        View inflate = View.inflate(context, R.layout.dialog_xo_drug, null);
        refreshLayout = inflate.findViewById(R.id.refresh_layout);
        drugRecyclerView = inflate.findViewById(R.id.recycler_view);
        drugEmptyLayout = inflate.findViewById(R.id.empty_layout);
        drugEmptyImage = inflate.findViewById(R.id.empty_image);
        drugRetryText = inflate.findViewById(R.id.empty_text);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        EditText etSearch = inflate.findViewById(R.id.et_search);
        ImageView ivClear = inflate.findViewById(R.id.iv_clear);
        TextView tvSearch = inflate.findViewById(R.id.tv_search);

        // Tapping the empty-view text reruns the first-page search.
        drugRetryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDrugList(true, false);
            }
        });

        // 搜索栏内容
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                drugName2 = "" + s;
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }

                if (TextUtils.isEmpty(drugName2)) {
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
                    if (TextUtils.isEmpty(drugName2)) {
                        ivClear.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        // 清除搜索内容
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drugName2 = "";
                etSearch.setText("");
            }
        });

        // 搜索框事件
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search resets to page 1 and sends drugName2 as the server search term.
                loadDrugList(true, false);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Ends the load-more indicator, then advances page so the appending request asks
                // for the next page; an empty reply lowers page again.
                refreshlayout.finishLoadMore(1000);
                page++;
                loadDrugList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 with the current search term.
                refreshlayout.finishRefresh(1000);
                page = 1;
                loadDrugList(true, false);
            }
        });

        // The adapter shares drugList, so loadDrugList edits that list in place and calls
        // notifyDataSetChanged.
        drugAdapter = new XODrugListAdapter(context, drugList);
        drugRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        drugRecyclerView.setAdapter(drugAdapter);

        drugAdapter.setOnItemClickListener(new XODrugListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the clicked row from drugList by position; a row with code and name
                // fetches the drug detail, which leads to the confirm dialog.
                String code = drugList.get(position).getCode() == null ? "" : drugList.get(position).getCode();//代码
                String name = drugList.get(position).getName() == null ? "" : drugList.get(position).getName();//名称
                if (code.equals("") || name.equals("")) {
                    ToastUtils.show("提示：该药品失效，请选择其他药品");
                } else {
                    loadTypeProtocol(code);
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel re-arms the drug picker without changing the current drug.
                isDrugLoad = true;
                drugDialog.dismiss();
            }
        });

        drugDialog = new PopupDialog(context, inflate);
        drugDialog.show();
    }

    /**
     * 加载药品详情
     */
    public void loadTypeProtocol(String code) {
        // Requests the detail of one drug for the selected pharmacy; when the callback reports
        // status "0" with a non-empty repertory, a confirm dialog is shown, and confirming copies
        // the detail into the form and resets dose-dependent inputs.
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("pCode", pharmacyCode);
        map.put("pName", pharmacyName);
        DrugDetailRequest drugDetailRequest = new DrugDetailRequest(context, map);
        drugDetailRequest.execute(new Action2<XOQueryDrugDetailBean, String>() {
            @Override
            public void call(final XOQueryDrugDetailBean task, String status) {
                // A result arriving after the activity started finishing is ignored so no views of
                // a closing screen are touched.
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(status, "0")) {
                    if (task != null) {
                        // An empty repertory blocks selection with a toast, and the confirm dialog
                        // is not shown.
                        String repertory = task.getRepertory() == null ? "" : task.getRepertory();//库存
                        if (repertory.equals("")) {
                            ToastUtils.show("提示：该药品库存数量不足，请选择其他药品");
                        } else {
                            // Nothing changes until the user confirms; the form is updated only
                            // inside this listener.
                            new DrugConfirmDialog(context).setDrugDetail(task).setOnConfirmListener(new Action0() {
                                @Override
                                public void call() {

                                    // Detail values are null-coalesced; the type, quality, unit
                                    // level, specs, money and units are stored immediately, while
                                    // code, name, usage and frequency are checked in pairs below.
                                    String newDrugCode = task.getDrugCode() == null ? "" : task.getDrugCode();//代码
                                    String newDrugName = task.getDrugName() == null ? "" : task.getDrugName();//名称
                                    drugType = task.getDrugType() == null ? "" : task.getDrugType();
                                    drugQuality = task.getDrugQuality() == null ? "" : task.getDrugQuality();
                                    pefDoseUnitLv = task.getPefDoseUnitLv() == null ? "" : task.getPefDoseUnitLv();

                                    drugSpecs = task.getDrugSpecs() == null ? "" : task.getDrugSpecs();//规格
                                    drugMoney = task.getDrugMoney() == null ? 0 : task.getDrugMoney();//金额
                                    doseUnit = task.getDoseUnit() == null ? "" : task.getDoseUnit();//剂量
                                    packUnit = task.getPackUnit() == null ? "" : task.getPackUnit();//总量
                                    String useCode = task.getDrugUsage() == null ? "" : task.getDrugUsage();//用法代码
                                    String useName = task.getDefUsageName() == null ? "" : task.getDefUsageName();//用法名称
                                    String freCode = task.getDrugFre() == null ? "" : task.getDrugFre();//频次代码
                                    String freName = task.getDrugFreName() == null ? "" : task.getDrugFreName();//频次名称
                                    String doseValOld = task.getDrugDose() == null ? "" : task.getDrugDose();//每次用量

                                    // Each pair (drug, frequency, usage) is applied only when both
                                    // code and name are present; otherwise that field reverts to
                                    // its placeholder and its flag is cleared.
                                    if (newDrugCode.equals("") || newDrugName.equals("")) {
                                        drugCode = "";
                                        drugName = "";
                                        tvDrug.setText("请选择药品");
                                        tvDrug.setTextColor(Color.parseColor("#bdbdbd"));
                                        drugLegal = false;
                                    } else {
                                        drugCode = newDrugCode;
                                        drugName = newDrugName;
                                        tvDrug.setText(drugName);
                                        tvDrug.setTextColor(Color.parseColor("#333333"));
                                        drugLegal = true;
                                    }

                                    if (freCode.equals("") || freName.equals("")) {
                                        frequencyCode = "";
                                        frequencyName = "";
                                        tvFrequency.setText("请选择频次");
                                        tvFrequency.setTextColor(Color.parseColor("#bdbdbd"));
                                        frequencyLegal = false;
                                    } else {
                                        frequencyCode = freCode;
                                        frequencyName = freName;
                                        tvFrequency.setText(frequencyName);
                                        tvFrequency.setTextColor(Color.parseColor("#333333"));
                                        frequencyLegal = true;
                                    }

                                    if (useCode.equals("") || useName.equals("")) {
                                        usageCode = "";
                                        usageName = "";
                                        tvUsage.setText("请选择用法");
                                        tvUsage.setTextColor(Color.parseColor("#bdbdbd"));
                                        usageLegal = false;
                                    } else {
                                        usageCode = useCode;
                                        usageName = useName;
                                        tvUsage.setText(usageName);
                                        tvUsage.setTextColor(Color.parseColor("#333333"));
                                        usageLegal = true;
                                    }

                                    // 剂量
                                    if (!doseUnit.equals("")) {
                                        tvNum.setVisibility(View.VISIBLE);
                                        tvNum.setText(doseUnit);
                                    } else {
                                        tvNum.setVisibility(View.GONE);
                                    }

                                    // 天数
                                    tvNumDay.setVisibility(View.VISIBLE);
                                    tvNumDay.setText("天");

                                    // 总量
                                    if (!packUnit.equals("")) {
                                        tvNumAll.setVisibility(View.VISIBLE);
                                        tvNumAll.setText(packUnit);
                                    } else {
                                        tvNumAll.setVisibility(View.GONE);
                                    }

                                    // A default dose from the detail is parsed and shown through
                                    // setEditTextNum; without one the dose field is re-enabled and
                                    // emptied. Either way days and total are reset to empty, since
                                    // they belong to the previous drug.
                                    if (!doseValOld.equals("")) {
                                        numLegal = true;
                                        numLegalAll = false;
                                        setEditTextNum(doseValOld);
                                        resetPayButton();
                                        resetDayButton();
                                    } else {
                                        // 剂量设置
                                        etNum.setClickable(true);
                                        // Re-enables the dose field, which a pharmacy change or
                                        // setEditTextNum may have disabled.
                                        etNum.setCursorVisible(true);
                                        etNum.setFocusable(true);
                                        etNum.setFocusableInTouchMode(true);
                                        ivMinus.setImageResource(R.mipmap.btn_minus_false);
                                        ivAdd.setImageResource(R.mipmap.btn_add_n);
                                        doseVal = 0.0;
                                        etNum.setText(" ");
                                        numLegal = false;
                                        numLegalAll = false;
                                        resetPayButton();
                                        resetDayButton();
                                    }

                                    // Remarks are cleared for the new drug, and the steppers
                                    // hidden by a pharmacy change are shown again.
                                    remarks = "";
                                    etRemark.setText(remarks);
                                    ivMinus.setVisibility(View.VISIBLE);
                                    ivAdd.setVisibility(View.VISIBLE);

                                    ivMinusDay.setVisibility(View.VISIBLE);
                                    ivAddDay.setVisibility(View.VISIBLE);

                                    ivMinusAll.setVisibility(View.VISIBLE);
                                    ivAddAll.setVisibility(View.VISIBLE);

                                    // Flags were updated directly and through the watchers fired
                                    // by the setText calls above, so the button colour is
                                    // refreshed before closing.
                                    changeAddButtonState();
                                    isDrugLoad = true;
                                    drugDialog.dismiss();
                                }
                            });
                        }
                    }
                } else if (TextUtils.equals(status, "1")) {
                    ToastUtils.show("数据异常，请稍后重试");
                } else {
                    ToastUtils.show("数据异常，请稍后重试");
                }
            }
        });
    }

    /**
     * 重置天数输入框
     * */
    private void resetDayButton() {
        // 天数
        etNumDay.setClickable(true);
        // Makes the days field editable again and sets it to the placeholder; that setText also
        // runs the days watcher, which sets numDayLegal to false.
        etNumDay.setCursorVisible(true);
        etNumDay.setFocusable(true);
        etNumDay.setFocusableInTouchMode(true);
        days = 0;
        ivMinusDay.setImageResource(R.mipmap.btn_minus_false);
        ivAddDay.setImageResource(R.mipmap.btn_add_n);
        etNumDay.setText(" ");
    }

    /**
     * 重置总量输入框
     * */
    private void resetPayButton() {
        // 总量
        etNumAll.setClickable(true);
        // Makes the total field editable and empty; the setText runs the total watcher, which
        // leaves numLegalAll false.
        etNumAll.setCursorVisible(true);
        etNumAll.setFocusable(true);
        etNumAll.setFocusableInTouchMode(true);
        totalVal = 0.0;
        ivMinusAll.setImageResource(R.mipmap.btn_minus_false);
        ivAddAll.setImageResource(R.mipmap.btn_add_n);
        etNumAll.setText(" ");
    }

    /**
     * 设置剂量
     * */
    private void setEditTextNum(String doseValOld) {
        // Parses the default dose and chooses plus/minus images by range: minus greyed up to 1,
        // plus greyed from 999999. Negative or NaN values disable the field and zero doseVal; a
        // parse failure leaves the field as it was.
        try {
            Double aDouble = Double.parseDouble(doseValOld);
            // Each accepted range routes through formatDoseText, whose setText fires the dose
            // watcher, which then recomputes numLegal from the shown text.
            if (aDouble >= 0 && aDouble <= 1) {
                // 剂量设置
                etNum.setClickable(true);
                etNum.setCursorVisible(true);
                etNum.setFocusable(true);
                etNum.setFocusableInTouchMode(true);

                ivMinus.setImageResource(R.mipmap.btn_minus_false);
                ivAdd.setImageResource(R.mipmap.btn_add_n);
                formatDoseText(aDouble);
            } else if (aDouble > 1 && aDouble < 999999) {
                // 剂量设置
                etNum.setClickable(true);
                etNum.setCursorVisible(true);
                etNum.setFocusable(true);
                etNum.setFocusableInTouchMode(true);

                ivMinus.setImageResource(R.mipmap.btn_minus_n);
                ivAdd.setImageResource(R.mipmap.btn_add_n);
                formatDoseText(aDouble);
            } else if (aDouble >= 999999) {
                // 剂量设置
                etNum.setClickable(true);
                etNum.setCursorVisible(true);
                etNum.setFocusable(true);
                etNum.setFocusableInTouchMode(true);
                ivMinus.setImageResource(R.mipmap.btn_minus_n);
                ivAdd.setImageResource(R.mipmap.btn_add_false);
                formatDoseText(aDouble);
            } else {
                // 剂量设置
                etNum.setClickable(false);
                // Negative or NaN doses lock the field: no caret, no focus, both buttons greyed
                // and doseVal 0.
                etNum.setCursorVisible(false);
                etNum.setFocusable(false);
                etNum.setFocusableInTouchMode(false);
                ivMinus.setImageResource(R.mipmap.btn_minus_false);
                ivAdd.setImageResource(R.mipmap.btn_add_false);
                doseVal = 0.0;
                etNum.setText(" ");
                etNum.setSelection(1);
            }
        } catch (Exception e) {

        }
    }

    // 按两位小数显示剂量，并同步到 doseVal
    private void formatDoseText(Double num2) {
        // Turns a number into two-decimal text by string slicing, not rounding, then stores the
        // shortened value back in doseVal. Examples: 2.5 becomes "2.50", 3.0 becomes "3.00", 0.125
        // becomes "0.12".
        inputNum = "";
        inputNumPoint = "";
        String doseStr = String.valueOf(num2);
        // String.valueOf on a Double normally contains a dot; if not, both parts stay empty and
        // parsing the empty text throws and is ignored, so doseVal keeps its value.
        if (doseStr.contains(".")) {
            String[] strArray = doseStr.split("\\.");
            inputNum = strArray[0];

            if (strArray[1].length() == 0) {
                inputNumPoint = ".00";
            } else if (strArray[1].length() == 1) {
                inputNumPoint = "." + strArray[1] + "0";
            } else if (strArray[1].length() >= 2) {
                inputNumPoint = "." + strArray[1].substring(0, 2);
            }
        }
        try {
            // doseVal takes the shortened value, so the stored dose matches what is displayed.
            doseVal = Double.parseDouble(inputNum + inputNumPoint);
        } catch (Exception e) {

        }
        etNum.setText(inputNum + inputNumPoint);
        etNum.setSelection((inputNum + inputNumPoint).length());
    }

    /**
     * 加载药品列表
     */
    public void loadDrugList(boolean isLoad, boolean isProgress) {
        // Fetches a page of drugs for the selected pharmacy. isLoad starts again at page 1 and
        // replaces drugList; otherwise the page is appended. isProgress marks the first opening,
        // where the dialog is built only after data arrives.
        if (isLoad) {
            page = 1;
        }
        // The request carries the search term, pharmacy code, page number and page size.
        HashMap<String, Object> map = new HashMap<>();
        map.put("search", drugName2);
        map.put("pCode", pharmacyCode);
        map.put("page", page);
        map.put("rows", rows);
        DrugListRequest drugListRequest = new DrugListRequest(context, map);
        drugListRequest.execute(new Action2<List<XOQueryDrugListBean>, String>() {
            @Override
            public void call(List<XOQueryDrugListBean> task, String status) {
                if (context.isFinishing()) {
                    return;
                }

                if (TextUtils.equals(status, "0")) {
                    // On a first-page load, results replace drugList before any dialog is built,
                    // so a dialog created here starts with them.
                    if (isLoad) {
                        if (task != null && task.size() > 0) {
                            drugList.clear();
                            drugList.addAll(task);
                            // First opening builds the dialog now; later loads refresh the
                            // existing adapter and re-arm the drug picker. The visibility calls
                            // below then act on whichever dialog's views are current.
                            if (isProgress) {
                                showDrugDialog();
                            } else {
                                isDrugLoad = true;
                                drugAdapter.notifyDataSetChanged();
                            }
                            // A fresh first page is scrolled back to the top.
                            drugRecyclerView.scrollToPosition(0);
                            drugRecyclerView.setVisibility(View.VISIBLE);
                            drugEmptyLayout.setVisibility(View.GONE);
                            drugEmptyImage.setVisibility(View.GONE);
                            drugRetryText.setVisibility(View.GONE);
                        } else {
                            // With no results the dialog still opens (or stays) showing the empty
                            // image; drugList is not cleared on this path.
                            if (isProgress) {
                                showDrugDialog();
                            } else {
                                isDrugLoad = true;
                            }
                            drugRecyclerView.setVisibility(View.GONE);
                            drugEmptyLayout.setVisibility(View.VISIBLE);
                            drugEmptyImage.setVisibility(View.VISIBLE);
                            drugRetryText.setVisibility(View.GONE);
                        }
                    } else {
                        // Load-more appends non-empty pages and keeps the existing rows.
                        isDrugLoad = true;
                        if (task != null && task.size() > 0) {
                            drugList.addAll(task);
                            drugAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page undoes onLoadMore's increment. Example: page 2 raised
                            // to 3 returns nothing, so page goes back to 2 and the next load-more
                            // asks for page 3 again.
                            page--;
                        }
                    }
                } else if (TextUtils.equals(status, "1")) {
                    // Any status other than "0" re-arms the drug picker so the user can retry, and
                    // shows a network error toast.
                    isDrugLoad = true;
                    ToastUtils.show("网络请求错误");
                } else {
                    isDrugLoad = true;
                    ToastUtils.show("网络请求错误");
                }
            }
        });
    }

    /**
     * 加载用药频次
     */
    public void loadFrequencyList(boolean isLoad) {
        // Loads all frequencies with no parameters. isLoad true opens the picker; false instead
        // refreshes the displayed name of the current frequencyCode from the loaded list.
        HashMap<String, Object> map = new HashMap<>();
        FrequencyListRequest frequencyListApi = new FrequencyListRequest(context, map);
        frequencyListApi.execute(new Action2<List<XOQueryFrequencyListBean>, String>() {
            @Override
            public void call(List<XOQueryFrequencyListBean> task, String status) {
                if (context.isFinishing()) {
                    return;
                }

                if (TextUtils.equals(status, "0")) {
                    if (task != null && task.size() > 0) {
                        frequencyList.clear();
                        frequencyList.addAll(task);
                        // The list is stored first so the dialog's adapter is built on it.
                        if (isLoad) {
                            showFrequencyDialog();
                        } else {
                            // Matches the current code against the list and adopts its name; a
                            // match with an empty name leaves the label unchanged.
                            if (!frequencyCode.equals("")) {
                                for (int i = 0; i < frequencyList.size(); i++) {
                                    String code = frequencyList.get(i).getCode() == null ? "" : frequencyList.get(i).getCode();//代码
                                    String name = frequencyList.get(i).getName() == null ? "" : frequencyList.get(i).getName();//名称
                                    if (frequencyCode.equals(code)) {
                                        frequencyName = name;
                                        if (!frequencyName.equals("")) {
                                            tvFrequency.setText(frequencyName);
                                            tvFrequency.setTextColor(Color.parseColor("#333333"));
                                            frequencyLegal = true;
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

    /**
     * 加载药房列表
     */
    public void loadPharmacyList() {
        // Loads the pharmacies available to the logged-in user for the fixed dept code and opens
        // the picker on success; an empty list or any failure re-arms the pharmacy picker with a
        // toast.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deptCode", "0317");
        map.put("docCode", UserUtils.getUserCode());
        PharmacyListRequest pharmacyListApi = new PharmacyListRequest(context, map);
        pharmacyListApi.execute(new Action2<List<XOQueryPharmacyListBean>, String>() {
            @Override
            public void call(List<XOQueryPharmacyListBean> task, String status) {
                if (context.isFinishing()) {
                    return;
                }

                if (TextUtils.equals(status, "0")) {
                    if (task != null && task.size() > 0) {
                        pharmacyList.clear();
                        pharmacyList.addAll(task);
                        // The picker opens only after a successful non-empty load, so a fresh
                        // dialog is built on every tap of ll_pharmacy.
                        showPharmacyDialog();
                    } else {
                        isPharmacyLoad = true;
                        ToastUtils.show("暂无药房");
                    }
                } else if (TextUtils.equals(status, "1")) {
                    isPharmacyLoad = true;
                    ToastUtils.show("网络请求错误");
                } else {
                    isPharmacyLoad = true;
                    ToastUtils.show("网络请求错误");
                }
            }
        });
    }

    /**
     * 加载用药用法
     */
    public void loadUsageList() {
        // Loads all usages once; ll_usage calls it only while usageList is empty and opens the
        // picker on success.
        HashMap<String, Object> map = new HashMap<>();
        UsageListRequest usageListApi = new UsageListRequest(context, map);
        usageListApi.execute(new Action2<List<XOQueryUsageListBean>, String>() {
            @Override
            public void call(List<XOQueryUsageListBean> task, String status) {
                if (context.isFinishing()) {
                    return;
                }

                if (TextUtils.equals(status, "0")) {
                    if (task != null && task.size() > 0) {
                        usageList.clear();
                        usageList.addAll(task);
                        showUsageDialog();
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

    /**
     * Central click handler for the bound views. The pickers and steppers are gated in order:
     * pharmacy first, then drug, and the numeric steppers write text that their watchers re-parse.
     */
    @OnClick({R.id.iv_cancel, R.id.ll_dept, R.id.ll_drug, R.id.ll_pharmacy, R.id.ll_usage, R.id.ll_frequency,
            R.id.iv_remark, R.id.tv_add, R.id.iv_minus, R.id.iv_add, R.id.iv_minus_all, R.id.iv_add_all,
            R.id.iv_minus_day, R.id.iv_add_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.ll_dept:
                // Flips the switch icon to the opposite of its current state, then the flag.
                if (isDeptOpen) {
                    ivDept.setImageResource(R.mipmap.btn_switch_off);
                } else {
                    ivDept.setImageResource(R.mipmap.btn_switch_on);
                }
                isDeptOpen = !isDeptOpen;
                break;
            case R.id.ll_pharmacy:
                // The guard blocks a second request while the previous one or its dialog is still
                // pending.
                if (isPharmacyLoad) {
                    isPharmacyLoad = false;
                    loadPharmacyList();
                }
                break;
            case R.id.ll_usage:
                // Usage needs a pharmacy and then a drug; the first tap loads the list from the
                // server, later taps reuse the cached list behind the open guard.
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugCode != null && !drugCode.equals("")) {
                        if (usageList == null || usageList.size() <= 0) {
                            loadUsageList();
                        } else {
                            if (isUsageLoad) {
                                isUsageLoad = false;
                                showUsageDialog();
                            }
                        }
                    } else {
                        ToastUtils.show("请先选择药品");
                    }
                } else {
                    ToastUtils.show("请先选择药房");
                }
                break;
            case R.id.ll_drug:
                // The drug picker needs a pharmacy; each tap loads page 1 and opens the dialog
                // when the reply arrives.
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (isDrugLoad) {
                        isDrugLoad = false;
                        loadDrugList(true, true);
                    }
                } else {
                    ToastUtils.show("请先选择药房");
                }
                break;
            case R.id.ll_frequency:
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugCode != null && !drugCode.equals("")) {
                        // Frequency follows the same gating and caching as usage.
                        if (frequencyList == null || frequencyList.size() <= 0) {
                            loadFrequencyList(true);
                        } else {
                            if (isFrequencyLoad) {
                                isFrequencyLoad = false;
                                showFrequencyDialog();
                            }
                        }
                    } else {
                        ToastUtils.show("请先选择药品");
                    }
                } else {
                    ToastUtils.show("请先选择药房");
                }
                break;
            case R.id.iv_remark:
                // Clearing the remark text also runs the remark watcher, which hides the clear
                // icon.
                remarks = "";
                etRemark.setText(remarks);
                break;
            case R.id.tv_add: {
                // Checks values in order (pharmacy, drug, usage, dose, days, total, frequency) and
                // stops at the first missing one with its own toast, independent of the button
                // colour.
                if (!pharmacyCode.equals("") && !pharmacyName.equals("")) {
                    if (drugCode.equals("") || drugName.equals("")) {
                        ToastUtils.show("请选择药品");
                    } else {
                        if (usageCode.equals("") || usageName.equals("")) {
                            ToastUtils.show("请选择用法");
                        } else if (doseVal == 0) {
                            ToastUtils.show("每次量必须大于0小于或等于999999");
                        } else if (days == 0) {
                            ToastUtils.show("天数限制为1~99");
                        } else if (totalVal == 0) {
                            ToastUtils.show("总量限制为1~999");
                        } else {
                            if (frequencyCode.equals("") || frequencyName.equals("")) {
                                ToastUtils.show("请选择频次");
                            } else {
                                // Packs every chosen value into a new bean, including the fields
                                // carried over untouched from the incoming entry or drug detail.
                                XOAddDrugBean xoAddDrugBean = new XOAddDrugBean();
                                xoAddDrugBean.setDrugType(drugType);
                                xoAddDrugBean.setDrugQuality(drugQuality);
                                xoAddDrugBean.setPefDoseUnitLv(pefDoseUnitLv);

                                xoAddDrugBean.setDrugCode(drugCode);//代码
                                xoAddDrugBean.setDrugName(drugName);//名称
                                xoAddDrugBean.setDrugSpecs(drugSpecs);//规格
                                xoAddDrugBean.setDrugMoney(drugMoney);//金额
                                xoAddDrugBean.setUseCode(usageCode);//用法代码
                                xoAddDrugBean.setUseName(usageName);//用法名称
                                xoAddDrugBean.setFreCode(frequencyCode);//频次代码
                                xoAddDrugBean.setFreName(frequencyName);//频次名称
                                xoAddDrugBean.setDoseVal(doseVal);//每次量
                                xoAddDrugBean.setDoseName(doseUnit);//每次量剂量单位
                                xoAddDrugBean.setTotalVal(totalVal);//总量
                                xoAddDrugBean.setDays(days);//天数
                                xoAddDrugBean.setTotalName(packUnit);//总量单位
                                xoAddDrugBean.setdStoreCode(pharmacyCode);//药房代码
                                xoAddDrugBean.setdStoreName(pharmacyName);//药房名称
                                xoAddDrugBean.setRemarks(remarks);

                                // The edited bean goes back under "xo_modify_drug_bean", a
                                // different key from the incoming "xo_modify_drug", together with
                                // the original position.
                                Intent intent = new Intent();
                                intent.putExtra("xo_modify_drug_bean", xoAddDrugBean);
                                intent.putExtra("xo_modify_drug_position", position);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                } else {
                    ToastUtils.show("请选择药房");
                }
                break;
            }
            case R.id.iv_add_all:
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugCode != null && !drugCode.equals("")) {
                        // Steps the total up by one whole unit while it is below 999; setPayText
                        // clamps anything above 999.9.
                        if (totalVal < 999) {
                            String weightAll = totalVal + "";
                            String[] splitParts = weightAll.split("\\.");
                            // Adds 1 to the integer part and keeps the fraction. Example: totalVal
                            // 12.5 splits to "12" and "5", giving "13.5".
                            String inputNumInt = Integer.valueOf(Integer.parseInt(splitParts[0])).intValue() + 1 + "." + splitParts[1];
                            totalVal = Double.parseDouble(inputNumInt);
                            String input = etNumAll.getText().toString().trim();
                            try {
                                if (input.contains(".")) {
                                    String[] splitParts2 = input.split("\\.");
                                    // The shown text keeps the user's format: "12." becomes "13.",
                                    // an integer "12" becomes "13", otherwise totalVal's string is
                                    // shown. Because the watcher guard is clear here, setPayText's
                                    // setText is re-parsed and numLegalAll updated.
                                    if (splitParts2.length == 1) {
                                        int weight = Integer.parseInt(splitParts2[0]);
                                        int weightPlus = weight + 1;
                                        setPayText(totalVal, weightPlus + ".", false);
                                    } else {
                                        if (splitParts2[1].length() == 2) {
                                            String point1 = splitParts2[1].substring(1, 2);
                                            if (point1.equals("0")) {
                                                setPayText(totalVal, totalVal + "", false);
                                            } else {
                                                setPayText(totalVal, totalVal + "", false);
                                            }
                                        } else {
                                            setPayText(totalVal, totalVal + "", false);
                                        }
                                    }
                                } else {
                                    // An empty field (only the placeholder) starts from 0 and
                                    // shows "1.0".
                                    if (input.equals("")) {
                                        setPayText(totalVal, totalVal + "", false);
                                    } else {
                                        int weight = Integer.parseInt(input);
                                        int weightPlus = weight + 1;
                                        setPayText(totalVal, weightPlus + "", false);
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
            case R.id.iv_add:
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugCode != null && !drugCode.equals("")) {
                        // Steps the dose up by one while it is below 999999; setDoseText clamps
                        // values past 999999.99, and its setText runs the dose watcher, which
                        // updates numLegal.
                        if (doseVal < 999999) {
                            String weightAll = doseVal + "";
                            String[] splitParts = weightAll.split("\\.");
                            // Integer part plus one, fraction unchanged. Example: doseVal 2.25
                            // becomes 3.25.
                            String inputNumInt = Integer.valueOf(Integer.parseInt(splitParts[0])).intValue() + 1 + "." + splitParts[1];
                            doseVal = Double.parseDouble(inputNumInt);
                            String input = etNum.getText().toString().trim();
                            try {
                                if (input.contains(".")) {
                                    String[] splitParts2 = input.split("\\.");
                                    if (splitParts2.length == 1) {
                                        int weight = Integer.parseInt(splitParts2[0]);
                                        int weightPlus = weight + 1;
                                        setDoseText(doseVal, weightPlus + ".", false);
                                    } else {
                                        // Two decimals typed ending in 0, such as "2.50", keep
                                        // their trailing zero: doseVal becomes 3.5 and "0" is
                                        // appended to show "3.50".
                                        if (splitParts2[1].length() == 2) {
                                            String point1 = splitParts2[1].substring(1, 2);
                                            if (point1.equals("0")) {
                                                setDoseText(doseVal, doseVal + "0", false);
                                            } else {
                                                setDoseText(doseVal, doseVal + "", false);
                                            }
                                        } else {
                                            setDoseText(doseVal, doseVal + "", false);
                                        }
                                    }
                                } else {
                                    if (input.equals("")) {
                                        // From an empty field, doseVal 0.0 becomes 1.0 and is
                                        // shown as "1.00".
                                        setDoseText(doseVal, doseVal + "0", false);
                                    } else {
                                        int weight = Integer.parseInt(input);
                                        int weightPlus = weight + 1;
                                        setDoseText(doseVal, weightPlus + "", false);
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
            case R.id.iv_minus_day:
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugCode != null && !drugCode.equals("")) {
                        // Days step down only while above 1, so the button cannot reach 0; the
                        // setText runs the days watcher, which re-parses the value and updates
                        // numDayLegal.
                        if (days > 1) {
                            days = days - 1;
                            etNumDay.setText(days + "");
                            if (days <= 1) {
                                ivMinusDay.setImageResource(R.mipmap.btn_minus_false);
                                ivAddDay.setImageResource(R.mipmap.btn_add_n);
                            } else {
                                ivMinusDay.setImageResource(R.mipmap.btn_minus_n);
                                ivAddDay.setImageResource(R.mipmap.btn_add_n);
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
            case R.id.iv_add_day:
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugCode != null && !drugCode.equals("")) {
                        // Days step up only while below 99; from an empty field (days 0) the first
                        // tap gives 1.
                        if (days < 99) {
                            days = days + 1;
                            etNumDay.setText(days + "");
                            if (days == 1) {
                                ivMinusDay.setImageResource(R.mipmap.btn_minus_false);
                                ivAddDay.setImageResource(R.mipmap.btn_add_n);
                            } else if (days == 99) {
                                ivMinusDay.setImageResource(R.mipmap.btn_minus_n);
                                ivAddDay.setImageResource(R.mipmap.btn_add_false);
                            } else {
                                ivMinusDay.setImageResource(R.mipmap.btn_minus_n);
                                ivAddDay.setImageResource(R.mipmap.btn_add_n);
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
            case R.id.iv_minus_all:
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugCode != null && !drugCode.equals("")) {
                        // Steps the total down by one whole unit only while it is above 1.
                        // Example: 3.5 becomes 2.5.
                        if (totalVal > 1) {
                            String weightAll = totalVal + "";
                            String[] splitParts = weightAll.split("\\.");
                            String inputNumInt = Integer.valueOf(Integer.parseInt(splitParts[0])).intValue() - 1 + "." + splitParts[1];
                            totalVal = Double.parseDouble(inputNumInt);
                            String input = etNumAll.getText().toString().trim();
                            try {
                                if (input.contains(".")) {
                                    String[] splitParts2 = input.split("\\.");
                                    if (splitParts2.length == 1) {
                                        int weight = Integer.parseInt(splitParts2[0]);
                                        int weightPlus = weight - 1;
                                        setPayText(totalVal, weightPlus + ".", false);
                                    } else {
                                        if (splitParts2[1].length() == 2) {
                                            String point1 = splitParts2[1].substring(1, 2);
                                            if (point1.equals("0")) {
                                                // A two-decimal text ending in 0 keeps that trailing
                                                // zero by appending "0" to the new value's string.
                                                setPayText(totalVal, totalVal + "0", false);
                                            } else {
                                                setPayText(totalVal, totalVal + "", false);
                                            }
                                        } else {
                                            setPayText(totalVal, totalVal + "", false);
                                        }
                                    }
                                } else {
                                    // Integer text without a dot is decremented directly, for
                                    // example "5" becomes "4".
                                    int weight = Integer.parseInt(input);
                                    int weightPlus = weight - 1;
                                    setPayText(totalVal, weightPlus + "", false);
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
            case R.id.iv_minus:
                if (pharmacyCode != null && !pharmacyCode.equals("")) {
                    if (drugCode != null && !drugCode.equals("")) {
                        // Steps the dose down by one whole unit only while above 1, keeping the
                        // fraction: 1.5 becomes 0.5, after which minus shows as greyed.
                        if (doseVal > 1) {
                            String weightAll = doseVal + "";
                            String[] splitParts = weightAll.split("\\.");
                            String inputNumInt = Integer.valueOf(Integer.parseInt(splitParts[0])).intValue() - 1 + "." + splitParts[1];
                            doseVal = Double.parseDouble(inputNumInt);
                            String input = etNum.getText().toString().trim();
                            try {
                                if (input.contains(".")) {
                                    String[] splitParts2 = input.split("\\.");
                                    if (splitParts2.length == 1) {
                                        int weight = Integer.parseInt(splitParts2[0]);
                                        int weightPlus = weight - 1;
                                        setDoseText(doseVal, weightPlus + ".", false);
                                    } else {
                                        if (splitParts2[1].length() == 2) {
                                            String point1 = splitParts2[1].substring(1, 2);
                                            if (point1.equals("0")) {
                                                setDoseText(doseVal, doseVal + "0", false);
                                            } else {
                                                setDoseText(doseVal, doseVal + "", false);
                                            }
                                        } else {
                                            setDoseText(doseVal, doseVal + "", false);
                                        }
                                    }
                                } else {
                                    // An integer field is decremented as text, for example "3"
                                    // becomes "2", and setDoseText restores the caret at
                                    // cursorLocation.
                                    int weight = Integer.parseInt(input);
                                    int weightPlus = weight - 1;
                                    setDoseText(doseVal, weightPlus + "", false);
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
        }
    }
}
