/*
 * Drives a screen that shows one of six affair lists, chosen from a drop-down menu: a filterable
 * list of new business items plus paged draft, to-do, open, closed and urge lists. Each load
 * method sends a request and, in its callback, works out the page count from "total", moves the
 * shared pageIndex forward, appends parsed beans to its own list and refreshes that list's
 * adapter. Changing the menu, pulling to refresh or resuming resets pageIndex to 1 and clears the
 * list before loading, so the adapter and its list must be bound before the callback runs. The
 * pageIndex and pageCount fields are shared by every list, including the new business list.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.Menubean;
import com.hr.deanoffice.bean.MyAffairsYibanbiBean;
import com.hr.deanoffice.bean.NewShiWuBean;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.DeptTask;
import com.hr.deanoffice.net.request.DoneRequest;
import com.hr.deanoffice.net.request.DraftRequest;
import com.hr.deanoffice.net.request.NewAffairTask;
import com.hr.deanoffice.net.request.RecommendRequest;
import com.hr.deanoffice.net.request.TransferRequest;
import com.hr.deanoffice.net.request.UrgeRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.AffairAdapter;
import com.hr.deanoffice.ui.adapter.DeptFilterAdapter;
import com.hr.deanoffice.ui.adapter.NewAdapter;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.xListView.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Serves as the click listener for the title bar and as the pull-refresh/load-more listener for
 * the main list; the new business list gets its own listener in init.
 */
public class MyAffairsActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {
    private XListView mainListView;

    private TextView titleView;
    private ImageView arrowIcon,searchIcon,backIcon;
    /**
     * Assigned in init to the running activity; nothing in this class reads it.
     */
    public static MyAffairsActivity instance;
    private LinearLayout filterButton;
    /**
     * Next page to request. Every loader's callback compares it with pageCount and increments it
     * after a page is accepted, and every reset path sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Page count from the latest response, shared by all six loaders.
     */
    private int pageCount;

    /**
     * The five AffairAdapter fields are recreated whenever their tab is opened from the menu or
     * resumed, so the loader callbacks update whichever adapter currently wraps the list.
     */
    private AffairAdapter draftAdapter;
    private AffairAdapter recommendAdapter;
    private AffairAdapter transferAdapter;
    private AffairAdapter doneAdapter;
    private AffairAdapter urgeAdapter;
    /**
     * Each list is handed by reference to its adapter. Loaders append to it and clear() empties it
     * in place, so the adapter keeps pointing at the same instance.
     */
    List<MyAffairsYibanbiBean> draftList = new ArrayList<MyAffairsYibanbiBean>();
    List<MyAffairsYibanbiBean> recommendList = new ArrayList<MyAffairsYibanbiBean>();

    List<MyAffairsYibanbiBean> transferList = new ArrayList<MyAffairsYibanbiBean>();

    List<MyAffairsYibanbiBean> doneList = new ArrayList<MyAffairsYibanbiBean>();
    List<MyAffairsYibanbiBean> urgeList = new ArrayList<MyAffairsYibanbiBean>();
    List<MyAffairsYibanbiBean> newAffairList = new ArrayList<MyAffairsYibanbiBean>();
    /**
     * Menu id of the current tab, 1 to 6, matching the ids built from menuTitles in init. It marks
     * the checked item in the popup and picks the branch on selection.
     */
    private int menuCode=1;
    private TextView filterToggle;
    private LinearLayout newAffairPanel, otherPanel;
    private ListView deptListView;
    DeptFilterAdapter deptAdapter, categoryAdapter;
    /**
     * Total from the last new business response. The load-more listener only fetches another page
     * when it exceeds 10.
     */
    private int newAffairTotal;
    private XListView newAffairListView;
    private NewAdapter newAffairAdapter;
    /**
     * Tab key used by onRefresh, onLoadMore and onResume: "xinjian", "caogaoxiang", "tuijian",
     * "liuzhuan", "yibanbi" or "cuiban".
     */
    private String currentType;
    /**
     * The order matters: index i becomes menu id i+1. For example "草稿箱" at index 1 gets id "2",
     * which selects the draft branch with type "caogaoxiang".
     */
    String[] menuTitles = {"新建业务", "草稿箱", "我的待办", "未结业务", "已结业务", "我的催办"};
    private List<Menubean> menuList;
    Menubean menuBean;
    String currentTitle;
    /**
     * Row highlighted in the filter list. It is restored when setupFilter rebuilds the adapter and
     * reset to 0 when the filter mode toggles.
     */
    int selectedIndex = 0;
    /**
     * Both lists start with a shared "全部" entry whose id is empty, followed by server entries, so
     * list position i maps directly to get(i).
     */
    List<NewShiWuBean> deptBeans = new ArrayList<NewShiWuBean>();
    List<NewShiWuBean> categoryBeans = new ArrayList<NewShiWuBean>();
    /**
     * Id of the chosen filter row. It is passed as the first argument of loadNewAffairs on resume,
     * on refresh, on load-more and when the menu selects the new business tab.
     */
    String selectedId = "";
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_error_layout)
    TextView mErrorLayout;
    /**
     * Made visible by the list loaders whenever the server reports total == 0, and hidden whenever
     * the menu switches tabs.
     */
    @BindView(R.id.fl_back)
    FrameLayout mFlBack;

    /**
     * Only userId, category, page and pageSize are passed to DraftRequest; the empty strings fill
     * the two remaining slots. The callback appends a page to draftList.
     */
    private void loadDraftList(String userId, String applyFlag, String state, String category, String type, int page, int pageSize) {
        new DraftRequest(this, userId, "", "", category, page, pageSize).execute(new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    // Stops the pull/load-more spinners before parsing, so they stop even if
                    // parsing then throws a JSONException.
                    finishMainRefresh();
                    JSONObject object = new JSONObject(s);
                    String jsonArray = object.optString("infos");
                    int total = object.optInt("total");
                    // An empty result shows mFlBack, and any non-zero total hides it again.
                    if (total == 0) {
                        mFlBack.setVisibility(View.VISIBLE);
                    } else {
                        mFlBack.setVisibility(View.GONE);
                    }
                    // Both branches give total / pageSize + 1. With pageSize 10, a total of 25
                    // gives 3 and a total of 20 also gives 3.
                    if (total % pageSize != 0) {
                        pageCount = total / pageSize + 1;
                    } else {
                        pageCount = total / pageSize + 1;
                    }
                    // Accepts the page while pageIndex is at most pageCount. With 25 items and
                    // page size 10, pageIndex goes 1→2→3→4 over three responses; the fourth
                    // request finds 3 >= 4 false, shows "没有更多" and appends nothing. A total of 0
                    // still gives pageCount 1, so the first response is parsed and appended.
                    if (pageCount >= pageIndex) {
                        pageIndex++;
                        List<MyAffairsYibanbiBean> list = (List<MyAffairsYibanbiBean>) JsonUtils.fromJson(jsonArray, new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
                        }.getType());
                        draftList.addAll(list);
                    } else {
                        mainListView.getText().setText("没有更多");
                    }
                    // The footer is hidden while the list is empty and shown otherwise.
                    if (draftList.size() == 0) {
                        mainListView.getFooterView().setVisibility(View.GONE);
                    } else {
                        mainListView.getFooterView().setVisibility(View.VISIBLE);
                    }
                    // This rule overrides the previous step: for any total of 10 or fewer, the
                    // footer is hidden whatever the list holds.
                    if (0 + total <= 10) {
                        mainListView.getFooterView().setVisibility(View.GONE);
                    }
                    // Assumes draftAdapter was already created around draftList by the menu or by
                    // onResume; otherwise this call would run on a null field.
                    draftAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }


    /**
     * Follows the same paging flow as loadDraftList, for the urge tab, feeding urgeList and
     * urgeAdapter.
     */
    private void loadUrgeList(String userId, String type, int page, int pageSize) {
        new UrgeRequest(this, userId, "", "", "", page, pageSize).execute(new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    finishMainRefresh();
                    JSONObject object = new JSONObject(s);
                    // This response keeps its rows under "listCuiBan" rather than "infos".
                    String jsonArray = object.optString("listCuiBan");
                    int total = object.optInt("total");
                    if (total == 0) {
                        mFlBack.setVisibility(View.VISIBLE);
                    } else {
                        mFlBack.setVisibility(View.GONE);
                    }
                    if (total % pageSize != 0) {
                        pageCount = total / pageSize + 1;
                    } else {
                        pageCount = total / pageSize + 1;
                    }
                    if (pageCount >= pageIndex) {
                        pageIndex++;
                        List<MyAffairsYibanbiBean> list = (List<MyAffairsYibanbiBean>) JsonUtils.fromJson(jsonArray, new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
                        }.getType());
                        urgeList.addAll(list);
                    } else {
                        mainListView.getText().setText("没有更多");
                    }
                    if (urgeList.size() == 0) {
                        mainListView.getFooterView().setVisibility(View.GONE);
                    } else {
                        mainListView.getFooterView().setVisibility(View.VISIBLE);
                    }
                    if (0 + total <= 10) {
                        mainListView.getFooterView().setVisibility(View.GONE);
                    }
                    urgeAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Follows the same paging flow as loadDraftList, for the open business tab, reading "infos"
     * into transferList.
     */
    private void loadTransferList(String userId, String type, int page, int pageSize) {
        new TransferRequest(this, userId, "", "", "", page, pageSize).execute(new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    finishMainRefresh();
                    JSONObject object = new JSONObject(s);
                    String jsonArray = object.optString("infos");
                    int total = object.optInt("total");
                    if (total == 0) {
                        mFlBack.setVisibility(View.VISIBLE);
                    } else {
                        mFlBack.setVisibility(View.GONE);
                    }
                    if (total % pageSize != 0) {
                        pageCount = total / pageSize + 1;
                    } else {
                        pageCount = total / pageSize + 1;
                    }
                    if (pageCount >= pageIndex) {
                        pageIndex++;
                        List<MyAffairsYibanbiBean> list = (List<MyAffairsYibanbiBean>) JsonUtils.fromJson(jsonArray, new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
                        }.getType());
                        transferList.addAll(list);
                    } else {
                        mainListView.getText().setText("没有更多");
                    }
                    if (transferList.size() == 0) {
                        mainListView.getFooterView().setVisibility(View.GONE);
                    } else {
                        mainListView.getFooterView().setVisibility(View.VISIBLE);
                    }
                    if (0 + total <= 10) {
                        mainListView.getFooterView().setVisibility(View.GONE);
                    }
                    transferAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the department and category lists with the user token, rebuilds both filter lists
     * and then either shows the new business panel or the error view.
     */
    private void loadDeptAndCategories() {
        new DeptTask(this, UserUtils.getToken()).execute(new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    // Cleared first, because this runs on every resume and every menu switch to
                    // the new business tab, and it would otherwise stack duplicates.
                    deptBeans.clear();
                    categoryBeans.clear();
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray deptArray = jsonObject.optJSONArray("dept");
                    JSONArray categoryArray = jsonObject.optJSONArray("category");
                    // A single bean instance is added at position 0 of both lists. Its empty id is
                    // what gets passed to loadNewAffairs when that row is picked.
                    NewShiWuBean all = new NewShiWuBean();
                    all.setId("");
                    all.setName("全部");
                    deptBeans.add(all);
                    categoryBeans.add(all);
                    for (int i = 0; i < deptArray.length(); i++) {
                        JSONObject dept = deptArray.getJSONObject(i);
                        NewShiWuBean bean = new NewShiWuBean();
                        bean.setId(dept.optString("id"));
                        bean.setName(dept.optString("name"));
                        deptBeans.add(bean);
                    }
                    for (int i = 0; i < categoryArray.length(); i++) {
                        JSONObject category = categoryArray.getJSONObject(i);
                        NewShiWuBean bean = new NewShiWuBean();
                        bean.setId(category.optString("id"));
                        bean.setName(category.optString("name"));
                        categoryBeans.add(bean);
                    }
                    // Greater than 1 means the server sent at least one entry beyond "全部" in
                    // either list. If neither list has one, the error text is shown and the panel
                    // is hidden.
                    if (deptBeans.size() > 1 || categoryBeans.size() > 1) {
                        mErrorLayout.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        newAffairPanel.setVisibility(View.VISIBLE);
                        // Runs only after both lists are filled, because it builds adapters over
                        // them and restores selectedIndex.
                        setupFilter();
                    } else {
                        mErrorLayout.setVisibility(View.VISIBLE);
                        ll.setVisibility(View.GONE);
                        newAffairPanel.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Follows the same paging flow as loadDraftList, for the to-do tab, reading "infos" into
     * recommendList.
     */
    private void loadRecommendList(String userId, String type, int page, int pageSize) {
        new RecommendRequest(this, userId, "", "", "", page, pageSize).execute(new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    finishMainRefresh();
                    JSONObject object = new JSONObject(s);
                    String jsonArray = object.optString("infos");
                    int total = object.optInt("total");
                    if (total == 0) {
                        mFlBack.setVisibility(View.VISIBLE);
                    } else {
                        mFlBack.setVisibility(View.GONE);
                    }
                    if (total % pageSize != 0) {
                        pageCount = total / pageSize + 1;
                    } else {
                        pageCount = total / pageSize + 1;
                    }
                    if (pageCount >= pageIndex) {
                        pageIndex++;
                        List<MyAffairsYibanbiBean> list = (List<MyAffairsYibanbiBean>) JsonUtils.fromJson(jsonArray, new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
                        }.getType());
                        recommendList.addAll(list);
                    } else {
                        mainListView.getText().setText("没有更多");
                    }
                    if (recommendList.size() == 0) {
                        mainListView.getFooterView().setVisibility(View.GONE);
                    } else {
                        mainListView.getFooterView().setVisibility(View.VISIBLE);
                    }
                    if (0 + total <= 10) {
                        mainListView.getFooterView().setVisibility(View.GONE);
                    }
                    recommendAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads one page of new business items at the current pageIndex. The first argument is
     * whichever filter id is selected, in either filter mode; every call in this class passes an
     * empty second argument.
     */
    private void loadNewAffairs(String dept_id, String category) {
        new NewAffairTask(this, UserUtils.getToken(), dept_id, category, pageIndex, AppConstants.PAGE_SIZE).execute(new Action1<String>() {
            @Override
            public void call(String s) {
                // Runs before the try block, so the new business list's spinners stop even when
                // the response fails to parse.
                finishNewAffairRefresh();
                try {
                    JSONObject obj = new JSONObject(s);
                    String jsonArray = obj.optString("list");
                    newAffairTotal = obj.optInt("total");
                    if (newAffairTotal % AppConstants.PAGE_SIZE != 0) { //根据总条数除以每页的条数得到总页数  如果不能被整除 则+1是总页数
                        pageCount = newAffairTotal / AppConstants.PAGE_SIZE + 1;
                    } else {
                        pageCount = newAffairTotal / AppConstants.PAGE_SIZE + 1;
                    }
                    // Unlike the other loaders, a total of 0 forces pageCount to 0. The check
                    // below then fails on page 1, so nothing is parsed and "没有更多" is shown at
                    // once.
                    if (newAffairTotal == 0) {
                        pageCount = 0;
                    }
                    if (pageCount >= pageIndex) { //判断是否包括在总页数内
                        pageIndex++;
                        List<MyAffairsYibanbiBean> list = (List<MyAffairsYibanbiBean>) JsonUtils.fromJson(jsonArray, new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
                        }.getType());
                        newAffairList.addAll(list);
                    } else {
                        newAffairListView.getText().setText("没有更多");
                    }
                    if (newAffairList.size() == 0) {
                        newAffairListView.getFooterView().setVisibility(View.GONE);
                    } else {
                        newAffairListView.getFooterView().setVisibility(View.VISIBLE);
                    }
                    // With a total of 10 or fewer there is no second page, so the footer is
                    // hidden; the load-more listener in init uses the same 10 threshold.
                    if (0 + newAffairTotal <= 10) {
                        newAffairListView.getFooterView().setVisibility(View.GONE);
                    }
                    newAffairAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Follows the same paging flow as loadDraftList, for the closed business tab. It parses
     * "infos" inline into doneList.
     */
    private void loadDoneList(String userId, String type, int page, int pageSize) {
        new DoneRequest(this, userId, "", "", "", page, pageSize).execute(new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    finishMainRefresh();
                    JSONObject jsonObject = new JSONObject(s);
                    int total = jsonObject.optInt("total");
                    if (total == 0) {
                        mFlBack.setVisibility(View.VISIBLE);
                    } else {
                        mFlBack.setVisibility(View.GONE);
                    }
                    if (total % pageSize != 0) {
                        pageCount = total / pageSize + 1;
                    } else {
                        pageCount = total / pageSize + 1;
                    }
                    if (pageCount >= pageIndex) {
                        pageIndex++;
                        List<MyAffairsYibanbiBean> list = (List<MyAffairsYibanbiBean>) JsonUtils.fromJson(jsonObject.optString("infos"), new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
                        }.getType());
                        doneList.addAll(list);
                    } else {
                        mainListView.getText().setText("没有更多");
                    }
                    if (doneList.size() == 0) {
                        mainListView.getFooterView().setVisibility(View.GONE);
                    } else {
                        mainListView.getFooterView().setVisibility(View.VISIBLE);
                    }
                    if (0 + total <= 10) {
                        mainListView.getFooterView().setVisibility(View.GONE);
                    }
                    doneAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds the filter ListView to the category list (tag "1") or the department list (tag "2"),
     * then installs the toggle and row-click handlers. Each call replaces the previous handlers.
     */
    private void setupFilter() {
        // Tag "1" shows the category list, tag "2" the department list
        if (filterToggle.getTag().equals("1")) {
            deptAdapter = new DeptFilterAdapter(MyAffairsActivity.this, categoryBeans);
            deptListView.setAdapter(deptAdapter);
            deptAdapter.setSelectedPosition(selectedIndex);
        } else {
            categoryAdapter = new DeptFilterAdapter(MyAffairsActivity.this, deptBeans);
            deptListView.setAdapter(categoryAdapter);
            categoryAdapter.setSelectedPosition(selectedIndex);
        }
        // Toggling the mode swaps the label and tag, clears the selection back to the "全部" row,
        // empties the new business list and reloads page 1 with no filter id.
        filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label set here names the mode a next tap would switch to. Tag "1" → text
                // "按分类", tag "2", department list shown.
                if (filterToggle.getTag().equals("1")) {
                    filterToggle.setText("按分类");
                    filterToggle.setTag("2");
                    selectedId = "";
                    pageIndex = 1;
                    selectedIndex = 0;
                    newAffairList.clear();
                    categoryAdapter = new DeptFilterAdapter(MyAffairsActivity.this, deptBeans);
                    deptListView.setAdapter(categoryAdapter);
                    categoryAdapter.setSelectedPosition(0);
                    loadNewAffairs("", "");
                } else {
                    filterToggle.setText("按科室");
                    filterToggle.setTag("1");
                    selectedId = "";
                    pageIndex = 1;
                    selectedIndex = 0;
                    newAffairList.clear();
                    deptAdapter = new DeptFilterAdapter(MyAffairsActivity.this, categoryBeans);
                    deptListView.setAdapter(deptAdapter);
                    deptAdapter.setSelectedPosition(0);
                    loadNewAffairs("", "");
                }
            }
        });
        // Position i indexes straight into the backing list because this plain ListView adds no
        // header. Picking a row resets paging and reloads with that row's id.
        deptListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reset before the mode check, so both branches restart from page 1 on an empty
                // list.
                pageIndex = 1;
                newAffairList.clear();
                // In both modes the chosen id goes in as the first argument of loadNewAffairs, and
                // the second stays "".
                if (filterToggle.getTag().equals("1")) {
                    selectedIndex = i;
                    deptAdapter.setSelectedPosition(i);
                    selectedId = categoryBeans.get(i).getId();
                    loadNewAffairs(categoryBeans.get(i).getId(), "");
                } else {
                    selectedIndex = i;
                    categoryAdapter.setSelectedPosition(i);
                    selectedId = deptBeans.get(i).getId();
                    loadNewAffairs(deptBeans.get(i).getId(), "");
                }

            }
        });
    }

    /**
     * Called at the start of every main-list loader callback. It ends both the refresh and the
     * load-more animation, because either gesture may have started the request.
     */
    private void finishMainRefresh() {
        mainListView.stopRefresh();
        mainListView.stopLoadMore();
        Date d1 = new Date(System.currentTimeMillis());
        // Formats the current time as, for example, "2020年01月02日03:04:05" for the "last refreshed"
        // label.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        String t1 = format.format(d1);
        mainListView.setRefreshTime(t1);
    }

    private void finishNewAffairRefresh() {
        newAffairListView.stopRefresh();
        newAffairListView.stopLoadMore();
        Date d1 = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        String t1 = format.format(d1);
        newAffairListView.setRefreshTime(t1);
    }

    /**
     * Builds the drop-down from menuList each time it opens, so the checked item always reflects
     * the current menuCode.
     */
    private void showMenuPopup() {
        // The arrow points up while the popup is open; the dismiss listener below sets it back.
        arrowIcon.setImageResource(R.drawable.popup_arrow_top);
        DropDownMenu menuPopup = new DropDownMenu(this).build();
        for (int i = 0; i < menuList.size(); i++) {
            Logger2.log("-----------待办事宜类别---------" + i);
            // Each menu id is the string "1" to "6" parsed back to an int, and an item is checked
            // when that int equals menuCode.
            menuPopup.addItem(Integer.parseInt(menuList.get(i).getId()), menuList.get(i).getName(), null, menuCode == Integer.parseInt(menuList.get(i).getId()));
        }

        // On selection, the branch matching the menu id shows either the new business panel or the
        // shared list panel, sets currentType and currentTitle, resets paging, binds a fresh
        // adapter and starts the first load.
        menuPopup.build().setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo menuItem) {
                menuCode = menuItem.getMenuCode();
                titleView.setText(menuItem.getMenuName());
                mainListView.getFooterView().setVisibility(View.VISIBLE);
                // Shows the footer before the branch runs; the loader callbacks hide it again when
                // the list is empty or the total is 10 or fewer.
                if (menuCode == 1) {
                    mFlBack.setVisibility(View.GONE);
                    newAffairPanel.setVisibility(View.VISIBLE);
                    otherPanel.setVisibility(View.GONE);
                    currentType = "xinjian";
                    titleView.setText("新建业务");
                    currentTitle = "新建业务";
                    pageIndex = 1;
                    newAffairList.clear();
                    // The filter lists and the first page of items are requested together. The
                    // item page uses the existing selectedId, even though the filter rebuild
                    // restores selectedIndex separately.
                    loadDeptAndCategories();
                    loadNewAffairs(selectedId, "");
                    // Created after the load has started. The callback appends to newAffairList
                    // and calls notifyDataSetChanged on newAffairAdapter, so a fresh adapter over
                    // the same list still shows the rows.
                    newAffairAdapter = new NewAdapter(MyAffairsActivity.this, newAffairList, 1);
                    newAffairListView.setAdapter(newAffairAdapter);
                    newAffairListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Guarded on size, because a tap while the list is empty would
                            // otherwise index get(-1) or beyond.
                            if (newAffairList.size() > 0) {
                                // position 0 is the list header
                                Intent intent = new Intent(MyAffairsActivity.this, WebActivity.class);
                                intent.putExtra("type", "6");
                                intent.putExtra("title", newAffairList.get(i - 1).getName());
                                intent.putExtra("id", newAffairList.get(i - 1).getId());
                                intent.putExtra("action", newAffairList.get(i - 1).getAction());
                                intent.putExtra("topFlow", newAffairList.get(i - 1).getTopFlow());
                                startActivity(intent);
                            }


                        }
                    });
                    mErrorLayout.setVisibility(View.GONE);
                    ll.setVisibility(View.GONE);
                } else if (menuCode == 2) {
                    mFlBack.setVisibility(View.GONE);
                    newAffairPanel.setVisibility(View.GONE);
                    otherPanel.setVisibility(View.VISIBLE);
                    currentType = "caogaoxiang";
                    currentTitle = "草稿箱";
                    pageIndex = 1;
                    draftList.clear();
                    draftAdapter = new AffairAdapter(MyAffairsActivity.this, draftList, currentType);
                    mainListView.setAdapter(draftAdapter);
                    loadDraftList(UserUtils.getUserId(), "", "", "", "caogaoxiang", pageIndex, AppConstants.PAGE_SIZE);
                    mErrorLayout.setVisibility(View.GONE);
                    ll.setVisibility(View.GONE);
                } else if (menuCode == 3) {
                    mFlBack.setVisibility(View.GONE);
                    newAffairPanel.setVisibility(View.GONE);
                    otherPanel.setVisibility(View.VISIBLE);
                    currentType = "tuijian";
                    currentTitle = "我的待办";
                    pageIndex = 1;
                    recommendList.clear();
                    recommendAdapter = new AffairAdapter(MyAffairsActivity.this, recommendList, currentType);
                    mainListView.setAdapter(recommendAdapter);

                    loadRecommendList(UserUtils.getUserId(), "tuijian", pageIndex, AppConstants.PAGE_SIZE);
                    mErrorLayout.setVisibility(View.GONE);
                    ll.setVisibility(View.GONE);
                } else if (menuCode == 4) {
                    mFlBack.setVisibility(View.GONE);
                    newAffairPanel.setVisibility(View.GONE);
                    otherPanel.setVisibility(View.VISIBLE);
                    currentType = "liuzhuan";
                    currentTitle = "未结业务";
                    pageIndex = 1;
                    transferList.clear();
                    transferAdapter = new AffairAdapter(MyAffairsActivity.this, transferList, currentType);
                    mainListView.setAdapter(transferAdapter);

                    loadTransferList(UserUtils.getUserId(), "liuzhuan", pageIndex, AppConstants.PAGE_SIZE);
                    mErrorLayout.setVisibility(View.GONE);
                    ll.setVisibility(View.GONE);
                } else if (menuCode == 5) {
                    mFlBack.setVisibility(View.GONE);
                    newAffairPanel.setVisibility(View.GONE);
                    otherPanel.setVisibility(View.VISIBLE);
                    currentType = "yibanbi";
                    currentTitle = "已结业务";
                    pageIndex = 1;
                    doneList.clear();
                    doneAdapter = new AffairAdapter(MyAffairsActivity.this, doneList, currentType);
                    mainListView.setAdapter(doneAdapter);

                    loadDoneList(UserUtils.getUserId(), "yibanbi", pageIndex, AppConstants.PAGE_SIZE);
                    mErrorLayout.setVisibility(View.GONE);
                    ll.setVisibility(View.GONE);
                } else if (menuCode == 6) {
                    mFlBack.setVisibility(View.GONE);
                    newAffairPanel.setVisibility(View.GONE);
                    otherPanel.setVisibility(View.VISIBLE);
                    currentType = "cuiban";
                    currentTitle = "我的催办";
                    pageIndex = 1;
                    urgeList.clear();
                    urgeAdapter = new AffairAdapter(MyAffairsActivity.this, urgeList, currentType);
                    mainListView.setAdapter(urgeAdapter);
                    loadUrgeList(UserUtils.getUserId(), "cuiban", pageIndex, AppConstants.PAGE_SIZE);
                    mErrorLayout.setVisibility(View.GONE);
                    ll.setVisibility(View.GONE);
                }
            }
        });
        // The popup is anchored below the title-bar filter button that opened it.
        menuPopup.showAsDropDown(filterButton);
        menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowIcon.setImageResource(R.drawable.popup_arrow);
            }
        });
    }

    /**
     * Pull-to-refresh on the main list clears all five lists, so switching tabs afterwards never
     * shows stale rows, then reloads page 1 for the current tab.
     */
    @Override
    public void onRefresh() {
        draftList.clear();
        recommendList.clear();
        transferList.clear();
        doneList.clear();
        urgeList.clear();
        pageIndex = 1;
        if (currentType.equals("caogaoxiang")) {
            loadDraftList(UserUtils.getUserId(), "", "", "", "caogaoxiang", pageIndex, AppConstants.PAGE_SIZE);
        } else if (currentType.equals("tuijian")) {
            loadRecommendList(UserUtils.getUserId(), "tuijian", pageIndex, AppConstants.PAGE_SIZE);
        } else if (currentType.equals("liuzhuan")) {
            loadTransferList(UserUtils.getUserId(), "liuzhuan", pageIndex, AppConstants.PAGE_SIZE);
        } else if (currentType.equals("yibanbi")) {
            loadDoneList(UserUtils.getUserId(), "yibanbi", pageIndex, AppConstants.PAGE_SIZE);
        } else if (currentType.equals("cuiban")) {
            loadUrgeList(UserUtils.getUserId(), "cuiban", pageIndex, AppConstants.PAGE_SIZE);
        } else if (currentType.equals("xinjian")) {

        }
    }

    /**
     * Requests the page at pageIndex, which the previous callback already advanced. Once pageIndex
     * passes pageCount, the callback only shows "没有更多".
     */
    @Override
    public void onLoadMore() {
        if (currentType.equals("caogaoxiang")) {
            titleView.setText("草稿箱");
            loadDraftList(UserUtils.getUserId(), "", "", "", "caogaoxiang", pageIndex, AppConstants.PAGE_SIZE);
        } else if (currentType.equals("tuijian")) {
            currentType = "tuijian";
            loadRecommendList(UserUtils.getUserId(), "tuijian", pageIndex, AppConstants.PAGE_SIZE);
        } else if (currentType.equals("liuzhuan")) {
            currentType = "liuzhuan";
            loadTransferList(UserUtils.getUserId(), "liuzhuan", pageIndex, AppConstants.PAGE_SIZE);
        } else if (currentType.equals("yibanbi")) {
            currentType = "yibanbi";
            loadDoneList(UserUtils.getUserId(), "yibanbi", pageIndex, AppConstants.PAGE_SIZE);
        } else if (currentType.equals("cuiban")) {
            currentType = "cuiban";
            loadUrgeList(UserUtils.getUserId(), "cuiban", pageIndex, AppConstants.PAGE_SIZE);
        } else if (currentType.equals("xinjian")) {

        }
    }

    /**
     * Sets up the menu model and views and wires the listeners. The first data load happens in
     * onResume, which Android calls after creation.
     */
    @Override
    protected void init() {
        ll.setVisibility(View.VISIBLE);
        currentType = "xinjian";
        currentTitle = "新建业务";
        // The intent's "type" extra replaces the "xinjian" default just set, and onResume
        // dispatches on it.
        currentType = getIntent().getStringExtra("type");
        // Defaults to 1 (new business) when the caller gives no "select" extra; it controls which
        // popup item starts checked.
        menuCode = getIntent().getIntExtra("select", 1);
        instance = this;
        menuList = new ArrayList<Menubean>();
        // Produces the ids "1" to "6" in menuTitles order, which showMenuPopup parses back into
        // menu codes.
        for (int i = 0; i < menuTitles.length; i++) {
            menuBean = new Menubean();
            menuBean.setId((i + 1) + "");
            menuBean.setName(menuTitles[i].toString());
            menuList.add(menuBean);
        }
        titleView = (TextView) findViewById(R.id.title);
        filterButton = (LinearLayout) findViewById(R.id.ll_filter);
        mainListView = (XListView) findViewById(R.id.lv_listview);
        // Enables the load-more footer; the loader callbacks then show or hide it page by page.
        mainListView.setPullLoadEnable(true);
        arrowIcon = (ImageView) findViewById(R.id.iv_arrow);
        backIcon = (ImageView) findViewById(R.id.back_icon);
        searchIcon = (ImageView) findViewById(R.id.iv_search);
        filterToggle = (TextView) findViewById(R.id.tv_filter_toggle);
        filterToggle.setText("按科室");
        filterToggle.setTag("1");
        newAffairPanel = (LinearLayout) findViewById(R.id.ll_my_affairs);
        otherPanel = (LinearLayout) findViewById(R.id.ll_panel_others);
        deptListView = (ListView) findViewById(R.id.lv_dept);
        newAffairListView = (XListView) findViewById(R.id.lv_new_affair);
        newAffairListView.setPullLoadEnable(true);
        // The new business list pages independently of mainListView, but it still uses the shared
        // pageIndex and pageCount fields.
        newAffairListView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                newAffairList.clear();
                pageIndex = 1;
                loadNewAffairs(selectedId, "");
            }

            @Override
            public void onLoadMore() {
                // Matches the rule that hides the footer at a total of 10 or fewer: with at most
                // one page, a load-more gesture makes no request.
                if (newAffairTotal > 10) {
                    loadNewAffairs(selectedId, "");
                }
            }
        });
        searchIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        // Pull and load-more gestures on the main list go to this activity's onRefresh and
        // onLoadMore.
        mainListView.setXListViewListener(this);
    }

    /**
     * Handles the title-bar controls: the filter button opens the tab menu, the back icon finishes
     * the activity and the search icon opens search.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter:
                showMenuPopup();
                break;
            case R.id.back_icon:
                finish();
                break;
            // Search gets the current tab key and title, so it can search within the same kind of
            // list.
            case R.id.iv_search:
                Intent intent=new Intent(this, SearActivity.class);
                intent.putExtra("type",currentType);
                intent.putExtra("title",currentTitle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_affairs;
    }

    /**
     * Runs on first display and again on every return from WebActivity or search. It reloads the
     * current tab from page 1, so the list reflects changes made on those screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Shown by default; the first loader callback then hides it if the list is empty or the
        // total is 10 or fewer.
        mainListView.getFooterView().setVisibility(View.VISIBLE);
        draftList.clear();
        recommendList.clear();
        transferList.clear();
        doneList.clear();
        urgeList.clear();
        // All five list tabs are cleared and paging is reset before the branch, so each branch
        // only needs to rebind and load.
        pageIndex = 1;
        if (currentType.equals("caogaoxiang")) {
            newAffairPanel.setVisibility(View.GONE);
            otherPanel.setVisibility(View.VISIBLE);
            titleView.setText("草稿箱");
            draftAdapter = new AffairAdapter(MyAffairsActivity.this, draftList, currentType);
            mainListView.setAdapter(draftAdapter);
            loadDraftList(UserUtils.getUserId(), "", "", "", "caogaoxiang", pageIndex, AppConstants.PAGE_SIZE);
        } else if (currentType.equals("tuijian")) {
            newAffairPanel.setVisibility(View.GONE);
            otherPanel.setVisibility(View.VISIBLE);
            currentType = "tuijian";
            titleView.setText("我的待办");
            recommendAdapter = new AffairAdapter(MyAffairsActivity.this, recommendList, currentType);
            mainListView.setAdapter(recommendAdapter);
            loadRecommendList(UserUtils.getUserId(), "tuijian", pageIndex, AppConstants.PAGE_SIZE);
        } else if (currentType.equals("liuzhuan")) {
            newAffairPanel.setVisibility(View.GONE);
            otherPanel.setVisibility(View.VISIBLE);
            currentType = "liuzhuan";
            titleView.setText("未结业务");
            transferAdapter = new AffairAdapter(MyAffairsActivity.this, transferList, currentType);
            mainListView.setAdapter(transferAdapter);
            loadTransferList(UserUtils.getUserId(), "liuzhuan", pageIndex, AppConstants.PAGE_SIZE);
        } else if (currentType.equals("yibanbi")) {
            newAffairPanel.setVisibility(View.GONE);
            otherPanel.setVisibility(View.VISIBLE);
            currentType = "yibanbi";
            titleView.setText("已结业务");
            doneAdapter = new AffairAdapter(MyAffairsActivity.this, doneList, currentType);
            mainListView.setAdapter(doneAdapter);
            loadDoneList(UserUtils.getUserId(), "yibanbi", pageIndex, AppConstants.PAGE_SIZE);
        } else if (currentType.equals("cuiban")) {
            newAffairPanel.setVisibility(View.GONE);
            otherPanel.setVisibility(View.VISIBLE);
            currentType = "cuiban";
            titleView.setText("我的催办");
            urgeAdapter = new AffairAdapter(MyAffairsActivity.this, urgeList, currentType);
            mainListView.setAdapter(urgeAdapter);
            loadUrgeList(UserUtils.getUserId(), "cuiban", pageIndex, AppConstants.PAGE_SIZE);
        } else if (currentType.equals("xinjian")) {
            newAffairPanel.setVisibility(View.VISIBLE);
            otherPanel.setVisibility(View.GONE);
            currentType = "xinjian";
            titleView.setText("新建业务");
            // The new business tab clears its own list here, because the lines above only clear
            // the five main-list tabs.
            newAffairList.clear();
            loadDeptAndCategories();
            loadNewAffairs(selectedId, "");
            newAffairAdapter = new NewAdapter(MyAffairsActivity.this, newAffairList, 1);
            newAffairListView.setAdapter(newAffairAdapter);
            // Installed again on each resume, so the listener always reads the current
            // newAffairList; position i - 1 skips the list header row.
            newAffairListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Any exception thrown while building or starting the intent, such as an index
                    // outside the list, is caught and ignored, so a bad tap does nothing.
                    try {
                        if (newAffairList.size() > 0) {
                            Intent intent = new Intent(MyAffairsActivity.this, WebActivity.class);
                            intent.putExtra("type", "6");
                            intent.putExtra("title", newAffairList.get(i - 1).getName());
                            intent.putExtra("id", newAffairList.get(i - 1).getId());
                            intent.putExtra("action", newAffairList.get(i - 1).getAction());
                            intent.putExtra("topFlow", newAffairList.get(i - 1).getTopFlow());
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

}
