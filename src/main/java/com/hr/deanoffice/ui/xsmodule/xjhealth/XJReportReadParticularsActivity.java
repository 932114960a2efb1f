/*
 * Shows one report's details: text from the response bean's resBean, plus four attachment lists
 * filled from getImageListPatient, getFileListPatient, getImageListDoc and getFileListDoc. init
 * reads the ids from the intent, builds the four RecyclerViews with their adapters and tap
 * handlers, then calls loadReport, which sends reportId to the server and fills the views from the
 * callback. Four helpers switch fl, ivEmpty and tvError by the reply flag, and tapping tvError
 * reloads. Tapping an image opens XSOpinionImageShowActivity with its URL; tapping a file
 * downloads it under a progress dialog and hands it to another app.
 */
package com.hr.deanoffice.ui.xsmodule.xjhealth;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.OpinionFileBean;
import com.hr.deanoffice.bean.XJQueryReportReadParticularsBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.XSOpinionImageShowActivity;
import com.hr.deanoffice.ui.adapter.FileAdapter;
import com.hr.deanoffice.ui.view.DownloadDialog;
import com.hr.deanoffice.ui.adapter.ImageAdapter;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.utils.FileDownloader2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.functions.Action2;

public class XJReportReadParticularsActivity extends BaseActivity{

    @BindView(R.id.rv_show_picture)
    RecyclerView rvShowPicture;
    @BindView(R.id.rv_show_file)
    RecyclerView rvShowFile;
    @BindView(R.id.rv_upload_picture)
    RecyclerView rvUploadPicture;
    @BindView(R.id.rv_upload_file)
    RecyclerView rvUploadFile;
    @BindView(R.id.tv_read_content)
    TextView tvReadContent;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_time)
    TextView tvPatientTime;
    @BindView(R.id.tv_doctor_time)
    TextView tvDoctorTime;
    @BindView(R.id.tv_patient_content)
    TextView tvPatientContent;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;

    /**
     * loadReport clears and refills these same list objects and then notifies the matching
     * adapter; tap and delete handlers index them by adapter position.
     */
    private List<OpinionFileBean> pictureList = new ArrayList<>();
    private List<OpinionFileBean> fileList = new ArrayList<>();
    private List<OpinionFileBean> uploadPictureList = new ArrayList<>();
    private List<OpinionFileBean> uploadFileList = new ArrayList<>();

    private ImageAdapter pictureAdapter;
    private FileAdapter fileAdapter;
    private ImageAdapter uploadPictureAdapter;
    private FileAdapter uploadFileAdapter;

    private DownloadDialog loadingDialog;

    private String reportId = "";
    private String secondaryId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.xjhealth_read_particulars_layout;
    }

    @Override
    protected void init() {
        // reportId becomes the id parameter in loadReport; getStringExtra returns null when the
        // extra is absent, replacing the empty-string default with null.
        reportId = getIntent().getStringExtra("xj_already_revert_one");
        secondaryId = getIntent().getStringExtra("xj_already_revert_two");

        // The adapters must exist before loadReport runs, since its callback calls
        // notifyDataSetChanged on them.
        initPictureLists();
        initFileLists();

        //加载数据
        loadReport();
    }

    //显示状态层，隐藏空和错误提示
    private void showContent() {
        // The views can be null once the binding's unbind has cleared them, so each is checked;
        // the four helpers differ only in which of fl, ivEmpty and tvError they make visible.
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
    }

    //隐藏状态
    private void hideStatus() {
        if (fl != null) {
            fl.setVisibility(View.GONE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
    }

    //显示空
    private void showEmpty() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.VISIBLE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
    }

    //显示错误
    private void showError() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
        }
    }

    //打开文件
    public Intent createOpenFileIntent(String path) {
        // The type is taken from the downloaded file's extension. Which apps are
        // offered depends on that type, not on the file.
        Intent mOpenFile = new Intent(Intent.ACTION_VIEW);
        mOpenFile.addCategory(Intent.CATEGORY_DEFAULT);
        mOpenFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(path);
        String fileName = file.getName();
        int dot = fileName.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
        if (type == null) {
            type = "*/*";
        }
        mOpenFile.setDataAndType(Uri.fromFile(file), type);
        return mOpenFile;
    }

    //初始化附件Recycler
    private void initFileLists() {
        fileAdapter = new FileAdapter(this, fileList, fileActionListener);
        rvShowFile.setLayoutManager(new LinearLayoutManager(this));
        rvShowFile.setAdapter(fileAdapter);

        // loadingDismissListener closes this dialog when DownloadDialog reports a dismiss.
        loadingDialog = new DownloadDialog(this, loadingDismissListener);
        loadingDialog.init();
        loadingDialog.setCancelText("取消下载");

        fileAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {
                // The dialog is shown before the download starts and is closed in onFailed, or in
                // onSuccess after the open attempt whether or not an app was found.
                loadingDialog.show();
                // position indexes fileList, the list this adapter shows, so the tapped entry is
                // read back from it.
                String url = fileList.get(position).getFileLocalPath();
                String name = fileList.get(position).getFileName();

                // download receives the entry's getFileLocalPath value as the source and its name;
                // its callbacks report failure, the saved local path, or progress.
                FileDownloader2 fileDownloader = new FileDownloader2();
                fileDownloader.download(url, name, new FileDownloader2.DownloadCallback() {
                    @Override
                    public void onFailed() {
                        loadingDialog.dismiss();
                        ToastUtils.show("下载失败");
                    }

                    @Override
                    public void onSuccess(String path) {
                        Intent intent = createOpenFileIntent(path);
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the type; the catch turns that into a toast instead of a crash.
                        try {
                            //这里打开文件
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.show("找不到可以打开该文件的程序");
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onProgress(int progress) {
                        // The progress number and a literal "%" fill the two format arguments of
                        // the appends1_save_download resource, for example 40 and "%".
                        loadingDialog.setProgressText(getResources().getString(R.string.appends1_save_download, progress, "%"));
                    }
                });
            }
        });

        // The second file list repeats the same wiring against uploadFileList, so positions here
        // index that list.
        uploadFileAdapter = new FileAdapter(this, uploadFileList,uploadFileActionListener);
        rvUploadFile.setLayoutManager(new LinearLayoutManager(this));
        rvUploadFile.setAdapter(uploadFileAdapter);

        // This replaces the dialog built above; both tap handlers read the loadingDialog field at
        // tap time, so both use this second instance.
        loadingDialog = new DownloadDialog(this, loadingDismissListener);
        loadingDialog.init();
        loadingDialog.setCancelText("取消下载");

        uploadFileAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {
                loadingDialog.show();
                String url = uploadFileList.get(position).getFileLocalPath();
                String name = uploadFileList.get(position).getFileName();

                FileDownloader2 fileDownloader = new FileDownloader2();
                fileDownloader.download(url, name, new FileDownloader2.DownloadCallback() {
                    @Override
                    public void onFailed() {
                        loadingDialog.dismiss();
                        ToastUtils.show("下载失败");
                    }

                    @Override
                    public void onSuccess(String path) {
                        Intent intent = createOpenFileIntent(path);
                        try {
                            //这里打开文件
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.show("找不到可以打开该文件的程序");
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onProgress(int progress) {
                        loadingDialog.setProgressText(getResources().getString(R.string.appends1_save_download, progress, "%"));
                    }
                });
            }
        });
    }

    /**
     * Overrides no methods; it only fills the listener argument that FileAdapter's constructor
     * takes.
     */
    FileAdapter.OnFileDeleteListener fileActionListener = new FileAdapter.OnFileDeleteListener() {
    };

    FileAdapter.OnFileDeleteListener uploadFileActionListener = new FileAdapter.OnFileDeleteListener() {
    };

    //Dialog消失的监听
    DownloadDialog.DialogDismissListener loadingDismissListener = new DownloadDialog.DialogDismissListener() {
        @Override
        public void onDismiss(DownloadDialog dialog) {
            dialog.dismiss();
        }
    };

    //初始化图片Recycler
    private void initPictureLists() {
        pictureAdapter = new ImageAdapter(this, pictureList, pictureDeleteListener);
        // Images scroll horizontally, while the file lists use LinearLayoutManager's default
        // vertical layout.
        rvShowPicture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvShowPicture.setAdapter(pictureAdapter);

        pictureAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {
                // The entry's getFileLocalPath value goes to XSOpinionImageShowActivity as the
                // "url" extra; context is the inherited activity field that loadReport also checks
                // with isFinishing.
                String url = pictureList.get(position).getFileLocalPath();
                Intent intent = new Intent(context, XSOpinionImageShowActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
        });

        uploadPictureAdapter = new ImageAdapter(this, uploadPictureList, uploadPictureDeleteListener);
        rvUploadPicture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvUploadPicture.setAdapter(uploadPictureAdapter);

        uploadPictureAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {
                String url = uploadPictureList.get(position).getFileLocalPath();
                Intent intent = new Intent(context, XSOpinionImageShowActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
        });
    }

    //删除图片的监听
    ImageAdapter.OnImageDeleteListener pictureDeleteListener = new ImageAdapter.OnImageDeleteListener() {
        // A delete removes the entry at the adapter position from the local list and redraws the
        // whole list; nothing is sent to the server, and a later loadReport that returns images
        // clears and refills it.
        @Override
        public void onDelete(int position) {
            pictureList.remove(position);
            pictureAdapter.notifyDataSetChanged();
        }
    };

    ImageAdapter.OnImageDeleteListener uploadPictureDeleteListener = new ImageAdapter.OnImageDeleteListener() {
        @Override
        public void onDelete(int position) {
            uploadPictureList.remove(position);
            uploadPictureAdapter.notifyDataSetChanged();
        }
    };

    //加载报告解读详情
    public void loadReport() {
        // Shows fl with both markers hidden while the request is pending, including when retried
        // from tvError.
        showContent();

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", reportId);

        // The callback gets the parsed bean and a flag string, and the flag picks the outcome
        // below.
        new QueryReportReadRequest(context, params).execute(new Action2<XJQueryReportReadParticularsBean, String>() {
            @Override
            public void call(XJQueryReportReadParticularsBean respond, String flag) {
                // The reply can arrive after the user has left; returning on a finishing activity
                // keeps it from writing into views being torn down.
                if (context.isFinishing()) {
                    return;
                }
                // Besides "0", a flag of "1" shows the empty marker, and any other flag, null
                // included since TextUtils.equals accepts nulls, shows the error text that retries
                // on tap.
                if (TextUtils.equals(flag, "0")) {
                    // If flag is "0" but respond is null, the empty state is shown.
                    if (respond != null) {
                        //设置各种详情
                        XJQueryReportReadParticularsBean.ResBeanBean resBean = respond.getResBean();
                        if (resBean != null) {
                            // Nulls become "" because string concatenation would print "null"; for
                            // example a null docName shows only the "解读医生：" label.
                            String patientName = resBean.getPatientName() == null ? "" : resBean.getPatientName();
                            String patientTime = resBean.getPatientApplyTime() == null ? "" : resBean.getPatientApplyTime();
                            String patientContent = resBean.getPatientAskContent() == null ? "" : resBean.getPatientAskContent();
                            String docName = resBean.getDocName() == null ? "" : resBean.getDocName();
                            String docTime = resBean.getDocExplainTime() == null ? "" : resBean.getDocExplainTime();
                            String docContent = resBean.getDocReplyContent() == null ? "" : resBean.getDocReplyContent();

                            tvPatientName.setText("患者姓名：" + patientName);
                            tvPatientTime.setText("提交时间：" + patientTime);
                            tvPatientContent.setText(patientContent);
                            tvDoctorName.setText("解读医生：" + docName);
                            tvDoctorTime.setText("解读时间：" + docTime);
                            tvReadContent.setText(docContent);
                        }
                        //添加报告图片
                        List<XJQueryReportReadParticularsBean.ImageListPatientBean> patientImageList = respond.getImageListPatient();
                        // A null or empty list skips the block and keeps what the list already
                        // held; otherwise the list is cleared first so a reload does not duplicate
                        // entries, then rebuilt from each item's name and absolute URL.
                        if (patientImageList != null && patientImageList.size() > 0) {
                            pictureList.clear();
                            for (int i = 0; i < patientImageList.size(); i++) {
                                String fileName = patientImageList.get(i).getName();
                                String fileLocalPath = patientImageList.get(i).getAbsoluteUrl();
                                pictureList.add(new OpinionFileBean(fileName, fileLocalPath));
                            }
                            pictureAdapter.notifyDataSetChanged();
                        }
                        //添加报告附件
                        List<XJQueryReportReadParticularsBean.FileListPatientBean> patientFileList = respond.getFileListPatient();
                        // The three lists below follow the same pattern, each notifying only its
                        // own adapter.
                        if (patientFileList != null && patientFileList.size() > 0) {
                            fileList.clear();
                            for (int i = 0; i < patientFileList.size(); i++) {
                                String fileName = patientFileList.get(i).getName();
                                String fileLocalPath = patientFileList.get(i).getAbsoluteUrl();
                                fileList.add(new OpinionFileBean(fileName, fileLocalPath));
                            }
                            fileAdapter.notifyDataSetChanged();
                        }

                        //添加解读图片
                        List<XJQueryReportReadParticularsBean.ImageListDocBean> docImageList = respond.getImageListDoc();
                        if (docImageList != null && docImageList.size() > 0) {
                            uploadPictureList.clear();
                            for (int i = 0; i < docImageList.size(); i++) {
                                String fileName = docImageList.get(i).getName();
                                String fileLocalPath = docImageList.get(i).getAbsoluteUrl();
                                uploadPictureList.add(new OpinionFileBean(fileName, fileLocalPath));
                            }
                            uploadPictureAdapter.notifyDataSetChanged();
                        }
                        //添加解读附件
                        List<XJQueryReportReadParticularsBean.FileListDocBean> docFileList = respond.getFileListDoc();
                        if (docFileList != null && docFileList.size() > 0) {
                            uploadFileList.clear();
                            for (int i = 0; i < docFileList.size(); i++) {
                                String fileName = docFileList.get(i).getName();
                                String fileLocalPath = docFileList.get(i).getAbsoluteUrl();
                                uploadFileList.add(new OpinionFileBean(fileName, fileLocalPath));
                            }
                            uploadFileAdapter.notifyDataSetChanged();
                        }
                        // Reached for any "0" reply with a bean, even when resBean and all four
                        // lists were null, in which case the text views keep whatever they showed
                        // before.
                        hideStatus();
                    } else {
                        showEmpty();
                    }
                } else if (TextUtils.equals(flag, "1")) {
                    showEmpty();
                } else {
                    showError();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_error})
    public void onClick(View view) {
        // Bound through @OnClick; tapping tvError reruns loadReport, which shows the status layer
        // again and replaces each list that comes back non-empty.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_error:
                loadReport();
                break;
            default:
                break;
        }
    }
}
