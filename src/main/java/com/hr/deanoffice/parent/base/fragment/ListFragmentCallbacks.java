package com.hr.deanoffice.parent.base.fragment;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list a {@link HSwipRefreshFragment} shows: its adapter, layout manager and divider, whether
 * pulling refreshes, and what a refresh does (clear, then getData).
 */
public interface ListFragmentCallbacks extends RefreshSource {

    RecyclerView.Adapter getAdapter();

    /** The layout manager; null: a vertical list. */
    default RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    /** The divider between rows; null for none. */
    default Drawable getDivider() {
        return null;
    }
}
