/*
 * Lets a doctor read a patient's report and submit a written reading with optional pictures and
 * files. init reads the report id and patient account from the launching Intent, sets up four
 * lists and then calls loadReport, which fills the patient pictures and files from the server. The
 * pictures and files the doctor adds come back through onActivityResult, which also raises the
 * picturesChanged and filesChanged flags. On submit those flags pick which lists go through
 * uploadLocalFiles on a worker thread. The returned relative paths are paired with file names as
 * "name#path;name#path" and sent with the reply text by submitReply, which closes the screen on
 * success.
 */
package com.hr.deanoffice.ui.xsmodule.xjhealth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.OpinionFileBean;
import com.hr.deanoffice.bean.XJQueryReportReadParticularsBean;
import com.hr.deanoffice.bean.XJSaveReportReadBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.fileselector.FileSelectActivity;
import com.hr.deanoffice.fileselector.FileSelectorConstants;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.XSOpinionImageShowActivity;
import com.hr.deanoffice.ui.adapter.FileAdapter;
import com.hr.deanoffice.ui.adapter.ImageAdapter;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.ImageCompressor;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.chat.util.UploadHelper;
import com.hr.deanoffice.ui.view.DownloadDialog;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.FileDownloader2;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import rx.functions.Action0;
import rx.functions.Action2;

/**
 * context, used throughout as an Activity for dialogs, requests and startActivityForResult, is
 * inherited from BaseActivity. The getLayoutId and init overrides are the hooks this screen fills
 * in.
 */
public class XJSubmitReportReadActivity extends BaseActivity {
    /**
     * ButterKnife injects these view fields from the layout returned by getLayoutId. The state
     * methods still null-check fl, ivEmpty and tvError before touching them.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_show_picture)
    RecyclerView rvShowPicture;
    @BindView(R.id.rv_show_file)
    RecyclerView rvShowFile;
    @BindView(R.id.rv_upload_picture)
    RecyclerView rvUploadPicture;
    @BindView(R.id.rv_upload_file)
    RecyclerView rvUploadFile;
    /**
     * fl, ivEmpty and tvError make up the state display. showLoading shows fl alone, showEmpty
     * adds ivEmpty, showError adds tvError, and showContent hides all three.
     */
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_time)
    TextView tvPatientTime;
    @BindView(R.id.tv_patient_content)
    TextView tvPatientContent;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.et_read_content)
    EditText etReadContent;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * imageAdapter and fileAdapter show the patient's material. uploadPictureAdapter and
     * uploadFileAdapter show what the doctor adds. Each adapter is built with the list of the same
     * name and is refreshed with notifyDataSetChanged after that list changes.
     */
    private ImageAdapter imageAdapter;
    private FileAdapter fileAdapter;
    private ImageAdapter uploadPictureAdapter;
    private FileAdapter uploadFileAdapter;
    /**
     * patientImages and patientFiles hold names with absolute URLs from loadReport. uploadPictures
     * and uploadFiles hold names with local paths from the camera, gallery or file picker, and
     * only these two are uploaded on submit.
     */
    private List<OpinionFileBean> patientImages = new ArrayList<>();
    private List<OpinionFileBean> patientFiles = new ArrayList<>();
    private List<OpinionFileBean> uploadPictures = new ArrayList<>();
    private List<OpinionFileBean> uploadFiles = new ArrayList<>();
    /**
     * Mirrors the text box through the TextWatcher and is reset by the clear button. Submitting is
     * refused while it equals "".
     */
    private String replyContent = "";
    /**
     * 报告id
     */
    private String reportId = "";
    /**
     * 患者账号
     */
    private String patientAccount = "";

    //调用相机拍照的本地地址路径
    private String cameraImagePath = "";

    /**
     * Each file list has its own download dialog. downloadProgressDialog serves the upload-file
     * list and downloadLoadingDialog serves the patient-file list. Both are built once in their
     * init methods and reused for every click.
     */
    private DownloadDialog downloadProgressDialog;
    private DownloadDialog downloadLoadingDialog;

    /**
     * Flags that hold "0" or "1". Only additions in onActivityResult set them to "1", and removing
     * items does not change them. Their four combinations choose the upload path on submit.
     */
    private String picturesChanged = "0";
    private String filesChanged = "0";

    /**
     * Removes a patient picture from the local list only. It sends nothing to the server.
     */
    ImageAdapter.OnImageDeleteListener imageDeleteListener = new ImageAdapter.OnImageDeleteListener() {
        @Override
        public void onDelete(int position) {
            patientImages.remove(position);
            imageAdapter.notifyDataSetChanged();

        }
    };
    /**
     * Removes the picture from the list before notifying the adapter, so the removed item is not
     * part of a later upload.
     */
    ImageAdapter.OnImageDeleteListener pictureDeleteListener = new ImageAdapter.OnImageDeleteListener() {
        @Override
        public void onDelete(int position) {
            uploadPictures.remove(position);
            uploadPictureAdapter.notifyDataSetChanged();

        }
    };
    /**
     * Defines no handler of its own. Nothing in this class edits patientFiles on a delete from
     * that list.
     */
    FileAdapter.OnFileDeleteListener fileAdapterListener = new FileAdapter.OnFileDeleteListener() {
    };
    /**
     * Removal from uploadFiles keeps the list that submitUploadFiles and submitUploadAll read in
     * step with the view.
     */
    FileAdapter.OnFileDeleteListener uploadFileDeleteListener = new FileAdapter.OnFileDeleteListener() {
        @Override
        public void onDelete(int position) {
            uploadFiles.remove(position);
            uploadFileAdapter.notifyDataSetChanged();

        }
    };

    /**
     * Both listeners dismiss the dialog they are handed. They do not refer to the fields, so they
     * work whichever dialog calls them.
     */
    DownloadDialog.DialogDismissListener downloadLoadingListener = new DownloadDialog.DialogDismissListener() {
        @Override
        public void onDismiss(DownloadDialog loadingDialog) {
            loadingDialog.dismiss();

        }
    };
    DownloadDialog.DialogDismissListener downloadProgressListener = new DownloadDialog.DialogDismissListener() {
        @Override
        public void onDismiss(DownloadDialog downloadDialog) {
            downloadDialog.dismiss();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xj_submit_report_read;
    }

    /**
     * Shows the fl overlay with neither the empty image nor the error text, which signals that
     * loading is in progress. loadReport calls it before each request, including retries from
     * tv_error.
     */
    private void showLoading() {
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


    /**
     * 初始化回复输入框
     */
    private void initReadContentInput() {
        // Keeps replyContent equal to the text box and shows the clear button only while there is
        // text.
        etReadContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                replyContent = s + "";
                // Fires for lengths of 500 and up, so typing the 500th character shows the toast.
                // It only warns and leaves the text as it is.
                if (s.length() > 499) {
                    ToastUtils.show("解读内容限制500字内");
                }
                if (TextUtils.isEmpty(replyContent)) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The clear button is visible only while the box has focus and holds text. Losing focus
        // always hides it.
        etReadContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    if (TextUtils.isEmpty(replyContent)) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 初始化文件列表数据适配器
     */
    private void initFileAdapter() {
        // Clicking a patient file downloads it and then opens it with an app chosen by MIME type.
        fileAdapter = new FileAdapter(this, patientFiles, fileAdapterListener);
        rvShowFile.setLayoutManager(new LinearLayoutManager(this));
        rvShowFile.setAdapter(fileAdapter);
        // Built once here and shown again on each click. The setCancelText label is set before
        // first use.
        downloadLoadingDialog = new DownloadDialog(this, downloadLoadingListener);
        downloadLoadingDialog.init();
        downloadLoadingDialog.setCancelText("取消下载");
        fileAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                downloadLoadingDialog.show();
                // For patient files the stored path is the absolute URL that loadReport put there,
                // and that URL is what gets downloaded. The name keeps its extension, which
                // createOpenFileIntent later uses to pick the MIME type.
                String fileUrl = patientFiles.get(position).getFileLocalPath();
                String fileName = patientFiles.get(position).getFileName();//带后缀的文件名
                // On success the callback gets the local path of the downloaded copy. Each outcome
                // dismisses the dialog, success after trying to open the file and failure before
                // the toast.
                new FileDownloader2().download(fileUrl, fileName, new FileDownloader2.DownloadCallback() {
                    @Override
                    public void onSuccess(String path) {
                        Intent intent = createOpenFileIntent(path);
                        // startActivity throws when no installed app handles the Intent. The catch
                        // turns that into a toast, so the dialog is still dismissed.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.show("找不到可以打开该文件的程序");
                        }
                        downloadLoadingDialog.dismiss();
                    }

                    @Override
                    public void onFailed() {
                        downloadLoadingDialog.dismiss();
                        ToastUtils.show("下载失败");
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Formats download_progress_result2 with the progress value and a literal
                        // "%", passed as an argument rather than written in the format string.
                        downloadLoadingDialog.setProgressText(getResources().getString(R.string.download_progress_result2, progress, "%"));
                    }
                });
            }
        });
    }


    /**
     * 初始化图片列表数据适配器
     */
    private void initImageAdapter() {
        // Horizontal strip of patient pictures. Tapping one opens the zoom screen with its URL.
        imageAdapter = new ImageAdapter(this, patientImages, imageDeleteListener);
        rvShowPicture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvShowPicture.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                //点击图片跳转放大页面
                String url = patientImages.get(position).getFileLocalPath();
                Intent intent = new Intent(context, XSOpinionImageShowActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);

            }
        });
    }

    /**
     * 初始化上传文件列表数据适配器
     */
    private void initUploadFileAdapter() {
        // Same open-on-click flow as the patient-file list. Here the stored path comes from the
        // file picker, and it is still handed to FileDownloader2 as the source.
        uploadFileAdapter = new FileAdapter(this, uploadFiles, uploadFileDeleteListener);
        rvUploadFile.setLayoutManager(new LinearLayoutManager(this));
        rvUploadFile.setAdapter(uploadFileAdapter);
        downloadProgressDialog = new DownloadDialog(this, downloadProgressListener);
        downloadProgressDialog.init();
        downloadProgressDialog.setCancelText("取消下载");
        uploadFileAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                downloadProgressDialog.show();
                String fileUrl = uploadFiles.get(position).getFileLocalPath();
                String fileName = uploadFiles.get(position).getFileName();//带后缀的文件名
                new FileDownloader2().download(fileUrl, fileName, new FileDownloader2.DownloadCallback() {
                    @Override
                    public void onSuccess(String path) {
                        Intent intent = createOpenFileIntent(path);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.show("找不到可以打开该文件的程序");
                        }
                        downloadProgressDialog.dismiss();
                    }

                    @Override
                    public void onFailed() {
                        downloadProgressDialog.dismiss();
                        ToastUtils.show("下载失败");

                    }

                    @Override
                    public void onProgress(int progress) {
                        downloadProgressDialog.setProgressText(getResources().getString(R.string.download_progress_result2, progress, "%"));
                    }
                });
            }
        });
    }


    /**
     * 初始化上传图片列表数据适配器
     */
    private void initUploadPictureAdapter() {
        // Horizontal strip of the pictures the doctor added. The stored path is a local path,
        // passed to the zoom screen as the "url" extra.
        uploadPictureAdapter = new ImageAdapter(this, uploadPictures, pictureDeleteListener);
        rvUploadPicture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvUploadPicture.setAdapter(uploadPictureAdapter);
        uploadPictureAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                String url = uploadPictures.get(position).getFileLocalPath();
                Intent intent = new Intent(context, XSOpinionImageShowActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);

            }
        });
    }


    /**
     * Hides the whole state display so the loaded report is visible. It is only called after a "0"
     * response with a non-null body.
     */
    private void showContent() {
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

    /**
     * Used for resCode "1" and for a "0" response with a null body.
     */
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

    /**
     * Used for any resCode other than "0" or "1". Tapping tv_error calls loadReport again.
     */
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


    /**
     * 上传失败时调用该方法。
     */
    private void onUploadFailed() {
        // After this toast the upload stops and the reply is not submitted, so the doctor must
        // press submit again.
        ToastUtils.show("上传失败，请稍后再试");
    }


    /**
     * 上传本地文件
     *
     * @param fileNames 要上传的文件
     * @param callback  上传后的相对地址
     */

    private void uploadLocalFiles(List<String> fileNames, ResultCallback<String> callback) {
        // Empty or null input submits the reply without attachments at once. When any upload
        // fails the callback is never called, so nothing is submitted in that case.
        if (fileNames == null || fileNames.size() == 0) {
            submitReply("");
            return;
        }
        // The work runs off the UI thread because compressing and uploading are blocking calls.
        // callback.onResult is therefore called on this worker thread, and each caller wraps its
        // work in runOnUiThread.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                // 压缩图片
                List<String> compressedFiles = new ArrayList<>();
                // Null or empty paths are skipped, so compressedFiles can end up shorter than
                // fileNames. When that happens the callers' count check fails and no name#path
                // pairs are sent.
                for (int i = 0; i < fileNames.size(); i++) {
                    String absFile = fileNames.get(i);
                    if (absFile != null && !TextUtils.isEmpty(absFile)) {
                        // Falls back to the original file when compression returns an empty path,
                        // so each valid input still yields one upload.
                        String newPath = ImageCompressor.compress(absFile, 1);
                        if (!TextUtils.isEmpty(newPath)) {
                            compressedFiles.add(newPath);
                        } else {
                            compressedFiles.add(absFile);
                        }
                    }

                }

                StringBuffer sb = new StringBuffer();
                // 上传文件
                for (int i = 0; i < compressedFiles.size(); i++) {
                    String fileName = compressedFiles.get(i);
                    // Files are uploaded one after another, in order, so the order of the result
                    // matches the order of the input. Each response is parsed as JSON with a
                    // resCode and, on success, a relativePath.
                    String response = UploadHelper.uploadFile(UploadHelper.BASE_URL + "savePic.action",
                            new File(fileName), 2);
                    // 解析收到的响应
                    try {
                        JSONObject result = new JSONObject(response);
                        String resCode = result.getString("resCode");
                        // Any code other than "0", or a response that fails to parse, ends the
                        // whole batch through onUploadFailed. Files already sent earlier in the
                        // loop are then not reported to the callback.
                        if (TextUtils.equals(resCode, "0")) { // 上传成功
                            String relativePath = result.getString("relativePath");
                            if (!TextUtils.isEmpty(relativePath)) {// 文件上传且解析成功
                                // Each path is framed as "#path;". A success whose relativePath is
                                // empty adds nothing, which also leaves the result shorter than
                                // the input.
                                sb.append("#");
                                sb.append(relativePath);
                                sb.append(";");
                            }
                        } else { // 上传失败
                            onUploadFailed();
                            return;
                        }
                    } catch (Exception e) {
                        onUploadFailed();
                        return;
                    }
                }
                // No framed path at all counts as a failure. This also guards the two deleteCharAt
                // calls below against an empty buffer.
                if (sb.length() == 0) {
                    onUploadFailed();
                    return;
                }
                // Strips the first '#' and the last ';'. For example "#a/1.jpg;#b/2.pdf;" becomes
                // "a/1.jpg;#b/2.pdf", which the callers split on ";#".
                sb.deleteCharAt(0);
                sb.deleteCharAt(sb.length() - 1);
                // With a null callback the files are uploaded but nothing is submitted.
                if (callback != null) {
                    callback.onResult(sb.toString());
                }
            }
        });

    }


    /**
     * 上传文件
     */
    private void submitUploadFiles() {

        // Collects local paths in list order so that path[i] below lines up with
        // uploadFiles.get(i).
        List<String> uploadfiles = new ArrayList<>();
        if (uploadFiles.size() > 0) {
            for (int i = 0; i < uploadFiles.size(); i++) {
                if (uploadFiles.get(i) != null) {
                    String ofb = uploadFiles.get(i).getFileLocalPath();
                    uploadfiles.add(ofb);
                }
            }
        }

        uploadLocalFiles(uploadfiles, new ResultCallback<String>() {
            @Override
            public void onResult(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty result submits nothing. uploadLocalFiles only calls back after
                        // at least one path was collected, so data is normally non-empty here.
                        if (!TextUtils.isEmpty(data)) {

                            String picturepath = data;
                            String paths = "";
                            // Splitting on ";#" undoes the framing. For example "a/1.pdf;#b/2.doc"
                            // gives ["a/1.pdf", "b/2.doc"].
                            String[] path = picturepath.split(";#");
                            // When the number of paths differs from the list size, paths stays ""
                            // and submitReply still runs with no doctorFilePath entries.
                            if (path.length > 0 && path.length == uploadFiles.size()) {
                                for (int i = 0; i < uploadFiles.size(); i++) {
                                    if (uploadFiles.get(i) != null) {
                                        String name = uploadFiles.get(i).getFileName();
                                        String pt = path[i];
                                        // The ";" separator goes between entries only. Two files
                                        // give "x.pdf#a/1.pdf;y.doc#b/2.doc".
                                        if (i != uploadFiles.size() - 1) {
                                            paths += name + "#" + pt + ";";
                                        } else {
                                            paths += name + "#" + pt;
                                        }
                                    }
                                }
                            }
                            String finalPaths = paths;
                            // submitReply sends the reply text and these paths together in one
                            // request.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    submitReply(finalPaths);
                                }
                            });

                        }

                    }
                });
            }
        });


    }


    /**
     * 上传图片
     */
    private void submitUploadPictures() {

        // Same flow as submitUploadFiles, over uploadPictures. Each picture's display name is
        // paired with its uploaded path in list order.
        List<String> uploadpictures = new ArrayList<>();
        if (uploadPictures.size() > 0) {
            for (int i = 0; i < uploadPictures.size(); i++) {
                if (uploadPictures.get(i) != null) {
                    String ofb = uploadPictures.get(i).getFileLocalPath();
                    uploadpictures.add(ofb);
                }
            }
        }

        uploadLocalFiles(uploadpictures, new ResultCallback<String>() {
            @Override
            public void onResult(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(data)) {

                            String picturepath = data;
                            String paths = "";
                            String[] path = picturepath.split(";#");
                            // Picture results map one to one by index. A count mismatch sends the
                            // reply without picture paths.
                            if (path.length > 0 && path.length == uploadPictures.size()) {
                                for (int i = 0; i < uploadPictures.size(); i++) {
                                    if (uploadPictures.get(i) != null) {
                                        String name = uploadPictures.get(i).getFileName();
                                        String pt = path[i];
                                        if (i != uploadPictures.size() - 1) {
                                            paths += name + "#" + pt + ";";
                                        } else {
                                            paths += name + "#" + pt;
                                        }
                                    }
                                }
                            }
                            String finalPaths = paths;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    submitReply(finalPaths);
                                }
                            });

                        }

                    }
                });
            }
        });


    }

    private void submitUploadAll() {


        // Pictures are added first and files after them. The result mapping below depends on this
        // order.
        List<String> uploadfiles = new ArrayList<>();
        if (uploadPictures.size() > 0) {
            for (int i = 0; i < uploadPictures.size(); i++) {
                if (uploadPictures.get(i) != null) {
                    String ofb = uploadPictures.get(i).getFileLocalPath();
                    uploadfiles.add(ofb);
                }
            }
        }


        if (uploadFiles.size() > 0) {
            for (int i = 0; i < uploadFiles.size(); i++) {
                if (uploadFiles.get(i) != null) {
                    String ofb = uploadFiles.get(i).getFileLocalPath();
                    uploadfiles.add(ofb);
                }
            }
        }
        // All attachments go in one batch, so a single failed upload stops both pictures and
        // files.
        uploadLocalFiles(uploadfiles, new ResultCallback<String>() {
            @Override
            public void onResult(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!TextUtils.isEmpty(data)) {
                            String picturepath = data;
                            String paths = "";
                            String[] path = picturepath.split(";#");
                            // With 2 pictures and 1 file the data "p1;#p2;#f1" splits into 3
                            // parts. path[0] and path[1] go to the pictures and path[2] to the
                            // file.
                            if (path.length > 0 && path.length == uploadPictures.size() + uploadFiles.size()) {

                                for (int i = 0; i < uploadPictures.size(); i++) {
                                    if (uploadPictures.get(i) != null) {
                                        String name = uploadPictures.get(i).getFileName();
                                        String pt = path[i];
                                        // Every picture entry ends with ";" because file entries
                                        // always follow it in this branch.
                                        paths += name + "#" + pt + ";";
                                    }
                                }


                                for (int i = 0; i < uploadFiles.size(); i++) {
                                    // 文件的上传结果排在图片之后
                                    int j = uploadPictures.size() + i;
                                    if (uploadFiles.get(i) != null) {
                                        String name = uploadFiles.get(i).getFileName();
                                        // j skips past the picture results. With 2 pictures the
                                        // first file reads path[2].
                                        String pt = path[j];
                                        if (i != uploadFiles.size() - 1) {
                                            paths += name + "#" + pt + ";";
                                        } else {
                                            paths += name + "#" + pt;
                                        }
                                    }
                                }
                            }
                            String finalPaths = paths;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    submitReply(finalPaths);
                                }
                            });

                        }

                    }
                });
            }
        });


    }

    /**
     * The MIME type is taken from the file's extension (any type when unknown), so the apps offered
     * are those registered for that type. NEW_TASK lets the viewer start in its own task.
     */
    public Intent createOpenFileIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        return intent;
    }

    /**
     * Fetches the report by reportId and fills the patient text, pictures and files. It is called
     * from init and again when tv_error is tapped.
     */
    public void loadReport() {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", reportId);
        QueryReportReadRequest request = new QueryReportReadRequest(context, map);
        request.execute(new Action2<XJQueryReportReadParticularsBean, String>() {
            @Override
            public void call(XJQueryReportReadParticularsBean resultBean, String resCode) {
                // The response can arrive after the screen has closed. Returning early keeps it
                // from touching views of a finishing Activity.
                if (context.isFinishing()) {
                    return;
                }
                // With "0" and a null resultBean the empty state is shown.
                if (TextUtils.equals(resCode, "0")) {
                    // 正常返回数据的处理，resultBean为result的真实数据
                    if (resultBean != null) {
                        //病例资料
                        XJQueryReportReadParticularsBean.ResBeanBean bean = resultBean.getResBean();
                        if (bean != null) {
                            String resBeanName = bean.getPatientName() == null ? "" : bean.getPatientName();
                            // The value shown as the submit time is the patient's apply time. Null
                            // fields become "" so each label still shows its prefix.
                            String patientName = bean.getPatientApplyTime() == null ? "" : bean.getPatientApplyTime();
                            String patientAskContent = bean.getPatientAskContent() == null ? "" : bean.getPatientAskContent();
                            String docName = bean.getDocName() == null ? "" : bean.getDocName();
                            tvPatientName.setText("患者姓名：" + resBeanName);
                            tvPatientTime.setText("提交时间：" + patientName);
                            tvPatientContent.setText(patientAskContent);
                            tvDoctorName.setText("解读医生：" + docName);
                        }
                        List<XJQueryReportReadParticularsBean.ImageListPatientBean> listbeanlistimages = resultBean.getImageListPatient();
                        // The patient lists are replaced only when the server sends a non-empty
                        // list. An empty or missing list leaves any earlier items in place.
                        if (listbeanlistimages != null && listbeanlistimages.size() > 0) {
                            patientImages.clear();
                            for (int i = 0; i < listbeanlistimages.size(); i++) {
                                String name = listbeanlistimages.get(i).getName();
                                //所有的绝对地址
                                String commonBeanAbsolute = listbeanlistimages.get(i).getAbsoluteUrl();
                                patientImages.add(new OpinionFileBean(name, commonBeanAbsolute));
                            }
                            imageAdapter.notifyDataSetChanged();
                        }


                        List<XJQueryReportReadParticularsBean.FileListPatientBean> listbeanlistfiles = resultBean.getFileListPatient();
                        if (listbeanlistfiles != null && listbeanlistfiles.size() > 0) {
                            patientFiles.clear();
                            for (int i = 0; i < listbeanlistfiles.size(); i++) {
                                String name = listbeanlistfiles.get(i).getName();
                                //所有的绝对地址
                                String commonBeanAbsolute = listbeanlistfiles.get(i).getAbsoluteUrl();
                                patientFiles.add(new OpinionFileBean(name, commonBeanAbsolute));
                            }
                            fileAdapter.notifyDataSetChanged();
                        }

                        showContent();
                    } else {
                        showEmpty();
                    }

                } else if (TextUtils.equals(resCode, "1")) {
                    // 空数据处理
                    showEmpty();

                } else {
                    // 其他resCode的错误处理
                    showError();
                }
            }
        });
    }


    /**
     * Sends the reply text held in replyContent along with the given attachment string, which is
     * "" when there are no attachments.
     */
    public void submitReply(String paths) {
        HashMap<String, Object> map = new HashMap<>();
        //报告Id
        map.put("id", reportId);
        //回复内容
        map.put("docReplyContent", replyContent);
        //患者账号
        map.put("patientAccount", patientAccount);
        //文件路径(格式是 文件名#路径，多个之间用;分隔)
        map.put("doctorFilePath", paths);


        // Only resCode "0" with a non-null body shows success and closes the screen. Any other
        // outcome leaves the screen open with no message, so the doctor can press submit again.
        SaveReportReadRequest request = new SaveReportReadRequest(context, map);
        request.execute(new Action2<XJSaveReportReadBean, String>() {
            @Override
            public void call(XJSaveReportReadBean resultBean, String resCode) {
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(resCode, "0")) {
                    // 正常返回数据的处理，resultBean为result的真实数据
                    if (resultBean != null) {
                        ToastUtils.show("提交成功");
                        XJSubmitReportReadActivity.this.finish();
                    }

                } else if (TextUtils.equals(resCode, "1")) {

                } else {

                }
            }
        });
    }

    @Override
    protected void init() {
        // getStringExtra returns null when an extra is missing, in which case reportId and
        // patientAccount become null instead of "".
        reportId = getIntent().getStringExtra("xj_wait_revert_one");
        patientAccount = getIntent().getStringExtra("xj_wait_revert_two");
        // The adapters must exist before loadReport, because its response calls
        // notifyDataSetChanged on imageAdapter and fileAdapter.
        initReadContentInput();
        initImageAdapter();
        initFileAdapter();
        initUploadPictureAdapter();
        initUploadFileAdapter();
        loadReport();

    }

    /**
     * @param resultCode 正常返回是-1
     * @param data       返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, and the lists and flags stay unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 259: // 从文件系统选择
                    // Result of the file picker started from the file button with request code
                    // 259. ChatHelper turns the Intent into a file path, and only a path that
                    // exists on disk is added.
                    ChatHelper.getInstance().handleFileResult(context, data, new ResultCallback<String>() {
                        @Override
                        public void onResult(String filePath) {
                            try {
                                File file = new File(filePath);
                                if (file.exists()) {
                                    String path = file.getAbsolutePath();
                                    String fileName = file.getName();
                                    // Stores the absolute local path, which submitUploadFiles
                                    // later uploads.
                                    uploadFiles.add(new OpinionFileBean(fileName, path));
                                    uploadFileAdapter.notifyDataSetChanged();
                                    filesChanged = "1";

                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                    break;
                case 258: // 从图库选择
                    if (data == null || "".equals(data)) {
                        return;
                    }
                    // Matisse returns the chosen Uris. Each one is turned into a file path and
                    // name before it is added.
                    List<Uri> selected = Matisse.obtainResult(data);
                    if (selected != null && selected.size() > 0) {
                        String currentPath;
                        String currentImageName;
                        for (int i = 0; i < selected.size(); i++) {
                            currentPath = ImageLoader.getPathFromUri(context,
                                    selected.get(i));
                            currentImageName = ImageLoader.getFileName(currentPath);
                            uploadPictures.add(new OpinionFileBean(currentImageName, currentPath));
                        }
                        uploadPictureAdapter.notifyDataSetChanged();
                        picturesChanged = "1";

                    }
                    break;
                case 257: // 拍照
                    // The path was stored in cameraImagePath by the takePhoto callback when the
                    // capture was started. It is added without checking whether the file exists.
                    String path = cameraImagePath;
                    String currentImageName = ImageLoader.getFileName(path);
                    uploadPictures.add(new OpinionFileBean(currentImageName, path));
                    uploadPictureAdapter.notifyDataSetChanged();
                    picturesChanged = "1";
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * One handler for back, retry, clear text, add picture, add file and submit.
     */
    @OnClick({R.id.iv_back, R.id.tv_error, R.id.iv_delete, R.id.photo, R.id.file, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_error:
                loadReport();
                break;
            case R.id.iv_delete: //删除输入框；内容
                // Clears replyContent directly as well as the box, then puts focus-ready input
                // back in front of the user with the keyboard.
                replyContent = "";
                etReadContent.setText("");
                etReadContent.setCursorVisible(true);
                KeyboardHelper.getInstance().showKeyboard(context, etReadContent);
                break;
            case R.id.photo: //图片
                // The limit is checked with == 5 when the button is pressed. Several pictures
                // picked at once are all added without checking this count.
                if (uploadPictures.size() == 5) {
                    ToastUtils.show("图片最多上传5张");
                    return;
                }
                // 调出拍摄或选择媒体文件的对话框
                ConfirmDialog pictureDialog = new ConfirmDialog(context, 2);

                // Starts the camera. The result arrives in onActivityResult as case 257 and reads
                // cameraImagePath, which this callback has already set.
                pictureDialog.setOnCameraSelected(new ResultCallback<Integer>() {
                    @Override
                    public void onResult(Integer index) {
                        // 拍照
                        if (index == 0) {
                            ChatHelper.getInstance().takePhoto(context, new ResultCallback<String>() {
                                @Override
                                public void onResult(String path) {
                                    cameraImagePath = path;
                                }
                            });
                        }
                    }
                }).setOnGallerySelected(new ResultCallback<Integer>() {
                    @Override
                    public void onResult(Integer index) {
                        // 从图库选择
                        if (index == 0) {
                            // Opens the gallery picker, whose result is handled as case 258.
                            ChatHelper.getInstance().selectImages(context, 1);
                        }
                    }
                });
                break;
            case R.id.file: // 文件
                // Files are capped at five by the same equality check used for pictures.
                if (uploadFiles.size() == 5) {
                    ToastUtils.show("文件最多上传5个");
                    return;
                }
                // The picker opens only after storage permission is granted, and a denial does
                // nothing.
                PermissionHelper.getInstance().requestStoragePermission(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result != null && result) {
                            Intent intent = new Intent();
                            intent.setClass(context, FileSelectActivity.class);
                            intent.putExtra(
                                    "selector_request_code_key",
                                    FileSelectorConstants.SELECTOR_REQUEST_CODE);
                            intent.putExtra(
                                    "selector_is_multiple",
                                    false);
                            // Request code 259 matches the file case in onActivityResult.
                            // selector_is_multiple is false, so one file comes back per pick.
                            context.startActivityForResult(intent,
                                    259);
                        }
                    }
                }, context);
                break;
            case R.id.tv_submit:
                // An empty reply is rejected before any upload. Attachments without text cannot be
                // submitted.
                if (replyContent.equals("")) {
                    ToastUtils.show("请输入解读内容");
                    return;
                } else {

                    ConfirmDialog dialog = new ConfirmDialog(context, 1);
                    dialog.setTitle("提交").setMessage("确认提交").onConfirm(new Action0() {
                        @Override
                        public void call() {

                            // The four branches cover every "0"/"1" combination. Only the lists
                            // whose flag is "1" are uploaded, and with no additions submitReply
                            // runs directly with an empty path string.
                            if (picturesChanged.equals("1") && filesChanged.equals("0")) {
                                submitUploadPictures();
                            } else if (picturesChanged.equals("0") && filesChanged.equals("1")) {
                                submitUploadFiles();
                            } else if (picturesChanged.equals("1") && filesChanged.equals("1")) {
                                submitUploadAll();
                            } else if (picturesChanged.equals("0") && filesChanged.equals("0")) {
                                submitReply("");
                            }

                        }
                    });
                }

                break;
        }
    }
}
