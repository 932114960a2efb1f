/*
 * Binds the views of the message-board list screen to its activity through ButterKnife. The
 * constructor fetches each required view from source into the target's fields. The search text,
 * the clear icon and the back control each get a debounced click listener that forwards to
 * onViewClicked. unbind clears those fields and listeners and works only once; a second call
 * throws.
 */
package com.hr.deanoffice.ui.xsmodule.xlleaveword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

/**
 * @Description: 留言板界面控件绑定
 */

public class XLLeaveWordListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; unbind uses null to detect a repeated call.
     */
    private XLLeaveWordListActivity target;

    /**
     * The listener holders are kept apart from the target's fields because unbind nulls the fields
     * before it removes the listeners.
     */
    private View backView;
    private View searchView;
    private View deleteView;

    public XLLeaveWordListActivity_ViewBinding(final XLLeaveWordListActivity target, View source) {
        this.target = target;

        View view;
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTab'", TabLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
        // One view serves as both field and click source: it is found once and then cast to
        // TextView for the field, and the description names both in any missing-view error.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search EditText gets no click listener here; the activity installs its text, action
        // and touch listeners itself.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back control has no field in the activity, only a click handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        XLLeaveWordListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.tvTitle = null;
        target.mTab = null;
        target.mPager = null;
        target.tvSearch = null;
        target.etSearch = null;
        target.ivDelete = null;

        // Removing the listeners drops the references from the views to the target, so a view that
        // outlives the activity does not keep it reachable.
        searchView.setOnClickListener(null);
        searchView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
