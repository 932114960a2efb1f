/*
 * Binds the VisitorSetActivity layout to that activity's fields and connects four of its views to
 * the activity's onClick. The constructor looks up each required view by id, casts it where a
 * specific type is needed and assigns it to the target. The back, change password, update and exit
 * views also get debouncing click listeners, and their raw Views are kept. unbind may run once: it
 * nulls the target fields and then removes the four listeners.
 */
package com.hr.deanoffice.main.visitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class VisitorSetActivity_ViewBinding implements Unbinder {
  private VisitorSetActivity target;

  /**
   * One View reference is kept per clickable view, so that unbind can detach each listener
   * independently of the target's fields.
   */
  private View ivBackView;
  private View changePasswdView;
  private View updataAppTextView;
  private View tvExitView;

  public VisitorSetActivity_ViewBinding(VisitorSetActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found as a plain View first, then cast, so the uncast reference can
    // be stored and given a listener. A missing id or a wrong type throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All four listeners call the same target.onClick, which picks its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_passwd_relayout, "field 'changePasswdRelayout' and method 'onClick'");
    target.changePasswdRelayout = Utils.castView(view, R.id.change_passwd_relayout, "field 'changePasswdRelayout'", RelativeLayout.class);
    changePasswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUpdata = Utils.findRequiredViewAsType(source, R.id.tv_updata, "field 'tvUpdata'", TextView.class);
    // This view is bound without a cast because its field is declared as a plain View.
    target.updateappRedTwo = Utils.findRequiredView(source, R.id.updateapp_red_two, "field 'updateappRedTwo'");
    target.appcodeName = Utils.findRequiredViewAsType(source, R.id.appcode_name, "field 'appcodeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updata_app_text, "field 'updataAppText' and method 'onClick'");
    target.updataAppText = Utils.castView(view, R.id.updata_app_text, "field 'updataAppText'", RelativeLayout.class);
    updataAppTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The exit view is bound last. Its listener leads to the dialog handling in onClick.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VisitorSetActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleContent = null;
    target.changePasswdRelayout = null;
    target.tvUpdata = null;
    target.updateappRedTwo = null;
    target.appcodeName = null;
    target.updataAppText = null;
    target.tvExit = null;

    // Listeners are removed after the fields are nulled. This works because these View references
    // are held here and not read from the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    changePasswdView.setOnClickListener(null);
    changePasswdView = null;
    updataAppTextView.setOnClickListener(null);
    updataAppTextView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
