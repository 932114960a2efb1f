/*
 * Builds and saves a prescription template from a name, a type of "0" or "1", a visit card number
 * (needed only for type "0"), a sort value kept between 1 and 999, an enabled or disabled state,
 * and a list of drugs filled in by child screens. Drugs come back through onActivityResult, which
 * adds or edits entries in the shared drugs list and keeps totalMoney as the sum of each drug's
 * money times its quantity. Each input change sets one of the flags nameFilled, typeSelected,
 * cardSelected, countValid or hasDrugs and calls updateSaveButton, which only recolors the save
 * button, so the save click checks every input again itself. Card numbers are fetched page by page
 * by loadDiagnoseList into diagnoseItems and picked from a popup built by showDiagnoseDialog. A
 * confirmed save turns the drugs into JSON and posts them with the form values through
 * saveTemplate, which closes the screen when the server replies with code "0" and a body.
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
import com.hr.deanoffice.bean.XOAddDrugBean;
import com.hr.deanoffice.bean.XOQueryDiagnoseListBean;
import com.hr.deanoffice.bean.XOQueryPatientInfoTwoBean;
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

import rx.functions.Action0;
import rx.functions.Action2;

public class XONewAddCFTemplateActivity extends BaseActivity {
    @BindView(R.id.iv_one)
    ImageView ivOne;//模板名称，清除按钮
    @BindView(R.id.et_one)
    EditText etOne;//模板名称
    @BindView(R.id.tv_one)
    TextView tvOne;//模板类型0
    @BindView(R.id.tv_two)
    TextView tvTwo;//模板类型1
    @BindView(R.id.tv_card)
    TextView tvCard;//就诊卡号
    @BindView(R.id.rv)
    RecyclerView rv;//药品列表
    @BindView(R.id.rl_sum)
    RelativeLayout rlSum;//总费用父布局
    @BindView(R.id.tv_money)
    TextView tvMoney;//费用
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;//就诊卡号布局
    @BindView(R.id.iv_minus)
    ImageView ivMinus;//排序减
    @BindView(R.id.et_num)
    EditText etNum;//排序值
    @BindView(R.id.iv_add)
    ImageView ivAdd;//排序加
    @BindView(R.id.tv_status)
    TextView tvStatus;//启用状态
    @BindView(R.id.iv_status)
    ImageView ivStatus;//启用状态按钮
    @BindView(R.id.tv_add)
    TextView tvAdd;//保存

    /**
     * Built again on every showDiagnoseDialog call; the row click and cancel handlers dismiss
     * whichever popup was built last.
     */
    private PopupDialog popupDialog;//就诊卡号弹框
    private SmartRefreshLayout refreshLayout;
    private RecyclerView diagnoseRecycler;
    private XODiagnoseListAdapter diagnoseAdapter;//就诊卡号列表适配器

    /**
     * Sent to the server only for type "0"; filled from the launching intent or from a row picked
     * in the popup.
     */
    private String cardNo = "";//就诊卡号
    private String templateName = "";//模板名称
    private String modelType = "";//模板类型 (0 或 1)
    /**
     * True while the template is enabled; iv_status flips it together with state, and the two
     * always change in the same click.
     */
    private boolean statusEnabled = true;//是否启用
    /**
     * Decides whether saveTemplate sends an id and whether the save click opens the confirm
     * dialog.
     */
    private boolean isNew = true;//是否是新建模板(默认是新建)
    /**
     * The +/- buttons keep this between 1 and 999; the sort field's watcher sets it to 0 while the
     * field is blank.
     */
    private Integer sortNum = 1;//模板排序值
    private String state = "0";//状态(0：启用，1：停用，默认为0)
    private String templateId = "";//模板id

    private XOAddDrugListAdapter drugAdapter;
    private List<XOAddDrugBean> drugs = new ArrayList<>();

    /**
     * Running sum of drugMoney times totalVal over drugs, shown in tvMoney with two decimals.
     */
    private Double totalMoney = 0.00;//药品费用

    private List<XOQueryDiagnoseListBean> diagnoseItems = new ArrayList<>();
    /**
     * One-based page for the card list request; load-more moves it forward and steps it back if
     * the page comes back empty.
     */
    private int page = 1;
    private int pageSize = 50;
    private String keyword = "";
    private XOQueryPatientInfoTwoBean patientInfo = new XOQueryPatientInfoTwoBean();//患者信息bean

    private boolean nameFilled = false;//是否填写了模板名称
    private boolean typeSelected = false;//是否选择了模板类型
    private boolean cardSelected = false;//是否选择了就诊卡号

    /**
     * False only while the sort field is blank or holds a value below 1.
     */
    private boolean countValid = true;//排序值是否合法

    private boolean hasDrugs = false;//是否列表中有药品

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xo_new_t_record;
    }

    @Override
    protected void init() {
        // If the extra is absent, patientInfo becomes null and the card stays unselected until a
        // row is picked from the popup.
        patientInfo = (XOQueryPatientInfoTwoBean) getIntent().getSerializableExtra("xo_patient_info_bean");
        if (patientInfo != null) {
            cardNo = patientInfo.getCardNo() == null ? "" : patientInfo.getCardNo();
            if (!cardNo.equals("")) {
                tvCard.setText(cardNo);
                tvCard.setTextColor(Color.parseColor("#333333"));
                cardSelected = true;
            }
        }

        addTextWatchers();

        drugs.clear();
        // The adapter is given the same list object, so adds, removals and in-place edits to drugs
        // show after notifyDataSetChanged.
        drugAdapter = new XOAddDrugListAdapter(context, drugs);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(drugAdapter);
        drugAdapter.setListener(new XOAddDrugListAdapter.OnItemActionListener() {
            @Override
            public void onDelete(View view, int position) {
                // The bounds check skips a position that no longer exists; the flags are still
                // refreshed below.
                if (drugs.size() > position) {
                    // With two or more rows, only this row's share is subtracted; e.g. a row with
                    // money 12.5 and quantity 2 takes 25.00 off the total.
                    if (drugs.size() > 1) {//list中有大于等于2条数据
                        Double drugMoney = drugs.get(position).getDrugMoney() == null ? 0 : drugs.get(position).getDrugMoney().doubleValue();//获取药品费用
                        Double countVal = drugs.get(position).getTotalVal() == null ? 1 : drugs.get(position).getTotalVal().doubleValue();//获取购药总数量

                        totalMoney = totalMoney - (drugMoney * countVal);
                        tvMoney.setText(String.format(Locale.CHINESE, "%.2f", totalMoney));
                    } else {//list中只剩下一条或者0条数据了
                        // Removing the last row resets the total to exactly zero and hides the sum
                        // row, which also clears any leftover from repeated double subtraction.
                        totalMoney = 0.00;
                        rlSum.setVisibility(View.GONE);
                    }

                    drugs.remove(position);
                    drugAdapter.notifyDataSetChanged();
                }

                // hasDrugs follows the list size after the removal, so deleting the only drug
                // turns the save button gray.
                if (drugs.size() >= 1) {
                    hasDrugs = true;
                } else {
                    hasDrugs = false;
                }
                updateSaveButton();
            }

            @Override
            public void onModify(View view, int position) {//跳转至修改购买药品界面
                // The position travels with the drug so the result can be written back into the
                // same row; 60009 routes the reply in onActivityResult.
                XOAddDrugBean drugBean = drugs.get(position);
                if (drugBean != null) {
                    Intent intent = new Intent(context, XOModifyDrugActivity.class);
                    intent.putExtra("xo_modify_drug", drugBean);
                    intent.putExtra("xo_modify_drug_position", position);

                    startActivityForResult(intent, 60009);
                }
            }
        });

        // Fetches the first card page up front so a tap on the card row can open the popup at
        // once.
        loadDiagnoseList(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so backing out of a child screen leaves the list and total
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 60006: {//新增购药记录
                    XOAddDrugBean item = (XOAddDrugBean) data.getSerializableExtra("xo_add_drug_bean");

                    if (item != null) {

                        // A null amount counts as 0 and a null quantity as 1, so a drug with no
                        // quantity adds its price once.
                        Double drugMoney = item.getDrugMoney() == null ? 0 : item.getDrugMoney().doubleValue();//获取药品费用
                        Double countVal = item.getTotalVal() == null ? 1 : item.getTotalVal().doubleValue();//获取购药总数量

                        // e.g. a total of 10.00 plus money 3.5 times quantity 4 gives 24.00.
                        totalMoney = totalMoney + (drugMoney * countVal);
                        tvMoney.setText(String.format(Locale.CHINESE, "%.2f", totalMoney));

                        rlSum.setVisibility(View.VISIBLE);

                        drugs.add(item);
                        drugAdapter.notifyDataSetChanged();

                        hasDrugs = true;
                        updateSaveButton();
                    }
                }
                break;
                case 60009: {//修改购药列表
                    // Defaults to -1 when the extra is missing, which the bounds check below
                    // rejects.
                    Integer pos = data.getIntExtra("xo_modify_drug_position", -1);

                    XOAddDrugBean drugBean = (XOAddDrugBean) data.getSerializableExtra("xo_modify_drug_bean");
                    if (drugBean != null) {
                        if (pos >= 0 && drugs.size() > pos) {
                            // Each field is copied onto the bean already at pos, with nulls
                            // replaced by "" or numeric defaults, so the row keeps the same object
                            // in drugs and in the adapter.
                            String drugName = drugBean.getDrugName() == null ? "" : drugBean.getDrugName();
                            String drugSpecs = drugBean.getDrugSpecs() == null ? "" : drugBean.getDrugSpecs();
                            Double totalVal = drugBean.getTotalVal() == null ? 1 : drugBean.getTotalVal().doubleValue();
                            String totalName = drugBean.getTotalName() == null ? "" : drugBean.getTotalName();
                            String useName = drugBean.getUseName() == null ? "" : drugBean.getUseName();
                            String freName = drugBean.getFreName() == null ? "" : drugBean.getFreName();
                            Double doseVal = drugBean.getDoseVal() == null ? 0 : drugBean.getDoseVal().doubleValue();
                            String doseName = drugBean.getDoseName() == null ? "" : drugBean.getDoseName();
                            String dStoreName = drugBean.getdStoreName() == null ? "" : drugBean.getdStoreName();
                            String remarks = drugBean.getRemarks() == null ? "" : drugBean.getRemarks();
                            Double drugMoney = drugBean.getDrugMoney() == null ? 0 : drugBean.getDrugMoney().doubleValue();
                            Integer days = drugBean.getDays() == null ? 0 : drugBean.getDays();
                            String drugType = drugBean.getDrugType() == null ? "" : drugBean.getDrugType();
                            String drugQuality = drugBean.getDrugQuality() == null ? "" : drugBean.getDrugQuality();
                            String pefDoseUnitLv = drugBean.getPefDoseUnitLv() == null ? "" : drugBean.getPefDoseUnitLv();

                            String drugCode = drugBean.getDrugCode() == null ? "" : drugBean.getDrugCode();
                            String useCode = drugBean.getUseCode() == null ? "" : drugBean.getUseCode();
                            String freCode = drugBean.getFreCode() == null ? "" : drugBean.getFreCode();
                            String dStoreCode = drugBean.getdStoreCode() == null ? "" : drugBean.getdStoreCode();

                            //修改购药列表
                            drugs.get(pos).setDrugName(drugName);
                            drugs.get(pos).setDrugSpecs(drugSpecs);
                            drugs.get(pos).setTotalVal(totalVal);
                            drugs.get(pos).setTotalName(totalName);
                            drugs.get(pos).setUseName(useName);
                            drugs.get(pos).setFreName(freName);
                            drugs.get(pos).setDoseVal(doseVal);
                            drugs.get(pos).setDoseName(doseName);
                            drugs.get(pos).setdStoreName(dStoreName);
                            drugs.get(pos).setRemarks(remarks);
                            drugs.get(pos).setDrugMoney(drugMoney);
                            drugs.get(pos).setDays(days);
                            drugs.get(pos).setDrugType(drugType);
                            drugs.get(pos).setDrugQuality(drugQuality);
                            drugs.get(pos).setPefDoseUnitLv(pefDoseUnitLv);

                            drugs.get(pos).setDrugCode(drugCode);
                            drugs.get(pos).setUseCode(useCode);
                            drugs.get(pos).setFreCode(freCode);
                            drugs.get(pos).setdStoreCode(dStoreCode);
                        }

                        // The total is rebuilt from every row because the edited row's old money
                        // and quantity are already overwritten; e.g. rows of 2 × 5 and 1.5 × 2
                        // give 13.00.
                        totalMoney = 0.00;
                        if (drugs != null && drugs.size() > 0) {
                            for (int i = 0; i < drugs.size(); i++) {
                                Double itemDrugMoney = drugs.get(i).getDrugMoney() == null ? 0 : drugs.get(i).getDrugMoney().doubleValue();//获取药品费用
                                Double itemCountVal = drugs.get(i).getTotalVal() == null ? 1 : drugs.get(i).getTotalVal().doubleValue();//获取购药总数量

                                totalMoney = totalMoney + (itemDrugMoney * itemCountVal);
                            }
                        }
                        tvMoney.setText(String.format(Locale.CHINESE, "%.2f", totalMoney));
                        // The sum row is shown even if the copy above was skipped for a bad
                        // position, since the total is still recomputed.
                        rlSum.setVisibility(View.VISIBLE);

                        drugAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
        }
    }

    @OnClick({R.id.mReturn, R.id.iv_one, R.id.tv_one, R.id.tv_two, R.id.rl_number, R.id.iv_minus, R.id.iv_add, R.id.iv_status, R.id.tv_add_drug, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturn://返回
                finish();
                break;
            case R.id.iv_one://模板名称后的叉号
                // Setting the text to empty also fires etOne's watcher, which sets the same values
                // and hides the clear icon.
                templateName = "";
                etOne.setText("");
                nameFilled = false;
                updateSaveButton();
                break;
            case R.id.tv_one://模板类型0
                // Highlights type "0" and grays type "1"; only type "0" shows the card row.
                tvOne.setBackgroundResource(R.drawable.bg_tl_bl_wk_20);
                tvOne.setTextColor(Color.parseColor("#017572"));
                tvTwo.setBackgroundResource(R.drawable.bg_tl_bl_22);
                tvTwo.setTextColor(Color.parseColor("#a0a0a0"));

                modelType = "0";

                rlNumber.setVisibility(View.VISIBLE);
                typeSelected = true;
                updateSaveButton();
                break;
            case R.id.tv_two://模板类型1
                tvOne.setBackgroundResource(R.drawable.bg_tl_bl_22);
                tvOne.setTextColor(Color.parseColor("#a0a0a0"));
                tvTwo.setBackgroundResource(R.drawable.bg_tl_bl_wk_20);
                tvTwo.setTextColor(Color.parseColor("#017572"));

                modelType = "1";

                // Type "1" needs no card, so the row is hidden; cardSelected keeps its value, but
                // updateSaveButton ignores it for this type.
                rlNumber.setVisibility(View.GONE);
                typeSelected = true;
                updateSaveButton();
                break;
            case R.id.rl_number://就诊卡号
                // With no rows yet, the tap only starts a fetch; the popup opens on a later tap
                // once items have arrived.
                if (diagnoseItems != null && diagnoseItems.size() > 0) {
                    showDiagnoseDialog();
                } else {
                    loadDiagnoseList(true);
                }
                break;
            case R.id.iv_minus://减号
                // Stops at 1; e.g. from 2 the value becomes 1 and the minus icon turns gray. While
                // the field is blank sortNum is 0, so minus shows the range message.
                if (sortNum > 1) {
                    sortNum = sortNum - 1;

                    if (sortNum == 1) {//最小是1
                        ivMinus.setImageResource(R.mipmap.minus_disable);
                        ivAdd.setImageResource(R.mipmap.add_ability);
                    } else {
                        ivMinus.setImageResource(R.mipmap.minus_ability);
                        ivAdd.setImageResource(R.mipmap.add_ability);
                    }

                    countValid = true;
                    // Writing the text fires etNum's watcher, which parses it again and sets the
                    // icons and countValid to match.
                    etNum.setText(sortNum + "");
                    etNum.setSelection((sortNum + "").length());
                } else {
                    ToastUtils.show("模版排序限制为1~999");
                }
                break;
            case R.id.iv_status://状态
                // When enabled, the tap switches to disabled: state "1" and the label "停用"; the
                // next tap switches back to state "0".
                if (statusEnabled) {//停用
                    ivStatus.setImageResource(R.mipmap.status_on);
                    tvStatus.setText("停用");
                    state = "1";//1：停用
                } else {//启用
                    ivStatus.setImageResource(R.mipmap.status_off);
                    tvStatus.setText("启用");
                    state = "0";//0：启用
                }
                statusEnabled = !statusEnabled;
                break;
            case R.id.tv_add_drug://添加药品
                Intent i = new Intent(context, XOAddDrugActivity.class);
                startActivityForResult(i, 60006);
                break;
            case R.id.iv_add://加号
                // Stops at 999; from a blank field, where sortNum is 0, the first tap gives 1.
                if (sortNum < 999) {
                    sortNum = sortNum + 1;

                    if (sortNum == 999) {//最大是999
                        ivMinus.setImageResource(R.mipmap.minus_ability);
                        ivAdd.setImageResource(R.mipmap.add_disable);
                    } else {
                        ivMinus.setImageResource(R.mipmap.minus_ability);
                        ivAdd.setImageResource(R.mipmap.add_ability);
                    }

                    countValid = true;
                    etNum.setText(sortNum + "");
                    etNum.setSelection((sortNum + "").length());
                } else {
                    ToastUtils.show("模版排序限制为1~999");
                }
                break;
            case R.id.tv_add://保存
                // Every input is checked again here, since the button color is only a hint and
                // this click is always handled.
                String name = etOne.getText().toString().trim();//模板名称
                if (name.equals("")) {
                    ToastUtils.show("请输入模板名称");
                    return;
                }
                if (modelType.equals("")) {
                    ToastUtils.show("请选择模板类型");
                    return;
                }
                if (modelType.equals("0")) {
                    if (tvCard.getText().toString().trim().equals("")) {
                        ToastUtils.show("请选择就诊卡号");
                        return;
                    }
                }

                String sort = etNum.getText().toString().trim();//排序
                if (sort.equals("")) {
                    ToastUtils.show("请输入排序");
                    return;
                }
                // Only parsed values below 1 are stopped here; text that fails to parse goes on to
                // the drug check.
                try {
                    int num = Integer.parseInt(sort);
                    if (num < 1) {
                        ToastUtils.show("模版排序限制为1~999");
                        return;
                    }
                } catch (Exception e) {

                }

                if (drugs == null || drugs.size() == 0) {
                    ToastUtils.show("请先添加药品");
                    return;
                }

                if (isNew) {//新增
                    // The JSON is made now, before the dialog opens, so it holds the drug list as
                    // it stands at this click.
                    String drugJsonStr = new Gson().toJson(drugs);

                    new ConfirmDialog(context, 1)
                            .setTitle("提示")
                            .setMessage("确认保存处方模板？")
                            .onConfirm(new Action0() {
                                @Override
                                public void call() {
                                    saveTemplate(name, sort, drugJsonStr);
                                }
                            });
                } else {//编辑
                    if (templateId.equals("")) {
                        ToastUtils.show("模板id不能为空");
                        return;
                    }
                }
                break;
        }
    }

    /**
     * 添加输入监听
     */
    private void addTextWatchers() {
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The setText calls below fire this same callback again; the updating flag makes
                // that nested call return at once instead of looping.
                if (updating) {
                    return;
                }
                updating = true;
                String diff = etNum.getText().toString().trim();//输入框当前内容

                // 根据当前的位置重新设置光标所在的位置
                if (s.toString().contains(" ")) {
                    cursorPos = (start + count) - 1;
                } else {
                    cursorPos = start + count;
                }

                if (!diff.equals("")) {//不为空
                    try {
                        // Text that doesn't parse as an int leaves sortNum, the icons and the
                        // field as they were.
                        sortNum = Integer.parseInt(diff);

                        if (sortNum <= 1) {
                            ivMinus.setImageResource(R.mipmap.minus_disable);
                            ivAdd.setImageResource(R.mipmap.add_ability);
                        } else if (sortNum > 1 && sortNum < 999) {
                            ivMinus.setImageResource(R.mipmap.minus_ability);
                            ivAdd.setImageResource(R.mipmap.add_ability);
                        } else if (sortNum >= 999) {
                            ivMinus.setImageResource(R.mipmap.minus_ability);
                            ivAdd.setImageResource(R.mipmap.add_disable);
                        }
                        // Rewrites the field with the trimmed text so the placeholder space goes
                        // away once a digit is typed.
                        etNum.setText(diff);
                        etNum.setSelection(cursorPos);
                    } catch (Exception e) {

                    }
                } else {//为空
                    // A blank field sets sortNum to 0, which marks the value invalid; a single
                    // space is put in with the caret after it, and the range message is shown.
                    sortNum = 0;
                    etNum.setText(" ");
                    etNum.setSelection(1);

                    ivMinus.setImageResource(R.mipmap.minus_disable);
                    ivAdd.setImageResource(R.mipmap.add_ability);
                    ToastUtils.show("模版排序限制为1~999");
                }
                updating = false;

                // A blank field or a typed 0 makes countValid false, which turns the save button
                // gray.
                if (sortNum >= 1) {
                    countValid = true;
                } else {
                    countValid = false;
                }
                updateSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the untrimmed text; the save click trims the name again before checking
                // it.
                templateName = charSequence + "";
                // Shows a warning at 30 or more characters on each change without cutting the
                // text.
                if (charSequence.length() >= 30) {
                    ToastUtils.show("模板名称限制30字内");
                }

                if (TextUtils.isEmpty(templateName)) {
                    ivOne.setVisibility(View.GONE);
                    nameFilled = false;
                } else {
                    ivOne.setVisibility(View.VISIBLE);
                    nameFilled = true;
                }
                updateSaveButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The clear icon is shown only while the name field has focus and is not empty.
        etOne.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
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

    /**
     * Used by etNum's watcher: a guard against its own nested calls, and the caret offset it
     * restores after rewriting the text.
     */
    private boolean updating = false;
    private Integer cursorPos = 0;

    /**
     * 更新保存按钮的显示(根据满足的保存条件来控制显示与否)
     */
    private void updateSaveButton() {
        // Turns the button green when every needed flag is set and gray otherwise; type "0" also
        // needs a card. This changes color only and does not enable or disable the button.
        if (modelType.equals("0")) {//类型0：需选择就诊卡号
            if (nameFilled && typeSelected && cardSelected && countValid && hasDrugs) {
                tvAdd.setBackgroundColor(Color.parseColor("#017571"));
            } else {
                tvAdd.setBackgroundColor(Color.parseColor("#a5a5a5"));
            }
        } else {//其他类型
            if (nameFilled && typeSelected && countValid && hasDrugs) {
                tvAdd.setBackgroundColor(Color.parseColor("#017571"));
            } else {
                tvAdd.setBackgroundColor(Color.parseColor("#a5a5a5"));
            }
        }
    }

    /**
     * 显示就诊卡号
     */
    private void showDiagnoseDialog() {
        // Each call builds a new view, adapter and popup bound to the shared diagnoseItems list,
        // so rows loaded earlier appear at once.
        View view = View.inflate(context, R.layout.pop_xo_diagnose_list_layout, null);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        diagnoseRecycler = view.findViewById(R.id.rv_diagnose);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        // 刷新与加载更多监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1000) ends the spinner after a fixed delay, not when the request
                // finishes.
                refreshLayout.finishRefresh(1000);
                page = 1;
                loadDiagnoseList(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);

                // Asks for the next page; loadDiagnoseList steps page back if that page comes back
                // empty.
                page++;
                loadDiagnoseList(false);
            }
        });

        diagnoseAdapter = new XODiagnoseListAdapter(context, diagnoseItems);
        diagnoseRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        diagnoseRecycler.setAdapter(diagnoseAdapter);

        diagnoseAdapter.setOnItemClickListener(new XODiagnoseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row's id card is used as the card number; a row without one is ignored and
                // the popup stays open.
                String cardId = diagnoseItems.get(position).getIdCard() == null ? "" : diagnoseItems.get(position).getIdCard();

                if (!cardId.equals("")) {
                    cardNo = cardId;
                    tvCard.setText(cardId);
                    tvCard.setTextColor(Color.parseColor("#333333"));
                    cardSelected = true;
                    updateSaveButton();
                    popupDialog.dismiss();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
            }
        });

        popupDialog = new PopupDialog(context, view);
        popupDialog.show();
    }

    /**
     * 获取就诊卡号数据
     *
     * @param isRefresh 是否刷新(true：刷新，false：加载更多)
     */
    public void loadDiagnoseList(final boolean isRefresh) {
        // A refresh always starts again from page 1; load-more uses page as the caller left it.
        if (isRefresh) {
            page = 1;
        }

        HashMap<String, Object> parmaMap = new HashMap<>();
        parmaMap.put("docCode", UserUtils.getUserCode());
        parmaMap.put("search", keyword);
        parmaMap.put("page", page);
        parmaMap.put("rows", pageSize);

        new QueryDiagnoseListTask(context, parmaMap).execute(new Action2<List<XOQueryDiagnoseListBean>, String>() {
            @Override
            public void call(List<XOQueryDiagnoseListBean> datas, String code) {

                // The reply can arrive after the screen has closed; returning here avoids touching
                // views of a finished activity.
                if (context.isFinishing()) {
                    return;
                }

                if (TextUtils.equals(code, "0")) {
                    if (isRefresh) {//刷新
                        // An empty refresh keeps the old rows. The adapter is null until the popup
                        // has been shown once, as with the first fetch from init.
                        if (datas != null && datas.size() > 0) {
                            diagnoseItems.clear();
                            diagnoseItems.addAll(datas);
                            // 弹框未显示过时列表控件尚未创建
                            if (diagnoseAdapter != null) {
                                diagnoseAdapter.notifyDataSetChanged();

                                diagnoseRecycler.scrollToPosition(0);
                            }
                        }
                    } else {//加载更多
                        if (datas != null && datas.size() > 0) {
                            diagnoseItems.addAll(datas);
                            diagnoseAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page steps page back, so the next load-more asks for the
                            // same page again.
                            page--;
                        }
                    }
                } else if (TextUtils.equals(code, "1")) {

                }
            }
        });
    }

    /**
     * 保存处方模板
     *
     * @param name         模版名称
     * @param sort         排序
     * @param drugListJson 药品列表json
     */
    public void saveTemplate(String name, String sort, String drugListJson) {
        HashMap<String, Object> parmaMap = new HashMap<>();
        parmaMap.put("modelType", modelType);
        parmaMap.put("name", name);
        // cardNo is sent only for type "0", and id only when isNew is false.
        if (modelType.equals("0")) {
            parmaMap.put("cardNo", cardNo);
        }
        parmaMap.put("sort", sort);
        parmaMap.put("docCode", UserUtils.getUserCode());
        if (!isNew) {
            parmaMap.put("id", templateId);
        }
        // "0" means enabled and "1" disabled, as set by the iv_status toggle.
        parmaMap.put("state", state);
        parmaMap.put("drugListJson", drugListJson);

        new SaveCFTemplateTask2(context, parmaMap).execute(new Action2<XOSaveCFTemplateBean, String>() {
            @Override
            public void call(XOSaveCFTemplateBean data, String code) {

                if (context.isFinishing()) {
                    return;
                }

                // The screen closes only on code "0" with a body; a null resMsg shows an empty
                // message.
                if (TextUtils.equals(code, "0")) {
                    if (data != null) {
                        ToastUtils.show(data.getResMsg() == null ? "" : data.getResMsg());

                        finish();
                    }
                } else if (TextUtils.equals(code, "1")) {

                }
            }
        });
    }
}
