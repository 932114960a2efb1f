/*
 * Shows inpatients in two tabs, in hospital and discharged, each a fragment held both in a field
 * and in the fragments list. The keyboard's search action and the search icon both trim the box
 * text and pass it to dispatchSearch. dispatchSearch sends the text to whichever tab the pager
 * shows. Switching tabs clears the box and both fragments' search codes, so a query typed for one
 * tab does not carry over. The QR icon is shown but only shows a "not open" toast.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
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
import com.hr.deanoffice.ui.fragment.InpatientsDepartmentFGFragment;
import com.hr.deanoffice.ui.fragment.InpatientsDepartmentPatientFragment;
import com.hr.deanoffice.ui.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/*
 * 住院患者
 * */
public class InpatientsWorkstationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inpatients_workstation;
    }

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viwpager)
    ViewPager viwpager;

    /**
     * Labels for the two tabs; their length sets the page count, so fragments must list the pages
     * in this order.
     */
    private String[] tabTitles = {"在院患者", "出院患者"};
    private List<Fragment> fragments;
    @BindView(R.id.tvSelectDept)
    TextView tvSelectDept;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.bow_search_qr_iv)
    ImageView bow_search_qr_iv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Direct references let search and reset reach each page without asking the adapter.
     */
    private InpatientsDepartmentPatientFragment patientFragment;
    private InpatientsDepartmentFGFragment departmentFragment;

    private void resetSearch() {
        // Clears the box and then the stored code of both fragments, not only the tab being left.
        bowSearchCet.setText("");
        if (patientFragment != null) {
            patientFragment.setSearchCode("");
        }
        if (departmentFragment != null) {
            departmentFragment.setSearchCode("");
        }
    }

    private void initViews() {
        bow_search_qr_iv.setVisibility(View.VISIBLE);
        // Hides the department selector; this screen does not offer one.
        tvSelectDept.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        bowSearchCet.setHint("病历号、床位号、患者姓名");
        tv_title.setText("住院患者");
        patientFragment = new InpatientsDepartmentPatientFragment();
        // The patient page must be added first, because dispatchSearch treats index 0 as
        // patientFragment.
        fragments.add(patientFragment);
        departmentFragment = new InpatientsDepartmentFGFragment();
        fragments.add(departmentFragment);
        WorkstationPagerAdapter adapter = new WorkstationPagerAdapter(context.getSupportFragmentManager());
        viwpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viwpager);
        // Added after setAdapter; onPageSelected fires when the user moves to the other tab and
        // clears any search.
        viwpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                resetSearch();
            }
        });
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(bowSearchCet);
                    String searchs = bowSearchCet.getText().toString().trim();
                    dispatchSearch(searchs);
                    return true;
                }
                return false;
            }
        });
    }

    private void hideKeyboard(View view) {
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputmanger != null) {
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void dispatchSearch(String s) {
        // Routing depends only on the shown page index, and index 0 is patientFragment because of
        // the add order in initViews.
        if (viwpager.getCurrentItem() == 0) {
            if (patientFragment != null) {
                // setShowingList(true) is called before switchTab so the fragment is in list mode
                // when the search runs.
                patientFragment.setShowingList(true);
                patientFragment.switchTab(true, s);

            }
        } else {
            // Any index other than 0 goes to the department fragment, and an empty string is
            // passed on as is.
            if (departmentFragment != null)
                departmentFragment.loadList(true, s, true);
        }
    }

    @Override
    protected void init() {
        initViews();
    }

    @OnClick({R.id.iv_back, R.id.bow_search_iv, R.id.bow_search_qr_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bow_search_iv:
                hideKeyboard(bowSearchCet);
                dispatchSearch(bowSearchCet.getText().toString().trim());
                break;
            case R.id.bow_search_qr_iv:
                // The QR icon is made visible in initViews but only shows the not-open message.
                ToastUtils.show(context.getResources().getString(R.string.function_unopen));
                break;
        }
    }

    private class WorkstationPagerAdapter extends FragmentPagerAdapter {

        WorkstationPagerAdapter(FragmentManager fm) {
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
         * Left empty, so neither tab's fragment is detached when the pager moves away from it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

    }
}
