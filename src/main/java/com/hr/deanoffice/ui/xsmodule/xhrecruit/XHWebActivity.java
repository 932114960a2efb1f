/*
 * Hosts a BridgeWebView page. init reads the intent extras and marks a stored chat record as read
 * when "url_id" is given. For type "28" it builds a recruitment detail URL from "code" and
 * "codeID" and starts fetching the doctor team, then appends the user token, account and a random
 * uuid before loading the page. The web clients set loadFailed, and onPageFinished reads it to
 * show either the web view or the rl layout. The hardware back key and the back icon both go
 * through handleBackPress, and the help icon shows the team that loadDoctorTeam stored in
 * doctorTeams. onDestroy posts EventBus refresh events chosen by value and type.
 */
package com.hr.deanoffice.ui.xsmodule.xhrecruit;

import com.hr.deanoffice.ui.xsmodule.xochat.PopupDialog;
import com.hr.deanoffice.ui.activity.WebJsInterface;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.bean.XHDoctorTeamBean;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.http.HttpClientUtil;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.ui.activity.EmployeeActivity;
import com.hr.deanoffice.ui.view.DownloadDialog;
import com.hr.deanoffice.utils.LogUtil;
import com.hr.deanoffice.utils.TextScrollUtil;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.jsbridge.BridgeWebView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.functions.Action2;

public class XHWebActivity extends BaseActivity {
    public LoadingDialog progressDialog;
    @BindView(R.id.mWebView)
    BridgeWebView mWebView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rootll)
    LinearLayout rootll;
    @BindView(R.id.text_title)
    TextScrollUtil textTitle;
    private String unusedUrl = null;
    private String url;
    private String action;
    private String id;
    private String topFlow;
    private String draftId;
    private String examinationInfo;
    /**
     * Read from the "value" extra and defaults to 0. Only 1 or 2 make onDestroy post a notice
     * event.
     */
    private int value;
    private String path;
    private String type;
    private String urlId;
    /**
     * When this equals "true", the next back press is passed to the page's phoneBack() instead of
     * walking the web history, and the flag is then cleared.
     */
    private String jsBackFlag;
    private boolean loadFailed;

    private String itemCode = "";
    private String codeId = "";
    private DownloadDialog downloadDialog;
    private PopupDialog doctorDialog;
    /**
     * Filled by loadDoctorTeam and displayed by the help icon's dialog.
     */
    private ArrayList<XHDoctorTeamBean> doctorTeams = new ArrayList<>();

    DownloadDialog.DialogDismissListener dismissListener = new DownloadDialog.DialogDismissListener() {
        @Override
        public void onDismiss(DownloadDialog dialog) {
            //关闭下载框
            dialog.dismiss();
        }
    };

    private ExecutorService executor;

    /**
     * Exits when the web view has no history, or when its current URL equals urlPaht, the full URL
     * that init loaded. Otherwise it goes back one page. Example: starting page → link → back
     * shows the starting page again, and a second back then exits.
     */
    private void handleBack(int value, String urlPaht) {
        if (!TextUtils.equals("true", jsBackFlag)) {
            if (mWebView.canGoBack()) {
                String webUrl = mWebView.getUrl();
                if (webUrl.equals(urlPaht)) {
                    exitPage(value);
                } else {
                    mWebView.goBack();// 返回前一个页面
                }
            } else {
                exitPage(value);
            }
        } else {
            //返回键返回的js
            try {
                if (mWebView != null) {
                    // The javascript: call is posted to the web view's queue rather than run
                    // directly inside the back handling.
                    mWebView.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (mWebView != null) {
                                        mWebView.loadUrl("javascript:phoneBack()");
                                    }
                                }
                            });
                }
                // The flag is cleared right after the call is queued, so the page must set it
                // again for the next back press to reach phoneBack().
                jsBackFlag = "";
            } catch (Exception ignored) {

            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebViewClient webViewClient =
                new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (loadFailed) {
                            if (mWebView != null && rl != null) {
                                mWebView.setVisibility(View.GONE);
                                rl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mWebView != null && rl != null) {
                                mWebView.setVisibility(View.VISIBLE);
                                rl.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onReceivedError(
                            WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        // The failure is only recorded here. onPageFinished acts on it.
                        loadFailed = true;
                    }

                    @Override
                    public void onReceivedSslError(
                            WebView view, SslErrorHandler handler, SslError error) {
                        handleSslError(handler, error.getUrl());
                    }
                };
        mWebView.setWebViewClient(webViewClient);
        WebChromeClient webChromeClient =
                new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int progress) {
                        super.onProgressChanged(view, progress);
                        // The dialog is also dismissed at 100% progress, so it closes on whichever
                        // of the two callbacks comes first.
                        if (progress == 100) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        if (!TextUtils.isEmpty(title)) {
                            // A page title that contains "error", in any letter case, also counts
                            // as a failed load.
                            if (title.toLowerCase().contains("error")) {
                                loadFailed = true;
                            }
                        }
                    }
                };
        mWebView.setWebChromeClient(webChromeClient);
        if (mWebView != null) {
            WebSettings webSettings = mWebView.getSettings();
            if (webSettings != null) {
                webSettings.setJavaScriptEnabled(true);
                //添加android与js通信的接口
                mWebView.addJavascriptInterface(new WebJsInterface(this), "clickObj");
                webSettings.setAllowFileAccess(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setBlockNetworkImage(false);
                webSettings.setDefaultTextEncodingName("utf-8");
                webSettings.setSavePassword(false);
                //支持双击页面放大
                webSettings.setSupportZoom(true);
                //更大比例提供页面放大缩小功能
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                //支持自动适配大小
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webSettings.setDomStorageEnabled(true);
                // 不使用缓存
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // 设置可以支持localStorage
                webSettings.setDomStorageEnabled(true);
                // setMixedContentMode exists only from API 21 (Lollipop) on, hence the version
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //不加载不安全的脚本
                    webSettings.setMixedContentMode(
                            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
            }
        }
    }

    /**
     * Only the listed types use web history or the page's back handler. Every other type exits at
     * once. value is 1 for the hardware back key and 2 for the back icon.
     */
    private void handleBackPress(int value) {
        if (TextUtils.equals(type, "6")
                || TextUtils.equals(type, "7")
                || TextUtils.equals(type, "8")
                || TextUtils.equals(type, "9")
                || TextUtils.equals(type, "21")
                || TextUtils.equals(type, "22")
                || TextUtils.equals(type, "23")
                || TextUtils.equals(type, "24")
                || TextUtils.equals(type, "25")
                || TextUtils.equals(type, "110")
                || TextUtils.equals(type, "2500")) {
            handleBack(value, url);
        } else {
            exitPage(value);
        }
    }

    /**
     * value 1 calls the superclass onBackPressed directly, which skips this class's override and
     * so avoids calling handleBackPress again. Any other value simply finishes the activity.
     */
    private void exitPage(int value) {
        if (value == 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void handleSslError(final SslErrorHandler handler, String url) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpClientUtil.configure(builder);
        Request request = new Request.Builder().url(url).build();
        builder.build()
                .newCall(request)
                .enqueue(
                        new Callback() {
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
     * Builds the team popup from the given list. It shows the empty picture when the list is
     * empty, and tapping a row opens EmployeeActivity for that doctor.
     */
    private void showDoctorTeamDialog(final List<XHDoctorTeamBean> doctors) {
        View view = View.inflate(context, R.layout.xh_dialog_doctor_team, null);
        RecyclerView rv = view.findViewById(R.id.rv);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        FrameLayout fl = view.findViewById(R.id.fl);
        ImageView ivEmpty = view.findViewById(R.id.iv_empty);
        TextView tvError = view.findViewById(R.id.tv_error);
        if (doctors != null && doctors.size() > 0) {
            if (fl != null) {
                fl.setVisibility(View.GONE);
            }
            if (ivEmpty != null) {
                ivEmpty.setVisibility(View.GONE);
            }
            if (tvError != null) {
                tvError.setVisibility(View.GONE);
            }
        } else {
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


        rv.setLayoutManager(new LinearLayoutManager(context));
        XHDoctorTeamAdapter adapter = new XHDoctorTeamAdapter(context, doctors);
        adapter.setItemClickListener(new XHDoctorTeamAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, EmployeeActivity.class);
                // A null employee code is passed as an empty string.
                intent.putExtra("UserId", doctors.get(position).getEmplCode() == null ? "" : doctors.get(position).getEmplCode());
                intent.putExtra("isEmp", "is");
                startActivity(intent);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // doctorDialog is assigned below before the dialog is shown, so it is already set
                // by the time this click can happen.
                doctorDialog.dismiss();
            }
        });
        rv.setAdapter(adapter);
        doctorDialog = new PopupDialog(context, view);
        doctorDialog.show();

    }

    /**
     * Requests the team for the current itemCode and codeId. A "0" result with a non-empty list
     * replaces doctorTeams, and every other outcome leaves the list as it was. Nothing is
     * displayed here; the help icon shows the stored list later.
     */
    public void loadDoctorTeam(BaseActivity activity) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalId", "1");
        params.put("itemCode", itemCode);
        params.put("masterId", codeId);
        new DoctorTeamRequest(activity, params).execute(new Action2<List<XHDoctorTeamBean>, String>() {
            @Override
            public void call(List<XHDoctorTeamBean> list, String s) {
                // The result is dropped if the activity is already finishing.
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(s, "0")) {
                    if (list != null && list.size() > 0) {
                        doctorTeams.clear();
                        doctorTeams.addAll(list);
                    }
                } else if (TextUtils.equals(s, "1")) {
                } else {
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        handleBackPress(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xh_activity_web;
    }

    public void setJsBackFlag(String flag) {
        if (!TextUtils.isEmpty(flag)) {
            jsBackFlag = flag;
        }
    }

    public void setTitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            textTitle.setText(text);
        }
    }

    @Override
    protected void init() {
        // The loading dialog has to exist before initWebView, because the web clients dismiss it.
        executor = Executors.newFixedThreadPool(5);
        ///执行加载操作
        progressDialog = new LoadingDialog(context);
        progressDialog.show();
        //初始化WebView
        initWebView();
        urlId = getIntent().getStringExtra("url_id");
        type = getIntent().getStringExtra("type");
        itemCode = getIntent().getStringExtra("code");
        codeId = getIntent().getStringExtra("codeID");

        getIntent().getStringExtra("title");
        path = getIntent().getStringExtra("path");
        getIntent().getStringExtra("name");
        getIntent().getStringExtra("menuAlias");
        action = getIntent().getStringExtra("action");
        id = getIntent().getStringExtra("id");
        topFlow = getIntent().getStringExtra("topFlow");
        draftId = getIntent().getStringExtra("draftId");
        examinationInfo = getIntent().getStringExtra("examinationInfo");
        value = getIntent().getIntExtra("value", 0);
        // Marks the chat record for this url_id as read, when one is stored.
        if (urlId != null && !urlId.equals("")) {
            MessageRecord messageRecord = ChatDbManager.getInstance().findByTargetId(urlId);
            if (messageRecord != null) {
                messageRecord.setRead(true);
                ChatDbManager.getInstance().update(messageRecord);
            }
        }
        downloadDialog = new DownloadDialog(context, dismissListener);
        downloadDialog.init();
        downloadDialog.setCancelText("取消下载");

        if (TextUtils.equals(type, "28")) {
            textTitle.setText("招募详情");
            // Example: code "A1" and codeID "9" give base +
            // "medicineRecruit/queryMedicineRecruitView.action?hospitalId=1&itemCode=A1&id=9".
            // Because this URL already has a query, the parameters appended below can start with
            // "&".
            url = ServerConfig.getInstance().getBaseUrl() + "medicineRecruit/queryMedicineRecruitView.action?hospitalId=1&itemCode=" + itemCode + "&id=" + codeId;
            loadDoctorTeam(context);
        }
        // For any type other than "28", url is still null at this point, so no page is loaded.
        if (!TextUtils.isEmpty(url)) {
            if (mWebView != null) {
                // 日志中不输出用户凭证
                String logUrl = url;
                // The uuid is new for each launch, so every load gets a different URL. handleBack
                // compares the current page against this full string.
                url += "&user_token=" + UserUtils.getToken() + "&user_only_account=" +
                        UserUtils.getAccount() + "&uuid=" +
                        UUID.randomUUID().toString();
                mWebView.loadUrl(url);
                LogUtil.log("webview--->> url== " + logUrl);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The web view is removed from its parent before destroy is called on it.
            rootll.removeView(mWebView);
            mWebView.destroy();
        }
        // value 1 and 2 each post a "Notice_Refresh" event with their own notice type and with the
        // value as the event type.
        if (value == 1 || value == 2) {
            MessageEvent event = new MessageEvent("Notice_Refresh");
            event.setType(value);
            if (value == 1) {
                event.setNoticeType("Notice_New_Article");
            } else if (value == 2) {
                event.setNoticeType("Notice_New_Information");
            }
            EventBus.getDefault().post(event);
        }
        if (type != null && type.equals("6")) {
            MessageEvent event = new MessageEvent("Notice_Refresh");
            event.setNoticeType("Notice_Pending");
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
        // pauseTimers pauses JavaScript timers for all WebViews in the process, not just this one.
        // onResume turns them back on.
        mWebView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        mWebView.resumeTimers();
    }

    @OnClick({R.id.iv_back, R.id.iv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon passes 2, so exitPage calls finish instead of the superclass back
                // handling.
                handleBackPress(2);
                break;
            case R.id.iv_help:
                if (doctorTeams.size() >= 0) {
                    showDoctorTeamDialog(doctorTeams);
                } else {
                    loadDoctorTeam(context);
                }
                break;
        }
    }
}
