/*
 * Lists periodic meetings in a pull-to-refresh RecyclerView, with an empty-state frame when none
 * match. loadMeetings fetches one page of up to 1000 meetings and appends only those with app type
 * 0 and a periodicity other than "no". Both swipe refresh and an EventBus "Meeting_Refresh"
 * message clear the shared meetings list before reloading. The fragment registers with EventBus in
 * initView and unregisters in onDestroy.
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
import com.hr.deanoffice.bean.MeetingBean;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.net.request.MeetingListRequest2;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.MeetingAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 周期会议
 */

public class PeriodicMeetingFragment extends BaseFragment {


    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.fl_back)
    FrameLayout mFlBack;
    private MeetingAdapter adapter;
    private int pageNum=1;
    /**
     * One large first page stands in for paging; pageNum is never changed.
     */
    private int pageSize=1000;
    /**
     * Passed to the adapter unchanged.
     */
    private int listType=2;
    /**
     * Shared with the adapter, so the adapter sees additions after notifyDataSetChanged.
     */
    private ArrayList<MeetingBean> meetings=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fra_peeiodic_meeting;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        initRecyclerView();
        loadMeetings();
        EventBus.getDefault().register(this);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the reload matters because loadMeetings only appends.
                meetings.clear();
                adapter.notifyDataSetChanged();
                loadMeetings();
                // The indicator is stopped at once, not when the response arrives.
                swip.setRefreshing(false);
            }
        });
    }
    private void initRecyclerView() {
        rlv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MeetingAdapter(activity, meetings,listType);
        rlv.setAdapter(adapter);
    }
    /**
     * Appends matching meetings to meetings without clearing it, so callers must clear first or
     * rows repeat. For example, with three meetings whose type/periodicity are 0/"weekly", 0/"no"
     * and 1/"weekly", only the first is kept.
     */
    public void loadMeetings() {
        new MeetingListRequest2(activity, pageNum, pageSize,2)
                .execute(new Action1<List<MeetingBean>>() {
                    @Override
                    public void call(List<MeetingBean> meetingBeans) {
                        for (int i=0;i<meetingBeans.size();i++) {
                            if (meetingBeans.get(i).getMeetingApptype()==0){
                                if (!meetingBeans.get(i).getMeetingPeriodicity().equals("no")){
                                    meetings.add(meetingBeans.get(i));
                                }
                            }

                        }
                        // Decided after filtering, so a reply with only non-periodic meetings
                        // still shows the empty frame.
                        if (meetings.size()==0){
                            mFlBack.setVisibility(View.VISIBLE);
                        }else {
                            mFlBack.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread, so the list and adapter can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        if (messageEvent.getMessage().equals("Meeting_Refresh")){
            meetings.clear();
            adapter.notifyDataSetChanged();
            loadMeetings();
        }
    }

}
