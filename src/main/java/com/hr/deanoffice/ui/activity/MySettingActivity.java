/*
 * Settings screen with local notification switches, contact-visibility switches synced with the
 * server, and links to password, gesture, text size, cache clearing, update check and logout. init
 * first reads the isUpdateSize extra and the sound and vibration switches, then refreshSettings
 * mirrors stored visibility values into the toggles and shows the version and cache size. A
 * visibility click sends the flipped value to the server and stores it locally only in the success
 * callback. When the screen was opened with the text-size flag, leaving goes through MainActivity
 * instead of a plain finish.
 */
package com.hr.deanoffice.ui.activity;

import android.app.Service;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.CacheManager;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.http.request.VisibilityUpdateRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.AppInfoUtils;
import com.hr.deanoffice.utils.SessionManager;
import com.hr.deanoffice.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 我的设置
 */
public class MySettingActivity extends BaseActivity {

    @BindView(R.id.setting_notification_msg_sound)
    ToggleButton personalMsgSound;
    @BindView(R.id.setting_notification_msg_zhendong)
    ToggleButton personalMsgZhendong;
    /**
     * This and the next three toggles are checked when their stored visibility value is "0" and
     * unchecked for any other value.
     */
    @BindView(R.id.personal_cellphone)
    ToggleButton  personalCellphone;
    @BindView(R.id.personal_office_phone)
    ToggleButton  personalOfficePhone;
    @BindView(R.id.personal_smallphone)
    ToggleButton  personal_smallphone;
    @BindView(R.id.personal_email)
    ToggleButton  personalEmail;
    /**
     * Despite its id, this text shows the app version name, which showAppInfo sets.
     */
    @BindView(R.id.rl_update_app)
    TextView appcodeName;
    /**
     * Red dot made visible only when UserUtils.hasNewVersion reports true.
     */
    @BindView(R.id.updateapp_red_two)
    View updateapp_red_two;
    @BindView(R.id.clear)
    RelativeLayout clear;
    @BindView(R.id.cachenum)
    TextView cacheNum;
    /**
     * Passed to the cache-clearing ConfirmDialog, while the logout dialog is built with 0.
     */
    private final int dialogType=1;
    /**
     * Read from the isUpdateSize extra in loadNotificationSettings. Both the back icon and the
     * system back key check it.
     */
    private boolean updateSizeFlag = false;

    @OnClick({R.id.back, R.id.setting_notification_msg_sound, R.id.setting_notification_msg_zhendong,
            R.id.changepasswd, R.id.setGuesture,R.id.personal_office_phone,R.id.personal_cellphone,
            R.id.personal_smallphone ,R.id.setting_item_one, R.id.setting_item_two, R.id.setting_item_three,
            R.id.setTextSize, R.id.personal_email, R.id.clear, R.id.check_update,R.id.tv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // With the flag set, MainActivity is started before this screen finishes;
                // otherwise the screen just finishes.
                if (updateSizeFlag){
                    startActivity(new Intent(context,MainActivity.class));
                    finish();
                }else {
                    finish();
                }
                break;
            case R.id.setTextSize://字体大小
                startActivity(new Intent(context,SetTextSizeActivity.class));
                break;
            case R.id.setting_notification_msg_sound://消息提醒开关(声音的开关)
                // Marks that the user has used the sound switch. From then on
                // loadNotificationSettings follows isSound instead of defaulting to on.
                SettingsStore.getInstance().putBoolean("isfirst_sound", true);
                SettingsStore.getInstance().putBoolean("isSound", personalMsgSound.isChecked());
                break;
            case R.id.setting_notification_msg_zhendong:
                // A 200 ms vibration is played only when the switch is turned on, as a sample. The
                // new state is stored either way.
                if (personalMsgZhendong.isChecked()) {
                    Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
                    vibrator.vibrate(200);
                }
                SettingsStore.getInstance().putBoolean("isVibrator", personalMsgZhendong.isChecked());
                break;
            case R.id.changepasswd://修改密码
                startActivity(new Intent(context, PersonalChangePasswdActivity.class));
                break;
            case R.id.personal_cellphone://手机
                    // Flips the stored value. For example, "0" shows the toggle checked, and a
                    // click sends m_mobile_visible=1; only on success does mobile_visible become
                    // "1". Any value other than "0" sends "0".
                    String cellphone = SettingsStore.getInstance().getString("mobile_visible");
                    if (cellphone.equals("0"))
                        saveVisibility("m_mobile_visible","mobile_visible","1");
                    else
                        saveVisibility("m_mobile_visible","mobile_visible","0");
                break;
            case R.id.personal_office_phone://办公电话
                    String officephone =
                            SettingsStore.getInstance().getString("office_phone_visible");
                    if (officephone.equals("0")) {
                        saveVisibility("m_office_phone_visible","office_phone_visible","1");
                    } else {
                        saveVisibility("m_office_phone_visible","office_phone_visible","0");
                    }
                break;
            // The server field name differs from the local key here (m_min_phone_visible versus
            // smallphone_visible), so both must be passed as written.
            case R.id.personal_smallphone://小号
                    String smallphone =
                            SettingsStore.getInstance().getString("smallphone_visible");
                    if (smallphone.equals("0")) {
                        saveVisibility("m_min_phone_visible","smallphone_visible","1");
                    } else {
                        saveVisibility("m_min_phone_visible", "smallphone_visible", "0");
                    }
                break;
            case R.id.personal_email://邮箱
                    String email =
                            SettingsStore.getInstance().getString("email_visible");
                    if (email.equals("0")) {
                        saveVisibility("m_email_visible","email_visible","1");
                    } else {
                        saveVisibility("m_email_visible","email_visible","0");
                    }
                break;
            case R.id.setGuesture:
                Intent intent = new Intent(context, PersonalSetGuestureActivity.class);
                // Passes "1" under the Guesture extra to the gesture screen, which decides what it
                // means.
                intent.putExtra("Guesture", "1");
                startActivity(intent);
                break;
            case R.id.clear:
                clearCache();
                break;
            case R.id.check_update:
                // The update check runs only when the callback gets true; null or false does
                // nothing.
                PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                              @Override
                              public void onResult(Boolean success) {
                                  if (success != null && success) {
                                      AppInfoUtils.checkUpdate(context, 1);

                                  }
                              }
                          },
                        context);
                break;
            case R.id.tv_exit://退出登录
                // Logout happens only on confirm: it calls SessionManager.logout with an empty
                // string and then closes this screen.
                new ConfirmDialog(context, 0).setTitle(getString(R.string.str_confirm_login_out)).setMessage(getString(R.string.str_login_out))
                 .onConfirm(new Action0() {
                     @Override
                     public void call() {
                         SessionManager.getInstance().logout("");
                         finish();
                     }
                 });
                break;
        }
    }

    private void showAppInfo() {
        appcodeName.setText(AppInfoUtils.getVersionName(context));
        if (UserUtils.hasNewVersion())
            updateapp_red_two.setVisibility(View.VISIBLE);
        else
            updateapp_red_two.setVisibility(View.GONE);

    }

    private void clearCache() {
        // Nothing is cleared unless the user confirms. After clearing, the size is read again so
        // the label reflects the new total.
        new ConfirmDialog(context,dialogType).setTitle(getString(R.string.str_submit)).setMessage(getString(R.string.str_want_clear_cache)).onConfirm(new Action0() {
            @Override
            public void call() {
                CacheManager.clearAllCache();
                try {
                    String cacheFileSize = CacheManager.getTotalCacheSize();//显示缓存大小
                    cacheNum.setText(cacheFileSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Mirrors the four stored visibility values into their toggles, then shows the version info
     * and current cache size.
     */
    private void refreshSettings() {

        String cellphone = SettingsStore.getInstance().getString("mobile_visible");
        if (cellphone.equals("0")) {
            personalCellphone.setChecked(true);
        }else {
            personalCellphone.setChecked(false);
        }
        String officephone = SettingsStore.getInstance().getString("office_phone_visible");
        if (officephone.equals("0")) {
            personalOfficePhone.setChecked(true);
        }else {
            personalOfficePhone.setChecked(false);
        }
        String email = SettingsStore.getInstance().getString("email_visible");
        if (email.equals("0")) {
            personalEmail.setChecked(true);
        }else {
            personalEmail.setChecked(false);
        }
        String smallphone = SettingsStore.getInstance().getString("smallphone_visible");
        if (smallphone.equals("0")) {
            personal_smallphone.setChecked(true);
        }else {
            personal_smallphone.setChecked(false);
        }

        showAppInfo();
        try {
            String cacheFileSize = CacheManager.getTotalCacheSize();//显示缓存大小
            cacheNum.setText(cacheFileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadNotificationSettings(){
        if (getIntent() != null){
            // The flag is set here during init, before any back press can check it.
            updateSizeFlag = getIntent().getBooleanExtra("isUpdateSize",false);
        }
        // Until isfirst_sound is true, the sound switch shows on whatever isSound holds.
        if (!SettingsStore.getInstance().getBoolean("isfirst_sound"))
            personalMsgSound.setChecked(true);
        else {
            if (SettingsStore.getInstance().getBoolean("isSound"))
                personalMsgSound.setChecked(true);
            else
                personalMsgSound.setChecked(false);
        }

        // Vibration has no first-use default and follows isVibrator directly.
        if (SettingsStore.getInstance().getBoolean("isVibrator"))
            personalMsgZhendong.setChecked(true);
        else
            personalMsgZhendong.setChecked(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    /**
     * use is the server field and key is the local store key. The request body is employee_id plus
     * that field. On the success callback, value is stored under key and the server's returned
     * text is shown as a toast.
     */
    private void saveVisibility(String use,String key,final String value) {
        Map<String, Object> data = new HashMap<>();
        data.put("employee_id", UserUtils.getEmpId());
        data.put(use,value);
        new VisibilityUpdateRequest(context, data).execute(new Action1<String>() {
            @Override
            public void call(String string) {
                SettingsStore.getInstance().put(key,value);
                ToastUtils.show(string);
            }
        });
    }
    @Override
    protected void init() {
        // loadNotificationSettings runs first so that updateSizeFlag and the notification switches
        // are set before the rest of the screen is filled.
        loadNotificationSettings();
        refreshSettings();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Same routing as the back icon, so the system back key also returns through MainActivity
        // when the text-size flag is set.
        if (updateSizeFlag){
            Intent intent = new Intent(MySettingActivity.this,MainActivity.class);
            startActivity(intent);
            finish();
        }else {
            super.onBackPressed();
        }
    }
}
