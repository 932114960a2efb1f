/*
 * Adds no behaviour of its own: both constructors pass straight to LoadingFrameLayout.
 */
package com.hr.deanoffice.parent.base.fragment;

import android.content.Context;
import android.util.AttributeSet;

import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;

/** The loading/empty/network-error cover of the refreshable list fragments. */
public class LoadingFrameLayout1 extends LoadingFrameLayout {

    public LoadingFrameLayout1(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this one, as for the fl_loading view bound from XML.
     */
    public LoadingFrameLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
