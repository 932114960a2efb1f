/*
 * Binds only the fragment's two annotated TextViews from the source view; that fragment finds its
 * other views by hand in initView. unbind nulls both fields, and a second call throws because the
 * target has already been cleared.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class NewMenZhenOperationPieFragment_ViewBinding implements Unbinder {
    private NewMenZhenOperationPieFragment target;

    /**
     * The source view must contain both ids.
     */
    public NewMenZhenOperationPieFragment_ViewBinding(NewMenZhenOperationPieFragment target, View source) {
        this.target = target;

        target.newmenzhenoperationpieTv1 = Utils.findRequiredViewAsType(source, R.id.newmenzhenoperationpie_tv1, "field 'newmenzhenoperationpieTv1'", TextView.class);
        target.newmenzhenoperationpieTv2 = Utils.findRequiredViewAsType(source, R.id.newmenzhenoperationpie_tv2, "field 'newmenzhenoperationpieTv2'", TextView.class);
    }

    @Override
    public void unbind() {
        NewMenZhenOperationPieFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newmenzhenoperationpieTv1 = null;
        target.newmenzhenoperationpieTv2 = null;
    }
}
