/*
 * Resolves the time label, title, name, clickable card and avatar of a questionnaire or article
 * row into ViewHolderQuestArticle, and clears those fields on unbind.
 */
package com.hr.deanoffice.ui.chat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.CircularImage;

public class HIMChatAdapter$ViewHolderQuestArticle_ViewBinding implements Unbinder {
  private HIMChatAdapter.ViewHolderQuestArticle target;

  public HIMChatAdapter$ViewHolderQuestArticle_ViewBinding(HIMChatAdapter.ViewHolderQuestArticle target, View source) {
    this.target = target;

    // tvImTime and ivFromAvatar are looked up within this row's own layout, apart from the
    // ordinary chat row's views that share those ids.
    target.tvImTime = Utils.findRequiredViewAsType(source, R.id.tvImTime, "field 'tvImTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rlQuestArticle = Utils.findRequiredViewAsType(source, R.id.rlQuestArticle, "field 'rlQuestArticle'", RelativeLayout.class);
    target.ivFromAvatar = Utils.findRequiredViewAsType(source, R.id.ivFromAvatar, "field 'ivFromAvatar'", CircularImage.class);
  }

  @Override
  public void unbind() {
    HIMChatAdapter.ViewHolderQuestArticle target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImTime = null;
    target.tvTitle = null;
    target.tvName = null;
    target.rlQuestArticle = null;
    target.ivFromAvatar = null;
  }
}
