package com.hr.deanoffice.ui.view.flowlayout;

import android.view.View;

import com.hr.deanoffice.ui.view.FlowLayout;

import java.util.List;

/**
 * Supplies the tags of a {@link TagFlowLayout}: one view per item of the caller's list. After
 * changing the list the caller calls {@link #notifyDataChanged()} and the layout rebuilds its tags.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> data;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    /** The view of the tag at this position. */
    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Rebuilds the tags of the layout showing this adapter. */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }
}
