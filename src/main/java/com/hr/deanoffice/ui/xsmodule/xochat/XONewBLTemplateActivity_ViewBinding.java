/*
 * Binds the activity's view fields to views found by id under the given root and sends clicks on
 * the two tabs, the add text, the error text, back and search to onViewClicked, each through a
 * debouncing listener. Each clickable view is kept in its own field so that unbind can detach its
 * listener. unbind nulls the activity's bound fields and this binder's references, and it throws
 * if called a second time.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.ui.view.ClearEditText;

public class XONewBLTemplateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks that the bindings are already cleared.
     */
    private XONewBLTemplateActivity target;

    /**
     * These fields hold the clickable views only so that unbind can remove their listeners.
     */
    private View view2131299153;
    private View view2131299411;
    private View view2131298996;
    private View view2131298880;
    private View view2131297241;
    private View view2131296527;

    /**
     * The findRequired helpers throw when an id is missing from source or the view has the wrong
     * type, so the layout must contain every one of these ids.
     */
    public XONewBLTemplateActivity_ViewBinding(final XONewBLTemplateActivity target, View source) {
        this.target = target;

        View view;
        target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bowSearchCet, "field 'bowSearchCet'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tvOne, "field 'tvOne' and method 'onViewClicked'");
        target.tvOne = Utils.castView(view, R.id.tvOne, "field 'tvOne'", TextView.class);
        view2131299153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTwo, "field 'tvTwo' and method 'onViewClicked'");
        target.tvTwo = Utils.castView(view, R.id.tvTwo, "field 'tvTwo'", TextView.class);
        view2131299411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewOne = Utils.findRequiredView(source, R.id.viewOne, "field 'viewOne'");
        target.viewTwo = Utils.findRequiredView(source, R.id.viewTwo, "field 'viewTwo'");
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvError, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tvError, "field 'tvError'", TextView.class);
        view2131298996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        view2131298880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The activity has no fields for back and search, so only the listener reference is kept
        // here.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view2131297241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
        view2131296527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        XONewBLTemplateActivity target = this.target;
        // A second unbind fails loudly instead of silently running twice.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point the activity's null checks in showList, showEmpty and showError turn
        // those calls into no-ops.
        target.bowSearchCet = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.viewOne = null;
        target.viewTwo = null;
        target.fl = null;
        target.ivEmpty = null;
        target.tvError = null;
        target.smart = null;
        target.rv = null;
        target.tvAdd = null;

        // Detaching the listeners means the views no longer hold the activity through the
        // anonymous click handlers.
        view2131299153.setOnClickListener(null);
        view2131299153 = null;
        view2131299411.setOnClickListener(null);
        view2131299411 = null;
        view2131298996.setOnClickListener(null);
        view2131298996 = null;
        view2131298880.setOnClickListener(null);
        view2131298880 = null;
        view2131297241.setOnClickListener(null);
        view2131297241 = null;
        view2131296527.setOnClickListener(null);
        view2131296527 = null;
    }
}
