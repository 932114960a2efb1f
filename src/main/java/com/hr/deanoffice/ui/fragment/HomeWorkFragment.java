/*
 * Builds the home workspace screen as a tab strip plus pager, with one tab per top-level menu read
 * from the local menu database. loadMenu walks the session's saved menu info and the database,
 * fills menuTitles and fragments, and posts numbered messages to a main-thread Handler that
 * switches between a status text and the pager. EventBus messages from the child pages drive
 * reloads, the visibility of the completion button, and uploads of the current menu order to the
 * server. menuRepository is assigned in loadMenu and read later by uploadMenuOrder, so the upload
 * depends on a load having reached the database branch first.
 */
package com.hr.deanoffice.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import com.hr.deanoffice.R;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.global.GlobalCache;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.bean.UpdateUserMenu;
import com.hr.deanoffice.entity.MenuBean;
import com.hr.deanoffice.db.SaveMenusInfo;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.MenuRepository;
import com.hr.deanoffice.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeWorkFragment extends BaseFragment {

    /**
     * The bound views below are assigned by HomeWorkFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.mTab)
    TabLayout mTab;
    @BindView(R.id.mPager)
    ViewPager mPager;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.view_line)
    View view;
    /**
     * Container of the tab strip; message 7 hides it when only one top-level menu exists.
     */
    @BindView(R.id.rl_tab)
    RelativeLayout rl_tab;
    //获取菜单
    private MenuInitFragment menuFragment;
    //标题
    private String[] menuTitles;
    //各页面Fragment集合
    private ArrayList<Fragment> fragments;
    //数据库操作
    private MenuRepository menuRepository;

    /**
     * UI changes from loadMenu go through this Handler on the main looper, so they run after
     * loadMenu returns and in the order the messages were sent.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Codes 0 and 4 show the loading text, 3, 5 and 6 show the authorisation text, 1
                // hides the status text and 2 builds the pager.
                switch (msg.what) {
                    case 0://代表数据，数据库有初始化数据
                        showStatus(1);
                        break;
                    case 1: //1，代表账号有菜单
                        tvError.setVisibility(View.GONE);
                        break;
                    case 2: //2，代表账号有菜单，引用主页布局
                        setupPager();
                        break;
                    case 3: //3，代表数据库无对应数据
                        showStatus(2);
                        break;
                    case 4: //4：代表账号无菜单
                        showStatus(1);
                        break;
                    case 5: //5，代表无对应数据
                        showStatus(2);
                        break;
                    case 6: //6，代表无SaveMenusInfo
                        showStatus(2);
                        break;
                    // msg.obj is the number of top-level menus; for example 1 hides the tab strip,
                    // while 3 keeps it visible.
                    case 7:
                        int num = (int) msg.obj;
                        if (num == 1) {
                            rl_tab.setVisibility(View.GONE);
                        } else {
                            rl_tab.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
    };


    //刷新页面
    private void setupPager() {
        // Uses menuTitles and fragments as filled by loadMenu, so it must only run after message 2
        // has been sent from there; it also undoes the hidden separator line left by showStatus.
        tvComplete.setVisibility(View.GONE);
        //重置刷新
        view.setVisibility(View.VISIBLE);
        HomeWorkPagerAdapter adapter = new HomeWorkPagerAdapter(getChildFragmentManager(), menuTitles);
        mPager.setAdapter(adapter);
        //随Pager联动
        mTab.setupWithViewPager(mPager);
        // Clears the "resetMenu" entry, the same step every other exit of loadMenu takes.
        GlobalCache.menuMap.put("resetMenu", null);
    }

    //加载数据
    private synchronized void loadMenu() {
        // The rest of the method runs only when isDetached() returns false; the same value guards
        // each message sent below.
        boolean fragmentActive = isDetached();
        if (!fragmentActive) {
            try {
                // Drops the pages of the previous build before the adapter is replaced.
                mPager.removeAllViews();
                mPager.removeAllViewsInLayout();
                Glide.get(activity).clearMemory();//清理内存缓存  可以在UI主线程中进行
                Executors.newSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Glide's disk cache clear blocks, so it runs on a new single-thread
                        // executor rather than the calling thread.
                        Glide.get(activity).clearDiskCache();//清理磁盘缓存 需要在子线程中执行
                    }
                });
                //获取Session
                SaveMenusInfo menusInfo = SessionManager.getInstance().getMenusInfo();
                // Each check that fails posts its own status code (6, 5, 4 or 3) and clears
                // "resetMenu" instead of building tabs.
                if (menusInfo != null) {
                    if (menusInfo.hasUserMenu()) {
                        if (!fragmentActive) {
                            //存在session，有菜单展示，需要进行数据库判断
                            handler.sendEmptyMessage(0);
                        }
                        if (menusInfo.hasMenuDb()) {
                            fragments = new ArrayList<>();
                            //数据库操作
                            menuRepository = MenuRepository.getInstance();
                            // Sets every stored menu's open state to 0 before the top-level rows
                            // are read.
                            List<MenuBean> listExit = menuRepository.queryAll();
                            if (listExit != null && listExit.size() > 0) {
                                for (MenuBean exit : listExit) {
                                    exit.setMENU_OPEN_STATE(0);
                                    menuRepository.updateMenu(exit);
                                }
                            }
                            menuRepository.refresh();
                            // Rows at level "1" become tabs; the title array and the fragment list
                            // share index order, so tab i shows fragment i.
                            List<MenuBean> menuList = menuRepository.queryByLevel("1");//查询数据库
                            if (menuList != null && menuList.size() > 0) {
                                if (!fragmentActive) {
                                    handler.sendEmptyMessage(1);
                                }
                                menuTitles = new String[menuList.size()];
                                Bundle bundle;
                                for (int i = 0; i < menuList.size(); i++) {
                                    String menuName = menuList.get(i).getMENU_NAME();
                                    menuTitles[i] = menuName;
                                    String menuAlias = menuList.get(i).getMENU_ALIAS();
                                    bundle = new Bundle();
                                    bundle.putString("alias", menuAlias);
                                    // Each tab gets a new MenuInitFragment whose only argument is
                                    // the menu alias under the key "alias".
                                    menuFragment = new MenuInitFragment();
                                    menuFragment.setArguments(bundle);
                                    fragments.add(menuFragment);
                                }
                                if (!fragmentActive) {
                                    // With three menus the queue holds 0, 1, 2, 7: loading text,
                                    // hide text, build pager, then show the tab strip for a count
                                    // of 3.
                                    handler.sendEmptyMessage(2);
                                    Message message = new Message();
                                    message.what = 7;
                                    message.obj = menuList.size();
                                    handler.sendMessage(message);

                                }
                            } else { //数据库中没有对应的数据
                                if (!fragmentActive) {
                                    handler.sendEmptyMessage(3);
                                }
                                GlobalCache.menuMap.put("resetMenu", null);
                            }
                        } else { //该用户菜单数据表中无数据
                            if (!fragmentActive) {
                                handler.sendEmptyMessage(4);
                            }
                            GlobalCache.menuMap.put("resetMenu", null);
                        }
                    } else { //用户菜单中无数据
                        if (!fragmentActive) {
                            handler.sendEmptyMessage(5);
                        }
                        GlobalCache.menuMap.put("resetMenu", null);
                    }
                } else { //SaveMenusInfo 为空
                    if (!fragmentActive) {
                        handler.sendEmptyMessage(6);
                    }
                    GlobalCache.menuMap.put("resetMenu", null);
                }
            } catch (Exception e) {
                // Any exception still clears "resetMenu", so that entry ends up cleared on this
                // path as on the others.
                GlobalCache.menuMap.put("resetMenu", null);
            }
        }
    }

    /**
     * 显示无法显示的原因
     * 1.正在加载
     * 2.用户无权限
     */
    private void showStatus(int type) {
        // Both status types hide the separator line; type 1 shows the loading text and any other
        // value the authorisation text.
        view.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        if (type == 1) {
            tvError.setText("正在加载中...");
        } else {
            tvError.setText("请联系管理员进行授权");
        }
    }

    /**
     * Hides the completion button, tells the pages to refresh through REFRESH_FRAGMENT, then sends
     * the menu order.
     */
    private void refreshAll() {
        tvComplete.setVisibility(View.GONE);
        EventBus.getDefault().post(new MessageEvent("REFRESH_FRAGMENT"));
        uploadMenuOrder();
    }

    private void uploadMenuOrder() {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a new background thread; every stored row becomes an UpdateUserMenu, and
                // an empty or null result sends nothing.
                List<MenuBean> list = menuRepository.queryAll();
                final List<UpdateUserMenu> items = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (MenuBean bean : list) {
                        items.add(new UpdateUserMenu(bean.getMENU_ALIAS(), bean.getMENU_HAVESON(), bean.getMENU_PARENT(),
                                bean.getMENU_LEVEL(), bean.getMENU_ORDER(), bean.getMENU_IS_VISIBLE(), bean.getJURIS_CODE()));
                    }
                    new ApiRequest<String>(activity) {
                        @Override
                        protected RequestConfig createRequest() {
                            // Request 30004 carries the JSON list of menu items and the current
                            // user id; success and error both leave the screen unchanged.
                            return new RequestConfig(30004).n2(JsonUtils.toJson(items), UserUtils.getUserId(), "");
                        }

                        @Override
                        public void onSuccess(String state, String ressponseString) {
                        }

                        @Override
                        public void onError(RequestError error) {

                        }
                    }.execute();
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_work;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(title);
        //注册EventBus
        EventBus.getDefault().register(this);
        loadMenu();

    }

    @OnClick({R.id.tv_complete})
    public void onClick() {
        refreshAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接受广播事件
     *
     * @param messageEvent 给定消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // REFRESH_COMPLETE shows the completion button, SORT_COMPLETE runs the full refresh and
        // REFRESH_DB rebuilds the tabs from the database.
        if (messageEvent.getMessage().equals("REFRESH_COMPLETE")) {
            tvComplete.setVisibility(View.VISIBLE);
        }
        if (messageEvent.getMessage().equals("SORT_COMPLETE")) {
            refreshAll();
        }
        if (messageEvent.getMessage().equals("REFRESH_DB")) {
            loadMenu();
        }
        //上传菜单编辑内容
        if (messageEvent.getMessage().equals("COMPLETE_MENU")) {
            tvComplete.setVisibility(View.GONE);
            uploadMenuOrder();
        }
        if (messageEvent.getMessage().equals("REFRESH_SORT_COMPLETE")) {
            tvComplete.setVisibility(View.GONE);
            uploadMenuOrder();
        }
    }

    /**
     * Pages come from the fragments list and titles from the array given at construction; both
     * must have the same length.
     */
    private class HomeWorkPagerAdapter extends FragmentStatePagerAdapter {

        private String[] titles;

        HomeWorkPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * The empty body keeps the superclass from removing or saving the state of pages that
         * leave the offscreen range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        }

        /**
         * POSITION_NONE makes the pager drop and re-create every page whenever the data set is
         * reported as changed.
         */
        @Override
        public int getItemPosition(Object object) {
            //加载不同的fragment时，需要重写此方法，否则不会更新
            return POSITION_NONE;
        }
    }
}
