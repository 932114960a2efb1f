/*
 * Binds an EmployeeActivity to its layout: each required view is found by id, cast to its expected
 * type and stored in a field of the activity. Ten views (the message, call and special rows, the
 * back icon, the call and email rows, the delete text and three rows with no field) send their
 * clicks to the activity's single onClick(View), which receives the clicked View. The constructor
 * does all the work, and unbind() reverses it: it empties every activity field and then detaches
 * each listener through the private view fields kept for that purpose. Calling unbind() a second
 * time throws.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.CircularImage;

public class EmployeeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), and the guard in unbind() relies on it.
     */
    private EmployeeActivity target;

    /**
     * The fields from here down hold only views that got a click listener, because unbind() needs
     * them to remove those listeners after the activity's own fields are gone.
     */
    private View viewLinSendMessage;

    private View viewLinCallPhone;

    private View viewLinSpecialGzhu;

    private View viewBackIv;

    private View viewRelCallPhone;

    private View viewRelSendEmail;

    private View viewDeleteFriendTv;

    /**
     * The next three fields keep rows that are clickable but have no field in the activity, so
     * these private references are the only way unbind() can reach them.
     */
    private View firstClickView;

    private View secondClickView;

    private View thirdClickView;

    /**
     * If an id is missing from the layout, or a view is not the type passed to castView or
     * findRequiredViewAsType, an exception stops construction partway, and views bound after that
     * point stay unset in the activity.
     */
    public EmployeeActivity_ViewBinding(final EmployeeActivity target, View source) {
        this.target = target;

        View view;
        // For views that are both fields and click targets, the lookup and the cast are separate
        // steps so the same View object can go to the activity field, the private field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.lin_send_message, "field 'lin_send_message' and method 'onClick'");
        target.lin_send_message = Utils.castView(view, R.id.lin_send_message, "field 'lin_send_message'", LinearLayout.class);
        viewLinSendMessage = view;
        // Every listener here calls the same target.onClick, so the handler must tell the views
        // apart by the View it receives; the debouncing base class skips a click that arrives
        // before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_call_phone, "field 'lin_call_phone' and method 'onClick'");
        target.lin_call_phone = Utils.castView(view, R.id.lin_call_phone, "field 'lin_call_phone'", LinearLayout.class);
        viewLinCallPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_special_gzhu, "field 'lin_special_gzhu' and method 'onClick'");
        target.lin_special_gzhu = Utils.castView(view, R.id.lin_special_gzhu, "field 'lin_special_gzhu'", LinearLayout.class);
        viewLinSpecialGzhu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound with findRequiredViewAsType only get a field and no listener, so unbind()
        // nulls them but has nothing to detach.
        target.txt_department = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txt_department'", TextView.class);
        target.txt_post = Utils.findRequiredViewAsType(source, R.id.txt_post, "field 'txt_post'", TextView.class);
        target.txt_phone_number = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txt_phone_number'", TextView.class);
        target.txt_emils_number = Utils.findRequiredViewAsType(source, R.id.txt_emils_number, "field 'txt_emils_number'", TextView.class);
        target.txt_employee_name = Utils.findRequiredViewAsType(source, R.id.txt_employee_name, "field 'txt_employee_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        viewBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.employee_image = Utils.findRequiredViewAsType(source, R.id.employee_image, "field 'employee_image'", CircularImage.class);
        view = Utils.findRequiredView(source, R.id.rel_call_phone, "field 'rel_call_phone' and method 'onClick'");
        target.rel_call_phone = Utils.castView(view, R.id.rel_call_phone, "field 'rel_call_phone'", RelativeLayout.class);
        viewRelCallPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_send_email, "field 'rel_send_email' and method 'onClick'");
        target.rel_send_email = Utils.castView(view, R.id.rel_send_email, "field 'rel_send_email'", RelativeLayout.class);
        viewRelSendEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name differs from the layout id (user_avtar), and the description string gives
        // the field name, so an error message points at mUserAvter.
        target.mUserAvter = Utils.findRequiredViewAsType(source, R.id.user_avtar, "field 'mUserAvter'", TextView.class);
        target.employeeCallphoneIv = Utils.findRequiredViewAsType(source, R.id.employee_callphone_iv, "field 'employeeCallphoneIv'", ImageView.class);
        target.employeeCallphoneTv = Utils.findRequiredViewAsType(source, R.id.employee_callphone_tv, "field 'employeeCallphoneTv'", TextView.class);
        target.employeeSendmessIv = Utils.findRequiredViewAsType(source, R.id.employee_sendmess_iv, "field 'employeeSendmessIv'", ImageView.class);
        target.employeeSendmessTv = Utils.findRequiredViewAsType(source, R.id.employee_sendmess_tv, "field 'employeeSendmessTv'", TextView.class);
        target.employeeSpcailIv = Utils.findRequiredViewAsType(source, R.id.employee_special_iv, "field 'employeeSpcailIv'", ImageView.class);
        target.employeeSpcailTv = Utils.findRequiredViewAsType(source, R.id.employee_special_tv, "field 'employeeSpcailTv'", TextView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        // The delete text view gets a field and a listener, so it is handled in both parts of
        // unbind().
        view = Utils.findRequiredView(source, R.id.delete_friend_tv, "field 'deleteFriendTv' and method 'onClick'");
        target.deleteFriendTv = Utils.castView(view, R.id.delete_friend_tv, "field 'deleteFriendTv'", TextView.class);
        viewDeleteFriendTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", TextView.class);
        target.ivTel = Utils.findRequiredViewAsType(source, R.id.iv_tel, "field 'ivTel'", ImageView.class);
        // The field ivEmail is bound to the id iv_item_emails, so renaming either side means
        // changing this line.
        target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_item_emails, "field 'ivEmail'", ImageView.class);
        target.office_number = Utils.findRequiredViewAsType(source, R.id.office_number, "field 'office_number'", TextView.class);
        target.iv_office = Utils.findRequiredViewAsType(source, R.id.iv_office, "field 'iv_office'", ImageView.class);
        target.phone_min_number = Utils.findRequiredViewAsType(source, R.id.phone_min_number, "field 'phone_min_number'", TextView.class);
        target.iv_min_tel = Utils.findRequiredViewAsType(source, R.id.iv_min_tel, "field 'iv_min_tel'", ImageView.class);
        target.employee_title = Utils.findRequiredViewAsType(source, R.id.employee_title, "field 'employee_title'", TextView.class);
        target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
        target.tv_internal_number = Utils.findRequiredViewAsType(source, R.id.tv_internal_number, "field 'tv_internal_number'", TextView.class);
        // This row and the next two are looked up only to attach a click, and the description
        // mentions just the method, because the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.rel_call_min_phone, "method 'onClick'");
        firstClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_call_office, "method 'onClick'");
        secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last bound view; after this the constructor has attached ten listeners in total,
        // each of which unbind() detaches.
        view = Utils.findRequiredView(source, R.id.rel_web_menu, "method 'onClick'");
        thirdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EmployeeActivity target = this.target;
        // Reading this.target into a local and then nulling the field makes a repeated call throw
        // right away.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's field references are cleared first, so it no longer holds views from the
        // detached layout.
        target.lin_send_message = null;
        target.lin_call_phone = null;
        target.lin_special_gzhu = null;
        target.txt_department = null;
        target.txt_post = null;
        target.txt_phone_number = null;
        target.txt_emils_number = null;
        target.txt_employee_name = null;
        target.back_iv = null;
        target.employee_image = null;
        target.rel_call_phone = null;
        target.rel_send_email = null;
        target.mUserAvter = null;
        target.employeeCallphoneIv = null;
        target.employeeCallphoneTv = null;
        target.employeeSendmessIv = null;
        target.employeeSendmessTv = null;
        target.employeeSpcailIv = null;
        target.employeeSpcailTv = null;
        target.rootLl = null;
        target.deleteFriendTv = null;
        target.titleRl = null;
        target.noticeTv = null;
        target.ivTel = null;
        target.ivEmail = null;
        target.office_number = null;
        target.iv_office = null;
        target.phone_min_number = null;
        target.iv_min_tel = null;
        target.employee_title = null;
        target.userid = null;
        target.tv_internal_number = null;

        // Each listener is detached before its private field is nulled; the listener captured the
        // activity, so leaving it set would keep the activity reachable from the view.
        viewLinSendMessage.setOnClickListener(null);
        viewLinSendMessage = null;
        viewLinCallPhone.setOnClickListener(null);
        viewLinCallPhone = null;
        viewLinSpecialGzhu.setOnClickListener(null);
        viewLinSpecialGzhu = null;
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewRelCallPhone.setOnClickListener(null);
        viewRelCallPhone = null;
        viewRelSendEmail.setOnClickListener(null);
        viewRelSendEmail = null;
        viewDeleteFriendTv.setOnClickListener(null);
        viewDeleteFriendTv = null;
        // The three rows without fields are cleared last, through the private references that were
        // their only handle.
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
        thirdClickView.setOnClickListener(null);
        thirdClickView = null;
    }
}
