package com.hr.deanoffice.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, taken from the caller's list in order.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public FragmentTabAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // The pages load when shown through setUserVisibleHint, so the adapter must still call it.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
