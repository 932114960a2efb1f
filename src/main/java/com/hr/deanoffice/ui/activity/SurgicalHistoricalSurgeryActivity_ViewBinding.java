/*
 * Connects SurgicalHistoricalSurgeryActivity to its layout through ButterKnife. The constructor
 * stores the looked-up views in the activity's fields and routes clicks on bow_search_qr_iv,
 * back_view and bow_search_view to onViewClicked, which tells them apart by view id. unbind clears
 * those fields and all three listeners, and it may run only once. The activity's null check on xr
 * in its request callbacks depends on these fields becoming null.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.view.ClearEditText;

public class SurgicalHistoricalSurgeryActivity_ViewBinding implements Unbinder {
    private SurgicalHistoricalSurgeryActivity target;

    /**
     * The three click targets are kept so unbind can detach exactly the listeners set here;
     * back_view and bow_search_view have no activity field.
     */
    private View qrView;
    private View backView;
    private View searchView;

    public SurgicalHistoricalSurgeryActivity_ViewBinding(final SurgicalHistoricalSurgeryActivity target, View source) {
        this.target = target;

        View view;
        // bow_search_qr_iv is both a field and a click target. It is found once, cast to ImageView
        // and then given a listener, with one description naming both uses in any error message.
        view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv' and method 'onViewClicked'");
        target.bow_search_qr_iv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv'", ImageView.class);
        qrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
        target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
        target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bow_search_view, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SurgicalHistoricalSurgeryActivity target = this.target;
        // Throws on a second call because target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bow_search_qr_iv = null;
        target.tvTitle = null;
        target.rlResidentSelect = null;
        target.rlResidentSearch = null;
        target.bowSearchCet = null;
        target.xr = null;
        target.ry = null;
        target.ivBack = null;

        // Each listener captures target, so all three are removed before the view references are
        // dropped.
        qrView.setOnClickListener(null);
        qrView = null;
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
