package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;

import java.util.List;

/**
 * Rows of a plain list: a title and up to three lines under it (an empty line is
 * hidden). A tap goes to the click listener with the row's position. The list is the caller's own
 * instance; {@link #refresh()} redraws it after the caller changed it.
 */
public abstract class TextRowAdapter<T> extends RecyclerView.Adapter<TextRowAdapter.ViewHolder> {

    protected final Context context;
    protected final List<T> items;
    private OnItemClickListener2 listener;

    protected TextRowAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /** The title and the lines of a row. */
    protected abstract String[] texts(T item);

    /** Extra binding of the title, e.g. a tick; nothing by default. */
    protected void bindTitle(TextView title, T item) {
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        T item = items.get(position);
        String[] texts = texts(item);
        for (int i = 0; i < holder.lines.length; i++) {
            String text = i < texts.length ? texts[i] : null;
            holder.lines[i].setText(text == null ? "" : text);
            holder.lines[i].setVisibility(i == 0 || !TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
        }
        bindTitle(holder.lines[0], item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (listener != null && at != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, at);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** "label：value", or null when the value is empty. */
    protected static String labelled(String label, Object value) {
        String text = value == null ? "" : String.valueOf(value);
        return TextUtils.isEmpty(text) ? null : label + "：" + text;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView[] lines;

        ViewHolder(View view) {
            super(view);
            lines = new TextView[]{view.findViewById(R.id.text_row_title), view.findViewById(R.id.text_row_line1),
                    view.findViewById(R.id.text_row_line2), view.findViewById(R.id.text_row_line3)};
        }
    }
}
