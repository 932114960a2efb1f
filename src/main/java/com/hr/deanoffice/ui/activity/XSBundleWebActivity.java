/*
 * Hosts a JavaScript-bridge web page. init reads the title, URL and mode from the launching
 * intent, configures the WebView, appends user parameters to the URL, loads it and registers
 * handlers the page can call. Page-load errors set hasError, which decides whether the error
 * layout replaces the web view and how back is handled. The page's pickImage call offers camera or
 * gallery; the result returns through onActivityResult to uploadPictures, which compresses and
 * uploads on a worker thread and reports each stored image back to the page. A broadcast receiver
 * registered in init and removed in onDestroy forwards refresh messages to the page.
 */
package com.hr.deanoffice.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.utils.LogUtil;
import com.hr.deanoffice.http.HttpClientUtil;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.ImageCompressor;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.chat.util.UploadHelper;
import com.hr.deanoffice.ui.view.DownloadDialog;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.TextScrollUtil;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.jsbridge.BridgeCallback;
import com.hr.deanoffice.utils.jsbridge.BridgeHandler;
import com.hr.deanoffice.utils.jsbridge.BridgeWebView;
import com.hr.deanoffice.utils.jsbridge.BridgeWebViewClient;
import com.hr.deanoffice.utils.jsbridge.DefaultJsHandler;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class XSBundleWebActivity extends BaseActivity {
	@BindView(R.id.textTitle)
	TextScrollUtil textTitle;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.webView)
	BridgeWebView mWebView;
	@BindView(R.id.rl)
	RelativeLayout rl;
	@BindView(R.id.progressBar)
	ProgressBar progressBar;
	/**
	 * title and path come from the intent bundle and are never null after init, because both pass
	 * through nullToEmpty.
	 */
	private String title;
	private String path;
	/**
	 * Page mode read from the intent. With 1, a data model is sent to the page on start. With 2,
	 * the page handles back. Any other value, including the 0 returned when the key is missing,
	 * clears the cache and finishes on back.
	 */
	private int type;
	private String dataString;
	// 标记是否加载出错
	private boolean hasError;
	private DownloadDialog downloadDialog;
	private LoadingDialog progressDialog;
	/**
	 * Path handed over by the camera callback; it must be set before the camera result reaches
	 * onActivityResult.
	 */
	private String picturePath;
	private BroadcastReceiver receiver;

	/**
	 * 上传图片
	 */
	private void uploadPictures(final ArrayList<String> paths) {
		// Null or empty input does nothing and shows no progress dialog.
		if (paths != null && paths.size() > 0) {
			// Checked before the dialog appears, so an offline attempt shows only the error toast.
			if (!NetworkUtils.isNetworkAvailable(context)) {
				String error = getString(R.string.public_net_error);
				showError(error);
				return;
			}

			if (progressDialog == null)
				progressDialog = new LoadingDialog(this);
			progressDialog.show();

			// Compression and upload run off the UI thread; each call creates its own
			// single-thread executor.
			Executors.newSingleThreadExecutor().execute(new Runnable() {
				@Override
				public void run() {
					ArrayList<String> compressPaths = new ArrayList<>();
					for (int i = 0; i < paths.size(); i++) {
						String path = paths.get(i);
						// Empty paths and images that fail to compress are dropped silently, so
						// three inputs with one failed compression upload two files.
						if (!TextUtils.isEmpty(path)) {
							String compressPath = ImageCompressor.compress(path, 2);
							if (!TextUtils.isEmpty(compressPath)) {
								compressPaths.add(compressPath);
							}
						}
					}

					for (int i = 0; i < compressPaths.size(); i++) {
						String url = UploadHelper.BASE_URL + "savePic.action";
						// Uploads run one after another in list order, and each reply is parsed as
						// JSON.
						String result = UploadHelper.uploadFile(url, new File(compressPaths.get(i)), 2);
						try {
							JSONObject object = new JSONObject(result);
							String code = object.getString("resCode");
							// A resCode of "0" means the image was stored. Its data goes to the
							// page once per image, on the UI thread because the bridge call
							// touches the WebView.
							if (TextUtils.equals(code, "0")) {
								final String data = object.getString("data");
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										mWebView.callHandler("upLoadImageSuccess", data, new BridgeCallback() {
											@Override
											public void onCallBack(String data) {
											}
										});
									}
								});
							} else {
								String msg = getString(R.string.image_upload_failure);
								showError(msg);
								// The first failed or unparsable reply stops the loop. Later
								// images are not uploaded, while earlier ones were already
								// reported to the page. showError also closes the dialog.
								return;
							}
						} catch (Exception e) {
							String msg = getString(R.string.image_upload_failure);
							showError(msg);
							return;
						}
					}

					// Reached only when every upload succeeded, including the case where nothing
					// survived compression.
					hideProgress();
				}
			});
		}
	}

	private void hideProgress() {
		// Posted to the UI thread because it is also called from the upload worker.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(progressDialog != null && progressDialog.isShowing()){
					progressDialog.dismiss();
				}
			}
		});
	}

	private void handleBack() {
		// In mode 2 a loaded page receives muiBack and decides for itself, so the activity stays
		// open. After a load error the page cannot answer, so the activity finishes.
		if (type == 2) {
			if (hasError) {
				finish();
			} else {
				mWebView.callHandler("muiBack", "", new BridgeCallback() {
					@Override
					public void onCallBack(String data) {

					}
				});
			}
		} else {
			// Other modes clear the WebView cache, disk files included, before closing.
			mWebView.clearCache(true);
			finish();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void init() {
		mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Page callbacks can arrive after destruction; the guard avoids touching released
				// views.
				if (isDestroyed()) {
					return;
				}
				// hasError, set by onReceivedError or an error title and not cleared anywhere
				// here, picks between the web view and the error layout rl.
				if (hasError) {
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
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				hasError = true;
			}

			@Override
			public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
				// The WebView's choice is delegated to an OkHttp request for the same URL, built
				// with the app's configured client.
				handleSslError(handler, error.getUrl());
			}

		});
		mWebView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// The bar hides at 100 and otherwise shows the current value; for example, 40
				// shows 40 and 100 hides it.
				if (newProgress == 100) {
					if (progressBar != null) {
						progressBar.setVisibility(View.GONE);
					}
				} else {
					if (progressBar != null) {
						progressBar.setVisibility(View.VISIBLE);
						progressBar.setProgress(newProgress);
					}
				}
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// The match ignores case, so titles such as "404 Error" or "Server ERROR page"
				// both mark the load as failed.
				if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
					hasError = true;
				}
			}
		});

		// 设置 WebView 属性，能够执行Javascript脚本
		WebSettings webSettings = mWebView.getSettings();
		if (webSettings != null) {
			// The bridge calls need JavaScript to be enabled.
			webSettings.setJavaScriptEnabled(true);
			webSettings.setSupportZoom(true); // 支持缩放
			webSettings.setBuiltInZoomControls(true); // 显示缩放工具
			webSettings.setDisplayZoomControls(false); // 不显示自带的缩放工具
			webSettings.setUseWideViewPort(true); // 扩大比例的缩放
			webSettings.setLoadWithOverviewMode(true); // 自适应屏幕
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			webSettings.setDomStorageEnabled(true); // DOM storage API功能
			// Mixed-content mode exists only from Lollipop, so older versions skip it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 兼容http与https
			}
		}

		dismissListener = new DownloadDialog.DialogDismissListener() {
			@Override
			public void onDismiss(DownloadDialog dialog) {
				// The listener simply closes the dialog it is given.
				dialog.dismiss();
			}
		};
		downloadDialog = new DownloadDialog(context, dismissListener);
		downloadDialog.init();
		downloadDialog.setCancelText("取消下载");

		// getBundleExtra returns null when the intent has no "bundle_login" bundle, so init
		// requires that bundle to be present.
		title = StringUtils.nullToEmpty(getIntent().getBundleExtra("bundle_login").getString("title_bundle_web"));
		path = StringUtils.nullToEmpty(getIntent().getBundleExtra("bundle_login").getString("path_bundle_web"));
		type = getIntent().getBundleExtra("bundle_login").getInt("type_bundle_web");
		textTitle.setText(title);
		// Both branches leave the right button hidden; the file-title case only prepares its text
		// and colour.
		if (title.equals(getString(R.string.contant_file))) {
			tvRight.setText("下载");
			tvRight.setTextColor(getResources().getColor(R.color.button_blue));
			tvRight.setVisibility(View.GONE);
		}  else {
			tvRight.setVisibility(View.GONE);

		}
		mWebView.setDefaultHandler(new DefaultJsHandler());

		// An empty path loads nothing, leaving the web view blank.
		if (!TextUtils.isEmpty(path)) {
			String url = appendUserParams(path);
			mWebView.loadUrl(url);
			LogUtil.log("webview-->> url== " + path);
		}
		// The data model is handed to the bridge right after loadUrl, before onPageFinished has
		// run. It is passed exactly as sent in the intent.
		if (type == 1) {
			dataString = getIntent().getBundleExtra("bundle_login").getString("string_bundle_web");
			mWebView.callHandler("getDataModel", dataString, new BridgeCallback() {
				@Override
				public void onCallBack(String data) {

				}
			});
		}
		// 返回
		mWebView.registerHandler("back", new BridgeHandler() {
			@Override
			public void handle(String data, BridgeCallback function) {
				// This handler and the four before it ignore calls after destruction and otherwise
				// close the activity, whatever data the page sends.
				if (isDestroyed())
					return;
				finish();
			}
		});
		//暂不保存(关闭页面)
		mWebView.registerHandler("doNotSave", new BridgeHandler() {
			@Override
			public void handle(String data, BridgeCallback function) {
				if (isDestroyed())
					return;
				finish();
			}
		});
		//保存成功(关闭页面)
		mWebView.registerHandler("saveQuestionSuccess", new BridgeHandler() {
			@Override
			public void handle(String data, BridgeCallback function) {
				if (isDestroyed())
					return;
				finish();
			}
		});
		//问题提交成功(关闭页面)
		mWebView.registerHandler("commitQuestionSuccess", new BridgeHandler() {
			@Override
			public void handle(String data, BridgeCallback function) {
				if (isDestroyed())
					return;
				finish();
			}
		});
		//返回上一层(关闭页面)
		mWebView.registerHandler("backPage", new BridgeHandler() {
			@Override
			public void handle(String data, BridgeCallback function) {
				if (isDestroyed())
					return;
				finish();
			}
		});
		//动态设置标题
		mWebView.registerHandler("setTitleName", new BridgeHandler() {
			@Override
			public void handle(String data, BridgeCallback function) {
				if (isDestroyed())
					return;
				// Empty data keeps the current title.
				if (!TextUtils.isEmpty(data)) {
					textTitle.setText(data);
				}
			}

		});
		// 注册广播
		registerBroadcast();
		// 注册图片选取
		registerPickImage();
	}

	private String appendUserParams(String url) {
		// A fresh UUID is made on each call, so two loads of the same path get different URLs.
		// Token and account are read when the URL is built.
		String params = "user_token=" + UserUtils.getToken() +
				"&user_only_account=" + UserUtils.getAccount() +
				"&uuid=" + UUID.randomUUID().toString();
		// For example, "page" becomes "page?user_token=...", and "page?id=3" becomes
		// "page?id=3&user_token=...".
		if (url.contains("?")) {
			return url + "&" + params;
		} else {
			return url + "?" + params;
		}
	}

	/**
	 * 接收广播
	 */
	private void registerBroadcast() {
		// 注册广播
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent == null) {
					return;
				}
				String action = intent.getAction();
				if (action == null) {
					return;
				}
				// Broadcasts arriving while the activity is finishing are dropped, as are intents
				// without an action.
				if (isFinishing()) {
					return;
				}
				if (action.equals("doctor_customer_service_refresh")) {
					// The intent_url extra goes to the page's getMessage handler; a missing extra
					// forwards null.
					String url = intent.getStringExtra("intent_url");
					mWebView.callHandler("getMessage", url, new BridgeCallback() {
						@Override
						public void onCallBack(String data) {

						}
					});
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("doctor_customer_service_refresh");
		// Registered once in init and paired with unregisterReceiver in onDestroy.
		registerReceiver(receiver, filter);
	}

	DownloadDialog.DialogDismissListener dismissListener;

	@OnClick(R.id.back)
	public void onClick(View view) {
		// Only R.id.back is bound to this method, so the default branch does nothing.
		switch (view.getId()) {
			case R.id.back:
				handleBack();
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Hardware back and the title-bar back both go through handleBack, so mode 2 pages get
		// muiBack either way.
		handleBack();
	}

	private void handleSslError(final SslErrorHandler handler, final String url) {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		HttpClientUtil.configure(builder);
		OkHttpClient client = builder.build();

		Request request = new Request.Builder()
				.url(url)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// A network failure cancels the page load. Any response, whatever its status code,
				// lets it proceed.
				handler.cancel();
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				handler.proceed();
			}
		});
	}


	private void showError(String message) {
		// Also called from the upload worker thread; hideProgress posts the dismissal to the UI
		// thread.
		ToastUtils.show(message);
		hideProgress();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// receiver stays null only if init never reached registerBroadcast.
		if(receiver != null){
			unregisterReceiver(receiver);
		}
	}

	/**
	 * 注册图片选取的代理
	 */
	private void registerPickImage() {
		mWebView.registerHandler("pickImage", new BridgeHandler() {
			@Override
			public void handle(String data, BridgeCallback function) {
				if (isDestroyed()) {
					return;
				}
				// The camera and gallery choices each act only when their callback reports 0.
				new ConfirmDialog(context, 2)
						.setOnCameraSelected(new ResultCallback<Integer>() {
							@Override
							public void onResult(Integer result) {
								if (result == 0) {
									ChatHelper.getInstance().takePhoto(context, new ResultCallback<String>() {
										@Override
										public void onResult(String result) {
											// Stored for onActivityResult, which uploads it when
											// the camera result arrives.
											picturePath = result;
										}
									});
								}
							}
						})
						.setOnGallerySelected(new ResultCallback<Integer>() {
							@Override
							public void onResult(Integer result) {
								if (result == 0) {
									// The picked images come back through onActivityResult under
									// the gallery code and are read with getPickedImages.
									ChatHelper.getInstance().selectImages(context, 1);
								}
							}
						});
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_bundle_web;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// 拍照
				case 257:
					ArrayList<String> list = new ArrayList<>();
					// A one-item list. If picturePath was never set, uploadPictures skips the null
					// entry as empty, shows and then closes the dialog, and uploads nothing.
					list.add(picturePath);
					uploadPictures(list);
					break;
				// 相册选取
				case 258:
					uploadPictures(ChatHelper.getInstance().getPickedImages(context, data));
					break;
			}
		}
	}
}
