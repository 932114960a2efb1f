/*
 * Shows one inpatient's header (name, sex, age, record id, tend, pact code, cost) from the first
 * record of a JSON array, then pages that patient's rows from the server into a pull-to-refresh
 * list. The JSON comes from the fragment arguments or from setData/refreshData. fillPatientInfo
 * parses it, sets medicalRecordId and then calls loadData, which sends nothing until that id is
 * set. initViews runs once the fragment has a view and is visible. It builds the list and adapter
 * once per view, and every call redraws the header and reloads the rows. A refresh resets page to
 * 1 and replaces the rows, while load-more moves to the next page and appends.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.RecordListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.InpatientsHistoricalSurgeryListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * @description: 住院手术申请
 */
public class InpatientsSurgeryApplicationFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_yz_name)
    TextView tvYzName;
    @BindView(R.id.tv_yz_sex)
    TextView tvYzSex;
    @BindView(R.id.tv_yz_age)
    TextView tvYzAge;
    @BindView(R.id.tv_yz_num)
    TextView tvYzNum;
    @BindView(R.id.tv_yz_tend)
    TextView tvYzTend;
    @BindView(R.id.tv_yz_pactcode)
    TextView tvYzPactcode;
    @BindView(R.id.tv_yz_moneyNum)
    TextView tvYzMoneyNum;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.xr)
    XRefreshView xr;
    @BindView(R.id.ry)
    RecyclerView ry;


    /**
     * JSON array of patient records, of which only the first element is shown. initViews keeps a
     * value that is already set rather than taking the "json" argument, so JSON given through
     * setData before display wins.
     */
    private String recordJson;
    private ArrayList<ResidentWorkstationBean> patientBeans;
    private BaseActivity baseActivity;
    /**
     * Read from the first parsed record and sent as caseNo. While it is empty, loadData returns
     * before building a request.
     */
    private String medicalRecordId;

    /**
     * The adapter reads this same list, so each change must be followed by notifyDataSetChanged.
     */
    private ArrayList<ResidentWorkstationBean> surgeryList;
    private InpatientsHistoricalSurgeryListAdapter surgeryAdapter;

    /**
     * Keeps initViews from rebuilding the list and adapter on every visibility change.
     * onDestroyView clears it so the next view gets a full setup.
     */
    private boolean initialized = false;

    /**
     * 1-based page number sent to the server. pageSize is both the rows asked for per request and
     * the threshold for enabling load-more.
     */
    private int page = 1;
    private int pageSize = 50;

    private String inpatientNo;

    @Override
    protected int getLayoutId() {
        baseActivity = (BaseActivity) getActivity();
        // A font scale above 1.15 picks the enlarged layout: 1.3 gives the big layout, while 1.0
        // or exactly 1.15 gives the normal one.
        float fontScale = baseActivity.getResources().getConfiguration().fontScale;
        if (fontScale > 1.15f) {
            return R.layout.fragment_inpatients_surgery_application_big;
        } else {
            return R.layout.fragment_inpatients_surgery_application;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Builds only when this page is already the visible one; otherwise setUserVisibleHint
        // calls initViews later.
        if (getUserVisibleHint()) {
            initViews();
        }
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // The page advances before the load so the request asks for the next page, and
        // loadData(false) appends instead of clearing.
        page += 1;
        loadData(false);
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Back to the first page. loadData(true) clears the old rows only when the reply arrives,
        // so the list stays filled while loading.
        page = 1;
        loadData(true);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    private void loadData(final boolean refresh) {
        // The toast does not end the method; only an empty medicalRecordId stops the request.
        if (!NetworkUtils.isNetworkAvailable(baseActivity)) {
            ToastUtils.show(baseActivity.getResources().getString(R.string.no_patient_info));
        }
        if (TextUtils.isEmpty(medicalRecordId)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("caseNo", medicalRecordId);
        map.put("page", page);
        map.put("rows", pageSize);
        map.put("type", 1);

        // When this first callback receives 1, it resets the spinners and the empty view without
        // touching the list.
        new RecordListRequest(baseActivity, 1, map, new Action1() {
            @Override
            public void call(Object result) {
                if (((int) result) == 1) {
                    if (xr == null) return;
                    updateListState();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> memos) {
                // Rows are cleared on reply rather than before the request, so a refresh replaces
                // them in one step.
                if (refresh)
                    surgeryList.clear();
                if (memos != null && memos.size() > 0) {
                    surgeryList.addAll(memos);
                }
                // The adapter is notified before the xr check. xr is null once the bindings are
                // cleared, and then the view updates below are skipped.
                surgeryAdapter.notifyDataSetChanged();
                if (xr == null) return;
                updateListState();
                // A full page enables load-more: 50 returned rows enable it, while 49 rows or a
                // null reply disable it.
                if (memos != null && memos.size() >= pageSize) {
                    xr.setPullLoadEnable(true);
                } else {
                    xr.setPullLoadEnable(false);
                }
            }
        });
    }

    private void initViews() {
        baseActivity = (BaseActivity) getActivity();
        // One-time setup per view; the header fill and reload below run on every call.
        if (!initialized) {
            patientBeans = new ArrayList<>();
            surgeryList = new ArrayList<>();
            Bundle bundle = getArguments();
            if (bundle != null) {
                inpatientNo = bundle.getString("inpatientNo");
                // JSON already given by setData or refreshData is kept in place of the argument.
                if (TextUtils.isEmpty(recordJson)) {
                    recordJson = bundle.getString("json");
                }
            }
            xr.setXRefreshViewListener(this);
            ry.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));
            surgeryAdapter = new InpatientsHistoricalSurgeryListAdapter(baseActivity, surgeryList);
            ry.setAdapter(surgeryAdapter);
        }
        initialized = true;

        fillPatientInfo();
    }



    private void fillPatientInfo() {
        // refreshData can run before initViews has created this list, so it is created here when
        // missing.
        if (patientBeans == null)
            patientBeans = new ArrayList<>();
        patientBeans.clear();
        if (!TextUtils.isEmpty(recordJson)) {
            ArrayList<ResidentWorkstationBean> relations = (ArrayList<ResidentWorkstationBean>) JsonUtils.fromJson(recordJson,
                    new TypeToken<ArrayList<ResidentWorkstationBean>>() {
                    }.getType());
            // Parsing replaces rather than merges, because patientBeans was cleared above.
            patientBeans.addAll(relations);
        }

        if (patientBeans != null && patientBeans.size() > 0) {
            ResidentWorkstationBean curBean = patientBeans.get(0);
            if (curBean != null) {
                String name = curBean.getPatientName();
                String gender = curBean.getReportSexName();
                int age = curBean.getReportAge();
                String ageunit = curBean.getReportAgeunit();
                // Age and unit are joined with no space: age 3 with unit "Y" gives "3Y", and an
                // empty unit gives "3".
                String agevalue = "" + age;
                if (!TextUtils.isEmpty(ageunit)) {
                    agevalue += ageunit;
                }
                medicalRecordId = curBean.getMedicalrecordId();
                double freeCost = curBean.getFreeCost();
                String pactCode = curBean.getPactCode();
                // A null tend becomes a single space, so the contains checks below run on a
                // non-null string and fall through to the "other" colours.
                String tend = curBean.getTend() == null ? " " : curBean.getTend();

                // Null text values are shown as a single space.
                tvYzNum.setText(medicalRecordId == null ? " " : medicalRecordId);
                tvYzName.setText(name == null ? " " : name);
                tvYzSex.setText(gender == null ? " " : gender);
                tvYzAge.setText(agevalue);
                if (TextUtils.isEmpty(pactCode)) {
                    tvYzPactcode.setVisibility(View.GONE);
                } else {
                    // Codes longer than four characters are cut, so "ABCDEF" shows as "ABCD". An
                    // empty code hides the view instead.
                    if (pactCode.length() > 4)
                        pactCode = pactCode.substring(0, 4);
                    tvYzPactcode.setText(pactCode);
                    tvYzPactcode.setVisibility(View.VISIBLE);
                }
                tvYzMoneyNum.setText(String.valueOf(freeCost));
                tvYzTend.setText(tend);
                // The checks run in order and the first match wins, so a tend containing 一 takes
                // the tend_1 colours even if it also contains 特级.
                if (tend.contains("一")) {
                    tvYzTend.setTextColor(baseActivity.getResources().getColor(R.color.tend_1_text));
                    tvYzTend.setBackgroundColor(baseActivity.getResources().getColor(R.color.tend_1_bg));
                } else if (tend.contains("二")) {
                    tvYzTend.setTextColor(baseActivity.getResources().getColor(R.color.tend_2_text));
                    tvYzTend.setBackgroundColor(baseActivity.getResources().getColor(R.color.tend_2_bg));
                } else if (tend.contains("三")) {
                    tvYzTend.setTextColor(baseActivity.getResources().getColor(R.color.tend_3_text));
                    tvYzTend.setBackgroundColor(baseActivity.getResources().getColor(R.color.tend_3_bg));
                } else if (tend.contains("特级")) {
                    tvYzTend.setTextColor(baseActivity.getResources().getColor(R.color.tend_special_text));
                    tvYzTend.setBackgroundColor(baseActivity.getResources().getColor(R.color.tend_special_bg));
                } else {
                    tvYzTend.setTextColor(baseActivity.getResources().getColor(R.color.tend_other_text));
                    tvYzTend.setBackgroundColor(baseActivity.getResources().getColor(R.color.tend_other_bg));
                }
            }
        }

        // Runs even when no record was parsed. loadData then returns early unless a record id from
        // an earlier fill is still set.
        loadData(true);
    }

    /**
     * Only stores the values; they take effect at the next initViews or fillPatientInfo.
     */
    public void setData(String inpatientNo, String json) {
        this.inpatientNo = inpatientNo;
        this.recordJson = json;
    }

    /**
     * Stores the values, then at once redraws the header and reloads the rows, replacing the list.
     */
    public void refreshData(String inpatientNo, String json) {
        setData(inpatientNo, json);
        fillPatientInfo();
    }

    private void updateListState() {
        // Ends both spinners whichever request finished, then shows the list if any rows are held
        // and the ivBack placeholder if not.
        xr.stopRefresh();
        xr.stopLoadMore();
        if (surgeryList.size() > 0) {
            xr.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            xr.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next view run the full setup in initViews again.
        initialized = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() keeps a hint that arrives before the view exists from running initViews
        // against unbound views.
        if (isVisibleToUser && isVisible()) {
            initViews();
        }
    }

}
