/*
 * Shows department income for a chosen day, month or year, either as a pie page or as a bar
 * comparison page, for departments the user picks in a side drawer. The period lives in DateUtils'
 * shared static year, month and day fields. The arrows, the mode menu and the pickers change those
 * fields, recompute whether the next arrow shows against the current date, and call
 * loadIncomeData. loadIncomeData sends nothing until at least one department is confirmed;
 * requestIncome then sends request type 20051 or 20052, chosen by the checked tab, and hands the
 * parsed lists to the pie or bar fragment. The department list is loaded once into deptList,
 * search builds filtered adapters over it, and the confirmed selection reaches selectedDepts
 * through a Handler message. The radio group and the ViewPager drive each other, and every page
 * change also reloads.
 */
package com.hr.deanoffice.ui.activity;

import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.Logger2;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.SlidingDeptInfoBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.net.request.DeptListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.adapter.DeptSlideAdapter;
import com.hr.deanoffice.ui.fragment.DeptIncomeBarFragment;
import com.hr.deanoffice.ui.fragment.NewOfficeIncomePieFragment;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.YearPickerDialog;
import com.hr.deanoffice.common.util.date.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Also acts as the listener for the chart tab radio group, so tab taps arrive in onCheckedChanged.
 */
public class NewOfficeInComeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.return_img)
    ImageView mReturn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.last_date)
    ImageView mLast;
    @BindView(R.id.date_text)
    TextView mDateText;
    /**
     * Shows the current mode label and anchors the mode drop-down menu.
     */
    @BindView(R.id.search_header)
    TextView mRightMenu;
    /**
     * Its visibility is set by the updateNextButtonFor methods: hidden when the displayed period
     * has reached the current one.
     */
    @BindView(R.id.next_date)
    ImageView mNext;
    @BindView(R.id.pager_rg)
    RadioGroup mPagerRg;
    @BindView(R.id.pie_check)
    RadioButton mPieCheck;
    @BindView(R.id.bar_check)
    RadioButton mBarCheck;
    @BindView(R.id.pager)
    ViewPager mPager;
    /**
     * Shown in place of the drawer's list when a search matches no department.
     */
    @BindView(R.id.right_ment_ll_nodata)
    LinearLayout right_ment_ll_nodata;

    @BindView(R.id.search_clear)
    ClearEditText mClearSearch;
    @BindView(R.id.search_text)
    TextView mSearchText;

    /**
     * Made visible in initViews; tapping it opens the department drawer.
     */
    @BindView(R.id.select_dept)
    LinearLayout mSelectDept;
    @BindView(R.id.ll_loading)
    LinearLayout loadingLayout;    //加载数据的布局


    @BindView(R.id.main_drawer_layout)
    DrawerLayout main_drawer_layout;
    @BindView(R.id.menu_right)
    RelativeLayout menu_right;


    @BindView(R.id.select_ok)
    Button select_ok;
    @BindView(R.id.select_all)
    TextView select_all;
    //科室滑动菜单
    @BindView(R.id.slide_title)
    RelativeLayout slide_title;
    @BindView(R.id.slide_dept_img)
    ImageView slide_dept_img;
    @BindView(R.id.slide_listview)
    ListView slide_listview;
    @BindView(R.id.search_rl)
    RelativeLayout search_rl;
    /**
     * Opens the picker that matches dateMode.
     */
    @BindView(R.id.select_date)
    LinearLayout selectDate;
    /**
     * Looked up in initViews rather than bound; it shows the network-error state after a failed
     * load.
     */
    private EmptyLayout emptyLayout;    //空页面的布局


    private FragmentTabAdapter pagerAdapter;
    private LoadingDialog progressDialog;
    private String keyword;
    /**
     * Departments confirmed with the drawer's OK button. The request's deptCodes are built from
     * this list, and an empty list blocks every load. It is created in init before initViews,
     * because initViews calls loadIncomeData, which reads it.
     */
    private List<SlidingDeptInfoBean> selectedDepts;


    /**
     * Created in initPager and kept so requestIncome can push parsed data straight into each
     * fragment.
     */
    private NewOfficeIncomePieFragment pieFragment;
    private DeptIncomeBarFragment barFragment;

    /**
     * The adapter from initSlideMenu holds this same instance, so the list is refilled in place
     * rather than reassigned.
     */
    private List<SlidingDeptInfoBean> deptList;    //滑动科室列表信息
    private DeptSlideAdapter deptAdapter;    //科室信息列表的适配器
    /**
     * Flips on each tap of the select-all text view; it is not recomputed from the items' own type
     * flags.
     */
    private Boolean allSelected = false;

    /**
     * Captured when the activity is created and used as "now" by the next-arrow checks. It is
     * never advanced, so those checks compare against the moment of creation.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * The same codes serve as the menu item codes in showDateModeMenu and are passed to
     * DateUtils.getDateText and to the fragments.
     */
    private int dateMode = 2;    //3按日，2按月，1按年

    /**
     * 弹出菜单
     */
    private void showDateModeMenu() {
        // Each item's code equals a dateMode value and the current mode is marked selected, so the
        // listener can assign the chosen code straight to dateMode.
        DropDownMenu dropDownMenu = new DropDownMenu(getApplicationContext(), -1);
        dropDownMenu.clearItems();
        dropDownMenu.addItem(3, "按日", null, dateMode == 3 ? true : false);
        dropDownMenu.addItem(2, "按月", null, dateMode == 2 ? true : false);
        dropDownMenu.addItem(1, "按年", null, dateMode == 1 ? true : false);
        dropDownMenu.build();
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo item) {
                // Picking the mode already in use does nothing. Otherwise the header label, the
                // date text and the next arrow are reset for the new mode before the reload.
                if (dateMode != item.getMenuCode()) {
                    dateMode = item.getMenuCode();
                    if (dateMode == 3) {//按日
                        mRightMenu.setText("按日");
                        mDateText.setText(DateUtils.getDateText(dateMode));
                        updateNextButtonForDay();
                        loadIncomeData();
                    } else if (dateMode == 2) {//按月
                        mRightMenu.setText("按月");
                        mDateText.setText(DateUtils.getDateText(dateMode));
                        updateNextButtonForMonth();
                        loadIncomeData();
                    } else {
                        mRightMenu.setText("按年");
                        mDateText.setText(DateUtils.getDateText(dateMode));
                        //如果默认选择的时间是当前的年份
                        updateNextButtonForYear();
                        loadIncomeData();
                    }
                }
            }
        });
        dropDownMenu.showAsDropDown(mRightMenu);
    }

    //读取收入信息
    private void loadIncomeData() {
        // The blocking dialog is shown first and dismissed on every exit path: the early return
        // below and each success or error branch in requestIncome.
        progressDialog.show();
        progressDialog.setCancelable(false);
        // With no confirmed departments no request is sent, and the user is prompted to pick some.
        // At startup selectedDepts is still empty, so the first call, from initViews, ends here.
        if (selectedDepts == null || selectedDepts.size() < 1) { //未选择科室，设置成没选择
            selectedDepts.clear();
            ToastUtils.show("请选择科室");
            progressDialog.dismiss();
            return;
        }
        // The checked tab, not the pager position, chooses the request: the pie tab asks for 20051
        // and the other tab for 20052.
        if (mPieCheck.isChecked()) {
            requestIncome(20051);
        } else {
            requestIncome(20052);
        }
    }

    /**
     * The type code selects both the server request built by RequestConfig and the parsing branch
     * in onSuccess, so the two must agree.
     */
    private void requestIncome(final int type) {
        loadingLayout.setVisibility(View.VISIBLE);
        ApiRequest<String> request = new ApiRequest<String>(this) {
            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(type).withContext(context);
            }

            @Override
            public void onSuccess(String data, String resMsg) {
                try {
                    JSONObject object = new JSONObject(data);
                    // Pie branch: feePies and areaPies are required. If either key is missing, the
                    // loading views are simply hidden and the fragment keeps its previous charts.
                    // totCost is read with getJSONArray, so if it is absent a JSONException is
                    // thrown and the catch below shows the error page.
                    if (type == 20051) {//饼图
                        if (object.has("feePies") && object.has("areaPies")) {
                            JSONArray feePieJson = object.getJSONArray("feePies");
                            JSONArray areaPieJson = object.getJSONArray("areaPies");
                            JSONArray totCostJson = object.getJSONArray("totCost");
                            List<InComeInfo> feePies = (List<InComeInfo>) JsonUtils.fromJson(feePieJson.toString(),
                                    new TypeToken<List<InComeInfo>>() {
                                    }.getType());
                            List<InComeInfo> areaPies = (List<InComeInfo>) JsonUtils.fromJson(areaPieJson.toString(),
                                    new TypeToken<List<InComeInfo>>() {
                                    }.getType());
                            List<InComeInfo> totCost = (List<InComeInfo>) JsonUtils.fromJson(totCostJson.toString(),
                                    new TypeToken<List<InComeInfo>>() {
                                    }.getType());
                            // Area slices are reordered largest first before charting. The first
                            // element of totCost supplies the total; an empty totCost array throws
                            // IndexOutOfBoundsException, which is also caught below.
                            List<InComeInfo> sortByValueDesc = sortByValueDesc(areaPies);
                            pieFragment.updateCharts(feePies, sortByValueDesc, totCost.get(0).getValue(), dateMode);
                            progressDialog.dismiss();
                            loadingLayout.setVisibility(View.GONE);    //加载布局的隐藏
                            emptyLayout.dismiss();
                        } else {
                            progressDialog.dismiss();
                            loadingLayout.setVisibility(View.GONE);    //加载布局的隐藏
                        }
                    } else if (type == 20052) {//柱状图
                        // A missing resCode defaults to 1 and counts as a failure, so only an
                        // explicit 0 draws the bars.
                        int resCode = object.optInt("resCode", 1);
                        if (resCode == 0) {
                            // Each axis and the department names are copied into string lists; a
                            // missing key leaves its list empty instead of failing.
                            List<String> huanbiXAxis = new ArrayList<>();
                            if (object.has("xAxisByHuanbi")) {
                                JSONArray jsonArray = object.optJSONArray("xAxisByHuanbi");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    huanbiXAxis.add(jsonArray.getString(i));
                                }
                            }
                            List<String> tongbiXAxis = new ArrayList<>();
                            if (object.has("xAxisByTongbi")) {
                                JSONArray jsonArray = object.optJSONArray("xAxisByTongbi");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    tongbiXAxis.add(jsonArray.getString(i));
                                }
                            }
                            List<String> deptsName = new ArrayList<>();
                            if (object.has("deptsName")) {
                                JSONArray jsonArray = object.optJSONArray("deptsName");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    deptsName.add(jsonArray.getString(i));
                                }
                            }
                            //去除重复的部门名称
                            Set<String> set = new HashSet<>();
                            List<String> deptsName2 = new ArrayList<>();
                            for (String s : deptsName) {
                                if (set.add(s)) {
                                    deptsName2.add(s);
                                }
                            }
                            // The server rows are reshaped into six series, where series i holds
                            // element i of every row, in row order. With rows [1..6] and [7..12],
                            // series 0 is [1, 7] and series 5 is [6, 12]. Six matches the num
                            // parameter sent for this request. A row shorter than six throws
                            // IndexOutOfBoundsException, caught below. If the key is missing,
                            // huanbiBars stays empty; if parsing yields null, it holds six empty
                            // series.
                            List<List<Float>> huanbiBars = new ArrayList<>();
                            if (object.has("huanbiBars")) {
                                String huanbiBarsStr = object.optJSONArray("huanbiBars").toString();
                                List<List<Double>> huanbiBarsDouble = (List<List<Double>>) JsonUtils.fromJson(huanbiBarsStr, new TypeToken<List<List<Double>>>() {
                                }.getType());
                                for (int i = 0; i < 6; i++) {
                                    List<Float> dept = new ArrayList<>();
                                    if (huanbiBarsDouble != null) {
                                        for (List<Double> doubleList : huanbiBarsDouble) {
                                            dept.add((float) doubleList.get(i).doubleValue());
                                        }
                                    }
                                    huanbiBars.add(dept);
                                }
                            }
                            // Same six-series reshaping as for huanbiBars, applied to the
                            // tongbiBars rows.
                            List<List<Float>> tongbiBars = new ArrayList<>();
                            if (object.has("tongbiBars")) {
                                String tongbiBarsStr = object.optJSONArray("tongbiBars").toString();
                                List<List<Double>> tongbiBarsDouble = (List<List<Double>>) JsonUtils.fromJson(tongbiBarsStr, new TypeToken<List<List<Double>>>() {
                                }.getType());
                                for (int i = 0; i < 6; i++) {
                                    List<Float> dept = new ArrayList<>();
                                    if (tongbiBarsDouble != null) {
                                        for (List<Double> doubleList : tongbiBarsDouble) {
                                            dept.add((float) doubleList.get(i).doubleValue());
                                        }
                                    }
                                    tongbiBars.add(dept);
                                }
                            }
                            // Both data sets go to the same bar fragment with the deduplicated
                            // names, the tongbi set first; the dialog and the loading views are
                            // released after each call.
                            barFragment.setTongData(tongbiBars, tongbiXAxis, deptsName2, dateMode);
                            progressDialog.dismiss();
                            loadingLayout.setVisibility(View.GONE);    //加载布局的隐藏
                            emptyLayout.dismiss();
                            barFragment.setHuanData(huanbiBars, huanbiXAxis, deptsName2, dateMode);
                            progressDialog.dismiss();
                            loadingLayout.setVisibility(View.GONE);    //加载布局的隐藏
                            emptyLayout.dismiss();
                        } else {
                            // Server-reported failure: its resMsg is shown, with a fixed message
                            // as fallback, and the charts are left as they were.
                            ToastUtils.show(object.optString("resMsg", "数据异常"));
                            progressDialog.dismiss();
                            loadingLayout.setVisibility(View.GONE);    //加载布局的隐藏
                        }
                    }
                } catch (JSONException | IndexOutOfBoundsException e) {
                    Log.e("dfasf", "dddd", e);
                    e.printStackTrace();
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    loadingLayout.setVisibility(View.GONE);    //加载布局的隐藏
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(RequestError error) {
                // Transport errors share the same error page and retry path as parse failures.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                loadingLayout.setVisibility(View.GONE);    //加载布局的隐藏
                progressDialog.dismiss();
            }
        };
        // The period text is read from the shared DateUtils fields when the request is built.
        request.addParam("date", DateUtils.getDateText(dateMode));

        // Department ids are joined with commas and the trailing comma is cut: ids A and B give
        // "A,B," and then "A,B". The empty branch is reached only with no selected departments,
        // which loadIncomeData already rejects.
        String deptCodes = "";
        for (SlidingDeptInfoBean selectedDept : selectedDepts) {
            deptCodes += selectedDept.getDept_id() + ",";
        }
        if (deptCodes.length() > 0) {
            request.addParam("deptCodes", deptCodes.substring(0, deptCodes.length() - 1));
        } else {
            request.addParam("deptCodes", "");
        }
        // Only the bar request asks for six values per department, which is the width the bar
        // parsing above reads.
        if (type == 20052) {
            request.addParam("num", "6");
        }
        request.execute();
    }

    //加载科室信息
    private void loadDepts() {
        // Requests the departments for the user code from UserUtils, with an empty menuType.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userCode", UserUtils.getUserCode());
        params.put("menuType", "");
        new DeptListRequest(context, params).execute(new Action1<List<SlidingDeptInfoBean>>() {
            @Override
            public void call(List<SlidingDeptInfoBean> deptInfoBeans) { //加载科室信息
                // The list is emptied and refilled rather than replaced, because deptAdapter was
                // built on this same list instance and would not see a new one.
                if (deptList != null && deptList.size() != 0) {//这里如果先前列表里面有数据的话，先移除掉
                    deptList.clear();
                }
                deptList.addAll(deptInfoBeans);
                deptAdapter.notifyDataSetChanged();
            }
        });
    }

    //隐藏键盘
    private void hideKeyboard(Context context, View view) {
        // Closes the soft keyboard tied to the given view's window; called before each department
        // search.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    //初始化图表页面
    private void initPager() {
        // Page 0 is the pie fragment and page 1 the bar fragment; onCheckedChanged and
        // onPageSelected both rely on this order.
        pieFragment = new NewOfficeIncomePieFragment();
        barFragment = new DeptIncomeBarFragment();
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(pieFragment);
        fragmentList.add(barFragment);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList);
        mPager.setAdapter(pagerAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // A swipe re-checks the matching tab so both controls agree, then reloads, because
                // the tab decides which request type loadIncomeData sends. A tab tap reaches this
                // too, through setCurrentItem in onCheckedChanged.
                mPagerRg.check(arg0 == 0 ? R.id.pie_check : R.id.bar_check);
                loadIncomeData();
            }
        });
    }

    //侧边科室滑动菜单
    private void initSlideMenu() {
        // The adapter is bound to the empty deptList before loadDepts fills it asynchronously; the
        // callback then notifies this adapter.
        deptList = new ArrayList<>();
        deptAdapter = new DeptSlideAdapter(deptList, this);
        slide_listview.setAdapter(deptAdapter);
        loadDepts();
    }

    /**
     * 查询科室
     *
     * @param v
     */
    private void searchDepts(View v) {
        // Runs on the keyboard search action and on the search text view. The keyword is trimmed,
        // so input of only whitespace counts as empty.
        hideKeyboard(this, v);
        keyword = mClearSearch.getText().toString().trim();
        //如果存在text内容，在已加载的科室中筛选，否则显示原来的科室信息
        if (keyword.length() > 0) {//只有输入框输入有内容才进行查询，否则默认显示原来的科室信息
            bsearchdept(keyword);
        } else {
            //显示listview，显示原来的科室信息
            slide_listview.setVisibility(View.VISIBLE);
            right_ment_ll_nodata.setVisibility(View.GONE);
            // An empty keyword restores a fresh adapter over the full list, replacing any filtered
            // one. If deptList has nothing yet, the current adapter is left in place.
            if (deptList != null && deptList.size() != 0) {
                deptAdapter = new DeptSlideAdapter(deptList, this);
                slide_listview.setAdapter(deptAdapter);
            }
        }
    }

    /**
     * 筛选并显示匹配关键字的科室
     *
     * @param keyword
     */
    private void bsearchdept(String keyword) {
        //获取模糊匹配的科室
        List<SlidingDeptInfoBean> beans = new ArrayList<>();
        // Matching is a substring test on the department id, then the name, then the pinyin with
        // case ignored; the first hit adds the department once. beans holds the same objects as
        // deptList, not copies.
        for (int i = 0; i < deptList.size(); i++) {
            SlidingDeptInfoBean department = deptList.get(i);
            try {
                //先根据code检索，否则根据名称或全拼检索
                if (department.getDept_id().contains(keyword)) {
                    beans.add(department);
                } else if (department.getPermission_name().contains(keyword)) {//编码、中文名称、全拼的模糊查询
                    beans.add(department);
                } else if (department.getPermission_pinyin().toLowerCase().contains(keyword.toLowerCase())) {
                    beans.add(department);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Results are sorted by dept_order ascending, using the difference of the two orders as
        // the comparison.
        Collections.sort(beans, new Comparator<SlidingDeptInfoBean>() {
            @Override
            public int compare(SlidingDeptInfoBean dept1, SlidingDeptInfoBean dept2) {
                return dept1.getDept_order() - dept2.getDept_order();
            }
        });
        //根据查询的结果，判断是否刷新列表（是否有搜索结果）
        if (beans.size() == 0) { //科室搜索的信息为空时显示无数据的布局
            slide_listview.setVisibility(View.GONE);
            right_ment_ll_nodata.setVisibility(View.VISIBLE);
        } else {
            slide_listview.setVisibility(View.VISIBLE);
            right_ment_ll_nodata.setVisibility(View.GONE);
            // A new adapter over the filtered list replaces the current one; deptList itself is
            // not changed.
            deptAdapter = new DeptSlideAdapter(beans, this);
            slide_listview.setAdapter(deptAdapter);
        }
    }


    /**
     * Hides the next arrow when the stored day is not before the current date held in calendar. If
     * the stored year is the current one or later and the stored month is at or past the current
     * month, the days decide: with the current day at 15, a stored day of 15 hides the arrow and
     * 10 shows it. Otherwise the arrow is hidden only when the current time formatted by DateUtils
     * equals the displayed day text.
     */
    private void updateNextButtonForDay() {
        if (DateUtils.year >= calendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) + 1 <= DateUtils.month) { //DateUtils.month是从1月开始计算月
                if (calendar.get(Calendar.DATE) <= DateUtils.day) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            } else if (DateUtils.formatDate(System.currentTimeMillis()).equals(DateUtils.getDateText(dateMode))) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        } else {
            if (DateUtils.formatDate(System.currentTimeMillis()).equals(DateUtils.getDateText(dateMode))) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Month mode: the arrow shows for any earlier year. Within the current year it shows only
     * while the stored month is before the current month; with the current month at 3, a stored
     * month of 3 hides it and 2 shows it. A stored year after the current one also hides it.
     */
    private void updateNextButtonForMonth() {
        if (DateUtils.year < calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
        } else if (DateUtils.year == calendar.get(Calendar.YEAR)) { //等于当前的年才有当前月份值
            if (calendar.get(Calendar.MONTH) + 1 <= DateUtils.month) {  //DateUtils.month是从1月开始计算月
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        } else {
            mNext.setVisibility(View.GONE);
        }
    }

    /**
     * Year mode: the arrow shows only while the stored year is before the current year.
     */
    private void updateNextButtonForYear() {
        if (DateUtils.year < calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
        } else {
            mNext.setVisibility(View.GONE);
        }
    }

    //按数值从大到小排序
    private List<InComeInfo> sortByValueDesc(List<InComeInfo> areaPies) {
        for (int i = 0; i < areaPies.size() - 1; i++) { //最外层循环控制最后从大排到小的个数
            for (int j = 0; j < areaPies.size() - i - 1; j++) {//内层循环控制 每一趟排序多少次
                InComeInfo comeInfo1 = areaPies.get(j);
                InComeInfo comeInfo2 = areaPies.get(j + 1);
                if (comeInfo1.getValue() < comeInfo2.getValue()) { //较大的值前移一位
                    areaPies.add(j, comeInfo2);
                    areaPies.add(j + 1, comeInfo1);
                    areaPies.remove(j + 1);
                    areaPies.remove(j + 2);
                }
            }
        }
        return areaPies;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_income;
    }

    @Override
    protected void init() {
        // Views must be bound before initViews touches them, and selectedDepts must exist before
        // initViews calls loadIncomeData.
        ButterKnife.bind(this);
        selectedDepts = new ArrayList<>();
        initViews();
        initSlideMenu();
    }

    /**
     * Sets the month-mode defaults for the labels and date text and builds the pager. The pie tab
     * is checked after the listener is attached, so onCheckedChanged runs for it.
     */
    protected void initViews() {
        mClearSearch.setHint("搜索");
        mSelectDept.setVisibility(View.VISIBLE);
        mTitleText.setText("科室收入");
        mPieCheck.setText("科室收入");
        mBarCheck.setText("同环比");
        mDateText.setText(DateUtils.getDateText(dateMode));
        initPager();
        mPagerRg.setOnCheckedChangeListener(this);
        mPagerRg.check(R.id.pie_check);
        mRightMenu.setText("按月");
        // progressDialog must exist before loadIncomeData runs, because that method shows it even
        // when it returns early.
        progressDialog = new LoadingDialog(this);
        loadIncomeData();
        // The next arrow starts visible whatever the stored date; it is recomputed only after an
        // arrow press or a mode change.
        mNext.setVisibility(View.VISIBLE);
        emptyLayout = findViewById(R.id.empty_layout);
        // Tapping the error page retries with the current period, tab and departments.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadIncomeData();    //加载数据信息
                emptyLayout.dismiss();
            }
        });
        mClearSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; any other editor action falls through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchDepts(v);
                    return true;
                }
                return false;
            }
        });
        //搜索按钮的点击
        mSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDepts(v); //点击搜索按钮也是查询科室
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Moves the pager to the page that matches the tab; loading is left to onPageSelected.
        if (checkedId == R.id.pie_check) {
            mPager.setCurrentItem(0);
        } else {
            mPager.setCurrentItem(1);
        }
    }

    /**
     * One handler for all the header, picker and drawer buttons bound through ButterKnife,
     * dispatched by view id.
     */
    @OnClick({R.id.last_date, R.id.next_date, R.id.return_img, R.id.search_header,
            R.id.select_date, R.id.select_dept, R.id.select_ok, R.id.select_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_img:
                finish();
                break;
            case R.id.last_date:// 左箭头
                // The previous arrow steps the shared date back by one unit of the current mode,
                // recomputes the next arrow, reloads and redraws the date text. In month mode,
                // stepping back from month 1 reaches 0, which wraps to month 12 of the previous
                // year. Day steps are left to DateUtils.addDays.
                if (dateMode == 3) {
                    DateUtils.addDays(-1);
                    updateNextButtonForDay();
                } else if (dateMode == 2) {
                    DateUtils.month--;
                    if (DateUtils.month == 0) {
                        DateUtils.month = 12;
                        DateUtils.year--;
                    }
                    updateNextButtonForMonth();
                } else {
                    DateUtils.year--;
                    updateNextButtonForYear();
                }
                //收入信息的加载，根据科室获取收入信息
                loadIncomeData();
                mDateText.setText(DateUtils.getDateText(dateMode));
                break;
            case R.id.next_date:// 右箭头
                // Mirror of the previous arrow: month 12 steps to 13, which wraps to month 1 of
                // the next year.
                if (dateMode == 3) {
                    DateUtils.addDays(1);
                    updateNextButtonForDay();
                } else if (dateMode == 2) {
                    DateUtils.month++;
                    if (DateUtils.month == 13) {
                        DateUtils.month = 1;
                        DateUtils.year++;
                    }
                    updateNextButtonForMonth();
                } else {
                    DateUtils.year++;
                    updateNextButtonForYear();
                }
                //收入信息的加载，根据科室获取收入信息
                loadIncomeData();
                mDateText.setText(DateUtils.getDateText(dateMode));
                break;
            case R.id.search_header://日月年
                showDateModeMenu();
                break;
            case R.id.select_date://选择时间
                // Day mode: the picker opens at the stored date, with DateUtils' 1-based month
                // converted to the picker's 0-based month.
                if (dateMode == 3) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(this, 0,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month,
                                                      int dayOfMonth) {
                                    // The picked parts are formatted, parsed as yyyy-MM-dd and
                                    // split back into day, month and year by formatting, so the
                                    // stored fields get plain numbers; month + 1 undoes the
                                    // picker's 0-based month. A ParseException leaves the stored
                                    // date unchanged and skips the reload.
                                    String selectDate = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                                    Logger2.log("日------------>" + selectDate);
                                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        Date selectedDate = sdf3.parse(selectDate);
                                        //输出dd
                                        SimpleDateFormat sdf4 = new SimpleDateFormat("dd");
                                        //输出MM
                                        SimpleDateFormat sdf5 = new SimpleDateFormat("MM");
                                        SimpleDateFormat sdf6 = new SimpleDateFormat("yyyy");
                                        //如果不是同一天就赋值显示点击按钮--根据日期判断
                                        if (DateUtils.day > Integer.valueOf(sdf4.format(selectedDate)) || DateUtils.month > Integer.valueOf(sdf5.format(selectedDate))
                                                || DateUtils.year > Integer.valueOf(sdf6.format(selectedDate))) {
                                            mNext.setVisibility(View.VISIBLE);
                                        }
                                        //不管怎样先赋值
                                        DateUtils.year = Integer.valueOf(sdf6.format(selectedDate));
                                        DateUtils.month = Integer.valueOf(sdf5.format(selectedDate));
                                        DateUtils.day = Integer.valueOf(sdf4.format(selectedDate));
                                        mDateText.setText(DateUtils.getDateText(dateMode));
                                        //收入信息的加载，根据科室获取收入信息
                                        loadIncomeData();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, DateUtils.year, DateUtils.month - 1, DateUtils.day, true);
                    datePickerDialog.show();
                } else if (dateMode == 2) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(this, 0,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    // Month mode: the same round trip with only year and month;
                                    // the stored day is not touched.
                                    String selectMonth = String.format("%d-%d", year, month + 1);
                                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
                                    try {
                                        Date selectedDate = sdf2.parse(selectMonth);
                                        SimpleDateFormat sdf5 = new SimpleDateFormat("MM");
                                        SimpleDateFormat sdf6 = new SimpleDateFormat("yyyy");
                                        //如果不是同一天就赋值显示点击按钮--根据日期判断
                                        if (DateUtils.month > Integer.valueOf(sdf5.format(selectedDate))
                                                || DateUtils.year > Integer.valueOf(sdf6.format(selectedDate))) {
                                            mNext.setVisibility(View.VISIBLE);
                                        }
                                        //不管怎样先赋值
                                        DateUtils.year = Integer.valueOf(sdf6.format(selectedDate));
                                        DateUtils.month = Integer.valueOf(sdf5.format(selectedDate));
                                        mDateText.setText(DateUtils.getDateText(dateMode));
                                        //收入信息的加载，根据科室获取收入信息
                                        loadIncomeData();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, DateUtils.year, DateUtils.month - 1, DateUtils.day, false);
                    datePickerDialog.show();
                } else if (dateMode == 1) {
                    // Year mode: only the picked year is stored; the month and day arguments are
                    // ignored.
                    YearPickerDialog yearPickerDialog = new YearPickerDialog(this, 0,
                            new YearPickerDialog.OnYearSetListener() {
                                @Override
                                public void onYearSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    String selectMonth = String.format("%d", year);
                                    //如果不是同一天就赋值显示点击按钮--根据日期判断
                                    if (DateUtils.year > Integer.valueOf(selectMonth)) {
                                        mNext.setVisibility(View.VISIBLE);
                                    }
                                    //不管怎样先赋值
                                    DateUtils.year = Integer.valueOf(selectMonth);
                                    mDateText.setText(DateUtils.getDateText(dateMode));
                                    //收入信息的加载，根据科室获取收入信息
                                    loadIncomeData();
                                }
                            }, DateUtils.year, DateUtils.month - 1, DateUtils.day, false);
                    yearPickerDialog.show();
                }
                break;
            case R.id.select_dept://打开侧边菜单栏
                main_drawer_layout.openDrawer(menu_right);
                break;
            case R.id.select_ok://点击选择科室确定
                // The selection is read from the full deptList by type == 1, not from the filtered
                // search list. It is then posted to handler as message 0, inside a Bundle under
                // menuInfo.
                ArrayList<SlidingDeptInfoBean> selectedDept = new ArrayList<SlidingDeptInfoBean>();
                for (int i = 0; i < deptList.size(); i++) {//获取选择的科室信息
                    if (deptList.get(i).getType() == 1) { //type = 1代表选中科室信息
                        selectedDept.add((deptList.get(i)));
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("menuInfo", selectedDept);
                Message message = handler.obtainMessage();
                message.obj = bundle;
                message.what = 0;
                handler.sendMessage(message);
                break;
            case R.id.select_all://全选
                // Sets every department's type to 1, or back to 0, flips the button text and
                // refreshes the current adapter. The choice still has to be confirmed with
                // select_ok before a load.
                if (!allSelected) {//全选状态，将科室信息都选择
                    allSelected = true;
                    for (int i = 0; i < deptList.size(); i++) {
                        deptList.get(i).setType(1);
                    }
                } else {//取消全选状态
                    allSelected = false;
                    for (int i = 0; i < deptList.size(); i++) {
                        deptList.get(i).setType(0);
                    }
                }
                //更改全选的按钮显示文字
                select_all.setText(DensityUtils.getString(allSelected ? R.string.all_unselect
                        : R.string.all_select));
                deptAdapter.notifyDataSetChanged();
                break;
        }
    }

    //点击侧边栏的确定科室之后的回调
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (msg.obj != null) {
                    Bundle bundle = (Bundle) msg.obj;
                    @SuppressWarnings("unchecked")
                    ArrayList<SlidingDeptInfoBean> departmentBeens = (ArrayList<SlidingDeptInfoBean>) bundle
                            .getSerializable("menuInfo");
                    if (departmentBeens != null) {
                        selectedDepts.clear();
                        selectedDepts.addAll(departmentBeens);
                        loadIncomeData();
                    }
                }
                main_drawer_layout.closeDrawer(menu_right); //点击确定后关闭侧边菜单栏
            }
        }
    };
}
