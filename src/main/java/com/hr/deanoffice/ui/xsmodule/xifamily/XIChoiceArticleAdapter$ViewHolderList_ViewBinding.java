/*
 * Fills a list row's tvOne, tvTwo and ivThree fields from views found under source. unbind sets
 * the fields back to null and throws IllegalStateException if called a second time.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XIChoiceArticleAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private XIChoiceArticleAdapter.ViewHolderList target;

  public XIChoiceArticleAdapter$ViewHolderList_ViewBinding(XIChoiceArticleAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
  }

  @Override
  public void unbind() {
    XIChoiceArticleAdapter.ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.ivThree = null;
  }
}
