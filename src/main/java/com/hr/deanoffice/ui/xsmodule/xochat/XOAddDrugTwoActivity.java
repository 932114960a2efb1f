/*
 * Collects one drug entry: a pharmacy, a drug from that pharmacy, usage, frequency, dose per time,
 * days, total and a remark. Each list opens in a popup filled by a network request, and confirming
 * a drug's detail pre-fills its defaults and unlocks the numeric fields. TextWatchers rewrite
 * those fields in place to hold format and range, and the minus/plus buttons go through the same
 * update helpers. Boolean flags track completeness for the add button's color and block repeat
 * taps while a popup loads or is open. Add re-checks every field and returns the entry as the
 * activity result.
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

import rx.functions.Action0;
import rx.functions.Action2;

/**
 * 添加药品
 */
public class XOAddDrugTwoActivity extends BaseActivity {

    /**
     * Tapping the ll_dept row flips deptToggled and swaps this icon between its selected and
     * unselected drawables.
     */
    @BindView(R.id.iv_dept)
    ImageView ivDept;
    /**
     * Shows the chosen pharmacy name in the selected text color once a valid pharmacy is picked
     * from the pharmacy popup.
     */
    @BindView(R.id.tv_pharmacy)
    TextView tvPharmacy;
    /**
     * Drug label, set from the confirmed drug detail and reset to the prompt whenever a new
     * pharmacy is chosen, because drugs are queried per pharmacy code.
     */
    @BindView(R.id.tv_drug)
    TextView tvDrug;
    /**
     * The minus/plus icons of each numeric row swap between enabled and disabled drawables to
     * mirror the current range; they are hidden after a pharmacy change and shown again once a
     * drug is confirmed.
     */
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    /**
     * Unit label beside the dose, filled with the drug detail's dose unit and hidden when that
     * unit is empty.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Dose per administration. An emptied field is kept as a single space so the caret has a place
     * to sit; all parsing trims first, so that space reads as empty.
     */
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Usage label, filled from the drug detail's default usage or from a pick in the usage popup.
     */
    @BindView(R.id.tv_usage)
    TextView tvUsage;
    @BindView(R.id.iv_minus_day)
    ImageView ivMinusDay;
    /**
     * Number of days, an integer from 1 to 99 kept by its watcher and by the minus/plus buttons.
     */
    @BindView(R.id.et_num_day)
    EditText etNumDay;
    /**
     * Unit label for days, set to the fixed day text when a drug is confirmed.
     */
    @BindView(R.id.tv_num_day)
    TextView tvNumDay;
    @BindView(R.id.iv_add_day)
    ImageView ivAddDay;
    @BindView(R.id.iv_minus_all)
    ImageView ivMinusAll;
    /**
     * Unit label for the total, filled with the drug detail's pack unit and hidden when it is
     * empty.
     */
    @BindView(R.id.tv_num_all)
    TextView tvNumAll;
    /**
     * Total amount, with at most one decimal place and capped at 999.9 by its watcher.
     */
    @BindView(R.id.et_num_all)
    EditText etNumAll;
    @BindView(R.id.iv_add_all)
    ImageView ivAddAll;
    /**
     * Frequency label, filled from the drug detail's default frequency or from a pick in the
     * frequency popup.
     */
    @BindView(R.id.tv_frequency)
    TextView tvFrequency;
    /**
     * Free-text remark mirrored into remarks on every change and copied into the result bean.
     */
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Clear button for the remark, visible only while the remark field has focus and holds text.
     */
    @BindView(R.id.iv_remark)
    ImageView ivRemark;
    /**
     * Add button; its background color is the only visual sign of completeness, and its click
     * handler re-checks every field regardless of that color.
     */
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Views of the current drug popup. They are looked up each time showDrugPopup builds a new
     * popup, and loadDrugs writes to them, so they exist only after the first popup has been
     * created.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView drugRecycler;
    private FrameLayout drugEmptyLayout;
    private ImageView drugEmptyImage;
    private TextView drugEmptyText;
    private XODrugListAdapter drugAdapter;
    /**
     * Backing list of the drug adapter. loadDrugs clears and refills this same instance, so it
     * must not be replaced, or the adapter would keep showing the old list.
     */
    private List<XOQueryDrugListBean> drugList = new ArrayList<>();
    private RecyclerView pharmacyRecycler;
    private FrameLayout pharmacyEmptyLayout;
    private ImageView pharmacyEmptyImage;
    private TextView pharmacyEmptyText;
    private XOPharmacyListAdapter pharmacyAdapter;
    /**
     * Full pharmacy list from the last load; the popup's confirm button copies matching entries
     * into pharmacyFiltered and hands that list to the adapter.
     */
    private List<XOQueryPharmacyListBean> pharmacyList = new ArrayList<>();
    private List<XOQueryPharmacyListBean> pharmacyFiltered = new ArrayList<>();
    private RecyclerView usageRecycler;
    private FrameLayout usageEmptyLayout;
    private ImageView usageEmptyImage;
    private TextView usageEmptyText;
    private XOUsageListAdapter usageAdapter;
    /**
     * Cached usage list; it is fetched only while empty, and searches filter it locally into
     * usageFiltered.
     */
    private List<XOQueryUsageListBean> usageList = new ArrayList<>();
    private List<XOQueryUsageListBean> usageFiltered = new ArrayList<>();
    private RecyclerView frequencyRecycler;
    private FrameLayout frequencyEmptyLayout;
    private ImageView frequencyEmptyImage;
    private TextView frequencyEmptyText;
    private XOFrequencyListAdapter frequencyAdapter;
    /**
     * Cached frequency list, loaded and filtered the same way as the usage list.
     */
    private List<XOQueryFrequencyListBean> frequencyList = new ArrayList<>();
    private List<XOQueryFrequencyListBean> frequencyFiltered = new ArrayList<>();

    /**
     * Popups are rebuilt from fresh views on every show and dismissed by their own close buttons
     * or after a valid pick.
     */
    private PopupDialog drugPopup, pharmacyPopup, usagePopup, frequencyPopup;

    private boolean deptToggled = false;
    /**
     * Last text typed in each popup's search box; drugSearch is sent to the server, while the
     * other three drive local filtering on confirm.
     */
    private String drugSearch = "", pharmacySearchText = "", usageSearchText = "", frequencySearchText = "";
    /**
     * Drug list paging: pageNo returns to 1 on every refresh and advances on load-more, with
     * pageSize rows per request.
     */
    private int pageNo = 1;
    private int pageSize = 50;

    /**
     * Scratch parts used by setDoseValue to rebuild the dose with exactly two decimals.
     */
    private String intPart = "";
    private String decimalPart = "";
    /**
     * Re-entry guards: each numeric watcher rewrites its own field with setText, which fires the
     * same watcher again; the flag makes that nested call return at once.
     */
    private boolean numWatcherBusy = false, allWatcherBusy = false, dayWatcherBusy = false;
    /**
     * Caret positions computed by the dose and total watchers from the edit's start and count,
     * then applied by updateDoseInput and updateTotalInput after the text is rewritten.
     */
    private Integer numCursor = 0, allCursor = 0;

    /**
     * Attributes of the confirmed drug, copied from the drug detail with nulls turned into empty
     * strings and passed into the result bean.
     */
    private String drugType = "";
    private String drugQuality = "";
    private String pefDoseUnit = "";
    private String drugCode = "";
    private String drugName = "";
    private String drugSpecs = "";
    private String doseUnit = "";
    private String packUnit = "";
    /**
     * Falls back to 0.0 when the detail carries no price value.
     */
    private Double drugMoney = 0.0;
    /**
     * Parsed values of the three numeric fields; the watchers and buttons keep them in step with
     * the text, and the add check refuses zero for each.
     */
    private Double doseValue = 0.0;
    private Double totalValue = 0.0;
    private Integer days = 0;
    /**
     * Code and name pairs for each selection; a pick is accepted only when both parts are
     * non-empty.
     */
    private String pharmacyCode = "";
    private String pharmacyName = "";
    private String usageCode = "";
    private String usageName = "";
    private String frequencyCode = "";
    private String frequencyName = "";
    private String remarks = "";
    /**
     * Completion flags read by updateAddButtonState, plus RequestReady flags that stop repeat taps
     * from starting another load or stacking another popup while one is pending or open.
     * totalValid starts true but is set false once a drug is confirmed and the total is cleared.
     */
    private boolean drugChosen = false, pharmacyChosen = false, usageChosen = false,
            doseValid = false, totalValid = true, frequencyChosen = false, daysValid = false,
            pharmacyRequestReady = true, drugRequestReady = true, usageRequestReady = true, frequencyRequestReady = true;

    /**
     * Locks all three numeric fields so nothing can be typed before a drug is confirmed
     * (loadDrugDetail unlocks them), then attaches the watchers once for the life of the screen.
     */
    @Override
    protected void init() {
        disableDoseInput();
        disableTotalInput();
        disableDaysInput();

        setupTextWatchers();
    }

    /**
     * Attaches validation watchers to the dose, days and total fields and a mirroring watcher plus
     * focus listener to the remark. The numeric watchers work in onTextChanged on the whole
     * trimmed text rather than on the change, rewrite the field when the text breaks a rule, store
     * the parsed value and validity flag, and refresh the add button.
     */
    private void setupTextWatchers() {
        // Dose watcher: accepts a positive number with at most two decimals, no leading dot and no
        // leading zero except in the form 0. followed by digits; the cap of 999999.99 comes from
        // updateDoseInput.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The setText calls below re-enter this method; the flag turns that nested pass
                // into a no-op.
                if (numWatcherBusy)
                    return;
                numWatcherBusy = true;

                String str = etNum.getText().toString().trim();
                // Counted on the trimmed text and used only to reject a second decimal point.
                int dotNum = countOccurrences(str, ".");

                try {
                    // Emptied field: back to the one-space placeholder with the caret after it and
                    // the value at zero; minus is disabled because there is nothing to subtract.
                    if (str.equals("")) {
                        doseValue = 0.0;
                        etNum.setText(" ");
                        etNum.setSelection(1);
                        ivMinus.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
                        ivAdd.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
                    } else if (str.length() == 1) {
                        // A lone dot is rejected like an empty field, with a toast.
                        if (str.equals(".")) {
                            doseValue = 0.0;
                            etNum.setText(" ");
                            etNum.setSelection(1);
                            ivMinus.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
                            ivAdd.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
                            ToastUtils.show("输入有误，第1位不能为小数点");
                        } else {
                            // When the placeholder space is still in s, the trimmed text is one
                            // character shorter, so the caret is pulled back by one. Example:
                            // typing 7 into " " gives s=" 7", start 1, count 1, caret 1, which
                            // fits the one-character text "7".
                            if (s.toString().contains(" ")) {
                                numCursor = start + count - 1;
                            } else {
                                numCursor = start + count;
                            }
                            doseValue = Double.parseDouble(str);
                            updateDoseInput(doseValue, str, false);
                        }
                    } else {
                        // Caret just after the inserted characters, e.g. typing 3 at the end of
                        // "12" gives start 2 plus count 1, so 3.
                        numCursor = start + count;
                        if (str.contains(".")) {
                            // A second dot: the text is put back from the previous doseValue,
                            // which is left unchanged. Example: doseValue 12.0 shown as "12.",
                            // typing another dot gives "12.."; its last character is a dot, so the
                            // field returns to "12." with the caret one step back.
                            if (dotNum > 1) {
                                String lastL = str.substring(str.length() - 1, str.length());
                                String penulti = str.substring(str.length() - 2, str.length() - 1);
                                // Double.toString gives strings such as "12.0" or "12.5", so
                                // part[1] is "0" exactly when the previous value had no fraction;
                                // the restored text then keeps the trailing ".", ".0" or ".00" the
                                // user had typed.
                                String[] part = (doseValue + "").split("\\.");
                                if (part[1].equals("0")) {
                                    if (lastL.equals("0") && penulti.equals("0")) {
                                        etNum.setText(part[0] + ".00");
                                    } else if (lastL.equals("0") && penulti.equals(".")) {
                                        etNum.setText(part[0] + ".0");
                                    } else if (lastL.equals(".")) {
                                        etNum.setText(part[0] + ".");
                                    }
                                    etNum.setSelection(numCursor - 1);
                                } else {
                                    // A previous value with a fraction is restored from its Double
                                    // string, e.g. 12.5 gives "12.5".
                                    etNum.setText(doseValue + "");
                                    etNum.setSelection(numCursor - 1);
                                }
                                ToastUtils.show("输入有误，只能有1位小数点");
                            } else {
                                // Here there is exactly one dot and at least two characters, so
                                // both leading characters exist.
                                String fisti = str.substring(0, 1);
                                String second = str.substring(1, 2);
                                // Leading dot: it is dropped and the rest parsed, e.g. ".5"
                                // becomes 5 with the caret at the start.
                                if (fisti.equals(".")) {
                                    String later = str.substring(1, str.length());
                                    doseValue = Double.parseDouble(later);
                                    numCursor = 0;
                                    ToastUtils.show("输入有误，第1位不能为小数点");
                                    updateDoseInput(doseValue, later, false);
                                } else if (fisti.equals("0")) {
                                    // The form 0. followed by digits is the only one allowed to
                                    // start with zero. split drops the trailing empty piece, so
                                    // "0." yields one part and is kept as typed with value 0.
                                    if (second.equals(".")) {
                                        String[] part = str.split("\\.");
                                        if (part.length == 1) {
                                            doseValue = Double.parseDouble(str);
                                            updateDoseInput(doseValue, str, false);
                                        } else {
                                            // More than two decimals are cut, not rounded: "0.456"
                                            // becomes "0.45" and the caret goes to the end.
                                            if (part[1].length() > 2) {
                                                String thou = part[1].substring(0, 2);
                                                String useAble = part[0] + "." + thou;
                                                doseValue = Double.parseDouble(useAble);
                                                etNum.setText(useAble);
                                                etNum.setSelection(useAble.length());
                                                ToastUtils.show("小数点后最多有2位小数");
                                            } else {
                                                doseValue = Double.parseDouble(str);
                                                updateDoseInput(doseValue, str, false);
                                            }
                                        }
                                    } else {
                                        // A leading zero followed by a digit, with a dot later, is
                                        // rebuilt from the previous value. Example: previous 5.0
                                        // shown as "5." and a 0 typed in front gives "05."; its
                                        // last character is a dot, so the field becomes "5." with
                                        // the caret at the start.
                                        String lastL = str.substring(str.length() - 1, str.length());
                                        String removeFirst = str.substring(1, str.length());
                                        String[] part = (doseValue + "").split("\\.");
                                        if (part[1].equals("0")) {
                                            if (lastL.equals("0") || lastL.equals(".")) {
                                                etNum.setText(removeFirst);
                                            } else {
                                                etNum.setText(part[0]);
                                            }
                                        } else {
                                            etNum.setText(doseValue + "");
                                        }
                                        etNum.setSelection(0);
                                        ToastUtils.show("输入有误，第1位是0，后面只能是小数点");
                                    }
                                } else {
                                    // Any other first digit is parsed as typed or cut to two
                                    // decimals, e.g. "12.345" becomes 12.34 with the caret at 5,
                                    // the length of "12.34".
                                    String[] part = str.split("\\.");
                                    if (part.length == 1) {
                                        doseValue = Double.parseDouble(str);
                                        updateDoseInput(doseValue, str, false);
                                    } else {
                                        if (part[1].length() > 2) {
                                            String thou = part[1].substring(0, 2);
                                            String useAble = part[0] + "." + thou;
                                            doseValue = Double.parseDouble(useAble);
                                            numCursor = useAble.length();
                                            ToastUtils.show("小数点后最多有2位小数");
                                            updateDoseInput(doseValue, useAble, false);
                                        } else {
                                            doseValue = Double.parseDouble(str);
                                            updateDoseInput(doseValue, str, false);
                                        }
                                    }
                                }
                            }
                        } else {
                            // No dot at all. A leading zero before another digit is refused by
                            // restoring the previous integer part: previous 5.0 and a 0 typed in
                            // front of "5" gives "05", so the field returns to "5" with the caret
                            // at 0 + 1 - 1 = 0.
                            String fisti = str.substring(0, 1);
                            String second = str.substring(1, 2);
                            if (fisti.equals("0")) {
                                if (second.equals(".")) {
                                    doseValue = Double.parseDouble(str);
                                    updateDoseInput(doseValue, str, false);
                                } else {
                                    String[] part = (doseValue + "").split("\\.");
                                    etNum.setText(part[0]);
                                    etNum.setSelection(numCursor - 1);
                                    ToastUtils.show("输入有误，第1位是0，后面只能是小数点");
                                }
                            } else {
                                // Plain integer text such as "123" is accepted as 123.
                                doseValue = Double.parseDouble(str);
                                updateDoseInput(doseValue, str, false);
                            }
                        }
                    }

                    // Validity is judged on the stored value, so a rejected edit keeps whatever
                    // validity the previous value had.
                    if (doseValue > 0) {
                        doseValid = true;
                    } else {
                        doseValid = false;
                    }
                    updateAddButtonState();
                } catch (Exception ignored) {
                }
                // Cleared after the try, so an exception swallowed above does not leave the
                // watcher permanently skipping edits.
                numWatcherBusy = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Days watcher: integers only, with the same placeholder and re-entry guard as the dose
        // field. Text other than a lone zero is parsed and written back in its integer form; minus
        // is disabled at 1 and plus at 99.
        etNumDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (dayWatcherBusy)
                    return;
                dayWatcherBusy = true;
                String str = etNumDay.getText().toString().trim();
                if (str.equals("")) {
                    days = 0;
                    etNumDay.setText(" ");
                    etNumDay.setSelection(1);
                    ivMinusDay.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
                    ivAddDay.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
                } else if (str.equals("0")) {
                    days = 0;
                    etNumDay.setText(" ");
                    etNumDay.setSelection(1);
                    ivMinusDay.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
                    ivAddDay.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
                    ToastUtils.show("输入有误，第1位不能为0");
                } else {
                    try {
                        // The parsed number is written back with the caret at the end of the typed
                        // text; a parse failure is swallowed and days keeps its last value.
                        days = Integer.parseInt(str);
                        etNumDay.setText(days + "");
                        etNumDay.setSelection(str.length());
                        if (days == 1) {
                            ivMinusDay.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
                            ivAddDay.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
                        } else if (days == 99) {
                            ivMinusDay.setImageResource(R.drawable.xsmodule_xo_chat_minus_enabled);
                            ivAddDay.setImageResource(R.drawable.xsmodule_xo_chat_add_disabled);
                        } else {
                            ivMinusDay.setImageResource(R.drawable.xsmodule_xo_chat_minus_enabled);
                            ivAddDay.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
                        }
                    } catch (Exception ignored) {
                    }
                }
                // daysValid comes from the stored number, which is 0 after a clear.
                if (days > 0) {
                    daysValid = true;
                } else {
                    daysValid = false;
                }
                updateAddButtonState();
                dayWatcherBusy = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Total watcher: same structure and cases as the dose watcher, with one decimal place
        // allowed instead of two and totalValue, allCursor and updateTotalInput in place of their
        // dose counterparts.
        etNumAll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (allWatcherBusy)
                    return;
                allWatcherBusy = true;

                String str = etNumAll.getText().toString().trim();
                int dotNum = countOccurrences(str, ".");

                try {
                    if (str.equals("")) {
                        totalValue = 0.0;
                        etNumAll.setText(" ");
                        etNumAll.setSelection(1);
                        ivMinusAll.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
                        ivAddAll.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
                    } else if (str.length() == 1) {
                        if (str.equals(".")) {
                            totalValue = 0.0;
                            etNumAll.setText(" ");
                            etNumAll.setSelection(1);
                            ivMinusAll.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
                            ivAddAll.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
                            ToastUtils.show("输入有误，第1位不能为小数点");
                        } else {
                            // Same placeholder caret correction as the dose field: typing 4 into "
                            // " leaves the caret at 1.
                            if (s.toString().contains(" ")) {
                                allCursor = start + count - 1;
                            } else {
                                allCursor = start + count;
                            }
                            totalValue = Double.parseDouble(str);
                            updateTotalInput(totalValue, str, false);
                        }
                    } else {
                        allCursor = start + count;
                        if (str.contains(".")) {
                            // Second dot: restored from the previous totalValue, e.g. previous 8.0
                            // shown as "8." and another dot typed gives "8..", which returns to
                            // "8.".
                            if (dotNum > 1) {
                                String lastL = str.substring(str.length() - 1, str.length());
                                String penulti = str.substring(str.length() - 2, str.length() - 1);
                                String[] part = (totalValue + "").split("\\.");
                                if (part[1].equals("0")) {
                                    if (lastL.equals("0") && penulti.equals("0")) {
                                        etNumAll.setText(part[0] + ".00");
                                    } else if (lastL.equals("0") && penulti.equals(".")) {
                                        etNumAll.setText(part[0] + ".0");
                                    } else if (lastL.equals(".")) {
                                        etNumAll.setText(part[0] + ".");
                                    }
                                    etNumAll.setSelection(allCursor - 1);
                                } else {
                                    etNumAll.setText(totalValue + "");
                                    etNumAll.setSelection(allCursor - 1);
                                }
                                ToastUtils.show("输入有误，只能有1位小数点");
                            } else {
                                String fisti = str.substring(0, 1);
                                String second = str.substring(1, 2);
                                if (fisti.equals(".")) {
                                    String later = str.substring(1, str.length());
                                    totalValue = Double.parseDouble(later);
                                    allCursor = 0;
                                    ToastUtils.show("输入有误，第1位不能为小数点");
                                    updateTotalInput(totalValue, later, false);
                                } else if (fisti.equals("0")) {
                                    if (second.equals(".")) {
                                        String[] part = str.split("\\.");
                                        if (part.length == 1) {
                                            totalValue = Double.parseDouble(str);
                                            updateTotalInput(totalValue, str, false);
                                        } else {
                                            // Cut to one decimal rather than rounded: "0.25"
                                            // becomes 0.2.
                                            if (part[1].length() > 1) {
                                                String thou = part[1].substring(0, 1);
                                                String useAble = part[0] + "." + thou;
                                                totalValue = Double.parseDouble(useAble);
                                                etNumAll.setText(useAble);
                                                etNumAll.setSelection(useAble.length());
                                                ToastUtils.show("小数点后最多有1位小数");
                                            } else {
                                                totalValue = Double.parseDouble(str);
                                                updateTotalInput(totalValue, str, false);
                                            }
                                        }
                                    } else {
                                        String lastL = str.substring(str.length() - 1, str.length());
                                        String removeFirst = str.substring(1, str.length());
                                        String[] part = (totalValue + "").split("\\.");
                                        if (part[1].equals("0")) {
                                            if (lastL.equals("0") || lastL.equals(".")) {
                                                etNumAll.setText(removeFirst);
                                            } else {
                                                etNumAll.setText(part[0]);
                                            }
                                        } else {
                                            etNumAll.setText(totalValue + "");
                                        }
                                        etNumAll.setSelection(0);
                                        ToastUtils.show("输入有误，第1位是0，后面只能是小数点");
                                    }
                                } else {
                                    String[] part = str.split("\\.");
                                    if (part.length == 1) {
                                        totalValue = Double.parseDouble(str);
                                        updateTotalInput(totalValue, str, false);
                                    } else {
                                        // Example: "12.34" becomes 12.3 and the caret goes to 4,
                                        // the length of "12.3".
                                        if (part[1].length() > 1) {
                                            String thou = part[1].substring(0, 1);
                                            String useAble = part[0] + "." + thou;
                                            totalValue = Double.parseDouble(useAble);
                                            allCursor = useAble.length();
                                            ToastUtils.show("小数点后最多有1位小数");
                                            updateTotalInput(totalValue, useAble, false);
                                        } else {
                                            totalValue = Double.parseDouble(str);
                                            updateTotalInput(totalValue, str, false);
                                        }
                                    }
                                }
                            }
                        } else {
                            // No dot: a leading zero before a digit is undone from the previous
                            // total's integer part; other integers are taken as typed.
                            String fisti = str.substring(0, 1);
                            String second = str.substring(1, 2);
                            if (fisti.equals("0")) {
                                if (second.equals(".")) {
                                    totalValue = Double.parseDouble(str);
                                    updateTotalInput(totalValue, str, false);
                                } else {
                                    String[] part = (totalValue + "").split("\\.");
                                    etNumAll.setText(part[0]);
                                    etNumAll.setSelection(allCursor - 1);
                                    ToastUtils.show("输入有误，第1位是0，后面只能是小数点");
                                }
                            } else {
                                totalValue = Double.parseDouble(str);
                                updateTotalInput(totalValue, str, false);
                            }
                        }
                    }

                    // totalValid follows the stored value, so a rejected edit leaves it as before.
                    if (totalValue > 0) {
                        totalValid = true;
                    } else {
                        totalValid = false;
                    }
                    updateAddButtonState();
                } catch (Exception ignored) {
                }
                allWatcherBusy = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Mirrors the remark into remarks for the result bean. Reaching 150 characters only shows
        // a toast; the text itself is not cut here.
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

                // The clear icon tracks emptiness while typing.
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

        // Focus also decides the clear icon: it is hidden whenever the field loses focus and
        // restored from the current text when focus returns.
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
     * Writes str into the dose field, restores the caret to numCursor, and sets the icons from
     * doseNum's band: minus off up to 1, both on between 1 and 999999, plus off from 999999.
     * Values above 999999.99 are clamped with a toast; every caller here passes toast=false, so
     * the range toast appears only on clamping. setText fires the dose watcher: from inside it the
     * re-entry flag stops the second pass, from the minus/plus buttons the watcher re-validates
     * the new text.
     */
    private void updateDoseInput(Double doseNum, String str, boolean toast) {

        // Zero and values up to 1 keep minus disabled, matching the minus button, which only
        // subtracts when the value is above 1.
        if (doseNum == 0) {
            etNum.setText(str);
            etNum.setSelection(numCursor);
            ivMinus.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
            ivAdd.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
            if (toast) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        } else if (doseNum > 0 && doseNum < 1) {
            etNum.setText(str);
            etNum.setSelection(numCursor);
            ivMinus.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
            ivAdd.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
            if (toast) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        } else if (doseNum == 1) {
            etNum.setText(str);
            etNum.setSelection(numCursor);
            ivMinus.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
            ivAdd.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
            if (toast) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        } else if (doseNum > 1 && doseNum < 999999) {
            etNum.setText(str);
            etNum.setSelection(numCursor);
            ivMinus.setImageResource(R.drawable.xsmodule_xo_chat_minus_enabled);
            ivAdd.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
            if (toast) {
                ToastUtils.show("");
            }
        } else if (doseNum == 999999) {
            etNum.setText(str);
            etNum.setSelection(numCursor);
            ivMinus.setImageResource(R.drawable.xsmodule_xo_chat_minus_enabled);
            ivAdd.setImageResource(R.drawable.xsmodule_xo_chat_add_disabled);
            if (toast) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        } else if (doseNum > 999999) {
            if (doseNum <= 999999.99) {
                etNum.setText(str);
                etNum.setSelection(numCursor);
            } else {
                doseValue = 999999.99;
                etNum.setText("999999.99");
                etNum.setSelection(9);
                toast = true;
            }
            ivMinus.setImageResource(R.drawable.xsmodule_xo_chat_minus_enabled);
            ivAdd.setImageResource(R.drawable.xsmodule_xo_chat_add_disabled);
            if (toast) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        } else {
            etNum.setText(" ");
            etNum.setSelection(1);
            ivMinus.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
            ivAdd.setImageResource(R.drawable.xsmodule_xo_chat_add_disabled);
            if (toast) {
                ToastUtils.show("每次量必须大于0小于或等于999999.99");
            }
        }
    }

    /**
     * Total counterpart of updateDoseInput, with bands at 1 and 999 and a cap of 999.9; it writes
     * str, restores allCursor and sets the total row's icons. Every caller passes toast=false, so
     * only clamping shows the range toast.
     */
    private void updateTotalInput(Double totalNum, String str, boolean toast) {
        if (totalNum == 0) {
            etNumAll.setText(str);
            etNumAll.setSelection(allCursor);
            ivMinusAll.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
            ivAddAll.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
            if (toast) {
                ToastUtils.show("总量限制为1~999.9");
            }
        } else if (totalNum > 0 && totalNum < 1) {
            etNumAll.setText(str);
            etNumAll.setSelection(allCursor);
            ivMinusAll.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
            ivAddAll.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
            if (toast) {
                ToastUtils.show("总量限制为1~999.9");
            }
        } else if (totalNum == 1) {
            etNumAll.setText(str);
            etNumAll.setSelection(allCursor);
            ivMinusAll.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
            ivAddAll.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
            if (toast) {
                ToastUtils.show("总量限制为1~999.9");
            }
        } else if (totalNum > 1 && totalNum < 999) {
            etNumAll.setText(str);
            etNumAll.setSelection(allCursor);
            ivMinusAll.setImageResource(R.drawable.xsmodule_xo_chat_minus_enabled);
            ivAddAll.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
            if (toast) {
                ToastUtils.show("");
            }
        } else if (totalNum == 999) {
            etNumAll.setText(str);
            etNumAll.setSelection(allCursor);
            ivMinusAll.setImageResource(R.drawable.xsmodule_xo_chat_minus_enabled);
            ivAddAll.setImageResource(R.drawable.xsmodule_xo_chat_add_disabled);
            if (toast) {
                ToastUtils.show("总量限制为1~999.9");
            }
        } else if (totalNum > 999) {
            if (totalNum <= 999.9) {
                etNumAll.setText(str);
                etNumAll.setSelection(allCursor);
            } else {
                totalValue = 999.9;
                etNumAll.setText("999.9");
                etNumAll.setSelection(5);
                toast = true;
            }
            ivMinusAll.setImageResource(R.drawable.xsmodule_xo_chat_minus_enabled);
            ivAddAll.setImageResource(R.drawable.xsmodule_xo_chat_add_disabled);
            if (toast) {
                ToastUtils.show("总量限制为1~999.9");
            }
        } else {
            etNumAll.setText(" ");
            etNumAll.setSelection(1);
            ivMinusAll.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
            ivAddAll.setImageResource(R.drawable.xsmodule_xo_chat_add_disabled);
            if (toast) {
                ToastUtils.show("总量限制为1~999.9");
            }
        }
    }

    /**
     * The button takes the ready color only when all seven flags are true, and the other color
     * otherwise. Nothing recomputes it on its own, so any code that changes a flag must call this
     * afterwards.
     */
    private void updateAddButtonState() {
        if (drugChosen && pharmacyChosen && usageChosen && doseValid && totalValid && frequencyChosen && daysValid) {
            tvAdd.setBackgroundColor(Color.parseColor("#017571"));
        } else {
            tvAdd.setBackgroundColor(Color.parseColor("#a5a5a5"));
        }
    }

    /**
     * Unlocks the days field and clears it to the placeholder; the setText runs the days watcher,
     * which leaves days at 0 and daysValid false.
     */
    private void resetDays() {
        enableDaysInput();
        days = 0;
        ivMinusDay.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
        ivAddDay.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
        etNumDay.setText(" ");
    }

    /**
     * Applies a default dose text from the drug detail. A parsed value of 0 or more is shown with
     * two decimals through setDoseValue and unlocks the field, with icons following the same bands
     * as updateDoseInput. A negative or NaN value locks and clears the field; unparseable text is
     * swallowed and leaves the field as it was.
     */
    private void setDoseFromText(String str) {
        try {
            Double dubL = Double.parseDouble(str);
            if (dubL >= 0 && dubL <= 1) {
                enableDoseInput();
                ivMinus.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
                ivAdd.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
                setDoseValue(dubL);
            } else if (dubL > 1 && dubL < 999999) {
                enableDoseInput();
                ivMinus.setImageResource(R.drawable.xsmodule_xo_chat_minus_enabled);
                ivAdd.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
                setDoseValue(dubL);
            } else if (dubL >= 999999) {
                enableDoseInput();
                ivMinus.setImageResource(R.drawable.xsmodule_xo_chat_minus_enabled);
                ivAdd.setImageResource(R.drawable.xsmodule_xo_chat_add_disabled);
                setDoseValue(dubL);
            } else {
                disableDoseInput();
                doseValue = 0.0;
                ivMinus.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
                ivAdd.setImageResource(R.drawable.xsmodule_xo_chat_add_disabled);
                etNum.setText(" ");
                etNum.setSelection(1);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Locks a numeric field: not clickable, no caret and not focusable, so the keyboard cannot
     * edit it. Text can still be set in code, which is how placeholders and defaults are written.
     */
    private void disableTotalInput() {
        etNumAll.setClickable(false);
        etNumAll.setCursorVisible(false);
        etNumAll.setFocusable(false);
        etNumAll.setFocusableInTouchMode(false);
    }

    /**
     * Same lock for the dose field; init applies it until a drug is confirmed.
     */
    private void disableDoseInput() {
        etNum.setClickable(false);
        etNum.setCursorVisible(false);
        etNum.setFocusable(false);
        etNum.setFocusableInTouchMode(false);
    }

    private void disableDaysInput() {
        etNumDay.setClickable(false);
        etNumDay.setCursorVisible(false);
        etNumDay.setFocusable(false);
        etNumDay.setFocusableInTouchMode(false);
    }

    /**
     * Normalizes a dose to exactly two decimals by cutting the Double.toString text, stores the
     * result in doseValue and shows it with the caret at the end. Examples: 3.0 gives "3.00", 2.5
     * gives "2.50", 1.239 gives "1.23" because the extra digit is cut, not rounded.
     */
    private void setDoseValue(Double dubL) {
        intPart = "";
        decimalPart = "";
        String[] part = (dubL + "").split("\\.");
        if ((dubL + "").contains(".")) {
            intPart = part[0];
            if (part[1].length() == 0) {
                decimalPart = ".00";
            } else if (part[1].length() == 1) {
                decimalPart = "." + part[1] + "0";
            } else if (part[1].length() >= 2) {
                decimalPart = "." + part[1].substring(0, 2);
            }
        }
        try {
            // Re-parsing the formatted text makes doseValue equal to exactly what the field will
            // show.
            doseValue = Double.parseDouble(intPart + decimalPart);
        } catch (Exception ignored) {
        }
        etNum.setText(intPart + decimalPart);
        etNum.setSelection((intPart + decimalPart).length());
    }

    /**
     * Unlocks the total field and clears it; the watcher pass caused by setText sets totalValid to
     * false because the value is 0.
     */
    private void resetTotal() {
        enableTotalInput();
        totalValue = 0.0;
        ivMinusAll.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
        ivAddAll.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
        etNumAll.setText(" ");
    }

    /**
     * Reverse of the lock helpers: makes a field clickable and focusable and shows its caret.
     */
    private void enableTotalInput() {
        etNumAll.setClickable(true);
        etNumAll.setCursorVisible(true);
        etNumAll.setFocusable(true);
        etNumAll.setFocusableInTouchMode(true);
    }

    private void enableDoseInput() {
        etNum.setClickable(true);
        etNum.setCursorVisible(true);
        etNum.setFocusable(true);
        etNum.setFocusableInTouchMode(true);
    }

    private void enableDaysInput() {
        etNumDay.setClickable(true);
        etNumDay.setCursorVisible(true);
        etNumDay.setFocusable(true);
        etNumDay.setFocusableInTouchMode(true);
    }

    /**
     * One ButterKnife click handler for the back button, the selection rows, the remark clear
     * icon, the six minus/plus icons and the add button. Each step that needs a drug first checks
     * that a pharmacy and then a drug have been chosen, and returns with a prompt when not.
     */
    @OnClick({R.id.img_back, R.id.ll_dept, R.id.rl_drug, R.id.rl_usage,
            R.id.rl_frequency, R.id.rl_pharmacy, R.id.iv_remark, R.id.tv_add, R.id.iv_minus,
            R.id.iv_add, R.id.iv_minus_all, R.id.iv_add_all, R.id.iv_minus_day, R.id.iv_add_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.ll_dept:
                if (deptToggled) {
                    ivDept.setImageResource(R.drawable.xs_xo_chat_select_no);
                } else {
                    ivDept.setImageResource(R.drawable.xsmodule_xo_chat_select_yes);
                }
                deptToggled = !deptToggled;
                break;

            // Pharmacies are fetched again on every open; the flag stays cleared until the load
            // fails, returns nothing, or the popup is closed or used, so a quick second tap does
            // nothing.
            case R.id.rl_pharmacy:
                if (pharmacyRequestReady) {
                    pharmacyRequestReady = false;
                    loadPharmacies();
                }
                break;

            // The drug list is queried per pharmacy code, so a pharmacy is required first.
            // loadDrugs(true, true) fetches page 1 and builds the popup when the response arrives.
            case R.id.rl_drug:
                if (pharmacyCode == null || pharmacyCode.equals("")) {
                    ToastUtils.show("请先选择药房");
                    return;
                }
                if (drugRequestReady) {
                    drugRequestReady = false;
                    loadDrugs(true, true);
                }
                break;

            case R.id.rl_usage:
                if (pharmacyCode == null || pharmacyCode.equals("")) {
                    ToastUtils.show("请先选择药房");
                    return;
                }
                if (drugCode == null || drugCode.equals("")) {
                    ToastUtils.show("请先选择药品");
                    return;
                }
                // Usages are fetched once and cached; later opens reuse usageList, and only the
                // ready flag limits reopening.
                if (usageList == null || usageList.size() <= 0) {
                    loadUsages();
                } else {
                    if (usageRequestReady) {
                        usageRequestReady = false;
                        showUsagePopup();
                    }
                }
                break;

            case R.id.rl_frequency:
                if (pharmacyCode == null || pharmacyCode.equals("")) {
                    ToastUtils.show("请先选择药房");
                    return;
                }
                if (drugCode == null || drugCode.equals("")) {
                    ToastUtils.show("请先选择药品");
                    return;
                }
                // Frequencies follow the same load-once pattern as usages.
                if (frequencyList == null || frequencyList.size() <= 0) {
                    loadFrequencies(true);
                } else {
                    if (frequencyRequestReady) {
                        frequencyRequestReady = false;
                        showFrequencyPopup();
                    }
                }
                break;

            // remarks is cleared directly as well as through the watcher that setText triggers.
            case R.id.iv_remark:
                remarks = "";
                etRemark.setText("");
                break;

            // Dose minus: the integer part of the dose drops by one while its fraction is kept.
            // Example: doseValue 12.5 splits into "12" and "5" and becomes 11.5.
            case R.id.iv_minus:
                if (pharmacyCode == null || pharmacyCode.equals("")) {
                    ToastUtils.show("请先选择药房");
                    return;
                }
                if (drugCode == null || drugCode.equals("")) {
                    ToastUtils.show("请先选择药品");
                    return;
                }
                if (doseValue > 1) {
                    String[] part = (doseValue + "").split("\\.");
                    Integer intNum = Integer.parseInt(part[0]) - 1;
                    doseValue = Double.parseDouble(intNum + "." + part[1]);

                    // The display text is chosen from the current field text, not only from the
                    // new value, so a typed "12." becomes "11." and "12.50" becomes "11.50" rather
                    // than "11.5".
                    String str = etNum.getText().toString().trim();
                    try {
                        if (str.contains(".")) {
                            String[] part2 = str.split("\\.");
                            if (part2.length == 1) {
                                Integer intMinus = Integer.parseInt(part2[0]) - 1;
                                str = intMinus + ".";
                                updateDoseInput(doseValue, str, false);
                            } else {
                                // Double.toString drops a trailing zero, so when the field had two
                                // decimals ending in 0 that zero is appended back.
                                if (part2[1].length() == 2) {
                                    if (part2[1].substring(1, 2).equals("0")) {
                                        str = doseValue + "0";
                                        updateDoseInput(doseValue, str, false);
                                    } else {
                                        updateDoseInput(doseValue, doseValue + "", false);
                                    }
                                } else {
                                    updateDoseInput(doseValue, doseValue + "", false);
                                }
                            }
                        } else {
                            // No dot in the field: 1 is subtracted from the typed integer, e.g.
                            // "7" becomes "6".
                            Integer intMinus = Integer.parseInt(str) - 1;
                            updateDoseInput(doseValue, intMinus + "", false);
                        }
                    } catch (Exception exception) {
                    }
                } else {
                    ToastUtils.show("每次量必须大于0小于或等于999999");
                }
                break;

            // Dose plus: adds 1 to the integer part while the value is below 999999. The
            // updateDoseInput call rewrites the field, and the dose watcher then re-parses it,
            // which also refreshes doseValid and the add button.
            case R.id.iv_add:
                if (pharmacyCode == null || pharmacyCode.equals("")) {
                    ToastUtils.show("请先选择药房");
                    return;
                }
                if (drugCode == null || drugCode.equals("")) {
                    ToastUtils.show("请先选择药品");
                    return;
                }
                if (doseValue < 999999) {
                    String[] part = (doseValue + "").split("\\.");
                    Integer intAdd = Integer.parseInt(part[0]) + 1;
                    doseValue = Double.parseDouble(intAdd + "." + part[1]);

                    String str = etNum.getText().toString().trim();
                    try {
                        if (str.contains(".")) {
                            String[] part2 = str.split("\\.");
                            if (part2.length == 1) {
                                Integer intMinus = Integer.parseInt(part2[0]) + 1;
                                str = intMinus + ".";
                                updateDoseInput(doseValue, str, false);
                            } else {
                                if (part2[1].length() == 2) {
                                    if (part2[1].substring(1, 2).equals("0")) {
                                        str = doseValue + "0";
                                        updateDoseInput(doseValue, str, false);
                                    } else {
                                        updateDoseInput(doseValue, doseValue + "", false);
                                    }
                                } else {
                                    updateDoseInput(doseValue, doseValue + "", false);
                                }
                            }
                        } else {
                            // Field holding only the placeholder: the value went from 0.0 to 1.0
                            // and is shown as "1.0" plus "0", giving "1.00".
                            if (str.equals("")) {
                                updateDoseInput(doseValue, doseValue + "0", false);
                            } else {
                                Integer intAdd2 = Integer.parseInt(str) + 1;
                                updateDoseInput(doseValue, intAdd2 + "", false);
                            }
                        }
                    } catch (Exception exception) {
                    }
                } else {
                    ToastUtils.show("每次量必须大于0小于或等于999999.99");
                }
                break;

            // Total minus uses the same integer-part decrement as the dose, e.g. 3.5 becomes 2.5,
            // and is allowed only while the total is above 1.
            case R.id.iv_minus_all:
                if (pharmacyCode == null || pharmacyCode.equals("")) {
                    ToastUtils.show("请先选择药房");
                    return;
                }
                if (drugCode == null || drugCode.equals("")) {
                    ToastUtils.show("请先选择药品");
                    return;
                }
                if (totalValue > 1) {
                    String[] part = (totalValue + "").split("\\.");
                    Integer intNum = Integer.parseInt(part[0]) - 1;
                    totalValue = Double.parseDouble(intNum + "." + part[1]);

                    String str = etNumAll.getText().toString().trim();
                    try {
                        if (str.contains(".")) {
                            String[] part2 = str.split("\\.");
                            if (part2.length == 1) {
                                Integer intMinus = Integer.parseInt(part2[0]) - 1;
                                str = intMinus + ".";
                                updateTotalInput(totalValue, str, false);
                            } else {
                                if (part2[1].length() == 2) {
                                    if (part2[1].substring(1, 2).equals("0")) {
                                        str = totalValue + "0";
                                        updateTotalInput(totalValue, str, false);
                                    } else {
                                        updateTotalInput(totalValue, totalValue + "", false);
                                    }
                                } else {
                                    updateTotalInput(totalValue, totalValue + "", false);
                                }
                            }
                        } else {
                            Integer intMinus = Integer.parseInt(str) - 1;
                            updateTotalInput(totalValue, intMinus + "", false);
                        }
                    } catch (Exception exception) {
                    }
                } else {
                    ToastUtils.show("总量限制为1~999.9");
                }
                break;

            // Total plus, allowed while the total is under 999; every dotted case shows the Double
            // string of the new value, except a bare trailing dot, which is kept.
            case R.id.iv_add_all:
                if (pharmacyCode == null || pharmacyCode.equals("")) {
                    ToastUtils.show("请先选择药房");
                    return;
                }
                if (drugCode == null || drugCode.equals("")) {
                    ToastUtils.show("请先选择药品");
                    return;
                }
                if (totalValue < 999) {
                    String[] part = (totalValue + "").split("\\.");
                    Integer intAdd = Integer.parseInt(part[0]) + 1;
                    totalValue = Double.parseDouble(intAdd + "." + part[1]);

                    String str = etNumAll.getText().toString().trim();
                    try {
                        if (str.contains(".")) {
                            String[] part2 = str.split("\\.");
                            if (part2.length == 1) {
                                Integer intMinus = Integer.parseInt(part2[0]) + 1;
                                str = intMinus + ".";
                                updateTotalInput(totalValue, str, false);
                            } else {
                                if (part2[1].length() == 2) {
                                    if (part2[1].substring(1, 2).equals("0")) {
                                        updateTotalInput(totalValue, totalValue + "", false);
                                    } else {
                                        updateTotalInput(totalValue, totalValue + "", false);
                                    }
                                } else {
                                    updateTotalInput(totalValue, totalValue + "", false);
                                }
                            }
                        } else {
                            // From the empty placeholder, 0.0 becomes 1.0 and is shown as "1.0".
                            if (str.equals("")) {
                                updateTotalInput(totalValue, totalValue + "", false);
                            } else {
                                Integer intAdd2 = Integer.parseInt(str) + 1;
                                updateTotalInput(totalValue, intAdd2 + "", false);
                            }
                        }
                    } catch (Exception exception) {
                    }
                } else {
                    ToastUtils.show("总量限制为1~999.9");
                }
                break;

            // Days step down only while above 1, so the minimum stays 1; the setText runs the days
            // watcher, which also updates daysValid and the add button.
            case R.id.iv_minus_day:
                if (pharmacyCode == null || pharmacyCode.equals("")) {
                    ToastUtils.show("请先选择药房");
                    return;
                }
                if (drugCode == null || drugCode.equals("")) {
                    ToastUtils.show("请先选择药品");
                    return;
                }
                if (days > 1) {
                    days = days - 1;
                    etNumDay.setText(days + "");
                    if (days <= 1) {
                        ivMinusDay.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
                        ivAddDay.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
                    } else {
                        ivMinusDay.setImageResource(R.drawable.xsmodule_xo_chat_minus_enabled);
                        ivAddDay.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
                    }
                } else {
                    ToastUtils.show("天数限制为1~99");
                }
                break;

            case R.id.iv_add_day:
                if (pharmacyCode == null || pharmacyCode.equals("")) {
                    ToastUtils.show("请先选择药房");
                    return;
                }
                if (drugCode == null || drugCode.equals("")) {
                    ToastUtils.show("请先选择药品");
                    return;
                }
                // Days step up only below 99; from 0 the first tap gives 1 and disables minus.
                if (days < 99) {
                    days = days + 1;
                    etNumDay.setText(days + "");
                    if (days == 1) {
                        ivMinusDay.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
                        ivAddDay.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
                    } else if (days == 99) {
                        ivMinusDay.setImageResource(R.drawable.xsmodule_xo_chat_minus_enabled);
                        ivAddDay.setImageResource(R.drawable.xsmodule_xo_chat_add_disabled);
                    } else {
                        ivMinusDay.setImageResource(R.drawable.xsmodule_xo_chat_minus_enabled);
                        ivAddDay.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
                    }
                } else {
                    ToastUtils.show("天数限制为1~99");
                }
                break;

            // Final check in a fixed order, showing only the first problem found: pharmacy, drug,
            // usage, dose, days, total, frequency. It reads the stored values rather than the
            // completion flags, so for the numbers only zero is refused here.
            case R.id.tv_add:
                if (pharmacyCode.equals("") || pharmacyName.equals("")) {
                    ToastUtils.show("请选择药房");
                } else if (drugCode.equals("") || drugName.equals("")) {
                    ToastUtils.show("请选择药品");
                } else if (usageCode.equals("") || usageName.equals("")) {
                    ToastUtils.show("请选择用法");
                } else if (doseValue == 0) {
                    ToastUtils.show("每次量必须大于0小于或等于999999");
                } else if (days == 0) {
                    ToastUtils.show("天数限制为1~99");
                } else if (totalValue == 0) {
                    ToastUtils.show("总量限制为1~999");
                } else if (frequencyCode.equals("") || frequencyName.equals("")) {
                    ToastUtils.show("请选择频次");
                } else {
                    // All chosen codes, names, units and numbers are packed into one drug list
                    // bean; the dose unit labels the dose and the pack unit labels the total.
                    XOQueryCFTemplateDetailBean.DrugListBean drugBean = new XOQueryCFTemplateDetailBean.DrugListBean();
                    drugBean.setDrugType(drugType);
                    drugBean.setDrugQuality(drugQuality);
                    drugBean.setPefDoseUnitLv(pefDoseUnit);
                    drugBean.setDrugCode(drugCode);
                    drugBean.setDrugName(drugName);
                    drugBean.setDrugSpecs(drugSpecs);
                    drugBean.setDrugMoney(drugMoney);
                    drugBean.setUseCode(usageCode);
                    drugBean.setUseName(usageName);
                    drugBean.setFreCode(frequencyCode);
                    drugBean.setFreName(frequencyName);
                    drugBean.setDoseVal(doseValue);
                    drugBean.setDoseName(doseUnit);
                    drugBean.setTotalVal(totalValue);
                    drugBean.setDays(days);
                    drugBean.setTotalName(packUnit);
                    drugBean.setdStoreCode(pharmacyCode);
                    drugBean.setdStoreName(pharmacyName);
                    drugBean.setRemarks(remarks);

                    // The bean goes back to the caller under the extra key "xo_add_drug_bean" with
                    // RESULT_OK, and the screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("xo_add_drug_bean", drugBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds a fresh drug popup around drugList and shows it. Search runs on the server: typing
     * only records drugSearch, and the confirm button, the empty-state text and pull-to-refresh
     * reload page 1 with it, while load-more fetches the next page. Tapping an item does not
     * select it yet; it requests the drug detail, and the selection is applied only after that
     * detail is confirmed.
     */
    private void showDrugPopup() {
        View view = View.inflate(context, R.layout.xsmodule_xo_chat_xo_item_drug_popup, null);
        refreshLayout = view.findViewById(R.id.refresh);
        drugRecycler = view.findViewById(R.id.recycler_view);
        drugEmptyLayout = view.findViewById(R.id.empty_layout);
        drugEmptyImage = view.findViewById(R.id.empty_image);
        drugEmptyText = view.findViewById(R.id.empty_text);
        TextView closePopup = view.findViewById(R.id.close_popup);
        EditText etSearch = view.findViewById(R.id.et_search);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        // Tapping the empty-state text retries page 1 without rebuilding the popup.
        drugEmptyText.setOnClickListener(new View.OnClickListener() {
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
                // Only records the text; no query runs until confirm, retry or refresh.
                drugSearch = s + "";
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }
                if (TextUtils.isEmpty(drugSearch)) {
                    ivCancel.setVisibility(View.GONE);
                } else {
                    ivCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // As with the remark, the clear icon shows only while focused and non-empty.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(drugSearch)) {
                        ivCancel.setVisibility(View.GONE);
                    } else {
                        ivCancel.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivCancel.setVisibility(View.GONE);
                }
            }
        });
        // Clearing the search box does not reload; the empty text takes effect at the next query.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drugSearch = "";
                etSearch.setText("");
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDrugs(true, false);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is ended before the request is sent, so it does not wait
                // for the response; pageNo is reset here and again inside loadDrugs.
                refreshLayout.finishRefresh(1000);
                pageNo = 1;
                loadDrugs(true, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo advances before the request; loadDrugs steps it back if the page comes
                // back empty.
                refreshLayout.finishLoadMore(1000);
                pageNo = pageNo + 1;
                loadDrugs(false, false);
            }
        });
        // The adapter holds drugList itself, which is why loadDrugs only calls
        // notifyDataSetChanged after refilling that list.
        drugAdapter = new XODrugListAdapter(context, drugList);
        drugRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        drugRecycler.setAdapter(drugAdapter);
        drugAdapter.setOnItemClickListener(new XODrugListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Entries missing a code or a name are refused; the position indexes drugList, the
                // same list the adapter shows.
                String drugCodeUse = drugList.get(position).getCode() == null ? "" : drugList.get(position).getCode();
                String drugNameUse = drugList.get(position).getName() == null ? "" : drugList.get(position).getName();
                if (drugCodeUse.equals("") || drugNameUse.equals("")) {
                    ToastUtils.show("提示：该药品失效，请选择其他药品");
                } else {
                    loadDrugDetail(drugCodeUse);
                }
            }
        });
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing re-arms the drug row so the next tap loads page 1 and builds a new
                // popup.
                drugRequestReady = true;
                drugPopup.dismiss();
            }
        });

        // A new dialog is created per show, and drugPopup points at the latest one, which
        // loadDrugDetail dismisses after a confirm.
        drugPopup = new PopupDialog(context, view);
        drugPopup.show();
    }

    /**
     * Builds a frequency popup over the cached frequencyList. Searching is local: the confirm
     * button filters by name or code and gives the adapter the filtered list. A valid pick sets
     * the frequency code, name and label, marks it chosen and closes the popup.
     */
    private void showFrequencyPopup() {
        View view = View.inflate(context, R.layout.xsmodule_xo_chat_xo_item_frequency_popup, null);
        frequencyRecycler = view.findViewById(R.id.recycler_view);
        frequencyEmptyLayout = view.findViewById(R.id.empty_layout);
        frequencyEmptyImage = view.findViewById(R.id.empty_image);
        frequencyEmptyText = view.findViewById(R.id.empty_text);
        TextView closePopup = view.findViewById(R.id.close_popup);
        EditText etSearch = view.findViewById(R.id.et_search);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                frequencySearchText = s + "";
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }
                if (TextUtils.isEmpty(frequencySearchText)) {
                    ivCancel.setVisibility(View.GONE);
                } else {
                    ivCancel.setVisibility(View.VISIBLE);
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
                    if (TextUtils.isEmpty(frequencySearchText)) {
                        ivCancel.setVisibility(View.GONE);
                    } else {
                        ivCancel.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivCancel.setVisibility(View.GONE);
                }
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frequencySearchText = "";
                etSearch.setText("");
            }
        });
        // Filtering runs only when confirm is tapped, not while typing.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Case-sensitive substring match on name or code; an empty search matches every
                // entry because every string contains "". Null entries are skipped.
                frequencyFiltered.clear();
                if (frequencyList != null && frequencyList.size() > 0) {
                    for (int i = 0; i < frequencyList.size(); i++) {
                        XOQueryFrequencyListBean bean = frequencyList.get(i);
                        if (bean != null) {
                            String nameL = bean.getName() == null ? "" : bean.getName();
                            String codeL = bean.getCode() == null ? "" : bean.getCode();
                            if (nameL.contains(frequencySearchText) || codeL.contains(frequencySearchText)) {
                                frequencyFiltered.add(bean);
                            }
                        }
                    }
                }

                // No match shows the empty image only; the empty text stays hidden.
                if (frequencyFiltered != null && frequencyFiltered.size() > 0) {
                    frequencyAdapter.updateData(frequencyFiltered);
                    frequencyRecycler.setVisibility(View.VISIBLE);
                    frequencyEmptyLayout.setVisibility(View.GONE);
                    frequencyEmptyImage.setVisibility(View.GONE);
                    frequencyEmptyText.setVisibility(View.GONE);
                } else {
                    frequencyRecycler.setVisibility(View.GONE);
                    frequencyEmptyLayout.setVisibility(View.VISIBLE);
                    frequencyEmptyImage.setVisibility(View.VISIBLE);
                    frequencyEmptyText.setVisibility(View.GONE);
                }
            }
        });

        // The adapter starts on the full list; confirm swaps in the filtered list through
        // updateData.
        frequencyAdapter = new XOFrequencyListAdapter(context, frequencyList);
        frequencyRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        frequencyRecycler.setAdapter(frequencyAdapter);
        frequencyAdapter.setOnItemClickListener(new XOFrequencyListAdapter.OnFrequencyItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<XOQueryFrequencyListBean> data) {
                // The position is resolved against the list the adapter reports, which after a
                // search is the filtered list rather than frequencyList.
                frequencyCode = data.get(position).getCode() == null ? "" : data.get(position).getCode();
                frequencyName = data.get(position).getName() == null ? "" : data.get(position).getName();
                // An entry missing a code or name only shows a toast and keeps the popup open.
                if (frequencyCode.equals("") || frequencyName.equals("")) {
                    ToastUtils.show("提示：该频次失效，请选择其他频次");
                } else {
                    tvFrequency.setText(frequencyName);
                    tvFrequency.setTextColor(Color.parseColor("#333333"));
                    frequencyChosen = true;
                    updateAddButtonState();
                    frequencyRequestReady = true;
                    frequencyPopup.dismiss();
                }
            }
        });
        // Closing without a pick re-arms the frequency row.
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frequencyRequestReady = true;
                frequencyPopup.dismiss();
            }
        });

        frequencyPopup = new PopupDialog(context, view);
        frequencyPopup.show();
    }

    /**
     * Pharmacy popup with the same local search and empty-state handling as the frequency popup,
     * matched on pCode and pName.
     */
    private void showPharmacyPopup() {
        View view = View.inflate(context, R.layout.xsmodule_xo_chat_xo_item_pharmacy_popup, null);
        pharmacyRecycler = view.findViewById(R.id.recycler_view);
        pharmacyEmptyLayout = view.findViewById(R.id.empty_layout);
        pharmacyEmptyImage = view.findViewById(R.id.empty_image);
        pharmacyEmptyText = view.findViewById(R.id.empty_text);
        TextView closePopup = view.findViewById(R.id.close_popup);
        EditText etSearch = view.findViewById(R.id.et_search);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pharmacySearchText = s + "";
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }
                if (TextUtils.isEmpty(pharmacySearchText)) {
                    ivCancel.setVisibility(View.GONE);
                } else {
                    ivCancel.setVisibility(View.VISIBLE);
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
                    if (TextUtils.isEmpty(pharmacySearchText)) {
                        ivCancel.setVisibility(View.GONE);
                    } else {
                        ivCancel.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivCancel.setVisibility(View.GONE);
                }
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pharmacySearchText = "";
                etSearch.setText("");
            }
        });
        // Same local filter as for frequencies, applied to pharmacy codes and names.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pharmacyFiltered.clear();
                if (pharmacyList != null && pharmacyList.size() > 0) {
                    for (int i = 0; i < pharmacyList.size(); i++) {
                        XOQueryPharmacyListBean bean = pharmacyList.get(i);
                        if (bean != null) {
                            String nameL = bean.getpName() == null ? "" : bean.getpName();
                            String codeL = bean.getpCode() == null ? "" : bean.getpCode();
                            if (nameL.contains(pharmacySearchText) || codeL.contains(pharmacySearchText)) {
                                pharmacyFiltered.add(bean);
                            }
                        }
                    }
                }
                if (pharmacyFiltered != null && pharmacyFiltered.size() > 0) {
                    pharmacyAdapter.setData(pharmacyFiltered);
                    pharmacyRecycler.setVisibility(View.VISIBLE);
                    pharmacyEmptyLayout.setVisibility(View.GONE);
                    pharmacyEmptyImage.setVisibility(View.GONE);
                    pharmacyEmptyText.setVisibility(View.GONE);
                } else {
                    pharmacyRecycler.setVisibility(View.GONE);
                    pharmacyEmptyLayout.setVisibility(View.VISIBLE);
                    pharmacyEmptyImage.setVisibility(View.VISIBLE);
                    pharmacyEmptyText.setVisibility(View.GONE);
                }
            }
        });

        // The adapter starts on the full pharmacyList; confirm replaces its data with the filtered
        // list through setData.
        pharmacyAdapter = new XOPharmacyListAdapter(context, pharmacyList);
        pharmacyRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        pharmacyRecycler.setAdapter(pharmacyAdapter);
        pharmacyAdapter.setOnItemClickListener(new XOPharmacyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<XOQueryPharmacyListBean> data) {
                // The picked entry comes from the adapter's current list, which may be the
                // filtered one.
                pharmacyCode = data.get(position).getpCode() == null ? "" : data.get(position).getpCode();
                pharmacyName = data.get(position).getpName() == null ? "" : data.get(position).getpName();
                if (pharmacyCode.equals("") || pharmacyName.equals("")) {
                    ToastUtils.show("提示：该药房失效，请选择其他药房");
                } else {
                    tvPharmacy.setText(pharmacyName);
                    tvPharmacy.setTextColor(Color.parseColor("#333333"));
                    pharmacyChosen = true;
                    pharmacyRequestReady = true;

                    // Choosing a pharmacy resets every later choice, because the drug list and the
                    // drug detail are queried with this pharmacy's code. Each setText(" ") below
                    // also runs the matching watcher, which keeps the values at zero.
                    drugCode = "";
                    drugName = "";
                    tvDrug.setText("请选择药品");
                    tvDrug.setTextColor(Color.parseColor("#bdbdbd"));
                    drugChosen = false;
                    usageCode = "";
                    usageName = "";
                    tvUsage.setText("请选择用法");
                    tvUsage.setTextColor(Color.parseColor("#bdbdbd"));
                    usageChosen = false;
                    // The minus/plus icons stay hidden until loadDrugDetail shows them for a
                    // confirmed drug.
                    ivMinus.setVisibility(View.INVISIBLE);
                    ivAdd.setVisibility(View.INVISIBLE);
                    doseValue = 0.0;
                    etNum.setText(" ");
                    etNum.setCursorVisible(false);
                    tvNum.setVisibility(View.GONE);
                    doseValid = false;
                    ivMinusDay.setVisibility(View.INVISIBLE);
                    ivAddDay.setVisibility(View.INVISIBLE);
                    days = 0;
                    etNumDay.setText(" ");
                    etNumDay.setCursorVisible(false);
                    tvNumDay.setVisibility(View.GONE);
                    daysValid = false;
                    ivMinusAll.setVisibility(View.INVISIBLE);
                    ivAddAll.setVisibility(View.INVISIBLE);
                    totalValue = 0.0;
                    etNumAll.setText(" ");
                    etNumAll.setCursorVisible(false);
                    tvNumAll.setVisibility(View.GONE);
                    totalValid = false;
                    frequencyCode = "";
                    frequencyName = "";
                    tvFrequency.setText("请选择频次");
                    tvFrequency.setTextColor(Color.parseColor("#bdbdbd"));
                    frequencyChosen = false;

                    // With drug, usage, numbers and frequency all reset, the add button drops back
                    // to its not-ready color.
                    updateAddButtonState();
                    pharmacyPopup.dismiss();
                }
            }
        });
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pharmacyRequestReady = true;
                pharmacyPopup.dismiss();
            }
        });

        pharmacyPopup = new PopupDialog(context, view);
        pharmacyPopup.show();
    }

    /**
     * Usage popup over the cached usageList, with local search and pick handling like the
     * frequency popup.
     */
    private void showUsagePopup() {
        View view = View.inflate(context, R.layout.xsmodule_xo_chat_xo_item_usage_popup, null);
        usageRecycler = view.findViewById(R.id.recycler_view);
        usageEmptyLayout = view.findViewById(R.id.empty_layout);
        usageEmptyImage = view.findViewById(R.id.empty_image);
        usageEmptyText = view.findViewById(R.id.empty_text);
        TextView closePopup = view.findViewById(R.id.close_popup);
        EditText etSearch = view.findViewById(R.id.et_search);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                usageSearchText = s + "";
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }
                if (TextUtils.isEmpty(usageSearchText)) {
                    ivCancel.setVisibility(View.GONE);
                } else {
                    ivCancel.setVisibility(View.VISIBLE);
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
                    if (TextUtils.isEmpty(usageSearchText)) {
                        ivCancel.setVisibility(View.GONE);
                    } else {
                        ivCancel.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivCancel.setVisibility(View.GONE);
                }
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usageSearchText = "";
                etSearch.setText("");
            }
        });
        // Same local filter as for frequencies, applied to usage codes and names.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usageFiltered.clear();
                if (usageList != null && usageList.size() > 0) {
                    for (int i = 0; i < usageList.size(); i++) {
                        XOQueryUsageListBean bean = usageList.get(i);
                        if (bean != null) {
                            String nameL = bean.getName() == null ? "" : bean.getName();
                            String codeL = bean.getCode() == null ? "" : bean.getCode();
                            if (nameL.contains(usageSearchText) || codeL.contains(usageSearchText)) {
                                usageFiltered.add(bean);
                            }
                        }
                    }
                }
                if (usageFiltered != null && usageFiltered.size() > 0) {
                    usageAdapter.setUsageList(usageFiltered);
                    usageRecycler.setVisibility(View.VISIBLE);
                    usageEmptyLayout.setVisibility(View.GONE);
                    usageEmptyImage.setVisibility(View.GONE);
                    usageEmptyText.setVisibility(View.GONE);
                } else {
                    usageRecycler.setVisibility(View.GONE);
                    usageEmptyLayout.setVisibility(View.VISIBLE);
                    usageEmptyImage.setVisibility(View.VISIBLE);
                    usageEmptyText.setVisibility(View.GONE);
                }
            }
        });

        // The adapter starts on the full usageList; confirm replaces it with the filtered list
        // through setUsageList.
        usageAdapter = new XOUsageListAdapter(context, usageList);
        usageRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        usageRecycler.setAdapter(usageAdapter);
        usageAdapter.setOnItemClickListener(new XOUsageListAdapter.UsageItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<XOQueryUsageListBean> data) {
                // The position is taken from the adapter's current list, which may be the filtered
                // one.
                usageCode = data.get(position).getCode() == null ? "" : data.get(position).getCode();
                usageName = data.get(position).getName() == null ? "" : data.get(position).getName();
                if (usageCode.equals("") || usageName.equals("")) {
                    ToastUtils.show("提示：该用法失效，请选择其他用法");
                } else {
                    tvUsage.setText(usageName);
                    tvUsage.setTextColor(Color.parseColor("#333333"));
                    usageChosen = true;
                    updateAddButtonState();
                    usageRequestReady = true;
                    usagePopup.dismiss();
                }
            }
        });
        // Closing re-arms the usage row so the cached list can be shown again.
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usageRequestReady = true;
                usagePopup.dismiss();
            }
        });

        usagePopup = new PopupDialog(context, view);
        usagePopup.show();
    }

    /**
     * Counts non-overlapping occurrences of findStr by repeatedly cutting the string just past the
     * next match. Example: "1.2.3" with "." gives 2: "2.3" remains after the first cut, "3" after
     * the second, then there is no match. Used here only with ".".
     */
    public int countOccurrences(String str, String findStr) {
        int count = 0;

        if (str.indexOf(findStr) == -1) return 0;
        while (true) {
            if (str.indexOf(findStr) != -1) {
                count++;
                str = str.substring(str.indexOf(findStr) + findStr.length());
            } else {
                break;
            }
        }
        return count;
    }

    /**
     * Layout resource for this screen, returned through the base activity's hook.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.xsmodule_xo_chat_activity_xo_add_medicine_two;
    }

    /**
     * Fetches one drug's detail for the chosen pharmacy and, when it has stock, asks the user to
     * confirm it. Only on confirm are the drug, its default usage, frequency and dose, the units
     * and the numeric fields applied, after which the drug popup closes; a failed load or missing
     * stock leaves the previous selection and the popup as they were.
     */
    public void loadDrugDetail(final String code) {
        HashMap<String, Object> map = new HashMap<>();
        // Request keys: the drug code plus the chosen pharmacy's code and name.
        map.put("code", code);
        map.put("pCode", pharmacyCode);
        map.put("pName", pharmacyName);
        new DrugDetailRequest(context, map)
                .execute(new Action2<XOQueryDrugDetailBean, String>() {
                    @Override
                    public void call(XOQueryDrugDetailBean detail, String result) {
                        // The response can arrive after the screen is finishing; returning early
                        // avoids touching its views then.
                        if (context.isFinishing()) {
                            return;
                        }

                        // Only the code "0" counts as success; "1" and every other code show the
                        // same error toast.
                        if (TextUtils.equals("0", result)) {
                            if (detail != null) {
                                // An empty or missing repertory is treated as out of stock and
                                // stops here.
                                String repertory = detail.getRepertory() == null ? "" : detail.getRepertory();
                                if (repertory.equals("")) {
                                    ToastUtils.show("提示：该药品库存数量不足，请选择其他药品");
                                } else {
                                    // All selection changes sit inside the confirm listener, so
                                    // nothing is applied until that listener is invoked.
                                    new DrugConfirmDialog(context)
                                            .setDrugDetail(detail)
                                            .setOnConfirmListener(new Action0() {
                                                @Override
                                                public void call() {
                                                    // Every detail field is turned from null into "" or
                                                    // 0.0, so the equals checks below cannot fail on
                                                    // null.
                                                    String drugCodeUse = detail.getDrugCode() == null ? "" : detail.getDrugCode();
                                                    String drugNameUse = detail.getDrugName() == null ? "" : detail.getDrugName();
                                                    drugType = detail.getDrugType() == null ? "" : detail.getDrugType();
                                                    drugQuality = detail.getDrugQuality() == null ? "" : detail.getDrugQuality();
                                                    pefDoseUnit = detail.getPefDoseUnitLv() == null ? "" : detail.getPefDoseUnitLv();
                                                    drugSpecs = detail.getDrugSpecs() == null ? "" : detail.getDrugSpecs();
                                                    drugMoney = detail.getDrugMoney() == null ? 0.0 : detail.getDrugMoney();
                                                    doseUnit = detail.getDoseUnit() == null ? "" : detail.getDoseUnit();
                                                    packUnit = detail.getPackUnit() == null ? "" : detail.getPackUnit();
                                                    String usageCodeUse = detail.getDrugUsage() == null ? "" : detail.getDrugUsage();
                                                    String usageNameUse = detail.getDefUsageName() == null ? "" : detail.getDefUsageName();
                                                    String frequencyCodeUse = detail.getDrugFre() == null ? "" : detail.getDrugFre();
                                                    String frequencyNameUse = detail.getDrugFreName() == null ? "" : detail.getDrugFreName();
                                                    String doseText = detail.getDrugDose() == null ? "" : detail.getDrugDose();
                                                    // Drug, frequency and usage each fall back to the
                                                    // prompt and an unchosen flag when the detail lacks
                                                    // either the code or the name.
                                                    if (drugCodeUse.equals("") || drugNameUse.equals("")) {
                                                        drugCode = "";
                                                        drugName = "";
                                                        tvDrug.setText("请选择药品");
                                                        tvDrug.setTextColor(Color.parseColor("#bdbdbd"));
                                                        drugChosen = false;
                                                    } else {
                                                        drugCode = drugCodeUse;
                                                        drugName = drugNameUse;
                                                        tvDrug.setText(drugName);
                                                        tvDrug.setTextColor(Color.parseColor("#333333"));
                                                        drugChosen = true;
                                                    }

                                                    // The detail's default frequency pre-fills the
                                                    // selection, so the frequency popup is only needed
                                                    // to change it.
                                                    if (frequencyCodeUse.equals("") || frequencyNameUse.equals("")) {
                                                        frequencyCode = "";
                                                        frequencyName = "";
                                                        tvFrequency.setText("请选择频次");
                                                        tvFrequency.setTextColor(Color.parseColor("#bdbdbd"));
                                                        frequencyChosen = false;
                                                    } else {
                                                        frequencyCode = frequencyCodeUse;
                                                        frequencyName = frequencyNameUse;
                                                        tvFrequency.setText(frequencyName);
                                                        tvFrequency.setTextColor(Color.parseColor("#333333"));
                                                        frequencyChosen = true;
                                                    }

                                                    if (usageCodeUse.equals("") || usageNameUse.equals("")) {
                                                        usageCode = "";
                                                        usageName = "";
                                                        tvUsage.setText("请选择用法");
                                                        tvUsage.setTextColor(Color.parseColor("#bdbdbd"));
                                                        usageChosen = false;
                                                    } else {
                                                        usageCode = usageCodeUse;
                                                        usageName = usageNameUse;
                                                        tvUsage.setText(usageName);
                                                        tvUsage.setTextColor(Color.parseColor("#333333"));
                                                        usageChosen = true;
                                                    }

                                                    // Dose and total unit labels depend on the detail's
                                                    // units; the days label is set to the fixed day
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

                                                    // With a default dose the field is filled through
                                                    // setDoseFromText; doseValid is set first, but the
                                                    // dose watcher that runs on its setText recomputes
                                                    // it from the value. Total and days are cleared in
                                                    // both branches, so the add button stays not-ready
                                                    // until they are entered.
                                                    if (!doseText.equals("")) {
                                                        doseValid = true;
                                                        totalValid = false;
                                                        setDoseFromText(doseText);
                                                        resetTotal();
                                                        resetDays();
                                                    } else {
                                                        enableDoseInput();
                                                        ivMinus.setImageResource(R.drawable.xsmodule_xo_chat_minus_disabled);
                                                        ivAdd.setImageResource(R.drawable.xsmodule_xo_chat_add_enabled);
                                                        doseValue = 0.0;
                                                        etNum.setText(" ");
                                                        doseValid = false;
                                                        totalValid = false;
                                                        resetTotal();
                                                        resetDays();
                                                    }

                                                    // The remark of any previous drug is cleared, and
                                                    // the minus/plus icons hidden by a pharmacy change
                                                    // are shown again.
                                                    remarks = "";
                                                    etRemark.setText("");
                                                    ivMinus.setVisibility(View.VISIBLE);
                                                    ivAdd.setVisibility(View.VISIBLE);
                                                    ivMinusDay.setVisibility(View.VISIBLE);
                                                    ivAddDay.setVisibility(View.VISIBLE);
                                                    ivMinusAll.setVisibility(View.VISIBLE);
                                                    ivAddAll.setVisibility(View.VISIBLE);
                                                    updateAddButtonState();

                                                    // The drug row is re-armed only after all fields are
                                                    // applied, then the popup the detail came from is
                                                    // closed.
                                                    drugRequestReady = true;
                                                    drugPopup.dismiss();
                                                }
                                            });
                                }
                            }
                        } else if (TextUtils.equals("1", result)) {
                            ToastUtils.show("数据异常，请稍后重试");
                        } else {
                            ToastUtils.show("数据异常，请稍后重试");
                        }
                    }
                });

    }

    /**
     * Requests one page of drugs for the chosen pharmacy, filtered by drugSearch. refresh=true
     * resets to page 1 and replaces drugList; refresh=false appends the next page. show=true means
     * the popup does not exist yet and is built from the response, leaving the drug row locked
     * until it is closed or a drug is confirmed; show=false updates the open popup and re-arms the
     * row.
     */
    public void loadDrugs(final boolean refresh, final boolean show) {
        if (refresh) {
            pageNo = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Request keys: search text, pharmacy code, page number and page size.
        map.put("search", drugSearch);
        map.put("pCode", pharmacyCode);
        map.put("page", pageNo);
        map.put("rows", pageSize);

        new DrugListRequest(context, map)
                .execute(new Action2<List<XOQueryDrugListBean>, String>() {
                    @Override
                    public void call(List<XOQueryDrugListBean> data, String result) {
                        if (context.isFinishing()) {
                            return;
                        }

                        if (TextUtils.equals("0", result)) {
                            // The refresh path replaces the list's contents in place, so the
                            // adapter keeps the same list object.
                            if (refresh) {
                                if (data != null && data.size() > 0) {
                                    drugList.clear();
                                    drugList.addAll(data);
                                    // With show=true the popup is built only now, after drugList
                                    // has been refilled, so it opens with page 1 in place.
                                    if (show) {
                                        showDrugPopup();
                                    } else {
                                        drugRequestReady = true;
                                        drugAdapter.notifyDataSetChanged();
                                    }
                                    // The popup views exist here in both cases: either just built
                                    // by showDrugPopup or still held by the open popup that
                                    // started this load.
                                    drugRecycler.scrollToPosition(0);
                                    drugRecycler.setVisibility(View.VISIBLE);
                                    drugEmptyLayout.setVisibility(View.GONE);
                                    drugEmptyImage.setVisibility(View.GONE);
                                    drugEmptyText.setVisibility(View.GONE);
                                } else {
                                    // An empty first page shows the empty state, creating the
                                    // popup first when it does not exist yet.
                                    if (show) {
                                        showDrugPopup();
                                    } else {
                                        drugRequestReady = true;
                                    }
                                    drugRecycler.setVisibility(View.GONE);
                                    drugEmptyLayout.setVisibility(View.VISIBLE);
                                    drugEmptyImage.setVisibility(View.VISIBLE);
                                    drugEmptyText.setVisibility(View.GONE);
                                }
                            } else {
                                // Load-more re-arms the row whatever comes back.
                                drugRequestReady = true;
                                if (data != null && data.size() > 0) {
                                    drugList.addAll(data);
                                    drugAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty page undoes the pageNo advance from onLoadMore, so
                                    // the next load-more asks for the same page again.
                                    pageNo--;
                                }
                            }
                        } else if (TextUtils.equals("1", result)) {
                            // Failures re-arm the row so the user can retry.
                            drugRequestReady = true;
                            ToastUtils.show("网络请求错误");
                        } else {
                            drugRequestReady = true;
                            ToastUtils.show("网络请求错误");
                        }
                    }
                });
    }

    /**
     * Loads all frequencies, with no parameters, into frequencyList. With show=true, the only
     * value passed here, a non-empty result builds the frequency popup. With show=false it instead
     * looks up the name for the current frequencyCode and updates the label. An empty result only
     * shows a toast and leaves the list empty, so the next tap loads again.
     */
    public void loadFrequencies(final boolean show) {
        HashMap<String, Object> map = new HashMap<>();
        new FrequencyListRequest(context, map)
                .execute(new Action2<List<XOQueryFrequencyListBean>, String>() {
                    @Override
                    public void call(List<XOQueryFrequencyListBean> data, String result) {
                        if (context.isFinishing()) {
                            return;
                        }

                        if (TextUtils.equals("0", result)) {
                            if (data != null && data.size() > 0) {
                                frequencyList.clear();
                                frequencyList.addAll(data);
                                if (show) {
                                    showFrequencyPopup();
                                } else {
                                    // When a frequency code is already set, the name of the
                                    // matching entry is copied to the label; with several matches
                                    // the last one wins, and an empty name leaves the label as it
                                    // was.
                                    if (!frequencyCode.equals("")) {
                                        for (int i = 0; i < frequencyList.size(); i++) {
                                            String code = frequencyList.get(i).getCode() == null ? "" : frequencyList.get(i).getCode();
                                            String name = frequencyList.get(i).getName() == null ? "" : frequencyList.get(i).getName();
                                            if (frequencyCode.equals(code)) {
                                                frequencyName = name;
                                                if (!frequencyName.equals("")) {
                                                    tvFrequency.setText(frequencyName);
                                                    tvFrequency.setTextColor(Color.parseColor("#333333"));
                                                    frequencyChosen = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {

                                ToastUtils.show("暂无频次");
                            }
                        } else if (TextUtils.equals("1", result)) {
                            ToastUtils.show("网络请求错误");
                        } else {
                            ToastUtils.show("网络请求错误");
                        }
                    }
                });
    }

    /**
     * Loads pharmacies for the current user's code and a fixed department code, replaces
     * pharmacyList and builds the popup. Every outcome other than a successful non-empty result
     * re-arms the pharmacy row.
     */
    public void loadPharmacies() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("deptCode", "0317");
        map.put("docCode", UserUtils.getUserCode());
        new PharmacyListRequest(context, map)
                .execute(new Action2<List<XOQueryPharmacyListBean>, String>() {
                    @Override
                    public void call(List<XOQueryPharmacyListBean> data, String result) {
                        if (context.isFinishing()) {
                            return;
                        }

                        if (TextUtils.equals("0", result)) {
                            // The list is refilled in place before the popup is built, so the new
                            // adapter starts on the fresh data.
                            if (data != null && data.size() > 0) {
                                pharmacyList.clear();
                                pharmacyList.addAll(data);
                                showPharmacyPopup();
                            } else {
                                pharmacyRequestReady = true;
                                ToastUtils.show("暂无药房");
                            }
                        } else if (TextUtils.equals("1", result)) {
                            pharmacyRequestReady = true;
                            ToastUtils.show("网络请求错误");
                        } else {
                            pharmacyRequestReady = true;
                            ToastUtils.show("网络请求错误");
                        }
                    }
                });
    }

    /**
     * Loads all usages into usageList and builds the popup when any came back; an empty result
     * leaves the cache empty, so the next tap on the usage row loads again.
     */
    public void loadUsages() {
        HashMap<String, Object> map = new HashMap<>();
        new UsageListRequest(context, map)
                .execute(new Action2<List<XOQueryUsageListBean>, String>() {
                    @Override
                    public void call(List<XOQueryUsageListBean> data, String result) {
                        if (context.isFinishing()) {
                            return;
                        }

                        if (TextUtils.equals("0", result)) {
                            // The cache is refilled in place and then shown; the usage row does
                            // not check this list again until the popup is closed or used.
                            if (data != null && data.size() > 0) {
                                usageList.clear();
                                usageList.addAll(data);
                                showUsagePopup();
                            } else {
                                ToastUtils.show("暂无用法");
                            }
                        } else if (TextUtils.equals("1", result)) {
                            ToastUtils.show("网络请求错误");
                        } else {
                            ToastUtils.show("网络请求错误");
                        }
                    }
                });
    }
}
