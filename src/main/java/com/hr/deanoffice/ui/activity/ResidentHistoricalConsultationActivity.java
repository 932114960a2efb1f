/*
 * Shows a patient's past consultation records in a pull-to-refresh list and lets the user filter
 * them by keyword. Patient details arrive as intent extras. loadConsultations fetches the records
 * for the inpatient number through ResidentConsultationLoader, stamps those details onto each
 * record and fills two lists: allConsultations as the full set and consultationList as what the
 * adapter shows. filterConsultations narrows consultationList from allConsultations, and
 * refreshListState then stops the refresh indicators and switches between the list and the empty
 * image.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.net.request.ResidentConsultationLoader;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.ResidentHistoricalConsultationListAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.common.util.ToastUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class ResidentHistoricalConsultationActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.xr)
    XRefreshView xr;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.bow_search_qr_iv)
    ImageView bow_search_qr_iv;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Backs the adapter directly. Within one initViews cycle it is cleared and refilled in place,
     * so the adapter keeps seeing the same instance.
     */
    private ArrayList<ResidentWorkstationBean> consultationList;
    /**
     * Full result of the last load, left untouched by filtering so that every search starts from
     * all records rather than from the previous search's result.
     */
    private ArrayList<ResidentWorkstationBean> allConsultations;
    private ResidentHistoricalConsultationListAdapter consultationAdapter;
    private String inpatientNo;
    private String patientName;
    private String reportSexName;
    private int reportAge;
    private String reportAgeUnit;
    private String deptName;

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resident_history_consultation;
    }

    @Override
    protected void init() {
        initViews();
    }

    @OnClick({R.id.iv_back_btn, R.id.bow_search_tv, R.id.bow_search_qr_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_btn:
                finish();
                break;
            case R.id.bow_search_tv:
                hideKeyboard(bowSearchCet);
                filterConsultations();
                break;
            case R.id.bow_search_qr_iv:
                // The scan icon is shown but only reports that the feature is not supported.
                ToastUtils.show(context.getResources().getString(R.string.function_not_support));
                break;
        }
    }

    @Override
    public void onRefresh(boolean flag) {
        // 重新初始化界面和会诊列表数据
        initViews();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(boolean flag) {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    /**
     * Runs on start and on every pull-to-refresh. It replaces both lists and the adapter with new
     * ones, rereads the intent extras and starts a fresh load, so any earlier filter is dropped.
     * reportAge is 0 when its extra is absent.
     */
    private void initViews() {
        bow_search_qr_iv.setVisibility(View.VISIBLE);
        consultationList = new ArrayList<>();
        allConsultations = new ArrayList<>();

        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);
        tvTitle.setText("历史会诊记录");
        bowSearchCet.setHint("申请科室、会诊科室、会诊专家");

        inpatientNo = getIntent().getStringExtra("inpatientNo");
        patientName = getIntent().getStringExtra("patientName");
        reportSexName = getIntent().getStringExtra("reportSexName");
        reportAgeUnit = getIntent().getStringExtra("reportAgeunit");
        deptName = getIntent().getStringExtra("deptName");
        reportAge = getIntent().getIntExtra("reportAge", 0);

        xr.setXRefreshViewListener(this);
        // Loading more is switched off, so the whole history comes from a single request.
        xr.setPullLoadEnable(false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        ry.setLayoutManager(mLayoutManager);
        consultationAdapter = new ResidentHistoricalConsultationListAdapter(context, consultationList);
        ry.setAdapter(consultationAdapter);
        loadConsultations();

        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // IME_ACTION_SEARCH is the keyboard's search key. Other actions are
                // left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(bowSearchCet);
                    filterConsultations();
                    return true;
                }
                return false;
            }
        });
    }

    private void loadConsultations() {
        // With no inpatient number nothing is requested and the list stays empty.
        if (TextUtils.isEmpty(inpatientNo)) {
            return;
        }
        new ResidentConsultationLoader(context, 1, inpatientNo, new Action1() {
            @Override
            public void call(Object o) {
                // When the loader reports status 1, only the indicators and the empty view are
                // updated, from the current list, without new data.
                if ((int) o == 1) {
                    // unbind sets xr to null, so a reply that arrives after the views are released
                    // is dropped instead of touching them.
                    if (xr == null) return;
                    refreshListState();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> consultations) {
                // Both lists are cleared even for a null or empty reply, and the screen then shows
                // the empty image.
                consultationList.clear();
                allConsultations.clear();
                if (consultations != null && consultations.size() > 0) {
                    for (ResidentWorkstationBean bean : consultations) {
                        // Each record gets the patient's name, sex, age and department from the
                        // intent extras before it is displayed.
                        bean.setdName(patientName);
                        bean.setReportSexName(reportSexName);
                        bean.setReportAge(reportAge);
                        bean.setReportAgeunit(reportAgeUnit);
                        bean.setDeptName(deptName);
                    }
                    consultationList.addAll(consultations);
                    allConsultations.addAll(consultations);
                }
                consultationAdapter.notifyDataSetChanged();
                if (xr == null) return;
                refreshListState();
            }
        });
    }

    private void filterConsultations() {
        String keyword = bowSearchCet.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            // 关键字为空时，重新加载全部数据
            loadConsultations();
            return;
        }
        ArrayList<ResidentWorkstationBean> filteredList = new ArrayList<>();
        // Matching uses String.contains, so it is case-sensitive and needs one unbroken substring;
        // for example, "card" does not match "Cardiology", but "Card" does.
        for (int i = 0; i < allConsultations.size(); i++) {
            ResidentWorkstationBean bean = allConsultations.get(i);
            if (bean == null) continue;
            String applyDept = bean.getDeptName();
            String consDept = bean.getCnslDeptcd();
            String consSpecial = bean.getCnslDoccd();
            // 模糊搜索申请科室、会诊科室、会诊专家
            if ((applyDept != null && applyDept.contains(keyword)) ||
                (consDept != null && consDept.contains(keyword)) ||
                (consSpecial != null && consSpecial.contains(keyword))) {
                filteredList.add(bean);
            }
        }
        consultationList.clear();
        consultationList.addAll(filteredList);
        consultationAdapter.notifyDataSetChanged();
        refreshListState();
    }

    /**
     * Called after every load and every filter. It stops both indicators, then shows the list when
     * it has entries and the ivBack image when it has none, so that image serves as the empty
     * state.
     */
    private void refreshListState() {
        xr.stopRefresh();
        xr.stopLoadMore();
        if (consultationList.size() > 0) {
            xr.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            xr.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }
}
