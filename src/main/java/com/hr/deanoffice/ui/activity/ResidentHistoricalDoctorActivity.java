/*
 * Lists historical orders for the inpatient number passed in the Intent. initViews sets up the
 * header, the XRefreshView and a RecyclerView whose adapter shares doctorList, then calls
 * loadDoctors. The loader result refills the lists in place. finishRefreshAndUpdateEmpty then
 * stops the refresh indicators and swaps the list for the ivBack image when no items came back. A
 * pull-down refresh reruns initViews, which builds new lists and a new adapter before loading
 * again.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Context;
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
import com.hr.deanoffice.ui.adapter.ResidentHistoricalDoctorAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;

import java.util.ArrayList;

import rx.functions.Action1;

public class ResidentHistoricalDoctorActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.bow_search_qr_iv)
    ImageView bow_search_qr_iv;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;
    @BindView(R.id.xr)
    XRefreshView xr;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ResidentHistoricalDoctorAdapter doctorAdapter;
    /**
     * The adapter is built with this exact list, so loads change it in place and then call
     * notifyDataSetChanged.
     */
    private ArrayList<ResidentWorkstationBean> doctorList;
    private ArrayList<ResidentWorkstationBean> filteredDoctorList;
    private String inpatientNo;


    private void loadDoctors() {
        // With no inpatient number, no request is made, and the refresh indicators and visibility
        // stay as they are.
        if (TextUtils.isEmpty(inpatientNo)) {
            return;
        }

        new ResidentDoctorLoader(context, 1, inpatientNo, new Action1() {
            @Override
            public void call(Object o) {
                // Status 1 only stops refreshing and updates the empty state, leaving the list
                // contents as they were; other values are ignored. The xr check skips view work
                // once unbind has nulled the fields.
                int i = (int) o;
                if (i == 1) {
                    if (xr == null) return;
                    finishRefreshAndUpdateEmpty();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> doctors) {
                doctorList.clear();

                filteredDoctorList.clear();

                if (doctors != null && doctors.size() > 0) {
                    // Each loaded item is reset to type 0 and collapsed before reaching the
                    // adapter, so every row starts in the same display state.
                    for (ResidentWorkstationBean doctor : doctors) {
                        doctor.setType(0);
                        doctor.setExpand(false);
                    }
                    doctorList.addAll(doctors);
                    filteredDoctorList.addAll(doctors);
                }
                // The adapter is notified after both lists are refilled. This happens ahead of the
                // xr guard, so the adapter sees the new contents even when the views are already
                // released.
                doctorAdapter.notifyDataSetChanged();
                if (xr == null) return;
                finishRefreshAndUpdateEmpty();
            }
        });
    }


    @Override
    protected void init() {
        initViews();
    }

    private void initViews() {
        bow_search_qr_iv.setVisibility(View.VISIBLE);
        doctorList = new ArrayList<ResidentWorkstationBean>();
        filteredDoctorList = new ArrayList<ResidentWorkstationBean>();
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);
        tvTitle.setText("历史医嘱");
        bowSearchCet.setHint("住院流水号");
        inpatientNo = getIntent().getStringExtra("inpatientNo");

        xr.setXRefreshViewListener(this);

        // Load-more is turned off, which is why onLoadMore has no body; only a pull-down refresh
        // reloads.
        xr.setPullLoadEnable(false);

        ry.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        doctorAdapter = new ResidentHistoricalDoctorAdapter(context, doctorList);

        ry.setAdapter(doctorAdapter);


        loadDoctors();
    }

    /**
     * Stops both indicators, then picks the view by doctorList size. For example, 3 loaded orders
     * show xr and hide ivBack, while 0 shows ivBack and hides the list.
     */
    private void finishRefreshAndUpdateEmpty() {
        xr.stopRefresh();

        xr.stopLoadMore();

        if (doctorList.size() > 0) {
            xr.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            xr.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.resident_activity_historical_doctor;
    }

    public void hideSoftKeyboard() {

        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The hide is skipped when the soft input mode is already SOFT_INPUT_STATE_HIDDEN, and
        // also when nothing holds focus, because hideSoftInputFromWindow needs a focused view's
        // window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();

        hideSoftKeyboard();
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // A pull-down refresh repeats the whole setup: it creates new lists, sets a new adapter on
        // the RecyclerView and starts a fresh load.
        initViews();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    public void onLoadMore(boolean isSilence) {

    }

    /**
     * ll_back closes the screen, and the QR icon only shows the bt_hint string as a toast.
     */
    @OnClick({R.id.ll_back, R.id.bow_search_enter_rl, R.id.bow_search_qr_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bow_search_enter_rl:
                break;
            case R.id.bow_search_qr_iv:
                ToastUtils.show(context.getResources().getString(R.string.bt_hint));
                break;
        }
    }
}
