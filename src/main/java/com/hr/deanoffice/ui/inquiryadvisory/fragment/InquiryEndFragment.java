/*
 * Hosts three tabs in a ViewPager with a TabLayout, each tab an InquiryAdvisoryFragment given type
 * 1, 2 or 3, plus a notice text shown only on the first tab. Selecting a page loads that tab with
 * its inquiry status and tells the listener whether the first tab is showing. reloadCurrent
 * repeats the load for the remembered tab. The activity comes from onAttach and is passed to each
 * load. The listener reaches only the first tab's fragment, and only if it was set before
 * initView.
 */
package com.hr.deanoffice.ui.inquiryadvisory.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.base.QuestPagerAdapter;
import com.hr.deanoffice.ui.inquiryadvisory.activity.InquiryAdvisoryActivity;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;

public class InquiryEndFragment extends BaseFragment {
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tab_inquiry)
    TabLayout tabLayout;
    @BindView(R.id.viwpager)
    ViewPager viwpager;

    private BaseActivity activity;
    /**
     * Stays -1 until initView builds the tabs, then holds the index of the last tab loaded or
     * selected.
     */
    private int currentPosition = -1;

    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    private QuestPagerAdapter pagerAdapter;
    private InquiryAdvisoryActivity.DeptSelectListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inquiry_end;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        pagerAdapter = new QuestPagerAdapter(getChildFragmentManager(), titles, fragments);

        // Loading runs only on page changes or calls to loadTab or reloadCurrent; initView itself
        // starts no request.
        viwpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                loadTab(position);
                if (listener != null) {
                    // true only for the first tab.
                    listener.setDrawerLocked(position == 0);
                }
                if (position == 0) {
                    tvNotice.setVisibility(View.VISIBLE);
                } else {
                    tvNotice.setVisibility(View.GONE);
                }
            }
        });
        titles.add("待接诊");
        titles.add("咨询中");
        titles.add("已诊");

        InquiryAdvisoryFragment fragment1 = new InquiryAdvisoryFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type1", 1);
        fragment1.setArguments(bundle1);
        // Only the type-1 fragment gets the listener, and type 1 is the only type whose loadData
        // reads it. A listener set after initView never reaches it.
        if (listener != null) {
            fragment1.setListener(listener);
        }
        fragments.add(fragment1);

        Fragment fragment2 = new InquiryAdvisoryFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type1", 2);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);

        Fragment fragment3 = new InquiryAdvisoryFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type1", 3);
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);

        viwpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viwpager);
        currentPosition = 0;
    }

    public void reloadCurrent() {
        if (fragments != null && fragments.size() > 0) {
            // Guards against calls before initView and against an index outside the tab list.
            if (currentPosition >= 0 && currentPosition < fragments.size()) {
                loadTab(currentPosition);
            }
        }
    }

    public void loadTab(int position) {
        currentPosition = position;
        // The cast holds because every entry added in initView is an InquiryAdvisoryFragment; an
        // index outside 0..2 throws at get.
        InquiryAdvisoryFragment fragment = (InquiryAdvisoryFragment) fragments.get(position);
        if (fragment == null) return;
        // tab position 0..2 loads inquiry status 1..3
        switch (position) {
            case 0:
                fragment.loadData(activity,1, true);
                break;
            case 1:
                fragment.loadData(activity,2, true);
                break;
            case 2:
                fragment.loadData(activity,3, true);
                break;
            default:
                break;
        }
    }

    public void setListener(InquiryAdvisoryActivity.DeptSelectListener listener) {
        this.listener = listener;
    }

    /**
     * A null date shows as empty text.
     */
    public void setNotice(String date) {
        tvNotice.setText(StringUtils.nullToEmpty(date));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }


    @OnClick(R.id.tv_notice)
    public void onViewClicked() {
        if (listener != null) {
            listener.openDrawer();
        }
    }
}
