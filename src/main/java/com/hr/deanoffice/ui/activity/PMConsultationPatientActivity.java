/*
 * Shows consultation patients in two swipeable tabs, each backed by its own fragment, with one
 * shared search box. setupViewPager builds both fragments and the adapter and ties the tab strip
 * to the pager. A page-change listener reloads the newly shown tab unfiltered and clears both the
 * box and the key saved through UserUtils. Searches from the keyboard's search action or the query
 * button save the trimmed text and ask only the fragment at currentPage to reload.
 */
package com.hr.deanoffice.ui.activity;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.fragment.PMMakeAnAppointmentPatientFragment;
import com.hr.deanoffice.ui.fragment.PMYetDiagnosePatientFragment;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.workstation.adapter.TabPagerAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;

public class PMConsultationPatientActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.tab)
    TabLayout mWSMenuTab;
    @BindView(R.id.vp_container)
    ViewPager mWSViewPager;
    @BindView(R.id.et_id)
    ClearEditText mSearchET;
    @BindView(R.id.bt_chaxun)
    TextView mSearchBtn;
    @BindView(R.id.iv_qr)
    ImageView mIv;
    @BindView(R.id.iv_code)
    ImageView code;
    @BindView(R.id.iv_date)
    ImageView date;

    /**
     * Titles are in the same order as the fragments list, so index 0 labels the appointment
     * fragment and index 1 the diagnosed one.
     */
    private String[] tabTitles;

    /**
     * Index of the tab that searches go to. It starts at 0, the first page the pager shows, and
     * the page-change listener keeps it in step.
     */
    private int currentPage = 0;

    private PMMakeAnAppointmentPatientFragment appointmentFragment;
    private PMYetDiagnosePatientFragment diagnosedFragment;

    /**
     * Must run after the views are bound, since it uses the pager and tab views; init calls it
     * once.
     */
    private void setupViewPager() {

        appointmentFragment = new PMMakeAnAppointmentPatientFragment();
        diagnosedFragment = new PMYetDiagnosePatientFragment();

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(appointmentFragment);
        fragments.add(diagnosedFragment);

        tabTitles = new String[]{"预约患者", "已诊患者"};
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);

        mWSViewPager.setAdapter(adapter);
        // setupWithViewPager takes each tab's label from the adapter's page titles.
        mWSMenuTab.setupWithViewPager(mWSViewPager);

        mWSViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The new position is passed directly, so the reload reaches the right fragment
                // even though currentPage is updated only afterwards; an empty search gives the
                // unfiltered list.
                loadSearchResult(position, "");
                currentPage = position;
                // Clearing the box and the saved key keeps a search typed on one tab from carrying
                // over to the other.
                mSearchET.setText("");
                UserUtils.saveSearchKey("");
            }
        });
    }

    /**
     * Maps a tab index to its fragment's loadPatients call, and any index other than 0 or 1 does
     * nothing. Both fragments are created in setupViewPager, so a call before that would hit null
     * fields.
     */
    private void loadSearchResult(int position, String search) {
        switch (position) {
            case 0:
                appointmentFragment.loadPatients(true, false, search);
                break;
            case 1:
                diagnosedFragment.loadPatients(true, false, search);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pmconsultation_patient;
    }

    @Override
    protected void init() {
        mTv_title.setText("会诊患者");
        //只在点击输入框的时候显示光标
        mSearchET.setCursorVisible(false);
        mSearchET.setHint("门诊号/住院流水号、患者姓名");
        mIv.setVisibility(View.VISIBLE);
        code.setVisibility(View.GONE);
        date.setVisibility(View.GONE);
        // Starts with an empty saved key so a search left from an earlier screen is not reused.
        UserUtils.saveSearchKey("");

        setupViewPager();

        mSearchET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mSearchET.setCursorVisible(true);
                }
                // Returning false lets the edit text still handle the touch itself, so focus and
                // the keyboard behave as usual.
                return false;
            }
        });
        mSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only the keyboard's search action is consumed; other actions return false
                    // and get default handling.
                    case EditorInfo.IME_ACTION_SEARCH :
                        String search = mSearchET.getText().toString().trim();
                        // The key is saved before the reload so it matches the text being searched
                        // for.
                        UserUtils.saveSearchKey(search);
                        loadSearchResult(currentPage, search);
                        return true;
                }
                return false;
            }
        });

        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String search = mSearchET.getText().toString().trim();
                UserUtils.saveSearchKey(search);
                loadSearchResult(currentPage, search);
            }
        });

    }

    @OnClick({
            R.id.iv_finish,
            R.id.iv_qr,
            R.id.iv_code,
            R.id.iv_date
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_qr:
                // The QR icon only shows a toast; no scan is started here.
                ToastUtils.show(getString(R.string.toast_scanning_code));
                break;
        }
    }

}
