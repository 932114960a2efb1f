/*
 * Shows ScheduleSelected entries as a timeline in a RecyclerView, one row each with its title and
 * time text. onCreateViewHolder inflates a row and attaches the click handler if one is already
 * set. onBindViewHolder fills the texts and alternates the connector icon by position.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ScheduleSelected;

import java.util.List;

/**
 * 日程安排
 */
public class Calendar_Thing_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Read only when a holder is built, so it must be set before rows are created; holders made
     * earlier never report clicks.
     */
    private OnItemClickListener listener;// 声明自定义的接口
    private List<ScheduleSelected> items;

    /**
     * 定义接口：OnItemClickListener
     * 包含了一个点击事件：onItemClick
     */
    public interface OnItemClickListener {

        void onItemClick(View v, int position);
    }

    /**
     * 定义方法并传给外面的使用者
     *
     * @param listener 点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public Calendar_Thing_Adapter(Context context, List<ScheduleSelected> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.xc_title.setText(items.get(position).getTitle());
        holder.xc_timestr.setText(items.get(position).getTimestr());
        // Positions 0, 2, 4 get the even drawable and 1, 3, 5 the odd one. The icon is set on
        // every bind, so a recycled holder never keeps the icon of its previous row.
        if (position % 2 == 0) {
            holder.connect_line_icon.setImageResource(R.drawable.ic_timeline_even);
        } else {
            holder.connect_line_icon.setImageResource(R.drawable.ic_timeline_odd);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_calendar_thing, parent, false);

        final ViewHolder holder = new ViewHolder(view);
        if (listener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than at creation, so a recycled
                    // holder reports the row it shows now; it can be NO_POSITION (-1) if the item
                    // is gone.
                    listener.onItemClick(holder.itemView, holder.getBindingAdapterPosition());
                }
            });
        }
        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.xc_title)
        TextView xc_title;
        @BindView(R.id.xc_timestr)
        TextView xc_timestr;
        @BindView(R.id.connect_line_icon)
        ImageView connect_line_icon;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields; this must happen before onBindViewHolder writes to them.
            ButterKnife.bind(this, view);

        }
    }

}
