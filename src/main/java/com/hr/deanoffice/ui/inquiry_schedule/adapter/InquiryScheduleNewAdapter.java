/*
 * Shows a schedule as one flat RecyclerView list in which day header rows and time-slot rows
 * alternate. Each model carries its own view type, 0 for a header and 1 for a slot, which
 * buildItems in the fragments assigns while flattening the server tree. getItemViewType reads that
 * value, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row
 * according to mode. Clicks go to the optional InquiryScheduleListener, which is read at click
 * time, so a listener set after binding still receives them.
 */
package com.hr.deanoffice.ui.inquiry_schedule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InquiryScheduleModel;
import com.hr.deanoffice.callback.schedule.InquiryScheduleListener;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;

public class InquiryScheduleNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity activity;
    private ArrayList<InquiryScheduleModel> items;
    private InquiryScheduleListener listener;
    /**
     * Mode controls how rows look. Modes 0 and 1 title headers by date and mode 2 by week. In slot
     * rows, mode 0 picks buttons or the stop label from the stop flag, while modes 1 and 2 always
     * reset to the button layout.
     */
    private int mode;

    public InquiryScheduleNewAdapter(BaseActivity activity, ArrayList<InquiryScheduleModel> items, int mode) {
        this.activity = activity;
        // The caller's list is stored directly, so the fragments' clear-and-refill of that same
        // instance shows up after they call notifyDataSetChanged.
        this.items = items;
        this.mode = mode;
    }

    /**
     * Puts a slot row into its open state: stop label gone, button row visible, both buttons
     * hidden. This matches the mode 0 branch for a slot whose stop flag is 0.
     */
    private void onResetBtn(ViewHolderTwo holder) {
        holder.tvStop.setVisibility(View.GONE);
        holder.llButton.setVisibility(View.VISIBLE);
        holder.tvButtonOne.setVisibility(View.GONE);
        holder.tvButtonTwo.setVisibility(View.GONE);
    }

    public void setListener(InquiryScheduleListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        final InquiryScheduleModel model = items.get(position);
        if (model == null) return;
        // A missing limit counts as 0, and no head count is appended. For example, a limit of 5
        // appends two spaces, then 5 and 人.
        Integer maxLimit = model.getMaxLimit() == null ? 0 : model.getMaxLimit();
        int scheduleIsstop = model.getScheduleIsstop();

        String title = "";
        if (itemViewType == 0) {
            ViewHolderOne one = (ViewHolderOne) holder;
            String date = null;
            if (mode == 0) {
                date = StringUtils.nullToEmpty(model.getDate());
            } else if (mode == 1) {
                date = StringUtils.nullToEmpty(model.getDate());
            } else if (mode == 2) {
                date = StringUtils.nullToEmpty(model.getWeek());
            }
            title = date + (maxLimit > 0 ? ("  " + maxLimit + "人") : "");
            one.tvName.setText(title);
            // The select view is hidden on every bind, so its handler only runs if the view is
            // made visible.
            one.tvSelect.setVisibility(View.GONE);
            one.tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(model,items);
                    }
                }
            });
        } else if (itemViewType == 1) {
            ViewHolderTwo two = (ViewHolderTwo) holder;
            // The time text is start and end joined by a hyphen, and a missing end becomes empty.
            // setSelected is called on both text views because a TextView using marquee
            // ellipsizing scrolls only while selected.
            String time = StringUtils.nullToEmpty(model.getScheduleStarttime()) + "-" + StringUtils.nullToEmpty(model.getScheduleEndtime());
            String scheduleTypeName = StringUtils.nullToEmpty(model.getScheduleTypeName());
            two.tvTime.setText(time);
            two.tvName.setText(scheduleTypeName + (maxLimit > 0 ? ("  " + maxLimit + "人") : ""));
            two.tvTime.setSelected(true);
            two.tvName.setSelected(true);

            if (mode == 0) {
                // A stop flag of 0 shows the button row with both buttons hidden, 1 shows only the
                // stop label, and any other value hides both.
                if (scheduleIsstop == 0) {
                    two.tvStop.setVisibility(View.GONE);
                    two.llButton.setVisibility(View.VISIBLE);
                    two.tvButtonOne.setVisibility(View.GONE);
                    two.tvButtonTwo.setVisibility(View.GONE);
                } else if (scheduleIsstop == 1) {
                    two.tvStop.setVisibility(View.VISIBLE);
                    two.llButton.setVisibility(View.GONE);
                } else {
                    two.tvStop.setVisibility(View.GONE);
                    two.llButton.setVisibility(View.GONE);
                }
            } else if (mode == 1) {
                onResetBtn(two);
            } else if (mode == 2) {
                onResetBtn(two);
            }

            // Handlers are set again on every bind so that a recycled holder reports the model now
            // at its position, not the one it showed before.
            two.tvButtonOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEditClick(model);
                    }
                }
            });

            two.tvButtonTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(model,items);
                    }
                }
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View type 1 gets the slot layout; 0 and any other value get the header layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.app_inquiry_list_item_1, parent, false);
            holder = new ViewHolderOne(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(activity).inflate(R.layout.app_inquiry_list_item_2, parent, false);
            holder = new ViewHolderTwo(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.app_inquiry_list_item_1, parent, false);
            holder = new ViewHolderOne(view);
        }
        return holder;
    }

    static class ViewHolderOne extends RecyclerView.ViewHolder {
        private View itemView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_select)
        TextView tvSelect;

        ViewHolderOne(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderTwo extends RecyclerView.ViewHolder {
        private View itemView;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_stop)
        TextView tvStop;
        @BindView(R.id.tv_button_one)
        TextView tvButtonOne;
        @BindView(R.id.tv_button_two)
        TextView tvButtonTwo;
        @BindView(R.id.ll_button)
        LinearLayout llButton;

        ViewHolderTwo(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
