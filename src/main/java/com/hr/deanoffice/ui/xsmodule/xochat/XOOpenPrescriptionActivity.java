/*
 * Builds a prescription for one consultation order: it loads the patient's details by order
 * number, shows them, and keeps an editable list of drugs with a running price total. Drugs enter
 * the list from three child screens, each matched back in onActivityResult by its request code:
 * add one drug (60006), load a template's drugs (60008) and edit one row (60009). The adapter's
 * delete and modify callbacks change the same drugList and totalMoney that those results update.
 * The finished list is serialised with Gson and sent as a draft or for review. The same list can
 * also be saved as a named template through a popup whose inputs share state in the fields below.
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
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class XOOpenPrescriptionActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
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
    /**
     * fl, ivEmpty and tvError form one status overlay over the content; exactly which of them are
     * visible is set by showLoading, showEmpty, showError and hideStatus.
     */
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * rlSum holds the price total; it is shown whenever a drug is added, loaded or edited and
     * hidden when the last row is deleted.
     */
    @BindView(R.id.rl_sum)
    RelativeLayout rlSum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * drugAdapter is built in init from drugList; its listener sends delete and modify actions
     * back here by row position.
     */
    private XOAddDrugListAdapter drugAdapter;
    /**
     * A new PopupDialog is created on every showTemplateDialog call; Cancel and a successful
     * saveTemplate dismiss it.
     */
    private PopupDialog templateDialog;
    /**
     * Mirrors the template name field through its text watcher; the save button reads the field
     * directly instead.
     */
    private String templateName = "";
    /**
     * Switch state for the template popup, kept opposite to state: enabled true goes with state
     * "0" and false with state "1".
     */
    private boolean enabled = true;
    /**
     * Template sort value. The minus and plus buttons keep it within 1..999, typing can store any
     * parsed integer, and an emptied field sets it to 0.
     */
    private Integer sortOrder = 1;
    /**
     * Trimmed text of the sort field, captured on each change before it is parsed.
     */
    private String sortText = "";
    /**
     * Order number from the launching intent; it keys the patient query, the draft and the
     * submission.
     */
    private String orderNo = "";
    /**
     * Patient card number, first from the patient query and later replaced by a chosen template's
     * model info; template type "0" cannot be picked or saved while it is empty.
     */
    private String cardNo = "";
    /**
     * Gson form of the last successfully loaded patient bean.
     */
    private String patientInfoJson = "";
    /**
     * Template type: "" until the user picks one, "0" for the card-bound type and "1" for the
     * other. Saving refuses while it is still "".
     */
    private String modelType = "";
    /**
     * Template state sent as "state"; "0" shows the switch_normal drawable and "1" the
     * switch_press drawable.
     */
    private String state = "0";
    /**
     * Id of the template picked through the template screen; saveTemplate sends it only when
     * isNewTemplate is false.
     */
    private String templateId = "";
    /**
     * While true, the popup's save button confirms and saves, and saveTemplate leaves out the "id"
     * parameter.
     */
    private boolean isNewTemplate = true;
    /**
     * Starts as an empty bean so it is non-null, and is replaced by each successful patient load
     * before being handed to the template screen.
     */
    private XOQueryPatientInfoTwoBean patientInfo = new XOQueryPatientInfoTwoBean();
    /**
     * Rows shown by the adapter; each row adds drugMoney × totalVal to totalMoney.
     */
    private List<XOAddDrugBean> drugList = new ArrayList<>();
    /**
     * Kept equal to the sum over drugList of drugMoney × totalVal, with a null price counted as 0
     * and a null quantity as 1. Add and delete adjust it by one row, while a template load or an
     * edit recomputes it. Example: rows 12.5 × 2 and 3 × 1 give 28.0, shown as "28.00".
     */
    private Double totalMoney = 0.0;
    /**
     * Pre-fills the popup's name field when it is not empty.
     */
    private String initialTemplateName = "";
    /**
     * Pre-fills the popup's sort field when it is at least 1; it is not the same field as
     * sortOrder.
     */
    private Integer quantity = 1;
    /**
     * nameFilled, typeSelected and quantityFilled are read together by updateSaveButton; all three
     * must be true for the active colour.
     */
    private boolean nameFilled = false;
    private boolean typeSelected = false;
    private boolean quantityFilled = false;
    /**
     * Re-entrancy guard for the sort field's watcher, which rewrites its own text.
     */
    private boolean updatingQuantity = false;
    /**
     * Caret position the sort watcher restores after it rewrites the text.
     */
    private Integer cursorPosition = 0;
    /**
     * Chat view type from the intent, -1 when absent, passed on unchanged to the record screen.
     */
    private int chatViewType = -1;
    /**
     * Save button of the current popup; it stays null until the first popup is built, so
     * updateSaveButton checks it before use.
     */
    private TextView tvSave;

    @Override
    protected int getLayoutId() {
        return R.layout.x_activity_open_prescription;
    }

    /**
     * Reads the intent extras, attaches the list and its row callbacks, and only then starts the
     * patient query, so any results arrive into a ready list.
     */
    @Override
    protected void init() {
        // getStringExtra returns null when the extra is missing, so orderNo can become null here
        // despite its "" initialiser.
        chatViewType = getIntent().getIntExtra("xo_chatViewType", -1);
        orderNo = getIntent().getStringExtra("xo_orderNo");
        // Empties the list before it is handed to the adapter, so the adapter starts with no rows.
        drugList.clear();
        drugAdapter = new XOAddDrugListAdapter(context, drugList);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(drugAdapter);
        drugAdapter.setListener(new XOAddDrugListAdapter.OnItemActionListener() {
            @Override
            public void onDelete(View view, int position) {
                if (drugList.size() > position) {
                    if (drugList.size() > 1) {
                        // Same defaults as the add path (price 0, quantity 1), so the amount taken
                        // off matches what was added.
                        Double drugMoney = 0.0, totalVal = 1.0;
                        if (null != drugList.get(position).getDrugMoney()) {
                            drugMoney = drugList.get(position).getDrugMoney();
                        }
                        if (null != drugList.get(position).getTotalVal()) {
                            totalVal = drugList.get(position).getTotalVal();
                        }
                        totalMoney = totalMoney - drugMoney * totalVal;
                        tvMoney.setText(String.format(Locale.CHINESE, "%.2f", totalMoney));
                    } else {
                        // On the last row the total is set to exactly 0.0 instead of subtracted,
                        // so no floating-point residue from earlier additions can remain. The sum
                        // row is then hidden.
                        totalMoney = 0.0;
                        rlSum.setVisibility(View.GONE);
                    }
                    drugList.remove(position);
                    drugAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onModify(View view, int position) {
                XOAddDrugBean bean = drugList.get(position);
                if (null != bean) {
                    Intent intent = new Intent(context, XOModifyDrugActivity.class);
                    intent.putExtra("xo_modify_drug", bean);
                    intent.putExtra("xo_modify_drug_position", position);
                    startActivityForResult(intent, 60009);
                }
            }
        });
        loadPatientInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // A drug returned from the add screen. Its price × quantity is added to the total
                // before the row is appended. Example: total 3.0 plus 12.5 × 2 gives 28.0.
                case 60006: {
                    XOAddDrugBean bean = (XOAddDrugBean) data.getSerializableExtra("xo_add_drug_bean");
                    if (null != bean) {
                        Double drugMoney = 0.0, totalVal = 1.0;
                        if (null != bean.getDrugMoney()) {
                            drugMoney = bean.getDrugMoney();
                        }
                        if (null != bean.getTotalVal()) {
                            totalVal = bean.getTotalVal();
                        }
                        totalMoney = totalMoney + drugMoney * totalVal;
                        tvMoney.setText(String.format(Locale.CHINESE, "%.2f", totalMoney));
                        rlSum.setVisibility(View.VISIBLE);
                        drugList.add(bean);
                        drugAdapter.notifyDataSetChanged();
                    }
                }
                break;
                // A template's drug list replaces the whole list and total; an absent or empty
                // list leaves the current rows untouched. Each element is cast to DrugListBean and
                // copied into a new XOAddDrugBean, with null text fields set to "" and null
                // numbers set to 0.
                case 60008: {
                    ArrayList list = (ArrayList) data.getSerializableExtra("xo_select_cf_template_one");
                    if (null != list) {
                        if (list.size() > 0) {
                            drugList.clear();
                            Double sumVal = 0.0;
                            for (int i = 0; i < list.size(); i++) {
                                String drugName = "";
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDrugName()) {
                                    drugName = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDrugName();
                                }
                                String drugSpecs = "";
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDrugSpecs()) {
                                    drugSpecs = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDrugSpecs();
                                }
                                // Unlike the add and edit paths, a missing quantity here becomes
                                // 0.0, so that row adds nothing to the sum and is stored with
                                // totalVal 0.0.
                                Double totalVal = 0.0;
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getTotalVal()) {
                                    totalVal = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getTotalVal();
                                }
                                String totalName = "";
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getTotalName()) {
                                    totalName = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getTotalName();
                                }
                                String useName = "";
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getUseName()) {
                                    useName = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getUseName();
                                }
                                String freName = "";
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getFreName()) {
                                    freName = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getFreName();
                                }
                                Double doseVal = 0.0;
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDoseVal()) {
                                    doseVal = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDoseVal();
                                }
                                String doseName = "";
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDoseName()) {
                                    doseName = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDoseName();
                                }
                                String dStoreName = "";
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getdStoreName()) {
                                    dStoreName = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getdStoreName();
                                }
                                String remarks = "";
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getRemarks()) {
                                    remarks = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getRemarks();
                                }
                                String drugType = "";
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDrugType()) {
                                    drugType = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDrugType();
                                }
                                String drugQuality = "";
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDrugQuality()) {
                                    drugQuality = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDrugQuality();
                                }
                                String pefDoseUnitLv = "";
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getPefDoseUnitLv()) {
                                    pefDoseUnitLv = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getPefDoseUnitLv();
                                }
                                String drugCode = "";
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDrugCode()) {
                                    drugCode = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDrugCode();
                                }
                                String useCode = "";
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getUseCode()) {
                                    useCode = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getUseCode();
                                }
                                String freCode = "";
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getFreCode()) {
                                    freCode = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getFreCode();
                                }
                                String dStoreCode = "";
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getdStoreCode()) {
                                    dStoreCode = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getdStoreCode();
                                }
                                Double drugMoney = 0.0;
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDrugMoney()) {
                                    drugMoney = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDrugMoney();
                                }
                                Integer days = 0;
                                if (null != ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDays()) {
                                    days = ((XOQueryCFTemplateDetailBean.DrugListBean) list.get(i)).getDays();
                                }
                                // Example: two template rows, 5.0 × 2 and 1.5 × 4, give sumVal
                                // 16.0, which then replaces totalMoney.
                                sumVal = sumVal + drugMoney * totalVal;

                                XOAddDrugBean drugBean = new XOAddDrugBean();
                                drugBean.setDrugName(drugName);
                                drugBean.setDrugSpecs(drugSpecs);
                                drugBean.setTotalVal(totalVal);
                                drugBean.setTotalName(totalName);
                                drugBean.setUseName(useName);
                                drugBean.setFreName(freName);
                                drugBean.setDoseVal(doseVal);
                                drugBean.setDoseName(doseName);
                                drugBean.setdStoreName(dStoreName);
                                drugBean.setRemarks(remarks);
                                drugBean.setDrugMoney(drugMoney);
                                drugBean.setDays(days);
                                drugBean.setDrugQuality(drugQuality);
                                drugBean.setPefDoseUnitLv(pefDoseUnitLv);
                                drugBean.setDrugType(drugType);
                                drugBean.setDrugCode(drugCode);
                                drugBean.setUseCode(useCode);
                                drugBean.setFreCode(freCode);
                                drugBean.setdStoreCode(dStoreCode);
                                drugList.add(drugBean);
                            }
                            totalMoney = sumVal;
                            tvMoney.setText(String.format(Locale.CHINESE, "%.2f", sumVal));
                            rlSum.setVisibility(View.VISIBLE);
                            // The rebuilt list is handed to the adapter through setItems rather
                            // than notifyDataSetChanged.
                            drugAdapter.setItems(drugList);
                        }
                    }
                    // Read even when the drug list was absent. The template's id and card number
                    // overwrite templateId and the patient's cardNo, which affects later saves of
                    // template type "0".
                    XOQueryCFTemplateDetailBean bean2 = (XOQueryCFTemplateDetailBean) data.getSerializableExtra("xo_select_cf_template_two");
                    if (null != bean2) {
                        XOQueryCFTemplateDetailBean.ModelInfoBean bean3 = bean2.getModelInfo();
                        if (null != bean3) {
                            templateId = bean3.getId() == null ? "" : bean3.getId();
                            cardNo = bean3.getCardNo() == null ? "" : bean3.getCardNo();
                        }
                    }
                }
                break;
                // The edited row index defaults to -1 when missing. Out-of-range positions skip
                // the copy, but the total is still recomputed and redrawn.
                case 60009: {
                    Integer position = data.getIntExtra("xo_modify_drug_position", -1);
                    XOAddDrugBean bean = (XOAddDrugBean) data.getSerializableExtra("xo_modify_drug_bean");
                    if (null != bean) {
                        if (position >= 0 && drugList.size() > position) {
                            String drugName = bean.getDrugName() == null ? "" : bean.getDrugName();
                            String drugSpecs = bean.getDrugSpecs() == null ? "" : bean.getDrugSpecs();
                            // A missing quantity defaults to 1.0 here, matching the add and delete
                            // paths.
                            Double totalVal = bean.getTotalVal() == null ? 1.0 : bean.getTotalVal();
                            String totalName = bean.getTotalName() == null ? "" : bean.getTotalName();
                            String useName = bean.getUseName() == null ? "" : bean.getUseName();
                            String freName = bean.getFreName() == null ? "" : bean.getFreName();
                            Double doseVal = bean.getDoseVal() == null ? 0.0 : bean.getDoseVal();
                            String doseName = bean.getDoseName() == null ? "" : bean.getDoseName();
                            String dStoreName = bean.getdStoreName() == null ? "" : bean.getdStoreName();
                            String remarks = bean.getRemarks() == null ? "" : bean.getRemarks();
                            Double drugMoney = bean.getDrugMoney() == null ? 0.0 : bean.getDrugMoney();
                            Integer days = bean.getDays() == null ? 0 : bean.getDays();
                            String drugType = bean.getDrugType() == null ? "" : bean.getDrugType();
                            String drugQuality = bean.getDrugQuality() == null ? "" : bean.getDrugQuality();
                            String pefDoseUnitLv = bean.getPefDoseUnitLv() == null ? "" : bean.getPefDoseUnitLv();
                            String drugCode = bean.getDrugCode() == null ? "" : bean.getDrugCode();
                            String useCode = bean.getUseCode() == null ? "" : bean.getUseCode();
                            String freCode = bean.getFreCode() == null ? "" : bean.getFreCode();
                            String dStoreCode = bean.getdStoreCode() == null ? "" : bean.getdStoreCode();
                            // The existing list entry is updated in place rather than replaced, so
                            // the adapter's row object stays the same.
                            XOAddDrugBean drugBean = drugList.get(position);
                            drugBean.setDrugName(drugName);
                            drugBean.setDrugSpecs(drugSpecs);
                            drugBean.setTotalVal(totalVal);
                            drugBean.setTotalName(totalName);
                            drugBean.setUseName(useName);
                            drugBean.setFreName(freName);
                            drugBean.setDoseVal(doseVal);
                            drugBean.setDoseName(doseName);
                            drugBean.setdStoreName(dStoreName);
                            drugBean.setRemarks(remarks);
                            drugBean.setDrugMoney(drugMoney);
                            drugBean.setDays(days);
                            drugBean.setDrugType(drugType);
                            drugBean.setDrugCode(drugCode);
                            drugBean.setUseCode(useCode);
                            drugBean.setFreCode(freCode);
                            drugBean.setdStoreCode(dStoreCode);
                            drugBean.setDrugQuality(drugQuality);
                            drugBean.setPefDoseUnitLv(pefDoseUnitLv);
                        }
                        // Recomputed from every row instead of adjusted, because the old price and
                        // quantity of the edited row were overwritten above. Example: rows 10 × 1
                        // and 4 × 2 after an edit give 18.0.
                        totalMoney = 0.0;
                        if (null != drugList) {
                            if (drugList.size() > 0) {
                                for (int i = 0; i < drugList.size(); i++) {
                                    Double m = 0.0, t = 1.0;
                                    if (null != drugList.get(i).getDrugMoney()) {
                                        m = drugList.get(i).getDrugMoney();
                                    }
                                    if (null != drugList.get(i).getTotalVal()) {
                                        t = drugList.get(i).getTotalVal();
                                    }
                                    totalMoney = totalMoney + m * t;
                                }
                            }
                        }
                        tvMoney.setText(String.format(Locale.CHINESE, "%.2f", totalMoney));
                        rlSum.setVisibility(View.VISIBLE);
                        drugAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
        }
    }

    /**
     * One handler for all tapped views. Draft, submit and save-as-template all need at least one
     * drug and show a toast otherwise.
     */
    @OnClick({R.id.mReturn, R.id.tv_error, R.id.tv_template, R.id.tv_record, R.id.tv_add_drug, R.id.tv_add, R.id.tv_submit, R.id.tv_cg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturn:
                finish();
                break;
            case R.id.tv_error:
                // The error text doubles as a retry button that reruns the patient query.
                loadPatientInfo();
                break;
            case R.id.tv_template:
                // Opens the template chooser with the current patient bean; its result is handled
                // under 60008.
                Intent intent = new Intent(context, XONewCFTemplateActivity.class);
                if (null != patientInfo) {
                    intent.putExtra("xo_patient_info_bean", patientInfo);
                }
                startActivityForResult(intent, 60008);
                break;
            case R.id.tv_record:
                // Opens the record screen without waiting for a result, forwarding the same order
                // number and chat view type.
                Intent intent2 = new Intent(context, XOPrescriptionRecordActivity.class);
                intent2.putExtra("xo_chatViewType", chatViewType);
                intent2.putExtra("xo_orderNo", orderNo);
                startActivity(intent2);
                break;
            case R.id.tv_add_drug:
                startActivityForResult(new Intent(context, XOAddDrugActivity.class), 60006);
                break;
            case R.id.tv_cg:
                if (null != drugList && drugList.size() > 0) {
                    // The list is serialised when the button is tapped, before the confirm dialog,
                    // so changes made while the dialog is open are not sent.
                    String voListJson = new Gson().toJson(drugList);
                    new ConfirmDialog(context, 1)
                            .setTitle("提示")
                            .setMessage("确认保存草稿？")
                            .onConfirm(() -> saveDraft(voListJson));
                } else {
                    ToastUtils.show("请先添加药品");
                }
                break;
            case R.id.tv_submit:
                if (null != drugList && drugList.size() > 0) {
                    String voListJson = new Gson().toJson(drugList);
                    new ConfirmDialog(context, 1)
                            .setTitle("提示")
                            .setMessage("确认提交审核？")
                            .onConfirm(() -> submitPrescription(voListJson));
                } else {
                    ToastUtils.show("请先添加药品");
                }
                break;
            case R.id.tv_add:
                if (null != drugList && drugList.size() > 0) {
                    showTemplateDialog();
                } else {
                    ToastUtils.show("请先添加药品");
                }
                break;
        }
    }

    /**
     * Shows the loading overlay and queries the patient by orderNo. A result code of "0" fills the
     * six info lines and hides the overlay, "1" shows the empty state and anything else shows the
     * error state with retry.
     */
    public void loadPatientInfo() {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        new QueryPatientInfoRequest(context, params).execute((bean, s) -> {
            // The callback can arrive after the activity has started finishing; it then returns
            // without touching views or fields.
            if (context.isFinishing()) {
                return;
            }
            if (TextUtils.equals(s, "0")) {
                if (null != bean) {
                    patientInfo = bean;
                    String pName = "";
                    if (null != bean.getpName()) {
                        pName = bean.getpName();
                    }
                    String pSexName = "";
                    if (null != bean.getpSexName()) {
                        pSexName = bean.getpSexName();
                    }
                    String pAge = "";
                    if (null != bean.getpAge()) {
                        pAge = bean.getpAge();
                    }
                    String medicalNo = "";
                    if (null != bean.getMedicalNo()) {
                        medicalNo = bean.getMedicalNo();
                    }
                    String describe = "", diagnosis = "";
                    if (null != bean.getDescribe()) {
                        describe = bean.getDescribe();
                    }
                    if (null != bean.getDiagnosis()) {
                        diagnosis = bean.getDiagnosis();
                    }
                    // Stored for the template popup, where type "0" needs a non-empty card number.
                    cardNo = null != bean.getCardNo() ? bean.getCardNo() : "";
                    tvOne.setText(String.format("姓名 : %s", pName));
                    tvTwo.setText(String.format("性别 : %s", pSexName));
                    tvThree.setText(String.format("年龄 : %s", pAge));
                    tvFour.setText(String.format("病历号 : %s", medicalNo));
                    tvFive.setText(String.format("主诉 : %s", describe));
                    tvSix.setText(String.format("诊断信息 : %s", diagnosis));
                    Gson gson = new Gson();
                    patientInfoJson = gson.toJson(bean);
                    hideStatus();
                }
            } else if (TextUtils.equals(s, "1")) {
                showEmpty();
            } else {
                showError();
            }
        });
    }

    /**
     * Sends the serialised drug list with the order number and the current user's department and
     * identity. On a "0" result with a non-null bean it shows the server message and closes the
     * screen; other results leave the screen open with no message.
     */
    public void saveDraft(String voListJson) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("deptCode", UserUtils.getDeptCode());
        params.put("deptName", UserUtils.getDeptName());
        params.put("docCode", UserUtils.getUserCode());
        params.put("docName", UserUtils.getUserName());
        params.put("voListJson", voListJson);
        new SaveCFTemplateTask(context, params).execute((bean, s) -> {
            if (context.isFinishing()) {
                return;
            }
            if (TextUtils.equals(s, "0")) {
                if (null != bean) {
                    String resMsg = "";
                    if (null != bean.getResMsg()) {
                        resMsg = bean.getResMsg();
                    }
                    ToastUtils.show(resMsg);
                    finish();
                }
            }
        });
    }

    /**
     * Same parameters and result handling as saveDraft, but sent through SavePrescriptionTask, so
     * a successful submission also closes the screen.
     */
    public void submitPrescription(String voListJson) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("deptCode", UserUtils.getDeptCode());
        params.put("deptName", UserUtils.getDeptName());
        params.put("docCode", UserUtils.getUserCode());
        params.put("docName", UserUtils.getUserName());
        params.put("voListJson", voListJson);
        new SavePrescriptionTask(context, params).execute((bean, s) -> {
            if (context.isFinishing()) {
                return;
            }
            if (TextUtils.equals(s, "0")) {
                if (null != bean) {
                    String resMsg = "";
                    if (null != bean.getResMsg()) {
                        resMsg = bean.getResMsg();
                    }
                    ToastUtils.show(resMsg);
                    finish();
                }
            }
        });
    }

    /**
     * Loading state: overlay visible with neither the empty image nor the error text.
     */
    private void showLoading() {
        if (null != fl) {
            fl.setVisibility(View.VISIBLE);
        }
        if (null != ivEmpty) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (null != tvError) {
            tvError.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the whole overlay once patient data has been shown.
     */
    private void hideStatus() {
        if (null != fl) {
            fl.setVisibility(View.GONE);
        }
        if (null != ivEmpty) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (null != tvError) {
            tvError.setVisibility(View.GONE);
        }
    }

    /**
     * Empty state: overlay plus empty image, error text hidden.
     */
    private void showEmpty() {
        if (null != fl) {
            fl.setVisibility(View.VISIBLE);
        }
        if (null != ivEmpty) {
            ivEmpty.setVisibility(View.VISIBLE);
        }
        if (null != tvError) {
            tvError.setVisibility(View.GONE);
        }
    }

    /**
     * Error state: overlay plus error text, which acts as the retry button.
     */
    private void showError() {
        if (null != fl) {
            fl.setVisibility(View.VISIBLE);
        }
        if (null != ivEmpty) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (null != tvError) {
            tvError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a fresh popup view on each call and restores the earlier name, type, sort and state
     * choices from the fields, so reopening keeps them. Each control then updates those same
     * fields and the three flags, and recolours the save button.
     */
    private void showTemplateDialog() {
        View view = View.inflate(context, R.layout.x_dialog_free_template, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        EditText name = (EditText) view.findViewById(R.id.et_name);
        ImageView iv1 = (ImageView) view.findViewById(R.id.iv1);
        TextView one = (TextView) view.findViewById(R.id.tv_one);
        TextView two = (TextView) view.findViewById(R.id.tv_two);
        ImageView three = (ImageView) view.findViewById(R.id.iv3);
        EditText four = (EditText) view.findViewById(R.id.et_four);
        ImageView five = (ImageView) view.findViewById(R.id.iv5);
        TextView six = (TextView) view.findViewById(R.id.tv_state);
        ImageView seven = (ImageView) view.findViewById(R.id.iv7);
        updateSaveButton();
        tvSave = (TextView) view.findViewById(R.id.tv_save);
        if (null != initialTemplateName) {
            if (!initialTemplateName.equals("")) {
                // Set before the name watcher is attached further down, so this setText does not
                // run the watcher; nameFilled is therefore set by hand.
                name.setText(templateName = initialTemplateName);
                nameFilled = true;
            }
        }
        // Type "0" is shown selected only when a card number exists; type "1" needs none.
        if (modelType.equals("0")) {
            if (null != cardNo) {
                if (!cardNo.equals("")) {
                    one.setBackgroundResource(R.drawable.x_shape_selected);
                    one.setTextColor(Color.parseColor("#017572"));
                    two.setBackgroundResource(R.drawable.x_shape_unselected);
                    two.setTextColor(Color.parseColor("#a0a0a0"));
                    typeSelected = true;
                }
            }
        } else if (modelType.equals("1")) {
            one.setBackgroundResource(R.drawable.x_shape_unselected);
            one.setTextColor(Color.parseColor("#a0a0a0"));
            two.setBackgroundResource(R.drawable.x_shape_selected);
            two.setTextColor(Color.parseColor("#017572"));
            typeSelected = true;
        }
        // Filled before the sort watcher is attached, so this setText leaves sortOrder unchanged
        // and quantityFilled is set by hand.
        if (quantity >= 1) {
            four.setText(String.format("%s", quantity));
            quantityFilled = true;
        }
        updateSaveButton();
        // Restores the switch from state; enabled is reset to match, since the toggle flips state
        // and enabled together.
        if (state.equals("0")) {
            seven.setImageResource(R.drawable.switch_normal);
            six.setText("启用");
            enabled = true;
        } else if (state.equals("1")) {
            seven.setImageResource(R.drawable.switch_press);
            six.setText("停用");
            enabled = false;
        }
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only shows a toast at 30 or more characters and does not cut the text. The clear
                // icon and nameFilled follow whether the text is empty.
                templateName = s + "";
                if (s.length() >= 30) {
                    ToastUtils.show("模板名称限制30字内");
                }
                if (TextUtils.isEmpty(templateName)) {
                    iv1.setVisibility(View.GONE);
                    nameFilled = false;
                } else {
                    iv1.setVisibility(View.VISIBLE);
                    nameFilled = true;
                }
                updateSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The clear icon shows only while the field has focus and holds text.
        name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(templateName)) {
                        iv1.setVisibility(View.GONE);
                    } else {
                        iv1.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv1.setVisibility(View.GONE);
                }
            }
        });
        // Clears both the field and the mirrored name; setText("") also runs the watcher, which
        // sets the same values.
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                templateName = "";
                name.setText("");
                nameFilled = false;
                updateSaveButton();
            }
        });
        // Type "0" can only be chosen with a card number; otherwise a toast is shown, the earlier
        // selection stays, and the button is still recoloured.
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != cardNo && !cardNo.equals("")) {
                    one.setBackgroundResource(R.drawable.x_shape_selected);
                    one.setTextColor(Color.parseColor("#017572"));
                    two.setBackgroundResource(R.drawable.x_shape_unselected);
                    two.setTextColor(Color.parseColor("#a0a0a0"));
                    modelType = "0";
                    typeSelected = true;
                } else {
                    ToastUtils.show("该患者暂无就诊卡号");
                }
                updateSaveButton();
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                one.setBackgroundResource(R.drawable.x_shape_unselected);
                one.setTextColor(Color.parseColor("#a0a0a0"));
                two.setBackgroundResource(R.drawable.x_shape_selected);
                two.setTextColor(Color.parseColor("#017572"));
                modelType = "1";
                typeSelected = true;
                updateSaveButton();
            }
        });

        // Lowers the sort by one, down to 1, showing the bottom-limit icon at 1. setText runs the
        // sort watcher, which parses the new text again, and the caret is then moved to the end.
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortOrder > 1) {
                    sortOrder--;
                    if (sortOrder == 1) {
                        three.setImageResource(R.drawable.icon_ph1_one);
                        five.setImageResource(R.drawable.icon_ph1_add);
                    } else {
                        three.setImageResource(R.drawable.icon_ph1_minus);
                        five.setImageResource(R.drawable.icon_ph1_add);
                    }
                    four.setText("" + String.valueOf(sortOrder));
                    four.setSelection(("" + String.valueOf(sortOrder)).length());
                } else {
                    ToastUtils.show("模版排序限制为1~999");
                }
            }
        });
        four.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the setText calls below fire this watcher again
                if (updatingQuantity) {
                    return;
                }
                updatingQuantity = true;
                sortText = four.getText().toString().trim();
                if (s.toString().contains(" ")) {
                    cursorPosition = start + count - 1;
                } else {
                    cursorPosition = start + count;
                }
                // A parse failure (such as an over-long number) is swallowed: sortOrder keeps its
                // old value and the text is not rewritten. The guard is still cleared afterwards
                // because that line sits outside the try.
                if (!sortText.equals("")) {
                    try {
                        int value = Integer.parseInt(sortText);
                        sortOrder = value;
                        // Icons follow three ranges: at most 1 shows the bottom limit, 2..998
                        // shows both steppers, and 999 or more shows the top limit. Typed values
                        // are not clamped.
                        if (sortOrder <= 1) {
                            three.setImageResource(R.drawable.icon_ph1_one);
                            five.setImageResource(R.drawable.icon_ph1_add);
                        } else if (sortOrder > 1 && sortOrder < 999) {
                            three.setImageResource(R.drawable.icon_ph1_minus);
                            five.setImageResource(R.drawable.icon_ph1_add);
                        } else if (sortOrder >= 999) {
                            three.setImageResource(R.drawable.icon_ph1_minus);
                            five.setImageResource(R.drawable.icon_ph1_maximum);
                        }
                        four.setText(sortText);
                        four.setSelection(cursorPosition);
                    } catch (Exception e) {
                    }
                } else {
                    sortOrder = 0;
                    four.setText(" ");
                    four.setSelection(1);
                    three.setImageResource(R.drawable.icon_ph1_one);
                    five.setImageResource(R.drawable.icon_ph1_add);
                    ToastUtils.show("模版排序限制为1~999");
                }
                updatingQuantity = false;
                // Any value of 1 or more counts as filled, including typed values above 999; the
                // save button checks the range again.
                if (sortOrder >= 1) {
                    quantityFilled = true;
                } else {
                    quantityFilled = false;
                }
                updateSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Raises the sort by one, up to 999, showing the top-limit icon at 999. The new text goes
        // through the sort watcher the same way as the minus button.
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortOrder < 999) {
                    sortOrder++;
                    if (sortOrder == 999) {
                        three.setImageResource(R.drawable.icon_ph1_minus);
                        five.setImageResource(R.drawable.icon_ph1_maximum);
                    } else {
                        three.setImageResource(R.drawable.icon_ph1_minus);
                        five.setImageResource(R.drawable.icon_ph1_add);
                    }
                    four.setText("" + String.valueOf(sortOrder));
                    four.setSelection(("" + String.valueOf(sortOrder)).length());
                } else {
                    ToastUtils.show("模版排序限制为1~999");
                }
            }
        });

        // Flips state and enabled together, so they stay opposite ("0" with true, "1" with false).
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enabled) {
                    seven.setImageResource(R.drawable.switch_press);
                    six.setText("停用");
                    state = "1";
                } else {
                    seven.setImageResource(R.drawable.switch_normal);
                    six.setText("启用");
                    state = "0";
                }
                enabled = !enabled;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                templateDialog.dismiss();
            }
        });
        // Checks in order: a trimmed name, a chosen type, a card number for type "0", a non-empty
        // sort, and a sort that parses within 1..999. Each failure shows a toast and stops.
        // Example: " 7 " trims to "7" and passes, while "1000" is refused.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String templateName = name.getText().toString().trim();
                if (templateName.equals("")) {
                    ToastUtils.show("请输入模板名称");
                    return;
                }
                if (modelType.equals("")) {
                    ToastUtils.show("请选择模板类型");
                    return;
                }
                if (modelType.equals("0")) {
                    if (null == cardNo || cardNo.equals("")) {
                        ToastUtils.show("该患者暂无就诊卡号");
                        return;
                    }
                }
                String templateSort = four.getText().toString().trim();
                if (templateSort.equals("")) {
                    ToastUtils.show("请输入排序");
                    return;
                }
                try {
                    int value = Integer.parseInt(templateSort);
                    if (value <= 0 || value >= 1000) {
                        ToastUtils.show("模版排序限制为1~999");
                        return;
                    }
                    if (isNewTemplate) {
                        // The drug list is serialised on this tap, so edits made while the confirm
                        // dialog is open are not included.
                        String drugListJson = new Gson().toJson(drugList);
                        new ConfirmDialog(context, 1)
                                .setTitle("提示")
                                .setMessage("确认保存处方模板？")
                                .onConfirm(() -> saveTemplate(templateName, templateSort, drugListJson));
                    } else if (templateId.equals("")) {
                        ToastUtils.show("模板id不能为空");
                    }
                } catch (Exception e) {
                }
            }
        });
        // The dialog wraps the view built above and is kept in templateDialog so that Cancel and
        // saveTemplate can dismiss it.
        templateDialog = new PopupDialog(context, view);
        templateDialog.show();
    }

    /**
     * Sends the template: cardNo only for type "0" and id only when the template is not new. On a
     * "0" result with a non-null bean it shows the message and closes the popup; otherwise the
     * popup stays open.
     */
    public void saveTemplate(String templateName, String templateSort, String drugListJson) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("modelType", modelType);//模板类型
        params.put("name", templateName);//模板名称
        if (modelType.equals("0")) {
            params.put("cardNo", cardNo);//就诊卡号
        }
        params.put("sort", templateSort);//排序
        params.put("docCode", UserUtils.getUserCode());//医生工号
        if (!isNewTemplate) {
            params.put("id", templateId);//模板编号
        }
        params.put("state", state);//状态
        params.put("drugListJson", drugListJson);//处方明细信息
        new SaveCFTemplateTask2(context, params).execute((bean, s) -> {
            if (context.isFinishing()) {
                return;
            }
            if (TextUtils.equals(s, "0")) {
                if (null != bean) {
                    String resMsg = "";
                    if (null != bean.getResMsg()) {
                        resMsg = bean.getResMsg();
                    }
                    ToastUtils.show(resMsg);
                    templateDialog.dismiss();
                }
            }
        });
    }

    /**
     * Only changes the colour of the save button and never blocks its clicks; the save button runs
     * its own checks however it looks.
     */
    private void updateSaveButton(){
        if(nameFilled && typeSelected && quantityFilled){
            if (null != tvSave) {
                tvSave.setBackgroundColor(Color.parseColor("#017571"));
            }
        }else {
            if (null != tvSave) {
                tvSave.setBackgroundColor(Color.parseColor("#a5a5a5"));
            }
        }
    }
}
