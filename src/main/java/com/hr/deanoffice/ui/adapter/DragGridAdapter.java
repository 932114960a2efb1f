package com.hr.deanoffice.ui.adapter;

import android.widget.ListAdapter;

/**
 * The adapter of a {@link com.hr.deanoffice.ui.view.DragGridView}: the grid tells it when an item
 * is picked up, each time the dragged item passes over another (the two swap places) and when it
 * is dropped.
 */
public interface DragGridAdapter extends ListAdapter {

    /** The item at position was picked up. */
    void startDrag(int position);

    /** The dragged item moved from one position to the other; the items swap places. */
    void swap(int from, int to);

    /** The dragged item was dropped. */
    void stopDrag();
}
