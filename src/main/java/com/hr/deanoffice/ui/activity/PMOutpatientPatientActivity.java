/*
 * Shows outpatient lists on two pager tabs, each backed by a fragment, with one search box above
 * them. init builds the pager, schedules the first load of tab 0 and wires the search field and
 * button. Every load goes through loadFragmentData, which picks the fragment by tab index.
 * Changing page reloads the new tab with an empty keyword, records it in currentTab, and resets
 * the search text and hint, so a search goes to the tab last selected.
 */
package com.hr.deanoffice.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.fragment.PMHaveDiagnoseFragment;
import com.hr.deanoffice.ui.fragment.PMMyWaitingDiagnoseFragment;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.workstation.adapter.TabPagerAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;

/**
 * 门诊患者界面
 */
public class PMOutpatientPatientActivity extends BaseActivity {

    @BindView(R.id.wSselectDepartments)
    TextView mWSSelectDepartments;
    @BindView(R.id.wsMenuTab)
    TabLayout mWSMenuTab;
    @BindView(R.id.wsViewPager)
    ViewPager mWSViewPager;

    /**
     * Set in setupViewPager and handed to the adapter; entry i is the title of page i.
     */
    private String[] tabTitles;
    /**
     * These are the same instances given to the pager adapter, kept so loadFragmentData can call
     * them directly.
     */
    private PMMyWaitingDiagnoseFragment waitingDiagnoseFragment;
    private PMHaveDiagnoseFragment haveDiagnoseFragment;
    private String departmentName;
    /**
     * Found with findViewById in init rather than bound, so it stays null until then; code that
     * touches it, such as updateSearchHint, must run after that lookup.
     */
    private ClearEditText searchEditText;
    private TextView searchButton;

    /**
     * Changed only in onPageSelected; it starts at 0 to match the pager's first page.
     */
    private int currentTab = 0; // 当前选中的标签页
    @BindView(R.id.ws_search_qr_iv_id)
    ImageView bowSearchQrIv;//扫码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_p_m_outpatient_patient;
    }

    @Override
    protected void init() {
        departmentName = UserUtils.getDeptName();

        bowSearchQrIv.setVisibility(View.VISIBLE);
        // Calling initData before searchEditText is looked up works because its first load is
        // posted to run after init has returned.
        initData();

        searchEditText = findViewById(R.id.tvName);
        searchButton = findViewById(R.id.search);

        // Tab 0 is showing at start, so its hint is set once here; later hints change on page
        // selection.
        updateSearchHint(0);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a load and consumes the event. Other
                // actions return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is trimmed, so "  abc " searches for "abc", and a box holding
                    // only spaces searches with "".
                    String keyword = searchEditText.getText().toString().trim();
                    loadFragmentData(currentTab, keyword);
                    return true;
                }
                return false;
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the keyboard search: trimmed text, sent to the tab in currentTab.
                String keyword = searchEditText.getText().toString().trim();
                loadFragmentData(currentTab, keyword);
            }
        });
    }

    @OnClick({R.id.wSselectDepartments, R.id.back,R.id.ws_search_qr_iv_id})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wSselectDepartments:
                break;
            case R.id.back:
                finish();
                break;

            case R.id.ws_search_qr_iv_id://扫码
                ToastUtils.show(getString(R.string.qr_consultation));
                break;
        }
    }


    /**
     * 初始化
     */
    private void initData() {
        setupViewPager();
        // ViewPager does not report the first page through onPageSelected, so tab 0 is loaded here
        // with an empty keyword, once the pager's first layout has made the pages' views.
        mWSViewPager.post(() -> loadFragmentData(0,"")); // 初始加载待诊列表
        mWSSelectDepartments.setText(departmentName);
    }

    /**
     * 设置 ViewPager 和 TabLayout
     */
    private void setupViewPager() {
        ArrayList<Fragment> mViewList = new ArrayList<>();
        waitingDiagnoseFragment = new PMMyWaitingDiagnoseFragment();
        haveDiagnoseFragment = new PMHaveDiagnoseFragment();

        //门诊患者
        mViewList.add(waitingDiagnoseFragment);
        mViewList.add(haveDiagnoseFragment);
        // The titles must follow mViewList's order: index 0 is the first fragment added and index
        // 1 the second.
        tabTitles = new String[]{"待诊", "已诊"};

        TabPagerAdapter mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mViewList, tabTitles);
        mWSViewPager.setAdapter(mPagerAdapter);
        mWSMenuTab.setupWithViewPager(mWSViewPager);


        // 设置 ViewPager 的页面切换监听器
        mWSViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The load takes i directly, so it does not depend on currentTab being updated
                // first.
                loadFragmentData(i,""); // 切换时加载新页面数据
                currentTab = i;

                // Clearing the box does not start a load, since loads come only from the search
                // action, the button, the first posted call and page changes.
                searchEditText.setText(""); // 清空内容
                updateSearchHint(i); // 更新提示
            }
        });
    }

    /**
     * 更新搜索框提示文本
     */
    private void updateSearchHint(int index) {
        // An index other than 0 or 1 leaves the current hint as it is.
        switch (index) {
            case 0:
                // “待诊”
                searchEditText.setHint(getString(R.string.input_name_patient_info_number_search));
                break;
            case 1:
                // “已诊”
                searchEditText.setHint(getString(R.string.search_input_tip_have_diagnose));
                break;
        }
    }

    // 加载 Fragment 数据
    private void loadFragmentData(int index,String keyword) {
        // Index 0 asks the waiting fragment for its list. Index 1 calls resetToToday before
        // loading, so every load of that tab, by search or by switching, starts from that reset.
        // Any other index does nothing.
        switch (index) {
            case 0:
                // “待诊”
                waitingDiagnoseFragment.loadWaitingList(context,keyword, true);
                break;
            case 1:
                // “已诊”
                haveDiagnoseFragment.resetToToday();
                haveDiagnoseFragment.loadDiagnoses(context,keyword, true);
                break;
            default:
                break;
        }
    }

}
