/*
 * Butter Knife binding for one list row holder. The constructor fills its five text views and its
 * status image from the row view by id, and it throws if any id is missing. unbind clears those
 * fields, and a second call to unbind throws.
 */
package com.hr.deanoffice.ui.xsmodule.xhrecruit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XHDrugRecruitInfoAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private XHDrugRecruitInfoAdapter.ViewHolderList target;

  public XHDrugRecruitInfoAdapter$ViewHolderList_ViewBinding(
      XHDrugRecruitInfoAdapter.ViewHolderList target, View source) {
    this.target = target;

    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    XHDrugRecruitInfoAdapter.ViewHolderList target = this.target;
    // Clearing target first makes any later unbind call fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.ivStatus = null;
  }
}
