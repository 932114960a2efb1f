/*
 * Shows one waiting patient's diagnosis workstation: patient details come from a
 * WSWaitingDiagnoseBean intent extra or from saved state, and six tab pages sit in a ViewPager
 * under the header. init must run initDate, initViewPager and fillPatientInfo in that order. The
 * date fields feed the fallback header text, and jumpType, read from the intent in initViewPager,
 * decides which record page is added and whether the date and diagnose type controls respond. Each
 * later page change loads that page's data by clinic number or ID card number, re-reads the shared
 * diagnose date and times type from UserUtils, and swaps the history link text. Tab positions are
 * hard-coded in several switches, so they must follow the list order built in initViewPager.
 */
package com.hr.deanoffice.ui.workstation;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.dialog.DiagnoseTypeDialog;
import com.hr.deanoffice.ui.workstation.adapter.WorkStationPagerAdapter;
import com.hr.deanoffice.ui.workstation.detailfragment.ApplyConsultationWSFragment;
import com.hr.deanoffice.ui.workstation.detailfragment.ApplySurgicalOperationWSFragment;
import com.hr.deanoffice.ui.workstation.detailfragment.InspectAndExamineWSFragment;
import com.hr.deanoffice.ui.workstation.detailfragment.MedicalOrderWSFragment;
import com.hr.deanoffice.ui.workstation.detailfragment.MedicalRecordWSFragment;
import com.hr.deanoffice.ui.workstation.detailfragment.RegisterSecondDiagnoseWSFragment;
import com.hr.deanoffice.ui.xsmodule.xboutpatientdiseasehistory.MedicalRecordWSTwoFragment;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DiagnoseWsActivity extends BaseActivity {
    @BindView(R.id.left_finish)
    ImageView leftFinish;
    @BindView(R.id.ws_menu_tab)
    TabLayout mWSMenuTab;
    @BindView(R.id.ws_view_pager)
    ViewPager mWSViewPager;
    @BindView(R.id.ws_name)
    TextView wsName;
    @BindView(R.id.ws_sex)
    TextView wsSex;
    @BindView(R.id.ws_age)
    TextView wsAge;
    @BindView(R.id.ws_clinic_no)
    TextView wsClinicNo;
    @BindView(R.id.ws_diagnose_type)
    TextView wsDiagnoseType;
    @BindView(R.id.ws_attack_date)
    TextView wsAttackDate;
    @BindView(R.id.ws_check_history)
    TextView wsCheckHistory;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.iv_early)
    ImageView ivearly;

    private MedicalRecordWSFragment recordFragment;
    private MedicalRecordWSTwoFragment recordTwoFragment;
    private ApplySurgicalOperationWSFragment surgeryFragment;
    private ApplyConsultationWSFragment consultationFragment;
    private RegisterSecondDiagnoseWSFragment secondDiagnoseFragment;
    private MedicalOrderWSFragment orderFragment;
    private InspectAndExamineWSFragment inspectFragment;
    /**
     * Held date with a one-based month, in the same form as the attack date text; showDatePicker
     * subtracts one again before handing it to the picker.
     */
    private int year, month, day;//声明年，月，日，变量
    private Calendar calendar;//日历实体类
    public float fontScale;

    /**
     * Launch mode from the intent. With 0, MedicalRecordWSFragment goes on page 0 and the date and
     * diagnose type controls are enabled. Any other value uses MedicalRecordWSTwoFragment and
     * hides those controls, and 3 also switches the order page to loadVerifyOrders.
     */
    private int jumpType = 0;
    /**
     * Tab index to open first, taken from the intent; only values above 0 are applied, and the
     * value must be a valid tab index (0 to 5) for getTabAt to find a tab.
     */
    private int defaultPosition = 0;

    /**
     * Diagnose times type read from UserUtils by refreshDiagnoseInfo; it is -1 until then, which
     * updateDiagnoseTypeText shows as the revisit text.
     */
    private int diagnoseTimesType = -1;
    /**
     * Type chosen in DiagnoseTypeDialog; each page change resets it to diagnoseTimesType, and it
     * is saved and restored with the instance state.
     */
    private int diagnoseType = -1;
    /**
     * Diagnose date from the bean, mirrored into UserUtils; when it is empty, the header falls
     * back to the held year-month-day.
     */
    private String diagnoseDate;
    /**
     * Date last picked in the picker or copied from diagnoseDate; refreshDiagnoseInfo overwrites
     * it with diagnoseDate.
     */
    private String tempDate;
    private String clinicNo;
    private String patientName;
    private String sex;
    private String age;
    private String medicalRecordId;
    private String idCardNo;
    WSWaitingDiagnoseBean diagnoseBean;
    /**
     * Holds 1 while page 0 is showing and 2 on any other page; the fallback date text is the same
     * for both values.
     */
    private String timeFlag = "1";

    /**
     * Offsets for DiagnoseTypeDialog, recomputed by computePopupOffsets right before each dialog
     * is shown.
     */
    private int popupX;
    private int popupY;

    /**
     * Stores the picked type and updates the header text. diagnoseTimesType stays unchanged, so
     * the next page change restores the stored type.
     */
    DiagnoseTypeDialog.OnDiagnoseTypeListener diagnoseTypeListener = new DiagnoseTypeDialog.OnDiagnoseTypeListener() {
        @Override
        public void onTypeSelected(DiagnoseTypeDialog dialog, int type) {
            diagnoseType = type;
            updateDiagnoseTypeText(type);
        }
    };

    /**
     * Runs when the history link is tapped and toggles the history view of the fragment on the
     * current page. Page 0 picks the record fragment by jumpType, matching the one initViewPager
     * added. Page 5 has no history action, which fits its empty link text.
     */
    private void refreshCurrentFragment() {
        switch (mWSViewPager.getCurrentItem()) {
            case 0:
                if (jumpType == 0) {
                    recordFragment.openHistory();
                } else {
                    recordTwoFragment.openHistoryRecord();
                }
                break;
            case 1:
                orderFragment.openHistory();
                break;
            case 2:
                inspectFragment.toggleHistoryView();
                break;
            case 3:
                surgeryFragment.openHistory();
                break;
            case 4:
                consultationFragment.openHistory();
                break;
            default:

                break;
        }
    }

    /**
     * Builds the pages from the intent extras. All seven fragments are created even though only
     * one record variant is added, so refreshCurrentFragment and loadPageData never meet a null
     * fragment field. The list order fixes the tab indices: 0 record, 1 order, 2 inspection, 3
     * surgery, 4 consultation, 5 second diagnose.
     */
    private void initViewPager() {
        Intent intent = getIntent();
        if (intent != null) {
            defaultPosition = intent.getIntExtra("diagnose_ws_jump_position", 0);
            jumpType = intent.getIntExtra("diagnose_ws_jump_type", 0);
        }
        ArrayList<Fragment> list = new ArrayList<>();
        recordFragment = new MedicalRecordWSFragment();
        recordTwoFragment = new MedicalRecordWSTwoFragment();
        orderFragment = new MedicalOrderWSFragment();
        inspectFragment = new InspectAndExamineWSFragment();
        surgeryFragment = new ApplySurgicalOperationWSFragment();
        consultationFragment = new ApplyConsultationWSFragment();
        secondDiagnoseFragment = new RegisterSecondDiagnoseWSFragment();
        if (jumpType == 0) {
            list.add(recordFragment);
        } else {
            list.add(recordTwoFragment);
        }
        list.add(orderFragment);
        list.add(inspectFragment);
        list.add(surgeryFragment);
        list.add(consultationFragment);
        list.add(secondDiagnoseFragment);
        WorkStationPagerAdapter adapter = new WorkStationPagerAdapter(getSupportFragmentManager(), list);
        mWSViewPager.setAdapter(adapter);
        // Creates one tab per adapter page, so the tab order follows the list above.
        mWSMenuTab.setupWithViewPager(mWSViewPager);
        mWSMenuTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Page 0 is already current after setAdapter, so only other positions need selecting.
        if (defaultPosition > 0) {
            mWSViewPager.setCurrentItem(defaultPosition);
            mWSMenuTab.getTabAt(defaultPosition).select();
        }
        // Registered after the default page is set, so that first selection does not call
        // loadPageData; only later swipes or tab taps do.
        mWSViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loadPageData(position);
                refreshDiagnoseInfo();
                updateCheckHistoryText(position);

                // Discards any type picked in the dialog on the previous visit and restores the
                // times type that refreshDiagnoseInfo just read.
                diagnoseType = diagnoseTimesType;
                // The calendar and early icons show only on page 0 with jumpType 0. onClick and
                // showDiagnoseTypeDialog check the same condition before opening a dialog.
                if (position == 0) {
                    timeFlag = "1";
                    if (jumpType == 0) {
                        ivCalendar.setVisibility(View.VISIBLE);
                        ivearly.setVisibility(View.VISIBLE);
                    } else {
                        ivCalendar.setVisibility(View.GONE);
                        ivearly.setVisibility(View.GONE);
                    }
                } else {
                    timeFlag = "2";
                    ivCalendar.setVisibility(View.GONE);
                    ivearly.setVisibility(View.GONE);
                }
                // This setText runs after refreshDiagnoseInfo, so the held year-month-day
                // is shown only when there is no stored diagnose date.
                if (TextUtils.isEmpty(diagnoseDate)) wsAttackDate.setText(year + "-" + month + "-" + day);

            }
        });
        // Keeps one page on each side of the visible one alive.
        mWSViewPager.setOffscreenPageLimit(1);
    }

    /**
     * Pages 3 and 4 have no load call here. Page 2 loads by ID card number and the others by
     * clinic number.
     */
    private void loadPageData(int position) {
        switch (position) {
            case 0:

                if (jumpType == 0) {
                    recordFragment.loadRecord(clinicNo);
                } else {
                    recordTwoFragment.loadRecords(clinicNo);
                }
                break;
            case 1:
                // Only jumpType 3 (order review) uses loadVerifyOrders, matching the verify list
                // the order tab builds for that mode; every other jumpType gets loadOrders.
                if (jumpType == 3) {
                    orderFragment.loadVerifyOrders(clinicNo);
                } else {
                    orderFragment.loadOrders(clinicNo);
                }
                break;
            case 2:
                inspectFragment.loadInspections(context, idCardNo);
                break;
            case 5:
                secondDiagnoseFragment.loadAppointment(clinicNo);
                break;
            default:
                break;
        }
    }

    /**
     * Calendar.MONTH is zero-based, so one is added: the fourth month gives 4 in month and an
     * unpadded text such as year-4-day.
     */
    private void initDate() {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        wsAttackDate.setText(year + "-" + month + "-" + day);
    }

    /**
     * Reads the bean from the intent. Each header field takes the first non-empty of two bean
     * getters; for example, an empty getName falls back to getPatientName. With no bean, the
     * fields keep whatever restoreState set, or null.
     */
    private void fillPatientInfo() {
        if (getIntent() != null) {
            diagnoseBean = (WSWaitingDiagnoseBean) getIntent().getSerializableExtra("diagnoseBean");
        }
        if (diagnoseBean != null) {
            patientName = TextUtils.isEmpty(diagnoseBean.getName()) ? diagnoseBean.getPatientName() : diagnoseBean.getName();
            clinicNo = TextUtils.isEmpty(diagnoseBean.getClinicNo()) ? diagnoseBean.getCliniCode() : diagnoseBean.getClinicNo();
            diagnoseDate = diagnoseBean.getDiagnoseDate();
            // refreshDiagnoseInfo reads the date back from UserUtils on page changes, so the
            // bean's date is placed there first.
            UserUtils.setDiagnoseDate(diagnoseDate);
            tempDate = diagnoseDate;
            medicalRecordId = TextUtils.isEmpty(diagnoseBean.getMedicalrecordid()) ? diagnoseBean.getCaseNo() : diagnoseBean.getMedicalrecordid();
            sex = diagnoseBean.getSex();
            age = diagnoseBean.getAge();
            idCardNo = diagnoseBean.getIdCardNo();
        }
        wsName.setText(patientName);
        wsClinicNo.setText(clinicNo);
        wsSex.setText(sex);
        wsAge.setText(age);
        // With an empty date, only jumpType 0 rewrites the text; other modes keep the value set by
        // initDate.
        if (diagnoseDate != null && !TextUtils.isEmpty(diagnoseDate)) {
            wsAttackDate.setText(diagnoseDate);
        } else {
            if (jumpType == 0) {
                if (timeFlag.equals("1")) {
                    wsAttackDate.setText(year + "-" + month + "-" + day);
                } else {
                    wsAttackDate.setText(year + "-" + month + "-" + day);
                }
            }
        }

    }

    /**
     * Offsets for the type popup. With a 1080 px wide screen and 200 dp as 600 px, popupX = -(1080
     * - 600 - 30) = -450. location ends up holding on-screen coordinates from the second call, so
     * with the tab at y 300, 45 dp as 135 px and a 72 px status bar, popupY = 300 + 135 - 72 - 30
     * = 333.
     */
    private void computePopupOffsets() {
        WindowManager windowManager = getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);   //为获取屏幕宽、高
        int width = displayMetrics.widthPixels;   //获取屏幕分辨率宽度
        // DensityUtils must be initialized before the dp2px calls below.
        DensityUtils.init(this);
        int popupWindowWidth = DensityUtils.dp2px(200.0f);
        int statusBarHeight = getStatusBarHeight();
        int popupWindowYOffset = DensityUtils.dp2px(45.0f);  //弹框高度
        int[] location = new int[2];  //location[0]--->x坐标，location[1]--->y坐标
        wsDiagnoseType.getLocationInWindow(location); //获得在当前窗口内的绝对坐标
        wsDiagnoseType.getLocationOnScreen(location); //获得在整个屏幕内的绝对坐标
        popupX = -(width - popupWindowWidth - 30);      //计算弹框x偏移量
        popupY = location[1] + popupWindowYOffset - statusBarHeight - 30;             //计算弹框y偏移量
    }

    /**
     * Picks the history link label for each page. Page 5 gets an empty label, matching
     * refreshCurrentFragment doing nothing there, and unknown positions keep the record label.
     */
    private void updateCheckHistoryText(int position) {
        String checkHistoryText = getString(R.string.history_medical_record);
        switch (position) {
            case 0:
                checkHistoryText = getString(R.string.history_medical_record);
                break;
            case 1:
                checkHistoryText = getString(R.string.history_medical_order);
                break;
            case 2:
                checkHistoryText = getString(R.string.history_inspection);
                break;
            case 3:
                checkHistoryText = getString(R.string.history_surgery);
                break;
            case 4:
                checkHistoryText = getString(R.string.history_consultation);
                break;
            case 5:
                checkHistoryText = "";
            default:
                break;
        }
        wsCheckHistory.setText(checkHistoryText);
    }

    /**
     * 1 shows the first visit text and 3 the emergency text; 2, -1 or any other value shows the
     * revisit text.
     */
    private void updateDiagnoseTypeText(int type) {
        String diagnoseTypeText = getString(R.string.diagnose_type_revisit);
        switch (type) {
            case 1:
                diagnoseTypeText = getString(R.string.diagnose_type_first);
                break;
            case 3:
                diagnoseTypeText = getString(R.string.diagnose_type_emergency);
                break;
            case 2:
            default:
        }
        wsDiagnoseType.setText(diagnoseTypeText);
    }

    /**
     * Opens the picker on the held date, passing month - 1 because the picker's month is
     * zero-based.
     */
    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
                // monthOfYear is zero-based, hence the + 1; the text is unpadded, such as
                // year-3-7.
                String tempText = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                Logger2.log("日------------>" + tempText);
                //更改日期
                wsAttackDate.setText(tempText);
                try {
                    // Parsing the unpadded text with yyyy-MM-dd works because dash-separated
                    // numeric fields accept a single digit; the three formats below then pull
                    // year, month and day back out as numbers.
                    Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(tempText);
                    SimpleDateFormat _dateD = new SimpleDateFormat("dd");
                    SimpleDateFormat _dateM = new SimpleDateFormat("MM");
                    SimpleDateFormat _dateY = new SimpleDateFormat("yyyy");
                    if (day <= Integer.valueOf(_dateD.format(parse)) && month <= Integer.valueOf(_dateM.format(parse))) {
                        int currentYear = DiagnoseWsActivity.this.year;
                        Integer.valueOf(_dateY.format(parse));
                    }
                    // The callback's year parameter shadows the field, so the outer instance is
                    // named explicitly. Storing the picked values makes the next picker open on
                    // this date.
                    DiagnoseWsActivity.this.year = Integer.valueOf(_dateY.format(parse));
                    month = Integer.valueOf(_dateM.format(parse));
                    day = Integer.valueOf(_dateD.format(parse));
                    // Only tempDate and the text change here. diagnoseDate and UserUtils keep
                    // their values, so the next page change shows the stored date again when one
                    // exists.
                    tempDate = tempText;

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month - 1, day, true);

        dialog.show();
    }

    /**
     * Works only on page 0 with jumpType 0. The offsets are recomputed each time so they follow
     * the current screen size and tab position.
     */
    private void showDiagnoseTypeDialog() {
        if (mWSViewPager.getCurrentItem() != 0 || jumpType != 0)
            return;
        computePopupOffsets();
        new DiagnoseTypeDialog(this, diagnoseTimesType, diagnoseTypeListener, popupX, popupY).show();
    }

    /**
     * Chooses the layout from the font scale; exactly 1.15 still gets the normal layout. Both
     * layouts must contain every id that DiagnoseWsActivity_ViewBinding requires, or binding
     * fails.
     */
    @Override
    protected int getLayoutId() {
        fontScale = getResources().getConfiguration().fontScale;
        // larger font scales use the big-text layout
        if (fontScale > 1.15f) {
            return R.layout.activity_diagnose_ws_big;
        }else {
           return R.layout.activity_diagnose_ws;
        }
    }

    /**
     * The keys must match onSaveInstanceState, and the -1 defaults match the initializers of the
     * two type fields.
     */
    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            diagnoseDate = savedInstanceState.getString("mDate");
            tempDate = savedInstanceState.getString("mTemDate");
            clinicNo = savedInstanceState.getString("mClinicNo");
            medicalRecordId = savedInstanceState.getString("mMedicalrecordId");
            patientName = savedInstanceState.getString("mPatientName");
            sex = savedInstanceState.getString("mSex");
            age = savedInstanceState.getString("mAge");
            jumpType = savedInstanceState.getInt("mDiagnoseWsJumpType", 0);
            defaultPosition = savedInstanceState.getInt("mDefaultPosition", 0);
            diagnoseTimesType = savedInstanceState.getInt("mDiagnoseTimesType", -1);
            diagnoseType = savedInstanceState.getInt("mDiagnoseType", -1);
        }
    }

    /**
     * Null when the intent carried no diagnoseBean extra.
     */
    public WSWaitingDiagnoseBean getDiagnoseBean() {
        return diagnoseBean;
    }

    @Override
    protected void init() {
        initDate();
        initViewPager();
        fillPatientInfo();
        // Sets the icons for the opening page, because the page listener only runs on later page
        // changes.
        if (jumpType == 0) {
            ivCalendar.setVisibility(View.VISIBLE);
            ivearly.setVisibility(View.VISIBLE);
        } else {
            ivCalendar.setVisibility(View.GONE);
            ivearly.setVisibility(View.GONE);
        }
    }

    public float getFontScale(){
        return this.fontScale;
    }

    public String getClinicNo() {
        return clinicNo;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getMedicalRecordId() {
        return medicalRecordId;
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns 0 when the resource is
     * absent, so popupY then subtracts nothing for it.
     */
    public int getStatusBarHeight() {
        Resources resources = this.getResources();
        //获取status_bar_height资源的ID
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * All bound clicks come here. The attack date text and the early hint icon both open the
     * picker under the same page 0 and jumpType 0 guard that showDiagnoseTypeDialog uses; help
     * only shows a toast.
     */
    @OnClick({R.id.iv_diagnose_type, R.id.ws_check_history, R.id.left_finish, R.id.iv_search, R.id.iv_help, R.id.iv_early_hint, R.id.ws_attack_date})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_diagnose_type:
                showDiagnoseTypeDialog();
                break;
            case R.id.ws_attack_date:
                if (mWSViewPager.getCurrentItem() != 0 || jumpType != 0)
                    break;
                showDatePicker();
                break;
            case R.id.left_finish:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(this, WorkStationSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_help:
                //帮助
                ToastUtils.show(getString(R.string.no_more_data));
                break;
            case R.id.iv_early_hint:
                //选择日期
                if (mWSViewPager.getCurrentItem() != 0 || jumpType != 0)
                    break;
                showDatePicker();
                break;
            case R.id.ws_check_history:
                refreshCurrentFragment();
                break;
            default:

                break;

        }

    }

    /**
     * These keys are read back by restoreState; idCardNo, the bean and timeFlag are not part of
     * the saved state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("mDate", diagnoseDate);
        outState.putString("mTemDate", tempDate);
        outState.putString("mClinicNo", clinicNo);
        outState.putString("mMedicalrecordId", medicalRecordId);
        outState.putString("mPatientName", patientName);
        outState.putString("mSex", sex);
        outState.putString("mAge", age);
        outState.putInt("mDiagnoseWsJumpType", jumpType);
        outState.putInt("mDefaultPosition", defaultPosition);
        outState.putInt("mDiagnoseTimesType", diagnoseTimesType);
        outState.putInt("mDiagnoseType", diagnoseType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Pulls the shared times type and date from UserUtils and redraws the header; the page
     * listener calls it on every page change. tempDate is reset to diagnoseDate, which drops any
     * date picked in showDatePicker. With an empty date and a jumpType other than 0, the text is
     * left as it is.
     */
    public void refreshDiagnoseInfo() {
        diagnoseTimesType = UserUtils.getDiagnoseTimesType();
        diagnoseDate = UserUtils.getDiagnoseDate();
        if (diagnoseDate != null && !TextUtils.isEmpty(diagnoseDate)) {
            wsAttackDate.setText(diagnoseDate);
        } else {
            if (jumpType == 0) {
                if (timeFlag.equals("1")) {
                    wsAttackDate.setText(year + "-" + month + "-" + day);
                } else {
                    wsAttackDate.setText(year + "-" + month + "-" + day);
                }
            }
        }
        tempDate = diagnoseDate;
        updateDiagnoseTypeText(diagnoseTimesType);
    }
}
