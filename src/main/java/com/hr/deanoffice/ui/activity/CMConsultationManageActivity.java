/*
 * Screen for managing consultations. It has three tabbed fragments for apply, confirm and records,
 * a department picker, and a keyword search box. The chosen department is kept in fields and
 * copied into `UserUtils`. `loadPage` sends the current tab's fragment a reload with the keyword
 * and a flag saying whether a department is still unknown. Picking a department in the dialog
 * stores it and reloads the current tab. Changing tabs clears the search text and the stored
 * keyword.
 */
package com.hr.deanoffice.ui.activity;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WorkStationDepartmentsBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.presenter.DepartmentPresenter;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.fragment.CMConsultationApplyFragment;
import com.hr.deanoffice.ui.fragment.CMConsultationConfirmFragment;
import com.hr.deanoffice.ui.fragment.CMConsultationRecordFragment;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.view.dialog.DepartmentPickDialog;
import com.hr.deanoffice.ui.workstation.adapter.TabPagerAdapter;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CMConsultationManageActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.ws_select_departments)
    TextView mWSSelectDepartments;
    @BindView(R.id.ws_menu_tab)
    TabLayout mWSMenuTab;
    @BindView(R.id.ws_view_pager)
    ViewPager mWSViewPager;
    @BindView(R.id.search_ET)
    ClearEditText mSearchET;
    @BindView(R.id.search_Btn)
    TextView mSearchBtn;
    @BindView(R.id.iv)
    TextView iv;
    @BindView(R.id.mIv)
    ImageView mIv;
    /**
     * Index of the chosen row in `mDepartments`, or -1 before any row is known.
     * `showDepartmentDialog` fills it once by matching `mDepartmentValue`, and a selection sets it
     * directly.
     */
    private int mSelectedIndex = -1;
    /**
     * Cleared and refilled in place on each department reply, so the index the dialog reports
     * always points into the same list it showed.
     */
    private List<WorkStationDepartmentsBean> mDepartments = new ArrayList<>();
    private String[] mTitles;
    private CMConsultationApplyFragment mApplyFragment;
    private CMConsultationConfirmFragment mConfirmFragment;
    private CMConsultationRecordFragment mRecordFragment;
    private String mDepartmentName;
    private String mDepartmentValue;
    /**
     * Screen position of the picker dialog. It is recomputed by `measurePopupPosition` before
     * every dialog is shown.
     */
    private int mPopupX;
    private int mPopupY;
    /**
     * Tab index last reached by swiping or tapping a tab. Search and department selection reload
     * this tab.
     */
    private int mCurrentPage = 0;
    /**
     * Set by `loadPage` to true when no department value is stored. The value is passed to the
     * fragment's load call.
     */
    private boolean mNeedLoadDepartments = false;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_department_consultation_manage;
    }

    @Override
    protected void init() {
        mTv_title.setText("会诊管理");
        // The cursor stays hidden until the field is first touched; see the touch listener below.
        mSearchET.setCursorVisible(false);
        mSearchET.setHint("门诊号/住院流水号、患者姓名");
        mIv.setVisibility(View.VISIBLE);
        UserUtils.setSearchKeyword("");
        mDepartmentName = UserUtils.getDepartmentName();
        mDepartmentValue = UserUtils.getDepartmentValue();
        initTabs();
        // With no saved department name, the list is fetched and the picker opens, and choosing a
        // department triggers the first `loadPage`. Otherwise the first tab loads at once and the
        // label shows the saved name.
        if (TextUtils.isEmpty(mDepartmentName)) {
            loadDepartments();
        } else {
            loadPage(context, 0, "");
            mWSSelectDepartments.setText(mDepartmentName);
        }
        //获取焦点
        mSearchET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mSearchET.setCursorVisible(true);
                }
                // Returning false lets the edit field handle the touch as usual, for focus and
                // cursor placement. The listener only turns the cursor on.
                return false;
            }
        });
        mSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled, and returning true consumes it.
                // Other editor actions return false and keep their default behavior.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mSearchET.getText().toString().trim();
                    UserUtils.setSearchKeyword(keyword);

                    loadPage(context, mCurrentPage, keyword);
                    return true;
                }
                return false;
            }
        });
        // Does the same as the keyboard search action: the trimmed keyword is stored in
        // `UserUtils`, then the current tab reloads with it.
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = mSearchET.getText().toString().trim();
                UserUtils.setSearchKeyword(keyword);
                loadPage(context, mCurrentPage, keyword);
            }
        });
    }

    /**
     * Fragment order must match `mTitles` and the case numbers 0, 1 and 2 in `loadPage`,
     * `updateSearchHint` and the page listener.
     */
    private void initTabs() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        mApplyFragment = new CMConsultationApplyFragment();
        fragments.add(mApplyFragment);
        mConfirmFragment = new CMConsultationConfirmFragment();
        fragments.add(mConfirmFragment);
        mRecordFragment = new CMConsultationRecordFragment();
        fragments.add(mRecordFragment);
        mTitles = new String[]{"会诊申请", "会诊确认", "会诊记录"};
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        mWSViewPager.setAdapter(adapter);
        mWSMenuTab.setupWithViewPager(mWSViewPager);
        mWSViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                loadPage(context, i, "");
                mCurrentPage = i;
                mSearchET.setText("");
                UserUtils.setSearchKeyword("");
                updateSearchHint(i);
            }
        });
    }

    /**
     * Each call makes a new `DepartmentPresenter` for the current user. Every reply replaces
     * `mDepartments` and opens the picker, so any caller of this method also brings up the dialog.
     */
    private void loadDepartments() {
        new DepartmentPresenter(this, UserUtils.getUserId()).requestDepartments(new Action1<List<WorkStationDepartmentsBean>>() {
            @Override
            public void call(List<WorkStationDepartmentsBean> departments) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                mDepartments.clear();
                mDepartments.addAll(departments);
                showDepartmentDialog();
            }
        });
    }

    /**
     * Places the picker 50 px from the right edge and 45 dp below the department label. For
     * example, with a 1080 px wide screen at density 3, the popup is 510 px wide and x = 1080 −
     * 510 − 50 = 520. With the label at screen y 200 and a 72 px status bar, y = 200 + 135 − 72 =
     * 263.
     */
    private void measurePopupPosition() {
        WindowManager wm = getWindowManager();
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
        DensityUtils.init(this);
        int popupWidth = DensityUtils.dp2px(170.0F);
        int statusHeight = getStatusBarHeight();
        int tabLayoutUnderYDistance = DensityUtils.dp2px(45.0F);
        int[] location = new int[2];
        mWSSelectDepartments.getLocationInWindow(location);
        // Writes into the same array, so the screen coordinates replace the in-window values and
        // only they are used for `mPopupY`.
        mWSSelectDepartments.getLocationOnScreen(location);
        mPopupX = screenWidth - popupWidth - 50;
        mPopupY = (location[1] + tabLayoutUnderYDistance) - statusHeight;
    }

    /**
     * All three cases follow the same rule. An empty or null department value sets the flag and
     * also opens the picker through `loadDepartments`, and the fragment is still asked to load.
     * Positions other than 0 to 2 do nothing. Tabs 0 and 1 call `loadData`, and tab 2 calls
     * `loadRecords`.
     */
    private void loadPage(BaseActivity activity, int position, String keyWords) {
        switch (position) {
            case 0:
                if (mDepartmentValue == null || mDepartmentValue.equals("")) {
                    mNeedLoadDepartments = true;
                    loadDepartments();
                } else {
                    mNeedLoadDepartments = false;
                }
                mApplyFragment.loadData(true, mNeedLoadDepartments, keyWords, activity);
                break;
            case 1:
                if (mDepartmentValue == null || mDepartmentValue.equals("")) {
                    mNeedLoadDepartments = true;
                    loadDepartments();
                } else {
                    mNeedLoadDepartments = false;
                }
                mConfirmFragment.loadData(true, mNeedLoadDepartments, keyWords, activity);
                break;
            case 2:
                if (mDepartmentValue == null || mDepartmentValue.equals("")) {
                    mNeedLoadDepartments = true;
                    loadDepartments();
                } else {
                    mNeedLoadDepartments = false;
                }
                mRecordFragment.loadRecords(true, mNeedLoadDepartments, keyWords, activity);
                break;
        }
    }

    /**
     * The `iv` view is visible only on the apply tab. The records tab's hint adds the applying
     * doctor to the searchable fields.
     */
    private void updateSearchHint(int position) {
        switch (position) {
            case 0:
                mSearchET.setHint("门诊号/住院流水号、患者姓名");
                iv.setVisibility(View.VISIBLE);
                break;
            case 1:
                mSearchET.setHint("门诊号/住院流水号、患者姓名");
                iv.setVisibility(View.GONE);
                break;
            case 2:
                mSearchET.setHint("门诊号/住院流水号、患者姓名、申请医生");
                iv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The `iv` and `mIv` views only show the `str_no_interface` string as a toast.
     */
    @OnClick({R.id.ws_select_departments, R.id.iv_return, R.id.iv, R.id.mIv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ws_select_departments:
                loadDepartments();
                break;
            case R.id.iv:
                ToastUtils.show(R.string.str_no_interface);
                break;
            case R.id.mIv:
                ToastUtils.show(R.string.str_no_interface);
                break;
        }
    }

    /**
     * Reads the platform dimension named `status_bar_height`. `getIdentifier` returns 0 when it is
     * not found, and the height then stays 0, which moves the popup y down by nothing.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void showDepartmentDialog() {
        measurePopupPosition();
        // The index is matched only while it is still -1. `TextUtils.equals` treats two nulls as
        // equal. If no value matches, -1 is passed to the dialog.
        if (mSelectedIndex == -1) {
            for (int i = 0; i < mDepartments.size(); i++) {
                if (TextUtils.equals(mDepartmentValue, mDepartments.get(i).getValue())) {
                    mSelectedIndex = i;
                    break;
                }
            }
        }
        new DepartmentPickDialog(this, mSelectedIndex, mDepartments, mDepartmentSelectListener, mPopupX, mPopupY).show();
    }

    /**
     * `position` indexes `mDepartments`. Its text and value become the current department in the
     * fields, the label and `UserUtils`, together with its type. The current tab then reloads with
     * no keyword.
     */
    DepartmentPickDialog.DepartmentSelectListener mDepartmentSelectListener = new DepartmentPickDialog.DepartmentSelectListener() {
        @Override
        public void onDepartmentSelected(DepartmentPickDialog dialog, int position) {
            dialog.dismiss();
            mSelectedIndex = position;
            mWSSelectDepartments.setText(mDepartments.get(position).getText());
            mDepartmentName = mDepartments.get(position).getText();
            mDepartmentValue = mDepartments.get(position).getValue();
            UserUtils.setDepartmentValue(mDepartmentValue);
            UserUtils.setDepartmentName(mDepartmentName);
            UserUtils.setDepartmentType(mDepartments.get(position).getType());
            loadPage(context, mCurrentPage, "");
        }
    };
}
