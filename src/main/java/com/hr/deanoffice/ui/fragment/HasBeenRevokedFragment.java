/*
 * Shows a list of meetings that a MeetingListRequest2 fetches, keeping only entries whose
 * getMeetingApptype() is 3. A swipe refresh or an EventBus "Meeting_Refresh" message triggers the
 * fetch. Each reply refills the shared meetings list that feeds MeetingAdapter, then switches
 * between the list and the fl_back image when nothing matches. initView registers with EventBus,
 * and onDestroy unregisters.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MeetingBean;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.net.request.MeetingListRequest2;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.MeetingAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 查看被撤销的会议
 */
public class HasBeenRevokedFragment extends BaseFragment {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.fl_back)
    ImageView mFlBack;

    /**
     * Built in initRecyclerView; the reply callback calls it, so it must exist before any load can
     * finish.
     */
    private MeetingAdapter meetingAdapter;
    /**
     * Every request asks for page 1 with size 1000, and neither field changes, so no later page is
     * ever fetched.
     */
    private int page = 1;
    private int pageSize = 1000;
    private int meetingViewType = 6;
    /**
     * Never reassigned: the object handed to the adapter is the one cleared and refilled, so
     * notifyDataSetChanged sees the new rows.
     */
    private ArrayList<MeetingBean> meetings = new ArrayList<>();

    private void initRecyclerView() {
        rlv.setLayoutManager(new LinearLayoutManager(activity));
        meetingAdapter = new MeetingAdapter(activity, meetings, meetingViewType);
        rlv.setAdapter(meetingAdapter);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The adapter is created before registering, since a refresh event may start a load whose
        // reply uses it.
        initRecyclerView();
        EventBus.getDefault().register(this);

        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMeetings(activity);
                // Runs right after the request starts, not when its reply arrives.
                swip.setRefreshing(false);
            }
        });
    }


    public void loadMeetings(BaseActivity baseActivity) {
        new MeetingListRequest2(baseActivity, page, pageSize, 1).execute(new Action1<List<MeetingBean>>() {
            @Override
            public void call(List<MeetingBean> meetings2) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (rlv == null) return;
                // Clearing first makes each reply replace the list: a reply of 10 meetings with 3
                // of type 3 leaves exactly 3 rows.
                meetings.clear();
                // keep only revoked meetings
                for (int i = 0; i < meetings2.size(); i++) {
                    if (meetings2.get(i).getMeetingApptype() == 3) {
                        meetings.add(meetings2.get(i));
                    }
                }
                meetingAdapter.notifyDataSetChanged();
                rlv.smoothScrollBy(0, 1);

                // Zero matches hide the list and show the image; any match does the reverse.
                if (meetings.size() == 0) {
                    mFlBack.setVisibility(View.VISIBLE);
                    rlv.setVisibility(View.GONE);
                } else {
                    mFlBack.setVisibility(View.GONE);
                    rlv.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a destroyed fragment gets no further
        // refresh events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any other MessageEvent text is ignored.
        if (event.getMessage().equals("Meeting_Refresh")) {
            loadMeetings(activity);
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold rlv, swip and fl_back, because the generated binding requires all
        // three.
        return R.layout.fragment_hasbeenrevoked_list;
    }
}
