/*
 * Shows a paged, searchable list of outpatients split into two tabs and hands the tapped patient
 * back to the calling screen. Every load goes through loadPatients. It builds the request from the
 * page counter, the search text and a tab flag, then replaces or extends the shared patients list
 * that the adapter displays. The search text and tab flag are kept in UserUtils, so
 * pull-to-refresh and load-more repeat the last search on the current tab. A tap on a row returns
 * that patient's fields as intent extras under result code 3 and closes the screen.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;
import com.hr.deanoffice.net.request.DiagnoseListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.workstation.adapter.WaitingPatientAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class CMChoiceOutpatientPatientActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {


    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.search_ET)
    ClearEditText mSearchET;
    @BindView(R.id.search_btn)
    TextView mSearchBtn;
    @BindView(R.id.wait_line)
    View mWaitLine;
    @BindView(R.id.wait)
    TextView mWait;
    @BindView(R.id.finish_line)
    View mFinishLine;
    @BindView(R.id.finish)
    TextView mFinish;
    @BindView(R.id.swip)
    XRefreshView swip;
    @BindView(R.id.fl_back)
    FrameLayout mFlBack;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv)
    ImageView mIv;
    /**
     * Backing list shared with the adapter. loadPatients clears or extends it in place, so the
     * adapter is notified after each change rather than given a new list.
     */
    List<WSWaitingDiagnoseBean> patients = new ArrayList<>();
    private WaitingPatientAdapter adapter;

    /**
     * One-based page counter. It is reset to 1 on each refresh and advanced by onLoadMore before
     * the request is sent.
     */
    private int page = 1;
    /**
     * Rows asked for per page. A reply shorter than this marks the last page.
     */
    private int pageSize = 50;

    @Override
    protected int getLayoutId() {
        return R.layout.act_choice_outpatient_patient;
    }

    public void onProgress(double progress, int delayMillis) {

    }

    /**
     * Requests one page of patients. isdiagnosepat is the tab flag, 0 for the wait tab and 1 for
     * the finish tab, sent as "ynsee". With refresh true it starts from page 1 and replaces the
     * list; with false it appends the page the caller already chose.
     */
    public void loadPatients(final BaseActivity context, final int isdiagnosepat, String name, final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // Hashtable rejects null values, so name and the values from UserUtils must be non-null,
        // or put throws before any request is made.
        Map<String, Object> params = new Hashtable<>();
        params.put("empJobNo", UserUtils.getEmpJobNo());
        params.put("deptCode", UserUtils.getDeptCode());
        params.put("search", name);
        params.put("ynsee", isdiagnosepat);
        params.put("page", page);
        params.put("rows", pageSize);
        new DiagnoseListRequest(context, params).execute(new Action1<List<WSWaitingDiagnoseBean>>() {
            @Override
            public void call(List<WSWaitingDiagnoseBean> wsWaitingDiagnoseBeans) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                // Both indicators are stopped whatever kind of load this was, so neither the
                // header nor the footer spinner stays on.
                swip.stopRefresh();
                swip.stopLoadMore();
                if (refresh) {
                    patients.clear();
                    // A fresh first page may have more pages behind it, so load-more is re-enabled
                    // here and only turned off again by the size check below.
                    swip.setPullLoadEnable(true);

                }
                // With pageSize 50, a reply of 30 rows means there is no further page, so pulling
                // up stops asking. A reply of exactly 50 leaves load-more on even if the next page
                // turns out empty.
                if (wsWaitingDiagnoseBeans.size() < pageSize) {
                    swip.setPullLoadEnable(false);
                }
                patients.addAll(wsWaitingDiagnoseBeans);
                adapter.notifyDataSetChanged();
                // The empty-state view is shown only when no rows are held after the merge.
                if (patients.size() > 0) {
                    mFlBack.setVisibility(View.GONE);
                } else {
                    mFlBack.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    protected void init() {

        titleText.setText("选择门诊患者");
        mSearchET.setCursorVisible(false);
        mSearchET.setHint("搜索门诊患者");
        // Clears the stored search and selects the wait tab state, so later refreshes and paging
        // match the unfiltered wait-tab load made on the next line.
        UserUtils.setSearchText("");
        UserUtils.setDiagnoseState(0);
        loadPatients(context, 0, "", true);
        adapter = new WaitingPatientAdapter(context, patients);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes the same patients list the adapter renders, so it maps straight to
                // the tapped bean.
                String nameVal = patients.get(pos).getName();
                String sexVal = patients.get(pos).getSex();
                String medical = patients.get(pos).getMedicalrecordid();
                String patientVal = patients.get(pos).getClinicNo();
                String ageVal = patients.get(pos).getAge();
                Intent intent = new Intent();
                intent.putExtra("name", nameVal);
                intent.putExtra("age",ageVal);
                intent.putExtra("sex",sexVal);
                intent.putExtra("patient", patientVal);
                intent.putExtra("medical", medical);
                // The caller tells this result apart by code 3 and reads the keys name, age, sex,
                // patient and medical.
                setResult(3, intent);
                finish();
            }
        });
        mSearchET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cursor stays hidden until the first touch. Returning false leaves the touch
                // to the edit text, so it still takes focus as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mSearchET.setCursorVisible(true);
                }
                return false;
            }
        });
        mSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query. Other actions return false so
                // the edit text handles them itself.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String etSearch = mSearchET.getText().toString().trim();
                    // Storing the trimmed text lets later refreshes and load-more calls reuse this
                    // search.
                    UserUtils.setSearchText(etSearch);
                    int isdiagnosepat = UserUtils.getDiagnoseState();
                    loadPatients(context, isdiagnosepat, etSearch, true);
                    return true;
                }
                return false;
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String etSearch = mSearchET.getText().toString().trim();
                UserUtils.setSearchText(etSearch);
                int isdiagnosepat = UserUtils.getDiagnoseState();
                loadPatients(context, isdiagnosepat, etSearch, true);
            }
        });
        swip.setXRefreshViewListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Pull-down reloads page 1 of the current tab with the stored search, replacing the list.
     */
    @Override
    public void onRefresh(boolean isPullDown) {
        page = 1;
        String search = UserUtils.getSearchText();
        int isdiagnosepat = UserUtils.getDiagnoseState();
        loadPatients(context, isdiagnosepat, search, true);
    }

    @Override
    public void onLoadMore(boolean isSilence) {

        String search = UserUtils.getSearchText();
        int isdiagnosepat = UserUtils.getDiagnoseState();
        // The counter moves forward before the call and refresh is false, so the reply is appended
        // after the rows already shown.
        page += 1;
        loadPatients(context, isdiagnosepat, search, false);
    }

    public void onLoadFinished() {

    }

    @OnClick({R.id.img_return, R.id.wait, R.id.finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.wait:
                // Selecting a tab swaps the underline and colors between the two labels and stores
                // the tab flag for later refreshes. It then reloads page 1 with the current
                // search.
                mWaitLine.setVisibility(View.VISIBLE);
                mFinishLine.setVisibility(View.INVISIBLE);
                mWait.setBackgroundColor(Color.parseColor("#ffffff"));
                mWait.setTextColor(Color.parseColor("#017571"));
                mFinish.setBackgroundColor(Color.parseColor("#FFEDEDED"));
                mFinish.setTextColor(Color.parseColor("#666666"));
                UserUtils.setDiagnoseState(0);
                String search = UserUtils.getSearchText();
                loadPatients(context, 0, search, true);
                break;
            case R.id.finish:
                // Mirror of the wait case with flag 1; the finish label takes the selected look
                // and the wait label the grey one.
                mWaitLine.setVisibility(View.INVISIBLE);
                mFinishLine.setVisibility(View.VISIBLE);
                mWait.setBackgroundColor(Color.parseColor("#FFEDEDED"));
                mWait.setTextColor(Color.parseColor("#666666"));
                mFinish.setBackgroundColor(Color.parseColor("#ffffff"));
                mFinish.setTextColor(Color.parseColor("#017571"));
                UserUtils.setDiagnoseState(1);
                String search1 = UserUtils.getSearchText();
                loadPatients(context, 1, search1, true);
                break;
            default:
                break;
        }
    }
}
