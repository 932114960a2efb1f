/*
 * Holds one adapter and mirrors it as child views. setAdapter registers this layout as the
 * adapter's change listener and builds the tags. Every rebuild removes all children, asks the
 * adapter for each position's view, gives it margin layout params if needed, and attaches a click
 * listener bound to that position. The tag listener is looked up only at click time, so it may be
 * set before or after the adapter.
 */
package com.hr.deanoffice.ui.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hr.deanoffice.ui.view.FlowLayout;

/**
 * A {@link FlowLayout} whose children are the tags of a {@link TagAdapter}; a tap on a tag goes to
 * the {@link OnTagClickListener} with the tag's position.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        /**
         * The returned boolean is not used by this layout.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * adapter must not be null. It holds a single change listener, so if it is shared by two
     * layouts only the last one to call setAdapter is rebuilt on change.
     */
    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                rebuild();
            }
        });
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    private void rebuild() {
        // Every change throws away all tag views and asks the adapter for new ones.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = tagView(adapter, i);
            // FlowLayout lays children out by MarginLayoutParams.
            if (!(tag.getLayoutParams() instanceof MarginLayoutParams)) {
                tag.setLayoutParams(new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT));
            }
            addView(tag);
        }
    }

    /**
     * The type parameter lets getItem's result be passed to getView with a matching type, which
     * the wildcard TagAdapter<?> field alone cannot do.
     */
    private <T> View tagView(TagAdapter<T> tagAdapter, final int position) {
        View view = tagAdapter.getView(this, position, tagAdapter.getItem(position));
        // Replaces any click listener the adapter's view already had.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so a listener set after the tags were built still receives
                // taps.
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            }
        });
        return view;
    }
}
