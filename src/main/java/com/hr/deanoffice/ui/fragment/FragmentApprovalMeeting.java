/*
 * Shows a paged list of meetings in a RecyclerView inside a pull-to-refresh container. Arguments
 * choose the list type and the starting search text. Pull-down and load-more gestures, plus a
 * "Meeting_Refresh" EventBus message, all go through loadMeetings. It builds a request map from
 * the current page, type and search key and runs a MeetingListTask. The task's result callback
 * merges rows into the shared meetingList, which the adapter renders. onLoadFinished then stops
 * the refresh animations and shows either the list or the empty-state image.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MeetingBean;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.task.MeetingListTask;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.MeetingAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class FragmentApprovalMeeting extends BaseFragment implements XRefreshView.XRefreshViewListener {
    @BindView(R.id.xr)
    XRefreshView refreshView;

    @BindView(R.id.rlv)
    RecyclerView recyclerView;
    @BindView(R.id.fl_back)
    ImageView mFlBack;
    private BaseActivity activity;
    private ArrayList<MeetingBean> meetingList;
    /**
     * One-based page number sent to the server; load-more increments it and any refresh resets it
     * to 1.
     */
    private int page = 1;
    private int pageSize = 50;
    /**
     * Defaults to 1 when no "type" argument is given; it also selects the "meetingPeriodicity"
     * filter and is passed to the adapter.
     */
    private int type = 1;
    private String searchKey = "";
    private MeetingAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    public void onHeaderRelease() {

    }

    /**
     * Must run before any load, because loadMeetings and the event handler use meetingList,
     * adapter and activity without null checks.
     */
    private void initViews() {
        activity = (BaseActivity) getActivity();
        meetingList = new ArrayList<>();
        Bundle bun = getArguments();
        if (bun != null) {
            type = bun.getInt("type", 1);
            // May be null when the argument is absent; loadMeetings tolerates that because
            // TextUtils.isEmpty treats null as empty.
            searchKey = bun.getString("search");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MeetingAdapter(activity, meetingList, type);
        recyclerView.setAdapter(adapter);
        /**
         * 列表刷新框控件
         */
        refreshView.setXRefreshViewListener(this);
    }

    private void onLoadFinished() {
        // Returns early when the host is gone or the bound views have already been cleared, so
        // late task callbacks don't touch views that no longer exist.
        if (activity == null || activity.isFinishing() || refreshView == null) {
            return;
        }
        refreshView.stopRefresh();
        refreshView.stopLoadMore();
        // The empty-state image and the list are shown alternately: an empty or null list hides
        // the RecyclerView and shows mFlBack.
        if (meetingList != null && meetingList.size() > 0) {
            mFlBack.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            mFlBack.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // The page is advanced before the request, so loading page 2 sends "page"=2 while the
        // existing rows stay in the list.
        page++;
        loadMeetings(activity, false, searchKey);
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        page = 1;
        loadMeetings(activity, true, searchKey);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initViews();
        // Registered only after initViews, so a "Meeting_Refresh" event never arrives while the
        // list or adapter is still null.
        EventBus.getDefault().register(this);
    }

    public void loadMeetings(final BaseActivity a, final boolean isRefresh, String search) {
        searchKey = search;
        if (!NetworkUtils.isNetworkAvailable(a)) {
            ToastUtils.show(activity.getResources().getString(R.string.no_network_text));
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("meetingAdminCode", UserUtils.getUserCode());

        // type 1 sends periodicity "F"; every other value sends "W".
        if (type == 1) {
            map.put("meetingPeriodicity", "F");
        } else {
            map.put("meetingPeriodicity", "W");
        }
        map.put("meetingApptype", "0");
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("meetName", searchKey);
        }
        // Resetting here as well as in onRefresh means the event-driven refresh also starts again
        // from page 1.
        if (isRefresh) {
            page = 1;
        }
        map.put("page", page);
        map.put("rows", pageSize);

        // When this status callback receives 1, only the loading indicators and empty view are
        // updated and meetingList is left unchanged.
        MeetingListTask task = new MeetingListTask(a, map, new Action1() {
            @Override
            public void call(Object o) {
                if ((int) o == 1) {
                    onLoadFinished();
                }
            }
        });


        task.execute(new Action1<List<MeetingBean>>() {
            @Override
            public void call(List<MeetingBean> meetings) {
                // A refresh replaces the list, while load-more appends the new rows after the ones
                // already shown.
                if (isRefresh) {
                    meetingList.clear();
                }
                meetingList.addAll(meetings);
                adapter.notifyDataSetChanged();
                onLoadFinished();
                if (refreshView == null) return;
                // Further pages are offered only when this page came back full. With pageSize 50,
                // a reply of 50 rows keeps load-more on, and 37 rows turns it off.
                if (meetings != null && meetings.size() >= pageSize) {
                    refreshView.setPullLoadEnable(true);
                } else {
                    refreshView.setPullLoadEnable(false);
                }
            }
        });
    }

    public void setSearchKey(String key) {
        searchKey = key;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so EventBus no longer delivers events to this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The list is cleared and redrawn before the reload, so stale rows disappear at once
        // rather than after the reply arrives.
        if (event.getMessage().equals("Meeting_Refresh")) {
            meetingList.clear();
            adapter.notifyDataSetChanged();
            loadMeetings(activity, true, searchKey);
        }
    }
}
