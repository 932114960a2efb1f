package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.hr.deanoffice.bean.DurInfo;
import com.hr.deanoffice.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One pie chart per group of figures (by item, by department, by doctor...): each row draws its
 * group's entries as slices, with the group's sum (and its share of the total) in the centre. The total set with
 * {@link #setTotalCount} is the screen's overall figure; the type is the period mode the figures
 * belong to (1 year, 2 month, 3 day).
 */
public class PieChartAdapter extends RecyclerView.Adapter<PieChartAdapter.ViewHolder> {

    private final List<List<DurInfo>> groups;
    private final Context context;
    private double totalCount;
    private int type;

    public PieChartAdapter(List<List<DurInfo>> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PieChart chart = new PieChart(context);
        chart.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(260)));
        chart.getDescription().setEnabled(false);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setRotationEnabled(false);
        return new ViewHolder(chart);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        List<DurInfo> group = groups.get(position);
        List<PieEntry> entries = new ArrayList<>();
        float sum = 0;
        if (group != null) {
            for (DurInfo info : group) {
                entries.add(new PieEntry(Math.abs(info.getValue()), info.getName()));
                sum += info.getValue();
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(ColorTemplate.pieColors);
        holder.chart.setData(new PieData(dataSet));
        String centre = String.valueOf(sum);
        if (totalCount != 0) {
            centre += String.format(java.util.Locale.US, "\n%.2f%%", sum / totalCount * 100);
        }
        holder.chart.setCenterText(centre);
        holder.chart.invalidate();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final PieChart chart;

        ViewHolder(PieChart chart) {
            super(chart);
            this.chart = chart;
        }
    }
}
