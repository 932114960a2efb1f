package com.hr.deanoffice.parent.base.fragment;

import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list a {@link ListDialog} shows: its adapter and layout manager, where the dialog sits, and
 * what a tapped row and the confirm button do.
 */
public interface ListConfig {

    RecyclerView.Adapter getAdapter();

    RecyclerView.LayoutManager getLayoutManager();

    /** Where the dialog sits on the screen (a Gravity value). */
    default int getGravity() {
        return Gravity.CENTER;
    }

    /** Whether the dialog has a confirm button (else a tap on a row is the choice). */
    default boolean showConfirmButton() {
        return false;
    }

    /** A row was tapped. */
    void onItemClick(int position);

    /** The confirm button was tapped (the dialog closes). */
    default void onConfirm() {
    }
}
