/*
 * Second step of password recovery: the phone tied to the account is checked with a verification
 * code before a reset is allowed. init reads the extras from ForgetActivity, which are the hidden
 * and shown phone values, the account and the EMPLSOURCE value, and shows masked forms of them.
 * Tapping the countdown label calls sendCode, which starts a 60-second timer that locks resending
 * and posts the account and the hidden phone value. Tapping next calls verifyCode, which posts the
 * entered code and, on resCode "0", opens ForgetActivity2 and finishes. hasSendCode and canResend
 * are shared by the click handler, the timer and verifyCode, and they enforce that order.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.request.HttpRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 忘记密码1 --验证手机
 */

public class ForgetActivity1 extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.et_account)
    TextView etAccount;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_count_time)
    TextView tvCountTime;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    /**
     * Timer from the latest sendCode call, kept so onDestroy can cancel it; it stays null until
     * the first send.
     */
    private CountDownTimer countDownTimer;
    /**
     * True while a new code may be requested. It starts true, each timer tick sets it false, and
     * onFinish sets it true again.
     */
    private boolean canResend = true;
    /**
     * Set on each accepted tap of the countdown label, even if the network check then stops the
     * request. verifyCode refuses to run until it is true.
     */
    private boolean hasSendCode = false;

    /**
     * Hidden form of the phone value. This form, not the shown one, is what the requests send as
     * mobileTel.
     */
    private String mobileTel;
    private String account;
    private String emplSource;

    @Override
    protected void init() {
        tvTitle.setText(R.string.forget_psw);
        rlResidentSelect.setVisibility(View.GONE);

        final Intent intent = getIntent();
        mobileTel = intent.getStringExtra("mobileToHide");
        String mobileToShow = intent.getStringExtra("mobileToShow");
        account = intent.getStringExtra("account");
        emplSource = intent.getStringExtra("emplSource");
        // The account and the shown phone value appear only after StringUtils.maskText; the raw
        // account is kept for the requests.
        etAccount.setText(StringUtils.maskText(account));
        etPhone.setText(StringUtils.maskText(mobileToShow));

        etCode.setCursorVisible(false);//设置输入框中的光标不可见
        etCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCode.setCursorVisible(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks once the screen is gone; the tick and finish handlers
        // also check isDestroyed.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget1;
    }

    @OnClick({R.id.tv_back, R.id.tv_count_time, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_count_time://获取验证码
                // Taps during a running countdown are ignored, so normally only one timer is
                // active.
                if (canResend) {
                    hasSendCode = true;
                    sendCode();
                }
                break;
            case R.id.tv_next://下一步
                verifyCode();
                break;
        }
    }

    /**
     * 开始倒计时并请求获取验证码
     */
    private void sendCode() {
        HashMap<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(account)) {
            param.put("account", account);
        }
        if (!TextUtils.isEmpty(mobileTel)) {
            param.put("mobileTel", mobileTel);
        }

        // 60 000 ms in total, in steps of 1 000 ms. The label shows whole seconds left: for
        // example, 59 400 ms left gives 59400 / 1000 = 59, shown as "59秒".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isDestroyed()) {
                    return;
                }
                tvCountTime.setText((millisUntilFinished / 1000) + "秒");
                canResend = false;
            }

            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                tvCountTime.setText("重新发送");
                canResend = true;
            }
        };
        // The countdown starts before the network check, so with no network it still runs its full
        // minute while no request goes out.
        countDownTimer.start();

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(R.string.please_network);
            return;
        }
        // The third argument is 2 here and 3 for verification; emplSource is passed through from
        // ForgetActivity.
        HttpRequest httpRequest = new HttpRequest(context, param, 2, emplSource);
        httpRequest.execute(new Action1<String>() {
            @Override
            public void call(String result) {
                // Replies can arrive after the activity is destroyed; in that case the views are
                // left alone.
                if (isDestroyed()) {
                    return;
                }
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String resCode = jsonObject.optString("resCode");
                        String resMsg = jsonObject.optString("resMsg");
                        // Any server message is shown whatever the code. Only resCode "0" clears
                        // the warning icon; any other value, including a missing one, shows it.
                        if (!TextUtils.isEmpty(resMsg)) {
                            tvNotice.setText(resMsg);
                            tvNotice.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals("0", resCode)) {
                            updateNoticeIcon(false);
                        } else {
                            updateNoticeIcon(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 校验验证码
     */
    private void verifyCode() {
        // This checks only that a send was started, not that the request succeeded.
        if (!hasSendCode) {
            ToastUtils.show(R.string.tip_input_code);
            return;
        }
        final String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.tip_input_vcode);
            return;
        }

        HashMap<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(account)) {
            param.put("account", account);
        }
        if (!TextUtils.isEmpty(mobileTel)) {
            param.put("mobileTel", mobileTel);
        }
        if (!TextUtils.isEmpty(mobileTel)) {
            param.put("msgcode", code);
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(R.string.please_network);
            return;
        }
        HttpRequest httpRequest = new HttpRequest(context, param, 3, emplSource);
        httpRequest.execute(new Action1<String>() {
            @Override
            public void call(String result) {
                if (isDestroyed()) {
                    return;
                }
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String resCode = jsonObject.optString("resCode");
                        String resMsg = jsonObject.optString("resMsg");
                        // resCode "1" shows the message with the warning icon, but only when a
                        // message came back. "0" moves on, and other codes do nothing.
                        if (TextUtils.equals("1", resCode)) {
                            if (!TextUtils.isEmpty(resMsg)) {
                                tvNotice.setText(resMsg);
                                tvNotice.setVisibility(View.VISIBLE);
                                updateNoticeIcon(true);
                            }
                        } else if (TextUtils.equals("0", resCode)) {
                            // Only account and emplSource are forwarded; the reset step gets no
                            // phone data.
                            Intent intent = new Intent(context, ForgetActivity2.class);
                            intent.putExtra("account", account);
                            intent.putExtra("emplSource", emplSource);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Puts the notice icon to the left of the text for warnings and removes all compound drawables
     * otherwise.
     */
    private void updateNoticeIcon(boolean hasWarning) {
        if (hasWarning) {
            tvNotice.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_notice), null, null, null);
            tvNotice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_notice, 0, 0, 0);
        } else {
            tvNotice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvNotice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
