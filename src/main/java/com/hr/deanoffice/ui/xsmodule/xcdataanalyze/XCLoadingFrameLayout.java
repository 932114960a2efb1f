package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Context;
import android.util.AttributeSet;

import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;

/**
 * The loading cover of the internet-hospital screens: loading, network error (tap to retry) and
 * data empty, as {@link LoadingFrameLayout}.
 */
public class XCLoadingFrameLayout extends LoadingFrameLayout {

    public XCLoadingFrameLayout(Context context) {
        super(context);
    }

    public XCLoadingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
