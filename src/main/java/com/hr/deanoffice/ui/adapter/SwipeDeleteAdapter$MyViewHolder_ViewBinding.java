/*
 * Binds and clears the view fields of SwipeDeleteAdapter.MyViewHolder. The constructor looks up
 * each required view in the row layout and casts it to the field's type. unbind sets those fields
 * back to null and can run only once per binding.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.CircularImage;

/**
 * Keeps the holder being bound so unbind can reach it; the field is null once unbind has run.
 */
public class SwipeDeleteAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SwipeDeleteAdapter.MyViewHolder target;

    /**
     * Each findRequiredViewAsType call finds the view by id under source and casts it. A missing
     * id or a wrong type makes the library throw with the quoted field description, so binding
     * fails at once and never leaves a field null.
     */
    public SwipeDeleteAdapter$MyViewHolder_ViewBinding(SwipeDeleteAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", CircularImage.class);
        target.textView_image_top = Utils.findRequiredViewAsType(source, R.id.text_view_image_top, "field 'textView_image_top'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
        // update_state is looked up as a plain View, so no cast is applied.
        target.update_state = Utils.findRequiredView(source, R.id.update_state_view, "field 'update_state'");
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.chatSendFailure = Utils.findRequiredViewAsType(source, R.id.chat_send_failure, "field 'chatSendFailure'", ImageView.class);
        target.selectItemRl = Utils.findRequiredViewAsType(source, R.id.select_item_rl, "field 'selectItemRl'", RelativeLayout.class);
        target.selectItemCb = Utils.findRequiredViewAsType(source, R.id.select_item_cb, "field 'selectItemCb'", CheckBox.class);
        target.tvDraftText = Utils.findRequiredViewAsType(source, R.id.tv_draft_text, "field 'tvDraftText'", TextView.class);
    }

    @Override
    public void unbind() {
        SwipeDeleteAdapter.MyViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the holder.
        this.target = null;

        target.iconIv = null;
        target.textView_image_top = null;
        target.nameTv = null;
        target.timeTv = null;
        target.messageTv = null;
        target.update_state = null;
        target.rl = null;
        target.chatSendFailure = null;
        target.selectItemRl = null;
        target.selectItemCb = null;
        target.tvDraftText = null;
    }
}
