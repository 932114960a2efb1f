/*
 * Edits one saved prescription template. The screen covers the template's name, its type, a card
 * number for type "0", a sort value from 1 to 999, an enabled state and a list of drugs, and it
 * then saves or deletes the template through server tasks. init reads the template from the
 * intent, binds the listeners and the drug adapter, and starts two requests: the diagnosis list
 * that feeds the card picker and the template detail that fills every field. Drugs are added and
 * edited in other activities and come back through onActivityResult under request codes 60006 and
 * 60009. drugList, totalMoney, sort, state, modelType and cardNo are fields shared by these
 * callbacks, and saveTemplate sends their current values.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XODeleteCFTemplateBean;
import com.hr.deanoffice.bean.XOQueryCFTemplateDetailBean;
import com.hr.deanoffice.bean.XOQueryCFTemplateListBean;
import com.hr.deanoffice.bean.XOQueryDiagnoseListBean;
import com.hr.deanoffice.bean.XOSaveCFTemplateBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action2;

/**
 * Every server callback checks isFinishing before touching views, because results can arrive after
 * the user has left the screen.
 */
public class XODoctorCFTemplateBJActivity extends BaseActivity {
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.et_one)
    EditText etOne;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_sum)
    RelativeLayout rlSum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    //默认卡号
    private String cardNo = "";
    private String templateName = "";//模板名称
    /**
     * Set by the tab clicks and by the loaded detail. It stays "" until one of them runs, and save
     * refuses an empty type.
     */
    private String modelType = "";//模板类型，为0时需选择就诊卡号
    /**
     * Tracks the state switch. Each tap of iv_status flips it and writes the matching "0" or "1"
     * into state.
     */
    private boolean stateEnabled = true;//状态：启用 停用 默认启用
    private boolean oneTabLocked = false;
    private boolean twoTabLocked = false;
    private boolean isNewTemplate = false;//新增：true，修改：false

    /**
     * Held between 1 and 999 by the plus and minus buttons. Typing in etNum can store any parsed
     * int here, including 0 for an empty box, so the save path checks the range again.
     */
    private Integer sort = 1;//模板排序
    /**
     * Sent to the server as the "state" parameter.
     */
    private String state = "0";//模板状态 0默认启用 1停用
    /**
     * Stays "" when the intent carries no template. Save and delete then stop before calling the
     * server.
     */
    private String templateId = "";//模板id
    /**
     * The same list instance is handed to drugAdapter, so it is only ever cleared and refilled in
     * place, followed by notifyDataSetChanged.
     */
    private List<XOQueryCFTemplateDetailBean.DrugListBean> drugList = new ArrayList<>();//（添加模板）药品数据对象
    /**
     * Reports delete and modify taps on a drug row by position.
     */
    private XOAddDrugListTwoAdapter drugAdapter;
    //总金额
    private Double totalMoney = 0.0;


    //选择卡号标签
    private PopupDialog popupDialog;
    /**
     * The popup views and diagnoseAdapter are rebuilt each time the picker opens, and they stay
     * null until it is opened for the first time.
     */
    private RecyclerView diagnoseRecycler;//患者卡号列表
    private SmartRefreshLayout refreshLayout;//下拉刷新
    private XODiagnoseListAdapter diagnoseAdapter;

    //卡号集合
    private List<XOQueryDiagnoseListBean> diagnoseItems = new ArrayList<>();
    /**
     * Current page of the diagnosis query. Load-more raises it before the request and
     * loadDiagnoseList lowers it again when that page comes back empty.
     */
    private int page = 1;
    /**
     * Rows requested per page, sent as "rows".
     */
    private int pageSize = 50;
    /**
     * Sent as the "search" parameter of every diagnosis query.
     */
    private String searchKey = "";

    /**
     * Replaced in init by the intent extra, which may be null.
     */
    private XOQueryCFTemplateListBean template = new XOQueryCFTemplateListBean();
    /**
     * Filled with false for each row index when the detail loads.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();//存放Item的状态(是否选择)

    /**
     * Re-entry guard for the etNum watcher. Calling setText inside onTextChanged fires the watcher
     * again, and this flag makes that nested call return at once.
     */
    private boolean isUpdating = false;//用于标记当前是否正在文本更新
    /**
     * Caret position that the etNum watcher restores after rewriting the text.
     */
    private Integer cursorPos = 0;//记录修改后的光标位置

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xo_doctor_cf_template_bj;
    }


    //就诊卡号选择列表
    private void showDiagnosePopup() {
        // A fresh view, adapter and dialog are built on every open. They all read the shared
        // diagnoseItems list, so the rows already loaded appear straight away.
        View view = View.inflate(context, R.layout.popup_xo_doctor_cf_template_bj_diagnose, null);
        refreshLayout = view.findViewById(R.id.smart);
        diagnoseRecycler = view.findViewById(R.id.ry);
        TextView tv1 = view.findViewById(R.id.tv_cancel_2);

        //刷新回调
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is ended after a fixed delay whether or not the request has
                // finished. Pull-to-refresh resets to page 1 and replaces the list.
                refreshlayout.finishRefresh(1000);
                page = 1;
                loadDiagnoseList(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1000);
                // The page is advanced before the request. loadDiagnoseList(false) steps it back
                // if the server returns no rows, so the next pull asks for the same page again.
                page++;
                loadDiagnoseList(false);
            }
        });
        //病历号列表
        diagnoseAdapter = new XODiagnoseListAdapter(context, diagnoseItems);
        // The list shares diagnoseItems with loadDiagnoseList, which appends or replaces its rows
        // and calls notifyDataSetChanged.
        diagnoseRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        diagnoseRecycler.setAdapter(diagnoseAdapter);

        diagnoseAdapter.setOnItemClickListener(new XODiagnoseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows with a null or empty ID card are ignored and the popup stays open. Any
                // other row sets cardNo, which saveTemplate sends when the type is "0".
                String newCard = diagnoseItems.get(position).getIdCard() == null ? "" : diagnoseItems.get(position).getIdCard();
                if (newCard.equals("")) {
                    return;
                }
                cardNo = newCard;
                tvCard.setText(newCard);
                tvCard.setTextColor(Color.parseColor("#333333"));

                popupDialog.dismiss();
            }
        });

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });

        // The card-picker dialog is dismissed by the cancel text or by choosing a row.
        popupDialog = new PopupDialog(context, view);
        popupDialog.show();
    }

    private void initListeners() {
        // Rewrites etNum as the user types: it trims the text, parses it into sort, and switches
        // the plus and minus icons at the 1 and 999 limits. An empty box holds a single space as a
        // placeholder.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isUpdating) {
                    return;
                }
                isUpdating = true;
                // The trimmed text is read from the field itself. The CharSequence argument is
                // only used below to check for the placeholder space.
                String number = etNum.getText().toString().trim();
                // Example: the box holds the placeholder " " and the user types 5, so s is " 5",
                // start is 1 and count is 1. The space is present, so the caret goes to 1, which
                // is correct once the text is rewritten as "5". Typing 3 after "12" gives start 2
                // and count 1, so the caret goes to 3.
                if (s.toString().contains(" ")) {
                    cursorPos = start + count - 1;
                } else {
                    cursorPos = start + count;
                }
                if (!number.equals("")) {
                    try {
                        // Text that does not parse, such as a value too large for an int, lands in
                        // the catch and is left as typed. isUpdating is still cleared afterwards.
                        int num = Integer.parseInt(number);
                        sort = num;
                        // Values above 999 are stored as typed, with only the plus icon disabled.
                        // The save path rejects them with a toast.
                        if (sort <= 1) {
                            ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                            ivAdd.setImageResource(R.drawable.ic_add_enabled);
                        } else if (sort > 1 && sort < 999) {
                            ivMinus.setImageResource(R.drawable.ic_minus_enabled);
                            ivAdd.setImageResource(R.drawable.ic_add_enabled);
                        } else if (sort >= 999) {
                            ivMinus.setImageResource(R.drawable.ic_minus_enabled);
                            ivAdd.setImageResource(R.drawable.ic_add_disabled);
                        }
                        // Writing the trimmed text back removes the placeholder space. The
                        // setSelection below could throw if the caret computed from the untrimmed
                        // text is past the new length.
                        etNum.setText(number);
                        etNum.setSelection(cursorPos);
                    } catch (Exception e) {
                        //not number
                    }
                } else {
                    // A cleared box sets sort to 0 and puts back the single-space placeholder with
                    // the caret after it, so the next digit typed is handled by the space case
                    // above.
                    sort = 0;
                    etNum.setText(" ");
                    etNum.setSelection(1);
                    ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                    ivAdd.setImageResource(R.drawable.ic_add_enabled);
                    ToastUtils.show("模版排序限制为1~999");
                }
                // Cleared only after every setText call above, so the nested watcher calls those
                // writes trigger are skipped.
                isUpdating = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Keeps templateName equal to the field text and shows the clear icon only while there is
        // text.
        etOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                templateName = "" + s;
                // At 30 characters or more a toast warns about the limit. The text is not cut
                // here.
                if (s.length() >= 30) {
                    ToastUtils.show("模板名称限制30字内");
                }
                if (TextUtils.isEmpty(templateName)) {
                    ivOne.setVisibility(View.GONE);
                } else {
                    ivOne.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The clear icon is shown only while the field has focus and is not empty, and it is
        // hidden whenever focus leaves.
        etOne.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(templateName)) {
                        ivOne.setVisibility(View.GONE);
                    } else {
                        ivOne.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivOne.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void init() {
        // A local variable shadows the field here. The field receives the same reference, which
        // may be null if the extra is missing.
        XOQueryCFTemplateListBean template = (XOQueryCFTemplateListBean) getIntent().getSerializableExtra("xo_doctor_cf_template_bean");
        this.template = template;
        if (template != null) {
            templateId = template.getId() == null ? "" : this.template.getId();
        }

        // The text watchers are attached before loadTemplateDetail runs. When the detail fills
        // etNum and etOne later, the watchers update sort and templateName.
        initListeners();

        // Cleared before the adapter is built so the adapter starts from an empty list.
        drugList.clear();
        drugAdapter = new XOAddDrugListTwoAdapter(context, drugList);
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv.setAdapter(drugAdapter);

        drugAdapter.setListener(new XOAddDrugListTwoAdapter.OnItemActionListener() {
            @Override
            public void onDelete(View view, int position) {
                // The position check skips stale taps that point past the end of the list.
                if (drugList.size() > position) {
                    if (drugList.size() > 1) {
                        //按照下标删除
                        Double money = drugList.get(position).getDrugMoney() == null ? 0.0 : drugList.get(position).getDrugMoney();
                        // For rows other than the last one, the row's price times its quantity is
                        // subtracted. A null price counts as 0 and a null quantity as 1, so a 12.5
                        // drug with quantity 2 takes 25.00 off the total.
                        Double num = drugList.get(position).getTotalVal() == null ? 1D : drugList.get(position).getTotalVal();
                        totalMoney -= money * num;
                        tvMoney.setText(String.format(Locale.CHINESE, "%.2f", totalMoney));
                    } else {
                        // Removing the only row resets the total to exactly 0 and hides the sum
                        // bar, instead of subtracting.
                        totalMoney = 0.0;
                        rlSum.setVisibility(View.GONE);
                    }
                    drugList.remove(position);
                    drugAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onModify(View view, int position) {
                // The row and its index are sent to the edit screen. The index comes back in the
                // result so the edit is written onto the same row.
                XOQueryCFTemplateDetailBean.DrugListBean oldBean = drugList.get(position);
                if (oldBean != null) {
                    Intent intent = new Intent(context, XOModifyDrugTwoActivity.class);
                    intent.putExtra("xo_modify_drug", oldBean);
                    intent.putExtra("xo_modify_drug_position", position);
                    // Request code 60009 is routed to the modify branch of onActivityResult.
                    startActivityForResult(intent, 60009);
                }
            }
        });

        // Two requests start at once: the diagnosis list, so the card picker can open without
        // waiting, and the template detail.
        loadDiagnoseList(true);
        loadTemplateDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled, or that carry another request code, change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 60006://添加药品
                    // A new drug is appended and its price times quantity is added to the total.
                    // The same defaults apply, null price as 0 and null quantity as 1, so 8.0 with
                    // a null quantity adds 8.00.
                    XOQueryCFTemplateDetailBean.DrugListBean addDrug =
                            (XOQueryCFTemplateDetailBean.DrugListBean) data.getSerializableExtra("xo_add_drug_bean");
                    if (addDrug != null) {
                        Double money = addDrug.getDrugMoney() == null ? 0.0 : addDrug.getDrugMoney();
                        Double num = addDrug.getTotalVal() == null ? 1D : addDrug.getTotalVal();
                        totalMoney += money * num;
                        tvMoney.setText(String.format(Locale.CHINESE, "%.2f", totalMoney));
                        rlSum.setVisibility(View.VISIBLE);
                        drugList.add(addDrug);
                        drugAdapter.notifyDataSetChanged();
                    }
                    break;
                case 60009://修改药品
                    // The returned position can be -1 if the extra is missing. In that case no row
                    // is changed, but the total below is still recomputed.
                    Integer position = data.getIntExtra("xo_modify_drug_position", -1);
                    XOQueryCFTemplateDetailBean.DrugListBean newModifyDrug =
                            (XOQueryCFTemplateDetailBean.DrugListBean) data.getSerializableExtra("xo_modify_drug_bean");
                    if (newModifyDrug != null) {
                        if (position >= 0 && drugList.size() > position) {
                            // Each field is copied into the existing row object rather than
                            // replacing it, with null mapped to "", 0 or 1. The adapter keeps the
                            // same instance.
                            String drugName = newModifyDrug.getDrugName() == null ? "" : newModifyDrug.getDrugName();
                            String drugSpecs = newModifyDrug.getDrugSpecs() == null ? "" : newModifyDrug.getDrugSpecs();
                            Double totalVal = newModifyDrug.getTotalVal() == null ? 1D : (newModifyDrug.getTotalVal());
                            String totalName = newModifyDrug.getTotalName() == null ? "" : newModifyDrug.getTotalName();
                            String useName = newModifyDrug.getUseName() == null ? "" : newModifyDrug.getUseName();
                            String freName = newModifyDrug.getFreName() == null ? "" : newModifyDrug.getFreName();
                            Double doseVal = newModifyDrug.getDoseVal() == null ? 0D : newModifyDrug.getDoseVal();
                            String doseName = newModifyDrug.getDoseName() == null ? "" : newModifyDrug.getDoseName();
                            String dStoreName = newModifyDrug.getdStoreName() == null ? "" : newModifyDrug.getdStoreName();
                            String remarks = newModifyDrug.getRemarks() == null ? "" : newModifyDrug.getRemarks();
                            Double drugMoney = newModifyDrug.getDrugMoney() == null ? 0D : newModifyDrug.getDrugMoney();
                            Integer days = newModifyDrug.getDays() == null ? 0 : newModifyDrug.getDays();
                            String drugType = newModifyDrug.getDrugType() == null ? "" : newModifyDrug.getDrugType();
                            String drugQuality = newModifyDrug.getDrugQuality() == null ? "" : newModifyDrug.getDrugQuality();
                            String pefDoseUnitLv = newModifyDrug.getPefDoseUnitLv() == null ? "" : newModifyDrug.getPefDoseUnitLv();
                            String drugCode = newModifyDrug.getDrugCode() == null ? "" : newModifyDrug.getDrugCode();
                            String useCode = newModifyDrug.getUseCode() == null ? "" : newModifyDrug.getUseCode();
                            String freCode = newModifyDrug.getFreCode() == null ? "" : newModifyDrug.getFreCode();
                            String dStoreCode = newModifyDrug.getdStoreCode() == null ? "" : newModifyDrug.getdStoreCode();

                            drugList.get(position).setDrugName(drugName);
                            drugList.get(position).setDrugSpecs(drugSpecs);
                            drugList.get(position).setTotalVal(totalVal);
                            drugList.get(position).setTotalName(totalName);
                            drugList.get(position).setUseName(useName);
                            drugList.get(position).setFreName(freName);
                            drugList.get(position).setDoseVal(doseVal);
                            drugList.get(position).setDoseName(doseName);
                            drugList.get(position).setdStoreName(dStoreName);
                            drugList.get(position).setRemarks(remarks);
                            drugList.get(position).setDrugMoney(drugMoney);
                            drugList.get(position).setDays(days);
                            drugList.get(position).setDrugType(drugType);
                            drugList.get(position).setDrugQuality(drugQuality);
                            drugList.get(position).setPefDoseUnitLv(pefDoseUnitLv);
                            drugList.get(position).setDrugCode(drugCode);
                            drugList.get(position).setUseCode(useCode);
                            drugList.get(position).setFreCode(freCode);
                            drugList.get(position).setdStoreCode(dStoreCode);
                        }

                        // The total is rebuilt from every row instead of being adjusted, because
                        // the old price and quantity are overwritten above. Example: rows of
                        // 10.0×2 and 3.5 with a null quantity give 20 + 3.5, shown as 23.50.
                        totalMoney = 0.0;
                        if (drugList != null && drugList.size() > 0) {
                            for (int i = 0; i < drugList.size(); i++) {
                                Double money = drugList.get(i).getDrugMoney() == null ? 0.0 : drugList.get(i).getDrugMoney();
                                Double num = drugList.get(i).getTotalVal() == null ? 1D : drugList.get(i).getTotalVal();
                                totalMoney += money * num;
                            }
                        }
                        // Totals are always shown with two decimals.
                        tvMoney.setText(String.format(Locale.CHINESE, "%.2f", totalMoney));
                        rlSum.setVisibility(View.VISIBLE);
                        drugAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.mReturn, R.id.iv_one, R.id.tv_one, R.id.tv_two, R.id.rl_number, R.id.iv_minus, R.id.iv_add, R.id.iv_status,
            R.id.tv_add_drug, R.id.tv_add, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturn://返回
                finish();
                break;
            // Clearing the text also fires the etOne watcher, which hides the clear icon.
            case R.id.iv_one:
                templateName = "";
                etOne.setText("");
                break;
            // Type "0" needs a card number, so this tab reveals the card row. tv_two selects type
            // "1" and hides it.
            case R.id.tv_one:
                if (!oneTabLocked) {
                    tvOne.setBackgroundResource(R.drawable.bg_tab_selected);
                    tvOne.setTextColor(Color.parseColor("#017572"));
                    tvTwo.setBackgroundResource(R.drawable.bg_tab_unselected);
                    tvTwo.setTextColor(Color.parseColor("#a0a0a0"));
                    modelType = "0";
                }
                twoTabLocked = false;
                rlNumber.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_two:
                if (!twoTabLocked) {
                    tvOne.setBackgroundResource(R.drawable.bg_tab_unselected);
                    tvOne.setTextColor(Color.parseColor("#a0a0a0"));
                    tvTwo.setBackgroundResource(R.drawable.bg_tab_selected);
                    tvTwo.setTextColor(Color.parseColor("#017572"));
                    modelType = "1";
                }
                oneTabLocked = false;
                rlNumber.setVisibility(View.GONE);
                break;
            // If the diagnosis list is still empty, this only starts a reload and does not open
            // the popup, so the user has to tap again once rows arrive.
            case R.id.rl_number://选择卡号
                if (diagnoseItems != null && diagnoseItems.size() > 0) {
                    showDiagnosePopup();
                } else {
                    loadDiagnoseList(true);
                }
                break;
            // Request code 60006 is routed to the add branch of onActivityResult.
            case R.id.tv_add_drug://添加药品
                Intent intent = new Intent(context, XOAddDrugTwoActivity.class);
                startActivityForResult(intent, 60006);
                break;
            // The minus and plus buttons step sort within 1 to 999. They rewrite etNum, whose
            // watcher re-parses the same value, and place the caret at the end.
            case R.id.iv_minus:
                if (sort > 1) {
                    sort--;
                    if (sort == 1) {
                        ivMinus.setImageResource(R.drawable.ic_minus_disabled);
                        ivAdd.setImageResource(R.drawable.ic_add_enabled);
                    } else {
                        ivMinus.setImageResource(R.drawable.ic_minus_enabled);
                        ivAdd.setImageResource(R.drawable.ic_add_enabled);
                    }
                    etNum.setText("" + sort);
                    etNum.setSelection(("" + sort).length());
                } else {
                    ToastUtils.show("模版排序限制为1~999");
                }
                break;
            case R.id.iv_add:
                if (sort < 999) {
                    sort++;
                    if (sort == 999) {
                        ivMinus.setImageResource(R.drawable.ic_minus_enabled);
                        ivAdd.setImageResource(R.drawable.ic_add_disabled);
                    } else {
                        ivMinus.setImageResource(R.drawable.ic_minus_enabled);
                        ivAdd.setImageResource(R.drawable.ic_add_enabled);
                    }
                    etNum.setText("" + sort);
                    etNum.setSelection(("" + sort).length());
                } else {
                    ToastUtils.show("模版排序限制为1~999");
                }
                break;
            // Each tap flips the flag and writes the other state code. While stateEnabled is true
            // a tap sets state "1" with the on icon, otherwise it sets "0" with the off icon.
            case R.id.iv_status:
                if (stateEnabled) {
                    ivStatus.setImageResource(R.drawable.ic_switch_on);
                    tvStatus.setText("停用");
                    state = "1";
                } else {
                    ivStatus.setImageResource(R.drawable.ic_switch_off);
                    tvStatus.setText("启用");
                    state = "0";
                }
                stateEnabled = !stateEnabled;
                break;
            case R.id.tv_add://保存模板
                // Checks run in a fixed order and each shows a toast and stops at the first
                // failure: name, type, card number for type "0", a non-empty sort, at least one
                // drug, a sort that parses, the 1 to 999 range, then the template id.
                String tName = etOne.getText().toString().trim();
                if (tName.equals("")) {
                    ToastUtils.show("请输入模板名称");
                    return;
                }
                if (modelType.equals("")) {
                    ToastUtils.show("请选择模板类型");
                    return;
                } else if (modelType.equals("0") && (cardNo == null || cardNo.equals(""))) {
                    ToastUtils.show("请选择就诊卡号");
                    return;
                }
                // The sort is read back from the field, not from the sort field, so a typed
                // out-of-range value is caught by the range check below.
                String tNum = etNum.getText().toString().trim();
                if (tNum.equals("")) {
                    ToastUtils.show("请输入排序");
                    return;
                }
                if (drugList == null || drugList.size() == 0) {
                    ToastUtils.show("请先添加药品");
                    return;
                }
                // Text that is not a valid int stops the save without any message.
                int tNumber;
                try {
                    tNumber = Integer.parseInt(tNum);
                } catch (Exception e) {
                    //not number
                    return;
                }
                // A sort of 1000 or 0 shows the range toast here even though the box accepted it.
                if (tNumber <= 0 || tNumber >= 1000) {
                    ToastUtils.show("模版排序限制为1~999");
                    return;
                }

                if (isNewTemplate) {
                    break;
                }
                //修改
                if (templateId.equals("")) {
                    ToastUtils.show("模板id不能为空");
                    return;
                }

                // The drug list is turned into JSON with Gson when the button is pressed. The
                // confirm dialog then passes that string, the name and the sort text to
                // saveTemplate.
                String list = new Gson().toJson(drugList);
                new ConfirmDialog(context, 1)
                        .setTitle("提示")
                        .setMessage("确认保存处方模板？")
                        .onConfirm(new Action0() {
                            @Override
                            public void call() {
                                saveTemplate(tName, tNum, list);
                            }
                        });
                break;
            case R.id.tv_delete://删除处方
                // Delete asks for confirmation only when a template id is present. With no id the
                // tap does nothing.
                if (!templateId.equals("")) {
                    new ConfirmDialog(context, 1)
                            .setTitle("提示")
                            .setMessage("确认删除处方模板？")
                            .onConfirm(new Action0() {
                                @Override
                                public void call() {
                                    deleteTemplate();
                                }
                            });
                }
                break;
        }
    }

    //删除模板
    public void deleteTemplate() {
        // The template is identified by "modelId". Only result code "0" with a non-null bean shows
        // the server message and closes the screen. Other outcomes leave the screen open without a
        // message.
        HashMap<String, Object> params = new HashMap<>();
        params.put("modelId", templateId);

        new DeleteCFTemplateTask(context, params)
                .execute(new Action2<XODeleteCFTemplateBean, String>() {
                    @Override
                    public void call(XODeleteCFTemplateBean bean, String code) {
                        // Returns early when the activity is already finishing, so a late result
                        // cannot show a toast or call finish again.
                        if (context.isFinishing()) {
                            return;
                        }

                        if (TextUtils.equals(code, "0")) {
                            if (bean != null) {
                                ToastUtils.show(bean.getResMsg() == null ? "" : bean.getResMsg());
                                finish();
                            }
                        } else if (TextUtils.equals(code, "1")) {
                        }
                    }
                });
    }

    //加载指定模板详情
    public void loadTemplateDetail() {
        // Queries the detail by templateId. A successful result with a non-empty drug list
        // replaces the rows, and the model info is pushed into the form fields.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", templateId);
        new QueryCFTemplateDetailTask(context, params).execute(new Action2<XOQueryCFTemplateDetailBean, String>() {
            @Override
            public void call(XOQueryCFTemplateDetailBean bean, String code) {
                // A late result is dropped if the screen is closing.
                if (context.isFinishing()) {
                    return;
                }

                if (TextUtils.equals(code, "0")) {
                    if (bean != null) {
                        List<XOQueryCFTemplateDetailBean.DrugListBean> dList = bean.getDrugList();
                        //处理药品集合  -- 添加到recycler
                        if (dList != null && dList.size() > 0) {
                            // An empty or missing drug list from the server leaves the current
                            // rows and total unchanged.
                            drugList.clear();
                            checkedMap.clear();
                            drugList.addAll(dList);

                            // Each row's price times quantity is added onto whatever totalMoney
                            // already holds, which is 0.0 on a fresh screen.
                            for (int i = 0; i < drugList.size(); i++) {
                                checkedMap.put(i, false);
                                Double money = drugList.get(i).getDrugMoney() == null ? 0.0 : drugList.get(i).getDrugMoney();
                                Double num = drugList.get(i).getTotalVal() == null ? 1D : drugList.get(i).getTotalVal();
                                totalMoney += money * num;
                            }
                            tvMoney.setText(String.format(Locale.CHINESE, "%.2f", totalMoney));
                            rlSum.setVisibility(View.VISIBLE);
                            drugAdapter.notifyDataSetChanged();
                        }


                        //处理modelInfo
                        XOQueryCFTemplateDetailBean.ModelInfoBean modelInfo = bean.getModelInfo();
                        // Missing numeric fields become -1. The checks below then leave the tab,
                        // sort and switch at their current defaults.
                        if (modelInfo != null) {
                            // These locals shadow the fields of the same names, so the field
                            // writes below use the qualified this form.
                            String id = modelInfo.getId() == null ? "" : modelInfo.getId();
                            Integer modelType = modelInfo.getModelType() == null ? -1 : modelInfo.getModelType();
                            String name = modelInfo.getName() == null ? "" : modelInfo.getName();
                            cardNo = modelInfo.getCardNo() == null ? "" : modelInfo.getCardNo();
                            Integer sort = modelInfo.getSort() == null ? -1 : modelInfo.getSort();
                            Integer state = modelInfo.getState() == null ? -1 : modelInfo.getState();
                            String operUser = modelInfo.getOperUser() == null ? "" : modelInfo.getOperUser();
                            String operTime = modelInfo.getOperTime() == null ? "" : modelInfo.getOperTime();

                            // An empty card number keeps the hint text in tvCard, but it still
                            // clears cardNo.
                            if (!cardNo.equals("")) {
                                tvCard.setText(cardNo);
                                tvCard.setTextColor(Color.parseColor("#333333"));
                            }
                            if (!name.equals("")) {
                                templateName = name;
                                // Setting the text fires the etOne watcher, which also updates
                                // templateName.
                                etOne.setText(name);
                            }
                            // Types other than 0 or 1 select neither tab, so modelType stays ""
                            // and save asks for a type.
                            if (modelType == 0) {
                                tvOne.setBackgroundResource(R.drawable.bg_tab_selected);
                                tvOne.setTextColor(Color.parseColor("#017572"));
                                tvTwo.setBackgroundResource(R.drawable.bg_tab_unselected);
                                tvTwo.setTextColor(Color.parseColor("#a0a0a0"));
                                XODoctorCFTemplateBJActivity.this.modelType = "0";
                                rlNumber.setVisibility(View.VISIBLE);
                            } else if (modelType == 1) {
                                tvOne.setBackgroundResource(R.drawable.bg_tab_unselected);
                                tvOne.setTextColor(Color.parseColor("#a0a0a0"));
                                tvTwo.setBackgroundResource(R.drawable.bg_tab_selected);
                                tvTwo.setTextColor(Color.parseColor("#017572"));
                                XODoctorCFTemplateBJActivity.this.modelType = "1";
                                rlNumber.setVisibility(View.GONE);
                            }
                            // Only values above 1 are applied. A stored sort of 1 or a missing
                            // sort leaves the field and sort at their existing values.
                            if (sort > 1) {
                                XODoctorCFTemplateBJActivity.this.sort = sort;
                                etNum.setText("" + sort);
                                etNum.setSelection(("" + sort).length());
                            }
                            // A state of 0 shows the off icon with stateEnabled true. A state of 1
                            // shows the on icon with stateEnabled false. The iv_status handler
                            // flips between these two pairs.
                            if (state == 0) {
                                ivStatus.setImageResource(R.drawable.ic_switch_off);
                                tvStatus.setText("启用");
                                XODoctorCFTemplateBJActivity.this.state = "0";
                                stateEnabled = true;
                            } else if (state == 1) {
                                ivStatus.setImageResource(R.drawable.ic_switch_on);
                                tvStatus.setText("停用");
                                XODoctorCFTemplateBJActivity.this.state = "1";
                                stateEnabled = false;
                            }
                        }
                    }
                } else if (TextUtils.equals(code, "1")) {
                }
            }
        });
    }

    /**
     * isRefresh resets to page 1 and replaces the rows. Otherwise the current page is fetched and
     * appended.
     */
    public void loadDiagnoseList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The request is scoped to the logged-in user's code and uses searchKey as the filter.
        params.put("docCode", UserUtils.getUserCode());
        params.put("search", searchKey);
        params.put("page", page);
        params.put("rows", pageSize);
        new QueryDiagnoseListTask(context, params)
                .execute(new Action2<List<XOQueryDiagnoseListBean>, String>() {
                    @Override
                    public void call(List<XOQueryDiagnoseListBean> data, String code) {
                        // A result arriving after the screen starts closing is ignored.
                        if (context.isFinishing()) {
                            return;
                        }

                        if (TextUtils.equals(code, "0")) {
                            if (isRefresh) {
                                // A refresh that returns no rows keeps the earlier list instead of
                                // clearing it.
                                if (data != null && data.size() > 0) {
                                    diagnoseItems.clear();
                                    diagnoseItems.addAll(data);
                                    // 列表弹窗尚未打开时适配器为空
                                    if (diagnoseAdapter != null) {
                                        diagnoseAdapter.notifyDataSetChanged();
                                        diagnoseRecycler.scrollToPosition(0);
                                    }
                                }
                            } else {
                                // Load-more is only triggered from inside the popup, which creates
                                // diagnoseAdapter before the user can scroll.
                                if (data != null && data.size() > 0) {
                                    diagnoseItems.addAll(data);
                                    diagnoseAdapter.notifyDataSetChanged();
                                } else {
                                    // Undoes the increment made in onLoadMore, so an empty page is
                                    // requested again on the next pull.
                                    page--;
                                }
                            }

                        } else if (TextUtils.equals(code, "1")) {
                        }
                    }
                });
    }

    //保存模板
    public void saveTemplate(String tName, String tNum, String list) {
        // Builds the save request from the field values validated in onClick, plus the name, sort
        // text and drug JSON passed in.
        HashMap<String, Object> params = new HashMap<>();
        params.put("modelType", modelType);
        params.put("name", tName);
        // cardNo is sent only for type "0", so a card chosen before switching to type "1" is not
        // submitted.
        if (modelType.equals("0")) {
            params.put("cardNo", cardNo);
        }
        params.put("sort", tNum);
        params.put("docCode", UserUtils.getUserCode());
        // The id parameter makes the request update this template rather than create a new one.
        if (!isNewTemplate) {
            params.put("id", templateId);
        }
        params.put("state", state);//状态 0启用 1停用
        params.put("drugListJson", list);

        new SaveCFTemplateTask2(context, params)
                .execute(new Action2<XOSaveCFTemplateBean, String>() {
                    @Override
                    public void call(XOSaveCFTemplateBean bean, String code) {
                        if (context.isFinishing()) {
                            return;
                        }

                        // As with delete, only code "0" with a bean shows the server message and
                        // closes the screen. Other codes leave the form as it is so the user can
                        // try again.
                        if (TextUtils.equals(code, "0")) {
                            if (bean != null) {
                                ToastUtils.show(bean.getResMsg() == null ? "" : bean.getResMsg());
                                finish();
                            }
                        } else if (TextUtils.equals(code, "1")) {
                        }
                    }
                });
    }

}
