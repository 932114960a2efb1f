package com.hr.deanoffice.ui.adapter;

/** Asks the host list to scroll to a row (the one just opened). */
public interface OnPositionListener {
    void onPosition(int position);
}
