/*
 * Binds CAScanQRCodeActivity's return button and title views to its fields and routes return
 * clicks to its onClick; unbind reverses this. Lookups fail if a view is missing or has the wrong
 * type.
 */
package com.hr.deanoffice.main.work.ca;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class CAScanQRCodeActivity_ViewBinding implements Unbinder {
    private CAScanQRCodeActivity target;

    /**
     * Kept separately so unbind can still remove the listener after the target's fields are
     * nulled.
     */
    private View viewImgReturn;

    public CAScanQRCodeActivity_ViewBinding(final CAScanQRCodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
        target.imgReturn = Utils.castView(view, R.id.img_return, "field 'imgReturn'", ImageView.class);
        viewImgReturn = view;
        // The debouncing listener drops rapid repeated taps before calling target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    }

    @Override
    public void unbind() {
        CAScanQRCodeActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgReturn = null;
        target.titleText = null;

        viewImgReturn.setOnClickListener(null);
        viewImgReturn = null;
    }
}
