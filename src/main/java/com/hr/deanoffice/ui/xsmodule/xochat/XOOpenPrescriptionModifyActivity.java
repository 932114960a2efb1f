/*
 * Loads an existing prescription by serial number and advice id, shows the patient's details and
 * its drug list with a money total, and lets the doctor add, edit, delete or replace drugs before
 * sending the list back either for review or as a draft. New, edited and template drugs come back
 * through activity results under request codes 60006, 60009 and 60008. Each path keeps totalMoney,
 * the sum of drugMoney times totalVal, in step with drugList and the adapter. A popup dialog can
 * save the current list as a template, with name, type and sort inputs driving three flags that
 * colour its save button. Network calls run through task objects whose callbacks return early when
 * the activity is finishing and act on success only when the status string is "0" and the bean is
 * non-null.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.app.Activity;
import android.content.Intent;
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

import com.google.gson.Gson;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOAddDrugBean;
import com.hr.deanoffice.bean.XOQueryCFTemplateDetailBean;
import com.hr.deanoffice.bean.XOQueryPatientInfoTwoBean;
import com.hr.deanoffice.bean.XOQueryPrescribeDetailBean;
import com.hr.deanoffice.bean.XOSaveCFTemplateBean;
import com.hr.deanoffice.bean.XOSavePrescriptionBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.functions.Action0;
import rx.functions.Action2;

/**
 * 打开处方进行修改
 */
public class XOOpenPrescriptionModifyActivity extends BaseActivity {

    /**
     * Assigned each time the template dialog is built, so it is null until the dialog is first
     * opened; updateSaveButton checks for null before colouring it.
     */
    private TextView tvSave;
    /**
     * Mirrors the name box in the template dialog; it is updated on each keystroke and cleared by
     * the clear icon.
     */
    private String templateName = "";
    /**
     * Tracks whether the template is switched on and is kept opposite to state: true while state
     * is "0", false while it is "1".
     */
    private boolean enabled = true;
    /**
     * Current template sort number, moved by the plus and minus icons within 1 to 999 and parsed
     * from typed text; 0 marks an empty sort box.
     */
    private Integer sortNo = 1;
    /**
     * Trimmed contents of the sort box as last read by its text watcher.
     */
    private String sortText = "";
    /**
     * Rebuilt on every showTemplateDialog call; the close button and a successful template save
     * both dismiss it.
     */
    private PopupDialog modifyDialog;


    /**
     * Order number taken from the loaded prescription detail and sent with saveAdvice.
     */
    private String orderNo = "";
    /**
     * Card number from the prescription detail, or from a picked template's model info; template
     * type "0" can only be chosen or saved while it is non-empty.
     */
    private String cardNo = "";
    /**
     * Template type: "0" needs a card number, "1" does not; an empty string means none chosen, and
     * Save refuses it.
     */
    private String modelType = "";
    private String state = "0"; // 0--启用 1--停用
    /**
     * Id of the template last picked through the template screen; saveTemplate only sends it when
     * isNew is false.
     */
    private String templateId = "";
    /**
     * Decides whether Save in the template dialog asks for confirmation and then saves;
     * saveTemplate adds the template id only when it is false.
     */
    private boolean isNew = true;
    /**
     * Passed to the template picker; its card number is filled in once the prescription detail
     * loads.
     */
    private XOQueryPatientInfoTwoBean patientInfo = new XOQueryPatientInfoTwoBean();
    private List<XOAddDrugBean> drugList = new ArrayList<>();
    private XOAddDrugListAdapter drugAdapter;
    /**
     * Running money total shown in tvMoney, built as the sum over drugList of drugMoney times
     * totalVal and adjusted on every add, delete, edit or template import.
     */
    private Double totalMoney = 0.0;
    /**
     * Prefilled into the name box when the template dialog opens, if non-empty.
     */
    private String initialName = "";
    /**
     * Prefilled into the sort box when the template dialog opens, if it is at least 1.
     */
    private Integer initialSort = 1;
    /**
     * The three flags below must all be true for updateSaveButton to show the active colour; they
     * survive between openings of the dialog.
     */
    private boolean nameValid = false;
    private boolean typeValid = false;
    private boolean sortValid = false;

    /**
     * Set while the sort watcher rewrites its own text, so the change that rewrite triggers is
     * ignored instead of running the watcher again.
     */
    private boolean textWatcherBusy = false;
    /**
     * Where the caret goes after the sort watcher replaces the text with its trimmed form.
     */
    private Integer cursorPos = 0;
    private String serialNo = "";
    private String adviceId = "";
    /**
     * Read from the launching intent, defaulting to -1 when the extra is missing.
     */
    private int chatViewType = -1;

    /**
     * Current state of the prescription as given by the caller: "1" or "3" when the intent carried
     * those values, otherwise an empty string.
     */
    private String oldAdviceState = "";
    /**
     * Target state sent by saveAdvice: "0" when submitting for review and "3" when saving a draft,
     * set just before the confirm dialog is shown.
     */
    private String newAdviceState = "";

    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_sum)
    RelativeLayout rlSum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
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


    @Override
    protected int getLayoutId() {
        return R.layout.xo_activity_open_prescription_modify;
    }

    /**
     * Hides the whole overlay frame with both its children, which reveals the loaded content;
     * called once a successful load has been applied.
     */
    private void hideState() {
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

    /**
     * Shows the overlay with only the empty-state image, used when the load succeeds without data
     * or reports status "1".
     */
    private void showEmpty() {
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

    /**
     * Shows the overlay with only the error text; tapping that text reloads through onClick.
     */
    private void showError() {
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
     * Keeps the overlay frame visible with both children hidden, giving a blank cover while a load
     * is in progress.
     */
    private void showContent() {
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

    /**
     * Reads the prescription keys from the intent, wires the drug list and its delete and edit
     * actions, and then starts the first detail load.
     */
    @Override
    protected void init() {
        chatViewType = getIntent().getIntExtra("xo_chatViewType", -1);
        serialNo = getIntent().getStringExtra("xo_prescription_serialNo");
        adviceId = getIntent().getStringExtra("xo_prescription_id");
        // Only the values 1 and 3 are recorded; a missing extra arrives as -1 and leaves
        // oldAdviceState as an empty string.
        Integer adviceState = getIntent().getIntExtra("xo_adviceState", -1);
        if (adviceState == 1) {
            oldAdviceState = "1";
        } else if (adviceState == 3) {
            oldAdviceState = "3";
        }
        // The adapter is given this same list instance, so later in-place changes to drugList show
        // up after a notify call.
        drugList.clear();
        drugAdapter = new XOAddDrugListAdapter(context, drugList);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(drugAdapter);
        drugAdapter.setListener(new XOAddDrugListAdapter.OnItemActionListener() {
            @Override
            public void onDelete(View view, int position) {
                // Skips positions that no longer exist in the list, for example a tap that lands
                // after the list was replaced.
                if (drugList.size() > position) {
                    // With more than one drug the removed item's share is subtracted; removing the
                    // last drug resets the total to zero and hides the sum row instead.
                    if (drugList.size() > 1) {
                        Double drugMoney = drugList.get(position).getDrugMoney() == null ? 0.0 : drugList.get(position).getDrugMoney();
                        // A missing total value counts as 1 here, so the drug's full unit money is
                        // subtracted.
                        Double totalValue = drugList.get(position).getTotalVal() == null ? 1 : drugList.get(position).getTotalVal();
                        // Example: total 25.00 and a removed drug with money 10 and total value 2
                        // leaves 25 - 10 × 2 = 5.00.
                        totalMoney = totalMoney - drugMoney * totalValue;
                        tvMoney.setText(String.format(Locale.CHINESE, "%.2f", totalMoney));
                    } else {
                        totalMoney = 0.0;
                        rlSum.setVisibility(View.GONE);
                    }
                    // Removal happens after the money step because that step reads the item at
                    // this position.
                    drugList.remove(position);
                    drugAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onModify(View view, int position) {
                // The position is sent along with the drug and comes back in the result, so
                // onActivityResult can overwrite the same list entry.
                XOAddDrugBean addDrugBean = drugList.get(position);
                if (addDrugBean != null) {
                    Intent intent = new Intent(context, XOModifyDrugActivity.class);
                    intent.putExtra("xo_modify_drug", addDrugBean);
                    intent.putExtra("xo_modify_drug_position", position);
                    // Request code 60009 is handled in onActivityResult as a drug edit.
                    startActivityForResult(intent, 60009);
                }
            }
        });
        loadPrescriptionDetail();
    }

    /**
     * Builds the save-as-template popup, seeds its fields from the current name, type, sort and
     * state values, and wires each control to update those fields and the three validity flags.
     */
    private void showTemplateDialog() {
        View view = View.inflate(context, R.layout.xo_dialog_save_cf_template, null);
        TextView tvClose = view.findViewById(R.id.tv_close);
        EditText etName = view.findViewById(R.id.et_name);
        ImageView ivClear = view.findViewById(R.id.iv_clear);
        TextView tvTypeOne = view.findViewById(R.id.tv_one);
        TextView tvTypeTwo = view.findViewById(R.id.tv_two);
        ImageView ivSortDecrease = view.findViewById(R.id.iv_decrease);
        EditText etSort = view.findViewById(R.id.et_sort);
        ImageView ivSortIncrease = view.findViewById(R.id.iv_increase);
        TextView tvState = view.findViewById(R.id.tv_state);
        ImageView ivState = view.findViewById(R.id.iv_state);
        updateSaveButton();
        tvSave = view.findViewById(R.id.tv_save);
        // A non-empty starting name is copied into the box and counts as a valid name right away.
        if (initialName != null && !initialName.equals("")) {
            templateName = initialName;
            etName.setText(templateName);
            nameValid = true;
        }
        // Type "0" is preselected only when a card number exists; type "1" is preselected
        // unconditionally.
        if (modelType.equals("0")) {
            if (cardNo != null && !cardNo.equals("")) {
                tvTypeOne.setBackgroundResource(R.drawable.xo_shap_corner_ring_6dp_gf);
                tvTypeOne.setTextColor(Color.parseColor("#017572"));
                tvTypeTwo.setBackgroundResource(R.drawable.xo_shap_corner_ring_6dp);
                tvTypeTwo.setTextColor(Color.parseColor("#a0a0a0"));
                typeValid = true;
            }
        } else if (modelType.equals("1")) {
            tvTypeOne.setBackgroundResource(R.drawable.xo_shap_corner_ring_6dp);
            tvTypeOne.setTextColor(Color.parseColor("#a0a0a0"));
            tvTypeTwo.setBackgroundResource(R.drawable.xo_shap_corner_ring_6dp_gf);
            tvTypeTwo.setTextColor(Color.parseColor("#017572"));
            typeValid = true;
        }
        // A starting sort of 1 or more is shown and marks the sort as valid.
        if (initialSort >= 1) {
            etSort.setText(initialSort + "");
            sortValid = true;
        }
        // Runs after the name, type and sort flags are seeded, so the save button starts with a
        // colour matching them.
        updateSaveButton();
        // Syncs the switch icon, its label and the enabled flag with state, where "0" is on and
        // "1" is off.
        if (state.equals("0")) {
            ivState.setImageResource(R.mipmap.xo_open);
            tvState.setText("启用");
            enabled = true;
        } else if (state.equals("1")) {
            ivState.setImageResource(R.mipmap.xo_close);
            tvState.setText("停用");
            enabled = false;
        }
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit rewrites templateName and nameValid, so an empty box greys out the
                // save button.
                templateName = s + "";
                // Reaching 30 characters only shows a message; the text is not shortened here.
                if (s.length() >= 30) {
                    ToastUtils.show("模板名称限制30字内");
                }
                if (TextUtils.isEmpty(templateName)) {
                    ivClear.setVisibility(View.GONE);
                    nameValid = false;
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    nameValid = true;
                }
                updateSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only while the box has focus and holds text.
                if (hasFocus) {
                    if (TextUtils.isEmpty(templateName)) {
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
                // Clearing resets both the stored name and the box, and the watcher above then
                // also sees the empty text.
                templateName = "";
                etName.setText("");
                nameValid = false;
                updateSaveButton();
            }
        });
        tvTypeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "0" can only be picked when a card number is known; otherwise a message is
                // shown and the previous choice stays.
                if (cardNo != null && !cardNo.equals("")) {
                    tvTypeOne.setBackgroundResource(R.drawable.xo_shap_corner_ring_6dp_gf);
                    tvTypeOne.setTextColor(Color.parseColor("#017572"));
                    tvTypeTwo.setBackgroundResource(R.drawable.xo_shap_corner_ring_6dp);
                    tvTypeTwo.setTextColor(Color.parseColor("#a0a0a0"));
                    modelType = "0";
                    typeValid = true;
                } else {
                    ToastUtils.show("该患者暂无就诊卡号");
                }
                updateSaveButton();
            }
        });
        tvTypeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type "1" has no card requirement, so it is always accepted.
                tvTypeOne.setBackgroundResource(R.drawable.xo_shap_corner_ring_6dp);
                tvTypeOne.setTextColor(Color.parseColor("#a0a0a0"));
                tvTypeTwo.setBackgroundResource(R.drawable.xo_shap_corner_ring_6dp_gf);
                tvTypeTwo.setTextColor(Color.parseColor("#017572"));
                modelType = "1";
                typeValid = true;
                updateSaveButton();
            }
        });
        ivSortDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus icon stops at 1; below that it only shows the 1 to 999 message.
                if (sortNo > 1) {
                    sortNo = sortNo - 1;
                    // At 1 the minus icon switches to its alternate image; otherwise both icons
                    // use their regular images.
                    if (sortNo == 1) {
                        ivSortDecrease.setImageResource(R.mipmap.xo_mb_jianshao1);
                        ivSortIncrease.setImageResource(R.mipmap.xo_mb_tianjia);
                    } else {
                        ivSortDecrease.setImageResource(R.mipmap.xo_mb_jianshao);
                        ivSortIncrease.setImageResource(R.mipmap.xo_mb_tianjia);
                    }
                    // setText fires the sort watcher, which parses the new number again; the caret
                    // is then put at the end of the digits.
                    etSort.setText("" + sortNo);
                    etSort.setSelection((sortNo + "").length());
                } else {
                    ToastUtils.show("模版排序限制为1~999");
                }
            }
        });
        // Keeps sortNo, the icons and sortValid in step with typed text, and replaces an emptied
        // box with a single space placeholder.
        etSort.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText below re-triggers this watcher; skip the nested call
                if (textWatcherBusy) {
                    return;
                }
                // Raised before the setText calls below and lowered after them, so their own
                // change events return at the guard above.
                textWatcherBusy = true;
                // Reads from the view rather than s and trims it, so the placeholder space is
                // dropped from the number.
                sortText = etSort.getText().toString().trim();
                // When the text still holds the placeholder space, trimming shortens it by one, so
                // the caret moves back one place. Example: box " " and the user types 5 at start 1
                // with count 1; the text becomes " 5", sortText is "5" and cursorPos is 1, which
                // puts the caret after the 5.
                if (s.toString().contains(" ")) {
                    cursorPos = start + count - 1;
                } else {
                    cursorPos = start + count;
                }
                if (!sortText.equals("")) {
                    try {
                        // Typed numbers are not clamped here; values of 999 or more only change
                        // the icons, and the 1 to 999 range is enforced when Save is pressed.
                        sortNo = Integer.parseInt(sortText);
                        if (sortNo <= 1) {
                            ivSortDecrease.setImageResource(R.mipmap.xo_mb_jianshao1);
                            ivSortIncrease.setImageResource(R.mipmap.xo_mb_tianjia);
                        } else if (sortNo > 1 && sortNo < 999) {
                            ivSortDecrease.setImageResource(R.mipmap.xo_mb_jianshao);
                            ivSortIncrease.setImageResource(R.mipmap.xo_mb_tianjia);
                        } else if (sortNo >= 999) {
                            ivSortDecrease.setImageResource(R.mipmap.xo_mb_jianshao);
                            ivSortIncrease.setImageResource(R.mipmap.xo_mb_tianjia1);
                        }
                        etSort.setText(sortText);
                        etSort.setSelection(cursorPos);
                    } catch (Exception ex) {

                    }
                } else {
                    // An empty box sets sortNo to 0, which makes sortValid false below, and puts
                    // in a single space with the caret after it.
                    sortNo = 0;
                    etSort.setText(" ");
                    etSort.setSelection(1);
                    ivSortDecrease.setImageResource(R.mipmap.xo_mb_jianshao1);
                    ivSortIncrease.setImageResource(R.mipmap.xo_mb_tianjia);
                    ToastUtils.show("模版排序限制为1~999");
                }
                textWatcherBusy = false;
                // The flag is worked out even on the skipped nested call path's parent, so it
                // reflects the final sortNo from this edit.
                if (sortNo >= 1) {
                    sortValid = true;
                } else {
                    sortValid = false;
                }
                updateSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivSortIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus icon stops at 999, switching to its alternate image when that value is
                // reached.
                if ((sortNo < 999)) {
                    sortNo = sortNo + 1;
                    if (sortNo == 999) {
                        ivSortDecrease.setImageResource(R.mipmap.xo_mb_jianshao);
                        ivSortIncrease.setImageResource(R.mipmap.xo_mb_tianjia1);
                    } else {
                        ivSortDecrease.setImageResource(R.mipmap.xo_mb_jianshao);
                        ivSortIncrease.setImageResource(R.mipmap.xo_mb_tianjia);
                    }
                    // As with the minus icon, setText runs the sort watcher and the caret goes to
                    // the end.
                    etSort.setText(sortNo + "");
                    etSort.setSelection((sortNo + "").length());
                } else {
                    ToastUtils.show("模版排序限制为1~999");
                }
            }
        });
        ivState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the icon, label and state together and then inverts enabled,
                // keeping enabled true exactly while state is "0".
                if (enabled) {
                    ivState.setImageResource(R.mipmap.xo_close);
                    tvState.setText("停用");
                    state = "1";
                } else {
                    ivState.setImageResource(R.mipmap.xo_open);
                    tvState.setText("启用");
                    state = "0";
                }
                enabled = !enabled;
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyDialog.dismiss();
            }
        });
        // Repeats the checks itself, because the button colour from updateSaveButton does not
        // block taps.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed name is checked, so a name made only of spaces is refused even
                // though nameValid may be true.
                String name = etName.getText().toString().trim();
                if (name.equals("")) {
                    ToastUtils.show("请输入模板名称");
                    return;
                }
                if (modelType.equals("")) {
                    ToastUtils.show("请选择模板类型");
                    return;
                }
                // Type "0" is checked against the card number again, since cardNo can change after
                // the type was chosen.
                if (modelType.equals("0")) {
                    if (cardNo == null || cardNo.equals("")) {
                        ToastUtils.show("该患者暂无就诊卡号");
                        return;
                    }
                }
                String sort = etSort.getText().toString().trim();
                if (sort.equals("")) {
                    ToastUtils.show("请输入排序");
                    return;
                }
                try {
                    // Accepts 1 to 999; a sort that does not parse falls into the silent catch
                    // below and nothing is saved.
                    int sortInt = Integer.parseInt(sort);
                    if (sortInt > 0 && sortInt < 1000) {
                        // 保存模板
                        if (isNew) {
                            Gson gson = new Gson();
                            // The drug list is turned into JSON when Save is tapped, so that
                            // snapshot is what gets sent after confirmation.
                            String mData = gson.toJson(drugList);
                            new ConfirmDialog(context, 1).setTitle("提示").setMessage("确认保存处方模板？").onConfirm(new Action0() {
                                @Override
                                public void call() {
                                    saveTemplate(name, sort, mData);
                                }
                            });
                        } else {
                            if (templateId.equals("")) {
                                ToastUtils.show("模板id不能为空");
                            }
                        }
                    } else {
                        ToastUtils.show("模版排序限制为1~999");
                    }
                } catch (Exception ex) {

                }
            }
        });
        // A new popup is created every time the dialog opens, replacing the reference used by
        // close and by saveTemplate.
        modifyDialog = new PopupDialog(context, view);
        modifyDialog.show();
    }

    /**
     * Dispatches the toolbar and bottom-bar buttons: back, reload on error, template pick,
     * template save, add drug, submit and draft.
     */
    @OnClick({R.id.mReturn, R.id.tv_error, R.id.tv_template, R.id.tv_add_drug, R.id.tv_add, R.id.tv_submit, R.id.tv_cg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturn:
                finish();
                break;
            case R.id.tv_error:
                // Tapping the error text repeats the detail load.
                loadPrescriptionDetail();
                break;
            case R.id.tv_template:
                Intent intent = new Intent(context, XONewCFTemplateActivity.class);
                // patientInfo carries the card number once the detail has loaded; the result comes
                // back under request code 60008.
                if (patientInfo != null) {
                    intent.putExtra("xo_patient_info_bean", patientInfo);
                }
                startActivityForResult(intent, 60008);
                break;
            case R.id.tv_add:
                // The template dialog needs at least one drug to save.
                if (drugList == null || drugList.size() == 0) {
                    ToastUtils.show("请先添加药品");
                    return;
                }
                showTemplateDialog();
                break;
            case R.id.tv_add_drug:
                // A picked drug returns under request code 60006 and is appended in
                // onActivityResult.
                startActivityForResult(new Intent(context, XOAddDrugActivity.class), 60006);
                break;
            case R.id.tv_submit:
                // The target state is set before confirmation, so it is already in place when
                // saveAdvice runs from the dialog.
                newAdviceState = "0";
                if (drugList != null && drugList.size() > 0) {
                    Gson gson = new Gson();
                    // As with template saves, the list is serialized now and that snapshot is sent
                    // after confirmation.
                    String data = gson.toJson(drugList);
                    new ConfirmDialog(context, 1).setTitle("提示").setMessage("确认提交审核？").onConfirm(new Action0() {
                        @Override
                        public void call() {
                            saveAdvice(data);
                        }
                    });
                } else {
                    ToastUtils.show("请先添加药品");
                }
                break;
            case R.id.tv_cg:
                // Same flow as submit, but with target state "3" for a draft.
                newAdviceState = "3";
                if (drugList != null && drugList.size() > 0) {
                    Gson gson = new Gson();
                    String data = gson.toJson(drugList);
                    new ConfirmDialog(context, 1).setTitle("提示").setMessage("确认保存草稿？").onConfirm(new Action0() {
                        @Override
                        public void call() {
                            saveAdvice(data);
                        }
                    });
                } else {
                    ToastUtils.show("请先添加药品");
                }
                break;
        }
    }

    /**
     * Sends the current drug list JSON together with the advice id, both states, the order number
     * and the signed-in user's department and doctor details; on success it shows the server
     * message and closes the screen.
     */
    public void saveAdvice(String data) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", adviceId);
        // oldAdviceState comes from the launching intent and newAdviceState from the button that
        // was pressed.
        map.put("oldAdviceState", oldAdviceState);
        map.put("newAdviceState", newAdviceState);
        map.put("orderNo", orderNo);
        map.put("deptCode", UserUtils.getDeptCode());
        map.put("deptName", UserUtils.getDeptName());
        map.put("docCode", UserUtils.getUserCode());
        map.put("docName", UserUtils.getUserName());
        map.put("voListJson", data);
        new SavePrescriptionTask(context, map).execute(new Action2<XOSavePrescriptionBean, String>() {
            @Override
            public void call(XOSavePrescriptionBean xoSavePrescriptionBean, String s) {
                // Skips the result when the activity is already closing, so no toast or finish
                // runs on a screen being torn down.
                if (context.isFinishing()) {
                    return;
                }
                // Only status "0" with a non-null bean closes the screen; other statuses leave it
                // open with nothing shown.
                if (TextUtils.equals(s, "0")) {
                    if (xoSavePrescriptionBean != null) {
                        ToastUtils.show(xoSavePrescriptionBean.getResMsg() == null ? "" : xoSavePrescriptionBean.getResMsg());
                        finish();
                    }
                } else if (TextUtils.equals(s, "1")) {

                } else {

                }
            }
        });

    }

    /**
     * Fetches the prescription detail, rebuilds drugList from it while adding to totalMoney, fills
     * the patient text rows, and stores the order and card numbers needed by saveAdvice and
     * template saves.
     */
    public void loadPrescriptionDetail() {
        // The blank overlay stays up until the response is applied and hideState removes it.
        showContent();
        HashMap<String, Object> map = new HashMap<>();
        map.put("serialNo", serialNo);
        map.put("adviceId", adviceId);
        new PrescriptionDetailLoader(context, map).execute(new Action2<XOQueryPrescribeDetailBean, String>() {
            @Override
            public void call(XOQueryPrescribeDetailBean xoQueryPrescribeDetailBean, String s) {
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(s, "0")) {
                    if (xoQueryPrescribeDetailBean != null) {
                        List<XOQueryPrescribeDetailBean.DrugListBean> drugListBeans = xoQueryPrescribeDetailBean.getDrugList();
                        // An empty or missing drug list leaves the current drugs as they are,
                        // while patient and advice data below are still applied.
                        if (drugListBeans != null && drugListBeans.size() > 0) {
                            drugList.clear();
                            for (int i = 0; i < drugListBeans.size(); i++) {
                                String drugName = drugListBeans.get(i).getDrugName() == null ? "" : drugListBeans.get(i).getDrugName();
                                String drugSpecs = drugListBeans.get(i).getDrugSpecs() == null ? "" : drugListBeans.get(i).getDrugSpecs();
                                // A missing total value counts as 1, so the drug's unit money goes
                                // into the total once.
                                Double totalVal = drugListBeans.get(i).getTotalVal() == null ? 1.0 : drugListBeans.get(i).getTotalVal();
                                String totalName = drugListBeans.get(i).getTotalName() == null ? "" : drugListBeans.get(i).getTotalName();
                                String useName = drugListBeans.get(i).getUseName() == null ? "" : drugListBeans.get(i).getUseName();
                                String freName = drugListBeans.get(i).getFreName() == null ? "" : drugListBeans.get(i).getFreName();
                                Double doseVal = drugListBeans.get(i).getDoseVal() == null ? 0.0 : drugListBeans.get(i).getDoseVal();
                                String doseName = drugListBeans.get(i).getDoseName() == null ? "" : drugListBeans.get(i).getDoseName();
                                String dStoreName = drugListBeans.get(i).getdStoreName() == null ? "" : drugListBeans.get(i).getdStoreName();
                                String remarks = drugListBeans.get(i).getRemarks() == null ? "" : drugListBeans.get(i).getRemarks();
                                // Each null field becomes an empty string, 0 or 0.0, so the
                                // adapter and later JSON never see nulls from this bean.
                                Double drugMoney = drugListBeans.get(i).getDrugMoney() == null ? 0.0 : drugListBeans.get(i).getDrugMoney();
                                Integer days = drugListBeans.get(i).getDays() == null ? 0 : drugListBeans.get(i).getDays();
                                String drugType = drugListBeans.get(i).getDrugType() == null ? "" : drugListBeans.get(i).getDrugType();
                                String drugQuality = drugListBeans.get(i).getDrugQuality() == null ? "" : drugListBeans.get(i).getDrugQuality();
                                String pefDoseUnitLv = drugListBeans.get(i).getPefDoseUnitLv() == null ? "" : drugListBeans.get(i).getPefDoseUnitLv();
                                String drugCode = drugListBeans.get(i).getDrugCode() == null ? "" : drugListBeans.get(i).getDrugCode();
                                String useCode = drugListBeans.get(i).getUseCode() == null ? "" : drugListBeans.get(i).getUseCode();
                                String freCode = drugListBeans.get(i).getFreCode() == null ? "" : drugListBeans.get(i).getFreCode();
                                String dStoreCode = drugListBeans.get(i).getdStoreCode() == null ? "" : drugListBeans.get(i).getdStoreCode();
                                XOAddDrugBean addDrugBean = new XOAddDrugBean();
                                addDrugBean.setDrugName(drugName);
                                addDrugBean.setDrugSpecs(drugSpecs);
                                addDrugBean.setTotalVal(totalVal);
                                addDrugBean.setTotalName(totalName);
                                addDrugBean.setUseName(useName);
                                addDrugBean.setFreName(freName);
                                addDrugBean.setDoseVal(doseVal);
                                addDrugBean.setDoseName(doseName);
                                addDrugBean.setdStoreName(dStoreName);
                                addDrugBean.setRemarks(remarks);
                                addDrugBean.setDrugMoney(drugMoney);
                                addDrugBean.setDays(days);
                                addDrugBean.setDrugType(drugType);
                                addDrugBean.setDrugQuality(drugQuality);
                                addDrugBean.setPefDoseUnitLv(pefDoseUnitLv);
                                addDrugBean.setDrugCode(drugCode);
                                addDrugBean.setUseCode(useCode);
                                addDrugBean.setFreCode(freCode);
                                addDrugBean.setdStoreCode(dStoreCode);
                                // Example: two drugs with money 12.5 × total 2 and 3 × total 1 add
                                // 25 + 3, and the row shows 28.00.
                                totalMoney += drugMoney * totalVal;
                                drugList.add(addDrugBean);
                            }
                            tvMoney.setText(String.format(Locale.CHINESE, "%.2f", totalMoney));
                            rlSum.setVisibility(View.VISIBLE);
                            drugAdapter.notifyDataSetChanged();
                        }
                        XOQueryPrescribeDetailBean.MedicalVoBean medicalVoBean = xoQueryPrescribeDetailBean.getMedicalVo();
                        if (medicalVoBean != null) {
                            String pName = medicalVoBean.getpName() == null ? "" : medicalVoBean.getpName();
                            String pSex = medicalVoBean.getpSexName() == null ? "" : medicalVoBean.getpSexName();
                            String pAge = medicalVoBean.getpAge() == null ? "" : medicalVoBean.getpAge();
                            String bahm = medicalVoBean.getMedicalNo() == null ? "" : medicalVoBean.getMedicalNo();
                            String zhusu = medicalVoBean.getDescribe() == null ? "" : medicalVoBean.getDescribe();
                            String zhenduan = medicalVoBean.getDiagnosis() == null ? "" : medicalVoBean.getDiagnosis();
                            tvOne.setText("姓名 : " + pName);
                            tvTwo.setText("性别 : " + pSex);
                            tvThree.setText("年龄 : " + pAge);
                            tvFour.setText("病历号 : " + bahm);
                            tvFive.setText("主诉 : " + zhusu);
                            tvSix.setText("诊断信息 : " + zhenduan);
                        }
                        // orderNo is sent by saveAdvice, and cardNo gates template type "0" and is
                        // passed to the template picker through patientInfo.
                        XOQueryPrescribeDetailBean.AdviceVoBean adviceVoBean = xoQueryPrescribeDetailBean.getAdviceVo();
                        if (adviceVoBean != null) {
                            orderNo = adviceVoBean.getOrderNo() == null ? "" : adviceVoBean.getOrderNo();
                            cardNo = adviceVoBean.getCardNo() == null ? "" : adviceVoBean.getCardNo();
                            patientInfo.setCardNo(cardNo);
                        }
                        // Reached for any non-null bean on status "0", even one without drugs, and
                        // removes the overlay.
                        hideState();
                    } else {
                        showEmpty();
                    }
                } else if (TextUtils.equals(s, "1")) {
                    // Status "1" is treated as no data; any other status shows the error text,
                    // which can be tapped to retry.
                    showEmpty();

                } else {
                    showError();
                }
            }
        });
    }

    /**
     * Only changes the save button's colour: active when the name, type and sort flags are all
     * true, grey otherwise.
     */
    private void updateSaveButton() {
        if (nameValid && typeValid && sortValid) {
            if (tvSave != null) {
                tvSave.setBackgroundColor(Color.parseColor("#017571"));
            }
        } else {
            if (tvSave != null) {
                tvSave.setBackgroundColor(Color.parseColor("#a5a5a5"));
            }
        }
    }

    /**
     * Posts the template with its type, name, sort, doctor code, state and drug JSON; on success
     * it shows the server message and closes the popup.
     */
    public void saveTemplate(String name, String sort, String drugList) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("modelType", modelType);
        map.put("name", name);
        // The card number is sent only for type "0", which Save has already required to be
        // non-empty.
        if (modelType.equals("0")) {
            map.put("cardNo", cardNo);
        }
        map.put("sort", sort);
        map.put("docCode", UserUtils.getUserCode());
        // The id is added only when isNew is false, with templateId coming from a picked template.
        if (!isNew) {
            map.put("id", templateId);
        }
        map.put("state", state);
        map.put("drugListJson", drugList);
        new SaveCFTemplateTask2(context, map).execute(new Action2<XOSaveCFTemplateBean, String>() {
            @Override
            public void call(XOSaveCFTemplateBean xoSaveCFTemplateBean, String s) {
                if (context.isFinishing()) {
                    return;
                }
                // Only status "0" with a non-null bean closes the dialog; other outcomes leave it
                // open.
                if (TextUtils.equals(s, "0")) {
                    if (xoSaveCFTemplateBean != null) {
                        ToastUtils.show(xoSaveCFTemplateBean.getResMsg() == null ? "" : xoSaveCFTemplateBean.getResMsg());
                        modifyDialog.dismiss();
                    }
                } else if (TextUtils.equals(s, "1")) {

                } else {

                }
            }
        });
    }

    /**
     * Handles results only when RESULT_OK: 60006 appends a new drug, 60008 replaces the list from
     * a template, and 60009 overwrites an edited drug and recomputes the total.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 60006:
                    // data is read without a null check, so each of these screens must return an
                    // intent along with RESULT_OK.
                    XOAddDrugBean addDrugBean = (XOAddDrugBean) data.getSerializableExtra("xo_add_drug_bean");
                    if (addDrugBean != null) {
                        Double drugMoney = addDrugBean.getDrugMoney() == null ? 0.0 : addDrugBean.getDrugMoney();
                        // A missing total value counts as 1. Example: total 5.00 plus a new drug
                        // with money 4 and total value 3 gives 17.00.
                        Double totalValue = addDrugBean.getTotalVal() == null ? 1 : addDrugBean.getTotalVal();
                        totalMoney += drugMoney * totalValue;
                        tvMoney.setText(String.format(Locale.CHINESE, "%.2f", totalMoney));
                        // The sum row is shown again here because deleting the last drug hides it.
                        rlSum.setVisibility(View.VISIBLE);
                        drugList.add(addDrugBean);
                        drugAdapter.notifyDataSetChanged();
                    }
                    break;
                case 60008:
                    // The template screen returns its drugs as a serializable ArrayList; an empty
                    // or missing list keeps the current drugs and total.
                    List<XOQueryCFTemplateDetailBean.DrugListBean> drugListBeans = (ArrayList<XOQueryCFTemplateDetailBean.DrugListBean>) data.getSerializableExtra("xo_select_cf_template_one");
                    if (drugListBeans != null && drugListBeans.size() > 0) {
                        drugList.clear();
                        Double tempMoney = 0.0;
                        for (int i = 0; i < drugListBeans.size(); i++) {
                            String drugName = drugListBeans.get(i).getDrugName() == null ? "" : drugListBeans.get(i).getDrugName();
                            String drugSpecs = drugListBeans.get(i).getDrugSpecs() == null ? "" : drugListBeans.get(i).getDrugSpecs();
                            // Unlike the other paths, a missing total value counts as 0 here, so
                            // such a drug adds nothing to the total.
                            Double totalVal = drugListBeans.get(i).getTotalVal() == null ? 0 : drugListBeans.get(i).getTotalVal();
                            String totalName = drugListBeans.get(i).getTotalName() == null ? "" : drugListBeans.get(i).getTotalName();
                            String useName = drugListBeans.get(i).getUseName() == null ? "" : drugListBeans.get(i).getUseName();
                            String freName = drugListBeans.get(i).getFreName() == null ? "" : drugListBeans.get(i).getFreName();
                            Double doseVal = drugListBeans.get(i).getDoseVal() == null ? 0.0 : drugListBeans.get(i).getDoseVal();
                            String doseName = drugListBeans.get(i).getDoseName() == null ? "" : drugListBeans.get(i).getDoseName();
                            String dstoreName = drugListBeans.get(i).getdStoreName() == null ? "" : drugListBeans.get(i).getdStoreName();
                            String remarks = drugListBeans.get(i).getRemarks() == null ? "" : drugListBeans.get(i).getRemarks();
                            String drugType = drugListBeans.get(i).getDrugType() == null ? "" : drugListBeans.get(i).getDrugType();
                            String drugCode = drugListBeans.get(i).getDrugCode() == null ? "" : drugListBeans.get(i).getDrugCode();
                            String useCode = drugListBeans.get(i).getUseCode() == null ? "" : drugListBeans.get(i).getUseCode();
                            String freCode = drugListBeans.get(i).getFreCode() == null ? "" : drugListBeans.get(i).getFreCode();
                            String dStoreCode = drugListBeans.get(i).getdStoreCode() == null ? "" : drugListBeans.get(i).getdStoreCode();
                            Double drugMoney = drugListBeans.get(i).getDrugMoney() == null ? 0.0 : drugListBeans.get(i).getDrugMoney();
                            Integer days = drugListBeans.get(i).getDays() == null ? 0 : drugListBeans.get(i).getDays();
                            String drugQuality = drugListBeans.get(i).getDrugQuality() == null ? "" : drugListBeans.get(i).getDrugQuality();
                            String pefDoseUnitLv = drugListBeans.get(i).getPefDoseUnitLv() == null ? "" : drugListBeans.get(i).getPefDoseUnitLv();
                            // The total is built in a separate variable and then replaces
                            // totalMoney, so the old prescription's money does not carry over.
                            tempMoney += drugMoney * totalVal;
                            XOAddDrugBean addDrugBean1 = new XOAddDrugBean();
                            addDrugBean1.setDrugName(drugName);
                            addDrugBean1.setDrugSpecs(drugSpecs);
                            addDrugBean1.setTotalVal(totalVal);
                            addDrugBean1.setTotalName(totalName);
                            addDrugBean1.setUseName(useName);
                            addDrugBean1.setFreName(freName);
                            addDrugBean1.setDoseVal(doseVal);
                            addDrugBean1.setDoseName(doseName);
                            addDrugBean1.setdStoreName(dstoreName);
                            addDrugBean1.setRemarks(remarks);
                            addDrugBean1.setDrugMoney(drugMoney);
                            addDrugBean1.setDrugType(drugType);
                            addDrugBean1.setDrugCode(drugCode);
                            addDrugBean1.setUseCode(useCode);
                            addDrugBean1.setFreCode(freCode);
                            addDrugBean1.setdStoreCode(dStoreCode);
                            addDrugBean1.setDays(days);
                            addDrugBean1.setDrugQuality(drugQuality);
                            addDrugBean1.setPefDoseUnitLv(pefDoseUnitLv);
                            drugList.add(addDrugBean1);
                        }
                        totalMoney = tempMoney;
                        tvMoney.setText(String.format(Locale.CHINESE, "%.2f", tempMoney));
                        rlSum.setVisibility(View.VISIBLE);
                        // setItems is given the same list instance the adapter already holds.
                        drugAdapter.setItems(drugList);
                    }
                    // Applied even when the drug list above was empty; the template's id and card
                    // number replace the current values, which changes what template type "0" and
                    // saveTemplate use.
                    XOQueryCFTemplateDetailBean templateDetailBean = (XOQueryCFTemplateDetailBean) data.getSerializableExtra("xo_select_cf_template_two");
                    if (templateDetailBean != null) {
                        XOQueryCFTemplateDetailBean.ModelInfoBean modelInfoBean = templateDetailBean.getModelInfo();
                        if (modelInfoBean != null) {
                            templateId = modelInfoBean.getId() == null ? "" : modelInfoBean.getId();
                            cardNo = modelInfoBean.getCardNo() == null ? "" : modelInfoBean.getCardNo();
                        }
                    }

                    break;
                case 60009:
                    // Position echoed back from onModify; -1 when missing, which skips the
                    // overwrite below.
                    Integer modifyPos = data.getIntExtra("xo_modify_drug_position", -1);
                    XOAddDrugBean modifyDrugBean = (XOAddDrugBean) data.getSerializableExtra("xo_modify_drug_bean");
                    if (modifyDrugBean != null) {
                        // A position outside the list skips the overwrite, but the total is still
                        // recomputed below.
                        if (modifyPos >= 0 && drugList.size() > modifyPos) {
                            String drugName = modifyDrugBean.getDrugName() == null ? "" : modifyDrugBean.getDrugName();
                            String drugSpecs = modifyDrugBean.getDrugSpecs() == null ? "" : modifyDrugBean.getDrugSpecs();
                            Double totalValue = modifyDrugBean.getTotalVal() == null ? 1 : modifyDrugBean.getTotalVal();
                            String totalName = modifyDrugBean.getTotalName() == null ? "" : modifyDrugBean.getTotalName();
                            String useName = modifyDrugBean.getUseName() == null ? "" : modifyDrugBean.getUseName();
                            String frename = modifyDrugBean.getFreName() == null ? "" : modifyDrugBean.getFreName();
                            Double doseValue = modifyDrugBean.getDoseVal() == null ? 0.0 : modifyDrugBean.getDoseVal();
                            String doseName = modifyDrugBean.getDoseName() == null ? "" : modifyDrugBean.getDoseName();
                            String dStoreName = modifyDrugBean.getdStoreName() == null ? "" : modifyDrugBean.getdStoreName();
                            String remarks = modifyDrugBean.getRemarks() == null ? "" : modifyDrugBean.getRemarks();
                            Double drugMoney = modifyDrugBean.getDrugMoney() == null ? 0.0 : modifyDrugBean.getDrugMoney();
                            String drugType = modifyDrugBean.getDrugType() == null ? "" : modifyDrugBean.getDrugType();
                            String drugCode = modifyDrugBean.getDrugCode() == null ? "" : modifyDrugBean.getDrugCode();
                            String useCode = modifyDrugBean.getUseCode() == null ? "" : modifyDrugBean.getUseCode();
                            String freCode = modifyDrugBean.getFreCode() == null ? "" : modifyDrugBean.getFreCode();
                            String dstoreCode = modifyDrugBean.getdStoreCode() == null ? "" : modifyDrugBean.getdStoreCode();
                            // Nulls are replaced with defaults as in the other paths, with a
                            // missing total value counting as 1.
                            Integer days = modifyDrugBean.getDays() == null ? 0 : modifyDrugBean.getDays();
                            String drugQuality = modifyDrugBean.getDrugQuality() == null ? "" : modifyDrugBean.getDrugQuality();
                            String pefDoseUnitLv = modifyDrugBean.getPefDoseUnitLv() == null ? "" : modifyDrugBean.getPefDoseUnitLv();

                            // The existing list entry is updated in place, so its identity in the
                            // adapter stays the same.
                            XOAddDrugBean addDrugBean1 = drugList.get(modifyPos);
                            addDrugBean1.setDrugName(drugName);
                            addDrugBean1.setDrugSpecs(drugSpecs);
                            addDrugBean1.setTotalVal(totalValue);
                            addDrugBean1.setTotalName(totalName);
                            addDrugBean1.setUseName(useName);
                            addDrugBean1.setFreName(frename);
                            addDrugBean1.setDoseVal(doseValue);
                            addDrugBean1.setDoseName(doseName);
                            addDrugBean1.setdStoreName(dStoreName);
                            addDrugBean1.setRemarks(remarks);
                            addDrugBean1.setDrugMoney(drugMoney);
                            addDrugBean1.setDrugType(drugType);
                            addDrugBean1.setDrugCode(drugCode);
                            addDrugBean1.setUseCode(useCode);
                            addDrugBean1.setFreCode(freCode);
                            addDrugBean1.setdStoreCode(dstoreCode);
                            addDrugBean1.setDays(days);
                            addDrugBean1.setDrugQuality(drugQuality);
                            addDrugBean1.setPefDoseUnitLv(pefDoseUnitLv);
                        }
                        // Rebuilds the total from every drug rather than adjusting it, so it
                        // matches the list after the edit.
                        totalMoney = Double.valueOf("0");
                        if (drugList != null && drugList.size() > 0) {
                            for (int i = 0; i < drugList.size(); i++) {
                                Double drugMoney = drugList.get(i).getDrugMoney() == null ? 0.0 : drugList.get(i).getDrugMoney();
                                Double totalValue = drugList.get(i).getTotalVal() == null ? 1 : drugList.get(i).getTotalVal();
                                // Example: drugs 10 × 2 and 5 × 1 give 20 + 5, and the row shows
                                // 25.00.
                                totalMoney += drugMoney * totalValue;
                            }
                        }
                        tvMoney.setText(String.format(Locale.CHINESE, "%.2f", totalMoney));
                        rlSum.setVisibility(View.VISIBLE);
                        drugAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }


}
