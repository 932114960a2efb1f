/*
 * Attaches the five views of a questionnaire or article card row to a
 * XHIMChatAdapter.ViewHolderQuestArticle by resource id, and clears them on unbind.
 */
package com.hr.deanoffice.ui.chat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.CircularImage;

public class XHIMChatAdapter$ViewHolderQuestArticle_ViewBinding implements Unbinder {
  private XHIMChatAdapter.ViewHolderQuestArticle target;

  /**
   * The item layout must contain tv_im_time and iv_from_avatar. These ids also appear in the
   * ordinary row, but each row layout is searched on its own, so there is no clash.
   */
  public XHIMChatAdapter$ViewHolderQuestArticle_ViewBinding(XHIMChatAdapter.ViewHolderQuestArticle target,
      View source) {
    this.target = target;

    target.tvImTime = Utils.findRequiredViewAsType(source, R.id.tv_im_time, "field 'tvImTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlQuestArticle = Utils.findRequiredViewAsType(source, R.id.rl_quest_article, "field 'rlQuestArticle'", RelativeLayout.class);
    // The avatar lookup casts to CircularImage, so the card layout must declare that view type.
    target.ivFromAvatar = Utils.findRequiredViewAsType(source, R.id.iv_from_avatar, "field 'ivFromAvatar'", CircularImage.class);
  }

  @Override
  public void unbind() {
    XHIMChatAdapter.ViewHolderQuestArticle target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImTime = null;
    target.tvTitle = null;
    target.tvName = null;
    target.rlQuestArticle = null;
    target.ivFromAvatar = null;
  }
}
