package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.utils.CircularImage;

public class SwipeDeleteAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SwipeDeleteAdapter.MyViewHolder target;

    public SwipeDeleteAdapter$MyViewHolder_ViewBinding(SwipeDeleteAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view has another type. The quoted
        // field name is used in that error.
        target.iconIv = Utils.findRequiredViewAsType(source, 2131297228, "field 'iconIv'", CircularImage.class);
        target.textView_image_top = Utils.findRequiredViewAsType(source, 2131298741, "field 'textView_image_top'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, 2131297819, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, 2131298763, "field 'timeTv'", TextView.class);
        target.messageTv = Utils.findRequiredViewAsType(source, 2131297741, "field 'messageTv'", TextView.class);
        target.update_state = Utils.findRequiredView(source, 2131299471, "field 'update_state'");
        target.rl = Utils.findRequiredViewAsType(source, 2131298346, "field 'rl'", RelativeLayout.class);
        target.chatSendFailure = Utils.findRequiredViewAsType(source, 2131296643, "field 'chatSendFailure'", ImageView.class);
        target.selectItemRl = Utils.findRequiredViewAsType(source, 2131298595, "field 'selectItemRl'", RelativeLayout.class);
        target.selectItemCb = Utils.findRequiredViewAsType(source, 2131298594, "field 'selectItemCb'", CheckBox.class);
        target.tvDraftText = Utils.findRequiredViewAsType(source, 2131298984, "field 'tvDraftText'", TextView.class);
    }

    @Override
    public void unbind() {
        SwipeDeleteAdapter.MyViewHolder target = this.target;
        // A binding can be cleared only once. A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
