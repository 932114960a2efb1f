/*
 * Lets the user draw a gesture password twice and, when both drawings match, sends it to the
 * server and then saves it locally. The "Guesture" intent extra picks the mode: "0" resets the
 * gesture and also sends the stored account password, while "1" sets it with only the account.
 * init reads that mode, shows the avatar and title, and then builds the lock view. The path
 * listener counts drawings in inputCount and keeps the first drawing in firstGesture until the
 * second one arrives. On a successful server reply the gesture is written to SettingsStore and the
 * screen closes.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.network.request.ResetGestureRequest;
import com.hr.deanoffice.net.request.SetGestureRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.View.Drawl;
import com.hr.deanoffice.ui.view.View.GuestureLockView;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.utils.UserUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class PersonalSetGuestureActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.tv_title_content)
    TextView tv_title_content;

    @BindView(R.id.tv_forget_guesture)
    TextView tv_forget_guesture;
    @BindView(R.id.user_img)
    CircularImage userImg;
    @BindView(R.id.qh_user)
    TextView qhUser;
    /**
     * The two drawn paths are compared once the second drawing completes; each is the string the
     * lock view hands to onPathComplete.
     */
    private String secondGesture;
    private String firstGesture;
    @BindView(R.id.gesturelock)
    FrameLayout mFrameLayout;
    GuestureLockView lockView;
    /**
     * Counts finished drawings. A count of 1 stores the first path and 2 triggers the comparison.
     * A mismatch sets it back to 0.
     */
    private int inputCount = 0;
    /**
     * Mode taken from the intent: "0" means reset and "1" means set. init and initGestureLock both
     * branch on it.
     */
    private String guestureType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_guesture_set;
    }


    @Override
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void init() {
        guestureType = getIntent().getStringExtra("Guesture");
        // The avatar file is the account name plus ".png" under the avatar directory; when no such
        // file exists the app icon is shown instead.
        File down_png = new File(AppConstants.avatarDir, UserUtils.getAccount() + ".png");
        if (down_png.exists()) {
            ImageLoader.load(context, down_png.getAbsolutePath(), userImg);
        } else {
            userImg.setImageResource(R.drawable.icon_app);
        }
        // Both known modes hide the forgot-gesture and switch-user texts and differ only in their
        // title. Any other value leaves the layout's defaults in place.
        if(guestureType.equals("0")){
            Logger2.log("传过来的数据------------->"+guestureType);
            tv_title_content.setText("重置手势密码");
            tv_forget_guesture.setVisibility(View.GONE);
            qhUser.setVisibility(View.GONE);
        }
        if(guestureType.equals("1")){
            tv_title_content.setText("设置手势密码");
            tv_forget_guesture.setVisibility(View.GONE);
            qhUser.setVisibility(View.GONE);
        }
        mFrameLayout = (FrameLayout) findViewById(R.id.gesturelock);
        initGestureLock(guestureType);
    }

    /**
     * Builds the lock view with a listener that runs the two-step confirmation, then attaches it
     * to the gesture container. The type decides which request a matching pair triggers; a value
     * other than "0" or "1" sends nothing.
     */
    private void initGestureLock(final String type) {
        lockView = new GuestureLockView(context, new Drawl.PathListener() {
            @Override
            public void onPathComplete(final String gesture) {
                // Example: draw "1235", so the count is 1 and the path is kept; draw "1236", so
                // the count is 2 and the paths differ. The count goes back to 0, so the next
                // drawing becomes a new first entry.
                inputCount += 1;
                if (inputCount == 1) {
                    firstGesture = gesture;
                    ToastUtils.show("请再次输入您的手势密码");
                }
                if (inputCount == 2) {
                    secondGesture = gesture;
                    if (firstGesture.equals(secondGesture)) {//两次输入的手势密码相等的时候
                        // A reset sends the account, the stored login password and the new
                        // gesture. A set sends only the account and the gesture.
                        if(type.equals("0")){//重置手势密码
                            Map<String,Object> params = new HashMap<String, Object>();
                            params.put("account",UserUtils.getAccount());
                            params.put("user_password",UserUtils.getPassword());
                            params.put("gesture_psw",gesture);
                            new ResetGestureRequest(context,params).execute(new Action1<String>() {
                                  @Override
                                  public void call(String s) {
                                      ToastUtils.show("重置成功");
                                      // The gesture is saved locally only inside the success
                                      // callback, after the server has accepted it.
                                      SettingsStore.getInstance().put("Guesture",gesture);
                                      finish();
                                  }
                              }
                            );
                        }
                        if(type.equals("1")){//设置手势密码
                            Map<String,Object> params = new HashMap<String, Object>();
                            params.put("account",UserUtils.getAccount());
                            params.put("gesture_psw",gesture);
                            new SetGestureRequest(context,params).execute(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    ToastUtils.show("绘制成功");
                                    SettingsStore.getInstance().put("Guesture",gesture);
                                    finish();
                                }
                            });

                        }
                    } else {
                        // The count returns to 0, so the user must draw the gesture twice again
                        // from the start.
                        ToastUtils.show("两次输入的密码不一致，请重新设置");
                        inputCount = 0;
                    }
                }
            }


        });
        // The lock view only appears once it is placed inside the bound frame layout.
        lockView.setParentView(mFrameLayout);
    }


}
