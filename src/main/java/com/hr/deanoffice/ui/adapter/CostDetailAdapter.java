package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.bean.HospitalCostFormCaseBean;
import com.hr.deanoffice.utils.MoneyUtils;

import java.util.List;

/** The hospital's costs by fee item: the item, then its outpatient, inpatient and total cost. */
public class CostDetailAdapter extends RecyclerView.Adapter<CostDetailAdapter.ViewHolder> {

    private final List<HospitalCostFormCaseBean> items;
    private final Context context;

    public CostDetailAdapter(List<HospitalCostFormCaseBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HospitalCostFormCaseBean item = items.get(position);
        holder.name.setText(item.getFeeName());
        holder.costs.setText("门诊 " + MoneyUtils.format(item.getOutpatientCost())
                + "  住院 " + MoneyUtils.format(item.getInpatientCost())
                + "  合计 " + MoneyUtils.format(item.getTotCost()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView costs;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            costs = view.findViewById(android.R.id.text2);
        }
    }
}
