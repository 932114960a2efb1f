package com.hr.deanoffice.ui.view.View;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * One of the nine points of the gesture lock: its bounds in the lock's coordinates, the image
 * that shows it and its number (1 to 9). A highlighted point (joined by the gesture being drawn)
 * shows in the line's colour.
 */
public class LockPoint {

    private final int leftX;
    private final int rightX;
    private final int topY;
    private final int bottomY;
    private final ImageView image;
    private final int value;
    private boolean highlighted;

    public LockPoint(int leftX, int rightX, int topY, int bottomY, ImageView image, int value) {
        this.leftX = leftX;
        this.rightX = rightX;
        this.topY = topY;
        this.bottomY = bottomY;
        this.image = image;
        this.value = value;
    }

    public int getLeftX() {
        return leftX;
    }

    public int getRightX() {
        return rightX;
    }

    public int getTopY() {
        return topY;
    }

    public int getBottomY() {
        return bottomY;
    }

    public int getCenterX() {
        return (leftX + rightX) / 2;
    }

    public int getCenterY() {
        return (topY + bottomY) / 2;
    }

    public int getValue() {
        return value;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        Drawable background = image.getBackground();
        if (background == null) {
            return;
        }
        if (highlighted) {
            background.mutate().setColorFilter(Color.rgb(4, 115, 157), PorterDuff.Mode.SRC_IN);
        } else {
            background.clearColorFilter();
        }
        image.invalidate();
    }
}
