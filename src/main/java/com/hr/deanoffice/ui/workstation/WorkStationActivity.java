/*
 * Hosts the doctor work station: a tab pager of patient lists (waiting, diagnosed and
 * consultation, plus order review when the role type is "1"), filtered by a department and a
 * search keyword. init takes the role type from UserUtils or requests it, and then loadInitialData
 * builds the tabs and either loads tab 0 or asks for a department first. Tab switches, searches
 * and department picks all go through loadPageData, which passes the shared deptCode and keyword
 * to the fragment for that tab. deptCode, deptName and selectedDeptIndex are shared state, copied
 * to UserUtils whenever a department is picked.
 */
package com.hr.deanoffice.ui.workstation;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WorkStationDepartmentsBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.request.DepartmentListRequest2;
import com.hr.deanoffice.network.request.RoleTypeRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.view.dialog.DepartmentPickDialog;
import com.hr.deanoffice.ui.workstation.adapter.TabPagerAdapter;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkStationActivity extends BaseActivity {
    @BindView(R.id.ws_select_departments)
    TextView mWSSelectDepartments;
    @BindView(R.id.ws_menu_tab)
    TabLayout mWSMenuTab;
    @BindView(R.id.ws_view_pager)
    ViewPager mWSViewPager;
    @BindView(R.id.bow_search_qr)
    ImageView bowSearchQrIv;
    @BindView(R.id.rl_ws_title)
    RelativeLayout workStationTitle;
    // 待诊
    private MyWaitingDiagnoseFragment waitingFragment;
    // 已诊
    private HaveDiagnoseFragment diagnosedFragment;
    // 会诊患者
    private ConsultationPatientFragment consultationFragment;
    // 医嘱审核
    private ExamineMedicalOrderFragment medicalOrderFragment;

    /**
     * Titles for the pager tabs, set in initTabs. There are three or four entries depending on
     * roleType.
     */
    private String[] tabTitles;
    private String deptCode;
    private String deptName;
    private String roleType;
    private ClearEditText searchEdit;
    private TextView searchButton;
    /**
     * Position in departments of the current department. It stays -1 until the dialog has matched
     * deptCode or the user has picked an entry.
     */
    private int selectedDeptIndex = -1;
    /**
     * Filled in place from the department request and passed to the pick dialog, so the positions
     * the dialog reports index into this list.
     */
    private List<WorkStationDepartmentsBean> departments = new ArrayList<>();
    /**
     * Pager position last selected. Searches and department picks use it to reload the tab that is
     * showing.
     */
    private int currentTab = 0;
    private boolean deptMissing = false;
    private BaseActivity activity;
    /**
     * Screen coordinates for the department popup, recomputed before each dialog is shown.
     */
    private int popupY;
    private int popupX;
    /**
     * System font scale. Above 1.25, department labels are cut to their first three characters so
     * they fit the title bar.
     */
    private float fontScale;

    @Override
    protected int getLayoutId() {
        fontScale=getResources().getConfiguration().fontScale;
        return R.layout.ws_activity;
    }

    @Override
    protected void init() {
        activity = this;
        bowSearchQrIv.setVisibility(View.VISIBLE);
        deptName = UserUtils.getDeptName();
        deptCode = UserUtils.getDeptCode();
        roleType = UserUtils.getRoleType();
        // With no cached role type the tabs can't be built yet, so the request runs first and
        // builds them in its callback.
        if (TextUtils.isEmpty(roleType)) {
            loadRoleType();
        } else {
            loadInitialData();
        }

        // These views have no binding annotation, so they are looked up here. updateSearchHint
        // uses searchEdit, so it must come after this lookup.
        searchEdit = (ClearEditText) findViewById(R.id.bow_search_cet);
        searchButton = (TextView) findViewById(R.id.bow_search_tv);
        updateSearchHint(0);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false for any other
                // action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchEdit.getText().toString().trim();

                    // A search applies to whichever tab is showing.
                    loadPageData(currentTab, keyword);
                    return true;
                }
                return false;
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = searchEdit.getText().toString().trim();
                loadPageData(currentTab, keyword);
            }
        });
    }

    @OnClick({R.id.ws_select_departments, R.id.back, R.id.bow_search_qr})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ws_select_departments:
                loadDepartmentLines();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.bow_search_qr:
                ToastUtils.show(getString(R.string.handle));
                break;
            default:
                break;
        }
    }

    // 加载角色
    private void loadRoleType() {
        // Fetches the role type for the employee number without blocking, caches it in UserUtils
        // and only then builds the tabs, since roleType decides whether the fourth tab exists.
        new RoleTypeRequest(this, UserUtils.getEmpJobNo())
                .execute(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        UserUtils.setRoleType(s);
                        roleType = s;
                        loadInitialData();
                    }
                });
    }

    // 加载科室和Tab初始数据
    private void loadInitialData() {
        // The tabs must exist before any load, because loadPageData calls into the fragments
        // created here.
        initTabs();
        // With no stored department name, the picker opens instead of loading data. At large font
        // scales the button label is then cut to three characters.
        if (TextUtils.isEmpty(deptName)) {
            loadDepartmentLines();
            if(fontScale>1.25){
                String text = getString(R.string.select_departments);
                text = text.substring(0, 3);
                mWSSelectDepartments.setText(text);
            }
        } else {
            // With a known department, tab 0 loads with an empty keyword. deptName itself is
            // shortened here: at fontScale 1.3, a five-character name keeps only its first three
            // characters.
            loadPageData(0, "");
            if(fontScale>1.25 && deptName.length() > 3
            ){
                deptName = deptName.substring(0, 3);
            }
            mWSSelectDepartments.setText(deptName);
        }
    }

    private void initTabs() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Fragment order must match tabTitles and the case numbers in loadPageData and
        // updateSearchHint: 0 waiting, 1 diagnosed, 2 consultation, 3 order review.
        fragments.add(waitingFragment = new MyWaitingDiagnoseFragment());
        fragments.add(diagnosedFragment = new HaveDiagnoseFragment());
        fragments.add(consultationFragment = new ConsultationPatientFragment());
        // Only role type "1" gets the order-review tab. Otherwise medicalOrderFragment stays unset
        // and the pager has three pages.
        if ("1".equals(roleType)) {
            tabTitles = new String[]{"待诊", "已诊", "会诊患者", "医嘱审核"};
            fragments.add(medicalOrderFragment = new ExamineMedicalOrderFragment());
        } else {
            tabTitles = new String[]{"待诊", "已诊", "会诊患者"};
        }

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mWSViewPager.setAdapter(pagerAdapter);
        mWSMenuTab.setupWithViewPager(mWSViewPager);
        mWSViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each tab switch reloads that tab with an empty keyword and clears the search
                // box, so a keyword typed on one tab never carries over to another.
                loadPageData(position, "");
                currentTab = position;
                searchEdit.setText("");
                updateSearchHint(position);
            }
        });
        waitingFragment.setPagerAdapter(pagerAdapter);
        diagnosedFragment.setPagerAdapter(pagerAdapter);
    }

    // 加载科室列表
    private void loadDepartmentLines() {
        // Each call fetches the list again, replaces departments in place and opens the picker. It
        // runs from the title button, from loadInitialData and whenever loadPageData finds no
        // deptCode.
        new DepartmentListRequest2(this, UserUtils.getEmpJobNo())
                .execute(new Action1<List<WorkStationDepartmentsBean>>() {
                    @Override
                    public void call(List<WorkStationDepartmentsBean> dept) {
                        departments.clear();
                        departments.addAll(dept);
                        showDepartmentDialog();
                    }
                });
    }

    // 计算点击后弹窗的位置（右上）
    private void computePopupPosition() {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        DensityUtils.init(this);
        int popHeight = DensityUtils.dp2px(170.0F);
        int statusBarHeight = getStatusBarHeight();
        int dp45 = DensityUtils.dp2px(45.0F);
        int[] location = new int[2];
        workStationTitle.getLocationInWindow(location);
        workStationTitle.getLocationOnScreen(location);

        // x is the screen width minus the 170dp popup size and a 50px margin. For example, if
        // dp2px(170) returns 510 on a 1080px-wide screen, x is 1080 - 510 - 50 = 520.
        popupX = screenWidth - popHeight - 50;
        // y sits 45dp below the title bar's top edge, less the status bar height. location holds
        // the coordinates from the last of the two calls above.
        popupY = location[1] + dp45 - statusBarHeight;
    }

    // 科室
    DepartmentPickDialog.DepartmentSelectListener departmentListener = new DepartmentPickDialog.DepartmentSelectListener() {
        @Override
        public void onDepartmentSelected(DepartmentPickDialog dialog, int position) {
            // The label may show a shortened name, but deptName, deptCode and their UserUtils
            // copies keep the full text and code.
            dialog.dismiss();
            selectedDeptIndex = position;
            WorkStationDepartmentsBean dept = departments.get(position);
            String scaleDeptName=dept.getText();
            if (fontScale>1.25 && scaleDeptName.length() > 3){
                scaleDeptName = scaleDeptName.substring(0, 3);
            }
            mWSSelectDepartments.setText(scaleDeptName);

            deptName = dept.getText();
            deptCode = dept.getValue();

            UserUtils.setDeptCode(deptCode);
            UserUtils.setDeptName(deptName);
            UserUtils.setDeptType(dept.getType());
            // Reloads the tab that is showing, with an empty keyword.
            loadPageData(currentTab, "");
        }
    };

    private void loadPageData(int index, String keyword) {
        // 未选择科室时先加载科室列表
        if (reloadDepartmentsIfEmpty()) {
            deptMissing = true;
            return;
        }
        deptMissing = false;
        switch (index) {
            case 0:// 待诊
                // Tab 0 issues two loads, the list and loadTodayCount, both with the same
                // department and keyword.
                waitingFragment.loadWaitingList(activity, deptCode, false, keyword, true);
                waitingFragment.loadTodayCount(activity, deptCode, deptMissing, keyword, true);
                break;
            case 1:// 已诊
                diagnosedFragment.resetList();
                diagnosedFragment.loadDiagnoses(activity, deptCode, deptMissing, keyword, true);
                break;
            case 2:// 会诊患者
                consultationFragment.loadPatients(activity, deptCode, false, keyword, true);
                break;
            case 3:// 医嘱审核
                medicalOrderFragment.loadOrders(activity, deptCode, false, keyword, true);
                break;
        }

    }

    /**
     * The hint follows the same tab numbering as loadPageData. Any other index leaves the hint
     * unchanged.
     */
    private void updateSearchHint(int index) {
        switch (index) {
            case 0:
                searchEdit.setHint(getString(R.string.ws_search_waiting_hint));
                break;
            case 1:
                searchEdit.setHint(getString(R.string.ws_search_diagnosed_hint));
                break;
            case 2:
                searchEdit.setHint(getString(R.string.ws_search_consultation_hint));
                break;
            case 3:
                searchEdit.setHint(getString(R.string.ws_search_order_hint));
                break;
        }

    }

    private void showDepartmentDialog() {
        computePopupPosition();
        // On the first display, the current deptCode is matched against the fetched list. With no
        // match the index stays -1 and is passed to the dialog as is. Later displays reuse the
        // index from the last pick.
        if (selectedDeptIndex == -1) {
            for (int i = 0; i < departments.size(); i++) {
                if (TextUtils.equals(deptCode, departments.get(i).getValue())) {
                    selectedDeptIndex = i;
                    break;
                }
            }
        }
        DepartmentPickDialog dialog = new DepartmentPickDialog(this,
                selectedDeptIndex, departments, departmentListener, popupX, popupY);
        dialog.show();
    }

    // statusbar height
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found, and the height is then reported as 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns true and starts the department request when deptCode is empty, so callers must stop
     * and wait for a pick. It returns false when a department is set.
     */
    public boolean reloadDepartmentsIfEmpty() {
        if (TextUtils.isEmpty(deptCode)) {
            loadDepartmentLines();
            return true;
        } else {
            return false;
        }
    }
}
