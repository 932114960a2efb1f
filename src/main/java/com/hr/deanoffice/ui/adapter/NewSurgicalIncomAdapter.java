package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.IncomBean;
import com.hr.deanoffice.utils.MoneyUtils;

import java.util.List;

/**
 * Surgical income by item, one row each: the name, the amount and a ring showing the row's share of the total.
 */
public class NewSurgicalIncomAdapter extends RecyclerView.Adapter<NewSurgicalIncomAdapter.ViewHolder> {

    private final Context context;
    private final List<IncomBean> items;
    private double maxValue;

    public NewSurgicalIncomAdapter(Context context, List<IncomBean> items) {
        this.context = context;
        this.items = items;
    }

    /** The figure a row's ring is measured against (the total of the list). */
    public void setMaxValue(String maxValue) {
        this.maxValue = Double.parseDouble(maxValue);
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
        IncomBean bean = items.get(position);
        double value = Double.parseDouble(bean.getValue());
        holder.tvName.setText(bean.getName());
        holder.tvValue.setText(MoneyUtils.format(value));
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
