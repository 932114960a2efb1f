package com.hr.deanoffice.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hr.deanoffice.R;

/**
 * A popup at the bottom of the screen; the one open is {@link #popupWindow} (null when none).
 * {@link #createPopupView} shows the photo choice (take a photo, choose one, cancel).
 */
public class PopupUtil {

    public static PopupWindow popupWindow;

    private PopupUtil() {
    }

    /** Shows layout at the bottom of activity's window and returns its view. */
    public static View showPopup(Activity activity, int layout) {
        dismiss();
        View view = LayoutInflater.from(activity).inflate(layout, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return view;
    }

    /** The photo choice popup (ids text_take_photo, text_choose_photo, text_cance). */
    public static View createPopupView(Activity activity) {
        return showPopup(activity, R.layout.popup_photo_choice);
    }

    public static void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
