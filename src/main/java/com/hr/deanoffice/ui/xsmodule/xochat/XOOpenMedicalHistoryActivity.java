/*
 * Lets a doctor fill in and submit a medical record for one order. The order number comes in as an
 * Intent extra, the patient's details are fetched with it, and seven text fields plus a
 * first-visit or return-visit choice are posted by saveMedicalRecord. The record can be prefilled
 * from a template picked in another activity (request 60007). The diagnosis field is filled only
 * through a paged search popup or from that template. The current text can also be saved as a
 * template through a second popup that asks for a name, a type, a sort value and an enabled state.
 * Shared fields carry state between these paths: each record EditText is mirrored into a String
 * field, cardNo and patientInfoJson come from the patient request, diagnosisCode travels with the
 * diagnosis name, and every network callback returns early once the activity is finishing.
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

import com.google.gson.Gson;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOClinicDiagnoseListBean;
import com.hr.deanoffice.bean.XOQueryBLTemplateListBean;
import com.hr.deanoffice.bean.XOQueryPatientInfoBean;
import com.hr.deanoffice.bean.XOSaveBLTemplateBean;
import com.hr.deanoffice.bean.XOSaveMedicalBean;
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

import rx.functions.Action0;
import rx.functions.Action2;

/**
 * 方诊-开具病历
 */
public class XOOpenMedicalHistoryActivity extends BaseActivity {

    /**
     * fl, ivEmpty and tvError form the page's status overlay; the four state methods below set
     * their visibility in fixed combinations, null-checking each view first.
     */
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * tvOne and tvTwo are the first-visit and return-visit toggle for the record; the chosen one
     * gets the bordered background and #017572 text, and the choice is kept in diagnosisType.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    /**
     * Each etX pairs with the ivX of the same suffix as its clear icon and with a String mirror
     * field that its TextWatcher keeps in step.
     */
    @BindView(R.id.et_one)
    EditText etOne;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    /**
     * tvThree to tvSeven are display-only patient labels filled by loadPatientInfo with
     * department, name, sex, age and visit time.
     */
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    /**
     * tvAdd opens the save-as-template popup, but only after the record type and the first three
     * fields pass the checks in onClick.
     */
    @BindView(R.id.tv_add)
    TextView tvAdd;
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
     * tvSubmit starts record submission, gated by the checks in onClick and then by a confirm
     * dialog.
     */
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * 主诉
     */
    private String mainComplaint = "";

    /**
     * 现病史
     */
    private String presentIllness = "";

    /**
     * 既往史
     */
    private String pastHistory = "";

    /**
     * 过敏史
     */
    private String allergyHistory = "";

    /**
     * 辅助检查
     */
    private String auxiliaryExam = "";

    /**
     * 临床诊断
     */
    private String diagnosisText = "";

    /**
     * 处理意见
     */
    private String handleOpinion = "";

    /**
     * 模板名称
     */
    private String templateName = "";

    /**
     * 订单编号
     */
    private String orderNo = "";

    /**
     * 就诊卡号
     */
    private String cardNo = "";

    /**
     * 模板类型  0初诊、1复诊
     */
    private String modelType = "";

    /**
     * 启用或停用 模板时选用 0启用   1停用
     */
    private String enabledState = "0";

    /**
     * 模板id
     */
    private String templateId = "";

    /**
     * 病历类型   0初诊、1复诊
     */
    private String diagnosisType = "";

    /**
     * 是否是新增模板
     */
    private boolean newTemplate = true;

    /**
     * 患者信息
     */
    private XOQueryPatientInfoBean patientInfo = new XOQueryPatientInfoBean();

    /**
     * 为true时点击初诊不切换类型
     */
    private boolean initDiagnosisFlag = false;

    /**
     * 为true时点击复诊不切换类型
     */
    private boolean revisitDiagnosisFlag = false;

    /**
     * 模板名称EditText的初始值
     */
    private String initialTemplateName = "";

    /**
     * 复制新建弹窗
     */
    private PopupDialog templateDialog;

    /**
     * 诊断搜索弹窗
     */
    private PopupDialog searchDialog;

    /**
     * 默认排序
     */
    private Integer defaultSort = 1;

    /**
     * 存储顺序、排序
     */
    private Integer sortOrder = 1;

    /**
     * 模板名称EditText中是否有值   false=无   true=有
     */
    private boolean nameFilled = false;

    /**
     * 模板类型选择   false=无   true=有
     */
    private boolean typeSelected = false;

    /**
     * 模板排序EditText是否填值   false=无  true=有
     */
    private boolean sortFilled = false;

    /**
     * 启停开关状态 默认true=启用
     */
    private boolean enabled = true;

    /**
     * 存储排序点击减号或者输入值
     */
    private String sortInput = "";

    /**
     * 排序输入框是否正在被代码修改，防止重复回调
     */
    private boolean updatingSort = false;

    /**
     * 顺序、排序输入值转为整时光标的位置
     */
    private Integer cursorPos = 0;

    /**
     * 保存按钮
     */
    private TextView btnSave;

    /**
     * 患者信息JSON，保存病历接口入参
     */
    private String patientInfoJson = "";

    /**
     * 诊断代码
     */
    private String diagnosisCode = "";
    //诊断适配器、数据集合
    private XOClinicDiagnoseListAdapter adapter;
    /**
     * Passed to each new adapter in showSearchDialog; loadDiagnoseList clears and refills this
     * list in place before notifyDataSetChanged, and item clicks read rows from it by position. It
     * also keeps rows loaded before any popup exists.
     */
    private List<XOClinicDiagnoseListBean> diagnoseList = new ArrayList<>();
    /**
     * Mirrors the popup's search box and is sent as the "search" parameter; it keeps its value
     * after the popup closes, so the next load reuses the last keyword.
     */
    private String searchKeyword = "";
    /**
     * 1-based page sent as "page": loadDiagnoseList(true) resets it to 1, onLoadMore increments it
     * before loading, and a successful but empty load-more steps it back, e.g. 2 → 3 → 2 when page
     * 3 has no rows.
     */
    private int page = 1;
    /**
     * Rows per request, sent as "rows".
     */
    private int pageSize = 50;
    //诊断适配器  RecyclerView
    private RecyclerView recyclerView;
    /**
     * These popup views stay null until showSearchDialog first inflates the popup and are replaced
     * on each later opening; loadDiagnoseList touches them only after checking adapter or
     * recyclerView for null.
     */
    private SmartRefreshLayout refreshLayout;
    private FrameLayout flNoData;
    private ImageView ivNoData;
    private TextView tvRetry;

    @Override
    protected int getLayoutId() {
        return R.layout.xo_activity_open_medical_history;
    }

    @Override
    protected void init() {
        // loadPatientInfo sends this value, so it must be read before that call; a missing
        // "xo_orderNo" extra leaves orderNo null and it is sent as is.
        orderNo = getIntent().getStringExtra("xo_orderNo");

        // Labels of the record-type toggle; neither is highlighted until the user or a template
        // picks one, and diagnosisType stays empty until then.
        tvOne.setText("初诊");
        tvTwo.setText("复诊");

        //初始化各个输入框的监听器
        initInputListeners();

        //加载患者信息
        loadPatientInfo();
        // Preloads page 1 with the current keyword; adapter is still null at this point, so the
        // result is only stored in diagnoseList for the first popup to show.
        loadDiagnoseList(true);

        // The diagnosis field cannot be typed into or focused. Its text comes only from a search
        // pick in showSearchDialog or from a template in onActivityResult, which keeps it in step
        // with diagnosisCode.
        etSix.setClickable(false);
        etSix.setCursorVisible(false);
        etSix.setFocusable(false);
        etSix.setFocusableInTouchMode(false);
    }

    /**
     * 加载数据时的状态显示
     */
    private void showLoadingState() {
        // Shows the overlay with both the empty image and the retry text hidden, covering the
        // screen while loadPatientInfo waits for its response.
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
     * 隐藏其他视图（空视图和错误视图）
     */
    private void hideStatusViews() {
        // Called only after a patient bean arrives; it removes the whole overlay so the content it
        // covered becomes visible.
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
     * 初始化各个输入框的监听器
     */
    private void initInputListeners() {
        // 主诉
        etOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Keeps mainComplaint equal to the field text and shows the clear icon only while
            // there is text. It also runs for setText calls from code, such as the template fill
            // in onActivityResult, so the icon can appear on a field that has no focus.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mainComplaint = s + "";
                // The 150-character check only shows a toast on each change at or past that
                // length; this watcher does not alter the text.
                if (s.length() >= 150) {
                    ToastUtils.show("主诉限制150字内");
                }
                if (TextUtils.isEmpty(mainComplaint)) {
                    ivOne.setVisibility(View.GONE);
                } else {
                    ivOne.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // On gaining focus the icon reflects whether mainComplaint is empty, and on losing focus
        // it is hidden, so a clear icon shows only on the focused field unless text was set from
        // code.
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

        // 现病史
        etTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Present illness follows the same mirroring, length toast and icon rules as
                // etOne, using presentIllness and ivTwo.
                presentIllness = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("现病史限制150字内");
                }
                if (TextUtils.isEmpty(presentIllness)) {
                    ivTwo.setVisibility(View.GONE);
                } else {
                    ivTwo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same focus rule as etOne: the clear icon is hidden whenever the field loses focus.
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

        // 既往史
        etThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Past history follows the same pattern with pastHistory and ivThree; it is one of
                // the three fields required by both tv_add and tv_submit.
                pastHistory = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("既往史限制150字内");
                }
                if (TextUtils.isEmpty(pastHistory)) {
                    ivThree.setVisibility(View.GONE);
                } else {
                    ivThree.setVisibility(View.VISIBLE);
                }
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

        // 过敏史
        etFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Allergy history follows the same pattern with allergyHistory and ivFour; it is
                // optional for both template and record submission.
                allergyHistory = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("过敏史限制150字内");
                }
                if (TextUtils.isEmpty(allergyHistory)) {
                    ivFour.setVisibility(View.GONE);
                } else {
                    ivFour.setVisibility(View.VISIBLE);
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

        // 辅助检查
        etFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Auxiliary examination follows the same pattern with auxiliaryExam and ivFive; it
                // is optional on submit.
                auxiliaryExam = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("辅助检查限制150字内");
                }
                if (TextUtils.isEmpty(auxiliaryExam)) {
                    ivFive.setVisibility(View.GONE);
                } else {
                    ivFive.setVisibility(View.VISIBLE);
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
                    if (TextUtils.isEmpty(auxiliaryExam)) {
                        ivFive.setVisibility(View.GONE);
                    } else {
                        ivFive.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivFive.setVisibility(View.GONE);
                }
            }
        });

        // 临床诊断
        etSix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Because init makes etSix unfocusable, the focus listener below does not react to
                // user taps, so ivSix is driven by this watcher and by the places that assign the
                // text.
                diagnosisText = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("临床诊断限制150字内");
                }
                if (TextUtils.isEmpty(diagnosisText)) {
                    ivSix.setVisibility(View.GONE);
                } else {
                    ivSix.setVisibility(View.VISIBLE);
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
                    if (TextUtils.isEmpty(diagnosisText)) {
                        ivSix.setVisibility(View.GONE);
                    } else {
                        ivSix.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivSix.setVisibility(View.GONE);
                }
            }
        });

        // 处理意见
        etSeven.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Handling opinion follows the same pattern with handleOpinion and ivSeven; it is
                // optional on submit.
                handleOpinion = s + "";
                if (s.length() >= 150) {
                    ToastUtils.show("处理意见限制150字内");
                }
                if (TextUtils.isEmpty(handleOpinion)) {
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
                    if (TextUtils.isEmpty(handleOpinion)) {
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
     * 更新保存按钮状态
     */
    private void updateSaveButton() {
        // Sets the template popup's save button to #017571 only when name, type and sort are all
        // marked filled, and to #a5a5a5 otherwise. btnSave is null until showTemplateDialog
        // assigns it, so earlier calls do nothing. The colour is a cue only; the save click runs
        // its own checks.
        if (nameFilled && typeSelected && sortFilled && btnSave != null) {
            btnSave.setBackgroundColor(Color.parseColor("#017571"));
        } else if (btnSave != null) {
            btnSave.setBackgroundColor(Color.parseColor("#a5a5a5"));
        }
    }

    /**
     * 搜索弹窗
     */
    private void showSearchDialog() {
        // Builds a fresh popup on each call and re-points the shared popup view fields and the
        // adapter at the new views, so loadDiagnoseList updates whichever popup was built last.
        View inflate = View.inflate(context, R.layout.xo_pop_diagnose_left, null);

        refreshLayout = inflate.findViewById(R.id.refreshLayout);
        recyclerView = inflate.findViewById(R.id.recyclerView);
        flNoData = inflate.findViewById(R.id.fl);
        ivNoData = inflate.findViewById(R.id.iv_empty);
        tvRetry = inflate.findViewById(R.id.tv_error);

        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        final EditText etSearch = inflate.findViewById(R.id.et_search);
        final ImageView ivClear = inflate.findViewById(R.id.iv_clear);
        TextView tvSearch = inflate.findViewById(R.id.tv_search);

        // Retry reloads page 1 with the current keyword.
        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDiagnoseList(true);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // searchKeyword is read only by loadDiagnoseList, so typed text takes effect when
                // search, retry or a refresh starts a load; the 20-character check only shows a
                // toast.
                searchKeyword = s + "";
                if (s.length() >= 20) {
                    ToastUtils.show("搜索限制20字内");
                }
                if (TextUtils.isEmpty(searchKeyword)) {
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
                    if (TextUtils.isEmpty(searchKeyword)) {
                        ivClear.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        //搜索清除点击
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties the keyword but starts no load, so the list keeps the last
                // search's rows until the next load.
                searchKeyword = "";
                etSearch.setText("");
            }
        });

        //搜索点击
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDiagnoseList(true);
            }
        });

        // 刷新、加载回调监听器
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // finishRefresh and finishLoadMore are called before the request is made, so the
                // indicator is not tied to when or whether the response arrives.
                refreshlayout.finishRefresh(1000);
                page = 1;
                loadDiagnoseList(true);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // page is advanced before loadDiagnoseList(false) reads it; that method steps it
                // back only when the next page comes back empty.
                refreshlayout.finishLoadMore(1000);
                page++;
                loadDiagnoseList(false);
            }
        });

        // A new adapter is created for each popup over the same diagnoseList, so rows already
        // loaded, for example by init, are passed to it at once.
        adapter = new XOClinicDiagnoseListAdapter(context, diagnoseList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // 设置适配器item设置点击事件监听器
        adapter.setOnItemClickListener(new XOClinicDiagnoseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Null names or codes become empty strings. diagnosisCode is assigned even when
                // the name is empty, but the field text is set and the popup closed only for a
                // non-empty name.
                String nameValue = diagnoseList.get(position).getName() == null ? "" : diagnoseList.get(position).getName();
                diagnosisCode = diagnoseList.get(position).getCode() == null ? "" : diagnoseList.get(position).getCode();

                if (!nameValue.equals("")) {
                    // Setting the text also fires etSix's watcher, so diagnosisText follows
                    // without a separate assignment.
                    etSix.setText(nameValue);
                    etSix.setTextColor(Color.parseColor("#333333"));
                    ivSix.setVisibility(View.VISIBLE);
                    searchDialog.dismiss();
                }
            }
        });

        // 点击取消关闭弹窗
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the diagnosis text and diagnosisCode keep their previous
                // values.
                searchDialog.dismiss();
            }
        });

        // searchDialog is assigned only after all listeners are set. Item clicks and cancel
        // dismiss through it, which works because they can fire only after show().
        searchDialog = new PopupDialog(context, inflate);
        searchDialog.show();
    }

    /**
     * 显示复制新建弹窗
     */
    private void showTemplateDialog() {
        // Builds a new template popup on each call. Its state is seeded from activity fields
        // (initialTemplateName, modelType, defaultSort, enabledState) that keep their values
        // across openings. The seeded texts are set before the watchers are attached, so seeding
        // does not run them.
        View inflate = View.inflate(context, R.layout.xo_pop_copy_new, null);

        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        final EditText etTemplateName = inflate.findViewById(R.id.et_one);
        final ImageView ivClearName = inflate.findViewById(R.id.iv_one);
        final TextView tvInitial = inflate.findViewById(R.id.tv_one);
        final TextView tvRevisit = inflate.findViewById(R.id.tv_two);
        final ImageView ivSortDown = inflate.findViewById(R.id.iv_sort_down);
        final EditText etSort = inflate.findViewById(R.id.et_sort);
        final ImageView ivSortUp = inflate.findViewById(R.id.iv_sort_up);
        final TextView tvEnabled = inflate.findViewById(R.id.tv_enabled);
        final ImageView ivEnabled = inflate.findViewById(R.id.iv_enabled);
        // btnSave is kept in a field so that updateSaveButton can recolour it from any listener of
        // this popup.
        btnSave = inflate.findViewById(R.id.tv_save);

        // 显示模板名称
        if (initialTemplateName != null && !initialTemplateName.equals("")) {
            templateName = initialTemplateName;
            etTemplateName.setText(templateName);
            nameFilled = true;
        }

        // 显示是初诊还是复诊
        if (modelType.equals("0")) {
            // A remembered first-visit type is re-highlighted only when the patient has a card
            // number, the same rule as the tvInitial click; a return-visit type needs no card
            // number.
            if (cardNo != null && !cardNo.equals("")) {
                tvInitial.setBackgroundResource(R.drawable.xo_btn_boder_middle_blueprint);
                tvInitial.setTextColor(Color.parseColor("#017572"));
                tvRevisit.setBackgroundResource(R.drawable.xo_btn_blueprint);
                tvRevisit.setTextColor(Color.parseColor("#a0a0a0"));
                typeSelected = true;
            }
        } else if (modelType.equals("1")) {
            tvInitial.setBackgroundResource(R.drawable.xo_btn_blueprint);
            tvInitial.setTextColor(Color.parseColor("#a0a0a0"));
            tvRevisit.setBackgroundResource(R.drawable.xo_btn_boder_middle_blueprint);
            tvRevisit.setTextColor(Color.parseColor("#017572"));
            typeSelected = true;
        }

        // 排序的整数默认显示为：1
        if (defaultSort >= 1) {
            // etSort is filled before its watcher is attached further down, so this setText does
            // not run the parsing logic; with defaultSort 1 the field shows "1" and sortFilled
            // becomes true.
            etSort.setText("" + defaultSort);
            sortFilled = true;
        }

        // 保存按钮加载
        updateSaveButton();

        // 启停的显示  0：启用    1：停用
        if (enabledState.equals("0")) {
            // "0" shows the open icon with 启用 and "1" the closed icon with 停用, with enabled synced
            // for the toggle below; any other value leaves the icon, the text and enabled
            // unchanged.
            ivEnabled.setImageResource(R.mipmap.ic_open);
            tvEnabled.setText("启用");
            enabled = true;
        } else if (enabledState.equals("1")) {
            ivEnabled.setImageResource(R.mipmap.ic_close);
            tvEnabled.setText("停用");
            enabled = false;
        }

        //模板名称
        etTemplateName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change recomputes nameFilled from emptiness and recolours the save button;
                // the 30-character check only shows a toast.
                templateName = s + "";
                if (s.length() >= 30) {
                    ToastUtils.show("模板名称限制30字内");
                }
                if (TextUtils.isEmpty(templateName)) {
                    ivClearName.setVisibility(View.GONE);
                    nameFilled = false;
                } else {
                    ivClearName.setVisibility(View.VISIBLE);
                    nameFilled = true;
                }
                updateSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etTemplateName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(templateName)) {
                        ivClearName.setVisibility(View.GONE);
                    } else {
                        ivClearName.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivClearName.setVisibility(View.GONE);
                }
            }
        });

        // 清除模板名称
        ivClearName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing sets the flag directly, the watcher that setText triggers sets it
                // again, and the button is then recoloured.
                templateName = "";
                etTemplateName.setText("");
                nameFilled = false;
                updateSaveButton();
            }
        });

        // 初诊设置
        tvInitial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A first-visit template requires a card number. Without one the toast shows and
                // modelType and typeSelected stay as they were, though the button is still
                // recoloured.
                if (cardNo != null && !cardNo.equals("")) {
                    tvInitial.setBackgroundResource(R.drawable.xo_btn_boder_middle_blueprint);
                    tvInitial.setTextColor(Color.parseColor("#017572"));
                    tvRevisit.setBackgroundResource(R.drawable.xo_btn_blueprint);
                    tvRevisit.setTextColor(Color.parseColor("#a0a0a0"));
                    modelType = "0";
                    typeSelected = true;
                } else {
                    ToastUtils.show("该患者暂无就诊卡号");
                }
                updateSaveButton();
            }
        });

        // 复诊设置
        tvRevisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Return visit is always selectable and sets modelType "1".
                tvInitial.setBackgroundResource(R.drawable.xo_btn_blueprint);
                tvInitial.setTextColor(Color.parseColor("#a0a0a0"));
                tvRevisit.setBackgroundResource(R.drawable.xo_btn_boder_middle_blueprint);
                tvRevisit.setTextColor(Color.parseColor("#017572"));
                modelType = "1";
                typeSelected = true;
                updateSaveButton();
            }
        });

        // 排序减 点击
        ivSortDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements down to a floor of 1, switching the minus button to ic_reduce_p on
                // reaching 1; at 1 it only shows a toast. Example: sortOrder 3 → 2 keeps
                // ic_reduce, and 2 → 1 switches to ic_reduce_p.
                if (sortOrder > 1) {
                    sortOrder--;
                    if (sortOrder == 1) {
                        ivSortDown.setImageResource(R.mipmap.ic_reduce_p);
                        ivSortUp.setImageResource(R.mipmap.ic_add);
                    } else {
                        ivSortDown.setImageResource(R.mipmap.ic_reduce);
                        ivSortUp.setImageResource(R.mipmap.ic_add);
                    }
                    // setText re-enters the etSort watcher, which reparses the same number, sets
                    // sortFilled and recolours the save button; the selection then places the
                    // cursor after the digits.
                    etSort.setText("" + String.valueOf(sortOrder));
                    etSort.setSelection((String.valueOf(sortOrder)).length());
                } else {
                    ToastUtils.show("模版排序限制为1~999");
                }
            }
        });

        // 排序框输入
        etSort.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 防止重复调用
                if (updatingSort) {
                    return;
                }
                updatingSort = true;

                // 获取输入的排序序号字符串
                sortInput = etSort.getText().toString().trim();

                // 处理光标位置逻辑
                if (s.toString().contains(" ")) {
                    cursorPos = start + count - 1;
                } else {
                    // Otherwise the cursor goes just past the inserted characters; typing 3 at the
                    // end of "12" gives start 2 and count 1, so cursorPos is 3.
                    cursorPos = start + count;
                }

                // 确保 sortInput 不为空
                if (!sortInput.equals("")) {
                    try {
                        // A parse failure, such as a number too long for an int, or an
                        // out-of-range selection lands in the empty catch, which leaves sortOrder
                        // as it was; sortFilled is then computed from that earlier value.
                        sortOrder = Integer.parseInt(sortInput);

                        // 根据 sortOrder 更新图片资源
                        if (sortOrder <= 1) {
                            ivSortDown.setImageResource(R.mipmap.ic_reduce_p);
                            ivSortUp.setImageResource(R.mipmap.ic_add);
                        } else if (sortOrder > 1 && sortOrder < 999) {
                            ivSortDown.setImageResource(R.mipmap.ic_reduce);
                            ivSortUp.setImageResource(R.mipmap.ic_add);
                        } else if (sortOrder >= 999) {
                            ivSortDown.setImageResource(R.mipmap.ic_reduce);
                            ivSortUp.setImageResource(R.mipmap.ic_add_p);
                        }

                        // 更新 etSort 的文本
                        etSort.setText(sortInput);

                        // 移动光标到正确位置
                        etSort.setSelection(cursorPos);
                    } catch (Exception e) {

                    }
                } else {
                    // 如果输入为空，重置 sortOrder 和 etSort
                    sortOrder = 0;
                    // Deleting every digit sets sortOrder to 0 and puts a single space in the
                    // field with the cursor after it, so the field is never truly empty while
                    // editing; the trim on save still reads it as empty.
                    etSort.setText(" ");
                    etSort.setSelection(1);
                    ivSortDown.setImageResource(R.mipmap.ic_reduce_p);
                    ivSortUp.setImageResource(R.mipmap.ic_add);
                    ToastUtils.show("模版排序限制为1~999");
                }

                // 重置标志，允许后续输入
                updatingSort = false;

                // 检查排序是否填写
                if (sortOrder >= 1) {
                    // sortFilled is true for any sortOrder of 1 or more, including 1500, which the
                    // save click then rejects; after the empty branch it is false and the button
                    // turns #a5a5a5.
                    sortFilled = true;
                } else {
                    sortFilled = false;
                }
                updateSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 排序加 点击
        ivSortUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increments up to a ceiling of 999, switching the plus button to ic_add_p on
                // reaching 999; at 999 it only shows a toast. The setText below goes through the
                // watcher, just as with the minus button.
                if (sortOrder < 999) {
                    sortOrder++;
                    if (sortOrder == 999) {
                        ivSortDown.setImageResource(R.mipmap.ic_reduce);
                        ivSortUp.setImageResource(R.mipmap.ic_add_p);
                    } else {
                        ivSortDown.setImageResource(R.mipmap.ic_reduce);
                        ivSortUp.setImageResource(R.mipmap.ic_add);
                    }
                    etSort.setText("" + String.valueOf(sortOrder));
                    etSort.setSelection((String.valueOf(sortOrder)).length());
                } else {
                    ToastUtils.show("模版排序限制为1~999");
                }
            }
        });

        // 启停 点击
        ivEnabled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between "0" (enabled) and "1" (disabled); enabledState is what
                // saveTemplate sends as "state", and it keeps its value for the next popup.
                if (enabled) {
                    ivEnabled.setImageResource(R.mipmap.ic_close);
                    tvEnabled.setText("停用");
                    enabledState = "1";
                } else {
                    ivEnabled.setImageResource(R.mipmap.ic_open);
                    tvEnabled.setText("启用");
                    enabledState = "0";
                }
                enabled = !enabled;
            }
        });

        // 点击取消关闭弹窗
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing leaves modelType, enabledState, sortOrder and the filled flags as
                // they are, so the next popup starts from them.
                templateDialog.dismiss();
            }
        });

        // 保存按钮点击事件
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the current record texts, trimmed, as the template body at the moment
                // save is clicked.
                final String complaintText = etOne.getText().toString().trim();
                final String presentIllnessText = etTwo.getText().toString().trim();
                final String pastHistoryText = etThree.getText().toString().trim();
                final String allergyText = etFour.getText().toString().trim();
                final String auxiliaryText = etFive.getText().toString().trim();
                final String diagnosisValue = etSix.getText().toString().trim();
                final String handleText = etSeven.getText().toString().trim();

                final String templateNameText = etTemplateName.getText().toString().trim();
                // The checks run in order and stop at the first failure: name, then type, then a
                // card number for a first-visit template, then sort.
                if (templateNameText.equals("")) {
                    ToastUtils.show("请输入模板名称");
                    return;
                }
                if (modelType.equals("")) {
                    ToastUtils.show("请选择模板类型");
                    return;
                }
                // The card-number rule is checked again here because modelType can be "0" from an
                // earlier popup or a template, not only from a tvInitial click.
                if (modelType.equals("0") && (cardNo == null || cardNo.equals(""))) {
                    ToastUtils.show("该患者暂无就诊卡号");
                    return;
                }

                final String sortText = etSort.getText().toString().trim();
                // An empty sort, including the trimmed placeholder space, only shows a toast. Only
                // 1 to 999 passes, so 999 is accepted and 1000 rejected, and non-numeric text
                // falls into the empty catch without a message.
                if (sortText.equals("")) {
                    ToastUtils.show("请输入排序");
                } else {
                    try {
                        int num = Integer.parseInt(sortText);
                        if (num > 0 && num < 1000) {
                            // saveTemplate is reached only when newTemplate is true, after
                            // confirmation; otherwise this branch only checks templateId.
                            if (newTemplate) {
                                // 保存病历弹窗
                                new ConfirmDialog(context, 1)
                                        .setTitle("提示")
                                        .setMessage("确认保存病历模板？")
                                        .onConfirm(new Action0() {
                                            @Override
                                            public void call() {
                                                // Passes the values captured at click time, so edits
                                                // made while the confirm dialog is open do not
                                                // change what is sent.
                                                saveTemplate(templateNameText, sortText, complaintText, presentIllnessText,
                                                        pastHistoryText, allergyText, auxiliaryText, diagnosisValue, handleText);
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
                    } catch (Exception e) {
                    }
                }
            }
        });

        // 显示 templateDialog
        templateDialog = new PopupDialog(context, inflate);
        // templateDialog is assigned only here, after building; the cancel and save-success paths
        // dismiss through it.
        templateDialog.show();
    }

    /**
     * 病历诊断-获取诊断数据集合
     */
    public void loadDiagnoseList(final boolean isRefresh) {
        // A refresh always restarts at page 1, while a load-more uses the page that onLoadMore
        // already advanced.
        if (isRefresh) {
            page = 1;
        }

        // The request carries the keyword, the 1-based page and the page size.
        HashMap<String, Object> params = new HashMap<>();
        params.put("search", searchKeyword);
        params.put("page", page);
        params.put("rows", pageSize);

        new ClinicDiagnoseListRequest(context, params).execute(new Action2<List<XOClinicDiagnoseListBean>, String>() {
            @Override
            public void call(List<XOClinicDiagnoseListBean> list, String code) {
                // Results that arrive after the activity starts finishing are dropped before any
                // view is touched.
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(code, "0")) { //加载成功
                    if (isRefresh) {
                        // A non-empty refresh replaces the list. Popup views are updated only when
                        // a popup has been built; otherwise the rows wait in diagnoseList for the
                        // next showSearchDialog.
                        if (list != null && list.size() > 0) {
                            diagnoseList.clear();
                            diagnoseList.addAll(list);

                            // 弹窗尚未创建时只缓存数据
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(0);
                                recyclerView.setVisibility(View.VISIBLE);
                                flNoData.setVisibility(View.GONE);
                                ivNoData.setVisibility(View.GONE);
                                tvRetry.setVisibility(View.GONE);
                            }
                        } else if (recyclerView != null) {
                            recyclerView.setVisibility(View.GONE);
                            flNoData.setVisibility(View.VISIBLE);
                            ivNoData.setVisibility(View.VISIBLE);
                            tvRetry.setVisibility(View.GONE);
                        }
                    } else {
                        // Load-more appends to the existing rows; this path is reached only from
                        // onLoadMore, so an adapter already exists.
                        if (list != null && list.size() > 0) {
                            diagnoseList.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty next page undoes the increment, so a later load-more asks
                            // for the same page again.
                            page--;
                        }
                    }
                } else if (TextUtils.equals(code, "1")) { //加载失败
                } else {
                }
            }
        });
    }

    /**
     * 方诊-加载患者信息
     */
    public void loadPatientInfo() {
        // The overlay covers the screen until the callback chooses between content, the empty
        // state and the error state.
        showLoadingState();

        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);

        XOPatientInfoRequest request = new XOPatientInfoRequest(context, params);
        request.execute(new Action2<XOQueryPatientInfoBean, String>() {
            @Override
            public void call(final XOQueryPatientInfoBean bean, String code) {
                if (context.isFinishing()) {
                    return;
                }
                // Code "0" with a bean sets the fields the rest of the screen depends on:
                // patientInfo for the template picker, cardNo for first-visit templates, and
                // patientInfoJson, without which submit is refused.
                if (TextUtils.equals(code, "0")) { //加载成功
                    // A null bean with code "0" shows the empty state.
                    if (bean != null) {
                        patientInfo = bean;

                        // Null values show as empty text after the label prefix, for example "性别 :
                        // " with nothing after it.
                        String deptName = bean.getSeeDeptName() == null ? "" : bean.getSeeDeptName();
                        String patientName = bean.getpName() == null ? "" : bean.getpName();
                        String sex = bean.getpSexName() == null ? "" : bean.getpSexName();
                        String age = bean.getpAge() == null ? "" : bean.getpAge();
                        String seeTime = bean.getSeeTime() == null ? "" : bean.getSeeTime();
                        String idCard = bean.getpIdCard() == null ? "" : bean.getpIdCard();        //身份证
                        String pPhone = bean.getpPhone() == null ? "" : bean.getpPhone();          //联系电话
                        // This card number can later be overwritten by the one carried in a chosen
                        // template.
                        cardNo = bean.getCardNo() == null ? "" : bean.getCardNo();                 //就诊卡号

                        tvThree.setText("科室 : " + deptName);
                        tvFour.setText("姓名 : " + patientName);
                        tvFive.setText("性别 : " + sex);
                        tvSix.setText("年龄 : " + age);
                        tvSeven.setText("就诊时间 : " + seeTime);

                        Gson g = new Gson();
                        // The whole bean is serialized with Gson and later sent unchanged as
                        // patientVoJson by saveMedicalRecord.
                        patientInfoJson = g.toJson(bean);  //患者信息JSON

                        hideStatusViews();
                    } else {
                        // A null bean with code "0" leaves patientInfoJson empty, so submit stays
                        // blocked with the 患者信息缺失 toast.
                        showEmptyState();
                    }
                } else if (TextUtils.equals(code, "1")) { //加载成功，无数据
                    // Code "1" shows the empty image; any other code shows the retry text, whose
                    // click in onClick calls loadPatientInfo again.
                    showEmptyState();
                } else { //加载失败
                    showErrorState();
                }
            }
        });
    }

    /**
     * 显示空状态
     */
    private void showEmptyState() {
        // Overlay with the empty image only; tvError stays hidden, so this state offers no retry
        // tap.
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
     * 显示错误状态
     */
    private void showErrorState() {
        // Overlay with only tvError visible; its click, bound in onClick, retries the patient
        // request.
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
     * 新增、复制模板提交到接口接收进行保存
     */
    public void saveTemplate(String template_name, String template_sort, String complaint, String presentIllness,
                             String pastHistory, String allergy, String auxiliary, String diagnosis, String handle) {
        // Builds the template request. "type" is the record's own first- or return-visit choice
        // (diagnosisType), while "modelType" is the template type chosen in the popup, and the two
        // can differ.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", diagnosisType);          //类型（初诊、复诊）
        params.put("describe", complaint);          //描述（主诉）
        params.put("nowmh", presentIllness);        //现病史
        params.put("pastmh", pastHistory);          //既往史
        params.put("allergyRecord", allergy);       //过敏史
        params.put("auxiliary", auxiliary);         //辅助检查
        params.put("diagnosis", diagnosis);         //诊断
        params.put("handle", handle);               //处理意见
        params.put("name", template_name);          //模板名称
        params.put("modelType", modelType);         //模板类型 0初诊 1复诊
        // The card number is sent only with a first-visit template, the case for which the save
        // click already required a card number.
        if (modelType.equals("0")) {
            params.put("cardNo", cardNo);           //就诊卡号
        }
        params.put("sort", template_sort);          //排序
        params.put("docCode", UserUtils.getUserCode());       //医生工号
        // An id is added only when newTemplate is false; a new template is sent without one.
        if (!newTemplate) {
            params.put("id", templateId);
        }
        params.put("state", enabledState);                       //是否启用模板 0启用   1停用
        // diagnosisCode is whatever the last search pick or template set, or empty after the clear
        // icon.
        params.put("diagnosisCode", diagnosisCode);              //诊断代码

        SaveBLTemplateTask task = new SaveBLTemplateTask(context, params);
        task.execute(new Action2<XOSaveBLTemplateBean, String>() {
            @Override
            public void call(XOSaveBLTemplateBean bean, String code) {
                if (context.isFinishing()) {
                    return;
                }
                // Success with a bean shows the server message and closes the popup; other codes
                // and a null bean leave the popup open with no message.
                if (TextUtils.equals(code, "0")) { //加载成功
                    if (bean != null) {
                        String resMsg = bean.getResMsg() == null ? "" : bean.getResMsg();
                        ToastUtils.show(resMsg);
                        templateDialog.dismiss();
                    }
                } else if (TextUtils.equals(code, "1")) { //加载成功，无数据
                } else { //加载失败
                }
            }
        });
    }

    /**
     * 保存病历的提交
     */
    public void saveMedicalRecord(String complaint, String presentIllness, String pastHistory,
                                  String allergy, String auxiliary, String diagnosis, String handle) {
        // Submits the record for the loaded patient. The patient context is the Gson JSON stored
        // by loadPatientInfo, which the tv_submit click has already required to be non-empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("patientVoJson", patientInfoJson);  //患者信息JSON
        // "type" comes from the record toggle or the chosen template; the tv_submit click requires
        // it to be non-empty before calling.
        params.put("type", diagnosisType);             //类型（初诊、复诊）
        params.put("describe", complaint);             //描述（主诉）
        params.put("nowmh", presentIllness);           //现病史
        params.put("pastmh", pastHistory);             //既往史
        params.put("allergyRecord", allergy);          //过敏史
        params.put("auxiliary", auxiliary);            //辅助检查
        params.put("diagnosis", diagnosis);            //诊断
        params.put("handle", handle);                  //处理意见
        // The code is sent as last assigned and is not derived again from the diagnosis text
        // passed in.
        params.put("diagnosisCode", diagnosisCode);    //诊断代码

        XOSaveMedicalTask task = new XOSaveMedicalTask(context, params);
        task.execute(new Action2<XOSaveMedicalBean, String>() {
            @Override
            public void call(XOSaveMedicalBean bean, String code) {
                if (context.isFinishing()) {
                    return;
                }
                // Only success with a bean shows the server message and ends the screen; other
                // outcomes stay on the screen without a message.
                if (TextUtils.equals(code, "0")) { //数据加载成功
                    if (bean != null) {
                        String resMsg = bean.getResMsg() == null ? "" : bean.getResMsg();
                        ToastUtils.show(resMsg);
                        finish();
                    }
                } else if (TextUtils.equals(code, "1")) { //无数据
                } else { //加载失败
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the template chosen in XONewBLTemplateActivity, which the tv_template click
        // starts with request 60007; other results are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 60007) {
            // The chosen template arrives as a Serializable extra; a null bean changes nothing.
            XOQueryBLTemplateListBean bean = (XOQueryBLTemplateListBean) data.getSerializableExtra("xo_select_bl_template");
            if (bean != null) {
                // A null type becomes -1, which matches neither branch, so the toggle and
                // diagnosisType stay as they were; 0 selects first visit and 1 selects return
                // visit.
                Integer type = bean.getType() == null ? -1 : bean.getType();
                if (type == 0) { //初诊
                    tvOne.setBackgroundResource(R.drawable.xo_btn_boder_middle_blueprint);
                    tvOne.setTextColor(Color.parseColor("#017572"));
                    tvTwo.setBackgroundResource(R.drawable.xo_btn_blueprint);
                    tvTwo.setTextColor(Color.parseColor("#a0a0a0"));
                    diagnosisType = "0";
                } else if (type == 1) { //复诊
                    tvOne.setBackgroundResource(R.drawable.xo_btn_blueprint);
                    tvOne.setTextColor(Color.parseColor("#a0a0a0"));
                    tvTwo.setBackgroundResource(R.drawable.xo_btn_boder_middle_blueprint);
                    tvTwo.setTextColor(Color.parseColor("#017572"));
                    diagnosisType = "1";
                }
                //主诉
                String describeValue = bean.getDescribe() == null ? "" : bean.getDescribe();
                //现病史
                String nowmhValue = bean.getNowmh() == null ? "" : bean.getNowmh();
                //既往史
                String pastmhValue = bean.getPastmh() == null ? "" : bean.getPastmh();
                //过敏史
                String allergyRecordValue = bean.getAllergyRecord() == null ? "" : bean.getAllergyRecord();
                //辅助检查
                String auxiliaryValue = bean.getAuxiliary() == null ? "" : bean.getAuxiliary();
                //诊断
                String diagnosisValue = bean.getDiagnosis() == null ? "" : bean.getDiagnosis();
                //处理意见
                String handleValue = bean.getHandle() == null ? "" : bean.getHandle();

                // Each setText fires that field's watcher, which updates the mirror strings and
                // clear icons even though the fields are not focused.
                etOne.setText(describeValue);
                etTwo.setText(nowmhValue);
                etThree.setText(pastmhValue);
                etFour.setText(allergyRecordValue);
                etFive.setText(auxiliaryValue);
                etSix.setText(diagnosisValue);
                // The code is taken from the same template as the diagnosis name, so the pair
                // stays consistent for submit and for a later template save.
                diagnosisCode = bean.getDiagnosisCode() == null ? "" : bean.getDiagnosisCode();

                if(diagnosisValue.equals("")){
                    ivSix.setVisibility(View.GONE);
                }else{
                    ivSix.setVisibility(View.VISIBLE);
                }

                etSeven.setText(handleValue);

                //模版ID
                templateId = bean.getId() == null ? "" : bean.getId();
                //就诊卡号
                cardNo = bean.getCardNo() == null ? "" : bean.getCardNo();

            }
        }
    }

    @OnClick({R.id.mReturn, R.id.tv_error, R.id.tv_template, R.id.tv_add, R.id.tv_submit,
            R.id.tv_one, R.id.tv_two, R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four,
            R.id.iv_five, R.id.iv_six, R.id.iv_seven,R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturn:  //返回
                finish();
                break;
            case R.id.tv_error:
                // The error text doubles as a retry button for the patient request.
                loadPatientInfo();
                break;
            case R.id.tv_template:  //选择模板
                Intent it = new Intent(context, XONewBLTemplateActivity.class);
                // patientInfo starts as an empty bean and is replaced after a successful load, so
                // the picker gets either the loaded patient or that empty bean.
                if (patientInfo != null) {
                    it.putExtra("xo_patient_info_bean", patientInfo);
                }
                // 60007 must match the requestCode check in onActivityResult.
                startActivityForResult(it, 60007);
                break;
            case R.id.tv_add:  //复制新建
                // Saving as a template requires a record type and the first three fields (chief
                // complaint, present illness, past history); the other four may be empty.
                if (diagnosisType.equals("")) {
                    ToastUtils.show("请选择初诊或复诊");
                    return;
                }
                final String tvOneText = etOne.getText().toString().trim();
                final String tvTwoText = etTwo.getText().toString().trim();
                final String tvThreeText = etThree.getText().toString().trim();

                if (tvOneText.equals("")) {
                    ToastUtils.show("请输入主诉");
                    return;
                } else if (tvTwoText.equals("")) {
                    ToastUtils.show("请输入现病史");
                    return;
                } else if (tvThreeText.equals("")) {
                    ToastUtils.show("请输入既往史");
                    return;
                }
                //显示复制新建弹窗
                showTemplateDialog();
                break;
            case R.id.tv_submit:  //提交
                if (diagnosisType.equals("")) {
                    ToastUtils.show("请选择初诊或复诊");
                    return;
                }
                // The values are captured now, before the confirm dialog, and passed to
                // saveMedicalRecord only after the user confirms.
                final String tvOneText2 = etOne.getText().toString().trim();
                final String tvTwoText2 = etTwo.getText().toString().trim();
                final String tvThreeText2 = etThree.getText().toString().trim();
                final String tvFourText2 = etFour.getText().toString().trim();
                final String tvFiveText2 = etFive.getText().toString().trim();
                final String tvSixText2 = etSix.getText().toString().trim();
                final String tvSevenText2 = etSeven.getText().toString().trim();

                if (tvOneText2.equals("")) {
                    ToastUtils.show("请输入主诉");
                    return;
                } else if (tvTwoText2.equals("")) {
                    ToastUtils.show("请输入现病史");
                    return;
                } else if (tvThreeText2.equals("")) {
                    ToastUtils.show("请输入既往史");
                    return;
                } else if (patientInfoJson.equals("")) {
                    ToastUtils.show("患者信息缺失");
                    return;
                }
                //保存病历弹窗
                new ConfirmDialog(context, 1)
                        .setTitle("提示")
                        .setMessage("确认提交？")
                        .onConfirm(new Action0() {
                            @Override
                            public void call() {
                                saveMedicalRecord(tvOneText2, tvTwoText2, tvThreeText2,
                                        tvFourText2, tvFiveText2, tvSixText2, tvSevenText2);
                            }
                        });
                break;
            case R.id.tv_one:  //初诊or复诊
                // Selecting first visit sets diagnosisType "0" unless initDiagnosisFlag blocks it,
                // and always releases the other button's lock; the tv_two case below mirrors this.
                if (!initDiagnosisFlag) {
                    tvOne.setBackgroundResource(R.drawable.xo_btn_boder_middle_blueprint);
                    tvOne.setTextColor(Color.parseColor("#017572"));
                    tvTwo.setBackgroundResource(R.drawable.xo_btn_blueprint);
                    tvTwo.setTextColor(Color.parseColor("#a0a0a0"));
                    diagnosisType = "0";
                }
                revisitDiagnosisFlag = false;
                break;
            case R.id.tv_two:
                if (!revisitDiagnosisFlag) {
                    tvOne.setBackgroundResource(R.drawable.xo_btn_blueprint);
                    tvOne.setTextColor(Color.parseColor("#a0a0a0"));
                    tvTwo.setBackgroundResource(R.drawable.xo_btn_boder_middle_blueprint);
                    tvTwo.setTextColor(Color.parseColor("#017572"));
                    diagnosisType = "1";
                }
                initDiagnosisFlag = false;
                break;
            case R.id.iv_one:  //主诉Clear
                // Each clear icon resets its mirror field and empties the text; the watcher that
                // setText triggers then hides the icon.
                mainComplaint = "";
                etOne.setText("");
                break;
            case R.id.iv_two:  //现病史Clear
                presentIllness = "";
                etTwo.setText("");
                break;
            case R.id.iv_three:  //既往史Clear
                pastHistory = "";
                etThree.setText("");
                break;
            case R.id.iv_four:  //过敏史Clear
                allergyHistory = "";
                etFour.setText("");
                break;
            case R.id.iv_five:  //辅助检查Clear
                auxiliaryExam = "";
                etFive.setText("");
                break;
            case R.id.iv_six:  //临床诊断Clear
                // Clearing the diagnosis also drops diagnosisCode, so no code is submitted without
                // its name; ivSix is hidden explicitly as well.
                diagnosisText = "";
                diagnosisCode = "";
                etSix.setText("");
                ivSix.setVisibility(View.GONE);
                break;
            case R.id.iv_seven:  //处理意见Clear
                handleOpinion = "";
                etSeven.setText("");
                break;
            case R.id.iv_search:  //搜索弹窗
                // The popup opens only when rows are already cached; otherwise this only starts a
                // page-1 load, and the user must tap again once it has arrived.
                if (diagnoseList != null && diagnoseList.size() > 0) {
                    showSearchDialog();
                } else {
                    loadDiagnoseList(true);
                }
                break;
        }
    }
}
