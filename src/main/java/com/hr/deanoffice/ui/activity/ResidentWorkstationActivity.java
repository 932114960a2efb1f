/*
 * Shows four patient lists as pager tabs, one per type code, with a shared search box and a
 * department picker. Tab 0 holds a ResidentDepartmentPatientFragment and tabs 1 to 3 hold
 * ResidentDepartmentFGFragment instances, each given its type code in a Bundle. A search from the
 * keyboard or the search icon goes through searchFragments to the visible tab only, while
 * switching tabs clears the keyword in the box and in every fragment. Picking a department loads
 * the list, shows DeptSelectDialog, saves the choice through UserUtils and reloads the visible tab
 * with an empty keyword.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.request.DepartmentListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.fragment.ResidentDepartmentFGFragment;
import com.hr.deanoffice.ui.fragment.ResidentDepartmentPatientFragment;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.view.dialog.DeptSelectDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Action2;

public class ResidentWorkstationActivity extends BaseActivity {
  @BindView(R.id.tvSelectDept) TextView tvSelectDept;
  @BindView(R.id.bow_search_qr_iv) ImageView bow_search_qr_iv;
  @BindView(R.id.bowSearchCet) ClearEditText bowSearchCet;
  @BindView(R.id.tabLayout) TabLayout tabLayout;
  @BindView(R.id.viwpager) ViewPager viwpager;
  /**
   * deptTypes and tabTitles run in parallel with fragments: entry i is the type and the title of
   * tab i, and getCount takes its size from tabTitles, so all three must stay the same length.
   */
  private String[] deptTypes = { "BKS", "FG", "HZ", "SQ" };
  private String[] tabTitles = { "科室患者", "分管患者", "会诊患者", "授权患者" };
  /**
   * Code casts the entries from index 1 on to ResidentDepartmentFGFragment, so index 0 must stay
   * the patient fragment.
   */
  private List<Fragment> fragments;
  private ResidentDepartmentPatientFragment patientFragment;

  /**
   * 重置搜索
   */
  private void resetSearch() {
    bowSearchCet.setText("");

    if (patientFragment != null) {
      patientFragment.setSearchKey("");
    }
    // Starts at 1 because entry 0 is the patient fragment, which is cleared above through its own
    // method.
    for (int i = 1; i < fragments.size(); i++) {
      ResidentDepartmentFGFragment fragment = (ResidentDepartmentFGFragment) fragments.get(i);
      if (fragment != null) {
        fragment.setSearchCode("");
      }
    }
  }

  /**
   * 初始化视图
   */
  private void initView() {
    bow_search_qr_iv.setVisibility(View.VISIBLE);

    fragments = new ArrayList<>();
    bowSearchCet.setHint("病历号、床位号、患者姓名");

    patientFragment = new ResidentDepartmentPatientFragment();
    Bundle bundle = new Bundle();
    // Same code as deptTypes[0], which is why the loop below starts at 1.
    bundle.putString("type", "BKS");
    patientFragment.setArguments(bundle);
    fragments.add(patientFragment);

    for (int i = 1; i < deptTypes.length; i++) {
      ResidentDepartmentFGFragment fragment = new ResidentDepartmentFGFragment();
      Bundle bundle3 = new Bundle();
      bundle3.putString("type", deptTypes[i]);
      fragment.setArguments(bundle3);
      fragments.add(fragment);
    }

    // Created after fragments is filled, because getItem reads straight from that list.
    DeptPagerAdapter adapter = new DeptPagerAdapter(context.getSupportFragmentManager());
    viwpager.setAdapter(adapter);
    tabLayout.setupWithViewPager(viwpager);

    String selectDept = UserUtils.getSelectedDept();
    if (TextUtils.isEmpty(selectDept)) {
      tvSelectDept.setText("请选择科室");
    } else {
      tvSelectDept.setText(selectDept);
    }

    // Any tab change clears the search, so a keyword typed on one tab is not left in the box for
    // another.
    viwpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        super.onPageSelected(position);
        //重置搜索框
        resetSearch();
      }
    });

    /**
     * 大字体的情况下会显示不全 修改tabmode
     */
    float fontScale = getResources().getConfiguration().fontScale;
    // With a fontScale of 1.3 the tabs scroll and are centered; at 1.0 they are fixed and fill the
    // width.
    if (fontScale > 1.15f) {
      tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
      tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    } else {
      tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
      tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          //隐藏键盘
          hideKeyboard(bowSearchCet);

          String keyword = bowSearchCet.getText().toString().trim();
          searchFragments(keyword);
          return true;
        }
        return false;
      }
    });
  }

  /**
   * 隐藏键盘
   *
   * @param v 弹出键盘的View
   */
  private void hideKeyboard(View v) {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
  }

  /**
   * Sends the keyword only to the tab on screen; an empty keyword is passed through as it is,
   * which the department picker relies on.
   */
  private void searchFragments(String keyword) {
    int index = viwpager.getCurrentItem();
    if (index == 0) {
      if (patientFragment != null) {
      /*
      * 设置显示列表视图
      */
        patientFragment.setShowingLists(true);
        patientFragment.switchFragment(true, keyword);
      }
    } else {
      ResidentDepartmentFGFragment fragment = (ResidentDepartmentFGFragment) fragments.get(index);
      if (fragment != null) {
        fragment.requestData(true, keyword, true);
      }
    }
  }

  private void showDeptSelector(ArrayList<ResidentWorkstationBean> depts) {
    String deptName = UserUtils.getSelectedDept();
    // Marks the entry whose text equals the saved department name, so the dialog opens with it
    // selected; nothing is marked when no name is saved.
    if (!TextUtils.isEmpty(deptName) && depts != null) {
      for (ResidentWorkstationBean bean : depts) {
        if (bean.getText().equals(deptName)) {
          bean.setSelect(true);
        }
      }
    }

    DeptSelectDialog dialog =
        new DeptSelectDialog(context, tvSelectDept, depts, deptName, new Action2() {
          @Override public void call(final Object o, final Object o2) {
            String deptName = (String) o;
            String deptCode = (String) o2;
            // Name and code are saved separately; only a non-empty code reloads the visible tab,
            // and the search box is cleared in every case.
            if (!TextUtils.isEmpty(deptName)) {
              tvSelectDept.setText(deptName);
              UserUtils.setSelectedDept(deptName);
            }

            if (!TextUtils.isEmpty(deptCode)) {
              UserUtils.setSelectedDeptCode(deptCode);
              searchFragments("");
            }

            bowSearchCet.setText("");
          }
        });
    dialog.show();
  }

  /**
   * 获取科室列表
   */
  public void loadDepartments() {

    // Without a network only a toast is shown and the picker does not open.
    if (!NetworkUtils.isNetworkAvailable(context)) {
      ToastUtils.show(context.getResources().getString(R.string.bad_net));
      return;
    }

    DepartmentListRequest request = new DepartmentListRequest(context);
    request.execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
      @Override public void call(final ArrayList<ResidentWorkstationBean> deptList) {
        if (deptList != null) {
          deptList.size();
        }

        // The dialog opens even when the request yields null; showDeptSelector then skips the
        // marking step.
        showDeptSelector(deptList);
      }
    });
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_resident_workstation;
  }

  @Override protected void init() {
    //初始化视图
    initView();
  }

  @OnClick({ R.id.backButton, R.id.tvSelectDept, R.id.ivSearch, R.id.bow_search_qr_iv })
  public void onViewClicked(View v) {
    // One handler for all four click targets, which the binding wires up; the case is picked by
    // view id.
    switch (v.getId()) {
      case R.id.backButton:
        finish();
        break;
      case R.id.tvSelectDept:
        loadDepartments();
        break;
      case R.id.ivSearch:
        hideKeyboard(bowSearchCet);
        String keyword = bowSearchCet.getText().toString().trim();
        searchFragments(keyword);
        break;
      case R.id.bow_search_qr_iv:
        // The QR icon only shows a toast here.
        ToastUtils.show(context.getResources().getString(R.string.tip_access_device_not_supported));
        break;
    }
  }

  /**
   * Serves the prebuilt fragments by position instead of creating them, with titles taken from
   * tabTitles.
   */
  private class DeptPagerAdapter extends FragmentPagerAdapter {
    DeptPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public int getCount() {
      return tabTitles.length;
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      // 不调用super，已创建的Fragment不被销毁
    }
  }
}
