/*
 * Binds BedCallScanActivity's return button and title views to its fields, failing if either is
 * missing or has the wrong type. No click listener is attached here.
 */
package com.hr.deanoffice.main.work.call;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class BedCallScanActivity_ViewBinding implements Unbinder {
    private BedCallScanActivity target;

    public BedCallScanActivity_ViewBinding(BedCallScanActivity target, View source) {
        this.target = target;

        target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    }

    @Override
    public void unbind() {
        BedCallScanActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgReturn = null;
        target.titleText = null;
    }
}
