/*
 * Collects mail-account settings in a form and submits them to bind the mailbox to the current
 * employee. init prefills the address, password and user name. Clicks toggle password visibility
 * or open a picker for the receive or send security type. The submit click validates every field
 * and builds a request map in a fixed order. submitMailboxBinding sends that map; only on a
 * "success" reply does it save the address, post an "email_bind" event and move on to the settings
 * screen.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.check.EmailUtils;
import com.hr.deanoffice.net.request.MailboxBindRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.PopupUtil;
import com.hr.deanoffice.utils.UserUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class SetMailboxActivity extends BaseActivity {
    @BindView(R.id.et_emailAdress)
    EditText etEmailAddress;//邮箱账户
    @BindView(R.id.et_account)
    EditText etAccount;//用户名称
    @BindView(R.id.et_psw)
    EditText etPsw;//邮箱密码
    @BindView(R.id.et_server)
    EditText etServer;//收件服务器
    @BindView(R.id.et_port)
    EditText etPort;//收件端口号
    @BindView(R.id.et_safety)
    TextView etSafety;//账户安全
    @BindView(R.id.et_time)
    EditText etTime;//定时收取时间
    @BindView(R.id.et_sendServer)
    EditText etSendServer;//发件服务器
    @BindView(R.id.et_sendPort)
    EditText etSendPort;//发件端口号
    @BindView(R.id.et_sendSafety)
    TextView etSendSafety;//发件账户安全
    @BindView(R.id.iv_isshow)
    ImageView ivIsshow;//是否显示密码
    /**
     * Tracks whether the password is shown in plain text; starts hidden and flips on each tap of
     * the eye icon.
     */
    private Boolean passwordVisible = false;//是否显示邮箱密码 默认不显示

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mailbox;
    }

    @Override
    protected void init() {
        fillFields();
    }

    /**
     * iv_1 closes the screen, tv_1 submits, the two security fields open the picker and iv_isshow
     * toggles the password display.
     */
    @OnClick({R.id.iv_1, R.id.tv_1, R.id.et_safety, R.id.et_sendSafety, R.id.iv_isshow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                finish();
                break;
            case R.id.et_safety:
                // 1 selects the receive security field; any other value, here 2, selects the send
                // field in showSafetyPicker.
                showSafetyPicker(1);
                break;
            case R.id.et_sendSafety:
                showSafetyPicker(2);
                break;
            case R.id.iv_isshow:
                //切换状态
                passwordVisible=!passwordVisible;
                //切换图片
                if (passwordVisible){
                    ivIsshow.setImageResource(R.drawable.eye_open);
                    // HideReturnsTransformationMethod shows the characters and
                    // PasswordTransformationMethod masks them; the icon follows the same state.
                    etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    ivIsshow.setImageResource(R.drawable.eye_close);
                    etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the display mode changes.
                etPsw.setSelection(etPsw.getText().length());
                break;
            case R.id.tv_1:
                // All values are trimmed, so input made only of spaces counts as empty.
                String etEA=etEmailAddress.getText().toString().trim();
                String etA=etAccount.getText().toString().trim();
                String etP=etPsw.getText().toString().trim();
                String etS=etServer.getText().toString().trim();
                String etPo=etPort.getText().toString().trim();
                String etSa=etSafety.getText().toString().trim();
                String etT=etTime.getText().toString().trim();
                String etSS=etSendServer.getText().toString().trim();
                String etSP=etSendPort.getText().toString().trim();
                String etSS1=etSendSafety.getText().toString().trim();
                // Checks run in form order and stop at the first failure with a toast; the two
                // security fields are not checked here.
                if (TextUtils.isEmpty(etEA)) {
                    ToastUtils.show("请输入邮箱账户");
                    return;
                }
                if (!EmailUtils.isEmail(etEA)) {
                    ToastUtils.show("邮箱格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(etA)) {
                    ToastUtils.show("请输入用户名称");
                    return;
                }
                if (TextUtils.isEmpty(etP)) {
                    ToastUtils.show("请输入账户密码");
                    return;
                }
                if (TextUtils.isEmpty(etS)) {
                    ToastUtils.show("请输入收件服务器地址");
                    return;
                }
                if (TextUtils.isEmpty(etPo)) {
                    ToastUtils.show("请输入收件服务器端口");
                    return;
                }
                if (TextUtils.isEmpty(etT)) {
                    ToastUtils.show("请输入定时收取时间");
                    return;
                }

                int time;
                // A non-numeric time such as "abc" raises NumberFormatException and gets the same
                // message as an empty field.
                try {
                    time = Integer.valueOf(etT);
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入定时收取时间");
                    return;
                }
                // Minimum is 10 minutes: "9" is rejected, "10" passes.
                if (time<10)
                {
                    ToastUtils.show("定时收取时间不能少于10分钟");
                    return;
                }
                if (TextUtils.isEmpty(etSS)) {
                    ToastUtils.show("请输入发件服务器地址");
                    return;
                }
                if (TextUtils.isEmpty(etSP)) {
                    ToastUtils.show("请输入发件服务器端口");
                    return;
                }
                // Ports are parsed only inside this block; a non-numeric port makes
                // Integer.valueOf throw, and the catch below ends the click with no request and no
                // toast.
                try {
                    // LinkedHashMap keeps the keys in insertion order; receiveType is always POP3.
                    Map<String, Object> params = new LinkedHashMap<>();
                    params.put("employeeJobno", UserUtils.getEmpJobNo());
                    params.put("email", etEA);
                    params.put("pwd", etP);
                    params.put("nickName", etA);
                    params.put("receiveType", "POP3");
                    params.put("receiveHost", etS);
                    params.put("receivePort", Integer.valueOf(etPo));
                    // The security choice maps to 0 when the text is "无" (the none option) and to
                    // 1 otherwise, e.g. "SSL" gives 1.
                    if (etSa.equals("无")) {
                        params.put("receiveSsl", 0);
                    } else {
                        params.put("receiveSsl", 1);
                    }
                    params.put("timing", Integer.valueOf(etT));
                    params.put("sendHost", etSS);
                    params.put("sendPort", Integer.valueOf(etSP));
                    if (etSS1.equals("无")) {
                        params.put("sendSsl", 0);
                    } else {
                        params.put("sendSsl", 1);
                    }
                    submitMailboxBinding(params);
                } catch (Exception ignore) {
                }
                break;
            default:
                break;
        }
    }



    /*************************************
     * 绑定邮箱
     *************************************
     */
    private void submitMailboxBinding(Map<String, Object> params) {
        // Any reply other than exactly "success", including an empty one, is ignored with no
        // message.
        new MailboxBindRequest(context, params).execute(new Action1<String>() {
            @Override
            public void call(String response) {
                if (TextUtils.isEmpty(response) || !response.equals("success")) {
                    return;
                }
                ToastUtils.show("绑定成功。");
                // The address is read again from the field when the reply arrives, not taken from
                // the submitted map.
                UserUtils.setEmail(etEmailAddress.getText().toString().trim());
                // Posts a MessageEvent tagged "email_bind" on the default EventBus so registered
                // subscribers can react to the new binding.
                EventBus.getDefault().post(new MessageEvent("email_bind"));
                SetMailboxActivity.this.finish();
                // After finishing this screen, starts MySettingActivity with
                // FLAG_ACTIVITY_NEW_TASK.
                startActivity(new Intent(context, MySettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }
    /*************************************
     * 填充数据
     *************************************
     */
    private void fillFields() {
        Intent intent = getIntent();
        // Both extras are optional; a null or empty value leaves that field untouched, and a set
        // value gets the cursor moved to its end.
        String account = intent.getStringExtra("account");
        String psw = intent.getStringExtra("psw");
        if (!TextUtils.isEmpty(account)) {
            etEmailAddress.setText(account);
            etEmailAddress.setSelection(etEmailAddress.getText().length());
        }
        if (!TextUtils.isEmpty(psw)) {
            etPsw.setText(psw);
            etPsw.setSelection(etPsw.getText().length());
        }
        // The user name field is always prefilled from the stored user name, whatever the extras
        // hold.
        etAccount.setText(UserUtils.getUserName());
    }
    /**************************************
     * 选择安全类型（无 / SSL）
     **************************************
     */
    private void showSafetyPicker(final int safetyType) {
        // PopupUtil shows the picker layout; each choice writes its text to the field selected by
        // safetyType and then closes the picker through PopupUtil.dismiss.
        View popupView = PopupUtil.showPopup(context, R.layout.wf_tmpsafety_layout);
        TextView no = popupView.findViewById(R.id.tv_no);
        TextView ssl = popupView.findViewById(R.id.tv_ssl);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (safetyType == 1) {
                    etSafety.setText("无");
                } else {
                    etSendSafety.setText("无");
                }
                PopupUtil.dismiss();
            }
        });
        ssl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (safetyType == 1) {
                    etSafety.setText("SSL");
                } else {
                    etSendSafety.setText("SSL");
                }
                PopupUtil.dismiss();
            }
        });
    }


}
