/*
 * Hosts three consultation list tabs under a search box, each a ConsultationFragment given the
 * type "1", "2" or "3". Selecting a page, pressing the keyboard's search action or the search
 * button, and returning to the screen all go through refreshFragment, which pushes the trimmed
 * query and the type into the fragment on the current page and reloads it. Blanking the search box
 * clears the query in every fragment without reloading. The fragments list is shared with the
 * pager adapter, which serves pages from it and writes back the instances it actually attaches.
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.consultation.fragment.ConsultationFragment;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsultationActivity extends BaseActivity {
    @BindView(R.id.tv_select_dept)
    TextView tvSelectDept;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bow_search_qr_iv)
    ImageView bow_search_qr_iv;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.tab_layout)
    TabLayout      tabLayout;
    @BindView(R.id.viwpager)
    ViewPager      viwpager;

    /**
     * Indexed by tab position, in step with fragmentTypes and tabTitles; getItem reads from it, so
     * it has to be filled before the pager lays out its pages.
     */
    private List<ConsultationFragment> fragments;
    /**
     * Entry i is the type for tab i; it must be as long as tabTitles, since getCount counts titles
     * while refreshFragment indexes this array.
     */
    private String[] fragmentTypes = {"1", "2", "3"};
    private String[] tabTitles = {"会诊申请", "会诊确认", "会诊记录"};
    /**
     * Tab the pager opens on, taken from the "type3" extra; 0 when the extra is absent.
     */
    private int initialTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation;
    }

    /**
     * Only resets the stored query; nothing reloads until the next refresh, which reads the search
     * box again anyway.
     */
    private void clearFragmentSearch() {
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                ConsultationFragment fragment = fragments.get(i);
                if (fragment != null) {
                    fragment.setQuery("");
                }
            }
        }
    }

    @Override
    protected void init() {
        bow_search_qr_iv.setVisibility(View.VISIBLE);
        tvSelectDept.setVisibility(View.GONE);
        bowSearchCet.setHint(getString(R.string.consultation_search_hint));
        Intent intent = getIntent();
        if (intent != null) {
            // The caller's "type2" extra becomes the title, with null shown as empty text.
            String type2 = intent.getStringExtra("type2");
            tvTitle.setText(StringUtils.nullToEmpty(type2));
            initialTab = intent.getIntExtra("type3", 0);

        }
        fragments = new ArrayList<>();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viwpager.setAdapter(tabPagerAdapter);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viwpager);
        // Reloading on every page switch keeps each tab in step with whatever the search box holds
        // at that moment.
        viwpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                refreshFragment(position);
            }
        });
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int action, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to the editor's default handling.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardHelper.getInstance().hideKeyboard(context, bowSearchCet);
                    refreshFragment(viwpager.getCurrentItem());
                    return true;
                }
                return false;
            }
        });
        bowSearchCet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that trims to nothing counts as blank, so a box holding only spaces also
                // clears every fragment's query.
                if (bowSearchCet != null && TextUtils.isEmpty(bowSearchCet.getEditableText().toString().trim())) {
                    clearFragmentSearch();
                }
            }
        });
        // The fragments are created once, in tab order. When the pager attaches a page, the
        // instance it actually shows, including one kept by the fragment manager, replaces the entry.
        for (int i = 0; i < fragmentTypes.length; i++) {
            ConsultationFragment consultationFragment = new ConsultationFragment();
            Bundle arg = new Bundle();
            arg.putString("type", fragmentTypes[i]);
            consultationFragment.setArguments(arg);
            fragments.add(consultationFragment);
        }

        // Only moves the pager; the refresh posted from onResume loads whichever tab is current.
        viwpager.setCurrentItem(initialTab);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after init and again on every return to this screen, so the visible tab always
        // reloads with the current trimmed query, once the pager's first layout has made its pages.
        if (viwpager != null) {
            viwpager.post(() -> refreshFragment(viwpager.getCurrentItem()));
        }
    }

    /**
     * For example, with "abc " typed and tab 1 showing, the fragment receives query "abc" and type
     * "2", has its page reset and then loads; the query, type and page are all set before loadData
     * is called.
     */
    private void refreshFragment(int index) {
        if (fragments != null && fragments.size() > 0) {
            // This is the instance the adapter last recorded in instantiateItem, so the reload
            // reaches the fragment actually on screen.
            ConsultationFragment fragment = fragments.get(index);
            if (fragment != null) {
                fragment.setQuery(bowSearchCet.getText().toString().trim());
                fragment.setType(fragmentTypes[index]);
                fragment.resetPage();
                fragment.loadData();
            }
        }
    }

    /**
     * Serves pages from the shared fragments list and titles from tabTitles.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment yet
            // for this position.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // The cast assumes every page is a ConsultationFragment.
            fragments.set(position, (ConsultationFragment) item);
            return item;
        }

        /**
         * Because super is never called, pages are never detached, so every instance held in
         * fragments stays attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //不销毁
        }
    }


    /**
     * Back finishes the screen, the search button does the same as the keyboard's search action,
     * and the QR icon only shows a message.
     */
    @OnClick({R.id.iv_back, R.id.bow_search_enter_rl, R.id.bow_search_qr_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bow_search_enter_rl:
                KeyboardHelper.getInstance().hideKeyboard(context, bowSearchCet);
                refreshFragment(viwpager.getCurrentItem());
                break;
            case R.id.bow_search_qr_iv:
                ToastUtils.show(context.getResources().getString(R.string.no_more_data));
                break;
        }
    }
}
