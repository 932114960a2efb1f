/*
 * Wires the five view fields of the search-result row holder to views found by id in an inflated
 * row, and releases them on unbind. The constructor looks each id up with findRequiredViewAsType,
 * which fails at once if a view is missing or has another class. unbind then sets the same fields
 * to null.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ColorTextView;
import com.hr.deanoffice.utils.CircularImage;

public class SearchFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchFriendAdapter.ViewHolder target;

    @UiThread
    public SearchFriendAdapter$ViewHolder_ViewBinding(SearchFriendAdapter.ViewHolder target, View source) {
        this.target = target;

        target.contactIcon = Utils.findRequiredViewAsType(source, R.id.contact_icon, "field 'contactIcon'", TextView.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", ColorTextView.class);
        target.iconCircle = Utils.findRequiredViewAsType(source, R.id.icon_circle, "field 'iconCircle'", CircularImage.class);
        target.contactAccount = Utils.findRequiredViewAsType(source, R.id.contact_account, "field 'contactAccount'", ColorTextView.class);
        target.contactTel = Utils.findRequiredViewAsType(source, R.id.contact_tel, "field 'contactTel'", ColorTextView.class);
    }

    @Override
    public void unbind() {
        SearchFriendAdapter.ViewHolder target = this.target;
        // target doubles as the bound flag: unbind nulls it before clearing, so a second call
        // finds it null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactIcon = null;
        target.contactName = null;
        target.iconCircle = null;
        target.contactAccount = null;
        target.contactTel = null;
    }
}
