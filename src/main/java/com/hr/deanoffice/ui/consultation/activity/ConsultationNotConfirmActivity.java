/*
 * Shows the details of a single consultation read-only, with a button that opens
 * ConsultationAddOpinionActivity for the same consultation. init reads the id from the "type1"
 * extra, sets up pull-to-refresh, mounts the history-record fragment in its container and then
 * calls loadConsultation. loadConsultation fetches the detail through ConsultationDetailLoader and
 * fills the views in its callback. The clinic code in that response decides whether the history
 * toggle is shown, and it is handed to the fragment, which reloads history each time the toggle
 * expands it. When the opinion screen returns RESULT_OK, this screen closes as well.
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.bean.ConsultationModel;
import com.hr.deanoffice.bean.LiMap;
import com.hr.deanoffice.net.request.consultation.ConsultationDetailLoader;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.consultation.fragment.ConsultationHisMedicalRecordFragment;
import com.hr.deanoffice.ui.view.View.Custom1LinearLayout;
import com.hr.deanoffice.ui.view.View.Custom2LinearLayout;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.R;

import rx.functions.Action2;

public class ConsultationNotConfirmActivity extends BaseActivity {

    private String consultationId;
    /**
     * False means the history container is collapsed; it starts false and each click on
     * tv_his_visiting flips it.
     */
    private boolean hisVisitingExpanded;
    /**
     * Created once in init. loadConsultation gives it the clinic code, and each expand of the
     * toggle asks it to load history.
     */
    private ConsultationHisMedicalRecordFragment hisRecordFragment;

    @BindView(R.id.tv_bt)
    TextView tvBt;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.iv_back)
    ImageView ivBackIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_dept)
    TextView tvSelectDept;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.tv_dept)
    Custom1LinearLayout tvDept;
    @BindView(R.id.tv_doctor)
    Custom1LinearLayout tvDoctor;
    @BindView(R.id.tv_time1)
    Custom1LinearLayout tvTime1;
    @BindView(R.id.tv_time)
    Custom1LinearLayout tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_his_visiting)
    TextView tvHisVisiting;
    @BindView(R.id.tv_disease_summary1)
    Custom2LinearLayout tvDiseaseSummary1;
    @BindView(R.id.tv_disease_summary2)
    Custom2LinearLayout tvDiseaseSummary2;
    @BindView(R.id.tv_disease_summary3)
    Custom2LinearLayout tvDiseaseSummary3;
    @BindView(R.id.tv_disease_summary4)
    Custom2LinearLayout tvDiseaseSummary4;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.his_record_container)
    FrameLayout fl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation_not_confirm;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.consultation_confirm_title);
        rlResidentSelect.setVisibility(View.GONE);
        tvBt.setText(R.string.consultation_add_opinion);

        // Making the four summary fields non-focusable keeps them from being edited or bringing up
        // the keyboard; they only display the loaded values.
        tvDiseaseSummary1.getEditText().setFocusable(false);
        tvDiseaseSummary2.getEditText().setFocusable(false);
        tvDiseaseSummary3.getEditText().setFocusable(false);
        tvDiseaseSummary4.getEditText().setFocusable(false);

        tvDiseaseSummary1.getEditText().setHintTextColor(ContextCompat.getColor(context, R.color.text_hint));
        tvDiseaseSummary2.getEditText().setHintTextColor(ContextCompat.getColor(context, R.color.text_hint));
        tvDiseaseSummary3.getEditText().setHintTextColor(ContextCompat.getColor(context, R.color.text_hint));
        tvDiseaseSummary4.getEditText().setHintTextColor(ContextCompat.getColor(context, R.color.text_hint));

        // Emptied so that no placeholder text from the layout shows before loadConsultation
        // supplies content.
        tvDiseaseSummary1.getEditText().setHint("");
        tvDiseaseSummary2.getEditText().setHint("");
        tvDiseaseSummary3.getEditText().setHint("");
        tvDiseaseSummary4.getEditText().setHint("");

        Intent intent = getIntent();
        if (intent != null) {
            // Null when the extra is missing, in which case the request is still sent with a null
            // id.
            consultationId = intent.getStringExtra("type1");
        }
        swip.setColorScheme(R.color.chart_title);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped immediately rather than when the request finishes, so the
                // reload runs without a visible indicator.
                swip.setRefreshing(false);
                loadConsultation();
            }
        });

        // Created before the first load so the loader callback finds it non-null when passing the
        // clinic code.
        hisRecordFragment = new ConsultationHisMedicalRecordFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().replace(R.id.his_record_container, hisRecordFragment).commit();
        }

        loadConsultation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 0x101 is the request code used when starting the opinion screen below; a successful
            // result there closes this screen too.
            if (requestCode == 0x101) {
                finish();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_his_visiting, R.id.tv_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The keyboard is hidden before finishing so it does not stay open after this
                // screen closes.
                KeyboardHelper.getInstance().hideKeyboard(context, tvDiseaseSummary1);
                finish();
                break;
            case R.id.tv_his_visiting:
                hisVisitingExpanded = !hisVisitingExpanded;
                // On expand, the arrow switches to the collapse icon and the fragment reloads
                // history every time, not only the first time. Collapsing just hides the container
                // and restores the expand icon.
                if (hisVisitingExpanded) {
                    tvHisVisiting.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_arrow_collapse, 0);
                    if (hisRecordFragment != null) {
                        hisRecordFragment.loadHistory();
                    }
                    fl.setVisibility(View.VISIBLE);
                } else {
                    fl.setVisibility(View.GONE);
                    tvHisVisiting.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_arrow_expand, 0);
                }
                break;
            case R.id.tv_bt:
                Intent intent = new Intent(context, ConsultationAddOpinionActivity.class);
                // The id goes under the same "type1" key this activity reads, so the opinion
                // screen receives the consultation it was opened from.
                intent.putExtra("type1", consultationId);
                startActivityForResult(intent, 0x101);
                break;
        }
    }

    private void loadConsultation() {
        // The request carries a single entry, "id", holding the consultation id read in init.
        LiMap map = new LiMap();
        map.put("id", consultationId);
        ConsultationDetailLoader loader = new ConsultationDetailLoader(context, map);
        loader.execute(new Action2<ConsultationModel, String>() {
            @Override
            public void call(ConsultationModel result, String type) {
                // The callback may arrive after the user has left the screen, so views are not
                // touched once the activity is finishing. A null result leaves the current
                // contents unchanged.
                if (context.isFinishing()) return;
                if (result == null) return;
                // Only type "0" fills the views; "1" and any other value leave them as they are.
                if (TextUtils.equals(type, "0")) {
                    tvDoctor.setCenterText(result.getApplyDocName());
                    tvTime1.setCenterText(StringUtils.nullToEmpty(result.getApplyDate()));
                    tvDept.setCenterText(result.getConsultationDeptName());
                    tvTime.setCenterText(result.getConsultationTime());
                    // The three parts are joined with two spaces, and any null part becomes an
                    // empty string. For name "A", sex "M" and age "40", the text is "A  M  "
                    // followed by the age_format string for "40".
                    tvName.setText(StringUtils.nullToEmpty(result.getName()) + "  " + StringUtils.nullToEmpty(result.getSexCode()) + "  " + getString(R.string.age_format, StringUtils.nullToEmpty(result.getAge())));
                    String code = StringUtils.nullToEmpty(result.getClinicCode());
                    // A code starting with the clinic-prefix resource is labelled as a clinic
                    // number and hides the history toggle. Any other code, including an empty one,
                    // is labelled as an inpatient number, shows the toggle and is given to the
                    // fragment so it can load that patient's history.
                    if (!TextUtils.isEmpty(code) && code.startsWith(getString(R.string.consultation_clinic_prefix))) {
                        tvNumber.setText(getString(R.string.consultation_clinic_no, code));
                        tvHisVisiting.setVisibility(View.GONE);
                    } else {
                        tvNumber.setText(getString(R.string.consultation_inpatient_no, code));
                        tvHisVisiting.setVisibility(View.VISIBLE);
                        if (hisRecordFragment != null) {
                            hisRecordFragment.setClinicNo(code);
                        }
                    }
                    // These values are passed as returned, without the null-to-empty conversion
                    // applied to the name and number text above.
                    tvDiseaseSummary1.setEditHintText(result.getTheIllness());
                    tvDiseaseSummary2.setEditHintText(result.getCurrentDiagnostic());
                    tvDiseaseSummary3.setEditHintText(result.getTreatmentMeasures());
                    tvDiseaseSummary4.setEditHintText(result.getConsultationPurposes());
                } else if (TextUtils.equals(type, "1")) {
                }
            }
        });
    }
}
