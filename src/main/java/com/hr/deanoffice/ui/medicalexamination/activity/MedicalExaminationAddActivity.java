/*
 * Lets the user pick extra examination items from two tabs, all items and recommended ones, each
 * shown by a MedicalExaminationAddFragment. init copies the item lists from the launching intent
 * into allDetails and recommendedDetails, builds the pager and loads tab 0 right away. Tab
 * changes, the search icon and the keyboard's search action all reload the shown tab through
 * loadTab. Fragments read the shared lists through the public getters and the query through
 * getSearchText. tv_confirm returns the two lists to the caller with RESULT_OK.
 */
package com.hr.deanoffice.ui.medicalexamination.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MedicalExaminationDetailsModel;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.medicalexamination.fragment.MedicalExaminationAddFragment;
import com.hr.deanoffice.ui.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;

public class MedicalExaminationAddActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bowSearchCet)
    ClearEditText bowSearchCet;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viwpager)
    ViewPager viwpager;
    /**
     * This array supplies both the tab count (getCount) and the tab labels, so fragments must hold
     * two entries.
     */
    private String[] tabTitles = new String[]{"全部", "问诊推荐"};

    private ArrayList<MedicalExaminationDetailsModel> allDetails;
    private ArrayList<MedicalExaminationDetailsModel> recommendedDetails;
    /**
     * Unlike the other two lists, this is the list instance taken straight from the intent's map,
     * not a new list.
     */
    private ArrayList<MedicalExaminationDetailsModel> selectedDetails;
    private ArrayList<MedicalExaminationAddFragment> fragments;
    private AddPagerAdapter pagerAdapter;

    private int sex;
    private String ordersNo;

    /**
     * Stays -1 until init sets it to 0, which keeps refreshCurrentTab from loading anything
     * earlier.
     */
    private int currentTab = -1;

    private void refreshCurrentTab() {
        if (fragments != null && fragments.size() > 0 && currentTab >= 0 && currentTab < fragments.size()) {
            loadTab(currentTab);
        }
    }

    private void loadTab(int position) {
        currentTab = position;
        MedicalExaminationAddFragment currentFragment = fragments.get(position);
        if (currentFragment == null) {
            return;
        }
        // Every load is made as a search, so the fragment receives the current query each time.
        boolean isSearch = true;
        int type = 0;
        // Maps the fragment's type argument to the flag passed on. Tab 0 was built with type 1 and
        // sends 0; tab 1 was built with type 2 and sends 1. A missing argument bundle also gives
        // 0.
        if (currentFragment.getArguments() != null && currentFragment.getArguments().getInt("type", 1) != 1) {
            type = 1;
        }
        // Both positions make the same call; only the type flag above differs.
        switch (position) {
            case 0:
                currentFragment.loadData(this, isSearch, sex, ordersNo, type);
                break;
            case 1:
                currentFragment.loadData(this, isSearch, sex, ordersNo, type);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the activity's own list, so changes made through it are what tv_confirm sends back.
     */
    public ArrayList<MedicalExaminationDetailsModel> getAllDetails() {
        return allDetails;
    }

    public ArrayList<MedicalExaminationDetailsModel> getSelectedDetails() {
        return selectedDetails;
    }

    public ArrayList<MedicalExaminationDetailsModel> getRecommendedDetails() {
        return recommendedDetails;
    }

    /**
     * The text is trimmed, so a query of only spaces becomes an empty string.
     */
    public String getSearchText() {
        return bowSearchCet.getText().toString().trim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medical_examination_add;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.examination_add_title);
        bowSearchCet.setHint(getString(R.string.examination_add_search_hint));
        rlResidentSelect.setVisibility(View.GONE);

        fragments = new ArrayList<>();
        allDetails = new ArrayList<>();
        recommendedDetails = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            // Expects extra type3 to be a map holding type1 (all items), type2 (recommended items)
            // and type3 (selected items). sex comes from extra type4 with default 1, and the order
            // number from type5.
            HashMap<String, ArrayList<MedicalExaminationDetailsModel>> addDetails = (HashMap<String, ArrayList<MedicalExaminationDetailsModel>>) intent.getSerializableExtra("type3");
            ArrayList<MedicalExaminationDetailsModel> allList = addDetails.get("type1");
            ArrayList<MedicalExaminationDetailsModel> recommendedList = addDetails.get("type2");
            selectedDetails = addDetails.get("type3");
            sex = intent.getIntExtra("type4", 1);
            ordersNo = intent.getStringExtra("type5");
            // addAll fills the lists created above, so adding or removing entries in allDetails
            // and recommendedDetails leaves allList and recommendedList unchanged.
            allDetails.addAll(allList);
            recommendedDetails.addAll(recommendedList);
        }
        pagerAdapter = new AddPagerAdapter(context.getSupportFragmentManager());
        viwpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viwpager);
        viwpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                loadTab(position);
            }
        });

        // Each tab fragment gets its type, sex and order number as arguments; loadTab reads type
        // back from these.
        MedicalExaminationAddFragment fragment1 = new MedicalExaminationAddFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        bundle1.putInt("sex", sex);
        bundle1.putString("ordersListNo", ordersNo);
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        MedicalExaminationAddFragment fragment2 = new MedicalExaminationAddFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        bundle2.putInt("sex", sex);
        bundle2.putString("ordersListNo", ordersNo);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);
        // init loads tab 0 itself, since onPageSelected does not fire for the first page.
        currentTab = 0;
        refreshCurrentTab();
        // The keyboard's search action reloads the current tab. Returning true marks it handled;
        // other actions fall through to default handling.
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadTab(currentTab);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back_iv, R.id.searchImageView, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_iv:
                finish();
                break;
            case R.id.searchImageView:
                loadTab(currentTab);
                break;
            // Sends back the all and recommended lists under the same keys the intent arrived
            // with, inside extra type3; the selected list is not included.
            case R.id.tv_confirm:
                Intent intent = new Intent();
                HashMap<String, ArrayList<MedicalExaminationDetailsModel>> addDetails = new HashMap<>();
                addDetails.put("type1", allDetails);
                addDetails.put("type2", recommendedDetails);
                intent.putExtra("type3", addDetails);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private class AddPagerAdapter extends FragmentStatePagerAdapter {

        public AddPagerAdapter(FragmentManager fm) {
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
         * The empty body skips the base class's removal and state saving, so both fragment
         * instances stay attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
