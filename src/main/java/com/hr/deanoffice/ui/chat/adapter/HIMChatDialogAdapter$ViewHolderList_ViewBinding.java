/*
 * Binds the row's text view into a ViewHolderList when constructed and nulls it again on unbind,
 * so the holder can release its view reference.
 */
package com.hr.deanoffice.ui.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class HIMChatDialogAdapter$ViewHolderList_ViewBinding implements Unbinder {
    private HIMChatDialogAdapter.ViewHolderList target;

    public HIMChatDialogAdapter$ViewHolderList_ViewBinding(HIMChatDialogAdapter.ViewHolderList target, View source) {
        this.target = target;

        target.tvCommonLg = Utils.findRequiredViewAsType(source, R.id.tv_common_lg, "field 'tvCommonLg'", TextView.class);
    }

    @Override
    public void unbind() {
        HIMChatDialogAdapter.ViewHolderList target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCommonLg = null;
    }
}
