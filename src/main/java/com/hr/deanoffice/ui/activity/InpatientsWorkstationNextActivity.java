/*
 * Shows one inpatient's records in a seven-tab pager. The patient comes from the inpatient number,
 * medical record id and JSON string in the launching intent. setupViews builds each tab fragment
 * with its own argument bundle and hands the ordered list to TabPagerAdapter, which takes its page
 * count from the titles array. The search icon opens InpatientsSearchActivity for a result. A
 * returned non-empty inpatient number is then pushed into every fragment by refreshFragments, and
 * only the fragment on the visible tab is asked to reload.
 */
package com.hr.deanoffice.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.hr.deanoffice.ui.fragment.InpatientsConsultationApplicationFragment;
import com.hr.deanoffice.ui.fragment.InpatientsDoctorAdviceFragment;
import com.hr.deanoffice.ui.fragment.InpatientsDoctorElectronicMedicalRecordsFragment;
import com.hr.deanoffice.ui.fragment.InpatientsDoctorInspectionFragment;
import com.hr.deanoffice.ui.fragment.InpatientsHospitalInformationFragment;
import com.hr.deanoffice.ui.fragment.InpatientsSurgeryApplicationFragment;
import com.hr.deanoffice.ui.fragment.ResidentDoctorCommonMedicalHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class InpatientsWorkstationNextActivity extends BaseActivity {

    @BindView(R.id.iv_resident_qr)
    ImageView iv_resident_qr;
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_select_dept)
    TextView tvSelectDept;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.viwpager)
    ViewPager viwpager;
    /**
     * Read from the "select" extra and only passed on to the search activity.
     */
    private int selectType;
    private String inpatientNo;
    private String medicalrecordId;
    private String json;
    /**
     * Filled once in setupViews; the position in this list is the tab position, so it must stay in
     * the same order as titles.
     */
    private List<Fragment> fragments;
    /**
     * Tab labels, one per fragment in the order they are added to fragments; their length is the
     * adapter's page count.
     */
    private String[] titles = {"住院信息", "医嘱", "检查检验", "病案首页", "电子病历", "手术申请", "会诊申请"};
    /**
     * Fragments are kept in fields as well as in the list, so refreshFragments can call each one's
     * own update methods.
     */
    private InpatientsHospitalInformationFragment hospitalInfoFragment;
    private InpatientsDoctorAdviceFragment doctorAdviceFragment;
    private InpatientsDoctorInspectionFragment doctorInspectionFragment;
    private ResidentDoctorCommonMedicalHomeFragment commonMedicalHomeFragment;
    private InpatientsDoctorElectronicMedicalRecordsFragment electronicRecordsFragment;
    private InpatientsSurgeryApplicationFragment surgeryApplicationFragment;
    private InpatientsConsultationApplicationFragment consultationFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_inpatients_workstation_next;
    }

    @Override
    protected void init() {
        setupViews();
    }

    private void setupViews() {
        // Shows the QR icon and the search bar while hiding the select panel, so this screen
        // always offers search rather than selection.
        iv_resident_qr.setVisibility(View.VISIBLE);
        tv_title.setText("住院患者");
        inpatientNo = getIntent().getStringExtra("inpatientNo");
        medicalrecordId=getIntent().getStringExtra("medicalrecordId");
        json = getIntent().getStringExtra("json");
        // Falls back to 1 when the caller sent no "select" extra.
        selectType = getIntent().getIntExtra("select", 1);
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.VISIBLE);
        fragments = new ArrayList<>();

        hospitalInfoFragment = new InpatientsHospitalInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("inpatientNo", inpatientNo);
        bundle.putString("json", json);
        hospitalInfoFragment.setArguments(bundle);
        fragments.add(hospitalInfoFragment);

        doctorAdviceFragment = new InpatientsDoctorAdviceFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("inpatientNo", inpatientNo);
        bundle2.putString("json", json);
        doctorAdviceFragment.setArguments(bundle2);
        fragments.add(doctorAdviceFragment);

        // This is the only tab that also receives the medical record id.
        doctorInspectionFragment = new InpatientsDoctorInspectionFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("inpatientNo", inpatientNo);
        bundle3.putString("medicalrecordId", medicalrecordId);
        bundle3.putString("json", json);
        doctorInspectionFragment.setArguments(bundle3);
        fragments.add(doctorInspectionFragment);

        // Unlike the other tabs, this one gets a fixed type of 1 and no JSON.
        commonMedicalHomeFragment = new ResidentDoctorCommonMedicalHomeFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("inpatientNo", inpatientNo);
        bundle4.putInt("type",1);
        commonMedicalHomeFragment.setArguments(bundle4);
        fragments.add(commonMedicalHomeFragment);


        electronicRecordsFragment = new InpatientsDoctorElectronicMedicalRecordsFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putString("inpatientNo", inpatientNo);
        bundle5.putString("json", json);
        electronicRecordsFragment.setArguments(bundle5);
        fragments.add(electronicRecordsFragment);

        surgeryApplicationFragment = new InpatientsSurgeryApplicationFragment();
        Bundle bundle6 = new Bundle();
        bundle6.putString("inpatientNo", inpatientNo);
        bundle6.putString("json", json);
        surgeryApplicationFragment.setArguments(bundle6);
        fragments.add(surgeryApplicationFragment);

        consultationFragment = new InpatientsConsultationApplicationFragment();
        Bundle bundle7 = new Bundle();
        bundle7.putString("inpatientNo", inpatientNo);
        bundle7.putString("json", json);
        consultationFragment.setArguments(bundle7);
        fragments.add(consultationFragment);

        // Builds the adapter on the fragment manager obtained from context, after the list is
        // complete, because getItem indexes straight into it.
        TabPagerAdapter adapter = new TabPagerAdapter(context.getSupportFragmentManager());
        viwpager.setAdapter(adapter);
        // Tab labels come from the adapter's getPageTitle, so titles also decides the text shown.
        tabLayout.setupWithViewPager(viwpager);
    }

    /**
     * Runs in two passes: every fragment first gets the new patient through its setter, then only
     * the fragment on the visible page reloads. For example, with tab 3 showing, all seven receive
     * the new values, but only the medical home fragment calls reloadEmrData.
     */
    private void refreshFragments(String newInpatientNo, String newJson) {
        if (hospitalInfoFragment != null) {
            hospitalInfoFragment.setParams(newInpatientNo, newJson);
        }
        if (doctorAdviceFragment != null) {
            doctorAdviceFragment.setPatientData(newInpatientNo, newJson);
        }
        if (doctorInspectionFragment != null) {
            doctorInspectionFragment.setPatientData(newInpatientNo, newJson);
        }
        if (commonMedicalHomeFragment != null) {
            commonMedicalHomeFragment.setInpatientNo(newInpatientNo, newJson);
        }
        if (electronicRecordsFragment != null) {
            electronicRecordsFragment.setPatientData(newInpatientNo, newJson);
        }
        if (surgeryApplicationFragment != null) {
            surgeryApplicationFragment.setData(newInpatientNo, newJson);
        }
        if (consultationFragment != null) {
            consultationFragment.setParams(newInpatientNo, newJson);
        }

        int currentItem = viwpager.getCurrentItem();
        // Cases 0 to 6 match the order fragments were added; the switch has no default, so any
        // other position reloads nothing.
        switch (currentItem) {
            case 0:
                if (hospitalInfoFragment != null) {
                    hospitalInfoFragment.reloadWith(newInpatientNo, newJson);
                }
                break;
            case 1:
                if (doctorAdviceFragment != null) {
                    doctorAdviceFragment.updatePatientData(newInpatientNo, newJson);
                }
                break;
            case 2:
                if (doctorInspectionFragment != null) {
                    doctorInspectionFragment.updatePatientData(newInpatientNo, newJson);
                }
                break;
            case 3:
                if (commonMedicalHomeFragment != null) {
                    commonMedicalHomeFragment.reloadEmrData(newInpatientNo, newJson);
                }
                break;
            case 4:
                if (electronicRecordsFragment != null) {
                    electronicRecordsFragment.updatePatientData(newInpatientNo, newJson);
                }
                break;
            case 5:
                if (surgeryApplicationFragment != null) {
                    surgeryApplicationFragment.refreshData(newInpatientNo, newJson);
                }
                break;
            case 6:
                if (consultationFragment != null) {
                    consultationFragment.refreshParams(newInpatientNo, newJson);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return carrying the same request code used when the search
        // activity was started.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x44E) {
            if (data != null) {
                String newInpatientNo = data.getStringExtra("inpatientNo");
                String newJson = data.getStringExtra("json");
                // An empty or missing inpatient number leaves the current patient in place;
                // newJson is passed on even if it is null.
                if (!TextUtils.isEmpty(newInpatientNo)) {
                    inpatientNo = newInpatientNo;
                    refreshFragments(newInpatientNo, newJson);
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_resident_qr, R.id.iv_resident_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_resident_qr:
                ToastUtils.show(context.getResources().getString(R.string.resident_qr_code_scan));
                break;
            case R.id.iv_resident_search:
                // Forwards selectType to the search screen; the request code here must equal the
                // one checked in onActivityResult.
                startActivityForResult(new Intent(context, InpatientsSearchActivity.class).putExtra("select", selectType), 0x44E);
                break;
        }
    }

    /**
     * Serves the prebuilt fragment instances by position instead of creating new ones.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when the manager has no fragment for that
            // position yet, so each list entry is added at most once.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * Left empty so the base class never detaches pages scrolled off screen, and every tab
         * fragment stays attached with its view.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }


    }
}
