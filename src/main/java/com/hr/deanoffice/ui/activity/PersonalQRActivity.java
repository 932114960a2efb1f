/*
 * Shows the user's avatar twice and their name, and draws a QR code from the stored "empId" once
 * the image view has a measured size. The right title-bar button asks for permission through
 * PermissionHelper and then launches a scanner. handleScanResult treats the scanned text as a user
 * id. If ChatMessageDao already holds that friend it stops; otherwise it sends a JSON
 * friend-request message through FriendManager off the main thread, shows the result on the main
 * thread, and closes the screen.
 */
package com.hr.deanoffice.ui.activity;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MessageInfo;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.main.global.activity.HScanQRActivity;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.view.View.RoundedImageView;
import com.hr.deanoffice.utils.QRCodeGenerator;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.ChatMessageDao;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PersonalQRActivity extends BaseActivity {

    /**
     * Set after the first generation so the pre-draw listener, which stays registered and runs
     * before every frame, builds the QR code only once.
     */
    boolean qrGenerated = false;
    
    @BindView(R.id.personal_qr_img)
    ImageView mPersonalQRImg;
    @BindView(R.id.personal_qr_userimg)
    RoundedImageView mQRuserImg;
    @BindView(R.id.personal_qr_userimg2)
    RoundedImageView mQRuserImg2;
    @BindView(R.id.personal_qr_name)
    TextView mQRName;
    @BindView(R.id.topTitleBarView)
    TitleBarView mTitleBar;

    // 启动扫码并处理扫码结果
    private final ActivityResultLauncher<ScanOptions> qrScanLauncher = registerForActivityResult(
            new ScanContract(), this::handleScanResult);

    private void handleScanResult(ScanIntentResult result) {
        String scannedCode = result.getContents();
        // A cancelled scan returns null contents, which isEmpty treats as empty, so cancelling
        // shows the failure toast and keeps the screen open.
        if (TextUtils.isEmpty(scannedCode)) {
            ToastUtils.show("扫码失败，请重新扫码");
            return;
        }

        ChatMessageDao dao = ChatMessageDao.getInstance();
        // A non-null result means this id is already stored as a friend; the screen closes without
        // sending anything.
        if (dao.findFriend(UserUtils.getUserId(), scannedCode) != null) {
            ToastUtils.show("同一账号不能重复添加好友");
            finish();
            return;
        }
        
        // The MessageInfo and its JSON are built right away on the calling thread; only the map
        // step below runs on the io scheduler.
        Observable.just(JsonUtils.toJson(
                new MessageInfo(UserUtils.getUserId(), scannedCode, "msg_type_add_friend",
                        UserUtils.getUserName() + "添加您为好友", System.currentTimeMillis(), UserUtils.getUserName())))
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String filed) {
                        Logger2.log("-----------" + filed);
                        // The Boolean from sendMessage picks the toast text; the screen closes
                        // whichever way it went.
                        return FriendManager.getInstance().sendMessage(filed, scannedCode);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        ToastUtils.show(aBoolean ? "好友申请已发送" : "好友申请发送失败");
                        context.finish();
                    }
                });
    }


    @Override
    protected void init() {
        ImageLoader.loadAvatar(context,mQRuserImg);
        ImageLoader.loadAvatar(context,mQRuserImg2);
        mQRName.setText(UserUtils.getUserName());

        mPersonalQRImg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!qrGenerated) {
                    mPersonalQRImg.getMeasuredHeight();//等拿到大小后直接生成
                    // The width is used for both sides, so the code is square and fits the view's
                    // width.
                    int widthRaw = mPersonalQRImg.getMeasuredWidth();

                    QRCodeGenerator generator = new QRCodeGenerator();
                    generator.generate(SettingsStore.getInstance().getString("empId"),
                            mPersonalQRImg,
                            widthRaw,
                            widthRaw,
                            BitmapFactory.decodeResource(getResources(), R.drawable.chat_default_user_portrait));
                
                    qrGenerated = true;
                }

                // Returning true lets every frame draw, including the first one that triggered the
                // generation.
                return true;
            }
        });

        mTitleBar.setOnLeftClick(new TitleBarView.OnLeftClickListener() {
            @Override
            public void onClick(View leftImageView) {
                finish();
            }
        });

        mTitleBar.setOnRightClick(new TitleBarView.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean granted) {
                        // A null or false grant does nothing, so no scanner opens and no message
                        // is shown.
                        if (granted != null && granted == true) {
                            ScanOptions options = new ScanOptions().setCaptureActivity(HScanQRActivity.class);
                            // The scanner screen follows device rotation instead of staying in one
                            // orientation.
                            options.setOrientationLocked(false);
                            qrScanLauncher.launch(options);
                        }
                    }
                }, context);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_qr;
    }
}
