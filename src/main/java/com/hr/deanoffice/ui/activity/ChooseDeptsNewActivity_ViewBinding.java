/*
 * Binds the activity's views by id to its fields and routes their events to its handler methods.
 * Clicks on three views go through debouncing listeners to onClick, and text changes in the search
 * box go to onTextChange. unbind undoes every field assignment and listener, and may only be
 * called once.
 */
package com.hr.deanoffice.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.flowlayout.TagFlowLayout;

public class ChooseDeptsNewActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind; null means the bindings are already cleared.
     */
    private ChooseDeptsNewActivity target;

    /**
     * The views are kept so that unbind can detach their listeners.
     */
    private View viewTvComplete;
    private TextWatcher viewMeetingSearchEditTextWatcher;
    private View viewMeetingSearchEdit;
    private View viewIvBack;
    private View viewClearSearch;

    public ChooseDeptsNewActivity_ViewBinding(final ChooseDeptsNewActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the description string is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        viewTvComplete = view;
        // ButterKnife's debouncing listener ignores a click that comes right after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.meeting_search_edit, "field 'meetingSearchEdit' and method 'onTextChange'");
        target.meetingSearchEdit = Utils.castView(view, R.id.meeting_search_edit, "field 'meetingSearchEdit'", EditText.class);
        viewMeetingSearchEdit = view;
        // Only onTextChanged forwards to the activity; the other two callbacks do nothing.
        viewMeetingSearchEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(viewMeetingSearchEditTextWatcher);
        // These three views are only assigned to fields and get no listeners.
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.ryInternal = Utils.findRequiredViewAsType(source, R.id.ry_internal, "field 'ryInternal'", TagFlowLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
        // The back and clear views have no field, so only the view reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_search, "method 'onClick'");
        viewClearSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseDeptsNewActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComplete = null;
        target.meetingSearchEdit = null;
        target.ry = null;
        target.ryInternal = null;
        target.scroll = null;

        // Detaching the listeners stops the views from calling back into a destroyed activity.
        viewTvComplete.setOnClickListener(null);
        viewTvComplete = null;
        ((TextView) viewMeetingSearchEdit).removeTextChangedListener(viewMeetingSearchEditTextWatcher);
        viewMeetingSearchEditTextWatcher = null;
        viewMeetingSearchEdit = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewClearSearch.setOnClickListener(null);
        viewClearSearch = null;
    }
}
