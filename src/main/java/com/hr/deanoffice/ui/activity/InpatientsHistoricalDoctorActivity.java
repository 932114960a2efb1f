/*
 * Lists the historical orders of one inpatient, identified by the "inpatientNo" Intent extra.
 * initView sets up the title bar, list and adapter, then starts ResidentDoctorLoader. Its result
 * callback fills doctorList and filteredDoctorList with the same beans and notifies the adapter.
 * finishRefreshing then stops the XRefreshView and swaps between the list and the back icon. A
 * pull-down refresh reruns initView in full, so lists, adapter and listener are rebuilt and the
 * load repeats.
 */
package com.hr.deanoffice.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.hr.deanoffice.net.request.ResidentDoctorLoader;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.InpatientsHistoricalDoctorAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;

import java.util.ArrayList;

import rx.functions.Action1;

public class InpatientsHistoricalDoctorActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.xr)
    XRefreshView xr;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * The list the adapter renders; it is filled only by the loader's result callback.
     */
    private ArrayList<ResidentWorkstationBean> doctorList;
    private InpatientsHistoricalDoctorAdapter doctorAdapter;
    @BindView(R.id.bow_search_qr_iv)
    ImageView bow_search_qr_iv;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    private String inpatientNo;
    /**
     * Holds the same bean objects as doctorList after each load.
     */
    private ArrayList<ResidentWorkstationBean> filteredDoctorList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inpatients_historical_doctor;
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        bow_search_qr_iv.setVisibility(View.VISIBLE);
        doctorList = new ArrayList<>();
        filteredDoctorList = new ArrayList<>();
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);
        tvTitle.setText("历史医嘱");
        bowSearchCet.setHint("住院流水号");
        inpatientNo = getIntent().getStringExtra("inpatientNo");
        xr.setXRefreshViewListener(this);
        // Load-more is disabled, leaving pull-down refresh as the only gesture handled.
        xr.setPullLoadEnable(false);
        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        doctorAdapter = new InpatientsHistoricalDoctorAdapter(context, doctorList);
        ry.setAdapter(doctorAdapter);
        loadDoctorData();
    }

    private void loadDoctorData() {
        // Without an inpatient number no request is made, and the lists stay as initView left
        // them, empty.
        if (TextUtils.isEmpty(inpatientNo)) {
            return;
        }
        new ResidentDoctorLoader(context, 1, inpatientNo, (Action1) o -> {
            int requestCode = (int) o;
            if (requestCode == 1) {
                if (xr == null) return;
                finishRefreshing();
            }
        }).execute((Action1<ArrayList<ResidentWorkstationBean>>) o -> {
            doctorList.clear();
            filteredDoctorList.clear();
            if (o != null && o.size() > 0) {
                // Each returned bean is reset to type 0 and collapsed before both lists take it.
                for (ResidentWorkstationBean workstationBean : o) {
                    workstationBean.setType(0);
                    workstationBean.setExpand(false);
                }
                doctorList.addAll(o);
                filteredDoctorList.addAll(o);
            }
            doctorAdapter.notifyDataSetChanged();
            if (xr == null) return;
            finishRefreshing();
        });
    }

    private void finishRefreshing() {
        xr.stopRefresh();
        xr.stopLoadMore();
        // A non-empty list shows the refresh view and hides the back icon; an empty one hides the
        // list and shows the back icon instead.
        if (doctorList.size() > 0) {
            xr.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            xr.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Skipped when the window's soft input mode is STATE_HIDDEN or nothing has focus, since
        // then there is no focused window token to hide from. HIDE_NOT_ALWAYS leaves a keyboard
        // that was forced open.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The boolean refresh callback reruns initView, which rebuilds the lists and adapter before
     * loading again.
     */
    @Override
    public void onRefresh(boolean isPullDown) {
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSoftKeyboard();
    }

    @Override
    public void onLoadMore(boolean isSilence) {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    public void onRefresh() {

    }


    @OnClick({R.id.iv_back, R.id.bow_search_enter_rl, R.id.bow_search_qr_iv})
    public void onViewClicked(View view) {
        // iv_back closes the screen, and the QR icon only shows the no_more_data message.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bow_search_qr_iv:
                ToastUtils.show(context.getResources().getString(R.string.no_more_data));
                break;
        }
    }

}
