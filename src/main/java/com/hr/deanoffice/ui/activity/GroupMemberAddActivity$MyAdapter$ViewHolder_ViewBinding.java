/*
 * ButterKnife view binding for the contact-row holder of GroupMemberAddActivity's list. The
 * constructor looks up each row view by id under the inflated item view and stores it in the
 * holder's fields. unbind() clears those fields and can run only once per binding.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.CircularImage;

public class GroupMemberAddActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GroupMemberAddActivity.MyAdapter.ViewHolder target;

    /**
     * ButterKnife.bind(this, view) in the ViewHolder constructor reaches this constructor, so
     * every field below is set before onBindViewHolder reads the holder.
     */
    public GroupMemberAddActivity$MyAdapter$ViewHolder_ViewBinding(GroupMemberAddActivity.MyAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the given field
        // description, if the id is missing from the item layout or the view has a different type.
        // A row layout without any of these ids therefore fails when the holder is created, not
        // later.
        target.letterTv = Utils.findRequiredViewAsType(source, R.id.tv_initial, "field 'letterTv'", TextView.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconIv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameTv'", TextView.class);
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageTv'", TextView.class);
        target.addressRv = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'addressRv'", RelativeLayout.class);
        target.callIv = Utils.findRequiredViewAsType(source, R.id.call_iv, "field 'callIv'", ImageView.class);
        target.mailIv = Utils.findRequiredViewAsType(source, R.id.mail_iv, "field 'mailIv'", ImageView.class);
        target.friend_name = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'friend_name'", TextView.class);
        target.chatItemRl = Utils.findRequiredViewAsType(source, R.id.chat_item_rl, "field 'chatItemRl'", RelativeLayout.class);
        target.iconCircle = Utils.findRequiredViewAsType(source, R.id.icon_circle, "field 'iconCircle'", CircularImage.class);
        target.selectItemRl = Utils.findRequiredViewAsType(source, R.id.select_item_rl, "field 'selectItemRl'", RelativeLayout.class);
        target.selectItemCb = Utils.findRequiredViewAsType(source, R.id.select_item_cb, "field 'selectItemCb'", CheckBox.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.address_rl_item, "field 'rootLl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GroupMemberAddActivity.MyAdapter.ViewHolder target = this.target;
        // A second unbind() call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row views, so they are not
        // reachable through it afterwards.
        target.letterTv = null;
        target.iconIv = null;
        target.nameTv = null;
        target.messageTv = null;
        target.addressRv = null;
        target.callIv = null;
        target.mailIv = null;
        target.friend_name = null;
        target.chatItemRl = null;
        target.iconCircle = null;
        target.selectItemRl = null;
        target.selectItemCb = null;
        target.rootLl = null;
    }
}
