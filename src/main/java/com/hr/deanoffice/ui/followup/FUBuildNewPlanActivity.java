/*
 * Builds a follow-up plan for the one patient passed in the intent and sends it to the server.
 * init fills four option lists (follow-up types, questionnaires, templates, cycles) from server
 * requests. The user picks from those lists in a popup, which writes the chosen codes into the
 * plan fields. Start and end times are checked against now and against each other when picked.
 * checkAndSubmit re-reads the text inputs and validates, confirmSubmit asks for confirmation, and
 * submitPlan posts the fields and closes the screen when its callback runs.
 */
package com.hr.deanoffice.ui.followup;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.FUPatientMsgBean;
import com.hr.deanoffice.bean.LiveStateBean;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.api.FollowupTypeRequest;
import com.hr.deanoffice.net.api.SavePlanRequest;
import com.hr.deanoffice.net.api.CycleRequest;
import com.hr.deanoffice.net.api.TemplateRequest;
import com.hr.deanoffice.net.api.QuestionnaireRequest;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.LoadingDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 功能描述：新建随访计划
 */
public class FUBuildNewPlanActivity extends BaseActivity {

    @BindView(R.id.fu_bn_name)
    TextView fuBnName;
    @BindView(R.id.fu_bn_method)
    TextView fuBnMethod;
    @BindView(R.id.fu_bn_plan_name_et)
    EditText fuBnPlanNameEt;
    @BindView(R.id.fu_bn_select_question)
    TextView fuBnSelectQuestion;
    @BindView(R.id.fu_question_ll)
    LinearLayout fuQuestionLl;
    @BindView(R.id.fu_bn_doctor)
    TextView fuBnDoctor;
    @BindView(R.id.fu_bn_notify_et)
    EditText fuBnNotifyEt;
    @BindView(R.id.fu_bn_circle)
    TextView fuBnCircle;
    @BindView(R.id.fu_bn_start_time)
    TextView fuBnStartTime;
    @BindView(R.id.fu_bn_end_time)
    TextView fuBnEndTime;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.fu_clear_start_time)
    TextView fuClearStartTime;
    @BindView(R.id.fu_clear_end_time)
    TextView fuClearEndTime;


    /**
     * Read from the intent in init and dereferenced there at once, so the intent must carry a
     * FUPatientMsgBean under "fu_patient_msg_bean"; submitPlan copies its patient, department and
     * doctor fields into the request.
     */
    private FUPatientMsgBean patientMsg;
    /**
     * Used here only for its date-time picker, not as a loading indicator.
     */
    private LoadingDialog pickerHelper;
    /**
     * The four option lists are filled by the load callbacks and handed by reference to the
     * adapters in showPicker, so a popup shows whatever the list holds when it is opened.
     */
    private List<LiveStateBean> followupTypes = new ArrayList<>();
    private List<LiveStateBean> questionnaires = new ArrayList<>();
    private List<LiveStateBean> templates = new ArrayList<>();
    private List<LiveStateBean> cycles = new ArrayList<>();
    /**
     * Code of the chosen follow-up type; "3" is the questionnaire type, which shows the
     * questionnaire row and makes a questionnaire required on submit. Empty means nothing chosen
     * yet.
     */
    private String planType = "";
    private String planName = "";
    /**
     * Set by the questionnaire picker. Hiding the questionnaire row does not reset it; only the
     * submit path in checkAndSubmit clears it for non-questionnaire types.
     */
    private String questionnaireId = "";
    private String planRemind = "";
    /**
     * Code of the chosen execution cycle; required on submit, optional for a draft.
     */
    private String planCron = "";
    /**
     * Start and end hold "yyyy-MM-dd HH:mm" text from the picker; an empty string means unset,
     * which is what the clear buttons restore.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * Replaced on every showPopup call; the close button, outside taps and item clicks all dismiss
     * whichever popup is current.
     */
    private PopupWindow popupWindow;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fu_build_new;
    }

    @Override
    protected void init() {

        commonTitleTv.setText("新建随访计划");
        // The bean is read before any view uses it, because the next line shows its patient name.
        patientMsg = (FUPatientMsgBean) getIntent().getSerializableExtra("fu_patient_msg_bean");

        fuBnName.setText(patientMsg.getPATIENTNAME());
        fuBnDoctor.setText(UserUtils.getUserName());

        pickerHelper = new LoadingDialog(context);
        //加载接口数据
        loadFollowupTypes("followupType,");
        // The four requests do not depend on each other; each callback fills its own list, and
        // their order is not relied on.
        loadQuestionnaires();
        loadTemplates();
        loadCycles();
    }


    /**
     * common_more_iv submits (exec type "1") and menu saves a draft ("0"). Popup types 1 to 4 are
     * method, questionnaire, template and cycle; cancel only shows a toast and resets no field.
     */
    @OnClick({R.id.cancel, R.id.fu_bn_method, R.id.fu_bn_select_question, R.id.common_help_iv, R.id.fu_bn_circle, R.id.back,
            R.id.fu_bn_start_time, R.id.fu_bn_end_time, R.id.menu, R.id.common_more_iv, R.id.fu_clear_start_time, R.id.fu_clear_end_time})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.common_more_iv:
                checkAndSubmit("1");

                break;
            case R.id.menu:
                checkAndSubmit("0");

                break;


            case R.id.fu_bn_method:
                showPopup(1);

                break;
            case R.id.fu_bn_select_question:
                showPopup(2);
                break;
            case R.id.common_help_iv:
                showPopup(3);
                break;

            case R.id.fu_bn_circle:
                showPopup(4);
                break;


            case R.id.fu_bn_start_time:
                pickStartTime();
                break;
            case R.id.fu_bn_end_time:
                pickEndTime();
                break;


            case R.id.cancel:
                ToastUtils.show(getString(R.string.fu_bn_reset_content));
                break;

            case R.id.fu_clear_start_time:
                clearStartTime();
                break;
            case R.id.fu_clear_end_time:
                clearEndTime();
                break;
        }

    }

    /**
     * Sends the requested type key and reads the answer as a JSON object whose "followupType"
     * member holds the list. Unlike the other three loaders it appends without clearing, so each
     * call adds its results again.
     */
    public void loadFollowupTypes(String params) {

        Map<String, Object> paramsMap = new Hashtable<>();
        paramsMap.put("types", params);

        new FollowupTypeRequest(this, paramsMap).execute(new Action1<String>() {
            @Override
            public void call(String s) {

                try {
                    JSONObject detailObj = new JSONObject(s);


                    // optString yields the member as text, which JsonUtils turns into a list of
                    // LiveStateBean through the TypeToken.
                    ArrayList<LiveStateBean> types = (ArrayList<LiveStateBean>) JsonUtils.fromJson(detailObj.optString("followupType"), new TypeToken<List<LiveStateBean>>() {
                    }.getType());

                    followupTypes.addAll(types);


                } catch (JSONException e) {
                    // On a JSON error the list keeps its previous contents, so the method popup
                    // may open empty.
                    e.printStackTrace();
                }


            }
        });

    }

    public void loadQuestionnaires() {

        Map<String, Object> paramsMap = new Hashtable<>();

        new QuestionnaireRequest(this, paramsMap).execute(new Action1<List<LiveStateBean>>() {
            @Override
            public void call(List<LiveStateBean> questionnaireBeans) {

                questionnaires.clear();
                questionnaires.addAll(questionnaireBeans);
            }
        });


    }

    public void loadTemplates() {

        Map<String, Object> paramsMap = new Hashtable<>();

        // Templates are requested for the logged-in account.
        paramsMap.put("curAccount", UserUtils.getAccount());
        new TemplateRequest(this, paramsMap).execute(new Action1<List<LiveStateBean>>() {
            @Override
            public void call(List<LiveStateBean> templateBeans) {

                templates.clear();
                templates.addAll(templateBeans);
            }
        });

    }

    public void loadCycles() {
        Map<String, Object> paramsMap = new Hashtable<>();

        new CycleRequest(this, paramsMap).execute(new Action1<List<LiveStateBean>>() {
            @Override
            public void call(List<LiveStateBean> cycleBeans) {
                cycles.clear();
                cycles.addAll(cycleBeans);
            }
        });
    }

    /**
     * Sends the fields as checkAndSubmit left them. For a draft ("0"), questionnaireId keeps its
     * earlier value, because only the "1" path clears the questionnaire.
     */
    public void submitPlan(final String execType) {
        // Plan fields come from the activity state, the reminder and name as checkAndSubmit
        // trimmed them, and the dates as empty strings when unset.
        Map<String, Object> paramsMap = new Hashtable<>();

        paramsMap.put("planName", planName);
        paramsMap.put("planCron", planCron);
        paramsMap.put("planType", planType);
        paramsMap.put("questionnaire", questionnaireId);
        paramsMap.put("planExecType", execType);
        paramsMap.put("planRemind", planRemind);
        paramsMap.put("emplCode", UserUtils.getAccount());
        paramsMap.put("planStartDate", startDate);
        paramsMap.put("planEndDate", endDate);


        // Patient, department and doctor data are copied from the intent bean unchanged, so the
        // plan is tied to the patient the screen opened with.
        paramsMap.put("patientName", patientMsg.getPATIENTNAME());
        paramsMap.put("patientIdentitycard", patientMsg.getIDENNO());//身份证
        paramsMap.put("idcardNo", patientMsg.getIDCARDNO());
        paramsMap.put("inpatientNo", patientMsg.getINPATIENTNO());
        paramsMap.put("patientSex", patientMsg.getPATIENT_SEX());
        paramsMap.put("deptCode", patientMsg.getDEPTCODE());
        paramsMap.put("deptName", patientMsg.getDEPTNAME());
        paramsMap.put("doctCode", patientMsg.getCHARGEDOCCODE());
        paramsMap.put("doctName", patientMsg.getCHARGEDOCNAME());
        paramsMap.put("inDateStr", patientMsg.getINDATE());
        paramsMap.put("outDateStr", patientMsg.getOUTDATE());
        paramsMap.put("patienttypeCode", patientMsg.getPATIENTTYPE_CODE());
        paramsMap.put("patienttypeName", patientMsg.getPATIENTTYPE());

        // The response text is not inspected; reaching this callback is taken as success, shows
        // the matching toast and closes the screen.
        new SavePlanRequest(this, paramsMap).execute(new Action1<String>() {
            @Override
            public void call(String s) {
                if ("1".equals(execType)) {
                    ToastUtils.show("提交成功");
                } else {
                    ToastUtils.show("保存为草稿成功");
                }
                finish();
            }
        });
    }


    /**
     * Inflates a new picker layout on each call, lets showPicker fill the list and title for the
     * given type, and shows the popup full screen over a dimmed background. It is focusable and
     * set to close on outside touches.
     */
    private void showPopup(final int type) {
        View popupView;
        popupView = LayoutInflater.from(this).inflate(R.layout.wheel_picker_layout, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.picker_rv);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final TextView pickerTitle = popupView.findViewById(R.id.title);
        popupView.findViewById(R.id.picker_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The adapter and click handlers are set before showing, so the list is ready when the
        // popup appears.
        showPicker(recyclerView, pickerTitle, type);

        //点击弹窗内容区域以外时关闭弹窗
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The content panel's edges are read on every touch, so the check uses the
                // laid-out bounds rather than values cached before layout.
                LinearLayout pop_ll_main = (LinearLayout) popupView.findViewById(R.id.pop_ll_main);

                int height = pop_ll_main.getBottom();
                int top = pop_ll_main.getTop();
                int left = pop_ll_main.getLeft();
                int right = pop_ll_main.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                // Only a finger lift outside the panel closes the popup; returning true consumes
                // every touch on the backdrop, including the ones inside the panel's bounds.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if ((y > height || y < top) || (x < left || x > right)) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });

        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        // commonTitleTv only supplies a window to attach to; the popup itself is centered on
        // screen.
        popupWindow.showAtLocation(commonTitleTv, Gravity.CENTER, 0, 0);
    }


    /**
     * The four branches build the same one-line list and differ only in title, source list and
     * what a click stores. Type 1 sets planType and toggles the questionnaire row, type 2 sets
     * questionnaireId, type 3 copies the template name into the reminder box, and type 4 sets
     * planCron. Any other type leaves the list without an adapter.
     */
    private void showPicker(RecyclerView recyclerView, TextView title, int type) {
        if (type == 1) {
            title.setText("请选择随访方式");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter<LiveStateBean> adapter = new BaseRecyclerAdapter<LiveStateBean>(context, followupTypes) {
                @Override
                protected void convert(RecyclerViewHolder holder, int position, LiveStateBean item) {
                    TextView text = (TextView) holder.getView(R.id.text);


                    text.setText(item.getName());
                }

                @Override
                protected int getItemLayoutId() {
                    return R.layout.layout_picker_option_item;
                }
            };
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener<LiveStateBean>() {
                @Override
                public void onItemClick(RecyclerViewHolder holder, LiveStateBean liveStateBean, int position) {

                    fuBnMethod.setText(liveStateBean.getName());
                    // For example, picking an item with code "3" shows the questionnaire row; any
                    // other code hides it, but the earlier questionnaireId stays until a submit
                    // clears it.
                    planType = liveStateBean.getEncode();
                    //如果选择调查问卷就显示选择问卷框，否则就隐藏
                    if ("3".equals(planType))
                        fuQuestionLl.setVisibility(View.VISIBLE);
                    else
                        fuQuestionLl.setVisibility(View.GONE);
                    popupWindow.dismiss();
                }
            });
        } else if (type == 2) {
            title.setText("请选择随访问卷");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter<LiveStateBean> adapter = new BaseRecyclerAdapter<LiveStateBean>(context, questionnaires) {
                @Override
                protected void convert(RecyclerViewHolder holder, int position, LiveStateBean item) {
                    TextView text = (TextView) holder.getView(R.id.text);


                    text.setText(item.getName());
                }

                @Override
                protected int getItemLayoutId() {
                    return R.layout.layout_picker_option_item;
                }
            };
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener<LiveStateBean>() {
                @Override
                public void onItemClick(RecyclerViewHolder holder, LiveStateBean liveStateBean, int position) {

                    fuBnSelectQuestion.setText(liveStateBean.getName());
                    questionnaireId = liveStateBean.getEncode();
                    popupWindow.dismiss();
                }
            });
        } else if (type == 3) {
            title.setText("请选择选择模板");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter<LiveStateBean> adapter = new BaseRecyclerAdapter<LiveStateBean>(context, templates) {
                @Override
                protected void convert(RecyclerViewHolder holder, int position, LiveStateBean item) {
                    TextView text = (TextView) holder.getView(R.id.text);


                    text.setText(item.getName());
                }

                @Override
                protected int getItemLayoutId() {
                    return R.layout.layout_picker_option_item;
                }
            };
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener<LiveStateBean>() {
                @Override
                public void onItemClick(RecyclerViewHolder holder, LiveStateBean liveStateBean, int position) {

                    // Only the template's name is kept, as editable reminder text; checkAndSubmit
                    // then reads it into planRemind. No template code is stored.
                    fuBnNotifyEt.setText(liveStateBean.getName());
                    popupWindow.dismiss();
                }
            });
        } else if (type == 4) {
            title.setText("请选择执行周期");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter<LiveStateBean> adapter = new BaseRecyclerAdapter<LiveStateBean>(context, cycles) {
                @Override
                protected void convert(RecyclerViewHolder holder, int position, LiveStateBean item) {
                    TextView text = (TextView) holder.getView(R.id.text);


                    text.setText(item.getName());
                }

                @Override
                protected int getItemLayoutId() {
                    return R.layout.layout_picker_option_item;
                }
            };
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener<LiveStateBean>() {
                @Override
                public void onItemClick(RecyclerViewHolder holder, LiveStateBean liveStateBean, int position) {

                    fuBnCircle.setText(liveStateBean.getName());
                    // Only the code is sent; the name is just shown to the user.
                    planCron = liveStateBean.getEncode();
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * 提交前校验输入
     *
     * @param execType 1 提交，0 保存为草稿
     */
    private void checkAndSubmit(String execType) {

        // The name is required for both submit and draft, so a draft with only a name is accepted.
        planName = fuBnPlanNameEt.getText().toString().trim();

        if (TextUtils.isEmpty(planName)) {
            ToastUtils.show("随访计划名称不可为空");

            return;
        }

        // The reminder may be empty; it is sent as is.
        planRemind = fuBnNotifyEt.getText().toString().trim();


        // Type, questionnaire, cycle and start-date checks apply only to a real submit; a draft
        // skips them and sends whatever fields are set.
        if ("1".equals(execType)) {  //提交

            if (TextUtils.isEmpty(planType)) {

                ToastUtils.show("请选择随访方式");

                return;

            } else {

                if ("3".equals(planType)) {  //问卷随访

                    if (TextUtils.isEmpty(questionnaireId)) {

                        ToastUtils.show("请选择随访问卷");

                        return;
                    }
                } else
                    questionnaireId = "";
            }


            if (TextUtils.isEmpty(planCron)) {

                ToastUtils.show("请选择执行周期");

                return;
            }


            // The start time is checked again because time passes after picking. For example, a
            // start of 09:30 picked at 09:00 fails if submitted at 09:45. The end time is not
            // checked again here.
            if (!TextUtils.isEmpty(startDate)) {

                if (!isAfterNow(startDate)) {
                    ToastUtils.show("执行开始日期不能小于当前日期");
                    return;
                }
            }
        }


        // Reached only when every applicable check passed; nothing is sent until the dialog is
        // confirmed.
        confirmSubmit(execType);
    }

    /**
     * 确定提交或保存计划
     *
     * @param execType 1 提交，0 保存为草稿
     */
    private void confirmSubmit(final String execType) {

        String content = "";
        if ("1".equals(execType)) {  //提交

            content = "确定要提交随访计划";

        } else {   //保存为草稿

            content = "确定要保存随访计划草稿";
        }

        // submitPlan runs only from the confirm action, so closing the dialog leaves all fields as
        // they are for another try.
        new ConfirmDialog(this, 1).setTitle("提示").setMessage(content).onConfirm(new Action0() {
            @Override
            public void call() {

                submitPlan(execType);
            }
        });


    }

    /**
     * A picked start must be later than now. When an end is already set it must also be strictly
     * before that end, otherwise a toast is shown and startDate stays as it was.
     */
    private void pickStartTime() {
        pickerHelper.showDateTimePicker(null, context, new Action1<String>() {

            @Override
            public void call(final String sDate) {
                if (endDate == null || endDate.equals("")) {

                    if (isAfterNow(sDate)) {

                        setStartTime(sDate);

                    } else {

                        ToastUtils.show("执行开始日期不能小于当前日期");
                    }

                } else {

                    if (isAfterNow(sDate))  //判断时间是否小于当前时间
                    {
                        // The comparison is strict, so a start equal to the end (both 10:00 on the
                        // same day) is rejected.
                        if (isBeforeDate(sDate, endDate, 4)) //判断开始时间是否早于结束时间
                        {
                            setStartTime(sDate);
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
     * An end can only be picked once a start exists, and it must be strictly later than that
     * start. Since the start was in the future when picked, this also keeps the end in the future
     * at that moment.
     */
    private void pickEndTime() {

        if (startDate == null || startDate.equals("")) {
            ToastUtils.show("请选择执行开始日期");
            return;
        }

        pickerHelper.showDateTimePicker(null, context, new Action1<String>() {

            @Override
            public void call(String eDate) {

                // A rejected end leaves any earlier endDate unchanged.
                if (isBeforeDate(startDate, eDate, 4)) {
                    setEndTime(eDate); //结束时间大于开始时间
                } else {
                    ToastUtils.show("执行结束日期不能小于执行开始日期");
                }

            }
        });


    }

    /**
     * 判断是否大于当前时间
     *
     * @param sTime
     * @return
     */
    private boolean isAfterNow(String sTime) {
        //yyyy-MM-dd HH:mm
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");


        try {
            // Parsing uses the device's default time zone and has no seconds, so picking the
            // current minute fails. For example, 14:05 chosen at 14:05:30 parses to 14:05:00,
            // which is already past.
            long longStartTime = sdf.parse(sTime).getTime();

            long longCurTime = System.currentTimeMillis();

            if (longStartTime > longCurTime)
                return true;
            else
                return false;

        } catch (ParseException e) {

            // Unparseable text falls through to false, the same as a time in the past.
            e.printStackTrace();
        }

        return false;

    }


    /**
     * 判断是否开始时间小于结束时间
     *
     * @param sTime 开始时间
     * @param eTime 结束时间
     * @param ftype 时间格式       2：时分 3：日期 4：日期时分
     */
    private boolean isBeforeDate(String sTime, String eTime, int ftype) {

        // Only ftype 4 is used by this screen. Type 2 compares times of day parsed on the same
        // base date, type 3 compares whole days, and any other ftype returns false.
        SimpleDateFormat timeTmp2 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat timeTmpDate = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        if (ftype == 2) {
            long longStartTime = 0;
            long longEndTime = 0;
            try {
                longStartTime = timeTmp2.parse(sTime).getTime();
                longEndTime = timeTmp2.parse(eTime).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure counts as "not before", so the caller rejects the date rather
                // than accepting it unchecked.
                return false;
            }

            if (longStartTime < longEndTime)
                return true;
            else
                return false;
        } else if (ftype == 3) {
            long longStartTime = 0;
            long longEndTime = 0;
            try {
                longStartTime = timeTmpDate.parse(sTime).getTime();
                longEndTime = timeTmpDate.parse(eTime).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            if (longStartTime < longEndTime)
                return true;
            else
                return false;
        } else if (ftype == 4) {
            long longStartTime = 0;
            long longEndTime = 0;
            try {
                longStartTime = sdf.parse(sTime).getTime();
                longEndTime = sdf.parse(eTime).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            // Strictly earlier only: equal start and end times give false.
            if (longStartTime < longEndTime)
                return true;
            else
                return false;
        }

        return false;

    }


    /**
     * Stores the value the validators read and shows the clear control next to it.
     */
    private void setStartTime(String startTime) {

        startDate = startTime;
        fuClearStartTime.setVisibility(View.VISIBLE);
        fuBnStartTime.setText(startTime);
    }

    private void setEndTime(String endTime) {

        endDate = endTime;
        fuClearEndTime.setVisibility(View.VISIBLE);
        fuBnEndTime.setText(endTime);
    }

    /**
     * Clearing the start leaves endDate set, so a later start pick is still checked against that
     * end.
     */
    private void clearStartTime() {

        startDate = "";


        fuClearStartTime.setVisibility(View.GONE);

        fuBnStartTime.setText(startDate);
    }

    /**
     * Once the end is cleared, pickStartTime goes back to checking only that the start is after
     * now.
     */
    private void clearEndTime() {
        endDate = "";

        fuClearEndTime.setVisibility(View.GONE);
        fuBnEndTime.setText(endDate);
    }


}
