/*
 * Hosts one web page in a bridge-enabled WebView and connects it to native pickers, uploads and
 * downloads. init reads the launch extras, picks a title and server address by the "type" extra,
 * appends the user token and a random uuid, and loads the page. The WebView clients hide the
 * loading dialog and swap in an error layout when loading fails. Public methods start a picker or
 * service with its own request code, and onActivityResult turns each answer into JSON handed to
 * the page through a javascript: call. Uploads run on a five-thread pool, and back navigation uses
 * in-page history, a page callback or finish, depending on type and closeFlag.
 */
package com.hr.deanoffice.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.Child2;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.bean.UploadFile;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.http.HttpClientUtil;
import com.hr.deanoffice.fileselector.FileSelectActivity;
import com.hr.deanoffice.fileselector.FileSelectorConstants;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.service.DownFileService;
import com.hr.deanoffice.service.UpdataService;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.view.DownloadDialog;
import com.hr.deanoffice.ui.xsmodule.xboutpatientdiseasehistory.DiseaseHistoryCallback;
import com.hr.deanoffice.utils.TextScrollUtil;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.jsbridge.BridgeWebView;
import com.hr.deanoffice.utils.FileUtil;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.LogUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作用：webView加载界面<p> <p>
 */

public class WebActivity extends BaseActivity {

    /**
     * Parent of the web view; onDestroy detaches the WebView from it before destroying it.
     */
    @BindView(R.id.root_ll)
    LinearLayout rootll;
    @BindView(R.id.text_title)
    TextScrollUtil textTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Page host; every native-to-page callback goes through loadUrl("javascript:...") on this
     * view, always posted to the UI thread.
     */
    @BindView(R.id.webView)
    BridgeWebView mWebView;
    /**
     * Shown in place of the WebView when onPageFinished sees loadError set.
     */
    @BindView(R.id.wb_error_layout)
    RelativeLayout errorLayout;

    /**
     * Launch extra "value", 0 when absent; only 1 or 2 make onDestroy post a "Notice_Refresh"
     * event, with a notice type chosen by the number.
     */
    private int value;
    /**
     * Full address loaded in init, including the token, account and uuid parameters, so handleBack
     * compares the WebView's current address against exactly what was first loaded. Stays null for
     * type "2501", which loads path directly.
     */
    private String url;
    /**
     * Launch extra "url_id"; used as infoId in several addresses and to mark the matching chat
     * record as read.
     */
    private String urlId;
    /**
     * Launch extra "type"; selects the title and address in init, the back behaviour in
     * handleBackOrClose, and whether onDestroy posts the pending-refresh event.
     */
    private String type;
    /**
     * Launch extra "path"; a full address for types 26, 27, 2500, 2501 and 2502, but a
     * server-relative path for type 110.
     */
    private String path;
    /**
     * Server-relative action path; for types 6 and 7 it is placed right after the base URL and
     * followed by "?userAccount=".
     */
    private String action;
    private String formId;
    private String topFlow;
    private String draftId;
    private String examinationInfo;
    /**
     * Page element id passed to selectFiles or pickImages; kept here until the upload finishes and
     * echoed back as "domid" so the page knows which element the files belong to. A later pick
     * overwrites it.
     */
    private String domId = null;
    /**
     * Name passed to choosePeople or chooseDepts; both request codes 103 and 104 read it back when
     * the picker returns, so only the latest call's name is sent.
     */
    private String pendingName;
    /**
     * Name passed to chooseDeptsNew; returned to the page as "name" for request code 1041.
     */
    private String pendingDeptName;
    /**
     * Set by onReceivedError or by a page title containing "error"; read in onPageFinished to
     * choose between the WebView and the error layout.
     */
    private boolean loadError;
    private DownloadDialog downloadDialog;
    /**
     * Set by the page through setCloseFlag; when it equals "true", the next back action calls the
     * page's phoneBack() instead of navigating, and then clears the flag.
     */
    private String closeFlag;

    /**
     * Created and shown in init before the first load; dismissed either when the page finishes or
     * when progress reaches 100, whichever comes first.
     */
    public LoadingDialog loadingDialog;

    /**
     * Fixed pool of five threads created in init; runs the blocking upload loops so network calls
     * stay off the UI thread.
     */
    private ExecutorService executor;

    @Override
    protected int getLayoutId() {
        return R.layout.a_web;
    }

    /**
     * Closes the download dialog when it reports it was dismissed.
     */
    DownloadDialog.DialogDismissListener dismissListener = new DownloadDialog.DialogDismissListener() {
        @Override
        public void onDismiss(DownloadDialog downloadDialog) {
            downloadDialog.dismiss();
        }
    };

    DiseaseHistoryCallback diseaseHistoryCallback = new DiseaseHistoryCallback() {
    };

    /**
     * Back handling for page-driven screens. With closeFlag not "true", it steps back through the
     * WebView history, but finishes or goes back when there is no history or when the current page
     * is the first loaded address. With closeFlag "true", it lets the page handle back by calling
     * phoneBack().
     */
    private void handleBack(final int stateFlag, String url) {
        if (!TextUtils.equals("true", closeFlag)) {
            if (mWebView.canGoBack()) {
                String webUrl = mWebView.getUrl();
                // At the first loaded page, going back in history would leave the intended screen,
                // so the activity is closed instead.
                if (webUrl.equals(url)) {
                    finishOrBack(stateFlag);
                } else {
                    mWebView.goBack();
                }
            } else {
                finishOrBack(stateFlag);
            }
        } else {
            try {
                if (mWebView != null) {
                    // Posted so the javascript call runs on the UI thread; the inner null check
                    // covers the view being gone by the time the runnable runs.
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != mWebView) {
                                mWebView.loadUrl("javascript:phoneBack()");
                            }
                        }
                    });
                }
                // Cleared right away, so only one back action is routed to the page; the next one
                // uses normal history unless the page sets the flag again.
                closeFlag = "";
            } catch (Exception e) {
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Swaps between page and error layout when loading ends, records load errors, and decides
        // SSL errors through verifySslUrl.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                // The null checks guard against callbacks that arrive after the views are gone.
                if (loadError) {
                    if (null != mWebView && null != errorLayout) {
                        mWebView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null != mWebView && null != errorLayout) {
                        mWebView.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only records the failure; the layout switch waits for onPageFinished.
                loadError = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The handler decision is made asynchronously by verifySslUrl; the page stays
                // paused on this error until proceed or cancel is called.
                verifySslUrl(handler, error.getUrl());
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Dismisses the dialog once the page reports full progress, which may happen
                // before onPageFinished fires.
                if (newProgress == 100) {
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String s) {
                super.onReceivedTitle(view, s);
                if (!TextUtils.isEmpty(s)) {
                    // A title such as "404 Error" counts as a failed load, because the match
                    // ignores case.
                    if (s.toLowerCase().contains("error")) {
                        loadError = true;
                    }
                }
            }
        });

        if (mWebView != null) {
            WebSettings webSettings = mWebView.getSettings();
            if (webSettings != null) {
                // JavaScript must be on for both the bridge object and the javascript: callbacks
                // this class sends to the page.
                webSettings.setJavaScriptEnabled(true);
                //注册供js调用的接口
                mWebView.addJavascriptInterface(new WebJsInterface(this), "clickObj");
                // 支持访问文件
                webSettings.setAllowFileAccess(true);
                //支持使用HTML中的“onpen windows”对JavaScript进行处理。
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持自动打开窗口
                // 设置是否显示图片
                webSettings.setLoadsImagesAutomatically(true);
                // 支持从网络加载图片 是否不显示图片，不显示就小于View大小，不好看
                webSettings.setBlockNetworkImage(false);
                //设置text的编码
                webSettings.setDefaultTextEncodingName("utf-8");
                //设置是否保存密码
                webSettings.setSavePassword(false);
                //设置是否支持缩放
                webSettings.setSupportZoom(true);
                // Pinch zoom works while setDisplayZoomControls(false) keeps the on-screen buttons
                // hidden.
                webSettings.setBuiltInZoomControls(true);
                //是否显示缩放按钮
                webSettings.setDisplayZoomControls(false);
                //将图片调整到适合webview的大小
                webSettings.setUseWideViewPort(true); // 关键点
                //缩放至屏幕的大小
                webSettings.setLoadWithOverviewMode(true); // 关键点
                //页面缩放模式
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                //存储lo cal storage 数据相关设置
                webSettings.setDomStorageEnabled(true);
                //存储模式,缓存
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // setMixedContentMode exists only from Lollipop, so older devices keep their
                // default mixed-content behaviour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //不加载不安全的脚本
                }
                webSettings.setDomStorageEnabled(true);
            }
        }
    }

    /**
     * Reads the MediaStore DATA column of the first row matching the uri and selection. Returns
     * null when the query yields no cursor or no rows, and closes the cursor whenever one was
     * returned.
     */
    private String queryFilePath(Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Only the first matching row is used; any further matches are ignored.
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Upload path used below KitKat. Each content uri is resolved by querying it directly,
     * uploaded one at a time on the executor, and collected when the server answers with resCode
     * "0". The page is called once with the whole batch.
     */
    private void uploadUris(final List<Uri> uris) {
        if (null != uris && uris.size() > 0) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    List<UploadFile> fileList = new ArrayList<>();
                    for (Uri uri : uris) {
                        // A null or empty path skips the uri without a toast, unlike a failed
                        // upload.
                        String filePath = queryFilePath(uri, null);
                        if (null != filePath && !filePath.equals("")) {
                            // Takes the text after the last slash, so "/storage/DCIM/a.jpg" gives
                            // "a.jpg".
                            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                            File file = new File(filePath);

                            // Blocking network call; it is safe here only because this runs on an
                            // executor thread.
                            String res = uploadFile(file, "0");
                            if (null != res && !res.equals("")) {
                                try {
                                    JSONObject jsonObject = new JSONObject(res);
                                    if (jsonObject.has("resCode")) {
                                        String code = jsonObject.optString("resCode");
                                        // A reply without resCode "0" or without "data" is dropped
                                        // silently; only an empty or null reply shows the failure
                                        // toast.
                                        if (code.equals("0")) {
                                            if (jsonObject.has("data")) {
                                                String serverName = jsonObject.optString("data");
                                                UploadFile uploadFile = new UploadFile(fileName, filePath, serverName, "0");
                                                fileList.add(uploadFile);
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.show("上传失败，请重新上传!");
                            }
                        }
                    }
                    // The callback runs even when every file failed, in which case "bean" is an
                    // empty list. LinkedHashMap keeps "domid" before "bean" in the JSON.
                    LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                    hashMap.put("domid", domId);
                    hashMap.put("bean", fileList);
                    String json = JsonUtils.toJson(hashMap);

                    try {
                        if (null != mWebView) {
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != mWebView) {
                                        // The JSON object is inserted directly as the argument of
                                        // callbackFileload, so the page receives an object literal
                                        // rather than a string.
                                        mWebView.loadUrl("javascript:callbackFileload(" + json + ")");
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Same upload flow as uploadUris, but it resolves each uri with getRealPathFromUri, which also
     * understands document-provider uris from KitKat on.
     */
    private void uploadUrisKitKat(final List<Uri> uris) {
        if (null != uris && uris.size() > 0) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    List<UploadFile> fileList = new ArrayList<>();
                    for (Uri uri : uris) {
                        String filePath = getRealPathFromUri(uri);
                        if (null != filePath && !filePath.equals("")) {
                            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                            File file = new File(filePath);

                            String res = uploadFile(file, "0");
                            if (null != res && !res.equals("")) {
                                try {
                                    JSONObject jsonObject = new JSONObject(res);
                                    if (jsonObject.has("resCode")) {
                                        String code = jsonObject.optString("resCode");
                                        if (code.equals("0")) {
                                            if (jsonObject.has("data")) {
                                                String serverName = jsonObject.optString("data");
                                                UploadFile uploadFile = new UploadFile(fileName, filePath, serverName, "0");
                                                fileList.add(uploadFile);
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.show("上传失败，请重新上传!");
                            }
                        }
                    }
                    LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                    hashMap.put("domid", domId);
                    hashMap.put("bean", fileList);
                    String json = JsonUtils.toJson(hashMap);

                    try {
                        if (null != mWebView) {
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != mWebView) {
                                        mWebView.loadUrl("javascript:callbackFileload(" + json + ")");
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Types whose pages keep their own history use handleBack; every other type closes at once.
     * For example, type "8" can step back inside the mail page, while type "10" closes on the
     * first back.
     */
    private void handleBackOrClose(int stateFlag) {
        if (TextUtils.equals(type, "6") || TextUtils.equals(type, "7") ||
                TextUtils.equals(type, "8") || TextUtils.equals(type, "9") ||
                TextUtils.equals(type, "21") || TextUtils.equals(type, "22") ||
                TextUtils.equals(type, "23") || TextUtils.equals(type, "24") ||
                TextUtils.equals(type, "25") || TextUtils.equals(type, "110") || TextUtils.equals(type, "2500")) {
            handleBack(stateFlag, url);
        } else {
            finishOrBack(stateFlag);
        }
    }

    /**
     * 1 means the back key, which runs the default back handling; any other value, such as 2 from
     * the return icon, calls finish().
     */
    private void finishOrBack(int stateFlag) {
        if (stateFlag == 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    /**
     * Turns a picker uri into a file path: media documents are looked up by id in the external
     * images table, download documents through the public downloads provider, plain content uris
     * by querying them directly, and file uris by their path. Returns null for any other kind of
     * uri.
     */
    @TargetApi(19)
    private String getRealPathFromUri(Uri uri) {
        String filePath = null;
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // For a document id such as "image:42", the part after the colon gives "42", which
                // builds the selection "_id=42".
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                filePath = queryFilePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.downloads.documents".equals(uri.getAuthority())) {
                // For download documents, the whole document id is parsed as a number and appended
                // to the public downloads uri.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                        Long.valueOf(docId));
                filePath = queryFilePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri
            filePath = queryFilePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri,直接获取图片对应的路径
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Settles a WebView SSL error by requesting the same url through an OkHttp client set up by
     * HttpClientUtil. Any response, whatever its status, calls proceed; an IOException calls
     * cancel. The callbacks run on OkHttp's threads.
     */
    private void verifySslUrl(final SslErrorHandler handler, String url) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpClientUtil.configure(builder);
        Request request = new Request.Builder()
                .url(url)
                .build();
        builder.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handler.proceed();
            }
        });
    }

    /**
     * Posts one file as multipart form data to savePic.action on the base URL and returns the
     * response body text. Returns null on a non-2xx status or an IOException. Callers treat null
     * and "" the same way. Blocks the calling thread.
     */
    private String uploadFile(File file, String serverType) {
        String res = null;
        String urlStr = ServerConfig.getInstance().getBaseUrl() + "savePic.action";
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpClientUtil.configure(builder);
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        // The file part's filename is always "file"; the real extension reaches the server only
        // through imgType.
        MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition",
                        "form-data; name=\"mFile\"; filename=\"file\""), fileBody);
        // Text after the last dot: "scan.PDF" gives "PDF". With no dot, lastIndexOf returns -1, so
        // the whole name is sent.
        String imgType = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        multipartBody.addFormDataPart("imgType", imgType);  //图片类型
        multipartBody.addFormDataPart("isPic", serverType);
        multipartBody.addFormDataPart("acount", UserUtils.getAccount());
        multipartBody.addFormDataPart("user_token", UserUtils.getToken());
        multipartBody.addFormDataPart("user_only_account", UserUtils.getAccount());
        Request request = new Request.Builder()
                .url(urlStr)
                .post(multipartBody.build())
                .build();

        Response response = null;
        try {
            // Synchronous execute, so this method must not be called from the UI thread.
            response = builder.build().newCall(request).execute();
            if (response.isSuccessful()) {
                res = response.body().string();
                return res;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the body on every path, including after string() has already read it and
            // after a non-success status.
            if (null != response && null != response.body()) {
                response.body().close();
            }
        }
        return null;
    }

    /**
     * 邮件跳转
     */
    public void openEmailAdd(String index, String text) {
        // Answer arrives in onActivityResult as code 106, with "id" and "email" extras passed to
        // the page's setUserData.
        startActivityForResult(new Intent(context, EmailAddActivity.class)
                        .putExtra("id", index)
                        .putExtra("email", text),
                106);
    }

    /**
     * 邮件跳转
     */
    public void openEmailInternalAdd(String index, String text) {
        // Same as openEmailAdd but opens the internal mail picker with type 0; answered under code
        // 107, which is handled identically.
        startActivityForResult(new Intent(context, EmailInternalAddActivity.class)
                        .putExtra("id", index)
                        .putExtra("email", text)
                        .putExtra("type", 0),
                107);
    }

    /**
     * Remembers the name for the reply, then opens the department picker; the answer comes back
     * under code 104.
     */
    public void chooseDepts(String name, String type, String json) {
        pendingName = name;
        startActivityForResult(new Intent(context, ChooseDeptsActivity.class)
                        .putExtra("type", type)
                        .putExtra("json", json),
                104);
    }

    /**
     * Uses pendingDeptName rather than pendingName, so it does not disturb a pending people or
     * department pick; answered under code 1041.
     */
    public void chooseDeptsNew(String dept, String type, String json) {
        pendingDeptName = dept;
        startActivityForResult(new Intent(context, ChooseDeptsNewActivity.class)
                        .putExtra("type", type)
                        .putExtra("json", json),
                1041);
    }

    /**
     * Opens the multi-select file picker only after the permission request reports true; domId is
     * stored just before launch so the upload callback can echo it. A denied or null result does
     * nothing.
     */
    public void selectFiles(final String domId) {
        PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean granted) {
                if (granted != null && granted) {
                    WebActivity.this.domId = domId;
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), FileSelectActivity.class);
                    intent.putExtra("selector_request_code_key", FileSelectorConstants.SELECTOR_REQUEST_CODE);
                    intent.putExtra("selector_is_multiple", true);
                    startActivityForResult(intent, 101);
                }
            }
        }, context);
    }

    /**
     * Remembers the name, then opens the people picker; answered under code 103 through the same
     * page callback as department picks.
     */
    public void choosePeople(String name, String type, String json) {
        pendingName = name;
        startActivityForResult(new Intent(context, ChoosePeopleActivity.class)
                        .putExtra("type", type)
                        .putExtra("json", json),
                103);
    }

    /**
     * Starts the download service after permission is granted, passing url and name under the
     * extra keys that UpdataService defines.
     */
    public void downloadFile(final String url, final String name) {
        PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean granted) {
                if (granted != null && granted) {
                    Intent intent = new Intent(context, DownFileService.class);
                    intent.putExtra(UpdataService.URL_EXTRA, url);
                    intent.putExtra(UpdataService.FILE_NAME_EXTRA, name);
                    startService(intent);
                }
            }
        }, context);
    }

    /**
     * Runs the loading dialog and WebView setup before any load, reads all launch extras, builds
     * the address for the type, and loads it with session parameters.
     */
    @Override
    protected void init() {
        // Up to five uploads can run at once; extra batches wait in the pool's queue.
        executor = Executors.newFixedThreadPool(5);
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // The clients and settings must be in place before loadUrl is called, or the first load
        // would miss the error and dialog handling.
        initWebView();
        urlId = getIntent().getStringExtra("url_id");
        type = getIntent().getStringExtra("type");
        String tit = getIntent().getStringExtra("title");
        path = getIntent().getStringExtra("path");
        String name = getIntent().getStringExtra("name");
        String menuAlias = getIntent().getStringExtra("menuAlias");

        action = getIntent().getStringExtra("action");
        formId = getIntent().getStringExtra("id");
        topFlow = getIntent().getStringExtra("topFlow");
        draftId = getIntent().getStringExtra("draftId");
        examinationInfo = getIntent().getStringExtra("examinationInfo");
        value = getIntent().getIntExtra("value", 0);
        // Opening a message by id marks its stored chat record as read; a missing record is
        // skipped.
        if (null != urlId && !urlId.equals("")) {
            MessageRecord messageRecord = ChatDbManager.getInstance().findByTargetId(urlId);
            if (null != messageRecord) {
                messageRecord.setRead(true);
                ChatDbManager.getInstance().update(messageRecord);
            }
        }
        downloadDialog = new DownloadDialog(context, dismissListener);
        downloadDialog.init();
        downloadDialog.setCancelText("取消下载");
        // Each branch sets the title and url. A branch that leaves url null, such as type 26 with
        // an empty path, skips the final load, and the page stays blank.
        if (TextUtils.equals(type, "1")) {
            textTitle.setText("文章审批");
            url = ServerConfig.getInstance().getBaseUrl() + "oa/userPortal/approvalInformationById.action?" +
                    "infoId=" + urlId + "&userAccount=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "2")) {
            textTitle.setText("信息管理");
            url = ServerConfig.getInstance().getBaseUrl() + "oa/userPortal/viewInformationById.action?" +
                    "infoId=" + urlId + "&userAccount=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "3")) {
            textTitle.setText("文章审批");
            url = ServerConfig.getInstance().getBaseUrl() + "oa/userPortal/viewInformationById.action?" +
                    "infoId=" + urlId + "&userAccount=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "4")) {
            textTitle.setText("退回信息");
            url = ServerConfig.getInstance().getBaseUrl() + "oa/userPortal/viewInformationById.action?" +
                    "infoId=" + urlId + "&userAccount=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "6")) {
            // Task-form address; the humanTaskId, topFlow and draftId extras are concatenated as
            // given, so a missing extra appears as the text "null".
            textTitle.setText(tit);
            url = ServerConfig.getInstance().getBaseUrl() + action + "?userAccount=" + UserUtils.getAccount()
                    + "&humanTaskId=" + formId
                    + "&topFlow=" + topFlow
                    + "&draftId=" + draftId;
        } else if (TextUtils.equals(type, "7")) {
            textTitle.setText(tit);
            url = ServerConfig.getInstance().getBaseUrl() + action + "?userAccount=" + UserUtils.getAccount()
                    + "&humanTaskId=" + formId
                    + "&topFlow=" + topFlow
                    + "&draftId=" + draftId
                    + "&examinationInfo=" + examinationInfo;
        } else if (TextUtils.equals(type, "8")) {
            textTitle.setText("邮件");
            url = ServerConfig.getInstance().getWebUrl() + "page/mailMain.jsp?account=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "9")) {
            textTitle.setText("病区患者管理");
            url = ServerConfig.getInstance().getBaseUrl() + "list/patient.action?account=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "10")) {
            textTitle.setText("个人排班");
            url = ServerConfig.getInstance().getBaseUrl() + "list/arrange.action?account=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "11")) {
            textTitle.setText("护理管理");
            url = ServerConfig.getInstance().getBaseUrl() + "list/bedside.action?account=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "13")) {
            textTitle.setText("医嘱管理");
            url = ServerConfig.getInstance().getBaseUrl() + "list/orderManagement.action?account=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "14")) {
            textTitle.setText("患者信息");
            url = ServerConfig.getInstance().getBaseUrl() + "doctor/listInfo.action?empJobNo=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "15")) {
            textTitle.setText("分管患者");
            url = ServerConfig.getInstance().getBaseUrl() + "doctor/chargeList.action?empJobNo=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "16")) {
            textTitle.setText("医嘱审批");
            url = ServerConfig.getInstance().getBaseUrl() + "list/doctorAudit.action?user=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "17")) {
            textTitle.setText("医嘱查询");
            url = ServerConfig.getInstance().getBaseUrl() + "doctor/doctorOrderList.action?empJobNo=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "18")) {
            textTitle.setText("检查检验");
            url = ServerConfig.getInstance().getBaseUrl() + "list/checkOrInspection.action?empJobNo=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "19")) {
            textTitle.setText("病历录入");
            url = ServerConfig.getInstance().getBaseUrl() + "list/caseEntering.action?user=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "20")) {
            textTitle.setText("医嘱开立");
            url = ServerConfig.getInstance().getBaseUrl() + "list/openMedicine.action?user=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "21")) {
            textTitle.setText("科研管理");
            url = ServerConfig.getInstance().getBaseUrl() + "srManage/srManageList.action?creator=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "22")) {
            textTitle.setText("排班管理");
            url = ServerConfig.getInstance().getBaseUrl() + "registerSchedule/scheduleYJ.action?userAccount="
                    + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "23")) {
            textTitle.setText("电子病历");
            url = ServerConfig.getInstance().getBaseUrl() + "list/emrMenu.action?creator=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "24")) {
            textTitle.setText("住院管理");
            url = ServerConfig.getInstance().getBaseUrl() + "inpatient/inpatientManager.action?empJobNo=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "25")) {
            textTitle.setText("门急诊管理");
            url = ServerConfig.getInstance().getBaseUrl() + "outpatientManager/toOutpatientManagerUI.action?empJobNo=" + UserUtils.getAccount();
        } else if (TextUtils.equals(type, "26")) {
            // A missing name shows a single space so the title view still gets text.
            textTitle.setText(null == name ? " " : name);
            if (!TextUtils.isEmpty(path)) {
                url = path + "?userAcc=" + UserUtils.getAccount();
            }
        } else if (TextUtils.equals(type, "27")) {
            textTitle.setText(null == name ? " " : name);
            if (!TextUtils.isEmpty(path)) {
                url = path;
            }
        } else if (TextUtils.equals(type, "110")) {
            if (!TextUtils.isEmpty(name)) {
                textTitle.setText(name);
            }
            if (!TextUtils.isEmpty(path)) {
                // path here is relative to the base URL, unlike types 26 and 2500, where path is a
                // complete address.
                url = ServerConfig.getInstance().getBaseUrl() + path + "?userAcc=" + UserUtils.getAccount() + "&menuAlias=" + menuAlias;
            }
        } else if (TextUtils.equals(type, "2500")) {
            textTitle.setText(null == name ? " " : name);
            if (!TextUtils.isEmpty(path)) {
                url = path + "?userAcc=" + UserUtils.getAccount();
            }
        } else if (TextUtils.equals(type, "2501")) {
            textTitle.setText(null == name ? " " : name);
            tvRight.setVisibility(View.GONE);
            final String barcode = getIntent().getStringExtra("clinicNo");
            final String recordNo = getIntent().getStringExtra("recordId");
            if (!TextUtils.isEmpty(path)) {
                // This type loads path itself with the session parameters and leaves url null, so
                // the shared load at the end of init does not run for it.
                path = path + "&user_token=" + UserUtils.getToken() + "&user_only_account=" + UserUtils.getAccount() + "&uuid=" + UUID.randomUUID().toString();
                mWebView.loadUrl(path);
            }
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(barcode)) {
                        return;
                    }
                    if (TextUtils.isEmpty(recordNo)) {
                        return;
                    }
                }
            });
        } else if (TextUtils.equals(type, "2502")) {
            textTitle.setText(null == name ? " " : name);
            if (!TextUtils.isEmpty(path)) {
                url = path;
            }
        } else {
            textTitle.setText("信息浏览");
            url = ServerConfig.getInstance().getBaseUrl() + "oa/userPortal/viewInformationById.action?infoId=" + urlId + "&userAccount=" + UserUtils.getAccount();
        }
        // Only reached when a branch set url.
        if (!TextUtils.isEmpty(url) && null != mWebView) {
            // 日志中不输出token
            String logUrl = url;
            // Session parameters are always joined with "&", so the url built above is expected to
            // already have a query string. A fresh random uuid makes each load's address distinct.
            url = url + "&user_token=" + UserUtils.getToken() + "&user_only_account=" + UserUtils.getAccount() + "&uuid=" + UUID.randomUUID().toString();
            mWebView.loadUrl(url);
            LogUtil.log("webview--->> url== " + logUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code matches one launcher above. The RESULT_OK branches read extras from
        // data directly, so they rely on the picker returning an Intent.
        switch (requestCode) {
            case 103:
                if (resultCode == RESULT_OK) {
                    // The picker's JSON is parsed into Child2 objects and then serialised again
                    // together with the remembered name. For example,
                    // {"name":"approver","data":[...]} is handed to setuserAndsetdepartment.
                    String json = data.getStringExtra("json");
                    ArrayList<Child2> datas = (ArrayList<Child2>) JsonUtils.fromJson(json, new TypeToken<ArrayList<Child2>>() {
                    }.getType());
                    LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                    hashMap.put("name", pendingName);
                    hashMap.put("data", datas);
                    String childList = JsonUtils.toJson(hashMap);

                    try {
                        if (null != mWebView) {
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != mWebView) {
                                        mWebView.loadUrl("javascript:setuserAndsetdepartment(" + childList + ")");
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            case 104:
                if (resultCode == RESULT_OK) {
                    String json = data.getStringExtra("json");
                    ArrayList<Child2> datas = (ArrayList<Child2>) JsonUtils.fromJson(json, new TypeToken<ArrayList<Child2>>() {
                    }.getType());
                    LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                    hashMap.put("name", pendingName);
                    hashMap.put("data", datas);
                    String childList = JsonUtils.toJson(hashMap);

                    try {
                        if (null != mWebView) {
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != mWebView) {
                                        mWebView.loadUrl("javascript:setuserAndsetdepartment(" + childList + ")");
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            case 1041:
                if (resultCode == RESULT_OK) {
                    String json = data.getStringExtra("json");
                    ArrayList<Child2> datas = (ArrayList<Child2>) JsonUtils.fromJson(json, new TypeToken<ArrayList<Child2>>() {
                    }.getType());
                    LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                    hashMap.put("name", pendingDeptName);
                    hashMap.put("data", datas);
                    String childList = JsonUtils.toJson(hashMap);

                    try {
                        if (null != mWebView) {
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != mWebView) {
                                        mWebView.loadUrl("javascript:setuserAndsetdepartment(" + childList + ")");
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    // Matisse returns the uris of the chosen images; a null or empty list is
                    // ignored.
                    List<Uri> list = Matisse.obtainResult(data);
                    if (null != list && list.size() > 0) {
                        // From KitKat on, picks can be document uris, which need
                        // getRealPathFromUri's extra cases.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            uploadUrisKitKat(list);
                        } else {
                            uploadUris(list);
                        }
                    }
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    // The file picker returns plain file paths, so no uri resolution is needed
                    // before upload.
                    final ArrayList<String> paths = data.getStringArrayListExtra("selector_bundle_paths");
                    if (paths.size() > 0) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                List<UploadFile> fileList = new ArrayList<>();
                                for (int i = 0; i < paths.size(); i++) {
                                    File file = new File(paths.get(i));
                                    String filePath = file.getAbsolutePath();
                                    String fileName = file.getName();
                                    // Stays 0 if reading the size fails; the upload still goes
                                    // ahead and reports size "0".
                                    long fileSize = 0;
                                    try {
                                        fileSize = FileUtil.getFileSize(file);
                                    } catch (Exception e) {
                                    }
                                    String res = uploadFile(new File(filePath), "0");
                                    if (null != res && !res.equals("")) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(res);
                                            if (jsonObject.has("resCode")) {
                                                String code = jsonObject.optString("resCode");
                                                if (code.equals("0")) {
                                                    if (jsonObject.has("data")) {
                                                        String serverName = jsonObject.optString("data");
                                                        // Unlike the image paths, this variant also sends
                                                        // the file size as text.
                                                        UploadFile uploadFile = new UploadFile(fileName, filePath, serverName, "0", fileSize + "");
                                                        fileList.add(uploadFile);
                                                    }
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        ToastUtils.show("上传失败，请重新上传!");
                                    }
                                }
                                LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                                hashMap.put("domid", domId);
                                hashMap.put("bean", fileList);
                                String json = JsonUtils.toJson(hashMap);

                                try {
                                    if (null != mWebView) {
                                        mWebView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (null != mWebView) {
                                                    mWebView.loadUrl("javascript:callbackFileload(" + json + ")");
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                }
                break;
            case 107:
                if (resultCode == RESULT_OK) {
                    // Mail replies carry Child objects under "email" plus the element id; both are
                    // forwarded to setUserData.
                    String json = data.getStringExtra("email");
                    String id = data.getStringExtra("id");
                    ArrayList<Child> datas = (ArrayList<Child>) JsonUtils.fromJson(json, new TypeToken<ArrayList<Child>>() {
                    }.getType());
                    LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                    hashMap.put("id", id);
                    hashMap.put("email", datas);
                    String childList = JsonUtils.toJson(hashMap);

                    try {
                        if (null != mWebView) {
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != mWebView) {
                                        mWebView.loadUrl("javascript:setUserData(" + childList + ")");
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            case 106:
                if (resultCode == RESULT_OK) {
                    String json = data.getStringExtra("email");
                    String id = data.getStringExtra("id");
                    ArrayList<Child> datas = (ArrayList<Child>) JsonUtils.fromJson(json, new TypeToken<ArrayList<Child>>() {
                    }.getType());
                    LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                    hashMap.put("id", id);
                    hashMap.put("email", datas);
                    String childList = JsonUtils.toJson(hashMap);

                    try {
                        if (null != mWebView) {
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != mWebView) {
                                        mWebView.loadUrl("javascript:setUserData(" + childList + ")");
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the type check with flag 1, so non-history types fall back to
        // the default back behaviour.
        handleBackOrClose(1);
    }

    @Override
    protected void onDestroy() {
        // Removing the WebView from its parent before destroy() detaches it from the window first.
        // The null check covers a view that was never bound.
        super.onDestroy();
        if (null != mWebView) {
            rootll.removeView(mWebView);
            mWebView.destroy();
        }
        // Informs listeners that an article (1) or information item (2) was viewed, so their lists
        // can refresh.
        if (value == 1 || value == 2) {
            MessageEvent msgevent = new MessageEvent("Notice_Refresh");
            msgevent.setType(value);
            switch (value) {
                case 1:
                    msgevent.setNoticeType("Notice_New_Article");
                    break;
                case 2:
                    msgevent.setNoticeType("Notice_New_Information");
                    break;
            }
            EventBus.getDefault().post(msgevent);
        }
        if (null != type) {
            // Leaving a type "6" task page asks listeners to refresh pending items.
            if (type.equals("6")) {
                MessageEvent msgevent = new MessageEvent("Notice_Refresh");
                msgevent.setNoticeType("Notice_Pending");
                EventBus.getDefault().post(msgevent);
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for all WebViews in the process, and onResume must
        // undo it.
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        mWebView.resumeTimers();
    }

    @OnClick(R.id.return_iv)
    public void onViewClicked() {
        // The return icon uses flag 2, so non-history types call finish() directly.
        handleBackOrClose(2);
    }

    /**
     * Opens the image picker for up to nine images after permission is granted, with a grid cell
     * about one third of the screen width. The result arrives as code 102 and is uploaded with
     * domId echoed.
     */
    public void pickImages(final String domId) {
        PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean granted) {
                if (granted != null && granted) {
                    WebActivity.this.domId = domId;
                    Matisse.from(WebActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(false)
                            .maxSelectable(9)
                            .gridExpectedSize(DensityUtils.getScreenWidth() / 3)
                            .restrictOrientation(-1)
                            .thumbnailScale(1.0f)
                            .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
                            .imageEngine(new GlideEngine())
                            .forResult(102);
                }
            }
        }, context);
    }

    /**
     * Empty or null values are ignored, so the page cannot clear the flag this way; only
     * handleBack clears it.
     */
    public void setCloseFlag(String closeFlag) {
        if (!TextUtils.isEmpty(closeFlag)) {
            this.closeFlag = closeFlag;
        }
    }

    /**
     * Lets the page replace the title chosen in init; an empty title keeps the current one.
     */
    public void setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            textTitle.setText(title);
        }
    }
}
