/*
 * Shows a two-tab screen of surgery patients, scheduled and operated, with each tab backed by its
 * own SurgicalPatientsFGFragment that receives a type argument of 1 or 2. initViews builds both
 * fragments, attaches them through a pager adapter, and wires tab changes and the search field. A
 * search sends the trimmed keyword to whichever fragment is on the current page. Switching pages
 * clears the field and both fragments' keywords. The adapter's instantiateItem keeps
 * scheduledFragment and operatedFragment pointing at the instances the pager actually shows.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Context;
import android.os.Bundle;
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
import com.hr.deanoffice.ui.fragment.SurgicalPatientsFGFragment;
import com.hr.deanoffice.ui.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class SurgicalPatientsActivity extends BaseActivity {
    @BindView(R.id.bow_search_qr_iv)
    ImageView bow_search_qr_iv;
    @BindView(R.id.tv_selectDept)
    TextView tvSelectDept;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viwpager)
    ViewPager viwpager;
    private List<Fragment> fragments;
    /**
     * Tab titles in page order. Their length sets the adapter's page count, so it must match the
     * number of entries added to fragments.
     */
    private String[] titles = {"预约患者", "已手术患者"};
    private SurgicalPatientsFGFragment scheduledFragment; // 预约患者
    private SurgicalPatientsFGFragment operatedFragment; // 已手术患者
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_patients;
    }
    
    @Override
    protected void init() {
        initViews();
    }
    
    /**
     * 重置搜索框，清空关键词
     */
    private void resetSearch() {
        // No loadData call is made here; only the field and the keyword held by each fragment are
        // reset.
        bowSearchCet.setText("");

        if (scheduledFragment != null) {
            scheduledFragment.setKeyword("");
        }
        if (operatedFragment != null) {
            operatedFragment.setKeyword("");
        }
    }
    
    private void initViews() {
        bow_search_qr_iv.setVisibility(View.VISIBLE);
        tvSelectDept.setVisibility(View.GONE);

        fragments = new ArrayList<>();

        // 设置搜索框提示文本
        bowSearchCet.setHint("门诊号、住院流水号、患者姓名");

        // 设置标题为手术患者
        tv_title.setText("手术患者");

        scheduledFragment = new SurgicalPatientsFGFragment(); // Tab 0: 预约患者
        Bundle b = new Bundle();
        b.putInt("type", 1); // 1-预约患者
        scheduledFragment.setArguments(b);
        // Insertion order is page order: index 0 is scheduled and index 1 is operated. This
        // matches titles and the position checks in performSearch and instantiateItem.
        fragments.add(scheduledFragment);

        operatedFragment = new SurgicalPatientsFGFragment(); // Tab 1: 已手术患者
        Bundle b2 = new Bundle();
        b2.putInt("type", 2); // 2-已手术患者
        operatedFragment.setArguments(b2);
        fragments.add(operatedFragment);

        TabPagerAdapter tabAdapter = new TabPagerAdapter(context.getSupportFragmentManager());
        viwpager.setAdapter(tabAdapter);
        // setupWithViewPager builds the tabs from getPageTitle, so the entries of titles become
        // the tab labels.
        tabLayout.setupWithViewPager(viwpager);

        // Tab切换监听
        viwpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any page change, including one made by tapping a tab, clears the search, so a
                // keyword typed for one list does not stay in the field for the other.
                super.onPageSelected(position);
                // Tab切换时清空搜索框
                resetSearch();
            }
        });

        // 搜索框回车事件处理
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    hideKeyboard(bowSearchCet);

                    // 获取搜索关键词并执行搜索
                    String keyword = bowSearchCet.getText().toString().trim();
                    // Because the text is trimmed, "  abc " searches for "abc", and a blank field
                    // searches with an empty string.
                    performSearch(keyword);
                    return true;
                }
                return false;
            }
        });
    }
    
    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    
    /**
     * 执行搜索
     */
    private void performSearch(String keyword) {
        int currentTab = viwpager.getCurrentItem();
        // Any position other than 0 goes to the operated list, which works because the adapter has
        // exactly two pages.
        if (currentTab == 0) {
            // 预约患者 Tab
            if (scheduledFragment != null) {
                scheduledFragment.loadData(true, keyword, true);
            }
        } else {
            // 已手术患者 Tab
            if (operatedFragment != null) {
                operatedFragment.loadData(true, keyword, true);
            }
        }
    }
    
    @OnClick({R.id.iv_close, R.id.bow_search_iv, R.id.bow_search_qr_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.bow_search_iv:
                // 点击搜索按钮，执行搜索
                hideKeyboard(bowSearchCet);
                performSearch(bowSearchCet.getText().toString().trim());
                break;
            case R.id.bow_search_qr_iv:
                // The QR icon only shows a toast; no scan is started.
                ToastUtils.show(context.getResources().getString(R.string.scanCodeTing));
                break;
        }
    }
    
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem may return a fragment the FragmentManager already holds for
            // this position, such as after the activity is recreated, rather than the one built in
            // initViews.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Writing the instance back keeps fragments, scheduledFragment and operatedFragment on
            // the fragment actually shown, so searches and keyword resets reach the visible list.
            fragments.set(position, fragment);
            if (position == 0) {
                scheduledFragment = (SurgicalPatientsFGFragment) fragment;
            } else {
                operatedFragment = (SurgicalPatientsFGFragment) fragment;
            }
            return fragment;
        }

        /**
         * The empty body keeps the superclass from detaching a fragment when its page leaves the
         * pager's range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 保留页面，不销毁
        }
    }
}
