/*
 * Shows two template lists in a tabbed pager and filters them by a search keyword and a patient
 * card number. `init` reads the patient bean from the intent to get the card number and hooks the
 * keyboard's search action. It then calls `setupPages`, which creates both fragments with argument
 * bundles and loads the first page. Searching by keyboard or by the search icon, and switching
 * tabs, all go through `refreshTemplates`. That method passes the keyword to both fragments but
 * asks only the visible one to load. When the activity is destroyed, it posts a refresh event on
 * EventBus.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.bean.XOQueryPatientInfoBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class XOBLTemplateActivity extends BaseActivity {

  @BindView(R.id.mTab) TabLayout mTab;
  @BindView(R.id.mPager) ViewPager mPager;
  @BindView(R.id.bowSearchCet) ClearEditText bowSearchCet;

  /**
   * Filled once in `setupPages`; the adapter indexes it directly, so its order must match
   * `titles`.
   */
  private List<Fragment> fragments;

  private XOBLTemplateOneFragment oneFragment;
  private XOBLTemplateTwoFragment twoFragment;

  /**
   * Empty until a search is submitted; the tab listener reads the latest value when it fires, so a
   * tab switch reuses the last search.
   */
  private String keyword = "";
  /**
   * Stays empty when the intent carries no patient bean or the bean has no card number.
   */
  private String cardNo = "";

  private XOQueryPatientInfoBean patientInfo;

  /**
   * Called from `init` after `cardNo` is known, but before any search, so both bundles carry an
   * empty `search`. Type 0 goes to the first page and type 1 to the second.
   */
  private void setupPages() {
    fragments = new ArrayList<>();
    oneFragment = new XOBLTemplateOneFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", 0);
    bundle.putString("search", keyword);
    bundle.putString("cardNo", cardNo);
    if (patientInfo != null) {
      bundle.putSerializable("xo_patient_info_bean", patientInfo);
    }
    oneFragment.setArguments(bundle);

    twoFragment = new XOBLTemplateTwoFragment();
    Bundle bundle2 = new Bundle();
    bundle2.putInt("type", 1);
    bundle2.putString("search", keyword);
    bundle2.putString("cardNo", cardNo);
    if (patientInfo != null) {
      bundle2.putSerializable("xo_patient_info_bean", patientInfo);
    }
    twoFragment.setArguments(bundle2);

    fragments.add(oneFragment);
    fragments.add(twoFragment);

    TemplatePagerAdapter pagerAdapter = new TemplatePagerAdapter(getSupportFragmentManager());
    mPager.setAdapter(pagerAdapter);
    mTab.setupWithViewPager(mPager);

    // Selecting a tab reloads that tab's list with the current keyword, so each switch issues a
    // fresh query.
    mPager.addOnPageChangeListener(
        new ViewPager.SimpleOnPageChangeListener() {
          @Override public void onPageSelected(int i) {
            super.onPageSelected(i);
            refreshTemplates(keyword, cardNo);
          }
        });

    // 默认加载第1个Fragment对应数据
    refreshTemplates(keyword, cardNo);
  }

  /** 软键盘消失 */
  private void hideKeyboard(View view) {
    // The system service lookup can return null, so hiding the keyboard is skipped in that case
    // instead of failing.
    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /** 刷新模板列表（包括：列表1、列表2），点搜索按钮、点tab切换时调用 */
  private void refreshTemplates(String keyword, String cardNo) {
    // Both fragments receive the keyword, but only the page on screen loads. For example, on tab 1
    // with keyword "abc", only `twoFragment.loadData(context, true, "abc", cardNo)` runs;
    // `oneFragment` just stores "abc" until its tab is selected.
    if (oneFragment != null) {
      oneFragment.setSearch(keyword);
    }
    if (twoFragment != null) {
      twoFragment.setSearch(keyword);
    }
    if (mPager.getCurrentItem() == 0) {
      if (oneFragment != null) {
        oneFragment.loadData(context, true, keyword, cardNo);
      }
    } else {
      if (twoFragment != null) {
        twoFragment.loadData(context, true, keyword, cardNo);
      }
    }
  }

  @Override protected void init() {
    // The extra is optional. A missing bean leaves both `patientInfo` and `cardNo` at their
    // defaults, and the fragments get no bean argument.
    patientInfo = (XOQueryPatientInfoBean) getIntent().getSerializableExtra("xo_patient_info_bean");
    if (patientInfo != null) {
      cardNo = patientInfo.getCardNo() == null ? "" : patientInfo.getCardNo();
    }

    bowSearchCet.setHint("输入模板名称");
    bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard's search action is consumed (true); other editor actions return false
        // and keep their default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
          keyword = bowSearchCet.getText().toString().trim();
          refreshTemplates(keyword, cardNo);
          return true;
        }
        return false;
      }
    });

    // 初始化pager+tab
    setupPages();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_bl_template;
  }

  /**
   * Posts the refresh notice with its notice type after the superclass teardown, whenever this
   * screen is destroyed, whether by back or otherwise.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    MessageEvent event = new MessageEvent("Notice_Refresh");
    event.setNoticeType("My_Meeting_Refresh_Approval");
    org.greenrobot.eventbus.EventBus.getDefault().post(event);
  }

  /**
   * The search icon behaves like the keyboard search action, but it also closes the soft keyboard
   * first.
   */
  @OnClick({ R.id.back, R.id.iv_search }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.iv_search:
        // 点搜索统一相应
        hideKeyboard(bowSearchCet);
        keyword = bowSearchCet.getText().toString().trim();
        refreshTemplates(keyword, cardNo);
        break;
      default:
        break;
    }
  }

  /**
   * Serves the two fragments created in `setupPages`, rather than creating pages on demand.
   */
  private class TemplatePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    /**
     * `getCount` comes from this array, so it must stay the same length as `fragments`, or
     * `getItem` will go out of bounds.
     */
    private String[] titles = { "患者模板", "公开模板" };

    TemplatePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public int getCount() {
      return titles.length;
    }

    @Override public Fragment getItem(int i) {
      return fragments.get(i);
    }

    @Override public CharSequence getPageTitle(int i) {
      return titles[i];
    }

    // Pages are kept; nothing is removed here.
    @Override public void destroyItem(ViewGroup container, int position, Object object) {
    }
  }
}
