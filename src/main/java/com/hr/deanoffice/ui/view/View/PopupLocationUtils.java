package com.hr.deanoffice.ui.view.View;

import android.view.View;

/**
 * Where to show a popup (PopupWindow.showAtLocation with Gravity.TOP | Gravity.START) next to the
 * view that opened it.
 */
public class PopupLocationUtils {

    private PopupLocationUtils() {
    }

    /**
     * The screen position for the popup's top-left corner: under the anchor, left edges aligned;
     * above the anchor when there is not enough room below it; moved left when it would leave the
     * screen on the right.
     */
    public static int[] getLocation(View anchor, View popup) {
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int screenWidth = anchor.getContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = anchor.getContext().getResources().getDisplayMetrics().heightPixels;
        popup.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = popup.getMeasuredWidth();
        int height = popup.getMeasuredHeight();
        int x = Math.max(0, Math.min(anchorLocation[0], screenWidth - width));
        int below = anchorLocation[1] + anchor.getHeight();
        int y = below + height > screenHeight ? Math.max(0, anchorLocation[1] - height) : below;
        return new int[]{x, y};
    }

    /**
     * The screen position for a popup opened by a touch at (touchX, touchY) in screen pixels:
     * its top-left corner at the touch point, moved left and up so that it stays on the screen.
     * With rows above the first (more than 1 row of menu items), it opens above the touch when the
     * lower half of the screen was touched. (Used by the chat menus.)
     */
    public static int[] calculate(View popup, int touchX, int touchY, int rows) {
        int screenWidth = popup.getContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = popup.getContext().getResources().getDisplayMetrics().heightPixels;
        popup.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = popup.getMeasuredWidth();
        int height = popup.getMeasuredHeight();
        int x = Math.max(0, Math.min(touchX, screenWidth - width));
        int y = touchY;
        if (y + height > screenHeight || (rows > 1 && touchY > screenHeight / 2)) {
            y = Math.max(0, touchY - height);
        }
        return new int[]{x, y};
    }
}
