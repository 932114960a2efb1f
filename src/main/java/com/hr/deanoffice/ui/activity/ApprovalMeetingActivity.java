/*
 * Shows two tabbed meeting lists, each a FragmentApprovalMeeting built with type 1 or type 2, and
 * a search box that filters both lists. init sets up the title and the search box, then
 * initViewPager creates the fragments, connects them to the ViewPager and TabLayout, and starts
 * the first load. A search can come from the keyboard's search action or from the search button.
 * Either way, the trimmed text is stored in searchText and refreshFragments is called. Closing the
 * screen posts a refresh notice on EventBus.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.fragment.FragmentApprovalMeeting;
import com.hr.deanoffice.ui.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApprovalMeetingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more_add)
    ImageView ivMoreAdd;
    @BindView(R.id.mTab)
    TabLayout mTab;
    @BindView(R.id.mPager)
    ViewPager mPager;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;

    /**
     * Holds the pages by position: index 0 is the type 1 fragment and index 1 is the type 2
     * fragment. The adapter's getItem reads from this list, so its order must match the tab
     * titles.
     */
    private List<Fragment> fragments;
    private FragmentApprovalMeeting generalMeetingFragment;
    private FragmentApprovalMeeting periodicMeetingFragment;
    /**
     * Holds the last submitted search text, already trimmed. It seeds both fragments' "search"
     * argument and is reused on every page switch.
     */
    private String searchText = "";

    /**
     * Must run after the views are bound, because it uses mPager and mTab.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();

        generalMeetingFragment = new FragmentApprovalMeeting();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        bundle1.putString("search", searchText);
        generalMeetingFragment.setArguments(bundle1);

        periodicMeetingFragment = new FragmentApprovalMeeting();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        bundle2.putString("search", searchText);
        periodicMeetingFragment.setArguments(bundle2);

        fragments.add(generalMeetingFragment);
        fragments.add(periodicMeetingFragment);


        ApprovalMeetingPagerAdapter pagerAdapter = new ApprovalMeetingPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
        // The tabs take their labels from the adapter's getPageTitle, so tab 0 reads 一般会议 and tab
        // 1 reads 周期性会议.
        mTab.setupWithViewPager(mPager);

        // 监听页面切换，在切换页面时刷新
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // refreshFragments reloads only the visible page, so a page switch is what loads
                // the other page with the latest search key.
                super.onPageSelected(position);
                // 切换页面时刷新
                refreshFragments(searchText);
            }
        });


        // 首次加载时刷新
        refreshFragments(searchText);
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; in that case the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, so subscribers to this notice type learn that this screen
        // has closed.
        MessageEvent messageEvent = new MessageEvent("Notice_Refresh");
        messageEvent.setNoticeType("My_Meeting_Refresh_Approval");

        EventBus.getDefault().post(messageEvent);
    }


    private class ApprovalMeetingPagerAdapter extends FragmentPagerAdapter {
        private String[] pageTitles = new String[]{"一般会议", "周期性会议"};

        ApprovalMeetingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Always 2, the length of pageTitles. The fragments list must hold at least this many
            // entries for getItem.
            return pageTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        /**
         * Left empty, so the base class's detach step never runs and a page scrolled off screen
         * keeps its fragment attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Sets the search key on both fragments first, so the hidden page already has it when it is
     * shown later. It then reloads only the page at mPager's current item: position 0 is the type
     * 1 fragment, and any other position is the type 2 fragment.
     */
    private void refreshFragments(String text) {
        // 更新 Fragment 的 searchKey
        if (generalMeetingFragment != null) {
            generalMeetingFragment.setSearchKey(text);
        }
        if (periodicMeetingFragment != null) {
            periodicMeetingFragment.setSearchKey(text);
        }

        // 根据当前选中的页面刷新数据
        if (mPager.getCurrentItem() == 0) {
            if (generalMeetingFragment != null) {
                generalMeetingFragment.loadMeetings(context, true, text);
            }
        } else {
            if (periodicMeetingFragment != null) {
                periodicMeetingFragment.loadMeetings(context, true, text);
            }
        }
    }


    @Override
    protected void init() {
        tvTitle.setText(getResources().getString(R.string.meeting_activity_title));
        ivMoreAdd.setVisibility(View.GONE);
        bowSearchCet.setHint("会议室、会议名称、申请人");
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it, and
                // returning false for any other action leaves that action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = bowSearchCet.getText().toString().trim();
                    searchText = text;
                    refreshFragments(searchText);
                    return true;
                }
                return false;
            }
        });
        // Runs last in init, after the search listener is set, and triggers the first data load.
        initViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_room;
    }

    @OnClick({R.id.iv_back, R.id.iv_meeting_search, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_meeting_search:
                // Opens MeetingSearchActivity with type 2 and requestCode 2 as extras. It is
                // started with startActivity, so no result comes back here.
                startActivity(new Intent(context, MeetingSearchActivity.class).putExtra("type", 2).putExtra("requestCode", 2));
                break;
            case R.id.btn_search:
                // Unlike the keyboard search action, the button also hides the keyboard before it
                // reads and stores the trimmed text.
                hideKeyboard(bowSearchCet);
                String text = bowSearchCet.getText().toString().trim();
                searchText = text;
                refreshFragments(searchText);
                break;
        }
    }
}
