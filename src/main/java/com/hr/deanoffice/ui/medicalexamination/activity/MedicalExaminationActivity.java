/*
 * Shows three physical-exam order lists in a tabbed ViewPager, with one MedicalExaminationFragment
 * per tab. init builds the pager and the fragments, then sets currentTab to 0. Each tab change,
 * each onResume and each successful confirmOrder goes through loadTab, which asks the shown
 * fragment to load with a per-tab code and the examType read from the launching intent. loadCounts
 * fetches pending and confirmed totals and writes them into the first two tab titles through
 * setTabTitle. tabTitles, fragments and currentTab are shared by the adapter, the page listener
 * and these methods.
 */
package com.hr.deanoffice.ui.medicalexamination.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MedicalExaminationModel;
import com.hr.deanoffice.net.request.medical.ConfirmOrderTask;
import com.hr.deanoffice.net.request.medical.ExamCountTask;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.medicalexamination.fragment.MedicalExaminationFragment;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action2;

public class MedicalExaminationActivity extends BaseActivity {

    @BindView(R.id.iv_back_iv)
    ImageView ivBackIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_dept)
    TextView tvSelectDept;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viwpager)
    ViewPager viwpager;
    /**
     * This array also sets the tab count, since the adapter's getCount returns its length, so
     * fragments must hold at least as many entries.
     */
    private String[] tabTitles = new String[]{"体检预订单", "我的确认体检单", "已支付订单"};

    private ArrayList<MedicalExaminationFragment> fragments;

    private ExamPagerAdapter pagerAdapter;
    /**
     * Read from intent extra type1 (default 1) and passed to every fragment, to the count request
     * and to each load call.
     */
    private int examType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medical_examination;
    }

    /**
     * Stays -1 until init sets it to 0, so refreshCurrentTab does nothing before the pager exists.
     */
    private int currentTab = -1;

    private void refreshCurrentTab() {
        // Guards the index so that a call before init, or with currentTab out of range, skips
        // loading instead of reading past the list.
        if (fragments != null && fragments.size() > 0 && currentTab >= 0 && currentTab < fragments.size()) {
            loadTab(currentTab);
        }
    }

    private void loadTab(int position) {
        // Recorded first so that onResume and confirmOrder later reload the tab the user last
        // selected.
        currentTab = position;
        MedicalExaminationFragment currentFragment = fragments.get(position);
        if (currentFragment == null) {
            return;
        }
        // Each position passes its own fixed code to the fragment's loadData; any position above 2
        // loads nothing.
        switch (position) {
            case 0:
                currentFragment.loadData(this, 70131, examType, true);
                break;
            case 1:
                currentFragment.loadData(this, 70132, examType, true);
                break;
            case 2:
                currentFragment.loadData(this, 70133, examType, true);
                break;
            default:
                break;
        }
    }

    /**
     * 获取体检信息统计（待确认、已确认）
     */
    public void loadCounts() {
        // Request parameters are a fixed hospitalId, the current user's code (empty if none) and
        // examType as areaCode.
        HashMap<String, Object> map = new HashMap<>();
        map.put("hospitalId", "1");
        map.put("execDoctCode", StringUtils.nullToEmpty(UserUtils.getUserCode()));
        map.put("areaCode", examType);
        new ExamCountTask(context, map).execute(new Action2<MedicalExaminationModel, String>() {
            @Override
            public void call(MedicalExaminationModel medicalExaminationModel, String code) {
                // Both totals stay 0 unless code is "0" and a model came back, so a failed request
                // still rewrites the titles, showing 0 in both formatted strings.
                int yytotal = 0;
                int qrtotal = 0;
                if (TextUtils.equals(code, "0") && medicalExaminationModel != null) {
                    yytotal = medicalExaminationModel.getYytotal();
                    qrtotal = medicalExaminationModel.getQrtotal();
                }
                // Only the first two titles carry counts; the third keeps its fixed text.
                setTabTitle(0, getString(R.string.medical_examination_yy_tips, String.valueOf(yytotal)));
                setTabTitle(1, getString(R.string.medical_examination_qr_tips, String.valueOf(qrtotal)));
            }
        });
    }

    /**
     * 提交体检单，成功后刷新当前页
     */
    public void confirmOrder(String ordersListNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ordersListNo", StringUtils.nullToEmpty(ordersListNo));
        map.put("hospitalId", "1");
        map.put("execDoctCode", StringUtils.nullToEmpty(UserUtils.getUserCode()));
        map.put("execDoctName", StringUtils.nullToEmpty(UserUtils.getUserName()));
        map.put("type", "0");
        new ConfirmOrderTask(context, map).execute(new Action2<Boolean, String>() {
            @Override
            public void call(Boolean aBoolean, String code) {
                // The callback runs after the request returns, when the activity may already be
                // finishing; no refresh is tried in that case.
                if (context == null || context.isFinishing()) {
                    return;
                }
                // Only a "0" code reloads the current tab; the Boolean result is not inspected.
                if (TextUtils.equals(code, "0")) {
                    refreshCurrentTab();
                }
            }
        });
    }

    /**
     * 设置tab标题
     */
    public void setTabTitle(int position, String title) {
        // Positions outside 0 to 2 are ignored. notifyDataSetChanged makes the TabLayout, linked
        // by setupWithViewPager, read getPageTitle again so the new text shows.
        if (position >= 0 && position < tabTitles.length) {
            tabTitles[position] = title;
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void init() {
        tvSelectDept.setText(R.string.select);
        // Removes any compound drawables from tv_select_dept, leaving only its text.
        tvSelectDept.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        Intent intent = getIntent();
        if (intent != null) {
            examType = intent.getIntExtra("type1", 1);
            String examTitle = intent.getStringExtra("type2");
            tvTitle.setText(StringUtils.nullToEmpty(examTitle));
        }

        fragments = new ArrayList<>();
        pagerAdapter = new ExamPagerAdapter(context.getSupportFragmentManager());
        viwpager.setAdapter(pagerAdapter);
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viwpager);
        // onPageSelected does not fire for the first page shown, which is why currentTab is set to
        // 0 at the end of init instead.
        viwpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                loadTab(position);
            }
        });

        // Each fragment gets its tab number (1 to 3) as type1 and the exam type as type2. getItem
        // returns these instances by position, so the list must hold all three by the time the
        // pager asks for pages.
        MedicalExaminationFragment fragment1 = new MedicalExaminationFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type1", 1);
        bundle1.putInt("type2", examType);
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        MedicalExaminationFragment fragment2 = new MedicalExaminationFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type1", 2);
        bundle2.putInt("type2", examType);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);

        MedicalExaminationFragment fragment3 = new MedicalExaminationFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type1", 3);
        bundle3.putInt("type2", examType);
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);

        // Lets the first refreshCurrentTab, such as the one in onResume, load tab 0.
        currentTab = 0;
    }

    @OnClick({R.id.iv_back_iv, R.id.tv_select_dept})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_iv:
                finish();
                break;
            case R.id.tv_select_dept:
                // Opens the department picker from ChatHelper; clicks on any other view id are
                // ignored.
                ChatHelper.getInstance().showDeptSelect(context);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the shown tab so its list is current after the user returns from another screen.
        refreshCurrentTab();
    }

    /**
     * Serves the prebuilt fragment instances rather than creating new ones in getItem.
     */
    private class ExamPagerAdapter extends FragmentStatePagerAdapter {

        public ExamPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * The empty body skips the base class's removal and state saving, so a page scrolled out
         * of range keeps its fragment attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
