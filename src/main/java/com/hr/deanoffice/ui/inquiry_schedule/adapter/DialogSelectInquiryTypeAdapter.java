/*
 * Shows XSAddPatientTyPeBean.MarryBean items as name labels, marking each one selected from its
 * isSelect flag and passing the tapped position to a ListConfig. The caller's list is read by
 * reference, so flag changes there show only once the adapter is notified.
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
import com.hr.deanoffice.bean.XSAddPatientTyPeBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.fragment.ListConfig;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

public class DialogSelectInquiryTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private List<XSAddPatientTyPeBean.MarryBean> types;  // 排班时长信息
    private ListConfig listener;  // 点击事件
    
    public DialogSelectInquiryTypeAdapter(BaseActivity context, List<XSAddPatientTyPeBean.MarryBean> inquiryTypeCacheBeans, ListConfig listener) {
        this.context = context;
        this.types = inquiryTypeCacheBeans;
        this.listener = listener;
    }
    
    @Override
    public int getItemCount() {
        // A null list fails here; an empty one shows nothing.
        return types.size();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int _position) {
        final int position = _position;
        InquiryHolder _holder = (InquiryHolder) holder;
        XSAddPatientTyPeBean.MarryBean info = types.get(position);
        // A null item skips binding, so a recycled holder keeps its previous text, state and
        // listener.
        if (info == null) {
            return;
        }
        // 赋值时长
        _holder.tvName.setText(StringUtils.nullToEmpty(info.getName()));
        _holder.tvName.setSelected(info.isSelect());
        // The whole row takes the tap here, unlike the date adapter, where only the label does.
        // The position is captured at bind time.
        _holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InquiryHolder inquiryHolder = new InquiryHolder(LayoutInflater.from(context).inflate(R.layout.adapter_quiry_item_choose, parent, false));
        return inquiryHolder;
    }
    
    /**
     * @des 时长Holder
     */
    public class InquiryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        private View itemView;
        
        private InquiryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The same view as the inherited itemView, which onBindViewHolder uses as the click
            // target.
            this.itemView = itemView;
        }
    }
}
