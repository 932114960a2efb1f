/*
 * Binds SetTextSizeActivity's four view fields from a source view and routes clicks on the back
 * view to the activity's onClick through a DebouncingOnClickListener. unbind clears those fields
 * and the listener, and it may run only once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.SetTextSizeView;

public class SetTextSizeActivity_ViewBinding implements Unbinder {
	private SetTextSizeActivity target;
	
	/**
	 * Kept so unbind can remove the click listener set on it.
	 */
	private View backView;
	
	public SetTextSizeActivity_ViewBinding(final SetTextSizeActivity target, View source) {
		this.target = target;
		
		View view;
		target.mSetTextSize = Utils.findRequiredViewAsType(source, R.id.set_text_size, "field 'mSetTextSize'", SetTextSizeView.class);
		target.mSetTextRecy = Utils.findRequiredViewAsType(source, R.id.set_text_recy, "field 'mSetTextRecy'", RecyclerView.class);
		// Looked up once as a plain View because it serves both the back field and the click
		// listener.
		view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
				
			}
		});
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
	}
	
	@Override
	public void unbind() {
		SetTextSizeActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mSetTextSize = null;
		target.mSetTextRecy = null;
		target.back = null;
		target.title = null;
		
		// Removing the listener stops later clicks from reaching the cleared target.
		backView.setOnClickListener(null);
		backView = null;
		
	}
}
