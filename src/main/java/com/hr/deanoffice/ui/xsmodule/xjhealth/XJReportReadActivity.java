/*
 * Hosts a two-tab pager of report-reading lists, one for waiting replies and one for already
 * replied, with one search box shared by both tabs. The isWaitTab and isAlreadyTab flags mark the
 * tab in front. They decide which saved keyword the text watcher updates and which fragment
 * doSearch and the delete button act on. On every page change, and once at start, the box is
 * refilled with that tab's saved text and the tab's list reloads from page 1. The pager adapter
 * writes the fragments it actually shows back into the two fragment fields.
 */
package com.hr.deanoffice.ui.xsmodule.xjhealth;

import android.content.Context;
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

public class XJReportReadActivity extends BaseActivity {
    private XJAlreadyRevertFragment alreadyRevertFragment;
    @BindView(R.id.et_search)
    EditText etSearch;
    private List<Fragment> fragments;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.mPager)
    ViewPager mPager;
    @BindView(R.id.mTab)
    TabLayout mTab;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private XJWaitRevertFragment waitRevertFragment;
    /**
     * Exactly one of these two flags is true at a time; both are set together on each tab switch.
     */
    private boolean isWaitTab = true;
    private boolean isAlreadyTab = false;
    /**
     * Per-tab text of the search box, restored when that tab is selected again.
     */
    private String waitSearchText = "";
    private String alreadySearchText = "";
    /**
     * Last trimmed keyword submitted by doSearch, for whichever tab was in front.
     */
    private String searchText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiaojian_report_read;
    }

    @Override
    protected void init() {
        this.tvTitle.setText("报告解读");
        initSearchBox();
        initTabs();
    }

    private void initSearchBox() {
        // The cursor stays hidden until the box is touched or cleared.
        this.etSearch.setCursorVisible(false);
        this.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // Copies every edit into the saved text of the tab in front, and shows the delete icon
            // only while that text is non-empty. For example, typing "a" on the first tab sets
            // waitSearchText to "a" and shows the icon.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (XJReportReadActivity.this.isWaitTab) {
                    XJReportReadActivity.this.waitSearchText = charSequence + "";
                    if (TextUtils.isEmpty(XJReportReadActivity.this.waitSearchText)) {
                        XJReportReadActivity.this.ivDelete.setVisibility(View.GONE);
                    } else {
                        XJReportReadActivity.this.ivDelete.setVisibility(View.VISIBLE);
                    }
                }
                if (XJReportReadActivity.this.isAlreadyTab) {
                    XJReportReadActivity.this.alreadySearchText = charSequence + "";
                    if (TextUtils.isEmpty(XJReportReadActivity.this.alreadySearchText)) {
                        XJReportReadActivity.this.ivDelete.setVisibility(View.GONE);
                    } else {
                        XJReportReadActivity.this.ivDelete.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        this.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // IME_NULL is what a hardware Enter sends.
                // Returning true consumes the action; other actions return false and keep their
                // default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_NULL) {
                    return false;
                }
                // Submits the trimmed text; an empty box still runs a search with an empty
                // keyword.
                XJReportReadActivity.this.doSearch();
                if (!TextUtils.isEmpty(XJReportReadActivity.this.searchText)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                return true;
            }
        });
        this.etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the EditText still handle the
                // touch and take focus.
                if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                XJReportReadActivity.this.etSearch.setCursorVisible(true);
                return false;
            }
        });
    }

    private void initTabs() {
        // The list order fixes the page positions: index 0 is the waiting tab and index 1 the
        // replied tab, matching the titles in the pager adapter.
        this.fragments = new ArrayList();
        this.waitRevertFragment = new XJWaitRevertFragment();
        this.alreadyRevertFragment = new XJAlreadyRevertFragment();
        this.fragments.add(this.waitRevertFragment);
        this.fragments.add(this.alreadyRevertFragment);
        this.mPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager makes the tab titles come from getPageTitle.
        this.mTab.setupWithViewPager(this.mPager);
        this.mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions other than 0 and 1 are ignored, and so is a switch while the target
                // fragment field is null.
                if (position != 0) {
                    if (position != 1 || XJReportReadActivity.this.alreadyRevertFragment == null) {
                        return;
                    }
                    // The flags are set before setText so that the text watcher, which fires on
                    // setText, stores the restored text into this tab's field rather than the one
                    // just left.
                    XJReportReadActivity.this.isWaitTab = false;
                    XJReportReadActivity.this.isAlreadyTab = true;
                    XJReportReadActivity.this.etSearch.setText(XJReportReadActivity.this.alreadySearchText);
                    // Puts the cursor after the restored text, for example at index 3 for a
                    // three-character keyword.
                    XJReportReadActivity.this.etSearch.setSelection(XJReportReadActivity.this.alreadySearchText.length());
                    XJReportReadActivity.this.etSearch.setHint("患者姓名");
                    XJReportReadActivity.this.etSearch.setCursorVisible(false);
                    XJReportReadActivity.this.alreadyRevertFragment.loadData(XJReportReadActivity.this.context, true);
                    return;
                }
                if (XJReportReadActivity.this.waitRevertFragment != null) {
                    XJReportReadActivity.this.isWaitTab = true;
                    XJReportReadActivity.this.isAlreadyTab = false;
                    XJReportReadActivity.this.etSearch.setText(XJReportReadActivity.this.waitSearchText);
                    XJReportReadActivity.this.etSearch.setSelection(XJReportReadActivity.this.waitSearchText.length());
                    XJReportReadActivity.this.etSearch.setHint("患者姓名");
                    XJReportReadActivity.this.etSearch.setCursorVisible(false);
                    XJReportReadActivity.this.waitRevertFragment.loadData(XJReportReadActivity.this.context, true);
                }
            }
        });
        // A listener added after setAdapter gets no onPageSelected for the page already shown, so
        // the start state of tab 0 is set here by hand, matching the position 0 branch above.
        if (this.waitRevertFragment != null) {
            this.isWaitTab = true;
            this.isAlreadyTab = false;
            this.etSearch.setText(this.waitSearchText);
            this.etSearch.setSelection(this.waitSearchText.length());
            this.etSearch.setHint("患者姓名");
            this.etSearch.setCursorVisible(false);
            this.waitRevertFragment.loadData(this.context, true);
        }
    }

    private void doSearch() {
        // Trims the box text. The keyword goes only to the tab in front, whose saved text is
        // updated too, and the keyboard is hidden afterwards.
        String keyword = this.etSearch.getText().toString().trim();
        this.searchText = keyword;
        if (this.isWaitTab) {
            this.waitSearchText = keyword;
            this.waitRevertFragment.setSearchName(keyword);
        }
        if (this.isAlreadyTab) {
            this.alreadySearchText = this.searchText;
            // On this tab, search also reloads page 1 with the keyword.
            this.alreadyRevertFragment.search(this.searchText);
        }
        KeyboardHelper.getInstance().hideKeyboard(this.context, this.etSearch);
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        // Back finishes the screen, search runs doSearch, and delete clears the text of the tab in
        // front; any other id does nothing.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id != R.id.iv_delete) {
            if (id != R.id.tv_search) {
                return;
            }
            doSearch();
        } else {
            // Clearing the box fires the text watcher again, which hides the delete icon. The
            // keyword in the fragment is reset too, and the keyboard opens so a new one can be
            // typed.
            if (this.isWaitTab) {
                this.waitSearchText = "";
                this.etSearch.setText("");
                this.waitRevertFragment.clearSearchName();
                this.etSearch.setCursorVisible(true);
                KeyboardHelper.getInstance().showKeyboard(this.context, this.etSearch);
            }
            if (this.isAlreadyTab) {
                this.alreadySearchText = "";
                this.etSearch.setText("");
                // This only resets the keyword; the list keeps its current rows.
                this.alreadyRevertFragment.clearSearch();
                this.etSearch.setCursorVisible(true);
                KeyboardHelper.getInstance().showKeyboard(this.context, this.etSearch);
            }
        }
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Tab titles, one per entry in fragments; getCount uses their length, so titles and
         * fragments must have the same number of entries.
         */
        private String[] titles;

        TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.titles = new String[]{"待回复", "已回复"};
        }

        @Override
        public int getCount() {
            return this.titles.length;
        }

        /**
         * Called by FragmentPagerAdapter only when the fragment manager holds no fragment for that
         * position yet.
         */
        @Override
        public Fragment getItem(int position) {
            return XJReportReadActivity.this.fragments.get(position);
        }

        // Keeps the two fields on the fragments the pager shows, restored ones included.
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                XJReportReadActivity.this.waitRevertFragment = (XJWaitRevertFragment) fragment;
            } else {
                XJReportReadActivity.this.alreadyRevertFragment = (XJAlreadyRevertFragment) fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles[position];
        }

        /**
         * The empty body skips the superclass detach, so a page that leaves the pager's range
         * keeps its fragment and views attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
