/*
 * Attaches the four views of a consultation summary row to a XHIMChatAdapter.ViewHolderDisease by
 * resource id, and detaches them again on unbind.
 */
package com.hr.deanoffice.ui.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XHIMChatAdapter$ViewHolderDisease_ViewBinding implements Unbinder {
  private XHIMChatAdapter.ViewHolderDisease target;

  /**
   * Each lookup searches source by id and casts to the given class. The quoted field name goes
   * into the error if the id is missing or has another type, so the layout must contain all four
   * ids.
   */
  public XHIMChatAdapter$ViewHolderDisease_ViewBinding(XHIMChatAdapter.ViewHolderDisease target, View source) {
    this.target = target;

    target.tvImContent1 = Utils.findRequiredViewAsType(source, R.id.tv_im_content_1, "field 'tvImContent1'", TextView.class);
    target.tvImContent2 = Utils.findRequiredViewAsType(source, R.id.tv_im_content_2, "field 'tvImContent2'", TextView.class);
    target.tvImContent3 = Utils.findRequiredViewAsType(source, R.id.tv_im_content_3, "field 'tvImContent3'", TextView.class);
    target.llImDetails = Utils.findRequiredViewAsType(source, R.id.ll_im_details, "field 'llImDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XHIMChatAdapter.ViewHolderDisease target = this.target;
    // A binding can be unbound only once, because target is cleared first and a second call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImContent1 = null;
    target.tvImContent2 = null;
    target.tvImContent3 = null;
    target.llImDetails = null;
  }
}
