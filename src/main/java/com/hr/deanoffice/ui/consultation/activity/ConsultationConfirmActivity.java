/*
 * Shows the details of one consultation, chosen by the ConsultationModel passed as "type1". The
 * "type2" extra picks the mode: the value "type2" gives a detail view with every specialist
 * record, and any other value gives a confirm view with only the current user's record. loadDetail
 * fetches by the model's id on init, on every resume and on each pull-to-refresh. It fills the
 * patient header, the doctor and date rows and the four read-only summaries, then refills the
 * record list in place for the adapter. An embedded history fragment receives the clinic code and
 * loads when its toggle is expanded. The tracked scroll offset lets the adapter's expand callback
 * scroll to an opened item.
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.bean.ConsultationModel;
import com.hr.deanoffice.bean.ConsultationRecordModel;
import com.hr.deanoffice.bean.LiMap;
import com.hr.deanoffice.net.request.consultation.ConsultationDetailRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.consultation.adapter.ConsultationRecordListAdapter;
import com.hr.deanoffice.ui.consultation.fragment.ConsultationHisMedicalRecordFragment;
import com.hr.deanoffice.ui.view.View.Custom1LinearLayout;
import com.hr.deanoffice.ui.view.View.Custom2LinearLayout;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action2;

public class ConsultationConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_dept)
    TextView tvSelectDept;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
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
    @BindView(R.id.record_list2)
    RecyclerView ry;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.tv_doctor)
    Custom1LinearLayout tvDoctor;
    @BindView(R.id.tv_dept)
    Custom1LinearLayout tvDept;
    @BindView(R.id.tv_time)
    Custom1LinearLayout tvTime;
    @BindView(R.id.tv_time1)
    Custom1LinearLayout tvTime1;
    @BindView(R.id.his_record_container)
    FrameLayout fl;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.tv_apply_doctor)
    Custom1LinearLayout tvApplyDoctor;
    @BindView(R.id.view1)
    View view1;


    /**
     * Starts false, so the history panel starts collapsed; each tap on the history label flips it.
     */
    private boolean hisVisitingShown = false;

    /**
     * Filled from the "type1" extra. loadDetail overwrites its name, sex and age, and it is passed
     * unchanged to the add-opinion screen.
     */
    private ConsultationModel consultationModel;
    /**
     * Stays null when no model was passed, in which case the request is sent with a null id.
     */
    private String consultationId;
    /**
     * Only the exact value "type2" selects detail mode; null or any other value falls into confirm
     * mode.
     */
    private String consultationType;

    /**
     * The adapter holds this same list instance, so loadDetail clears and refills it rather than
     * assigning a new one, which the adapter would never see.
     */
    private ArrayList<ConsultationRecordModel.ListBean> recordList;
    private ConsultationRecordListAdapter recordAdapter;

    /**
     * Requests the consultation by id and, on status "0", rebuilds the screen from the reply's vo
     * and list. Nothing changes when the activity is finishing, the reply is null, or the status
     * is anything else. init and onResume both call it, so the first opening sends two requests.
     */
    private void loadDetail() {
        LiMap head = new LiMap();
        head.put("id", consultationId);
        new ConsultationDetailRequest(context, head).execute(new Action2<ConsultationRecordModel, String>() {
            @Override
            public void call(ConsultationRecordModel consultationRecordModel, String s) {
                if (context.isFinishing()) {
                    return;
                }

                // A null reply leaves the previously shown data in place.
                if (consultationRecordModel == null) {
                    return;
                }
                if (TextUtils.equals(s, "0")) {

                    ConsultationRecordModel.VoBean vo = consultationRecordModel.getVo();
                    if (vo != null) {

                        tvDoctor.setCenterText(StringUtils.nullToEmpty(vo.getApplyDocName()));
                        tvTime1.setCenterText(StringUtils.nullToEmpty(vo.getApplyDate()));
                        tvDept.setCenterText(StringUtils.nullToEmpty(vo.getConsultationDeptName()));
                        tvTime.setCenterText(StringUtils.nullToEmpty(vo.getConsultationDate()));
                        tvApplyDoctor.setCenterText(StringUtils.nullToEmpty(vo.getSpecialistsName()));

                        String name = StringUtils.nullToEmpty(vo.getName());
                        String sexCode = StringUtils.nullToEmpty(vo.getSexCode());
                        String age = StringUtils.nullToEmpty(vo.getAge());
                        // Name, sex code and formatted age are joined with double spaces on one
                        // line; missing parts are passed through nullToEmpty before joining.
                        tvName.setText(name + "  " + sexCode + "  " + getString(R.string.age_format, age));

                        String clinicCode = StringUtils.nullToEmpty(vo.getClinicCode());
                        // A clinic code that starts with the configured prefix is shown as a
                        // clinic number and hides the history toggle. Any other code, including an
                        // empty one, is shown as an inpatient number, shows the toggle and is
                        // handed to the history fragment for its query.
                        if (!TextUtils.isEmpty(clinicCode) && clinicCode.startsWith(getString(R.string.consultation_clinic_prefix))) {
                            tvNumber.setText(getString(R.string.consultation_clinic_no, clinicCode));
                            tvHisVisiting.setVisibility(View.GONE);
                        } else {
                            tvNumber.setText(getString(R.string.consultation_inpatient_no, clinicCode));
                            tvHisVisiting.setVisibility(View.VISIBLE);
                            // init creates the fragment before its first loadDetail call, so the
                            // code normally reaches it here.
                            if (hisMedicalRecordFragment != null) {
                                hisMedicalRecordFragment.setClinicNo(clinicCode);
                            }
                        }

                        // Server values go into the hint of edit texts made non-focusable in init,
                        // so they read as grey text that cannot be edited.
                        tvDiseaseSummary1.setEditHintText(vo.getTheIllness());
                        tvDiseaseSummary2.setEditHintText(vo.getCurrentDiagnostic());
                        tvDiseaseSummary3.setEditHintText(vo.getTreatmentMeasures());
                        tvDiseaseSummary4.setEditHintText(vo.getConsultationPurposes());

                        //更新一下地方，后面使用
                        if (consultationModel != null) {
                            // Keeping these three values in the model means the add-opinion screen
                            // receives fresh patient data through "type1".
                            consultationModel.setName(name);
                            consultationModel.setSexCode(sexCode);
                            consultationModel.setAge(age);
                        }
                    }

                    List<ConsultationRecordModel.ListBean> list = consultationRecordModel.getList();
                    ArrayList<ConsultationRecordModel.ListBean> listBeans = new ArrayList<>();

                    // In detail mode, every non-null record gets a null dept name replaced through
                    // nullToEmpty, is marked as type 2 and starts collapsed. The whole list,
                    // including any null entries, is then added.
                    if (TextUtils.equals(consultationType, "type2")) {
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                ConsultationRecordModel.ListBean bean = list.get(i);
                                if (bean != null) {
                                    bean.setDeptName(StringUtils.nullToEmpty(bean.getDeptName()));
                                    bean.setType(2);
                                    bean.setSwitch(false);
                                }
                            }

                            listBeans.addAll(list);
                        }

                    } else {
                        // In confirm mode only the first record whose specialist code equals the
                        // user's job number is kept, and the loop stops there. For example, with
                        // records for specialists 100 and 200 and user 200, only the second record
                        // is shown; with no match the list starts empty.
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                ConsultationRecordModel.ListBean bean = list.get(i);
                                if (bean != null) {
                                    //获取自己的某条会诊记录
                                    if (TextUtils.equals(bean.getSpecialistsCode(), UserUtils.getEmpJobNo())) {
                                        bean.setDeptName(StringUtils.nullToEmpty(bean.getDeptName()));
                                        bean.setType(2);
                                        bean.setSwitch(false);
                                        listBeans.add(bean);
                                        break;
                                    }
                                }
                            }
                        }
                    }


                    // vo is checked again because it may be null even when the status is "0".
                    String comprehensiveDate = vo != null ? vo.getComprehensiveDate() : null;
                    if (!TextUtils.isEmpty(comprehensiveDate)) {
                        //会诊综述 用一个bean 去封装
                        ConsultationRecordModel.ListBean bean = new ConsultationRecordModel.ListBean();
                        // The summary is packed into an ordinary record bean, with the main
                        // diagnostic as main condition, the secondary diagnostic as check result
                        // and the treatment scheme as diagnosis. It is marked type 1 and inserted
                        // at index 0 so it always comes first.
                        bean.setDeptName(getString(R.string.consultation_all_dept));
                        bean.setConsultationTime(comprehensiveDate);
                        bean.setMainCondition(vo.getMainDiagnostic());
                        bean.setCheckResult(vo.getSecondaryDiagnostic());
                        bean.setDiagnosis(vo.getTreatmentScheme());
                        bean.setType(1);
                        bean.setSwitch(false);
                        listBeans.add(0, bean);

                        // Once a summary exists the add-opinion row is hidden in both modes.
                        rlResidentSelect.setVisibility(View.GONE);


                    } else {
                        // Without a summary, only detail mode offers the add-opinion row.
                        if (TextUtils.equals(consultationType, "type2")) {

                            rlResidentSelect.setVisibility(View.VISIBLE);
                        } else {
                            rlResidentSelect.setVisibility(View.GONE);
                        }
                    }


                    recordList.clear();
                    recordList.addAll(listBeans);
                    if (recordAdapter != null) {
                        // recordAdapter is created later in init, before the first request is
                        // sent, so this check only guards a reply arriving earlier.
                        recordAdapter.notifyDataSetChanged();
                    }


                } else if (TextUtils.equals(s, "1")) {

                }
            }
        });
    }

    /**
     * Holds the latest vertical offset of the outer scroll view, updated by its scroll listener,
     * so the adapter's item offset can be added to it.
     */
    private int scrollY;//将滚动的y值保存，然后加上手动向上滑动的高度

    @Override
    protected void init() {

        // Hidden first; detail mode may show it again from the intent data and later from the
        // reply.
        rlResidentSelect.setVisibility(View.GONE);


        // Turning off focus makes the four summaries read-only, since their text is shown only as
        // hints.
        tvDiseaseSummary1.getEditText().setFocusable(false);
        tvDiseaseSummary2.getEditText().setFocusable(false);
        tvDiseaseSummary3.getEditText().setFocusable(false);
        tvDiseaseSummary4.getEditText().setFocusable(false);

        tvDiseaseSummary1.getEditText().setHintTextColor(ContextCompat.getColor(context, R.color.text_hint));
        tvDiseaseSummary2.getEditText().setHintTextColor(ContextCompat.getColor(context, R.color.text_hint));
        tvDiseaseSummary3.getEditText().setHintTextColor(ContextCompat.getColor(context, R.color.text_hint));
        tvDiseaseSummary4.getEditText().setHintTextColor(ContextCompat.getColor(context, R.color.text_hint));

        // Empty hints keep the fields blank until loadDetail supplies the real values.
        tvDiseaseSummary1.getEditText().setHint("");
        tvDiseaseSummary2.getEditText().setHint("");
        tvDiseaseSummary3.getEditText().setHint("");
        tvDiseaseSummary4.getEditText().setHint("");

        Intent intent = getIntent();
        if (intent != null) {

            // consultationId is taken from the model only when one was passed; it stays null
            // otherwise.
            consultationModel = intent.getParcelableExtra("type1");
            if (consultationModel != null) {
                consultationId = consultationModel.getId();
            }


            consultationType = intent.getStringExtra("type2");
            // Detail mode shows the applying doctor row with its divider and the detail title. The
            // add-opinion row is shown only while the model has no comprehensive date, restyled
            // with no drawables and a 12 sp text size.
            if (TextUtils.equals(consultationType, "type2")) {
                //显示申请医生和申请日期
                view1.setVisibility(View.VISIBLE);
                tvApplyDoctor.setVisibility(View.VISIBLE);
                tvTitle.setText(R.string.consultation_detail_title);

                if (consultationModel != null) {
                    if (TextUtils.isEmpty(consultationModel.getComprehensiveDate())) {
                        rlResidentSelect.setVisibility(View.VISIBLE);
                        tvSelectDept.setText(R.string.consultation_record_opinion);
                        tvSelectDept.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        tvSelectDept.setTextSize(12);
                    } else {
                        rlResidentSelect.setVisibility(View.GONE);
                    }

                }

            } else {
                //隐藏申请医生和申请日期
                view1.setVisibility(View.GONE);
                tvApplyDoctor.setVisibility(View.GONE);
                // Confirm mode hides the applying doctor row and its divider and uses the confirm
                // title.
                tvTitle.setText(R.string.consultation_confirm_title);

            }


        }

        //会诊记录
        recordList = new ArrayList<>();
        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter reports an item offset when a record is expanded. Null or negative values
        // are ignored; otherwise, after 500 ms, the outer view scrolls to scrollY plus the offset.
        // For example, scrollY 300 and offset 120 give smoothScrollTo(0, 420).
        recordAdapter = new ConsultationRecordListAdapter(context, recordList, new ResultCallback<Integer>() {
            @Override
            public void onResult(final Integer offset) {
                if (offset != null && offset >= 0) {
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the timer's own thread, so the scroll is posted
                            // back to the UI thread, where views must be touched.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    nestedScroll.smoothScrollTo(0, scrollY + offset);
                                }
                            });
                            // The task cancels itself after its single run.
                            this.cancel();
                        }
                    }, 500);
                }
            }
        });
        ry.setAdapter(recordAdapter);
        // With its own nested scrolling off, the list scrolls as part of the NestedScrollView,
        // whose offset is the one being tracked.
        ry.setNestedScrollingEnabled(false);
        swip.setColorScheme(R.color.chart_title);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swip.setRefreshing(false);
                loadDetail();
            }
        });

        // The fragment is created and committed into the container before the first loadDetail, so
        // setClinicNo and loadHistory have a target.
        hisMedicalRecordFragment = new ConsultationHisMedicalRecordFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (fragmentTransaction != null) {
                fragmentTransaction.replace(R.id.his_record_container, hisMedicalRecordFragment).commit();
            }

        }

        // Only the vertical offset is stored; the expand callback reads it.
        nestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int y, int oldScrollX, int oldScrollY) {
                //记录滚动的距离
                scrollY = y;
            }
        });

        loadDetail();

    }

    private ConsultationHisMedicalRecordFragment hisMedicalRecordFragment;

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on resume shows a record added in the add-opinion screen when the user
        // returns.
        loadDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_his_visiting, R.id.tv_select_dept})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                // The keyboard is hidden before finishing, so it does not stay open over the
                // previous screen.
                KeyboardHelper.getInstance().hideKeyboard(context, tvDiseaseSummary1);

                finish();
                break;

            case R.id.tv_his_visiting:
                {
                    // Each tap flips the panel: expanding shows the container, sets the collapse
                    // arrow and asks the fragment to load history; collapsing hides the container
                    // and restores the expand arrow.
                    hisVisitingShown = !hisVisitingShown;
                    if (hisVisitingShown) {
                        fl.setVisibility(View.VISIBLE);
                        tvHisVisiting.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_collapse, 0);
                        if (hisMedicalRecordFragment != null) {
                            //查询his就诊记录
                            hisMedicalRecordFragment.loadHistory();
                        }

                    } else {
                        fl.setVisibility(View.GONE);
                        tvHisVisiting.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_expand, 0);
                    }
                    break;
                }


            case R.id.tv_select_dept:
                // The same model, with the patient data refreshed by loadDetail, is forwarded
                // under "type1".
                Intent intent = new Intent(context, ConsultationAddRecordOpinionActivity.class);
                intent.putExtra("type1", consultationModel);
                startActivity(intent);
                break;

            default:
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation_confirm;
    }
}
