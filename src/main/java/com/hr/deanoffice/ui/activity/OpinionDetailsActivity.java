/*
 * Shows the text of one opinion passed in through the intent extra "data", indented by two
 * full-width spaces. The back arrow closes the screen. When the "type" extra is 3, a right-hand
 * title menu appears, and it and a tap on the text both do the same thing. Each opens the edit
 * screen with type 3 and the same opinion, then closes this screen. If no opinion is supplied,
 * init stops before any text or listeners are set.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.deanoffice.bean.OpinionInfo;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.R;

/*
* 意见箱的详情页面
* */

public class OpinionDetailsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @BindView(R.id.tv_opin_content)
    TextView mOpinTExt;

    /**
     * Read from the "type" extra with default 1; only the value 3 enables editing.
     */
    private int openType;
    private OpinionInfo opinionInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion_dekails;
    }

    /**
     * Styles the title bar's right text with a colour, 16dp size and 12dp right padding, then
     * shows it. The displayed title comes from the title_menu string resource.
     */
    private void initRightMenu(String rightTitle) {
        mTitleBar.setRightTextColor(
                DensityUtils.getColor(R.color.chart_title));
        mTitleBar.setRightTextSize(DensityUtils.dp2px(16));
        mTitleBar.setRightTitle(DensityUtils.getString(R.string.title_menu));
        mTitleBar.setRightPaddingRight(DensityUtils.dp2px(12));
        mTitleBar.showRightMenu(context);
        mTitleBar.setOnRightClick(new TitleBarView.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                // Only type 3 opens the editor; any other type makes this click do nothing.
                if (openType == 3) {
                    Intent intent = new Intent(context, OpinionEditActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("data", opinionInfo);
                    // The editor is started with request code 7001, and this screen then finishes
                    // right away.
                    startActivityForResult(intent, 7001);
                    finish();

                }
            }
        });
    }

    @Override
    protected void init() {
        // Opinion must be Serializable, since it is read back with getSerializableExtra.
        opinionInfo = (OpinionInfo) getIntent().getSerializableExtra("data");

        // With no opinion, init returns here, so openType stays at its field default 0 and neither
        // the back arrow nor the text tap gets a listener.
        if (opinionInfo == null) {
            return;
        }

        openType = getIntent().getIntExtra("type", 1);

        // Two ideographic spaces (U+3000) are prefixed so the first line is indented by two
        // full-width characters.
        mOpinTExt.setText(String.valueOf("\u3000\u3000" + opinionInfo.getAdvice_content()));

        mTitleBar.setOnLeftClick(new TitleBarView.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (openType == 3) {
            initRightMenu("编辑");
        }

        // Tapping the text repeats the right-menu action. For type 3 it starts the editor and
        // closes this screen; for other types it does nothing.
        mOpinTExt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openType == 3) {
                    Intent intent = new Intent(context, OpinionEditActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("data", opinionInfo);
                    startActivityForResult(intent, 7001);
                    finish();
                }

            }
        });

    }
}
