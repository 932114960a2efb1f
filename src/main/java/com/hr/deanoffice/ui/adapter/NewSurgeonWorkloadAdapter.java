package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.SurgeonWork;

import java.util.List;

/**
 * Surgeons' workload, one row each: the name, the number of operations and a ring showing the row's share of the total.
 */
public class NewSurgeonWorkloadAdapter extends RecyclerView.Adapter<NewSurgeonWorkloadAdapter.ViewHolder> {

    private final Context context;
    private final List<SurgeonWork> items;
    private double maxValue;

    public NewSurgeonWorkloadAdapter(Context context, List<SurgeonWork> items) {
        this.context = context;
        this.items = items;
    }

    /** The figure a row's ring is measured against (the total of the list). */
    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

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
        SurgeonWork bean = items.get(position);
        double value = bean.getYsGzlNum();
        holder.tvName.setText(bean.getDept_name());
        holder.tvValue.setText(String.valueOf((long) value));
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
