/*
 * Screen for adding a medical order: a search box with a QR button sits above a left category list
 * and a right drug list. init sets the title, shows the QR icon and attaches the two adapters to
 * their lists. onClick either closes the screen or, for the QR button, shows a toast.
 */
package com.hr.deanoffice.ui.workstation.detailactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.workstation.adapter.LeftClassificationAdapter;
import com.hr.deanoffice.ui.workstation.adapter.RightDrugAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Ethis: 新增医嘱页面
 */

public class NewMedicalOrderActivity extends BaseActivity {
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;//标题
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;//搜索框
    @BindView(R.id.bow_search_qr_iv)
    ImageView bowSearchQrIv;//二维码扫描
    @BindView(R.id.left_classification_rlv)
    RecyclerView leftClassificationRlv;//左侧分类列表
    @BindView(R.id.right_drug_rlv)
    RecyclerView rightDrugRlv;//右侧药品列表
    /**
     * Both lists start empty and are handed to the adapters in init, which show whatever these
     * instances hold.
     */
    private List<String> leftClassificationData = new ArrayList<>();
    private List<String> rightDrugData = new ArrayList<>();

    @OnClick({R.id.common_back, R.id.bow_left, R.id.bow_search_qr_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.bow_search_qr_iv://二维码
                // The QR tap only shows the admin_coming string as a toast.
                ToastUtils.show(getString(R.string.admin_coming));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bow_new_medical_orders;
    }

    @Override
    protected void init() {
        commonTitleTv.setText(getString(R.string.basics_ysyz));
        // The scan icon is made visible explicitly on this screen.
        bowSearchQrIv.setVisibility(View.VISIBLE);
        leftClassificationRlv.setAdapter(new LeftClassificationAdapter(this, leftClassificationData));
        rightDrugRlv.setAdapter(new RightDrugAdapter(this, rightDrugData));
    }
}
