/*
 * Asks the user to log in again: the button clears the logged-in flag, closes every activity
 * tracked by the activity manager, opens the login screen and finishes itself. The back arrow just
 * closes this screen.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ActivityManager2;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.UserUtils;

public class ReLoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bt_relogin)
    Button bt_relogin;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_relogin;
    }

    @Override
    protected void init() {

    }


    @OnClick({R.id.bt_relogin, R.id.back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_relogin:
                // The flag is cleared before the other activities are closed and before login is
                // launched, so the login screen starts in a logged-out state.
                UserUtils.setLoggedIn(false);
                ActivityManager2.getInstance().finishAll();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.back:
                finish();
                break;

        }
    }

}
