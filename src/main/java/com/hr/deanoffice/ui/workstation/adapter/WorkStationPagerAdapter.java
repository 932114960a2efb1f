package com.hr.deanoffice.ui.workstation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The six tabs of the doctor's patient workstation (DiagnoseWsActivity), in the order the
 * fragments are added: record, orders, tests and exams, surgery application, consultation
 * application, return visit.
 */
public class WorkStationPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"病历", "医嘱", "检查检验", "手术申请", "会诊申请", "预约复诊"};

    private final List<Fragment> fragments;

    public WorkStationPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < TITLES.length ? TITLES[position] : "";
    }
}
