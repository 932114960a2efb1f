/*
 * Lists InquiryStartModel entries as labels that show their week name. Each label is drawn
 * selected when its model's isSelect is true, and a tapped position is reported to a ListConfig.
 * The list is read by reference, so selection changes made to it appear only after the adapter is
 * notified.
 */
package com.hr.deanoffice.ui.inquiry_schedule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InquiryStartModel;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.fragment.ListConfig;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

public class DialogSelectDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private List<InquiryStartModel> dates; // 时间数据
    private ListConfig listener; // 点击事件
    
    public DialogSelectDateAdapter(BaseActivity context, List<InquiryStartModel> dates, ListConfig listener) {
        this.context = context;
        this.dates = dates;
        this.listener = listener;
    }
    
    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return dates.size();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int _position) {
    
        final int position = _position;
        InquiryHolder inquiryHolder = (InquiryHolder) holder;
        InquiryStartModel inquiryStartModel = dates.get(position);
        // A null entry returns early, leaving a recycled holder's old text, selected state and
        // listener in place.
        if (inquiryStartModel == null) {
            return;
        }
        // 时间赋值
        inquiryHolder.tvName.setText(StringUtils.nullToEmpty(inquiryStartModel.getWeekName()));
        inquiryHolder.tvName.setSelected(inquiryStartModel.isSelect());
        // Only the label takes the tap, not the whole row. The position is the one captured at
        // bind time, which stays right as long as the list changes only with a full notify.
        inquiryHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InquiryHolder inquiryHolder = new InquiryHolder(LayoutInflater.from(context).inflate(R.layout.adapter_quiry_start_choose, parent, false));
        return inquiryHolder;
    }
    
    /**
     * @des 排班holder
     */
    public class InquiryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        private View itemView;
        
        /**
         * The private itemView field holds the same view as the inherited ViewHolder.itemView.
         */
        private InquiryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
        
    }
}
