/*
 * Shows meetings fetched by MeetingListRequest3 for meeting type 2 in a vertical list, with an
 * empty-state panel and pull-to-refresh. One list object, meetings, is handed to the adapter and
 * filled by the request callback, which then calls notifyDataSetChanged. initView must create the
 * adapter before the first load, because the callback uses it.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MyMeetingBean;
import com.hr.deanoffice.net.request.MeetingListRequest3;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.MyMeetingAdapter;

import java.util.ArrayList;

import rx.functions.Action1;

public class MeetingOverrFragment extends BaseFragment {
    @BindView(R.id.fl_back)
    FrameLayout mFlBack;
    /**
     * Passed both to the request and to the adapter, so the rows shown match the kind of meetings
     * asked for.
     */
    private int meetingType = 2;

    private ArrayList<MyMeetingBean> meetings = new ArrayList<>();
    private MyMeetingAdapter adapter;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    private void setupRecyclerView() {

        rlv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MyMeetingAdapter(activity, meetings, meetingType);
        rlv.setAdapter(adapter);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The adapter has to exist before loadMeetings runs, since the reply callback notifies it.
        setupRecyclerView();
        loadMeetings();
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadMeetings appends to meetings, so clearing first keeps a refresh from showing
                // each meeting twice.
                meetings.clear();
                adapter.notifyDataSetChanged();
                loadMeetings();
                // The spinner is stopped at once, not when the reply arrives.
                swip.setRefreshing(false);
            }
        });
    }

    public void loadMeetings() {
        MeetingListRequest3 request = new MeetingListRequest3(activity, meetingType, null, null);
        request.execute(new Action1<ArrayList<MyMeetingBean>>() {
            @Override
            public void call(ArrayList<MyMeetingBean> myMeetingBeans) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (mFlBack == null) return;
                meetings.addAll(myMeetingBeans);
                // Checks the whole list after appending; after a refresh it was cleared, so an
                // empty reply shows mFlBack.
                if (meetings.size() == 0) {
                    mFlBack.setVisibility(View.VISIBLE);
                } else {
                    mFlBack.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meeting_overr;
    }
}
