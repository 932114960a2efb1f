/*
 * Hosts a resident-doctor patient workstation with seven tabbed pages in a ViewPager, each a
 * fragment built from the inpatient number and other patient values read from the launching
 * intent. Setup reads those extras, hides the select row and shows the search row, then builds the
 * fragments. For each page position it reuses any instance the fragment manager already holds, and
 * binds an adapter that serves them with titles from tabTitles. Tapping search opens a search
 * screen for a result, and a returned non-empty inpatient number is pushed into every page, with
 * the visible page also told to reload. Back finishes the screen.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.fragment.ResidentConsultationApplicationFragment;
import com.hr.deanoffice.ui.fragment.ResidentDoctorAdviceFragment;
import com.hr.deanoffice.ui.fragment.ResidentDoctorCommonMedicalHomeFragment;
import com.hr.deanoffice.ui.fragment.ResidentDoctorElectronicMedicalRecordsFragment;
import com.hr.deanoffice.ui.fragment.ResidentDoctorInspectionFragment;
import com.hr.deanoffice.ui.fragment.ResidentDoctorSurgeryApplicationFragment;
import com.hr.deanoffice.ui.fragment.ResidentHospitalInformationFragment;

import java.util.ArrayList;
import java.util.List;

public class ResidentWorkstationNextActivity extends BaseActivity {


    @BindView(R.id.iv_resident_qr)
    ImageView iv_resident_qr;


    @BindView(R.id.tv_select_dept)
    TextView tvSelectDept;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viwpager)
    ViewPager viwpager;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;


    private String medicalRecordId;

    /**
     * Titles in tab order. getCount returns this array's length (7), so it must stay in step with
     * the seven fragments added to fragments, or getItem would index past the list.
     */
    private String[] tabTitles = new String[]{"住院信息", "医嘱", "检查检验", "病案首页", "电子病历", "手术申请", "会诊申请"};
    /**
     * Pages indexed by pager position 0 to 6. It is filled only in initFragmentsAndPager, so the
     * adapter must not be asked for items before that runs.
     */
    private List<Fragment> fragments;
    /**
     * Typed references to each page are kept so updateFragmentsData can call page-specific
     * methods. After restoredOr they point at whichever instance the fragment manager actually
     * holds.
     */
    private ResidentHospitalInformationFragment hospitalInformationFragment;
    private ResidentDoctorAdviceFragment doctorAdviceFragment;
    private ResidentDoctorInspectionFragment inspectionFragment;
    private ResidentDoctorCommonMedicalHomeFragment commonMedicalHomeFragment;
    private ResidentDoctorElectronicMedicalRecordsFragment electronicMedicalRecordsFragment;
    private ResidentDoctorSurgeryApplicationFragment surgeryApplicationFragment;
    private ResidentConsultationApplicationFragment consultationApplicationFragment;
    /**
     * Current patient's inpatient number. It starts from the "inpatientNo" extra and is replaced
     * whenever a search returns a non-empty one.
     */
    private String inpatientNo;
    /**
     * The raw "json" extra, passed unchanged to most pages; it is null when the intent lacks it.
     */
    private String json;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resident_workstation_next;
    }

    @Override
    protected void init() {
        initResidentPatient();
    }

    /**
     * Extras are read before the pages are built because each fragment's argument bundle copies
     * these values at creation time.
     */
    private void initResidentPatient() {
        iv_resident_qr.setVisibility(View.VISIBLE);
        inpatientNo = getIntent().getStringExtra("inpatientNo");
        medicalRecordId = getIntent().getStringExtra("medicalrecordId");
        json= getIntent().getStringExtra("json");
        // Hides the select row and shows the search row, so the search icon is the way to change
        // patient here.
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.VISIBLE);
        initFragmentsAndPager();
    }

    /**
     * Creates the seven pages in tab order, giving each its own argument bundle. It then attaches
     * the adapter and links the tabs, so the tab labels come from getPageTitle.
     */
    private void initFragmentsAndPager() {
        fragments = new ArrayList<>();
        //住院信息
        hospitalInformationFragment = new ResidentHospitalInformationFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putString("inpatientNo", inpatientNo);
        bundle0.putString("json", json);
        hospitalInformationFragment.setArguments(bundle0);
        // If a fragment for position 0 already exists, for example after the activity is
        // recreated, that instance is used instead. The bundle just built is not applied to it; it
        // keeps the arguments it was created with.
        hospitalInformationFragment = restoredOr(0, hospitalInformationFragment);
        fragments.add(hospitalInformationFragment);
        //医嘱
        doctorAdviceFragment = new ResidentDoctorAdviceFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("inpatientNo", inpatientNo);
        bundle1.putString("json", json);
        doctorAdviceFragment.setArguments(bundle1);
        doctorAdviceFragment = restoredOr(1, doctorAdviceFragment);
        fragments.add(doctorAdviceFragment);
        //检查检验
        inspectionFragment = new ResidentDoctorInspectionFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("inpatientNo", inpatientNo);
        // Only the inspection page also receives the medical record id.
        bundle2.putString("medicalrecordId", medicalRecordId);
        bundle2.putString("json", json);
        inspectionFragment.setArguments(bundle2);
        inspectionFragment = restoredOr(2, inspectionFragment);
        fragments.add(inspectionFragment);
        //病案首页
        commonMedicalHomeFragment = new ResidentDoctorCommonMedicalHomeFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("inpatientNo", inpatientNo);
        // The record home page gets a fixed "type" of 0 and, unlike the other pages, no "json".
        bundle3.putInt("type", 0);
        commonMedicalHomeFragment.setArguments(bundle3);
        commonMedicalHomeFragment = restoredOr(3, commonMedicalHomeFragment);
        fragments.add(commonMedicalHomeFragment);
        //电子病历
        electronicMedicalRecordsFragment = new ResidentDoctorElectronicMedicalRecordsFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("inpatientNo", inpatientNo);
        bundle4.putString("json", json);
        electronicMedicalRecordsFragment.setArguments(bundle4);
        electronicMedicalRecordsFragment = restoredOr(4, electronicMedicalRecordsFragment);
        fragments.add(electronicMedicalRecordsFragment);
        //手术申请
        surgeryApplicationFragment = new ResidentDoctorSurgeryApplicationFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putString("inpatientNo", inpatientNo);
        bundle5.putString("json", json);
        surgeryApplicationFragment.setArguments(bundle5);
        surgeryApplicationFragment = restoredOr(5, surgeryApplicationFragment);
        fragments.add(surgeryApplicationFragment);
        //会诊申请
        consultationApplicationFragment = new ResidentConsultationApplicationFragment();
        Bundle bundle6 = new Bundle();
        bundle6.putString("inpatientNo", inpatientNo);
        bundle6.putString("json", json);
        consultationApplicationFragment.setArguments(bundle6);
        consultationApplicationFragment = restoredOr(6, consultationApplicationFragment);
        fragments.add(consultationApplicationFragment);

        // The adapter is created only after fragments is full. setupWithViewPager then builds one
        // tab per adapter page.
        ResidentPagerAdapter pagerAdapter = new ResidentPagerAdapter(context.getSupportFragmentManager());
        viwpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viwpager);
    }

    /**
     * Returns the page the fragment manager already holds for this position, if any, else created.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restoredOr(int position, T created) {
        // FragmentPagerAdapter tags the pages it adds as "android:switcher:" + pager id + ":" +
        // item id, and the item id defaults to the position. For example, pager id 42 and position
        // 3 give "android:switcher:42:3". Views must already be bound, since this reads
        // viwpager.getId().
        Fragment restored = context.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + viwpager.getId() + ":" + position);
        // The unchecked cast holds as long as each position is always paired with its own fragment
        // type, as initFragmentsAndPager does.
        return restored != null ? (T) restored : created;
    }



    /**
     * Serves the prebuilt list instead of creating pages in getItem. FragmentPagerAdapter asks
     * getItem only when the manager holds no fragment under that position's tag.
     */
    private class ResidentPagerAdapter extends FragmentPagerAdapter {

         ResidentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        // Left empty so that pages are never destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * One handler covers the three clickable views; any other id falls to default and does
     * nothing.
     */
    @OnClick({R.id.rl_back, R.id.iv_resident_qr,R.id.iv_resident_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_resident_qr:
                // The QR icon only shows a toast with the development_mode string.
                ToastUtils.show(context.getResources().getString(R.string.development_mode));
                break;
            case R.id.iv_resident_search:
                // Request code 1100 must match the check in onActivityResult.
                startActivityForResult(new Intent(context, ResidentSearchActivity.class), 1100);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1100 is handled. A cancelled search leaves the
        // current patient unchanged.
        if (resultCode == RESULT_OK && requestCode == 1100) {
            if (data != null) {
                String inpatientNoN = data.getStringExtra("inpatientNo");
                String jsonString = data.getStringExtra("json");
                // An empty or missing inpatient number is ignored, so the pages keep their
                // previous patient. The json may still be null and is passed on as it is.
                if (!TextUtils.isEmpty(inpatientNoN)) {
                    inpatientNo = inpatientNoN;
                    updateFragmentsData(inpatientNoN,jsonString);
                }
            }
        }
    }

    /**
     * Works in two passes. First, every page gets the new patient values through its own setter,
     * so pages not yet shown pick them up later. Then only the page at the pager's current
     * position is told to refresh at once.
     */
    private void updateFragmentsData(String inpatientNoN,String  jsonString) {
        if (hospitalInformationFragment != null) {
            hospitalInformationFragment.setPatientArgs(inpatientNoN,jsonString);
        }
        if (doctorAdviceFragment != null) {
            doctorAdviceFragment.setData(inpatientNoN,jsonString);

        }
        if (inspectionFragment != null) {
            inspectionFragment.setParams(inpatientNoN,jsonString);
        }
        if (commonMedicalHomeFragment != null) {
            commonMedicalHomeFragment.setInpatientNo(inpatientNoN,jsonString);
        }
        if (electronicMedicalRecordsFragment != null) {
            electronicMedicalRecordsFragment.setData(inpatientNoN,jsonString);
        }
        if (surgeryApplicationFragment != null) {
            surgeryApplicationFragment.setData(inpatientNoN,jsonString);
        }
        if (consultationApplicationFragment != null) {
            consultationApplicationFragment.setPatientArgs(inpatientNoN,jsonString);
        }
        //更新当前tab页面数据
        int currentItem = viwpager.getCurrentItem();
        switch (currentItem) {
            case 0:
                if (hospitalInformationFragment != null) {
                    hospitalInformationFragment.refreshPatient(inpatientNoN,jsonString);
                }
                break;
            case 1:
                if (doctorAdviceFragment != null) {
                    doctorAdviceFragment.refreshData(inpatientNoN,jsonString);
                }
                break;
            case 2:
                if (inspectionFragment != null) {
                    inspectionFragment.reload(inpatientNoN,jsonString);
                }
                break;
            case 3:
                if (commonMedicalHomeFragment != null) {
                    commonMedicalHomeFragment.reloadEmrData(inpatientNoN,jsonString);
                }
                break;
            case 4:
                if (electronicMedicalRecordsFragment != null) {
                    electronicMedicalRecordsFragment.refreshData(inpatientNoN,jsonString);
                }
                break;
            case 5:
                if (surgeryApplicationFragment != null) {
                    surgeryApplicationFragment.setDataAndRefresh(inpatientNoN,jsonString);
                }
                break;
            case 6:
                if (consultationApplicationFragment != null) {
                    consultationApplicationFragment.reloadPatient(inpatientNoN,jsonString);
                }
                break;
            default:
                break;
        }
    }
}
