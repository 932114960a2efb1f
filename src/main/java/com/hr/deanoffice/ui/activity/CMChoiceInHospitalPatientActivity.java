/*
 * Shows a paged, searchable list of in-hospital patients split across three tabs, and returns the
 * patient the user taps to the calling screen. loadPatients is the single path to the server:
 * tabs, the search box, pull-to-refresh and load-more all call it. The tab type and search code
 * are stored in UserUtils so later refreshes and page loads reuse them. Replies fill patientList,
 * which the adapter shows directly, and switch pull-up loading and an empty placeholder on or off.
 * A tap puts the chosen patient's fields into the result intent with code 4 and closes the screen.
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
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.net.request.ResidentListRequest2;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.workstation.adapter.ResidentPatientAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class CMChoiceInHospitalPatientActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.m_searchET)
    ClearEditText mSearchET;
    @BindView(R.id.m_search_btn)
    TextView mSearchBtn;
    /**
     * The three line views underline the active tab. onClick shows one of them and hides the other
     * two.
     */
    @BindView(R.id.m_line)
    View mWaitLine;
    @BindView(R.id.m_wait)
    TextView mWait;
    @BindView(R.id.f_mline)
    View mFinishLine;
    @BindView(R.id.m_finish)
    TextView mFinish;
    @BindView(R.id.b_mline)
    View mLine;
    @BindView(R.id.m_tv)
    TextView mTv;
    @BindView(R.id.swip)
    XRefreshView swip;
    @BindView(R.id.mFlBack)
    FrameLayout mFlBack;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_iv)
    ImageView mIv;
    private ResidentPatientAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is cleared and appended in place and never
     * replaced. Each change must be followed by notifyDataSetChanged.
     */
    private ArrayList<ResidentWorkstationBean> patientList;
    /**
     * 1-based page index sent as "page". It is raised before a load-more request and lowered again
     * if that request reports failure.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page. A reply shorter than this marks the last page.
     */
    private int pageSize = 50;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_hospital_choice_patient;
    }

    /**
     * With isRefresh the page resets to 1 and the reply replaces the list; otherwise the reply is
     * appended. type and searchCode go straight into the request map.
     */
    public void loadPatients(BaseActivity activity, String type, String searchCode, final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("empJobNo", UserUtils.getEmpJobNo());
        map.put("nurseCode", UserUtils.getNurseCode());
        map.put("searchCode", searchCode);
        map.put("page", pageNum);
        map.put("rows", pageSize);
        // This constructor callback receives an Object that is cast to int. Only the value 1 is
        // handled here; any other value does nothing.
        new ResidentListRequest2(CMChoiceInHospitalPatientActivity.this.context, map, new Action1() {
            @Override
            public void call(final Object num) {
                if (isDestroyed()) return;
                if ((int)num==1){
                    if (!isRefresh) {
                        // Undoes the increment from onLoadMore so the next pull retries the same
                        // page. Example: a pull-up raises pageNum to 3, the request reports 1, and
                        // pageNum goes back to 2.
                        pageNum--;
                    }
                    // The spinners are stopped on this path too, so a reported failure does not
                    // leave the refresh or load-more indicator running.
                    swip.stopRefresh();
                    swip.stopLoadMore();
                    if(patientList.size() > 0){
                        mFlBack.setVisibility(View.GONE);
                    }else {
                        mFlBack.setVisibility(View.VISIBLE);
                    }

                }
            }
        })
                .execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
                    @Override
                    public void call(ArrayList<ResidentWorkstationBean> beenList) {
                        // A reply after the screen is closed finds the views unbound and leaves them alone.
                        if (isDestroyed()) return;
                        swip.stopRefresh();
                        swip.stopLoadMore();
                        // A refresh discards the old rows and turns pull-up loading back on,
                        // because an earlier last page may have turned it off.
                        if (isRefresh) {
                            patientList.clear();
                            swip.setPullLoadEnable(true);  //下拉加载允许
                        }
                        //判断加载完了
                        if (beenList.size() < pageSize) {
                            // Example: page 1 returns 50 rows, so pull-up stays on. The next pull
                            // asks for page 2 and gets 12 rows, so the list holds 62 and pull-up
                            // turns off. An empty page turns it off as well.
                            swip.setPullLoadEnable(false);
                        }
                        if (beenList.size() > 0) {
                            patientList.addAll(beenList);
                        }

                        adapter.notifyDataSetChanged();
                        //数据为空则显示空布局
                        if(patientList.size() > 0){
                            mFlBack.setVisibility(View.GONE);
                        }else {
                            mFlBack.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Advances before the request; loadPatients rolls it back if the request reports failure.
        pageNum++;
        // Uses the last stored search code and tab type, so the next page matches the rows already
        // shown.
        String sCode = UserUtils.getSearchCode();
        String type = UserUtils.getPatientType();
        loadPatients(this.context, type, sCode, false);
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // loadPatients also does this when isRefresh is true.
        pageNum = 1;
        String sCode = UserUtils.getSearchCode();
        String type = UserUtils.getPatientType();
        loadPatients(this.context, type, sCode, true);
    }

    /**
     * This method and the no-argument onRefresh below are required by XRefreshViewListener and do
     * nothing here.
     */
    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    protected void init() {
        titleText.setText("选择住院患者");

        // The cursor stays hidden until the search box is first touched.
        mSearchET.setCursorVisible(false);
        mSearchET.setHint("搜索住院患者");

        patientList = new ArrayList<>();
        // Starts on the "BKS" tab with an empty search code. The type is stored first so a later
        // refresh or page load reuses it.
        UserUtils.setPatientType("BKS");
        // The first request goes out before the adapter below is built. Both use the same
        // patientList object.
        loadPatients(context, "BKS", "", true);
        adapter = new ResidentPatientAdapter(context, patientList);
        //数据绑定
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, final int position) {
                // position indexes patientList directly, since it is the adapter's own list.
                String name = patientList.get(position).getPatientName();
                String sex = patientList.get(position).getReportSexName();
                String number = patientList.get(position).getMedicalrecordId();
                String patientNo = patientList.get(position).getInpatientNo();
                // Joining the age to an empty string makes the extra a String, whatever
                // getReportAge returns.
                String mold = "" + patientList.get(position).getReportAge();
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("age", mold);
                intent.putExtra("sex", sex);
                intent.putExtra("patient", patientNo);
                intent.putExtra("medical", number);
                // The caller reads back result code 4 with the extras name, age, sex, patient
                // (inpatient number) and medical (record id).
                CMChoiceInHospitalPatientActivity.this.setResult(4, intent);
                CMChoiceInHospitalPatientActivity.this.finish();
            }
        });
        mSearchET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // 点击搜索框时才显示光标
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mSearchET.setCursorVisible(true);
                }
                // Returning false lets the edit text handle the touch as usual, so focus and the
                // keyboard still work.
                return false;
            }
        });
        mSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // The keyboard's search action works like the search button: it stores the trimmed
                // text and reloads page 1 of the current tab. Returning true consumes the action;
                // other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String sCode = mSearchET.getText().toString().trim();
                    UserUtils.setSearchCode(sCode);
                    String type = UserUtils.getPatientType();
                    loadPatients(context, type, sCode, true);
                    return true;
                }
                return false;
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sCode = mSearchET.getText().toString().trim();
                // Stored so that refreshes, page loads and tab switches keep filtering by this
                // text.
                UserUtils.setSearchCode(sCode);
                String type = UserUtils.getPatientType();
                loadPatients(context, type, sCode, true);
            }
        });
        // Registered last, after the list and adapter are set up.
        swip.setXRefreshViewListener(this);
    }

    @OnClick({R.id.img_return, R.id.m_wait, R.id.m_finish, R.id.m_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            // Each tab highlights itself, greys the other two, stores its type and reloads page 1
            // with the stored search code. Switching tabs therefore keeps the current search
            // filter.
            case R.id.m_wait:
                mWaitLine.setVisibility(View.VISIBLE);
                mFinishLine.setVisibility(View.INVISIBLE);
                mLine.setVisibility(View.INVISIBLE);
                mWait.setBackgroundColor(Color.WHITE);
                mWait.setTextColor(Color.parseColor("#017571"));
                mFinish.setBackgroundColor(Color.parseColor("#FFEDEDED"));
                mFinish.setTextColor(Color.parseColor("#666666"));
                mTv.setBackgroundColor(Color.parseColor("#FFEDEDED"));
                mTv.setTextColor(Color.parseColor("#666666"));
                UserUtils.setPatientType("BKS");
                String nurses = UserUtils.getSearchCode();
                loadPatients(context, "BKS", nurses, true);
                break;
            case R.id.m_finish:
                mWaitLine.setVisibility(View.INVISIBLE);
                mFinishLine.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.INVISIBLE);
                mWait.setBackgroundColor(Color.parseColor("#FFEDEDED"));
                mWait.setTextColor(Color.parseColor("#666666"));
                mFinish.setBackgroundColor(Color.WHITE);
                mFinish.setTextColor(Color.parseColor("#017571"));
                mTv.setBackgroundColor(Color.parseColor("#FFEDEDED"));
                mTv.setTextColor(Color.parseColor("#666666"));
                UserUtils.setPatientType("FG");
                String nurse = UserUtils.getSearchCode();
                loadPatients(context, "FG", nurse, true);
                break;
            case R.id.m_tv:
                mWaitLine.setVisibility(View.INVISIBLE);
                mFinishLine.setVisibility(View.INVISIBLE);
                mLine.setVisibility(View.VISIBLE);
                mWait.setBackgroundColor(Color.parseColor("#FFEDEDED"));
                mWait.setTextColor(Color.parseColor("#666666"));
                mFinish.setBackgroundColor(Color.parseColor("#FFEDEDED"));
                mFinish.setTextColor(Color.parseColor("#666666"));
                mTv.setBackgroundColor(Color.WHITE);
                mTv.setTextColor(Color.parseColor("#017571"));
                UserUtils.setPatientType("SQ");
                String finish = UserUtils.getSearchCode();
                loadPatients(this.context, "SQ", finish, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views once the base creation has run.
        ButterKnife.bind(this);
    }

}
