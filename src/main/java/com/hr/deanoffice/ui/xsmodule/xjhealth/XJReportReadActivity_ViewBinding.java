/*
 * Wires an XJReportReadActivity's views to its fields and sends taps on three views to its
 * onViewClicked method, following ButterKnife's Unbinder contract. The constructor finds each view
 * by id in the source view, checks its type, assigns it to the target and keeps the clickable ones
 * here. unbind clears the target's fields and those listeners, and a second unbind throws.
 */
package com.hr.deanoffice.ui.xsmodule.xjhealth;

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

public class XJReportReadActivity_ViewBinding implements Unbinder {
	private XJReportReadActivity target;

	/**
	 * The clickable views are held only so unbind can remove their listeners; iv_back has no field
	 * on the target, so view2131297326 is its only reference.
	 */
	private View view2131299329;
	private View view2131297338;
	private View view2131297326;

	public XJReportReadActivity_ViewBinding(final XJReportReadActivity target, View source) {
		this.target = target;

		View view;
		target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", TabLayout.class);
		target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", ViewPager.class);
		// findRequiredView throws if tv_search is missing from the layout, quoting the field and
		// method in the message; castView then checks that the view is a TextView before it is
		// assigned.
		view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
		view2131299329 = view;
		// All three listeners call the same onViewClicked, which must tell the views apart by id;
		// the debouncing base drops a click posted while another is still pending.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
		view2131297338 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		view2131297326 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		XJReportReadActivity target = this.target;
		// target is cleared before the fields, so a repeat call fails here instead of touching
		// nulled fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rlTitle = null;
		target.tvTitle = null;
		target.mTab = null;
		target.mPager = null;
		target.tvSearch = null;
		target.etSearch = null;
		target.ivDelete = null;

		// Detaching the listeners drops the anonymous classes that capture the final target, so
		// the views no longer reference the activity.
		view2131299329.setOnClickListener(null);
		view2131299329 = null;
		view2131297338.setOnClickListener(null);
		view2131297338 = null;
		view2131297326.setOnClickListener(null);
		view2131297326 = null;
	}
}
