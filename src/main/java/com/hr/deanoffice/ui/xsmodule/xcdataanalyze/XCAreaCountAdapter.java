/*
 * Shows a count per campus in cells of xc_item_area_count. Subclasses supply only how to read a
 * campus name and a count from their row type, and binding puts both through
 * StringUtils.nullToEmpty into the cell's two texts.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

/**
 * A count per campus: one cell per campus, its count over its name. The list is held, not copied.
 */
public abstract class XCAreaCountAdapter<T> extends RecyclerView.Adapter<XCAreaCountAdapter.AreaViewHolder> {

    private final Context context;
    /**
     * The caller's list object, so the caller's later edits plus a notify call are what the grid
     * shows.
     */
    private final List<T> items;

    protected XCAreaCountAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Read on every bind, so it should be cheap; its result may be null.
     */
    protected abstract String areaName(T item);

    protected abstract String count(T item);

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the cell itself while the
        // parent still supplies layout parameters.
        return new AreaViewHolder(LayoutInflater.from(context).inflate(R.layout.xc_item_area_count, parent, false));
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, int position) {
        T item = items.get(position);
        holder.tvAreaName.setText(StringUtils.nullToEmpty(areaName(item)));
        holder.tvCount.setText(StringUtils.nullToEmpty(count(item)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reaches items.get on null.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the two texts of a cell so they are looked up once per created cell, not on every
     * bind.
     */
    static class AreaViewHolder extends RecyclerView.ViewHolder {
        final TextView tvAreaName;
        final TextView tvCount;

        AreaViewHolder(View view) {
            super(view);
            tvAreaName = view.findViewById(R.id.tv_area_name);
            tvCount = view.findViewById(R.id.tv_count);
        }
    }
}
