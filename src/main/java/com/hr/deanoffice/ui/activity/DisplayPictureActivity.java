/*
 * Shows the images from one chat room, whose id comes from the "roomId" extra, in a three-column
 * grid and opens a preview on tap. loadImages collects one string per image. For the current
 * user's own messages it takes the local path, but only if the extension is an image type. For
 * other users' messages it takes the web URL, but only if one is non-empty. The adapter loads each
 * string with Glide, either as a URL or as a file. A tap passes the whole list and the tapped
 * position to ImgPreviewActivity.
 */
package com.hr.deanoffice.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.GroupMessageDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DisplayPictureActivity extends BaseActivity {
  @BindView(R.id.rec_view)
  RecyclerView recView;
  /**
   * Mixes local paths and web URLs; the adapter and the preview intent both read from this one
   * list.
   */
  private ArrayList<String> imageList;
  private BaseRecyclerAdapter<String> adapter;
  private String roomId;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_display_picture;
  }

  /**
   * The extension is the text after the last ".", lower-cased, so "b.JPG" gives "jpg" and is
   * accepted. A path with no dot is tested as a whole, and webp is not in the accepted list.
   */
  @SuppressLint("DefaultLocale")
  private boolean isImageFile(String filePath) {
    String extName = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length());
    extName = extName.toLowerCase();
    if (extName.equals("jpg") || extName.equals("png") || extName.equals("gif") || extName.equals("jpeg") || extName.equals("bmp")) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  protected void init() {
    roomId = getIntent().getStringExtra("roomId");
    loadImages(roomId);
  }

  private void loadImages(String targetId) {
    imageList = new ArrayList<>();
    List<GroupMessageInfo> listTemp = GroupMessageDao.getInstance().queryImageMessages(targetId);
    for (int i = 0; i < listTemp.size(); i++) {
      GroupMessageInfo info = listTemp.get(i);
      // Sender ownership is decided here by comparing with the user name.
      if (TextUtils.equals(info.getFrom(), UserUtils.getUserName())) {
        // own pictures are shown from their local path
        if (isImageFile(info.getContent())) {
          imageList.add(info.getContent());
        }
      } else {
        // Other users' images are shown from their web URL, and messages with an empty URL are
        // left out of the grid.
        String coverUrl = info.getWebUrl();
        if (!TextUtils.isEmpty(coverUrl)) {
          imageList.add(coverUrl);
        }
      }
    }
    setupRecyclerView();
  }

  private void initAdapter() {
    adapter = new BaseRecyclerAdapter<String>(context, imageList) {

      @Override
      protected void convert(RecyclerViewHolder holder, int position, String item) {
        String path = imageList.get(position);
        ImageView image = holder.getView(R.id.image);
        if (!TextUtils.isEmpty(path)) {
          // Strings starting with "http" are loaded as URLs and all others as local files; an
          // empty string leaves the cell's image untouched.
          if (path.startsWith("http")) {
            Glide.with(DisplayPictureActivity.this.context).load(path).into(image);
          } else {
            File file = new File(path);
            Glide.with(DisplayPictureActivity.this.context).load(file).into(image);
          }
        }
      }

      @Override
      protected int getItemLayoutId() {
        return R.layout.item_display_picture;
      }
    };
  }

  private void setupRecyclerView() {
    recView.setLayoutManager(new GridLayoutManager(this, 3));
    // The 5 is a raw pixel count, not dp, so the gap looks narrower on dense screens.
    recView.addItemDecoration(new SpaceItemDecoration(5));
    initAdapter();
    recView.setAdapter(adapter);

    adapter.setOnItemClickListener(new OnItemClickListener<String>() {
      @Override
      public void onItemClick(RecyclerViewHolder viewHolder, String data, int position) {
        // The preview reads a bundle under "b" with keys "imglist" and "position", and the
        // position indexes into that same list.
        Intent intent = new Intent(context, ImgPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imglist", imageList);
        bundle.putInt("position", position);
        intent.putExtra("b", bundle);
        startActivity(intent);
      }
    });
  }

  @OnClick(R.id.back)
  public void onClick() {
    finish();
  }

  /**
   * Only the left and top offsets are set. super clears all four first, so each cell gets a 5 px
   * gap on its left and top and none on its right and bottom.
   */
  public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
      this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      outRect.left = outRect.top = space;
    }
  }
}
