/*
 * Binds the search activity's views by id and wires its input: a debounced click on the back icon
 * calls onClick, and each text change in the search box calls onTextChange with the current text.
 * The clicked view, the input view and its watcher are kept so unbind can detach them. unbind
 * clears the target's fields and listeners and may run only once.
 */
package com.hr.deanoffice.ui.messagesearch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

public class NewMessageSearchActivity_ViewBinding implements Unbinder {
    private NewMessageSearchActivity target;

    private View searchBackView;
    private View searchInputView;
    private TextWatcher searchEditView;

    public NewMessageSearchActivity_ViewBinding(NewMessageSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView are separate steps because the same view also gets a
        // listener below.
        view = Utils.findRequiredView(source, R.id.searchBack_iv, "field 'searchBackIv' and method 'onClick'");
        target.searchBackIv = Utils.castView(view, R.id.searchBack_iv, "field 'searchBackIv'", ImageView.class);
        searchBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onTextChange'");
        target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", ClearEditText.class);
        searchInputView = view;
        // Only onTextChanged is used, so the target sees the text after each change.
        searchEditView = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(searchEditView);
        target.searchResultFl = Utils.findRequiredViewAsType(source, R.id.searchResult_fl, "field 'searchResultFl'", FrameLayout.class);
        target.inquireLineLl = Utils.findRequiredViewAsType(source, R.id.inquireLine_ll, "field 'inquireLineLl'", LinearLayout.class);
        target.inquireContentLl = Utils.findRequiredViewAsType(source, R.id.inquireContent_ll, "field 'inquireContentLl'", LinearLayout.class);
        target.inquireLine = Utils.findRequiredView(source, R.id.inquireLine, "field 'inquireLine'");
    }

    @Override
    public void unbind() {
        NewMessageSearchActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchBackIv = null;
        target.searchEt = null;
        target.searchResultFl = null;
        target.inquireLineLl = null;
        target.inquireContentLl = null;
        target.inquireLine = null;

        // Detaching the listeners stops later clicks or text changes from reaching the activity
        // after its fields are null.
        searchBackView.setOnClickListener(null);
        searchBackView = null;
        ((TextView) searchInputView).removeTextChangedListener(searchEditView);
        searchEditView = null;
        searchInputView = null;
    }
}
