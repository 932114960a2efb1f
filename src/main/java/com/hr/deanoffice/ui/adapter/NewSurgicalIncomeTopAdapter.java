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
 * The top departments or doctors of the surgical income, ranked: the rank, the name, the figure
 * and a ring showing the row's share of the total. Display mode true shows the figure as an
 * amount, false as a count (the caller's unit flag is not needed for that).
 */
public class NewSurgicalIncomeTopAdapter extends RecyclerView.Adapter<NewSurgicalIncomeTopAdapter.ViewHolder> {

    private final Context context;
    private final List<IncomBean> items;
    private double maxValue;
    private boolean showAmount;

    public NewSurgicalIncomeTopAdapter(Context context, List<IncomBean> items) {
        this.context = context;
        this.items = items;
    }

    /** The total the rings are measured against, as the server sends it (a number as text). */
    public void setMaxValue(String maxValue) {
        this.maxValue = Double.parseDouble(maxValue);
    }

    public void setDisplayMode(boolean showAmount, int flag) {
        this.showAmount = showAmount;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_new_hospitalization_income_top, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IncomBean bean = items.get(position);
        double value = Double.parseDouble(bean.getValue());
        holder.tvPosition.setText(String.valueOf(position + 1));
        holder.tvName.setText(bean.getName());
        holder.tvNumValue.setText(showAmount ? MoneyUtils.format(value) : String.valueOf((long) value));
        double percent = maxValue == 0 ? 0 : value / maxValue * 100;
        holder.donutProgress.setProgress((float) percent);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final DonutProgress donutProgress;
        final TextView tvName;
        final TextView tvNumValue;
        final TextView tvPosition;

        ViewHolder(View view) {
            super(view);
            donutProgress = view.findViewById(R.id.donut_progress);
            tvName = view.findViewById(R.id.tv_name);
            tvNumValue = view.findViewById(R.id.tv_numValue);
            tvPosition = view.findViewById(R.id.tv_position);
        }
    }
}
