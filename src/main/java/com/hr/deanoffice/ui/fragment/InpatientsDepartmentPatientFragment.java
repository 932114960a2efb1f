/*
 * Hosts two child fragments in fl, a list and a card view of the department's patients, and
 * switches between them with the iv_switch button. switchTab looks up existing children by tag and
 * hides both. It then adds the chosen one with the search code in its arguments, or shows it and
 * asks it to reload with that code. Becoming visible always resets to the list; each click flips
 * showingList and switches again.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseFragment;

//科室列表Fragment
public class InpatientsDepartmentPatientFragment extends BaseFragment {


    @BindView(R.id.iv_switch)
    ImageView iv_switch;
    @BindView(R.id.fl)
    FrameLayout fl;
    private boolean initialized = false;
    //列表状态对应的Fragment标识
    private String listTag = "fragment_inpatients_lists";
    /**
     * Tags let switchTab find children already added to the child FragmentManager instead of
     * adding duplicates.
     */
    private String cardTag = "fragment_inpatients_card";
    /**
     * Which child to show next; showDefaultTab resets it to true, and each click inverts it.
     */
    private boolean showingList = true;//标识是否为列表状态，默认打开为列表，后面点击切换此处状态
    private String searchCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inpatients_department_patient;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getUserVisibleHint()) {
            showDefaultTab();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisible()) {
            //初始列表状态的内容
            showDefaultTab();
        }
    }

    /**
     * Always switches to the list, overriding any value given earlier through setShowingList.
     */
    private void showDefaultTab() {
        initialized = true;
        showingList = true;
        iv_switch.setVisibility(View.VISIBLE);
        //初始列表状态的内容
        switchTab(showingList, searchCode);
    }

    /**
     * Only stores the flag; nothing switches until the next switchTab, and the next click toggles
     * from this value.
     */
    public void setShowingList(boolean showingList) {
        this.showingList = showingList;
    }

    /**
     * Only stores the code for the next showDefaultTab or click.
     */
    public void setSearchCode(String searchCode) {
        this.searchCode = searchCode;
    }


    /**
     * 切换显示页签
     *
     * @param isList 切换列表图标
     */
    public void switchTab(boolean isList, String code) {
        // Any exception in the lookup, the child reload or the commit is caught and ignored, and
        // the transaction is then not committed.
        try {
            searchCode = code;
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            InpatientsListsFragment listsFragment = (InpatientsListsFragment) fragmentManager.findFragmentByTag(listTag);
            InpatientsCardFragment cardFragment = (InpatientsCardFragment) fragmentManager.findFragmentByTag(cardTag);
            // Both children are hidden first, so that after the commit only the chosen one is
            // visible.
            if (listsFragment != null) {
                beginTransaction.hide(listsFragment);
            }

            if (cardFragment != null) {
                beginTransaction.hide(cardFragment);
            }
            if (isList) {
                //切换列表
                //判断是否存在标识，否则添加新的Fragment

                if (listsFragment == null) {

                    // A new child gets the search code under "search" in its arguments; an
                    // existing child is shown and reloaded directly with the code instead.
                    listsFragment = new InpatientsListsFragment();
                    Bundle b1 = new Bundle();
                    b1.putString("search", searchCode);
                    listsFragment.setArguments(b1);
                    beginTransaction.add(R.id.fl, listsFragment, listTag);
                } else {
                    beginTransaction.show(listsFragment);
                    listsFragment.loadData(true, searchCode,true);
                }
            } else {
                //切换卡片
                if (cardFragment == null) {
                    cardFragment = new InpatientsCardFragment();
                    Bundle b = new Bundle();
                    b.putString("search", searchCode);
                    cardFragment.setArguments(b);
                    beginTransaction.add(R.id.fl, cardFragment, cardTag);
                } else {
                    beginTransaction.show(cardFragment);
                    cardFragment.loadResidents(true, searchCode, true);
                }
            }
            // commit schedules the hide/show/add changes on the child FragmentManager rather than
            // applying them at once.
            beginTransaction.commit();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroyView() {
        //标识重新初始化数据
        super.onDestroyView();
        initialized = false;
    }


    @OnClick(R.id.iv_switch)
    public void onViewClicked() {
        // Each click inverts the mode, so list becomes card and card becomes list, and the current
        // search code is carried across.
        showingList = !showingList;
        switchTab(showingList, searchCode);
    }
}
