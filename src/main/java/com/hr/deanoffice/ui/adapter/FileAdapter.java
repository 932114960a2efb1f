package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.OpinionFileBean;

import java.util.List;

/**
 * The files attached to a report, a case description or a reply: their names. A tap on a file
 * goes to the item listener (the screens download and open it); its delete mark to the delete
 * listener with its position. A listener that keeps the default onDelete deletes nothing.
 */
public class FileAdapter extends AttachmentAdapter<FileAdapter.FileHolder> {

    /** Told which file's delete mark was tapped; the default is a list without deleting. */
    public interface OnFileDeleteListener extends OnDeleteListener {
        @Override
        default void onDelete(int position) {
        }
    }

    public FileAdapter(Context context, List<OpinionFileBean> files, OnFileDeleteListener deleteListener) {
        super(context, files, deleteListener);
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileHolder(LayoutInflater.from(context).inflate(R.layout.item_attachment_file, parent, false));
    }

    @Override
    void bind(FileHolder holder, OpinionFileBean file) {
        holder.name.setText(file.getFileName() == null ? "" : file.getFileName());
    }

    static class FileHolder extends AttachmentAdapter.Holder {
        final TextView name;

        FileHolder(View view) {
            super(view);
            name = view.findViewById(R.id.attachment_name);
        }
    }
}
