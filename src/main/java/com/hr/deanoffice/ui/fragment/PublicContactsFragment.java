/*
 * Shows the public phone book as one tab per floor detail from ContactManager. Each tab is a
 * PublicFragment given that entry's id. loadContacts builds titles and fragments in lockstep,
 * skipping entries with a blank name or id, and shows tvContacts instead when there are no
 * details. A broadcast receiver registered on the host activity rebuilds the tabs on a refresh
 * action. onDestroy unregisters it.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.entity.FloorDetail;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.utils.ContactManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共电话簿
 */

public class PublicContactsFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mPager)
    ViewPager mPager;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    /**
     * Filled alongside titles in loadContacts, so index i in both refers to the same floor entry.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Taken from ContactManager.getInstance() on each load.
     */
    private ContactManager mManager;
    private BroadcastReceiver refreshReceiver;

    private void loadContacts() {
        //初始化
        mPager.removeAllViews();
        mPager.removeAllViewsInLayout();

        mManager = ContactManager.getInstance();
        // The argument 1 is passed as it stands. A null or empty result takes the else branch and
        // shows tvContacts.
        List<FloorDetail> floorDetailList = mManager.getFloorDetails(1);
        if (floorDetailList != null && floorDetailList.size() > 0) {
            tvContacts.setVisibility(View.GONE);
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
            for (int i = 0; i < floorDetailList.size(); i++) {
                String name = floorDetailList.get(i).getName();
                String id = floorDetailList.get(i).getId();
                // Entries with a null or empty name or id are skipped. For example, three details
                // where the second has an empty id give two tabs, for the first and the third.
                if (name == null || name.equals("") || id == null || id.equals("")) {
                    continue;
                }
                titles.add(name);
                PublicFragment terminalFragment = new PublicFragment();
                Bundle bundle = new Bundle();
                // Each page receives its floor entry's id under the key "id".
                bundle.putString("id", id);
                terminalFragment.setArguments(bundle);
                fragments.add(terminalFragment);
            }
            ContactsPagerAdapter pagerAdapter = new ContactsPagerAdapter(getChildFragmentManager(), titles);
            mPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(mPager);
            // Child 0 of a TabLayout is its tab strip, a LinearLayout, so middle dividers with 20
            // px padding can be drawn between tabs.
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerPadding(20);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(activity, R.drawable.shape_tablayout_divider));
            linearLayout.setBackgroundColor(getResources().getColor(R.color.color_bg));
        } else {
            tvContacts.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 注册刷新通讯录的广播接收器
     */
    private void registerRefreshReceiver() {
        // Reloads the tabs when the refresh action arrives. The filter below admits only that
        // action.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String actionType = intent.getAction();
                switch (actionType) {
                    case "com.android.broadcast_refresh_address_list":
                        loadContacts();
                        break;
                    default:
                        break;
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.android.broadcast_refresh_address_list");
        // Registered on the host activity, so it must be unregistered there in onDestroy.
        activity.registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_my_details_phonebook;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Contacts are built before the receiver exists, so the first build never comes from a
        // broadcast.
        loadContacts();
        registerRefreshReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null if initView never ran. The try block absorbs the exception unregisterReceiver
        // throws for a receiver that is not registered.
        if (refreshReceiver != null) {
            try {
                activity.unregisterReceiver(refreshReceiver);
            } catch (Exception e) {
                //不处理
            }
        }
    }

    /**
     * 设置ViewPager的数据加载
     */
    private class ContactsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds the titles list passed in. getCount and getPageTitle use it, while getItem indexes
         * the outer fragments list, so both lists must keep the same length and order.
         */
        private List<String> titles;

        public ContactsPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * Makes every page count as changed, so pages are rebuilt when the data set changes.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
