/*
 * Shows the user's meetings on two swipeable tabs and links to a meeting search screen. init sets
 * the title, hides the add icon and builds the pager, whose adapter serves two fragments from the
 * activity's list. TabLayout takes its tabs and labels from that adapter. When the activity is
 * destroyed, it posts a refresh notice on the default EventBus for any subscribers.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.fragment.MeetingNotFragment;
import com.hr.deanoffice.ui.fragment.MeetingOverrFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The My meeting.
 * 我的会议
 */
public class MyMeetingActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more_add)
    ImageView ivMoreAdd;
    @BindView(R.id.merting_tab)
    TabLayout mTab;
    @BindView(R.id.merting_viewpager)
    ViewPager mPager;
    /**
     * Built once in setupViewPager and read by position in the adapter's getItem. Entry i is shown
     * under titles[i], so this list and the titles array must keep the same length and order.
     */
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mymeeting;
    }



    @Override
    protected void init() {
        tvTitle.setText(getResources().getString(R.string.my_meet));
        ivMoreAdd.setVisibility(View.GONE);
        setupViewPager();
    }

    /**
     * Initialization ViewPager  to associate TabLayout
     */

    private void setupViewPager(){
        // A new list with new fragment instances is built each time this runs; the adapter holds
        // no copy and always reads this field.
        fragments = new ArrayList<>();
        fragments.add(new MeetingNotFragment());
        fragments.add(new MeetingOverrFragment());
        // The adapter asks the support FragmentManager for an existing fragment first and calls
        // getItem only when none exists for that position.
        TabPagerAdapter pager=new TabPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pager);
        // Tabs are created from the adapter's getCount and getPageTitle, which gives two tabs
        // here, and selecting a tab moves the pager.
        mTab.setupWithViewPager(mPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted after super.onDestroy. Android also destroys an activity on
        // configuration changes, so the event can fire then too, not only when the user leaves.
        MessageEvent event = new MessageEvent("Notice_Refresh");
        event.setNoticeType("My_Meeting_Refresh");
        EventBus.getDefault().post(event);
    }

    @OnClick({R.id.iv_back, R.id.iv_more_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://点击返回上一级
                finish();
                break;
            case R.id.iv_more_search://搜索
                startActivity(new Intent(context, MyMeetingSearchActivity.class));
                break;
            default:
                break;
        }
    }
    private class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Its length is the page count. Adding a title without adding a fragment at the same index
         * would make getItem throw IndexOutOfBoundsException.
         */
        private String[] titles={"未开始","已结束"};
        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept instead of being destroyed
        }
    }
}
