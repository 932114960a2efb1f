/*
 * Builds a form that pushes a follow-up service to one patient. The user picks a patient and a
 * service mode. Depending on the mode, they then pick a questionnaire, pick an article or type
 * message text, and submit after a confirm dialog. init takes the patient from the launching
 * intent and starts two loads whose callbacks fill serviceModes and commonLanguages. Chooser
 * screens report back through onActivityResult with request codes 60001 to 60003, which set the
 * ids, infoName and labels. submitService sends all of these fields in one request.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XCommonlanguageBean;
import com.hr.deanoffice.bean.XIMyPatientListBean;
import com.hr.deanoffice.bean.XIServiceIndentBean;
import com.hr.deanoffice.bean.XIServiceModeBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.activity.CommonLanguageLoader;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.ui.xsmodule.xnfollow.CommonLanguageDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action2;
import com.hr.deanoffice.ui.xsmodule.xochat.PopupDialog;

public class XIFollowVisitServiceActivity extends BaseActivity {
    @BindView(R.id.tv_title)      TextView    tvTitle;
    @BindView(R.id.fl)            FrameLayout fl;
    @BindView(R.id.iv_empty)      ImageView   ivEmpty;
    @BindView(R.id.tv_error)      TextView    tvError;
    @BindView(R.id.tv_one)        TextView    tvOne;
    @BindView(R.id.tv_two)        TextView    tvTwo;
    @BindView(R.id.tv_three)      TextView    tvThree;
    @BindView(R.id.tv_four)       TextView    tvFour;
    @BindView(R.id.rl_one)        RelativeLayout rlOne;
    @BindView(R.id.rl_two)        RelativeLayout rlTwo;
    @BindView(R.id.rl_three)      RelativeLayout rlThree;
    @BindView(R.id.rl_four)       RelativeLayout rlFour;
    @BindView(R.id.ll_five)       LinearLayout   llFive;
    @BindView(R.id.et_five)       EditText       etFive;
    @BindView(R.id.iv_five)       ImageView      ivFive;
    @BindView(R.id.tv_submit)     TextView       tvSubmit;

    /**
     * Kept in a field so the item click listener created in showServiceModePicker can dismiss the
     * picker that is showing at click time.
     */
    private PopupDialog               popupDialog;
    /**
     * Mirrors the etFive text and is updated on every change by the TextWatcher. It is sent as
     * "content" and must be non-empty to submit in mode "2".
     */
    private String                    content   = "";
    private XIMyPatientListBean       patientInfo = new XIMyPatientListBean();
    private String                    patientName = "";
    private String                    patientId   = "";
    /**
     * Starts as "4" and is replaced by the encode of the mode picked in showServiceModePicker. The
     * submit checks add requirements only for "1", "2" and "3".
     */
    private String                    serviceType = "4";
    /**
     * Set only by a 60003 questionnaire result.
     */
    private String                    questionEncode = "";
    /**
     * Set only by a 60002 article result.
     */
    private String                    infoId   = "";
    /**
     * Holds the title of the last chosen article or questionnaire. Picking mode 0, 2, 4 or 5
     * clears it; picking 1 or 3 keeps it.
     */
    private String                    infoName = "";
    /**
     * An empty list makes a tap on rl_two reload the modes instead of opening the picker.
     */
    private ArrayList<XIServiceModeBean.MarryBean> serviceModes = new ArrayList<>();

    @Override
    protected int getLayoutId () {
        return R.layout.xi_activity_follow_visit_service;
    }

    /**
     * If a load fails or returns nothing, the list keeps the phrases it already had.
     */
    private ArrayList<XCommonlanguageBean> commonLanguages = new ArrayList<>();

    /**
     * Requests commonType "1" phrases for the logged-in user. It is called from init and again
     * from every onResume, so the list refreshes when the user returns from another screen.
     */
    private void loadCommonLanguages() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("commonType", "1");
        params.put("account", UserUtils.getUserCode());
        new CommonLanguageLoader(context, params)
                .execute(new Action2<ArrayList<XCommonlanguageBean>, String>() {
                    @Override
                    public void call(ArrayList<XCommonlanguageBean> datas, String type) {
                        // The reply may arrive after the screen has started finishing; returning
                        // here leaves a closing activity untouched.
                        if (context.isFinishing()) return;
                        // Type "0" is success. The "1" branch does nothing, so an error simply
                        // keeps the old list.
                        if (TextUtils.equals(type, "0")) {
                            if (datas != null && datas.size() > 0) {
                                commonLanguages.clear();
                                commonLanguages.addAll(datas);
                            }
                        } else if (TextUtils.equals(type, "1")) {
                        }
                    }
                });
    }

    @Override
    protected void init () {
        tvTitle.setText("随访服务");
        // If the extra is absent, patientInfo becomes null and name and id stay "". tvOne is then
        // blank, so submit asks for a patient first.
        XIMyPatientListBean bean = (XIMyPatientListBean) getIntent().getSerializableExtra("xn_medicine_send_one");
        patientInfo = bean;
        if (bean != null) {
            patientName = bean.getPatientName()==null?"":patientInfo.getPatientName();
            patientId   = patientInfo.getPatientId()==null?"":patientInfo.getPatientId();
        }
        // Shows the patient name passed in the launching intent, or "" when none was passed.
        tvOne.setText(patientName);
        bindInputListeners();
        loadServiceModes();
        loadCommonLanguages();
    }

    /**
     * Requests the dictionary entries of type "serviceMode". On success it replaces the whole
     * list, so repeated loads never duplicate entries.
     */
    private void loadServiceModes(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("types", "serviceMode");
        new ServiceModeLoader(context, params).execute(new Action2<XIServiceModeBean, String>() {
            @Override
            public void call(XIServiceModeBean data, String type) {
                if (context.isFinishing()) return;
                if (TextUtils.equals(type, "0")&&data!=null) {
                    List<XIServiceModeBean.MarryBean> serviceMode = data.getServiceMode();
                    XIFollowVisitServiceActivity.this.serviceModes.clear();
                    XIFollowVisitServiceActivity.this.serviceModes.addAll(serviceMode);
                }
            }
        });
    }

    private void bindInputListeners() {
        etFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // content is updated before the length check. The toast fires for every change
                // while the text is 100 or more characters long, but the text itself is not cut
                // here.
                content = s + "";
                if (s.length() > 99) {
                    ToastUtils.show("消息内容限制100字内");
                }
                // ivFive acts as a clear button and is shown only while there is text.
                if (TextUtils.isEmpty(content)) {
                    ivFive.setVisibility(View.GONE);
                } else {
                    ivFive.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        etFive.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus is lost, the clear button hides even if text remains, so it appears
                // only while the field is being edited.
                if(hasFocus){
                    if (TextUtils.isEmpty(content)) {
                        ivFive.setVisibility(View.GONE);
                    } else {
                        ivFive.setVisibility(View.VISIBLE);
                    }
                }else{
                    ivFive.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Makes the field focusable, focuses it, forces the window's soft input visible and then asks
     * the input method to show, so typing can resume straight after clearing.
     */
    private void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * Each pick stores the mode's encode ("" if null) in serviceType and shows its name. Only the
     * row that mode needs is then shown: "1" the questionnaire row, "2" the text box, "3" the
     * article row, and no row for 0, 4 or 5. An encode outside 0 to 5 leaves visibility as it was.
     * Example: choosing "3" after a questionnaire was picked shows rlFour and hides rlThree.
     * infoName still holds the questionnaire title until an article result overwrites it.
     */
    private void showServiceModePicker(List<XIServiceModeBean.MarryBean> modes) {
        View contentView = View.inflate(context, R.layout.xi_layout_focus_type_popwindow, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        XIServiceModeAdapter adapter = new XIServiceModeAdapter(context, modes);
        adapter.setOnItemClickListener(new XIServiceModeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                serviceType = modes.get(position).getEncode()==null?"":modes.get(position).getEncode();
                String name = modes.get(position).getName()==null?"":modes.get(position).getName();
                tvTwo.setText(name);
                if(serviceType.equals("0")){
                    infoName = "";

                    rlThree.setVisibility(View.GONE);
                    rlFour.setVisibility(View.GONE);
                    llFive.setVisibility(View.GONE);
                }else if(serviceType.equals("1")){
                    rlThree.setVisibility(View.VISIBLE);
                    rlFour.setVisibility(View.GONE);
                    llFive.setVisibility(View.GONE);
                }else if(serviceType.equals("2")){
                    infoName = "";
                    rlThree.setVisibility(View.GONE);
                    rlFour.setVisibility(View.GONE);
                    llFive.setVisibility(View.VISIBLE);
                }else if(serviceType.equals("3")){
                    rlThree.setVisibility(View.GONE);
                    rlFour.setVisibility(View.VISIBLE);
                    llFive.setVisibility(View.GONE);
                }else if(serviceType.equals("4")){
                    infoName = "";

                    rlThree.setVisibility(View.GONE);
                    rlFour.setVisibility(View.GONE);
                    llFive.setVisibility(View.GONE);
                }else if(serviceType.equals("5")){
                    infoName = "";
                    rlThree.setVisibility(View.GONE);
                    rlFour.setVisibility(View.GONE);
                    llFive.setVisibility(View.GONE);
                }
                popupDialog.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        // Assigned before show so the listener's dismiss call reaches this dialog and not an
        // earlier one.
        popupDialog = new PopupDialog(context, contentView);
        popupDialog.show();
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The codes match the startActivityForResult calls in onViewClicked. Only RESULT_OK with
        // data changes anything, so cancelling a chooser keeps the previous choice.
        switch (requestCode) {
            case 60001:
                if(data != null && !"".equals(data) && resultCode == Activity.RESULT_OK){
                    patientName = data.getStringExtra("xi_choice_patient_one");
                    patientId   = data.getStringExtra("xi_choice_patient_two");
                    tvOne.setText(patientName);
                }
                break;
            case 60002:
                if(data != null && !"".equals(data) && resultCode == Activity.RESULT_OK){
                    String text = data.getStringExtra("xi_choice_article_one");
                    infoId = data.getStringExtra("xi_choice_article_two");
                    tvFour.setText(text);
                    // The last article or questionnaire picked wins infoName, whichever kind it
                    // was.
                    infoName = text;
                }
                break;
            case 60003:
                if(data != null && !"".equals(data) && resultCode == Activity.RESULT_OK){
                    String text = data.getStringExtra("xi_choice_quest_one");
                    questionEncode = data.getStringExtra("xi_choice_quest_two");
                    tvThree.setText(text);
                    infoName = text;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads phrases on every return to the screen.
        loadCommonLanguages();
    }

    @OnClick({R.id.iv_back, R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.iv_five, R.id.tv_submit, R.id.tv_common_language})
    public void onViewClicked (View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_one:
                // The current name goes to the patient chooser; its result returns through case
                // 60001.
                Intent intent1 = new Intent(context, XIChoicePatientActivity.class);
                intent1.putExtra("xi_follow_visit_service_one", patientName);
                startActivityForResult(intent1, 60001);
                break;
            case R.id.rl_two:
                // If the modes have not arrived yet or failed, the tap only reloads them, and the
                // user must tap again to see the picker.
                if(serviceModes.size()>0){
                    showServiceModePicker(serviceModes);
                }else{
                    loadServiceModes();
                }
                break;
            case R.id.rl_three:
                Intent intent = new Intent(context, XIChoiceQuestNewActivity.class);
                intent.putExtra("xi_follow_visit_service_five", "");
                intent.putExtra("xi_follow_visit_service_seven","0");
                // The chooser receives the selected patientId; its result returns through case
                // 60003.
                intent.putExtra("xi_follow_visit_service_nine", patientId);
                startActivityForResult(intent, 60003);
                break;
            case R.id.rl_four:
                Intent intent2 = new Intent(context, XIChoiceArticleNewActivity.class);
                intent2.putExtra("xi_follow_visit_service_three", "");
                intent2.putExtra("xi_follow_visit_service_eight","0");
                intent2.putExtra("xi_follow_visit_service_ten", patientId);
                startActivityForResult(intent2, 60002);
                break;
            case R.id.iv_five:
                // Clears both the field and content, then refocuses and reopens the keyboard.
                content = "";
                etFive.setText(content);
                showKeyboard(etFive);
                break;
            case R.id.tv_common_language:
                if (commonLanguages != null) {
                    new CommonLanguageDialog(context, commonLanguages, new ResultCallback<String>() {
                        @Override
                        public void onResult(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                // The chosen phrase replaces the whole text, and the TextWatcher
                                // then copies it into content. An empty result is ignored.
                                etFive.setText(result);
                            }
                        }
                    }).show(true);
                }
                break;
            case R.id.tv_submit:
                // Checks run in order: patient, then mode, then the field the mode needs. The
                // first failure shows a toast and stops. Modes 0, 4 and 5 need nothing extra.
                if(tvOne.getText().toString().trim().equals("")){
                    ToastUtils.show("请先选择患者");
                    return;
                }
                if(tvTwo.getText().toString().trim().equals("")){
                    ToastUtils.show("请选择服务方式");
                    return;
                }
                if(serviceType.equals("1")){
                    if(tvThree.getText().toString().trim().equals("")){
                        ToastUtils.show("请选择问卷");
                        return;
                    }
                }else if(serviceType.equals("2")){
                    if(content.equals("")){
                        ToastUtils.show("请输入内容");
                        return;
                    }
                }else if(serviceType.equals("3")){
                    if(tvFour.getText().toString().trim().equals("")){
                        ToastUtils.show("请选择文章");
                        return;
                    }
                }
                // The request is sent only after the user confirms.
                new ConfirmDialog(context, 1).setTitle("提示").setMessage("确定推送该服务?").onConfirm(new Action0() {
                    @Override
                    public void call() {
                        submitService();
                    }
                });
                break;
        }
    }

    /**
     * hospitalId is fixed at "1". Every field is sent whatever the mode, each with its last value
     * or "" by default.
     */
    private void submitService(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalId", "1");
        params.put("patientId", patientId);
        params.put("emplCode", UserUtils.getUserCode());
        params.put("serviceType", serviceType);
        params.put("questionEncode", questionEncode);
        params.put("infoId", infoId);
        params.put("content", content);
        params.put("infoName", infoName);
        new ArticleSubmitRequest(context, params).execute(new Action2<List<XIServiceIndentBean>, String>() {
            @Override
            public void call(List<XIServiceIndentBean> datas, String type) {
                if (context.isFinishing()) return;
                // Only a "0" reply with at least one record opens XIFamilyDoctorActivity; this
                // screen is not finished. Any other reply shows nothing.
                if (TextUtils.equals(type, "0") && datas != null && datas.size() > 0) {
                    if(datas.get(0).getId()!=null){
                        datas.get(0).getId();
                    }
                    if (datas.get(0).getContentId() != null){
                        datas.get(0).getContentId();
                    }
                    Intent intent = new Intent(context, XIFamilyDoctorActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
}
