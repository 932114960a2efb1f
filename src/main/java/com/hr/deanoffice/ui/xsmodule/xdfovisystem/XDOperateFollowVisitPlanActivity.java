/*
 * Shows one follow-up visit plan so it can be edited or viewed, and saves it or restores it
 * through network requests. The mode comes from the "type" intent extra and the plan from the
 * serialized "bean" extra. init starts four option-list requests and then bindPlan copies the plan
 * into the views and into the string fields. Popups, date pickers and text watchers update those
 * fields as the user works. submitPlan or the draft button later read the same fields to build the
 * save request map, and mode "2" sends a restore request instead.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XDFollowVisitItemRequestBean;
import com.hr.deanoffice.bean.XDFollowVisitPlanRequestBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;
import com.hr.deanoffice.utils.LoadingDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

/**
 * pageType gates almost every action. "0" allows every field and the draft button. "1" blocks
 * mode, questionnaire and start date but allows name, reminder, period and end date. "2" is
 * read-only, and its submit button sends a restore request.
 */
public class XDOperateFollowVisitPlanActivity extends BaseActivity {

    @BindView(R.id.xd_mode)
    XDFollowVisitItemLayout xdMode;
    @BindView(R.id.xd_question)
    XDFollowVisitItemLayout xdQuestion;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_end_time)
    ImageView ivEndTime;
    @BindView(R.id.xd_duty_person)
    XDFollowVisitItemLayout xdDutyPerson;
    @BindView(R.id.et_template)
    EditText etTemplate;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.xd_patient_name)
    XDFollowVisitItemLayout xdPatientName;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_draft)
    TextView tvDraft;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_user_defind)
    TextView tvUserDefind;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_date_start_time)
    ImageView ivDateStartTime;
    @BindView(R.id.iv_date_end_time)
    ImageView ivDateEndTime;
    @BindView(R.id.tv_arrow)
    TextView tvArrow;
    @BindView(R.id.tv_template)
    TextView tvTemplate;
    @BindView(R.id.fl_loading)
    XCLoadingFrameLayout flLoading;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    /**
     * Encode of the chosen questionnaire. It is only required by checkInput when planType is "3".
     */
    private String questionnaireCode = "";
    /**
     * Mirrors etTemplate's text through the watcher in addListeners, and is also set directly when
     * a template is picked.
     */
    private String planRemind = "";
    /**
     * Encode, not display name, of the chosen execution period. The name goes to tvPeriod.
     */
    private String planCron = "";
    /**
     * Start and end dates as "yyyy-MM-dd HH:mm" strings. An empty string means unset, and every
     * validation step tests for that with trim().equals("").
     */
    private String startDate = "";
    private String endDate = "";
    private String planName = "";
    /**
     * Null until bindPlan runs, which replaces a missing value with "", so checkInput can call
     * trim() on it.
     */
    private String planType;
    private boolean editable = true;
    private String pageType = "1";
    /**
     * Holds only the most recently shown popup. Each showOptionPopup call replaces it, and the
     * item click handlers dismiss whatever it points to.
     */
    private PopupWindow popupWindow;
    private XDFollowVisitPlanRequestBean plan;
    /**
     * Filled in place by loadOptions. The popups only open when the matching list is non-empty, so
     * an adapter never starts from an empty list.
     */
    private ArrayList<XDFollowVisitItemRequestBean> typeOptions = new ArrayList<>();
    private ArrayList<XDFollowVisitItemRequestBean> questionnaireOptions = new ArrayList<>();
    private ArrayList<XDFollowVisitItemRequestBean> templateOptions = new ArrayList<>();
    private ArrayList<XDFollowVisitItemRequestBean> cronOptions = new ArrayList<>();

    /**
     * Used only for its showDateTimePicker, which returns the picked value as a string to the
     * pickers below.
     */
    private LoadingDialog datePicker;

    /**
     * Keeps planRemind and planName in step with the two edit texts. bindPlan calls this only in
     * modes "0" and "1", before it sets etName's text. That setText therefore passes through the
     * watcher and fills planName, so in mode "2" planName stays "".
     */
    private void addListeners() {
        etTemplate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Appending "" turns the CharSequence into a String. The clear icon shows only
                // while the reminder text is non-empty.
                planRemind = s + "";
                if (TextUtils.isEmpty(planRemind)) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etTemplate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(planRemind)) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Losing focus always hides the clear icon, whatever the text.
                    ivDelete.setVisibility(View.GONE);
                }

            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                planName = s + "";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bindPlan hides the cursor at start, and a tap on the name field brings it back.
                etName.setCursorVisible(true);
            }
        });
    }

    /**
     * Returns true only when start is strictly earlier than end. The pattern is picked by mode: 2
     * is "HH:mm", 3 is date only, and 4 is date plus time. Any other mode, or a string that fails
     * to parse (an empty one included), gives false. For example, start 09:30 and end 09:30 in
     * mode 2 parse to the same millis, so the result is false. This file only calls it with mode
     * 4.
     */
    private boolean isTimeOrdered(String start, String end, int mode) {
        if (mode == 2) {
            SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm");

            long startLong = 0;
            long endLong = 0;
            try {
                startLong = mFormat.parse(start).getTime();
                endLong = mFormat.parse(end).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            if (startLong < endLong) {

                return true;
            } else {
                return false;
            }

        } else if (mode == 3) {
            SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");

            long startLong = 0;
            long endLong = 0;
            try {
                startLong = mFormat.parse(start).getTime();
                endLong = mFormat.parse(end).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            if (startLong < endLong) {
                return true;
            } else {
                return false;
            }
        } else if (mode == 4) {
            SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            long startLong = 0;
            long endLong = 0;
            try {
                startLong = mFormat.parse(start).getTime();
                endLong = mFormat.parse(end).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            if (startLong < endLong) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Binds one of the four option lists to the popup's RecyclerView and sets the popup title.
     * Type 1 is follow-up mode, 2 questionnaire, 3 reminder template and 4 execution period. Each
     * row shows the item's name. A click stores the item's value in the matching field and
     * dismisses the shared popupWindow.
     */
    private void fillOptionList(final RecyclerView recyclerView, final TextView title, final int type) {
        if (type == 1) {
            title.setText("请选择随访方式");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter<XDFollowVisitItemRequestBean> adapter = new BaseRecyclerAdapter<XDFollowVisitItemRequestBean>(context, typeOptions) {
                @Override
                protected int getItemLayoutId() {
                    return R.layout.item_xd_operate_follow_visit_plan;
                }

                @Override
                protected void convert(RecyclerViewHolder holder, int position, XDFollowVisitItemRequestBean item) {
                    TextView textView = (TextView) holder.getView(R.id.text);
                    textView.setText(item.getName());
                }
            };
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener<XDFollowVisitItemRequestBean>() {
                @Override
                public void onItemClick(RecyclerViewHolder recyclerViewHolder, XDFollowVisitItemRequestBean item, int position) {
                    xdMode.setMessage(item.getName());
                    // Picking mode "3" makes the questionnaire row visible, and any other mode
                    // hides it. questionnaireCode is left as it was, and checkInput only looks at
                    // it when planType is "3".
                    planType = item.getEncode();
                    if (planType.equals("3")) {
                        xdQuestion.setVisibility(View.VISIBLE);
                    } else {
                        xdQuestion.setVisibility(View.GONE);
                    }
                    popupWindow.dismiss();
                }
            });
        } else if (type == 2) {
            title.setText("请选择随访问卷");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter<XDFollowVisitItemRequestBean> adapter = new BaseRecyclerAdapter<XDFollowVisitItemRequestBean>(context, questionnaireOptions) {
                @Override
                protected int getItemLayoutId() {
                    return R.layout.item_xd_operate_follow_visit_plan;
                }

                @Override
                protected void convert(RecyclerViewHolder holder, int position, XDFollowVisitItemRequestBean item) {
                    TextView textView = (TextView) holder.getView(R.id.text);
                    textView.setText(item.getName());
                }
            };
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener<XDFollowVisitItemRequestBean>() {
                @Override
                public void onItemClick(RecyclerViewHolder recyclerViewHolder, XDFollowVisitItemRequestBean item, int position) {
                    xdQuestion.setMessage(item.getName());
                    questionnaireCode = item.getEncode();
                    popupWindow.dismiss();
                }
            });
        } else if (type == 3) {
            title.setText("请选择选择模板");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter<XDFollowVisitItemRequestBean> adapter = new BaseRecyclerAdapter<XDFollowVisitItemRequestBean>(context, templateOptions) {
                @Override
                protected int getItemLayoutId() {
                    return R.layout.item_xd_operate_follow_visit_plan;
                }

                @Override
                protected void convert(RecyclerViewHolder holder, int position, XDFollowVisitItemRequestBean item) {
                    TextView textView = (TextView) holder.getView(R.id.text);
                    textView.setText(item.getName());
                }
            };
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener<XDFollowVisitItemRequestBean>() {
                @Override
                public void onItemClick(RecyclerViewHolder recyclerViewHolder, XDFollowVisitItemRequestBean item, int position) {
                    // Setting the text also fires the etTemplate watcher when it is registered.
                    // The direct assignment to planRemind keeps the field correct either way.
                    etTemplate.setText(item.getName());
                    planRemind = item.getName();
                    popupWindow.dismiss();
                }
            });
        } else if (type == 4) {
            // Stores the encode in planCron for the request, while tvPeriod shows the readable
            // name.
            title.setText("请选择执行周期");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter<XDFollowVisitItemRequestBean> adapter = new BaseRecyclerAdapter<XDFollowVisitItemRequestBean>(context, cronOptions) {
                @Override
                protected int getItemLayoutId() {
                    return R.layout.item_xd_operate_follow_visit_plan;
                }

                @Override
                protected void convert(RecyclerViewHolder holder, int position, XDFollowVisitItemRequestBean item) {
                    TextView textView = (TextView) holder.getView(R.id.text);
                    textView.setText(item.getName());
                }
            };
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener<XDFollowVisitItemRequestBean>() {
                @Override
                public void onItemClick(RecyclerViewHolder recyclerViewHolder, XDFollowVisitItemRequestBean item, int position) {
                    tvPeriod.setText(item.getName());
                    planCron = item.getEncode();
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * True only when the parsed minute is strictly later than the current time. Parsing uses the
     * default time zone and drops seconds, so picking the current minute gives false: its value is
     * the start of that minute, which is not greater than now. A parse failure, such as an empty
     * string, also returns false.
     */
    private boolean isFutureDate(String date) {
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long dateLong = 0;
        long currentLong = 0;
        try {
            dateLong = mFormat.parse(date).getTime();
            currentLong = System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        if (dateLong > currentLong) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Allowed in modes "0" and "1". With no start date, the end only has to be in the future. With
     * a start date, it only has to be strictly after the start, and the check against now happens
     * later at submit.
     */
    private void pickEndDate() {
        if (pageType.equals("2")) {
            return;
        }
        datePicker.showDateTimePicker(null, context, new Action1<String>() {

            @Override
            public void call(String s) {
                if (startDate.trim().equals("")) {
                    if (isFutureDate(s)) {
                        endDate = s;
                        tvEndTime.setText(s);
                        ivEndTime.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.show("执行结束日期不能小于当前日期");
                    }

                } else {
                    if (isTimeOrdered(startDate, s, 4)) {
                        endDate = s;
                        tvEndTime.setText(s);
                        ivEndTime.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.show("执行结束日期不能小于执行开始日期");
                    }

                }
            }
        });

    }

    /**
     * Only mode "0" may change the start date. A pick must be in the future and, when an end date
     * exists, strictly before it. A rejected pick leaves startDate and the view unchanged.
     */
    private void pickStartDate() {
        if (!pageType.equals("0")) {
            return;
        }
        datePicker.showDateTimePicker(null, context, new Action1<String>() {

            @Override
            public void call(String s) {
                if (endDate == null || endDate.trim().equals("")) {
                    if (isFutureDate(s)) {
                        startDate = s;
                        tvStartTime.setText(s);
                        ivStartTime.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.show("执行开始日期不能小于当前日期");
                    }

                } else {
                    if (isFutureDate(s)) {
                        if (isTimeOrdered(s, endDate, 4)) {
                            startDate = s;
                            tvStartTime.setText(s);
                            ivStartTime.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.show("执行开始日期不能大于结束日期");
                        }
                    } else {
                        ToastUtils.show("执行开始日期不能小于当前日期");
                    }

                }
            }
        });

    }

    /**
     * Mode "0" runs the full checkInput, which returns true on failure, then asks to confirm a
     * save with exec type 1. Mode "1" repeats only the name and date rules, because the fields it
     * cannot change were already valid. Mode "2" confirms and sends a restore request carrying the
     * plan id.
     */
    private void submitPlan() {
        if (pageType.equals("0")) {
            if (checkInput()) {
                return;
            } else {
                confirmAndSave("确定提交随访计划", 1);
            }
        } else if (pageType.equals("1")) {
            if (planName.trim().equals("")) {
                ToastUtils.show("随访计划名称不能为空");
                return;
            }
            // An empty end date leaves nothing to check. The empty branches throughout this method
            // mean "passes".
            if (endDate.trim().equals("")) {

            } else {
                if (startDate.trim().equals("")) {

                } else {
                    // With both dates set, the end must be after the start and also in the future.
                    // The start is not tested against now here, since mode "1" cannot change it.
                    if (isTimeOrdered(startDate, endDate, 4)) {

                    } else {
                        ToastUtils.show("执行结束日期不能小于执行开始日期");
                        return;
                    }
                    if (isFutureDate(endDate)) {

                    } else {
                        ToastUtils.show("执行结束日期不能小于当前日期");
                        return;
                    }
                }
                // With no start date, the end only has to be later than now.
                if (startDate.trim().equals("")) {
                    if (isFutureDate(endDate)) {

                    } else {
                        ToastUtils.show("执行结束日期不能小于当前日期");
                        return;
                    }
                }

            }
            confirmAndSave("确定提交随访计划", 1);
        } else if (pageType.equals("2")) {
            ConfirmDialog confirmDialog = new ConfirmDialog(context, 1);
            confirmDialog.setTitle("提示").setMessage("是否确认恢复").onConfirm(new Action0() {
                @Override
                public void call() {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("planId", plan.getId() == null ? "" : plan.getId());
                    // The restore goes through DataRequestTask with the key "2". As with saving,
                    // the screen closes only when the callback's first value is non-null and its
                    // message is non-empty, and that message is shown as a toast.
                    DataRequestTask dataRequestTask = new DataRequestTask(context, "2", map);
                    dataRequestTask.request(new Action2<String, String>() {
                        @Override
                        public void call(String s, String s2) {
                            if (s != null && !s2.equals("")) {
                                ToastUtils.show(s2);
                                finish();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Starts an asynchronous fetch of one option list. Only type 1 (the "types" key) and type 3
     * (the current account) add parameters, while types 2 and 4 send an empty map. The callback
     * clears the list and refills it in place, so adapters built on the same list object see the
     * new contents.
     */
    private void loadOptions(final int type) {
        HashMap<String, Object> map = new HashMap<>();
        if (type == 1) {
            map.put("types", "followupType");
        } else if (type == 2) {

        } else if (type == 3) {
            map.put("curAccount", UserUtils.getAccount());
        } else if (type == 4) {

        }
        VisitItemListRequest request = new VisitItemListRequest(context, map, type);
        request.execute(new Action1<List<XDFollowVisitItemRequestBean>>() {
            @Override
            public void call(List<XDFollowVisitItemRequestBean> visitItemRequestBeans) {
                if (type == 1) {
                    typeOptions.clear();
                    typeOptions.addAll(visitItemRequestBeans);
                } else if (type == 2) {
                    questionnaireOptions.clear();
                    questionnaireOptions.addAll(visitItemRequestBeans);
                } else if (type == 3) {
                    templateOptions.clear();
                    templateOptions.addAll(visitItemRequestBeans);
                } else if (type == 4) {
                    cronOptions.clear();
                    cronOptions.addAll(visitItemRequestBeans);
                }
            }
        });
    }

    /**
     * Returns true as soon as one rule fails, after showing a toast for it, so only the first
     * problem is reported. The checks run in this order: name, mode, questionnaire when the mode
     * is "3", period, then dates. Both dates are optional.
     */
    private boolean checkInput() {
        if (planName.trim().equals("")) {
            ToastUtils.show("随访计划名称不能为空");
            return true;
        }
        if (planType.trim().equals("")) {
            ToastUtils.show("随访方式不能为空");
            return true;
        }
        if (planType.trim().equals("3") && questionnaireCode.trim().equals("")) {
            ToastUtils.show("随访问卷不能为空");
            return true;
        }
        if (planCron.trim().equals("")) {
            ToastUtils.show("执行周期不能为空");
            return true;
        }
        // A start date, if present, must be in the future.
        if (startDate.trim().equals("")) {

        } else {
            if (isFutureDate(startDate)) {

            } else {
                ToastUtils.show("执行开始日期不能小于当前日期");
                return true;
            }
        }
        if (endDate.trim().equals("")) {

        } else {
            // When both dates are set, end after start is enough. The start was just shown to be
            // in the future, so the end is later than now as well.
            if (startDate.trim().equals("")) {

            } else {
                if (isTimeOrdered(startDate, endDate, 4)) {

                } else {
                    ToastUtils.show("执行结束日期不能小于执行开始日期");
                    return true;
                }
            }

            // Without a start date, the end is compared with now directly.
            if (startDate.trim().equals("")) {
                if (isFutureDate(endDate)) {

                } else {
                    ToastUtils.show("执行结束日期不能小于当前日期");
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Sets the title, the visible controls and editability for the mode, then copies the plan into
     * the views and the fields. Missing values show as a single space in the views but become ""
     * in the fields, so the validation treats them as unset.
     */
    private void bindPlan() {
        xdPatientName.setArrowVisible(View.GONE);
        xdDutyPerson.setArrowVisible(View.GONE);
        if (pageType.equals("0")) {
            tvTitleName.setText("编辑随访计划");
            tvTemplate.setVisibility(View.VISIBLE);
            tvDraft.setVisibility(View.VISIBLE);
            etTemplate.setText(plan.getPlanRemind() == null ? "" : plan.getPlanRemind());
            // The cursor stays hidden until the name field is tapped, which the click listener in
            // addListeners handles.
            etName.setCursorVisible(false);
            addListeners();
        } else if (pageType.equals("1")) {
            tvTitleName.setText("编辑随访计划");
            tvTemplate.setVisibility(View.VISIBLE);
            ivStartTime.setVisibility(View.GONE);
            ivDateStartTime.setVisibility(View.GONE);
            xdMode.setArrowVisible(View.GONE);
            xdQuestion.setArrowVisible(View.GONE);
            tvDraft.setVisibility(View.GONE);
            tvArrow.setVisibility(View.VISIBLE);
            etTemplate.setText(plan.getPlanRemind() == null ? "" : plan.getPlanRemind());
            etName.setCursorVisible(false);
            addListeners();
        } else if (pageType.equals("2")) {
            tvTitleName.setText("查看随访计划");
            tvTemplate.setVisibility(View.GONE);
            xdMode.setArrowVisible(View.GONE);
            xdQuestion.setArrowVisible(View.GONE);
            ivStartTime.setVisibility(View.GONE);
            ivDateStartTime.setVisibility(View.GONE);
            ivEndTime.setVisibility(View.GONE);
            ivDateEndTime.setVisibility(View.GONE);
            tvDraft.setVisibility(View.GONE);
            tvUserDefind.setVisibility(View.GONE);
            tvArrow.setVisibility(View.GONE);
            etTemplate.setText(plan.getPlanRemind() == null ? " " : plan.getPlanRemind());
            // Turning off both kinds of focusability makes the two edit texts read-only in view
            // mode, and no watchers are added for this mode.
            etName.setFocusable(false);//设置不能获取的焦点
            etName.setFocusableInTouchMode(false);
            etTemplate.setFocusable(false);//设置不能获取的焦点
            etTemplate.setFocusableInTouchMode(false);
            tvTemplate.setTextColor(Color.parseColor("#666666"));
            tvSubmit.setText("恢复");
        }

        xdPatientName.setMessage(plan.getPatientName() == null ? " " : plan.getPatientName());
        // In modes "0" and "1" the etName watcher is already registered, so this line also sets
        // planName.
        etName.setText(plan.getPlanName() == null ? " " : plan.getPlanName());
        xdMode.setMessage(plan.getPlanTypeName() == null ? " " : plan.getPlanTypeName());
        if (plan.getPlanType() != null && plan.getPlanType().equals("3")) {
            xdQuestion.setVisibility(View.VISIBLE);
            xdQuestion.setMessage(plan.getQuestionnaireName() == null ? " " : plan.getQuestionnaireName());
        } else {
            xdQuestion.setVisibility(View.GONE);
        }
        tvPeriod.setText(plan.getPlanCronName() == null ? " " : plan.getPlanCronName());
        tvStartTime.setText(plan.getPlanStartDate() == null ? " " : plan.getPlanStartDate());
        tvEndTime.setText(plan.getPlanEndDate() == null ? " " : plan.getPlanEndDate());
        xdDutyPerson.setMessage(plan.getEmplName() == null ? " " : plan.getEmplName());
        planType = plan.getPlanType() == null ? "" : plan.getPlanType();
        questionnaireCode = plan.getQuestionnaire() == null ? "" : plan.getQuestionnaire();
        planRemind = plan.getPlanRemind() == null ? "" : plan.getPlanRemind();
        planCron = plan.getPlanCron() == null ? "" : plan.getPlanCron();
        startDate = plan.getPlanStartDate() == null ? "" : plan.getPlanStartDate();
        // The clear icon for the start date appears only in mode "0", the only mode that can pick
        // a start date. The end date's icon appears in every mode except "2".
        if (!startDate.trim().equals("") && pageType.equals("0")) {
            ivStartTime.setVisibility(View.VISIBLE);
        }
        endDate = plan.getPlanEndDate() == null ? "" : plan.getPlanEndDate();
        if (!endDate.trim().equals("") && !pageType.equals("2")) {
            ivEndTime.setVisibility(View.VISIBLE);
        }

        // Hidden last because the reminder field is not focused yet. Its focus listener shows the
        // icon again when needed.
        ivDelete.setVisibility(View.GONE);
    }

    /**
     * Builds a fresh full-screen, focusable popup for one option type and replaces popupWindow
     * with it. The close view dismisses it, and so does a finger lifted outside rootLayout's
     * bounds. The touch listener returns true, so it consumes every touch on the popup background.
     */
    private void showOptionPopup(int type) {
        View popupView = LayoutInflater.from(APPApplication.instance).inflate(R.layout.popup_xd_operate_follow_visit_plan_option, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.ry_2);
        popupWindow = new PopupWindow(popupView,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
                true);

        TextView title = popupView.findViewById(R.id.title);
        View etDepartmentClose = popupView.findViewById(R.id.et_department_close);
        etDepartmentClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        fillOptionList(recyclerView, title, type);
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LinearLayout ll_choose = popupView.findViewById(R.id.rootLayout);
                int bl = ll_choose.getBottom();//获取布局底部的y坐标；
                int bt = ll_choose.getTop();//获取布局顶部的y坐标；
                int bleft = ll_choose.getLeft();
                int bright = ll_choose.getRight();
                /*判断触摸坐标是否超出布局的上下左右边界，超出则证明在布局外面。
                 */
                int y = (int) event.getY();//获取触摸点的y坐标；
                int x = (int) event.getX();//获取触摸点的x坐标；
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The touch point is compared with rootLayout's edges only on ACTION_UP, so a
                    // drag that starts outside but ends inside keeps the popup open.
                    if (y > bl || y < bt || x < bleft || x > bright) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        popupWindow.setOutsideTouchable(true);
        // Integer.MIN_VALUE as an ARGB colour is 0x80000000, half-transparent black, which dims
        // the screen behind the list.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        // The anchor view only provides the window token. Gravity.CENTER with zero offsets and a
        // match-parent size makes the popup cover the whole window.
        popupWindow.showAtLocation(xdDutyPerson, Gravity.CENTER, 0, 0);
    }

    /**
     * Asks for confirmation, then sends the save request. type becomes planExecType: 0 from the
     * draft button and 1 from submit. Editable values come from this activity's fields and are
     * read when confirm is tapped. Patient, employee and id values are taken from the plan as
     * received, with null replaced by "". The screen closes only when the response has a non-null
     * first value and a non-empty message.
     */
    private void confirmAndSave(String text, final Integer type) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context, 1);
        confirmDialog.setTitle("提示").setMessage(text).onConfirm(new Action0() {
            @Override
            public void call() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("planName", planName);
                map.put("planCron", planCron);
                map.put("planType", planType);
                map.put("questionnaire", questionnaireCode);
                map.put("planExecType", type);
                map.put("planRemind", planRemind);
                map.put("emplCode", plan.getEmplCode() == null ? "" : plan.getEmplCode());
                map.put("planEndDate", endDate);
                map.put("planStartDate", startDate);
                map.put("patientName", plan.getPatientName() == null ? "" : plan.getPatientName());
                map.put("patientIdentitycard", plan.getPatientIdentitycard() == null ? "" : plan.getPatientIdentitycard());
                map.put("idcardNo", plan.getIdcardNo() == null ? "" : plan.getIdcardNo());
                map.put("inpatientNo", plan.getInpatientNo() == null ? "" : plan.getInpatientNo());
                map.put("patientSex", plan.getPatientSex() == null ? "" : plan.getPatientSex());
                map.put("id", plan.getId() == null?"":plan.getId());
                PlanSaveRequest request = new PlanSaveRequest(context, map);
                request.execute(new Action2<String, String>() {
                    @Override
                    public void call(String s, String s2) {
                        if (s != null && !s2.equals("")) {
                            ToastUtils.show(s2);
                            finish();
                        }
                    }
                });

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xd_operate_follow_visit_plan;
    }

    @Override
    protected void init() {
        // Both extras must be read before bindPlan, which depends on pageType and plan.
        pageType = getIntent().getStringExtra("type");
        plan = (XDFollowVisitPlanRequestBean) getIntent().getSerializableExtra("bean");
        datePicker = new LoadingDialog(context);
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The four requests run asynchronously. If one has not finished when its picker is tapped,
        // onClick requests it again instead of opening the popup.
        loadOptions(1);
        loadOptions(2);
        loadOptions(3);
        loadOptions(4);
        bindPlan();
    }

    /**
     * Routes every clickable view. Mode and questionnaire respond only in mode "0", template and
     * period in modes "0" and "1", and draft only in mode "0". The date targets delegate to
     * pickers that apply their own mode checks.
     */
    @OnClick({R.id.iv_title_back, R.id.xd_mode, R.id.xd_question, R.id.click_target_one, R.id.click_target_two,
            R.id.tv_user_defind, R.id.tv_template, R.id.click_target_three, R.id.tv_submit, R.id.tv_draft,
            R.id.iv_delete, R.id.iv_start_time, R.id.iv_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.xd_mode:
                if (pageType.equals("0")) {
                    // An empty list means the fetch has not returned or returned nothing. Then the
                    // fetch is repeated and no popup opens, so the user has to tap again.
                    if (typeOptions.size() > 0) {
                        showOptionPopup(1);
                    } else {
                        loadOptions(1);
                    }

                }
                break;
            case R.id.xd_question:
                if (pageType.equals("0")) {
                    if (questionnaireOptions.size() > 0) {
                        showOptionPopup(2);
                    } else {
                        loadOptions(2);
                    }

                }
                break;
            case R.id.click_target_one:
                pickStartDate();
                break;
            case R.id.click_target_two:
                pickEndDate();
                break;
            case R.id.tv_user_defind:
                if (!pageType.equals("2")) {
                    ToastUtils.show("该功能暂未开放");
                }

                break;
            case R.id.tv_template:
                if (pageType.equals("2")) {
                } else {
                    if (templateOptions.size() > 0) {
                        showOptionPopup(3);
                    } else {
                        loadOptions(3);
                    }
                }

                break;
            case R.id.click_target_three:
                if (!pageType.equals("2")) {
                    if (cronOptions.size() > 0) {
                        showOptionPopup(4);
                    } else {
                        loadOptions(4);
                    }
                }

                break;
            case R.id.tv_submit:
                submitPlan();
                break;
            case R.id.tv_draft:
                // Drafts go through the same checkInput rules as a submit and are sent with exec
                // type 0.
                if (pageType.equals("0")) {
                    if (checkInput()) {
                        return;
                    } else {
                        confirmAndSave("确定保存草稿", 0);
                    }
                }
                break;
            case R.id.iv_delete:
                // Clearing the text fires the watcher, which empties planRemind and hides this
                // icon.
                etTemplate.setText("");
                break;
            case R.id.iv_start_time:
                // Clears both the view and the field, so the next pick and the validation treat
                // the start date as unset.
                tvStartTime.setText("");
                startDate = "";
                break;
            case R.id.iv_end_time:
                tvEndTime.setText("");
                endDate = "";
                break;
        }
    }
}
