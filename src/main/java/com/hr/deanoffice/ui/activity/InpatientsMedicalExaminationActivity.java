/*
 * Shows two tabs of orders for one inpatient, and the Intent's "type" extra picks the kind of
 * page. Type 1, which is also the default, builds two InpatientsMedicalExaminationFragment pages.
 * Any other value builds two InpatientsLongMedicalAdviceFragment pages. Every page gets the same
 * "inpatientNo"; the first tab gets the string "type" "1" and the second gets "0". init calls
 * setupViewPager, which must fill the fragments list before the nested adapter reads it, and then
 * links the TabLayout to the pager.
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
import com.hr.deanoffice.ui.fragment.InpatientsLongMedicalAdviceFragment;
import com.hr.deanoffice.ui.fragment.InpatientsMedicalExaminationFragment;

import java.util.ArrayList;
import java.util.List;

/*
 * 医嘱审核 / 历史医嘱页面
 * */
public class InpatientsMedicalExaminationActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viwpager)
    ViewPager viwpager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlResidentSelect)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;
    /**
     * Fixed tab labels. Their length sets the page count, so fragments must hold at least two
     * entries, in the same order as these titles.
     */
    private String[] tabTitles = {"长期医嘱", "临时医嘱"};
    /**
     * Pages in tab order, filled once in setupViewPager and read by the adapter's getItem.
     */
    private List<Fragment> fragments;
    private String inpatientNo;

    private void setupViewPager() {
        fragments = new ArrayList<>();
        // Hides the resident selector and search rows of the layout; nothing else in this screen
        // shows them again.
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);
        inpatientNo = getIntent().getStringExtra("inpatientNo");
        // A missing extra falls back to 1, so a caller that omits "type" gets the review tabs.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            tvTitle.setText("医嘱审核");
            InpatientsMedicalExaminationFragment longMedicalAdviceFragment = new InpatientsMedicalExaminationFragment();
            Bundle bundle = new Bundle();
            bundle.putString("inpatientNo", inpatientNo);
            // Tabs are told apart only by this string: "1" for the first tab here and "0" for the
            // second below. Both are passed as strings, not ints.
            bundle.putString("type", "1");
            longMedicalAdviceFragment.setArguments(bundle);

            InpatientsMedicalExaminationFragment tempMedicalAdviceFragment = new InpatientsMedicalExaminationFragment();
            Bundle bundle_temp = new Bundle();
            bundle_temp.putString("inpatientNo", inpatientNo);
            bundle_temp.putString("type", "0");
            tempMedicalAdviceFragment.setArguments(bundle_temp);

            // Add order must match tabTitles, because getItem(0) is paired with the first title.
            fragments.add(longMedicalAdviceFragment);
            fragments.add(tempMedicalAdviceFragment);
        } else {
            tvTitle.setText("历史医嘱");
            InpatientsLongMedicalAdviceFragment longMedicalAdviceFragment = new InpatientsLongMedicalAdviceFragment();
            Bundle bundle = new Bundle();
            bundle.putString("inpatientNo", inpatientNo);
            bundle.putString("type", "1");
            // Only the history pages get "select", fixed at 3 for both tabs.
            bundle.putInt("select", 3);
            longMedicalAdviceFragment.setArguments(bundle);

            InpatientsLongMedicalAdviceFragment tempMedicalAdviceFragment = new InpatientsLongMedicalAdviceFragment();
            Bundle bundle_temp = new Bundle();
            bundle_temp.putString("inpatientNo", inpatientNo);
            bundle_temp.putString("type", "0");
            bundle_temp.putInt("select", 3);
            tempMedicalAdviceFragment.setArguments(bundle_temp);

            fragments.add(longMedicalAdviceFragment);
            fragments.add(tempMedicalAdviceFragment);
        }
        MedicalExaminationPagerAdapter adapter = new MedicalExaminationPagerAdapter(context.getSupportFragmentManager());
        viwpager.setAdapter(adapter);
        // setupWithViewPager builds one tab per page and takes each label from getPageTitle.
        tabLayout.setupWithViewPager(viwpager);
    }

    @Override
    protected void init() {
        setupViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inpatients_medical_examination;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Serves the prebuilt fragments by index, with getCount taken from tabTitles rather than from
     * the list size.
     */
    private class MedicalExaminationPagerAdapter extends FragmentPagerAdapter {

        MedicalExaminationPagerAdapter(FragmentManager fm) {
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
         * Left empty, so a page that scrolls out of range keeps its fragment attached instead of
         * being detached by the base adapter.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }


}
