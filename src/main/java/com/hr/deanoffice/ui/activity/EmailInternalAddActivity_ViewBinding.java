/*
 * Connects views in an inflated layout to fields of an EmailInternalAddActivity and sends clicks
 * on four of them to the activity's onClick(View). The constructor looks up every view by resource
 * id, stores typed references in the activity and keeps the clickable views in private fields.
 * unbind() must come after construction and only once: it clears the activity's view fields and
 * removes the click listeners. A missing layout id or a view of the wrong type stops construction
 * with an exception.
 */
package com.hr.deanoffice.ui.activity;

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

public class EmailInternalAddActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(), so a non-null value means the bindings are
     * still live.
     */
    private EmailInternalAddActivity target;

    private View viewTvComplete;

    private View viewTvSearch;

    private View viewTvSelect;

    /**
     * Holds the back button, which has a click handler but no matching field in the activity, so
     * unbind() can still reach it.
     */
    private View clickView;

    /**
     * Each clickable view is fetched once with findRequiredView, then cast into the activity
     * field, and the same View is kept here for unbind(). The text in the description string names
     * the field or method, so a failure reports that name rather than a bare id.
     */
    public EmailInternalAddActivity_ViewBinding(final EmailInternalAddActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        viewTvComplete = view;
        // The anonymous listener captures the final target parameter, and
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
        viewTvSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.meetingSearchEdit = Utils.findRequiredViewAsType(source, R.id.meeting_search_edit, "field 'meetingSearchEdit'", EditText.class);
        target.ry1 = Utils.findRequiredViewAsType(source, R.id.ry1, "field 'ry1'", RecyclerView.class);
        target.ry2 = Utils.findRequiredViewAsType(source, R.id.ry2, "field 'ry2'", RecyclerView.class);
        target.ryInternal = Utils.findRequiredViewAsType(source, R.id.ry_internal, "field 'ryInternal'", TagFlowLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EmailInternalAddActivity target = this.target;
        // Nulling this.target before anything else means a second call fails here instead of
        // touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComplete = null;
        target.tv_title = null;
        target.tvSearch = null;
        target.tvSelect = null;
        target.meetingSearchEdit = null;
        target.ry1 = null;
        target.ry2 = null;
        target.ryInternal = null;
        target.scroll = null;

        // Removing the listeners drops the views' references to the listeners, and so to the
        // activity they captured, after unbinding.
        viewTvComplete.setOnClickListener(null);
        viewTvComplete = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewTvSelect.setOnClickListener(null);
        viewTvSelect = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
