/*
 * Shows a patient header and a two-page ViewPager of medical-advice lists for one inpatient.
 * Patient data arrives as a JSON array string, through arguments or setPatientData, and only its
 * first element fills the header. Work starts lazily: initView or setUserVisibleHint calls
 * initData once the fragment is visible and its views exist. On its first pass initData builds the
 * pager, with the loaded flag guarding that setup, and every pass ends in refreshInfo, which
 * redraws the header and asks the first page to load. onDestroyView clears loaded, so the next
 * view gets a fresh pager.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.InpatientsHistoricalDoctorActivity;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InpatientsDoctorAdviceFragment extends BaseFragment {
    @BindView(R.id.tv_yz_name)
    TextView tvYzName;
    @BindView(R.id.tv_yz_sex)
    TextView tvYzSex;
    @BindView(R.id.tv_yz_age)
    TextView tvYzAge;
    @BindView(R.id.tv_yz_num)
    TextView tvYzNum;
    @BindView(R.id.tv_yz_tend)
    TextView tvYzTend;
    @BindView(R.id.tv_yz_pactcode)
    TextView tvYzPactcode;
    @BindView(R.id.tv_yz_money_num)
    TextView tvYzMoneyNum;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;

    @BindView(R.id.fl_tab)
    FrameLayout flTab;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.viwpager)
    ViewPager viwpager;

    /**
     * Parsed patient records. The list is refilled in place on each refresh, and the history click
     * reads its first element.
     */
    private ArrayList<ResidentWorkstationBean> workstationBeans;

    /**
     * A jsonData value given through setPatientData wins over the "json" argument, because
     * initData reads that argument only while jsonData is empty. The inpatientNo value, by
     * contrast, is overwritten from arguments whenever arguments exist.
     */
    private String inpatientNo, jsonData;
    private BaseActivity activity;

    /**
     * Guards the one-time pager setup in initData and is reset in onDestroyView.
     */
    private boolean loaded = false;

    /**
     * Its length, two, is the page count the adapter reports, so it must match the size of
     * fragments.
     */
    private String tabTitles[] = {"长期医嘱", "临时医嘱"};

    /**
     * Both pages are the same class and differ only in the type argument passed to them.
     */
    private InpatientsLongMedicalAdviceFragment longAdviceFragment;
    private InpatientsLongMedicalAdviceFragment tempAdviceFragment;

    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        // Example: a fontScale of 1.3 selects the big layout, while exactly 1.15 keeps the normal
        // one because the comparison is strict.
        activity = (BaseActivity) getActivity();
        Configuration configuration = activity.getResources().getConfiguration();
        // Enlarged system font uses the alternative layout
        if (configuration.fontScale > 1.15f) {
            return R.layout.fragment_inpatients_doctor_advice_big;
        }
        return R.layout.fragment_inpatients_doctor_advice;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Loads only when this page is the one being shown; a page that becomes visible later is
        // handled by setUserVisibleHint.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    /**
     * Only stores the values; nothing is redrawn until initData or updatePatientData runs.
     */
    public void setPatientData(String inpatientNo, String json) {
        this.inpatientNo = inpatientNo;
        this.jsonData = json;
    }
    
    /**
     * Redraws at once, so it must only be called while the bound views exist.
     */
    public void updatePatientData(String inpatientNo, String json) {
        setPatientData(inpatientNo, json);
        refreshInfo();
    }

    private void initData() {
        activity = (BaseActivity) getActivity();
        if (!loaded) {
            workstationBeans = new ArrayList<>();
            fragments = new ArrayList<>();
            Bundle arguments = getArguments();
            if (arguments != null) {
                inpatientNo = arguments.getString("inpatientNo");
                if (TextUtils.isEmpty(jsonData))
                    jsonData = arguments.getString("json");
            }

            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>" and
            // reuses a fragment it finds under that tag instead of calling getItem. After
            // recreation this lookup picks up the restored first page, so the loadData call in
            // refreshInfo reaches the instance actually displayed.
            longAdviceFragment = (InpatientsLongMedicalAdviceFragment) getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + viwpager.getId() + ":0");
            if (longAdviceFragment == null) {
                longAdviceFragment = new InpatientsLongMedicalAdviceFragment();
                Bundle longBundle = new Bundle();
                longBundle.putString("inpatientNo", inpatientNo);
                longBundle.putString("type", "1");
                longBundle.putInt("select", 1);
                longAdviceFragment.setArguments(longBundle);
            }

            tempAdviceFragment = new InpatientsLongMedicalAdviceFragment();
            Bundle tempBundle = new Bundle();
            tempBundle.putString("inpatientNo", inpatientNo);
            tempBundle.putString("type", "0");
            tempBundle.putInt("select", 1);
            tempAdviceFragment.setArguments(tempBundle);
            fragments.add(longAdviceFragment);
            fragments.add(tempAdviceFragment);

            // The adapter must use the child fragment manager, the same one searched above, or the
            // tag lookup would not match its pages.
            PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager());
            viwpager.setAdapter(pageAdapter);
            tabLayout.setupWithViewPager(viwpager);
        }
        // Set even on repeat calls, and every call, first or not, ends by refreshing.
        loaded = true;
        refreshInfo();
    }

    /**
     * Rebuilds workstationBeans from jsonData and fills the header from its first record only.
     * With empty jsonData the list stays empty and the header keeps whatever it showed before.
     */
    private void refreshInfo() {
        if (workstationBeans == null)
            workstationBeans = new ArrayList<>();
        workstationBeans.clear();
        if (!TextUtils.isEmpty(jsonData)) {
            ArrayList<ResidentWorkstationBean> bss = (ArrayList<ResidentWorkstationBean>) JsonUtils.fromJson(jsonData, new TypeToken<ArrayList<ResidentWorkstationBean>>() {
            }.getType());
            workstationBeans.addAll(bss);
        }
        if (workstationBeans != null && workstationBeans.size() > 0) {
            ResidentWorkstationBean bean = workstationBeans.get(0);
            if (bean != null) {
                String name = bean.getPatientName();
                String sex = bean.getReportSexName();
                int age = bean.getReportAge();
                String ageUnit = bean.getReportAgeunit();
                // Example: age 35 with unit "Y" shows "35Y"; with a null or empty unit it shows
                // just "35".
                String ageStr = age + "";
                if (!TextUtils.isEmpty(ageUnit))
                    ageStr = age + ageUnit;
                // This local shadows the field, so the number shown is the record's medical record
                // id, not the inpatientNo that was passed in.
                String inpatientNo = bean.getMedicalrecordId();
                double price = bean.getFreeCost();
                String pactcode = bean.getPactCode();
                String tend = StringUtils.nullToEmpty(bean.getTend());

                // Null texts are shown as a single space.
                tvYzNum.setText(inpatientNo == null ? " " : inpatientNo);
                tvYzName.setText(name == null ? " " : name);
                tvYzSex.setText(sex == null ? " " : sex);
                tvYzAge.setText(ageStr);
                if (!TextUtils.isEmpty(pactcode)) {
                    // Example: "ABCDEFG" is cut to "ABCD"; an empty or null code hides the view
                    // instead.
                    if (pactcode.length() > 4) {
                        pactcode = pactcode.substring(0, 4);
                    }
                    tvYzPactcode.setText(pactcode);
                    tvYzPactcode.setVisibility(View.VISIBLE);
                } else {
                    tvYzPactcode.setVisibility(View.GONE);
                }
                // String.valueOf on a double keeps a fraction part, so a price of 100 shows as
                // "100.0".
                tvYzMoneyNum.setText(String.valueOf(price));
                tvYzTend.setText(tend);
                // A null tend is treated as empty. The first substring match wins, in the order 一, 二,
                // 三, 特级. Any other value gets the last colour pair.
                if (tend.contains("一")) {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.tend_1_text));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.tend_1_bg));
                } else if (tend.contains("二")) {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.tend_2_text));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.tend_2_bg));
                } else if (tend.contains("三")) {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.tend_3_text));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.tend_3_bg));
                } else if (tend.contains("特级")) {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.tend_special_text));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.tend_special_bg));
                } else {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.tend_other_text));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.tend_other_bg));
                }
            }
        }
        // Each refresh returns the pager to the first page and asks that page to load, but only if
        // it exists.
        viwpager.setCurrentItem(0);
        if (longAdviceFragment != null)
            longAdviceFragment.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next view creation rebuild the pager against the new views.
        loaded = false;
    }

    /**
     * Only the history button has a case below. It opens the historical advice screen with the
     * first record's medical record id under the extra key "inpatientNo", and does nothing when
     * there is no record or the id is empty.
     */
    @OnClick({R.id.tv_history_advice, R.id.tv_advice_more_1, R.id.tv_advice_more_2, R.id.tv_advice_more_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_history_advice:
                if (workstationBeans != null && workstationBeans.size() > 0) {
                    ResidentWorkstationBean bean = workstationBeans.get(0);
                    String medicalrecordId = "";
                    if (bean != null) {
                        medicalrecordId = bean.getMedicalrecordId();
                        if (!TextUtils.isEmpty(medicalrecordId))
                            activity.startActivity(new Intent(activity, InpatientsHistoricalDoctorActivity.class).putExtra("inpatientNo", medicalrecordId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can set this hint before the view is created, so isVisible() keeps initData
        // from touching views that do not exist yet; initView covers that case.
        if (isVisibleToUser && isVisible()) {
            initData();
        }
    }

    /**
     * Serves the prebuilt fragments list, so getItem never creates a page itself.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        PageAdapter(FragmentManager fm) {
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

        /**
         * Leaving out the super call skips FragmentPagerAdapter's detach step, so neither page is
         * torn down when it is swiped away.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are kept alive instead of being destroyed
        }
    }
}
