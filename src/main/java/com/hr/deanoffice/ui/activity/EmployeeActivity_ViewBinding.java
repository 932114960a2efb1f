package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.utils.CircularImage;

public class EmployeeActivity_ViewBinding implements Unbinder {
    private EmployeeActivity target;

    private View viewLinSendMessage;

    private View viewLinCallPhone;

    private View viewLinSpecialGzhu;

    private View viewBackIv;

    private View viewRelCallPhone;

    private View viewRelSendEmail;

    private View viewDeleteFriendTv;

    private View firstClickView;

    private View secondClickView;

    private View thirdClickView;

    /**
     * source must hold every id below; a missing id or wrong view type throws
     * IllegalStateException with the quoted description. Binding runs in order and stops at the
     * first failure. Fields and listeners set before that point stay set, and there is no unbinder
     * to clear them.
     */
    public EmployeeActivity_ViewBinding(final EmployeeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, 2131297472, "field 'lin_send_message' and method 'onClick'");
        target.lin_send_message = Utils.castView(view, 2131297472, "field 'lin_send_message'", LinearLayout.class);
        viewLinSendMessage = view;
        // All DebouncingOnClickListener instances share one enabled flag, which a click turns off
        // until a posted re-enable runs on the main thread. Tapping the call view and then the
        // email view within that window runs onClick only for the first tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same onClick, so onClick has to tell the ten
                // clickable views apart by v's id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297467, "field 'lin_call_phone' and method 'onClick'");
        target.lin_call_phone = Utils.castView(view, 2131297467, "field 'lin_call_phone'", LinearLayout.class);
        viewLinCallPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297473, "field 'lin_special_gzhu' and method 'onClick'");
        target.lin_special_gzhu = Utils.castView(view, 2131297473, "field 'lin_special_gzhu'", LinearLayout.class);
        viewLinSpecialGzhu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views get no listener, so unbind only nulls their fields.
        target.txt_department = Utils.findRequiredViewAsType(source, 2131296814, "field 'txt_department'", TextView.class);
        target.txt_post = Utils.findRequiredViewAsType(source, 2131298037, "field 'txt_post'", TextView.class);
        target.txt_phone_number = Utils.findRequiredViewAsType(source, 2131297987, "field 'txt_phone_number'", TextView.class);
        target.txt_emils_number = Utils.findRequiredViewAsType(source, 2131296874, "field 'txt_emils_number'", TextView.class);
        target.txt_employee_name = Utils.findRequiredViewAsType(source, 2131296886, "field 'txt_employee_name'", TextView.class);
        view = Utils.findRequiredView(source, 2131296479, "field 'back_iv' and method 'onClick'");
        target.back_iv = Utils.castView(view, 2131296479, "field 'back_iv'", ImageView.class);
        viewBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.employee_image = Utils.findRequiredViewAsType(source, 2131296885, "field 'employee_image'", CircularImage.class);
        view = Utils.findRequiredView(source, 2131298118, "field 'rel_call_phone' and method 'onClick'");
        target.rel_call_phone = Utils.castView(view, 2131298118, "field 'rel_call_phone'", RelativeLayout.class);
        viewRelCallPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298120, "field 'rel_send_email' and method 'onClick'");
        target.rel_send_email = Utils.castView(view, 2131298120, "field 'rel_send_email'", RelativeLayout.class);
        viewRelSendEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mUserAvter = Utils.findRequiredViewAsType(source, 2131299487, "field 'mUserAvter'", TextView.class);
        target.employeeCallphoneIv = Utils.findRequiredViewAsType(source, 2131296883, "field 'employeeCallphoneIv'", ImageView.class);
        target.employeeCallphoneTv = Utils.findRequiredViewAsType(source, 2131296884, "field 'employeeCallphoneTv'", TextView.class);
        target.employeeSendmessIv = Utils.findRequiredViewAsType(source, 2131296887, "field 'employeeSendmessIv'", ImageView.class);
        target.employeeSendmessTv = Utils.findRequiredViewAsType(source, 2131296888, "field 'employeeSendmessTv'", TextView.class);
        target.employeeSpcailIv = Utils.findRequiredViewAsType(source, 2131296889, "field 'employeeSpcailIv'", ImageView.class);
        target.employeeSpcailTv = Utils.findRequiredViewAsType(source, 2131296890, "field 'employeeSpcailTv'", TextView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, 2131298427, "field 'rootLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, 2131296810, "field 'deleteFriendTv' and method 'onClick'");
        target.deleteFriendTv = Utils.castView(view, 2131296810, "field 'deleteFriendTv'", TextView.class);
        viewDeleteFriendTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleRl = Utils.findRequiredViewAsType(source, 2131298784, "field 'titleRl'", RelativeLayout.class);
        target.noticeTv = Utils.findRequiredViewAsType(source, 2131297872, "field 'noticeTv'", TextView.class);
        target.ivTel = Utils.findRequiredViewAsType(source, 2131297411, "field 'ivTel'", ImageView.class);
        target.ivEmail = Utils.findRequiredViewAsType(source, 2131297350, "field 'ivEmail'", ImageView.class);
        target.office_number = Utils.findRequiredViewAsType(source, 2131297882, "field 'office_number'", TextView.class);
        target.iv_office = Utils.findRequiredViewAsType(source, 2131297388, "field 'iv_office'", ImageView.class);
        target.phone_min_number = Utils.findRequiredViewAsType(source, 2131297986, "field 'phone_min_number'", TextView.class);
        target.iv_min_tel = Utils.findRequiredViewAsType(source, 2131297376, "field 'iv_min_tel'", ImageView.class);
        target.employee_title = Utils.findRequiredViewAsType(source, 2131296891, "field 'employee_title'", TextView.class);
        target.userid = Utils.findRequiredViewAsType(source, 2131299489, "field 'userid'", TextView.class);
        target.tv_internal_number = Utils.findRequiredViewAsType(source, 2131299064, "field 'tv_internal_number'", TextView.class);
        // The next three views are bound only for clicks and have no field in target.
        // firstClickView, secondClickView and thirdClickView are kept only so unbind can detach
        // their listeners.
        view = Utils.findRequiredView(source, 2131298117, "method 'onClick'");
        firstClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298119, "method 'onClick'");
        secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298079, "method 'onClick'");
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
        // target is cleared before anything else, so a second call fails here instead of calling
        // setOnClickListener on views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its views. The anonymous listeners still hold
        // the activity until they are detached below.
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

        // There must be one removal for each of the ten setOnClickListener calls in the
        // constructor. A view left out keeps its listener, which captured target. That keeps the
        // activity reachable, and a later click would call onClick after its fields are null.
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
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
        thirdClickView.setOnClickListener(null);
        thirdClickView = null;
    }
}
