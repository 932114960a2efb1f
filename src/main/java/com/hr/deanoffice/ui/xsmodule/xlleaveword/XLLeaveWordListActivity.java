/*
 * Shows a message board with two tabs, one for messages waiting for a reply and one for replied
 * messages, and a single search box shared by both. init sets the title, installs the search
 * listeners, and then builds the pager. When the page changes, the page listener switches which
 * tab is active, restores that tab's own saved search text into the box, and asks its fragment to
 * reload. Searching, from the keyboard action or the search button, trims the box text and passes
 * it to the active tab's fragment; the clear icon empties the box and resets that fragment. The
 * two active flags and the two per-tab strings are the state all these paths share.
 */
package com.hr.deanoffice.ui.xsmodule.xlleaveword;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 留言板
 */

public class XLLeaveWordListActivity extends BaseActivity {


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabs)
    TabLayout mTab;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Always holds two entries: index 0 is the waiting fragment and index 1 the replied fragment,
     * in the same order as the adapter's titles.
     */
    private List<Fragment> fragments;
    /**
     * instantiateItem in the adapter reassigns this, so it may point at a fragment the pager
     * restored rather than the one created in initPager.
     */
    private XLWaitRevertFragment waitRevertFragment;
    private XLAlreadyRevertFragment alreadyRevertFragment;

    /**
     * After any page switch exactly one of these two flags is true; the watcher and the click
     * handlers test both, so if both were true both tabs' texts would change.
     */
    private boolean waitTabActive = true;
    private boolean revertedTabActive = false;
    /**
     * Each tab keeps its own search text, so switching tabs shows that tab's last query; for
     * example, "Li" typed on the waiting tab is still there after a visit to the replied tab.
     */
    private String waitSearchText = "";
    private String revertedSearchText = "";
    /**
     * Holds the last trimmed query from doSearch and is overwritten on every search.
     */
    private String searchText = "";

    private void initPager() {

        fragments = new ArrayList<>();

        waitRevertFragment = new XLWaitRevertFragment();
        alreadyRevertFragment = new XLAlreadyRevertFragment();
        fragments.add(waitRevertFragment);
        fragments.add(alreadyRevertFragment);

        LeaveWordPagerAdapter pagerAdapter = new LeaveWordPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
        mTab.setupWithViewPager(mPager);
        // ViewPager does not call onPageSelected for the page shown first, which is why the same
        // setup is repeated below for page 0.
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    if (waitRevertFragment != null) {
                        // The flags are switched before setText because setText fires the text
                        // watcher; with the old flags still set, the restored text would be
                        // written into the other tab's saved string.
                        waitTabActive = true;
                        revertedTabActive = false;
                        etSearch.setText(waitSearchText);
                        // Puts the cursor after the restored text; for an empty query the length
                        // is 0, which is still a valid position.
                        etSearch.setSelection(waitSearchText.length());
                        etSearch.setHint("患者姓名");
                        etSearch.setCursorVisible(false);
                        // Passing true on every tab switch reloads the tab's list each time it
                        // comes into view.
                        waitRevertFragment.loadData(context, true);
                    }
                } else if (position == 1) {
                    if (alreadyRevertFragment != null) {
                        waitTabActive = false;
                        revertedTabActive = true;
                        etSearch.setText(revertedSearchText);
                        etSearch.setSelection(revertedSearchText.length());
                        etSearch.setHint("患者姓名");
                        etSearch.setCursorVisible(false);
                        alreadyRevertFragment.loadData(context, true);
                    }
                }
            }
        });

        // Applies page 0's state by hand at start-up, in the same way as the position 0 branch
        // above.
        if (waitRevertFragment != null) {
            waitTabActive = true;
            revertedTabActive = false;
            etSearch.setText(waitSearchText);
            etSearch.setSelection(waitSearchText.length());
            etSearch.setHint("患者姓名");
            etSearch.setCursorVisible(false);
            waitRevertFragment.loadData(context, true);
        }

    }

    private void initSearch() {
        // The cursor stays hidden until the user touches the box; the touch listener below turns
        // it on.
        etSearch.setCursorVisible(false);

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Stores the raw, untrimmed text as the user types, without searching; only
                // doSearch trims it.
                if (waitTabActive) {
                    waitSearchText = "" + charSequence;
                    if (TextUtils.isEmpty(waitSearchText)) {
                        // The clear icon is shown only while the active tab's text is non-empty.
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }
                if (revertedTabActive) {
                    revertedSearchText = "" + charSequence;
                    if (TextUtils.isEmpty(revertedSearchText)) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED is accepted too, so an Enter key from a keyboard that
                // reports no specific action also searches; returning true marks the action as
                // handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    doSearch();
                    if (!TextUtils.isEmpty(searchText)) {
                        //获取管理对象
                        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    }
                    return true;
                }
                return false;
            }
        });

        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etSearch.setCursorVisible(true);
                }
                // Returning false lets the EditText still receive the touch, so focus and the
                // keyboard behave as usual.
                return false;
            }
        });

    }

    private void doSearch() {
        // Trimming turns "  Li " into "Li", and the trimmed value replaces the active tab's saved
        // text.
        searchText = etSearch.getText().toString().trim();
        if (waitTabActive) {
            waitSearchText = searchText;
            // The two fragments take the query through different methods: the waiting one through
            // search and the replied one through setSearchName.
            waitRevertFragment.search(searchText);
        }

        if (revertedTabActive) {
            revertedSearchText = searchText;
            alreadyRevertFragment.setSearchName(searchText);
        }

        // The keyboard is hidden after every search, including an empty one.
        KeyboardHelper.getInstance().hideKeyboard(context, etSearch);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xl_leave_word_list_layout;
    }

    @Override
    protected void init() {

        tvTitle.setText("留言板");

        // initSearch runs before initPager so that the text watcher is already attached when
        // initPager writes the saved text into the box.
        initSearch();

        initPager();

    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_search:
                doSearch();
                break;

            // Clearing resets only the active tab: its saved text, the box and its fragment's
            // search. It then reopens the keyboard for a new query.
            case R.id.iv_delete:
                if (waitTabActive) {
                    waitSearchText = "";
                    etSearch.setText("");
                    waitRevertFragment.clearSearch();
                    etSearch.setCursorVisible(true);
                    KeyboardHelper.getInstance().showKeyboard(context, etSearch);
                }
                if (revertedTabActive) {
                    revertedSearchText = "";
                    etSearch.setText("");
                    alreadyRevertFragment.clearSearch();
                    etSearch.setCursorVisible(true);
                    KeyboardHelper.getInstance().showKeyboard(context, etSearch);
                }
                break;
        }
    }

    private class LeaveWordPagerAdapter extends FragmentPagerAdapter {

        /**
         * The length of this array sets the page count, so it must match the fragments list.
         */
        private String[] titles = {"待回复", "已回复"};

        LeaveWordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the fragment manager has no fragment for this position yet;
            // otherwise the existing fragment is reused.
            return fragments.get(position);
        }

        // Keeps the two fields on the fragments the pager shows, restored ones included.
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                waitRevertFragment = (XLWaitRevertFragment) fragment;
            } else {
                alreadyRevertFragment = (XLAlreadyRevertFragment) fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * super is not called, so a page that moves off screen is not detached from the fragment
         * manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
