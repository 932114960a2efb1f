/*
 * Hosts the frozen-embryo questionnaire audit screen: a ViewPager with a pending tab and an
 * audited tab, plus one shared search box. Two boolean flags mirror the selected page and decide
 * which tab's keyword the text watcher, doSearch and the delete icon act on. Each tab keeps its
 * own keyword, which is put back into the box when its page is selected. Selecting a page, or
 * starting the screen, reloads that tab from page 1, and a search passes the trimmed keyword to
 * the active tab's search method.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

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
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者随访
 * 冷冻胚胎问卷审核
 */
public class XNPatientFollowVisitActivity extends BaseActivity {

    @BindView(R.id.mPager)
    ViewPager mPager;
    @BindView(R.id.mTab)
    TabLayout mTab;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * 数据源
     **/
    private List<Fragment> fragments;

    // 待审核tab和已审核tab
    private XNWaitAuditFragment waitAuditFragment;
    private XNAlreadyAuditFragment alreadyAuditFragment;

    /* 切换标识 */
    private boolean waitTabActive = true;
    /**
     * Only one of the two flags is true at a time; every place that sets one sets the other.
     */
    private boolean alreadyTabActive = false;

    //搜索内容变动
    private String waitKeyword = "";
    private String alreadyKeyword = "";

    //点击搜索按钮后记录的关键词
    private String searchKeyword = "";

    /**
     * 新建适配器
     **/
    private class TabPagerAdapter extends FragmentPagerAdapter {

        //Tab页名称
        private String[] titles = new String[]{"待审核", "已审核"};

        TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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

        /**
         * The superclass is not called, so a page that moves out of range is not detached and both
         * tab fragments stay in place.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    }

    /**
     * Creates the two tab fragments once; the search and delete handlers call them through these
     * fields, and their order in fragments must match the titles.
     */
    private void setupPager() {
        //实例化数据源
        fragments = new ArrayList<>();
        waitAuditFragment = new XNWaitAuditFragment();
        alreadyAuditFragment = new XNAlreadyAuditFragment();
        //将已有的Fragment放入数据源中
        fragments.add(waitAuditFragment);
        fragments.add(alreadyAuditFragment);

        //实例化适配器并设置
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
        mTab.setupWithViewPager(mPager);
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The flags are set before setText because setText fires the text watcher, which
                // stores the text as the active tab's keyword; in the other order, this tab's
                // keyword would be copied into the other tab.
                if (position == 0) {
                    if (waitAuditFragment != null) {
                        waitTabActive = true;
                        alreadyTabActive = false;

                        etSearch.setText(waitKeyword);
                        etSearch.setSelection(waitKeyword.length());
                        etSearch.setHint("问卷名称、患者姓名");
                        // The cursor stays hidden until the user touches the box again.
                        etSearch.setCursorVisible(false);


                        // Reloads with the keyword the fragment last searched, not with text that
                        // was only typed.
                        waitAuditFragment.loadData(context, true);
                    }
                } else if (position == 1) {
                    if (alreadyAuditFragment != null) {
                        waitTabActive = false;
                        alreadyTabActive = true;

                        etSearch.setText(alreadyKeyword);
                        etSearch.setSelection(alreadyKeyword.length());
                        etSearch.setHint("问卷名称、患者姓名");
                        etSearch.setCursorVisible(false);


                        alreadyAuditFragment.loadData(context, true);
                    }
                }
            }
        });

        // The listener does not run for the page shown at start, so tab 0 is prepared and loaded
        // here directly.
        if (waitAuditFragment != null) {
            waitTabActive = true;
            alreadyTabActive = false;

            etSearch.setText(waitKeyword);
            etSearch.setSelection(waitKeyword.length());
            etSearch.setHint("问卷名称、患者姓名");
            etSearch.setCursorVisible(false);

            waitAuditFragment.loadData(context, true);
        }
    }

    private void setupSearch() {

        etSearch.setCursorVisible(false);

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typed text is saved as the active tab's keyword without searching; here it only
                // decides whether the delete icon is shown, which happens when the text is
                // non-empty.
                if (waitTabActive) {
                    waitKeyword = s + "";

                    //清空按钮的隐藏与显示
                    if (TextUtils.isEmpty(waitKeyword)) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }
                if (alreadyTabActive) {
                    alreadyKeyword = s + "";

                    //清空按钮的隐藏与显示
                    if (TextUtils.isEmpty(alreadyKeyword)) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both a search action and an unspecified action submit; returning true consumes
                // the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    //关闭软键盘
                    doSearch();
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    return true;
                }
                return false;
            }
        });

        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Shows the cursor on touch; returning false lets the EditText still handle the
                // touch for focus and keyboard.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    etSearch.setCursorVisible(true);
                }
                return false;
            }
        });

    }

    private void doSearch() {
        // The text is trimmed, e.g. "  abc " is stored and sent as "abc", while the box keeps what
        // was typed.
        searchKeyword = etSearch.getText().toString().trim();
        if (waitTabActive) {
            waitKeyword = searchKeyword;
            waitAuditFragment.search(waitKeyword);
        }
        if (alreadyTabActive) {
            alreadyKeyword = searchKeyword;
            alreadyAuditFragment.search(alreadyKeyword);
        }

        KeyboardHelper.getInstance().hideKeyboard(context,etSearch);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xn_patient_followvisit;
    }

    @Override
    protected void init() {
        tvTitle.setText("冷冻胚胎问卷审核");

        // setupSearch runs first so the watcher is attached before setupPager writes the first
        // tab's keyword into the box.
        setupSearch();
        setupPager();
    }


    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Clears the active tab's box text and keyword, and the watcher then hides the icon.
            // The fragment only drops its keyword, so its list keeps the last search results until
            // the next load; the keyboard is opened for new input.
            case R.id.iv_delete:
                if (waitTabActive) {
                    waitKeyword = "";
                    etSearch.setText(waitKeyword);
                    waitAuditFragment.clearSearch();

                    etSearch.setCursorVisible(true);
                    KeyboardHelper.getInstance().showKeyboard(context,etSearch);

                }
                if (alreadyTabActive) {
                    alreadyKeyword = "";
                    etSearch.setText(alreadyKeyword);
                    alreadyAuditFragment.clearSearch();

                    etSearch.setCursorVisible(true);
                    KeyboardHelper.getInstance().showKeyboard(context,etSearch);

                }
                break;
            case R.id.tv_search:
                doSearch();
                break;
        }
    }
}
