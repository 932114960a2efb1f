/*
 * Shows a consultation agent screen with two pending counts for the logged-in employee and three
 * action rows that open other consultation screens. The title comes from the "type2" extra. Counts
 * are fetched by loadCounts on every resume and on each pull-to-refresh. Only a "0" status writes
 * the counts into the first two name labels, using the view fields bound before init runs.
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.bean.ConsultationModel;
import com.hr.deanoffice.bean.LiMap;
import com.hr.deanoffice.net.request.consultation.ConsultationCountRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFDiagnoseExpertConfirmActivity;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.R;

import rx.functions.Action2;

public class ConsultationBusinessAgentActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_dept)
    TextView tvSelectDept;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;


    /**
     * Sends the current user's job number as "jobNo" and waits for the asynchronous callback. It
     * returns without touching any view when the activity is finishing or the model is null. Any
     * status other than "0" leaves the labels as they were.
     */
    private void loadCounts() {

        LiMap head = new LiMap();
        head.put("jobNo", UserUtils.getEmpJobNo());
        new ConsultationCountRequest(context, head).execute(new Action2<ConsultationModel, String>() {
            @Override
            public void call(ConsultationModel consultationModel, String s) {
                // The reply can arrive after the user has left, so labels are not written on a
                // screen that is closing.
                if (context.isFinishing()) {
                    return;
                }

                if (consultationModel == null) return;
                if (TextUtils.equals(s, "0")) {

                    int replaceDiagnose = consultationModel.getReplaceDiagnose();
                    int consultantAffirm = consultationModel.getConsultantAffirm();

                    // A positive count is formatted into the pending text; zero or a negative
                    // count shows the no-pending text instead. For example, replaceDiagnose 3
                    // gives the pending string built with "3", and 0 gives the fixed no-pending
                    // string.
                    if (replaceDiagnose > 0) {
                        tvName1.setText(getString(R.string.consultation_pending_count, String.valueOf(replaceDiagnose)));
                    } else {
                        tvName1.setText(getString(R.string.consultation_no_pending));
                    }

                    if (consultantAffirm > 0) {
                        tvName2.setText(getString(R.string.consultation_pending_count, String.valueOf(consultantAffirm)));
                    } else {
                        tvName2.setText(getString(R.string.consultation_no_pending));
                    }

                } else if (TextUtils.equals(s, "1")) {

                }
            }
        });


    }

    @Override
    protected void init() {

        // The department selector row in the shared header is hidden here and nothing on this
        // screen shows it again.
        rlResidentSelect.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            String type2 = intent.getStringExtra("type2");
            tvTitle.setText(StringUtils.nullToEmpty(type2));

        }
        // Stopping the spinner at once means the indicator does not wait for the request, which
        // still runs in the background.
        swip.setColorScheme(R.color.chart_title);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swip.setRefreshing(false);
                loadCounts();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on each resume refreshes the counts after returning from any of the screens
        // opened below.
        loadCounts();
    }

    @OnClick({R.id.iv_back, R.id.tv_expert_confirm, R.id.tv_consultation, R.id.tv_preparation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_expert_confirm:
                startActivity(new Intent(context, XFDiagnoseExpertConfirmActivity.class).putExtra("index", 1));
                break;
            case R.id.tv_consultation:
                // The business agent title travels as "type2" together with type3 set to 1, so the
                // list screen opens in that mode.
                startActivity(new Intent(context, ConsultationActivity.class).putExtra("type2", getString(R.string.consultation_business_agent)).putExtra("type3", 1));
                break;
            case R.id.tv_preparation:
                startActivity(new Intent(context, ConsultationPreparationActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation_business_agent;
    }

}
