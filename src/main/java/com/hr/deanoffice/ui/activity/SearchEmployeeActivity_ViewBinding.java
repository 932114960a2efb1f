/*
 * Connects the fields of a SearchEmployeeActivity to the views of its inflated layout and forwards
 * clicks on the three action rows to the activity's onClick. The constructor looks up every view
 * and assigns it to the matching field, and it keeps the three clickable rows in its own fields.
 * unbind must run once afterwards to null the activity's fields and detach those listeners.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.TitleBarView;

public class SearchEmployeeActivity_ViewBinding implements Unbinder {
  private SearchEmployeeActivity target;

  /**
   * The three row views are kept here only so unbind can remove their click listeners.
   */
  private View sendMessageView;

  private View callPhoneView;

  private View specialGzhuView;

  public SearchEmployeeActivity_ViewBinding(final SearchEmployeeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.lin_send_message, "field 'lin_send_message' and method 'onClick'");
    target.lin_send_message = Utils.castView(view, R.id.lin_send_message, "field 'lin_send_message'", LinearLayout.class);
    sendMessageView = view;
    // Clicks go through a debouncing listener, which drops rapid repeat clicks before calling
    // onClick with the clicked view, so the activity's switch can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_call_phone, "field 'lin_call_phone' and method 'onClick'");
    target.lin_call_phone = Utils.castView(view, R.id.lin_call_phone, "field 'lin_call_phone'", LinearLayout.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_special_gzhu, "field 'lin_special_gzhu' and method 'onClick'");
    target.lin_special_gzhu = Utils.castView(view, R.id.lin_special_gzhu, "field 'lin_special_gzhu'", LinearLayout.class);
    specialGzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are only assigned; findRequiredViewAsType fails if the id is missing or
    // the found view is not of the stated class.
    target.txt_department = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txt_department'", TextView.class);
    target.txt_post = Utils.findRequiredViewAsType(source, R.id.txt_post, "field 'txt_post'", TextView.class);
    target.txt_phone_number = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txt_phone_number'", TextView.class);
    target.txt_emils_number = Utils.findRequiredViewAsType(source, R.id.txt_emils_number, "field 'txt_emils_number'", TextView.class);
    target.txt_employee_name = Utils.findRequiredViewAsType(source, R.id.txt_employee_name, "field 'txt_employee_name'", TextView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.employeeSpcailIv = Utils.findRequiredViewAsType(source, R.id.employee_spcail_iv, "field 'employeeSpcailIv'", ImageView.class);
    target.employeeSpcailTv = Utils.findRequiredViewAsType(source, R.id.employee_spcail_tv, "field 'employeeSpcailTv'", TextView.class);
    target.employeeCallphoneIv = Utils.findRequiredViewAsType(source, R.id.employee_callphone_iv, "field 'employeeCallphoneIv'", ImageView.class);
    target.employeeCallphoneTv = Utils.findRequiredViewAsType(source, R.id.employee_callphone_tv, "field 'employeeCallphoneTv'", TextView.class);
    target.employeeSendmessIv = Utils.findRequiredViewAsType(source, R.id.employee_sendmess_iv, "field 'employeeSendmessIv'", ImageView.class);
    target.employeeSendmessTv = Utils.findRequiredViewAsType(source, R.id.employee_sendmess_tv, "field 'employeeSendmessTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchEmployeeActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree.
    target.lin_send_message = null;
    target.lin_call_phone = null;
    target.lin_special_gzhu = null;
    target.txt_department = null;
    target.txt_post = null;
    target.txt_phone_number = null;
    target.txt_emils_number = null;
    target.txt_employee_name = null;
    target.titleBarView = null;
    target.employeeSpcailIv = null;
    target.employeeSpcailTv = null;
    target.employeeCallphoneIv = null;
    target.employeeCallphoneTv = null;
    target.employeeSendmessIv = null;
    target.employeeSendmessTv = null;

    // Listeners are removed before the views are dropped so that no click can reach the activity
    // after unbinding.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    specialGzhuView.setOnClickListener(null);
    specialGzhuView = null;
  }
}
