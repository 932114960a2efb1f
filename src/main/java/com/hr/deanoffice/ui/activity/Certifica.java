/*
 * Hosts a bridge-enabled web page and answers two kinds of requests from it. The JavaScript
 * "scanCode" handler saves its callback, asks for permission, and starts the scanner with request
 * code 2; the scanned text is sent back from onActivityResult. HTML file inputs reach
 * FileChooserChromeClient, which saves the page's callback and picks one of three flows from the
 * first accept type: video capture (120), camera (100) or the file selector (101). Each
 * onActivityResult branch reads the state saved before its launch, passes URIs to the matching
 * callback and then nulls it, so a later result cannot answer it twice.
 */
package com.hr.deanoffice.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.data.config.ServerConfig;
import com.zxing.client.view.MipcaActivityCapture;
import com.hr.deanoffice.fileselector.FileSelectActivity;
import com.hr.deanoffice.fileselector.FileSelectorConstants;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.utils.jsbridge.BridgeCallback;
import com.hr.deanoffice.utils.jsbridge.BridgeHandler;
import com.hr.deanoffice.utils.jsbridge.BridgeWebView;
import com.hr.deanoffice.utils.jsbridge.BridgeWebViewClient;
import com.hr.deanoffice.utils.ImageCaptureHelper;

import java.io.File;
import java.util.ArrayList;

public class Certifica extends AppCompatActivity {

    @BindView(R.id.mTitleBarIvBack)
    ImageView mTitleBarIvBack;

    @BindView(R.id.mTitleBarCenterTV)
    TextView mTitleBarCenterTV;

    /**
     * Found with findViewById in initViews rather than bound by ButterKnife, and nulled in
     * onDestroy after teardown.
     */
    private BridgeWebView webView;
    private boolean pendingFlag = false;
    /**
     * Holds the callback of the latest scanCode call; a newer call replaces it, so only the last
     * request gets the scan result.
     */
    private BridgeCallback bridgeCallback;
    /**
     * Set just before the camera starts, and used as the result when the camera returns no data.
     */
    private Uri cameraUri;
    /**
     * Set by the chooser only for non-media inputs; the 101 result branch reads it to decide
     * between a URI array and a single URI.
     */
    private Boolean isMultipleSelect =false;
    private ValueCallback<Uri> fileCallback;
    /**
     * The array-form callback that onShowFileChooser stores; results are delivered through it and
     * it is then cleared.
     */
    private ValueCallback<Uri[]> filesCallback;

    private void setTitleBarText() {

        mTitleBarCenterTV.setText("财务测试入口");
    }

    private void initViews() {
        webView = findViewById(R.id.demo_bridge_webview);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // Together with overview mode, the page is laid out at its own viewport width and zoomed
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        webView.setWebViewClient(new BridgeWebViewClient(webView));
        webView.setWebChromeClient(new FileChooserChromeClient());
        // The path is appended directly to the base URL from ServerConfig.
        webView.loadUrl(ServerConfig.getInstance().getBaseUrl() + "list/testUpload.action");

        webView.registerHandler("scanCode", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeCallback callback) {
                // A request that arrives after the activity is destroyed is dropped before any
                // permission dialog or activity launch.
                if (isDestroyed())
                    return;
                bridgeCallback = callback;
                // Only a non-null true result starts the scanner; a denied or null result starts
                // nothing.
                PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean granted) {
                        if (granted != null && granted){
                            // Request code 2 routes the scanner result to the last branch of
                            // onActivityResult.
                            startActivityForResult(new Intent(Certifica.this, MipcaActivityCapture.class), 2);
                        }
                    }
                }, Certifica.this);
            }
        });
    }

    @TargetApi(21)
    private void handleImageResult(int requestCode, int resultCode, Intent data){
        // Only camera results (code 100) with a pending array callback are handled here.
        if (requestCode == 100
                && filesCallback != null) {
            Uri[] result = null;
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    // ClipData is filled first, but a non-null data string then replaces it. For
                    // example, three clip items plus a data string produce a one-element array.
                    if (clipData != null) {
                        result = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            result[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        result = new Uri[] { Uri.parse(dataString) };
                    }
                }
                // This covers a successful capture that returns no URI, by using the URI the
                // capture was started with.
                if (result == null) {
                    result = new Uri[]{cameraUri};
                }
            }
            // On cancel, result stays null, and WebView treats a null value as a cancelled
            // selection.
            filesCallback.onReceiveValue(result);
            filesCallback = null;

        }
    }

    // 录制视频
    private void launchVideoCapture(){
        Intent mIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE); //构建录像的intent
        mIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//视频质量
        int defaultMaxDuration = 10;//10秒
        // The limit is given in seconds, so this allows clips of up to 10 seconds.
        mIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, defaultMaxDuration);//最大时长，秒为单位
        // Request code 120 routes the recording to the video branch of onActivityResult.
        startActivityForResult(mIntent, 120);
    }

    private void openFileSelector() {

        PermissionHelper.getInstance().requestStoragePermission(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean granted) {
                // The selector opens only after storage permission is granted; it is started in
                // single-file mode under request code 101.
                if (granted != null && granted) {
                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), FileSelectActivity.class);
                        intent.putExtra("selector_request_code_key", FileSelectorConstants.SELECTOR_REQUEST_CODE);
                        intent.putExtra("selector_is_multiple", false);
                        startActivityForResult(intent, 101);
                }
            }
        }, this);

    }

    private void openMultiFileSelector() {

        PermissionHelper.getInstance().requestStoragePermission(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean granted) {
                if (granted != null && granted) {
                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), FileSelectActivity.class);

                        // Same launch as openFileSelector, except the selector is allowed to
                        // return several paths.
                        intent.putExtra("selector_request_code_key", FileSelectorConstants.SELECTOR_REQUEST_CODE);
                        intent.putExtra("selector_is_multiple", true);
                        startActivityForResult(intent, 101);
                }
            }
        }, this);

    }

    // 打开相机
    private void launchImageCapture(){
        // The image file is named from the current thread's CPU time in milliseconds and placed at
        // the root of external storage.
        File cameraFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        cameraUri = Uri.fromFile(cameraFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
        }
        ImageCaptureHelper.startCapture(this, cameraUri, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100){
            //requestCode==100是表示图片返回的code
            if ((fileCallback == null && filesCallback == null)) {
                return;
            }
            Uri result = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                //resultCode也成功了，才给resultUri赋值。否则如果取消拍照之类的。resultUri=null
                result = data.getData();
            }
            // The array callback rebuilds its own result in handleImageResult; the single URI read
            // above is used only for fileCallback.
            if(filesCallback != null){
                handleImageResult(requestCode, resultCode, data);

            } else if (fileCallback != null) {
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }

        }else if (requestCode == 120){
            //requestCode==120是表示视频的code
            if((fileCallback == null && filesCallback == null)){
                return;
            }
            Uri resultUri = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                resultUri = data.getData();
            }
            if(filesCallback != null){
                // A cancelled recording is reported as an empty array, not null.
                if (resultCode == Activity.RESULT_OK){
                    filesCallback.onReceiveValue(new Uri [] {resultUri});
                    filesCallback = null;
                }else {
                    filesCallback.onReceiveValue(new Uri [] {});
                    filesCallback = null;
                }
            }else if (fileCallback != null){
                if (resultCode == Activity.RESULT_OK){
                    fileCallback.onReceiveValue(resultUri);
                    fileCallback = null;
                }else {
                    // For the single-URI callback, a cancelled recording is reported as Uri.EMPTY.
                    fileCallback.onReceiveValue(Uri.EMPTY);
                    fileCallback = null;
                }
            }
        }else if (requestCode == 101) {  //选择文件的回调
            if (fileCallback == null && filesCallback == null) {
                return;
            }
            if (resultCode == RESULT_OK) {
                ArrayList<String> paths = data.getStringArrayListExtra("selector_bundle_paths");
                // An empty path list returns without calling either callback.
                if (paths == null || paths.size() <= 0) {
                    return;
                }
                if (isMultipleSelect){
                    // The array has one slot per path. A slot stays null when its path is not an
                    // existing file; for example, paths [a, missing] give [uriOfA, null].
                    Uri[] uris = new Uri[paths.size()];
                    for (int i = 0; i < paths.size(); i++) {
                        String path = paths.get(i);
                        File   file = new File(path);
                        if (file.exists() && file.isFile()) {
                            uris[i] = Uri.fromFile(file);
                        }
                    }
                    // The multi-file result is delivered only through the array callback, which is
                    // used from Lollipop on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (filesCallback != null){
                            filesCallback.onReceiveValue(uris);
                            filesCallback = null;
                        }

                    }
                }else {
                    // In single mode, only the first returned path is used.
                    String path = paths.get(0);
                    File   file = new File(path);
                    if (file.exists() && file.isFile()) {
                        Uri uri = Uri.fromFile(file);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if (filesCallback != null) {
                                if (uri != null) {
                                    filesCallback.onReceiveValue(new Uri[]{uri});
                                    filesCallback = null;
                                }
                            }
                        }
                    }
                }

            } else {
                filesCallback.onReceiveValue(new Uri[]{});
                filesCallback = null;

            }

        }else if (requestCode == 2) {
            if (resultCode == RESULT_OK){
                // Concatenating with "" turns a missing "result" extra into the text "null" rather
                // than a null value.
                String scanResult = "" + data.getStringExtra ("result");
                bridgeCallback.onCallBack(scanResult);
            }
        }

    }

    /**
     * Being an inner class, it can write the activity's callback and mode fields directly.
     */
    public class FileChooserChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // The callback is stored before branching, so whichever flow starts next answers this
            // request; it also replaces any earlier pending callback.
            filesCallback = filePathCallback;

            int mode;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mode = fileChooserParams.getMode();
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                //typae是H5中input的accept里的条件，文件选择。
                //mode是=MODE_OPEN_MULTIPLE 表示 multiple
                //acceptTypes就是accept后的文件格式。
                if (acceptTypes != null && acceptTypes.length > 0) {
                    String type = acceptTypes[0];
                    if (type.contains("video")) {
                        launchVideoCapture();
                    } else if (type.contains("image")){
                        launchImageCapture();
                    }else if (mode == FileChooserParams.MODE_OPEN_MULTIPLE){
                        isMultipleSelect =true;
                        openMultiFileSelector();
                    }else {
                        isMultipleSelect =false;
                        openFileSelector();
                    }
                }
            }
            // Returning true tells WebView that the app will call the callback itself. When there
            // are no accept types, nothing is launched.
            return true;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certifica);
        // Binding must come before setTitleBarText, which writes to the bound title view.
        ButterKnife.bind(this);

        setTitleBarText();
        initViews();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            // The WebView's clients are detached and its content and history cleared before
            // destroy, so the destroyed view keeps no page state.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through the page history first and leaves the activity only when
        // there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The title-bar arrow behaves like the back key: it goes to the previous page, or finishes
     * when there is none.
     */
    @OnClick(R.id.mTitleBarIvBack)
    public void onViewClicked() {
        if (webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            this.finish();
        }
    }

}
