package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.bean.AntisepsisDrugCaseBean;
import com.hr.deanoffice.utils.MoneyUtils;

import java.util.List;

/** Antibacterial drugs used: the drug with its form and specification, quantity and cost. */
public class DrugCaseAdapter extends RecyclerView.Adapter<DrugCaseAdapter.ViewHolder> {

    private final List<AntisepsisDrugCaseBean> items;
    private final Context context;

    public DrugCaseAdapter(List<AntisepsisDrugCaseBean> items, Context context) {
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
        AntisepsisDrugCaseBean item = items.get(position);
        holder.name.setText((position + 1) + ". " + item.getDrugName());
        holder.detail.setText(item.getDosageForm() + " " + item.getSpecs() + "  数量 " + item.getTotQty()
                + "  金额 " + MoneyUtils.format(item.getTotCost()));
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
