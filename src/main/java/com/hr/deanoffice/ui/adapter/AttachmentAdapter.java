package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.OpinionFileBean;

import java.util.List;

/**
 * What {@link FileAdapter} and {@link ImageAdapter} share: a row per attachment, a tap on it to the
 * item listener, and its delete mark, shown when a delete listener is given, to that listener with
 * its position.
 */
public abstract class AttachmentAdapter<H extends AttachmentAdapter.Holder> extends RecyclerView.Adapter<H> {

    /** Told which attachment's delete mark was tapped. */
    public interface OnDeleteListener {
        void onDelete(int position);
    }

    final Context context;
    private final List<OpinionFileBean> files;
    private final OnDeleteListener deleteListener;
    private OnItemClickListener2 itemClickListener;

    AttachmentAdapter(Context context, List<OpinionFileBean> files, OnDeleteListener deleteListener) {
        this.context = context;
        this.files = files;
        this.deleteListener = deleteListener;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    /** Shows the attachment in its row. */
    abstract void bind(H holder, OpinionFileBean file);

    @Override
    public void onBindViewHolder(final H holder, int position) {
        bind(holder, files.get(position));
        holder.delete.setVisibility(deleteListener != null ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View delete;

        Holder(View view) {
            super(view);
            delete = view.findViewById(R.id.attachment_delete);
        }
    }
}
