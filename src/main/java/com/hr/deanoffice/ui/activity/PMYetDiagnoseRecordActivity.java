/*
 * Lists the consultation history of one case, whose number comes from the serialized "gister"
 * extra, with keyword search and paging. A submitted keyword is saved through
 * UserUtils.saveKeyword before loading. Refresh and load-more read it back with
 * UserUtils.getKeyword, so paging follows the last submitted search, and init resets the saved
 * keyword to empty. loadData asks CheckHistoryRequest for 50 rows per page, and its callback
 * replaces or extends recordList, which the adapter shares. Tapping a row opens
 * PMYetDiagnoseRecordParticularsActivity with that record under "gisterr".
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.PMConsultationPatientBean;
import com.hr.deanoffice.bean.WSCheckHistoryConsultationBean;
import com.hr.deanoffice.net.request.CheckHistoryRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.workstation.adapter.AppointmentRecordAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 已诊患者会诊记录列表
 */
public class PMYetDiagnoseRecordActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {


    @BindView(R.id.mTv_title)
    TextView mTv_title;
    @BindView(R.id.bow_search_cet)
    ClearEditText mSearchET;
    @BindView(R.id.bow_search_btn)
    TextView mSearchBtn;
    @BindView(R.id.swip)
    XRefreshView swip;
    @BindView(R.id.mFlBack)
    FrameLayout mFlBack;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private AppointmentRecordAdapter consultationAdapter;

    /**
     * Taken from the launching intent in init; it is sent as "" when null or empty.
     */
    private String caseNo;//病例号
    /**
     * A 1-based page index, reset to 1 on refresh and incremented on load-more.
     */
    int pageNo = 1;


    /**
     * Shared with the adapter, so it is only changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<WSCheckHistoryConsultationBean> recordList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_diagnosis_consultation2;
    }

    /**
     * isRefresh selects replacing versus appending, and keyword is sent as "search"; callers pass
     * the value also saved in UserUtils so later pages use the same query.
     */
    public void loadData(final boolean isRefresh, boolean isShowProgress, String keyword) {
        if (isRefresh) {
            pageNo = 1;
        }
        Map<String, Object> mapParam = new Hashtable<>();

        // Hashtable rejects null values with a NullPointerException, so a missing case number is
        // sent as an empty string instead of null.
        if (caseNo != null && caseNo.length() > 0) {
            mapParam.put("caseNo", caseNo);
        } else {
            mapParam.put("caseNo", "");
        }

        mapParam.put("search", keyword);
        mapParam.put("page", pageNo);
        mapParam.put("rows", 50);
        new CheckHistoryRequest(this.context, mapParam).execute(new Action1<List<WSCheckHistoryConsultationBean>>() {
            @Override
            public void call(List<WSCheckHistoryConsultationBean> caseHistoryBMedicalBeans) {
                // Refresh re-enables load-more first, and the size check below may turn it off
                // again, so this order must be kept.
                if (isRefresh) {
                    recordList.clear();
                    swip.setPullLoadEnable(true);
                    swip.stopRefresh();// 刷新停止
                } else {
                    swip.stopLoadMore();
                }

                // A short page means there is no more data: 50 rows leaves load-more on, and 12
                // rows turns it off.
                if (caseHistoryBMedicalBeans.size() < 50) {//加rows = 50，上拉加载判断条件
                    swip.setPullLoadEnable(false);
                }
                recordList.addAll(caseHistoryBMedicalBeans);
                consultationAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Uses the saved keyword rather than the box's current text, so an unsubmitted edit does not
     * change the refreshed results.
     */
    @Override
    public void onRefresh(boolean isPullDown) {
        String keyword = UserUtils.getKeyword();
        pageNo = 1;//初始化页号
        loadData(true, false, keyword);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onHeaderMove(double v, int i) {

    }

    @Override
    public void onLoadMore(boolean isSilence) {
        String keyword = UserUtils.getKeyword();
        // Moves to the next page (1 → 2), whose rows loadData(false) appends.
        pageNo++;
        loadData(false, false, keyword);
    }

    @Override
    protected void init() {
        mTv_title.setText("已诊患者会诊记录");
        // The cursor stays hidden until the field is touched; the touch listener below reveals it.
        mSearchET.setCursorVisible(false);
        mSearchET.setHint("会诊科室、会诊专家");
        // Clears the keyword saved through UserUtils so refresh and load-more start unfiltered,
        // matching the empty first request.
        UserUtils.saveKeyword("");
        // The "gister" extra is required; without it, getCaseNo throws a NullPointerException.
        PMConsultationPatientBean consultationGisterPatients = (PMConsultationPatientBean) getIntent().getSerializableExtra("gister");
        caseNo = consultationGisterPatients.getCaseNo();
        loadData(true, false, "");
        consultationAdapter = new AppointmentRecordAdapter(PMYetDiagnoseRecordActivity.this.context, recordList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(consultationAdapter);
        consultationAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, PMYetDiagnoseRecordParticularsActivity.class);
                intent.putExtra("gisterr", recordList.get(position));
                startActivity(intent);
            }
        });


        mSearchET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mSearchET.setCursorVisible(true);
                }
                // Returning false lets the EditText still handle the touch, so focus and the
                // keyboard work normally.
                return false;
            }
        });


        //软键盘 搜索监听
        mSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行“搜索”相应的操作

                    //全局保存查询数据
                    String keyword = mSearchET.getText().toString().trim();
                    // Saved before loading so that refresh and load-more repeat this search.
                    UserUtils.saveKeyword(keyword);
                    loadData(true, false, keyword);

                    return true;
                }
                return false;
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全局保存查询数据
                String keyword = mSearchET.getText().toString().trim();
                UserUtils.saveKeyword(keyword);
                loadData(true, false, keyword);
            }
        });
        swip.setXRefreshViewListener(this);
    }

    //点击事件调用
    @OnClick({R.id.back_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }

}
