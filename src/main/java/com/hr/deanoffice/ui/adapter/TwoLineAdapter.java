/*
 * Base for RecyclerView lists whose rows are the platform's two-line item: it inflates the row,
 * finds its two TextViews once in the holder, and hands each bean with its position to the
 * subclass's bind, which alone decides the text.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list of beans in rows of android.R.layout.simple_list_item_2, filled by {@link #bind}. */
public abstract class TwoLineAdapter<T> extends RecyclerView.Adapter<TwoLineAdapter.ViewHolder> {

    private final List<T> items;
    private final Context context;

    TwoLineAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /** Fills the row's two lines from the bean. */
    abstract void bind(ViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return items == null ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // while letting the RecyclerView add it itself.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bind(holder, items.get(position), position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView detail;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            detail = view.findViewById(android.R.id.text2);
        }
    }
}
