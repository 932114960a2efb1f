/*
 * Shows the signed-in employee's profile page and the actions offered from it. On setup the labels
 * are filled from locally stored values. A swipe refresh, once storage permission is granted,
 * fetches the employee record and writes each non-null field back to storage and to its label. The
 * avatar flow runs through onActivityResult: camera or gallery leads to a crop, and the crop
 * result is uploaded. That flow shares photoUri and avatarBitmap between the picker results and
 * uploadAvatar. An update badge is driven by a broadcast receiver and EventBus events, both
 * registered in initView and released in onDestroy; logout, offline-data download, QR and settings
 * screens are reached from click handlers.
 */
package com.hr.deanoffice.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.global.GlobalCache;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.bean.SetEmpInfo;
import com.hr.deanoffice.config.path.PathConfig;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.main.my.cerManager.MyCerManagerActivity;
import com.hr.deanoffice.net.request.EmployeeInfoRequest;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.MySettingActivity;
import com.hr.deanoffice.ui.activity.PersonalQRActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.ImageCompressor;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.ui.chat.util.ImagePicker;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.chat.util.UploadHelper;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.ui.view.dialog.ProgressDialog;
import com.hr.deanoffice.utils.DownloadTask;
import com.hr.deanoffice.utils.IdCardUtils;
import com.hr.deanoffice.utils.UserUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action0;
import rx.functions.Action1;

public class HomeMyFragment extends BaseFragment {
    @BindView(R.id.iv_my_avatar)
    ImageView ivMyAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_home_account)
    TextView tvHomeAccount;
    @BindView(R.id.tv_home_departement)
    TextView tvHomeDepartement;
    @BindView(R.id.tv_home_job_title)
    TextView tvHomeJobTitle;
    //小灵通号码
    @BindView(R.id.tv_mini_home_tel)
    TextView tv_mini_home_tel;
    @BindView(R.id.tv_home_tel)
    TextView tvHomeTel;
    @BindView(R.id.tv_home_num)
    TextView tvHomeNum;
    @BindView(R.id.tv_home_email)
    TextView tvHomeEmail;
    @BindView(R.id.rlHomeQrcode)
    ImageView rlHomeQrcode;
    @BindView(R.id.rlHomeNext)
    RelativeLayout rlHomeNext;
    @BindView(R.id.updateapp_red_view)
    View updateapp_red_view;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    /**
     * Created anew on each confirmed download; the listener callbacks read this field rather than
     * a local, so they act on whichever dialog was created last.
     */
    private ProgressDialog progressDialog;
    private BroadcastReceiver updateReceiver;
    /**
     * Set from the URI returned by ImagePicker.crop in onActivityResult; uploadAvatar stops with a
     * failure toast while it is null.
     */
    private Uri photoUri;
    /**
     * Bitmap taken from the crop result's "data" extra; when non-null, uploadAvatar writes it to a
     * new file instead of resolving photoUri to a path.
     */
    private Bitmap avatarBitmap;

    /**
     * Resolves a local file for the chosen avatar and uploads it. The path comes either from
     * saving avatarBitmap or from photoUri, and an empty path ends with a failure toast. The
     * network check comes after path resolution, so a bitmap is written to disk even when offline.
     * On success the URL is stored and the avatar reloaded.
     */
    private void uploadAvatar() {
        String filePath;

        if (photoUri == null) {
            showToast(getString(R.string.str_picture_upload_failed));
            return;
        }

        if (avatarBitmap != null) {
            // A random UUID name, e.g. "<uuid>.jpg", gives each upload its own file in
            // PathConfig.imageDir, so an earlier file is not overwritten.
            String fileName = UUID.randomUUID().toString() + ".jpg";
            filePath = ImageCompressor.saveBitmap(avatarBitmap, PathConfig.imageDir, fileName);
        } else {
            filePath = ImageLoader.getPathFromUri(activity, photoUri);
        }

        if (TextUtils.isEmpty(filePath)) {
            showToast(getString(R.string.str_picture_upload_failed));
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(APPApplication.getInstance())) {
            ToastUtils.show(getResources().getString(R.string.net_error));
            return;
        }

        UploadHelper.upload(filePath, 1, new ResultCallback<String>() {
            @Override
            public void onResult(String url) {
                // Only a result beginning with "http" counts as a URL, which covers both http and
                // https. "0" maps to the network-error toast; any other value is dropped without
                // feedback.
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    saveAvatarUrl(url);
                } else if (TextUtils.equals(url, "0")) {
                    ToastUtils.show(getResources().getString(R.string.net_error));
                }
            }
        });
    }

    /**
     * 获取员工信息并刷新界面
     */
    private void loadEmployeeInfo() {
        // Returns silently when offline, unlike the click actions, which show a toast; a refresh
        // then changes nothing.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            return;
        }
        EmployeeInfoRequest loader = new EmployeeInfoRequest((RxAppCompatActivity) getActivity()) {
        };
        loader.execute(new Action1<ArrayList<SetEmpInfo>>() {
            @Override
            public void call(ArrayList<SetEmpInfo> infos) {
                // Only the first record is used; a null or empty list leaves storage and labels
                // unchanged.
                if (infos == null || infos.size() <= 0) {
                    return;
                }
                SetEmpInfo emp = infos.get(0);
                if (emp == null) {
                    return;
                }
                // View updates are posted to the UI thread so they run on the main thread whatever
                // thread delivers the result.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //更新用户数据
                        String employee_name = emp.getEmployee_name();
                        // Each field is stored and shown only when non-null, so a missing field
                        // keeps the previous value. The label is read back from UserUtils after
                        // writing, so it shows the stored form.
                        if (employee_name != null) {
                            UserUtils.setEmployeeName(employee_name);
                            tvName.setText(UserUtils.getUserName());
                        }
                        String dept_name = emp.getVirtual_dept_name();
                        if (dept_name != null) {
                            UserUtils.setDeptName(dept_name);
                            tvHomeDepartement.setText(UserUtils.getDeptName());
                        }
                        String employee_title = emp.getEmployee_title();
                        if (employee_title != null) {
                            UserUtils.setJobTitle(employee_title);
                            tvHomeJobTitle.setText(UserUtils.getJobTitle());
                        }
                        String min_phone = emp.getMin_phone();
                        if (min_phone != null) {
                            SettingsStore.getInstance().put("min_phone", min_phone);
                            tv_mini_home_tel.setText(min_phone);
                        }
                        String mobile_number = emp.getEmployee_mobile();
                        if (mobile_number != null) {
                            SettingsStore.getInstance().put("mobile_number", mobile_number);
                            //获取本地记录的电话
                            mobile_number = SettingsStore.getInstance().getString("mobile_number");
                            if (mobile_number != null) {
                                StringBuffer sb = new StringBuffer();
                                // Both branches set the label through IdCardUtils.formatPhone, so
                                // a number of any length is displayed here.
                                if (mobile_number.length() == 11) {
                                    sb.append(mobile_number.substring(0, 3)).append("-").append(mobile_number.substring
                                            (3, 7))
                                            .append("-").append(mobile_number.substring(7));
                                    tvHomeTel.setText(IdCardUtils.formatPhone(mobile_number));
                                } else {
                                    tvHomeTel.setText(IdCardUtils.formatPhone(mobile_number));
                                }
                            }

                        }
                        String office_phone = emp.getEmployee_officephone();
                        if (office_phone != null) {
                            SettingsStore.getInstance().put("employee_officephone", office_phone);
                            tvHomeNum.setText(SettingsStore.getInstance().getString("employee_officephone"));
                        }
                        String employee_email = emp.getEmployee_email();
                        if (employee_email != null) {
                            UserUtils.setEmail(employee_email);
                            tvHomeEmail.setText(UserUtils.getEmail());
                        }
                        // Visibility flags are normalised to strings: 0 is stored as "0" and any
                        // other int, e.g. 2, as "1".
                        int official_phone_visible = emp.getM_office_phone_visible();
                        if (official_phone_visible == 0) {
                            SettingsStore.getInstance().put("office_phone_visible", "0");
                        } else {
                            SettingsStore.getInstance().put("office_phone_visible", "1");
                        }
                        int mobile_visible = emp.getM_mobile_visible();
                        if (mobile_visible == 0) {
                            SettingsStore.getInstance().put("mobile_visible", "0");
                        } else {
                            SettingsStore.getInstance().put("mobile_visible", "1");
                        }
                        int email_visible = emp.getM_email_visible();
                        if (email_visible == 0) {
                            SettingsStore.getInstance().put("email_visible", "0");
                        } else {
                            SettingsStore.getInstance().put("email_visible", "1");
                        }
                        // Unlike the three flags above, this flag is stored as returned, without
                        // being mapped to "0"/"1".
                        SettingsStore.getInstance().put("smallphone_visible", emp
                                .getM_min_phone_visible());
                        //头像加载
                        String avatar = emp.getEmployee_photo();
                        // A null or empty photo URL keeps the current avatar; otherwise the URL is
                        // stored and the image reloaded.
                        if (!TextUtils.isEmpty(avatar)) {
                            saveAvatarUrl(avatar);
                        }
                        // The ID card value is saved unconditionally, including when it is null.
                        UserUtils.saveIdCard(emp.getEmployee_identitycard());
                    }
                });

            }
        });
    }

    /**************注册接收器************/
    private void registerUpdateReceiver() {
        //接收升级广播
        updateReceiver = new BroadcastReceiver() {
            // Reacts only to the update action and recomputes the badge from
            // UserUtils.hasNewVersion rather than trusting any extras.
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                // The filter already limits delivery to this action; this check also returns on a
                // null action.
                if (action == null || !action.equals("com.hr.deanoffice.update")) {
                    return;
                }
                refreshUpdateBadge();
            }
        };

        IntentFilter filter = new IntentFilter("com.hr.deanoffice.update");
        // Registered on the application context rather than the activity; onDestroy unregisters it
        // through the same context.
        APPApplication.getInstance().registerReceiver(updateReceiver, filter);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        //加载头像
        loadAvatar();
        //给用户信息赋值
        tvName.setText(UserUtils.getUserName());
        tvHomeAccount.setText(UserUtils.getAccount());
        tvHomeDepartement.setText(UserUtils.getDeptName());
        tvHomeJobTitle.setText(UserUtils.getJobTitle());
        tv_mini_home_tel.setText(SettingsStore.getInstance().getString("min_phone"));
        //获取本地记录的电话
        String mobile_number = null;
        mobile_number = SettingsStore.getInstance().getString("mobile_number");
        // The mobile label is set here only when the stored number has exactly 11 characters.
        // Other lengths leave the label unset until loadEmployeeInfo runs, which formats any
        // length.
        if (mobile_number != null) {
            StringBuffer sb = new StringBuffer();
            if (mobile_number.length() == 11) {
                sb.append(mobile_number.substring(0, 3)).append("-").append(mobile_number.substring(3, 7)).append("-")
                        .append
                                (mobile_number.substring(7));
                tvHomeTel.setText(IdCardUtils.formatPhone(mobile_number));
            }
        }
        tvHomeNum.setText(SettingsStore.getInstance().getString("employee_officephone"));
        tvHomeEmail.setText(UserUtils.getEmail());

        //检查新版本，显示小红点
        refreshUpdateBadge();

        //注册更新广播接收器
        registerUpdateReceiver();
    }

    /**
     * Shows the red dot when UserUtils reports a new version and hides it otherwise. The version
     * EventBus events set the same view directly without calling this.
     */
    private void refreshUpdateBadge() {
        if (isDetached()) {
            return;
        }
        if (UserUtils.hasNewVersion()) {
            updateapp_red_view.setVisibility(View.VISIBLE);
        } else {
            updateapp_red_view.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation, then sends the "com.android.broadcast_init_menu" broadcast and shows
     * a toast. The fragment itself clears no stored user data.
     */
    private void logout() {
        new ConfirmDialog(getActivity(), 1)
                .setTitle(getString(R.string.str_logout_confirm_title))
                .setMessage(getString(R.string.str_logout_confirm_content))
                .onConfirm(new Action0() {
            @Override
            public void call() {
                getActivity().sendBroadcast(new Intent("com.android.broadcast_init_menu"));
                ToastUtils.showLong(getString(R.string.str_logout_success));
            }
        });
    }

    /**
     * Hands the URL to ChatHelper and then reloads the avatar view, so a new upload or a refreshed
     * record redraws at once.
     */
    private void saveAvatarUrl(String avatarUrl) {
        ChatHelper.getInstance().setAvatarUrl(avatarUrl);
        loadAvatar();
    }

    private void loadAvatar() {
        ImageLoader.loadAvatar(getActivity(), ivMyAvatar);
    }


    /**
     * Confirms, then starts the offline database download. The "downdb" entry in
     * GlobalCache.downloadMap acts as a running-download guard: a non-null entry means a download
     * is in progress, so a second confirm starts nothing. Success and error both put null back,
     * which reopens the guard.
     */
    private void downloadOfflineData() {
        new ConfirmDialog(getActivity(), 1)
                .setTitle(getString(R.string.download_config))
                .setMessage(getString(R.string.download_config_tip))
                .onConfirm(new Action0() {
            @Override
            public void call() {
                // GlobalCache.downloadMap holds the offline-database download under the key
                // "downdb".
                HashMap<Object, DownloadTask> downloadTasks = GlobalCache.downloadMap;
                // The dialog is built before the guard check; if a download is already running it
                // is dismissed and no new download starts.
                progressDialog = new ProgressDialog((BaseActivity) getActivity());
                progressDialog.setMessage(getString(R.string.download_progress));

                DownloadTask downloadTask = downloadTasks.get("downdb");
                if (downloadTask != null) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    return;
                }
                downloadTask = DownloadTask.create();
                // The task is put in the map before start, so a repeated confirm already sees the
                // slot as taken.
                downloadTasks.put("downdb", downloadTask);
                downloadTask.start();
                downloadTask.setListener(new DownloadTask.DownloadListener() {
                    @Override
                    public void onProgress(int percent) {
                        if (progressDialog != null) {
                            progressDialog.setProgress(percent);
                        }
                    }

                    @Override
                    public void onError() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.show(getResources().getString(R.string.download_fail));
                        // Storing null rather than removing the key is enough, because the guard
                        // only tests get("downdb") for null.
                        GlobalCache.downloadMap.put("downdb", null);
                    }

                    @Override
                    public void onSuccess() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.show(getResources().getString(R.string.downloaded));
                        GlobalCache.downloadMap.put("downdb", null);
                    }
                });
            }
        });
    }

    /**
     * 显示提示
     *
     * @param content
     */
    private void showToast(String content) {
        ToastUtils.show(content);
    }

    /**
     * Setup order matters: the EventBus registration here pairs with the unregister in onDestroy,
     * and initViews must run after the views are bound because it writes to them.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(imgLogo);
        //注册 注册后才能接收到消息
        EventBus.getDefault().register(this);
        initViews();
        swip.setColorSchemeResources(R.color.chart_title);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, so the refresh runs without a visible indicator.
                // Storage permission gates the employee-info request, and a denied or null result
                // does nothing.
                swip.setRefreshing(false);
                PermissionHelper.getInstance().requestStoragePermission(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean isOpen) {
                        if (isOpen != null && isOpen) {
                            loadEmployeeInfo();
                        }
                    }
                }, getActivity());
            }
        });
        // Fully transparent. It is set again in onResume so it is restored each time
        // the fragment returns to the foreground.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

    }

    /**
     * Drives the avatar flow. Camera (257) and gallery (258) each start a crop with request code
     * 260, and the crop result (260) triggers the upload. Any non-OK result, such as a cancel, is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 拍照
            case 257:
                // ImageLoader.cacheDir is cleared and recreated before the crop is started with a
                // file URI of that directory; the URI returned by ImagePicker.crop becomes
                // photoUri.
                ImageLoader.clearDir(activity, ImageLoader.cacheDir);
                File dir = new File(ImageLoader.cacheDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                Uri uri = Uri.fromFile(dir);
                photoUri = ImagePicker.crop(uri, this, 260);
                break;
            // 相册
            case 258:
                if (data != null && !"".equals(data)) {
                    Uri selectedUri = data.getData();
                    photoUri = ImagePicker.crop(selectedUri, this, 260);
                }
                break;
            // 裁剪
            case 260:
                // A crop that returns its image in the "data" extra is uploaded from avatarBitmap;
                // without extras the upload falls back to the file at photoUri, and a null
                // photoUri ends quietly.
                Bundle bundle = data != null ? data.getExtras() : null;
                if (bundle != null) {
                    avatarBitmap = bundle.getParcelable("data");
                    uploadAvatar();
                } else {
                    try {
                        if (photoUri == null) {
                            return;
                        }
                        uploadAvatar();
                    } catch (Exception ignored) {
                    }
                }
                break;
        }
    }

    /**
     * Dispatches all six bound clicks by view id. Avatar, logout and download check the network
     * first and then ask for a permission before acting.
     */
    @OnClick({R.id.rlHomeQrcode, R.id.rlHomeNext, R.id.iv_my_avatar, R.id.tv_home_logout, R
            .id.tv_home_download, R.id.tv_home_certificate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_my_avatar:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.show(getActivity().getResources().getString(R.string.net_error));
                    return;
                }
                try {
                    // After permission is granted, a type-2 ConfirmDialog offers camera or
                    // gallery. A callback result of 0 opens the picker with request code 257 or
                    // 258, which onActivityResult expects.
                    PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean isOpen) {
                            if (null != isOpen && isOpen) {
                                new ConfirmDialog(getActivity(), 2)
                                        .setOnCameraSelected
                                                (new ResultCallback<Integer>() {
                                                    @Override
                                                    public void onResult(Integer result) {
                                                        if (result != null && result
                                                                == 0) {
                                                            ImagePicker.openCamera(HomeMyFragment
                                                                            .this,
                                                                    257);
                                                        }
                                                    }
                                                })
                                        .setOnGallerySelected(new ResultCallback<Integer>() {
                                            @Override
                                            public void onResult(Integer result) {
                                                if (result != null && result == 0) {
                                                    ImagePicker.openGallery(HomeMyFragment.this,
                                                            258);
                                                }
                                            }
                                        });
                            }
                        }
                    }, getActivity());
                } catch (Exception e) {
                }
                break;
            case R.id.rlHomeQrcode:
                startActivity(new Intent(getActivity(), PersonalQRActivity.class));
                break;
            case R.id.rlHomeNext:
                startActivity(new Intent(getActivity(), MySettingActivity.class));
                break;
            case R.id.tv_home_logout:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.show(getResources().getString(R.string.net_error));
                    return;
                }
                try {
                    PermissionHelper.getInstance().requestStoragePermission(new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean isOpen) {
                            if (isOpen != null && isOpen) {
                                logout();
                            }
                        }
                    }, getActivity());
                } catch (Exception e) {
                }
                break;
            case R.id.tv_home_download:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.show(getResources().getString(R.string.net_error));
                    return;
                }
                try {
                    PermissionHelper.getInstance().requestStoragePermission(new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean isOpen) {
                            if (isOpen != null && isOpen) {
                                downloadOfflineData();
                            }
                        }
                    }, getActivity());
                } catch (Exception e) {
                }
                break;
            case R.id.tv_home_certificate:
                // Unlike the avatar, logout and download actions, the certificate screen is opened
                // without a network check.
                PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean isOpen) {
                        if (isOpen) {
                            startActivity(new Intent(activity, MyCerManagerActivity.class));
                        }
                    }
                }, activity);
                break;
        }
    }

    /**
     * The receiver is unregistered only if it was created, since registerUpdateReceiver runs only
     * through initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (updateReceiver != null) {
            APPApplication.getInstance().unregisterReceiver(updateReceiver);
        }
    }

    //此方法是让外部调用使 fragment做一件事情，当然也可以在fragment中自己做一件事直接调用即可
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        if (event.getMessage().equals("email_bind")) {
            tvHomeEmail.setText(UserUtils.getEmail());
        }
        if (event.getMessage().equals("version_no_upgrade")) {
            updateapp_red_view.setVisibility(View.GONE);
        }
        if (event.getMessage().equals("version_upgrade")) {
            updateapp_red_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_my;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
