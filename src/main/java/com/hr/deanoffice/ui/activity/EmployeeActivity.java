/*
 * Shows one employee's profile and lets the user act on it: dial a mobile, short or office number,
 * open mail or a web menu, start a chat, send a friend request or delete a friend. init reads the
 * UserId and isEmp extras. loadEmployee then fills name, titles, avatar and department from local
 * EmployeeDao data and checks ChatMessageDao for an existing friendship. loadContact fetches
 * contact details over the network, writes the numbers into the views and sets the callable flags.
 * The click handlers read those flags and view texts, so calling and the email action do nothing
 * until a contact fetch has succeeded.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.EmployeeContact;
import com.hr.deanoffice.bean.EmployeeInfo;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.bean.MessageInfo;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.ContactFetcher;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.view.dialog.CallOptionDialog;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.ChatMessageDao;
import com.hr.deanoffice.utils.EmployeeDao;
import com.hr.deanoffice.manager.FriendManager;
import com.zhihu.matisse.GlideApp;

import java.io.File;
import java.util.List;

import org.jivesoftware.smack.AbstractXMPPConnection;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EmployeeActivity extends BaseActivity {



    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.txt_employee_name)
    TextView txt_employee_name;
    @BindView(R.id.employee_image)
    CircularImage employee_image;
    @BindView(R.id.txt_department)
    TextView txt_department;
    @BindView(R.id.txt_post)
    TextView txt_post;
    @BindView(R.id.txt_phone_number)
    TextView txt_phone_number;
    @BindView(R.id.office_number)
    TextView office_number;
    @BindView(R.id.txt_emils_number)
    TextView txt_emils_number;
    @BindView(R.id.employee_sendmess_iv)
    ImageView employeeSendmessIv;
    @BindView(R.id.employee_special_iv)
    ImageView employeeSpcailIv;
    @BindView(R.id.employee_callphone_iv)
    ImageView employeeCallphoneIv;
    @BindView(R.id.employee_sendmess_tv)
    TextView employeeSendmessTv;
    @BindView(R.id.notice_tv)
    TextView noticeTv;
    @BindView(R.id.employee_special_tv)
    TextView employeeSpcailTv;
    @BindView(R.id.delete_friend_tv)
    TextView deleteFriendTv;
    @BindView(R.id.employee_callphone_tv)
    TextView employeeCallphoneTv;
    @BindView(R.id.userid)
    TextView userid;
    @BindView(R.id.tv_internal_number)
    TextView tv_internal_number;
    @BindView(R.id.employee_title)
    TextView employee_title;
    @BindView(R.id.lin_send_message)
    LinearLayout lin_send_message;
    @BindView(R.id.lin_call_phone)
    LinearLayout lin_call_phone;
    @BindView(R.id.lin_special_gzhu)
    LinearLayout lin_special_gzhu;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.rel_call_phone)
    RelativeLayout rel_call_phone;
    @BindView(R.id.rel_send_email)
    RelativeLayout rel_send_email;
    @BindView(R.id.user_avtar)
    TextView mUserAvter;
    @BindView(R.id.iv_item_emails)
    ImageView ivEmail;
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.iv_min_tel)
    ImageView iv_min_tel;
    @BindView(R.id.iv_office)
    ImageView iv_office;
    @BindView(R.id.phone_min_number)
    TextView phone_min_number;
    private M_employee employee;
    /**
     * Read by openChat, but no shown code assigns it, so its branch runs only if something else
     * fills the list.
     */
    private List<EmployeeInfo> employeeInfoList;
    /**
     * Raw isEmp extra; init only tests whether it is empty, and an empty or absent value disables
     * messaging and the attention button.
     */
    private String isEmp;
    /**
     * Built on first use by showAddFriendPopup and then reused, so its buttons stay bound to the
     * username given that first time.
     */
    private PopupWindow addFriendPopup;
    /**
     * Non-null only while the copy popup is showing; every dismissal path sets it back to null so
     * the next long press builds a fresh one.
     */
    private PopupWindow longPressPopup;
    private String userId, employeeName;
    private LoadingDialog loadingDialog;
    /**
     * Set by loadEmployee to 1 for an existing friend or for the user's own profile and to 0
     * otherwise; no shown method reads it.
     */
    private int relationState;
    /**
     * innerMailAddr, innerMailMenuName and innerMailAlias come from the contact response and are
     * passed unchanged by openWebMenu, so they are null if loadContact never succeeded.
     */
    private String innerMailMenuName;
    private String innerMailAddr;
    /**
     * Mobile description text from the contact response, shown in place of a number and used by
     * handleContactAction as the dialog's number when the mobile is not callable.
     */
    private String mobileText;

    /**
     * Actual mobile number, set only when the mobile visibility flag is 0.
     */
    private String mobileNumber;
  /*  常用，办公， 电子邮箱等电话是否可以拨打*/
    private boolean minPhoneCallable = false;
    private boolean mobileCallable = false;
    private boolean officeCallable = false;
    private boolean emailCallable = false;
    /**
     * Passed to CallOptionDialog. It differs from mobileCallable when the visibility flag is
     * non-zero: mobileCallable is then false while this stays true. It is false only when the flag
     * is 0 but the number is empty.
     */
    private boolean mobileDialable = false;
    /**
     * Compared with "1" in handleContactAction; it stays null until a contact fetch succeeds, so
     * earlier taps take the non-dialog branch.
     */
    private String openfireAccountFlag;
    private String innerMailAlias;

    /**
     * Dials whatever text phone_min_number shows. That is the real number only when
     * minPhoneCallable was set by loadContact, which is why the flag is checked first.
     */
    private void callMinPhone() {
        if (minPhoneCallable) {
            String mobile = phone_min_number.getText().toString();
            if (!TextUtils.isEmpty(mobile)) {
                ChatHelper.getInstance().callPhone(context, mobile);
            }
        }
    }


    /**
     * Reads the number back from txt_phone_number and dials it only if it starts with "1". For
     * example, "1234" is dialed, while "0123" or an empty field are silently ignored.
     */
    private void callMobile() {
        if (mobileCallable) {
            String mobile = txt_phone_number.getText().toString();
            if (!TextUtils.isEmpty(mobile) && mobile.startsWith("1")) {
                ChatHelper.getInstance().callPhone(context, mobile);
            }
        }
    }

    /**
     * Without a network the method returns silently, leaving every callable flag false and the
     * views as laid out. A response counts only when it is non-null with resCode "0".
     */
    private void loadContact() {
        if (!NetworkUtils.isNetworkAvailable(context)) return;
        new ContactFetcher(context, userId).execute(new Action1<EmployeeContact>() {
            @Override
            public void call(EmployeeContact contact) {
                if (contact != null && TextUtils.equals("0", contact.getResCode())) {
                    mobileText = contact.getResMsg_mobile();
                    String officeText = contact.getResMsg_office();
                    String mailText = contact.getResMsg_email();
                    String minPhoneText = contact.getResMsg_min_phone();
                    int MOBILE_VISIBLE = contact.getIf_visible_mobile();
                    int OFFICE_VISIBLE = contact.getIf_visible_office();
                    int EMAIL_VISIBLE = contact.getIf_visible_email();
                    // Each of the four contact kinds follows the same rule: a visibility flag of 0
                    // with a non-empty number shows the number in chart_title colour with an
                    // enabled icon and sets its callable flag. Any other case shows the non-empty
                    // description text in no_menu_bg colour with a disabled icon and clears the
                    // flag.
                    int MIN_PHONE_VISIBLE = contact.getM_MIN_PHONE_VISIBLE();

                    innerMailAddr = contact.getInner_mail_addr();
                    innerMailAlias = contact.getInner_mail_addr_alias();
                    innerMailMenuName = contact.getInner_mail_addr_menuName();
                    // Stored for handleContactAction, which opens the call option dialog only when
                    // this equals "1".
                    openfireAccountFlag = contact.getOpenfireAccountFlg();
                    if (MIN_PHONE_VISIBLE == 0) {
                        //如果手机话信息接口是0时候
                        // 获取手机号码信息
                        String minPhoneNumber = contact.getContactNum_min_phone();
                        // Visible but empty: the description text, if any, replaces the number and
                        // dialing stays off.
                        if (TextUtils.isEmpty(minPhoneNumber)) {
                            if (!TextUtils.isEmpty(minPhoneText)) {
                                phone_min_number.setText(minPhoneText);
                                phone_min_number.setTextColor(context.getResources().getColor(R.color.no_menu_bg));

                            }
                            iv_min_tel.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tel_disabled));
                            minPhoneCallable = false;
                        } else {
                            phone_min_number.setText(minPhoneNumber);
                            phone_min_number.setTextColor(context.getResources().getColor(R.color.chart_title));
                            iv_min_tel.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tel_enabled));
                            minPhoneCallable = true;
                        }
                    } else {
                        if (!TextUtils.isEmpty(minPhoneText)) {
                            phone_min_number.setText(minPhoneText);
                            phone_min_number.setTextColor(context.getResources().getColor(R.color.no_menu_bg));
                        }
                        iv_min_tel.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tel_disabled));
                        minPhoneCallable = false;
                    }
                    // The mobile branch also toggles the bottom call button and mobileDialable.
                    // Flag 0 with number "" gives callable false and dialable false. Flag 0 with a
                    // number gives both true. Any other flag gives callable false and dialable
                    // true.
                    if (MOBILE_VISIBLE == 0) {

                        mobileNumber = contact.getContactNum_mobile();
                        if (TextUtils.isEmpty(mobileNumber)) {
                            if (!TextUtils.isEmpty(mobileText)) {
                                txt_phone_number.setText(mobileText);
                                txt_phone_number.setTextColor(context.getResources().getColor(R.color.no_menu_bg));
                            }
                            ivTel.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tel_disabled));
                            employeeCallphoneIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_call_phone_disabled));
                            // Disabling this text view also makes the long press on rel_call_phone
                            // do nothing, because that listener checks
                            // employeeCallphoneTv.isEnabled().
                            employeeCallphoneTv.setEnabled(false);
                            mobileCallable = false;
                            mobileDialable = false;
                        } else {
                            txt_phone_number.setText(mobileNumber);
                            txt_phone_number.setTextColor(context.getResources().getColor(R.color.chart_title));
                            ivTel.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tel_enabled));
                            employeeCallphoneIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_call_phone_enabled));
                            employeeCallphoneTv.setEnabled(true);
                            mobileCallable = true;
                            mobileDialable = true;
                        }
                    } else {
                        if (!TextUtils.isEmpty(mobileText)) {
                            txt_phone_number.setText(mobileText);
                            txt_phone_number.setTextColor(context.getResources().getColor(R.color.no_menu_bg));
                        }
                        ivTel.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tel_disabled));
                        employeeCallphoneIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_call_phone_disabled));
                        employeeCallphoneTv.setEnabled(false);
                        mobileCallable = false;
                        mobileDialable = true;
                    }
                    // Office number follows the same visible, empty or hidden rule, with office
                    // phone icons instead of tel icons.
                    if (OFFICE_VISIBLE == 0) {
                        String officeNumber = contact.getContactNum_office();
                        if (TextUtils.isEmpty(officeNumber)) {

                            if (!TextUtils.isEmpty(officeText)) {
                                office_number.setText(officeText);
                                office_number.setTextColor(context.getResources().getColor(R.color.no_menu_bg));
                            }
                            iv_office.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_office_phone_disabled));
                            officeCallable = false;
                        } else {
                            office_number.setText(officeNumber);
                            office_number.setTextColor(context.getResources().getColor(R.color.chart_title));
                            iv_office.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_office_phone_enabled));
                            officeCallable = true;
                        }
                    } else {
                        if (!TextUtils.isEmpty(officeText)) {
                            office_number.setText(officeText);
                            office_number.setTextColor(context.getResources().getColor(R.color.no_menu_bg));
                        }
                        iv_office.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_office_phone_disabled));
                        officeCallable = false;
                    }

                    // Email follows the same rule, and emailCallable is what openEmail checks
                    // before opening the mail page.
                    if (EMAIL_VISIBLE == 0) {
                        String mail = contact.getContactNum_email();
                        if (TextUtils.isEmpty(mail)) {
                            if (!TextUtils.isEmpty(mailText)) {
                                txt_emils_number.setText(mailText);
                                txt_emils_number.setTextColor(context.getResources().getColor(R.color.no_menu_bg));
                            }
                            ivEmail.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_email_disabled));
                            emailCallable = false;
                        } else {
                            txt_emils_number.setText(mail);
                            txt_emils_number.setTextColor(context.getResources().getColor(R.color.chart_title));
                            ivEmail.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_email_enabled));
                            emailCallable = true;
                        }
                    } else {
                        if (!TextUtils.isEmpty(mailText)) {
                            txt_emils_number.setText(mailText);
                            txt_emils_number.setTextColor(context.getResources().getColor(R.color.no_menu_bg));
                        }

                        ivEmail.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_email_disabled));
                        emailCallable = false;
                    }

                }
            }
        });

    }

    /**
     * Single ButterKnife click handler for the profile buttons and contact rows, each case
     * delegating to a helper. Attention and send message both go through handleContactAction, told
     * apart by the argument 1 or 2.
     */
    @OnClick({R.id.back_iv, R.id.lin_special_gzhu, R.id.lin_send_message, R.id.lin_call_phone, R.id.rel_call_min_phone,
            R.id.rel_call_phone, R.id.rel_call_office, R.id.rel_send_email, R.id.delete_friend_tv, R.id.rel_web_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.lin_special_gzhu:
                handleContactAction(1);
                break;
            case R.id.lin_send_message:
                handleContactAction(2);
                break;
            // The bottom call button and the mobile row behave the same; both go through
            // callMobile and its callable and leading "1" checks.
            case R.id.lin_call_phone:
                //拨打普通电话
                callMobile();
                break;
            case R.id.rel_call_phone:
                callMobile();
                break;
            case R.id.rel_call_min_phone:
                callMinPhone();
                break;
            case R.id.rel_call_office:
                callOffice();
                break;
            case R.id.rel_send_email:
                openEmail();
                break;
            case R.id.delete_friend_tv:
                // Deletion is delegated to ChatHelper with the viewed user's id; this activity
                // does not update its own buttons afterwards.
                ChatHelper.getInstance().deleteFriend(context, userId);
                break;
            case R.id.rel_web_menu:
                openWebMenu();
                break;
        }
    }

    private void callOffice() {
        if (officeCallable) {
            String officeNumber = office_number.getText().toString();
            if (!TextUtils.isEmpty(officeNumber)) {
                ChatHelper.getInstance().callPhone(context, officeNumber);
            }
        }
    }

    /**
     * When the contact response flagged an openfire account ("1"), both buttons open the same
     * CallOptionDialog regardless of the argument. Otherwise argument 1 opens the add friend popup
     * and any other value opens the chat, each only if its icon is enabled.
     */
    private void handleContactAction(final int lin_send_message) {
        // 有 openfire 账号时弹出选择对话框
        if (TextUtils.equals(openfireAccountFlag, "1")) {

            // The dialog gets the real mobile number when it can be dialed, or else the
            // description text from the response.
            String callNumber = null;
            if (mobileCallable) {
                callNumber = mobileNumber;
            } else {
                callNumber = mobileText;
            }
            new CallOptionDialog(context, userId, mobileCallable, mobileDialable, callNumber, new Action1() {
                @Override
                public void call(Object no) {
                    if (no != null) {
                        if ((int) no == 1) {
                            callMobile();
                        } else {
                            openWebMenu();
                        }
                    }
                }
            }).setFirstButtonText(getString(R.string.four_world_attention))
                    .setSecondButtonText(getString(R.string.four_world_sendmsg));
        } else {
            //就是lin_special_gzhu 的点击动作
            if (lin_send_message == 1) {
                // Checks the icon's enabled state, which init and loadEmployee set from
                // friendship, self and isEmp.
                if (employeeSpcailIv.isEnabled())
                    showAddFriendPopup(lin_special_gzhu, userId);
            } else if (employeeSendmessIv.isEnabled()) {
                openChat();
            }
        }
    }

    /**
     * Shows a full-screen, focusable popup with only the copy action over rel_call_phone. If
     * longPressPopup is still set, the call does nothing, so a popup shows at most once until it
     * is dismissed.
     */
    private void showLongPressPopup() {
        View contentView = createLongPressView();
        if (longPressPopup == null) {
            longPressPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            longPressPopup.setOutsideTouchable(true);
            longPressPopup.setBackgroundDrawable(new ColorDrawable(0x80000000));
            longPressPopup.showAtLocation(rel_call_phone, Gravity.CENTER, 0, 0);

            // The listener always returns true, so it consumes every touch on the overlay. It
            // closes the popup only on ACTION_UP outside root_ll's left, top, right and bottom
            // bounds. For example, with root_ll spanning y 300 to 600, a release at y 700
            // dismisses it.
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 点击内容区域之外时关闭弹窗
                    LinearLayout view = (LinearLayout) contentView.findViewById(R.id.root_ll);
                    int top = view.getTop();
                    int bottom = view.getBottom();
                    int left = view.getLeft();
                    int right = view.getRight();
                    int y = (int) event.getY();
                    int x = (int) event.getX();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y > bottom || y < top || x < left || x > right) {
                            longPressPopup.dismiss();
                            longPressPopup = null;

                        }
                    }
                    return true;
                }
            });

            // Clears the field on any dismissal, including the outside touch handled by the popup
            // window itself, so the next long press can create it again.
            longPressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    longPressPopup.dismiss();
                    longPressPopup = null;
                }
            });
        }
    }


    @Override
    protected int getLayoutId() {
        // Font scales above 1.15 pick the alternate layout. For example, 1.3 selects
        // activity_employee_old, while 1.0 or exactly 1.15 keep activity_employee.
        if (this.getResources().getConfiguration().fontScale > 1.15f) {
            return R.layout.activity_employee_old;
        }
        return R.layout.activity_employee;
    }

    @Override
    protected void init() {
        loadingDialog = new LoadingDialog(context);
        // The dialog is dismissed by loadEmployee, or just below when not logged in or without a UserId.
        loadingDialog.show();
        Intent intent = getIntent();
        // UserId keys every lookup: EmployeeDao, the friend check, the avatar file name and the
        // contact fetch.
        userId = intent.getStringExtra("UserId");
        isEmp = intent.getStringExtra("isEmp");

        // Logged-out users see only the notice and nothing is loaded; with no UserId the page
        // stays visible but empty.
        if (UserUtils.isLoggedIn()) {
            noticeTv.setVisibility(View.GONE);
            rootLl.setVisibility(View.VISIBLE);
            if (userId != null) {
                loadEmployee(userId);
                // 加载联系信息
                loadContact();
            } else {
                loadingDialog.dismiss();
            }
        } else {
            noticeTv.setVisibility(View.VISIBLE);
            rootLl.setVisibility(View.GONE);
            loadingDialog.dismiss();
        }
        // Starts with the bottom call text disabled; loadContact enables it only when a visible
        // mobile number arrives.
        employeeCallphoneTv.setEnabled(false);
        // Viewing oneself disables messaging and calling and hides delete. An empty isEmp disables
        // messaging and the attention button. Otherwise messaging is enabled, while attention is
        // decided later in loadEmployee.
        if (TextUtils.equals(userId, UserUtils.getUserId())) {
            employeeSendmessIv.setEnabled(false);
            employeeSendmessTv.setEnabled(false);
            employeeCallphoneIv.setEnabled(false);
            employeeCallphoneTv.setEnabled(false);
            deleteFriendTv.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(isEmp)) {
            deleteFriendTv.setVisibility(View.GONE);
            employeeSendmessIv.setEnabled(false);
            employeeSendmessTv.setEnabled(false);
            employeeSpcailIv.setEnabled(false);
            employeeSpcailTv.setEnabled(false);
        } else {
            employeeSendmessIv.setEnabled(true);
            employeeSendmessTv.setEnabled(true);
        }

        tv_internal_number.setText(userId);


        // Long press on the mobile row offers copying the number, but only when calling is enabled
        // and the field is not the "_" text. Returning false otherwise lets the long press go
        // unhandled.
        rel_call_phone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (employeeCallphoneTv.isEnabled()) {
                    if (!TextUtils.equals("_", txt_phone_number.getText().toString().trim())) {
                        showLongPressPopup();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Inflates the shared long-press menu layout and hides all entries except copy, so the popup
     * has a single action.
     */
    private View createLongPressView() {
        View view = View.inflate(APPApplication.instance, R.layout.layout_item_long_menu, null);
        view.findViewById(R.id.copy).setVisibility(View.VISIBLE);
        view.findViewById(R.id.select).setVisibility(View.GONE);
        view.findViewById(R.id.forward).setVisibility(View.GONE);
        view.findViewById(R.id.delete).setVisibility(View.GONE);
        view.findViewById(R.id.withdraw).setVisibility(View.GONE);

        // 复制号码到剪贴板
        view.findViewById(R.id.copy_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager)
                        APPApplication.instance.getSystemService(APPApplication.instance.CLIPBOARD_SERVICE);
                // Copies the displayed, trimmed mobile text through the text ClipboardManager,
                // then closes the popup and clears the field so it can be rebuilt.
                clipboard.setText(txt_phone_number.getText().toString().trim());

                ToastUtils.show("已复制");
                longPressPopup.dismiss();
                longPressPopup = null;

            }
        });

        return view;
    }

    /**
     * Fills the header from the locally stored employee. Both early exits and the normal end
     * dismiss the loading dialog and null it; the null check stops a second dismiss.
     */
    private void loadEmployee(String id) {
        if (userId == null) {
            return;
        }
        userid.setText(userId);

        // Lookup uses the id argument, while the guard, the label, the avatar file and the friend
        // check use the userId field; init passes the field, so both are the same.
        employee = EmployeeDao.getInstance().findEmployee(id);
        if (employee == null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            return;
        }
        String post = employee.getEmployee_title();
        if (!TextUtils.isEmpty(post)) {
            employee_title.setText(post);
        }
        txt_employee_name.setText(employee.getEmployee_name());
        employeeName = employee.getEmployee_name();
        if (employee.getEmployee_name() != null) {
            // The text avatar shows the whole name when it has at most two characters, else the
            // last two. For example, "ABCD" gives substring(2, 4) = "CD", and "AB" stays "AB".
            if (employee.getEmployee_name().length() <= 2) {
                mUserAvter.setText(employee.getEmployee_name());
            } else {
                mUserAvter.setText(employee.getEmployee_name().substring(employee.getEmployee_name().length() - 2, employee.getEmployee_name().length()));
            }
        }
        // A photo file named after the user id in the avatar directory replaces the text avatar.
        // Glide's disk cache and memory cache are both bypassed, so the file is decoded fresh on
        // each load.
        File photo = new File(AppConstants.avatarDir, userId + ".png");
        if (photo.exists()) {
            mUserAvter.setVisibility(View.GONE);
            employee_image.setVisibility(View.VISIBLE);
            GlideApp.with(APPApplication.instance).load(photo.getAbsolutePath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(employee_image);
        } else {
            mUserAvter.setVisibility(View.VISIBLE);
            employee_image.setVisibility(View.GONE);
        }
        // Department comes from the virtual department table keyed by the employee's
        // virtual_dept_code; without a code or a matching record the layout's text stays.
        if (employee.getVirtual_dept_code() != null) {
            M_fictitious_dept dept = EmployeeDao.getInstance().getFictitiousDept(employee.getVirtual_dept_code());
            if (dept != null) {
                txt_department.setText(dept.getDept_name());
            }
        }
        String post2 = employee.getEmployee_post();
        if (post2 != null) {
            txt_post.setText(post2);
        }

        // An existing friend row disables the attention button and shows delete. The user's own
        // profile disables attention only. Anyone else gets attention enabled.
        if (ChatMessageDao.getInstance().findFriend(UserUtils.getUserId(), userId) != null) {
            employeeSpcailIv.setEnabled(false);
            employeeSpcailTv.setEnabled(false);
            deleteFriendTv.setVisibility(View.VISIBLE);
            relationState = 1;
        } else if (TextUtils.equals(userId, UserUtils.getUserId())) {
            employeeSpcailIv.setEnabled(false);
            employeeSpcailTv.setEnabled(false);
            relationState = 1;
        } else {
            employeeSpcailIv.setEnabled(true);
            employeeSpcailTv.setEnabled(true);
            relationState = 0;
        }

        // 停止刷新
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        rootLl.setVisibility(View.VISIBLE);
    }

    /**
     * The popup is 6/7 of the screen width using integer division first. For example, a 1080 pixel
     * screen gives 1080 / 7 = 154, then 154 * 6 = 924 pixels. The window options are reapplied
     * before every show.
     */
    private void showAddFriendPopup(final View v, final String username) {
        if (addFriendPopup == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_add_friend, null);
            addFriendPopup = new PopupWindow(contentView, DensityUtils.getScreenWidth() / 7 * 6, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            bindAddFriendView(contentView, username);
        }

        addFriendPopup.setAnimationStyle(android.R.style.Animation_InputMethod);
        addFriendPopup.setFocusable(true);
        addFriendPopup.setOutsideTouchable(true);
        addFriendPopup.setBackgroundDrawable(new BitmapDrawable());
        addFriendPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        addFriendPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Does nothing on the user's own profile. Each branch whose data is present starts
     * ChatActivity with a Child built from the job number, name and photo under "toUser", then
     * finishes this page.
     */
    private void openChat() {
        if (!TextUtils.equals(userId, UserUtils.getUserId())) {
            if (employeeInfoList != null && employeeInfoList.size() != 0) {
                Intent intent = new Intent(APPApplication.instance, ChatActivity.class);
                // NEW_TASK is needed because the activity is started from the application context
                // instead of this activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Child child = new Child(employeeInfoList.get(0).getEmployee_jobno());
                child.setName(employeeInfoList.get(0).getEmployee_name());
                child.setRosterPhoto(employeeInfoList.get(0).getEmployee_photo());
                Bundle bundle = new Bundle();
                bundle.putSerializable("toUser", child);
                intent.putExtras(bundle);
                APPApplication.instance.startActivity(intent);
                finish();
            }

            // Needs a stored employee with non-null id and name, though the Child itself is keyed
            // by the job number.
            if (employee != null && employee.getEmployee_id() != null && employee.getEmployee_name() != null) {
                Intent intent = new Intent(APPApplication.instance, ChatActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Child child = new Child(employee.getEmployee_jobno());
                child.setName(employee.getEmployee_name());
                child.setRosterPhoto(employee.getEmployee_photo());
                Bundle bundle = new Bundle();
                bundle.putSerializable("toUser", child);
                intent.putExtras(bundle);
                APPApplication.instance.startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Only acts after loadContact found a visible, non-empty email. The mail page is chosen by the
     * "type" extra alone, without any address from this page.
     */
    private void openEmail() {
        if (emailCallable) {
            startActivity(new Intent(this, WebActivity.class)
                    .putExtra("type", "8")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Not gated by any flag, so it opens even before a contact fetch, with null path, name and
     * alias extras.
     */
    private void openWebMenu() {
        startActivity(new Intent(APPApplication.instance, WebActivity.class)
                .putExtra("type", "110")
                .putExtra("path", innerMailAddr)
                .putExtra("name", innerMailMenuName)
                .putExtra("menuAlias", innerMailAlias)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Binds the add friend popup. Send requires a connected XMPP connection from FriendManager and
     * builds an add-friend MessageInfo. The text is the typed text, or the user's name with a
     * default suffix when the field is empty.
     */
    public void bindAddFriendView(View view, final String username) {
        final EditText editText = (EditText) view.findViewById(R.id.edit_text);
        final Button b1 = (Button) view.findViewById(R.id.btn_send);
        final Button b2 = (Button) view.findViewById(R.id.btn_cancel);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbstractXMPPConnection xmppConnection = FriendManager.getInstance().getConnection();
                if (xmppConnection != null && xmppConnection.isConnected()) {
                    MessageInfo messageInfo = new MessageInfo(UserUtils.getUserId(), username, "msg_type_add_friend", editText.getText() != null && !editText.getText().toString().equals("") ? editText.getText().toString() : UserUtils.getUserName() + "添加您为好友", System.currentTimeMillis(), UserUtils.getUserName());
                    messageInfo.setToName(employeeName);
                    messageInfo.setRosterPhoto(UserUtils.getUserPhoto());

                    // JsonUtils.toJson runs on the calling thread because Observable.just takes a
                    // ready value. Only the FriendManager.sendMessage step runs on the io
                    // scheduler, and the toast runs on the main thread.
                    Observable.just(JsonUtils.toJson(messageInfo)).subscribeOn(Schedulers.io()).map(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String s) {
                            return FriendManager.getInstance().sendMessage(s, username);
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean result) {
                            // A successful send closes the profile; a failure only shows a toast
                            // and leaves the page open.
                            if (result) {

                                ToastUtils.show("好友申请已发送");
                                finish();
                            } else
                                ToastUtils.show("好友申请发送失败");
                        }
                    });
                    // The popup closes as soon as sending starts, without waiting for the send
                    // result.
                    addFriendPopup.dismiss();
                } else {
                    ToastUtils.show("请检查网络");
                    addFriendPopup.dismiss();
                }


            }
        });

        // Cancel only dismisses; the popup and any typed text are kept for the next
        // showAddFriendPopup.
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFriendPopup.dismiss();
            }
        });
    }


}
