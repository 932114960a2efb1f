/*
 * Shows a resident patient's header details above a two-tab pager of medical orders, and loads
 * only when the page becomes visible to the user. Either initView (if the page is already visible)
 * or setUserVisibleHint (once the view is shown) calls initData. initData reads inpatientNo and
 * json from the arguments, sets up the two order fragments, attaches the pager and then calls
 * updateView. updateView parses json into beans, fills the header from the first record and
 * reloads the first tab. setData and refreshData let the host switch to another patient, and the
 * click handler uses beans and inpatientNo to open the history or examination screens.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Intent;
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
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.ResidentHistoricalDoctorActivity;
import com.hr.deanoffice.ui.activity.ResidentMedicalExaminationActivity;

import java.util.ArrayList;
import java.util.List;

public class ResidentDoctorAdviceFragment extends BaseFragment {


    /**
     * Patient records parsed from json on every updateView. Only the first entry is shown, and
     * only that entry is used by the history button.
     */
    private ArrayList<ResidentWorkstationBean> beans;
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
    @BindView(R.id.tv_yz_moneyNum)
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
      * Guards the one-time build of the pager. onDestroyView resets it, so a recreated view gets a
      * fresh adapter that reuses the child fragments already held by the child manager.
      */
     private boolean dataLoaded = false;
    private String inpatientNo;
    private BaseActivity activity;
    /**
     * Page titles, long-term orders first and temporary orders second. Their length sets the
     * pager's page count, and their order must match the fragments list.
     */
    private String[] tabTitles = {"长期医嘱","临时医嘱"};
    private List<Fragment> fragments;
    /**
     * Both tabs use the same fragment class and are told apart by the "type" argument: "1" for the
     * long-term field below, "0" for this temporary one. Both instances are kept across view
     * rebuilds, so the same objects are set up again.
     */
    private ResidentLongMedicalAdviceFragment tempAdviceFragment;
    private ResidentLongMedicalAdviceFragment longAdviceFragment;
    /**
     * JSON array of patient records. It comes from setData or, when still empty, from the "json"
     * argument.
     */
    private String json;

    private void initData() {
        activity = (BaseActivity) getActivity();

        // Runs only on the first call after the view is created. Later visibility changes only
        // refresh the header through updateView.
        if (!dataLoaded) {
            beans = new ArrayList<>();
            fragments = new ArrayList<>();

            Bundle bundle = getArguments();
            if (bundle != null) {
                inpatientNo = bundle.getString("inpatientNo");
                // A json value already given through setData takes priority over the argument.
                // inpatientNo has no such check: it is always replaced by the argument value,
                // which is null if the key is absent.
                if(TextUtils.isEmpty(json)){
                    json = bundle.getString("json");
                }
            }

            // Created once per fragment instance with an empty bundle, so the arguments below can
            // be written into it on every rebuild.
            if (longAdviceFragment == null) {
                longAdviceFragment = new ResidentLongMedicalAdviceFragment();
                longAdviceFragment.setArguments(new Bundle());
            }
            Bundle longBundle = longAdviceFragment.getArguments();
            longBundle.putString("inpatientNo", inpatientNo);
            longBundle.putString("type", "1");
            // Both tabs get select 1; only type differs between them.
            longBundle.putInt("select", 1);

            if (tempAdviceFragment == null) {
                tempAdviceFragment = new ResidentLongMedicalAdviceFragment();
                tempAdviceFragment.setArguments(new Bundle());
            }
            Bundle tempBundle = tempAdviceFragment.getArguments();
            tempBundle.putString("inpatientNo", inpatientNo);
            tempBundle.putString("type", "0");
            tempBundle.putInt("select", 1);

            // The order here decides which page holds which fragment and must follow tabTitles.
            fragments.add(longAdviceFragment);
            fragments.add(tempAdviceFragment);

            AdvicePagerAdapter adapter = new AdvicePagerAdapter(getChildFragmentManager());
            viwpager.setAdapter(adapter);
            // Builds the tabs from the adapter's page titles.
            tabLayout.setupWithViewPager(viwpager);
        }
        dataLoaded = true;
        updateView();
    }

    private class AdvicePagerAdapter extends FragmentPagerAdapter {
        AdvicePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
         * Does not call super, so a page scrolled out of range is not detached from the child
         * manager and keeps its view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    private void updateView() {
        // Cleared and refilled on every call, so a refreshData with new json never mixes in the
        // previous patient's records.
        if (beans == null) {
            beans = new ArrayList<>();
        }
        beans.clear();
        if(!TextUtils.isEmpty(json)){
            ArrayList<ResidentWorkstationBean> arrayList = (ArrayList<ResidentWorkstationBean>) JsonUtils.fromJson(json, new TypeToken<ArrayList<ResidentWorkstationBean>>() {
            }.getType());
            beans.addAll(arrayList);
        }

        //获取之前界面传递过来的详情数据
        if (beans != null&&beans.size()>0) {
            // Only the first record is displayed. An empty or missing json leaves the header
            // showing its earlier values.
            ResidentWorkstationBean residentWorkstationBean = beans.get(0);
            if (residentWorkstationBean != null) {
                //获取详情中返回的数据一一赋值
                String patientName = residentWorkstationBean.getPatientName();
                String reportSexName = residentWorkstationBean.getReportSexName();
                int reportAge = residentWorkstationBean.getReportAge();
                String reportAgeunit = residentWorkstationBean.getReportAgeunit();
                // Age is the number followed by the unit when one is given. For example, 35 with
                // unit "y" becomes "35y", and 35 with no unit stays "35".
                String age = reportAge + "";
                if (!TextUtils.isEmpty(reportAgeunit)) {
                    age += reportAgeunit;
                }
                String medicalrecordId = residentWorkstationBean.getMedicalrecordId();
                double freeCost = residentWorkstationBean.getFreeCost();
                String pactCode = residentWorkstationBean.getPactCode();
                String tend = residentWorkstationBean.getTend();


                //赋值
                tvYzNum.setText(medicalrecordId == null ? " " : medicalrecordId);
                // A null text field shows a single space instead.
                tvYzName.setText(patientName == null ? " " : patientName);
                tvYzSex.setText(reportSexName == null ? " " : reportSexName);
                tvYzAge.setText(age);
                if (TextUtils.isEmpty(pactCode)) {
                    tvYzPactcode.setVisibility(View.GONE);
                } else {
                    // The code is cut to its first four characters, so "ABCDEFG" shows "ABCD". A
                    // code of four or fewer characters is shown whole, and an empty or null code
                    // hides the view.
                    String pactCode_sub = pactCode;
                    if (pactCode.length()>4){
                        pactCode_sub = pactCode.substring(0,4);
                    }
                    tvYzPactcode.setText(pactCode_sub);
                    tvYzPactcode.setVisibility(View.VISIBLE);
                }
                // Shown with String.valueOf, so 12.5 reads "12.5" and a whole 100 reads "100.0".
                tvYzMoneyNum.setText(String.valueOf(freeCost));
                // Set before the null check below; a null tend shows as empty text.
                tvYzTend.setText(tend);
                // a missing nursing level falls back to the default colors
                if (tend == null) {
                    tend = "";
                }
                //不同情况字体颜色改变

                if (tend.contains("一")) {
                    // The checks run in order, and the first match picks the text and background
                    // color pair. A value that matches none, including an empty one, gets color1_9
                    // and color1_10.
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.color1_1));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.color1_2));
                } else if (tend.contains("二")) {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.color1_3));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.color1_4));
                } else if (tend.contains("三")) {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.color1_5));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.color1_6));
                } else if (tend.contains("特级")) {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.color1_7));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.color1_8));
                } else {
                    tvYzTend.setTextColor(activity.getResources().getColor(R.color.color1_9));
                    tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.color1_10));
                }
            }
        }
        // Always returns to the first (long-term) tab and reloads only that tab's data; the
        // temporary tab is not reloaded here. This runs even when no record was found.
        viwpager.setCurrentItem(0);
        if(longAdviceFragment!=null){
            longAdviceFragment.loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        // Also sets activity. A font scale above 1.15, such as 1.3, picks the large layout;
        // exactly 1.15 keeps the normal one.
        activity = (BaseActivity) getActivity();
        if (activity.getResources().getConfiguration().fontScale > 1.15f) {
            return R.layout.fragment_resident_doctor_advice_big;
        }
        return R.layout.fragment_resident_doctor_advice;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Loads now only if the pager has already marked this page visible. Otherwise
        // setUserVisibleHint triggers the load once the view is shown.
        if(getUserVisibleHint()){
            initData();
        }
    }

    /**
     * Only stores the values. Nothing is redrawn until updateView runs through refreshData or
     * initData.
     */
    public void setData(String inpatientNo,String json) {
        this.inpatientNo = inpatientNo;
        this.json = json;
    }

    public void refreshData(String inpatientNo,String json) {
        setData(inpatientNo,json);
        // Needs the views bound and activity set, because updateView writes to them directly.
        updateView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next view creation rebuild the pager.
        dataLoaded = false;
    }

    @OnClick({R.id.tv_doctor_history, R.id.ll_examination, R.id.ll_husign, R.id.ll_patientfile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_doctor_history:
                // Opens history only when the first record has a non-empty medical record id,
                // which is sent under the "inpatientNo" key. Otherwise the tap does nothing.
                if(beans != null&&beans.size()>0){
                    ResidentWorkstationBean residentWorkstationBean = beans.get(0);
                    if(residentWorkstationBean != null){
                        String medicalrecordId = residentWorkstationBean.getMedicalrecordId();
                        if(!TextUtils.isEmpty(medicalrecordId)){
                            activity.startActivity(new Intent(activity, ResidentHistoricalDoctorActivity.class).putExtra("inpatientNo", medicalrecordId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }
                }
                break;
            case R.id.ll_examination:
                // Passes the inpatientNo field together with type 1.
                activity.startActivity(new Intent(activity, ResidentMedicalExaminationActivity.class).putExtra("inpatientNo", inpatientNo).putExtra("type", 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.ll_husign:
            case R.id.ll_patientfile:
                // Both ids show the same toast. The text is read through BaseFragment's static
                // activity field, not this fragment's own activity field.
                ToastUtils.show(BaseFragment.activity.getResources().getString(R.string.toast_text_1));
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() keeps this from running before the view is shown. A hint that arrives
        // earlier is handled by initView instead.
        if (isVisibleToUser) {
            if (isVisible()) {
                initData();
            }
        }
    }
}
