/*
 * Shows electronic signatures as rows, each with a name label on a colour that cycles every three
 * rows, plus an image. A background thread writes each signature's image bytes to a PNG under
 * external storage. Back on the UI thread, Glide loads that file into the row with its caches
 * bypassed, but only if the holder still shows the same position.
 */
package com.hr.deanoffice.ui.adapter;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ElectronicSignatureBean;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.zhihu.matisse.GlideApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ElectronicSignatureAdapter extends RecyclerView.Adapter {
    private BaseActivity activity;

    private ArrayList<ElectronicSignatureBean> signatures;

    public ElectronicSignatureAdapter(BaseActivity activity, ArrayList<ElectronicSignatureBean> signatures) {
        this.activity = activity;
        this.signatures = signatures;
    }

    @Override
    public int getItemCount() {
        return signatures.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ElectronicSignatureBean signature = signatures.get(position);
        viewHolder.tv.setText(signature.getSignName());
        // Backgrounds cycle by position modulo 3: position 4 gives 4 % 3 = 1 and so
        // bg_signature_2, while position 6 gives 0 and bg_signature_1.
        if(position%3==0){
            viewHolder.tv.setBackgroundResource(R.drawable.bg_signature_1);
        }else if(position%3==1){
            viewHolder.tv.setBackgroundResource(R.drawable.bg_signature_2);
        }else if(position%3==2) {
            viewHolder.tv.setBackgroundResource(R.drawable.bg_signature_3);
        }
        // Padding is set after the background, since setting a background resource can replace the
        // view's padding with the drawable's own.
        viewHolder.tv.setPadding(DensityUtils.dp2px(10), 0, DensityUtils.dp2px(15), 0);
        // Write the signature bytes to a file, then load it into the image view
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                byte[] bis = signature.getSignInfo();
                // Null or empty bytes write nothing and leave the image view untouched.
                if(bis!=null) {
                    int size = bis.length;
                    if (size>0) {
                        File local = Environment.getExternalStorageDirectory().getAbsoluteFile();
                        File companyDir = new File(local, "hrchat" + "/chatfile");
                        if (!companyDir.exists()) {
                            companyDir.mkdirs();
                        }
                        // The file name depends only on position, so a later bind of the same
                        // position overwrites the same file.
                        String imageFileName = "iv_" + position + ".png";
                        final File imageFile = new File(companyDir, imageFileName);
                        try {
                            FileOutputStream fos = new FileOutputStream(imageFile);
                            fos.write(bis, 0, size);
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }finally {
                            // Glide's disk cache is cleared here on the worker thread, since
                            // clearDiskCache must run off the main thread. clearMemory must run on
                            // the main thread, which is why it sits inside runOnUiThread.
                            Glide.get(activity).clearDiskCache();
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GlideApp
                                            .get(activity)
                                            .clearMemory();
                                    // Rows are recycled; if this holder now shows another
                                    // position, loading would put this signature into the wrong
                                    // row.
                                    if (viewHolder.getAdapterPosition() != position) {
                                        return;
                                    }
                                    // Memory and disk caching are skipped because the same path is
                                    // rewritten with new bytes, so a cached copy could show an old
                                    // image.
                                    GlideApp.with(activity)
                                            .load(imageFile.getAbsolutePath())
                                            .override(200, 200)
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .into(viewHolder.iv);
                                }
                            });
                        }
                    }
                }
            }
        });
        executor.shutdown();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_electronic_signature, null);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.iv)
        ImageView iv;
        private View itemView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
