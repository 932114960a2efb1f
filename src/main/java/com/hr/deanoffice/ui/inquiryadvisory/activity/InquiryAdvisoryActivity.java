/*
 * Runs an inquiry schedule screen with a drawer and two fragments placed into two containers, both
 * sharing one listener object. Through that listener the fragments open, close and lock the drawer
 * and read or write one string value held by the activity. init creates and adds both fragments
 * and registers a drawer listener. Each time the drawer closes, the selected entries of the start
 * fragment are folded into a notice for the end fragment and a comma-joined string stored on the
 * listener, and the end list reloads from its first tab. onResume refreshes the end fragment's
 * current view.
 */
package com.hr.deanoffice.ui.inquiryadvisory.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InquiryStartModel;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.inquiryadvisory.fragment.InquiryEndFragment;
import com.hr.deanoffice.ui.inquiryadvisory.fragment.InquiryStartFragment;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;

public class InquiryAdvisoryActivity extends BaseActivity {

    @BindView(R.id.iv_back_iv)
    ImageView ivBackIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_dept)
    TextView tvSelectDept;
    @BindView(R.id.drawerlaout)
    DrawerLayout drawerlaout;

    private FragmentManager fragmentManager;

    private InquiryStartFragment startFragment;

    private InquiryEndFragment endFragment;

    /**
     * Collects the selected entries of the start list, updates the notice and reloads the end list.
     */
    private void updateSelection(){
        // Only entries that are non-null and selected contribute. Week names are joined with "、"
        // and day times with ",", and the trailing separator is then removed. For example, two
        // selected entries with week names A and B and day times x and y give "A、B" and "x,y".
        // With nothing selected, the end fragment shows the no-schedule notice and the listener
        // receives an empty string.
        if (startFragment != null) {
            ArrayList<InquiryStartModel> models = startFragment.getModels();
            StringBuffer bufferWeek = new StringBuffer();
            StringBuffer bufferTime = new StringBuffer();
            if (models != null && models.size() > 0) {
                for (int i = 0; i < models.size(); i++) {
                    InquiryStartModel model = models.get(i);
                    if (model != null && model.isSelect()) {
                        bufferWeek.append(StringUtils.nullToEmpty(model.getWeekName()));
                        bufferWeek.append("、");
                        bufferTime.append(StringUtils.nullToEmpty(model.getDaytime()));
                        bufferTime.append(",");
                    }
                }
            }
            // The length check covers the empty case, where deleteCharAt would throw.
            if (bufferWeek.length() > 0 && bufferWeek.toString().endsWith("、")) {
                bufferWeek.deleteCharAt(bufferWeek.length() - 1);
            }
            if (bufferTime.length() > 0 && bufferTime.toString().endsWith(",")) {
                bufferTime.deleteCharAt(bufferTime.length() - 1);
            }
            String weekStr = bufferWeek.toString();
            if (endFragment!=null){
                if (TextUtils.isEmpty(weekStr)){
                    endFragment.setNotice(getString(R.string.inquiry_no_schedule));
                }else{
                    endFragment.setNotice(getString(R.string.inquiry_schedule_notice,weekStr));
                }
            }
            // Stores the joined day times on the shared listener, so fragments can read them back
            // through getDeptName.
            deptListener.setDeptName(bufferTime.toString());
        }
        // The end list reloads from tab 0 even when the start fragment is null.
        if (endFragment != null) {
            endFragment.loadTab(0);
        }
    }

    /**
     * Skipped once the activity is destroyed, so a late call from a fragment does not touch the
     * drawer of a dead screen.
     */
    public void closeDrawer(){
        if (context!=null && !context.isDestroyed()){
            drawerlaout.closeDrawer(GravityCompat.START);
        }
    }

    public void openDrawer(){
        if (context!=null && !context.isDestroyed()){
            drawerlaout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquiry_advisory;
    }

    /**
     * Shared by both fragments. It holds the last value passed to setDeptName, starting as an
     * empty string, and routes drawer open, close and lock requests back to this activity.
     */
    public DeptSelectListener deptListener = new DeptSelectListener() {
        private String deptName = "";

        @Override
        public void openDrawer() {
            InquiryAdvisoryActivity.this.openDrawer();
        }

        @Override
        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        @Override
        public void setDrawerLocked(boolean canSlide) {
            // Passing true lets the user swipe the drawer; false keeps it locked closed.
            drawerlaout.setDrawerLockMode(canSlide ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        @Override
        public String getDeptName() {
            return deptName;
        }

        @Override
        public void onClose() {
            closeDrawer();
        }
    };

    @Override
    protected void init() {


        // The department label shows a fixed string with all compound drawables removed.
        tvSelectDept.setText(R.string.inquiry_select_dept);
        tvSelectDept.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        Intent intent = getIntent();
        if (intent != null) {
            // The title comes from the "type2" extra; a missing extra gives an empty title.
            String type2 = intent.getStringExtra("type2");
            tvTitle.setText(StringUtils.nullToEmpty(type2));
        }

        // Both fragments receive the shared listener before they are added, so it is in place
        // before the transaction commits.
        startFragment = new InquiryStartFragment();

        startFragment.setListener(deptListener);

        endFragment = new InquiryEndFragment();
        endFragment.setListener(deptListener);

        fragmentManager = getSupportFragmentManager();

        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.add(R.id.llayout_have_patient, startFragment);
            transaction.add(R.id.llayout_wait_patient, endFragment);
            // commitAllowingStateLoss lets the add go through even after the activity state was
            // saved; such a change is not kept on restore.
            transaction.commitAllowingStateLoss();
        }

        drawerlaout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // Closing the drawer is the only trigger for recomputing the selection and
                // reloading the end list.
                updateSelection();
            }

            @Override
            public void onDrawerSlide(View view, float v) {
                super.onDrawerSlide(view, v);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (endFragment != null) {
            // Refreshes the end fragment's current data whenever the screen returns to the
            // foreground.
            endFragment.reloadCurrent();
        }
    }

    @OnClick({R.id.iv_back_iv, R.id.tv_select_dept})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_iv:
                finish();
                break;
            case R.id.tv_select_dept:
                // Opens the department picker through ChatHelper with the base-class context.
                ChatHelper.getInstance().showDeptSelect(context);
                break;
        }
    }

    /**
     * The contract the fragments use to drive the drawer and to share a single string value held
     * by the activity.
     */
    public interface DeptSelectListener {
        void openDrawer();

        void setDeptName(String deptName);

        void setDrawerLocked(boolean canSlide);

        String getDeptName();

        void onClose();
    }
}
