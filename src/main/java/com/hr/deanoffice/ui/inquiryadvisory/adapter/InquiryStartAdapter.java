/*
 * Shows one row per model with its week name and a selected state, and reports the tapped row's
 * model to the callback given at construction. The list is held by reference, so the owner changes
 * it and then notifies this adapter. Rows never change their own selection; the callback's owner
 * decides that.
 */
package com.hr.deanoffice.ui.inquiryadvisory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InquiryStartModel;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;

public class InquiryStartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity activity;
    private ArrayList<InquiryStartModel> models;
    private ResultCallback<InquiryStartModel> listener;

    public InquiryStartAdapter(BaseActivity activity, ArrayList<InquiryStartModel> models,ResultCallback<InquiryStartModel> listener) {
        this.activity = activity;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return models .size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ViewHolder holder = (ViewHolder) vh;
        InquiryStartModel model = models.get(position);
        // A null entry returns early and leaves the holder's text, state and click listener as
        // they were.
        if(model == null) return;
        holder.tvName.setText(StringUtils.nullToEmpty(model.getWeekName()));
        // Selection is shown through the view's selected state, not through its text.
        holder.tvSelect.setSelected(model.isSelect());
        // The listener is set again on every bind, so a recycled holder reports the model now at
        // its position and not an earlier one.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onResult(model);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_inquiry_start, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private View view;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_select)
        TextView tvSelect;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            // Fills tvName and tvSelect from the item view; they stay null until this runs.
            ButterKnife.bind(this, view);
        }
    }
}
