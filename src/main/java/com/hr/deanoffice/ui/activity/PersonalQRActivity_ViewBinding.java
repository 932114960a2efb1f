/*
 * Looks up the QR image, both avatar views, the name text and the title bar of PersonalQRActivity
 * and assigns them to its fields. unbind sets those fields back to null. No click listeners are
 * attached here; the activity sets the title-bar listeners itself in init.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.ui.view.View.RoundedImageView;

public class PersonalQRActivity_ViewBinding implements Unbinder {
    private PersonalQRActivity target;


    public PersonalQRActivity_ViewBinding(PersonalQRActivity target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or has a different view type.
        target.mPersonalQRImg = Utils.findRequiredViewAsType(source, R.id.personal_qr_img, "field 'mPersonalQRImg'", ImageView.class);
        target.mQRuserImg = Utils.findRequiredViewAsType(source, R.id.personal_qr_userimg, "field 'mQRuserImg'", RoundedImageView.class);

        target.mQRuserImg2 = Utils.findRequiredViewAsType(source, R.id.personal_qr_userimg2, "field 'mQRuserImg2'", RoundedImageView.class);

        target.mQRName = Utils.findRequiredViewAsType(source, R.id.personal_qr_name, "field 'mQRName'", TextView.class);

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.topTitleBarView, "field 'mTitleBar'", TitleBarView.class);
    }

    @Override
    public void unbind() {
        PersonalQRActivity target = this.target;
        // A second unbind throws, because the first one already dropped the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPersonalQRImg = null;
        target.mQRuserImg = null;
        target.mQRuserImg2 = null;
        target.mQRName = null;
        target.mTitleBar = null;
    }
}
