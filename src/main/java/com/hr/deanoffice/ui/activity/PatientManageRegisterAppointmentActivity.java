/*
 * Shows a paged, searchable list of registration appointments for the current date. init sets up
 * the list and the search box and requests page 1; every later request goes through
 * loadAppointments, which sends currentDate, pageIndex, pageSize and keyword. Pull to refresh
 * resets to page 1, pull up advances pageIndex, and a search replaces keyword and restarts from
 * page 1. Successful pages are merged into the shared appointments list that the adapter displays.
 * Failures stop the refresh indicators and undo a load-more page step. Tapping a row opens the
 * details screen for that appointment.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.RegisterAppointmentBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.network.request.AppointmentListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.RegisterAppointmentAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 挂号预约
 */
public class PatientManageRegisterAppointmentActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.swip)
    XRefreshView swip;
    @BindView(R.id.Fl_back)
    FrameLayout mFlBack;
    @BindView(R.id.consultingRoomRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.clearSearch)
    ClearEditText mClearSearch;
    @BindView(R.id.searchText)
    TextView mSearchText;

    private RegisterAppointmentAdapter adapter;
    /**
     * Pages are numbered from 1. onLoadMore raises this before its request, and
     * onAppointmentsFailed lowers it again after a failed load-more.
     */
    int pageIndex = 1;
    /**
     * Any page shorter than this is treated as the last one.
     */
    int pageSize = 50;
    /**
     * The one list the adapter displays. It is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the current rows.
     */
    private ArrayList<RegisterAppointmentBean> appointments;
    /**
     * Read once in init, so every request, including later refreshes, asks for the same date.
     */
    private String currentDate;
    /**
     * Stays empty until a search is made, so the first request carries no filter text.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_manage_register_appointment;
    }

    @Override
    protected void init() {
        currentDate = UserUtils.getCurrentDate();
        // The cursor stays hidden until the search box is first touched.
        mClearSearch.setCursorVisible(false);
        appointments = new ArrayList<>();
        mClearSearch.setHint("患者姓名、预约号、科室、医生姓名");
        loadAppointments(true, false);

        adapter = new RegisterAppointmentAdapter(context, appointments);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RegisterAppointmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, RegisterAppointmentParticularsActivity.class);
                // The tapped appointment comes from the same list the adapter shows, so the
                // position indexes match.
                intent.putExtra("gister", appointments.get(position));
                startActivity(intent);
            }
        });

        mClearSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mClearSearch.setCursorVisible(true);
                }
                // Returning false lets the edit text still handle the touch itself, so focus and
                // the keyboard keep working.
                return false;
            }
        });
        mClearSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mClearSearch.getText().toString().trim();
                    // Clearing and notifying before the request empties the screen at once.
                    // pageIndex goes back to 1 so the new keyword starts from its first page.
                    appointments.clear();
                    adapter.notifyDataSetChanged();
                    pageIndex = 1;
                    loadAppointments(true, false);
                    // Only the search action is consumed; any other editor action falls through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });

        mSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyword = mClearSearch.getText().toString().trim();
                appointments.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                loadAppointments(true, false);
            }
        });

        swip.setXRefreshViewListener(this);
    }

    /**
     * isRefresh decides two things: whether a successful page replaces the list or is appended,
     * and whether a failure keeps or undoes the page step. isOptimizeLoading is passed at every
     * call but not read here.
     */
    public void loadAppointments(boolean isRefresh, boolean isOptimizeLoading) {
        new AppointmentListRequest(context, currentDate, pageIndex, pageSize, keyword) {
            @Override
            public void onSuccess(String result, String message) {
                super.onSuccess(result, message);
                try {
                    JSONObject object = new JSONObject(result);
                    // Only a resCode of "success" reaches the callback. Any other reply, or
                    // unparsable JSON, leaves the list as it was and stops the refresh indicators.
                    if (object.optString("resCode").equals("success")) {
                        ArrayList<RegisterAppointmentBean> appointmentBeans = JsonUtils.fromJson(object.optString("rows"), new TypeToken<ArrayList<RegisterAppointmentBean>>() {
                        }.getType());
                        callback.call(appointmentBeans);
                    } else {
                        onAppointmentsFailed(isRefresh);
                        ToastUtils.show("网络异常，请稍后再试。");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the screen was closed while the request ran, nothing more is touched on
                    // this branch.
                    if (isDestroyed()) {
                        return;
                    }
                    onAppointmentsFailed(isRefresh);
                    ToastUtils.show("网络异常，请稍后再试。");
                }
            }

            @Override
            public void onError(RequestError error) {
                super.onError(error);
                ToastUtils.show("网络异常，请稍后再试。");
                // On a request error the empty-state view is shown even if rows are already
                // listed.
                mFlBack.setVisibility(View.VISIBLE);
                onAppointmentsFailed(isRefresh);
            }
        }.execute(new Action1<ArrayList<RegisterAppointmentBean>>() {
            @Override
            public void call(ArrayList<RegisterAppointmentBean> appointment) {
                // Both indicators are stopped, whichever gesture started the request.
                swip.stopRefresh();
                swip.stopLoadMore();

                // The empty view follows the page just received, so an empty load-more page also
                // shows it.
                if (appointment.size() == 0) {
                    mFlBack.setVisibility(View.VISIBLE);
                } else {
                    mFlBack.setVisibility(View.GONE);
                }

                // A refresh clears the old rows and reopens load-more. The short-page check runs
                // after this, so a first page of 30 rows with pageSize 50 leaves load-more off.
                if (isRefresh) {
                    appointments.clear();
                    swip.setPullLoadEnable(true);
                }
                if (appointment.size() < pageSize) {
                    swip.setPullLoadEnable(false);
                }

                appointments.addAll(appointment);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        pageIndex = 1;
        loadAppointments(true, false);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        pageIndex++;
        loadAppointments(false, false);
    }

    private void onAppointmentsFailed(boolean isRefresh) {
        swip.stopRefresh();
        swip.stopLoadMore();
        if (!isRefresh) {
            // A failed load-more steps back so the next pull-up asks for the same page again. For
            // example, pageIndex 3 set by onLoadMore becomes 2, and the retry raises it to 3 once
            // more.
            pageIndex--;
        }
    }

    /**
     * Required by the listener interface; left empty so header movement triggers nothing.
     */
    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    /**
     * The no-argument refresh is ignored; only onRefresh(boolean) reloads the list.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields and the back-click binding from this
        // activity after super.onCreate has run.
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);
    }


    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
