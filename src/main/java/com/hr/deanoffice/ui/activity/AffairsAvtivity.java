/*
 * Shows the signed-in user's affairs in one pull-to-refresh list that switches between three
 * kinds: pending, approval history and reminders. A drop-down title menu sets menuCode, and
 * menuCode picks which list, adapter and request type are used. onResume and each menu pick reset
 * paging and call loadList, and loadList's reply appends one page and moves the shared page
 * counter on. For pending items only, loadDeptCounts fills a right-hand drawer with department and
 * category counts, and picking a row there reloads pending items filtered by that row's id. An
 * EventBus notice is posted when the screen is destroyed.
 */
package com.hr.deanoffice.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.Menubean;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.bean.MyAffairsYibanbiBean;
import com.hr.deanoffice.bean.NewShiWuBean;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.AffairsListRequest2;
import com.hr.deanoffice.net.request.DeptCountRequest;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.AffairAdapter;
import com.hr.deanoffice.ui.adapter.DeptFilterAdapter;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.xListView.XListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Acts as its own click listener for the header buttons and its own XListView listener, so
 * pull-to-refresh and load-more both come back to onRefresh and onLoadMore here.
 */
public class AffairsAvtivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {
    /**
     * Empty-state view: shown when the current list has no rows and hidden once any rows arrive.
     */
    @BindView(R.id.mFlBack)
    FrameLayout mFlBack;
    private ImageView backButton;
    private ImageView searchButton;
    private TextView titleText;
    private LinearLayout menuAnchor;
    private ImageView arrowIcon;
    private XListView listView;
    private String type;
    /**
     * Page count from the latest reply, shared by all three list kinds and recomputed on every
     * reply.
     */
    private int totalPages;

    private AffairAdapter pendingAdapter;
    private AffairAdapter historyAdapter;
    private AffairAdapter reminderAdapter;

    private int startOffset = 0;
    /**
     * Next page to request, starting at 1 and shared by the three lists; loadList's reply raises
     * it after appending a page, and every reset puts it back to 1.
     */
    private int page = 1;

    /**
     * Backing lists handed to the adapters; a rebuilt adapter gets the same list instance, so
     * clearing a list here empties the visible rows after notify.
     */
    List<MyAffairsYibanbiBean> pendingItems = new ArrayList<>();
    List<MyAffairsYibanbiBean> historyItems = new ArrayList<>();
    List<MyAffairsYibanbiBean> reminderItems = new ArrayList<>();
    String title;
    /**
     * Built in init with ids "1" to "3" in the order of menuTitles, so a parsed id equals the
     * menuCode it selects.
     */
    private List<Menubean> menuList;
    Menubean menuBean;
    String[] menuTitles = {"待处理", "审批记录", "业务催办"};
    /**
     * 1 selects pending, 2 history and 3 reminders; the value comes from the "select" Intent
     * extra, defaulting to 1.
     */
    private int menuCode = 1;
    List<NewShiWuBean> deptItems = new ArrayList<>();
    List<NewShiWuBean> categoryItems = new ArrayList<>();
    DeptFilterAdapter deptAdapter;
    DeptFilterAdapter categoryAdapter;
    /**
     * Row highlighted in the drawer's filter list; it is reset to 0 (the "全部" row) when the filter
     * mode switches.
     */
    int selectedIndex = 0;
    /**
     * Filter id sent with pending requests only; in category mode it holds a category id, and ""
     * means no filter.
     */
    String deptId = "";
    @BindView(R.id.mSelectDept)
    ImageView mSelectDept;
    @BindView(R.id.main_drawer_layout)
    DrawerLayout main_drawer_layout;
    @BindView(R.id.menu_right)
    RelativeLayout menu_right;
    private ListView deptListView;
    /**
     * Its tag holds the mode: "1" shows the category list and "2" the department list; its text
     * names the mode a tap switches to.
     */
    private TextView switchButton; // 切换按钮

    // 加载事务列表数据
    private void loadList(String zhanghao, final String type, int page, int pageSize, String deptId) {
        // One request per call; the callback decides by type which list receives the page, so the
        // type string must be one of the three handled values or the reply is ignored.
        new AffairsListRequest2(AffairsAvtivity.this, zhanghao, type, page, pageSize, deptId).execute(new Action1<String>() {
            @Override
            public void call(String response) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                Log.e("111111111", response);
                try {
                    // Ends both the refresh and load-more spinners before parsing, so a reply that
                    // fails to parse still releases them.
                    stopRefreshing(); // 停止刷新状态

                    JSONObject jsonObject = new JSONObject(response);
                    String resData = jsonObject.optString("data");
                    String errorMessage = jsonObject.optString("resMsg");

                    // For pending items the empty view depends only on whether total is 0 here;
                    // the size check further down then decides again from the accumulated list.
                    if (type.equals("query_pending")) {
                        List<MyAffairsYibanbiBean> data;
                        int total = jsonObject.optInt("total");
                        if (total == 0) {
                            mFlBack.setVisibility(View.VISIBLE);
                        } else if (errorMessage.equals("没有更多数据!!")) {
                            mFlBack.setVisibility(View.GONE);
                        } else {
                            mFlBack.setVisibility(View.GONE);
                        }
                        // Both branches give total / pageSize + 1. For a page size of 10, totals
                        // of 25 and 30 give 3 and 4 pages, and a total of 0 gives 1.
                        if (total % pageSize != 0) {
                            totalPages = total / pageSize + 1;
                        } else {
                            totalPages = total / pageSize + 1;
                        }
                        // Compares the shared page field, not the page that was requested. With 3
                        // pages, the replies for pages 1, 2 and 3 each append and raise page to 4.
                        // The next load-more then gets "没有更多" and appends nothing.
                        if (totalPages >= AffairsAvtivity.this.page) {
                            AffairsAvtivity.this.page++;
                            Type listType = new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
                            }.getType();
                            // Parses the "data" string into beans; the unchecked cast relies on
                            // JsonUtils returning the list type named by the TypeToken.
                            data = (List<MyAffairsYibanbiBean>) JsonUtils.fromJson(resData, listType);
                            pendingItems.addAll(data);
                        } else {
                            listView.getText().setText("没有更多");
                        }

                        // The footer is shown only when rows exist, so an empty list shows just
                        // the empty view.
                        if (pendingItems.size() == 0) {
                            listView.getFooterView().setVisibility(View.GONE);
                            mFlBack.setVisibility(View.VISIBLE);
                        } else {
                            listView.getFooterView().setVisibility(View.VISIBLE);
                            mFlBack.setVisibility(View.GONE);
                        }
                        // Pending lists with ten or fewer items in total hide the footer entirely;
                        // the history and reminder branches have no such step.
                        if (total <= 10) {
                            listView.getFooterView().setVisibility(View.GONE);
                        }
                        pendingAdapter.notifyDataSetChanged();
                    } else if (type.equals("query_history")) {
                        List<MyAffairsYibanbiBean> data;
                        int total = jsonObject.optInt("total");
                        if (total == 0) {
                            mFlBack.setVisibility(View.VISIBLE);
                        } else {
                            mFlBack.setVisibility(View.GONE);
                        }
                        if (total % pageSize != 0) {
                            totalPages = total / pageSize + 1;
                        } else {
                            totalPages = total / pageSize + 1;
                        }
                        if (totalPages >= AffairsAvtivity.this.page) {
                            AffairsAvtivity.this.page++;
                            Type listType = new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
                            }.getType();
                            data = (List<MyAffairsYibanbiBean>) JsonUtils.fromJson(resData, listType);
                            historyItems.addAll(data);
                        } else {
                            listView.getText().setText("没有更多");
                        }

                        if (historyItems.size() == 0) {
                            listView.getFooterView().setVisibility(View.GONE);
                            mFlBack.setVisibility(View.VISIBLE);
                        } else {
                            listView.getFooterView().setVisibility(View.VISIBLE);
                            mFlBack.setVisibility(View.GONE);
                        }
                        historyAdapter.notifyDataSetChanged();
                    } else if (type.equals("query_reminder")) {
                        List<MyAffairsYibanbiBean> data;
                        int total = jsonObject.optInt("total");
                        if (total == 0) {
                            mFlBack.setVisibility(View.VISIBLE);
                        } else {
                            mFlBack.setVisibility(View.GONE);
                        }
                        if (total % pageSize != 0) {
                            totalPages = total / pageSize + 1;
                        } else {
                            totalPages = total / pageSize + 1;
                        }
                        if (totalPages >= AffairsAvtivity.this.page) {
                            AffairsAvtivity.this.page++;
                            Type listType = new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
                            }.getType();
                            data = (List<MyAffairsYibanbiBean>) JsonUtils.fromJson(resData, listType);
                            reminderItems.addAll(data);
                        } else {
                            listView.getText().setText("没有更多");
                        }
                        if (reminderItems.size() == 0) {
                            listView.getFooterView().setVisibility(View.GONE);
                            mFlBack.setVisibility(View.VISIBLE);
                        } else {
                            listView.getFooterView().setVisibility(View.VISIBLE);
                            mFlBack.setVisibility(View.GONE);
                        }
                        reminderAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 加载科室及分类的统计数据
    private void loadDeptCounts() {
        // Fills both drawer lists from one reply holding a "dept" array and a "category" array,
        // each entry carrying an id, a name and a total.
        new DeptCountRequest(this, UserUtils.getUserId()).execute(new Action1<String>() {
            @Override
            public void call(String response) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                try {
                    // Clears both lists before parsing, so a reply that fails mid-way leaves them
                    // partly filled or empty rather than doubled.
                    deptItems.clear();
                    categoryItems.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray deptArray = jsonObject.optJSONArray("dept");
                    JSONArray categoryArray = jsonObject.optJSONArray("category");

                    // 计算科室总计
                    int totalAll = 0;
                    // The "全部" total is summed from department entries only. Departments with
                    // totals 3 and 5 give 8, and category totals are not added.
                    for (int i = 0; i < deptArray.length(); i++) {
                        totalAll += deptArray.getJSONObject(i).optInt("total");
                    }

                    // "全部"项设置总计，同时加入科室和分类列表
                    NewShiWuBean deptAll = new NewShiWuBean();
                    deptAll.setId("");
                    deptAll.setName("全部");
                    deptAll.setTotle(totalAll);
                    deptItems.add(deptAll);
                    categoryItems.add(deptAll);

                    // 添加科室数据
                    for (int i = 0; i < deptArray.length(); i++) {
                        JSONObject deptObj = deptArray.getJSONObject(i);
                        NewShiWuBean depart = new NewShiWuBean();
                        depart.setId(deptObj.optString("id"));
                        depart.setName(deptObj.optString("name"));
                        depart.setTotle(deptObj.optInt("total"));
                        deptObj.optInt("total");
                        deptItems.add(depart);
                    }

                    // 添加分类数据
                    for (int i = 0; i < categoryArray.length(); i++) {
                        JSONObject categoryObj = categoryArray.getJSONObject(i);
                        NewShiWuBean depart = new NewShiWuBean();
                        depart.setId(categoryObj.optString("id"));
                        depart.setName(categoryObj.optString("name"));
                        depart.setTotle(categoryObj.optInt("total"));
                        categoryItems.add(depart);
                    }
                    // Each list already holds the "全部" row, so the drawer and its toggle icon are
                    // enabled only when the reply added at least one real department or category.
                    if (deptItems.size() > 1 || categoryItems.size() > 1) {
                        main_drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        mSelectDept.setVisibility(View.VISIBLE);
                        setupDeptList();
                    } else {
                        main_drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        mSelectDept.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows whichever list the switch button's tag selects and restores selectedIndex on it. It
     * then wires the mode switch and the row picks, each of which restarts pending paging.
     */
    private void setupDeptList() {
        if (switchButton.getTag().equals("1")) {
            categoryAdapter = new DeptFilterAdapter(this, categoryItems);
            deptListView.setAdapter(categoryAdapter);
            categoryAdapter.setSelectedPosition(selectedIndex);
        } else {
            deptAdapter = new DeptFilterAdapter(this, deptItems);
            deptListView.setAdapter(deptAdapter);
            deptAdapter.setSelectedPosition(selectedIndex);

        }

        // 切换按钮逻辑
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching mode drops the old filter and reloads page 1 of pending items
                // unfiltered. The new list's "全部" row is highlighted to match.
                if (switchButton.getTag().equals("1")) {
                    // 切换到科室列表
                    switchButton.setText("按分类");
                    switchButton.setTag("2");
                    deptId = "";
                    page = 1;
                    selectedIndex = 0;
                    pendingItems.clear();
                    deptAdapter = new DeptFilterAdapter(AffairsAvtivity.this, deptItems);
                    deptListView.setAdapter(deptAdapter);
                    deptAdapter.setSelectedPosition(0);
                    loadList(UserUtils.getToken(), "query_pending", page, AppConstants.PAGE_SIZE, "");
                } else {
                    // 切换到分类列表
                    switchButton.setText("按科室");
                    switchButton.setTag("1");
                    deptId = "";
                    page = 1;
                    selectedIndex = 0;
                    pendingItems.clear();
                    categoryAdapter = new DeptFilterAdapter(AffairsAvtivity.this, categoryItems);
                    deptListView.setAdapter(categoryAdapter);
                    categoryAdapter.setSelectedPosition(0);
                    loadList(UserUtils.getToken(), "query_pending", page, AppConstants.PAGE_SIZE, "");

                }
            }
        });

        deptListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row pick restarts paging, closes the drawer and stores the row's id in deptId.
                // Later refreshes and load-mores then keep the same filter.
                page = 1;
                pendingItems.clear();
                if (switchButton.getTag().equals("1")) {
                    main_drawer_layout.closeDrawer(menu_right);
                    selectedIndex = position;
                    categoryAdapter.setSelectedPosition(position);
                    deptId = categoryItems.get(position).getId();
                    loadList(UserUtils.getToken(), "query_pending", page, AppConstants.PAGE_SIZE, categoryItems.get(position).getId());
                } else {
                    main_drawer_layout.closeDrawer(menu_right);
                    selectedIndex = position;
                    deptAdapter.setSelectedPosition(position);
                    deptId = deptItems.get(position).getId();
                    loadList(UserUtils.getToken(), "query_pending", page, AppConstants.PAGE_SIZE, deptItems.get(position).getId());

                }
            }
        });
    }

    @SuppressLint("SimpleDateFormat")
    private void stopRefreshing() {
        listView.stopRefresh();
        listView.stopLoadMore();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        String time = simpleDateFormat.format(date);
        listView.setRefreshTime(time);
    }

    /**
     * Builds a fresh drop-down each time it opens, with the current menuCode's entry marked and
     * the arrow turned up until it is dismissed.
     */
    private void showTypeMenu() {
        arrowIcon.setImageResource(R.mipmap.menu_arrow_up_ic);

        DropDownMenu mMenu = new DropDownMenu(this);
        for (int i = 0; i < menuList.size(); i++) {
            Logger2.log("-----------待办事宜类别---------" + i);
            // Menu codes come from parsing the "1" to "3" ids in menuList, so getMenuCode in the
            // listener yields 1, 2 or 3.
            mMenu.addItem(Integer.parseInt(menuList.get(i).getId()), menuList.get(i).getName(), null, menuCode == Integer.parseInt(menuList.get(i).getId()));
        }
        mMenu.build().setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {

            @Override
            public void onMenuItemSelected(MenuInfo menuInfo) {
                menuCode = menuInfo.getMenuCode();
                titleText.setText(menuInfo.getMenuName());
                // All three lists are cleared whatever the choice, so switching back to a kind
                // always reloads from page 1.
                pendingItems.clear();
                historyItems.clear();
                reminderItems.clear();
                // Only pending items use the department drawer. This branch unlocks it, shows its
                // toggle, refetches counts and keeps the current deptId. The other two kinds lock
                // the drawer and send an empty filter.
                if (menuCode == 1) {
                    main_drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    // Clearing the animation drops any pose left by the drawer animations, which
                    // fillAfter would otherwise keep.
                    mSelectDept.clearAnimation();
                    mSelectDept.invalidate();
                    mSelectDept.setVisibility(View.VISIBLE);
                    type = "query_pending";
                    title = "待处理";
                    pendingItems.clear();
                    page = 1;
                    pendingAdapter = new AffairAdapter(AffairsAvtivity.this, pendingItems, type);
                    listView.setAdapter(pendingAdapter);
                    loadDeptCounts();
                    loadList(UserUtils.getToken(), "query_pending", page, AppConstants.PAGE_SIZE, deptId);
                    listView.setVisibility(View.VISIBLE);
                } else if (menuCode == 2) {
                    main_drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    mSelectDept.clearAnimation();
                    mSelectDept.invalidate();
                    mSelectDept.setVisibility(View.GONE);
                    type = "query_history";
                    title = "审批记录";
                    historyItems.clear();
                    page = 1;
                    historyAdapter = new AffairAdapter(AffairsAvtivity.this, historyItems, type);
                    listView.setAdapter(historyAdapter);
                    loadList(UserUtils.getToken(), "query_history", page, AppConstants.PAGE_SIZE, "");
                    listView.setVisibility(View.VISIBLE);
                } else if (menuCode == 3) {
                    main_drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    mSelectDept.clearAnimation();
                    mSelectDept.invalidate();
                    mSelectDept.setVisibility(View.GONE);
                    type = "query_reminder";
                    title = "业务催办";
                    reminderItems.clear();
                    page = 1;
                    reminderAdapter = new AffairAdapter(AffairsAvtivity.this, reminderItems, type);
                    listView.setAdapter(reminderAdapter);
                    loadList(UserUtils.getToken(), "query_reminder", page, AppConstants.PAGE_SIZE, "");
                    listView.setVisibility(View.VISIBLE);
                }

            }

        });
        mMenu.showAsDropDown(menuAnchor);
        mMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowIcon.setImageResource(R.mipmap.menu_arrow_down_ic);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        pendingItems.clear();
        historyItems.clear();
        reminderItems.clear();
        if (menuCode == 1) {
            pendingAdapter.notifyDataSetChanged();
            loadList(UserUtils.getToken(), "query_pending", page, AppConstants.PAGE_SIZE, deptId);

        } else if (menuCode == 2) {
            historyAdapter.notifyDataSetChanged();
            loadList(UserUtils.getToken(), "query_history", page, AppConstants.PAGE_SIZE, "");

        } else if (menuCode == 3) {
            reminderAdapter.notifyDataSetChanged();
            loadList(UserUtils.getToken(), "query_reminder", page, AppConstants.PAGE_SIZE, "");

        }
    }

    @Override
    public void onLoadMore() {
        if (menuCode == 1) {
            loadList(UserUtils.getToken(), "query_pending", page, AppConstants.PAGE_SIZE, deptId);

        } else if (menuCode == 2) {
            loadList(UserUtils.getToken(), "query_history", page, AppConstants.PAGE_SIZE, "");

        } else if (menuCode == 3) {
            loadList(UserUtils.getToken(), "query_reminder", page, AppConstants.PAGE_SIZE, "");

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_affair;
    }

    @Override
    protected void init() {
        type = "query_pending";
        title = "待处理";
        // The Intent's "type" extra replaces the default just set; onResume then sets type again
        // from menuCode when it is 1, 2 or 3.
        type = getIntent().getStringExtra("type");
        menuCode = getIntent().getIntExtra("select", 1);
        menuList = new ArrayList<>();
        for (int i = 0; i < menuTitles.length; i++) {
            menuBean = new Menubean();
            menuBean.setId("" + (i + 1));
            menuBean.setName(menuTitles[i]);
            menuList.add(menuBean);
        }
        // 控件初始化
        deptListView = (ListView) findViewById(R.id.content);

        switchButton = (TextView) findViewById(R.id.tv_select_two);
        // Starts in category mode, tag "1", with the button offering the switch to departments.
        switchButton.setText("按科室");
        switchButton.setTag("1");
        titleText = (TextView) findViewById(R.id.textView);
        listView = (XListView) findViewById(R.id.xListView);
        listView.setPullLoadEnable(true);
        menuAnchor = (LinearLayout) findViewById(R.id.menuAnchor);
        arrowIcon = (ImageView) findViewById(R.id.arrowIcon);
        backButton = (ImageView)  findViewById(R.id.backImage);
        searchButton = (ImageView) findViewById(R.id.search_btn);
        searchButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        menuAnchor.setOnClickListener(this);
        listView.setXListViewListener(this);

        main_drawer_layout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the drawer turns the toggle icon 180 degrees about its center while
                // moving it 2.5 of its own widths to the right. fillAfter holds that pose while
                // the drawer stays open.
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 2.5f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);

                AnimationSet animationSet = new AnimationSet(true); //实例化动画集合
                animationSet.setDuration(100);//设定所有动画持续时间为100毫秒
                animationSet.setInterpolator(new LinearInterpolator());//设置动画集合中的动画过渡效果为线性的
                //向动画集合中添加一个旋转动画
                animationSet.addAnimation(rotateAnimation);
                //向动画集合中添加一个位移动画
                animationSet.addAnimation(translateAnimation);
                animationSet.setRepeatMode(Animation.REVERSE);
                animationSet.setFillAfter(true);

                mSelectDept.startAnimation(animationSet);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

                // Closing runs the reverse motion, from 180 degrees and the shifted spot back to
                // the rest pose.
                RotateAnimation rotateAnimation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2.5f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);

                AnimationSet animationSet = new AnimationSet(true); //实例化动画集合
                animationSet.setDuration(100);//设定所有动画持续时间为100毫秒
                animationSet.setInterpolator(new LinearInterpolator());//设置动画集合中的动画过渡效果为线性的
                //向动画集合中添加一个旋转动画
                animationSet.addAnimation(rotateAnimation);
                //向动画集合中添加一个位移动画
                animationSet.addAnimation(translateAnimation);
                animationSet.setRepeatMode(Animation.REVERSE);
                animationSet.setFillAfter(true);
                mSelectDept.startAnimation(animationSet);


            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    @Override
    @OnClick({R.id.menuAnchor, R.id.backImage, R.id.search_btn, R.id.mSelectDept})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImage:
                finish();
                break;
            case R.id.menuAnchor:
                showTypeMenu();
                break;
            case R.id.search_btn:
                // Passes the current type and title so the search screen can search within the
                // list kind shown here.
                Intent intent = new Intent(this, SearActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.mSelectDept:
                // Empty lists mean no count reply has been parsed yet, so this tap fetches counts
                // instead of opening the drawer. A later tap opens it once the lists are filled.
                if (deptItems == null || deptItems.size() <= 0 || categoryItems == null || categoryItems.size() <= 0) {
                    loadDeptCounts();
                } else {
                    main_drawer_layout.openDrawer(menu_right);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells any EventBus subscribers that pending notices may have changed after the user
        // leaves this screen.
        MessageEvent messageEvent = new MessageEvent("Notice_Refresh");
        messageEvent.setNoticeType("Notice_Pending");
        org.greenrobot.eventbus.EventBus.getDefault().post(messageEvent);
    }

    @Override
    protected void onResume() {
        // Reloads the list every time the screen returns to the foreground, including the first
        // time after init. The list for menuCode starts again at page 1, and the pending filter in
        // deptId is kept.
        super.onResume();
        // Shows the title left from before; the branches below overwrite it when menuCode is 1, 2
        // or 3.
        titleText.setText(title);
        pendingItems.clear();
        historyItems.clear();
        reminderItems.clear();
        page = 1;
        if (menuCode == 1) {
            type = "query_pending";
            title = "待处理";
            titleText.setText("待处理");
            pendingAdapter = new AffairAdapter(AffairsAvtivity.this, pendingItems, type);
            listView.setAdapter(pendingAdapter);
            // The counts are refetched on each resume, so the drawer's totals follow any changes
            // made on other screens.
            loadDeptCounts();
            loadList(UserUtils.getToken(), "query_pending", page, AppConstants.PAGE_SIZE, deptId);
            listView.setVisibility(View.VISIBLE);
        } else if (menuCode == 2) {
            type = "query_history";
            title = "审批记录";
            titleText.setText("审批记录");
            historyAdapter = new AffairAdapter(AffairsAvtivity.this, historyItems, type);
            listView.setAdapter(historyAdapter);
            loadList(UserUtils.getToken(), "query_history", page, AppConstants.PAGE_SIZE, "");
            listView.setVisibility(View.VISIBLE);
        } else if (menuCode == 3) {
            type = "query_reminder";
            title = "业务催办";
            titleText.setText("业务催办");
            reminderAdapter = new AffairAdapter(AffairsAvtivity.this, reminderItems, type);
            listView.setAdapter(reminderAdapter);
            loadList(UserUtils.getToken(), "query_reminder", page, AppConstants.PAGE_SIZE, "");
            listView.setVisibility(View.VISIBLE);
        }
    }
}
