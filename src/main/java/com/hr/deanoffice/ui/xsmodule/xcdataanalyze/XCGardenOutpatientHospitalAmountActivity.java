/*
 * Hosts two pages in a ViewPager, with a two-button radio group acting as tabs: the outpatient
 * totals fragment at position 0 and a bar chart fragment at position 1. Buttons and page swipes
 * are kept in step. Tapping a button moves the pager, and selecting a page checks the matching
 * button. After either, refreshCurrentFragment reloads whichever page the first button's checked
 * state points to.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：门诊及住院人次
 */

public class XCGardenOutpatientHospitalAmountActivity extends BaseActivity {
    @BindView(R.id.mReturn)
    ImageView mReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.mPagerRg)
    RadioGroup mPagerRg;
    @BindView(R.id.mPager)
    ViewPager mPager;
    @BindView(R.id.mPieCheck)
    RadioButton mPieCheck;
    @BindView(R.id.mBarCheck)
    RadioButton mBarCheck;
    private SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM");
    private FragmentTabAdapter pagerAdapter;
    private XCGardenOutpatientFragment outpatientFragment;
    private XCGardenBarChartFragment barChartFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xc_garden_outpatient_hospital;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            String type2 = intent.getStringExtra("type2");
            titleText.setText(StringUtils.nullToEmpty(type2));
        }
        mPieCheck.setText("门诊量和住院量");
        mBarCheck.setText("同环比");
        // The first button is checked before the pager is built, matching the pager's starting
        // page 0.
        mPagerRg.check(R.id.mPieCheck);
        initFragments();
    }

    @OnClick({R.id.mReturn, R.id.mPieCheck, R.id.mBarCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturn:
                finish();
                break;
            case R.id.mPieCheck:
                mPager.setCurrentItem(0);
                refreshCurrentFragment();
                break;
            case R.id.mBarCheck:
                mPager.setCurrentItem(1);
                refreshCurrentFragment();
                break;
            default:
                break;
        }
    }

    private void initFragments() {
        outpatientFragment = new XCGardenOutpatientFragment();
        barChartFragment = new XCGardenBarChartFragment();
        barChartFragment.setActivity(this);
        // List order fixes the page indexes: 0 is the outpatient page and 1 is the chart.
        // onViewClicked and onPageSelected both rely on this order.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(outpatientFragment);
        fragments.add(barChartFragment);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(pagerAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The button is checked before refreshing because refreshCurrentFragment decides
                // which page to reload from mPieCheck's checked state.
                mPagerRg.check(position == 0 ? R.id.mPieCheck : R.id.mBarCheck);
                refreshCurrentFragment();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void refreshCurrentFragment() {
        // Any state other than mPieCheck being checked, including no button checked, reloads the
        // chart page.
        if (mPieCheck.isChecked()) {
            outpatientFragment.refresh();
        } else {
            barChartFragment.reload();
        }
    }
}
