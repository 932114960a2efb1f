/*
 * Shows two tabbed pages of orders for one inpatient, chosen by the "type" extra. With type 1,
 * which is also the default, both pages are ResidentMedicalExaminationFragment; otherwise both are
 * ResidentLongMedicalAdviceFragment with "select" set to 3. Each pair gets the inpatient number
 * and a "type" argument of "1" for the first page and "0" for the second. The ViewPager's adapter
 * reads pages from fragments and titles from tabTitles by the same position, so both must hold the
 * same number of entries, and fragments must be filled before the adapter is set.
 */
package com.hr.deanoffice.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.fragment.ResidentLongMedicalAdviceFragment;
import com.hr.deanoffice.ui.fragment.ResidentMedicalExaminationFragment;

import java.util.ArrayList;
import java.util.List;

public class ResidentMedicalExaminationActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viwpager)
    ViewPager viwpager;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private List<Fragment> fragments;
    /**
     * The length here sets the page count, and fragments holds exactly two entries in both
     * branches, matching it.
     */
    private String[] tabTitles = new String[]{"长期医嘱", "临时医嘱"};
    private String inpatientNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resident_medical_examination;
    }

    @Override
    protected void init() {
        setupViewPager();
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void setupViewPager() {
        fragments = new ArrayList<>();
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);
        inpatientNo = getIntent().getStringExtra("inpatientNo");

        // Only the value 1 or a missing extra selects the first branch; any other number goes to
        // the second.
        if (getIntent().getIntExtra("type", 1) == 1) {
            tvTitle.setText("医嘱审核");
            ResidentMedicalExaminationFragment fragment1 = new ResidentMedicalExaminationFragment();
            Bundle bundle = new Bundle();
            bundle.putString("inpatientNo", inpatientNo);
            bundle.putString("type", "1");
            fragment1.setArguments(bundle);
            ResidentMedicalExaminationFragment fragment2 = new ResidentMedicalExaminationFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("inpatientNo", inpatientNo);
            bundle2.putString("type", "0");
            fragment2.setArguments(bundle2);
            fragments.add(fragment1);
            fragments.add(fragment2);
        } else {
            tvTitle.setText("历史医嘱");
            ResidentLongMedicalAdviceFragment fragment1 = new ResidentLongMedicalAdviceFragment();
            Bundle bundle = new Bundle();
            bundle.putString("inpatientNo", inpatientNo);
            bundle.putString("type", "1");
            bundle.putInt("select", 3);
            fragment1.setArguments(bundle);
            ResidentLongMedicalAdviceFragment fragment2 = new ResidentLongMedicalAdviceFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("inpatientNo", inpatientNo);
            bundle2.putString("type", "0");
            bundle2.putInt("select", 3);
            fragment2.setArguments(bundle2);
            fragments.add(fragment1);
            fragments.add(fragment2);
        }

        // The adapter uses the context's support fragment manager, and setupWithViewPager then
        // builds one tab per page using getPageTitle.
        ResidentMedicalExaminationActivity.TabPagerAdapter adapter = new ResidentMedicalExaminationActivity.TabPagerAdapter(context.getSupportFragmentManager());
        viwpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viwpager);
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in setupViewPager instead of creating one, so the
            // arguments set there are what each page sees.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * Left empty, so a page that leaves the ViewPager's offscreen range is not detached and
         * keeps its fragment and view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
