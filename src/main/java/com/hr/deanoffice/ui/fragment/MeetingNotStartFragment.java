/*
 * Lists meetings with status 1 from the fragment_approved layout. initView binds the adapter,
 * starts the first load and wires swipe-to-refresh, which empties the list and requests it again.
 * Each reply is appended to meetings, and mFlBack is shown only while the list is empty.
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

public class MeetingNotStartFragment extends BaseFragment {

    /**
     * 1：未召开 2：已结束
     */
    private int meetingStatus = 1;
    private MyMeetingAdapter meetingAdapter;
    /**
     * Shared by reference with meetingAdapter; changes show only after notifyDataSetChanged.
     */
    private ArrayList<MyMeetingBean> meetings = new ArrayList<>();
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.m_fl_back)
    FrameLayout mFlBack;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approved;
    }

    private void initRecyclerView() {
        rlv.setLayoutManager(new LinearLayoutManager(activity));
        meetingAdapter = new MyMeetingAdapter(activity, meetings, meetingStatus);
        rlv.setAdapter(meetingAdapter);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The adapter comes first, since the reply callback notifies it.
        initRecyclerView();
        loadMeetings();
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Needed because loadMeetings appends; skipping it would duplicate every row.
                meetings.clear();
                meetingAdapter.notifyDataSetChanged();
                loadMeetings();
                // Stops the indicator immediately rather than on reply.
                swip.setRefreshing(false);
            }
        });
    }

    /**
     * Appends the server's rows for meetingStatus, so callers clear meetings first when they want
     * a fresh list.
     */
    public void loadMeetings() {
        new MeetingListRequest3(activity, meetingStatus, null, null)
                .execute(new Action1<ArrayList<MyMeetingBean>>() {

                    @Override
                    public void call(ArrayList<MyMeetingBean> data) {
                        meetings.addAll(data);
                        // Visibility follows the total list size: an empty reply on top of earlier
                        // rows leaves the placeholder hidden.
                        if (meetings.size() == 0) {
                            mFlBack.setVisibility(View.VISIBLE);
                        } else {
                            mFlBack.setVisibility(View.GONE);
                        }
                        meetingAdapter.notifyDataSetChanged();
                    }
                });
    }


}
