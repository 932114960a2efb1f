/*
 * Binds thirteen views from an inquiry chat list row into a MyViewHolder and nulls them on unbind.
 * The set matches the follow-up row's bindings plus tv_inquiry_status, the badge the adapter uses
 * for the inquiry state.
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

public class HIMInquiryChatListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private HIMInquiryChatListAdapter.MyViewHolder target;

    public HIMInquiryChatListAdapter$MyViewHolder_ViewBinding(HIMInquiryChatListAdapter.MyViewHolder target,
                                                              View source) {
        this.target = target;

        // Each lookup fails at construction if its id is missing from the row layout or the view
        // has another class, so the layout must provide all thirteen.
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.selectItemRl = Utils.findRequiredViewAsType(source, R.id.selectItemRl, "field 'selectItemRl'", RelativeLayout.class);
        target.selectItemCb = Utils.findRequiredViewAsType(source, R.id.selectItemCb, "field 'selectItemCb'", CheckBox.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", CircularImage.class);
        target.textView_image_top = Utils.findRequiredViewAsType(source, R.id.textView_image_top, "field 'textView_image_top'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.chatSendFailure = Utils.findRequiredViewAsType(source, R.id.chat_send_failure, "field 'chatSendFailure'", ImageView.class);
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
        // Bound as a plain View with no cast.
        target.update_state = Utils.findRequiredView(source, R.id.update_state, "field 'update_state'");
        // The badge view that the adapter shows, hides and restyles per row.
        target.tv_inquiry_status = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_status, "field 'tv_inquiry_status'", TextView.class);
        target.nameState = Utils.findRequiredViewAsType(source, R.id.name_state, "field 'nameState'", TextView.class);
        // tvDraftText is the label the adapter shows when the row's text is a draft.
        target.tvDraftText = Utils.findRequiredViewAsType(source, R.id.tv_draft_text, "field 'tvDraftText'", TextView.class);
    }

    @Override
    public void unbind() {
        HIMInquiryChatListAdapter.MyViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is cleared here; any new binding needs a matching
        // line.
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
        target.tv_inquiry_status = null;
        target.nameState = null;
        target.tvDraftText = null;
    }
}
