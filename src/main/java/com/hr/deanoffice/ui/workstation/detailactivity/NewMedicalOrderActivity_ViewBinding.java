/*
 * Butter Knife binder for NewMedicalOrderActivity. It assigns the five view fields from the
 * inflated layout and hooks three clickable views (the QR icon, common_back and bow_left) to the
 * activity's single onClick, which switches on the view id. unbind nulls the fields and detaches
 * all three listeners, and a second call throws.
 */
package com.hr.deanoffice.ui.workstation.detailactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

public class NewMedicalOrderActivity_ViewBinding implements Unbinder {
    private NewMedicalOrderActivity target;
    /**
     * These three references exist so unbind can remove the listeners later; of the three, only
     * the QR icon is also stored in the activity.
     */
    private View bowSearchQrView;
    private View backView;
    private View extraClickView;

    public NewMedicalOrderActivity_ViewBinding(final NewMedicalOrderActivity target, View source) {
        this.target = target;
        // Required lookups throw when the id is missing or the view is not of the given class.
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
        target.leftClassificationRlv = Utils.findRequiredViewAsType(source, R.id.left_classification_rlv, "field 'leftClassificationRlv'", RecyclerView.class);
        target.rightDrugRlv = Utils.findRequiredViewAsType(source, R.id.right_drug_rlv, "field 'rightDrugRlv'", RecyclerView.class);
        View view;
        // The QR icon is looked up once and serves both as the bowSearchQrIv field and as a click
        // target.
        view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bowSearchQrIv' and method 'onClick'");
        target.bowSearchQrIv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bowSearchQrIv'", ImageView.class);
        bowSearchQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // bow_left has no activity field, so its view is kept only here for unbinding.
        view = Utils.findRequiredView(source, R.id.bow_left, "method 'onClick'");
        extraClickView = view;
        // Like the other two, this debouncing listener ignores a repeat click in the same
        // main-thread frame before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewMedicalOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleTv = null;
        target.bowSearchCet = null;
        target.leftClassificationRlv = null;
        target.rightDrugRlv = null;
        target.bowSearchQrIv = null;

        bowSearchQrView.setOnClickListener(null);
        bowSearchQrView = null;
        backView.setOnClickListener(null);
        backView = null;
        extraClickView.setOnClickListener(null);
        extraClickView = null;
    }
}
