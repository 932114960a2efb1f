package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;

import java.util.List;

/**
 * Shared base of the workstation list adapters: shows the caller's list (the same list object,
 * so the caller's changes plus notifyDataSetChanged are what it shows) in rows of
 * R.layout.ws_item_row, reports row clicks to an {@link OnItemClickListener2} and highlights
 * the row at the selected position (-1: none).
 *
 * @param <T> the row bean
 */
public abstract class WSListAdapter<T> extends RecyclerView.Adapter<WSListAdapter.Holder> {

    private static final int SELECTED_COLOR = 0xFFE3F0FD;

    protected final Context context;
    protected final List<T> items;
    private OnItemClickListener2 onItemClickListener;
    private int selectedPosition = -1;

    protected WSListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.onItemClickListener = listener;
    }

    /** Highlights the row at the position (-1: none) and redraws the list. */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ws_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        holder.itemView.setBackgroundColor(position == selectedPosition ? SELECTED_COLOR : Color.TRANSPARENT);
        holder.check.setVisibility(View.GONE);
        bind(holder, items.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, at);
                }
            }
        });
    }

    /** Fills the row's texts from the bean. */
    protected abstract void bind(Holder holder, T item, int position);

    /** Joins the non-empty parts with two spaces. */
    protected static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append("  ");
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /** A label and its value as "label：value", or "" when the value is empty. */
    protected static String field(String label, String value) {
        return TextUtils.isEmpty(value) ? "" : label + "：" + value;
    }

    /** The views of one row; a text left empty hides its view. */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;
        public final TextView detail;
        public final TextView time;
        public final CheckBox check;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.ws_item_title);
            subtitle = itemView.findViewById(R.id.ws_item_subtitle);
            detail = itemView.findViewById(R.id.ws_item_detail);
            time = itemView.findViewById(R.id.ws_item_time);
            check = itemView.findViewById(R.id.ws_item_check);
        }

        public void set(String titleText, String subtitleText, String detailText, String timeText) {
            show(title, titleText);
            show(subtitle, subtitleText);
            show(detail, detailText);
            show(time, timeText);
        }

        private static void show(TextView view, String text) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }
}
