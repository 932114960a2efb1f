package com.hr.deanoffice.utils;

import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row's views, found once and kept: for RecyclerView adapters, and for ListView adapters, which
 * keep it as the row view's tag.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
        this.convertView = itemView;
        itemView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = convertView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }

    public CommonViewHolder setText(int id, CharSequence text) {
        TextView tv = getView(id);
        tv.setText(text);
        return this;
    }

    /** Scales the text of view id: scale times its size in sp as the layout gave it (16 sp when unknown). */
    public CommonViewHolder setTextScale(int id, float scale) {
        TextView tv = getView(id);
        Object base = tv.getTag(id);
        float sp = base instanceof Float ? (Float) base
                : tv.getTextSize() / tv.getResources().getDisplayMetrics().scaledDensity;
        tv.setTag(id, sp);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp * scale);
        return this;
    }
}
