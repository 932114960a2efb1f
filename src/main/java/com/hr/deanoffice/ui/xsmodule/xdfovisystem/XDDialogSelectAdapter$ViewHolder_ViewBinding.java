/*
 * Binds the menu icon, text and divider of one dialog menu row to its holder, and releases them on
 * unbind. The constructor must run first. unbind clears the holder reference and every field, and
 * throws if it is called again.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XDDialogSelectAdapter$ViewHolder_ViewBinding implements Unbinder {

    private XDDialogSelectAdapter.ViewHolder holder;

    public XDDialogSelectAdapter$ViewHolder_ViewBinding(XDDialogSelectAdapter.ViewHolder target, View source) {

        this.holder = target;

        target.menu_img = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menu_img'",
                                                       ImageView.class);

        target.menu_text = Utils.findRequiredViewAsType(source, R.id.menu_text, "field 'menu_text'",
                                                        TextView.class);

        // The divider is kept as a plain View since only its visibility changes.
        target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");

    }

    @Override

    public void unbind() {

        XDDialogSelectAdapter.ViewHolder target = holder;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        holder = null;

        target.menu_img = null;

        target.menu_text = null;

        target.line_view = null;

    }

}
