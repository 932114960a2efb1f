/*
 * Lists the file messages of one chat room, whose id comes from the "roomId" extra, and opens a
 * tapped file with whatever app the system picks for its type. loadFiles reads the messages from
 * GroupMessageDao. For files that came from other users, it rewrites each message's content to a
 * path in the download directory, so that every row's content is a local path. The adapter then
 * takes the name, icon and time from that path. A tap opens the file only if it exists on disk.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.GroupMessageDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 查看聊天中的文件
 */
public class DisplayFileActivity extends BaseActivity {
  @BindView(R.id.rec_view)
  RecyclerView recView;
  private BaseRecyclerAdapter<GroupMessageInfo> adapter;
  /**
   * Built anew by each loadFiles call. It holds the same message objects the DAO returned, whose
   * content may have been rewritten to a local path.
   */
  private List<GroupMessageInfo> fileList;
  private String roomId;
  
  @Override
  protected int getLayoutId() {
    return R.layout.activity_display_file;
  }
  
  @Override
  protected void init() {
    roomId = getIntent().getStringExtra("roomId");
    loadFiles(roomId);
  }
  
  private void loadFiles(String targetId) {
    fileList = new ArrayList<>();
    // Uses GroupMessageDao's file-message query for this room, and the loop keeps every message it
    // returns.
    List<GroupMessageInfo> mList = GroupMessageDao.getInstance().queryFileMessages(targetId);
    for (GroupMessageInfo info : mList) {
      // A sender equal to the current user id means the content already holds the sender's own
      // local path. Any other sender's file is expected under the download directory by its file
      // name, for example download dir + "/report.pdf".
      if (TextUtils.equals(info.getFrom(), UserUtils.getUserId())) {
        // own files keep their local path
      } else {
        File file = new File(AppConstants.fileDownloadDir, info.getFileName());
        info.setContent(file.getAbsolutePath());
      }
      fileList.add(info);
    }
    setupRecyclerView();
  }
  
  private void initAdapter() {
    adapter = new BaseRecyclerAdapter<GroupMessageInfo>(context, fileList) {
      
      @Override
      protected void convert(RecyclerViewHolder holder, int position, GroupMessageInfo item) {
        TextView tvName = holder.getView(R.id.name);
        // The shown name is the text after the last "/"; "/x/y/report.pdf" gives "report.pdf".
        tvName.setText(fileList.get(position).getContent().substring(fileList.get(position).getContent().lastIndexOf("/") + 1));
        ImageView ivIcon = holder.getView(R.id.icon);
        // The type is the text after the last "."; a path with no dot gives lastIndexOf -1, so the
        // whole path is passed to setFileIcon.
        setFileIcon(ivIcon, fileList.get(position).getContent().substring(fileList.get(position).getContent().lastIndexOf(".") + 1));
        TextView tvTime = holder.getView(R.id.time);
        tvTime.setText(DateUtils.formatTime(fileList.get(position).getTime()));
      }
      
      @Override
      protected int getItemLayoutId() {
        return R.layout.item_display_file;
      }
    };
  }
  
  private void setupRecyclerView() {
    recView.setLayoutManager(new LinearLayoutManager(this));
    initAdapter();
    recView.setAdapter(adapter);
    
    adapter.setOnItemClickListener(new OnItemClickListener<GroupMessageInfo>() {
      @Override
      public void onItemClick(RecyclerViewHolder viewHolder, GroupMessageInfo group, int position) {
        // A message whose file is not on disk, such as one not yet downloaded, ignores the tap
        // without any message.
        if (new File(group.getContent()).exists()) {
          openFile(group.getContent(), context);
        }
      }
    });
  }
  
  private void openFile(String path, BaseActivity context) {
    // A path with no dot has no extension from which to look up a MIME type, so a toast is shown
    // instead.
    if (path.contains(".")) {
      String extName = path.substring(path.lastIndexOf('.') + 1);
      // Lower-casing with a fixed locale keeps the lookup the same on every device language, so
      // "PDF" and "pdf" map alike.
      extName = extName.toLowerCase(Locale.US);
      try {
        MimeTypeMap mimeType = MimeTypeMap.getSingleton();
        // An unknown extension gives a null type, and the intent is then sent with data but no
        // type.
        String type = mimeType.getMimeTypeFromExtension(extName);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), type);
        context.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
        ToastUtils.show("无法打开后缀名为." + extName + "的文件。");
      }
    } else {
      ToastUtils.show("无法打开此文件。");
    }
    
  }
  
  /**
   * 根据不同的文件类型设置不同的文件图标
   * @param ivIcon    文件图标的 ImageView 对象
   * @param fileType  文件后缀
   */
  private void setFileIcon(ImageView ivIcon, String fileType) {
    // Each check is a substring test on a comma list, tried in order, and the first hit wins. So
    // "ra" matches "rar" in zipContainer and gets the zip icon, even though audioContainer lists
    // "ra". The test is case-sensitive, so "PDF" falls through to the unknown icon.
    String wordContainer = "doc,docx,dot,dotx,docm,dotm,rtf,wps,wpt,xml";
    String excelContainer = "et,ett,excel,xls,xlsx,xlsm,xltx,xltm,xlsb,xlam,xlt";
    String pptContainer = "dps,dpt,ppt,pptx,pptm,ppsx,potx,potm,ppam,pot,pps";
    String txtContainer = "txt";
    String pdfContainer = "pdf";
    String zipContainer = "7z,rar,zip";
    String imageContainer = "jpg,jpeg,png,gif,bmp,webp";
    String videoContainer = "3gp,3gpp,3g2,3gpp2,avi,asx,flv,mpeg,mpe,mpg,mp1,mp2,mp4,m4v,mov,mkv,rm,rmvb,sf,ts,webm,wmv";
    String audioContainer = "asf,aac,ape,flac,m4a,mp3,mmf,mid,ra,tti,wma,wav";
    if (wordContainer.contains(fileType)) {
      ivIcon.setImageResource(R.drawable.ic_file_word);
    } else if (excelContainer.contains(fileType)) {
      ivIcon.setImageResource(R.drawable.ic_file_excel);
    } else if (pptContainer.contains(fileType)) {
      ivIcon.setImageResource(R.drawable.ic_file_ppt);
    } else if (txtContainer.contains(fileType)) {
      ivIcon.setImageResource(R.drawable.ic_file_txt);
    } else if (pdfContainer.contains(fileType)) {
      ivIcon.setImageResource(R.drawable.ic_file_pdf);
    } else if (zipContainer.contains(fileType)) {
      ivIcon.setImageResource(R.drawable.ic_file_zip);
    } else if (imageContainer.contains(fileType)) {
      ivIcon.setImageResource(R.drawable.ic_file_image);
    } else if (videoContainer.contains(fileType)) {
      ivIcon.setImageResource(R.drawable.ic_file_video);
    } else if (audioContainer.contains(fileType)) {
      ivIcon.setImageResource(R.drawable.ic_file_audio);
    } else {
      ivIcon.setImageResource(R.drawable.ic_file_unknown);
    }
  }
  
  /**
   * The back view only closes the screen and sets no result.
   */
  @OnClick(R.id.back)
  public void onClick() {
    finish();
  }
}
