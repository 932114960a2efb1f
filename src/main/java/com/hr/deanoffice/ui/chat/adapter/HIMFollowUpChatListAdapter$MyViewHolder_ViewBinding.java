/*
 * Binds twelve views from a follow-up chat list row into the fields of a MyViewHolder and clears
 * them all on unbind. The constructor looks up each view by id in the row's tree. unbind nulls the
 * same fields so the holder stops referring to the views.
 */
package com.hr.deanoffice.ui.chat.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.CircularImage;

public class HIMFollowUpChatListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private HIMFollowUpChatListAdapter.MyViewHolder target;

    public HIMFollowUpChatListAdapter$MyViewHolder_ViewBinding(HIMFollowUpChatListAdapter.MyViewHolder target,
                                                               View source) {
        this.target = target;

        // Each lookup fails at construction when the id is absent from the layout or the view is
        // not of the given class, so the layout must contain every one of these ids.
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.selectItemRl = Utils.findRequiredViewAsType(source, R.id.selectItemRl, "field 'selectItemRl'", RelativeLayout.class);
        target.selectItemCb = Utils.findRequiredViewAsType(source, R.id.selectItemCb, "field 'selectItemCb'", CheckBox.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", CircularImage.class);
        target.textView_image_top = Utils.findRequiredViewAsType(source, R.id.textView_image_top, "field 'textView_image_top'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.chatSendFailure = Utils.findRequiredViewAsType(source, R.id.chat_send_failure, "field 'chatSendFailure'", ImageView.class);
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
        // update_state is kept as a plain View, so any view type may carry this id.
        target.update_state = Utils.findRequiredView(source, R.id.update_state, "field 'update_state'");
        target.nameState = Utils.findRequiredViewAsType(source, R.id.name_state, "field 'nameState'", TextView.class);
        target.tvDraftText = Utils.findRequiredViewAsType(source, R.id.tv_draft_text, "field 'tvDraftText'", TextView.class);
    }

    @Override
    public void unbind() {
        HIMFollowUpChatListAdapter.MyViewHolder target = this.target;
        // Clearing target first makes a repeated unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a field added there needs a matching
        // line here.
        target.rl = null;
        target.selectItemRl = null;
        target.selectItemCb = null;
        target.iconIv = null;
        target.textView_image_top = null;
        target.nameTv = null;
        target.timeTv = null;
        target.chatSendFailure = null;
        target.messageTv = null;
        target.update_state = null;
        target.nameState = null;
        target.tvDraftText = null;
    }
}
