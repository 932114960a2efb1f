/*
 * Binds the activity's loading layout by id from the given root view and clears it again on
 * unbind.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class NewMenzhenDoctorActivity_ViewBinding implements Unbinder {
	private NewMenzhenDoctorActivity target;

	public NewMenzhenDoctorActivity_ViewBinding(NewMenzhenDoctorActivity target, View source) {
		this.target = target;

		target.ll = Utils.findRequiredViewAsType(source, R.id.loading_LinearLayout, "field 'll'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		NewMenzhenDoctorActivity target = this.target;
		// A second unbind throws, since the target is set to null the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ll = null;
	}
}
