/*
 * The adapter draws each drug of a template as a two-line row and highlights a row when its
 * position maps to TRUE. A tap is reported with the row's current adapter position, and the owner
 * is expected to update its map and return it through setCheckedState, which redraws every row.
 * The drug list is used by reference, so changes the caller makes show after a notify.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.bean.XOQueryCFTemplateDetailBean;

import java.util.List;
import java.util.Map;

/**
 * The drugs of a prescription template, each with its dose, frequency, usage and amount; the
 * drugs checked in the map (by position) are marked. A tap goes to the listener, which toggles
 * the check and hands the map back with {@link #setCheckedState}.
 */
public class XOTemplateCFInfoAdapter extends RecyclerView.Adapter<XOTemplateCFInfoAdapter.DrugHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<XOQueryCFTemplateDetailBean.DrugListBean> drugs;
    /**
     * Keys are row positions. A missing key, a false value or a null map all leave the row
     * unmarked.
     */
    private Map<Integer, Boolean> checked;
    private ItemClickListener listener;

    public XOTemplateCFInfoAdapter(Context context, List<XOQueryCFTemplateDetailBean.DrugListBean> drugs,
                                   Map<Integer, Boolean> checked) {
        this.context = context;
        this.drugs = drugs;
        this.checked = checked;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The map can change at any position, so every row is redrawn rather than just one.
     */
    public void setCheckedState(Map<Integer, Boolean> checked) {
        this.checked = checked;
        notifyDataSetChanged();
    }

    @Override
    public DrugHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the constructor's context rather than the parent's.
        return new DrugHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final DrugHolder holder, int position) {
        XOQueryCFTemplateDetailBean.DrugListBean drug = drugs.get(position);
        holder.name.setText(text(drug.getDrugName()) + "  " + text(drug.getDrugSpecs()));
        holder.usage.setText(text(drug.getDoseShow()) + "  " + text(drug.getFreName()) + "  "
                + text(drug.getUseName()) + "  " + text(drug.getTotalName()));
        // Boolean.TRUE.equals also copes with the null that a missing key returns. With the map
        // {0: true, 2: false}, row 0 is highlighted and rows 1 and 2 are not.
        boolean on = checked != null && Boolean.TRUE.equals(checked.get(position));
        // Both branches set a color because a recycled row would otherwise keep its old highlight.
        holder.itemView.setBackgroundColor(on ? Color.parseColor("#E3F0FF") : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, not when the row is bound, so
                    // rows inserted or removed since then are accounted for.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null drug list counts as zero rows, so onBindViewHolder is never reached with it.
        return drugs == null ? 0 : drugs.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The holder looks up text1 and text2 once, so binding does not search the row again.
     */
    static class DrugHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView usage;

        DrugHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            usage = view.findViewById(android.R.id.text2);
        }
    }
}
