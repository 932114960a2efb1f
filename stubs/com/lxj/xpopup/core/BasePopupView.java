// Stand-in for com.lxj:xpopup BasePopupView (not served): a popup view shown in its own Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Subclasses give their layout in {@link #getImplLayoutId()} and look up their views in
 * {@link #onCreate()}, which runs once, before the popup is first shown. {@link #show()} puts the
 * popup in a dimmed dialog; {@link #dismiss()} closes it.
 */
public abstract class BasePopupView extends FrameLayout {
    private boolean dismissOnTouchOutside = true;
    private boolean created;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The popup's own layout. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated and before the popup is first shown. */
    protected void onCreate() {
    }

    /** Puts the layout of {@link #getImplLayoutId()} into this view. */
    protected abstract void initPopupContent();

    public void setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        }
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
