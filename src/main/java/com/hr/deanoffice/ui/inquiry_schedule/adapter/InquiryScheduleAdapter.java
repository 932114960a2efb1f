/*
 * Renders a flat list of schedule rows of two kinds, chosen per row from the model's itemViewType:
 * 0 is a header showing a date or week, 1 is a time slot with its type name and action buttons.
 * The mode fixed at construction decides the header text and which controls appear. Mode 0 shows
 * dates, a header select action and the second slot button for entries not stopped. Modes 1 and 2
 * show only the first (edit) button, with dates and weeks respectively. Clicks go to the listener
 * set through setListener, and the list is read by reference.
 */
package com.hr.deanoffice.ui.inquiry_schedule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InquiryScheduleModel;
import com.hr.deanoffice.callback.schedule.InquiryScheduleListener;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;

/**
 * @des 门诊排班Adapter， 支持多类型数据
 */
public class InquiryScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private ArrayList<InquiryScheduleModel> models;  // 排班数据信息
    private int mode; // 显示类型（0、1、2）
    /**
     * May stay null; every click checks it first, so taps before setListener are ignored.
     */
    private InquiryScheduleListener listener; // 点击事件
    
    public InquiryScheduleAdapter(BaseActivity activity, ArrayList<InquiryScheduleModel> models, int mode) {
        this.context = activity;
        this.models = models;
        this.mode = mode;
    }
    
    /**
     * 只显示第一个操作按钮
     */
    private void configureButtons(ViewHolderTwo holderTwo) {
        holderTwo.tvStop.setVisibility(View.GONE);
        holderTwo.llButton.setVisibility(View.VISIBLE);
        holderTwo.tvButtonOne.setVisibility(View.VISIBLE);
        holderTwo.tvButtonTwo.setVisibility(View.GONE);
    }
    
    
    public void setListener(InquiryScheduleListener listener) {
        this.listener = listener;
    }
    
    @Override
    public int getItemCount() {
        return models.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // The row type comes from the model itself, so whoever builds the list decides the
        // grouping. A type other than 0 or 1 gets a header layout but is bound with nothing.
        return models.get(position).getItemViewType();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        InquiryScheduleModel model = models.get(position);
        if (model == null) {
            return;
        }
        // 排班是否停诊
        int isStop = model.getScheduleIsstop();
        if (itemViewType == 0) {
            // 根据类型，隐藏和显示选择操作
            ViewHolderOne holderOne = (ViewHolderOne) holder;
            boolean showSelect = false;
            String nameText = null;
            // Only mode 0 can show the select action, and only for entries not stopped; modes 1
            // and 2 always hide it.
            if (mode == 0) {
                nameText = StringUtils.nullToEmpty(model.getDate());
                showSelect = isStop == 0;
            } else if (mode == 1) {
                nameText = StringUtils.nullToEmpty(model.getDate());
            } else if (mode == 2) {
                nameText = StringUtils.nullToEmpty(model.getWeek());
            }
            // For a mode outside 0–2, nameText stays null and the text is cleared.
            holderOne.tvName.setText(nameText);
            holderOne.tvSelect.setVisibility(showSelect ? View.VISIBLE : View.GONE);
            // The listener is replaced on each bind, so a recycled row reports its current model.
            // onSelect also receives the whole row list.
            holderOne.tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onSelect(model, models);
                    }
                }
            });
        } else if (itemViewType == 1) {
            ViewHolderTwo holderTwo = (ViewHolderTwo) holder;
            // Example: start 08:00 and end 12:00 give "08:00-12:00"; a null end gives "08:00-".
            String time_text = StringUtils.nullToEmpty(model.getScheduleStarttime()) + "-" + StringUtils.nullToEmpty(model.getScheduleEndtime());
            String scheduleclassName = StringUtils.nullToEmpty(model.getScheduleTypeName());
            holderTwo.tvTime.setText(time_text); // 排班具体时间
            holderTwo.tvName.setText(scheduleclassName);
            // Selected is set only for active slots, so stopped ones can be styled apart.
            holderTwo.tvTime.setSelected(isStop == 0);
            holderTwo.tvName.setSelected(isStop == 0);
            // 按钮和停诊状态
            if (mode == 0) {
                if (isStop == 0) {
                    holderTwo.tvStop.setVisibility(View.GONE);
                    holderTwo.llButton.setVisibility(View.VISIBLE);
                    holderTwo.tvButtonOne.setVisibility(View.GONE);
                    holderTwo.tvButtonTwo.setVisibility(View.VISIBLE);
                } else {
                    holderTwo.tvStop.setVisibility(View.VISIBLE);
                    holderTwo.llButton.setVisibility(View.GONE);
                }
            } else {
                if (mode == 1) {
                    configureButtons(holderTwo);
                } else if (mode == 2) {
                    configureButtons(holderTwo);
                }
            }
            // Both buttons get listeners even when hidden: the first reports an edit, the second a
            // select along with the full list.
            holderTwo.tvButtonOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEditClick(model);
                    }
                }
            });
            holderTwo.tvButtonTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(model, models);
                    }
                }
            });
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // An unknown type falls back to the header layout, so a holder is always returned.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_quiry_item_group, parent, false);
            holder = new ViewHolderOne(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_quiry_item_child, parent, false);
            holder = new ViewHolderTwo(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_quiry_item_group, parent, false);
            holder = new ViewHolderOne(view);
        }
        return holder;
    }
    
    /**
     * @des 排班信息View
     */
    static class ViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;   // 时间段
        @BindView(R.id.tv_name)
        TextView tvName;  // 门诊类型
        @BindView(R.id.tv_stop)
        TextView tvStop;  // 是否停诊
        @BindView(R.id.tv_button_one)
        TextView tvButtonOne;  // 编辑按钮
        @BindView(R.id.tv_button_two)
        TextView tvButtonTwo;  // 操作按钮
        @BindView(R.id.ll_button)
        LinearLayout llButton; // 操作按钮区域
        private View itemView;
        
        ViewHolderTwo(View itemView) {
            super(itemView);
            // The same view as the inherited itemView.
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
    
    /**
     * @des 排班日期信息View
     */
    static class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;  // 日期
        @BindView(R.id.tv_select)
        TextView tvSelect; // 选择操作
        private View itemView;
        
        ViewHolderOne(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
    
    
}
