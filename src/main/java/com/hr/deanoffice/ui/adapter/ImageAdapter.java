package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.OpinionFileBean;

import java.util.List;

/**
 * The pictures attached to a report, a case description or a reply: a thumbnail each (by the
 * picture's path or URL). A tap on a picture goes to the item listener; its delete mark, shown when
 * a delete listener is given, to that listener with its position.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    /** Told which picture's delete mark was tapped. */
    public interface OnImageDeleteListener {
        void onDelete(int position);
    }

    private final Context context;
    private final List<OpinionFileBean> images;
    private final OnImageDeleteListener deleteListener;
    private OnItemClickListener2 itemClickListener;

    public ImageAdapter(Context context, List<OpinionFileBean> images, OnImageDeleteListener deleteListener) {
        this.context = context;
        this.images = images;
        this.deleteListener = deleteListener;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.p6_item_attachment_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, int position) {
        OpinionFileBean image = images.get(position);
        String path = image.getFileLocalPath() != null ? image.getFileLocalPath() : image.getFileUrl();
        Glide.with(context).load(path).into(holder.image);
        holder.delete.setVisibility(deleteListener == null ? View.GONE : View.VISIBLE);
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
        return images == null ? 0 : images.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View delete;

        ImageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.p6_attachment_image);
            delete = view.findViewById(R.id.p6_attachment_delete);
        }
    }
}
