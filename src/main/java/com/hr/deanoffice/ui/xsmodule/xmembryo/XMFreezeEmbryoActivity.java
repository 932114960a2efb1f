/*
 * Hosts the two audit tabs, pending and audited, in a ViewPager under a shared search box. Each
 * tab keeps its own search text, and two active flags say which tab the box and its buttons act
 * on. init attaches the search listeners before building the tabs, so the text watcher is already
 * in place when initTabs fills the box. Opening the page or switching tabs sets the flags,
 * restores that tab's text into the box and reloads that tab's first page. Searching sends the
 * trimmed text to the active tab's fragment.
 */
package com.hr.deanoffice.ui.xsmodule.xmembryo;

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

/**
 * @Description 冷冻胚胎续费审核页(XMFreezeEmbryoActivity)
 */
public class XMFreezeEmbryoActivity extends BaseActivity {
    // 搜索栏
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.s_tabs)
    TabLayout mTab;
    @BindView(R.id.s_mPager)
    ViewPager mPager;

    private List<Fragment> fragments;

    private XMWaitAuditFragment waitFragment;
    private XMAlreadyAuditFragment alreadyFragment;

    // 页面状态
    private boolean waitTabActive = true;
    /**
     * Exactly one of the two flags is true at a time, because every switch sets both.
     */
    private boolean alreadyTabActive = false;

    // 各自独立的搜索条件存储
    private String waitSearchText = "";
    /**
     * Text typed in the box is stored for the active tab only, so each tab gets its own term back
     * when selected. currentSearch holds the last trimmed term that was sent.
     */
    private String alreadySearchText = "";
    private String currentSearch = "";


    /**
     * 初始化Tab
     * */
    private void initTabs(){
        fragments = new ArrayList<>();
        // After recreation the fragment manager has already restored the tab fragments; reuse them.
        Fragment restoredWait = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mPager.getId() + ":0");
        Fragment restoredAlready = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mPager.getId() + ":1");
        waitFragment = restoredWait instanceof XMWaitAuditFragment ? (XMWaitAuditFragment) restoredWait : new XMWaitAuditFragment();
        alreadyFragment = restoredAlready instanceof XMAlreadyAuditFragment ? (XMAlreadyAuditFragment) restoredAlready : new XMAlreadyAuditFragment();
        fragments.add(waitFragment);
        fragments.add(alreadyFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(adapter);
        mTab.setupWithViewPager(mPager);
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        if (waitFragment != null) {
                            // The flags are set before setText because setText fires the text
                            // watcher, which stores the text into whichever tab is active. In the
                            // other order, the old tab's term would be overwritten with the new
                            // tab's term.
                            waitTabActive = true;
                            alreadyTabActive = false;
                            etSearch.setText(waitSearchText);
                            etSearch.setSelection(waitSearchText.length());
                            etSearch.setHint("就诊卡号、患者姓名");
                            etSearch.setCursorVisible(false);
                            // Every switch reloads the selected tab's first page.
                            waitFragment.loadData(context, true);
                        }
                        break;
                    case 1:
                        if (alreadyFragment != null) {
                            waitTabActive = false;
                            alreadyTabActive = true;
                            etSearch.setText(alreadySearchText);
                            etSearch.setSelection(alreadySearchText.length());
                            etSearch.setHint("就诊卡号、患者姓名");
                            etSearch.setCursorVisible(false);
                            alreadyFragment.loadData(context, true);
                        }
                        break;
                }
            }
        });

        // 初始化默认选中第一页
        if (waitFragment != null) {
            waitTabActive = true;
            alreadyTabActive = false;
            etSearch.setText(waitSearchText);
            etSearch.setSelection(waitSearchText.length());
            etSearch.setHint("就诊卡号、患者姓名");
            etSearch.setCursorVisible(false);
            waitFragment.loadData(context, true);
        }
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * The titles array sets the tab count at two, and its order must match the fragments list:
         * index 0 is pending and index 1 is audited.
         */
        private String[] titles = {"待审核","已审核"};

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem returns the same instances held in the fields, so calls made through
            // waitFragment and alreadyFragment reach the pages on screen.
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * 初始化搜索监听器
     */
    private void initSearchListeners() {
        // 默认关闭光标
        etSearch.setCursorVisible(false);

        // 添加文本变化监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (waitTabActive) {
                    // s + "" turns the CharSequence into a String. The delete icon shows only
                    // while the active tab's text is non-empty.
                    waitSearchText = s + "";
                    if (TextUtils.isEmpty(waitSearchText)) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }
                if (alreadyTabActive) {
                    alreadySearchText = s + "";
                    if (TextUtils.isEmpty(alreadySearchText)) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 处理搜索键盘事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key when the keyboard sends no action. Returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_NULL) {
                    doSearch();
                    if (!TextUtils.isEmpty(currentSearch)) {
                        InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    return true;
                }
                return false;
            }
        });

        // 添加触摸事件监听器
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cursor is hidden by default and appears on the first touch. Returning false
                // lets the EditText still take focus and place the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etSearch.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    /**
     * 执行搜索
     */
    private void doSearch() {
        // The trimmed text becomes both the query and the active tab's stored term, so " abc " is
        // searched and kept as "abc".
        currentSearch = etSearch.getText().toString().trim();

        if (waitTabActive) {
            waitSearchText = currentSearch;
            waitFragment.setSearchKeyword(currentSearch);
        }

        if (alreadyTabActive) {
            alreadySearchText = currentSearch;
            // searchByName reloads the audited list from page 1 with the new term.
            alreadyFragment.searchByName(currentSearch);
        }

        // 隐藏键盘
        KeyboardHelper.getInstance().hideKeyboard(context, etSearch);
    }

    @Override
    protected void init() {
        tvTitle.setText("冷冻胚胎续费审核");
        initSearchListeners();
        initTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xm_freeze_embryo;
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing empties the box, which also hides the delete icon through the text
                // watcher. It resets the active tab's stored term and the fragment's search field,
                // then opens the keyboard for a new term.
                if (waitTabActive) {
                    waitSearchText = "";
                    etSearch.setText("");
                    waitFragment.clearSearch();
                    etSearch.setCursorVisible(true);
                    KeyboardHelper.getInstance().showKeyboard(context, etSearch);
                }
                if (alreadyTabActive) {
                    alreadySearchText = "";
                    etSearch.setText("");
                    alreadyFragment.clearSearch();
                    etSearch.setCursorVisible(true);
                    KeyboardHelper.getInstance().showKeyboard(context, etSearch);
                }
                break;
            case R.id.tv_search:
                doSearch();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
