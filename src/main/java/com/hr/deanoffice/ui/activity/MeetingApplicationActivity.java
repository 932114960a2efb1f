/*
 * Shows a titled screen with a tab strip over a swipeable pager of four meeting-list pages, and
 * handles taps on the back, search and info views. init sets the title and then builds the pages
 * and the adapter. A page's loadMeetings runs each time that page is selected, and the first page
 * is loaded once after the pager lays out. The four page fields and the fragments list are shared
 * by the adapter and the page-change listener, so the list's order decides which tab shows which
 * page.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.fragment.ApprovedFragment;
import com.hr.deanoffice.ui.fragment.HasBeenRevokedFragment;
import com.hr.deanoffice.ui.fragment.NotApprovedFragment;
import com.hr.deanoffice.ui.fragment.ToBeApprovedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议申请
 */
public class MeetingApplicationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.root_ll)
    RelativeLayout rootLl;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.pager)
    ViewPager mPager;

    /**
     * Filled by initFragments before the adapter is set. getItem indexes it directly, so its size
     * must stay equal to the titles array length (four), or asking for a later page throws.
     */
    private List<Fragment> fragments;
    /**
     * Kept as separate fields so the page-change listener can call loadMeetings on the right
     * instance without looking it up in the list.
     */
    private ToBeApprovedFragment toBeApprovedFragment;
    private ApprovedFragment approvedFragment;
    private NotApprovedFragment notApprovedFragment;
    private HasBeenRevokedFragment hasBeenRevokedFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_application;
    }

    @Override
    protected void init() {
        tvTitle.setText(getResources().getString(R.string.label_meetingApplication));
        // initFragments dereferences mPager and mTab, so those views must already be bound when
        // init runs.
        initFragments();
    }


    /**
     * Takes pages from the shared fragments list and tab labels from its own titles array, matched
     * by index: position 2 gives the third fragment added and the third title.
     */
    private class MeetingPagerAdapter extends FragmentPagerAdapter {

        private String[] titles = new String[]{"待批准", "已批准", "未批准", "已撤销"};

        MeetingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from titles, not from fragments, so the two must stay the same
            // length.
            return titles.length;
        }

        @Override
        public Fragment getItem(int container) {
            return fragments.get(container);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are kept alive; nothing is destroyed here.
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        toBeApprovedFragment = new ToBeApprovedFragment();
        approvedFragment = new ApprovedFragment();
        notApprovedFragment = new NotApprovedFragment();
        hasBeenRevokedFragment = new HasBeenRevokedFragment();
        fragments.add(toBeApprovedFragment);
        fragments.add(approvedFragment);
        fragments.add(notApprovedFragment);
        fragments.add(hasBeenRevokedFragment);
        MeetingPagerAdapter pagerViewAdapter = new MeetingPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerViewAdapter);
        // The tabs take their labels from getPageTitle, so tab order follows adapter order.
        mTab.setupWithViewPager(mPager);
        // Each selection reloads that page's list, so swiping back to a tab fetches its data again
        // instead of reusing earlier results. Any position outside 0 to 3 matches no case and does
        // nothing.
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        if (toBeApprovedFragment != null)
                            toBeApprovedFragment.loadMeetings(context);
                        break;
                    case 1:
                        if (approvedFragment != null)
                            approvedFragment.loadMeetings(context);
                        break;
                    case 2:
                        if (notApprovedFragment != null)
                            notApprovedFragment.loadMeetings(context);
                        break;
                    case 3:
                        if (hasBeenRevokedFragment != null)
                            hasBeenRevokedFragment.loadMeetings(context);
                        break;
                }
            }
        });
        // The listener is attached after the adapter, so the initial page 0 is never reported
        // through onPageSelected. It is loaded here instead, once the pager's first layout has
        // made the page's view.
        if (toBeApprovedFragment != null)
            mPager.post(() -> toBeApprovedFragment.loadMeetings(context));
    }

    @OnClick({R.id.back, R.id.iv_search, R.id.iv_info})
    public void onViewClicked(View v) {
        // Dispatches on the tapped view's id. The binding class wires exactly these three ids to
        // this method.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_search:
                // The extras requestCode=1 and type=4 are passed unchanged for the search screen
                // to read.
                startActivity(new Intent(context, MeetingSearchActivity.class).putExtra("requestCode", 1).putExtra("type", 4));
                break;
            case R.id.iv_info:
                startActivity(new Intent(context, MeetingInfoActivity.class));
                break;
        }
    }

}
