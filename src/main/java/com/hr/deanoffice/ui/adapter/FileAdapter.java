package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.OpinionFileBean;

import java.util.List;

/**
 * The files attached to a report, a case description or a reply: their names. A tap on a file
 * goes to the item listener (the screens download and open it); its delete mark to the delete
 * listener with its position. A listener that keeps the default onDelete deletes nothing.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileHolder> {

    /** Told which file's delete mark was tapped; the default is a list without deleting. */
    public interface OnFileDeleteListener {
        default void onDelete(int position) {
        }
    }

    private final Context context;
    private final List<OpinionFileBean> files;
    private final OnFileDeleteListener deleteListener;
    private OnItemClickListener2 itemClickListener;

    public FileAdapter(Context context, List<OpinionFileBean> files, OnFileDeleteListener deleteListener) {
        this.context = context;
        this.files = files;
        this.deleteListener = deleteListener;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileHolder(LayoutInflater.from(context).inflate(R.layout.p6_item_attachment_file, parent, false));
    }

    @Override
    public void onBindViewHolder(final FileHolder holder, int position) {
        OpinionFileBean file = files.get(position);
        holder.name.setText(file.getFileName() == null ? "" : file.getFileName());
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

    static class FileHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View delete;

        FileHolder(View view) {
            super(view);
            name = view.findViewById(R.id.p6_attachment_name);
            delete = view.findViewById(R.id.p6_attachment_delete);
        }
    }
}
