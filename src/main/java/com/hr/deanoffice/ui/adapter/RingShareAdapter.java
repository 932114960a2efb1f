package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.hr.deanoffice.R;

import java.util.List;

/**
 * One row a bean: the name, the figure and a ring showing the row's share of maxValue (the total
 * of the list, set by the subclass). Shared by the New* income and workload adapters.
 */
public abstract class RingShareAdapter<T> extends RecyclerView.Adapter<RingShareAdapter.ViewHolder> {

    private final Context context;
    private final List<T> items;
    double maxValue;

    RingShareAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /** The row's figure. */
    abstract double valueOf(T bean);

    abstract String nameOf(T bean);

    /** The figure as the row shows it. */
    abstract String format(double value);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_new_hospitalization_income, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T bean = items.get(position);
        double value = valueOf(bean);
        holder.tvName.setText(nameOf(bean));
        holder.tvValue.setText(format(value));
        double percent = maxValue == 0 ? 0 : value / maxValue * 100;
        holder.donutProgress.setProgress((float) percent);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final DonutProgress donutProgress;
        final TextView tvName;
        final TextView tvValue;

        ViewHolder(View view) {
            super(view);
            donutProgress = view.findViewById(R.id.donut_progress);
            tvName = view.findViewById(R.id.tv_name);
            tvValue = view.findViewById(R.id.tv_value);
        }
    }
}
