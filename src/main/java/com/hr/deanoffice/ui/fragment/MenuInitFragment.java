/*
 * Shows a two-level work menu for the alias passed in the fragment arguments: top-level menus
 * become parent rows, each carrying the child menus whose visibility flag matches the parent's
 * open state, plus counts for the add and sort actions. initView creates the shared row list and
 * adapter first, then reads the alias and starts loadMenus. loadMenus builds the rows on a
 * background thread from MenuRepository and swaps them into the list on the UI thread. Later work
 * comes through EventBus: REFRESH_FRAGMENT resets the stored open states and rebuilds, while
 * REFRESH_NOTIFY_DATA only redraws the current rows.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.bean.WorkMenuInfoList;
import com.hr.deanoffice.entity.MenuBean;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.NewWorkCommonAdapter1;
import com.hr.deanoffice.utils.MenuRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuInitFragment extends BaseFragment {
    @BindView(R.id.ry)
    RecyclerView ry;
    /**
     * Set only in initFromArguments, and only when an alias argument exists; loadMenus and the
     * REFRESH_FRAGMENT handler both rely on it.
     */
    private MenuRepository menuDao;
    private String alias;
    private ArrayList<WorkMenuInfoList> menuInfoList;
    private NewWorkCommonAdapter1 adapter;
    /**
     * Passed to queryMenus as the top-level filter; nothing in this class changes it from 0.
     */
    private int menuType = 0;

    /**
     * Builds the rows on a background thread. Replacing menuInfoList and the adapter refresh are
     * posted back to the UI thread. Each call starts its own single-thread executor.
     */
    private synchronized void loadMenus() {
        // The synchronized modifier covers only this submission; the queries run on the executor
        // thread after the lock is released, so two reloads can run at the same time and the UI
        // post that runs last decides the rows.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Building into a fresh list makes a reload replace the rows instead of appending to them.
                    final ArrayList<WorkMenuInfoList> result = new ArrayList<>();
                    // A null or empty result leaves result empty, so the UI step clears the list.
                    List<MenuBean> parents = menuDao.queryMenus(alias, menuType);
                    if (parents != null && parents.size() > 0) {
                        for (MenuBean info : parents) {
                            List<WorkMenuInfoList> list = new ArrayList<>();
                            WorkMenuInfoList parentTemp = new WorkMenuInfoList();
                            parentTemp.setUserMenusInfo(info);
                            parentTemp.setType(1);
                            String alias = info.getMENU_ALIAS();
                            // A parent with an empty alias is left out entirely, not even shown as
                            // a header. A parent whose child query comes back empty is still
                            // added, but without a nested list or counts.
                            if (!TextUtils.isEmpty(alias)) {
                                List<MenuBean> childrens = menuDao.queryChildMenus(alias);
                                if (childrens != null && childrens.size() > 0) {
                                    List<MenuBean> temp1 = new ArrayList<>();
                                    List<MenuBean> temp0 = new ArrayList<>();
                                    for (MenuBean children : childrens) {
                                        //0已收藏1未收藏
                                        int MENU_IS_VISIBLE = children.getMENU_IS_VISIBLE();
                                        // Children are split by their visibility flag: 0 goes to
                                        // temp0, every other value goes to temp1.
                                        if (MENU_IS_VISIBLE == 0) {
                                            temp0.add(children);
                                        } else {
                                            temp1.add(children);
                                        }
                                        // Only children whose visibility flag equals the parent's
                                        // open state go into the nested list. Example: flags [0,
                                        // 0, 1] with open state 0 list the first two children;
                                        // with open state 1 only the third is listed.
                                        if (MENU_IS_VISIBLE == info.getMENU_OPEN_STATE()) {
                                            WorkMenuInfoList info0 = new WorkMenuInfoList();
                                            info0.setUserMenusInfo(children);
                                            // The open state comes from the repository record of
                                            // the child's parent rather than from info, so it is
                                            // the stored value at query time; if no record is
                                            // found, the entry keeps its default.
                                            MenuBean tempMenu = menuDao.findMenu(children.getMENU_PARENT());
                                            if (tempMenu != null) {
                                                info0.setMenuOpenState(tempMenu.getMENU_OPEN_STATE());
                                            }
                                            list.add(info0);
                                        }
                                    }
                                    parentTemp.setWorkMenuInfoLists(list);
                                    // The add action counts the children outside bucket 0; flags
                                    // [0, 0, 1] give 1, and the action is shown.
                                    if (temp1.size() > 0) {
                                        parentTemp.setWorkAddCount(temp1.size());
                                        parentTemp.setWorkAddVisible(true);
                                    } else {
                                        parentTemp.setWorkAddCount(0);
                                        parentTemp.setWorkAddVisible(false);
                                    }

                                    // The sort action appears only when bucket 0 holds more than
                                    // one child: flags [0, 1] give count 0 and a hidden action,
                                    // while flags [0, 0, 1] give count 2.
                                    if (temp0.size() > 1) {
                                        parentTemp.setWorkSortCount(temp0.size());
                                        parentTemp.setWorkSortVisible(true);
                                    } else {
                                        parentTemp.setWorkSortCount(0);
                                        parentTemp.setWorkSortVisible(false);
                                    }
                                }
                                result.add(parentTemp);
                            }
                        }
                    }
                    // menuInfoList is the adapter's backing list, so it is refilled in place on
                    // the UI thread rather than reassigned. If anything above throws, the
                    // exception is dropped, nothing is posted and the previous rows stay on
                    // screen.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            menuInfoList.clear();
                            menuInfoList.addAll(result);
                            adapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_process;
    }

    /**
     * getArguments() must return a bundle; without an alias nothing is loaded and menuDao stays
     * null.
     */
    private void initFromArguments() {
        this.alias = getArguments().getString("alias");
        if (alias != null) {
            menuDao = MenuRepository.getInstance();
            loadMenus();
        }
    }

    /**
     * Must run before initFromArguments, because loadMenus posts into the menuInfoList and adapter
     * created here.
     */
    private void setupRecyclerView() {
        menuInfoList = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        ry.setLayoutManager(llm);
        adapter = new NewWorkCommonAdapter1(activity, menuInfoList);
        ry.setAdapter(adapter);
    }

    /**
     * The EventBus registration here pairs with the unregister in onDestroy.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setupRecyclerView();
        initFromArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * REFRESH_FRAGMENT writes MENU_OPEN_STATE 0 back for every menu from queryMenuSettings before
     * reloading, so each parent then lists its children whose flag is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("REFRESH_FRAGMENT")) {
            List<MenuBean> menuInfoSettings = menuDao.queryMenuSettings();
            if (menuInfoSettings != null && menuInfoSettings.size() > 0) {
                for (MenuBean mum : menuInfoSettings) {
                    mum.setMENU_OPEN_STATE(0);
                    menuDao.updateMenu(mum);
                }
            }
            loadMenus();
        }
        // Redraws the existing rows without querying the repository.
        if (messageEvent.getMessage().equals("REFRESH_NOTIFY_DATA")) {
            adapter.notifyDataSetChanged();
        }
    }
}
