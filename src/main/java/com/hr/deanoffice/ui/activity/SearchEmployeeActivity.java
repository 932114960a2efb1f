/*
 * Shows one employee's profile passed in through the intent and lets the user text, call or send a
 * friend request to that employee. init reads the EmpInfo extra and hands it to showEmployeeInfo,
 * which fills the text views and enables or greys the message and call controls from the
 * employee's visibility flags. The click handler checks the same mobile flag again before
 * launching SMS or a call. The friend-request path builds a popup once; on confirm it turns a
 * MessageInfo into JSON, sends it through FriendManager on an IO thread and reports the outcome on
 * the main thread.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.EmpInfo;
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.bean.MessageInfo;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.EmployeeDao;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchEmployeeActivity extends BaseActivity {


    @BindView(R.id.lin_send_message)
    LinearLayout lin_send_message;//发送信息
    @BindView(R.id.lin_call_phone)
    LinearLayout lin_call_phone;//打电话
    @BindView(R.id.lin_special_gzhu)
    LinearLayout lin_special_gzhu;//特别关注
    @BindView(R.id.txt_department)
    TextView txt_department;//部门
    @BindView(R.id.txt_post)
    TextView txt_post;//岗位
    @BindView(R.id.txt_phone_number)
    TextView txt_phone_number;//电话
    @BindView(R.id.txt_emils_number)
    TextView txt_emils_number;//邮箱
    @BindView(R.id.txt_employee_name)
    TextView txt_employee_name;//员工姓名
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.employee_spcail_iv)
    ImageView employeeSpcailIv;
    @BindView(R.id.employee_spcail_tv)
    TextView employeeSpcailTv;
    @BindView(R.id.employee_callphone_iv)
    ImageView employeeCallphoneIv;
    @BindView(R.id.employee_callphone_tv)
    TextView employeeCallphoneTv;
    @BindView(R.id.employee_sendmess_iv)
    ImageView employeeSendmessIv;
    @BindView(R.id.employee_sendmess_tv)
    TextView employeeSendmessTv;
    /**
     * Employee shown on this screen, read once in init; if the extra is missing it stays null, so
     * showEmployeeInfo changes nothing and the SMS and call branches do nothing.
     */
    private EmpInfo empInfo;
    /**
     * Built on the first friend-request click and reused afterwards, so its OK listener keeps the
     * employee id captured when the popup was first built.
     */
    private PopupWindow popupWindow;

    private void showEmployeeInfo() {
        // Email is only filled when its visibility flag equals "0"; TextUtils.equals returns false
        // for a null flag, so a missing flag keeps the address hidden.
        if (empInfo != null) {

            //邮箱隐私
            if (TextUtils.equals(empInfo.getM_email_visible(), "0")) {
                txt_emils_number.setText(empInfo.getEmployee_email());
            }
            //手机隐私
            if (TextUtils.equals(empInfo.getM_mobile_visible(), "0")) {
                // The mobile flag decides both the number text and the enabled state of the
                // message and call icons and labels; for any value other than "0", including null,
                // the number is left unset and those views are disabled.
                txt_phone_number.setText(empInfo.getEmployee_mobile());
                employeeSendmessIv.setEnabled(true);
                employeeSendmessTv.setEnabled(true);
                employeeCallphoneIv.setEnabled(true);
                employeeCallphoneTv.setEnabled(true);
            } else {
                // Only the icons and labels are disabled here, not the enclosing rows that carry
                // the click listeners, which is why onClick tests the flag again before acting.
                employeeSendmessIv.setEnabled(false);
                employeeSendmessTv.setEnabled(false);
                employeeCallphoneIv.setEnabled(false);
                employeeCallphoneTv.setEnabled(false);
            }
            txt_employee_name.setText(empInfo.getEmployee_name());

            // The department name is looked up by the employee's dept_order; when no department
            // matches, the department text keeps whatever the layout gives it.
            M_fictitious_dept departmentsByName = EmployeeDao.getInstance().getDeptByOrder(empInfo.getDept_order());
            if (departmentsByName != null) {
                txt_department.setText(departmentsByName.getDept_name());
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_directory_employeemsg;
    }

    @Override
    protected void init() {
        // Runs before any popup is built, since the popup width comes from
        // DensityUtils.getScreenWidth.
        DensityUtils.init(this);
        titleBarView.setOnLeftClick(new TitleBarView.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The key "empinfo" has to match the one used by the screen that started this one; the
        // value is cast to EmpInfo, so another Serializable type under that key throws
        // ClassCastException.
        empInfo = (EmpInfo) getIntent().getSerializableExtra("empinfo");
        showEmployeeInfo();

    }

    @OnClick({R.id.lin_special_gzhu, R.id.lin_send_message, R.id.lin_call_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_send_message:
                // Needs a non-null employee and number plus the visible flag; the smsto: URI opens
                // a messaging app with the number filled in and leaves the actual send to the
                // user.
                if (empInfo != null && empInfo.getEmployee_mobile() != null) {
                    if (TextUtils.equals(empInfo.getM_mobile_visible(), "0")) {
                        Uri uri = Uri.parse("smsto:" + empInfo.getEmployee_mobile());
                        Intent sms_intent = new Intent(Intent.ACTION_SENDTO, uri);
                        startActivity(sms_intent);
                    }
                }

                break;
            case R.id.lin_call_phone:
                if (empInfo != null && empInfo.getEmployee_mobile() != null) {
                    if (TextUtils.equals(empInfo.getM_mobile_visible(), "0")) {
                        Intent intent = new Intent();
                        // ACTION_CALL places the call directly rather than opening the dialer, so
                        // the app must hold the CALL_PHONE permission or startActivity throws a
                        // SecurityException.
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + empInfo.getEmployee_mobile()));
                        startActivity(intent);
                    }

                }

                break;
            case R.id.lin_special_gzhu:
                showAddFriendPopup(view,empInfo.getEmployee_id());

                break;
        }
    }

    private void showAddFriendPopup(View anchorView,String employee_id) {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_add_friend, null);
            // Width is six sevenths of the screen in integer math, e.g. 1080 / 7 = 154, times 6 =
            // 924 px; the last argument makes the window focusable so the text field inside it can
            // take input.
            popupWindow = new PopupWindow(contentView, DensityUtils.getScreenWidth() / 7 * 6, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            bindPopupButtons(contentView, employee_id);

        }
        // These settings are applied again on every show, not only when the window is first
        // created.
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the window dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Resizes the window when the soft keyboard appears so the input field stays visible.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    public void bindPopupButtons(View view, final String employee_id) {
        final EditText messageEdit = view.findViewById(R.id.e_content);
        Button btnOk = view.findViewById(R.id.btn_ok);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = messageEdit.getText().toString();
                // An empty message returns early without dismissing, so the popup stays open for
                // the user to type.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                Log.e("employee+", "onClick: " + employee_id);
                String from = UserUtils.getUserId();
                // The request goes from the logged-in user to employee_id with the fixed type
                // "msg_type_add_friend" and the current time in milliseconds.
                MessageInfo messageInfo = new MessageInfo(from, employee_id, "msg_type_add_friend", content, System.currentTimeMillis());
                // JSON conversion happens on the calling UI thread; subscribeOn moves the
                // FriendManager send to the IO scheduler and observeOn brings the Boolean result
                // back to the main thread for the toast and finish.
                Observable.just(JsonUtils.toJson(messageInfo))
                        .subscribeOn(Schedulers.io())
                        .map(new Func1<String, Boolean>() {
                            @Override
                            public Boolean call(String msg) {
                                return FriendManager.getInstance().sendMessage(msg,employee_id);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean isSuccess) {
                                if (isSuccess) {
                                    ToastUtils.show("好友申请已发送");
                                    SearchEmployeeActivity.this.finish();
                                } else {
                                    ToastUtils.show("好友申请发送失败");
                                }
                            }
                        });
                // The popup closes right after the request is started, before its result arrives,
                // so the user learns the outcome only from the toast.
                popupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }
}
