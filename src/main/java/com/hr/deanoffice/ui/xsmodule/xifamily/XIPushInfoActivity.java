/*
 * Shows a title and a body text passed in the starting intent, with a back control that closes the
 * screen. init reads both string extras and sets them as is, so a missing extra shows as empty
 * text.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseActivity;

public class XIPushInfoActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.xi_push_info_layout;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_content)
    TextView tvContent;


    @Override
    protected void init() {
        // The caller must use these keys: "xi_service_record_one" holds the body and
        // "xi_service_record_two" the title.
        String content = getIntent().getStringExtra("xi_service_record_one");
        String title = getIntent().getStringExtra("xi_service_record_two");
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    @OnClick({R.id.rv_back, R.id.tv_error})
    public void onViewClicked(View view) {
        // Dispatches on view id, so one handler serves every view bound to it.
        switch (view.getId()) {
            case R.id.rv_back:
                finish();
                break;

        }
    }
}
