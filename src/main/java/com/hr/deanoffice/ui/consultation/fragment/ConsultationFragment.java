/*
 * Lists consultations page by page, with pull-to-refresh, load-more and a retry on network error.
 * Every path ends in loadData, which builds the request from the job number and the page,
 * pageSize, query and type fields. A request for page 1 empties the list first, while later pages
 * append to it. The callback's second string value decides whether to show rows, an empty state or
 * the network-error state. The public setters and resetPage change what the next loadData call
 * requests.
 */
package com.hr.deanoffice.ui.consultation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ConsultationModel;
import com.hr.deanoffice.bean.LiMap;
import com.hr.deanoffice.net.request.consultation.ConsultationListRequest;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnLoadMoreListener;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshListener;
import com.hr.deanoffice.ui.consultation.activity.ConsultationActivity;
import com.hr.deanoffice.ui.consultation.activity.ConsultationApplyActivity;
import com.hr.deanoffice.ui.consultation.adapter.ConsultationAdapter;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;

import rx.functions.Action2;

public class ConsultationFragment extends BaseFragment {
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.fl_loading)
    LoadingFrameLayout flLoading;

    private ConsultationAdapter adapter;
    private ArrayList<ConsultationModel> items;
    /**
     * Cast in initView: the fragment only works inside ConsultationActivity, and any other host
     * fails there with a ClassCastException.
     */
    private ConsultationActivity activity;

    private String type;
    private int page = 1;
    private int pageSize = 20;
    private String query = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consultation;
    }

    private void reloadFromFirstPage() {
        page = 1;
        loadData();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        activity = (ConsultationActivity) getActivity();

        items = new ArrayList<>();

        Bundle bundle = getArguments();

        // Without arguments, type stays null and is sent as the number parameter, and the switch
        // button keeps the visibility the layout gives it.
        if (bundle != null) {
            type = bundle.getString("type");

            tvSwitch.setVisibility(View.VISIBLE);
        }

        ry.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The adapter is given the same list object, so the clears and additions in loadData
        // appear once notifyDataSetChanged runs.
        adapter = new ConsultationAdapter(activity, items, type);
        ry.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // Refresh gestures after the activity is destroyed are ignored, so no request
                // starts for a dead screen.
                if (activity.isDestroyed()) {
                    return;
                }

                // Finishing is requested before loading starts, so the indicator does not wait for
                // the response.
                refresh.finishRefresh(1000);

                reloadFromFirstPage();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                if (activity.isDestroyed()) {
                    return;
                }

                refresh.finishLoadMore(1000);

                // The page advances before the request and is set back to 1 only by a refresh, a
                // retry or resetPage.
                page += 1;

                loadData();
            }
        });

        //如果网络加载失败，重试
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.isDestroyed()) {
                    return;
                }
                reloadFromFirstPage();
            }
        });
    }

    public void loadData() {
        if (flLoading != null) {
            flLoading.setNetErrorVisible(false);
        }

        // Emptying the list before the request makes the old rows disappear at once. The callback
        // clears the list again for page 1 before adding the new rows.
        if (page == 1) {
            if (items == null) {
                items = new ArrayList<>();
            }

            items.clear();

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        LiMap map = new LiMap();
        map.put("jobNo", UserUtils.getEmpJobNo());
        map.put("page", page);
        map.put("rows", pageSize);
        map.put("query", query);
        map.put("number", type);

        new ConsultationListRequest(activity, map).execute(new Action2<ArrayList<ConsultationModel>, String>() {
            @Override
            public void call(ArrayList<ConsultationModel> result, String total) {
                // A response that arrives for a closing activity is dropped without touching any
                // view.
                if (activity.isFinishing()) {
                    return;
                }

                // The second value acts as a status. "0" applies the result, and "1" leaves the
                // list as it is and only updates the empty state. Anything else, null included,
                // shows the network error.
                if (TextUtils.equals(total, "0")) {
                    if (result == null) {
                        return;
                    }

                    if (page == 1) {
                        items.clear();
                    }

                    items.addAll(result);

                    adapter.notifyDataSetChanged();

                    // The check is on the whole list, so an empty later page keeps the earlier
                    // rows visible.
                    if (items.size() > 0) {
                        showEmptyState(false);
                    } else {
                        showEmptyState(true);
                    }
                } else if (TextUtils.equals(total, "1")) {
                    showEmptyState(items.isEmpty());
                } else {
                    showNetError(true);
                }
            }
        });
    }

    /**
     * Only resets the counter; the next loadData call then clears the list and requests page 1.
     */
    public void resetPage() {
        page = 1;
    }

    /**
     * Shows either the loading frame or the list, never both. It does nothing once unbind has set
     * flLoading to null.
     */
    public void showEmptyState(boolean show) {
        if (flLoading != null) {
            flLoading.setDataEmptyVisible(show);

            flLoading.setVisibility(show ? View.VISIBLE : View.GONE);
            ry.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    public void showNetError(boolean show) {
        if (flLoading != null) {
            flLoading.setNetErrorVisible(show);

            flLoading.setVisibility(show ? View.VISIBLE : View.GONE);
            ry.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Reassigning the field leaves the value already handed to the adapter unchanged; it only
     * changes the number parameter of later requests.
     */
    public void setType(String type) {
        this.type = type;
    }

    @OnClick(R.id.tv_switch)
    public void onViewClicked() {
        if (activity != null) {
            Intent dispatch = new Intent(activity, ConsultationApplyActivity.class);

            startActivity(dispatch);
        }
    }
}
