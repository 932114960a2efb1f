/*
 * Shows a list of meetings, keeping only those whose approval type is 2, with an image shown in
 * place of the list when none match. loadMeetings sends a request and, on the reply, refills the
 * shared meetings list that the adapter reads, then picks whether the list or the empty-state
 * image is visible. A load starts from a swipe-to-refresh or from an EventBus message
 * "Meeting_Refresh". The fragment registers with EventBus in initView and unregisters in
 * onDestroy, so messages arrive only between those two calls.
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

public class NotApprovedFragment extends BaseFragment {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.mFlBack)
    ImageView mFlBack;
    private MeetingAdapter adapter;
    /**
     * page and pageSize go unchanged into every request, so each load asks for page 1 with up to
     * 1000 items.
     */
    private int page = 1;
    private int pageSize = 1000;
    private int maxVisible = 5;
    /**
     * The adapter is given this same instance, so loadMeetings refills it in place and notifies
     * the adapter rather than swapping in a new list.
     */
    private ArrayList<MeetingBean> meetings = new ArrayList<>();
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_not_approved;
    }

    private void initRecyclerView() {
        rlv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MeetingAdapter(activity, meetings, maxVisible);
        rlv.setAdapter(adapter);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initRecyclerView();
        EventBus.getDefault().register(this);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMeetings(activity);
                // The spinner is stopped as soon as the request is started, not when its reply
                // arrives.
                swip.setRefreshing(false);
            }
        });
    }

    public void loadMeetings(BaseActivity activity) {
        new MeetingListRequest2(activity, page, pageSize, 1)
                .execute(new Action1<List<MeetingBean>>() {
                    @Override
                    public void call(List<MeetingBean> meetingBeans) {
                        // A reply after the screen is closed finds the views unbound and leaves them alone.
                        if (rlv == null) return;
                        // Clearing first makes each reply replace the list; for example, a reply
                        // with meetings of types 2, 1 and 2 leaves two entries.
                        meetings.clear();
                        for (int i = 0; i < meetingBeans.size(); i++) {
                            if (meetingBeans.get(i).getMeetingApptype() == 2) {
                                meetings.add(meetingBeans.get(i));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        rlv.smoothScrollBy(0, 1);

                        // The empty check runs after filtering, so a reply with meetings but none
                        // of type 2 still shows the empty-state image.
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so loadMeetings and the view updates in its callback run on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("Meeting_Refresh")) {

            loadMeetings(activity);
        }
    }
}
