package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XCSingleDiseasePatientAmountRequestBean;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

/**
 * The single-disease patient counts per campus: one cell per campus, its count over its name. The list is held, not copied.
 */
public class XCSingleDiseasePatientAmountAdapter extends RecyclerView.Adapter<XCSingleDiseasePatientAmountAdapter.AreaViewHolder> {

    private final Context context;
    private final List<XCSingleDiseasePatientAmountRequestBean> items;

    public XCSingleDiseasePatientAmountAdapter(Context context, List<XCSingleDiseasePatientAmountRequestBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaViewHolder(LayoutInflater.from(context).inflate(R.layout.xc_item_area_count, parent, false));
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, int position) {
        XCSingleDiseasePatientAmountRequestBean item = items.get(position);
        holder.tvAreaName.setText(StringUtils.nullToEmpty(item.getAREA_NAME()));
        holder.tvCount.setText(StringUtils.nullToEmpty(item.getKZRCR()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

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
