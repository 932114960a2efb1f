package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.OpinionFileBean;

import java.util.List;

/**
 * The pictures attached to a report, a case description or a reply: a thumbnail each (by the
 * picture's path or URL). A tap on a picture goes to the item listener; its delete mark, shown when
 * a delete listener is given, to that listener with its position.
 */
public class ImageAdapter extends AttachmentAdapter<ImageAdapter.ImageHolder> {

    /** Told which picture's delete mark was tapped. */
    public interface OnImageDeleteListener extends OnDeleteListener {
    }

    public ImageAdapter(Context context, List<OpinionFileBean> images, OnImageDeleteListener deleteListener) {
        super(context, images, deleteListener);
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_attachment_image, parent, false));
    }

    @Override
    void bind(ImageHolder holder, OpinionFileBean image) {
        String path = image.getFileLocalPath() != null ? image.getFileLocalPath() : image.getFileUrl();
        Glide.with(context).load(path).into(holder.image);
    }

    static class ImageHolder extends AttachmentAdapter.Holder {
        final ImageView image;

        ImageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.attachment_image);
        }
    }
}
