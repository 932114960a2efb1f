/*
 * Hosts the people section as a tabbed ViewPager of four child fragments: friends, work group, new
 * contacts and public contacts. A title bar is pushed below the status bar. setupViewPager builds
 * the child list once and then wires the pager and tabs. The inner adapter reads that list through
 * the outer field. onClick handles the menu icon, which opens a MenuDialog, and the search icon,
 * which starts NewMessageSearchActivity.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.messagesearch.NewMessageSearchActivity;
import com.hr.deanoffice.ui.view.dialog.MenuDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员资料
 */

public class PersonFragment extends BaseFragment {
    @BindView(R.id.mTab)
    TabLayout mTab;
    @BindView(R.id.mPager)
    ViewPager mPager;

    @BindView(R.id.mMenuImg)
    ImageView mMenuImg;
    @BindView(R.id.toolbar_more_sear)
    ImageView toolbar_more_sear;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.searchTv)
    TextView searchTv;

    /**
     * Filled in setupViewPager. PersonPagerAdapter reads it by position, so its order must match
     * the titles array.
     */
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_person_data;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Adds a top margin equal to the status bar height so the title is not drawn under it.
        BarUtils.addMarginTopEqualStatusBarHeight(title);
        setupViewPager();
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        // Removes any page views left in the pager before a new adapter is set.
        mPager.removeAllViews();
        mPager.removeAllViewsInLayout();
        fragments = new ArrayList<>();
        fragments.add(new MyFriendsFragment());
        fragments.add(new WorkGroupFragment());
        fragments.add(new NewContactsFragment());
        fragments.add(new PublicContactsFragment());

        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        PersonPagerAdapter pagerAdapter = new PersonPagerAdapter(getChildFragmentManager());
        mPager.setAdapter(pagerAdapter);
        mTab.setupWithViewPager(mPager);
        // With fonts scaled above 1.15x, fixed equal-width tabs may not fit four titles, so the
        // tab strip becomes scrollable and centred.
        if (getResources().getConfiguration().fontScale > 1.15f) {
            mTab.setTabGravity(TabLayout.GRAVITY_CENTER);
            mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTab.setTabGravity(TabLayout.GRAVITY_FILL);
            mTab.setTabMode(TabLayout.MODE_FIXED);
        }
    }


    /**
     * 设置ViewPager的数据加载
     */
    private class PersonPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Four titles, matching the four fragments added in setupViewPager. getCount uses this
         * length, so both must change together.
         */
        private String[] titles = {"好友", "工作组", "通讯录", "公共通讯录"};

        PersonPagerAdapter(FragmentManager fm) {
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

        /**
         * Left empty, so pages leaving the offscreen range are not removed from the fragment
         * manager and keep their state.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * Reports every page as changed, so a data-set change makes the pager re-fetch all items.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @OnClick({R.id.mMenuImg, R.id.searchTv, R.id.toolbar_more_sear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mMenuImg:
                // The host activity must be a BaseActivity, or the cast throws ClassCastException.
                // The numeric and null arguments are passed as they stand.
                new MenuDialog((BaseActivity) getActivity(),1,null);
                break;
            case R.id.toolbar_more_sear:
                startActivity(new Intent(activity, NewMessageSearchActivity.class));
                break;
            // A tap on searchTv is also routed here and ends in this branch.
            default:
                break;
        }
    }

}
