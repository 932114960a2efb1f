/*
 * Lists meetings in a RecyclerView. It fetches them with MeetingListRequest2, keeps only those
 * whose meeting app type is 0, and shows them through MeetingAdapter in list type 3, or shows the
 * mFlBack image when none remain. A reload runs on pull-to-refresh and whenever an EventBus
 * message "Meeting_Refresh" arrives. initView builds the adapter and registers for events, and
 * onDestroy unregisters, so the two must stay paired.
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
 * 待审批页面
 */
public class ToBeApprovedFragment extends BaseFragment {

    @BindView(R.id.flBack)
    ImageView mFlBack;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    /**
     * Every load asks for page 1 with up to 1000 items in a single request; pageIndex is never
     * changed here.
     */
    private int pageIndex = 1;
    private int pageSize = 1000;
    /**
     * Passed to MeetingAdapter to choose how rows are shown; the filtering in loadMeetings does
     * not use it.
     */
    private int listType = 3;
    private MeetingAdapter meetingAdapter;
    /**
     * The adapter is given this same list instance, so loads clear and refill it in place rather
     * than replacing it.
     */
    private ArrayList<MeetingBean> meetings = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meeting_list;
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rlv.setLayoutManager(manager);
        meetingAdapter = new MeetingAdapter(activity, meetings, listType);
        rlv.setAdapter(meetingAdapter);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initRecyclerView();
        // Pairs with the unregister in onDestroy; EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
        //设置刷新相关
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMeetings(activity);
                // The spinner is stopped right after the request starts, not when the reply
                // arrives.
                swip.setRefreshing(false);
            }
        });
    }


    public void loadMeetings(BaseActivity activity) {
        // The reply is delivered to call with the full list, which is then filtered into meetings.
        new MeetingListRequest2(activity, pageIndex, pageSize, 1).execute(new Action1<List<MeetingBean>>() {
            @Override
            public void call(List<MeetingBean> meetingBeans) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (rlv == null) return;
                // Only meetings whose meetingApptype is 0 are kept: types 0, 1, 0 leave two rows.
                meetings.clear();
                for (int i = 0; i < meetingBeans.size(); i++) {
                    if (meetingBeans.get(i).getMeetingApptype() == 0) {
                        meetings.add(meetingBeans.get(i));
                    }
                }

                meetingAdapter.notifyDataSetChanged();
                rlv.smoothScrollBy(0, 1);

                // An empty result shows the mFlBack image in place of the list.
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
        // After this, refresh messages no longer reach this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any other message is ignored.
        if (event.getMessage().equals("Meeting_Refresh")) {
            loadMeetings(activity);
        }

    }
}
