package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows that are a bare TextView each (15 sp, dark grey), a child row indented under its parent.
 * The list is the caller's own instance.
 */
public abstract class PlainTextAdapter<T> extends RecyclerView.Adapter<PlainTextAdapter.Holder> {

    final List<T> items;
    final Context context;

    PlainTextAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.DKGRAY);
        return new Holder(tv);
    }

    /** Pads the row: 40 dp in from the left for a child row, 16 dp for a parent. */
    void pad(Holder holder, boolean child) {
        float d = context.getResources().getDisplayMetrics().density;
        holder.text.setPadding((int) ((child ? 40 : 16) * d), (int) (12 * d), (int) (16 * d), (int) (12 * d));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
