/*
 * Hosts four list fragments in a tabbed pager under one shared search box. The page-change
 * listener sets four boolean flags that mark the active tab. The text watcher, the search action
 * and the delete button read those flags to store the text in that tab's own query string and to
 * call that tab's fragment. Switching pages puts the tab's saved text back in the box, hides the
 * cursor and asks the fragment to load its data again.
 */
package com.hr.deanoffice.ui.xsmodule.xhrecruit;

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

public class XHDrugRecruitInfoActivity extends BaseActivity {

    //初始化搜索条件
    private boolean allTabActive = true;
    /**
     * Exactly one of the four flags is true at any time, because every place that changes them
     * sets one and clears the other three; the start state has only the first one set.
     */
    private boolean participateTabActive = false;
    private boolean deptTabActive = false;
    private boolean otherTabActive = false;
    /**
     * Each tab keeps its own search text, so coming back to a tab shows what was last typed or
     * searched there rather than the text of the tab just left.
     */
    private String allQuery = "";//全部
    private String participateQuery = "";//本人参与
    private String deptQuery = "";//本科室
    private String otherQuery = "";//其他科室
    /**
     * Holds the last trimmed text submitted through performSearch, whichever tab was active at the
     * time.
     */
    private String currentQuery = "";

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.vp_pager)
    ViewPager mPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * The list order must match the adapter's title order, because getItem returns
     * fragments.get(position) for the tab titled titles[position].
     */
    private List<Fragment> fragments;
    private XHAllRecruitInfoFragment allFragment;
    private XHSelfParticipateFragment participateFragment;
    private XHSelfDeptFragment deptFragment;
    private XHOtherDeptFragment otherDeptFragment;

    /**
     * Reuses the fragments the fragment manager restored, or builds them, and keeps them in
     * fragments. The adapter hands out these same instances, so the fields below refer to the
     * fragments actually displayed.
     */
    private void setupPager() {
        fragments = new ArrayList<>();
        allFragment = (XHAllRecruitInfoFragment) findPagerFragment(0, new XHAllRecruitInfoFragment());
        participateFragment = (XHSelfParticipateFragment) findPagerFragment(1, new XHSelfParticipateFragment());
        deptFragment = (XHSelfDeptFragment) findPagerFragment(2, new XHSelfDeptFragment());
        otherDeptFragment = (XHOtherDeptFragment) findPagerFragment(3, new XHOtherDeptFragment());

        fragments.add(allFragment);
        fragments.add(participateFragment);
        fragments.add(deptFragment);
        fragments.add(otherDeptFragment);
        // The adapter and the four fields share the same fragment instances, so the fields refer
        // to the fragments the pager shows.
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        //给ViewPager设置适配器
        mPager.setAdapter(fragmentTabAdapter);
        mTab.setupWithViewPager(mPager);//将TabLayout和ViewPager关联起来。
        // The flags are switched before setText in each case, so the text watcher stores the
        // restored text in the new tab's query; in the other order it would overwrite the previous
        // tab's query with the new tab's text.
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        if (null != allFragment) {
                            allTabActive = true;
                            participateTabActive = false;
                            deptTabActive = false;
                            otherTabActive = false;
                            etSearch.setText(allQuery);
                            // Puts the caret after the restored text, for example at index 3 for
                            // "abc".
                            etSearch.setSelection(allQuery.length());
                            etSearch.setHint("请输入关键字");
                            etSearch.setCursorVisible(false);
                            allFragment.loadData(context, true);
                        }
                        break;
                    case 1:
                        if (null != participateFragment) {
                            allTabActive = false;
                            participateTabActive = true;
                            deptTabActive = false;
                            otherTabActive = false;
                            etSearch.setText(participateQuery);
                            etSearch.setSelection(participateQuery.length());
                            etSearch.setHint("请输入关键字");
                            etSearch.setCursorVisible(false);
                            participateFragment.loadData(context, true);
                        }
                        break;
                    case 2:
                        if (null != deptFragment) {
                            allTabActive = false;
                            participateTabActive = false;
                            deptTabActive = true;
                            otherTabActive = false;
                            etSearch.setText(deptQuery);
                            etSearch.setSelection(deptQuery.length());
                            etSearch.setHint("请输入关键字");
                            etSearch.setCursorVisible(false);
                            deptFragment.loadData(context, true);
                        }
                        break;
                    case 3:
                        if (null != otherDeptFragment) {
                            allTabActive = false;
                            participateTabActive = false;
                            deptTabActive = false;
                            otherTabActive = true;
                            etSearch.setText(otherQuery);
                            etSearch.setSelection(otherQuery.length());
                            etSearch.setHint("请输入关键字");
                            etSearch.setCursorVisible(false);
                            otherDeptFragment.loadData(context, true);
                        }
                        break;
                }
            }
        });
        // The page listener is attached after setAdapter, so the first page gets its setup here
        // rather than from onPageSelected.
        if (null != allFragment) {
            allTabActive = true;
            participateTabActive = false;
            deptTabActive = false;
            otherTabActive = false;
            etSearch.setText(allQuery);
            etSearch.setSelection(allQuery.length());
            etSearch.setHint("请输入关键字");
            etSearch.setCursorVisible(false);
            allFragment.loadData(context, true);
        }
    }

    /**
     * FragmentPagerAdapter tags each fragment it adds as "android:switcher:<pager id>:<position>",
     * so after the activity is recreated the manager already holds that page's fragment under this
     * tag. Returning it keeps the fields and the list pointing at the fragment on screen. The
     * fallback is built by the caller even when it is not used. mPager must already be bound,
     * because its id is part of the tag.
     */
    private Fragment findPagerFragment(int position, Fragment fallback) {
        Fragment restored = getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + mPager.getId() + ":" + position);
        return restored != null ? restored : fallback;
    }

    private void setupListeners() {
        etSearch.setCursorVisible(false);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the active tab's query is updated. The delete icon is visible exactly when
                // the box has text: typing "ab" on the department tab sets deptQuery to "ab" and
                // shows the icon, and clearing the box hides it again.
                if (allTabActive) {
                    allQuery = charSequence + "";
                    if (TextUtils.isEmpty(allQuery)) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }

                if (participateTabActive) {
                    participateQuery = charSequence + "";
                    if (TextUtils.isEmpty(participateQuery)) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }
                if (deptTabActive) {
                    deptQuery = charSequence + "";
                    if (TextUtils.isEmpty(deptQuery)) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }
                if (otherTabActive) {
                    otherQuery = charSequence + "";
                    if (TextUtils.isEmpty(otherQuery)) {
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
        // Handles the keyboard's action key; both IME_ACTION_SEARCH and the unspecified action run
        // the search.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 搜索键或未指定的动作
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    performSearch();
                    if (!TextUtils.isEmpty(currentQuery)) {
                        InputMethodManager input = (InputMethodManager)
                                v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    // Returning true consumes the action, so the editor does not also apply its
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        // The cursor starts hidden and is hidden again on every page switch; touching the box
        // makes it visible.
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        etSearch.setCursorVisible(true);
                        break;
                }
                // Returning false leaves the touch to the EditText, which still takes focus and
                // places the caret.
                return false;
            }
        });
    }


    /**
     * Runs the search for the active tab only and saves the trimmed text as that tab's query. For
     * example, "  abc " becomes "abc". The keyboard is hidden even when the text is empty.
     */
    private void performSearch() {
        String key = etSearch.getText().toString().trim();
        currentQuery = key;
        if (allTabActive) {
            allQuery = currentQuery;
            allFragment.searchKeyWords(allQuery);
        }
        if (participateTabActive) {
            participateQuery = currentQuery;
            // This tab's fragment is called through search() rather than searchKeyWords().
            participateFragment.search(participateQuery);
        }
        if (deptTabActive) {
            deptQuery = currentQuery;
            deptFragment.searchKeyWords(deptQuery);
        }
        if (otherTabActive) {
            otherQuery = currentQuery;
            otherDeptFragment.searchKeyWords(otherQuery);
        }
        KeyboardHelper.getInstance().hideKeyboard(context, etSearch);
    }


    /**
     * The listeners are attached before setupPager, so the first tab's setText already passes
     * through the text watcher.
     */
    @Override
    protected void init() {
        tvTitle.setText("患者招募");
        setupListeners();
        setupPager();
    }

    /**
     * The back arrow closes the activity, and the search label runs the same search as the
     * keyboard action.
     */
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                performSearch();
                break;
            case R.id.iv_delete:
                // Clearing only acts on the active tab. setText("") makes the watcher hide the
                // delete icon, the fragment resets its keyword, and the cursor and keyboard are
                // shown so a new term can be typed right away.
                if (allTabActive) {
                    allQuery = "";
                    etSearch.setText("");
                    allFragment.clearKeyWords();
                    etSearch.setCursorVisible(true);//设置光标可见
                    KeyboardHelper.getInstance().showKeyboard(context, etSearch);
                }
                if (participateTabActive){
                    participateQuery = "";
                    etSearch.setText("");
                    participateFragment.resetKeyWords();
                    etSearch.setCursorVisible(true);//设置光标可见
                    KeyboardHelper.getInstance().showKeyboard(context, etSearch);
                }
                if (deptTabActive) {
                    deptQuery = "";
                    etSearch.setText("");
                    deptFragment.clearKeyWords();
                    etSearch.setCursorVisible(true);//设置光标可见
                    KeyboardHelper.getInstance().showKeyboard(context, etSearch);
                }
                if (otherTabActive) {
                    otherQuery = "";
                    etSearch.setText("");
                    otherDeptFragment.clearKeyWords();
                    etSearch.setCursorVisible(true);//设置光标可见
                    KeyboardHelper.getInstance().showKeyboard(context, etSearch);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xhdrug_recruit_info_layout;
    }


    /**
     * Serves the four prebuilt fragments in order. getCount comes from titles, so the fragments
     * list must hold at least four entries.
     */
    private class FragmentTabAdapter extends FragmentPagerAdapter {
        private String[] titles = {"全部", "本人参与", "本科室", "其他科室"};

        FragmentTabAdapter(FragmentManager fm) {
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

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }


}
