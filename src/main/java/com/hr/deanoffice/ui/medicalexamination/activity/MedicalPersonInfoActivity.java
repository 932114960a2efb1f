/*
 * Shows the personal record of the person on one examination order. init reads ordersListNo from
 * the intent, sets up pull-to-refresh and the retry click, and calls loadPersonInfo. That method
 * hides the scroll content, sends the request and fills each labelled row from the result. Code
 * "0" with a record fills the rows, code "1" or a null record shows the empty state, and any other
 * code shows the network error overlay. showDataEmpty and showNetError each show the overlay and
 * hide the content as opposites.
 */
package com.hr.deanoffice.ui.medicalexamination.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MedicalExaminationModel;
import com.hr.deanoffice.net.request.medical.ExamPersonInfoRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.View.CustomLinearLayout;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.hr.deanoffice.utils.StringUtils;

import java.util.HashMap;

import rx.functions.Action2;

public class MedicalPersonInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back_iv)
    ImageView ivBackIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_dept)
    TextView tvSelectDept;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    /**
     * Read once in init and sent as "" when the intent has no such extra.
     */
    private String ordersListNo;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.tv_name)
    CustomLinearLayout tvName;
    @BindView(R.id.tv_sex)
    CustomLinearLayout tvSex;
    @BindView(R.id.tv_age)
    CustomLinearLayout tvAge;
    @BindView(R.id.tv_height)
    CustomLinearLayout tvHeight;
    @BindView(R.id.tv_body_weight)
    CustomLinearLayout tvBodyWeight;
    @BindView(R.id.tv_career)
    CustomLinearLayout tvCareer;
    @BindView(R.id.tv_nationality)
    CustomLinearLayout tvNationality;
    @BindView(R.id.tv_marriage)
    CustomLinearLayout tvMarriage;
    @BindView(R.id.tv_mob)
    CustomLinearLayout tvMob;
    @BindView(R.id.tv_tel)
    CustomLinearLayout tvTel;
    @BindView(R.id.tv_email)
    CustomLinearLayout tvEmail;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.fl_loading)
    LoadingFrameLayout flLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medical_person_info;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.medical_person_info_title);
        // The selection row in the header is not used on this screen.
        rlResidentSelect.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            ordersListNo = intent.getStringExtra("ordersListNo");
        }
        swip.setColorSchemeResources(R.color.chart_title);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //关闭下拉刷新
                swip.setRefreshing(false);
                // Any error overlay is cleared before reloading; the content stays hidden until
                // the new response arrives.
                showNetError(false);
                loadPersonInfo();
            }
        });
        // Tapping retry on the error overlay reloads the same way as pulling to refresh.
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNetError(false);
                loadPersonInfo();
            }
        });
        loadPersonInfo();
    }

    @OnClick(R.id.iv_back_iv)
    public void onViewClicked() {
        finish();
    }

    private void loadPersonInfo() {
        // Content is hidden until the response decides between the filled rows, the empty state
        // and the error overlay.
        nestedScroll.setVisibility(View.GONE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("ordersListNo", StringUtils.nullToEmpty(ordersListNo));
        ExamPersonInfoRequest request = new ExamPersonInfoRequest(context, params);
        request.execute(new Action2<MedicalExaminationModel, String>() {
            @Override
            public void call(MedicalExaminationModel medicalExaminationList, String code) {
                // A response with code "0" but a null record still counts as empty, not as an
                // error.
                if (TextUtils.equals(code, "0")) {
                    if (medicalExaminationList != null) {
                        tvName.setCenterText(StringUtils.nullToEmpty(medicalExaminationList.getName()));
                        tvSex.setCenterText(StringUtils.nullToEmpty(medicalExaminationList.getSex()));
                        // Age always gets the unit suffix, so an age of 0 still shows a value,
                        // while height and weight show blank when missing.
                        tvAge.setCenterText(medicalExaminationList.getAge() + "岁");
                        String height = medicalExaminationList.getHeight();
                        // A null or empty height shows blank; otherwise "cm" is appended to the
                        // text as given, e.g. "170" becomes "170cm".
                        tvHeight.setCenterText(TextUtils.isEmpty(height) ? "" : height + "cm");
                        double weight = medicalExaminationList.getWeight();
                        // Zero or negative weight shows blank; otherwise the double is joined to
                        // "kg", so 65 shows as "65.0kg" and 65.5 as "65.5kg".
                        tvBodyWeight.setCenterText(weight > 0 ? weight + "kg" : "");
                        tvCareer.setCenterText(StringUtils.nullToEmpty(medicalExaminationList.getProfession()));
                        tvNationality.setCenterText(StringUtils.nullToEmpty(medicalExaminationList.getNation()));
                        tvMarriage.setCenterText(StringUtils.nullToEmpty(medicalExaminationList.getMarry()));
                        tvMob.setCenterText(StringUtils.nullToEmpty(medicalExaminationList.getPhone()));
                        tvTel.setCenterText(StringUtils.nullToEmpty(medicalExaminationList.getTelephone()));
                        tvEmail.setCenterText(StringUtils.nullToEmpty(medicalExaminationList.getEmail()));
                        showDataEmpty(false);
                    } else {
                        showDataEmpty(true);
                    }
                } else if (TextUtils.equals(code, "1")) {
                    showDataEmpty(true);
                } else {
                    showNetError(true);
                }
            }
        });
    }

    /**
     * Shows the empty-data overlay and hides the content, or the reverse; nothing changes if
     * flLoading is null.
     */
    private void showDataEmpty(boolean show) {
        if (flLoading != null) {
            flLoading.setDataEmptyVisible(show);
            flLoading.setVisibility(show ? View.VISIBLE : View.GONE);
            nestedScroll.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 显示无网络情况
     */
    private void showNetError(boolean visible) {
        // Same toggle as showDataEmpty, but the overlay shows its network error view, which has
        // the retry click set in init.
        if (flLoading != null) {
            flLoading.setNetErrorVisible(visible);
            flLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
            nestedScroll.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }
}
