// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.components;

/**
 * A short text drawn on the chart: at the position given, else at the bottom right.
 */
public class Description extends ComponentBase {

    private String text = "";
    private boolean customPosition;
    private float posX, posY;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean hasPosition() {
        return customPosition;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    /** Puts the text's baseline end at this point, in pixels from the chart's top left. */
    public void setPosition(float x, float y) {
        this.customPosition = true;
        this.posX = x;
        this.posY = y;
    }
}
