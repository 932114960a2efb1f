/*
 * Hosts resident views inside a frame and, only for type "BKS", lets the user switch between a
 * list child fragment and a card child fragment. initAndSwitch reads the type on the first visible
 * pass of each view. For "BKS" it shows the switch icon and selects the list; for other types it
 * hides the icon and adds no child here. Each icon tap calls switchFragment with the opposite
 * view. switchFragment finds both children by tag, hides them, and then adds the chosen one or
 * shows it again and asks it to reload.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseFragment;

public class ResidentDepartmentPatientFragment extends BaseFragment {
    private String type;
    /**
     * Tags for finding existing children in the child fragment manager, so an existing child is
     * reused instead of added again.
     */
    private String listsTag = "fragment_lists";
    private String cardTag = "fragment_card";

    @Override
    protected int getLayoutId() {
        return R.layout.resident_department;
    }

    // 列表切换视图
    @BindView(R.id.iv_switch)
    ImageView iv_switch;
    @BindView(R.id.fl)
    FrameLayout fl;

    private boolean initialized = false;
    private boolean showingLists = true;
    private String searchKey = "";

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        if (getUserVisibleHint()) {
            initAndSwitch();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisible()) {
            initAndSwitch();
        }
    }


    private void initAndSwitch() {
        if (!initialized) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                type = bundle.getString("type");
            }
        }
        initialized = true;
        // Each visible pass returns to the list view, so the flag is reset to match.
        showingLists = true;
        if (TextUtils.equals(type, "BKS")) { // 仅该类型有列表和卡片切换
            iv_switch.setVisibility(View.VISIBLE);
            switchFragment(true, searchKey); // 切换视图时，默认显示列表视图
        } else {
            iv_switch.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_switch)
    public void onViewClicked() {
        // Passes the opposite of the current view, then flips the flag. Example: with the list
        // shown, this calls switchFragment(false), the cards appear, and showingLists becomes
        // false.
        switchFragment(!showingLists, searchKey);
        showingLists = !showingLists;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * Lets a caller keep the flag in step when it switches views itself, so the next icon tap
     * picks the other view.
     */
    public void setShowingLists(boolean showingLists) {
        this.showingLists = showingLists;
    }

    /**
     * Both existing children are hidden first, so only the chosen one is visible after commit. A
     * new child gets the type and the search key as arguments. An existing child is shown and told
     * to reload with the key. If anything throws before commit, the exception is discarded and no
     * change is applied.
     */
    public void switchFragment(boolean isList, String searchCode) {
        try {
            this.searchKey = searchCode;
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            ResidentListsFragment listsFragment = (ResidentListsFragment) fragmentManager.findFragmentByTag(listsTag);
            ResidentCardFragment cardFragment = (ResidentCardFragment) fragmentManager.findFragmentByTag(cardTag);
            if (listsFragment != null) {
                transaction.hide(listsFragment);
            }
            if (cardFragment != null) {
                transaction.hide(cardFragment);
            }
            if (isList) {
                if (listsFragment == null) {
                    listsFragment = new ResidentListsFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("type", type);
                    arguments.putString("search", searchKey);
                    listsFragment.setArguments(arguments);
                    transaction.add(R.id.fl, listsFragment, listsTag);

                } else {
                    transaction.show(listsFragment);
                    listsFragment.loadData(true, searchKey, true);
                }
            } else {
                if (cardFragment == null) {
                    cardFragment = new ResidentCardFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("type", type);
                    arguments.putString("search", searchKey);
                    cardFragment.setArguments(arguments);
                    transaction.add(R.id.fl, cardFragment, cardTag);
                } else {
                    transaction.show(cardFragment);
                    cardFragment.loadResidents(true, searchKey, true);
                }
            }

            transaction.commit();
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initialized = false;
    }
}
