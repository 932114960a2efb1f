/*
 * Both tabs share one search field and one pager. Each button acts only on the tab currently
 * shown, so every tab keeps its own keyword. Tab 0 loads itself when its view is made, and later
 * page selections reload the chosen tab from its first page.
 */
package com.hr.deanoffice.ui.xsmodule.xkdiagnose;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseActivity;

/**
 * The family doctor's face-to-face appointment audit ("预约面诊"): two tabs, the diagnoses
 * waiting for audit ({@link XKWaitAuditFragment}) and the audited ones
 * ({@link XKAlreadyAuditFragment}), searched by card number or patient name. Opened from the
 * family-doctor screen's menu.
 */
public class XKDiagnoseListActivity extends BaseActivity {

    /**
     * Typed as the audited fragment so both tabs share its loadData and keyword methods. Slot 0
     * holds the waiting subclass.
     */
    private final XKAlreadyAuditFragment[] tabs = {new XKWaitAuditFragment(), new XKAlreadyAuditFragment()};
    private final String[] titles = {"待审核", "已审核"};
    private EditText etSearch;
    private ViewPager pager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xm_freeze_embryo;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("预约面诊");
        etSearch = findViewById(R.id.et_search);
        etSearch.setHint("就诊卡号、患者姓名");
        pager = findViewById(R.id.s_mPager);
        TabLayout tabLayout = findViewById(R.id.s_tabs);
        // The adapter keeps no pages of its own and always hands out the fragments held in tabs.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the activity is recreated, the FragmentManager can return a restored
                // fragment without calling getItem. Writing it back into tabs keeps later loadData
                // and search calls on the fragment actually attached.
                Object item = super.instantiateItem(container, position);
                tabs[position] = (XKAlreadyAuditFragment) item;
                return item;
            }

            // Left empty, so a page that leaves the pager's range stays attached and keeps its
            // list.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(pager);
        // onPageSelected does not fire for the initial page 0, which is why the waiting tab loads
        // itself. Each later switch reloads the selected tab from page one.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabs[position].loadData(context, true);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the visible tab gets the new text, and the other tab keeps its earlier
                // keyword.
                XKAlreadyAuditFragment tab = tabs[pager.getCurrentItem()];
                tab.setSearchKeyword(etSearch.getText().toString().trim());
            }
        });
        findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the field, then the tab's keyword, and only then reloads, so the reload
                // uses no filter.
                etSearch.setText("");
                XKAlreadyAuditFragment tab = tabs[pager.getCurrentItem()];
                tab.clearSearchKeyword();
                tab.loadData(context, true);
            }
        });
    }
}
