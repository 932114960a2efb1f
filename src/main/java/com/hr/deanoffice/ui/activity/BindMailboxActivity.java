/*
 * Lets the user bind a mail account to their profile by entering an address and a password. init
 * prefills the address from the launching intent. The bind button checks the input in onClick,
 * builds the request map and passes it to bindEmail. Depending on the reply, bindEmail either
 * stores the address, broadcasts an "email_bind" event and closes the screen, or opens
 * SetMailboxActivity with the typed account and password. The eye icon flips passwordVisible,
 * which decides whether the password field shows its text.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.check.EmailUtils;
import com.hr.deanoffice.net.request.BindEmailRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.functions.Action1;

public class BindMailboxActivity extends BaseActivity {
    @BindView(R.id.iv_isshow)
    ImageView ivIsshow;
    @BindView(R.id.bt_bind_email)
    Button btBindEmail;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.titlebar_back)
    ImageView titlebarBack;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Starts false to match the masked password field. Each tap on the eye icon flips it, and
     * onClick reapplies the icon and the transformation from the new value.
     */
    private Boolean passwordVisible=false;

    /**
     * Sends the map and reacts to only two reply strings, "success" and "autoError". An empty
     * reply or any other text does nothing, so the screen stays open with its input intact.
     */
    private void bindEmail(Map<String, Object> map) {
        new BindEmailRequest(context, map)
                //绑定邮箱
                .execute(new Action1<String>() {
                    @Override
                    public void call(String error) {
                        if (!TextUtils.isEmpty(error)) {
                            if (error.equals("success")){
                                ToastUtils.show("绑定成功。");
                                // Saves the trimmed text still in the field, which is the address
                                // that passed validation before sending.
                                UserUtils.setEmail(etAccount.getText().toString().trim());
                                // Posted before finish so listeners on other screens can refresh
                                // while this one closes.
                                EventBus.getDefault().post(new MessageEvent("email_bind"));
                                finish();
                            }else if (error.equals("autoError")){
                                // Passes the same account and password on to the settings screen
                                // instead of closing.
                                openSetMailbox();

                            }
                        }
                    }
                });
    }

    /**
     * A missing or empty "email" extra leaves the field blank. Otherwise the cursor moves to the
     * end of the prefilled text.
     */
    private void loadEmailFromIntent() {
        String account = getIntent().getStringExtra("email");
        if (!TextUtils.isEmpty(account)){
            etAccount.setText(account);
            etAccount.setSelection(etAccount.getText().length());
        }
    }

    /**
     * Reads the trimmed fields at call time, so both extras can be empty when the settings link is
     * tapped before anything is typed. The launch also adds FLAG_ACTIVITY_NEW_TASK.
     */
    private void openSetMailbox() {
        String account = etAccount.getText().toString().trim();
        String psw = etPsw.getText().toString().trim();
        startActivity(new Intent(context, SetMailboxActivity.class)
                .putExtra("account",account)
                .putExtra("psw",psw)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mailbox;
    }

    @Override
    protected void init() {
        loadEmailFromIntent();
    }


    @OnClick({R.id.titlebar_back, R.id.iv_isshow, R.id.bt_bind_email, R.id.tv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.iv_isshow:
                passwordVisible=!passwordVisible;
                if (passwordVisible){  //根据点击的状态来更换眼睛，透视密码
                    ivIsshow.setImageResource(R.drawable.ic_visible);
                    etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    ivIsshow.setImageResource(R.drawable.ic_gone);
                    etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the password after the display mode changes.
                etPsw.setSelection(etPsw.getText().length());
                break;
            case R.id.bt_bind_email:
                //这里需要验证输入内容

                String email = etAccount.getText().toString().trim();
                String psw = etPsw.getText().toString().trim();

                // The checks run in order and stop at the first failure with a toast. A request is
                // sent only if the address is present, passes EmailUtils.isEmail, and the password
                // is non-empty.
                if (TextUtils.isEmpty(email)){
                    ToastUtils.show("邮箱账户不能为空");
                    return;
                }
                if (!EmailUtils.isEmail(email)){
                    ToastUtils.show("邮箱格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(psw)){
                    ToastUtils.show("账户密码不能为空");
                    return;
                }


                // LinkedHashMap keeps the fields in insertion order. The employee number and nick
                // name come from UserUtils, and the receive type is always "POP3".
                Map<String,Object> map = new LinkedHashMap<>();
                map.put("employeeJobno", UserUtils.getEmpJobNo());
                map.put("email", email);
                map.put("pwd", psw);
                map.put("nickName", UserUtils.getUserName());
                map.put("receiveType","POP3");
                bindEmail(map);

                break;
            case R.id.tv_setting:
                openSetMailbox();
                break;
        }
    }

}
