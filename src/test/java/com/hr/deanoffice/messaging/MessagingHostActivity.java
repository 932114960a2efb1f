package com.hr.deanoffice.messaging;

import android.widget.FrameLayout;

import com.hr.deanoffice.parent.base.BaseActivity;

/** A plain screen that hosts one of the messaging fragments in a test. */
public class MessagingHostActivity extends BaseActivity {

    static final int CONTAINER = 0x7f0f0001;

    @Override
    protected int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected void init() {
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER);
        setContentView(container);
    }
}
