/*
 * Shows a template bean passed in by the caller and hands it back as the activity result when the
 * user submits. init fills the title and seven text views from the template's fields, turning
 * nulls into empty text. The submit tap returns the same bean under "xo_select_bl_template".
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOQueryBLTemplateListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

public class XOSelectBLTemplateActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_ten)
    TextView tvTen;
    @BindView(R.id.tv_eleven)
    TextView tvEleven;
    @BindView(R.id.tv_twelve)
    TextView tvTwelve;
    @BindView(R.id.tv_thirteen)
    TextView tvThirteen;
    @BindView(R.id.tv_fourteen)
    TextView tvFourteen;
    @BindView(R.id.tv_fifteen)
    TextView tvFifteen;
    @BindView(R.id.tv_sixteen)
    TextView tvSixteen;



    /**
     * Replaced in init by the intent's extra, and becomes null if that extra is missing.
     */
    private XOQueryBLTemplateListBean blTemplate = new XOQueryBLTemplateListBean();

    @Override
    protected int getLayoutId() {
        return R.layout.acty_select_bl_template;
    }

    @Override
    protected void init() {
        blTemplate = (XOQueryBLTemplateListBean) getIntent().getSerializableExtra("xo_bl_template_bean");
        // Without the extra, nothing is filled in and the screen keeps the layout's default text.
        if (blTemplate != null) {
            String name = blTemplate.getName() == null ? "" : blTemplate.getName();
            tvTitle.setText(name);
            String describe = blTemplate.getDescribe() == null ? "" : blTemplate.getDescribe();
            String nowmh = blTemplate.getNowmh() == null ? "" : blTemplate.getNowmh();
            String pastmh = blTemplate.getPastmh() == null ? "" : blTemplate.getPastmh();
            String allergyRecord = blTemplate.getAllergyRecord() == null ? "" : blTemplate.getAllergyRecord();
            String auxiliary = blTemplate.getAuxiliary() == null ? "" : blTemplate.getAuxiliary();
            String diagnosis = blTemplate.getDiagnosis() == null ? "" : blTemplate.getDiagnosis();
            String handle = blTemplate.getHandle() == null ? "" : blTemplate.getHandle();

            tvTen.setText(describe);
            tvEleven.setText(nowmh);
            tvTwelve.setText(pastmh);
            tvThirteen.setText(allergyRecord);
            tvFourteen.setText(auxiliary);
            tvFifteen.setText(diagnosis);
            tvSixteen.setText(handle);
        }
    }


    /**
     * Back finishes without setting a result, so the caller receives the default cancelled result.
     */
    @OnClick({R.id.fl_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            // Submit always finishes with RESULT_OK and returns the bean stored by init; when the
            // launching intent had no template, that value is null.
            case R.id.tv_submit:
                Intent intent = new Intent();
                intent.putExtra("xo_select_bl_template", blTemplate);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
