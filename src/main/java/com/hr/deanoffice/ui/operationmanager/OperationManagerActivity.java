/*
 * Hosts the operation manager screen: a department picker, a search box and two tabs, each backed
 * by a list fragment that fetches its own rows. On start it reads the saved department from
 * UserUtils. With one, it loads the first tab; without one, it fetches the department list and
 * opens the picker. Every load goes through loadRecords, which calls the chosen tab's loadData
 * with refresh on, or opens the picker when no department code is set. Choosing a department saves
 * it to UserUtils and reloads the current tab.
 */
package com.hr.deanoffice.ui.operationmanager;

import android.content.res.Resources;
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
import com.hr.deanoffice.net.request.DepartmentListRequest2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.view.dialog.DepartmentPickDialog;
import com.hr.deanoffice.ui.workstation.adapter.TabPagerAdapter;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OperationManagerActivity extends BaseActivity {
    private String deptCode;
    private String deptName;
    @BindView(R.id.titleName)
    TextView titleName;
    /**
     * System font scale, read in getLayoutId. Above 1.25, department labels are shortened so they
     * fit.
     */
    private float fontScale;
    private int popupX;
    private int popupY;
    /**
     * Index into departments of the chosen entry, or -1 until a match or a pick. It is passed to
     * the dialog as the initial selection.
     */
    private int selectedIndex = -1;
    private List<WorkStationDepartmentsBean> departments = new ArrayList<>();
    /**
     * Tab used by search and by department changes; each page change updates it.
     */
    private int currentTab = 0;
    private boolean deptLoading = false;
    private String[] tabTitles;
    private ClearEditText searchEdit;
    private TextView searchButton;
    /**
     * Both fragments are kept so loadRecords can call loadData on them directly.
     */
    private ApplyOperationFragment applyFragment;
    private OperationRecordFragment recordFragment;
    @BindView(R.id.work_station_title)
    RelativeLayout workStationTitle;

    @BindView(R.id.m_ws_select_departments)
    TextView mWSSelectDepartments;
    @BindView(R.id.m_ws_menu_tab)
    TabLayout mWSMenuTab;
    @BindView(R.id.m_ws_view_pager)
    ViewPager mWSViewPager;
    @BindView(R.id.addApplyOperationTv)
    TextView addApplyOperationTv;
    @BindView(R.id.bow_search_qr_iv)
    ImageView bowSearchQrIv;

    /**
     * Builds the fragments in tab order, with 0 for applications and 1 for records. This matches
     * the cases in loadRecords and updateSearchHint.
     */
    private void setupViewPager() {
        ArrayList<Fragment> list = new ArrayList<>();
        applyFragment = new ApplyOperationFragment();
        list.add(applyFragment);
        recordFragment = new OperationRecordFragment();
        list.add(recordFragment);
        // One title per fragment, in the same order as the list.
        tabTitles = new String[]{"\u624b\u672f\u7533\u8bf7", "\u624b\u672f\u8bb0\u5f55"};
        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), list, tabTitles);
        mWSViewPager.setAdapter(mAdapter);
        mWSMenuTab.setupWithViewPager(mWSViewPager);
        mWSViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loadRecords(position, "");
                currentTab = position;
                searchEdit.setText("");
                updateSearchHint(position);
            }
        });
    }

    /**
     * Fetches the user's departments, replaces the cached list and opens the picker with the
     * result. Every call therefore ends in the dialog once the response arrives.
     */
    private void loadDepartments() {
        new DepartmentListRequest2(this, UserUtils.getUserCode()).execute(new Action1<List<WorkStationDepartmentsBean>>() {
            @Override
            public void call(List<WorkStationDepartmentsBean> workStationDepartmentsBeen) {
                departments.clear();
                departments.addAll(workStationDepartmentsBeen);
                showDepartmentPicker();
            }
        });
    }

    /**
     * Runs setupViewPager first because both branches rely on the fragments existing. With a saved
     * name, the first tab loads after layout and the label shows the name. At large font scales
     * the name is cut to 4 characters; for example, a 6-character name shows its first 4.
     */
    private void initDepartment() {
        setupViewPager();
        if (TextUtils.isEmpty(deptName)) {
            if (fontScale > 1.25) {
                // This local deptName hides the field, so only the label changes. The
                // no_department string must have at least 3 characters or substring throws.
                String deptName = getString(R.string.no_department).substring(0, 3);
                mWSSelectDepartments.setText(deptName);
            }
            loadDepartments();
        } else {
            // Once the pager's first layout has made the pages' views.
            mWSViewPager.post(() -> loadRecords(0, ""));
            if (fontScale > 1.25 && deptName.length() > 4) {
                deptName = deptName.substring(0, 4);
            }
            mWSSelectDepartments.setText(deptName);
        }
    }

    /**
     * Both the keyboard search action and the button trim the text and reload the current tab with
     * it. An empty key reloads the tab unfiltered.
     */
    private void initSearch() {
        searchEdit = (ClearEditText) findViewById(R.id.search_edit);
        searchButton = (TextView) findViewById(R.id.search_button);
        searchEdit.setHint(getString(R.string.apply_operation_search_default

        ));
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = searchEdit.getText().toString().trim();
                    loadRecords(currentTab, searchKey);
                    // Only the search action is consumed; other editor actions return false and
                    // get default handling.
                    return true;
                }
                return false;
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchKey = searchEdit.getText().toString().trim();
                loadRecords(currentTab, searchKey);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // fontScale is captured here as a side effect; every 1.25 threshold check in this class
        // compares against that field.
        fontScale = getResources().getConfiguration().fontScale;
        return R.layout.operationmanager_activity;
    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns its pixel size, or 0
     * when no such resource id exists.
     */
    public int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    @Override
    protected void init() {
        titleName.setText(getString(R.string.operation_manager));
        bowSearchQrIv.setVisibility(View.VISIBLE);
        // The saved department is read before initDepartment, which branches on the name.
        // initSearch runs afterwards, and the page-change listener only reads searchEdit on later
        // page changes.
        deptName = UserUtils.getDeptName();
        deptCode = UserUtils.getDeptCode();
        initDepartment();
        initSearch();
    }

    /**
     * Returns true when no department code is set, after starting the department fetch that ends
     * in the picker. False means the caller may go ahead and load.
     */
    public boolean ensureDepartmentSelected() {
        if (TextUtils.isEmpty(deptCode)) {
            loadDepartments();
            return true;
        }
        return false;
    }


    /**
     * With no department the load is skipped; the picker takes over and its selection listener
     * calls back here. Otherwise the fragment at the position gets the fetch flag false and
     * refresh true, so it loads page 1 and replaces its rows. Positions other than 0 and 1 do
     * nothing.
     */
    private void loadRecords(int position, String searchKey) {
        if (ensureDepartmentSelected()) {
            deptLoading = true;
            return;
        }
        deptLoading = false;
        switch (position) {
            case 0:
                applyFragment.loadData(context, deptCode, false, searchKey, true);
                break;
            case 1:
                recordFragment.loadData(context, deptCode, false, searchKey, true);
                break;
        }
    }

    private void updateSearchHint(int position) {
        switch (position) {
            case 0:
                searchEdit.setHint(getString(R.string.apply_operation_search_default));
                break;
            case 1:
                searchEdit.setHint(getString(R.string.operation_record_search_default));
                break;
        }
    }

    /**
     * The saved department code is matched to a list index only while selectedIndex is -1; after a
     * pick, the stored index is reused. If no value matches, -1 is passed to the dialog.
     */
    private void showDepartmentPicker() {
        computePopupPosition();
        if (selectedIndex == -1) {
            for (int i = 0; i < departments.size(); i++) {
                if (TextUtils.equals(deptCode, departments.get(i).getValue())) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        new DepartmentPickDialog(this, selectedIndex, departments,
                departmentSelectListener, popupX, popupY).show();
    }

    /**
     * Places the 170dp-wide popup 50px from the right screen edge and 45dp below the title's top,
     * minus the status bar height. For example, at 3px per dp on a 1080px screen, x = 1080 - 510 -
     * 50 = 520. With the title at screen y 75 and a 75px status bar, y = 75 + 135 - 75 = 135.
     */
    private void computePopupPosition() {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        DensityUtils.init(this);
        int popWindowWidth = DensityUtils.dp2px((float) 170);
        int height = getStatusBarHeight();
        int popupHeight = DensityUtils.dp2px((float) 45);


        int[] location = new int[2];
        workStationTitle.getLocationInWindow(location);
        // This call overwrites the same array, so location[1] is the title's top on screen.
        workStationTitle.getLocationOnScreen(location);
        popupX = width - popWindowWidth - 50;
        popupY = location[1] + popupHeight - height;
    }

    @OnClick({R.id.m_ws_select_departments, R.id.bow_back_iv, R.id.addApplyOperationTv, R.id.bow_search_qr_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bow_back_iv:
                finish();
                break;
            case R.id.m_ws_select_departments:
                // Refetches the departments on every tap, then opens the picker.
                loadDepartments();
                break;
            // The add and QR buttons both only show the no_operation message.
            case R.id.addApplyOperationTv:
                ToastUtils.show(getString(R.string.no_operation));
                break;
            case R.id.bow_search_qr_iv:
                ToastUtils.show(getString(R.string.no_operation));
                break;

        }
    }


    /**
     * Handles a pick. The label shows the name, cut to 4 characters above 1.25 font scale. The
     * fields and UserUtils get the full name and code, so init reads them on the next start. The
     * current tab then reloads unfiltered.
     */
    DepartmentPickDialog.DepartmentSelectListener departmentSelectListener = new DepartmentPickDialog.DepartmentSelectListener() {
        @Override
        public void onDepartmentSelected(DepartmentPickDialog dialog, int which) {
            dialog.dismiss();
            selectedIndex = which;
            String text = departments.get(which).getText();
            if (fontScale > 1.25 && text.length() > 4) {
                text = text.substring(0, 4);
            }
            mWSSelectDepartments.setText(text);
            deptName = departments.get(which).getText();
            deptCode = departments.get(which).getValue();
            UserUtils.setDeptCode(deptCode);
            UserUtils.setDeptName(deptName);
            loadRecords(currentTab, "");
        }
    };
}
