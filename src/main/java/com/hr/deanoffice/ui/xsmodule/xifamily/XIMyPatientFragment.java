/*
 * Shows the user's patients in a pull-to-refresh, paged list and opens a follow-visit screen for
 * the tapped patient. loadPatients sends the search text, user code, page and page size through
 * PatientListRequest, and its callback either replaces the list (refresh) or appends to it
 * (load-more), then shows exactly one of list, empty or error view. page and searchText are shared
 * state: refresh, retry, search, the refresh event and onResume all load page 1, while load-more
 * increments page before requesting. The host must be an XIFamilyDoctorActivity, cast in onAttach
 * and passed to every load.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.bean.XIMyPatientListBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.utils.UserUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action2;

public class XIMyPatientFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.xi_my_patient_fragment;
    }


    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ry)
    RecyclerView ry;

    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;


    @BindView(R.id.tv_error)
    TextView tvError;


    private XIMyPatientAdapter adapter;
    private XIFamilyDoctorActivity activity;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<XIMyPatientListBean> patients = new ArrayList<>();


    /**
     * 1-based page number sent as "page"; load-more raises it by one, and every refresh puts it
     * back to 1.
     */
    private int page = 1;
    /**
     * Sent as "rows" with every request, including load-more pages.
     */
    private int pageSize = 50;


    /**
     * Sent as "search" with every request, pull-to-refresh and load-more included, so later pages
     * stay filtered until clearSearch empties it.
     */
    private String searchText = "";

    private int retryLimit = 3;

    /**
     * Each of these three helpers sets all four views, so afterwards exactly one of list, empty
     * image or error text is visible; the null checks cover a response arriving after the views
     * were unbound.
     */
    private void showList() {
        if (fl != null)
            fl.setVisibility(View.GONE);
        if (ivEmpty != null)
            ivEmpty.setVisibility(View.GONE);
        if (tvError != null)
            tvError.setVisibility(View.GONE);
        if (ry != null)
            ry.setVisibility(View.VISIBLE);

    }

    private void showEmpty() {
        if (fl != null)
            fl.setVisibility(View.VISIBLE);
        if (ivEmpty != null)
            ivEmpty.setVisibility(View.VISIBLE);
        if (tvError != null)
            tvError.setVisibility(View.GONE);
        if (ry != null)
            ry.setVisibility(View.GONE);
    }

    private void showError() {
        if (fl != null)
            fl.setVisibility(View.VISIBLE);
        if (ivEmpty != null)
            ivEmpty.setVisibility(View.GONE);
        if (tvError != null)
            tvError.setVisibility(View.VISIBLE);
        if (ry != null)
            ry.setVisibility(View.GONE);
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator is closed after 1000 ms regardless of when the response returns;
                // the animation and the request are not linked.
                refreshLayout.finishRefresh(1000);
                page = 1;
                loadPatients(activity, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // page is advanced before the request, so an empty response still leaves it
                // advanced until the next refresh resets it.
                page++;
                loadPatients(activity, false);
            }
        });

        // Uses the activity stored in onAttach as the context for inflating rows and for the
        // layout manager.
        adapter = new XIMyPatientAdapter(activity, patients);
        ry.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        ry.setAdapter(adapter);

        adapter.setOnItemClickListener(new XIMyPatientAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int posistion) {
                Intent intent = new Intent(activity, XIFollowVisitServiceActivity.class);
                // The tapped bean is passed whole under this key, so XIMyPatientListBean must be
                // Serializable or this cast throws.
                intent.putExtra("xn_medicine_send_one", (Serializable) patients.get(posistion));
                startActivity(intent);
            }
        });
    }

    /**
     * With refresh true it requests page 1 and replaces the list; with false it requests the
     * current page and appends. The activity argument is only used to send the request; the
     * callback checks the fragment's own activity field.
     */
    public void loadPatients(final BaseActivity activity, final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        HashMap<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("hospitalId", "1");
        parameterMap.put("search", searchText);
        parameterMap.put("emplCode", UserUtils.getUserCode());
        parameterMap.put("page", page);
        parameterMap.put("rows", pageSize);
        new PatientListRequest(activity, parameterMap).execute(new Action2<List<XIMyPatientListBean>, String>() {
            @Override
            public void call(List<XIMyPatientListBean> patients, String status) {
                // The response is dropped while the list or its view is missing (onResume loads
                // again) and once the activity is finishing.
                if (adapter == null || ry == null || XIMyPatientFragment.this.activity.isFinishing()) {
                    return;
                }
                // Status "0" carries data, "1" means nothing to return, anything else is an error.
                // On refresh, "0" with an empty or null list shows the empty view just as "1"
                // does.
                if (TextUtils.equals(status, "0")) {
                    if (refresh) {
                        if (patients != null && patients.size() > 0) {
                            XIMyPatientFragment.this.patients.clear();
                            XIMyPatientFragment.this.patients.addAll(patients);
                            // Turns load-more back on after an earlier
                            // finishLoadMoreWithNoMoreData, since this is a new first page.
                            smart.setNoMoreData(false);
                            adapter.notifyDataSetChanged();
                            // The list was replaced, so the view returns to the first row.
                            ry.scrollToPosition(0);
                            showList();
                        } else {
                            showEmpty();
                        }

                    } else {
                        if (patients != null && patients.size() > 0) {
                            XIMyPatientFragment.this.patients.addAll(patients);
                            adapter.notifyDataSetChanged();
                            showList();
                        } else {
                            // An empty page on load-more marks the end of the data and stops
                            // further load-more until a refresh.
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }

                } else if (TextUtils.equals(status, "1")) {
                    if (refresh) {
                        showEmpty();//空数据
                    } else {
                        smart.finishLoadMoreWithNoMoreData();
                    }


                } else {
                    // Any other status, null included, shows the error text, and tapping it
                    // reloads page 1.
                    showError();
                }
            }
        });
    }


    /**
     * The new text applies to this request and every later one until clearSearch.
     */
    public void search(String searchText) {
        this.searchText = searchText;
        page = 1;
        loadPatients(activity, true);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other activity type.
        this.activity = (XIFamilyDoctorActivity) context;
    }

    @OnClick({R.id.tv_error})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_error:
                // Retry from the error text always starts again at page 1 with the current search
                // text.
                page = 1;
                loadPatients(activity, true);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String message = event.getMessage();
        // Delivered on the main thread; only the "Meeting_Refresh" message reloads page 1, and the
        // message must be non-null because equals is called on it.
        if (message.equals("Meeting_Refresh")) {
            loadPatients(activity, true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1, so the list is replaced and scrolled to
        // the top when data comes back.
        page = 1;
        loadPatients(activity, true);
    }

    /**
     * Only clears the stored text; the caller must start a load to see unfiltered results.
     */
    public void clearSearch() {
        searchText = "";
    }
}
