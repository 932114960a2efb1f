/*
 * Shows a mail account passed in the intent and lets the user change its sender nickname or the
 * timed fetch interval, or unbind it. Edits go through one popup holding an edit field, which is
 * stored in the shared PopupUtil.popupWindow and dims the window while it is open. Each change is
 * sent as a request with the account id; on a "success" reply the matching text view is updated,
 * while unbinding also clears the token, posts an "email_bind" event and closes the screen.
 * loadAccountInfo must run first, because every request reads account.
 */
package com.hr.deanoffice.ui.activity;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MailAccount;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.request.ModifyNickNameRequest;
import com.hr.deanoffice.net.request.ModifyTimingRequest;
import com.hr.deanoffice.net.request.UnbindEmailRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.PopupUtil;
import com.hr.deanoffice.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class EditEmailActivity extends BaseActivity {

    @BindView(R.id.email_account)
    TextView tvAccount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_timer)
    TextView tvTime;

    /**
     * Set from the intent's "email" extra in init; every request reads its id.
     */
    private MailAccount account;

    @Override
    protected void init() {
        loadAccountInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_email_account;
    }

    /**
     * ll_edit_email is bound here, but the switch has no case for it, so tapping it does nothing.
     */
    @OnClick({R.id.title_back, R.id.ll_edit_name, R.id.ll_edit_timing, R.id.tv_unbind_email, R.id.ll_edit_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_edit_name:
                showEditPopup(1);
                break;
            case R.id.ll_edit_timing:
                showEditPopup(2);
                break;
            case R.id.tv_unbind_email:
                unbindEmail();
                break;
        }
    }

    private void unbindEmail() {
        // Any non-empty reply other than "success" shows a service-error toast; an empty reply
        // shows nothing.
        new UnbindEmailRequest(context, account.getId()).execute(new Action1<String>() {
            @Override
            public void call(String s) {
                if (!TextUtils.isEmpty(s)) {
                    if (s.equals("success")) {
                        ToastUtils.show("解绑成功。");
                        // Clears the stored token and posts an "email_bind" event to EventBus
                        // before the screen closes.
                        UserUtils.setToken("");
                        EventBus.getDefault().post(new MessageEvent("email_bind"));
                        finish();
                    } else {
                        ToastUtils.show("服务异常，请联系管理员。");
                    }
                }
            }
        });
    }

    /**
     * type 1 edits the nickname, 2 the fetch interval, 3 the account address; callers here pass
     * only 1 or 2.
     */
    private void showEditPopup(final int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_edit_pop, null);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The popup is as wide as the default display and is stored in the shared static field
        // that the cancel and confirm handlers read.
        PopupUtil.popupWindow = new PopupWindow(view, width, ActionBar.LayoutParams.WRAP_CONTENT);
        PopupUtil.popupWindow.setFocusable(true);
        PopupUtil.popupWindow.setOutsideTouchable(true);
        WindowManager.LayoutParams wl = context.getWindow().getAttributes();
        // The window is dimmed to 0.7 alpha while the popup is open; the dismiss listener sets it
        // back to 1.0.
        wl.alpha = 0.7f;
        context.getWindow().setAttributes(wl);
        PopupUtil.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        PopupUtil.popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        PopupUtil.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = context.getWindow().getAttributes();
                wl.alpha = 1.0f;
                context.getWindow().setAttributes(wl);
            }
        });
        TextView title = (TextView) view.findViewById(R.id.title);
        if (type == 1) {
            title.setText("修改发信昵称");
        } else if (type == 2) {
            title.setText("修改定时收取时间");
        } else if (type == 3) {
            title.setText("修改邮箱账户");
        }
        // The field starts with the matching label's current text, and the cursor is placed at its
        // end.
        final EditText editText = (EditText) view.findViewById(R.id.ed_content);
        if (type == 1) {
            editText.setText(tvName.getText().toString().trim());
        } else if (type == 2) {
            editText.setText(tvTime.getText().toString().trim());
            // Interval input is limited to digits.
            editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        } else if (type == 3) {
            editText.setText(tvAccount.getText().toString().trim());
        }
        editText.setSelection(editText.getText().length());
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupUtil.popupWindow.dismiss();
            }
        });
        TextView confirm = (TextView) view.findViewById(R.id.tv_conteim);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String content = editText.getText().toString().trim();
                // Blank or whitespace-only input is rejected and the popup stays open.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("输入不能为空");
                    return;
                }
                if (type == 1) {
                    new ModifyNickNameRequest(context, account.getId(), content).execute(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                if (s.equals("success")) {
                                    ToastUtils.show("修改成功。");
                                    tvName.setText(content);
                                } else {
                                    ToastUtils.show("服务异常，请联系管理员。");
                                }
                            }
                        }
                    });
                } else if (type == 2) {
                    // Values under 10 are rejected and the popup stays open; 10 or more is sent.
                    Integer timer = Integer.valueOf(content);
                    if (timer < 10) {
                        ToastUtils.show("定时收取时间不能少于10分钟");
                        return;
                    }
                    new ModifyTimingRequest(context, account.getId(), timer).execute(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                if (s.equals("success")) {
                                    ToastUtils.show("修改成功。");
                                    tvTime.setText(content);
                                } else {
                                    ToastUtils.show("服务异常，请联系管理员。");
                                }
                            }
                        }
                    });
                }
                // The popup closes as soon as the request is sent; the label is updated later,
                // only on a "success" reply.
                PopupUtil.popupWindow.dismiss();
            }
        });

    }

    private void loadAccountInfo() {
        // Reads the account passed as a Serializable extra under "email" and fills the three
        // labels, writing the timing as plain number text.
        account = (MailAccount) getIntent().getSerializableExtra("email");
        tvAccount.setText(account.getEmail());
        tvName.setText(account.getNickName());
        tvTime.setText(account.getTiming() + "");
    }
}
